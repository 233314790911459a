/*
 * Runs an Android form for creating or editing an OJC inspection record with plan, do and
 * check-action sections. onCreate reads the intent extras, wires the views, and either loads an
 * existing tbl_pdsh_ojc row by its pid (action 2) or prefills defaults from the first stored
 * employee row. loadItems then splits the stored tbl_pdsh_item rows into three lists shown through
 * OjcItemAdapter. The section-head picker returns its choice through onActivityResult. Both
 * buttons run isFormValid and a confirm dialog before save, which copies the form into the shared
 * ojc record and either stores it locally as a draft or hands it to submitData to post to the
 * server.
 */
package com.calnovik.general.jiep.pdsh.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.inspection.adapter.OjcItemAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.pdsh.model.ClsPdshOjc;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_pdsh_data_emp;
import com.calnovik.onepama.table.general.tbl_pdsh_gl_opr;
import com.calnovik.onepama.table.general.tbl_pdsh_item;
import com.calnovik.onepama.table.general.tbl_pdsh_ojc;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class OjcForm extends AppCompatActivity {

    public RelativeLayout nrpShPicker, inspectionDatePicker;
    public LinearLayout buttonLayout;
    public EditText periodeInput, nrpDhInput, namaDhInput, nrpShInput, namaShInput, posisiShInput, inspectionDateInput,
            remarksPlanInput, nilaiPlan, remarksDo, nilaiDo, remarksCheck, nilaiCheck, nilaiAkhir;
    /**
     * header, ojcPid and district come from the launching intent; positionPid has no view of its
     * own and is set from the picker result or the loaded record, then copied into the record on
     * save.
     */
    public String header, ojcPid, district, positionPid;
    public SecurePreferences securePrefs;
    public RecyclerView planList, doList, checkList;
    /**
     * action 2 means an existing record is being edited; any other value, including the default 0
     * when the extra is absent, starts a new record. shRequestCode pairs the picker launch with
     * its result in onActivityResult.
     */
    public int action, shRequestCode = 101;
    /**
     * These three lists are filled by loadItems; isFormValid and save read item_value and
     * item_value_desc from them, matched to record columns by item_code.
     */
    public List<tbl_pdsh_item> planItems = new ArrayList<>();
    public List<tbl_pdsh_item> doItems = new ArrayList<>();
    public List<tbl_pdsh_item> checkItems = new ArrayList<>();
    public Button saveDraftButton, submitButton;
    /**
     * The single record shared by onCreate, save and submitData: a fresh instance for a new form,
     * the loaded row for action 2, and the server's copy after a successful submit.
     */
    public tbl_pdsh_ojc ojc = new tbl_pdsh_ojc();
    /**
     * isFormValid walks this list, so a view left out of it is never checked for emptiness.
     */
    public List<EditText> inputs = new ArrayList<>();
    public OjcItemAdapter planAdapter, doAdapter, checkAdapter;
    public Calendar calendar;

    /**
     * Turns null or empty text into "" so setText is never handed null; any other string is
     * returned unchanged.
     */
    public final String cek_null(String data) {
        return !TextUtils.isEmpty(data) ? data : "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the section-head picker result is handled, and only when it is RESULT_OK with data;
        // a cancelled pick leaves the previous values in place.
        if (requestCode == shRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The picker is expected to return the chosen row as a Serializable
                    // tbl_pdsh_gl_opr under the "data" key.
                    tbl_pdsh_gl_opr item = (tbl_pdsh_gl_opr) data.getSerializableExtra("data");
                    nrpShInput.setText(cek_null(item.getNRP()));
                    namaShInput.setText(cek_null(item.getNAME()));
                    posisiShInput.setText(cek_null(item.getPOSITION_DESC()));
                    // Stored in the field rather than a view, since save needs the position pid as
                    // well as the visible description.
                    positionPid = cek_null(item.getPOSITION_PID());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ojc_form);
        securePrefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        ojcPid = getIntent().getStringExtra("ojc_pid");
        district = getIntent().getStringExtra("distrik");
        // The extra keys must match what the launching screen puts; an absent "action" falls back
        // to 0 and takes the new-record path.
        action = getIntent().getIntExtra("action", 0);

        String title = header;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);}

        nrpShPicker = findViewById(R.id.pick_nrp_sh);
        inspectionDatePicker = findViewById(R.id.pick_inspection_date);
        buttonLayout = findViewById(R.id.lnr_button);

        periodeInput = findViewById(R.id.edt_periode);
        nrpDhInput = findViewById(R.id.edt_nrp_dh);
        namaDhInput = findViewById(R.id.edt_nama_dh);
        nrpShInput = findViewById(R.id.edt_nrp_sh);
        namaShInput = findViewById(R.id.edt_nama_sh);
        posisiShInput = findViewById(R.id.edt_posisi_sh);
        inspectionDateInput = findViewById(R.id.edt_inspection_date);
        remarksPlanInput = findViewById(R.id.edt_remarks_plan);
        nilaiPlan = findViewById(R.id.edt_nilai_plan);
        remarksDo = findViewById(R.id.edt_remarks_do);
        nilaiDo = findViewById(R.id.edt_nilai_do);
        remarksCheck = findViewById(R.id.edt_remarks_check);
        nilaiCheck = findViewById(R.id.edt_nilai_check);
        nilaiAkhir = findViewById(R.id.edt_nilai_akhir);

        planList = findViewById(R.id.rv_plan);
        doList = findViewById(R.id.rv_do);
        checkList = findViewById(R.id.rv_check);

        saveDraftButton = findViewById(R.id.btn_save_draft);
        submitButton = findViewById(R.id.btn_submit);

        // Every field in this list must be filled before saving or submitting
        inputs.add(periodeInput);
        inputs.add(nrpDhInput);
        inputs.add(namaDhInput);
        inputs.add(nrpShInput);
        inputs.add(namaShInput);
        inputs.add(posisiShInput);
        inputs.add(inspectionDateInput);
        inputs.add(remarksPlanInput);
        inputs.add(nilaiPlan);
        inputs.add(remarksDo);
        inputs.add(nilaiDo);
        inputs.add(remarksCheck);
        inputs.add(nilaiCheck);
        inputs.add(nilaiAkhir);

        // All three sections use the same vertical, fixed-size layout so each RecyclerView only
        // needs its adapter set later in loadItems.
        planList.setHasFixedSize(true);
        LinearLayoutManager plan = ViewUtils.configureLinearLayoutManager(planList, false, LinearLayoutManager.VERTICAL, false);
        planList.setLayoutManager(plan);

        doList.setHasFixedSize(true);
        LinearLayoutManager dor = ViewUtils.configureLinearLayoutManager(doList, false, LinearLayoutManager.VERTICAL, false);
        doList.setLayoutManager(dor);

        checkList.setHasFixedSize(true);
        LinearLayoutManager check = ViewUtils.configureLinearLayoutManager(checkList, false, LinearLayoutManager.VERTICAL, false);
        checkList.setLayoutManager(check);

        SessionChecker checker = new SessionChecker(this);
        // The session check runs before any local table is read or any button is wired.
        checker.checkSessionExpired();

        // The action buttons are shown only to employees allowed to edit
        List<tbl_pdsh_data_emp> dataEmpList = SugarRecord.listAll(tbl_pdsh_data_emp.class);
        // Only the first employee row decides edit rights; an empty table hides the buttons, so
        // such a user can view but not save or submit.
        if (dataEmpList.size() > 0) {
            if (dataEmpList.get(0).getIs_edit_ojc() == 1) {
                buttonLayout.setVisibility(View.VISIBLE);
            }
            else {
                buttonLayout.setVisibility(View.GONE);
            }
        }
        else {
            buttonLayout.setVisibility(View.GONE);
        }

        // Action 2 opens an existing record for editing
        if (action == 2) {
            // The lookup is by the ojcpid column, and get(0) requires a matching row to exist; an
            // empty result throws IndexOutOfBoundsException.
            String query = "select * from tblpdshojc where ojcpid = ?";
            List<tbl_pdsh_ojc> ojcList = SugarRecord.findWithQuery(tbl_pdsh_ojc.class, query, ojcPid);
            ojc = ojcList.get(0);
            // The period is stored as yyyyMM and shown as yyyy-MM; save converts it back with the
            // reverse pattern.
            periodeInput.setText(cek_null(DateFormatter.convert("yyyyMM", "yyyy-MM", ojc.getPeriode())));
            nrpDhInput.setText(cek_null(ojc.getDh_nrp()));
            namaDhInput.setText(cek_null(ojc.getDh_name()));
            nrpShInput.setText(cek_null(ojc.getSh_nrp()));
            namaShInput.setText(cek_null(ojc.getSh_name()));
            // positionPid is taken as stored, without cek_null, so it may stay null until a
            // section head is picked.
            positionPid = ojc.getPosition_pid();
            posisiShInput.setText(cek_null(ojc.getPosition_desc()));
            inspectionDateInput.setText(cek_null(ojc.getInspection_date()));
            remarksPlanInput.setText(cek_null(ojc.getRemarks_plan()));
            // The scores are numbers on the record, so String.valueOf renders them as text such as
            // "66.67" for the score fields.
            nilaiPlan.setText(cek_null(String.valueOf(ojc.getNilai_plan())));
            remarksDo.setText(cek_null(ojc.getRemarks_do()));
            nilaiDo.setText(cek_null(String.valueOf(ojc.getNilai_do())));
            remarksCheck.setText(cek_null(ojc.getRemarks_check_action()));
            nilaiCheck.setText(cek_null(String.valueOf(ojc.getNilai_check_action())));
            nilaiAkhir.setText(cek_null(String.valueOf(ojc.getInspection_value())));
            // Must run after ojc is assigned, because status 2 in loadItems reads the saved
            // ratings from ojc.
            loadItems(2);
        }
        else {
            // Any value other than 2 only splits the items by activity code; no saved ratings are
            // applied.
            loadItems(1);
            // New records default to today's date for the inspection and the current month for the
            // period.
            inspectionDateInput.setText(DateFormatter.formatNow("yyyy-MM-dd"));
            periodeInput.setText(DateFormatter.formatNow("yyyy-MM"));
            // The division-head fields are prefilled from the same first employee row used for
            // edit rights.
            if (dataEmpList.size() > 0) {
                tbl_pdsh_data_emp dataEmp = dataEmpList.get(0);
                nrpDhInput.setText(cek_null(dataEmp.getNRP()));
                namaDhInput.setText(cek_null(dataEmp.getNAME()));
            }
        }

        // The calendar starts at the current time even in edit mode, so the picker opens on today
        // rather than the loaded date; after a pick it reopens on the last chosen date because
        // onDateSet updates this same instance.
        calendar = Calendar.getInstance();

        inspectionDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(OjcForm.this,
                        R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // One pick updates both the inspection date and the period, so the two
                        // always refer to the same month.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        EditText dateView1 = inspectionDateInput;
                        ViewUtils.setDateText(calendar, "yyyy-MM-dd", dateView1);
                        EditText dateView2 = periodeInput;
                        ViewUtils.setDateText(calendar, "yyyy-MM", dateView2);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The dialog is shown with a transparent window background through the shared
                // helper.
                ViewUtils.setBackgroundAndShow(dialog, android.R.color.transparent);
            }
        });

        nrpShPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened for a result, so the chosen section head returns through
                // onActivityResult with shRequestCode.
                Intent intent = new Intent(OjcForm.this, ListSh.class);
                intent.putExtra("header", "List Section Head");
                startActivityForResult(intent, shRequestCode);
            }
        });

        saveDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs before the confirm dialog, and save only runs when the user
                // confirms; an invalid form shows a snackbar and nothing is changed.
                if (isFormValid(OjcForm.this)) {
                    ApiContainer.showConfirmDialog(OjcForm.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            save(OjcForm.this, false);
                        }
                    });
                }
                else {
                    new SnackbarHelper(OjcForm.this, "Please fill in all the " +
                            "fields!", "merah");
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFormValid(OjcForm.this)) {
                    ApiContainer.showConfirmDialog(OjcForm.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same path as the draft button except the true flag, which routes
                            // save to submitData instead of a local store.
                            save(OjcForm.this, true);
                        }
                    });
                }
                else {
                    new SnackbarHelper(OjcForm.this, "Please fill in all the " +
                            "fields!", "merah");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the form without saving; super is still called for any other
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Copies the form into the record, then either submits it or stores it locally as a draft
    public static void save(OjcForm ojcForm, boolean statussubmit) {
        // New records get a fresh random UUID as pid on each call, while edits keep the loaded pid
        // so local deletes and server updates match the same row.
        if (ojcForm.action != 2) {
            ojcForm.ojc.setOjc_pid(UUID.randomUUID().toString());
        }
        ojcForm.ojc.setDstrct_code(ojcForm.district);
        // The shown yyyy-MM period is converted back to yyyyMM before storing, matching the
        // reverse conversion in onCreate.
        ojcForm.ojc.setPeriode(DateFormatter.convert("yyyy-MM", "yyyyMM",
                ojcForm.periodeInput.getText().toString()));
        ojcForm.ojc.setInspection_date(ojcForm.inspectionDateInput.getText().toString());
        ojcForm.ojc.setDh_nrp(ojcForm.nrpDhInput.getText().toString());
        ojcForm.ojc.setDh_name(ojcForm.namaDhInput.getText().toString());
        ojcForm.ojc.setSh_nrp(ojcForm.nrpShInput.getText().toString());
        ojcForm.ojc.setSh_name(ojcForm.namaShInput.getText().toString());
        ojcForm.ojc.setPosition_pid(ojcForm.positionPid);
        ojcForm.ojc.setPosition_desc(ojcForm.posisiShInput.getText().toString());

        // Each plan item's code picks its column (P1 to plan_01, P2 to plan_02, P3 to plan_03); an
        // unknown code leaves caseCode at -1 and is skipped. A null code would throw, since
        // switching on a null String throws NullPointerException.
        for (int x = 0; x < ojcForm.planItems.size(); x++) {
            String itemCode = ojcForm.planItems.get(x).getItem_code();
            int caseCode = -1;
            switch (itemCode) {
                case "P1": caseCode = 0; break;
                case "P2": caseCode = 1; break;
                case "P3": caseCode = 2; break;
            }
            switch (caseCode) {
                case 0:
                    ojcForm.ojc.setPlan_01(ojcForm.planItems.get(x).getItem_value());
                    break;
                case 1:
                    ojcForm.ojc.setPlan_02(ojcForm.planItems.get(x).getItem_value());
                    break;
                case 2:
                    ojcForm.ojc.setPlan_03(ojcForm.planItems.get(x).getItem_value());
                    break;
            }
        }
        ojcForm.ojc.setRemarks_plan(ojcForm.remarksPlanInput.getText().toString());
        // parseDouble needs numeric text; isFormValid only ensures the field is not empty, so
        // non-numeric text throws NumberFormatException here.
        ojcForm.ojc.setNilai_plan(Double.parseDouble(ojcForm.nilaiPlan.getText().toString()));

        // Same mapping for the do section: D1 to D6 fill do_01 to do_06 in order, and other codes
        // are ignored.
        for (int x = 0; x < ojcForm.doItems.size(); x++) {
            String itemCode = ojcForm.doItems.get(x).getItem_code();
            int caseCode = -1;
            switch (itemCode) {
                case "D1": caseCode = 0; break;
                case "D2": caseCode = 1; break;
                case "D3": caseCode = 2; break;
                case "D4": caseCode = 3; break;
                case "D5": caseCode = 4; break;
                case "D6": caseCode = 5; break;
            }
            switch (caseCode) {
                case 0:
                    ojcForm.ojc.setDo_01(ojcForm.doItems.get(x).getItem_value());
                    break;
                case 1:
                    ojcForm.ojc.setDo_02(ojcForm.doItems.get(x).getItem_value());
                    break;
                case 2:
                    ojcForm.ojc.setDo_03(ojcForm.doItems.get(x).getItem_value());
                    break;
                case 3:
                    ojcForm.ojc.setDo_04(ojcForm.doItems.get(x).getItem_value());
                    break;
                case 4:
                    ojcForm.ojc.setDo_05(ojcForm.doItems.get(x).getItem_value());
                    break;
                case 5:
                    ojcForm.ojc.setDo_06(ojcForm.doItems.get(x).getItem_value());
                    break;
            }
        }
        ojcForm.ojc.setRemarks_do(ojcForm.remarksDo.getText().toString());
        ojcForm.ojc.setNilai_do(Double.parseDouble(ojcForm.nilaiDo.getText().toString()));

        // Check-action codes CA1 to CA7 switch on the string directly, filling check_action_01 to
        // check_action_07; other codes are ignored.
        for (int x = 0; x < ojcForm.checkItems.size(); x++) {
            String itemCode = ojcForm.checkItems.get(x).getItem_code();
            switch (itemCode) {
                case "CA1":
                    ojcForm.ojc.setCheck_action_01(ojcForm.checkItems.get(x).getItem_value());
                    break;
                case "CA2":
                    ojcForm.ojc.setCheck_action_02(ojcForm.checkItems.get(x).getItem_value());
                    break;
                case "CA3":
                    ojcForm.ojc.setCheck_action_03(ojcForm.checkItems.get(x).getItem_value());
                    break;
                case "CA4":
                    ojcForm.ojc.setCheck_action_04(ojcForm.checkItems.get(x).getItem_value());
                    break;
                case "CA5":
                    ojcForm.ojc.setCheck_action_05(ojcForm.checkItems.get(x).getItem_value());
                    break;
                case "CA6":
                    ojcForm.ojc.setCheck_action_06(ojcForm.checkItems.get(x).getItem_value());
                    break;
                case "CA7":
                    ojcForm.ojc.setCheck_action_07(ojcForm.checkItems.get(x).getItem_value());
                    break;
            }
        }
        ojcForm.ojc.setRemarks_check_action(ojcForm.remarksCheck.getText().toString());
        ojcForm.ojc.setNilai_check_action(Double.parseDouble(ojcForm.nilaiCheck.getText().toString()));

        // The final score is read back from its field, so it is whatever the field shows and is
        // not recomputed here.
        ojcForm.ojc.setInspection_value(Double.parseDouble(ojcForm.nilaiAkhir.getText().toString()));
        // The input timestamp and the "nrp" preference as input_by are overwritten on every save,
        // including edits.
        ojcForm.ojc.setInput_date(DateFormatter.now());
        ojcForm.ojc.setInput_by(ojcForm.securePrefs.getString("nrp"));
        // Status is set to 2 on both the draft and the submit path.
        ojcForm.ojc.setStatus(2);

        // The submit path does not store the record locally first; only a successful response
        // writes it. A draft is stored and the form closes after 1000 ms.
        if (statussubmit) {
            ojcForm.submitData();
        }
        else {
            ojcForm.ojc.save();
            new SnackbarHelper(ojcForm, "Save draft success", "hijau");
            new DelayedActivityFinisher(ojcForm, 1000);
        }
    }

    public final void submitData() {
        String title = "Submit data...";
        // The progress dialog is shown before the request and dismissed in both callbacks.
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), title);
        // Posts the whole ojc record with the "token" preference; the request is async and the
        // callbacks run on the Retrofit callback thread.
        ApiClient.getService().submitOjcSh(securePrefs.getString("token"), ojc)
                .enqueue(new Callback<ClsPdshOjc.ReturnSubmit>() {
                    @Override
                    public void onResponse(Call<ClsPdshOjc.ReturnSubmit> call, Response<ClsPdshOjc.ReturnSubmit> response) {
                        // Any exception from dismissing the progress dialog is swallowed so the
                        // response is still handled.
                        try {ApiContainer.loadingDialog.dismiss();}
                        catch (Exception ignored) {}
                        if (response.isSuccessful()) {
                            ClsPdshOjc.ReturnSubmit returned = response.body();
                            // The server reports success in the body's status; an HTTP success
                            // alone is not enough to replace the local record.
                            if (returned.isStatus()) {
                                // Replace the local copy with the record returned by the server
                                String query = "delete from tblpdshojc where ojcpid = ?";
                                // The local row is deleted by the current pid before saving the
                                // server's record, so the old copy and the returned copy are not
                                // both kept.
                                SugarRecord.executeQuery(query, ojc.getOjc_pid());
                                // From here the ojc field points to the server's record, and that
                                // object is what is saved locally.
                                ojc = returned.getOjc_sh();
                                ojc.save();
                                new SnackbarHelper(OjcForm.this, returned.getRemarks(), "hijau");
                                new DelayedActivityFinisher(OjcForm.this, 1000);
                            }
                            else {
                                // A rejected submit shows the server's remarks and keeps the form
                                // open, so the user can change fields and submit again.
                                new SnackbarHelper(OjcForm.this, returned.getRemarks(), "merah");
                            }
                        }
                        else {
                            // An HTTP error offers a retry that resends the same ojc without
                            // re-reading the form.
                            ApiContainer.showRetryDialog(OjcForm.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {submitData();}
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsPdshOjc.ReturnSubmit> call, Throwable t) {
                        try {ApiContainer.loadingDialog.dismiss();}
                        catch (Exception ignored) {}
                        // A network failure offers the same retry as an HTTP error.
                        ApiContainer.showRetryDialog(OjcForm.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {submitData();}
                        });
                    }
                });
    }

    // Each section score is the percentage of its items rated OK; the final score is their average
    public void calculateScores() {
        // Item values are summed and divided by the item count, so with 0/1 ratings the result is
        // the OK share. For three plan items rated 1, 1, 0: 2 / 3 * 100 = 66.67.
        int planScore = 0;
        for (int x = 0; x < planItems.size(); x++) {planScore += planItems.get(x).getItem_value();}
        // An empty list divides 0.0 by 0.0, giving NaN, which is shown as "NaN".
        double planValue = (double) planScore / (double) planItems.size();
        double planFinal = planValue * 100;
        // Locale.ENGLISH keeps the decimal point as '.', so parseDouble in save can read the field
        // back whatever the device locale.
        nilaiPlan.setText(String.valueOf(String.format(Locale.ENGLISH,"%.2f", planFinal)));

        int doScore = 0;
        for (int x = 0; x < doItems.size(); x++) {doScore += doItems.get(x).getItem_value();}
        double doValue = (double) doScore / (double) doItems.size();
        double doFinal = doValue * 100;
        nilaiDo.setText(String.valueOf(String.format(Locale.ENGLISH,"%.2f", doFinal)));

        int checkScore = 0;
        for (int x = 0; x < checkItems.size(); x++) {checkScore += checkItems.get(x).getItem_value();}
        double checkValue = (double) checkScore / (double) checkItems.size();
        double checkFinal = checkValue * 100;
        nilaiCheck.setText(String.valueOf(String.format(Locale.ENGLISH,"%.2f", checkFinal)));

        // A plain mean of the three section percentages, regardless of their item counts: 66.67,
        // 50 and 100 give (216.67) / 3 = 72.22.
        double scoreAvg = (planFinal + doFinal + checkFinal) / 3;
        nilaiAkhir.setText(String.valueOf(String.format(Locale.ENGLISH,"%.2f", scoreAvg)));
    }

    public static boolean isFormValid(OjcForm ojcForm) {
        // The break stops at the first empty field, so this count is only ever 0 or 1 and works as
        // a flag.
        int emptyInputs = 0;
        if (ojcForm.inputs.size() > 0) {
            for (int x = 0; x < ojcForm.inputs.size(); x++) {
                if (ViewUtils.isEmptyE(ojcForm.inputs.get(x))) {
                    emptyInputs++;
                    break;
                }
            }
        }

        // Items are only checked when every text field is filled; otherwise the method returns
        // false directly.
        boolean todo = emptyInputs <= 0;
        if (todo) {
            int emptyItems = 0;
            for (int x = 0; x < ojcForm.planItems.size(); x++) {
                // An item counts as rated only when its item_value_desc text is not empty; its
                // numeric value is not checked. An empty list passes.
                if (TextUtils.isEmpty(ojcForm.planItems.get(x).getItem_value_desc())) {
                    emptyItems++; break;
                }
            }

            for (int x = 0; x < ojcForm.doItems.size(); x++) {
                if (TextUtils.isEmpty(ojcForm.doItems.get(x).getItem_value_desc())) {
                    emptyItems++; break;
                }
            }

            for (int x = 0; x < ojcForm.checkItems.size(); x++) {
                if (TextUtils.isEmpty(ojcForm.checkItems.get(x).getItem_value_desc())) {
                    emptyItems++; break;
                }
            }

            // True only when every field and every item in all three sections is filled.
            return emptyItems <= 0;
        }

        return false;
    }

    // Splits the stored items into plan, do and check-action lists; status 2 also fills in the saved ratings
    public final void loadItems(int ojcStatus) {
        // Clearing first lets loadItems run more than once without duplicating items.
        planItems.clear();
        doItems.clear();
        checkItems.clear();
        // Every stored item row is read; rows are routed only by their activity code.
        List<tbl_pdsh_item> items = SugarRecord.listAll(tbl_pdsh_item.class);

        if (ojcStatus == 2) {
            for (int x = 0; x < items.size(); x++) {
                String activityCode = items.get(x).getActivity_code();
                int caseCode = -1;
                // Rows whose activity code is not P, D or CA end up in none of the lists, so they
                // are never shown, validated or saved.
                switch (activityCode) {
                    case "P": caseCode = 0; break;
                    case "D": caseCode = 1; break;
                    case "CA": caseCode = 2; break;
                }
                switch (caseCode) {
                    case 0:
                        String itemCodePl = items.get(x).getItem_code();
                        int itemCodePlCase = -1;
                        switch (itemCodePl) {
                            case "P1": itemCodePlCase = 0; break;
                            case "P2": itemCodePlCase = 1; break;
                            case "P3": itemCodePlCase = 2; break;
                        }
                        switch (itemCodePlCase) {
                            case 0:
                                items.get(x).setItem_value(ojc.getPlan_01());
                                // A stored value of 1 becomes "OK" and any other value "NOT OK",
                                // so every matched item has a non-empty description and passes
                                // isFormValid.
                                items.get(x).setItem_value_desc(ojc.getPlan_01()==1?"OK" : "NOT OK");
                                break;
                            case 1:
                                items.get(x).setItem_value(ojc.getPlan_02());
                                items.get(x).setItem_value_desc(ojc.getPlan_02()==1?"OK" : "NOT OK");
                                break;
                            case 2:
                                items.get(x).setItem_value(ojc.getPlan_03());
                                items.get(x).setItem_value_desc(ojc.getPlan_03()==1?"OK" : "NOT OK");
                                break;
                        }
                        // The item is added even when its code matched no column, keeping whatever
                        // value and description the table row holds.
                        planItems.add(items.get(x));
                        break;
                    case 1:
                        String itemCodeDo = items.get(x).getItem_code();
                        int itemCodeDoCase = -1;
                        switch (itemCodeDo) {
                            case "D1": itemCodeDoCase = 0; break;
                            case "D2": itemCodeDoCase = 1; break;
                            case "D3": itemCodeDoCase = 2; break;
                            case "D4": itemCodeDoCase = 3; break;
                            case "D5": itemCodeDoCase = 4; break;
                            case "D6": itemCodeDoCase = 5; break;
                        }
                        switch (itemCodeDoCase) {
                            case 0:
                                items.get(x).setItem_value(ojc.getDo_01());
                                items.get(x).setItem_value_desc(ojc.getDo_01()==1?"OK" : "NOT OK");
                                break;
                            case 1:
                                items.get(x).setItem_value(ojc.getDo_02());
                                items.get(x).setItem_value_desc(ojc.getDo_02()==1?"OK" : "NOT OK");
                                break;
                            case 2:
                                items.get(x).setItem_value(ojc.getDo_03());
                                items.get(x).setItem_value_desc(ojc.getDo_03()==1?"OK" : "NOT OK");
                                break;
                            case 3:
                                items.get(x).setItem_value(ojc.getDo_04());
                                items.get(x).setItem_value_desc(ojc.getDo_04()==1?"OK" : "NOT OK");
                                break;
                            case 4:
                                items.get(x).setItem_value(ojc.getDo_05());
                                items.get(x).setItem_value_desc(ojc.getDo_05()==1?"OK" : "NOT OK");
                                break;
                            case 5:
                                items.get(x).setItem_value(ojc.getDo_06());
                                items.get(x).setItem_value_desc(ojc.getDo_06()==1?"OK" : "NOT OK");
                                break;
                        }
                        doItems.add(items.get(x));
                        break;
                    case 2:
                        String itemCodeCa = items.get(x).getItem_code();
                        int itemCodeCaCase = -1;
                        switch (itemCodeCa) {
                            case "CA1": itemCodeCaCase = 0; break;
                            case "CA2": itemCodeCaCase = 1; break;
                            case "CA3": itemCodeCaCase = 2; break;
                            case "CA4": itemCodeCaCase = 3; break;
                            case "CA5": itemCodeCaCase = 4; break;
                            case "CA6": itemCodeCaCase = 5; break;
                            case "CA7": itemCodeCaCase = 6; break;
                        }
                        switch (itemCodeCaCase) {
                            case 0:
                                items.get(x).setItem_value(ojc.getCheck_action_01());
                                items.get(x).setItem_value_desc(ojc.getCheck_action_01()==1?"OK" : "NOT OK");
                                break;
                            case 1:
                                items.get(x).setItem_value(ojc.getCheck_action_02());
                                items.get(x).setItem_value_desc(ojc.getCheck_action_02()==1?"OK" : "NOT OK");
                                break;
                            case 2:
                                items.get(x).setItem_value(ojc.getCheck_action_03());
                                items.get(x).setItem_value_desc(ojc.getCheck_action_03()==1?"OK" : "NOT OK");
                                break;
                            case 3:
                                items.get(x).setItem_value(ojc.getCheck_action_04());
                                items.get(x).setItem_value_desc(ojc.getCheck_action_04()==1?"OK" : "NOT OK");
                                break;
                            case 4:
                                items.get(x).setItem_value(ojc.getCheck_action_05());
                                items.get(x).setItem_value_desc(ojc.getCheck_action_05()==1?"OK" : "NOT OK");
                                break;
                            case 5:
                                items.get(x).setItem_value(ojc.getCheck_action_06());
                                items.get(x).setItem_value_desc(ojc.getCheck_action_06()==1?"OK" : "NOT OK");
                                break;
                            case 6:
                                items.get(x).setItem_value(ojc.getCheck_action_07());
                                items.get(x).setItem_value_desc(ojc.getCheck_action_07()==1?"OK" : "NOT OK");
                                break;
                        }
                        checkItems.add(items.get(x));
                        break;
                }
            }
        }
        else {
            // New forms keep each item's value and description as stored in the table, so items
            // whose description is empty must be rated before the form validates.
            for (int x = 0; x < items.size(); x++) {
                String activityCode = items.get(x).getActivity_code();
                int caseCode = -1;
                switch (activityCode) {
                    case "P": caseCode = 0; break;
                    case "D": caseCode = 1; break;
                    case "CA": caseCode = 2; break;
                }
                switch (caseCode) {
                    case 0:
                        planItems.add(items.get(x));
                        break;
                    case 1:
                        doItems.add(items.get(x));
                        break;
                    case 2:
                        checkItems.add(items.get(x));
                        break;
                }
            }
        }

        // Each call builds new adapters for the current lists, replacing any set by an earlier
        // call.
        planAdapter = new OjcItemAdapter(OjcForm.this, planItems);
        planList.setAdapter(planAdapter);
        planAdapter.notifyDataSetChanged();

        doAdapter = new OjcItemAdapter(OjcForm.this, doItems);
        doList.setAdapter(doAdapter);
        doAdapter.notifyDataSetChanged();

        checkAdapter = new OjcItemAdapter(OjcForm.this, checkItems);
        checkList.setAdapter(checkAdapter);
        checkAdapter.notifyDataSetChanged();
    }

}
