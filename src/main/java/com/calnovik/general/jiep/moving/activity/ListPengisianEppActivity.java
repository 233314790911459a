/*
 * Fetches training registrations with the stored token and lists them, with pull-to-refresh and
 * retry dialogs rerunning the same loader. getData drives everything: it hides the list and the
 * empty-state layout and shows a loading dialog. The callback then chooses between the list, the
 * empty state, a server remark or a retry dialog. A successful non-empty result replaces data and
 * rebuilds the adapter through _setupAdapter.
 */
package com.calnovik.general.jiep.moving.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.moving.model.ClsPengisianEEP;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.coaching.adapter.EepListAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListPengisianEppActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public EepListAdapter adapter;
    public MessageDialogHelper loadingDialog;
    public SecurePreferences preferences;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout noDataLayout;
    /**
     * Holds the last non-empty result; each successful fetch replaces it whole rather than
     * merging.
     */
    public List<ClsPengisianEEP.Datum> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_pengisian_epp);
        preferences = new SecurePreferences(ListPengisianEppActivity.this);
        preferences.getString("token");
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("List Pengisian EEP");
        }
        recyclerView = this.findViewById(R.id.rv_risalah);
        noDataLayout = this.findViewById(R.id.no_data);
        swipeRefresh = this.findViewById(R.id.swipeRefresh);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(ListPengisianEppActivity.this);
            }
        });
        // The first load runs straight away; later loads come from swipe refresh or the retry
        // dialogs.
        getData();
    }

    /**
     * Static entry used by the refresh listener and the retry dialog; it reruns getData on the
     * given activity.
     */
    public static void reloadData(ListPengisianEppActivity context) {
        context.getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void getData() {
        // A new dialog is created per call, so loadingDialog refers to the latest request's
        // dialog.
        loadingDialog = new MessageDialogHelper(ListPengisianEppActivity.this);
        // Hiding both views first means only the outcome of this request decides what becomes
        // visible.
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        loadingDialog.showMessage("Loading", "Getting Data Reference..");
        ApiClient.getApiService().getDataRegistrasiTraining(preferences.getString("token")).enqueue(new Callback<ClsPengisianEEP>() {
            @Override
            public void onResponse(Call<ClsPengisianEEP> call, Response<ClsPengisianEEP> response) {
                loadingDialog.dismiss();
                // Ends the swipe spinner on every response, since the request may have started
                // from a pull.
                swipeRefresh.setRefreshing(false);
                ClsPengisianEEP body = response.body();
                if (response.isSuccessful() && body != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // status is the server's own success flag inside an HTTP success body. When it
                    // is false, the remarks text is shown while the list view stays visible.
                    if (body.isStatus()) {
                        // Empty data shows the no-data layout instead of the list, and data and
                        // the adapter keep their previous content.
                        if (body.getData().size() > 0) {
                            data = body.getData();
                            _setupAdapter(ListPengisianEppActivity.this);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        ApiContainer.showMessageDialog(ListPengisianEppActivity.this, body.getRemarks());
                    }
                } else {
                    // A non-2xx response or an empty body offers a retry through showLostDialog.
                    swipeRefresh.setRefreshing(false);
                    ApiContainer.showLostDialog(ListPengisianEppActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            reloadData(ListPengisianEppActivity.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsPengisianEEP> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                loadingDialog.dismiss();
                ApiContainer.showLostDialog(ListPengisianEppActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        loadingDialog.dismiss();
                        getData();
                    }
                });
            }

        });
    }

    /**
     * Each call creates a new EepListAdapter and attaches it, then hands it the current data list
     * and refreshes it, so items set after setAdapter still appear.
     */
    private void _setupAdapter(final ListPengisianEppActivity context) {
        adapter = new EepListAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.items = data;
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }
}
