/*
 * Shows one image full screen in a zoomable PhotoView, loaded by Glide from the "urls" extra. A
 * loading overlay stays visible until Glide reports either success or failure; the listener hides
 * it in both cases and returns false, so Glide still sets the image or handles the error itself.
 * The title is fixed as "Preview", and the up arrow closes the screen.
 */
package com.calnovik.omp.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.calnovik.onepama.omp.R;

public class ImagePreview extends AppCompatActivity {

    public PhotoView photoView;
    public RelativeLayout loadingLayout;
    public String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        photoView = findViewById(R.id.full_image);
        loadingLayout = findViewById(R.id.prgs_master);
        getIntent().getStringExtra("header");
        imageUrl = getIntent().getStringExtra("urls");

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Preview");
        }

        // The extra is handed straight to Glide, which accepts a string as a URL or a file path.
        RequestBuilder<Drawable> fotoImage = Glide.with(this).load(imageUrl);
        fotoImage.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The spinner is hidden on failure too; false lets Glide go on with its own
                // failure handling.
                loadingLayout.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the loaded drawable into photoView itself.
                loadingLayout.setVisibility(View.GONE);
                return false;
            }
        });
        fotoImage.into(photoView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action-bar up arrow closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
