/*
 * Shows house ads whose image and click URLs the caller places in public fields, loading the
 * images into card views with Glide. Each format is drawn only when its image URL and click URL
 * are both non-null and non-empty. Every format counts the request whether or not anything is
 * shown. Clicking an ad opens its click URL with a view intent, and sends an app-error intent if
 * no app handles that. The interstitial is a full-screen dialog; its close button, or the absence
 * of dialog URLs, leads straight to the next screen.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.EllaNo.Predator.R;
import com.bumptech.glide.Glide;

import java.util.Objects;

public class CpaAdNetwork       extends androidx.appcompat.app.AppCompatActivity  implements AdNetwork{

    /**
     * Image and click URL pairs for the small, medium, large and dialog formats; dialogButtonText
     * labels the interstitial's button.
     */
    public  String smallImageUrl , largeImageUrl , smallClickUrl  ,largeClickUrl, dialogImageUrl ,dialogClickUrl ,dialogButtonText,mediumImageUrl,mediumClickUrl;
    public  static CpaAdNetwork instance;
    public float weight;
    public int requestCount = 0;
    /**
     * Dialog and view from the latest interstitial; the close listener reads the dialog field when
     * it is clicked.
     */
    public AlertDialog dialog ;
    public View dialogView;

    @Override
    public void setWeight(float weight) {
        this.weight = weight;
    }


    @Override
    public void addNativeContentAd(final Context context, LinearLayout nativeLayout, ImageView progressImageView)  {
        // Counted before the URL check, so a call with missing URLs still raises this provider's
        // share.
        requestCount++;

        if( this.largeImageUrl != null && ( ! this.largeImageUrl.equals("") ) &&  this.largeClickUrl != null && ( ! this.largeClickUrl.equals("") )   ){


                // The progress image is hidden only when the ad is actually placed.
                if ( progressImageView != null) progressImageView.setVisibility(View.GONE);

                CardView cardView = new CardView(context , null );

                cardView.setCardElevation(2);
                ImageView imageView  = new ImageView(context);

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                cardView.addView(imageView);

                // LayoutParams sizes are raw pixels, so this card is full width and 800 pixels
                // high.
                LinearLayout.LayoutParams mParam =   new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 800);
                nativeLayout.addView(cardView , mParam);

                // Glide fills the image asynchronously while the card already takes its space in
                // the layout.
                Glide.with(context).load(this.largeImageUrl).into(imageView);


            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{

                       // Reads the field at click time, so a URL changed after the card was placed
                       // is the one opened.
                       context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( CpaAdNetwork.this.largeClickUrl)));
                    }catch (ActivityNotFoundException anfe){
                        context.startActivity(new Intent(Intent.ACTION_APP_ERROR));
                    }

                }
            });

        }

    }

    @Override
    public void addNativeAppWall(final Context context,  LinearLayout adsLayout) {
        requestCount++;

        if( (this.smallImageUrl != null  && ( ! this.smallImageUrl.equals("") ) )  && (this.smallClickUrl != null && ( ! this.smallClickUrl.equals("") ))   ){

            CardView cardView = new CardView(context , null );

            cardView.setCardElevation(2);
            ImageView imageView  = new ImageView(context);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            cardView.addView(imageView);

            // A shorter strip, 260 pixels high, for the app wall.
            LinearLayout.LayoutParams mParam =   new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 260);
            adsLayout.addView(cardView , mParam);

            Glide.with(context).load(this.smallImageUrl).into(imageView);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{


                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( CpaAdNetwork.this.smallClickUrl)));


                    }catch (ActivityNotFoundException anfe){
                        context.startActivity(new Intent(Intent.ACTION_APP_ERROR));
                    }

                }
            });

        }

    }

    @Override
    public float getRequestPercent() {
        float result = 0;


        // Stays 0 until this provider has counted a request.
        if ( ( this.requestCount != 0    ) ) {
            // The share is rounded, not truncated.
            result =  Math.round( (this.requestCount * 100f) / AdsManager.requestCount) ;
        }


        return result;
    }

    @Override
    public  float getWeight(){

         return this.weight;
    }

    @Override
    public void showInterstitial(final Context context, final Class activity ,final Intent intnt) {

        if (this.dialogImageUrl != null && ( ! this.dialogImageUrl.equals("") )   && this.dialogClickUrl != null && ( ! this.dialogClickUrl.equals("") )  ) {

            requestCount ++;
            // The context must be an Activity, or this cast throws ClassCastException.
            final Activity curActivity = (Activity) context;

            AlertDialog.Builder builder = new AlertDialog.Builder( curActivity ,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LayoutInflater inflater = curActivity.getLayoutInflater();
            builder.setView(inflater.inflate(R.layout.cpa_inter, null));
            // This second inflation replaces the view set just above; its children are the ones
            // that get the listeners below.
            dialogView = inflater.inflate(R.layout.cpa_inter, null);
            builder.setView(dialogView);
            // Back presses and outside taps do not dismiss the dialog.
            builder.setCancelable(false );

            ImageView imageView = dialogView.findViewById(R.id.Img_CPA);
            ImageButton close = dialogView.findViewById(R.id.Close);
            Button button = dialogView.findViewById(R.id.Btn_Clik);
            button.setText(this.dialogButtonText);
            dialog = builder.create();
            dialog.show();

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        curActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( CpaAdNetwork.this.dialogClickUrl)));
                    }catch (ActivityNotFoundException anfe){
                        curActivity.startActivity(new Intent(Intent.ACTION_APP_ERROR));
                    }
                }
            });


            // Close dismisses the dialog. With no Intent, a new one for activity is built.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses whichever dialog the field holds at click time.
                    dialog.dismiss();
                    if (intnt != null) context.startActivity(intnt);
                    else context.startActivity(new Intent(context, activity));

                }
            });

            Glide.with(context).load(this.dialogImageUrl).into(imageView);
        } else {

            // Without dialog URLs the next screen opens at once, and the request is still counted.
            if ( intnt != null ) context.startActivity(intnt);
            else context.startActivity(new Intent(context, activity));
            requestCount++;
        }



    }

    @Override
    public void showBanner(Activity activity, LinearLayout adsLayout) {


        // Counted before the URL check, as in the other formats.
        requestCount ++;


        if( this.mediumClickUrl != null && ( ! this.mediumClickUrl.equals("") ) &&  this.mediumImageUrl != null && ( ! this.mediumImageUrl.equals("") )   ){

            final Activity curActivity = activity;

            CardView cardView = new CardView(curActivity , null  );

            ImageView imageView  = new ImageView(curActivity);

            cardView.addView(imageView);

            cardView.setCardElevation(2);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The banner card is full width and 200 pixels high.
            LinearLayout.LayoutParams mParam =   new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 200);
            adsLayout.addView(cardView , mParam);

            // Throws NullPointerException with this message when the activity is null.
            Objects.requireNonNull(curActivity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Glide.with(activity).load( this.mediumImageUrl).into(imageView);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{

                        curActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( CpaAdNetwork.this.mediumClickUrl)));

                    }catch (ActivityNotFoundException anfe){
                        curActivity.startActivity(new Intent(Intent.ACTION_APP_ERROR));

                    }

                }
            });

        }



    }

    /**
     * No setup is needed, since every format is drawn from the URL fields.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public int getRequestCount() {
        return this.requestCount;
    }


}
