/*
 * Creates a new history entry for a tool identified by serial number. onCreate loads the tool
 * through TambahHistoryLoadCallback, fills both date fields with today's date, and wires a date
 * picker whose choice is written back into edtTglAwal. Submit asks for confirmation, and
 * createData then parses that date text, builds a record with a fresh random id and sends it. The
 * calendar field carries the picker's state between openings, and selectedDate carries the last
 * successfully parsed date between submits.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.tcal.callback.TambahHistoryCallback;
import app.tcal.callback.TambahHistoryLoadCallback;
import app.util.ApiContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcalTambahHistory extends AppCompatActivity {

    /**
     * header first carries the title passed in the intent; sn is the serial used for the tool
     * lookup.
     */
    public String header, sn;
    public RelativeLayout failedConnect, progressMaster;

    public TextView txtTanggal, txtJenisTools, txtBrand, txtSn;
    public EditText edtKeterangan, edtTglAwal, edtKeteranganSebelum, edtJudul;
    public TextView txtCodeTools;

    public Button btnSubmit;

    public ArrayAdapter<String> hazardCodeAdapter;
    /**
     * calendar holds the date last chosen in the picker; selectedDate holds the last date that
     * createData parsed successfully.
     */
    public Calendar calendar;
    public Date selectedDate;
    public View datePick;

    public SharedPreferences sharedPreferences;

    public SessionChecker activitySetup;


    public TcalTambahHistory() {
    }



    // Back to previous Activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_tambah_history);

        sharedPreferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Shown as the action-bar title below.
        header = getIntent().getStringExtra("header");
        getIntent().getStringExtra("pid");
        sn = getIntent().getStringExtra("sn");
        RelativeLayout no_data = findViewById(R.id.no_data);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        // The title has already been set, so this reassignment changes only the field, not the
        // title shown on screen.
        header = "Form Create PKH";

        /*progress bar and message if failed connect to server */
        failedConnect = findViewById(R.id.failled_connect);
        progressMaster = findViewById(R.id.prgs_master);
        txtJenisTools = findViewById(R.id.txtjenistools);
        txtBrand = findViewById(R.id.txtbrand);
        txtSn = findViewById(R.id.txtsn);
        txtCodeTools = findViewById(R.id.txtcodetools);
        txtTanggal = findViewById(R.id.txttanggal);
        edtKeterangan = findViewById(R.id.edtKeterangan);
        edtKeteranganSebelum = findViewById(R.id.edtKeterangansebelum);
        TextView txtstandarddeviation = findViewById(R.id.txtstandarddeviation);
        TextView txtcorrection = findViewById(R.id.txtcorrection);
        edtTglAwal = findViewById(R.id.edttglawal);
        datePick = findViewById(R.id.datePick1);
        edtJudul = findViewById(R.id.edtjudul);

        TextView txtaverage = findViewById(R.id.txtaverage);
        btnSubmit = findViewById(R.id.btn_submit);


        List<String> listHazardCode = new ArrayList<>();
        listHazardCode.add("- Pilih Kode Bahaya -");
        listHazardCode.add("AA");
        listHazardCode.add("A");
        listHazardCode.add("B");
        listHazardCode.add("C");

        hazardCodeAdapter = new ArrayAdapter<String>(TcalTambahHistory.this, R.layout.temp_item_spinner3, listHazardCode);
        hazardCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        // The picker's first opening defaults to now; later openings start at the last chosen
        // date.
        calendar = Calendar.getInstance();
        SessionChecker setup = new SessionChecker(TcalTambahHistory.this);
        activitySetup = setup;
        setup.checkSessionExpired();


        // Nothing is sent until the user presses Yes; No closes the dialog without a request.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validation(TcalTambahHistory.this);


                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalTambahHistory.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin menambahkan history ini?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createData(TcalTambahHistory.this);
                    }
                });
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });


        // TambahHistoryLoadCallback handles the tool details for this serial.
        Call<ClsTcalListAlat> call2 = ApiContainer.createAuthService().getToolBySerial(sharedPreferences.getString("token", ""),sn );
        Log.d("", sharedPreferences.getString("nrp", ""));
        call2.enqueue(new TambahHistoryLoadCallback(this));
        // Format untuk date
        String date_now = DateFormatter.formatDate(new Date(), "dd-MMM-yyyy");
        txtTanggal.setText(date_now);
        String date_n = DateFormatter.formatDate(new Date(), "dd-MMM-yyyy");
        // The start date defaults to today. createData parses whatever text this field holds when
        // Submit is confirmed.
        edtTglAwal.setText(date_n);

        datePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar and DatePicker both count months from 0, so the fields pass straight
                // through in both directions.
                DatePickerDialog datePickerDialog = new DatePickerDialog(TcalTambahHistory.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Writes the newly chosen date into edtTglAwal in the pattern that
                        // createData parses.
                        updateLabel();
                    }
                }, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });



    }

    // Tambah Data
    public static void createData(TcalTambahHistory history) {


        // A new UUID is generated on each call, so confirming twice creates two separate entries
        // rather than one.
        String id = UUID.randomUUID().toString();
        ClsTcalHistory createData = new ClsTcalHistory();
        createData.setPid(id);
        createData.setSn(history.txtSn.getText().toString());
        createData.setKeterangan(history.edtKeterangan.getText().toString());
        createData.setJudul(history.edtJudul.getText().toString());


        // Both formatters use the same pattern with the US locale, so parsing and then formatting
        // normalises the text; for example, a one-digit day gains a leading zero. SimpleDateFormat
        // is lenient by default, so an out-of-range day rolls into the next month instead of
        // failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        SimpleDateFormat dbFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        try {
            // If the text does not parse, selectedDate keeps its previous value. On the first
            // submit that value is null, and the entry is then not sent.
            history.selectedDate = dateFormat.parse(history.edtTglAwal.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (history.selectedDate == null) {
            history.showDialogIfo("Format tanggal tidak valid");
            return;
        }
        // The record carries the normalised text, not the raw field content.
        createData.setTanggal(dbFormat.format(history.selectedDate));





        // register data to database
        final ProgressDialog progressDialog = new ProgressDialog(history);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        Drawable progressDrawable = ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable();
        progressDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // TambahHistoryCallback receives both the activity and the spinner, leaving response
        // handling and dismissal to that class.
        Call<com.calnovik.general.model.ReturnValue> call = ApiContainer.createAuthService().doInsertHistoryTcal(history.sharedPreferences.getString("token", ""), createData);
        call.enqueue(new TambahHistoryCallback(history, progressDialog));
    }


    // Menu activity-bar action
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up button closes this screen in the same way as Back.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows a message that cannot be dismissed by tapping outside or by Back; only Ok closes it.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog mDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        mDialog.setTopColorRes(R.color.rejected);
        mDialog.setCancelable(false);
        mDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        mDialog.setTitle("Info");
        mDialog.setMessage(msg);
        mDialog.setPositiveButton("Ok", null);
        mDialog.show();
    }

    /**
     * Formats with the US locale so the month abbreviation matches the parser in createData.
     */
    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        edtTglAwal.setText(sdf.format(calendar.getTime()));

    }

    /**
     * Returns true for any input, and the Submit handler does not read the result.
     */
    public static boolean validation(TcalTambahHistory history) {
        return true;
    }



}
