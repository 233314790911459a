package com.calnovik.general.jiep.presensi_mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.presensi_mobile.model.ClsDetailMeeting;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.meeting.adapter.MeetingDetailAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One meeting seen by its creator: the meeting as the list passed it and its sessions. The
 * creator adds sessions here; a session's options sheet edits it or deletes it through
 * {@link #submitData()}.
 */
public class DetailMeetingOnline extends AppCompatActivity {

    public static DetailMeetingOnline instance;

    /**
     * Set by the options sheet before it calls submitData.
     */
    public int position;
    public ClsDetailMeeting clsDetailMeeting;

    public SecurePreferences securePrefs;
    public String pidMeeting, meetingTitle, startDate, endDate, location, kategori, timezone;
    public int isCreator;

    public TextView titleText, descText, dateText, locationText, kategoriText, creatorText;
    public LinearLayout progressLayout, noDataLayout;
    public RecyclerView detailList;
    public FloatingActionButton addButton;
    public List<ClsDetailMeeting> details = new ArrayList<>();
    public MeetingDetailAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_meeting_online);
        instance = this;
        securePrefs = new SecurePreferences(this);

        pidMeeting = getIntent().getStringExtra("pid_meeting");
        meetingTitle = getIntent().getStringExtra("meeting_title");
        startDate = getIntent().getStringExtra("startdate");
        endDate = getIntent().getStringExtra("enddate");
        location = getIntent().getStringExtra("meeting_location");
        kategori = getIntent().getStringExtra("kategori");
        timezone = getIntent().getStringExtra("timezone");
        isCreator = getIntent().getIntExtra("is_creator", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(meetingTitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        titleText = findViewById(R.id.tv_judul_acara);
        descText = findViewById(R.id.tv_deskripsi);
        dateText = findViewById(R.id.tv_tanggal);
        locationText = findViewById(R.id.tv_lokasi);
        kategoriText = findViewById(R.id.tv_kategori);
        creatorText = findViewById(R.id.tv_creator);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        detailList = findViewById(R.id.rv_list_data);
        addButton = findViewById(R.id.fab_add);

        titleText.setText(meetingTitle);
        descText.setText(getIntent().getStringExtra("meeting_desc"));
        dateText.setText(startDate + " - " + endDate);
        locationText.setText(location);
        kategoriText.setText(kategori);
        creatorText.setText(getIntent().getStringExtra("creator_name"));

        detailList.setLayoutManager(new LinearLayoutManager(this));
        detailList.setNestedScrollingEnabled(false);
        adapter = new MeetingDetailAdapter(this, details, startDate, endDate, isCreator, location, kategori);
        detailList.setAdapter(adapter);

        addButton.setVisibility(isCreator == 1 ? View.VISIBLE : View.GONE);
        addButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateDetailMeeting.class);
            intent.putExtra("pid_meeting", pidMeeting);
            intent.putExtra("kategori", kategori);
            intent.putExtra("startdate", startDate);
            intent.putExtra("enddate", endDate);
            intent.putExtra("timezone", timezone);
            intent.putExtra("is_creator", isCreator);
            intent.putExtra("transaction", "I");
            intent.putExtra("action", 1);
            startActivity(intent);
            overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        getData();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        ApiClient.getService().getListMeetingDetail(securePrefs.getString("token"), securePrefs.getString("username"), pidMeeting)
                .enqueue(new Callback<List<ClsDetailMeeting>>() {
                    @Override
                    public void onResponse(Call<List<ClsDetailMeeting>> call, Response<List<ClsDetailMeeting>> response) {
                        progressLayout.setVisibility(View.GONE);
                        details.clear();
                        if (response.isSuccessful() && response.body() != null) {
                            details.addAll(response.body());
                        } else {
                            new SnackbarHelper(DetailMeetingOnline.this, getString(R.string.gagal_terhubung), "merah");
                        }
                        adapter.notifyDataSetChanged();
                        noDataLayout.setVisibility(details.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsDetailMeeting>> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(details.isEmpty() ? View.VISIBLE : View.GONE);
                        ApiContainer.showRetryDialog(DetailMeetingOnline.this, v -> getData());
                    }
                });
    }

    /**
     * Sends clsDetailMeeting (a delete from the options sheet carries transaction "D") and reloads
     * the sessions once the server accepts it.
     */
    public void submitData() {
        ApiContainer.showMainProgress(this, getString(R.string.submit_data));
        ApiClient.getService().CreateMeetingDetail(securePrefs.getString("token"), clsDetailMeeting).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        new SnackbarHelper(DetailMeetingOnline.this, response.body().getRemarks(), "hijau");
                        getData();
                    } else {
                        new SnackbarHelper(DetailMeetingOnline.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(DetailMeetingOnline.this, v -> submitData());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(DetailMeetingOnline.this, v -> submitData());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
