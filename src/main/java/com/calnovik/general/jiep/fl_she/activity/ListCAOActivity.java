package com.calnovik.general.jiep.fl_she.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.list.adapter.CaoListAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsCAO;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Coaching After Observation (CAO) list: the user's CAOs of the year and month that the hub's picker hands
 * over, the superior's task list of the subordinates' CAOs, or, in "review" mode, the review queue (kategory 2).
 * The add button (user role) opens PengisianCAOActivity for a new CAO; the rows open it on their record, and
 * CaoListAdapter's delete listeners call deleteCao.
 */
public class ListCAOActivity extends AppCompatActivity {
    public CaoListAdapter adapter;
    public List<ClsCAO> items = new ArrayList<>();
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public SecurePreferences preferences;
    public View noDataView, listDataView, failedConnectView, bottomView;
    public Button addButton, tryAgainButton;
    public TextView toolbarText;
    public String year, month, monthId, mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_cao);

        year = getIntent().getStringExtra("tahun");
        month = getIntent().getStringExtra("bulan");
        monthId = getIntent().getStringExtra("bulanId");
        mode = getIntent().getStringExtra("mode") == null ? "" : getIntent().getStringExtra("mode");
        preferences = new SecurePreferences(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarText = findViewById(R.id.toolbar_text);
        if (preferences.getString("gp").equals("1")) {
            toolbarText.setText("List CAO Bulan " + month + " Tahun " + year);
        } else if (mode.equals("review")) {
            toolbarText.setText("List CAO");
        } else {
            toolbarText.setText("Tasklist CAO");
        }
        toolbarText.setSelected(true);

        addButton = findViewById(R.id.btnAdd);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListCAOActivity.this, PengisianCAOActivity.class);
                intent.putExtra("mode", "add");
                intent.putExtra("tahun", year);
                intent.putExtra("bulanId", monthId);
                startActivity(intent);
            }
        });

        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });

        noDataView = findViewById(R.id.no_data);
        listDataView = findViewById(R.id.list_data);
        failedConnectView = findViewById(R.id.failled_connect);
        bottomView = findViewById(R.id.bottom);

        recyclerView = findViewById(R.id.list_cao);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new CaoListAdapter(this, items, preferences.getString("gp"), mode);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Cari");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /** The review queue in "review" mode, else the period's list. */
    public final void load() {
        noDataView.setVisibility(View.GONE);
        listDataView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        Call<ResponseData> call = mode.equals("review")
                ? ApiClient.getService().getReview(preferences.getString("token"), preferences.getString("nrp"), 2)    // 2 = CAO
                : ApiClient.getService().getListCao(preferences.getString("token"), year, monthId,
                        preferences.getString("distrik"), preferences.getString("nrp"), preferences.getString("gp"));
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }
                if (response.body() == null || response.body().getListCAO() == null) {
                    failedConnectView.setVisibility(View.VISIBLE);
                    return;
                }
                items.clear();
                items.addAll(response.body().getListCAO());
                boolean user = preferences.getString("gp").equals("1");
                bottomView.setVisibility(user ? View.VISIBLE : View.GONE);
                failedConnectView.setVisibility(View.GONE);
                if (items.size() > 0) {
                    noDataView.setVisibility(View.GONE);
                    listDataView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    if (searchView != null && !TextUtils.isEmpty(searchView.getQuery().toString())) {
                        adapter.getFilter().filter(searchView.getQuery().toString());
                    }
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    listDataView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }
                noDataView.setVisibility(View.GONE);
                listDataView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);
            }
        });
    }

    /** Deletes the CAO (CaoDeleteConfirmListener, CaoDeleteDialogListener); the server's remark, then the list again. */
    public void deleteCao(String pid) {
        ClsCAO cao = new ClsCAO();
        cao.setPID(pid);
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Menghapus data...");
        ApiClient.getService().deleteCao(preferences.getString("token"), cao, preferences.getString("gp"))
                .enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }
                if (response.body() == null) {
                    ApiContainer.showAlertPlain(ListCAOActivity.this, "Info",
                            "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n",
                            com.calnovik.onepama.R.drawable.ic_info);
                    return;
                }
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ListCAOActivity.this);
                alertDialog.setTitle("Info");
                alertDialog.setIcon(com.calnovik.onepama.R.drawable.ic_info);
                alertDialog.setMessage(response.body().getRemark());
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        load();
                    }
                });
                alertDialog.show();
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignore) {
                }
                ApiContainer.showAlertPlain(ListCAOActivity.this, "Info",
                        "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n",
                        com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }
}
