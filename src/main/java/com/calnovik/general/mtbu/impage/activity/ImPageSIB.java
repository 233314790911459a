package com.calnovik.general.mtbu.impage.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SibCallback;
import app.util.ApiContainer;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

/**
 * The caller's mine permit (SIB) and police licence (SIM) expiry, written from its callback SibCallback:
 * ServiceIMPocket/getdatasibs for the signed-in user, his name, nrp and the two expiry dates shown.
 */
public class ImPageSIB extends AppCompatActivity {
    public SecurePreferences preferences;
    public TextView namaText, nrpText, sibExpiredText, simExpiredText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impage_sib);
        preferences = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header") != null ? getIntent().getStringExtra("header") : "SIB");
        }
        namaText = findViewById(R.id.txtnama);
        nrpText = findViewById(R.id.txtnrp);
        sibExpiredText = findViewById(R.id.txt_sib_expired);
        simExpiredText = findViewById(R.id.txt_sim_expired);
        ApiContainer.createAuthService().getSibData(preferences.getString("token")).enqueue(new SibCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
