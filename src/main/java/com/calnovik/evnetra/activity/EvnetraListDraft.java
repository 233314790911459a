/*
 * Lists the locally stored transactions whose SYNCSTATUS is "0", switching to an empty-state
 * layout when there are none, and lets the user pull to refresh, open the create screen or upload
 * the pending rows. setData is the single reload path: onCreate, the swipe-refresh listener and
 * onResume (only when tbl_oji has rows) all call it. The sync menu item queries pending header
 * rows and pending detail rows separately. It sends each set in its own request, with its own
 * non-cancelable progress dialog handed to the callback. showDialogIfo is public and shows a
 * one-button message dialog on this activity.
 */
package com.calnovik.evnetra.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;

import com.orm.SugarRecord;
import com.calnovik.evnetra.api.ServiceEvnetra;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.evnetra.R;
import com.calnovik.onepama.table.evnetra.tbl_oji;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans_detail;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import evnetra.adapter.DraftAdapter;
import app.evnetra.ui.callback.SaveTransCallback;
import app.evnetra.ui.callback.SaveTransDetailCallback;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class EvnetraListDraft extends AppCompatActivity {

    /**
     * Opened in onCreate; the sync action reads the "token" entry from it for both upload
     * requests.
     */
    public SecurePreferences prefs;

    public DraftAdapter adapter;
    /**
     * Replaced as a whole by each setData call rather than appended to, and a new adapter is built
     * around each new list.
     */
    public List<tbl_t_evnetra_trans> pendingTransactions = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public Button tryAgainButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evnetra_list_draft);

        prefs = new SecurePreferences(EvnetraListDraft.this);

        boolean isActionBar = true;
        boolean isDisplayHomeAsUp = true;
        String title = "List Pending Upload";

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) ViewUtils.configureActionBarWithTitle(actionBar, isActionBar, isDisplayHomeAsUp, title);

        LinearLayout linearLayoutMain = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        LinearLayout linearNoInternet = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        TextView infoText = findViewById(R.id.tv_info);
        ExpandableLayout infoExpand = findViewById(R.id.exp_info);

        swipeRefresh = findViewById(R.id.csr_master);

        recyclerView = findViewById(R.id.rv_list_data);
        boolean reverseLayout = false;
        int spanCount = 1;
        // Uses one span and normal (not reversed) order; the helper returns the manager, which is
        // then attached to the list on the next line.
        LinearLayoutManager linLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, isActionBar, spanCount, reverseLayout);
        recyclerView.setLayoutManager(linLayoutManager);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(com.calnovik.onepama.R.color.color_hijau),
                getResources().getColor(com.calnovik.onepama.R.color.color_merah),
                getResources().getColor(com.calnovik.onepama.R.color.color_kuning),
                getResources().getColor(com.calnovik.onepama.R.color.blue_btn_bg_color));

        // Pull-to-refresh reloads from the database; setData ends by clearing the spinner, so
        // without that call the refresh indicator would keep spinning.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        // Initial load; onResume runs right after onCreate, so when tbl_oji has rows the list is
        // loaded a second time on first start.
        setData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both menu resources are inflated into the same menu, so the sync and add items appear
        // together.
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.sync, menu);
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == com.calnovik.onepama.R.id.add) {
            Intent newIntent = new Intent(EvnetraListDraft.this, EvnetraCreate.class);
            newIntent.putExtra("header","Create PDCA");
            startActivity(newIntent);
        } else if (itemId == com.calnovik.onepama.R.id.sync) {

            // Same filter as setData, so the header rows uploaded are the ones the list shows; the
            // status is bound as the string "0" through the placeholder.
            String whereClause = "SYNCSTATUS = ?";
            String[] whereArgs = {"0"};
            List<tbl_t_evnetra_trans> listTbltTransEvnetra = SugarRecord.find(tbl_t_evnetra_trans.class, whereClause, whereArgs);

            ProgressDialog progressDialog = new ProgressDialog(EvnetraListDraft.this);
            progressDialog.setMessage("Submitting data...");
            // Not cancelable, so the back key cannot close it while the request is pending;
            // nothing in this method dismisses it, only the callback it is handed receives it.
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            // Looked up only after show(), because the dialog builds its content view when first
            // shown; before that the lookup would return null and the tint call would throw.
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

            // The list is sent as queried, even when the query returned no rows.
            ServiceEvnetra.getClientEvnetra().evnetra_save_trans(prefs.getString("token"), listTbltTransEvnetra)
                    .enqueue(new SaveTransCallback(EvnetraListDraft.this, progressDialog));

            // Upload the pending detail rows as well
            String whereClause2 = "SYNCSTATUS = ?";
            String[] whereArgs2 = {"0"};
            // Detail rows are picked by their own SYNCSTATUS, independently of which header rows
            // were found above.
            List<tbl_t_evnetra_trans_detail> listTblDetailEvnetra = SugarRecord.find(tbl_t_evnetra_trans_detail.class, whereClause2, whereArgs2);

            ProgressDialog progressDialog2 = new ProgressDialog(EvnetraListDraft.this);
            progressDialog2.setMessage("Submitting data...");
            progressDialog2.setCancelable(false);
            progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Shown while the first dialog is still open, so two spinners stack on screen until
            // each callback deals with its own.
            progressDialog2.show();

            ProgressBar progressBar2 = progressDialog2.findViewById(android.R.id.progress);
            progressBar2.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

            ServiceEvnetra.getClientEvnetra().evnetra_save_trans_detail(prefs.getString("token"), listTblDetailEvnetra)
                    .enqueue(new SaveTransDetailCallback(EvnetraListDraft.this, progressDialog2));
        }

        // Every item, including ones handled above, still falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        List<tbl_oji> listTblOji;
        // Reloads only when tbl_oji has at least one row; with an empty table the list stays as
        // last loaded. Coming back from the create screen resumes this activity, so new drafts
        // appear through this path.
        listTblOji = SugarRecord.listAll(tbl_oji.class);
        if (listTblOji.size() > 0) setData();
    }

    /**
     * Each call rebuilds the list from the database. For example, 3 pending rows hide the no-data
     * layout and show the list, and 0 rows do the reverse. It is final, so a subclass cannot
     * replace the reload that the refresh listener and onResume rely on.
     */
    public final void setData() {

        String whereClause = "SYNCSTATUS = ?";
        String[] whereArgs = {"0"};

        this.pendingTransactions = SugarRecord.find(tbl_t_evnetra_trans.class, whereClause, whereArgs);
        this.adapter = new DraftAdapter(this, this.pendingTransactions);
        recyclerView.setAdapter(this.adapter);
        // Called on an adapter that was just attached.
        adapter.notifyDataSetChanged();

        if (this.pendingTransactions.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // Also runs on loads not started by a swipe, where the indicator is already off.
        this.swipeRefresh.setRefreshing(false);
    }

    /**
     * One-button info dialog on this activity; the Ok button is given no listener of its own.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog alertDialog = new LovelyStandardDialog(EvnetraListDraft.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        alertDialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
        alertDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);

        alertDialog.setTitle("Info");

        alertDialog.setMessage(message);

        alertDialog.setPositiveButton("Ok", null);
        alertDialog.show();
    }

}
