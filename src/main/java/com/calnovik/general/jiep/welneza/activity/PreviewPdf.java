/*
 * Shows certificate PDFs in two vertical lists. It reads a token from SecurePreferences, gives
 * both RecyclerViews a linear layout manager, and then sends the token in an asynchronous
 * getListSertifikat request. That request is handled by a PreviewPdfCallback that receives this
 * activity. The adapter fields and pdfList are public and are not assigned in this class.
 */
package com.calnovik.general.jiep.welneza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.welneza.PreviewPdfCallback;
import com.calnovik.general.jiep.welneza.model.ClsListPdf;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

public class PreviewPdf extends AppCompatActivity
{

	public RecyclerView eventList;
	public RecyclerView trainingList;
	
	public String token;
	public String header;
	public SecurePreferences preferences;
	
	public RecyclerView.Adapter eventAdapter;
	public RecyclerView.Adapter trainingAdapter;
	
	public ClsListPdf pdfList;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview_pdf);
		
		Intent intent = getIntent();
		// The title comes from the "header" extra set by the launching screen; if the extra is
		// absent, the title is null.
		header = intent.getStringExtra("header");
		
		if(getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setTitle(header);
		}
		
		preferences = new SecurePreferences(this);
		token = preferences.getString("token");
		
		eventList = findViewById(R.id.rv_event);
		eventList.setHasFixedSize(true);
		eventList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		
		trainingList = findViewById(R.id.rv_training);
		trainingList.setHasFixedSize(true);
		trainingList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		
		// enqueue returns at once, and the response reaches PreviewPdfCallback later, after both
		// lists already have layout managers.
		ApiClient.getService().getListSertifikat(token).enqueue(new PreviewPdfCallback(this));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Up closes the screen, but the item still goes to super, so super decides the return
		// value.
		if(item.getItemId() == android.R.id.home) finish();

		return super.onOptionsItemSelected(item);
	}
	
}
