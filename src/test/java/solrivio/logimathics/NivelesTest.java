/*
 * Checks the six level-selection screens under Robolectric, opening each one on its own through
 * the BANDAS table. Band b covers levels PRIMERO[b] to PRIMERO[b] + 19. Progress is written to
 * preferences through Ayuda before a screen opens, and buttons are then found by their shown text.
 * The tests cover which buttons are enabled, where each button leads, and that leaving closes the
 * screen.
 */
package solrivio.logimathics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NivelesTest {

    /** The level screens in the order the app joins them, each with its first level. */
    private static final Class<?>[] BANDAS = {Niveles.class, Niveles2040.class, Niveles4060.class,
            Niveles6080.class, Niveles80100.class, Niveles110120.class};
    /**
     * Pairs by index with BANDAS, so both arrays must change together; index 1, for example, is
     * Niveles2040 with levels 21 to 40.
     */
    private static final int[] PRIMERO = {1, 21, 41, 61, 81, 101};

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> abrir(int banda) {
        // The cast is unchecked because the table is typed Class<?>; setup() drives create, start
        // and resume, so the buttons exist on return.
        return Robolectric.buildActivity((Class<Activity>) BANDAS[banda]).setup();
    }

    private static View boton(Activity activity, String texto) {
        return Ayuda.conTexto(activity.getWindow().getDecorView(), texto);
    }

    @Test
    public void cadaBotonSeAbreConElNivelAnteriorResuelto() {
        // Fresh install: only the first button of each band is usable, and no band leads on.
        for (int b = 0; b < BANDAS.length; b++) {
            Activity niveles = abrir(b).get();
            for (int n = PRIMERO[b]; n < PRIMERO[b] + 20; n++) {
                assertEquals("button " + n, n == PRIMERO[b], boton(niveles, "" + n).isEnabled());
            }
            assertEquals(false, boton(niveles, "Siguiente").isEnabled());
        }

        // Everything solved but the tenth level of each band: only the button after it is locked,
        // and "Siguiente" opens on the band's last level, except on the last band, which has none.
        Ayuda.resueltos(1, 120);
        for (int primero : PRIMERO) {
            // Sets the tenth level of each band back to 0: nivel10, nivel30 and so on up to
            // nivel110.
            Ayuda.preferencias().edit().putInt("nivel" + (primero + 9), 0).commit();
        }
        for (int b = 0; b < BANDAS.length; b++) {
            Activity niveles = abrir(b).get();
            for (int n = PRIMERO[b]; n < PRIMERO[b] + 20; n++) {
                // With nivel10 unsolved, band 0 locks only button 11, band 1 only button 31, and
                // so on.
                assertEquals("button " + n, n != PRIMERO[b] + 10, boton(niveles, "" + n).isEnabled());
            }
            assertEquals(b < BANDAS.length - 1, boton(niveles, "Siguiente").isEnabled());
        }
    }

    @Test
    public void unNivelAbreElPuzleDeEseNivel() {
        Ayuda.resueltos(1, 120);
        for (int b = 0; b < BANDAS.length; b++) {
            // Picks levels 3, 23, 43, 63, 83 and 103.
            int nivel = PRIMERO[b] + 2;
            ActivityController<Activity> controlador = abrir(b);
            Activity niveles = controlador.get();
            Ayuda.pulsar(niveles, "" + nivel);
            Ayuda.abre(niveles, puzzles.class);
            assertTrue(niveles.isFinishing());
            controlador.pause();
            // Read only after pause, the point at which this test expects the chosen level to be
            // stored.
            assertEquals(nivel, Ayuda.preferencias().getInt("pantallaCargada", 0));

            puzzles puzle = Robolectric.buildActivity(puzzles.class).setup().get();
            // The return value is unused, so this line checks only through what the lookup does
            // when no view shows that heading.
            boton(puzle, "Nivel " + nivel);
        }
    }

    @Test
    public void inicioVuelveAHome() {
        for (int b = 0; b < BANDAS.length; b++) {
            Activity niveles = abrir(b).get();
            Ayuda.pulsar(niveles, "Inicio");
            Ayuda.abre(niveles, Home.class);
            assertTrue(niveles.isFinishing());
        }
    }

    @Test
    public void siguienteYAnteriorUnenLasBandasEnAmbosSentidos() {
        Ayuda.resueltos(1, 120);
        // Stops one band short, since the last band's "Siguiente" stays disabled.
        for (int b = 0; b < BANDAS.length - 1; b++) {
            Activity niveles = abrir(b).get();
            Ayuda.pulsar(niveles, "Siguiente");
            Ayuda.abre(niveles, BANDAS[b + 1]);
            assertTrue(niveles.isFinishing());

            Activity siguiente = abrir(b + 1).get();
            Ayuda.pulsar(siguiente, "Anterior");
            Ayuda.abre(siguiente, BANDAS[b]);
            assertTrue(siguiente.isFinishing());
        }
    }
}
