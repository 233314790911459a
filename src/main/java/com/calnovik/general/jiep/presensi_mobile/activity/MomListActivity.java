/*
 * Shows the minutes-of-meeting entries for one meeting detail, fetched from the API with the
 * stored token and the pid_detail of the meeting passed as JSON in the intent. getData shows the
 * progress layout, starts an async request, and the callback then reveals the failed, no-data or
 * master layout. Swipe-to-refresh and the try-again button both reach getData through refreshData.
 * The floating button opens CreateMomActivity with the same meeting detail. onCreate must set
 * detailMeeting and bind every view before the first getData, because the request and its callback
 * use them.
 */
package com.calnovik.general.jiep.presensi_mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.presensi_mobile.model.ClsDetailMeeting;
import com.calnovik.general.jiep.presensi_mobile.model.ClsListMom;
import com.calnovik.general.jiep.presensi_mobile.model.DataMom;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.meeting.adapter.MomAdapter;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomListActivity extends AppCompatActivity {

    SecurePreferences securePrefs;
    /**
     * Raw intent extras; detailMeetingJson is parsed once in onCreate into detailMeeting.
     */
    String headerTitle,typeCode,detailMeetingJson;
    ClsDetailMeeting detailMeeting;
    LinearLayout progressLayout,failedLayout, noDataLayout,masterLayout;
    Button tryAgainButton;
    CustomSwipeToRefresh swipeRefresh;
    RecyclerView recyclerView;
    FloatingActionButton addButton;
    /**
     * Replaced by the server list on each successful load rather than filled in place.
     */
    List<DataMom> dataList = new ArrayList<>();
    MomAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs when the screen comes back to the foreground, for example after
        // CreateMomActivity finishes, so the list is reloaded then.
        getData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mom_list);
        securePrefs = new SecurePreferences(this);
        headerTitle = getIntent().getStringExtra("header");
        typeCode = getIntent().getStringExtra("type_code");
        detailMeetingJson = getIntent().getStringExtra("detail_meeting");

        detailMeeting = new ClsDetailMeeting();
        // getData reads getPid_detail from this object, so the detail_meeting extra is needed
        // before any request is made.
        detailMeeting = new Gson().fromJson(detailMeetingJson,ClsDetailMeeting.class);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,headerTitle);
        }

        masterLayout = findViewById(R.id.lnr_master);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_list_data);
        addButton = findViewById(R.id.fab_add_mom);

        // Create a LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        getData();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData(MomListActivity.this);
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(MomListActivity.this);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent  = new Intent(MomListActivity.this,CreateMomActivity.class);
                Gson gson = new Gson();
                intent.putExtra("type_code",typeCode);
                // The meeting detail is sent back as JSON under the key detail_mom, the same
                // object this screen received as detail_meeting.
                intent.putExtra("detail_mom",gson.toJson(detailMeeting));
                startActivity(intent);

            }
        });


    }

    private void getData() {

        // Resets the screen to its loading state so that a reload never leaves an old result
        // layout showing beside the spinner.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The token from secure preferences is the first argument and the meeting detail id the
        // second; the request runs off the main thread and the results arrive in the callback
        // below.
        Call<ClsListMom> call = ApiClient.getService().GetMOMDetailMobile(securePrefs.getString("token"),detailMeeting.getPid_detail());
        call.enqueue(new Callback<ClsListMom>() {
            @Override
            public void onResponse(Call<ClsListMom> call, Response<ClsListMom> response) {

                // The spinner and the swipe indicator stop for every HTTP response, before the
                // outcome is checked.
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

                if(response.isSuccessful()) {
                    ClsListMom data = response.body();

                    if(data.getStatus()) {
                        dataList = data.getData();

                        if(dataList.size() > 0) {
                            // A new adapter is built on each load around the fresh list, so the
                            // rows never mix data from an earlier load.
                            adapter = new MomAdapter(MomListActivity.this,dataList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            masterLayout.setVisibility(View.VISIBLE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                    }else {
                        String msg ="Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n";
                        // A false status from the server shows a red snackbar and also the failed
                        // layout, so the try-again button is reachable.
                        new SnackbarHelper(MomListActivity.this,msg,"merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }

                }else {

                    // A non-2xx response shows only the failed layout, without a snackbar.
                    failedLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<ClsListMom> call, Throwable t) {
                // A network error or parsing error ends the same way as a non-2xx response.
                swipeRefresh.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Static entry point used by the listeners; it simply runs the private getData on the given
     * activity.
     */
    public static  void refreshData(MomListActivity activity) {
        activity.getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; the item still goes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

}
