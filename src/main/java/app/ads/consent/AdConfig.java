/*
 * Keeps the ad and content configuration in static fields, with instance getters that read ad ids
 * and a percentage from the static config object, so config must be assigned before any getter
 * runs. parseItems is separate: it reads a stored JSON file and returns its favorite entries as
 * string triples. A missing id key gives an empty string rather than an exception.
 */
package app.ads.consent;

import android.content.Context;

import app.storage.FileStorage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
    public static String favoritesKey = "Favorite";
    public static String privacyUrl;
    public JSONArray contentGuide, networkConfig,contentTips,contentTricks;
    public static List<String[]> tipItems = new ArrayList<>(),trickItems = new ArrayList<>(),guideItems = new ArrayList();
    public static JSONObject config;
    public static JSONObject cpaLinks;

    /**
     * Returns title, description and image triples from the array under favoritesKey. Any failure,
     * including a missing array, is printed and returns the items parsed so far, possibly none.
     */
    public static  List<String[]> parseItems(String fileName, Context context){
        List<String[]> items = new ArrayList<>();
        try {
            // FileStorage.readFile supplies the text; a parse error is caught below and yields an
            // empty list.
            JSONObject mainObj = new JSONObject(FileStorage.readFile(fileName,context));
            JSONArray entries = mainObj.optJSONArray(AdConfig.favoritesKey);
            for (int index = 0; index < entries.length(); index++) {
                JSONObject jsonObject = entries.getJSONObject(index);
                // optString gives an empty string for an absent key, so each triple has exactly
                // three entries, in title, description, image order.
                items.add(new String[]{jsonObject.optString("Title"),
                        jsonObject.optString("Description"),
                        jsonObject.optString("ImageContent")});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    public String getNetworkName() {
        try {
            // getString throws JSONException when the key is absent, and the catch turns that into
            // an empty string; the other id getters follow the same rule.
            return config.getString("Network");
        } catch (JSONException e) {
            return "";
        }
    }
    public String getAppId() {
        try {
            return config.getString("AppId");
        } catch (JSONException e) {
            return "";
        }
    }

    public String getBannerId() {
        try {
            return config.getString("Banner");
        } catch (JSONException e) {
            return "";
        }
    }

    public String getInterstitialId() {
        try {
            return config.getString("Interstitial");
        } catch (JSONException e) {
            return "";
        }
    }

    public String getNativeId() {
        try {
            return config.getString("Native");
        } catch (JSONException e) {
            return "";
        }
    }

    public float getPercentage() {
        // An absent or empty value gives 0, while text that is not a number makes parseFloat throw
        // NumberFormatException; for example "12.5" returns 12.5f.
        if (config.has("Percentage") && !config.optString("Percentage").isEmpty())
            return Float.parseFloat(config.optString("Percentage"));
        else
            return 0;
    }

}
