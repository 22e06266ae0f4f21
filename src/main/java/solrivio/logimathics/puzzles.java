/*
 * Runs every puzzle level of the game inside one activity. onCreate reads the saved level number
 * into pantallaCargada, starts the banner, interstitial and rewarded ads, and calls cargarNivel,
 * which uses that number to pick a form builder. Each builder inflates a numeric-keypad,
 * two-domino or four-colour answer form, wires its buttons and shows the level title and image.
 * Every answer is assembled into the shared field solucion and handed to valorarRespuesta, which
 * compares it with the level's expected string, sets the matching nivelN flag to 1 and opens the
 * success dialog or the failure toast. The success dialog advances pantallaCargada and rebuilds
 * the screen, the hint button leads through rewarded videos to hint and solution dialogs, and
 * onResume and onPause move the flags, the rating flag and the interstitial counter to and from
 * the default shared preferences.
 */
package solrivio.logimathics;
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
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The activity keeps all of its game state in plain instance fields that the anonymous click
 * listeners read and write when they run, not when they are created. The form builders,
 * valorarRespuesta, the dialogs and the lifecycle methods all share pantallaCargada, the answer
 * fields and the nivel flags, so any new builder has to reset the answer fields it uses before
 * wiring its buttons.
 */
public class puzzles extends AppCompatActivity {

        /**
         * Holds the answer text being typed or checked. Numeric keys copy the display into it
         * before appending a digit, and the domino and colour forms build it from their digit
         * fields just before a check. valorarRespuesta compares this field, so it must hold the
         * complete answer at the moment of the call, including the leading space that the numeric
         * forms always carry.
         */
        String solucion;  /*cadena de respuesta*/
        /**
         * Answer slots of whichever colour form was built last. They are fields, not locals, so
         * the colour listeners can reach them. Each colour builder assigns them through the
         * activity's findViewById, using the ids of its own layout: eRespuesta1..4,
         * eRespuesta14..44, eRespuesta16..46 or eRespuesta18..48.
         */
        TextView eRespuesta1Color, eRespuesta2Color, eRespuesta3Color, eRespuesta4Color;
    //VARIABLES PARA guardar las respuestas temporales al 85 y 99...(mezcla)
    /**
     * Read when a form is built, to pick the title and image, and again on each check, when it is
     * passed to valorarRespuesta. It has to be set before either form method is called.
     */
    //PANTALLA CARGADA SE CAMBIA CUANDO SE MUESTRA UN NIVEL NUEVO
        int respuesta1, respuesta2, solucion1, solucion2, nivel1, nivel2, nivel3, nivel4, nivel5, nivel6, nivel7, nivel8, nivel9, nivel10,
        nivel11, nivel12, nivel13, nivel14, nivel15, nivel16, nivel17, nivel18, nivel19, nivel20, nivel21, nivel22, nivel23, nivel24, nivel25,
        nivel26, nivel27, nivel28, nivel29, nivel30, nivel31, nivel32, nivel33, nivel34, nivel35, nivel36, nivel37, nivel38, nivel39, nivel40,
        nivel41, nivel42, nivel43, nivel44, nivel45, nivel46, nivel47, nivel48, nivel49, nivel50, nivel51, nivel52, nivel53, nivel54, nivel55,
        nivel56, nivel57, nivel58, nivel59, nivel60, nivel61, nivel62, nivel63, nivel64, nivel65, nivel66, nivel67, nivel68, nivel69, nivel70,
        nivel71, nivel72, nivel73, nivel74, nivel75, nivel76, nivel77, nivel78, nivel79, nivel80, nivel81, nivel82, nivel83, nivel84, nivel85,
        nivel86, nivel87, nivel88, nivel89, nivel90, nivel91, nivel92, nivel93, nivel94, nivel95, nivel96, nivel97, nivel98, nivel99, nivel100,
        nivel101, nivel102, nivel103, nivel104, nivel105, nivel106, nivel107, nivel108, nivel109, nivel110, nivel111, nivel112, nivel113, nivel114,
        nivel115, nivel116, nivel117, nivel118, nivel119, nivel120, nivel121, pantallaCargada;  /*Indica que pantalla de puzle esta cargada*/
    /**
     * Saved under "contadorIntersicial" so its count carries over between visits to this screen.
     */
    //Respuestas de los colores
        int contadorIntersicial, respuestaColor1, respuestaColor2, respuestaColor3, respuestaColor4,
        solucionColor1, solucionColor2, solucionColor3, solucionColor4, valorado, videoPista;


    /**
     * Banner view from the main layout. It is loaded once in onCreate and stays under the puzzle
     * forms, which are added as further children of the root layout.
     */
    private AdView mAdView;
    /**
     * Full-screen ad that valorarRespuesta shows on every sixth answer check through
     * mostrarIntersicial. It is loaded at creation and reloaded each time it is closed, so
     * isLoaded can be true again by the next sixth check.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Rewarded video that gates both the hint and the solution. cargarVideoBonificado replaces it
     * with a fresh instance and starts loading it. mostrarVideoPista and mostrarVideoSolucion show
     * it only while isLoaded is true, and their callbacks start a new load once it has been used.
     */
    private RewardedAd rewardedAd;
    /**
     * Builds the screen in a fixed order. The layout must be set before the root layout can be
     * found. The saved level must be read before cargarNivel, which needs it to choose the form,
     * and the rewarded ad starts loading before any hint button exists so it has time to load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzles);

        // A missing key gives 0. cargarNivel has no branch for 0, so in that case no puzzle form
        // is added and only the bare layout shows. This class reads the key here, but onPause
        // never writes it.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        pantallaCargada = preferences.getInt("pantallaCargada", 0);


        // The banner request is built with no extra options, and loading runs in the background.
        // Nothing here listens for failure, so a failed banner just stays empty.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // The interstitial is created and loaded at once, so an ad can be ready by the time the
        // sixth answer check calls mostrarIntersicial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // An interstitial object can be shown only once per load. Requesting a new ad in
        // onAdClosed keeps the object reusable for the next sixth check without building another
        // instance.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Starts the first rewarded-video load before the level form exists, so the hint dialog
        // has a chance to find it loaded.
        cargarVideoBonificado();
        // Builds the form for the level just read. onResume runs after onCreate, so the nivel
        // flags and the interstitial counter are filled from preferences only after this first
        // form is on screen. Those values matter only when an answer is checked or the activity
        // pauses.
        cargarNivel();

    }
    /**
     * Maps the level number to a form builder. Each block of twenty levels has its own builders,
     * and a few levels in each block are routed to a domino or colour form instead of the keypad.
     * For example, 47 goes to cuarentaDomino and 48 to cuarentaNumerico. 121 ends the game, and 0,
     * negative or larger values build nothing. Each builder picks its title and image from the
     * same number, so a level moved here also needs a branch in the builder it now calls.
     */
    public void cargarNivel() {
        // Each new level starts with the hint not yet watched. mostrarVideoSolucion checks this
        // flag and shows primeroPista instead of the solution video until mostrarPista sets it to
        // 1 again.
        videoPista=0;
        if (pantallaCargada==1){
            // Levels 1 to 4, 6, 7 and 9 to 20 use the first keypad form with the fondo1
            // background.
            ceroNumerico();}
        else if (pantallaCargada==2){
            ceroNumerico();}
        else if (pantallaCargada==3){
            ceroNumerico();}
        else if (pantallaCargada==4){
            ceroNumerico();}
        else if (pantallaCargada==5){
            // Level 5 is the only colour puzzle in the first block. Its answer is four colour
            // codes, not a typed number.
            ceroColores();}
        else if (pantallaCargada==6){
            ceroNumerico();}
        else if (pantallaCargada==7){
            ceroNumerico();}
        else if (pantallaCargada==8){
            // Level 8 is the only domino puzzle in the first block. Its answer is two tiles read
            // as two digits.
            ceroDomino();}
        else if (pantallaCargada==9){
            ceroNumerico();}
        else if (pantallaCargada==10){
            ceroNumerico();}
        else if (pantallaCargada==11){
            ceroNumerico();}
        else if (pantallaCargada==12){
            ceroNumerico();}
        else if (pantallaCargada==13){
            ceroNumerico();}
        else if (pantallaCargada==14){
            ceroNumerico();}
        else if (pantallaCargada==15){
            ceroNumerico();}
        else if (pantallaCargada==16){
            ceroNumerico();}
        else if (pantallaCargada==17){
            ceroNumerico();}
        else if (pantallaCargada==18){
            ceroNumerico();}
        else if (pantallaCargada==19){
            ceroNumerico();}
        else if (pantallaCargada==20){
            ceroNumerico();}
        else if (pantallaCargada==21){
            // Levels 21 to 40, apart from 22, 31 and 38, use the second keypad form with the
            // fondo2 background.
            veinteNumerico();}
        else if (pantallaCargada==22){
            // Levels 22, 31 and 38 use the second domino form. Its tiles and panels differ from
            // ceroDomino, but the answer is still two digits.
            veinteDomino();}
        else if (pantallaCargada==23){
            veinteNumerico();}
        else if (pantallaCargada==24){
            veinteNumerico();}
        else if (pantallaCargada==25){
            veinteNumerico();}
        else if (pantallaCargada==26){
            veinteNumerico();}
        else if (pantallaCargada==27){
            veinteNumerico();}
        else if (pantallaCargada==28){
            veinteNumerico();}
        else if (pantallaCargada==29){
            veinteNumerico();}
        else if (pantallaCargada==30){
            veinteNumerico();}
        else if (pantallaCargada==31){
            veinteDomino();}
        else if (pantallaCargada==32){
            veinteNumerico();}
        else if (pantallaCargada==33){
            veinteNumerico();}
        else if (pantallaCargada==34){
            veinteNumerico();}
        else if (pantallaCargada==35){
            veinteNumerico();}
        else if (pantallaCargada==36){
            veinteNumerico();}
        else if (pantallaCargada==37){
            veinteNumerico();}
        else if (pantallaCargada==38){
            veinteDomino();}
        else if (pantallaCargada==39){
            veinteNumerico();}
        else if (pantallaCargada==40){
            veinteNumerico();}
        else if (pantallaCargada==41){
            // Levels 41 to 60, apart from 47 and 50, use the third keypad form with the fondo3
            // background.
            cuarentaNumerico();}
        else if (pantallaCargada==42){
            cuarentaNumerico();}
        else if (pantallaCargada==43){
            cuarentaNumerico();}
        else if (pantallaCargada==44){
            cuarentaNumerico();}
        else if (pantallaCargada==45){
            cuarentaNumerico();}
        else if (pantallaCargada==46){
            cuarentaNumerico();}
        else if (pantallaCargada==47){
            // Level 47 is the domino puzzle of the third block.
            cuarentaDomino();}
        else if (pantallaCargada==48){
            cuarentaNumerico();}
        else if (pantallaCargada==49){
            cuarentaNumerico();}
        else if (pantallaCargada==50){
            // Level 50 is the colour puzzle of the third block.
            cuarentaColores();}
        else if (pantallaCargada==51){
            cuarentaNumerico();}
        else if (pantallaCargada==52){
            cuarentaNumerico();}
        else if (pantallaCargada==53){
            cuarentaNumerico();}
        else if (pantallaCargada==54){
            cuarentaNumerico();}
        else if (pantallaCargada==55){
            cuarentaNumerico();}
        else if (pantallaCargada==56){
            cuarentaNumerico();}
        else if (pantallaCargada==57){
            cuarentaNumerico();}
        else if (pantallaCargada==58){
            cuarentaNumerico();}
        else if (pantallaCargada==59){
            cuarentaNumerico();}
        else if (pantallaCargada==60){
            cuarentaNumerico();}
        else if (pantallaCargada==61){
            // Levels 61 to 80, apart from 67 and 76, use the fourth keypad form with the fondo4
            // background.
            sesentaNumerico();}
        else if (pantallaCargada==62){
            sesentaNumerico();}
        else if (pantallaCargada==63){
            sesentaNumerico();}
        else if (pantallaCargada==64){
            sesentaNumerico();}
        else if (pantallaCargada==65){
            sesentaNumerico();}
        else if (pantallaCargada==66){
            sesentaNumerico();}
        else if (pantallaCargada==67){
            // Level 67 is the domino puzzle of the fourth block.
            sesentaDomino();}
        else if (pantallaCargada==68){
            sesentaNumerico();}
        else if (pantallaCargada==69){
            sesentaNumerico();}
        else if (pantallaCargada==70){
            sesentaNumerico();}
        else if (pantallaCargada==71){
            sesentaNumerico();}
        else if (pantallaCargada==72){
            sesentaNumerico();}
        else if (pantallaCargada==73){
            sesentaNumerico();}
        else if (pantallaCargada==74){
            sesentaNumerico();}
        else if (pantallaCargada==75){
            sesentaNumerico();}
        else if (pantallaCargada==76){
            // Level 76 is the colour puzzle of the fourth block. Its form shows a magenta tile for
            // the first colour button.
            sesentaColores();}
        else if (pantallaCargada==77){
            sesentaNumerico();}
        else if (pantallaCargada==78){
            sesentaNumerico();}
        else if (pantallaCargada==79){
            sesentaNumerico();}
        else if (pantallaCargada==80){
            sesentaNumerico();}
        else if (pantallaCargada==81){
            // Levels 81 to 100, apart from 85, 97 and 99, use the fifth keypad form with the
            // fondo5 background.
            ochentaNumerico();}
        else if (pantallaCargada==82){
            ochentaNumerico();}
        else if (pantallaCargada==83){
            ochentaNumerico();}
        else if (pantallaCargada==84){
            ochentaNumerico();}
        else if (pantallaCargada==85){
            // Levels 85 and 99 share one domino builder, which chooses the title and image for
            // each with its own if.
            ochentaDomino();}
        else if (pantallaCargada==86){
            ochentaNumerico();}
        else if (pantallaCargada==87){
            ochentaNumerico();}
        else if (pantallaCargada==88){
            ochentaNumerico();}
        else if (pantallaCargada==89){
            ochentaNumerico();}
        else if (pantallaCargada==90){
            ochentaNumerico();}
        else if (pantallaCargada==91){
            ochentaNumerico();}
        else if (pantallaCargada==92){
            ochentaNumerico();}
        else if (pantallaCargada==93){
            ochentaNumerico();}
        else if (pantallaCargada==94){
            ochentaNumerico();}
        else if (pantallaCargada==95){
            ochentaNumerico();}
        else if (pantallaCargada==96){
            ochentaNumerico();}
        else if (pantallaCargada==97){
            // Level 97 is the colour puzzle of the fifth block.
            ochentaColores();}
        else if (pantallaCargada==98){
            ochentaNumerico();}
        else if (pantallaCargada==99){
            ochentaDomino();}
        else if (pantallaCargada==100){
            ochentaNumerico();}
        else if (pantallaCargada==101){
            // Levels 101 to 120, apart from 104, 111 and 120, use the last keypad form with the
            // fondo6 background.
            cienNumerico();}
        else if (pantallaCargada==102){
            cienNumerico();}
        else if (pantallaCargada==103){
            cienNumerico();}
        else if (pantallaCargada==104){
            // Levels 104, 111 and 120 use the last domino form.
            cienDomino();}
        else if (pantallaCargada==105){
            cienNumerico();}
        else if (pantallaCargada==106){
            cienNumerico();}
        else if (pantallaCargada==107){
            cienNumerico();}
        else if (pantallaCargada==108){
            cienNumerico();}
        else if (pantallaCargada==109){
            cienNumerico();}
        else if (pantallaCargada==110){
            cienNumerico();}
        else if (pantallaCargada==111){
            cienDomino();}
        else if (pantallaCargada==112){
            cienNumerico();}
        else if (pantallaCargada==113){
            cienNumerico();}
        else if (pantallaCargada==114){
            cienNumerico();}
        else if (pantallaCargada==115){
            cienNumerico();}
        else if (pantallaCargada==116){
            cienNumerico();}
        else if (pantallaCargada==117){
            cienNumerico();}
        else if (pantallaCargada==118){
            cienNumerico();}
        else if (pantallaCargada==119){
            cienNumerico();}
        else if (pantallaCargada==120){
            cienDomino();}
        else if (pantallaCargada==121){
            // 121 is reached only by advancing past level 120, through respuestaCorrecta and then
            // valoranos. It opens the end screen instead of a puzzle form.
            finJuego();}
    }

    //***************************************************************
    //***************************************************************
    //**** PUZZLES NUMERICOS ****************************************
    //***************************************************************
    //***************************************************************

    //*****************************************************
    //*****************************************************
    //***	Construcción y ejecución del puzle del cero	***
    //*****************************************************
    //*****************************************************

    public void ceroNumerico() {

        // Builds the keypad form for the first block. It inflates cero_numerico, wires ten digit
        // keys, a clear key, a check key, a back-to-levels key and a hint key, and then shows the
        // title and image of the current level. Passing the root with attachToRoot false gives the
        // inflated view layout params that suit the root, while addView below actually attaches
        // it.
        LayoutInflater inflater = getLayoutInflater();	//construimos la vista
        ConstraintLayout puzle;
        ConstraintLayout pantallaPrincipal=(ConstraintLayout)findViewById(R.id.puzzles);
        puzle = (ConstraintLayout)inflater.inflate(R.layout.cero_numerico, pantallaPrincipal, false);
        // Sets the block background on the shared root, replacing whatever the previous form had
        // set.
        pantallaPrincipal.setBackgroundResource(R.drawable.fondo1);
        // The new form becomes one more child of the root and is drawn above the earlier children.
        pantallaPrincipal.addView(puzle);
        // All the views are looked up inside the inflated form rather than through the activity,
        // so ids that other form layouts also use resolve to this form's views.
        Button b1, b2, b3, b4, b5, b6, b7, b8, b9, b0;
        ImageButton bBorrar;
        Button bSolucion, bNiveles, bPista;
        TextView respuesta;
        TextView tNivel;
        ImageView iPuzle;
        b1=(Button)puzle.findViewById(R.id.b1);
        b2=(Button)puzle.findViewById(R.id.b2);
        b3=(Button)puzle.findViewById(R.id.b3);
        b4=(Button)puzle.findViewById(R.id.b4);
        b5=(Button)puzle.findViewById(R.id.b5);
        b6=(Button)puzle.findViewById(R.id.b6);
        b7=(Button)puzle.findViewById(R.id.b7);
        b8=(Button)puzle.findViewById(R.id.b8);
        b9=(Button)puzle.findViewById(R.id.b9);
        b0=(Button)puzle.findViewById(R.id.b0);
        // The clear key is an ImageButton while the other keys are Buttons, so each cast must
        // match the widget type in the layout or the lookup throws a ClassCastException.
        bBorrar=(ImageButton)puzle.findViewById(R.id.bBorrar);
        bSolucion=(Button)puzle.findViewById(R.id.bSolucion);
        respuesta=(TextView)puzle.findViewById(R.id.eRespuesta);
        tNivel=(TextView)puzle.findViewById(R.id.tNivel);
        iPuzle=(ImageView)puzle.findViewById(R.id.iPuzle);
        bNiveles=(Button)puzle.findViewById(R.id.bNiveles);
        // The hint button has the id iPista in the layout, even though the local is named bPista.
        bPista=(Button)puzle.findViewById(R.id.iPista);
        // Every numeric answer begins with this single space, and the digits are appended after
        // it. Typing 1 and then 1 shows " 11", which is exactly the string valorarRespuesta
        // expects for level 1. If this start value were changed, every numeric answer string would
        // have to change with it.
        respuesta.setText(" ");			//inicializamos variables
        // Each digit key reads the current display into solucion and writes it back with its own
        // digit appended, so the display and solucion stay one key apart until the check key
        // copies the final text. Nothing limits the length. CompoundButton.OnClickListener is the
        // View.OnClickListener interface reached through a subclass name, so these are plain click
        // listeners.
        b1.setOnClickListener(new CompoundButton.OnClickListener(){		//rutina de escrutinio del teclado
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"1");
            }
        });
        b2.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"2");
            }
        });
        b3.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"3");
            }
        });
        b4.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"4");
            }
        });
        b5.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"5");
            }
        });
        b6.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"6");
            }
        });
        b7.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"7");
            }
        });
        b8.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"8");
            }
        });
        b9.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"9");
            }
        });
        // The zero key behaves like the others, so a level whose answer is 0 needs the text " 0",
        // typed as a single 0.
        b0.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"0");
            }
        });
        // Clearing goes back to the single leading space, not to an empty string, so the next
        // digit still lands after the space.
        bBorrar.setOnClickListener(new ImageButton.OnClickListener(){
            public void onClick(View bt){
                respuesta.setText(" ");
            }
        });
        // Checks the typed answer. The text is copied into solucion first, then the display is
        // cleared for the next try, and only then is the answer checked, because valorarRespuesta
        // reads the field. Pressing it with nothing typed sends " ", which no level expects.
        bSolucion.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(" ");
                valorarRespuesta(solucion, pantallaCargada);
            }
        });
        // Leaves the puzzle for the level list of the current block. nivelesGeneral starts that
        // list and finishes this activity.
        bNiveles.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                nivelesGeneral();
            }
        });
        // Opens the dialog that offers a hint video or a solution video for the current level.
        bPista.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                cargarDialogoVideos();
            }
        });
        // Sets the title string and puzzle image that share the level's number. Levels 5 and 8
        // have no branch because cargarNivel sends them to other forms. Any other number keeps
        // whatever the layout itself shows.
        if (pantallaCargada==1) {
            tNivel.setText(R.string.nivel1);
            iPuzle.setImageResource(R.drawable.nivel1);
        }
        else if (pantallaCargada==2) {
            tNivel.setText(R.string.nivel2);
            iPuzle.setImageResource(R.drawable.nivel2);
        }
        else if (pantallaCargada==3) {
            tNivel.setText(R.string.nivel3);
            iPuzle.setImageResource(R.drawable.nivel3);
        }
        else if (pantallaCargada==4) {
            tNivel.setText(R.string.nivel4);
            iPuzle.setImageResource(R.drawable.nivel4);
        }
        else if (pantallaCargada==6) {
            tNivel.setText(R.string.nivel6);
            iPuzle.setImageResource(R.drawable.nivel6);
        }
        else if (pantallaCargada==7) {
            tNivel.setText(R.string.nivel7);
            iPuzle.setImageResource(R.drawable.nivel7);
        }
        else if (pantallaCargada==9) {
            tNivel.setText(R.string.nivel9);
            iPuzle.setImageResource(R.drawable.nivel9);
        }
        else if (pantallaCargada==10) {
            tNivel.setText(R.string.nivel10);
            iPuzle.setImageResource(R.drawable.nivel10);
        }
        else if (pantallaCargada==11) {
            tNivel.setText(R.string.nivel11);
            iPuzle.setImageResource(R.drawable.nivel11);
        }
        else if (pantallaCargada==12) {
            tNivel.setText(R.string.nivel12);
            iPuzle.setImageResource(R.drawable.nivel12);
        }
        else if (pantallaCargada==13) {
            tNivel.setText(R.string.nivel13);
            iPuzle.setImageResource(R.drawable.nivel13);
        }
        else if (pantallaCargada==14) {
            tNivel.setText(R.string.nivel14);
            iPuzle.setImageResource(R.drawable.nivel14);
        }
        else if (pantallaCargada==15) {
            tNivel.setText(R.string.nivel15);
            iPuzle.setImageResource(R.drawable.nivel15);
        }
        else if (pantallaCargada==16) {
            tNivel.setText(R.string.nivel16);
            iPuzle.setImageResource(R.drawable.nivel16);
        }
        else if (pantallaCargada==17) {
            tNivel.setText(R.string.nivel17);
            iPuzle.setImageResource(R.drawable.nivel17);
        }
        else if (pantallaCargada==18) {
            tNivel.setText(R.string.nivel18);
            iPuzle.setImageResource(R.drawable.nivel18);
        }
        else if (pantallaCargada==19) {
            tNivel.setText(R.string.nivel19);
            iPuzle.setImageResource(R.drawable.nivel19);
        }
        else if (pantallaCargada==20) {
            tNivel.setText(R.string.nivel20);
            iPuzle.setImageResource(R.drawable.nivel20);
        }
    }								//fin del todo
