/*
 * Lists OPA hour returns fetched from the Mtbu service and lets the user submit a return for an
 * entry. loadReturnList runs on every onResume and from the retry button. It switches between the
 * progress, list, no-data and failed-connection layouts and fills the RecyclerView with a
 * PengembalianAdapter whose listener passes a row's pid and nama to updateReturnHour.
 * updateReturnHour sends those two values with the token from the shared preferences file opage,
 * and gives a spinner dialog and the activity to OpaReturnSaveCallback. The static currentInstance
 * exposes the live activity between onCreate and onDestroy.
 */
package com.calnovik.melvarix.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.api.ServiceMtbu;
import com.calnovik.melvarix.model.ClsOpaMtbuParams;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import app.text.ViewUtils;

import app.melvarix.ui.OpaReturnSaveCallback;
import app.melvarix.ui.PengembalianAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpaMtbuFormListPengembalianOpa extends AppCompatActivity {
    public PengembalianAdapter adapter;
    public RecyclerView recyclerView;
    public EditText searchField;
    public SharedPreferences prefs;
    public RelativeLayout failedConnectLayout,progressLayout,noDataLayout;
    public LinearLayout listLayout;
    public String username;
    public Button addButton;
    /**
     * Set in onCreate. It is cleared in onDestroy only while it still points at the activity being
     * destroyed, so a newer instance created before an older one is destroyed keeps its reference.
     */
    public static OpaMtbuFormListPengembalianOpa currentInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opa_mtbu_form_list_pengembalian_opa);
        addButton = findViewById(R.id.btn_add);
        currentInstance=this;
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Holds an empty string when no username is stored. It is passed to every adapter built in
        // loadReturnList.
        username = prefs.getString("username","");
        Intent i = getIntent();
        String title = i.getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"List Pengembalian Jam OPA");
        }
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole load, which first resets the layouts to the progress
                // state.
                loadReturnList();
            }
        });
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager lm = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setNestedScrollingEnabled(false);

        searchField = findViewById(R.id.edt_search);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String najam = searchField.getText().toString();
            }
        });
    }

    /**
     * Touches the layout fields directly, so it must run only after onCreate has found them and
     * set up the RecyclerView. onResume meets this because Android always calls it after onCreate.
     */
    public void loadReturnList(){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // A missing token is sent as an empty string rather than skipping the request.
        Call<List<ClsOpaMtbuParams>> getPengembalian = ServiceMtbu.getClientMtbu().GetListPengembalianOPAMtbu(prefs.getString("token",""));
        getPengembalian.enqueue(new Callback<List<ClsOpaMtbuParams>>() {
            @Override
            public void onResponse(Call<List<ClsOpaMtbuParams>> call, Response<List<ClsOpaMtbuParams>> response) {
                if (response.isSuccessful()) {
                    List<ClsOpaMtbuParams> result = response.body();
                    // An empty list shows the no-data layout and leaves the list hidden. A
                    // non-empty list gets a fresh adapter on every load, so three items give three
                    // rows from a new PengembalianAdapter rather than updating the old one.
                    if (result.size() > 0) {
                        if(result.size() > 0 ){
                            // Each row's returnTime callback passes its pid and nama to
                            // updateReturnHour with this activity, which supplies the token and
                            // the dialog context.
                            adapter = new PengembalianAdapter(result, username, new PengembalianAdapter.PengembalianListener() {
                                @Override
                                public void returnTime(String pid, String nama) {
                                    updateReturnHour(OpaMtbuFormListPengembalianOpa.this, pid, nama);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                            listLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    // The progress layout is hidden on every successful response, whether rows or
                    // the no-data layout were shown.
                    progressLayout.setVisibility(View.GONE);
                }else{
                    // A non-2xx response is shown as no data, not as a connection failure, so the
                    // retry button stays hidden in this case.
                    noDataLayout.setVisibility(View.VISIBLE);
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsOpaMtbuParams>> call, Throwable t) {
                // Only a call that got no response shows the retry layout. The list and no-data
                // layouts stay hidden from the reset at the start of the load.
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading here also covers the first display, since onResume follows onCreate. It
        // refreshes the list each time the user comes back from another screen.
        loadReturnList();
    }

    @Override
    protected void onDestroy() {
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Static, so the caller passes the activity explicitly. The token is read through that
     * activity's prefs, which means the activity must have completed onCreate.
     */
    public static void updateReturnHour(OpaMtbuFormListPengembalianOpa activity, String pid, String nama) {
        ClsOpaMtbuParams p = new ClsOpaMtbuParams();
        p.setPid(pid);
        p.setNama(nama);
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is shown before the request is queued and is handed to OpaReturnSaveCallback
        // with the activity. Nothing in this method dismisses it.
        dialog.show();

        Call<ReturnValueMelvarix> resultUpdate = ServiceMtbu.getClientMtbu().updateDataMengembalikanJamOpaMtbu(activity.prefs.getString("token", ""), p);
        resultUpdate.enqueue(new OpaReturnSaveCallback(activity, dialog));
    }

}
