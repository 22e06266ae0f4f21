package solrivio.logimathics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** What the tests share: stored progress, finding a view by its text, the next screen. */
final class Ayuda {

    private Ayuda() {
    }

    static SharedPreferences preferencias() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Stores the flag nivelN = 1 for each level given, as the level screens do on pause. */
    static void resueltos(int desde, int hasta) {
        SharedPreferences.Editor editor = preferencias().edit();
        for (int n = desde; n <= hasta; n++) {
            editor.putInt("nivel" + n, 1);
        }
        editor.commit();
    }

    /** The shown view under root whose text is exactly texto. */
    static View conTexto(View root, String texto) {
        View encontrado = buscar(root, texto);
        assertNotNull("no view shows " + texto, encontrado);
        return encontrado;
    }

    private static View buscar(View view, String texto) {
        if (view instanceof TextView && texto.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View encontrado = buscar(((ViewGroup) view).getChildAt(i), texto);
                if (encontrado != null) {
                    return encontrado;
                }
            }
        }
        return null;
    }

    /** Clicks, in turn, the shown views with these texts. */
    static void pulsar(Activity activity, String... textos) {
        for (String texto : textos) {
            conTexto(activity.getWindow().getDecorView(), texto).performClick();
        }
    }

    /** The drawable resource a view's background was made from. */
    static int fondo(View vista) {
        return shadowOf(vista.getBackground()).getCreatedFromResId();
    }

    /** The intent of the next screen the activity started, checked to open the given class. */
    static Intent abre(Activity activity, Class<?> clase) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
