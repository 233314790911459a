/*
 * Shows a claim form for the previous month's attendance and submits it. onCreate binds the views,
 * sets up the attendance list and the button listeners, then calls GetData. GetData fetches the
 * employee and claim data with the stored token and, in the response callback, fills the fields
 * and picks one of the master, no-schedule or failed layouts. The submit button needs notes, shows
 * a confirmation dialog and on Yes calls submitData. submitData builds the request from claimData,
 * which is the object GetData last stored, so it relies on a load that has already succeeded.
 */
package com.calnovik.general.jiep.garsato.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.documents.NumberFormatter;
import app.garsato.adapter.AttendanceAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.general.jiep.garsato.model.ClsGarsatoAttendance;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoDataClaim;
import com.calnovik.general.jiep.garsato.model.ClsGarsatoSubmit;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a Garsato claim form. It loads the employee and claim data from the server, shows it
 * in read-only style fields, and submits the claim with the user's notes after a confirmation
 * dialog.
 */
public class GarsatoForm4up extends AppCompatActivity {
    /**
     * Taken from the "header" intent extra in onCreate and used as the action bar title.
     */
    public String headerTitle;

    /**
     * These fields are filled from claimData by GetData; notesEdit is the one the user types in,
     * and submit is blocked while it is empty.
     */
    public EditText nrpEdit, nameEdit, positionEdit, departmentEdit, divisionEdit, phoneEdit, periodTimeEdit, periodEdit,
            workDaysEdit, claimValueEdit, notesEdit;
    public TextView skInfoView;
    public Button tryAgainButton, submitButton;
    /**
     * These layouts are the screen states that GetData switches between: progress while loading,
     * then master, no-schedule or failed.
     */
    public LinearLayout progressLayout, failedLayout, noScheduleLayout, masterLayout, noDataLayout;

    /**
     * Supplies the "token" string sent with both the load request and the submit request.
     */
    public SecurePreferences prefs;
    /**
     * Created once in onCreate and reused, so every shift made in GetData adds to the shifts made
     * before it.
     */
    public Calendar calendar;
    public SessionChecker loadingDialog;

    public RecyclerView dataList;

    /**
     * Starts as an empty list so onCreate can attach an adapter before any data arrives; GetData
     * replaces it with the server's list.
     */
    public List<ClsGarsatoAttendance> attendanceList = new ArrayList<>();
    public AttendanceAdapter adapter;

    /**
     * Starts as an empty object and is replaced by each successful response; submitData reads the
     * claim code, employee fields, work days and claim value from it.
     */
    public ClsGarsatoDataClaim claimData = new ClsGarsatoDataClaim();

    /**
     * Called by the try-again button; it just runs GetData again on the given activity.
     */
    public static void reloadData(GarsatoForm4up activity){
        activity.GetData();
    }

