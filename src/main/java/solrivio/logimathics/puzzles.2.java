package solrivio.logimathics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Activity that builds each puzzle screen inside the R.id.puzzles layout. The level shown depends
 * on pantallaCargada, which is read when a builder runs and again each time an answer is
 * submitted.
 */
public class puzzles extends AppCompatActivity {

    /**
     * pantallaCargada picks the level label and image, and it also tells valorarRespuesta which
     * level is being answered. In the domino puzzle, respuesta1 and respuesta2 mark a slot as
     * empty (9) or filled (1), and solucion1 and solucion2 hold the chosen pips, which are also 9
     * while the slot is empty.
     */
    int pantallaCargada, respuesta1, respuesta2, solucion1, solucion2, nivel1=0, nivel2=0, nivel3=0, nivel4=0, nivel6=0, nivel7=0, nivel8=0, nivel9=0, nivel10=0, nivel11=0, nivel12=0, nivel13=0, nivel14=0, nivel15=0, nivel16=0, nivel17=0, nivel18=0, nivel19=0, nivel20=0;
    /**
     * Last answer string passed to valorarRespuesta. Both puzzle builders write to this one field.
     */
    String solucion;


    //***************************************************************
    //***************************************************************
    //**** PUZZLES NUMERICOS ****************************************
    //***************************************************************
    //***************************************************************

    //*****************************************************
    //*****************************************************
    //***	Construcción y ejecución del puzle del cero	***
    //*****************************************************
    //*****************************************************

