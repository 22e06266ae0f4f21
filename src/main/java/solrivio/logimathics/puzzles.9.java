package solrivio.logimathics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

/*
 * Puzzle screens for levels 101 to 120: a numeric keypad answer screen and a
 * domino answer screen. Each wires its buttons and shows the level title and image.
 */
public class puzzles extends AppCompatActivity {

    /**
     * Level number of the screen being shown. The methods below use it to choose the title and
     * image and pass it unchanged to valorarRespuesta, so set it before calling cienNumerico or
     * cienDomino.
     */
    int pantallaCargada = 0;
    int nivel101=0, nivel102=0,nivel103=0, nivel104=0, nivel105=0, nivel106=0, nivel107=0, nivel108=0, nivel109=0, nivel110=0;
    int nivel111=0, nivel112=0,nivel113=0, nivel114=0, nivel115=0, nivel116=0, nivel117=0, nivel118=0, nivel119=0, nivel120=0;

    /**
     * Domino slot markers: 9 means the slot is empty and 1 means it holds a tile. The field value
     * 0 is never tested, so cienDomino sets both to 9 before wiring any button.
     */
    int respuesta1 =0, respuesta2=0;
    /**
     * Pip value in each domino slot, 0 to 6 once chosen, or 9 while the slot is empty. Because 9
     * is outside the pip range it cannot be mistaken for a real tile.
     */
    int solucion1, solucion2;
    /**
     * Shared by both screens and their listeners. It holds the last answer string read or built,
     * not the correct solution.
     */
    String solucion;

