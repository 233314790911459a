/*
 * Shows a safety culture review screen for one record, identified by the "pid" intent extra, and
 * starts loading that record's data from the service. onCreate inflates the layout and reads the
 * session token from SecurePreferences. It then binds the text fields, fourteen radio groups and
 * their paired buttons to public fields, and queues an asynchronous request by token and pid. The
 * result goes to a PeriodDataCallback that is given this activity. The up arrow in the action bar
 * closes the screen.
 */
package com.calnovik.belnetra.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.DateFormatter;
import app.belnetra.callback.PeriodDataCallback;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.api.ServiceBelneTra;

import java.util.Date;

public class BelneTraScNewClose extends AppCompatActivity {
	/**
	 * Text views for the record's header details; onCreate binds them, and until something sets
	 * them they show whatever the layout defines.
	 */
	public TextView nrpText;
	public TextView pidText;
	public TextView tanggalText;
	public TextView nrpOperatorText;
	public TextView namaOperatorText;
	public TextView egiText;
	public TextView lokasiText;
	public TextView namaText;
	public TextView distrikText;
	public TextView otherPotensiText;

	/**
	 * One group per review item, numbered 1 to 14 to match the layout ids rg_param_1 through
	 * rg_param_14.
	 */
	public RadioGroup rgParam1,rgParam2,rgParam3,rgParam4,rgParam5,rgParam6,rgParam7,rgParam8,rgParam9,rgParam10,rgParam11,rgParam12,rgParam13,rgParam14;
	/**
	 * Button field N binds to rb_tidak_N here and to rb_ya_N on the next line, so each index pairs
	 * with the radio group of the same number.
	 */
	public RadioButton noPotensiButton1, noPotensiButton2, noPotensiButton3, noPotensiButton4, noPotensiButton5, noPotensiButton6, noPotensiButton7, noPotensiButton8, noPotensiButton9, noPotensiButton10, noPotensiButton11, noPotensiButton12, noPotensiButton13, noPotensiButton14;
	public RadioButton yesPotensiButton1, yesPotensiButton2, yesPotensiButton3, yesPotensiButton4, yesPotensiButton5, yesPotensiButton6, yesPotensiButton7, yesPotensiButton8, yesPotensiButton9, yesPotensiButton10, yesPotensiButton11, yesPotensiButton12, yesPotensiButton13, yesPotensiButton14;

	/**
	 * Both are set once in onCreate and passed, in this order, as the arguments of the data
	 * request; pid is null when the starting intent carries no "pid" extra.
	 */
	public String token,pid;

	/**
	 * Loading, connection-failure and main content containers, bound in onCreate and toggled
	 * before the request is sent.
	 */
	public RelativeLayout prgsMasterLayout,failedConnectLayout,rltMasterLayout;

	public SecurePreferences securePreferences;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass must run first, and the layout must be set before any findViewById call
		// below, or every lookup would return null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opr_survei_sc_new_close);
		Date today = new Date();
		DateFormatter.format(today, "yyyy-MM-dd");


		securePreferences = new SecurePreferences(BelneTraScNewClose.this);
		// The token is read here because the request at the end of this method needs it.
		token=securePreferences.getString("token");
		securePreferences.getString("district");
		securePreferences.getString("pid_user");
		securePreferences.getString("nrp");
		securePreferences.getString("name");
		getIntent().getStringExtra("header");
		// This is the only intent extra whose value is kept; it selects the record to fetch.
		pid = getIntent().getStringExtra("pid");
		getIntent().getStringExtra("nrp_operator");
		getIntent().getStringExtra("nama_operator");
		getIntent().getStringExtra("nrp_gl");
		getIntent().getStringExtra("nama_gl");
		getIntent().getStringExtra("distrik");
		getIntent().getStringExtra("gl_dept_code");
		getIntent().getStringExtra("dept_code");

		ActionBar supportActionBar = getSupportActionBar();
		// getSupportActionBar returns null when the theme has no action bar, and the title setup
		// is then skipped.
		if (supportActionBar != null) {
			ViewUtils.configureActionBarWithTitle(supportActionBar,true,true,"Safety Culture Review");
		}