    public void ceroNumerico() {

        // Builds the numeric keypad puzzle for the level in pantallaCargada. Each call adds a
        // fresh layout to the main screen and wires its buttons.
        LayoutInflater inflater = getLayoutInflater();	//construimos la vista
        ConstraintLayout puzle;
        ConstraintLayout pantallaPrincipal=(ConstraintLayout)findViewById(R.id.puzzles);
        // attachToRoot is false, so the parent only supplies layout parameters and the explicit
        // addView below does the attaching.
        puzle = (ConstraintLayout)inflater.inflate(R.layout.cero_numerico, pantallaPrincipal, false);
        pantallaPrincipal.setBackgroundResource(R.drawable.fondo1);
        pantallaPrincipal.addView(puzle);
        Button b1, b2, b3, b4, b5, b6, b7, b8, b9, b0;
        ImageButton bBorrar;
        Button bSolucion, bNiveles, bPista;
        TextView respuesta;
        TextView tNivel;
        ImageView iPuzle;
        b1=(Button)puzle.findViewById(R.id.b1);
        b2=(Button)puzle.findViewById(R.id.b2);
        b3=(Button)puzle.findViewById(R.id.b3);
        b4=(Button)puzle.findViewById(R.id.b4);
        b5=(Button)puzle.findViewById(R.id.b5);
        b6=(Button)puzle.findViewById(R.id.b6);
        b7=(Button)puzle.findViewById(R.id.b7);
        b8=(Button)puzle.findViewById(R.id.b8);
        b9=(Button)puzle.findViewById(R.id.b9);
        b0=(Button)puzle.findViewById(R.id.b0);
        bBorrar=(ImageButton)puzle.findViewById(R.id.bBorrar);
        bSolucion=(Button)puzle.findViewById(R.id.bSolucion);
        respuesta=(TextView)puzle.findViewById(R.id.eRespuesta);
        tNivel=(TextView)puzle.findViewById(R.id.tNivel);
        iPuzle=(ImageView)puzle.findViewById(R.id.iPuzle);
        bNiveles=(Button)puzle.findViewById(R.id.bNiveles);
        bPista=(Button)puzle.findViewById(R.id.iPista);
        // The field starts as a single space, not empty, so typed digits follow it. Pressing 4
        // then 2 shows " 42", and that leading space reaches valorarRespuesta.
        respuesta.setText(" ");			//inicializamos variables
        // Each digit key appends to whatever the field shows, and nothing limits the length.
        b1.setOnClickListener(new CompoundButton.OnClickListener(){		//rutina de escrutinio del teclado
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"1");
            }
        });
        b2.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"2");
            }
        });
        b3.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"3");
            }
        });
        b4.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"4");
            }
        });
        b5.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"5");
            }
        });
        b6.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"6");
            }
        });
        b7.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"7");
            }
        });
        b8.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"8");
            }
        });
        b9.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"9");
            }
        });
        b0.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                solucion=respuesta.getText().toString();
                respuesta.setText(solucion+"0");
            }
        });
        // Clearing restores the same single space used at start, so every answer keeps the same
        // leading-space format.
        bBorrar.setOnClickListener(new ImageButton.OnClickListener(){
            public void onClick(View bt){
                respuesta.setText(" ");
            }
        });
        bSolucion.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                // The text must be read before the field is cleared. Otherwise the reset " " would
                // be judged instead of the typed answer.
                solucion=respuesta.getText().toString();
                respuesta.setText(" ");
                // Evaluation receives the level number, so one routine checks every level.
                valorarRespuesta(solucion, pantallaCargada);
            }
        });
        bNiveles.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                nivelesGeneral();
            }
        });
        bPista.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                cargarDialogoVideos();
            }
        });
        // Only these level numbers set a label and image here. For any other value, including 8,
        // which ceroDomino handles, the inflated layout's defaults stay in place.
        if (pantallaCargada==1) {
            tNivel.setText(R.string.nivel1);
            iPuzle.setImageResource(R.drawable.nivel1);
        }
        else if (pantallaCargada==2) {
            tNivel.setText(R.string.nivel2);
            iPuzle.setImageResource(R.drawable.nivel2);
        }
        else if (pantallaCargada==3) {
            tNivel.setText(R.string.nivel3);
            iPuzle.setImageResource(R.drawable.nivel3);
        }
        else if (pantallaCargada==4) {
            tNivel.setText(R.string.nivel4);
            iPuzle.setImageResource(R.drawable.nivel4);
        }
        else if (pantallaCargada==6) {
            tNivel.setText(R.string.nivel6);
            iPuzle.setImageResource(R.drawable.nivel6);
        }
        else if (pantallaCargada==7) {
            tNivel.setText(R.string.nivel7);
            iPuzle.setImageResource(R.drawable.nivel7);
        }
        else if (pantallaCargada==9) {
            tNivel.setText(R.string.nivel9);
            iPuzle.setImageResource(R.drawable.nivel9);
        }
        else if (pantallaCargada==10) {
            tNivel.setText(R.string.nivel10);
            iPuzle.setImageResource(R.drawable.nivel10);
        }
        else if (pantallaCargada==11) {
            tNivel.setText(R.string.nivel11);
            iPuzle.setImageResource(R.drawable.nivel11);
        }
        else if (pantallaCargada==12) {
            tNivel.setText(R.string.nivel12);
            iPuzle.setImageResource(R.drawable.nivel12);
        }
        else if (pantallaCargada==13) {
            tNivel.setText(R.string.nivel13);
            iPuzle.setImageResource(R.drawable.nivel13);
        }
        else if (pantallaCargada==14) {
            tNivel.setText(R.string.nivel14);
            iPuzle.setImageResource(R.drawable.nivel14);
        }
        else if (pantallaCargada==15) {
            tNivel.setText(R.string.nivel15);
            iPuzle.setImageResource(R.drawable.nivel15);
        }
        else if (pantallaCargada==16) {
            tNivel.setText(R.string.nivel16);
            iPuzle.setImageResource(R.drawable.nivel16);
        }
        else if (pantallaCargada==17) {
            tNivel.setText(R.string.nivel17);
            iPuzle.setImageResource(R.drawable.nivel17);
        }
        else if (pantallaCargada==18) {
            tNivel.setText(R.string.nivel18);
            iPuzle.setImageResource(R.drawable.nivel18);
        }
        else if (pantallaCargada==19) {
            tNivel.setText(R.string.nivel19);
            iPuzle.setImageResource(R.drawable.nivel19);
        }
        else if (pantallaCargada==20) {
            tNivel.setText(R.string.nivel20);
            iPuzle.setImageResource(R.drawable.nivel20);
        }
    }								//fin del todo
//*****************************************************
//*****************************************************
//***	fin de la construcción del puzle del cero	***
//*****************************************************
//*****************************************************


