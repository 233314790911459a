/*
 * Shows a read-only detail screen for one record that arrives entirely as Intent string extras;
 * nothing is fetched from the network here. onCreate copies each extra into a field, binds the
 * views, runs the session check, writes each field into its TextView, and then hides the optional
 * rows whose value is empty. The two download icons open the attached files. A file whose name
 * does not end in pdf opens in ImageViewBanner. A pdf opens either in WebViewActivity through the
 * docs viewer prefix (the Sp file) or in an external app through ACTION_VIEW (the Sj file).
 */
package com.calnovik.general.jiep.surat_jaminan_rs.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.net.insecure.ApiUrls;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.WebViewActivity;
import com.calnovik.onepama.general.R;

public class ApproveJaminanRS extends AppCompatActivity {
    /**
     * Raw extra values, kept in fields so the click listeners below can read them later; any extra
     * the caller did not put stays null.
     */
    public String nrp, namaKaryawan, divisi, distrik, namaPasien, statusKel, tglRencana, rumahSakit, diagnosa, namaFileSp, namaFileSj, urlSp, urlSj, ketHc, ketDh, emailRs, alamatRs, status, bpjs;
    public TextView txtNrp, txtNamaKaryawan, txtDivisi, txtDistrik, txtNamaPasien, txtStatusKel, txtTglRencana, txtRumahSakit, txtDiagnosa, txtNamaFileSp, txtNamaFileSj, txtKetHc, txtKetDh, txtEmailRs, txtAlamatRs, txtStatus, txtBpjs;
    public LinearLayout lnrSp, lnrSj, lnrKetHc, lnrKetDh;
    public SessionChecker sessionChecker;
    public ImageView downloadSp, downloadSj;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_jaminan_rs);
        getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        nrp = intent.getStringExtra("nrps");
        namaKaryawan = intent.getStringExtra("nama_karyawans");
        divisi = intent.getStringExtra("divisis");
        distrik = intent.getStringExtra("distriks");
        namaPasien = intent.getStringExtra("nama_pasiens");
        bpjs = intent.getStringExtra("bpjss");
        statusKel = intent.getStringExtra("status_kels");
        // Keeps only the date part of the incoming timestamp by reparsing it from the
        // 'T'-separated pattern into yyyy-MM-dd, so the screen never shows the time.
        tglRencana = DateFormatter.convertDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd",
                intent.getStringExtra("tgl_rencanas"));
        rumahSakit = intent.getStringExtra("rumah_sakits");
        emailRs = intent.getStringExtra("email_rss");
        alamatRs = intent.getStringExtra("alamat_rss");
        diagnosa = intent.getStringExtra("diagnosas");
        status = intent.getStringExtra("statuss");
        namaFileSp = intent.getStringExtra("nama_file_sps");
        namaFileSj = intent.getStringExtra("nama_file_sjs");
        urlSp = intent.getStringExtra("url_sps");
        urlSj = intent.getStringExtra("url_sjs");
        ketHc = intent.getStringExtra("ket_hcs");
        ketDh = intent.getStringExtra("ket_dhs");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Detail Surat Jaminan RS");
        }

        /* bind ui */
        lnrSp = findViewById(R.id.lnr_sp);
        lnrSj = findViewById(R.id.lnr_sj);
        downloadSp = findViewById(R.id.download_sp);
        downloadSj = findViewById(R.id.download_sj);
        txtNrp = findViewById(R.id.nrp);
        txtNamaKaryawan = findViewById(R.id.nama_karyawan);
        txtDivisi = findViewById(R.id.divisi);
        txtDistrik = findViewById(R.id.distrik);
        txtNamaPasien = findViewById(R.id.nama_pasien);
        txtBpjs = findViewById(R.id.bpjs);
        txtStatusKel = findViewById(R.id.status_kel);
        txtTglRencana = findViewById(R.id.tgl_rencana);
        txtRumahSakit = findViewById(R.id.rumah_sakit);
        txtEmailRs = findViewById(R.id.email_rs);
        txtAlamatRs = findViewById(R.id.alamat_rs);
        txtDiagnosa = findViewById(R.id.diagnosa);
        txtStatus = findViewById(R.id.status);
        txtNamaFileSp = findViewById(R.id.nama_file_sp);
        txtNamaFileSj = findViewById(R.id.nama_file_sj);
        txtKetHc = findViewById(R.id.ket_hc);
        txtKetDh = findViewById(R.id.ket_dh);
        lnrKetHc = findViewById(R.id.lnr_ket_hc);
        lnrKetDh = findViewById(R.id.lnr_ket_dh);
        LinearLayout lnAttchment = findViewById(R.id.lnr_attachment);
        Button btnTryAGain = findViewById(R.id.btn_try_again);

        // The session check comes after all views are bound and before they are filled, so the
        // check runs whatever values the extras hold.
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();

        txtNrp.setText(nrp);
        txtNamaKaryawan.setText(namaKaryawan);
        txtDivisi.setText(divisi);
        txtDistrik.setText(distrik);
        txtNamaPasien.setText(namaPasien);
        txtBpjs.setText(bpjs);
        txtStatusKel.setText(statusKel);
        txtTglRencana.setText(tglRencana);
        txtRumahSakit.setText(rumahSakit);
        txtEmailRs.setText(emailRs);
        txtAlamatRs.setText(alamatRs);
        txtDiagnosa.setText(diagnosa);
        txtStatus.setText(status);
        txtNamaFileSp.setText(namaFileSp);
        txtNamaFileSj.setText(namaFileSj);
        txtKetHc.setText(ketHc);
        txtKetDh.setText(ketDh);

        // TextUtils.isEmpty counts both null and "" as empty, so the Sp row stays hidden when the
        // caller omits url_sps. The row depends on the URL, not on the file name.
        if(TextUtils.isEmpty(urlSp)){
            lnrSp.setVisibility(View.GONE);
        }else{
            lnrSp.setVisibility(View.VISIBLE);
        }

        downloadSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time, but the fields are never reassigned after
                // onCreate, so it is always the value from the extras.
                String URL = urlSp;
                // The file name, not the URL, picks the viewer. The extension returned for
                // namaFileSp must equal exactly "pdf"; any other value, including a different
                // case, goes to the image preview.
                if (!(DateFormatter.getFileExtension(namaFileSp).equals("pdf"))) {
                    Intent intent = new Intent(ApproveJaminanRS.this, ImageViewBanner.class);
                    intent.putExtra("urls", URL);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);
                }else{
                    // pdf files are shown in the web view behind the viewer url prefix
                    Intent intent = new Intent(ApproveJaminanRS.this, WebViewActivity.class);
                    // The file URL is concatenated unchanged after ApiUrls.docsViewerUrl, so any
                    // characters in it reach the viewer as they are.
                    intent.putExtra("urls", ApiUrls.docsViewerUrl + URL);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);
                }
            }
        });

        // The ket_hc text is already set above; this only decides whether its row takes space in
        // the layout.
        if(TextUtils.isEmpty(ketHc))
        {
            lnrKetHc.setVisibility(View.GONE);
        }else{
            lnrKetHc.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(urlSj))
        {
            lnrSj.setVisibility(View.GONE);
        }else{
            lnrSj.setVisibility(View.VISIBLE);
        }

        downloadSj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String URL = urlSj;
                // Same extension rule as the Sp listener, applied to namaFileSj.
                if (!(DateFormatter.getFileExtension(namaFileSj).equals("pdf"))) {
                    Intent intent = new Intent(ApproveJaminanRS.this, ImageViewBanner.class);
                    intent.putExtra("urls", URL);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);
                }else{
                    // Unlike the Sp pdf case, this hands the raw URL to whichever installed app
                    // handles ACTION_VIEW for it, leaving this app.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(URL));
                    startActivity(intent);
                }
            }
        });

        if(TextUtils.isEmpty(ketDh))
        {
            lnrKetDh.setVisibility(View.GONE);
        }else{
            lnrKetDh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, but the item is still passed to super, and its result is
        // what the method returns.
        if(item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
