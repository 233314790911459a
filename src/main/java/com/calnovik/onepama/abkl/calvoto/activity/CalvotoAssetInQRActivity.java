/*
 * Offers the same asset entry form as the manual screen, but opens a barcode scanner as soon as it
 * is created and puts the scanned text into the asset number field. onCreate starts the scan,
 * connects a location client, loads departments from tbl_calvoto_dept and pre-fills a generated
 * asset ID and the current time. onActivityResult receives the scan, onClick validates and asks
 * for confirmation, and saveAsset stores a tbl_calvoto_asset row. It then posts the unsubmitted
 * rows for that ID through ServiceAbkl, with AssetInQrSyncCallback handling the reply.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import h.app.module.calvoto.sync.listener.AssetInQrSyncCallback;
import app.auth.account.DateFormatter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_dept;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Implements OnClickListener so the save and cancel buttons share onClick, and
 * OnConnectionFailedListener so the activity can register itself on its location client.
 */
public class CalvotoAssetInQRActivity extends AppCompatActivity implements
        View.OnClickListener,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    /**
     * Configured and started in onCreate; its result comes back through onActivityResult.
     */
    public com.google.zxing.integration.android.IntentIntegrator qrScanner;

    /**
     * Kept across recreation through onSaveInstanceState and onRestoreInstanceState under the keys
     * PathFoto and modeCapture.
     */
    public String pathFoto, modeCapture;
    /**
     * Taken from the history intent extra, 0 when absent; the history menu item is shown only for
     * 0.
     */
    public int historyMode;
    public ArrayAdapter<String> deptAdapter;

    /**
     * onCreate swaps in a new list and hands that one to the adapter, so the initial list here is
     * not what the spinner shows.
     */
    public List<String> deptList = new ArrayList<>();


    // Department spinner
    public Spinner spnDept;
    /**
     * saveAsset reads these views directly; edtNoAsset is also written by onActivityResult when a
     * scan succeeds.
     */
    public EditText edtIdAsset, edtNoAsset, edtNamaAsset, edtSerialNo, edtNoPo, edtInstallDate;

    public Button btnSave, btnCancel;
    public SecurePreferences pref;
    /**
     * Read from preferences in onCreate and used both as the first ID segment and as the stored
     * DISTRICT.
     */
    public String district;
    /**
     * Set by saveAsset and written to both CREATED_DATE and APV_PIC_DATE, so the two always match
     * on a saved row.
     */
    public String createdDate;
    /**
     * Built and connected in onCreate; onDestroy removes this activity as its failure listener and
     * then disconnects it.
     */
    public com.google.android.gms.common.api.GoogleApiClient locationClient;

    public String header;

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            // Unregistering first stops the client from calling back into an activity that is
            // being destroyed.
            locationClient.unregisterConnectionFailedListener(this);
            locationClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_asset_in);


        // / Get preference saved data
        pref = new SecurePreferences(this);

        // Get the Intent that started this activity and extract the string
        header = getIntent().getStringExtra("header");
        // A missing extra gives 0, so the history menu item stays visible.
        historyMode = getIntent().getIntExtra("history", 0);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // Form views
        spnDept = findViewById(R.id.spn_dept);
        edtIdAsset = findViewById(R.id.edtIDAsset);
        edtNoAsset = findViewById(R.id.edtNoAsset);
        edtNamaAsset = findViewById(R.id.edtNamaAsset);
        edtSerialNo = findViewById(R.id.edtSerNo);
        edtNoPo = findViewById(R.id.edtNoPo);
        edtInstallDate = findViewById(R.id.tgl_install);
        RelativeLayout prefLayout = findViewById(R.id.prgs_master);
        RelativeLayout bodyLayout = findViewById(R.id.rlt_body);



        Calendar now = Calendar.getInstance();
        // Only the year part is taken from these, for the second segment of the asset ID.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");



        /*Scanner*/
        qrScanner = new com.google.zxing.integration.android.IntentIntegrator(this);
        // Uses camera 0 with the orientation locked and CaptureActivityPotrait as the scan screen.
        qrScanner.setPrompt("Scan a barcode");
        qrScanner.setCameraId(0);
        qrScanner.setOrientationLocked(true);
        qrScanner.setCaptureActivity(CaptureActivityPotrait.class);
        // Launches the scanner straight away, before the form below is filled. Since it runs in
        // onCreate, each creation of the activity, including recreation, opens the scanner again.
        qrScanner.initiateScan();

        // Location API client
        com.google.android.gms.common.api.GoogleApiClient.Builder clientBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        clientBuilder.addApi(LocationServices.API);
        clientBuilder.addOnConnectionFailedListener(this);
        locationClient = clientBuilder.build();
        // Connects immediately; the permission request below is asynchronous and does not wait for
        // it.
        locationClient.connect();

        // Asks for location only when both fine and coarse are denied; holding either permission
        // skips the prompt. 101 is the request code returned with the answer.
        if ((androidx.core.content.ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&
                androidx.core.content.ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

            androidx.core.app.ActivityCompat.requestPermissions(this,
                    new String[]{
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    }, 101);
        }


        // Loads every department row; an empty table leaves the spinner with no items.
        List<tbl_calvoto_dept> rDept = com.orm.SugarRecord.listAll(tbl_calvoto_dept.class);
        deptList = new ArrayList<>();
        for (tbl_calvoto_dept d : rDept) {
            deptList.add(d.getDEPT());
        }

        deptAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, deptList);
        deptAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnDept.setAdapter(deptAdapter);

        // Same yyyy-MM-dd HH:mm pattern as createdDate in saveAsset, here produced through
        // DateFormatter from a new Date.
        String date = DateFormatter.formatDate(new Date(), "yyyy-MM-dd HH:mm");

        district = pref.getString("district");
        // Builds district/year/10 random digits/FAT/IN, e.g. a district of D1 gives D1/<four-digit
        // year>/<ten digits>/FAT/IN. It is made once per onCreate and is not changed by the scan.
        edtIdAsset.setText(district + "/" + format.format(now.getTime()) + "/" + ApiContainer.randomDigits(10) + "/FAT/IN");
        edtInstallDate.setText(date);


        // Button
        btnSave = findViewById(R.id.btn_save);
        btnCancel = findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:

            String msgAlert = "";
            // Only the first failing check is reported, department before asset name. The scanned
            // asset number is not required.
            if (ViewUtils.isSpinnerEmpty(spnDept)) {
                msgAlert = "Silakan pilih Departemen";
            } else if (ViewUtils.isEmptyTextD(edtNamaAsset)) {
                msgAlert = "Silakan enter Nama Asset";
            }


            // An empty message means both checks passed and the confirm dialog follows.
            if (!TextUtils.isEmpty(msgAlert)) {
                final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                dialog.setTitle("Info");

                dialog.setMessage(msgAlert);
                dialog.setPositiveButton("Ok", null);
                dialog.show();
            } else {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(R.drawable.ic_problem);
                dialog.setTitle("Confirm"); 
                dialog.setMessage("Are you sure the data is correct?");

                // Only Yes leads to saveAsset; No closes the dialog with the form unchanged.
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveAsset(CalvotoAssetInQRActivity.this);
                    }
                });
                dialog.setNegativeButton("No", null);

                dialog.show();
            }
            break;

            case R.id.btn_cancel:
                // Cancel finishes without saving anything.
                finish();
                break;
        }
    }

    /**
     * Shows an info message whose Ok button finishes the activity; the argument is the message
     * body, not the dialog title.
     */
    public void showDialog(String Title) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CalvotoAssetInQRActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(Title);

        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.history, menu);

        if (historyMode == 0) {
            menu.findItem(R.id.history).setVisible(true);
        } else {
            menu.findItem(R.id.history).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.history:
                // Opens the history list with mode 1 and header Add Asset, leaving this screen on
                // the back stack.
                Intent intent = new Intent(this, CalvotoHistoryActivity.class);
                intent.putExtra("header", "Add Asset");
                intent.putExtra("mode", 1);
                startActivity(intent);

                break;

            case android.R.id.home:
                this.finish();
                break;
        }
        // Handled cases still return the superclass result instead of true.
        return super.onOptionsItemSelected(item);
    }

    /*========= Config Perubahan Camera =========*/

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);


        // These keys must match the ones read in onRestoreInstanceState.
        savedInstanceState.putString("PathFoto", pathFoto);
        savedInstanceState.putString("modeCapture", modeCapture);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);

        // Restore UI state from the savedInstanceState.
        // This bundle has also been passed to onCreate.
        if (savedInstanceState != null) {
            pathFoto = savedInstanceState.getString("PathFoto");
            modeCapture = savedInstanceState.getString("modeCapture");
        }
    }


    /**
     * Static and given the activity so the confirm listener can call it; all stored values are
     * read from that activity at call time.
     */
    public static void saveAsset(final CalvotoAssetInQRActivity activity) {

        activity.createdDate = ViewUtils.formatNowDefault("yyyy-MM-dd HH:mm");

        // The duplicate check uses only the asset number, usually taken from the scan. An empty
        // number skips the check.
        if (!TextUtils.isEmpty(activity.edtNoAsset.getText().toString())
                && com.orm.SugarRecord.find(tbl_calvoto_asset.class, "NOASSET = ?", activity.edtNoAsset.getText().toString()).size() > 0) {
            // On a duplicate only this dialog appears; no row is written and no request is sent.
            final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected);
            dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
            dialog.setTitle("Duplicate Data Asset");
            dialog.setMessage("Please Check your Number Asset");
            dialog.setNegativeButton("REJECTED", null);
            dialog.show();
        } else {
            tbl_calvoto_asset asset = new tbl_calvoto_asset();
            // Each row gets a fresh random PID, independent of the asset ID, so rows may share an
            // asset ID but never a PID.
            asset.setPID(UUID.randomUUID().toString());
            asset.setID_ASSET(activity.edtIdAsset.getText().toString());
            asset.setNO_ASSET(activity.edtNoAsset.getText().toString());
            asset.setNAMA_ASSET(activity.edtNamaAsset.getText().toString());
            asset.setSERIAL_NO(activity.edtSerialNo.getText().toString());
            asset.setNO_PO(activity.edtNoPo.getText().toString());
            // Reached only after onClick's department check has passed.
            asset.setDEPT_PIC(activity.spnDept.getSelectedItem().toString());
            asset.setTANGGAL(activity.edtInstallDate.getText().toString());
            asset.setDISTRICT(activity.district);
            asset.setCREATED_BY(activity.pref.getString("nrp"));
            asset.setCREATED_DATE(activity.createdDate);
            // New rows start awaiting approval with SUBMIT and UPLOADED at 0; SUBMIT 0 is what
            // makes the query below include this row.
            asset.setAPV_PIC("NEED APPROVE");
            asset.setAPV_PIC_DATE(activity.createdDate);
            asset.setSUBMIT(0);
            asset.setUPLOADED(0);
            // Saved locally before the network call, so the row stays in the table even if the
            // send fails.
            asset.save();

            ApiContainer.showProgress(activity, "Mohon tunggu", "Prosses menyimpan data...");

            // Send the not yet submitted rows of this asset to the server
            List<tbl_calvoto_asset> ast = com.orm.SugarRecord.find(tbl_calvoto_asset.class, "IDASSET = ? AND SUBMIT = ?", activity.edtIdAsset.getText().toString(), "0");
            // Any earlier row sharing this asset ID that still has SUBMIT 0 is sent along with the
            // new one.
            ClsSyncDevice ListAsset = new ClsSyncDevice();
            ListAsset.setList_t_asset(ast);
            // enqueue returns at once and runs the request in the background;
            // AssetInQrSyncCallback gets the reply and this activity.
            ServiceAbkl.getClientAbkl().SyncCalvotoAssetPIC(activity.pref.getString("token"), ListAsset)
                    .enqueue(new AssetInQrSyncCallback(activity));

        }

    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null result means this request was not a scan result, so it is passed on to the
        // superclass.
        com.google.zxing.integration.android.IntentResult result = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            String code = result.getContents();
            // Null contents, as when the scan ends without reading a code, only shows a toast and
            // leaves the asset number field as it was.
            if (code == null) {
                Toast.makeText(this, "QR Code Tidak Ditemukan", Toast.LENGTH_LONG).show();
            } else {
                // The scanned text becomes the asset number, which saveAsset then checks for
                // duplicates against the NOASSET column.
                edtNoAsset.setText(code);
            }

        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }


}
