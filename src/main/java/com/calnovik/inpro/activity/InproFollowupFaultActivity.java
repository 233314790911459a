/*
 * Shows a department, period and week filter over locally stored fault summary rows and lists the
 * rows that match. onCreate builds the fixed week list and binds the views, then loadSpinners
 * fills the department and period spinners from Sugar ORM tables. The submit button reads the
 * three selections, queries tbl_inpro_sum_fault and swaps a new FollowUpAdapter into the
 * RecyclerView. The search field filters whichever adapter the faultAdapter field holds at the
 * moment of typing, so after a submit it filters the latest results. All data here comes from the
 * local database; no network call is made.
 */
package com.calnovik.inpro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inpro.adapter.FollowUpAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.inpro.tbl_inpro_dept;
import com.calnovik.onepama.table.inpro.tbl_inpro_periode;
import com.calnovik.onepama.table.inpro.tbl_inpro_sum_fault;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class InproFollowupFaultActivity extends AppCompatActivity {
    public RecyclerView faultList;
    public LinearLayout failedConnectLayout, loadingLayout, noDataLayout;

    /**
     * Starts empty and only backs the adapter built in onCreate; submit results go into a fresh
     * list and a fresh adapter instead.
     */
    public List<tbl_inpro_sum_fault> faults = new ArrayList<>();
    public String header;
    public FollowUpAdapter faultAdapter;
    public Spinner deptSpinner, weekSpinner, periodeSpinner;
    public Button submitButton, tryAgainButton;
    public List<String> deptNames = new ArrayList<>();
    public List<String> periodeNames = new ArrayList<>();
    /**
     * Assigned in onCreate before loadSpinners runs, because loadSpinners hands this list to the
     * week spinner's adapter.
     */
    public List<String> weeks;
    public EditText searchField;
    public ArrayAdapter<String> deptAdapter;
    public ArrayAdapter<String> periodeAdapter;
    public ArrayAdapter<String> weekAdapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs split-module support for this activity so the feature module's R resources used
        // in onCreate can be loaded.
        SplitCompat.installActivity(this);

    }

    /**
     * Fills the department spinner with "ALL" followed by each stored department, then the period
     * spinner with each stored period and the week spinner with the fixed week labels. The period
     * and week spinners are bound only when departments exist. If either table is empty,
     * noDataLayout is shown and the unbound spinners give a null selection, which submit's check
     * then stops on. The layouts, spinners and weeks must be assigned first, and onCreate does
     * that before calling this.
     */
    public void loadSpinners() {

        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        List<tbl_inpro_dept> dept = SugarRecord.listAll(tbl_inpro_dept.class);

        int dep = ViewUtils.logListSize(dept, "INPRO : ");


        if (dep > 0) {

            // "ALL" goes first so it is the default selection at position 0, and submit treats it
            // as no department filter.
            deptNames.add("ALL");
            for (tbl_inpro_dept s : dept)
                deptNames.add(s.getDept());

            deptAdapter = new ArrayAdapter<String>(InproFollowupFaultActivity.this,R.layout.item_spinner, deptNames);
            deptAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            deptSpinner.setAdapter(deptAdapter);

            failedConnectLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);

            List<tbl_inpro_periode> listP = SugarRecord.listAll(tbl_inpro_periode.class);

            int listPeriode = ViewUtils.logListSize(listP, "INPRO : ");

            if (listPeriode > 0){

                for (tbl_inpro_periode s : listP)
                    periodeNames.add(s.getPeriode());

                periodeAdapter = new ArrayAdapter<String>(InproFollowupFaultActivity.this,R.layout.item_spinner, periodeNames);
                periodeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                periodeSpinner.setAdapter(periodeAdapter);


                weekAdapter = new ArrayAdapter<String>(InproFollowupFaultActivity.this, R.layout.item_spinner, weeks);
                weekAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                weekSpinner.setAdapter(weekAdapter);


            }else {
                noDataLayout.setVisibility(View.VISIBLE);
            }

            loadingLayout.setVisibility(View.GONE);

        }else {
            noDataLayout.setVisibility(View.VISIBLE);
        }

        // Hides the loading view on every path, including the empty-department path that skips the
        // inner hide.
        loadingLayout.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.inpro.R.layout.activity_inpro_followup_fault);

        new SecurePreferences(this);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");


        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setDisplayShowHomeEnabled(true);
            ac.setTitle(header);
        }

        deptSpinner = findViewById(com.calnovik.onepama.inpro.R.id.spn_dept);
        deptSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        weekSpinner = findViewById(com.calnovik.onepama.inpro.R.id.spn_week);
        weekSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        periodeSpinner = findViewById(com.calnovik.onepama.inpro.R.id.spn_periode);
        periodeSpinner.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        // The labels must keep the "WEEK n" shape, because submit takes the single character at
        // index 5 as the week number.
        weeks = new ArrayList<>();
        weeks.add("WEEK 1");
        weeks.add("WEEK 2");
        weeks.add("WEEK 3");
        weeks.add("WEEK 4");
        weeks.add("WEEK 5");

        // Created before any data exists so the search listener has an adapter to filter before
        // the first submit; it is not attached to faultList until submit replaces it.
        faultAdapter = new FollowUpAdapter(InproFollowupFaultActivity.this, faults);

        noDataLayout = findViewById(R.id.lnr_no_data);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        faultList = findViewById(com.calnovik.onepama.inpro.R.id.rv_fault);
        RelativeLayout layoutMaster = findViewById(com.calnovik.onepama.inpro.R.id.rlt_master);

        faultList.setNestedScrollingEnabled(false);
        faultList.setHasFixedSize(true);
        faultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Runs after every view it touches and the weeks list have been assigned above; calling it
        // earlier would hit null fields.
        loadSpinners();

        searchField = findViewById(com.calnovik.onepama.inpro.R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field on each keystroke, so the filter applies to the adapter created
                // by the latest submit.
                FollowUpAdapter adapter1 = faultAdapter;
                adapter1.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows noDataLayout when the adapter's filteredFaults list is empty and hides it
                // otherwise; faultList's own visibility is left as submit set it.
                if(faultAdapter.filteredFaults.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        submitButton = findViewById(com.calnovik.onepama.inpro.R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getSelectedItem returns null when a spinner has no adapter or no items, for
                // example after an empty department or period table, so submit stops here then.
                if (deptSpinner.getSelectedItem() == null || weekSpinner.getSelectedItem() == null
                        || periodeSpinner.getSelectedItem() == null)
                    return;
                String dept = deptSpinner.getSelectedItem().toString();
                // Takes the character at index 5 of the label, so "WEEK 3" gives "3"; only one
                // digit is read.
                String week = weekSpinner.getSelectedItem().toString().substring(5,6);
                String periodes = periodeSpinner.getSelectedItem().toString();

                Log.d("INPRO :", dept);
                Log.d("INPRO :", week);


                // A character that is not a digit would make parseInt throw a
                // NumberFormatException; a digit makes the int round trip, so "3" goes back into
                // the query as "3".
                int weekValue = Integer.parseInt(week);

                failedConnectLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                faultList.setVisibility(View.GONE);

                List<tbl_inpro_sum_fault> draratix;

                // "ALL" drops the DEPT condition, so department "ALL", period P1 and "WEEK 2"
                // become PERIODE = P1 AND WEEK = 2 across every department.
                if (dept.equals("ALL"))
                    draratix = SugarRecord.find(tbl_inpro_sum_fault.class,"PERIODE = ? AND WEEK = ?",periodes, String.valueOf(weekValue));
                else
                    draratix = SugarRecord.find(tbl_inpro_sum_fault.class,"DEPT = ? AND PERIODE = ? AND WEEK = ?", dept,periodes, String.valueOf(weekValue));

                int ritases = ViewUtils.logListSize(draratix, "INPRO : ");
                if (ritases > 0){


                    // Each row is copied field by field into a new object, so the adapter holds
                    // objects separate from the ones SugarRecord.find returned; only the fields
                    // set below are carried over.
                    List<tbl_inpro_sum_fault>CopyDraratix = new ArrayList();

                    for (tbl_inpro_sum_fault rt : draratix){
                        tbl_inpro_sum_fault copy = new tbl_inpro_sum_fault();

                        copy.setPid(rt.getPid());
                        Log.d("INPRO : ", rt.getNrp());
                        copy.setNrp(rt.getNrp());
                        copy.setNama(rt.getNama());
                        copy.setDept(rt.getDept());
                        copy.setPeriode(rt.getPeriode());
                        copy.setWeek(rt.getWeek());
                        copy.setJumah(rt.getJumah());
                        copy.setDistrict(rt.getDistrict());
                        copy.setUpdate_date(rt.getUpdate_date());

                        CopyDraratix.add(copy);
                    }

                    // Replacing the field, not just the RecyclerView's adapter, keeps the search
                    // listener pointed at these results.
                    faultAdapter = new FollowUpAdapter(InproFollowupFaultActivity.this, CopyDraratix);
                    faultList.setAdapter(faultAdapter);
                    faultAdapter.notifyDataSetChanged();
                    faultList.setVisibility(View.VISIBLE);


                }else {
                    // With no match, the list stays hidden from the step above and faultAdapter
                    // keeps the adapter from the previous submit.
                    noDataLayout.setVisibility(View.VISIBLE);
                }

                loadingLayout.setVisibility(View.GONE);

            }
        });


        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSpinners();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes the activity; super is still called for every item.
        if (id == android.R.id.home)
            this.finish();

        return super.onOptionsItemSelected(item);
    }

}
