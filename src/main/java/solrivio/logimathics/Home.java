/*
 * Home screen activity that reads per-level progress flags from the app's default
 * SharedPreferences and uses them to decide which screen to open next. The niveles and jugar click
 * handlers first call recuperaVariables, which copies keys nivel1 to nivel120 into int fields, and
 * then scan those fields. niveles picks a level-list screen from five checkpoint flags, while
 * jugar finds the lowest-numbered level whose flag is 0 and records its number in pantallaCargada
 * before opening puzzles. onPause writes pantallaCargada back to the same preferences under its
 * own key, so the level chosen by jugar is stored when the new screen pauses this one. The other
 * handlers open an external page, a share chooser and a rating dialog, and touch none of the
 * fields.
 */
package solrivio.logimathics;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Nothing in this class calls finish(), so every screen it starts is stacked above it. Returning
 * from one of them resumes this same instance with its fields intact, and onPause runs each time
 * another screen takes over.
 */
public class Home extends AppCompatActivity {

    /**
     * One flag per level, filled only by recuperaVariables from preference keys with the same
     * names. A missing key reads as 0. jugar treats 0 as a level not yet done and any other value
     * as done, while niveles tests only nivel20, nivel40, nivel60, nivel80 and nivel100, and only
     * for exactly 1.
     */
    int nivel1, nivel2, nivel3, nivel4, nivel5, nivel6, nivel7, nivel8, nivel9, nivel10,
            nivel11, nivel12, nivel13, nivel14, nivel15, nivel16, nivel17, nivel18, nivel19, nivel20,
            nivel21, nivel22, nivel23, nivel24, nivel25, nivel26, nivel27, nivel28, nivel29, nivel30,
            nivel31, nivel32, nivel33, nivel34, nivel35, nivel36, nivel37, nivel38, nivel39, nivel40,
            nivel41, nivel42, nivel43, nivel44, nivel45, nivel46, nivel47, nivel48, nivel49, nivel50,
            nivel51, nivel52, nivel53, nivel54, nivel55, nivel56, nivel57, nivel58, nivel59, nivel60,
            nivel61, nivel62, nivel63, nivel64, nivel65, nivel66, nivel67, nivel68, nivel69, nivel70,
            nivel71, nivel72, nivel73, nivel74, nivel75, nivel76, nivel77, nivel78, nivel79, nivel80,
            nivel81, nivel82, nivel83, nivel84, nivel85, nivel86, nivel87, nivel88, nivel89, nivel90,
            nivel91, nivel92, nivel93, nivel94, nivel95, nivel96, nivel97, nivel98, nivel99, nivel100,
            nivel101, nivel102, nivel103, nivel104, nivel105, nivel106, nivel107, nivel108, nivel109, nivel110,
            nivel111, nivel112, nivel113, nivel114, nivel115, nivel116, nivel117, nivel118, nivel119, nivel120, nivel121;

