/*
 * Lists backlog entries fetched from the server for the access role in the intent. The list can be
 * searched, pulled to refresh and reloaded with a retry button. onCreate reads the user extras and
 * sets the title. It shows the input button only for some levels, attaches the list and calls
 * loadBacklogs. loadBacklogs refills the shared backlogs list and puts a new adapter on it. The
 * search watcher filters whichever adapter is current and shows the no-data panel when nothing is
 * left. The input button opens Galrania2BcklogInput with the user's name, NRP and level.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.galrania.list.BacklogAdapter;
import app.galrania.list.BacklogFilter;
import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklog;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Galrania2BcklogList extends AppCompatActivity {

    public RecyclerView backlogList;
    public BacklogAdapter backlogAdapter;

    public SharedPreferences preferences;

    public RelativeLayout noDataLayout;
    public Button retryButton, inputButton;

    public SessionChecker dataLoader;
    public EditText searchInput;
    /**
     * header becomes the action bar title, and accessRole is sent with every list request.
     */
    public String header, userName, employeeNrp, userLevel, accessRole;
    /**
     * Every adapter gets this same list object. loadBacklogs clears it and refills it in place
     * rather than replacing it.
     */
    public List<ClsGalraniaBacklog> backlogs = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania2_bcklog_list);

        preferences = getApplicationContext().getSharedPreferences("opage",
                MODE_PRIVATE);

        header = this.getIntent().getStringExtra("header");
        userName = this.getIntent().getStringExtra("nama");
        employeeNrp = this.getIntent().getStringExtra("nrp");
        userLevel = this.getIntent().getStringExtra("level");
        accessRole = this.getIntent().getStringExtra("akses");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        RelativeLayout parentLayout = findViewById(R.id.rlt_master);
        RelativeLayout failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        RelativeLayout prgsbar = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        searchInput = findViewById(R.id.edt_search);
        findViewById(R.id.v_filter);
        ImageView imgExpand = findViewById(R.id.img_expand);
        refreshLayout = findViewById(R.id.refresh);


        // A pull runs a full reload. Both the response and the failure path stop the refresh
        // spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBacklogs();
            }
        });

        inputButton = findViewById(R.id.btn_input);
        // View Button Input
        if (userLevel.contains("3") || userLevel.contains("0")) {
            inputButton.setVisibility(View.VISIBLE);
        } else {
            inputButton.setVisibility(View.GONE);
        }

        findViewById(R.id.v_search);

        backlogList = findViewById(R.id.rv_mapping_sect);
        backlogList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(Galrania2BcklogList.this,
                RecyclerView.VERTICAL, false);

        backlogList.setLayoutManager(llm);
        backlogAdapter = new BacklogAdapter(this, backlogs);
        backlogList.setAdapter(backlogAdapter);

        // The first load is started before the listeners below are attached. Its results arrive
        // later, on the callback.
        loadBacklogs();


        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Galrania2BcklogList.this, Galrania2BcklogInput.class);
                intent.putExtra("nama", userName);
                intent.putExtra("nrp", employeeNrp);
                intent.putExtra("level", userLevel);
                // Galrania2BcklogInput reads this extra but does not use it.
                intent.putExtra("header", "List Trouble");
                startActivity(intent);
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is read on every keystroke, so after a reload the filter runs on the
                // newest adapter.
                BacklogAdapter adapter = backlogAdapter;
                BacklogFilter nf = new BacklogFilter(adapter);
                // Once filtering finishes, afterTextChanged runs again so the no-data panel
                // reflects the filtered count.
                nf.filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        afterTextChanged(searchInput.getText());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After filtering, and again once its results apply, shows the no-data panel if
                // no rows remain.
                if (backlogAdapter.items.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBacklogs();
            }
        });

        dataLoader = new SessionChecker(Galrania2BcklogList.this);
        dataLoader.checkSessionExpired();
    }

    /**
     * Shows a progress dialog that can't be cancelled, then requests the backlog list. The request
     * body is the HashMap returned by ViewUtils.filterEmptyMap, which is given the spinner's
     * drawable, a colour and a blend mode, with "akses" added to it. The dialog is closed on the
     * response path and on the failure path.
     */
    public void loadBacklogs() {
        ProgressDialog dialog = new ProgressDialog(Galrania2BcklogList.this);
        dialog.setMessage("Mohon tunggu sebentar...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        HashMap data = ViewUtils.filterEmptyMap(progressBar.getIndeterminateDrawable(), Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);

        // accessRole is null if the intent had no "akses" extra.
        data.put("akses", accessRole);
        ApiClient.getGalraniaService().listBacklog(preferences.getString("token", ""), data).enqueue(new Callback<List<ClsGalraniaBacklog>>() {
            @Override
            public void onResponse(Call<List<ClsGalraniaBacklog>> call, Response<List<ClsGalraniaBacklog>> response) {
                // An error response has a null body and is treated as no data.
                if (response.body() != null && response.body().size() > 0) {
                    List<ClsGalraniaBacklog> responseList = response.body();
                    // The old list is replaced with the new rows. An empty result clears it.
                    backlogs.clear();
                    for (ClsGalraniaBacklog item : responseList) {
                        // Each row is copied into a new object. Only cn, insert date, pid, status,
                        // insert_by, assign_gl and hm carry over.
                        ClsGalraniaBacklog dItem = new ClsGalraniaBacklog();
                        dItem.setCn(item.getCn());
                        dItem.setInsert_date(item.getInsert_date());
                        dItem.setPid(item.getPid());
                        dItem.setStatus(item.getStatus());
                        dItem.setInsert_by(item.getInsert_by());
                        dItem.setAssign_gl(item.getAssign_gl());
                        dItem.setHm(item.getHm());

                        backlogs.add(dItem);
                    }
                    // A new adapter replaces the old one, so the search watcher filters the fresh
                    // rows from here on.
                    backlogAdapter = new BacklogAdapter(Galrania2BcklogList.this, backlogs);
                    backlogList.setAdapter(backlogAdapter);
                    // Any search text already typed is applied again, so a reload keeps the
                    // current filter.
                    if (searchInput.length() > 0) {
                        new BacklogFilter(backlogAdapter).filter(searchInput.getText());
                    }
                    backlogAdapter.notifyDataSetChanged();
                    backlogList.setVisibility(View.VISIBLE);
                } else {
                    // An empty, non-null body clears the shown rows. A null body leaves the
                    // previous rows on screen. Both cases show the NO DATA toast.
                    if (response.body() != null) {
                        backlogs.clear();
                        backlogAdapter = new BacklogAdapter(Galrania2BcklogList.this, backlogs);
                        backlogList.setAdapter(backlogAdapter);
                    }
                    Toast.makeText(Galrania2BcklogList.this.getApplicationContext(), "NO DATA", Toast.LENGTH_SHORT).show();
                }
                // The dialog is closed and the refresh spinner stopped on both branches above.
                dialog.dismiss();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaBacklog>> call, Throwable t) {
                // On a connection failure the list keeps its previous rows. Only the spinner and
                // the dialog are cleared.
                refreshLayout.setRefreshing(false);
                Toast.makeText(Galrania2BcklogList.this.getApplicationContext(), "Mohon Periksa Koneksi Anda!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
}
