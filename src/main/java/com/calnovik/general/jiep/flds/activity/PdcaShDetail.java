/*
 * Shows one record passed in the launching intent and lets a user with edit permission change its
 * inspection date, root cause, remarks, PICA text and status, then sends the whole record to the
 * server. onCreate fills the form from the record, wires up the date picker and status spinner,
 * and registers all ten text fields in editFields so the submit handler can check that none is
 * empty. Submitting first asks for confirmation, then copies the edited values and a modification
 * timestamp into the same record object and calls submitData. submitData posts the record and
 * offers a retry on any HTTP error or failure.
 */
package com.calnovik.general.jiep.flds.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.SessionChecker;
import app.flds.listeners.PdcaShDetailListener;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.jiep.flds.model.ClsPdcaSh;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.table.general.tbl_sl_data_emp;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

public class PdcaShDetail extends AppCompatActivity {

    public EditText distrik, nrp, glName, unit, prodty, problem, tgl, rootCause, remarks, pica;
    public RelativeLayout pickDate;
    public Spinner statusSpinner;

    public SessionChecker helper;
    public ArrayAdapter<String> statusAdapter;

    public String header, statusPica;
    public ClsPdcaSh data;

    public List<String> statusOptions = new ArrayList<>();

    public List<EditText> editFields = new ArrayList<>();

    public tbl_sl_data_emp employee = new tbl_sl_data_emp();

    public SecurePreferences prefs;
    public Calendar calendar;