    /**
     * Number of the level chosen by the latest jugar call in this instance, from 1 to 121. It
     * starts at 0 in every new instance, including one the system recreates, because it is not
     * saved in the Bundle. onPause stores whatever it holds, so a pause before any jugar call
     * writes 0.
     */
    int pantallaCargada;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Runs once per instance and only sets up the view and the SDKs. It reads no progress; loading
     * the flags is left to the click handlers, so they always work on fresh values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, because AppCompat sets up the delegate that
        // setContentView then relies on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Starts ads SDK initialization asynchronously. The completion callback has an empty body,
        // so onCreate returns without waiting and no step in this class depends on when or whether
        // initialization finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Opens a level-list screen chosen from checkpoint flags, testing the highest checkpoint first
     * so the furthest one reached wins. For example, with nivel20 = 1, nivel40 = 1 and nivel60 =
     * 0, the nivel40 test is the first to hold and Niveles4060 opens. If nivel20 holds a value
     * other than 0 or 1 and no higher test matches, no branch runs and nothing opens.
     */
    public void niveles(View view) {

        // Reloads every flag so the checks below see the preferences as they are now, including
        // values written after this activity was created or since an earlier tap.
        recuperaVariables();

        if (nivel100 == 1) {
            // A stored nivel100 of 1 routes here whatever the lower checkpoints hold, because it
            // is tested before them. There is no separate check for nivel110 or nivel120.
            Intent intent = new Intent(this, Niveles110120.class);
            // NO_ANIMATION suppresses the window transition for this launch. Every launch in
            // niveles and jugar sets it, so moving from Home to those screens happens without a
            // transition animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel80 == 1) {
            // Reached when nivel100 is not 1 but nivel80 is, for example nivel80 = 1 and nivel100
            // = 0.
            Intent intent = new Intent(this, Niveles80100.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel60 == 1) {
            Intent intent = new Intent(this, Niveles6080.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel40 == 1) {
            Intent intent = new Intent(this, Niveles4060.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel20 == 1) {
            Intent intent = new Intent(this, Niveles2040.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel20 == 0) {
            // Fresh-install case: with no keys stored, recuperaVariables leaves nivel20 at 0,
            // every higher test fails, and this first list screen opens.
            Intent intent = new Intent(this, Niveles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    /**
     * Passes a fixed web address to whichever app the system resolves for ACTION_VIEW on it.
     * Launching it pauses Home, so onPause stores pantallaCargada here too, just as it does for
     * any other launch.
     */
    public void siguenos(View view) {
        Intent intentLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_account/"));
        startActivity(intentLink);
    }

    /**
     * Shares this package's store listing address as plain text through the system share sheet.
     */
    public void compartir(View view) {
        // This is the same address that valoranos opens directly when the user agrees to rate.
        String link = "https://play.google.com/store/apps/details?id=solrivio.logimathics";
        // An Intent created empty with its action set on the next line is equivalent to passing
        // ACTION_SEND to the constructor.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // EXTRA_TEXT carries only the bare link. No subject or other extra is added, so receiving
        // apps get just the URL string.
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // The text/plain MIME type decides which apps can receive the share and appear in the
        // list.
        intent.setType("text/plain");
        // createChooser makes the system show the picker on every share, even when the user has
        // set a default app for ACTION_SEND.
        startActivity(Intent.createChooser(intent, "Share"));

    }

    /**
     * Shows a modal question about rating. The positive button closes the dialog and opens the
     * store listing; the negative button only closes it.
     */
    public void valoranos(View view) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // setCancelable(false) ignores Back and taps outside the dialog, so the user can close it
        // only with one of the two buttons defined below.
        alertDialogBuilder.setMessage(R.string.valorar)
                .setCancelable(false)
                .setPositiveButton(R.string.ir_valorar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog is closed before the store page opens, so it is not still on
                        // screen when the user comes back to Home.
                        dialog.cancel();
                        // Opens the listing address with ACTION_VIEW, which the system resolves to
                        // an app that can show that page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=solrivio.logimathics")));
                    }
                })
                .setNegativeButton(R.string.no_ir_valorar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // cancel() also fires a cancel listener, but this builder registers none,
                        // so here it behaves like a plain dismiss.
                        dialog.cancel();
                    }
                });

        alertDialogBuilder.create();
        // Builder.show() builds and displays a dialog from the settings chained above in a single
        // call.
        alertDialogBuilder.show();
    }

    /**
     * Copies keys nivel1 through nivel120 from the default preferences into the fields of the same
     * names, using 0 where a key is absent. It returns nothing; niveles and jugar call it first
     * and then read the fields.
     */
    public void recuperaVariables() {

        SharedPreferences preferences;
        // getDefaultSharedPreferences returns the package-wide default preferences file, the same
        // one onPause writes pantallaCargada into.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Each key is the literal field name and must hold an int, because getInt throws
        // ClassCastException for a key stored with another type.
        nivel1 = preferences.getInt("nivel1", 0);
        nivel2 = preferences.getInt("nivel2", 0);
        nivel3 = preferences.getInt("nivel3", 0);
        nivel4 = preferences.getInt("nivel4", 0);
        nivel5 = preferences.getInt("nivel5", 0);
        nivel6 = preferences.getInt("nivel6", 0);
        nivel7 = preferences.getInt("nivel7", 0);
        nivel8 = preferences.getInt("nivel8", 0);
        nivel9 = preferences.getInt("nivel9", 0);
        nivel10 = preferences.getInt("nivel10", 0);

        nivel11 = preferences.getInt("nivel11", 0);
        nivel12 = preferences.getInt("nivel12", 0);
        nivel13 = preferences.getInt("nivel13", 0);
        nivel14 = preferences.getInt("nivel14", 0);
        nivel15 = preferences.getInt("nivel15", 0);
        nivel16 = preferences.getInt("nivel16", 0);
        nivel17 = preferences.getInt("nivel17", 0);
        nivel18 = preferences.getInt("nivel18", 0);
        nivel19 = preferences.getInt("nivel19", 0);
        nivel20 = preferences.getInt("nivel20", 0);

        nivel21 = preferences.getInt("nivel21", 0);
        nivel22 = preferences.getInt("nivel22", 0);
        nivel23 = preferences.getInt("nivel23", 0);
        nivel24 = preferences.getInt("nivel24", 0);
        nivel25 = preferences.getInt("nivel25", 0);
        nivel26 = preferences.getInt("nivel26", 0);
        nivel27 = preferences.getInt("nivel27", 0);
        nivel28 = preferences.getInt("nivel28", 0);
        nivel29 = preferences.getInt("nivel29", 0);
        nivel30 = preferences.getInt("nivel30", 0);

        nivel31 = preferences.getInt("nivel31", 0);
        nivel32 = preferences.getInt("nivel32", 0);
        nivel33 = preferences.getInt("nivel33", 0);
        nivel34 = preferences.getInt("nivel34", 0);
        nivel35 = preferences.getInt("nivel35", 0);
        nivel36 = preferences.getInt("nivel36", 0);
        nivel37 = preferences.getInt("nivel37", 0);
        nivel38 = preferences.getInt("nivel38", 0);
        nivel39 = preferences.getInt("nivel39", 0);
        nivel40 = preferences.getInt("nivel40", 0);

        nivel41 = preferences.getInt("nivel41", 0);
        nivel42 = preferences.getInt("nivel42", 0);
        nivel43 = preferences.getInt("nivel43", 0);
        nivel44 = preferences.getInt("nivel44", 0);
        nivel45 = preferences.getInt("nivel45", 0);
        nivel46 = preferences.getInt("nivel46", 0);
        nivel47 = preferences.getInt("nivel47", 0);
        nivel48 = preferences.getInt("nivel48", 0);
        nivel49 = preferences.getInt("nivel49", 0);
        nivel50 = preferences.getInt("nivel50", 0);

        nivel51 = preferences.getInt("nivel51", 0);
        nivel52 = preferences.getInt("nivel52", 0);
        nivel53 = preferences.getInt("nivel53", 0);
        nivel54 = preferences.getInt("nivel54", 0);
        nivel55 = preferences.getInt("nivel55", 0);
        nivel56 = preferences.getInt("nivel56", 0);
        nivel57 = preferences.getInt("nivel57", 0);
        nivel58 = preferences.getInt("nivel58", 0);
        nivel59 = preferences.getInt("nivel59", 0);
        nivel60 = preferences.getInt("nivel60", 0);

        nivel61 = preferences.getInt("nivel61", 0);
        nivel62 = preferences.getInt("nivel62", 0);
        nivel63 = preferences.getInt("nivel63", 0);
        nivel64 = preferences.getInt("nivel64", 0);
        nivel65 = preferences.getInt("nivel65", 0);
        nivel66 = preferences.getInt("nivel66", 0);
        nivel67 = preferences.getInt("nivel67", 0);
        nivel68 = preferences.getInt("nivel68", 0);
        nivel69 = preferences.getInt("nivel69", 0);
        nivel70 = preferences.getInt("nivel70", 0);

        nivel71 = preferences.getInt("nivel71", 0);
        nivel72 = preferences.getInt("nivel72", 0);
        nivel73 = preferences.getInt("nivel73", 0);
        nivel74 = preferences.getInt("nivel74", 0);
        nivel75 = preferences.getInt("nivel75", 0);
        nivel76 = preferences.getInt("nivel76", 0);
        nivel77 = preferences.getInt("nivel77", 0);
        nivel78 = preferences.getInt("nivel78", 0);
        nivel79 = preferences.getInt("nivel79", 0);
        nivel80 = preferences.getInt("nivel80", 0);

        nivel81 = preferences.getInt("nivel81", 0);
        nivel82 = preferences.getInt("nivel82", 0);
        nivel83 = preferences.getInt("nivel83", 0);
        nivel84 = preferences.getInt("nivel84", 0);
        nivel85 = preferences.getInt("nivel85", 0);
        nivel86 = preferences.getInt("nivel86", 0);
        nivel87 = preferences.getInt("nivel87", 0);
        nivel88 = preferences.getInt("nivel88", 0);
        nivel89 = preferences.getInt("nivel89", 0);
        nivel90 = preferences.getInt("nivel90", 0);

        nivel91 = preferences.getInt("nivel91", 0);
        nivel92 = preferences.getInt("nivel92", 0);
        nivel93 = preferences.getInt("nivel93", 0);
        nivel94 = preferences.getInt("nivel94", 0);
        nivel95 = preferences.getInt("nivel95", 0);
        nivel96 = preferences.getInt("nivel96", 0);
        nivel97 = preferences.getInt("nivel97", 0);
        nivel98 = preferences.getInt("nivel98", 0);
        nivel99 = preferences.getInt("nivel99", 0);
        // nivel100 is the highest checkpoint niveles tests; a stored 1 here sends niveles to its
        // last list screen.
        nivel100 = preferences.getInt("nivel100", 0);

        nivel101 = preferences.getInt("nivel101", 0);
        nivel102 = preferences.getInt("nivel102", 0);
        nivel103 = preferences.getInt("nivel103", 0);
        nivel104 = preferences.getInt("nivel104", 0);
        nivel105 = preferences.getInt("nivel105", 0);
        nivel106 = preferences.getInt("nivel106", 0);
        nivel107 = preferences.getInt("nivel107", 0);
        nivel108 = preferences.getInt("nivel108", 0);
        nivel109 = preferences.getInt("nivel109", 0);
        nivel110 = preferences.getInt("nivel110", 0);

        nivel111 = preferences.getInt("nivel111", 0);
        nivel112 = preferences.getInt("nivel112", 0);
        nivel113 = preferences.getInt("nivel113", 0);
        nivel114 = preferences.getInt("nivel114", 0);
        nivel115 = preferences.getInt("nivel115", 0);
        nivel116 = preferences.getInt("nivel116", 0);
        nivel117 = preferences.getInt("nivel117", 0);
        nivel118 = preferences.getInt("nivel118", 0);
        nivel119 = preferences.getInt("nivel119", 0);
        // The reads end at key nivel120. No preference key is read for nivel121.
        nivel120 = preferences.getInt("nivel120", 0);


    }

    /**
     * Starts the lowest-numbered level whose flag is 0, walking up from nivel1 and stopping at the
     * first match. Any non-zero value counts as done, and later flags are ignored once a 0 is
     * found: with nivel1 = 1, nivel2 = 0 and nivel3 = 1, level 2 is chosen. Every branch opens the
     * same puzzles screen; only the number put in pantallaCargada differs.
     */
    public void jugar(View view) {

        // Reloads the flags first, so a level whose flag became non-zero since the last tap is
        // skipped rather than chosen again.
        recuperaVariables();

        // Fresh-install case: every key is missing, nivel1 reads as 0, and this first branch runs
        // with pantallaCargada = 1.
        if (nivel1 == 0) {
            // The level number is only assigned here. It reaches storage through onPause, which
            // Android runs on this activity before it creates the started one, so the value is
            // already in the preferences when puzzles starts.
            pantallaCargada = 1;
            // The intent carries no extras, so the chosen level travels only through
            // pantallaCargada and the preferences key that onPause writes.
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel2 == 0) {
            pantallaCargada = 2;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel3 == 0) {
            pantallaCargada = 3;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel4 == 0) {
            pantallaCargada = 4;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel5 == 0) {
            pantallaCargada = 5;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel6 == 0) {
            pantallaCargada = 6;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel7 == 0) {
            pantallaCargada = 7;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel8 == 0) {
            pantallaCargada = 8;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel9 == 0) {
            pantallaCargada = 9;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel10 == 0) {
            // Reached only when nivel1 through nivel9 are all non-zero.
            pantallaCargada = 10;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel11 == 0) {
            pantallaCargada = 11;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel12 == 0) {
            pantallaCargada = 12;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel13 == 0) {
            pantallaCargada = 13;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel14 == 0) {
            pantallaCargada = 14;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel15 == 0) {
            // Example: flags 1 to 14 stored as 1 and no nivel15 key yet. The missing key reads as
            // 0, so the scan stops here with pantallaCargada = 15.
            pantallaCargada = 15;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel16 == 0) {
            pantallaCargada = 16;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel17 == 0) {
            pantallaCargada = 17;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel18 == 0) {
            pantallaCargada = 18;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel19 == 0) {
            pantallaCargada = 19;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel20 == 0) {
            // nivel20 is also the first checkpoint niveles tests. Here it is compared with 0, so a
            // level-20 flag of 1 moves the scan on to nivel21.
            pantallaCargada = 20;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel21 == 0) {
            pantallaCargada = 21;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel22 == 0) {
            pantallaCargada = 22;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel23 == 0) {
            pantallaCargada = 23;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel24 == 0) {
            pantallaCargada = 24;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel25 == 0) {
            pantallaCargada = 25;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel26 == 0) {
            pantallaCargada = 26;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel27 == 0) {
            pantallaCargada = 27;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel28 == 0) {
            pantallaCargada = 28;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel29 == 0) {
            pantallaCargada = 29;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel30 == 0) {
            // A flag stored as any non-zero value, for example 2, still lets the scan pass it;
            // only an exact 0 stops it here at 30.
            pantallaCargada = 30;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel31 == 0) {
            pantallaCargada = 31;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel32 == 0) {
            pantallaCargada = 32;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel33 == 0) {
            pantallaCargada = 33;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel34 == 0) {
            pantallaCargada = 34;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel35 == 0) {
            pantallaCargada = 35;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel36 == 0) {
            pantallaCargada = 36;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel37 == 0) {
            pantallaCargada = 37;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel38 == 0) {
            pantallaCargada = 38;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel39 == 0) {
            pantallaCargada = 39;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel40 == 0) {
            // A nivel40 of 0 selects level 40 here, while niveles, seeing nivel40 not equal to 1,
            // falls back to a lower checkpoint.
            pantallaCargada = 40;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel41 == 0) {
            pantallaCargada = 41;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel42 == 0) {
            pantallaCargada = 42;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel43 == 0) {
            pantallaCargada = 43;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel44 == 0) {
            pantallaCargada = 44;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel45 == 0) {
            pantallaCargada = 45;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel46 == 0) {
            pantallaCargada = 46;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel47 == 0) {
            pantallaCargada = 47;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel48 == 0) {
            pantallaCargada = 48;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel49 == 0) {
            pantallaCargada = 49;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel50 == 0) {
            pantallaCargada = 50;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel51 == 0) {
            pantallaCargada = 51;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel52 == 0) {
            pantallaCargada = 52;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel53 == 0) {
            pantallaCargada = 53;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel54 == 0) {
            pantallaCargada = 54;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel55 == 0) {
            pantallaCargada = 55;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel56 == 0) {
            pantallaCargada = 56;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel57 == 0) {
            pantallaCargada = 57;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel58 == 0) {
            pantallaCargada = 58;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel59 == 0) {
            pantallaCargada = 59;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel60 == 0) {
            pantallaCargada = 60;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel61 == 0) {
            pantallaCargada = 61;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel62 == 0) {
            pantallaCargada = 62;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel63 == 0) {
            pantallaCargada = 63;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel64 == 0) {
            pantallaCargada = 64;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel65 == 0) {
            pantallaCargada = 65;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel66 == 0) {
            pantallaCargada = 66;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel67 == 0) {
            pantallaCargada = 67;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel68 == 0) {
            pantallaCargada = 68;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel69 == 0) {
            pantallaCargada = 69;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel70 == 0) {
            pantallaCargada = 70;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel71 == 0) {
            pantallaCargada = 71;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel72 == 0) {
            pantallaCargada = 72;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel73 == 0) {
            pantallaCargada = 73;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel74 == 0) {
            pantallaCargada = 74;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel75 == 0) {
            pantallaCargada = 75;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel76 == 0) {
            pantallaCargada = 76;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel77 == 0) {
            pantallaCargada = 77;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel78 == 0) {
            pantallaCargada = 78;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel79 == 0) {
            pantallaCargada = 79;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel80 == 0) {
            pantallaCargada = 80;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel81 == 0) {
            pantallaCargada = 81;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel82 == 0) {
            pantallaCargada = 82;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel83 == 0) {
            pantallaCargada = 83;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel84 == 0) {
            pantallaCargada = 84;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel85 == 0) {
            pantallaCargada = 85;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel86 == 0) {
            pantallaCargada = 86;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel87 == 0) {
            pantallaCargada = 87;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel88 == 0) {
            pantallaCargada = 88;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel89 == 0) {
            pantallaCargada = 89;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel90 == 0) {
            pantallaCargada = 90;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel91 == 0) {
            pantallaCargada = 91;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel92 == 0) {
            pantallaCargada = 92;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel93 == 0) {
            pantallaCargada = 93;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel94 == 0) {
            pantallaCargada = 94;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel95 == 0) {
            pantallaCargada = 95;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel96 == 0) {
            pantallaCargada = 96;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel97 == 0) {
            pantallaCargada = 97;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel98 == 0) {
            pantallaCargada = 98;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel99 == 0) {
            pantallaCargada = 99;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel100 == 0) {
            // Reached after 99 non-zero flags. nivel100 = 0 selects it here, while nivel100 = 1
            // would also make niveles open its highest list screen.
            pantallaCargada = 100;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel101 == 0) {
            // Slot 101 opens puzzles like every other slot, and the pause hook stores 101.
            pantallaCargada = 101;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel102 == 0) {
            // Levels 101 to 121 follow the same pattern as the earlier ones, and none of them is a
            // checkpoint tested by niveles.
            pantallaCargada = 102;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel103 == 0) {
            pantallaCargada = 103;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel104 == 0) {
            pantallaCargada = 104;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel105 == 0) {
            pantallaCargada = 105;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel106 == 0) {
            pantallaCargada = 106;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel107 == 0) {
            pantallaCargada = 107;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel108 == 0) {
            pantallaCargada = 108;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel109 == 0) {
            pantallaCargada = 109;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel110 == 0) {
            pantallaCargada = 110;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel111 == 0) {
            pantallaCargada = 111;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel112 == 0) {
            pantallaCargada = 112;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel113 == 0) {
            pantallaCargada = 113;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel114 == 0) {
            pantallaCargada = 114;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel115 == 0) {
            pantallaCargada = 115;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel116 == 0) {
            pantallaCargada = 116;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel117 == 0) {
            pantallaCargada = 117;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel118 == 0) {
            pantallaCargada = 118;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel119 == 0) {
            pantallaCargada = 119;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel120 == 0) {
            pantallaCargada = 120;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (nivel121 == 0) {
            // recuperaVariables reads no key for nivel121, so the field keeps the int default of
            // 0. This branch is therefore taken whenever nivel1 through nivel120 are all non-zero,
            // and it stores 121.
            pantallaCargada = 121;
            Intent intent = new Intent(this, puzzles.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

    }

    /**
     * Saves pantallaCargada under the key pantallaCargada every time Home leaves the foreground,
     * whether the cause is jugar, another handler's launch or the user leaving the app.
     */
    @Override
    public void onPause() {
        // super.onPause must be called; Android throws SuperNotCalledException when an override
        // leaves it out.
        super.onPause();

        // Uses the same default preferences file that recuperaVariables reads, so the progress
        // flags and this key live side by side.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();

        // Writes the field as it is, including 0 when jugar has not run in this instance, and that
        // replaces any value stored under the key earlier.
        editor.putInt("pantallaCargada", pantallaCargada);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // onPause does not block on file I/O and readers in the same process see the new value
        // immediately.
        editor.apply();
    }


}
