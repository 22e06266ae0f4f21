package solrivio.logimathics;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Holds the level fields and the answer-checking method that compares the
 * stored solution for the current screen with that level's answer, marks the
 * level as solved when it matches and shows an interstitial every sixth answer.
 */
public class puzzles extends AppCompatActivity {

    /**
     * The text compared against each level's expected answer. The comparison is String.equals, so
     * case and every space count, and " 11" and "11" are different answers. While the loaded
     * screen is between 1 and 120 this must not be null. Otherwise equals is called on null and
     * throws a NullPointerException before any feedback or interstitial check, though the counter
     * has already been raised.
     */
    String solucion;
    /**
     * Per-level solved flags, 0 by Java default until the matching answer sets them to 1. This
     * method only ever writes 1, and a later wrong answer on the same screen leaves an earlier 1
     * in place. pantallaCargada is the value that picks which single block below runs.
     */
    int pantallaCargada, nivel1, nivel2, nivel3, nivel4, nivel5, nivel6, nivel7, nivel8, nivel9, nivel10, nivel11, nivel12, nivel13, nivel14, nivel15, nivel16, nivel17, nivel18, nivel19, nivel20, nivel21, nivel22, nivel23, nivel24, nivel25, nivel26, nivel27, nivel28,  nivel29, nivel30, nivel31, nivel32, nivel33, nivel34, nivel35, nivel36, nivel37,
            nivel38, nivel39, nivel40, nivel41, nivel42, nivel43, nivel44, nivel45, nivel46, nivel47, nivel48, nivel49, nivel50, nivel51, nivel52, nivel53, nivel54, nivel55, nivel56, nivel57, nivel58, nivel59, nivel60, nivel61,  nivel62, nivel63, nivel64, nivel65, nivel66, nivel67, nivel68, nivel69, nivel70, nivel71, nivel72, nivel73, nivel74, nivel75, nivel76, nivel77, nivel78,
            nivel79, nivel80, nivel81, nivel82, nivel83, nivel84, nivel85, nivel86, nivel87, nivel88, nivel89, nivel90, nivel91, nivel92, nivel93, nivel94, nivel95, nivel96, nivel97, nivel98, nivel99, nivel100,
            nivel101, nivel102, nivel103, nivel104, nivel105, nivel106, nivel107, nivel108, nivel109, nivel110,
            nivel111, nivel112, nivel113, nivel114, nivel115, nivel116, nivel117, nivel118, nivel119, nivel120;

