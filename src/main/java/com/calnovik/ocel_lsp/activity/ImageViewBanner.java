/*
 * Displays one image full-screen in a zoomable PhotoView. Glide loads it from the URL passed in
 * the "urls" intent extra, and the "header" extra becomes the action bar title. Load events go to
 * a BannerImageLoadListener that is given this activity, and the up arrow closes the screen.
 */
package com.calnovik.ocel_lsp.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.calnovik.onepama.ocel_lsp.R;

import app.assessment.callbacks.BannerImageLoadListener;

public class ImageViewBanner extends AppCompatActivity {

    public PhotoView photoView;
    public RelativeLayout progressLayout;
    public String header, imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_banner_ocel);

        photoView = findViewById(R.id.FullScreenImageViewBanner);
        progressLayout = findViewById(R.id.prgs_master);

        header = getIntent().getStringExtra("header");
        imageUrl = getIntent().getStringExtra("urls");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle(header);
        }

        RequestBuilder<Drawable> imageRequest = Glide.with(this).load(imageUrl);
        // The listener is attached before into(), because into() starts the Glide request and
        // events from it go only to listeners already set.
        imageRequest.listener(new BannerImageLoadListener(this));
        imageRequest.into(photoView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        // The action bar's up arrow finishes this activity, and super still handles any other menu
        // item.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
