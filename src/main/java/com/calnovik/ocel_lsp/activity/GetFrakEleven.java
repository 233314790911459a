/*
 * Lists request records fetched from ServiceLSP with the stored token, and offers client-side
 * search, pull-to-refresh and a retry button. loadData switches among four exclusive layouts
 * (loading, list, empty, error); on a non-empty success it replaces requestList and the adapter
 * and shows the server's count. The search watcher filters requestList by NRP, name or
 * getDstrct_code into the adapter's items, leaving requestList as the full last-loaded set.
 * loadData runs from onCreate, onResume, refresh and retry, so a fresh start triggers two loads.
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
import com.calnovik.ocel_lsp.model.ClsGet_request_frak_tuk_11;
import com.calnovik.ocel_lsp.model.ClsGet_request_frak_tuk_11Return;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.core.lsp.adapter.FrakElevenAdapter;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFrakEleven extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public String token;
    public String header;

    /**
     * Starts empty and is replaced only by a successful non-empty response; the search filter
     * always reads from this list, never from the adapter's filtered items.
     */
    public List<ClsGet_request_frak_tuk_11> requestList = new ArrayList<ClsGet_request_frak_tuk_11>();
    /**
     * Null until the first non-empty load; each later load builds a new adapter around the new
     * list.
     */
    public FrakElevenAdapter adapter;

    public RecyclerView listView;
    public RelativeLayout loadingLayout;
    public RelativeLayout errorLayout;
    public RelativeLayout emptyLayout;
    public EditText searchInput;
    public SwipeRefreshLayout swipeRefresh;
    public TextView countView;
    public Button tryAgainButton;

    /**
     * Before the request, every layout except loading is hidden. Each callback branch then makes
     * exactly one layout visible and stops the swipe-refresh spinner.
     */
    public void loadData() {

        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);

        ServiceLSP.getClientLSP().get_request_frak_tuk_11(token).enqueue(new Callback<ClsGet_request_frak_tuk_11Return>() {

            @Override
            public void onResponse(Call<ClsGet_request_frak_tuk_11Return> call, Response<ClsGet_request_frak_tuk_11Return> response) {

                // Outcomes: HTTP success with status true and data shows the list; status true
                // with an empty list shows the empty layout and count 0; status false shows the
                // error layout with the server remarks; a null body or an HTTP error shows the
                // error layout with a fixed message.
                if (response.isSuccessful()){

                    if (response.body() != null){
                        if (response.body().isStatus()){

                            if (response.body().getData().size() > 0){

                                requestList = response.body().getData();

                                adapter  = new FrakElevenAdapter(GetFrakEleven.this,requestList);
                                listView.setAdapter(adapter);
                                // Re-applies the current search text to the new adapter.
                                searchInput.setText(searchInput.getText());
                                // setText moves the cursor to the start, so it is put back at the
                                // end of the existing search text.
                                searchInput.setSelection(searchInput.length());
                                adapter.notifyDataSetChanged();

                                errorLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);

                                // The count shown comes from the response's getCount field, not
                                // from the size of the list.
                                countView.setText(String.valueOf(response.body().getCount()));

                            }else {
                                errorLayout.setVisibility(View.GONE);
                                loadingLayout.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);

                                countView.setText(String.valueOf(0));

                            }

                        }else{
                            errorLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);

                            countView.setText(String.valueOf(0));
                            // Shows the server's remarks text in the snackbar, since it explains
                            // why status was false.
                            new SnackbarHelper(GetFrakEleven.this, response.body().getRemarks(), "merah");
                        }
                    }else{
                        errorLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.GONE);

                        countView.setText(String.valueOf(0));
                        new SnackbarHelper(GetFrakEleven.this, "Gagal get Data Mapa01", "merah");
                    }

                }else{
                    errorLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);

                    countView.setText(String.valueOf(0));
                    new SnackbarHelper(GetFrakEleven.this, "Gagal get Data Mapa01", "merah");
                }

                swipeRefresh.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<ClsGet_request_frak_tuk_11Return> call, Throwable t) {
                // Network or conversion failures show the error layout but leave the count label
                // untouched.
                t.printStackTrace();

                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);

                swipeRefresh.setRefreshing(false);

                new SnackbarHelper(GetFrakEleven.this, "Gagal get Data Mapa01", "merah");

            }

        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifikasi_tuk);

        securePrefs = new SecurePreferences(this);
        token = securePrefs.getString("token");
        // The caller's "header" extra becomes the action bar title.
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        listView = findViewById(R.id.rv_list_frak_eleven);
        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        emptyLayout = findViewById(R.id.no_data);
        searchInput = findViewById(R.id.edt_search);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        countView = findViewById(R.id.tv_count);
        tryAgainButton = findViewById(R.id.btn_try_again);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        listView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize lets RecyclerView skip remeasuring itself when the adapter content
        // changes.
        listView.setHasFixedSize(true);

        //Reload all data
        loadData();

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                String text = s.toString();

                // the adapter exists only after a successful load
                if (requestList != null && adapter != null) {

                    // Empty text restores the full list. Otherwise an item stays if any of the
                    // three fields contains the text, ignoring case; for example, "12" keeps an
                    // item whose NRP is "0123".
                    if (text.length() > 0) {

                        ArrayList<ClsGet_request_frak_tuk_11> filteredList = new ArrayList<>();

                        for (ClsGet_request_frak_tuk_11 item : requestList) {

                            if (item.getNrp().toLowerCase().contains(text.toLowerCase()) ||
                                    item.getNama().toLowerCase().contains(text.toLowerCase()) ||
                                    item.getDstrct_code().toLowerCase().contains(text.toLowerCase())) {

                                filteredList.add(item);
                            }

                        }

                        // Only adapter.items is swapped, never requestList, so clearing the search
                        // restores everything without a reload.
                        adapter.items = filteredList;
                        adapter.notifyDataSetChanged();

                    } else {

                        adapter.items = requestList;
                        adapter.notifyDataSetChanged();

                    }

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });

        // Pull-to-refresh and the retry button both rerun the full load, which also resets the
        // visible layout to loading.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen directly.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloading on resume refreshes the list whenever the user comes back to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }
}
