/*
 * Runs one numeric puzzle screen. Digit handlers append to an answer panel that always starts with
 * a single space, and the check compares that text with a fixed string, then opens a completion
 * dialog or shows a short error toast. A banner ad loads at creation, and a rewarded ad is kept
 * loading in a field so the hint dialog can reveal a hint or the answer once the user earns a
 * reward. Completion is an int flag that onResume reads and onPause writes back. The next-level
 * and level-list actions both start another activity and finish this one.
 */
package solrivio.logimathics;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Nivel36 extends AppCompatActivity {
    /**
     * Answer display. Its text is the only input state, and it always begins with the single space
     * that onCreate, a wrong answer and the clear handler put back.
     */
    TextView panelRespuesta;
    String solucionDada;
    String respuestaIntroducida;
    /**
     * Completion flag: 0 until the correct answer is given, then 1. It is held in memory between
     * onResume and onPause.
     */
    int nivel36;
    private AdView mAdView;
    /**
     * Replaced by a new instance on every call to cargarVideoBonificado, so the click handlers
     * test and show whichever ad was created most recently.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel36);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once here, and nothing in this class reloads it later.
        mAdView.loadAd(adRequest);

        // Starts the first rewarded load early so it can finish before the hint dialog opens. The
        // buttons there check isLoaded and show nothing to the user when it is false.
        cargarVideoBonificado();

        panelRespuesta = (TextView)findViewById(R.id.eRespuesta);
        // The leading space is part of every valid answer because digits are appended after it:
        // pressing 1 then 7 yields " 17", the exact text respuesta accepts.
        panelRespuesta.setText(" ");
    }

        /**
         * Creates a new rewarded ad and starts its load, overwriting the field. Both load
         * callbacks are empty, so success or failure shows up only later through isLoaded. The
         * returned object is the same one stored in rewardedAd.
         */
        public RewardedAd cargarVideoBonificado(){
            rewardedAd = new RewardedAd(this, "ca-app-pub-3940256099942544/5224354917");
            RewardedAdLoadCallback video = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                }

                @Override
                public void onRewardedAdFailedToLoad(int i) {
                }
            };
            rewardedAd.loadAd(new AdRequest.Builder().build(), video);
            return rewardedAd;
        }

    public void respuesta(View view) {
        solucionDada = panelRespuesta.getText().toString();
        // The comparison is exact. " 17" passes, while " 017", "17" without the space, or " 171"
        // all fail.
        if (solucionDada.equals(" 17")) {
            // Only set here. It reaches storage when onPause runs, for example when siguienteNivel
            // finishes this activity.
            nivel36 = 1;
            DialogoRespuestaCorrecta();
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // getView can return null; the guard then skips the recolouring so the toast still
            // shows with its default look.
            if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            // A wrong answer wipes the entry back to the single-space prefix, while a correct one
            // leaves it in place.
            panelRespuesta.setText(" ");
        }
    }

    public AlertDialog DialogoRespuestaCorrecta(){
        AlertDialog.Builder mBuilder;
        mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.nivel_completado,null);
        mBuilder.setView(mView);
        // The dialog is created before the button is wired so the listener can capture this final
        // reference, dismiss it, and only then move to the next level.
        final AlertDialog dialog = mBuilder.create();

        Button bSiguienteNivel = (Button)mView.findViewById(R.id.bSiguienteNivel);
        bSiguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                siguienteNivel();
            }
        });
        dialog.show();

        return dialog;
    }

    public void pista(View view){
        crearDialogoPista();
    }

    /**
     * bVideoPista and tVideoPista both lead to mostrarPista, bVideoSolucion and tVideoSolucion
     * both lead to mostrarSolucion, and bCerrarPistas only closes the menu. Each reward button
     * shows the current rewarded ad only when isLoaded is true.
     */
    public AlertDialog crearDialogoPista(){

        AlertDialog.Builder mBuilder;
        mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.pista,null);
        mBuilder.setView(mView);

        Button bVideoPista = (Button)mView.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = (Button)mView.findViewById(R.id.bVideoSolucion);
        Button tVideoPista = (Button)mView.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = (Button)mView.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas = (Button)mView.findViewById(R.id.bCerrarPistas);

        final AlertDialog dialog = mBuilder.create();

        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time because the load started in cargarVideoBonificado may
                // still be running or may have failed.
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {

                        @Override
                        public void onRewardedAdOpened() { }

                        @Override
                        public void onRewardedAdClosed() {
                            // Closing the ad always starts a fresh load, whether or not a reward
                            // was granted.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // The hint appears only after the reward is earned. The menu is then
                            // dismissed and a new load begins; when the ad closes,
                            // onRewardedAdClosed starts another load, which replaces this one in
                            // the field.
                            mostrarPista();
                            dialog.dismiss();
                            cargarVideoBonificado();

                        }
                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(Nivel36.this, adCallback);
                }
                else {
                    // Nothing is shown to the user here; only a debug log line is written and the
                    // menu stays open.
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }}
        });

        // Same flow as bVideoPista, reached from a second view in the pista layout.
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {

                        @Override
                        public void onRewardedAdOpened() { }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            mostrarPista();
                            dialog.dismiss();
                            cargarVideoBonificado();

                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(Nivel36.this, adCallback);
                }
                else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }}
        });
        // Same flow as the hint buttons, but the reward opens mostrarSolucion, which reveals the
        // full answer.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {

                        @Override
                        public void onRewardedAdOpened() { }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            mostrarSolucion();
                            dialog.dismiss();
                            cargarVideoBonificado();

                        }
                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(Nivel36.this, adCallback);
                }
                else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }}
        });

        // Mirrors bVideoSolucion.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {

                        @Override
                        public void onRewardedAdOpened() { }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            mostrarSolucion();
                            dialog.dismiss();
                            cargarVideoBonificado();

                        }
                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    rewardedAd.show(Nivel36.this, adCallback);
                }
                else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }}
        });

        // Closes the menu without touching the rewarded ad, so a loaded ad stays available the
        // next time the menu opens.
        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Shows fixed hint text in the mostrar_pista layout; its accept button only closes this
     * dialog.
     */
    public AlertDialog mostrarPista(){

        AlertDialog.Builder mBuilder;
        mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.mostrar_pista,null);
        mBuilder.setView(mView);

        Button bAceptarPista = (Button)mView.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView)mView.findViewById(R.id.tPista);

        final AlertDialog dialog = mBuilder.create();

        tPista.setText("+");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Reuses the hint layout to display the accepted number, without the leading space the panel
     * needs.
     */
    public AlertDialog mostrarSolucion(){

        AlertDialog.Builder mBuilder;
        mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.mostrar_pista,null);
        mBuilder.setView(mView);

        Button bAceptarPista = (Button)mView.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView)mView.findViewById(R.id.tPista);

        final AlertDialog dialog = mBuilder.create();

        tPista.setText("17");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    public void siguienteNivel(){
        // NO_ANIMATION switches levels without a transition.
        Intent siguienteNivel = new Intent(this, Nivel37.class);
        siguienteNivel.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguienteNivel);
        // finish() takes this level off the back stack. onPause still runs on the way out, so
        // nivel36 is stored.
        finish();
    }

    /**
     * Each digit handler ignores its View argument, reads the current text and appends one digit,
     * so the entry has no length limit.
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

    public void borrarRespuesta (View view){
        // Resets to the single-space prefix rather than to empty, so digits typed afterwards still
        // form a matchable answer.
        panelRespuesta.setText(" ");
    }

    @Override
    public void onPause(){
        super.onPause();
        SharedPreferences niveles = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = niveles.edit();
        // Written on every pause. Because onResume loaded the stored value first, a level
        // completed earlier stays at 1 instead of being overwritten with 0.
        editor.putInt("nivel36", nivel36);
        editor.apply();
    }

    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences niveles = PreferenceManager.getDefaultSharedPreferences(this);
        // The default 0 covers a first visit, when the key has not been stored yet.
        nivel36 = niveles.getInt("nivel36",0);
    }

    public void niveles (View view){
        // Returns to the level list and finishes this screen, also without a transition animation.
        Intent volverNiveles = new Intent (this, Niveles2040.class);
        volverNiveles.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(volverNiveles);
        finish();
    }

}