    public LinearLayout buttonLayout;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdca_sh_detail);

        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        // The record must be in the intent, because the form fill and the submit step both read it
        // without a null check.
        data = (ClsPdcaSh) getIntent().getSerializableExtra("data");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        distrik = findViewById(R.id.edt_distrik);
        nrp = findViewById(R.id.edt_gl_nrp);
        glName = findViewById(R.id.edt_gl_name);
        unit = findViewById(R.id.edt_unit);
        prodty = findViewById(R.id.edt_prodty);
        problem = findViewById(R.id.edt_problem);

        tgl = findViewById(R.id.edt_tgl);
        rootCause = findViewById(R.id.edt_root_cause);
        remarks = findViewById(R.id.edt_remarks);
        pica = findViewById(R.id.edt_pica);
        pickDate = findViewById(R.id.pick_tgl);
        statusSpinner = findViewById(R.id.spn_status);

        buttonLayout = findViewById(R.id.lnr_button);
        submitButton = findViewById(R.id.btn_submit);

        // calendar keeps the last picked date. The picker opens on it, which is today the first
        // time, and onDateSet writes the chosen day back before it is formatted into tgl.
        calendar = Calendar.getInstance();

        pickDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(PdcaShDetail.this, R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker v1, int year, int month, int day) {
                        // DatePicker and Calendar both count months from zero, so the month passes
                        // through unchanged; for example, March arrives as 2 and is stored as 2.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);

                        ViewUtils.setDateText(calendar, "", tgl);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                ViewUtils.setBackgroundAndShow(datePickerDialog, android.R.color.transparent);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field must be filled and a status chosen before submitting
                boolean hasEmptyField = false;
                // editFields is filled further down in onCreate, which finishes before any click
                // can arrive, so the loop sees all ten fields and stops at the first empty one.
                for (int index = 0; index < editFields.size(); index++) {
                    if (ViewUtils.isEmptyE(editFields.get(index))) {
                        hasEmptyField = true;
                        break;
                    }
                }

                if (hasEmptyField || TextUtils.isEmpty(statusPica)) {
                    new SnackbarHelper(PdcaShDetail.this, "Please fill in all the fields!", "merah");
                    return;
                }

                ApiContainer.showConfirmDialog(PdcaShDetail.this, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // The record changes only inside the confirm listener, so until that
                        // fires, data still holds the values it arrived with.
                        data.setInspection_date(tgl.getText().toString());
                        data.setRoot_cause(rootCause.getText().toString());
                        data.setRemarks(remarks.getText().toString());
                        data.setPica(pica.getText().toString());
                        data.setStatus_pica(statusPica);
                        // The pattern uses HH, so the timestamp is in 24-hour time with seconds.
                        data.setModified_date_mobile(DateFormatter.currentDate("yyyy-MM-dd HH:mm:ss"));
                        data.setModified_by_mobile(prefs.getString(""));

                        submitData();
                    }
                });
            }
        });

        editFields.add(distrik);
        editFields.add(nrp);
        editFields.add(glName);
        editFields.add(unit);
        editFields.add(prodty);
        editFields.add(problem);
        editFields.add(tgl);
        editFields.add(rootCause);
        editFields.add(remarks);
        editFields.add(pica);

        distrik.setText(ApiContainer.emptyToBlank(data.getDstrct_code()));
        nrp.setText(ApiContainer.emptyToBlank(data.getGl_nrp()));
        glName.setText(ApiContainer.emptyToBlank(data.getGl_name()));
        unit.setText(ApiContainer.emptyToBlank(data.getEquipno()));
        // The stored fraction is scaled to a percentage; for example, 0.5 becomes "50.0%".
        prodty.setText(ApiContainer.emptyToBlank((data.getPdty_ach_avg() * 100.0) + "%"));
        // Code and description are joined with " - ", so a record with both shows them as one
        // line.
        problem.setText(ApiContainer.emptyToBlank(data.getProblem_code()) + " - " + ApiContainer.emptyToBlank(data.getProblem_desc()));
        tgl.setText(ApiContainer.emptyToBlank(data.getInspection_date()));
        rootCause.setText(ApiContainer.emptyToBlank(data.getRoot_cause()));
        remarks.setText(ApiContainer.emptyToBlank(data.getRemarks()));
        pica.setText(ApiContainer.emptyToBlank(data.getPica()));

        // statusPica starts as the record's stored status, so an unchanged record passes the
        // empty-status check whenever it already had one.
        statusPica = data.getStatus_pica();

        statusOptions.add("OPEN");
        statusOptions.add("PROGRESS");
        statusOptions.add("CLOSE");

        statusAdapter = new ArrayAdapter<>(PdcaShDetail.this, R.layout.temp_item_spinner, statusOptions);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new PdcaShDetailListener(PdcaShDetail.this));

        // indexOf returns -1 when the stored status is null or is not one of the three options.
        statusSpinner.setSelection(statusOptions.indexOf(data.getStatus_pica()));

        // The first row of the local employee table decides edit rights. If the table is empty,
        // the object built by the field initializer is checked instead.
        if(com.orm.SugarRecord.listAll(tbl_sl_data_emp.class).size() > 0)
            employee = com.orm.SugarRecord.listAll(tbl_sl_data_emp.class).get(0);

        // Only employees with edit permission see the submit button
        if(employee.getIs_edit_cnm() == 1)
            buttonLayout.setVisibility(View.VISIBLE);
        else
            buttonLayout.setVisibility(View.GONE);

        // The session check runs last, after the form is fully built.
        helper = new SessionChecker(PdcaShDetail.this);
        helper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes this screen, and the item still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void submitData(){
        // The progress dialog shown here is dismissed in both callbacks before any result is
        // shown.
        ApiContainer.showTitledMainProgress(PdcaShDetail.this, getResources().getString(R.string.please_wait), "Submit data...");

        // The whole record object is sent, including fields the form never shows, together with
        // the token stored in prefs.
        ApiClient.getApi().SubmitPDCA_SH(prefs.getString("token"), data).enqueue(new retrofit2.Callback<ClsReturnValue>() {
            @Override
            public void onResponse(retrofit2.Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                // Any exception from dismiss is swallowed so that the result handling below still
                // runs.
                try{
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e){}

                if(response.isSuccessful()){
                    // This local data hides the record field: from here on it is the server's
                    // reply, not the edited record.
                    ClsReturnValue data = response.body();
                    // On a 2xx reply, the reply's status flag decides success, and the server's
                    // remarks are shown in both branches.
                    if(data.isStatus()){
                        new SnackbarHelper(PdcaShDetail.this, data.getRemarks(), "");
                        // On success, the finisher receives this activity and 1000 after the
                        // message is shown.
                        new DelayedActivityFinisher(PdcaShDetail.this, 1000);
                    }
                    else
                        new SnackbarHelper(PdcaShDetail.this, data.getRemarks(), "merah");
                } else {
                    // On a non-2xx reply, the retry resends the same record with the edits already
                    // applied and does not ask for confirmation again.
                    ApiContainer.showRetryDialog(PdcaShDetail.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClsReturnValue> call, Throwable t) {
                try{
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e){}

                // onFailure covers requests that got no usable response. It offers the same retry
                // as an HTTP error.
                ApiContainer.showRetryDialog(PdcaShDetail.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });
            }
        });
    }
}
