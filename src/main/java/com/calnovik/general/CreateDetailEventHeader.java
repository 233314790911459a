/*
 * Runs a form screen for adding or editing one dated entry of an event: a code, a date, valid-in
 * and valid-out times, a timezone label and a map-picked location. onCreate reads the intent
 * extras and chooses a date pattern by action. It then prefills the fields and wires the pickers,
 * the spinner and the buttons. onMapReady centres the map on the event position, and each time the
 * camera stops it rewrites the shared position string and the location text. On confirm, action 1
 * or 2 sends newModel to the server through submitData as an insert or an update; any other action
 * only appends the entry to the list held by CreateEvent.instance.
 */
package com.calnovik.general;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.model.ClsDetailEvent;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import app.net.insecure.ApiUrls;
import app.HeaderCloseClickListener;
import app.SessionChecker;
import app.util.DateFormatter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Also serves as the map's ready callback, so getMapAsync(this) in onCreate leads to onMapReady
 * once the map fragment is available.
 */
public class CreateDetailEventHeader extends AppCompatActivity implements com.google.android.gms.maps.OnMapReadyCallback {


    public Calendar calendar;
    public SimpleDateFormat dateFormat;
    public EditText tgl_edit_text, txt_code, txt_valid_in, txt_valid_out, txt_lokasi;
    public RelativeLayout tgl_layout, valid_in_layout, valid_out_layout;
    public Button btn_batal, btn_create;
    public CircleImageView photo_profile_imageview;
    public ImageView imageView;
    public String pid_event;
    public String photo_profile;
    public String timezone, event_location, event_position, start_date, end_date;
    public String event_date, event_start, event_end, event_notes;
    public String position;
    public ScrollView scrollView;
    public LatLng currentLatLng;
    public SupportMapFragment mapFragment;
    public GoogleMap googleMap;
    public SessionChecker locationHelper;
    public LatLng defaultLocation;
    public SharedPreferences prefs;
    public String pidDetail;
    /**
     * A single model instance, reused on every submit and retry; each submit overwrites its fields
     * from the current form values before sending.
     */
    public ClsDetailEvent newModel = new ClsDetailEvent();
    public String header;
    /**
     * Read from the intent; 1 and 2 send to the server (insert and update), 2 also prefills the
     * form for editing, and any other value keeps the entry local.
     */
    public int action;
    public Spinner timezone_spinner;
    public ArrayAdapter<String> timezone_adapter;
    public List<String> timezone_list = new ArrayList<>();
    /**
     * Both bounds start as the moment of creation and keep that value if parsing start_date or
     * end_date fails in onCreate.
     */
    public Date min_date = new Date();
    public Date max_date= new Date();
    public String event_key;

