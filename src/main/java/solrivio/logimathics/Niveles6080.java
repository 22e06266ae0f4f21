/*
 * Shows the page for levels 61 to 80 of the game, with an ad banner, and lets the player open an
 * unlocked level or move to the next or previous page of levels. On creation it reads one stored
 * progress flag per level from the default shared preferences and enables or disables each level
 * button from the flag of the level before it. Each level handler records its level number in
 * pantallaCargada, opens the puzzles screen and closes this page. The number reaches storage only
 * in onPause, which writes pantallaCargada back to the same preferences the flags come from.
 */
package solrivio.logimathics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Niveles6080 extends AppCompatActivity {

    /**
     * The twenty level buttons plus the page-navigation buttons. bNivel61 is looked up but never
     * enabled or disabled here, so the first level of the page keeps whatever state the layout
     * gives it.
     */
    private Button bNivel61, bNivel62, bNivel63, bNivel64, bNivel65, bNivel66, bNivel67, bNivel68, bNivel69, bNivel70,
        bNivel71, bNivel72, bNivel73, bNivel74, bNivel75, bNivel76, bNivel77, bNivel78, bNivel79, bNivel80, bSiguiente, bAnterior;
    private AdView mAdView;

    /**
     * pantallaCargada is the level number saved on pause. Each nivelXX is a progress flag in which
     * 1 unlocks the next level and 0 locks it. All of these are set in onCreate and only
     * pantallaCargada is changed afterwards.
     */
    int pantallaCargada, nivel61, nivel62, nivel63, nivel64, nivel65, nivel66, nivel67, nivel68, nivel69, nivel70,
        nivel71, nivel72, nivel73, nivel74, nivel75, nivel76, nivel77, nivel78, nivel79, nivel80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout. Otherwise findViewById returns null
        // and the later setEnabled or loadAd call throws a NullPointerException.
        setContentView(R.layout.activity_niveles6080);

        //Muestro la publicidad
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once and the banner fills in when the request completes, so a slow or
        // failed ad does not hold up the rest of onCreate.
        mAdView.loadAd(adRequest);

        //Obtengo los datos guardados en el telefono
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The stored value is loaded so that leaving by home or page navigation, without choosing
        // a level, makes onPause write the same number back unchanged.
        pantallaCargada = preferences.getInt("pantallaCargada",0);
        // A key that was never written reads as 0, so on a first run every flag is 0 and every
        // level from 62 onward is disabled.
        nivel61 = preferences.getInt("nivel61",0);
        nivel62 = preferences.getInt("nivel62",0);
        nivel63 = preferences.getInt("nivel63",0);
        nivel64 = preferences.getInt("nivel64",0);
        nivel65 = preferences.getInt("nivel65",0);
        nivel66 = preferences.getInt("nivel66",0);
        nivel67 = preferences.getInt("nivel67",0);
        nivel68 = preferences.getInt("nivel68",0);
        nivel69 = preferences.getInt("nivel69",0);
        nivel70 = preferences.getInt("nivel70",0);
        nivel71 = preferences.getInt("nivel71",0);
        nivel72 = preferences.getInt("nivel72",0);
        nivel73 = preferences.getInt("nivel73",0);
        nivel74 = preferences.getInt("nivel74",0);
        nivel75 = preferences.getInt("nivel75",0);
        nivel76 = preferences.getInt("nivel76",0);
        nivel77 = preferences.getInt("nivel77",0);
        nivel78 = preferences.getInt("nivel78",0);
        nivel79 = preferences.getInt("nivel79",0);
        nivel80 = preferences.getInt("nivel80",0);



        bNivel61 = (Button) findViewById(R.id.bNivel61);
        bNivel62 = (Button) findViewById(R.id.bNivel62);
        bNivel63 = (Button) findViewById(R.id.bNivel63);
        bNivel64 = (Button) findViewById(R.id.bNivel64);
        bNivel65 = (Button) findViewById(R.id.bNivel65);
        bNivel66 = (Button) findViewById(R.id.bNivel66);
        bNivel67 = (Button) findViewById(R.id.bNivel67);
        bNivel68 = (Button) findViewById(R.id.bNivel68);
        bNivel69 = (Button) findViewById(R.id.bNivel69);
        bNivel70 = (Button) findViewById(R.id.bNivel70);
        bNivel71 = (Button) findViewById(R.id.bNivel71);
        bNivel72 = (Button) findViewById(R.id.bNivel72);
        bNivel73 = (Button) findViewById(R.id.bNivel73);
        bNivel74 = (Button) findViewById(R.id.bNivel74);
        bNivel75 = (Button) findViewById(R.id.bNivel75);
        bNivel76 = (Button) findViewById(R.id.bNivel76);
        bNivel77 = (Button) findViewById(R.id.bNivel77);
        bNivel78 = (Button) findViewById(R.id.bNivel78);
        bNivel79 = (Button) findViewById(R.id.bNivel79);
        bNivel80 = (Button) findViewById(R.id.bNivel80);


        bSiguiente = (Button) findViewById(R.id.bSiguiente);
        bAnterior = (Button) findViewById(R.id.bAnterior);


        //Habilito los niveles que ya se desbloquearon



        if(nivel80 == 0){
            // The next-page button depends on the last level of this page. Any stored value other
            // than 0 or 1 matches neither branch and leaves the button as the layout defines it.
            // The same holds for every check below.
            bSiguiente.setEnabled(false);
        }
        else if(nivel80 == 1) {
            bSiguiente.setEnabled(true);
        }

        // Each check unlocks the level after the one whose flag it reads. For example, nivel61 = 1
        // enables bNivel62, while nivel61 = 0 disables it. The chain is always shifted by one,
        // flag N controlling button N+1.
        if (nivel61 == 0) {
            bNivel62.setEnabled(false);
        } else if (nivel61 == 1) {
            bNivel62.setEnabled(true);
        }
        if (nivel62 == 0) {
            bNivel63.setEnabled(false);
        } else if (nivel62 == 1) {
            bNivel63.setEnabled(true);
        }
        if (nivel63 == 0) {
            bNivel64.setEnabled(false);
        } else if (nivel63 == 1) {
            bNivel64.setEnabled(true);
        }
        if (nivel64 == 0) {
            bNivel65.setEnabled(false);
        } else if (nivel64 == 1) {
            bNivel65.setEnabled(true);
        }
        if (nivel65 == 0) {
            bNivel66.setEnabled(false);
        } else if (nivel65 == 1) {
            bNivel66.setEnabled(true);
        }
        if (nivel66 == 0) {
            bNivel67.setEnabled(false);
        } else if (nivel66 == 1) {
            bNivel67.setEnabled(true);
        }
        if (nivel67 == 0) {
            bNivel68.setEnabled(false);
        } else if (nivel67 == 1) {
            bNivel68.setEnabled(true);
        }
        if (nivel68 == 0) {
            bNivel69.setEnabled(false);
        } else if (nivel68 == 1) {
            bNivel69.setEnabled(true);
        }
        if (nivel69 == 0) {
            bNivel70.setEnabled(false);
        } else if (nivel69 == 1) {
            bNivel70.setEnabled(true);
        }
        if (nivel70 == 0) {
            bNivel71.setEnabled(false);
        } else if (nivel70 == 1) {
            bNivel71.setEnabled(true);
        }
        if (nivel71 == 0) {
            bNivel72.setEnabled(false);
        } else if (nivel71 == 1) {
            bNivel72.setEnabled(true);
        }
        if (nivel72 == 0) {
            bNivel73.setEnabled(false);
        } else if (nivel72 == 1) {
            bNivel73.setEnabled(true);
        }
        if (nivel73 == 0) {
            bNivel74.setEnabled(false);
        } else if (nivel73 == 1) {
            bNivel74.setEnabled(true);
        }
        if (nivel74 == 0) {
            bNivel75.setEnabled(false);
        } else if (nivel74 == 1) {
            bNivel75.setEnabled(true);
        }
        if (nivel75 == 0) {
            bNivel76.setEnabled(false);
        } else if (nivel75 == 1) {
            bNivel76.setEnabled(true);
        }
        if (nivel76 == 0) {
            bNivel77.setEnabled(false);
        } else if (nivel76 == 1) {
            bNivel77.setEnabled(true);
        }
        if (nivel77 == 0) {
            bNivel78.setEnabled(false);
        } else if (nivel77 == 1) {
            bNivel78.setEnabled(true);
        }
        if (nivel78 == 0) {
            bNivel79.setEnabled(false);
        } else if (nivel78 == 1) {
            bNivel79.setEnabled(true);
        }
        // This is the last link on the page: nivel79 controls bNivel80, while nivel80 itself
        // drives bSiguiente above instead of a level button.
        if (nivel79 == 0) {
            bNivel80.setEnabled(false);
        } else if (nivel79 == 1) {
            bNivel80.setEnabled(true);
        }
    }

    //Volvemos al menu principal
    public void home(View v){
        // Goes back to the main menu without a transition animation. finish() removes this page,
        // so Back from the menu does not return here.
        Intent screen = new Intent(this,Home.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }


    //--------------------------------------------Niveles-------------------------------------------------//
    //Nivel 61
    public void nivel61(View v){
        // The field is set before leaving because onPause, which runs as this activity is
        // replaced, is what stores it. The number travels through shared preferences, not through
        // the Intent.
        pantallaCargada = 61;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // startActivity comes before finish() so the puzzles screen is launched before this page
        // is torn down. Closing this page also means Back from the puzzle does not land on a stale
        // copy of it.
        startActivity(screen);
        finish();
    }
    //Nivel 62
    public void nivel62(View v)
    {
        // Same steps as nivel61, recording 62. Each handler down to nivel80 differs only in the
        // number it stores.
        pantallaCargada = 62;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 63
    public void nivel63(View v)
    {
        pantallaCargada = 63;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 64
    public void nivel64(View v)
    {
        pantallaCargada = 64;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 65
    public void nivel65(View v)
    {
        pantallaCargada = 65;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 66
    public void nivel66(View v)
    {
        pantallaCargada = 66;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 67
    public void nivel67(View v)
    {
        pantallaCargada = 67;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 68
    public void nivel68(View v)
    {
        pantallaCargada = 68;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 69
    public void nivel69(View v)
    {
        pantallaCargada = 69;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 70
    public void nivel70(View v)
    {
        // Records 70. As in every level handler, nothing here checks the unlock flags, so only a
        // disabled button stops a locked level from being opened.
        pantallaCargada = 70;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 71
    public void nivel71(View v){
        pantallaCargada = 71;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 72
    public void nivel72(View v)
    {
        pantallaCargada = 72;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 73
    public void nivel73(View v)
    {
        pantallaCargada = 73;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 74
    public void nivel74(View v)
    {
        pantallaCargada = 74;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 75
    public void nivel75(View v)
    {
        pantallaCargada = 75;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 76
    public void nivel76(View v)
    {
        pantallaCargada = 76;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 77
    public void nivel77(View v)
    {
        pantallaCargada = 77;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 78
    public void nivel78(View v)
    {
        pantallaCargada = 78;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 79
    public void nivel79(View v)
    {
        pantallaCargada = 79;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //Nivel 80
    public void nivel80(View v)
    {
        // Records 80, the highest level this page can store. Completing it is what sets nivel80
        // and so enables the next-page button on the next visit.
        pantallaCargada = 80;
        Intent screen = new Intent(this,puzzles.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }
    //--------------------------------------------Navegacion paginas----------------------------------//
    public void NivelesAnteriores(View v){
        // Opens the page for the previous block of levels and closes this one, like home().
        // pantallaCargada is still saved in onPause unchanged.
        Intent screen = new Intent(this,Niveles4060.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }

    public void siguientesNiveles(View v){
        // Opens the page for the next block of levels. It can only be reached when onCreate
        // enabled bSiguiente, that is when nivel80 read as 1.
        Intent screen = new Intent(this,Niveles80100.class);
        screen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(screen);
        finish();
    }

    @Override
    public void onPause() {
        // The superclass call comes first, as the Android lifecycle requires for onPause
        // overrides.
        super.onPause();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);//Lista de objetos de datos
        SharedPreferences.Editor editor = preferences.edit();//Gestiona la lista

        // Only pantallaCargada is written. The nivelXX flags are read in onCreate but never saved
        // by this page, so their stored values stay as they were.
        editor.putInt("pantallaCargada",pantallaCargada);

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A screen that reads the key right after this pause therefore already sees the new level
        // number.
        editor.apply();
    }
    //fin de la clase
}
