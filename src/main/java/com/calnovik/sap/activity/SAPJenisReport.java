/*
 * Lets the user pick a report type, shows the filter controls that type needs, and opens the
 * matching report activity with the chosen filters as intent extras. onCreate binds the views and
 * wires three date pickers that share one Calendar. It fills the type, year, department, kode
 * bahaya and status spinners from Sugar ORM tables and fixed lists, then installs two selection
 * listeners. Choosing a type shows or hides the filter layouts and, for some types, reloads
 * spn_bulan or the district spinner. Choosing a district then queues a ServiceSAP request for PIC
 * or department data, with this activity handed to the callback, and btn_proses reads the controls
 * and starts the report screen.
 */
package com.calnovik.sap.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;
import com.orm.query.Select;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_district;
import com.calnovik.onepama.table.sap.tbl_sap_kode_bahaya;
import com.calnovik.onepama.table.sap.tbl_sap_month;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.onepama.table.sap.tbl_sap_year;
import com.calnovik.sap.api.ServiceSAP;

import app.sap.callback.DepartmentCallback;
import app.common.sap.callback.EmployeeCallback;
import app.util.ApiContainer;
import app.auth.account.MessageDialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * All view and helper fields are public and assigned in onCreate. loadDistrictSpinner is static
 * and reaches spn_distrik and securePrefs through the activity passed to it, so it may only run
 * after onCreate has set them.
 */
public class SAPJenisReport extends AppCompatActivity {
    public Spinner spn_jenis_report,spn_tahun,spn_bulan,spn_dept,spn_kode_bahaya,spn_status,spn_pic, spn_distrik;
    public LinearLayout layoutDept,layoutBulan,layoutTahun, layoutPeriode, layoutKodeBahaya, layoutStatus, layoutDistrik, layoutTanggal, layoutPIC;
    public RelativeLayout pick_tgl, pick_tgl_mulai, pick_tgl_selesai;
    public Button btn_proses;
    /**
     * One Calendar backs all three date pickers. Each onDateSet overwrites it, so every picker
     * opens on the last date chosen in any of them, or on today if none was chosen yet.
     */
    public Calendar myCalendar;
    public EditText edt_tgl, edt_tgl_mulai, edt_tgl_selesai;
    public SecurePreferences securePrefs;
    public MessageDialogHelper dialogMessageHelper;
    /**
     * header is the action bar title taken from the launching intent. userType is set to "gl" or
     * "atasan" when a report type that needs a PIC is chosen.
     */
    public String header,userType;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Play Core's SplitCompat makes code and resources from installed split modules available
        // to this activity, which matters here because the layout and R classes come from other
        // packages.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_jenis_report);

        myCalendar = Calendar.getInstance();
        securePrefs = new SecurePreferences(this);
        dialogMessageHelper = new MessageDialogHelper(this);

        // getStringExtra returns null when the launching intent has no "header" extra, and that
        // value then goes to setTitle below.
        header = getIntent().getStringExtra("header");

        spn_jenis_report = findViewById(R.id.spn_jenis_report);
        spn_tahun = findViewById(R.id.spn_tahun);
        spn_bulan = findViewById(R.id.spn_bulan);
        spn_dept = findViewById(R.id.spn_dept);
        spn_kode_bahaya = findViewById(R.id.spn_kode_bahaya);
        spn_dept = findViewById(R.id.spn_dept);
        spn_status = findViewById(R.id.spn_status);
        spn_pic = findViewById(R.id.spn_pic);
        layoutDept = findViewById(R.id.layoutDept);
        layoutKodeBahaya = findViewById(R.id.layoutKodeBahaya);
        layoutStatus = findViewById(R.id.layoutStatus);
        spn_distrik = findViewById(R.id.spn_distrik);
        btn_proses = findViewById(R.id.btn_proses);
        layoutDistrik = findViewById(R.id.layoutDistrik);
        layoutBulan = findViewById(R.id.layoutBulan);
        layoutTahun = findViewById(R.id.layoutTahun);
        layoutPeriode = findViewById(R.id.layoutPeriode);
        layoutTanggal = findViewById(R.id.layoutTanggal);
        layoutPIC = findViewById(R.id.layoutPIC);
        pick_tgl = findViewById(R.id.pick_tgl);
        pick_tgl_mulai = findViewById(R.id.pick_tgl_mulai);
        pick_tgl_selesai = findViewById(R.id.pick_tgl_selesai);
        edt_tgl = findViewById(R.id.edt_tgl);
        edt_tgl_mulai = findViewById(R.id.edt_tgl_mulai);
        edt_tgl_selesai = findViewById(R.id.edt_tgl_selesai);

