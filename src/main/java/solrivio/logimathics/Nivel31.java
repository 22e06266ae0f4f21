/*
 * Runs one puzzle screen where the player fills two answer slots by tapping digit buttons 0 to 6,
 * checks the pair, and moves to the next screen on a match. The digit handlers write into the
 * first empty slot, tracked by the respuesta fields, and store the chosen digit in the solucion
 * fields, which respuesta compares against 3 and then 4. A wrong check or borrarRespuesta resets
 * all four fields to the 9 sentinel and blanks both slot images. The hint dialog offers rewarded
 * videos, and an earned reward opens a dialog with either the hint text or the solution image. A
 * completion flag in nivel31 is written to the default shared preferences on pause and read back
 * on resume.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Nivel31 extends AppCompatActivity {

    /**
     * Slot-filled flags: 9 means the first slot is empty and 1 means a digit has been placed, so
     * the digit handlers know which slot to fill next.
     */
    int respuesta1;
    int respuesta2;
    /**
     * Completion flag for this level: 0 until the correct pair is checked, then 1. It is saved in
     * onPause and restored in onResume.
     */
    int nivel31;
    /**
     * Digits chosen for the first and second slot, 0 to 6, or 9 when nothing has been chosen.
     * Because 9 is outside the button range, an empty slot can never match the answer.
     */
    int solucion1;
    int solucion2;
    String respuestaIntroducida;
    String solucionDada;

    TextView panelRespuesta;
    TextView eRespuesta1;
    TextView eRespuesta2;

    /**
     * Holds the current rewarded ad. cargarVideoBonificado replaces it after each close or reward,
     * because a RewardedAd instance can be shown only once.
     */
    private RewardedAd rewardedAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel31);

        // The banner starts loading as soon as the layout is inflated. The rewarded video is
        // requested right after it, so it has time to finish loading before the hint dialog is
        // opened.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        cargarVideoBonificado();

        eRespuesta1 = (TextView) findViewById(R.id.eRespuesta1);
        eRespuesta2 = (TextView) findViewById(R.id.eRespuesta2);

        // Both slots start with the blank panel image, which matches the 9 sentinels set just
        // below.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);


        // With both slots empty, the first digit tapped goes to slot 1.
        respuesta1 = 9;
        respuesta2 = 9;
        solucion1 = 9;
        solucion2 = 9;
    }

    /**
     * Creates a new RewardedAd for the fixed ad unit id, starts an asynchronous load, and returns
     * the instance before loading finishes. Callers test isLoaded() before showing it, and until
     * the load completes a tap on a video button only logs a message.
     */
    public RewardedAd cargarVideoBonificado(){
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-3940256099942544/5224354917");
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
     * Checks the entered pair. Order matters: tapping tres then cuatro gives solucion1=3 and
     * solucion2=4, which passes, while cuatro then tres gives 4 and 3, which fails. On a match,
     * the flag is set and the completion dialog opens; otherwise a centred toast appears and both
     * slots are cleared.
     */
    public void respuesta (View v){

        if ((solucion1 == 3 & solucion2 == 4)) {

            nivel31 = 1;
            DialogoRespuestaCorrecta();
        } else {

            Toast toast1 = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast1.setGravity(Gravity.CENTER, 0, 0);
            // getView() can return null for plain text toasts on newer Android versions, so the
            // background is tinted only when a view exists.
            if (toast1.getView() != null) toast1.getView().setBackgroundColor(Color.parseColor("#FCB73C"));
            toast1.show();

            // This reset matches borrarRespuesta, so after a wrong check the next digit tapped
            // goes back into slot 1.
            respuesta1 = 9;
            respuesta2 = 9;
            solucion1 = 9;
            solucion2 = 9;
            eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
            eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);

        }
    }

    /**
     * Shows the level-complete dialog built from the nivel_completado layout. Its button is the
     * only way forward to the next level from here.
     */
    public AlertDialog DialogoRespuestaCorrecta() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();

        View v = inflater.inflate(R.layout.nivel_completado, null);

        builder.setView(v);
        final AlertDialog alertDialog = builder.create();

        Button bContinuar = (Button) v.findViewById(R.id.bSiguienteNivel);


        bContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before siguienteNivel finishes the activity, so no
                // dialog window is left attached to a destroyed activity.
                alertDialog.dismiss();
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
     * Builds the hint menu. Two buttons unlock the hint and two unlock the solution, and each pair
     * runs the same rewarded-ad flow. The close button just dismisses the menu.
     */
    public AlertDialog crearDialogoPista() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();

        View v = inflater.inflate(R.layout.pista, null);

        builder.setView(v);

        Button bVideoPista = (Button) v.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = (Button) v.findViewById(R.id.bVideoSolucion);
        Button tVideoPista = (Button) v.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = (Button) v.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas = (Button) v.findViewById(R.id.bCerrarPistas);

        // The dialog is created before the listeners are attached so that the reward callbacks can
        // capture it and dismiss the menu once a reward is earned.
        AlertDialog alertDialog = builder.create();


        bVideoPista.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                // If no ad has finished loading, the tap does nothing visible beyond a debug log
                // entry. The player has to tap again later.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel31.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Closing the ad, with or without a reward, starts loading a
                            // replacement, because the shown instance cannot be reused.
                            cargarVideoBonificado();
                            // Ad closed.
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // The hint is shown only after the reward is earned, not when the ad
                            // opens. Closing the video early therefore unlocks nothing.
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
                    // This branch is reached, for example, when the video button is tapped right
                    // after onCreate, before the asynchronous load in cargarVideoBonificado
                    // completes.
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }


            }
        });

        tVideoPista.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel31.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                            // Ad closed.
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {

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

        bVideoSolucion.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel31.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                            // Ad closed.
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {mostrarSolucion();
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

        tVideoSolucion.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel31.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                            // Ad closed.
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {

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


        // Closes the hint menu without showing an ad.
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
     * Shows the hint in the mostrar_pista layout. The text is fixed for this level, and the accept
     * button only dismisses the dialog.
     */
    public  AlertDialog mostrarPista(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();

        View v = inflater.inflate(R.layout.mostrar_pista, null);

        builder.setView(v);

        Button bAceptar = (Button) v.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) v.findViewById(R.id.tPista);

        AlertDialog alertDialog = builder.create();

        // The hint for this level is the literal text shown here.
        tPista.setText("15");

        bAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Reuses the mostrar_pista layout but shows the solution as the text view's background
     * drawable instead of setting its text.
     */
    public  AlertDialog mostrarSolucion(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();

        View v = inflater.inflate(R.layout.mostrar_pista, null);

        builder.setView(v);

        Button bAceptar = (Button) v.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) v.findViewById(R.id.tPista);

        AlertDialog alertDialog = builder.create();

        tPista.setBackgroundResource(R.drawable.solucion31);

        bAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Opens Nivel32 without a transition animation and finishes this screen, so pressing back does
     * not return to a level that is already solved.
     */
    public void siguienteNivel(){

        Intent intent = new Intent(this, Nivel32.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Every digit handler follows the same pattern. The first call fills slot 1, the second fills
     * slot 2, and later calls do nothing until the slots are cleared. For example, tapping cero,
     * uno and then dos leaves solucion1=0 and solucion2=1.
     */
    public void cero (View v){
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom02);
            solucion1 = 0;
            respuesta1 = 1;
        } else if (respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom02);
            solucion2 = 0;
            respuesta2 = 1;

        }
    }

    public void uno (View v){
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom12);
            solucion1 = 1;
            respuesta1 = 1;
        } else if (respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom12);
            solucion2 = 1;
            respuesta2 = 1;

        }
    }

    public void dos (View v){
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom22);
            solucion1 = 2;
            respuesta1 = 1;
        } else if (respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom22);
            solucion2 = 2;
            respuesta2 = 1;

        }
    }


    /**
     * Tapping tres first puts 3 into slot 1, the first half of the accepted answer 3 then 4.
     */
    public void tres (View v){
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom32);
            solucion1 = 3;
            respuesta1 = 1;
        } else if (respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom32);
            solucion2 = 3;
            respuesta2 = 1;

        }
    }

    /**
     * Tapping cuatro after tres puts 4 into slot 2 and completes the accepted pair.
     */
    public void cuatro(View v){
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom42);
            solucion1 = 4;
            respuesta1 = 1;
        } else if (respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom42);
            solucion2 = 4;
            respuesta2 = 1;

        }
    }

    public void cinco(View v){
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom52);
            solucion1 = 5;
            respuesta1 = 1;
        } else if (respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom52);
            solucion2 = 5;
            respuesta2 = 1;

        }
    }

    public void seis(View v){
        if (respuesta1 == 9) {
            eRespuesta1.setBackgroundResource(R.drawable.dom62);
            solucion1 = 6;
            respuesta1 = 1;
        } else if (respuesta2 == 9) {
            eRespuesta2.setBackgroundResource(R.drawable.dom62);
            solucion2 = 6;
            respuesta2 = 1;

        }
    }

    /**
     * Clears both slots back to the sentinel state set in onCreate, so the next digit tapped goes
     * into slot 1 again.
     */
    public void borrarRespuesta(View v){
        respuesta1 = 9;
        respuesta2 = 9;
        solucion1 = 9;
        solucion2 = 9;
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
    }

    /**
     * The flag is saved on every pause, including when siguienteNivel finishes the activity after
     * a correct answer, so a value of 1 reaches storage.
     */
    @Override
    public void onPause() {
        super.onPause();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key matches the one read in onResume. Other screens can read it as this level's
        // completion state.
        editor.putInt("nivel31",this.nivel31);

        // apply() writes asynchronously and does not block the main thread during the pause.
        editor.apply();

    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // onResume runs after onCreate, so the stored flag is loaded before any answer can be
        // checked. It defaults to 0 when nothing has been saved, and a stored 1 stays 1 because no
        // code in this class sets the flag back to 0.
        nivel31 = sharedPreferences.getInt("nivel31", 0);
    }

    /**
     * Returns to the Niveles2040 screen without animation and finishes this one. An unsolved level
     * keeps its flag at 0, which onPause saves.
     */
    public void niveles(View v){
        Intent intent = new Intent(this, Niveles2040.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();

    }
}