//***************************************************************
//***************************************************************
//**** PUZZLES LOGICOS ****************************************
//***************************************************************
//***************************************************************

    //******************************************************
    //******************************************************
    //***	Construcción y ejecución del puzle del cero	***
    //******************************************************
    //******************************************************

    public void ceroDomino() {

        // Builds the domino puzzle. The answer is two tiles of 0 to 6 pips, chosen in order.
        LayoutInflater inflater = getLayoutInflater();	//construimos la vista
        ConstraintLayout puzle;
        ConstraintLayout pantallaPrincipal=(ConstraintLayout)findViewById(R.id.puzzles);
        // attachToRoot is false here too, so the addView below is what puts the puzzle on screen.
        puzle = (ConstraintLayout)inflater.inflate(R.layout.cero_domino, pantallaPrincipal, false);
        pantallaPrincipal.setBackgroundResource(R.drawable.fondo1);
        pantallaPrincipal.addView(puzle);
        Button b1, b2, b3, b4, b5, b6, b0;
        ImageButton bBorrar;
        Button bSolucion, bNiveles, bPista;
        TextView eRespuesta1,eRespuesta2;
        TextView tNivel;
        ImageView iPuzle;
        b1=(Button)puzle.findViewById(R.id.b1);
        b2=(Button)puzle.findViewById(R.id.b2);
        b3=(Button)puzle.findViewById(R.id.b3);
        b4=(Button)puzle.findViewById(R.id.b4);
        b5=(Button)puzle.findViewById(R.id.b5);
        b6=(Button)puzle.findViewById(R.id.b6);
        b0=(Button)puzle.findViewById(R.id.b0);
        bBorrar=(ImageButton)puzle.findViewById(R.id.bBorrar);
        bSolucion=(Button)puzle.findViewById(R.id.bSolucion);
        eRespuesta1=(TextView)puzle.findViewById(R.id.eRespuesta1);
        eRespuesta2=(TextView)puzle.findViewById(R.id.eRespuesta2);
        tNivel=(TextView)puzle.findViewById(R.id.tNivel);
        iPuzle=(ImageView)puzle.findViewById(R.id.iPuzle);
        bNiveles=(Button)puzle.findViewById(R.id.bNiveles);
        bPista=(Button)puzle.findViewById(R.id.iPista);
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);	//inicializamos variables
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
        // 9 lies outside the 0 to 6 pip range, so it marks an empty slot in both the flags and the
        // chosen values.
        respuesta1=9;
        respuesta2=9;
        solucion1=9;
        solucion2=9;
        // The first tile pressed fills the left slot and the second fills the right. Once both are
        // filled, further presses do nothing until Borrar or Solucion resets them.
        b0.setOnClickListener(new CompoundButton.OnClickListener(){		//rutina de escrutinio del teclado
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom0);solucion1=0;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom0);solucion2=0;respuesta2=1;
                }
            }
        });
        b1.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom1);solucion1=1;respuesta1=1;
                }
                else if (respuesta2==9){
                    eRespuesta2.setBackgroundResource(R.drawable.dom1);solucion2=1;respuesta2=1;
                }
            }
        });
        b2.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom2);solucion1=2;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom2);solucion2=2;respuesta2=1;
                }
            }
        });
        b3.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom3);solucion1=3;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom3);solucion2=3;respuesta2=1;
                }
            }
        });
        b4.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom4);solucion1=4;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom4);solucion2=4;respuesta2=1;
                }
            }
        });
        b5.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom5);solucion1=5;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom5);solucion2=5;respuesta2=1;
                }
            }
        });
        b6.setOnClickListener(new CompoundButton.OnClickListener(){
            public void onClick(View bt){
                if (respuesta1==9) {
                    eRespuesta1.setBackgroundResource(R.drawable.dom6);solucion1=6;respuesta1=1;
                }
                else if (respuesta2==9) {
                    eRespuesta2.setBackgroundResource(R.drawable.dom6);solucion2=6;respuesta2=1;
                }
            }
        });
        // Borrar puts both slots back to the starting state: sentinel 9 everywhere and the empty
        // panel image.
        bBorrar.setOnClickListener(new ImageButton.OnClickListener(){
            public void onClick(View bt){
                respuesta1=9;
                respuesta2=9;
                solucion1=9;
                solucion2=9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
            }
        });
        bSolucion.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                // The two pip counts are joined as text, so tiles 3 then 5 give "35". An unfilled
                // slot keeps 9, so a single tile of 3 gives "39" and no tiles give "99".
                solucion= String.valueOf(solucion1) +String.valueOf(solucion2);
                valorarRespuesta(solucion, pantallaCargada);
                // Slots are reset only after evaluation, so the joined string is built from the
                // player's picks. The next attempt then starts with both tiles empty.
                respuesta1=9;
                respuesta2=9;
                solucion1=9;
                solucion2=9;
                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta);
            }
        });
        bNiveles.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                nivelesGeneral();
            }
        });
        bPista.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View bt){
                cargarDialogoVideos();
            }
        });
        // Only level 8 sets a label and image in this layout. Any other value leaves the inflated
        // defaults.
        if (pantallaCargada==8) {
            tNivel.setText(R.string.nivel8);
            iPuzle.setImageResource(R.drawable.nivel8);
        }

    }								//fin del todo
//******************************************************
//******************************************************
//***	fin de la construcción del puzle del cero	***
//******************************************************
//******************************************************

}
