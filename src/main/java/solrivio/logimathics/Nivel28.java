/*
 * Runs one number-puzzle level. The player builds an answer in a text panel by pressing digit
 * buttons and then submits it. A match marks the level complete and opens a dialog that leads to
 * Nivel29. A banner ad loads when the screen is created, and a rewarded ad is kept loading in the
 * rewardedAd field so the hint dialog can play a video before revealing the hint or the solution.
 * The completion flag nivel28 is read from the default SharedPreferences in onResume and written
 * back in onPause, so it is always loaded before it is saved.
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

public class Nivel28 extends AppCompatActivity {

    /**
     * respuestaIntroducida holds the panel text read just before a digit is appended; solucionDada
     * holds the panel text read when the answer is checked.
     */
    String respuestaIntroducida, solucionDada;
    /**
     * The answer panel's text begins with a single space, because onCreate, borrarRespuesta and a
     * wrong answer all reset it to " " and the digit buttons only append.
     */
    TextView panelRespuesta;

    //Nivel completado/guardar
    int nivel28;

    //Google Ad
    private AdView mAdView;

    //RewardedVideo
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the adView banner and the eRespuesta panel; both are looked up
        // by id right below.
        setContentView(R.layout.activity_nivel28);

        //Ad
        mAdView = findViewById(R.id.adView);
        // The banner request uses default options and loads asynchronously, so onCreate carries on
        // without waiting for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Starts the first rewarded-ad load now, so an ad may be ready by the time the player
        // opens the hint dialog.
        cargarVideoBonificado();

        panelRespuesta = (TextView)findViewById(R.id.eRespuesta);
        // Seeds the panel with one space. respuesta compares against a string that begins with
        // this space, so without it the correct digits would not match.
        panelRespuesta.setText(" ");
    }

    //Video que se carga para poder ser visualizado una vez se pulse el botón del video
    public RewardedAd cargarVideoBonificado(){
        // Each call replaces the field with a new ad object and starts loading it, dropping any
        // earlier object; the hint buttons always check whichever object was stored last.
        rewardedAd = new RewardedAd(this,"ca-app-pub-3940256099942544/5224354917");
        // Both load callbacks are empty. Whether loading succeeded is only seen later, when a
        // button calls rewardedAd.isLoaded().
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
            }
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        // Returns the object just stored in rewardedAd; every caller in this class ignores the
        // return value.
        return rewardedAd;
    }

    /**************RESPUESTA**********************/
    //Comprobación de que la respuesta es correcta
    public void respuesta(View view){
        // Reads the whole panel text, including the leading space.
        solucionDada = panelRespuesta.getText().toString();
        // Exact string match. Clearing and then pressing 8 and 1 gives " 81", which passes. "
        // 081", " 810" or an untouched " " all fail.
        if(solucionDada.equals(" 81")){
            nivel28 = 1; //Nivel superado, se guardará en los métodos de settings
            // Only opens the completion dialog; the move to Nivel29 happens from that dialog's
            // button.
            DialogoRespuestaCorrecta();
        }else{
            // A wrong answer shows a short toast, centred on screen, with the incorrecto string
            // resource.
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View toastView = toast.getView();
            // getView can return null, in which case the toast is shown without the custom
            // background colour.
            if (toastView != null) toastView.setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();

            //Borrar respuesta de la pantalla
            panelRespuesta.setText(" ");
        }
    }

    //Dialogo que aparece cuando se acierta la respuesta
    public AlertDialog DialogoRespuestaCorrecta(){
        // Builds the success dialog from the nivel_completado layout.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the dialog provides the container once setView
        // attaches it.
        View vista = inflater.inflate(R.layout.nivel_completado, null);
        dialogo.setView(vista);
        // Created before the listener is attached so the click handler can dismiss this exact
        // instance.
        final AlertDialog RespuestaCorrecta = dialogo.create();
        Button bSiguienteNivel = (Button) vista.findViewById(R.id.bSiguienteNivel);

        //Botón del dialogo -> Siguiente nivel
        bSiguienteNivel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed first, so the dialog is closed before siguienteNivel finishes
                        // the activity that owns it.
                        RespuestaCorrecta.dismiss();
                        siguienteNivel();
                    }
                }
        );

        RespuestaCorrecta.show();

        return RespuestaCorrecta;
    }

    /***********************PISTAS***************************/
    public void pista(View view){
        // Called from the hint button; it only opens the hint options dialog.
        crearDialogoPista();
    }

    //Dialogo de las diferentes opciones para mostrar la pista
    public AlertDialog crearDialogoPista(){
        // Hint dialog from the pista layout, with four ad buttons and a close button. The two hint
        // buttons and the two solution buttons share one ad flow and differ only in which reveal
        // method runs after the reward.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.pista, null);
        dialogo.setView(vista);

        Button pista = (Button) vista.findViewById(R.id.bVideoPista);
        Button solucion = (Button) vista.findViewById(R.id.bVideoSolucion);
        // tVideoPista and tVideoSolucion are cast to Button as well, so those ids must be Button
        // views in the layout or the cast throws.
        Button tPista = (Button) vista.findViewById(R.id.tVideoPista);
        Button tSolucion = (Button) vista.findViewById(R.id.tVideoSolucion);
        Button cerrar = (Button) vista.findViewById(R.id.bCerrarPistas);

        // pistas is final so the ad callbacks, which fire after this method has returned, can
        // still dismiss it.
        final AlertDialog pistas = dialogo.create();

        //Botón de que muestra el video para pista - Mostrar pista
        pista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the current ad has not finished loading, or its load failed, the press only
                // writes a debug log and the dialog stays open with nothing shown to the player.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel28.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }
                        @Override
                        public void onRewardedAdClosed() {
                            // Closing the video, whether or not a reward was earned, starts
                            // loading a replacement ad for the next press.
                            cargarVideoBonificado();
                        }
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // The hint is revealed only from the earned-reward callback; closing
                            // the video early triggers only the reload in onRewardedAdClosed.
                            mostrarPista();
                            pistas.dismiss();
                            cargarVideoBonificado();
                        }
                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                        }
                    };
                    // Shows the video over this activity; the result arrives through adCallback,
                    // not through a return value.
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        //Botón que muestra el vídeo para pista - Texto
        tPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the hint button above: a reward leads to mostrarPista.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel28.this;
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
                            pistas.dismiss();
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

        solucion.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The solution button uses the same ad flow, but the reward opens mostrarSolucion
                // instead.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel28.this;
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
                            pistas.dismiss();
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

        tSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the solution button above: a reward leads to mostrarSolucion.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel28.this;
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
                            pistas.dismiss();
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

        //Botón para cerrar diálogo de pistas
        cerrar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the options dialog without showing any ad.
                        pistas.dismiss();
                    }
                }
        );

        pistas.show();
        return pistas;
    }

    //Diálogo que muestra la pista después de ver el vídeo
    public AlertDialog mostrarPista(){
        // Reuses the mostrar_pista layout to show this level's hint text; mostrarSolucion fills
        // the same layout with the answer.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.mostrar_pista, null);
        dialogo.setView(vista);

        Button siguiente = (Button)vista.findViewById(R.id.bAceptarPista);
        TextView texto = (TextView)vista.findViewById(R.id.tPista);

        final AlertDialog pistaSola = dialogo.create();
        texto.setText("x ?");

        siguiente.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The accept button only dismisses the dialog and leaves the answer panel
                        // unchanged.
                        pistaSola.dismiss();
                    }
                }
        );

        pistaSola.show();
        return pistaSola;
    }

    //Dialogo que muestra la solución al puzzle
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.mostrar_pista, null);
        dialogo.setView(vista);

        Button siguiente = (Button)vista.findViewById(R.id.bAceptarPista);
        TextView texto = (TextView)vista.findViewById(R.id.tPista);

        final AlertDialog soluciones = dialogo.create();
        // Shows the answer digits without the leading space. The player still has to press 8 and 1
        // on the keypad to pass respuesta.
        texto.setText("81");

        siguiente.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soluciones.dismiss();
                    }
                }
        );

        soluciones.show();
        return soluciones;
    }

    /***************BOTONES DIALOGO********************/
    //Botón de que cierra el dialogo y abre el siguiente nivel
    public void siguienteNivel(){
        // Opens Nivel29 without a transition animation, then finishes this activity. Finishing
        // runs onPause, which stores nivel28 = 1.
        Intent i = new Intent(this, Nivel29.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /***************BOTONES*****************/
    public void uno(View view){
        // Reads the current text and appends one digit. Nothing limits the length, so repeated
        // presses keep making the string longer.
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "1");
    }

    public void dos(View view){
        // Same append step as uno, with 2; each digit method below follows this pattern with its
        // own digit.
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "2");
    }

    public void tres(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "3");
    }

    public void cuatro(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "4");
    }

    public void cinco(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "5");
    }

    public void seis(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "6");
    }

    public void siete(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "7");
    }

    public void ocho(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "8");
    }

    public void nueve(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "9");
    }

    public void cero(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "0");
    }

    //Función del botón que borra las respuestas insertadas
    public void borrarRespuesta(View view){
        // Resets to a single space rather than an empty string, keeping the prefix that respuesta
        // expects.
        panelRespuesta.setText(" ");
    }

    public void niveles(View view){
        //Al cerrar la actividad se guardan los datos en onPause y se muestra la vista de Niveles
        Intent i = new Intent(this, Niveles2040.class);
        // Uses the same launch pattern as siguienteNivel but always goes to Niveles2040, whether
        // or not the level was solved.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /*************SETTINGS**********************/
    public void onPause(){
        super.onPause();

        // Runs on every pause of this activity, including when another activity such as the ad
        // video covers it.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();

        // The in-memory value is written back every time, so a stored 1 survives only because
        // onResume loaded it first; onResume always runs before any pause.
        editor.putInt("nivel28", nivel28);

        // apply writes asynchronously and reports no failure.
        editor.apply();
    }

    public void onResume(){
        super.onResume();

        // The default of 0 means the level counts as not completed when the key has never been
        // saved.
        int valor = 0;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Loads the stored flag, so a level solved earlier keeps the value 1 when onPause writes
        // it back.
        nivel28 = preferences.getInt("nivel28", valor);
    }
}
