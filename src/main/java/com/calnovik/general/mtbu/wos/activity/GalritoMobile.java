package com.calnovik.general.mtbu.wos.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.orm.SugarRecord;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.belnotix.callback.MasterDataSync;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.wos.callback.GalritoMobileMapListener;
import app.wos.callback.GalritoUnitDetailCallback;
import app.wos.callback.UnitDetailCallback;
import app.wos.callback.WosLastUpdateCallback;
import app.wos.callback.WosUnitDropdownCallback;

/**
 * Galrito Mobile, the units' map (written from its callbacks GalritoMobileMapListener, GalritoUnitDetailCallback,
 * UnitDetailCallback, UnitDetailLoadCallback, WosUnitDropdownCallback and WosLastUpdateCallback, and its twin
 * GalritoMobileOmas): the PRM tracks kept on the phone and the MTBU units on the map, the units' EGIs in a spinner
 * (a pick shows that EGI's units), a unit typed with suggestions and shown by Update, and the units' last update.
 */
public class GalritoMobile extends AppCompatActivity {

    public SharedPreferences preferences, prefs;
    public GoogleMap googleMap;
    public SupportMapFragment mapFragment;

    public String latitude, longitude;
    public LatLng location;
    public List<tbl_prm_track> tracks = new ArrayList<>();

    public BitmapDrawable markerDrawable;
    public Bitmap markerBitmap;
    public Marker startMarker, endMarker;
    public ArrayList<Marker> markers = new ArrayList<>();
    public HashMap<Marker, String> markerEgiMap = new HashMap<>();
    public List<Marker> markerList = new ArrayList<>();
    public ArrayList<LatLng> positions = new ArrayList<>();
    public String unitCode, egiCode;

    public ArrayAdapter<String> unitAdapter, suggestionAdapter;
    public Spinner egiSpinner;
    public AutoCompleteTextView unitInput;
    public TextView statistikText;
    public Button updateButton;
    public ImageView refreshImage, transparentImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrito_mobile);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Galrito Mobile MTB");
        }
        // the map's start, as its twin has it
        latitude = "-3.748104527292449";
        longitude = "103.7507401406765";

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);
        egiSpinner = findViewById(R.id.spn_egi);
        updateButton = findViewById(R.id.btn_update);
        refreshImage = findViewById(R.id.refreshimg);
        transparentImage = findViewById(R.id.img_transparent);
        statistikText = findViewById(R.id.txt_statistik);

        unitInput = findViewById(R.id.edt_cn_unit);
        unitInput.setThreshold(2);
        unitInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // only what the user types asks for suggestions
                if (!ViewUtils.isEmptyAutoComplete(unitInput) && unitInput.hasFocus()) {
                    ApiContainer.getApi().readGalritoUnit(preferences.getString("token", ""))
                            .enqueue(new WosUnitDropdownCallback(GalritoMobile.this, unitInput.getText().toString()));
                }
            }
        });

        ApiContainer.getApi().readGalritoUnit(preferences.getString("token", "")).enqueue(new GalritoUnitDetailCallback(this));

        setDataMaster();

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!unitInput.getText().toString().equals("")) {
                    unitCode = unitInput.getText().toString();
                    egiCode = egiSpinner.getSelectedItem() == null ? null : egiSpinner.getSelectedItem().toString();
                    ApiContainer.getApi().readGalritoUnitByUnit(preferences.getString("token", ""), unitCode)
                            .enqueue(new UnitDetailCallback(GalritoMobile.this));
                }
            }
        });

        // the overlay lets the map be panned (down and move pass through)
        transparentImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        return false;
                    default:
                        return true;
                }
            }
        });

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MasterDataSync(GalritoMobile.this).syncDataMaster();
                setDataMaster();
            }
        });

        try {
            ApiContainer.getApi().getLastUpdateEmob(preferences.getString("token", "")).enqueue(new WosLastUpdateCallback(this));
        } catch (Exception e) {
        }
    }

    /** The tracks kept on the phone; the map is asked for while the start holds a position. */
    public void setDataMaster() {
        tracks = SugarRecord.listAll(tbl_prm_track.class);
        if (latitude != null && !latitude.equals("") && !latitude.equals("-")
                && longitude != null && !longitude.equals("") && !longitude.equals("-")) {
            mapFragment.getMapAsync(new GalritoMobileMapListener(this));
        }
    }

    /** An info dialog with the message and an Ok that only closes it. */
    public void RedDialog(String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
