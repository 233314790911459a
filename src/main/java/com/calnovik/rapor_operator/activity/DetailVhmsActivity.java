/*
 * Shows the detail of one hauler or loader record passed in through the launching Intent. onCreate
 * reads the title, the record type and the serialized record from the extras and binds the text
 * views of activity_detail_vhms. It then fills those views from whichever record the type selects
 * and hides the rows that do not apply. The up arrow in the action bar closes the screen.
 */
package com.calnovik.rapor_operator.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.util.ApiContainer;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.rapor_operator.R;
import com.calnovik.rapor_operator.model.ClsHauler;
import com.calnovik.rapor_operator.model.ClsLoader;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class DetailVhmsActivity extends AppCompatActivity {

    /**
     * Only the record that matches type is read; the other stays unused and is null when its extra
     * was not supplied.
     */
    public ClsHauler hauler;
    public ClsLoader loader;
    public TextView dateView;
    public String type;
    public String header;
    public TextView districtView;
    public TextView cnUnitView;
    public TextView loaderView;
    public TextView locationView;
    public TextView timeView;
    public TextView operatorView;
    public TextView hourMeterView;
    public TextView draratixPlanView;
    public TextView draratixActualView;
    public TextView speedView;
    public TextView emptyStopTimeView;
    public TextView loadedStopTimeView;
    public TextView payloadView;
    public TextView distanceView;
    public TextView loadingTimeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_vhms);

        // The caller must put the extras header (the action bar title), type, and data_hauler or
        // data_loader. type is dereferenced below, so it has to be present.
        header = getIntent().getStringExtra("header");
        type   = getIntent().getStringExtra("type");
        hauler = (ClsHauler) getIntent().getSerializableExtra("data_hauler");
        loader = (ClsLoader) getIntent().getSerializableExtra("data_loader");

        SecurePreferences sp = new SecurePreferences(this);


        ActionBar bar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and up
        // arrow are set only when one exists.
        if(bar != null){
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            bar.setTitle(header);
        }

        dateView = findViewById(R.id.tv_tanggal);
        districtView = findViewById(R.id.tv_distrik);
        cnUnitView = findViewById(R.id.tv_cn_unit);
        loaderView = findViewById(R.id.tv_loader);
        locationView = findViewById(R.id.tv_location);
        timeView = findViewById(R.id.tv_jam);
        operatorView = findViewById(R.id.tv_operator);
        hourMeterView = findViewById(R.id.tv_hour_meter);
        draratixPlanView = findViewById(R.id.tv_ritasi_plan);
        draratixActualView = findViewById(R.id.tv_ritasi_actual);
        speedView = findViewById(R.id.tv_speed);
        emptyStopTimeView = findViewById(R.id.tv_empty_stop_time);
        loadedStopTimeView = findViewById(R.id.tv_loaded_stop_time);
        payloadView = findViewById(R.id.tv_payload);
        distanceView = findViewById(R.id.tv_distance);
        loadingTimeView = findViewById(R.id.tv_loading_time);

        // This is an exact, case-sensitive match. Any other type value, such as "Hauler", falls
        // through to the loader branch, which then needs data_loader.
        if(type.equals("hauler")){

            dateView.setText(ApiContainer.nullToBlank(hauler.getHiveperiod()));
            districtView.setText(ApiContainer.nullToBlank(hauler.getDstrct_code()));
            cnUnitView.setText(ApiContainer.nullToBlank(hauler.getEquipno()));
            loaderView.setText(ApiContainer.nullToBlank(hauler.getLoader()));
            locationView.setText(ApiContainer.nullToBlank(hauler.getLocation()));
            // Values that are not text are turned into text with String.valueOf before being
            // shown.
            timeView.setText(ApiContainer.nullToBlank(String.valueOf(hauler.getProdtime())));
            // The operator line joins the NRP and the name with a dash, so nrp "A1" and name "X"
            // show as "A1 - X".
            operatorView.setText(ApiContainer.nullToBlank(hauler.getOpr_nrp()) + " - "+ ApiContainer.nullToBlank(hauler.getOpr_name()));
            hourMeterView.setText(ApiContainer.nullToBlank(String.valueOf(hauler.getHm())));
            draratixPlanView.setText(ApiContainer.nullToBlank(String.valueOf(hauler.getDraratix_plan())));
            draratixActualView.setText(ApiContainer.nullToBlank(String.valueOf(hauler.getDraratix_actual())));
            speedView.setText(ApiContainer.nullToBlank(String.valueOf(hauler.getAvg_speed())));
            // The hauler branch uses the averaged (Mean) stop times and payload, while the loader
            // branch uses the plain getters for the same views.
            emptyStopTimeView.setText(ApiContainer.nullToBlank(String.valueOf(hauler.getEmptystoptime_Mean())));
            loadedStopTimeView.setText(ApiContainer.nullToBlank(String.valueOf(hauler.getLoadedstoptime_Mean())));
            payloadView.setText(ApiContainer.nullToBlank(String.valueOf(hauler.getPayload_Mean())));
            distanceView.setText(ApiContainer.nullToBlank(String.valueOf(hauler.getDistance())));

            // The hauler branch fills no loading time, so that row is hidden.
            loadingTimeView.setVisibility(View.GONE);

        }else {
            // The loader branch fills the same views except loader and hour meter, and it adds
            // loading time.
            dateView.setText(ApiContainer.nullToBlank(loader.getHiveperiod()));
            districtView.setText(ApiContainer.nullToBlank(loader.getDstrct_code()));
            cnUnitView.setText(ApiContainer.nullToBlank(loader.getEquipno()));
            locationView.setText(ApiContainer.nullToBlank(loader.getLocation()));
            timeView.setText(ApiContainer.nullToBlank(String.valueOf(loader.getProdtime())));
            operatorView.setText(ApiContainer.nullToBlank(loader.getOpr_nrp()) + " - "+ ApiContainer.nullToBlank(loader.getOpr_name()));
            draratixPlanView.setText(ApiContainer.nullToBlank(String.valueOf(loader.getDraratix_plan())));
            draratixActualView.setText(ApiContainer.nullToBlank(String.valueOf(loader.getDraratix_actual())));
            speedView.setText(ApiContainer.nullToBlank(String.valueOf(loader.getSpeed())));
            emptyStopTimeView.setText(ApiContainer.nullToBlank(String.valueOf(loader.getEmptystoptime())));
            loadedStopTimeView.setText(ApiContainer.nullToBlank(String.valueOf(loader.getLoadedstoptime())));
            payloadView.setText(ApiContainer.nullToBlank(String.valueOf(loader.getPayload())));
            distanceView.setText(ApiContainer.nullToBlank(String.valueOf(loader.getDistance())));
            // Loading time comes from getLoadingstoptime and is shown only for loaders.
            loadingTimeView.setText(ApiContainer.nullToBlank(String.valueOf(loader.getLoadingstoptime())));

            // Rows that have no loader data are hidden so that empty fields do not show.
            loaderView.setVisibility(View.GONE);
            hourMeterView.setVisibility(View.GONE);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and finishing returns to the
        // previous screen. Other items go straight to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
