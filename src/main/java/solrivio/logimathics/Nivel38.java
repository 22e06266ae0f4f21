/*
 * Runs one puzzle level in which the player fills two answer slots by tapping digit buttons for
 * zero to six, then checks them against the fixed pair 1 and 3. The tap handlers and the check
 * share four int fields, where 9 marks an empty slot and slots fill strictly first then second; a
 * wrong check clears both. A correct check sets the progress flag that onPause writes to default
 * shared preferences and onResume reads back, then shows a dialog that moves on to the next level.
 * A banner ad loads at start, and a rewarded ad is kept loading so the hint dialog can unlock a
 * hint or the solution after a watched video.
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

public class Nivel38 extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Slot state flags: 9 means the slot is empty and 1 means a digit has been placed; the digit
     * handlers read these to decide which slot a tap fills.
     */
    int respuesta1, respuesta2;
    String solucionDada, respuestaIntroducida;
    /**
     * Progress flag for this level, 0 until solved and 1 after a correct check; onPause persists
     * it under the key "nivel38" and onResume reloads it, so a stored 1 carries over to later
     * visits.
     */
    int nivel38;
    TextView panelRespuesta;
    TextView eRespuesta1, eRespuesta2;
    /**
     * Digits placed in the two slots, or 9 while a slot is empty; respuesta compares them with 1
     * and 3.
     */
    int solucion1, solucion2;
    /**
     * Current rewarded ad; cargarVideoBonificado replaces it with a new instance on each call, so
     * the hint buttons check whichever ad was requested last.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel38);
        // The banner ad is requested once here and is not reloaded by anything else in this
        // activity.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Start loading the rewarded ad now so the load has time to finish before the player opens
        // the hint dialog; while it is still loading the hint buttons only log.
        cargarVideoBonificado();

        eRespuesta1 = (TextView) findViewById(R.id.eRespuesta1);
        eRespuesta2 = (TextView) findViewById(R.id.eRespuesta2);
        // Both slots start with the empty panel image, matching the empty sentinel set below.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);



        // Java int fields start at 0, so the sentinel 9 must be set here; with 0 neither slot
        // would count as empty and every digit tap would be ignored.
        respuesta1 = 9;
        respuesta2 = 9;
        solucion1 = 9;
        solucion2 = 9;
    }


    /**
     * Builds a fresh RewardedAd for the ad unit and starts an asynchronous load. Both load
     * callbacks are empty, so success or failure is only seen later through isLoaded(). Each call
     * discards the previous ad object, which is how a shown ad is swapped for a new one.
     */
    public RewardedAd cargarVideoBonificado() {
        rewardedAd = new RewardedAd(Nivel38.this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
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

    /**
     * Check handler wired as a click callback: the answer is right only when the first slot holds
     * 1 and the second holds 3, so order matters. For example, tapping tres then uno stores 3 and
     * 1 and fails, while uno then tres passes. Empty slots hold 9 and never match.
     */
    public void respuesta (View v) {
        boolean a = solucion1==1;
        boolean b = solucion2==3;

        if (a & b) {
            // Setting the flag before the dialog means onPause saves it even if the player leaves
            // without pressing the next-level button.
            nivel38 = 1;

            DialogoRespuestaCorrecta();
        }
        else {

            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View minuevaVista = toast.getView(); //Posteriormente toast.getView() te devolverá el objeto con las modificaciones.
            if (minuevaVista != null) minuevaVista.setBackgroundColor(Color.parseColor("#CD6155")); //Empleas el color que quieras (puedes emplear el nombre de la clase). En lugar de rojo, blanco...
            toast.show();  //no se olvide el .show()



            // A wrong answer clears both slots, restoring the sentinel values and panel images so
            // the player enters the pair again from the first slot.
            respuesta1 = 9;
            respuesta2 = 9;
            solucion1 = 9;
            solucion2 = 9;
            eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
            eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
        }
    }

    /**
     * Shows the level-complete dialog inflated from nivel_completado; its button closes the dialog
     * before siguienteNivel starts the next level and finishes this one.
     */
    public AlertDialog DialogoRespuestaCorrecta() {
        AlertDialog.Builder constructor = new AlertDialog.Builder(this);
        LayoutInflater inflador = getLayoutInflater();
        View dialogView = inflador.inflate(R.layout.nivel_completado, null);
        constructor.setView(dialogView);
        final AlertDialog alertDialog = constructor.create();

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
     * Click callback for the hint button; it only opens the choice dialog.
     */
    public void pista(View v) {
        crearDialogoPista();
    }

    /**
     * Offers two options paid for by watching the rewarded ad. bVideoPista and tVideoPista get
     * identical listeners that reveal the hint, and bVideoSolucion and tVideoSolucion get
     * identical listeners that reveal the solution. Without a loaded ad a tap only logs and the
     * dialog stays open; bCerrarPistas closes it with no reward.
     */
    public AlertDialog crearDialogoPista() {
        AlertDialog.Builder constructor = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View vistaInflada = inflater.inflate(R.layout.pista, null);
        constructor.setView(vistaInflada);

        final Button bVideoPista = (Button) vistaInflada.findViewById(R.id.bVideoPista);
        final Button bVideoSolucion = (Button) vistaInflada.findViewById(R.id.bVideoSolucion);
        final Button tVideoPista = (Button) vistaInflada.findViewById(R.id.tVideoPista);
        final Button tVideoSolucion = (Button) vistaInflada.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas = (Button) vistaInflada.findViewById(R.id.bCerrarPistas);

        // The dialog is created before the listeners so they can capture it as a final local and
        // dismiss it once a reward is earned.
        final AlertDialog dialog = constructor.create();

        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isLoaded() is false while the load started by cargarVideoBonificado is still
                // running or has failed, and in that case nothing is shown.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel38.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }
                        // Closing the video also requests a new ad, so another one starts loading
                        // whether or not the reward was earned.
                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            cargarVideoBonificado();
                        }
                        // The hint opens only in the reward callback, not on open or close, so a
                        // video closed before the reward gives nothing; after the reward the
                        // choice dialog is dismissed and another ad requested.
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mostrarPista();

                            dialog.dismiss();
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

        // Same flow as the bVideoPista listener, so both views of the hint pair behave alike.
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel38.this;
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

                            dialog.dismiss();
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

        // Same rewarded flow, but the reward reveals the solution through mostrarSolucion.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel38.this;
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

                            dialog.dismiss();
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

        // Same flow as the bVideoSolucion listener.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel38.this;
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

                            dialog.dismiss();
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

        // Closing the choice dialog leaves the loaded ad in place for a later attempt.
        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Shows the hint as fixed text in the mostrar_pista layout; its button only dismisses the
     * dialog.
     */
    public AlertDialog mostrarPista() {
        AlertDialog.Builder constructor = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View vistaInflada = inflater.inflate(R.layout.mostrar_pista, null);
        constructor.setView(vistaInflada);

        Button bAceptarPista = (Button) vistaInflada.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) vistaInflada.findViewById(R.id.tPista);
        final AlertDialog dialog = constructor.create();

        tPista.setText("+2  -2");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Reuses the hint layout, but puts the solution in the same text view as the background image
     * solucion38 instead of text.
     */
    public AlertDialog mostrarSolucion() {
        AlertDialog.Builder constructor = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View vistaInflada = inflater.inflate(R.layout.mostrar_pista, null);
        constructor.setView(vistaInflada);

        Button bAceptarPista = (Button) vistaInflada.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) vistaInflada.findViewById(R.id.tPista);
        final AlertDialog dialog = constructor.create();

        tPista.setBackgroundResource(R.drawable.solucion38);

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }



    /**
     * Opens Nivel39 without a transition and finishes this activity, so Back does not return to
     * the solved level; finishing also runs onPause, which stores the progress flag.
     */
    public void siguienteNivel() {
        Intent intent = new Intent(this, Nivel39.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Digit handler for 0, following the same pattern as the six handlers below: it fills the
     * first empty slot with the matching domino image and digit, otherwise the second. Once both
     * slots are full, taps are ignored until borrarRespuesta or a wrong check clears them.
     */
    public void cero(View v) {
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom02);
            solucion1 = 0;
            respuesta1 = 1;
        }
        else if(respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom02);
            solucion2 = 0;
            respuesta2 = 1;
        }
    }

    /**
     * Places 1, the digit the check expects in the first slot.
     */
    public void uno(View v) {
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom12);
            solucion1 = 1;
            respuesta1 = 1;
        }
        else if(respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom12);
            solucion2 = 1;
            respuesta2 = 1;
        }
    }

    public void dos(View v) {
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom22);
            solucion1 = 2;
            respuesta1 = 1;
        }
        else if(respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom22);
            solucion2 = 2;
            respuesta2 = 1;
        }
    }

    /**
     * Places 3, the digit the check expects in the second slot.
     */
    public void tres(View v) {
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom32);
            solucion1 = 3;
            respuesta1 = 1;
        }
        else if(respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom32);
            solucion2 = 3;
            respuesta2 = 1;
        }
    }

    public void cuatro(View v) {
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom42);
            solucion1 = 4;
            respuesta1 = 1;
        }
        else if(respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom42);
            solucion2 = 4;
            respuesta2 = 1;
        }
    }


    public void cinco(View v) {
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom52);
            solucion1 = 5;
            respuesta1 = 1;
        }
        else if(respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom52);
            solucion2 = 5;
            respuesta2 = 1;
        }
    }

    /**
     * Places 6, the highest digit offered; no handler in this activity places 7 or more.
     */
    public void seis(View v) {
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom62);
            solucion1 = 6;
            respuesta1 = 1;
        }
        else if(respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom62);
            solucion2 = 6;
            respuesta2 = 1;
        }
    }

    /**
     * Clear button: restores both slots to the sentinel and panel image, the same reset as a wrong
     * answer, without touching the progress flag.
     */
    public void borrarRespuesta(View v) {
        respuesta1 = 9;
        respuesta2 = 9;
        solucion1 = 9;
        solucion2 = 9;
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
    }




    /**
     * Writes the progress flag with apply() each time the activity leaves the foreground, so the
     * write happens asynchronously.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("nivel38", nivel38);

        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // Default 0 means an unsolved level on a first visit; the stored value replaces the field
        // on every resume, so it reflects what onPause last saved.
        nivel38 = settings.getInt("nivel38", 0);
    }


    /**
     * Back-to-levels handler: opens the Niveles2040 selection screen and finishes this level,
     * dropping any partly entered answer.
     */
    public void niveles(View v) {
        Intent intent = new Intent(this, Niveles2040.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

}
