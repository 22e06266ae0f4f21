/*
 * Presents another numeric puzzle level, in which digits are typed into a panel, checked against a
 * fixed two-digit answer, and a correct result leads on to Nivel34. The panel text flows from the
 * digit handlers into respuesta, which either opens a completion dialog or clears the panel. A
 * solved flag is read from default shared preferences in onResume and written back in onPause
 * under this level's own key. A rewarded ad is loaded at startup and reloaded after each showing.
 * Hint and solution dialogs open only after that ad has given its reward. Unlike Nivel32, the hint
 * here is an image drawn behind the hint text view.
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

public class Nivel33 extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Solved flag for this level. It is 0 until the right answer sets it to 1, and it is kept in
     * default shared preferences under "nivel33".
     */
    int nivel33;
    /**
     * Answer panel. It always begins with a single space, because the digit methods only append
     * and every reset writes " ".
     */
    TextView panelRespuesta;
    /**
     * Panel text captured by a digit method right before it adds a digit.
     */
    String respuestaIntroducida;
    /**
     * Panel text last read by respuesta for the comparison.
     */
    String solucionDada;

    //Publicidad
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel33);

        //Cargo el banner
        mAdView = findViewById(R.id.adView);
        // Default request for the banner.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Begins loading the rewarded ad now, so a hint is less likely to find it unloaded.
        cargarVideoBonificado();

        panelRespuesta=findViewById(R.id.eRespuesta);
        // Leading space that respuesta's expected string includes.
        panelRespuesta.setText(" ");
    }

    /**
     * Builds a rewarded ad for the fixed ad unit and starts an asynchronous load. It returns
     * before loading completes. The load callbacks are empty, so a failure is only visible as
     * isLoaded() staying false.
     */
    public RewardedAd cargarVideoBonificado(){
        //Cargo el video bonificado
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-3940256099942544/5224354917");
        RewardedAdLoadCallback cargaCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), cargaCallback);
        return rewardedAd;
    }

    /**
     * Reads the full panel and compares it with the answer. A match marks the level solved and
     * opens the completion dialog. Any other text gives a centered toast and an empty panel.
     */
    public void respuesta(View view) {
        solucionDada = panelRespuesta.getText().toString();
        // Whole-string match, including the leading space. cuatro then nueve gives " 4" then "
        // 49", which matches. nueve then cuatro gives " 94", and an extra digit gives " 490", so
        // both fail.
        if (solucionDada.equals(" 49")) {
            // Set before the dialog opens, and persisted by onPause when siguienteNivel finishes
            // the activity.
            nivel33=1;
            DialogoRespuestaCorrecta();
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
            // The toast may have no view, in which case the background color is skipped.
            if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            // Wipes the failed attempt back to the bare leading space.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * Completed-level dialog. Its only wired button closes it and moves on to the next level.
     */
    public AlertDialog DialogoRespuestaCorrecta(){
        AlertDialog.Builder dialogoRespuestaCorrecta = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View v = inflater.inflate(R.layout.nivel_completado,null);
        dialogoRespuestaCorrecta.setView(v);
        final AlertDialog alertDialog = dialogoRespuestaCorrecta.create();
        Button siguienteNivel = v.findViewById(R.id.bSiguienteNivel);
        siguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                siguienteNivel();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    public void pista(View view) {
        // A new hint menu is built on every click.
        crearDialogoPista();
    }

    /**
     * Hint menu. Its two hint buttons and two solution buttons each run the rewarded ad before
     * revealing anything, and bCerrarPistas closes it with no ad. Each pair of buttons behaves
     * identically.
     */
    public AlertDialog crearDialogoPista(){
        AlertDialog.Builder dialogoPista=new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.pista,null);
        dialogoPista.setView(v);
        final Button bVideoPista = v.findViewById(R.id.bVideoPista);
        final Button bVideoSolucion = v.findViewById(R.id.bVideoSolucion);
        final Button tVideoPista = v.findViewById(R.id.tVideoPista);
        final Button tVideoSolucion = v.findViewById(R.id.tVideoSolucion);
        final Button bCerrarPistas = v.findViewById(R.id.bCerrarPistas);
        // Created before the listeners so the reward callbacks can close this menu.
        final AlertDialog alertDialog = dialogoPista.create();


        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the ad is still loading or failed to load, nothing is shown apart from a
                // debug log, and the menu stays open.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel33.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }
                        @Override
                        public void onRewardedAdClosed() {
                            // Each rewarded ad instance is shown once, so closing it requests a
                            // new one.
                            cargarVideoBonificado();
                        }
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // Reward earned: the hint is shown, the menu is dismissed and a fresh
                            // ad is requested.
                            mostrarPista();
                            alertDialog.dismiss();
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

        // Duplicate of the bVideoPista flow.
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel33.this;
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
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Same ad gate, but the reward reveals the solution.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel33.this;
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
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Duplicate of the bVideoSolucion flow.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel33.this;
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
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Shows the hint as the drawable pista33 set as the background of the hint text view, rather
     * than as text.
     */
    public AlertDialog mostrarPista() {
        AlertDialog.Builder dialogoVerPista=new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.mostrar_pista,null);
        dialogoVerPista.setView(v);
        final Button bAceptarPista = v.findViewById(R.id.bAceptarPista);
        TextView tPista = v.findViewById(R.id.tPista);
        final AlertDialog alertDialog = dialogoVerPista.create();
        tPista.setBackgroundResource(R.drawable.pista33);


        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Shows the answer text without the panel's leading space. The level only counts as solved
     * once the player types it and checks it.
     */
    public AlertDialog mostrarSolucion() {
        AlertDialog.Builder dialogoVerSolucion=new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.mostrar_pista,null);
        dialogoVerSolucion.setView(v);
        final Button bAceptarPista = v.findViewById(R.id.bAceptarPista);
        TextView tPista = v.findViewById(R.id.tPista);
        final AlertDialog alertDialog = dialogoVerSolucion.create();
        tPista.setText("49");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Goes to Nivel34 without an animation and finishes this screen. Finishing triggers onPause,
     * which saves the solved flag, and Back will not return here.
     */
    public void siguienteNivel(){
        Intent actividad = new Intent(this, Nivel34.class);
        actividad.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(actividad);
        finish();
    }

    /**
     * One of ten digit methods that differ only in the digit appended. For example, " 4" becomes "
     * 49" after nueve.
     */
    public void uno(View view) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "1");
    }

    public void dos(View view) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "2");
    }

    public void tres(View view) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "3");
    }

    public void cuatro(View view) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "4");
    }

    public void cinco(View view) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "5");
    }

    public void seis(View view) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "6");
    }

    public void siete(View view) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "7");
    }

    public void ocho(View view) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "8");
    }

    public void nueve(View view) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "9");
    }

    public void cero(View view) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "0");
    }

    /**
     * Returns the panel to its initial single-space state.
     */
    public void borrarRespuesta(View view) {
        panelRespuesta.setText(" ");
    }

    @Override
    public void onPause(){
        // Writes the flag on every pause, asynchronously through apply().
        super.onPause();
        SharedPreferences.Editor preferencias=
                PreferenceManager.getDefaultSharedPreferences(this).edit();
        preferencias.putInt("nivel33",nivel33);
        preferencias.apply();
    }

    @Override
    public void onResume(){
        // Called after onCreate and on each return. It reads the stored flag, defaulting to 0, so
        // an earlier solve keeps the value 1.
        super.onResume();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        nivel33=sharedPreferences.getInt("nivel33",0);
    }

    public void niveles(View view) {
        // Goes back to the Niveles2040 level list and finishes this screen, saving the flag as it
        // currently stands.
        Intent actividad = new Intent(this, Niveles2040.class);
        actividad.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(actividad);
        finish();
    }
}
