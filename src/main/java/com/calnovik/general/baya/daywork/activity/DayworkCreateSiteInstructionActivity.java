/*
 * Runs a three-step wizard (Reff, Detail, Done) for creating a site instruction, with the
 * StateProgressBar state number deciding what each button does. onCreate wires the views and the
 * adapter-backed spinners, then asks the server for reference data and hands the response to
 * SiteInstructionSyncCallback. loadLocalData fills the IUP and location spinners from local Sugar
 * tables. Next on step one calls requestSiNumber, which shows step two once a number arrives. Next
 * on step two calls submit, which posts the instruction and shows step three. SINumber is the
 * shared state between the buttons and the number request.
 */
package com.calnovik.general.baya.daywork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.orm.SugarRecord;
import com.calnovik.general.baya.daywork.model.ClsRequestNumberSiteInstruction;
import com.calnovik.general.baya.daywork.model.ClsSubmitSiteInstruction;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_iup_site_instruction;
import com.calnovik.onepama.table.general.tbl_dw_location_site_instruction;
import com.calnovik.onepama.table.general.tbl_dw_type_work_site_instruction;

import app.text.ViewUtils;
import app.daywork.siteinstruction.SiteInstructionBackClickListener;
import app.daywork.siteinstruction.SiteInstructionStateClickListener;
import app.daywork.siteinstruction.SiteInstructionSyncCallback;
import app.util.ApiContainer;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayworkCreateSiteInstructionActivity extends AppCompatActivity {
	public SecurePreferences pref;
	public StateProgressBar pgData;
	public LinearLayout lnrPrgsMaster, lnrMaster, lnrFailedConnect, lnrJenisPekerjaan;
	public LinearLayout lnrStepOne, lnrStepTwo, lnrStepThree;
	public Button btnNext, btnPrev;
	public TextView tvNumberSI, tvSubmitNumberSI;
	public Spinner spnLokasi, spnJenisPekerjaan, spnIup;
	public EditText edtUraianPekerjaan;
	public ArrayAdapter<tbl_dw_iup_site_instruction> IupAdapter;
	public ArrayAdapter<tbl_dw_location_site_instruction> LocationAdapter;
	public ArrayAdapter<tbl_dw_type_work_site_instruction> WorkTypeAdapter;
	/**
	 * These three lists are the adapters' backing lists. They are always cleared and refilled in
	 * place, never reassigned, because the adapters keep these exact list objects and only see
	 * changes after notifyDataSetChanged.
	 */
	public List<tbl_dw_iup_site_instruction> IUPLocal = new ArrayList<>();
	public List<tbl_dw_location_site_instruction> LocationLocal = new ArrayList<>();
	public List<tbl_dw_type_work_site_instruction> WorkTypeLocal = new ArrayList<>();
	/**
	 * SINumber stays null until requestSiNumber gets a successful response, so null means "no
	 * number held for the current selection".
	 */
	public String strHeader, SINumber;
	/**
	 * Labels for progress states one to three, in order. The button handlers branch on those same
	 * state numbers.
	 */
	public String[] ArrProgressData = {"Reff", "Detail", "Done"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daywork_create_site_instruction);

		pref = new SecurePreferences(this);
		strHeader = getIntent().getStringExtra("header");

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setTitle(strHeader);
		}


		lnrPrgsMaster = findViewById(R.id.lnr_prgs_master);
		lnrMaster = findViewById(R.id.lnr_master);
		lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
		LinearLayout lnrPoint = findViewById(R.id.lnr_point);
		LinearLayout lnrBtn = findViewById(R.id.lnr_button);
		lnrJenisPekerjaan = findViewById(R.id.lnr_jenis_pekerjaan);


		btnNext = findViewById(R.id.btn_next);
		btnPrev = findViewById(R.id.btn_prev);
		btnPrev.setVisibility(View.INVISIBLE);
		Button btnTryAgain = findViewById(R.id.btn_try_again);

		tvNumberSI = findViewById(R.id.tv_nosi);
		tvSubmitNumberSI = findViewById(R.id.tv_nosi_submit);
		spnLokasi = findViewById(R.id.spn_lokasi);
		spnJenisPekerjaan = findViewById(R.id.spn_jns_pekerjaan);
		spnIup = findViewById(R.id.spn_iup);
		edtUraianPekerjaan = findViewById(R.id.edt_uraian_pekerjaan);

		pgData = findViewById(R.id.progress);
		pgData.setStateDescriptionData(ArrProgressData);
		pgData.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);

		lnrStepOne = findViewById(R.id.lnr_step_one);
		lnrStepTwo = findViewById(R.id.lnr_step_two);
		lnrStepThree = findViewById(R.id.lnr_step_three);

		// set up adapters
		//IUP
		IupAdapter = new ArrayAdapter<tbl_dw_iup_site_instruction>(this, android.R.layout.simple_spinner_dropdown_item, IUPLocal);
		spnIup.setAdapter(IupAdapter);
		spnIup.setSelection(0);
		//Location
		LocationAdapter = new ArrayAdapter<tbl_dw_location_site_instruction>(this, android.R.layout.simple_spinner_dropdown_item, LocationLocal);
		spnLokasi.setAdapter(LocationAdapter);
		spnLokasi.setSelection(0);
		//Work Type
		WorkTypeAdapter = new ArrayAdapter<tbl_dw_type_work_site_instruction>(this, android.R.layout.simple_spinner_dropdown_item, WorkTypeLocal);
		spnJenisPekerjaan.setAdapter(WorkTypeAdapter);
		spnJenisPekerjaan.setSelection(0);

		spnLokasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The label is the selected location item's toString, and it is matched
				// case-insensitively.
				String sLocation = parent.getItemAtPosition(position).toString();
				List<tbl_dw_type_work_site_instruction> workTypeNew;
				// Only the Project and Mining locations offer a work-type choice. Their work types
				// are queried by the location column and swapped into WorkTypeLocal. Any other
				// location hides the choice, and requestSiNumber then derives the work type from
				// the location itself.
				if (sLocation.equalsIgnoreCase("Project") || sLocation.equalsIgnoreCase("Mining")) {
					workTypeNew = SugarRecord.findWithQuery(tbl_dw_type_work_site_instruction.class, "Select * FROM TBLDWTYPEWORKSITEINSTRUCTION WHERE location=?", sLocation);
					WorkTypeLocal.clear();
					WorkTypeLocal.addAll(workTypeNew);
					WorkTypeAdapter.notifyDataSetChanged();

					lnrJenisPekerjaan.setVisibility(View.VISIBLE);
				} else {
					lnrJenisPekerjaan.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pgData.clearAnimation();

				// State numbers match ArrProgressData: 1 is Reff, 2 is Detail and 3 is Done.
				if (pgData.getCurrentStateNumber() == 1) {
					pgData.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
					pgData.animate();
					// A number is requested only while none has been received yet. Returning to
					// step one clears SINumber, so a new number follows the current selection.
					if (SINumber == null) {
						requestSiNumber();
					}
				} else if (pgData.getCurrentStateNumber() == 2) {
					submit();
				} else if (pgData.getCurrentStateNumber() == 3) {
					// From Done, Next opens the site instruction list and finishes this screen, so
					// Back does not return to the finished wizard.
					Intent i = new Intent(DayworkCreateSiteInstructionActivity.this, DayworkSiteInstruction.class);
					i.putExtra("header", "Site Instruction List");
					startActivity(i);
					finish();
				}
			}
		});

		btnPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pgData.clearAnimation();

				// Prev from state 2 returns to step one. The received SINumber is cleared, so moving
				// forward again requests a new one.
				if (pgData.getCurrentStateNumber() == 2) {
					SINumber = null;
					pgData.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
					pgData.animate();

					lnrStepOne.setVisibility(View.VISIBLE);
					lnrStepTwo.setVisibility(View.GONE);
					btnPrev.setVisibility(View.INVISIBLE);
					btnNext.setText("Next");
				} else if (pgData.getCurrentStateNumber() == 3) {
					pgData.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
					pgData.animate();

					if (SINumber == null) {
						requestSiNumber();
					} else {
						lnrStepOne.setVisibility(View.GONE);
						lnrStepTwo.setVisibility(View.VISIBLE);
						btnPrev.setVisibility(View.VISIBLE);
					}
				}
			}
		});

		// The progress panel shows while reference data loads. The master panel stays hidden until
		// loadLocalData finds rows in both the IUP and location tables.
		lnrPrgsMaster.setVisibility(View.VISIBLE);
		lnrFailedConnect.setVisibility(View.GONE);
		lnrMaster.setVisibility(View.GONE);

		// The stored token authorises the call, and the callback receives this activity so it can
		// act on it.
		ApiClient.getPhdService().getInstructionReference(
				pref.getString("token")
		).enqueue(new SiteInstructionSyncCallback(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action-bar home arrow closes the screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Posts the instruction. It sends the number shown in tvNumberSI, the selected location's
	 * label and the description text. Both retry paths call submit again, so each retry rebuilds
	 * the payload from the fields' current values.
	 */
	public void submit() {
		ApiContainer.showTitledMainProgress(DayworkCreateSiteInstructionActivity.this, getResources().getString(R.string.please_wait), "Loading...");

		ClsSubmitSiteInstruction siData = new ClsSubmitSiteInstruction();
		siData.setSi_number(tvNumberSI.getText().toString());
		siData.setLocation(spnLokasi.getSelectedItem().toString());
		siData.setJob_desk(edtUraianPekerjaan.getText().toString());

		Call<ReturnValue> callSubmit = ApiClient.getPhdService().saveInstruction(
				pref.getString("token"), siData);
		callSubmit.enqueue(new Callback<ReturnValue>() {
			@Override
			public void onFailure(Call<ReturnValue> call, Throwable t) {
				try {
					// Errors from dismissing the loading dialog are ignored, so a dismiss problem
					// cannot stop the response from being handled.
					ApiContainer.loadingDialog.dismiss();
				} catch (Exception e) {
				}

				ApiContainer.showRetryDialog(DayworkCreateSiteInstructionActivity.this, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						submit();
					}
				});
			}

			@Override
			public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
				try {
					ApiContainer.loadingDialog.dismiss();
				} catch (Exception e) {
				}

				if (response.isSuccessful()) {
					ReturnValue res = response.body();
					// A status of true moves to Done and copies the number into the summary. Next
					// then reads "Selesai", and its next click takes the state-three branch. A
					// status of false only shows a snackbar and leaves the wizard on step two.
					if (res.isStatus()) {
						tvSubmitNumberSI.setText(tvNumberSI.getText().toString());

						pgData.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
						pgData.animate();

						lnrStepOne.setVisibility(View.GONE);
						lnrStepTwo.setVisibility(View.GONE);
						lnrStepThree.setVisibility(View.VISIBLE);
						btnPrev.setVisibility(View.GONE);
						btnNext.setText("Selesai");
					} else {
						new SnackbarHelper(DayworkCreateSiteInstructionActivity.this, "An error occurred on the server", "merah");
					}
				} else {
					try {
						ApiContainer.loadingDialog.dismiss();
					} catch (Exception e) {
					}

					ApiContainer.showRetryDialog(DayworkCreateSiteInstructionActivity.this, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							submit();
						}
					});
				}
			}
		});

	}

	/**
	 * Builds a dialog whose Try Again and Back buttons get listener objects holding this activity.
	 * Any exception thrown while building or showing it is swallowed, so no dialog may appear.
	 */
	public static void showError(final DayworkCreateSiteInstructionActivity activity,
								  final String title, final String msg) {
		try {
			final com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
			dialog.setTopColorRes(R.color.rejected);
			dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
			dialog.setTitle(title);
			dialog.setMessage(msg);
			dialog.setPositiveButton("Try Again", new SiteInstructionStateClickListener(activity));
			dialog.setNegativeButton("Back", new SiteInstructionBackClickListener(activity));
			dialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Hides steps one and three and shows a progress dialog. It then sends the selected IUP's pid
	 * and a work-type id to get a site instruction number.
	 */
	public void requestSiNumber() {
		lnrStepOne.setVisibility(View.GONE);
		lnrStepThree.setVisibility(View.GONE);
		ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Loading...");

		ClsRequestNumberSiteInstruction siRequest = new ClsRequestNumberSiteInstruction();
		tbl_dw_iup_site_instruction selectedIUP = (tbl_dw_iup_site_instruction) spnIup.getSelectedItem();
		// workType stays 0 when no work type can be found for the location.
		int workType = 0;
		List<tbl_dw_type_work_site_instruction> workTypeData = SugarRecord.listAll(tbl_dw_type_work_site_instruction.class);
		siRequest.setIup_id(selectedIUP.getPid());

		// For Project or Mining, the id comes from the work-type spinner. For other locations,
		// every work-type row is scanned and the id of the last row whose location matches wins.
		// For example, rows (Port, 5) and (Port, 7) with Port selected give 7.
		if (ViewUtils.spinnerEqualsIgnoreCase(spnLokasi, "Project") || ViewUtils.spinnerEqualsIgnoreCase(spnLokasi, "Mining")) {
			tbl_dw_type_work_site_instruction workTypeSelected = (tbl_dw_type_work_site_instruction) spnJenisPekerjaan.getSelectedItem();
			workType = workTypeSelected.getId_work_type();
		} else {

			String sLocation = spnLokasi.getSelectedItem().toString();
			for (tbl_dw_type_work_site_instruction item : workTypeData) {
				int wtId = 0;
				if (item.getLocation().equalsIgnoreCase(sLocation)) {
					wtId = item.getId_work_type();
					workType = wtId;
				}
			}
		}
		siRequest.setId_work_type(workType);

		Call<ClsRequestNumberSiteInstruction> callSubmit = ApiClient.getPhdService().requestInstructionNumber(
				pref.getString("token"), siRequest);
		callSubmit.enqueue(new Callback<ClsRequestNumberSiteInstruction>() {
			@Override
			public void onFailure(Call<ClsRequestNumberSiteInstruction> call, Throwable t) {
				try {
					ApiContainer.loadingDialog.dismiss();
				} catch (Exception e) {
				}

				showError(DayworkCreateSiteInstructionActivity.this,
						"Failed connecting server", "Please check your internet connection!");
			}

			@Override
			public void onResponse(Call<ClsRequestNumberSiteInstruction> call, Response<ClsRequestNumberSiteInstruction> response) {
				try {
					ApiContainer.loadingDialog.dismiss();
				} catch (Exception e) {
				}

				if (response.isSuccessful()) {
					ClsRequestNumberSiteInstruction res = response.body();
					// On success the number is kept in SINumber and step two is shown, and Next
					// reads "Simpan" so its next click calls submit.
					if (res.isStatus()) {
						SINumber = res.getSi_number();
						tvNumberSI.setText(SINumber);

						lnrStepTwo.setVisibility(View.VISIBLE);
						btnPrev.setVisibility(View.VISIBLE);
						btnNext.setText("Simpan");

						try {
							ApiContainer.loadingDialog.dismiss();
						} catch (Exception e) {
						}
					} else {
						try {
							ApiContainer.loadingDialog.dismiss();
						} catch (Exception e) {
						}

						// A status of false puts the wizard back on step one and shows the
						// server's error text. SINumber stays null, so the next Next click
						// requests again.
						pgData.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
						lnrStepOne.setVisibility(View.VISIBLE);
						new SnackbarHelper(DayworkCreateSiteInstructionActivity.this, res.getError(), "merah");
					}
				} else {
					try {
						ApiContainer.loadingDialog.dismiss();
					} catch (Exception e) {
					}

					// On an HTTP error, steps one and three stay hidden while the bar reads
					// Detail, and the error dialog's buttons decide what follows.
					showError(DayworkCreateSiteInstructionActivity.this,
							"Failed connecting server", "Please check your internet connection!");
				}
			}
		});
	}

	/**
	 * Both the IUP and location tables must have rows. If either is empty, the failed-connect
	 * panel replaces the progress panel. Otherwise both spinners are refilled in place and the
	 * master panel is shown. Work types are not loaded here; they are filled when a location is
	 * selected.
	 */
	public void loadLocalData() {
		List<tbl_dw_iup_site_instruction> iupData = SugarRecord.listAll(tbl_dw_iup_site_instruction.class);
		List<tbl_dw_location_site_instruction> locationData = SugarRecord.listAll(tbl_dw_location_site_instruction.class);

		if (iupData.size() == 0 || locationData.size() == 0) {
			lnrFailedConnect.setVisibility(View.VISIBLE);
			lnrPrgsMaster.setVisibility(View.GONE);
		} else {
			IUPLocal.clear();
			IUPLocal.addAll(iupData);

			LocationLocal.clear();
			LocationLocal.addAll(locationData);

			IupAdapter.notifyDataSetChanged();
			LocationAdapter.notifyDataSetChanged();

			lnrMaster.setVisibility(View.VISIBLE);
			lnrPrgsMaster.setVisibility(View.GONE);
		}
	}
}
