package com.calnovik.onepama.aria.hrga.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaKuotaBus;
import com.calnovik.onepama.aria.hrga.model.ClsLastScComplete;
import com.calnovik.onepama.aria.hrga.model.ClsManifestBulk;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.talrevio.callback.KaryawanDataCallback;
import app.talrevio.callback.KuotaBusCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bus manifest request of HRGA: the employee (KaryawanDataCallback) and his manifests
 * (ManifestListCallback), then the trip of his current leave letter (sendTripRequest): its start is
 * the departure ("Berangkat"), its end the return ("Kembali"). Each trip choice checks the bus seats
 * of that day (KuotaBusCallback, which fills the date only while seats are left); the request sends
 * the seat with saveManifest and lists the manifests again.
 */
public class RequestManifest extends AppCompatActivity {
    public LinearLayout progressLayout, failedConnectLayout, contentLayout;
    public TextView nrpText, distrikText, namaText, nomorStText, kuotaBusText;
    public EditText tanggalEdit, keteranganEdit;
    public RadioGroup tripGroup;
    public RadioButton berangkatRadio, kembaliRadio;
    public RecyclerView contactPicList;
    public Button submitButton, cancelButton, tryAgainButton;
    public SecurePreferences preferences;
    public String tripType = "Berangkat";
    public String startDate = "", endDate = "", nomorSt = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_manifest);
        preferences = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Request Manifest");
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        contentLayout = findViewById(R.id.lnr_master);
        nrpText = findViewById(R.id.nrp);
        distrikText = findViewById(R.id.distrik);
        namaText = findViewById(R.id.nama);
        nomorStText = findViewById(R.id.txt_no_st);
        kuotaBusText = findViewById(R.id.kuota_bus);
        tanggalEdit = findViewById(R.id.edt_tanggal);
        keteranganEdit = findViewById(R.id.edtKeterangan);
        tripGroup = findViewById(R.id.rg_trip);
        berangkatRadio = findViewById(R.id.rb_berangkat);
        kembaliRadio = findViewById(R.id.rb_kembali);
        contactPicList = findViewById(R.id.rv_manifest);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        tryAgainButton = findViewById(R.id.btn_try_again);

        tryAgainButton.setOnClickListener(v -> loadData());
        cancelButton.setOnClickListener(v -> finish());
        tripGroup.setOnCheckedChangeListener((group, checkedId) -> {
            tripType = checkedId == R.id.rb_kembali ? "Kembali" : "Berangkat";
            // the date of the other trip is not valid for this one until its seats are checked
            tanggalEdit.setText("");
            kuotaBusText.setText("");
            checkKuotaBus(this);
        });
        submitButton.setOnClickListener(v -> {
            String message = "";
            if (TextUtils.isEmpty(nomorSt)) message = "No ST Cuti Aktif tidak ditemukan";
            else if (ViewUtils.isEditTextEmpty(tanggalEdit)) message = "Kursi bus tanggal perjalanan belum tersedia";
            else if (ViewUtils.isEditTextEmpty(keteranganEdit)) message = "Please enter Keterangan";
            if (!TextUtils.isEmpty(message)) {
                ApiContainer.showErrorDialog(this, message);
            } else {
                ApiContainer.showProblemBanner(this, "Confirm", "Are you sure the data is correct?", "Yes", "No",
                        (SweetAlertDialog dialog) -> {
                            dialog.dismissWithAnimation();
                            saveManifest(this);
                        });
            }
        });
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The employee, then his manifests (KaryawanDataCallback chains ManifestListCallback). */
    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        ServiceHrga.getClientHrga().GetDataKaryawan(preferences.getString("token")).enqueue(new KaryawanDataCallback(this));
    }

    /** The current leave letter: its number and name, its start and end as the two trips' days. */
    public static void sendTripRequest(final RequestManifest manifest) {
        ServiceHrga.getClientHrga().getViewScCompleteNrp(manifest.preferences.getString("token")).enqueue(new Callback<ClsLastScComplete>() {
            @Override
            public void onResponse(Call<ClsLastScComplete> call, Response<ClsLastScComplete> response) {
                ClsLastScComplete sc = response.isSuccessful() && response.body() != null ? response.body().getSc_complete() : null;
                if (sc == null || sc.getNomor_st() == null || sc.getNomor_st().equalsIgnoreCase("BARU")) {
                    ApiContainer.showErrorDialog(manifest, "No ST Cuti Aktif tidak ditemukan");
                    return;
                }
                manifest.nomorSt = sc.getNomor_st();
                manifest.nomorStText.setText(sc.getNomor_st());
                manifest.namaText.setText(sc.getNama());
                manifest.startDate = sc.getAwal_tanggal();
                manifest.endDate = sc.getAkhir_tanggal();
                checkKuotaBus(manifest);
            }

            @Override
            public void onFailure(Call<ClsLastScComplete> call, Throwable t) {
                manifest.contentLayout.setVisibility(View.GONE);
                manifest.failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The bus seats of the chosen trip's day in the employee's district. */
    public static void checkKuotaBus(RequestManifest manifest) {
        if (TextUtils.isEmpty(manifest.nomorSt)) return;
        ClsHrgaKuotaBus kuota = new ClsHrgaKuotaBus();
        kuota.setSdate(manifest.tripType.equals("Kembali") ? manifest.endDate : manifest.startDate);
        kuota.setKeperluan(manifest.tripType);
        kuota.setJumlah_kursi(1);
        kuota.setDistrik(manifest.distrikText.getText().toString());
        DateFormatter.showProgress(manifest, "Loading...");
        ServiceHrga.getClientHrga().CekKuotaBusHrga(manifest.preferences.getString("token"), kuota).enqueue(new KuotaBusCallback(manifest));
    }

    /** The employee's seat on the chosen trip; the manifests are listed again once it is kept. */
    public static void saveManifest(final RequestManifest manifest) {
        List<ClsManifestBulk> seats = new ArrayList<>();
        seats.add(new ClsManifestBulk(manifest.nrpText.getText().toString(), manifest.namaText.getText().toString(),
                manifest.distrikText.getText().toString(), manifest.tanggalEdit.getText().toString(), manifest.nomorSt,
                manifest.tripType, manifest.keteranganEdit.getText().toString()));
        DateFormatter.showProgress(manifest, "Loading...");
        ServiceHrga.getClientHrga().saveManifest(manifest.preferences.getString("token"), seats).enqueue(new Callback<ClsReturnMessage>() {
            @Override
            public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    ApiContainer.showSuccessDialog(manifest, response.body().getMessages());
                    manifest.tanggalEdit.setText("");
                    manifest.keteranganEdit.setText("");
                    manifest.loadData();
                } else if (response.isSuccessful() && response.body() != null) {
                    ApiContainer.showErrorDialog(manifest, response.body().getMessages());
                } else {
                    ApiContainer.showRetryDialog(manifest, v -> saveManifest(manifest));
                }
            }

            @Override
            public void onFailure(Call<ClsReturnMessage> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(manifest, v -> saveManifest(manifest));
            }
        });
    }
}
