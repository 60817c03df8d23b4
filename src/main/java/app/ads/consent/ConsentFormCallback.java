package app.ads.consent;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Logs status and errors. c() reaches the form through the holder.
 */
public class ConsentFormCallback extends ConsentFormListener {
    public final FormHolder formHolder;
    public ConsentFormCallback(FormHolder formHolder){
        this.formHolder = formHolder;
    }
    @Override
    public void a(ConsentStatus consentStatus, Boolean aBoolean) {
        Log.e("GDPRConsentForm","Status : "+consentStatus);
    }

    @Override
    public void b(String s) {
        Log.e("GDPRConsentForm",s);
    }

    @Override
    public void c() {
        // The form is assigned to the holder after this callback is constructed, so it is null if
        // this runs earlier.
        formHolder.form.h();
    }

    @Override
    public void d() {
    }
}
