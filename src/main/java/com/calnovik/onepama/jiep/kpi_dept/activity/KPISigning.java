/*
 * Shows one district's KPI document in two tabs, a national and a district version, and lets the
 * user submit approval once every row in both tabs is approved. onCreate reads the launching
 * Intent extras and hands the number, year and month to both tab fragments through one Bundle. It
 * also wires the toolbar, the tabs, the orientation toggle and the approve button. The approve
 * click and updateApproveState both ask each fragment whether all its rows are approved, so both
 * fragments must exist before either runs.
 */
package com.calnovik.onepama.jiep.kpi_dept.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.util.ApiContainer;
import app.auth.account.MessageDialogHelper;
import app.kpi.approval.SigningApprovalCallback;
import app.kpi.approval.SigningSubmitCallback;
import app.kpi.fragment.KpiDeptDistrictFragment;
import app.kpi.fragment.KpiDeptNationalFragment;
import app.sim.adapter.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.kpi_dept.api.ServiceKPIDept;

public class KPISigning extends AppCompatActivity {
    /**
     * Copied from Intent extras, except screenLandscape, which holds the "screen_landscape"
     * preference: "1" means landscape and any other value means portrait.
     */
    public String headerTitle, noKpi, distrikCode, year, month, screenLandscape;
    public SecurePreferences prefs;
    /**
     * Picks the submit call. 1, also the default when the "flag" extra is missing, submits the
     * plan with process code 3; any other value submits the signing.
     */
    public int flag;

    public Toolbar toolbar;
    public LinearLayout rotateLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TextView distrikText, titleText;
    public MessageDialogHelper loader;

    public Button approveButton;

    /**
     * Kept as fields so the approve listener and updateApproveState can query both tabs.
     */
    public KpiDeptDistrictFragment districtFragment;
    public KpiDeptNationalFragment nationalFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpi_signing);

        headerTitle = getIntent().getStringExtra("header");
        prefs = new SecurePreferences(this);
        loader = new MessageDialogHelper(this);
        noKpi = getIntent().getStringExtra("no");
        distrikCode = getIntent().getStringExtra("distrik");
        flag = getIntent().getIntExtra("flag", 1);
        year = getIntent().getStringExtra("tahun");
        month = getIntent().getStringExtra("bulan");

        LinearLayout BaseprogressLinear = findViewById(R.id.lnr_prgs_master);
        LinearLayout BasefailedLinear = findViewById(R.id.lnr_failed_connect);
        LinearLayout BasenoDataLinear = findViewById(R.id.lnr_no_data);
        LinearLayout BaseMaster = findViewById(R.id.lnr_master);
        TextView BasefailedStatus = findViewById(R.id.tv_failed_code);
        Button BasebtnTryAgain = findViewById(R.id.btn_try_again);

        toolbar = findViewById(R.id.toolbar);
        rotateLayout = findViewById(R.id.lnr_rotate);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        distrikText = findViewById(R.id.tv_distrik);
        approveButton = findViewById(R.id.btn_approve);
        titleText = findViewById(R.id.tv_title);

        //add text
        distrikText.setText("DISTRIK " + distrikCode);
        titleText.setText("KEY PERFORMANCE INDICATOR " + year);

        // One Bundle instance is the arguments for both fragments, so both get the same "no",
        // "tahun" and "bulan" values; the district code is not passed.
        Bundle bundle = new Bundle();
        bundle.putString("no", noKpi);
        bundle.putString("tahun", year);
        bundle.putString("bulan", month);
        nationalFragment = new KpiDeptNationalFragment();
        nationalFragment.setArguments(bundle);
        districtFragment = new KpiDeptDistrictFragment();
        districtFragment.setArguments(bundle);

        // Toolbar
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbar.setTitle(headerTitle);

        // Tabs
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        adapter.addFragment(nationalFragment, "Versi Nasional");
        adapter.addFragment(districtFragment, "Versi Distrik");
        // Keeps every page (two here) alive offscreen, so switching tabs never destroys a fragment
        // and allApproved reads the current state of both.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);

        // false stops the tab strip from rebuilding its tabs when the adapter changes.
        tabLayout.setupWithViewPager(viewPager, false);

        //Rotate
        rotateLayout.setOnClickListener(view -> {
            if (screenLandscape.equals("1")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                prefs.putString2("screen_landscape", "0");
                screenLandscape = "0";
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                prefs.putString2("screen_landscape", "1");
                screenLandscape = "1";
            }
        });

        screenLandscape = prefs.getString("screen_landscape");

        // Restores the saved orientation; anything but "1" gives portrait.
        if (screenLandscape.equals("1")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        approveButton.setOnClickListener(view -> {
            // Submission needs every row approved in both tabs; otherwise only the failure dialog
            // is shown and nothing is sent.
            if (nationalFragment.allApproved() && districtFragment.allApproved()) {
                ApiContainer.showConfirmDialog(KPISigning.this, "Konfirmasi", "Apakah anda yakin ?", "Ya", "Batal", sweetAlertDialog -> {
                    // Runs only after the user confirms. Both branches show the loader first, then
                    // enqueue the request asynchronously with the stored token; the callback gets
                    // this activity so it can report the result.
                    if (flag == 1) {
                        loader.showMessage("Mohon Tunggu", "Submit approval...");
                        ServiceKPIDept.getClientKPIDept().SubmitKPIPlan(prefs.getString("token"), noKpi, 3).enqueue(new SigningApprovalCallback(KPISigning.this));
                    } else {
                        loader.showMessage("Mohon Tunggu", "Submit approval signing...");
                        ServiceKPIDept.getClientKPIDept().SubmitKPISigning(prefs.getString("token"), noKpi).enqueue(new SigningSubmitCallback(KPISigning.this));
                    }
                });
            } else {
                ApiContainer.showTitledDialog(KPISigning.this, "Gagal", "Masih ada data yang belum di approve !");
            }
        });
    }

    /**
     * Uses the same two-fragment check as the approve click to enable and recolor the button. It
     * must not run before onCreate has created both fragments.
     */
    public void updateApproveState() {
        if (nationalFragment.allApproved() && districtFragment.allApproved()) {
            approveButton.setBackgroundResource(R.drawable.background24);
            approveButton.setEnabled(true);
        } else {
            approveButton.setBackgroundResource(R.drawable.background24_disable);
            approveButton.setEnabled(false);
        }
    }
}
