/*
 * Runs one colour-sequence puzzle screen. Four colour buttons fill four answer slots from left to
 * right, a check compares the slots with a fixed sequence, and a correct answer opens a completion
 * dialog that leads to the next level screen. The slot state lives in three parallel groups of
 * fields (the slot views, the occupied flags and the colour codes), and the colour, clear and
 * check methods must keep them in step. Hints and the solution appear as images only after the
 * player earns the reward of a rewarded video, which is loaded in onCreate and requested again
 * after each showing. A completion flag is read from default shared preferences in onResume and
 * written back in onPause.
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

/**
 * The public methods taking a single View (respuesta, pista, the four colour methods,
 * borrarRespuesta, niveles) have no callers in this class and match the signature Android requires
 * for android:onClick handlers declared in a layout.
 */
public class Nivel5 extends AppCompatActivity {
    /**
     * The four answer slots, shown left to right; each slot's background drawable shows the colour
     * chosen for it.
     */
    TextView eRespuesta1, eRespuesta2, eRespuesta3, eRespuesta4;
    /**
     * Occupied flags for the slots: 0 means empty and 1 means filled. A colour always goes into
     * the lowest-numbered slot whose flag is 0.
     */
    int respuesta1, respuesta2, respuesta3, respuesta4;
    String respuestaIntroducida;
    /**
     * Colour code held in each slot: "r", "v", "az" or "a", with "o" marking an empty slot so that
     * an incomplete answer can never match.
     */
    String solucion1, solucion2, solucion3, solucion4;
    /**
     * Completion flag for this level, persisted under the key "nivel5". It becomes 1 after a
     * correct answer; otherwise it holds whatever onResume last read, which is 0 if nothing was
     * ever saved.
     */
    int nivel5;
    private AdView mAdView;
    /**
     * The rewarded video currently in use. Each showing is followed by a new load into this field,
     * and every hint button checks isLoaded on whatever object the field holds at click time.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_nivel5);

        eRespuesta1 = (TextView) findViewById(R.id.eRespuesta1);
        eRespuesta2 = (TextView) findViewById(R.id.eRespuesta2);
        eRespuesta3 = (TextView) findViewById(R.id.eRespuesta3);
        eRespuesta4 = (TextView) findViewById(R.id.eRespuesta4);
        // Starting state for every slot: empty panel background, flag 0 and code "o". respuesta
        // and borrarRespuesta repeat the same three resets.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta3.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta4.setBackgroundResource(R.drawable.panel_respuesta);
        respuesta1 = 0;
        respuesta2 = 0;
        respuesta3 = 0;
        respuesta4 = 0;
        solucion1 = "o";
        solucion2 = "o";
        solucion3 = "o";
        solucion4 = "o";

        //BANNER AD
        mAdView = (AdView) findViewById(R.id.adView);
        // The banner in the layout is filled by a default ad request, and nothing here reacts to
        // its result.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //REWARDED AD
        cargarVideoBonificado();
    }

    //REWARDED AD
    public RewardedAd cargarVideoBonificado() {
        // Creates a new RewardedAd and starts loading it. Callers don't wait for the load, so the
        // ad may still be loading when a hint button is pressed; in that case the handlers only
        // log.
        rewardedAd = new RewardedAd(this, "ca-app-pub-3940256099942544/5224354917");
        // Both callbacks are empty, so a load success or failure changes no state. isLoaded is the
        // only way the buttons learn the result.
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
        // The returned object is the same one stored in the field, and the callers here ignore it.
        return rewardedAd;
    }

    //CONTROL RESPUESTA JUGADOR
    public void respuesta(View vista) {
        // The correct sequence is blue, yellow, red, green in slots 1 to 4. For example, pressing
        // azul, amarillo, rojo, verde stores "az", "a", "r", "v" and this test passes, while any
        // slot still holding "o" fails it. The comparison uses references; it matches because
        // every value these fields ever receive is a string literal, and equal literals are one
        // shared object.
        if ((solucion1 == "az") & (solucion2 == "a") & (solucion3 == "r") & (solucion4 == "v") ) {
            // Setting the flag before the dialog opens lets onPause store 1 when this screen later
            // goes to the background or finishes on moving to the next level.
            nivel5 = 1;
            DialogoRespuestaCorrecta();
        } else {
            // A wrong or incomplete answer shows a centred toast and clears every slot, so the
            // player rebuilds the sequence from slot 1.
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Toast.getView can return null for plain text toasts on recent Android versions, so
            // the red tint is applied only when a view exists.
            if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            solucion1 = "o";
            solucion2 = "o";
            solucion3 = "o";
            solucion4 = "o";
            respuesta1 = 0;
            respuesta2 = 0;
            respuesta3 = 0;
            respuesta4 = 0;
            eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);
            eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
            eRespuesta3.setBackgroundResource(R.drawable.panel_respuesta);
            eRespuesta4.setBackgroundResource(R.drawable.panel_respuesta);
        }
    }

    //DIALOGO RESPUESTA CORRECTA
    public AlertDialog DialogoRespuestaCorrecta() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel5.this);
        // The completion dialog takes its content from the nivel_completado layout, and its
        // next-level button is the only exit wired here.
        View layoutNCompletado = getLayoutInflater().inflate(R.layout.nivel_completado, null);
        builder.setView(layoutNCompletado);
        final AlertDialog alertDialog = builder.create();
        //botón siguienteNivel
        Button bSiguienteNivel = (Button) layoutNCompletado.findViewById(R.id.bSiguienteNivel);
        bSiguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before siguienteNivel finishes the activity, so its
                // window is closed first.
                alertDialog.dismiss();
                siguienteNivel();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    //DIALOGO PISTAS
    public void pista(View vista){
        // Only opens the hint menu; the reward logic lives in crearDialogoPista.
        crearDialogoPista();
    }

    public AlertDialog crearDialogoPista() {
        // The hint menu has two buttons that play a video for the hint and two that play one for
        // the solution; the members of each pair behave identically. The close button just
        // dismisses the menu.
        Button bVideoPista, bVideoSolucion, bCerrarPistas, tVideoPista, tVideoSolucion;
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel5.this);
        View layoutPistas = getLayoutInflater().inflate(R.layout.pista, null);
        builder.setView(layoutPistas);
        bVideoPista = (Button) layoutPistas.findViewById(R.id.bVideoPista);
        bVideoSolucion = (Button) layoutPistas.findViewById(R.id.bVideoSolucion);
        tVideoPista = (Button) layoutPistas.findViewById(R.id.tVideoPista);
        tVideoSolucion = (Button) layoutPistas.findViewById(R.id.tVideoSolucion);
        bCerrarPistas = (Button) layoutPistas.findViewById(R.id.bCerrarPistas);
        final AlertDialog alertDialog = builder.create();

        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if the ad is loaded.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel5.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // A RewardedAd can be shown only once, so after it closes a new one is
                            // created and loaded for the next click.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // The hint image appears only once the reward is earned. Closing the
                            // video early triggers only onRewardedAdClosed, so the menu stays open
                            // and no hint is shown.
                            mostrarPista();
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display.
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Same flow as bVideoPista: show a loaded video, then reveal the hint on reward.
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if the ad is loaded.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel5.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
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
                            // Ad failed to display.
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Same flow as the hint buttons, except the reward reveals the solution image instead of
        // the hint.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check if the ad is loaded.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel5.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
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
                            // Ad failed to display.
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Same flow as bVideoSolucion, revealing the solution on reward.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if the ad is loaded.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel5.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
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
                            // Ad failed to display.
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });
        // Closes the menu without playing any video.
        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    public AlertDialog mostrarPista() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel5.this);
        // Reuses the mostrar_pista layout. The hint itself is the drawable pistanivel5, set as the
        // text view's background, and the accept button only closes the dialog.
        View layoutPista = getLayoutInflater().inflate(R.layout.mostrar_pista, null);
        builder.setView(layoutPista);
        Button bAceptarPista = (Button) layoutPista.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) layoutPista.findViewById(R.id.tPista);
        final AlertDialog alertDialog = builder.create();

        tPista.setBackgroundResource(R.drawable.pistanivel5);

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    public AlertDialog mostrarSolucion() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel5.this);
        // Same layout and wiring as mostrarPista; only the background drawable differs, so the
        // solution appears as an image in the same frame.
        View layoutPista = getLayoutInflater().inflate(R.layout.mostrar_pista, null);
        builder.setView(layoutPista);
        Button bAceptarPista = (Button) layoutPista.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) layoutPista.findViewById(R.id.tPista);
        final AlertDialog alertDialog = builder.create();

        tPista.setBackgroundResource(R.drawable.solucionnivel5);

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    public void siguienteNivel() {
        // Opens Nivel6 without a transition animation and finishes this screen, so Back doesn't
        // return to the solved puzzle.
        Intent n6 = new Intent(Nivel5.this, Nivel6.class);
        n6.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(n6);
        finish();
    }

    //BOTONES
    public void rojo(View vista) {
        // Fills the first empty slot with red. For example, after two colour presses the flags are
        // 1,1,0,0, so this chain sets slot 3. Once all four flags are 1, presses change nothing
        // until the slots are cleared.
        if (respuesta1 == 0) {
            eRespuesta1.setBackgroundResource(R.drawable.boton_rojo);
            solucion1 = "r";
            respuesta1 = 1;
        } else if (respuesta2 == 0) {
            eRespuesta2.setBackgroundResource(R.drawable.boton_rojo);
            solucion2 = "r";
            respuesta2 = 1;
        } else if (respuesta3 == 0) {
            eRespuesta3.setBackgroundResource(R.drawable.boton_rojo);
            solucion3 = "r";
            respuesta3 = 1;
        } else if (respuesta4 == 0) {
            eRespuesta4.setBackgroundResource(R.drawable.boton_rojo);
            solucion4 = "r";
            respuesta4 = 1;
        }
    }

    /**
     * Same slot rule as rojo, storing "v" with the green drawable.
     */
    public void verde(View vista) {
        if (respuesta1 == 0) {
            eRespuesta1.setBackgroundResource(R.drawable.boton_verde);
            solucion1 = "v";
            respuesta1 = 1;
        } else if (respuesta2 == 0) {
            eRespuesta2.setBackgroundResource(R.drawable.boton_verde);
            solucion2 = "v";
            respuesta2 = 1;
        } else if (respuesta3 == 0) {
            eRespuesta3.setBackgroundResource(R.drawable.boton_verde);
            solucion3 = "v";
            respuesta3 = 1;
        } else if (respuesta4 == 0) {
            eRespuesta4.setBackgroundResource(R.drawable.boton_verde);
            solucion4 = "v";
            respuesta4 = 1;
        }
    }

