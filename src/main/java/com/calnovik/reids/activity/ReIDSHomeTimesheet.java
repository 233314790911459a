/*
 * Sub-menu for pump timesheets with input, review and validation cards. onCreate reads two Boolean
 * flags and the user category from its intent. Each flag only makes its card visible, and the
 * review card is left as the layout defines it. Every card opens a screen in this app's package
 * named by string, forwarding all three extras.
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

public class ReIDSHomeTimesheet extends AppCompatActivity implements View.OnClickListener {
    // Widget
    public CardView inputCard, reviewCard, validationCard;

    // Bundle Variable
    public Boolean timesheetInput, timesheetValidation;
    public String userCategory;

    //Life Cycle Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_idshome_timesheet);


        // Initiate
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.timesheet_pompa));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        inputCard = findViewById(R.id.btn_input_timesheet_pompa);
        reviewCard = findViewById(R.id.btn_review_timesheet_pompa);
        validationCard = findViewById(R.id.btn_validasi_timesheet_pompa);

        // Both flags default to false when the extra is missing, for example when the sender
        // passed a null Boolean.
        timesheetInput = getIntent().getBooleanExtra("blInputTimesheetPompa",false);
        timesheetValidation = getIntent().getBooleanExtra("blValidasiTimesheetPompa",false);
        userCategory = getIntent().getStringExtra("strKategoriUser");

        // Shown only when input is allowed; otherwise it keeps the layout's visibility.
        if(timesheetInput) {
            inputCard.setVisibility(View.VISIBLE);
        }

        // Shown only when validation is allowed, independent of the input flag.
        if(timesheetValidation) {
            validationCard.setVisibility(View.VISIBLE);
        }

        //Button onclick listener
        inputCard.setOnClickListener(this);
        reviewCard.setOnClickListener(this);
        // All three listeners are attached regardless of the flags; a GONE card simply cannot be
        // tapped.
        validationCard.setOnClickListener(this);
    }

    //Setup Back Button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow only finishes this screen; the call is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //onCard Click Methods
    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()){
            case R.id.btn_input_timesheet_pompa:
                // Input, review and validation targets all get the same three extras, so each one
                // can apply the permissions on its own.
                Intent inputTimesheetIntent = new Intent();
                inputTimesheetIntent.setClassName(this.getPackageName(), "com.calnovik.digitalpump.activity.TimesheetPompaActivity");
                inputTimesheetIntent.putExtra("strKategoriUser", userCategory);
                inputTimesheetIntent.putExtra("blInputTimesheetPompa", timesheetInput);
                inputTimesheetIntent.putExtra("blValidasiTimesheetPompa", timesheetValidation);
                startActivity(inputTimesheetIntent);
                break;
            case R.id.btn_review_timesheet_pompa:
                // Review has no flag check in this class, so it is reachable whenever the layout
                // shows the card.
                Intent reviewTimesheetIntent = new Intent();
                reviewTimesheetIntent.setClassName(this.getPackageName(), "com.calnovik.digitalpump.activity.ReviewTimesheetPompaActivity");
                reviewTimesheetIntent.putExtra("strKategoriUser", userCategory);
                reviewTimesheetIntent.putExtra("blInputTimesheetPompa", timesheetInput);
                reviewTimesheetIntent.putExtra("blValidasiTimesheetPompa", timesheetValidation);
                startActivity(reviewTimesheetIntent);
                break;
            case R.id.btn_validasi_timesheet_pompa:
                // Validation target; it is reached only through the card made visible by
                // timesheetValidation.
                Intent validasiTimesheetIntent = new Intent();
                validasiTimesheetIntent.setClassName(this.getPackageName(), "com.calnovik.digitalpump.activity.ValidasiTimesheetPompaActivity");
                validasiTimesheetIntent.putExtra("strKategoriUser", userCategory);
                validasiTimesheetIntent.putExtra("blInputTimesheetPompa", timesheetInput);
                validasiTimesheetIntent.putExtra("blValidasiTimesheetPompa", timesheetValidation);
                startActivity(validasiTimesheetIntent);
                break;
        }
    }
}
