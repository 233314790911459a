/*
 * Lets an employee fill in and submit a training request, keep it as a local draft, and reopen
 * that draft later. onCreate reads the employee and the lookup lists from JSON intent extras and
 * wires up the views. It fills the form either from the single stored draft row or from the
 * employee, then applies the ATMP or non-ATMP mode depending on whether any ATMP rows exist.
 * saveForm copies every view into the shared pengajuan record. That record is then either written
 * back as the draft or sent by submitPengajuan, which on success deletes the draft and moves on to
 * MovingActivity.
 */
package com.calnovik.general.jiep.moving.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;
import com.orm.query.Select;
import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.model.ClsRencanaPelatihan;
import com.calnovik.general.jiep.moving.model.ClsResultPelatihan;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomList;
import com.calnovik.onepama.table.general.tbl_moving_atmp;
import com.calnovik.onepama.table.general.tbl_moving_non_atmp;
import com.calnovik.onepama.table.general.tbl_moving_pengajuan_pelatihan;

import app.text.ViewUtils;
import app.coaching.form.PelatihanYesNoSpinnerListener;
import app.coaching.form.PengajuanBlankSpinnerListener;
import app.coaching.form.PengajuanIdleSpinnerListener;
import app.coaching.form.PengajuanPlaceholderSpinnerListener;
import app.coaching.form.PengajuanSpinnerToggleListener;
import app.coaching.form.PengajuanStubSpinnerListener;
import app.util.ApiContainer;
import app.auth.account.BottomListDialog;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.data.remote.api.ApiClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every piece of form state lives in public fields, and the click listeners set up in onCreate
 * read and write them. saveForm must run before submitPengajuan, because submitPengajuan sends
 * pengajuan exactly as saveForm last filled it.
 */
public class PengajuanPelatihanActivity extends AppCompatActivity {

    /**
     * One Gson instance, used only for the employee extra; the list extras are each parsed with a
     * fresh Gson.
     */
    public Gson gson = new Gson();

    /**
     * Format written into every date field, for example 2024 March 5 becomes 2024-03-05. Locale.US
     * keeps the digits ASCII on devices with other default locales.
     */
    private static final String DATEPATTERN = "yyyy-MM-dd";
    public SecurePreferences prefs;
    public String token, userJson, competencyJson, narasumberJson, tujuanDalamNegeriJson, tujuanJobsiteJson,
            tujuanLuarNegeriJson, currencyJson;
    //var
    public List<ClsBottomList> dalamNegeriItems = new ArrayList<>(), luarNegeriItems = new ArrayList<>(), jobsiteItems = new ArrayList<>(),
            atmpItems = new ArrayList<>(), nonAtmpItems = new ArrayList<>();
    /**
     * Created anew on each submitPengajuan and dismissed in both Retrofit callbacks.
     */
    public MessageDialogHelper loading_dialog;
    /**
     * A placeholder that onCreate replaces with the parsed User extra. That value can be null when
     * the extra is absent, which is why the fallback fill checks for null.
     */
    public ClsRencanaPelatihan.Employee employee = new ClsRencanaPelatihan().new Employee();
    public List<ClsRencanaPelatihan.Competency> competencies = new ArrayList<>();
    public List<ClsRencanaPelatihan.Narasumber> narasumberList = new ArrayList<>();
    public List<ClsRencanaPelatihan.TujuanDalamNegeri> tujuanDalamNegeriList = new ArrayList<>();
    public List<ClsRencanaPelatihan.TujuanJobsite> jobsiteList = new ArrayList<>();
    public List<ClsRencanaPelatihan.TujuanLuarNegeri> tujuanLuarNegeriList = new ArrayList<>();
    public List<String> currencyList = new ArrayList<>();
    /**
     * One record is reused for the whole screen. saveForm overwrites its fields on every call, and
     * the same object is both the draft saved to the local table and the body sent to the server.
     * Any field saveForm does not touch in a branch keeps the value it had before.
     */
    public tbl_moving_pengajuan_pelatihan pengajuan = new tbl_moving_pengajuan_pelatihan();
    public String yesNoValue;

    // Layout
    public RelativeLayout tujuanLayout, areaLayout, pelatihanLayout, biayaLayout, kompetensiLayout;
    public RelativeLayout narasumberLayout, penyelenggaraLayout, mulaiLayout, akhirLayout, berangkatLayout, pulangLayout;


    // Date
    public EditText tanggalMulaiEdit, tanggalAkhirEdit, tanggalBerangkatEdit, tanggalPulangEdit;
    /**
     * The start pick also moves akhirCalendar, and the departure pick also moves pulangCalendar.
     * That way the end and return pickers open on the date just chosen for start or departure.
     */
    public Calendar mulaiCalendar, akhirCalendar, berangkatCalendar, pulangCalendar;

    public int tahun, bulan, hari;
    //LinearLayout
    public LinearLayout pelatihBaruLayout;

    public EditText namaPelatihEdit, manfaatKaryawanEdit, manfaatPerusahaanEdit, biayaEdit, jenisKompetensiEdit, narasumberEdit, penyelenggaraEdit;
    public CustomSpinner currencySpinner, jobsiteSpinner, areaSpinner, kompetensiSpinner, narasumberSpinner, penyelenggaraSpinner;
    public TextView deptText, divText, distrikText, jabatanText, nrpText, namaText, kodePelatihanText, tujuanText;

    //RadioBtn
    public RadioButton sudahRadio, belumRadio, nonAtmpRadio, atmpRadio;

    public Button uploadButton;

    /**
     * Forwards to saveForm on the given activity, so the anonymous confirm listener can reach the
     * instance method through an explicit reference.
     */
    public static void saveFormOf(PengajuanPelatihanActivity activity, boolean submit) {
        activity.saveForm(submit);
    }

