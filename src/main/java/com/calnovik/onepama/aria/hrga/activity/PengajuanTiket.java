/*
 * Drives the ticket request screen. On start it fetches the manifest list, then the latest
 * completed ST record, and only when both exist does it load the employee data, the departure
 * airports and the existing ticket list. The departure, destination, airline and departure-time
 * spinners form a cascade: each real selection sends a request for the next spinner's options, and
 * the result goes to a callback object built with this activity. The loading, failed and master
 * layouts are shared by every request shown here, and each request switches the screen between a
 * progress view, a retry panel and the form. Submitting checks the route and the checkbox, then
 * asks for confirmation and hands the answer to SubmitTiketClickListener.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsLastScComplete;
import com.calnovik.onepama.aria.hrga.model.ClsManifested;
import com.calnovik.onepama.aria.hrga.model.ClsPenerbangan;
import com.calnovik.onepama.aria.hrga.model.ClsTiket;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.talrevio.adapter.TiketListAdapter;
import app.talrevio.callback.SubmitTiketClickListener;
import app.talrevio.callback.TicketEmployeeCallback;
import app.talrevio.callback.TiketDariCallback;
import app.talrevio.callback.TiketJamTerbangCallback;
import app.talrevio.callback.TiketKeluargaCallback;
import app.talrevio.callback.TiketMaskapaiCallback;
import app.talrevio.callback.TiketTujuanCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class PengajuanTiket extends AppCompatActivity {
    
    public String headerTitle;
    public SecurePreferences securePreferences;
    /**
     * nomorSt is the active ST number shown in textNomorSt. awalTanggal and akhirTanggal are its
     * start and end dates; the date pickers parse them as yyyy-MM-dd, so loadLastScComplete must
     * set them before a picker opens.
     */
    public String nomorSt, awalTanggal, akhirTanggal;
    /**
     * Read only by applyEmployeeMode: 0 or any negative value selects employee mode, and 1 or more
     * selects family mode.
     */
    public int selectionState = 0;

    public ArrayAdapter<String> spinnerAdapterA, spinnerAdapterB, spinnerAdapterC, spinnerAdapterD,
            spinnerAdapterZ;
    public List<String> stringListU, stringListV, stringListW, stringListX, stringListY;

    /**
     * Holds "Karyawan" or "Keluarga". The radio click handlers and applyEmployeeMode keep it in
     * step with the radio buttons.
     */
    public String employeeType = "Karyawan";
    public RadioButton radioKaryawan, radioKeluarga;
    public EditText inputNama, inputDistrik, inputKeterangan, inputUmur;
    public TextView textTanggal, textNomorSt;
    public Spinner spinnerBandaraDari, spinnerBandaraTujuan, spinnerMaskapai, spinnerJamBerangkat,
            spinnerKeluargaCuti;

    public String stringValueL,stringValueM,stringValueN;
    /**
     * Holds the chosen travel date. The pickers open on it, write the picked year, month and day
     * back into it, and then updateTanggalText formats it.
     */
    public Calendar calendar;
    public Button btnCancel, btnSubmit, btnTryAgain;
    public LinearLayout loadingLayout, failedLayout;
    public RelativeLayout datePickLayout;
    /**
     * Must be ticked before submit moves on to the confirmation dialog.
     */
    public CheckBox cbPoh;

    public LinearLayout masterLayout;
    public RecyclerView rvTiket;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Switches the form according to selectionState. At 1 or more it locks the destination,
     * airline and time spinners and marks the request as Keluarga. Below 1 it shows the name field
     * and resets the radios to Karyawan. Example: with selectionState 0, the test !(0 < 1) is
     * false, so the else branch runs.
     */
    public void applyEmployeeMode() {
        if(!(selectionState < 1)) {
            spinnerBandaraTujuan.setEnabled(false);
            spinnerMaskapai.setEnabled(false);
            spinnerJamBerangkat.setEnabled(false);
            employeeType = "Keluarga";
        } else {
            inputNama.setVisibility(View.VISIBLE);
            employeeType = "Karyawan";
            radioKeluarga.setChecked(false);
            radioKaryawan.setChecked(true);
        }
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_tiket);

        securePreferences = new SecurePreferences(this);
        securePreferences.getString("username");

        headerTitle = getIntent().getStringExtra("header");

        RadioGroup radioGroup = findViewById(R.id.rgTiket);
        radioKaryawan = findViewById(R.id.rbKaryawan);
        radioKeluarga = findViewById(R.id.rbKeluarga);
        inputNama = findViewById(R.id.edtNama);
        inputDistrik = findViewById(R.id.edtDistrik);
        inputKeterangan = findViewById(R.id.edtKeterangan);
        inputUmur = findViewById(R.id.edtUmur);
        textTanggal = findViewById(R.id.txtTanggal);
        datePickLayout = findViewById(R.id.datePick);
        spinnerBandaraDari = findViewById(R.id.spn_bandara_dari);
        spinnerBandaraTujuan = findViewById(R.id.spn_bandara_tujuan);
        spinnerMaskapai = findViewById(R.id.spn_maskapai);
        spinnerJamBerangkat = findViewById(R.id.spn_jam_berangkat);
        btnCancel = findViewById(R.id.btn_cancel);
        btnSubmit = findViewById(R.id.btn_submit);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        btnTryAgain = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        rvTiket = findViewById(R.id.rv_tiket);
        textNomorSt = findViewById(R.id.txtNomorSt);
        cbPoh = findViewById(R.id.cb_poh);

        // The three later spinners start disabled. Each one is enabled only after the spinner
        // before it in the cascade gets a selection.
        spinnerBandaraTujuan.setEnabled(false);
        spinnerMaskapai.setEnabled(false);
        spinnerJamBerangkat.setEnabled(false);

        // Starts at the current time, so the first picker opens on today until a date is picked.
        calendar = Calendar.getInstance();

        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Starts the load chain: manifest, then last ST, then employee data, departure airports
        // and ticket list. The form stays hidden until the chain reaches the ticket list.
        loadManifest();

        // setChecked does not fire the click listener set below, so the first data load comes only
        // from the loadManifest chain and is not repeated here.
        radioKaryawan.setChecked(true);
        spinnerKeluargaCuti = findViewById(R.id.spn_keluarga_cuti_input);

        // Retry restarts the whole chain from the manifest request, not only the step that failed.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadManifest();
            }
        });

        // Choosing employee mode reloads all three data sets, hides the family-leave spinner and
        // shows the name input again.
        radioKaryawan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataKaryawan(PengajuanTiket.this);
                loadDariPenerbangan(PengajuanTiket.this);
                loadTiketList();
                spinnerKeluargaCuti.setVisibility(View.GONE);
                inputNama.setVisibility(View.VISIBLE);
                employeeType = "Karyawan";
            }
        });

        // Family mode hides the form behind the loading layout while the family validation request
        // runs. TiketKeluargaCallback receives the result, and the name input is hidden in this
        // mode.
        radioKeluarga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.VISIBLE);
                failedLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.GONE);
                ServiceHrga.getClientHrga().getvalidasikeluarga(securePreferences.getString("token"))
                        .enqueue(new TiketKeluargaCallback(PengajuanTiket.this));
                inputNama.setVisibility(View.GONE);
                employeeType = "Keluarga";
            }
        });

        // Opens a date picker seeded from calendar and bounded by the active ST: the earliest date
        // is awalTanggal and the latest is five days after akhirTanggal. Example: an end date on
        // the 10th allows picks up to the 15th. Calendar.add rolls over month ends, so the 28th of
        // a 30-day month allows up to the 3rd of the next month.
        textTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(PengajuanTiket.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateTanggalText(PengajuanTiket.this);
                    }
                },
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                Calendar mincal = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                // If a date string does not match yyyy-MM-dd, the ParseException is caught. The
                // picker still opens, keeping only the bounds that were set before the failure:
                // none, or just the minimum.
                try {
                    mincal.setTime(Objects.requireNonNull(simpleDateFormat.parse(awalTanggal)));
                    datePickerDialog.getDatePicker().setMinDate(mincal.getTimeInMillis());
                    mincal.setTime(Objects.requireNonNull(simpleDateFormat.parse(akhirTanggal)));
                    mincal.add(Calendar.DAY_OF_MONTH, 5);
                    datePickerDialog.getDatePicker().setMaxDate(mincal.getTimeInMillis());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                datePickerDialog.show();
            }
        });

        // Uses the same picker and bounds as the date text, so tapping the surrounding layout
        // behaves the same way. Any change to the date rules has to be made in both handlers.
        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(PengajuanTiket.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateTanggalText(PengajuanTiket.this);
                    }
                },
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                Calendar mincal = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                try {
                    mincal.setTime(Objects.requireNonNull(simpleDateFormat.parse(awalTanggal)));
                    datePickerDialog.getDatePicker().setMinDate(mincal.getTimeInMillis());
                    mincal.setTime(Objects.requireNonNull(simpleDateFormat.parse(akhirTanggal)));
                    mincal.add(Calendar.DAY_OF_MONTH, 5);
                    datePickerDialog.getDatePicker().setMaxDate(mincal.getTimeInMillis());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                datePickerDialog.show();
            }
        });

        // Checks run in order and stop at the first failure: departure must not be the "-"
        // placeholder, then destination must not be "-", then the POH checkbox must be ticked. The
        // checkbox case only moves focus and shows no message. The confirmation dialog appears
        // only when all three pass.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.spinnerEqualsIgnoreCase(spinnerBandaraDari, "-")) {
                    ApiContainer.showErrorDialog(PengajuanTiket.this,"Pastikan Dari terisi denagn benar");
                    spinnerBandaraDari.requestFocus();
                } else if (ViewUtils.spinnerEqualsIgnoreCase(spinnerBandaraTujuan, "-")) {
                    ApiContainer.showErrorDialog(PengajuanTiket.this,"Pastikan Tujuan terisi denagn benar");
                } else if (!cbPoh.isChecked()) {
                    cbPoh.requestFocus();
                } else {

                    showConfirmDialog(PengajuanTiket.this);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // KONFIGURASI SPINNER DARI
        spinnerBandaraDari.setEnabled(true);
        // A departure other than "-" requests the destinations for that city, which
        // TiketTujuanCallback receives, and then enables the destination spinner. Selecting "-"
        // sends nothing and changes no enabled state.
        spinnerBandaraDari.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!ViewUtils.spinnerEqualsIgnoreCase(spinnerBandaraDari, "-")) {
                    String kotaAwal = spinnerBandaraDari.getSelectedItem().toString();
                    loadingLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    ServiceHrga.getClientHrga().getTujuanPenerbangan(securePreferences.getString("token"), kotaAwal)
                            .enqueue(new TiketTujuanCallback(PengajuanTiket.this));
                    spinnerBandaraTujuan.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A destination other than "-" is paired with the departure currently selected to request
        // the airlines for that route. The airline spinner is then enabled.
        spinnerBandaraTujuan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!ViewUtils.spinnerEqualsIgnoreCase(spinnerBandaraTujuan, "-")) {
                    String kotaAwal = spinnerBandaraDari.getSelectedItem().toString();
                    String kotaTujuan = spinnerBandaraTujuan.getSelectedItem().toString();
                    loadingLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    ServiceHrga.getClientHrga().getMaskapaiPenerbangan(securePreferences.getString("token"),
                            kotaAwal,
                            kotaTujuan
                    ).enqueue(new TiketMaskapaiCallback(PengajuanTiket.this));
                    spinnerMaskapai.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This listener has no "-" check, so every selection it receives requests departure times
        // for the current departure, destination and airline, and then enables the time spinner.
        spinnerMaskapai.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String kotaAwal = spinnerBandaraDari.getSelectedItem().toString();
                String kotaTujuan = spinnerBandaraTujuan.getSelectedItem().toString();
                String maskapai = spinnerMaskapai.getSelectedItem().toString();
                loadingLayout.setVisibility(View.VISIBLE);
                failedLayout.setVisibility(View.GONE);
                ServiceHrga.getClientHrga().getJamPenerbangan(securePreferences.getString("token"),
                        kotaAwal,
                        kotaTujuan,
                        maskapai
                ).enqueue(new TiketJamTerbangCallback(PengajuanTiket.this));
                spinnerJamBerangkat.setEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Picking a departure time sends no request; it is the last step of the cascade.
        spinnerJamBerangkat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows a Yes/No confirmation. The listener built with this activity handles the answer, so
     * the submission itself happens in that listener, not in this class.
     */
    public static void showConfirmDialog(final PengajuanTiket activity) {
        ApiContainer.showProblemBanner(
                activity,
                "Confirm",
                "Are you sure the data is correct?",
                "Yes",
                "No",
                new SubmitTiketClickListener(activity)
        );
    }

    /**
     * First step of the load chain. An empty manifest list shows a message and closes the screen
     * when the dialog is dismissed. A non-empty list moves on to loadLastScComplete with the
     * loading layout still showing. An unsuccessful HTTP status or a network failure shows the
     * retry panel.
     */
    public void loadManifest() {
        masterLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);

        Call<ClsManifested> call = ServiceHrga.getClientHrga().getListManifested(securePreferences.getString("token"));
        call.enqueue(new Callback<ClsManifested>() {
            @Override
            public void onResponse(Call<ClsManifested> call, Response<ClsManifested> response) {

                if(response.isSuccessful()) {

                    int checkComplete = response.body().getList_manifest().size();

                    // A list size is never negative, so exactly one of the two branches below
                    // runs.
                    if (checkComplete == 0) {

                        ApiContainer.showSuccessWithCallback(PengajuanTiket.this, "Data Manifest tidak ditemukan.", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                finish();
                            }
                        });
                    }

                    if (checkComplete > 0) {
                        loadLastScComplete();
                    }

                } else {

                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ClsManifested> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Second step of the chain. It needs an ST record whose number is not "BARU" (compared
     * ignoring case). Such a record fills the ST number and start date, stores both date bounds
     * and starts the three remaining loads. A missing record or a "BARU" number shows a message
     * and closes the screen on dismiss.
     */
    public void loadLastScComplete() {
        final Call<ClsLastScComplete> call = ServiceHrga.getClientHrga().getViewScCompleteNrp(securePreferences.getString("token"));
        call.enqueue(new Callback<ClsLastScComplete>() {
            @Override
            public void onResponse(final Call<ClsLastScComplete> call, final Response<ClsLastScComplete> response) {
                if(response.isSuccessful()) {
                    final ClsLastScComplete sc_complete = response.body().getSc_complete();

                    if(sc_complete != null && !sc_complete.getNomor_st().equalsIgnoreCase("BARU")) {
                        nomorSt = sc_complete.getNomor_st().toString();
                        textNomorSt.setText(nomorSt);
                        textTanggal.setText(sc_complete.getAwal_tanggal().toString());

                        // The form becomes visible here, but loadDataKaryawan and loadTiketList
                        // hide it again right away. loadTiketList shows it once more when the
                        // ticket list arrives.
                        masterLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);

                        // Both dates are stored before the loads start, so the picker bounds are
                        // ready once the form can be used.
                        akhirTanggal = sc_complete.getAkhir_tanggal();
                        awalTanggal = sc_complete.getAwal_tanggal();

                        loadDataKaryawan(PengajuanTiket.this);
                        loadDariPenerbangan(PengajuanTiket.this);
                        loadTiketList();
                    } else {
                        ApiContainer.showSuccessWithCallback(PengajuanTiket.this, "No ST Cuti Aktif tidak ditemukan", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                finish();
                            }
                        });
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsLastScComplete> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Hides the form and the retry panel but does not show the loading layout. Both callers either
     * already have it showing or show it right afterwards through loadDariPenerbangan.
     */
    public static void loadDataKaryawan(PengajuanTiket activity) {

        activity.failedLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.GONE);

        ServiceHrga.getClientHrga().GetDataKaryawan(activity.securePreferences.getString("token"))
                .enqueue(new TicketEmployeeCallback(activity));
    }

    /**
     * Shows the progress view and requests the departure airports, which TiketDariCallback
     * receives. Unlike the other loads, it does not touch the form's visibility.
     */
    public static void loadDariPenerbangan(PengajuanTiket activity) {

        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.failedLayout.setVisibility(View.GONE);
        ServiceHrga.getClientHrga().getDariPenerbangan(activity.securePreferences.getString("token"))
                .enqueue(new TiketDariCallback(activity));

    }

    /**
     * Each successful response builds a new adapter instead of updating the old one, so repeated
     * calls from the employee radio replace the whole list. Of the loads shown here, only this one
     * makes the form visible again.
     */
    public void loadTiketList() {
        masterLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        Call<ClsPenerbangan> call4 = ServiceHrga.getClientHrga().getListTiket(securePreferences.getString("token"));
        call4.enqueue(new Callback<ClsPenerbangan>() {
            @Override
            public void onResponse(Call<ClsPenerbangan> call, Response<ClsPenerbangan> response) {
                if (response.isSuccessful()) {
                    List<ClsTiket> tiketList = response.body().getTiket();
                    rvTiket.setHasFixedSize(true);

                    rvTiket.setLayoutManager(new LinearLayoutManager(PengajuanTiket.this));

                    TiketListAdapter adapter = new TiketListAdapter(PengajuanTiket.this, tiketList);
                    rvTiket.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    masterLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);

                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsPenerbangan> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Writes calendar into textTanggal as yyyy-MM-dd. The picker month is zero-based like
     * Calendar.MONTH, so month index 2 with day 7 is shown as -03-07 after the year.
     */
    public static void updateTanggalText(final PengajuanTiket activity) {
        String myFormart = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormart, Locale.US);
        ViewUtils.setFormattedDateView(activity.calendar, simpleDateFormat, activity.textTanggal);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The action bar's up arrow closes this screen instead of navigating to a parent activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
    
}
