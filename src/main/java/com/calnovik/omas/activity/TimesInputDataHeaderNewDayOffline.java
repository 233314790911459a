/*
 * Collects one timesheet header entry (date, unit, shift, start and end hour meter, location and
 * ritasi) and stores it in the local Sugar ORM table tbl_times_my_timesheet without any network
 * call. onCreate fills the fields from intent extras. It falls back to a computed working date
 * when no date is passed, and it wires a date picker that updates both the displayed date and
 * tanggalKey. The submit handler reads tanggalKey and the field texts, builds a new record with a
 * random UUID pid, and closes the screen after the table is written. tanggalKey is the value saved
 * as the date, so the displayed text and the key must change together.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;
import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.model.ClsTimesTProduksiDetailOffline;
import com.calnovik.onepama.omas.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class TimesInputDataHeaderNewDayOffline extends AppCompatActivity {
	/**
	 * Hour of day under the HH pattern (0 to 23). It is captured when the activity object is
	 * constructed, not when onCreate runs, and decides whether the default date is moved back a
	 * day.
	 */
	public Integer currentHour;
	public EditText edtTglAwal, edtUnit, edtShift, edtHmAwal, edtHmAkhir, edtLokasi, edtRitasi;
	public SharedPreferences prefs;
	/**
	 * tanggalKey is the date stored in the record. It takes the intent's tanggal unchanged, or a
	 * yyyyMMdd string when the date comes from the default or the picker.
	 */
	public String tanggal, tanggalKey, unit, lokasi, hmAwal, hmAkhir, ritasi;
	public Button btnSubmit;
	/**
	 * Holds the last picked date, so reopening the picker starts from that date. Until a pick is
	 * made it is the current moment, not the shifted working date.
	 */
	public Calendar calendar;
	public View datePickView;
	public ProgressDialog progressDialog;
	public String backBlocked;

	public TimesInputDataHeaderNewDayOffline() {
		new ClsTimesTProduksiDetailOffline();
		// Parsing the HH-formatted hour gives, for example, 7 at 07:59 and 8 at 08:00, which is
		// the boundary tested in onCreate.
		currentHour = Integer.parseInt(GeneralSetting.formatDate(new Date(), "HH"));
	}

	@Override
	public void onBackPressed() {
		if (backBlocked.equals("1")) {
			throw new NullPointerException();
		}
		super.onBackPressed();
	}

	public List<tbl_times_my_timesheet> timesheetList = new ArrayList<>();



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_times_input_data_header_new_offline);
		prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
		ActionBar actionBar = getSupportActionBar();

		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setTitle("Input Data IM Times");
		}

		RelativeLayout rltMaster = findViewById(R.id.rlt_master);
		datePickView = findViewById(R.id.datePick1);
		edtTglAwal = findViewById(R.id.edttglawal);
		edtHmAwal = findViewById(R.id.edt_hm_awal);
		edtHmAkhir = findViewById(R.id.edt_hm_akhir);
		edtLokasi = findViewById(R.id.edt_lokasi);
		btnSubmit = findViewById(R.id.btn_submit);
		edtUnit = findViewById(R.id.edt_unit);
		edtShift = findViewById(R.id.edt_shift);
		edtRitasi = findViewById(R.id.edt_ritasi);

		getIntent().getStringExtra("pid");
		getIntent().getStringExtra("shift");
		unit = getIntent().getStringExtra("unit");
		hmAwal = getIntent().getStringExtra("hm_awal");
		hmAkhir = getIntent().getStringExtra("hm_akhir");
		lokasi = getIntent().getStringExtra("lokasi");
		ritasi = getIntent().getStringExtra("ritasi");
		tanggal = getIntent().getStringExtra("tanggal");
		calendar = Calendar.getInstance();
		backBlocked = "0";


		edtUnit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		// The display form uses dd-MMM-yyyy and the key form uses yyyyMMdd. For example, at 06:00
		// both describe the previous day, and at 14:00 both describe today.
		String todayDate;
		String todayDateTimes;
		try {
			// before 08:00 the working day still counts as the previous date
			boolean isTime = currentHour >= 0 && currentHour <= 7;
			if (isTime){
				Date d = new Date();
				Calendar now1 = Calendar.getInstance();
				now1.setTime(d);
				now1.add(Calendar.DATE, -1);
				Date d2 = now1.getTime();
				todayDate = GeneralSetting.formatDate(d2, "dd-MMM-yyyy");
				todayDateTimes = GeneralSetting.formatDate(d2, "yyyyMMdd");
			}else {
				todayDate = GeneralSetting.formatDate(new Date(), "dd-MMM-yyyy");
				todayDateTimes = GeneralSetting.formatDate(new Date(), "yyyyMMdd");
			}
		}catch (Exception e){
			todayDate = GeneralSetting.formatDate(new Date(), "dd-MMM-yyyy");
			todayDateTimes = GeneralSetting.formatDate(new Date(), "yyyyMMdd");
		}

		progressDialog = new ProgressDialog(this);

		try {
			edtLokasi.setText(lokasi);
		}catch (Exception e){

		}

		try {
			edtRitasi.setText(ritasi);
		}catch (Exception e){

		}

		// These setters share one try block, so an exception in one of them leaves the later
		// fields unset.
		try {
			edtTglAwal.setText(tanggal);
			tanggalKey = tanggal;
			edtUnit.setText(unit);
			edtHmAwal.setText(hmAwal);
			// A start hour meter passed in by the caller is locked, so only the end reading can be
			// edited.
			if (hmAwal!=null){
				edtHmAwal.setEnabled(false);
			}
			edtHmAkhir.setText(hmAkhir);
			edtLokasi.setText(lokasi);

		}catch (Exception e){
		}

		try {
			getIntent();
		}catch (Exception e){

		}

		// The default applies only when no date came through the intent. In that case tanggalKey
		// switches to the yyyyMMdd form instead of the intent value.
		if (edtTglAwal.getText().toString().equals("")) {
			edtTglAwal.setText(todayDate);
			tanggalKey = todayDateTimes;
		}

		datePickView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(TimesInputDataHeaderNewDayOffline.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear,
										  int dayOfMonth) {
						// Both formats below use Locale.US, so the month abbreviation does not
						// depend on the device language. The display text and the key are built
						// from the same calendar time, which keeps them in step.
						calendar.set(Calendar.YEAR, year);
						calendar.set(Calendar.MONTH, monthOfYear);
						calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						String dateFormat = "dd-MMM-yyyy";
						SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
						edtTglAwal.setText(sdf.format(calendar.getTime()));
						tanggalKey = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
					}

				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The spinner cannot be closed by an outside touch, and each exit path below
				// dismisses it before returning or finishing.
				progressDialog.setMessage("Please Wait....");
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
				timesheetList =SugarRecord.listAll(tbl_times_my_timesheet.class);
				List<tbl_times_my_timesheet> listCheck = new ArrayList<>();
				tbl_times_my_timesheet data = new tbl_times_my_timesheet();
				data.setUnit(edtUnit.getText().toString());
				data.setTanggal(tanggalKey);
				data.setShift(edtShift.getText().toString());
				// Each submit builds a new record with a fresh random pid, so submitting twice
				// stores two separate rows.
				String idTemp = UUID.randomUUID().toString();
				listCheck.add(data);
				if (listCheck.size()>0){
					tbl_times_my_timesheet dataDet = new tbl_times_my_timesheet();
					dataDet.setPid(idTemp);
					// District comes from the opage preferences and is an empty string when it was
					// never stored. The row is saved with sync flag 0, remark Local and no
					// production code.
					dataDet.setDistrict(prefs.getString("district",""));
					dataDet.setSync_flag(0);
					dataDet.setSync_remark("Local");
					dataDet.setProduksiKode(null);
					dataDet.setTanggal(tanggalKey);
					dataDet.setUnit(edtUnit.getText().toString());
					dataDet.setShift(edtShift.getText().toString());
					// Both hour meter fields must be non-empty numbers; an empty or non-numeric
					// field closes the spinner and returns before anything is saved.
					Double a1;
					Double a2;
					try {
						a1 =Double.parseDouble(edtHmAwal.getText().toString());
						a2 =Double.parseDouble(edtHmAkhir.getText().toString());
					} catch (NumberFormatException e) {
						progressDialog.dismiss();
						Toast.makeText(TimesInputDataHeaderNewDayOffline.this, "Hour meter must be a number", Toast.LENGTH_SHORT).show();
						return;
					}
					dataDet.setHm_awal(a1);
					dataDet.setHm_akhir(a2);
					dataDet.setLokasi(edtLokasi.getText().toString());
					dataDet.setRitasi(edtRitasi.getText().toString());
					dataDet.save();
					timesheetList =SugarRecord.listAll(tbl_times_my_timesheet.class);
					timesheetList.add(dataDet);
					SugarRecord.deleteAll(tbl_times_my_timesheet.class);
					SugarRecord.saveInTx(timesheetList);
					// The activity finishes only after the rows are written. The list screen
					// rereads the table in its onResume when it returns to the front, so the new
					// row shows there.
					progressDialog.dismiss();
					finish();
				}else {
					progressDialog.dismiss();
					finish();
				}


			}
		});

	}


	@Override
	public void onResume() {
		super.onResume();
	}



}
