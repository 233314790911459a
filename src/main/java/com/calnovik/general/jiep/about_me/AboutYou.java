/*
 * Fetches a list of entries for the signed-in user from getAboutMe and shows them in a vertical
 * RecyclerView through AboutMeAdapter. GetAboutMe switches the screen to its loading state, and
 * the callback then leaves either the list or the failed view visible. The retry button reruns the
 * same call. onCreate reads the "opage" preferences and finds the views before the first call,
 * since GetAboutMe uses both.
 */
package com.calnovik.general.jiep.about_me;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import common.app.ui.jiep.aboutme.AboutMeAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutYou extends AppCompatActivity {

    public AboutMeAdapter adapter;
    public RecyclerView listView;
    public RelativeLayout failedLayout, loadingLayout;
    public String header;
    public SharedPreferences prefs;
    public Button retryButton;
    public SessionChecker tracker;

    /**
     * There is no empty state here: a successful response with zero entries still shows the
     * RecyclerView, just with no rows.
     */
    public void GetAboutMe(){

        // Clearing the failed view and the list first means a retry shows only the spinner until
        // the new response arrives.
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);

        // The token and pid_user fall back to empty strings when they are absent from the
        // preferences.
        ApiClient.getService().getAboutMe(prefs.getString("token",""),prefs.getString("pid_user","")).enqueue(new Callback<List<ClsAboutMe>>() {
            @Override
            public void onResponse(Call<List<ClsAboutMe>> call, Response<List<ClsAboutMe>> response) {

                // A status outside 200 to 299 lands in the else branch, and a network or
                // conversion error lands in onFailure; both show the same failed view.
                if (response.isSuccessful()) {
                    List<ClsAboutMe> dataAboutMe = response.body();

                    // Each successful call builds a fresh adapter and replaces the previous one on
                    // the RecyclerView.
                    adapter = new AboutMeAdapter(AboutYou.this, dataAboutMe);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    listView.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsAboutMe>> call, Throwable throwable) {
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        //Set header
        header = getIntent().getStringExtra("header");
        ActionBar headerBar = getSupportActionBar();
        if(headerBar != null){
            headerBar.setDisplayHomeAsUpEnabled(true);
            headerBar.setDisplayShowHomeEnabled(true);
            headerBar.setTitle(header);
        }

        failedLayout =  findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);
        listView = findViewById(R.id.rv_about_me);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter changes.
        listView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);

        GetAboutMe();

        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                GetAboutMe();

            }
        });
        tracker = new SessionChecker(AboutYou.this);
        // Runs after the first request has already been enqueued.
        tracker.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; super is still called and its result returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