    // The parameters are not used; the check relies on the stored solution and the loaded screen.
    public void valorarRespuesta(String textoIntroducido, int pantallaCargada) {
        // Runs once per submitted answer. The counter rises first and on every call, whether the
        // answer is right, wrong, or the loaded screen is outside 1 to 120. So the interstitial
        // below follows the sixth call, not the sixth correct answer. For example, wrong, wrong,
        // right, wrong, wrong, right brings it up after the sixth call.
        contadorIntersicial++;
        String textoDeRespuesta = solucion;
        // The this. prefix is needed because the parameter of the same name shadows the field. A
        // bare pantallaCargada would read the argument instead of the loaded screen.
        int pantallaEnCurso = this.pantallaCargada;

        // The blocks are separate ifs, not else-ifs, but each tests a different screen number. So
        // at most one block runs per call, and for screens 1 to 120 exactly one of
        // respuestaCorrecta or respuestaIncorrecta is called. A screen outside that range skips
        // every block: no flag, no feedback, yet the counter has still gone up. A new level needs
        // its own field in the declaration above, its own block here and an unused screen number.
        // Reusing a number would run two blocks and give two feedback calls for one answer.
        if (pantallaEnCurso == 1) {
            // Expected answers are exact literals, most with one leading space. If solucion is
            // "11" while screen 1 is loaded, equals fails and the answer counts as wrong. On
            // screen 85 the literal is "11" without the space, so there the opposite holds.
            if (textoDeRespuesta.equals(" 11")) {
                // The flag is set before respuestaCorrecta runs, so anything that reads nivel1
                // during that call already sees the level as solved.
                nivel1 = 1;
                respuestaCorrecta();
            } else {
                   // A wrong answer only makes the feedback call. It neither clears nivel1 nor
                   // touches the counter beyond the increment at the top.
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 2) {
            if (textoDeRespuesta.equals(" 240")) {
                nivel2 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 3) {
            if (textoDeRespuesta.equals(" 14")) {
                nivel3 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 4) {
            if (textoDeRespuesta.equals(" 3")) {
                nivel4 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 5) {
            // A four-character literal with no leading space, unlike the shorter answers that
            // carry one. solucion must be in exactly this form to match.
            if (textoDeRespuesta.equals("4312")) {
                nivel5 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 6) {
            if (textoDeRespuesta.equals(" 144")) {
                nivel6 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 7) {
            if (textoDeRespuesta.equals(" 95")) {
                nivel7 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 8) {
            // No leading space here, while screen 91 expects " 34". The same digits with or
            // without the space solve only one of the two screens.
            if (textoDeRespuesta.equals("34")) {
                nivel8 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 9) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel9 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 10) {
            if (textoDeRespuesta.equals(" 28")) {
                nivel10 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 11) {
            if (textoDeRespuesta.equals(" 8")) {
                nivel11 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }

        }
        if (pantallaEnCurso == 12) {
            if (textoDeRespuesta.equals(" 4")) {
                nivel12 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 13) {
            if (textoDeRespuesta.equals(" 30")) {
                nivel13 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 14) {
            if (textoDeRespuesta.equals(" 48")) {
                nivel14 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 15) {
            if (textoDeRespuesta.equals(" 65")) {
                nivel15 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 16) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel16 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 17) {
            if (textoDeRespuesta.equals(" 256")) {
                nivel17 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 18) {
            if (textoDeRespuesta.equals(" 90")) {
                nivel18 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 19) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel19 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 20) {
            if (textoDeRespuesta.equals(" 49")) {
                nivel20 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 21) {
            if (textoDeRespuesta.equals(" 44")) {
                nivel21 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }

        if (pantallaEnCurso == 22) {
            if (textoDeRespuesta.equals("32")) {
                nivel22 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 23) {
            if (textoDeRespuesta.equals(" 65")) {
                nivel23 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 24) {
            if (textoDeRespuesta.equals(" 9")) {
                nivel24 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 25) {
            if (textoDeRespuesta.equals(" 8")) {
                nivel25 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 26) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel26 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 27) {
            if (textoDeRespuesta.equals(" 23")) {
                nivel27 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 28) {
            if (textoDeRespuesta.equals(" 81")) {
                nivel28 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 29) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel29 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }

        }
        if (pantallaEnCurso == 30) {
            if (textoDeRespuesta.equals(" 1")) {
                nivel30 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 31) {
            if (textoDeRespuesta.equals("34")) {
                nivel31 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 32) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel32 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 33) {
            if (textoDeRespuesta.equals(" 49")) {
                nivel33 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 34) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel34 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 35) {
            if (textoDeRespuesta.equals(" 9")) {
                nivel35 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 36) {
            if (textoDeRespuesta.equals(" 17")) {
                nivel36 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 37) {
            if (textoDeRespuesta.equals(" 40")) {
                nivel37 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 38) {
            if (textoDeRespuesta.equals("13")) {
                nivel38 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 39) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel39 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 40) {
            if (textoDeRespuesta.equals(" 3")) {
                nivel40 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 41) {
            if (textoDeRespuesta.equals(" 67")) {
                nivel41 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 42) {
            if (textoDeRespuesta.equals(" 36")) {
                nivel42 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 43) {
            if (textoDeRespuesta.equals(" 3")) {
                nivel43 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 44) {
            if (textoDeRespuesta.equals(" 45")) {
                nivel44 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 45) {
            if (textoDeRespuesta.equals(" 21")) {
                nivel45 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 46) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel46 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 47) {
            if (textoDeRespuesta.equals("51")) {
                nivel47 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 48) {
            if (textoDeRespuesta.equals(" 25")) {
                nivel48 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 49) {
            if (textoDeRespuesta.equals(" 8")) {
                nivel49 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 50) {
            if (textoDeRespuesta.equals("1334")) {
                nivel50 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 51) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel51 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }

        }
        if (pantallaEnCurso == 52) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel52 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 53) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel53 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 54) {
            if (textoDeRespuesta.equals(" 149")) {
                nivel54 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 55) {
            if (textoDeRespuesta.equals(" 23")) {
                nivel55 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 56) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel56 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 57) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel57 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 58) {
            if (textoDeRespuesta.equals(" 2")) {
                nivel58 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 59) {
            if (textoDeRespuesta.equals(" 33")) {
                nivel59 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 60) {
            if (textoDeRespuesta.equals(" 21")) {
                nivel60 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 61) {
            if (textoDeRespuesta.equals(" 79")) {
                nivel61 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 62) {
            if (textoDeRespuesta.equals(" 15")) {
                nivel62 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }

        }
        if (pantallaEnCurso == 63) {
            if (textoDeRespuesta.equals(" 56")) {
                nivel63 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 64) {
            if (textoDeRespuesta.equals(" 4")) {
                nivel64 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 65) {
            if (textoDeRespuesta.equals(" 24")) {
                nivel65 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 66) {
            if (textoDeRespuesta.equals(" 40")) {
                nivel66 = 1;
                respuestaCorrecta();
            } else {
              respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 67) {
            if (textoDeRespuesta.equals("24")) {
                nivel67 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 68) {
            if (textoDeRespuesta.equals(" 0")) {
                nivel68 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 69) {
            if (textoDeRespuesta.equals(" 56")) {
                nivel69 = 1;
                respuestaCorrecta();
            } else {
                    respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 70) {
            if (textoDeRespuesta.equals(" 18")) {
                nivel70 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 71) {
            if (textoDeRespuesta.equals(" 8")) {
                nivel71 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 72) {
            if (textoDeRespuesta.equals(" 12")) {
                nivel72 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 73) {
            if (textoDeRespuesta.equals(" 54")) {
                nivel73 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 74) {
            if (textoDeRespuesta.equals(" 40")) {
                nivel74 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 75) {
            if (textoDeRespuesta.equals(" 16")) {
                nivel75 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 76) {
            // The same literal as screen 5. Because the loaded screen picks the block, "4312"
            // marks nivel76 only while screen 76 is loaded, and nivel5 only on screen 5.
            if (textoDeRespuesta.equals("4312")) {
                nivel76 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 77) {
            if (textoDeRespuesta.equals(" 29")) {
                nivel77 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 78) {
            if (textoDeRespuesta.equals(" 65")) {
                nivel78 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 79) {
            if (textoDeRespuesta.equals(" 41")) {
                nivel79 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 80) {
            if (textoDeRespuesta.equals(" 20")) {
                nivel80 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 81) {
            if (textoDeRespuesta.equals(" 30")) {
                nivel81 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 82) {
            if (textoDeRespuesta.equals(" 25")) {
                nivel82 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 83) {
            if (textoDeRespuesta.equals(" 10")) {
                nivel83 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 84) {
            if (textoDeRespuesta.equals(" 29")) {
                nivel84 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 85) {
            // "11" without the space solves only this screen. Screens 1, 9, 29, 46, 53, 56, 57, 88
            // and 98 expect " 11" and reject "11".
            if (textoDeRespuesta.equals("11")) {
                nivel85 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 86) {
            if (textoDeRespuesta.equals(" 23")) {
                nivel86 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 87) {
            if (textoDeRespuesta.equals(" 22")) {
                nivel87 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 88) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel88 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 89) {
            if (textoDeRespuesta.equals(" 58")) {
                nivel89 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 90) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel90 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 91) {
            if (textoDeRespuesta.equals(" 34")) {
                nivel91 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 92) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel92 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 93) {
            if (textoDeRespuesta.equals(" 110")) {
                nivel93 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 94) {
            if (textoDeRespuesta.equals(" 324")) {
                nivel94 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 95) {
            if (textoDeRespuesta.equals(" 15")) {
                nivel95 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 96) {
            if (textoDeRespuesta.equals(" 48")) {
                nivel96 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 97) {
            if (textoDeRespuesta.equals("2111")) {
                nivel97 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 98) {
            if (textoDeRespuesta.equals(" 11")) {
                nivel98 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 99) {
            if (textoDeRespuesta.equals("66")) {
                nivel99 = 1;
                respuestaCorrecta();
            } else {
                respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 100) {
            if (textoDeRespuesta.equals(" 49")) {
                nivel100 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 101) {
            if (textoDeRespuesta.equals(" 3")) {
                nivel101 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 102) {
            if (textoDeRespuesta.equals(" 625")) {
                nivel102 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 103) {
            if (textoDeRespuesta.equals(" 40")) {
                nivel103 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 104) {
            if (textoDeRespuesta.equals("64")) {
                nivel104 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 105) {
            if (textoDeRespuesta.equals(" 5")) {
                nivel105 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 106) {
            if (textoDeRespuesta.equals(" 8")) {
                nivel106 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 107) {
            if (textoDeRespuesta.equals(" 6")) {
                nivel107 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 108) {
            if (textoDeRespuesta.equals(" 90")) {
                nivel108 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }

        }
        if (pantallaEnCurso == 109) {
            if (textoDeRespuesta.equals(" 54")) {
                nivel109 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 110) {
            if (textoDeRespuesta.equals(" 21")) {
                nivel110 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }

        if (pantallaEnCurso == 111) {
            if (textoDeRespuesta.equals("44")) {
                nivel111 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 112) {
            if (textoDeRespuesta.equals(" 33")) {
                nivel112 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 113) {
            if (textoDeRespuesta.equals(" 17")) {
                nivel113 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 114) {
            if (textoDeRespuesta.equals(" 18")) {
                nivel114 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 115) {
            if (textoDeRespuesta.equals(" 91")) {
                nivel115 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 116) {
            if (textoDeRespuesta.equals(" 0")) {
                nivel116 = 1;
                respuestaCorrecta();
            } else {
                   respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 117) {
            if (textoDeRespuesta.equals(" 37")) {
                nivel117 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 118) {
            if (textoDeRespuesta.equals(" 52")) {
                nivel118 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 119) {
            if (textoDeRespuesta.equals(" 72")) {
                nivel119 = 1;
                respuestaCorrecta();
            } else {
                  respuestaIncorrecta();
            }
        }
        if (pantallaEnCurso == 120) {
            // The last block. Screen numbers above 120 fall through every check, as described at
            // the top of the chain.
            if (textoDeRespuesta.equals("16")) {
                nivel120 = 1;
                respuestaCorrecta();
            } else {
                 respuestaIncorrecta();
            }

        }
        // This check comes after the level block, so the sixth answer's correct or wrong feedback
        // is issued before the interstitial is shown. It uses ==, not >=. The shown code adds 1
        // per call and resets at 6, which keeps the count between 0 and 6. A value pushed past 6
        // by other code would never equal 6 again, and the interstitial would stop appearing.
        if (contadorIntersicial==6) {
            mostrarIntersicial();
            // The reset happens only after mostrarIntersicial returns, so interstitials follow
            // calls 6, 12, 18 and so on. If mostrarIntersicial throws, the reset is skipped and
            // the count stays at 6, so the next call makes it 7.
            contadorIntersicial = 0;
        }
    }

    /**
     * Declaring the field after the method is allowed for Java fields. It starts at 0 for each
     * instance, so the first interstitial comes on that instance's sixth call, and a new instance
     * starts counting from 0 again.
     */
    int contadorIntersicial;
}
