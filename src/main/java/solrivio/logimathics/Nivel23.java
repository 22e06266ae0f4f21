/*
 * Presents one arithmetic puzzle whose typed answer must read " 65", built by digit handlers on
 * top of a one-space panel. On success a dialog sends the player to Nivel24; on failure a red
 * toast appears and the panel resets. onCreate starts a banner ad and a rewarded ad. The hint menu
 * plays the rewarded ad and, once the reward is earned, shows a hint or the solution and reloads
 * the ad into the shared rewardedAd field. nivel23 is read from default shared preferences in
 * onResume and written in onPause. The level-list button leads to Niveles2040.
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

public class Nivel23 extends AppCompatActivity {

    /**
     * Recreated on each cargarVideoBonificado call; listeners look it up when clicked, so they see
     * the latest instance.
     */
    private RewardedAd rewardedAd;
    private AdView mAdView;

    /**
     * The answer text. Every write in this class begins it with one space, and digits follow that
     * space.
     */
    TextView panelRespuesta;
    /**
     * Snapshot of the panel taken when the answer is checked.
     */
    String solucionDada;
    /**
     * Snapshot of the panel taken before each digit is appended.
     */
    String respuestaIntroducida;
    /**
     * 0 until " 65" is accepted, then 1. It is stored under "nivel23", and a later wrong answer
     * does not clear it.
     */
    int nivel23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel23);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested on its own, apart from the rewarded ad.
        mAdView.loadAd(adRequest);

        // Rewarded loading begins here; the hint buttons never wait and only proceed if isLoaded()
        // is true.
        cargarVideoBonificado();

        panelRespuesta = (TextView) findViewById(R.id.eRespuesta);
        // Starting value: one space, which digits extend.
        panelRespuesta.setText(" ");
    }

    /**
     * Makes a new RewardedAd for the fixed unit id, stores it, requests a load and returns it. The
     * callbacks ignore both outcomes, leaving isLoaded() as the only readiness check. Runs at
     * startup and after each close or reward so a new ad is loading.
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

    /**
     * Compares the panel with exactly " 65". From " ", the presses seis, cinco pass, while cinco,
     * seis give " 56" and a third digit such as " 650" fails.
     */
    public void respuesta(View view) {
        solucionDada = panelRespuesta.getText().toString();

        if (solucionDada.equals(" 65")) {
            // Setting the flag before the dialog means the onPause caused by siguienteNivel saves
            // 1.
            nivel23 = 1;

            DialogoRespuestaCorrecta();

        } else {

            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            // The color is applied only when the toast has a view; with null the toast keeps its
            // default style.
            if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();

            // The failed entry is dropped back to the single space.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * Shows nivel_completado; its button first dismisses the dialog, then runs siguienteNivel,
     * which finishes the activity. Returns the displayed dialog.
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
                alertDialog.dismiss();
                siguienteNivel();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Hint button handler; the result of crearDialogoPista is ignored.
     */
    public void pista(View view){
        crearDialogoPista();
    }

    /**
     * Builds the pista menu: bVideoPista and tVideoPista give a hint, and bVideoSolucion and
     * tVideoSolucion give the answer, each only after a rewarded ad pays out. bCerrarPistas closes
     * it directly.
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

        // Must exist before the listeners, whose reward callbacks dismiss it.
        final AlertDialog alertDialog = builder.create();

        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad has not loaded, the press just logs a debug message and leaves the
                // menu open.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel23.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Closing the ad in any case starts a fresh load.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // Reward order: show the hint, close the menu, then start loading
                            // another ad.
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

        // Same behavior as bVideoPista, on a second view.
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel23.this;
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

        // Same ad flow, with the reward leading to mostrarSolucion.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel23.this;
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

        // A second trigger for the solution, identical to bVideoSolucion.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel23.this;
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

        // Closes the menu without showing any ad.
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
     * Shows mostrar_pista with the fixed text "+"; its accept button only dismisses the dialog.
     */
    public AlertDialog mostrarPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.mostrar_pista, null);
        builder.setView(dialogView);

        Button bAceptarPista = (Button) dialogView.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) dialogView.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        tPista.setText("+");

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
     * Reuses the hint layout to show "65", the digits respuesta accepts after the leading space.
     */
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.mostrar_pista, null);
        builder.setView(dialogView);

        Button bAceptarPista = (Button) dialogView.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) dialogView.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        tPista.setText("65");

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
     * Launches Nivel24 with no animation and finishes this screen, taking it off the back stack.
     */
    public void siguienteNivel(){
        Intent siguienteNivel24 = new Intent(Nivel23.this, Nivel24.class);
        siguienteNivel24.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguienteNivel24);
        finish();
    }

    /**
     * Digit handlers read the panel and append one digit each, without any length cap; from " ",
     * seis then cinco gives " 65".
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
     * Zero is appended like the rest, so " 065" fails the exact comparison.
     */
    public void cero(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "0");
    }

    /**
     * Back to one space, not empty, keeping the format that respuesta compares against.
     */
    public void borrarRespuesta(View view){
        panelRespuesta.setText(" ");
    }

    /**
     * Saves the flag with apply() on each pause. A 1 restored in onResume is saved again as 1.
     */
    @Override
    public void onPause() {
        super.onPause();

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("nivel23", nivel23);
        editor.apply();
    }

    /**
     * Restores the flag, default 0, after onCreate and whenever the screen returns, replacing the
     * in-memory value.
     */
    @Override
    public void onResume(){
        super.onResume();

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        nivel23 = sharedpreferences.getInt("nivel23",0);
    }

    /**
     * Unlike the Nivel16 and Nivel17 screens, this one returns to Niveles2040; it finishes here,
     * and onPause still saves the flag.
     */
    public void niveles(View view){
        Intent volverNiveles2040 = new Intent(Nivel23.this, Niveles2040.class);
        volverNiveles2040.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(volverNiveles2040);
        finish();
    }
}
