/*
 * Nothing is asserted, so the test fails only if the launcher lookup, the activity startup or the
 * printing throws.
 */
package solrivio.logimathics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric (see the README): resolves the manifest's MAIN/LAUNCHER
 * activity, starts it and prints each visible view. Left out of the default test run by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> clase =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume and makes the window visible, so isShown can be true
        // for the views printed.
        Activity activity = Robolectric.buildActivity(clase, intent).setup().get();
        System.out.println("Activity: " + activity.getClass().getName());
        imprimir(activity.findViewById(android.R.id.content));
    }

    /**
     * Prints in depth-first pre-order. A hidden view returns before its children are visited, so
     * its whole subtree is skipped. Views with no id print as "-".
     */
    private static void imprimir(View view) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String texto = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(id + " " + view.getClass().getSimpleName() + texto);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
