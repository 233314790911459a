/*
 * Edits an existing PICA record for employee compensation. onCreate fills the form from the
 * serializable report extra and from the district and period lists of the ManpowerMonitoring
 * screen, then GetData loads master data for the chosen district and period. GetData hands the
 * sub-categories to loadSubCategories, which publishes them through CompensationState for the
 * sub-category picker, then fills the status spinner and requests position permission for the
 * report's document status. The submit, revise and approve buttons run the same checks and call
 * submitData with an action code. SubmitCallback reports the result, refreshes the report list
 * screen and closes this one.
 */
package com.calnovik.general.jiep.manpower_monitoring.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsGetReport;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsMasterEmpCompensation;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsMasterEmpCompensation.ClsStatus;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsMasterEmpCompensation.ClsSubCategory;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsSubmitEmpComp;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.manpower.monitor.CompensationState;
import app.manpower.monitor.PicaPermissionCallback;
import app.manpower.monitor.PicaUpdateSpinnerListener;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmpCompensationPICAUpdate extends AppCompatActivity {

    /**
     * Static reference to the most recently created screen; onCreate sets it and nothing in this
     * class clears it.
     */
    public static EmpCompensationPICAUpdate instance;

    public Button submitButton, reviseButton, approveButton, tryAgainButton;
    public EditText picaNoInput, subCategoryInput, problemInput, actionPlanInput, dueDateInput, progressInput;
    public RelativeLayout dueDatePickerLayout, subCategoryPickerLayout;
    public Calendar calendar;
    public LinearLayout progressLayout, failedConnectLayout, masterLayout;
    public SessionChecker loadingDialog;
    public ArrayAdapter<String> adapter;
    public Spinner districtSpinner, statusSpinner, periodSpinner;
    public SharedPreferences sharedPrefs;

    /**
     * The report being edited, read from the "data" extra; its pid, number, pic and doc status go
     * back to the server unchanged on submit.
     */
    public ClsGetReport.ClsReport report;

    /**
     * Document status of the report, sent as text with the position permission request in GetData.
     */
    public int docStatus;
    /**
     * Sub-category names already stored on the report; loadSubCategories uses them to pre-check
     * the matching server entries.
     */
    public List<String> subCategories = new ArrayList<>();
    /**
     * Period sent on submit; this class reads the field but does not assign it.
     */
    public String period;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_compensation_p_i_c_a_update);
        instance = this;
        setTitle("Pica employee compensation");

        sharedPrefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        loadingDialog = new SessionChecker(this);
        // The session is checked before any view is bound or data is requested.
        loadingDialog.checkSessionExpired();

        districtSpinner = findViewById(R.id.spn_district);
        statusSpinner = findViewById(R.id.spn_status);
        problemInput = findViewById(R.id.edt_problem);
        actionPlanInput = findViewById(R.id.edt_action_plan);
        dueDateInput = findViewById(R.id.edt_due_date);
        dueDatePickerLayout = findViewById(R.id.rlt_pick_duedate);
        submitButton = findViewById(R.id.btn_submit);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        subCategoryPickerLayout = findViewById(R.id.rlt_pick_sub_categori);
        subCategoryInput = findViewById(R.id.edt_sub_categori);
        progressInput = findViewById(R.id.edt_progress);
        periodSpinner = findViewById(R.id.spn_period);
        approveButton = findViewById(R.id.btn_approve);
        reviseButton = findViewById(R.id.btn_revisi);
        picaNoInput = findViewById(R.id.edt_nomor_pica);

        // Shared with the date picker: it seeds the dialog and keeps the last picked date, so
        // reopening the picker starts on that date.
        calendar = Calendar.getInstance();

        dueDatePickerLayout.setOnClickListener(v -> {
            // Same pattern as the yyyy-MM-dd prefix taken from the report's due date below, so
            // picked and loaded dates look alike.
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdformat = new SimpleDateFormat(myFormat, Locale.US);

            DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                ViewUtils.setFormattedDate(calendar, sdformat, dueDateInput);
            };

            final DatePickerDialog dateDialog = new DatePickerDialog(this, R.style.DatePickerTheme, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            ViewUtils.setMinDateAndShow(1000L, dateDialog.getDatePicker(), dateDialog);
        });

        // Retry reruns the whole master data load with the current spinner values.
        tryAgainButton.setOnClickListener(v -> GetData());

        submitButton.setOnClickListener(v -> {
            // The checks stop at the first empty field, in form order, so one alert names one
            // field; the "--No data--" check matches the placeholder GetData puts in the status
            // spinner when the server returns no statuses.
            if (ViewUtils.isEditTextEmpty(subCategoryInput)){
                ApiContainer.showAlertPlain(this, "Info", "Sub Category harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(problemInput)){
                ApiContainer.showAlertPlain(this, "Info", "Problem harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(actionPlanInput)){
                ApiContainer.showAlertPlain(this, "Info", "Action plan harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(dueDateInput)){
                ApiContainer.showAlertPlain(this, "Info", "Due date harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.spinnerTextEquals(statusSpinner, "--No data--")){
                ApiContainer.showAlertPlain(this, "Info", "Status belum tersedia!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(progressInput)){
                ApiContainer.showAlertPlain(this, "Info", "Progress harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else {
                // Action code 1 reaches the server as action_button.
                submitData(1);
            }
        });

        // Same checks as submit; only the action code passed on differs.
        reviseButton.setOnClickListener(v -> {
            if (ViewUtils.isEditTextEmpty(subCategoryInput)){
                ApiContainer.showAlertPlain(this, "Info", "Sub Category harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(problemInput)){
                ApiContainer.showAlertPlain(this, "Info", "Problem harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(actionPlanInput)){
                ApiContainer.showAlertPlain(this, "Info", "Action plan harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(dueDateInput)){
                ApiContainer.showAlertPlain(this, "Info", "Due date harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.spinnerTextEquals(statusSpinner, "--No data--")){
                ApiContainer.showAlertPlain(this, "Info", "Status belum tersedia!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(progressInput)){
                ApiContainer.showAlertPlain(this, "Info", "Progress harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else {
                // Action code 2 reaches the server as action_button.
                submitData(2);
            }
        });

        // Same checks as submit, and it also sends action code 1.
        approveButton.setOnClickListener(v -> {
            if (ViewUtils.isEditTextEmpty(subCategoryInput)){
                ApiContainer.showAlertPlain(this, "Info", "Sub Category harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(problemInput)){
                ApiContainer.showAlertPlain(this, "Info", "Problem harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(actionPlanInput)){
                ApiContainer.showAlertPlain(this, "Info", "Action plan harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(dueDateInput)){
                ApiContainer.showAlertPlain(this, "Info", "Due date harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.spinnerTextEquals(statusSpinner, "--No data--")){
                ApiContainer.showAlertPlain(this, "Info", "Status belum tersedia!", com.calnovik.onepama.R.drawable.ic_info);
            } else if (ViewUtils.isEditTextEmpty(progressInput)){
                ApiContainer.showAlertPlain(this, "Info", "Progress harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            } else {
                submitData(1);
            }
        });

        // Opens the picker with flag "update"; the picker reads the lists that loadSubCategories
        // stores in CompensationState.
        subCategoryPickerLayout.setOnClickListener(v -> {
            Intent subCategoryActivity = new Intent(EmpCompensationPICAUpdate.this, SubCategoryPicker.class);
            subCategoryActivity.putExtra("flag", "update");
            startActivity(subCategoryActivity);
        });

        Intent getData = getIntent();

        report = (ClsGetReport.ClsReport) getData.getSerializableExtra("data");
        // Needs the "data" extra; without it report is null and this line throws.
        docStatus = report.getDoc_status();

        picaNoInput.setText(report.getPica_no());
        subCategoryInput.setText(report.getSub_category());
        problemInput.setText(report.getProblem());
        actionPlanInput.setText(report.getCorrective_action());
        // Keeps the first ten characters, the yyyy-MM-dd part of a longer timestamp; a value
        // shorter than ten characters throws.
        dueDateInput.setText(report.getDue_date().substring(0, 10));
        // String concatenation turns the progress value into text whatever its type.
        progressInput.setText(report.getProgress()+"");

        String site = report.site;
        List<String> districts = ManpowerMonitoring.instance.districts;
        // indexOf gives -1 when the site is not in the list, and the spinner then keeps its first
        // item.
        int currentSiteIndex = districts.indexOf(site);
        adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        districtSpinner.setAdapter(adapter);
        if (currentSiteIndex >= 0){
            districtSpinner.setSelection(currentSiteIndex);
        }

        String periode = report.periode;
        List<String> periodsText = new ArrayList<>();
        List<String> periods = new ArrayList<>();
        periods.clear();
        // addAll puts the shared periods into a new list, so clearing or changing this one leaves
        // the shared list alone.
        periods.addAll(ManpowerMonitoring.instance.periods);
        periodsText.clear();

        // Labels are converted from the yyyyMM pattern to MMM yyyy while the raw list keeps yyyyMM
        // in the same order, so a position in one matches the other.
        for (String s : periods)
            periodsText.add(DateFormatter.convert("yyyyMM", "MMM yyyy", s));

        List<String> finalPeriods = periods;
        // The report's period is looked up in the raw yyyyMM list, and the index also fits the
        // label list.
        int currentIndex = finalPeriods.indexOf(periode);

        adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, periodsText);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        periodSpinner.setAdapter(adapter);
        // The listener gets the raw period list, so it can map a selected position back to its
        // yyyyMM value.
        periodSpinner.setOnItemSelectedListener(new PicaUpdateSpinnerListener(this, periods));

        if (currentIndex >= 0) {
            periodSpinner.setSelection(currentIndex);
        }

        List<String> finalReport = new ArrayList<>();
        String subCategories = report.sub_category;

        if (subCategories != null) {
            // Semicolons become commas and the split also drops spaces around each comma, so "A; B
            // , C" gives A, B and C.
            finalReport = Arrays.asList(subCategories.replace(";", ",").split("\\s*,\\s*"));
            for (String s : finalReport){
                this.subCategories.add(s);
            }
        }

        // Runs after the district spinner is filled, since GetData reads its selection.
        GetData();
    }

    /**
     * Shows the progress view alone, then loads master data. On success it fills sub-categories
     * and statuses and chains the permission request; on a false status, an HTTP error or a
     * network failure it shows the retry layout.
     */
    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);

        String District = districtSpinner.getSelectedItem().toString();
        // The period comes from CompensationState rather than from the period spinner, and it is
        // converted from MMM yyyy back to yyyyMM for the request.
        String empCompPeriode = CompensationState.selectedPeriod;
        String toMMYYYY = DateFormatter.convert("MMM yyyy","yyyyMM", empCompPeriode);
        // An empty token is sent when none is stored.
        String auth = sharedPrefs.getString("token", "");

        ApiClient.getApi().getMasterEmpCompensation(auth, District, toMMYYYY)
                .enqueue(new Callback<ClsMasterEmpCompensation>() {
                    @Override
                    public void onResponse(Call<ClsMasterEmpCompensation> call, Response<ClsMasterEmpCompensation> response) {
                        if (response.isSuccessful()) {
                            ClsMasterEmpCompensation data = response.body();
                            // A 2xx reply with a false status flag shows the server's remarks in a
                            // red snackbar plus the retry layout.
                            if (data.isStatus()) {

                                List<ClsSubCategory> listSubCat = data.getSub_category();
                                loadSubCategories(EmpCompensationPICAUpdate.this, listSubCat);

                                List<ClsStatus> listStatus = data.getList_status();
                                List<String> statuses = new ArrayList<>();

                                // An empty or missing list gives the single "--No data--" entry,
                                // which the buttons refuse to submit.
                                if (listStatus != null && listStatus.size() > 0){
                                    for (ClsStatus status : listStatus){
                                        statuses.add(status.status_desc);
                                        // Logs for each status entry; a missing status description
                                        // is logged as "null".
                                        Log.i("Status : ", String.valueOf(report.getStatus_desc()));
                                    }
                                } else {
                                    statuses.add("--No data--");
                                }

                                adapter = new ArrayAdapter<>(EmpCompensationPICAUpdate.this, R.layout.temp_item_spinner3, statuses);
                                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
                                statusSpinner.setAdapter(adapter);

                                // Preselects the report's current status; when it is not in the
                                // list indexOf gives -1 and the first status stays selected.
                                int currentIndex = statuses.indexOf(report.getStatus_desc());
                                Log.i("position : ", String.valueOf(report.getStatus_desc()));
                                Log.i("position : ", currentIndex+"");

                                if (currentIndex >= 0){
                                    statusSpinner.setSelection(currentIndex);
                                }

                                // The permission request is sent only after master data loaded;
                                // this method does not hide the progress view on this path.
                                PicaPermissionCallback permissionCallback = new PicaPermissionCallback(EmpCompensationPICAUpdate.this);
                                ApiClient.getApi().getPositionPermission(sharedPrefs.getString("token", ""),
                                        docStatus+"").enqueue(permissionCallback);
                            } else {
                                progressLayout.setVisibility(View.GONE);
                                String remarks = data.getRemarks();
                                new SnackbarHelper(EmpCompensationPICAUpdate.this, remarks, "merah");
                                failedConnectLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsMasterEmpCompensation> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Rebuilds the sub-category lists in CompensationState from the server list. Names, their
     * is_pica_created values and check flags share index positions; every flag starts false, then
     * names stored on the report are set true. With server names A, B, C and report name C, the
     * flags become false, false, true. An empty or null list gives the one name "--No data--" with
     * one false flag and an empty created list, which is then shorter than the other two.
     */
    public static void loadSubCategories(EmpCompensationPICAUpdate context, List<ClsSubCategory> list) {
        CompensationState.subCategories.clear();
        // Names collect in the list that ViewUtils.clearList returns for the previous check flags.
        ArrayList<String> data = ViewUtils.clearList(CompensationState.subCategoryChecked);

        ArrayList<Boolean> switches = new ArrayList<>();
        ArrayList<Integer> reserverList = new ArrayList<>();
        Boolean defaultSwitchValue = false;

        if (list != null && list.size() > 0) {
            for (ClsSubCategory item : list) {
                data.add(item.sub_category);
                reserverList.add(item.is_pica_created);
                switches.add(defaultSwitchValue);
            }

            // pre-check the sub categories already stored on the report
            for (String s : context.subCategories){
                // indexOf finds only the first match, and report names the server does not offer
                // are skipped.
                int index = data.indexOf(s);
                if (index >= 0) switches.set(index,true);
            }
        } else {
            data.add("--No data--");
            switches.add(defaultSwitchValue);
        }

        // The three lists are put in at the end as whole new references.
        CompensationState.subCategories = data;
        CompensationState.subCategoryPicaCreated = reserverList;
        CompensationState.subCategoryChecked = switches;
    }

    public void back(View view){
        finish();
    }

    /**
     * Builds the update request from the report's fixed fields and the current form values, with
     * flag_crud "U" and the given action code. It also shows a progress dialog that SubmitCallback
     * dismisses.
     */
    public final void submitData(int actionButton){
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Submit data...");

        ClsSubmitEmpComp comp = new ClsSubmitEmpComp();

        comp.setPica_pid(report.getPica_pid());
        comp.setPica_no(report.getPica_no());
        comp.setPeriode(period);
        comp.setSite(districtSpinner.getSelectedItem().toString());
        comp.setSub_category(subCategoryInput.getText().toString());
        comp.setProblem(problemInput.getText().toString());
        comp.setPic(report.getPic());
        comp.setProfile(CompensationState.profile);
        comp.setCorrective_action(actionPlanInput.getText().toString());
        comp.setDue_date(dueDateInput.getText().toString());
        comp.setStatus_desc(statusSpinner.getSelectedItem().toString());
        comp.setProgress(progressInput.getText().toString());
        comp.setDoc_status(report.doc_status);
        comp.setProfile(CompensationState.profile);
        comp.setAction_button(actionButton);
        comp.setFlag_crud("U");

        // SubmitCallback keeps the action code so a retry resends the same action.
        ApiClient.getApi().submitEmpCompensation(sharedPrefs.getString("token", ""), comp).enqueue(new SubmitCallback(actionButton));
    }

    /**
     * Handles the submit reply. On success it refreshes the report list and closes this screen; on
     * a false status it shows the remarks in red; on an HTTP error or network failure it offers a
     * retry that calls submitData again with the same action.
     */
    public class SubmitCallback implements Callback<ReturnValue>{

        private final int action;
        public SubmitCallback(int actionButton){this.action = actionButton;}

        @Override
        public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
            try {
                // Any exception from the dismissal is ignored, so the reply is still handled.
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {
                // the progress dialog may already be gone
            }

            if (response.isSuccessful()) {
                ReturnValue data = response.body();
                if (data.isStatus()) {
                    String remarks = data.getRemarks();
                    new SnackbarHelper(EmpCompensationPICAUpdate.this, remarks, "hijau");
                    // Uses the report list screen's static instance, which that screen clears in
                    // onDestroy.
                    EmpCompensationReportDetail.instance.loadReport();
                    // The screen finishes 3000 ms later, which leaves the green snackbar on screen
                    // until then.
                    new Handler().postDelayed(() -> EmpCompensationPICAUpdate.this.finish(), 3000L);
                } else {
                    String remarks = data.getRemarks();
                    Log.i("remarks 1: ", remarks);
                    new SnackbarHelper(EmpCompensationPICAUpdate.this, remarks, "merah");
                }
            } else {
                // A non-2xx reply offers a retry instead of showing remarks.
                ApiContainer.showRetryDialog(EmpCompensationPICAUpdate.this, new RetryClickListener());
            }
        }

        @Override
        public void onFailure(Call<ReturnValue> call, Throwable t) {
            try {
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {
                // the progress dialog may already be gone
            }

            // Logs the error message; a Throwable with a null message is logged as "null".
            Log.i("remarks 1: ", String.valueOf(t.getMessage()));
            // Same retry as on the HTTP error path, written as a lambda.
            ApiContainer.showRetryDialog(EmpCompensationPICAUpdate.this, v -> submitData(action));
        }

        /**
         * Retry action for the HTTP error path; it resends with the stored action code.
         */
        public class RetryClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                submitData(action);
            }
        }
    }
}
