/*
 * Shows a searchable pick list for one of six record types, chosen by the "list_type" intent
 * extra. onCreate reads the current selections from the intent and loads rows through SugarRecord.
 * It marks each row whose key matches a selection by setting its ischecked flag to 1, then hands
 * the list to the matching adapter. A TextWatcher passes each search edit to that adapter's Filter
 * and switches between the list and the no-data view, based on the rows the adapter shows. The
 * screen publishes itself in a static field for its lifetime and closes with a custom exit
 * transition.
 */
package com.calnovik.road_maintenance.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_kerusakan;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_road;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_roaster;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;

import app.lorvarel.adapter.EgiListAdapter;
import app.lorvarel.adapter.KerusakanListAdapter;
import app.lorvarel.adapter.RoadListAdapter;
import app.lorvarel.adapter.RosterListAdapter;
import app.lorvarel.adapter.UnitListAdapter;
import app.lorvarel.adapter.WoReferenceAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One activity serves every list type. Only the list, adapter and selection fields for the active
 * type get filled; the rest keep their initial empty or null values.
 */
public class ListPRM extends AppCompatActivity {
    public String header,listType;
    /**
     * woClass picks the unit query (3 selects GR-class units). typeActivity goes to the egi, unit,
     * woreference and roster adapters, and overShift only to the roster adapter. Each defaults to
     * 0 when its extra is absent.
     */
    public int woClass,typeActivity,overShift;
    /**
     * Selections arrive as strings. egiSelection and unitSelection may hold several
     * comma-separated values; the others are compared whole against one field of each row.
     */
    public String roadSegment,egiSelection,unitSelection,woReferenceSelection,shiftSelection,damageSelection;

    /**
     * These start as empty lists so that the combined emptiness check after the switch works for
     * the types that were never loaded.
     */
    public List<tbl_prm_road> roads = new ArrayList<>();
    public List<tbl_prm_egi> egis = new ArrayList<>();
    public List<tbl_prm_unit> units = new ArrayList<>();
    public List<tbl_prm_woreference> woReferences = new ArrayList<>();
    public List<tbl_prm_roaster> roasters =  new ArrayList<>();
    public List<tbl_prm_kerusakan> damages = new ArrayList<>();
    /**
     * Parsed from the comma-separated selection extras; an empty list means no row is pre-checked.
     */
    public List<String> selectedEgis = new ArrayList<>();
    public List<String> selectedUnits = new ArrayList<>();

    public EditText searchField;
    public RecyclerView recyclerView;

    public LinearLayout emptyView;

    /**
     * Only the adapter for the current listType is created. The TextWatcher dispatches on the same
     * listType, so it only touches that one.
     */
    public RoadListAdapter roadAdapter;
    public EgiListAdapter egiAdapter;
    public UnitListAdapter unitAdapter;
    public WoReferenceAdapter woReferenceAdapter;
    public RosterListAdapter roasterAdapter;
    public KerusakanListAdapter kerusakanAdapter;

    public SecurePreferences securePrefs;

    public static ListPRM activeInstance;

