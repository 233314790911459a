/*
 * Lists unused assets, shown as spareparts, and lets the user search them by asset number, loaded
 * one page at a time. loadSpareparts writes the current page and a page size of 20 into the shared
 * ClsAssetList payload, hides the list and the no-data view, shows the progress layout, and queues
 * getUnusedAssets with an AssetListCallback that receives this activity. Scrolling down to the
 * last item raises page and loads the next one, unless loading or endOfData is set. A search
 * copies the typed text into the payload, clears the adapter and starts again from page 1.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsAssetList;
import com.calnovik.onepama.general.R;

import app.base.core.zaldara.breakdown.adapter.SparepartAdapter;
import app.zaldara.listeners.AssetListCallback;
import app.util.ApiContainer;

public class BreakdownDetailSparepartActivity extends AppCompatActivity {
    public ClsAssetList assetList;
    public EditText searchInput;
    public ImageView backButton;
    public ImageView searchButton;
    public RecyclerView sparepartList;
    public RelativeLayout noDataLayout;
    public SparepartAdapter sparepartAdapter;

    /**
     * loading blocks further page requests while it is true, and it is set before each request but
     * never cleared in this class. endOfData stops paging once set. page is 1-based.
     */
    public boolean loading = false;
    public boolean endOfData = false;
    public int page = 1;

    public SharedPreferences prefs;
    public String token;
    public LinearLayout progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakdown_detail_sparepart);

        // The "opage" preferences hold the token that is read again before each request.
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        searchInput = findViewById(R.id.et_search);
        noDataLayout = findViewById(R.id.no_data);
        backButton = findViewById(R.id.img_back);
        sparepartList = findViewById(R.id.rv_sparepart);
        searchButton = findViewById(R.id.img_search_detail);
        assetList = new ClsAssetList();
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);

        // Declared final so the scroll listener below can read it.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        sparepartList.setLayoutManager(layoutManager);

        sparepartAdapter = new SparepartAdapter(BreakdownDetailSparepartActivity.this) ;
        sparepartList.setAdapter(sparepartAdapter);
        // The adapter gets an anonymous listener that overrides nothing.
        sparepartAdapter.listener = new SparepartAdapter.OnItemClickListener(){};

        sparepartList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging is checked only on downward scrolls. With 5 visible rows, the first
                // visible at position 15 and 20 items in total, 5 + 15 >= 20, so page 2 is
                // requested.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading && !endOfData) {
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                            // page is raised before the call because loadSpareparts sends whatever
                            // page holds at that moment.
                            page++;
                            loadSpareparts();
                        }
                    }
                }
            }
        });

        searchInput.setHint("Input nomer Asset...");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search text goes into the same payload object that later page loads reuse,
                // so paging continues within this search.
                assetList.setSearch(searchInput.getText().toString());

                // clear adapter
                final SparepartAdapter sparepartAdapter = BreakdownDetailSparepartActivity.this.sparepartAdapter;
                // Clearing the items first keeps the new results from being added after the old
                // ones.
                sparepartAdapter.items.clear();
                sparepartAdapter.notifyDataSetChanged();
                page = 1;
                loadSpareparts();
            }
        });

        // The first load runs with page 1 and the payload's default search value.
        loadSpareparts();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * payload refers to the same ClsAssetList object, so page, size and search all come from the
     * shared field. The list and the no-data view are left hidden here, and nothing in this method
     * shows them again.
     */
    public final void loadSpareparts(){
        loading = true;
        assetList.setPage(page);
        assetList.setPageSize(20);
        ClsAssetList payload = assetList;

        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        sparepartList.setVisibility(View.GONE);

        // Falls back to "" when no token is stored.
        token = prefs.getString("token", "");
        ApiContainer.getZaldaraApi().getUnusedAssets(token, payload).enqueue(new AssetListCallback(BreakdownDetailSparepartActivity.this));
    }
}
