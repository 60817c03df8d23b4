package com.EllaNo.Predator;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.consent.AdConfig;
import app.ads.consent.ErrorHandler;
import app.ads.consent.ResponseListener;

import b.b.c.j;

import c.b.b.o;
import c.b.b.p;
import app.network.json.b_2;
import app.network.json.d_2;
import app.network.json.f_2;
import app.network.json.g_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Launch screen. It fetches the remote config file, and the response listener is given
 * MainActivity as the next screen.
 */
public class Splash extends j {
    public ImageView loadingImg;
    public TextView loadingTxt;
    public Animation fadeAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        AdConfig adConfig = new AdConfig();

        // The file name is the last segment of the package name plus ".txt"; for example,
        // "com.example.demo" requests R.string.url followed by "demo.txt".
        String url = getResources().getString(R.string.url)+this.getPackageName().substring(this.getPackageName().lastIndexOf('.') + 1)+ ".txt";

                o jsonObjectRequest = new g_2(0, url, null,
                        new ResponseListener(adConfig, this, MainActivity.class),
                        new ErrorHandler(adConfig, this));

        // Instantiate the cache
        d_2 cache = new d_2(new File(getCacheDir(), "volley"));

        // Instantiate the RequestQueue with the cache and network.
        b_2 network = new b_2(new f_2());
        p mRequestQueue = new p(cache, network);

        // Start the queue: stop any running dispatchers, then start fresh ones
        c.b.b.d_2 cacheDispatcher = mRequestQueue.i;
        // Any dispatcher threads already present are interrupted before they are replaced, so only
        // one set runs on these queues.
        if (cacheDispatcher != null) {
            cacheDispatcher.f = true;
            cacheDispatcher.interrupt();
        }
        for (c.b.b.j dispatcher : mRequestQueue.h) {
            if (dispatcher != null) {
                dispatcher.e = true;
                dispatcher.interrupt();
            }
        }
        (mRequestQueue.i = new c.b.b.d_2(mRequestQueue.c, mRequestQueue.d, mRequestQueue.e, mRequestQueue.g)).start();
        // Creates one new dispatcher per array slot; the array length sets how many run at once.
        for (int i = 0; i < mRequestQueue.h.length; i++) {
            c.b.b.j dispatcher = new c.b.b.j(mRequestQueue.d, mRequestQueue.f, mRequestQueue.e, mRequestQueue.g);
            mRequestQueue.h[i] = dispatcher;
            dispatcher.start();
        }

        // Add the request to the RequestQueue
        jsonObjectRequest.h_3 = mRequestQueue;
        // The set is changed under its own lock because the dispatcher threads started above are
        // already running.
        synchronized (mRequestQueue.b) {
            mRequestQueue.b.add(jsonObjectRequest);
        }
        // Each request takes the next number from the queue's shared counter before it is routed.
        jsonObjectRequest.g = mRequestQueue.a.incrementAndGet();
        jsonObjectRequest.a("add-to-queue");
        if (!jsonObjectRequest.i) {
            mRequestQueue.d.add(jsonObjectRequest);
        } else {
            mRequestQueue.c.add(jsonObjectRequest);
        }


        //Glide
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fadeout);
        loadingImg = findViewById(R.id.loadingImg);
        loadingTxt = findViewById(R.id.LoadingTxt);
        loadingImg.setAnimation(fadeAnimation);
        loadingTxt.setAnimation(fadeAnimation);
        Glide.with(this).load(getResources().getDrawable(R.drawable.loading_animation2)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(loadingImg);

    }

}
