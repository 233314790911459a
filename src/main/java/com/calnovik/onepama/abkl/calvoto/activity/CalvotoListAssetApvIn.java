/*
 * Lists the local asset rows that await approval for one department picked from a spinner. setData
 * fills the spinner from the department table. Submit queries the asset table for that department
 * with status "NEED APPROVE", copies the rows and installs a new AssetApvAdapter. The search box
 * filters whichever adapter is current and shows or hides the no-data panel. A scan result that
 * reaches onActivityResult is written into that box, so it filters the list the same way.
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

import app.asset.list.AssetApvAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalvotoListAssetApvIn extends AppCompatActivity {

    /**
     * Status panels shared by the submit handler and the search watcher. Submit hides the
     * failed-connect and no-data panels and shows progress before it queries, then hides progress
     * once the list or the no-data panel is shown.
     */
    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public Spinner deptSpinner;
    public String title;
    public Button retryButton, submitButton;
    public RecyclerView assetList;
    /**
     * Stays null until a submit finds at least one row, and is replaced by a new instance on each
     * such submit, so both text-watcher callbacks check for null first.
     */
    public AssetApvAdapter adapter;
    public ArrayAdapter<String> deptAdapter;
    public EditText searchEdit;
    /**
     * Rebuilt from scratch on every setData call, so a retry never adds the same department twice.
     */
    public List<String> deptNames;

    /**
     * Reads whatever the department table holds now. If the table is empty, the spinner has no
     * items and submit returns early.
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
        // The header extra becomes the action-bar title in the block below. It is null when the
        // launching intent does not supply it.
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

        // Must run after deptSpinner is looked up, because setData sets the adapter on that field.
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
                // The filter is an inner class of the current adapter, so it always works on the
                // list from the latest submit.
                adapter.new AssetApvFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter == null) {
                    return;
                }
                // For example, text that matches no asset leaves the filtered list empty and shows
                // the no-data panel.
                if(adapter.filteredAssets.size() > 0){
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only reloads the departments and does not rerun the asset query.
                setData();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem returns null when the spinner has no departments, so submit does
                // nothing then.
                if (deptSpinner.getSelectedItem() == null) {
                    return;
                }
                String selectedDept = deptSpinner.getSelectedItem().toString();
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                assetList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                // The two placeholders are bound in order, to the department name and the literal
                // "NEED APPROVE". Only rows with exactly that status for that department match.
                List<tbl_calvoto_asset> baseAssets = SugarRecord.find(tbl_calvoto_asset.class, "DEPTPIC= ? AND APVFA = ?", selectedDept, "NEED APPROVE");
                Log.d("Asset Data : ", selectedDept);
                Log.d("Asset Data : ", String.valueOf(baseAssets.size()));
                if (baseAssets.size() > 0){
                    List<tbl_calvoto_asset> tempAssets = new ArrayList<>();
                    for (tbl_calvoto_asset asset : baseAssets){
                        // Only the fields set below are carried into the copy; any other field
                        // keeps the new object's default.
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
                        newAsset.setAPV_FA_DATE(asset.getAPV_FA_DATE());
                        newAsset.setSUBMIT(asset.getSUBMIT());
                        tempAssets.add(newAsset);
                    }
                    // The search text already in the box is not applied to the new adapter until
                    // the user edits it again.
                    adapter = new AssetApvAdapter(CalvotoListAssetApvIn.this, tempAssets);
                    assetList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    assetList.setVisibility(View.VISIBLE);
                } else {
                    // With no rows, any earlier adapter is kept, so later searches still act on an
                    // earlier department's list while the list stays hidden.
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                progressLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, which
        // sends them to the else branch.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            String getResult = scanResult.getContents();
            // Null contents means the scan ended without a code. The search box is left unchanged
            // and a toast is shown instead.
            if(getResult == null){
                Toast.makeText(this, "QR Code Tidak Ditemukan", Toast.LENGTH_LONG).show();
            } else {
                // Setting the text fires the TextWatcher, so a scanned code filters the list just
                // as typed text would.
                searchEdit.setText(getResult);
            }
        }else {
            // The superclass gets this result here, once.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
