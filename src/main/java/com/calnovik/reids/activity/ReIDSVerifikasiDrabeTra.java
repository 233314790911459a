/*
 * Shows one district's daily settling pond readings for one date, lets the user check them, and
 * submits them for verification. loadData fetches the rows using the district and date from the
 * intent and hands them to a list adapter, switching between the progress, empty, failure and list
 * views. Swipe-to-refresh and the retry button call loadData again. The verify button asks for
 * confirmation and rejects the batch if any active row has a zero average pH or TSS. Otherwise it
 * stamps each row with the on-screen date and status 99, stores it in the local Sugar table, and
 * sends every stored row to the server. The date label and its container open a date picker, and
 * the date chosen there is the one the submit writes.
 */
package com.calnovik.reids.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.table.reids.tbl_reids_verifikasi_settling_pond;
import com.calnovik.reids.api.ServiceAPI;
import com.calnovik.reids.model.ResponseDataVerifikasiDrabeTra;

import app.util.ApiContainer;
import app.monitor.adapter.SettingPondAdapter;
import app.reids.callback.DrabeTraVerificationCallback;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements the refresh listener itself, so a swipe on csrMaster calls onRefresh, which reloads
 * the same district and date.
 */
public class ReIDSVerifikasiDrabeTra extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{


    /**
     * distrik and tanggal come from the intent and stay fixed; every fetch uses them, whatever
     * date the picker later shows.
     */
    public String distrik, tanggal, token, headerTitle;
    public RecyclerView rvVerifikasiDrabeTra;
    public RelativeLayout rltPickTanggal;
    public Button btnTryAgain, btnVerifikasi, btnBatal;
    public TextView tvFailedCode, tvTanggal;
    public LinearLayout lnrFailedConnect, lnrPrgsMaster, lnrNoData, lnrLayoutVerivasi;
    /**
     * Rows currently listed on screen; the same list object is given to the adapter and is the one
     * validated and saved on submit.
     */
    public List<tbl_reids_verifikasi_settling_pond> verifikasiSettlingPonds = new ArrayList<>();
    /**
     * Every row read back from the local table during a submit; it can hold rows from earlier
     * submits as well as the current ones.
     */
    public List<tbl_reids_verifikasi_settling_pond> tblReidsVerifikasiSettlingPonds = new ArrayList<>();

    /**
     * Field labels that failed validation, rebuilt on each confirm; each label is added at most
     * once.
     */
    public List<String> invalidMessage = new ArrayList<>();
    public List<ResponseDataVerifikasiDrabeTra.DataSubmit> dataSubmitList = new ArrayList<>();

    public CustomSwipeToRefresh csrMaster;

