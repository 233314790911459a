/*
 * Shows the list returned by the server's isPICCategory call for the stored token, and keeps a
 * periodic ServiceChat job scheduled. onCreate connects the RecyclerView to the shared categories
 * list, reads the isList extra and starts loadCategories. That method's callback either appends to
 * the list and refreshes the adapter, or shows a retry dialog that calls loadCategories again. The
 * back key and the action bar home button take the same path: when the screen was opened with
 * isList true, it starts ListChatActivity before closing.
 */
package com.calnovik.general.jiep.garlefen.chat.view;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garlefen.chat.adapter.FriendAdapter;
import app.util.ApiContainer;
import com.calnovik.general.jiep.garlefen.chat.model.Friend;
import com.calnovik.general.jiep.garlefen.chat.utils.ServiceChat;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCategoryActivity extends AppCompatActivity {

    /**
     * The adapter created in onCreate reads this list directly. loadCategories only appends to it,
     * so the adapter must be notified after each change.
     */
    public List<Friend.data> categories = new ArrayList<>();
    public RecyclerView recyclerView;
    public FriendAdapter adapter;
    public SecurePreferences preferences;
    /**
     * Set from the isList extra; it decides whether leaving this screen opens ListChatActivity.
     */
    public boolean fromList = false;
    public JobScheduler scheduler;


    /**
     * Shows a progress dialog, then requests the categories asynchronously, with results arriving
     * on Retrofit's callback. Each retry re-enters this method, so preferences and adapter must
     * already be set.
     */
    public void loadCategories() {
        ApiContainer.showMainProgress(SelectCategoryActivity.this, "Waiting Category ...");
        ApiClient.getInstance().isPICCategory(preferences.getString("token")).enqueue(new Callback<Friend>() {
            @Override
            public void onResponse(Call<Friend> call, Response<Friend> response) {

                    if (response.isSuccessful()) {
                        // A successful response with null data leaves the list unchanged, but the
                        // adapter is still refreshed and the progress dialog closed.
                        if (response.body().getData() != null)
                            categories.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                        // Exceptions from dismissing the shared dialog are ignored, so the list
                        // update still completes.
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                    } else {
                        // A non-success HTTP status offers the same retry as a network failure.
                        ApiContainer.showRetryDialog(SelectCategoryActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadCategories();
                            }
                        });
                    }
            }

            @Override
            public void onFailure(Call<Friend> call, Throwable t) {
                // Network and parsing failures arrive here; the progress dialog is closed before
                // the retry dialog appears.
                t.printStackTrace();
                Log.d("failed", "Failed to connect Server");
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showRetryDialog(SelectCategoryActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCategories();
                    }
                });
            }
        });


    }

    @Override
    public void onBackPressed() {
        // With isList true, ListChatActivity is started and this activity finished; otherwise the
        // default back behavior applies.
        if (fromList) {
            startActivity(new Intent(SelectCategoryActivity.this, ListChatActivity.class));
            finish();
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        recyclerView = findViewById(R.id.rvChat);
        // The adapter wraps the categories field itself, so later appends in loadCategories appear
        // after notifyDataSetChanged.
        adapter = new FriendAdapter(SelectCategoryActivity.this, categories);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        SecurePreferences pref = new SecurePreferences(this);
        SharedPreferences sp = getSharedPreferences("ChatGarlefen", Context.MODE_PRIVATE);
        ApiContainer.applyStatusBarColor(this);
        // VerifikasiAkun also schedules job ID 1 for ServiceChat. JobScheduler replaces an
        // existing job that has the same ID, so entering either screen leaves a single job.
        scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        ComponentName componentJob = new ComponentName(getPackageName(), ServiceChat.class.getName());
        JobInfo.Builder builder = new JobInfo.Builder(1, componentJob);
        // 15 * 60 * 1000 = 900000 ms, a 15-minute period, which is the smallest periodic interval
        // JobScheduler accepts.
        builder.setPeriodic(15 * 60 * 1000);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        scheduler.schedule(builder.build());
        // Must be assigned before loadCategories runs, because that method reads the token from
        // it.
        preferences = new SecurePreferences(this);
        // The launching Intent must carry extras; if the isList key is absent, the value is false.
        fromList = getIntent().getExtras().getBoolean("isList");
        loadCategories();
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        getWindow().setStatusBarColor(Color.parseColor("#C175FF"));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Sends the home button through onBackPressed so it gets the same isList handling as
            // the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
