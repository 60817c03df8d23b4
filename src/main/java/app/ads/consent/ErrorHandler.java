/*
 * Volley error listener that shows a blocking dialog offering to restart the app or exit when the
 * config request fails.
 */
package app.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorHandler implements Response.ErrorListener {

    public final Context context;

    /**
     * adConfig is accepted and not kept; the context must be an Activity, because
     * ExitClickListener casts it to one.
     */
    public ErrorHandler(AdConfig adConfig, Context context) {
        this.context = context;
    }

    /**
     * The config could not be fetched: the user may restart the app or leave it.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        new AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage("The content could not be loaded. Check your connection and try again.")
                .setCancelable(false)
                .setPositiveButton("Restart", new RestartClickListener(this))
                .setNegativeButton("Exit", new ExitClickListener(this))
                .show();
    }
}