    /**
     * Last date as yyyy-MM-dd, seeded from tanggal each time the picker opens and updated when a
     * day is set.
     */
    public String dateView;
    /**
     * Shared by every picker opening: it starts at the current time and, after a pick, keeps the
     * chosen day as the picker's starting position.
     */
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_ids_verifikasi_settling_pond);

        headerTitle = getIntent().getStringExtra("header");
        // The token is read from the private "opage" preferences and falls back to an empty
        // string; it is passed unchanged to both the fetch and the submit request.
        token = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");

        distrik = getIntent().getStringExtra("distrik");
        tanggal = getIntent().getStringExtra("tanggal");

        calendar = Calendar.getInstance();

        rltPickTanggal = findViewById(R.id.rlt_pick_tanggal);
        tvTanggal = findViewById(R.id.text_tanggal);

        // The label starts with the intent date; the submit later reads the date from this label,
        // so a date picked here is what gets stored and sent.
        tvTanggal.setText(tanggal);

        rltPickTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        tvTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        csrMaster = findViewById(R.id.csr_master);
        csrMaster.setOnRefreshListener(this);
        csrMaster.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        tvFailedCode = findViewById(R.id.tv_failed_code);
        btnTryAgain = findViewById(R.id.btn_try_again);
        lnrNoData = findViewById(R.id.lnr_no_data);
        lnrPrgsMaster = findViewById(R.id.lnr_prgs_master);
        lnrLayoutVerivasi = findViewById(R.id.layout_verifikasi);
        rvVerifikasiDrabeTra = findViewById(R.id.rv_verifikasi_settling_pond);

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        btnVerifikasi = findViewById(R.id.btn_verifikasi);
        btnBatal = findViewById(R.id.btn_cancel);

        btnVerifikasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks and the save run only after the user presses "Lanjutkan"; passing
                // null as the cancel listener means "Batal" just closes the dialog.
                ApiContainer.showConfirmWithCancel(ReIDSVerifikasiDrabeTra.this,
                        "Konfirmasi",
                        "Apakah semua data yang anda isikan sudah benar ?",
                        "Lanjutkan",
                        "Batal",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                invalidMessage.clear();
                                for (tbl_reids_verifikasi_settling_pond drabeTra : verifikasiSettlingPonds) {
                                    // A row flagged as no activity is exempt, so a zero average
                                    // there is accepted. One active row with a zero pH is enough
                                    // to block the whole batch.
                                    if (drabeTra.getNilai_avg_ph() == 0 && !drabeTra.isIs_no_activity()) {
                                        if (!invalidMessage.contains("Nilai Avg PH"))
                                        invalidMessage.add("Nilai Avg PH");
                                    }

                                    if (drabeTra.getNilai_avg_tss() == 0 && !drabeTra.isIs_no_activity()) {
                                        if (!invalidMessage.contains("Nilai Avg TSS"))
                                        invalidMessage.add("Nilai Avg TSS");
                                    }
                                }

                                // The list's brackets are stripped to build the message. For
                                // example, with both fields invalid the text becomes cek_inputan +
                                // " Nilai Avg PH, Nilai Avg TSS " + tiap_form. With no invalid
                                // fields it stays empty, and that empty value is the signal to
                                // proceed.
                                String text = invalidMessage.size() == 0 ? "" : getResources().getString(R.string.cek_inputan) + " " + invalidMessage.toString()
                                        .replace("[", "").replace("]", "")
                                        + " " +
                                        getResources().getString(R.string.tiap_form);

                                if (TextUtils.isEmpty(text)) {
                                    int i;
                                    // The progress dialog opens before the local writes and the
                                    // request; it is not closed in this method.
                                    DateFormatter.showProgressDialog(ReIDSVerifikasiDrabeTra.this, "Submit data...");
                                    for (tbl_reids_verifikasi_settling_pond drabeTra : verifikasiSettlingPonds) {
                                        drabeTra.setPid_daily_ph_tss(drabeTra.getPid_daily_ph_tss());
                                        drabeTra.setDstrct_code(drabeTra.getDstrct_code());
                                        // Of the values written back before saving, the on-screen
                                        // date and status_document 99 are the ones taken from
                                        // outside the row itself.
                                        drabeTra.setTanggal(tvTanggal.getText().toString());
                                        drabeTra.setLokasi_sp(drabeTra.getLokasi_sp());
                                        drabeTra.setNilai_avg_ph(drabeTra.getNilai_avg_ph());
                                        drabeTra.setNilai_avg_tss(drabeTra.getNilai_avg_tss());
                                        drabeTra.setNilai_avg_debit(drabeTra.getNilai_avg_debit());
                                        drabeTra.setChemical_1(drabeTra.getChemical_1());
                                        drabeTra.setTotal_chemical_1(drabeTra.getTotal_chemical_1());
                                        drabeTra.setChemical_2(drabeTra.getChemical_2());
                                        drabeTra.setTotal_chemical_2(drabeTra.getTotal_chemical_2());
                                        drabeTra.setChemical_3(drabeTra.getChemical_3());
                                        drabeTra.setTotal_chemical_3(drabeTra.getTotal_chemical_3());
                                        drabeTra.setIs_no_activity(drabeTra.isIs_no_activity());
                                        drabeTra.setReason_no_activity(drabeTra.getReason_no_activity());
                                        drabeTra.setStatus_document(99);
                                        drabeTra.setCreated_date(drabeTra.getCreated_date());
                                        drabeTra.setCreated_by(drabeTra.getCreated_by());
                                        drabeTra.setUpdated_date(drabeTra.getUpdated_date());
                                        drabeTra.setUpdated_by(drabeTra.getUpdated_by());
                                        // If the table is empty, every row is saved. Otherwise a
                                        // row whose pid is already stored overwrites that stored
                                        // row, so a second submit for the same pid keeps the
                                        // latest values.
                                        if (SugarRecord.findWithQuery(tbl_reids_verifikasi_settling_pond.class,
                                                "Select * from TBLREIDSVERIFIKASISETTLINGPOND").size() != 0) {
                                            // reuse the stored row's id when the pid is already in the table
                                            List<tbl_reids_verifikasi_settling_pond> stored = SugarRecord.findWithQuery(tbl_reids_verifikasi_settling_pond.class,
                                                    "Select * from TBLREIDSVERIFIKASISETTLINGPOND where PIDDAILYPHTSS = ?",
                                                    String.valueOf(drabeTra.getPid_daily_ph_tss()));
                                            // If a stored row has this pid, giving the object that
                                            // stored id makes save() update that row instead of
                                            // inserting a second one.
                                            if (stored.size() != 0) {
                                                drabeTra.setId(stored.get(0).getId());
                                            }
                                            drabeTra.save();
                                        } else {
                                            drabeTra.save();
                                        }
                                    }

                                    // The full table is re-read after all saves, so the payload
                                    // reflects the stored state rather than the on-screen list.
                                    tblReidsVerifikasiSettlingPonds = SugarRecord.findWithQuery(tbl_reids_verifikasi_settling_pond.class,
                                            "Select * From TBLREIDSVERIFIKASISETTLINGPOND");

                                    // One submit entry is built from every row stored in the local
                                    // table, including rows kept from earlier submits, so the
                                    // payload can hold more entries than the list now on screen.
                                    // Cleared so a repeated submit does not send the previous payload again.
                                    dataSubmitList.clear();
                                    // Each stored row is copied field by field into a DataSubmit,
                                    // and status 99 is set again on the copy.
                                    for (i = 0; i < tblReidsVerifikasiSettlingPonds.size(); i++) {
                                        ResponseDataVerifikasiDrabeTra.DataSubmit dataSubmit = new ResponseDataVerifikasiDrabeTra.DataSubmit();
                                        dataSubmit.setPid_daily_ph_tss(tblReidsVerifikasiSettlingPonds.get(i).getPid_daily_ph_tss());
                                        dataSubmit.setDstrct_code(tblReidsVerifikasiSettlingPonds.get(i).getDstrct_code());
                                        dataSubmit.setTanggal(tblReidsVerifikasiSettlingPonds.get(i).getTanggal());
                                        dataSubmit.setLokasi_sp(tblReidsVerifikasiSettlingPonds.get(i).getLokasi_sp());
                                        dataSubmit.setNilai_avg_ph(tblReidsVerifikasiSettlingPonds.get(i).getNilai_avg_ph());
                                        dataSubmit.setNilai_avg_tss(tblReidsVerifikasiSettlingPonds.get(i).getNilai_avg_tss());
                                        dataSubmit.setNilai_avg_debit(tblReidsVerifikasiSettlingPonds.get(i).getNilai_avg_debit());
                                        dataSubmit.setChemical_1(tblReidsVerifikasiSettlingPonds.get(i).getChemical_1());
                                        dataSubmit.setTotal_chemical_1(tblReidsVerifikasiSettlingPonds.get(i).getTotal_chemical_1());
                                        dataSubmit.setChemical_2(tblReidsVerifikasiSettlingPonds.get(i).getChemical_2());
                                        dataSubmit.setTotal_chemical_2(tblReidsVerifikasiSettlingPonds.get(i).getTotal_chemical_2());
                                        dataSubmit.setChemical_3(tblReidsVerifikasiSettlingPonds.get(i).getChemical_3());
                                        dataSubmit.setTotal_chemical_3(tblReidsVerifikasiSettlingPonds.get(i).getTotal_chemical_3());
                                        dataSubmit.setIs_no_activity(tblReidsVerifikasiSettlingPonds.get(i).isIs_no_activity());
                                        dataSubmit.setReason_no_activity(tblReidsVerifikasiSettlingPonds.get(i).getReason_no_activity());
                                        dataSubmit.setStatus_document(99);
                                        dataSubmit.setCreated_date(tblReidsVerifikasiSettlingPonds.get(i).getCreated_date());
                                        dataSubmit.setCreated_by(tblReidsVerifikasiSettlingPonds.get(i).getCreated_by());
                                        dataSubmit.setUpdated_date(tblReidsVerifikasiSettlingPonds.get(i).getUpdated_date());
                                        dataSubmit.setUpdated_by(tblReidsVerifikasiSettlingPonds.get(i).getUpdated_by());

                                        dataSubmitList.add(dataSubmit);
                                    }

                                    // The whole list goes out in one request; the response is
                                    // handled by DrabeTraVerificationCallback, which gets this
                                    // activity.
                                    ServiceAPI.getClient()
                                            .submitDailySettlingPoundVerification(token, dataSubmitList)
                                            .enqueue(new DrabeTraVerificationCallback(ReIDSVerifikasiDrabeTra.this));

                                } else {
                                    // On a failed check nothing is saved or sent; the message is
                                    // shown in a red snackbar and the user can correct the rows
                                    // and confirm again.
                                    new SnackbarHelper(ReIDSVerifikasiDrabeTra.this, text, "merah");
                                }
                            }
                        },
                        null);
            }
        });

        btnBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen without saving or sending anything.
                finish();
            }
        });

        // The first fetch starts here, once all listeners are attached.
        loadData();

        // The title comes from the intent's "header" extra, and the home arrow is handled in
        // onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes the activity, the same as the cancel button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public final void loadData() {

        // Swipe-to-refresh is stopped and disabled while a request is in flight so a second fetch
        // cannot start; both callbacks re-enable it.
        csrMaster.setRefreshing(false);
        csrMaster.setEnabled(false);

        // Only the progress view stays visible until a callback decides which of the list, empty
        // or failure views to show.
        lnrNoData.setVisibility(View.GONE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrLayoutVerivasi.setVisibility(View.GONE);
        rvVerifikasiDrabeTra.setVisibility(View.GONE);
        lnrPrgsMaster.setVisibility(View.VISIBLE);

        // The request always uses the intent's distrik and tanggal, so a refresh after picking
        // another date still loads the original date.
        ServiceAPI.getClient().getDailySettingPoundDetail(token, distrik, tanggal).enqueue(new Callback<ResponseDataVerifikasiDrabeTra>() {
            @Override
            public void onFailure(Call<ResponseDataVerifikasiDrabeTra> call, Throwable throwable) {

                csrMaster.setEnabled(true);

                lnrPrgsMaster.setVisibility(View.GONE);

                lnrFailedConnect.setVisibility(View.VISIBLE);
                lnrLayoutVerivasi.setVisibility(View.GONE);

                // A transport failure always shows this fixed code text, whatever the cause of the
                // failure.
                tvFailedCode.setText("Error Code: 522");
                new SnackbarHelper(ReIDSVerifikasiDrabeTra.this, getString(R.string.gagal_terhubung), "merah");

            }

            @Override
            public void onResponse(Call<ResponseDataVerifikasiDrabeTra> call, Response<ResponseDataVerifikasiDrabeTra> response) {

                csrMaster.setEnabled(true);

                lnrPrgsMaster.setVisibility(View.GONE);

                // The server reply is checked in three steps: HTTP success with a body, then the
                // body's status flag, then a non-empty data list. Each failed step shows its own
                // view.
                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().isStatus()) {

                        if (response.body().getData().size() != 0) {

                            lnrLayoutVerivasi.setVisibility(View.VISIBLE);

                            // The list is cleared and refilled in place rather than replaced, so
                            // the submit handler and the new adapter share one list instance.
                            verifikasiSettlingPonds.clear();
                            verifikasiSettlingPonds.addAll(response.body().getData());
                            rvVerifikasiDrabeTra.setVisibility(View.VISIBLE);
                            rvVerifikasiDrabeTra.setHasFixedSize(true);

                            LinearLayoutManager layoutManager = new LinearLayoutManager(ReIDSVerifikasiDrabeTra.this);

                            rvVerifikasiDrabeTra.setLayoutManager(layoutManager);

                            // A new adapter and layout manager are created on every successful
                            // load, replacing whatever the previous load set up.
                            RecyclerView.Adapter adapter = new SettingPondAdapter(ReIDSVerifikasiDrabeTra.this, verifikasiSettlingPonds);

                            rvVerifikasiDrabeTra.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        } else lnrNoData.setVisibility(View.VISIBLE);

                    } else {

                        // The server answered but flagged failure; the HTTP code is shown and the
                        // server's remarks text goes into the snackbar.
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        lnrLayoutVerivasi.setVisibility(View.GONE);

                        tvFailedCode.setText(MessageFormat.format("Error Code: {0}", response.code()));
                        new SnackbarHelper(ReIDSVerifikasiDrabeTra.this, response.body().getRemarks(), "merah");

                    }

                } else {

                    // A non-2xx reply or an empty body shows the HTTP code and a fixed message.
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    lnrLayoutVerivasi.setVisibility(View.GONE);

                    tvFailedCode.setText(MessageFormat.format("Error Code: {0}", response.code()));
                    new SnackbarHelper(ReIDSVerifikasiDrabeTra.this, "Error, Response Daily Settling Pond Unsuccessful", "merah");

                }

            }
        });

    }

    public void showDatePicker() {

        // The pattern with Locale.US keeps the label in yyyy-MM-dd with ASCII digits, the same
        // form that parseDate reads back below.
        final String BuatTanggal = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(BuatTanggal, Locale.US);
        dateView = tanggal;

        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month from the picker is zero-based, the same as Calendar.MONTH, so it is
                // stored unchanged.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                tvTanggal.setText(sdf.format(calendar.getTime()));
                dateView = sdf.format(calendar.getTime());
            }

        };

        // The picker opens at the day held in calendar, which is today on first use and the last
        // chosen day afterwards.
        final DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme,
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The positive button is replaced so that pressing OK clears focus on the picker and then
        // calls the date listener itself with the picker's current year, month and day.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog2, int which) {
                DatePicker datePicker = dialog.getDatePicker();
                datePicker.clearFocus();
                dateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });
        Calendar.getInstance().add(Calendar.DAY_OF_YEAR, -1);
        // the picker only allows the date passed in the intent
        dialog.getDatePicker().setMinDate(Objects.requireNonNull(DateFormatter.parseDate(dateView, BuatTanggal)).getTime() - 1);
        dialog.getDatePicker().setMaxDate(Objects.requireNonNull(DateFormatter.parseDate(dateView, BuatTanggal)).getTime());

        // Until a day is set, the label and dateView keep their previous values, so dismissing the
        // picker changes nothing.
        dialog.show();
    }


}
