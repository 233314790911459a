/*
 * Lists redirect targets fetched page by page from the app service, with a search box,
 * swipe-to-refresh and a retry button, and submits a redirect action for the item the user picks.
 * loadData always restarts at page 1 with the current search text, shows a progress panel, and
 * then shows the list, a no-data panel or a failure panel with a code. Later pages come from
 * loadNextPage, which is triggered by the scroll listener and handled by RedirectNextPageCallback.
 * It relies on the shared public fields pageNumber, keyword, lastPage, items and adapter.
 * submitRedirect writes the redirect decision into the Data object received through the intent and
 * posts it through approveAction.
 */
package com.calnovik.onepama;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.adapter.AdapterTasklistRedirect;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsTasklistDetail;
import com.calnovik.onepama.model.ClsTasklistRedirect;

import app.callbacks.RedirectItemClickListener;
import app.main.callbacks.RedirectNextPageCallback;
import app.callbacks.RedirectPaginationListener;
import app.callbacks.RedirectRetryListener;
import app.callbacks.RedirectSubmitCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistRedirect extends AppCompatActivity {

    public SecurePreferences preferences;

    /**
     * The same list instance is given to the adapter and is refilled in place by loadData, so the
     * adapter and this activity keep seeing one list.
     */
    public List<ClsTasklistRedirect.Data> items = new ArrayList<>();
    public AdapterTasklistRedirect adapter;

    /**
     * keyword holds the search text captured by the last loadData, so next-page requests reuse
     * that term even if the search box has been edited since.
     */
    public String header, keyword;

    public ClsTasklistDetail.Data data = new ClsTasklistDetail.Data();

    public LinearLayout lnrPrgsMaster, lnrFailedConnect, lnrNoData;

    public CustomSwipeToRefresh csrMaster;
    public RecyclerView rvListData;
    public TextView tvFailedDesc, tvFailedCode;
    public Button btnFailedTryAgain;
    public EditText edtSearchData;

    /**
     * Paging state shared with the listener and callback classes that receive this activity. In
     * this class, loadData resets pageNumber to 1 and sets lastPage from the first response;
     * isLoading is not changed here.
     */
    public boolean isLoading = false, lastPage = false;
    public int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_redirect);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //Tambahan agar warna status_bar_icon menjadi hitam
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        preferences = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        data = (ClsTasklistDetail.Data) getIntent().getSerializableExtra("data_object");
        
        // getSerializableExtra returns null when the extra is missing, and submitRedirect later
        // writes into data, so an empty Data object stands in.
        if(data == null) data = new ClsTasklistDetail.Data();

        String toolbarTitle = header;
        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, true, true, toolbarTitle);

        lnrPrgsMaster = findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        lnrNoData = findViewById(R.id.lnr_no_data);

        csrMaster = findViewById(R.id.csr_master);
        rvListData = findViewById(R.id.rv_list_data);
        tvFailedDesc = findViewById(R.id.tv_failed_desc);
        tvFailedCode = findViewById(R.id.tv_failed_code);
        btnFailedTryAgain = findViewById(R.id.btn_try_again);
        edtSearchData = findViewById(R.id.edt_search);

        final LinearLayoutManager rvManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        rvListData.setLayoutManager(rvManager);
        rvListData.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterTasklistRedirect(this, items);
        adapter.setItemListener(new RedirectItemClickListener(this));
        adapter.setRetryListener(new RedirectRetryListener(this));
        rvListData.setAdapter(adapter);
        // The pagination listener gets the layout manager so it can judge the scroll position and
        // ask for the next page.
        rvListData.setOnScrollListener(new RedirectPaginationListener(this, rvManager));

        btnFailedTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadData(TasklistRedirect.this);
            }
        });

        ApiContainer.setRefreshColors(csrMaster);

        csrMaster.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData(TasklistRedirect.this);
            }
        });

        loadData();

        edtSearchData.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a new load; returning false for other
                // actions leaves them to the default handling.
                if(i == EditorInfo.IME_ACTION_SEARCH){
                    reloadData(TasklistRedirect.this);
                    edtSearchData.clearFocus();
                    // Hide the keyboards
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtSearchData.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });
    }

    public static void reloadData(TasklistRedirect redirect) {
        redirect.loadData();
    }

    // Requests the current pageNumber with the current keyword; the result is handled by RedirectNextPageCallback
    public static void loadNextPage(TasklistRedirect redirect) {
        // Uses the same page size of 10 as loadData, so page numbers line up with the first
        // request.
        ApiContainer.createAppService().getPositionList(redirect.preferences.getString("token"), redirect.pageNumber, 10, redirect.keyword)
                .enqueue(new RedirectNextPageCallback(redirect));
    }

    /**
     * Every call starts a fresh query at page 1. Progress, retry, the search action and
     * swipe-to-refresh all come through here.
     */
    public final void loadData() {
        keyword = edtSearchData.getText().toString();
        pageNumber = 1;

        lnrPrgsMaster.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrNoData.setVisibility(View.GONE);
        rvListData.setVisibility(View.GONE);

        // Restores the default failure text, because a previous response with a false status may
        // have replaced it with the server remarks.
        tvFailedDesc.setText(getResources().getString(R.string.failed_desc));

        Call<ClsTasklistRedirect> callRedirectList = ApiContainer.createAppService().getPositionList(preferences.getString("token"), pageNumber, 10, keyword);
        callRedirectList.enqueue(new Callback<ClsTasklistRedirect>() {
            @Override
            public void onResponse(Call<ClsTasklistRedirect> call, Response<ClsTasklistRedirect> response) {
                lnrPrgsMaster.setVisibility(View.GONE);
                // Stops the swipe spinner whether this load came from a swipe or not, so it never
                // stays spinning after any response.
                csrMaster.setRefreshing(false);

                ClsTasklistRedirect data = response.body();

                // Retrofit gives a null body for unsuccessful HTTP responses, and that case shows
                // the raw HTTP status code instead.
                if(data != null){
                    if(data.isStatus()) {
                        if(data.getData().size() > 0) {
                            rvListData.setVisibility(View.VISIBLE);
                            lastPage = data.isLastPage();
                            items.clear();
                            // Page 1 replaces the whole list, so stale rows from an earlier search
                            // are dropped before the new rows are added.
                            items.addAll(data.getData());
                            adapter.notifyDataSetChanged();

                            // The loading footer is added only when more pages exist, so the last
                            // page ends without a spinner row.
                            if (!lastPage) adapter.addLoadingFooter();

                        } else lnrNoData.setVisibility(View.VISIBLE);

                    } else {
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        tvFailedDesc.setText(ApiContainer.nullToBlank(data.getRemarks()));
                        // A false status shows the server remarks with the fixed code 500.
                        ApiContainer.setErrorCode(TasklistRedirect.this, 500, tvFailedCode);
                    }

                } else {
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(TasklistRedirect.this, response.raw().code(), tvFailedCode);
                }
            }

            @Override
            public void onFailure(Call<ClsTasklistRedirect> call, Throwable t) {
                lnrPrgsMaster.setVisibility(View.GONE);
                csrMaster.setRefreshing(false);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                // Network or parsing failures show the fixed code 522 with the default failure
                // text.
                ApiContainer.setErrorCode(TasklistRedirect.this, 522, tvFailedCode);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a progress dialog and then fills the intent's Data with action 4, the "Redirect"
     * description, the acting user, a notes string and the chosen item's position code in
     * extra_field1. It submits the result through approveAction, and RedirectSubmitCallback
     * handles the outcome with both the activity and the item.
     */
    public static void submitRedirect(TasklistRedirect redirect, ClsTasklistRedirect.Data item) {
        ApiContainer.showProgress(redirect,
                redirect.getResources().getString(R.string.please_wait),
                redirect.getResources().getString(R.string.submit_data));

        redirect.data.setUser_action(4);
        redirect.data.setUser_action_desc("Redirect");
        redirect.data.setUser_by(redirect.preferences.getString(""));
        redirect.data.setUser_notes(redirect.getResources().getString(R.string.redirect));
        redirect.data.setExtra_field1(item.getPosisi_kode());

        ApiContainer.createAppService().approveAction(redirect.preferences.getString("token"), redirect.data)
                .enqueue(new RedirectSubmitCallback(redirect, item));
    }
}
