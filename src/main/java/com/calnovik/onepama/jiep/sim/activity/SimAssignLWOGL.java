package com.calnovik.onepama.jiep.sim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.sim.api.ServiceSim;
import com.calnovik.onepama.jiep.sim.models.ClsResponseSIM;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsGL;
import com.calnovik.onepama.jiep.sim.models.ClsSim.ClsWoDetail;

import app.auth.account.MessageDialogHelper;
import app.sim.adapter.GlAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static app.auth.account.DateFormatter.reformatDate;
import static app.util.ApiContainer.setErrorCode;
import static app.util.ApiContainer.showErrorDialog;
import static app.util.ApiContainer.showMessageWithCallback;
import static app.util.ApiContainer.showYesNoDialog;

/**
 * Written from its callers (in no file of the first commit): the SIM menu's WO today / vacant lists open it with
 * "wo" for an LWO without GL (request 100 or 200) and read again on RESULT_OK with success=true. It shows the LWO
 * and the GLs of its district (ServiceSIM/GetListGL, GlAdapter: one checked, searched by NRP or name) and gives
 * the LWO to the checked GL after a confirmation (ServiceSIM/AssignWO, process 1).
 */
public class SimAssignLWOGL extends AppCompatActivity {
    /** AssignWO's process: the LWO given to the GL. */
    public static final int PROCESS_ASSIGN = 1;

    public SecurePreferences securePreferences;
    public MessageDialogHelper dialogHelper;
    public String wo;
    public LinearLayout lnrProgress, lnrFailedConnect, lnrMaster;
    public TextView tvFailedCode, tvLwoNo, tvLwoDate, tvCnUnit, tvWoType, tvWoDesc, tvGl;
    public Button btnTryAgain, btnSubmit;
    public EditText edtSearch;
    public RecyclerView recyclerView;
    public GlAdapter glAdapter;
    public List<ClsGL> listGL = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_assign_lwo_gl);
        wo = getIntent().getStringExtra("wo");
        securePreferences = new SecurePreferences(this);
        dialogHelper = new MessageDialogHelper(this);

        lnrProgress = findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        lnrMaster = findViewById(R.id.lnr_master);
        tvFailedCode = findViewById(R.id.tv_failed_code);
        btnTryAgain = findViewById(R.id.btn_try_again);
        btnSubmit = findViewById(R.id.btn_submit);
        tvLwoNo = findViewById(R.id.tv_lwo_no);
        tvLwoDate = findViewById(R.id.tv_lwo_date);
        tvCnUnit = findViewById(R.id.tv_cn_unit);
        tvWoType = findViewById(R.id.tv_wo_type);
        tvWoDesc = findViewById(R.id.tv_wo_desc);
        tvGl = findViewById(R.id.tv_gl);
        edtSearch = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        glAdapter = new GlAdapter(this, listGL);
        recyclerView.setAdapter(glAdapter);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                glAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnSubmit.setOnClickListener(v -> submit());
        btnTryAgain.setOnClickListener(v -> loadData());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Assign To GL");
        }
        loadData();
    }

    public final void loadData() {
        lnrProgress.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrMaster.setVisibility(View.GONE);
        ServiceSim.getClientSIM().GetListGL(securePreferences.getString("token"), wo).enqueue(new Callback<ClsResponseSIM>() {
            @Override
            public void onResponse(Call<ClsResponseSIM> call, Response<ClsResponseSIM> response) {
                if (response.body() == null || !response.body().isStatus()) {
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    setErrorCode(SimAssignLWOGL.this, response.body() == null ? response.code() : 500, tvFailedCode);
                    lnrProgress.setVisibility(View.GONE);
                    return;
                }
                // The adapter holds this list object: refilled in place.
                listGL.clear();
                listGL.addAll(response.body().getListGL());
                glAdapter.notifyDataSetChanged();
                ClsWoDetail lwo = response.body().getWoDetail();
                if (lwo != null) {
                    tvLwoNo.setText(lwo.getLwo_number());
                    tvLwoDate.setText(reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", lwo.getLwo_date()));
                    tvCnUnit.setText(lwo.getWo_equipno());
                    tvWoType.setText(lwo.getWo_type() + " / " + lwo.getWo_maint_type());
                    tvWoDesc.setText(lwo.getWo_desc());
                    tvGl.setText(TextUtils.isEmpty(lwo.getGl_nrp()) ? "GL : -" : "GL : " + lwo.getGl_nrp() + " - " + lwo.getGl_name());
                }
                lnrMaster.setVisibility(View.VISIBLE);
                lnrProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsResponseSIM> call, Throwable t) {
                lnrProgress.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                setErrorCode(SimAssignLWOGL.this, 522, tvFailedCode);
            }
        });
    }

    /** The checked GL (GlAdapter keeps at most one), after a confirmation, is given the LWO. */
    public final void submit() {
        ClsGL picked = null;
        for (ClsGL gl : listGL) {
            if (gl.getIscheck() == 1) picked = gl;
        }
        if (picked == null) {
            showErrorDialog(this, "Mohon pilih GL !");
            return;
        }
        String nrp = picked.getNrp();
        showYesNoDialog(this, "Konfirmasi", "Assign " + tvLwoNo.getText() + " ke " + picked.getName() + " ?", dialog -> {
            dialog.dismissWithAnimation();
            dialogHelper.showMessage("Mohon tunggu", "Submit data...");
            ServiceSim.getClientSIM().AssignWO(securePreferences.getString("token"), wo, nrp, PROCESS_ASSIGN).enqueue(new Callback<ClsResponseSIM>() {
                @Override
                public void onResponse(Call<ClsResponseSIM> call, Response<ClsResponseSIM> response) {
                    dialogHelper.dismiss();
                    if (response.body() == null) {
                        showErrorDialog(SimAssignLWOGL.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut !");
                    } else if (!response.body().isStatus()) {
                        showErrorDialog(SimAssignLWOGL.this, response.body().getRemarks());
                    } else {
                        showMessageWithCallback(SimAssignLWOGL.this, "Info", response.body().getRemarks(), confirm -> {
                            setResult(Activity.RESULT_OK, ViewUtils.createBooleanIntent("success", true));
                            finish();
                        });
                    }
                }

                @Override
                public void onFailure(Call<ClsResponseSIM> call, Throwable t) {
                    dialogHelper.dismiss();
                    showErrorDialog(SimAssignLWOGL.this, "Gagal terhubung ke server !");
                }
            });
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
