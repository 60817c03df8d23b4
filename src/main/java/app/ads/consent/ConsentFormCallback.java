/*
 * Handles events from the consent form built in ConsentUpdateListener, showing the form as soon as
 * it has loaded and logging its closing status and errors.
 */
package app.ads.consent;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Logs status and errors. onConsentFormLoaded reaches the form through the holder.
 */
public class ConsentFormCallback extends ConsentFormListener {
    public final FormHolder formHolder;
    public ConsentFormCallback(FormHolder formHolder){
        this.formHolder = formHolder;
    }
    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean aBoolean) {
        Log.e("GDPRConsentForm","Status : "+consentStatus);
    }

    @Override
    public void onConsentFormError(String s) {
        Log.e("GDPRConsentForm",s);
    }

    @Override
    public void onConsentFormLoaded() {
        // ConsentUpdateListener assigns formHolder.form before calling load, so the form is set by
        // the time this fires.
        formHolder.form.show();
    }

    @Override
    public void onConsentFormOpened() {
    }
}
