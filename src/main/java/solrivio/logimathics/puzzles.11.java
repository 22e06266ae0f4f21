package solrivio.logimathics;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that keeps per-level progress for 120 levels plus the "valorado" and
 * "contadorIntersicial" counters, loaded in onResume and saved in onPause. Each value lives in the
 * default SharedPreferences under a key equal to its field name, so adding a level means a new
 * field and a matching line in both lists.
 */
public class puzzles extends AppCompatActivity {
    /**
     * One int per level, read from the key of the same name ("nivel1" to "nivel120"). A key never
     * written reads back as 0, so on a fresh install every level starts at 0.
     */
    int nivel1;
    int nivel2;
    int nivel3;
    int nivel4;
    int nivel5;
    int nivel6;
    int nivel7;
    int nivel8;
    int nivel9;
    int nivel10;
    int nivel11;
    int nivel12;
    int nivel13;
    int nivel14;
    int nivel15;
    int nivel16;
    int nivel17;
    int nivel18;
    int nivel19;
    int nivel20;
    int nivel21;
    int nivel22;
    int nivel23;
    int nivel24;
    int nivel25;
    int nivel26;
    int nivel27;
    int nivel28;
    int nivel29;
    int nivel30;
    int nivel31;
    int nivel32;
    int nivel33;
    int nivel34;
    int nivel35;
    int nivel36;
    int nivel37;
    int nivel38;
    int nivel39;
    int nivel40;
    int nivel41;
    int nivel42;
    int nivel43;
    int nivel44;
    int nivel45;
    int nivel46;
    int nivel47;
    int nivel48;
    int nivel49;
    int nivel50;
    int nivel51;
    int nivel52;
    int nivel53;
    int nivel54;
    int nivel55;
    int nivel56;
    int nivel57;
    int nivel58;
    int nivel59;
    int nivel60;
    int nivel61;
    int nivel62;
    int nivel63;
    int nivel64;
    int nivel65;
    int nivel66;
    int nivel67;
    int nivel68;
    int nivel69;
    int nivel70;
    int nivel71;
    int nivel72;
    int nivel73;
    int nivel74;
    int nivel75;
    int nivel76;
    int nivel77;
    int nivel78;
    int nivel79;
    int nivel80;
    int nivel81;
    int nivel82;
    int nivel83;
    int nivel84;
    int nivel85;
    int nivel86;
    int nivel87;
    int nivel88;
    int nivel89;
    int nivel90;
    int nivel91;
    int nivel92;
    int nivel93;
    int nivel94;
    int nivel95;
    int nivel96;
    int nivel97;
    int nivel98;
    int nivel99;
    int nivel100;
    int nivel101;
    int nivel102;
    int nivel103;
    int nivel104;
    int nivel105;
    int nivel106;
    int nivel107;
    int nivel108;
    int nivel109;
    int nivel110;
    int nivel111;
    int nivel112;
    int nivel113;
    int nivel114;
    int nivel115;
    int nivel116;
    int nivel117;
    int nivel118;
    int nivel119;
    int nivel120;
    /**
     * Saved and restored under the key "valorado" alongside the level values.
     */
    int valorado;

    /**
     * Saved under "contadorIntersicial" so its count carries over between visits to this screen.
     */
    int contadorIntersicial;

