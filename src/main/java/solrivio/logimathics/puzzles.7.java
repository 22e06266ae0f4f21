package solrivio.logimathics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

//Clase Puzzles en la que se ejecuta la mecánica para la resolución de puzzles
public class puzzles extends AppCompatActivity {

    /**
     * Shared by both forms. In the domino form it is rebuilt from the two pip values on each
     * check. In the numeric form it is copied from the answer field on every digit tap.
     */
    String solucion;
    /**
     * respuesta1 and respuesta2 mark whether a domino slot is filled: 9 means empty and 1 means
     * filled.
     */
    int respuesta1;
    int respuesta2;
    /**
     * solucion1 and solucion2 hold the pip value (0 to 6) chosen for each slot, or 9 while the
     * slot is empty.
     */
    int solucion1;
    int solucion2;
    /**
     * Read when a form is built, to pick the title and image, and again on each check, when it is
     * passed to valorarRespuesta. It has to be set before either form method is called.
     */
    int pantallaCargada;
    int nivel67;
    int nivel81;
    int nivel82;
    int nivel83;
    int nivel84;
    int nivel86;
    int nivel87;
    int nivel88;
    int nivel89;
    int nivel90;
    int nivel91;
    int nivel92;
    int nivel93;
    int nivel94;
    int nivel95;
    int nivel96;
    int nivel98;
    int nivel100;

