package com.calnovik.omas.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.onepama.omas.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.omas.ui.WindResumeCallback;
import app.omas.ui.RetryWindResumeCallback;
import app.omas.ui.WindListAdapter;
import app.omas.ui.WindListCallback;

/**
 * Written from its callers (WindResumeCallback, RetryWindResumeCallback, WindListCallback, WindListAdapter): the wind at a location
 * (extra lokasi): the latest reading above (getPocketVwRWindResume: location, its detail, temperature, condition, wind,
 * a sunny or cloudy image) and today's readings below (getPocketVwRWind: date, hour, wind speed); the failure layout
 * asks again (getPocketVwRWindResumeDua and the list).
 */
public class ListPocketWind extends AppCompatActivity {
    public TextView locationText, subLocationText, temperatureText, tempDescText, windDescText;
    public ImageView sunnyImage, cloudyImage;
    public LinearLayout failedLayout, loadingLayout, titleLayout, noDataLayout;
    public RecyclerView recyclerView;
    public WindListAdapter adapter;
    public SharedPreferences sp;
    public String lokasi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_pocket_wind);
        sp = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        lokasi = getIntent().getStringExtra("lokasi");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("Wind " + lokasi);

        locationText = findViewById(R.id.txt_lokasi);
        subLocationText = findViewById(R.id.txt_detail_lokasi);
        temperatureText = findViewById(R.id.txt_suhu);
        tempDescText = findViewById(R.id.txt_kondisi);
        windDescText = findViewById(R.id.txt_wind_detail);
        sunnyImage = findViewById(R.id.img_cerah);
        cloudyImage = findViewById(R.id.img_berawan);
        failedLayout = findViewById(R.id.failed_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        titleLayout = findViewById(R.id.title_layout);
        noDataLayout = findViewById(R.id.no_data_layout);
        recyclerView = findViewById(R.id.rv_wind);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        failedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                failedLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                ServiceMtbu.getClientMtbu().getPocketVwRWindResumeDua(sp.getString("token", ""), lokasi).enqueue(new RetryWindResumeCallback(ListPocketWind.this));
                loadList();
            }
        });

        loadingLayout.setVisibility(View.VISIBLE);
        ServiceMtbu.getClientMtbu().getPocketVwRWindResume(sp.getString("token", ""), lokasi).enqueue(new WindResumeCallback(this));
        loadList();
    }

    /** Today's readings of the location. */
    public void loadList() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        ServiceMtbu.getClientMtbu().getPocketVwRWind(sp.getString("token", ""), today, lokasi).enqueue(new WindListCallback(this));
    }
}
