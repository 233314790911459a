/*
 * Shows a searchable list of strings returned by the MDS getLoader request, filtered by the
 * district code, shift and transaction date that DetailMappingGlLoaderNew.instance holds when this
 * screen opens. onCreate connects a StringListAdapter to the items list and hides the loading,
 * failure and empty-state views. It then enqueues the request, with LoaderNotMappedCallback
 * receiving this activity, and starts a session-expiry check. Typing in the search box filters the
 * adapter, switches between the list and the no-data view, and updates a filtered/total counter.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.mapping.adapter.StringListAdapter;
import app.mapping.listener.LoaderNotMappedCallback;
import app.SessionChecker;

import java.util.ArrayList;
import java.util.List;

public class LoaderNotMapped extends AppCompatActivity {
    public RecyclerView list;
    /**
     * The full list handed to the adapter. It supplies the total in the counter, while
     * adapter.items holds the filtered rows.
     */
    public List<String> items = new ArrayList<>();
    public RelativeLayout failledLayout, loadingLayout, noDataLayout;
    public SecurePreferences prefs;
    public String header, firstFilter, secondFilter, thirdFilter;
    public StringListAdapter adapter;
    public EditText searchInput;
    public TextView countText;
    public CustomSwipeToRefresh refreshLayout;
    public SessionChecker loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_view);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);

            actionbar.setTitle(header);
        }

        failledLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        refreshLayout = findViewById(R.id.csr_master);
        list = findViewById(R.id.rv_list_data);
        searchInput = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_count);
        ImageView cancelImage = findViewById(R.id.img_cancel);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        // These values are copied once from the other activity's static instance, which must be
        // non-null here or these reads throw. Later changes there do not reach this screen.
        firstFilter = DetailMappingGlLoaderNew.instance.dstrctCode;
        secondFilter = DetailMappingGlLoaderNew.instance.shift;
        thirdFilter = DetailMappingGlLoaderNew.instance.transDate;

        list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        adapter = new StringListAdapter(this, items);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        failledLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        // Pull-to-refresh is turned off, so the only request this screen makes is the one sent in
        // onCreate.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke runs a new filter pass on the current text. An empty query is
                // passed through to the adapter's filter like any other text.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // This reads adapter.items, which holds the filtered rows, rather than the full
                        // list. It runs only after the filter has published its results.
                        if (adapter.items.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                            list.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            list.setVisibility(View.GONE);
                        }
                        // Shows the filtered count over the total; for example, 3 matching rows
                        // out of 10 gives 3/10.
                        countText.setText(adapter.items.size() + "/" + String.valueOf(items.size()));
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Until the response arrives, the counter reads 0/0 and both the list and the no-data view
        // stay hidden.
        countText.setText("0/0");
        list.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        String token = prefs.getString("token");

        ApiClient.getMdsApi().getLoader(token, firstFilter, secondFilter, thirdFilter).enqueue(new LoaderNotMappedCallback(this));

        // The session check starts after the request has been enqueued, so the request is already
        // in flight whatever the check finds.
        loader = new SessionChecker(this);
        loader.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes this screen, and the item is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
