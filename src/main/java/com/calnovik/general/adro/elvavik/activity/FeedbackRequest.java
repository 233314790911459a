/*
 * Shows a form for rating and reviewing the item whose pid, nolambung and driver arrive as intent
 * extras. On open, loadEmployeeDetail fetches the signed-in user's detail with the token and
 * pid_user stored in the "opage" preferences, and switches between the progress, failed-connection
 * and form layouts. Submit checks the review text and the rating, asks for confirmation, and then
 * the static submitFeedback posts the rounded rating and review text.
 * FeedbackRequestResultCallback handles the reply and receives the progress dialog. ErrorDialog
 * offers to send the same submission again.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calnovik.general.model.ClsEmpDetail;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.elvavik.callback.FeedbackRequestResultCallback;
import app.text.ViewUtils;
import app.data.remote.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackRequest extends AppCompatActivity {
    public String header;
    public RatingBar ratingBar;
    public EditText ulasanInput;
    public TextView nrpView, districtView, nolambungView, driverView;
    public Button submitButton, cancelButton, tryAgainButton;
    public SharedPreferences preferences;
    public RelativeLayout progressLayout, failedConnectLayout;
    public LinearLayout masterLayout;
    /**
     * Intent extras read in onCreate; pid is the item id sent with the feedback, and the other two
     * are only displayed.
     */
    public String pid,nolambung,driver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_request);

        header = getIntent().getStringExtra("header");
        // Same preferences file the other screens use; token and pid_user are read from it on
        // every request, with an empty string when missing.
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        pid = getIntent().getStringExtra("pid");
        nolambung = getIntent().getStringExtra("nolambung");
        driver = getIntent().getStringExtra("driver");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        nrpView = findViewById(R.id.nrp);
        districtView = findViewById(R.id.district);
        nolambungView = findViewById(R.id.nolambung);
        driverView = findViewById(R.id.driver);
        nolambungView.setText(nolambung);
        driverView.setText(driver);
        ulasanInput = findViewById(R.id.edt_ulasan);
        masterLayout = findViewById(R.id.lnr_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        ratingBar = findViewById(R.id.rating);
        // Tint the empty (layer 0) and filled (layer 2) star layers
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(0).setColorFilter(ContextCompat.getColor(this,R.color.colorSemiWhite), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(2).setColorFilter(ContextCompat.getColor(this,R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String warnMessage = "";
                // Review text is checked first, so an empty review with zero stars shows only the
                // review warning.
                if(ViewUtils.isEditTextEmpty(ulasanInput))
                    warnMessage = "Please enter Ulasan";
                else if(Math.round(ratingBar.getRating())==0)
                    warnMessage = "Please rate minimal 1 star";
                // An empty warnMessage means both checks passed.
                if (!TextUtils.isEmpty(warnMessage))
                    showDialogIfo(warnMessage);
                else {
                    final LovelyStandardDialog confirmDialog = new LovelyStandardDialog(FeedbackRequest.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setButtonsColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirm");
                    confirmDialog.setMessage("Are you sure the data is correct?");
                    confirmDialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Nothing is sent until the user presses Yes; No just closes the
                            // dialog.
                            submitFeedback(FeedbackRequest.this);
                        }
                    });
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
            }
        });
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the same load that failed; the failed layout holding this button is
                // shown only by loadEmployeeDetail.
                loadEmployeeDetail();
            }
        });
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called last, after every listener is attached, so the try-again button already works if
        // this first load fails.
        loadEmployeeDetail();
    }

    /**
     * Shows only the progress layout while the request runs; a successful response reveals the
     * form, and a non-success status or a transport failure shows the failed layout with its
     * try-again button.
     */
    public final void loadEmployeeDetail(){
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ApiClient.getApiService().getEmpDetail(preferences.getString("token",""),preferences.getString("pid_user","")).enqueue(new Callback<ClsEmpDetail>() {
            @Override
            public void onResponse(Call<ClsEmpDetail> call, Response<ClsEmpDetail> response) {
                if (response.isSuccessful()) {
                    ClsEmpDetail employeeDetail = response.body();
                    // District comes from the server response, while the NRP field is filled from
                    // the stored username preference.
                    districtView.setText(employeeDetail.getDstrct_code());
                    ViewUtils.setPreferenceText(preferences,"username","",nrpView);
                    progressLayout.setVisibility(View.GONE);
                    masterLayout.setVisibility(View.VISIBLE);

                }
                else{
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<ClsEmpDetail> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home)
            this.finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, but it reads preferences, pid, ratingBar and ulasanInput from the passed activity,
     * so onCreate must already have run on that instance.
     */
    public static void submitFeedback(FeedbackRequest request){
        ProgressDialog mProgressDialog = new ProgressDialog(request);
        mProgressDialog.setMessage("Loading....");
        mProgressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        mProgressDialog.show();
        // The spinner view is looked up only after show(), because the dialog builds its views
        // when first shown.
        ProgressBar progressBar = mProgressDialog.findViewById(android.R.id.progress);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        progressDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // The rating is sent as a whole number, so 3.5 stars is sent as 4.
        app.util.ApiClient.createService().insertFeedbackRequestSarana(
                request.preferences.getString("token",""),
                request.pid,
                Math.round(request.ratingBar.getRating()),
                request.ulasanInput.getText().toString()
        ).enqueue(new FeedbackRequestResultCallback(request,mProgressDialog));
    }

    public void showDialogIfo(String message){
        final LovelyStandardDialog errorDialog = new LovelyStandardDialog(FeedbackRequest.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        errorDialog.setTopColorRes(R.color.rejected);
        errorDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        errorDialog.setTitle("Info");
        errorDialog.setMessage(message);
        errorDialog.setPositiveButton("Ok", null);
        errorDialog.show();
    }

    /**
     * The retry submits the current field values again, so edits made since the first attempt are
     * included.
     */
    public void ErrorDialog() {
        final LovelyStandardDialog errorDialog = new LovelyStandardDialog(FeedbackRequest.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        errorDialog.setTopColorRes(R.color.rejected);
        errorDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        errorDialog.setTitle("Failled connecting server");
        errorDialog.setMessage("Please check your internet connection!");
        errorDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFeedback(FeedbackRequest.this);
            }
        });
        errorDialog.setNegativeButton("Cancel", null);
        errorDialog.show();
    }
}
