/*
 * Shows every row of the local tbl_times_my_timesheet table in a RecyclerView and opens the input
 * screen from the floating button. refreshList rereads the whole table and switches between the
 * list and the no-data layout. It runs in onCreate and again in each onResume, so rows saved by
 * the input screen appear when the user comes back. The static instance field exposes the live
 * screen to other code. clearProductionData empties the table and shows a confirmation dialog
 * whose Ok button is bound to a TimesheetRefreshClickListener for the given screen.
 */
package com.calnovik.omas.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.omas.model.ClsTimesTProduksiDetailOffline;
import com.calnovik.onepama.omas.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.omas.ui.TimesheetAdapter;
import app.omas.ui.TimesheetRefreshClickListener;

import java.util.ArrayList;
import java.util.List;

public class TimesListMyTimesheetNewDayOffline extends AppCompatActivity {
	public TimesheetAdapter adapter;
	public FloatingActionButton filterFab;
	public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
	public RecyclerView recyclerView;
	/**
	 * Replaced on each refreshList call with a fresh list from the table, which is then handed to
	 * a new adapter.
	 */
	public List<tbl_times_my_timesheet> timesheetList = new ArrayList<>();
	/**
	 * Static handle to the latest instance, set in onCreate and cleared in onDestroy.
	 */
	public static TimesListMyTimesheetNewDayOffline instance;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_times_list_my_timesheet_offline);
		getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); //0 - for private mode
		String header = getIntent().getStringExtra("header");
		String tanggal = getIntent().getStringExtra("tanggal");
		String status = getIntent().getStringExtra("status");
		String site = getIntent().getStringExtra("site");
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setTitle("Timesheet Offline (Notes)");
		}

		instance= this;

		noDataLayout = findViewById(R.id.no_data);
		failedConnectLayout = findViewById(R.id.failled_connect);
		progressLayout = findViewById(R.id.prgs_master);
		filterFab = findViewById(R.id.fab_filter);
		Button btnTryAgain = findViewById(R.id.btn_try_again);
		recyclerView = findViewById(R.id.rv_pkh);
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setNestedScrollingEnabled(false);

		// On first start the table is read here and again in onResume, which Android calls right
		// after onCreate.
		refreshList();
		new ProgressDialog(this);

		filterFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No extras are passed, so the input screen opens with empty fields except its
				// default working date, and the start hour meter stays editable.
				startActivity(new Intent(TimesListMyTimesheetNewDayOffline.this, TimesInputDataHeaderNewDayOffline.class));
			}
		});
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The up arrow enabled in onCreate closes this screen.
		if (id == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshList();
	}

	@Override
	protected void onDestroy() {
		// The static handle is cleared only while it still points at this object, so a newer
		// instance created before this one is destroyed keeps its handle.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * Every timesheet row is deleted before the dialog is shown, so the table is already empty
	 * when the message appears. The dialog cannot be cancelled, which leaves the Ok button as the
	 * way to continue.
	 */
	public static void clearProductionData(TimesListMyTimesheetNewDayOffline timesListMyTimesheetNewDayOffline, ClsTimesTProduksiDetailOffline clsTimesTProduksiDetailOffline) {
		SugarRecord.deleteAll(tbl_times_my_timesheet.class);
		LovelyStandardDialog messageDialog = new LovelyStandardDialog(timesListMyTimesheetNewDayOffline, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
		messageDialog.setTopColorRes(R.color.approved);
		messageDialog.setCancelable(false);
		messageDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
		messageDialog.setTitle("Info");
		messageDialog.setMessage("Data produksi berhasil dihapus!");
		messageDialog.setPositiveButton("Ok", new TimesheetRefreshClickListener(timesListMyTimesheetNewDayOffline));
		messageDialog.show();


	}

	/**
	 * All state layouts are hidden and the progress layout is shown first. The table is then read
	 * synchronously, and the progress layout is hidden again at the end whichever branch ran.
	 */
	public void refreshList() {
		noDataLayout.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		failedConnectLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);

		timesheetList = SugarRecord.listAll(tbl_times_my_timesheet.class);
		if (timesheetList.size()>0){
			if (timesheetList.size() <= 0) {
				noDataLayout.setVisibility(View.VISIBLE);
				throw new NullPointerException();
			} else {
				// A new adapter is built over the freshly loaded list on each call instead of
				// updating the previous one.
				adapter = new TimesheetAdapter(this, timesheetList, new TimesheetAdapter.TimesheetListener() {
				});
				adapter.notifyDataSetChanged();
				recyclerView.setAdapter(adapter);
				recyclerView.setVisibility(View.VISIBLE);
			}
		}else {
			// An empty table leaves the recycler hidden and shows only the no-data layout.
			noDataLayout.setVisibility(View.VISIBLE);
		}

		progressLayout.setVisibility(View.GONE);
	}



}
