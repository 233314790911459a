package com.calnovik.general.jiep.presensi_mobile.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.presensi_mobile.model.ClsMee;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.meeting.adapter.MeeCategoryAdapter;
import app.meeting.dialog.ReturnValueCallback;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Meeting Effectiveness Evaluation of one session: the items, grouped by category, are each scored
 * 0 or 1; the weighted total follows every answer and all items are sent together.
 */
public class Mee extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public String header, pidDetail;

    public RecyclerView categoryList;
    public LinearLayout progressLayout, noDataLayout;
    public TextView totalText;
    public Button submitButton;
    public List<ClsMee.Kategori> categories = new ArrayList<>();
    public MeeCategoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mee);
        securePrefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        pidDetail = getIntent().getStringExtra("pid_detail");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(header);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        categoryList = findViewById(R.id.rv_list_data);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        totalText = findViewById(R.id.tv_total);
        submitButton = findViewById(R.id.btn_submit);

        categoryList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeeCategoryAdapter(this, categories);
        categoryList.setAdapter(adapter);

        submitButton.setOnClickListener(v -> ApiContainer.showConfirmDialog(this, view -> sendRequest(this)));

        getData();
    }

    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        ApiClient.getService().getMee(securePrefs.getString("token"), pidDetail).enqueue(new Callback<ClsMee.Sync>() {
            @Override
            public void onResponse(Call<ClsMee.Sync> call, Response<ClsMee.Sync> response) {
                progressLayout.setVisibility(View.GONE);
                categories.clear();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus() && response.body().getMee() != null) {
                        categories.addAll(response.body().getMee());
                    } else {
                        new SnackbarHelper(Mee.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    new SnackbarHelper(Mee.this, getString(R.string.gagal_terhubung), "merah");
                }
                adapter.notifyDataSetChanged();
                noDataLayout.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
                submitButton.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
                onScoreChanged();
            }

            @Override
            public void onFailure(Call<ClsMee.Sync> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                ApiContainer.showRetryDialog(Mee.this, v -> getData());
            }
        });
    }

    /**
     * Shows the sum of every item's weighted value (weight x 0 or 1).
     */
    public void onScoreChanged() {
        double total = 0;
        for (ClsMee.Kategori category : categories) {
            if (category.getItem() == null) {
                continue;
            }
            for (ClsMee item : category.getItem()) {
                total += item.getMee_value_total();
            }
        }
        totalText.setText(String.format(Locale.ENGLISH, "%.2f", total));
    }

    /**
     * Sends every item of the evaluation, stamped with the session and the user; the callback
     * closes the screen once the server accepts them.
     */
    public static void sendRequest(Mee activity) {
        List<ClsMee> items = new ArrayList<>();
        for (ClsMee.Kategori category : activity.categories) {
            if (category.getItem() == null) {
                continue;
            }
            for (ClsMee item : category.getItem()) {
                item.setPid_detail(activity.pidDetail);
                item.setNrp(activity.securePrefs.getString("username"));
                item.setName(activity.securePrefs.getString("name"));
                item.setDstrct_code(activity.securePrefs.getString("district"));
                items.add(item);
            }
        }
        ApiContainer.showMainProgress(activity, activity.getString(R.string.submit_data));
        ApiClient.getService().submitMee(activity.securePrefs.getString("token"), items).enqueue(new ReturnValueCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
