/*
 * Shows a rating form for one work order and sends the rating and remark to the server. onCreate
 * reads the order number from the "it" intent extra, shows it with a fixed company name and hides
 * the two NRP rows. The close button checks the remark, then asks for confirmation, and the Yes
 * choice goes to ConfirmClickListener. submitRating reads the number, rating and remark from a
 * bound instance, shows a blocking progress dialog, and queues the request with the stored "token"
 * and a RatingCallback.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calnovik.general.mtbu.wos.model.ClsWOSRatingSubcont;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.wos.callback.ConfirmClickListener;
import app.wos.callback.RatingCallback;

public class WOSRatingSubcont extends AppCompatActivity {

    /**
     * Work-order number from the "it" extra; it is only displayed, since submitRating reads the
     * number back from woNumberView.
     */
    public String workItem;
    public TextView woNumberView;
    public TextView companyView;
    public TextView sectionNrpView;
    public TextView glNrpView;
    public EditText remarkEdit;
    public RatingBar ratingBar;
    public Button closedButton;
    /**
     * Set in onCreate; submitRating reads "token" from it, so submitRating needs an instance whose
     * onCreate has already run.
     */
    public SharedPreferences prefs;

    /**
     * Static, so it reads every value from the activity passed in. The rating is sent as text: 3.5
     * stars becomes "3.5", and 4 stars becomes "4.0".
     */
    public static void submitRating(WOSRatingSubcont context) {

        ClsWOSRatingSubcont klass = new ClsWOSRatingSubcont();
        klass.setNowo(context.woNumberView.getText().toString());
        klass.setRating(Float.toString(context.ratingBar.getRating()));
        klass.setRemark(context.remarkEdit.getText().toString());
        klass.setDeskripsi("oke-oke");

        // Not cancelable, so the user cannot dismiss it while the request runs; the method keeps
        // no other reference, so only the RatingCallback it is handed to can close it.
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Loading...");
        progress.setCancelable(false);
        progress.show();

        // Looked up after show(), when the dialog's layout exists, so that the spinner can be
        // tinted.
        ProgressBar bar = progress.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // With no saved token an empty string is sent; enqueue returns at once and the result
        // reaches RatingCallback later.
        ApiContainer.createAuthService().insertUpdateWOSRating(context.prefs.getString("token", ""), klass)
                .enqueue(new RatingCallback(context, progress));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wosrating_subcont2);
        // The same "opage" preferences file is opened by WosAssignOperatorUnit.
        prefs = getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);

        Intent intent = getIntent();
        intent.getStringExtra("header");
        workItem = intent.getStringExtra("it");
        this.remarkEdit = this.findViewById(R.id.edt_remark);

        this.woNumberView = this.findViewById(R.id.txt_no_wo);
        this.companyView = this.findViewById(R.id.txt_company);
        this.sectionNrpView = this.findViewById(R.id.txt_nrp_sect);
        this.glNrpView = this.findViewById(R.id.txt_nrp_gl);

        this.woNumberView.setText(this.workItem);
        this.companyView.setText("Karya Sentosa Abadi");
        this.sectionNrpView.setVisibility(View.GONE);
        this.glNrpView.setVisibility(View.GONE);

        this.ratingBar = this.findViewById(R.id.RatingBar);
        // Logs the rating bar's starting value, read before the user can touch it.
        String eks = Float.toString(this.ratingBar.getRating());
        Log.d("eer", eks);
        this.closedButton = this.findViewById(R.id.btn_closed);

        // An empty remark only shows a notice and sends nothing; a remark of spaces counts as
        // filled, because isEmpty does not trim.
        this.closedButton.setOnClickListener(v -> {
            // a remark is required before the order can be sent
            if (this.remarkEdit.getText().toString().isEmpty()){
                com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                infoDialog.setTopColorRes(R.color.approved);
                infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                infoDialog.setTitle("Info");
                infoDialog.setMessage("Please Keterangan Di Isi Dong !");
                infoDialog.setPositiveButton("Ok", null);
                infoDialog.show();
            }else{
                com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                confirmDialog.setTopColorRes(R.color.colorPrimary);
                confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                confirmDialog.setTitle("Confirmation");
                confirmDialog.setMessage("Are you sure want to send this order ?");
                // The Yes action is handed to ConfirmClickListener with this activity, the form
                // that submitRating reads.
                confirmDialog.setPositiveButton("Yes", new ConfirmClickListener(this));
                confirmDialog.setNegativeButton("No", null);
                confirmDialog.show();
            }

        });


    }


    /**
     * Shows the given text in an info dialog with the "rejected" header colour; its single Ok
     * button has no action attached.
     */
    public void showDialogIfo(String s){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(s);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }



}
