/*
 * Runs the screen where an employee creates a leave request and its bus manifest. onCreate binds
 * the views, wires the listeners and calls getData. getData loads the leave balance and the
 * days-ahead rule from the server and, when the status allows, fetches the employee data. Picking
 * a travel date, or pressing the check button, queues a bus quota check and, while validated is
 * true, a check of the leave end date. After the user confirms, submitting queues the manifest
 * rows and then the leave record, both with the stored token, and their replies go to listener
 * classes that receive this activity.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.aria.hrga.activity.HrgaCuti;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsCutiInsert;
import com.calnovik.onepama.aria.hrga.model.ClsCutiValidasi;
import com.calnovik.onepama.aria.hrga.model.ClsDataKaryawan;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaKuotaBus;
import com.calnovik.onepama.aria.hrga.model.ClsKeluarga;
import com.calnovik.onepama.aria.hrga.model.ClsManifestBulk;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.listeners.CutiNewBusQuotaCallback;
import app.listeners.CutiNewLastLeaveCallback;
import app.listeners.ManifestInsertCallback;
import app.listeners.CreateCutiResponseCallback;
import app.listeners.CutiDataCallback;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImPageCreateCutiNew extends AppCompatActivity
{
    public SecurePreferences securePreferences;
    /**
     * Minimum number of days between today and the travel date, taken from the validation reply in
     * getData. The date picker adds it to today to get its earliest date, and it has no value
     * until getData has filled it.
     */
    public Integer daysBeforeLeave;
    public Button submitButton,cancelButton,tryAgainButton;
    public LinearLayout familyLayout,progressLayout,failedLayout;
    public RelativeLayout datePickLayout;
    public TextView namaView,distrikView,nrpView,periodeView,cutiTahunanView,cutiBesarView,reqHariView;
    public EditText lapanganEdit,tahunanEdit,besarEdit,kompensasiEdit,tujuanEdit,tanggalEdit,alamatEdit,keteranganEdit,hariPerjalananEdit,akhirCutiEdit;
    /**
     * periodeDinas keeps the service period text from the validation reply. travelText keeps the
     * server's travel-day count as a string, which also fills the travel-days field.
     */
    public String periodeDinas,headerTitle,travelText;
    public LinearLayout masterLayout;
    public Calendar calendar;
    public Button checkDataButton;
    public CheckBox familyLeaveCheckBox, landTravelCheckBox;
    /**
     * Seats asked for in the bus quota check. It starts at 1 and is only set when the family
     * checkbox changes: the default seat count when checked, 1 when unchecked.
     */
    public Integer seatCount = 1;
    /**
     * Seat count used when the family checkbox is checked. It starts at 0 and is not assigned
     * anywhere in this class.
     */
    public Integer defaultSeats = 0;
    /**
     * 1 when the land travel checkbox is checked, 0 otherwise. submitLeave puts it in front of the
     * keterangan text for MTBU districts.
     */
    public Integer landTravel = 0;

    /**
     * The list is rebuilt on every submitManifest call, so a second submit sends only its own
     * rows.
     */
    public List<ClsManifestBulk> manifests = new ArrayList<ClsManifestBulk>();

    /**
     * Family members read by submitManifest when family leave is checked. It starts empty, and
     * with no members in it only the employee row is sent.
     */
    public List<ClsKeluarga> families = new ArrayList<ClsKeluarga>();
    public List<ClsDataKaryawan> employeeList;
    public Integer pendingCount = 0;

    /**
     * Gates the leave end-date check after each quota check. It starts true, and nothing in this
     * class sets it to false.
     */
    public boolean validated = true;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs split-module support for this activity so that code and resources from an
        // installed on-demand module can be loaded. It has to run after the base context is
        // attached.
        SplitCompat.installActivity(this);
    }
    /**
     * Shows the progress view, hides the form and error views, and asks the server for the leave
     * validation data. The reply decides the screen: the form is filled only for the no-SC status.
     * A null data object, a null status, an unsuccessful response or a network failure all show
     * the error view, whose retry button calls this method again.
     */
    public final void getData()
    {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        // The stored token is the only argument, and the anonymous callback below handles the
        // reply on the main thread.
        ServiceHrga.getClientHrga().cutiValidasi(securePreferences.getString("token")).enqueue(new Callback<ClsCutiValidasi>()
        {
            @Override
            public void onResponse(@NonNull Call<ClsCutiValidasi> call, @NonNull Response<ClsCutiValidasi> response)
            {
                if (response.isSuccessful())
                {
                    ClsCutiValidasi outResult = response.body().getData();
                    if(outResult != null)
                    {
                        if(outResult.getStatus_sc() != null)
                        {
                            // Status strings are compared ignoring case, so "BELUM ADA SC" also
                            // takes this branch. Any status other than the two known ones only
                            // shows the message and closes the screen.
                            if(outResult.getStatus_sc().equalsIgnoreCase("Belum ada SC"))
                            {

                                periodeView.setText(outResult.getPeriodeDinas());
                                cutiTahunanView.setText(String.valueOf(outResult.getSisa_cuti()));
                                cutiBesarView.setText(String.valueOf(outResult.getSisa_cuti_besar()));
                                periodeDinas = outResult.getPeriodeDinas();
                                // The day fields start at 14 field days and zero annual, long and
                                // compensation days. checkLeaveValidity and submitLeave parse
                                // these values as integers.
                                lapanganEdit.setText("14");
                                tahunanEdit.setText("0");
                                besarEdit.setText("0");
                                kompensasiEdit.setText("0");
                                // This value also sets the date picker's earliest date and appears
                                // in the notice shown under the form.
                                daysBeforeLeave = outResult.getHari_req_sebelum_cuti();
                                reqHariView.setText(new StringBuilder("*Berdasarkan peraturan dari HC Dept, cuti hanya dapat diajukan minimal ").append(String.valueOf(daysBeforeLeave)).append(" hari sebelum tanggal keberangkatan").toString());
                                travelText = String.valueOf(outResult.getPerjalanan());
                                hariPerjalananEdit.setText(travelText);
                                // The employee data request is queued only on this branch, after
                                // the form fields have been set.
                                cutiValidasi();
                            }
                            else if(outResult.getStatus_sc().equalsIgnoreCase("sudah ada sc"))
                            {
                                progressLayout.setVisibility(View.GONE);
                                ApiContainer.showInfoDialog(ImPageCreateCutiNew.this, outResult.getStatus_sc(), new SweetAlertDialog.OnSweetClickListener()
                                {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog)
                                    {
                                        // When an SC already exists, confirming the dialog
                                        // replaces this screen with HrgaCuti, opened with the
                                        // header "Surat Cuti".
                                        Intent butuhSC = new Intent(ImPageCreateCutiNew.this, HrgaCuti.class);
                                        butuhSC.putExtra("header","Surat Cuti");
                                        startActivity(butuhSC);
                                        finish();
                                    }
                                });
                            }
                            else
                            {
                                ApiContainer.showInfoDialog(ImPageCreateCutiNew.this, outResult.getStatus_sc(), new SweetAlertDialog.OnSweetClickListener()
                                {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog)
                                    {
                                        // For any other status, confirming the dialog just closes
                                        // this screen.
                                        finish();
                                    }
                                });
                            }
                        }
                        else
                        {
                            // A reply without a status is treated like a failed call, and the
                            // error view is shown so the user can retry.
                            progressLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(@NonNull Call<ClsCutiValidasi> call, @NonNull Throwable t)
            {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impage_create_cuti);
        Date today = new Date();
        String todayWithZeroTime = DateFormatter.formatDate(today, "yyyy-MM-dd");
        securePreferences = new SecurePreferences(this);
        // The "header" extra becomes the action bar title. Without the extra, the title is set to
        // null.
        headerTitle = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Holds the chosen travel date. It starts at the current date and time and is also the
        // date the picker opens on.
        calendar = Calendar.getInstance();

        landTravelCheckBox = findViewById(R.id.cb_perjalanan_darat);
        familyLeaveCheckBox = findViewById(R.id.cb_cuti_keluarga);

        periodeView = findViewById(R.id.periode);
        namaView = findViewById(R.id.nama);
        keteranganEdit = findViewById(R.id.edtKeterangan);
        nrpView = findViewById(R.id.nrp);
        distrikView = findViewById(R.id.distrik);
        cutiTahunanView = findViewById(R.id.cuti_tahunan);
        cutiBesarView = findViewById(R.id.cuti_besar);
        reqHariView = findViewById(R.id.tv_req_hari_sebelum_cuti);
        lapanganEdit = findViewById(R.id.edtLapangan);
        tahunanEdit = findViewById(R.id.edtTahunan);
        besarEdit = findViewById(R.id.edtBesar);
        kompensasiEdit = findViewById(R.id.edtKompensasi);
        tujuanEdit = findViewById(R.id.edtTujuan);
        tanggalEdit = findViewById(R.id.edttglPerjalanan);
        alamatEdit = findViewById(R.id.edtAlamat);
        datePickLayout = findViewById(R.id.datePick);
        masterLayout = findViewById(R.id.lnr_master);

        familyLayout = findViewById(R.id.lnr_cuti_keluarga);
        // These shared views come from the base module's resource class, not from this module's R.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        hariPerjalananEdit = findViewById(R.id.edtHariPerjalalan);
        akhirCutiEdit = findViewById(R.id.edtglakhircuti);
        checkDataButton = findViewById(R.id.btn_check_kembali_data);

        tryAgainButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Retry reruns getData through the static helper.
                reload(ImPageCreateCutiNew.this);
            }
        });
        datePickLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DatePickerDialog.OnDateSetListener testDateDecoded = new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                    {
                        // Only the date fields are replaced, so the time of day held in calendar
                        // stays as it was.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The end date belonged to the previous travel date, so it is cleared.
                        // Submit stops at its check until this field has a value again.
                        akhirCutiEdit.setText("");

                        // Writes the new date into the travel date field, which checkBusQuota and
                        // checkLeaveValidity read, so this step has to come before them.
                        setDateTimeField();

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = dateFormat.format(calendar.getTime());

                        // The quota and leave checks run automatically once a date is picked. Any
                        // exception they throw, such as a number field that does not parse, is
                        // reported to the user.
                        try {
                            checkBusQuota();

                            if((validated == true))
                            {
                                checkLeaveValidity();
                            }
                        } catch (Exception e) {
                            ApiContainer.showMessage(ImPageCreateCutiNew.this, "Data cuti tidak valid");
                        }

                    }
                };
                // The picker opens on the date held in calendar, which can fall before the minimum
                // set below.
                DatePickerDialog datePickerDialog = new DatePickerDialog(ImPageCreateCutiNew.this, com.calnovik.onepama.R.style.DatePickerTheme, testDateDecoded, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                Calendar limitCalendar = Calendar.getInstance();

                // earliest selectable date is the required number of days from today
                limitCalendar.add(Calendar.DATE, daysBeforeLeave);
                datePickerDialog.getDatePicker().setMinDate(limitCalendar.getTimeInMillis());

                // The window ends 100 days after the minimum date. For example, with
                // daysBeforeLeave at 7 the picker allows today plus 7 days through today plus 107
                // days.
                int span = 100;
                limitCalendar.add(Calendar.DATE, span);
                datePickerDialog.getDatePicker().setMaxDate(limitCalendar.getTimeInMillis());

                datePickerDialog.show();
            }
        });
        submitButton = findViewById(com.calnovik.onepama.R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Fields are checked in this order, and only the first empty one is reported. For
                // example, with both Tujuan and Alamat empty the message is "Please enter Tujuan".
                String validate = "";
                if (TextUtils.isEmpty(namaView.getText().toString()))
                {
                    validate = "Please enter Nama";
                }
                else if (TextUtils.isEmpty(lapanganEdit.getText().toString()))
                {
                    validate = "Please enter Cuti Lapangan";
                }
                else if (TextUtils.isEmpty(tujuanEdit.getText().toString()))
                {
                    validate = "Please enter Tujuan";
                }
                else if (TextUtils.isEmpty(tanggalEdit.getText().toString()))
                {
                    validate = "Please enter Tanggal Perjalanan";
                }
                else if (TextUtils.isEmpty(alamatEdit.getText().toString()))
                {
                    validate = "Please enter Alamat Cuti";
                }
                else if (TextUtils.isEmpty(akhirCutiEdit.getText().toString()))
                {
                    validate = "Cek data akhir cuti terlebih dahulu";
                }
                else if (TextUtils.isEmpty(keteranganEdit.getText().toString()))
                {
                    validate = "Please enter Keterangan";
                }

                if (!TextUtils.isEmpty(validate))
                {
                    ApiContainer.showMessage(ImPageCreateCutiNew.this, validate);
                }
                else
                {
                    // Nothing is sent until the user confirms with Yes.
                    ApiContainer.showConfirmDialog(ImPageCreateCutiNew.this, "Confirm", "Anda yakin data sudah benar?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            try
                            {
                                // Both submits only queue their requests, so the catch below sees
                                // only errors thrown while building them, such as a day field that
                                // does not parse. The manifest request goes first and is already
                                // queued if the leave submit then throws.
                                DateFormatter.showProgressDialog(ImPageCreateCutiNew.this,"Loading.....");
                                ImPageCreateCutiNew.this.submitManifest();
                                ImPageCreateCutiNew.this.submitLeave();
                            }
                            catch (Exception e)
                            {
                                // The progress dialog is held in a static field of DateFormatter.
                                // A dismiss that throws is ignored, both here and below.
                                try {DateFormatter.progressDialog.dismiss();} catch (Exception es) {}
                                ApiContainer.showMessage(ImPageCreateCutiNew.this, "Create Cuti failed");
                                e.printStackTrace();
                                return;
                            }
                            // The dialog is dismissed right after the requests are queued, before
                            // any reply has come back.
                            try {DateFormatter.progressDialog.dismiss();} catch (Exception es) {}
                        }
                    });
                }
            }
        });

        checkDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quota and leave checks need a travel date, so without one only a reminder is
                // shown.
                if(!tanggalEdit.getText().toString().equalsIgnoreCase("") && tanggalEdit.getText() != null)
                {
                    checkDataButton.setText("Proses check data cuti ...");
                    try
                    {
                        // Runs the same sequence as after a date pick, started by hand. A day
                        // field that does not parse lands in the catch, which restores the button
                        // label.
                        checkBusQuota();
                        if(validated)
                        {
                            checkLeaveValidity();
                        }
                    }
                    catch (Exception e)
                    {
                        checkDataButton.setText("Cek data manifest");
                        ApiContainer.showMessage(ImPageCreateCutiNew.this, "Data cuti tidak valid");
                    }
                }
                else
                {
                    ApiContainer.showMessage(ImPageCreateCutiNew.this, "Mohon pilih tanggal cuti");
                }
            }
        });

        cancelButton = findViewById(com.calnovik.onepama.R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        familyLeaveCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checking switches the seat count to defaultSeats and the travel days to 1.
                // Unchecking goes back to 1 seat and 0 travel days, replacing the travel days the
                // server sent.
                if(familyLeaveCheckBox.isChecked())
                {
                    seatCount = defaultSeats;
                    hariPerjalananEdit.setText("1");
                }
                else
                {
                    seatCount = 1;
                    hariPerjalananEdit.setText("0");
                }
                // The toast shows the seat count just set, for example "Kursi manifest : 1" after
                // unchecking.
                Toast.makeText(ImPageCreateCutiNew.this,
                        new StringBuilder("Kursi manifest : ").append(seatCount).toString(),
                        Toast.LENGTH_SHORT).show();
            }
        });

        landTravelCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(landTravelCheckBox.isChecked())
                {
                    landTravel = 1;
                }
                else
                {
                    landTravel = 0;
                }
                // This message is shown on check only.
                if(isChecked)
                {
                    Toast.makeText(ImPageCreateCutiNew.this,
                            "Anda Memilih jalur Darat tanpa tiket pesawat",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        getData();
    }

    private void setDateTimeField() {
        // Locale.US keeps the yyyy-MM-dd text in Western digits whatever the device locale,
        // because this same text is sent to the server as the travel date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        tanggalEdit.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Sends the chosen date, the "Berangkat" purpose, the seat count and the district to the bus
     * quota endpoint, and CutiNewBusQuotaCallback handles the reply. The return value is validated
     * as it stands when the request is queued, not the result of this request.
     */
    private boolean checkBusQuota()
    {
        checkDataButton.setText("Cek data manifest");
        Integer requestedSeat = seatCount;

        ClsHrgaKuotaBus submitData = new ClsHrgaKuotaBus();
        submitData.setSdate(tanggalEdit.getText().toString());
        submitData.setKeperluan("Berangkat");
        submitData.setJumlah_kursi(requestedSeat);
        submitData.setDistrik(distrikView.getText().toString());

        ServiceHrga.getClientHrga().CekKuotaBusHrga(securePreferences.getString("token"),submitData).enqueue(new CutiNewBusQuotaCallback(ImPageCreateCutiNew.this));
        return validated;
    }

    /**
     * Asks the server to check the leave end date for the chosen travel date and day counts.
     * CutiNewLastLeaveCallback handles the reply.
     */
    private void checkLeaveValidity()
    {
        ClsCutiInsert cutiValidate = new ClsCutiInsert();
        cutiValidate.setTanggal_st(tanggalEdit.getText().toString());
        cutiValidate.setAwal(tanggalEdit.getText().toString());
        // Each day field must hold a plain integer. An empty or non-numeric field throws
        // NumberFormatException before anything is sent, and both callers catch it.
        cutiValidate.setClapangan(Integer.parseInt(lapanganEdit.getText().toString()));
        cutiValidate.setCtahunan(Integer.parseInt(tahunanEdit.getText().toString()));
        cutiValidate.setCbesar(Integer.parseInt(besarEdit.getText().toString()));
        cutiValidate.setKompensasi(Integer.parseInt(kompensasiEdit.getText().toString()));cutiValidate.setPerjalanan(Integer.parseInt(hariPerjalananEdit.getText().toString()));

        ServiceHrga.getClientHrga().checkvalidasiakhircuti(securePreferences.getString("token"),cutiValidate).enqueue(new CutiNewLastLeaveCallback(ImPageCreateCutiNew.this));
    }

    /**
     * With family leave, each family member gets a row before the employee's own row. The employee
     * row uses "BARU", while family rows use "Baru". The manifests list is rebuilt from these
     * rows.
     */
    private void submitManifest()
    {
        manifests = new ArrayList<ClsManifestBulk>();
        if(familyLeaveCheckBox.isChecked())
        {
            // every family member gets a manifest seat of their own
            for(ClsKeluarga keluarga : families)
            {
                // Family rows take NRP, name and district from the family record and share the
                // employee's travel date. For example, two family members give three rows, with
                // the employee's row last.
                ClsManifestBulk manifestSpouseData = new ClsManifestBulk();
                manifestSpouseData.setNrp(keluarga.getNrp());
                manifestSpouseData.setNama(keluarga.getNama_keluarga());
                manifestSpouseData.setDistrict(keluarga.getDstrct_code());
                manifestSpouseData.setTanggal(tanggalEdit.getText().toString());
                manifestSpouseData.setKeperluan("Berangkat");
                manifestSpouseData.setNomor_st("Baru");
                manifestSpouseData.setKeterangan("Cuti");
                manifests.add(manifestSpouseData);
            }

            // The employee row is built from the header views. The no-family branch below sends
            // this same row on its own.
            ClsManifestBulk manifestPrimaryData = new ClsManifestBulk(
                    nrpView.getText().toString(),
                    namaView.getText().toString(),
                    distrikView.getText().toString(),
                    tanggalEdit.getText().toString(),
                    "BARU",
                    "Berangkat",
                    "Cuti"
            );
            manifests.add(manifestPrimaryData);
        }
        else
        {
            ClsManifestBulk manifestPrimaryData = new ClsManifestBulk(
                    nrpView.getText().toString(),
                    namaView.getText().toString(),
                    distrikView.getText().toString(),
                    tanggalEdit.getText().toString(),
                    "BARU",
                    "Berangkat",
                    "Cuti"
            );
            manifests.add(manifestPrimaryData);
        }

        // All rows go out in one request, and ManifestInsertCallback handles the reply.
        ServiceHrga.getClientHrga().saveManifest(securePreferences.getString("token"),manifests).enqueue(new ManifestInsertCallback(ImPageCreateCutiNew.this));
    }

    /**
     * Builds the leave record from the form and queues it, with the reply handled by
     * CreateCutiResponseCallback. The travel date serves as both the letter date and the leave
     * start.
     */
    private void submitLeave()
    {
        ClsCutiInsert postData = new ClsCutiInsert();

        postData.setDistrict(distrikView.getText().toString());
        postData.setNrp(nrpView.getText().toString());
        postData.setTanggal_st(tanggalEdit.getText().toString());
        postData.setTujuan(tujuanEdit.getText().toString());
        postData.setAwal(tanggalEdit.getText().toString());

        // These parses throw NumberFormatException on an empty or non-numeric field. The submit
        // dialog's catch turns that into a "Create Cuti failed" message.
        postData.setClapangan(Integer.parseInt(lapanganEdit.getText().toString()));
        postData.setCtahunan(Integer.parseInt(tahunanEdit.getText().toString()));
        postData.setCbesar(Integer.parseInt(besarEdit.getText().toString()));

        postData.setPerjalanan(Integer.parseInt(hariPerjalananEdit.getText().toString()));
        postData.setPeriode_tugas(periodeView.getText().toString());
        postData.setAlamat_cuti(alamatEdit.getText().toString());
        postData.setKeperluan("Cuti");
        // for MTBU districts the land travel flag is prefixed to the keterangan
        if(distrikView.getText().toString().toLowerCase().contains("mtbu"))
        {
            // Adding an Integer to a String concatenates them, so landTravel 1 and keterangan
            // "Pulang" give "1Pulang". The district check ignores case, so "Mtbu" also matches.
            postData.setKeterangan(landTravel + keteranganEdit.getText().toString());
        }
        else
        {
            postData.setKeterangan(keteranganEdit.getText().toString());
        }

        postData.setKompensasi(Integer.parseInt(kompensasiEdit.getText().toString()));
        ServiceHrga.getClientHrga().cutiInsert(securePreferences.getString("token"),postData).enqueue(new CreateCutiResponseCallback(ImPageCreateCutiNew.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow closes the screen, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reruns the whole load, which first resets the views to the progress state.
     */
    public static void reload(ImPageCreateCutiNew im)
    {
        im.getData();
    }

    private void cutiValidasi()
    {
        // Queues the employee data request, and CutiDataCallback handles the reply.
        ServiceHrga.getClientHrga().GetDataKaryawan(securePreferences.getString("token")).enqueue(new CutiDataCallback(ImPageCreateCutiNew.this));
    }

    /**
     * These static wrappers let code outside this class call the private check and submit methods
     * on a given activity.
     */
    public static boolean checkBusQuota(@NonNull ImPageCreateCutiNew context)
    {
        return context.checkBusQuota();
    }

    public static void checkLeaveValidity(@NonNull ImPageCreateCutiNew context)
    {
        context.checkLeaveValidity();
    }
    public static void submitManifest(@NonNull ImPageCreateCutiNew context)
    {
        context.submitManifest();
    }
    public static void submitLeave(@NonNull ImPageCreateCutiNew context)
    {
        context.submitLeave();
    }
}
