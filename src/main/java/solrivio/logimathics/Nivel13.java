/*
 * Runs one number puzzle screen. Digit buttons build an answer string in a panel, and respuesta
 * accepts only " 30". A correct answer sets the solved flag nivel13 and shows a completion dialog
 * whose button opens Nivel14. A help dialog gates a hint image and the solution behind a rewarded
 * ad that is loaded in onCreate and reloaded after each viewing. The flag is saved to default
 * shared preferences under "nivel13" in onPause and restored in onResume.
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

public class Nivel13 extends AppCompatActivity {
    /**
     * Temporary copy of the panel text, used only while a digit handler appends one character.
     */
    String respuestaIntroducida;
    /**
     * Snapshot of the panel that respuesta tests against the accepted answer.
     */
    String solucionDada;
    /**
     * 0 while unsolved, 1 once the answer is accepted. Its only storage is the "nivel13"
     * preference, written on pause and read on resume.
     */
    int nivel13;
    /**
     * Answer display. Each write here keeps one leading space in front of the digits.
     */
    TextView panelRespuesta;
    private AdView mAdView;
    /**
     * Current rewarded ad. A reload swaps in a new object, and the help listeners read the field
     * when clicked, so they always check the newest one.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel13);



        // Banner ad request with no result handling; it does not affect the puzzle.
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Begins the rewarded ad load early, because the help buttons act only if isLoaded() is
        // already true.
        cargarVideoBonificado();

        panelRespuesta=(TextView)findViewById(R.id.eRespuesta);
        // Base string for input. Pressing 3 then 0 turns " " into " 30", the accepted value.
        panelRespuesta.setText(" ");

    }

    /**
     * Replaces the field with a fresh RewardedAd and starts loading it in the background. The load
     * callbacks do nothing, so success or failure shows up only as isLoaded() later.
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

        // The return value is unused in this class; the field carries the ad.
        return rewardedAd;
    }

    /**
     * Compares the built string with the answer: a match completes the level, anything else warns
     * and resets the panel.
     */
    public void respuesta(View view){
        solucionDada=panelRespuesta.getText().toString();
        // Plain string equality with the leading space. " 3" or " 300" fail, and a panel emptied
        // some other way would never match.
        if(solucionDada.equals(" 30")){
            // The flag is set here, before any navigation, so onPause saves 1 even if the user
            // backs out of the dialog.
            nivel13=1;
            DialogoRespuestaCorrecta();
        }else{
            Toast incorrecto= Toast.makeText(getApplicationContext(),R.string.incorrecto,Toast.LENGTH_SHORT);
            incorrecto.setGravity(Gravity.CENTER,0,0);
            // The guard is needed because Toast.getView can return null on recent Android
            // versions; the toast then shows without the red background.
            if (incorrecto.getView() != null) incorrecto.getView().setBackgroundColor(Color.parseColor("#CD6155"));

            incorrecto.show();
            // The panel returns to the single-space base after a miss, so the user starts typing
            // from scratch.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * Inflates nivel_completado as a dialog; its next button closes the dialog and calls
     * siguienteNivel.
     */
    public AlertDialog DialogoRespuestaCorrecta(){
        AlertDialog.Builder builderNivelCompletado= new AlertDialog.Builder(this);
        final View mostrarNivelCompletado= this.getLayoutInflater().inflate(R.layout.nivel_completado,null);

        builderNivelCompletado.setView(mostrarNivelCompletado);
        final AlertDialog alertDialog = builderNivelCompletado.create();

        Button bSiguienteNivel=mostrarNivelCompletado.findViewById(R.id.bSiguienteNivel);

        bSiguienteNivel.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // The dialog is dismissed before siguienteNivel finishes the activity.
                alertDialog.dismiss();
                siguienteNivel();
            }
        });

        alertDialog.show();

        return alertDialog;
    }

    /**
     * Opens the help dialog.
     */
    public void pista(View v){
        crearDialogoPista();
    }

    /**
     * Builds the help dialog: two controls lead to the hint, two to the solution, and one closes
     * it. Each ad control checks the shared rewardedAd field first.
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

        // Created before the listeners because their callbacks close it after a reward.
        final AlertDialog alertDial=builderPistas.create();

        bVideoPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the ad is not ready, the click just logs and nothing else changes.
                if (rewardedAd.isLoaded()) {

                    Activity activityContext = Nivel13.this;

                    // Callback for this one showing: a reward shows the hint, and both close and
                    // reward trigger a reload.
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.

                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Reloads after any close, including one without a reward, so a new
                            // attempt is possible.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // User earned reward.
                            mostrarPista();
                            // The help dialog is dismissed only on reward; an unrewarded close
                            // leaves it open.
                            alertDial.dismiss();
                            // Second reload in the same viewing: the field is replaced again, and
                            // the last call decides which instance the next click sees.
                            cargarVideoBonificado();

                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display.

                        }
                    };
                    // Plays the ad; what follows depends on the callbacks above.
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }

            }
        });

        // Second hint control, wired the same way as bVideoPista.
        tVideoPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardedAd.isLoaded()) {

                    Activity activityContext = Nivel13.this;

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

        // Same gating, but the reward opens the solution dialog.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardedAd.isLoaded()) {

                    Activity activityContext = Nivel13.this;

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

        // Second solution control, identical to bVideoSolucion.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rewardedAd.isLoaded()) {

                    Activity activityContext = Nivel13.this;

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

        // Closes help without reloading or consuming the current ad.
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
     * Shows the hint in the mostrar_pista layout. For this level the hint is the pista13 drawable
     * set as the background of tPista, not a text.
     */
    public AlertDialog mostrarPista() {
        AlertDialog.Builder builderMostrarPista= new AlertDialog.Builder(this);
        final View mostrarPista= this.getLayoutInflater().inflate(R.layout.mostrar_pista,null);

        builderMostrarPista.setView(mostrarPista);

        Button bAceptarPista=mostrarPista.findViewById(R.id.bAceptarPista);
        TextView tPista=mostrarPista.findViewById(R.id.tPista);


        final AlertDialog alertDial=builderMostrarPista.create();

        tPista.setBackgroundResource(R.drawable.pista13);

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
     * Shares the hint layout, writing the answer into tPista. "30" is the accepted string without
     * its leading space.
     */
    public AlertDialog mostrarSolucion() {
        AlertDialog.Builder builderMostrarSolucion= new AlertDialog.Builder(this);
        final View mostrarSolucion= this.getLayoutInflater().inflate(R.layout.mostrar_pista,null);
        builderMostrarSolucion.setView(mostrarSolucion);

        Button bAceptarSolucion=mostrarSolucion.findViewById(R.id.bAceptarPista);
        TextView tSolucion=mostrarSolucion.findViewById(R.id.tPista);

        final AlertDialog alertDial=builderMostrarSolucion.create();

        tSolucion.setText("30");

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
     * Opens Nivel14 with no animation and finishes this activity, which removes the solved puzzle
     * from the back stack.
     */
    public void siguienteNivel(){
        Intent siguienteNivel=new Intent(Nivel13.this, Nivel14.class);
        siguienteNivel.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(siguienteNivel);
        finish();

    }

    /**
     * Digit handlers append a single digit to the panel. Input length is unbounded: " 3" followed
     * by 0 becomes " 30".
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
     * Resets to one space, not to empty, so later digits still form the " 30"-style string
     * respuesta checks.
     */
    public void borrarRespuesta(View v){
        panelRespuesta.setText(" ");
    }

    /**
     * Stores the flag on every pause. apply is asynchronous, so the write may complete after this
     * method returns.
     */
    @Override
    public void onPause(){
        super.onPause();
        SharedPreferences.Editor miPreferencia=PreferenceManager.getDefaultSharedPreferences(this).edit();
        miPreferencia.putInt("nivel13",nivel13);
        miPreferencia.apply();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reads the flag back with default 0. This runs after onCreate and on every return, so a
        // value saved earlier is restored.
        SharedPreferences miPreferencia=PreferenceManager.getDefaultSharedPreferences(this);
        nivel13=miPreferencia.getInt("nivel13",0);
    }

    /**
     * Goes back to the level list without animation and finishes this activity.
     */
    public void niveles(View v){
        Intent niveles=new Intent(Nivel13.this,Niveles.class);
        niveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(niveles);
        finish();
    }
}
