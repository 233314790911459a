/*
 * Loads one work order's mechanic data from the SIM service and lets the user pick mechanics and
 * submit them as an assignment. onCreate reads the "wo" and "wo_distrik" extras, binds the views,
 * attaches three RecyclerViews to adapters built over this activity's listMekanik, listLwoMekanik
 * and listTime, and ends by calling loadData. loadData switches among the progress, failure and
 * master panels so that one of them is visible per outcome, refills both mechanic lists in place
 * and fills the work order detail text views. The submit button sends only the checked entries of
 * listMekanik together with wo and the LWO number shown in tvLwoNo, so it depends on an earlier
 * successful loadData. Time pickers open at the hour and minute of calendarStart or calendarEnd,
 * and the add button appends a typed start/stop pair to listTime.
 */
package com.calnovik.onepama.jiep.sim.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.sim.api.ServiceSim;
import com.calnovik.onepama.jiep.sim.models.ClsResponseSIM;
import com.calnovik.onepama.jiep.sim.models.ClsSim;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsGL;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsMekanik;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsTime;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsWoDetail;

import app.auth.account.MessageDialogHelper;
import app.sim.callback.MekanikTimeSetListener;
import app.sim.callback.MekanikEndTimeSetListener;
import app.sim.callback.MekanikSubmitCallback;
import app.sim.adapter.MekanikAdapter;
import app.sim.adapter.SimpleMekanikAdapter;
import app.sim.adapter.TimeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

import static app.text.ViewUtils.isTextEmpty;
import static app.util.ApiContainer.showYesNoDialog;
import static app.util.ApiContainer.setErrorCode;
import static app.util.ApiContainer.showErrorDialog;
import static app.auth.account.DateFormatter.reformatDate;

public class SimLWOMekanik extends AppCompatActivity {

    public SecurePreferences securePreferences;
    public String wo, woDistrik, title;
    public MessageDialogHelper dialogHelper;
    public LinearLayout lnrProgress, lnrFailedConnect, lnrMaster;
    public TextView tvFailedCode, tvLwoNo, tvLwoDate, tvCnUnit, tvHmUnit, tvWoType, tvMaintType, tvWoDesc,
            tvCompCode, tvCompSctCode, tvSubCompCode, tvSymProbCode, tvPartNumFailure, tvPlanStart,
            tvPlanFinish, tvEstimateDuration, tvJobDescCode, tvSafetyInstrCode, tvOutOfService,
            tvCompInstrCode, tvFailureCode, tvDiagnoseCode, tvFindingCode, tvReasonCode, tvAreaCode,
            tvActionCode, tvSpecialInstr, tvProblem, tvCause, tvAction;
    public Button btnTryAgain, btnSubmit, btnAdd;
    public RecyclerView recyclerView, rvLkm, rvTgl;
    public MekanikAdapter mekanikAdapter;
    public SimpleMekanikAdapter lwoMekanikAdapter;
    /**
     * Candidate mechanics; loadData refills this same object with clear and addAll and then
     * notifies mekanikAdapter, which was built over it in onCreate, so it is never reassigned.
     */
    public List<ClsGL> listMekanik = new ArrayList<>();
    /**
     * Mechanics shown in rvLkm through lwoMekanikAdapter; refilled in place by loadData in the
     * same way as listMekanik.
     */
    public List<ClsMekanik> listLwoMekanik = new ArrayList<>();
    /**
     * Start/stop pairs appended by the add button and shown in rvTgl through timeAdapter.
     */
    public List<ClsTime> listTime = new ArrayList<>();
    public TimeAdapter timeAdapter;
    public EditText edtStart, edtStop;
    public RelativeLayout pickStart, pickEnd;

    /**
     * Both are set to the current time in onCreate, and their hour and minute are the initial
     * values of the start and end time pickers.
     */
    public Calendar calendarStart, calendarEnd;


