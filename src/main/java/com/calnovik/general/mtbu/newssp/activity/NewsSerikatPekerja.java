package com.calnovik.general.mtbu.newssp.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_news_mtbu;

import java.util.List;

import app.news.adapter.NewsAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The union's news and work programme (Program Kerja), opened from SepeleMenuUtama: the news the
 * server lists for the signed-in user (ServiceNewsMTBU/GetNews), each row opening the news screen.
 */
public class NewsSerikatPekerja extends AppCompatActivity {

    public SharedPreferences pref;
    public RecyclerView rv_news;
    public TextView txt_info;
    public NewsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_serikat_pekerja);
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Program Kerja SP");
        }
        rv_news = findViewById(R.id.rv_news);
        rv_news.setLayoutManager(new LinearLayoutManager(this));
        txt_info = findViewById(R.id.txt_info);
        loadNews();
    }

    private void loadNews() {
        txt_info.setText("Loading...");
        txt_info.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().getNews(pref.getString("token", ""), pref.getString("username", ""))
                .enqueue(new Callback<List<tbl_news_mtbu>>() {
                    @Override
                    public void onResponse(Call<List<tbl_news_mtbu>> call, Response<List<tbl_news_mtbu>> response) {
                        List<tbl_news_mtbu> news = response.body();
                        if (news == null) {
                            txt_info.setText("Error Code: " + response.code());
                        } else if (news.isEmpty()) {
                            txt_info.setText("Belum ada berita");
                        } else {
                            txt_info.setVisibility(View.GONE);
                            adapter = new NewsAdapter(NewsSerikatPekerja.this, news);
                            rv_news.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<tbl_news_mtbu>> call, Throwable t) {
                        txt_info.setText("Gagal terhubung ke server");
                    }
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
