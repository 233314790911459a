/*
 * Shows the signed-in user's izin history from GetIjinByNrp as a vertical list, switching among
 * progress, failure, no-data and list panels. onCreate binds the views and attaches the adapter to
 * historyList. It then calls setupActionBar, which sets the title from the "header" extra and
 * starts the first loadData. loadData shows only the progress panel and enqueues the request with
 * the stored token; its callback hides progress and shows a result panel. The static needsReload
 * flag lets a later onResume refetch, and the retry button calls loadData directly.
 */
package com.calnovik.onepama.jiep.hcis_site.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.MessageDialogHelper;
import app.valrolin.adapter.IzinHistoryAdapter;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.hcis_site.api.ServiceHcisSite;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin.ClsClsResponseHistory;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin.ClsHistory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValroLinHistory extends AppCompatActivity {
	
	/**
	 * loadData clears and refills this list in place, then calls notifyDataSetChanged on the
	 * adapter built from it.
	 */
	public List<ClsHistory> historyList = new ArrayList<>();
	
	public IzinHistoryAdapter adapter;
	
	/**
	 * Action bar title from the "header" intent extra; null if that extra is absent.
	 */
	public String header;
	
	/**
	 * Static, so another screen can ask for a refresh on the next onResume; this class sets it
	 * back to false once it starts a load.
	 */
	public static boolean needsReload = false;
	
	public SecurePreferences prefs;
	
	public MessageDialogHelper loadingHelper;

	public RecyclerView recyclerView;
	public LinearLayout progressLayout, failedLayout, masterLayout, noDataLayout;
	public TextView failedCodeText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_izin_site_history);
		
		//get title from intent
		header = getIntent().getStringExtra("header");
		
		//init value
		prefs = new SecurePreferences(this);
		loadingHelper = new MessageDialogHelper(this);
		
		//bind view
		recyclerView = findViewById(R.id.recyclerView);
		progressLayout = findViewById(R.id.lnr_prgs_master);
		failedLayout = findViewById(R.id.lnr_failed_connect);
		masterLayout = findViewById(R.id.lnr_master);
		failedCodeText = findViewById(R.id.tv_failed_code);
		Button retry = findViewById(R.id.btn_try_again);
		// Retry reruns the whole load, which first resets every panel to the progress state.
		retry.setOnClickListener(v -> loadData());
		noDataLayout = findViewById(R.id.lnr_no_data);
		
		RecyclerView.LayoutManager layout = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
		recyclerView.setLayoutManager(layout);
		adapter = new IzinHistoryAdapter(this, historyList);
		recyclerView.setAdapter(adapter);
		
		// Cleared before the first load, so a flag left set by another screen does not make the
		// onResume that follows onCreate fetch a second time.
		needsReload = false;
		setupActionBar();
	}
	
	private void setupActionBar() {
		Log.d("TAG", "setupActionBar: ");
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setTitle(header);
		}
		// The first fetch starts here, so it runs once per onCreate, after the title is set.
		loadData();
	}
	
	/**
	 * Resets the screen to the progress panel, then fetches asynchronously; Retrofit on Android
	 * delivers the callback on the main thread, so it can change views directly.
	 */
	public final void loadData() {
		progressLayout.setVisibility(View.VISIBLE);
		failedLayout.setVisibility(View.GONE);
		masterLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
		
		// A new client is built on every call, and the stored "token" preference is sent as the
		// Authorization header.
		Call<ClsClsResponseHistory> call = ServiceHcisSite.getClientHcisSite().GetIjinByNrp(prefs.getString("token"));
		
		call.enqueue(new Callback<ClsClsResponseHistory>() {
			@Override
			public void onResponse(Call<ClsClsResponseHistory> call, Response<ClsClsResponseHistory> response) {
				if (response.body() != null) {
					if (response.body().isStatus()) {
						
						// An empty list shows the no-data panel but leaves historyList and the
						// adapter untouched, so rows from an earlier load stay in the hidden list.
						if (response.body().getData().size() > 0) {
							noDataLayout.setVisibility(View.GONE);
							masterLayout.setVisibility(View.VISIBLE);
							
							// Clearing before addAll makes a reload replace rather than append: 3
							// old rows and 2 new ones leave 2.
							historyList.clear();
							historyList.addAll(response.body().getData());
							adapter.notifyDataSetChanged();
						} else {
							noDataLayout.setVisibility(View.VISIBLE);
							masterLayout.setVisibility(View.GONE);
						}
						
						progressLayout.setVisibility(View.GONE);
						failedLayout.setVisibility(View.GONE);
					} else {
						progressLayout.setVisibility(View.GONE);
						failedLayout.setVisibility(View.VISIBLE);
						masterLayout.setVisibility(View.GONE);
						noDataLayout.setVisibility(View.GONE);
						
						// A body whose status is false is reported as code 500, whatever the HTTP
						// code was.
						ApiContainer.setErrorCode(ValroLinHistory.this, 500, failedCodeText);
					}
				} else {
					progressLayout.setVisibility(View.GONE);
					failedLayout.setVisibility(View.VISIBLE);
					masterLayout.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.GONE);
					// With no parsed body, as for a non-2xx reply such as 404, the actual HTTP
					// code is passed on.
					ApiContainer.setErrorCode(ValroLinHistory.this, response.code(), failedCodeText);
				}
			}
			
			@Override
			public void onFailure(Call<ClsClsResponseHistory> call, Throwable t) {
				progressLayout.setVisibility(View.GONE);
				failedLayout.setVisibility(View.VISIBLE);
				masterLayout.setVisibility(View.GONE);
				// Transport errors carry no HTTP code, so the fixed 522 is shown; noDataLayout has
				// stayed hidden since the start of loadData.
				ApiContainer.setErrorCode(ValroLinHistory.this, 522, failedCodeText);
			}
		});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			// Up navigation closes this screen; the event still falls through to the superclass.
			finish();
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (needsReload) {
			// The flag is cleared before loading, so a later resume does not fetch again unless
			// another screen sets it.
			needsReload = false;
			loadData();
		}
	}
	
	/**
	 * Lets code holding the activity trigger a refetch at once instead of waiting for onResume;
	 * onCreate must already have run, because loadData uses the bound views and prefs.
	 */
	public static void reloadData(ValroLinHistory activity) {
		activity.loadData();
	}
}
