package solrivio.logimathics;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * End screen, started by puzzles.finJuego after level 120. It only shows its message.
 */
public class Finjuego extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finjuego);
    }
}
