// Stand-in for Google Mobile Ads' AdRequest: the stand-in ad needs nothing from a request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
