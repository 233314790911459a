/*
 * Lets the user add or edit one ULAP/UPD line of the declaration held by Deklarasi.instance, and
 * can pre-fill the nominal amount from the server. onCreate builds the type spinner from
 * Deklarasi.instance.jenisUlapList. In update mode (extra "action" == 2) it fills the fields from
 * the serialized "data" extra. Picking a type, editing the day count, or tapping the amount field
 * all call loadAmount. Add validates the fields, asks for confirmation, then submitData copies the
 * form into ulapUpd and posts it. On success it refreshes the parent Deklarasi screen and closes
 * this one.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiJenis;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiUlapUpd;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.documents.NumberFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeklarasiUlapUpd extends AppCompatActivity {
    public EditText jumlahHari, lokasi, currency, jumlahNominal, keterangan;
    public Spinner spnUlapUpd;
    public Button buttonAdd, buttonCancel;
    /**
     * Hold the ID and raw description of the selected type; submitData sends them and the amount
     * lookup uses description.
     */
    public String jenis, description;
    /**
     * 2 means update mode; any other value, including the default 0, means add mode.
     */
    public int action;

    public ClsDeklarasiUlapUpd ulapUpd = new ClsDeklarasiUlapUpd();
    /**
     * These three lists run in parallel, so one spinner position indexes the same type in each.
     * jenisDescriptions holds display text, with "N/A" for blank entries, and feeds the adapter;
     * jenisDescriptionValues keeps the raw text.
     */
    public List<String> jenisIds = new ArrayList<>();
    public List<String> jenisDescriptions = new ArrayList<>();
    private List<String> jenisDescriptionValues = new ArrayList<>();
    /**
     * The most recent amount request; callbacks compare against it so that only the latest
     * response updates the UI.
     */
    private Call<String> amountCall;
    public ArrayAdapter<String> adapter;

    public SharedPreferences preferences;

    public AVLoadingIndicatorView loadingIndicator;
    public ImageView reloadImage;

    public SessionChecker dialogHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deklarasi_ulap_upd);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        action = getIntent().getIntExtra("action", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            if (action == 2){
                actionBar.setTitle("Update ULAP/UPD");
            } else {
                actionBar.setTitle("Add ULAP/UPD");
            }
        }

        jumlahHari = findViewById(R.id.edt_jumlah_hari);
        lokasi = findViewById(R.id.edt_lokasi);
        currency = findViewById(R.id.edt_currency);
        jumlahNominal = findViewById(R.id.edt_jumlah_nominal);
        keterangan = findViewById(R.id.edt_keterangan);

        spnUlapUpd = findViewById(R.id.spn_ulap_upd);

        buttonCancel = findViewById(R.id.btn_cancel);
        buttonAdd = findViewById(R.id.btn_add);
        RelativeLayout loadAmount = findViewById(R.id.rlt_load_amount);

        loadingIndicator = findViewById(R.id.prgs_amount);
        reloadImage = findViewById(R.id.img_reload_amount);

        // Default currency comes from the parent declaration; update mode overwrites it with the
        // record's own currency.
        currency.setText(Deklarasi.instance.deklarasiModel.getCurr_ulap());

        dialogHelper = new SessionChecker(DeklarasiUlapUpd.this);
        dialogHelper.checkSessionExpired();

        for (ClsDeklarasiJenis clsDeklarasiJenis : Deklarasi.instance.jenisUlapList) {
            jenisIds.add(clsDeklarasiJenis.getID());
            jenisDescriptionValues.add(clsDeklarasiJenis.getDESCRIPTION());

            // A blank description is shown as "N/A", but its raw value stays empty, so selecting
            // that type never triggers an amount lookup.
            if (!TextUtils.isEmpty(clsDeklarasiJenis.getDESCRIPTION()))
                jenisDescriptions.add(clsDeklarasiJenis.getDESCRIPTION());
            else jenisDescriptions.add("N/A");
        }

        adapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner, jenisDescriptions);
        adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spnUlapUpd.setAdapter(adapter);

        // These setText calls run before the TextWatcher on jumlahHari is attached, so filling the
        // form does not clear or reload the amount.
        if (action == 2){
            ulapUpd = (ClsDeklarasiUlapUpd) getIntent().getSerializableExtra("data");
            getIntent().getIntExtra("position", 0);

            //get data
            jenis = ulapUpd.getJENIS();
            description = ulapUpd.getDESCRIPTION();
            // The spinner is matched by display text, because the record carries a description
            // rather than a list position.
            int spinnerPosition = jenisDescriptions.indexOf(description);
            spnUlapUpd.setSelection(spinnerPosition);
            jumlahHari.setText(String.valueOf(ulapUpd.getJML_HARI()));
            lokasi.setText(ulapUpd.getLOKASI());
            currency.setText(ulapUpd.getCURRENCY());
            jumlahNominal.setText(String.valueOf(ulapUpd.getAMOUNT()));
            keterangan.setText(ulapUpd.getKETERANGAN());

            buttonAdd.setText("Update");
        } else buttonAdd.setText("Add");

        spnUlapUpd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

                jenis = jenisIds.get(position);
                description = jenisDescriptionValues.get(position);

                // Both a day count and a non-blank description are needed to price the allowance,
                // so the lookup is skipped until both exist.
                if (!ViewUtils.isEditTextEmpty(jumlahHari) && !TextUtils.isEmpty(description)) {
                    loadAmount();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = "";
                // Only the first empty field is reported, checked in the order day count,
                // location, amount, remarks.
                if (ViewUtils.isEditTextEmpty(jumlahHari)) {
                    text ="Please enter Jumlah Hari";
                } else if (ViewUtils.isEditTextEmpty(lokasi)) {
                    text = "Please enter Lokasi";
                } else if (ViewUtils.isEditTextEmpty(jumlahNominal)) {
                    text = "Please get Jumlah Nominal";
                } else if (ViewUtils.isEditTextEmpty(keterangan)) {
                    text = "Please enter Keterangan";
                }

                if (!TextUtils.isEmpty(text)){
                    new SnackbarHelper(DeklarasiUlapUpd.this, text, "merah");
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog Dalert = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                            DeklarasiUlapUpd.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    Dalert.setTopColorRes(R.color.colorPrimary);
                    Dalert.setButtonsColorRes(R.color.colorPrimary);
                    Dalert.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    Dalert.setTitle("Confirm");
                    Dalert.setMessage("Are you sure the data is correct?");
                    // Submitting happens only after the user confirms in this dialog; "No" just
                    // closes it.
                    Dalert.setPositiveButton("Yes", dialogView -> {

                        submitData();

                    });
                    Dalert.setNegativeButton("No", null);
                    Dalert.show();
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
            }
        });

        jumlahHari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the day count invalidates the fetched amount, so it is cleared
                // right away. If no new lookup runs, validation then stops submission with "Please
                // get Jumlah Nominal".
                jumlahNominal.getText().clear();

                if (!ViewUtils.isEditTextEmpty(jumlahHari) && !TextUtils.isEmpty(description)) {

                    loadAmount();
                }
            }
        });

        // Tapping the amount field re-runs the lookup, which is the way to retry after the reload
        // icon appears.
        jumlahNominal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ViewUtils.isEditTextEmpty(jumlahHari) && !TextUtils.isEmpty(description)) {

                    loadAmount();
                }
            }
        });
    }

    /**
     * Starts a server lookup of the nominal amount for the current document, day count and type
     * description. It shows the spinner indicator while the request is in flight and the reload
     * icon if the request fails.
     */
    public void loadAmount(){
        jumlahNominal.getText().clear();
        loadingIndicator.setVisibility(View.VISIBLE);
        reloadImage.setVisibility(View.GONE);

        // The token comes from the "opage" preferences, with an empty string if it is missing.
        amountCall = ApiClient.getInstance().getJmlNominal(
                preferences.getString("token", ""),
                Deklarasi.instance.deklarasiModel.getPid_doc(),
                ViewUtils.parseIntValueOf(jumlahHari),
                description
        );
        amountCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Requests can overlap. For example, typing "1" and then "12" sends two calls, and
                // the reply for "1" is dropped here so it cannot overwrite the amount for 12 days.
                if (call != amountCall) return;
                if (response.isSuccessful()){
                    String amount = response.body();

                    // A blank body leaves the field empty; otherwise the value is shown through
                    // NumberFormatter's thousands formatting.
                    jumlahNominal.setText(TextUtils.isEmpty(amount) ? "" : new NumberFormatter(amount).formatThousands());
                    loadingIndicator.setVisibility(View.GONE);

                } else {
                    reloadImage.setVisibility(View.VISIBLE);
                    loadingIndicator.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (call != amountCall) return;
                reloadImage.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == com.calnovik.onepama.R.id.close_more) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }

    /**
     * Copies the form into ulapUpd and posts it with saveUlap. In update mode the object came from
     * the intent, so fields this form does not set keep their received values.
     */
    public void submitData(){
        ulapUpd.setPID_DOC(Deklarasi.instance.deklarasiModel.getPid_doc());
        ulapUpd.setJENIS(jenis);
        ulapUpd.setDESCRIPTION(description);
        // Validation only checks that the field is not empty, so this relies on it holding digits;
        // any other text throws here.
        ulapUpd.setJML_HARI(Integer.valueOf(jumlahHari.getText().toString()));
        ulapUpd.setLOKASI(lokasi.getText().toString());
        ulapUpd.setCURRENCY(currency.getText().toString());
        // The displayed amount is read as dot-grouped with a comma decimal. For example,
        // "1.250.000,50" loses its dots to become "1250000,50", the comma becomes a dot, and it
        // parses to 1250000.5.
        ulapUpd.setAMOUNT(ViewUtils.isEditTextEmpty(jumlahNominal) ? 0.0 : Double.valueOf(jumlahNominal.getText().toString().replace(".", "").replace(",", ".")));
        ulapUpd.setKETERANGAN(keterangan.getText().toString());
        // The request type is "2" for an update and "1" for a new entry.
        if (action == 2)
            ulapUpd.setsType("2");
        else ulapUpd.setsType("1");

        ProgressDialog progressDialog = new ProgressDialog(DeklarasiUlapUpd.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The bar is looked up after show(), because the dialog's views exist only once it has
        // been shown.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"),PorterDuff.Mode.SRC_IN);

        ApiClient.getInstance().saveUlap(preferences.getString("token", ""), ulapUpd).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()){
                    ReturnValue returnValue = response.body();
                    // An HTTP success can still carry a server-side rejection, so the status flag
                    // decides between refreshing and showing the remarks as an error.
                    if (returnValue.isStatus()) {

                        // The parent screen reloads its data and its ULAP/UPD list before this
                        // screen closes, so the saved row appears there.
                        Deklarasi.instance.GetData();

                        Deklarasi.instance.loadUlapUpd();

                        new SnackbarHelper(DeklarasiUlapUpd.this,
                                returnValue.getRemarks(), "hijau");

                        // Waits 1000 ms before finishing, leaving time for the success snackbar to
                        // be seen.
                        new DelayedActivityFinisher(DeklarasiUlapUpd.this, 1000);
                    } else {

                        new SnackbarHelper(DeklarasiUlapUpd.this,
                                returnValue.getRemarks(), "merah");
                    }

                    progressDialog.dismiss();
                } else {
                    // HTTP errors and network failures both lead to the same retry dialog.
                    ErrorDialog();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ErrorDialog();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Reports a failed save. "Try Again" calls submitData again, which rebuilds ulapUpd from the
     * current fields and shows a fresh progress dialog.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog alert = new com.yarolegovich.lovelydialog.LovelyStandardDialog(DeklarasiUlapUpd.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        alert.setTopColorRes(R.color.rejected);
        alert.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        alert.setTitle(R.string.failed_connect);
        alert.setMessage("Please check your internet connection!");
        alert.setPositiveButton("Try Again", dialogView -> {

            submitData();

        });
        alert.setNegativeButton("Cancel", null);
        alert.show();
    }
}
