/*
 * Runs one numeric puzzle screen: the player builds an answer on an on-screen keypad, and
 * respuesta compares it with a fixed answer, either opening a completion dialog that moves on to
 * Nivel3 or showing an error toast and clearing the input. A banner ad loads at start, and a
 * rewarded video ad is kept preloaded in the rewardedAd field so the hint menu can play it and,
 * once the reward is earned, reveal a hint or the full solution. Completion is held in the nivel2
 * field, read from default shared preferences in onResume and written back in onPause, so a solved
 * level stays recorded across launches.
 */
package solrivio.logimathics;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class Nivel2 extends AppCompatActivity {

    /**
     * Scratch strings: respuestaIntroducida holds the panel text before a keypad digit is
     * appended, and solucionDada holds the text compared in respuesta; neither keeps any meaning
     * between calls.
     */
    String respuestaIntroducida, solucionDada;
    /**
     * Answer display; its text starts with one space, set in onCreate, after a wrong answer and by
     * borrarRespuesta, and digits are only ever appended after it.
     */
    TextView panelRespuesta;

    /**
     * Current rewarded ad; cargarVideoBonificado swaps in a new instance on each call, so the
     * listeners always read whichever one was created last.
     */
    private RewardedAd rewardedAd;
    private AdView mAdView;

    /**
     * Completion flag for this level: 0 until the correct answer is entered, then 1; persisted
     * under the key "nivel2".
     */
    int nivel2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel2);

        //Anuncios

        mAdView = findViewById(R.id.adView);
        // Banner request with default targeting; its outcome is not observed, so a failed banner
        // load leaves the view empty without affecting the puzzle.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Preloads the rewarded video now so it has time to be ready by the time the player opens
        // the hint menu.
        cargarVideoBonificado();

        panelRespuesta = findViewById(R.id.eRespuesta);
        // The leading space is the baseline that the answer check in respuesta expects.
        panelRespuesta.setText(" ");

    }

    //Lectura anuncios video bonificado

    public RewardedAd cargarVideoBonificado(){
        // A new RewardedAd on each call; the previous instance is dropped when the field is
        // overwritten.
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Both callbacks are empty, so a failed load is silent and isLoaded stays false until a
        // later call to this method succeeds.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {

            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        // Callers in this class ignore the return value and read the field instead.
        return rewardedAd;
    }

    //Respuesta
    public void respuesta(View v) {
        // Reads the panel including its leading space; for example, keys 2, 4 and 0 give " 240".
        solucionDada = panelRespuesta.getText().toString();
        // Exact string match with no parsing or trimming: " 240" passes, while " 0240" or " 24"
        // fails.
        if (solucionDada.equals(" " +"240")){
            // Set before the dialog so the 1 is already in the field when onPause saves it as the
            // activity finishes.
            nivel2 = 1;
            DialogoRespuestaCorrecta();
        }
        else {
            Toast toastIncorrecto = Toast.makeText(getApplicationContext(),R.string.incorrecto, Toast.LENGTH_SHORT);
            toastIncorrecto.setGravity(Gravity.CENTER, 0, 0);
            View view = toastIncorrecto.getView();
            // Toast.getView can return null on newer platform versions, so the red tint is applied
            // only when a view exists.
            if (view != null) view.setBackgroundColor(Color.parseColor("#CD6155"));
            toastIncorrecto.show();
            // Resets to the single-space baseline so the next attempt starts from an empty answer.
            panelRespuesta.setText(" ");

        }

    }

    //Dialogo respuesta correcta
    public AlertDialog DialogoRespuestaCorrecta() {

        // Builds the completion dialog from the nivel_completado layout; its only wired control is
        // the next-level button.
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel2.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogoRespuestaCorrecta = inflater.inflate(R.layout.nivel_completado,null);
        builder.setView(dialogoRespuestaCorrecta);
        // Created before the listener is attached so the click handler can capture and dismiss
        // this exact dialog.
        final AlertDialog alertDialog = builder.create();
        Button siguiente;
        siguiente = dialogoRespuestaCorrecta.findViewById(R.id.bSiguienteNivel);
        //Boton Siguiente
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before siguienteNivel finishes the activity, so no dialog window is
                // left attached to a finished activity.
                alertDialog.dismiss();
                siguienteNivel();
            }});

        alertDialog.show();
        return alertDialog;
    }

    //Pista
    public void pista(View v) {
        // Opens the hint menu; the View argument is not used.
        crearDialogoPista();
    }

    //CrearDialogoPista
    public AlertDialog crearDialogoPista() {
            AlertDialog.Builder builder = new AlertDialog.Builder(Nivel2.this);
            LayoutInflater inflater = getLayoutInflater();
            // Hint menu with two paid options and a close button; each option has a b and a t
            // control that run the same ad flow, so either control of a pair gives the same
            // result.
            final View dialogoPista = inflater.inflate(R.layout.pista,null);
            builder.setView(dialogoPista);

            //Declaracion de botones
            Button bVideoPista = dialogoPista.findViewById(R.id.bVideoPista);
            Button bVideoSolucion = dialogoPista.findViewById(R.id.bVideoSolucion);
            Button tVideoPista = dialogoPista.findViewById(R.id.tVideoPista);
            Button tVideoSolucion = dialogoPista.findViewById(R.id.tVideoSolucion);
            Button bCerrarPistas = dialogoPista.findViewById(R.id.bCerrarPistas);
            // Created before the listeners are set so each one can dismiss the menu after a
            // reward.
            final AlertDialog alertDialog = builder.create();

            //Boton pista video
            bVideoPista.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plays the video only when it has finished loading; otherwise it only logs,
                    // and the menu stays open with nothing shown to the player.
                    if (rewardedAd.isLoaded()) {
                        Activity activityContext = Nivel2.this;

                        RewardedAdCallback adCallback = new RewardedAdCallback() {
                            @Override
                            public void onRewardedAdOpened() {
                            }

                            @Override
                            public void onRewardedAdClosed() {
                                // Closing the ad, with or without a reward, starts loading a fresh
                                // one for the next request.
                                cargarVideoBonificado();
                            }

                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem reward) {
                                // Reward earned: open the hint dialog, close the menu, and start a
                                // new load.
                                mostrarPista();
                                alertDialog.dismiss();
                                cargarVideoBonificado();
                            }

                            @Override
                            public void onRewardedAdFailedToShow(int errorCode) {
                            }
                        };
                        // The activity is passed as the context to show in; the callback above
                        // decides what follows.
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

                    // Text control paired with bVideoPista; it runs the identical flow and also
                    // ends in mostrarPista.
                    if (rewardedAd.isLoaded()) {
                        Activity activityContext = Nivel2.this;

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
                    // Same ad flow as the hint controls, but an earned reward reveals the full
                    // solution instead.
                    if (rewardedAd.isLoaded()) {
                        Activity activityContext = Nivel2.this;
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
                    // Text control paired with bVideoSolucion; it runs the identical flow and ends
                    // in mostrarSolucion.
                    if (rewardedAd.isLoaded()) {
                        Activity activityContext = Nivel2.this;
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
                    // Closing the menu leaves the preloaded ad untouched, so it stays ready for
                    // the next time.
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();
            return alertDialog;
    }

    //Mostrar pista
    public AlertDialog mostrarPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel2.this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflates the mostrar_pista layout; mostrarSolucion uses the same layout with different
        // text.
        final View dialogoMostrarPista = inflater.inflate(R.layout.mostrar_pista,null);
        builder.setView(dialogoMostrarPista);

        Button bAceptarPista;
        TextView tPista;

        bAceptarPista = dialogoMostrarPista.findViewById(R.id.bAceptarPista);
        tPista = dialogoMostrarPista.findViewById(R.id.tPista);
        final AlertDialog alertDialog = builder.create();

        // Fixed hint text for this level.
        tPista.setText("x");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Only the accept button is wired to close this dialog.
        alertDialog.show();
        return alertDialog;

    }

    //Mostrar solucion
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel2.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogoMostrarPista = inflater.inflate(R.layout.mostrar_pista,null);
        builder.setView(dialogoMostrarPista);

        Button bAceptarPista;
        TextView tPista;

        bAceptarPista = dialogoMostrarPista.findViewById(R.id.bAceptarPista);
        tPista = dialogoMostrarPista.findViewById(R.id.tPista);
        final AlertDialog alertDialog = builder.create();

        // The solution text is the digits respuesta checks for; nothing here fills the panel, so
        // the player still has to type them.
        tPista.setText("240");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;

    }

    //Siguiente nivel

    public void siguienteNivel(){

        // Opens Nivel3 without a transition animation and finishes this screen, which runs onPause
        // and saves the completion flag.
        Intent siguienteNivel = new Intent(Nivel2.this, Nivel3.class);
        siguienteNivel.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguienteNivel);
        finish();
    }
    //Teclado

    public void uno(View v){
        // Keypad: each digit method appends one character to the panel, and no length limit is
        // applied, so a long entry simply grows.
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
        // Zero is appended like any other digit, so a leading zero makes the answer fail the exact
        // match.
        panelRespuesta.setText(respuestaIntroducida + "0");

    }

    public void borrarRespuesta(View v){
        // Resets to a single space rather than to empty text so the answer check keeps its
        // expected prefix.
        panelRespuesta.setText(" ");
    }

    //Preferencias

    @Override
    public void onPause(){
        super.onPause();

        // Uses the app-wide default preferences file, so the key name has to be unique across all
        // screens that use it.
        SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = datos.edit();
        // Writes the current flag even when it is 0; a 1 saved earlier survives because onResume
        // has already loaded it into the field.
        editor.putInt("nivel2", nivel2);
        // apply commits asynchronously and returns without waiting for the disk write.
        editor.apply();
    }
    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(this);
        // Runs after onCreate and on every return to the screen, replacing the field with the
        // saved value, or 0 if nothing was saved.
        nivel2 = datos.getInt("nivel2", 0);
    }

    // Niveles completados

    public void niveles(View v){
        // Goes to the Niveles screen without animation and finishes this one, so pressing back
        // there does not return here.
        Intent niveles = new Intent(Nivel2.this, Niveles.class);
        niveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(niveles);
        finish();
    }

}
