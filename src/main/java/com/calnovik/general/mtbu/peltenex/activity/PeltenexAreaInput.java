/*
 * Form for adding a high-risk area entry: a pit chosen from a spinner, an area text and a required
 * description. onCreate requests the pit list, and PitListCallback receives the activity. The
 * submit button checks the description, then asks for confirmation, and "Yes" hands the activity
 * to AreaSubmitClickListener. submitArea builds a ClsAreaHighrisk from the current view values
 * with a fresh random pid, shows a progress dialog and enqueues the API call.
 * AreaInputResultCallback receives both the activity and the dialog. pathBefore and captureMode
 * are carried across activity recreation through the saved instance state.
 */
package com.calnovik.general.mtbu.peltenex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.peltenex.listener.AreaInputResultCallback;
import app.peltenex.listener.AreaSubmitClickListener;
import app.peltenex.listener.PitListCallback;
import app.util.ApiContainer;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.model.ClsAreaHighrisk;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.UUID;

import retrofit2.Call;

public class PeltenexAreaInput extends AppCompatActivity {





    //declaration of class data
    public Spinner pitSpinner;
    public EditText areaInput;
    public EditText remarkInput;
    public Button submitButton;

    /**
     * captureMode and pathBefore are only assigned in onRestoreInstanceState within this class,
     * and are written back in onSaveInstanceState.
     */
    public String captureMode;
    public String pid;
    public String pathBefore;
    public String update;
    public ArrayAdapter<String> adapter;

    public SharedPreferences preferences;






    /**
     * Android creates activities through a public no-argument constructor, so this one must stay.
     */
    public PeltenexAreaInput(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peltenex_area_input);



        /**
         * Configure the action bar with the specified title
         */
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,
                    true,
                    "Peltenex Area Input"
            );
        }


        new SecurePreferences(PeltenexAreaInput.this);

        LinearLayout lnrClosed = findViewById(R.id.lnr_closed);
        LinearLayout lnrJudulFoto = findViewById(R.id.lnr_judul_foto);
        LinearLayout lnrFoto = findViewById(R.id.lnr_foto);

        pitSpinner = findViewById(R.id.spn_pit);
        areaInput = findViewById(R.id.txt_area);







        pid= getIntent().getStringExtra("pid");
        update = getIntent().getStringExtra("update");
        String remark = getIntent().getStringExtra("remark");
        String foto = getIntent().getStringExtra("foto");


        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);


        remarkInput = findViewById(R.id.edt_desk);


        //get pit list
        ApiContainer.createAuthService()
                .getListPeltenexPitAzure(preferences.getString("token", ""))
                .enqueue(new PitListCallback(PeltenexAreaInput.this));


        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the description is checked here. The area text and pit selection are taken
                // as they are when submitArea runs.
                boolean cancel = false;

                if(ViewUtils.isEditTextEmpty(remarkInput)) {
                    showDialogIfo("Silakan isi Deskripsi terlebih dahulu !");
                    cancel = true;
                }


                if(!cancel){
                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PeltenexAreaInput.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.colorPrimary);
                    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    messageDialog.setTitle("Confirmation");
                    messageDialog.setMessage("Are you sure want to send this order ?");
                    // The positive button delegates to AreaSubmitClickListener with this activity.
                    // The negative button has no listener, so choosing "No" sends nothing.
                    messageDialog.setPositiveButton("Yes", new AreaSubmitClickListener(PeltenexAreaInput.this));
                    messageDialog.setNegativeButton("No", null);

                    messageDialog.show();

                }
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The keys "PathBefore" and "modeCapture" must match the ones written in
        // onSaveInstanceState, or the values come back null.
        if(savedInstanceState!=null){
            pathBefore=savedInstanceState.getString("PathBefore");
            captureMode= savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null values are saved as null and restore as null.
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture",captureMode);
    }


    public void showDialogIfo(String description) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialogIfo = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialogIfo.setTopColorRes(R.color.rejected);
        messageDialogIfo.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialogIfo.setTitle("Info");
        messageDialogIfo.setMessage(description);
        messageDialogIfo.setPositiveButton("Ok", null);
        messageDialogIfo.show();
    }



    /**
     * This method is static and reads the views at call time. It needs pitSpinner to have a
     * selection, meaning the pit list has loaded. With no selection, getSelectedItem() returns
     * null and toString() throws before anything is sent.
     */
    public static void submitArea(final PeltenexAreaInput activity) {


        ClsAreaHighrisk data = new ClsAreaHighrisk();
        // A new random UUID is made on every call, so submitting the same form twice produces two
        // entries with different pids.
        data.setPid(UUID.randomUUID().toString());
        data.setArea(activity.areaInput.getText().toString());
        data.setPit(activity.pitSpinner.getSelectedItem().toString());
        data.setRemark(activity.remarkInput.getText().toString());

        //menambahkan loading
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The spinner inside the ProgressDialog is looked up by the platform's
        // android.R.id.progress id and tinted with SRC_IN. This happens after show(), once the
        // dialog's views have been created.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);



        Call<ReturnValue> call;

        call = ApiContainer.createAuthService()
                .AddAreaPeltenex(activity.preferences.getString("token", ""), data);


        try {
            // The progress dialog is handed to AreaInputResultCallback, and nothing in this method
            // closes it. The method returns as soon as the call is queued.
            call.enqueue(new AreaInputResultCallback(
                    activity,
                    progressDialog
            ));

        } catch (Exception e) {
        }
    }
}
