package com.calnovik.rapor_operator.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.rapor_operator.api.ServiceIPO;
import com.calnovik.rapor_operator.model.ClsIPOMaster;
import com.calnovik.rapor_operator.model.ClsRankingOperator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The operators' ranking (the Prodty screen's summary menu): for a district, a ranking category
 * (the master's chart categories) and a day, the operators in rank order with their achievement;
 * a tap opens the operator's RankingOperatorDetail.
 */
public class RankingOperator extends AppCompatActivity {

    public List<String> districts = new ArrayList<>();
    public List<ClsIPOMaster.DataChart> categories = new ArrayList<>();
    public List<ClsRankingOperator> ranking = new ArrayList<>();
    public Spinner districtSpinner, categorySpinner;
    public TextView dateText, failedCode, failedDesc;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public RecyclerView rankingList;
    public Calendar day = Calendar.getInstance();
    public SecurePreferences prefs;
    private Call<ClsRankingOperator.Return> pending;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.rapor_operator.R.layout.activity_ranking_operator);
        prefs = new SecurePreferences(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        if (getIntent().getStringArrayListExtra("list_distrik") != null) districts = getIntent().getStringArrayListExtra("list_distrik");
        if (getIntent().getSerializableExtra("list_chart") != null) categories = (List<ClsIPOMaster.DataChart>) getIntent().getSerializableExtra("list_chart");

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedCode = findViewById(R.id.tv_failed_code);
        failedDesc = findViewById(R.id.tv_failed_desc);
        districtSpinner = findViewById(com.calnovik.onepama.rapor_operator.R.id.spn_distrik);
        categorySpinner = findViewById(com.calnovik.onepama.rapor_operator.R.id.spn_kategori);
        dateText = findViewById(com.calnovik.onepama.rapor_operator.R.id.tv_tanggal);
        rankingList = findViewById(com.calnovik.onepama.rapor_operator.R.id.rv_ranking);
        rankingList.setLayoutManager(new LinearLayoutManager(this));

        List<String> categoryNames = new ArrayList<>();
        for (ClsIPOMaster.DataChart c : categories) categoryNames.add(c.getKategori_desc());
        districtSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.item_spinner3, districts));
        categorySpinner.setAdapter(new ArrayAdapter<>(this, R.layout.item_spinner3, categoryNames));
        // The day before today: the ranking is of a closed day.
        day.add(Calendar.DATE, -1);
        dateText.setText(ApiContainer.formatDate(day.getTime(), "yyyyMMdd"));

        AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        districtSpinner.setOnItemSelectedListener(reload);
        categorySpinner.setOnItemSelectedListener(reload);
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(RankingOperator.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        day.set(year, month, dayOfMonth);
                        dateText.setText(ApiContainer.formatDate(day.getTime(), "yyyyMMdd"));
                        getData();
                    }
                }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    public String district() {
        return districtSpinner.getSelectedItem() == null ? "" : districtSpinner.getSelectedItem().toString().trim();
    }

    public int category() {
        int at = categorySpinner.getSelectedItemPosition();
        return at < 0 ? 0 : categories.get(at).getPid();
    }

    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        rankingList.setVisibility(View.GONE);
        pending = ServiceIPO.getClientIPO().GetRanking(prefs.getString("token"), district(), dateText.getText().toString(), category());
        pending.enqueue(new Callback<ClsRankingOperator.Return>() {
                    @Override
                    public void onResponse(Call<ClsRankingOperator.Return> call, Response<ClsRankingOperator.Return> response) {
                        if (call != pending) return;
                        progressLayout.setVisibility(View.GONE);
                        ClsRankingOperator.Return data = response.body();
                        if (!response.isSuccessful() || data == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.showErrorCode(RankingOperator.this, response.code(), failedCode);
                        } else if (!data.isStatus()) {
                            failedLayout.setVisibility(View.VISIBLE);
                            failedDesc.setText(ApiContainer.formatText(data.getRemarks()));
                            ApiContainer.showErrorCode(RankingOperator.this, 500, failedCode);
                        } else if (data.getData() == null || data.getData().isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            ranking = data.getData();
                            rankingList.setAdapter(new RankingAdapter());
                            rankingList.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsRankingOperator.Return> call, Throwable t) {
                        if (call != pending) return;
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.showErrorCode(RankingOperator.this, 522, failedCode);
                    }
                });
    }

    /** Opens the operator's detail (the extras RankingOperatorDetail reads; its "" extra is the operator's NRP). */
    public void openDetail(ClsRankingOperator row) {
        Intent intent = new Intent(this, RankingOperatorDetail.class);
        intent.putExtra("header", "Detail Ranking Operator");
        intent.putExtra("distrik", district());
        intent.putExtra("periode", dateText.getText().toString());
        intent.putExtra("chart", category());
        intent.putExtra("data", row);
        intent.putExtra("", row.getOpr_nrp());
        startActivity(intent);
    }

    public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(RankingOperator.this)
                    .inflate(com.calnovik.onepama.rapor_operator.R.layout.rv_rapor_ranking, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ClsRankingOperator row = ranking.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(com.calnovik.onepama.rapor_operator.R.id.tv_rank)).setText(String.valueOf(row.getRowno()));
            ((TextView) v.findViewById(com.calnovik.onepama.rapor_operator.R.id.tv_rank_name)).setText(row.getOpr_nrp_name());
            ((TextView) v.findViewById(com.calnovik.onepama.rapor_operator.R.id.tv_rank_unit)).setText(row.getEquipno() + " (" + row.getLoader() + ")");
            ((TextView) v.findViewById(com.calnovik.onepama.rapor_operator.R.id.tv_rank_ach)).setText(row.getAch() + "%");
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetail(row);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ranking.size();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
