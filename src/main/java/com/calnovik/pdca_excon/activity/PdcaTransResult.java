package com.calnovik.pdca_excon.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.pdca_excon.R;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_ach_detail;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_parameter;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_trans;
import com.calnovik.pdca_excon.api.ServicePdcaExcon;
import com.calnovik.pdca_excon.model.ClsPdcaTrans;
import com.calnovik.pdca_excon.model.ClsPdcaTransProblem;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.pririro.problem.ProblemResultAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PDCA's result, opened by PdcaTransForm's next button with the GL's achievement row ("data_object"),
 * the filled PDCA ("data"), the problem groups ("list_problem") and the form's mode ("action"): the result
 * of each checked group (and of P17) and the overall PDCA result. Save sends the PDCA with SyncPdca; once
 * the server takes it, it is kept in tbl_pdca_trans and the screen returns RESULT_OK, which closes the form.
 */
public class PdcaTransResult extends AppCompatActivity {
    public SecurePreferences prefs;
    public tbl_pdca_ach_detail detail;
    public tbl_pdca_trans trans;
    public List<ClsPdcaTransProblem.Group> groups = new ArrayList<>();
    public int mode;

    public TextView nameText, dateText, fleetText, instrukturText, pdcaResultText;
    public RecyclerView resultList;
    public Button saveButton;
    public ProgressBar progressBar;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdca_trans_result);
        prefs = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        detail = (tbl_pdca_ach_detail) getIntent().getSerializableExtra("data_object");
        detail = detail == null ? new tbl_pdca_ach_detail() : detail;
        trans = (tbl_pdca_trans) getIntent().getSerializableExtra("data");
        trans = trans == null ? new tbl_pdca_trans() : trans;
        List<ClsPdcaTransProblem.Group> passed = (List<ClsPdcaTransProblem.Group>) getIntent().getSerializableExtra("list_problem");
        mode = getIntent().getIntExtra("action", 0);

        nameText = findViewById(R.id.tv_name);
        dateText = findViewById(R.id.tv_tgl);
        fleetText = findViewById(R.id.tv_fleet);
        instrukturText = findViewById(R.id.tv_instruktur);
        pdcaResultText = findViewById(R.id.tv_pdca_result);
        resultList = findViewById(R.id.rv_pdca_result);
        saveButton = findViewById(R.id.btn_save);
        progressBar = findViewById(R.id.pb_save);

        nameText.setText(ApiContainer.valueOrNotAvailable(detail.getGl_nrp_name(), ""));
        dateText.setText(DateFormatter.convertDate("yyyyMMdd", "dd MMM yyyy", trans.getInspection_date()));
        fleetText.setText(ApiContainer.valueOrNotAvailable(trans.getEquipno(), ""));
        instrukturText.setText("Instruktur: " + ApiContainer.valueOrNotAvailable(trans.getInstruktur_nrp(), "")
                + " - " + ApiContainer.valueOrNotAvailable(trans.getInstruktur_name(), ""));

        // The checked groups, then P17 when it is checked, each with its result.
        if (passed != null) {
            for (ClsPdcaTransProblem.Group group : passed) {
                if (group.getIs_check() == 1) groups.add(group);
            }
        }
        if (trans.getIs_p17() == 1) {
            ClsPdcaTransProblem.Group p17 = new ClsPdcaTransProblem.Group();
            p17.setProblem_code("P17");
            List<tbl_pdca_parameter> p17Rows = SugarRecord.findWithQuery(tbl_pdca_parameter.class,
                    "Select * from tblpdcaparameter where problemcode = ? limit 1", "P17");
            p17.setProblem_desc(p17Rows.isEmpty() ? "" : p17Rows.get(0).getProblem_desc());
            p17.setIs_check(1);
            p17.setResult(trans.getP17_result());
            groups.add(p17);
        }
        resultList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        resultList.setAdapter(new ProblemResultAdapter(this, groups));
        pdcaResultText.setText(String.format(Locale.ENGLISH, "%.2f", trans.getPdca_result()) + "%");

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** Sends the PDCA with its GL, district, period and week; kept locally once the server takes it. */
    public void save() {
        ClsPdcaTrans body = new ClsPdcaTrans();
        body.setDstrct_code(detail.getDstrct_code_gl());
        body.setNrp_gl(detail.getNrp());
        body.setPeriod(detail.getPeriod());
        body.setRecommendation_week(detail.getRecommendation_week());
        body.setPdca(Collections.singletonList(trans));

        saveButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        ServicePdcaExcon.getClientPdcaExcon().SyncPdca(prefs.getString("token"), body).enqueue(new Callback<ClsPdcaTrans>() {
            @Override
            public void onResponse(Call<ClsPdcaTrans> call, Response<ClsPdcaTrans> response) {
                progressBar.setVisibility(View.GONE);
                saveButton.setEnabled(true);
                ClsPdcaTrans result = response.body();
                if (response.isSuccessful() && result != null && result.isStatus()) {
                    SugarRecord.deleteAll(tbl_pdca_trans.class, "pidpdca = ?", trans.getPid_pdca());
                    trans.save();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new SnackbarHelper(PdcaTransResult.this, result == null
                            ? "Failed to save the PDCA (" + response.code() + ")"
                            : ApiContainer.valueOrNotAvailable(result.getRemarks(), ""), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsPdcaTrans> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                saveButton.setEnabled(true);
                new SnackbarHelper(PdcaTransResult.this, "Failed to connect to the server", "merah");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
