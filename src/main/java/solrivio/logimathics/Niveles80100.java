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
 * Level picker for levels 81 to 100. It only reads the completion flags. The one value it writes
 * back is the chosen level number, and it writes it in onPause.
 */
public class Niveles80100 extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Each nivelNN holds a stored completion flag, where 1 unlocks the next level's button and 0
     * locks it. pantallaCargada holds the level number that onPause persists.
     */
    int pantallaCargada, nivel81, nivel82, nivel83, nivel84, nivel85, nivel86, nivel87, nivel88, nivel89, nivel90, nivel91, nivel92, nivel93, nivel94, nivel95, nivel96, nivel97, nivel98, nivel99, nivel100;
    private Button bNivel81, bNivel82, bNivel83, bNivel84, bNivel85, bNivel86, bNivel87, bNivel88, bNivel89, bNivel90, bNivel91, bNivel92, bNivel93, bNivel94, bNivel95, bNivel96, bNivel97, bNivel98, bNivel99, bNivel100, bSiguiente, bAnterior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niveles80100);

        //esto es publicidad
        mAdView = (AdView) findViewById(R.id.adView);
        // Loading the banner is independent of the level logic below. Button states are set even
        // if the ad request fails.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reading the stored value first means onPause writes back the same number when the user
        // leaves without picking a level. With no stored key this is 0, and 0 is what gets
        // written.
        pantallaCargada = prefs.getInt("pantallaCargada", 0);
        // A missing key defaults to 0, so on a fresh install every gated button from 82 onward is
        // disabled.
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

        bNivel81 = (Button)findViewById(R.id.bNivel81);
        bNivel82 = (Button)findViewById(R.id.bNivel82);
        bNivel83 = (Button)findViewById(R.id.bNivel83);
        bNivel84 = (Button)findViewById(R.id.bNivel84);
        bNivel85 = (Button)findViewById(R.id.bNivel85);
        bNivel86 = (Button)findViewById(R.id.bNivel86);
        bNivel87 = (Button)findViewById(R.id.bNivel87);
        bNivel88 = (Button)findViewById(R.id.bNivel88);
        bNivel89 = (Button)findViewById(R.id.bNivel89);
        bNivel90 = (Button)findViewById(R.id.bNivel90);
        bNivel91 = (Button)findViewById(R.id.bNivel91);
        bNivel92 = (Button)findViewById(R.id.bNivel92);
        bNivel93 = (Button)findViewById(R.id.bNivel93);
        bNivel94 = (Button)findViewById(R.id.bNivel94);
        bNivel95 = (Button)findViewById(R.id.bNivel95);
        bNivel96 = (Button)findViewById(R.id.bNivel96);
        bNivel97 = (Button)findViewById(R.id.bNivel97);
        bNivel98 = (Button)findViewById(R.id.bNivel98);
        bNivel99 = (Button)findViewById(R.id.bNivel99);
        bNivel100 = (Button)findViewById(R.id.bNivel100);
        bSiguiente = (Button) findViewById(R.id.bSiguiente);
        bAnterior = (Button) findViewById(R.id.bAnterior);

        //el siguiente botón lo dejamos deshabilitado
        bSiguiente.setEnabled(false);

        // The next-page button opens only once level 100 is done. A stored value other than 0 or 1
        // matches neither branch, so the unconditional disable just above is what keeps it off in
        // that case.
        if(nivel100 == 1){
            bSiguiente.setEnabled(true);
        } else if(nivel100 == 0){
            bSiguiente.setEnabled(false);
        }

        // Each level's button is gated by the previous level's flag. For example, nivel81=1 and
        // nivel82=0 enables button 82 and disables button 83. Any flag other than 0 or 1 leaves
        // the button as the layout defines it. bNivel81 is never touched here, so its state always
        // comes from the layout.
        if(nivel81 == 1){
            bNivel82.setEnabled(true);
        } else if(nivel81 == 0){
            bNivel82.setEnabled(false);
        }

        if(nivel82 == 1){
            bNivel83.setEnabled(true);
        } else if(nivel82 == 0){
            bNivel83.setEnabled(false);
        }

        if(nivel83 == 1){
            bNivel84.setEnabled(true);
        } else if(nivel83 == 0){
            bNivel84.setEnabled(false);
        }

        if(nivel84 == 1){
            bNivel85.setEnabled(true);
        } else if(nivel84 == 0){
            bNivel85.setEnabled(false);
        }

        if(nivel85 == 1){
            bNivel86.setEnabled(true);
        } else if(nivel85 == 0){
            bNivel86.setEnabled(false);
        }

        if(nivel86 == 1){
            bNivel87.setEnabled(true);
        } else if(nivel86 == 0){
            bNivel87.setEnabled(false);
        }

        if(nivel87 == 1){
            bNivel88.setEnabled(true);
        } else if(nivel87 == 0){
            bNivel88.setEnabled(false);
        }

        if(nivel88 == 1){
            bNivel89.setEnabled(true);
        } else if(nivel88 == 0){
            bNivel89.setEnabled(false);
        }

        if(nivel89 == 1){
            bNivel90.setEnabled(true);
        } else if(nivel89 == 0){
            bNivel90.setEnabled(false);
        }

        if(nivel90 == 1){
            bNivel91.setEnabled(true);
        } else if(nivel90 == 0){
            bNivel91.setEnabled(false);
        }

        if(nivel91 == 1){
            bNivel92.setEnabled(true);
        } else if(nivel91 == 0){
            bNivel92.setEnabled(false);
        }

        if(nivel92 == 1){
            bNivel93.setEnabled(true);
        } else if(nivel92 == 0){
            bNivel93.setEnabled(false);
        }

        if(nivel93 == 1){
            bNivel94.setEnabled(true);
        } else if(nivel93 == 0){
            bNivel94.setEnabled(false);
        }

        if(nivel94 == 1){
            bNivel95.setEnabled(true);
        } else if(nivel94 == 0){
            bNivel95.setEnabled(false);
        }

        if(nivel95 == 1){
            bNivel96.setEnabled(true);
        } else if(nivel95 == 0){
            bNivel96.setEnabled(false);
        }

        if(nivel96 == 1){
            bNivel97.setEnabled(true);
        } else if(nivel96 == 0){
            bNivel97.setEnabled(false);
        }

        if(nivel97 == 1){
            bNivel98.setEnabled(true);
        } else if(nivel97 == 0){
            bNivel98.setEnabled(false);
        }

        if(nivel98 == 1){
            bNivel99.setEnabled(true);
        } else if(nivel98 == 0){
            bNivel99.setEnabled(false);
        }

        if(nivel99 == 1){
            bNivel100.setEnabled(true);
        } else if(nivel99 == 0){
            bNivel100.setEnabled(false);
        }
    }

    /**
     * Public with a single View parameter, the form Android requires for a layout onClick handler.
     * This navigation does not change pantallaCargada, so onPause saves the value loaded in
     * onCreate.
     */
    public void home(View view){
        Intent Home = new Intent(this, Home.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        Home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(Home);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    /**
     * Only the field is set here, not the stored key. Android pauses this activity before the
     * started one is created, and apply() updates the in-memory preferences at once. So a later
     * read of "pantallaCargada" in the same process sees 81.
     */
    public void nivel81(View view){
        pantallaCargada = 81;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    /**
     * Same flow as nivel81, with level 82. Each handler's number must match its button, because it
     * is the only thing that tells the handlers apart.
     */
    public void nivel82(View view){
        pantallaCargada = 82;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel83(View view){
        pantallaCargada = 83;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel84(View view){
        pantallaCargada = 84;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel85(View view){
        pantallaCargada = 85;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel86(View view){
        pantallaCargada = 86;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel87(View view){
        pantallaCargada = 87;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel88(View view){
        pantallaCargada = 88;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel89(View view){
        pantallaCargada = 89;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel90(View view){
        pantallaCargada = 90;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel91(View view){
        pantallaCargada = 91;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel92(View view){
        pantallaCargada = 92;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel93(View view){
        pantallaCargada = 93;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel94(View view){
        pantallaCargada = 94;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel95(View view){
        pantallaCargada = 95;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel96(View view){
        pantallaCargada = 96;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel97(View view){
        pantallaCargada = 97;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel98(View view){
        pantallaCargada = 98;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    public void nivel99(View view){
        pantallaCargada = 99;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    /**
     * The last level of this page. Finishing it sets nivel100, which is what enables bSiguiente on
     * the next visit.
     */
    public void nivel100(View view){
        pantallaCargada = 100;
        Intent puzzle = new Intent(this, puzzles.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        puzzle.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(puzzle);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    /**
     * Goes back to the previous page of levels. This page is finished, so the back key there will
     * not return here.
     */
    public void NivelesAnteriores(View view){
        Intent anteriores = new Intent(this, Niveles6080.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        anteriores.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(anteriores);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    /**
     * The target is only reachable when bSiguiente was enabled in onCreate, which requires
     * nivel100 to be 1.
     */
    public void siguientesNiveles(View view){
        Intent siguientes = new Intent(this, Niveles110120.class);
        //le paso el indicador de que no haya animación y despues lo arranco mandando el paquete creado
        siguientes.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(siguientes);
        //destruyo el actual activity para liberarlo de memoria
        finish();
    }

    /**
     * This runs on every exit from the screen, including rotation and the home key. It always
     * overwrites "pantallaCargada", even when no level was chosen.
     */
    @Override
    public void onPause(){
        super.onPause();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("pantallaCargada", pantallaCargada);
        // apply() writes to disk in the background but updates the shared in-memory values
        // immediately. That is enough for a screen that reads the key after this one pauses.
        editor.apply();
    }
}
