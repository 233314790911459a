/*
 * Shows the assets awaiting approval for the department of the signed-in employee, loaded once in
 * onCreate. The "nrp" value in SecurePreferences finds an employee row, whose department feeds a
 * query for unsubmitted, not-uploaded assets with APVPIC "NEED APPROVE", one row per asset id. The
 * rows are copied into a new UserPicAdapter. The search box filters that adapter and toggles the
 * no-data panel. The QR button starts a portrait barcode scan, and onActivityResult writes the
 * scanned code into the search box.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_employee;

import app.asset.list.UserPicAdapter;
import app.asset.list.UserPicFilter;

import java.util.ArrayList;
import java.util.List;

public class CalvotoListAssetApvUserPIC extends AppCompatActivity {

    public SecurePreferences preferences;
    public RelativeLayout progressLayout,noDataLayout;
    public RecyclerView assetList;
    /**
     * Starts empty and backs the first adapter, so the search watcher has an adapter before any
     * rows are loaded.
     */
    public List<tbl_calvoto_asset> assets = new ArrayList<>();
    public UserPicAdapter adapter;
    public ImageButton qrButton;
    public EditText searchEdit;
    public IntentIntegrator scanner;

    /**
     * Results the scanner parser does not recognise go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan returned no code, so the search box stays unchanged and
            // no message is shown.
            if(result.getContents() != null) {
                // Setting the text fires the TextWatcher, which filters the list by the scanned
                // code.
                searchEdit.setText(result.getContents());
                Log.d("Asset Data Masuk: ", result.getContents() );
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_list_asset_fragment_detail);
        preferences = new SecurePreferences(this);
        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        assetList = findViewById(R.id.rv_unit);
        assetList.setHasFixedSize(true);
        assetList.setLayoutManager(new LinearLayoutManager(this,  RecyclerView.VERTICAL, false));

        // Created before the watcher is registered, so filter and filteredItems never see a null
        // adapter. If the query finds no rows, this empty adapter stays in use and every search
        // shows the no-data panel.
        adapter= new UserPicAdapter(CalvotoListAssetApvUserPIC.this,assets);

        qrButton = findViewById(R.id.btnQRcode);
        searchEdit = findViewById(R.id.edt_search);
        qrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh integrator is built on each tap. The result comes back through
                // onActivityResult.
                scanner = new IntentIntegrator(CalvotoListAssetApvUserPIC.this);
                scanner.setPrompt("Scan a barcode");
                scanner.setCameraId(0);
                // Orientation is locked and the portrait capture activity is used, so the scan
                // screen stays in portrait.
                scanner.setOrientationLocked(true);
                scanner.setCaptureActivity(CaptureActivityPotrait.class);
                scanner.initiateScan();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new UserPicFilter is bound to the adapter current at the time of the
                // keystroke.
                new UserPicFilter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(adapter.filteredItems.size() > 0){
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        // When no employee has this NRP the department is left empty, so the query finds no rows.
        String nrpPIC = preferences.getString("nrp");
        List<tbl_calvoto_employee> pic = SugarRecord.find(tbl_calvoto_employee.class, "NRP = ?", nrpPIC);
        // If several employees share the NRP, the first row returned supplies the department.
        String displayPIC = pic.isEmpty() ? "" : pic.get(0).getDept();
        progressLayout.setVisibility(View.VISIBLE);
        // Any exception from the queries or the copy loop ends up in the catch block, which hides
        // progress and shows the no-data panel.
        try {
            // The GROUP BY is appended to the WHERE text, so rows sharing an IDASSET collapse into
            // one. For example, three rows for one asset appear once in the list.
            List<tbl_calvoto_asset> baseAssets = SugarRecord.find(tbl_calvoto_asset.class, "DEPTPIC= ? AND APVPIC = ? AND SUBMIT=0 AND UPLOADED=0 GROUP BY IDASSET",
                    displayPIC, "NEED APPROVE");
            Log.d("Asset Data Masuk: ", String.valueOf(baseAssets.size()));
            if (baseAssets.size() > 0){
                Log.d("Asset Data Masuk: ", String.valueOf(baseAssets.size()));
                List<tbl_calvoto_asset> tempAssets = new ArrayList<>();
                for (tbl_calvoto_asset asset : baseAssets){
                    // Only the fields set below are copied, including both PIC and FA approval
                    // data; other fields keep the new object's defaults.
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
                    newAsset.setAPV_PIC(asset.getAPV_PIC());
                    newAsset.setAPV_PIC_DATE(asset.getAPV_PIC_DATE());
                    newAsset.setAPV_FA(asset.getAPV_FA());
                    newAsset.setAPV_FA_DATE(asset.getAPV_FA_DATE());
                    newAsset.setSUBMIT(asset.getSUBMIT());
                    tempAssets.add(newAsset);
                }
                // Replaces the empty initial adapter, so later searches filter these rows.
                adapter = new UserPicAdapter(CalvotoListAssetApvUserPIC.this, tempAssets);
                assetList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                progressLayout.setVisibility(View.GONE);
                assetList.setVisibility(View.VISIBLE);
            } else {
                // With no rows the progress panel is hidden and the empty-state panel is shown.
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            Log.e("RGD Error", e.toString());
            progressLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; the item is still passed to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
