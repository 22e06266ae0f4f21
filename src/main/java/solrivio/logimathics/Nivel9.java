/*
 * Runs one number puzzle level: the player builds an answer with on-screen digit keys, checks it,
 * and on a match gets a dialog that opens Nivel10 and closes this screen. A banner ad loads at
 * creation, and one rewarded ad is kept loaded so the hint dialog can trade a watched video for a
 * hint image or the written solution. The field nivel9 becomes 1 on a correct answer. It is
 * written to default SharedPreferences on every pause and read back on every resume.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Nivel9 extends AppCompatActivity {

    /**
     * Holds the typed answer, always starting with the single space set in onCreate,
     * borrarRespuesta or after a wrong answer; the digit methods append to it and respuesta
     * compares its full text.
     */
    TextView panelRespuesta;
    String respuestaIntroducida;
    String solucionDada;
    /**
     * Stored under the key "nivel9"; 0 until this level is solved, then 1. Nothing here resets it
     * to 0, so once saved as 1 it stays 1 on later visits.
     */
    int nivel9;
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * A single instance shared by all four video buttons; cargarVideoBonificado replaces it after
     * each showing.
     */
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel9);

        //anuncios
        mAdView =  findViewById(R.id.adView);
        // The banner request is built and sent once per activity creation.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Video bonificado
        cargarVideoBonificado();

        //Panel de respuesta
        panelRespuesta = findViewById(R.id.eRespuesta);
        // The leading space is part of the expected answer " 11", so the panel must start with it.
        panelRespuesta.setText(" ");
    }

    public com.google.android.gms.ads.rewarded.RewardedAd cargarVideoBonificado(){
        // A new RewardedAd object is created on every call, and the field is pointed at it.
        rewardedAd = new com.google.android.gms.ads.rewarded.RewardedAd(this, "ca-app-pub-3940256099942544/5224354917");

        // Both callbacks are empty, so load success or failure is only visible later through
        // isLoaded() in the button handlers.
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
        return rewardedAd;
    }

    //comprobar respuesta
    public void respuesta(View view) {
        // Reads the whole panel text, including the leading space the keypad never removes.
        solucionDada = (panelRespuesta.getText().toString());

        // Example: pressing uno twice turns " " into " 1" and then " 11", which matches. Typing
        // "011" gives " 011", which does not match.
        if (solucionDada.equals(" 11")) {
            // Only marks the level solved in memory; onPause, triggered when the next level
            // starts, writes it to preferences.
            nivel9 = 1;
            DialogoRespuestaCorrecta();
        } else {
            Toast toast1 = Toast.makeText(getApplicationContext(),
                    R.string.incorrecto, Toast.LENGTH_SHORT);
            toast1.setGravity(Gravity.CENTER, 0, 0);
            View viewToast = toast1.getView();
            // getView() can return null on newer Android versions, so the background colour is
            // applied only when a view exists.
            if (viewToast != null) viewToast.setBackgroundColor(Color.parseColor("#CD6155"));
            toast1.show();
            // Clears the attempt but restores the leading space the comparison relies on.
            panelRespuesta.setText(" ");
        }
    }
    /**
     * Shows the level-complete layout with a single button; the dialog is not dismissed by
     * anything but that button or the system.
     */
    public AlertDialog DialogoRespuestaCorrecta() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialoglayout = getLayoutInflater().inflate(R.layout.nivel_completado, null);
        builder.setView(dialoglayout);
        // The dialog is created before the listener is attached so the final reference can be
        // dismissed from inside onClick.
        final AlertDialog alertDialog = builder.create();

        Button bsiguienteNIvel = dialoglayout.findViewById(R.id.bSiguienteNivel);

        bsiguienteNIvel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before siguienteNivel finishes the activity, so the window is not left
                // attached to a finished activity.
                alertDialog.dismiss();
                siguienteNivel();
            }
        });

        alertDialog.show();

        return alertDialog;
    }

    //Boton de activar pista
    public void pista(View view) {
        crearDialogoPista();
    }

    //Dialogo elegir pista o solución
    public AlertDialog crearDialogoPista() {
        // Builds the choice dialog; each video option has a button and a text element, and both
        // get identical handlers that differ only in whether a hint or the solution follows the
        // reward.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialoglayout = getLayoutInflater().inflate(R.layout.pista, null);
        builder.setView(dialoglayout);

        Button bVideoPista = dialoglayout.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = dialoglayout.findViewById(R.id.bVideoSolucion);

        // These text elements are looked up as Button, so the layout must declare them as Button
        // or a subclass, or the cast fails.
        Button tVideoPista = dialoglayout.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = dialoglayout.findViewById(R.id.tVideoSolucion);

        Button bCerrarPistas = dialoglayout.findViewById(R.id.bCerrarPistas);

        // Created before the listeners so each reward callback can dismiss this choice dialog
        // after opening the result dialog.
        final AlertDialog alertDialog = builder.create();

        //VIDEO CON PISTA
        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no ad has loaded yet, the click only writes a debug log; the dialog stays
                // open and the player can tap again later.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel9.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Reloading on close also covers a user who exits the video without
                            // earning the reward, so the next tap can find a loaded ad.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem item) {
                            // The hint dialog opens before this one closes, then a fresh ad starts
                            // loading for the next request.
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
                    // Same not-loaded path as the video button: no message for the player, only a
                    // log line.
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        //TEXTO DE VIDEO CON PISTA
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel9.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem item) {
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

        //VIDEO CON SOLUCION
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel9.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem item) {
                            // Same flow as the hint buttons, but the reward opens the solution
                            // dialog instead.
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

        //TEXTO DE VIDEO CON SOLUCION
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel9.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem item) {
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

        //SALIR
        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Shown immediately; the returned dialog is not used by pista.
        alertDialog.show();

        return alertDialog;
    }

    //Dialogo con pista
    public AlertDialog mostrarPista() {
        // Uses the mostrar_pista layout; the hint is the drawable pista9 set as the text view's
        // background, not text.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialoglayout = getLayoutInflater().inflate(R.layout.mostrar_pista, null);
        builder.setView(dialoglayout);

        Button baceptarPista = dialoglayout.findViewById(R.id.bAceptarPista);
        TextView textoPista = dialoglayout.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();
        textoPista.setBackgroundResource(R.drawable.pista9);

        baceptarPista.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    //Dialogo con solucion
    public AlertDialog mostrarSolucion() {
        // Reuses the hint layout and its accept button, changing only the content of tPista.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialoglayout = getLayoutInflater().inflate(R.layout.mostrar_pista, null);
        builder.setView(dialoglayout);

        Button baceptarPista = dialoglayout.findViewById(R.id.bAceptarPista);
        TextView textoSolucion = dialoglayout.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();
        // Shows the digits without the leading space; the player still has to enter them with the
        // keypad to pass the check.
        textoSolucion.setText("11");
        baceptarPista.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    //siguiente nivel
    public void siguienteNivel() {
        // No-animation flag plus finish() makes the switch instant and removes this level from the
        // back stack.
        Intent intent = new Intent(this, Nivel10.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing triggers onPause, which saves nivel9 = 1 from the correct answer.
        finish();
    }

    //teclado
    public void uno(View view) {
        // Each digit method reads the current text and appends one character, so digits accumulate
        // in press order with no length limit.
        respuestaIntroducida = (panelRespuesta.getText().toString());
        panelRespuesta.setText(respuestaIntroducida + "1");
    }

    public void dos(View view) {
        respuestaIntroducida = (panelRespuesta.getText().toString());
        panelRespuesta.setText(respuestaIntroducida + "2");
    }

    public void tres(View view) {
        respuestaIntroducida = (panelRespuesta.getText().toString());
        panelRespuesta.setText(respuestaIntroducida + "3");
    }

    public void cuatro(View view) {
        respuestaIntroducida = (panelRespuesta.getText().toString());
        panelRespuesta.setText(respuestaIntroducida + "4");
    }

    public void cinco(View view) {
        respuestaIntroducida = (panelRespuesta.getText().toString());
        panelRespuesta.setText(respuestaIntroducida + "5");
    }

    public void seis(View view) {
        respuestaIntroducida = (panelRespuesta.getText().toString());
        panelRespuesta.setText(respuestaIntroducida + "6");
    }

    public void siete(View view) {
        respuestaIntroducida = (panelRespuesta.getText().toString());
        panelRespuesta.setText(respuestaIntroducida + "7");
    }

    public void ocho(View view) {
        respuestaIntroducida = (panelRespuesta.getText().toString());
        panelRespuesta.setText(respuestaIntroducida + "8");
    }

    public void nueve(View view) {
        respuestaIntroducida = (panelRespuesta.getText().toString());
        panelRespuesta.setText(respuestaIntroducida + "9");
    }

    public void cero(View view) {
        respuestaIntroducida = (panelRespuesta.getText().toString());
        panelRespuesta.setText(respuestaIntroducida + "0");
    }

    public void borrarRespuesta(View view) {
        // Resets to a single space rather than empty, keeping the answer format respuesta expects.
        panelRespuesta.setText(" ");
    }

    //preferencias
    @Override public void onPause() {
        // Runs on every pause, so the current field value is always written, even if it is still
        // 0.
        super.onPause();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // apply() writes asynchronously, so the value is not guaranteed to be on disk when the
        // next activity reads it, though in-memory preferences already reflect it.
        editor.putInt("nivel9", nivel9);
        editor.apply();
    }


    @Override public void onResume() {
        super.onResume();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Resume follows onCreate, so the field is loaded before any answer can be checked; the
        // default 0 covers a first visit.
        nivel9 = preferences.getInt("nivel9", 0);
    }

    //Atrás
    public void niveles(View view) {
        // Back navigation mirrors siguienteNivel: opens Niveles with no animation and finishes
        // this level, which also saves nivel9.
        Intent intent = new Intent(this, Niveles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }
}
