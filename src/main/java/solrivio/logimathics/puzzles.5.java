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
 * Activity that shows the puzzle screens. Each puzzle method inflates its own layout into the
 * R.id.puzzles container and wires the buttons. Answer state is kept in fields because the
 * anonymous click listeners must both read and change it, and a local variable used inside them
 * cannot be reassigned.
 */
public class puzzles extends AppCompatActivity {

    /**
     * Answer string built from the picked values and passed to valorarRespuesta together with
     * pantallaCargada.
     */
    String solucion;

    /**
     * Domino slots. respuesta1 and respuesta2 are 9 while a slot is empty and 1 once it is filled.
     * solucion1 and solucion2 hold the chosen tile, 0 to 6, or 9 while empty.
     */
    int respuesta1, respuesta2, solucion1, solucion2;
    //Respuestas de los colores
    int respuestaColor1, respuestaColor2, respuestaColor3, respuestaColor4;
    /**
     * Colour slots use 0 for empty. Once filled, solucionColor holds 1 for red, 2 for green, 3 for
     * yellow or 4 for blue.
     */
    int solucionColor1, solucionColor2, solucionColor3, solucionColor4;

    int nivel47, nivel50;

    /**
     * Level currently shown. It decides which title and picture are set and is passed on when an
     * answer is checked.
     */
    int pantallaCargada;

    TextView eRespuesta1Color, eRespuesta2Color, eRespuesta3Color, eRespuesta4Color;


    //PUZZLE 47 DOMINO
    public void cuarentaDomino () {

        LayoutInflater inflater = getLayoutInflater();
        ConstraintLayout miRelativa = findViewById(R.id.puzzles);

        // attachToRoot is false, so the parent only supplies layout params here and the view is
        // attached explicitly by addView below.
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.cuarenta_domino,miRelativa,false);

        miRelativa.setBackgroundResource(R.drawable.fondo3);

        miRelativa.addView(layout);

        //declaracion de variables
        Button b1,b2,b3,b4,b5,b6,b0,bSolucion, bNiveles;

        Button iPista;

        ImageButton bBorrar;

        TextView  eRespuesta1,eRespuesta2,tNivel;

        ImageView iPuzle;

        b1 = layout.findViewById(R.id.b1);
        b2 = layout.findViewById(R.id.b2);
        b3 = layout.findViewById(R.id.b3);
        b4 = layout.findViewById(R.id.b4);
        b5 = layout.findViewById(R.id.b5);
        b6 = layout.findViewById(R.id.b6);
        b0 = layout.findViewById(R.id.b0);
        bBorrar = layout.findViewById(R.id.bBorrar);
        bSolucion = layout.findViewById(R.id.bSolucion);

        eRespuesta1 = layout.findViewById(R.id.eRespuesta1);
        eRespuesta2 = layout.findViewById(R.id.eRespuesta2);

        tNivel = layout.findViewById(R.id.tNivel);

        iPuzle = layout.findViewById(R.id.iPuzle);
        bNiveles = layout.findViewById(R.id.bNiveles);
        iPista = layout.findViewById(R.id.iPista);


