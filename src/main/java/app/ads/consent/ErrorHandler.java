package app.ads.consent;

import android.content.Context;

import c.b.b.q;

public class ErrorHandler implements q.a_2 {

    public final Context context;

    /**
     * Only the context is kept. The AdConfig argument is not stored.
     */
    public ErrorHandler(AdConfig adManager, Context context) {
        this.context = context;
    }
}
