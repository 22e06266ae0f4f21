package solrivio.logimathics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Activity that shows puzzle screens by inflating a layout into the container with id puzzles. The
 * answer state is kept in fields rather than locals because the anonymous click listeners change
 * it, and Java only lets inner classes capture locals that are effectively final.
 */
public class puzzles extends AppCompatActivity {

    //VARIABLES PARA guardar las respuestas temporales al 85 y 99...(mezcla)
    int respuesta1;
    /**
     * Slot flags for the domino puzzle. The value 9 means the slot is empty and 1 means it is
     * filled. solucion1 and solucion2 hold the chosen digits, which are 0 to 6, so 9 can never be
     * confused with a real digit.
     */
    int respuesta2;
    int solucion1;
    int solucion2;
    TextView eRespuesta1Color;
    TextView eRespuesta2Color;
    TextView eRespuesta3Color;
    TextView eRespuesta4Color;
    /**
     * Slot flags for the colour puzzle. The value 0 means the slot is empty and 1 means it is
     * filled. solucionColor1 to 4 hold the colour codes 1 to 4, so 0 marks an unanswered slot.
     */
    int respuestaColor1;
    int respuestaColor2;
    int respuestaColor3;
    int respuestaColor4;
    int solucionColor1;
    int solucionColor2;
    int solucionColor3;
    int solucionColor4;
    /**
     * Shared by both puzzles and rebuilt on every submit, so it only ever holds the last submitted
     * answer.
     */
    String solucion;

    int nivel97;
    int nivel99;
    int nivel85;

    /**
     * Both puzzle methods read this to choose the title and picture, so it must be set before they
     * run. The submit listeners read it at click time, not when the listener is created.
     */
    int pantallaCargada;


    /**
     * Loads the two-digit domino puzzle used by screens 85 and 99. It wires the digit buttons 0 to
     * 6, the erase button and the submit button, and always starts with both slots empty.
     */
    public void ochentaDomino() {

        //cargamos el layout
        LayoutInflater inflater = getLayoutInflater();
        ConstraintLayout constraintLayout = findViewById(R.id.puzzles);
        // Inflated with attachToRoot false so it takes its layout params from the container, then
        // attached explicitly with addView.
        ConstraintLayout inflatedLayout = (ConstraintLayout) inflater.inflate(R.layout.ochenta_domino,constraintLayout,false);
        constraintLayout.setBackgroundResource(R.drawable.fondo5);
        constraintLayout.addView(inflatedLayout);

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
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta5);

        //inicializamos la solución temporal en 9 porque al ponernos una cifra (del 0 al 6) cambia al valor deseado
        respuesta1 = 9;
        respuesta2 = 9;
        solucion1 = 9;
        solucion2 = 9;

        //configuración botones del 0 al 6 con la posición de la respuesta (o decena o unidad)
        //al pulsar el botón pone la imagen correspondiente del domino y recoge la cifra para comprobar
        //la solución
        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The first slot is always filled before the second. Once both are filled, further
                // digit presses change nothing until erase or submit resets the flags to 9.
                if (respuesta1 == 9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom05);
                    // The digit goes into solucion1, while respuesta1 only moves from 9 to 1 to
                    // mark the slot as used. The flag value 1 has no link to the digit chosen,
                    // which is why button 0 also sets it to 1.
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
                // Concatenates the two digits as text, so pressing 4 then 2 gives "42". An empty
                // slot still holds 9, so submitting after only pressing 3 gives "39", and
                // submitting with nothing entered gives "99".
                solucion = String.valueOf(solucion1) + String.valueOf(solucion2);
                // Evaluation runs before the reset below, so it sees the digits as entered.
                valorarRespuesta(solucion, pantallaCargada);
                // Clears both slots after every submit, whatever the result, so the next attempt
                // starts empty.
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

