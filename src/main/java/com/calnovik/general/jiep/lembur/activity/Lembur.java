package com.calnovik.general.jiep.lembur.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.data.remote.api.ApiClient;
import app.lembur.history.OvertimeHistoryAdapter;
import app.lembur.history.listener.ActivityCloseListener;

import com.calnovik.general.jiep.lembur.model.ClsHistoryLembur;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's overtime orders (SKL) history: name, nrp and the server's note above the list, a
 * search field that filters the rows (OvertimeHistoryFilter) and a close button.
 */
public class Lembur extends AppCompatActivity {
    public SharedPreferences prefs;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;
    public RecyclerView historyList;
    public EditText searchEdit;
    public ImageView closeButton;
    public Button retryButton;
    public TextView nameText, nrpText, infoText;
    public OvertimeHistoryAdapter adapter;
    public SessionChecker sessionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lembur);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(getIntent().getStringExtra("header"));

        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        retryButton = findViewById(R.id.btn_try_again);
        nameText = findViewById(R.id.tv_nama);
        nrpText = findViewById(R.id.tv_nrp);
        infoText = findViewById(R.id.tv_info);
        searchEdit = findViewById(R.id.edt_search);
        closeButton = findViewById(R.id.img_close);
        historyList = findViewById(R.id.rv_history_lembur);
        historyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        closeButton.setOnClickListener(new ActivityCloseListener(this));
        retryButton.setOnClickListener(v -> loadHistory());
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

        loadHistory();
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    public void loadHistory() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);

        ApiClient.getService().getHistorySKL(prefs.getString("token", ""), prefs.getString("pid_user", ""))
                .enqueue(new Callback<ClsHistoryLembur>() {
                    @Override
                    public void onResponse(Call<ClsHistoryLembur> call, Response<ClsHistoryLembur> response) {
                        progressLayout.setVisibility(View.GONE);
                        ClsHistoryLembur body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        nameText.setText(body.getName());
                        nrpText.setText(body.getNrp());
                        infoText.setText(Html.fromHtml(body.getInfo() == null ? "" : body.getInfo()));
                        if (body.getList_history_lembur() == null || body.getList_history_lembur().isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter = new OvertimeHistoryAdapter(Lembur.this, body.getList_history_lembur());
                        historyList.setAdapter(adapter);
                        historyList.setVisibility(View.VISIBLE);
                        String search = searchEdit.getText().toString();
                        if (!search.isEmpty()) adapter.getFilter().filter(search);
                    }

                    @Override
                    public void onFailure(Call<ClsHistoryLembur> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