    /**
     * Builds the keypad answer screen for levels 101-103, 105-110 and 112-119. Any other
     * pantallaCargada leaves tNivel and iPuzle as the layout inflated them.
     */
    public void cienNumerico() {
        LayoutInflater layoutInflater = this.getLayoutInflater();

        ConstraintLayout puzzles = (ConstraintLayout) this.findViewById(R.id.puzzles);

        // Passing the parent with attachToRoot false applies its layout params without attaching.
        // The explicit addView attaches it. Each call adds another copy, and nothing here removes
        // earlier children.
        ConstraintLayout miLayout = (ConstraintLayout) layoutInflater.inflate(R.layout.cien_numerico, puzzles, false);
        puzzles.setBackgroundResource(R.drawable.fondo6);
        puzzles.addView(miLayout);

        Button b1 = (Button) miLayout.findViewById(R.id.b1);
        Button b2 = (Button) miLayout.findViewById(R.id.b2);
        Button b3 = (Button) miLayout.findViewById(R.id.b3);
        Button b4 = (Button) miLayout.findViewById(R.id.b4);
        Button b5 = (Button) miLayout.findViewById(R.id.b5);

        Button b6 = (Button) miLayout.findViewById(R.id.b6);
        Button b7 = (Button) miLayout.findViewById(R.id.b7);
        Button b8 = (Button) miLayout.findViewById(R.id.b8);
        Button b9 = (Button) miLayout.findViewById(R.id.b9);
        Button b0 = (Button) miLayout.findViewById(R.id.b0);

        final ImageButton borrar = (ImageButton) miLayout.findViewById(R.id.bBorrar);

        final Button solucionar = (Button) miLayout.findViewById(R.id.bSolucion);

        final TextView eRespuesta = (TextView) miLayout.findViewById(R.id.eRespuesta);

        final TextView tNivel = (TextView) miLayout.findViewById(R.id.tNivel);
        ImageView iPuzle = (ImageView) miLayout.findViewById(R.id.iPuzle);

        Button bAtras = (Button) miLayout.findViewById(R.id.bNiveles);

        Button bPista = (Button) miLayout.findViewById(R.id.iPista);


        // The field starts as one space, and digits are appended after it. Typing 4 then 2 gives "
        // 42", and that leading space is part of the string valorarRespuesta receives.
        eRespuesta.setText(" ");



        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each digit key reads the shown text and appends one character. There is no
                // length limit, and a leading 0 is kept.
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"1");
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"2");
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"3");
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"4");
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"5");
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"6");
            }
        });

        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"7");
            }
        });

        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"8");
            }
        });

        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"9");
            }
        });

        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(solucion+"0");
            }
        });

        borrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing restores the single space rather than an empty string, so later answers
                // keep the same leading-space form.
                eRespuesta.setText(" ");
            }
        });

        solucionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text must be read before the field is cleared. Reversing these two lines
                // would always submit " ".
                solucion=eRespuesta.getText().toString();
                eRespuesta.setText(" ");
                valorarRespuesta(solucion, pantallaCargada);
            }
        });

        bAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivelesGeneral();
            }
        });

        bPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cargarDialogoVideos();
            }
        });

        // Each branch sets both title and image for its level. Levels 104, 111 and 120 are absent
        // because cienDomino shows them.
        if(pantallaCargada == 101) {
            tNivel.setText(R.string.nivel101);
            iPuzle.setImageResource(R.drawable.nivel101);
        }

        else if(pantallaCargada == 102) {
            tNivel.setText(R.string.nivel102);
            iPuzle.setImageResource(R.drawable.nivel102);
        }

        else if(pantallaCargada == 103) {
            tNivel.setText(R.string.nivel103);
            iPuzle.setImageResource(R.drawable.nivel103);
        }
        else if(pantallaCargada == 105) {
            tNivel.setText(R.string.nivel105);
            iPuzle.setImageResource(R.drawable.nivel105);
        }

        else if(pantallaCargada == 106) {
            tNivel.setText(R.string.nivel106);
            iPuzle.setImageResource(R.drawable.nivel106);
        }

        else if(pantallaCargada == 107) {
            tNivel.setText(R.string.nivel107);
            iPuzle.setImageResource(R.drawable.nivel107);
        }

        else if(pantallaCargada == 108) {
            tNivel.setText(R.string.nivel108);
            iPuzle.setImageResource(R.drawable.nivel108);
        }

        else if(pantallaCargada == 109) {
            tNivel.setText(R.string.nivel109);
            iPuzle.setImageResource(R.drawable.nivel109);
        }
        else if(pantallaCargada == 110) {
            tNivel.setText(R.string.nivel110);
            iPuzle.setImageResource(R.drawable.nivel110);
        }
        else if(pantallaCargada == 112) {
            tNivel.setText(R.string.nivel112);
            iPuzle.setImageResource(R.drawable.nivel112);
        }

        else if(pantallaCargada == 113) {
            tNivel.setText(R.string.nivel113);
            iPuzle.setImageResource(R.drawable.nivel113);
        }

        else if(pantallaCargada == 114) {
            tNivel.setText(R.string.nivel114);
            iPuzle.setImageResource(R.drawable.nivel114);
        }

        else if(pantallaCargada == 115) {
            tNivel.setText(R.string.nivel115);
            iPuzle.setImageResource(R.drawable.nivel115);
        }

        else if(pantallaCargada == 116) {
            tNivel.setText(R.string.nivel116);
            iPuzle.setImageResource(R.drawable.nivel116);
        }

        else if(pantallaCargada == 117) {
            tNivel.setText(R.string.nivel117);
            iPuzle.setImageResource(R.drawable.nivel117);
        }

        else if(pantallaCargada == 118) {
            tNivel.setText(R.string.nivel118);
            iPuzle.setImageResource(R.drawable.nivel118);
        }

        else if(pantallaCargada == 119) {
            tNivel.setText(R.string.nivel119);
            iPuzle.setImageResource(R.drawable.nivel119);
        }

    }


    /**
     * Builds the domino answer screen for levels 104, 111 and 120. The answer is two tiles chosen
     * with keys 0 to 6, and the first press fills slot 1, the second fills slot 2.
     */
    public void cienDomino() {
        LayoutInflater layoutInflater = this.getLayoutInflater();

        ConstraintLayout puzzles = (ConstraintLayout) this.findViewById(R.id.puzzles);

        ConstraintLayout miLayout = (ConstraintLayout) layoutInflater.inflate(R.layout.cien_domino, puzzles, false);
        puzzles.setBackgroundResource(R.drawable.fondo6);
        puzzles.addView(miLayout);

        Button b1 = miLayout.findViewById(R.id.b1);
        Button b2 = miLayout.findViewById(R.id.b2);
        Button b3 = miLayout.findViewById(R.id.b3);
        Button b4 = miLayout.findViewById(R.id.b4);
        Button b5 = miLayout.findViewById(R.id.b5);

        Button b6 = miLayout.findViewById(R.id.b6);

        Button b0 = miLayout.findViewById(R.id.b0);

        final ImageButton borrar = miLayout.findViewById(R.id.bBorrar);

        final Button solucionar = miLayout.findViewById(R.id.bSolucion);

        final TextView eRespuesta1 = miLayout.findViewById(R.id.eRespuesta1);

        final TextView eRespuesta2 = miLayout.findViewById(R.id.eRespuesta2);

        final TextView tNivel = miLayout.findViewById(R.id.tNivel);
        ImageView iPuzle = miLayout.findViewById(R.id.iPuzle);

        Button bAtras = miLayout.findViewById(R.id.bNiveles);

        Button bPista = miLayout.findViewById(R.id.iPista);

        // Resets both slots to empty on every load. Without this, a value left from an earlier
        // screen or the field default of 0 would block or skew input, because the listeners test
        // the shared fields.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta6);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta6);
        respuesta1=9;
        respuesta2=9;
        solucion1=9;
        solucion2=9;


        // Fills the first empty slot only. Once both slots hold a tile, further key presses are
        // ignored until borrar or solucionar resets them. Every digit key below follows this same
        // pattern.
        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom010);
                    solucion1=0;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom010);
                    solucion2=0;
                    respuesta2=1;
                }
            }
        });

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom110);
                    solucion1=1;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom110);
                    solucion2=1;
                    respuesta2=1;
                }
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom210);
                    solucion1=2;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom210);
                    solucion2=2;
                    respuesta2=1;
                }
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom310);
                    solucion1=3;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom310);
                    solucion2=3;
                    respuesta2=1;
                }
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom410);
                    solucion1=4;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom410);
                    solucion2=4;
                    respuesta2=1;
                }
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom510);
                    solucion1=5;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom510);
                    solucion2=5;
                    respuesta2=1;
                }
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(respuesta1==9){
                    eRespuesta1.setBackgroundResource(R.drawable.dom610);
                    solucion1=6;
                    respuesta1=1;
                }
                else if(respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom610);
                    solucion2=6;
                    respuesta2=1;
                }
            }
        });

        // Restores the same empty state that the screen load sets, including the blank panel
        // backgrounds. These six lines must stay in step with the load code and the reset in
        // solucionar.
        borrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                respuesta1=9;
                respuesta2=9;
                solucion1=9;
                solucion2=9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta6);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta6);
            }
        });

        solucionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenates the two pip values as digits. Tiles 3 then 5 give "35". One tile
                // gives for example "39", and no tiles give "99", because 9 marks an empty slot.
                solucion=String.valueOf(solucion1) + String.valueOf(solucion2);
                // The answer is evaluated before the reset below. Moving the reset earlier would
                // always submit "99".
                valorarRespuesta(solucion,pantallaCargada);
                respuesta1=9;
                respuesta2=9;
                solucion1=9;
                solucion2=9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta6);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta6);
            }
        });

        bAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivelesGeneral();
            }
        });

        bPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cargarDialogoVideos();
            }
        });

        // Unlike cienNumerico these are separate ifs, but the levels are distinct, so at most one
        // branch runs.
        if(pantallaCargada == 104) {
            tNivel.setText(R.string.nivel104);
            iPuzle.setImageResource(R.drawable.nivel104);
        }

        if(pantallaCargada == 111) {
            tNivel.setText(R.string.nivel111);
            iPuzle.setImageResource(R.drawable.nivel111);
        }

        if(pantallaCargada == 120) {
            tNivel.setText(R.string.nivel120);
            iPuzle.setImageResource(R.drawable.nivel120);
        }

    }

}
