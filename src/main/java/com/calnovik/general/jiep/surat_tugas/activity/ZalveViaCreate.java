/*
 * Shows a form for creating a travel-assignment request, then submits it together with its
 * destinations and optional flight tickets. getData loads the employee profile and the lookup
 * lists (areas, types, times, currencies, airports) that fill the spinners and the airport popup.
 * Destinations held in tujuanDinasList drive the chain recalculateDates → showDateRange →
 * updateEmptyState → loadKalkulasi, which fills the ticket route, limits the return-date picker
 * and shows the server's allowance calculation. The submit button validates the fields in a fixed
 * order, asks for confirmation and then calls submitSt, which posts ClsSubmitSt through ApiClient.
 * The static instance field and the static helpers that take the activity as a parameter give
 * listener and callback classes a handle on this shared form state.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.general.jiep.surat_tugas.model.ClsBandara;
import com.calnovik.general.jiep.surat_tugas.model.ClsDataEmp;
import com.calnovik.general.jiep.surat_tugas.model.ClsDataKalkulasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsDataSt;
import com.calnovik.general.jiep.surat_tugas.model.ClsGetKalkulasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsInfoSt;
import com.calnovik.general.jiep.surat_tugas.model.ClsKalkulasi;
import com.calnovik.general.jiep.surat_tugas.model.ClsListSpnSt;
import com.calnovik.general.jiep.surat_tugas.model.ClsSubmitSt;
import com.calnovik.general.jiep.surat_tugas.model.ClsTiketSt;
import com.calnovik.general.jiep.surat_tugas.model.ClsTujuanDinas;
import com.calnovik.general.jiep.surat_tugas.model.ClsVisitorSt;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.data.remote.api.ApiClient;

import app.SessionChecker;
import app.zalvevia.adapter.BandaraAdapter;
import app.zalvevia.adapter.TujuanDinasAdapter;
import app.zalvevia.adapter.VisitorAdapter;
import app.zalvevia.listener.ReturnValueCallback;
import app.zalvevia.listener.HerRegistrationCallback;
import app.zalvevia.listener.NoKtpCallback;
import app.zalvevia.listener.ZalveViaDismissListener;
import app.zalvevia.listener.ZalveViaEditToggleListener;
import app.zalvevia.listener.ZalveViaFilterWatcher;
import app.text.ViewUtils;
import app.auth.account.DateFormatter;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields and helper methods are public, so classes built with a reference to this activity
 * (adapters, callbacks, listeners) can read and change the form state directly.
 */
public class ZalveViaCreate extends AppCompatActivity{

    public RelativeLayout prgsMasterLayout;
    public RelativeLayout failedConnectLayout;
    public RelativeLayout rltMasterLayout;
    public TextView nameText;
    public TextView infoText;
    public Spinner areaSpinner;
    public Spinner jenisStSpinner;
    public Spinner um2Spinner;
    public Spinner um3Spinner;
    public LinearLayout addTujuanLayout;
    public RecyclerView tujuanDinasRecycler;
    public RecyclerView visitorRecycler;
    public CheckBox pesanTiketCheckbox;
    public EditText nomorHpEdit;
    public EditText emailEdit;
    public EditText ktpEdit;
    public EditText tglLahirEdit;
    public RelativeLayout pickTglLahirLayout;
    public EditText tujuanBerangkatEdit;
    public EditText tglBerangkatEdit;
    public Spinner jamBerangkatSpinner;
    public EditText tujuanKembaliEdit;
    public EditText tglKembaliEdit;
    public Spinner jamKembaliSpinner;
    public EditText keteranganEdit;
    public EditText um1Edit;
    public EditText maskapaiBerangkatEdit;
    public EditText maskapaiKembaliEdit;
    public RelativeLayout pickTglBerangkatLayout;
    public RelativeLayout pickTglKembaliLayout;
    public LinearLayout umLayout;
    public RelativeLayout pickTujuanBerangkatLayout;
    public RelativeLayout pickTujuanKembaliLayout;
    public RelativeLayout pickMaskapaiBerangkatLayout;
    public RelativeLayout pickMaskapaiKembaliLayout;
    public Button tryAgainButton;
    public Button cancelButton;
    public Button submitButton;
    public RelativeLayout noDataLayout;
    public TextView umText;
    public RelativeLayout noDataTiketLayout;
    public LinearLayout tiketDataLayout;
    public TextView warningUmText;
    public TextView updText;
    public TextView totalUpdText;
    public TextView ulapText;
    public TextView totalUlapText;
    public TextView totalText;
    public TextView noDataKalkulasiText;
    public TextView ketKalkulasiText;
    public LinearLayout kalkulasiLayout;
    public RelativeLayout prgsKalkulasiLayout;
    public AVLoadingIndicatorView kalkulasiLoader;
    public ImageView reloadKalkulasiImage;
    public LinearLayout tambahVisitorLayout;
    public RelativeLayout noDataVisitorLayout;
    public Switch berangkatDinasSwitch;
    public Switch bawaVisitorSwitch;

    /**
     * Action bar title, taken from the "header" intent extra; it is null if the caller did not
     * supply it.
     */
    public String header;
    public String jenisDesc;
    /**
     * Set by the type spinner's listener from the same position in jenisIds, and sent as
     * TUJUAN_JENIS on submit.
     */
    public String jenisId;
    public String areaDesc;
    /**
     * Set by the area spinner's listener; the value "0" marks a domestic trip (isNegeri) and it is
     * sent as TUJUAN_AREA.
     */
    public String areaId;
    public ClsDataEmp dataEmp;
    /**
     * Server flag from getData: true shows the advance-payment inputs, false hides them and shows
     * remarks as the warning text instead.
     */
    public boolean status;
    public String remarks;
    /**
     * Start empty and are replaced by the server lists when getData succeeds; bandaraList is what
     * the airport popup displays.
     */
    public List<ClsListSpnSt> areaList = new ArrayList<>();
    public List<ClsListSpnSt> jenisStList = new ArrayList<>();
    public List<ClsListSpnSt> jamList = new ArrayList<>();
    public List<ClsListSpnSt> currencyList = new ArrayList<>();
    public List<ClsBandara> bandaraList = new ArrayList<>();

