// Stand-in for Facebook Audience Network (the served SDK loads its code from a dex file, which cannot run here):
// it contacts nothing and never has an ad.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