    @Override
    public void onBackPressed() {
        // The transition is set right after finish so that it applies to this activity's exit
        // rather than to some later navigation.
        finish();
        overridePendingTransition(com.calnovik.onepama.R.anim.temp_no_change, com.calnovik.onepama.R.anim.temp_slide_down_animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.road_maintenance.R.layout.activity_list_prm);

        // Created before the switch because the roster query reads the stored username from it.
        securePrefs = new SecurePreferences(this);

        // A missing string extra comes back as null and a missing int extra as 0. Several cases
        // call equals or replace directly on their selection string, so callers supply that extra
        // for the list type they open. The egi case and the unitSelection check test with
        // TextUtils.isEmpty first.
        header = getIntent().getStringExtra("header");
        listType = getIntent().getStringExtra("list_type");
        woClass = getIntent().getIntExtra("i_wo_class",0);
        roadSegment = getIntent().getStringExtra("s_segmen_jalan");
        typeActivity = getIntent().getIntExtra("type_activity",0);
        egiSelection = getIntent().getStringExtra("s_egi");
        unitSelection = getIntent().getStringExtra("s_unit");
        woReferenceSelection = getIntent().getStringExtra("s_woreference");
        shiftSelection = getIntent().getStringExtra("s_shift");
        damageSelection = getIntent().getStringExtra("s_kerusakan_jalan");
        overShift = getIntent().getIntExtra("over_shift",0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setTitle(header);
        }

        // Exposes this screen through a static field, presumably so adapters can reach it. The
        // reference is cleared again in onDestroy.
        activeInstance = this;

        emptyView = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        recyclerView = findViewById(com.calnovik.onepama.road_maintenance.R.id.rv_list_prm);
        searchField = findViewById(com.calnovik.onepama.road_maintenance.R.id.edt_search);
        ImageView imgCancel = findViewById(com.calnovik.onepama.road_maintenance.R.id.img_cancel);

        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),LinearLayoutManager.VERTICAL,false));

        // Each case follows the same pattern: load rows, flag those matching the incoming
        // selection, then attach the adapter. Any other listType leaves every list empty, so the
        // check below shows the no-data view.
        switch (listType){
            case "prm_road":
                roads = SugarRecord.listAll(tbl_prm_road.class);
                if (roads.size() > 0){
                    for (int i=0;i<roads.size();i++){
                        // Single-value match on OBJECTNAME. Every row with an equal name is
                        // flagged, so duplicate names all appear checked.
                        if (roadSegment.equals(roads.get(i).getOBJECTNAME())){
                            roads.get(i).setIschecked(1);
                        }
                    }
                }
                roadAdapter = new RoadListAdapter(this,roads);
                recyclerView.setAdapter(roadAdapter);
                break;

            case "prm_egi":
                if (!TextUtils.isEmpty(egiSelection)){
                    // Normalises "A, B,C" to "A,B,C" so the split yields ["A","B","C"] without
                    // leading spaces. Other whitespace is kept as is.
                    String commaFix = egiSelection.replace(", ",",");
                    selectedEgis = new ArrayList<>(Arrays.asList(commaFix.split(",")));
                }

                egis = SugarRecord.listAll(tbl_prm_egi.class);
                // Compares each row's egi with each selected value. A value listed twice just sets
                // the same flag twice.
                if (selectedEgis.size() > 0 && egis.size() > 0){
                    for (int i=0;i<egis.size();i++){
                        for (int j=0;j<selectedEgis.size();j++){
                            if (selectedEgis.get(j).equals(egis.get(i).getEgi())){
                                egis.get(i).setIschecked(1);
                            }
                        }
                    }
                }

                egiAdapter = new EgiListAdapter(this,egis,typeActivity);
                recyclerView.setAdapter(egiAdapter);
                break;

            case "prm_unit":
                // Filter EGI
                String[] egiArgs = egiSelection.replace(", ",",").split(",",-1);
                // Limit -1 keeps trailing empty entries, and one "?" is built per entry, so the
                // placeholder count always equals the argument count. For example, "E1, E2" gives
                // args ["E1","E2"] and "?,?", while "E1," gives ["E1",""] and "?,?". The values
                // are bound as query arguments, not joined into the SQL text.
                String egiPlaceholders = TextUtils.join(",", Collections.nCopies(egiArgs.length,"?"));

                // Units already selected
                if (!TextUtils.isEmpty(unitSelection)){
                    // Same ", " normalisation as the egi case. The default split here drops
                    // trailing empty strings, unlike egiArgs.
                    String commaFix = unitSelection.replace(", ",",");
                    selectedUnits = new ArrayList<>(Arrays.asList(commaFix.split(",")));
                }

                // woClass 3 ignores the EGI selection and lists units whose Equip_Class is 'GR'.
                // Every other class restricts to units whose Unit_Egi is one of the selected
                // values. egiArgs is built before this branch either way, so egiSelection is
                // needed for both.
                if (woClass == 3) units = SugarRecord.findWithQuery(tbl_prm_unit.class, "select * from TBLPRMUNIT where Equip_Class = 'GR'");
                else units = SugarRecord.findWithQuery(tbl_prm_unit.class, "select * from TBLPRMUNIT where Unit_Egi in ("+egiPlaceholders+")", egiArgs);
                if (selectedUnits.size() > 0 && units.size() > 0){
                    for (int i=0;i<units.size();i++){
                        for (int j=0;j<selectedUnits.size();j++){
                            if (selectedUnits.get(j).equals(units.get(i).getUnitEqNum())){
                                units.get(i).setIschecked(1);
                            }
                        }
                    }
                }
                // The unit adapter is the only one that also receives woClass, alongside
                // typeActivity.
                unitAdapter = new UnitListAdapter(this,units,typeActivity,woClass);
                recyclerView.setAdapter(unitAdapter);
                break;

            case "prm_woreference":
                woReferences = SugarRecord.listAll(tbl_prm_woreference.class);
                if (woReferences.size() > 0){
                    for (int i=0;i<woReferences.size();i++){
                        // Matched on title, flagging only rows equal to the single selection.
                        if (woReferenceSelection.equals(woReferences.get(i).getTitle())){
                            woReferences.get(i).setIschecked(1);
                        }
                    }
                }
                woReferenceAdapter = new WoReferenceAdapter(this,woReferences,typeActivity);
                recyclerView.setAdapter(woReferenceAdapter);
                break;

            case "prm_roaster":
                StringBuilder sql = new StringBuilder();
                sql.append("select * from TBLPRMROASTER");
                sql.append(" where nrp <> ?");
                // Excludes rows whose nrp equals the username stored in SecurePreferences; that
                // value is bound to the single ? placeholder.
                roasters = SugarRecord.findWithQuery(tbl_prm_roaster.class, sql.toString(), String.valueOf(securePrefs.getString("username")));
                if (roasters.size() > 0){
                    for (int i=0;i<roasters.size();i++){
                        if (shiftSelection.equals(roasters.get(i).getNrp())){
                            roasters.get(i).setIschecked(1);
                        } else {
                            // Unlike the other cases, roster rows are explicitly reset to 0. The
                            // flag then reflects only shiftSelection, whatever value was loaded
                            // with the row.
                            roasters.get(i).setIschecked(0);
                        }
                    }
                }
                roasterAdapter = new RosterListAdapter(this,roasters,typeActivity,overShift);
                recyclerView.setAdapter(roasterAdapter);
                break;

            case "prm_kerusakan_jalan":
                damages = SugarRecord.listAll(tbl_prm_kerusakan.class);
                if (damages.size() > 0){
                    for (int i=0;i<damages.size();i++){
                        // Matched on getKerusakan_desc against the single damageSelection value.
                        if (damageSelection.equals(damages.get(i).getKerusakan_desc())){
                            damages.get(i).setIschecked(1);
                        }
                    }
                }
                kerusakanAdapter = new KerusakanListAdapter(this,damages);
                recyclerView.setAdapter(kerusakanAdapter);
                break;
        }

        // Only one list is filled per listType and the rest stay empty, so this reduces to whether
        // the loaded list is empty. For example, prm_unit with zero matching units shows the
        // no-data layout and hides the RecyclerView.
        if (roads.size() <= 0 && egis.size() <= 0 && units.size() <= 0 && woReferences.size() <= 0 && roasters.size() <= 0 && damages.size() <= 0){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        searchField.addTextChangedListener(new TextWatcher() {
            // The count argument is not used. The listener re-reads the adapter's list through
            // afterTextChanged instead, passing the field's current text.
            private final Filter.FilterListener refreshEmptyView = new Filter.FilterListener() {
                @Override
                public void onFilterComplete(int count) {
                    afterTextChanged(searchField.getText());
                }
            };

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Dispatches on the same listType used in onCreate, so the adapter used is the one
                // created there. The CharSequence is passed unchanged as the filter constraint.
                switch (listType){
                    case "prm_road":
                        roadAdapter.getFilter().filter(s, refreshEmptyView);
                        break;
                    case "prm_egi":
                        egiAdapter.getFilter().filter(s, refreshEmptyView);
                        break;
                    case "prm_unit":
                        unitAdapter.getFilter().filter(s, refreshEmptyView);
                        break;
                    case "prm_woreference":
                        woReferenceAdapter.getFilter().filter(s, refreshEmptyView);
                        break;
                    case "prm_roaster":
                        roasterAdapter.getFilter().filter(s, refreshEmptyView);
                        break;
                    case "prm_kerusakan_jalan":
                        kerusakanAdapter.getFilter().filter(s, refreshEmptyView);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Road, unit and roster adapters expose their filtered rows as displayedItems, the
                // others as items. The empty view follows whichever list the adapter shows after
                // filtering. It runs again when each filter completes, so an asynchronous result
                // is reflected.
                switch (listType){
                    case "prm_road":
                        // When the TextWatcher calls this directly after an edit, the filter may
                        // not have finished yet, so this check can still see the previous result.
                        // The refreshEmptyView call after filtering then corrects it.
                        if (roadAdapter.displayedItems.size() > 0){
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        break;
                    case "prm_egi":
                        if (egiAdapter.items.size() > 0){
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        break;
                    case "prm_unit":
                        if (unitAdapter.displayedItems.size() > 0){
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        break;
                    case "prm_woreference":
                        if (woReferenceAdapter.items.size() > 0){
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        break;
                    case "prm_roaster":
                        if (roasterAdapter.displayedItems.size() > 0){
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        break;
                    case "prm_kerusakan_jalan":
                        if (kerusakanAdapter.items.size() > 0){
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance's reference in place when an older instance is
        // destroyed after the newer one was created.
        if (activeInstance == this) activeInstance = null;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the close_more item handled below; returning true lets the
        // menu display.
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Closing from the menu goes through onBackPressed, so it gets the same finish and exit
        // transition as the back key.
        if (id == com.calnovik.onepama.R.id.close_more) {
            onBackPressed();
        }
        // The close item is not reported as consumed here; super's result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }
}
