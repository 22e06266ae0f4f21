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
 * Activity that draws puzzle screens into the R.id.puzzles container and sends each answer, with
 * the puzzle number, to valorarRespuesta.
 */
public class puzzles extends AppCompatActivity{




    /**
     * Shared by both screens, it holds the last answer code built or typed.
     */
    String solucion;  /*cadena de respuesta*/
    /**
     * Slot flags for the domino screen: 9 while empty, 1 once a tile is placed.
     */
    int respuesta1, respuesta2;
    /**
     * Tile value per slot, 0 to 6, or 9 while empty. Both are joined into solucion when Solucion
     * is pressed.
     */
    int solucion1, solucion2;
    int nivel22, nivel31, nivel38, nivel41, nivel42, nivel43, nivel44, nivel45, nivel46, nivel48, nivel49;
    int nivel51, nivel52, nivel53, nivel54, nivel55, nivel56, nivel57, nivel58, nivel59, nivel60;
    /**
     * Read when a screen is built and again on each Solucion press, so it must match the screen
     * currently shown.
     */
    int pantallaCargada;  /*Indica que pantalla de puzle esta cargada*/


    /**
     * Builds the two-tile domino screen. pantallaCargada must be set before the call. Only 22, 31
     * and 38 get their own statement and image, and any other value leaves tNivel and iPuzle as
     * the layout defines them.
     */
    public void veinteDomino(){

        LayoutInflater inflater;  /*Para pillar el layout en la lista y poder emplearlo en el contexto*/
        ConstraintLayout backInflater; /*El layout que acogera los datos del inflater*/
        ConstraintLayout mLayout;

//Cargo los elementos de la pantalla
        inflater = getLayoutInflater();
        mLayout = findViewById(R.id.puzzles);
        // Inflated against mLayout so the root gets layout params from that parent, but not
        // attached. addView attaches it after the background is set, and each call adds another
        // child to mLayout.
        backInflater =(ConstraintLayout)inflater.inflate(R.layout.veinte_domino, mLayout, false);
        mLayout.setBackgroundResource(R.drawable.fondo2);
        mLayout.addView(backInflater);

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
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
        // Slots start empty each time the screen is built, so values from an earlier domino screen
        // never carry over into this one.
        respuesta1 = 9;
        respuesta2 = 9;
        solucion1 = 9;
        solucion2 = 9;
        b0.setOnClickListener(new View.OnClickListener() {   //El cero
            @Override
            public void onClick(View v) {
                // The first press always fills slot one, and a press goes to slot two only when
                // slot one is taken. Once both are filled, further presses do nothing until Borrar
                // or Solucion clears them.
                if (respuesta1 == 9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom02);
                    solucion1 = 0;
                    respuesta1 = 1;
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

        bBorrar.setOnClickListener(new View.OnClickListener() {   //El boton Borrar
            @Override
            public void onClick(View v) {
                // Clears placed tiles without scoring, and the answer panels return to their empty
                // image.
                respuesta1 = 9;     /*Forzar que vuelva a empezar desde la primera ficha*/
                respuesta2 = 9;
                solucion1 = 9;     /*Reiniciar las soluciones*/
                solucion2 = 9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
            }
        });

        bSolucion.setOnClickListener(new View.OnClickListener() {   //El boton Solucion
            @Override
            public void onClick(View v) {
                // Joins the two tile values into the answer code, first tile first. Tiles 3 then 5
                // give "35". With only the 3 placed the code is "39", and with nothing placed it
                // is "99", because 9 stays in any unset slot and no tile button writes a 9.
                solucion = String.valueOf(solucion1) + String.valueOf(solucion2);
                valorarRespuesta(solucion,pantallaCargada);
                // Slots are cleared after the answer is handed over, so any following attempt
                // starts again at the first tile.
                respuesta1 = 9;     /*Forzar que vuelva a empezar desde la primera ficha*/
                respuesta2 = 9;
                solucion1 = 9;
                solucion2 = 9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta2);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta2);
            }
        });

        // Leaves the puzzle through nivelesGeneral without resetting the slot fields. Building the
        // domino screen again resets them.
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
        if(pantallaCargada == 22) {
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
     * Builds the free numeric answer screen. pantallaCargada selects the statement and image among
     * 41 to 46, 48, 49 and 51 to 60, and any other value keeps the layout's own.
     */
    public void cuarentaNumerico(){
        LayoutInflater inflater;  /*Para pillar el layout en la lista y poder emplearlo en el contexto*/
        ConstraintLayout backInflater; /*El layout que acogera los datos del inflater*/
        ConstraintLayout mLayout;

//Cargo los elementos de la pantalla
        inflater = getLayoutInflater();
        mLayout = findViewById(R.id.puzzles);
        backInflater =(ConstraintLayout)inflater.inflate(R.layout.cuarenta_numerico, mLayout, false);
        mLayout.setBackgroundResource(R.drawable.fondo3);
        mLayout.addView(backInflater);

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

        // Every digit button appends to the current text, so the answer always begins with the
        // space set just above and has no length limit.
        b1.setOnClickListener(new View.OnClickListener() {   //El boton del uno
            @Override
            public void onClick(View v) {
                // Reads the text shown rather than a separate buffer, so the TextView is the only
                // store of the typed answer.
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

        bBorrar.setOnClickListener(new View.OnClickListener() {   //El boton Borrar
            @Override
            public void onClick(View v) {
                // Goes back to a single space, the same start value the screen is built with, not
                // an empty string.
                eRespuesta.setText(" ");     /*Vaciar la respuesta escrita*/
            }
        });

        bSolucion.setOnClickListener(new View.OnClickListener() {   //El boton Solucion
            @Override
            public void onClick(View v) {
                // The text is read before the field is reset to " ", and the reset happens before
                // valorarRespuesta runs, so the next attempt always starts from a blank answer.
                // The string passed keeps the leading space: pressing 4 then 2 sends " 42", and
                // pressing nothing sends " ".
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(" ");
                valorarRespuesta(solucion,pantallaCargada);
            }
        });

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








} /*Fin de toda la clase*/
