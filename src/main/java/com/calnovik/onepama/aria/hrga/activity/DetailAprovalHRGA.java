/*
 * Shows the details of one leave request fetched from the HRGA service and lets the signed-in user
 * approve or reject it. onCreate reads the username and token from SecurePreferences and the
 * "nost" extra, wires the views, then calls loadDetail. loadDetail hides the main layout behind a
 * progress layout until the asynchronous detail call returns, then fills the text views from the
 * first record. Both buttons build their update from what those text views currently hold (status,
 * number, district), so the request is only meaningful after loadDetail has filled them. Approval
 * also requires a note; rejection sends whatever note is typed.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsGetDetailAprovalHRGA;
import com.calnovik.onepama.aria.hrga.model.ClsResultUpdateAprovalCuti;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.util.ApiContainer;
import app.talrevio.callback.SupervisorApprovalCallback;
import app.talrevio.callback.ApprovalCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailAprovalHRGA extends AppCompatActivity {

    public SecurePreferences preferences;
    public TextView noScText, nrpText, districtText, lapanganText, tahunanText, besarText,
            kompensasiText, perjalananText, namaText, tujuanCutiText, totalText,
            awalText, akhirText, alamatCutiText, keteranganText, statusText, pengajuanCutiText;
    public EditText catatanEdit;
    public LinearLayout progressLayout, failedLayout, masterLayout;
    /**
     * username is sent as the nrp of the approver, header becomes the action bar title, and nost
     * selects which request the detail call loads.
     */
    public String username, header, nost;
    public Button tryAgainButton, setujuiButton, cancelButton;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat.installActivity gives this activity access to code and resources from
        // installed dynamic feature modules; it has to run after super.attachBaseContext so the
        // base context exists.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_aproval_hrga);

        preferences = new SecurePreferences(this);
        username = preferences.getString("username");

        header = getIntent().getStringExtra("header");
        nost = getIntent().getStringExtra("nost");

        noScText = findViewById(R.id.txt_no_sc);
        nrpText = findViewById(R.id.txt_nrp);
        districtText = findViewById(R.id.txt_district);
        TextView jabatanText = findViewById(R.id.txt_jabatan);
        lapanganText = findViewById(R.id.txt_lapangan);
        tahunanText = findViewById(R.id.txt_tahunan);
        besarText = findViewById(R.id.txt_besar);
        kompensasiText = findViewById(R.id.txt_kompensasi);
        perjalananText = findViewById(R.id.txt_perjalanan);
        namaText = findViewById(R.id.txt_nama);
        tujuanCutiText = findViewById(R.id.txt_tujuan_cuti);
        totalText = findViewById(R.id.txt_total);
        pengajuanCutiText = findViewById(R.id.txt_pengajuan_cuti);
        awalText = findViewById(R.id.txt_awal);
        akhirText = findViewById(R.id.txt_akhir);
        alamatCutiText = findViewById(R.id.txt_alamat_cuti);
        keteranganText = findViewById(R.id.txt_keterangan);
        catatanEdit = findViewById(R.id.et_catatan);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        LinearLayout nullLayout = findViewById(R.id.lnr_no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        setujuiButton = findViewById(R.id.btn_setujui);
        statusText = findViewById(R.id.txt_status);
        cancelButton = findViewById(R.id.btn_cancel);
        masterLayout = findViewById(R.id.lnr_master);

        // The first fetch starts here; the listeners below only read the views, so they can be
        // attached while the request is still running.
        loadDetail();

        tryAgainButton.setOnClickListener(v -> loadDetail());

        // Approve: posisi, nost and distrik are read back from the views loadDetail filled,
        // persetujuan is 1 and nrp is the logged-in username.
        setujuiButton.setOnClickListener(v -> {
            ClsResultUpdateAprovalCuti update = new ClsResultUpdateAprovalCuti();
            update.setPosisi(statusText.getText().toString());
            update.setNost(noScText.getText().toString());
            update.setPersetujuan(1);
            update.setNrp(username);
            String catatan = catatanEdit.getText().toString();
            // Only an empty note or a single space is refused: "" and " " show the error dialog,
            // while a note of two spaces is sent.
            if (!(catatan.equals("") || catatan.equals(" "))) {
                update.setCatatan(catatan);
                update.setDistrik(districtText.getText().toString());
                // The token from preferences authorises the call, and ApprovalCallback receives
                // this activity to handle the result.
                ServiceHrga.getClientHrga().aprovalUpdate(
                        preferences.getString("token"),
                        update).enqueue(new ApprovalCallback(this));
            } else {
                ApiContainer.showErrorDialog(this, "Tidak boleh kosong untuk catatan");
            }
        });

        // Reject: the same fields as approve but with persetujuan 0, no check on the note, and
        // SupervisorApprovalCallback handling the result.
        cancelButton.setOnClickListener(v -> {
            ClsResultUpdateAprovalCuti update = new ClsResultUpdateAprovalCuti();
            update.setPosisi(statusText.getText().toString());
            update.setNost(noScText.getText().toString());
            update.setPersetujuan(0);
            update.setNrp(username);
            update.setCatatan(catatanEdit.getText().toString());
            update.setDistrik(districtText.getText().toString());
            ServiceHrga.getClientHrga().aprovalUpdate(
                    preferences.getString("token"),
                    update).enqueue(new SupervisorApprovalCallback(this));
        });

        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // button are set only when one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the request named by nost and is also the try-again action. It does not hide
     * failedLayout when it starts, so after a failure that panel stays visible under the progress
     * layout until a successful response hides it.
     */
    public final void loadDetail() {
        //Show progress
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Call<ClsGetDetailAprovalHRGA> detail = ServiceHrga.getClientHrga().getAprovalDetailHrga(
                preferences.getString("token"),
                "detail",
                nost);
        detail.enqueue(new Callback<ClsGetDetailAprovalHRGA>() {
            @Override
            public void onFailure(Call<ClsGetDetailAprovalHRGA> call, Throwable t) {
                // On a network failure the main layout stays hidden and only the failure panel
                // with the try-again button is shown.
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsGetDetailAprovalHRGA> call, Response<ClsGetDetailAprovalHRGA> response) {
                // Non-2xx responses go to the else branch and are shown the same way as a network
                // failure.
                if(response.isSuccessful()){
                    //Hide progress
                    masterLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    List<ClsGetDetailAprovalHRGA> resultDetailAprovalHRGAS = response.body().getApproval_dtl();
                    // With an empty list the main layout is still shown, but the views keep
                    // whatever text they already had.
                    if(resultDetailAprovalHRGAS.size() > 0){
                        String noSc = resultDetailAprovalHRGAS.get(0).getNomorst();
                        String nrp = resultDetailAprovalHRGAS.get(0).getNrp();
                        String name = resultDetailAprovalHRGAS.get(0).getName();
                        String district = resultDetailAprovalHRGAS.get(0).getDistrik();
                        // Numeric-looking fields go through String.valueOf so setText receives a
                        // String rather than a resource id.
                        String lapangan = String.valueOf(resultDetailAprovalHRGAS.get(0).getLapangan());
                        String tahunan = String.valueOf(resultDetailAprovalHRGAS.get(0).getTahunan());
                        String besar = String.valueOf(resultDetailAprovalHRGAS.get(0).getBesar());
                        String kompensasi = String.valueOf(resultDetailAprovalHRGAS.get(0).getKompensasi());
                        String perjalanan = String.valueOf(resultDetailAprovalHRGAS.get(0).getPerjalanan());
                        String alamatCuti = resultDetailAprovalHRGAS.get(0).getAlamatcuti();
                        String total = String.valueOf(resultDetailAprovalHRGAS.get(0).getTotal());
                        String awa = resultDetailAprovalHRGAS.get(0).getAwal();
                        String akh = resultDetailAprovalHRGAS.get(0).getAkhir();
                        String keterangan = resultDetailAprovalHRGAS.get(0).getKeterangan();
                        String status = resultDetailAprovalHRGAS.get(0).getStatus_doc();
                        String keteranganCuti = resultDetailAprovalHRGAS.get(0).getKeterangan_cuti_berangkat();

                        noScText.setText(noSc);
                        nrpText.setText(nrp);
                        namaText.setText(name);
                        districtText.setText(district);
                        lapanganText.setText(lapangan);
                        tahunanText.setText(tahunan);
                        besarText.setText(besar);
                        kompensasiText.setText(kompensasi);
                        // alamatCuti fills both tujuanCutiText and alamatCutiText.
                        tujuanCutiText.setText(alamatCuti);
                        perjalananText.setText(perjalanan);
                        totalText.setText(total);
                        awalText.setText(awa);
                        akhirText.setText(akh);
                        alamatCutiText.setText(alamatCuti);
                        keteranganText.setText(keterangan);
                        // statusText, noScText and districtText set here are the values the
                        // approve and reject buttons later send as posisi, nost and distrik.
                        statusText.setText(status);
                        pengajuanCutiText.setText(keteranganCuti);
                    }
                    // Hides any failure panel left over from an earlier attempt.
                    failedLayout.setVisibility(View.GONE);
                }else{
                    //Hide progress
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
