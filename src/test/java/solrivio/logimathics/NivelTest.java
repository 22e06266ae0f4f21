/*
 * Plays level screens under Robolectric by clicking views found through their shown text. It
 * covers wrong answers, the path from a right answer to the next level with its stored nivelN
 * flag, the colour and domino answer slots, the ad-gated hint menu and the rating prompt. Toast
 * counts and the latest dialog come from Robolectric shadows, so counts are compared against
 * values read beforehand. resolver is the shared success path: answer, check the dialog, pause to
 * store the flag, resume, then follow the dialog button.
 */
package solrivio.logimathics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NivelTest {

    /**
     * Resolved once from the app's string resource, so the toast text is compared in the app's own
     * language.
     */
    private static final String INCORRECTO = RuntimeEnvironment.getApplication().getString(R.string.incorrecto);

    @Test
    public void unaRespuestaErroneaOVaciaAvisaYDejaElPanelEnBlanco() {
        ActivityController<Nivel2> controlador = Robolectric.buildActivity(Nivel2.class).setup();
        Nivel2 nivel = controlador.get();
        TextView panel = nivel.findViewById(R.id.eRespuesta);
        // Three wrong attempts: an empty panel, "24" and "2400". Each must add exactly one toast,
        // giving counts 1, 2 and 3.
        String[][] intentos = {{}, {"2", "4"}, {"2", "4", "0", "0"}};
        for (int i = 0; i < intentos.length; i++) {
            Ayuda.pulsar(nivel, intentos[i]);
            Ayuda.pulsar(nivel, "OK");
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(INCORRECTO, ShadowToast.getTextOfLatestToast());
            assertEquals(" ", panel.getText().toString());
        }
        // No completion dialog may have been shown by any wrong attempt.
        assertNull(ShadowDialog.getLatestDialog());
        controlador.pause();
        // -1 as the default proves the pause really wrote 0, not merely left the key absent.
        assertEquals(0, Ayuda.preferencias().getInt("nivel2", -1));
    }

    @Test
    public void sinVistaEnElAvisoCadaNivelAvisaIgual() throws ClassNotFoundException {
        ShadowToastConVista.sinVista = true;
        try {
            // Nivel2 to Nivel40 is 39 screens. Pressing OK on an empty panel is wrong for each,
            // and toasts accumulate across the loop, so after level n the count is n - 1.
            for (int n = 2; n <= 40; n++) {
                Class<? extends Activity> clase = Class.forName("solrivio.logimathics.Nivel" + n).asSubclass(Activity.class);
                Ayuda.pulsar(Robolectric.buildActivity(clase).setup().get(), "OK");
                assertEquals("Nivel" + n, n - 1, ShadowToast.shownToastCount());
                assertEquals(INCORRECTO, ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // Reset in finally so later tests see false even if an assertion fails.
            ShadowToastConVista.sinVista = false;
        }
    }

    @Test
    public void nivel2AbreNivel3YEsteNivel4GuardandoCadaUno() {
        ActivityController<Nivel2> c2 = Robolectric.buildActivity(Nivel2.class).setup();
        // "240" solves Nivel2, and the intent it starts is used to open Nivel3.
        Intent alNivel3 = resolver(c2, Nivel3.class, "2", "4", "0");

        ActivityController<Nivel3> c3 = Robolectric.buildActivity(Nivel3.class, alNivel3).setup();
        // Typing 7 and then Borrar returns the panel to " ", so the keys 1 and 4 then give exactly
        // " 14".
        Ayuda.pulsar(c3.get(), "7", "Borrar");
        resolver(c3, Nivel4.class, "1", "4");
    }

    @Test
    public void nivel5PideAzulAmarilloRojoVerdeEnSusCuatroHuecos() {
        ActivityController<Nivel5> controlador = Robolectric.buildActivity(Nivel5.class).setup();
        Nivel5 nivel = controlador.get();
        View[] huecos = {nivel.findViewById(R.id.eRespuesta1), nivel.findViewById(R.id.eRespuesta2),
                nivel.findViewById(R.id.eRespuesta3), nivel.findViewById(R.id.eRespuesta4)};

        // Wrong colour order: after the toast, all four slots must be back on the empty panel
        // background.
        Ayuda.pulsar(nivel, "Azul", "Amarillo", "Verde", "Rojo", "OK");
        assertEquals(INCORRECTO, ShadowToast.getTextOfLatestToast());
        for (View hueco : huecos) {
            assertEquals(R.drawable.panel_respuesta, Ayuda.fondo(hueco));
        }
        Ayuda.pulsar(nivel, "Rojo", "Borrar");
        assertEquals(R.drawable.panel_respuesta, Ayuda.fondo(huecos[0]));
        // A fifth colour finds no empty slot and changes nothing.
        Ayuda.pulsar(nivel, "Azul", "Amarillo", "Rojo", "Verde", "Rojo");
        int[] colores = {R.drawable.boton_azul, R.drawable.boton_amarillo, R.drawable.boton_rojo, R.drawable.boton_verde};
        for (int i = 0; i < huecos.length; i++) {
            assertEquals(colores[i], Ayuda.fondo(huecos[i]));
        }
        resolver(controlador, Nivel6.class);
    }

    @Test
    public void nivel8PideElTresYLuegoElCuatro() {
        ActivityController<Nivel8> controlador = Robolectric.buildActivity(Nivel8.class).setup();
        Nivel8 nivel = controlador.get();
        View primera = nivel.findViewById(R.id.eRespuesta1);
        View segunda = nivel.findViewById(R.id.eRespuesta2);

        // The right dominoes in the wrong order fail, and both slots are cleared.
        Ayuda.pulsar(nivel, "4", "3", "OK");
        assertEquals(INCORRECTO, ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.panel_respuesta, Ayuda.fondo(primera));
        assertEquals(R.drawable.panel_respuesta, Ayuda.fondo(segunda));
        // 5 is cleared by Borrar, 3 and 4 fill the slots, and the extra 6 changes neither slot.
        Ayuda.pulsar(nivel, "5", "Borrar", "3", "4", "6");
        assertEquals(R.drawable.dom3, Ayuda.fondo(primera));
        assertEquals(R.drawable.dom4, Ayuda.fondo(segunda));
        resolver(controlador, Nivel9.class);
    }

    /**
     * Nivel3 shows the hint text for both hint buttons and the answer "14" for both solution
     * buttons.
     */
    @Test
    public void pistaDaLaPistaOLaSolucionTrasElVideo() {
        Nivel3 nivel3 = Robolectric.buildActivity(Nivel3.class).setup().get();
        assertEquals("A x B = ?", pedir(nivel3, R.id.bVideoPista).getText().toString());
        assertEquals("A x B = ?", pedir(nivel3, R.id.tVideoPista).getText().toString());
        assertEquals("14", pedir(nivel3, R.id.bVideoSolucion).getText().toString());
        assertEquals("14", pedir(nivel3, R.id.tVideoSolucion).getText().toString());

        // Nivel5 shows its hint and solution as pictures.
        Nivel5 nivel5 = Robolectric.buildActivity(Nivel5.class).setup().get();
        assertEquals(R.drawable.pistanivel5, Ayuda.fondo(pedir(nivel5, R.id.tVideoPista)));
        assertEquals(R.drawable.solucionnivel5, Ayuda.fondo(pedir(nivel5, R.id.bVideoSolucion)));

        Ayuda.pulsar(nivel5, "Pista");
        AlertDialog menu = ultimoDialogo();
        menu.findViewById(R.id.bCerrarPistas).performClick();
        assertFalse(menu.isShowing());
        // Closing the menu opens no other dialog, so the latest dialog is still the menu.
        assertSame(menu, ultimoDialogo());
    }

    @Test
    public void nivel20PideValorarHastaQueSeValora() {
        // "Ahora no" moves on to Nivel21 and leaves the prompt to show again.
        ActivityController<Nivel20> primero = Robolectric.buildActivity(Nivel20.class).setup();
        completarYSeguir(primero.get());
        AlertDialog valorar = ultimoDialogo();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.valorar),
                ((TextView) valorar.findViewById(android.R.id.message)).getText().toString());
        // "Ahora no" is the negative button; it must start Nivel21 and store valorado as 0.
        pulsarBoton(valorar, DialogInterface.BUTTON_NEGATIVE);
        Ayuda.abre(primero.get(), Nivel21.class);
        primero.pause();
        assertEquals(0, Ayuda.preferencias().getInt("valorado", -1));

        // "Valorar" opens the store page and stays; Siguiente then goes straight on.
        ActivityController<Nivel20> segundo = Robolectric.buildActivity(Nivel20.class).setup();
        Nivel20 nivel = segundo.get();
        AlertDialog completado = completarYSeguir(nivel);
        AlertDialog otra = ultimoDialogo();
        pulsarBoton(otra, DialogInterface.BUTTON_POSITIVE);
        Intent tienda = shadowOf(nivel).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=solrivio.logimathics", tienda.getDataString());
        // Rating keeps this screen open, unlike the completion button, which finishes the level.
        assertFalse(nivel.isFinishing());
        segundo.pause();
        assertEquals(1, Ayuda.preferencias().getInt("valorado", 0));
        segundo.resume();
        // Once valorado is 1, the completion button goes straight to Nivel21 and no new rating
        // prompt appears.
        completado.findViewById(R.id.bSiguienteNivel).performClick();
        Ayuda.abre(nivel, Nivel21.class);
        assertSame(otra, ultimoDialogo());
    }

    @Test
    public void nivel40PasaElNivel41AlaPantallaDePuzles() {
        // valorado is stored as 1 first, the same value Nivel20 stores after a rating.
        Ayuda.preferencias().edit().putInt("valorado", 1).commit();
        ActivityController<Nivel40> controlador = Robolectric.buildActivity(Nivel40.class).setup();
        Intent siguiente = resolver(controlador, puzzles.class, "3");

        puzzles puzle = Robolectric.buildActivity(puzzles.class, siguiente).setup().get();
        // The intent from Nivel40 opens the puzzle screen showing "Nivel 41".
        Ayuda.conTexto(puzle.getWindow().getDecorView(), "Nivel 41");
    }

    /**
     * Types the keys and presses OK: the completion dialog shows, the flag nivelN is stored on pause,
     * and the dialog's button opens the next screen and closes this one. Returns that screen's intent.
     */
    private static Intent resolver(ActivityController<? extends Activity> controlador, Class<?> siguiente,
                                   String... teclas) {
        Activity nivel = controlador.get();
        // The toast count is read first so the test can prove the answer added no toast.
        int avisos = ShadowToast.shownToastCount();
        Ayuda.pulsar(nivel, teclas);
        Ayuda.pulsar(nivel, "OK");
        assertEquals(avisos, ShadowToast.shownToastCount());
        AlertDialog completado = ultimoDialogo();
        assertTrue(completado.isShowing());
        controlador.pause();
        // The flag key is the class's simple name in lower case, for example "nivel3" for Nivel3.
        assertEquals(1, Ayuda.preferencias().getInt(nivel.getClass().getSimpleName().toLowerCase(), 0));
        // The screen is resumed before the click so the button press happens on a running screen,
        // as in normal use.
        controlador.resume();
        completado.findViewById(R.id.bSiguienteNivel).performClick();
        Intent intent = Ayuda.abre(nivel, siguiente);
        // Following the dialog button must also finish the level screen.
        assertTrue(nivel.isFinishing());
        return intent;
    }

    /** Solves Nivel20 and presses the completion dialog's button, which shows the rating prompt. */
    private static AlertDialog completarYSeguir(Nivel20 nivel) {
        // "49" solves Nivel20.
        Ayuda.pulsar(nivel, "4", "9", "OK");
        AlertDialog completado = ultimoDialogo();
        completado.findViewById(R.id.bSiguienteNivel).performClick();
        AlertDialog valorar = ultimoDialogo();
        assertNotSame(completado, valorar);
        assertTrue(valorar.isShowing());
        // Pressing the completion button on Nivel20 only opens the rating prompt; no screen is
        // started yet.
        assertNull(shadowOf(nivel).getNextStartedActivity());
        return completado;
    }

    /** Opens Pista, presses one of its buttons (the video plays at once) and returns the tPista shown. */
    private static TextView pedir(Activity activity, int boton) {
        Ayuda.pulsar(activity, "Pista");
        AlertDialog menu = ultimoDialogo();
        menu.findViewById(boton).performClick();
        AlertDialog mostrado = ultimoDialogo();
        // The revealed text must be in a new dialog, and the menu must have closed, which happens
        // only after the reward callback runs.
        assertNotSame(menu, mostrado);
        assertFalse(menu.isShowing());
        assertTrue(mostrado.isShowing());
        TextView texto = mostrado.findViewById(R.id.tPista);
        mostrado.findViewById(R.id.bAceptarPista).performClick();
        assertFalse(mostrado.isShowing());
        return texto;
    }

    private static void pulsarBoton(AlertDialog dialogo, int boton) {
        dialogo.getButton(boton).performClick();
        // Runs the tasks the button click posted to the main looper so the dialog dismissal
        // finishes before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialogo.isShowing());
    }

    private static AlertDialog ultimoDialogo() {
        // The cast holds because every dialog these levels show is built with the androidx
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