    /**
     * Shown when the request gets a non-success HTTP response or fails outright; "Try Again" calls
     * submitData again, which rebuilds the model from the current fields and shows a new progress
     * dialog.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitData();
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();

    }

    /**
     * Shows a message with only an Ok button; used for validation messages and for server replies
     * whose status is false.
     */
    public void RedDialog(String teks) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(teks);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_detail_event_header);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        action = getIntent().getIntExtra("action", 0);

        // The spinner offers only these three labels, so an intent timezone matches a spinner row
        // only if it equals one of them exactly.
        timezone_list.add("WIB");
        timezone_list.add("WITA");
        timezone_list.add("WIT");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Action 2 gets an "Update" title; every other action, including 0 when the extra is
            // absent, gets the "Add New" title.
            if (action == 2) {
                ViewUtils.appendTitle(ViewUtils.newBuilder("Update Detail "), header, actionBar);
            } else {
                ViewUtils.appendTitle(ViewUtils.newBuilder("Add New Detail "), header, actionBar);
            }
        }

        //intent
        action = getIntent().getIntExtra("action", 0);
        header = getIntent().getStringExtra("header");
        pid_event = getIntent().getStringExtra("pid_event");
        pidDetail = getIntent().getStringExtra("pid_detail");
        photo_profile = getIntent().getStringExtra("photo_profile");
        getIntent().getStringExtra("name");
        getIntent().getStringExtra("nrp");
        getIntent().getStringExtra("pos_title");
        getIntent().getStringExtra("dstrct_code");
        getIntent().getStringExtra("div_code");
        getIntent().getStringExtra("event_title");
        getIntent().getStringExtra("event_desc");
        event_location = getIntent().getStringExtra("event_location");
        event_position = getIntent().getStringExtra("event_position");
        start_date = getIntent().getStringExtra("start_date");
        end_date = getIntent().getStringExtra("end_date");
        timezone = getIntent().getStringExtra("timezone");
        getIntent().getIntExtra("is_creator", 0);
        pidDetail = getIntent().getStringExtra("pid_detail");
        event_date = getIntent().getStringExtra("event_date");
        event_start = getIntent().getStringExtra("event_start");
        event_end = getIntent().getStringExtra("event_end");
        event_notes = getIntent().getStringExtra("event_notes");
        event_key = getIntent().getStringExtra("event_key");

        defaultLocation = ApiUrls.defaultLocation;
        String.valueOf(defaultLocation.latitude);
        String.valueOf(defaultLocation.longitude);

        // Callers with action 1 or 2 pass start_date and end_date as day/month/year, while the
        // add-new path passes year-month-day. The pattern must match, or parse throws and the
        // picker bounds stay at the creation time.
        if(action == 1 || action == 2){
            dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        }
        else{
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US); // for add new record
        }

        try {
            min_date = dateFormat.parse(start_date);
            max_date = dateFormat.parse(end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Starts asynchronous map loading; position keeps the intent value until onMapReady and
        // the camera listeners overwrite it.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        tgl_edit_text = findViewById(R.id.edt_tgl_event);
        txt_code      = findViewById(R.id.edt_code);
        txt_valid_in  = findViewById(R.id.edt_valid_in);
        txt_valid_out = findViewById(R.id.edt_valid_out);
        txt_lokasi    = findViewById(R.id.edt_lokasi_acara);

        tgl_layout = findViewById(R.id.pick_tgl_event);
        valid_in_layout = findViewById(R.id.pick_valid_in);
        valid_out_layout = findViewById(R.id.pick_valid_out);


        btn_batal = findViewById(R.id.btn_cancel);
        btn_create = findViewById(R.id.btn_add);
        scrollView = findViewById(R.id.scrl_master);
        imageView = findViewById(R.id.img_transparent);
        photo_profile_imageview = findViewById(R.id.img_photo_profile);
        timezone_spinner = findViewById(R.id.spn_timezone);

        calendar = Calendar.getInstance();

        //disable scroll view when slide mapview
        imageView.setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int action = event.getAction();

                switch (action)
                {
                    case MotionEvent.ACTION_DOWN:

                        // Disallow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(true);

                        // Disable touch on transparent view
                        return false;

                    case MotionEvent.ACTION_UP:

                        // Allow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        // Releasing the finger hands touch interception back to the ScrollView, so
                        // later swipes outside the map scroll again.
                        return true;

                    case MotionEvent.ACTION_MOVE:

                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;

                    default:

                        return true;
                }
            }
        });

        //Inset timezone data on spinner
        timezone_adapter=new ArrayAdapter<String>(this,R.layout.temp_item_spinner, timezone_list);
        timezone_adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        timezone_spinner.setAdapter(timezone_adapter);

        //untuk tombol update
        if(action == 2){

                            txt_code.setText(event_key);
                            tgl_edit_text.setText(event_date);
                            txt_valid_in.setText(event_start);
                            txt_valid_out.setText(event_end);
                            int timezonePosition = timezone_list.indexOf(timezone);
                            timezone_spinner.setSelection(timezonePosition);
                            txt_lokasi.setText(event_location);
                            position = event_position;
                            btn_create.setText("Update");

        }
        else {
            // A new entry gets a short random code: the first six characters of a random UUID,
            // upper-cased, e.g. "3f9a1c2b-..." becomes "3F9A1C".
            txt_code.setText(UUID.randomUUID().toString().substring(0, 6).toUpperCase());
            if(action == 1){
                tgl_edit_text.setText(start_date);
            }
            else{
                // The add-new path gets start_date as year-month-day, so it is converted here to
                // the day/month/year form that the date field and submitData expect.
                tgl_edit_text.setText(DateFormatter.convert("yyyy-MM-dd", "dd/MM/yyyy", start_date));
            }
            // New entries default to 07:30 to 16:30, the same hours the time pickers open at.
            txt_valid_in.setText("07:30");
            txt_valid_out.setText("16:30");
            int timezonePosition = timezone_list.indexOf(timezone);
            timezone_spinner.setSelection(timezonePosition);
            txt_lokasi.setText(event_location);
            position = event_position;
        }

        //on timezone spinner selected listener
        timezone_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the timezone field in step with the spinner; submitData and the local path
                // read this field, not the spinner.
                timezone = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        // The signature is the current time, so Glide treats each load as a new cache key and
        // fetches the photo again instead of reusing a cached copy.
        com.bumptech.glide.Glide.with(getApplicationContext()).load(photo_profile).dontAnimate().signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis())).into(photo_profile_imageview);

        //Confirmation Dialog
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = "";
                // Checks run in field order and only the first empty one is reported; if the code
                // and the date are both empty, only "Please enter Code" is shown.
                if (ViewUtils.isTextEmpty(txt_code)) {
                    message = "Please enter Code";
                } else if (ViewUtils.isTextEmpty(tgl_edit_text)) {
                    message = "Please enter Tanggal Event";
                } else if (ViewUtils.isTextEmpty(txt_valid_in)) {
                    message = "Please enter Valid In";
                } else if (ViewUtils.isTextEmpty(txt_valid_out)) {
                    message = "Please enter Valid Out";
                } else if (ViewUtils.isTextEmpty(txt_lokasi)) {
                    message = "Please enter Lokasi Acara";
                }

                if (!TextUtils.isEmpty(message)) {
                    RedDialog(message);
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CreateDetailEventHeader.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure the data is correct?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only actions 1 and 2 reach the server. Any other action
                                    // builds a local-only record and appends it to the list held
                                    // by CreateEvent.instance. That instance must be alive,
                                    // or this throws.
                                    if (action == 1 || action == 2){
                                        submitData();
                                    }
                                    else{
                                        //mock data untuk responsive list
                                        newModel.setPid_detail(pidDetail);
                                        newModel.setEvent_date(DateFormatter.convert("dd/MM/yyyy", "yyyy-MM-dd", tgl_edit_text.getText().toString()));
                                        newModel.setEvent_start(txt_valid_in.getText().toString());
                                        newModel.setEvent_end(txt_valid_out.getText().toString());
                                        newModel.setEvent_location(txt_lokasi.getText().toString());
                                        newModel.setEvent_position(position);
                                        newModel.setEvent_key(txt_code.getText().toString());
                                        newModel.setTimezone(timezone);

                                        CreateEvent.instance.detailList.add(newModel);
                                        CreateEvent.instance.detailAdapter.notifyDataSetChanged();
                                        CreateEvent.instance.toggleEmptyState();
                                        finish();
                                    }
                                }
                            });
                    dialog.setNegativeButton("No", null);
                    dialog.show();

                }
            }
        });

        btn_batal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
            }
        });

        tgl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        CreateDetailEventHeader.this,
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePic, int year, int month, int day) {
                                // Writes the pick into the shared calendar, so the next time the
                                // picker opens it starts on the last chosen date rather than
                                // today.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, day);

                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                // Always writes day/month/year, the form that submitData converts
                                // back to year-month-day.
                                ViewUtils.setDateText(calendar, format.toPattern(), tgl_edit_text);
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                // Limits the selectable range to the event's start and end dates parsed in
                // onCreate.
                datePickerDialog.getDatePicker().setMinDate(min_date.getTime());
                datePickerDialog.getDatePicker().setMaxDate(max_date.getTime());
                datePickerDialog.show();
            }
        });

        valid_in_layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar.getInstance();
                // The picker always opens at 07:30 whatever the field holds; the result is
                // zero-padded 24-hour text, e.g. hour 9 minute 5 becomes "09:05".
                int mHour = 7;
                int mMinute = 30;
                TimePickerDialog tpd = new TimePickerDialog(CreateDetailEventHeader.this,
                        R.style.TimePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // show the picked time in the edit text
                                txt_valid_in.setText(
                                        String.format("%02d:%02d", hourOfDay, minute));
                            }
                        }, mHour, mMinute, true);
                        tpd.show();
            }
        });

        valid_out_layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar.getInstance();
                // Opens at 16:30 each time, matching the default valid-out value, and writes the
                // same zero-padded HH:mm text.
                int mHour = 16;
                int mMinute = 30;
                TimePickerDialog tpd = new TimePickerDialog(CreateDetailEventHeader.this,
                        R.style.TimePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // show the picked time in the edit text
                                txt_valid_out.setText(
                                        String.format("%02d:%02d", hourOfDay, minute));
                            }
                        }, mHour, mMinute, true);
                        tpd.show();
            }
        });


        // Created and checked only after all views and listeners are set up.
        locationHelper = new SessionChecker(this);
        locationHelper.checkSessionExpired();

    } //onCreate

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the close item is handled here; it reuses onBackPressed so the exit animation
        // matches the Cancel button.
        if(item.getItemId()==com.calnovik.onepama.R.id.close_more) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(final GoogleMap map) {

        googleMap = map;
        // Returns early only when both fine and coarse location are denied; the map then shows no
        // my-location layer, gets no camera move and no listeners, and position keeps the intent
        // value.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        com.google.android.gms.maps.MapsInitializer.initialize(this);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        Criteria criteria = new Criteria();
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        String provider = locationManager.getBestProvider(criteria, true);

        locationManager.getLastKnownLocation(provider);
        // Getting latitude of the event position

        String pos = event_position;
        // event_position must be two comma-separated numbers; for example "-6.2, 106.8" gives
        // latitude -6.2 and longitude 106.8, because parseDouble ignores the leading space.
        String[] pos_array = pos.split(",");

        double latitude = Double.parseDouble(pos_array[0]);
        // Getting longitude of the event position
        double longitude = Double.parseDouble(pos_array[1]);

        // setting current latitude longitude as value
        currentLatLng = new LatLng(latitude, longitude);

        // Rebuilt in the "lat, lng" form with a comma and a space; the camera-idle listener writes
        // the same form, so submitData always sends it that way once the map is ready.
        position = String.valueOf(latitude) + ", " + String.valueOf(longitude);

        // Zoom 17 frames the surroundings of a single street; this move also triggers the idle
        // listener below, which geocodes the starting point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17.0F));

        map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {

                //show a loading text while the camera moves
                txt_lokasi.setText("loading...");

            }
        });

        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {

                // The camera target, the centre of the map, is the picked point; panning the map
                // is how the user chooses the location.
                currentLatLng = map.getCameraPosition().target;
                position = String.valueOf(map.getCameraPosition().target.latitude) + ", " + String.valueOf(map.getCameraPosition().target.longitude);

                // Getting latlng camera position
                LatLng latLng = currentLatLng;

                //display the address on txt_lokasi
                Geocoder geocoder = new Geocoder(CreateDetailEventHeader.this, Locale.getDefault());

                try {
                    // Asks for at most one address and shows its first line; this runs after every
                    // camera stop, so the text follows the latest pan.
                    List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        txt_lokasi.setText(addresses.get(0).getAddressLine(0));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //Add data - fungsi untuk send data
    public void submitData() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        //ubah warna
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // Tints the indeterminate spinner inside the progress dialog with a fixed colour; this
        // only works after show(), when the dialog's views exist.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        newModel.setPid_detail(pidDetail);
        newModel.setPid_event(pid_event);
        // Turns the day/month/year text from the date field into year-month-day for the server,
        // e.g. day 05 month 03 becomes year-03-05.
        newModel.setEvent_date(DateFormatter.convert("dd/MM/yyyy", "yyyy-MM-dd", tgl_edit_text.getText().toString()));
        newModel.setEvent_start(txt_valid_in.getText().toString());
        newModel.setEvent_end(txt_valid_out.getText().toString());
        newModel.setEvent_location(txt_lokasi.getText().toString());
        newModel.setEvent_position(position);
        // Null or empty notes both become an empty string, so the request always carries a notes
        // value.
        if(TextUtils.isEmpty(event_notes)){
            newModel.setEvent_notes("");
        }
        else{
            newModel.setEvent_notes(event_notes);
        }
        newModel.setEvent_key(txt_code.getText().toString());
        newModel.setTimezone(timezone);

        // Only actions 1 and 2 reach this method from the confirm button, giving transaction "I"
        // or "U". Retrying through ErrorDialog keeps the same action.
        if (action == 1) {
            newModel.setTransaction("I");
        } else if (action == 2) {
            newModel.setTransaction("U");
        }

        // The stored token is sent as the user key header; if none is stored an empty string is
        // sent.
        String HeaderUserKey = prefs.getString("token", "");

        retrofit2.Call<ReturnValue> recordCall = ApiClient.getService().submitEventDetail(HeaderUserKey, newModel);
        // The call is enqueued and runs off the main thread; the callbacks below run on the main
        // thread, so they can show dialogs and dismiss the progress dialog directly.
        recordCall.enqueue(new retrofit2.Callback<ReturnValue>() {
            @Override
            public void onResponse(retrofit2.Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    final ReturnValue returnValue = response.body();

                    // A success HTTP code can still carry a false status; that case shows the
                    // server's remarks in the red dialog, and the screen stays open for editing.
                    if (returnValue.isStatus()) {
                        //the Ok button closes this screen
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CreateDetailEventHeader.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.approved);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        dialog.setTitle("Info");
                        dialog.setMessage(returnValue.getRemarks());
                        dialog.setPositiveButton("Ok", new HeaderCloseClickListener(CreateDetailEventHeader.this));
                        dialog.show();
                    } else {
                        RedDialog(returnValue.getRemarks());
                    }

                    progressDialog.dismiss();
                } else {
                    // Error codes and transport failures both end in the retry dialog; the
                    // progress dialog is dismissed in every branch.
                    ErrorDialog();
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onFailure(retrofit2.Call<ReturnValue> call, Throwable throwable) {
                ErrorDialog();
                progressDialog.dismiss();

            }
        });
    }

}
