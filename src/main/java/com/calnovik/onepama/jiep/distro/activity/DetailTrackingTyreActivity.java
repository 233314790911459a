/*
 * Shows the tracking history of one tyre, identified by the "serial_number" extra, as a vertical
 * list. onCreate reads the extras, titles the action bar, binds the panels and a RecyclerView
 * whose TrackAdapter wraps listTrack, and then calls getTrackTyre. getTrackTyre requests the
 * entries through getFtwChangeShiftList and replaces the list contents in place, then notifies the
 * adapter. Because the adapter was handed the same list instance, the list is changed in place
 * rather than reassigned. A progress panel shows while loading, followed by either the content
 * panel, with a no-data panel when the list is empty, or the failure panel.
 */
package com.calnovik.onepama.jiep.distro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.model.ClsStatusReceiveTyre;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.distro.adapter2.TrackAdapter;
import app.util.ApiContainer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailTrackingTyreActivity extends AppCompatActivity {

    public SecurePreferences pref;
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_master, lnr_no_data;
    public TextView tv_failed_desc, tv_failed_code;
    public Button btn_try_again;
    public RecyclerView rv_track;

    /**
     * This is the instance given to TrackAdapter in onCreate. Reassigning the field would leave
     * the adapter showing the old list.
     */
    public List<ClsStatusReceiveTyre> listTrack = new ArrayList<>();
    public TrackAdapter adapter;

    public String header, serial_number;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes on-demand split module code and resources available to this activity.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_tracking_tyre);

        pref = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        // The serial number is passed unchanged to every getTrackTyre request.
        serial_number = getIntent().getStringExtra("serial_number");


        setupActionBar();

        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        tv_failed_desc = findViewById(R.id.tv_failed_desc);
        tv_failed_code = findViewById(R.id.tv_failed_code);
        lnr_master = findViewById(R.id.lnr_master);

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole load, including the reset of the panels.
                getTrackTyre();
            }
        });

        rv_track = findViewById(R.id.rv_track);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_track.setLayoutManager(layoutManager2);
        // Fixed size tells RecyclerView that changes to the adapter's contents do not alter its
        // own dimensions, so it skips re-measuring on updates.
        rv_track.setHasFixedSize(true);

        adapter = new TrackAdapter(DetailTrackingTyreActivity.this, listTrack);
        rv_track.setAdapter(adapter);


        getTrackTyre();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }

    /**
     * Resets to the loading state and restores the default failure text so that old remarks are
     * cleared.
     */
    public void getTrackTyre(){
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_master.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        // Sends the value of pref.c("token") and the serial number. The callbacks run on the main
        // thread.
        DateFormatter.getApiService().getFtwChangeShiftList(pref.c("token"), serial_number)
                .enqueue(new Callback<ClsStatusReceiveTyre.ClsStatusReceiveTyreR>() {
                    @Override
                    public void onResponse(Call<ClsStatusReceiveTyre.ClsStatusReceiveTyreR> call, Response<ClsStatusReceiveTyre.ClsStatusReceiveTyreR> response) {
                        if (response.isSuccessful()){
                            ClsStatusReceiveTyre.ClsStatusReceiveTyreR result = response.body();
                            if (result.isStatus()){
                                List<ClsStatusReceiveTyre> temp = result.getData();

                                // Clearing before adding means each load replaces the earlier
                                // entries. An empty result leaves the list empty.
                                listTrack.clear();
                                if (temp.size() > 0) {
                                    listTrack.addAll(temp);
                                }
                                adapter.notifyDataSetChanged();
                                // With 0 entries the no-data panel is shown, and with 1 or more it
                                // is hidden. In both cases the content panel is made visible next.
                                lnr_no_data.setVisibility(temp.size() > 0 ? View.GONE : View.VISIBLE);

                                lnr_master.setVisibility(View.VISIBLE);
                            } else {
                                // A false status shows the remarks in a snackbar and in the
                                // failure panel, with code 500.
                                new SnackbarHelper(DetailTrackingTyreActivity.this, result.getRemarks(), "merah");
                                lnr_failed_connect.setVisibility(View.VISIBLE);
                                lnr_prgs_master.setVisibility(View.GONE);
                                tv_failed_desc.setText(ApiContainer.nullToBlank(result.getRemarks()));
                                ApiContainer.setErrorCode(DetailTrackingTyreActivity.this, 500, tv_failed_code);
                            }
                        } else {
                            lnr_failed_connect.setVisibility(View.VISIBLE);
                            lnr_prgs_master.setVisibility(View.GONE);
                            // For a non-success HTTP reply, the real response code is displayed.
                            ApiContainer.setErrorCode(DetailTrackingTyreActivity.this, response.code(), tv_failed_code);
                        }
                        // Hides progress on every response path, including the success path, which
                        // does not hide it itself.
                        lnr_prgs_master.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ClsStatusReceiveTyre.ClsStatusReceiveTyreR> call, Throwable t) {
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        lnr_prgs_master.setVisibility(View.GONE);
                        // For a network or parsing failure, 522 is shown in place of an HTTP code.
                        ApiContainer.setErrorCode(DetailTrackingTyreActivity.this, 522, tv_failed_code);
                    }
                });
    }
}
