/*
 * Runs one numeric puzzle screen: the player builds an answer with digit buttons on a text panel,
 * and respuesta compares it with the expected string. A match opens a completion dialog that
 * leads, through an optional rating prompt, to saving the next screen number and opening the
 * puzzle list. A banner and a rewarded video start loading when the screen is created. The hint
 * dialog plays that video and, once the reward is earned, opens a hint or solution dialog and
 * starts loading a fresh video. nivel40 and valorado are written to the default shared preferences
 * on pause and read back on resume, so they persist between sessions.
 */
package solrivio.logimathics;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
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

public class Nivel40 extends AppCompatActivity{

    /**
     * Answer panel whose text is reset to a single space on creation, after a wrong answer and on
     * clear; digit presses append after that space, so the answer check has to include it.
     */
    TextView panelRespuesta;
    String respuestaIntroducida, solucionDada;
    /**
     * nivel40 becomes 1 once this puzzle is solved, and valorado becomes 1 once the player accepts
     * the rating prompt; both are overwritten from preferences in onResume.
     */
    int nivel40, valorado;
    /**
     * Replaced by a new instance on every call to cargarVideoBonificado; the hint buttons always
     * show whichever instance is current at the time of the tap.
     */
    private RewardedAd rewardedAd;
    private AdView mAdView;