        // Both boxes start blank and both slots start at 9. That value is outside the tile range 0
        // to 6, so an unfilled slot shows up as 9 in the answer string.
        eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta3);
        eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta3);

        //Cuadros de las respuestas
        respuesta1 = 9;
        respuesta2 = 9;
        //Variables para pasar a la funcion valorar
        solucion1 = 9;
        solucion2 = 9;



        // validar ficha 00
        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tile always goes into the first empty slot, then the second. Once both are
                // filled, further taps do nothing until Borrar or Solucion resets them. Tiles 1 to
                // 6 below follow the same rule.
                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom03);
                    solucion1 = 0;
                    respuesta1 = 1;
                }

                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom03);
                    solucion2 = 0;
                    respuesta2 = 1;
                }

            }
        });

        // validar ficha 01
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom13);
                    solucion1 = 1;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom13);
                    solucion2 = 1;
                    respuesta2 = 1;

                }
            }
        });

        // validar ficha 02
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom23);
                    solucion1 = 2;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom23);
                    solucion2 = 2;
                    respuesta2 = 1;

                }
            }
        });

        // validar ficha 03
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom33);
                    solucion1 = 3;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom33);
                    solucion2 = 3;
                    respuesta2 = 1;

                }
            }
        });

        // validar ficha 04
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom43);
                    solucion1 = 4;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom43);
                    solucion2 = 4;
                    respuesta2 = 1;

                }
            }
        });
        // validar ficha 05
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom53);
                    solucion1 = 5;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom53);
                    solucion2 = 5;
                    respuesta2 = 1;

                }
            }
        });

        // validar ficha 06
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuesta1 == 9){

                    eRespuesta1.setBackgroundResource(R.drawable.dom63);
                    solucion1 = 6;
                    respuesta1 = 1;


                }
                else if (respuesta2 == 9){

                    eRespuesta2.setBackgroundResource(R.drawable.dom63);
                    solucion2 = 6;
                    respuesta2 = 1;

                }
            }
        });



        //BORRAR
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // All four fields must go back to 9, otherwise the tile buttons would treat the
                // slots as still filled and ignore taps.
                respuesta1 = 9;
                respuesta2 = 9;
                solucion1 = 9;
                solucion2 = 9;


                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta3);



            }
        });

        bSolucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Two picks give two digits. For example, tiles 3 then 5 give "35", only tile 3
                // gives "39", and no pick gives "99".
                solucion = String.valueOf(solucion1)+String.valueOf(solucion2);

                valorarRespuesta(solucion, pantallaCargada);


                // The reset happens only after the string has been built and checked, so the next
                // attempt starts with both slots empty.
                respuesta1 = 9;
                respuesta2 = 9;
                solucion1 = 9;
                solucion2 = 9;


                eRespuesta1.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta2.setBackgroundResource(R.drawable.panel_respuesta3);

            }
        });

        bNiveles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nivelesGeneral();
            }
        });


        iPista.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                //Llama al metodo para mostrar el dialog con los videos
                cargarDialogoVideos();

            }

        });


        // The title and picture are set only for level 47. For any other value the layout keeps
        // its own.
        if (pantallaCargada == 47) {

            tNivel.setText(R.string.nivel47);

            iPuzle.setImageResource(R.drawable.nivel47);
        }


    }

    //PUZZLE 50 COLORES
    public void cuarentaColores () {

        LayoutInflater inflater = getLayoutInflater();
        ConstraintLayout miRelativa = findViewById(R.id.puzzles);

        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.cuarenta_colores,miRelativa,false);

        miRelativa.setBackgroundResource(R.drawable.fondo3);

        miRelativa.addView(layout);

        //declaracion de variables
        Button bRojo, bVerde, bAmarillo, bAzul, bSolucion, bNiveles;

        ImageButton bBorrar;

        TextView  tNivel;

        ImageView iPuzle;

        // These four boxes are looked up through the activity, not through layout, so they are
        // only found because layout was already added at addView. Moving these lookups above
        // addView would leave them null.
        eRespuesta1Color = findViewById(R.id.eRespuesta14);
        eRespuesta2Color = findViewById(R.id.eRespuesta24);
        eRespuesta3Color = findViewById(R.id.eRespuesta34);
        eRespuesta4Color = findViewById(R.id.eRespuesta44);

        Button iPista;

        bBorrar = layout.findViewById(R.id.bBorrar);
        bSolucion = layout.findViewById(R.id.bSolucion);



        tNivel = layout.findViewById(R.id.tNivel);

        iPuzle = layout.findViewById(R.id.iPuzle);
        bNiveles = layout.findViewById(R.id.bNiveles);
        iPista = layout.findViewById(R.id.iPista);

        bRojo = layout.findViewById(R.id.bRojo);
        bVerde = layout.findViewById(R.id.bVerde);
        bAmarillo = layout.findViewById(R.id.bAmarillo);
        bAzul = layout.findViewById(R.id.bAzul);


        //Cuadros de las respuestas
        eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta3);
        eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta3);
        eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta3);
        eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta3);

        //Respuestas de los colores
        respuestaColor1 = 0;
        respuestaColor2 = 0;
        respuestaColor3 = 0;
        respuestaColor4 = 0;

        // 0 marks an empty slot. Colours are 1 to 4, so any slot left unfilled shows as 0 in the
        // answer string.
        solucionColor1 = 0;
        solucionColor2 = 0;
        solucionColor3 = 0;
        solucionColor4 = 0;



        // Color Rojo
        bRojo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A colour always fills the first empty slot of the four, in order. Once all four
                // are filled, further taps do nothing until Borrar or Solucion resets them. The
                // other colour buttons follow the same rule.
                if (respuestaColor1 == 0){

                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor1 = 1;
                    respuestaColor1 = 1;


                }
                else if (respuestaColor2 == 0){

                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor2 = 1;
                    respuestaColor2 = 1;

                }
                else if (respuestaColor3 == 0){

                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor3 = 1;
                    respuestaColor3 = 1;

                }
                else if (respuestaColor4 == 0){

                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_rojo);
                    solucionColor4 = 1;
                    respuestaColor4 = 1;

                }
            }
        });

        //Color Verde
        bVerde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuestaColor1 == 0){

                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor1 = 2;
                    respuestaColor1 = 1;


                }
                else if (respuestaColor2 == 0){

                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor2 = 2;
                    respuestaColor2 = 1;

                }
                else if (respuestaColor3 == 0){

                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor3 = 2;
                    respuestaColor3 = 1;

                }
            else if (respuestaColor4 == 0){

                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_verde);
                    solucionColor4 = 2;
                    respuestaColor4 = 1;

                }
            }
        });

        // Color Amarillo
        bAmarillo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuestaColor1 == 0){

                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor1 = 3;
                    respuestaColor1 = 1;


                }
                else if (respuestaColor2 == 0){

                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor2 = 3;
                    respuestaColor2 = 1;

                }
                else if (respuestaColor3 == 0){

                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor3 = 3;
                    respuestaColor3 = 1;

                }
            else if (respuestaColor4 == 0){

                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_amarillo);
                    solucionColor4 = 3;
                    respuestaColor4 = 1;

                }
            }
        });

        //Color Azul
        bAzul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (respuestaColor1 == 0){

                    eRespuesta1Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor1 = 4;
                    respuestaColor1 = 1;


                }
                else if (respuestaColor2 == 0){

                    eRespuesta2Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor2 = 4;
                    respuestaColor2 = 1;

                }
                else if (respuestaColor3 == 0){

                    eRespuesta3Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor3 = 4;
                    respuestaColor3 = 1;

                }
            else if (respuestaColor4 == 0){

                    eRespuesta4Color.setBackgroundResource(R.drawable.boton_azul);
                    solucionColor4 = 4;
                    respuestaColor4 = 1;

                }
            }
        });
        //BORRAR
        bBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flags must go back to 0 as well as the pictures, otherwise the colour
                // buttons would keep skipping the slots.
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta3);



                //Respuestas de los colores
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
            public void onClick(View view) {


                // One digit per slot in order. For example, red, blue, green, yellow gives "1423",
                // and only red gives "1000".
                solucion = (String.valueOf(solucionColor1))+(String.valueOf(solucionColor2))+String.valueOf(solucionColor3)+String.valueOf(solucionColor4);

                valorarRespuesta(solucion, pantallaCargada);

                // The reset runs after valorarRespuesta, so the submitted string is built from the
                // current picks before they are cleared.
                eRespuesta1Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta2Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta3Color.setBackgroundResource(R.drawable.panel_respuesta3);
                eRespuesta4Color.setBackgroundResource(R.drawable.panel_respuesta3);

                //Respuestas de los colores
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
            public void onClick(View view) {
                nivelesGeneral();
            }
        });


        iPista.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                //Llama al metodo para mostrar el dialog con los videos
                cargarDialogoVideos();

            }

        });


        // The title and picture are set only for level 50. For any other value the layout keeps
        // its own.
        if (pantallaCargada == 50) {

            tNivel.setText(R.string.nivel50);

            iPuzle.setImageResource(R.drawable.nivel50);
        }





    }

}
