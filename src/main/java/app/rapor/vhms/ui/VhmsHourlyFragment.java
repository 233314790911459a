/*
 * Drives a report screen where the user picks a date, a district, an operator and a CN unit, then
 * fetches hourly VHMS rows for that choice. onViewCreated binds the views, attaches the listeners
 * and takes the user, districts, cached operators and role from the host activity. A user whose
 * role is "operator" is fixed as the operator, and that user's CN units load at once. Other roles
 * pick an operator from a popup built by showOperatorPopup; setSelectedOperator applies the choice
 * and calls loadCnUnits. Submitting enqueues a getVHMS request whose VhmsResponseCallback refills
 * listVHMS and replaces adapter, the instance the search box filters through.
 */
package app.rapor.vhms.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;
import app.rapor.vhms.adapter.ItemAdapter;
import app.rapor.vhms.adapter.VhmsAdapter;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.rapor_operator.R;
import com.calnovik.rapor_operator.activity.RaporOperatorIPO;
import com.calnovik.rapor_operator.api.ServiceIPO;
import com.calnovik.rapor_operator.model.ClsCNUnit;
import com.calnovik.rapor_operator.model.ClsGetVHMS;
import com.calnovik.rapor_operator.model.ClsIPOOperator;
import com.calnovik.rapor_operator.model.ClsIPOUser;
import com.calnovik.rapor_operator.model.ClsVHMS;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for hourly VHMS data of one operator, date, district and CN unit. The static instance
 * field points at the most recent view created so other code can reach it; it is cleared when
 * that view is destroyed.
 */
public class VhmsHourlyFragment extends Fragment {

	/**
	 * The current operator-choice popup. Each showOperatorPopup call replaces it, and
	 * CloseButtonListener or setSelectedOperator dismisses it, so both assume a popup was shown
	 * first.
	 */
	public PopupWindow userPopup;
	public static VhmsHourlyFragment instance = null;
	public LinearLayout noData;
	public LinearLayout btnFilter;
	public LinearLayout lnrFilter;
	public EditText edtSearch;
	public View vSearch;
	public ImageView imgExpand;
	public RelativeLayout masterLayout;
	public RelativeLayout rltTanggal;
	public TextView tvTanggal;
	public Spinner spnDistrik;
	public RelativeLayout buttonAdd;
	public TextView tvNama;
	public TextView tvNRP;
	public TextView tvNonData;
	public LinearLayout linearOpr;
	public Spinner spnCNUnit;
	public RecyclerView rvVHMS;
	public Button btnSubmit;

