/*
 * Runs one numeric puzzle level. The player builds an answer by tapping digit buttons, which
 * append to a text panel, and respuesta compares that text with the expected string: a match opens
 * a completion dialog, and a miss shows a red toast and resets the panel. A banner ad loads at
 * creation, and a rewarded video is preloaded so the hint menu can play it; earning the reward
 * opens a dialog with either the hint or the solution. The solved flag lives in nivel18, which
 * onResume reloads from the default SharedPreferences and onPause writes back. A solved level
 * forwards to Nivel19, while the menu button returns to Niveles.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Nivel18 extends AppCompatActivity {

    /**
     * Answer display. Every handler treats its text as a single leading space followed by the
     * tapped digits, so " " means empty.
     */
    TextView panelRespuesta;
    /**
     * Scratch copy of the panel text, read by each digit handler just before it appends.
     */
    String respuestaIntroducida;
    /**
     * Panel text captured by respuesta for the comparison; it is only read there.
     */
    String solucionDada;

    /**
     * Solved flag for this level: 0 until the correct answer is entered, then 1. onResume
     * overwrites it with the stored value and onPause saves it under "nivel18", so once 1 has been
     * saved it comes back as 1 on every later visit.
     */
    int nivel18;

    /**
     * Current rewarded ad. cargarVideoBonificado replaces it with a new instance on every call, so
     * the hint buttons always test and show whichever instance was created last.
     */
    private RewardedAd rewardedAd;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel18);

        //Carga y muestra la publiciodad en la parte inferior
        mAdView = findViewById(R.id.adView);
        // The banner request carries no extra options. Loading is asynchronous and its result is
        // not observed here.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Carga el vídeo bonificado para cuando se solicite
        cargarVideoBonificado();

        //Muestra el panel de respuesta vacío
        panelRespuesta= (TextView)findViewById(R.id.eRespuesta);
        // The single space is the empty state whose prefix respuesta expects. Digits are appended
        // after it, so tapping 9 then 0 gives " 90".
        panelRespuesta.setText(" ");
    }
    //Vídeo bonificado a cargar al abrir el nivel, para evitar tiempos de carga largos posteriores
    public RewardedAd cargarVideoBonificado () {
        // Each call builds a new ad object and starts its load. isLoaded on that object stays
        // false until the load finishes, so a hint tap made earlier only logs a message.
        rewardedAd = new RewardedAd(this, "ca-app-pub-3940256099942544/5224354917");
        // Both load callbacks are empty. If a load fails, the field keeps an ad that never reports
        // loaded, and hint taps keep taking the log branch until another reload is started.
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

        // Returns the same instance that was just stored in the field; the callers here ignore it.
        return rewardedAd;
    }

    //Método que comprueba si la respuesta es correcta o no
    public void respuesta(View view) {
        // Reads the whole panel text, including its leading space.
        solucionDada= panelRespuesta.getText().toString();
        // Exact string match, so the space prefix is required. Extra or leading zeros fail: " 090"
        // or " 900" is rejected.
        if(solucionDada.equals(" 90")){
            // The flag is set only here. It is persisted when the activity pauses, which also
            // happens when siguienteNivel finishes it.
            nivel18 = 1;
            DialogoRespuestaCorrecta();
        }else{
            Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            // OR-ing CENTER with itself is just CENTER, so the toast is centred with no offset.
            toast.setGravity(Gravity.CENTER|Gravity.CENTER,0,0);
            // getView can return null for plain text toasts on newer platform versions, so the red
            // background is applied only when a view exists.
            if (toast.getView() != null) toast.getView().setBackgroundColor(Color.parseColor("#CD6155"));
            toast.show();
            // Clears the wrong attempt back to the empty state, so the next digits start a fresh
            // answer.
            panelRespuesta.setText(" ");
        }
    }

    //Diálogo que se muestra cuando se acierta la respuesta
    public AlertDialog DialogoRespuestaCorrecta() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated with a null parent because the dialog supplies the container once setView
        // attaches the view.
        View vista = layoutInflater.inflate(R.layout.nivel_completado, null);
        alertDialogBuilder.setView(vista);
        // Declared final so the button listener below can dismiss this exact dialog.
        final AlertDialog alertDialog = alertDialogBuilder.create();

        //Al pulsar "Siguiente" al nivel se pasa al siguiente al del diálogo
        Button bSigueinte = (Button) vista.findViewById(R.id.bSiguienteNivel);
        bSigueinte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first so the dialog is not still showing when siguienteNivel finishes
                // the activity.
                alertDialog.dismiss();
                siguienteNivel();
            }
        });
        alertDialog.show();
        return alertDialog;
    }


    //Al pulsar el botón para abrir el menú de pistas se llama a crearDialogoPista
    public void pista(View view) {
        crearDialogoPista();
    }
    //Diálogo para elegir el tipo de pista que se desea
    public AlertDialog crearDialogoPista () {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // The pista layout offers four ad-gated options and a close button. Two options reveal the
        // hint and two reveal the solution.
        View vista = layoutInflater.inflate(R.layout.pista, null);
        alertDialogBuilder.setView(vista);
        Button botonVideoPista = (Button) vista.findViewById(R.id.bVideoPista);
        Button botonVideoSolucion = (Button) vista.findViewById(R.id.bVideoSolucion);
        Button botonTextoVideoPista = (Button) vista.findViewById(R.id.tVideoPista);
        Button botonTextoVideoSolucion = (Button) vista.findViewById(R.id.tVideoSolucion);
        Button botonCerrarPistas = (Button) vista.findViewById(R.id.bCerrarPistas);
        // Created before the listeners so that every reward callback can dismiss this chooser.
        AlertDialog alertDialog1 = alertDialogBuilder.create();

        botonVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the preload has not finished, the tap only writes a debug log, and the
                // chooser stays open for another try.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel18.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }
                        @Override
                        public void onRewardedAdClosed() {
                            // Reloads after every close, including when the viewer leaves without
                            // earning the reward.
                            cargarVideoBonificado();
                        }
                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // The hint opens only after the reward is granted; then the chooser is
                            // dismissed and a fresh ad is requested. Closing the ad afterwards
                            // requests yet another one, and the field keeps whichever was created
                            // last.
                            mostrarPista();
                            alertDialog1.dismiss();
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

        // Same flow as the button above, for the text-style button that grants the same hint.
        botonTextoVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel18.this;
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
                            alertDialog1.dismiss();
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
        // Same rewarded flow, but the reward opens the solution dialog instead of the hint.
        botonVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel18.this;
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
                            alertDialog1.dismiss();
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
        // Text-style counterpart of the solution button, with identical behaviour.
        botonTextoVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel18.this;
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
                            alertDialog1.dismiss();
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
        // Closing the chooser plays no ad and leaves the preloaded one ready for the next request.
        botonCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        alertDialog1.show();
        return alertDialog1;
    }
    //Diálogo para mostrar la pista
    public AlertDialog mostrarPista () {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // The same layout serves both hint and solution; only the text placed into tPista differs.
        View vista = layoutInflater.inflate(R.layout.mostrar_pista, null);
        alertDialogBuilder.setView(vista);
        Button botonAceptarPista = (Button) vista.findViewById(R.id.bAceptarPista);
        TextView textoPista = (TextView) vista.findViewById(R.id.tPista);
        AlertDialog alertDialog1 = alertDialogBuilder.create();
        final String textopista = "+";
        textoPista.setText(textopista);

        botonAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        alertDialog1.show();
        return alertDialog1;
    }
    //Diálogo para mostrar la solución
    public AlertDialog mostrarSolucion () {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View vista = layoutInflater.inflate(R.layout.mostrar_pista, null);
        alertDialogBuilder.setView(vista);
        Button botonAceptarPista = (Button) vista.findViewById(R.id.bAceptarPista);
        TextView textoPista = (TextView) vista.findViewById(R.id.tPista);
        AlertDialog alertDialog1 = alertDialogBuilder.create();
        // Shows the answer digits without the panel's leading space. Typing them on the keypad
        // reproduces " 90", which respuesta accepts.
        final String textopista = "90";
        textoPista.setText(textopista);

        botonAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        alertDialog1.show();
        return alertDialog1;
    }

    //Al pulsar "siguiente nivel" en el diálogo se accede con startActivity a la Activity del siguiente nivel
    public void siguienteNivel()
    {
        // Targets the next level; FLAG_ACTIVITY_NO_ANIMATION suppresses the transition.
        Intent intent = new Intent(this, Nivel19.class);
        //Cuando se le clicke al botón nos lleva al siguiente nivel
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing removes this level from the back stack, and its onPause saves nivel18 = 1 on
        // the way out.
        finish();
    }

    //Clicks que se producen en los diferentes botones
    public void uno(View view){
        // Each digit handler reads the current text and appends one character. There is no length
        // limit, so extra digits simply fail the exact comparison.
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"1");
    }
    public void dos(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"2");
    }
    public void tres(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"3");
    }
    public void cuatro(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"4");
    }
    public void cinco(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"5");
    }
    public void seis(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"6");
    }
    public void siete(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"7");
    }
    public void ocho(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"8");
    }
    public void nueve(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"9");
    }
    public void cero(View view){
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText(respuestaIntroducida+"0");
    }
    public void borrarRespuesta(View view){
        // Resets to the single-space empty state rather than "", keeping the prefix that respuesta
        // expects.
        panelRespuesta.setText(" ");
    }


    //ONPAUSE Y ONRESUME
    @Override
    public void onPause(){
        super.onPause();
        //Configuración de SHARED PREFERENCES, donde se almacena si acertó o no el nivel
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("nivel18",nivel18 );
        // apply writes asynchronously, so pausing does not wait on storage.
        editor.apply();
    }
    @Override
    public void onResume(){
        super.onResume();
        //El segundo parámetro de getInt es el valor por defecto si aún no se ha guardado nada
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Runs after onCreate and on every return to the activity, so the flag reflects any
        // earlier completion. When nothing is stored yet, the default 0 is used.
        nivel18 = preferences.getInt("nivel18",0);
    }
    //Cuando se clicka el botón del menú devuelve a la activity de niveles
    public void niveles(View view) {
        // Opens the level list and finishes this activity, which triggers onPause and saves the
        // current flag.
        Intent intent = new Intent(this, Niveles.class);
        //Cuando se le clicke al botón nos lleva a pantada de niveles
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }


}
