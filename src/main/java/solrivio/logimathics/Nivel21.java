/*
 * Runs one numeric puzzle level. The player builds an answer on a digit keypad, and checking it
 * either shows a completion dialog that moves on to the next level, or shows an error toast and
 * clears the entry. The answer panel's text is the shared state: after each reset it is a single
 * space, the digit methods append to it, and the check compares against it. A rewarded video is
 * loaded on creation and reloaded after use; watching it from the hints dialog reveals either a
 * hint or the solution. A completion flag is read from default shared preferences on resume and
 * written on pause.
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

public class Nivel21 extends AppCompatActivity {

    /**
     * Reassigned by every cargarVideoBonificado call, so the hints dialog handlers always read the
     * newest instance at click time.
     */
    private RewardedAd rewardedAd;
    private AdView mAdView;

    /**
     * Holds the typed answer. Its text is a single space after every reset, and the exact-string
     * check in respuesta relies on that.
     */
    TextView panelRespuesta;
    String solucionDada;
    String respuestaIntroducida;
    /**
     * Completion flag, 0 until the correct answer is entered and then 1. It is synced with the
     * preference key of the same name in onResume and onPause.
     */
    int nivel21;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel21);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Starts loading the first rewarded video so it can be ready by the time a hints button is
        // pressed.
        cargarVideoBonificado();

        panelRespuesta = (TextView) findViewById(R.id.eRespuesta);
        // Seeds the panel with one space, not an empty string. Digits are appended after it, so
        // pressing 4 then 4 gives " 44".
        panelRespuesta.setText(" ");
    }

    /**
     * Replaces the field with a fresh ad object and starts loading it; the ad callbacks call this
     * again after each close or reward. Both load callbacks are empty, so readiness is only
     * checked later through isLoaded.
     */
    public RewardedAd cargarVideoBonificado() {
        rewardedAd = new RewardedAd(this, "ca-app-pub-3940256099942544/5224354917");

        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
            }

            @Override
            public void onRewardedAdFailedToLoad(int i) {
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), callback);

        return rewardedAd;
    }

    public void respuesta(View view) {
        solucionDada = panelRespuesta.getText().toString();

        // Only the exact string with its leading space matches, since no numeric parsing happens.
        // For example, keys 4,4 give " 44" and pass, while 0,4,4 give " 044" and fail.
        if (solucionDada.equals(" 44")) {
            // Marks the level done in memory only; the value reaches preferences when onPause runs
            // as this activity leaves.
            nivel21 = 1;

            DialogoRespuestaCorrecta();

        } else {

            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            // Toast.getView can return null for text toasts on newer platform versions, so the
            // colour is applied only when a view exists.
            if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();

            // Clears back to the single-space baseline so the next attempt starts in the format
            // the check expects.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * Completion dialog. Its one button dismisses it and then calls siguienteNivel, which finishes
     * this activity.
     */
    public AlertDialog DialogoRespuestaCorrecta(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.nivel_completado, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        Button bSiguienteNivel = (Button) dialogView.findViewById(R.id.bSiguienteNivel);

        bSiguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before leaving so the dialog window is not still showing when the
                // activity finishes.
                alertDialog.dismiss();
                siguienteNivel();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    public void pista(View view){
        crearDialogoPista();
    }

    /**
     * Builds the hints dialog with four ad-gated buttons and a close button. bVideoPista and
     * tVideoPista lead to mostrarPista, while bVideoSolucion and tVideoSolucion lead to
     * mostrarSolucion. The dialog reference is final so the ad callbacks can dismiss it once the
     * reward arrives.
     */
    public AlertDialog crearDialogoPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.pista, null);
        builder.setView(dialogView);

        Button bVideoPista = (Button) dialogView.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = (Button) dialogView.findViewById(R.id.bVideoSolucion);
        Button tVideoPista = (Button) dialogView.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = (Button) dialogView.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas = (Button) dialogView.findViewById(R.id.bCerrarPistas);

        final AlertDialog alertDialog = builder.create();

        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad has not finished loading, the click only writes a debug log and the
                // dialog stays open, so the player must tap again later.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel21.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Requests a new ad even when the player closes without earning the
                            // reward, because the shown ad object is not shown again.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // On reward, the hint dialog opens, the hints dialog is closed, and a
                            // new ad is requested for the next use.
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

        // Same ad flow as bVideoPista; a completed video leads to mostrarPista.
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel21.this;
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

        // Same ad flow, but the reward reveals the solution through mostrarSolucion.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel21.this;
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

        // Same ad flow as bVideoSolucion; a completed video leads to mostrarSolucion.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel21.this;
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

        // Closing shows no ad and reveals nothing.
        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Fills the shared mostrar_pista layout with this level's hint text; its single button only
     * dismisses the dialog.
     */
    public AlertDialog mostrarPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.mostrar_pista, null);
        builder.setView(dialogView);

        Button bAceptarPista = (Button) dialogView.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) dialogView.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        tPista.setText("+  x");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Uses the same layout as mostrarPista, but shows the value respuesta accepts, without the
     * leading space the panel adds.
     */
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.mostrar_pista, null);
        builder.setView(dialogView);

        Button bAceptarPista = (Button) dialogView.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) dialogView.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        tPista.setText("44");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Opens Nivel22 without a transition animation and finishes this activity, removing it from
     * the back stack.
     */
    public void siguienteNivel(){
        Intent siguienteNivel22 = new Intent(Nivel21.this, Nivel22.class);
        siguienteNivel22.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguienteNivel22);
        finish();
    }

    /**
     * Each digit method reads the current panel text and appends one character, so " " followed by
     * uno gives " 1". There is no length limit. Apart from a failed check, borrarRespuesta is the
     * only way to clear the entry.
     */
    public void uno(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "1");
    }

    public void dos(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "2");
    }

    public void tres(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "3");
    }

    public void cuatro(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "4");
    }

    public void cinco(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "5");
    }

    public void seis(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "6");
    }

    public void siete(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "7");
    }

    public void ocho(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "8");
    }

    public void nueve(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "9");
    }

    /**
     * A leading zero is kept as typed, so it makes the answer fail the exact string match.
     */
    public void cero(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "0");
    }

    /**
     * Resets to the single-space baseline rather than an empty string, keeping the format
     * respuesta expects.
     */
    public void borrarRespuesta(View view){
        panelRespuesta.setText(" ");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the flag on every pause, including the one caused by siguienteNivel or niveles
        // finishing the activity, so a solve made just before leaving is stored. apply writes
        // asynchronously.
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("nivel21", nivel21);
        editor.apply();
    }

    @Override
    public void onResume(){
        super.onResume();

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Reloads the stored flag, defaulting to 0 when the level was never solved. Without this,
        // a fresh instance's in-memory 0 would overwrite a saved 1 on the next pause.
        nivel21 = sharedpreferences.getInt("nivel21",0);
    }

    /**
     * Returns to Niveles2040 the same way siguienteNivel moves forward: no animation, and this
     * activity is finished.
     */
    public void niveles(View view){
        Intent volverNiveles2040 = new Intent(Nivel21.this, Niveles2040.class);
        volverNiveles2040.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(volverNiveles2040);
        finish();
    }
}
