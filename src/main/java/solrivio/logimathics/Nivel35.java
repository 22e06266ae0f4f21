/*
 * Runs one puzzle level: digits tapped by the player are appended to an answer panel, and
 * submitting the exact text " 9" opens a completion dialog that continues to Nivel36. The panel is
 * reset to a single space at startup, on clear and after a wrong answer, which is why the expected
 * string carries a leading space. Hints and the solution sit behind rewarded ads. Each ad button
 * needs the ad stored in rewardedAd to be loaded, and after a reward a new ad is loaded into that
 * field. The nivel35 flag records a solve; it is saved in onPause and restored in onResume from
 * default shared preferences.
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

public class Nivel35 extends AppCompatActivity {

    /**
     * Banner ad from the layout; it is given one request in onCreate.
     */
    private AdView mAdView;
    /**
     * Rewarded ad currently on offer. cargarVideoBonificado replaces it, and the hint buttons read
     * it at click time.
     */
    private RewardedAd rewardedAd;

    /**
     * Answer display; its text holds the whole typed answer, starting with the reset space.
     */
    TextView panelRespuesta;
    /**
     * Temporary copy of the panel text that each digit handler takes before appending.
     */
    String respuestaIntroducida;
    /**
     * Panel text captured when the answer is submitted.
     */
    String solucionDada;

    /**
     * 0 until the level is solved in this or an earlier session, then 1; stored under "nivel35".
     */
    int nivel35;

    /**
     * Sets the layout, requests the banner ad and begins loading the first rewarded ad. It then
     * puts the single-space prefix into the panel before any digit can be entered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel35);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        this.cargarVideoBonificado();

        panelRespuesta = findViewById(R.id.eRespuesta);
        panelRespuesta.setText(" ");

    }

    //Carga Ads
    public  RewardedAd cargarVideoBonificado() {

        // Each call makes a new rewarded ad for the fixed ad unit string, stores it in the field
        // and starts loading it in the background. Load success and failure are ignored, so
        // callers learn the state only through isLoaded().
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-3940256099942544/5224354917");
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
     * Compares the panel with " 9": the reset space followed by the digit 9. Tapping nueve once
     * from a fresh panel matches. Tapping nueve then cero gives " 90" and fails.
     */
    public void respuesta (View view){

        solucionDada = panelRespuesta.getText().toString();


        if (solucionDada.equals(" 9")){
            // Marked solved before the dialog, so the next onPause persists 1.
            nivel35 = 1;
            DialogoRespuestaCorrecta();

        } else {
            // Incorrect answer: a short toast centered on screen using the incorrecto string
            // resource.
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto , Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            View vista = toast.getView();

            // The toast view may be null for text toasts on newer platform versions, so it is
            // colored only if present.
            if (vista != null) vista.setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            // Back to the single-space prefix for a new attempt.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * Shows the nivel_completado dialog. Its button dismisses it and calls siguienteNivel, so the
     * dialog is the only route from a correct answer to the next level.
     */
    public AlertDialog DialogoRespuestaCorrecta (){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.nivel_completado, null);

        builder.setView(vista);
        // Created first so the click listener can capture the dialog as a final local.
        final AlertDialog alertDialog = builder.create();

        Button siguienteNivel = (Button) vista.findViewById(R.id.bSiguienteNivel);

        siguienteNivel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is closed before the activity is finished by siguienteNivel.
                        alertDialog.dismiss();
                        siguienteNivel();
                    }
                }
        );

        alertDialog.show();

        return alertDialog;
    }

    //PISTAS//////////////////////////////////////////////////////////////////////////

    public void pista(View v){

        // Opens the hint chooser; the clicked view is not used.
        crearDialogoPista();

    }


    //Dialogo pistas: cada boton muestra un video bonificado y despues la pista o la solucion


    public AlertDialog crearDialogoPista() {

        // Builds the pista chooser. Two buttons lead to the hint and two to the solution, each
        // only after a rewarded ad is shown and its reward earned. A fifth button just dismisses
        // the chooser.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.pista, null);

        builder.setView(vista);

        Button videoPista = (Button) vista.findViewById(R.id.bVideoPista);
        Button videoSolucion = (Button) vista.findViewById(R.id.bVideoSolucion);
        Button mostrarPistaTokens = (Button) vista.findViewById(R.id.tVideoPista);
        Button mostrarSolucionTokens = (Button) vista.findViewById(R.id.tVideoSolucion);
        Button cerrarPistas = (Button) vista.findViewById(R.id.bCerrarPistas);

        final AlertDialog alertDialog = builder.create();

        videoPista.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Without a loaded ad the tap is ignored apart from a debug log line.
                        if (rewardedAd.isLoaded()) {
                            Activity activityContext = Nivel35.this;
                            RewardedAdCallback adCallback = new RewardedAdCallback() {
                                @Override
                                public void onRewardedAdOpened() {
                                }

                                @Override
                                public void onRewardedAdClosed() {
                                    // Closing the ad triggers a new load so the field does not
                                    // keep a used ad.
                                    cargarVideoBonificado();
                                }

                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem reward) {

                                    // On reward: open the hint, dismiss the chooser and load
                                    // another ad for later taps.
                                    mostrarPista();
                                    alertDialog.dismiss();
                                    cargarVideoBonificado();

                                }

                                @Override
                                public void onRewardedAdFailedToShow(int errorCode) {
                                }
                            };
                            // The ad is shown with this activity as its context.
                            rewardedAd.show(activityContext, adCallback);
                        } else {
                            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                        }

                    }
                }
        );

        mostrarPistaTokens.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Gated the same way as videoPista and leads to the same hint dialog.
                        if (rewardedAd.isLoaded()) {
                            Activity activityContext = Nivel35.this;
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
                }
        );

        videoSolucion.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (rewardedAd.isLoaded()) {
                            Activity activityContext = Nivel35.this;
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

                                    // After the reward this button reveals the solution rather
                                    // than the hint.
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
                }
        );

        mostrarSolucionTokens.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (rewardedAd.isLoaded()) {
                            Activity activityContext = Nivel35.this;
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

                                    // Same ad-gated path to the solution as videoSolucion.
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
                }
        );

        cerrarPistas.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the chooser without an ad.
                        alertDialog.dismiss();

                    }
                }
        );

        alertDialog.show();

        return alertDialog;
    }


    /**
     * Displays the hint in the mostrar_pista layout. This level shows it as an image resource set
     * as the background of tPista rather than as text.
     */
    public AlertDialog mostrarPista() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.mostrar_pista, null);

        builder.setView(vista);

        Button aceptarPista = (Button) vista.findViewById(R.id.bAceptarPista);
        TextView panelPista = vista.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        // Only the background is set here, so the hint view keeps whatever text the layout
        // defines.
        panelPista.setBackgroundResource(R.drawable.pista35);


        aceptarPista.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                    }
                }
        );

        alertDialog.show();

        return alertDialog;

    }

    /**
     * Uses the same layout as the hint, filled with the answer digit, which is shown without the
     * panel's leading space.
     */
    public AlertDialog mostrarSolucion() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.mostrar_pista, null);

        builder.setView(vista);

        Button aceptarPista = (Button) vista.findViewById(R.id.bAceptarPista);
        TextView panelPista = vista.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        // Literal solution text written straight into the view.
        panelPista.setText("9");


        aceptarPista.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                    }
                }
        );

        alertDialog.show();

        return alertDialog;
    }



    /**
     * Starts Nivel36 with no transition animation and finishes this activity, so it leaves the
     * back stack.
     */
    public void siguienteNivel(){

        Intent otraVentana = new Intent(this, Nivel36.class);

        otraVentana.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(otraVentana);
        finish();

    }

    /**
     * Each digit handler appends one character to the current panel text. From " ", tapping uno
     * then nueve yields " 19". Input length is not limited.
     */
    public void uno(View view){

        respuestaIntroducida = panelRespuesta.getText().toString();

        panelRespuesta.setText (respuestaIntroducida + "1");

    }

    public void dos(View view){

        respuestaIntroducida = panelRespuesta.getText().toString();

        panelRespuesta.setText (respuestaIntroducida + "2");

    }

    public void tres(View view){

        respuestaIntroducida = panelRespuesta.getText().toString();

        panelRespuesta.setText (respuestaIntroducida + "3");

    }

    public void cuatro(View view){

        respuestaIntroducida = panelRespuesta.getText().toString();

        panelRespuesta.setText (respuestaIntroducida + "4");

    }

    public void cinco(View view){

        respuestaIntroducida = panelRespuesta.getText().toString();

        panelRespuesta.setText (respuestaIntroducida + "5");

    }

    public void seis(View view){

        respuestaIntroducida = panelRespuesta.getText().toString();

        panelRespuesta.setText (respuestaIntroducida + "6");

    }

    public void siete(View view){

        respuestaIntroducida = panelRespuesta.getText().toString();

        panelRespuesta.setText (respuestaIntroducida + "7");

    }

    public void ocho(View view){

        respuestaIntroducida = panelRespuesta.getText().toString();

        panelRespuesta.setText (respuestaIntroducida + "8");

    }

    public void nueve(View view){

        respuestaIntroducida = panelRespuesta.getText().toString();

        panelRespuesta.setText (respuestaIntroducida + "9");

    }

    public void cero(View view){

        respuestaIntroducida = panelRespuesta.getText().toString();

        panelRespuesta.setText (respuestaIntroducida + "0");

    }

    /**
     * Clearing restores the single space, not an empty string, so the " 9" comparison still works
     * afterwards.
     */
    public void borrarRespuesta(View view){

        panelRespuesta.setText(" ");

    }

    /**
     * Writes the flag on every pause, asynchronously via apply(). Because the flag was reloaded in
     * onResume, an earlier solve is saved again as 1 rather than lost.
     */
    @Override
    public void onPause() {
        super.onPause();

        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferencias.edit();

        editor.putInt("nivel35",nivel35);
        editor.apply();

    }

    /**
     * Restores the flag with a default of 0 when nothing has been stored yet. It runs after
     * onCreate and each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(this);

        nivel35 = preferencias.getInt("nivel35",0);

    }

    /**
     * Goes back to the Niveles2040 screen without animation and finishes this level.
     */
    public void niveles(View view){

        Intent otraVentana = new Intent(this, Niveles2040.class);

        otraVentana.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(otraVentana);
        finish();

    }


}