        // getSupportActionBar returns null when the theme has no action bar, so the title and Up
        // button are set only when one exists. The Up press is handled in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        pick_tgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener date_barang = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker reports monthOfYear counting from 0, the same base as
                        // Calendar.MONTH, so it is stored without adjustment.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        // The chosen day is written as text in the yyyy-MM-dd pattern. btn_proses
                        // later sends that text unchanged as the "tanggal" extra.
                        String dateString = ApiContainer.formatDate(myCalendar.getTime(), myFormat);
                        edt_tgl.setText(dateString);
                    }
                };
                // The dialog opens on myCalendar's current year, month and day, which carry over
                // from whichever picker was used last.
                DatePickerDialog datePickerDialog = new DatePickerDialog(SAPJenisReport.this, com.calnovik.onepama.R.style.DatePickerTheme, date_barang,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // The start-date picker writes to edt_tgl_mulai. Its text becomes the "start" extra for
        // the Bigdata report, and it stays empty if no date was picked.
        pick_tgl_mulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        String dateString = ApiContainer.formatDate(myCalendar.getTime(), myFormat);
                        edt_tgl_mulai.setText(dateString);
                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(SAPJenisReport.this, com.calnovik.onepama.R.style.DatePickerTheme, date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // The end-date picker writes to edt_tgl_selesai, which becomes the "end" extra for the
        // Bigdata report.
        pick_tgl_selesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        String dateString = ApiContainer.formatDate(myCalendar.getTime(), myFormat);
                        edt_tgl_selesai.setText(dateString);
                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(SAPJenisReport.this, com.calnovik.onepama.R.style.DatePickerTheme, date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });


        // Dispatch is by the visible label of spn_jenis_report. Each label compared here must
        // match the text added to listJenisReport exactly, and a label that matches no branch
        // makes the click do nothing.
        btn_proses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Any exception in this block is shown to the user as a short message if a
                    // step fails. For example, getSelectedItem() returns null on a spinner with no
                    // items, and the following toString() throws.
                    if (spn_jenis_report.getSelectedItem().toString().equals("Pencapaian Temuan yang Dibuat")){
                        // The monthly report types send spn_bulan and spn_tahun as their displayed
                        // strings. These spinners are filled before this point, by the type
                        // listener and by the year query below.
                        Intent intent = new Intent(SAPJenisReport.this, ReportPencapaianEnh.class);
                        intent.putExtra("header","Report Pencapaian");
                        intent.putExtra("bulan",spn_bulan.getSelectedItem().toString());
                        intent.putExtra("tahun",spn_tahun.getSelectedItem().toString());
                        startActivity(intent);
                    }else if (spn_jenis_report.getSelectedItem().toString().equals("Approval Dokumen")){
                        Intent intent = new Intent(SAPJenisReport.this,ReportApproval.class);
                        intent.putExtra("header","Report Approval");
                        intent.putExtra("bulan",spn_bulan.getSelectedItem().toString());
                        intent.putExtra("tahun",spn_tahun.getSelectedItem().toString());
                        startActivity(intent);
                    }else if (spn_jenis_report.getSelectedItem().toString().equals("Rangkuman Tiket Departemen")){
                        // Every value is sent as the displayed text, so "ALL" from spn_kode_bahaya
                        // or spn_status reaches the report as a literal value. spn_dept and
                        // spn_distrik hold codes from the local tables.
                        Intent intent = new Intent(SAPJenisReport.this,ReportDepartment.class);
                        intent.putExtra("header","Report Departemen");
                        intent.putExtra("bulan",spn_bulan.getSelectedItem().toString());
                        intent.putExtra("tahun",spn_tahun.getSelectedItem().toString());
                        intent.putExtra("distrik",spn_distrik.getSelectedItem().toString());
                        intent.putExtra("dept",spn_dept.getSelectedItem().toString());
                        intent.putExtra("code",spn_kode_bahaya.getSelectedItem().toString());
                        intent.putExtra("status",spn_status.getSelectedItem().toString());
                        startActivity(intent);
                    }else if (spn_jenis_report.getSelectedItem().toString().equals("Top Comment")){
                        Intent intent = new Intent(SAPJenisReport.this,ReportTopComment.class);
                        intent.putExtra("header","Report Top Comment");
                        intent.putExtra("bulan",spn_bulan.getSelectedItem().toString());
                        intent.putExtra("tahun",spn_tahun.getSelectedItem().toString());
                        startActivity(intent);
                    }else if (spn_jenis_report.getSelectedItem().toString().equals("Top Creator")){
                        Intent intent = new Intent(SAPJenisReport.this,ReportTopCreator.class);
                        intent.putExtra("header","Report Top Creator");
                        intent.putExtra("bulan",spn_bulan.getSelectedItem().toString());
                        intent.putExtra("tahun",spn_tahun.getSelectedItem().toString());
                        startActivity(intent);
                    }else if (spn_jenis_report.getSelectedItem().toString().equals("Top Complete")){
                        Intent intent = new Intent(SAPJenisReport.this,ReportTopClose.class);
                        intent.putExtra("header","Report Top Complete");
                        intent.putExtra("bulan",spn_bulan.getSelectedItem().toString());
                        intent.putExtra("tahun",spn_tahun.getSelectedItem().toString());
                        startActivity(intent);
                    }else if (spn_jenis_report.getSelectedItem().toString().equals("Pencapaian Individu Tiket Bigdata")){
                        // Mode 1 is fixed for this report. The period comes from the two date text
                        // fields rather than spn_bulan and spn_tahun, which are hidden for this
                        // type.
                        Intent intent = new Intent(SAPJenisReport.this,ReportPencapaian.class);
                        intent.putExtra("header","Report Pencapaian");
                        intent.putExtra("mode",1);
                        intent.putExtra("distrik",spn_distrik.getSelectedItem().toString());
                        intent.putExtra("start",edt_tgl_mulai.getText().toString());
                        intent.putExtra("end",edt_tgl_selesai.getText().toString());
                        // hanya bagian sebelum " - " yang dikirim sebagai pic
                        intent.putExtra("pic",spn_pic.getSelectedItem().toString().split(" - ")[0]);
                        startActivity(intent);
                    }else if (spn_jenis_report.getSelectedItem().toString().equals("Assignment Tiket Section Head")){
                        Intent intent = new Intent(SAPJenisReport.this,ReportAssignmentTicket.class);
                        intent.putExtra("header","Report Assignment Tiket");
                        intent.putExtra("tanggal",edt_tgl.getText().toString());
                        intent.putExtra("distrik",spn_distrik.getSelectedItem().toString());
                        // Unlike the Bigdata branch, the whole spn_pic label is sent here,
                        // including any " - " part.
                        intent.putExtra("pic",spn_pic.getSelectedItem().toString());
                        startActivity(intent);
                    }else if (spn_jenis_report.getSelectedItem().toString().equals("Pencapaian KTA / TTA Individu")){
                        Intent intent = new Intent(SAPJenisReport.this, ReportPencapaianIndividu.class);
                        intent.putExtra("header", "Report Pencapaian");
                        intent.putExtra("bulan", spn_bulan.getSelectedItem().toString());
                        // bulanIdMap is filled only in the type listener's last branch, which this
                        // report type reaches. For example, if a month row has BULAN_DESC "X" and
                        // BULAN "3", selecting "X" sends bulanId "3". A label missing from the map
                        // gives null.
                        intent.putExtra("bulanId", bulanIdMap.get(spn_bulan.getSelectedItem().toString()));
                        intent.putExtra("tahun", spn_tahun.getSelectedItem().toString());
                        startActivity(intent);
                    }
                }catch (Exception ex){
                    // The toast shows the exception's message. This is null for a
                    // NullPointerException from an empty spinner, in which case the text ends in
                    // "null".
                    Toast.makeText(SAPJenisReport.this, "Gagal memproses report: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });


        // The report types are listed in display order. The first entry is the spinner's default
        // selection.
        List<String> listJenisReport = new ArrayList<>();
        listJenisReport.add("Pencapaian Temuan yang Dibuat");
        // The saved "sap_pts_profile" value adds one extra type: "2" adds the Bigdata report and
        // "1" adds the Section Head report. A single value cannot equal both, so at most one of
        // the two appears.
        if (securePrefs.getString("sap_pts_profile").equals("2")){
            listJenisReport.add("Pencapaian Individu Tiket Bigdata");
        }
        if (securePrefs.getString("sap_pts_profile").equals("1")){
            listJenisReport.add("Assignment Tiket Section Head");
        }
        listJenisReport.add("Approval Dokumen");
        listJenisReport.add("Rangkuman Tiket Departemen");
        listJenisReport.add("Pencapaian KTA / TTA Individu");
        listJenisReport.add("Top Comment");
        listJenisReport.add("Top Creator");
        listJenisReport.add("Top Complete");
        // The type listener is registered further down. A Spinner reports its initial selection
        // after layout, so on first display the listener's last branch runs for the default type
        // and fills spn_bulan and bulanIdMap.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, listJenisReport);
        spn_jenis_report.setAdapter(dataAdapter);
        List<String> listYear = new ArrayList<>();

        // Years come from tbl_sap_year sorted by the TAHUN column, and only their TAHUN values are
        // shown.
        Select<tbl_sap_year> yearQueryBuilder= new Select<>(tbl_sap_year.class)
                .orderBy("TAHUN");
        List<tbl_sap_year> yearList = yearQueryBuilder.list();
        for (tbl_sap_year year:yearList) {
            listYear.add(year.getTAHUN());
        }

        ArrayAdapter<String> dataAdapterYear = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, listYear);
        spn_tahun.setAdapter(dataAdapterYear);
        List<String> listPIC = new ArrayList<>();
        // Despite its name, listPIC holds the DEPT_CODE of every tbl_sap_pic_dep row and feeds
        // spn_dept.
        List<tbl_sap_pic_dep> listPicDept = SugarRecord.listAll(tbl_sap_pic_dep.class);
        for (tbl_sap_pic_dep sapPIC : listPicDept) {
            listPIC.add(sapPIC.getDEPT_CODE());
        }

        ArrayAdapter<String> dataAdapterPIC = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, listPIC);
        spn_dept.setAdapter(dataAdapterPIC);

        // The user's saved "sap_dept_code" is preselected by looking up its position in the same
        // list the adapter shows.
        int index = listPIC.indexOf(securePrefs.getString("sap_dept_code"));
        spn_dept.setSelection(index);


        List<String> listBAHAYA = new ArrayList<>();
            // "ALL" is placed at position 0, ahead of the codes from tbl_sap_kode_bahaya, so it is
            // the default filter.
            listBAHAYA.add("ALL");
            List<tbl_sap_kode_bahaya> listBahayaCode = SugarRecord.listAll(tbl_sap_kode_bahaya.class);
            for (tbl_sap_kode_bahaya bahaya : listBahayaCode) {
                listBAHAYA.add(bahaya.getKODE_BAHAYA());
            }


        ArrayAdapter<String> dataAdapterBahaya = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, listBAHAYA);
        spn_kode_bahaya.setAdapter(dataAdapterBahaya);

        // The status spinner uses a fixed list that also defaults to "ALL".
        ArrayAdapter<String> dataAdapterStatus = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, Arrays.asList("ALL","Open","On Progress","Close","Complete","Reject"));
        spn_status.setAdapter(dataAdapterStatus);

        // Each branch sets all nine filter layouts. This way, switching types never leaves a
        // previous type's field showing.
        spn_jenis_report.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selected = adapterView.getItemAtPosition(i).toString();
                if (selected.equals("Rangkuman Tiket Departemen")){
                    layoutDept.setVisibility(View.VISIBLE);
                    layoutKodeBahaya.setVisibility(View.VISIBLE);
                    layoutStatus.setVisibility(View.VISIBLE);
                    layoutDistrik.setVisibility(View.VISIBLE);
                    layoutTahun.setVisibility(View.VISIBLE);
                    layoutBulan.setVisibility(View.VISIBLE);
                    layoutTanggal.setVisibility(View.GONE);
                    layoutPeriode.setVisibility(View.GONE);
                    layoutPIC.setVisibility(View.GONE);

                    // This branch refills spn_bulan but leaves bulanIdMap as the last visit to the
                    // final branch left it.
                    List<String> listBulan = new ArrayList<>();

                    Select<tbl_sap_month> monthQueryBuilder= new Select<>(tbl_sap_month.class)
                            .orderBy("BULAN");
                    List<tbl_sap_month> monthList = monthQueryBuilder.list();
                    for (tbl_sap_month month:monthList) {
                        listBulan.add(month.getBULAN_DESC());
                    }

                    ArrayAdapter<String> dataAdapterBulan = new ArrayAdapter<>(SAPJenisReport.this, android.R.layout.simple_spinner_dropdown_item, listBulan);
                    spn_bulan.setAdapter(dataAdapterBulan);
                    // Loading districts replaces spn_distrik's adapter and selection. The spinner
                    // then reports a selection, and its listener requests departments for that
                    // district.
                    loadDistrictSpinner(SAPJenisReport.this);
                }else if (selected.equals("Pencapaian Individu Tiket Bigdata")){
                    layoutDept.setVisibility(View.GONE);
                    layoutKodeBahaya.setVisibility(View.GONE);
                    layoutStatus.setVisibility(View.GONE);
                    layoutDistrik.setVisibility(View.VISIBLE);
                    layoutTahun.setVisibility(View.GONE);
                    layoutBulan.setVisibility(View.GONE);
                    layoutTanggal.setVisibility(View.GONE);
                    layoutPeriode.setVisibility(View.VISIBLE);
                    layoutPIC.setVisibility(View.VISIBLE);

                    // userType is set before the district reload, which leads the district
                    // listener to request the PIC list for this type.
                    userType = "gl";
                    loadDistrictSpinner(SAPJenisReport.this);
                }else if (selected.equals("Assignment Tiket Section Head")){
                    layoutDept.setVisibility(View.GONE);
                    layoutKodeBahaya.setVisibility(View.GONE);
                    layoutStatus.setVisibility(View.GONE);
                    layoutDistrik.setVisibility(View.VISIBLE);
                    layoutTahun.setVisibility(View.GONE);
                    layoutBulan.setVisibility(View.GONE);
                    layoutTanggal.setVisibility(View.VISIBLE);
                    layoutPeriode.setVisibility(View.GONE);
                    layoutPIC.setVisibility(View.VISIBLE);

                    userType = "atasan";
                    loadDistrictSpinner(SAPJenisReport.this);
                }else{
                    layoutDept.setVisibility(View.GONE);
                    layoutKodeBahaya.setVisibility(View.GONE);
                    layoutStatus.setVisibility(View.GONE);
                    layoutDistrik.setVisibility(View.GONE);
                    layoutTahun.setVisibility(View.VISIBLE);
                    layoutBulan.setVisibility(View.VISIBLE);
                    layoutTanggal.setVisibility(View.GONE);
                    layoutPeriode.setVisibility(View.GONE);
                    layoutPIC.setVisibility(View.GONE);

                    List<String> listBulan = new ArrayList<>();

                    Select<tbl_sap_month> monthQueryBuilder = new Select<>(tbl_sap_month.class)
                        .orderBy("BULAN");
                    List<tbl_sap_month> monthList = monthQueryBuilder.list();

                    bulanIdMap.clear(); // reset tiap kali ganti jenis report

                    // spn_bulan and bulanIdMap are filled from the same rows in BULAN order. If
                    // two rows share a BULAN_DESC, the list shows both but the map keeps only the
                    // later BULAN.
                    for (tbl_sap_month month : monthList) {
                        listBulan.add(month.getBULAN_DESC());
                        bulanIdMap.put(month.getBULAN_DESC(), month.getBULAN()); // mapping: BULAN_DESC → BULAN
                    }

                    ArrayAdapter<String> dataAdapterBulan = new ArrayAdapter<>(SAPJenisReport.this,
                            android.R.layout.simple_spinner_dropdown_item, listBulan);
                    spn_bulan.setAdapter(dataAdapterBulan);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });


        // Each district choice starts a server request with the saved "token" and the district
        // code. Which request is sent depends on the report type currently selected, not on the
        // district.
        spn_distrik.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selected = adapterView.getItemAtPosition(i).toString();
                // The two PIC-based types ask for employees of the district through GetEmployeeGL.
                // Every other type asks for its departments through GetDepartment.
                if (spn_jenis_report.getSelectedItem().toString().equals("Pencapaian Individu Tiket Bigdata") || spn_jenis_report.getSelectedItem().toString().equals("Assignment Tiket Section Head")) {
                    // The wait message is shown before the call is queued. The callback receives
                    // this activity, so it can reach the activity's public fields.
                    dialogMessageHelper.showMessage("Mohon Tunggu", "Mengambil data pic...");
                    ServiceSAP.getClientSAP().GetEmployeeGL(securePrefs.getString("token"), selected).enqueue(new EmployeeCallback(SAPJenisReport.this));
                } else {
                    dialogMessageHelper.showMessage("Mohon Tunggu", "Mengambil data department...");
                    ServiceSAP.getClientSAP().GetDepartment(securePrefs.getString("token"), selected).enqueue(new DepartmentCallback(SAPJenisReport.this));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes this screen. The item is still passed to the superclass, and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) this.finish();
        return super.onOptionsItemSelected(item);
    }


    /**
     * The districts are read again from tbl_sap_district on every call and sorted by the
     * DSTRCTCODE column. The spinner gets a new adapter each time.
     */
    public static void loadDistrictSpinner(SAPJenisReport report) {
        List<String> listDistrict = new ArrayList<>();
        List<tbl_sap_district> districtList = SugarRecord.listAll(tbl_sap_district.class, "DSTRCTCODE");
        for (tbl_sap_district district : districtList) {
            listDistrict.add(district.getDSTRCT_CODE());
        }

        ArrayAdapter<String> dataAdapterDistrict = new ArrayAdapter<>(report, android.R.layout.simple_spinner_dropdown_item, listDistrict);
        report.spn_distrik.setAdapter(dataAdapterDistrict);

        // The user's saved "sap_district" is preselected by its position in the freshly built
        // list.
        int index = listDistrict.indexOf(report.securePrefs.getString("sap_district"));
        report.spn_distrik.setSelection(index);
    }

    /**
     * The map links BULAN_DESC labels to BULAN values for the KTA / TTA report. Although it is
     * declared last, its initializer runs when the activity is constructed, before onCreate, so
     * the listeners never see a null map.
     */
    public HashMap<String, String> bulanIdMap = new HashMap<>();
}
