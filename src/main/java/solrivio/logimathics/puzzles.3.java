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
 * Activity hosting the puzzle screens: each builder inflates one layout into R.id.puzzles and
 * sends the player's answer, as a string, to valorarRespuesta with pantallaCargada.
 */
public class puzzles extends AppCompatActivity {

    /**
     * Level number; set it before calling a screen builder, which picks the title and picture from
     * it. The submit handlers read it again at tap time, so a later change affects what is
     * checked.
     */
    int pantallaCargada;

    int nivel5, nivel21, nivel23, nivel24, nivel25, nivel26, nivel27, nivel28, nivel29, nivel30;
    int nivel32, nivel33, nivel34, nivel35, nivel36, nivel37, nivel39, nivel40;

    TextView eRespuesta1Color, eRespuesta2Color, eRespuesta3Color, eRespuesta4Color;
    /**
     * Fill flags per slot: 0 empty, 1 filled. Slots always fill left to right, so a tap adds to
     * the first empty one.
     */
    int respuestaColor1, respuestaColor2, respuestaColor3, respuestaColor4;
    /**
     * Colour code per slot (0 empty, 1 to 4 as listed for ceroColores); these digits form the
     * submitted answer.
     */
    int solucionColor1, solucionColor2, solucionColor3, solucionColor4;
    /**
     * Shared by both screens: the colour screen writes it on submit, the numeric screen on every
     * digit tap and on submit.
     */
    String solucion;