    //Formulario para puzzles cuya respuesta son dos fichas de dominó:
    public void sesentaDomino(){
        LayoutInflater inflater = getLayoutInflater();
        final ConstraintLayout puzzlesBase = findViewById(R.id.puzzles);
        // The form is inflated with attachToRoot false, so it takes layout params from
        // puzzlesBase, and is then added by hand with addView.
        final ConstraintLayout puzzlesAdd  = (ConstraintLayout) inflater.inflate(R.layout.sesenta_domino,puzzlesBase,false);
        // The domino form uses fondo4 and the numeric form uses fondo5, set on the shared base
        // layout.
        puzzlesBase.setBackgroundResource(R.drawable.fondo4);
        puzzlesBase.addView(puzzlesAdd);

        Button b1 = (Button) puzzlesAdd.findViewById(R.id.b1);
        Button b2 = (Button) puzzlesAdd.findViewById(R.id.b2);
        Button b3 = (Button) puzzlesAdd.findViewById(R.id.b3);
        Button b4 = (Button) puzzlesAdd.findViewById(R.id.b4);
        Button b5 = (Button) puzzlesAdd.findViewById(R.id.b5);
        Button b6 = (Button) puzzlesAdd.findViewById(R.id.b6);
        // The button with id b0 stands for the blank half, pip value 0.
        Button bC = (Button) puzzlesAdd.findViewById(R.id.b0);
        ImageButton bBorrar = (ImageButton) puzzlesAdd.findViewById(R.id.bBorrar);
        Button bSolucion = (Button) puzzlesAdd.findViewById(R.id.bSolucion);
        final TextView eRespuesta1 = (TextView) puzzlesAdd.findViewById(R.id.eRespuesta1);
        final TextView eRespuesta2 = (TextView) puzzlesAdd.findViewById(R.id.eRespuesta2);
        TextView titulo= (TextView) puzzlesAdd.findViewById(R.id.tNivel);
        final ImageView puzle = (ImageView) puzzlesAdd.findViewById(R.id.iPuzle);
        Button bNiveles = (Button) puzzlesAdd.findViewById(R.id.bNiveles);
        Button bPista = (Button) puzzlesAdd.findViewById(R.id.iPista);

        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta4);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta4);
        // Both slots start empty and both pip values start at 9, the same state that bBorrar and
        // bSolucion restore.
        respuesta1 = 9;
        respuesta2 = 9;
        solucion1 = 9;
        solucion2 = 9;

        bC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the first empty slot, left before right. Once both slots are set, further
                // taps do nothing until bBorrar or bSolucion clears them. The same rule repeats in
                // every pip button.
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom04);
                    solucion1 =0;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom04);
                        solucion2 =0;
                        respuesta2 =1;
                    }
                }
            }
        });

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom14);
                    solucion1 =1;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom14);
                        solucion2 =1;
                        respuesta2 =1;
                    }
                }
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom24);
                    solucion1 =2;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom24);
                        solucion2 =2;
                        respuesta2 =1;
                    }
                }
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom34);
                    solucion1 =3;
                    respuesta1 =1;
                }
                else {
                    if (respuesta2 == 9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom34);
                        solucion2 = 3;
                        respuesta2 = 1;
                    }
                }
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom44);
                    solucion1 =4;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom44);
                        solucion2 =4;
                        respuesta2 =1;
                    }
                }
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom54);
                    solucion1 =5;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom54);
                        solucion2 =5;
                        respuesta2 =1;
                    }
                }
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom64);
                    solucion1 =6;
                    respuesta1 =1;
                }
                else{
                    if (respuesta2==9) {
                        eRespuesta2.setBackgroundResource(R.drawable.dom64);
                        solucion2 =6;
                        respuesta2 =1;
                    }
                }
            }
        });

        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                respuesta1 =9;
                respuesta2 =9;
                solucion1 =9;
                solucion2 =9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta4);
            }
        });

        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenates the two pip values in slot order, so pips 3 then 5 give "35". An
                // empty slot still holds 9, so one filled slot 3 gives "39" and no taps give "99".
                // Pips only run 0 to 6, so a 9 can never be mistaken for a chosen pip.
                solucion=String.valueOf(solucion1)+String.valueOf(solucion2);
                // The string must be built before the reset below, because the reset puts both
                // values back to 9.
                valorarRespuesta(solucion, pantallaCargada);
                respuesta1 =9;
                respuesta2 =9;
                solucion1 =9;
                solucion2 =9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta4);
            }
        });

        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to the level list. The form does not reset the answer first.
                nivelesGeneral();
            }
        });

        bPista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint button opens the video dialog instead of showing a hint in this form.
                cargarDialogoVideos();
            }
        });

        //Se carga la imagen correspondiente al nivel lanzado:
        if (pantallaCargada==67){
            titulo.setText(R.string.nivel67);
            puzle.setImageResource(R.drawable.nivel67);
        }
    }

    //Formulario para puzzles con respuesta numérica (niveles 81 a 100):
    public void ochentaNumerico(){
        LayoutInflater inflater = getLayoutInflater();
        final ConstraintLayout puzzlesBase = findViewById(R.id.puzzles);
        final ConstraintLayout puzzlesAdd  = (ConstraintLayout) inflater.inflate(R.layout.ochenta_numerico,puzzlesBase,false);
        puzzlesBase.setBackgroundResource(R.drawable.fondo5);
        puzzlesBase.addView(puzzlesAdd);

        Button b1 = (Button) puzzlesAdd.findViewById(R.id.b1);
        Button b2 = (Button) puzzlesAdd.findViewById(R.id.b2);
        Button b3 = (Button) puzzlesAdd.findViewById(R.id.b3);
        Button b4 = (Button) puzzlesAdd.findViewById(R.id.b4);
        Button b5 = (Button) puzzlesAdd.findViewById(R.id.b5);
        Button b6 = (Button) puzzlesAdd.findViewById(R.id.b6);
        Button b7 = (Button) puzzlesAdd.findViewById(R.id.b7);
        Button b8 = (Button) puzzlesAdd.findViewById(R.id.b8);
        Button b9 = (Button) puzzlesAdd.findViewById(R.id.b9);
        Button b0 = (Button) puzzlesAdd.findViewById(R.id.b0);
        ImageButton bBorrar = (ImageButton) puzzlesAdd.findViewById(R.id.bBorrar);
        Button bSolucion = (Button) puzzlesAdd.findViewById(R.id.bSolucion);
        final TextView eRespuesta = (TextView) puzzlesAdd.findViewById(R.id.eRespuesta);
        TextView titulo= (TextView) puzzlesAdd.findViewById(R.id.tNivel);
        final ImageView puzle = (ImageView) puzzlesAdd.findViewById(R.id.iPuzle);
        Button bNiveles = (Button) puzzlesAdd.findViewById(R.id.bNiveles);
        Button bPista = (Button) puzzlesAdd.findViewById(R.id.iPista);

        // The field starts as a single space and digits are appended after it. Tapping 4 then 2
        // shows " 42", and that leading space goes to valorarRespuesta along with the digits.
        eRespuesta.setText(" ");

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each digit is added to the end of the current text, so taps build the number
                // left to right. The form does not limit how many digits can be typed.
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "1");
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "2");
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "3");
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "4");
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "5");
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "6");
            }
        });

        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "7");
            }
        });

        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "8");
            }
        });

        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "9");
            }
        });

        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "0");
            }
        });

        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing puts back the single space, not an empty string, so later answers have
                // the same " 42" form as the first one.
                eRespuesta.setText(" ");
            }
        });
        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text has to be read before the field is cleared, or an empty answer would be
                // checked.
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(" ");
                valorarRespuesta(solucion, pantallaCargada);
            }
        });

        bNiveles.setOnClickListener(new View.OnClickListener() {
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

        //Se carga la imagen correspondiente al nivel lanzado:
        if (pantallaCargada==81){
            titulo.setText(R.string.nivel81);
            puzle.setImageResource(R.drawable.nivel81);}
        else if (pantallaCargada==82) {
            titulo.setText(R.string.nivel82);
            puzle.setImageResource(R.drawable.nivel82);
        }else if (pantallaCargada==83) {
            titulo.setText(R.string.nivel83);
            puzle.setImageResource(R.drawable.nivel83);
        }else if (pantallaCargada==84) {
            titulo.setText(R.string.nivel84);
            puzle.setImageResource(R.drawable.nivel84);
        }else if (pantallaCargada==86) {
            titulo.setText(R.string.nivel86);
            puzle.setImageResource(R.drawable.nivel86);
        }else if (pantallaCargada==87) {
            titulo.setText(R.string.nivel87);
            puzle.setImageResource(R.drawable.nivel87);
        }else if (pantallaCargada==88) {
            titulo.setText(R.string.nivel88);
            puzle.setImageResource(R.drawable.nivel88);
        }else if (pantallaCargada==89) {
            titulo.setText(R.string.nivel89);
            puzle.setImageResource(R.drawable.nivel89);
        }else if (pantallaCargada==90) {
            titulo.setText(R.string.nivel90);
            puzle.setImageResource(R.drawable.nivel90);
        }else if (pantallaCargada==91) {
            titulo.setText(R.string.nivel91);
            puzle.setImageResource(R.drawable.nivel91);
        }else if (pantallaCargada==92) {
            titulo.setText(R.string.nivel92);
            puzle.setImageResource(R.drawable.nivel92);
        }else if (pantallaCargada==93) {
            titulo.setText(R.string.nivel93);
            puzle.setImageResource(R.drawable.nivel93);
        }else if (pantallaCargada==94) {
            titulo.setText(R.string.nivel94);
            puzle.setImageResource(R.drawable.nivel94);
        }else if (pantallaCargada==95) {
            titulo.setText(R.string.nivel95);
            puzle.setImageResource(R.drawable.nivel95);
        }else if (pantallaCargada==96) {
            titulo.setText(R.string.nivel96);
            puzle.setImageResource(R.drawable.nivel96);
        }else if (pantallaCargada==98) {
            titulo.setText(R.string.nivel98);
            puzle.setImageResource(R.drawable.nivel98);
        }else if (pantallaCargada==100) {
            titulo.setText(R.string.nivel100);
            puzle.setImageResource(R.drawable.nivel100);
        }
    }

}
