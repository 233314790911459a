/*
 * Shows the user's list of izin entries fetched from the server. onCreate starts with only the
 * progress view showing and queues a request with the token stored in the "opage" preferences. The
 * reply goes to IzinListCallback, which receives this activity. The retry button repeats the same
 * request, and the session check runs once, after the first request is queued.
 */
package com.calnovik.general.mtbu.impage.activity;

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

import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import app.listeners.IzinListCallback;
import app.SessionChecker;

public class ImPageIzin extends AppCompatActivity
{
    public SharedPreferences preferences;
    public String headerTitle;
    public RecyclerView pkhList;
    public RelativeLayout emptyLayout,progressLayout,failedLayout;
    public LinearLayout kacamataLayout;
    public SessionChecker pageHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_page_izin);
        // A missing token is sent as an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        headerTitle = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }
        emptyLayout = findViewById(R.id.no_data);
        LinearLayout bantuanLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);

        pkhList = findViewById(R.id.rv_pkh);
        // Fixed size tells the RecyclerView that its own size does not change with the adapter's
        // contents. Turning off nested scrolling keeps the list from scrolling apart from its
        // parent.
        pkhList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        pkhList.setLayoutManager(mLayoutManager);
        pkhList.setNestedScrollingEnabled(false);

        // Only the progress view is visible until the reply is handled.
        emptyLayout.setVisibility(View.GONE);
        pkhList.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Retry swaps the failed view for the progress view before sending the same
                // request again.
                failedLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                ApiContainer.createAuthService().GetIzinPagePocket(preferences.getString("token","")).enqueue(new IzinListCallback(ImPageIzin.this));
            }
        });
        ApiContainer.createAuthService().GetIzinPagePocket(preferences.getString("token","")).enqueue(new IzinListCallback(ImPageIzin.this));
        pageHelper = new SessionChecker(ImPageIzin.this);
        pageHelper.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow closes the screen, and the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