    //PANTALLA CARGADA SE CAMBIA CUANDO SE MUESTRA UN NIVEL NUEVO
    int pantallaCargada;
    /**
     * Shows the level-complete dialog and returns it already showing. Its button either advances
     * to the next level or, at every 20th level, calls valoranos() instead.
     */
    public AlertDialog respuestaCorrecta() {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(puzzles.this);
        final View dialogView = getLayoutInflater().inflate(R.layout.nivel_completado, null);
        alertDialog.setView(dialogView);
        final Button b = dialogView.findViewById(R.id.bSiguienteNivel);
        // The dialog is created before the listener is attached because the click handler captures
        // it in order to dismiss it.
        final AlertDialog dialog = alertDialog.create();
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // At 20, 40, 60, 80, 100 and 120 the button does not advance. For example, from 19
                // it goes to 20 and loads that level, but pressing it at 20 runs valoranos() and
                // leaves pantallaCargada at 20. Level 120 falls here too, so this method never
                // moves pantallaCargada past 120.
                if (pantallaCargada == 20 || pantallaCargada == 40 || pantallaCargada == 60 || pantallaCargada == 80 || pantallaCargada == 100 || pantallaCargada == 120){
                    valoranos();
                    dialog.dismiss();
                }else {
                    // The increment comes before cargarNivel() so the level that gets loaded is
                    // the new one.
                    pantallaCargada++;
                    cargarNivel();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        return dialog;
    }




    /**
     * Shows a short centred toast with the incorrect-answer text. Nothing else is changed.
     */
    public void respuestaIncorrecta(){
        final Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        View vIncorrecto = toast.getView();
        // The background colour is set on the toast's view before show(), so it applies from the
        // first frame.
        vIncorrecto.setBackgroundColor(Color.parseColor("#CD6155"));

        toast.show();
    }



    /**
     * Reloads every stored value each time the activity comes to the foreground. Anything assigned
     * to these fields before onResume is replaced by the stored value, or by 0 if none exists.
     * pantallaCargada is not among them.
     */
    public void onResume(){
        super.onResume();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as 0, the same default used for the levels.
        valorado = prefs.getInt( "valorado", 0);

        nivel1 = prefs.getInt("nivel1", 0);//0 es valor por defecto si no se encuentra la clave "nivel1"
        nivel2 = prefs.getInt("nivel2", 0);
        nivel3 = prefs.getInt("nivel3", 0);
        nivel4 = prefs.getInt("nivel4", 0);
        nivel5 = prefs.getInt("nivel5", 0);
        nivel6 = prefs.getInt("nivel6", 0);
        nivel7 = prefs.getInt("nivel7", 0);
        nivel8 = prefs.getInt("nivel8", 0);
        nivel9 = prefs.getInt("nivel9", 0);
        nivel10 = prefs.getInt("nivel10", 0);
        nivel11 = prefs.getInt("nivel11", 0);
        nivel12 = prefs.getInt("nivel12", 0);
        nivel13 = prefs.getInt("nivel13", 0);
        nivel14 = prefs.getInt("nivel14", 0);
        nivel15 = prefs.getInt("nivel15", 0);
        nivel16 = prefs.getInt("nivel16", 0);
        nivel17 = prefs.getInt("nivel17", 0);
        nivel18 = prefs.getInt("nivel18", 0);
        nivel19 = prefs.getInt("nivel19", 0);
        nivel20 = prefs.getInt("nivel20", 0);
        nivel21 = prefs.getInt("nivel21", 0);
        nivel22 = prefs.getInt("nivel22", 0);
        nivel23 = prefs.getInt("nivel23", 0);
        nivel24 = prefs.getInt("nivel24", 0);
        nivel25 = prefs.getInt("nivel25", 0);
        nivel26 = prefs.getInt("nivel26", 0);
        nivel27 = prefs.getInt("nivel27", 0);
        nivel28 = prefs.getInt("nivel28", 0);
        nivel29 = prefs.getInt("nivel29", 0);
        nivel30 = prefs.getInt("nivel30", 0);
        nivel31 = prefs.getInt("nivel31", 0);
        nivel32 = prefs.getInt("nivel32", 0);
        nivel33 = prefs.getInt("nivel33", 0);
        nivel34 = prefs.getInt("nivel34", 0);
        nivel35 = prefs.getInt("nivel35", 0);
        nivel36 = prefs.getInt("nivel36", 0);
        nivel37 = prefs.getInt("nivel37", 0);
        nivel38 = prefs.getInt("nivel38", 0);
        nivel39 = prefs.getInt("nivel39", 0);
        nivel40 = prefs.getInt("nivel40", 0);
        nivel41 = prefs.getInt("nivel41", 0);
        nivel42 = prefs.getInt("nivel42", 0);
        nivel43 = prefs.getInt("nivel43", 0);
        nivel44 = prefs.getInt("nivel44", 0);
        nivel45 = prefs.getInt("nivel45", 0);
        nivel46 = prefs.getInt("nivel46", 0);
        nivel47 = prefs.getInt("nivel47", 0);
        nivel48 = prefs.getInt("nivel48", 0);
        nivel49 = prefs.getInt("nivel49", 0);
        nivel50 = prefs.getInt("nivel50", 0);
        nivel51 = prefs.getInt("nivel51", 0);
        nivel52 = prefs.getInt("nivel52", 0);
        nivel53 = prefs.getInt("nivel53", 0);
        nivel54 = prefs.getInt("nivel54", 0);
        nivel55 = prefs.getInt("nivel55", 0);
        nivel56 = prefs.getInt("nivel56", 0);
        nivel57 = prefs.getInt("nivel57", 0);
        nivel58 = prefs.getInt("nivel58", 0);
        nivel59 = prefs.getInt("nivel59", 0);
        nivel60 = prefs.getInt("nivel60", 0);
        nivel61 = prefs.getInt("nivel61", 0);
        nivel62 = prefs.getInt("nivel62", 0);
        nivel63 = prefs.getInt("nivel63", 0);
        nivel64 = prefs.getInt("nivel64", 0);
        nivel65 = prefs.getInt("nivel65", 0);
        nivel66 = prefs.getInt("nivel66", 0);
        nivel67 = prefs.getInt("nivel67", 0);
        nivel68 = prefs.getInt("nivel68", 0);
        nivel69 = prefs.getInt("nivel69", 0);
        nivel70 = prefs.getInt("nivel70", 0);
        nivel71 = prefs.getInt("nivel71", 0);
        nivel72 = prefs.getInt("nivel72", 0);
        nivel73 = prefs.getInt("nivel73", 0);
        nivel74 = prefs.getInt("nivel74", 0);
        nivel75 = prefs.getInt("nivel75", 0);
        nivel76 = prefs.getInt("nivel76", 0);
        nivel77 = prefs.getInt("nivel77", 0);
        nivel78 = prefs.getInt("nivel78", 0);
        nivel79 = prefs.getInt("nivel79", 0);
        nivel80 = prefs.getInt("nivel80", 0);
        nivel81 = prefs.getInt("nivel81", 0);
        nivel82 = prefs.getInt("nivel82", 0);
        nivel83 = prefs.getInt("nivel83", 0);
        nivel84 = prefs.getInt("nivel84", 0);
        nivel85 = prefs.getInt("nivel85", 0);
        nivel86 = prefs.getInt("nivel86", 0);
        nivel87 = prefs.getInt("nivel87", 0);
        nivel88 = prefs.getInt("nivel88", 0);
        nivel89 = prefs.getInt("nivel89", 0);
        nivel90 = prefs.getInt("nivel90", 0);
        nivel91 = prefs.getInt("nivel91", 0);
        nivel92 = prefs.getInt("nivel92", 0);
        nivel93 = prefs.getInt("nivel93", 0);
        nivel94 = prefs.getInt("nivel94", 0);
        nivel95 = prefs.getInt("nivel95", 0);
        nivel96 = prefs.getInt("nivel96", 0);
        nivel97 = prefs.getInt("nivel97", 0);
        nivel98 = prefs.getInt("nivel98", 0);
        nivel99 = prefs.getInt("nivel99", 0);
        nivel100 = prefs.getInt("nivel100", 0);
        nivel101 = prefs.getInt("nivel101", 0);
        nivel102 = prefs.getInt("nivel102", 0);
        nivel103 = prefs.getInt("nivel103", 0);
        nivel104 = prefs.getInt("nivel104", 0);
        nivel105 = prefs.getInt("nivel105", 0);
        nivel106 = prefs.getInt("nivel106", 0);
        nivel107 = prefs.getInt("nivel107", 0);
        nivel108 = prefs.getInt("nivel108", 0);
        nivel109 = prefs.getInt("nivel109", 0);
        nivel110 = prefs.getInt("nivel110", 0);
        nivel111 = prefs.getInt("nivel111", 0);
        nivel112 = prefs.getInt("nivel112", 0);
        nivel113 = prefs.getInt("nivel113", 0);
        nivel114 = prefs.getInt("nivel114", 0);
        nivel115 = prefs.getInt("nivel115", 0);
        nivel116 = prefs.getInt("nivel116", 0);
        nivel117 = prefs.getInt("nivel117", 0);
        nivel118 = prefs.getInt("nivel118", 0);
        nivel119 = prefs.getInt("nivel119", 0);
        nivel120 = prefs.getInt("nivel120", 0);
        // The reads run after super.onResume(), and the key names must match those written in
        // onPause exactly, or the value silently resets to 0.
        contadorIntersicial = prefs.getInt( "contadorIntersicial", 0);
    }


    /**
     * Writes back every field that onResume reads, so progress survives the activity being stopped
     * or killed. pantallaCargada is not written here.
     */
    public void onPause(){
        super.onPause();
        // All values go through one editor, so they are applied together as a single batch.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("valorado", valorado);
        editor.putInt("nivel1", nivel1);
        editor.putInt("nivel2", nivel2);
        editor.putInt("nivel3", nivel3);
        editor.putInt("nivel4", nivel4);
        editor.putInt("nivel5", nivel5);
        editor.putInt("nivel6", nivel6);
        editor.putInt("nivel7", nivel7);
        editor.putInt("nivel8", nivel8);
        editor.putInt("nivel9", nivel9);
        editor.putInt("nivel10", nivel10);
        editor.putInt("nivel11", nivel11);
        editor.putInt("nivel12", nivel12);
        editor.putInt("nivel13", nivel13);
        editor.putInt("nivel14", nivel14);
        editor.putInt("nivel15", nivel15);
        editor.putInt("nivel16", nivel16);
        editor.putInt("nivel17", nivel17);
        editor.putInt("nivel18", nivel18);
        editor.putInt("nivel19", nivel19);
        editor.putInt("nivel20", nivel20);
        editor.putInt("nivel21", nivel21);
        editor.putInt("nivel22", nivel22);
        editor.putInt("nivel23", nivel23);
        editor.putInt("nivel24", nivel24);
        editor.putInt("nivel25", nivel25);
        editor.putInt("nivel26", nivel26);
        editor.putInt("nivel27", nivel27);
        editor.putInt("nivel28", nivel28);
        editor.putInt("nivel29", nivel29);
        editor.putInt("nivel30", nivel30);
        editor.putInt("nivel31", nivel31);
        editor.putInt("nivel32", nivel32);
        editor.putInt("nivel33", nivel33);
        editor.putInt("nivel34", nivel34);
        editor.putInt("nivel35", nivel35);
        editor.putInt("nivel36", nivel36);
        editor.putInt("nivel37", nivel37);
        editor.putInt("nivel38", nivel38);
        editor.putInt("nivel39", nivel39);
        editor.putInt("nivel40", nivel40);
        editor.putInt("nivel41", nivel41);
        editor.putInt("nivel42", nivel42);
        editor.putInt("nivel43", nivel43);
        editor.putInt("nivel44", nivel44);
        editor.putInt("nivel45", nivel45);
        editor.putInt("nivel46", nivel46);
        editor.putInt("nivel47", nivel47);
        editor.putInt("nivel48", nivel48);
        editor.putInt("nivel49", nivel49);
        editor.putInt("nivel50", nivel50);
        editor.putInt("nivel51", nivel51);
        editor.putInt("nivel52", nivel52);
        editor.putInt("nivel53", nivel53);
        editor.putInt("nivel54", nivel54);
        editor.putInt("nivel55", nivel55);
        editor.putInt("nivel56", nivel56);
        editor.putInt("nivel57", nivel57);
        editor.putInt("nivel58", nivel58);
        editor.putInt("nivel59", nivel59);
        editor.putInt("nivel60", nivel60);
        editor.putInt("nivel61", nivel61);
        editor.putInt("nivel62", nivel62);
        editor.putInt("nivel63", nivel63);
        editor.putInt("nivel64", nivel64);
        editor.putInt("nivel65", nivel65);
        editor.putInt("nivel66", nivel66);
        editor.putInt("nivel67", nivel67);
        editor.putInt("nivel68", nivel68);
        editor.putInt("nivel69", nivel69);
        editor.putInt("nivel70", nivel70);
        editor.putInt("nivel71", nivel71);
        editor.putInt("nivel72", nivel72);
        editor.putInt("nivel73", nivel73);
        editor.putInt("nivel74", nivel74);
        editor.putInt("nivel75", nivel75);
        editor.putInt("nivel76", nivel76);
        editor.putInt("nivel77", nivel77);
        editor.putInt("nivel78", nivel78);
        editor.putInt("nivel79", nivel79);
        editor.putInt("nivel80", nivel80);
        editor.putInt("nivel81", nivel81);
        editor.putInt("nivel82", nivel82);
        editor.putInt("nivel83", nivel83);
        editor.putInt("nivel84", nivel84);
        editor.putInt("nivel85", nivel85);
        editor.putInt("nivel86", nivel86);
        editor.putInt("nivel87", nivel87);
        editor.putInt("nivel88", nivel88);
        editor.putInt("nivel89", nivel89);
        editor.putInt("nivel90", nivel90);
        editor.putInt("nivel91", nivel91);
        editor.putInt("nivel92", nivel92);
        editor.putInt("nivel93", nivel93);
        editor.putInt("nivel94", nivel94);
        editor.putInt("nivel95", nivel95);
        editor.putInt("nivel96", nivel96);
        editor.putInt("nivel97", nivel97);
        editor.putInt("nivel98", nivel98);
        editor.putInt("nivel99", nivel99);
        editor.putInt("nivel100", nivel100);
        editor.putInt("nivel101", nivel101);
        editor.putInt("nivel102", nivel102);
        editor.putInt("nivel103", nivel103);
        editor.putInt("nivel104", nivel104);
        editor.putInt("nivel105", nivel105);
        editor.putInt("nivel106", nivel106);
        editor.putInt("nivel107", nivel107);
        editor.putInt("nivel108", nivel108);
        editor.putInt("nivel109", nivel109);
        editor.putInt("nivel110", nivel110);
        editor.putInt("nivel111", nivel111);
        editor.putInt("nivel112", nivel112);
        editor.putInt("nivel113", nivel113);
        editor.putInt("nivel114", nivel114);
        editor.putInt("nivel115", nivel115);
        editor.putInt("nivel116", nivel116);
        editor.putInt("nivel117", nivel117);
        editor.putInt("nivel118", nivel118);
        editor.putInt("nivel119", nivel119);
        editor.putInt("nivel120", nivel120);
        editor.putInt("contadorIntersicial", contadorIntersicial);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A following onResume reads back the values set here even if the disk write has not
        // finished.
        editor.apply();
    }
}
