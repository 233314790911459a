/*
 * Shows the chassis condition detail for one equipment number taken from the launching intent.
 * onCreate binds the views, sets up a collapsible chassis image, loads that image through Glide,
 * switches the screen to its loading state and enqueues getChassisDetail with a
 * ChassisConditionCallback built on this activity. The text views, spotList, spotAdapter,
 * decimalFormat and spotInspections are public fields that this file does not fill. parseNumber is
 * a static helper that turns text into an int by keeping only its digits.
 */
package com.calnovik.general.baya.cheat.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.calnovik.general.baya.cheat.model.ClsSpotInspected;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.callbacks.ServerConfig;
import app.cheat.adapter.SpotConditionAdapter;
import app.cheat.callback.ChassisConditionCallback;
import app.util.ApiContainer;

import java.text.DecimalFormat;
import java.util.List;

public class CheatReportChassisCondition extends AppCompatActivity {

    //Layout
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;

    //Preferences
    public SecurePreferences securePrefs;

    //intent
    public String equipNo;

    //ImageButton
    public ImageButton arrowButton;

    //ImageView
    public ImageView chassisImage;

    //CardView

    public CardView chassisImageCard;

    // DecimalFormat instance for formatting numbers with two decimals.
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");

    //ConstraintLayout
    public ConstraintLayout masterLayout;

    //TextView
    public TextView unitText;
    public TextView egiText;
    public TextView siteText;
    public TextView condText;
    public TextView dateText;

    //Data
    public List<ClsSpotInspected> spotInspections;

    //Adapter n RV
    public RecyclerView spotList;
    public SpotConditionAdapter spotAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheat_report_chassis_condition);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Chassis Performance Detail");
        }

        securePrefs = new SecurePreferences(this);

        // "equip_no" from the intent is passed straight to the detail request, and it is null if
        // the extra is missing.
        equipNo = getIntent().getStringExtra("equip_no");

        arrowButton = findViewById(R.id.ib_arrow);

        chassisImage = findViewById(R.id.iv_chassis);

        chassisImageCard = findViewById(R.id.cv_chassis_img);

        masterLayout = findViewById(R.id.cl_rpt_master);

        unitText = findViewById(R.id.tv_cht_rpt_unit);
        egiText = findViewById(R.id.tv_cht_egi);
        siteText = findViewById(R.id.tv_cht_rpt_site);
        condText = findViewById(R.id.tv_cht_cs_cond);
        dateText = findViewById(R.id.tv_cht_date);

        spotList = findViewById(R.id.rv_cht_spot);

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);

        //CLICK METHODS
        //Click to show or hide the chassis image
        arrowButton.setOnClickListener((View v) -> {
            // The toggle is keyed on the image's current visibility, so each tap flips it and the
            // arrow direction together.
            if (chassisImage.getVisibility() == View.VISIBLE) {
                // The transition has to begin before the visibility changes so AutoTransition can
                // animate the card's resize.
                TransitionManager.beginDelayedTransition(chassisImageCard, new AutoTransition());
                chassisImage.setVisibility(View.GONE);
                arrowButton.setImageResource(com.calnovik.onepama.R.drawable.ic_arrow_down);
            } else {
                TransitionManager.beginDelayedTransition(chassisImageCard, new AutoTransition());
                chassisImage.setVisibility(View.VISIBLE);
                arrowButton.setImageResource(R.drawable.ic_arrow_up);
            }
        });

        //Load the chassis image
        RequestManager imageLoader = Glide.with(this);

        // The chassis image request is tied to this activity through Glide.with, so loading
        // follows the activity's lifecycle.
        RequestBuilder imageRequest = imageLoader.asBitmap();
        imageRequest.load(ServerConfig.fileBaseUrl + "PreviewCheat/cheat_202209051239059396819.jpg");
        imageRequest = (RequestBuilder) imageRequest.format(DecodeFormat.PREFER_ARGB_8888);
        imageRequest = (RequestBuilder) imageRequest.placeholder(R.drawable.temp_placeholder_image);
        // The error drawable replaces the placeholder if the image cannot be loaded.
        imageRequest = (RequestBuilder) imageRequest.error(R.drawable.temp_picture_error);
        // Fades the loaded bitmap in using the anim resource.
        imageRequest.transition(GenericTransitionOptions.with(R.anim.temp_fade_in));
        // A thumbnail request at 20% of the full size is loaded alongside, so a rough image can
        // appear first.
        imageRequest.thumbnail(0.2f);

        imageRequest.into(chassisImage);

        // The content stays hidden behind the progress panel until the chassis request is
        // answered.
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);

        // Sent after all views are bound, with the stored token and equipment number; the callback
        // gets this activity to update.
        ApiContainer.createCheatService().getChassisDetail(securePrefs.getString("token"), equipNo).enqueue(new ChassisConditionCallback(this));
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

    //METHOD
    // Keeps only the digits of the text and parses them, 0 when there are none
    public static int parseNumber(CheatReportChassisCondition cheatMenuActivity, String textValue) {
        // Every non-digit is removed, so "1,234 km" becomes 1234, "-5" becomes 5 and "1.5" becomes
        // 15.
        String stringValue = textValue.replaceAll("\\D", "");
        if (stringValue.isEmpty()) {
            return 0;
        } else {
            // Integer.parseInt throws NumberFormatException when the digits exceed the int range,
            // for example "3000000000".
            return Integer.parseInt(stringValue);
        }
    }
}
