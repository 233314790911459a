/*
 * Shows live telemetry streamed from a SMARD device over a Socket.IO connection on port 2222,
 * where the "gps" and "vhms" event handlers copy each JSON message into string fields, then into
 * text fields and two gauges on the UI thread. The record button toggles the recording flag;
 * starting a session first empties both local Sugar ORM tables, and while the flag is 1 each
 * handled message is also saved as a row. The save button, refused while recording, exports both
 * tables to UTF-8 CSV files under external storage after a confirmation dialog. The socket is
 * created and connected in onCreate, reconnected in onResume and disconnected in onPause, onStop
 * and on Up navigation, so updates arrive only while the screen is in the foreground.
 */
package com.calnovik.onepama.indo.rgd.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.opencsv.CSVWriter;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.rgd.tbl_rgd_gps;
import com.calnovik.onepama.table.rgd.tbl_rgd_vhms_pc;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.RoundingMode;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the record and save buttons. The public string fields hold
 * the latest values from the most recent socket message, and the two insert methods read them, so
 * a row always reflects whatever the matching listener assigned last.
 */
public class VhmsRealDisplayPc extends AppCompatActivity implements View.OnClickListener {
    public Socket socket;
    public String smardIp;
    public String header, type, host;
    /**
     * Recording flag: 0 means idle, 1 means incoming messages are stored. Only onClick changes it,
     * while both listeners and the save button read it.
     */
    public int recording = 0;
    public String unit;
    public String speed;
    public String latitude;
    public String longitude;
    public String datetime;
    public String cnUnit;
    public String engineSpeed;
    public String fuelRate;
    public String fuelInjection;
    public String blowByPress;
    public String engOilTemp;
    public String coolTemp;
    public String ambientAirTemp;
    public String hydOilTemp;
    public String throtPos;
    public String throtPos2nd;
    public String vhmsDatetime;
    public String ecoOn;
    public String ptoTemp;
    public String boomRaisePress;
    public String boomLowerPress;
    public String armInPress;
    public String armOutPress;
    public String bucketCurlPress;
    public String bucketDumpPress;
    public String rSwingPress;
    public String lSwingPress;

    /**
     * Formats GPS speed with grouping and at most two decimals. With RoundingMode.UP set in
     * gpsListener, "12.341" becomes "12.35" and "1234.5" becomes "1,234.5" (separators follow the
     * default locale).
     */
    public DecimalFormat decimalFormat = new DecimalFormat("###,###.##");
    public Button saveButton, recordButton;

    public SpeedView rpmGauge;
    public TubeSpeedometer fuelGauge;

    public EditText unitField;
    public EditText speedField;
    public EditText dateField;
    public EditText longitudeField;
    public EditText latitudeField;
    public EditText fuelRateField;
    public EditText fuelInjectionField;
    public EditText engineSpeedField;
    public EditText blowByPressField;
    public EditText engOilTempField;
    public EditText coolTempField;
    public EditText ambientAirTempField;
    public EditText throtPosField;
    public EditText throtPos2ndField;
    public EditText hydOilTempField;
    public EditText ptoTempField;
    public EditText vhmsDateField;
    public EditText boomRaiseField;
    public EditText boomLowerField;
    public EditText armInField;
    public EditText armOutField;
    public EditText bucketCurlField;
    public EditText bucketDumpField;
    public EditText rSwingField;
    public EditText lSwingField;

    /**
     * Set to this in onCreate before the socket listeners are registered, so the anonymous
     * listeners can post their work to the UI thread through it.
     */
    public VhmsRealDisplayPc activity;

    @Override
    public void attachBaseContext(Context newBase){
        super.attachBaseContext(newBase);
        // Makes code and resources from installed dynamic feature splits available to this
        // activity, which the layout inflated in onCreate may need.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vhms_real_display_pc);
        activity = this;

        getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }


        smardIp= "";
        // Three intent extras drive the screen: "header" for the title, "ipsmard" for the device
        // host and "type" to pick between that host and the fixed one.
        header=getIntent().getStringExtra("header");
        smardIp= getIntent().getStringExtra("ipsmard");
        type = getIntent().getStringExtra("type");

        rpmGauge = findViewById(R.id.gaugeRPM);
        fuelGauge = findViewById(R.id.gaugeFuel);

