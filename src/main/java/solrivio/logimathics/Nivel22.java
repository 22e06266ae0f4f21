/*
 * Runs one puzzle level where the player builds a two-slot answer from seven digit buttons, 0 to
 * 6. Each tap fills the first empty slot and shows a matching image. The check accepts only 3 in
 * the first slot and 2 in the second. Success sets a completion flag and offers the next level,
 * while failure shows a toast and clears both slots. A hint dialog lets the player watch a
 * rewarded ad to unlock either a hint or the solution image, and a new ad is requested after each
 * use. The completion flag is read from default shared preferences on resume and written back on
 * pause.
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

public class Nivel22 extends AppCompatActivity {
    TextView panelRespuesta;
    TextView eRespuesta1;
    TextView eRespuesta2;
    String respuestaIntroducida;
    String solucionDada;
    /**
     * Slot-state flags: 9 means the slot is empty and 1 means a digit has been placed. The digit
     * buttons test these to decide which slot to fill, always checking the first slot before the
     * second.
     */
    int respuesta1;
    int respuesta2;
    /**
     * Digits currently placed in the first and second slots, or 9 while a slot is empty. respuesta
     * compares these, so an empty slot can never match the expected 3 or 2.
     */
    int solucion1;
    int solucion2;
    /**
     * Completion flag saved under the key "nivel22". It is 0 until solved and set to 1 by a
     * correct answer. onResume reloads it, so a level solved earlier stays 1 even after later
     * wrong answers.
     */
    int nivel22;

    private AdView mAdView;
    /**
     * Current rewarded ad. cargarVideoBonificado replaces it with a new instance on every call,
     * and each hint button reads this field at click time, so it always sees the latest instance.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel22);

        //*********iniciar anuncios*****//
        mAdView = findViewById(R.id.adView);
        // The banner ad is requested once here and is not reloaded anywhere else in this activity.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Starts loading the first rewarded ad early so it may be ready when the player opens the
        // hint dialog. Until a load succeeds, the hint buttons only write a log line.
        cargarVideoBonificado();

        eRespuesta1 = findViewById(R.id.eRespuesta1);
        eRespuesta2 = findViewById(R.id.eRespuesta2);

        // Both slots start with the empty-panel image, matching the 9 values set below.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
        //*** INICIO DE VARIABLES PARA COMPROBAR LA SOLUCION ***//
        respuesta1=9;
        // Both slots start empty with no digit chosen. This is the same state that borrarRespuesta
        // and a wrong answer restore.
        respuesta2=9;
        solucion1=9;
        solucion2=9;
    }
    //*** METODOS PARA GESTIONAR ANUNCIOS CON VIDEOS BONIFICADOS  ***//
    public RewardedAd cargarVideoBonificado (){
        // A new RewardedAd object is built on every call, so each show uses an ad object that has
        // not been shown yet. The method returns the same object it stores in the field.
        rewardedAd = new RewardedAd(this,"ca-app-pub-3940256099942544/5224354917");

        // Both load callbacks are empty. After a failed load, isLoaded stays false and the hint
        // buttons just log until something calls this method again.
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };



        rewardedAd.loadAd(new AdRequest.Builder().build(), loadCallback);

    return rewardedAd;
    }


    //*** METODO PARA COMPROBAR LA RESPUESTA  ***//
    public void respuesta(View view){
        // Uses the non-short-circuit & on two booleans, which gives the same result as && here.
        // Order matters: tapping tres then dos stores 3 and 2 and passes, while dos then tres
        // stores 2 and 3 and fails.
        if(solucion1==3 & solucion2==2 ){
            // This is the only place the flag becomes 1. It reaches preferences in onPause, which
            // runs when siguienteNivel finishes this activity.
            nivel22=1;
            DialogoRespuestaCorrecta();
        }

        else {
            Toast cuadro = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
            cuadro.setGravity(Gravity.CENTER, 0,0);
            // getView can return null for text toasts on newer Android versions, so the red
            // background is applied only when a view is returned.
            if (cuadro.getView() != null) cuadro.getView().setBackgroundColor(Color.parseColor("#CD6155"));

            cuadro.show();
            // After the toast, both slots are cleared, so the next digit tap fills the first slot
            // again.
            respuesta1=9;
            respuesta2=9;
            solucion1=9;
            solucion2=9;
            eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
            eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);

        }
    }

    //*** DIALOGO QUE AFIRMA QUE HAS CONSEGUIDO COMPLETAR EL NIVEL  ***//
    public AlertDialog DialogoRespuestaCorrecta(){
        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the dialog supplies the container once setView
        // attaches it.
        View v =inflater.inflate(R.layout.nivel_completado,null);

        builder.setView(v);
        final AlertDialog alertDialog = builder.create();

        Button bSiguienteNivel = (Button) v.findViewById(R.id.bSiguienteNivel);

        // The dialog is dismissed before moving on, so it is not left showing over an activity
        // that siguienteNivel finishes.
        bSiguienteNivel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                alertDialog.dismiss();
                siguienteNivel();
            }
        });


        alertDialog.show();

        return alertDialog;

    }
    //*** METODO PARA VISUALIZAR LAS PISTAS DE LA RESPUESTA  ***//
    public void pista(View view){

        crearDialogoPista();
    }
    //*** DIALOGO PARA CREAR LAS PISTAS  ***//
    public AlertDialog crearDialogoPista(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view= layoutInflater.inflate(R.layout.pista,null);
        builder.setView(view);
        // Hint and solution each have an image button and a text button. Each pair shares the same
        // ad logic below and differs only in which result dialog it opens.
        Button bVideoPista= (Button)view.findViewById(R.id.bVideoPista);
        Button bVideoSolucion= (Button)view.findViewById(R.id.bVideoSolucion);
        Button tVideoPista= (Button)view.findViewById(R.id.tVideoPista);
        Button tVideoSolucion= (Button)view.findViewById(R.id.tVideoSolucion);

        Button bCerrarPistas=(Button)view.findViewById(R.id.bCerrarPistas);

        // The dialog is created before the listeners so every reward callback can dismiss this
        // same dialog.
        final AlertDialog alertDialog= builder.create();

        //**VIDEO BONIFICADO DE LA PISTA **//
        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no ad has finished loading, the tap only writes a debug log and the dialog
                // stays open with no feedback to the player.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel22.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.

                        }

                        // A new ad is requested whenever the ad closes, including when the player
                        // closes it before earning the reward.
                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            cargarVideoBonificado();

                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewards) {
                            // User earned reward.
                            mostrarPista();
                            // The hint dialog is shown first and then this selection dialog is
                            // closed. The hint dialog is a separate window, so it stays on screen.
                            alertDialog.dismiss();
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
        //**TEXTO DE LA PISTA: TAMBIEN MUESTRA EL VIDEO BONIFICADO **//
        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the hint image button above, reached by tapping the hint label.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel22.this;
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
                        public void onUserEarnedReward(@NonNull RewardItem rewards) {
                            // User earned reward.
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
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });

        //**VIDEO BONIFICADO DE LA SOLUCION **//
        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad flow as the hint buttons, but the reward opens the solution dialog
                // instead.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel22.this;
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
                        public void onUserEarnedReward(@NonNull RewardItem rewards) {
                            // User earned reward.
                            mostrarSolucion();
                            // Closes the selection dialog after the solution is shown, then
                            // requests a new ad for the next use.
                            alertDialog.dismiss();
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
        //**TEXTO DE LA SOLUCION: TAMBIEN MUESTRA EL VIDEO BONIFICADO **//
        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the solution image button above, reached by tapping the solution
                // label.
                if (rewardedAd.isLoaded()) {
                    Activity activityContext = Nivel22.this;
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
                        public void onUserEarnedReward(@NonNull RewardItem rewards) {
                            // User earned reward.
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
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });



        // Closing here gives no hint and leaves the current rewarded ad unused for later.
        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }
    //*** METODO PARA MOSTRAR LAS PISTAS  ***//
    public AlertDialog mostrarPista(){
        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v =inflater.inflate(R.layout.mostrar_pista,null);
        builder.setView(v);

        Button bAceptarPista = (Button) v.findViewById(R.id.bAceptarPista);
        TextView tPista=(TextView) v.findViewById(R.id.tPista);

        final AlertDialog alertDialog= builder.create();

        // The hint is a fixed text for this level and is shown in place of any image.
        tPista.setText("+2");



        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

        return alertDialog;

    }
    //*** METODO PARA MOSTRAR LAS SOLUCIONES  ***//
    public AlertDialog mostrarSolucion(){
        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v =inflater.inflate(R.layout.mostrar_pista,null);
        builder.setView(v);

        Button bAceptarPista = (Button) v.findViewById(R.id.bAceptarPista);
        TextView tPista=(TextView) v.findViewById(R.id.tPista);

        final AlertDialog alertDialog= builder.create();

        // Reuses the hint layout but shows this level's solution as a background image instead of
        // text.
        tPista.setBackgroundResource(R.drawable.solucion22);



        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

        return alertDialog;

    }
    //*** METODO PARA PASAR AL SIGUIENTE NIVEL  ***//
    public  void siguienteNivel(){
        Intent intent=new Intent(this,Nivel23.class);
        // No transition animation is used, so levels swap in place. finish removes this level from
        // the back stack, so Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();

    }

    //*** MÉTODOS DE LOS BOTONES ***//
    public void cero(View view){
        // Fill rule shared by every digit button: an empty first slot takes the digit, otherwise
        // an empty second slot does. Once both are full, further taps do nothing until a reset.
        if(respuesta1==9){
            eRespuesta1.setBackgroundResource(R.drawable.dom02);
            solucion1=0;
            respuesta1=1;
        }
        else if(respuesta2==9){
            eRespuesta2.setBackgroundResource(R.drawable.dom02);
            solucion2=0;
            respuesta2=1;
        }
    }

    /**
     * Like cero, but with digit 1 and its own image. Each digit method stores the number named in
     * its method name.
     */
    public void uno(View view){
        if(respuesta1==9){
            eRespuesta1.setBackgroundResource(R.drawable.dom12);
            solucion1=1;
            respuesta1=1;
        }
        else if(respuesta2==9){
            eRespuesta2.setBackgroundResource(R.drawable.dom12);
            solucion2=1;
            respuesta2=1;
        }
    }
    public void dos(View view){
        if(respuesta1==9){
            eRespuesta1.setBackgroundResource(R.drawable.dom22);
            solucion1=2;
            respuesta1=1;
        }
        else if(respuesta2==9){
            eRespuesta2.setBackgroundResource(R.drawable.dom22);
            solucion2=2;
            respuesta2=1;
        }
    }

    public void tres(View view){
        if(respuesta1==9){
            eRespuesta1.setBackgroundResource(R.drawable.dom32);
            solucion1=3;
            respuesta1=1;
        }
        else if(respuesta2==9){
            eRespuesta2.setBackgroundResource(R.drawable.dom32);
            solucion2=3;
            respuesta2=1;
        }
    }

    public void cuatro(View view){
        if(respuesta1==9){
            eRespuesta1.setBackgroundResource(R.drawable.dom42);
            solucion1=4;
            respuesta1=1;
        }
        else if(respuesta2==9){
            eRespuesta2.setBackgroundResource(R.drawable.dom42);
            solucion2=4;
            respuesta2=1;
        }
    }

    public void cinco(View view){
        if(respuesta1==9){
            eRespuesta1.setBackgroundResource(R.drawable.dom52);
            solucion1=5;
            respuesta1=1;
        }
        else if(respuesta2==9){
            eRespuesta2.setBackgroundResource(R.drawable.dom52);
            solucion2=5;
            respuesta2=1;
        }
    }

    public void seis(View view){
        if(respuesta1==9){
            eRespuesta1.setBackgroundResource(R.drawable.dom62);
            solucion1=6;
            respuesta1=1;
        }
        else if(respuesta2==9){
            eRespuesta2.setBackgroundResource(R.drawable.dom62);
            solucion2=6;
            respuesta2=1;
        }
    }

    /**
     * Clears both slots and restores the empty images, the same reset as a wrong answer but
     * without the toast.
     */
    public void borrarRespuesta(View view){
        respuesta1=9;
        respuesta2=9;
        solucion1=9;
        solucion2=9;
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
    }

    //*** MÉTODOS PARA GUARDAR EL ÚLTIMO NIVEL SUPERADO***//
    @Override
    public void onPause(){
        super.onPause();
        // Writes the flag on every pause. An unsolved level stores 0 unless onResume had already
        // loaded a 1 saved earlier.
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("nivel22",nivel22);
        // apply writes asynchronously, so onPause does not wait for storage.
        editor.apply();
    }
    @Override
    public void  onResume(){
        super.onResume();
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        // Runs after onCreate and each time the activity returns. It replaces the field with the
        // stored value, or 0 when the key is missing.
        nivel22= sharedPreferences.getInt("nivel22", 0);
    }

    //*** METODO PARA REGRESAR AL MENU  ***//
    public void niveles(View view){
        // Returns to the level list and finishes this activity, so the current slot choices are
        // discarded.
        Intent intent= new Intent(this,Niveles2040.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

}
