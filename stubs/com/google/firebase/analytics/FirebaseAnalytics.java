// Stand-in for Firebase Analytics, written for this project from its call sites; not the vendor's code.
package com.google.firebase.analytics;

import android.content.Context;

/** Records nothing. */
public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
