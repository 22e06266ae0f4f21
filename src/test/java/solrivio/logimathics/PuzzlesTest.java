/*
 * Drives the puzzles screen under Robolectric: abrir writes the level into "pantallaCargada" and
 * then builds the activity, and clicks go to views found by text or id in the level layout last
 * added to R.id.puzzles. Assertions read toasts, the latest dialog, background drawables, started
 * intents and saved preferences. guardado and jugarDesdeHome pause the screen before they read.
 * The InterstitialAd and RewardedAd classes in the ads package load at once and close inside
 * show(), so ad-driven paths finish synchronously. Espia counts interstitial shows after it is
 * swapped in by reflection.
 */
package solrivio.logimathics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PuzzlesTest {

    /**
     * Compared as an exact string with the data of the intent started when the rating prompt is
     * accepted.
     */
    private static final String TIENDA = "https://play.google.com/store/apps/details?id=solrivio.logimathics";

    /**
     * abrir replaces both fields, so the helpers always act on the screen opened last, even when
     * one test opens several.
     */
    private ActivityController<puzzles> controlador;
    private puzzles juego;

    @Test
    public void numericoLasCifrasCorrectasResuelvenElNivelYAbrenElDialogo() {
        Ayuda.resueltos(1, 1);
        abrir(2);
        pulsar("9");
        // Erases the 9 just typed, so the answer sent is 240.
        pulsarId(R.id.bBorrar);
        pulsar("2", "4", "0", "OK");
        dialogo().findViewById(R.id.bSiguienteNivel);
        // Home's Jugar now resumes at 3, the level after the one solved.
        assertEquals(3, jugarDesdeHome());
    }

    @Test
    public void numericoUnaRespuestaErroneaOVaciaAvisaEnRojoYNoResuelve() {
        Ayuda.resueltos(1, 1);
        abrir(2);
        pulsar("2", "4", "OK");
        assertEquals("Incorrecto", ShadowToast.getTextOfLatestToast());
        // Checks the background colour on the toast's view; that view exists only because
        // ShadowToastConVista adds one.
        assertEquals(0xFFCD6155, ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor());
        // An empty answer also counts as wrong and gives a second toast.
        pulsar("OK");
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
        // No dialog and no progress: Jugar still resumes at 2.
        assertEquals(2, jugarDesdeHome());
    }

    @Test
    public void sinVistaEnElAvisoUnaRespuestaErroneaAvisaIgual() {
        ShadowToastConVista.sinVista = true;
        try {
            abrir(2);
            pulsar("OK");
            assertEquals("Incorrecto", ShadowToast.getTextOfLatestToast());
        } finally {
            // The flag is static, so it is reset here to keep later tests getting toasts with a
            // view.
            ShadowToastConVista.sinVista = false;
        }
    }

    @Test
    public void coloresLlenaDeIzquierdaADerechaBorraYResuelve() {
        abrir(5);
        pulsar("Rojo", "Verde");
        assertFondos(new int[] {R.id.eRespuesta1, R.id.eRespuesta2, R.id.eRespuesta3},
                R.drawable.boton_rojo, R.drawable.boton_verde, R.drawable.panel_respuesta);
        pulsarId(R.id.bBorrar);
        // One press of bBorrar empties both filled slots.
        assertFondos(new int[] {R.id.eRespuesta1, R.id.eRespuesta2}, R.drawable.panel_respuesta, R.drawable.panel_respuesta);
        pulsar("Azul", "Amarillo", "Rojo", "Verde");
        assertFondos(new int[] {R.id.eRespuesta1, R.id.eRespuesta2, R.id.eRespuesta3, R.id.eRespuesta4},
                R.drawable.boton_azul, R.drawable.boton_amarillo, R.drawable.boton_rojo, R.drawable.boton_verde);
        pulsar("OK");
        dialogo().findViewById(R.id.bSiguienteNivel);
        assertEquals(1, guardado("nivel5"));
    }

    @Test
    public void dominoLlenaDeIzquierdaADerechaBorraYResuelve() {
        abrir(8);
        pulsar("4");
        assertFondos(new int[] {R.id.eRespuesta1, R.id.eRespuesta2}, R.drawable.dom4, R.drawable.panel_respuesta);
        pulsarId(R.id.bBorrar);
        assertFondos(new int[] {R.id.eRespuesta1}, R.drawable.panel_respuesta);
        // Only two slots are checked: 3 and 4 fill them, and the check says nothing of the press
        // of 5.
        pulsar("3", "4", "5");
        assertFondos(new int[] {R.id.eRespuesta1, R.id.eRespuesta2}, R.drawable.dom3, R.drawable.dom4);
        pulsar("OK");
        dialogo().findViewById(R.id.bSiguienteNivel);
        assertEquals(1, guardado("nivel8"));
    }

    @Test
    public void siguienteNivelCargaElNivelSiguienteEnLaMismaPantalla() {
        abrir(4);
        // Level 4 is answered with 3.
        pulsar("3", "OK");
        Dialog completado = dialogo();
        pulsarEn(completado, R.id.bSiguienteNivel);
        assertFalse(completado.isShowing());
        // The new level's layout is now the last child, so arriba() sees "Nivel 5" and its colour
        // buttons.
        Ayuda.conTexto(arriba(), "Nivel 5");
        Ayuda.conTexto(arriba(), "Rojo");
        assertFalse(juego.isFinishing());
        assertNull(shadowOf(juego).getNextStartedActivity());
    }

    @Test
    public void alNivel20SinValorarPideValorarYAmbosBotonesSiguen() {
        // "valorado" starts at 0, so finishing level 20 brings up a rating AlertDialog after the
        // completion dialog.
        abrir(20);
        pulsar("4", "9", "OK");
        pulsarEn(dialogo(), R.id.bSiguienteNivel);
        ((AlertDialog) dialogo()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs work queued by the click before the next layout is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Ayuda.conTexto(arriba(), "Nivel 21");
        assertNull(shadowOf(juego).getNextStartedActivity());
        assertEquals(0, guardado("valorado"));

        // Replays level 20 in the same test, this time accepting the prompt.
        abrir(20);
        pulsar("4", "9", "OK");
        pulsarEn(dialogo(), R.id.bSiguienteNivel);
        ((AlertDialog) dialogo()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Ayuda.conTexto(arriba(), "Nivel 21");
        Intent tienda = shadowOf(juego).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals(TIENDA, tienda.getDataString());
        assertEquals(1, guardado("valorado"));
    }

    @Test
    public void yaValoradoTrasElNivel120SeAbreFinjuego() {
        // Pre-setting "valorado" to 1 means no rating prompt follows level 120.
        Ayuda.preferencias().edit().putInt("valorado", 1).commit();
        abrir(120);
        pulsar("1", "6", "OK");
        Dialog completado = dialogo();
        pulsarEn(completado, R.id.bSiguienteNivel);
        // The completion dialog is still the latest one, so no further dialog opened.
        assertSame(completado, ShadowDialog.getLatestDialog());
        Ayuda.abre(juego, Finjuego.class);
        assertTrue(juego.isFinishing());
    }

    @Test
    public void laSolucionPidePrimeroLaPistaYLuegoSeMuestra() {
        abrir(2);
        pulsar("Pista");
        // Asking for the solution before the hint shows a notice instead of the solution.
        pulsarEn(dialogo(), R.id.bVideoSolucion);
        Dialog nota = dialogo();
        assertEquals(juego.getString(R.string.primeroPista), ((TextView) nota.findViewById(R.id.tPista)).getText().toString());
        pulsarEn(nota, R.id.bAceptarPista);

        pulsar("Pista");
        pulsarEn(dialogo(), R.id.bVideoPista);
        Dialog pista = dialogo();
        // The hint text for level 2 is checked as shown.
        assertEquals("x", ((TextView) pista.findViewById(R.id.tPista)).getText().toString());
        pulsarEn(pista, R.id.bAceptarPista);

        pulsar("Pista");
        pulsarEn(dialogo(), R.id.bVideoSolucion);
        // Once the hint has been seen, the solution shows as the sol2 drawable.
        assertEquals(R.drawable.sol2, Ayuda.fondo(dialogo().findViewById(R.id.tPista)));
    }

    @Test
    public void nivelesVuelveAlSelectorDeSuBandaYCierraElPuzle() {
        abrir(120);
        pulsar("Niveles");
        // Level 120 lies in the band of levels 101 to 120.
        Ayuda.abre(juego, Niveles110120.class);
        assertTrue(juego.isFinishing());
    }

    @Test
    public void cadaSextaRespuestaMuestraElIntersticialYLaCuentaSeGuarda() {
        abrir(2);
        for (int i = 0; i < 5; i++) {
            pulsar("OK");
        }
        // Five wrong answers, then the screen is torn down; the count must survive into the next
        // screen.
        controlador.pause().stop().destroy();

        abrir(2);
        Espia espia = espiar();
        // This is the sixth answer overall, so the first show proves the count carried over.
        pulsar("2", "4", "0", "OK");
        assertEquals(1, espia.mostrados);
        for (int i = 0; i < 5; i++) {
            pulsar("OK");
        }
        assertEquals(1, espia.mostrados);
        pulsar("OK");
        // Five more answers show nothing; the twelfth shows the second ad.
        assertEquals(2, espia.mostrados);
    }

    // --- helpers ---

    private void abrir(int nivel) {
        // Committed synchronously, before the activity is built, so the screen reads this level as
        // it starts.
        Ayuda.preferencias().edit().putInt("pantallaCargada", nivel).commit();
        controlador = Robolectric.buildActivity(puzzles.class).setup();
        juego = controlador.get();
    }

    /** The layout of the level on show: the last one added to the puzzles container. */
    private View arriba() {
        ViewGroup contenedor = juego.findViewById(R.id.puzzles);
        // Taking the last child assumes that each level change adds its layout at the end of the
        // container.
        return contenedor.getChildAt(contenedor.getChildCount() - 1);
    }

    private void pulsar(String... textos) {
        for (String texto : textos) {
            Ayuda.conTexto(arriba(), texto).performClick();
        }
    }

    private void pulsarId(int id) {
        arriba().findViewById(id).performClick();
    }

    private static Dialog dialogo() {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is showing", dialogo != null && dialogo.isShowing());
        return dialogo;
    }

    private static void pulsarEn(Dialog dialogo, int id) {
        dialogo.findViewById(id).performClick();
        // Runs tasks the click posted to the main looper, such as dismissing and opening dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertFondos(int[] ids, int... fondos) {
        for (int i = 0; i < ids.length; i++) {
            // fondos must have at least as many entries as ids.
            assertEquals("slot " + (i + 1), fondos[i], Ayuda.fondo(arriba().findViewById(ids[i])));
        }
    }

    private int guardado(String clave) {
        controlador.pause();
        return Ayuda.preferencias().getInt(clave, 0);
    }

    /** Leaves the puzzle, then tells where Home's Jugar goes, as Home stores it on pause. */
    private int jugarDesdeHome() {
        controlador.pause();
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        Ayuda.pulsar(home.get(), "Jugar");
        // Pausing Home lets it store where Jugar leads before the value is read.
        home.pause();
        return Ayuda.preferencias().getInt("pantallaCargada", 0);
    }

    /** Puts a counting wrapper around the screen's interstitial; the screen's own listener still reloads it. */
    private Espia espiar() {
        try {
            // The field name must match the screen's field exactly; otherwise the test fails with
            // an AssertionError.
            Field campo = puzzles.class.getDeclaredField("mInterstitialAd");
            campo.setAccessible(true);
            Espia espia = new Espia(juego, (InterstitialAd) campo.get(juego));
            campo.set(juego, espia);
            return espia;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Forwards loading and state to the wrapped ad. The listener stays on the wrapped ad, where
     * the screen set it, so closing still reaches the screen.
     */
    private static final class Espia extends InterstitialAd {
        private final InterstitialAd real;
        int mostrados;

        Espia(Context context, InterstitialAd real) {
            super(context);
            this.real = real;
        }

        @Override
        public boolean isLoaded() {
            return real.isLoaded();
        }

        @Override
        public void loadAd(AdRequest request) {
            real.loadAd(request);
        }

        @Override
        public void show() {
            if (real.isLoaded()) {
                // Counts only when the wrapped ad is loaded, since its show() does nothing
                // otherwise.
                mostrados++;
            }
            real.show();
        }
    }
}
