/*
 * Lists candidates returned for the stored token and a search string, with the filtering done by
 * the server rather than on the device. onCreate reads the token and title and binds the views. It
 * then wires four triggers to loadCandidates: the keyboard search action, clearing the search box,
 * swipe-to-refresh and the retry button. It finishes with a load using an empty search.
 * loadCandidates shows the loading layout and sends the request. The callback shows exactly one of
 * the failed, no-data or list states, writes a count into countText and stops the refresh spinner.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsApprovalKandidat;
import com.calnovik.ocel_lsp.model.ClsGetWaitingCandidateReturn;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.ApprovalKandidatAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListKandidat extends AppCompatActivity {

    //page
    public String pageTitle;
    //shared pref
    public SecurePreferences pref;
    //deklarasi view
    public RecyclerView recyclerView;
    /**
     * While a request runs only loadingLayout is shown. Afterwards exactly one of these, or the
     * SwipeRefreshLayout holding the list, is visible.
     */
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    /**
     * Shows the count reported by the server, or 0 after any failure.
     */
    public TextView countText;
    public EditText searchEdit;
    /**
     * Hidden during loading, on failure and on no-data, and visible only when a non-empty list
     * arrived. Its spinner is stopped at the end of both callbacks.
     */
    public SwipeRefreshLayout swipeRefresh;
    public Button retryButton;
    //deklarasi data
    public String token;
    /**
     * Replaced by the server's list on each non-empty load, never appended to.
     */
    public List<ClsApprovalKandidat> candidateList = new ArrayList<>();
    public ApprovalKandidatAdapter candidateAdapter;


    //load data
    public void loadCandidates(String search){
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        // Hiding the SwipeRefreshLayout also hides the list, so old results are not on screen
        // while the new search runs.
        swipeRefresh.setVisibility(View.GONE);

        // Call to API
        Call<ClsGetWaitingCandidateReturn> call = ServiceLSP.getClientLSP().Get_All_usulan(token, search);
        // The callback arrives on the main thread, so views are updated directly inside it.
        call.enqueue(new Callback<ClsGetWaitingCandidateReturn>() {

            @Override
            public void onResponse(Call<ClsGetWaitingCandidateReturn> call, Response<ClsGetWaitingCandidateReturn> response) {

                if(response.isSuccessful()){

                    if(response.body() != null){

                        if(response.body().isStatus()){

                            // The count field decides between list and no-data. A count of 4 shows
                            // the list, while 0 shows the no-data layout and writes "0".
                            if(response.body().getCount()>0){
                                candidateList = response.body().getData();

                                // set adapter.
                                candidateAdapter = new ApprovalKandidatAdapter(ListKandidat.this, candidateList, false);
                                // A new ApprovalKandidatAdapter is set on each non-empty load, so
                                // the RecyclerView never keeps rows from an earlier search.
                                recyclerView.setAdapter(candidateAdapter);
                                candidateAdapter.notifyDataSetChanged();

                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                swipeRefresh.setVisibility(View.VISIBLE);

                            }else{
                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                swipeRefresh.setVisibility(View.GONE);
                            }
                            // Written in both the list and the no-data case. For example, count 7
                            // puts "7" in the label beside the list.
                            countText.setText(String.valueOf(response.body().getCount()));

                        }else{
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            swipeRefresh.setVisibility(View.GONE);
                            // Each failure path resets the counter to "0", so a count from an
                            // earlier search is not left beside the failed layout.
                            countText.setText("0");

                            // A false status shows the server's remarks instead of the fixed
                            // failure message.
                            new SnackbarHelper(ListKandidat.this,response.body().getRemarks(),"merah");
                        }
                    }else{
                        // A successful HTTP reply with a null body takes the same failed state as
                        // an HTTP error.
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.GONE);
                        countText.setText("0");

                        new SnackbarHelper(ListKandidat.this,"Gagal Get Data List Candidate","merah");
                    }

                }else{
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.GONE);
                    countText.setText("0");

                    new SnackbarHelper(ListKandidat.this,"Gagal Get Data List Candidate","merah");
                }

                // Stops the pull-to-refresh spinner whichever branch ran. onFailure does the same,
                // so the spinner cannot keep turning after any outcome.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGetWaitingCandidateReturn> call, Throwable t) {
                // Transport-level failure: the stack trace is printed and the failed state is
                // shown with a zero count.
                t.printStackTrace();

                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.GONE);

                swipeRefresh.setRefreshing(false);
                countText.setText("0");

                new SnackbarHelper(ListKandidat.this,"Gagal Get Data List Candidate","merah");
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the activity. All items are still passed to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_kandidat);

        //pref
        pref = new SecurePreferences(this);

        // Read before any listener can fire, because the first request is sent only at the end of
        // onCreate.
        token = pref.getString("token");
        pageTitle = getIntent().getStringExtra("header");

        //setUpToolbar
        ActionBar actionBar = getSupportActionBar();
        // Toolbar setup is skipped when the theme gives no action bar.
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(pageTitle);
        }

        //binding
        recyclerView = findViewById(R.id.rv_list_kandidat);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchEdit = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        countText = findViewById(R.id.tv_count);
        retryButton = findViewById(R.id.btn_try_again);

        // recyclerview settings
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The RecyclerView's own size does not depend on its adapter contents, so it can skip
        // measuring itself again on updates.
        recyclerView.setHasFixedSize(true);

        //search function.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query. Returning true consumes that
                // action. Any other action returns false and is left to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // A non-empty box sends its full text. For example, typing "abc" and pressing
                    // search requests candidates for "abc".
                    if(ViewUtils.textLength(searchEdit)>0){
                        loadCandidates(searchEdit.getText().toString());
                    }else{
                        loadCandidates("");
                    }
                    return true;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit but sends a request only when the box becomes empty.
                // Clearing the search therefore reloads the unfiltered list, while typing does not
                // query until the search action.
                if(s.toString().length()<1){
                    loadCandidates("");
                }
            }
        });

        //refresh event
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing keeps the current search text, so pulling down reloads the same
                // filtered query rather than the full list.
                if (ViewUtils.textLength(searchEdit) > 0) {
                    loadCandidates(searchEdit.getText().toString());
                } else {
                    loadCandidates("");
                }
            }
        });

        //tryAgain event.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry keeps the current search text, so the reloaded list stays filtered.
                if (ViewUtils.textLength(searchEdit) > 0) {
                    loadCandidates(searchEdit.getText().toString());
                } else {
                    loadCandidates("");
                }
            }
        });

        //load data.
        loadCandidates("");
    }

}
