/*
 * Restarts the app from its launch intent when the error dialog's Restart button is pressed.
 */
package app.ads.consent;

import android.content.DialogInterface;
import android.content.Intent;

public class RestartClickListener implements DialogInterface.OnClickListener {
    public final ErrorHandler errorHandler;

    public RestartClickListener(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent comes from the package manager's launcher entry for this package, so the app
        // needs a launcher activity.
        Intent mStartActivity = errorHandler.context.getPackageManager().getLaunchIntentForPackage(
                errorHandler.context.getPackageName());
        // CLEAR_TOP removes activities above the launched one; NEW_TASK lets the start work from
        // any context.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        errorHandler.context.startActivity(mStartActivity);
    }
}
