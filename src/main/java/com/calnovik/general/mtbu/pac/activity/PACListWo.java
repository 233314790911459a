/*
 * Lists PAC work orders in a vertical list. onCreate takes its title from the "header" extra,
 * binds the list and status panels, runs the session check, switches to the loading state and
 * enqueues getPacWoList with the stored token. PacListWoCallback is given this activity and can
 * reach the public view fields to show the orders or the empty or failed panel. PACMenu opens this
 * screen with the title "List WO", and the repair screen's back button reopens it with its own
 * title.
 */
package com.calnovik.general.mtbu.pac.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.pac.handler.PacListWoCallback;
import app.util.ApiContainer;

public class PACListWo extends AppCompatActivity {

    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public LinearLayout bantuanLayout;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;

    public SessionChecker presenter;
    public String header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paclist_wo);
        Context mContext = getApplicationContext();
        // The token comes from the private "opage" preferences file; when none is stored, the
        // default value is sent as it is.
        preferences = mContext.getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout bantuanView = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        // Apart from this list id, the panel ids are the same ones PACDashboard binds.
        recyclerView = findViewById(R.id.rv_pac_list_wo);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        presenter = new SessionChecker(PACListWo.this);
        presenter.checkSessionExpired();

        // Until the reply is handled, only the progress panel shows.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService()
                .getPacWoList(preferences.getString("token", ""))
                .enqueue(new PacListWoCallback(this));
    }
}
