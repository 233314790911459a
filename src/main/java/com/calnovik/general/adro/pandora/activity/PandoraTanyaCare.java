/*
 * Collects a customer-care question: a category from the array_kategori_custcare string array,
 * plus question, device and WhatsApp text. Submit first checks that the three text fields are
 * non-empty. It then asks for confirmation, and only "Ya" calls submitTanya. submitTanya builds a
 * ClsPandoraTanya from the current field values, shows a progress dialog and enqueues
 * insertPandoraTanya. The response goes to QcStepBaseFragment, which receives both the activity
 * and that dialog. ErrorDialog offers "Try Again", which runs submitTanya again on the same form.
 */
package com.calnovik.general.adro.pandora.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.main.core.feature.pandora.medicine.QcStepBaseFragment;
import app.util.ApiClient;

import com.calnovik.general.adro.pandora.model.ClsPandoraTanya;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class PandoraTanyaCare extends AppCompatActivity {
    public Spinner categorySpinner;
    public EditText questionEdit,deviceEdit,whatsappEdit;
    public Button cancelButton,submitButton;
    public String headerTitle;
    public SharedPreferences prefs;

    /**
     * The fields are read at call time, so a retry sends whatever the form holds at that point.
     */
    public static void submitTanya(PandoraTanyaCare ptc) {
        ClsPandoraTanya cpt = new ClsPandoraTanya();
        cpt.setKategori(ptc.categorySpinner.getSelectedItem().toString());
        cpt.setPertanyaan(ptc.questionEdit.getText().toString());
        cpt.setPerangkat(ptc.deviceEdit.getText().toString());
        // Integer.parseInt throws NumberFormatException for anything that is not a decimal int,
        // before the dialog or request is created. That includes values above 2147483647, such as
        // a ten-digit number starting with 3. Leading zeros are dropped: "0812" becomes 812.
        cpt.setWhatsapp(Integer.parseInt(ptc.whatsappEdit.getText().toString()));

        ProgressDialog progressDialog= new ProgressDialog(ptc);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The dialog's progress view can be looked up only after show() has built it; the next
        // line tints its spinner.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // The token comes from "opage" with "" as the default, and the open progress dialog
        // travels with the callback.
        ApiClient.createService().insertPandoraTanya(ptc.prefs.getString("token",""),cpt).enqueue(new QcStepBaseFragment(ptc,progressDialog));
    }

    /**
     * Each retry builds a new request object and a new progress dialog through submitTanya.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog errorDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        errorDialog.setTopColorRes(R.color.rejected);
        errorDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        errorDialog.setTitle("Failled connecting server");
        errorDialog.setMessage("Please check your internet connection!");
        errorDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTanya(PandoraTanyaCare.this);
            }
        });
        errorDialog.setNegativeButton("Cancel", null);
        errorDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandora_tanya);

        headerTitle = getIntent().getStringExtra("header");
        prefs = PandoraTanyaCare.this.getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actbar = getSupportActionBar();
        if(actbar != null){
            actbar.setDisplayHomeAsUpEnabled(true);
            actbar.setHomeButtonEnabled(true);
            actbar.setTitle(headerTitle);
        }

        categorySpinner = findViewById(R.id.spn_kategori);
        questionEdit = findViewById(R.id.edt_pertanyaan);
        deviceEdit = findViewById(R.id.edt_perangkat);
        whatsappEdit = findViewById(R.id.edt_whatsapp);
        cancelButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty checks length only, so whitespace-only input passes. The
                // category is not checked because it comes from the spinner's selection.
                if (!TextUtils.isEmpty(questionEdit.getText())
                        && !TextUtils.isEmpty(deviceEdit.getText())
                        && !TextUtils.isEmpty(whatsappEdit.getText())) {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PandoraTanyaCare.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setButtonsColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Konfirmasi");
                    confirmDialog.setMessage("Apakah data sudah benar?");
                    // Submission happens only after this confirmation; "Tidak" sends nothing.
                    confirmDialog.setPositiveButton("Ya", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitTanya(PandoraTanyaCare.this);
                        }
                    });
                    confirmDialog.setNegativeButton("Tidak", null);
                    confirmDialog.show();
                } else {
                    // When any text field is empty, only a warning is shown and nothing is sent.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog warningDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(PandoraTanyaCare.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    warningDialog.setTopColorRes(R.color.rejected);
                    warningDialog.setButtonsColorRes(R.color.rejected);
                    warningDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    warningDialog.setTitle("Peringatan");
                    warningDialog.setMessage("Semua field harus diisi");
                    warningDialog.show();
                }
            }
        });

        // The resource array is copied into a list for the adapter; the spinner's order matches
        // the array's order.
        String[] category = getResources().getStringArray(R.array.array_kategori_custcare);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < category.length; i++) {
            list.add(category[i]);
        }

        // Uses the same item and dropdown layouts as the month spinner in PandoraSSReward.
        ArrayAdapter<String> monthList = new ArrayAdapter<String>(PandoraTanyaCare.this, R.layout.temp_item_spinner, list);
        monthList.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        categorySpinner.setAdapter(monthList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