    /**
     * Parallel lists: index i of an ids list belongs to index i of its descs list, so each spinner
     * displays descriptions and its listener reads the id at the same position.
     */
    public List<String> areaIds = new ArrayList<>();
    public List<String> areaDescs = new ArrayList<>();
    public List<String> jenisIds = new ArrayList<>();
    public List<String> jenisDescs = new ArrayList<>();
    public List<String> jamIds = new ArrayList<>();
    public List<String> jamDescs = new ArrayList<>();
    public List<String> currencyIds = new ArrayList<>();
    public List<String> currencyDescs = new ArrayList<>();
    /**
     * Kept between clicks, so a date picker opens at the last chosen date; the click handlers
     * reparse them from the text fields when those already hold a date.
     */
    public Calendar calBerangkat;
    public Calendar calKembali;
    public Calendar calLahir;
    /**
     * Lower and upper bound for the return-date picker. Both start at the current moment and
     * become the earliest and latest destination dates in showDateRange.
     */
    public Date maxTanggal;
    public Date minTanggal;
    public String jamBerangkatId;
    public String jamBerangkatDesc;
    public String jamKembaliId;
    public String jamKembaliDesc;
    public String currencyBerangkatId;
    public String currencyBerangkatDesc;
    public String currencyKembaliId;
    public String currencyKembaliDesc;
    /**
     * 1 while the ticket checkbox is checked, otherwise 0 (the int default). Ticket fields are
     * validated, and ticket entries are built in submitSt, only when it is 1.
     */
    public int tiketMode;
    /**
     * 1 when the airport popup is opened for the departure leg and 2 for the return leg;
     * showTujuanPopup chooses its title from it.
     */
    public int tujuanMode;
    /**
     * Airport cities picked in showDateRange from the first-departing and last-returning
     * destinations; submitSt uses them as the non-Jakarta end of each ticket.
     */
    public String kotaBerangkat;
    public String kotaKembali;
    /**
     * Airline names returned by the airline picker in onActivityResult.
     */
    public String maskapaiBerangkat;
    public String maskapaiKembali;
    /**
     * True when the selected area id is "0". It is passed to the destination screen and makes
     * formatCurrency use the Indonesian locale.
     */
    public boolean isNegeri;
    /**
     * The same list object is handed to TujuanDinasAdapter, so clear() followed by
     * notifyDataSetChanged() updates the on-screen list without a new adapter.
     */
    public List<ClsTujuanDinas> tujuanDinasList = new ArrayList<>();
    public TujuanDinasAdapter tujuanAdapter;
    /**
     * Rebuilt from scratch on every submit, with two entries when tiketMode is 1 and none
     * otherwise.
     */
    public List<ClsTiketSt> tiketList = new ArrayList<>();
    /**
     * Shared by reference with VisitorAdapter; refreshVisitors rebuilds the adapter on this same
     * list.
     */
    public List<ClsVisitorSt> visitorList = new ArrayList<>();
    public VisitorAdapter visitorAdapter;
    /**
     * Holds two dates per destination (departure, then return), filled by recalculateDates; its
     * min and max give the overall trip range.
     */
    public List<Date> tanggalList = new ArrayList<>();
    /**
     * Private "opage" preferences; every API call reads "token" (and getData also "pid_user"),
     * falling back to an empty string when the key is absent.
     */
    public SharedPreferences prefs;
    public SessionChecker tujuanHelper;

    /**
     * Kept across formatCurrency calls, so an unrecognised foreign currency reuses whatever locale
     * was chosen last.
     */
    public Locale locale;
    /**
     * Static reference to the most recently created instance of this screen, assigned in onCreate.
     */
    public static ZalveViaCreate instance;

    public ArrayAdapter<String> areaAdapter;
    public ArrayAdapter<String> jenisStAdapter;
    public ArrayAdapter<String> jamBerangkatAdapter;
    public ArrayAdapter<String> jamKembaliAdapter;
    public ArrayAdapter<String> um2Adapter;
    public ArrayAdapter<String> um3Adapter;

