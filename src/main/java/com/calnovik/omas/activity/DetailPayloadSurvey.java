package com.calnovik.omas.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.model.ClsPayloadJointSurvey;
import com.calnovik.onepama.omas.R;

/**
 * A payload joint survey in full (in no file of the first commit; written from ListPayloadJointSurvey, whose row opens it
 * with the survey and its pid, id_payload, id_lcj and the list's menu): the day, location, unit, planned payload, joint
 * survey, percentage, status and who last changed it, read only.
 */
public class DetailPayloadSurvey extends AppCompatActivity {
    public ClsPayloadJointSurvey survey;
    public String menu, pid, idPayload, idLcj;
    public TextView tanggalText, lokasiText, unitText, payloadText, jointSurveyText, persentaseText, statusText, updateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_payload_survey);
        survey = (ClsPayloadJointSurvey) getIntent().getSerializableExtra("survey");
        menu = getIntent().getStringExtra("menu");
        pid = getIntent().getStringExtra("pid");
        idPayload = getIntent().getStringExtra("id_payload");
        idLcj = getIntent().getStringExtra("id_lcj");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Detail Joint Survey " + pid);
        }

        tanggalText = findViewById(R.id.txt_tanggal);
        lokasiText = findViewById(R.id.txt_lokasi);
        unitText = findViewById(R.id.txt_unit);
        payloadText = findViewById(R.id.txt_payload);
        jointSurveyText = findViewById(R.id.txt_joint_survey);
        persentaseText = findViewById(R.id.txt_persentase);
        statusText = findViewById(R.id.tv_status);
        updateText = findViewById(R.id.txt_updater);

        tanggalText.setText("Tanggal : " + survey.getTanggal());
        lokasiText.setText("Lokasi : " + survey.getLokasi());
        unitText.setText("Unit : " + (survey.getUnit() == null ? "-" : survey.getUnit()));
        payloadText.setText("Payload : " + survey.getPayload());
        jointSurveyText.setText("Joint Survey : " + survey.getJoint_survey());
        persentaseText.setText(survey.getPersentase() + " %");
        statusText.setText(survey.getStatus());
        updateText.setText(survey.getUpdateby() + " (" + survey.getUpdateat() + ")");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
