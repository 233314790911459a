package com.calnovik.new_points.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.new_points.model.ClsPertemuan;
import com.calnovik.onepama.new_points.R;

import app.util.ApiContainer;

/**
 * Shows one step row of a meeting, opened by StepClickListener with the row as "data".
 * Written from its caller.
 */
public class DetailPertemuanActivity extends AppCompatActivity {
    public TextView noQcView, meetingNoView, stepNoView, dateView, agendaView, fileNameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pertemuan);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        noQcView = findViewById(R.id.tv_no_qc);
        meetingNoView = findViewById(R.id.tv_pertemuan_ke);
        stepNoView = findViewById(R.id.tv_langkah_ke);
        dateView = findViewById(R.id.tv_tanggal_pertemuan);
        agendaView = findViewById(R.id.tv_agenda);
        fileNameView = findViewById(R.id.tv_file_name);

        ClsPertemuan.ClsPertemuanDetail detail =
                ((ClsPertemuan.ClsPertemuanDetail.ClsPertemuanDetailR) getIntent().getSerializableExtra("data")).getPertemuan_detail();
        noQcView.setText(ApiContainer.nullToBlank(detail.getNO_QC()));
        meetingNoView.setText(String.valueOf(detail.getPERTEMUAN_KE()));
        stepNoView.setText(String.valueOf(detail.getLANGKAH_KE()));
        dateView.setText(ApiContainer.nullToBlank(detail.getTANGGAL_PERTEMUAN()));
        agendaView.setText(ApiContainer.nullToBlank(detail.getAGENDA()));
        fileNameView.setText(ApiContainer.nullToBlank(detail.getFILE_NAME()));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
