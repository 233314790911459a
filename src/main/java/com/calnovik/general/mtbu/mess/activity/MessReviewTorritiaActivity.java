/*
 * Shows a read-only review form for one meal record, built entirely from intent extras with no
 * network call. Identity fields are copied into edit texts. The date extra is split into a day
 * label and a month-year label, and the update timestamp is cut to hours and minutes. A colour
 * strip turns green when the warna extra is "hijau" and red for anything else.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import app.util.DateFormatter;

import java.util.Calendar;
import java.util.Date;

public class MessReviewTorritiaActivity extends AppCompatActivity {
    public String nrp;
    public String nama;
    public String posisi;
    public String sesi;
    public String lokasi;
    public String tanggal;
    public String updateAt;
    /**
     * A colour word that selects the strip colour. It must be present, because onCreate lowercases
     * it without a null check.
     */
    public String warna;

    public LinearLayout warnaLayout;
    public TextView tanggalText;
    public TextView tahunText;
    public TextView sesiText;
    public TextView jamText;

    public EditText nrpInput;
    public EditText namaInput;
    public EditText posisiInput;
    public EditText sesiInput;
    public EditText lokasiInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messex_scan_review);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Form Review Torritia");
        }

        // Get intent data
        nrp = this.getIntent().getStringExtra("nrp");
        nama = this.getIntent().getStringExtra("nama");
        posisi = this.getIntent().getStringExtra("posisi");
        sesi = this.getIntent().getStringExtra("sesi");
        lokasi = this.getIntent().getStringExtra("lokasi");
        tanggal = this.getIntent().getStringExtra("tanggal");
        updateAt = this.getIntent().getStringExtra("updateat");
        warna = this.getIntent().getStringExtra("warna");

        nrpInput = findViewById(R.id.edt_nrp);
        namaInput = findViewById(R.id.edt_nama);
        posisiInput = findViewById(R.id.edt_posisi);
        sesiInput = findViewById(R.id.edt_sesi);
        lokasiInput = findViewById(R.id.edt_lokasi);

        tanggalText = findViewById(R.id.tanggal);
        tahunText = findViewById(R.id.tahun);
        sesiText = findViewById(R.id.sesi);
        jamText = findViewById(R.id.jam);

        warnaLayout = findViewById(R.id.lnr_warna);
        // Lowercasing makes the match case-insensitive, so "Hijau" or "HIJAU" also give green. Any
        // other value, including empty, gives red, and a null extra throws a NullPointerException
        // here.
        if (warna.toLowerCase().equals("hijau")) {
            warnaLayout.setBackgroundColor(Color.parseColor("#2ECC71"));
        }
        else {
            warnaLayout.setBackgroundColor(Color.parseColor("#FF0000"));
        }

        nrpInput.setText(nrp);
        namaInput.setText(nama);
        posisiInput.setText(posisi);
        sesiInput.setText(sesi);
        lokasiInput.setText(lokasi);

        // The tanggal extra is parsed as yyyyMMdd and shown twice: the "dd" pattern keeps only the
        // day, and "MM-yyyy" keeps the month and year.
        tanggalText.setText(ApiContainer.reformatDate("yyyyMMdd", "dd", tanggal));
        tahunText.setText(ApiContainer.reformatDate("yyyyMMdd", "MM-yyyy", tanggal));
        // The session shows both in its editable field above and in the header label here.
        sesiText.setText(sesi);

        String fromPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String toPattern = "HH:mm";
        String date = "";
        Date currentTime = Calendar.getInstance().getTime();
        // This current-time value is replaced on the next line, so the label never shows the
        // device clock.
        date = DateFormatter.format(currentTime, toPattern);

        // updateAt is read as an ISO-style timestamp without a zone, so a value ending in
        // T14:05:09 becomes "14:05".
        date = DateFormatter.reformat(fromPattern, toPattern, updateAt);

        jamText.setText(date);
    }

}
