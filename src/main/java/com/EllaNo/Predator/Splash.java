/*
 * Start-up screen that fetches a JSON object over Volley while a fading loading animation plays.
 * The response is handed to ResponseListener, built with the AdConfig, this activity and
 * MainActivity as the next screen. Failures go to ErrorHandler with the same AdConfig.
 */
package com.EllaNo.Predator;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.consent.AdConfig;
import app.ads.consent.ErrorHandler;
import app.ads.consent.ResponseListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import app.network.json.JsonObjectRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class Splash extends AppCompatActivity {
    public ImageView loadingImg;
    public TextView loadingTxt;
    public Animation fadeAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        AdConfig adConfig = new AdConfig();

        // The URL is the R.string.url base plus the last segment of the package name and ".txt";
        // for a package a.b.c the appended part is "c.txt".
        String url = getResources().getString(R.string.url)+this.getPackageName().substring(this.getPackageName().lastIndexOf('.') + 1)+ ".txt";

                Request jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                        new ResponseListener(adConfig, this, MainActivity.class),
                        new ErrorHandler(adConfig, this));

        // Instantiate the cache
        DiskBasedCache cache = new DiskBasedCache(new File(getCacheDir(), "volley"));

        // Instantiate the RequestQueue with the cache and network.
        BasicNetwork network = new BasicNetwork(new HurlStack());
        // The queue is built by hand, with a disk cache in the "volley" folder of the app cache
        // directory and a HttpURLConnection-based network stack.
        RequestQueue mRequestQueue = new RequestQueue(cache, network);

        // Start the queue: stop any running dispatchers, then start fresh ones
        mRequestQueue.start();

        // Add the request to the RequestQueue
        mRequestQueue.add(jsonObjectRequest);


        //Glide
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fadeout);
        loadingImg = findViewById(R.id.loadingImg);
        loadingTxt = findViewById(R.id.LoadingTxt);
        // One Animation instance drives both views, so the image and the text fade together.
        loadingImg.setAnimation(fadeAnimation);
        loadingTxt.setAnimation(fadeAnimation);
        // Glide loads the local loading drawable with DiskCacheStrategy.ALL into the image view.
        Glide.with(this).load(getResources().getDrawable(R.drawable.loading_animation2)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(loadingImg);

    }

}
