/*
 * Runs one puzzle screen. The player taps digit buttons that add to a text panel, and a check
 * compares that text with the expected answer. A correct answer opens a completion dialog that
 * leads to the next level. A banner ad loads when the screen is created, and a rewarded video ad
 * is kept loading in the background. After watching the video, the hints menu can reveal either a
 * picture hint or the answer. Solved state is a 0/1 flag: onResume reads it from default shared
 * preferences, a correct answer sets it to 1, and onPause writes it back.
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

public class Nivel25 extends AppCompatActivity {

    /**
     * respuestaIntroducida holds the panel text read just before a digit is added; solucionDada
     * holds the text taken when the answer is checked.
     */
    String respuestaIntroducida, solucionDada;
    /**
     * Answer panel, the only store of the typed answer. Every write in this class leaves a single
     * space at the front, so the check compares against a string with that leading space.
     */
    TextView panelRespuesta;

    //Nivel completado/guardar
    int nivel25;

    //Google Ad
    private AdView mAdView;

    //RewardedVideo
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the banner and panel
        // lookups would find nothing.
        setContentView(R.layout.activity_nivel25);

        //Ad
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner load runs in the background and does not hold up the rest of onCreate.
        mAdView.loadAd(adRequest);
        // Starts the first rewarded-ad load at creation, so a video may be ready by the time the
        // hints menu is opened.
        cargarVideoBonificado();

        panelRespuesta = (TextView)findViewById(R.id.eRespuesta);
        // Seeds the panel with one space. The digit handlers add after it, so tapping 8 once gives
        // " 8", the exact string respuesta accepts.
        panelRespuesta.setText(" ");
    }

    //Video que se carga para poder ser visualizado una vez se pulse el botón del video
    public RewardedAd cargarVideoBonificado(){

        // Replaces the rewardedAd field with a new ad object and starts loading it, returning
        // before the load finishes. Both load callbacks are empty, so nothing reacts to success or
        // failure. The hint buttons learn whether an ad is ready only by calling isLoaded on the
        // field when pressed.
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
        // Accepts only an exact match with " 8". One tap of 8 after the seeded space passes, while
        // " 88" or " 08" fail. On a match it raises the completion flag and opens the dialog;
        // otherwise it shows a red toast and resets the panel to its single space.
        solucionDada = panelRespuesta.getText().toString();
        if(solucionDada.equals(" 8")){
            nivel25 = 1; //Nivel superado, se guardará en los métodos de settings
            DialogoRespuestaCorrecta();
        }else{
            // The message text comes from a string resource, so wording can change without
            // touching this check.
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View toastView = toast.getView();
            // getView may return null, so the red background is set only when a view exists.
            if (toastView != null) toastView.setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();

            //Borrar respuesta de la pantalla
            panelRespuesta.setText(" ");
        }
    }

    //Dialogo que aparece cuando se acierta la respuesta
    public AlertDialog DialogoRespuestaCorrecta(){
        // Builds the completion dialog from its own layout. Its button dismisses the dialog before
        // siguienteNivel finishes the activity, so the dialog is closed before the screen goes
        // away.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.nivel_completado, null);
        dialogo.setView(vista);
        final AlertDialog RespuestaCorrecta = dialogo.create();
        // Looked up in the inflated dialog view, not the activity, because the button lives only
        // in the dialog layout.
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

        // The method returns only after showing the dialog; the next step happens only through the
        // button.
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
        // Shows the hints menu with four video buttons and a close button. The pista and tPista
        // buttons both lead to mostrarPista, and solucion and tSolucion both lead to
        // mostrarSolucion. Each checks the current rewardedAd when pressed, so a press before the
        // load finishes only writes a debug log and leaves the menu open.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.pista, null);
        dialogo.setView(vista);

        Button pista = (Button) vista.findViewById(R.id.bVideoPista);
        Button solucion = (Button) vista.findViewById(R.id.bVideoSolucion);
        Button tPista = (Button) vista.findViewById(R.id.tVideoPista);
        Button tSolucion = (Button) vista.findViewById(R.id.tVideoSolucion);
        Button cerrar = (Button) vista.findViewById(R.id.bCerrarPistas);

        // Created before the listeners so each anonymous class can capture it as a final local and
        // dismiss the menu after a reward.
        final AlertDialog pistas = dialogo.create();

        //Botón de que muestra el video para pista - Mostrar pista
        pista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so it sees whichever ad object the latest reload
                // stored there.
                if (rewardedAd.isLoaded()) {
                    // The ad is shown over the activity itself, so the outer-class reference is
                    // needed inside the listener.
                    Activity activityContext = Nivel25.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }
                        // Closing the video starts a fresh load, so a later hint press has a new
                        // ad to check.
                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            cargarVideoBonificado();
                        }
                        // Reward is the only path to the hint: the hint dialog opens first, then
                        // the menu closes and a new ad load begins.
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
                    // No message is shown to the player here; they must press again once an ad has
                    // loaded.
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        //Botón que muestra el vídeo para pista - Texto
        tPista.setOnClickListener(new View.OnClickListener() {
            // Same flow as the button above, also ending in mostrarPista.
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel25.this;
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

        // Unlocks the answer instead of the hint: after the reward it opens mostrarSolucion.
        solucion.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel25.this;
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

        // Mirrors the solucion button and leads to the same answer dialog.
        tSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel25.this;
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
                        // Closes the menu without touching the rewarded ad, which stays as it is
                        // for a later press.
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
        // Shows the hint in the shared mostrar_pista layout, using a drawable set as the text
        // view's background rather than text; the accept button only dismisses it.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.mostrar_pista, null);
        dialogo.setView(vista);

        Button siguiente = (Button)vista.findViewById(R.id.bAceptarPista);
        TextView texto = (TextView)vista.findViewById(R.id.tPista);

        final AlertDialog pistaSola = dialogo.create();
        // The hint for this level is an image, so the text view serves only as a frame for it.
        texto.setBackgroundResource(R.drawable.pista25);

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
        // Reuses the hint layout but writes the answer as text. Showing it does not set the
        // completion flag, so the player must still enter the digit.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate(R.layout.mostrar_pista, null);
        dialogo.setView(vista);

        Button siguiente = (Button)vista.findViewById(R.id.bAceptarPista);
        TextView texto = (TextView)vista.findViewById(R.id.tPista);

        final AlertDialog soluciones = dialogo.create();
        // Matches the digit respuesta expects after its leading space.
        texto.setText("8");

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
        // Opens the next level and finishes this one, so Back does not return to the solved
        // puzzle. The pause that follows runs onPause, which stores the raised flag.
        Intent i = new Intent(this, Nivel26.class);
        // Turns off the transition animation, so the change of level appears at once.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /***************BOTONES*****************/
    public void uno(View view){
        // Each digit handler reads the current panel text and adds its digit at the end, so
        // entries build left to right after the seeded space, with no length limit.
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
        // Restores the single space, not an empty string, keeping the prefix the check expects.
        panelRespuesta.setText(" ");
    }

    /**
     * Goes back to the level list and, like siguienteNivel, finishes this screen.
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
        // Writes the flag on every pause, whether or not the level was solved. Because onResume
        // loaded the stored value first, a level solved earlier keeps its 1.
        super.onPause();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();

        // Each level uses its own key, so saving here leaves other levels' flags unchanged.
        editor.putInt("nivel25", nivel25);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the pause is not blocked.
        editor.apply();
    }

    public void onResume(){
        super.onResume();

        int valor = 0;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Loads the saved flag, defaulting to 0 when the key is missing, so an unplayed level
        // starts unsolved. This runs before any pause, so onPause writes back an earlier 1 rather
        // than 0.
        nivel25 = preferences.getInt("nivel25", valor);
    }
}
