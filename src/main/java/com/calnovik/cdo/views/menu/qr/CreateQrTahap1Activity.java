/*
 * Collects the first stage of a QR record from one form and sends it to the server as a
 * SimpanQRThp1 payload. onCreate wires the views and can prefill and lock the problem and location
 * fields from intent extras. It then starts two requests, for superiors and for employees, whose
 * callbacks receive this activity. onClick drives the rest of the form: a date picker sets the
 * start date, two buttons grow the member and deviation lists, and save checks the required
 * fields, asks for confirmation and sends the header and lists in one request. The deviation list
 * is shared by two adapters, so every change to it must notify both.
 */
package com.calnovik.cdo.views.menu.qr;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.qr.AnggotaQR;
import com.calnovik.cdo.model.qr.AtasanQr;
import com.calnovik.cdo.model.qr.Deviasi;
import com.calnovik.cdo.model.qr.KategoriQR;
import com.calnovik.cdo.model.qr.MampuStep1;
import com.calnovik.cdo.model.qr.MauStep1;
import com.calnovik.cdo.model.qr.ObjectPerubahan;
import com.calnovik.cdo.model.qr.SimpanQRThp1;
import com.calnovik.cdo.model.qr.TahuStep1;
import com.calnovik.cdo.model.registrasi.Employee;
import com.calnovik.onepama.cdo.R;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter2.AnggotaCreateAdapter;
import app.adapter2.DeviasiAdapter;
import app.adapter2.DeviasiDescriptionAdapter;
import ui.sheet.SelectDialog;
import ui.qr.callbacks.AtasanQrCallback;
import ui.qr.callbacks.EmployeeCallback;
import ui.qr.callbacks.SimpanQrCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity handles clicks for all five clickable views itself, and onClick tells them apart by
 * view id.
 */
public class CreateQrTahap1Activity extends AppCompatActivity implements View.OnClickListener {
    public Calendar calendar;
    /**
     * Holds 1 when the caller passes the extra flex as 1, which prefills and locks the problem and
     * location fields. Any other value, including a missing extra read as 0, leaves them editable.
     */
    public int flex = 0;
    /**
     * startDate stays empty until a date is picked. The other strings start null, and pidCategory
     * and objectPerubahanCode are read at save time and sent in the header as they stand.
     */
    public String startDate = "",
            pidCategory, objectPerubahanCode,
            initialLocation, initialProblem, initialCategory;
    public SelectDialog anggotaDialog;
    public DeviasiDescriptionAdapter deviasiAdapter;
    public DeviasiAdapter rootCauseAdapter;
    public AnggotaCreateAdapter anggotaAdapter;
    public RecyclerView deviasiRecycler, rootCauseRecycler, anggotaRecycler;
    public Button btnSave, btnAdd;
    public EditText edtAwalProgram, edtProblemInsiden, edtLokasiInsiden, edtAnggotaPama, edtAnggotaNrpNon, edtAnggotaNamaNon;
    public EditText edtAddNPama;
    public MessageDialogHelper dialog;
    public SharedPreferences shared;

    public List<AtasanQr.AtasanName> atasan = new ArrayList<>();
    public String nrpAtasan;
    public Toolbar toolbar;
    /**
     * Backs both the deviation description list and the root cause list. Each entry's NO_PERILAKU
     * is its 1-based position, and every add resets it.
     */
    public List<Deviasi> deviasiList = new ArrayList<>();
    public List<TahuStep1> tahuList = new ArrayList<>();
    public List<AnggotaQR> anggotaList = new ArrayList<>();
    /**
     * Goes into the payload as the MAU part. Together with tahuList and mampuList it is passed in
     * whatever state it holds when the user confirms the save.
     */
    public List<MauStep1> mauLost = new ArrayList<>();
    public List<MampuStep1> mampuList = new ArrayList<>();
    public List<ObjectPerubahan.Data> dataObjectPerubahan = new ArrayList<>();
    public List<KategoriQR.Data> kategoriQR = new ArrayList<>();