        unitField = findViewById(R.id.edt_unit);
        speedField = findViewById(R.id.edt_speed);
        dateField = findViewById(R.id.edt_tanggal);
        longitudeField = findViewById(R.id.edt_long);
        latitudeField = findViewById(R.id.edt_lat);
        fuelRateField = findViewById(R.id.edt_fuel_rate);
        fuelInjectionField = findViewById(R.id.edt_fuel_injection);
        engineSpeedField = findViewById(R.id.edt_engine_speed);
        blowByPressField = findViewById(R.id.edt_blow_by_press);
        engOilTempField = findViewById(R.id.edt_engine_oil_temp);
        coolTempField = findViewById(R.id.edt_cool_temp);
        ambientAirTempField = findViewById(R.id.edt_ambient_air_temp);
        throtPosField = findViewById(R.id.edt_throt_pos);
        throtPos2ndField = findViewById(R.id.edt_throt_pos_nd);
        hydOilTempField = findViewById(R.id.edt_hyd_oil_temp);
        ptoTempField = findViewById(R.id.edt_pto_temp);
        vhmsDateField = findViewById(R.id.edt_tanggal_vhms);
        boomRaiseField = findViewById(R.id.edt_boom_raise);
        boomLowerField = findViewById(R.id.edt_boom_lower);
        armInField = findViewById(R.id.edt_arm_in);
        armOutField = findViewById(R.id.edt_arm_out);
        bucketCurlField = findViewById(R.id.edt_bucket_curl);
        bucketDumpField = findViewById(R.id.edt_bucket_dump);
        rSwingField = findViewById(R.id.edt_r_swing);
        lSwingField = findViewById(R.id.edt_l_swing);

        saveButton = findViewById(R.id.btn_save);
        recordButton = findViewById(R.id.btn_record);



        // The "type" extra must be a numeric string, or parseInt throws. Type 1 uses the SMARD's direct
        // address (a setting, rgd_smard_direct_host); any other value uses the "ipsmard" extra.
        if (Integer.parseInt(type) == 1) {
            host = getString(R.string.rgd_smard_direct_host);
        } else {
            host = smardIp;
        }

        // Logs the chosen host; Log.d requires a non-null message.
        Log.d("IP SMARD = ", host);
        Log.d("SMARD = ", "on start");

//        streaming from smard
        try {
            socket = IO.socket("http://" + host + ":2222");
        } catch (URISyntaxException e) {
            Log.e("RGD Log ", e.toString());
        }
        socket.connect();
        // Handlers are bound by event name and each expects a JSONObject as its first argument;
        // they stay registered across the disconnects and connects below.
        socket.on("gps", gpsListener);
        socket.on("vhms", vhmsListener);

