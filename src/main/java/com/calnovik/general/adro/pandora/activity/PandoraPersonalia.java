/*
 * Loads the signed-in user's personalia entries from the remote API and shows them in a vertical
 * list. The loading, failed, empty and list views are switched as the request moves through its
 * states. onCreate binds the views and sets the action bar title from the "header" intent extra.
 * It then routes swipe-to-refresh and the try-again button into GetData and starts one load
 * itself. GetData touches all four layouts, so it must not run before onCreate has bound them with
 * findViewById.
 */
package com.calnovik.general.adro.pandora.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pandora.adapter.AboutMeAdapter;
import app.util.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.pandora.model.ClsPandoraPersonalia;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PandoraPersonalia extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout,failedLayout,noDataLayout;
    public String headerTitle;
    public CustomSwipeToRefresh refreshLayout;
    public Button tryAgainButton;
    public SecurePreferences prefs;

    /**
     * Resets the screen so only the loading layout shows, then lets the asynchronous callback pick
     * the final layout. Each successful call builds a fresh layout manager and adapter instead of
     * updating the old ones.
     */
    public final void GetData() {
        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // The token is read from SecurePreferences on every call, so a refresh uses whatever token
        // is stored at that moment.
        ApiClient.createService().getPersonalia(prefs.getString("token")).enqueue(new Callback<List<ClsPandoraPersonalia>>() {
            @Override
            public void onResponse(Call<List<ClsPandoraPersonalia>> call, Response<List<ClsPandoraPersonalia>> response) {
                // A non-2xx response goes to the failed layout; the list stays hidden from the
                // reset at the top of GetData.
                if (response.isSuccessful()){
                    List<ClsPandoraPersonalia> listPersonalia = response.body();
                    // A successful response with zero entries shows noDataLayout instead of an
                    // empty list.
                    if (listPersonalia.size() > 0){
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),RecyclerView.VERTICAL,false));
                        AboutMeAdapter personaliaAdapter = new AboutMeAdapter(PandoraPersonalia.this, listPersonalia);
                        recyclerView.setAdapter(personaliaAdapter);
                        personaliaAdapter.notifyDataSetChanged();
                        loadingLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPandoraPersonalia>> call, Throwable t) {
                // Network or conversion errors end in the same failed state as an unsuccessful
                // HTTP response.
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandora_personalia);

        headerTitle = getIntent().getStringExtra("header");
        prefs = new SecurePreferences(this);

        ActionBar actbar = getSupportActionBar();
        if(actbar != null){
            actbar.setDisplayHomeAsUpEnabled(true);
            actbar.setHomeButtonEnabled(true);
            actbar.setTitle(headerTitle);
        }

        tryAgainButton = findViewById(R.id.btn_try_again);
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        recyclerView = findViewById(R.id.rvItem);
        refreshLayout = findViewById(R.id.srl);

        refreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once; loadingLayout inside GetData shows the
            // progress instead.
            refreshLayout.setRefreshing(false);
            GetData();
        });

        tryAgainButton.setOnClickListener(view -> GetData());

        // The first load starts only after both reload triggers are wired.
        GetData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
