/*
 * Lists ping-monitoring devices fetched from the server for the district saved in preferences.
 * onCreate connects the RecyclerView to the shared pings list, hooks up pull-to-refresh and starts
 * the first load. getData sends the request. Its async callback then swaps the list contents,
 * toggles the loading and list views and stops the refresh spinner. Both the first load and every
 * swipe go through getData.
 */
package com.calnovik.general;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiClient;

import app.RetryClickListener;
import app.ui.list.DeviceAdapter;

import com.calnovik.general.model.ClsPingMonitoring;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermoNetwork extends AppCompatActivity
{
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;
    public DeviceAdapter adapter;
    /**
     * Backing list handed to the adapter by reference. getData clears and refills this same
     * instance, so reassigning the field would leave the adapter showing the old list.
     */
    public List<ClsPingMonitoring> pings = new ArrayList<>();
    public SharedPreferences prefs;
    public SwipeRefreshLayout refreshLayout;

    public String header = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_termo_network);

        // Same "opage" preferences file that getData reads for "district" and "token".
        prefs = this.getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        header = this.getIntent().getStringExtra("header");

        recyclerView = this.findViewById(R.id.listview);
        loadingLayout = this.findViewById(R.id.prgs_master);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Tells the RecyclerView that item updates never change its own size, so
        // notifyDataSetChanged does not force it to re-measure.
        recyclerView.setHasFixedSize(true);
        adapter = new DeviceAdapter(this, this.pings);
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Routed through the static helper, which only calls getData on this activity.
                refreshData(TermoNetwork.this);
            }
        });

        ActionBar ab = getSupportActionBar();
        if(ab != null)
        {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);

            ab.setTitle(header);
        }

        // The adapter and refresh layout must already be assigned here, because the response
        // callback touches both.
        this.getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public static void refreshData(TermoNetwork activity)
    {
        activity.getData();
    }

    public final void getData()
    {
        // The loading layout stays up and the list stays hidden until the callback decides which
        // one to reveal.
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);

        // An empty string is sent when no district has been saved.
        String district = prefs.getString("district", "").toString();

        HashMap<String, String> data = new HashMap<>();
        data.put("district", district);

        // The token goes as the first argument and the district as a one-entry map. On Android,
        // Retrofit's enqueue runs the call off the main thread and delivers the callbacks back on
        // it.
        Call<List<ClsPingMonitoring>> call = ApiClient.getService().getPingDevices(prefs.getString("token", ""), data);
        call.enqueue(new Callback<List<ClsPingMonitoring>>()
        {
            @Override
            public void onResponse(Call<List<ClsPingMonitoring>> call, Response<List<ClsPingMonitoring>> response)
            {
                if(response.isSuccessful())
                {
                    // There are three outcomes. A non-empty body replaces the list. An empty body
                    // shows "No data", keeps the list hidden and leaves the previous entries in
                    // pings. A non-success HTTP status shows a retry dialog instead.
                    if(response.body().size() > 0)
                    {
                        refreshLayout.setRefreshing(false);

                        loadingLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        // Clear followed by addAll keeps the adapter's list instance while
                        // replacing its contents. For example, 5 old entries and 3 new ones leave
                        // exactly the 3 new ones.
                        pings.clear();
                        pings.addAll(response.body());

                        adapter.notifyDataSetChanged();
                    } else
                    {
                        refreshLayout.setRefreshing(false);

                        loadingLayout.setVisibility(View.GONE);

                        showDialogIfo("No data");
                    }
                } else
                {
                    refreshLayout.setRefreshing(false);

                    LovelyStandardDialog dialog = new LovelyStandardDialog(TermoNetwork.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    dialog.setTitle("Failled connecting server");
                    dialog.setMessage("Please check your internet connection!");
                    // The retry listener is given this activity.
                    dialog.setPositiveButton("Try Again", new RetryClickListener(TermoNetwork.this));
                    dialog.setNegativeButton("Cancel", null);
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<List<ClsPingMonitoring>> call, Throwable t)
            {
                // On a transport failure the list is shown again, holding whatever the last
                // successful load left in pings.
                refreshLayout.setRefreshing(false);

                loadingLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                showDialogIfo("Failled to get data from API");
            }
        });
    }

    /**
     * Single-button info dialog. No listener is attached to "Ok", so pressing it runs no extra
     * code here.
     */
    public void showDialogIfo(String message)
    {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
