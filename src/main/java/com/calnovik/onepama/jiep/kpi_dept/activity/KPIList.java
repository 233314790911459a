/*
 * Shows KPI plans awaiting approval, fetched by GetPlanKPIListApproval with the stored token, the
 * stored NRP and the "flag" intent extra. onCreate binds the views, wires both swipe-to-refresh
 * and the retry button to loadData, attaches the adapter to kpiList, sets the action bar title and
 * starts the first load. loadData shows the progress panel. Its callback stops the swipe spinner,
 * clears needsReload and shows the list, no-data or failure panel. onResume reloads while the
 * static needsReload flag is set.
 */
package com.calnovik.onepama.jiep.kpi_dept.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.kpi.adapter.KpiListAdapter;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.kpi_dept.api.ServiceKPIDept;
import com.calnovik.onepama.jiep.kpi_dept.models.ClsKPIDept.ClsListKPI;
import com.calnovik.onepama.jiep.kpi_dept.models.ClsKPIDept.ClsResponseKPI;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KPIList extends AppCompatActivity {
	
	public List<ClsListKPI> kpiList = new ArrayList<>();
	
	public KpiListAdapter adapter;
	
	/**
	 * header titles the action bar; flag is passed unchanged as the third request argument and is
	 * null if that extra is missing.
	 */
	public String header, flag;
	
	/**
	 * Static so another screen can request a refresh; it is cleared only in the load callbacks,
	 * not when a load starts.
	 */
	public static boolean needsReload = false;
	
	public SecurePreferences prefs;
	
	public SwipeRefreshLayout swipeRefresh;
	
	public LinearLayout progressLayout, failedLayout, noDataLayout, masterLayout;
	public TextView failedCodeText;
	public Button retryButton;
	public RecyclerView recyclerView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kpi_list);
		
		//get title from intent
		header = getIntent().getStringExtra("header");
		flag = getIntent().getStringExtra("flag");
		
		//init value
		prefs = new SecurePreferences(this);
		
		//bind view
		progressLayout = findViewById(R.id.lnr_prgs_master);
		failedLayout = findViewById(R.id.lnr_failed_connect);
		noDataLayout = findViewById(R.id.lnr_no_data);
		masterLayout = findViewById(R.id.lnr_master);
		failedCodeText = findViewById(R.id.tv_failed_code);
		retryButton = findViewById(R.id.btn_try_again);
		recyclerView = findViewById(R.id.recyclerView);
		swipeRefresh = findViewById(R.id.swipeRefresh);
		swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
		// setDistanceToTriggerSync takes pixels, so a refresh fires only after a 500-pixel pull.
		swipeRefresh.setDistanceToTriggerSync(500);
		// Both gestures restart the same load, and every callback path stops the spinner.
		swipeRefresh.setOnRefreshListener(this::loadData);
		retryButton.setOnClickListener(view -> loadData());
		
		RecyclerView.LayoutManager layout = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
		recyclerView.setLayoutManager(layout);
		adapter = new KpiListAdapter(this, kpiList);
		recyclerView.setAdapter(adapter);
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setTitle(header);
		}
		
		loadData();
	}
	
	/**
	 * Puts the screen in the progress state, then fetches; the panels are set again when the
	 * callback arrives.
	 */
	public final void loadData() {
		progressLayout.setVisibility(View.VISIBLE);
		failedLayout.setVisibility(View.GONE);
		masterLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
		
		Call<ClsResponseKPI> call = ServiceKPIDept.getClientKPIDept().GetPlanKPIListApproval(prefs.getString("token"), prefs.getString("nrp"), flag);
		call.enqueue(new Callback<ClsResponseKPI>() {
			@Override
			public void onResponse(Call<ClsResponseKPI> call, Response<ClsResponseKPI> response) {
				swipeRefresh.setRefreshing(false);
				// The flag is cleared only once a reply arrives, so a resume while the request is
				// still pending and the flag is set starts another load.
				needsReload = false;
				
				if (response.body() != null) {
					if (response.body().isStatus()) {
						// The list is replaced before the emptiness check, so an empty reply also
						// clears older rows: 5 old rows and 0 new ones leave an empty adapter with
						// the no-data panel.
						kpiList.clear();
						kpiList.addAll(response.body().getData());
						adapter.notifyDataSetChanged();
						
						if (kpiList.size() > 0) {
							masterLayout.setVisibility(View.VISIBLE);
							noDataLayout.setVisibility(View.GONE);
						} else {
							masterLayout.setVisibility(View.GONE);
							noDataLayout.setVisibility(View.VISIBLE);
						}
						
						progressLayout.setVisibility(View.GONE);
						failedLayout.setVisibility(View.GONE);
					} else {
						progressLayout.setVisibility(View.GONE);
						failedLayout.setVisibility(View.VISIBLE);
						masterLayout.setVisibility(View.GONE);
						
						// A body whose status flag is false is shown as code 500; the noDataLayout
						// is already hidden by loadData here and in the other failure
						// branches.
						ApiContainer.setErrorCode(KPIList.this, 500, failedCodeText);
					}
				} else {
					progressLayout.setVisibility(View.GONE);
					failedLayout.setVisibility(View.VISIBLE);
					masterLayout.setVisibility(View.GONE);
					// With no parsed body, as for a non-2xx reply, the HTTP status code itself is
					// shown instead of 500.
					ApiContainer.setErrorCode(KPIList.this, response.code(), failedCodeText);
				}
			}
			
			@Override
			public void onFailure(Call<ClsResponseKPI> call, Throwable t) {
				needsReload = false;
				swipeRefresh.setRefreshing(false);
				progressLayout.setVisibility(View.GONE);
				failedLayout.setVisibility(View.VISIBLE);
				masterLayout.setVisibility(View.GONE);
				// A network failure carries no status, so the fixed 522 is shown; the flag and
				// spinner are reset here too, so a failed load does not fire again on resume.
				ApiContainer.setErrorCode(KPIList.this, 522, failedCodeText);
			}
		});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			// Up closes the screen; the superclass still receives the event.
			finish();
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Unlike in ValroLinHistory, nothing clears the flag here; it stays set until a callback
		// runs.
		if (needsReload) {
			loadData();
		}
	}
}
