/*
 * Sub-menu for P2H pumps with an input card and a review card. onCreate reads the user category
 * and the input flag from its intent. The flag only decides whether the input card is made
 * visible. Both cards forward the same two extras to the screen they open.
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

public class ReIDSHomeP2H extends AppCompatActivity implements View.OnClickListener {
    // Widget
    public CardView inputCard, reviewCard;

    // Needed Bundle
    public String userCategory;
    public Boolean p2hInput;
    //Life Cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_idshome_p2_h);

        // Initiate
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.p2h_pompa));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        inputCard = findViewById(R.id.btn_input_p2h_pompa);
        reviewCard = findViewById(R.id.btn_review_p2h_pompa);

        userCategory = getIntent().getStringExtra("strKategoriUser");
        // A missing extra counts as false, so the input card gets no explicit show.
        p2hInput = getIntent().getBooleanExtra("blInputP2HPompa",false);

        // The card is only ever set visible here; when the flag is false it keeps the visibility
        // from the layout.
        if(p2hInput) {
            inputCard.setVisibility(View.VISIBLE);
        }

        //Button onclick listener
        inputCard.setOnClickListener(this);
        reviewCard.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow only finishes this screen; the call is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()){
            case R.id.btn_input_p2h_pompa:
                // The input screen is named by string inside this app's package and receives the
                // category and flag unchanged.
                Intent inputP2HPompaIntent = new Intent();
                inputP2HPompaIntent.setClassName(this.getPackageName(), "com.calnovik.digitalpump.activity.InputP2HPompaActivity");
                inputP2HPompaIntent.putExtra("strKategoriUser", userCategory);
                inputP2HPompaIntent.putExtra("blInputP2HPompa", p2hInput);
                startActivity(inputP2HPompaIntent);
                break;
            case R.id.btn_review_p2h_pompa:
                // The review screen is in this package and is opened by class literal with the
                // same extras.
                Intent reviewP2HIntent = new Intent(ReIDSHomeP2H.this, ReIDSHomeP2HReview.class);
                reviewP2HIntent.putExtra("strKategoriUser", userCategory);
                reviewP2HIntent.putExtra("blInputP2HPompa", p2hInput);
                startActivity(reviewP2HIntent);
                break;
        }
    }
}
