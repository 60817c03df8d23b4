/*
 * Category picker. Each of four buttons sends Content_List a "Content" extra of Guide, Tip, Trick
 * or Favorite, the keys Content_List and Show_Content switch on. All navigation goes through
 * AdsManager.showInterstitial. Forward taps pass a null class and a prepared Intent, while back
 * passes the Start class and no Intent. A native ad, given the Img2 view, and a banner are shown
 * on creation.
 */
package com.EllaNo.Predator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.AdsManager;

import androidx.appcompat.app.AppCompatActivity;

public class TipsChoose extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        AdsManager.showInterstitial(this, Start.class,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_choose);

        LinearLayout NativeAdLinear = findViewById(R.id.native_ad);
        ImageView imageView= findViewById(R.id.Img2);
        AdsManager.showNativeAd(this, NativeAdLinear, imageView);
        LinearLayout adLinear = findViewById(R.id.Banner);
        AdsManager.showBanner(this,adLinear);

        findViewById(R.id.guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each extra string must match a case label in Content_List exactly, since any
                // other value sets its list to null.
                Intent Content= new Intent(TipsChoose.this, Content_List.class).putExtra("Content","Guide");
                AdsManager.showInterstitial(TipsChoose.this,null,Content);
            }
        });
        findViewById(R.id.tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Content= new Intent(TipsChoose.this, Content_List.class).putExtra("Content","Tip");
                AdsManager.showInterstitial(TipsChoose.this,null,Content);
            }
        });
        findViewById(R.id.tricks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Content= new Intent(TipsChoose.this, Content_List.class).putExtra("Content","Trick");
                AdsManager.showInterstitial(TipsChoose.this,null,Content);
            }
        });
        findViewById(R.id.favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Content= new Intent(TipsChoose.this, Content_List.class).putExtra("Content","Favorite");
                AdsManager.showInterstitial(TipsChoose.this,null,Content);
            }
        });
    }
}
