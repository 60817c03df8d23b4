/*
 * Sends a Volley request whose optional string body is JSON text, and on delivery turns the parsed
 * reply into app-wide ad and content state. deliverResponse requires the listener to be a
 * ResponseListener and the response to be a JSONObject. It copies the reply's arrays into that
 * listener's adConfig and appends content rows to static AdConfig lists. It then builds or reuses
 * one singleton per named ad network and gathers them in AdsManager.networks. It opens the target
 * activity only after all of that, so a throw in the network loop leaves the activity unopened.
 */
package app.network.json;

import android.content.Intent;

import app.ads.AdsManager;
import app.ads.AdManager;
import app.ads.AdNetwork;
import app.ads.AppodealNetwork;
import app.ads.CpaAdNetwork;
import app.ads.FacebookAdNetwork;
import app.ads.UnityAdManager;
import app.ads.consent.AdConfig;
import app.ads.consent.ResponseListener;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bodies are sent as UTF-8 with a fixed JSON content type. Delivery in deliverResponse fills the static ad
 * configuration from the reply and then starts the target activity.
 */
public abstract class JsonRequest<T> extends Request<T> {
    /** Charset for request. */
    private static final String PROTOCOL_CHARSET = "utf-8";

    /** Content type for request. */
    public static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    /**
     * deliverResponse reads this under mLock; when it is null, delivery does nothing and no
     * activity is opened.
     */
    public Response.Listener<T> listener;
    /**
     * deliverResponse holds this lock only while copying listener, so the long parsing work runs
     * outside the lock.
     */
    public final Object mLock = new Object();
    /**
     * Kept as a String and turned into bytes only when getBody runs; JsonObjectRequest always
     * passes null here.
     */
    public final String mRequestBody;

