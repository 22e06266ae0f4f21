package solrivio.logimathics;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Activity that shows one puzzle level at a time. The level is chosen by the number saved under
 * "pantallaCargada" in the default shared preferences.
 */
public class puzzles extends AppCompatActivity {

        String solucion;
        TextView eRespuesta1Color, eRespuesta2Color, eRespuesta3Color, eRespuesta4Color;
        /**
         * pantallaCargada holds the level to show, from 1 to 120, with 121 meaning the game is
         * finished. cargarNivel branches only on this field.
         */
        int respuesta1, respuesta2, solucion1, solucion2, nivel1, nivel2, nivel3, nivel4, nivel5, nivel6, nivel7, nivel8, nivel9, nivel10,
        nivel11, nivel12, nivel13, nivel14, nivel15, nivel16, nivel17, nivel18, nivel19, nivel20, nivel21, nivel22, nivel23, nivel24, nivel25,
        nivel26, nivel27, nivel28, nivel29, nivel30, nivel31, nivel32, nivel33, nivel34, nivel35, nivel36, nivel37, nivel38, nivel39, nivel40,
        nivel41, nivel42, nivel43, nivel44, nivel45, nivel46, nivel47, nivel48, nivel49, nivel50, nivel51, nivel52, nivel53, nivel54, nivel55,
        nivel56, nivel57, nivel58, nivel59, nivel60, nivel61, nivel62, nivel63, nivel64, nivel65, nivel66, nivel67, nivel68, nivel69, nivel70,
        nivel71, nivel72, nivel73, nivel74, nivel75, nivel76, nivel77, nivel78, nivel79, nivel80, nivel81, nivel82, nivel83, nivel84, nivel85,
        nivel86, nivel87, nivel88, nivel89, nivel90, nivel91, nivel92, nivel93, nivel94, nivel95, nivel96, nivel97, nivel98, nivel99, nivel100,
        nivel101, nivel102, nivel103, nivel104, nivel105, nivel106, nivel107, nivel108, nivel109, nivel110, nivel111, nivel112, nivel113, nivel114,
        nivel115, nivel116, nivel117, nivel118, nivel119, nivel120, nivel121, pantallaCargada;
        int contadorIntersicial, respuestaColor1, respuestaColor2, respuestaColor3, respuestaColor4,
        solucionColor1, solucionColor2, solucionColor3, solucionColor4, valorado, videoPista;


    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    private RewardedAd rewardedAd;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById call below, otherwise the ad view lookup
        // returns null.
        setContentView(R.layout.activity_puzzles);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads 0 when nothing has been saved yet. cargarNivel has no branch for 0 or for any
        // value outside 1 to 121, so in that case no level method runs.
        pantallaCargada = preferences.getInt("pantallaCargada", 0);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // A loaded interstitial can be shown only once, so a new load starts as soon as one is
        // closed. Without this, the next show would find no ad ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        cargarVideoBonificado();
        // Must come after pantallaCargada is read above, because the level to load is taken from
        // that field.
        cargarNivel();

    }
    /**
     * Dispatches on pantallaCargada in blocks of twenty. Levels 1-20 go to the cero methods, 21-40
     * to veinte, 41-60 to cuarenta, 61-80 to sesenta, 81-100 to ochenta, 101-120 to cien, and 121
     * goes to finJuego. Within a block most levels use the Numerico method, and the Colores and
     * Domino levels are the exceptions noted at their branches. Reordering or renumbering levels
     * means editing this chain by hand.
     */
    public void cargarNivel() {
        // Reset to 0 on every load so a value set during the previous level does not carry into
        // this one.
        videoPista=0;
        if (pantallaCargada==1){
            ceroNumerico();}
        else if (pantallaCargada==2){
            ceroNumerico();}
        else if (pantallaCargada==3){
            ceroNumerico();}
        else if (pantallaCargada==4){
            ceroNumerico();}
        else if (pantallaCargada==5){
            // Level 5 is the only Colores level in the first block. The Colores levels of later
            // blocks are 50, 76 and 97.
            ceroColores();}
        else if (pantallaCargada==6){
            ceroNumerico();}
        else if (pantallaCargada==7){
            ceroNumerico();}
        else if (pantallaCargada==8){
            // The Domino levels are 8, 22, 31, 38, 47, 67, 85, 99, 104, 111 and 120. Every other
            // level in a block uses that block's Numerico method.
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
            veinteNumerico();}
        else if (pantallaCargada==22){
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
            cuarentaDomino();}
        else if (pantallaCargada==48){
            cuarentaNumerico();}
        else if (pantallaCargada==49){
            cuarentaNumerico();}
        else if (pantallaCargada==50){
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
            ochentaNumerico();}
        else if (pantallaCargada==82){
            ochentaNumerico();}
        else if (pantallaCargada==83){
            ochentaNumerico();}
        else if (pantallaCargada==84){
            ochentaNumerico();}
        else if (pantallaCargada==85){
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
            ochentaColores();}
        else if (pantallaCargada==98){
            ochentaNumerico();}
        else if (pantallaCargada==99){
            ochentaDomino();}
        else if (pantallaCargada==100){
            ochentaNumerico();}
        else if (pantallaCargada==101){
            cienNumerico();}
        else if (pantallaCargada==102){
            cienNumerico();}
        else if (pantallaCargada==103){
            cienNumerico();}
        else if (pantallaCargada==104){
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
            // 121 is one past the last playable level, so it ends the game instead of loading a
            // puzzle.
            finJuego();}
    }

}