    /**
     * Resets the screen to the loading state before the asynchronous call, so a retry never shows
     * stale failed or master layouts while the request is pending.
     */
    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noScheduleLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // The call is enqueued, so both callbacks run later, after onCreate has finished.
        Call<ClsGarsatoDataClaim> getmodel = ApiClient.getService().getDataClaim(prefs.getString("token"));
        getmodel.enqueue(new Callback<ClsGarsatoDataClaim>() {
            @Override
            public void onResponse(Call<ClsGarsatoDataClaim> call, Response<ClsGarsatoDataClaim> response) {
                // A non-2xx HTTP status goes straight to the failed layout; a 2xx response is then
                // checked again through its own status flag.
                if (response.isSuccessful()){
                    claimData = response.body();
                    if (claimData.isStatus()){
                        // When the server says no claim period is open, the no-schedule layout is
                        // shown and no form fields are filled.
                        if (claimData.isPeriode_klaim()){
                            nrpEdit.setText(claimData.getData_emp().getNrp());
                            nameEdit.setText(claimData.getData_emp().getName());
                            positionEdit.setText(claimData.getData_emp().getPos_title());
                            departmentEdit.setText(claimData.getData_emp().getDept_code_desc());
                            divisionEdit.setText(claimData.getData_emp().getDiv_func());
                            phoneEdit.setText(claimData.getData_emp().getTelp());

                            // Get current periode - 1
                            calendar.add(Calendar.MONTH, -1);
                            // A server period in yyyyMM form is reformatted into
                            // month-name-plus-year; if the server sends none, the shifted calendar
                            // date is used in that same format. submitData later parses this text
                            // back to yyyyMM with the reverse patterns, so both pattern pairs must
                            // stay matched.
                            String _periode = claimData.getPeriode_waktu();
                            if (TextUtils.isEmpty(_periode)){
                                _periode = DateFormatter.formatDate(calendar.getTime(), "MMMM yyyy");
                            }else{
                                _periode = DateFormatter.reformatDate("yyyyMM", "MMMM yyyy", _periode);
                            }
                            periodTimeEdit.setText(_periode);
                            periodEdit.setText(claimData.getPeriode_attendance());

                            // Setup adapter
                            attendanceList = claimData.getList_attendance();
                            // A fresh adapter is made for the new list, because the one built in
                            // onCreate still holds the old empty list; an empty result shows the
                            // no-data layout instead of the list.
                            if (attendanceList.size() > 0){
                                adapter = new AttendanceAdapter(GarsatoForm4up.this, attendanceList);
                                dataList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                dataList.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            }else{
                                dataList.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                            // Work days and claim value come from the numeric fields; the claim
                            // value is passed as a string to NumberFormatter and shown with
                            // thousands grouping.
                            workDaysEdit.setText(String.valueOf(claimData.getHari_kerja()));
                            claimValueEdit.setText(
                                    new NumberFormatter(String.valueOf(claimData.getNilai_klaim())).formatThousands()
                            );

                            // Builds the info text from the fixed SK sentence and the formatted
                            // maximum claim, and shows it in skInfoView.
                            ViewUtils.appendToView(
                                    new NumberFormatter(String.valueOf(claimData.getMax_claim())),
                                    ViewUtils.newBuilder("Sesuai dengan SK, Besarnya maksimal biaya klaim untuk pekerja Non Struktural & Frontline adalah Rp. "),
                                    skInfoView
                            );

                            masterLayout.setVisibility(View.VISIBLE);
                        }else{
                            noScheduleLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // The server's remarks are shown in a red snackbar next to the failed
                        // layout, so the user sees why the load was refused.
                        new SnackbarHelper(GarsatoForm4up.this, claimData.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    failedLayout.setVisibility(View.VISIBLE);
                }

                // Runs after every onResponse branch, so the spinner is hidden whatever the
                // outcome.
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsGarsatoDataClaim> call, Throwable t) {
                // Network or parse errors show the failed layout, where the try-again button calls
                // GetData again.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Play Core SplitCompat makes code and resources from installed dynamic-feature splits
        // available to this activity; it has to run once the base context is attached.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garsato_form4up);

        // Prefs must exist before GetData runs, because the request reads the token from it.
        prefs = new SecurePreferences(this);

        headerTitle = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        calendar = Calendar.getInstance();

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noScheduleLayout = findViewById(R.id.lnr_no_schedule);
        masterLayout = findViewById(R.id.lnr_master);
        noDataLayout = findViewById(R.id.lnr_no_data);

        // Form
        nrpEdit = findViewById(R.id.edt_nrp);
        nameEdit = findViewById(R.id.edt_nama);
        positionEdit = findViewById(R.id.edt_jabatan);
        departmentEdit = findViewById(R.id.edt_department);
        divisionEdit = findViewById(R.id.edt_divisi);
        phoneEdit = findViewById(R.id.edt_no_ponsel);
        periodTimeEdit = findViewById(R.id.edt_periode_waktu);
        periodEdit = findViewById(R.id.edt_periode);
        workDaysEdit = findViewById(R.id.edt_hari_kerja);
        claimValueEdit = findViewById(R.id.edt_nilai_klaim);
        notesEdit = findViewById(R.id.edt_catatan);
        skInfoView = findViewById(R.id.tv_info_sk);
        tryAgainButton = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);

        // Setup list
        dataList = findViewById(R.id.rv_list_data);
        // Fixed size and no nested scrolling let the list sit inside the form's own scrolling
        // layout.
        dataList.setHasFixedSize(true);
        dataList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager _layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        dataList.setLayoutManager(_layoutManager);
        adapter = new AttendanceAdapter(this, attendanceList);
        dataList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        loadingDialog = new SessionChecker(GarsatoForm4up.this);
        // The session check runs before the first data request is started.
        loadingDialog.checkSessionExpired();

        GetData();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(GarsatoForm4up.this);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty notes field stops submission and shows the field's hint in the alert
                // instead, e.g. "Silakan masukan " followed by the hint.
                if (ViewUtils.isEditTextEmpty(notesEdit)){
                    String _alert = ViewUtils.appendHintText(notesEdit, ViewUtils.newBuilder("Silakan masukan "));
                    new SnackbarHelper(GarsatoForm4up.this, _alert, "merah");
                }else{
                    // The confirmation text lists name, NRP, phone, work days and claim value,
                    // each read from the shown fields, with each label passed in to go before the
                    // next value.
                    StringBuilder _submitAlert = ViewUtils.newBuilder("Nama : ");
                    ViewUtils.appendEditTextValue(nameEdit, _submitAlert, "\nNRP : ");
                    ViewUtils.appendEditTextValue(nrpEdit, _submitAlert, "\nNo HP: ");
                    ViewUtils.appendEditTextValue(phoneEdit, _submitAlert, "\nJumlah Hari Masuk: ");
                    ViewUtils.appendEditTextValue(workDaysEdit, _submitAlert, "\nTotal Pengajuan: Rp. ");
                    ApiContainer.showProblemBanner(
                            GarsatoForm4up.this,
                            "Confirmation",
                            _submitAlert.append(claimValueEdit.getText().toString()).append("\n\nApakah data yang Anda ajukan sudah benar?").toString(),
                            "Yes",
                            "No",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the Yes button is given an action; No adds no submit
                                    // step.
                                    submitData();
                                }
                            }
                    );
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the submit request from claimData plus the notes and period text currently on screen,
     * then posts it. Retry dialogs call this method again, so the request is rebuilt each time.
     */
    public void submitData() {
        ClsGarsatoSubmit submitModel = new ClsGarsatoSubmit();
        submitModel.setKode_klaim(claimData.getKode_klaim());
        // Turns the displayed month-name-and-year text back into yyyyMM, undoing the formatting
        // done in GetData.
        submitModel.setPeriode(DateFormatter.reformatDate("MMMM yyyy", "yyyyMM", periodTimeEdit.getText().toString()));
        submitModel.setNrp(claimData.getData_emp().getNrp());
        submitModel.setDistrik(claimData.getData_emp().getDistrik());
        submitModel.setDiv_code(claimData.getData_emp().getDiv_func());
        submitModel.setDept_code(claimData.getData_emp().getDept_code());
        submitModel.setPosition_id(claimData.getData_emp().getPosition_id());
        submitModel.setJumlah_hari_kerja(claimData.getHari_kerja());
        submitModel.setTotal_pengajuan(claimData.getNilai_klaim());
        submitModel.setNotes(notesEdit.getText().toString());
        // Every submission is sent with status code 1 and an empty approver NRP.
        submitModel.setKode_status(1);
        submitModel.setNrp_approver("");

        // A progress dialog is shown before the request starts; each callback branch dismisses it
        // through ApiContainer.loadingDialog.
        ApiContainer.showTitledMainProgress(GarsatoForm4up.this, "Mohon tunggu", "Submit data...");
        Call<ReturnValue> getmodel = ApiClient.getService().submitGarsato(prefs.getString("token"), submitModel);
        getmodel.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()){
                    ReturnValue returnValue = response.body();
                    // On success a green snackbar shows the remarks and the activity is closed
                    // after a 1000 ms delay; a refusal leaves the form open with a red snackbar.
                    if (returnValue.isStatus()){
                        new SnackbarHelper(GarsatoForm4up.this, returnValue.getRemarks(), "hijau");
                        new DelayedActivityFinisher(GarsatoForm4up.this, 1000);
                    }else{
                        new SnackbarHelper(GarsatoForm4up.this, returnValue.getRemarks(), "merah");
                    }
                    // Any exception from dismissing the dialog is ignored, so the snackbar has
                    // already been shown and no error is raised here.
                    try{
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception ignored){}
                }else{
                    try{
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception ignored){}
                    // A non-2xx status offers a retry that re-runs submitData from the start,
                    // rather than showing the server's remarks.
                    ApiContainer.showRetryDialog(GarsatoForm4up.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try{
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored){}
                // A transport failure is handled the same way as an HTTP error: the dialog is
                // dismissed and a retry is offered.
                ApiContainer.showRetryDialog(GarsatoForm4up.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });
            }
        });
    }
}
