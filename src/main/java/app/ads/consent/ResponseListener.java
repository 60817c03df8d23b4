package app.ads.consent;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Keeps the config, context and target class it is given. JsonRequest.deliverResponse reads them
 * and delivers the config itself.
 */
public class ResponseListener implements Response.Listener<JSONObject> {
    public final AdConfig adConfig;
    public final Context context;
    public final Class aClass;

    public ResponseListener(AdConfig adConfig, Context context, Class aClass) {
        this.adConfig = adConfig;
        this.context = context;
        this.aClass = aClass;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Never called: JsonRequest.deliverResponse delivers the config itself.
    }
}
