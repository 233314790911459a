package com.calnovik.general.mtbu.newssp.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_news_mtbu;

import app.data.remote.api.ApiClient;
import app.news.serikat.AboutMeCallback;
import app.news.serikat.NewsSubmitCallback;
import app.news.serikat.RetryClickListener;
import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * The union's news form: a title and a text, sent as a union news item (ServiceNewsMTBU/AddNews) that the
 * work programme list (NewsSerikatPekerja) then shows. The writer's about-me data is loaded first
 * (AboutMeCallback), behind the progress layout.
 */
public class FormNewsSerikatKerja extends AppCompatActivity {

    public SharedPreferences pref;
    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;
    public EditText titleEdit, bodyEdit;
    public Button submitButton, retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_news_serikat_kerja);
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, header == null ? "Berita SP" : header);
        }
        progressLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        titleEdit = findViewById(R.id.edt_judul);
        bodyEdit = findViewById(R.id.edt_body);
        submitButton = findViewById(R.id.btn_submit);
        retryButton = findViewById(R.id.btn_try_again);

        submitButton.setOnClickListener(new RetryClickListener(this));
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAboutMe();
            }
        });
        loadAboutMe();
    }

    public void loadAboutMe() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiClient.getService().getAboutMe(pref.getString("token", ""), pref.getString("pid_user", ""))
                .enqueue(new AboutMeCallback(this));
    }

    /** Sends the form as a news item; a title and a text are required. */
    public static void submitNews(FormNewsSerikatKerja activity) {
        String title = activity.titleEdit.getText().toString().trim();
        String body = activity.bodyEdit.getText().toString().trim();
        if (title.isEmpty()) {
            activity.titleEdit.setError("Judul wajib diisi");
            return;
        }
        if (body.isEmpty()) {
            activity.bodyEdit.setError("Isi berita wajib diisi");
            return;
        }
        tbl_news_mtbu news = new tbl_news_mtbu();
        news.setJudul(title);
        news.setBody(body);
        news.setBody_plan(body);
        news.setCreated_by(activity.pref.getString("username", ""));
        ApiContainer.createAuthService().AddNews(activity.pref.getString("token", ""), news)
                .enqueue(new NewsSubmitCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
