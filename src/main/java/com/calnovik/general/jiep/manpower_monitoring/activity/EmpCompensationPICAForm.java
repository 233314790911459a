/*
 * Activity for entering a pica record on employee compensation: it fills district and period
 * spinners from the lists held by ManpowerMonitoring.instance, loads sub-categories and statuses
 * for the chosen district and period from the API into CompensationState and the status spinner,
 * and posts the form back to the API. GetData runs on creation and from the retry button,
 * switching between the loading, failed and master layouts. The submit button checks the fields in
 * order before submitForm builds a ClsSubmitEmpComp and sends it with the stored token.
 * Sub-categories are picked on a separate SubCategoryPicker screen.
 */
package com.calnovik.general.jiep.manpower_monitoring.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.manpower_monitoring.model.ClsMasterEmpCompensation;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsSubmitEmpComp;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.manpower.monitor.CompensationState;
import app.manpower.monitor.PicaFormSpinnerListener;
import app.SessionChecker;
import app.auth.account.SnackbarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmpCompensationPICAForm extends AppCompatActivity {

    public static EmpCompensationPICAForm instance;
    public Spinner districtSpinner, statusSpinner, periodSpinner;
    public EditText subCategoryEdit;
    public EditText problemEdit, actionPlanEdit, dueDateEdit, progressEdit;
    public RelativeLayout dueDateLayout, subCategoryPickerLayout;
    public Button submitButton, retryButton;
    public LinearLayout loadingLayout, failedConnectLayout, masterLayout;

    public ArrayAdapter<String> spinnerAdapter;

    /**
     * Private preferences file opage; the token is read from it on every API call, with an empty
     * string when missing.
     */
    public SharedPreferences prefs;
    public SessionChecker progressDialog;

    /**
     * Read by submitForm as the periode to send; no method in this class assigns it.
     */
    public String periode;

    /**
     * Shared by the due-date picker: it starts at the current moment and keeps the last picked
     * date, so the dialog reopens on that date.
     */
    public Calendar calendar;

    public List<String> placeholderList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_compensation_p_i_c_a_form);
        // A static reference lets other screens, such as the sub-category picker, reach this form.
        // It is cleared again when this form is destroyed.
        instance = this;
        setTitle("Pica employee compensation");

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        progressDialog = new SessionChecker(this);
        progressDialog.checkSessionExpired();

        districtSpinner = findViewById(R.id.spn_district);
        statusSpinner = findViewById(R.id.spn_status);
        problemEdit = findViewById(R.id.edt_problem);
        actionPlanEdit = findViewById(R.id.edt_action_plan);
        dueDateEdit = findViewById(R.id.edt_due_date);
        dueDateLayout = findViewById(R.id.rlt_pick_duedate);
        submitButton = findViewById(R.id.btn_submit);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        retryButton = findViewById(R.id.btn_try_again);
        subCategoryPickerLayout = findViewById(R.id.rlt_pick_sub_categori);
        subCategoryEdit = findViewById(R.id.edt_sub_categori);
        progressEdit = findViewById(R.id.edt_progress);
        periodSpinner = findViewById(R.id.spn_period);

        calendar = Calendar.getInstance();

        dueDateLayout.setOnClickListener(view -> {
            // Locale.US keeps the yyyy-MM-dd text in ASCII digits whatever the device locale, and
            // this text is sent as due_date unchanged.
            final SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            DatePickerDialog datePicker = new DatePickerDialog(EmpCompensationPICAForm.this, R.style.DatePickerTheme, (datePicker1, year, monthOfYear, dayOfMonth) -> {
                // The picker month is zero-based, the same as Calendar.MONTH, so it is stored
                // without adjustment.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DATE, dayOfMonth);
                dueDateEdit.setText(myFormat.format(calendar.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            // Days before today cannot be picked; the minimum sits one second before now.
            datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePicker.show();
        });

        // Retry reruns the whole load with the current district and period.
        retryButton.setOnClickListener(view -> GetData());

        submitButton.setOnClickListener(view -> {
            // Checks run in this order and stop at the first failure, which gets its own alert;
            // only when all pass is submitForm called.
            if (subCategoryEdit.getText().toString().isEmpty()) ApiContainer.showAlertPlain(this, "Info", "Sub Category harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            else if (problemEdit.getText().toString().isEmpty()) ApiContainer.showAlertPlain(this, "Info", "Problem harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            else if (actionPlanEdit.getText().toString().isEmpty()) ApiContainer.showAlertPlain(this, "Info", "Action plan harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            else if (dueDateEdit.getText().toString().isEmpty()) ApiContainer.showAlertPlain(this, "Info", "Due date harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            else if (statusSpinner.getSelectedItem().toString().equals("--No data--")) ApiContainer.showAlertPlain(this, "Info", "Status belum tersedia!", com.calnovik.onepama.R.drawable.ic_info);
            else if (progressEdit.getText().toString().isEmpty()) ApiContainer.showAlertPlain(this, "Info", "Progress harus diisi!", com.calnovik.onepama.R.drawable.ic_info);
            else {
                submitForm();
            }
        });

        subCategoryPickerLayout.setOnClickListener(view -> {
            // The field is emptied before the picker opens, so an earlier choice does not carry
            // over.
            subCategoryEdit.setText("");
            Intent i = new Intent(this, SubCategoryPicker.class);
            i.putExtra("flag", "create");
            startActivity(i);
        });

        // This depends on ManpowerMonitoring.instance still being alive. If the selected district
        // is not in the list, indexOf gives -1 and the first district is selected instead.
        List districts = ManpowerMonitoring.instance.districts;
        int districtIndex = districts.indexOf(CompensationState.selectedDistrict);
        // spinnerAdapter is reused for three spinners in turn; each spinner keeps the adapter it
        // was given, so overwriting the field does not change an earlier spinner.
        spinnerAdapter = new ArrayAdapter<String>(EmpCompensationPICAForm.this, R.layout.temp_item_spinner3, districts);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        districtSpinner.setAdapter(spinnerAdapter);
        districtSpinner.setSelection(Math.max(districtIndex, 0));

        List<String> periods = new ArrayList<>();
        // originPeriods keeps the raw values from ManpowerMonitoring and goes to the spinner
        // listener, while periods holds the display strings; both lists share the same order and
        // indexes.
        List<String> originPeriods = new ArrayList<>();
        originPeriods.clear();
        originPeriods.addAll(ManpowerMonitoring.instance.periods);
        periods.clear();
        for (String a: originPeriods) {
            // Each raw value is converted with the pattern pair yyyyMM to MMM yyyy before it is
            // shown.
            periods.add(DateFormatter.convertDateFormat("yyyyMM", "MMM yyyy", a));
        }

        // CompensationState.selectedPeriod is matched against the display strings, so it has to be
        // in the MMM yyyy form.
        int periodIndex = periods.indexOf(CompensationState.selectedPeriod);
        spinnerAdapter = new ArrayAdapter<String>(EmpCompensationPICAForm.this, R.layout.temp_item_spinner3, periods);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        periodSpinner.setAdapter(spinnerAdapter);
        // The listener is attached before the selection is made, so the selection set here can
        // also reach it.
        periodSpinner.setOnItemSelectedListener(new PicaFormSpinnerListener(this, originPeriods));
        periodSpinner.setSelection(periodIndex);

        // GetData reads the district spinner, so it has to run after that spinner has its adapter
        // and selection.
        GetData();
    }

    /**
     * Has the public View-argument signature that a layout onClick attribute needs; it just closes
     * the form.
     */
    public void back(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer form's reference from being wiped when an older
        // instance is destroyed later.
        if (instance == this) instance = null;
    }

    public final void GetData() {
        // Only the loading layout shows until the call returns; then a reply or failure hides it
        // and shows either the master or the failed layout.
        loadingLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);

        String site = districtSpinner.getSelectedItem().toString();
        // The period sent comes from CompensationState.selectedPeriod, not from the period
        // spinner, converted back from MMM yyyy to yyyyMM.
        String periods2 = CompensationState.selectedPeriod;
        Call<ClsMasterEmpCompensation> call = ApiClient.getInstance().getMasterEmpCompensation(prefs.getString("token",""), site, DateFormatter.convertDateFormat("MMM yyyy", "yyyyMM", periods2));
        call.enqueue(new Callback<ClsMasterEmpCompensation>() {
            @Override
            public void onResponse(Call<ClsMasterEmpCompensation> call, Response<ClsMasterEmpCompensation> response) {
                loadingLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        masterLayout.setVisibility(View.VISIBLE);

                        // set sub category
                        List<ClsMasterEmpCompensation.ClsSubCategory> subCategory = response.body().getSub_category();
                        // The old lists are cleared before being replaced, so any code still
                        // holding them sees them empty rather than stale.
                        CompensationState.subCategories.clear();
                        CompensationState.subCategoryChecked.clear();
                        ArrayList<String> listSubCategory = new ArrayList<>();
                        ArrayList<Boolean> checkedList = new ArrayList<>();
                        ArrayList<Integer> picaCreatedList = new ArrayList<>();

                        // Each sub-category adds one entry to all three parallel lists, with every
                        // checked flag starting false; when none come back only the name list gets
                        // the placeholder, so the other two stay empty and the lengths differ.
                        if (subCategory != null && subCategory.size() > 0) {
                            for (ClsMasterEmpCompensation.ClsSubCategory xx : subCategory) {
                                listSubCategory.add(xx.sub_category);
                                picaCreatedList.add(xx.is_pica_created);
                                checkedList.add(false);
                            }
                        } else {
                            listSubCategory.add("--No data--");
                        }

                        CompensationState.subCategories = listSubCategory;
                        CompensationState.subCategoryPicaCreated = picaCreatedList;
                        CompensationState.subCategoryChecked = checkedList;

                        // set status
                        List<ClsMasterEmpCompensation.ClsStatus> sts = response.body().getList_status();
                        List<String> stsList = new ArrayList<>();

                        if (sts != null && sts.size() > 0) {
                            for (ClsMasterEmpCompensation.ClsStatus ts : sts) {
                                stsList.add(ts.status_desc);
                            }
                        } else {
                            // This placeholder matches the status check on submit, so it
                            // cannot be submitted as a status.
                            stsList.add("--No data--");
                        }

                        // A new adapter replaces the status list on every load, dropping any
                        // earlier selection.
                        spinnerAdapter = new ArrayAdapter<String>(EmpCompensationPICAForm.this, R.layout.temp_item_spinner3, stsList);
                        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
                        statusSpinner.setAdapter(spinnerAdapter);

                    } else {
                        // A reply with status false shows its remarks through SnackbarHelper and
                        // also the failed layout with its retry button.
                        new SnackbarHelper(EmpCompensationPICAForm.this, response.body().getRemarks(), "merah");
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Replies outside the 2xx range show only the failed layout, with no message.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsMasterEmpCompensation> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    public final void submitForm() {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Submit data...");

        String site = districtSpinner.getSelectedItem().toString();

        String subCat = subCategoryEdit.getText().toString();
        // Drops the last character of the sub-category text, so a 6-character text is sent as its
        // first 5; the submit button only calls this when the text is not empty.
        subCat = subCat.substring(0, subCat.length() - 1);

        String problem = problemEdit.getText().toString();
        String correctiveAction = actionPlanEdit.getText().toString();
        String dueDate = dueDateEdit.getText().toString();
        String status = statusSpinner.getSelectedItem().toString();
        String progress = progressEdit.getText().toString();
        // docStatus, actionButton and flagCrud are fixed values sent unchanged with every submit.
        int docStatus = 1;
        // The profile comes from CompensationState, not from any field on this form.
        String profile = CompensationState.profile;
        int actionButton = 1;
        String flagCrud = "I";

        ClsSubmitEmpComp d = new ClsSubmitEmpComp();
        d.setPeriode(periode);
        d.setSite(site);
        d.setSub_category(subCat);
        d.setProblem(problem);
        d.setCorrective_action(correctiveAction);
        d.setDue_date(dueDate);
        d.setStatus_desc(status);
        d.setProgress(progress);
        d.setDoc_status(docStatus);
        d.setProfile(profile);
        d.setAction_button(actionButton);
        d.setFlag_crud(flagCrud);

        Call<ReturnValue> call = ApiClient.getInstance().submitEmpCompensation(prefs.getString("token", ""), d);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Any error from dismissing the loading dialog is swallowed so the reply is still
                // handled.
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {

                }
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {

                        new SnackbarHelper(EmpCompensationPICAForm.this, response.body().getRemarks(), "hijau");

                        Handler handler = new Handler();
                        // The snackbar shows for three seconds before the form closes after a
                        // successful submit.
                        handler.postDelayed(() -> finish(), 3000);
                    } else {
                        // A status-false reply keeps the form open with the entered values, so
                        // they can be changed and sent again.
                        new SnackbarHelper(EmpCompensationPICAForm.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    // HTTP errors and network failures both offer a retry that calls submitForm
                    // again, rereading every field and opening a new progress dialog.
                    ApiContainer.showRetryDialog(EmpCompensationPICAForm.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retrySubmit(EmpCompensationPICAForm.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {

                }
                ApiContainer.showRetryDialog(EmpCompensationPICAForm.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retrySubmit(EmpCompensationPICAForm.this);
                    }
                });
            }
        });
    }

    /**
     * Static wrapper used by the retry dialogs; it calls submitForm on the given form directly,
     * bypassing the submit button's checks.
     */
    public static void retrySubmit(EmpCompensationPICAForm view) {
        view.submitForm();
    }

}
