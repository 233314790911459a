package com.calnovik.onepama.jiep.presensi_mobile.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.auth.account.SnackbarHelper;
import app.presensi.adapter.PresensiAdapter;
import app.presensi.fragment.MeFragment;
import app.presensi.fragment.OtherFragment;
import app.presensi.model.PresensiResult;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presensi mobile: the meetings the user sees (MobileAppService.getMeetingList) on two tabs, the
 * user's own (is_creator 1, MeFragment) and the others' (OtherFragment), searched by the field
 * above the tabs through each tab's PresensiAdapter filter.
 */
public class PresensiMobile extends AppCompatActivity {

    /**
     * Read by the tab fragments on every resume; filled in place when the list arrives.
     */
    public final List<PresensiResult.PresensiEntry> list_me = new ArrayList<>();
    public final List<PresensiResult.PresensiEntry> list_other = new ArrayList<>();

    public SecurePreferences securePrefs;
    public EditText searchInput;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout progressLayout, failedLayout;
    public MeFragment meFragment = new MeFragment();
    public OtherFragment otherFragment = new OtherFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presensi_mobile);
        securePrefs = new SecurePreferences(this);

        String title = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.presensi_mobile) : title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        searchInput = findViewById(R.id.et_search);
        tabLayout = findViewById(R.id.tabl_master);
        viewPager = findViewById(R.id.vp_master);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? meFragment : otherFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.presensi_mobile_me : R.string.presensi_mobile_other);
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(meFragment.adapter);
                filter(otherFragment.adapter);
            }
        });
        findViewById(R.id.btn_try_again).setOnClickListener(v -> getData());
        getData();
    }

    /**
     * Loads the meetings and splits them: those the user created go to list_me, the rest to
     * list_other.
     */
    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        ApiContainer.createAppService().getMeetingList(securePrefs.getString("token"), ApiContainer.getTimeZone())
                .enqueue(new Callback<PresensiResult>() {
                    @Override
                    public void onResponse(Call<PresensiResult> call, Response<PresensiResult> response) {
                        progressLayout.setVisibility(View.GONE);
                        PresensiResult body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!body.isStatus()) {
                            new SnackbarHelper(PresensiMobile.this, body.getRemarks(), "merah");
                        }
                        list_me.clear();
                        list_other.clear();
                        if (body.data != null) {
                            for (PresensiResult.PresensiEntry entry : body.data) {
                                (entry.is_creator == 1 ? list_me : list_other).add(entry);
                            }
                        }
                        if (meFragment.adapter != null) {
                            filter(meFragment.adapter);
                            meFragment.no_data(list_me.size());
                        }
                        if (otherFragment.adapter != null) {
                            filter(otherFragment.adapter);
                            otherFragment.no_data(list_other.size());
                        }
                    }

                    @Override
                    public void onFailure(Call<PresensiResult> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Runs the search text through a tab's filter (an empty text shows the whole list again).
     */
    public void filter(PresensiAdapter adapter) {
        if (adapter != null) {
            adapter.getFilter().filter(searchInput.getText().toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
