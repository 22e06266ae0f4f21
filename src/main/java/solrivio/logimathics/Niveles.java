/*
 * Shows the level picker for levels 1 to 20 and remembers which level the player chose. When the
 * screen is created, recuperarVariables loads the saved progress numbers from the default
 * SharedPreferences, a banner ad is loaded, and onCreate enables each level button from the saved
 * value of the level before it. Each level handler stores its level number in pantallaCargada,
 * starts puzzles and closes this screen. That choice leaves this class only through onPause, which
 * saves pantallaCargada under the same key that recuperarVariables reads.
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

public class Niveles extends AppCompatActivity {

    /**
     * pantallaCargada holds the level number that onPause saves. Each nivelN holds the value
     * stored under the key "nivelN", or 0 if that key is missing. Only 0 and 1 change a button's
     * state.
     */
    int pantallaCargada, nivel1, nivel2, nivel3, nivel4, nivel5, nivel6, nivel7, nivel8, nivel9,
            nivel10, nivel11, nivel12, nivel13, nivel14, nivel15, nivel16, nivel17, nivel18, nivel19, nivel20;

    /**
     * Banner view from the layout. It is loaded once in onCreate and not touched again.
     */
    private AdView mAdView;

    /**
     * Button references found in onCreate. bNivel1 is never enabled or disabled in this class, so
     * level 1 keeps whatever state the layout gives it.
     */
    private Button bSiguiente, bNivel1, bNivel2, bNivel3, bNivel4, bNivel5, bNivel6, bNivel7, bNivel8, bNivel9, bNivel10,
            bNivel11, bNivel12, bNivel13, bNivel14, bNivel15, bNivel16, bNivel17, bNivel18, bNivel19, bNivel20;

    /**
     * The order of steps matters here. recuperarVariables must run before the enable checks,
     * because those checks read the nivel fields. If it ran later, every field would still be the
     * int default 0 and every gated button would be disabled.
     */
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niveles);


        recuperarVariables();


        // Requests an ad with a default AdRequest. What the banner shows, or whether it fails,
        // does not affect how the level buttons behave.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);


        // These lookups work only after setContentView, because findViewById searches the inflated
        // layout.
        bNivel1 = (Button)findViewById(R.id.bNivel1);
        bNivel2 = (Button)findViewById(R.id.bNivel2);
        bNivel3 = (Button)findViewById(R.id.bNivel3);
        bNivel4 = (Button)findViewById(R.id.bNivel4);
        bNivel5 = (Button)findViewById(R.id.bNivel5);
        bNivel6 = (Button)findViewById(R.id.bNivel6);
        bNivel7 = (Button)findViewById(R.id.bNivel7);
        bNivel8 = (Button)findViewById(R.id.bNivel8);
        bNivel9 = (Button)findViewById(R.id.bNivel9);
        bNivel10 = (Button)findViewById(R.id.bNivel10);
        bNivel11 = (Button)findViewById(R.id.bNivel11);
        bNivel12 = (Button)findViewById(R.id.bNivel12);
        bNivel13 = (Button)findViewById(R.id.bNivel13);
        bNivel14 = (Button)findViewById(R.id.bNivel14);
        bNivel15 = (Button)findViewById(R.id.bNivel15);
        bNivel16 = (Button)findViewById(R.id.bNivel16);
        bNivel17 = (Button)findViewById(R.id.bNivel17);
        bNivel18 = (Button)findViewById(R.id.bNivel18);
        bNivel19 = (Button)findViewById(R.id.bNivel19);
        bNivel20 = (Button)findViewById(R.id.bNivel20);

        bSiguiente = (Button)findViewById(R.id.bSiguiente);
        // The button that leads to levels 21 to 40 depends on level 20's stored value. Any value
        // other than 0 or 1 leaves the button as the layout defines it.
        if(nivel20 == 0) {
            bSiguiente.setEnabled(false);
        } else if(nivel20 == 1) {
            bSiguiente.setEnabled(true);
        }

        // Each later level unlocks from the level before it. For example, if "nivel1" is stored as
        // 1, bNivel2 is enabled. If the key is missing, the value reads as 0 and bNivel2 is
        // disabled. A stored 2 matches neither branch, so the button keeps its layout state.
        if(nivel1 == 0){
            bNivel2.setEnabled(false);
        }else if(nivel1 == 1){
            bNivel2.setEnabled(true);
        }

        if(nivel2 == 0){
            bNivel3.setEnabled(false);
        }else if(nivel2 == 1){
            bNivel3.setEnabled(true);
        }

        if(nivel3 == 0){
            bNivel4.setEnabled(false);
        }else if(nivel3 == 1){
            bNivel4.setEnabled(true);
        }

        if(nivel4 == 0){
            bNivel5.setEnabled(false);
        }else if(nivel4 == 1){
            bNivel5.setEnabled(true);
        }

        if(nivel5 == 0){
            bNivel6.setEnabled(false);
        }else if(nivel5 == 1){
            bNivel6.setEnabled(true);
        }

        if(nivel6 == 0){
            bNivel7.setEnabled(false);
        }else if(nivel6 == 1){
            bNivel7.setEnabled(true);
        }

        if(nivel7 == 0){
            bNivel8.setEnabled(false);
        }else if(nivel7 == 1){
            bNivel8.setEnabled(true);
        }

        if(nivel8 == 0){
            bNivel9.setEnabled(false);
        }else if(nivel8 == 1){
            bNivel9.setEnabled(true);
        }

        if(nivel9 == 0){
            bNivel10.setEnabled(false);
        }else if(nivel9 == 1){
            bNivel10.setEnabled(true);
        }

        if(nivel10 == 0){
            bNivel11.setEnabled(false);
        }else if(nivel10 == 1){
            bNivel11.setEnabled(true);
        }

        if(nivel11 == 0){
            bNivel12.setEnabled(false);
        }else if(nivel11 == 1){
            bNivel12.setEnabled(true);
        }

        if(nivel12 == 0){
            bNivel13.setEnabled(false);
        }else if(nivel12 == 1){
            bNivel13.setEnabled(true);
        }

        if(nivel13 == 0){
            bNivel14.setEnabled(false);
        }else if(nivel13 == 1){
            bNivel14.setEnabled(true);
        }

        if(nivel14 == 0){
            bNivel15.setEnabled(false);
        }else if(nivel14 == 1){
            bNivel15.setEnabled(true);
        }

        if(nivel15 == 0){
            bNivel16.setEnabled(false);
        }else if(nivel15 == 1){
            bNivel16.setEnabled(true);
        }

        if(nivel16 == 0){
            bNivel17.setEnabled(false);
        }else if(nivel16 == 1){
            bNivel17.setEnabled(true);
        }

        if(nivel17 == 0){
            bNivel18.setEnabled(false);
        }else if(nivel17 == 1){
            bNivel18.setEnabled(true);
        }

        if(nivel18 == 0){
            bNivel19.setEnabled(false);
        }else if(nivel18 == 1){
            bNivel19.setEnabled(true);
        }

        if(nivel19 == 0){
            bNivel20.setEnabled(false);
        }else if(nivel19 == 1){
            // This is the last gate: level 19's value controls bNivel20. Level 20's own value is
            // used only for bSiguiente above.
            bNivel20.setEnabled(true);
        }
    }

    /**
     * Reads the saved selection and all twenty progress values into fields, using 0 as the default
     * for each missing key. This method only reads; it never writes to the preferences.
     */
    public void recuperarVariables() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        pref.edit();


        // This value matters when the player leaves without picking a level. In that case onPause
        // writes back the value read here. For example, a stored 7 stays 7 after pressing home.
        pantallaCargada = pref.getInt("pantallaCargada", 0);
        nivel1 = pref.getInt("nivel1", 0);
        nivel2 = pref.getInt("nivel2", 0);
        nivel3 = pref.getInt("nivel3", 0);
        nivel4 = pref.getInt("nivel4", 0);
        nivel5 = pref.getInt("nivel5", 0);
        nivel6 = pref.getInt("nivel6", 0);
        nivel7 = pref.getInt("nivel7", 0);
        nivel8 = pref.getInt("nivel8", 0);
        nivel9 = pref.getInt("nivel9", 0);
        nivel10 = pref.getInt("nivel10", 0);
        nivel11 = pref.getInt("nivel11", 0);
        nivel12 = pref.getInt("nivel12", 0);
        nivel13 = pref.getInt("nivel13", 0);
        nivel14 = pref.getInt("nivel14", 0);
        nivel15 = pref.getInt("nivel15", 0);
        nivel16 = pref.getInt("nivel16", 0);
        nivel17 = pref.getInt("nivel17", 0);
        nivel18 = pref.getInt("nivel18", 0);
        nivel19 = pref.getInt("nivel19", 0);
        nivel20 = pref.getInt("nivel20", 0);
    }


    /**
     * Returns to Home with no transition animation. finish removes this screen so it is not left
     * on the back stack. pantallaCargada is not changed.
     */
    public void home(View v){

        Intent i = new Intent(this, Home.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();

    }

    /**
     * Sets the selection to 1 before leaving. Android pauses this activity before it creates the
     * one being started, so onPause saves 1 before puzzles is created.
     */
    public void nivel1(View v){

        pantallaCargada = 1;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();

    }

    /**
     * Same as nivel1 with the value 2. The handlers up to nivel20 differ only in the number
     * assigned.
     */
    public void nivel2(View v){

        pantallaCargada = 2;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel3(View v){

        pantallaCargada = 3;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel4(View v){

        pantallaCargada = 4;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel5(View v){

        pantallaCargada = 5;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel6(View v){

        pantallaCargada = 6;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel7(View v){

        pantallaCargada = 7;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel8(View v){

        pantallaCargada = 8;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel9(View v){

        pantallaCargada = 9;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /**
     * Sets the selection to 10. A disabled button cannot call this handler, but the method itself
     * does not check nivel9.
     */
    public void nivel10(View v){

        pantallaCargada = 10;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel11(View v){

        pantallaCargada = 11;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel12(View v){

        pantallaCargada = 12;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel13(View v){

        pantallaCargada = 13;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel14(View v){

        pantallaCargada = 14;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel15(View v){

        pantallaCargada = 15;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel16(View v){

        pantallaCargada = 16;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel17(View v){

        pantallaCargada = 17;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel18(View v){

        pantallaCargada = 18;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel19(View v){

        pantallaCargada = 19;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /**
     * Sets the selection to 20. Reaching this level depends on nivel19, and finishing it unlocks
     * bSiguiente the next time this screen is created.
     */
    public void nivel20(View v){

        pantallaCargada = 20;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    /**
     * Opens the second level screen without changing pantallaCargada, so onPause saves the value
     * loaded at startup again.
     */
    public void siguientesNiveles(View v) {
        Intent i = new Intent(this, Niveles2040.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }


    /**
     * Runs on every pause, not only when a level is picked, so it always rewrites
     * "pantallaCargada" with the field's current value. The nivel progress keys are never written
     * here.
     */
    public void onPause(){
        super.onPause();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor=pref.edit();
        editor.putInt("pantallaCargada", pantallaCargada);
        // apply updates the in-memory preferences right away and writes to disk in the background.
        // A later read from the same default preferences therefore sees the new value even if the
        // disk write has not finished.
        editor.apply();
    }
}
