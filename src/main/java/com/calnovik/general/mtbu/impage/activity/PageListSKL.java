package com.calnovik.general.mtbu.impage.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.SklAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsImPageSKL;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The caller's overtime letters (SKL) (in no file; written from SklAdapter and its row listener SklClickListener): the
 * letters PageAddSKL sends, as ApiService's getdataskl (ServiceIMPocket/getdataskl) lists them, in SklAdapter's rows
 * (number, status, note, start, end, date), read again on each return to the screen.
 */
public class PageListSKL extends AppCompatActivity implements SklAdapter.SklItemListener {

    public SharedPreferences preferences;
    public RecyclerView sklList;
    public SklAdapter adapter;
    public View noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_list_skl);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            String header = getIntent().getStringExtra("header");
            actionBar.setTitle(header != null ? header : "Data SKL");
        }
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        sklList = findViewById(R.id.rv_skl);
        sklList.setLayoutManager(new LinearLayoutManager(this));
        noDataLayout = findViewById(R.id.no_data_skl);
    }

    @Override
    public void onResume() {
        super.onResume();
        ApiContainer.createAuthService().getdataskl(preferences.getString("token", "")).enqueue(new Callback<List<ClsImPageSKL>>() {
            @Override
            public void onResponse(Call<List<ClsImPageSKL>> call, Response<List<ClsImPageSKL>> response) {
                List<ClsImPageSKL> letters = response.isSuccessful() ? response.body() : null;
                boolean empty = letters == null || letters.isEmpty();
                adapter = new SklAdapter(letters, PageListSKL.this);
                sklList.setAdapter(adapter);
                sklList.setVisibility(empty ? View.GONE : View.VISIBLE);
                noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<ClsImPageSKL>> call, Throwable t) {
                sklList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** A row's tap; SklClickListener logs the letter's end time, and nothing in the code says what the list shows for it. */
    @Override
    public void onSklItemClickListener(ClsImPageSKL skl) {
        Log.d("PageListSKL", skl.getNoskl());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
