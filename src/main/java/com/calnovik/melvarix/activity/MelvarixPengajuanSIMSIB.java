package com.calnovik.melvarix.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melvarix.ui.DismissResetClickListener;
import app.melvarix.ui.JenisUnitAdapter;
import app.melvarix.ui.PengajuanResultCallback;
import app.melvarix.ui.PickListAdapter;
import app.melvarix.ui.ResetFormClickListener;
import app.melvarix.ui.SearchTextWatcher;
import app.melvarix.ui.JenisUnitSearchWatcher;
import app.melvarix.ui.SimsibClickListener;
import app.melvarix.ui.SimsibFormLoadCallback;
import app.melvarix.ui.SimsibSubmitCallback;
import app.melvarix.ui.ToggleInputClickListener;
import app.melvarix.ui.UserDataCallback;
import app.text.ViewUtils;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsTcalSIMSIBMelvarix;
import com.calnovik.melvarix.model.ClsTcallUserMelvarix;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * MainMelvarix's SIB / SIM cards: the caller's application for a mine driving permit (SIB, extra "kategori" "") or a
 * mine SIM (extra "kategori" "SIM"). In no file of the first commit; written from its callers and callbacks:
 * UserDataCallback fills the personal fields from GetMyPersonalInfoAzure and calls populateForm, which reads the
 * form's options (ReadDataAgamaAzure) into SimsibFormLoadCallback (the spinners, pre-selected from the kept
 * selected* values, the mess / non-mess rows, the IUP areas and unit kinds kept in iupList / unitTypeList); the IUP
 * areas and the unit kind are picked in a popup (popupWindow with searchInput: PickListAdapter / SearchTextWatcher,
 * JenisUnitAdapter / JenisUnitSearchWatcher, ToggleInputClickListener for a kind typed by hand, DismissResetClickListener
 * keeps the picks, ResetFormClickListener drops them); SimsibClickListener calls submitForm, which sends
 * ClsTcalSIMSIBMelvarix on CreatePengajuanSIBDLT (SimsibSubmitCallback) or CreatePengajuanSIMDLT
 * (PengajuanResultCallback); those answer through showSuccess / showError.
 */
public class MelvarixPengajuanSIMSIB extends AppCompatActivity {

    public SharedPreferences prefs;
    /** "SIM" for the SIM card; the SIB card's value is the hidden "" MainMelvarix sends. */
    public String kategori;

    public EditText nrpInput, namaInput, ktpInput, noTeleponInput, tempatLahirInput, tanggalLahirInput;
    public EditText accommodationInput, otherCompanyInput, nomorSioInput, nomorSimPolisiInput, tanggalPemeriksaanInput;
    public Spinner companySpinner, genderSpinner, bloodTypeSpinner, accommodationSpinner, positionSpinner, educationSpinner, messSpinner;
    public LinearLayout otherCompanyLayout, messLayout, nonMessLayout, simLayout;
    public TextView wilayahIupText, jenisUnitText;
    public Button submitButton;

    /** The pick popup: its search field, the IUP areas picked in it, and the list it shows ("IUP", "UNIT"; "0" when shut). */
    public PopupWindow popupWindow;
    public EditText searchInput;
    public List<ClsTcallUserMelvarix> itemList = new ArrayList<>();
    public String selectedId = "0";

    /** The caller's data as UserDataCallback keeps it. */
    public String statusKeluarga, gender, jabatan, dept, pendidikan, domisili, agama, alamat, companyName, golonganDarah, karyawanType;
    /** The values SimsibFormLoadCallback pre-selects; accommodationType follows the accommodation spinner. */
    public String selectedCompany, selectedGender, selectedBloodType, selectedPosition, selectedEducation, accommodationType, selectedMess;
    /** The IUP areas and unit kinds of the form's options. */
    public List<ClsTcallUserMelvarix> iupList = new ArrayList<>(), unitTypeList = new ArrayList<>();

