/*
 * Mutable holder that lets ConsentFormCallback reach a form assigned after the callback exists.
 */
package app.ads.consent;

import android.content.Context;

import com.google.ads.consent.ConsentForm;

public class FormHolder {
    public Context context;
    public ConsentForm form;
    public FormHolder(Context context){
        this.context = context;
    }

}
