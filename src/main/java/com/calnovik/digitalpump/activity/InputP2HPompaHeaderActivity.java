/*
 * Fills a header form from intent extras and secure preferences, adds device coordinates when fine
 * location permission is already granted, and opens InputP2HPompaBeforeActivity on Next. Incoming
 * values fill the fields, and Next sends the current field texts along with the shift pair and
 * flags as received. Without permission it asks for location access and hands the result to
 * PermissionRequester; coordinates are read only in onCreate.
 */
package com.calnovik.digitalpump.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.GpsLocator;
import app.auth.account.PermissionRequester;

public class InputP2HPompaHeaderActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These fields are kept because Next reads their current text; the other views are set once
     * and stay local.
     */
    public EditText tanggalEdit, cnUnitEdit, lokasiEdit, eastingEdit, northingEdit;
    /**
     * Kept as received so Next can forward them unchanged.
     */
    public String shift, userCategory, shiftGalrito;
    public Boolean inputP2HFlag, fromTimesheetFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_p2_h_pompa_header);

        SecurePreferences securePreferences = new SecurePreferences(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.input_p2h_pompa);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        TextView nrpText = findViewById(R.id.tv_nrp);
        TextView districtText = findViewById(R.id.tv_district);
        tanggalEdit = findViewById(R.id.edt_tanggal);
        EditText shiftEdit = findViewById(R.id.edt_shift);
        cnUnitEdit = findViewById(R.id.edt_cn_unit);
        lokasiEdit = findViewById(R.id.edt_lokasi);
        EditText sistemPompaEdit = findViewById(R.id.edt_sistem_pompa);
        eastingEdit = findViewById(R.id.edt_easting);
        northingEdit = findViewById(R.id.edt_northing);
        Button nextButton = findViewById(R.id.btn_next);

        // Missing boolean extras default to false; missing string extras leave their fields empty.
        inputP2HFlag = getIntent().getBooleanExtra("blInputP2HPompa", false);
        String strTanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        shiftGalrito = getIntent().getStringExtra("shiftGalrito");
        String strCnUnit = getIntent().getStringExtra("cn_unit");
        String strLokasi = getIntent().getStringExtra("lokasi");
        String strSistemPompa = getIntent().getStringExtra("sistem_pompa");
        userCategory = getIntent().getStringExtra("strKategoriUser");
        fromTimesheetFlag = getIntent().getBooleanExtra("blFromTimesheet", false);

        // NRP and district are only displayed; they are not forwarded on Next.
        nrpText.setText(securePreferences.getString("nrp"));
        districtText.setText(securePreferences.getString("district"));
        tanggalEdit.setText(strTanggal);
        // The galriTo shift name is shown when present; otherwise the plain shift value is used.
        shiftEdit.setText(TextUtils.isEmpty(shiftGalrito) ? shift : shiftGalrito);
        cnUnitEdit.setText(strCnUnit);
        lokasiEdit.setText(strLokasi);
        sistemPompaEdit.setText(strSistemPompa);

        // Checks the grant for this package; only then is the location helper created.
        if (getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            GpsLocator gpsLocator = new GpsLocator(this);

            if (gpsLocator.canGetLocation) {
                // Longitude goes into easting and latitude into northing, written as plain decimal
                // strings.
                double easting = gpsLocator.getLongitude();
                double northing = gpsLocator.getLatitude();

                eastingEdit.setText(String.valueOf(easting));
                northingEdit.setText(String.valueOf(northing));
            } else {
                // Without a usable location the settings alert shows and both coordinate fields
                // stay as the layout left them.
                gpsLocator.showSettingsAlert();
            }
        } else {
            // Fine and coarse location are requested together. A grant does not fill the
            // coordinates on this screen, since they are read only here in onCreate.
            new PermissionRequester(this, com.calnovik.onepama.R.drawable.ic_location_permission,
                    "mengambil lokasi device untuk isian data Easting dan Northing. Data yang diambil adalah koordinat longitude dan latitude.", true)
                    .requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }

        nextButton.setOnClickListener(this);
        tanggalEdit.setOnClickListener(this);
        cnUnitEdit.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // No break: home finishes, then every item falls through to the superclass result.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
        }   return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty result arrays are skipped, so the helper only handles a completed request.
        if (permissions.length > 0 && grantResults.length > 0) {
            new PermissionRequester(this).handlePermissionsResult(permissions, grantResults);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the Next button acts here; other registered views do nothing in this handler.
        if (view.getId() == R.id.btn_next) {
            // Both shift and shiftGalrito are forwarded unchanged, so the next screen can make the
            // same choice made for the shift field here. The cnUnit key differs from the incoming
            // cn_unit key.
            Intent intent = new Intent(this, InputP2HPompaBeforeActivity.class);
            intent.putExtra("tanggal", tanggalEdit.getText().toString());
            intent.putExtra("shift", shift);
            intent.putExtra("shiftGalrito", shiftGalrito);
            intent.putExtra("cnUnit", cnUnitEdit.getText().toString());
            intent.putExtra("lokasi", lokasiEdit.getText().toString());
            intent.putExtra("easting", eastingEdit.getText().toString());
            intent.putExtra("northing", northingEdit.getText().toString());
            intent.putExtra("strKategoriUser", userCategory);
            intent.putExtra("blInputP2HPompa", inputP2HFlag);
            intent.putExtra("blFromTimesheet", fromTimesheetFlag);
            startActivity(intent);
        }
    }
}
