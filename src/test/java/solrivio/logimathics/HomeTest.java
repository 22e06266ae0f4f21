/*
 * Drives the start screen, Home, under Robolectric. The launcher intent must resolve to it and
 * show five buttons by their text. Each button is then clicked, and the test checks the intent it
 * starts or the dialog it opens. Level progress is set as nivelN flags through Ayuda, and the slot
 * Jugar picked is read back from pantallaCargada after a pause.
 */
package solrivio.logimathics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String TIENDA = "https://play.google.com/store/apps/details?id=solrivio.logimathics";

    /**
     * JUnit creates a new instance for each test method, so each test gets its own freshly set-up
     * Home.
     */
    private final ActivityController<Home> controlador = Robolectric.buildActivity(Home.class).setup();
    private final Home home = controlador.get();

    @Test
    public void elLanzadorAbreHomeConSusCincoBotones() {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("solrivio.logimathics");
        assertEquals(Home.class.getName(), lanzador.getComponent().getClassName());
        Home inicio = Robolectric.buildActivity(Home.class, lanzador).setup().get();
        for (String boton : new String[] {"Jugar", "Niveles", "Síguenos", "Compartir", "Valóranos"}) {
            Ayuda.conTexto(inicio.getWindow().getDecorView(), boton);
        }
    }

    @Test
    public void jugarAbreElPrimerNivelSinResolver() {
        // Levels 1 to 4 are marked solved, so the first unsolved slot, 5, is expected.
        Ayuda.resueltos(1, 4);
        Ayuda.pulsar(home, "Jugar");
        Ayuda.abre(home, puzzles.class);
        // Home is paused before pantallaCargada is read, so the slot is checked after the pause
        // has run.
        controlador.pause();
        assertEquals(5, Ayuda.preferencias().getInt("pantallaCargada", 0));

        // With 1 to 100 solved, slot 101 opens the puzzle screen like every other slot.
        Ayuda.resueltos(5, 100);
        Ayuda.pulsar(home, "Jugar");
        Ayuda.abre(home, puzzles.class);
        controlador.pause();
        assertEquals(101, Ayuda.preferencias().getInt("pantallaCargada", 0));
    }

    @Test
    public void nivelesAbreLaBandaMasAltaAlcanzada() {
        // With no flags stored, the click opens the first band, Niveles.
        Ayuda.pulsar(home, "Niveles");
        Ayuda.abre(home, Niveles.class);
        // Setting nivel40 alone is enough to move the click to Niveles4060, which shows that
        // progress is read again on each click.
        Ayuda.preferencias().edit().putInt("nivel40", 1).commit();
        Ayuda.pulsar(home, "Niveles");
        Ayuda.abre(home, Niveles4060.class);
    }

    @Test
    public void siguenosYCompartirAbrenSusEnlaces() {
        Ayuda.pulsar(home, "Síguenos");
        Intent instagram = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        assertEquals("www.instagram.com", instagram.getData().getHost());

        Ayuda.pulsar(home, "Compartir");
        Intent selector = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        // The share action is a chooser wrapping an ACTION_SEND intent that carries the store page
        // as plain text.
        Intent enviar = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, enviar.getAction());
        assertEquals("text/plain", enviar.getType());
        assertEquals(TIENDA, enviar.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void valoranosPideValorarYSoloElSiAbreLaTienda() {
        Ayuda.pulsar(home, "Valóranos");
        // The latest dialog is the rating prompt. Its negative button must close it without
        // starting anything.
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running the queued main-looper tasks lets the dismissal the click posted take effect
        // before isShowing is checked.
        shadowOf(home.getMainLooper()).idle();
        assertEquals(false, dialogo.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        Ayuda.pulsar(home, "Valóranos");
        Dialog otro = ShadowDialog.getLatestDialog();
        ((AlertDialog) otro).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(home.getMainLooper()).idle();
        Intent tienda = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals(TIENDA, tienda.getDataString());
    }
}
