/*
 * Shows one manual water level record passed in through intent extras and, when
 * blInputManualWaterLevel is true, lets the user enter a new elevation and send it. onCreate fills
 * the display fields and copies the record's identity fields into waterLevel. onClick checks the
 * elevation and asks for confirmation. After confirmation it stamps the current time, the stored
 * username and the typed elevation onto waterLevel and sends it with UpdateWaterLevel. The
 * response goes to WaterLevelDetailCallback, which receives this activity.
 */
package com.calnovik.digitalpump.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsWaterLevel;
import com.calnovik.onepama.digitalpump.R;

import app.pompa.callback.WaterLevelDetailCallback;
import app.util.ApiContainer;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.text.MessageFormat;

public class ManualWaterLevelDetailActivity extends AppCompatActivity implements View.OnClickListener {
    public SharedPreferences sharedPreferences;
    public LinearLayout updateLayout;
    public EditText elevationInput;
    public MessageDialogHelper loadingDialog;
    public Boolean inputMode;
    /**
     * Holds pid, equipment id, district, pit location and sump name from onCreate; created time,
     * creator and elevation are set only in the confirm handler, just before the update is sent.
     */
    public final ClsWaterLevel waterLevel = new ClsWaterLevel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_water_level_detail);
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Extras are joined as location - SUMP name, e.g. PIT 1 and 3 give PIT 1 - SUMP 3; a
        // missing extra appears as the text null in the title.
        String title = getIntent().getStringExtra("lokasi_pit") + " - SUMP " + getIntent().getStringExtra("nama_sump");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        TextView equipmentIdView = findViewById(R.id.tv_equipment_id);
        EditText districtInput = findViewById(R.id.edt_district);
        EditText lokasiInput = findViewById(R.id.edt_lokasi);
        elevationInput = findViewById(R.id.edt_elevasi);
        Button updateButton = findViewById(R.id.btn_update);
        TextView lokasiView = findViewById(R.id.tv_lokasi);
        EditText createdAtInput = findViewById(R.id.edt_created_at);
        EditText createdByInput = findViewById(R.id.edt_created_by);
        updateLayout = findViewById(R.id.lnr_update);
        loadingDialog = new MessageDialogHelper(this);

        String pid = getIntent().getStringExtra("pid");
        String equipmentId = getIntent().getStringExtra("equipment_id");
        String district = getIntent().getStringExtra("district");
        String lokasiPit = getIntent().getStringExtra("lokasi_pit");
        String namaSump = getIntent().getStringExtra("nama_sump");
        String elevasi = getIntent().getStringExtra("elevasi");
        String createdAt = getIntent().getStringExtra("created_at");
        String createdBy = getIntent().getStringExtra("created_by");
        createdBy = getIntent().getStringExtra("created_by");
        // Defaults to false, so opening the screen without the flag gives the read-only view.
        inputMode = getIntent().getBooleanExtra("blInputManualWaterLevel", false);

        // Read-only view: hide the update section and lock the elevation field
        if (!inputMode) {
            updateLayout.setVisibility(View.GONE);
            elevationInput.setEnabled(false);
            elevationInput.setClickable(false);
            elevationInput.setCursorVisible(false);
            elevationInput.setFocusable(false);
            elevationInput.setFocusableInTouchMode(false);
            Drawable unwrappedDrawable = elevationInput.getBackground();

            // The field's background is also tinted with colorLine, so a locked field looks
            // different from the editable one.
            unwrappedDrawable.setTint(ContextCompat.getColor(this, R.color.colorLine));
        }

        waterLevel.setPid(pid);
        waterLevel.setEquipment_id(equipmentId);
        waterLevel.setDistrict(district);
        waterLevel.setLokasi_pit(lokasiPit);
        waterLevel.setNama_sump(namaSump);
        // The same location - SUMP name text as the title, shown in both the location field and
        // the location label.
        String sump = MessageFormat.format("{0} - SUMP {1}", lokasiPit, namaSump);
        equipmentIdView.setText(equipmentId);
        districtInput.setText(district);
        lokasiInput.setText(sump);
        elevationInput.setText(elevasi);
        lokasiView.setText(sump);
        createdAtInput.setText(createdAt);
        createdByInput.setText(createdBy);
        updateButton.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update) {
            Boolean valid = false;

            // valid turns true when the trimmed elevation is empty; the field then gets an error
            // and no dialog opens, so an input of only spaces is refused.
            if (TextUtils.isEmpty(elevationInput.getText().toString().trim())) {
                valid = true;
                elevationInput.setError(getString(R.string.is_required));
            }
            if (!valid) {
                // Nothing is sent until the confirm handler of this dialog runs.
                ApiContainer.showYesNoDialog(
                        this,
                        getString(R.string.confirmation),
                        getString(R.string.is_correct),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                loadingDialog.showMessage(getString(R.string.mohon_tunggu),
                                        getString(R.string.menyimpan_data));
                                // Created time and user are taken at confirmation, not when the
                                // screen opened; the username falls back to an empty string if
                                // none is stored.
                                waterLevel.setCreated_at(ApiContainer.formatNow("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                                waterLevel.setCreated_by(sharedPreferences.getString("username",""));
                                // The elevation goes out as typed, including any spaces that the
                                // trim in the check ignored.
                                waterLevel.setElevasi(String.valueOf(elevationInput.getText()));
                                // WaterLevelDetailCallback receives this activity to handle the
                                // result of the update.
                                ServiceAPI.getClient().UpdateWaterLevel(sharedPreferences.getString("token",""), waterLevel)
                                        .enqueue(new WaterLevelDetailCallback(ManualWaterLevelDetailActivity.this));
                            }
                        }
                );
            }

        }
    }
}
