/*
 * Runs the next puzzle screen in the same way. Digit buttons add to an answer panel, the check
 * accepts " 2", and a correct answer opens a dialog that moves on to the next level. A banner ad
 * loads at creation, and a rewarded video is reloaded after each use. After the video, the hints
 * menu shows a short text hint or the answer. The solved flag is read from default shared
 * preferences in onResume, set by a correct answer, and written back in onPause under this level's
 * own key.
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

public class Nivel26 extends AppCompatActivity {

    /**
     * respuestaIntroducida holds the panel text read just before a digit is added; solucionDada is
     * the text taken at the answer check.
     */
    String respuestaIntroducida, solucionDada;
    /**
     * Answer panel whose text begins with a single space after every write in this class, which is
     * why the expected answer carries that space.
     */
    TextView panelRespuesta;

    //Nivel completado/guardar
    int nivel26;

    //Google Ad
    private AdView mAdView;

    //RewardedVideo
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the view lookups that follow.
        setContentView(R.layout.activity_nivel26);

        //Ad
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner load runs in the background and does not hold up the rest of onCreate.
        mAdView.loadAd(adRequest);
        // Begins loading a rewarded ad early, giving it time to be ready before the player asks
        // for help.
        cargarVideoBonificado();

        panelRespuesta = (TextView)findViewById(R.id.eRespuesta);
        // One leading space: tapping 2 once yields " 2", the exact accepted string.
        panelRespuesta.setText(" ");
    }

    //Video que se carga para poder ser visualizado una vez se pulse el botón del video
    public RewardedAd cargarVideoBonificado(){

        // Replaces the rewardedAd field with a new ad object and starts an asynchronous load,
        // returning before it completes. The empty callbacks mean readiness is only ever found
        // through isLoaded at the moment a hint button is pressed.
        rewardedAd = new RewardedAd(this,"ca-app-pub-3940256099942544/5224354917");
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

    /**************RESPUESTA**********************/
    //Comprobación de que la respuesta es correcta
    public void respuesta(View view){
        // Accepts only an exact match with " 2". A single tap of 2 passes; " 22" or " 12" fail, as
        // does the bare space. On success it raises the flag and opens the dialog; on failure it
        // shows a red toast and clears the panel back to its space.
        solucionDada = panelRespuesta.getText().toString();
        if(solucionDada.equals(" 2")){
            nivel26 = 1; //Nivel superado, se guardará en los métodos de settings
            DialogoRespuestaCorrecta();
        }else{
            // The message text comes from a string resource, so wording can change without
            // touching this check.
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View toastView = toast.getView();
            // getView may return null, so the background colour is set only when a view exists.
            if (toastView != null) toastView.setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();

            //Borrar respuesta de la pantalla
            panelRespuesta.setText(" ");
        }
    }

    //Dialogo que aparece cuando se acierta la respuesta
    public AlertDialog DialogoRespuestaCorrecta(){
        // Completion dialog whose button dismisses it first and then calls siguienteNivel, so the
        // dialog is gone before this activity finishes.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.nivel_completado, null);
        dialogo.setView(vista);
        final AlertDialog RespuestaCorrecta = dialogo.create();
        // Found in the inflated dialog view because the button is part of the dialog layout only.
        Button bSiguienteNivel = (Button) vista.findViewById(R.id.bSiguienteNivel);

        //Botón del dialogo -> Siguiente nivel
        bSiguienteNivel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RespuestaCorrecta.dismiss();
                        siguienteNivel();
                    }
                }
        );

        // Nothing further happens until the player presses the dialog button.
        RespuestaCorrecta.show();

        return RespuestaCorrecta;
    }


    /***********************PISTAS***************************/
    public void pista(View view){
        // Hint button entry point; it only opens the options menu.
        crearDialogoPista();
    }

    //Dialogo de las diferentes opciones para mostrar la pista
    public AlertDialog crearDialogoPista(){
        // Builds the hints menu. Two video buttons lead to mostrarPista and two to
        // mostrarSolucion, plus a close button. Every video button reads the rewardedAd field at
        // press time; if no ad has loaded yet, the press only logs and the menu stays open.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.pista, null);
        dialogo.setView(vista);

        Button pista = (Button) vista.findViewById(R.id.bVideoPista);
        Button solucion = (Button) vista.findViewById(R.id.bVideoSolucion);
        Button tPista = (Button) vista.findViewById(R.id.tVideoPista);
        Button tSolucion = (Button) vista.findViewById(R.id.tVideoSolucion);
        Button cerrar = (Button) vista.findViewById(R.id.bCerrarPistas);

        // Created before the listeners so the anonymous classes can capture it as a final local
        // and close the menu after a reward.
        final AlertDialog pistas = dialogo.create();

        //Botón de que muestra el video para pista - Mostrar pista
        pista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the field's current object, which may be a newer one stored by a reload
                // after an earlier video.
                if (rewardedAd.isLoaded()) {
                    // The ad is shown over the activity itself, so the outer-class reference is
                    // used inside the listener.
                    Activity activityContext = Nivel26.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }
                        // Reloading on close prepares a new ad for the next press.
                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            cargarVideoBonificado();
                        }
                        // Only an earned reward opens the hint; the menu is then dismissed and
                        // another ad load starts.
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mostrarPista();
                            pistas.dismiss();
                            cargarVideoBonificado();
                        }
                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show(activityContext, adCallback);
                } else {
                    // The player gets no message here and must try again after the load finishes.
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        //Botón que muestra el vídeo para pista - Texto
        tPista.setOnClickListener(new View.OnClickListener() {
            // Same behaviour as the button above, ending in mostrarPista.
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel26.this;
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
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mostrarPista();
                            pistas.dismiss();
                            cargarVideoBonificado();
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

        // After the reward this path opens mostrarSolucion instead of the hint.
        solucion.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel26.this;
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
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mostrarSolucion();
                            pistas.dismiss();
                            cargarVideoBonificado();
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

        // Same as the solucion button, leading to the answer dialog.
        tSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel26.this;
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
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mostrarSolucion();
                            pistas.dismiss();
                            cargarVideoBonificado();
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

        //Botón para cerrar diálogo de pistas
        cerrar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the menu only; the rewarded ad stays as it is for a later
                        // press.
                        pistas.dismiss();
                    }
                }
        );

        // Shown here and returned, so callers get the live dialog.
        pistas.show();
        return pistas;
    }

    //Diálogo que muestra la pista después de ver el vídeo
    public AlertDialog mostrarPista(){
        // Shows this level's hint as plain text in the shared mostrar_pista layout; the accept
        // button only dismisses it.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.mostrar_pista, null);
        dialogo.setView(vista);

        Button siguiente = (Button)vista.findViewById(R.id.bAceptarPista);
        TextView texto = (TextView)vista.findViewById(R.id.tPista);

        final AlertDialog pistaSola = dialogo.create();
        // Unlike the image hint used by another level, this hint is written directly as text.
        texto.setText("15");

        siguiente.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pistaSola.dismiss();
                    }
                }
        );

        pistaSola.show();
        return pistaSola;
    }

    //Dialogo que muestra la solución al puzzle
    public AlertDialog mostrarSolucion(){
        // Shows the answer in the same layout as the hint. It does not set the completion flag, so
        // the player still has to enter it.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.mostrar_pista, null);
        dialogo.setView(vista);

        Button siguiente = (Button)vista.findViewById(R.id.bAceptarPista);
        TextView texto = (TextView)vista.findViewById(R.id.tPista);

        final AlertDialog soluciones = dialogo.create();
        // The same digit respuesta expects after its leading space.
        texto.setText("2");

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
        // Moves on to Nivel27 and finishes this screen, so Back skips the solved puzzle. The pause
        // that follows runs onPause, which saves the flag set by the correct answer.
        Intent i = new Intent(this, Nivel27.class);
        // Turns off the transition animation, so the level change appears at once.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /***************BOTONES*****************/
    public void uno(View view){
        // Each digit handler adds its digit after the existing text, so presses build the number
        // left to right with no length limit.
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida + "1");
    }

    public void dos(View view){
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
        // Resets to the single space, not empty, so the prefix the check compares against is kept.
        panelRespuesta.setText(" ");
    }

    /**
     * Returns to the level list and, like siguienteNivel, finishes this screen.
     */
    public void niveles(View view){
        //Al cerrar la actividad se guardan los datos en onPause y se muestra la vista de Niveles
        Intent i = new Intent(this, Niveles2040.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /*************SETTINGS**********************/
    public void onPause(){
        // Saves the flag on every pause. Because onResume loaded the stored value first, a level
        // solved earlier keeps its 1 even if the player leaves without solving it again.
        super.onPause();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();

        // Uses this level's own key, so other levels' stored flags are untouched.
        editor.putInt("nivel26", nivel26);

        // apply updates memory at once and writes to disk in the background, so the pause is not
        // blocked.
        editor.apply();
    }

    public void onResume(){
        super.onResume();

        int valor = 0;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the saved flag with 0 as the default for a missing key, so a fresh install shows
        // the level as unsolved. This runs before any pause, so the value written back starts from
        // what was stored.
        nivel26 = preferences.getInt("nivel26", valor);
    }
}