    public JsonRequest(int method, String url, String requestBody, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.mRequestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body gives null, so the request is sent without one; otherwise the text is
            // encoded as UTF-8, so "{}" becomes the two bytes 0x7B 0x7D.
            return (mRequestBody == null) ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            // An encoding failure is logged through VolleyLog.wtf and null is returned, so the
            // request goes out with no body instead of throwing.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // Sent with every request, even one with no body; the formatted value is
        // "application/json; charset=utf-8".
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    @Deprecated
    public byte[] getPostBody() {
        // Same bytes as getBody(), so either getter gives one result.
        return getBody();
    }

    @Override
    public void deliverResponse(T response) {
        Response.Listener<T> listener;
        // Copies the listener to a local variable under the lock, and all later steps use only
        // that copy.
        synchronized (mLock) {
            listener = this.listener;
        }
        if (listener != null) {
            // Both casts are preconditions: a listener that is not a ResponseListener, or a
            // response that is not a JSONObject, throws ClassCastException here.
            ResponseListener responseListener = (ResponseListener) listener;
            JSONObject object = (JSONObject) response;
            // The opt getters return null for a missing key or a value of the wrong type, so each
            // field may be null and is checked before use below.
            responseListener.adConfig.networkConfig = object.optJSONArray("NetworkConfig");
            // Unlike the three arrays, the CPA links go into a static field, and the cpa branch
            // reads them from there later.
            AdConfig.cpaLinks = object.optJSONObject("CpaLink");
            responseListener.adConfig.contentTips = object.optJSONArray("ContentTips");
            responseListener.adConfig.contentGuide = object.optJSONArray("ContentGuide");
            responseListener.adConfig.contentTricks = object.optJSONArray("ContentTricks");
            // Each element becomes a three-string row {Title, Description, ImageContent}, and
            // missing keys give empty strings, so {"Title":"A"} yields {"A", "", ""}. Rows are
            // added to the static lists without clearing them first.
            if (responseListener.adConfig.contentTips != null)
                for (int i = 0; i < responseListener.adConfig.contentTips.length(); i++) {
                    AdConfig.tipItems.add(new String[]{
                            responseListener.adConfig.contentTips.optJSONObject(i).optString("Title"),
                            responseListener.adConfig.contentTips.optJSONObject(i).optString("Description"),
                            responseListener.adConfig.contentTips.optJSONObject(i).optString("ImageContent")

                    });
                }
            // Guide rows use the same three-field layout as the tip rows and go into guideItems.
            if (responseListener.adConfig.contentGuide != null)
                for (int i = 0; i < responseListener.adConfig.contentGuide.length(); i++) {
                    AdConfig.guideItems.add(new String[]{
                            responseListener.adConfig.contentGuide.optJSONObject(i).optString("Title"),
                            responseListener.adConfig.contentGuide.optJSONObject(i).optString("Description"),
                            responseListener.adConfig.contentGuide.optJSONObject(i).optString("ImageContent")

                    });
                }
            // Trick rows use the same layout again and go into trickItems.
            if (responseListener.adConfig.contentTricks != null)
                for (int i = 0; i < responseListener.adConfig.contentTricks.length(); i++) {
                    AdConfig.trickItems.add(new String[]{
                            responseListener.adConfig.contentTricks.optJSONObject(i).optString("Title"),
                            responseListener.adConfig.contentTricks.optJSONObject(i).optString("Description"),
                            responseListener.adConfig.contentTricks.optJSONObject(i).optString("ImageContent")

                    });
                }
            if (responseListener.adConfig.networkConfig != null) {
                // A fresh list replaces any earlier one, so the list holds only this reply's
                // networks; without NetworkConfig the old list stays.
                AdsManager.networks = new ArrayList<>();
                for (int i = 0; i < responseListener.adConfig.networkConfig.length(); i++) {
                    // Each entry is stored in the static AdConfig.config before the new AdConfig
                    // is built and before the NativeBanner reads, which take it from there.
                    AdConfig.config = responseListener.adConfig.networkConfig.optJSONObject(i);

                    // PrivacyUrl comes from any entry that has it; when several entries have it,
                    // the last one wins.
                    if (AdConfig.config.has("PrivacyUrl"))
                        AdConfig.privacyUrl = AdConfig.config.optString("PrivacyUrl");

                    // Pick the ad network described by this config entry.
                    AdConfig adConfig = new AdConfig();
                    AdNetwork ad;
                    // The name is lowercased, so "AdMob" and "admob" take the same branch.
                    if (adConfig.getNetworkName().toLowerCase().equals("facebook")) {
                        // Each network is a singleton: only the first entry with a given name
                        // builds it and sets its IDs. Later entries with that name reuse the
                        // instance unchanged, but it is still weighted and added to the list
                        // again.
                        if (FacebookAdNetwork.instance == null) {
                            FacebookAdNetwork.instance = new FacebookAdNetwork();
                            FacebookAdNetwork.instance.bannerPlacementId = adConfig.getBannerId();
                            FacebookAdNetwork.instance.interstitialPlacementId = adConfig.getInterstitialId();
                            FacebookAdNetwork.instance.nativePlacementId = adConfig.getNativeId();
                            // getString throws when NativeBanner is missing, so in that case the
                            // empty default is kept.
                            String nativeBanner = "";
                            try {
                                nativeBanner = AdConfig.config.getString("NativeBanner");
                            } catch (JSONException e) {
                            }
                            FacebookAdNetwork.instance.nativeBannerPlacementId = nativeBanner;
                        }
                        ad = FacebookAdNetwork.instance;
                    } else if (adConfig.getNetworkName().toLowerCase().equals("admob")) {
                        if (AdManager.instance == null) {
                            AdManager.instance = new AdManager();
                            AdManager.instance.bannerId = adConfig.getBannerId();
                            AdManager.instance.interstitialId = adConfig.getInterstitialId();
                            AdManager.instance.nativeId = adConfig.getNativeId();
                        }
                        ad = AdManager.instance;
                    } else if (adConfig.getNetworkName().toLowerCase().equals("appodeal")) {
                        // Appodeal and Unity take their app or game key from getAppId rather than
                        // from the placement IDs.
                        if (AppodealNetwork.instance == null) {
                            AppodealNetwork.instance = new AppodealNetwork();
                            AppodealNetwork.instance.appKey = adConfig.getAppId();
                        }
                        ad = AppodealNetwork.instance;
                    } else if (adConfig.getNetworkName().toLowerCase().equals("cpa")) {
                        // For this network the placement getters supply image URLs, and the click
                        // URLs come from the static CpaLink object.
                        if (CpaAdNetwork.instance == null) {
                            CpaAdNetwork.instance = new CpaAdNetwork();
                            CpaAdNetwork.instance.mediumImageUrl = adConfig.getBannerId();
                            CpaAdNetwork.instance.dialogImageUrl = adConfig.getInterstitialId();
                            CpaAdNetwork.instance.largeImageUrl = adConfig.getNativeId();
                            String nativeBanner = "";
                            try {
                                nativeBanner = AdConfig.config.getString("NativeBanner");
                            } catch (JSONException e) {
                            }
                            CpaAdNetwork.instance.smallImageUrl = nativeBanner;

                            JSONObject cpaLinks = AdConfig.cpaLinks;
                            String interLink;
                            try {
                                // Each link is null both when CpaLink was absent and when its key
                                // is missing.
                                interLink = cpaLinks != null ? cpaLinks.getString("InterLink") : null;
                            } catch (JSONException e) {
                                interLink = null;
                            }
                            CpaAdNetwork.instance.dialogClickUrl = interLink;
                            String bannerLink;
                            try {
                                bannerLink = cpaLinks != null ? cpaLinks.getString("BannerLink") : null;
                            } catch (JSONException e) {
                                bannerLink = null;
                            }
                            CpaAdNetwork.instance.mediumClickUrl = bannerLink;
                            String nativeLink;
                            try {
                                nativeLink = cpaLinks != null ? cpaLinks.getString("NativeLink") : null;
                            } catch (JSONException e) {
                                nativeLink = null;
                            }
                            CpaAdNetwork.instance.largeClickUrl = nativeLink;
                            // Stays empty when the link cannot be read.
                            String nativeBannerLink = "";
                            try {
                                // When cpaLinks is null this sets null; only a missing key keeps
                                // the empty string.
                                nativeBannerLink = cpaLinks != null ? cpaLinks.getString("NativeBannerLink") : null;
                            } catch (JSONException e) {
                            }
                            CpaAdNetwork.instance.smallClickUrl = nativeBannerLink;
                            // Three outcomes: null without CpaLink, "Download" when BtnTitle is
                            // missing, and otherwise the given title.
                            String buttonTitle = null;
                            try {
                                if (cpaLinks != null) {
                                    buttonTitle = cpaLinks.getString("BtnTitle");
                                }
                            } catch (JSONException e) {
                                buttonTitle = "Download";
                            }
                            CpaAdNetwork.instance.dialogButtonText = buttonTitle;
                        }
                        ad = CpaAdNetwork.instance;
                    } else {
                        // Any name outside the five handled ones throws, which ends delivery:
                        // later entries are skipped and the activity is not started.
                        if (!adConfig.getNetworkName().toLowerCase().equals("unity")) {
                            throw new IllegalArgumentException("");
                        }
                        if (UnityAdManager.instance == null) {
                            UnityAdManager.instance = new UnityAdManager();
                            UnityAdManager.instance.gameId = adConfig.getAppId();
                            UnityAdManager.instance.bannerId = adConfig.getBannerId();
                            UnityAdManager.instance.interstitialId = adConfig.getInterstitialId();
                        }
                        ad = UnityAdManager.instance;
                    }
                    // Each network takes its entry's percentage as its weight; 0 leaves it unset.
                    ad.setWeight(adConfig.getPercentage());
                    // Each entry appends its network, so a name that appears twice puts the same
                    // instance in the list twice.
                    AdsManager.networks.add(ad);
                }
            }
            // Reached only after every entry is handled; opens the listener's aClass from its
            // context.
            Intent intent = new Intent(responseListener.context, responseListener.aClass);
            responseListener.context.startActivity(intent);
        }
    }
}