        // Runs after header has been read from the intent, so this pass sets the title from the
        // "header" extra.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        recordButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up button closes the screen and stops the stream; the super call still runs and its
        // result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            socket.disconnect();
            Log.d("SMARD = ", "on stop");
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause has normally disconnected already by the time onStop runs.
        socket.disconnect();
        Log.d("SMARD = ", "on stop");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the connect in onResume, so no telemetry is handled while another screen is
        // in front; the registered listeners are kept, so reconnecting resumes updates.
        socket.disconnect();
        Log.d("SMARD = ", "on stop");
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch this runs right after onCreate, following the connect made there.
        socket.connect();
        Log.d("SMARD = ", "on start");
    }

    //    insert ke local gps
    public void insertLocalGps() {
        Log.e("Error RGD : ", "INSERT LOCAL GPS");
        tbl_rgd_gps tblGps = new tbl_rgd_gps();
        tblGps.setUnit(unit);
        tblGps.setDatetime(datetime);
        tblGps.setLongitude(longitude);
        tblGps.setLattitude(latitude);
        tblGps.setSpeed(speed);
        tblGps.save();
    }

    //    insert ke local vhms
    public void insertLocalVhms() {
        Log.e("Error RGD : ", "INSERT LOCAL VHMS");
        tbl_rgd_vhms_pc tblVhmsPc = new tbl_rgd_vhms_pc();
        tblVhmsPc.setCn(cnUnit);
        tblVhmsPc.setEngineSpeed(engineSpeed);
        tblVhmsPc.setFuel_Rate_01L(fuelRate);
        tblVhmsPc.setFuel_Injection(fuelInjection);
        tblVhmsPc.setBlow_by_press(blowByPress);
        tblVhmsPc.setEng_Oil_Temp(engOilTemp);
        tblVhmsPc.setCool_Temp(coolTemp);
        tblVhmsPc.setAmbient_air_temp(ambientAirTemp);
        tblVhmsPc.setHyd_oil_temp(hydOilTemp);
        tblVhmsPc.setThrot_Pos(throtPos);
        tblVhmsPc.setThrot_Pos_2nd(throtPos2nd);
        tblVhmsPc.setECO_ON(ecoOn);
        tblVhmsPc.setPTO_temp(ptoTemp);
        tblVhmsPc.setPPC_BOOM_RAISE_Press(boomRaisePress);
        tblVhmsPc.setPPC_BOOM_LOWER_Press(boomLowerPress);
        tblVhmsPc.setPPC_ARM_IN_Press(armInPress);
        tblVhmsPc.setPPC_ARM_OUT_Press(armOutPress);
        tblVhmsPc.setPPC_BUCKET_CURL_Press(bucketCurlPress);
        tblVhmsPc.setPPC_BUCKET_DUMP_Press(bucketDumpPress);
        tblVhmsPc.setPPC_R_SWING_Press(rSwingPress);
        tblVhmsPc.setPPC_L_SWING_Press(lSwingPress);
        tblVhmsPc.setDatetime(vhmsDatetime);
        tblVhmsPc.save();
    }

    /**
     * Handles each "vhms" message: reads the cn field, and for cn values containing "EX" stores 21
     * more fields, fills the text fields and moves both gauges; any other cn closes the screen. A
     * missing key makes getString throw JSONException partway, so fields read before that key hold
     * the new message while later fields and all views keep the previous one, and no row is saved.
     */
    public Emitter.Listener vhmsListener = new Emitter.Listener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void call(final Object... args) {
            // Socket.IO callbacks arrive off the main thread, and the views below may only be
            // changed on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject berhasil = (JSONObject) args[0];
                    try {
                        cnUnit = berhasil.getString("cn").toString();
                        // The match is a substring test, so a cn of "EX01" or "AEX" is shown,
                        // while one without "EX" ends the activity.
                        if (cnUnit.contains("EX")) {
                            engineSpeed = berhasil.getString("EngineSpeed").toString();
                            fuelRate = berhasil.getString("Fuel_Rate_01L").toString();
                            fuelInjection = berhasil.getString("Fuel_Injection").toString();
                            blowByPress = berhasil.getString("Blow_by_press").toString();
                            engOilTemp = berhasil.getString("Eng_Oil_Temp").toString();
                            coolTemp = berhasil.getString("Cool_Temp").toString();
                            ambientAirTemp = berhasil.getString("Ambient_air_temp").toString();
                            hydOilTemp = berhasil.getString("Hyd_oil_temp").toString();
                            throtPos = berhasil.getString("Throt_Pos").toString();
                            throtPos2nd = berhasil.getString("Throt_Pos_2nd").toString();
                            vhmsDatetime = berhasil.getString("datetime").toString();
                            ecoOn = berhasil.getString("ECO_ON").toString();
                            ptoTemp = berhasil.getString("PTO_temp").toString();
                            boomRaisePress = berhasil.getString("PPC_BOOM_RAISE_Press").toString();
                            boomLowerPress = berhasil.getString("PPC_BOOM_LOWER_Press").toString();
                            armInPress = berhasil.getString("PPC_ARM_IN_Press").toString();
                            armOutPress = berhasil.getString("PPC_ARM_OUT_Press").toString();
                            bucketCurlPress = berhasil.getString("PPC_BUCKET_CURL_Press").toString();
                            bucketDumpPress = berhasil.getString("PPC_BUCKET_DUMP_Press").toString();
                            rSwingPress = berhasil.getString("PPC_R_SWING_Press").toString();
                            lSwingPress = berhasil.getString("PPC_L_SWING_Press").toString();


                            vhmsDateField.setText(vhmsDatetime);
                            // Suffixes are added only to the text shown; the fields keep the bare
                            // values that insertLocalVhms stores.
                            fuelRateField.setText(fuelRate + " L/H");
                            fuelInjectionField.setText(fuelInjection);
                            engineSpeedField.setText(engineSpeed + " RPM");
                            blowByPressField.setText(blowByPress);
                            engOilTempField.setText(engOilTemp + " C");
                            coolTempField.setText(coolTemp + " C");
                            ambientAirTempField.setText(ambientAirTemp + " C");
                            throtPosField.setText(throtPos);
                            throtPos2ndField.setText(throtPos2nd);
                            hydOilTempField.setText(hydOilTemp + " C");
                            ptoTempField.setText(ptoTemp + " C");
                            boomRaiseField.setText(boomRaisePress);
                            boomLowerField.setText(boomLowerPress);
                            armInField.setText(armInPress);
                            armOutField.setText(armOutPress);
                            bucketCurlField.setText(bucketCurlPress);
                            bucketDumpField.setText(bucketDumpPress);
                            rSwingField.setText(rSwingPress);
                            lSwingField.setText(lSwingPress);

                            // Both gauges take their value parsed as a float from the message
                            // strings, so a fuel rate of "35.5" moves the fuel needle to 35.5 and
                            // an engine speed of "1800" moves the RPM needle to 1800.
                            fuelGauge.speedTo(Float.parseFloat(fuelRate));
                            rpmGauge.speedTo(Float.parseFloat(engineSpeed));
                        } else {
                            finish();
                            return;
                        }

                        // The recording check runs only for EX units, so stored rows hold the
                        // values of this message.
                        if (recording == 1) {
                            insertLocalVhms();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Handles each "gps" message: reads five keys, reformats speed, updates the five text fields
     * and, while recording, saves a row. A missing key throws JSONException before any view
     * changes, though fields read before it already hold the new values.
     */
    public Emitter.Listener gpsListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject berhasil = (JSONObject) args[0];
                    try {
                        unit = berhasil.getString("unit").toString();
                        longitude = berhasil.getString("lon").toString();
                        latitude = berhasil.getString("lat").toString();
                        speed = berhasil.getString("speed").toString();
                        datetime = berhasil.getString("datetime").toString();

                        // Setting the rounding mode on each message is harmless because the value
                        // is always the same.
                        decimalFormat.setRoundingMode(RoundingMode.UP);
                        // A speed that is not numeric throws NumberFormatException. The
                        // handler below catches it and abandons the rest of this update.
                        double d = Double.parseDouble(speed);
                        // Overwrites the raw speed, so both the display and any saved row use the
                        // formatted text.
                        speed = String.valueOf(decimalFormat.format(d));

                        unitField.setText(unit);
                        speedField.setText(speed + " Km/H");
                        dateField.setText(datetime);
                        longitudeField.setText(longitude);
                        latitudeField.setText(latitude);

                        // Reached only after the speed parsed, so a message with non-numeric speed
                        // is neither shown nor recorded.
                        if (recording == 1) {
                            insertLocalGps();
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    //    export csv gps
    public void exportCsv() throws IOException {
        // The storage root doubles as the directory that fileInDirectory requires both output
        // paths to lie within.
        String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String nameCsvGps = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DataGPS" + DateFormatter.randomString(10);
        String currentCsvGps = nameCsvGps + unit + ".csv";
        // Reads every stored GPS row; the table was emptied when the last recording started, so
        // these are that session's rows.
        List<tbl_rgd_gps> tblRgdGps = SugarRecord.listAll(tbl_rgd_gps.class);
        List<String[]> dataGps = new ArrayList<>();
        dataGps.add(new String[]{"CN Unit", "Datetime", "Longitude", "Lattitude", "Speed"});
        for (tbl_rgd_gps dtGps : tblRgdGps) {
            dataGps.add(new String[]{dtGps.getUnit(), dtGps.getDatetime(), dtGps.getLongitude(),
                    dtGps.getLattitude(), dtGps.getSpeed()
            });
        }
        // Try-with-resources closes the CSV writer, the stream writer and the file stream in
        // reverse order, flushing the data. An IOException here skips the VHMS file and the
        // success toast and reaches the caller.
        try (FileOutputStream osCsvGps = new FileOutputStream(fileInDirectory(storageDir, currentCsvGps));
             OutputStreamWriter oswGps = new OutputStreamWriter(osCsvGps, StandardCharsets.UTF_8);
             CSVWriter csvWriterGps = new CSVWriter(oswGps)) {
            csvWriterGps.writeAll(dataGps);
        }

        //    export csv vhms pc
        String nameCsvVhmsPc = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DataVHMS" + DateFormatter.randomString(10);
        String currentCsvVhmsPc = nameCsvVhmsPc + unit + ".csv";
        List<tbl_rgd_vhms_pc> tblRgdVhmsPc = SugarRecord.listAll(tbl_rgd_vhms_pc.class);
        List<String[]> dataVhmsPc = new ArrayList<>();
        // The labels keep their spaces as written, and their order (cn, datetime, then the sensor
        // columns) matches the order of the getters in each row below.
        dataVhmsPc.add(new String[]{
                "cn", " datetime", " EngineSpeed", " Fuel_Rate_01L ", "Fuel_Injection ", "Blow_by_press ",
                "Eng_Oil_Temp ", "Cool_Temp ", "Ambient_air_temp ", "Hyd_oil_temp ", "Throt_Pos ", "Throt_Pos_2nd ",
                " ECO_ON ", "PTO_temp", " PPC_BOOM_RAISE_Press ", "PPC_BOOM_LOWER_Press ", "PPC_ARM_IN_Press ",
                "PPC_ARM_OUT_Press ", "PPC_BUCKET_CURL_Press ", "PPC_BUCKET_DUMP_Press ",
                "PPC_R_SWING_Press ", "PPC_L_SWING_Press"
        });
        for (tbl_rgd_vhms_pc dtVhmsPc : tblRgdVhmsPc) {
            dataVhmsPc.add(new String[]{
                    dtVhmsPc.getCn(),
                    dtVhmsPc.getDatetime(),
                    dtVhmsPc.getEngineSpeed(),
                    dtVhmsPc.getFuel_Rate_01L(),
                    dtVhmsPc.getFuel_Injection(),
                    dtVhmsPc.getBlow_by_press(),
                    dtVhmsPc.getEng_Oil_Temp(),
                    dtVhmsPc.getCool_Temp(),
                    dtVhmsPc.getAmbient_air_temp(),
                    dtVhmsPc.getHyd_oil_temp(),
                    dtVhmsPc.getThrot_Pos(),
                    dtVhmsPc.getThrot_Pos_2nd(),
                    dtVhmsPc.getECO_ON(),
                    dtVhmsPc.getPTO_temp(),
                    dtVhmsPc.getPPC_BOOM_RAISE_Press(),
                    dtVhmsPc.getPPC_BOOM_LOWER_Press(),
                    dtVhmsPc.getPPC_ARM_IN_Press(),
                    dtVhmsPc.getPPC_ARM_OUT_Press(),
                    dtVhmsPc.getPPC_BUCKET_CURL_Press(),
                    dtVhmsPc.getPPC_BUCKET_DUMP_Press(),
                    dtVhmsPc.getPPC_R_SWING_Press(),
                    dtVhmsPc.getPPC_L_SWING_Press()
            });
        }
        // The same containment check and closing order as the GPS file apply.
        try (FileOutputStream osCsvVhms = new FileOutputStream(fileInDirectory(storageDir, currentCsvVhmsPc));
             OutputStreamWriter oswVhms = new OutputStreamWriter(osCsvVhms, StandardCharsets.UTF_8);
             CSVWriter csvWriterVhms = new CSVWriter(oswVhms)) {
            csvWriterVhms.writeAll(dataVhmsPc);
        }
        // Shown only once both files have been written.
        Toast.makeText(getApplicationContext(), "Data berhasil tersimpan, silahkan cek di Penyimpanan Internal..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves both paths to canonical form, which folds "." and ".." parts and symlinks, then
     * requires the file path to start with the directory plus a separator. The separator stops a
     * sibling name from matching: for directory "/a/b", "/a/b/f.csv" passes but "/a/bc/f.csv" does
     * not start with "/a/b/" and throws IOException. getCanonicalPath can itself throw
     * IOException.
     */
    private static File fileInDirectory(String directory, String path) throws IOException {
        File file = new File(path);
        String dirPath = new File(directory).getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("File outside " + directory + ": " + path);
        }
        return file;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_record:
                if (recording == 0) {
                    // Starting a session empties both tables first, so an export holds only the
                    // latest session; stopping keeps the rows until the next start.
                    SugarRecord.deleteAll(tbl_rgd_vhms_pc.class);
                    SugarRecord.deleteAll(tbl_rgd_gps.class);
                    Log.e("Error RGD : ", "RECORD");
                    recordButton.setText("STOP");
                    recording = 1;
                } else {
                    Log.e("Error RGD : ", "STOP");
                    // After stopping, the button label changes so a second press starts a new
                    // session, which clears the stored rows again.
                    recordButton.setText("RECORD AGAIN");
                    recording = 0;
                }
                break;

            case R.id.btn_save:
                // Export is refused while recording, so the files never mix with rows still being
                // added.
                if (recording == 1) {
                    Toast.makeText(getApplicationContext(), "Stop proses record data terlebih dahulu..", Toast.LENGTH_SHORT).show();
                } else {
                    // The export runs only after the user confirms in the dialog. IOExceptions are
                    // logged and a failure toast is shown instead of the success one.
                    ApiContainer.showProblemBanner(this, "Konfirmasi", "Apakah yakin mau menyimpan csv?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            try {
                                exportCsv();
                            } catch (IOException ie) {
                                Log.e("Error RGD : ", ie.toString());
                                Toast.makeText(getApplicationContext(), "Data gagal tersimpan..", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
        }
    }
}
