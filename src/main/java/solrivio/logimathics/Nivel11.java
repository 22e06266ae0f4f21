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

/**
 * One puzzle level. The answer is built with the on-screen digit buttons in panelRespuesta and
 * checked against a fixed string. Completion is kept in the default shared preferences under the
 * key "nivel11".
 */
public class Nivel11 extends AppCompatActivity {



    /**
     * Completion flag: 0 until solved, then 1. This class only sets it to 1 or to the stored
     * value, so once 1 has been saved it stays 1 on later visits.
     */
    int nivel11;

    String solucionDada;
    String respuestaIntroducida;
    TextView panelRespuesta;

    private AdView mAdView;

    /**
     * Replaced by a new instance on every call to cargarVideoBonificado, so a fresh video is
     * loaded after each viewing.
     */
    private RewardedAd rewardedAd;//Objetos utilizados por la API de anuncios



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel11);

        mAdView = findViewById(R.id.adView); //Muestra el anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loading starts here so a video can be ready when the hint dialog opens. The video
        // buttons there only log if nothing is loaded yet.
        cargarVideoBonificado();

        panelRespuesta =  findViewById(R.id.eRespuesta);//Declaro el objeto panel respuestas del layout
        // The single leading space is part of the answer format. Digits are appended after it, and
        // respuesta compares against " 8", so clearing to "" instead would make correct input
        // fail.
        panelRespuesta.setText(" ");//El metodo setText permite modificar el contenido de dicho objeto

    }

    /**
     * Creates a new RewardedAd, starts loading it and drops any earlier instance. The load
     * callbacks do nothing; readiness is checked later with isLoaded.
     */
    public RewardedAd cargarVideoBonificado() { //El usuario puede hacer clic en este recuadro y gana una recompensa (pista)

        rewardedAd = new RewardedAd(this, "ca-app-pub-3940256099942544/5224354917");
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

    public void respuesta (View view){ //Este metodo comprueba la respuesta introducida por el usuario

        solucionDada=panelRespuesta.getText().toString(); //Se guarda en la variable tipo String el valor del objeto panelRespuesta

        // The input must be exactly a space followed by the digits. Pressing 8 once on a fresh
        // panel gives " 8". A second digit, as in " 88", fails.
        if(solucionDada.equals(" 8")){ //Comparo ambas soluciones, la dada y la correcta, utilizo el metodo asociado " equals "
            // This only sets the flag in memory; onPause writes it to storage.
            nivel11=1;
            DialogoRespuestaCorrecta(); //Si mi solución es correcta, se invoca a un Dialog notificando al usuario que el nivel ha sido completado
        }else{
            Toast mensaje = Toast.makeText(getApplicationContext(),R.string.incorrecto, Toast.LENGTH_SHORT);
            mensaje.setGravity(Gravity.CENTER,0,0);
            if (mensaje.getView() != null) mensaje.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            mensaje.show();//Utilizando la clase Toast se muestra al usuario que lo ha intentado que su solución no es correcta
            // The panel goes back to the one-space prefix so the next digits match the expected
            // format.
            panelRespuesta.setText(" ");//Si la solución no es correcta se reestablece el panel de respuesta (la casilla donde se muestra lo introducido por el usuario
        }
    }

    public AlertDialog DialogoRespuestaCorrecta(){ //Este metodo se ecarga de generar la ventana donde se notifica al jugador que a completado el nivel
        //Metodo dialog para notificar al usuario que ha completado el nivel(puede ir a otra página)

        AlertDialog.Builder respuestaCorrecta = new AlertDialog.Builder(this);

        LayoutInflater layoutInflater = getLayoutInflater();
        // The parent is null because the dialog supplies the container for the inflated view.
        View vista = layoutInflater.inflate(R.layout.nivel_completado, null);

        respuestaCorrecta.setView(vista);
        final AlertDialog alertDialog = respuestaCorrecta.create();

        Button siguienteNivel = vista.findViewById(R.id.bSiguienteNivel);

        siguienteNivel.setOnClickListener(new View.OnClickListener() { //Botón asociado para pasar al siguiente nivel
            public void onClick(View view) {

                alertDialog.dismiss();
                siguienteNivel();
            }
        });

        alertDialog.show();

        return alertDialog;
    }

    public void pista (View view){//Pulsando el botón pista se abre un Dialog con las opciones vistas para resolver pista y la solución

        crearDialogoPista();//Genera el Dialog con las opciones
    }

    /**
     * Options dialog with four video buttons and a close button. The two pista buttons behave the
     * same, and so do the two solución buttons.
     */
    public AlertDialog crearDialogoPista() {//Este metodo muestra al usuario las diferentes opciones de las que dispone

        AlertDialog.Builder vPista = new AlertDialog.Builder(this);

        LayoutInflater layoutInflater = getLayoutInflater();
        View vista = layoutInflater.inflate(R.layout.pista, null);
        vPista.setView(vista);

        Button vPistaBonificada = vista.findViewById(R.id.bVideoPista);//Pista por video bonificado
        Button vSolucionBonificada= vista.findViewById(R.id.bVideoSolucion);//Solución por video bonificado
        final Button tPista = vista.findViewById(R.id.tVideoPista);//Segundo botón de pista por video bonificado
        final Button tSolucion = vista.findViewById(R.id.tVideoSolucion);//Segundo botón de solución por video bonificado
        Button cerrarPistas = vista.findViewById(R.id.bCerrarPistas);

        final AlertDialog alertDialog = vPista.create();
        vPistaBonificada.setOnClickListener(new View.OnClickListener() {//Ejecuta el método que muestra la pista si el anuncio se cargo correctamente y el usuario ha visto el anuncio completo
            public void onClick(View view) {
                // If no video is loaded yet, the tap is only logged and the options dialog stays
                // open.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel11.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Reloads after any close, whether or not a reward was earned, so the
                            // next tap finds an unused instance.
                            cargarVideoBonificado();// Ad closed.
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // The hint dialog opens before the options dialog is dismissed. The
                            // reload here and the one on close each replace the field.
                            mostrarPista();
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                            // User earned reward.
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        tPista.setOnClickListener(new View.OnClickListener() {//Ejecuta el método que muestra la pista si el anuncio se cargo correctamente y el usuario ha visto el anuncio completo
            @Override
            public void onClick(View view) {

                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel11.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();// Ad closed.
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            mostrarPista();
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                            // User earned reward.
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        vSolucionBonificada.setOnClickListener(new View.OnClickListener() {//Ejecuta el método que muestra la solución si el anuncio se cargo correctamente y el usuario ha visto el anuncio completo
            public void onClick(View view) {

                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel11.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();// Ad closed.
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // Same flow as the hint buttons, but it opens the solution dialog
                            // instead.
                            mostrarSolucion();
                            alertDialog.dismiss();
                            cargarVideoBonificado();//Volver a cargar el video bonificado tras ver la recompensa
                            // User earned reward.
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        tSolucion.setOnClickListener(new View.OnClickListener() {//Ejecuta el método que muestra la solución si el anuncio se cargo correctamente y el usuario ha visto el anuncio completo
            @Override
            public void onClick(View view) {

                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel11.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            cargarVideoBonificado();// Ad closed.
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            mostrarSolucion();
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                            // User earned reward.
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        cerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Shows the hint text in the mostrar_pista layout, which the solution dialog also uses.
     */
    public AlertDialog mostrarPista(){

        AlertDialog.Builder mPista = new AlertDialog.Builder(this);

        LayoutInflater layoutInflater = getLayoutInflater();
        View vista = layoutInflater.inflate(R.layout.mostrar_pista, null);
        mPista.setView(vista);

        Button aPista = vista.findViewById(R.id.bAceptarPista);
        final TextView tPista = vista.findViewById(R.id.tPista);
        final AlertDialog alertDialog = mPista.create();

        tPista.setText("A + B");//Mostrar pista

        aPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Reuses the mostrar_pista layout and its ids for the solution. The text shown must match the
     * string checked in respuesta, minus the leading space.
     */
    public AlertDialog mostrarSolucion(){

        AlertDialog.Builder mSolucion = new AlertDialog.Builder(this);

        LayoutInflater layoutInflater = getLayoutInflater();
        View vista = layoutInflater.inflate(R.layout.mostrar_pista, null);
        mSolucion.setView(vista);

        Button aSolucion = vista.findViewById(R.id.bAceptarPista);
        final TextView tSolucion = vista.findViewById(R.id.tPista);
        final AlertDialog alertDialog = mSolucion.create();

        tSolucion.setText("8");//Mostrar la solucion

        aSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    public void siguienteNivel(){//Pasar al siguiente nivel una vez se haya resuelto el nivel correctamente

        // The level order is fixed here: this level always leads to Nivel12.
        Intent intent = new Intent(this, Nivel12.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing removes this level from the back stack, so Back does not return to a solved
        // puzzle.
        finish();//Cierra el nivel actual

    }

    /**
     * Each digit button appends one digit to the panel text and keeps the leading space. Input
     * length is not limited.
     */
    public void uno (View view){

        respuestaIntroducida=panelRespuesta.getText().toString();

        panelRespuesta.setText(respuestaIntroducida + "1");
    }

    public void dos (View view){

        respuestaIntroducida=panelRespuesta.getText().toString();

        panelRespuesta.setText(respuestaIntroducida + "2");
    }

    public void tres (View view){

        respuestaIntroducida=panelRespuesta.getText().toString();

        panelRespuesta.setText(respuestaIntroducida + "3");
    }

    public void cuatro (View view){

        respuestaIntroducida=panelRespuesta.getText().toString();

        panelRespuesta.setText(respuestaIntroducida + "4");
    }

    public void cinco (View view){

        respuestaIntroducida=panelRespuesta.getText().toString();

        panelRespuesta.setText(respuestaIntroducida + "5");
    }

    public void seis (View view){

        respuestaIntroducida=panelRespuesta.getText().toString();

        panelRespuesta.setText(respuestaIntroducida + "6");
    }

    public void siete (View view){

        respuestaIntroducida=panelRespuesta.getText().toString();

        panelRespuesta.setText(respuestaIntroducida + "7");
    }

    public void ocho (View view){

        respuestaIntroducida=panelRespuesta.getText().toString();

        panelRespuesta.setText(respuestaIntroducida + "8");
    }

    public void nueve (View view){

        respuestaIntroducida=panelRespuesta.getText().toString();

        panelRespuesta.setText(respuestaIntroducida + "9");
    }

    public void cero (View view){

        respuestaIntroducida=panelRespuesta.getText().toString();

        panelRespuesta.setText(respuestaIntroducida + "0");
    }

    public void borrarRespuesta (View view){

        // Resets to the one-space prefix, not to an empty string, so later input still matches the
        // expected format.
        panelRespuesta.setText(" ");

    }

    public void onPause(){
        super.onPause();

        SharedPreferences datosNivel11= PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editorPreferencias = datosNivel11.edit();
        // apply writes asynchronously. The flag is saved every time the activity leaves the
        // foreground, whether or not the level was solved.
        editorPreferencias.putInt("nivel11", nivel11);// volcado de la variable en el almacenamiento más persistente
        editorPreferencias.apply();
    }

    public void onResume() {
        super.onResume();

        SharedPreferences recuperarDatosNivel11 = PreferenceManager.getDefaultSharedPreferences(this);
        // Reloaded on every resume so the in-memory flag matches storage. It defaults to 0 when
        // the key has never been written.
        nivel11 = recuperarDatosNivel11.getInt("nivel11", 0);
    }

    /**
     * Returns to the level list and closes this level.
     */
    public void niveles(View view) {
        Intent intent = new Intent(this, Niveles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }
}
