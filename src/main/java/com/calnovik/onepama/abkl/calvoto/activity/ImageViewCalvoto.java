/*
 * Shows one image full screen in a zoomable PhotoView. The image URL comes from the "urls" extra
 * of the starting intent, and the action bar title from its "header" extra. Glide loads the image
 * asynchronously with an ImageLoadListener tied to this activity, and the home arrow closes the
 * screen.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.calvoto.listener.ImageLoadListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.calnovik.onepama.R;

public class ImageViewCalvoto extends AppCompatActivity {

    public RelativeLayout progressLayout;
    public PhotoView photoView;
    public String title;
    public String imageUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_image_view);

        photoView = findViewById(R.id.FullScreenImageViewCalvoto);
        progressLayout = findViewById(R.id.prgs_master);

        title = getIntent().getStringExtra("header");
        // Both extras are read once in onCreate; the caller must put the image address under
        // "urls" for anything to load.
        imageUrl = getIntent().getStringExtra("urls");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }

        // Load the image into the PhotoView with Glide
        RequestBuilder<Drawable> requestCreator = Glide.with(this).load(imageUrl);
        // The listener is registered before into starts the request, so it receives that request's
        // result.
        requestCreator.listener(new ImageLoadListener(this));
        requestCreator.into(photoView);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The superclass still receives the item after finish.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
