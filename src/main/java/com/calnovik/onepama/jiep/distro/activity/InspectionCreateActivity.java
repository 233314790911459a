/*
 * Lets the user create a new tyre inspection or edit an existing one, then sends it to the server.
 * onCreate reads the intent extras. For "create" it loads the starting data: a new inspection
 * number, the inspector, and the class and package lists. Otherwise it loads an existing
 * inspection's fields and damage counters. Each load swaps between a progress panel, a failure
 * panel and the form. Typing a serial queries the server for matching tyres, and picking one fills
 * the tyre fields. Submit builds a header and detail object from the form and the public int
 * counters, and sends it to the create or update endpoint.
 */
package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.general.jiep.distro.model.ClsClass;
import com.calnovik.onepama.jiep.distro.model.ClsCreateInspection;
import com.calnovik.onepama.jiep.distro.model.ClsInspection;
import com.calnovik.general.jiep.distro.model.ClsListTyre;
import com.calnovik.general.jiep.distro.model.ClsPackage;
import com.calnovik.onepama.model.ClsReturnValue;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspectionCreateActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the most recently created instance of this screen; nothing in this class
     * clears it.
     */
    public static InspectionCreateActivity instance;

    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data, lnr_master;
    public TextView tv_inspector, tv_no_ins, tv_failed_desc, tv_failed_code;
    public EditText edt_hours_meter, edt_rtd, edt_size, edt_brand, edt_pattern, edt_compound;
    public Button btn_try_again, btn_inspeksi, btn_submit;
    public Spinner spn_class, spn_package;
    public AutoCompleteTextView actv_serial_number;

    /**
     * Backing list of serialAdapter: clear/addAll on that adapter change this list's contents, so
     * it is the live source of the serial drop-down.
     */
    public List<ClsListTyre> listTyre = new ArrayList<>();
    public ArrayAdapter<ClsListTyre> serialAdapter;
    public ArrayAdapter<ClsClass> adapter_class;
    public ArrayAdapter<ClsPackage> adapter_package;
    /**
     * Replaced wholesale by the lists returned from getData or getDataDetail; submit indexes them
     * by spinner position, so they must stay in step with the spinner adapters.
     */
    public List<ClsClass> itemClass = new ArrayList<>();
    public List<ClsPackage> itemPackage = new ArrayList<>();

    /**
     * flag chooses the load and submit path; noIns is the key for loading an existing inspection;
     * no is the number fragment appended when composing the inspection number; pid_inspection is
     * only assigned by getDataDetail.
     */
    public String district, no, header, flag, pid_inspection, noIns;
    public SecurePreferences pref;
    /**
     * Damage counters per tyre area. As int fields they start at 0, which is what a new inspection
     * submits unless something assigns them. getDataDetail loads them from the server, and submit
     * copies every one into the detail object.
     */
    public int spot_bead, minor_bead, mayor_a_bead, separasi_bead,
            minor_sidewall, mayor_sidewall, axial_sidewall, radial_sidewall, separasi_sidewall,
            minor_shoulder, mayor_shoulder, axial_shoulder, radial_shoulder, separasi_shoulder,
            minor_tread, mayor_tread, axial_tread, radial_tread, separasi_tread, chunking_tread,
            minor_inner_linner, mayor_inner_linner, axial_inner_linner, radial_inner_linner, separasi_inner_linner;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes dynamic-feature split code and resources available to this activity; it must run
        // after super.attachBaseContext so the base context exists.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_create);

        // Assigned first so the static reference is valid before any listener or request callback
        // can run.
        instance = this;
        pref = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        // flag is dereferenced without a null check below, so callers must always pass this extra.
        flag = getIntent().getStringExtra("flag");
        noIns = getIntent().getStringExtra("noIns");
        district = pref.getString("district");
        // Must come after header is read, because setupActionBar uses it as the title.
        setupActionBar();

        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);

        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);

        lnr_no_data = findViewById(R.id.lnr_no_data);

        tv_failed_desc = findViewById(R.id.tv_failed_desc);
        tv_failed_code = findViewById(R.id.tv_failed_code);

        lnr_master = findViewById(R.id.lnr_master);

        tv_no_ins = findViewById(R.id.tv_no_ins);
        actv_serial_number = findViewById(R.id.actv_serial_number);
        edt_hours_meter = findViewById(R.id.edt_hours_meter);
        edt_rtd = findViewById(R.id.edt_rtd);
        edt_size = findViewById(R.id.edt_size);
        edt_brand = findViewById(R.id.edt_brand);
        edt_pattern = findViewById(R.id.edt_pattern);
        edt_compound = findViewById(R.id.edt_compound);
        tv_inspector = findViewById(R.id.tv_inspector);
        btn_inspeksi = findViewById(R.id.btn_inspeksi);
        spn_class = findViewById(R.id.spn_class);
        spn_package = findViewById(R.id.spn_package);
        btn_submit = findViewById(R.id.btn_submit);

        // Uses the platform one-line drop-down layout, so each tyre is shown through its toString.
        serialAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, listTyre);
        actv_serial_number.setAdapter(serialAdapter);
        actv_serial_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit at or above the field's threshold fires a new server lookup. With the
                // default threshold of 2, typing "A" sends nothing, and typing "AB" queries "AB".
                if (s.length() >= actv_serial_number.getThreshold()) {
                    Log.d("Serial", "Serial Number: " + s.toString());
                    getItemSerial(s.toString());
                }
            }
        });

        actv_serial_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, so it is one of the tyres the last
                // getItemSerial response put there.
                ClsListTyre item = (ClsListTyre) parent.getAdapter().getItem(position);
                edt_hours_meter.setText(String.valueOf(item.getTyre_life_hours()));
                edt_rtd.setText(String.valueOf(item.getRtd()));
                edt_size.setText(item.getSize());
                edt_brand.setText(item.getBrand());
                edt_pattern.setText(item.getPattern());
                edt_compound.setText(item.getCompound());
                // Rebuilds the inspection number from district, serial and no. For example,
                // district "D1", serial "S9" and no "INS5" give "D1_S9_INS5", replacing the "_-_"
                // placeholder that getData shows before a tyre is picked.
                tv_no_ins.setText(district + "_" + item.getSerial_number() + "_" + no);
            }
        });

        // Provisional text; a successful getData or getDataDetail overwrites it with "nrp - name".
        tv_inspector.setText(pref.getString("username"));

        btn_inspeksi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the tyre inspection screen with only a title extra; no inspection data is
                // passed through the intent.
                Intent intent = new Intent(InspectionCreateActivity.this, InspectionTyreActivity.class);
                intent.putExtra("header", "Tyre Inspection");
                startActivity(intent);
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same load that onCreate chose, so a failed edit load is retried as
                // an edit, not as a create.
                if (flag.equalsIgnoreCase("create")){
                    getData();
                } else {
                    getDataDetail();
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }
        });

        // Only "create" (any case) starts a new inspection; every other flag value is treated as
        // an edit keyed by noIns.
        if (flag.equalsIgnoreCase("create")){
            getData();
        } else {
            getDataDetail();
        }
    }

    /**
     * Only the serial number is required; every other field may be sent empty.
     */
    private void validation(){
        if (actv_serial_number.getText().toString().isEmpty()){
            ViewUtils.showTitledDialog(this, "Info", "Mohon isi Serial Number !");
        } else {
            submit();
        }
    }

    /**
     * Reads the current form state each time it runs, so a retry after an error resends whatever
     * the fields hold at that moment.
     */
    private void submit(){
        ClsInspection inspection = new ClsInspection();
        // The primary key is only sent for flag "edit"; for any other value the server receives a
        // header without it.
        if (flag.equalsIgnoreCase("edit")) inspection.setPid_tyre_inspection(ApiContainer.nullToBlank(pid_inspection));
        inspection.setNo_inspection(tv_no_ins.getText().toString());
        inspection.setDstrct_code(district);
        inspection.setSerial_number(actv_serial_number.getText().toString());
        inspection.setHours_meter(edt_hours_meter.getText().toString());
        inspection.setRtd(edt_rtd.getText().toString());
        inspection.setSize(edt_size.getText().toString());
        inspection.setBrand(edt_brand.getText().toString());
        inspection.setPattern(edt_pattern.getText().toString());
        inspection.setCompound(edt_compound.getText().toString());
        inspection.setNrp_inspector(pref.getString("nrp"));
        // Position-based lookup: this needs the spinners to be bound to itemClass and itemPackage
        // from a successful load, or the index has no matching list entry.
        inspection.setClass_req(itemClass.get(spn_class.getSelectedItemPosition()).getKey_class());
        inspection.setPid_package(itemPackage.get(spn_package.getSelectedItemPosition()).getPid_package());
        inspection.setCreated_by(pref.getString("nrp"));

        // The detail carries the same inspection number as the header plus all 25 damage counters
        // held in this activity's fields.
        ClsInspection.ClsInspectionDetail detail = new ClsInspection.ClsInspectionDetail();
        if (flag.equalsIgnoreCase("edit")) detail.setPid_tyre_inspection(ApiContainer.nullToBlank(pid_inspection));
        detail.setNo_inspection(tv_no_ins.getText().toString());
        detail.setBead_spot(spot_bead);
        detail.setBead_minor(minor_bead);
        detail.setBead_mayor_a(mayor_a_bead);
        detail.setBead_separasi(separasi_bead);
        detail.setSidewall_minor(minor_sidewall);
        detail.setSidewall_mayor(mayor_sidewall);
        detail.setSidewall_axial(axial_sidewall);
        detail.setSidewall_radial(radial_sidewall);
        detail.setSidewall_separasi(separasi_sidewall);
        detail.setShoulder_minor(minor_shoulder);
        detail.setShoulder_mayor(mayor_shoulder);
        detail.setShoulder_axial(axial_shoulder);
        detail.setShoulder_radial(radial_shoulder);
        detail.setShoulder_separasi(separasi_shoulder);
        detail.setTread_minor(minor_tread);
        detail.setTread_mayor(mayor_tread);
        detail.setTread_axial(axial_tread);
        detail.setTread_radial(radial_tread);
        detail.setTread_separasi(separasi_tread);
        detail.setTread_chunking(chunking_tread);
        detail.setInner_ilner_minor(minor_inner_linner);
        detail.setInner_ilner_mayor(mayor_inner_linner);
        detail.setInner_ilner_axial(axial_inner_linner);
        detail.setInner_ilner_radial(radial_inner_linner);
        detail.setInner_ilner_separasi(separasi_inner_linner);
        detail.setCreated_by(pref.getString("nrp"));

        ClsCreateInspection param = new ClsCreateInspection();
        param.setInspection(inspection);
        param.setInspection_detail(detail);

        // The progress dialog is shown before the request and dismissed in both callbacks.
        DateFormatter.showProgress(this, getResources().getString(R.string.please_wait), "Submit data...");
        // A Retrofit Call does nothing until enqueued, so building the create call and then
        // replacing it for edit sends exactly one request.
        Call<ClsReturnValue> call = DateFormatter.getService().submitInspection(pref.getString("token"), param);
        if (flag.equalsIgnoreCase("edit")){
            call = DateFormatter.getService().updateInspection(pref.getString("token"), param);
        }
        call.enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                if(response.isSuccessful()){
                    ClsReturnValue c = response.body();
                    // An HTTP success can still carry a business failure in status; only a true
                    // status shows the success dialog.
                    if (c.isStatus()){
                        ApiContainer.showSuccessWithCallback(InspectionCreateActivity.this, c.getRemarks(),
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        // The activity closes only after the user confirms the
                                        // success dialog.
                                        finish();
                                    }
                                });
                    } else {
                        // A rejected submit keeps the screen open with the form intact, showing
                        // the server's remarks as a snackbar.
                        new SnackbarHelper(InspectionCreateActivity.this, c.getRemarks(), "merah");
                    }
                } else {
                    // A non-2xx response offers a retry that calls submit again, building a fresh
                    // request from the current fields.
                    ApiContainer.showRetryCallback(InspectionCreateActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submit();
                        }
                    });
                }

                // Dismissal goes through a shared static dialog, and any exception from it is
                // swallowed so the callback still completes.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {}
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                // Dismissed before the retry dialog appears, so the two dialogs never stack.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {}

                ApiContainer.showRetryCallback(InspectionCreateActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submit();
                    }
                });
            }
        });
    }

    /**
     * Suggestions are best effort: failed requests and false statuses leave the existing list
     * untouched and show nothing.
     */
    public void getItemSerial(String number){
        Call<ClsListTyre.ListTyreR> call = DateFormatter.getService().getItemTyre(pref.getString("token"), number);
        call.enqueue(new Callback<ClsListTyre.ListTyreR>() {
            @Override
            public void onResponse(Call<ClsListTyre.ListTyreR> call, Response<ClsListTyre.ListTyreR> response) {
                if(response.isSuccessful()) {
                    ClsListTyre.ListTyreR c = response.body();
                    if (c.getStatus()) {
                        // Clear then addAll fully replaces the suggestions with the latest
                        // response.
                        serialAdapter.clear();
                        serialAdapter.addAll(c.getData());
                        serialAdapter.notifyDataSetChanged();
                        // The drop-down only opens if the field still has focus, so a late reply
                        // does not pop up over another field.
                        if (actv_serial_number.hasFocus()) {
                            actv_serial_number.showDropDown();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsListTyre.ListTyreR> call, Throwable t) {

            }
        });
    }

    /**
     * Puts the screen in the loading state first, hiding both the form and the failure panel.
     */
    private void getData(){
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);

        // Resets the failure text to the default, since an earlier failure may have replaced it
        // with server remarks.
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));
        Call<ClsCreateInspection.ClsCreateInspectionR> call = DateFormatter.getService().getInspectionStart(pref.getString("token"));
        call.enqueue(new Callback<ClsCreateInspection.ClsCreateInspectionR>() {
            @Override
            public void onResponse(Call<ClsCreateInspection.ClsCreateInspectionR> call, Response<ClsCreateInspection.ClsCreateInspectionR> response) {
                if (response.isSuccessful()){
                    ClsCreateInspection.ClsCreateInspectionR c = response.body();
                    if (c.isStatus()){
                        // Kept so that picking a tyre can later compose district_serial_no.
                        no = c.getNoIns();
                        tv_no_ins.setText(district + "_-_" + no);
                        tv_inspector.setText(c.getNrp() + " - " + c.getName());

                        itemPackage = c.getData_package();
                        itemClass = c.getData_class();

                        // New adapters are needed because itemClass and itemPackage now refer to
                        // different list objects than any earlier adapter held.
                        adapter_class = new ArrayAdapter<>(InspectionCreateActivity.this, android.R.layout.simple_spinner_dropdown_item, itemClass);
                        adapter_package = new ArrayAdapter<>(InspectionCreateActivity.this, android.R.layout.simple_spinner_dropdown_item, itemPackage);
                        spn_class.setAdapter(adapter_class);
                        spn_package.setAdapter(adapter_package);

                        lnr_master.setVisibility(View.VISIBLE);
                        lnr_failed_connect.setVisibility(View.GONE);
                    } else {
                        new SnackbarHelper(InspectionCreateActivity.this, c.getRemarks(), "merah");
                        lnr_master.setVisibility(View.GONE);
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.nullToBlank(c.getRemarks()));
                        // The code shown in the failure panel depends on the outcome: 500 for a
                        // false status, the real HTTP code for a non-2xx reply, and 522 when the
                        // request itself fails.
                        ApiContainer.setErrorCode(InspectionCreateActivity.this, 500, tv_failed_code);
                    }
                } else {
                    lnr_master.setVisibility(View.GONE);
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(InspectionCreateActivity.this, response.code(), tv_failed_code);
                }

                // Runs after either branch, so the progress panel never stays up once a response
                // arrives.
                lnr_prgs_master.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsCreateInspection.ClsCreateInspectionR> call, Throwable t) {
                lnr_master.setVisibility(View.GONE);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
                ApiContainer.setErrorCode(InspectionCreateActivity.this, 522, tv_failed_code);
            }
        });
    }

    /**
     * Same panel handling as getData, but keyed by the noIns extra and filling the whole form.
     */
    private void getDataDetail(){
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);

        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));
        Call<ClsCreateInspection.ClsEditInspectionR> call = DateFormatter.getService().getDetailInspection(pref.getString("token"), noIns);
        call.enqueue(new Callback<ClsCreateInspection.ClsEditInspectionR>() {
            @Override
            public void onResponse(Call<ClsCreateInspection.ClsEditInspectionR> call, Response<ClsCreateInspection.ClsEditInspectionR> response) {
                if (response.isSuccessful()){
                    ClsCreateInspection.ClsEditInspectionR c = response.body();
                    if (c.isStatus()){
                        ClsInspection data = c.getData();
                        ClsInspection.ClsInspectionDetail detail = c.getDetail();

                        pid_inspection = data.getPid_tyre_inspection();
                        // Adds an "INS" prefix to the stored number, so a number of 42 becomes
                        // "INS42". This fragment is then used if the user picks a different tyre.
                        no = "INS" + data.getNumber();
                        // Shows the stored inspection number exactly as saved, not rebuilt from
                        // district and serial.
                        tv_no_ins.setText(data.getNo_inspection());
                        // Setting this text fires the TextWatcher, so loading an edit also starts
                        // a serial lookup for the saved serial.
                        actv_serial_number.setText(data.getSerial_number());
                        edt_hours_meter.setText(data.getHours_meter());
                        edt_rtd.setText(data.getRtd());
                        edt_size.setText(data.getSize());
                        edt_brand.setText(data.getBrand());
                        edt_pattern.setText(data.getPattern());
                        edt_compound.setText(data.getCompound());
                        tv_inspector.setText(data.getNrp_inspector() + " - " + c.getName());

                        // Loading the counters here means an edit submitted without changes sends
                        // the stored values back, not zeros.
                        spot_bead = detail.getBead_spot();
                        minor_bead = detail.getBead_minor();
                        mayor_a_bead = detail.getBead_mayor_a();
                        separasi_bead = detail.getBead_separasi();
                        minor_sidewall = detail.getSidewall_minor();
                        mayor_sidewall = detail.getSidewall_mayor();
                        axial_sidewall = detail.getSidewall_axial();
                        radial_sidewall = detail.getSidewall_radial();
                        separasi_sidewall = detail.getSidewall_separasi();
                        minor_shoulder = detail.getShoulder_minor();
                        mayor_shoulder = detail.getShoulder_mayor();
                        axial_shoulder = detail.getShoulder_axial();
                        radial_shoulder = detail.getShoulder_radial();
                        separasi_shoulder = detail.getShoulder_separasi();
                        minor_tread = detail.getTread_minor();
                        mayor_tread = detail.getTread_mayor();
                        axial_tread = detail.getTread_axial();
                        radial_tread = detail.getTread_radial();
                        separasi_tread = detail.getTread_separasi();
                        chunking_tread = detail.getTread_chunking();
                        minor_inner_linner = detail.getInner_ilner_minor();
                        mayor_inner_linner = detail.getInner_ilner_mayor();
                        axial_inner_linner = detail.getInner_ilner_axial();
                        radial_inner_linner = detail.getInner_ilner_radial();
                        separasi_inner_linner = detail.getInner_ilner_separasi();

                        itemPackage = c.getData_package();
                        itemClass = c.getData_class();

                        adapter_class = new ArrayAdapter<>(InspectionCreateActivity.this, android.R.layout.simple_spinner_dropdown_item, itemClass);
                        adapter_package = new ArrayAdapter<>(InspectionCreateActivity.this, android.R.layout.simple_spinner_dropdown_item, itemPackage);
                        spn_class.setAdapter(adapter_class);
                        spn_package.setAdapter(adapter_package);

                        // Selection must come after setAdapter, because the index is looked up in
                        // the newly bound adapter.
                        int posClass = indexSpinClass(data.getClass_req());
                        spn_class.setSelection(posClass);
                        int posPack = indexSpinPackage(data.getPid_package());
                        spn_package.setSelection(posPack);

                        lnr_master.setVisibility(View.VISIBLE);
                        lnr_failed_connect.setVisibility(View.GONE);
                    } else {
                        new SnackbarHelper(InspectionCreateActivity.this, c.getRemarks(), "merah");
                        lnr_master.setVisibility(View.GONE);
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.nullToBlank(c.getRemarks()));
                        ApiContainer.setErrorCode(InspectionCreateActivity.this, 500, tv_failed_code);
                    }
                } else {
                    lnr_master.setVisibility(View.GONE);
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(InspectionCreateActivity.this, response.code(), tv_failed_code);
                }

                lnr_prgs_master.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsCreateInspection.ClsEditInspectionR> call, Throwable t) {
                lnr_master.setVisibility(View.GONE);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                lnr_prgs_master.setVisibility(View.GONE);
                ApiContainer.setErrorCode(InspectionCreateActivity.this, 522, tv_failed_code);
            }
        });
    }

    /**
     * Linear search that returns the first position whose key_class equals class_code, or -1 when
     * nothing matches or the adapter is empty.
     */
    public int indexSpinClass(String class_code) {
        for (int i = 0; i < adapter_class.getCount(); i++) {
            if (adapter_class.getItem(i).getKey_class().equals(class_code)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as indexSpinClass, matching on pid_package instead.
     */
    public int indexSpinPackage(String pid_package) {
        for (int i = 0; i < adapter_package.getCount(); i++) {
            if (adapter_package.getItem(i).getPid_package().equals(pid_package)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The up/home arrow just closes the screen without saving; super still receives the event.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The up arrow enabled here is what produces the android.R.id.home item handled in
     * onOptionsItemSelected.
     */
    public void setupActionBar() {
        ActionBar abar = getSupportActionBar();
        if (abar != null) {
            abar.setDisplayHomeAsUpEnabled(true);
            abar.setHomeButtonEnabled(true);
            abar.setTitle(header);
        }
    }
}
