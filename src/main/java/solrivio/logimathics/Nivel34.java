/*
 * Runs one puzzle level: the player builds a numeric answer by tapping digit buttons, submits it,
 * and on a match gets a completion dialog that leads on to Nivel35. Each digit handler appends to
 * the text of panelRespuesta. onCreate, borrarRespuesta and a wrong answer all reset that text to
 * a single space, so respuesta compares against a space-prefixed string. A hint dialog offers
 * buttons that play a rewarded ad and then open a hint or the solution. The ad object lives in
 * rewardedAd and is replaced with a fresh load after use. Solving sets nivel34 to 1; onPause
 * writes it to default shared preferences and onResume reads it back.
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

public class Nivel34 extends AppCompatActivity {

    /**
     * Banner ad view from the layout; it is loaded once in onCreate and not used afterwards.
     */
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Current rewarded ad. Every hint button checks isLoaded() on whatever object this holds at
     * click time, and cargarVideoBonificado overwrites it with a new one.
     */
    private RewardedAd rewardedAd;

    /**
     * Answer display; its text is the only place the typed answer is kept, read by respuesta and
     * by every digit handler.
     */
    TextView panelRespuesta;
    /**
     * Copy of the panel text that a digit handler takes just before appending its digit.
     */
    String respuestaIntroducida;
    /**
     * Panel text captured at submit time and compared with the expected answer.
     */
    String solucionDada;

    /**
     * Solved flag for this level: 0 until the correct answer is submitted, then 1. It is persisted
     * under the key "nivel34".
     */
    int nivel34;

    /**
     * Inflates the layout, requests the banner ad and starts loading a rewarded ad early so one
     * may be ready when the hint dialog opens. It then sets the panel to a single space, the
     * prefix the answer check depends on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel34);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        this.cargarVideoBonificado();

        panelRespuesta = findViewById(R.id.eRespuesta);
        panelRespuesta.setText(" ");

    }

    //Carga Ads
    public  RewardedAd cargarVideoBonificado() {

        // Creates a new rewarded ad for the fixed ad unit string, stores it in rewardedAd and
        // starts an asynchronous load. Both load callbacks are empty, so readiness is only seen
        // through isLoaded() at click time, and a failed load leaves the ad buttons only logging.
        // The returned object is the one stored in the field.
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
     * Checks the submitted answer. The expected string " 2" is the reset space plus the digit 2.
     * From a fresh panel, tapping dos gives " 2" and matches, while tapping dos twice gives " 22"
     * and fails.
     */
    public void respuesta (View view){

        solucionDada = panelRespuesta.getText().toString();


        if (solucionDada.equals(" 2")){
            // Set before the dialog opens so the value is already 1 when onPause saves it,
            // including the pause caused by finish() in siguienteNivel.
            nivel34 = 1;
            DialogoRespuestaCorrecta();

        } else {
            // Wrong answer: a short toast, centered on screen, shows the incorrecto string
            // resource.
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto , Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            View vista = toast.getView();

            // Toast.getView() can return null for text toasts on newer platform versions, so the
            // background color is applied only when a view comes back.
            if (vista != null) vista.setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            // Resets the attempt to the single-space prefix so the next entry starts fresh.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * Builds and shows the level-completed dialog from the nivel_completado layout. Its one wired
     * button closes the dialog and moves to the next level. The shown dialog is returned, and
     * respuesta ignores it.
     */
    public AlertDialog DialogoRespuestaCorrecta (){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.nivel_completado, null);

        builder.setView(vista);
        // The dialog is created before the listener is attached so the anonymous listener can
        // capture it as a final local and dismiss it.
        final AlertDialog alertDialog = builder.create();

        Button siguienteNivel = (Button) vista.findViewById(R.id.bSiguienteNivel);

        siguienteNivel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Dismissed before siguienteNivel, which finishes this activity.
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

        // Click handler with a View parameter; it opens the hint chooser and ignores the clicked
        // view.
        crearDialogoPista();

    }


    //Dialogo pistas: cada boton muestra un video bonificado y despues la pista o la solucion


    public AlertDialog crearDialogoPista() {

        // Builds the hint chooser from the pista layout. Of its five buttons, two lead to the hint
        // and two to the solution. Each of those four shows the current rewarded ad and opens its
        // result dialog only once the reward is earned. The fifth button just closes the chooser.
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

                        // If no ad has finished loading, the tap only writes a debug log line and
                        // the chooser stays open; this branch does not start a new load.
                        if (rewardedAd.isLoaded()) {
                            Activity activityContext = Nivel34.this;
                            RewardedAdCallback adCallback = new RewardedAdCallback() {
                                @Override
                                public void onRewardedAdOpened() {
                                }

                                @Override
                                public void onRewardedAdClosed() {
                                    // Starts a new load when the ad closes, so the field holds a
                                    // fresh ad for the next tap.
                                    cargarVideoBonificado();
                                }

                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem reward) {

                                    // Reward path: show the hint, close the chooser, then replace
                                    // the used ad with a new load.
                                    mostrarPista();
                                    alertDialog.dismiss();
                                    cargarVideoBonificado();

                                }

                                @Override
                                public void onRewardedAdFailedToShow(int errorCode) {
                                }
                            };
                            // The activity itself is passed as the context the ad is shown in.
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

                        // Follows the same flow as the button above: it needs a loaded ad and
                        // opens the hint only when a reward is earned.
                        if (rewardedAd.isLoaded()) {
                            Activity activityContext = Nivel34.this;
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
                            Activity activityContext = Nivel34.this;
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

                                    // Solution path: after the reward, mostrarSolucion reveals the
                                    // answer instead of the hint.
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
                            Activity activityContext = Nivel34.this;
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

                                    // Also opens the solution, through the same ad-gated flow as
                                    // videoSolucion.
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
                        // Closes the chooser without showing any ad.
                        alertDialog.dismiss();

                    }
                }
        );

        alertDialog.show();

        return alertDialog;
    }


    /**
     * Shows the hint in the mostrar_pista layout by writing fixed text into its tPista view. The
     * accept button only dismisses the dialog.
     */
    public AlertDialog mostrarPista() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.mostrar_pista, null);

        builder.setView(vista);

        Button aceptarPista = (Button) vista.findViewById(R.id.bAceptarPista);
        TextView panelPista = vista.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        // The hint is a literal string set directly on the view, not a string resource.
        panelPista.setText("20");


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
     * Reuses the hint layout to display the solution. The text shown is the answer digit without
     * the leading space that respuesta expects in the panel.
     */
    public AlertDialog mostrarSolucion() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.mostrar_pista, null);

        builder.setView(vista);

        Button aceptarPista = (Button) vista.findViewById(R.id.bAceptarPista);
        TextView panelPista = vista.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        panelPista.setText("2");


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
     * Opens Nivel35 without a transition animation and finishes this activity, so Back does not
     * return to this level.
     */
    public void siguienteNivel(){

        Intent otraVentana = new Intent(this, Nivel35.class);

        otraVentana.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(otraVentana);
        finish();

    }

    /**
     * The digit handlers share one pattern: read the panel text and append a single digit.
     * Starting from " ", tapping uno then cero gives " 10". Input length is not limited.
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
     * Resets to the single-space prefix, not an empty string, so a later " 2" entry can still
     * match.
     */
    public void borrarRespuesta(View view){

        panelRespuesta.setText(" ");

    }

    /**
     * Saves the solved flag whenever the activity pauses; apply() writes asynchronously. Because
     * onResume loaded the stored value first, a level already solved is written back as 1.
     */
    @Override
    public void onPause() {
        super.onPause();

        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferencias.edit();

        editor.putInt("nivel34",nivel34);
        editor.apply();

    }

    /**
     * Reloads the flag and defaults to 0 when the key has never been written. This runs after
     * onCreate and again on every return to the screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(this);

        nivel34 = preferencias.getInt("nivel34",0);

    }

    /**
     * Returns to the Niveles2040 screen, finishing this level without an animation.
     */
    public void niveles(View view){

        Intent otraVentana = new Intent(this, Niveles2040.class);

        otraVentana.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(otraVentana);
        finish();

    }


}