		// These lookups rely on the layout set above containing each id; a missing id yields a
		// null field.
		nrpText=findViewById(R.id.txt_nrp);
		namaText=findViewById(R.id.txt_nama);
		distrikText=findViewById(R.id.txt_distrik);
		prgsMasterLayout=findViewById(R.id.prgs_master);
		failedConnectLayout=findViewById(R.id.failled_connect);
		rltMasterLayout=findViewById(R.id.rlt_master);

		pidText=findViewById(R.id.txt_pid);
		tanggalText=findViewById(R.id.txt_tanggal);
		nrpOperatorText=findViewById(R.id.txt_nrp_operator);
		namaOperatorText=findViewById(R.id.txt_nama_operator);
		egiText=findViewById(R.id.txt_egi);
		lokasiText=findViewById(R.id.txt_lokasi);
		otherPotensiText=findViewById(R.id.other_potensi);
		rgParam1 = findViewById(R.id.rg_param_1);
		rgParam2 = findViewById(R.id.rg_param_2);
		rgParam3 = findViewById(R.id.rg_param_3);
		rgParam4 = findViewById(R.id.rg_param_4);
		rgParam5 = findViewById(R.id.rg_param_5);
		rgParam6 = findViewById(R.id.rg_param_6);
		rgParam7 = findViewById(R.id.rg_param_7);
		rgParam8 = findViewById(R.id.rg_param_8);
		rgParam9 = findViewById(R.id.rg_param_9);
		rgParam10 = findViewById(R.id.rg_param_10);
		rgParam11 = findViewById(R.id.rg_param_11);
		rgParam12 = findViewById(R.id.rg_param_12);
		rgParam13 = findViewById(R.id.rg_param_13);
		rgParam14 = findViewById(R.id.rg_param_14);

		noPotensiButton1=findViewById(R.id.rb_tidak_1);
		noPotensiButton2=findViewById(R.id.rb_tidak_2);
		noPotensiButton3=findViewById(R.id.rb_tidak_3);
		noPotensiButton4=findViewById(R.id.rb_tidak_4);
		noPotensiButton5=findViewById(R.id.rb_tidak_5);
		noPotensiButton6=findViewById(R.id.rb_tidak_6);
		noPotensiButton7=findViewById(R.id.rb_tidak_7);
		noPotensiButton8=findViewById(R.id.rb_tidak_8);
		noPotensiButton9=findViewById(R.id.rb_tidak_9);
		noPotensiButton10=findViewById(R.id.rb_tidak_10);
		noPotensiButton11=findViewById(R.id.rb_tidak_11);
		noPotensiButton12=findViewById(R.id.rb_tidak_12);
		noPotensiButton13=findViewById(R.id.rb_tidak_13);
		noPotensiButton14=findViewById(R.id.rb_tidak_14);

		yesPotensiButton1=findViewById(R.id.rb_ya_1);
		yesPotensiButton2=findViewById(R.id.rb_ya_2);
		yesPotensiButton3=findViewById(R.id.rb_ya_3);
		yesPotensiButton4=findViewById(R.id.rb_ya_4);
		yesPotensiButton5=findViewById(R.id.rb_ya_5);
		yesPotensiButton6=findViewById(R.id.rb_ya_6);
		yesPotensiButton7=findViewById(R.id.rb_ya_7);
		yesPotensiButton8=findViewById(R.id.rb_ya_8);
		yesPotensiButton9=findViewById(R.id.rb_ya_9);
		yesPotensiButton10=findViewById(R.id.rb_ya_10);
		yesPotensiButton11=findViewById(R.id.rb_ya_11);
		yesPotensiButton12=findViewById(R.id.rb_ya_12);
		yesPotensiButton13=findViewById(R.id.rb_ya_13);
		yesPotensiButton14=findViewById(R.id.rb_ya_14);

		LinearLayout lnrv_dynamic=findViewById(R.id.lnr_other_insiden);

		// Before the request is queued, only the progress layout is visible, and the failure and
		// main layouts are hidden.
		failedConnectLayout.setVisibility(View.GONE);
		prgsMasterLayout.setVisibility(View.VISIBLE);
		rltMasterLayout.setVisibility(View.GONE);



		// fetch the survey data for this pid; the callback handles the result
		ServiceBelneTra.getRetrofit().getDataScByPid(token,pid).enqueue(new PeriodDataCallback(BelneTraScNewClose.this));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home (up) item finishes the activity. Every item, including home, is still
		// passed to the superclass, and its result is returned.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
