/*
 * Shows an agreement screen before the work-readiness form can be opened. On creation it fetches a
 * payload using the saved token, puts its text on the checkbox and its picture in the image view,
 * and keeps its error text for later. The loading, content and error panels are switched so that
 * one of them is visible. The create button opens CreateRenvaLia only while the checkbox is
 * ticked, and passes the header title along. The try-again button runs the same fetch again.
 */
package com.calnovik.general.brcb.renvalia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.GlideException;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.calnovik.general.brcb.renvalia.model.ClsImRenvaLia;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.data.remote.api.ApiClient;
import app.SessionChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AggrementRenvaLia extends AppCompatActivity {
    public String headerTitle;
    public View rootView;
    public RelativeLayout loadingLayout, errorLayout;
    public LinearLayout contentLayout;
    /**
     * Copied from the server response and shown by the snackbar when the box is unticked. It stays
     * null until a load succeeds.
     */
    public String errorMessage;
    public SessionChecker statusHelper;
    public ShimmerFrameLayout shimmerLayout;
    public ImageView infoImage;
    public CheckBox agreeCheckBox;
    public Button createButton, tryAgainButton;
    public SharedPreferences prefs;

    /**
     * Puts the screen into its loading state first and then queues the request. Retrofit runs the
     * callbacks later on the main thread, and they decide whether content or the error panel
     * replaces the loader.
     */
    public final void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // If no token is stored, an empty string is sent instead.
        String url_encode = prefs.getString("token",  "");
    ApiClient.getRenvaLiaService().getCovidImage(url_encode).enqueue(new Callback<ClsImRenvaLia>() {
        @Override
        public void onResponse(Call<ClsImRenvaLia> call, Response<ClsImRenvaLia> response) {

            // Only a 2xx status reaches this branch. Any other status shows the same error panel
            // as a network failure.
            if (response.isSuccessful()){
                ClsImRenvaLia clsImRenvaLia = response.body();

                agreeCheckBox.setText(clsImRenvaLia.getRemarks_cb());
                errorMessage = clsImRenvaLia.getRemarks_error();
                loadingLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);

                // The shimmer placeholder stays visible while Glide downloads the picture. It is
                // hidden once the image is ready; on failure it only stops animating and stays on
                // screen.
                shimmerLayout.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> content = com.bumptech.glide.Glide.with(AggrementRenvaLia.this)
                        .load(clsImRenvaLia.getUrl_picture());
                content.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        shimmerLayout.stopShimmer();
                        // Returning false lets Glide carry on with its default handling of the
                        // result.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        shimmerLayout.setVisibility(View.GONE);
                        return false;

                    }
                });

                // Starts the load. The listener has to be attached before this call, or it would
                // not see the outcome.
                content.into(infoImage);

            }else {
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onFailure(Call<ClsImRenvaLia> call, Throwable t) {
            loadingLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    });
    }

    /**
     * Static entry point that reruns getData on the given instance; the try-again button uses it.
     */
    public static void reloadData(com.calnovik.general.brcb.renvalia.activity.AggrementRenvaLia AggrementRenvaLia){
        AggrementRenvaLia.getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggrement_super_cobe);

        // Has to be assigned before getData runs, because getData reads the token from it.
        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        Intent i = getIntent();
        headerTitle = i.getStringExtra("header");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        rootView = findViewById(android.R.id.content);

        loadingLayout = findViewById(R.id.prgs_master);
        contentLayout = findViewById(R.id.lnr_master);
        errorLayout = findViewById(R.id.failled_connect);

        shimmerLayout = findViewById(R.id.shmrf_foto);
        infoImage = findViewById(R.id.img_info);
        agreeCheckBox = findViewById(R.id.cb_agree);
        createButton = findViewById(R.id.btn_create);
        tryAgainButton = findViewById(R.id.btn_try_again);

        statusHelper= new SessionChecker(this);
        // The session check runs before the data request is sent.
        statusHelper.checkSessionExpired();

        getData();

        infoImage.layout(0, 0, 0, 0);

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continuing requires the tick. The form is started with the same header title,
                // and this screen is finished, so going back from the form skips the agreement.
                if (agreeCheckBox.isChecked()){
                    Intent agree = new Intent(AggrementRenvaLia.this,CreateRenvaLia.class);
                    agree.putExtra("header",headerTitle);
                    startActivity(agree);
                    finish();
                }
                else {

                    Snackbar snackbarSukses = Snackbar.make(rootView,
                            errorMessage,
                            0);
                    View snackbarSuksesView = snackbarSukses.getView();
                    TextView textViewSukses = (TextView) (snackbarSuksesView.findViewById(com.calnovik.onepama.R.id.snackbar_text));
                    textViewSukses.setTextColor(getResources().getColor(android.R.color.white));
                    snackbarSuksesView.setBackgroundColor(getResources().getColor(R.color.merah));
                    snackbarSukses.show();
                }
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(AggrementRenvaLia.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home arrow closes this screen, and the item is still passed on to the superclass.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
