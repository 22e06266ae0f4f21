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
 * Activity that shows the puzzle screens. Each loader inflates a layout into the puzzles
 * container, and every answer goes to valorarRespuesta together with the level number.
 */
public class puzzles extends AppCompatActivity {

/**
 * Level number of the puzzle on screen. It picks the title and image in the loaders and is passed
 * with every answer to valorarRespuesta, so it must be set before either loader runs.
 */
int pantallaCargada;
    /**
     * Last answer read or built by either puzzle screen. The numeric and colour screens share it,
     * and each overwrites it before use.
     */
    String solucion;

    /**
     * Colour code per answer slot, used to build the submitted string: 0 empty, 1 magenta (set by
     * bRojo), 2 green, 3 yellow, 4 blue.
     */
    int solucionColor1;
    int solucionColor2;
    int solucionColor3;
    int solucionColor4;
    /**
     * Activity-wide references to the four colour answer slots, kept as fields so the click
     * listeners can repaint them.
     */
    TextView eRespuesta1Color;
    TextView eRespuesta2Color;
    TextView eRespuesta3Color;
    TextView eRespuesta4Color;
    /**
     * Fill flag per slot: 0 means free, 1 means taken. Colour buttons use only these flags to pick
     * the next slot, so they must be reset together with the solucionColor codes.
     */
    int respuestaColor1;
    int respuestaColor2;
    int respuestaColor3;
    int respuestaColor4;
    int nivel61;
    int nivel62;
    int nivel63;
    int nivel64;
    int nivel65;
    int nivel66;
    int nivel68;
    int nivel69;
    int nivel70;
    int nivel71;
    int nivel72;
    int nivel73;
    int nivel74;
    int nivel75;
    int nivel76;
    int nivel77;
    int nivel78;
    int nivel79;
    int nivel80;

