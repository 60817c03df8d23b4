/*
 * Menu screen between MainActivity and TipsChoose. It shows a banner, a start button, and buttons
 * to rate the app, share its store link, and open the developer's store page, all built from the
 * package name. Start and back both go through AdsManager.showInterstitial, to TipsChoose and to
 * MainActivity. An image is hidden on displays shorter than 1400 pixels.
 */
package com.EllaNo.Predator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.AdsManager;

import androidx.appcompat.app.AppCompatActivity;

public class Start extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        AdsManager.showInterstitial(this, MainActivity.class,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_tip);

        LinearLayout adLinear = findViewById(R.id.Banner);
        AdsManager.showBanner(this,adLinear);
        ImageView imageView= findViewById(R.id.imageView4);
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        // The null check covers layouts without imageView4. Below 1400 pixels of height the image
        // is removed from the layout.
        if(height<1400)
            if (imageView!= null)
                imageView.setVisibility(View.GONE);

        findViewById(R.id.StartApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsManager.showInterstitial(Start.this, TipsChoose.class, null);
            }
        });

        findViewById(R.id.rateApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the store listing for this package. If no activity handles the view
                    // intent, an APP_ERROR intent is started instead.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e2) {
                    startActivity(new Intent("android.intent.action.APP_ERROR"));
                }
            }
        });

        findViewById(R.id.ShareApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is the store listing link for this package, sent as plain text
                // with the subject below.
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Look all programmings");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share With Friends"));
            }
        });

        findViewById(R.id.MoreApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The developer id is the part of the package name between its first and last
                    // dot: a.b.c gives "b", and a.b.c.d gives "b.c".
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + getPackageName().substring((getPackageName()).indexOf('.')+1, getPackageName().lastIndexOf('.')))));
                } catch (ActivityNotFoundException e2) {
                    startActivity(new Intent("android.intent.action.APP_ERROR"));
                }

            }
        });

    }
}
