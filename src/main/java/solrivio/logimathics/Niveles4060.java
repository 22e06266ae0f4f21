/*
 * Shows the level-select page for levels 41 to 60 and loads a banner ad. onCreate reads one
 * progress flag per level from the default SharedPreferences and enables each level button only
 * when the flag of the level before it is 1; the next-page button depends on level 60's flag.
 * Tapping a level records its number in pantallaCargada, opens the puzzles screen and closes this
 * one. onPause then writes pantallaCargada back under the key it was read from, so the chosen
 * number is stored as this screen leaves the foreground.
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

public class Niveles4060 extends AppCompatActivity {

    /**
     * Buttons for levels 41 to 60. All but bNivel41 are enabled or disabled in onCreate; bNivel41
     * keeps whatever state the layout gives it.
     */
    private Button bNivel41;
    private Button bNivel42;
    private Button bNivel43;
    private Button bNivel44;
    private Button bNivel45;
    private Button bNivel46;
    private Button bNivel47;
    private Button bNivel48;
    private Button bNivel49;
    private Button bNivel50;
    private Button bNivel51;
    private Button bNivel52;
    private Button bNivel53;
    private Button bNivel54;
    private Button bNivel55;
    private Button bNivel56;
    private Button bNivel57;
    private Button bNivel58;
    private Button bNivel59;
    private Button bNivel60;
    /**
     * Button leading to the next page of levels; enabled only when nivel60 is 1.
     */
    private Button bSiguiente;

    /**
     * Number of the level to load. It is read from storage in onCreate, overwritten by a level
     * handler, and saved in onPause.
     */
    int pantallaCargada;
    /**
     * Per-level progress flags read from preferences. A missing key gives 0, so on a fresh install
     * every gated button from 42 on, and the next-page button, starts disabled.
     */
    int nivel41; int nivel42; int nivel43; int nivel44; int nivel45; int nivel46; int nivel47; int nivel48; int nivel49;
    int nivel50; int nivel51; int nivel52; int nivel53; int nivel54; int nivel55; int nivel56; int nivel57; int nivel58;
    int nivel59; int nivel60;

    /**
     * Banner ad view taken from the layout.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niveles4060);

        mAdView = findViewById(R.id.adView);
        // A plain request with no targeting options, passed straight to loadAd, which fetches
        // asynchronously.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The same default preferences file is used for reading here and for writing in onPause,
        // so both sides see the same keys.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Loading the stored value keeps it unchanged when the user leaves by home or page
        // navigation, because onPause re-saves whatever this field holds.
        pantallaCargada = sharedPref.getInt("pantallaCargada", 0);
        nivel41 = sharedPref.getInt("nivel41", 0);
        nivel42 = sharedPref.getInt("nivel42", 0);
        nivel43 = sharedPref.getInt("nivel43", 0);
        nivel44 = sharedPref.getInt("nivel44", 0);
        nivel45 = sharedPref.getInt("nivel45", 0);
        nivel46 = sharedPref.getInt("nivel46", 0);
        nivel47 = sharedPref.getInt("nivel47", 0);
        nivel48 = sharedPref.getInt("nivel48", 0);
        nivel49 = sharedPref.getInt("nivel49", 0);
        nivel50 = sharedPref.getInt("nivel50", 0);
        nivel51 = sharedPref.getInt("nivel51", 0);
        nivel52 = sharedPref.getInt("nivel52", 0);
        nivel53 = sharedPref.getInt("nivel53", 0);
        nivel54 = sharedPref.getInt("nivel54", 0);
        nivel55 = sharedPref.getInt("nivel55", 0);
        nivel56 = sharedPref.getInt("nivel56", 0);
        nivel57 = sharedPref.getInt("nivel57", 0);
        nivel58 = sharedPref.getInt("nivel58", 0);
        nivel59 = sharedPref.getInt("nivel59", 0);
        nivel60 = sharedPref.getInt("nivel60", 0);

        // Views can only be looked up after setContentView has inflated the layout.
        bNivel41 = findViewById(R.id.bNivel41);
        bNivel42 = findViewById(R.id.bNivel42);
        bNivel43 = findViewById(R.id.bNivel43);
        bNivel44 = findViewById(R.id.bNivel44);
        bNivel45 = findViewById(R.id.bNivel45);
        bNivel46 = findViewById(R.id.bNivel46);
        bNivel47 = findViewById(R.id.bNivel47);
        bNivel48 = findViewById(R.id.bNivel48);
        bNivel49 = findViewById(R.id.bNivel49);
        bNivel50 = findViewById(R.id.bNivel50);
        bNivel51 = findViewById(R.id.bNivel51);
        bNivel52 = findViewById(R.id.bNivel52);
        bNivel53 = findViewById(R.id.bNivel53);
        bNivel54 = findViewById(R.id.bNivel54);
        bNivel55 = findViewById(R.id.bNivel55);
        bNivel56 = findViewById(R.id.bNivel56);
        bNivel57 = findViewById(R.id.bNivel57);
        bNivel58 = findViewById(R.id.bNivel58);
        bNivel59 = findViewById(R.id.bNivel59);
        bNivel60 = findViewById(R.id.bNivel60);
        bSiguiente = findViewById(R.id.bSiguiente);

        // Only the values 0 and 1 are handled. For example, nivel60 = 1 enables the button, while
        // a stored 2 matches neither branch and leaves the layout's state in place.
        if(nivel60 == 0){
            bSiguiente.setEnabled(false);
        } else if(nivel60 == 1){
            bSiguiente.setEnabled(true);
        }

        // Each level unlocks the next: nivel41 = 1 enables bNivel42, nivel41 = 0 disables it. The
        // same pattern repeats down to nivel59 gating bNivel60.
        if(nivel41 == 0){
            bNivel42.setEnabled(false);
        } else if(nivel41 == 1){
            bNivel42.setEnabled(true);
        }

        if(nivel42 == 0){
            bNivel43.setEnabled(false);
        } else if(nivel42 == 1){
            bNivel43.setEnabled(true);
        }

        if(nivel43 == 0){
            bNivel44.setEnabled(false);
        } else if(nivel43 == 1){
            bNivel44.setEnabled(true);
        }

        if(nivel44 == 0){
            bNivel45.setEnabled(false);
        } else if(nivel44 == 1){
            bNivel45.setEnabled(true);
        }

        if(nivel45 == 0){
            bNivel46.setEnabled(false);
        } else if(nivel45 == 1){
            bNivel46.setEnabled(true);
        }

        if(nivel46 == 0){
            bNivel47.setEnabled(false);
        } else if(nivel46 == 1){
            bNivel47.setEnabled(true);
        }

        if(nivel47 == 0){
            bNivel48.setEnabled(false);
        } else if(nivel47 == 1){
            bNivel48.setEnabled(true);
        }

        if(nivel48 == 0){
            bNivel49.setEnabled(false);
        } else if(nivel48 == 1){
            bNivel49.setEnabled(true);
        }

        if(nivel49 == 0){
            bNivel50.setEnabled(false);
        } else if(nivel49 == 1){
            bNivel50.setEnabled(true);
        }

        if(nivel50 == 0){
            bNivel51.setEnabled(false);
        } else if(nivel50 == 1){
            bNivel51.setEnabled(true);
        }

        if(nivel51 == 0){
            bNivel52.setEnabled(false);
        } else if(nivel51 == 1){
            bNivel52.setEnabled(true);
        }

        if(nivel52 == 0){
            bNivel53.setEnabled(false);
        } else if(nivel52 == 1){
            bNivel53.setEnabled(true);
        }

        if(nivel53 == 0){
            bNivel54.setEnabled(false);
        } else if(nivel53 == 1){
            bNivel54.setEnabled(true);
        }

        if(nivel54 == 0){
            bNivel55.setEnabled(false);
        } else if(nivel54 == 1){
            bNivel55.setEnabled(true);
        }

        if(nivel55 == 0){
            bNivel56.setEnabled(false);
        } else if(nivel55 == 1){
            bNivel56.setEnabled(true);
        }

        if(nivel56 == 0){
            bNivel57.setEnabled(false);
        } else if(nivel56 == 1){
            bNivel57.setEnabled(true);
        }

        if(nivel57 == 0){
            bNivel58.setEnabled(false);
        } else if(nivel57 == 1){
            bNivel58.setEnabled(true);
        }

        if(nivel58 == 0){
            bNivel59.setEnabled(false);
        } else if(nivel58 == 1){
            bNivel59.setEnabled(true);
        }

        // Last link in the chain; level 60's own flag gates the next-page button above rather than
        // a button on this page.
        if(nivel59 == 0){
            bNivel60.setEnabled(false);
        } else if(nivel59 == 1){
            bNivel60.setEnabled(true);
        }
    }

    /**
     * The public method with a single View parameter is the signature a layout's android:onClick
     * attribute requires. It stores 41 in the field only; the value reaches storage when onPause
     * runs as this activity leaves.
     */
    public void nivel41(View view){
        pantallaCargada = 41;
        Intent intent = new Intent(this,puzzles.class);
        // Suppresses the transition animation so the screen switch is immediate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing removes this page from the back stack, so pressing back in the puzzle screen
        // does not return here.
        finish();
    }

    /**
     * Same as nivel41; each level handler differs only in the number it stores, here 42.
     */
    public void nivel42(View view){
        pantallaCargada = 42;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel43(View view){
        pantallaCargada = 43;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel44(View view){
        pantallaCargada = 44;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel45(View view){
        pantallaCargada = 45;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel46(View view){
        pantallaCargada = 46;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel47(View view){
        pantallaCargada = 47;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel48(View view){
        pantallaCargada = 48;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel49(View view){
        pantallaCargada = 49;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Stores 50. Every handler in this class sets the field before startActivity, so the number is
     * in place by the time onPause saves it.
     */
    public void nivel50(View view){
        pantallaCargada = 50;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel51(View view){
        pantallaCargada = 51;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel52(View view){
        pantallaCargada = 52;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel53(View view){
        pantallaCargada = 53;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel54(View view){
        pantallaCargada = 54;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel55(View view){
        pantallaCargada = 55;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel56(View view){
        pantallaCargada = 56;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel57(View view){
        pantallaCargada = 57;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel58(View view){
        pantallaCargada = 58;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    public void nivel59(View view){
        pantallaCargada = 59;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Highest level on this page; stores 60.
     */
    public void nivel60(View view){
        pantallaCargada = 60;
        Intent intent = new Intent(this,puzzles.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Leaves pantallaCargada at the value loaded in onCreate, so onPause writes back the same
     * number.
     */
    public void home(View view){
        Intent intent = new Intent(this,Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Goes to the previous page of levels, the one for 20 to 40, with the same no-animation launch
     * and finish.
     */
    public void NivelesAnteriores(View view){
        Intent intent = new Intent(this,Niveles2040.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Goes to the next page of levels, the one for 60 to 80, again closing this page.
     */
    public void siguientesNiveles(View view){
        Intent intent = new Intent(this,Niveles6080.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Runs whenever this activity loses the foreground. That includes right after any navigation
     * method, because finish() leads to a pause before the activity is destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Only pantallaCargada is written; the nivel flags are read here but never saved by this
        // class.
        editor.putInt("pantallaCargada", pantallaCargada);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read of this key sees the new value without waiting for the write.
        editor.apply();
    }
}