    public Calendar birthCalendar = Calendar.getInstance(), checkCalendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melvarix_pengajuan_simsib);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        kategori = getIntent().getStringExtra("kategori");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, isSim() ? "Pengajuan SIM" : "Pengajuan SIB");
        }

        nrpInput = findViewById(R.id.edt_nrp);
        namaInput = findViewById(R.id.edt_nama);
        ktpInput = findViewById(R.id.edt_no_ktp);
        noTeleponInput = findViewById(R.id.edt_no_hp);
        tempatLahirInput = findViewById(R.id.edt_tempat_lahir);
        tanggalLahirInput = findViewById(R.id.edt_tanggal_lahir);
        accommodationInput = findViewById(R.id.edt_alamat);
        otherCompanyInput = findViewById(R.id.edt_company_anda);
        nomorSioInput = findViewById(R.id.edt_nomor_sio);
        nomorSimPolisiInput = findViewById(R.id.edt_nomor_sim_polisi);
        tanggalPemeriksaanInput = findViewById(R.id.edt_tgl_pemeriksaan_kesehatan);
        companySpinner = findViewById(R.id.spn_company_name);
        genderSpinner = findViewById(R.id.spn_gender);
        bloodTypeSpinner = findViewById(R.id.spn_golongan_darah);
        accommodationSpinner = findViewById(R.id.spn_domisili);
        positionSpinner = findViewById(R.id.spn_jabatan);
        educationSpinner = findViewById(R.id.spn_pendidikan);
        messSpinner = findViewById(R.id.spn_mess);
        otherCompanyLayout = findViewById(R.id.lnr_company_anda);
        messLayout = findViewById(R.id.lnr_mess);
        nonMessLayout = findViewById(R.id.lnr_non_mess);
        simLayout = findViewById(R.id.lnr_sim);
        wilayahIupText = findViewById(R.id.txt_wilayah_iup);
        jenisUnitText = findViewById(R.id.txt_jenis_unit);
        submitButton = findViewById(R.id.btn_submit);

        // The police SIM number belongs to the SIM application only.
        simLayout.setVisibility(isSim() ? View.VISIBLE : View.GONE);

        tanggalLahirInput.setOnClickListener(v -> pickDate(birthCalendar, tanggalLahirInput));
        tanggalPemeriksaanInput.setOnClickListener(v -> pickDate(checkCalendar, tanggalPemeriksaanInput));
        wilayahIupText.setOnClickListener(v -> showPickList("IUP"));
        jenisUnitText.setOnClickListener(v -> showPickList("UNIT"));

        submitButton.setOnClickListener(v -> {
            if (ViewUtils.textEquals(namaInput, "") || ViewUtils.textEquals(ktpInput, "") || ViewUtils.textEquals(noTeleponInput, "")
                    || ViewUtils.textEquals(tempatLahirInput, "") || ViewUtils.textEquals(tanggalLahirInput, "")
                    || ViewUtils.textEquals(tanggalPemeriksaanInput, "") || itemList.isEmpty() || jenisUnitText.getText().toString().isEmpty()
                    || (isSim() && ViewUtils.textEquals(nomorSimPolisiInput, ""))) {
                GeneralFunctionMelvarix.showDialog(this, "Info", "Pastikan semua diisi!", com.calnovik.onepama.R.drawable.ic_info);
                return;
            }
            LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.colorPrimary);
            dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
            dialog.setTitle("Confirmation");
            dialog.setMessage("Apakah anda yakin ingin mengirim pengajuan ini?");
            dialog.setPositiveButton("Yes", new SimsibClickListener(this));
            dialog.setNegativeButton("No", null);
            dialog.show();
        });

        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();
        ServiceMtbu.getClientMtbu().getMyPersonalInfoAzure(prefs.getString("token", ""))
                .enqueue(new UserDataCallback(this, loading));
    }

    public boolean isSim() {
        return "SIM".equals(kategori);
    }

    /** After the caller's data: the kept values become the selections, then the form's options are read. */
    public static void populateForm(MelvarixPengajuanSIMSIB activity) {
        activity.selectedCompany = activity.companyName;
        activity.selectedGender = activity.gender;
        activity.selectedBloodType = activity.golonganDarah;
        activity.selectedPosition = activity.jabatan;
        activity.selectedEducation = activity.pendidikan;
        activity.accommodationType = activity.domisili;
        // For a mess the address is the mess' name; otherwise it is the street address.
        activity.selectedMess = activity.alamat;
        ServiceMtbu.getClientMtbu().ReadDataAgamaAzure(activity.prefs.getString("token", ""))
                .enqueue(new SimsibFormLoadCallback(activity));
    }

    /** The application as the form holds it, sent on the SIB or the SIM call. */
    public static void submitForm(MelvarixPengajuanSIMSIB activity) {
        ClsTcalSIMSIBMelvarix body = new ClsTcalSIMSIBMelvarix();
        body.setNrp(activity.nrpInput.getText().toString());
        body.setNama(activity.namaInput.getText().toString());
        body.setNo_ktp(activity.ktpInput.getText().toString());
        body.setNo_hp(activity.noTeleponInput.getText().toString());
        body.setTempat_lahir(activity.tempatLahirInput.getText().toString());
        body.setTgl_lahir(activity.tanggalLahirInput.getText().toString());
        body.setTgl_pemeriksaan_kesehatan(activity.tanggalPemeriksaanInput.getText().toString());
        body.setTgl_pengajuan(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
        body.setNama_perusahaan(selected(activity.companySpinner));
        if (ViewUtils.spinnerLowerEquals(activity.companySpinner, "lain-lain")) {
            body.setNama_perusahaan(activity.otherCompanyInput.getText().toString());
        }
        body.setJabatan(selected(activity.positionSpinner));
        body.setJenis_kelamin(selected(activity.genderSpinner));
        body.setGolongan_darah(selected(activity.bloodTypeSpinner));
        body.setPendidikan_terakhir(selected(activity.educationSpinner));
        if ("MESS".equals(activity.accommodationType)) {
            body.setAlamat_rumah(selected(activity.messSpinner));
        } else {
            body.setAlamat_rumah(activity.accommodationInput.getText().toString());
        }
        body.setJenis_unit(activity.jenisUnitText.getText().toString());
        StringBuilder areas = new StringBuilder();
        for (ClsTcallUserMelvarix area : activity.itemList) {
            if (areas.length() > 0) areas.append(", ");
            areas.append(area.getWilayah_iup());
        }
        body.setWilayah_iup(areas.toString());
        body.setNomor_sio(activity.nomorSioInput.getText().toString());
        if (activity.isSim()) body.setNomor_sim_polisi(activity.nomorSimPolisiInput.getText().toString());

        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progress = dialog.findViewById(android.R.id.progress);
        if (progress != null) progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        String token = activity.prefs.getString("token", "");
        if (activity.isSim()) {
            ServiceMtbu.getClientMtbu().CreatePengajuanSIMDLT(token, body).enqueue(new PengajuanResultCallback(activity, dialog));
        } else {
            ServiceMtbu.getClientMtbu().CreatePengajuanSIBDLT(token, body).enqueue(new SimsibSubmitCallback(activity, dialog));
        }
    }

    private static String selected(Spinner spinner) {
        return spinner.getSelectedItem() == null ? "" : spinner.getSelectedItem().toString();
    }

    /** The pick popup of the IUP areas ("IUP": several, kept in itemList) or of the unit kinds ("UNIT": one, or typed). */
    public void showPickList(String list) {
        selectedId = list;
        View content = LayoutInflater.from(this).inflate(R.layout.popup_pick_melvarix, null);
        searchInput = content.findViewById(R.id.edt_search);
        TextView title = content.findViewById(R.id.txt_title);
        RecyclerView recycler = content.findViewById(R.id.rv_pick);
        TextView otherLabel = content.findViewById(R.id.txt_other);
        EditText otherInput = content.findViewById(R.id.edt_other);
        Button okButton = content.findViewById(R.id.btn_ok);
        Button resetButton = content.findViewById(R.id.btn_reset);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if ("IUP".equals(list)) {
            title.setText("Wilayah IUP");
            PickListAdapter adapter = new PickListAdapter(this, iupList);
            recycler.setAdapter(adapter);
            searchInput.addTextChangedListener(new SearchTextWatcher(this, adapter));
            otherLabel.setVisibility(View.GONE);
            resetButton.setOnClickListener(new ResetFormClickListener(this));
        } else {
            title.setText("Jenis Unit");
            JenisUnitAdapter adapter = new JenisUnitAdapter(this, unitTypeList);
            recycler.setAdapter(adapter);
            searchInput.addTextChangedListener(new JenisUnitSearchWatcher(this, adapter));
            otherLabel.setOnClickListener(new ToggleInputClickListener(this, otherLabel, otherInput));
            resetButton.setOnClickListener(v -> {
                jenisUnitText.setText("");
                new ResetFormClickListener(this).onClick(v);
            });
        }
        okButton.setOnClickListener(v -> {
            // A kind typed by hand is the one taken.
            if ("UNIT".equals(selectedId) && otherInput.getVisibility() == View.VISIBLE && !otherInput.getText().toString().trim().isEmpty()) {
                jenisUnitText.setText(otherInput.getText().toString().trim());
            }
            new DismissResetClickListener(this).onClick(v);
        });
        popupWindow.setOnDismissListener(this::showPicks);
        popupWindow.showAtLocation(submitButton, Gravity.CENTER, 0, 0);
    }

    /** Shows the IUP areas picked so far. */
    public void showPicks() {
        StringBuilder areas = new StringBuilder();
        for (ClsTcallUserMelvarix area : itemList) {
            if (areas.length() > 0) areas.append(", ");
            areas.append(area.getWilayah_iup());
        }
        wilayahIupText.setText(areas.toString());
    }

    /** An IUP area tapped in the popup: picked, or unpicked when it already was. */
    public boolean toggleArea(ClsTcallUserMelvarix area) {
        for (ClsTcallUserMelvarix picked : itemList) {
            if (picked.getWilayah_iup().equals(area.getWilayah_iup())) {
                itemList.remove(picked);
                showPicks();
                return false;
            }
        }
        itemList.add(area);
        showPicks();
        return true;
    }

    /** A unit kind tapped in the popup: taken, and the popup shut. */
    public void pickUnitType(ClsTcallUserMelvarix unit) {
        jenisUnitText.setText(unit.getJenis_unit());
        popupWindow.dismiss();
        selectedId = "0";
    }

    private void pickDate(Calendar calendar, EditText field) {
        DatePickerDialog.OnDateSetListener listener = (DatePicker view, int year, int month, int day) -> {
            calendar.set(year, month, day);
            ViewUtils.setFormattedDate(calendar, new SimpleDateFormat("dd MMM yyyy", Locale.US), field);
        };
        new DatePickerDialog(this, R.style.DatePickerTheme, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The application was taken: Ok closes the form. */
    public void showSuccess(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", v -> finish());
        dialog.show();
    }

    /** The application was refused: the form stays for another try. */
    public void showError(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
