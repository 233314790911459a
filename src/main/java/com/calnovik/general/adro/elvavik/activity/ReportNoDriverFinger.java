/*
 * Lists the drivers that getNoDriverFinger returns for the signed-in user. GetData runs once from
 * onCreate and again on swipe-to-refresh or retry. It puts the screen in its progress state and
 * sends the stored token and pid_user. When the reply arrives it shows the list, the empty
 * ("relax") layout or the failed-connection layout. A successful, non-empty body becomes the data
 * of a new ClusterClickListener adapter on the recycler view.
 */
package com.calnovik.general.adro.elvavik.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.zaldano.ui.ClusterClickListener;
import app.util.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.elvavik.model.ClsRefDriverSarana;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportNoDriverFinger extends AppCompatActivity {


	private LinearLayout masterLayout;

	private RelativeLayout

			failedConnectLayout,
			progressLayout,
			relaxLayout;

	private RecyclerView recyclerView;

	private CustomSwipeToRefresh swipeRefresh;

	private SharedPreferences prefs;

	private String title;

	private Button retryButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_no_driver_finger);
		this.title = "No Driver By Finger";
		this.prefs = getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setTitle(title);
		}
		retryButton = findViewById(R.id.btn_try_again);
		masterLayout = findViewById(R.id.lnr_master);
		failedConnectLayout = findViewById(R.id.failled_connect);
		progressLayout = findViewById(R.id.prgs_master);
		relaxLayout = findViewById(R.id.relax);
		recyclerView = findViewById(R.id.rvItem);
		swipeRefresh = findViewById(R.id.srl);

		// Data is loaded as soon as the views are bound, so the list can appear without any user
		// action.
		GetData();
		swipeRefresh.setColorSchemeResources(
				R.color.operation,
				R.color.financial,
				R.color.human_resource,
				R.color.safety
		);

		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The swipe indicator is cleared straight away, and GetData shows its own progress
				// layout instead.
				swipeRefresh.setRefreshing(false);
				GetData();

			}
		});

		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				GetData();
			}
		});

	}

	private void GetData(){
		// The screen resets to the progress state, so an empty or failed layout left from the
		// previous load does not stay on screen.
		relaxLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		failedConnectLayout.setVisibility(View.GONE);
		masterLayout.setVisibility(View.GONE);

		// Both values fall back to empty strings when they are not stored.
		ApiClient.createService().getNoDriverFinger(prefs.getString("token",""),prefs.getString("pid_user","")).enqueue(new Callback<List<ClsRefDriverSarana>>() {
			@Override
			public void onResponse(Call<List<ClsRefDriverSarana>> call, Response<List<ClsRefDriverSarana>> response) {
				// A successful reply with an empty list shows the relax layout. A non-success
				// status or a network failure shows the failed-connection layout, from which retry
				// calls GetData again.
				if (response.isSuccessful()) {
					final List<ClsRefDriverSarana> data = response.body();
					if (data.size() > 0) {
						// A new layout manager and a new adapter are built on every successful
						// load, so the old list is replaced rather than added to.
						final LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
						recyclerView.setLayoutManager(layoutManager);
						ClusterClickListener clusterClickListener=new ClusterClickListener(ReportNoDriverFinger.this,data);
						recyclerView.setAdapter(clusterClickListener);
						clusterClickListener.notifyDataSetChanged();
						progressLayout.setVisibility(View.GONE);
						masterLayout.setVisibility(View.VISIBLE);

						progressLayout.setVisibility(View.GONE);
						masterLayout.setVisibility(View.VISIBLE);
					} else {
						relaxLayout.setVisibility(View.VISIBLE);
						progressLayout.setVisibility(View.GONE);
						masterLayout.setVisibility(View.GONE);
					}
				} else {

					progressLayout.setVisibility(View.GONE);
					failedConnectLayout.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onFailure(Call<List<ClsRefDriverSarana>> call, Throwable t) {

				progressLayout.setVisibility(View.GONE);
				failedConnectLayout.setVisibility(View.VISIBLE);
			}

		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow finishes the activity, and the item is still passed on to the default
		// handling.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

}
