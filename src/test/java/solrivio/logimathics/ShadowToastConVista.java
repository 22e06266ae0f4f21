package solrivio.logimathics;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Test-side shadow, named in robolectric.properties. Robolectric's ShadowToast gives a text toast
 * no view, while Android at this app's target SDK gives it one, and the app colours that view.
 * This makeText sets a view holding the text, as the platform does, unless sinVista is set: then
 * the toast has none, as on Android 11 and later for apps that target it.
 */
@Implements(Toast.class)
public class ShadowToastConVista extends ShadowToast {

    static boolean sinVista;

    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        if (!sinVista) {
            toast.setView(view);
        }
        return toast;
    }
}
