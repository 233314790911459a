package com.calnovik.onepama.jiep.kpi_divisi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.kpi_divisi.api.ServiceKPIDivisi;

import app.kpi.callbacks.PMLetterDetailCallback;

/**
 * The PM letter itself (extra "no_dokumen"), read from GetDetailApprovalPMLetter and shown by
 * PMLetterDetailCallback: title, number, content, place and date, the PM and the approval status.
 */
public class DetailPMLetterActivity extends AppCompatActivity {
    public LinearLayout masterLayout;
    public TextView titleText, noDokumenText, openingText, signDateText, pmNameText, signatureText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pm_letter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("PM Letter");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> finish());

        masterLayout = findViewById(R.id.lnr_master);
        titleText = findViewById(R.id.tv_title);
        noDokumenText = findViewById(R.id.tv_no_dokumen);
        openingText = findViewById(R.id.tv_opening);
        signDateText = findViewById(R.id.tv_sign_date);
        pmNameText = findViewById(R.id.tv_pm_name);
        signatureText = findViewById(R.id.tv_signature);
        masterLayout.setVisibility(View.GONE);

        ServiceKPIDivisi.getClientKPIDivisi().GetDetailApprovalPMLetter(new SecurePreferences(this).getString("token"), getIntent().getStringExtra("no_dokumen"))
                .enqueue(new PMLetterDetailCallback(this));
    }
}
