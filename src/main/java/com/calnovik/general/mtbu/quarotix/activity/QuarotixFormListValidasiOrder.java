package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.dashboard.adapter.WODetailAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * QuarotixMenu's "Validasi" tile (in no file; written from the adapter it hosts, WODetailAdapter, "the list of
 * work-order details to validate"): all the work order details (ApiService's GetListQUAROTIXAll) in WODetailAdapter's
 * rows (red until validated, green once), searched by WODetailFilter on mechanic and unit; a row opens QuarotixWOValidate
 * (ValidateOrderClickListener). The list is read again on each return, so a validation shows green.
 */
public class QuarotixFormListValidasiOrder extends AppCompatActivity {

    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout errorLayout, progressLayout, emptyLayout;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;
    public WODetailAdapter adapter;
    public SessionChecker helper;
    public EditText searchField;

    /** Reads all the work order details and shows them. */
    public void loadOrders() {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().GetListQUAROTIXAll(preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsVwQuarotixWODetail>>() {
                    @Override
                    public void onResponse(Call<List<ClsVwQuarotixWODetail>> call, Response<List<ClsVwQuarotixWODetail>> response) {
                        progressLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                        List<ClsVwQuarotixWODetail> details = response.body();
                        if (!response.isSuccessful() || details == null || details.isEmpty()) {
                            adapter = null;
                            emptyLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter = new WODetailAdapter(QuarotixFormListValidasiOrder.this, details, new WODetailAdapter.WODetailCallback() {
                        });
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (searchField.getText().length() > 0) adapter.getFilter().filter(searchField.getText());
                    }

                    @Override
                    public void onFailure(Call<List<ClsVwQuarotixWODetail>> call, Throwable t) {
                        errorLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_form_list_validasi_order);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Validasi WO Mekanik");
        }
        emptyLayout = findViewById(R.id.no_data);
        errorLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false));
        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        refreshLayout.setOnRefreshListener(this::loadOrders);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadOrders());
        helper = new SessionChecker(this);
        helper.checkSessionExpired();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
