package com.calnovik.onepama.jiep.hcis_site.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.MessageDialogHelper;
import app.util.ApiContainer;
import app.valrolin.adapter.IzinPelaksanaanAdapter;
import app.valrolin.callback.ValroLinCancelCallback;
import app.valrolin.callback.ValroLinDetailCallback;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.hcis_site.api.ServiceHcisSite;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The cancel form of a site-leave request (opened by SiteSubmitCallback and by the history's edit icon with the
 * request's pid): the request's header and the permit days that can still be cancelled (GetIjinByPid, shown by
 * ValroLinDetailCallback), ticked in the check-mode list and sent with SubmitBatalIzin (ValroLinCancelCallback).
 */
public class ValroLinBatal extends AppCompatActivity {

    public List<ClsValroLin.ClsPengajuan> pengajuanList = new ArrayList<>();
    public IzinPelaksanaanAdapter adapter;
    public RecyclerView recyclerView;

    public TextView nrpText, nameText, positionText, deptText, districtText, genderText, joinDateText, workPeriodText,
            offDaysText, documentNumberText, inputterText, failedCodeText;
    public LinearLayout progressLayout, failedConnectLayout, masterLayout;
    public Button submitButton, tryAgainButton;

    public SecurePreferences securePrefs;
    public MessageDialogHelper helper;
    public String header, pid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_izin_site_batal);

        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        securePrefs = new SecurePreferences(this);
        helper = new MessageDialogHelper(this);

        nrpText = findViewById(R.id.tv_nrp);
        nameText = findViewById(R.id.tv_nama);
        positionText = findViewById(R.id.tv_jabatan);
        deptText = findViewById(R.id.tv_dept);
        districtText = findViewById(R.id.tv_distrik);
        genderText = findViewById(R.id.tv_jk);
        joinDateText = findViewById(R.id.tv_masuk_kerja);
        workPeriodText = findViewById(R.id.tv_masa_kerja);
        offDaysText = findViewById(R.id.tv_hari_off);
        documentNumberText = findViewById(R.id.tv_no_dokumen);
        inputterText = findViewById(R.id.tv_inputer);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        failedCodeText = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        submitButton = findViewById(R.id.btn_submit);
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new IzinPelaksanaanAdapter(this, pengajuanList, true);
        recyclerView.setAdapter(adapter);

        tryAgainButton.setOnClickListener(v -> loadData());
        submitButton.setOnClickListener(v -> {
            ArrayList<String> chosen = new ArrayList<>();
            for (ClsValroLin.ClsPengajuan item : pengajuanList) {
                if (item.isCheck()) chosen.add(item.getPid());
            }
            if (chosen.isEmpty()) {
                ApiContainer.showMessage(this, "Mohon pilih ijin yang akan dibatalkan !");
                return;
            }
            ApiContainer.showConfirmDialog(this, "Konfirmasi", "Apakah semua data sudah benar ?", "Ya", "Batal", dialog -> {
                dialog.dismissWithAnimation();
                helper.showMessage("Mohon Tunggu", "Submit pembatalan...");
                HashMap<String, Object> body = new HashMap<>();
                body.put("pid", pid);
                body.put("list_pid_detail", chosen);
                ServiceHcisSite.getClientHcisSite().SubmitBatalIzin(securePrefs.getString("token"), body)
                        .enqueue(new ValroLinCancelCallback(this));
            });
        });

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
        ServiceHcisSite.getClientHcisSite().GetIjinByPid(securePrefs.getString("token"), pid)
                .enqueue(new ValroLinDetailCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
