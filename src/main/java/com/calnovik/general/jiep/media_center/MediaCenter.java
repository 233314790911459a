/*
 * A screen that loads one response from a remote service, shows its text in a label, and fills two
 * vertical lists from it. GetData is the only load path. It runs once from onCreate, then again on
 * every retry-button tap and every pull-to-refresh. Each call first shows only the progress
 * layout. The asynchronous callback then shows either the content or the error layout, and always
 * clears the progress view and the refresh spinner. The item lists and adapters are shared fields
 * that each successful response replaces with new objects instead of changing in place.
 */
package com.calnovik.general.jiep.media_center;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.media_center.model.ClsMcContact;
import com.calnovik.general.jiep.media_center.model.ClsMcInfo;
import com.calnovik.general.jiep.media_center.model.ClsMcR;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.ui.common.feature.mediacenter.adapter.ContactAdapter;
import app.ui.common.feature.mediacenter.adapter.InfoAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaCenter extends AppCompatActivity
{
    public RelativeLayout progressLayout;
    public RelativeLayout contentLayout;
    public RelativeLayout errorLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView infoList;
    public RecyclerView contactList;
    public TextView infoText;
    public Button retryButton;
    public View bodyView;

    /**
     * Title text read from the launching intent's "header" extra; it is null when the extra is
     * missing.
     */
    public String header;

    /**
     * Both lists start empty so the adapters built in onCreate have data to bind before the first
     * response arrives; a successful load swaps in new list objects rather than filling these.
     */
    public List<ClsMcInfo> infoItems = new ArrayList<>();
    public List<ClsMcContact> contactItems = new ArrayList<>();

    public InfoAdapter infoAdapter;
    public ContactAdapter contactAdapter;
    public SessionChecker helper;

    /**
     * Source of the "token" string sent with every GetData request.
     */
    public SecurePreferences securePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_center);

        securePrefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up button and
        // title are only set when one exists.
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.prgs_master);
        contentLayout = findViewById(R.id.rlt_master);
        errorLayout = findViewById(R.id.failled_connect);
        swipeRefresh = findViewById(R.id.csr_master);
        infoList = findViewById(R.id.rv_mc_informasi);
        contactList = findViewById(R.id.rv_mc_contact);
        infoText = findViewById(R.id.tv_informasi);
        retryButton = findViewById(R.id.btn_try_again);
        bodyView = findViewById(R.id.v_body);

        infoList.setHasFixedSize(true);
        // Nested scrolling is off so this list scrolls together with its parent container instead
        // of separately.
        infoList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager infoLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        infoList.setLayoutManager(infoLayout);

        // An adapter over the empty list is attached straight away so the RecyclerView has an
        // adapter before any data loads.
        infoAdapter = new InfoAdapter(this, infoItems);
        infoList.setAdapter(infoAdapter);
        infoAdapter.notifyDataSetChanged();

        contactList.setHasFixedSize(true);
        contactList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager contactLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        contactList.setLayoutManager(contactLayout);

        contactAdapter = new ContactAdapter(this, contactItems);
        contactList.setAdapter(contactAdapter);
        contactAdapter.notifyDataSetChanged();

        // The session check runs before the first request is sent.
        helper = new SessionChecker(MediaCenter.this);
        helper.checkSessionExpired();

        // The first load starts during onCreate; retry and pull-to-refresh reuse the same method,
        // and each trigger sends a new request.
        GetData();
        retryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GetData();
            }
        });

        // Four colours that the pull-to-refresh spinner cycles through.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_hijau),
            getResources().getColor(R.color.color_merah),
            getResources().getColor(R.color.color_kuning),
            getResources().getColor(R.color.color_biru));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                GetData();
            }
        });
    }

    /**
     * Resets visibility so only the progress layout shows. It does not touch the swipe spinner,
     * which stays as the user's gesture left it until the callback turns it off.
     */
    public void GetData()
    {
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        bodyView.setVisibility(View.GONE);

        // Sent asynchronously with the stored token; Retrofit on Android runs these callbacks on
        // the main thread, so they may change views directly.
        ApiClient.getService()
            .getMediaCenterCovid(securePrefs.getString("token"))
            .enqueue(new Callback<ClsMcR>()
            {
                @Override
                public void onFailure(Call<ClsMcR> call, Throwable t)
                {
                    // On a transport failure only the error layout appears; content and body stay
                    // hidden from the reset at the start of GetData.
                    errorLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onResponse(Call<ClsMcR> call, Response<ClsMcR> response)
                {
                    // isSuccessful means an HTTP status in the 200–299 range; any other status
                    // falls through to the error branch.
                    if (response.isSuccessful())
                    {
                        ClsMcR data = response.body();

                        infoText.setText(data.getInfo());

                        // A new adapter is built around the newly received list, and the field now
                        // points to that list instead of the starting empty one.
                        infoItems = data.getMedia_center();
                        infoAdapter = new InfoAdapter(MediaCenter.this, infoItems);
                        infoList.setAdapter(infoAdapter);
                        infoAdapter.notifyDataSetChanged();

                        contactItems = data.getContact();
                        contactAdapter = new ContactAdapter(MediaCenter.this, contactItems);
                        contactList.setAdapter(contactAdapter);
                        contactAdapter.notifyDataSetChanged();

                        // The body and content become visible only after both lists and the text
                        // are bound, so a half-filled screen never shows.
                        bodyView.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);
                    } else
                    {
                        // A non-2xx reply shows the same error layout as a network failure.
                        errorLayout.setVisibility(View.VISIBLE);
                    }

                    // Runs after either branch, so every response ends the progress view and the
                    // refresh spinner.
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar up button closes this screen; the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) finish();

        return super.onOptionsItemSelected(item);
    }
}
