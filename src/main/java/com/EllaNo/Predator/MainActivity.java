/*
 * Home screen. On first run, with a non-empty app id from AdConfig, it requests the user's
 * ad-consent status for that publisher id. It then animates the welcome texts and start button,
 * shows a banner, and shows a native ad only on tall displays. The start button leads to Start
 * through AdsManager.showInterstitial. Back asks for confirmation before closing the task's
 * activities and ending the process.
 */
package com.EllaNo.Predator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdsManager;
import app.ads.consent.AdConfig;
import app.ads.consent.ConsentUpdateListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentInformation;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    public Button startButton;
    public TextView welcomeTextSmall;
    public Animation slideInLeft;
    public Animation slideInRight;
    public TextView welcomeText;

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are you sure you want to Leave?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finishAffinity();
                        System.exit(0);
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        AdConfig adConfig =new AdConfig();
        String publisherId= adConfig.getAppId();

        // A null privacy link falls back to a fixed page, so the consent listener never receives
        // null.
        String privacyUrl = AdConfig.privacyUrl;
        if(privacyUrl==null) {
            privacyUrl = "https://www.google.com";
        }
        // Consent is requested only when an app id is set; a null or empty id skips the whole
        // block.
        if (publisherId != null && !publisherId.equals("")) {
            SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
            // Defaults to true when the key is absent; this class only reads the flag and never
            // writes it.
            final boolean isFirstRun = prefs.getBoolean("isFirstRun", true);
            if(isFirstRun) {
                ConsentInformation consentInformation = ConsentInformation.getInstance(this);
                String[] publisherIds = {publisherId};
                ConsentUpdateListener consentInfoUpdateListener = new ConsentUpdateListener(this, privacyUrl);
                // Logging only: on a non-test device it prints the hashed device id used to
                // register a test device. Neither branch changes the request.
                if (consentInformation.isTestDevice()) {
                    Log.i("ConsentInformation", "This request is sent from a test device.");
                } else {
                    String deviceId = consentInformation.getHashedDeviceId();
                    Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId + "\") to get test ads on this device.");
                }
                List<String> publisherIdList = Arrays.asList(publisherIds);
                // Starts the consent update for the single publisher id; its outcome is reported
                // to consentInfoUpdateListener together with the privacy URL chosen above.
                new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation, publisherIdList, consentInfoUpdateListener).execute();
            }
        }
//animation
        slideInLeft=AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_left);
        slideInRight=AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_right);

        startButton=findViewById(R.id.Start);
        welcomeText=findViewById(R.id.WelTxt);
        welcomeTextSmall=findViewById(R.id.welTxt);

        // Both smaller views share slideInRight, while the large welcome text slides in from the
        // left.
        welcomeTextSmall.setAnimation(slideInRight);
        startButton.setAnimation(slideInRight);
        welcomeText.setAnimation(slideInLeft);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsManager.showInterstitial(MainActivity.this, Start.class,null);
            }
        });

        LinearLayout adLinear = findViewById(R.id.banner);
        AdsManager.showBanner(this,adLinear);
        LinearLayout NativeAdLinear = findViewById(R.id.Nativ);

        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        // The native ad is requested only when the default display is at least 1400 pixels tall; a
        // 1280-pixel-high screen, for example, gets only the banner.
        if(height>=1400) {

            AdsManager.showNativeAd(this, NativeAdLinear, null);
        }


    }

}
