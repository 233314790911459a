package com.calnovik.general.jiep.presensi_mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.general.jiep.presensi_mobile.model.ClsMeeting;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.general.model.ReturnValue;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.meeting.dialog.MeetingStartDescComparator;
import app.meeting.dialog.MeetingStartDescOrderComparator;
import app.util.ApiContainer;
import meeting.distrik.MeetingAllFragment;
import meeting.distrik.MeetingSiteFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The online meeting list: every meeting the user may see, and the meetings of the user's own
 * site, on two tabs. Its options sheet deletes a meeting through {@link #submitData()}.
 */
public class MeetingOnline extends AppCompatActivity {

    /**
     * The open list screen; the options sheet and the attendance screens reach it here.
     */
    public static MeetingOnline instance;

    /**
     * The screen's title, from the "header" extra; the attendance screens show it too.
     */
    public String title, meetingTitle;

    /**
     * Read by the tab fragments on every resume, so both lists are filled in place.
     */
    public final List<ClsMeeting> allMeetingList = new ArrayList<>();
    public final List<ClsMeeting> siteMeetingList = new ArrayList<>();

    /**
     * Set by the options sheet before it calls submitData: the row, the meeting to send (its
     * transaction says what to do) and the tab it came from.
     */
    public int position;
    public ClsMeeting clsMeeting;
    public String typeActivity;

    public SecurePreferences securePrefs;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout progressLayout, failedLayout;
    public FloatingActionButton createButton;
    public MeetingAllFragment allFragment = new MeetingAllFragment();
    public MeetingSiteFragment siteFragment = new MeetingSiteFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_online);
        instance = this;

        securePrefs = new SecurePreferences(this);
        title = getIntent().getStringExtra("header");
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.meeting_online);
        }
        meetingTitle = title;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        createButton = findViewById(R.id.fab_create);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? allFragment : siteFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.meeting_tab_all : R.string.meeting_tab_site);
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        createButton.setOnClickListener(v -> {
            Intent intent = new Intent(MeetingOnline.this, CreateMeetingOnline.class);
            intent.putExtra("transaction", "I");
            intent.putExtra("action", 1);
            startActivity(intent);
        });
        findViewById(R.id.btn_try_again).setOnClickListener(v -> getData());

        new SessionChecker(this).checkSessionExpired();
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        getData();
    }

    /**
     * Loads the meetings; "site" holds those created in the user's district. Both lists are
     * newest first.
     */
    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        ApiClient.getService().getListMeeting(securePrefs.getString("token"), securePrefs.getString("username"), ApiContainer.getTimeZone())
                .enqueue(new Callback<ClsMeeting.ClsMeetingR>() {
                    @Override
                    public void onResponse(Call<ClsMeeting.ClsMeetingR> call, Response<ClsMeeting.ClsMeetingR> response) {
                        progressLayout.setVisibility(View.GONE);
                        ClsMeeting.ClsMeetingR body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!body.isStatus()) {
                            new SnackbarHelper(MeetingOnline.this, body.getRemarks(), "merah");
                        }
                        allMeetingList.clear();
                        siteMeetingList.clear();
                        if (body.getData() != null) {
                            allMeetingList.addAll(body.getData());
                        }
                        String district = securePrefs.getString("district");
                        for (ClsMeeting meeting : allMeetingList) {
                            if (district != null && district.equalsIgnoreCase(meeting.getCreator_dstrct_code())) {
                                siteMeetingList.add(meeting);
                            }
                        }
                        Collections.sort(allMeetingList, new MeetingStartDescComparator(MeetingOnline.this));
                        Collections.sort(siteMeetingList, new MeetingStartDescOrderComparator(MeetingOnline.this));
                        refreshTab(allFragment, allMeetingList);
                        refreshTab(siteFragment, siteMeetingList);
                    }

                    @Override
                    public void onFailure(Call<ClsMeeting.ClsMeetingR> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * A tab that has been shown holds an adapter over the list; it is told the list changed.
     */
    public static void refreshTab(Fragment fragment, List<ClsMeeting> list) {
        if (fragment instanceof MeetingAllFragment && ((MeetingAllFragment) fragment).adapter != null) {
            ((MeetingAllFragment) fragment).adapter.notifyDataSetChanged();
            ((MeetingAllFragment) fragment).no_data(list.size());
        } else if (fragment instanceof MeetingSiteFragment && ((MeetingSiteFragment) fragment).adapter != null) {
            ((MeetingSiteFragment) fragment).adapter.notifyDataSetChanged();
            ((MeetingSiteFragment) fragment).no_data(list.size());
        }
    }

    /**
     * Sends clsMeeting (a delete from the options sheet carries transaction "D") and reloads the
     * lists once the server accepts it.
     */
    public void submitData() {
        ApiContainer.showMainProgress(this, getString(R.string.submit_data));
        ApiClient.getService().createMeeting(securePrefs.getString("token"), clsMeeting).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        new SnackbarHelper(MeetingOnline.this, response.body().getRemarks(), "hijau");
                        getData();
                    } else {
                        new SnackbarHelper(MeetingOnline.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(MeetingOnline.this, v -> submitData());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryDialog(MeetingOnline.this, v -> submitData());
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