//*****************************************************
//*****************************************************
//***	fin de la construcción del puzle del cero	***
//*****************************************************
//*****************************************************


//***************************************************************
//***************************************************************
//**** PUZZLES LOGICOS ****************************************
//***************************************************************
//***************************************************************

    //******************************************************
    //******************************************************
    //***	Construcción y ejecución del puzle del cero	***
    //******************************************************
    //******************************************************

    public void ceroDomino() {

        // Builds the domino form for level 8. The answer is two tiles with 0 to 6 pips, chosen in
        // order with seven keys and read as two digits. respuesta1 and respuesta2 mark whether
        // each slot is still empty, and solucion1 and solucion2 hold the chosen pip counts.
        LayoutInflater inflater = getLayoutInflater();	//construimos la vista
        ConstraintLayout puzle;
        ConstraintLayout pantallaPrincipal=(ConstraintLayout)findViewById(R.id.puzzles);
        // Inflates cero_domino the same way as the keypad form. It uses the fondo1 background
        // because it belongs to the first block.
        puzle = (ConstraintLayout)inflater.inflate(R.layout.cero_domino, pantallaPrincipal, false);
        pantallaPrincipal.setBackgroundResource(R.drawable.fondo1);
        pantallaPrincipal.addView(puzle);
        Button b1, b2, b3, b4, b5, b6, b0;
        ImageButton bBorrar;
        Button bSolucion, bNiveles, bPista;
        TextView eRespuesta1,eRespuesta2;
        TextView tNivel;
        ImageView iPuzle;
        // Only keys 0 to 6 exist here, one for each pip count a domino half can show.
        b1=(Button)puzle.findViewById(R.id.b1);
        b2=(Button)puzle.findViewById(R.id.b2);
        b3=(Button)puzle.findViewById(R.id.b3);
        b4=(Button)puzle.findViewById(R.id.b4);
        b5=(Button)puzle.findViewById(R.id.b5);
        b6=(Button)puzle.findViewById(R.id.b6);
        b0=(Button)puzle.findViewById(R.id.b0);
        bBorrar=(ImageButton)puzle.findViewById(R.id.bBorrar);
        bSolucion=(Button)puzle.findViewById(R.id.bSolucion);
        eRespuesta1=(TextView)puzle.findViewById(R.id.eRespuesta1);
        eRespuesta2=(TextView)puzle.findViewById(R.id.eRespuesta2);
        tNivel=(TextView)puzle.findViewById(R.id.tNivel);
        iPuzle=(ImageView)puzle.findViewById(R.id.iPuzle);
        bNiveles=(Button)puzle.findViewById(R.id.bNiveles);
        bPista=(Button)puzle.findViewById(R.id.iPista);
        // The empty-panel drawable marks both slots as free. The clear and check keys restore it
        // later.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);	//inicializamos variables
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
        // 9 is the empty marker for both fields. It can never be a pip count, so it cannot be
        // confused with a chosen tile.
        respuesta1=9;
        respuesta2=9;
        // The chosen values also start at 9, so a check with a slot left empty puts a 9 into the
        // answer string. None of the domino answers that valorarRespuesta checks contains a 9, so
        // an unfinished pair is always rejected.
        solucion1=9;
        solucion2=9;
        // Every tile key fills the first free slot and then marks it taken. The first tap goes to
        // slot one and the second to slot two, and any further taps do nothing until the clear or
        // check key runs. For example, tapping 3 and then 4 gives solucion1 = 3 and solucion2 = 4.
        b0.setOnClickListener(new CompoundButton.OnClickListener(){		//rutina de escrutinio del teclado
            public void onClick(View bt){
                // The else-if means one tap fills at most one slot, and slot two is tried only
                // after slot one is taken.
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom0);solucion1=0;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom0);solucion2=0;respuesta2=1;
                }
            }
        });
        // Same pattern for one pip. Each key writes its own dom drawable and its own digit.
        b1.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom1);solucion1=1;respuesta1=1;
                }
                else if (respuesta2==9){
                    eRespuesta2.setBackgroundResource(R.drawable.dom1);solucion2=1;respuesta2=1;
                }
            }
        });
        b2.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom2);solucion1=2;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom2);solucion2=2;respuesta2=1;
                }
            }
        });
        b3.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom3);solucion1=3;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom3);solucion2=3;respuesta2=1;
                }
            }
        });
        b4.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom4);solucion1=4;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom4);solucion2=4;respuesta2=1;
                }
            }
        });
        b5.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom5);solucion1=5;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom5);solucion2=5;respuesta2=1;
                }
            }
        });
        // Six is the highest tile key. Values 7 and 8 cannot be entered, and 9 is kept as the
        // empty marker.
        b6.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom6);solucion1=6;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom6);solucion2=6;respuesta2=1;
                }
            }
        });
        // Clearing resets all four fields to the 9 marker and both panels to the empty drawable,
        // so the next tap starts again at slot one.
        bBorrar.setOnClickListener(new ImageButton.OnClickListener(){
            public void onClick(View bt){
                respuesta1=9;
                respuesta2=9;
                solucion1=9;
                solucion2=9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
            }
        });
        // Builds the two-digit answer, checks it and then resets the slots for another try.
        // valorarRespuesta may already have opened the success dialog by the time the reset runs,
        // but the reset still applies to this form.
        bSolucion.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                // Joins the two digits as text. Tiles 3 and 4 give "34", the string expected for
                // level 8. With only the first slot filled the result is "39", and with neither
                // filled it is "99".
                solucion= String.valueOf(solucion1) +String.valueOf(solucion2);
                // The answer goes through the shared solucion field that valorarRespuesta reads.
                // The arguments passed here match that field and the current level.
                valorarRespuesta(solucion, pantallaCargada);
                // Resets the slot state only after the check, because the answer string had to be
                // built from these values first.
                respuesta1=9;
                respuesta2=9;
                solucion1=9;
                solucion2=9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
            }
        });
        // The back key goes to the level list for levels 1 to 20, because pantallaCargada is 8
        // here.
        bNiveles.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                nivelesGeneral();
            }
        });
        // Opens the same hint and solution dialog as every other form.
        bPista.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                cargarDialogoVideos();
            }
        });
        // Only level 8 uses this builder, so only its title and image are set.
        if (pantallaCargada==8) {
            tNivel.setText(R.string.nivel8);
            iPuzle.setImageResource(R.drawable.nivel8);
        }

    }								//fin del todo
//******************************************************
//******************************************************
//***	fin de la construcción del puzle del cero	***
//******************************************************
//******************************************************

    // Color codes: 1 rojo, 2 verde, 3 amarillo, 4 azul; each tap fills the first empty slot
    public void ceroColores(){
        // Builds the colour form for level 5. Four buttons each write their colour code into the
        // first empty of four slots, and the check key joins the four codes into a four-digit
        // string. respuestaColorN marks whether a slot is used, and solucionColorN holds the code.
        LayoutInflater inflador = getLayoutInflater();
        ConstraintLayout entorno = (ConstraintLayout) findViewById(R.id.puzzles);
        // Inflates cero_colores into the root and gives it the fondo1 background, like the other
        // forms of the first block.
        ConstraintLayout vista = (ConstraintLayout) inflador.inflate(R.layout.cero_colores,entorno,false);
        entorno.setBackgroundResource(R.drawable.fondo1);
        entorno.addView(vista);

        // These slots are looked up through the activity, which searches the whole view tree under
        // it, including the form just added. The other views below are looked up inside the form
        // itself.
        eRespuesta1Color = (TextView) findViewById(R.id.eRespuesta1);
        eRespuesta2Color = (TextView) findViewById(R.id.eRespuesta2);
        eRespuesta3Color = (TextView) findViewById(R.id.eRespuesta3);
        eRespuesta4Color = (TextView) findViewById(R.id.eRespuesta4);
        // The clear, check, title, image, back and hint views share their ids with the other
        // forms, so they are looked up inside this form's own view.
        ImageButton bBorrar = (ImageButton) vista.findViewById(R.id.bBorrar);
        Button bSolucion = (Button) vista.findViewById(R.id.bSolucion);
        TextView tNivel = (TextView) vista.findViewById(R.id.tNivel);
        ImageView iPuzle = (ImageView) vista.findViewById(R.id.iPuzle);
        Button bNiveles = (Button) vista.findViewById(R.id.bNiveles);
        Button iPista = (Button) vista.findViewById(R.id.iPista);
        Button bRojo = (Button) vista.findViewById(R.id.bRojo);
        Button bVerde = (Button) vista.findViewById(R.id.bVerde);
        Button bAmarillo = (Button) vista.findViewById(R.id.bAmarillo);
        Button bAzul = (Button) vista.findViewById(R.id.bAzul);

        // Every slot starts with the empty-panel drawable. The clear and check keys restore it
        // later.
        eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta);
        // 0 means the slot is empty here, unlike the domino forms, which use 9. That works because
        // the colour codes start at 1.
        respuestaColor1 = 0;
        respuestaColor2 = 0;
        respuestaColor3 = 0;
        respuestaColor4 = 0;
        // An unset slot adds "0" to the answer. Tapping only red and then checking sends "1000".
        solucionColor1 = 0;
        solucionColor2 = 0;
        solucionColor3 = 0;
        solucionColor4 = 0;

        // Red writes code 1 into the first free slot. The chain tries slots one to four in order
        // and fills at most one slot per tap.
        bRojo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot fields are read when the button is clicked, so the fill order depends
                // on the taps made since the last clear or check.
                if (respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor1 = 1;
                    respuestaColor1 = 1;
                }else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor2 = 1;
                    respuestaColor2 = 1;
                }else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor3 = 1;
                    respuestaColor3 = 1;
                }else if (respuestaColor4 == 0) {
                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor4 = 1;
                    respuestaColor4 = 1;
                }
            }
        });

        // Green follows the same slot order and writes code 2.
        bVerde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor1 = 2;
                    respuestaColor1 = 1;
                }else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor2 = 2;
                    respuestaColor2 = 1;
                }else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor3 = 2;
                    respuestaColor3 = 1;
                }else if (respuestaColor4 == 0) {
                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor4 = 2;
                    respuestaColor4 = 1;
                }
            }
        });

        // Yellow follows the same slot order and writes code 3.
        bAmarillo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor1 = 3;
                    respuestaColor1 = 1;
                }else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor2 = 3;
                    respuestaColor2 = 1;
                }else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor3 = 3;
                    respuestaColor3 = 1;
                }else if (respuestaColor4 == 0) {
                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor4 = 3;
                    respuestaColor4 = 1;
                }
            }
        });

        // Blue follows the same slot order and writes code 4. Tapping blue, yellow, red and green
        // fills the slots with 4, 3, 1 and 2.
        bAzul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor1 = 4;
                    respuestaColor1 = 1;
                }else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor2 = 4;
                    respuestaColor2 = 1;
                }else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor3 = 4;
                    respuestaColor3 = 1;
                }else if (respuestaColor4 == 0) {
                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor4 = 4;
                    respuestaColor4 = 1;
                }
            }
        });

        // Clearing empties all four panels and sets both kinds of slot field back to 0, so the
        // next tap fills slot one again.
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta);
                respuestaColor1 = 0;
                respuestaColor2 = 0;
                respuestaColor3 = 0;
                respuestaColor4 = 0;
                solucionColor1 = 0;
                solucionColor2 = 0;
                solucionColor3 = 0;
                solucionColor4 = 0;
            }
        });

        // Builds the answer, checks it, then resets the form for another try. Blue, yellow, red
        // and green give "4312", the string expected for level 5.
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating String.valueOf results gives text, not a sum. 4, 3, 1 and 2 become
                // "4312", not 10.
                solucion= String.valueOf(solucionColor1)+ String.valueOf(solucionColor2)+ String.valueOf(solucionColor3)+ String.valueOf(solucionColor4);
                // valorarRespuesta reads the solucion field just set. It may open the success
                // dialog, which then builds the next level over this form.
                valorarRespuesta(solucion, pantallaCargada);
                // The reset runs after the check in every case, so a wrong answer leaves all four
                // slots empty, ready for another try.
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta);
                respuestaColor1 = 0;
                respuestaColor2 = 0;
                respuestaColor3 = 0;
                respuestaColor4 = 0;
                solucionColor1 = 0;
                solucionColor2 = 0;
                solucionColor3 = 0;
                solucionColor4 = 0;
            }
        });

        // Goes back to the list for the first block, because pantallaCargada is 5 here.
        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nivelesGeneral();
            }
        });

        // Opens the hint and solution video dialog.
        iPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cargarDialogoVideos();
            }
        });

        // Only level 5 routes here, so only its title and image are set.
        if (pantallaCargada==5){
            tNivel.setText(R.string.nivel5);
            iPuzle.setImageResource(R.drawable.nivel5);
        }
    }

    /**
     * Builds the keypad form for levels 21 to 40, apart from 22, 31 and 38, on the fondo2
     * background. It works like ceroNumerico: digit keys append to a display that starts with a
     * space, the clear key resets it, and the check key copies the text into solucion before
     * calling valorarRespuesta.
     */
    public void veinteNumerico() {

        LayoutInflater inflador = getLayoutInflater();
        ConstraintLayout entorno = (ConstraintLayout) findViewById(R.id.puzzles);
        ConstraintLayout vista = (ConstraintLayout) inflador.inflate(R.layout.veinte_numerico,entorno,false);
        // The background changes per block, and this is the second one.
        entorno.setBackgroundResource(R.drawable.fondo2);
        entorno.addView(vista);

        // One declaration finds all ten digit keys inside the new form, so their ids resolve to
        // this layout even though other forms use the same ids.
        Button b1 = (Button) vista.findViewById(R.id.b1),
                b2 = (Button) vista.findViewById(R.id.b2),
                b3 = (Button) vista.findViewById(R.id.b3),
                b4 = (Button) vista.findViewById(R.id.b4),
                b5 = (Button) vista.findViewById(R.id.b5),
                b6 = (Button) vista.findViewById(R.id.b6),
                b7 = (Button) vista.findViewById(R.id.b7),
                b8 = (Button) vista.findViewById(R.id.b8),
                b9 = (Button) vista.findViewById(R.id.b9),
                b0 = (Button) vista.findViewById(R.id.b0);
        ImageButton bBorrar = (ImageButton) vista.findViewById(R.id.bBorrar);
        Button bSolucion = (Button) vista.findViewById(R.id.bSolucion);
        TextView eRespuesta = (TextView) vista.findViewById(R.id.eRespuesta),
                tNivel = (TextView) vista.findViewById(R.id.tNivel);
        ImageView iPuzle = (ImageView) vista.findViewById(R.id.iPuzle);
        Button bNiveles = (Button) vista.findViewById(R.id.bNiveles);
        Button iPista = (Button) vista.findViewById(R.id.iPista);

        // Starts the answer with a space, like every numeric form. Level 21 expects " 44", which
        // is a space followed by the typed 4 and 4.
        eRespuesta.setText(" ");

        // Each key copies the current display into solucion and appends its digit, so the string
        // grows one character per tap with no upper limit.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "1");
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "2");
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "3");
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "4");
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "5");
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "6");
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "7");
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "8");
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "9");
            }
        });
        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "0");
            }
        });
        // Clearing restores the single space, so the answers typed next keep the form that
        // valorarRespuesta expects.
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eRespuesta.setText(" ");
            }
        });
        // The order matters: read the text, clear the display, then check the field. Swapping the
        // first two steps would always send just " ".
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied here because the field may still hold the text from before
                // the last key was pressed.
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(" ");
                valorarRespuesta(solucion, pantallaCargada);
            }
        });

        // nivelesGeneral maps levels 21 to 40 to the second level list.
        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nivelesGeneral();
            }
        });

        // The hint button behaves the same on every form.
        iPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cargarDialogoVideos();
            }
        });


        // Sets the title and image for each keypad level of this block. Levels 22, 31 and 38 are
        // left out because they use veinteDomino.
        if (pantallaCargada==21){
            tNivel.setText(R.string.nivel21);
            iPuzle.setImageResource(R.drawable.nivel21);
        }else if (pantallaCargada==23){
            tNivel.setText(R.string.nivel23);
            iPuzle.setImageResource(R.drawable.nivel23);
        }else if (pantallaCargada==24){
            tNivel.setText(R.string.nivel24);
            iPuzle.setImageResource(R.drawable.nivel24);
        }else if (pantallaCargada==25){
            tNivel.setText(R.string.nivel25);
            iPuzle.setImageResource(R.drawable.nivel25);
        }else if (pantallaCargada==26){
            tNivel.setText(R.string.nivel26);
            iPuzle.setImageResource(R.drawable.nivel26);
        }else if (pantallaCargada==27){
            tNivel.setText(R.string.nivel27);
            iPuzle.setImageResource(R.drawable.nivel27);
        }else if (pantallaCargada==28){
            tNivel.setText(R.string.nivel28);
            iPuzle.setImageResource(R.drawable.nivel28);
        }else if (pantallaCargada==29){
            tNivel.setText(R.string.nivel29);
            iPuzle.setImageResource(R.drawable.nivel29);
        }else if (pantallaCargada==30){
            tNivel.setText(R.string.nivel30);
            iPuzle.setImageResource(R.drawable.nivel30);
        }else if (pantallaCargada==32){
            tNivel.setText(R.string.nivel32);
            iPuzle.setImageResource(R.drawable.nivel32);
        }else if (pantallaCargada==33){
            tNivel.setText(R.string.nivel33);
            iPuzle.setImageResource(R.drawable.nivel33);
        }else if (pantallaCargada==34){
            tNivel.setText(R.string.nivel34);
            iPuzle.setImageResource(R.drawable.nivel34);
        }else if (pantallaCargada==35){
            tNivel.setText(R.string.nivel35);
            iPuzle.setImageResource(R.drawable.nivel35);
        }else if (pantallaCargada==36){
            tNivel.setText(R.string.nivel36);
            iPuzle.setImageResource(R.drawable.nivel36);
        }else if (pantallaCargada==37){
            tNivel.setText(R.string.nivel37);
            iPuzle.setImageResource(R.drawable.nivel37);
        }else if (pantallaCargada==39){
            tNivel.setText(R.string.nivel39);
            iPuzle.setImageResource(R.drawable.nivel39);
        }else if (pantallaCargada==40){
            tNivel.setText(R.string.nivel40);
            iPuzle.setImageResource(R.drawable.nivel40);
        }
    }

    /**
     * Builds the domino form for levels 22, 31 and 38. It uses the same two-slot logic as
     * ceroDomino, but with the fondo2 background, the panel_respuesta2 empty panel and the dom02
     * to dom62 tile images.
     */
    public void veinteDomino(){

        LayoutInflater inflater;  /*Para pillar el layout en la lista y poder emplearlo en el contexto*/
        ConstraintLayout backInflater; /*El layout que acogera los datos del inflater*/
        ConstraintLayout mLayout;

//Cargo los elementos de la pantalla
        inflater = getLayoutInflater();
        // Gets the shared root layout, which every form is added to.
        mLayout = findViewById(R.id.puzzles);
        // Inflates the second-block domino layout with layout params from the root, without
        // attaching it yet.
        backInflater =(ConstraintLayout)inflater.inflate(R.layout.veinte_domino, mLayout, false);
        mLayout.setBackgroundResource(R.drawable.fondo2);
        mLayout.addView(backInflater);

        // The final modifiers only make it explicit that the listeners capture these locals.
        // Effectively final locals would behave the same.
        final Button b1 = backInflater.findViewById(R.id.b1);
        final Button b2 = backInflater.findViewById(R.id.b2);
        final Button b3 = backInflater.findViewById(R.id.b3);
        final Button b4 = backInflater.findViewById(R.id.b4);
        final Button b5 = backInflater.findViewById(R.id.b5);
        final Button b6 = backInflater.findViewById(R.id.b6);
        final Button b0 = backInflater.findViewById(R.id.b0);
        final ImageButton bBorrar = backInflater.findViewById(R.id.bBorrar);
        final Button bSolucion = backInflater.findViewById(R.id.bSolucion);
        final TextView eRespuesta1 = backInflater.findViewById(R.id.eRespuesta1);
        final TextView eRespuesta2 = backInflater.findViewById(R.id.eRespuesta2);
        final TextView tNivel = backInflater.findViewById(R.id.tNivel);
        final ImageView iPuzle = backInflater.findViewById(R.id.iPuzle);
        final Button bNiveles = backInflater.findViewById(R.id.bNiveles);
        final Button bPista = backInflater.findViewById(R.id.iPista);

//La logica del juego
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
        // Both slots start with this block's empty-panel drawable. The empty marker must match
        // what the clear and check keys restore.
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
        // Resets the shared slot fields, because the previous level may have left values in them.
        respuesta1 = 9;
        respuesta2 = 9;
        solucion1 = 9;
        solucion2 = 9;
        // Fills the first free slot with zero pips. The return only ends the listener early, which
        // the else-if already ensures.
        b0.setOnClickListener(new View.OnClickListener() {   //El cero
            @Override
            public void onClick(View v) {
                // 9 still means empty in this form, so the fill order is slot one and then slot
                // two.
                if (respuesta1 == 9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom02);
                    solucion1 = 0;
                    respuesta1 = 1;
                    // Returning here stops a single tap from going on to fill slot two.
                    return;
                }
                else if (respuesta2 == 9){
                    eRespuesta2.setBackgroundResource(R.drawable.dom02);
                    solucion2 = 0;
                    respuesta2 = 1;
                    return;
                }
            }
        });

        b1.setOnClickListener(new View.OnClickListener() {   //El primero
            @Override
            public void onClick(View v) {
                if (respuesta1 == 9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom12);
                    solucion1 = 1;
                    respuesta1 = 1;
                    return;
                }
                else if (respuesta2 == 9){
                    eRespuesta2.setBackgroundResource(R.drawable.dom12);
                    solucion2 = 1;
                    respuesta2 = 1;
                    return;
                }
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {   //El dos
            @Override
            public void onClick(View v) {
                if (respuesta1 == 9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom22);
                    solucion1 = 2;
                    respuesta1 = 1;
                    return;
                }
                else if (respuesta2 == 9){
                    eRespuesta2.setBackgroundResource(R.drawable.dom22);
                    solucion2 = 2;
                    respuesta2 = 1;
                    return;
                }
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {   //El tres
            @Override
            public void onClick(View v) {
                if (respuesta1 == 9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom32);
                    solucion1 = 3;
                    respuesta1 = 1;
                    return;
                }
                else if (respuesta2 == 9){
                    eRespuesta2.setBackgroundResource(R.drawable.dom32);
                    solucion2 = 3;
                    respuesta2 = 1;
                    return;
                }
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {   //El cuatro
            @Override
            public void onClick(View v) {
                if (respuesta1 == 9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom42);
                    solucion1 = 4;
                    respuesta1 = 1;
                    return;
                }
                else if (respuesta2 == 9){
                    eRespuesta2.setBackgroundResource(R.drawable.dom42);
                    solucion2 = 4;
                    respuesta2 = 1;
                    return;
                }
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {   //El cinco
            @Override
            public void onClick(View v) {
                if (respuesta1 == 9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom52);
                    solucion1 = 5;
                    respuesta1 = 1;
                    return;
                }
                else if (respuesta2 == 9){
                    eRespuesta2.setBackgroundResource(R.drawable.dom52);
                    solucion2 = 5;
                    respuesta2 = 1;
                    return;
                }
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {   //El seis
            @Override
            public void onClick(View v) {
                if (respuesta1 == 9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom62);
                    solucion1 = 6;
                    respuesta1 = 1;
                    return;
                }
                else if (respuesta2 == 9){
                    eRespuesta2.setBackgroundResource(R.drawable.dom62);
                    solucion2 = 6;
                    respuesta2 = 1;
                    return;
                }
            }
        });

        // Resets both slots to empty. The fields go back to 9 and the panels go back to
        // panel_respuesta2.
        bBorrar.setOnClickListener(new View.OnClickListener() {   //El boton Borrar
            @Override
            public void onClick(View v) {
                respuesta1 = 9;     /*Forzar que vuelva a empezar desde la primera ficha*/
                respuesta2 = 9;
                solucion1 = 9;     /*Reiniciar las soluciones*/
                solucion2 = 9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
            }
        });

        // Joins the two pip counts, checks them, then empties the slots for another try.
        bSolucion.setOnClickListener(new View.OnClickListener() {   //El boton Solucion
            @Override
            public void onClick(View v) {
                // For level 22, tiles 3 and 2 give "32", the string valorarRespuesta expects.
                // Level 31 expects "34" and level 38 expects "13".
                solucion = String.valueOf(solucion1) + String.valueOf(solucion2);
                // The check reads the solucion field, which was set on the line above.
                valorarRespuesta(solucion,pantallaCargada);
                // The reset comes after the check, so the answer was built from the chosen tiles
                // before they are cleared.
                respuesta1 = 9;     /*Forzar que vuelva a empezar desde la primera ficha*/
                respuesta2 = 9;
                solucion1 = 9;
                solucion2 = 9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
            }
        });

        bNiveles.setOnClickListener(new View.OnClickListener() {   //El boton Niveles
            @Override
            public void onClick(View v) {
                nivelesGeneral();
            }
        });

        // Opens the dialog offering the hint video and the solution video.
        bPista.setOnClickListener(new View.OnClickListener() {   //El boton para solicitar una pista en video
            @Override
            public void onClick(View v) {
                cargarDialogoVideos();
            }
        });

//Textos e imagenes de los puzles
        if(pantallaCargada == 22) {
            // One branch for each of the three levels routed here. A number that reaches this form
            // without a branch keeps the layout's default title and image.
            tNivel.setText(R.string.nivel22);
            iPuzle.setImageResource(R.drawable.nivel22);
        }
        else if (pantallaCargada == 31){
            tNivel.setText(R.string.nivel31);
            iPuzle.setImageResource(R.drawable.nivel31);
        }
        else if (pantallaCargada == 38){
            tNivel.setText(R.string.nivel38);
            iPuzle.setImageResource(R.drawable.nivel38);
        }

    } /*Fin de los puzles 20 de domino*/




    /**
     * Builds the keypad form for levels 41 to 60, apart from 47 and 50, on the fondo3 background.
     * The flow is the same as the other numeric forms: a display that starts with a space,
     * append-only digit keys, a clear key and a check key that passes the text to
     * valorarRespuesta.
     */
    public void cuarentaNumerico(){
        LayoutInflater inflater;  /*Para pillar el layout en la lista y poder emplearlo en el contexto*/
        ConstraintLayout backInflater; /*El layout que acogera los datos del inflater*/
        ConstraintLayout mLayout;

//Cargo los elementos de la pantalla
        inflater = getLayoutInflater();
        // Gets the root layout that all the forms share, so the new form can be added to it.
        mLayout = findViewById(R.id.puzzles);
        // Uses the third-block keypad layout. Using the root only for layout params keeps the
        // attach step explicit, in the addView call that follows.
        backInflater =(ConstraintLayout)inflater.inflate(R.layout.cuarenta_numerico, mLayout, false);
        // Switches to the third block's background.
        mLayout.setBackgroundResource(R.drawable.fondo3);
        mLayout.addView(backInflater);

        // The buttons are found inside the inflated form, so the shared ids resolve to this form's
        // views.
        final Button b1 = backInflater.findViewById(R.id.b1);
        final Button b2 = backInflater.findViewById(R.id.b2);
        final Button b3 = backInflater.findViewById(R.id.b3);
        final Button b4 = backInflater.findViewById(R.id.b4);
        final Button b5 = backInflater.findViewById(R.id.b5);
        final Button b6 = backInflater.findViewById(R.id.b6);
        final Button b7 = backInflater.findViewById(R.id.b7);
        final Button b8 = backInflater.findViewById(R.id.b8);
        final Button b9 = backInflater.findViewById(R.id.b9);
        final Button b0 = backInflater.findViewById(R.id.b0);
        final ImageButton bBorrar = backInflater.findViewById(R.id.bBorrar);
        final Button bSolucion = backInflater.findViewById(R.id.bSolucion);
        final TextView eRespuesta = backInflater.findViewById(R.id.eRespuesta);
        final TextView tNivel = backInflater.findViewById(R.id.tNivel);
        final ImageView iPuzle = backInflater.findViewById(R.id.iPuzle);
        final Button bNiveles = backInflater.findViewById(R.id.bNiveles);
        final Button bPista = backInflater.findViewById(R.id.iPista);

//La logica del juego
        eRespuesta.setText(" ");

        // Appends 1 to the current text. After the leading space, typing 6 and then 7 gives " 67",
        // the answer for level 41.
        b1.setOnClickListener(new View.OnClickListener() {   //El boton del uno
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"1");
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {   //El boton del dos
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"2");
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {   //El boton del tres
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"3");
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {   //El boton del cuatro
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"4");
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {   //El boton del cinco
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"5");
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {   //El boton del seis
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"6");
            }
        });

        b7.setOnClickListener(new View.OnClickListener() {   //El boton del siete
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"7");
            }
        });

        b8.setOnClickListener(new View.OnClickListener() {   //El boton del ocho
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"8");
            }
        });

        b9.setOnClickListener(new View.OnClickListener() {   //El boton del nueve
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"9");
            }
        });

        b0.setOnClickListener(new View.OnClickListener() {   //El boton del cero
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"0");
            }
        });

        // Clears to a single space, the same starting point as when the form was built.
        bBorrar.setOnClickListener(new View.OnClickListener() {   //El boton Borrar
            @Override
            public void onClick(View v) {
                eRespuesta.setText(" ");     /*Vaciar la respuesta escrita*/
            }
        });

        // Reads the typed text into solucion, clears the display and checks the answer.
        bSolucion.setOnClickListener(new View.OnClickListener() {   //El boton Solucion
            @Override
            public void onClick(View v) {
                // The copy has to come before the display is cleared, or the check would see only
                // the reset space.
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(" ");
                valorarRespuesta(solucion,pantallaCargada);
            }
        });

        // Levels 41 to 60 return to the third level list.
        bNiveles.setOnClickListener(new View.OnClickListener() {   //El boton Niveles
            @Override
            public void onClick(View v) {
                nivelesGeneral();
            }
        });

        bPista.setOnClickListener(new View.OnClickListener() {   //El boton para solicitar una pista en video
            @Override
            public void onClick(View v) {
                cargarDialogoVideos();
            }
        });

