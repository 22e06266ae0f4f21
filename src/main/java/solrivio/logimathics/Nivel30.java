/*
 * Runs one puzzle level. The player builds an answer by tapping digit buttons that append to a
 * text panel, then submits it for comparison against a fixed string. A correct answer sets a
 * solved flag, which onPause writes to default shared preferences and onResume reads back, and
 * opens a dialog whose button moves on to the next level. A hint menu offers four buttons; each
 * plays a rewarded video ad and, only once the reward is earned, shows either a hint or the
 * solution. A banner ad loads on creation, and the rewarded ad is reloaded after it closes or pays
 * out.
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

public class Nivel30 extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Shared by all four hint buttons. Each call to cargarVideoBonificado replaces it with a fresh
     * instance, so isLoaded stays false until that new load completes.
     */
    private RewardedAd rewardedAd;
    /**
     * respuestaIntroducida holds the panel text just before a digit is appended; solucionDada
     * holds the panel text read on submit.
     */
    String respuestaIntroducida, solucionDada;
    TextView panelRespuesta;
    /**
     * Solved flag for this level, saved under the key nivel30. It is 0 until the correct answer is
     * submitted, then 1.
     */
    int nivel30;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_nivel30 );

        // The banner ad is requested once per creation of the activity and is independent of the
        // rewarded ad used for hints.
        mAdView = findViewById( R.id.adView );
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd( adRequest );

        // Starts loading the rewarded ad at creation so it may already be loaded when a hint
        // button is tapped.
        cargarVideoBonificado();

        panelRespuesta = findViewById( R.id.eRespuesta );
        // The panel starts as a single space. That is why the expected answer and every reset
        // carry a leading space.
        panelRespuesta.setText( " " );
    }

    /**
     * Creates a new RewardedAd for the given unit and starts loading it. Both load callbacks are
     * empty, so a failed load only shows up later as isLoaded returning false. The returned object
     * is the same one stored in the field.
     */
    public RewardedAd cargarVideoBonificado() {
        rewardedAd = new RewardedAd( this, "ca-app-pub-3940256099942544/5224354917" );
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
        rewardedAd.loadAd( new AdRequest.Builder().build(), adLoadCallback );
        return rewardedAd;
    }

    public void respuesta( View v ) {
        // Compares the whole panel text, leading space included. Tapping uno once on a fresh panel
        // gives " 1", which matches; tapping uno then dos gives " 12", which fails.
        solucionDada = panelRespuesta.getText().toString();

        if ( solucionDada.equals( " 1" ) ) {
            // Set before the dialog opens so the flag is already 1 when onPause saves it, whether
            // the player moves on or leaves.
            nivel30 = 1;
            DialogoRespuestaCorrecta();
        } else {
            Toast toast = Toast.makeText( getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT );
            toast.setGravity( Gravity.CENTER, 0, 0 );
            // The toast view can be null on newer Android versions, so the red background is
            // applied only when a view exists.
            if (toast.getView() != null) toast.getView().setBackgroundColor( Color.parseColor( "#CD6155" ) );
            toast.show();
            // Resets to the single space rather than an empty string, so the next attempt can
            // still produce the matching text.
            panelRespuesta.setText( " " );
        }
    }

    /**
     * Builds the level-complete dialog from its layout. Its button dismisses the dialog before
     * siguienteNivel finishes this activity, so the dialog is not left attached to an activity
     * that is going away.
     */
    public AlertDialog DialogoRespuestaCorrecta() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder( this );
        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate( R.layout.nivel_completado, null );
        dialogo.setView( vista );
        final AlertDialog alertDialog = dialogo.create();
        Button aceptarNivel = vista.findViewById( R.id.bSiguienteNivel );

        aceptarNivel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                alertDialog.dismiss();
                siguienteNivel();
            }
        } );

        alertDialog.show();
        return alertDialog;
    }

    public void pista( View v ) {
        crearDialogoPista();
    }

    /**
     * Builds the hint menu. bVideoPista and tVideoPista lead to mostrarPista, and bVideoSolucion
     * and tVideoSolucion lead to mostrarSolucion, each only after a rewarded ad pays out. The
     * dialog is created before the listeners are attached so that each anonymous class can capture
     * it as a final local.
     */
    public AlertDialog crearDialogoPista() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder( this );
        LayoutInflater inflater = getLayoutInflater();
        View vista = inflater.inflate( R.layout.pista, null );
        dialogo.setView( vista );

        Button videoTextoPista = vista.findViewById( R.id.bVideoPista );
        Button videoFormulaPista = vista.findViewById( R.id.bVideoSolucion );
        Button textoPista = vista.findViewById( R.id.tVideoPista );
        Button formulaPista = vista.findViewById( R.id.tVideoSolucion );
        Button cerrarPistas = vista.findViewById( R.id.bCerrarPistas );

        final AlertDialog alertDialog = dialogo.create();

        videoTextoPista.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // If the ad has not finished loading, the tap only writes a debug log line; the
                // player sees nothing and must tap again later.
                if ( rewardedAd.isLoaded() ) {
                    Activity activityContext = Nivel30.this;
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        // Reloading on close prepares a new ad whether or not the reward was
                        // earned, since a shown ad cannot be shown again.
                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mostrarPista();
                            // The hint menu is dismissed only when the reward is earned. Closing
                            // the ad early leaves the menu open for another try.
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show( activityContext, adCallback );
                } else {
                    Log.d( "TAG", "The rewarded ad wasn't loaded yet." );
                }
            }
        } );
        // Uses the same rewarded-ad flow as bVideoPista and also ends in the hint text.
        textoPista.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if ( rewardedAd.isLoaded() ) {
                    Activity activityContext = Nivel30.this;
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
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show( activityContext, adCallback );
                } else {
                    Log.d( "TAG", "The rewarded ad wasn't loaded yet." );
                }
            }
        } );
        // Uses the same rewarded-ad flow, but the reward opens mostrarSolucion instead of the
        // hint.
        videoFormulaPista.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if ( rewardedAd.isLoaded() ) {
                    Activity activityContext = Nivel30.this;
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
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show( activityContext, adCallback );
                } else {
                    Log.d( "TAG", "The rewarded ad wasn't loaded yet." );
                }
            }
        } );
        // Uses the same flow as bVideoSolucion and also ends in the solution.
        formulaPista.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if ( rewardedAd.isLoaded() ) {
                    Activity activityContext = Nivel30.this;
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
                            alertDialog.dismiss();
                            cargarVideoBonificado();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            // Ad failed to display
                        }
                    };
                    rewardedAd.show( activityContext, adCallback );
                } else {
                    Log.d( "TAG", "The rewarded ad wasn't loaded yet." );
                }
            }
        } );

        // Closes the menu without showing or reloading any ad.
        cerrarPistas.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                alertDialog.dismiss();
            }
        } );

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Shows the fixed hint text in the mostrar_pista layout. Its accept button only dismisses the
     * dialog and changes no state.
     */
    public AlertDialog mostrarPista() {
        AlertDialog.Builder dialogoPista = new AlertDialog.Builder( this );
        LayoutInflater inflaterPista = getLayoutInflater();
        View vistaPista = inflaterPista.inflate( R.layout.mostrar_pista, null );
        dialogoPista.setView( vistaPista );
        Button aceptarPista = vistaPista.findViewById( R.id.bAceptarPista );
        TextView mostrarPista = vistaPista.findViewById( R.id.tPista );

        final AlertDialog dialogo = dialogoPista.create();

        mostrarPista.setText( "+  /" );
        aceptarPista.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                dialogo.dismiss();
            }

        } );
        dialogo.show();
        return dialogo;
    }

    /**
     * Reuses the mostrar_pista layout and its ids and differs from mostrarPista only in the text.
     * Here the text is the accepted answer without the panel's leading space, so it can be typed
     * with a single tap of uno.
     */
    public AlertDialog mostrarSolucion() {
        AlertDialog.Builder dialogoSolucion = new AlertDialog.Builder( this );
        LayoutInflater inflaterSolucion = getLayoutInflater();
        View vistaSolucion = inflaterSolucion.inflate( R.layout.mostrar_pista, null );
        dialogoSolucion.setView( vistaSolucion );
        Button aceptarSolucion = vistaSolucion.findViewById( R.id.bAceptarPista );
        TextView mostrarSolucion = vistaSolucion.findViewById( R.id.tPista );

        final AlertDialog dialogo = dialogoSolucion.create();

        mostrarSolucion.setText( "1" );
        aceptarSolucion.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                dialogo.dismiss();
            }

        } );
        dialogo.show();
        return dialogo;
    }

    /**
     * Opens the next level with no transition animation and finishes this one. Leaving triggers
     * onPause, which saves the solved flag.
     */
    public void siguienteNivel() {
        Intent intent = new Intent( this, Nivel31.class );
        intent.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION );
        startActivity( intent );
        finish();
    }

    /**
     * Each digit handler reads the current panel text and appends one digit, with no length limit.
     * For example, " 10" is built by tapping uno, then cero, on a fresh panel.
     */
    public void uno( View v ) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText( respuestaIntroducida + "1" );
    }

    public void dos( View v ) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText( respuestaIntroducida + "2" );
    }

    public void tres( View v ) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText( respuestaIntroducida + "3" );
    }

    public void cuatro( View v ) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText( respuestaIntroducida + "4" );
    }

    public void cinco( View v ) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText( respuestaIntroducida + "5" );
    }

    public void seis( View v ) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText( respuestaIntroducida + "6" );
    }

    public void siete( View v ) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText( respuestaIntroducida + "7" );
    }

    public void ocho( View v ) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText( respuestaIntroducida + "8" );
    }

    public void nueve( View v ) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText( respuestaIntroducida + "9" );
    }

    public void cero( View v ) {
        respuestaIntroducida = panelRespuesta.getText().toString();
        panelRespuesta.setText( respuestaIntroducida + "0" );
    }

    /**
     * Clears the panel back to the single space the answer check expects as a prefix.
     */
    public void borrarRespuesta( View v ) {
        panelRespuesta.setText( " " );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the flag on every pause. apply writes asynchronously, so the value is not
        // guaranteed to be on disk when the next activity starts.
        SharedPreferences compruebaSolucion = PreferenceManager.getDefaultSharedPreferences( this );
        SharedPreferences.Editor editorSolucion = compruebaSolucion.edit();
        editorSolucion.putInt( "nivel30", nivel30 );
        editorSolucion.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences compruebaSolucion = PreferenceManager.getDefaultSharedPreferences( this );
        // Reloads the flag on every resume, defaulting to 0. This class only ever assigns 1 or the
        // stored value, and onPause writes back whatever is held, so once 1 is stored it stays 1
        // across later visits.
        nivel30 = compruebaSolucion.getInt( "nivel30", 0 );
    }

    /**
     * Returns to the level-selection screen and finishes this activity, which again saves the flag
     * through onPause.
     */
    public void niveles( View v ) {
        Intent niveles = new Intent( this, Niveles2040.class );
        niveles.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION );
        startActivity( niveles );
        finish();
    }
}
