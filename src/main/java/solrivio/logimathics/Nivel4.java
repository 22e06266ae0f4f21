/*
 * Runs one numeric puzzle level with a digit keypad. Key presses append digits to a panel seeded
 * with a single space, and checking compares the whole text, leading space included, with the
 * expected answer. A right answer sets a flag and offers the next level; a wrong one shows a red
 * toast and resets the panel. Besides a banner, a rewarded ad is kept loaded and reloaded after
 * use; watching it from the hint menu unlocks a text hint or the solution. The solved flag goes to
 * default shared preferences on pause and is read back on resume.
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
 * Only the solved flag outlives the activity, through preferences; every other field lives and
 * dies with this instance.
 */
public class Nivel4 extends AppCompatActivity {

    /**
     * Answer display. It starts as one space, and the digit handlers only append to it.
     */
    TextView panelRespuesta;
    /**
     * Holds the panel text read by a digit handler just before it appends.
     */
    String respuestaIntroducida;
    /**
     * Panel text as captured by the answer check.
     */
    String solucionDada;
    /**
     * 0 while unsolved and 1 once the right answer is entered. It is stored under the key
     * "nivel4".
     */
    int nivel4;

    private com.google.android.gms.ads.AdView mAdView;

    /**
     * Rewarded ad in use. cargarVideoBonificado swaps in a new instance, and the hint listeners
     * read this field when pressed, so they always see the latest one.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be in place before the views below are looked up.
        setContentView(R.layout.activity_nivel4);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Requests the first rewarded ad now so it has time to load before the user asks for a
        // hint.
        cargarVideoBonificado();
        
        panelRespuesta = (TextView) findViewById(R.id.eRespuesta);
        // One space: the check compares against " 3", so a single press of the three key from here
        // is correct.
        panelRespuesta.setText(" ");
    }

    /**
     * Builds a new RewardedAd and starts an asynchronous load, returning the new object right
     * away. Its callbacks are empty, so a failed load is seen only later, when isLoaded() returns
     * false.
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
     * Example: the panel reads " ". Pressing tres gives " 3", which matches and marks the level
     * solved. Pressing uno then tres gives " 13", which fails, shows the toast and resets the
     * panel.
     */
    public void respuesta (View view){
        solucionDada = panelRespuesta.getText().toString();
        if(solucionDada.equals(" 3")){
            // The flag is set first so the pause that follows the move to the next level saves it
            // as solved.
            nivel4 = 1;
            DialogoRespuestaCorrecta();
        }
        else {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // Newer Android versions may return no view for a plain text toast, so the colour is
            // applied only when getView() returns one.
            if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            // Puts back the leading space the expected answer relies on.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * Inflates the level-complete layout into a dialog; its button closes the dialog and continues
     * to the next level.
     */
    public AlertDialog DialogoRespuestaCorrecta(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel4.this);

        View vista = getLayoutInflater().inflate(R.layout.nivel_completado, null);

        builder.setView(vista);
        final AlertDialog alertDialog = builder.create();

        Button btnSiguienteNivel = (Button) vista.findViewById(R.id.bSiguienteNivel);

        btnSiguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is closed before siguienteNivel finishes this activity.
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
     * Opens the hint menu with two routes to the hint and two to the solution, wired identically
     * in pairs. Each reward route needs the current ad to be loaded; otherwise it only logs, and
     * the menu stays up so the user can try again.
     */
    public AlertDialog crearDialogoPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel4.this);

        View vista = getLayoutInflater().inflate(R.layout.pista, null);

        builder.setView(vista);

        Button btnVideoPista = (Button) vista.findViewById(R.id.bVideoPista);
        Button btnVideoSolucion = (Button) vista.findViewById(R.id.bVideoSolucion);
        Button btnTVideoPista = (Button) vista.findViewById(R.id.tVideoPista);
        Button btnTVideoSolucion = (Button) vista.findViewById(R.id.tVideoSolucion);
        final Button btnCerrarPistas = (Button) vista.findViewById(R.id.bCerrarPistas);

        // Built before the listeners so the reward callbacks can capture it and close the menu.
        final AlertDialog alertDialog = builder.create();

        btnVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel4.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        // Requests a new ad when this one closes, whether or not the reward was
                        // earned.
                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.

                            cargarVideoBonificado();
                        }

                        // On reward: opens the hint dialog, dismisses the menu and loads a new ad,
                        // because a rewarded ad is only shown once.
                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            mostrarPista();
                            alertDialog.dismiss();

                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    // Displays the ad over this activity; the callback object handles what happens
                    // afterwards.
                    rewardedAd.show(activityContext, adCallback);
                }
                else {
                    // The user gets no feedback here, only a debug log line.
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Second view that leads to the hint, with the same flow as the button above.
        btnTVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel4.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.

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
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                }
                else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Same reward flow, but the solution dialog is opened once the reward is earned.
        btnVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel4.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.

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
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                }
                else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Second route to the solution, handled the same way as the one above.
        btnTVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel4.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.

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
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                }
                else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        
        // Plain close button for the menu; no ad is involved.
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
     * Shows the hint in the shared hint layout as the text "O = 2"; accepting simply dismisses it.
     */
    public AlertDialog mostrarPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel4.this);

        View vista = getLayoutInflater().inflate(R.layout.mostrar_pista, null);

        builder.setView(vista);

        final Button btnAceptarPista = (Button) vista.findViewById(R.id.bAceptarPista);
        final TextView textoPista = (TextView) vista.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        textoPista.setText("O = 2");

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
     * Uses the same layout to show the solution "3", the expected answer minus the panel's leading
     * space.
     */
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel4.this);

        View vista = getLayoutInflater().inflate(R.layout.mostrar_pista, null);

        builder.setView(vista);

        final Button btnAceptarPista = (Button) vista.findViewById(R.id.bAceptarPista);
        final TextView textoPista = (TextView) vista.findViewById(R.id.tPista);

        final AlertDialog alertDialog = builder.create();

        textoPista.setText("3");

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
     * Starts level five without a transition animation and finishes this level, so Back skips it.
     */
    public void siguienteNivel () {
        Intent niveles = new Intent(this, Nivel5.class);
        niveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(niveles);
        finish();
    }

    /**
     * Every digit handler appends one character to whatever the panel holds; nothing caps the
     * length.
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
     * Resets to a single space rather than an empty string, keeping the answer format the check
     * expects.
     */
    public void borrarRespuesta (View view){
        panelRespuesta.setText(" ");
    }

    /**
     * Persists the flag on every pause, including when the activity leaves for the next level.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // Because onResume loaded the stored value first, a level solved on an earlier visit is
        // written back as 1.
        editor.putInt("nivel4", nivel4);
        editor.apply();
    }

    /**
     * Loads the flag with default 0 before any input arrives; only a correct answer can then
     * change it.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        nivel4 = prefs.getInt("nivel4", 0);
    }

    /**
     * Goes back to the level list and finishes this activity, exiting the same way siguienteNivel
     * does.
     */
    public void niveles (View view){
        Intent niveles = new Intent(this, Niveles.class);
        niveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(niveles);
        finish();
    }
}
