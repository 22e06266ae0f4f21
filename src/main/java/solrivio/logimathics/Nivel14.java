/*
 * Runs one numeric puzzle screen: digit buttons append characters to a text panel, and respuesta
 * compares the panel text with a fixed expected string. On a match it sets the nivel14 flag and
 * opens a completion dialog that moves on to Nivel15. A banner ad loads on creation, and a
 * rewarded ad is kept loading in the rewardedAd field. After the user earns a reward from that ad,
 * a dialog can reveal either a fixed hint text or the answer. The nivel14 flag is written to the
 * default SharedPreferences in onPause and read back in onResume, so it survives leaving the
 * screen.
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

public class Nivel14 extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Answer display shared by the digit handlers, borrarRespuesta and respuesta. onCreate,
     * borrarRespuesta and a wrong answer each reset it to a single space, and the digit handlers
     * only append, so the text keeps that leading space.
     */
    TextView panelRespuesta;
    String solucionDada, respuestaIntroducida;
    /**
     * Holds 0 until the expected answer is entered, then 1. onResume overwrites it with the stored
     * value, so a screen reopened after a solve starts at 1.
     */
    int nivel14;
    /**
     * Replaced by a new instance on every cargarVideoBonificado call. The click handlers read this
     * field at tap time, so they use whichever instance was created last.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel14);

        // The banner request is independent of the rewarded ad; nothing here reacts to its result.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Starts the rewarded load early so it may finish before the dialog is opened. The click
        // handlers only check isLoaded and never wait for a load.
        cargarVideoBonificado();

        panelRespuesta = (TextView)findViewById(R.id.eRespuesta);
        // The panel starts as one space, and the string compared in respuesta includes that space.
        panelRespuesta.setText(" ");
    }
    /**
     * Creates a fresh RewardedAd, stores it in rewardedAd and starts an asynchronous load,
     * returning before loading ends. Both load callbacks are empty, so a failed load shows up only
     * as isLoaded() returning false when a button is tapped.
     */
    public RewardedAd cargarVideoBonificado(){
        rewardedAd = new RewardedAd(this, "ca-app-pub-3940256099942544/5224354917");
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
    public void respuesta(View v){
        // Reads the whole panel text, including the leading space.
        solucionDada = panelRespuesta.getText().toString();

        // Tapping 4 then 8 builds " 48", which matches here. An extra digit or a leading zero, as
        // in " 048", does not match.
        if (solucionDada.equals(" 48")){
            // Set before the dialog opens; the value reaches storage only when onPause runs.
            nivel14 = 1;
            DialogoRespuestaCorrecta();
        }
        else
        {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto,Toast.LENGTH_SHORT);
            // getView may return null, so the background colour is applied only when a toast view
            // exists.
            toast.setGravity(Gravity.CENTER, 0, 0);if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            // Clears the wrong attempt back to the single-space prefix, so the next digits form a
            // comparable string.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * The dialog's one wired button dismisses the dialog first and then calls siguienteNivel,
     * which finishes this activity.
     */
    public AlertDialog DialogoRespuestaCorrecta(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.nivel_completado, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        Button bSiguienteNivel = (Button)dialogView.findViewById(R.id.bSiguienteNivel);

        bSiguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                siguienteNivel();
            }
        });

        alertDialog.show();

        return alertDialog;
    }
    /**
     * Click entry point for the dialog; the returned dialog is not kept.
     */
    public void pista(View v){
        crearDialogoPista();
    }

    /**
     * Builds the dialog from R.layout.pista, wires its five buttons and shows it. The local dialog
     * pista is captured by the ad callbacks so that a reward can close it.
     */
    public AlertDialog crearDialogoPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.pista, null);
        builder.setView(dialogView);

        Button bVideoPista = dialogView.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = dialogView.findViewById(R.id.bVideoSolucion);
        Button tVideoPista = dialogView.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = dialogView.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas = dialogView.findViewById(R.id.bCerrarPistas);

        AlertDialog pista = builder.create();

        // bVideoPista and tVideoPista get identical handlers, as do bVideoSolucion and
        // tVideoSolucion, so either button of a pair has the same effect.
        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no ad has finished loading, the tap only writes a debug log and the dialog
                // stays open; the user must tap again later.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel14.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }
                        @Override
                        public void onRewardedAdClosed() {
                            // Reloading on close gives the next tap a new ad to show, whether or
                            // not a reward was earned.
                            cargarVideoBonificado();
                        }
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // Opens the hint dialog, then closes the dialog it came from, then
                            // starts loading another ad.
                            mostrarPista();
                            pista.dismiss();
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

        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as bVideoPista: show the ad if loaded, reveal the hint on reward.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel14.this;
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
                            pista.dismiss();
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

        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On reward this handler reveals the answer through mostrarSolucion instead of the
                // hint.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel14.this;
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
                            // Nothing else changes: the panel is not filled and nivel14 is not
                            // set, so the user still has to enter the answer.
                            mostrarSolucion();
                            pista.dismiss();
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

        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as bVideoSolucion.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel14.this;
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
                            pista.dismiss();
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

        // Closes the dialog without showing any ad.
        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pista.dismiss();
            }
        });

        pista.show();

        return pista;
    }

    /**
     * Shows a fixed text in the mostrar_pista layout; its accept button only dismisses the dialog
     * and changes no state of this activity.
     */
    public AlertDialog mostrarPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.mostrar_pista, null);
        builder.setView(dialogView);
        final Button bAceptarPista = (Button)dialogView.findViewById(R.id.bAceptarPista);
        final TextView textoPista = (TextView)dialogView.findViewById(R.id.tPista);

        AlertDialog dialogo = builder.create();

        textoPista.setText("x +");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });

        dialogo.show();

        return dialogo;
    }

    /**
     * Reuses the mostrar_pista layout to show "48", the expected answer without the panel's
     * leading space.
     */
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.mostrar_pista, null);
        builder.setView(dialogView);
        final Button bAceptarPista = (Button)dialogView.findViewById(R.id.bAceptarPista);
        final TextView textoPista = (TextView)dialogView.findViewById(R.id.tPista);

        AlertDialog dialogo = builder.create();

        textoPista.setText("48");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });

        dialogo.show();

        return dialogo;
    }

    /**
     * Starts Nivel15 without a transition animation and finishes this activity, so Back from
     * Nivel15 does not return here. Finishing also runs onPause, which stores nivel14.
     */
    public void siguienteNivel(){
        Intent siguienteActividad = new Intent(this, Nivel15.class);
        siguienteActividad.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguienteActividad);
        finish();
    }

    /**
     * Each digit handler appends its digit to the current panel text. There is no length limit, so
     * any number of digits can be entered before respuesta checks them.
     */
    public void uno(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"1");
    }

    public void dos(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"2");
    }

    public void tres(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"3");
    }

    public void cuatro(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"4");
    }

    public void cinco(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"5");
    }

    public void seis(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"6");
    }

    public void siete(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"7");
    }

    public void ocho(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"8");
    }

    public void nueve(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"9");
    }

    /**
     * A zero typed first gives " 0…", which can never equal the expected string.
     */
    public void cero(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"0");
    }

    /**
     * Resets to a single space rather than an empty string, keeping the prefix respuesta expects.
     */
    public void borrarRespuesta(View v){
        panelRespuesta.setText(" ");
    }

    /**
     * Saves nivel14 on every pause, including the pause caused by finish(). The flag only ever
     * holds the loaded value or 1, so a stored 1 is never replaced with 0 here.
     */
    @Override
    public void onPause(){
        super.onPause();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("nivel14", nivel14);

        // apply() commits to memory at once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        // Returns 0 when the key has never been stored, so the screen starts unsolved.
        nivel14 = pref.getInt("nivel14", 0);
    }

    /**
     * Returns to Niveles and finishes this activity, so this screen is not left on the back stack.
     */
    public void niveles(View v){
        Intent siguienteActividad = new Intent(this,Niveles.class);
        siguienteActividad.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguienteActividad);
        finish();
    }
}
