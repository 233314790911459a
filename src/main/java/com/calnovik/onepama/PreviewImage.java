/*
 * Displays one image from the "urls" extra in a zoomable PhotoView loaded through Glide, with a
 * progress layout while loading and a not-found layout if loading fails. onCreate reads the
 * extras, optionally blocks screenshots, binds the views and calls loadImage, which the try-again
 * button also calls to start a new request.
 */
package com.calnovik.onepama;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

public class PreviewImage extends AppCompatActivity {

    public LinearLayout progressLayout, failedLayout, notFoundLayout;
    public Button tryAgainButton;
    public PhotoView photoView;

    public String headerTitle, imageUrls;
    /**
     * From the "status" extra, false when absent; when true the window gets FLAG_SECURE, which
     * keeps its content out of screenshots and screen recordings.
     */
    public boolean statusEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both flags are combined here so the stable layout set above is kept alongside the
            // light status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        headerTitle = getIntent().getStringExtra("header");
        imageUrls = getIntent().getStringExtra("urls");
        statusEnabled = getIntent().getBooleanExtra("status", false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        if (statusEnabled) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        notFoundLayout = findViewById(R.id.ll_not_found);
        tryAgainButton = findViewById(R.id.btnTryAgain);
        photoView = findViewById(R.id.pv_image);

        // The try-again button repeats loadImage with the same URL.
        tryAgainButton.setOnClickListener((View view) -> loadImage());

        loadImage();
    }

    /**
     * Each call resets the layouts to the loading state before issuing a request into the same
     * PhotoView.
     */
    public final void loadImage() {

        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        notFoundLayout.setVisibility(View.GONE);

        RequestBuilder<Drawable> imageRequest = Glide.with(PreviewImage.this)
                .load(imageUrls)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Disk caching is kept while the memory cache is bypassed for this load, so repeated
        // previews read from disk or network rather than memory.
        imageRequest.skipMemoryCache(true);

        imageRequest.listener(new RequestListener() {
                           @Override
                           public boolean onLoadFailed(GlideException e, Object model, Target target,
                                                       boolean isFirstResource) {

                               // A failed load of any kind ends on the not-found layout, not the
                               // failed-connection one.
                               progressLayout.setVisibility(View.GONE);
                               notFoundLayout.setVisibility(View.VISIBLE);
                               // Returning false leaves Glide to continue its normal failure
                               // handling, such as applying any error drawable to the target.
                               return false;
                           }

                           @Override
                           public boolean onResourceReady(Object resource, Object model, Target target,
                                                          DataSource dataSource, boolean isFirstResource) {
                               progressLayout.setVisibility(View.GONE);
                               failedLayout.setVisibility(View.GONE);
                               notFoundLayout.setVisibility(View.GONE);
                               // Returning false lets Glide set the loaded drawable into the
                               // PhotoView itself.
                               return false;
                           }
                       }
        );

        imageRequest.into(photoView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
