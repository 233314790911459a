/*
 * Shows the locally stored assets whose STATUSOUT column is set, with a search box that filters
 * them. onCreate queries the local Sugar database synchronously, copies each row into a fresh
 * object, and builds an adapter over the copies. That adapter is then attached to the
 * RecyclerView, which is made visible. If the query finds no rows or throws, the no-data layout is
 * shown instead. Each text change runs a new WarehouseAssetOutFilter on whichever adapter the
 * field holds at that moment, then toggles the no-data layout by the size of the adapter's
 * filteredItems.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.asset.list.WarehouseAssetOutAdapter;
import app.asset.list.WarehouseAssetOutFilter;
import app.text.ViewUtils;

import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;

import java.util.ArrayList;
import java.util.List;

public class CalvotoListAssetApvWhOutActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public EditText searchField;
    public WarehouseAssetOutAdapter adapter;
    /**
     * Only the first adapter uses this list. The rows loaded in onCreate go into a separate local
     * list, so this field list stays empty.
     */
    public List<tbl_calvoto_asset> assets = new ArrayList<>();
    public RelativeLayout progressLayout, noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_list_asset_fragment_detail);

        new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Calvoto");
        }
        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout connectionFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);


        // This adapter is never attached to the RecyclerView. It is still what the search listener
        // filters when the load below finds no rows or fails.
        adapter = new WarehouseAssetOutAdapter(this, assets);

        recyclerView = findViewById(R.id.rv_unit);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);


        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new filter is built on every keystroke from the current value of the adapter
                // field. Once the load has replaced the adapter, the search therefore acts on the
                // displayed list.
                new WarehouseAssetOutFilter(adapter).filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the no-data layout is toggled here; the RecyclerView keeps its visibility,
                // so an empty filter result shows both.
                if (adapter.filteredItems.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        progressLayout.setVisibility(View.VISIBLE);
        Log.e("RGD Error", "1111");

            try {
                // Runs on the main thread inside onCreate and selects every row where STATUSOUT
                // holds any value. An empty result takes the no-data branch below.
                List<tbl_calvoto_asset> list = SugarRecord.find(tbl_calvoto_asset.class, "STATUSOUT IS NOT NULL");
                Log.d("RGD Data Masuk: ", String.valueOf(list.size()));

                if (list.size() > 0) {
                    Log.d("RGD Data Masuk: ", String.valueOf(list.size()));
                    List<tbl_calvoto_asset> assets = new ArrayList<>();

                    for (tbl_calvoto_asset item : list) {
                        // Only the twenty fields set below are carried into the copy; any other
                        // field keeps whatever the no-argument constructor gives it.
                        tbl_calvoto_asset data = new tbl_calvoto_asset();

                        data.setPID(item.getPID());
                        data.setID_ASSET(item.getID_ASSET());
                        data.setNO_ASSET(item.getNO_ASSET());
                        data.setNAMA_ASSET(item.getNAMA_ASSET());
                        data.setSERIAL_NO(item.getSERIAL_NO());
                        data.setNO_PO(item.getNO_PO());
                        data.setMANIFEST(item.getMANIFEST());
                        data.setLOKASI(item.getLOKASI());
                        data.setDEPT_PIC(item.getDEPT_PIC());
                        data.setTANGGAL(item.getTANGGAL());
                        data.setLONGITUDE(item.getLONGITUDE());
                        data.setLATITUDE(item.getLATITUDE());
                        data.setREMARKS(item.getREMARKS());
                        data.setDISTRICT(item.getDISTRICT());
                        data.setID_ASSET_OUT(item.getID_ASSET_OUT());
                        data.setCREATED_BY(item.getCREATED_BY());
                        data.setCREATED_DATE(item.getCREATED_DATE());
                        data.setAPV_FA(item.getAPV_FA());
                        data.setAPV_FA_DATE(item.getAPV_FA_DATE());
                        data.setSUBMIT(item.getSUBMIT());


                        assets.add(data);
                    }

                    // The RecyclerView has had no adapter until now, so setAdapter here is what
                    // makes the rows appear. The new adapter also becomes the target of later
                    // searches.
                    adapter = new WarehouseAssetOutAdapter(this, assets);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    progressLayout.setVisibility(View.GONE); // Hide the progress layout
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Show no data layout when the list is empty
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception from the query or the copying ends in the no-data layout instead
                // of ending the activity.
                Log.e("RGD Error", e.toString());
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The action bar's home arrow closes this screen. The item is still passed on to the
        // superclass afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
