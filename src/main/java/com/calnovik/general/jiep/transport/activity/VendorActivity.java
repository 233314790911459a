/*
 * Shows a list of suppliers that arrives as a JSON string in the intent, and passes a row's choice
 * back through VendorSelectionCallback. onCreate parses the "detailData" extra with Gson into
 * SupplierData objects. It assigns them directly to the adapter's suppliers field, refreshes the
 * adapter, and attaches the callback last. selectionMode keeps the "method" extra so the selection
 * rules can use it.
 */
package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transport.adapter.VendorAdapter;
import app.text.ViewUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnovik.general.jiep.transport.model.ClsPriodicData;
import com.calnovik.onepama.general.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VendorActivity extends AppCompatActivity {

    public String detailData,selectionMode;
    public List<ClsPriodicData.SupplierData> supplierList = new ArrayList<>();
    public RecyclerView recyclerView;
    public VendorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Workshop Transportasi");
        }

        detailData = getIntent().getStringExtra("detailData");
        // The chosen process method: "manual" accepts any supplier, any other needs one with a
        // Kerjaku account (VendorClickListener).
        selectionMode = getIntent().getStringExtra("method");

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds SupplierData items rather than generic maps.
        Type listType = new TypeToken<ArrayList<ClsPriodicData.SupplierData>>(){}.getType();
        // If the extra is missing, Gson returns null for a null JSON string, so supplierList
        // becomes null.
        supplierList = new Gson().fromJson(detailData, listType);

        recyclerView = findViewById(R.id.rv_vendor);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VendorAdapter(this);

        recyclerView.setAdapter(adapter);

        // The list is put into the adapter's public field after setAdapter, so
        // notifyDataSetChanged is what makes the rows appear.
        adapter.suppliers = supplierList;
        adapter.notifyDataSetChanged();

        // The callback holds this activity, so a row's choice made in the adapter can reach this
        // screen.
        adapter.callback = new VendorSelectionCallback(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The adapter's callback: hands a row's choice back to this screen (VendorClickListener). */
    public static class VendorSelectionCallback implements VendorAdapter.VendorCallback {
        public final VendorActivity vendorActivity;

        public VendorSelectionCallback(VendorActivity vendorActivity) {
            this.vendorActivity = vendorActivity;
        }
    }
}
