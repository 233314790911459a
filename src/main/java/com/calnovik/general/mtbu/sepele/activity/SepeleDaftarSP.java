package com.calnovik.general.mtbu.sepele.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration as a member of the union (Serikat Pekerja), opened from SepeleMenuUtama for an
 * employee who is not a member yet: shows the employee's nrp, name, department and position that the
 * menu hands over, and sends the registration (ServiceSepele/DaftarSP) for the signed-in account.
 */
public class SepeleDaftarSP extends AppCompatActivity {

    public SharedPreferences pref;
    public TextView txt_nrp, txt_nama, txt_departemen, txt_posisi;
    public Button btn_daftar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sepele_daftar_sp);
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Daftar Anggota SP");
        }
        txt_nrp = findViewById(R.id.txt_nrp);
        txt_nama = findViewById(R.id.txt_nama);
        txt_departemen = findViewById(R.id.txt_departemen);
        txt_posisi = findViewById(R.id.txt_posisi);
        btn_daftar = findViewById(R.id.btn_daftar);
        // SepeleMenuUtama puts the nrp under the key "".
        txt_nrp.setText(getIntent().getStringExtra(""));
        txt_nama.setText(getIntent().getStringExtra("nama"));
        txt_departemen.setText(getIntent().getStringExtra("departemen"));
        txt_posisi.setText(getIntent().getStringExtra("posisi"));
        btn_daftar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daftar();
            }
        });
    }

    private void daftar() {
        btn_daftar.setEnabled(false);
        ApiContainer.createAuthService().DaftarSP(pref.getString("token", "")).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                btn_daftar.setEnabled(true);
                ReturnValue value = response.body();
                if (value == null) {
                    Toast.makeText(SepeleDaftarSP.this, "Error Code: " + response.code(), Toast.LENGTH_SHORT).show();
                } else if (value.isStatus()) {
                    Toast.makeText(SepeleDaftarSP.this, value.getRemarks(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(SepeleDaftarSP.this, value.getRemarks(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                btn_daftar.setEnabled(true);
                Toast.makeText(SepeleDaftarSP.this, "Gagal terhubung ke server", Toast.LENGTH_SHORT).show();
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