    /**
     * Reads the header text views, the radios, the training code text and the spinners or edit
     * fields, and copies them into pengajuan. With submit true it sends the record at once. With
     * submit false it asks for confirmation, then replaces the stored draft with this record and
     * closes the screen.
     */
    public final void saveForm(final boolean submit) {
        pengajuan.setdSTRCT_CODE(distrikText.getText().toString());
        pengajuan.setnRP(nrpText.getText().toString());
        pengajuan.setnAMA(namaText.getText().toString());
        pengajuan.setpOSITION_ID(employee.getpOSITION_ID());
        pengajuan.setpOSITION_TITLE(employee.getpOS_TITLE());
        pengajuan.setdEPT_CODE(employee.getdEPT_CODE());
        pengajuan.setdEPT_DESC(employee.getdEPT_DESC());
        pengajuan.setdIV_CODE(employee.getdIV_CODE());
        pengajuan.setdIV_DESC(employee.getdIV_DESC());
        // A form with neither radio checked is stored as not done, the same as choosing belum.
        if (belumRadio.isChecked()) {
            pengajuan.settRAINING_DONE(false);
        } else if (sudahRadio.isChecked()) {
            pengajuan.settRAINING_DONE(true);
        } else
            pengajuan.settRAINING_DONE(false);
        // ATMP is true only when atmpRadio is checked; non-ATMP and no choice both store false.
        if (atmpRadio.isChecked()) {
            pengajuan.setiS_PLAN_ATMP(true);
        } else if (nonAtmpRadio.isChecked()) {
            pengajuan.setiS_PLAN_ATMP(false);
        } else
            pengajuan.setiS_PLAN_ATMP(false);
        // A "Lainnya" training comes from a free entry. The whole code text is kept as the code,
        // and the name the user typed becomes the description. The match is case-insensitive, so
        // "KOMP1-Lainnya" also takes this path.
        if (kodePelatihanText.getText().toString().toLowerCase().contains("lainnya")) {
            pengajuan.settRAINING_ATMP_CODE(ApiContainer.formatText(kodePelatihanText.getText().toString()));
            pengajuan.settRAINING_ATMP_DESC(ApiContainer.formatText(namaPelatihEdit.getText().toString()));
        } else {
            // A listed training reads "code-desc". For example, "TRN01-Safety" splits into code
            // "TRN01" and description "Safety". Only the first two pieces are used, so "A-B-C"
            // stores "A" and "B". Text without a dash leaves both fields as they were.
            String[] pelatih = ApiContainer.formatText(kodePelatihanText.getText().toString()).split("-");
            if (pelatih.length > 1) {
                pengajuan.settRAINING_ATMP_CODE(ApiContainer.formatText(pelatih[0]));
                pengajuan.settRAINING_ATMP_DESC(ApiContainer.formatText(pelatih[1]));
            }
        }
        // In ATMP mode the competency, narasumber and organizer come from the read-only edit
        // fields filled by the training pick. The competency text must contain a dash in the form
        // code-name; otherwise reading index 1 throws.
        if (atmpRadio.isChecked()) {
            String[] kompetensi = jenisKompetensiEdit.getText().toString().split("-");
            pengajuan.setkOMPETENSI_CODE(kompetensi[0]);
            pengajuan.setkOMPETENSI_DESC(kompetensi[1]);
            pengajuan.setnARASUMBER(narasumberEdit.getText().toString());
            pengajuan.setnAMA_PENYELENGGARA(penyelenggaraEdit.getText().toString());
        } else {
            // In non-ATMP mode the same three values come from the spinners. The selected
            // competency must likewise read code-name.
            String[] kompetensi = kompetensiSpinner.getSelectedItem().toString().split("-");
            pengajuan.setkOMPETENSI_CODE(kompetensi[0]);
            pengajuan.setkOMPETENSI_DESC(kompetensi[1]);
            pengajuan.setnARASUMBER(narasumberSpinner.getSelectedItem().toString());
            pengajuan.setnAMA_PENYELENGGARA(penyelenggaraSpinner.getSelectedItem().toString());
        }
        pengajuan.setaREA(areaSpinner.getSelectedItem().toString());
        // Only "tidak", in any case, counts as not at a jobsite; "Ya" and any other text count as
        // a jobsite.
        if (jobsiteSpinner.getSelectedItem().toString().equalsIgnoreCase("tidak")) {
            pengajuan.setiS_JOBSITE(false);
        } else {
            pengajuan.setiS_JOBSITE(true);
        }
        pengajuan.setlOKASI_TRAINING(ApiContainer.formatText(tujuanText.getText().toString()));
        // the cost field stays empty while it is disabled for ATMP plans
        pengajuan.setbIAYA(biayaEdit.getText().toString().isEmpty() ? 0 : Integer.parseInt(biayaEdit.getText().toString()));
        pengajuan.setbERANGKAT_TRAINING(ApiContainer.formatText(tanggalBerangkatEdit.getText().toString()));
        pengajuan.setmULAI_TRAINING(ApiContainer.formatText(tanggalMulaiEdit.getText().toString()));
        pengajuan.setsELESAI_TRAINING(ApiContainer.formatText(tanggalAkhirEdit.getText().toString()));
        pengajuan.setkEMBALI_TRAINING(ApiContainer.formatText(tanggalPulangEdit.getText().toString()));
        pengajuan.setmANFAAT_BAGI_KARYAWAN(ApiContainer.formatText(manfaatKaryawanEdit.getText().toString()));
        pengajuan.setmANFAAT_BAGI_PERUSAHAAN(ApiContainer.formatText(manfaatPerusahaanEdit.getText().toString()));
        pengajuan.setcURRENCY(currencySpinner.getSelectedItem().toString());
        // The submit path does not write the draft table. The stored draft stays until the server
        // accepts the request and the success dialog clears it.
        if (submit) {
            submitPengajuan();
        } else {
            ApiContainer.showConfirmDialog(this, "Konfirmasi", "Apakah anda yakin akan keluar dari form ini?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    // Deleting first keeps at most one draft row, and onCreate restores from the
                    // first row. saveInTx then stores the freshly filled record.
                    SugarRecord.deleteAll(tbl_moving_pengajuan_pelatihan.class);
                    SugarRecord.saveInTx(pengajuan);
                    finish();
                }
            });
        }
    }

    /**
     * Back goes through the exit confirmation, which saves the draft before finishing instead of
     * closing at once.
     */
    @Override
    public void onBackPressed() {
        saveForm(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengajuan_pelatihan);

        // The token is read again from these preferences when the request is sent in
        // submitPengajuan.
        prefs = new SecurePreferences(PengajuanPelatihanActivity.this);
        prefs.getString("token");
        // Each extra holds JSON. Every list extra must be present and parse to a list, because the
        // loops below iterate them without a null check, whereas Gson returns null for a missing
        // string.
        userJson = getIntent().getStringExtra("User");
        competencyJson = getIntent().getStringExtra("competency");
        tujuanDalamNegeriJson = getIntent().getStringExtra("tujuanDalamNegeri");
        narasumberJson = getIntent().getStringExtra("narasumber");
        tujuanJobsiteJson = getIntent().getStringExtra("tujuanJobsite");
        tujuanLuarNegeriJson = getIntent().getStringExtra("tujuanLuarNegeri");
        currencyJson = getIntent().getStringExtra("curency");

        // Parses into a single Employee; a missing User extra leaves employee null.
        employee = gson.fromJson(userJson, ClsRencanaPelatihan.Employee.class);

        Type typeCurency = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Currency codes are a plain string list. They feed the currency spinner, whose selection
        // is checked against IDR and USD before upload.
        currencyList = new Gson().fromJson(currencyJson, typeCurency);

        Type typeKompetensi = new TypeToken<ArrayList<ClsRencanaPelatihan.Competency>>() {
        }.getType();
        competencies = new Gson().fromJson(competencyJson, typeKompetensi);

        Type typeTujuanDN = new TypeToken<ArrayList<ClsRencanaPelatihan.TujuanDalamNegeri>>() {
        }.getType();
        tujuanDalamNegeriList = new Gson().fromJson(tujuanDalamNegeriJson, typeTujuanDN);

        Type typeNarasumber = new TypeToken<ArrayList<ClsRencanaPelatihan.Narasumber>>() {
        }.getType();
        narasumberList = new Gson().fromJson(narasumberJson, typeNarasumber);

        Type typeJobsite = new TypeToken<ArrayList<ClsRencanaPelatihan.TujuanJobsite>>() {
        }.getType();
        jobsiteList = new Gson().fromJson(tujuanJobsiteJson, typeJobsite);

        Type typeTujuanLN = new TypeToken<ArrayList<ClsRencanaPelatihan.TujuanLuarNegeri>>() {
        }.getType();
        tujuanLuarNegeriList = new Gson().fromJson(tujuanLuarNegeriJson, typeTujuanLN);

        // The two flags passed here are presumably for the back arrow, which onOptionsItemSelected
        // routes to onBackPressed.
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            ViewUtils.configureActionBarWithTitle(mActionBar, true, true, "Pengajuan Pelatihan");
        }

        //RelativeLayout
        mulaiLayout = findViewById(R.id.date_mulai);
        akhirLayout = findViewById(R.id.datePickAkhir);
        berangkatLayout = findViewById(R.id.datePickBerangkat);
        pulangLayout = findViewById(R.id.datePickPulang);

        // EditText
        tanggalMulaiEdit = findViewById(R.id.edt_tanggal_mulai);
        tanggalAkhirEdit = findViewById(R.id.edt_tanggal_akhir);
        tanggalBerangkatEdit = findViewById(R.id.edt_tanggal_berangkat);
        tanggalPulangEdit = findViewById(R.id.edt_tanggal_pulang);
        manfaatKaryawanEdit = findViewById(R.id.edt_manfaat_karyawan);
        manfaatPerusahaanEdit = findViewById(R.id.edt_manfaat_perusahaan);

        // Calendar
        mulaiCalendar = Calendar.getInstance();
        akhirCalendar = Calendar.getInstance();
        berangkatCalendar = Calendar.getInstance();
        pulangCalendar = Calendar.getInstance();

        //linearLayout
        pelatihBaruLayout = findViewById(R.id.ll_pelatih_baru);


        //RelaytiveLayout
        tujuanLayout = findViewById(R.id.rl_tujuan);
        areaLayout = findViewById(R.id.rl_area);

        nrpText = findViewById(R.id.txtnrp);
        namaText = findViewById(R.id.txtname);
        jabatanText = findViewById(R.id.txtjabatan);
        deptText = findViewById(R.id.txdept);
        divText = findViewById(R.id.txtdiv);
        distrikText = findViewById(R.id.txtDistrik);
        tujuanText = findViewById(R.id.tv_tujuan);
        belumRadio = findViewById(R.id.rb_belum);
        sudahRadio = findViewById(R.id.rb_sudah);
        nonAtmpRadio = findViewById(R.id.rb_non_atmp);
        atmpRadio = findViewById(R.id.rb_atmp);
        kompetensiSpinner = findViewById(R.id.sp_kopetensi);
        areaSpinner = findViewById(R.id.sp_area);
        jobsiteSpinner = findViewById(R.id.sp_jobsite);
        narasumberSpinner = findViewById(R.id.sp_narasumber);
        penyelenggaraSpinner = findViewById(R.id.sp_penyelengara);
        currencySpinner = findViewById(R.id.sp_currency);
        kompetensiLayout = findViewById(R.id.rl_kopetensi);
        narasumberLayout = findViewById(R.id.rl_narasumber);
        penyelenggaraLayout = findViewById(R.id.rl_penyelengara);
        uploadButton = findViewById(R.id.btn_upload);
        biayaLayout = findViewById(R.id.rl_biaya);
        kodePelatihanText = findViewById(R.id.edt_kode_pelatih);
        pelatihanLayout = findViewById(R.id.rl_pelatihan);
        namaPelatihEdit = findViewById(R.id.edt_nama_pelatih);
        EditText edt_area = findViewById(R.id.edt_area);
        EditText edt_tujuan = findViewById(R.id.edt_tujuan);
        biayaEdit = findViewById(R.id.edt_biaya);
        jenisKompetensiEdit = findViewById(R.id.edt_jenis_kopetensi);
        narasumberEdit = findViewById(R.id.edt_narasumber);
        penyelenggaraEdit = findViewById(R.id.edt_penyelenggara);

        // Start date picker. It opens on the last start chosen, or on today before any choice.
        mulaiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SimpleDateFormat sdf = new SimpleDateFormat(DATEPATTERN, Locale.US);
                final DatePickerDialog mDatePicker = new DatePickerDialog(PengajuanPelatihanActivity.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker date_picker, int year,
                                          int month, int day) {
                        // Picking a start also copies the date into the end calendar, so the end
                        // picker opens on the start date.
                        mulaiCalendar.set(year, month, day);
                        akhirCalendar.set(year, month, day);
                        // The start date is also written into the departure field as its default
                        // value; a later departure pick overwrites it.
                        ViewUtils.setFormattedDate(mulaiCalendar, sdf, tanggalMulaiEdit);
                        ViewUtils.setFormattedDate(mulaiCalendar, sdf, tanggalBerangkatEdit);
                        // Clearing the end date makes the user pick it again after any start
                        // change, so an end chosen for an older start is not kept.
                        tanggalAkhirEdit.getText().clear();
                    }
                }, mulaiCalendar.get(mulaiCalendar.YEAR), mulaiCalendar
                        .get(mulaiCalendar.MONTH), mulaiCalendar
                        .get(mulaiCalendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });

        // End date picker. It is only offered once a start date is in the field; without one, a
        // message asks for the start date first.
        akhirLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ViewUtils.isEditTextEmpty(tanggalMulaiEdit)) {
                    final SimpleDateFormat sdf = new SimpleDateFormat(DATEPATTERN, Locale.US);
                    DatePickerDialog mDatePicker = new DatePickerDialog(PengajuanPelatihanActivity.this,
                            R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker date_picker, int year,
                                              int month, int day) {
                            akhirCalendar.set(year, month, day);
                            ViewUtils.setFormattedDate(akhirCalendar, sdf, tanggalAkhirEdit);
                        }
                    }, akhirCalendar.get(akhirCalendar.YEAR), akhirCalendar
                            .get(akhirCalendar.MONTH), akhirCalendar
                            .get(akhirCalendar.DAY_OF_MONTH));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(mulaiCalendar.getTimeInMillis());
                    DatePicker d_i_p = mDatePicker.getDatePicker();
                    // The start calendar is handed to the helper along with the picker, and the
                    // helper is the one that shows the dialog; the copied calendar above is not
                    // passed on.
                    ViewUtils.setMinDateAndShowB(mulaiCalendar, d_i_p, mDatePicker);
                } else {
                    ApiContainer.showInfoMessage(PengajuanPelatihanActivity.this, "Mohon pilih dahulu tanggal mulai pelatihan");

                }
            }
        });

        // Departure date picker. It needs no start date first and passes mulaiCalendar to the
        // helper that shows it.
        berangkatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SimpleDateFormat sdf = new SimpleDateFormat(DATEPATTERN, Locale.US);
                final DatePickerDialog mDatePicker = new DatePickerDialog(PengajuanPelatihanActivity.this,
                        R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker date_picker, int year,
                                          int month, int day) {
                        // Choosing a departure also moves the return calendar, so the return
                        // picker opens on the departure date.
                        berangkatCalendar.set(year, month, day);
                        pulangCalendar.set(year, month, day);
                        ViewUtils.setFormattedDate(berangkatCalendar, sdf, tanggalBerangkatEdit);
                    }
                }, berangkatCalendar.get(berangkatCalendar.YEAR), berangkatCalendar
                        .get(berangkatCalendar.MONTH), berangkatCalendar
                        .get(berangkatCalendar.DAY_OF_MONTH));

                DatePicker d_i_p = mDatePicker.getDatePicker();
                ViewUtils.setMaxDateAndShow(mulaiCalendar, d_i_p, mDatePicker);
            }
        });

        // Return date picker. It requires a filled start field, not a departure field, and passes
        // the end calendar to the helper that shows it.
        pulangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ViewUtils.isEditTextEmpty(tanggalMulaiEdit)) {
                    final SimpleDateFormat sdf = new SimpleDateFormat(DATEPATTERN, Locale.US);
                    final DatePickerDialog mDatePicker = new DatePickerDialog(PengajuanPelatihanActivity.this,
                            R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker date_picker, int year,
                                              int month, int day) {
                            pulangCalendar.set(year, month, day);
                            ViewUtils.setFormattedDate(pulangCalendar, sdf, tanggalPulangEdit);
                        }
                    }, pulangCalendar.get(pulangCalendar.YEAR), pulangCalendar
                            .get(pulangCalendar.MONTH), pulangCalendar
                            .get(pulangCalendar.DAY_OF_MONTH));
                    DatePicker d_i_p = mDatePicker.getDatePicker();
                    ViewUtils.setMinDateAndShowB(akhirCalendar, d_i_p, mDatePicker);
                } else {
                    ApiContainer.showInfoMessage(PengajuanPelatihanActivity.this, "Mohon pilih dahulu tanggal mulai pelatihan");
                }
            }
        });

        // Jobsite choice is fixed to "Ya" and "Tidak". saveForm and the destination picker both
        // compare against exactly these strings.
        List<String> jobsiteItem = new ArrayList<>();
        jobsiteItem.add("Ya");
        jobsiteItem.add("Tidak");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3, jobsiteItem);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        jobsiteSpinner.setAdapter(dataAdapter);
        jobsiteSpinner.setOnClickListener(new PelatihanYesNoSpinnerListener(this));

        List<String> kompetensiItem = new ArrayList<>();
        // The competency spinner shows each competency's combined code-description string.
        // saveForm splits that string on the dash, and the draft restore matches against it.
        for (ClsRencanaPelatihan.Competency comp : competencies
        ) {
            kompetensiItem.add(comp.getcODE_DESC_KOMPETENSI());
        }
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3, kompetensiItem);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        kompetensiSpinner.setAdapter(dataAdapter2);
        kompetensiSpinner.setOnClickListener(new PengajuanIdleSpinnerListener(this));

        List<String> narasumberItem = new ArrayList<>();
        for (ClsRencanaPelatihan.Narasumber narasumber : narasumberList
        ) {
            narasumberItem.add(narasumber.getnARASUMBER_DESC());
        }
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3, narasumberItem);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        narasumberSpinner.setAdapter(dataAdapter3);
        // Right after setAdapter the first narasumber is selected. If that entry is "inhouse", the
        // area spinner starts disabled and greyed. An empty narasumber list gives no selected
        // item, and toString then throws.
        if (narasumberSpinner.getSelectedItem().toString().equalsIgnoreCase("inhouse")) {
            areaSpinner.setEnabled(false);
            areaLayout.setBackground(ResourcesCompat.getDrawable(getResources(), com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
        }
        narasumberSpinner.setOnClickListener(new PengajuanSpinnerToggleListener(this));

        List<String> areaItem = new ArrayList<>();
        areaItem.add("Dalam Negeri");
        areaItem.add("Luar Negeri");
        ArrayAdapter<String> dataArea = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3, areaItem);
        dataArea.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        areaSpinner.setAdapter(dataArea);
        areaSpinner.setOnClickListener(new PengajuanPlaceholderSpinnerListener(this));

        // Copied so the adapter owns its own list, separate from currencyList.
        List<String> currencyItem = new ArrayList<>(currencyList);
        ArrayAdapter<String> dataCurency = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3, currencyItem);
        dataCurency.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        currencySpinner.setAdapter(dataCurency);
        currencySpinner.setOnClickListener(new PengajuanBlankSpinnerListener(this));

        // Organizer options are fixed; "PAMA" is also the text ATMP mode puts in the organizer
        // field.
        List<String> penyelengaraItem = new ArrayList<>();
        penyelengaraItem.add("PAMA");
        penyelengaraItem.add("Public");
        ArrayAdapter<String> dataPenyelenggara = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3, penyelengaraItem);
        dataPenyelenggara.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        penyelenggaraSpinner.setAdapter(dataPenyelenggara);

        penyelenggaraSpinner.setOnClickListener(new PengajuanStubSpinnerListener(this));


        // Null when no draft has been saved; otherwise the single row the exit confirmation
        // writes.
        tbl_moving_pengajuan_pelatihan table = new Select<>(tbl_moving_pengajuan_pelatihan.class).first();

        dalamNegeriItems = new ArrayList<>();
        ClsBottomList bottomList;
        // Destination entries for the picker. The header is the destination, the sub-header is
        // "description - airport city", and the description alone is the value written to the
        // destination text.
        for (ClsRencanaPelatihan.TujuanDalamNegeri dalamNegeri : tujuanDalamNegeriList) {
            bottomList = new ClsBottomList();
            bottomList.setHeader(dalamNegeri.gettUJUAN());
            bottomList.setSub_header(dalamNegeri.gettUJUAN_DESC() + " - " + dalamNegeri.getkOTA_BANDARA());
            bottomList.setValue(dalamNegeri.gettUJUAN_DESC());
            bottomList.setData_object(dalamNegeri);
            dalamNegeriItems.add(bottomList);
        }

        luarNegeriItems = new ArrayList<>();
        for (ClsRencanaPelatihan.TujuanLuarNegeri luarNegeri : tujuanLuarNegeriList) {
            bottomList = new ClsBottomList();
            bottomList.setHeader(luarNegeri.gettUJUAN());
            bottomList.setSub_header(luarNegeri.gettUJUAN_DESC() + " - " + luarNegeri.getkOTA_BANDARA());
            bottomList.setValue(luarNegeri.gettUJUAN_DESC());
            bottomList.setData_object(luarNegeri);
            luarNegeriItems.add(bottomList);
        }

        jobsiteItems = new ArrayList<>();
        for (ClsRencanaPelatihan.TujuanJobsite jobsite : jobsiteList) {
            bottomList = new ClsBottomList();
            bottomList.setHeader(jobsite.gettUJUAN());
            bottomList.setSub_header(jobsite.gettUJUAN_DESC() + " - " + jobsite.getkOTA_BANDARA());
            bottomList.setValue(jobsite.gettUJUAN_DESC());
            bottomList.setData_object(jobsite);
            jobsiteItems.add(bottomList);
        }

        //mensetting spinner jika data sudah tersimpan sebelumnya
        if (table != null) {
            namaText.setText(table.getnAMA());
            nrpText.setText(table.getnRP());
            deptText.setText(table.getdEPT_DESC());
            divText.setText(table.getdIV_DESC());
            distrikText.setText(table.getdSTRCT_CODE());
            jabatanText.setText(table.getpOSITION_TITLE());

            if (table.istRAINING_DONE()) {
                sudahRadio.setChecked(true);
                belumRadio.setChecked(false);
            } else {
                sudahRadio.setChecked(false);
                belumRadio.setChecked(true);
            }

            // Only the radio state is restored here. The ATMP block further down runs afterwards
            // and sets the mode again from the ATMP table.
            if (table.iS_PLAN_ATMP) {
                atmpRadio.setChecked(true);
                nonAtmpRadio.setChecked(false);
            } else {
                atmpRadio.setChecked(false);
                nonAtmpRadio.setChecked(true);
            }

            // A "Lainnya" code is shown as stored and reopens the name field with its description.
            // Any other code is rebuilt as "code-desc", which saveForm splits again. For example,
            // code "TRN01" and description "Safety" display as "TRN01-Safety".
            if (table.gettRAINING_ATMP_CODE() != null) {
                if (table.gettRAINING_ATMP_CODE().toLowerCase().contains("lainnya")) {
                    kodePelatihanText.setText(table.gettRAINING_ATMP_CODE());
                    pelatihBaruLayout.setVisibility(View.VISIBLE);
                    namaPelatihEdit.setText(table.gettRAINING_ATMP_DESC());
                } else {
                    kodePelatihanText.setText(MessageFormat.format("{0}-{1}", table.gettRAINING_ATMP_CODE(),
                            table.gettRAINING_ATMP_DESC()));
                }
            }

            // Rebuilt in the same code-name form that the competency spinner lists.
            String text = table.getkOMPETENSI_CODE() + "-" + table.getkOMPETENSI_DESC();

            // Comparison ignores case and does not stop at the first hit, so with duplicate
            // entries the last match is selected. No match leaves the first entry selected.
            for (int i = 0; i < competencies.size(); i++) {
                if (competencies.get(i).getcODE_DESC_KOMPETENSI().equalsIgnoreCase(text)) {
                    kompetensiSpinner.setSelection(i);
                }
            }
            // Only the competency spinner is re-selected. The area, jobsite, currency, narasumber
            // and organizer spinners start on their first item even when the draft held other
            // values.
            tujuanText.setText(ApiContainer.formatText(table.getlOKASI_TRAINING()));
            // The stored int is shown as text, so a draft saved with an empty cost reopens showing
            // "0".
            biayaEdit.setText(ApiContainer.formatText(String.valueOf(table.getbIAYA())));
            tanggalBerangkatEdit.setText(ApiContainer.formatText(table.getbERANGKAT_TRAINING()));
            tanggalMulaiEdit.setText(ApiContainer.formatText(table.getmULAI_TRAINING()));
            tanggalAkhirEdit.setText(ApiContainer.formatText(table.getsELESAI_TRAINING()));
            tanggalPulangEdit.setText(ApiContainer.formatText(table.getkEMBALI_TRAINING()));
            manfaatKaryawanEdit.setText(ApiContainer.formatText(table.getmANFAAT_BAGI_KARYAWAN()));
            manfaatPerusahaanEdit.setText(ApiContainer.formatText(table.getmANFAAT_BAGI_PERUSAHAAN()));

        } else {
            // With no draft, the header comes from the employee extra, if one was parsed.
            if (employee != null) {
                namaText.setText(employee.getnAME());
                nrpText.setText(employee.getnRP());
                deptText.setText(employee.getdEPT_DESC());
                divText.setText(employee.getdIV_DESC());
                distrikText.setText(employee.getdSTRCT_CODE());
                jabatanText.setText(employee.getpOS_TITLE());
            }
        }

        // ATMP trainings stored locally. The header is the training code-description, the
        // sub-header is the narasumber, and the value is "competency code-name", which fills the
        // read-only competency field.
        List<tbl_moving_atmp> atmp = SugarRecord.listAll(tbl_moving_atmp.class);
        if (atmp != null) {
            for (tbl_moving_atmp tblAtmp : atmp) {
                ClsBottomList bottomList1 = new ClsBottomList();
                bottomList1.setHeader(tblAtmp.getkODE_DESC_TRAINNING());
                bottomList1.setSub_header(tblAtmp.getnARASUMBER());
                bottomList1.setValue(tblAtmp.getkODE_KOMPETENSI() + "-" + tblAtmp.getnAMA_KOMPETENSI());
                atmpItems.add(bottomList1);
            }
        }

        // Non-ATMP trainings. The header and the value are both the training code-description, and
        // the sub-header carries the training description.
        List<tbl_moving_non_atmp> nonAtmp = SugarRecord.listAll(tbl_moving_non_atmp.class);
        if (nonAtmp != null) {
            for (tbl_moving_non_atmp tblNonAtmp : nonAtmp) {
                ClsBottomList bottomList1 = new ClsBottomList();
                bottomList1.setHeader(tblNonAtmp.getkODE_DESC_TRAINNING());
                bottomList1.setSub_header(tblNonAtmp.getdESKRIPSI_TRAINING());
                bottomList1.setValue(tblNonAtmp.getkODE_DESC_TRAINNING());
                nonAtmpItems.add(bottomList1);
            }
        }


        // Training picker. The mode radio decides which list opens; with neither radio checked, a
        // message asks for the ATMP plan first.
        pelatihanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (atmpRadio.isChecked()) {
                    BottomListDialog listDialog = new BottomListDialog(PengajuanPelatihanActivity.this);
                    listDialog.title = "Pilih Training";
                    listDialog.showSearch = true;
                    listDialog.items = atmpItems;
                    listDialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onItemSelect(ClsBottomList item) {
                            // An ATMP training fixes its competency, narasumber and organizer, so
                            // those spinners are disabled and greyed.
                            kompetensiSpinner.setEnabled(false);
                            narasumberSpinner.setEnabled(false);
                            penyelenggaraSpinner.setEnabled(false);
                            kompetensiLayout.setBackground(ResourcesCompat.getDrawable(getResources(), com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
                            penyelenggaraLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
                            narasumberLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
                            // In ATMP mode the competency, narasumber and organizer inputs are
                            // locked. Picking "Lainnya" sets the code to "value-Lainnya", which
                            // makes saveForm treat it as a free-entry training and reveals the
                            // name field. Its competency, as for a listed training, is the value.
                            if (item.getHeader().equalsIgnoreCase("Lainnya")) {
                                pelatihBaruLayout.setVisibility(View.VISIBLE);
                                kodePelatihanText.setText(MessageFormat.format("{0}-{1}", item.getValue(), item.getHeader()));
                                jenisKompetensiEdit.setText(item.getValue());
                            } else {
                                // A listed ATMP training hides the free-name field, fills the
                                // read-only fields from the item and resets the area to the first
                                // entry, "Dalam Negeri".
                                pelatihBaruLayout.setVisibility(View.GONE);
                                kodePelatihanText.setText(item.getHeader());
                                narasumberEdit.setText(item.getSub_header());
                                jenisKompetensiEdit.setText(item.getValue());
                                penyelenggaraEdit.setText("PAMA");
                                areaSpinner.setSelection(0);
                            }
                        }

                        @Override
                        public void onList(List<ClsBottomList> items) {

                        }
                    };
                    listDialog.openList();
                } else if (nonAtmpRadio.isChecked()) {
                    BottomListDialog listDialog = new BottomListDialog(PengajuanPelatihanActivity.this);
                    listDialog.title = "Pilih Training";
                    listDialog.showSearch = true;
                    listDialog.items = nonAtmpItems;
                    listDialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onItemSelect(ClsBottomList item) {
                            // A non-ATMP pick unlocks the competency, narasumber, organizer and
                            // area spinners, and restores their normal background.
                            kompetensiSpinner.setEnabled(true);
                            narasumberSpinner.setEnabled(true);
                            penyelenggaraSpinner.setEnabled(true);
                            areaSpinner.setEnabled(true);
                            areaLayout.setBackground(ResourcesCompat.getDrawable(getResources(), com.calnovik.onepama.R.drawable.bg_edt, getTheme()));
                            kompetensiLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt, getTheme()));
                            penyelenggaraLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt, getTheme()));
                            narasumberLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt, getTheme()));
                            // Both branches put the item's value in the code text; "Lainnya"
                            // additionally shows the field for typing a new training name.
                            if (item.getHeader().equalsIgnoreCase("Lainnya")) {
                                kodePelatihanText.setText(item.getValue());
                                pelatihBaruLayout.setVisibility(View.VISIBLE);
                            } else {
                                kodePelatihanText.setText(item.getValue());
                                pelatihBaruLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onList(List<ClsBottomList> items) {

                        }
                    };
                    listDialog.openList();
                } else {
                    ApiContainer.showInfoMessage(PengajuanPelatihanActivity.this, "Pilih dahulu plan ATMP");
                }
            }
        });

        // Destination picker. It opens the jobsite list when jobsite is "Ya", otherwise the
        // domestic or foreign list according to the area. Any other combination opens nothing.
        tujuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jobsiteSpinner.getSelectedItem().toString().equals("Ya")) {
                    BottomListDialog listDialog = new BottomListDialog(PengajuanPelatihanActivity.this);
                    listDialog.title = "Pilih Jobsite";
                    listDialog.showSearch = true;
                    listDialog.items = jobsiteItems;
                    listDialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onItemSelect(ClsBottomList item) {
                            tujuanText.setText(item.getValue());
                        }

                        @Override
                        public void onList(List<ClsBottomList> items) {

                        }
                    };
                    listDialog.openList();
                } else if (areaSpinner.getSelectedItem().toString().equals("Dalam Negeri")
                        && jobsiteSpinner.getSelectedItem().toString().equals("Tidak")) {
                    BottomListDialog listDialog = new BottomListDialog(PengajuanPelatihanActivity.this);
                    listDialog.title = "Pilih Kota";
                    listDialog.showSearch = true;
                    listDialog.items = dalamNegeriItems;
                    listDialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onItemSelect(ClsBottomList item) {
                            tujuanText.setText(item.getValue());
                        }

                        @Override
                        public void onList(List<ClsBottomList> items) {

                        }
                    };
                    listDialog.openList();
                } else if (areaSpinner.getSelectedItem().toString().equals("Luar Negeri")
                        && jobsiteSpinner.getSelectedItem().toString().equals("Tidak")) {
                    BottomListDialog listDialog = new BottomListDialog(PengajuanPelatihanActivity.this);
                    listDialog.title = "Pilih Negara";
                    listDialog.showSearch = true;
                    listDialog.items = luarNegeriItems;
                    listDialog.listener = new BottomListDialog.BottomListListener() {
                        @Override
                        public void onItemSelect(ClsBottomList item) {
                            tujuanText.setText(item.getValue());
                        }

                        @Override
                        public void onList(List<ClsBottomList> items) {

                        }
                    };
                    listDialog.openList();
                }
            }
        });

        // Runs after the draft restore. When ATMP rows exist, ATMP mode is forced and the first
        // ATMP training overwrites the restored training code, competency and narasumber text.
        if (atmp.size() > 0) {
            atmpRadio.setChecked(true);
            if (atmpRadio.isChecked()) {
                nonAtmpRadio.setChecked(false);
                atmpRadio.setChecked(true);
                // ATMP mode disables the cost field, so it stays empty. The upload check and
                // saveForm both treat an empty cost as 0.
                biayaLayout.setBackground(ResourcesCompat.getDrawable(getResources(), com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
                biayaEdit.setEnabled(false);
                kompetensiSpinner.setVisibility(View.GONE);
                narasumberSpinner.setVisibility(View.GONE);
                penyelenggaraSpinner.setVisibility(View.GONE);
                narasumberEdit.setVisibility(View.VISIBLE);
                jenisKompetensiEdit.setVisibility(View.VISIBLE);
                penyelenggaraEdit.setVisibility(View.VISIBLE);
                penyelenggaraEdit.setText("PAMA");
                kodePelatihanText.setText(atmp.get(0).getkODE_DESC_TRAINNING());
                jenisKompetensiEdit.setText(MessageFormat.format("{0}-{1}", atmp.get(0).getkODE_KOMPETENSI(),
                        atmp.get(0).getnAMA_KOMPETENSI()));
                narasumberEdit.setText(atmp.get(0).getnARASUMBER());
                kompetensiLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
                penyelenggaraLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
                narasumberLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
            }
        } else {
            // With no ATMP rows the ATMP radio cannot be used and non-ATMP mode is forced. A
            // disabled view gets no clicks, so the ATMP click handler only runs when at least one
            // row exists.
            atmpRadio.setEnabled(false);
            atmpRadio.setActivated(false);
            nonAtmpRadio.setChecked(true);
        }

        // Switching to ATMP repeats the startup ATMP setup. It also locks and greys the area
        // spinner, and pre-fills the form from the first ATMP training.
        atmpRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nonAtmpRadio.setChecked(false);
                atmpRadio.setChecked(true);
                biayaLayout.setBackground(ResourcesCompat.getDrawable(getResources(), com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
                biayaEdit.setEnabled(false);
                kompetensiSpinner.setVisibility(View.GONE);
                narasumberSpinner.setVisibility(View.GONE);
                penyelenggaraSpinner.setVisibility(View.GONE);
                narasumberEdit.setVisibility(View.VISIBLE);
                jenisKompetensiEdit.setVisibility(View.VISIBLE);
                penyelenggaraEdit.setVisibility(View.VISIBLE);
                areaSpinner.setEnabled(false);
                penyelenggaraEdit.setText("PAMA");
                // A list always comes back here. The row index is covered because this radio is
                // disabled whenever the ATMP table is empty.
                if (atmp != null) {
                    kodePelatihanText.setText(atmp.get(0).getkODE_DESC_TRAINNING());
                    jenisKompetensiEdit.setText(MessageFormat.format("{0}-{1}", atmp.get(0).getkODE_KOMPETENSI(),
                            atmp.get(0).getnAMA_KOMPETENSI()));
                    narasumberEdit.setText(atmp.get(0).getnARASUMBER());
                }
                kompetensiLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
                penyelenggaraLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
                narasumberLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
                areaLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable, getTheme()));
            }
        });

        // Switching to non-ATMP reverses every ATMP lock: the cost becomes editable, the spinners
        // replace the read-only fields, and the area is enabled again.
        nonAtmpRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atmpRadio.setChecked(false);
                nonAtmpRadio.setChecked(true);
                biayaLayout.setBackground(ResourcesCompat.getDrawable(getResources(), com.calnovik.onepama.R.drawable.bg_edt, getTheme()));
                biayaEdit.setEnabled(true);
                kompetensiSpinner.setVisibility(View.VISIBLE);
                narasumberSpinner.setVisibility(View.VISIBLE);
                penyelenggaraSpinner.setVisibility(View.VISIBLE);
                areaSpinner.setEnabled(true);
                narasumberEdit.setVisibility(View.GONE);
                jenisKompetensiEdit.setVisibility(View.GONE);
                penyelenggaraEdit.setVisibility(View.GONE);
                // Clearing the code forces a new pick from the non-ATMP list, so an ATMP training
                // code is not carried over.
                kodePelatihanText.setText("");
                kompetensiLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt, getTheme()));
                penyelenggaraLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt, getTheme()));
                narasumberLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt, getTheme()));
                areaLayout.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt, getTheme()));
            }
        });

        // Upload runs the checks in a fixed order: required fields, then the cost limit, then the
        // minimum benefit length. Only then does it ask for confirmation and submit.
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The departure date is not required here. The cost is only required while the
                // cost field is enabled, that is, in non-ATMP mode.
                boolean valid = (sudahRadio.isChecked() || belumRadio.isChecked())
                        && !ViewUtils.isEditTextEmpty(tanggalMulaiEdit)
                        && !ViewUtils.isEditTextEmpty(tanggalAkhirEdit)
                        && !ViewUtils.isEditTextEmpty(tanggalPulangEdit)
                        && !ViewUtils.isEditTextEmpty(manfaatPerusahaanEdit)
                        && !ViewUtils.isEditTextEmpty(manfaatKaryawanEdit)
                        && !ViewUtils.isTextViewEmpty(kodePelatihanText)
                        && !ViewUtils.isTextViewEmpty(tujuanText)
                        && (!biayaEdit.isEnabled() || !ViewUtils.isEditTextEmpty(biayaEdit));
                if (valid) {
                    // True while the cost is within the limit for the selected currency.
                    boolean limit2 = true;

                    // Upper cost limits per currency. IDR allows up to 99,999,999 and 100,000,000
                    // is rejected. USD allows up to 9,999. Other currencies have no limit here.
                    // An ATMP plan leaves the disabled cost field empty: it counts as no cost.
                    int biaya = ViewUtils.isEditTextEmpty(biayaEdit) ? 0 : ViewUtils.parseIntText(biayaEdit);
                    if (currencySpinner.getSelectedItem().toString().equalsIgnoreCase("IDR") && biaya > 99999999) {
                        limit2 = false;
                    } else if (currencySpinner.getSelectedItem().toString().equalsIgnoreCase("USD") && biaya > 9999) {
                        limit2 = false;
                    }
                    if (limit2) {
                        // Both benefit texts need at least 30 characters. For example, 29 and 40
                        // characters are rejected with the length message.
                        if (manfaatKaryawanEdit.getText().length() >= 30 && manfaatPerusahaanEdit.getText().length() >= 30) {
                            ApiContainer.showConfirmDialog(PengajuanPelatihanActivity.this, "Kofirmasi", "Apakah anda yakin akan submit data ini ?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    // Confirmed upload fills pengajuan and sends it, without
                                    // touching the stored draft first.
                                    saveFormOf(PengajuanPelatihanActivity.this, true);
                                }
                            });
                        } else {
                            ApiContainer.showInfoMessage(PengajuanPelatihanActivity.this, "Pastikan Minimal Manfaat Karyawan & Manfaat Perusahaan 30 karakter");
                        }
                    }else{
                        ApiContainer.showInfoMessage(PengajuanPelatihanActivity.this, "Biaya Melebihi batas maksimal");
                    }
                } else {
                    ApiContainer.showInfoMessage(PengajuanPelatihanActivity.this, "pastikan form terisi semua!!");
                }
            }
        });
    }

    /**
     * The toolbar back arrow goes through the same exit confirmation as the system back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards to submitPengajuan, so the retry listeners can resend the same record.
     */
    public static void submitOf(PengajuanPelatihanActivity activity) {
        activity.submitPengajuan();
    }

    /**
     * Sends pengajuan asynchronously with the token stored in preferences. A loading dialog stays
     * up until either callback dismisses it, and a retry resends the record unchanged.
     */
    public final void submitPengajuan() {
        loading_dialog = new MessageDialogHelper(PengajuanPelatihanActivity.this);
        loading_dialog.showMessage("Loading", "Submit Pengajuan Pelatihan");

        ApiClient.getService().SubmitMoving(prefs.getString("token"), pengajuan).enqueue(new Callback<ClsResultPelatihan>() {
            @Override
            public void onResponse(Call<ClsResultPelatihan> call, Response<ClsResultPelatihan> response) {
                // Retrofit on Android delivers these callbacks on the main thread, so dialogs and
                // startActivity can be called directly.
                loading_dialog.dismiss();
                ClsResultPelatihan resource = response.body();
                // Success needs both a 2xx reply and a parsed body. After that, the body's own
                // status flag separates an accepted request from a rejected one.
                if (response.isSuccessful() && resource != null) {
                    if (resource.isStatus()) {
                        // The dialog shows the document number the server assigned.
                        ApiContainer.showMessageWithCallback(PengajuanPelatihanActivity.this, "Succses", resource.getNo_document(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // The draft is cleared only after acceptance, so a failed send
                                // keeps it available for the next visit.
                                SugarRecord.deleteAll(tbl_moving_pengajuan_pelatihan.class);
                                startActivity(new Intent(PengajuanPelatihanActivity.this, MovingActivity.class));
                                dialog.dismiss();
                                PengajuanPelatihanActivity.this.finish();
                            }
                        });
                    } else {
                        // A rejection shows the server's remarks and leaves the form open for
                        // changes.
                        ApiContainer.showInfoMessage(PengajuanPelatihanActivity.this, resource.getRemarks());
                    }
                } else {
                    // A non-2xx reply or an empty body is handled like a network failure, with a
                    // dialog whose action sends the same record again.
                    ApiContainer.showLostDialog(PengajuanPelatihanActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitOf(PengajuanPelatihanActivity.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsResultPelatihan> call, Throwable t) {
                loading_dialog.dismiss();
                // A network failure offers the same resend as an unusable reply.
                ApiContainer.showLostDialog(PengajuanPelatihanActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submitOf(PengajuanPelatihanActivity.this);
                    }
                });
            }
        });
    }


}
