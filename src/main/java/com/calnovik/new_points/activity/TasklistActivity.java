package com.calnovik.new_points.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsKonvensi;
import com.calnovik.new_points.model.ClsOutstanding;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.meeting.adapter2.OutstandingAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The QC tasks waiting for the user (GetOutsanding), listed by OutstandingAdapter with a search box
 * over them; a row opens the screen of its document position (OutstandingClickListener), and the
 * convention rows register the QC through openQc. Reloaded each time the screen comes back.
 */
public class TasklistActivity extends AppCompatActivity {
    /** The tasklist last opened; OutstandingClickListener's convention rows register through it. */
    public static TasklistActivity instance;

    public SecurePreferences preferences;
    public LinearLayout progressLayout, failedLayout, emptyLayout;
    public TextView failedDescView, failedCodeView;
    public Button tryAgainButton;
    public EditText searchEdit;
    public RecyclerView outstandingList;
    public OutstandingAdapter adapter;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.new_points.R.layout.activity_tasklist_new_points);
        instance = this;
        preferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedDescView = findViewById(R.id.tv_failed_desc);
        failedCodeView = findViewById(R.id.tv_failed_code);
        emptyLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_empty);
        searchEdit = findViewById(com.calnovik.onepama.new_points.R.id.edt_search);
        outstandingList = findViewById(com.calnovik.onepama.new_points.R.id.rv_outstanding);
        outstandingList.setLayoutManager(new LinearLayoutManager(this));

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        getData();
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** Loads the outstanding QC tasks and shows them under the current search text. */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        outstandingList.setVisibility(View.GONE);
        failedDescView.setText(getResources().getString(R.string.failed_desc));

        ServiceNewPoints.getClientNewPoints().GetOutsanding(preferences.getString("token"))
                .enqueue(new Callback<ClsOutstanding.ClsOutstandingR>() {
                    @Override
                    public void onResponse(Call<ClsOutstanding.ClsOutstandingR> call, Response<ClsOutstanding.ClsOutstandingR> response) {
                        progressLayout.setVisibility(View.GONE);
                        ClsOutstanding.ClsOutstandingR body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(TasklistActivity.this, response.code(), failedCodeView);
                        } else if (!body.isStatus()) {
                            failedLayout.setVisibility(View.VISIBLE);
                            failedDescView.setText(ApiContainer.nullToBlank(body.getRemarks()));
                            ApiContainer.setErrorCode(TasklistActivity.this, 500, failedCodeView);
                        } else if (body.getData() == null || body.getData().isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            adapter = new OutstandingAdapter(TasklistActivity.this, body.getData());
                            outstandingList.setAdapter(adapter);
                            outstandingList.setVisibility(View.VISIBLE);
                            String search = searchEdit.getText().toString();
                            if (!search.isEmpty()) adapter.getFilter().filter(search);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsOutstanding.ClsOutstandingR> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(TasklistActivity.this, 522, failedCodeView);
                    }
                });
    }

    /** Registers the QC for its convention (RegisterKonvensi with the confirm flag), then reloads the list. */
    public void openQc(final String noQc, final int confirm) {
        ClsKonvensi param = new ClsKonvensi();
        param.setNO_QC(noQc);
        param.setCONFIRM(confirm);
        DateFormatter.showProgress(this, getResources().getString(R.string.please_wait), "Submit data...");
        ServiceNewPoints.getClientNewPoints().RegisterKonvensi(preferences.getString("token"), param)
                .enqueue(new Callback<ClsKonvensi.ClsKonvensiR>() {
                    @Override
                    public void onResponse(Call<ClsKonvensi.ClsKonvensiR> call, Response<ClsKonvensi.ClsKonvensiR> response) {
                        dismissProgress();
                        ClsKonvensi.ClsKonvensiR body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            retry(noQc, confirm);
                        } else if (body.isStatus()) {
                            ApiContainer.showSuccessWithCallback(TasklistActivity.this, body.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismissWithAnimation();
                                    getData();
                                }
                            });
                        } else {
                            new SnackbarHelper(TasklistActivity.this, body.getRemarks(), "merah");
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsKonvensi.ClsKonvensiR> call, Throwable t) {
                        dismissProgress();
                        retry(noQc, confirm);
                    }
                });
    }

    private void retry(final String noQc, final int confirm) {
        ApiContainer.showRetryCallback(this, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                openQc(noQc, confirm);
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
