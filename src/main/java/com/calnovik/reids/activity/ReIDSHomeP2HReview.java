/*
 * Picks a P2H review period: shiftly, daily or monthly. onCreate hides the daily and monthly
 * cards, so shiftly is the only one a user can tap. It passes along the user category and input
 * flag it received. Each card opens a screen named by string in this app's package with those two
 * extras.
 */
package com.calnovik.reids.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.calnovik.onepama.reids.R;

public class ReIDSHomeP2HReview extends AppCompatActivity implements View.OnClickListener {
    // Widget
    public CardView shiftlyCard, dailyCard, monthlyCard;

    // Needed Bundle
    public String userCategory;
    public Boolean p2hInput;

    //Life Cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_idshome_p2_hreview);

        // Initiate
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.review_p2h_pompa));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        shiftlyCard = findViewById(R.id.btn_review_p2h_pompa_shiftly);
        dailyCard = findViewById(R.id.btn_review_p2h_pompa_daily);
        monthlyCard = findViewById(R.id.btn_review_p2h_pompa_monthly);

        // A view set to GONE takes no touch input, so these two cases in onClick cannot be reached
        // through the screen even though their listeners are attached.
        dailyCard.setVisibility(View.GONE);
        monthlyCard.setVisibility(View.GONE);

        userCategory = getIntent().getStringExtra("strKategoriUser");
        // Read with a default of false and passed on unchanged; this screen itself never branches
        // on it.
        p2hInput = getIntent().getBooleanExtra("blInputP2HPompa",false);

        //Button onclick listener
        shiftlyCard.setOnClickListener(this);
        dailyCard.setOnClickListener(this);
        monthlyCard.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow only finishes this screen; the call is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()){
            // The three cases differ only in the target class name; every target gets the same
            // category and flag.
            case R.id.btn_review_p2h_pompa_shiftly:
                Intent reviewP2HPompaShiftlyIntent = new Intent();
                reviewP2HPompaShiftlyIntent.setClassName(this.getPackageName(), "com.calnovik.digitalpump.activity.ReviewP2HPompaShiftlyActivity");
                reviewP2HPompaShiftlyIntent.putExtra("strKategoriUser", userCategory);
                reviewP2HPompaShiftlyIntent.putExtra("blInputP2HPompa", p2hInput);
                startActivity(reviewP2HPompaShiftlyIntent);
                break;
            // Daily review; reachable only if the card is made visible again.
            case R.id.btn_review_p2h_pompa_daily:
                Intent reviewP2HPompaDailyIntent = new Intent();
                reviewP2HPompaDailyIntent.setClassName(this.getPackageName(), "com.calnovik.digitalpump.activity.ReviewP2HPompaDailyActivity");
                reviewP2HPompaDailyIntent.putExtra("strKategoriUser", userCategory);
                reviewP2HPompaDailyIntent.putExtra("blInputP2HPompa", p2hInput);
                startActivity(reviewP2HPompaDailyIntent);
                break;
            // Monthly review; reachable only if the card is made visible again.
            case R.id.btn_review_p2h_pompa_monthly:
                Intent reviewP2HPompaMonthylIntent = new Intent();
                reviewP2HPompaMonthylIntent.setClassName(this.getPackageName(), "com.calnovik.digitalpump.activity.ReviewP2HPompaMonthlyActivity");
                reviewP2HPompaMonthylIntent.putExtra("strKategoriUser", userCategory);
                reviewP2HPompaMonthylIntent.putExtra("blInputP2HPompa", p2hInput);
                startActivity(reviewP2HPompaMonthylIntent);
                break;
        }
    }
}
