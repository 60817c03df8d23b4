/*
 * Builds at runtime a list of cards from the item list chosen by the "Content" intent extra. Each
 * item is a String array of title, body text and image URL. Each card holds an optional
 * Glide-loaded image and a title button, and ad containers are added between cards. Tapping a card
 * goes through AdsManager.showInterstitial to Show_Content, while tapping its button starts
 * Show_Content directly. Both pass the content type and the item's position, so Show_Content can
 * look up the same item again.
 */
package com.EllaNo.Predator;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.ads.AdsManager;
import app.ads.consent.AdConfig;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.List;

public class Content_List extends AppCompatActivity {
    public String contentType;
    public LinearLayout ParentList;
    public List<String[]> items;
    /**
     * Static and overwritten on every loop pass, so after onCreate it holds the last item's URL.
     */
    public static String imageUrl;

    @Override
    public void onBackPressed() {
        AdsManager.showInterstitial(this, TipsChoose.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content__list);

        Intent Content= getIntent();
        contentType=Content.getStringExtra("Content");

        // The keys match the extras sent by TipsChoose. Favorites are re-parsed from
        // Favorites.json on every creation, unlike the three lists read from AdConfig fields, and
        // any other key sets items to null.
        switch (contentType){
            case "Guide": items=AdConfig.guideItems;
                break;
            case "Tip": items=AdConfig.tipItems;
                break;
            case "Trick": items=AdConfig.trickItems;
                break;
            case "Favorite": items=AdConfig.parseItems("Favorites.json", this);
                break;
            default: items=null;
                break;
        }
        ParentList= findViewById(R.id.ParentList);
        ParentList.setGravity(Gravity.CENTER);
        ParentList.setPadding(30,30,30,30);

        for(int i=0; i < items.size(); i++) {

            //initializing layout components :::
            CardView card = new CardView(this, null);
            LinearLayout LinerLayout1 = new LinearLayout(this);
            Button ContentBtn = new Button(this);
            ImageView ContentImg=new ImageView(this);


            //initializing layout's layout parameters :::
            LinearLayout.LayoutParams LsParams0= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams LsParams1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Images get a fixed 680-pixel height, and FIT_XY below stretches each one to fill it.
            LinearLayout.LayoutParams LsParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 680);


            //custom design ::::
            LsParams1.setMargins(0, 16, 0, 16);
            LinerLayout1.setOrientation(LinearLayout.VERTICAL);
            card.setCardElevation(2f);
            card.setRadius(40f);

            card.setLayoutParams(LsParams1);
            ContentBtn.setBackgroundColor(getResources().getColor(R.color.white));
            ContentBtn.setText(items.get(i)[0]);
            ContentBtn.setTextSize(20f);
            ContentBtn.setTextColor(Color.BLACK);
            ContentImg.setLayoutParams(LsParams2);
            ContentImg.setScaleType(ImageView.ScaleType.FIT_XY);
            imageUrl= items.get(i)[2];
            // With no image URL, the button alone gets a fixed 300-pixel height and the image view
            // is left out of the card.
            if (imageUrl != null && !imageUrl.equals("")) {
                ContentBtn.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                LinerLayout1.addView(ContentImg);
            }
            else
                ContentBtn.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 300));

            // Lists of six items or fewer get an app-wall container at every second position, and
            // longer lists get a native ad at every third. The ad card is added before the current
            // item's card, so with 7 items the ads land just above the 3rd and 6th cards.
            if(items.size()<= 6 ) {
                if((i+1)%2==0) {
                    CardView card0 = new CardView(this, null);
                    card0.setLayoutParams(LsParams0);
                    card0.setCardElevation(2f);
                    card0.setRadius(20f);
                    LinearLayout LinerLayout = new LinearLayout(this);
                    AdsManager.showAppWall(this,LinerLayout);
                    card0.addView(LinerLayout);
                    ParentList.addView(card0);
                }
            }
            else {
                if((i+1)%3==0) {
                    CardView card0 = new CardView(this, null);
                    card0.setLayoutParams(LsParams0);
                    card0.setCardElevation(2f);
                    card0.setRadius(20f);
                    LinearLayout LinerLayout = new LinearLayout(this);
                    AdsManager.showNativeAd(this,LinerLayout,null);
                    card0.addView(LinerLayout);
                    ParentList.addView(card0);

                }
            }

            // 'Linear Layout' (main) and 'Button View'(sub):: set the button
            LinerLayout1.addView(ContentBtn);
            // 'Card View' and 'Linear Layout' (main) & (sub) type::
            card.addView(LinerLayout1);
            //'parent parent' and 'card view' type :::
            ParentList.addView(card);


            //imageload..
            Glide.with(this).load(imageUrl).into(ContentImg);

            // The extra is a two-element array: the content type, then the position as a decimal
            // string, which Show_Content parses back to an int. Both listeners below capture this
            // final Intent.
            final Intent intent = new Intent(this, Show_Content.class).putExtra("index",new String[]{contentType,String.valueOf(i)});
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdsManager.showInterstitial(Content_List.this,Show_Content.class, intent);
                }
            });
            // The button opens the same screen as the card, but it calls startActivity directly
            // instead of going through the interstitial call.
            ContentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(intent);
                }
            });
        }
    }
}
