/*
 * Menu screen for the cheat module: it loads a preview image, wires four cards that open other
 * cheat screens, and requests the user profile. The content layout stays hidden behind the
 * progress panel until the profile reply is handled by MenuCallback, which receives this activity.
 * The card listeners read userNrp and siteLocText when they are tapped, not when they are
 * registered, so they pass whatever values those hold at that moment.
 */
package com.calnovik.general.baya.cheat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.callbacks.ServerConfig;
import app.cheat.callback.MenuCallback;
import app.util.ApiContainer;

public class CheatMenuActivity extends AppCompatActivity {

    public CardView inputCard, reportAllCard, chassisCard, feedbackCard;

    public TextView usernameText, nrpText, siteLocText;

    public ConstraintLayout masterLayout;

    public ImageView appImage;

    //Secure Preferences
    public SecurePreferences securePrefs;

    //local variable
    public String userNrp;

    //Layout
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheat_menu);

        securePrefs = new SecurePreferences(this);
        inputCard = findViewById(R.id.cv_mn_input);
        reportAllCard = findViewById(R.id.cv_mn_reportAll);
        feedbackCard = findViewById(R.id.cv_mn_feedback);
        chassisCard = findViewById(R.id.cv_mn_rpt_chassis);
        usernameText = findViewById(R.id.tv_username);
        nrpText = findViewById(R.id.tv_usernrp);
        siteLocText = findViewById(R.id.tv_site_loc);
        masterLayout = findViewById(R.id.cl_cht_master);
        appImage = findViewById(R.id.ivApp);

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("CHAMPION");
        }

        //Load the preview image
        RequestManager imageLoader = Glide.with(this);

        // The image request is tied to this activity through Glide.with, so loading follows the
        // activity's lifecycle.
        RequestBuilder imageRequest = imageLoader.asBitmap();
        imageRequest.load(ServerConfig.fileBaseUrl + "PreviewCheat/cheat_202303011053016679392.jpg");
        // format and placeholder return a builder that is cast back to the raw type and
        // reassigned, so into() runs with these options.
        imageRequest = (RequestBuilder) imageRequest.format(DecodeFormat.PREFER_ARGB_8888);
        imageRequest = (RequestBuilder) imageRequest.placeholder(R.drawable.temp_placeholder_image);

        imageRequest.into(appImage);

        // Opens the input screen and passes userNrp as the "nrp" extra.
        inputCard.setOnClickListener((View v) -> {
            Intent intent = new Intent(CheatMenuActivity.this, CheatInputConditionActivity.class);
            // userNrp is read when the card is clicked, so a value assigned after onCreate is the
            // one sent.
            intent.putExtra("nrp", userNrp);
            startActivity(intent);
        });

        // Both this card and the report-all card open CheatReviewInspection; the "activity" extra
        // chooses its mode there, where "Backlog" matches its case-insensitive "backlog" check and
        // anything else means inspections.
        feedbackCard.setOnClickListener((View v) -> {
            Intent intent = new Intent(CheatMenuActivity.this, CheatReviewInspection.class);
            intent .putExtra("activity", "Backlog");
            // District is the site text shown on screen when the card is tapped.
            intent .putExtra("district", siteLocText.getText());
            startActivity(intent);
        });

        reportAllCard.setOnClickListener((View v) -> {
            Intent intent = new Intent(CheatMenuActivity.this, CheatReviewInspection.class);
            intent.putExtra("activity", "Review Inspection");
            intent.putExtra("district", siteLocText.getText());
            startActivity(intent);
        });

        chassisCard.setOnClickListener((View v) -> {
            Intent intent = new Intent(CheatMenuActivity.this, CheatRptChassisSummary.class);
            intent.putExtra("district", siteLocText.getText());
            startActivity(intent);
        });

        // Content stays hidden behind the progress panel until the profile reply arrives.
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);

        //API
        try {
            // The try only catches exceptions thrown while building or enqueueing the call;
            // network errors go to MenuCallback instead.
            ApiContainer.createCheatService().getUserProfile(securePrefs.getString("token")).enqueue(new MenuCallback(this));
        } catch (Exception ex) {
            // If the call cannot even be started, the failed panel replaces the progress panel.
            failedLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    //region ACTIVITY
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    //endregion
}