    /**
     * Same slot rule as rojo, storing "az" with the blue drawable.
     */
    public void azul(View vista) {
        if (respuesta1 == 0) {
            eRespuesta1.setBackgroundResource(R.drawable.boton_azul);
            solucion1 = "az";
            respuesta1 = 1;
        } else if (respuesta2 == 0) {
            eRespuesta2.setBackgroundResource(R.drawable.boton_azul);
            solucion2 = "az";
            respuesta2 = 1;
        } else if (respuesta3 == 0) {
            eRespuesta3.setBackgroundResource(R.drawable.boton_azul);
            solucion3 = "az";
            respuesta3 = 1;
        } else if (respuesta4 == 0) {
            eRespuesta4.setBackgroundResource(R.drawable.boton_azul);
            solucion4 = "az";
            respuesta4 = 1;
        }
    }

    /**
     * Same slot rule, storing "a". Since "a" and "az" are distinct codes, yellow and blue never
     * stand in for each other in respuesta.
     */
    public void amarillo(View vista) {
        if (respuesta1 == 0) {
            eRespuesta1.setBackgroundResource(R.drawable.boton_amarillo);
            solucion1 = "a";
            respuesta1 = 1;
        } else if (respuesta2 == 0) {
            eRespuesta2.setBackgroundResource(R.drawable.boton_amarillo);
            solucion2 = "a";
            respuesta2 = 1;
        } else if (respuesta3 == 0) {
            eRespuesta3.setBackgroundResource(R.drawable.boton_amarillo);
            solucion3 = "a";
            respuesta3 = 1;
        } else if (respuesta4 == 0) {
            eRespuesta4.setBackgroundResource(R.drawable.boton_amarillo);
            solucion4 = "a";
            respuesta4 = 1;
        }
    }

    public void borrarRespuesta(View vista) {
        // Returns all slots to their onCreate state without checking the answer and without
        // touching nivel5.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta3.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta4.setBackgroundResource(R.drawable.panel_respuesta);
        solucion1 = "o";
        solucion2 = "o";
        solucion3 = "o";
        solucion4 = "o";
        respuesta1 = 0;
        respuesta2 = 0;
        respuesta3 = 0;
        respuesta4 = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the flag each time the screen leaves the foreground, including when it finishes.
        // apply writes in the background rather than blocking.
        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferencias.edit();
        editor.putInt("nivel5", nivel5);
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(this);
        // Reloading here overwrites the field with the saved value, or 0 by default, so a 1 set
        // during this visit persists only after onPause has stored it.
        nivel5 = preferencias.getInt("nivel5", 0);
    }

    public void niveles(View vista) {
        // Returns to the level list and finishes this screen; the current slot contents are not
        // saved.
        Intent niveles = new Intent(Nivel5.this, Niveles.class);
        niveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(niveles);
        finish();
    }
}