    /**
     * Shows only the progress panel, then sends GetListMekanik asynchronously with the stored
     * token, wo and woDistrik; with Retrofit on Android the callbacks run on the main thread, so
     * they can update views directly.
     */
    public final void loadData() {
        lnrProgress.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);
        ServiceSim.getClientSIM().GetListMekanik(securePreferences.getString("token"),
                wo, woDistrik)
                .enqueue(new retrofit2.Callback<ClsResponseSIM>() {
                    @Override
                    public void onResponse(Call<ClsResponseSIM> call, retrofit2.Response<ClsResponseSIM> response) {
                        // A null body covers non-2xx responses, for which Retrofit leaves the
                        // payload in errorBody, so that branch reports the real HTTP status from
                        // response.code().
                        if (response.body() != null) {
                            // The server answered but reported a false status; this branch shows
                            // the fixed code 500 whatever the HTTP status was.
                            if (response.body().isStatus()) {
                                // Each list is cleared before addAll so a retry replaces the old
                                // rows instead of appending duplicates.
                                listMekanik.clear();
                                listMekanik.addAll(response.body().getListMekanik());
                                mekanikAdapter.notifyDataSetChanged();

                                listLwoMekanik.clear();
                                listLwoMekanik.addAll(response.body().getListLWOMekanik());
                                lwoMekanikAdapter.notifyDataSetChanged();

                                // When the detail is null the text views keep whatever they held
                                // before, yet the master panel is still shown below.
                                ClsWoDetail lwo = response.body().getWoDetail();
                                if (lwo != null) {
                                    // The submit button reads this text back as the LWO number it
                                    // sends to AssignWOMekanik.
                                    tvLwoNo.setText(lwo.getLwo_number());
                                    // Converts a timestamp in yyyy-MM-dd'T'HH:mm:ss form into
                                    // dd/MM/yyyy, dropping the time part.
                                    tvLwoDate.setText(reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"
                                            , lwo.getLwo_date()));
                                    tvCnUnit.setText(lwo.getWo_equipno());
                                    // String.valueOf turns a non-String value into text; an int
                                    // passed straight to setText would instead be taken as a
                                    // string resource id.
                                    tvHmUnit.setText(String.valueOf(lwo.getWo_hm()));
                                    tvWoType.setText(lwo.getWo_type());
                                    tvMaintType.setText(lwo.getWo_maint_type());
                                    tvWoDesc.setText(lwo.getWo_desc());
                                    tvCompCode.setText(lwo.getWo_comp_code());
                                    tvCompSctCode.setText(lwo.getWo_comp_sct_code());
                                    tvSubCompCode.setText(lwo.getWo_sub_comp());
                                    tvSymProbCode.setText(lwo.getWo_symptom_prob_code());
                                    tvPartNumFailure.setText(lwo.getWo_partnum_causing_failure());
                                    tvPlanStart.setText(lwo.getWo_plan_start());
                                    tvPlanFinish.setText(lwo.getWo_plan_finish());
                                    tvEstimateDuration.setText(String.valueOf(lwo.getWo_estdur_hr()));
                                    tvJobDescCode.setText(lwo.getWo_jobdesc_code());
                                    tvSafetyInstrCode.setText(lwo.getWo_safety_instr_code());
                                    tvOutOfService.setText(lwo.getWo_outof_serv());
                                    tvCompInstrCode.setText(lwo.getWo_compl_instr_code());
                                    tvFailureCode.setText((lwo.getWo_failure_code()));
                                    tvDiagnoseCode.setText(lwo.getWo_diagonosa_code());
                                    tvFindingCode.setText(lwo.getWo_finding_code());
                                    tvReasonCode.setText(lwo.getWo_reason_code());
                                    tvAreaCode.setText(lwo.getWo_area_code());
                                    tvActionCode.setText(lwo.getWo_action_code());
                                    tvSpecialInstr.setText(lwo.getWo_spesial_instr_code());
                                    tvProblem.setText(lwo.getWo_problem());
                                    tvCause.setText(lwo.getWo_cause());
                                    tvAction.setText(lwo.getWo_action());
                                }

                                lnrMaster.setVisibility(View.VISIBLE);
                                lnrProgress.setVisibility(View.GONE);
                                lnrFailedConnect.setVisibility(View.GONE);
                            } else {
                                lnrProgress.setVisibility(View.GONE);
                                lnrFailedConnect.setVisibility(View.VISIBLE);
                                lnrMaster.setVisibility(View.GONE);
                                setErrorCode(SimLWOMekanik.this, 500, tvFailedCode);
                            }
                        } else {
                            lnrProgress.setVisibility(View.GONE);
                            lnrFailedConnect.setVisibility(View.VISIBLE);
                            lnrMaster.setVisibility(View.GONE);
                            setErrorCode(SimLWOMekanik.this, response.code(), tvFailedCode);
                        }
                    }

                    // Reached when no HTTP response arrives at all, such as a network error; the
                    // fixed code 522 is shown.
                    @Override
                    public void onFailure(Call<ClsResponseSIM> call, Throwable t) {
                        lnrProgress.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        lnrMaster.setVisibility(View.GONE);
                        setErrorCode(SimLWOMekanik.this, 522, tvFailedCode);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_lwo_mekanik);

        // getStringExtra returns null for an absent extra, and such a null is passed unchanged
        // into every request.
        wo = getIntent().getStringExtra("wo");
        woDistrik = getIntent().getStringExtra("wo_distrik");

        title = "Assign To Mechanic";

        calendarStart = Calendar.getInstance();
        calendarEnd = Calendar.getInstance();

        // Both the load and the submit request read the token stored under the key "token".
        securePreferences = new SecurePreferences(this);
        dialogHelper = new MessageDialogHelper(this);

        lnrProgress = findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        lnrMaster = findViewById(R.id.lnr_master);

        tvFailedCode = findViewById(R.id.tv_failed_code);
        btnTryAgain = findViewById(R.id.btn_try_again);
        btnSubmit = findViewById(R.id.btn_submit);
        recyclerView = findViewById(R.id.recyclerView);
        btnAdd = findViewById(R.id.bnt_add);
        Button btnUpload = findViewById(R.id.btn_upload);

        tvLwoNo = findViewById(R.id.tv_lwo_no);
        tvLwoDate = findViewById(R.id.tv_lwo_date);
        tvCnUnit = findViewById(R.id.tv_cn_unit);
        tvHmUnit = findViewById(R.id.tv_hm_unit);
        tvWoType = findViewById(R.id.tv_wo_type);
        tvMaintType = findViewById(R.id.tv_maint_type);
        tvWoDesc = findViewById(R.id.tv_wo_desc);
        tvCompCode = findViewById(R.id.tv_comp_code);
        tvCompSctCode = findViewById(R.id.tv_comp_sct_code);
        tvSubCompCode = findViewById(R.id.tv_sub_comp_code);
        tvSymProbCode = findViewById(R.id.tv_sym_prob_code);
        tvPartNumFailure = findViewById(R.id.tv_part_num_failure);
        tvPlanStart = findViewById(R.id.tv_plan_start);
        tvPlanFinish = findViewById(R.id.tv_plan_finish);
        tvEstimateDuration = findViewById(R.id.tv_estimate_duration);
        tvJobDescCode = findViewById(R.id.tv_job_desc_code);
        tvSafetyInstrCode = findViewById(R.id.tv_safety_instr_code);
        tvOutOfService = findViewById(R.id.tv_out_of_service);
        tvCompInstrCode = findViewById(R.id.tv_comp_instr_code);
        tvFailureCode = findViewById(R.id.tv_failure_code);
        tvDiagnoseCode = findViewById(R.id.tv_diagnose_code);
        tvFindingCode = findViewById(R.id.tv_finding_code);
        tvReasonCode = findViewById(R.id.tv_reason_code);
        tvAreaCode = findViewById(R.id.tv_area_code);
        tvActionCode = findViewById(R.id.tv_action_code);
        tvSpecialInstr = findViewById(R.id.tv_special_instr);
        tvProblem = findViewById(R.id.tv_problem);
        tvCause = findViewById(R.id.tv_cause);
        tvAction = findViewById(R.id.tv_action);

        TextView tvJdiCode = findViewById(R.id.tv_jdi_code);
        TextView tvJdiDate = findViewById(R.id.tv_jdi_date);
        TextView tvDelayCode = findViewById(R.id.tv_delay_code);
        TextView tvActivity = findViewById(R.id.tv_activity);
        TextView tvDelayActivity = findViewById(R.id.tv_delay_activity);

        rvLkm = findViewById(R.id.rv_lkm);
        rvTgl = findViewById(R.id.rv_tgl);

        RadioGroup rgStatus = findViewById(R.id.rg_status);
        edtStart = findViewById(R.id.edt_start);
        edtStop = findViewById(R.id.edt_stop);
        pickStart = findViewById(R.id.pick_start);
        pickEnd = findViewById(R.id.pick_end);

        // Each RecyclerView gets its own LinearLayoutManager because one manager cannot be
        // attached to two RecyclerViews.
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mekanikAdapter = new MekanikAdapter(this, listMekanik);
        recyclerView.setAdapter(mekanikAdapter);

        RecyclerView.LayoutManager mLayoutManager2;
        mLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLkm.setLayoutManager(mLayoutManager2);
        lwoMekanikAdapter = new SimpleMekanikAdapter(this, listLwoMekanik);
        rvLkm.setAdapter(lwoMekanikAdapter);

        RecyclerView.LayoutManager mLayoutManager3;
        mLayoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTgl.setLayoutManager(mLayoutManager3);
        timeAdapter = new TimeAdapter(this, listTime);
        rvTgl.setAdapter(timeAdapter);


        // Collects entries with ischeck equal to 1, then checks for an empty selection before
        // checking for a captain. For example, checking two mechanics with posisi "2" and "1"
        // gives dataGL of size 2 and captain true, so the confirmation opens; checking only the
        // "2" one shows the captain error instead.
        btnSubmit.setOnClickListener(v -> {
            List<ClsGL> dataGL = new ArrayList<>();
            boolean captain = false;
            for (ClsGL c : listMekanik) {
                if (c.getIscheck() == 1) {
                    dataGL.add(c);
                    // posisi "1" marks the captain among the checked mechanics
                    if (c.getPosisi().equals("1")) {
                        captain = true;
                    }
                }
            }

            if (dataGL.size() == 0) {
                showErrorDialog(SimLWOMekanik.this, "Mohon pilih Mekanik !");
            } else if (!captain) {
                showErrorDialog(SimLWOMekanik.this, "Mohon pilih Kapten Mekanik !");
            } else {
                // The request is sent only after the user confirms; the wait message is shown
                // first, and the response is handled by MekanikSubmitCallback, which receives this
                // activity.
                showYesNoDialog(SimLWOMekanik.this, "Konfirmasi", "Apakah anda yakin ?",
                        dialog -> {
                            dialogHelper.showMessage("Mohon tunggu", "Submit data...");
                            // Only the checked subset dataGL is sent, not the whole listMekanik.
                            ServiceSim.getClientSIM().AssignWOMekanik(securePreferences.getString("token"),
                                    dataGL, wo, tvLwoNo.getText().toString())
                                    .enqueue(new MekanikSubmitCallback(SimLWOMekanik.this));
                        }
                );
            }
        });

        btnAdd.setOnClickListener(v -> {
            // Both fields must be non-empty per isTextEmpty; the values are stored as the typed
            // strings, and both fields are cleared afterwards so the next pair can be entered.
            if (!isTextEmpty(edtStart) && !isTextEmpty(edtStop)) {
                // ClsTime is created through a ClsSim instance, as the syntax needs for a
                // non-static inner class.
                ClsTime e = new ClsSim().new ClsTime();

                e.setStart(edtStart.getText().toString());
                e.setStop(edtStop.getText().toString());

                listTime.add(e);
                timeAdapter.notifyDataSetChanged();
                edtStart.setText("");
                edtStop.setText("");
            } else {
                showErrorDialog(SimLWOMekanik.this, "Mohon isi start dan stop");
            }
        });

        // Opens a 24-hour picker (last argument true) at calendarStart's hour and minute; the
        // chosen time goes to MekanikTimeSetListener, which is given this activity.
        pickStart.setOnClickListener(v ->
                new TimePickerDialog(SimLWOMekanik.this, R.style.DatePickerTheme,
                        new MekanikTimeSetListener(SimLWOMekanik.this),
                        calendarStart.get(Calendar.HOUR_OF_DAY), calendarStart.get(Calendar.MINUTE),
                        true).show());

        // Same as the start picker but seeded from calendarEnd and reported to
        // MekanikEndTimeSetListener.
        pickEnd.setOnClickListener(v -> {
            new TimePickerDialog(SimLWOMekanik.this, R.style.DatePickerTheme,
                    new MekanikEndTimeSetListener(SimLWOMekanik.this),
                    calendarEnd.get(Calendar.HOUR_OF_DAY), calendarEnd.get(Calendar.MINUTE),
                    true).show();
        });

        // Retry resends the request with the same wo and woDistrik read in onCreate.
        btnTryAgain.setOnClickListener(v -> loadData());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }

        loadData();
    }

    /**
     * The toolbar home arrow finishes the activity; super is still called and its result returned
     * for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
