/*
 * Runs one numeric puzzle screen. Digit buttons append to a text panel that starts as a single
 * space, and OK compares the panel with " 14". A right answer sets the nivel3 flag and opens a
 * completion dialog whose button starts Nivel4. The flag is read from the default shared
 * preferences on resume and written back on pause, so a solve is stored when the screen goes away.
 * A banner ad loads on create, and a rewarded ad is kept loading in a field; the hint menu's
 * buttons play it and, once the reward is earned, show the hint or the answer in a second dialog,
 * then load a fresh ad.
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

/**
 * The public methods that take a single View have the signature Android requires for onClick
 * handlers named in a layout.
 */
public class Nivel3 extends AppCompatActivity {

    /**
     * Its text always begins with the single space set in onCreate, after a wrong answer or by
     * borrarRespuesta, and digits are appended after that space.
     */
    TextView panelRespuesta;
    /**
     * Scratch copy of the panel text, used only inside a digit handler just before appending.
     */
    String respuestaIntroducida;
    String solucionDada;
    /**
     * 0 while unsolved and 1 once solved. onResume overwrites it from the key "nivel3" with a
     * default of 0, so a solve set in respuesta lasts only if onPause writes it first.
     */
    int nivel3;

    private com.google.android.gms.ads.AdView mAdView;

    /**
     * Replaced on every cargarVideoBonificado call. The hint handlers read this field at click
     * time, so they always use the ad created most recently.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel3);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loading starts at create and runs asynchronously, so an ad may be ready by the time the
        // hint menu is opened.
        cargarVideoBonificado();
        
        panelRespuesta = (TextView) findViewById(R.id.eRespuesta);
        // The leading space is part of the expected answer: typing 1 then 4 gives " 14".
        panelRespuesta.setText(" ");
    }

    /**
     * Creates a new RewardedAd, starts an asynchronous load and returns it at once, before loading
     * finishes. Both load callbacks are empty, so readiness is known only through isLoaded.
     */
    public RewardedAd cargarVideoBonificado(){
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
     * The check is an exact string match. After a reset, keys 1 and 4 give " 14", which is
     * correct; "14" without the space or " 014" fails. On a wrong answer a toast shows and the
     * panel is reset; on a right answer the panel keeps its text.
     */
    public void respuesta (View view){
        solucionDada = panelRespuesta.getText().toString();
        if(solucionDada.equals(" 14")){
            // The flag is set before the dialog opens and reaches storage on the next onPause, for
            // example when siguienteNivel finishes this screen.
            nivel3 = 1;
            DialogoRespuestaCorrecta();
        }
        else {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // getView can return null, so the red background is applied only when a view exists;
            // the toast shows either way.
            if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            // Resetting to a single space means the next attempt starts from the same prefix the
            // check expects.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * Builds and shows the completion dialog. Its button first dismisses the dialog and then calls
     * siguienteNivel.
     */
    public AlertDialog DialogoRespuestaCorrecta(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel3.this);

        View vista = getLayoutInflater().inflate(R.layout.nivel_completado, null);

        builder.setView(vista);
        // The dialog is created before the listener is attached so the listener can capture it and
        // dismiss it.
        final AlertDialog alertDialog = builder.create();

        Button btnSiguienteNivel = (Button) vista.findViewById(R.id.bSiguienteNivel);

        btnSiguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed before the screen finishes so its window is not still
                // attached to a finished activity.
                alertDialog.dismiss();
                siguienteNivel();
            }
        });

        alertDialog.show();