    /**
     * The rewarded video starts loading here so it has a chance to be ready before the hint dialog
     * is opened; the panel is then set to the space prefix that respuesta expects.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel40);

        mAdView = findViewById(R.id.adView);
        // Creamos la petición de anuncio.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Cargamos el anuncio.
        mAdView.loadAd(adRequest);

        cargarVideoBonificado();

        panelRespuesta = (TextView) findViewById(R.id.eRespuesta);
        panelRespuesta.setText(" ");
    }

    /**
     * Creates a new rewarded ad object and starts loading it. The load callbacks do nothing, so
     * readiness is only checked later through isLoaded() in the hint buttons. It is called again
     * after each close or earned reward, so the next tap has a new video to show.
     */
    public RewardedAd cargarVideoBonificado(){
        rewardedAd = new RewardedAd(this,"ca-app-pub-3940256099942544/5224354917");

        // Creamos la petición del vídeo bonificado.
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                //video cargado...
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                //Vídeo bonificado no cargado...
            }
        };
        //Cargamos la petición del vídeo.
        rewardedAd.loadAd(adRequest, adLoadCallback);

        return rewardedAd;
    }

    /**
     * Compares the whole panel text, leading space included: pressing 3 once on a fresh panel
     * gives " 3" and passes, while " 33" or " 03" fail. On failure a centered toast appears and
     * the panel goes back to a single space.
     */
    public void respuesta(View v){
        solucionDada = panelRespuesta.getText().toString();
        if (solucionDada.equals(" 3")){
            // Marks the level solved in memory; the value reaches preferences on the next onPause.
            nivel40 = 1;
            DialogoRespuestaCorrecta ();
        }else{
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            // getView() can return null for text toasts on newer Android versions, so the
            // background colour is applied only when a view exists.
            if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155")); //color mensaje juego incorrecto
            toast.show();
            panelRespuesta.setText(" ");
        }
    }

    /**
     * The completion dialog's only handled button hands control to valoranos, which chooses
     * between the rating prompt and the next level; this listener never dismisses the dialog
     * itself.
     */
    public AlertDialog DialogoRespuestaCorrecta() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel40.this);

        LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.nivel_completado, null);
        builder.setView(dialoglayout);

        Button bSiguienteNivel = (Button) dialoglayout.findViewById(R.id.bSiguienteNivel);

        bSiguienteNivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valoranos();
            }
        });

        return builder.show();
    }

    public void pista(View v){
        crearDialogoPista();
    }

    /**
     * Builds the hint menu with four video buttons and a close button: the two pista buttons lead
     * to mostrarPista and the two solucion buttons to mostrarSolucion. The dialog is created, not
     * yet shown, before the listeners are attached so they can capture it and dismiss it after the
     * reward.
     */
    public AlertDialog crearDialogoPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel40.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.pista, null);
        builder.setView(dialoglayout);
        Button bVideoPista = dialoglayout.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = dialoglayout.findViewById(R.id.bVideoSolucion);
        Button tVideoPista = dialoglayout.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = dialoglayout.findViewById(R.id.tVideoSolucion);
        Button bCerrarPistas = dialoglayout.findViewById(R.id.bCerrarPistas);

        final AlertDialog alertDialog = builder.create();

        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the video hasn't finished loading, the tap only writes a log line and nothing
                // is shown; the player has to tap again later.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel40.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Closing the video also reloads, so a new video is prepared even when
                            // no reward was earned.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // Reward earned: show the hint, close the hint menu, and start loading
                            // a replacement video.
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
        });

        // Same flow as bVideoPista, ending in the hint dialog.
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel40.this;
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
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Same video flow, but the earned reward opens the solution dialog instead of the hint.
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel40.this;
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
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        // Same flow as bVideoSolucion, ending in the solution dialog.
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel40.this;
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
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu without playing any video.
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Shows the hint text in the mostrar_pista layout; its accept button only dismisses the
     * dialog.
     */
    public AlertDialog mostrarPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel40.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.mostrar_pista, null);
        builder.setView(dialoglayout);
        Button bAceptarPista = dialoglayout.findViewById(R.id.bAceptarPista);
        TextView tPista = dialoglayout.findViewById(R.id.tPista);
        final AlertDialog alertDialog = builder.create();

        tPista.setText("x  +" );

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Reuses the hint layout to show the solution; the value shown is the digit that respuesta
     * accepts after the space prefix.
     */
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Nivel40.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.mostrar_pista, null);
        builder.setView(dialoglayout);
        Button bAceptarPista = dialoglayout.findViewById(R.id.bAceptarPista);
        TextView tPista = dialoglayout.findViewById(R.id.tPista);
        final AlertDialog alertDialog = builder.create();

        tPista.setText( "3");

        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /*Mostramos dialogo valorar app si es la primera vez*/
    public void valoranos(){
        // The rating prompt cannot be cancelled, so the player must choose. Accepting sets
        // valorado to 1 and opens the app's store page without advancing, and valorado is saved by
        // onPause when the store covers this screen. Declining advances but leaves valorado at 0,
        // so the prompt appears again the next time valoranos runs. With valorado already 1, the
        // level advances directly.
        if (valorado == 0){
            AlertDialog.Builder builder = new AlertDialog.Builder(Nivel40.this);
            builder.setMessage(R.string.valorar)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ir_valorar, new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            valorado = 1;
                            dialog.cancel();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=solrivio.logimathics")));
                        }
                    })
                    .setNegativeButton(R.string.no_ir_valorar, new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                            siguienteNivel();
                        }
                    });

            final AlertDialog alert = builder.create();
            alert.show();
        }else if (valorado == 1){
            siguienteNivel();
        }
    }

    public void siguienteNivel (){
        // Saves 41 under pantallaCargada before launching the puzzle list, then finishes this
        // activity so it is removed from the back stack.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("pantallaCargada", 41).apply();
        Intent intent = new Intent(this, puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Each digit handler reads the current text and appends its own digit; there is no length
     * limit, so repeated taps keep lengthening the string that respuesta compares.
     */
    public void uno(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "1");
    }
    public void dos(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "2");
    }
    public void tres(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida +"3");
    }
    public void cuatro(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida +"4");
    }
    public void cinco(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida +"5");
    }
    public void seis(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida +"6");
    }
    public void siete(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida +"7");
    }
    public void ocho(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida +"8");
    }
    public void nueve(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida +"9");
    }
    public void cero(View v){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "0");
    }

    public void borrarRespuesta(View v){
        // Resets to the single-space prefix rather than an empty string, so typing 3 afterwards
        // still yields " 3".
        panelRespuesta.setText(" ");
    }

    /* Método para guardar los datos */
    public void onPause() {
        // Writes both flags on every pause, including when siguienteNivel or the store link takes
        // the screen away, so the values survive the activity being finished.
        super.onPause();
        SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = datos.edit();

        editor.putInt("nivel40", nivel40);
        editor.putInt("valorado", valorado);
        editor.apply();

    }

    /* Método para recuperar los datos */
    public void onResume(){
        // A default of 0 means unsolved and not yet rated. Because this runs after onCreate and on
        // every return to the screen, the in-memory flags are replaced by the stored ones each
        // time.
        super.onResume ();
        SharedPreferences datosRecuperados = PreferenceManager.getDefaultSharedPreferences(this);

        nivel40 = datosRecuperados.getInt("nivel40", 0);
        valorado = datosRecuperados.getInt("valorado", 0);
    }

    public void niveles (View v){
        // Returns to the level-range list and finishes this screen without writing
        // pantallaCargada.
        Intent intent = new Intent(this, Niveles2040.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }
}
