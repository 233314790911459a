package com.calnovik.new_points.activity;

import android.content.Context;
import android.os.Bundle;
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

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsMasterPenilaianNewPoints;
import com.calnovik.new_points.model.ClsQuestionPenilaian;
import com.calnovik.new_points.model.ClsSubmitPeniliaanNewPoins;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.meeting.adapter2.PenilaianAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Management's assessment of a QC (document position 23): each criterion of GetMasterPenilaian rated
 * 1 to 4 in PenilaianAdapter (its rating listeners call setAnswer), the total and its grade by the
 * master's thresholds shown as they change, sent with a note by PostInputPenilaianManagement.
 */
public class PenilaianActivity extends AppCompatActivity {
    public SecurePreferences preferences;
    public String header, noQc, namaTim;
    public LinearLayout progressLayout, failedLayout, masterLayout;
    public TextView failedDescView, failedCodeView, noQcView, namaTimView, totalView, gradeView;
    public Button tryAgainButton, submitButton;
    public EditText noteEdit;
    public RecyclerView criteriaList;
    public ClsMasterPenilaianNewPoints master;
    /** The rating of each criterion, 0 while unrated. */
    public int[] answers = new int[0];

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.new_points.R.layout.activity_penilaian_new_points);
        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        noQc = getIntent().getStringExtra("no_qc");
        namaTim = getIntent().getStringExtra("nama_tim");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedDescView = findViewById(R.id.tv_failed_desc);
        failedCodeView = findViewById(R.id.tv_failed_code);
        masterLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_master);
        noQcView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nomor_qc);
        namaTimView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_tim);
        criteriaList = findViewById(com.calnovik.onepama.new_points.R.id.rv_penilaian);
        totalView = findViewById(com.calnovik.onepama.new_points.R.id.tv_total_nilai);
        gradeView = findViewById(com.calnovik.onepama.new_points.R.id.tv_grade);
        noteEdit = findViewById(com.calnovik.onepama.new_points.R.id.edt_catatan);
        submitButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);
        criteriaList.setLayoutManager(new LinearLayoutManager(this));

        noQcView.setText(noQc);
        namaTimView.setText(namaTim);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int answer : answers) {
                    if (answer == 0) {
                        ApiContainer.showTitledDialog(PenilaianActivity.this, "Info", "Mohon isi semua penilaian !");
                        return;
                    }
                }
                if (noteEdit.getText().toString().trim().isEmpty()) {
                    ApiContainer.showTitledDialog(PenilaianActivity.this, "Info", "Mohon isi Catatan !");
                } else {
                    submit();
                }
            }
        });

        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** Loads the criteria, each unrated. */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        failedDescView.setText(getResources().getString(R.string.failed_desc));
        ServiceNewPoints.getClientNewPoints().GetDetailPenilaianNew(preferences.getString("token"), noQc)
                .enqueue(new Callback<ClsMasterPenilaianNewPoints>() {
                    @Override
                    public void onResponse(Call<ClsMasterPenilaianNewPoints> call, Response<ClsMasterPenilaianNewPoints> response) {
                        progressLayout.setVisibility(View.GONE);
                        ClsMasterPenilaianNewPoints body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(PenilaianActivity.this, response.code(), failedCodeView);
                        } else if (!body.isStatus()) {
                            failedLayout.setVisibility(View.VISIBLE);
                            failedDescView.setText(ApiContainer.nullToBlank(body.getRemarks()));
                            ApiContainer.setErrorCode(PenilaianActivity.this, 500, failedCodeView);
                        } else {
                            master = body;
                            List<ClsQuestionPenilaian> questions = body.getQuestion() == null ? new ArrayList<ClsQuestionPenilaian>() : body.getQuestion();
                            answers = new int[questions.size()];
                            // One entry a criterion, as the adapter restores from it; "nice" false shows none checked.
                            List<Map<String, Boolean>> selections = new ArrayList<>();
                            for (int i = 0; i < questions.size(); i++) {
                                Map<String, Boolean> none = new HashMap<>();
                                none.put("nice", false);
                                selections.add(none);
                            }
                            criteriaList.setAdapter(new PenilaianAdapter(PenilaianActivity.this, questions, selections));
                            showTotal();
                            masterLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsMasterPenilaianNewPoints> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(PenilaianActivity.this, 522, failedCodeView);
                    }
                });
    }

    /** Keeps a criterion's rating (1 kurang, 2 cukup, 3 baik, 4 nice) and shows the new total. */
    public void setAnswer(int position, int value) {
        if (position >= 0 && position < answers.length) answers[position] = value;
        showTotal();
    }

    public int total() {
        int total = 0;
        for (int answer : answers) total += answer;
        return total;
    }

    /** The grade whose master range holds the total, blank when none does. */
    public String grade() {
        if (master == null || master.getTraceHold() == null) return "";
        int total = total();
        for (ClsMasterPenilaianNewPoints.TraceHold range : master.getTraceHold()) {
            if (total >= range.getLower() && total <= range.getUpper()) return ApiContainer.nullToBlank(range.getGrade());
        }
        return "";
    }

    public void showTotal() {
        totalView.setText(String.valueOf(total()));
        gradeView.setText(grade());
    }

    /** Sends the total with the note for the QC. */
    public final void submit() {
        ClsSubmitPeniliaanNewPoins param = new ClsSubmitPeniliaanNewPoins();
        param.setNo_ss(noQc);
        param.setNilai(String.valueOf(total()));
        param.setCatatan(noteEdit.getText().toString().trim());
        DateFormatter.showProgress(this, getResources().getString(R.string.please_wait), "Submit data...");
        ServiceNewPoints.getClientNewPoints().postInputPenilaianManagement(preferences.getString("token"), param)
                .enqueue(new Callback<ClsReturnValue>() {
                    @Override
                    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                        dismissProgress();
                        ClsReturnValue body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            retry();
                        } else if (body.isStatus()) {
                            ApiContainer.showSuccessWithCallback(PenilaianActivity.this, body.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    finish();
                                }
                            });
                        } else {
                            new SnackbarHelper(PenilaianActivity.this, body.getRemarks(), "merah");
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                        dismissProgress();
                        retry();
                    }
                });
    }

    private void retry() {
        ApiContainer.showRetryCallback(this, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                submit();
            }
        });
    }

    private static void dismissProgress() {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
