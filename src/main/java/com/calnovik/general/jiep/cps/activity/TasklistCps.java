package com.calnovik.general.jiep.cps.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cps.model.ClsTaskListList;
import com.calnovik.onepama.general.R;

import app.auth.account.SnackbarHelper;
import app.cps.adapter.TaskListAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's carpooling orders (Order's "History"), written from its callers: TaskListAdapter shows
 * each order and opens OrderDetail, TaskListFilter searches destination and date.
 */
public class TasklistCps extends AppCompatActivity {
    public TaskListAdapter adapter;
    public SharedPreferences preferences;
    public RecyclerView taskList;
    public EditText searchInput;
    public LinearLayout progressLayout, failedLayout, emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_cps);
        setTitle("History Order");
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        taskList = findViewById(R.id.rv_tasklist);
        searchInput = findViewById(R.id.edt_search);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        emptyLayout = findViewById(R.id.lnr_no_data);
        Button retryButton = findViewById(R.id.btn_try_again);

        taskList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskListAdapter(this, new ArrayList<>());
        taskList.setAdapter(adapter);

        retryButton.setOnClickListener(v -> load());
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s.toString());
            }
        });
        load();
    }

    public final void load() {
        progressLayout.setVisibility(View.VISIBLE);
        taskList.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        ApiContainer.createTransmanService().getMySaranaRequests(preferences.getString("token", ""))
                .enqueue(new Callback<ClsTaskListList>() {
                    @Override
                    public void onResponse(Call<ClsTaskListList> call, Response<ClsTaskListList> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful()) {
                            failedLayout.setVisibility(View.VISIBLE);
                        } else if (!response.body().isStatus()) {
                            new SnackbarHelper(TasklistCps.this, response.body().getRemarks(), "merah");
                            failedLayout.setVisibility(View.VISIBLE);
                        } else if (response.body().getData().isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            taskList.setVisibility(View.VISIBLE);
                            adapter = new TaskListAdapter(TasklistCps.this, response.body().getData());
                            taskList.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsTaskListList> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
