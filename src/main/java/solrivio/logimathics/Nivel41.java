/*
 * Shows the layout for the following puzzle screen and holds no other state or logic.
 */
package solrivio.logimathics;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Nivel41 extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel41);
    }
}
