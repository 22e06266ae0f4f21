/*
 * Shows a page of twenty level buttons for levels 101 to 120 under a banner ad, and enables each
 * button from the stored completion flag of the level before it. The completion flags and the
 * chosen screen number are kept in the app's default SharedPreferences under keys such as
 * "nivel101" and "pantallaCargada", which other screens read too. Clicking a level stores its
 * number in the field pantallaCargada, starts the puzzles activity and finishes this one. The
 * onPause that follows writes that number back to the preferences. Two more handlers go to the
 * home screen or to the previous page of levels.
 */
package solrivio.logimathics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Niveles110120 extends AppCompatActivity {

    /**
     * Button references are looked up once in onCreate and used there only to switch buttons on or
     * off; the click handlers below never read them.
     */
    private Button bNivel101, bNivel102,bNivel103, bNivel104, bNivel105,bNivel106, bNivel107, bNivel108,bNivel109, bNivel110, bNivel111,bNivel112, bNivel113, bNivel114,bNivel115, bNivel116, bNivel117,bNivel118, bNivel119, bNivel120,bSiguiente, bAnterior;
    /**
     * pantallaCargada is the screen number that onPause saves. Each nivelNNN holds the completion
     * flag as read from preferences, where 1 unlocks the next level and 0 keeps it locked.
     */
    int pantallaCargada, nivel101, nivel102, nivel103, nivel104, nivel105, nivel106, nivel107, nivel108, nivel109, nivel110,
            nivel111, nivel112, nivel113, nivel114, nivel115, nivel116, nivel117, nivel118, nivel119, nivel120;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niveles110120);

        //Banner

        mAdView = (AdView) findViewById(R.id.adView);
        // A fresh default ad request is built and loaded into the banner each time the activity is
        // created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Cogemos las sharedPreferences y los enteros correspondientes a cada nivel.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The default 0 applies when the key was never written. If the user leaves without
        // choosing a level, onPause writes this loaded value back unchanged.
        pantallaCargada = prefs.getInt("pantallaCargada",0);

        // A missing key reads as 0, so a level never finished counts as not completed and its
        // successor stays locked.
        nivel101 = prefs.getInt("nivel101",0);
        nivel102 = prefs.getInt("nivel102",0);
        nivel103 = prefs.getInt("nivel103",0);
        nivel104 = prefs.getInt("nivel104",0);
        nivel105 = prefs.getInt("nivel105",0);
        nivel106 = prefs.getInt("nivel106",0);
        nivel107 = prefs.getInt("nivel107",0);
        nivel108 = prefs.getInt("nivel108",0);
        nivel109 = prefs.getInt("nivel109",0);
        nivel110 = prefs.getInt("nivel110",0);
        nivel111 = prefs.getInt("nivel111",0);
        nivel112 = prefs.getInt("nivel112",0);
        nivel113 = prefs.getInt("nivel113",0);
        nivel114 = prefs.getInt("nivel114",0);
        nivel115 = prefs.getInt("nivel115",0);
        nivel116 = prefs.getInt("nivel116",0);
        nivel117 = prefs.getInt("nivel117",0);
        nivel118 = prefs.getInt("nivel118",0);
        nivel119 = prefs.getInt("nivel119",0);
        nivel120 = prefs.getInt("nivel120",0);

        //Referenciamos los botones
        bNivel101 = (Button)findViewById(R.id.bNivel101);
        bNivel102 = (Button)findViewById(R.id.bNivel102);
        bNivel103 = (Button)findViewById(R.id.bNivel103);
        bNivel104 = (Button)findViewById(R.id.bNivel104);
        bNivel105 = (Button)findViewById(R.id.bNivel105);
        bNivel106 = (Button)findViewById(R.id.bNivel106);
        bNivel107 = (Button)findViewById(R.id.bNivel107);
        bNivel108 = (Button)findViewById(R.id.bNivel108);
        bNivel109 = (Button)findViewById(R.id.bNivel109);
        bNivel110 = (Button)findViewById(R.id.bNivel110);
        bNivel111 = (Button)findViewById(R.id.bNivel111);
        bNivel112 = (Button)findViewById(R.id.bNivel112);
        bNivel113 = (Button)findViewById(R.id.bNivel113);
        bNivel114 = (Button)findViewById(R.id.bNivel114);
        bNivel115 = (Button)findViewById(R.id.bNivel115);
        bNivel116 = (Button)findViewById(R.id.bNivel116);
        bNivel117 = (Button)findViewById(R.id.bNivel117);
        bNivel118 = (Button)findViewById(R.id.bNivel118);
        bNivel119 = (Button)findViewById(R.id.bNivel119);
        bNivel120 = (Button)findViewById(R.id.bNivel120);
        bSiguiente = (Button)findViewById(R.id.bSiguiente);
        bAnterior = (Button)findViewById(R.id.bAnterior);


        // Esto solo habilita los niveles completados + 1 en la pantalla

        //Debemos de poner By default el de siguientes Niveles desactivado
        bSiguiente.setEnabled(false);



        // Each block enables button N+1 only when the flag of level N is 1. For example,
        // nivel101=1 and nivel102=0 enable button 102 and disable button 103. A flag other than 0
        // or 1 matches neither branch and leaves the button as the layout set it. bNivel101 is
        // never changed here.
        if (nivel101==0){
            bNivel102.setEnabled(false);
        }else if (nivel101==1){
            bNivel102.setEnabled(true);
        }

        if (nivel102==0){
            bNivel103.setEnabled(false);
        }else if (nivel102==1){
            bNivel103.setEnabled(true);
        }

        if (nivel103==0){
            bNivel104.setEnabled(false);
        }else if (nivel103==1){
            bNivel104.setEnabled(true);
        }

        if (nivel104==0){
            bNivel105.setEnabled(false);
        }else if (nivel104==1){
            bNivel105.setEnabled(true);
        }

        if (nivel105==0){
            bNivel106.setEnabled(false);
        }else if (nivel105==1){
            bNivel106.setEnabled(true);
        }

        if (nivel106==0){
            bNivel107.setEnabled(false);
        }else if (nivel106==1){
            bNivel107.setEnabled(true);
        }

        if (nivel107==0){
            bNivel108.setEnabled(false);
        }else if (nivel107==1){
            bNivel108.setEnabled(true);
        }

        if (nivel108==0){
            bNivel109.setEnabled(false);
        }else if (nivel108==1){
            bNivel109.setEnabled(true);
        }

        if (nivel109==0){
            bNivel110.setEnabled(false);
        }else if (nivel109==1){
            bNivel110.setEnabled(true);
        }

        if (nivel110==0){
            bNivel111.setEnabled(false);
        }else if (nivel110==1){
            bNivel111.setEnabled(true);
        }

        if (nivel111==0){
            bNivel112.setEnabled(false);
        }else if (nivel111==1){
            bNivel112.setEnabled(true);
        }

        if (nivel112==0){
            bNivel113.setEnabled(false);
        }else if (nivel112==1){
            bNivel113.setEnabled(true);
        }

        if (nivel113==0){
            bNivel114.setEnabled(false);
        }else if (nivel113==1){
            bNivel114.setEnabled(true);
        }

        if (nivel114==0){
            bNivel115.setEnabled(false);
        }else if (nivel114==1){
            bNivel115.setEnabled(true);
        }

        if (nivel115==0){
            bNivel116.setEnabled(false);
        }else if (nivel115==1){
            bNivel116.setEnabled(true);
        }

        if (nivel116==0){
            bNivel117.setEnabled(false);
        }else if (nivel116==1){
            bNivel117.setEnabled(true);
        }

        if (nivel117==0){
            bNivel118.setEnabled(false);
        }else if (nivel117==1){
            bNivel118.setEnabled(true);
        }

        if (nivel118==0){
            bNivel119.setEnabled(false);
        }else if (nivel118==1){
            bNivel119.setEnabled(true);
        }

        // This is the last link in the chain, unlocking level 120 from the flag of level 119.
        if (nivel119==0){
            bNivel120.setEnabled(false);
        }else if (nivel119==1){
            bNivel120.setEnabled(true);
        }
    }

    /**
     * The flag suppresses the transition animation. Calling finish removes this page from the back
     * stack, so pressing Back on the home screen does not return here.
     */
    public void home(View view) {
        Intent home = new Intent(this, Home.class);
        home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(home);
        finish();
    }

    /**
     * The level number is not put in the Intent. It reaches the puzzle screen only through the
     * preferences write in onPause. Android pauses this activity before it creates the launched
     * one, so the value is stored before puzzles starts.
     */
    public void nivel101(View view) {
        pantallaCargada = 101;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /**
     * Each level handler follows the same steps and differs only in the number it stores, which
     * must match its button's level.
     */
    public void nivel102(View view) {
        pantallaCargada = 102;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /**
     * Stores 103 for the puzzle screen, then hands over without animation and closes this page.
     */
    public void nivel103(View view) {
        pantallaCargada = 103;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /**
     * Stores 104 before the same start-and-finish sequence.
     */
    public void nivel104(View view) {
        pantallaCargada = 104;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
    public void nivel105(View view) {
        pantallaCargada = 105;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
    public void nivel106(View view) {
        pantallaCargada = 106;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /**
     * Stores 107, so tapping level 107 leaves pantallaCargada = 107 in preferences once onPause
     * runs.
     */
    public void nivel107(View view) {
        pantallaCargada = 107;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel108(View view) {
        pantallaCargada = 108;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
    public void nivel109(View view) {
        pantallaCargada = 109;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
    /**
     * Stores 110 before the same start-and-finish sequence.
     */
    public void nivel110(View view) {
        pantallaCargada = 110;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel111(View view) {
        pantallaCargada = 111;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel112(View view) {
        pantallaCargada = 112;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
    public void nivel113(View view) {
        pantallaCargada = 113;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
    /**
     * Stores 114 before the same start-and-finish sequence.
     */
    public void nivel114(View view) {
        pantallaCargada = 114;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel115(View view) {
        pantallaCargada = 115;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel116(View view) {
        pantallaCargada = 116;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
    public void nivel117(View view) {
        pantallaCargada = 117;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /**
     * Stores 118 before the same start-and-finish sequence.
     */
    public void nivel118(View view) {
        pantallaCargada = 118;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
    public void nivel119(View view) {
        pantallaCargada = 119;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }
    /**
     * Stores 120, the highest number this page can save.
     */
    public void nivel120(View view) {
        pantallaCargada = 120;
        Intent i=new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /**
     * Goes back to the Niveles80100 page without changing pantallaCargada, so onPause saves the
     * value loaded in onCreate again.
     */
    public void NivelesAnteriores(View view) {
        Intent i=new Intent(this, Niveles80100.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void siguientesNiveles(View view) {
        //Nta porq este metodo sigue aqui
    }

    //Esto es llamado por una acción que ocurre justo antes de cargar otra activity
    //Le asignamos un valor al pantallaCargada en cada botón
    @Override
    public void onPause() {
        // Runs whenever the activity leaves the foreground, including after every handler's
        // finish. That makes it the one place where the chosen level is saved.
        super.onPause();
        // The same default preference file is used as in onCreate and, through the shared keys, by
        // the puzzle screen.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // This overwrites any earlier value. Leaving through the home or previous-page buttons
        // saves whatever was loaded at creation.
        editor.putInt("pantallaCargada", pantallaCargada);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a reader in the same process sees the new number straight away.
        editor.apply();
    }
}
