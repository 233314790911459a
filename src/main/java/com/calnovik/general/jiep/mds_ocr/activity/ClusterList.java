/*
 * Lists the clusters for the nrp and date range passed in the intent, with a live search box and a
 * count of visible items. onCreate reads the extras, shows only the progress view, and enqueues
 * getCluster with ClusterCallback, which receives this activity. Search text runs a ClusterFilter
 * over the adapter, and no_data then updates the count and toggles between the list and the
 * no-data view. The session check runs after the request is already enqueued.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mds_ocr.model.ClsCluster;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.mapping.adapter.ClusterAdapter;
import app.mapping.adapter.ClusterFilter;
import app.mapping.listener.ClusterCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @Type Activity
 * @Description Menampilkan Cluster yang diinput yang telah diinput
**/
public class ClusterList extends AppCompatActivity {

    /**
     * Holds the "token" sent with the cluster request.
     */
    public SecurePreferences prefs;
    public SessionChecker sessionHelper;
    public LinearLayout progressLayout,failedLayout,noDataLayout;
    public EditText searchEdit;
    public TextView countText;
    public RecyclerView listRecycler;
    public List<ClsCluster> clusters = new ArrayList<>();
    /**
     * Stays null until ClusterCallback has the data. The search listener checks for this.
     */
    public ClusterAdapter clusterAdapter;
    /**
     * Read from the intent and passed unchanged to getCluster. Each is null when its extra is
     * absent.
     */
    public String nrp,startDate,endDate;
    public String header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cluster_list);

        //-- action bar
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        nrp = getIntent().getStringExtra("nrp");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(header);
        }

        //-- element
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        countText = findViewById(R.id.tv_count);
        listRecycler = findViewById(R.id.rv_list_data);

        listRecycler.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listRecycler.setLayoutManager(llm);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // clusterAdapter is set only after ClusterCallback delivers the list. Typing
                // before then is ignored.
                if (clusterAdapter == null) return;
                new ClusterFilter(clusterAdapter).filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Runs once the filter has published its results. Shows the count of
                        // filtered items, not the total, and switches between the list and the
                        // no-data view to match.
                        no_data(clusterAdapter.items.size());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Starting state shows only the progress view. Moving to the list, empty or failed view is
        // left to the request's callback.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        listRecycler.setVisibility(View.GONE);

        //-- load clusters
        ApiClient.getMdsApi().getCluster(prefs.getString("token")
                , nrp, startDate, endDate).enqueue(new ClusterCallback(ClusterList.this));

        //--Session Checker
        sessionHelper = new SessionChecker(this);
        sessionHelper.checkSessionExpired();
    }

    /**
     * A count above zero shows the list, and zero or less shows the no-data view. The count text
     * is set in both cases. For example, 3 shows the list with "3", and 0 shows the empty view
     * with "0".
     */
    public void no_data(int totalRecord) {
        if (totalRecord > 0) {
            noDataLayout.setVisibility(View.GONE);
            listRecycler.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            listRecycler.setVisibility(View.GONE);
        }

        countText.setText(String.valueOf(totalRecord));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
