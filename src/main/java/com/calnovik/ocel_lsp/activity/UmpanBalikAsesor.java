package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.assessment.callbacks.UmpanBalikAsesorCallback;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsUmpanBalikAsesor;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

/**
 * The assessor's feedback on an assessment, opened from the feedback list (UmpanBalikItemClickListener) with the
 * request's "pid_usulan": the gaps in achievement, the assessment's plus and minus aspects, the performance criteria,
 * the candidate's rejection of the result and the suggestions for improvement and follow-up, every one needed, sent
 * as ClsUmpanBalikAsesor; UmpanBalikAsesorCallback closes the screen once the server keeps it.
 */
public class UmpanBalikAsesor extends AppCompatActivity {

    public String token, pidUsulan;
    public EditText kesenjanganEdit, aspekEdit, kukEdit, penolakanEdit, saranPerbaikanEdit, saranTindakLanjutEdit;
    public Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lsp_umpan_balik_asesor);
        token = new SecurePreferences(this).getString("token");
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
            actionBar.setSubtitle(pidUsulan);
        }

        kesenjanganEdit = findViewById(R.id.edt_kesenjangan_pencapaian);
        aspekEdit = findViewById(R.id.edt_aspek_min_plus);
        kukEdit = findViewById(R.id.edt_kuk);
        penolakanEdit = findViewById(R.id.edt_penolakan_hasil);
        saranPerbaikanEdit = findViewById(R.id.edt_saran_perbaikan);
        saranTindakLanjutEdit = findViewById(R.id.edt_saran_tindak_lanjut);
        sendButton = findViewById(R.id.btn_kirim);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (EditText field : new EditText[] {kesenjanganEdit, aspekEdit, kukEdit, penolakanEdit, saranPerbaikanEdit, saranTindakLanjutEdit}) {
                    if (field.getText().toString().trim().isEmpty()) {
                        field.setError("Wajib diisi");
                        new SnackbarHelper(UmpanBalikAsesor.this, "Lengkapi semua isian umpan balik", "merah");
                        return;
                    }
                }
                ClsUmpanBalikAsesor body = new ClsUmpanBalikAsesor();
                body.setKesenjangan_pencapaian(kesenjanganEdit.getText().toString());
                body.setAspek_min_plus_asesmen(aspekEdit.getText().toString());
                body.setKuk(kukEdit.getText().toString());
                body.setPenolakan_hasil_asesmen(penolakanEdit.getText().toString());
                body.setSaran_perbaikan(saranPerbaikanEdit.getText().toString());
                body.setSaran_tindak_lanjut(saranTindakLanjutEdit.getText().toString());
                DateFormatter.showProcessDialog(UmpanBalikAsesor.this, "Umpan Balik Asesor", "Mengirim umpan balik...");
                ServiceLSP.getClientLSP().post_umpan_balik_asesor(token, body, pidUsulan).enqueue(new UmpanBalikAsesorCallback(UmpanBalikAsesor.this));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
