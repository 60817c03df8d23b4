package app.ads.consent;

import android.content.Context;

import c.b.b.q;

import org.json.JSONObject;

/**
 * Keeps the config, context and target class it is given, and declares no methods of its own.
 */
public class ResponseListener implements q.b_2<JSONObject> {
    public final AdConfig adManager;
    public final Context context;
    public final Class aClass;

    public ResponseListener(AdConfig adManager, Context context, Class aClass) {
        this.adManager = adManager;
        this.context = context;
        this.aClass = aClass;
    }
}