//Textos e imagenes de los puzles
        if(pantallaCargada == 41) {
            // Sets the titles and images for 41 to 46, 48, 49 and 51 to 60. Level 47 uses
            // cuarentaDomino and level 50 uses cuarentaColores.
            tNivel.setText(R.string.nivel41);
            iPuzle.setImageResource(R.drawable.nivel41);
        }
        else if (pantallaCargada == 42){
            tNivel.setText(R.string.nivel42);
            iPuzle.setImageResource(R.drawable.nivel42);
        }
        else if (pantallaCargada == 43){
            tNivel.setText(R.string.nivel43);
            iPuzle.setImageResource(R.drawable.nivel43);
        }
        else if (pantallaCargada == 44){
            tNivel.setText(R.string.nivel44);
            iPuzle.setImageResource(R.drawable.nivel44);
        }
        else if (pantallaCargada == 45){
            tNivel.setText(R.string.nivel45);
            iPuzle.setImageResource(R.drawable.nivel45);
        }
        else if (pantallaCargada == 46){
            tNivel.setText(R.string.nivel46);
            iPuzle.setImageResource(R.drawable.nivel46);
        }
        else if (pantallaCargada == 48){
            tNivel.setText(R.string.nivel48);
            iPuzle.setImageResource(R.drawable.nivel48);
        }
        else if (pantallaCargada == 49){
            tNivel.setText(R.string.nivel49);
            iPuzle.setImageResource(R.drawable.nivel49);
        }
        else if(pantallaCargada == 51) {
            tNivel.setText(R.string.nivel51);
            iPuzle.setImageResource(R.drawable.nivel51);
        }
        else if (pantallaCargada == 52){
            tNivel.setText(R.string.nivel52);
            iPuzle.setImageResource(R.drawable.nivel52);
        }
        else if (pantallaCargada == 53){
            tNivel.setText(R.string.nivel53);
            iPuzle.setImageResource(R.drawable.nivel53);
        }
        else if (pantallaCargada == 54){
            tNivel.setText(R.string.nivel54);
            iPuzle.setImageResource(R.drawable.nivel54);
        }
        else if (pantallaCargada == 55){
            tNivel.setText(R.string.nivel55);
            iPuzle.setImageResource(R.drawable.nivel55);
        }
        else if (pantallaCargada == 56){
            tNivel.setText(R.string.nivel56);
            iPuzle.setImageResource(R.drawable.nivel56);
        }
        else if (pantallaCargada == 57){
            tNivel.setText(R.string.nivel57);
            iPuzle.setImageResource(R.drawable.nivel57);
        }
        else if (pantallaCargada == 58){
            tNivel.setText(R.string.nivel58);
            iPuzle.setImageResource(R.drawable.nivel58);
        }
        else if (pantallaCargada == 59){
            tNivel.setText(R.string.nivel59);
            iPuzle.setImageResource(R.drawable.nivel59);
        }
        else if (pantallaCargada == 60){
            tNivel.setText(R.string.nivel60);
            iPuzle.setImageResource(R.drawable.nivel60);
        }
    } /*Fin de los puzles 40 numericos*/

    //PUZZLE 47 DOMINO
    public void cuarentaDomino () {

        // Builds the domino form for level 47. It uses the same two-slot logic as the other domino
        // forms, with the fondo3 background, the panel_respuesta3 empty panel and the dom03 to
        // dom63 tile images.
        LayoutInflater inflater = getLayoutInflater();
        ConstraintLayout miRelativa = findViewById(R.id.puzzles);

        // Inflates the third-block domino layout. The root is used only for layout params.
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.cuarenta_domino,miRelativa,false);

        // Sets the background of the third block.
        miRelativa.setBackgroundResource(R.drawable.fondo3);

        // Adds the new form on top of the children already in the root.
        miRelativa.addView(layout);

        //declaracion de variables
        Button b1,b2,b3,b4,b5,b6,b0,bSolucion, bNiveles;

        Button iPista;

        ImageButton bBorrar;

        TextView  eRespuesta1,eRespuesta2,tNivel;

        ImageView iPuzle;

        // The buttons are found inside the new form, because other forms use the same ids.
        b1 = layout.findViewById(R.id.b1);
        b2 = layout.findViewById(R.id.b2);
        b3 = layout.findViewById(R.id.b3);
        b4 = layout.findViewById(R.id.b4);
        b5 = layout.findViewById(R.id.b5);
        b6 = layout.findViewById(R.id.b6);
        b0 = layout.findViewById(R.id.b0);
        bBorrar = layout.findViewById(R.id.bBorrar);
        bSolucion = layout.findViewById(R.id.bSolucion);

        eRespuesta1 = layout.findViewById(R.id.eRespuesta1);
        eRespuesta2 = layout.findViewById(R.id.eRespuesta2);

        tNivel = layout.findViewById(R.id.tNivel);

        iPuzle = layout.findViewById(R.id.iPuzle);
        bNiveles = layout.findViewById(R.id.bNiveles);
        iPista = layout.findViewById(R.id.iPista);


        // Marks both slots empty with this block's panel drawable. The clear and check keys
        // restore the same drawable.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta3);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta3);

        //Cuadros de las respuestas
        respuesta1 = 9;
        // Resets the empty markers to 9, because a previous level may have filled them.
        respuesta2 = 9;
        //Variables para pasar a la funcion valorar
        solucion1 = 9;
        // Unset tiles stay 9, so an unfinished pair yields a string such as "59", which level 47
        // never accepts.
        solucion2 = 9;



        // validar ficha 00
        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first free slot takes the zero tile. With slot one taken, the tap goes to
                // slot two, and with both taken it does nothing.
                if (respuesta1 == 9){

                    // Shows the zero tile in slot one and records 0 as the first digit of the
                    // answer.
                    eRespuesta1.setBackgroundResource(R.drawable.dom03);
                    solucion1 = 0;
                    respuesta1 = 1;
                }

                else if (respuesta2 == 9){

                    // Slot two is filled only after slot one has been taken.
                    eRespuesta2.setBackgroundResource(R.drawable.dom03);
                    solucion2 = 0;
                    respuesta2 = 1;
                }

            }
        });

        // validar ficha 01
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom13);
                    solucion1 = 1;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom13);
                    solucion2 = 1;
                    respuesta2 = 1;

                }
            }
        });

        // validar ficha 02
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom23);
                    solucion1 = 2;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom23);
                    solucion2 = 2;
                    respuesta2 = 1;

                }
            }
        });

        // validar ficha 03
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom33);
                    solucion1 = 3;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom33);
                    solucion2 = 3;
                    respuesta2 = 1;

                }
            }
        });

        // validar ficha 04
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom43);
                    solucion1 = 4;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom43);
                    solucion2 = 4;
                    respuesta2 = 1;

                }
            }
        });
        // validar ficha 05
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom53);
                    solucion1 = 5;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom53);
                    solucion2 = 5;
                    respuesta2 = 1;

                }
            }
        });

        // validar ficha 06
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom63);
                    solucion1 = 6;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom63);
                    solucion2 = 6;
                    respuesta2 = 1;

                }
            }
        });



        //BORRAR
        bBorrar.setOnClickListener(new View.OnClickListener() {
            // Puts the form back to its start state, with both markers and values at 9 and both
            // panels empty.
            @Override
            public void onClick(View view) {


                respuesta1 = 9;
                respuesta2 = 9;
                solucion1 = 9;
                solucion2 = 9;


                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta3);



            }
        });

        // Builds and checks the answer, then resets the slots.
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // For level 47, tiles 5 and 1 give "51", the expected string.
                solucion = String.valueOf(solucion1)+String.valueOf(solucion2);

                // The shared field passed here is the one valorarRespuesta reads.
                valorarRespuesta(solucion, pantallaCargada);


                // Resetting after the check leaves the form ready for another attempt whether the
                // answer was right or wrong.
                respuesta1 = 9;
                respuesta2 = 9;
                solucion1 = 9;
                solucion2 = 9;


                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta3);

            }
        });

        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivelesGeneral();
            }
        });


        // Shows the dialog with the hint and solution video options.
        iPista.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                //Llama al metodo para mostrar el dialog con los videos
                cargarDialogoVideos();

            }

        });


        // Level 47 is the only level built by this method.
        if (pantallaCargada == 47) {

            tNivel.setText(R.string.nivel47);

            iPuzle.setImageResource(R.drawable.nivel47);
        }


    }

    //PUZZLE 50 COLORES
    public void cuarentaColores () {

        // Builds the colour form for level 50. It uses the same four-slot logic as ceroColores,
        // with the fondo3 background, the panel_respuesta3 empty panel and slot ids that end in 4.
        LayoutInflater inflater = getLayoutInflater();
        ConstraintLayout miRelativa = findViewById(R.id.puzzles);

        // Inflates the third-block colour layout into the shared root.
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.cuarenta_colores,miRelativa,false);

        miRelativa.setBackgroundResource(R.drawable.fondo3);

        miRelativa.addView(layout);

        //declaracion de variables
        Button bRojo, bVerde, bAmarillo, bAzul, bSolucion, bNiveles;

        ImageButton bBorrar;

        TextView  tNivel;

        ImageView iPuzle;

        // The slot ids here (eRespuesta14 to eRespuesta44) differ from the other colour layouts.
        // They are found through the activity's whole view tree, which now includes this form.
        eRespuesta1Color = findViewById(R.id.eRespuesta14);
        eRespuesta2Color = findViewById(R.id.eRespuesta24);
        eRespuesta3Color = findViewById(R.id.eRespuesta34);
        eRespuesta4Color = findViewById(R.id.eRespuesta44);

        Button iPista;

        // The control buttons are found inside the new form.
        bBorrar = layout.findViewById(R.id.bBorrar);
        bSolucion = layout.findViewById(R.id.bSolucion);



        tNivel = layout.findViewById(R.id.tNivel);

        iPuzle = layout.findViewById(R.id.iPuzle);
        bNiveles = layout.findViewById(R.id.bNiveles);
        iPista = layout.findViewById(R.id.iPista);

        // The four colour keys are found inside the new form as well.
        bRojo = layout.findViewById(R.id.bRojo);
        bVerde = layout.findViewById(R.id.bVerde);
        bAmarillo = layout.findViewById(R.id.bAmarillo);
        bAzul = layout.findViewById(R.id.bAzul);


        //Cuadros de las respuestas
        eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta3);
        // Gives all four slots the empty-panel look of this block.
        eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta3);
        eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta3);
        eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta3);

        //Respuestas de los colores
        respuestaColor1 = 0;
        // 0 marks a slot as empty, so the first colour tap goes to slot one.
        respuestaColor2 = 0;
        respuestaColor3 = 0;
        respuestaColor4 = 0;

        // The colour codes also start at 0. Any slot left unset shows up as "0" in the checked
        // string.
        solucionColor1 = 0;
        solucionColor2 = 0;
        solucionColor3 = 0;
        solucionColor4 = 0;



        // Color Rojo
        bRojo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Red fills the first empty slot with code 1, trying slots one to four in order.
                if (respuestaColor1 == 0){

                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor1 = 1;
                    respuestaColor1 = 1;


                }
                else if (respuestaColor2 == 0){

                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor2 = 1;
                    respuestaColor2 = 1;

                }
                else if (respuestaColor3 == 0){

                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor3 = 1;
                    respuestaColor3 = 1;

                }
                else if (respuestaColor4 == 0){

                    // The fourth slot is tried only after the first three are taken. With all four
                    // taken, the tap does nothing.
                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor4 = 1;
                    respuestaColor4 = 1;

                }
            }
        });

        //Color Verde
        bVerde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuestaColor1 == 0){

                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor1 = 2;
                    respuestaColor1 = 1;


                }
                else if (respuestaColor2 == 0){

                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor2 = 2;
                    respuestaColor2 = 1;

                }
                else if (respuestaColor3 == 0){

                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor3 = 2;
                    respuestaColor3 = 1;

                }
            else if (respuestaColor4 == 0){

                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor4 = 2;
                    respuestaColor4 = 1;

                }
            }
        });

        // Color Amarillo
        bAmarillo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuestaColor1 == 0){

                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor1 = 3;
                    respuestaColor1 = 1;


                }
                else if (respuestaColor2 == 0){

                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor2 = 3;
                    respuestaColor2 = 1;

                }
                else if (respuestaColor3 == 0){

                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor3 = 3;
                    respuestaColor3 = 1;

                }
            else if (respuestaColor4 == 0){

                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor4 = 3;
                    respuestaColor4 = 1;

                }
            }
        });

        //Color Azul
        bAzul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuestaColor1 == 0){

                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor1 = 4;
                    respuestaColor1 = 1;


                }
                else if (respuestaColor2 == 0){

                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor2 = 4;
                    respuestaColor2 = 1;

                }
                else if (respuestaColor3 == 0){

                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor3 = 4;
                    respuestaColor3 = 1;

                }
            else if (respuestaColor4 == 0){

                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor4 = 4;
                    respuestaColor4 = 1;

                }
            }
        });
        //BORRAR
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing gives the panels back their empty look and resets all eight fields to
                // 0.
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta3);



                //Respuestas de los colores
                respuestaColor1 = 0;
                respuestaColor2 = 0;
                respuestaColor3 = 0;
                respuestaColor4 = 0;

                solucionColor1 = 0;
                solucionColor2 = 0;
                solucionColor3 = 0;
                solucionColor4 = 0;

            }
        });

        // Joins the four codes into text, checks the string and clears the slots.
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // For level 50, red, yellow, yellow and blue give "1334", the expected string. The
                // parentheses around the first two terms make no difference, because the
                // concatenation is all String.
                solucion = (String.valueOf(solucionColor1))+(String.valueOf(solucionColor2))+String.valueOf(solucionColor3)+String.valueOf(solucionColor4);

                // valorarRespuesta reads the solucion field that was just assigned.
                valorarRespuesta(solucion, pantallaCargada);

                // The slots are emptied after every check, right or wrong.
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta3);

                //Respuestas de los colores
                respuestaColor1 = 0;
                respuestaColor2 = 0;
                respuestaColor3 = 0;
                respuestaColor4 = 0;

                solucionColor1 = 0;
                solucionColor2 = 0;
                solucionColor3 = 0;
                solucionColor4 = 0;




            }
        });

        // Goes back to the third level list, for levels 41 to 60.
        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivelesGeneral();
            }
        });


        iPista.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                //Llama al metodo para mostrar el dialog con los videos
                cargarDialogoVideos();

            }

        });


        // Only level 50 routes here.
        if (pantallaCargada == 50) {

            tNivel.setText(R.string.nivel50);

            iPuzle.setImageResource(R.drawable.nivel50);
        }





    }

    /**
     * Builds the keypad form for levels 61 to 80, apart from 67 and 76, on the fondo4 background.
     * It works like the other numeric forms, with a space-prefixed display, append-only keys and a
     * check key that copies the text into solucion before validating.
     */
    public void sesentaNumerico() {

        // The inflater and the root are fetched once here and used to build and attach the new
        // form.
        final LayoutInflater factorySesentaNumerico = getLayoutInflater();
        ConstraintLayout activityPrincipal = findViewById(R.id.puzzles);

        final ConstraintLayout sesentaNuevo = (ConstraintLayout) factorySesentaNumerico.inflate(R.layout.sesenta_numerico, activityPrincipal, false);
        // Sets the fourth block's background on the root before the new form is added on top.
        activityPrincipal.setBackgroundResource(R.drawable.fondo4);
        activityPrincipal.addView(sesentaNuevo);

        // The locals are declared first and assigned below, and the listeners capture the final
        // ones.
        final Button b1;
        final Button b2;
        final Button b3;
        final Button b4;
        final Button b5;
        final Button b6;
        final Button b7;
        final Button b8;
        final Button b9;
        final Button b0;
        ImageButton bBorrar;
        Button bSolucion;
        final TextView eRespuesta;
        TextView tNivel;
        ImageView iPuzle;
        Button bNiveles;
        Button iPista;

        // All the lookups go through the new form, so the shared ids resolve to its views.
        b1 = sesentaNuevo.findViewById(R.id.b1);
        b2 = sesentaNuevo.findViewById(R.id.b2);
        b3 = sesentaNuevo.findViewById(R.id.b3);
        b4 = sesentaNuevo.findViewById(R.id.b4);
        b5 = sesentaNuevo.findViewById(R.id.b5);
        b6 = sesentaNuevo.findViewById(R.id.b6);
        b7 = sesentaNuevo.findViewById(R.id.b7);
        b8 = sesentaNuevo.findViewById(R.id.b8);
        b9 = sesentaNuevo.findViewById(R.id.b9);
        b0 = sesentaNuevo.findViewById(R.id.b0);
        bBorrar = sesentaNuevo.findViewById(R.id.bBorrar);
        bSolucion = sesentaNuevo.findViewById(R.id.bSolucion);
        eRespuesta = sesentaNuevo.findViewById(R.id.eRespuesta);
        tNivel = sesentaNuevo.findViewById(R.id.tNivel);
        iPuzle = sesentaNuevo.findViewById(R.id.iPuzle);
        bNiveles = sesentaNuevo.findViewById(R.id.bNiveles);
        iPista= sesentaNuevo.findViewById(R.id.iPista);


        // Every numeric answer starts as a single space. Level 68 expects " 0", which is a space
        // and a typed 0.
        eRespuesta.setText(" ");


        // Appends a digit to whatever the display currently shows.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "1");
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "2");
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "3");
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "4");
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "5");
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "6");
            }
        });

        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "7");
            }
        });

        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "8");
            }
        });

        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "9");
            }
        });

        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "0");
            }
        });

        // Clearing restores the single space.
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eRespuesta.setText(" ");
            }
        });

        // Copies the text, clears the display, then checks the answer.
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field must hold the full text before the check, because valorarRespuesta
                // compares the field and not the display.
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(" ");
                valorarRespuesta(solucion, pantallaCargada);
            }
        });

        // Goes back to the fourth level list.
        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nivelesGeneral();
            }
        });

        iPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cargarDialogoVideos();
            }
        });


        // The nested if/else chain works like an else-if chain. At most one branch runs and any
        // other number leaves the defaults. It covers 61 to 66, 68 to 75 and 77 to 80.
        if (pantallaCargada == 61) {

            tNivel.setText(R.string.nivel61);
            iPuzle.setImageResource(R.drawable.nivel61);

        } else {
            if (pantallaCargada == 62) {

                tNivel.setText(R.string.nivel62);
                iPuzle.setImageResource(R.drawable.nivel62);

            } else {
                if (pantallaCargada == 63) {

                    tNivel.setText(R.string.nivel63);
                    iPuzle.setImageResource(R.drawable.nivel63);

                } else {
                    if (pantallaCargada == 64) {

                        tNivel.setText(R.string.nivel64);
                        iPuzle.setImageResource(R.drawable.nivel64);

                    } else {
                        if (pantallaCargada == 65) {

                            tNivel.setText(R.string.nivel65);
                            iPuzle.setImageResource(R.drawable.nivel65);

                        } else {
                            if (pantallaCargada == 66) {

                                tNivel.setText(R.string.nivel66);
                                iPuzle.setImageResource(R.drawable.nivel66);

                            } else {
                                if (pantallaCargada == 68) {

                                    tNivel.setText(R.string.nivel68);
                                    iPuzle.setImageResource(R.drawable.nivel68);

                                } else {
                                    if (pantallaCargada == 69) {

                                        tNivel.setText(R.string.nivel69);
                                        iPuzle.setImageResource(R.drawable.nivel69);

                                    } else {
                                        if (pantallaCargada == 70) {

                                            tNivel.setText(R.string.nivel70);
                                            iPuzle.setImageResource(R.drawable.nivel70);

                                        } else {
                                            if (pantallaCargada == 71) {

                                                tNivel.setText(R.string.nivel71);
                                                iPuzle.setImageResource(R.drawable.nivel71);

                                            } else {
                                                if (pantallaCargada == 72) {

                                                    tNivel.setText(R.string.nivel72);
                                                    iPuzle.setImageResource(R.drawable.nivel72);

                                                } else {
                                                    if (pantallaCargada == 73) {

                                                        tNivel.setText(R.string.nivel73);
                                                        iPuzle.setImageResource(R.drawable.nivel73);

                                                    } else {
                                                        if (pantallaCargada == 74) {

                                                            tNivel.setText(R.string.nivel74);
                                                            iPuzle.setImageResource(R.drawable.nivel74);

                                                        } else {
                                                            if (pantallaCargada == 75) {

                                                                tNivel.setText(R.string.nivel75);
                                                                iPuzle.setImageResource(R.drawable.nivel75);

                                                            } else {
                                                                if (pantallaCargada == 77) {

                                                                    tNivel.setText(R.string.nivel77);
                                                                    iPuzle.setImageResource(R.drawable.nivel77);

                                                                } else {
                                                                    if (pantallaCargada == 78) {

                                                                        tNivel.setText(R.string.nivel78);
                                                                        iPuzle.setImageResource(R.drawable.nivel78);

                                                                    } else {
                                                                        if (pantallaCargada == 79) {

                                                                            tNivel.setText(R.string.nivel79);
                                                                            iPuzle.setImageResource(R.drawable.nivel79);

                                                                        } else {
                                                                            // Level 80 ends the block. After it is solved,
                                                                            // respuestaCorrecta calls valoranos instead of
                                                                            // advancing directly.
                                                                            if (pantallaCargada == 80) {

                                                                                tNivel.setText(R.string.nivel80);
                                                                                iPuzle.setImageResource(R.drawable.nivel80);

                                                                            }//cerramos nivel 80

                                                                        }//cerramos nivel 79

                                                                    }//cerramos nivel 78

                                                                }//cerramos nivel 77

                                                            }//cerramos nivel 75

                                                        }//cerramos nivel 74

                                                    }//cerramos nivel 73

                                                }//cerramos nivel 72

                                            }//cerramos nivel 71

                                        }//cerramos nivel 70

                                    }//cerramos nivel 69

                                }//cerramos nivel 68

                            }//cerramos nivel 66

                        }//cerramos nivel 65

                    }//cerramos nivel 64

                }//cerramos nivel 63

            }//cerramos nivel 62

        }//cerramos nivel 61


    }



    /**
     * Builds the colour form for level 76. It uses the same four-slot logic as the other colour
     * forms, with the fondo4 background, the panel_respuesta4 empty panel and slot ids that end in
     * 6.
     */
    public void sesentaColores() {

        final LayoutInflater factorySesentaColores = getLayoutInflater();
        final ConstraintLayout activityPrincipal = findViewById(R.id.puzzles);
        // Inflates the fourth-block colour layout and attaches it to the root with the next two
        // calls.
        final ConstraintLayout sesentaColores = (ConstraintLayout) factorySesentaColores.inflate(R.layout.sesenta_colores, activityPrincipal, false);
        activityPrincipal.setBackgroundResource(R.drawable.fondo4);
        activityPrincipal.addView(sesentaColores);


        // These slot ids belong to this layout only. They are found through the activity's view
        // tree, which now includes the new form.
        eRespuesta1Color = (TextView)findViewById(R.id.eRespuesta16);
        eRespuesta2Color = (TextView)findViewById(R.id.eRespuesta26);
        eRespuesta3Color = (TextView)findViewById(R.id.eRespuesta36);
        eRespuesta4Color = (TextView)findViewById(R.id.eRespuesta46);

        // The colour keys are captured by the listeners below, but those listeners change only the
        // fields and the slot views.
        final Button bRojo;
        final Button bVerde;
        final Button bAmarillo;
        final Button bAzul;
        ImageButton bBorrar;
        Button bSolucion;

        TextView tNivel;
        ImageView iPuzle;
        Button bNiveles;
        Button iPista;

        bBorrar = sesentaColores.findViewById(R.id.bBorrar);
        bSolucion = sesentaColores.findViewById(R.id.bSolucion);
        tNivel = sesentaColores.findViewById(R.id.tNivel);
        iPuzle = sesentaColores.findViewById(R.id.iPuzle);
        bNiveles = sesentaColores.findViewById(R.id.bNiveles);
        iPista= sesentaColores.findViewById(R.id.iPista);
        bRojo = sesentaColores.findViewById(R.id.bRojo);
        bVerde = sesentaColores.findViewById(R.id.bVerde);
        bAmarillo = sesentaColores.findViewById(R.id.bAmarillo);
        bAzul = sesentaColores.findViewById(R.id.bAzul);

        // Shows the empty panel in all four slots.
        eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta4);
        eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta4);
        eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta4);
        eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta4);

        // All the slot markers and codes start at 0, so the first tap fills slot one.
        respuestaColor1 = 0;
        respuestaColor2 = 0;
        respuestaColor3 = 0;
        respuestaColor4 = 0;
        solucionColor1 = 0;
        solucionColor2 = 0;
        solucionColor3 = 0;
        solucionColor4 = 0;

        // The first colour key keeps the code 1 used by every colour form, even though it shows a
        // different tile image here.
        bRojo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The slot shows the magenta tile, but the recorded code is still 1. The answer
                // string is built from the codes, so the tile image has no effect on the check.
                if(respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_magenta);
                    solucionColor1 = 1;
                    respuestaColor1 = 1;
                }else{

                    // The nested else blocks keep the slot order of the else-if chains in the
                    // other colour forms.
                    if(respuestaColor2 == 0) {
                        eRespuesta2Color.setBackgroundResource(R.drawable.boton_magenta);
                        solucionColor2 = 1;
                        respuestaColor2 = 1;
                    }else{

                        if(respuestaColor3 == 0) {
                            eRespuesta3Color.setBackgroundResource(R.drawable.boton_magenta);
                            solucionColor3 = 1;
                            respuestaColor3 = 1;
                        }else{

                            // The fourth slot is filled only when the first three are taken.
                            // Otherwise the tap does nothing.
                            if(respuestaColor4 == 0) {
                                eRespuesta4Color.setBackgroundResource(R.drawable.boton_magenta);
                                solucionColor4 = 1;
                                respuestaColor4 = 1;
                            }

                        }

                    }

                }

            }
        });

        // Green writes code 2 into the first free slot, using the same nesting.
        bVerde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor1 = 2;
                    respuestaColor1 = 1;
                }else{

                    if(respuestaColor2 == 0) {
                        eRespuesta2Color.setBackgroundResource(R.drawable.boton_verde);
                        solucionColor2 = 2;
                        respuestaColor2 = 1;
                    }else{

                        if(respuestaColor3 == 0) {
                            eRespuesta3Color.setBackgroundResource(R.drawable.boton_verde);
                            solucionColor3 = 2;
                            respuestaColor3 = 1;
                        }else{

                            if(respuestaColor4 == 0) {
                                eRespuesta4Color.setBackgroundResource(R.drawable.boton_verde);
                                solucionColor4 = 2;
                                respuestaColor4 = 1;
                            }

                        }

                    }

                }

            }
        });

        bAmarillo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor1 = 3;
                    respuestaColor1 = 1;
                }else{

                    if(respuestaColor2 == 0) {
                        eRespuesta2Color.setBackgroundResource(R.drawable.boton_amarillo);
                        solucionColor2 = 3;
                        respuestaColor2 = 1;
                    }else{

                        if(respuestaColor3 == 0) {
                            eRespuesta3Color.setBackgroundResource(R.drawable.boton_amarillo);
                            solucionColor3 = 3;
                            respuestaColor3 = 1;
                        }else{

                            if(respuestaColor4 == 0) {
                                eRespuesta4Color.setBackgroundResource(R.drawable.boton_amarillo);
                                solucionColor4 = 3;
                                respuestaColor4 = 1;
                            }

                        }

                    }

                }

            }
        });

        bAzul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor1 = 4;
                    respuestaColor1 = 1;
                }else{

                    if(respuestaColor2 == 0) {
                        eRespuesta2Color.setBackgroundResource(R.drawable.boton_azul);
                        solucionColor2 = 4;
                        respuestaColor2 = 1;
                    }else{

                        if(respuestaColor3 == 0) {
                            eRespuesta3Color.setBackgroundResource(R.drawable.boton_azul);
                            solucionColor3 = 4;
                            respuestaColor3 = 1;
                        }else{

                            if(respuestaColor4 == 0) {
                                eRespuesta4Color.setBackgroundResource(R.drawable.boton_azul);
                                solucionColor4 = 4;
                                respuestaColor4 = 1;
                            }

                        }

                    }

                }

            }
        });

        // Empties all four panels and zeroes every marker and code.
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta4);
                respuestaColor1 = 0;
                respuestaColor2 = 0;
                respuestaColor3 = 0;
                respuestaColor4 = 0;
                solucionColor1 = 0;
                solucionColor2 = 0;
                solucionColor3 = 0;
                solucionColor4 = 0;
            }
        });

        // Joins the codes into a string, checks it and resets the form.
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Level 76 expects "4312", the same string as level 5: blue, yellow, the first
                // colour key, then green.
                solucion = String.valueOf(solucionColor1) + String.valueOf(solucionColor2) + String.valueOf(solucionColor3) + String.valueOf(solucionColor4);
                // Checks the field just set against the current level.
                valorarRespuesta(solucion, pantallaCargada);
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta4);
                respuestaColor1 = 0;
                respuestaColor2 = 0;
                respuestaColor3 = 0;
                respuestaColor4 = 0;
                solucionColor1 = 0;
                solucionColor2 = 0;
                solucionColor3 = 0;
                solucionColor4 = 0;
            }
        });

        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nivelesGeneral();
            }
        });

        iPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cargarDialogoVideos();
            }
        });


        // Only level 76 uses this form.
        if (pantallaCargada == 76) {

            tNivel.setText(R.string.nivel76);
            iPuzle.setImageResource(R.drawable.nivel76);

        }//cerramos nivel 76

    } //cerramos método nivel 76

    //Formulario para puzzles cuya respuesta son dos fichas de dominó:
    //Clase Puzzles en la que se ejecuta la mecánica para la resolución de puzzles
    public void sesentaDomino(){
        // Builds the domino form for level 67. It uses the same two-slot logic as the other domino
        // forms, with the fondo4 background, the panel_respuesta4 empty panel and the dom04 to
        // dom64 tile images.
        LayoutInflater inflater = getLayoutInflater();
        final ConstraintLayout puzzlesBase = findViewById(R.id.puzzles);
        // Inflates the fourth-block domino layout with layout params from the root.
        final ConstraintLayout puzzlesAdd  = (ConstraintLayout) inflater.inflate(R.layout.sesenta_domino,puzzlesBase,false);
        puzzlesBase.setBackgroundResource(R.drawable.fondo4);
        puzzlesBase.addView(puzzlesAdd);

        // The casts must match the widget types in the layout. The explicit casts are redundant
        // with the generic findViewById but change nothing.
        Button b1 = (Button) puzzlesAdd.findViewById(R.id.b1);
        Button b2 = (Button) puzzlesAdd.findViewById(R.id.b2);
        Button b3 = (Button) puzzlesAdd.findViewById(R.id.b3);
        Button b4 = (Button) puzzlesAdd.findViewById(R.id.b4);
        Button b5 = (Button) puzzlesAdd.findViewById(R.id.b5);
        Button b6 = (Button) puzzlesAdd.findViewById(R.id.b6);
        // The zero key is found by its b0 id but kept in a local named bC.
        Button bC = (Button) puzzlesAdd.findViewById(R.id.b0);
        ImageButton bBorrar = (ImageButton) puzzlesAdd.findViewById(R.id.bBorrar);
        Button bSolucion = (Button) puzzlesAdd.findViewById(R.id.bSolucion);
        final TextView eRespuesta1 = (TextView) puzzlesAdd.findViewById(R.id.eRespuesta1);
        final TextView eRespuesta2 = (TextView) puzzlesAdd.findViewById(R.id.eRespuesta2);
        TextView titulo= (TextView) puzzlesAdd.findViewById(R.id.tNivel);
        final ImageView puzle = (ImageView) puzzlesAdd.findViewById(R.id.iPuzle);
        Button bNiveles = (Button) puzzlesAdd.findViewById(R.id.bNiveles);
        Button bPista = (Button) puzzlesAdd.findViewById(R.id.iPista);

        // Shows the empty panel in both slots.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta4);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta4);
        // 9 marks a slot as empty and also stands for an unset pip value.
        respuesta1 = 9;
        respuesta2 = 9;
        solucion1 = 9;
        solucion2 = 9;

        // Fills the first free slot with zero pips. The nested else gives the same order as the
        // else-if chains in the other domino forms.
        bC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot one is checked first, so taps fill the slots from left to right.
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom04);
                    solucion1 =0;
                    respuesta1 =1;
                }
                else{
                    // Slot two is reached only after slot one is filled. With both filled, the tap
                    // does nothing.
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom04);
                        solucion2 =0;
                        respuesta2 =1;
                    }
                }
            }
        });

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom14);
                    solucion1 =1;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom14);
                        solucion2 =1;
                        respuesta2 =1;
                    }
                }
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom24);
                    solucion1 =2;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom24);
                        solucion2 =2;
                        respuesta2 =1;
                    }
                }
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom34);
                    solucion1 =3;
                    respuesta1 =1;
                }
                else {
                    if (respuesta2 == 9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom34);
                        solucion2 = 3;
                        respuesta2 = 1;
                    }
                }
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom44);
                    solucion1 =4;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom44);
                        solucion2 =4;
                        respuesta2 =1;
                    }
                }
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom54);
                    solucion1 =5;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom54);
                        solucion2 =5;
                        respuesta2 =1;
                    }
                }
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom64);
                    solucion1 =6;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom64);
                        solucion2 =6;
                        respuesta2 =1;
                    }
                }
            }
        });

        // Resets both slots to empty and their values to the 9 marker.
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                respuesta1 =9;
                respuesta2 =9;
                solucion1 =9;
                solucion2 =9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta4);
            }
        });

        // Builds and checks the two-digit answer, then resets.
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tiles 2 and 4 give "24", the string expected for level 67.
                solucion=String.valueOf(solucion1)+String.valueOf(solucion2);
                // The check reads the shared field, not the argument passed here.
                valorarRespuesta(solucion, pantallaCargada);
                // The reset after the check lets the player try again at once.
                respuesta1 =9;
                respuesta2 =9;
                solucion1 =9;
                solucion2 =9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta4);
            }
        });

        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivelesGeneral();
            }
        });

        bPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cargarDialogoVideos();
            }
        });

        //Se carga la imagen correspondiente al nivel lanzado:
        if (pantallaCargada==67){
            // Level 67 is the only level built here.
            titulo.setText(R.string.nivel67);
            puzle.setImageResource(R.drawable.nivel67);
        }
    }

    //Formulario para puzzles con respuesta numérica (niveles 81 a 100):
    public void ochentaNumerico(){
        // Builds the keypad form for levels 81 to 100, apart from 85, 97 and 99, on the fondo5
        // background. It has the same append-only display, clear and check flow as the other
        // numeric forms.
        LayoutInflater inflater = getLayoutInflater();
        final ConstraintLayout puzzlesBase = findViewById(R.id.puzzles);
        // Inflates the fifth-block keypad layout into the root.
        final ConstraintLayout puzzlesAdd  = (ConstraintLayout) inflater.inflate(R.layout.ochenta_numerico,puzzlesBase,false);
        // Sets the fifth block's background on the shared root.
        puzzlesBase.setBackgroundResource(R.drawable.fondo5);
        puzzlesBase.addView(puzzlesAdd);

        // The keys are found inside the new form, because their ids repeat across forms.
        Button b1 = (Button) puzzlesAdd.findViewById(R.id.b1);
        Button b2 = (Button) puzzlesAdd.findViewById(R.id.b2);
        Button b3 = (Button) puzzlesAdd.findViewById(R.id.b3);
        Button b4 = (Button) puzzlesAdd.findViewById(R.id.b4);
        Button b5 = (Button) puzzlesAdd.findViewById(R.id.b5);
        Button b6 = (Button) puzzlesAdd.findViewById(R.id.b6);
        Button b7 = (Button) puzzlesAdd.findViewById(R.id.b7);
        Button b8 = (Button) puzzlesAdd.findViewById(R.id.b8);
        Button b9 = (Button) puzzlesAdd.findViewById(R.id.b9);
        Button b0 = (Button) puzzlesAdd.findViewById(R.id.b0);
        ImageButton bBorrar = (ImageButton) puzzlesAdd.findViewById(R.id.bBorrar);
        Button bSolucion = (Button) puzzlesAdd.findViewById(R.id.bSolucion);
        final TextView eRespuesta = (TextView) puzzlesAdd.findViewById(R.id.eRespuesta);
        TextView titulo= (TextView) puzzlesAdd.findViewById(R.id.tNivel);
        final ImageView puzle = (ImageView) puzzlesAdd.findViewById(R.id.iPuzle);
        Button bNiveles = (Button) puzzlesAdd.findViewById(R.id.bNiveles);
        Button bPista = (Button) puzzlesAdd.findViewById(R.id.iPista);

        // Starts the display with one space. Level 93 expects " 110", which is the space and three
        // typed digits.
        eRespuesta.setText(" ");

        // Each key appends its digit to the text on screen.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "1");
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "2");
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "3");
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "4");
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "5");
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "6");
            }
        });

        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "7");
            }
        });

        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "8");
            }
        });

        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "9");
            }
        });

        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "0");
            }
        });

        // Clearing restores the one-space start.
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eRespuesta.setText(" ");
            }
        });
        // Copies the text into solucion, clears the display, then checks.
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This copy must come before the display is cleared.
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(" ");
                valorarRespuesta(solucion, pantallaCargada);
            }
        });

        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivelesGeneral();
            }
        });

        bPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cargarDialogoVideos();
            }
        });

        //Se carga la imagen correspondiente al nivel lanzado:
        if (pantallaCargada==81){
            // Sets the titles and images for 81 to 84, 86 to 96, 98 and 100. Levels 85, 97 and 99
            // are handled by their own forms.
            titulo.setText(R.string.nivel81);
            puzle.setImageResource(R.drawable.nivel81);}
        else if (pantallaCargada==82) {
            titulo.setText(R.string.nivel82);
            puzle.setImageResource(R.drawable.nivel82);
        }else if (pantallaCargada==83) {
            titulo.setText(R.string.nivel83);
            puzle.setImageResource(R.drawable.nivel83);
        }else if (pantallaCargada==84) {
            titulo.setText(R.string.nivel84);
            puzle.setImageResource(R.drawable.nivel84);
        }else if (pantallaCargada==86) {
            titulo.setText(R.string.nivel86);
            puzle.setImageResource(R.drawable.nivel86);
        }else if (pantallaCargada==87) {
            titulo.setText(R.string.nivel87);
            puzle.setImageResource(R.drawable.nivel87);
        }else if (pantallaCargada==88) {
            titulo.setText(R.string.nivel88);
            puzle.setImageResource(R.drawable.nivel88);
        }else if (pantallaCargada==89) {
            titulo.setText(R.string.nivel89);
            puzle.setImageResource(R.drawable.nivel89);
        }else if (pantallaCargada==90) {
            titulo.setText(R.string.nivel90);
            puzle.setImageResource(R.drawable.nivel90);
        }else if (pantallaCargada==91) {
            titulo.setText(R.string.nivel91);
            puzle.setImageResource(R.drawable.nivel91);
        }else if (pantallaCargada==92) {
            titulo.setText(R.string.nivel92);
            puzle.setImageResource(R.drawable.nivel92);
        }else if (pantallaCargada==93) {
            titulo.setText(R.string.nivel93);
            puzle.setImageResource(R.drawable.nivel93);
        }else if (pantallaCargada==94) {
            titulo.setText(R.string.nivel94);
            puzle.setImageResource(R.drawable.nivel94);
        }else if (pantallaCargada==95) {
            titulo.setText(R.string.nivel95);
            puzle.setImageResource(R.drawable.nivel95);
        }else if (pantallaCargada==96) {
            titulo.setText(R.string.nivel96);
            puzle.setImageResource(R.drawable.nivel96);
        }else if (pantallaCargada==98) {
            titulo.setText(R.string.nivel98);
            puzle.setImageResource(R.drawable.nivel98);
        }else if (pantallaCargada==100) {
            // Level 100 ends the block, so solving it leads to valoranos instead of the next
            // level.
            titulo.setText(R.string.nivel100);
            puzle.setImageResource(R.drawable.nivel100);
        }
    }

    /**
     * Builds the domino form for levels 85 and 99. It uses the same two-slot logic as the other
     * domino forms, with the fondo5 background, the panel_respuesta5 empty panel and the dom05 to
     * dom65 tile images.
     */
    public void ochentaDomino() {

        //cargamos el layout
        LayoutInflater inflater = getLayoutInflater();
        // Gets the shared root that the form is added to.
        ConstraintLayout constraintLayout = findViewById(R.id.puzzles);
        // Inflates the fifth-block domino layout with layout params from the root.
        ConstraintLayout inflatedLayout = (ConstraintLayout) inflater.inflate(R.layout.ochenta_domino,constraintLayout,false);
        constraintLayout.setBackgroundResource(R.drawable.fondo5);
        constraintLayout.addView(inflatedLayout);

        // The lookups go through the new form, so the shared ids resolve to its views.
        final Button b1 = (Button) inflatedLayout.findViewById(R.id.b1);
        final Button b2 = (Button) inflatedLayout.findViewById(R.id.b2);
        final Button b3 = (Button) inflatedLayout.findViewById(R.id.b3);
        final Button b4 = (Button) inflatedLayout.findViewById(R.id.b4);
        final Button b5 = (Button) inflatedLayout.findViewById(R.id.b5);
        final Button b6 = (Button) inflatedLayout.findViewById(R.id.b6);
        final Button b0 = (Button) inflatedLayout.findViewById(R.id.b0);
        final ImageButton bBorrar = (ImageButton) inflatedLayout.findViewById(R.id.bBorrar);
        final Button bSolucion = (Button) inflatedLayout.findViewById(R.id.bSolucion);

        final TextView eRespuesta1 = (TextView) inflatedLayout.findViewById(R.id.eRespuesta1);
        final TextView eRespuesta2 = (TextView) inflatedLayout.findViewById(R.id.eRespuesta2);
        final TextView tNivel = (TextView) inflatedLayout.findViewById(R.id.tNivel);
        final ImageView iPuzle = (ImageView) inflatedLayout.findViewById(R.id.iPuzle);

        Button bNiveles = (Button) inflatedLayout.findViewById(R.id.bNiveles);

        Button iPista = (Button) inflatedLayout.findViewById(R.id.iPista);

        //ponemos el fondo gris/azulado a las casillas de respuesta
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta5);
        // The empty-panel drawable must be the same one that the clear and check keys restore.
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta5);

        //inicializamos la solución temporal en 9 porque al ponernos una cifra (del 0 al 6) cambia al valor deseado
        respuesta1 = 9;
        // 9 is the empty marker. It cannot be confused with a tile value of 0 to 6.
        respuesta2 = 9;
        solucion1 = 9;
        solucion2 = 9;

        //configuración botones del 0 al 6 con la posición de la respuesta (o decena o unidad)
        //al pulsar el botón pone la imagen correspondiente del domino y recoge la cifra para comprobar
        //la solución
        b0.setOnClickListener(new View.OnClickListener() {
            // Zero pips go into the first free slot, and the key does nothing when both slots are
            // full.
            @Override
            public void onClick(View v){
                // The order is slot one first, then slot two.
                if (respuesta1 == 9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom05);
                    solucion1 = 0;
                    respuesta1 = 1;
                }
                else if (respuesta2 == 9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom05);
                    solucion2 = 0;
                    respuesta2 = 1;
                }
            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if (respuesta1 == 9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom15);
                    solucion1 = 1;
                    respuesta1 = 1;
                }
                else if (respuesta2 == 9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom15);
                    solucion2 = 1;
                    respuesta2 = 1;
                }
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if (respuesta1 == 9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom25);
                    solucion1 = 2;
                    respuesta1 = 1;
                }
                else if (respuesta2 == 9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom25);
                    solucion2 = 2;
                    respuesta2 = 1;
                }
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if (respuesta1 == 9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom35);
                    solucion1 = 3;
                    respuesta1 = 1;
                }
                else if (respuesta2 == 9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom35);
                    solucion2 = 3;
                    respuesta2 = 1;
                }
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if (respuesta1 == 9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom45);
                    solucion1 = 4;
                    respuesta1 = 1;
                }
                else if (respuesta2 == 9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom45);
                    solucion2 = 4;
                    respuesta2 = 1;
                }
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if (respuesta1 == 9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom55);
                    solucion1 = 5;
                    respuesta1 = 1;
                }
                else if (respuesta2 == 9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom55);
                    solucion2 = 5;
                    respuesta2 = 1;
                }
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                if (respuesta1 == 9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom65);
                    solucion1 = 6;
                    respuesta1 = 1;
                }
                else if (respuesta2 == 9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom65);
                    solucion2 = 6;
                    respuesta2 = 1;
                }
            }
        });

        //configuración de la opción de borrar
        //ponemos 9 a las soluciones temporales e inicializamos los cuadros de las respuestas
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Resets the markers and values to 9 and shows the empty panels.
                respuesta1 = 9;
                respuesta2 = 9;
                solucion1 = 9;
                solucion2 = 9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta5);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta5);
            }
        });

        //configuración opción de solución
        //Pasamos las dos cifras de las soluciones temporales obtenidas a una sola variable solución
        //Llamamos al método para valorar la respuesta mandando la solución y la pantalla cargada
        //Reseteamos las soluciones temporales y ponemos el color gris/azulado a los cuadros de posición de la respuesta
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Level 85 expects "11" and level 99 expects "66". Tiles 6 and 6 give "66".
                solucion = String.valueOf(solucion1) + String.valueOf(solucion2);
                // The check reads the field, which was set just above.
                valorarRespuesta(solucion, pantallaCargada);
                respuesta1 = 9;
                respuesta2 = 9;
                solucion1 = 9;
                solucion2 = 9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta5);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta5);
            }
        });

        //botón para elegir otro nivel
        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                nivelesGeneral();
            }
        });
        //botón de pistas (muestra el diálogo de vídeos)
        iPista.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                cargarDialogoVideos();
            }
        });

        // Uses two separate ifs rather than else-if. Only one of them can match, so the result is
        // the same.
        if (pantallaCargada == 85) {
            //ponemos el nombre del puzle que se está resolviendo según nos encontremos en una pantalla u otra
            tNivel.setText(R.string.nivel85);
            //ponemos la imagen del puzle
            iPuzle.setImageResource(R.drawable.nivel85);
        }
        // Level 99 is the second level that shares this domino form.
        if (pantallaCargada == 99) {
            //ponemos el nombre del puzle que se está resolviendo según nos encontremos en una pantalla u otra
            tNivel.setText(R.string.nivel99);
            //ponemos la imagen del puzle
            iPuzle.setImageResource(R.drawable.nivel99);
        }
    }

    /**
     * Builds the colour form for level 97. It uses the same four-slot logic as the other colour
     * forms, with the fondo5 background, the panel_respuesta5 empty panel and slot ids that end in
     * 8.
     */
    public void ochentaColores() {

        //cargamos el layout
        LayoutInflater inflater = getLayoutInflater();
        ConstraintLayout constraintLayout = findViewById(R.id.puzzles);
        // Inflates the fifth-block colour layout and attaches it to the root.
        ConstraintLayout inflatedLayout = (ConstraintLayout) inflater.inflate(R.layout.ochenta_colores,constraintLayout,false);
        constraintLayout.setBackgroundResource(R.drawable.fondo5);
        constraintLayout.addView(inflatedLayout);

        //VARIABLES PUZZLE OCHENTA-COLORES
        eRespuesta1Color = (TextView) findViewById(R.id.eRespuesta18);
        // The slot ids end in 8 in this layout. They are found through the activity's view tree,
        // which includes the new form.
        eRespuesta2Color = (TextView) findViewById(R.id.eRespuesta28);
        eRespuesta3Color = (TextView) findViewById(R.id.eRespuesta38);
        eRespuesta4Color = (TextView) findViewById(R.id.eRespuesta48);

        // The controls are found inside the new form.
        final ImageButton bBorrar = (ImageButton) inflatedLayout.findViewById(R.id.bBorrar);
        final Button bSolucion = (Button) inflatedLayout.findViewById(R.id.bSolucion);

        final TextView tNivel = (TextView) inflatedLayout.findViewById(R.id.tNivel);
        final ImageView iPuzle = (ImageView) inflatedLayout.findViewById(R.id.iPuzle);

        final Button bNiveles = (Button) inflatedLayout.findViewById(R.id.bNiveles);

        final Button iPista = (Button) inflatedLayout.findViewById(R.id.iPista);

        //Variables puzzle OchentaColor
        final Button bRojo = (Button) inflatedLayout.findViewById(R.id.bRojo);
        // The colour keys are found inside the new form as well.
        final Button bVerde = (Button) inflatedLayout.findViewById(R.id.bVerde);
        final Button bAmarillo = (Button) inflatedLayout.findViewById(R.id.bAmarillo);
        final Button bAzul = (Button) inflatedLayout.findViewById(R.id.bAzul);

        //Varibles globales de solución a puzle 97
        eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta5);
        // Shows the empty panel in all four slots.
        eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta5);
        eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta5);
        eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta5);

        // 0 marks each slot as empty, so the first tap fills slot one.
        respuestaColor1 = 0;
        respuestaColor2 = 0;
        respuestaColor3 = 0;
        respuestaColor4 = 0;

        // Codes left at 0 become "0" digits in the checked string.
        solucionColor1 = 0;
        solucionColor2 = 0;
        solucionColor3 = 0;
        solucionColor4 = 0;

        // Red writes code 1 into the first free slot.
        bRojo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slots are tried in order from one to four, and at most one is filled per
                // tap.
                if (respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor1 = 1;
                    respuestaColor1 = 1;
                }
                else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor2 = 1;
                    respuestaColor2 = 1;
                }
                else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor3 = 1;
                    respuestaColor3 = 1;
                }
                else if (respuestaColor4 == 0) {
                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor4 = 1;
                    respuestaColor4 = 1;
                }
            }
        });
        bVerde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor1 = 2;
                    respuestaColor1 = 1;
                }
                else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor2 = 2;
                    respuestaColor2 = 1;
                }
                else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor3 = 2;
                    respuestaColor3 = 1;
                }
                else if (respuestaColor4 == 0) {
                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor4 = 2;
                    respuestaColor4 = 1;
                }
            }
        });
        bAmarillo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor1 = 3;
                    respuestaColor1 = 1;
                }
                else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor2 = 3;
                    respuestaColor2 = 1;
                }
                else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor3 = 3;
                    respuestaColor3 = 1;
                }
                else if (respuestaColor4 == 0) {
                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor4 = 3;
                    respuestaColor4 = 1;
                }
            }
        });
        bAzul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor1 = 4;
                    respuestaColor1 = 1;
                }
                else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor2 = 4;
                    respuestaColor2 = 1;
                }
                else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor3 = 4;
                    respuestaColor3 = 1;
                }
                else if (respuestaColor4 == 0) {
                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor4 = 4;
                    respuestaColor4 = 1;
                }
            }
        });

        //configuración de la opción de borrar
        //ponemos 0 a las soluciones temporales e inicializamos los cuadros de las respuestas de color
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the empty panels. The fields are zeroed just below.
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta5);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta5);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta5);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta5);

                respuestaColor1 = 0;
                respuestaColor2 = 0;
                respuestaColor3 = 0;
                respuestaColor4 = 0;

                solucionColor1 = 0;
                solucionColor2 = 0;
                solucionColor3 = 0;
                solucionColor4 = 0;

            }
        });

        //configuración opción de solución
        //Pasamos las cuatro cifras de las soluciones temporales obtenidas a una sola variable solución
        //Llamamos al método para valorar la respuesta mandando la solución y la pantalla cargada
        //Reseteamos las soluciones temporales y ponemos el color gris/azulado a los cuadros de posición de la respuesta
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 97 expects "2111": green first, then red three times.
                solucion = String.valueOf(solucionColor1) + String.valueOf(solucionColor2) + String.valueOf(solucionColor3) + String.valueOf(solucionColor4);
                // The check compares the field just built with the level's answer.
                valorarRespuesta(solucion, pantallaCargada);

                // The slots are reset after every check, right or wrong.
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta5);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta5);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta5);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta5);

                respuestaColor1 = 0;
                respuestaColor2 = 0;
                respuestaColor3 = 0;
                respuestaColor4 = 0;

                solucionColor1 = 0;
                solucionColor2 = 0;
                solucionColor3 = 0;
                solucionColor4 = 0;

            }
        });

        //botón para elegir otro nivel
        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                nivelesGeneral();
            }
        });

        //botón de pistas (muestra el diálogo de vídeos)
        iPista.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                cargarDialogoVideos();
            }
        });

        // Level 97 is the only level routed here.
        if (pantallaCargada == 97) {
            //ponemos el nombre del puzle que se está resolviendo según nos encontremos en una pantalla u otra
            tNivel.setText(R.string.nivel97);
            //ponemos la imagen del puzle
            iPuzle.setImageResource(R.drawable.nivel97);
        }
    }

    /*
     * Puzzle screens for levels 101 to 120: a numeric keypad answer screen and a
     * domino answer screen. Each wires its buttons and shows the level title and image.
     */
    public void cienNumerico() {
        // Builds the keypad form for levels 101 to 120, apart from 104, 111 and 120, on the fondo6
        // background. It has the same space-prefixed display, append-only keys, clear key and
        // check key as the other numeric forms.
        LayoutInflater layoutInflater = this.getLayoutInflater();

        // Finds the shared root through the activity.
        ConstraintLayout puzzles = (ConstraintLayout) this.findViewById(R.id.puzzles);

        // Inflates the last block's keypad layout with layout params from the root.
        ConstraintLayout miLayout = (ConstraintLayout) layoutInflater.inflate(R.layout.cien_numerico, puzzles, false);
        // Sets the background of the last block.
        puzzles.setBackgroundResource(R.drawable.fondo6);
        puzzles.addView(miLayout);

        // The digit keys are found inside the new form.
        Button b1 = (Button) miLayout.findViewById(R.id.b1);
        Button b2 = (Button) miLayout.findViewById(R.id.b2);
        Button b3 = (Button) miLayout.findViewById(R.id.b3);
        Button b4 = (Button) miLayout.findViewById(R.id.b4);
        Button b5 = (Button) miLayout.findViewById(R.id.b5);

        Button b6 = (Button) miLayout.findViewById(R.id.b6);
        Button b7 = (Button) miLayout.findViewById(R.id.b7);
        Button b8 = (Button) miLayout.findViewById(R.id.b8);
        Button b9 = (Button) miLayout.findViewById(R.id.b9);
        Button b0 = (Button) miLayout.findViewById(R.id.b0);

        // The locals named borrar and solucionar hold the clear and check keys, found by the usual
        // bBorrar and bSolucion ids.
        final ImageButton borrar = (ImageButton) miLayout.findViewById(R.id.bBorrar);

        final Button solucionar = (Button) miLayout.findViewById(R.id.bSolucion);

        final TextView eRespuesta = (TextView) miLayout.findViewById(R.id.eRespuesta);

        final TextView tNivel = (TextView) miLayout.findViewById(R.id.tNivel);
        ImageView iPuzle = (ImageView) miLayout.findViewById(R.id.iPuzle);

        // The local named bAtras holds the key with the bNiveles id. It returns to the level list.
        Button bAtras = (Button) miLayout.findViewById(R.id.bNiveles);

        Button bPista = (Button) miLayout.findViewById(R.id.iPista);


        // Starts the display with one space. Level 102 expects " 625".
        eRespuesta.setText(" ");



        // Appends 1 to the text shown.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"1");
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"2");
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"3");
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"4");
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"5");
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"6");
            }
        });

        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"7");
            }
        });

        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"8");
            }
        });

        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"9");
            }
        });

        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"0");
            }
        });

        // Clearing resets the display to one space.
        borrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eRespuesta.setText(" ");
            }
        });

        // Copies the text, clears the display, then checks.
        solucionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field must be set before valorarRespuesta reads it.
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(" ");
                valorarRespuesta(solucion, pantallaCargada);
            }
        });

        // Goes back to the last level list, for levels 101 to 120.
        bAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivelesGeneral();
            }
        });

        bPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cargarDialogoVideos();
            }
        });

        // Sets the titles and images for 101 to 103, 105 to 110 and 112 to 119.
        if(pantallaCargada == 101) {
            tNivel.setText(R.string.nivel101);
            iPuzle.setImageResource(R.drawable.nivel101);
        }

        else if(pantallaCargada == 102) {
            tNivel.setText(R.string.nivel102);
            iPuzle.setImageResource(R.drawable.nivel102);
        }

        else if(pantallaCargada == 103) {
            tNivel.setText(R.string.nivel103);
            iPuzle.setImageResource(R.drawable.nivel103);
        }
        else if(pantallaCargada == 105) {
            // The chain skips 104 and 111 because cargarNivel sends those levels to cienDomino.
            tNivel.setText(R.string.nivel105);
            iPuzle.setImageResource(R.drawable.nivel105);
        }

        else if(pantallaCargada == 106) {
            tNivel.setText(R.string.nivel106);
            iPuzle.setImageResource(R.drawable.nivel106);
        }

        else if(pantallaCargada == 107) {
            tNivel.setText(R.string.nivel107);
            iPuzle.setImageResource(R.drawable.nivel107);
        }

        else if(pantallaCargada == 108) {
            tNivel.setText(R.string.nivel108);
            iPuzle.setImageResource(R.drawable.nivel108);
        }

        else if(pantallaCargada == 109) {
            tNivel.setText(R.string.nivel109);
            iPuzle.setImageResource(R.drawable.nivel109);
        }
        else if(pantallaCargada == 110) {
            tNivel.setText(R.string.nivel110);
            iPuzle.setImageResource(R.drawable.nivel110);
        }
        else if(pantallaCargada == 112) {
            tNivel.setText(R.string.nivel112);
            iPuzle.setImageResource(R.drawable.nivel112);
        }

        else if(pantallaCargada == 113) {
            tNivel.setText(R.string.nivel113);
            iPuzle.setImageResource(R.drawable.nivel113);
        }

        else if(pantallaCargada == 114) {
            tNivel.setText(R.string.nivel114);
            iPuzle.setImageResource(R.drawable.nivel114);
        }

        else if(pantallaCargada == 115) {
            tNivel.setText(R.string.nivel115);
            iPuzle.setImageResource(R.drawable.nivel115);
        }

        else if(pantallaCargada == 116) {
            tNivel.setText(R.string.nivel116);
            iPuzle.setImageResource(R.drawable.nivel116);
        }

        else if(pantallaCargada == 117) {
            tNivel.setText(R.string.nivel117);
            iPuzle.setImageResource(R.drawable.nivel117);
        }

        else if(pantallaCargada == 118) {
            tNivel.setText(R.string.nivel118);
            iPuzle.setImageResource(R.drawable.nivel118);
        }

        else if(pantallaCargada == 119) {
            tNivel.setText(R.string.nivel119);
            iPuzle.setImageResource(R.drawable.nivel119);
        }

    }


    /**
     * Builds the domino form for levels 104, 111 and 120. It uses the same two-slot logic as the
     * other domino forms, with the fondo6 background, the panel_respuesta6 empty panel and the
     * dom010 to dom610 tile images.
     */
    public void cienDomino() {
        // Gets the inflater used to build the last block's domino layout.
        LayoutInflater layoutInflater = this.getLayoutInflater();

        ConstraintLayout puzzles = (ConstraintLayout) this.findViewById(R.id.puzzles);

        // Inflates with layout params from the root but does not attach. addView on the next lines
        // attaches it.
        ConstraintLayout miLayout = (ConstraintLayout) layoutInflater.inflate(R.layout.cien_domino, puzzles, false);
        puzzles.setBackgroundResource(R.drawable.fondo6);
        puzzles.addView(miLayout);

        // The generic findViewById infers Button here, so no cast is needed.
        Button b1 = miLayout.findViewById(R.id.b1);
        Button b2 = miLayout.findViewById(R.id.b2);
        Button b3 = miLayout.findViewById(R.id.b3);
        Button b4 = miLayout.findViewById(R.id.b4);
        Button b5 = miLayout.findViewById(R.id.b5);

        Button b6 = miLayout.findViewById(R.id.b6);

        Button b0 = miLayout.findViewById(R.id.b0);

        final ImageButton borrar = miLayout.findViewById(R.id.bBorrar);

        final Button solucionar = miLayout.findViewById(R.id.bSolucion);

        final TextView eRespuesta1 = miLayout.findViewById(R.id.eRespuesta1);

        final TextView eRespuesta2 = miLayout.findViewById(R.id.eRespuesta2);

        final TextView tNivel = miLayout.findViewById(R.id.tNivel);
        ImageView iPuzle = miLayout.findViewById(R.id.iPuzle);

        Button bAtras = miLayout.findViewById(R.id.bNiveles);

        Button bPista = miLayout.findViewById(R.id.iPista);

        // Shows the empty panel in both slots.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta6);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta6);
        // Resets the slot fields to the 9 empty marker, clearing any values left by the previous
        // level.
        respuesta1=9;
        respuesta2=9;
        solucion1=9;
        solucion2=9;


        // Zero pips go into the first free slot.
        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot one is filled first.
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom010);
                    solucion1=0;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    // Slot two is filled second. After that, taps are ignored until a reset.
                    eRespuesta2.setBackgroundResource(R.drawable.dom010);
                    solucion2=0;
                    respuesta2=1;
                }
            }
        });

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom110);
                    solucion1=1;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom110);
                    solucion2=1;
                    respuesta2=1;
                }
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom210);
                    solucion1=2;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom210);
                    solucion2=2;
                    respuesta2=1;
                }
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom310);
                    solucion1=3;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom310);
                    solucion2=3;
                    respuesta2=1;
                }
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom410);
                    solucion1=4;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom410);
                    solucion2=4;
                    respuesta2=1;
                }
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom510);
                    solucion1=5;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom510);
                    solucion2=5;
                    respuesta2=1;
                }
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom610);
                    solucion1=6;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom610);
                    solucion2=6;
                    respuesta2=1;
                }
            }
        });

        // Resets the form to its start state.
        borrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                respuesta1=9;
                respuesta2=9;
                solucion1=9;
                solucion2=9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta6);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta6);
            }
        });

        // Joins the two tile values, checks them and resets the form.
        solucionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level 104 expects "64", level 111 expects "44" and level 120 expects "16". Tiles
                // 6 and 4 give "64".
                solucion=String.valueOf(solucion1) + String.valueOf(solucion2);
                // The check reads the shared field just assigned.
                valorarRespuesta(solucion,pantallaCargada);
                // The reset after the check allows another try.
                respuesta1=9;
                respuesta2=9;
                solucion1=9;
                solucion2=9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta6);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta6);
            }
        });

        bAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivelesGeneral();
            }
        });

        bPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cargarDialogoVideos();
            }
        });

        // Three separate ifs choose the title and image. Only one of them can match, so at most
        // one branch runs.
        if(pantallaCargada == 104) {
            tNivel.setText(R.string.nivel104);
            iPuzle.setImageResource(R.drawable.nivel104);
        }

        // Level 111 is the second level routed here.
        if(pantallaCargada == 111) {
            tNivel.setText(R.string.nivel111);
            iPuzle.setImageResource(R.drawable.nivel111);
        }

        // Level 120 is the last puzzle. Solving it leads through valoranos to level 121 and the
        // end screen.
        if(pantallaCargada == 120) {
            tNivel.setText(R.string.nivel120);
            iPuzle.setImageResource(R.drawable.nivel120);
        }

    }

    // The parameters are not used; the check relies on the stored solution and the loaded screen.
    /*
     * Holds the level fields and the answer-checking method that compares the
     * stored solution for the current screen with that level's answer, marks the
     * level as solved when it matches and shows an interstitial every sixth answer.
     */
    public void valorarRespuesta(String textoIntroducido, int pantallaCargada) {
        // Counts every check, right or wrong, so an interstitial follows every sixth answer
        // submitted. The count is persisted under its own key, so it carries over between visits
        // to this activity.
        contadorIntersicial++;
        // Every caller passes solucion and pantallaCargada as its arguments, so comparing the
        // field and the current level gives the same result as using the arguments would.
        String textoDeRespuesta = solucion;
        // this. is needed because the parameter has the same name as the field.
        int pantallaEnCurso = this.pantallaCargada;

        // Each level has its own if, and at most one matches. A wrong answer shows the toast, and
        // a right one sets the level's flag and opens the success dialog. A level number with no
        // block, such as 0 or 121, does neither, although the interstitial counter still advances.
        if (pantallaEnCurso == 1) {
            // Numeric answers keep the leading space from the keypad form, so level 1 matches only
            // " 11". A bare "11" would fail.
            if (textoDeRespuesta.equals(" 11")) {
                // Marks the level as solved. onPause saves the flag under the key with the same
                // name, and onResume reads it back. This method only ever sets the flag to 1, so a
                // later wrong answer leaves it at 1.
                nivel1 = 1;
                // Opens the success dialog, which advances to the next level when its button is
                // pressed.
                respuestaCorrecta();
            } else {
                   // Shows the short failure toast and leaves the same level loaded.
                   respuestaIncorrecta();
            }
        }
        // Same pattern for level 2, which expects a space followed by three digits.
        if (pantallaEnCurso == 2) {
            if (textoDeRespuesta.equals(" 240")) {
                nivel2 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 3) {
            if (textoDeRespuesta.equals(" 14")) {
                nivel3 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 4) {
            if (textoDeRespuesta.equals(" 3")) {
                nivel4 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        // Level 5 is a colour puzzle, so its answer has four codes and no leading space.
        if (pantallaEnCurso == 5) {
            // "4312" comes from the colour form's four codes, in the order blue, yellow, red,
            // green.
            if (textoDeRespuesta.equals("4312")) {
                nivel5 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 6) {
            if (textoDeRespuesta.equals(" 144")) {
                nivel6 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 7) {
            if (textoDeRespuesta.equals(" 95")) {
                nivel7 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        // Level 8 is a domino puzzle, so its answer has two digits and no space.
        if (pantallaEnCurso == 8) {
            // "34" is tile 3 in slot one and tile 4 in slot two.
            if (textoDeRespuesta.equals("34")) {
                nivel8 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 9) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel9 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 10) {
            if (textoDeRespuesta.equals(" 28")) {
                nivel10 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 11) {
            // A one-digit numeric answer is a space and one digit, here " 8".
            if (textoDeRespuesta.equals(" 8")) {
                nivel11 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }

        }
        if (pantallaEnCurso == 12) {
            if (textoDeRespuesta.equals(" 4")) {
                nivel12 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 13) {
            if (textoDeRespuesta.equals(" 30")) {
                nivel13 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 14) {
            if (textoDeRespuesta.equals(" 48")) {
                nivel14 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 15) {
            if (textoDeRespuesta.equals(" 65")) {
                nivel15 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 16) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel16 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 17) {
            if (textoDeRespuesta.equals(" 256")) {
                nivel17 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 18) {
            if (textoDeRespuesta.equals(" 90")) {
                nivel18 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 19) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel19 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 20) {
            if (textoDeRespuesta.equals(" 49")) {
                nivel20 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 21) {
            if (textoDeRespuesta.equals(" 44")) {
                nivel21 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }

        // Level 22 is a domino level. Its answer has no leading space.
        if (pantallaEnCurso == 22) {
            if (textoDeRespuesta.equals("32")) {
                nivel22 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 23) {
            if (textoDeRespuesta.equals(" 65")) {
                nivel23 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 24) {
            if (textoDeRespuesta.equals(" 9")) {
                nivel24 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 25) {
            if (textoDeRespuesta.equals(" 8")) {
                nivel25 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 26) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel26 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 27) {
            if (textoDeRespuesta.equals(" 23")) {
                nivel27 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 28) {
            if (textoDeRespuesta.equals(" 81")) {
                nivel28 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 29) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel29 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }

        }
        if (pantallaEnCurso == 30) {
            if (textoDeRespuesta.equals(" 1")) {
                nivel30 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 31) {
            if (textoDeRespuesta.equals("34")) {
                nivel31 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 32) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel32 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 33) {
            if (textoDeRespuesta.equals(" 49")) {
                nivel33 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 34) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel34 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 35) {
            if (textoDeRespuesta.equals(" 9")) {
                nivel35 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 36) {
            if (textoDeRespuesta.equals(" 17")) {
                nivel36 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 37) {
            if (textoDeRespuesta.equals(" 40")) {
                nivel37 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 38) {
            if (textoDeRespuesta.equals("13")) {
                nivel38 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 39) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel39 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 40) {
            if (textoDeRespuesta.equals(" 3")) {
                nivel40 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 41) {
            if (textoDeRespuesta.equals(" 67")) {
                nivel41 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 42) {
            if (textoDeRespuesta.equals(" 36")) {
                nivel42 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 43) {
            if (textoDeRespuesta.equals(" 3")) {
                nivel43 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 44) {
            if (textoDeRespuesta.equals(" 45")) {
                nivel44 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 45) {
            if (textoDeRespuesta.equals(" 21")) {
                nivel45 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 46) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel46 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        // Level 47 uses cuarentaDomino, which builds "51" from tiles 5 and 1.
        if (pantallaEnCurso == 47) {
            if (textoDeRespuesta.equals("51")) {
                nivel47 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 48) {
            if (textoDeRespuesta.equals(" 25")) {
                nivel48 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 49) {
            if (textoDeRespuesta.equals(" 8")) {
                nivel49 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        // Level 50 uses cuarentaColores. Its four codes must be red, yellow, yellow, blue.
        if (pantallaEnCurso == 50) {
            if (textoDeRespuesta.equals("1334")) {
                nivel50 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 51) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel51 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }

        }
        if (pantallaEnCurso == 52) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel52 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 53) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel53 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 54) {
            if (textoDeRespuesta.equals(" 149")) {
                nivel54 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 55) {
            if (textoDeRespuesta.equals(" 23")) {
                nivel55 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 56) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel56 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 57) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel57 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 58) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel58 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 59) {
            if (textoDeRespuesta.equals(" 33")) {
                nivel59 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 60) {
            if (textoDeRespuesta.equals(" 21")) {
                nivel60 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 61) {
            if (textoDeRespuesta.equals(" 79")) {
                nivel61 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 62) {
            if (textoDeRespuesta.equals(" 15")) {
                nivel62 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }

        }
        if (pantallaEnCurso == 63) {
            if (textoDeRespuesta.equals(" 56")) {
                nivel63 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 64) {
            if (textoDeRespuesta.equals(" 4")) {
                nivel64 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 65) {
            if (textoDeRespuesta.equals(" 24")) {
                nivel65 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 66) {
            if (textoDeRespuesta.equals(" 40")) {
                nivel66 = 1;
                respuestaCorrecta();
            } else {
              respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 67) {
            if (textoDeRespuesta.equals("24")) {
                nivel67 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 68) {
            // " 0" means a single typed 0. An empty display sends " " and fails.
            if (textoDeRespuesta.equals(" 0")) {
                nivel68 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 69) {
            if (textoDeRespuesta.equals(" 56")) {
                nivel69 = 1;
                respuestaCorrecta();
            } else {
                    respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 70) {
            if (textoDeRespuesta.equals(" 18")) {
                nivel70 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 71) {
            if (textoDeRespuesta.equals(" 8")) {
                nivel71 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 72) {
            if (textoDeRespuesta.equals(" 12")) {
                nivel72 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 73) {
            if (textoDeRespuesta.equals(" 54")) {
                nivel73 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 74) {
            if (textoDeRespuesta.equals(" 40")) {
                nivel74 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 75) {
            if (textoDeRespuesta.equals(" 16")) {
                nivel75 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        // Level 76 expects the same colour sequence as level 5.
        if (pantallaEnCurso == 76) {
            if (textoDeRespuesta.equals("4312")) {
                nivel76 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 77) {
            if (textoDeRespuesta.equals(" 29")) {
                nivel77 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 78) {
            if (textoDeRespuesta.equals(" 65")) {
                nivel78 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 79) {
            if (textoDeRespuesta.equals(" 41")) {
                nivel79 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 80) {
            if (textoDeRespuesta.equals(" 20")) {
                nivel80 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 81) {
            if (textoDeRespuesta.equals(" 30")) {
                nivel81 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 82) {
            if (textoDeRespuesta.equals(" 25")) {
                nivel82 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 83) {
            if (textoDeRespuesta.equals(" 10")) {
                nivel83 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 84) {
            if (textoDeRespuesta.equals(" 29")) {
                nivel84 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        // Level 85 is a domino level, so its answer has no leading space.
        if (pantallaEnCurso == 85) {
            if (textoDeRespuesta.equals("11")) {
                nivel85 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 86) {
            if (textoDeRespuesta.equals(" 23")) {
                nivel86 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 87) {
            if (textoDeRespuesta.equals(" 22")) {
                nivel87 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 88) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel88 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 89) {
            if (textoDeRespuesta.equals(" 58")) {
                nivel89 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 90) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel90 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 91) {
            if (textoDeRespuesta.equals(" 34")) {
                nivel91 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 92) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel92 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 93) {
            if (textoDeRespuesta.equals(" 110")) {
                nivel93 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 94) {
            if (textoDeRespuesta.equals(" 324")) {
                nivel94 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 95) {
            if (textoDeRespuesta.equals(" 15")) {
                nivel95 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 96) {
            if (textoDeRespuesta.equals(" 48")) {
                nivel96 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        // Level 97 is a colour level, so the four codes are compared without a space.
        if (pantallaEnCurso == 97) {
            if (textoDeRespuesta.equals("2111")) {
                nivel97 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 98) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel98 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        // Level 99 shares the domino form with level 85, and here both tiles must show six pips.
        if (pantallaEnCurso == 99) {
            if (textoDeRespuesta.equals("66")) {
                nivel99 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 100) {
            if (textoDeRespuesta.equals(" 49")) {
                nivel100 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        // The final block begins here. The numeric answers keep their leading space.
        if (pantallaEnCurso == 101) {
            if (textoDeRespuesta.equals(" 3")) {
                nivel101 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 102) {
            if (textoDeRespuesta.equals(" 625")) {
                nivel102 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 103) {
            if (textoDeRespuesta.equals(" 40")) {
                nivel103 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        // Level 104 is a domino level in the final block.
        if (pantallaEnCurso == 104) {
            if (textoDeRespuesta.equals("64")) {
                nivel104 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 105) {
            if (textoDeRespuesta.equals(" 5")) {
                nivel105 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 106) {
            if (textoDeRespuesta.equals(" 8")) {
                nivel106 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 107) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel107 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 108) {
            if (textoDeRespuesta.equals(" 90")) {
                nivel108 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }

        }
        if (pantallaEnCurso == 109) {
            if (textoDeRespuesta.equals(" 54")) {
                nivel109 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 110) {
            if (textoDeRespuesta.equals(" 21")) {
                nivel110 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }

        if (pantallaEnCurso == 111) {
            if (textoDeRespuesta.equals("44")) {
                nivel111 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 112) {
            if (textoDeRespuesta.equals(" 33")) {
                nivel112 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 113) {
            if (textoDeRespuesta.equals(" 17")) {
                nivel113 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 114) {
            if (textoDeRespuesta.equals(" 18")) {
                nivel114 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 115) {
            if (textoDeRespuesta.equals(" 91")) {
                nivel115 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 116) {
            // Like level 68, this level expects a space followed by a single 0.
            if (textoDeRespuesta.equals(" 0")) {
                nivel116 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 117) {
            if (textoDeRespuesta.equals(" 37")) {
                nivel117 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 118) {
            if (textoDeRespuesta.equals(" 52")) {
                nivel118 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 119) {
            if (textoDeRespuesta.equals(" 72")) {
                nivel119 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        // The last puzzle is a domino level that expects "16".
        if (pantallaEnCurso == 120) {
            if (textoDeRespuesta.equals("16")) {
                nivel120 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }

        }
        // The counter goes up by one per call and returns to 0 when it reaches 6, so it stays
        // between 0 and 5 between calls. From 5 it becomes 6 here, the ad is requested and the
        // count starts over. The ad may open above the success dialog or toast that was just
        // shown.
        if (contadorIntersicial==6) {
            // Shows the interstitial only if one has loaded, and otherwise just logs. The count is
            // reset either way.
            mostrarIntersicial();
            // Restarts the count, so the next interstitial is due six checks from now.
            contadorIntersicial = 0;
        }
    }

    /**
     * Shows the level-complete dialog. Its single button either advances to the next level or, at
     * the end of a block, hands over to valoranos. The dialog is returned as well as shown, but
     * every caller here ignores the return value.
     */
    public AlertDialog respuestaCorrecta() {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(puzzles.this);
        // A null parent is normal for a view that goes into a dialog. The dialog sets up its
        // layout params itself.
        final View dialogView = getLayoutInflater().inflate(R.layout.nivel_completado, null);
        alertDialog.setView(dialogView);
        final Button b = dialogView.findViewById(R.id.bSiguienteNivel);
        // The dialog is created before the listener is set, so the listener can dismiss this exact
        // instance.
        final AlertDialog dialog = alertDialog.create();
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 20, 40, 60, 80, 100 and 120 end the blocks. valoranos may ask for a rating
                // before it raises pantallaCargada and rebuilds, so the increment is not done
                // here.
                if (pantallaCargada == 20 || pantallaCargada == 40 || pantallaCargada == 60 || pantallaCargada == 80 || pantallaCargada == 100 || pantallaCargada == 120){
                    valoranos();
                    dialog.dismiss();
                }else {
                    // Moves to the next level and builds its form over the current one. The flag
                    // for the solved level was already set in valorarRespuesta. For example,
                    // solving level 7 moves to 8, which cargarNivel sends to ceroDomino.
                    pantallaCargada++;
                    cargarNivel();
                    dialog.dismiss();
                }
            }
        });
        // Shows the dialog. Tapping outside it or pressing back can also close it without
        // advancing, because it is not set as non-cancelable.
        dialog.show();
        return dialog;
    }




    /**
     * Shows a short centred toast with the incorrect-answer text, and tints it when possible.
     */
    public void respuestaIncorrecta(){
        final Toast toast = Toast.makeText(getApplicationContext(), R.string.incorrecto, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        View vIncorrecto = toast.getView();
        // getView can return null for plain text toasts on newer platform versions, so the
        // background is tinted only when a view exists.
        if (vIncorrecto != null) vIncorrecto.setBackgroundColor(Color.parseColor("#CD6155"));

        toast.show();
    }



    /**
     * Reloads the saved progress each time the activity comes to the front. Missing keys give 0,
     * which means not solved or not rated. The values written by onPause are read back here, so
     * in-memory state matches storage after a pause and resume.
     */
    public void onResume(){
        super.onResume();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        valorado = prefs.getInt( "valorado", 0);

        nivel1 = prefs.getInt("nivel1", 0);//0 es valor por defecto si no se encuentra la clave "nivel1"
        nivel2 = prefs.getInt("nivel2", 0);
        nivel3 = prefs.getInt("nivel3", 0);
        nivel4 = prefs.getInt("nivel4", 0);
        nivel5 = prefs.getInt("nivel5", 0);
        nivel6 = prefs.getInt("nivel6", 0);
        nivel7 = prefs.getInt("nivel7", 0);
        nivel8 = prefs.getInt("nivel8", 0);
        nivel9 = prefs.getInt("nivel9", 0);
        nivel10 = prefs.getInt("nivel10", 0);
        nivel11 = prefs.getInt("nivel11", 0);
        nivel12 = prefs.getInt("nivel12", 0);
        nivel13 = prefs.getInt("nivel13", 0);
        nivel14 = prefs.getInt("nivel14", 0);
        nivel15 = prefs.getInt("nivel15", 0);
        nivel16 = prefs.getInt("nivel16", 0);
        nivel17 = prefs.getInt("nivel17", 0);
        nivel18 = prefs.getInt("nivel18", 0);
        nivel19 = prefs.getInt("nivel19", 0);
        nivel20 = prefs.getInt("nivel20", 0);
        nivel21 = prefs.getInt("nivel21", 0);
        nivel22 = prefs.getInt("nivel22", 0);
        nivel23 = prefs.getInt("nivel23", 0);
        nivel24 = prefs.getInt("nivel24", 0);
        nivel25 = prefs.getInt("nivel25", 0);
        nivel26 = prefs.getInt("nivel26", 0);
        nivel27 = prefs.getInt("nivel27", 0);
        nivel28 = prefs.getInt("nivel28", 0);
        nivel29 = prefs.getInt("nivel29", 0);
        nivel30 = prefs.getInt("nivel30", 0);
        nivel31 = prefs.getInt("nivel31", 0);
        nivel32 = prefs.getInt("nivel32", 0);
        nivel33 = prefs.getInt("nivel33", 0);
        nivel34 = prefs.getInt("nivel34", 0);
        nivel35 = prefs.getInt("nivel35", 0);
        nivel36 = prefs.getInt("nivel36", 0);
        nivel37 = prefs.getInt("nivel37", 0);
        nivel38 = prefs.getInt("nivel38", 0);
        nivel39 = prefs.getInt("nivel39", 0);
        nivel40 = prefs.getInt("nivel40", 0);
        nivel41 = prefs.getInt("nivel41", 0);
        nivel42 = prefs.getInt("nivel42", 0);
        nivel43 = prefs.getInt("nivel43", 0);
        nivel44 = prefs.getInt("nivel44", 0);
        nivel45 = prefs.getInt("nivel45", 0);
        nivel46 = prefs.getInt("nivel46", 0);
        nivel47 = prefs.getInt("nivel47", 0);
        nivel48 = prefs.getInt("nivel48", 0);
        nivel49 = prefs.getInt("nivel49", 0);
        nivel50 = prefs.getInt("nivel50", 0);
        nivel51 = prefs.getInt("nivel51", 0);
        nivel52 = prefs.getInt("nivel52", 0);
        nivel53 = prefs.getInt("nivel53", 0);
        nivel54 = prefs.getInt("nivel54", 0);
        nivel55 = prefs.getInt("nivel55", 0);
        nivel56 = prefs.getInt("nivel56", 0);
        nivel57 = prefs.getInt("nivel57", 0);
        nivel58 = prefs.getInt("nivel58", 0);
        nivel59 = prefs.getInt("nivel59", 0);
        nivel60 = prefs.getInt("nivel60", 0);
        nivel61 = prefs.getInt("nivel61", 0);
        nivel62 = prefs.getInt("nivel62", 0);
        nivel63 = prefs.getInt("nivel63", 0);
        nivel64 = prefs.getInt("nivel64", 0);
        nivel65 = prefs.getInt("nivel65", 0);
        nivel66 = prefs.getInt("nivel66", 0);
        nivel67 = prefs.getInt("nivel67", 0);
        nivel68 = prefs.getInt("nivel68", 0);
        nivel69 = prefs.getInt("nivel69", 0);
        nivel70 = prefs.getInt("nivel70", 0);
        nivel71 = prefs.getInt("nivel71", 0);
        nivel72 = prefs.getInt("nivel72", 0);
        nivel73 = prefs.getInt("nivel73", 0);
        nivel74 = prefs.getInt("nivel74", 0);
        nivel75 = prefs.getInt("nivel75", 0);
        nivel76 = prefs.getInt("nivel76", 0);
        nivel77 = prefs.getInt("nivel77", 0);
        nivel78 = prefs.getInt("nivel78", 0);
        nivel79 = prefs.getInt("nivel79", 0);
        nivel80 = prefs.getInt("nivel80", 0);
        nivel81 = prefs.getInt("nivel81", 0);
        nivel82 = prefs.getInt("nivel82", 0);
        nivel83 = prefs.getInt("nivel83", 0);
        nivel84 = prefs.getInt("nivel84", 0);
        nivel85 = prefs.getInt("nivel85", 0);
        nivel86 = prefs.getInt("nivel86", 0);
        nivel87 = prefs.getInt("nivel87", 0);
        nivel88 = prefs.getInt("nivel88", 0);
        nivel89 = prefs.getInt("nivel89", 0);
        nivel90 = prefs.getInt("nivel90", 0);
        nivel91 = prefs.getInt("nivel91", 0);
        nivel92 = prefs.getInt("nivel92", 0);
        nivel93 = prefs.getInt("nivel93", 0);
        nivel94 = prefs.getInt("nivel94", 0);
        nivel95 = prefs.getInt("nivel95", 0);
        nivel96 = prefs.getInt("nivel96", 0);
        nivel97 = prefs.getInt("nivel97", 0);
        nivel98 = prefs.getInt("nivel98", 0);
        nivel99 = prefs.getInt("nivel99", 0);
        nivel100 = prefs.getInt("nivel100", 0);
        nivel101 = prefs.getInt("nivel101", 0);
        nivel102 = prefs.getInt("nivel102", 0);
        nivel103 = prefs.getInt("nivel103", 0);
        nivel104 = prefs.getInt("nivel104", 0);
        nivel105 = prefs.getInt("nivel105", 0);
        nivel106 = prefs.getInt("nivel106", 0);
        nivel107 = prefs.getInt("nivel107", 0);
        nivel108 = prefs.getInt("nivel108", 0);
        nivel109 = prefs.getInt("nivel109", 0);
        nivel110 = prefs.getInt("nivel110", 0);
        nivel111 = prefs.getInt("nivel111", 0);
        nivel112 = prefs.getInt("nivel112", 0);
        nivel113 = prefs.getInt("nivel113", 0);
        nivel114 = prefs.getInt("nivel114", 0);
        nivel115 = prefs.getInt("nivel115", 0);
        nivel116 = prefs.getInt("nivel116", 0);
        nivel117 = prefs.getInt("nivel117", 0);
        nivel118 = prefs.getInt("nivel118", 0);
        nivel119 = prefs.getInt("nivel119", 0);
        nivel120 = prefs.getInt("nivel120", 0);
        // Restores the interstitial count, so the every-sixth-check rule carries over between
        // visits.
        contadorIntersicial = prefs.getInt( "contadorIntersicial", 0);
    }


    /**
     * Saves the rating flag, every level flag and the interstitial counter whenever the activity
     * pauses, including when the store page or another activity is opened. pantallaCargada is not
     * among the values saved.
     */
    public void onPause(){
        super.onPause();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("valorado", valorado);
        editor.putInt("nivel1", nivel1);
        editor.putInt("nivel2", nivel2);
        editor.putInt("nivel3", nivel3);
        editor.putInt("nivel4", nivel4);
        editor.putInt("nivel5", nivel5);
        editor.putInt("nivel6", nivel6);
        editor.putInt("nivel7", nivel7);
        editor.putInt("nivel8", nivel8);
        editor.putInt("nivel9", nivel9);
        editor.putInt("nivel10", nivel10);
        editor.putInt("nivel11", nivel11);
        editor.putInt("nivel12", nivel12);
        editor.putInt("nivel13", nivel13);
        editor.putInt("nivel14", nivel14);
        editor.putInt("nivel15", nivel15);
        editor.putInt("nivel16", nivel16);
        editor.putInt("nivel17", nivel17);
        editor.putInt("nivel18", nivel18);
        editor.putInt("nivel19", nivel19);
        editor.putInt("nivel20", nivel20);
        editor.putInt("nivel21", nivel21);
        editor.putInt("nivel22", nivel22);
        editor.putInt("nivel23", nivel23);
        editor.putInt("nivel24", nivel24);
        editor.putInt("nivel25", nivel25);
        editor.putInt("nivel26", nivel26);
        editor.putInt("nivel27", nivel27);
        editor.putInt("nivel28", nivel28);
        editor.putInt("nivel29", nivel29);
        editor.putInt("nivel30", nivel30);
        editor.putInt("nivel31", nivel31);
        editor.putInt("nivel32", nivel32);
        editor.putInt("nivel33", nivel33);
        editor.putInt("nivel34", nivel34);
        editor.putInt("nivel35", nivel35);
        editor.putInt("nivel36", nivel36);
        editor.putInt("nivel37", nivel37);
        editor.putInt("nivel38", nivel38);
        editor.putInt("nivel39", nivel39);
        editor.putInt("nivel40", nivel40);
        editor.putInt("nivel41", nivel41);
        editor.putInt("nivel42", nivel42);
        editor.putInt("nivel43", nivel43);
        editor.putInt("nivel44", nivel44);
        editor.putInt("nivel45", nivel45);
        editor.putInt("nivel46", nivel46);
        editor.putInt("nivel47", nivel47);
        editor.putInt("nivel48", nivel48);
        editor.putInt("nivel49", nivel49);
        editor.putInt("nivel50", nivel50);
        editor.putInt("nivel51", nivel51);
        editor.putInt("nivel52", nivel52);
        editor.putInt("nivel53", nivel53);
        editor.putInt("nivel54", nivel54);
        editor.putInt("nivel55", nivel55);
        editor.putInt("nivel56", nivel56);
        editor.putInt("nivel57", nivel57);
        editor.putInt("nivel58", nivel58);
        editor.putInt("nivel59", nivel59);
        editor.putInt("nivel60", nivel60);
        editor.putInt("nivel61", nivel61);
        editor.putInt("nivel62", nivel62);
        editor.putInt("nivel63", nivel63);
        editor.putInt("nivel64", nivel64);
        editor.putInt("nivel65", nivel65);
        editor.putInt("nivel66", nivel66);
        editor.putInt("nivel67", nivel67);
        editor.putInt("nivel68", nivel68);
        editor.putInt("nivel69", nivel69);
        editor.putInt("nivel70", nivel70);
        editor.putInt("nivel71", nivel71);
        editor.putInt("nivel72", nivel72);
        editor.putInt("nivel73", nivel73);
        editor.putInt("nivel74", nivel74);
        editor.putInt("nivel75", nivel75);
        editor.putInt("nivel76", nivel76);
        editor.putInt("nivel77", nivel77);
        editor.putInt("nivel78", nivel78);
        editor.putInt("nivel79", nivel79);
        editor.putInt("nivel80", nivel80);
        editor.putInt("nivel81", nivel81);
        editor.putInt("nivel82", nivel82);
        editor.putInt("nivel83", nivel83);
        editor.putInt("nivel84", nivel84);
        editor.putInt("nivel85", nivel85);
        editor.putInt("nivel86", nivel86);
        editor.putInt("nivel87", nivel87);
        editor.putInt("nivel88", nivel88);
        editor.putInt("nivel89", nivel89);
        editor.putInt("nivel90", nivel90);
        editor.putInt("nivel91", nivel91);
        editor.putInt("nivel92", nivel92);
        editor.putInt("nivel93", nivel93);
        editor.putInt("nivel94", nivel94);
        editor.putInt("nivel95", nivel95);
        editor.putInt("nivel96", nivel96);
        editor.putInt("nivel97", nivel97);
        editor.putInt("nivel98", nivel98);
        editor.putInt("nivel99", nivel99);
        editor.putInt("nivel100", nivel100);
        editor.putInt("nivel101", nivel101);
        editor.putInt("nivel102", nivel102);
        editor.putInt("nivel103", nivel103);
        editor.putInt("nivel104", nivel104);
        editor.putInt("nivel105", nivel105);
        editor.putInt("nivel106", nivel106);
        editor.putInt("nivel107", nivel107);
        editor.putInt("nivel108", nivel108);
        editor.putInt("nivel109", nivel109);
        editor.putInt("nivel110", nivel110);
        editor.putInt("nivel111", nivel111);
        editor.putInt("nivel112", nivel112);
        editor.putInt("nivel113", nivel113);
        editor.putInt("nivel114", nivel114);
        editor.putInt("nivel115", nivel115);
        editor.putInt("nivel116", nivel116);
        editor.putInt("nivel117", nivel117);
        editor.putInt("nivel118", nivel118);
        editor.putInt("nivel119", nivel119);
        editor.putInt("nivel120", nivel120);
        editor.putInt("contadorIntersicial", contadorIntersicial);
        // apply writes in the background and does not report errors. The in-memory values stay
        // current in the meantime.
        editor.apply();
    }

    /**
     * Opens the level list for the block that holds the current level and closes this activity.
     * Each loop checks one block of twenty numbers. For example, 47 matches in the 41 to 60 loop
     * and opens Niveles4060. A level outside 1 to 120 matches no loop, and nothing happens.
     */
    public void nivelesGeneral(){
        for (int a=1; a<21 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles.class);
                // Turns off the transition animation for the level list that is opened.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
        for (int a=21; a<41 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles2040.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
        for (int a=41; a<61 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles4060.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
        for (int a=61; a<81 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles6080.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
        for (int a=81; a<101 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles80100.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
        for (int a=101; a<121 ; a+=1){
            if(pantallaCargada == a){
                Intent intent = new Intent(this, Niveles110120.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Shows the dialog that lets the player choose a hint video or a solution video. Each choice
     * has an image button and a text button that do the same thing. Choosing either starts the
     * matching rewarded flow and closes this dialog, and a close button just dismisses it.
     */
    public AlertDialog cargarDialogoVideos(){
        AlertDialog.Builder dialogoVideo = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View vistaVideosPistas = inflater.inflate(R.layout.pista, null);
        dialogoVideo.setView(vistaVideosPistas);
        Button bVideoPista = (Button) vistaVideosPistas.findViewById(R.id.bVideoPista);
        Button bVideoSolucion = (Button) vistaVideosPistas.findViewById(R.id.bVideoSolucion);
        Button tVideoPista = (Button) vistaVideosPistas.findViewById(R.id.tVideoPista);
        Button tVideoSolucion = (Button) vistaVideosPistas.findViewById(R.id.tVideoSolucion);
        final Button bCerrarPistas = (Button) vistaVideosPistas.findViewById(R.id.bCerrarPistas);
        // The dialog is created before the listeners are set, so they can dismiss this instance.
        final AlertDialog alertDialog = dialogoVideo.create();

        bVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the rewarded video for the hint and then closes this chooser. The video
                // plays full-screen over it.
                mostrarVideoPista();
                alertDialog.dismiss();
            }
        });

        tVideoPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarVideoPista();
                alertDialog.dismiss();
            }
        });

        bVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The solution path first checks whether the hint was watched for this level, then
                // plays its own rewarded video.
                mostrarVideoSolucion();
                alertDialog.dismiss();
            }
        });

        tVideoSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarVideoSolucion();
                alertDialog.dismiss();
            }
        });

        bCerrarPistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Returns the same dialog it shows. The callers here do not use the return value.
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Plays the rewarded video and shows the level's hint once the reward is earned. If no ad has
     * loaded yet, it only writes a log line, and the player sees nothing happen.
     */
    public void mostrarVideoPista(){
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                }

                @Override
                public void onRewardedAdClosed() {
                    // A rewarded ad can be shown only once, so closing it starts loading a new one
                    // for the next hint or solution request.
                    cargarVideoBonificado();
                }

                @Override
                public void onUserEarnedReward(final RewardItem reward) {
                    // The hint dialog appears only after the reward is earned. mostrarPista also
                    // records that the hint was seen, which makes the solution video available.
                    mostrarPista();
                    cargarVideoBonificado();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                }
            };
            // The video is shown with this activity as host, and the callback handles what happens
            // next.
            rewardedAd.show(puzzles.this, adCallback);
        }
        else {
            // There is no retry or message for the player when the ad has not loaded.
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

    /**
     * Offers the solution only after the hint has been earned on this level. Otherwise it shows a
     * dialog explaining that the hint comes first. cargarNivel sets videoPista back to 0 for each
     * new level.
     */
    public void mostrarVideoSolucion(){
        if(videoPista == 0){
            // videoPista is 0 until mostrarPista runs for this level, so this dialog shows instead
            // of a video.
            primeroPista();
        }
        else{
            if (rewardedAd.isLoaded()) {
                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        cargarVideoBonificado();
                    }

                    @Override
                    public void onUserEarnedReward(final RewardItem reward) {
                        // The solution dialog opens only when the reward is earned, and a new ad
                        // then starts loading.
                        mostrarSolucion();
                        cargarVideoBonificado();
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                    }
                };
                rewardedAd.show(puzzles.this, adCallback);
            }
            else {
                // Same as for the hint: if the ad has not loaded, only a log line is written.
                Log.d("TAG", "The rewarded ad wasn't loaded yet.");
            }
        }
    }

    /**
     * Shows the interstitial if it has loaded. Its close listener from onCreate then loads the
     * next one.
     */
    public void mostrarIntersicial(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Builds the hint dialog for the current level. Depending on the level, it sets either a short
     * text or a background image on one view. It also sets videoPista to 1, which unlocks the
     * solution video for this level.
     */
    public AlertDialog mostrarPista(){
        AlertDialog.Builder mostrarPista = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View vistaMensaje = inflater.inflate(R.layout.mostrar_pista, null);
        // The layout holds just the hint view and an accept button.
        mostrarPista.setView(vistaMensaje);

        Button bAceptarPista = (Button) vistaMensaje.findViewById(R.id.bAceptarPista);
        TextView tPista = (TextView) vistaMensaje.findViewById(R.id.tPista);
        final AlertDialog alertDialog = mostrarPista.create();
        // The hint counts as seen once this dialog is built, even if it is closed straight away.
        videoPista = 1;

        // Each level has its own branch. Some set a text and others a drawable. A level with no
        // branch, such as 0 or 121, shows the layout's default content.
        if(pantallaCargada == 1){
            tPista.setText("+");
        }
        else if(pantallaCargada == 2){
            tPista.setText("x");
        }
        else if(pantallaCargada == 3){
            tPista.setText("A x B = ?");
        }
        else if(pantallaCargada == 4){
            tPista.setText("O = 2");
        }
        else if(pantallaCargada == 5){
            // Level 5 uses an image hint rather than text, like several later levels.
            tPista.setBackgroundResource(R.drawable.pistanivel5);
        }
        else if(pantallaCargada == 6){
            tPista.setText("x");
        }
        else if(pantallaCargada == 7){
            tPista.setText("+ 1");
        }
        else if(pantallaCargada == 8){
            tPista.setText("+1");
        }
        else if(pantallaCargada == 9){
            tPista.setBackgroundResource(R.drawable.pista9);
        }
        else if(pantallaCargada == 10){
            tPista.setText("+");
        }
        else if(pantallaCargada == 11){
            tPista.setText("A + B");
        }
        else if(pantallaCargada == 12){
            tPista.setText("12");
        }
        else if(pantallaCargada == 13){
            tPista.setBackgroundResource(R.drawable.pista13);
        }
        else if(pantallaCargada == 14){
            tPista.setText("x +");
        }
        else if(pantallaCargada == 15){
            tPista.setText("x2 -");
        }
        else if(pantallaCargada == 16){
            tPista.setText("15");
        }
        else if(pantallaCargada == 17){
            tPista.setText("x");
        }
        else if(pantallaCargada == 18){
            tPista.setText("+");
        }
        else if(pantallaCargada == 19){
            tPista.setText("O = 1");
        }
        else if(pantallaCargada == 20){
            tPista.setText("7 x ?");
        }
        else if(pantallaCargada == 21){
            tPista.setText("+  x");
        }
        else if(pantallaCargada == 22){
            tPista.setText("+2");
        }
        else if(pantallaCargada == 23){
            tPista.setText("+");
        }
        else if(pantallaCargada == 24){
            tPista.setText("x");
        }
        else if(pantallaCargada == 25){
            tPista.setBackgroundResource(R.drawable.pista25);
        }
        else if(pantallaCargada == 26){
            tPista.setText("15");
        }
        else if(pantallaCargada == 27){
            tPista.setText("x  +");
        }
        else if(pantallaCargada == 28){
            tPista.setText("x ?");
        }
        else if(pantallaCargada == 29){
            tPista.setText("O = 7");
        }
        else if(pantallaCargada == 30){
            tPista.setText("+  /");
        }
        else if(pantallaCargada == 31){
            tPista.setText("15");
        }
        else if(pantallaCargada == 32){
            tPista.setText("+  /");
        }
        else if(pantallaCargada == 33){
            tPista.setBackgroundResource(R.drawable.pista33);
        }
        else if(pantallaCargada == 34){
            tPista.setText("20");
        }
        else if(pantallaCargada == 35){
            tPista.setBackgroundResource(R.drawable.pista35);
        }
        else if(pantallaCargada == 36){
            tPista.setText("+");
        }
        else if(pantallaCargada == 37){
            tPista.setText("x  +");
        }
        else if(pantallaCargada == 38){
            tPista.setText("+  -");
        }
        else if(pantallaCargada == 39){
            tPista.setBackgroundResource(R.drawable.pista39);
        }
        else if(pantallaCargada == 40){
            tPista.setText("x  +");
        }
        else if(pantallaCargada == 41){
            tPista.setText("+");
        }
        else if(pantallaCargada == 42){
            tPista.setText("- x");
        }
        else if(pantallaCargada == 43){
            tPista.setText("-");
        }
        else if(pantallaCargada == 44){
            tPista.setText("+ / +");
        }
        else if(pantallaCargada == 45){
            tPista.setText("49");
        }
        else if(pantallaCargada == 46){
            tPista.setText("6");
        }
        else if(pantallaCargada == 47){
            tPista.setText("+ -");
        }
        else if(pantallaCargada == 48){
            tPista.setBackgroundResource(R.drawable.pista48);
        }
        else if(pantallaCargada == 49){
            tPista.setText("15");
        }
        else if(pantallaCargada == 50){
            tPista.setBackgroundResource(R.drawable.pista50);
        }
        else if(pantallaCargada == 51){
            tPista.setText("24");
        }
        else if(pantallaCargada == 52){
            tPista.setText("x + +");
        }
        else if(pantallaCargada == 53){
            tPista.setBackgroundResource(R.drawable.pista53);
        }
        else if(pantallaCargada == 54){
            tPista.setBackgroundResource(R.drawable.pista54);
        }
        else if(pantallaCargada == 55){
            tPista.setText("x ? -");
        }
        else if(pantallaCargada == 56){
            tPista.setText("+ -");
        }
        else if(pantallaCargada == 57){
            tPista.setBackgroundResource(R.drawable.pista57);
        }
        else if(pantallaCargada == 58){
            tPista.setBackgroundResource(R.drawable.pista58);
        }
        else if(pantallaCargada == 59){
            tPista.setText("+");
        }
        else if(pantallaCargada == 60){
            tPista.setText("x");
        }
        else if(pantallaCargada == 61){
            tPista.setText("- +");
        }
        else if(pantallaCargada == 62){
            tPista.setText("+");
        }
        else if(pantallaCargada == 63){
            tPista.setText("+");
        }
        else if(pantallaCargada == 64){
            tPista.setText("+2");
        }
        else if(pantallaCargada == 65){
            tPista.setBackgroundResource(R.drawable.pista65);
        }
        else if(pantallaCargada == 66){
            tPista.setBackgroundResource(R.drawable.pista66);
        }
        else if(pantallaCargada == 67){
            tPista.setText("+2");
        }
        else if(pantallaCargada == 68){
            tPista.setText("+2");
        }
        else if(pantallaCargada == 69){
            tPista.setBackgroundResource(R.drawable.pista69);
        }
        else if(pantallaCargada == 70){
            tPista.setText("+");
        }
        else if(pantallaCargada == 71){
            tPista.setText("-");
        }
        else if(pantallaCargada == 72){
            tPista.setText("x + +");
        }
        else if(pantallaCargada == 73){
            tPista.setBackgroundResource(R.drawable.pista73);
        }
        else if(pantallaCargada == 74){
            tPista.setBackgroundResource(R.drawable.pista74);
        }
        else if(pantallaCargada == 75){
            tPista.setBackgroundResource(R.drawable.pista75);
        }
        else if(pantallaCargada == 76){
            tPista.setBackgroundResource(R.drawable.pista76);
        }
        else if(pantallaCargada == 77){
            tPista.setBackgroundResource(R.drawable.pista77);
        }
        else if(pantallaCargada == 78){
            tPista.setBackgroundResource(R.drawable.pista78);
        }
        else if(pantallaCargada == 79){
            tPista.setText("+2");
        }
        else if(pantallaCargada == 80){
            tPista.setBackgroundResource(R.drawable.pista80);
        }
        else if(pantallaCargada == 81){
            tPista.setText("x");
        }
        else if(pantallaCargada == 82){
            tPista.setBackgroundResource(R.drawable.pista82);
        }
        else if(pantallaCargada == 83){
            tPista.setBackgroundResource(R.drawable.pista83);
        }
        else if(pantallaCargada == 84){
            tPista.setBackgroundResource(R.drawable.pista84);
        }
        else if(pantallaCargada == 85){
            tPista.setText("+ x");
        }
        else if(pantallaCargada == 86){
            tPista.setText("+");
        }
        else if(pantallaCargada == 87){
            tPista.setText("x");
        }
        else if(pantallaCargada == 88){
            tPista.setText("+");
        }
        else if(pantallaCargada == 89){
            tPista.setBackgroundResource(R.drawable.pista89);
        }
        else if(pantallaCargada == 90){
            tPista.setBackgroundResource(R.drawable.pista90);
        }
        else if(pantallaCargada == 91){
            tPista.setText("- x");
        }
        else if(pantallaCargada == 92){
            tPista.setText("/ +");
        }
        else if(pantallaCargada == 93){
            tPista.setBackgroundResource(R.drawable.pista93);
        }
        else if(pantallaCargada == 94){
            tPista.setText("x...?");
        }
        else if(pantallaCargada == 95){
            tPista.setText("+");
        }
        else if(pantallaCargada == 96){
            tPista.setText("x");
        }
        else if(pantallaCargada == 97){
            tPista.setBackgroundResource(R.drawable.pista97);
        }
        else if(pantallaCargada == 98){
            tPista.setText(" x = + ");
        }
        else if(pantallaCargada == 99){
            tPista.setText("+ 2");
        }
        else if(pantallaCargada == 100){
            tPista.setText(" - ");
        }
        else if(pantallaCargada == 101){
            tPista.setText("x");
        }
        else if(pantallaCargada == 102){
            tPista.setText("+");
        }
        else if(pantallaCargada == 103){
            tPista.setBackgroundResource(R.drawable.pista103);
        }
        else if(pantallaCargada == 104){
            tPista.setBackgroundResource(R.drawable.pista104);
        }
        else if(pantallaCargada == 105){
            tPista.setBackgroundResource(R.drawable.pista105);
        }
        else if(pantallaCargada == 106){
            tPista.setBackgroundResource(R.drawable.pista106);
        }
        else if(pantallaCargada == 107){
            tPista.setText("+");
        }
        else if(pantallaCargada == 108){
            tPista.setText("x +");
        }
        else if(pantallaCargada == 109){
            tPista.setText("x");
        }
        else if(pantallaCargada == 110){
            tPista.setBackgroundResource(R.drawable.pista110);
        }
        else if(pantallaCargada == 111){
            tPista.setBackgroundResource(R.drawable.pista111);
        }
        else if(pantallaCargada == 112){
            tPista.setText("+");
        }
        else if(pantallaCargada == 113){
            tPista.setBackgroundResource(R.drawable.pista113);
        }
        else if(pantallaCargada == 114){
            tPista.setText("-  +");
        }
        else if(pantallaCargada == 115){
            tPista.setText("x  +");
        }
        else if(pantallaCargada == 116){
            tPista.setText("30");
        }
        else if(pantallaCargada == 117){
            tPista.setBackgroundResource(R.drawable.pista117);
        }
        else if(pantallaCargada == 118){
            tPista.setBackgroundResource(R.drawable.pista118);
        }
        else if(pantallaCargada == 119){
            tPista.setBackgroundResource(R.drawable.pista119);
        }
        else if(pantallaCargada == 120){
            tPista.setBackgroundResource(R.drawable.pista120);
        }

        // The accept button only closes the dialog. It changes no game state.
        bAceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        return alertDialog;
    }

    //Methods
    public AlertDialog mostrarSolucion(){
        // Builds the solution dialog for the current level. Levels 1 to 20 and 101 to 120 show a
        // picture. Most levels from 21 to 100 show the answer as text, matching the checked string
        // without its leading space, while their domino and colour levels show a picture.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(puzzles.this);
        View layoutView = getLayoutInflater().inflate(R.layout.mostrar_solucion, null);
        dialogBuilder.setView(layoutView);

        Button AceptarPista = (Button) layoutView.findViewById(R.id.bAceptarPista);
        TextView texto = (TextView) layoutView.findViewById(R.id.tPista);

        // The dialog is created before its content is chosen, so the accept listener can dismiss
        // this instance.
        final AlertDialog alertDialog = dialogBuilder.create();
        //Level 1 to 20 -> Pictures
        if (pantallaCargada == 1){
            texto.setBackgroundResource(R.drawable.sol1);
        }else if (pantallaCargada == 2){
            texto.setBackgroundResource(R.drawable.sol2);
        }else if (pantallaCargada == 3){
            texto.setBackgroundResource(R.drawable.sol3);
        }else if (pantallaCargada == 4){
            texto.setBackgroundResource(R.drawable.sol4);
        }else if (pantallaCargada == 5){
            texto.setBackgroundResource(R.drawable.sol5);
        }else if (pantallaCargada == 6){
            texto.setBackgroundResource(R.drawable.sol6);
        }else if (pantallaCargada == 7){
            texto.setBackgroundResource(R.drawable.sol7);
        }else if (pantallaCargada == 8){
            texto.setBackgroundResource(R.drawable.sol8);
        }else if (pantallaCargada == 9){
            texto.setBackgroundResource(R.drawable.sol9);
        }else if (pantallaCargada == 10){
            texto.setBackgroundResource(R.drawable.sol10);
        }else if (pantallaCargada == 11){
            texto.setBackgroundResource(R.drawable.sol11);
        }else if (pantallaCargada == 12){
            texto.setBackgroundResource(R.drawable.sol12);
        }else if (pantallaCargada == 13){
            texto.setBackgroundResource(R.drawable.sol13);
        }else if (pantallaCargada == 14){
            texto.setBackgroundResource(R.drawable.sol14);
        }else if (pantallaCargada == 15){
            texto.setBackgroundResource(R.drawable.sol15);
        }else if (pantallaCargada == 16){
            texto.setBackgroundResource(R.drawable.sol16);
        }else if (pantallaCargada == 17){
            texto.setBackgroundResource(R.drawable.sol17);
        }else if (pantallaCargada == 18){
            texto.setBackgroundResource(R.drawable.sol18);
        }else if (pantallaCargada == 19){
            texto.setBackgroundResource(R.drawable.sol19);
        }else if (pantallaCargada == 20){
            texto.setBackgroundResource(R.drawable.sol20);
        }
        //From 21-100 -> Answer Num (some levels use a picture)
        else if (pantallaCargada == 21){
            // Shows "44" for level 21. The checked string is " 44", because the keypad adds a
            // space in front.
            texto.setText("44");
        }

        else if (pantallaCargada == 22){
            // Domino and colour levels show a picture instead of digits.
            texto.setBackgroundResource(R.drawable.solucion22);
        }

        else if (pantallaCargada == 23){
            texto.setText("65");
        }

        else if (pantallaCargada == 24){
            texto.setText("9");
        }

        else if (pantallaCargada == 25){
            texto.setText("8");
        }

        else if (pantallaCargada == 26){
            texto.setText("2");
        }

        else if (pantallaCargada == 27){
            texto.setText("23");
        }

        else if (pantallaCargada == 28){
            texto.setText("81");
        }

        else if (pantallaCargada == 29){
            texto.setText("11");
        }

        else if (pantallaCargada == 30){
            texto.setText("1");
        }
        else if (pantallaCargada == 31){
            texto.setBackgroundResource(R.drawable.solucion31);
        }
        else if (pantallaCargada == 32){
            texto.setText("2");
        }
        else if (pantallaCargada == 33){
            texto.setText("49");
        }
        else if (pantallaCargada == 34){
            texto.setText("2");
        }
        else if (pantallaCargada == 35){
            texto.setText("9");
        }
        else if (pantallaCargada == 36){
            texto.setText("17");
        }
        else if (pantallaCargada == 37){
            texto.setText("40");
        }
        else if (pantallaCargada == 38){
            texto.setBackgroundResource(R.drawable.solucion38);
        }
        else if (pantallaCargada == 39){
            texto.setText("2");
        }
        else if (pantallaCargada == 40){
            texto.setText("3");
        }
        else if (pantallaCargada == 41){
            texto.setText("67");
        }
        else if (pantallaCargada == 42){
            texto.setText("36");
        }
        else if (pantallaCargada == 43){
            texto.setText("3");
        }
        else if (pantallaCargada == 44){
            texto.setText("45");
        }
        else if (pantallaCargada == 45){
            texto.setText("21");
        }
        else if (pantallaCargada == 46){
            texto.setText("11");
        }
        else if (pantallaCargada == 47){
            texto.setBackgroundResource(R.drawable.solucion47);
        }
        else if (pantallaCargada == 48){
            texto.setText("25");
        }
        else if (pantallaCargada == 49){
            texto.setText("8");
        }
        else if (pantallaCargada == 50){
            texto.setBackgroundResource(R.drawable.solucion50);
        }
        else if (pantallaCargada == 51){
            texto.setText("2");
        }
        else if (pantallaCargada == 52){
            texto.setText("6");
        }
        else if (pantallaCargada == 53){
            texto.setText("11");
        }
        else if (pantallaCargada == 54){
            texto.setText("149");
        }
        else if (pantallaCargada == 55){
            texto.setText("23");
        }
        else if (pantallaCargada == 56){
            texto.setText("11");
        }
        else if (pantallaCargada == 57){
            texto.setText("11");
        }
        else if (pantallaCargada == 58){
            texto.setText("2");
        }
        else if (pantallaCargada == 59){
            texto.setText("33");
        }
        else if (pantallaCargada == 60){
            texto.setText("21");
        }
        else if (pantallaCargada == 61){
            texto.setText("79");
        }
        else if (pantallaCargada == 62){
            texto.setText("15");
        }
        else if (pantallaCargada == 63){
            texto.setText("56");
        }
        else if (pantallaCargada == 64){
            texto.setText("4");
        }
        else if (pantallaCargada == 65){
            texto.setText("24");
        }
        else if (pantallaCargada == 66){
            texto.setText("40");
        }
        else if (pantallaCargada == 67){
            texto.setBackgroundResource(R.drawable.solucion67);
        }
        else if (pantallaCargada == 68){
            texto.setText("0");
        }
        else if (pantallaCargada == 69){
            texto.setText("56");
        }
        else if (pantallaCargada == 70){
            texto.setText("18");
        }
        else if (pantallaCargada == 71){
            texto.setText("8");
        }
        else if (pantallaCargada == 72){
            texto.setText("12");
        }
        else if (pantallaCargada == 73){
            texto.setText("54");
        }
        else if (pantallaCargada == 74){
            texto.setText("40");
        }
        else if (pantallaCargada == 75){
            texto.setText("16");
        }
        else if (pantallaCargada == 76){
            texto.setBackgroundResource(R.drawable.solucion76);
        }
        else if (pantallaCargada == 77){
            texto.setText("29");
        }
        else if (pantallaCargada == 78){
            texto.setText("65");
        }
        else if (pantallaCargada == 79){
            texto.setText("41");
        }
        else if (pantallaCargada == 80){
            texto.setText("20");
        }
        else if (pantallaCargada == 81){
            texto.setText("30");
        }
        else if (pantallaCargada == 82){
            texto.setText("25");
        }
        else if (pantallaCargada == 83){
            texto.setText("10");
        }
        else if (pantallaCargada == 84){
            texto.setText("29");
        }
        else if (pantallaCargada == 85){
            texto.setBackgroundResource(R.drawable.solucion85);
        }
        else if (pantallaCargada == 86){
            texto.setText("23");
        }
        else if (pantallaCargada == 87){
            texto.setText("22");
        }
        else if (pantallaCargada == 88){
            texto.setText("11");
        }
        else if (pantallaCargada == 89){
            texto.setText("58");
        }
        else if (pantallaCargada == 90){
            texto.setText("6");
        }
        else if (pantallaCargada == 91){
            texto.setText("34");
        }
        else if (pantallaCargada == 92){
            texto.setText("6");
        }
        else if (pantallaCargada == 93){
            texto.setText("110");
        }
        else if (pantallaCargada == 94){
            texto.setText("324");
        }
        else if (pantallaCargada == 95){
            texto.setText("15");
        }
        else if (pantallaCargada == 96){
            texto.setText("48");
        }
        else if (pantallaCargada == 97){
            texto.setBackgroundResource(R.drawable.solucion97);
        }
        else if (pantallaCargada == 98){
            texto.setText("11");
        }
        else if (pantallaCargada == 99){
            texto.setBackgroundResource(R.drawable.solucion99);
        }
        else if (pantallaCargada == 100){
            // Level 100 is the last text solution. From 101 on, every level uses a picture.
            texto.setText("49");
        }
        //From 101 on -> Pictures
        else if (pantallaCargada == 101){
            texto.setBackgroundResource(R.drawable.sol101);
        }

        else if (pantallaCargada == 102){
            texto.setBackgroundResource(R.drawable.sol102);
        }

        else if (pantallaCargada == 103){
            texto.setBackgroundResource(R.drawable.sol103);
        }

        else if (pantallaCargada == 104){
            texto.setBackgroundResource(R.drawable.sol104);
        }

        else if (pantallaCargada == 105){
            texto.setBackgroundResource(R.drawable.sol105);
        }

        else if (pantallaCargada == 106){
            texto.setBackgroundResource(R.drawable.sol106);
        }

        else if (pantallaCargada == 107){
            texto.setBackgroundResource(R.drawable.sol107);
        }

        else if (pantallaCargada == 108){
            texto.setBackgroundResource(R.drawable.sol108);
        }
        else if (pantallaCargada == 109){
            texto.setBackgroundResource(R.drawable.sol109);
        }

        else if (pantallaCargada == 110){
            texto.setBackgroundResource(R.drawable.sol110);
        }

        else if (pantallaCargada == 111){
            texto.setBackgroundResource(R.drawable.sol111);
        }

        else if (pantallaCargada == 112){
            texto.setBackgroundResource(R.drawable.sol112);
        }

        else if (pantallaCargada == 113){
            texto.setBackgroundResource(R.drawable.sol113);
        }

        else if (pantallaCargada == 114){
            texto.setBackgroundResource(R.drawable.sol114);
        }

        else if (pantallaCargada == 115){
            texto.setBackgroundResource(R.drawable.sol115);
        }

        else if (pantallaCargada == 116){
            texto.setBackgroundResource(R.drawable.sol116);
        }

        else if (pantallaCargada == 117){
            texto.setBackgroundResource(R.drawable.sol117);
        }

        else if (pantallaCargada == 118){
            texto.setBackgroundResource(R.drawable.sol118);
        }

        else if (pantallaCargada == 119){
            texto.setBackgroundResource(R.drawable.sol119);
        }

        else if (pantallaCargada == 120) {
            texto.setBackgroundResource(R.drawable.sol120);
        }
        // Closing the solution dialog changes no state. The player still has to enter the answer
        // to solve the level.
        AceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;
    }
    /**
     * Shows a single message, taken from the primeroPista string, telling the player to get the
     * hint first. It is shown instead of the solution video when videoPista is 0.
     */
    public AlertDialog primeroPista(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(puzzles.this);
        View layoutView = getLayoutInflater().inflate(R.layout.primero_pista, null);
        dialogBuilder.setView(layoutView);

        Button AceptarPista = (Button) layoutView.findViewById(R.id.bAceptarPista);
        TextView texto = (TextView) layoutView.findViewById(R.id.tPista);


        final AlertDialog alertDialog = dialogBuilder.create();

            // The text is the same for every level. It is set from a string resource, not per
            // level.
            texto.setText(R.string.primeroPista);

        AceptarPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Returns the dialog it shows. The caller ignores the return value.
        alertDialog.show();
        return alertDialog;
    }
    //Rewarded Video
    public RewardedAd cargarVideoBonificado(){
        // Replaces rewardedAd with a new instance and starts loading it. It is called at startup
        // and after every show, so the isLoaded checks in the video methods look at the newest
        // instance.
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000");
        // Both load callbacks are empty. Success or failure is seen only through
        // rewardedAd.isLoaded when a video is requested.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {

            }
        };
        // Loading runs in the background, so isLoaded stays false until this load completes.
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }
    /**
     * Opens the end screen with no animation and finishes this activity, so back does not return
     * to a blank puzzle screen. It is reached when pantallaCargada becomes 121.
     */
    public void finJuego(){

        Intent intent = new Intent(this, Finjuego.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        this.finish();
    }
    /**
     * Runs at the end of each block of twenty. If the player has not rated yet, it shows a dialog
     * that cannot be cancelled, and both of its buttons move on to the next level. Once valorado
     * is 1 it moves on at once. Any other value for valorado leaves the current level in place.
     */
    public void valoranos(){
        // valorado is 0 until the player agrees to rate. onResume and onPause keep it across
        // visits.
        if (valorado == 0){
            AlertDialog.Builder emergente = new AlertDialog.Builder(this);
            emergente.setMessage(R.string.valorar).setCancelable(false)
                    .setPositiveButton(R.string.ir_valorar, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Marks the app as rated, so the end of the next block advances
                            // without asking.
                            valorado = 1;
                            // Advances and builds the next level before the external view is
                            // opened, so the new level is there when the player returns.
                            pantallaCargada++;
                            cargarNivel();
                            dialog.cancel();
                            //Quiero que abra tb el enlace para valorar
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=solrivio.logimathics")));

                        }
                    })
                    .setNegativeButton(R.string.no_ir_valorar, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Declining does not change valorado, so the question comes back at
                            // the end of the next block.
                            pantallaCargada++;
                            cargarNivel();
                            dialog.cancel();
                        }
                    });
            //Creo la emergente y la muestro
            emergente.create();
            // show() builds and displays the dialog. setCancelable(false) means the back key
            // cannot close it, so one of the two buttons must be chosen and the level always
            // advances.
            emergente.show();
        }else if (valorado == 1){
            // Already rated, so it advances directly. After level 120, pantallaCargada becomes 121
            // and cargarNivel opens the end screen.
            pantallaCargada++;
            cargarNivel();
        }
    }
} /*Fin de toda la clase*/
