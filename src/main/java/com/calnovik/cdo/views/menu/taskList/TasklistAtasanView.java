package com.calnovik.cdo.views.menu.taskList;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.pustakaRisalah.AnggotaSel;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.AnggotaSelAdapter;
import app.auth.account.MessageDialogHelper;
import app.tasklist.callback.ApproveResponseCallback;
import app.tasklist.callback.AtasanDetailCallback;

/**
 * The superior's view of one sel from the task list (AtasanActionListener sends its "intiPID"): the
 * sel's registration (AtasanDetailCallback fills it from ServiceCDO/GetDetailSel), then, after Next,
 * a note and the decision Approve, Revisi or Reject (ServiceCDO/Approve, ApproveResponseCallback).
 * A decided sel returns "remove" with resultCode so the list drops its row. It shares its layout
 * with the risalah approval, whose risalah row it hides.
 */
public class TasklistAtasanView extends AppCompatActivity {

    public SharedPreferences prefs;
    public String pid;
    public int resultCode = RESULT_OK;
    public MessageDialogHelper progressHelper;

    public Toolbar toolbar;
    public TextView titleText, nilaiIntiIdText, selNameText, subjectText, registrationDateText, categoryText,
            bestToBestText, notaryText, coachText, leaderText,
            startEndLevel1Text, startEndLevel2Text, startEndLevel3Text, startEndLevel4Text;
    public LinearLayout loadingLayout, failedLayout, contentLayout, previewLayout, formLayout, buttonLayout;
    public Button nextButton, approveButton, reviseButton, rejectButton;
    public EditText noteInput;

    public RecyclerView memberView;
    public List<AnggotaSel> memberList = new ArrayList<>();
    public AnggotaSelAdapter memberAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_approval_risalah_view);

        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tvTittle);
        nilaiIntiIdText = findViewById(R.id.tvintiID);
        selNameText = findViewById(R.id.tvNamaSel);
        subjectText = findViewById(R.id.tvJudul);
        registrationDateText = findViewById(R.id.tvDateRegistration);
        categoryText = findViewById(R.id.tvKategori);
        bestToBestText = findViewById(R.id.tvBestToBest);
        notaryText = findViewById(R.id.tvNotaris);
        coachText = findViewById(R.id.tvPelatih);
        leaderText = findViewById(R.id.tvKetua);
        startEndLevel1Text = findViewById(R.id.tvStartEndL1);
        startEndLevel2Text = findViewById(R.id.tvStartEndL2);
        startEndLevel3Text = findViewById(R.id.tvStartEndL3);
        startEndLevel4Text = findViewById(R.id.tvStartEndL4);
        contentLayout = findViewById(R.id.lView);
        previewLayout = findViewById(R.id.lView2);
        formLayout = findViewById(R.id.lView3);
        buttonLayout = findViewById(R.id.lViewButton);
        nextButton = findViewById(R.id.btnNext);
        noteInput = findViewById(R.id.edtNote);
        approveButton = findViewById(R.id.btnApprove);
        reviseButton = findViewById(R.id.btnRevisi);
        rejectButton = findViewById(R.id.btnReject);
        findViewById(R.id.ll_risalah).setVisibility(View.GONE);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);

        memberView = findViewById(R.id.rvAnggotaSel);
        memberView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        memberAdapter = new AnggotaSelAdapter(this, memberList);
        memberView.setAdapter(memberAdapter);

        pid = getIntent().getStringExtra("intiPID");
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        progressHelper = new MessageDialogHelper(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));
        titleText.setText("Registrasi Sel");

        nextButton.setOnClickListener(view -> {
            previewLayout.setVisibility(View.GONE);
            formLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
        });
        approveButton.setOnClickListener(view -> submitAction("Approve"));
        reviseButton.setOnClickListener(view -> submitAction("Revisi"));
        rejectButton.setOnClickListener(view -> submitAction("Reject"));

        loadDetail();
    }

    public void loadDetail() {
        memberList.clear();
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        ApiCDO.getClient().getDetailPustaka(prefs.getString("token", ""), pid).enqueue(new AtasanDetailCallback(this));
    }

    /** Sends the decision with the note; a note under three letters is refused here. */
    public void submitAction(String action) {
        if (noteInput.getText().length() < 3) {
            noteInput.setError("Masukan Note Lebih Dari 3 huruf");
            return;
        }
        progressHelper.show("Mohon Tunggu", "Sedang Menyimpan Data ...");
        ApiCDO.getClient().approveTasklist(prefs.getString("token", ""), pid, action, noteInput.getText().toString())
                .enqueue(new ApproveResponseCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
