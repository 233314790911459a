/*
 * Shows one list of OCC records from the local SugarRecord database, chosen by the type_activity
 * and task_status extras of the launching intent, with a search box that filters it. onCreate
 * reads the extras into fields, binds the views and attaches a TextWatcher. The watcher sends each
 * edit to the adapter that matches activityType, then refreshes the counter and the empty view.
 * onResume runs the database query for that type, builds a fresh adapter and stores it in the
 * matching field, which the watcher reads on later keystrokes. The hd, ex, gr and fuel types load
 * rows with isrecommendation 1, limited to the period bounds read from the Occ screen and to a
 * task status, while the _manual types load every row whose isrecommendation is 0.
 */
package com.calnovik.occ.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occdr;
import com.calnovik.onepama.table.occ.tbl_occdz;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_occgr;
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_occio;

import app.text.ViewUtils;
import app.occ.adapter.OccHdAdapter;
import app.occ.adapter.OccdrAdapter;
import app.occ.adapter.OccdzAdapter;
import app.occ.adapter.OccexAdapter;
import app.occ.adapter.OccexAdapter2;
import app.occ.adapter.OcchdAdapter;
import app.occ.adapter.OccgrAdapter;
import app.occ.adapter.OccioAdapter;
import app.util.ApiContainer;

import com.orm.SugarRecord;

import java.util.List;

/**
 * State lives in public fields: the intent values read in onCreate, the bound views, and one
 * adapter field per list kind. Within this class, onResume assigns only the adapter field for the
 * current activityType, and the others stay null.
 */
public class OccTask extends AppCompatActivity {
    /**
     * title is shown in the action bar; activityType picks both the query in onResume and the
     * adapter that the search box filters.
     */
    public String title, activityType;
    /**
     * taskStatus chooses among the four queries of the hd, ex, gr and fuel types. Values 1, 2 and
     * 3 pick a filtered query, and any other value loads every row of the period. The _manual
     * types ignore it.
     */
    public int taskStatus;
    public EditText edtSearch;
    public RecyclerView rvOccTask;
    public TextView tvCount;
    /**
     * Each branch of onResume and each run of showCount makes one of noDataLayout and rvOccTask
     * VISIBLE and the other GONE.
     */
    public RelativeLayout noDataLayout;

    /**
     * List adapters for the searchable kinds. grAdapter and fuelAdapter serve both the plain and
     * the _manual form of their type, since onResume assigns them in both branches.
     */
    public OccexAdapter2 exAdapter;
    public OccdzAdapter dzAdapter;
    public OccdrAdapter drAdapter;
    public OccioAdapter fuelAdapter;
    public OccgrAdapter grAdapter;
    public OccHdAdapter hdAdapter;

