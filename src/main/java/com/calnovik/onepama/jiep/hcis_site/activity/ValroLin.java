package com.calnovik.onepama.jiep.hcis_site.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.MessageDialogHelper;
import app.util.ApiContainer;
import app.valrolin.callback.SiteSubmitCallback;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.hcis_site.api.ServiceHcisSite;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start of a site-leave request (Form Meninggalkan Site): the signed-in employee's data
 * (GetEmployeePamaForIzinMobile) and the kind of request, "Buat Ijin" (transaction 1, a new permit) or
 * "Batal Ijin" (transaction 2, cancelling permit days). CreateIzin opens the request; SiteSubmitCallback then
 * opens ValroLinCreate or ValroLinBatal with the request's pid.
 */
public class ValroLin extends AppCompatActivity {

    public Spinner typeSpinner;
    public TextView nrpText, nameText, positionText, deptText, districtText, genderText, joinDateText, workPeriodText,
            offDaysText, failedCodeText;
    public LinearLayout progressLayout, failedConnectLayout, masterLayout;
    public Button submitButton, tryAgainButton;

    public SecurePreferences securePrefs;
    public MessageDialogHelper helper;
    public String header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_izin_site);

        header = getIntent().getStringExtra("header");
        securePrefs = new SecurePreferences(this);
        helper = new MessageDialogHelper(this);

        typeSpinner = findViewById(R.id.spn_jenis);
        nrpText = findViewById(R.id.tv_nrp);
        nameText = findViewById(R.id.tv_nama);
        positionText = findViewById(R.id.tv_jabatan);
        deptText = findViewById(R.id.tv_dept);
        districtText = findViewById(R.id.tv_distrik);
        genderText = findViewById(R.id.tv_jk);
        joinDateText = findViewById(R.id.tv_masuk_kerja);
        workPeriodText = findViewById(R.id.tv_masa_kerja);
        offDaysText = findViewById(R.id.tv_hari_off);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        failedCodeText = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);

        ArrayAdapter<String> types = new ArrayAdapter<>(this, R.layout.item_spinner, new String[]{"Buat Ijin", "Batal Ijin"});
        types.setDropDownViewResource(R.layout.spinner_dropdown_item);
        typeSpinner.setAdapter(types);

        tryAgainButton.setOnClickListener(v -> loadData());
        submitButton.setOnClickListener(v -> ApiContainer.showConfirmDialog(this, "Konfirmasi",
                "Buat pengajuan " + typeSpinner.getSelectedItem() + " ?", "Ya", "Batal", dialog -> {
                    dialog.dismissWithAnimation();
                    helper.showMessage("Mohon Tunggu", "Membuat pengajuan...");
                    HashMap<String, Object> body = new HashMap<>();
                    body.put("jenis_transaksi", String.valueOf(typeSpinner.getSelectedItemPosition() + 1));
                    ServiceHcisSite.getClientHcisSite().CreateIzin(securePrefs.getString("token"), body)
                            .enqueue(new SiteSubmitCallback(this));
                }));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
        loadData();
    }

    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        ServiceHcisSite.getClientHcisSite().GetEmployeePamaForIzinMobile(securePrefs.getString("token"))
                .enqueue(new Callback<ClsValroLin.ClsResponseValroLin>() {
                    @Override
                    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (response.body() != null && response.body().isStatus() && response.body().getData() != null) {
                            ClsValroLin.ClsEmpDetail employee = response.body().getData();
                            nrpText.setText(employee.getNrp());
                            nameText.setText(employee.getName());
                            positionText.setText(employee.getPos_title());
                            deptText.setText(employee.getDept_desc());
                            districtText.setText(employee.getDstrct_code());
                            genderText.setText(employee.getGender_desc());
                            joinDateText.setText(employee.getHire_date());
                            workPeriodText.setText(employee.getMasa_kerja());
                            offDaysText.setText(employee.getHari_off());
                            masterLayout.setVisibility(View.VISIBLE);
                        } else {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(ValroLin.this, response.body() != null ? 500 : response.code(), failedCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(ValroLin.this, 522, failedCodeText);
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
