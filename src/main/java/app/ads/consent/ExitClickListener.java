package app.ads.consent;

import android.app.Activity;
import android.content.DialogInterface;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public final ErrorHandler errorHandler;

    public ExitClickListener(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * errorHandler.context must be an Activity for this cast.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finish this activity and all activities below it with the same affinity
        ((Activity) errorHandler.context).finishAffinity();
    }
}