    /**
     * Replaced by a new window on each showTujuanPopup call; it is stored on the activity so that
     * the dismiss listener, which receives the activity, can reach it.
     */
    public PopupWindow tujuanPopup;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surat_tugas_create);

        // Application-context preferences, which do not hold on to this activity.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(header);
        }

        // Assigned before any request is started, so callbacks that go through the static field
        // find this screen.
        instance = this;
        prgsMasterLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        rltMasterLayout = findViewById(R.id.rlt_master);
        noDataLayout = findViewById(R.id.no_data);
        noDataTiketLayout = findViewById(R.id.rlt_no_data_tiket);
        tiketDataLayout = findViewById(R.id.lnr_data_tiket);

        pickTglBerangkatLayout = findViewById(R.id.pick_tgl_berangkat);
        pickTglKembaliLayout = findViewById(R.id.pick_tgl_kembali);
        pickTujuanBerangkatLayout = findViewById(R.id.pick_tujuan_berangkat);
        pickTujuanKembaliLayout = findViewById(R.id.pick_tujuan_kembali);
        pickMaskapaiBerangkatLayout = findViewById(R.id.pick_maskapai_berangkat);
        pickMaskapaiKembaliLayout = findViewById(R.id.pick_maskapai_kembali);

        tryAgainButton = findViewById(R.id.btn_try_again);
        cancelButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);
        nameText = findViewById(R.id.tv_nama);
        infoText = findViewById(R.id.tv_info);
        areaSpinner = findViewById(R.id.spn_area);
        jenisStSpinner = findViewById(R.id.spn_jenis_st);

        um2Spinner = findViewById(R.id.spn_um2);
        um3Spinner = findViewById(R.id.spn_um3);
        addTujuanLayout = findViewById(R.id.lnr_add_tujuan_dinas);
        tujuanDinasRecycler = findViewById(R.id.rv_tujuan_dinas);
        visitorRecycler = findViewById(R.id.rv_visitor);
        pesanTiketCheckbox = findViewById(R.id.cb_pesan_tiket);
        nomorHpEdit = findViewById(R.id.edt_nomor_hp);
        emailEdit = findViewById(R.id.edt_email);
        ktpEdit = findViewById(R.id.edt_no_ktp);
        tglLahirEdit = findViewById(R.id.edt_tgl_lahir);
        pickTglLahirLayout = findViewById(R.id.pick_tgl_lahir);
        tujuanBerangkatEdit = findViewById(R.id.edt_tujuan_berangkat);
        tglBerangkatEdit = findViewById(R.id.edt_tgl_berangkat);
        jamBerangkatSpinner = findViewById(R.id.spn_jam_berangkat);
        tujuanKembaliEdit = findViewById(R.id.edt_tujuan_kembali);
        tglKembaliEdit = findViewById(R.id.edt_tgl_kembali);
        jamKembaliSpinner = findViewById(R.id.spn_jam_kembali);
        keteranganEdit = findViewById(R.id.edt_keterangan);
        um1Edit = findViewById(R.id.edt_um1);
        EditText um2Edit = findViewById(R.id.edt_um2);
        EditText um3Edit = findViewById(R.id.edt_um3);
        maskapaiBerangkatEdit = findViewById(R.id.edt_maskapai_berangkat);
        maskapaiKembaliEdit = findViewById(R.id.edt_maskapai_kembali);
        warningUmText = findViewById(R.id.tv_warning_um);
        updText = findViewById(R.id.tv_upd);
        totalUpdText = findViewById(R.id.tv_total_upd);
        ulapText = findViewById(R.id.tv_ulap);
        totalUlapText = findViewById(R.id.tv_total_ulap);
        totalText = findViewById(R.id.tv_total);
        noDataKalkulasiText = findViewById(R.id.tv_no_data_kalkulasi);
        ketKalkulasiText = findViewById(R.id.tv_ket_kalkulasi);
        kalkulasiLayout = findViewById(R.id.lnr_kalkulasi);
        prgsKalkulasiLayout = findViewById(R.id.rlt_prgs_kalkulasi);
        kalkulasiLoader = findViewById(R.id.prgs_bar_kalkuklasi);
        reloadKalkulasiImage = findViewById(R.id.img_reload_kalkulasi);
        umLayout = findViewById(R.id.lnr_um);
        LinearLayout um2Layout = findViewById(R.id.lnr_um2);
        LinearLayout um3Layout = findViewById(R.id.lnr_um3);
        umText = findViewById(R.id.tv_um);
        tambahVisitorLayout = findViewById(R.id.lnr_tambah_visitor);
        noDataVisitorLayout = findViewById(R.id.no_data_visitor);
        berangkatDinasSwitch = findViewById(R.id.switch_berangkat_dinas);
        bawaVisitorSwitch = findViewById(R.id.switch_bawa_visitor);

        // Nested scrolling is off so the list scrolls with the outer page rather than on its own;
        // the adapter gets tujuanDinasList itself, not a copy.
        tujuanDinasRecycler.setNestedScrollingEnabled(false);
        tujuanDinasRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager tujuanDinasManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tujuanDinasRecycler.setLayoutManager(tujuanDinasManager);
        tujuanAdapter = new TujuanDinasAdapter(this,tujuanDinasList);
        tujuanDinasRecycler.setAdapter(tujuanAdapter);
        // The session check runs before any data request is started.
        tujuanHelper = new SessionChecker(this);
        tujuanHelper.checkSessionExpired();
        // Both trip calendars and both date bounds start at the current moment until destinations
        // exist.
        calBerangkat = Calendar.getInstance();
        calKembali = Calendar.getInstance();
        maxTanggal = new Date();
        minTanggal = new Date();

        // Asynchronous: the form stays hidden behind the progress layout until the response
        // arrives.
        getData();

        // Started alongside getData without waiting for it; their results are handled by the
        // callback objects, each given this activity.
        ApiClient.getInstance().getNoKtp(prefs.getString("token", "")).enqueue(new NoKtpCallback(this));

        ApiClient.getInstance().getHerRegistration(prefs.getString("token", ""), prefs.getString("pid_user", ""))
                .enqueue(new HerRegistrationCallback(this));

        // The ticket checkbox stays disabled until updateEmptyState sees at least one destination.
        pesanTiketCheckbox.setEnabled(false);

        // Validation stops at the first failing check, in this order: contact, identity, birth
        // date, destinations, ticket fields (only when tiketMode is 1), remarks, then the domestic
        // advance-payment limit.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Warning text Alert Check Empty Value
                String pesanError = "";

                if (ViewUtils.isEmptyText(nomorHpEdit))
                    pesanError = "Please enter Nomor HP";
                else if (ViewUtils.isEmptyText(emailEdit))
                    pesanError = "Please enter Email";
                else if (ViewUtils.isEmptyText(ktpEdit))
                    pesanError = "Please enter No KTP";
                else if (ViewUtils.isEmptyText(tglLahirEdit))
                    pesanError = "Please enter Tanggal Lahir";
                else if (!(tujuanDinasList.size() > 0))
                    pesanError = "Please add Tujuan Dinas";
                else if (ViewUtils.isEmptyText(maskapaiBerangkatEdit) && (tiketMode == 1))
                    pesanError = "Please enter Maskapai Berangkat";
                else if (ViewUtils.isEmptyText(tujuanBerangkatEdit) && (tiketMode == 1))
                    pesanError = "Please enter Tujuan Berangkat";
                else if (ViewUtils.isEmptyText(tglBerangkatEdit) && (tiketMode == 1))
                    pesanError = "Please enter Tanggal Berangkat";
                else if (ViewUtils.isEmptyText(maskapaiKembaliEdit) && (tiketMode == 1))
                    pesanError = "Please enter Maskapai Kembali";
                else if (ViewUtils.isEmptyText(tujuanKembaliEdit) && (tiketMode == 1))
                    pesanError = "Please enter Tujuan Kembali";
                else if (ViewUtils.isEmptyText(tglKembaliEdit) && (tiketMode == 1))
                    pesanError = "Please enter Tanggal Kembali";
                else if (ViewUtils.isEmptyText(keteranganEdit))
                    pesanError = "Please enter Keterangan";
                else if (ViewUtils.spinnerEqualsIgnoreCase(areaSpinner,"DALAM NEGERI") && !ViewUtils.isEmptyE(um1Edit))
                {
                    // Strictly greater than: 5000000 passes and 5000001 fails. Any amount at or
                    // under the limit leaves pesanError empty, so the form continues to the
                    // confirmation.
                    if (ViewUtils.parseFloatText(um1Edit) > 5000000)
                    pesanError = "jumlah uang muka dibatasi Rp.5.000.000";
                }


                // Kalau check empty return error messages
                if (!TextUtils.isEmpty(pesanError))
                {
                    // An error only shows the dialog; the submit button stays enabled so the user
                    // can correct the field and try again.
                    RedDialog(pesanError);
                }
                else
                {
                    // Disabled before the confirmation so a second tap cannot open another dialog
                    // or cause a double submission; "No" enables it again.
                    submitButton.setEnabled(false);
                    com.yarolegovich.lovelydialog.LovelyStandardDialog msg = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ZalveViaCreate.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    msg.setTopColorRes(R.color.colorPrimary);
                    msg.setButtonsColorRes(R.color.colorPrimary);
                    msg.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    msg.setTitle("Confirm");
                    msg.setCancelable(false);
                    msg.setMessage("Are you sure the data is correct?");
                    msg.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Yes hands the whole form to the static submitSt.
                            submitSt(ZalveViaCreate.this);
                        }
                    });
                    msg.setNegativeButton("No", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitButton.setEnabled(true);
                        }
                    });
                    msg.show();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without saving anything.
                finish();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the master data after a failed getData, which showed this button through
                // failedConnectLayout.
                getData();
            }
        });

        // Created once, so the birth-date picker reopens at the last chosen date and starts at
        // today.
        calLahir = Calendar.getInstance();
        pickTglLahirLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Date picker modal
                DatePickerDialog pickTglLahir;
                pickTglLahir = new DatePickerDialog(ZalveViaCreate.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker's month is zero-based like Calendar.MONTH, so it is copied
                        // without adjustment.
                        calLahir.set(Calendar.YEAR, year);
                        calLahir.set(Calendar.MONTH, month);
                        calLahir.set(Calendar.DAY_OF_MONTH, day);
                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        ViewUtils.setFormattedDate(calLahir,sdf, tglLahirEdit);
                    }
                },
                        calLahir.get(Calendar.YEAR),
                        calLahir.get(Calendar.MONTH),
                        calLahir.get(Calendar.DAY_OF_MONTH)
                );
                pickTglLahir.show();
            }
        });
        addTujuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the destination screen with action 1, the domestic flag and the current
                // destinations serialised as JSON. It is started without a result code, so this
                // screen gets nothing back through onActivityResult.
                Intent i = new Intent(ZalveViaCreate.this,TambahSt.class);
                i.putExtra("action", 1);
                i.putExtra("is_negeri",isNegeri);
                i.putExtra("data", new Gson().toJson(tujuanDinasList));
                startActivity(i);
                overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
            }
        });

        pickTglBerangkatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reparses the displayed date so the picker opens on it. "MM" gives a one-based
                // month, so 08 becomes 8 and is stored as 7, the zero-based value Calendar uses.
                if (!ViewUtils.isEmptyText(tglBerangkatEdit))
                {
                    int year = Integer.valueOf(DateFormatter.convertDate("dd/MM/yyyy","yyyy",tglBerangkatEdit.getText().toString()));
                    int month = Integer.valueOf(DateFormatter.convertDate("dd/MM/yyyy","MM",tglBerangkatEdit.getText().toString()));
                    int day = Integer.valueOf(DateFormatter.convertDate("dd/MM/yyyy","dd",tglBerangkatEdit.getText().toString()));

                    calBerangkat.set(Calendar.YEAR, year);
                    calBerangkat.set(Calendar.MONTH, month - 1);
                    calBerangkat.set(Calendar.DAY_OF_MONTH, day);
                }
                else
                    calBerangkat = Calendar.getInstance();


                // Date picker modal
                DatePickerDialog pickTglBerangkat;
                pickTglBerangkat = new DatePickerDialog(ZalveViaCreate.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calBerangkat.set(Calendar.YEAR, year);
                        calBerangkat.set(Calendar.MONTH, month);
                        calBerangkat.set(Calendar.DAY_OF_MONTH, day);
                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        ViewUtils.setFormattedDate(calBerangkat,sdf, tglBerangkatEdit);
                    }
                },
                        calBerangkat.get(Calendar.YEAR),
                        calBerangkat.get(Calendar.MONTH),
                        calBerangkat.get(Calendar.DAY_OF_MONTH)
                );
                pickTglBerangkat.show();
            }
        });

        pickTglKembaliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same reparsing as the departure picker, including the one-based to zero-based
                // month step.
                if (!ViewUtils.isEmptyText(tglKembaliEdit))
                {
                    int year = Integer.valueOf(DateFormatter.convertDate("dd/MM/yyyy","yyyy",tglKembaliEdit.getText().toString()));
                    int month = Integer.valueOf(DateFormatter.convertDate("dd/MM/yyyy","MM",tglKembaliEdit.getText().toString()));
                    int day = Integer.valueOf(DateFormatter.convertDate("dd/MM/yyyy","dd",tglKembaliEdit.getText().toString()));

                    calKembali.set(Calendar.YEAR, year);
                    calKembali.set(Calendar.MONTH, month - 1);
                    calKembali.set(Calendar.DAY_OF_MONTH, day);
                }
                else
                    calKembali = Calendar.getInstance();



                DatePickerDialog pickTglKembali;
                pickTglKembali = new DatePickerDialog(ZalveViaCreate.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calKembali.set(Calendar.YEAR, year);
                        calKembali.set(Calendar.MONTH, month);
                        calKembali.set(Calendar.DAY_OF_MONTH, day);
                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        ViewUtils.setFormattedDate(calKembali,sdf, tglKembaliEdit);
                    }
                },
                        calKembali.get(Calendar.YEAR),
                        calKembali.get(Calendar.MONTH),
                        calKembali.get(Calendar.DAY_OF_MONTH)
                );

                // Return date is limited to the range of the trip destinations
                pickTglKembali.getDatePicker().setMinDate(minTanggal.getTime());
                // Bounds come from minTanggal and maxTanggal, which showDateRange sets to the
                // earliest and latest destination dates.
                pickTglKembali.getDatePicker().setMaxDate(maxTanggal.getTime());
                pickTglKembali.show();
            }
        });

        pickTujuanBerangkatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode must be set before the popup opens, because showTujuanPopup reads it
                // for the title.
                tujuanMode = 1;
                showTujuanPopup(ZalveViaCreate.this);
            }
        });

        pickTujuanKembaliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tujuanMode = 2;
                showTujuanPopup(ZalveViaCreate.this);
            }
        });

        pickMaskapaiBerangkatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both airline buttons use request code 2 and tell the two legs apart through the
                // "isBerangkat" extra (1 departure, 2 return), which onActivityResult reads back
                // from the result.
                Intent i = new Intent(ZalveViaCreate.this,ZalveViaPilihMaskapai.class);
                i.putExtra("isBerangkat",1);
                startActivityForResult(i, 2);
            }
        });

        pickMaskapaiKembaliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ZalveViaCreate.this,ZalveViaPilihMaskapai.class);
                i.putExtra("isBerangkat",2);
                startActivityForResult(i, 2);
            }
        });

        pesanTiketCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checking switches tiketMode to 1 and shows the ticket fields; unchecking sets 0
                // and shows the placeholder. updateEmptyState also drives this listener through
                // setChecked.
                if (b)
                {
                    tiketMode = 1;
                    tiketDataLayout.setVisibility(View.VISIBLE);
                    noDataTiketLayout.setVisibility(View.GONE);
                }
                else
                {
                    tiketMode = 0;
                    tiketDataLayout.setVisibility(View.GONE);
                    noDataTiketLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        reloadKalkulasiImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the allowance calculation; the icon is shown only after a failed or
                // unsuccessful request.
                loadKalkulasi();
            }
        });

        // Same setup as the destination list: the outer page scrolls, and the adapter works on
        // visitorList directly.
        visitorRecycler.setNestedScrollingEnabled(false);
        visitorRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        visitorRecycler.setLayoutManager(layoutManager);
        visitorAdapter = new VisitorAdapter(this, visitorList);
        visitorRecycler.setAdapter(visitorAdapter);

        tambahVisitorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ZalveViaCreate.this, TambahVisitor.class);
                // Reads the employee number from dataEmp, which getData assigns, and passes the
                // time ids and descriptions as extras; the casts hold because both lists are
                // created as ArrayList.
                i.putExtra("nrp", dataEmp.getNrp());
                i.putStringArrayListExtra("jam", (ArrayList<String>) jamIds);
                i.putStringArrayListExtra("jam_desc", (ArrayList<String>) jamDescs);
                startActivity(i);
                overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
            }
        });

        berangkatDinasSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off forces the visitor switch on and locks it, and hides the
                // advance-payment label, the calculation views and the inputs; turning it on
                // unlocks the visitor switch and shows the label and inputs.
                if (!isChecked)
                {
                    bawaVisitorSwitch.setChecked(true);
                    bawaVisitorSwitch.setClickable(false);
                    umText.setVisibility(View.GONE);
                    kalkulasiLayout.setVisibility(View.GONE);
                    prgsKalkulasiLayout.setVisibility(View.GONE);
                    warningUmText.setVisibility(View.GONE);
                    umLayout.setVisibility(View.GONE);
                }
                else
                {
                    bawaVisitorSwitch.setClickable(true);
                    umText.setVisibility(View.VISIBLE);
                    kalkulasiLayout.setVisibility(View.GONE);
                    prgsKalkulasiLayout.setVisibility(View.GONE);
                    warningUmText.setVisibility(View.GONE);
                    umLayout.setVisibility(View.VISIBLE);
                }

                // Runs after either branch, so the final visibility of the advance-payment inputs
                // and the warning always follows the server status, whatever the switch state.
                if (status)
                {
                    umLayout.setVisibility(View.VISIBLE);
                    warningUmText.setVisibility(View.GONE);
                }
                else
                {
                    umLayout.setVisibility(View.GONE);
                    warningUmText.setText(remarks);
                    warningUmText.setVisibility(View.VISIBLE);
                }
            }
        });

        bawaVisitorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The add-visitor row accepts taps only while the visitor switch is on.
                tambahVisitorLayout.setClickable(isChecked);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home arrow closes the screen; the call still falls through to the
        // superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                ZalveViaCreate.this.finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static and takes the activity explicitly, so it can be called from inside the confirmation
     * and error dialogs. Dates go from the displayed dd/MM/yyyy to yyyyMMdd.
     */
    public static void submitSt(ZalveViaCreate instance){

        ClsInfoSt infoSt = new ClsInfoSt();
        infoSt.setNRP(instance.dataEmp.getNrp());
        infoSt.setHOME_MOBILE_NO(instance.nomorHpEdit.getText().toString());
        infoSt.setEMAIL_NO(instance.emailEdit.getText().toString());
        infoSt.setKTP_NO(instance.ktpEdit.getText().toString());

        infoSt.setTgl_lahir(DateFormatter.convertDate("dd/MM/yyyy", "yyyyMMdd", instance.tglLahirEdit.getText().toString()));
        infoSt.setTUJUAN_AREA(instance.areaId);
        infoSt.setTUJUAN_JENIS(instance.jenisId);

        // These three flags are sent as constants; the two switches on the form are not read here.
        infoSt.setIS_BRKT(true);
        infoSt.setKETERANGAN(instance.keteranganEdit.getText().toString());
        infoSt.setIS_POTONG(false);
        infoSt.setIS_BAWA_VISITOR(false);

        // An empty field sends 0.0. Text that is not a valid number makes the Double constructor
        // throw NumberFormatException.
        if(!ViewUtils.isEmptyText(instance.um1Edit)) {
            infoSt.setUANG_MUKA_IDR(new Double(instance.um1Edit.getText().toString()));
        }
        else {
            infoSt.setUANG_MUKA_IDR(0.0);
        }

        infoSt.setUANG_MUKA_2_AMOUNT(0.0);
        infoSt.setUANG_MUKA_3_AMOUNT(0.0);

        // Each ticket is a one-way leg anchored on JAKARTA: outbound from JAKARTA to kotaBerangkat
        // and return from kotaKembali to JAKARTA, each carrying its own time id and airline.
        instance.tiketList = new ArrayList<>();
        if (instance.tiketMode == 1)
        {
            ClsTiketSt t1 = new ClsTiketSt();
            t1.setTANGGAL(DateFormatter.convertDate("dd/MM/yyyy","yyyyMMdd",instance.tglBerangkatEdit.getText().toString()));
            t1.setDARI("JAKARTA");
            t1.setKE(instance.kotaBerangkat);
            t1.setJAM_ID(instance.jamBerangkatId);
            t1.setKETERANGAN("BERANGKAT");
            t1.setAIRLINEP(instance.maskapaiBerangkat);
            instance.tiketList.add(t1);

            ClsTiketSt t2 = new ClsTiketSt();
            t2.setTANGGAL(DateFormatter.convertDate("dd/MM/yyyy","yyyyMMdd",instance.tglKembaliEdit.getText().toString()));
            t2.setDARI(instance.kotaKembali);
            t2.setKE("JAKARTA");
            t2.setJAM_ID(instance.jamKembaliId);
            t2.setKETERANGAN("KEMBALI");
            t2.setAIRLINEP(instance.maskapaiKembali);
            instance.tiketList.add(t2);
        }
        else
            instance.tiketList = new ArrayList<>();


        // The request combines the header info, the destination list exactly as held on screen,
        // and the ticket list.
        ClsSubmitSt submitSt = new ClsSubmitSt();
        submitSt.setsTBL_T_DOC(infoSt);
        submitSt.setArr_TBL_T_DOC_TUJUAN(instance.tujuanDinasList);
        submitSt.setArr_TBL_T_DOC_TIKET(instance.tiketList);

        // A non-cancelable spinner blocks the screen while the request is in flight; it is handed
        // to ReturnValueCallback together with the activity.
        final ProgressDialog progressDialog = new ProgressDialog(instance);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // Tints the indeterminate spinner of the dialog's progress bar with a fixed colour.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiClient.getInstance().submitZalveVia(instance.prefs.getString("token", ""), submitSt)
                .enqueue(new ReturnValueCallback(instance,progressDialog));
    }

    /**
     * Static entry point that lets holders of the activity reference rerun getData.
     */
    public static void reloadData(ZalveViaCreate instance)
    {
        instance.getData();
    }

    /**
     * Static entry point that lets holders of the activity rerun loadKalkulasi, for example after
     * the destination list changes.
     */
    public static void reloadKalkulasi(ZalveViaCreate instance)
    {
        instance.loadKalkulasi();
    }

    /**
     * Shows a generic system-error dialog that cannot be dismissed by tapping outside; "Try Again"
     * disables the submit button and resends the whole form through submitSt.
     */
    public void ErrorDialog()
    {
        com.yarolegovich.lovelydialog.LovelyStandardDialog msg = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ZalveViaCreate.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        msg.setTopColorRes(R.color.rejected);
        msg.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        msg.setTitle("Maaf ada kendala pada sistem.");
        msg.setMessage("Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        msg.setCancelable(false);
        msg.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitButton.setEnabled(false);
                submitSt(ZalveViaCreate.this);
            }
        });
        msg.setNegativeButton("Cancel", null);
        msg.show();
    }

    /**
     * Shows a plain info dialog with one Ok button; the submit handler uses it for validation
     * messages.
     */
    public void RedDialog(String message){
        com.yarolegovich.lovelydialog.LovelyStandardDialog msg = new com.yarolegovich.lovelydialog.LovelyStandardDialog(ZalveViaCreate.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        msg.setTopColorRes(R.color.rejected);
        msg.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        msg.setTitle("Info");
        msg.setMessage(message);
        msg.setPositiveButton("Ok", null);
        msg.show();
    }

    public String formatCurrency(double amount)
    {
        // The locale follows the currency of the last destination only. If that currency is not
        // EURO, YEN or USD and the trip is not domestic, the locale from the previous call is
        // reused, or the device default on the first call.
        if (isNegeri)
            locale = new Locale("in", "ID");
        else if (tujuanDinasList.get(tujuanDinasList.size() - 1).getCURRENCY().equals("EURO"))
            locale = Locale.FRANCE;
        else if (tujuanDinasList.get(tujuanDinasList.size() - 1).getCURRENCY().equals("YEN"))
            locale = Locale.JAPAN;
        else if (tujuanDinasList.get(tujuanDinasList.size() - 1).getCURRENCY().equals("USD"))
            locale = Locale.US;
        else if (locale == null)
            locale = Locale.getDefault();

        // Formats using the currency symbol and grouping of the chosen locale; with Locale.US,
        // 1500.0 becomes "$1,500.00".
        NumberFormat idrFormatter = NumberFormat.getCurrencyInstance(locale);
        String curRupiah = idrFormatter.format(amount);
        return curRupiah;
    }

    /**
     * Called only from recalculateDates when tanggalList is non-empty, which matters because
     * Collections.min and Collections.max throw on an empty collection. It first runs
     * updateEmptyState, which also starts loadKalkulasi.
     */
    public void showDateRange()
    {
        updateEmptyState();

        // Min and max are turned back into yyyyMMdd strings so they can be compared as text with
        // the destinations' date fields, which use the same format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String min = sdf.format(Collections.min(tanggalList));
        String max = sdf.format(Collections.max(tanggalList));
        tglBerangkatEdit.setText(DateFormatter.convertDate("yyyyMMdd", "dd/MM/yyyy", min));
        tglKembaliEdit.setText(DateFormatter.convertDate("yyyyMMdd", "dd/MM/yyyy", max));

        // Each match overwrites the city, so when several destinations share the earliest
        // departure or the latest return, the last one in the list wins. For example, with
        // destinations A leaving on day 1 and B returning on day 9, the route reads JAKARTA - A
        // outbound and B - JAKARTA back.
        for (int i = 0 ; i < tujuanDinasList.size(); i++)
        {
            if (min.equals(tujuanDinasList.get(i).getTGL_BERANGKAT()))
            {
                tujuanBerangkatEdit.setText(ViewUtils.newBuilder("JAKARTA - ").append(tujuanDinasList.get(i).getKOTA_BANDARA()).toString());
                kotaBerangkat = tujuanDinasList.get(i).getKOTA_BANDARA();
            }

            if (max.equals(tujuanDinasList.get(i).getTGL_KEMBALI()))
            {
                tujuanKembaliEdit.setText(tujuanDinasList.get(i).getKOTA_BANDARA() + " - JAKARTA");
                kotaKembali = tujuanDinasList.get(i).getKOTA_BANDARA();
            }
        }

        // These bounds limit the return-date picker opened from pickTglKembaliLayout.
        minTanggal = Collections.min(tanggalList);
        maxTanggal = Collections.max(tanggalList);
    }

    /**
     * Builds a new adapter over the same visitorList, then swaps the empty placeholder and the
     * list depending on whether any visitor exists.
     */
    public void refreshVisitors()
    {
        visitorAdapter = new VisitorAdapter(ZalveViaCreate.this, visitorList);
        visitorRecycler.setAdapter(visitorAdapter);
        visitorAdapter.notifyDataSetChanged();

        if (visitorList.size() > 0)
        {
            noDataVisitorLayout.setVisibility(View.GONE);
            visitorRecycler.setVisibility(View.VISIBLE);
        }
        else
        {
            noDataVisitorLayout.setVisibility(View.VISIBLE);
            visitorRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the progress layout until the response arrives; success reveals the form and
     * failure shows the retry layout.
     */
    public final void getData()
    {
        prgsMasterLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        rltMasterLayout.setVisibility(View.GONE);

        ApiClient.getInstance().getDataST(prefs.getString("token", ""), prefs.getString("pid_user", ""))
            .enqueue(new Callback<ClsDataSt>() {
                @Override
                public void onResponse(@NonNull Call<ClsDataSt> call, @NonNull Response<ClsDataSt> response) {
                    if (response.isSuccessful())
                    {
                        // The body is used directly once the response is successful; every list
                        // and the employee object come from it.
                        ClsDataSt p = response.body();

                        dataEmp = p.getData_emp();
                        status = p.isStatus();
                        remarks = p.getRemarks();
                        areaList = p.getArea();
                        jenisStList = p.getJenis_st();
                        jamList = p.getJam();
                        currencyList = p.getCurrency();
                        bandaraList = p.getBandara();

                        // Same status rule as in the departure switch listener: the
                        // advance-payment inputs are shown, or remarks are shown as the warning.
                        if (status)
                        {
                            umLayout.setVisibility(View.VISIBLE);
                            warningUmText.setVisibility(View.GONE);
                        }
                        else
                        {
                            umLayout.setVisibility(View.GONE);
                            warningUmText.setText(remarks);
                            warningUmText.setVisibility(View.VISIBLE);
                        }

                        // Set Data
                        nameText.setText(dataEmp.getName());
                        // Header line, joined with " | ": employee number, position title,
                        // division code and district code.
                        infoText.setText(dataEmp.getNrp() + " | " +
                                dataEmp.getPos_title() + " | " +
                                dataEmp.getDiv_code() + " | " +
                                dataEmp.getDstrct_code());
                        nomorHpEdit.setText(dataEmp.getTelp_1());
                        emailEdit.setText(dataEmp.getEmail());

                        // Set Spinner
                        for (ClsListSpnSt area : areaList)
                        {
                            areaIds.add(area.getID());
                            areaDescs.add(area.getDESCRIPTION());
                        }

                        for (ClsListSpnSt jenisSt : jenisStList)
                        {
                            jenisIds.add(jenisSt.getID());
                            jenisDescs.add(jenisSt.getDESCRIPTION());
                        }

                        for (ClsListSpnSt jam : jamList)
                        {
                            jamIds.add(jam.getID());
                            jamDescs.add(jam.getDESCRIPTION());
                        }

                        for (ClsListSpnSt currency : currencyList)
                        {
                            currencyIds.add(currency.getID());
                            currencyDescs.add(currency.getDESCRIPTION());
                        }

                        // The type spinner gets its adapter before the area spinner, so the area
                        // listener can already select and lock an entry in it.
                        jenisStAdapter = new ArrayAdapter<>(ZalveViaCreate.this, R.layout.temp_item_spinner, jenisDescs);
                        jenisStAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        jenisStSpinner.setAdapter(jenisStAdapter);
                        // Android normally reports the first item through onItemSelected once a
                        // spinner is laid out, so the id fields hold the first entry even if the
                        // user never touches the spinner.
                        jenisStSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                jenisDesc = jenisDescs.get(position);
                                jenisId = jenisIds.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        areaAdapter = new ArrayAdapter<>(ZalveViaCreate.this, R.layout.temp_item_spinner, areaDescs);
                        areaAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        areaSpinner.setAdapter(areaAdapter);
                        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                areaDesc = areaDescs.get(position);
                                areaId = areaIds.get(position);

                                // Area "0" (domestic) leaves the type free, starting at the first
                                // entry. Any other area forces the "DINAS" entry and disables the
                                // type spinner.
                                if (areaId.equals("0")) {
                                    isNegeri = true;
                                    jenisStSpinner.setSelection(0);
                                    jenisStSpinner.setEnabled(true);
                                } else {
                                    isNegeri = false;
                                    jenisStSpinner.setSelection(jenisDescs.indexOf("DINAS"));
                                    jenisStSpinner.setEnabled(false);
                                }

                                // Changing the area discards all destinations and dates, because
                                // they were added under the previous domestic or foreign setting;
                                // updateEmptyState then hides the ticket and calculation views.
                                tujuanDinasList.clear();
                                tanggalList.clear();
                                tujuanAdapter.notifyDataSetChanged();

                                updateEmptyState();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // Both time spinners display the same jamDescs list and resolve ids
                        // through jamIds.
                        jamBerangkatAdapter = new ArrayAdapter<>(ZalveViaCreate.this, R.layout.temp_item_spinner, jamDescs);
                        jamBerangkatAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        jamBerangkatSpinner.setAdapter(jamBerangkatAdapter);
                        jamBerangkatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                jamBerangkatDesc = jamDescs.get(position);
                                jamBerangkatId = jamIds.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        jamKembaliAdapter = new ArrayAdapter<>(ZalveViaCreate.this, R.layout.temp_item_spinner, jamDescs);
                        jamKembaliAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        jamKembaliSpinner.setAdapter(jamKembaliAdapter);
                        jamKembaliSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                jamKembaliDesc = jamDescs.get(position);
                                jamKembaliId = jamIds.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // Both currency spinners share currencyDescs and currencyIds; the chosen
                        // currencies only update fields here and are not sent by submitSt.
                        um2Adapter = new ArrayAdapter<>(ZalveViaCreate.this, R.layout.temp_item_spinner, currencyDescs);
                        um2Adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        um2Spinner.setAdapter(um2Adapter);
                        um2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                currencyBerangkatDesc = currencyDescs.get(position);
                                currencyBerangkatId = currencyIds.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        um3Adapter = new ArrayAdapter<>(ZalveViaCreate.this, R.layout.temp_item_spinner, currencyDescs);
                        um3Adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        um3Spinner.setAdapter(um3Adapter);
                        um3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                                currencyKembaliDesc = currencyDescs.get(position);
                                currencyKembaliId = currencyIds.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        prgsMasterLayout.setVisibility(View.GONE);
                        rltMasterLayout.setVisibility(View.VISIBLE);

                    }
                    else
                    {
                        // A non-2xx response and a network failure lead to the same retry layout.
                        prgsMasterLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ClsDataSt> call, @NonNull Throwable t) {
                    prgsMasterLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            });

    }

    /**
     * Rebuilds tanggalList from scratch, two entries per destination. A date that fails to parse
     * is logged and replaced by the current moment, which can then become the min or max.
     */
    public void recalculateDates()
    {
        tanggalList.clear();

        if (tujuanDinasList.size() > 0)
        {
            for (int i = 0 ; i < tujuanDinasList.size() ; i++)
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
                Date date1 = new Date();
                Date date2 = new Date();
                try {
                    date1 = sdf.parse(tujuanDinasList.get(i).getTGL_BERANGKAT());
                    date2 = sdf.parse(tujuanDinasList.get(i).getTGL_KEMBALI());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tanggalList.add(date1);
                tanggalList.add(date2);
            }
            // With destinations present, the ticket section is shown and showDateRange fills the
            // route, the dates and the picker bounds.
            tiketDataLayout.setVisibility(View.VISIBLE);
            noDataTiketLayout.setVisibility(View.GONE);
            showDateRange();
        }
        else
        {
            // With no destinations, the route and date fields are cleared and both picker bounds
            // go back to the current moment.
            tglBerangkatEdit.getText().clear();
            tglKembaliEdit.getText().clear();
            tujuanBerangkatEdit.getText().clear();
            tujuanKembaliEdit.getText().clear();
            minTanggal = new Date();
            maxTanggal = new Date();
            tiketDataLayout.setVisibility(View.GONE);
            noDataTiketLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the destination list, ticket section, checkbox and calculation in step with whether
     * any destination exists. setChecked runs the checkbox listener whenever the checked state
     * changes, which updates tiketMode.
     */
    public void updateEmptyState()
    {
        if (tujuanDinasList.size() > 0)
        {
            tujuanDinasRecycler.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            tiketDataLayout.setVisibility(View.VISIBLE);
            noDataTiketLayout.setVisibility(View.GONE);
            pesanTiketCheckbox.setChecked(true);
            pesanTiketCheckbox.setEnabled(true);
            // Every non-empty refresh requests a new calculation for the full destination list.
            loadKalkulasi();
        }
        else
        {
            tujuanDinasRecycler.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            tiketDataLayout.setVisibility(View.GONE);
            noDataTiketLayout.setVisibility(View.VISIBLE);
            pesanTiketCheckbox.setChecked(false);
            pesanTiketCheckbox.setEnabled(false);
            prgsKalkulasiLayout.setVisibility(View.GONE);
            kalkulasiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the whole destination list for calculation and shows the waiting state first: loader
     * on, "Please Wait", results, no-data text and reload icon hidden.
     */
    public final void loadKalkulasi(){

        ClsGetKalkulasi kalkulasi = new ClsGetKalkulasi();
        kalkulasi.setClsKalkulasi(tujuanDinasList);

        prgsKalkulasiLayout.setVisibility(View.VISIBLE);
        kalkulasiLoader.setVisibility(View.VISIBLE);
        ketKalkulasiText.setText("Please Wait");
        kalkulasiLayout.setVisibility(View.GONE);
        noDataKalkulasiText.setVisibility(View.GONE);
        reloadKalkulasiImage.setVisibility(View.GONE);

        ApiClient.getInstance().getKalkulasi(prefs.getString("token", ""), kalkulasi)
                .enqueue(new Callback<ClsKalkulasi>() {
                    @Override
                    public void onResponse(@NonNull Call<ClsKalkulasi> call, @NonNull Response<ClsKalkulasi> response) {
                        // A response that arrives after the destinations were cleared, for example
                        // by an area change, is dropped so it cannot show figures for a trip that
                        // no longer exists.
                        if (tujuanDinasList.isEmpty())
                            return;
                        if (response.isSuccessful())
                        {
                            ClsKalkulasi p = response.body();
                            ClsDataKalkulasi kalkulasi;
                            kalkulasi = p.getData();

                            // The server's status field, not only the HTTP result, decides whether
                            // figures are shown; false shows the no-data text instead.
                            if (p.isStatus()) {
                                prgsKalkulasiLayout.setVisibility(View.GONE);
                                kalkulasiLayout.setVisibility(View.VISIBLE);

                                // An empty currency on the last destination shows the server
                                // amounts unformatted. Otherwise formatCurrency applies the locale
                                // picked from that same last destination. Each row reads ": days x
                                // daily amount" with the total after "=".
                                if (TextUtils.isEmpty(tujuanDinasList.get(tujuanDinasList.size() - 1).getCURRENCY()))
                                {
                                    updText.setText(ViewUtils.newBuilder(": ")
                                            .append(kalkulasi.getS_hari_upd()).append(" x ").append(kalkulasi.getS_amount_upd()).toString());
                                    totalUpdText.setText(ViewUtils.newBuilder("= ").append(kalkulasi.getS_upd()).toString());
                                    ulapText.setText(ViewUtils.newBuilder(": ").append(kalkulasi.getS_hari_ulap())
                                            .append(" x ").append(kalkulasi.getS_amount_ulap()).toString());
                                    totalUlapText.setText(ViewUtils.newBuilder("= ").append(kalkulasi.getS_ulap()).toString());
                                    totalText.setText(ViewUtils.newBuilder("= ").append(kalkulasi.getS_total()).toString());
                                }
                                else
                                {
                                    updText.setText(ViewUtils.newBuilder(": ").append(kalkulasi.getS_hari_upd()).append(" x ")
                                            .append(formatCurrency(kalkulasi.getS_amount_upd())).toString());
                                    totalUpdText.setText(ViewUtils.newBuilder("= ").append(formatCurrency(kalkulasi.getS_upd())).toString());
                                    ulapText.setText(ViewUtils.newBuilder(": ").append(kalkulasi.getS_hari_ulap())
                                            .append(" x ").append(formatCurrency(kalkulasi.getS_amount_ulap())).toString());
                                    totalUlapText.setText(ViewUtils.newBuilder("= ").append(formatCurrency(kalkulasi.getS_ulap())).toString());
                                    totalText.setText(ViewUtils.newBuilder("= ").append(formatCurrency(kalkulasi.getS_total())).toString());
                                }
                            }
                            else
                            {
                                noDataKalkulasiText.setVisibility(View.VISIBLE);
                                ketKalkulasiText.setText(R.string.txt_no_data);
                            }
                            kalkulasiLoader.setVisibility(View.GONE);
                        }
                        else
                        {
                            // On an HTTP error the progress area stays visible but shows the error
                            // text and the reload icon in place of the spinner.
                            kalkulasiLoader.setVisibility(View.GONE);
                            ketKalkulasiText.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                            reloadKalkulasiImage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ClsKalkulasi> call, @NonNull Throwable t) {
                        // A network failure is shown the same way as an HTTP error, with the
                        // reload icon offered for a retry.
                        kalkulasiLoader.setVisibility(View.GONE);
                        ketKalkulasiText.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
                        reloadKalkulasiImage.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the airline picker
        if (requestCode == 2) {
            // Only a RESULT_OK with data changes anything. An "isBerangkat" of 1 fills the
            // departure airline; any other value, including the default 0 when the extra is
            // absent, fills the return airline.
            if (resultCode == RESULT_OK) {
                if (data != null)
                {
                    if (data.getIntExtra("isBerangkat", 0) == 1)
                    {
                        maskapaiBerangkat = data.getStringExtra("maskapai");
                        maskapaiBerangkatEdit.setText(maskapaiBerangkat);
                    }
                    else
                    {
                        maskapaiKembali = data.getStringExtra("maskapai");
                        maskapaiKembaliEdit.setText(maskapaiKembali);
                    }
                }
            }
        }
    }

    /**
     * Builds a new full-screen popup, list adapter and listeners on every call; the list always
     * shows the complete bandaraList, and what a tap on an airport does is left to BandaraAdapter.
     */
    public static void showTujuanPopup(final ZalveViaCreate instance) {

        ImageView closePopupButton, searchButton;
        EditText searchEdit;
        RecyclerView gl;
        BandaraAdapter adapter;
        RelativeLayout noDataLayout;
        TextView title;

        LayoutInflater layoutInflater
                = (LayoutInflater) instance
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
        instance.tujuanPopup = new PopupWindow(
                popupView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        closePopupButton = popupView.findViewById(com.calnovik.onepama.R.id.close);
        // The close button, the search toggle and the filter watcher each receive the activity;
        // the watcher is also given the adapter whose list it filters.
        closePopupButton.setOnClickListener(new ZalveViaDismissListener(instance));
        searchButton = popupView.findViewById(com.calnovik.onepama.R.id.search);
        searchEdit = popupView.findViewById(com.calnovik.onepama.R.id.searchText);
        title = (TextView) popupView.findViewById(com.calnovik.onepama.R.id.txtTitle);
        noDataLayout = popupView.findViewById(com.calnovik.onepama.R.id.no_data);

        if (instance.tujuanMode == 1)
            title.setText("Data Tujuan Berangkat");
        else
            title.setText("Data Tujuan Kembali");

        gl = popupView.findViewById(com.calnovik.onepama.R.id.rv_gl);
        gl.setLayoutManager(new LinearLayoutManager(instance, LinearLayoutManager.VERTICAL,false));
        adapter = new BandaraAdapter(instance,instance.bandaraList);
        gl.setAdapter(adapter);

        // An empty airport list shows the popup's no-data layout in place of the list.
        if (instance.bandaraList.size() > 0)
        {
            gl.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
        else
        {
            gl.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }

        searchButton.setOnClickListener(new ZalveViaEditToggleListener(instance, title, searchEdit));
        searchEdit.addTextChangedListener(new ZalveViaFilterWatcher(instance, adapter));
        // Anchored to the main form layout and centred, with no offset.
        instance.tujuanPopup.showAtLocation(instance.rltMasterLayout, Gravity.CENTER, 0, 0);

    }


}
