/*
 * Runs the puzzle screen that leads to Nivel21: keypad digits build an answer string, respuesta
 * compares it with a fixed answer, and a correct entry opens a completion dialog whose next button
 * asks the player to rate the app before moving on. A banner ad loads at start, while a rewarded
 * video ad is preloaded into rewardedAd and used from the hint menu to reveal a hint or the
 * solution. Two integers persist in default shared preferences: nivel20 marks this level as solved
 * and valorado records that the rating prompt was accepted. Both are loaded in onResume and saved
 * in onPause.
 */
package solrivio.logimathics;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Nivel20 extends AppCompatActivity {

    /**
     * Temporary strings: respuestaIntroducida is the panel text before a digit is added, and
     * solucionDada is the text checked in respuesta.
     */
    String respuestaIntroducida, solucionDada;
    /**
     * Answer display; its text starts with one space, and keypad digits go after it.
     */
    TextView panelRespuesta;

    /**
     * Holds the most recent rewarded ad; each reload replaces it with a new instance.
     */
    private RewardedAd rewardedAd;
    private AdView mAdView;

    /**
     * Solved flag for this screen, 0 or 1, stored under the key "nivel20".
     */
    int nivel20;
    /**
     * Rating state: 0 means the prompt may still be shown, and 1 means the player chose to rate;
     * stored under the key "valorado".
     */
    int valorado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel20);

        //Anuncios

        mAdView = findViewById(R.id.adView);
        // The banner result is not observed; a load failure only leaves the ad area blank.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Starts the rewarded load early so the hint menu has a ready ad as soon as possible.
        cargarVideoBonificado();

        panelRespuesta = findViewById(R.id.eRespuesta);
        // Sets the single-space prefix that respuesta includes in its comparison.
        panelRespuesta.setText(" ");

    }

    //Lectura anuncios video bonificado

    public RewardedAd cargarVideoBonificado(){
        // Creates and loads a fresh rewarded ad each time, replacing the field.
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Load outcomes are ignored; after a failure, isLoaded stays false and the hint buttons
        // only log until a later reload works.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {

            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        return rewardedAd;
    }

    //Respuesta
    public void respuesta(View v) {
        // The text includes the leading space; for example, keys 4 then 9 give " 49".
        solucionDada = panelRespuesta.getText().toString();
        // Plain string equality: " 49" passes, while " 049" or " 94" fails.
        if (solucionDada.equals(" " +"49")){
            // Stored in the field now and saved by onPause once this screen is left.
            nivel20 = 1;
            DialogoRespuestaCorrecta();
        }
        else {
            Toast toastIncorrecto = Toast.makeText(getApplicationContext(),R.string.incorrecto, Toast.LENGTH_SHORT);
            toastIncorrecto.setGravity(Gravity.CENTER, 0, 0);
            View view = toastIncorrecto.getView();
            // getView may return null on newer platform versions, so the tint is applied only when
            // a view is present.
            if (view != null) view.setBackgroundColor(Color.parseColor("#CD6155"));
            toastIncorrecto.show();
            // Back to the single-space baseline for the next try.
            panelRespuesta.setText(" ");
        }

    }

    //Dialogo respuesta correcta
    public AlertDialog DialogoRespuestaCorrecta() {

        // Completion dialog from the nivel_completado layout, with one wired button.
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel20.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogoRespuestaCorrecta = inflater.inflate(R.layout.nivel_completado,null);
        builder.setView(dialogoRespuestaCorrecta);
        Button siguiente;
        siguiente = dialogoRespuestaCorrecta.findViewById(R.id.bSiguienteNivel);
        //Boton Siguiente
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next hands over to valoranos, which either shows the rating prompt or goes on to
                // Nivel21; this completion dialog is not dismissed here.
                valoranos();
            }});

        // builder.show creates and displays the dialog in one step and returns it.
        return builder.show();
    }

    //Pista
    public void pista(View v) {
        crearDialogoPista();
    }

    //CrearDialogoPista
    public AlertDialog crearDialogoPista() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel20.this);
        LayoutInflater inflater = getLayoutInflater();
        // Hint menu: bVideoPista and tVideoPista lead to the hint, bVideoSolucion and
        // tVideoSolucion lead to the solution, and bCerrarPistas closes the menu.
        final View dialogoPista = inflater.inflate(R.layout.pista,null);
        builder.setView(dialogoPista);

        //Declaracion de botones
        Button bVideoPista = dialogoPista.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = dialogoPista.findViewById(R.id.bVideoSolucion);
        Button tVideoPista = dialogoPista.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = dialogoPista.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas = dialogoPista.findViewById(R.id.bCerrarPistas);
        // Created first so the reward callbacks below can close this menu.
        final AlertDialog alertDialog = builder.create();

        //Boton pista video
        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays only a ready ad; if the ad is not loaded yet, a debug log is the only
                // effect.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel20.this;

                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Any close of the ad triggers a new load so a later request has a
                            // ready ad.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // On reward, the hint dialog opens, the menu closes, and another load
                            // starts.
                            mostrarPista();
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    // Plays the ad over this activity; the callback above handles what comes
                    // after.
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }

            }
        });

        //Boton texto pista video
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as bVideoPista, attached to the text control of the pair.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel20.this;

                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            mostrarPista();
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }

            }
        });

        //Boton solucion video
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad handling, but the reward opens the solution dialog.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel20.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            mostrarSolucion();
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        //Boton texto solucion video
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text control paired with bVideoSolucion, with an identical flow.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel20.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            mostrarSolucion();
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }

            }
        });

        //Boton Cerrar
        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the menu leaves the loaded ad in place for reuse.
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    //Mostrar pista
    public AlertDialog mostrarPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel20.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogoMostrarPista = inflater.inflate(R.layout.mostrar_pista,null);
        builder.setView(dialogoMostrarPista);

        Button bAceptarPista;
        TextView tPista;

        bAceptarPista = dialogoMostrarPista.findViewById(R.id.bAceptarPista);
        tPista = dialogoMostrarPista.findViewById(R.id.tPista);
        final AlertDialog alertDialog = builder.create();

        // Fixed hint text for this level.
        tPista.setText("7 x ?");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Only the accept button is wired to dismiss this dialog.
        alertDialog.show();
        return alertDialog;

    }

    //Mostrar solucion
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel20.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogoMostrarPista = inflater.inflate(R.layout.mostrar_pista,null);
        builder.setView(dialogoMostrarPista);

        Button bAceptarPista;
        TextView tPista;

        bAceptarPista = dialogoMostrarPista.findViewById(R.id.bAceptarPista);
        tPista = dialogoMostrarPista.findViewById(R.id.tPista);
        final AlertDialog alertDialog = builder.create();

        // Shows the exact digits respuesta accepts; the player still has to enter them on the
        // keypad.
        tPista.setText("49");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;

    }

    //Valoracion

    public void valoranos(){

        // Shows the prompt only while valorado is 0; at 1 it goes straight to the next level, and
        // any other stored value matches neither branch, so nothing happens.
        if (valorado==0){

            AlertDialog.Builder builder = new AlertDialog.Builder(Nivel20.this);
            // Not cancelable, so back or an outside tap cannot close the prompt; the player has to
            // choose one of the two buttons.
            builder.setMessage(R.string.valorar)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ir_valorar, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Marks the prompt as answered in memory; onPause saves it when the
                            // store page opens, and onResume reads it back on return.
                            valorado = 1;
                            dialog.cancel();
                            // Opens the app's store listing through an ACTION_VIEW intent without
                            // finishing this screen, so on return the completion dialog is still
                            // up and its next button now skips straight to Nivel21.
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=solrivio.logimathics");
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.no_ir_valorar, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Declining leaves valorado at 0, so the prompt appears again the next
                            // time valoranos runs; the player moves on now.
                            dialog.cancel();
                            siguienteNivel();
                        }
                    });
            builder.create();
            builder.show();

        }
        else if (valorado==1){
            // Prompt already accepted earlier, so the level advances with no question.
            siguienteNivel();
        }

    }

    //Siguiente nivel

    public void siguienteNivel(){

        // Opens Nivel21 without a transition animation and finishes this screen, which triggers
        // onPause and the save.
        Intent siguienteNivel = new Intent(Nivel20.this, Nivel21.class);
        siguienteNivel.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguienteNivel);
        finish();
    }

    //Teclado

    public void uno(View v){
        // Keypad: each digit method appends one character to whatever the panel holds, and no
        // length limit is applied.
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "1");
    }

    public void dos(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "2");
    }
    public void tres(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "3");
    }

    public void cuatro(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "4");
    }
    public void cinco(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "5");
    }

    public void seis(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "6");
    }

    public void siete(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "7");
    }

    public void ocho(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "8");
    }

    public void nueve(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "9");
    }

    public void cero(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        // Zero behaves like any digit, so a leading zero makes the answer fail the match.
        panelRespuesta.setText(respuestaIntroducida + "0");

    }

    public void borrarRespuesta(View v){
        // Clears to one space instead of empty text so the prefix respuesta expects is kept.
        panelRespuesta.setText(" ");
    }

    //Preferencias

    @Override
    public void onPause(){
        super.onPause();

        // Shared default preferences file; these keys are read by name, so renaming one loses the
        // saved value.
        SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = datos.edit();
        editor.putInt("nivel20", nivel20);

        // Saves the rating state together with the level flag in one apply.
        editor.putInt("valorado", valorado);
        editor.apply();
    }
    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(this);
        // Loaded on every resume, so a solved state saved earlier is back in the field before the
        // next onPause writes it.
        nivel20 = datos.getInt("nivel20", 0);

        // Defaults to 0 when never saved, so the rating prompt is shown on the first correct
        // answer.
        valorado = datos.getInt("valorado", 0);

    }

    // Niveles completados

    public void niveles(View v){
        // Returns to the Niveles screen without animation and finishes this activity.
        Intent niveles = new Intent(Nivel20.this, Niveles.class);
        niveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(niveles);
        finish();
    }

}