    /**
     * Adapters of the _manual_insert types, held apart from exAdapter and hdAdapter because they
     * are different adapter classes over the same tables.
     */
    public OccexAdapter exInsertAdapter;
    public OcchdAdapter hdInsertAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occ_task);
        new SecurePreferences(this);
        title = getIntent().getStringExtra("header");
        getIntent().getIntExtra("action", 0);
        // activityType is read through ApiContainer.nullToBlank because the String switch in
        // onTextChanged and the equals calls in onResume both need a non-null value.
        activityType = ApiContainer.nullToBlank(getIntent().getStringExtra("type_activity"));
        // A missing task_status extra gives 0, which onResume treats like any status other than 1
        // to 3.
        taskStatus = getIntent().getIntExtra("task_status", 0);

        final String titleHeader = title;
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so the bar is
        // only configured when one exists.
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, titleHeader);

        noDataLayout = findViewById(R.id.no_data);
        tvCount = findViewById(R.id.tv_count);
        edtSearch = findViewById(R.id.edt_search);
        rvOccTask = findViewById(R.id.rv_occ_task);
        // The watcher is attached once but reads the adapter fields on every keystroke, so after
        // each onResume it works on the adapter just built rather than one captured here.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the types listed here filter. Any other activityType, such as "dz" or "dr",
                // leaves the list unfiltered. onResume builds the adapter of every type it loads,
                // even when its query comes back empty.
                // The count and empty view are set once the filter has published its rows.
                Filter.FilterListener published = filteredCount -> showCount();
                switch (activityType) {
                    case "hd":
                    case "hd_manual":
                        hdAdapter.getFilter().filter(s, published);
                        break;
                    case "ex":
                    case "ex_manual":
                        exAdapter.getFilter().filter(s, published);
                        break;
                    case "gr":
                    case "gr_manual":
                        grAdapter.getFilter().filter(s, published);
                        break;
                    case "fuel":
                    case "fuel_manual":
                        fuelAdapter.getFilter().filter(s, published);
                        break;
                    case "dz_manual":
                        dzAdapter.getFilter().filter(s, published);
                        break;
                    case "dr_manual":
                        drAdapter.getFilter().filter(s, published);
                        break;
                    // The insert types have their own adapters, exInsertAdapter and
                    // hdInsertAdapter, which onResume builds for them.
                    case "ex_manual_insert":
                        exInsertAdapter.getFilter().filter(s, published);
                        break;
                    case "hd_manual_insert":
                        hdInsertAdapter.getFilter().filter(s, published);
                        break;
                    // With no adapter to filter, showCount runs at once; it has no case for these
                    // types either, so listSize stays 0 and the empty view replaces the list.
                    default:
                        showCount();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            // Runs after a filter publishes its results, or directly for types with nothing to
            // filter, and rebuilds the counter from the adapter's current list.
            private void showCount() {
                // Show the filtered count against the total and toggle the empty view
                int listSize = 0;
                // Every type that onResume loads also updates listSize and the counter text here.
                switch (activityType) {
                    // The plain types show the visible rows over every row of the table, whatever
                    // its isrecommendation or period; with 3 rows left after a search in a table
                    // of 12, the text is 3/12.
                    case "hd":
                        listSize = hdAdapter.occHds.size();
                        // The + operators build the whole string, such as 3/12, before
                        // String.valueOf sees it, so that call returns it unchanged.
                        tvCount.setText(String.valueOf(hdAdapter.occHds.size() + "/" + SugarRecord.count(tbl_occhd.class)));
                        break;
                    case "ex":
                        listSize = exAdapter.items.size();
                        tvCount.setText(String.valueOf(exAdapter.items.size() + "/" + SugarRecord.count(tbl_occex.class)));
                        break;
                    case "gr":
                        listSize = grAdapter.items.size();
                        tvCount.setText(String.valueOf(grAdapter.items.size() + "/" + SugarRecord.count(tbl_occgr.class)));
                        break;
                    case "fuel":
                        listSize = fuelAdapter.items.size();
                        tvCount.setText(String.valueOf(fuelAdapter.items.size() + "/" + SugarRecord.count(tbl_occio.class)));
                        break;
                    // The _manual types put the text ViewUtils.appendListCount builds from the
                    // filtered list and the separator before the number of rows whose
                    // isrecommendation is 0, the same rows the _manual branches of onResume load.
                    case "ex_manual": {
                        listSize = exAdapter.items.size();
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendListCount(exAdapter.items, builder, "/");
                        // Each call runs the full query again and loads every such row only to
                        // take its size, on every keystroke.
                        tvCount.setText(String.valueOf(builder.append(SugarRecord.findWithQuery(tbl_occex.class, "SELECT * FROM TBLOCCEX WHERE isrecommendation = 0 order by hiveperiod desc").size()).toString()));
                        break;
                    }
                    case "gr_manual": {
                        listSize = grAdapter.items.size();
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendListCount(grAdapter.items, builder, "/");
                        tvCount.setText(String.valueOf(builder.append(SugarRecord.findWithQuery(tbl_occgr.class, "SELECT * FROM TBLOCCGR WHERE isrecommendation = 0 order by hiveperiod desc").size()).toString()));
                        break;
                    }
                    case "fuel_manual": {
                        listSize = fuelAdapter.items.size();
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendListCount(fuelAdapter.items, builder, "/");
                        tvCount.setText(String.valueOf(builder.append(SugarRecord.findWithQuery(tbl_occio.class, "SELECT * FROM TBLOCCIO WHERE isrecommendation = 0 order by hiveperiod desc").size()).toString()));
                        break;
                    }
                    case "ex_manual_insert": {
                        listSize = exInsertAdapter.items.size();
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendListCount(exInsertAdapter.items, builder, "/");
                        tvCount.setText(String.valueOf(builder.append(SugarRecord.findWithQuery(tbl_occex.class, "SELECT * FROM TBLOCCEX WHERE isrecommendation = 0 order by hiveperiod desc").size()).toString()));
                        break;
                    }
                    case "dz_manual": {
                        listSize = dzAdapter.items.size();
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendListCount(dzAdapter.items, builder, "/");
                        tvCount.setText(String.valueOf(builder.append(SugarRecord.findWithQuery(tbl_occdz.class, "SELECT * FROM TBLOCCDZ WHERE isrecommendation = 0 order by hiveperiod desc").size()).toString()));
                        break;
                    }
                    case "dr_manual": {
                        listSize = drAdapter.items.size();
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendListCount(drAdapter.items, builder, "/");
                        tvCount.setText(String.valueOf(builder.append(SugarRecord.findWithQuery(tbl_occdr.class, "SELECT * FROM TBLOCCDR WHERE isrecommendation = 0 order by hiveperiod desc").size()).toString()));
                        break;
                    }
                    // hdInsertAdapter exposes its filtered rows as visibleOcchds rather than
                    // items, so both the size and the counter text come from that list.
                    case "hd_manual_insert": {
                        listSize = hdInsertAdapter.visibleOcchds.size();
                        StringBuilder builder = new StringBuilder();
                        ViewUtils.appendListCount(hdInsertAdapter.visibleOcchds, builder, "/");
                        tvCount.setText(String.valueOf(builder.append(SugarRecord.findWithQuery(tbl_occhd.class, "SELECT * FROM TBLOCCHD WHERE isrecommendation = 0 order by hiveperiod desc").size()).toString()));
                        break;
                    }
                }

                // Zero visible rows hides the list and shows the empty layout, including a
                // listSize left at 0 by a type with no case above.
                if (listSize > 0) {
                    noDataLayout.setVisibility(View.GONE);
                    rvOccTask.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    rvOccTask.setVisibility(View.GONE);
                }
            }
        });
    } //End onCreate()

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout manager is rebuilt and set on every resume, before any adapter is attached.
        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(rvOccTask, true, LinearLayoutManager.VERTICAL, false);
        rvOccTask.setLayoutManager(llm);

        // Period bounds from the Occ screen, with the dashes removed
        int mulaiPeriod = Integer.parseInt(Occ.instance.startDateText.getText().toString().replace("-", ""));
        // Both parses run before the type is checked, even for the _manual types that never use
        // the bounds. So Occ.instance must exist, and both fields must hold only digits once the
        // dashes are gone, or parseInt throws NumberFormatException; 12-34 becomes 1234.
        int sampaiPeriod = Integer.parseInt(Occ.instance.endDateText.getText().toString().replace("-", ""));
        // Declared without values; each branch assigns only the list it uses.
        List<tbl_occhd> occhds;
        List<tbl_occex> occexs;
        List<tbl_occgr> occgrs;
        List<tbl_occio> occios;
        // Status 1 keeps rows with a picnrp, taskstatus 2 and statuscuti 0. Status 2 keeps rows
        // with statuscuti 1. Status 3 keeps rows with neither taskstatus 2 nor statuscuti 1. The
        // ex, gr and fuel branches below repeat these four queries on their own tables.
        if (activityType.equals("hd")) {
            if (taskStatus == 1) {
                // The query is built from the three SQL fragments and the two int bounds, and the
                // casts compare hiveperiod numerically. Both bounds are inclusive, so with 100 and
                // 200 the periods 100 and 200 are both kept.
                occhds = SugarRecord.findWithQuery(tbl_occhd.class, ViewUtils.concatFive("SELECT * FROM TBLOCCHD WHERE isrecommendation = 1 and picnrp IS NOT NULL AND taskstatus=2 AND statuscuti =0 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else if (taskStatus == 2) {
                occhds = SugarRecord.findWithQuery(tbl_occhd.class, ViewUtils.concatFive("SELECT * FROM TBLOCCHD WHERE isrecommendation = 1 and statuscuti=1 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else if (taskStatus == 3) {
                // In SQL a comparison with NULL is not true, so a row with NULL taskstatus or
                // statuscuti drops out of this status. A row with taskstatus 2 but a statuscuti
                // other than 0 and 1 matches none of statuses 1 to 3.
                occhds = SugarRecord.findWithQuery(tbl_occhd.class, ViewUtils.concatFive("SELECT * FROM TBLOCCHD WHERE isrecommendation = 1 and taskstatus<>2 AND statuscuti<>1 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else {
                // Any other taskStatus, including 0, keeps every row with isrecommendation 1 in
                // the period.
                occhds = SugarRecord.findWithQuery(tbl_occhd.class, ViewUtils.concatFive("SELECT * FROM TBLOCCHD WHERE isrecommendation = 1 and cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            }

            // The adapter is created even when no rows exist, so the search handlers always work
            // on the rows just loaded.
            hdAdapter = new OccHdAdapter(this, occhds);
            rvOccTask.setAdapter(hdAdapter);
            // The visibility pair is set here from the query size because showCount only runs
            // after an edit in the search box.
            if (occhds.size() > 0) {
                rvOccTask.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                rvOccTask.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            // The numerator counts the status- and period-filtered rows, while SugarRecord.count
            // counts every row of the table, so the two differ whenever any row was filtered out.
            tvCount.setText(String.valueOf(occhds.size() + "/" + SugarRecord.count(tbl_occhd.class)));
        } else if (activityType.equals("ex")) {
            if (taskStatus == 1) {
                occexs = SugarRecord.findWithQuery(tbl_occex.class, ViewUtils.concatFive("SELECT * FROM TBLOCCEX WHERE isrecommendation = 1 and  picnrp IS NOT NULL AND taskstatus=2 AND statuscuti =0 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else if (taskStatus == 2) {
                occexs = SugarRecord.findWithQuery(tbl_occex.class, ViewUtils.concatFive("SELECT * FROM TBLOCCEX WHERE isrecommendation = 1 and  statuscuti=1 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else if (taskStatus == 3) {
                occexs = SugarRecord.findWithQuery(tbl_occex.class, ViewUtils.concatFive("SELECT * FROM TBLOCCEX WHERE isrecommendation = 1 and  taskstatus<>2 AND statuscuti<>1 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else {
                occexs = SugarRecord.findWithQuery(tbl_occex.class, ViewUtils.concatFive("SELECT * FROM TBLOCCEX WHERE isrecommendation = 1 and cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            }

            // ex uses OccexAdapter2, while ex_manual_insert below uses OccexAdapter in
            // exInsertAdapter over the same table.
            exAdapter = new OccexAdapter2(this, occexs);
            rvOccTask.setAdapter(exAdapter);
            if (occexs.size() > 0) {
                rvOccTask.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                rvOccTask.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            tvCount.setText(String.valueOf(occexs.size() + "/" + SugarRecord.count(tbl_occex.class)));
        } else if (activityType.equals("gr")) {
            if (taskStatus == 1) {
                occgrs = SugarRecord.findWithQuery(tbl_occgr.class, ViewUtils.concatFive("SELECT * FROM TBLOCCGR WHERE isrecommendation = 1 and  picnrp IS NOT NULL AND taskstatus=2 AND statuscuti =0 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else if (taskStatus == 2) {
                occgrs = SugarRecord.findWithQuery(tbl_occgr.class, ViewUtils.concatFive("SELECT * FROM TBLOCCGR WHERE isrecommendation = 1 and  statuscuti=1 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else if (taskStatus == 3) {
                occgrs = SugarRecord.findWithQuery(tbl_occgr.class, ViewUtils.concatFive("SELECT * FROM TBLOCCGR WHERE isrecommendation = 1 and  taskstatus<>2 AND statuscuti<>1 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else {
                occgrs = SugarRecord.findWithQuery(tbl_occgr.class, ViewUtils.concatFive("SELECT * FROM TBLOCCGR WHERE isrecommendation = 1 and  cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            }

            // The gr_manual branch also assigns grAdapter; only one of the two runs for a given
            // activityType.
            grAdapter = new OccgrAdapter(this, occgrs);
            rvOccTask.setAdapter(grAdapter);
            if (occgrs.size() > 0) {
                rvOccTask.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                rvOccTask.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            tvCount.setText(String.valueOf(occgrs.size() + "/" + SugarRecord.count(tbl_occgr.class)));
        } else if (activityType.equals("fuel")) {
            if (taskStatus == 1) {
                occios = SugarRecord.findWithQuery(tbl_occio.class, ViewUtils.concatFive("SELECT * FROM TBLOCCIO WHERE isrecommendation = 1 and  picnrp IS NOT NULL AND taskstatus=2 AND statuscuti =0 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else if (taskStatus == 2) {
                occios = SugarRecord.findWithQuery(tbl_occio.class, ViewUtils.concatFive("SELECT * FROM TBLOCCIO WHERE isrecommendation = 1 and  statuscuti=1 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else if (taskStatus == 3) {
                occios = SugarRecord.findWithQuery(tbl_occio.class, ViewUtils.concatFive("SELECT * FROM TBLOCCIO WHERE isrecommendation = 1 and  taskstatus<>2 AND statuscuti<>1 AND cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            } else {
                occios = SugarRecord.findWithQuery(tbl_occio.class, ViewUtils.concatFive("SELECT * FROM TBLOCCIO WHERE isrecommendation = 1 and cast(hiveperiod as integer) >= ", mulaiPeriod, " AND cast(hiveperiod as integer) <= ", sampaiPeriod, " order by hiveperiod desc"));
            }

            // fuelAdapter wraps TBLOCCIO rows for both fuel and fuel_manual, the table that
            // showCount counts for those types.
            fuelAdapter = new OccioAdapter(this, occios);
            rvOccTask.setAdapter(fuelAdapter);
            if (occios.size() > 0) {
                rvOccTask.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                rvOccTask.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            tvCount.setText(String.valueOf(occios.size() + "/" + SugarRecord.count(tbl_occio.class)));
        } else if (activityType.equals("gr_manual")) {
            occgrs = SugarRecord.findWithQuery(tbl_occgr.class, "SELECT * FROM TBLOCCGR WHERE isrecommendation = 0 order by hiveperiod desc");
            grAdapter = new OccgrAdapter(this, occgrs);
            rvOccTask.setAdapter(grAdapter);
            if (occgrs.size() > 0) {
                rvOccTask.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                rvOccTask.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            // Here ViewUtils.setListSizeText writes the counter from the loaded list, while
            // showCount builds it with appendListCount after a search.
            ViewUtils.setListSizeText(occgrs, tvCount);
        } else if (activityType.equals("ex_manual_insert")) {
            occexs = SugarRecord.findWithQuery(tbl_occex.class, "SELECT * FROM TBLOCCEX WHERE isrecommendation = 0 order by hiveperiod desc");
            exInsertAdapter = new OccexAdapter(this, occexs);
            rvOccTask.setAdapter(exInsertAdapter);
            if (occexs.size() > 0) {
                rvOccTask.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                rvOccTask.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            ViewUtils.setListSizeText(occexs, tvCount);
        } else if (activityType.equals("hd_manual_insert")) {
            occhds = SugarRecord.findWithQuery(tbl_occhd.class, "SELECT * FROM TBLOCCHD WHERE isrecommendation = 0 order by hiveperiod desc");
            // hdInsertAdapter is an OcchdAdapter, not the OccHdAdapter the hd branch uses.
            hdInsertAdapter = new OcchdAdapter(this, occhds);
            rvOccTask.setAdapter(hdInsertAdapter);
            if (occhds.size() > 0) {
                rvOccTask.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                rvOccTask.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            ViewUtils.setListSizeText(occhds, tvCount);
        } else if (activityType.equals("dz_manual")) {
            List<tbl_occdz> occDzs;
            // dz_manual and dr_manual have no plain counterpart in onResume, and their adapters
            // are created only in these two branches.
            occDzs = SugarRecord.findWithQuery(tbl_occdz.class, "SELECT * FROM TBLOCCDZ WHERE isrecommendation = 0 order by hiveperiod desc");
            dzAdapter = new OccdzAdapter(this, occDzs);
            rvOccTask.setAdapter(dzAdapter);
            if (occDzs.size() > 0) {
                rvOccTask.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                rvOccTask.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            ViewUtils.setListSizeText(occDzs, tvCount);
        } else if (activityType.equals("dr_manual")) {
            List<tbl_occdr> occDrs;
            occDrs = SugarRecord.findWithQuery(tbl_occdr.class, "SELECT * FROM TBLOCCDR WHERE isrecommendation = 0 order by hiveperiod desc");
            drAdapter = new OccdrAdapter(this, occDrs);
            rvOccTask.setAdapter(drAdapter);
            if (occDrs.size() > 0) {
                rvOccTask.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                rvOccTask.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            ViewUtils.setListSizeText(occDrs, tvCount);
        } else if (activityType.equals("fuel_manual")) {
            occios = SugarRecord.findWithQuery(tbl_occio.class, "SELECT * FROM TBLOCCIO WHERE isrecommendation = 0 order by hiveperiod desc");
            fuelAdapter = new OccioAdapter(this, occios);
            rvOccTask.setAdapter(fuelAdapter);
            if (occios.size() > 0) {
                rvOccTask.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                rvOccTask.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            ViewUtils.setListSizeText(occios, tvCount);
        }
    } // End onResume()
}
