/*
 * Lets a user pick a district and a date limited to yesterday or today, loads that district's
 * settling pond rows into a list, checks the entries, stores them in a local SugarRecord table and
 * posts the stored rows to the server. onCreate wires the views and calls loadShifts, whose
 * response fills the district spinner. The spinner's selection, pull-to-refresh and the retry
 * button all run loadDrabeTra, which refills dataList and rebuilds the adapter. The submit handler
 * validates dataList, writes each row through saveData and SugarRecord, reads the whole table back
 * into submitData and hands the reply to DrabeTraInputCallback. token, district, dataList and the
 * date text are the state these steps share.
 */
package com.calnovik.reids.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.monitor.adapter.DrabeTraAdapter;
import app.reids.callback.DrabeTraInputCallback;
import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.calnovik.digitalpump.model.ClsGalritoShift;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.reids.tbl_reids_input_settling_pond;
import com.calnovik.reids.api.ServiceAPI;
import com.calnovik.reids.model.ResponseDataInputDrabeTra;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own spinner and pull-to-refresh listener, so onItemSelected and onRefresh
 * are the entry points for reloading pond rows once the district list has arrived.
 */
public class ReIDSInputDrabeTra extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {

    public Spinner districtSpinner;

    /**
     * Holds the last picked day. showDatePicker writes to it and reads it back, so reopening the
     * dialog starts on the previous choice rather than on today.
     */
    public Calendar calendar;
    public RelativeLayout datePickerLayout;
    public TextView dateText;
    public MessageDialogHelper progressDialog;
    public LinearLayout dateLayout,
            siteLayout,
            submitLayout,
            failedConnectMainLayout,
            noDataLayout,
            progressLayout,
            failedConnectLayout;
    public TextView mainErrorCodeText, errorCodeText;
    public Button submitButton, cancelButton, tryAgainMainButton, tryAgainButton;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;

    /**
     * district starts as the stored district and is overwritten by each spinner pick. token is
     * sent with every request in this class.
     */
    public String district,
            userCategory,
            date,
            title,
            token;

    public List<ClsGalritoShift> shifts;
    /**
     * districts backs the spinner, so a spinner position indexes straight into it. missingFields
     * collects each validation label at most once per submit.
     */
    public List<String> districts = new ArrayList<>(), missingFields = new ArrayList<>();

    /**
     * Final because the same list object is handed to DrabeTraAdapter on each load and read by the
     * submit handler. It is cleared and refilled rather than replaced.
     */
    public final List<ResponseDataInputDrabeTra.Data> dataList = new ArrayList<>();

    /**
     * localEntries holds every row of the local table when a submit runs. entriesToSave holds the
     * rows passed to saveInTx.
     */
    public List<tbl_reids_input_settling_pond> localEntries = new ArrayList<>(), entriesToSave = new ArrayList<>();

