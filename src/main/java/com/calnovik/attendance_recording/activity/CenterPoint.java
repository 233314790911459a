/*
 * Shows a searchable list of center points fetched from the attendance-recording service with the
 * stored token, switching among a loading view, a failure view with a code, an empty view and the
 * list. onCreate wires the views, an adapter over an empty list, the search watcher, the retry
 * button and pull-to-refresh, then calls getData. Retry and refresh both go through reloadData
 * back into getData. getData hides everything except the loading view and enqueues the request;
 * its callback either swaps in a new list and adapter or shows the failure view. no_data is the
 * one place that chooses between the empty view and the list from a count.
 */
package com.calnovik.attendance_recording.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.attendance_recording.api.ServiceAttRecording;
import com.calnovik.attendance_recording.model.ClsAttCenterpoint;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.attendance.list.CenterPointAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterPoint extends AppCompatActivity {

    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;

    public EditText searchEdit;

    public LinearLayout loadingLayout;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;
    public TextView failedCodeText;
    public Button tryAgainButton;
    public TextView failedDescText;

    public SecurePreferences securePreferences;
    public List<ClsAttCenterpoint> centerpoints = new ArrayList<>();
    public CenterPointAdapter adapter;

    public String headerTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.attendance_recording.R.layout.activity_center_point);
        securePreferences = new SecurePreferences(this);

        getWindow().getDecorView().setSystemUiVisibility  (View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The light-status-bar flag exists only from API 23, so older devices keep the default
        // status bar icons over the white color set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        // getStringExtra returns null when the caller sent no "header" extra, and that null is
        // passed on as the title.
        headerTitle = getIntent().getStringExtra("header");
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab,
                    true,
                    true,
                    headerTitle);
        }

        loadingLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        failedDescText = findViewById(R.id.tv_failed_desc);
        failedCodeText = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(com.calnovik.onepama.attendance_recording.R.id.csr_master);
        recyclerView = findViewById(com.calnovik.onepama.attendance_recording.R.id.rv_list_data);

        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT only asks for the keyboard, so the system may still not show it.
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Starts with the empty list so the RecyclerView has an adapter before any data arrives;
        // the no_data call below is then overridden by getData, which shows the loading view in
        // the same onCreate.
        adapter = new CenterPointAdapter(this, centerpoints);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //setup no data
        no_data(centerpoints.size());

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering may finish after this returns, so the no-data view is updated once
                // the filter has published its result. It reads the adapter's filtered list rather
                // than the activity's list, so the no-data view follows the search result.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        no_data(adapter.centerPoints.size());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(CenterPoint.this);
            }
        });

        ApiContainer.setRefreshColors(swipeRefresh);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(CenterPoint.this);
            }
        });

        getData();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow reports android.R.id.home; finishing returns to the
            // previous screen before the call still falls through to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void getData(){
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // Resets the description because the status-false branch overwrites it with server
        // remarks; without this, an HTTP or network failure after such a reply would still show
        // the old remarks.
        failedDescText.setText(getResources().getString(R.string.failed_desc));
        // A Retrofit Call can be enqueued only once, so each load builds a new one with the token
        // read from SecurePreferences under "token".
        Call<ClsAttCenterpoint.Return> listener = ServiceAttRecording.getClientAttRecording().getCenterpoint(securePreferences.getString("token"));

        listener.enqueue(new Callback<ClsAttCenterpoint.Return>() {
            @Override
            public void onResponse(Call<ClsAttCenterpoint.Return> call, Response<ClsAttCenterpoint.Return> response) {
                loadingLayout.setVisibility(View.GONE);
                // Stops the pull-to-refresh spinner in every outcome, including reloads started
                // from the retry button.
                swipeRefresh.setRefreshing(false);
                ClsAttCenterpoint.Return result = response.body();
                // Retrofit gives a null body for a non-2xx reply, so both checks are needed before
                // reading status.
                if(response.isSuccessful() && result != null){
                    if(result.isStatus()){
                        centerpoints = new ArrayList<>();
                        centerpoints = result.getCenterpoint();

                        // Builds a new adapter on the returned list instead of refilling the old
                        // one, which is why the search watcher must go through the field.
                        adapter = new CenterPointAdapter(CenterPoint.this, centerpoints);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        //setup no data
                        no_data(centerpoints.size());
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.nullToBlank(result.getRemarks()));
                        // Each failure kind passes a different code to failedCodeText: the fixed
                        // 500 when the service answers with status false, the real HTTP code for a
                        // rejected reply, and the fixed 522 when the request fails outright.
                        ApiContainer.setErrorCode(CenterPoint.this, 500, failedCodeText);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(CenterPoint.this, response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsAttCenterpoint.Return> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(CenterPoint.this, 522, failedCodeText);
            }
        });
    }

    public static void reloadData(CenterPoint centerPoint) {
        centerPoint.getData();
    }

    /**
     * A size of 0 (an empty reply or a search with no match) shows the empty view and hides the
     * list; any positive size does the opposite.
     */
    public final void no_data(int size){
        if(size > 0){
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