        return alertDialog;
    }

    public void pista (View view) {
        crearDialogoPista();
    }

    /**
     * Builds the hint menu with four ad buttons in two pairs. bVideoPista and tVideoPista lead to
     * mostrarPista, and bVideoSolucion and tVideoSolucion lead to mostrarSolucion. Each one plays
     * the rewarded ad first, and only if it has loaded. The close button just dismisses the menu.
     */
    public AlertDialog crearDialogoPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel3.this);

        View vista = getLayoutInflater().inflate(R.layout.pista, null);

        builder.setView(vista);

        Button btnVideoPista = (Button) vista.findViewById(R.id.bVideoPista);
        Button btnVideoSolucion = (Button) vista.findViewById(R.id.bVideoSolucion);
        Button btnTVideoPista = (Button) vista.findViewById(R.id.tVideoPista);
        Button btnTVideoSolucion = (Button) vista.findViewById(R.id.tVideoSolucion);
        final Button btnCerrarPistas = (Button) vista.findViewById(R.id.bCerrarPistas);

        // The menu is created before the listeners are attached because the reward callbacks
        // dismiss it.
        final AlertDialog alertDialog = builder.create();

        btnVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the ad has not loaded, the click only writes a log line and the menu stays
                // open with nothing shown.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel3.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Closing the ad loads a replacement whether or not a reward was
                            // earned, so the next press has a new ad.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // The hint dialog opens before the menu closes. If the ad is closed
                            // without a reward, this never runs and the menu stays open.
                            mostrarPista();
                            alertDialog.dismiss();

                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                }
                else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Same flow as bVideoPista: after the reward, the hint is shown.
        btnTVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel3.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            mostrarPista();
                            alertDialog.dismiss();

                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                }
                else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Same ad flow, but the reward shows the answer through mostrarSolucion.
        btnVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel3.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            mostrarSolucion();
                            alertDialog.dismiss();

                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                }
                else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Same as bVideoSolucion: after the reward, the answer is shown.
        btnTVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel3.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            mostrarSolucion();
                            alertDialog.dismiss();

                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                }
                else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Closes the menu without playing an ad.
        btnCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

        return alertDialog;
    }

    /**
     * Shows the hint text in the mostrar_pista layout. Its accept button only dismisses the
     * dialog.
     */
    public AlertDialog mostrarPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel3.this);

        View vista = getLayoutInflater().inflate(R.layout.mostrar_pista, null);

        builder.setView(vista);

        final Button btnAceptarPista = (Button) vista.findViewById(R.id.bAceptarPista);
        final TextView textoPista = (TextView) vista.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        textoPista.setText("A x B = ?");

        btnAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

        return alertDialog;
    }

    /**
     * Reuses the hint layout but shows the expected answer without its leading space.
     */
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel3.this);

        View vista = getLayoutInflater().inflate(R.layout.mostrar_pista, null);

        builder.setView(vista);

        final Button btnAceptarPista = (Button) vista.findViewById(R.id.bAceptarPista);
        final TextView textoPista = (TextView) vista.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        textoPista.setText("14");

        btnAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

        return alertDialog;
    }

    /**
     * Finishing after starting Nivel4 removes this screen, so going back from Nivel4 does not
     * return here. Finishing also pauses this screen, which stores nivel3 through onPause.
     */
    public void siguienteNivel () {
        Intent niveles = new Intent(this, Nivel4.class);
        niveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(niveles);
        finish();
    }

    /**
     * Each digit handler appends one digit to the current text, with no length limit. For example,
     * " " followed by uno and then cuatro gives " 14".
     */
    public void uno (View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "1");
    }

    public void dos (View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "2");
    }

    public void tres (View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "3");
    }

    public void cuatro (View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "4");
    }

    public void cinco (View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "5");
    }

    public void seis (View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "6");
    }

    public void siete (View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "7");
    }

    public void ocho (View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "8");
    }

    public void nueve (View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "9");
    }

    public void cero (View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "0");
    }

    /**
     * Restores the same single-space state onCreate sets, so a new answer can be typed from
     * scratch.
     */
    public void borrarRespuesta (View view){
        panelRespuesta.setText(" ");
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * onResume on the next screen already sees the value.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("nivel3", nivel3);
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to 0 when the level has never been stored.
        nivel3 = prefs.getInt("nivel3", 0);
    }

    /**
     * Returns to the level list and finishes this screen; the pause stores nivel3 unchanged.
     */
    public void niveles (View view){
        Intent niveles = new Intent(this, Niveles.class);
        niveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(niveles);
        finish();
    }
}
