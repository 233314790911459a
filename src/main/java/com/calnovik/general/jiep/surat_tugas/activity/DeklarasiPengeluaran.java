/*
 * Form screen for adding or updating a single expense line of a declaration. onCreate reads the
 * "action" extra, fills the currency spinner from the currency list held by Deklarasi.instance,
 * prefills every field from the serialized record in update mode, and limits the date picker to
 * the span of the destination dates. The Add button checks the fields, asks for confirmation and
 * then calls submitData. submitData copies the fields into CLDeklarasiPengeluaran and posts it
 * through ApiClient with the stored token. On a success status it makes Deklarasi.instance reload
 * its data and closes this screen after a short delay.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiJenis;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiPengeluaran;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeklarasiPengeluaran extends AppCompatActivity {
    public SharedPreferences preferences;

    public DeklarasiPengeluaran() {

    }

    /**
     * Record that gets sent. In update mode the intent extra replaces it, so any field that
     * submitData does not set keeps the value it arrived with.
     */
    public ClsDeklarasiPengeluaran CLDeklarasiPengeluaran = new ClsDeklarasiPengeluaran();
    public Spinner spinnerCurrency;
    public EditText  edtHotelMakan, edtLokasi, edtTgl, edtTransportasi, edtOther, edtKeterangan;

    /**
     * currency holds the selected currency ID. The spinner listener sets it, and in update mode
     * onCreate first sets it from the record. The validation in the Add handler checks it, not the
     * spinner.
     */
    public String currency = null, currencyDesc = null;
    public RelativeLayout pickTgl;
    public Button btnCancel, btnAdd;
    public Calendar calendar;
    public ArrayAdapter<String> adapterSpinnerCurrency;
    /**
     * sCurrency and sCurrencyDesc are parallel lists filled in the same loop, so a spinner
     * position indexes both.
     */
    public List<String> sCurrency = new ArrayList();
    public List<String> sCurrencyDesc = new ArrayList();
    /**
     * 2 means update. Any other value, including the default 0 when the extra is missing, means
     * add.
     */
    public int actionMode;
    /**
     * Holds two dates per destination, its departure and its return. Only the minimum and maximum
     * of the whole list are used, as the date picker's bounds.
     */
    public List<Date> dateFloat = new ArrayList<>();
    public SessionChecker connectionChecker;

    /**
     * Shown on a non-2xx response or a network failure. "Try Again" runs submitData again, which
     * rebuilds the record from the current field values and sends a new request.
     */
    public void ErrorDialog(){
        AbsLovelyDialog<LovelyStandardDialog> msgDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL).setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle(R.string.failed_connect)
                .setMessage("Please check your internet connection!")
                .setPositiveButton("Try Again", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                })
                .setNegativeButton("Cancel", null);
        msgDialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deklarasi_pengeluaran);
        // submitData reads the "token" entry from this "opage" preferences file for the save
        // request.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);


        // Read before the title and the button label are chosen, because both depend on it.
        actionMode = getIntent().getIntExtra("action", 0);

        //Update Menu header
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (actionMode == 2){
                actionBar.setTitle("Update Pengeluaran");
            } else {
                actionBar.setTitle("Add Pengeluaran");
            }
        }

        /* MENCARI VIEW ELEMENT ID */
        pickTgl = findViewById(R.id.pick_tgl);
        edtTgl = findViewById(R.id.edt_tgl);

        edtLokasi = findViewById(R.id.edt_lokasi);
        edtHotelMakan = findViewById(R.id.edt_hotel_makan);
        edtTransportasi = findViewById(R.id.edt_transportasi);
        edtOther = findViewById(R.id.edt_other);
        edtKeterangan = findViewById(R.id.edt_keterangan);
        spinnerCurrency = findViewById(R.id.spn_mata_uang);
        btnCancel = findViewById(R.id.btn_cancel);
        btnAdd = findViewById(R.id.btn_add);

        //MENCARI TANGGAL SEKARANG
        calendar = Calendar.getInstance();
        connectionChecker = new SessionChecker(this);
        connectionChecker.checkSessionExpired();

        // MENAMPILKAN DATA CURRENCY TO SPINNER
        for (ClsDeklarasiJenis listCurrency : Deklarasi.instance.currPengeluaranList){
            sCurrency.add(listCurrency.getID());
            sCurrencyDesc.add(listCurrency.getDESCRIPTION());
        }

        adapterSpinnerCurrency = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, sCurrency);
        adapterSpinnerCurrency.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spinnerCurrency.setAdapter(adapterSpinnerCurrency);

        if (actionMode == 2){
            CLDeklarasiPengeluaran = (ClsDeklarasiPengeluaran) getIntent().getSerializableExtra("data");
            int position = getIntent().getIntExtra("position",0);

            // TANGGAL is stored as yyyyMMdd and split into parts with DateFormatter. "MM" gives
            // 1–12 while Calendar months start at 0, so month "03" becomes calendar.set(MONTH, 2).
            int year = Integer.valueOf(DateFormatter.convert("yyyyMMdd", "yyyy", CLDeklarasiPengeluaran.getTANGGAL()));
            int month = Integer.valueOf(DateFormatter.convert("yyyyMMdd", "MM", CLDeklarasiPengeluaran.getTANGGAL()));
            int day = Integer.valueOf(DateFormatter.convert("yyyyMMdd", "dd", CLDeklarasiPengeluaran.getTANGGAL()));

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month-1);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            currency = CLDeklarasiPengeluaran.getCURRENCY();

            // Selects the record's currency by looking up its ID in the same list the adapter
            // shows.
            int spinnerPostion = sCurrency.indexOf(currency);
            spinnerCurrency.setSelection(spinnerPostion);
            edtTgl.setText(DateFormatter.convert("yyyyMMdd", "yyyy-MM-dd", CLDeklarasiPengeluaran.getTANGGAL()));
            edtLokasi.setText(CLDeklarasiPengeluaran.getLOKASI());
            // Amounts are doubles, so an amount of 150000 shows as "150000.0". Double.valueOf in
            // submitData parses that text back unchanged.
            edtHotelMakan.setText(String.valueOf(CLDeklarasiPengeluaran.getHOTEL_MAKAN()));
            edtTransportasi.setText(String.valueOf(CLDeklarasiPengeluaran.getTRANSPORTASI()));
            edtOther.setText(String.valueOf(CLDeklarasiPengeluaran.getDOC_OTHERS()));
            edtKeterangan.setText(CLDeklarasiPengeluaran.getKETERANGAN());
            // The Add handler and submitData check actionMode rather than this label, so the label
            // only changes what the user sees.
            btnAdd.setText("Update");
        } else {

            btnAdd.setText("Add");

        }

        // Attached after setSelection. Spinner reports its current selection to the listener once
        // laid out, so currency and currencyDesc follow the shown item even if the user never
        // touches the spinner.
        spinnerCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currency = sCurrency.get(position);
                currencyDesc = sCurrencyDesc.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Without destinations dateFloat stays empty. The picker then skips its bounds, because
        // Collections.min on an empty list would throw.
        if (Deklarasi.instance.tujuanList.size()>0){
            // MENCARI TANGGAL DAN WAKTU FLOATING(PENUGASAN)
            for (int i=0; i< Deklarasi.instance.tujuanList.size(); i++) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                // Both dates default to now. If a destination date fails to parse, the current
                // time is added instead, which can widen the allowed range.
                Date startDate = new Date();
                Date endDate = new Date();

                try {
                    startDate = dateFormat.parse(Deklarasi.instance.tujuanList.get(i).getTGL_BERANGKAT());
                    endDate = dateFormat.parse(Deklarasi.instance.tujuanList.get(i).getTGL_KEMBALI());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                dateFloat.add(startDate);
                dateFloat.add(endDate);
            }
        }


        // ONCLICK PILIH TANGGAL
        pickTgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date currently held in calendar. In update mode that is
                // the record's date, otherwise today.
                final DatePickerDialog datePickerDialog = new DatePickerDialog(DeklarasiPengeluaran.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is already 0-based, so it goes straight into
                        // Calendar. The text is written as yyyy-MM-dd, and submitData converts it
                        // back to yyyyMMdd.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        EditText dateText = edtTgl;

                         dateText.setText(dateFormat.format(calendar.getTime()));
                    }
                },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                // BATASI TANGGAL SESUAI RENTANG PENUGASAN
                if (Deklarasi.instance.tujuanList.size()>0){
                    // The lower bound is the earliest departure and the upper bound the latest
                    // return across all destinations.
                    datePickerDialog.getDatePicker().setMinDate(Collections.min(dateFloat).getTime());
                    datePickerDialog.getDatePicker().setMaxDate(Collections.max(dateFloat).getTime());
                }

                datePickerDialog.show();
            }
        });

        // ONCLICK TOMBOL ADD
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first empty field in this order is reported. Currency is checked
                // through the currency field, which the spinner listener fills.
                String msg = "";
                if (TextUtils.isEmpty(edtTgl.getText().toString())){
                    msg = "Please enter Tanggal";
                } else if (TextUtils.isEmpty(edtLokasi.getText().toString())){
                    msg = "Please enter Lokasi";
                } else if (TextUtils.isEmpty(currency)){
                    msg = "Please enter Mata Uang";
                } else if (TextUtils.isEmpty(edtHotelMakan.getText().toString())) {
                    msg = "Please enter Hotel/Makan";
                } else if (TextUtils.isEmpty(edtTransportasi.getText().toString())) {
                    msg = "Please enter Transportasi";
                } else if(TextUtils.isEmpty(edtOther.getText().toString())) {
                    msg = "Please enter Dokumen/Lain-lain";
                } else if(TextUtils.isEmpty(edtKeterangan.getText().toString())) {
                    msg = "Please enter Keterangan";
                }

                if (!TextUtils.isEmpty(msg)) {
                    // Error message shown in a snackbar with the "merah" style. The success path
                    // uses the same helper with "hijau".
                    new SnackbarHelper(DeklarasiPengeluaran.this, msg, "merah");
                } else {

                    // Asks for confirmation first, so submitData runs only after "Yes". "No" just
                    // closes the dialog.
                    LovelyStandardDialog msgDialog = new LovelyStandardDialog(DeklarasiPengeluaran.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.colorPrimary)
                            .setButtonsColorRes(R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirm")
                            .setMessage("Are you sure the data is correct?")
                            .setPositiveButton("Yes", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    submitData();
                                }
                            })
                            .setNegativeButton("No", null);
                    msgDialog.show();
                }
            }
        });

        // ONCLICK TOMBOL CANCEL
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The close menu item goes through onBackPressed, so it finishes with the same slide-down
        // animation as the back key.
        if (item.getItemId() == com.calnovik.onepama.R.id.close_more) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    // FUNGSI UNTUK SUBMIT PENGELUARAN
    public void submitData() {
        // The parent document ID comes from the Deklarasi screen's model and links this expense to
        // it.
        CLDeklarasiPengeluaran.setPID_DOC(Deklarasi.instance.deklarasiModel.getPid_doc());
        // Turns the displayed yyyy-MM-dd text back into the yyyyMMdd form that TANGGAL uses.
        CLDeklarasiPengeluaran.setTANGGAL(DateFormatter.convert("yyyy-MM-dd", "yyyyMMdd", edtTgl.getText().toString()));
        CLDeklarasiPengeluaran.setLOKASI(edtLokasi.getText().toString());
        CLDeklarasiPengeluaran.setCURRENCY(currency);
        // Any amount that is not a number stops the submit here, before the progress dialog and
        // the request. Fields set just above stay changed on the record.
        try {
            CLDeklarasiPengeluaran.setHOTEL_MAKAN(Double.valueOf(edtHotelMakan.getText().toString()));
            CLDeklarasiPengeluaran.setTRANSPORTASI(Double.valueOf(edtTransportasi.getText().toString()));
            CLDeklarasiPengeluaran.setDOC_OTHERS(Double.valueOf(edtOther.getText().toString()));
        } catch (NumberFormatException e) {
            new SnackbarHelper(DeklarasiPengeluaran.this, "Please enter a valid amount", "merah");
            return;
        }
        CLDeklarasiPengeluaran.setKETERANGAN(edtKeterangan.getText().toString());

        // Tells the server to update when sType is "2" and to insert when it is "1", following the
        // same actionMode split as the title.
        if(actionMode==2){
            CLDeklarasiPengeluaran.setsType("2");
        } else {
            CLDeklarasiPengeluaran.setsType("1");
        }

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Recolours the spinner of the progress dialog. The view is looked up after show() because
        // the dialog builds its layout then.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);
        // If no token is stored, an empty string is sent. The whole record goes as the request
        // body.
        Call<ReturnValue> call = ApiClient.getInstance().savePengeluaran(preferences.getString("token",""), CLDeklarasiPengeluaran);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Only a 2xx response reaches the status check. Other codes show the retry dialog,
                // as network failures do.
                if (response.isSuccessful()){
                    ReturnValue result = response.body();

                    if(result.isStatus()){

                        // Reloads the parent screen's lists and totals before this screen closes,
                        // so the new or changed expense shows up when the user returns.
                        Deklarasi.instance.GetData();
                        Deklarasi.instance.loadPerhitungan();

                        new SnackbarHelper(DeklarasiPengeluaran.this, result.getRemarks(),"hijau");
                        // Finishes the activity after 1000 ms, which leaves the success snackbar
                        // on screen for that long first.
                        new DelayedActivityFinisher(DeklarasiPengeluaran.this, 1000);
                    } else {
                        // A failed status keeps the screen open with the server's remarks, so the
                        // user can correct the form and submit again.
                        new SnackbarHelper(DeklarasiPengeluaran.this, result.getRemarks(),"merah");
                    }
                    // Dismissed in each branch so the spinner never stays over the form after a
                    // reply.
                    progressDialog.dismiss();
                } else {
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

}