    /**
     * Builds the numeric-keypad puzzle screen. It inflates the layout into the puzzles container,
     * wires the digit, clear, submit, levels and hint buttons, then shows the title and image for
     * pantallaCargada.
     */
    public void sesentaNumerico() {

        final LayoutInflater factorySesentaNumerico = getLayoutInflater();
        ConstraintLayout activityPrincipal = findViewById(R.id.puzzles);

        // Inflating with the container as parent but without attaching gives the ConstraintLayout
        // the right layout params. The explicit addView then attaches it once. Each call adds a
        // new layout on top of whatever the container already holds.
        final ConstraintLayout sesentaNuevo = (ConstraintLayout) factorySesentaNumerico.inflate(R.layout.sesenta_numerico, activityPrincipal, false);
        activityPrincipal.setBackgroundResource(R.drawable.fondo4);
        activityPrincipal.addView(sesentaNuevo);

        final Button b1;
        final Button b2;
        final Button b3;
        final Button b4;
        final Button b5;
        final Button b6;
        final Button b7;
        final Button b8;
        final Button b9;
        final Button b0;
        ImageButton bBorrar;
        Button bSolucion;
        final TextView eRespuesta;
        TextView tNivel;
        ImageView iPuzle;
        Button bNiveles;
        Button iPista;

        b1 = sesentaNuevo.findViewById(R.id.b1);
        b2 = sesentaNuevo.findViewById(R.id.b2);
        b3 = sesentaNuevo.findViewById(R.id.b3);
        b4 = sesentaNuevo.findViewById(R.id.b4);
        b5 = sesentaNuevo.findViewById(R.id.b5);
        b6 = sesentaNuevo.findViewById(R.id.b6);
        b7 = sesentaNuevo.findViewById(R.id.b7);
        b8 = sesentaNuevo.findViewById(R.id.b8);
        b9 = sesentaNuevo.findViewById(R.id.b9);
        b0 = sesentaNuevo.findViewById(R.id.b0);
        bBorrar = sesentaNuevo.findViewById(R.id.bBorrar);
        bSolucion = sesentaNuevo.findViewById(R.id.bSolucion);
        eRespuesta = sesentaNuevo.findViewById(R.id.eRespuesta);
        tNivel = sesentaNuevo.findViewById(R.id.tNivel);
        iPuzle = sesentaNuevo.findViewById(R.id.iPuzle);
        bNiveles = sesentaNuevo.findViewById(R.id.bNiveles);
        iPista= sesentaNuevo.findViewById(R.id.iPista);


        // The empty answer is a single space, not "", so every submitted numeric answer begins
        // with it: tapping 1 then 2 sends " 12" to valorarRespuesta. Any expected answer compared
        // there has to carry the same leading space.
        eRespuesta.setText(" ");


        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit is appended to the current text, and nothing limits the length of the
                // answer.
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "1");
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "2");
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "3");
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "4");
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "5");
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "6");
            }
        });

        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "7");
            }
        });

        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "8");
            }
        });

        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "9");
            }
        });

        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solucion = eRespuesta.getText().toString();
                eRespuesta.setText(solucion + "0");
            }
        });

        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing restores the same single space used at load time, so answers typed
                // after a clear keep the leading-space form.
                eRespuesta.setText(" ");
            }
        });

        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before the field is cleared. Reversing these two lines would
                // submit just the blank " " instead of the typed answer.
                solucion = eRespuesta.getText().toString();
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


        // Only the levels listed in this chain get a title and image here. Any other value of
        // pantallaCargada, including 67 and 76, leaves tNivel and iPuzle as the layout defines
        // them.
        if (pantallaCargada == 61) {

            tNivel.setText(R.string.nivel61);
            iPuzle.setImageResource(R.drawable.nivel61);

        } else {
            if (pantallaCargada == 62) {

                tNivel.setText(R.string.nivel62);
                iPuzle.setImageResource(R.drawable.nivel62);

            } else {
                if (pantallaCargada == 63) {

                    tNivel.setText(R.string.nivel63);
                    iPuzle.setImageResource(R.drawable.nivel63);

                } else {
                    if (pantallaCargada == 64) {

                        tNivel.setText(R.string.nivel64);
                        iPuzle.setImageResource(R.drawable.nivel64);

                    } else {
                        if (pantallaCargada == 65) {

                            tNivel.setText(R.string.nivel65);
                            iPuzle.setImageResource(R.drawable.nivel65);

                        } else {
                            if (pantallaCargada == 66) {

                                tNivel.setText(R.string.nivel66);
                                iPuzle.setImageResource(R.drawable.nivel66);

                            } else {
                                if (pantallaCargada == 68) {

                                    tNivel.setText(R.string.nivel68);
                                    iPuzle.setImageResource(R.drawable.nivel68);

                                } else {
                                    if (pantallaCargada == 69) {

                                        tNivel.setText(R.string.nivel69);
                                        iPuzle.setImageResource(R.drawable.nivel69);

                                    } else {
                                        if (pantallaCargada == 70) {

                                            tNivel.setText(R.string.nivel70);
                                            iPuzle.setImageResource(R.drawable.nivel70);

                                        } else {
                                            if (pantallaCargada == 71) {

                                                tNivel.setText(R.string.nivel71);
                                                iPuzle.setImageResource(R.drawable.nivel71);

                                            } else {
                                                if (pantallaCargada == 72) {

                                                    tNivel.setText(R.string.nivel72);
                                                    iPuzle.setImageResource(R.drawable.nivel72);

                                                } else {
                                                    if (pantallaCargada == 73) {

                                                        tNivel.setText(R.string.nivel73);
                                                        iPuzle.setImageResource(R.drawable.nivel73);

                                                    } else {
                                                        if (pantallaCargada == 74) {

                                                            tNivel.setText(R.string.nivel74);
                                                            iPuzle.setImageResource(R.drawable.nivel74);

                                                        } else {
                                                            if (pantallaCargada == 75) {

                                                                tNivel.setText(R.string.nivel75);
                                                                iPuzle.setImageResource(R.drawable.nivel75);

                                                            } else {
                                                                if (pantallaCargada == 77) {

                                                                    tNivel.setText(R.string.nivel77);
                                                                    iPuzle.setImageResource(R.drawable.nivel77);

                                                                } else {
                                                                    if (pantallaCargada == 78) {

                                                                        tNivel.setText(R.string.nivel78);
                                                                        iPuzle.setImageResource(R.drawable.nivel78);

                                                                    } else {
                                                                        if (pantallaCargada == 79) {

                                                                            tNivel.setText(R.string.nivel79);
                                                                            iPuzle.setImageResource(R.drawable.nivel79);

                                                                        } else {
                                                                            if (pantallaCargada == 80) {

                                                                                tNivel.setText(R.string.nivel80);
                                                                                iPuzle.setImageResource(R.drawable.nivel80);

                                                                            }//cerramos nivel 80

                                                                        }//cerramos nivel 79

                                                                    }//cerramos nivel 78

                                                                }//cerramos nivel 77

                                                            }//cerramos nivel 75

                                                        }//cerramos nivel 74

                                                    }//cerramos nivel 73

                                                }//cerramos nivel 72

                                            }//cerramos nivel 71

                                        }//cerramos nivel 70

                                    }//cerramos nivel 69

                                }//cerramos nivel 68

                            }//cerramos nivel 66

                        }//cerramos nivel 65

                    }//cerramos nivel 64

                }//cerramos nivel 63

            }//cerramos nivel 62

        }//cerramos nivel 61


    }



    /**
     * Builds the four-slot colour puzzle screen in the same container. The answer is a sequence of
     * up to four colours, submitted as a four-digit code string.
     */
    public void sesentaColores() {

        final LayoutInflater factorySesentaColores = getLayoutInflater();
        final ConstraintLayout activityPrincipal = findViewById(R.id.puzzles);
        final ConstraintLayout sesentaColores = (ConstraintLayout) factorySesentaColores.inflate(R.layout.sesenta_colores, activityPrincipal, false);
        activityPrincipal.setBackgroundResource(R.drawable.fondo4);
        activityPrincipal.addView(sesentaColores);


        // These four lookups search the whole activity, not sesentaColores, so they only find the
        // answer slots because addView has already attached the inflated layout. Moving them above
        // addView makes every one of them null.
        eRespuesta1Color = (TextView)findViewById(R.id.eRespuesta16);
        eRespuesta2Color = (TextView)findViewById(R.id.eRespuesta26);
        eRespuesta3Color = (TextView)findViewById(R.id.eRespuesta36);
        eRespuesta4Color = (TextView)findViewById(R.id.eRespuesta46);

        final Button bRojo;
        final Button bVerde;
        final Button bAmarillo;
        final Button bAzul;
        ImageButton bBorrar;
        Button bSolucion;

        TextView tNivel;
        ImageView iPuzle;
        Button bNiveles;
        Button iPista;

        bBorrar = sesentaColores.findViewById(R.id.bBorrar);
        bSolucion = sesentaColores.findViewById(R.id.bSolucion);
        tNivel = sesentaColores.findViewById(R.id.tNivel);
        iPuzle = sesentaColores.findViewById(R.id.iPuzle);
        bNiveles = sesentaColores.findViewById(R.id.bNiveles);
        iPista= sesentaColores.findViewById(R.id.iPista);
        bRojo = sesentaColores.findViewById(R.id.bRojo);
        bVerde = sesentaColores.findViewById(R.id.bVerde);
        bAmarillo = sesentaColores.findViewById(R.id.bAmarillo);
        bAzul = sesentaColores.findViewById(R.id.bAzul);

        // Every slot starts with the empty-panel drawable. Clearing and submitting restore this
        // same look.
        eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta4);
        eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta4);
        eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta4);
        eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta4);

        // The fields outlive a single screen, so the slot state is zeroed on every load. Without
        // it, a previous colour puzzle could leave slots marked as taken.
        respuestaColor1 = 0;
        respuestaColor2 = 0;
        respuestaColor3 = 0;
        respuestaColor4 = 0;
        solucionColor1 = 0;
        solucionColor2 = 0;
        solucionColor3 = 0;
        solucionColor4 = 0;

        // Each colour button fills the leftmost free slot, so slots always fill left to right with
        // no gaps. This button shows the magenta drawable and stores code 1.
        bRojo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_magenta);
                    solucionColor1 = 1;
                    respuestaColor1 = 1;
                }else{

                    if(respuestaColor2 == 0) {
                        eRespuesta2Color.setBackgroundResource(R.drawable.boton_magenta);
                        solucionColor2 = 1;
                        respuestaColor2 = 1;
                    }else{

                        if(respuestaColor3 == 0) {
                            eRespuesta3Color.setBackgroundResource(R.drawable.boton_magenta);
                            solucionColor3 = 1;
                            respuestaColor3 = 1;
                        }else{

                            // With all four slots taken, the tap falls through every branch and is
                            // ignored. Only bBorrar or bSolucion frees the slots again.
                            if(respuestaColor4 == 0) {
                                eRespuesta4Color.setBackgroundResource(R.drawable.boton_magenta);
                                solucionColor4 = 1;
                                respuestaColor4 = 1;
                            }

                        }

                    }

                }

            }
        });

        bVerde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor1 = 2;
                    respuestaColor1 = 1;
                }else{

                    if(respuestaColor2 == 0) {
                        eRespuesta2Color.setBackgroundResource(R.drawable.boton_verde);
                        solucionColor2 = 2;
                        respuestaColor2 = 1;
                    }else{

                        if(respuestaColor3 == 0) {
                            eRespuesta3Color.setBackgroundResource(R.drawable.boton_verde);
                            solucionColor3 = 2;
                            respuestaColor3 = 1;
                        }else{

                            if(respuestaColor4 == 0) {
                                eRespuesta4Color.setBackgroundResource(R.drawable.boton_verde);
                                solucionColor4 = 2;
                                respuestaColor4 = 1;
                            }

                        }

                    }

                }

            }
        });

        bAmarillo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor1 = 3;
                    respuestaColor1 = 1;
                }else{

                    if(respuestaColor2 == 0) {
                        eRespuesta2Color.setBackgroundResource(R.drawable.boton_amarillo);
                        solucionColor2 = 3;
                        respuestaColor2 = 1;
                    }else{

                        if(respuestaColor3 == 0) {
                            eRespuesta3Color.setBackgroundResource(R.drawable.boton_amarillo);
                            solucionColor3 = 3;
                            respuestaColor3 = 1;
                        }else{

                            if(respuestaColor4 == 0) {
                                eRespuesta4Color.setBackgroundResource(R.drawable.boton_amarillo);
                                solucionColor4 = 3;
                                respuestaColor4 = 1;
                            }

                        }

                    }

                }

            }
        });

        bAzul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(respuestaColor1 == 0) {
                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor1 = 4;
                    respuestaColor1 = 1;
                }else{

                    if(respuestaColor2 == 0) {
                        eRespuesta2Color.setBackgroundResource(R.drawable.boton_azul);
                        solucionColor2 = 4;
                        respuestaColor2 = 1;
                    }else{

                        if(respuestaColor3 == 0) {
                            eRespuesta3Color.setBackgroundResource(R.drawable.boton_azul);
                            solucionColor3 = 4;
                            respuestaColor3 = 1;
                        }else{

                            if(respuestaColor4 == 0) {
                                eRespuesta4Color.setBackgroundResource(R.drawable.boton_azul);
                                solucionColor4 = 4;
                                respuestaColor4 = 1;
                            }

                        }

                    }

                }

            }
        });

        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta4);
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

                // The four slot codes are joined in slot order into a four-digit string. For
                // example, green, blue, then submit with two slots untouched gives "2" + "4" + "0"
                // + "0" = "2400". Empty slots always contribute 0, and no digit is ever higher
                // than 4.
                solucion = String.valueOf(solucionColor1) + String.valueOf(solucionColor2) + String.valueOf(solucionColor3) + String.valueOf(solucionColor4);
                valorarRespuesta(solucion, pantallaCargada);
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta4);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta4);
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


        // Level 76 is the only level this screen sets up. Any other value keeps the layout's own
        // title and image.
        if (pantallaCargada == 76) {

            tNivel.setText(R.string.nivel76);
            iPuzle.setImageResource(R.drawable.nivel76);

        }//cerramos nivel 76

    } //cerramos método nivel 76

} //cerramos el activity