	public  ClsIPOUser user;
		public String role;
		public RaporOperatorIPO activity;
		public SecurePreferences pref;
		/**
		 * Backs the CN unit spinner. loadCnUnits hands this same list to the spinner adapter, so
		 * on submit a spinner position indexes it directly.
		 */
		public List<String> listCNUnit = new ArrayList<>();
		/**
		 * Rows shown by the recycler. VhmsResponseCallback clears and refills this list in place,
		 * then builds a new adapter over it.
		 */
		public List<ClsVHMS> listVHMS = new ArrayList<>();
		public List<String> districs = new ArrayList<>();
		/**
		 * After onViewCreated this is the activity's own operators list, the same object.
		 * Inserting the "ALL" row here therefore changes it there too, until loadOperators
		 * replaces it with a fresh response list.
		 */
		public List<ClsIPOOperator> operators = new ArrayList<>();
		/**
		 * Holds the chosen date. The picker opens on it, and the day the user picks is written
		 * back into it.
		 */
		public Calendar myCalendar = Calendar.getInstance();
		public VhmsAdapter adapter;
		/**
		 * cnUnit is the unit sent with the last submit; period is the year-and-month string that
		 * loadOperators derives from the date label.
		 */
		public String cnUnit, period;

		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			return inflater.inflate(R.layout.activity_vhms_hourly, container, false);
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			if (instance == this) {
				instance = null;
			}
		}

		@Override
		public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			// The host must be a RaporOperatorIPO, or this cast fails; its user, districts,
			// operators and role fields are read near the end of this method.
			activity = (RaporOperatorIPO)getActivity();
			pref = new SecurePreferences(getActivity());
			instance = this;
			LinearLayout pBar = view.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
			noData = view.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
			btnFilter = view.findViewById(R.id.lnr_btn_filter);
			lnrFilter = view.findViewById(R.id.lnr_filter);
			edtSearch = view.findViewById(R.id.edt_search);
			vSearch = view.findViewById(R.id.v_search);
			imgExpand = view.findViewById(R.id.img_expand);
			RelativeLayout rltSpinner = view.findViewById(R.id.rlt_spinner);
			RelativeLayout prgsMaster = view.findViewById(R.id.prgs_master2);
			RelativeLayout failledConnect = view.findViewById(R.id.failled_connect2);
			RelativeLayout none = view.findViewById(R.id.no_data2);
			masterLayout = view.findViewById(R.id.rlt_master);
			rltTanggal = view.findViewById(R.id.rlt_tanggal);
			tvTanggal = view.findViewById(R.id.tv_tanggal);
			spnDistrik = view.findViewById(R.id.spn_distrik);
			buttonAdd = view.findViewById(R.id.button_add_operator);
			tvNama = view.findViewById(R.id.tv_nama_opr);
			tvNRP = view.findViewById(R.id.tv_nrp_opr);
			tvNonData = view.findViewById(R.id.tv_pilih_opr_dahulu);
			linearOpr = view.findViewById(R.id.linear_operator);
			spnCNUnit = view.findViewById(R.id.spn_cn_unit);
			rvVHMS = view.findViewById(R.id.rv_unit);
			btnSubmit = view.findViewById(R.id.btn_submit);
			edtSearch.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Filtering goes through the current adapter instance's one filter, which
					// VhmsResponseCallback replaces after each load, so searches always act on the
					// latest results; the empty view follows the filtered list once it is published.
					adapter.filter.filter(s, filteredCount -> {
						if(adapter.filteredList.size() > 0) {
							noData.setVisibility(View.GONE);
						} else {
							noData.setVisibility(View.VISIBLE);
						}
					});
				}
			});

			// Toggles the filter panel and the search box together. isShown also checks the
			// ancestors' visibility, so the panel counts as hidden while any parent is hidden.
			btnFilter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (lnrFilter.isShown()) {
						lnrFilter.setVisibility(View.GONE);
						vSearch.setVisibility(View.GONE);
						imgExpand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_more);
					} else {
						lnrFilter.setVisibility(View.VISIBLE);
						vSearch.setVisibility(View.VISIBLE);
						imgExpand.setImageResource(com.calnovik.onepama.R.drawable.ic_expand_less);
					}
				}
			});

			// Opens the operator picker. If the user's district code is not the literal checked
			// here, the cached operator list is shown as it is. Otherwise the cache is reused only
			// when its district matches the selected district entry; when it does not match or is
			// empty, loadOperators fetches it again.
			buttonAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!user.getDstrct_code().equals("JIEP")){
						// Non-operator roles get an "ALL" entry at the top of the list
						if(!role.equals("operator") && operators.size() > 0) {
							// The name check stops repeated clicks from stacking several "ALL"
							// rows, since the insertion changes the shared list.
							if(!operators.get(0).getNAME().equalsIgnoreCase("ALL")) {
								ClsIPOOperator data = new ClsIPOOperator(
										"ALL",
										"ALL",
										"ALL",
										"ALL",
										"ALL",
										"ALL",
										"ALL",
										0.0,0.0,0.0);
								operators.add(0, data);
							}
						}
						showOperatorPopup(VhmsHourlyFragment.this, "Pilih Operator",operators);
					} else {
						if(operators != null && operators.size() > 0){
							if(!role.equals("operator") && operators.size() > 1){
								// Index 1 is read because for non-operators index 0 may already be
								// the inserted "ALL" row, whose district is "ALL". With a single
								// entry the index 0 check below is used instead.
								String distCodeData = operators.get(1).getDSTRCT_CODE();
								// Example: a cached list [ALL, A, B] with A in the spinner's
								// district matches here, so the popup reopens with no request.
								if(ViewUtils.spinnerEqualsReversed(spnDistrik, distCodeData)){
									if(!role.equals("operator") && operators.size() > 0) {
										if(!operators.get(0).getNAME().equalsIgnoreCase("ALL")) {
											ClsIPOOperator data = new ClsIPOOperator(
													"ALL",
													"ALL",
													"ALL",
													"ALL",
													"ALL",
													"ALL",
													"ALL",
													0.0,0.0,0.0);
											operators.add(0, data);
										}
									}
									showOperatorPopup(VhmsHourlyFragment.this, "Pilih Operator",operators);
									return;
								}
							}
							// This is reached for the operator role, for a one-entry cache, or
							// when the index 1 check fails. Index 0 is then compared, and for a
							// non-operator that may be the "ALL" row.
							String distCodeData = operators.get(0).getDSTRCT_CODE();
							if(ViewUtils.spinnerEqualsReversed(spnDistrik, distCodeData)){
								if(!role.equals("operator") && operators.size() > 0) {
									if(!operators.get(0).getNAME().equalsIgnoreCase("ALL")) {
										ClsIPOOperator data = new ClsIPOOperator(
												"ALL",
												"ALL",
												"ALL",
												"ALL",
												"ALL",
												"ALL",
												"ALL",
												0.0,0.0,0.0);
										operators.add(0, data);
									}
								}
								showOperatorPopup(VhmsHourlyFragment.this, "Pilih Operator",operators);
							} else {
								// On a district mismatch, operators are fetched for the selected
								// district and period instead of showing the cached list.
								loadOperators();
							}

						} else {
							loadOperators();
						}
					}
				}
			});

			// Changing district drops a non-operator's chosen operator and CN units. Once the unit
			// spinner's adapter is cleared, its selected position is invalid (-1), so submit
			// reports no CN unit until a new operator is chosen.
			spnDistrik.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if(!role.equals("operator")){
						tvNonData.setVisibility(View.VISIBLE);
						linearOpr.setVisibility(View.GONE);
						spnCNUnit.setAdapter(null);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

			rltTanggal.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					DatePickerDialog.OnDateSetListener dateSelected = new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
							// monthOfYear is zero-based, like Calendar.MONTH, so it is stored
							// unchanged.
							myCalendar.set(Calendar.YEAR, year);
							myCalendar.set(Calendar.MONTH, monthOfYear);
							myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
							SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
							// The label is written as yyyyMMdd, the same pattern loadOperators
							// parses back and the requests send as the date.
							ViewUtils.setFormattedDateView(myCalendar, format, tvTanggal);

							// A visible operator panel means an operator is already chosen, so its
							// CN units are fetched again for the new date.
							if (linearOpr.getVisibility() == View.VISIBLE) {
								loadCnUnits();
							}

						}
					};

					// The picker opens on the currently stored date.
					DatePickerDialog datePickerDialog = new DatePickerDialog(
							getActivity(),
							com.calnovik.onepama.R.style.DatePickerTheme,
							dateSelected,
							myCalendar.get(Calendar.YEAR),
							myCalendar.get(Calendar.MONTH),
							myCalendar.get(Calendar.DAY_OF_MONTH));
					datePickerDialog.show();
				}
			});

			btnSubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A spinner position is usable only while listCNUnit holds entries. An empty
					// list and an invalid position (-1) both end in the same error snackbar.
					if (listCNUnit.size() > 0) {
						int selected = spnCNUnit.getSelectedItemPosition();
						cnUnit = selected >= 0 ? listCNUnit.get(selected) : null;
						if (cnUnit != null) {
							noData.setVisibility(View.GONE);
							// Sends the session token, the date label, the operator NRP label, the
							// chosen unit and the trimmed district. When the "ALL" unit is chosen,
							// the literal "ALL" is sent.
							Call<ClsGetVHMS> call = ServiceIPO.getClientIPO().getVHMS(
									pref.getString("token"),
									tvTanggal.getText().toString(),
									tvNRP.getText().toString(),
									cnUnit,
									spnDistrik.getSelectedItem().toString().trim());
							ProgressDialog dialog = new ProgressDialog(getActivity());
							dialog.setTitle("Please Wait");
							dialog.setMessage("Getting data...");
							dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
							// Back presses and outside touches cannot close the dialog; only its
							// Cancel button or the response callback closes it.
							dialog.setCancelable(false);
							// Cancel dismisses the dialog and cancels the call. Cancelling an
							// enqueued Retrofit call delivers onFailure, so a cancel also ends in
							// the callback's error snackbar.
							dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new CancelDialogListener(VhmsHourlyFragment.this, dialog, call));
							dialog.show();

							// The progress view exists only after show(), so the tint has to come
							// after it.
							ProgressBar progress =  dialog.findViewById(android.R.id.progress);
							progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
									PorterDuff.Mode.SRC_IN);

							// On Android, Retrofit delivers the result on the main thread, where
							// the callback updates views.
							call.enqueue(new VhmsResponseCallback(VhmsHourlyFragment.this, dialog));
						} else {
							new SnackbarHelper(getActivity(), "CN unit anda kososng", "merah");
						}
					} else {
						new SnackbarHelper(getActivity(), "CN unit anda kososng", "merah");
					}
				}
			});

			rvVHMS.setHasFixedSize(true);
			RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
			rvVHMS.setLayoutManager(layoutManager);

			// This first adapter wraps the still-empty listVHMS; after each successful load,
			// VhmsResponseCallback swaps in a new one.
			adapter = new VhmsAdapter(getActivity(), listVHMS);
			rvVHMS.setAdapter(adapter);
			// Starts the date label at the current date, in the format the requests expect.
			tvTanggal.setText(ApiContainer.formatDate(myCalendar.getTime(), "yyyyMMdd"));
			// The handlers attached above read user, operators and role; they only run after this
			// method returns, by which time these fields are set.
			user = activity.user;
			districs = activity.districts;
			operators = activity.operators;
			role = activity.profileAccess;

			// The district spinner shows the activity's district list; each request sends the
			// selected entry, trimmed.
			ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getActivity(), com.calnovik.onepama.R.layout.item_spinner3, districs);
			adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			spnDistrik.setAdapter(adapter2);
			spnDistrik.setSelection(0);

			// An operator reports for themself: their own name and NRP fill the panel, the picker
			// button is hidden, and their CN units load right away.
			if(role.equals("operator")){
				tvNonData.setVisibility(View.GONE);
				linearOpr.setVisibility(View.VISIBLE);
				buttonAdd.setVisibility(View.GONE);
				tvNama.setText(user.getName());
				tvNRP.setText(user.getNrp());
				loadCnUnits();
			}
		}

		/**
		 * Builds a full-screen popup that lists data through ItemAdapter and centres it over
		 * masterLayout. data is a raw List and is passed on as given. The new window replaces
		 * fragment.userPopup, which the close icon and setSelectedOperator later dismiss.
		 */
		public static void showOperatorPopup(VhmsHourlyFragment fragment, String header, List data) {
			LayoutInflater layoutInflater = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupView = layoutInflater.inflate(R.layout.window_user, null);
			fragment.userPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			ImageView btnClose = popupView.findViewById(R.id.close);
			btnClose.setOnClickListener(new CloseButtonListener(fragment));

			ImageView btnSearch = popupView.findViewById(R.id.search);
			EditText edtSearch = popupView.findViewById(R.id.searchText);
			TextView txtTitle = popupView.findViewById(R.id.txtTitle);
			txtTitle.setText(header);

			RecyclerView rcv = popupView.findViewById(R.id.recyclerUser);
			rcv.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
			ItemAdapter adapter = new ItemAdapter(data, fragment.getContext());
			rcv.setAdapter(adapter);

			btnSearch.setOnClickListener(new SearchClickListener(fragment, txtTitle, edtSearch));

			edtSearch.addTextChangedListener(new GenericSearchWatcher(fragment,adapter));

			fragment.userPopup.showAtLocation(fragment.masterLayout, Gravity.CENTER, 0, 0);
		}

		public void loadOperators(){
			// period keeps only the year and month: the yyyyMMdd label is parsed and reformatted
			// as yyyyMM.
			period = ViewUtils.formatDate("yyyyMM", DateFormatter.parseDate(tvTanggal.getText().toString(), "yyyyMMdd"));
			// Operators are listed per period, profile access and trimmed district, so a change to
			// any of these needs a new request.
			Call<List<ClsIPOOperator>> call = ServiceIPO.getClientIPO().getListOperatorPeriod(
					pref.getString("token"),
					period,
					user.getProfile_access(),
					spnDistrik.getSelectedItem().toString().trim());
			ProgressDialog dialog = new ProgressDialog(getActivity());
			dialog.setTitle("Data Operator");
			dialog.setMessage("Getting data...");
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setCancelable(false);
			// Same cancel pattern as the submit dialog: dismiss, then cancel, which makes Retrofit
			// call onFailure below.
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					dialog.dismiss();
					call.cancel();
				}
			});
			dialog.show();

			ProgressBar progress =  dialog.findViewById(android.R.id.progress);
			progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
					PorterDuff.Mode.SRC_IN);

			call.enqueue(new Callback<List<ClsIPOOperator>>() {
				@Override
				public void onFailure(Call<List<ClsIPOOperator>> call, Throwable t) {
					t.printStackTrace();
					dialog.dismiss();
				}

				@Override
				public void onResponse(Call<List<ClsIPOOperator>> call, Response<List<ClsIPOOperator>> response) {
					// The dialog is dismissed whatever the HTTP status; a failed status also shows an
					// error.
					if (response.isSuccessful()) {
						if (response.body() != null) {
							// The fresh response list replaces the cached one, so the "ALL" row is
							// added here without the name check the click handler uses.
							operators = response.body();
							Log.d("dataoperator", String.valueOf(operators.size()));
							if(!role.equals("operator") && operators.size() > 0) {
								ClsIPOOperator data = new ClsIPOOperator(
										"ALL",
										"ALL",
										"ALL",
										"ALL",
										"ALL",
										"ALL",
										"ALL",
										0.0,0.0,0.0);
								operators.add(0, data);
							}
							// response.body() is the same list object as operators, so the popup
							// also shows the inserted "ALL" row.
							showOperatorPopup(VhmsHourlyFragment.this, "Pilih Operator", response.body());
						}
					} else {
						new SnackbarHelper(getActivity(), "Terjadi kesalahan", "merah");
					}
					dialog.dismiss();
				}
			});
		}

		/**
		 * Fetches the CN units for the date label, the NRP label and the selected district, so
		 * tvNRP must hold the operator before this runs. setSelectedOperator and the operator-role
		 * path both fill it first.
		 */
		public void loadCnUnits() {
			Call<ClsCNUnit.ClsCNUNitR> call = ServiceIPO.getClientIPO().getCNUnit(
					pref.getString("token"),
					tvTanggal.getText().toString(),
					tvNRP.getText().toString(),
					spnDistrik.getSelectedItem().toString().trim());
			ProgressDialog dialog = new ProgressDialog(getActivity());
			dialog.setTitle("Data CN Unit");
			dialog.setMessage("Getting data...");
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setCancelable(false);
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					dialog.dismiss();
					call.cancel();
				}
			});
			dialog.show();

			ProgressBar progress =  dialog.findViewById(android.R.id.progress);
			progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
					PorterDuff.Mode.SRC_IN);

			call.enqueue(new Callback<ClsCNUnit.ClsCNUNitR>() {

				@Override
				public void onResponse(Call<ClsCNUnit.ClsCNUNitR> call, Response<ClsCNUnit.ClsCNUNitR> response) {
					if (response.isSuccessful()) {
						if (response.body() != null) {
							// listCNUnit is replaced, and the same list goes to the new spinner
							// adapter, so spinner positions and list indexes stay aligned for
							// submit. Example for a non-operator: units [U1, U2] become [ALL, U1,
							// U2], and position 0 selects ALL.
							listCNUnit = response.body().getData();
							if(!role.equals("operator") && listCNUnit.size() > 0) {
								listCNUnit.add(0, "ALL");
							}
							ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), com.calnovik.onepama.R.layout.item_spinner3, listCNUnit);
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							spnCNUnit.setAdapter(adapter);
							spnCNUnit.setSelection(0);
						}
					} else {
						// On an error status, the previous spinner content stays.
						new SnackbarHelper(getActivity(), "Terjadi kesalahan", "merah");
					}
					dialog.dismiss();
				}

				@Override
				public void onFailure(Call<ClsCNUnit.ClsCNUNitR> call, Throwable t) {
					t.printStackTrace();
					dialog.dismiss();
				}
			});
		}

		/**
		 * Applies a choice from the operator popup. The NRP label must be written before
		 * loadCnUnits, which reads it for the request, and userPopup must already exist because it
		 * is dismissed here.
		 */
		public void setSelectedOperator(String name, String nrp){
			tvNama.setText(name);
			tvNRP.setText(nrp);
			tvNonData.setVisibility(View.GONE);
			linearOpr.setVisibility(View.VISIBLE);
			userPopup.dismiss();
			loadCnUnits();
		}


	}
