/*
 * An activity for a puzzle level in which the player fills two answer slots by tapping digit
 * buttons from 0 to 6, and each tap shows the matching dom drawable in the slot. The answer check
 * accepts only 3 in the first slot and 4 in the second. A correct answer sets a completion flag
 * and opens a dialog that leads to Nivel9. A wrong answer shows a toast and clears both slots. A
 * hint menu offers rewarded videos that unlock a hint or the solution image, and the completion
 * flag is written to default shared preferences in onPause and read back in onResume.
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

public class Nivel8 extends AppCompatActivity {
    /**
     * The two slot views show the chosen digit only through their background drawable, and no text
     * is set on them.
     */
    TextView eRespuesta1, eRespuesta2, panelRespuesta;
    String respuestaIntroducida, solucionDada;
    /**
     * The completion flag is 0 until this level is solved and 1 after that, and it is stored under
     * the key "nivel8".
     */
    int nivel8;
    /**
     * The respuesta fields mark whether a slot is filled (9 for empty, 1 for filled), while the
     * solucion fields hold the digit in that slot, or 9 when the slot is empty.
     */
    int respuesta1, respuesta2, solucion1, solucion2;
    /**
     * This field is replaced on every cargarVideoBonificado call, so each hint button reads
     * whichever instance is current when it is clicked.
     */
    private RewardedAd rewardedAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel8);
        mAdView = findViewById(R.id.adView);
        // A banner ad request is built and loaded once per activity creation.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The rewarded ad starts loading here so it may be ready by the time the hint menu is
        // opened, because a click made before it loads only writes a log line.
        cargarVideoBonificado();
        eRespuesta1 = findViewById(R.id.eRespuesta1);
        eRespuesta2 = findViewById(R.id.eRespuesta2);
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
        // 9 marks an empty answer slot
        respuesta1 = 9;
        respuesta2 = 9;
        // Both solucion fields start at 9, which can never equal 3 or 4, so checking with empty
        // slots always fails.
        solucion1=9;
        solucion2=9;
    }
    /**
     * Creates a fresh RewardedAd and starts loading it in the background. The load callbacks do
     * nothing, so callers learn whether it is ready only through isLoaded(). The returned object
     * is the same one stored in the field.
     */
    public RewardedAd cargarVideoBonificado() {
        rewardedAd = new RewardedAd(this,"ca-app-pub-0000000000000000/0000000000");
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
    /**
     * Checks the two slots in order, so the order of the taps matters. For example, tres then
     * cuatro gives solucion1=3 and solucion2=4, which is correct, but cuatro then tres gives 4 and
     * 3, which takes the wrong-answer path.
     */
    public void respuesta(View view) {
        Boolean solCorrecta;
            solCorrecta = (
                (solucion1 == 3) &
                (solucion2 == 4));
            if (solCorrecta){
                // The flag is only set in memory here, and onPause writes it to preferences later.
                // A wrong answer never sets it back to 0.
                nivel8 = 1;
                DialogoRespuestaCorrecta();
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                // The background colour is applied only when the toast returns a view, because
                // getView can be null.
                if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
                toast.show();
                // Clearing every marker and value means the next digit tap fills the first slot
                // again.
                respuesta1 = 9;
                respuesta2 = 9;
                solucion1=9;
                solucion2=9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
            }
        }
    /**
     * Builds the completion dialog, whose single button closes the dialog and moves on to the next
     * level.
     */
    public AlertDialog  DialogoRespuestaCorrecta() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel8.this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.nivel_completado, null);
        builder.setView(v);
        final AlertDialog alertDialog = builder.create();
        Button bSiguienteNivel = v.findViewById(R.id.bSiguienteNivel);
        bSiguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // siguienteNivel finishes this activity, so onPause runs and stores nivel8 = 1.
                siguienteNivel();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    public void pista(View v) {
        crearDialogoPista();
    }
    /**
     * The hint menu has two pairs of controls with the same handlers: bVideoPista and tVideoPista
     * lead to the hint, and bVideoSolucion and tVideoSolucion lead to the solution. Each one shows
     * the current rewarded ad and reacts only through its callback.
     */
    public AlertDialog crearDialogoPista() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel8.this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.pista, null);
        builder.setView(v);
        Button bVideoPista = v.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = v.findViewById(R.id.bVideoSolucion);
        Button tVideoPista = v.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = v.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas = v.findViewById(R.id.bCerrarPistas);
        AlertDialog alertDialog = builder.create();
        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the ad has not loaded yet, the click has no visible effect beyond a debug
                // log.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel8.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }
                        @Override
                        public void onRewardedAdClosed() {
                            // A rewarded ad is shown only once, so a new one is loaded when it
                            // closes so the next click can use it.
                            cargarVideoBonificado();
                        }
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // When the reward is earned, the hint opens on top, the menu closes,
                            // and another load starts. If the ad is then closed as well,
                            // cargarVideoBonificado runs a second time and replaces the field
                            // again.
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
        // Behaves the same as bVideoPista and also leads to the hint dialog.
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel8.this;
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
        // Same flow as the hint buttons, except that the reward opens the solution dialog.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel8.this;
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
        // Behaves the same as bVideoSolucion.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel8.this;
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
        // Closes the menu without showing any ad.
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
     * The hint dialog reuses the mostrar_pista layout and shows only the text "+1" in tPista.
     */
    public AlertDialog mostrarPista() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel8.this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.mostrar_pista, null);
        builder.setView(v);
        Button bAceptarPista = v.findViewById(R.id.bAceptarPista);
        TextView tPista = v.findViewById(R.id.tPista);
        AlertDialog alertDialog = builder.create();
        tPista.setText("+1");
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
     * Uses the same layout as mostrarPista, but puts the solucion8 drawable behind tPista instead
     * of setting text.
     */
    public AlertDialog mostrarSolucion() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel8.this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.mostrar_pista, null);
        builder.setView(v);
        Button bAceptarPista = v.findViewById(R.id.bAceptarPista);
        TextView tPista = v.findViewById(R.id.tPista);
        AlertDialog alertDialog = builder.create();
        tPista.setBackgroundResource(R.drawable.solucion8);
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
     * Opens Nivel9 without a transition animation and finishes this activity, so Back does not
     * return to this level.
     */
    public void siguienteNivel() {
        Intent i = new Intent(this, Nivel9.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.startActivity(i);
        this.finish();
    }
    /**
     * Every digit handler follows this pattern: fill the first empty slot with the digit's
     * drawable and value, and mark that slot filled with 1. Once both slots are filled, further
     * taps change nothing until the slots are cleared.
     */
    public void cero(View view){
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom0);
            solucion1 = 0;
            respuesta1 = 1;
        } else if (respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom0);
            solucion2 = 0;
            respuesta2 = 1;
        }
    }
    /**
     * Same pattern as cero, for the digit 1.
     */
    public void uno(View view){
        if (respuesta1 == 9){
            eRespuesta1.setBackgroundResource(R.drawable.dom1);
            solucion1=1;
            respuesta1=1;
        } else if (respuesta2 == 9){
            eRespuesta2.setBackgroundResource(R.drawable.dom1);
            solucion2=1;
            respuesta2=1;
        }
    }
    public void dos(View view){
        if (respuesta1 == 9){
            eRespuesta1.setBackgroundResource(R.drawable.dom2);
            solucion1=2;
            respuesta1=1;
        } else if (respuesta2 == 9){
            eRespuesta2.setBackgroundResource(R.drawable.dom2);
            solucion2=2;
            respuesta2=1;
        }
    }
    /**
     * tres is the correct first digit, so it must be tapped while slot one is still empty.
     */
    public void tres(View view){
        if (respuesta1 == 9){
            eRespuesta1.setBackgroundResource(R.drawable.dom3);
            solucion1=3;
            respuesta1=1;
        } else if (respuesta2 == 9){
            eRespuesta2.setBackgroundResource(R.drawable.dom3);
            solucion2=3;
            respuesta2=1;
        }
    }
    /**
     * cuatro is the correct second digit, so it only counts when it lands in slot two after tres
     * has filled slot one.
     */
    public void cuatro(View view){
        if (respuesta1 == 9){
            eRespuesta1.setBackgroundResource(R.drawable.dom4);
            solucion1=4;
            respuesta1=1;
        } else if (respuesta2 == 9){
            eRespuesta2.setBackgroundResource(R.drawable.dom4);
            solucion2=4;
            respuesta2=1;
        }
    }
    /**
     * Same pattern, for the digit 5, which is never part of a correct answer.
     */
    public void cinco(View view){
        if (respuesta1 == 9){
            eRespuesta1.setBackgroundResource(R.drawable.dom5);
            solucion1=5;
            respuesta1=1;
        } else if (respuesta2 == 9){
            eRespuesta2.setBackgroundResource(R.drawable.dom5);
            solucion2=5;
            respuesta2=1;
        }
    }
    /**
     * Same pattern, for the digit 6.
     */
    public void seis(View view){
        if (respuesta1 == 9){
            eRespuesta1.setBackgroundResource(R.drawable.dom6);
            solucion1=6;
            respuesta1=1;
        } else if (respuesta2 == 9){
            eRespuesta2.setBackgroundResource(R.drawable.dom6);
            solucion2=6;
            respuesta2=1;
        }
    }
    /**
     * Resets both slots just as a wrong answer does, but without showing a toast.
     */
    public void  borrarRespuesta(View view){
        respuesta1 = 9;
        respuesta2 = 9;
        solucion1=9;
        solucion2=9;
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
    }
    /**
     * Saves the flag each time the activity pauses, including when it finishes to go to another
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nivel8", nivel8);
        editor.apply();
    }
    /**
     * Reloads the saved flag, which defaults to 0. An earlier completion therefore stays at 1 even
     * if the player answers wrongly later.
     */
    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        nivel8 = preferences.getInt("nivel8", 0);
    }
    /**
     * Returns to the level list without a transition animation and finishes this activity.
     */
    public  void niveles(View view){
        Intent i = new Intent(this, Niveles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.startActivity(i);
        this.finish();
    }
}
