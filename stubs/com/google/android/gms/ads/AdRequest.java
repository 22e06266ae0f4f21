// Stand-in for the Google Mobile Ads SDK, written for this project from its call sites; not the vendor's code.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
