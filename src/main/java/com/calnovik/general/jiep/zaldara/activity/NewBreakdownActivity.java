/*
 * Runs the screen for reporting a new equipment breakdown. It fills the reporter fields from the
 * first locally stored employee record, downloads the unit list into the local table and the
 * complaint types into a spinner, and tracks position with a Google API client using fused
 * location updates. When the form passes validation it posts the report to the remote API. Both
 * downloads start from onCreate through Retrofit callbacks that switch between loading, content
 * and retry views. The location client connects in onResume and disconnects in onStop, and public
 * static helpers that take the activity let outside code show dialogs, save an offline copy or
 * reload data.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zaldara.adapter.FilterableBreakdownAdapter;
import app.zaldara.listeners.BreakdownSubmitCallback;
import app.zaldara.listeners.BreakdownPopupCloseListener;
import app.zaldara.listeners.FakeGpsLocationListener;
import app.zaldara.listeners.FinishActivityClickListener;
import app.zaldara.listeners.LocationSettingsResolutionCallback;
import app.zaldara.listeners.PopupToggleClickListener;
import app.zaldara.listeners.BreakdownSearchWatcher;
import app.zaldara.listeners.SpinnerSelectionListener;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.google.android.gms.location.LocationRequest;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetComplainType;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraPostAssignOffice;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetComplainType;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnUnit;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.zaldara_tbl_t_new_breakdown;
import com.calnovik.onepama.table.general.tbl_zaldara_data_emp;
import com.calnovik.onepama.table.general.tbl_m_zaldara_unit;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationServices;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewBreakdownActivity extends AppCompatActivity implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    /**
     * Complaint text copied into the report on submit. This class never assigns it, because the
     * local keluhan lists in loadComplainTypes only shadow the name, so it stays null until code
     * holding the activity sets it.
     */
    public String keluhan;

    /**
     * Static handle to the last created screen, cleared when it is destroyed; the unit picker's
     * toast uses it as its context, so it must be set before that picker can be tapped.
     */
    public static NewBreakdownActivity instance;

    /**
     * unitInput starts disabled and is enabled only when the unit download fails, which switches
     * the picker from a list popup to manual typing. latitudeInput and longitudeInput must be
     * non-empty before a report can be submitted.
     */
    public EditText  latitudeInput, longitudeInput, locationInput, nrpInput, nameInput,
            districtInput, unitInput, positionInput;

    public ImageView refreshButton;
    public ProgressBar progressBar;
    public Spinner keluhanSpinner;
    public Button cancelButton, submitButton;
    public SharedPreferences prefs;
    /**
     * Replaced by server data only when the complaint-type call succeeds. On that path, spinner
     * position n (n ≥ 1) matches index n-1 here.
     */
    public List<ClsZaldaraGetComplainType> complainTypes = new ArrayList<>();
    /**
     * Reassigned by the unit download and again by the local table read each time the picker
     * opens. The list handed to the popup adapter is whichever one was assigned last.
     */
    public List<tbl_m_zaldara_unit> units = ViewUtils.emptyList();
    public RelativeLayout masterLoadingLayout, pickUnitLayout, connectFailedLayout;
    public LinearLayout masterContentLayout;
    public PopupWindow operatorPopup;
    public boolean dataLoaded = false;
    /**
     * Built in onCreate, connected in onResume and disconnected in onStop. Location updates are
     * registered against it, so they run only between those calls.
     */
    public com.google.android.gms.common.api.GoogleApiClient locationClient;
    /**
     * Created in onCreate after syncDataMaster is called, with a 2000 ms interval, a 1000 ms
     * fastest interval and high-accuracy priority.
     */
    public LocationRequest locationRequest;
    /**
     * While true, requestLocationUpdates skips the settings prompt when GPS is off. onCreate
     * resets it to false, and onActivityResult sets it for request code 101.
     */
    public boolean permissionDenied;
    /**
     * Created lazily on the first registration and then reused, so repeated onResume or
     * onConnected calls register the same listener object.
     */
    private FakeGpsLocationListener locationListener;

    /**
     * Re-runs the unit download, which puts the loading view back up. The loading layout's tap
     * handler calls it.
     */
    public static void refreshMasterData(NewBreakdownActivity activity) {
        activity.syncDataMaster();
    }

    /**
     * Shows a non-cancelable dialog that adds a note about the Sinkronisasi New Breakdown menu to
     * the given message. Its only button gets a FinishActivityClickListener built with the
     * activity.
     */
    public static void showSavedOfflineDialog(NewBreakdownActivity activity, String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message + " Data disimpan dan akan ditampilkan pada menu Sinkronisasi New Breakdown.");
        dialog.setPositiveButton("Ok", new FinishActivityClickListener(activity));
        dialog.show();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // SplitCompat.installActivity runs after super so that this activity can load code and
        // resources from dynamically delivered feature modules.
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The order of steps matters here. Views and prefs must be assigned before syncDataMaster,
        // because it toggles three of these layouts and reads the token from prefs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_job_list);
        getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "New Breakdown");
        }
        // Set before any click listener exists, because the unit picker's toast uses this static
        // field as its context.
        instance = this;

        permissionDenied = false;

        // Holds the "token" string sent with each API call on this screen. If the key is missing,
        // an empty string is sent.
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        locationClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this)
                .build();

        masterLoadingLayout = findViewById(R.id.prgs_master);
        connectFailedLayout = findViewById(R.id.failled_connect);
        Button tryAgain = findViewById(R.id.btn_try_again);
        RelativeLayout lytMaster = findViewById(R.id.rlt_master);
        masterContentLayout = findViewById(R.id.lnr_master);
        latitudeInput = findViewById(R.id.edit_latitude);
        longitudeInput = findViewById(R.id.edit_longtitude);
        locationInput = findViewById(R.id.edit_breakdown_location);
        nrpInput = findViewById(R.id.edit_nrp);
        nameInput = findViewById(R.id.edit_name);
        districtInput = findViewById(R.id.edit_district);
        refreshButton = findViewById(R.id.btn_refresh_keluhan);
        progressBar = findViewById(R.id.progress_bar_keluhan);
        keluhanSpinner = findViewById(R.id.spn_keluhan);
        unitInput = findViewById(R.id.edit_unit_breakdown);
        positionInput = findViewById(R.id.edit_posisi);
        pickUnitLayout = findViewById(R.id.pick_unit);

        // The download is asynchronous. Its callback runs later on the main thread, after the rest
        // of onCreate, so the unitInput.setEnabled(false) below does not undo a failure path that
        // enabled it.
        syncDataMaster();
        tbl_zaldara_data_emp dataEmp;
        // Only the first stored employee row is used. With an empty table a blank record is
        // created instead, so the getters may return null, and each value goes through
        // valueOrNotAvailable with "" as the second argument.
        List<tbl_zaldara_data_emp> tbl_zaldara_data_emps = SugarRecord.listAll(tbl_zaldara_data_emp.class);
        if (tbl_zaldara_data_emps.size() > 0) {
            dataEmp = tbl_zaldara_data_emps.get(0);
        } else {
            dataEmp = new tbl_zaldara_data_emp();
        }

        nrpInput.setText(ApiContainer.valueOrNotAvailable(dataEmp.getNrp(), ""));
        nameInput.setText(ApiContainer.valueOrNotAvailable(dataEmp.getName(), ""));
        positionInput.setText(ApiContainer.valueOrNotAvailable(dataEmp.getPos_title(), ""));
        districtInput.setText(ApiContainer.valueOrNotAvailable(dataEmp.getDistrik(), ""));

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitButton = findViewById(R.id.btn_submit);
        // Disabled at first so that the picker opens the unit list. Only a failed unit download
        // enables typing.
        unitInput.setEnabled(false);
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(2 * 1000);

        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order, and the first failing one shows its message and
                // stops the submit. Spinner position 0 is the placeholder, and position -1 means
                // nothing is selected, so both count as no complaint chosen.
                if (ViewUtils.isEditTextEmpty(nrpInput)) {
                    showErrorDialog("NRP harus diisi.");
                } else if (ViewUtils.isEditTextEmpty(unitInput)) {
                    showErrorDialog("Nomor lambung harus diisi.");
                } else if (keluhanSpinner.getSelectedItemPosition() <= 0) {
                    showErrorDialog("Pilih Keluhan terlebih dahulu.");
                } else if (ViewUtils.isEditTextEmpty(locationInput)) {
                    showErrorDialog("Lokasi harus diisi.");
                } else if (ViewUtils.isEditTextEmpty(latitudeInput)) {
                    showErrorDialog("Latitude harus diisi, hidupkan GPS Anda.");
                } else if (ViewUtils.isEditTextEmpty(longitudeInput)) {
                    showErrorDialog("Longitude harus diisi, hidupkan GPS Anda.");
                } else {
                    // The dialog is passed to BreakdownSubmitCallback, which receives it along
                    // with the activity and the request body.
                    final ProgressDialog progressDialog = new ProgressDialog(NewBreakdownActivity.this);
                    progressDialog.setMessage("Loading....");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    View progressView = progressDialog.findViewById(android.R.id.progress);
                    ProgressBar progressBar = (ProgressBar) progressView;
                    // Casts the dialog's built-in progress view and tints its indeterminate
                    // drawable with a fixed colour using SRC_IN.
                    progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                    // Copies the form fields and the keluhan field into the request body. District
                    // and reporter fields come from the stored employee record filled in above.
                    final ClsZaldaraPostAssignOffice assignOffice = new ClsZaldaraPostAssignOffice();
                    assignOffice.setEquip_number(unitInput.getText().toString());
                    assignOffice.setDstrct_code(districtInput.getText().toString());
                    assignOffice.setLatitude(latitudeInput.getText().toString());
                    assignOffice.setLongitude(longitudeInput.getText().toString());
                    assignOffice.setKeluhan(keluhan);
                    assignOffice.setOperator_nrp(nrpInput.getText().toString());
                    assignOffice.setLocation(locationInput.getText().toString());

                    String date = DateFormatter.currentDate();
                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale is, so a
                    // submit at 2:05:09 PM gives "14:05:09".
                    String time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());

                    assignOffice.setBd_date(date);
                    assignOffice.setBd_time(time);

                    String token = prefs.getString("token", "");
                    // The call is enqueued, so the response or failure is handled off this click
                    // by BreakdownSubmitCallback.
                    ApiContainer.getZaldaraApi().postAssignOffice(token, assignOffice).enqueue(
                            new BreakdownSubmitCallback(NewBreakdownActivity.this, progressDialog, assignOffice));
                }
            }
        });

        // Tapping the loading view restarts the unit download. It is the only retry path for that
        // download shown here.
        masterLoadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshMasterData(NewBreakdownActivity.this);
            }
        });

        // Permission is requested only when both fine and coarse location are missing. If either
        // one is already granted, nothing is asked.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 101);
        }

        // The refresh button is visible only after a complaint-type load ends without success, and
        // tapping it repeats the load.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadComplainTypes();
            }
        });

        pickUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads units from the local table on every tap, so the popup shows whatever the
                // last successful download saved.
                units.clear();
                units = SugarRecord.listAll(tbl_m_zaldara_unit.class);
                // With manual entry enabled (the download failed), a toast is shown instead of the
                // list. It uses the static instance as its context.
                if (unitInput.isEnabled()) {
                    Toast.makeText(NewBreakdownActivity.instance, "Data Unit tidak tersedia. Silahkan input manual.", Toast.LENGTH_SHORT).show();
                } else {
                    View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.zaldara_daftar_operator, null);
                    // A full-screen popup stored in operatorPopup, which the close listener
                    // receives through the activity.
                    operatorPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    final ImageView btnClose = popupView.findViewById(R.id.close);
                    final ImageView imgSearch = popupView.findViewById(R.id.search);
                    final LinearLayout lltSearch = popupView.findViewById(R.id.ll_search);
                    final EditText edtSearch = popupView.findViewById(com.calnovik.onepama.R.id.edt_search);
                    final TextView txtTitle = popupView.findViewById(R.id.txtTitle);
                    final RelativeLayout rltNoData = popupView.findViewById(R.id.no_data);
                    txtTitle.setText("Data Equipment");

                    RecyclerView operatorRecyclerView = popupView.findViewById(R.id.rv_operator_zaldara);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(NewBreakdownActivity.this, LinearLayoutManager.VERTICAL, false);
                    operatorRecyclerView.setLayoutManager(layoutManager);
                    FilterableBreakdownAdapter adapter = new FilterableBreakdownAdapter(units, NewBreakdownActivity.this);
                    operatorRecyclerView.setAdapter(adapter);

                    // An empty unit list swaps the recycler for the no-data layout, so the popup
                    // never shows a blank list.
                    if (adapter.items.size() > 0) {
                        operatorRecyclerView.setVisibility(View.VISIBLE);
                        rltNoData.setVisibility(View.GONE);
                    } else {
                        operatorRecyclerView.setVisibility(View.GONE);
                        rltNoData.setVisibility(View.VISIBLE);
                    }

                    btnClose.setOnClickListener(new BreakdownPopupCloseListener(NewBreakdownActivity.this));

                    // The search icon toggles between the title and the search bar, and typed text
                    // is handed to BreakdownSearchWatcher together with this popup's adapter.
                    imgSearch.setOnClickListener(new PopupToggleClickListener(NewBreakdownActivity.this, txtTitle, lltSearch, imgSearch));

                    edtSearch.addTextChangedListener(new BreakdownSearchWatcher(NewBreakdownActivity.this, adapter));
                    operatorPopup.showAtLocation(masterContentLayout, Gravity.CENTER, 0, 0);
                }
            }
        });

        // Started last, so the spinner is filled asynchronously once the response arrives. Until
        // then the submit check sees no selection.
        loadComplainTypes();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 101, a cancelled result finishes the screen. Any other result sets
        // permissionDenied to true.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_CANCELED) {
                permissionDenied = false;
                finish();
            } else {
                permissionDenied = true;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the toolbar's up arrow and still passes the item to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Connecting is asynchronous, and onConnected then requests updates. If the client is
        // already connected, updates are requested directly.
        if (!locationClient.isConnected()) {
            locationClient.connect();

        } else {

            requestLocationUpdates();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting here pairs with the connect in onResume.
        locationClient.disconnect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points at this activity, so a newer screen's handle is not
        // wiped when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d("Location", "Google Api Client Connected");
        // Starts location updates, or the settings prompt, once the client is ready.
        requestLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("Location", "Google Connection Suspended");
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        // Only logs the failure. No retry is started and no message is shown to the user.
        ViewUtils.appendLogError(ViewUtils.newBuilder("Connection Failed:"), result.getErrorMessage(), "Location");
    }

    @SuppressWarnings("MissingPermission")
    public final void requestLocationUpdates() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            try {
                if (locationListener == null) {
                    locationListener = new FakeGpsLocationListener(this);
                }
                LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, locationRequest, locationListener);
            } catch (SecurityException e) {
                Log.d("Location", e.getMessage());
            }
        } else {
            // GPS is off: ask the user to enable it through the location settings check
            if (!permissionDenied) {
                // The settings check gets a list holding the screen's single request, or an empty
                // list if that request has not been created.
                ArrayList<LocationRequest> requests = new ArrayList<>();
                LocationRequest request = this.locationRequest;
                if (request != null) {
                    requests.add(request);
                }
                // The check's outcome is handled by LocationSettingsResolutionCallback, which is
                // given this activity.
                ViewUtils.executeLocationRequest(requests, true,
                        false, LocationServices.SettingsApi,
                        locationClient).setResultCallback(new LocationSettingsResolutionCallback(this));
            }
        }
    }

    /**
     * Hides the form and the failure view and shows the loading view until the unit call returns.
     * Either callback path then shows the form again.
     */
    public final void syncDataMaster() {
        masterContentLayout.setVisibility(View.GONE);
        connectFailedLayout.setVisibility(View.GONE);
        masterLoadingLayout.setVisibility(View.VISIBLE);
        ApiContainer.getZaldaraApi().getUnit(prefs.getString("token", "")).enqueue(new Callback<ClsZaldaraReturnUnit>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnUnit> call, Response<ClsZaldaraReturnUnit> response) {
                // On an unsuccessful HTTP response the form is shown and manual unit entry is
                // enabled.
                if (response.isSuccessful()) {
                    masterLoadingLayout.setVisibility(View.GONE);
                    masterContentLayout.setVisibility(View.VISIBLE);
                    ClsZaldaraReturnUnit body = response.body();
                    // Deletes all local units before saving the downloaded list so that the table
                    // holds only the latest server copy, which the picker reads. saveInTx writes
                    // the rows in one transaction.
                    SugarRecord.deleteAll(tbl_m_zaldara_unit.class);
                    units = body.getData();
                    SugarRecord.saveInTx(units);
                } else {
                    masterLoadingLayout.setVisibility(View.GONE);
                    masterContentLayout.setVisibility(View.VISIBLE);
                    unitInput.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnUnit> call, Throwable t) {
                // Any exception thrown while dismissing the shared secondary progress dialog is
                // swallowed, so the form still becomes visible and unitInput is enabled for manual
                // entry.
                t.getMessage();
                try {
                    ApiContainer.secondaryProgress.dismiss();
                }catch (Exception e){

                }
                masterContentLayout.setVisibility(View.VISIBLE);
                masterLoadingLayout.setVisibility(View.GONE);
                unitInput.setEnabled(true);

            }
        });
    }

    // Keeps the report locally so it can be sent later from the sync menu.
    public static void saveOfflineBreakdown(NewBreakdownActivity activity, ClsZaldaraPostAssignOffice office) {
        // Stamps create_date with the time of saving rather than copying the report's bd_date or
        // bd_time.
        String createDate = DateFormatter.currentDateTime();
        zaldara_tbl_t_new_breakdown breakdown = new zaldara_tbl_t_new_breakdown();
        breakdown.breakdown_unit = office.equip_number;
        breakdown.dstrct_code = office.dstrct_code;
        breakdown.breakdown_location = office.location;
        breakdown.latitude = office.latitude;
        breakdown.longitude = office.longitude;
        breakdown.keluhan = office.keluhan;
        breakdown.nrp_pelapor = office.operator_nrp;
        breakdown.create_date = createDate;
        // A value of 0 marks the row as not yet sent.
        breakdown.is_sync = 0;
        SugarRecord.save(breakdown);
    }

    /**
     * Rebuilds the spinner from the given labels and attaches a SpinnerSelectionListener for the
     * activity. It resets to position 0, so the list's first entry must be the placeholder that
     * the submit check treats as no choice.
     */
    public static void setupKeluhanSpinner(NewBreakdownActivity activity, List<String> complainTypes)
    {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner, complainTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.keluhanSpinner.setAdapter(adapter);
        activity.keluhanSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity));
        activity.keluhanSpinner.setSelection(0);


    }

     /**
      * Shows the small progress bar in place of the refresh button while the call runs. An HTTP
      * error, a null body and a false status each bring the refresh button back without touching
      * the spinner.
      */
     public void loadComplainTypes() {

        progressBar.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.GONE);

        if (progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.text1),
                    PorterDuff.Mode.SRC_IN);
        }
        String token = prefs.getString("token","");
        ApiContainer.getZaldaraApi().getComplainTypes(token).enqueue(new Callback<ClsZaldaraReturnGetComplainType>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnGetComplainType> call, Response<ClsZaldaraReturnGetComplainType> resp) {
                if (!resp.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    refreshButton.setVisibility(View.VISIBLE);
                    return;
                }
                if (resp.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    refreshButton.setVisibility(View.VISIBLE);
                    return;
                }
                if (resp.body().isStatus()) {

                    complainTypes = resp.body().getData();
                    // The placeholder goes first, and then one description per server entry. For
                    // example, two server types A and B give [placeholder, A, B]. listOfOne must
                    // return a list that accepts add.
                    List<String> keluhan = ViewUtils.listOfOne("--Pilih Jenis Kerusakan--");
                    for(int i=0;i<complainTypes.size();i++){
                        keluhan.add(complainTypes.get(i).getDescription());
                    }

                    setupKeluhanSpinner(NewBreakdownActivity.this, keluhan);

                    progressBar.setVisibility(View.GONE);
                    // On success both the progress bar and the refresh button are hidden, so
                    // another load needs a new screen.
                    refreshButton.setVisibility(View.GONE);
                } else {

                    progressBar.setVisibility(View.GONE);
                    refreshButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnGetComplainType> call, Throwable t) {

                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);

                // On a network failure the spinner gets the placeholder and three fixed labels,
                // while complainTypes keeps its previous contents. The refresh button stays
                // visible for a retry.
                List<String> keluhan = new ArrayList<>();
                keluhan.add("--Pilih Jenis Kerusakan--");
                keluhan.add("Low Power");
                keluhan.add("PTT Rusak");
                keluhan.add("Mati Total");
                setupKeluhanSpinner(NewBreakdownActivity.this, keluhan);

            }
        });

    }


    /**
     * Shows a cancelable dialog with the rejected colour. The Ok button has no listener attached.
     */
    public void showErrorDialog(final String message) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);

        messageDialog.setCancelable(true);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }
    /**
     * Same layout as the error dialog but with the approved colour and a different icon. It is
     * static and takes the activity as its context, and cancelability is left at the library's
     * default.
     */
    public static void showInfoDialog(NewBreakdownActivity activity, String message) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();

    }
}
