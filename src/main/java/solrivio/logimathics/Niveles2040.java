/*
 * Shows the level-selection screen for levels 21 to 40, loads a banner ad, and unlocks each level
 * button from progress flags kept in the app's default SharedPreferences. onCreate reads the flags
 * once, and the flag of level N-1 controls the button for level N, while the flag of level 40
 * controls the next-page button. Each level handler records its number in pantallaCargada, opens
 * the puzzles activity and finishes this one. onPause then writes pantallaCargada back under the
 * key it was read from, so the chosen level is stored as this screen leaves the foreground.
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

/**
 * Activity for the second page of levels. Its level and navigation handlers are public methods
 * taking one View, the shape Android requires for handlers named in a layout's onClick attribute.
 */
public class Niveles2040 extends AppCompatActivity {

    /**
     * Twenty level buttons plus the two page-navigation buttons. bNivel21 is looked up but never
     * enabled or disabled here, so its state comes from the layout alone.
     */
    private Button bNivel21, bNivel22, bNivel23, bNivel24, bNivel25, bNivel26, bNivel27, bNivel28, bNivel29, bNivel30,
            bNivel31, bNivel32, bNivel33, bNivel34, bNivel35, bNivel36, bNivel37, bNivel38, bNivel39, bNivel40,
            bSiguiente, bAnterior;

    /**
     * Level last opened. It is loaded in onCreate, overwritten by a level handler and persisted in
     * onPause, so leaving by home or the page buttons stores back the value that was loaded.
     */
    int pantallaCargada;

    /**
     * Progress flags read from preferences. Only 0 and 1 change a button; any other stored value
     * leaves the matching button as the layout defines it.
     */
    int nivel21, nivel22, nivel23, nivel24, nivel25, nivel26, nivel27, nivel28, nivel29, nivel30,
            nivel31, nivel32, nivel33, nivel34, nivel35, nivel36, nivel37, nivel38, nivel39, nivel40;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the lookups would find no
        // views.
        setContentView(R.layout.activity_niveles2040);

        // The banner request uses default settings, and loading starts here without holding up the
        // rest of the setup.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The same default preferences file is read here and written in onPause, so the key names
        // must match exactly in both places.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        //Importamos la pantalla de último nivel en el que se jugó
        pantallaCargada = preferences.getInt("pantallaCargada",  0);

        //Importamos los niveles disponibles o bloqueados
        nivel21 = preferences.getInt("nivel21", 0);
        // A missing key reads as 0, so on a fresh install every button from level 22 onward starts
        // disabled.
        nivel22 = preferences.getInt("nivel22", 0);
        nivel23 = preferences.getInt("nivel23", 0);
        nivel24 = preferences.getInt("nivel24", 0);
        nivel25 = preferences.getInt("nivel25", 0);
        nivel26 = preferences.getInt("nivel26", 0);
        nivel27 = preferences.getInt("nivel27", 0);
        nivel28 = preferences.getInt("nivel28", 0);
        nivel29 = preferences.getInt("nivel29", 0);
        nivel30 = preferences.getInt("nivel30", 0);
        nivel31 = preferences.getInt("nivel31", 0);
        nivel32 = preferences.getInt("nivel32", 0);
        nivel33 = preferences.getInt("nivel33", 0);
        nivel34 = preferences.getInt("nivel34", 0);
        nivel35 = preferences.getInt("nivel35", 0);
        nivel36 = preferences.getInt("nivel36", 0);
        nivel37 = preferences.getInt("nivel37", 0);
        nivel38 = preferences.getInt("nivel38", 0);
        nivel39 = preferences.getInt("nivel39", 0);
        nivel40 = preferences.getInt("nivel40", 0);

        //Conectamos los botones con los IDs
        bNivel21 = findViewById(R.id.bNivel21);
        bNivel22 = findViewById(R.id.bNivel22);
        bNivel23 = findViewById(R.id.bNivel23);
        bNivel24 = findViewById(R.id.bNivel24);
        bNivel25 = findViewById(R.id.bNivel25);
        bNivel26 = findViewById(R.id.bNivel26);
        bNivel27 = findViewById(R.id.bNivel27);
        bNivel28 = findViewById(R.id.bNivel28);
        bNivel29 = findViewById(R.id.bNivel29);
        bNivel30 = findViewById(R.id.bNivel30);
        bNivel31 = findViewById(R.id.bNivel31);
        bNivel32 = findViewById(R.id.bNivel32);
        bNivel33 = findViewById(R.id.bNivel33);
        bNivel34 = findViewById(R.id.bNivel34);
        bNivel35 = findViewById(R.id.bNivel35);
        bNivel36 = findViewById(R.id.bNivel36);
        bNivel37 = findViewById(R.id.bNivel37);
        bNivel38 = findViewById(R.id.bNivel38);
        bNivel39 = findViewById(R.id.bNivel39);
        bNivel40 = findViewById(R.id.bNivel40);

        bSiguiente = findViewById(R.id.bSiguiente);
        bAnterior = findViewById(R.id.bAnterior);

        //Activamos los botones de los niveles disponibles
        if (nivel40 == 0){
            // The next page stays locked until level 40's flag is 1. A missing key gives 0 and
            // keeps the button disabled.
            bSiguiente.setEnabled(false);
        }
        else if (nivel40 == 1){
            bSiguiente.setEnabled(true);
        }

        if (nivel21 == 0){
            // Each level unlocks from the flag of the level before it. For example, nivel25 stored
            // as 1 enables bNivel26, while 0 disables it.
            bNivel22.setEnabled(false);
        }
        else if(nivel21 == 1){
            bNivel22.setEnabled(true);
        }