        // Only screens 85 and 99 get a title and picture here. Any other value leaves whatever the
        // layout itself defines.
        if (pantallaCargada == 85) {
            //ponemos el nombre del puzle que se está resolviendo según nos encontremos en una pantalla u otra
            tNivel.setText(R.string.nivel85);
            //ponemos la imagen del puzle
            iPuzle.setImageResource(R.drawable.nivel85);
        }
        if (pantallaCargada == 99) {
            //ponemos el nombre del puzle que se está resolviendo según nos encontremos en una pantalla u otra
            tNivel.setText(R.string.nivel99);
            //ponemos la imagen del puzle
            iPuzle.setImageResource(R.drawable.nivel99);
        }
    }

    /**
     * Loads the four-slot colour puzzle used by screen 97. Each colour button fills the next empty
     * slot, from left to right, and erase or submit clears all four.
     */
    public void ochentaColores() {

        //cargamos el layout
        LayoutInflater inflater = getLayoutInflater();
        ConstraintLayout constraintLayout = findViewById(R.id.puzzles);
        ConstraintLayout inflatedLayout = (ConstraintLayout) inflater.inflate(R.layout.ochenta_colores,constraintLayout,false);
        constraintLayout.setBackgroundResource(R.drawable.fondo5);
        constraintLayout.addView(inflatedLayout);

        //VARIABLES PUZZLE OCHENTA-COLORES
        eRespuesta1Color = (TextView) findViewById(R.id.eRespuesta18);
        eRespuesta2Color = (TextView) findViewById(R.id.eRespuesta28);
        eRespuesta3Color = (TextView) findViewById(R.id.eRespuesta38);
        eRespuesta4Color = (TextView) findViewById(R.id.eRespuesta48);

        final ImageButton bBorrar = (ImageButton) inflatedLayout.findViewById(R.id.bBorrar);
        final Button bSolucion = (Button) inflatedLayout.findViewById(R.id.bSolucion);

        final TextView tNivel = (TextView) inflatedLayout.findViewById(R.id.tNivel);
        final ImageView iPuzle = (ImageView) inflatedLayout.findViewById(R.id.iPuzle);

        final Button bNiveles = (Button) inflatedLayout.findViewById(R.id.bNiveles);

        final Button iPista = (Button) inflatedLayout.findViewById(R.id.iPista);

        //Variables puzzle OchentaColor
        final Button bRojo = (Button) inflatedLayout.findViewById(R.id.bRojo);
        final Button bVerde = (Button) inflatedLayout.findViewById(R.id.bVerde);
        final Button bAmarillo = (Button) inflatedLayout.findViewById(R.id.bAmarillo);
        final Button bAzul = (Button) inflatedLayout.findViewById(R.id.bAzul);

        //Varibles globales de solución a puzle 97
        eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta5);
        eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta5);
        eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta5);
        eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta5);

        // All slots start empty (flag 0) each time the puzzle is loaded.
        respuestaColor1 = 0;
        respuestaColor2 = 0;
        respuestaColor3 = 0;
        respuestaColor4 = 0;

        // 0 here means no colour chosen, and it is the value that ends up in the answer string for
        // any slot left empty.
        solucionColor1 = 0;
        solucionColor2 = 0;
        solucionColor3 = 0;
        solucionColor4 = 0;

        bRojo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots fill in order from 1 to 4. After the fourth is set, further colour presses
                // are ignored until erase or submit.
                if (respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_rojo);
                    // Colour codes used in the answer: red 1, green 2, yellow 3, blue 4.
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
                // Red, green, yellow, blue in that order gives "1234". Any empty slot adds a "0",
                // so red then blue alone gives "1400".
                solucion = String.valueOf(solucionColor1) + String.valueOf(solucionColor2) + String.valueOf(solucionColor3) + String.valueOf(solucionColor4);
                valorarRespuesta(solucion, pantallaCargada);

                // Slots are cleared after evaluation, whatever the result, so each submit starts
                // from four empty slots.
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

        // Only screen 97 gets a title and picture here. Any other value leaves the layout
        // defaults.
        if (pantallaCargada == 97) {
            //ponemos el nombre del puzle que se está resolviendo según nos encontremos en una pantalla u otra
            tNivel.setText(R.string.nivel97);
            //ponemos la imagen del puzle
            iPuzle.setImageResource(R.drawable.nivel97);
        }
    }
}
