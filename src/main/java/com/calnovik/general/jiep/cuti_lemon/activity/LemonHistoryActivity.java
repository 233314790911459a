/*
 * Shows the ClsLemonList records fetched for the pid_user stored in preferences. It switches among
 * four panels: progress, list, no data and failure. onCreate finds the views, opens the "opage"
 * preferences, attaches a LemonListAdapter over the shared items list and asks SessionChecker to
 * check the session. onResume calls loadHistory, so the list is fetched again each time the screen
 * comes back to the foreground. loadHistory clears items, cancels any request still pending and
 * enqueues a Retrofit call; its callback either fills items or shows the no-data or failure panel.
 * The try-again button simply calls loadHistory again.
 */
package com.calnovik.general.jiep.cuti_lemon.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.lemon.history.HistoryItemDecoration;
import app.lemon.list.LemonListAdapter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonList;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LemonHistoryActivity
extends AppCompatActivity {
    
    public Button tryAgainButton;
    /**
     * Backing list given to the adapter in onCreate. It is only cleared and refilled in place,
     * never reassigned, and the adapter is notified after each change.
     */
    public List<ClsLemonList> items = new ArrayList<>();
    public LinearLayout tableLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;
    public ActionBar actionBar;
    public RecyclerView recyclerView;
    public LemonListAdapter adapter;
    public ProgressDialog progressDialog;
    public RelativeLayout progressLayout;
    public SessionChecker dataLoader;
    public SharedPreferences sharedPrefs;
    /**
     * The request currently in flight. Both callbacks compare their call against it, so results
     * from a cancelled or superseded request are dropped.
     */
    private Call<List<ClsLemonList>> historyCall;

    /**
     * Needs onCreate to have run first, because it uses the adapter, sharedPrefs and the four
     * panel layouts created there.
     */
    public final void loadHistory() {
        // While loading, only the progress panel is visible. Each outcome below hides it and shows
        // exactly one other panel: table, no data or failure.
        this.progressLayout.setVisibility(View.VISIBLE);
        this.failedConnectLayout.setVisibility(View.GONE);
        this.tableLayout.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);
        // Rows are cleared before the request, so old rows are gone even if this fetch fails.
        this.items.clear();
        this.adapter.notifyDataSetChanged();
        // Missing keys fall back to empty strings, which are sent to the service as they are.
        String token = this.sharedPrefs.getString("token", "");
        String pidUser = this.sharedPrefs.getString("pid_user", "");
        // A cancelled Retrofit call still reports onFailure. By then historyCall points at the new
        // call, so the check in the callback discards that report instead of showing the failure
        // panel.
        if (this.historyCall != null) {
            this.historyCall.cancel();
        }
        this.historyCall = ApiClient.getService().getListAllCutibyNRP(token, pidUser);
        this.historyCall.enqueue(new Callback<List<ClsLemonList>>(){

            @Override
            public void onFailure(Call<List<ClsLemonList>> call, Throwable throwable) {
                // A callback for any call other than the current one is stale and must not touch
                // the panels.
                if (call != LemonHistoryActivity.this.historyCall) {
                    return;
                }
                LemonHistoryActivity.this.progressLayout.setVisibility(View.GONE);
                LemonHistoryActivity.this.failedConnectLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<List<ClsLemonList>> call, Response<List<ClsLemonList>> response) {
                // The same identity check stops a stale response from adding its rows to items
                // after a newer load has cleared the list.
                if (call != LemonHistoryActivity.this.historyCall) {
                    return;
                }
                // Non-2xx responses take the failure branch at the end, the same outcome as a
                // network error in onFailure.
                if (response.isSuccessful()) {
                    List<ClsLemonList> body = response.body();
                    // Example: a body of three records adds all three in order, notifies the
                    // adapter once and shows the table. An empty body shows the no-data panel
                    // instead.
                    if (body.size() > 0) {
                        for (ClsLemonList clsLemonList : body) {
                            LemonHistoryActivity.this.items.add(clsLemonList);
                        }
                        LemonHistoryActivity.this.adapter.notifyDataSetChanged();
                        LemonHistoryActivity.this.progressLayout.setVisibility(View.GONE);
                        LemonHistoryActivity.this.tableLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    LemonHistoryActivity.this.progressLayout.setVisibility(View.GONE);
                    LemonHistoryActivity.this.noDataLayout.setVisibility(View.VISIBLE);
                    return;
                }
                LemonHistoryActivity.this.progressLayout.setVisibility(View.GONE);
                LemonHistoryActivity.this.failedConnectLayout.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lemon_history);

        this.actionBar = this.getSupportActionBar();
        if (this.actionBar != null) {
            this.actionBar.setDisplayHomeAsUpEnabled(true);
            this.actionBar.setDisplayShowHomeEnabled(true);
            this.actionBar.setTitle("Cuti Lemon");
        }

        // The same preferences file loadHistory reads token and pid_user from. The application
        // context is used to open it.
        this.sharedPrefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        this.tableLayout = (LinearLayout)this.findViewById(R.id.table);
        this.failedConnectLayout = (RelativeLayout)this.findViewById(R.id.failled_connect);
        this.noDataLayout = (RelativeLayout)this.findViewById(R.id.no_data);
        this.progressLayout = (RelativeLayout)this.findViewById(R.id.prgs_master);

        this.tryAgainButton = (Button)this.findViewById(R.id.btn_try_again);
        // Retry only needs to call loadHistory, because that method resets every panel itself.
        this.tryAgainButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                LemonHistoryActivity.this.loadHistory();
            }
        });
        
        this.recyclerView = this.findViewById(R.id.recyclerLemon);
        // The adapter is built over items. loadHistory and its callback call notifyDataSetChanged
        // after each change to that list.
        this.adapter = new LemonListAdapter(this, this.items);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.addItemDecoration(new HistoryItemDecoration(this));
        ViewUtils.applyItemAnimator(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        this.dataLoader = new SessionChecker(this);
        // Runs once per creation of the activity. The first loadHistory comes later, from
        // onResume.
        this.dataLoader.checkSessionExpired();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen; the event is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from another screen. The
        // cancel in loadHistory keeps repeated resumes from leaving overlapping requests.
        this.loadHistory();
    }

    /**
     * Each call builds and shows a new dialog and keeps no reference to it.
     */
    public void showInfoDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

}