    /**
     * Rebuilt on each submit from localEntries and sent as the request body.
     */
    public List<ResponseDataInputDrabeTra.DataSubmit> submitData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.reids.R.layout.activity_re_ids_input_settling_pond);

        Intent intent = getIntent();
        title = intent.getStringExtra("header");

        // The token comes from plain preferences and falls back to an empty string, while the
        // district comes from SecurePreferences.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        SecurePreferences securePreferences = new SecurePreferences(this);
        token = preferences.getString("token", "");

        district = securePreferences.getString("district");
        // The category is read from the launching intent. loadShifts compares it with "SUPER USER"
        // to decide how many districts to offer.
        userCategory = getIntent().getStringExtra("strKategoriUser");

        districtSpinner = findViewById(com.calnovik.onepama.reids.R.id.spn_distrik);
        districtSpinner.setOnItemSelectedListener(this);

        calendar = Calendar.getInstance();
        datePickerLayout = findViewById(com.calnovik.onepama.reids.R.id.rlt_pick_tanggal);
        dateText = findViewById(com.calnovik.onepama.reids.R.id.text_tanggal);
        // Starts on today's date as yyyy-MM-dd, the same pattern that showDatePicker writes later.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        dateText.setText(date);
        // The surrounding layout and the text both open the same picker, so a tap anywhere on the
        // date row works.
        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(ReIDSInputDrabeTra.this);
            }
        });

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(ReIDSInputDrabeTra.this);
            }
        });

        swipeRefresh = findViewById(com.calnovik.onepama.reids.R.id.csr_master);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(com.calnovik.onepama.digitalpump.R.color.colorPrimary));

        dateLayout = findViewById(com.calnovik.onepama.reids.R.id.layout_tanggal);
        siteLayout = findViewById(com.calnovik.onepama.reids.R.id.layout_site);
        submitLayout = findViewById(com.calnovik.onepama.reids.R.id.layout_submit);

        failedConnectMainLayout = findViewById(com.calnovik.onepama.reids.R.id.lnr_failed_connect_main);
        mainErrorCodeText = findViewById(com.calnovik.onepama.reids.R.id.tv_failed_code_main);
        tryAgainMainButton = findViewById(com.calnovik.onepama.reids.R.id.btn_try_again_main);

        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        errorCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        recyclerView = findViewById(com.calnovik.onepama.reids.R.id.rv_input_settling_pond);

        // This retry reruns the whole startup load, because the main failure layout is shown only
        // when the district list could not be fetched.
        tryAgainMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadShifts();
            }
        });

        // This retry only reloads the pond rows for the current district and keeps the district
        // list already in the spinner.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDrabeTra();
            }
        });

        submitButton = findViewById(com.calnovik.onepama.reids.R.id.btn_submit);
        cancelButton = findViewById(com.calnovik.onepama.reids.R.id.btn_cancel);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiContainer.showConfirmWithCancel(ReIDSInputDrabeTra.this, "Konfirmasi", "Apakah semua data yang anda isikan sudah benar ?", "Lanjutkan", "Batal", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        // Cleared first so that labels from an earlier rejected submit do not
                        // linger.
                        missingFields.clear();

                        // Rows flagged as no activity skip the value checks and need a reason
                        // instead. A zero reading or a "-" chemical counts as not filled. Example:
                        // one row with pH 0 and another with chemical 1 "-" give the labels Nilai
                        // Avg PH and Nilai Chemical 1, each added once however many rows fail.
                        for (ResponseDataInputDrabeTra.Data data : dataList) {
                            if (data.getNilai_avg_ph() == 0 && !data.isIs_no_activity()) {
                                if (!missingFields.contains("Nilai Avg PH"))
                                    missingFields.add("Nilai Avg PH");
                            }

                            if (data.getNilai_avg_tss() == 0 && !data.isIs_no_activity()) {
                                if (!missingFields.contains("Nilai Avg TSS"))
                                    missingFields.add("Nilai Avg TSS");
                            }

                            if (data.getChemical_1().equals("-") && !data.isIs_no_activity()) {
                                if (!missingFields.contains("Nilai Chemical 1"))
                                    missingFields.add("Nilai Chemical 1");
                            }

                            if (data.getChemical_2().equals("-") && !data.isIs_no_activity()) {
                                if (!missingFields.contains("Nilai Chemical 2"))
                                    missingFields.add("Nilai Chemical 2");
                            }

                            if (data.getReason_no_activity().equals("-") && data.isIs_no_activity()) {
                                if (!missingFields.contains("Reason No Activity"))
                                    missingFields.add("Reason No Activity");
                            }
                        }

                        String message = "";
                        // The list text loses its brackets, so the two labels above read "Nilai
                        // Avg PH, Nilai Chemical 1" between the two string resources.
                        if (missingFields.size() != 0) {
                            message = getResources().getString(com.calnovik.onepama.reids.R.string.cek_inputan) + " " + missingFields.toString().replace("[", "").replace("]", "") + " " + getResources().getString(com.calnovik.onepama.reids.R.string.tiap_form);
                        }

                        // An empty message means every row passed. Only then is anything written
                        // or sent.
                        if (TextUtils.isEmpty(message)) {
                            DateFormatter.showProgressDialog(ReIDSInputDrabeTra.this, "Submit data...");

                            // Each row on screen becomes a local table row stamped with the date
                            // shown in dateText, not with the date field.
                            for (ResponseDataInputDrabeTra.Data localData : dataList) {
                                tbl_reids_input_settling_pond tblPID = new tbl_reids_input_settling_pond();

                                tblPID.setPid_settling_pond(localData.getPid_settling_pond());
                                tblPID.setPid_daily_ph_tss("");
                                tblPID.setDstrct_code(localData.getDstrct_code());
                                tblPID.setTanggal(dateText.getText().toString());
                                tblPID.setLokasi_sp(localData.getOuter_drainase());
                                tblPID.setNilai_avg_ph(localData.getNilai_avg_ph());
                                tblPID.setNilai_avg_tss(localData.getNilai_avg_tss());
                                tblPID.setNilai_avg_debit(localData.getNilai_avg_debit());
                                tblPID.setChemical_1(localData.getChemical_1());
                                tblPID.setTotal_chemical_1(localData.getTotal_chemical_1());
                                tblPID.setChemical_2(localData.getChemical_2());
                                tblPID.setTotal_chemical_2(localData.getTotal_chemical_2());
                                tblPID.setChemical_3(localData.getChemical_3());
                                tblPID.setTotal_chemical_3(localData.getTotal_chemical_3());
                                tblPID.setIs_no_activity(localData.isIs_no_activity());
                                tblPID.setReason_no_activity(localData.getReason_no_activity());

                                // entriesToSave is a field, so it is emptied before each row is
                                // added and holds only this row.
                                entriesToSave.clear();
                                entriesToSave.add(tblPID);

                                // saveData returns null when a row with the same settling pond id
                                // is already stored, and then that stored row of the same date is
                                // replaced by this one.
                                if (saveData(tblPID) == null) {
                                    SugarRecord.deleteAll(tbl_reids_input_settling_pond.class, "PIDSETTLINGPOND = ? AND TANGGAL = ?", String.valueOf(tblPID.getPid_settling_pond()), tblPID.getTanggal());
                                }
                                SugarRecord.saveInTx(entriesToSave);

                            }

                            // Reads the whole local table, so the request carries every stored
                            // row, not only the rows of this district or date.
                            localEntries = SugarRecord.findWithQuery(tbl_reids_input_settling_pond.class, "Select * From TBLREIDSINPUTSETTLINGPOND");
                            submitData.clear();
                            for (int i = 0; i < localEntries.size(); i++) {
                                ResponseDataInputDrabeTra.DataSubmit tempData = new ResponseDataInputDrabeTra.DataSubmit();

                                tempData.setPid_daily_ph_tss(localEntries.get(i).getPid_daily_ph_tss());
                                tempData.setDstrct_code(localEntries.get(i).getDstrct_code());
                                tempData.setTanggal(localEntries.get(i).getTanggal());
                                tempData.setLokasi_sp(localEntries.get(i).getLokasi_sp());
                                tempData.setNilai_avg_ph(localEntries.get(i).getNilai_avg_ph());
                                tempData.setNilai_avg_tss(localEntries.get(i).getNilai_avg_tss());
                                tempData.setNilai_avg_debit(localEntries.get(i).getNilai_avg_debit());
                                tempData.setChemical_1(localEntries.get(i).getChemical_1());
                                tempData.setTotal_chemical_1(localEntries.get(i).getTotal_chemical_1());
                                tempData.setChemical_2(localEntries.get(i).getChemical_2());
                                tempData.setTotal_chemical_2(localEntries.get(i).getTotal_chemical_2());
                                tempData.setChemical_3(localEntries.get(i).getChemical_3());
                                tempData.setTotal_chemical_3(localEntries.get(i).getTotal_chemical_3());
                                tempData.setIs_no_activity(localEntries.get(i).isIs_no_activity());
                                tempData.setReason_no_activity(localEntries.get(i).getReason_no_activity());

                                submitData.add(tempData);
                            }

                            // Only the request is started here. Handling the result is left to
                            // DrabeTraInputCallback.
                            ServiceAPI.getClient().submitDailySettlingPound(token, submitData).enqueue(new DrabeTraInputCallback(ReIDSInputDrabeTra.this));

                        } else {
                            // Nothing is saved or sent. The snackbar lists the missing fields.
                            new SnackbarHelper(ReIDSInputDrabeTra.this, message, "merah");
                        }
                    }
                }, null);
            }
        });

        // Cancel closes the screen without saving anything.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(title);
        }

        // Startup ends by loading districts. Pond rows follow once the spinner reports a
        // selection.
        loadShifts();
    }

    /**
     * Static and given the activity so that it can read and write the activity's calendar,
     * dateText and date directly.
     */
    public static void showDatePicker(final ReIDSInputDrabeTra activity) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Writes the picked day into the shared calendar, then formats it into both dateText and
        // date so that the two agree.
        final DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, dayOfMonth) -> {
            activity.calendar.set(Calendar.YEAR, year);
            activity.calendar.set(Calendar.MONTH, month);
            activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            activity.dateText.setText(format.format(activity.calendar.getTime()));
            activity.date = format.format(activity.calendar.getTime());
        };
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, com.calnovik.onepama.R.style.DatePickerTheme, onDateSetListener,
                activity.calendar.get(Calendar.YEAR),
                activity.calendar.get(Calendar.MONTH),
                activity.calendar.get(Calendar.DAY_OF_MONTH));
        // The OK button is replaced so that the picker drops focus first, which commits a value
        // typed into its fields. The listener is then called with the picker's current values.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog, which) -> {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.clearFocus();
            onDateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        });
        // only yesterday and today can be picked
        Calendar yesterday = Calendar.getInstance();
        // Both bounds come from the current time when the dialog opens, so the allowed range moves
        // with the clock.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        datePickerDialog.getDatePicker().setMinDate(yesterday.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes into districts, the list the spinner adapter was built from. Each pick
        // reloads the pond rows for that district.
        district = districts.get(position);
        loadDrabeTra();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button just closes the screen, and the call still falls through to the base
        // handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and spinner picks share the same loader.
        loadDrabeTra();
    }

    public final void loadDrabeTra() {
        // The refresh indicator is stopped at once, and pulling stays disabled until the response
        // or failure callback turns it back on. This keeps a second pull from starting another
        // load while this one is pending.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);

        // All result views are hidden and only the progress view is shown. The callback below then
        // reveals the list, the no-data view or the failure view.
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        submitLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        progressLayout.setVisibility(View.VISIBLE);

        // The request carries only the token and the selected district.
        ServiceAPI.getClient().getSettlingPound(token, district).enqueue(new Callback<ResponseDataInputDrabeTra>() {
            @Override
            public void onResponse(Call<ResponseDataInputDrabeTra> call, Response<ResponseDataInputDrabeTra> response) {
                swipeRefresh.setEnabled(true);

                progressLayout.setVisibility(View.GONE);

                // There are three outcomes. A body with status true and rows fills the list.
                // Status true with no rows shows the no-data view. Status false, or an
                // unsuccessful HTTP reply, shows the failure view with the HTTP code.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        if (response.body().getData().size() != 0) {
                            submitLayout.setVisibility(View.VISIBLE);

                            // Cleared and refilled in place so that the submit handler and the new
                            // adapter see the same rows.
                            dataList.clear();

                            dataList.addAll(response.body().getData());

                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setHasFixedSize(true);

                            DrabeTraAdapter drabeTraAdapter;
                            // A new adapter is built on every load from the full response and the
                            // shared dataList.
                            drabeTraAdapter = new DrabeTraAdapter(ReIDSInputDrabeTra.this, response.body(), dataList);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ReIDSInputDrabeTra.this);

                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(drabeTraAdapter);
                            drabeTraAdapter.notifyDataSetChanged();

                        } else {
                            submitLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        submitLayout.setVisibility(View.GONE);
                        errorCodeText.setText(MessageFormat.format("Error Code: {0}", response.code()));
                        new SnackbarHelper(ReIDSInputDrabeTra.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    submitLayout.setVisibility(View.GONE);
                    errorCodeText.setText(MessageFormat.format("Error Code: {0}", response.code()));
                    new SnackbarHelper(ReIDSInputDrabeTra.this, "Error, Response Daily Settling Pond Unsuccessful", "merah");
                }

            }

            @Override
            public void onFailure(Call<ResponseDataInputDrabeTra> call, Throwable t) {
                swipeRefresh.setEnabled(true);
                progressLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                // A failed call has no HTTP response, so a fixed code is shown in its place.
                errorCodeText.setText("Error Code: 522");
                new SnackbarHelper(ReIDSInputDrabeTra.this, getString(com.calnovik.onepama.reids.R.string.gagal_terhubung), "merah");

            }
        });
    }

    public final void loadShifts() {
        // A new dialog is created on each call, so a retry shows a fresh one. The callbacks
        // dismiss the one stored in this field.
        progressDialog = new MessageDialogHelper(this);
        progressDialog.showMessage("Mohon Tunggu", "Menyiapkan data ...");

        // Everything below the spinner stays hidden while districts load. Afterwards either the
        // failure layout or the filled form appears.
        failedConnectMainLayout.setVisibility(View.GONE);
        dateLayout.setVisibility(View.GONE);
        siteLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);
        swipeRefresh.setEnabled(false);
        submitLayout.setVisibility(View.GONE);

        ServiceAPI.getClient().GetShiftByDistrict(token).enqueue(new Callback<ClsGalritoShift.Return>() {
            @Override
            public void onResponse(Call<ClsGalritoShift.Return> call, Response<ClsGalritoShift.Return> response) {
                progressDialog.dismiss();

                // These views are shown for any response, even an unsuccessful one. The failure
                // branches below hide them again.
                dateLayout.setVisibility(View.VISIBLE);
                siteLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setVisibility(View.VISIBLE);
                // Submit is shown here before any ponds load. loadDrabeTra hides it again
                // unless rows arrive.
                submitLayout.setVisibility(View.VISIBLE);

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        if (response.body().getData() != null) {
                            shifts = response.body().getData();
                            // The list is emptied and then replaced with a new one, and the
                            // spinner adapter is built on the new list, so onItemSelected indexes
                            // the list the adapter shows.
                            districts.clear();
                            districts = new ArrayList<>();

                            // The district "JIEP" and the "SUPER USER" category get every district
                            // in the response, and anyone else gets only their stored district.
                            // Example: a response with three entries gives a "JIEP" user three
                            // choices and any other user one.
                            if (district.equals("JIEP") || userCategory.equals("SUPER USER")) {
                                for (ClsGalritoShift dto : shifts) {
                                    districts.add(dto.getDistrik());
                                }
                            } else {
                                districts.add(district);
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(ReIDSInputDrabeTra.this, com.calnovik.onepama.R.layout.item_spinner3, districts);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Setting the adapter makes the spinner report its first item as
                            // selected, which calls onItemSelected and so loads the pond rows.
                            districtSpinner.setAdapter(adapter);
                        } else {
                            // Without data the spinner stays empty, so no pond rows are requested,
                            // although the form itself remains visible.
                            new SnackbarHelper(ReIDSInputDrabeTra.this, "Data Distrik Belum Tersedia.", "kuning");
                        }

                    } else {
                        // A false status hides the form and shows the main failure view with the
                        // HTTP code and the server's remarks.
                        failedConnectMainLayout.setVisibility(View.VISIBLE);
                        dateLayout.setVisibility(View.GONE);
                        siteLayout.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.GONE);
                        submitLayout.setVisibility(View.GONE);

                        mainErrorCodeText.setText(MessageFormat.format("Error Code: {0}", response.code()));

                        new SnackbarHelper(ReIDSInputDrabeTra.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    failedConnectMainLayout.setVisibility(View.VISIBLE);
                    dateLayout.setVisibility(View.GONE);
                    siteLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.GONE);
                    submitLayout.setVisibility(View.GONE);

                    mainErrorCodeText.setText(MessageFormat.format("Error Code: {0}", response.code()));

                    new SnackbarHelper(ReIDSInputDrabeTra.this, "Error, Response Data District Unsuccessful", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGalritoShift.Return> call, Throwable t) {
                progressDialog.dismiss();

                failedConnectMainLayout.setVisibility(View.VISIBLE);
                dateLayout.setVisibility(View.GONE);
                siteLayout.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.GONE);
                submitLayout.setVisibility(View.GONE);
                mainErrorCodeText.setText("Error Code: 522");

                new SnackbarHelper(ReIDSInputDrabeTra.this, getString(com.calnovik.onepama.reids.R.string.gagal_terhubung), "merah");
            }
        });
    }

    // Returns null when the table already holds an entry with the same settling pond id, so it is not saved again
    private List<tbl_reids_input_settling_pond> saveData(tbl_reids_input_settling_pond inputDrabeTra) {
        // Only the size of this full-table read is checked. The caller uses the returned list only
        // to test it for null.
        List<tbl_reids_input_settling_pond> localData = SugarRecord.findWithQuery(tbl_reids_input_settling_pond.class, "Select * from TBLREIDSINPUTSETTLINGPOND");

        // Example: an empty table returns that empty list, so the first row is simply saved. A
        // table holding pond 7 returns null for pond 7 and the full list for pond 9.
        if (localData.size() != 0) {
            String query = "Select * from TBLREIDSINPUTSETTLINGPOND where PIDSETTLINGPOND = ?";
            // The pond id is passed as a string query argument, the same way the caller builds its
            // delete.
            List<tbl_reids_input_settling_pond> checkLocalData = SugarRecord.findWithQuery(tbl_reids_input_settling_pond.class, query, String.valueOf(inputDrabeTra.getPid_settling_pond()));

            if (checkLocalData.size() == 0) {
                return localData;
            } else {
                return null;
            }
        } else {
            return localData;
        }
    }
}