    public Spinner spnAtasan, spnObjekPerubahan, spnKategori;
    /**
     * Passed to the employee picker as the preselected entry, and -1 at start.
     */
    public int index = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qr);

        // Missing extras leave these null. Only problem and location are used, and only when flex
        // is 1.
        initialLocation = getIntent().getStringExtra("lokasi");
        initialProblem = getIntent().getStringExtra("problem");
        initialCategory = getIntent().getStringExtra("kategori");
        flex = getIntent().getIntExtra("flex", 0);
        //if null default 0


        edtAnggotaNrpNon = findViewById(R.id.edtAnggotaNrpNon);
        edtAnggotaNamaNon = findViewById(R.id.edtAnggotaNamaNon);
        edtAwalProgram = findViewById(R.id.edtAwalProgram);
        edtProblemInsiden = findViewById(R.id.edtProblemInsiden);
        edtLokasiInsiden = findViewById(R.id.edtLokasiInsiden);
        edtAnggotaPama = findViewById(R.id.edtAnggotaPama);
        EditText edtSearchAPama = findViewById(R.id.edtSearchAPama);
        btnSave = findViewById(R.id.btnSave);
        deviasiRecycler = findViewById(R.id.rvDeviasi);
        btnAdd = findViewById(R.id.btnAdd);
        edtAddNPama = findViewById(R.id.edtAddNPama);
        anggotaRecycler = findViewById(R.id.rvAnggotaSel);
        spnAtasan = findViewById(R.id.spnAtasan);
        spnObjekPerubahan = findViewById(R.id.spnObjectPerubahan);
        spnKategori = findViewById(R.id.spnKategori);

        calendar = Calendar.getInstance();
        edtAwalProgram.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        edtAnggotaPama.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        edtAddNPama.setOnClickListener(this);

        // The private store opage supplies the token and the profileCDO value used by the requests
        // below.
        shared = getSharedPreferences("opage", Context.MODE_PRIVATE);

        int profile = shared.getInt("profileCDO", 0);

        deviasiAdapter = new DeviasiDescriptionAdapter(this, deviasiList);
        RecyclerView.LayoutManager mLayoutManager =new LinearLayoutManager(this, 1,false);
        deviasiRecycler.setLayoutManager(mLayoutManager);
        deviasiRecycler.setAdapter(deviasiAdapter);


        anggotaAdapter = new AnggotaCreateAdapter(this,anggotaList,"QR");
        RecyclerView.LayoutManager aLayoutManager =new LinearLayoutManager(this, 1,false);
        anggotaRecycler.setAdapter(anggotaAdapter);
        anggotaRecycler.setLayoutManager(aLayoutManager);

        dialog = new MessageDialogHelper(this);

        rootCauseRecycler = findViewById(R.id.rvRootCause);
        // Both adapters get the same deviasiList object, so one add shows in both recyclers once
        // both adapters are notified.
        rootCauseAdapter = new DeviasiAdapter(this,deviasiList);
        RecyclerView.LayoutManager dLayoutManager =new LinearLayoutManager(this, 1,false);
        rootCauseRecycler.setLayoutManager(dLayoutManager);
        rootCauseRecycler.setAdapter(rootCauseAdapter);


        // prefilled from the caller: the fields are shown but locked
        if(flex==1){
            // The caller's values go into fields that are then disabled, so the header built at
            // save time carries them unchanged.
            edtProblemInsiden.setText(ApiContainer.valueOrNotAvailable(initialProblem,""));
            edtLokasiInsiden.setText(ApiContainer.valueOrNotAvailable(initialLocation,""));
            spnKategori.setEnabled(false);
            edtProblemInsiden.setEnabled(false);
            edtLokasiInsiden.setEnabled(false);

            edtProblemInsiden.setBackground(getDrawable(R.drawable.edittext_disable_edit_cdo));
            edtLokasiInsiden.setBackground(getDrawable(R.drawable.edittext_disable_edit_cdo));
        }
        // An empty string is sent when no token is stored.
        String token = shared.getString("token","");
        ApiCDO.getClient()
                .getAtasan(token)
                .enqueue(new AtasanQrCallback(this));

        // Cleared before the request, so the Pama picker, which opens only when this list has
        // entries, stays closed until something adds entries.
        employeeList.clear();
        ApiCDO.getClient()
                .getEmployee(token,shared.getInt("profileCDO",0),"")
                .enqueue(new EmployeeCallback(this));

        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));

        toolbar = findViewById(R.id.toolbar);
        TextView tvTittle = findViewById(R.id.tvTittle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));

        tvTittle.setText("Create QR");


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edtAwalProgram:
                // The picker opens on the calendar's current date. That is today on first use and
                // then the last picked date, because the same Calendar is reused.
                new DatePickerDialog(CreateQrTahap1Activity.this,AlertDialog.THEME_DEVICE_DEFAULT_DARK, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based like Calendar.MONTH, so the month is
                        // stored directly. For example, March arrives as 2.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                        // startDate holds the date sent to the server as yyyy-MM-dd, while the
                        // field shows dd-MMM-yyyy. The save check only tests whether the field has
                        // text, not startDate itself.
                        startDate = ApiContainer.formatDate(calendar.getTime(),"yyyy-MM-dd");
                        ViewUtils.setDateText(calendar, "dd-MMM-yyyy", edtAwalProgram);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.edtAddNPama:
                // Adds a non-Pama member from the NRP and name fields without checking them. Blank
                // fields add a member with empty values, and that member still counts for the save
                // check. Both fields are cleared afterwards for the next entry.
                AnggotaQR qr = new AnggotaQR();
                qr.setNRP_OBJEK(edtAnggotaNrpNon.getText().toString());
                qr.setNAMA_OBJEK(edtAnggotaNamaNon.getText().toString());
                anggotaList.add(qr);

                anggotaAdapter.notifyDataSetChanged();
                edtAnggotaNrpNon.setText("");
                edtAnggotaNamaNon.setText("");
                break;
            case R.id.edtAnggotaPama:

                if(employeeList.size()!=0){
                    // Opens a multi-select picker over the loaded employees, preselecting index.
                    // The dialog is kept in anggotaDialog so it stays reachable after it is shown.
                    SelectDialog sd = new SelectDialog(this,true);
                    sd.employeeSelected = index;
                    sd.employees = employeeList;
                    sd.multiSelect = true;
                    anggotaDialog = sd;
                    sd.show(getSupportFragmentManager(),"Select");
                }


                break;
            case R.id.btnAdd:
                // A new deviation starts with an empty description, which the user fills in the
                // list.
                Deviasi deviasi = new Deviasi();
                deviasi.setPERILAKU_DESC("");
                deviasiList.add(deviasi);
                // This local counter shadows the index field and renumbers every deviation from 1.
                // For example, with two entries present, adding one gives them 1, 2 and 3.
                int index = 0;
                for(Deviasi dsi : deviasiList){
                    index++;
                    dsi.setNO_PERILAKU(index);
                }
                // Both adapters read deviasiList, so both must be told of the change.
                deviasiAdapter.notifyDataSetChanged();
                rootCauseAdapter.notifyDataSetChanged();
                break;
            case R.id.btnSave:
                // Save needs a start date, a problem, a location and at least one member.
                // Deviations, the superior and the category are not checked here.
                boolean isComplete = (edtAwalProgram.getText().length() != 0 &&
                        edtProblemInsiden.getText().length() != 0 &&
                        edtLokasiInsiden.getText().length() != 0 &&
                        anggotaList.size()!=0);
                if(isComplete){
                    ApiContainer.showYesNoDialog(this,"Apakah Anda Yakin ?","Ingin Membuat QR Ini?", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            // The wait message is shown before the payload is built and sent.
                            dialog.showMessage("Mohon Tunggu","Sedang Menyimpan Data ...");
                            SimpanQRThp1 qr = new SimpanQRThp1();
                            // HEADER is an inner class, so it is created through the payload
                            // instance.
                            SimpanQRThp1.HEADER header = qr.new HEADER();

                            header.setLOKASI_INSIDEN(edtLokasiInsiden.getText().toString());
                            header.setKODE_POSISI_OBJEK_PERUBAHAN(objectPerubahanCode);
                            header.setNRP_ATASAN(nrpAtasan);
                            header.setPROBLEM_INSIDEN(edtProblemInsiden.getText().toString());
                            header.setPID_CATEGORY_QR_INSIDEN(pidCategory);
                            header.setTANGGAL_AWAL_PROGRAM(startDate);

                            qr.setHEADER(header);

                            // The deviation, TAHU, MAMPU, MAU and member lists go into the payload
                            // as they stand at confirmation.
                            qr.setDEVIASI(deviasiList);
                            qr.setDEVIASI_MAMPU(mampuList);
                            qr.setDEVIASI_TAHU(tahuList);
                            qr.setDEVIASI_MAU(mauLost);
                            qr.setOBJEK(anggotaList);

                            String token = shared.getString("token","");
                            ApiCDO.getClient()
                                    .SimpanQRStep1(token,qr)
                                    .enqueue(new SimpanQrCallback(CreateQrTahap1Activity.this));
                        }
                    });
                }else{
                    // Closes any open message dialog before the toast asks the user to check the
                    // form.
                    dialog.dismiss();
                    Toast.makeText(this, "Cek Your Data", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Declared after onClick but used from onCreate on: it is cleared there and read by the member
     * picker.
     */
    public List<Employee> employeeList = new ArrayList<>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the toolbar's up arrow is acted on. Every item, handled or not, reports true.
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

}