        if (nivel22 == 0){
            bNivel23.setEnabled(false);
        }
        else if(nivel22 == 1){
            bNivel23.setEnabled(true);
        }

        if (nivel23 == 0){
            bNivel24.setEnabled(false);
        }
        else if(nivel23 == 1){
            bNivel24.setEnabled(true);
        }

        if (nivel24 == 0){
            bNivel25.setEnabled(false);
        }
        else if(nivel24 == 1){
            bNivel25.setEnabled(true);
        }

        if (nivel25 == 0){
            bNivel26.setEnabled(false);
        }
        else if(nivel25 == 1){
            bNivel26.setEnabled(true);
        }

        if (nivel26 == 0){
            bNivel27.setEnabled(false);
        }
        else if(nivel26 == 1){
            bNivel27.setEnabled(true);
        }

        if (nivel27 == 0){
            bNivel28.setEnabled(false);
        }
        else if(nivel27 == 1){
            bNivel28.setEnabled(true);
        }

        if (nivel28 == 0){
            bNivel29.setEnabled(false);
        }
        else if(nivel28 == 1){
            bNivel29.setEnabled(true);
        }

        if (nivel29 == 0){
            bNivel30.setEnabled(false);
        }
        else if(nivel29 == 1){
            bNivel30.setEnabled(true);
        }

        if (nivel30 == 0){
            bNivel31.setEnabled(false);
        }
        else if(nivel30 == 1){
            bNivel31.setEnabled(true);
        }

        if (nivel31 == 0){
            bNivel32.setEnabled(false);
        }
        else if(nivel31 == 1){
            bNivel32.setEnabled(true);
        }

        if (nivel32 == 0){
            bNivel33.setEnabled(false);
        }
        else if(nivel32 == 1){
            bNivel33.setEnabled(true);
        }

        if (nivel33 == 0){
            bNivel34.setEnabled(false);
        }
        else if(nivel33 == 1){
            bNivel34.setEnabled(true);
        }

        if (nivel34 == 0){
            bNivel35.setEnabled(false);
        }
        else if(nivel34 == 1){
            bNivel35.setEnabled(true);
        }

        if (nivel35 == 0){
            bNivel36.setEnabled(false);
        }
        else if(nivel35 == 1){
            bNivel36.setEnabled(true);
        }

        if (nivel36 == 0){
            bNivel37.setEnabled(false);
        }
        else if(nivel36 == 1){
            bNivel37.setEnabled(true);
        }

        if (nivel37 == 0){
            bNivel38.setEnabled(false);
        }
        else if(nivel37 == 1){
            bNivel38.setEnabled(true);
        }

        if (nivel38 == 0){
            bNivel39.setEnabled(false);
        }
        else if(nivel38 == 1){
            bNivel39.setEnabled(true);
        }

        if (nivel39 == 0){
            // This is the last link of the chain: level 39's flag unlocks bNivel40, and level 40's
            // own flag was already used above for the next-page button.
            bNivel40.setEnabled(false);
        }
        else if(nivel39 == 1){
            bNivel40.setEnabled(true);
        }

    }

    public void home (View view){
        // Returns to the Home activity with no transition animation and leaves pantallaCargada
        // unchanged.
        Intent i = new Intent(this, Home.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        // finish destroys this instance, so Back from the opened screen does not come back to this
        // page.
        finish();
    }

    public void nivel21 (View view){
        // The assignment must happen before the handler returns, because onPause, triggered by
        // leaving this screen, saves whatever value the field holds at that moment.
        pantallaCargada = 21;
        Intent i = new Intent(this, puzzles.class);
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition, so the switch between screens
        // looks instant.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel22 (View view){
        // Same pattern as nivel21. The level number set here is the only thing that tells the
        // handlers apart, so each copy must set its own number.
        pantallaCargada = 22;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel23 (View view){
        pantallaCargada = 23;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel24 (View view){
        pantallaCargada = 24;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel25 (View view){
        // For example, tapping level 25 leaves pantallaCargada at 25, and onPause then stores 25
        // under "pantallaCargada".
        pantallaCargada = 25;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel26 (View view){
        pantallaCargada = 26;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel27 (View view){
        pantallaCargada = 27;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel28 (View view){
        pantallaCargada = 28;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel29 (View view){
        pantallaCargada = 29;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel30 (View view){
        pantallaCargada = 30;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel31 (View view){
        pantallaCargada = 31;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel32 (View view){
        pantallaCargada = 32;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel33 (View view){
        pantallaCargada = 33;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel34 (View view){
        pantallaCargada = 34;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel35 (View view){
        pantallaCargada = 35;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel36 (View view){
        pantallaCargada = 36;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel37 (View view){
        pantallaCargada = 37;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel38 (View view){
        pantallaCargada = 38;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel39 (View view){
        pantallaCargada = 39;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void nivel40 (View view){
        // Level 40 is the last handler on this page; later levels are reached through
        // siguientesNiveles.
        pantallaCargada = 40;
        Intent i = new Intent(this, puzzles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void NivelesAnteriores (View view) {
        // Goes back to the first levels page, and pantallaCargada keeps the value it was loaded
        // with.
        Intent i = new Intent(this, Niveles.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    public void siguientesNiveles (View view) {
        // Opens the next page of levels. bSiguiente is the button onCreate gates with nivel40.
        Intent i = new Intent(this, Niveles4060.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }

    @Override
    public void onPause(){
        // Runs whenever the activity leaves the foreground, including after each handler's finish,
        // which makes it the single place where the selected level is persisted.
        super.onPause();

        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();

        // Only pantallaCargada is written here; this screen reads the progress flags but never
        // writes them back.
        edit.putInt("pantallaCargada", pantallaCargada);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // onPause does not wait on storage.
        edit.apply();
    }
}
