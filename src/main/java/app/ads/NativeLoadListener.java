/*
 * An AdListener with no overrides; the AdState argument is accepted and not kept.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public class NativeLoadListener extends AdListener {
    public NativeLoadListener(AdManager.AdState adState) {
    }
}
