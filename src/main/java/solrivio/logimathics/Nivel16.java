/*
 * Runs one numeric puzzle screen: digit buttons append to a text panel that starts as a single
 * space, and respuesta compares the panel with " 6". A match opens a completion dialog that moves
 * on to Nivel17; any other text shows a red toast and resets the panel. onCreate loads a banner ad
 * and a rewarded ad, and the hint menu lets the player watch the rewarded ad to get either a hint
 * or the answer. Each close or reward reloads the ad into the shared rewardedAd field. The solved
 * flag nivel16 is read from default shared preferences in onResume and written back in onPause, so
 * it outlives the screen.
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

public class Nivel16 extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Answer display. Every writer in this class keeps a single leading space before the digits,
     * which is why the expected answer is compared with that space included.
     */
    TextView panelRespuesta;
    /**
     * Working copies of the panel text: solucionDada is read when the answer is checked,
     * respuestaIntroducida just before a digit is appended.
     */
    String solucionDada, respuestaIntroducida;
    /**
     * Solved flag: 0 until the correct answer has been given on this or an earlier visit, then 1.
     * It is saved under key "nivel16". A wrong answer never resets it to 0.
     */
    int nivel16;
    /**
     * Replaced by a new object on each cargarVideoBonificado call; the hint listeners read this
     * field at click time, so they act on the newest ad.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel16);

        // The banner gets its own request, separate from the rewarded ad loaded next.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loading starts now so an ad may be ready when the hint menu opens; the menu's buttons
        // only check isLoaded() and do not wait for it.
        cargarVideoBonificado();

        panelRespuesta = (TextView)findViewById(R.id.eRespuesta);
        // One space is the base that the digit handlers append to.
        panelRespuesta.setText(" ");
    }
    /**
     * Creates a RewardedAd for the fixed unit id, stores it in rewardedAd, starts its load and
     * returns it. The load callbacks are empty, so a success or a failure is seen only later
     * through isLoaded(). Called at creation and again after an ad is closed or rewarded, so a
     * fresh ad is loading for the next request.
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
     * Answer button handler. The text must equal " 6" exactly: from " ", pressing seis gives " 6"
     * and passes, while seis twice gives " 66" and cero then seis gives " 06", and both fail.
     */
    public void respuesta(View v){
        solucionDada = panelRespuesta.getText().toString();

        if (solucionDada.equals(" 6")){
            nivel16 = 1;
            // The flag is set before the dialog opens, so the onPause that runs when
            // siguienteNivel leaves this screen stores 1.
            DialogoRespuestaCorrecta();
        }
        else
        {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto,Toast.LENGTH_SHORT);
            // The background is colored only when getView() returns a view; when it is null the
            // toast is shown with its default look.
            toast.setGravity(Gravity.CENTER, 0, 0);if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            // After a wrong answer the panel returns to the single space, so the next attempt does
            // not build on the wrong digits.
            panelRespuesta.setText(" ");
        }
    }

    /**
     * Inflates nivel_completado and wires its only button to dismiss the dialog and then call
     * siguienteNivel, which finishes this activity. Returns the dialog already shown.
     */
    public AlertDialog DialogoRespuestaCorrecta(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.nivel_completado, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        Button bSiguienteNivel = (Button)dialogView.findViewById(R.id.bSiguienteNivel);

        bSiguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                siguienteNivel();
            }
        });

        alertDialog.show();

        return alertDialog;
    }
    /**
     * Hint button handler; the dialog returned by crearDialogoPista is not used.
     */
    public void pista(View v){
        crearDialogoPista();
    }

    /**
     * Shows the menu from the pista layout. bVideoPista and tVideoPista lead to mostrarPista, and
     * bVideoSolucion and tVideoSolucion lead to mostrarSolucion, but only once a rewarded ad has
     * been watched to its reward. bCerrarPistas just closes the menu.
     */
    public AlertDialog crearDialogoPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.pista, null);
        builder.setView(dialogView);

        Button bVideoPista = dialogView.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = dialogView.findViewById(R.id.bVideoSolucion);
        Button tVideoPista = dialogView.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = dialogView.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas = dialogView.findViewById(R.id.bCerrarPistas);

        // Created before the listeners so their ad callbacks can close this menu after a reward.
        AlertDialog pista = builder.create();

        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no loaded ad, nothing is shown and only a debug line is logged; the menu
                // stays open so the player can press again later.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel16.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }
                        @Override
                        public void onRewardedAdClosed() {
                            // A close, with or without a reward, starts loading a fresh ad.
                            cargarVideoBonificado();
                        }
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // Order on reward: open the hint dialog, close the menu behind it,
                            // then start loading the next ad.
                            mostrarPista();
                            pista.dismiss();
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
        });

        // Same flow as bVideoPista, for a second view in the layout.
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel16.this;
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
                            pista.dismiss();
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
        });

        // Same ad flow, but the reward opens mostrarSolucion instead of the hint.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel16.this;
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
                            mostrarSolucion();
                            pista.dismiss();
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
        });

        // Second view for the solution path, same flow as bVideoSolucion.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel16.this;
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
                            mostrarSolucion();
                            pista.dismiss();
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
        });

        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pista.dismiss();
            }
        });

        pista.show();

        return pista;
    }

    /**
     * Shows the mostrar_pista layout with the fixed text "15"; its accept button only dismisses
     * the dialog.
     */
    public AlertDialog mostrarPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.mostrar_pista, null);
        builder.setView(dialogView);
        final Button bAceptarPista = (Button)dialogView.findViewById(R.id.bAceptarPista);
        final TextView textoPista = (TextView)dialogView.findViewById(R.id.tPista);

        AlertDialog dialogo = builder.create();

        textoPista.setText("15");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });

        dialogo.show();

        return dialogo;
    }

    /**
     * Reuses the hint layout but shows "6", the same digits that respuesta accepts after the
     * leading space.
     */
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.mostrar_pista, null);
        builder.setView(dialogView);
        final Button bAceptarPista = (Button)dialogView.findViewById(R.id.bAceptarPista);
        final TextView textoPista = (TextView)dialogView.findViewById(R.id.tPista);

        AlertDialog dialogo = builder.create();

        textoPista.setText("6");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });

        dialogo.show();

        return dialogo;
    }

    /**
     * Starts Nivel17 with no transition animation and finishes this activity, removing it from the
     * back stack.
     */
    public void siguienteNivel(){
        Intent siguienteActividad = new Intent(this, Nivel17.class);
        siguienteActividad.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguienteActividad);
        finish();
    }

    /**
     * Digit handlers: each one reads the panel and appends its digit. There is no length limit, so
     * from " " pressing uno then dos gives " 12".
     */
    public void uno(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"1");
    }

    public void dos(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"2");
    }

    public void tres(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"3");
    }

    public void cuatro(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"4");
    }

    public void cinco(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"5");
    }

    public void seis(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"6");
    }

    public void siete(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"7");
    }

    public void ocho(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"8");
    }

    public void nueve(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"9");
    }

    /**
     * Zero is appended like any other digit, so a leading zero changes the string, as in " 06".
     */
    public void cero(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"0");
    }

    /**
     * Clears to one space rather than an empty string, keeping the format that respuesta compares
     * against.
     */
    public void borrarRespuesta(View v){
        panelRespuesta.setText(" ");
    }

    /**
     * Writes the flag with apply() each time the screen pauses. Because onResume loaded it first,
     * a stored 1 is written back unchanged unless a solve happened in between.
     */
    @Override
    public void onPause(){
        super.onPause();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("nivel16", nivel16);

        editor.apply();
    }

    /**
     * Runs after onCreate and on each return to the screen. It overwrites the in-memory flag with
     * the stored value, or 0 if the key is absent.
     */
    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        nivel16 = pref.getInt("nivel16", 0);
    }

    /**
     * Returns to the Niveles list and finishes this screen; the onPause that follows still saves
     * the flag.
     */
    public void niveles(View v){
        Intent siguienteActividad = new Intent(this,Niveles.class);
        siguienteActividad.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguienteActividad);
        finish();
    }
}
