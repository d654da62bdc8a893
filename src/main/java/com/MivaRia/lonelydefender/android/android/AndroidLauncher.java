/*
 * The Android activity that starts the game. It embeds the libGDX view of Lonely in a
 * RelativeLayout and places a banner ad in the top-left corner above it. onCreate builds both
 * views and sets the layout, and onDestroy releases the ad view before the base activity shuts
 * down.
 */
package com.MivaRia.lonelydefender.android.android;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.MivaRia.lonelydefender.android.Lonely;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends AndroidApplication{
    private AdView adview;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        System.out.println("creating");
        super.onCreate(savedInstanceState);

        RelativeLayout layout = new RelativeLayout(this);

        // initializeForView returns the game view without setting it as content, so the view can
        // share a layout with the ad.
        View gameview = initializeForView(new Lonely());

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(AdView.LayoutParams.WRAP_CONTENT, AdView.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // The game view is added first, so the ad view added later draws on top of it.
        layout.addView(gameview);

            adview = new AdView(this);
            adview.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adview.setAdSize(AdSize.BANNER);
            adview.setBackgroundColor(Color.TRANSPARENT);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adview.loadAd(adRequest);
            adview.setLayoutParams(adParams);
            adview.setVisibility(View.VISIBLE);
            layout.addView(adview);
            setContentView(layout);
    }

    @Override
    protected void onDestroy () {
        // The ad view is released before the base class tears down the activity.
        adview.destroy();
        super.onDestroy();
        System.out.println("Destroying");
    }

    @Override
    protected void onResume () {
        super.onResume();
        System.out.println("Resuming");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