    // Color codes: 1 rojo, 2 verde, 3 amarillo, 4 azul; each tap fills the first empty slot
    public void ceroColores(){
        LayoutInflater inflador = getLayoutInflater();
        ConstraintLayout entorno = (ConstraintLayout) findViewById(R.id.puzzles);
        // attachToRoot is false so the layout gets ConstraintLayout params from entorno without
        // being added; the addView below adds it exactly once.
        ConstraintLayout vista = (ConstraintLayout) inflador.inflate(R.layout.cero_colores,entorno,false);
        entorno.setBackgroundResource(R.drawable.fondo1);
        entorno.addView(vista);

        // These four are looked up through the activity, not vista, so this must stay after
        // addView; before it they are not yet in the hierarchy.
        eRespuesta1Color = (TextView) findViewById(R.id.eRespuesta1);
        eRespuesta2Color = (TextView) findViewById(R.id.eRespuesta2);
        eRespuesta3Color = (TextView) findViewById(R.id.eRespuesta3);
        eRespuesta4Color = (TextView) findViewById(R.id.eRespuesta4);
        ImageButton bBorrar = (ImageButton) vista.findViewById(R.id.bBorrar);
        Button bSolucion = (Button) vista.findViewById(R.id.bSolucion);
        TextView tNivel = (TextView) vista.findViewById(R.id.tNivel);
        ImageView iPuzle = (ImageView) vista.findViewById(R.id.iPuzle);
        Button bNiveles = (Button) vista.findViewById(R.id.bNiveles);
        Button iPista = (Button) vista.findViewById(R.id.iPista);
        Button bRojo = (Button) vista.findViewById(R.id.bRojo);
        Button bVerde = (Button) vista.findViewById(R.id.bVerde);
        Button bAmarillo = (Button) vista.findViewById(R.id.bAmarillo);
        Button bAzul = (Button) vista.findViewById(R.id.bAzul);

        eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta);
        eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta);
        // Clear flags and codes so no answer from an earlier build of this screen carries over.
        respuestaColor1 = 0;
        respuestaColor2 = 0;
        respuestaColor3 = 0;
        respuestaColor4 = 0;
        solucionColor1 = 0;
        solucionColor2 = 0;
        solucionColor3 = 0;
        solucionColor4 = 0;

        bRojo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once all four flags are 1, a fifth tap matches no branch and is ignored until
                // Borrar or submit.
                if (respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor1 = 1;
                    respuestaColor1 = 1;
                }else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor2 = 1;
                    respuestaColor2 = 1;
                }else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor3 = 1;
                    respuestaColor3 = 1;
                }else if (respuestaColor4 == 0) {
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
                }else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor2 = 2;
                    respuestaColor2 = 1;
                }else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor3 = 2;
                    respuestaColor3 = 1;
                }else if (respuestaColor4 == 0) {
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
                }else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor2 = 3;
                    respuestaColor2 = 1;
                }else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor3 = 3;
                    respuestaColor3 = 1;
                }else if (respuestaColor4 == 0) {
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
                }else if (respuestaColor2 == 0) {
                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor2 = 4;
                    respuestaColor2 = 1;
                }else if (respuestaColor3 == 0) {
                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor3 = 4;
                    respuestaColor3 = 1;
                }else if (respuestaColor4 == 0) {
                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor4 = 4;
                    respuestaColor4 = 1;
                }
            }
        });

        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta);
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

        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One digit per slot, in slot order: red, blue, green, yellow gives "1423". Empty
                // slots give "0", so submitting after only red gives "1000".
                solucion= String.valueOf(solucionColor1)+ String.valueOf(solucionColor2)+ String.valueOf(solucionColor3)+ String.valueOf(solucionColor4);
                // The answer is built and checked before the reset below. Reversing the order
                // would submit "0000".
                valorarRespuesta(solucion, pantallaCargada);
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta);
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

        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nivelesGeneral();
            }
        });

        iPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cargarDialogoVideos();
            }
        });

        // Only level 5 uses this screen's title and picture. For any other value they keep their
        // layout defaults.
        if (pantallaCargada==5){
            tNivel.setText(R.string.nivel5);
            iPuzle.setImageResource(R.drawable.nivel5);
        }
    }

    /**
     * Numeric-entry screen: digit buttons append to a text answer that is submitted as typed.
     */
    public void veinteNumerico() {

        LayoutInflater inflador = getLayoutInflater();
        ConstraintLayout entorno = (ConstraintLayout) findViewById(R.id.puzzles);
        ConstraintLayout vista = (ConstraintLayout) inflador.inflate(R.layout.veinte_numerico,entorno,false);
        entorno.setBackgroundResource(R.drawable.fondo2);
        entorno.addView(vista);

        Button b1 = (Button) vista.findViewById(R.id.b1),
                b2 = (Button) vista.findViewById(R.id.b2),
                b3 = (Button) vista.findViewById(R.id.b3),
                b4 = (Button) vista.findViewById(R.id.b4),
                b5 = (Button) vista.findViewById(R.id.b5),
                b6 = (Button) vista.findViewById(R.id.b6),
                b7 = (Button) vista.findViewById(R.id.b7),
                b8 = (Button) vista.findViewById(R.id.b8),
                b9 = (Button) vista.findViewById(R.id.b9),
                b0 = (Button) vista.findViewById(R.id.b0);
        ImageButton bBorrar = (ImageButton) vista.findViewById(R.id.bBorrar);
        Button bSolucion = (Button) vista.findViewById(R.id.bSolucion);
        TextView eRespuesta = (TextView) vista.findViewById(R.id.eRespuesta),
                tNivel = (TextView) vista.findViewById(R.id.tNivel);
        ImageView iPuzle = (ImageView) vista.findViewById(R.id.iPuzle);
        Button bNiveles = (Button) vista.findViewById(R.id.bNiveles);
        Button iPista = (Button) vista.findViewById(R.id.iPista);

        // The answer field starts as a single space, and digits are appended after it. Tapping 4
        // then 2 gives " 42", and that leading space is part of what is submitted.
        eRespuesta.setText(" ");

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is read back and extended, so the field itself holds the answer
                // between taps. No length limit is applied.
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "1");
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "2");
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "3");
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "4");
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "5");
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "6");
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "7");
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "8");
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "9");
            }
        });
        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "0");
            }
        });
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset to the same single space as the initial state, not to an empty string, so
                // answers keep one form.
                eRespuesta.setText(" ");
            }
        });
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before clearing; once the field is reset, only " " would remain.
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(" ");
                valorarRespuesta(solucion, pantallaCargada);
            }
        });

        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nivelesGeneral();
            }
        });

        iPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cargarDialogoVideos();
            }
        });


        // Levels 22, 31 and 38 are not in this chain. For those, or any other unlisted value, the
        // title and picture keep their layout defaults.
        if (pantallaCargada==21){
            tNivel.setText(R.string.nivel21);
            iPuzle.setImageResource(R.drawable.nivel21);
        }else if (pantallaCargada==23){
            tNivel.setText(R.string.nivel23);
            iPuzle.setImageResource(R.drawable.nivel23);
        }else if (pantallaCargada==24){
            tNivel.setText(R.string.nivel24);
            iPuzle.setImageResource(R.drawable.nivel24);
        }else if (pantallaCargada==25){
            tNivel.setText(R.string.nivel25);
            iPuzle.setImageResource(R.drawable.nivel25);
        }else if (pantallaCargada==26){
            tNivel.setText(R.string.nivel26);
            iPuzle.setImageResource(R.drawable.nivel26);
        }else if (pantallaCargada==27){
            tNivel.setText(R.string.nivel27);
            iPuzle.setImageResource(R.drawable.nivel27);
        }else if (pantallaCargada==28){
            tNivel.setText(R.string.nivel28);
            iPuzle.setImageResource(R.drawable.nivel28);
        }else if (pantallaCargada==29){
            tNivel.setText(R.string.nivel29);
            iPuzle.setImageResource(R.drawable.nivel29);
        }else if (pantallaCargada==30){
            tNivel.setText(R.string.nivel30);
            iPuzle.setImageResource(R.drawable.nivel30);
        }else if (pantallaCargada==32){
            tNivel.setText(R.string.nivel32);
            iPuzle.setImageResource(R.drawable.nivel32);
        }else if (pantallaCargada==33){
            tNivel.setText(R.string.nivel33);
            iPuzle.setImageResource(R.drawable.nivel33);
        }else if (pantallaCargada==34){
            tNivel.setText(R.string.nivel34);
            iPuzle.setImageResource(R.drawable.nivel34);
        }else if (pantallaCargada==35){
            tNivel.setText(R.string.nivel35);
            iPuzle.setImageResource(R.drawable.nivel35);
        }else if (pantallaCargada==36){
            tNivel.setText(R.string.nivel36);
            iPuzle.setImageResource(R.drawable.nivel36);
        }else if (pantallaCargada==37){
            tNivel.setText(R.string.nivel37);
            iPuzle.setImageResource(R.drawable.nivel37);
        }else if (pantallaCargada==39){
            tNivel.setText(R.string.nivel39);
            iPuzle.setImageResource(R.drawable.nivel39);
        }else if (pantallaCargada==40){
            tNivel.setText(R.string.nivel40);
            iPuzle.setImageResource(R.drawable.nivel40);
        }
    }

}
