/*
 * Shows one banner image full screen. The "header" extra becomes the action-bar title and the
 * "urls" extra is loaded by Glide into a zoomable PhotoView, with BannerGlideListener attached to
 * the load and given this activity. Pressing Up finishes the activity.
 */
package com.calnovik.melvarix.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.calnovik.onepama.melvarix.R;

import app.melvarix.ui.BannerGlideListener;

public class ImageViewBannerMelvarix extends AppCompatActivity {
    public String imageUrls,titleText;
    public PhotoView photoView;
    public RelativeLayout progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_activity_image_view_banner_melvarix);

        photoView = findViewById(R.id.FullScreenImageViewBanner);
        progressLayout=findViewById(R.id.prgs_master);


        titleText = getIntent().getStringExtra("header");
        imageUrls = getIntent().getStringExtra("urls");

        // configure the action bar with the banner title
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(titleText);
        }
        // Glide.with(this) ties the load to this activity's lifecycle.
        RequestBuilder<Drawable> imageRequest = Glide.with(ImageViewBannerMelvarix.this).load(imageUrls);
        imageRequest.listener(new BannerGlideListener(this));
        imageRequest.into(photoView);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // After finish the switch falls through to the superclass, whose result is
                // returned.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
