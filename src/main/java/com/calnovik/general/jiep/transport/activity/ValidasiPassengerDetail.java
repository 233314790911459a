/*
 * Shows the items of one record, whose pid comes from the launching intent, and lets the user
 * submit a validation of that record after confirming. onCreate wires the views, the list adapter
 * and the retry handlers, then calls getData. getData switches the screen between a loading panel,
 * the list, an empty panel and an error panel, depending on the Retrofit result. The submit button
 * row appears only when the intent carried is_submit equal to 1 and the loaded list is not empty.
 * Both the fetch and the submit send the stored "token" preference together with pid.
 */
package com.calnovik.general.jiep.transport.activity;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.core.feature.modules.transport.adapter.ValidasiPassengerAdapter;
import app.transport.callback.ValidasiCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.jiep.transport.model.ClsValidasiPassenger;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiPassengerDetail extends AppCompatActivity {

    public SecurePreferences securePreferences;
    /**
     * header becomes the action bar title; pid names the record for both the fetch request and the
     * submit request.
     */
    public String header, pid;

    /**
     * getData hides all of these panels and the list before each request; each response handler
     * then shows exactly one of them again.
     */
    public LinearLayout loadingLayout,noDataLayout,failedConnectLayout,
            buttonLayout;
    public TextView failedDescText,failedCodeText;
    public Button tryAgainButton, submitButton;

    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView dataRecycler;

    public ValidasiPassengerAdapter adapter;
    /**
     * Starts empty so an adapter can exist before the first response; each successful fetch swaps
     * in the server's list instead of filling this one in place.
     */
    public List<ClsValidasiPassenger.Item> items = new ArrayList<>();
    /**
     * Comes from the "is_submit" extra, with 0 as the default; only the value 1 lets the submit
     * button row show after a non-empty load.
     */
    public int isSubmit;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_validasi_passenger_detail);

        securePreferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        isSubmit = getIntent().getIntExtra("is_submit",0);

        String title = header;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        failedDescText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);


        swipeRefresh = findViewById(com.calnovik.onepama.general.R.id.csr_master);
        dataRecycler = findViewById(com.calnovik.onepama.general.R.id.rv_list_data);
        buttonLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_btn);
        submitButton = findViewById(com.calnovik.onepama.general.R.id.btn_submit);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dataRecycler.setLayoutManager(layoutManager);
        // An adapter over the empty list is attached now, so the recycler has one before data
        // arrives; getData attaches a fresh adapter on every successful load.
        adapter = new ValidasiPassengerAdapter(ValidasiPassengerDetail.this,items);
        dataRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The try-again button and the pull-to-refresh gesture both rerun the same fetch through
        // retry.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(ValidasiPassengerDetail.this);
            }
        });

        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                retry(ValidasiPassengerDetail.this);
            }
        });

        // The first load starts before the submit listener is set; the button row stays hidden
        // until a response shows it, so submit cannot be pressed early.
        getData();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission goes through a confirmation dialog, and submitData runs only when the
                // user accepts it.
                ApiContainer.showConfirmation(ValidasiPassengerDetail.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submitData(ValidasiPassengerDetail.this);
                    }
                });
            }
        });
    }

    /**
     * A static helper that only forwards to getData on the given screen.
     */
    public static void retry(ValidasiPassengerDetail detail){
        detail.getData();
    }

    /**
     * Resets the screen to its loading state and enqueues the fetch; all later view changes happen
     * in onResponse or onFailure.
     */
    public final void  getData(){
        loadingLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        dataRecycler.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        // Restores the default failure text, because an earlier status-false response may have
        // replaced it with the server's remarks.
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        ApiContainer.createTransmanService().getItemObservation(
                securePreferences.getString("token"),
                pid
        ).enqueue(new Callback<ClsValidasiPassenger.ReturnItem>() {
            @Override
            public void onResponse(Call<ClsValidasiPassenger.ReturnItem> call, Response<ClsValidasiPassenger.ReturnItem> response) {
                ClsValidasiPassenger.ReturnItem item = response.body();
                loadingLayout.setVisibility(View.GONE);
                // Stops the refresh spinner in every outcome, whether the load came from the
                // gesture or not.
                swipeRefresh.setRefreshing(false);
                // There are three outcomes. A 2xx response whose body has status true shows the
                // data. A body with status false shows the server's remarks with code 500. A
                // non-2xx response or an empty body shows the HTTP code, for example 404.
                if(response.isSuccessful() && item != null){
                    if(item.isStatus()){
                        items = new ArrayList<>();
                        items = item.getData();
                        adapter = new ValidasiPassengerAdapter(ValidasiPassengerDetail.this,items);
                        dataRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // For example, 3 items show the list, and also the button row when
                        // isSubmit is 1; 0 items show the no-data panel instead.
                        if(items.size() > 0){
                            dataRecycler.setVisibility(View.VISIBLE);
                            buttonLayout.setVisibility(isSubmit == 1 ? View.VISIBLE : View.GONE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.nullToBlank(item.getRemarks()));
                        // A fixed 500 stands for a failure reported by the server, since the HTTP
                        // status of this call was itself successful.
                        ApiContainer.showErrorCode(ValidasiPassengerDetail.this, 500, failedCodeText);
                    }
                }else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    ApiContainer.showErrorCode(ValidasiPassengerDetail.this, response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsValidasiPassenger.ReturnItem> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedConnectLayout.setVisibility(View.VISIBLE);
                // A call that got no response at all is shown with the fixed code 522 and keeps
                // the default failure text.
                ApiContainer.showErrorCode(ValidasiPassengerDetail.this, 522, failedCodeText);
            }
        });
    }
    /**
     * Static so the dialog listener can call it with the activity. It shows a wait dialog, then
     * enqueues the submit request for pid; the response is handled by ValidasiCallback, which is
     * given this screen.
     */
    public static void submitData(ValidasiPassengerDetail detail) {
        DateFormatter.showWaitDialog(detail,detail.getResources().getString(R.string.please_wait),
                detail.getResources().getString(R.string.submit_data));

        ApiContainer.createTransmanService().submitValidationObservation(
                detail.securePreferences.getString("token"),
                detail.pid
        ).enqueue(new ValidasiCallback(detail));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow, which onCreate enables, closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
