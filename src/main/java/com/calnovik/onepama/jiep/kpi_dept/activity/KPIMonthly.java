/*
 * Shows one KPI month for sign-off in two tabs, the national and district versions. Each tab is a
 * fragment given the same "no", "tahun" and "bulan" arguments from the intent. onCreate fills the
 * header texts, builds the toolbar, pager and tabs, restores the saved screen orientation, and
 * wires the rotate and approve controls. Approval is submitted only when both fragments report
 * allApproved and the user confirms a dialog; the reply goes to a MonthlyApprovalCallback built
 * with this activity. updateApproveButton enables or greys out the approve button from the same
 * two checks.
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

import app.auth.account.MessageDialogHelper;
import app.kpi.approval.MonthlyApprovalCallback;
import app.kpi.fragment.KpiMonthlyDistrictFragment;
import app.kpi.fragment.KpiMonthlyNationalFragment;
import app.sim.adapter.TabPagerAdapter;
import app.util.ApiContainer;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.kpi_dept.api.ServiceKPIDept;

public class KPIMonthly extends AppCompatActivity {
	
	/**
	 * Year and month come from the intent; they are shown in the title and passed to both
	 * fragments.
	 */
	public String header, tahun, bulan;
	
	/**
	 * orientation mirrors the "screen_landscape" preference, where "1" means landscape and any
	 * other value portrait. kpiNo is the "no" extra, used by both fragments and by the approval
	 * submit.
	 */
	public String orientation, kpiNo;
	
	public String distrik;
	
	public SecurePreferences prefs;
	
	public MessageDialogHelper loadingHelper;
	
	public Toolbar toolbar;
	
	public LinearLayout rotateLayout;
	
	public TabLayout tabLayout;
	public ViewPager viewPager;
	
	public Button approveButton;
	
	public TextView distrikText, titleText;
	
	public KpiMonthlyNationalFragment nationalFragment;
	public KpiMonthlyDistrictFragment districtFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kpi_signing);
		
		header = getIntent().getStringExtra("header");
		prefs = new SecurePreferences(this);
		loadingHelper = new MessageDialogHelper(this);
		
		//get intent
		kpiNo = getIntent().getStringExtra("no");
		distrik = getIntent().getStringExtra("distrik");
		tahun = getIntent().getStringExtra("tahun");
		bulan = getIntent().getStringExtra("bulan");
		
		//bind view
		LinearLayout progressLayout = findViewById(R.id.lnr_prgs_master);
		LinearLayout failedLayout = findViewById(R.id.lnr_failed_connect);
		LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
		LinearLayout masterLayout = findViewById(R.id.lnr_master);
		TextView failedCodeText = findViewById(R.id.tv_failed_code);
		Button retryButton = findViewById(R.id.btn_try_again);
		toolbar = findViewById(R.id.toolbar);
		rotateLayout = findViewById(R.id.lnr_rotate);
		tabLayout = findViewById(R.id.tab_layout);
		viewPager = findViewById(R.id.view_pager);
		distrikText = findViewById(R.id.tv_distrik);
		approveButton = findViewById(R.id.btn_approve);
		titleText = findViewById(R.id.tv_title);
		
		//fill title & header
		distrikText.setText("DISTRIK " + distrik);
		titleText.setText("KEY PERFORMANCE INDICATOR " + tahun);
		
		//init arguments
		Bundle bundle = new Bundle();
		bundle.putString("no", kpiNo);
		bundle.putString("tahun", tahun);
		bundle.putString("bulan", bulan);
		
		//init fragments
		nationalFragment = new KpiMonthlyNationalFragment();
		nationalFragment.setArguments(bundle);
		districtFragment = new KpiMonthlyDistrictFragment();
		districtFragment.setArguments(bundle);
		
		//create toolbar
		toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
		toolbar.setNavigationOnClickListener(v -> finish());
		toolbar.setTitle(header);
		
		//setup viewpager & tablayout
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
		adapter.addFragment(nationalFragment, "Versi Nasional");
		adapter.addFragment(districtFragment, "Versi Distrik");
		// The limit equals the page count, 2, so no page ever falls outside the kept range.
		viewPager.setOffscreenPageLimit(adapter.getCount());
		viewPager.setAdapter(adapter);
		// With autoRefresh false, the tabs are built once from the adapter's titles and are not
		// rebuilt if the adapter changes.
		tabLayout.setupWithViewPager(viewPager, false);
		
		//screen rotation layout
		rotateLayout.setOnClickListener(v -> {
			if (orientation.equals("1")) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				prefs.putString2("screen_landscape", "0");
				orientation = "0";
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				prefs.putString2("screen_landscape", "1");
				orientation = "1";
			}
		});
		
		// Applies the saved choice at startup; any value other than "1" gives portrait.
		orientation = prefs.getString("screen_landscape");
		if (orientation.equals("1")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		//approve button
		approveButton.setOnClickListener(v -> {
			// Both checks run again at tap time instead of relying on the button's enabled state
			// alone.
			if (nationalFragment.allApproved() && districtFragment.allApproved()) {
				ApiContainer.showConfirmDialog(this, "Konfirmasi", "Apakah anda yakin ?", "Ya", "Batal", dialog -> {
					loadingHelper.showMessage("Mohon Tunggu", "Submit approval...");
					// The submit runs only after the user confirms; the loading dialog appears
					// first, and the callback receives this activity.
					ServiceKPIDept.getClientKPIDept().SubmitKPIActual(prefs.getString("token"), kpiNo, 3).enqueue(new MonthlyApprovalCallback(this));
				});
			} else {
				ApiContainer.showTitledDialog(this, "Gagal", "Masih ada data yang belum di approve !");
			}
		});
	}
	
	/**
	 * Recomputes the approve button from both fragments' allApproved, and only true and true
	 * enables it: national true and district false disables the button and sets the disabled
	 * background.
	 */
	public void updateApproveButton() {
		if (nationalFragment.allApproved() && districtFragment.allApproved()) {
			approveButton.setBackgroundResource(R.drawable.background24);
			approveButton.setEnabled(true);
		} else {
			approveButton.setBackgroundResource(R.drawable.background24_disable);
			approveButton.setEnabled(false);
		}
	}
}
