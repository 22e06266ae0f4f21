/*
 * Runs one puzzle screen where the answer is a number. Digit buttons append to panelRespuesta, and
 * respuesta checks the text against the expected answer. A match sets nivel7 to 1 and offers a
 * dialog that starts Nivel8. The hint menu plays a loaded rewarded video, and the reward callback
 * opens a hint or the solution and reloads rewardedAd. The flag is restored from the default
 * SharedPreferences in onResume and saved in onPause, so it persists between visits.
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

public class Nivel7 extends AppCompatActivity {

    /**
     * Completion flag: 0 until solved, 1 after a correct answer. It is persisted under the key
     * "nivel7".
     */
    int nivel7;
    private AdView mAdView;

    /**
     * Answer display. Its text always begins with one space, which the comparison in respuesta
     * includes.
     */
    TextView panelRespuesta;
    /**
     * Working copy of the panel text used by the digit buttons.
     */
    String respuestaIntroducida;
    /**
     * Panel text read by respuesta when the answer is checked.
     */
    String solucionDada;

    /**
     * Ad unit identifier used for every RewardedAd this screen creates.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Rewarded video currently in use. cargarVideoBonificado swaps in a new instance, and the menu
     * checks isLoaded before showing it.
     */
    private RewardedAd rewardedAd;

    /**
     * Sets up the layout and banner, starts the first rewarded video load early so it may be ready
     * when the hint menu opens, and puts the single-space base into the answer panel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel7);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        cargarVideoBonificado();

        panelRespuesta = (TextView) findViewById(R.id.eRespuesta);
        panelRespuesta.setText(" ");

    }

    //VIDEOS BONIFICADOS:

    public RewardedAd cargarVideoBonificado() {
        // Creates a new RewardedAd and loads it asynchronously. The load callbacks are empty, so
        // the outcome is seen only through isLoaded when a hint button is tapped. It returns the
        // same object now stored in rewardedAd.
        rewardedAd = new RewardedAd(this, AD_UNIT_ID);
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return this.rewardedAd;
    }

    //RESPUESTAS:

    public void respuesta (View v) {

        // Exact comparison that includes the leading space. After a reset, pressing 9 then 5 gives
        // " 95", which matches. " 950", or "95" without the space, is rejected.
        solucionDada = panelRespuesta.getText().toString();
        if (solucionDada.equals(" 95")) {
            // Only the in-memory flag changes here. onPause writes it once this activity pauses,
            // for example when siguienteNivel calls finish.
            nivel7 = 1;
            DialogoRespuestaCorrecta();
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Colors the toast red only when it has a view; otherwise the plain toast is shown.
            if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            // After a wrong answer the entry returns to the single-space base.
            panelRespuesta.setText(" ");
        }
    }


    /**
     * Builds the level-complete dialog from nivel_completado. The listener holds the final
     * ventanaAviso so it can close this exact dialog before moving on.
     */
    public AlertDialog DialogoRespuestaCorrecta () {

        AlertDialog.Builder builder = new AlertDialog.Builder (this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.nivel_completado, null);
        builder.setView(dialogView);
        final AlertDialog ventanaAviso = builder.create();

        Button bSiguienteNivel = (Button) dialogView.findViewById(R.id.bSiguienteNivel);

        bSiguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before siguienteNivel finishes the activity, so it does
                // not stay attached to an ending screen.
                ventanaAviso.dismiss();
                siguienteNivel();
            }
        });
        ventanaAviso.show();
        return ventanaAviso;
    }

    //PISTAS:

    public void pista (View v) {
        crearDialogoPista();
    }

    /**
     * Builds the hint menu from the pista layout. The two hint buttons share one rewarded-video
     * flow ending in mostrarPista, and the two solution buttons share one ending in
     * mostrarSolucion. bCerrarPistas simply dismisses. A video is shown only if rewardedAd reports
     * it is loaded.
     */
    public AlertDialog crearDialogoPista () {

        AlertDialog.Builder builder = new AlertDialog.Builder (this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.pista, null);
        builder.setView(dialogView);

        Button bVideoPista = (Button) dialogView.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = (Button) dialogView.findViewById(R.id.bVideoSolucion);

        Button tVideoPista = (Button) dialogView.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = (Button) dialogView.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas = (Button) dialogView.findViewById(R.id.bCerrarPistas);

        // The dialog must exist before the listeners are attached, because each reward callback
        // dismisses it through this final reference.
        final AlertDialog ventanaPista = builder.create();

        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When no video is ready, the tap only writes a debug log and nothing changes on
                // screen.
                if (rewardedAd.isLoaded()) {
                    // The outer activity reference is needed because inside the anonymous class
                    // this refers to the listener, and show takes an Activity.
                    Activity activityContext = Nivel7.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        // Reloads when the video closes, whether or not a reward was earned, so a
                        // later tap has a new ad.
                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mostrarPista();
                            // The hint dialog opens before the menu is dismissed. They are
                            // separate dialogs, so the hint stays visible.
                            ventanaPista.dismiss();
                            // Starts loading a replacement ad. The close callback also triggers a
                            // load.
                            cargarVideoBonificado();
                        }

                        // On a display failure the menu stays open and no reload is started here.
                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }

            }
        });


        // Same flow as bVideoPista, ending in mostrarPista.
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel7.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mostrarPista();
                            ventanaPista.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }

            }
        });


        // Same rewarded flow, but a reward opens mostrarSolucion.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel7.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mostrarSolucion();
                            ventanaPista.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }

            }
        });





        // Same flow as bVideoSolucion.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel7.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mostrarSolucion();
                            ventanaPista.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }

            }
        });

        // Dismisses the menu without any video.
        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ventanaPista.dismiss();
            }
        });

        ventanaPista.show();
        return ventanaPista;

    }



    /**
     * Shows the hint text on tPista using the mostrar_pista layout. bAceptarPista only closes the
     * dialog.
     */
    public AlertDialog mostrarPista () {

        AlertDialog.Builder builder = new AlertDialog.Builder (this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.mostrar_pista, null);
        builder.setView(dialogView);

        Button bAceptarPista = (Button) dialogView.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) dialogView.findViewById(R.id.tPista);

        final AlertDialog ventanaCompra = builder.create();

        tPista.setText("+ 1");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ventanaCompra.dismiss();
            }
        });

        ventanaCompra.show();
        return ventanaCompra;

    }


    /**
     * Shows the solution in the same layout. The text equals the accepted answer without its
     * leading space.
     */
    public AlertDialog mostrarSolucion () {

        AlertDialog.Builder builder = new AlertDialog.Builder (this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.mostrar_pista, null);
        builder.setView(dialogView);

        Button bAceptarPista = (Button) dialogView.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) dialogView.findViewById(R.id.tPista);

        final AlertDialog ventanaCompra = builder.create();

        tPista.setText("95");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ventanaCompra.dismiss();
            }
        });

        ventanaCompra.show();
        return ventanaCompra;

    }


    //FUNCIONES DE BOTONES:


    public void siguienteNivel () {
        // Moves to Nivel8 with no transition animation and finishes this level so Back skips it.
        Intent siguienteNivel = new Intent(Nivel7.this, Nivel8.class);
        siguienteNivel.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguienteNivel);
        finish();
    }

    //BOTONES INTRODUCIR RESPUESTA:

    public void uno (View v) {
        // Each digit button appends one digit to the panel text. Digits accumulate after the
        // leading space with no length limit.
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "1");
    }

    public void dos (View v) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "2");
    }

    public void tres (View v) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "3");
    }

    public void cuatro (View v) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "4");
    }

    public void cinco (View v) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "5");
    }

    public void seis (View v) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "6");
    }

    public void siete (View v) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "7");
    }

    public void ocho (View v) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "8");
    }

    public void nueve (View v) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "9");
    }

    public void cero (View v) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "0");
    }

    public void borrarRespuesta (View v) {
        // Clears back to the single-space base, not an empty string, so the next answer can still
        // match the spaced form.
        panelRespuesta.setText(" ");
    }

    //GUARDAR EN MEMORIA NIVEL COMPLETADO

    @Override
    public void onPause () {
        // Saves the flag on every pause. Because onResume loaded the stored value first, a level
        // already saved as 1 stays 1.
        super.onPause();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putInt("nivel7", nivel7);
        editor.apply();
    }

    @Override
    public void onResume () {
        super.onResume();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to 0 when nothing has been saved yet, meaning the level is unsolved.
        nivel7 = sharedPref.getInt("nivel7", 0);
    }

    public void niveles (View v) {
        // Returns to Niveles without animation and finishes this level. onPause then saves the
        // current flag.
        Intent niveles = new Intent(Nivel7.this, Niveles.class);
        niveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(niveles);
        finish();
    }

}
