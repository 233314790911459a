package com.calnovik.general;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsKipoolTransaksi;
import com.calnovik.onepama.general.R;

import app.api.ApiClient;
import app.ui.list.KipoolTransactionAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MainActivityKipool's history card: the caller's Ki-pool orders (ServiceKipool/getMyTransaction) in
 * KipoolTransactionAdapter's rows (day, status, purpose, rating), or a line saying there are none.
 */
public class KipoolMyTransaction extends AppCompatActivity {

    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kipool_my_transaction);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        recyclerView = findViewById(R.id.rv_kipool_transaction);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyText = findViewById(R.id.txt_kipool_empty);
        ApiClient.getService().getMyTransactions(preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsKipoolTransaksi>>() {
                    @Override
                    public void onResponse(Call<List<ClsKipoolTransaksi>> call, Response<List<ClsKipoolTransaksi>> response) {
                        List<ClsKipoolTransaksi> list = response.body();
                        boolean any = response.isSuccessful() && list != null && !list.isEmpty();
                        emptyText.setText(response.isSuccessful() ? "Belum ada transaksi" : "Data tidak ditemukan");
                        emptyText.setVisibility(any ? View.GONE : View.VISIBLE);
                        if (any) recyclerView.setAdapter(new KipoolTransactionAdapter(KipoolMyTransaction.this, list));
                    }

                    @Override
                    public void onFailure(Call<List<ClsKipoolTransaksi>> call, Throwable t) {
                        emptyText.setText("Failled connecting server");
                        emptyText.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
