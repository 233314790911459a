/*
 * Form for a description entry tied to a pit, with pit and area spinners and a description field.
 * onCreate reads the record extras, starts a district request and a pit request, and wires Submit.
 * Submit requires a non-empty description, with a prompt that depends on whether the "tampil"
 * extra was given, then opens a confirmation dialog whose Yes listener receives this activity.
 * SuccesDialog reports success and closes the screen, while showDialogIfo reports a problem and
 * leaves the form open.
 */
package com.calnovik.general.mtbu.peltenex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.peltenex.model.ClsPit;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.peltenex.listener.DistrictSpinnerCallback;
import app.peltenex.listener.SubmitUnitClickListener;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeltenexUnitInput extends AppCompatActivity {
    public Spinner pitSpinner, areaSpinner;
    public ArrayAdapter<String> categoryAdapter;
    public String pathBefore;
    public String captureMode;
    public EditText descriptionEdit;
    public Button submitButton;
    public SharedPreferences preferences;
    /**
     * recordId comes from the "pid" extra, and displayMode from "tampil", which is null when that
     * extra is absent.
     */
    public  String recordId,displayMode;
    public List<String> imageList = new ArrayList<>();



    /**
     * The dialog cannot be cancelled, and its only button finishes the activity.
     */
    public void SuccesDialog(String deskripsi){
        LovelyStandardDialog dialog = new LovelyStandardDialog(PeltenexUnitInput.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setCancelable(false);
        dialog.setMessage(deskripsi);
        dialog.setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peltenex_unit_input);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Peltenex Area Input");
        }
        SecurePreferences sp = new SecurePreferences(this);
        LinearLayout lnrClose = findViewById(R.id.lnr_closed);
        LinearLayout lnrJudul = findViewById(R.id.lnr_judul_foto);
        LinearLayout lnrF = findViewById(R.id.lnr_foto);
        Intent intent = getIntent();
        recordId = intent.getStringExtra("pid");
        String category = intent.getStringExtra("category");
        String description = intent.getStringExtra("deskripsi");
        displayMode = "";
        // Overwrites the empty default; getStringExtra returns null when the extra is missing, and
        // Submit tests for that null.
        displayMode = intent.getStringExtra("tampil");
        String photoPath = intent.getStringExtra("foto");
        String closingStatement = intent.getStringExtra("closeddesc");
        preferences = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);

        pitSpinner = findViewById(R.id.spn_pit);
        areaSpinner = findViewById(R.id.spn_area);

        descriptionEdit = findViewById(R.id.edt_desk);
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // status stays 0 unless the description has text. Both branches run the same check
                // and differ only in the prompt: an empty field with "tampil" set shows the
                // close-statement prompt, and no confirmation opens.
                int status = 0;
                if (displayMode!=null){
                    if (!ViewUtils.isEditTextEmpty(descriptionEdit)) {
                        status = 1;
                    } else {
                        showDialogIfo("Silakan isi Close Statement terlebih dahulu !");
                        status = 0;
                    }
                }else{
                    if (!ViewUtils.isEditTextEmpty(descriptionEdit)) {
                        status = 1;
                    } else {
                        showDialogIfo("Silakan isi Deskripsi terlebih dahulu !");
                        status = 0;
                    }
                }
                if (status==1){
                    LovelyStandardDialog dialog = new LovelyStandardDialog(PeltenexUnitInput.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Are you sure want to send this order ?");
                    // SubmitUnitClickListener receives this activity and runs only when Yes is
                    // pressed.
                    dialog.setPositiveButton("Yes", new SubmitUnitClickListener(PeltenexUnitInput.this));
                    dialog.setNegativeButton("", null);
                    dialog.show();
                }

            }
        });
        // The district response goes to DistrictSpinnerCallback with this activity.
        ApiContainer.createAuthService().getAigisSpinners(preferences.getString("token", "")).enqueue(new DistrictSpinnerCallback(PeltenexUnitInput.this));
        // The pit spinner of this form (Submit sends its pick as the activity): the district's LASER pits.
        ApiContainer.createAuthService().getListPeltenexPitAzure(preferences.getString("token", "")).enqueue(new Callback<List<ClsPit>>() {
            @Override
            public void onResponse(Call<List<ClsPit>> call, Response<List<ClsPit>> response) {
                // A non-success response or a failure leaves the pit spinner without items, so it
                // has no selection.
                if (response.isSuccessful()) {
                    List<String> pits = new ArrayList<>();
                    for (ClsPit pit : response.body()) {
                        // Keeps each pit once in first-seen order, so P1, P2, P1 gives P1, P2.
                        // There is no "All" entry, so the first real pit is selected by default.
                        if (!pits.contains(pit.getPit())) pits.add(pit.getPit());
                    }
                    ArrayAdapter<String> pitAdapter = new ArrayAdapter<>(PeltenexUnitInput.this, R.layout.temp_item_spinner3, pits);
                    pitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    pitSpinner.setAdapter(pitAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPit>> call, Throwable t) {
            }
        });

    }

    /**
     * Restores the two values saved by onSaveInstanceState under matching keys, and leaves them
     * unchanged when there is no Bundle.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            pathBefore = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", captureMode);
    }


    /**
     * Shows a message with a button that only closes the dialog, so the form stays open for the
     * user to fill in the missing field.
     */
    public void showDialogIfo(String deskripsi) {

        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        // setup your dialog style here
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(deskripsi);
        dialog.setPositiveButton("", null);
        dialog.show();
    }
}
