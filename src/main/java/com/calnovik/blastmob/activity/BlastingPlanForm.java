package com.calnovik.blastmob.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;
import com.calnovik.onepama.table.blastmob.tbl_blasting_iup;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_drill;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_pit;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.orm.SugarRecord;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.blasting.BlastingPlanCallback;
import app.blasting.FileNavigateFilter;
import app.blasting.ui.BlastLocationAdapter;
import app.util.ApiContainer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The blasting plan of a location (BlastingPlan's add button, action 1, or a plan's row with the plan as "data",
 * action 2): IUP, pit, the drill location picked from the district's list, order, holes, depth, burden and
 * spacing, from which the plan area follows; submitted with SubmitBlastingPlan (BlastingPlanCallback). A stored
 * plan (action 2) also takes its holes from a CSV file picked on the phone (UploadCsvHole).
 */
public class BlastingPlanForm extends AppCompatActivity {

    public static BlastingPlanForm instance;

    public SecurePreferences preferences;
    public String district;
    public int action;
    public tbl_blasting_header header = new tbl_blasting_header();

    public EditText locationIdInput, districtInput, dateInput, locationNoteInput, orderInput;
    public EditText holesInput, depthInput, burdenInput, spacingInput, areaInput;
    public Spinner iupSpinner, pitSpinner;
    public Button submitButton, uploadCsvButton;
    public PopupWindow listPopup;
    public List<tbl_blasting_iup> iups = new ArrayList<>();
    public List<tbl_blasting_location_pit> pits = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blasting_plan_form);
        instance = this;
        preferences = new SecurePreferences(this);
        district = getIntent().getStringExtra("distrik");
        action = getIntent().getIntExtra("action", 0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        locationIdInput = findViewById(R.id.edt_location_id);
        districtInput = findViewById(R.id.edt_distrik);
        dateInput = findViewById(R.id.edt_tgl);
        locationNoteInput = findViewById(R.id.edt_lokasi);
        orderInput = findViewById(R.id.edt_urutan_lokasi);
        holesInput = findViewById(R.id.edt_jml_lubang);
        depthInput = findViewById(R.id.edt_kedalaman_lubang);
        burdenInput = findViewById(R.id.edt_burden);
        spacingInput = findViewById(R.id.edt_spacing);
        areaInput = findViewById(R.id.edt_plan_luas_area);
        iupSpinner = findViewById(R.id.spn_iup);
        pitSpinner = findViewById(R.id.spn_pit);
        submitButton = findViewById(R.id.btn_submit);
        uploadCsvButton = findViewById(R.id.btn_upload_csv);

        if (action == 2 && getIntent().getSerializableExtra("data") != null) {
            header = (tbl_blasting_header) getIntent().getSerializableExtra("data");
            district = header.getDstrct_code();
            dateInput.setText(DateFormatter.reformat("yyyyMMdd", "yyyy-MM-dd", header.getTrans_date()));
            locationNoteInput.setText(header.getLocation_ket());
            orderInput.setText(String.valueOf(header.getLocation_order()));
            holesInput.setText(String.valueOf(header.getJml_lubang()));
            depthInput.setText(String.valueOf(header.getKedalaman_lubang()));
            burdenInput.setText(String.valueOf(header.getBurden()));
            spacingInput.setText(String.valueOf(header.getSpacing()));
        } else {
            header.setBheader_pid(UUID.randomUUID().toString());
            dateInput.setText(DateFormatter.currentDate("yyyy-MM-dd"));
            orderInput.setText("1");
        }
        districtInput.setText(district);
        locationIdInput.setText(header.getLocation_id());

        List<String> iupNames = new ArrayList<>();
        for (tbl_blasting_iup iup : SugarRecord.listAll(tbl_blasting_iup.class)) {
            iups.add(iup);
            iupNames.add(iup.getIup_name());
        }
        iupSpinner.setAdapter(spinnerAdapter(iupNames));
        if (iupNames.indexOf(header.getIup_name()) >= 0) iupSpinner.setSelection(iupNames.indexOf(header.getIup_name()));
        List<String> pitNames = new ArrayList<>();
        for (tbl_blasting_location_pit pit : SugarRecord.listAll(tbl_blasting_location_pit.class)) {
            pits.add(pit);
            pitNames.add(pit.getMPPITKETERANGAN());
        }
        pitSpinner.setAdapter(spinnerAdapter(pitNames));
        if (pitNames.indexOf(header.getMppitketerangan()) >= 0) pitSpinner.setSelection(pitNames.indexOf(header.getMppitketerangan()));

        locationNoteInput.setOnClickListener(v -> showLocations());
        uploadCsvButton.setVisibility(action == 2 ? View.VISIBLE : View.GONE);
        uploadCsvButton.setOnClickListener(v -> chooseCsv());
        View.OnFocusChangeListener area = (v, focused) -> updateArea();
        for (EditText e : new EditText[]{holesInput, burdenInput, spacingInput}) e.setOnFocusChangeListener(area);
        submitButton.setOnClickListener(v -> {
            updateArea();
            String error = validateForm();
            if (!TextUtils.isEmpty(error)) new SnackbarHelper(this, error, "merah");
            else ApiContainer.showConfirmation(this, dialog -> submitForm(this));
        });
    }

    public ArrayAdapter<String> spinnerAdapter(List<String> entries) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, entries);
        adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        return adapter;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** The district's drill locations in a popup under the field; a row puts its location in the field. */
    public void showLocations() {
        List<tbl_blasting_location_drill> locations = SugarRecord.findWithQuery(tbl_blasting_location_drill.class,
                "select * from tblblastinglocationdrill where dstrctcode = ?", String.valueOf(district));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BlastLocationAdapter(locations, this));
        listPopup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listPopup.showAsDropDown(locationNoteInput);
    }

    /** Plan area = holes x burden x spacing. */
    public void updateArea() {
        if (TextUtils.isEmpty(holesInput.getText()) || TextUtils.isEmpty(burdenInput.getText()) || TextUtils.isEmpty(spacingInput.getText())) return;
        double area = Integer.parseInt(holesInput.getText().toString()) * Double.parseDouble(burdenInput.getText().toString())
                * Double.parseDouble(spacingInput.getText().toString());
        areaInput.setText(new DecimalFormat("#.##").format(area));
    }

    public String validateForm() {
        if (iupSpinner.getSelectedItemPosition() < 0) return "Please select IUP";
        if (pitSpinner.getSelectedItemPosition() < 0) return "Please select PIT";
        for (EditText e : new EditText[]{locationNoteInput, orderInput, holesInput, depthInput, burdenInput, spacingInput}) {
            if (TextUtils.isEmpty(e.getText().toString())) return "Please enter " + e.getHint();
        }
        return "";
    }

    public static void submitForm(BlastingPlanForm form) {
        tbl_blasting_header h = form.header;
        String date = DateFormatter.reformat("yyyy-MM-dd", "yyyyMMdd", form.dateInput.getText().toString());
        int order = Integer.parseInt(form.orderInput.getText().toString());
        h.setDstrct_code(form.district);
        h.setTrans_date(date);
        h.setLocation_id(form.district + date.substring(2) + new DecimalFormat("00000").format(order));
        h.setLocation_order(order);
        h.setLocation_ket(form.locationNoteInput.getText().toString());
        tbl_blasting_iup iup = form.iups.get(form.iupSpinner.getSelectedItemPosition());
        h.setIup_code(iup.getIup_code());
        h.setIup_name(iup.getIup_name());
        tbl_blasting_location_pit pit = form.pits.get(form.pitSpinner.getSelectedItemPosition());
        h.setMppitkode(pit.getMPPITKODE());
        h.setMppitketerangan(pit.getMPPITKETERANGAN());
        h.setJml_lubang(Integer.parseInt(form.holesInput.getText().toString()));
        h.setKedalaman_lubang(Double.parseDouble(form.depthInput.getText().toString()));
        h.setBurden(Double.parseDouble(form.burdenInput.getText().toString()));
        h.setSpacing(Double.parseDouble(form.spacingInput.getText().toString()));
        h.setPlan_luas_area(h.getJml_lubang() * h.getBurden() * h.getSpacing());
        h.setIseditable(1);
        if (form.action != 2) {
            h.setCreated_by(form.preferences.getString("nrp"));
            h.setCreated_date(DateFormatter.now());
        }
        h.setModified_by(form.preferences.getString("nrp"));
        h.setModified_date(DateFormatter.now());
        DateFormatter.showProgress(form, form.getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");
        ServiceBlastmob.getClientBlastmob().SubmitBlastingPlan(form.preferences.getString("token"), h).enqueue(new BlastingPlanCallback(form));
    }

    /** The file picker, from the phone's Download folder, for a CSV of the plan's holes. */
    public void chooseCsv() {
        new ChooserDialog().with(this)
                .withFilter(false, false, "csv")
                .withStartFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath())
                .withNavigateTo(new FileNavigateFilter(this))
                .withChosenListener((path, file) -> uploadCsv(file))
                .build()
                .show();
    }

    public void uploadCsv(File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("text/csv"), file)));
        DateFormatter.showProgress(this, getString(com.calnovik.onepama.R.string.please_wait), "Upload CSV...");
        ServiceBlastmob.getClientBlastmob().UploadCsvHole(preferences.getString("token"), header.getBheader_pid(), parts).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                BlastingActualForm.dismissProgress();
                ReturnValue result = response.body();
                if (response.isSuccessful() && result != null) {
                    new SnackbarHelper(BlastingPlanForm.this, result.getRemarks(), result.isStatus() ? "hijau" : "merah");
                } else {
                    new SnackbarHelper(BlastingPlanForm.this, "Upload CSV failed", "merah");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                BlastingActualForm.dismissProgress();
                new SnackbarHelper(BlastingPlanForm.this, "Upload CSV failed", "merah");
            }
        });
    }
}
