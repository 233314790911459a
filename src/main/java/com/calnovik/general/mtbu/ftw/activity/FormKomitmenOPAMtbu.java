package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The OPA commitment that FTWOPARegisWearActivity's "REGISTRASI OPA" opens: the user's nrp and name, the commitment
 * to agree to, and its registration (ServiceImPocket/UpdateVSKaryawanOPA, the same call the release sends, which sets
 * the caller's OPA state); once registered, Ok goes back to the status screen, which reloads it.
 */
public class FormKomitmenOPAMtbu extends AppCompatActivity {
    public SharedPreferences pref;
    public SecurePreferences spref;
    public TextView txt_nrp, txt_nama;
    public CheckBox chk_setuju;
    public Button btn_submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_komitmen_opa_mtbu);
        setTitle("Komitmen OPA");

        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        spref = new SecurePreferences(this);
        txt_nrp = findViewById(R.id.txt_nrp);
        txt_nama = findViewById(R.id.txt_nama);
        chk_setuju = findViewById(R.id.chk_setuju);
        btn_submit = findViewById(R.id.btn_submit);
        txt_nrp.setText(spref.getString("nrp"));
        txt_nama.setText(spref.getString("name"));

        chk_setuju.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                btn_submit.setEnabled(checked);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LovelyStandardDialog(FormKomitmenOPAMtbu.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                        .setTopColorRes(R.color.colorPrimary)
                        .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                        .setTitle("Confirmation")
                        .setMessage("Apakah anda yakin ingin registrasi OPA?")
                        .setPositiveButton("Yes", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submit();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
    }

    private void submit() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.show();
        ApiContainer.createAuthService().updateVsKaryawan(pref.getString("token", "")).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                progress.dismiss();
                if (response.body() != null && response.body().isStatus()) {
                    dialog(R.color.approved, R.drawable.temp_ic_sentiment_white, response.body().getRemarks(), true);
                } else {
                    dialog(R.color.rejected, R.drawable.temp_ic_sentiment_dissatisfied,
                            response.body() == null ? "Registrasi OPA gagal" : response.body().getRemarks(), false);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progress.dismiss();
                dialog(R.color.rejected, R.drawable.temp_ic_sentiment_dissatisfied, "Gagal terhubung ke server", false);
            }
        });
    }

    private void dialog(int color, int icon, String message, final boolean done) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(color)
                .setIcon(icon)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (done) finish();
                    }
                })
                .show();
    }
}
