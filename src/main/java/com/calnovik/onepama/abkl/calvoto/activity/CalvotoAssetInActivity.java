/*
 * Provides a form for entering one asset record by hand, storing it in the local Sugar ORM table
 * and then sending it to the server. onCreate fills the department spinner from tbl_calvoto_dept,
 * pre-fills a generated asset ID and the current time, and wires the two buttons. onClick
 * validates the form and asks for confirmation. saveAsset writes a tbl_calvoto_asset row and posts
 * the unsubmitted rows for that ID through ServiceAbkl, with CreateQrCellAdapter handling the
 * reply. A location API client is connected in onCreate and disconnected in onDestroy.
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

import h.app.module.calvoto.sync.listener.CreateQrCellAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_dept;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Implements OnClickListener so both form buttons share onClick, and OnConnectionFailedListener so
 * the activity itself can be registered on the location client built in onCreate.
 */
public class CalvotoAssetInActivity extends AppCompatActivity implements
        View.OnClickListener,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {


    /**
     * Kept across recreation through onSaveInstanceState and onRestoreInstanceState under the keys
     * PathFoto and modeCapture.
     */
    public String pathFoto, modeCapture;
    /**
     * Copied from the history intent extra, which reads as 0 when the extra is absent;
     * onCreateOptionsMenu shows the history item only when it is 0.
     */
    public int historyMode;
    public ArrayAdapter<String> deptAdapter;

    /**
     * Replaced by a fresh list in onCreate, and that new list is the one the adapter holds, so
     * later edits must go through deptList after onCreate has run.
     */
    public List<String> deptList = new ArrayList<>();


    // Department spinner
    public Spinner spnDept;
    /**
     * saveAsset reads these views directly, so their text at the moment Yes is tapped is what gets
     * stored.
     */
    public EditText edtIdAsset, edtNoAsset, edtNamaAsset, edtSerialNo, edtNoPo, edtInstallDate;

    public Button btnSave, btnCancel;
    public SecurePreferences pref;
    /**
     * Read from preferences in onCreate; used both as the first segment of the generated asset ID
     * and as the DISTRICT value of the saved row.
     */
    public String district;
    /**
     * Set by saveAsset and written to both CREATED_DATE and APV_PIC_DATE, so the two values always
     * match for a row saved here.
     */
    public String createdDate;
    /**
     * Connected in onCreate and disconnected in onDestroy; nothing else in this class reads from
     * it.
     */
    public com.google.android.gms.common.api.GoogleApiClient locationClient;

    public String header;

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate reached the point where the
        // client is built.
        if (locationClient != null) {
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
        // A missing extra gives 0, which leaves the history menu item visible.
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
        // Only the year is formatted from these two, for the second segment of the asset ID.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");



        // Location API client
        com.google.android.gms.common.api.GoogleApiClient.Builder clientBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        clientBuilder.addApi(LocationServices.API);
        clientBuilder.addOnConnectionFailedListener(this);
        locationClient = clientBuilder.build();
        // The client connects right away; the permission request below is asynchronous and does
        // not hold this up.
        locationClient.connect();

        // The request fires only when both fine and coarse location are denied; holding either one
        // skips it. 101 is the request code passed back with the user's answer.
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


        // Reads every department row in table order; an empty table gives a spinner with no items.
        List<tbl_calvoto_dept> rDept = com.orm.SugarRecord.listAll(tbl_calvoto_dept.class);
        deptList = new ArrayList<>();
        for (tbl_calvoto_dept d : rDept) {
            deptList.add(d.getDEPT());
        }

        deptAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, deptList);
        deptAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnDept.setAdapter(deptAdapter);

        district = pref.getString("district");
        String date = ViewUtils.formatNowDefault("yyyy-MM-dd HH:mm");
        // Builds district/year/10 random digits/FAT/IN, e.g. a district of D1 gives D1/<four-digit
        // year>/<ten digits>/FAT/IN. It is generated once per onCreate, so repeated saves from the
        // same screen reuse the same ID.
        edtIdAsset.setText(district + "/" + format.format(now.getTime()) + "/" + ApiContainer.randomDigits(10) + "/FAT/IN");
        // Install date defaults to the current time in yyyy-MM-dd HH:mm; the user may edit it
        // before saving.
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
            // Checks run in order and only the first failure is reported: department first, then
            // asset name. No other field is required.
            if (ViewUtils.isSpinnerEmpty(spnDept)) {
                msgAlert = "Silakan pilih Departemen";
            } else if (ViewUtils.isEmptyTextD(edtNamaAsset)) {
                msgAlert = "Silakan enter Nama Asset";
            }


            // An empty message means both checks passed, so the confirm dialog is shown instead of
            // the alert.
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

                // Saving happens only on Yes; No just closes the dialog and leaves the form
                // untouched.
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveAsset(CalvotoAssetInActivity.this);
                    }
                });
                dialog.setNegativeButton("No", null);

                dialog.show();
            }
            break;

            case R.id.btn_cancel:
                // Cancel closes the screen without writing anything.
                finish();
                break;
        }
    }

    /**
     * Shows an info message whose Ok button finishes the activity, so it fits a final notice after
     * a save; the parameter is used as the message body, not the dialog title.
     */
    public void showDialog(String Title) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CalvotoAssetInActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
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
                // Opens the history list with mode 1 and header Add Asset; this form stays on the
                // back stack underneath.
                Intent intent = new Intent(this, CalvotoHistoryActivity.class);
                intent.putExtra("header", "Add Asset");
                intent.putExtra("mode", 1);
                startActivity(intent);

                break;

            case android.R.id.home:
                this.finish();
                break;
        }
        // Both handled cases still return the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    /*========= Config Perubahan Camera =========*/

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);


        // The keys here must match those read in onRestoreInstanceState.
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
     * Static and handed the activity so the confirm listener can call it; every value it stores is
     * read from that activity's fields and views at call time.
     */
    public static void saveAsset(final CalvotoAssetInActivity activity) {

        activity.createdDate = ViewUtils.formatNowDefault("yyyy-MM-dd HH:mm");

        // The duplicate check compares only the asset number against local rows. An empty asset
        // number skips the check.
        if (!TextUtils.isEmpty(activity.edtNoAsset.getText().toString())
                && com.orm.SugarRecord.find(tbl_calvoto_asset.class, "NOASSET = ?", activity.edtNoAsset.getText().toString()).size() > 0) {
            // On a duplicate only this dialog is shown; no row is written and nothing is sent.
            final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected);
            dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
            dialog.setTitle("Duplicate Data Asset");
            dialog.setMessage("Please Check your Asset Number");
            dialog.setNegativeButton("REJECTED", null);
            dialog.show();
        } else {
            tbl_calvoto_asset asset = new tbl_calvoto_asset();
            // Each row gets a fresh random PID, separate from the generated asset ID, so two rows
            // can share an asset ID but never a PID.
            asset.setPID(UUID.randomUUID().toString());
            asset.setID_ASSET(activity.edtIdAsset.getText().toString());
            asset.setNO_ASSET(activity.edtNoAsset.getText().toString());
            asset.setNAMA_ASSET(activity.edtNamaAsset.getText().toString());
            asset.setSERIAL_NO(activity.edtSerialNo.getText().toString());
            asset.setNO_PO(activity.edtNoPo.getText().toString());
            // Reached only after onClick's department check, which is what the call to
            // getSelectedItem relies on.
            asset.setDEPT_PIC(activity.spnDept.getSelectedItem().toString());
            asset.setTANGGAL(activity.edtInstallDate.getText().toString());
            asset.setDISTRICT(activity.district);
            asset.setCREATED_BY(activity.pref.getString("nrp"));
            asset.setCREATED_DATE(activity.createdDate);
            // New rows start as awaiting approval with SUBMIT and UPLOADED both 0; SUBMIT 0 is
            // what lets the query below pick this row up.
            asset.setAPV_PIC("NEED APPROVE");
            asset.setAPV_PIC_DATE(activity.createdDate);
            asset.setSUBMIT(0);
            asset.setUPLOADED(0);
            // The row is stored locally before the network call, so it remains in the table even
            // if the send fails.
            asset.save();

            ApiContainer.showProgress(activity, "Mohon tunggu", "Prosses menyimpan data...");

            // Send the not yet submitted rows of this asset to the server
            List<tbl_calvoto_asset> ast = com.orm.SugarRecord.find(tbl_calvoto_asset.class, "IDASSET = ? AND SUBMIT = ?", activity.edtIdAsset.getText().toString(), "0");
            // Any earlier row with the same asset ID that still has SUBMIT 0 is sent together with
            // the new one.
            ClsSyncDevice ListAsset = new ClsSyncDevice();
            ListAsset.setList_t_asset(ast);
            // enqueue runs the request in the background and returns at once; the reply goes to
            // CreateQrCellAdapter, which is given this activity.
            ServiceAbkl.getClientAbkl().SyncCalvotoAssetPIC(activity.pref.getString("token"), ListAsset)
                    .enqueue(new CreateQrCellAdapter(activity));

        }

    }


}
