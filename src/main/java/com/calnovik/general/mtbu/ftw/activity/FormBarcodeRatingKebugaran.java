package com.calnovik.general.mtbu.ftw.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsFTWBarcodeRatingKebugaran;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The operator's rating of a GL's fitness check (in no file; written from its callers FormScCekKebugaranOpt, which opens
 * it, and the barcode scanners, which hand it the scanned GL's nrp with ambilNrpGl): Scan opens FatigueCheckBarcodeV2
 * with the "rating" extra, the GL's nrp shows, and Kirim sends the rating (1 to 5) and the note as a
 * ClsFTWBarcodeRatingKebugaran to ApiService's InsertDataRatingKebugaran; a kept rating closes the form.
 */
public class FormBarcodeRatingKebugaran extends AppCompatActivity {
    public static FormBarcodeRatingKebugaran instance;
    public SharedPreferences pref;
    public TextView txtGl;
    public RatingBar ratingBar;
    public EditText edtKeterangan;
    public String glnrp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_barcode_rating_kebugaran);
        instance = this;
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        txtGl = findViewById(R.id.txt_gl_nrp);
        ratingBar = findViewById(R.id.rating_kebugaran);
        edtKeterangan = findViewById(R.id.edt_keterangan);
        Button btnScan = findViewById(R.id.btn_scan_gl);
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FormBarcodeRatingKebugaran.this, FatigueCheckBarcodeV2.class);
                intent.putExtra("rating", "1");
                startActivity(intent);
            }
        });
        Button btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** The GL's nrp read from the GL's barcode. */
    public void ambilNrpGl(String nrp) {
        glnrp = nrp;
        txtGl.setText(nrp);
    }

    public void submit() {
        if (glnrp == null || glnrp.isEmpty()) {
            showInfo("Silakan scan barcode GL terlebih dahulu");
            return;
        }
        if (ratingBar.getRating() < 1) {
            showInfo("Silakan pilih rating");
            return;
        }
        ClsFTWBarcodeRatingKebugaran rating = new ClsFTWBarcodeRatingKebugaran();
        rating.setTanggal(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        rating.setRating(String.valueOf((int) ratingBar.getRating()));
        rating.setKeterangan(edtKeterangan.getText().toString());
        rating.setOprnrp(pref.getString("username", ""));
        rating.setOprnama(pref.getString("nama", ""));
        rating.setDistrict(pref.getString("district", ""));
        rating.setGlnrp(glnrp);
        ApiContainer.createAuthService().InsertDataRatingKebugaran(pref.getString("token", ""), rating).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ReturnValue result = response.body();
                if (result == null) {
                    showInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti.");
                } else if (result.isStatus()) {
                    finish();
                } else {
                    showInfo(result.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                showInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti.");
            }
        });
    }

    public void showInfo(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
