/*
 * Shows a filtered list of P2H unit reports: the user picks a date, a unit code, a unit number and
 * a status, and the View button sends them to the report service. The results go to a RecyclerView
 * through ReportUnitAdapter, which is built on the reports list. onCreate wires every picker and
 * button and fills the unit-code choices from locally stored tbl_p2h_menu rows. The unit-number
 * picker is built from whatever tbl_p2h_unit rows the units list holds when it is tapped.
 * fetchReport is static and reads every input from the activity it is given, so the retry button
 * and listener classes holding the activity can start a new request.
 */
package com.calnovik.general.jiep.p2h.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.table.general.tbl_p2h_menu;
import com.calnovik.onepama.table.general.tbl_p2h_unit;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.p2h.inspection.listener.ReportDateSetListener;
import app.p2h.inspection.listener.ReportUnitListCallback;
import app.p2h.inspection.listener.ReportUnitVisibilityCallback;
import csr.p2h.adapter.ReportUnitAdapter;
import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class P2HReportUnit extends AppCompatActivity {
    public SharedPreferences preferences;
    public Button viewButton;
    public ImageView filterIcon;
    public LinearLayout filterExpand,
            masterLayout,
            dataLayout,
            progressLayout,
            failedLayout,
            noDataLayout;
    public RecyclerView recyclerView;
    public ReportUnitAdapter adapter;
    public String header;
    public Button tryAgainButton;
    public RelativeLayout datePickerLayout,
            unitCodeLayout,
            unitNumberLayout;
    public EditText dateEdit,
            unitCodeEdit,
            unitNumberEdit;
    public Calendar calendar;
    public Spinner statusSpinner;
    public TextView failedCodeText;
    /**
     * This same list object is handed to ReportUnitAdapter in onCreate.
     */
    public List<ResponseP2H.ReportUnit> reports = new ArrayList<>();
    /**
     * Flips on each filter-icon tap: when false the panel is collapsed and the flag becomes true,
     * and when true the panel is expanded and the flag becomes false; the View button also expands
     * the panel and sets it false.
     */
    public boolean filterExpanded = false;
    /**
     * unitCodeItems is built once in onCreate, while unitNumberItems is rebuilt on every tap of
     * the unit-number picker.
     */
    public List<ClsItemGeneral> unitCodeItems = new ArrayList<>(),
            unitNumberItems = new ArrayList<>();
    /**
     * Source of the unit-number choices: each row's EQUIP_NO becomes one item after the leading
     * ALL.
     */
    public List<tbl_p2h_unit> units = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2h_report_unit);
        // Used as the action bar title; if the intent has no such extra the title is set to null.
        header = getIntent().getStringExtra("header");
        // Supplies the "token" sent with every request and the "p2h_distrik" sent with the unit
        // lookup; both fall back to an empty string when absent.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The date picker is opened at this calendar's year, month and day.
        calendar = Calendar.getInstance();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        filterIcon = findViewById(R.id.img_filter);
        filterExpand = findViewById(R.id.expand_filter);
        // View ids come from two R classes, this module's and the onepama one, so each id must be
        // read from the class whose layout defines it.
        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        masterLayout = findViewById(R.id.lnr_master);
        dataLayout = findViewById(R.id.lnr_data);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        recyclerView = findViewById(R.id.recyclerView);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        viewButton = findViewById(R.id.btn_view);
        datePickerLayout = findViewById(R.id.pick_tgl);
        unitCodeLayout = findViewById(R.id.pick_kode_unit);
        unitNumberLayout = findViewById(R.id.pick_unit);
        dateEdit = findViewById(R.id.edt_tgl);
        unitCodeEdit = findViewById(R.id.edt_kode_unit);
        unitNumberEdit = findViewById(R.id.edt_unit);
        statusSpinner = findViewById(R.id.spn_status);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new ReportUnitAdapter(this, reports);
        recyclerView.setAdapter(adapter);

        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date is handled by ReportDateSetListener, which is given this
                // activity rather than a field.
                DatePickerDialog dialog = new DatePickerDialog(P2HReportUnit.this, com.calnovik.onepama.R.style.DatePickerTheme, new ReportDateSetListener(P2HReportUnit.this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read before it is flipped, so the branch taken depends on the
                // previous tap.
                if (filterExpanded) {
                    ApiContainer.expandView(filterExpand);
                    filterExpanded = false;
                } else {
                    ApiContainer.collapseView(filterExpand);
                    filterExpanded = true;
                }
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the request with whatever the filter fields hold now.
                fetchReport(P2HReportUnit.this);
            }
        });

        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only unit code and unit number are checked, in that order; the date is prefilled
                // in onCreate and the status spinner always has a selection.
                if (unitCodeEdit.getText().toString().isEmpty()) {
                    ApiContainer.showErrorDialog(P2HReportUnit.this, "Mohon pilih Kode Unit !");
                } else if (unitNumberEdit.getText().toString().isEmpty()) {
                    ApiContainer.showErrorDialog(P2HReportUnit.this, "Mohon pilih Nomor Unit !");
                } else {
                    fetchReport(P2HReportUnit.this);
                    // After the request starts, the panel is expanded and the flag reset, so the
                    // next filter-icon tap collapses it.
                    ApiContainer.expandView(filterExpand);
                    filterExpanded = false;
                }
            }
        });

        // Prefilled so the "tgl" parameter is not empty even if the picker is never opened.
        dateEdit.setText(ApiContainer.formatWithPattern("yyyy-MM-dd"));
        // Unit-code choices use DESKRIPSI as both text and value after a leading ALL; an empty
        // table leaves ALL as the only choice.
        List<tbl_p2h_menu> menuList = SugarRecord.listAll(tbl_p2h_menu.class);
        unitCodeItems.clear();
        ClsItemGeneral itemAll = new ClsItemGeneral();
        itemAll.setText("ALL");
        itemAll.setValue("ALL");
        unitCodeItems.add(itemAll);

        for(tbl_p2h_menu menu: menuList) {
            ClsItemGeneral item = new ClsItemGeneral();
            item.setText(menu.getDESKRIPSI());
            item.setValue(menu.getDESKRIPSI());
            unitCodeItems.add(item);
        }

        unitCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialog dialog = new ListDialog(P2HReportUnit.this, unitCodeItems);
                dialog.selectListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog caller, ClsItemGeneral selectedItem) {
                        caller.popupWindow.dismiss();
                        unitCodeEdit.setText(selectedItem.getText());
                        unitCodeEdit.clearFocus();
                        // ALL as the code forces the number to ALL with no server call; any other
                        // code clears the number, so View refuses until a new number is picked,
                        // and requests that code's unit data with the stored token and district.
                        if (selectedItem.getText().equalsIgnoreCase("ALL")) {
                            unitNumberEdit.setText("ALL");
                        } else {
                            unitNumberEdit.setText("");
                            // The progress dialog is shown before the request is enqueued, so it
                            // is up while the request runs.
                            ApiContainer.showTitledProgress(P2HReportUnit.this, "Mohon tunggu", "Mengambil data unit...");
                            ApiClient.getService().getP2HMasterData(preferences.getString("token", ""),
                                    selectedItem.getText(), preferences.getString("p2h_distrik", ""))
                                    .enqueue(new ReportUnitListCallback(P2HReportUnit.this));
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                };
                dialog.show("Pilih Kode Unit", null);
            }
        });

        unitNumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With code ALL the number stays ALL and no picker opens; an empty code still
                // opens it with ALL plus the current units.
                if (unitCodeEdit.getText().toString().equals("ALL")) {
                    return;
                }

                // Rebuilt on each tap so the list matches the current units; for example 2 units
                // give 3 items, ALL first.
                unitNumberItems.clear();
                ClsItemGeneral itemAll = new ClsItemGeneral();
                itemAll.setText("ALL");
                itemAll.setValue("ALL");
                unitNumberItems.add(itemAll);

                for(tbl_p2h_unit unit: units) {
                    ClsItemGeneral item = new ClsItemGeneral();
                    item.setText(unit.getEQUIP_NO());
                    item.setValue(unit.getEQUIP_NO());
                    unitNumberItems.add(item);
                }

                ListDialog dialog = new ListDialog(P2HReportUnit.this, unitNumberItems);
                dialog.selectListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog caller, ClsItemGeneral selectedItem) {
                        caller.popupWindow.dismiss();
                        unitNumberEdit.setText(selectedItem.getText());
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                };
                dialog.show("Pilih Nomor Unit", com.calnovik.onepama.R.drawable.ic_excavator);
            }
        });

        // The chosen text is sent verbatim as the "status" parameter; index 0, ALL, is selected at
        // start.
        String[] statuses = new String[] { "ALL", "SIAP BERANGKAT", "TIDAK SIAP BERANGKAT" };
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner, statuses);
        adapter1.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        statusSpinner.setAdapter(adapter1);

        // Initial state: the master area shows the no-data view until the first request is made.
        masterLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity and still passes the item to the superclass.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the failed, data and no-data views and shows progress before enqueueing, so the screen
     * is in the loading state while ReportUnitVisibilityCallback is pending.
     */
    public static void fetchReport(final P2HReportUnit caller) {
        caller.failedLayout.setVisibility(View.GONE);
        caller.dataLayout.setVisibility(View.GONE);
        caller.progressLayout.setVisibility(View.VISIBLE);
        caller.noDataLayout.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tgl", caller.dateEdit.getText().toString());
        params.put("kode_unit", caller.unitCodeEdit.getText().toString());
        params.put("no_unit", caller.unitNumberEdit.getText().toString());
        // getSelectedItem is not null here because the spinner adapter always holds three entries.
        params.put("status", caller.statusSpinner.getSelectedItem().toString());
        ApiClient.getService().getReportUnit(caller.preferences.getString("token", ""),
                params).enqueue(new ReportUnitVisibilityCallback(caller));
    }

}
