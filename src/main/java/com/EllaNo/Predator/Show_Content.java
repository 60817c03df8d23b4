/*
 * Shows one item picked by the "index" extra (content type plus position): its title in the action
 * bar, its text, and its image when a URL exists, inside a drawer layout with ad containers. A
 * heart button toggles the item in Favorites.json. In state 0 a tap adds the item unless its title
 * is already stored. In state 1 it removes every entry with that title. Both rewrite the file as
 * an object holding the array under AdConfig.favoritesKey. Back closes an open drawer first,
 * otherwise returns to Content_List for the same type.
 */
package com.EllaNo.Predator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.AdsManager;
import app.ads.consent.AdConfig;
import app.storage.FileStorage;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Show_Content extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public Menu menu;
    public String contentType;
    public List<String[]> items;
    public String imageUrl;
    public ImageButton favoriteButton;
    /**
     * 0 means the next tap adds the item and 1 means it removes it. The listener flips the value
     * after each tap even when the file update threw.
     */
    public int favoriteState;
    public ImageView image;

    @Override
    public void onBackPressed() {
        if(drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
        }else
            AdsManager.showInterstitial(this,null,new Intent(this, Content_List.class).putExtra("Content",contentType));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__content);

        drawerLayout= findViewById(R.id.drawer_layout);
        navigationView= findViewById(R.id.nav_view);
        toolbar= findViewById(R.id.toolbar);
        menu=navigationView.getMenu();
        image=findViewById(R.id.Img);

        setSupportActionBar(toolbar);

        LinearLayout extraSpaceBanner = findViewById(R.id.Nativ);
        AdsManager.showAppWall(this,extraSpaceBanner);
        LinearLayout homeNative = findViewById(R.id.native_ad);
        AdsManager.showNativeAd(this,homeNative,image);


        ActionBarDrawerToggle toggle =new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.close_button,R.string.open);
        // register the toggle as a drawer listener
        drawerLayout.addDrawerListener(toggle);
        // sync the toggle with the drawer's current state
        toggle.syncState();
        // Raises the navigation view above its siblings in the drawer layout so it draws over the
        // content.
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);

        Intent Content =getIntent();
        // Element 0 of the array sent by Content_List is the type; it selects the same list source
        // Content_List used, so positions line up.
        contentType=Content.getStringArrayExtra("index")[0];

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

        // Element 1 is the position as a decimal string, so "3" selects the fourth item.
        int index = Integer.parseInt(Content.getStringArrayExtra("index")[1]);

        setTitle(items.get(index)[0]);
        TextView textcontent=findViewById(R.id.Contenttxt);
        textcontent.setText(items.get(index)[1]);
        imageUrl= items.get(index)[2];
        // Without an image URL the view is set to GONE, so it takes no space in the layout.
        if (imageUrl != null && !imageUrl.equals("")) {
            Glide.with(this).load(imageUrl).into(image);
        }
        else {
            image.setVisibility(View.GONE);
        }


        favoriteButton=findViewById(R.id.FavoriteBtn);

        Animation animation= AnimationUtils.loadAnimation(this,R.anim.anim_fadeout);
        favoriteButton.setAnimation(animation);
        // An item opened from the favorites list is already stored, so it starts in state 1 with
        // the border drawable; every other type starts in state 0.
        if(contentType.equals("Favorite")){
            favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.favorite_border_24));
            favoriteState=1;
        }
        else{
            favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            favoriteState=0;
        }

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(favoriteState){
                    // Case 0 copies the item's three fields into Title, Description and
                    // ImageContent, the field names that case 1 and the duplicate check read back.
                    case 0: String title, content, image;
                    title=items.get(index)[0];
                    content=items.get(index)[1];
                    image= items.get(index)[2];
                    try {
                        String fileContent = FileStorage.readFile("Favorites.json", Show_Content.this);
                        JSONObject favoriteItem = new JSONObject();
                        favoriteItem.put("Title", title);
                        favoriteItem.put("Description", content);
                        favoriteItem.put("ImageContent", image);
                        JSONArray favorites;
                        // An empty file starts a new array; otherwise the array stored under
                        // AdConfig.favoritesKey is reused.
                        if (!fileContent.isEmpty()) {
                            favorites = new JSONObject(fileContent).optJSONArray(AdConfig.favoritesKey);
                        } else {
                            favorites = new JSONArray();
                        }
                        // only store the item when no favorite with the same title exists
                        boolean alreadySaved = false;
                        for (int i = 0; i < favorites.length(); i++) {
                            if (favorites.getJSONObject(i).optString("Title").equals(title)) {
                                alreadySaved = true;
                                break;
                            }
                        }
                        if (!alreadySaved) {
                            favorites.put(favoriteItem);
                            JSONObject root = new JSONObject();
                            root.put(AdConfig.favoritesKey, favorites);
                            // The file is rewritten with a new root object that holds only the
                            // favorites array.
                            FileStorage.writeFile("Favorites.json", root.toString(), Show_Content.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached whether or not the try block completed, and also when the title was
                    // already stored.
                    Toast.makeText(Show_Content.this, contentType+" Added To Favorite", Toast.LENGTH_SHORT).show();
                    favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.favorite_border_24));
                    favoriteState=1;
                    break;

                    case 1:
                        // Case 1 matches by title only, so every stored entry with this title is
                        // dropped. An empty file leaves nothing to rewrite.
                        String title0 = items.get(index)[0];
                        try {
                            String fileContent = FileStorage.readFile("Favorites.json", Show_Content.this);
                            if (!fileContent.isEmpty()) {
                                JSONArray favorites = new JSONObject(fileContent).optJSONArray(AdConfig.favoritesKey);
                                // Copying the kept entries into a new array keeps the loop indices
                                // stable while filtering.
                                JSONArray remaining = new JSONArray();
                                for (int i = 0; i < favorites.length(); i++) {
                                    if (!favorites.getJSONObject(i).optString("Title").equals(title0)) {
                                        remaining.put(favorites.getJSONObject(i));
                                    }
                                }
                                JSONObject root = new JSONObject();
                                root.put(AdConfig.favoritesKey, remaining);
                                FileStorage.writeFile("Favorites.json", root.toString(), Show_Content.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(Show_Content.this, contentType+" Removed", Toast.LENGTH_SHORT).show();
                        favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                        favoriteState=0;
                        break;
                }
            }
        });
    }

}
