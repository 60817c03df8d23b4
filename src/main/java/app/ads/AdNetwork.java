/*
 * Declares the contract each ad provider implements, so that a selector can pick one by weight and
 * request share: four display calls, an init call, and counters for requests, request share and
 * assigned weight.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public interface AdNetwork {


    public void showBanner(Activity activity , LinearLayout nativeLayout  );

    public void showInterstitial(Context context, Class activity , Intent mIntent);

    public void addNativeAppWall(Context context  ,LinearLayout nativeLayout );

    public void addNativeContentAd(Context context  ,LinearLayout nativeLayout , ImageView progressImageview );

    public void init(Context context    );

    public int getRequestCount();

    public float getRequestPercent();

    public float getWeight();

    public void setWeight(float weight);

}
