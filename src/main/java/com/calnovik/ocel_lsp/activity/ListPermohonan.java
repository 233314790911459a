/*
 * Lists validation requests fetched with the stored token and filters them on the device by text.
 * onCreate binds the views and wires swipe-to-refresh and the retry button to loadPermohonan. It
 * then starts the first load and attaches a TextWatcher that filters permohonanList into the
 * adapter's permohonan field. On a non-empty result, loadPermohonan builds a new PermohonanAdapter
 * over the full list and sets the search text again, so the watcher filters the new adapter.
 * permohonanList holds the unfiltered source, and the adapter's permohonan field holds whichever
 * list the watcher last assigned.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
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
import com.calnovik.ocel_lsp.model.ClsGet_request_validasi_permohonanReturn;
import com.calnovik.ocel_lsp.model.ClsValidasiPermohonan;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.PermohonanAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListPermohonan extends AppCompatActivity {

    //page
    public String pageTitle;
    //shared pref
    public SecurePreferences pref;
    //deklarasi view
    public RecyclerView recyclerView;
    /**
     * While a request runs only loadingLayout is shown. After it, each branch chooses which of
     * these and the SwipeRefreshLayout are visible.
     */
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    /**
     * Set only on a non-empty success, and it shows the server's count rather than the filtered
     * size.
     */
    public TextView countText;
    public EditText searchEdit;
    public SwipeRefreshLayout swipeRefresh;
    public Button retryButton;
    //deklarasi data
    public List<ClsValidasiPermohonan> permohonanList = new ArrayList<>();
    public String token;
    /**
     * Null until the first non-empty load. The search watcher does nothing while it is null.
     */
    public PermohonanAdapter permohonanAdapter;


    //load data
    public void loadPermohonan(){
        // Each load resets to the loading state, hiding the list and any failure or no-data
        // layout.
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);

        // Call to API
        Call<ClsGet_request_validasi_permohonanReturn> call = ServiceLSP.getClientLSP().get_request_validasi_permohonan(token);
        // The callback arrives on the main thread after onCreate has returned, so the search
        // watcher attached later in onCreate is already in place when a response is handled.
        call.enqueue(new Callback<ClsGet_request_validasi_permohonanReturn>() {

            @Override
            public void onResponse(Call<ClsGet_request_validasi_permohonanReturn> call, Response<ClsGet_request_validasi_permohonanReturn> response) {

                if(response.isSuccessful()){

                    if(response.body() != null){

                        if(response.body().isStatus()){

                            // The count field, not the list size, decides between building the
                            // list and showing no-data.
                            if(response.body().getCount()>0){
                                permohonanList = response.body().getData();

                                // set adapter.
                                permohonanAdapter = new PermohonanAdapter(ListPermohonan.this, permohonanList);
                                // permohonanAdapter is assigned before the setText below, so the
                                // watcher it triggers filters this new adapter and not the old
                                // one.
                                recyclerView.setAdapter(permohonanAdapter);
                                // Re-applies the current search text to the new adapter.
                                searchEdit.setText(searchEdit.getText());
                                // Puts the cursor back at the end of the text after setText has
                                // reset it.
                                searchEdit.setSelection(searchEdit.length());
                                permohonanAdapter.notifyDataSetChanged();

                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                swipeRefresh.setVisibility(View.VISIBLE);
                                // Shows the server's total, for example "12", even if the current
                                // search text narrows the visible rows.
                                countText.setText(String.valueOf(response.body().getCount()));
                            }else{
                                failedLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                // Unlike the failure branches, no-data keeps the
                                // SwipeRefreshLayout visible along with the no-data layout, which
                                // leaves the pull-to-refresh area on screen. countText is not
                                // updated here.
                                swipeRefresh.setVisibility(View.VISIBLE);
                            }

                        }else{
                            // Failure branches show only the failed layout, not the no-data layout.
                            failedLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            swipeRefresh.setVisibility(View.GONE);

                            // A false status shows the server's remarks instead of a fixed
                            // message.
                            new SnackbarHelper(ListPermohonan.this,response.body().getRemarks(),"merah");
                        }
                    }else{
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.GONE);

                        // A successful HTTP reply with a null body shows the same fixed message as
                        // an HTTP error.
                        new SnackbarHelper(ListPermohonan.this,"Get Validasi Permohonan Gagal","merah");
                    }

                }else{
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.GONE);

                    new SnackbarHelper(ListPermohonan.this,"Get Validasi Permohonan Gagal","merah");
                }

            }

            @Override
            public void onFailure(Call<ClsGet_request_validasi_permohonanReturn> call, Throwable t) {
                // Transport-level failure uses its own general message rather than the fixed one
                // used for HTTP or body failures.
                t.printStackTrace();

                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.GONE);

                new SnackbarHelper(ListPermohonan.this,"Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.","merah");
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
        setContentView(R.layout.activity_list_permohonan);

        //pref
        pref = new SecurePreferences(this);

        // Read before the first load, which is started further down in onCreate.
        token = pref.getString("token");
        pageTitle = getIntent().getStringExtra("header");

        //setUpToolbar
        ActionBar actionBar = getSupportActionBar();
        // Toolbar setup is skipped when the theme provides no action bar.
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(pageTitle);
        }

        //binding
        recyclerView = findViewById(R.id.rv_list_permohonan);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchEdit = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once. The loading layout then stands in for it while
                // the request runs, since loadPermohonan hides the SwipeRefreshLayout.
                swipeRefresh.setRefreshing(false);
                loadPermohonan();
            }
        });
        countText = findViewById(R.id.tv_count);
        retryButton = findViewById(R.id.btn_try_again);

        // recyclerview settings
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The RecyclerView's own size does not depend on its adapter contents.
        recyclerView.setHasFixedSize(true);

        //tryAgain event.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sends the same token-only request. Any search text is applied again when
                // the result arrives.
                loadPermohonan();
            }
        });

        //load data.
        loadPermohonan();
        //search function: filters the loaded list locally
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every user edit and on the setText done after each non-empty load.
                String searchText = s.toString();
                // Before the first non-empty load the adapter is null, so typing changes nothing
                // until data exists.
                if (permohonanList != null && permohonanAdapter != null) {
                    if (searchText.length() > 0) {
                        // A new list is built on each edit, so the source list is left intact for
                        // the next search.
                        ArrayList<ClsValidasiPermohonan> filtered = new ArrayList<>();
                        for (ClsValidasiPermohonan item : permohonanList) {
                            // Case-insensitive substring match on four fields: nrp, nama,
                            // dstrct_code and posisi. For example, "abc" keeps an item whose
                            // dstrct_code is "ABC1", because both sides are lower-cased first.
                            if (item.getNrp().toLowerCase().contains(searchText.toLowerCase())
                                    || item.getNama().toLowerCase().contains(searchText.toLowerCase())
                                    || item.getDstrct_code().toLowerCase().contains(searchText.toLowerCase())
                                    || item.getPosisi().toLowerCase().contains(searchText.toLowerCase())) {
                                filtered.add(item);
                            }
                        }
                        // Assigns the adapter's public field and then notifies, so filtering
                        // reuses the adapter instead of creating a new one.
                        permohonanAdapter.permohonan = filtered;
                        permohonanAdapter.notifyDataSetChanged();
                    } else {
                        // An empty box restores the full list reference, undoing any earlier
                        // filter.
                        permohonanAdapter.permohonan = permohonanList;
                        permohonanAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
