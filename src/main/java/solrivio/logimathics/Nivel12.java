/*
 * Runs one number puzzle screen. Digit buttons append to a text panel, and respuesta compares the
 * panel with the single accepted answer. A correct answer marks the level solved and opens a
 * completion dialog that moves on to Nivel13. A banner ad loads on creation, and a rewarded ad is
 * loaded up front so the help dialog can play it and, once a reward is earned, show either a hint
 * or the solution. The solved flag lives in the field nivel12; it is written to default shared
 * preferences under "nivel12" on pause and read back on resume.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Nivel12 extends AppCompatActivity {
    /**
     * Holds the panel text read just before a digit is appended; it is only a temporary inside the
     * digit handlers.
     */
    String respuestaIntroducida;
    /**
     * Panel text captured by respuesta for the comparison with the expected answer.
     */
    String solucionDada;
    /**
     * Solved flag for this level: 0 until the correct answer is entered, then 1. It is stored
     * under the "nivel12" preference key in onPause and reloaded in onResume.
     */
    int nivel12;
    /**
     * Answer display. Every write to it in this class keeps a single leading space, and respuesta
     * depends on that space.
     */
    TextView panelRespuesta;
    private AdView mAdView;
    /**
     * Rewarded ad used by the help dialog. cargarVideoBonificado replaces it each time it runs, so
     * the listeners read this field at click time rather than keeping their own copy.
     */
    private RewardedAd rewardedAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel12);

        // The banner ad loads independently of the rewarded ad, and nothing here reacts to its
        // result.
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Starts loading the rewarded ad now so it has time to be ready before the help dialog
        // opens. The help buttons only log if it is not loaded yet.
        cargarVideoBonificado();

        panelRespuesta=(TextView)findViewById(R.id.eRespuesta);
        // Seeds the panel with a leading space that the digit handlers append to, so pressing 4
        // yields " 4", the exact string respuesta accepts.
        panelRespuesta.setText(" ");

    }

    /**
     * Creates a new RewardedAd, stores it in the field, starts an asynchronous load and returns
     * it. Both load callbacks are empty, so readiness is only observed later through isLoaded().
     */
    public RewardedAd cargarVideoBonificado() {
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

        // Callers in this class ignore the return value; the help buttons use the field instead.
        return rewardedAd;
    }

    /**
     * Checks the panel against the accepted answer, then either completes the level or rejects and
     * clears the input.
     */
    public void respuesta(View view){
        solucionDada=panelRespuesta.getText().toString();
        // This is an exact string match that includes the leading space. " 4" passes, while " 04"
        // or " 44" fail, because no numeric parsing is done.
        if(solucionDada.equals(" 4")){
            // Set before the dialog opens, so the solved flag is already in the field when onPause
            // stores it, even if the user leaves without pressing next.
            nivel12=1;
            DialogoRespuestaCorrecta();
        }else{
            Toast incorrecto= Toast.makeText(getApplicationContext(),R.string.incorrecto,Toast.LENGTH_SHORT);
            incorrecto.setGravity(Gravity.CENTER,0,0);
            // Toast.getView can return null on recent Android versions, so the red background is
            // applied only when a view exists.
            if (incorrecto.getView() != null) incorrecto.getView().setBackgroundColor(Color.parseColor("#CD6155"));

            incorrecto.show();
            // Resets to the single-space base so the next attempt builds the same kind of string
            // respuesta compares.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * Builds the level-complete dialog from the nivel_completado layout. Its one wired button
     * dismisses the dialog and moves to the next level.
     */
    public AlertDialog DialogoRespuestaCorrecta(){
        AlertDialog.Builder builderNivelCompletado= new AlertDialog.Builder(this);
        final View mostrarNivelCompletado= this.getLayoutInflater().inflate(R.layout.nivel_completado,null);

        builderNivelCompletado.setView(mostrarNivelCompletado);
        final AlertDialog alertDialog = builderNivelCompletado.create();

        Button bSiguienteNivel=mostrarNivelCompletado.findViewById(R.id.bSiguienteNivel);

        bSiguienteNivel.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // Dismisses first, so the dialog is not left attached to the activity that
                // siguienteNivel then finishes.
                alertDialog.dismiss();
                siguienteNivel();
            }
        });

        alertDialog.show();

        return alertDialog;
    }


    /**
     * Opens the help dialog; the View argument is not used.
     */
    public void pista(View view){

        crearDialogoPista();
    }

    /**
     * Builds the help dialog with four ad-gated buttons and a close button. bVideoPista and
     * tVideoPista lead to the hint, and bVideoSolucion and tVideoSolucion lead to the solution.
     * All four share the same rewardedAd field.
     */
    public AlertDialog crearDialogoPista(){
        AlertDialog.Builder builderPistas= new AlertDialog.Builder(this);
        final View pistas= this.getLayoutInflater().inflate(R.layout.pista,null);

        builderPistas.setView(pistas);

        Button bVideoPistas=pistas.findViewById(R.id.bVideoPista);
        Button bVideoSolucion=pistas.findViewById(R.id.bVideoSolucion);
        Button tVideoPistas=pistas.findViewById(R.id.tVideoPista);
        Button tVideoSolucion=pistas.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas=pistas.findViewById(R.id.bCerrarPistas);

        // Created before the listeners so the reward callbacks can dismiss this dialog.
        final AlertDialog alertDial=builderPistas.create();

        bVideoPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the ad has not finished loading, the click only logs and the help dialog
                // stays open.
                if (rewardedAd.isLoaded()) {

                    Activity activityContext = Nivel12.this;

                    // Per-show callback: a reward opens the hint, and a new ad is loaded whether
                    // or not a reward was earned.
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.

                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Loads a replacement once the ad closes, which covers a user who
                            // closes it before earning the reward.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // User earned reward.
                            mostrarPista();
                            // The help dialog closes only after a reward, so closing the ad early
                            // returns the user to the same options.
                            alertDial.dismiss();
                            // Reloads here too. Together with onRewardedAdClosed, a rewarded
                            // viewing can replace the field twice, and whichever call runs last
                            // leaves the instance the next click checks.
                            cargarVideoBonificado();

                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display.

                        }
                    };
                    // Shows the ad over this activity; the callback above decides what follows.
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }

            }
        });

        // Same flow as bVideoPista, for the second control in the layout that reveals the hint.
        tVideoPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardedAd.isLoaded()) {

                    Activity activityContext = Nivel12.this;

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
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // User earned reward.
                            mostrarPista();
                            alertDial.dismiss();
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

        // Same ad flow, but a reward opens the solution dialog instead of the hint.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardedAd.isLoaded()) {

                    Activity activityContext = Nivel12.this;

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
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // User earned reward.
                            mostrarSolucion();
                            alertDial.dismiss();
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

        // Repeats the bVideoSolucion flow for the second solution control.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardedAd.isLoaded()) {

                    Activity activityContext = Nivel12.this;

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
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // User earned reward.
                            mostrarSolucion();
                            alertDial.dismiss();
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

        // Closes help without touching the ad, so an ad that has already loaded stays available
        // for a later request.
        bCerrarPistas.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                alertDial.dismiss();
            }
        });


        alertDial.show();

        return alertDial;
    }

    /**
     * Shows the hint in the shared mostrar_pista layout; for this level the hint is the literal
     * text "12".
     */
    public AlertDialog mostrarPista() {
        AlertDialog.Builder builderMostrarPista= new AlertDialog.Builder(this);
        final View mostrarPista= this.getLayoutInflater().inflate(R.layout.mostrar_pista,null);

        builderMostrarPista.setView(mostrarPista);

        Button bAceptarPista=mostrarPista.findViewById(R.id.bAceptarPista);
        TextView tPista=mostrarPista.findViewById(R.id.tPista);


        final AlertDialog alertDial=builderMostrarPista.create();

        tPista.setText("12");

        bAceptarPista.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                alertDial.dismiss();
            }
        });

        alertDial.show();
        return alertDial;
    }

    /**
     * Reuses the hint layout and its ids to show the answer. The text is what respuesta accepts,
     * without the leading space.
     */
    public AlertDialog mostrarSolucion() {
        AlertDialog.Builder builderMostrarSolucion= new AlertDialog.Builder(this);
        final View mostrarSolucion= this.getLayoutInflater().inflate(R.layout.mostrar_pista,null);
        builderMostrarSolucion.setView(mostrarSolucion);

        Button bAceptarSolucion=mostrarSolucion.findViewById(R.id.bAceptarPista);
        TextView tSolucion=mostrarSolucion.findViewById(R.id.tPista);

        final AlertDialog alertDial=builderMostrarSolucion.create();

        tSolucion.setText("4");

        bAceptarSolucion.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                alertDial.dismiss();
            }
        });

        alertDial.show();
        return alertDial;
    }

    /**
     * Starts Nivel13 without a transition and finishes this activity, so the back button does not
     * return to the solved puzzle.
     */
    public void siguienteNivel(){
        Intent siguienteNivel=new Intent(Nivel12.this, Nivel13.class);
        siguienteNivel.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(siguienteNivel);
        finish();

    }


    /**
     * Each digit handler appends one digit to the current panel text. There is no length limit, so
     * presses keep growing the string: from " ", pressing 1 then 2 gives " 12".
     */
    public void uno(View v){
        respuestaIntroducida=panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"1");
    }

    public void dos(View v){
        respuestaIntroducida=panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"2");
    }

    public void tres(View v){
        respuestaIntroducida=panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"3");
    }

    public void cuatro(View v){
        respuestaIntroducida=panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"4");
    }

    public void cinco(View v){
        respuestaIntroducida=panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"5");
    }

    public void seis(View v){
        respuestaIntroducida=panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"6");
    }

    public void siete(View v){
        respuestaIntroducida=panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"7");
    }

    public void ocho(View v){
        respuestaIntroducida=panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"8");
    }

    public void nueve(View v){
        respuestaIntroducida=panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"9");
    }

    public void cero(View v){
        respuestaIntroducida=panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"0");
    }

    /**
     * Clears the input back to the single-space base rather than to empty, keeping the prefix
     * respuesta compares against.
     */
    public void borrarRespuesta(View v){
        panelRespuesta.setText(" ");
    }

    /**
     * Saves the solved flag each time the screen pauses. apply writes asynchronously, so the value
     * may not yet be on disk when this returns.
     */
    @Override
    public void onPause(){
        super.onPause();
        SharedPreferences.Editor miPreferencia=PreferenceManager.getDefaultSharedPreferences(this).edit();
        miPreferencia.putInt("nivel12",nivel12);
        miPreferencia.apply();
    }

    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences miPreferencia=PreferenceManager.getDefaultSharedPreferences(this);
        // Restores the flag, with 0 for a level never solved. onResume runs after onCreate and
        // again on each return to this screen.
        nivel12=miPreferencia.getInt("nivel12",0);
    }

    /**
     * Returns to the level list without animation and finishes this activity.
     */
    public void niveles(View v){
        Intent niveles=new Intent(Nivel12.this,Niveles.class);
        niveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(niveles);
        finish();
    }
}
