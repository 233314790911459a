/*
 * Lists the asset rows of one chosen department that have a manifest and a non-null out-approval
 * value. The spinner is filled from the department table. Submit runs the query, copies each row,
 * including its out status, and puts the copies in a new AssetOutAdapter. Edits to the search box
 * run a separate AssetOutFilter over the current adapter and switch the no-data panel from its
 * filtered items. Scan results delivered to onActivityResult land in the same search box. Before
 * the first submit that finds rows, the adapter is null and searching does nothing.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_dept;

import app.asset.list.AssetOutAdapter;
import app.asset.list.AssetOutFilter;

import java.util.ArrayList;
import java.util.List;

public class CalvotoListAssetApvOut extends AppCompatActivity {

    /**
     * The submit handler resets these panels before each query so that only the result of that
     * query shows. progressLayout is hidden again when the handler ends.
     */
    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public Spinner deptSpinner;
    public String title;
    public Button retryButton, submitButton;
    public RecyclerView assetList;
    /**
     * Null until a submit returns rows. Each such submit swaps in a fresh adapter, which the
     * search watcher then uses.
     */
    public AssetOutAdapter adapter;
    public ArrayAdapter<String> deptAdapter;
    public EditText searchEdit;
    /**
     * Holds the department names in the order listAll returns them; setData recreates it each
     * time.
     */
    public List<String> deptNames;

    /**
     * Called from onCreate and from the retry button. Each call replaces the spinner's adapter
     * with one built from the current table contents.
     */
    public void setData() {
        List<tbl_calvoto_dept> baseDepts = SugarRecord.listAll(tbl_calvoto_dept.class);
        deptNames = new ArrayList<>();
        for (tbl_calvoto_dept i : baseDepts){
            deptNames.add(i.getDEPT());
        }
        deptAdapter =  new ArrayAdapter<>(this, R.layout.item_spinner, deptNames);
        deptAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        deptSpinner.setAdapter(deptAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_asset_list);
        ActionBar ab = getSupportActionBar();
        if(ab!=null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(title);
        }

        SecurePreferences preferences = new SecurePreferences(this);
        // Read here and applied as the action-bar title just below. If the intent carries no
        // header, the title is null.
        title = getIntent().getStringExtra("header");
        int mode = getIntent().getIntExtra("mode",0);

        ActionBar ab1 = getSupportActionBar();
        if(ab1!=null) {
            ab1.setDisplayHomeAsUpEnabled(true);
            ab1.setDisplayShowHomeEnabled(true);
            ab1.setTitle(title);
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);

        retryButton = findViewById(R.id.btn_try_again);
        assetList = findViewById(R.id.rv_asset);
        assetList.setHasFixedSize(true);
        assetList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        deptSpinner = findViewById(R.id.spn_dept);
        submitButton = findViewById(R.id.btn_submit);

        // Needs deptSpinner to be assigned already, because setData sets the adapter on it.
        this.setData();

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the list is only built after a department is submitted
                if (adapter == null) {
                    return;
                }
                // A new AssetOutFilter wraps the current adapter on every keystroke, so it always
                // acts on the list from the most recent submit.
                new AssetOutFilter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter == null) {
                    return;
                }
                // filteredItems decides the panel: for example, a search that matches nothing
                // empties it and reveals the no-data panel.
                if(adapter.filteredItems.size() > 0){
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the department spinner is rebuilt; the asset list keeps what the last
                // submit loaded.
                setData();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no departments there is no selection, so nothing is loaded.
                if (deptSpinner.getSelectedItem() == null) {
                    return;
                }
                String selectedDept = deptSpinner.getSelectedItem().toString();
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                assetList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                // Only the department is bound to a placeholder. The other two conditions require
                // MANIFEST and APVFAOUT to hold any non-null value, whatever it is.
                List<tbl_calvoto_asset> baseAssets = SugarRecord.find(tbl_calvoto_asset.class, "DEPTPIC= ? AND MANIFEST IS NOT NULL AND APVFAOUT IS NOT NULL", selectedDept);
                Log.d("Asset Data : ", selectedDept);
                Log.d("Asset Data : ", String.valueOf(baseAssets.size()));
                if (baseAssets.size() > 0){
                    List<tbl_calvoto_asset> tempAssets = new ArrayList<>();
                    for (tbl_calvoto_asset asset : baseAssets){
                        // The copy sets only the fields listed, including STATUSOUT, which this
                        // out list needs; anything else stays at the new object's default.
                        tbl_calvoto_asset newAsset = new tbl_calvoto_asset();
                        newAsset.setPID(asset.getPID());
                        newAsset.setID_ASSET(asset.getID_ASSET());
                        newAsset.setNO_ASSET(asset.getNO_ASSET());
                        newAsset.setNAMA_ASSET(asset.getNAMA_ASSET());
                        newAsset.setSERIAL_NO(asset.getSERIAL_NO());
                        newAsset.setNO_PO(asset.getNO_PO());
                        newAsset.setMANIFEST(asset.getMANIFEST());
                        newAsset.setLOKASI(asset.getLOKASI());
                        newAsset.setDEPT_PIC(asset.getDEPT_PIC());
                        newAsset.setTANGGAL(asset.getTANGGAL());
                        newAsset.setLONGITUDE(asset.getLONGITUDE());
                        newAsset.setLATITUDE(asset.getLATITUDE());
                        newAsset.setREMARKS(asset.getREMARKS());
                        newAsset.setDISTRICT(asset.getDISTRICT());
                        newAsset.setCREATED_BY(asset.getCREATED_BY());
                        newAsset.setCREATED_DATE(asset.getCREATED_DATE());
                        newAsset.setAPV_FA(asset.getAPV_FA());
                        newAsset.setSTATUSOUT(asset.getSTATUSOUT());
                        newAsset.setAPV_FA_DATE(asset.getAPV_FA_DATE());
                        newAsset.setSUBMIT(asset.getSUBMIT());
                        tempAssets.add(newAsset);
                    }
                    // Installing a new adapter does not re-run the current search text; the full
                    // list shows until the box is edited.
                    adapter = new AssetOutAdapter(CalvotoListAssetApvOut.this, tempAssets);
                    assetList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    assetList.setVisibility(View.VISIBLE);
                } else {
                    // The old adapter, if any, is left in place, so typing afterwards filters a
                    // list from a previous department while the list view stays hidden.
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                progressLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null when the result did not come from the scanner; those results go to the
        // superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            String getResult = scanResult.getContents();
            // A scan that ends without a code leaves the search box as it was and only shows a
            // toast.
            if(getResult == null){
                Toast.makeText(this, "QR Code Tidak Ditemukan", Toast.LENGTH_LONG).show();
            } else {
                // This triggers the TextWatcher, so the scanned value filters the list like typed
                // input.
                searchEdit.setText(getResult);
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
