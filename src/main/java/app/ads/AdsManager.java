/*
 * Routes each banner, interstitial, native or app-wall request to one provider from the static
 * networks list, which callers must fill before the first request. Every public show method first
 * calls selectNetwork, which picks current and initializes it. It then hands the request to
 * current and raises the shared requestCount only if a provider was picked. The first request
 * assigns weights and picks the heaviest provider. Later requests pick whichever provider's share
 * of requests lags furthest behind its weight, so traffic follows the weights over time.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdsManager {

    /**
     * Shared static state with no synchronization; selectNetwork reorders this list in place on
     * every request.
     */
    public static List<AdNetwork> networks;
    /**
     * Total number of routed requests; each provider divides its own count by this to get its
     * share in percent.
     */
    public static int requestCount = 0;
    /**
     * Provider chosen by the latest selectNetwork call, or null when the list is null or empty.
     */
    public static AdNetwork current;

    /**
     * @param activity activity class
     * @param adsLayout linear layout to view for banner
     */
    public static void showBanner(Activity activity, LinearLayout adsLayout) {
        selectNetwork(activity);
        if (current != null) {
            Log.d("MyAds", current.getClass().toString() + "  %- R %  :  " + current.getWeight() + "-" + current.getRequestPercent() + "TotalREquesst : " + requestCount + "ThisCompanyRequest : " + current.getRequestCount());
            current.showBanner(activity, adsLayout);
            // Counted only when a provider took the request, after that provider's own counter has
            // already moved.
            requestCount++;
        }
    }


    /**
     * @param context for context passing
     * @param activity for Class passing
     * @param intent for Intent parsing
     */
    public static void showInterstitial(Context context, Class activity, Intent intent) {

        selectNetwork(context);
        if (current != null) {
            Log.d("MyAds", current.getClass().toString() + "  %- R %  :  " + current.getWeight() + "-" + current.getRequestPercent() + "TotalREquesst : " + requestCount + "ThisCompanyRequest : " + current.getRequestCount());
            current.showInterstitial(context, activity, intent);
            requestCount++;
        }


    }

    /**
     * @param context for context passing
     * @param adsLayout for linear layout
     * @param progressImageview ImageView for progressbar if set null it wont work
     */
    public static void showNativeAd(Context context, LinearLayout adsLayout, ImageView progressImageview) {

        selectNetwork(context);
        if (current != null) {

            Log.d("MyAds", current.getClass().toString() + "  %- R %  :  " + current.getWeight() + "-" + current.getRequestPercent() + "TotalREquesst : " + requestCount + "ThisCompanyRequest : " + current.getRequestCount());
            current.addNativeContentAd(context, adsLayout, progressImageview);
            requestCount++;
        }


    }

    /**
     * @param context for context passing
     * @param adsLayout for linear layout
     */
    public static void showAppWall(Context context, LinearLayout adsLayout) {


        selectNetwork(context);
        if (current != null) {
            Log.d("MyAds", current.getClass().toString() + "  %- R %  :  " + current.getWeight() + "-" + current.getRequestPercent() + "TotalREquesst : " + requestCount + "ThisCompanyRequest : " + current.getRequestCount());
            current.addNativeAppWall(context, adsLayout);
            requestCount++;
        }
    }


    /**
     * this will check and set networks current and re set the ad network algorithm
     * @param context for context passing
     */
    public static void selectNetwork(Context context) {
        if (networks != null && networks.size() != 0) {

            // Weights are assigned only on the very first request; later calls reuse whatever
            // weights were set then.
            if (requestCount == 0) {

                List<AdNetwork> nonWeightedNetworks = new ArrayList();

                // Zero-weight providers share whatever percentage the positive weights leave over;
                // negative weights fall into neither group.
                float freePercent = 100;
                for (AdNetwork network : networks) {
                    {
                        if (network.getWeight() == 0 ) nonWeightedNetworks.add(network);
                        if ( network.getWeight() > 0 ) freePercent = freePercent - network.getWeight();



                    }
                }

                // When the positive weights sum to exactly 100, the zero-weight providers keep
                // weight 0.
                if (freePercent != 0)
                {
                    // Positive weights that sum past 100 are discarded: every provider is treated
                    // as unweighted and 100 is split among them, so 70 and 60 become 50 and 50.
                    if (freePercent < 0) {
                        nonWeightedNetworks = networks;
                        freePercent = 100;
                    }

                    if ( freePercent > 0  && nonWeightedNetworks.size() > 0    ) {
                        // Each provider gets the rounded even share and the last one takes the
                        // remainder, so the total stays exact; 100 over three providers gives 33,
                        // 33 and 34.
                        float roundPercentage = (float) Math.round(freePercent / nonWeightedNetworks.size());

                        for (int i = 0 ; i < nonWeightedNetworks.size() ; i ++   ){
                            if ( i  == (nonWeightedNetworks.size() - 1) ) nonWeightedNetworks.get(i).setWeight(freePercent -  roundPercentage * (nonWeightedNetworks.size() - 1)    );
                            else nonWeightedNetworks.get(i).setWeight(roundPercentage);
                        }


                    }
                }
                  // Sorts by highest weight first. The sort is stable, so tied providers keep
                  // their list order and the first one listed is picked.
                  Collections.sort(networks,Collections.<AdNetwork>reverseOrder(new AdWeightComparator()));
                 current = networks.get(0);

            } else if (requestCount > 0  ){

                // Sorts ascending by share minus weight, so the provider furthest below its target
                // comes first. With A at weight 60 and B at weight 40, after one request to A, A
                // sits at 100 - 60 = 40 and B at 0 - 40 = -40, so B is chosen.
                Collections.sort(networks, new AdRemainingComparator());

            current = networks.get(0);
            }
            else current = null;


        }
        else current = null;


        if (current != null) {
            Log.d("MyAds", current.getClass().toString() + "  #### TotalREquesst : " + requestCount + "ThisCompanyRequest : " + current.getRequestCount());
            // init runs on every selection, not only the first.
            current.init(context);
        }

    }

    /**
     * class for comparing ad networks by the difference between the share of requests they made and their weights
     */
    public static class AdRemainingComparator implements Comparator<AdNetwork> {



        @Override
        public int compare(AdNetwork abstractNetwork, AdNetwork abstractNetwork2) {

               // Negative when the first provider is further below its weight than the second.
               return Float.compare(abstractNetwork.getRequestPercent() - abstractNetwork.getWeight(), abstractNetwork2.getRequestPercent() - abstractNetwork2.getWeight());

        }


    }

    /**
     * class for comparing ad networks by their weights
     */
    public static class AdWeightComparator implements Comparator<AdNetwork> {



        @Override
        public  int compare(AdNetwork abstractNetwork, AdNetwork abstractNetwork2) {


             return Float.compare(abstractNetwork.getWeight(), abstractNetwork2.getWeight());

        }


    }



}
