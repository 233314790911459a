package com.calnovik.general.jiep.fl_she.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.general.model.ClsCPEnvironment;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.cysavia.callback.PengisianCpEnvironmentCallback;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * One CP safety checklist item, opened from a row of ListCPSafetyActivity with the item's values as extras (pid,
 * no_id, distrik, cp_desc, perijinan, score, is_use, verifikasi): the item is shown, its periodic inspection permit,
 * score, use and verification are filled in and saved through SaveCPSafety to PengisianCpEnvironmentCallback.
 */
public class PengisianCPEnvironmentActivity extends AppCompatActivity {
    private SecurePreferences prefs;
    private String pid, itemId, district, description;
    private String standard;
    private EditText scoreEdit, verificationEdit;
    private CheckBox usedCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengisian_cpenvironment);
        prefs = new SecurePreferences(this);
        pid = getIntent().getStringExtra("pid");
        itemId = getIntent().getStringExtra("no_id");
        district = getIntent().getStringExtra("distrik");
        description = getIntent().getStringExtra("cp_desc");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("CP Lingkungan");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.txtItemId)).setText(itemId);
        ((TextView) findViewById(R.id.txtDistrik)).setText(district);
        ((TextView) findViewById(R.id.txtItemDesc)).setText(description);
        standard = getIntent().getStringExtra("perijinan");
        ((TextView) findViewById(R.id.txtPerformence)).setText(standard);
        scoreEdit = findViewById(R.id.edtScore);
        scoreEdit.setText(getIntent().getStringExtra("score"));
        usedCheck = findViewById(R.id.chkIsUse);
        usedCheck.setChecked(getIntent().getBooleanExtra("is_use", false));
        verificationEdit = findViewById(R.id.edtVerifikasi);
        verificationEdit.setText(getIntent().getStringExtra("verifikasi"));

        ((Button) findViewById(R.id.btnSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        if (ViewUtils.isEmptyText(scoreEdit)) {
            ApiContainer.showAlertPlain(this, "Info", "Masih ada data yang belum terisi !", com.calnovik.onepama.R.drawable.ic_info);
            return;
        }
        ClsCPEnvironment item = new ClsCPEnvironment();
        item.setCP_LINGKUNGAN_PID(pid);
        item.setCP_PERFORMANCE_STANDARD_ID(itemId);
        item.setDISTRIK(district);
        item.setCRITICAL_CONTROL_DESC(description);
        item.setPERFORMANCE_STANDARD_DESC(standard);
        item.setSCORE(scoreEdit.getText().toString());
        item.setUsed(usedCheck.isChecked());
        item.setSH_VERIFIKASI_DESC(verificationEdit.getText().toString());
        item.setMODIFIED_BY(prefs.getString("nrp"));
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Menyimpan data...");
        ApiClient.getService().updateCPEnvironment(prefs.getString("token"), item).enqueue(new PengisianCpEnvironmentCallback(this));
    }
}
