/*
 * Loads a list for the signed-in user from getSuperList and shows it in a vertical RecyclerView
 * through RenvaliaAdapter. GetList first puts the screen into its loading state, and the
 * asynchronous callback then leaves exactly one of the list, the no-data view or the failed view
 * visible. onCreate must read the "opage" preferences and find every view before the first GetList
 * call, because GetList reads the token and user id and changes all four views. The retry button
 * reruns the same request.
 */
package com.calnovik.general.brcb.renvalia.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.renvalia.list.RenvaliaAdapter;

import com.calnovik.general.brcb.renvalia.model.ClsDataGetListSuper;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListRenvalia extends AppCompatActivity {
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    public String header;
    public SharedPreferences prefs;
    public Button retryButton;
    public RenvaliaAdapter adapter;
    public RecyclerView listView;
    public SessionChecker tracker;

    /**
     * Hides the result views and shows the spinner before enqueuing, so a retry never leaves an
     * earlier list or error on screen while the new request is in flight. A missing token or
     * pid_user is sent as an empty string.
     */
    public void GetList(){
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        //Get data from server
        ApiClient.getRenvaLiaService().getSuperList(prefs.getString("token",""),prefs.getString("pid_user","")).enqueue(new Callback<List<ClsDataGetListSuper>>() {
            @Override
            public void onResponse(Call<List<ClsDataGetListSuper>> call,
                                   Response<List<ClsDataGetListSuper>> response) {
                // isSuccessful covers HTTP 200 to 299, so any other status, such as 401, goes to
                // the failed view. Retrofit runs these callbacks on the Android main thread, so
                // the views are changed directly.
                if (response.isSuccessful()) {
                    List<ClsDataGetListSuper> dataListRenvalia = response.body();
                    // Only a non-empty list shows the RecyclerView, and a zero-row list shows
                    // noDataLayout instead. Each successful load builds a new adapter that
                    // replaces the one from any earlier call.
                    if(dataListRenvalia.size() >0){
                        adapter = new RenvaliaAdapter(ListRenvalia.this, dataListRenvalia);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDataGetListSuper>> call, Throwable throwable) {
                // Reached when no usable HTTP response arrives, for example with no network or a
                // body that cannot be converted; it shows the same failed view as a bad status.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_renvalia);

        //Set header
        ActionBar headerBar = getSupportActionBar();
        if(headerBar != null){
            headerBar.setDisplayHomeAsUpEnabled(true);
            headerBar.setDisplayShowHomeEnabled(true);
            headerBar.setTitle(header);
        }

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        ActionBar headerBars = getSupportActionBar();
        if(headerBars != null){
            headerBars.setDisplayHomeAsUpEnabled(true);
            headerBars.setDisplayShowHomeEnabled(true);
            headerBars.setTitle(header);
        }

        failedLayout =  findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        listView = findViewById(R.id.rv_list_super);

        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        listView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);


        GetList();

        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                GetList();

            }
        });

        tracker = new SessionChecker(ListRenvalia.this);
        // Runs after the first list request has already been enqueued.
        tracker.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow closes this screen; super is still called and its result
        // returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
