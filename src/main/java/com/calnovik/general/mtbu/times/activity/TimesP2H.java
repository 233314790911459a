/*
 * Shows a pre-use checklist form for one unit, shift and date, fetches any report stored under
 * that key from the server, and saves a new report locally with Sugar and to the server. Each item
 * is a pair of radio buttons, t and n, and each section is stored as a string with one letter per
 * item whose t button is checked. The inner Encoder classes build those strings, and the Binder
 * classes turn fetched strings back into checked, locked buttons. readData sets shiftphase from
 * each reply, and the status spinner's listener reads it to choose the visible layout or show a
 * warning.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.times.adapter.P2hUnitPickAdapter;
import app.times.listener.DialogDismissClickListener;
import app.times.listener.P2HDismissListener2;
import app.times.listener.P2HEditToggle;
import app.times.listener.P2hSearchWatcher;
import app.times.listener.SaveConfirmListener;
import app.times.listener.SaveReportCallback;
import app.module.general.times.ui.listener.ShiftSelectListener;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_p2h;
import com.calnovik.onepama.table.general.tbl_times_r_shift;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class declares View.OnClickListener, but the Save button, the unit picker and the date field
 * in onCreate each get their own anonymous listener instead of this.
 */
public class TimesP2H extends AppCompatActivity implements View.OnClickListener{

    /**
     * Its selected item supplies the shift both in the read key of readData and in the report
     * built by saveData. Both read it through getSelectedItem().toString(), so it needs an adapter
     * holding at least one entry before either runs.
     */
    public Spinner spnShift;
    /**
     * Holds the three status entries created in onCreate. Its listener tells them apart by
     * comparing the selected text with entries 0, 1 and 2 of that list, so their order carries
     * meaning.
     */
    public Spinner spinnerStatus;

    /**
     * Once the status listener has run, only one of the three layouts is visible at a time: status
     * entry 0 shows layoutAwal, entry 1 shows layoutIstirahat and entry 2 shows layoutSelesai.
     */
    public LinearLayout layoutAwal;
    public LinearLayout layoutIstirahat;
    public LinearLayout layoutSelesai;
    /**
     * Found by the lnr_11_1 id and made non-clickable and disabled in onCreate. On Android those
     * two flags act on the layout itself and are not passed down to the radio buttons inside it.
     */
    public LinearLayout layout2;

    /**
     * Each checklist item has a t button in this group and an n button of the same name below it.
     * The number after t or n is the section, and the word after it is the item whose letter the
     * Encoder and Binder classes use.
     */
    public RadioButton r_t1_wheel;
    public RadioButton r_t1_dolly;
    public RadioButton r_t1_brake;
    public RadioButton r_t1_steering;


    public RadioButton r_t1_power;
    public RadioButton r_t1_engine;
    public RadioButton r_t1_electrics;
    public RadioButton r_t1_instrument;
    public RadioButton r_t2_kelengkapan;
    public RadioButton r_t3_tyre;
    public RadioButton r_t4_traffic;

    public RadioButton r_t5_work;
    public RadioButton r_t5_undercarriages;
    public RadioButton r_t5_wheel;
    public RadioButton r_t5_suspension;
    public RadioButton r_t5_dolly;
    public RadioButton r_t5_swing;
    public RadioButton r_t5_engine;
    public RadioButton r_t5_electrics;
    public RadioButton r_t5_cabin;
    public RadioButton r_t5_apar;
    public RadioButton r_t5_fatigue;

    public RadioButton r_t6_brake;
    public RadioButton r_t6_steering;
    public RadioButton r_t6_power;
    public RadioButton r_t6_swing;
    public RadioButton r_t6_engine;
    public RadioButton r_t6_cabin;

    public RadioButton r_t7_hyd;
    public RadioButton r_t7_instrument;
    public RadioButton r_t8_wheel;
    public RadioButton r_t8_brake;
    public RadioButton r_t8_steering;
    public RadioButton r_t8_power;
    public RadioButton r_t8_swing;
    public RadioButton r_t8_engine;
    public RadioButton r_t9_hyd;
    public RadioButton r_t9_engine;
    public RadioButton r_t10_work;
    public RadioButton r_t10_brake;
    public RadioButton r_t10_steering;
    public RadioButton r_t10_fatigue;
    public RadioButton r_t10_instrument;
    public RadioButton r_t11_work;
    public RadioButton r_t11_swing;
    public RadioButton r_t11_engine;
    public RadioButton r_t11_electrics;
    public RadioButton r_t11_cabin;



    /**
     * The encoders never read these n buttons, so a saved string depends only on which t buttons
     * are checked. Every n button is set checked in onCreate and again at the start of each
     * successful reply and each failure handled by readData.
     */
    public RadioButton r_n1_wheel;
    public RadioButton r_n1_dolly;
    public RadioButton r_n1_brake;
    public RadioButton r_n1_steering;
    public RadioButton r_n1_power;
    public RadioButton r_n1_engine;
    public RadioButton r_n1_electrics;
    public RadioButton r_n1_instrument;
    public RadioButton r_n2_kelengkapan;
    public RadioButton r_n3_tyre;
    public RadioButton r_n4_traffic;

    public RadioButton r_n5_work;
    public RadioButton r_n5_undercarriages;
    public RadioButton r_n5_wheel;
    public RadioButton r_n5_suspension;
    public RadioButton r_n5_dolly;
    public RadioButton r_n5_swing;
    public RadioButton r_n5_engine;
    public RadioButton r_n5_electrics;
    public RadioButton r_n5_cabin;
    public RadioButton r_n5_apar;
    public RadioButton r_n5_fatigue;

    public RadioButton r_n6_brake;
    public RadioButton r_n6_steering;
    public RadioButton r_n6_power;
    public RadioButton r_n6_swing;
    public RadioButton r_n6_engine;
    public RadioButton r_n6_cabin;

    public RadioButton r_n7_hyd;
    public RadioButton r_n7_instrument;
    public RadioButton r_n8_wheel;
    public RadioButton r_n8_brake;
    public RadioButton r_n8_steering;
    public RadioButton r_n8_power;
    public RadioButton r_n8_swing;
    public RadioButton r_n8_engine;
    public RadioButton r_n9_hyd;
    public RadioButton r_n9_engine;
    public RadioButton r_n10_work;
    public RadioButton r_n10_brake;
    public RadioButton r_n10_steering;
    public RadioButton r_n10_fatigue;
    public RadioButton r_n10_instrument;
    public RadioButton r_n11_work;
    public RadioButton r_n11_swing;
    public RadioButton r_n11_engine;
    public RadioButton r_n11_electrics;
    public RadioButton r_n11_cabin;

    public Button btnSimpan;

    public EditText nrp;

    public EditText nama;
    /**
     * Tapping this layout opens the unit picker popup. The text of edtUnit is part of the read key
     * in readData, is the only field tested before the confirmation dialog, and is saved as
     * equipno.
     */
    public RelativeLayout rltPickUnit;
    public EditText edtUnit;
    /**
     * Backs spnShift. It is built from the stored shift table or, when that table is empty, from
     * the one shift passed in the intent.
     */
    public ArrayAdapter<String> dataAdapter2;
    public ArrayAdapter<String> dataStatus;
    /**
     * Shows the date to the user as dd-MMM-yyyy, while tgl holds the same day as yyyyMMdd for
     * queries and saves; onCreate and updateDate set both.
     */
    public EditText edtTglAwal;
    public View datePick1;

    /**
     * Holds the year, month and day last picked and seeds the date picker. It starts as the
     * current time, even when the intent supplied tanggal.
     */
    public Calendar myCalendar;

    /**
     * The shift extra from the launching intent. It is used only to preselect an entry of the
     * shift spinner, or as that spinner's single entry when no shifts are stored.
     */
    public String shiftname;
    // Stage of the stored report: "awal", "tengah" or "akhir"
    public String shiftphase = "";

    /**
     * The yyyyMMdd date used as the query key in readData and stored as the report date by
     * saveData. It starts as today and is replaced by the intent's tanggal or by a picked date.
     */
    public String tgl;
    /**
     * The private opage preferences. The code reads username, name and token from it, each with a
     * fallback default when the key is absent.
     */
    public SharedPreferences prefs;
    /**
     * Replaced in onCreate by every row of tbl_times_r_shift. The shift names are copied from it,
     * in the returned row order, into the spinner's list.
     */
    public List<tbl_times_r_shift> listShift = new ArrayList<>();

    /**
     * The anchor view that pickUnitPopUp2 passes to showAtLocation. It is looked up before the
     * unit picker's click listener is set, so it is ready whenever the popup can open.
     */
    public RelativeLayout rl_master;


    /**
     * Static handle to the latest instance, set in onCreate and cleared in onDestroy.
     */
    public static TimesP2H activeInstance;
    /**
     * The unit picker window. pickUnitPopUp2 builds a new one on each open and stores it here, and
     * the popup's listeners are given this activity rather than the window.
     */
    public PopupWindow popup2;

    /**
     * The body of the last successful reply in readData. It can be null, and the phase logic
     * treats null as no stored report.
     */
    public ClsTimesP2H clsTimesP2H;
    /**
     * Refilled from the local tbl_times_p2h table by saveData after each save.
     */
    public List<tbl_times_p2h> tbl_times_p2hList = new ArrayList<>();
    /**
     * Reloaded from tbl_times_r_unit every time the unit picker opens. The same list object is
     * handed to that picker's adapter.
     */
    public List<tbl_times_r_unit> user_list= new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imtimes_p2h);
        // getSupportActionBar returns null when the theme supplies no action bar, so the three
        // calls below depend on this activity's theme having one.
        ActionBar ab=getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setTitle("P2H Timesheet");
        // The static handle points at this instance from here on. onDestroy clears it only if no
        // newer instance has replaced it.
        activeInstance=this;
 
        // Today's date as yyyyMMdd. It stays the key unless the intent's tanggal is present and
        // reformats without an exception.
        tgl= ViewUtils.formatNowString("yyyyMMdd");
        Intent intent=getIntent();
        shiftname= intent.getStringExtra("shift");

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        nrp = findViewById(R.id.edtnrp);
        nama = findViewById(R.id.edtnama);
        // The stored username fills nrp at once. A successful reply in readData may overwrite nrp
        // and nama with the stored report's values.
        nrp.setText(prefs.getString("username", ""));

        layout2 = findViewById(R.id.lnr_11_1);

        // The t buttons are looked up section by section. r_t4_traffic is the only t button set
        // checked at start, and every n button is set checked further down.
        r_t1_wheel=findViewById(R.id.rb_1_t_wheel);
        r_t1_dolly=findViewById(R.id.rb_1_t_dolly);
        r_t1_brake=findViewById(R.id.rb_1_t_brake);
        r_t1_steering=findViewById(R.id.rb_1_t_steering);

        r_t1_power=findViewById(R.id.rb_1_t_power);
        r_t1_engine=findViewById(R.id.rb_1_t_engine);
        r_t1_electrics=findViewById(R.id.rb_1_t_electrics);
        r_t1_instrument=findViewById(R.id.rb_1_t_instrument);
        r_t2_kelengkapan=findViewById(R.id.rb_2_t_kelengkapan);
        r_t3_tyre=findViewById(R.id.rb_3_t_tyre);
        r_t4_traffic=findViewById(R.id.rb_4_t_traffic);
        r_t4_traffic.setChecked(true);

        r_t5_work=findViewById(R.id.rb_5_t_work);
        r_t5_undercarriages=findViewById(R.id.rb_5_t_undercarriages);
        r_t5_wheel=findViewById(R.id.rb_5_t_wheel);
        r_t5_suspension=findViewById(R.id.rb_5_t_suspension);
        r_t5_dolly=findViewById(R.id.rb_5_t_dolly);
        r_t5_swing=findViewById(R.id.rb_5_t_swing);
        r_t5_engine=findViewById(R.id.rb_5_t_engine);
        r_t5_electrics=findViewById(R.id.rb_5_t_electrics);
        r_t5_cabin=findViewById(R.id.rb_5_t_cabin);
        r_t5_apar=findViewById(R.id.rb_5_t_apar);
        r_t5_fatigue=findViewById(R.id.rb_5_t_fatigue);

        r_t6_brake=findViewById(R.id.rb_6_t_brake);
        r_t6_steering=findViewById(R.id.rb_6_t_steering);
        r_t6_power=findViewById(R.id.rb_6_t_power);
        r_t6_swing=findViewById(R.id.rb_6_t_swing);
        r_t6_engine=findViewById(R.id.rb_6_t_engine);
        r_t6_cabin=findViewById(R.id.rb_6_t_cabin);

        r_t7_hyd=findViewById(R.id.rb_7_t_hyd);
        r_t7_instrument=findViewById(R.id.rb_7_t_instrument);
        r_t8_wheel=findViewById(R.id.rb_8_t_wheel);
        r_t8_brake=findViewById(R.id.rb_8_t_brake);
        r_t8_steering=findViewById(R.id.rb_8_t_steering);
        r_t8_power=findViewById(R.id.rb_8_t_power);
        r_t8_swing=findViewById(R.id.rb_8_t_swing);
        r_t8_engine=findViewById(R.id.rb_8_t_engine);
        r_t9_hyd=findViewById(R.id.rb_9_t_hyd);
        r_t9_engine=findViewById(R.id.rb_9_t_engine);
        r_t10_work=findViewById(R.id.rb_10_t_work);
        r_t10_brake=findViewById(R.id.rb_10_t_brake);
        r_t10_steering=findViewById(R.id.rb_10_t_steering);
        r_t10_fatigue=findViewById(R.id.rb_10_t_fatigue);
        r_t10_instrument=findViewById(R.id.rb_10_t_instrument);
        r_t11_work=findViewById(R.id.rb_11_t_work);
        r_t11_swing=findViewById(R.id.rb_11_t_swing);
        r_t11_engine=findViewById(R.id.rb_11_t_engine);
        r_t11_electrics=findViewById(R.id.rb_11_t_electrics);
        r_t11_cabin=findViewById(R.id.rb_11_t_cabin);


        r_n1_wheel=findViewById(R.id.rb_1_n_wheel);
        r_n1_dolly=findViewById(R.id.rb_1_n_dolly);
        r_n1_brake=findViewById(R.id.rb_1_n_brake);
        r_n1_steering=findViewById(R.id.rb_1_n_steering);
        r_n1_power=findViewById(R.id.rb_1_n_power);
        r_n1_engine=findViewById(R.id.rb_1_n_engine);
        r_n1_electrics=findViewById(R.id.rb_1_n_electrics);
        r_n1_instrument=findViewById(R.id.rb_1_n_instrument);
        r_n2_kelengkapan=findViewById(R.id.rb_2_n_kelengkapan);
        r_n3_tyre=findViewById(R.id.rb_3_n_tyre);
        r_n4_traffic=findViewById(R.id.rb_4_n_traffic);

        r_n5_work=findViewById(R.id.rb_5_n_work);
        r_n5_undercarriages=findViewById(R.id.rb_5_n_undercarriages);
        r_n5_wheel=findViewById(R.id.rb_5_n_wheel);
        r_n5_suspension=findViewById(R.id.rb_5_n_suspension);
        r_n5_dolly=findViewById(R.id.rb_5_n_dolly);
        r_n5_swing=findViewById(R.id.rb_5_n_swing);
        r_n5_engine=findViewById(R.id.rb_5_n_engine);
        r_n5_electrics=findViewById(R.id.rb_5_n_electrics);
        r_n5_cabin=findViewById(R.id.rb_5_n_cabin);
        r_n5_apar=findViewById(R.id.rb_5_n_apar);
        r_n5_fatigue=findViewById(R.id.rb_5_n_fatigue);

        r_n6_brake=findViewById(R.id.rb_6_n_brake);
        r_n6_steering=findViewById(R.id.rb_6_n_steering);
        r_n6_power=findViewById(R.id.rb_6_n_power);
        r_n6_swing=findViewById(R.id.rb_6_n_swing);
        r_n6_engine=findViewById(R.id.rb_6_n_engine);
        r_n6_cabin=findViewById(R.id.rb_6_n_cabin);

        r_n7_hyd=findViewById(R.id.rb_7_n_hyd);
        r_n7_instrument=findViewById(R.id.rb_7_n_instrument);
        r_n8_wheel=findViewById(R.id.rb_8_n_wheel);
        r_n8_brake=findViewById(R.id.rb_8_n_brake);
        r_n8_steering=findViewById(R.id.rb_8_n_steering);
        r_n8_power=findViewById(R.id.rb_8_n_power);
        r_n8_swing=findViewById(R.id.rb_8_n_swing);
        r_n8_engine=findViewById(R.id.rb_8_n_engine);
        r_n9_hyd=findViewById(R.id.rb_9_n_hyd);
        r_n9_engine=findViewById(R.id.rb_9_n_engine);
        r_n10_work=findViewById(R.id.rb_10_n_work);
        r_n10_brake=findViewById(R.id.rb_10_n_brake);
        r_n10_steering=findViewById(R.id.rb_10_n_steering);
        r_n10_fatigue=findViewById(R.id.rb_10_n_fatigue);
        r_n10_instrument=findViewById(R.id.rb_10_n_instrument);
        r_n11_work=findViewById(R.id.rb_11_n_work);
        r_n11_swing=findViewById(R.id.rb_11_n_swing);
        r_n11_engine=findViewById(R.id.rb_11_n_engine);
        r_n11_electrics=findViewById(R.id.rb_11_n_electrics);
        r_n11_cabin=findViewById(R.id.rb_11_n_cabin);

        // Every n button starts checked, so each item shows a default answer before any report is
        // read. readData repeats this same block before applying a reply.
        r_n1_wheel.setChecked(true);
        r_n1_dolly.setChecked(true);
        r_n1_brake.setChecked(true);
        r_n1_steering.setChecked(true);
        r_n1_power.setChecked(true);
        r_n1_engine.setChecked(true);
        r_n1_electrics.setChecked(true);
        r_n1_instrument.setChecked(true);
        r_n2_kelengkapan.setChecked(true);
        r_n3_tyre.setChecked(true);
        r_n4_traffic.setChecked(true);
        r_n5_work.setChecked(true);
        r_n5_undercarriages.setChecked(true);
        r_n5_wheel.setChecked(true);
        r_n5_suspension.setChecked(true);
        r_n5_dolly.setChecked(true);
        r_n5_swing.setChecked(true);
        r_n5_engine.setChecked(true);
        r_n5_electrics.setChecked(true);
        r_n5_cabin.setChecked(true);
        r_n5_apar.setChecked(true);
        r_n5_fatigue.setChecked(true);
        r_n6_brake.setChecked(true);
        r_n6_steering.setChecked(true);
        r_n6_power.setChecked(true);
        r_n6_swing.setChecked(true);
        r_n6_engine.setChecked(true);
        r_n6_cabin.setChecked(true);
        r_n7_hyd.setChecked(true);
        r_n7_instrument.setChecked(true);
        r_n8_wheel.setChecked(true);
        r_n8_brake.setChecked(true);
        r_n8_steering.setChecked(true);
        r_n8_power.setChecked(true);
        r_n8_swing.setChecked(true);
        r_n8_engine.setChecked(true);
        r_n9_hyd.setChecked(true);
        r_n9_engine.setChecked(true);
        r_n10_work.setChecked(true);
        r_n10_brake.setChecked(true);
        r_n10_steering.setChecked(true);
        r_n10_fatigue.setChecked(true);
        r_n10_instrument.setChecked(true);
        r_n11_work.setChecked(true);
        r_n11_swing.setChecked(true);
        r_n11_engine.setChecked(true);
        r_n11_electrics.setChecked(true);
        r_n11_cabin.setChecked(true);


        // The three menu layouts get no visibility here; the status spinner's listener decides
        // which one shows.
        layoutAwal = findViewById(R.id.lnr_menu_awal);
        layoutIstirahat = findViewById(R.id.lnr_menu_istirahat);
        layoutSelesai = findViewById(R.id.lnr_menu_selesai);

        layout2.setClickable(false);
        layout2.setEnabled(false);

        btnSimpan=findViewById(R.id.btnsimpan);
        // edtUnit is the only field tested here. An empty unit shows a warning alert and stops;
        // any other text opens the confirmation dialog.
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewUtils.textEquals(edtUnit, ""))
                    ApiContainer.showAlertPlain(TimesP2H.this, "Warning",
                            "Pastikan semua kolom diisi!", com.calnovik.onepama.R.drawable.ic_info);
                else
                {
                    // Nothing is saved at this point. The dialog's Yes button is handled by
                    // SaveConfirmListener, which is given this activity.
                    showDialogConfirmation();
                }
            }
        });

        rl_master=findViewById(R.id.rlt_master);

        rltPickUnit = findViewById(R.id.pick_unit);
        rltPickUnit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // pickUnitPopUp2 is static and takes the activity, so the whole popup, its list
                // and its listeners are rebuilt on every tap.
                TimesP2H.pickUnitPopUp2(TimesP2H.this);
            }
        });

        Intent intentDashboard=getIntent();
        // tanggal, in yyyyMMdd, and equipno come from the launching screen. equipno reaches the
        // form only when tanggal is present, inside the branch further down.
        String tanggal=intentDashboard.getStringExtra("tanggal");
        String equipno=intentDashboard.getStringExtra("equipno");

        edtUnit = findViewById(R.id.edt_unit);

        edtTglAwal = findViewById(R.id.edttglawal);
        spnShift = findViewById(R.id.spn_shift);
        // Loads every stored shift row through Sugar on the main thread. The spinner entries
        // follow the order of the returned rows.
        listShift= SugarRecord.listAll(tbl_times_r_shift.class);
        if(listShift.size()>0)
        {
            List<String> shifts = new ArrayList<>();

            for(tbl_times_r_shift list: listShift)
                shifts.add(list.getShift());

            // Spinner rows use temp_item_spinner3 and the open list uses
            // temp_spinner_dropdown_item, the same pair the status spinner uses.
            dataAdapter2 = new ArrayAdapter<>(TimesP2H.this,
                    R.layout.temp_item_spinner3, shifts);
            dataAdapter2.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spnShift.setAdapter(dataAdapter2);
            try
            {
                // indexOf gives -1 when the intent's shift is not among the stored names or is
                // null. Any exception setSelection raises for that value is swallowed by the empty
                // catch.
                spnShift.setSelection(shifts.indexOf(shiftname));
            } catch (Exception e){}

            // ShiftSelectListener is attached only in this branch. The one-entry fallback spinner
            // below gets no selection listener.
            spnShift.setOnItemSelectedListener(new ShiftSelectListener(this));
        }
        else
        {
            List<String> shifts = new ArrayList<>();
            // With no stored shifts, the spinner holds just the intent's shift, so readData and
            // saveData use that value as the shift.
            shifts.add(shiftname);
            dataAdapter2 = new ArrayAdapter<>(TimesP2H.this,
                    R.layout.temp_item_spinner3, shifts);
            dataAdapter2.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            spnShift.setAdapter(dataAdapter2);
            try
            {
                spnShift.setSelection(shifts.indexOf(shiftname));
            } catch (Exception e){}
        }

        spinnerStatus = findViewById(R.id.spn_status);
        // The three status strings are created once and captured by the listener below, which
        // compares the spinner's current text with them.
        List<String> status = ViewUtils.listOfThree("Awal Shift", "Istirahat", "Selesai Operasi");
        dataStatus= new ArrayAdapter<>(TimesP2H.this, R.layout.temp_item_spinner3, status);
        dataStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spinnerStatus.setAdapter(dataStatus);
        // Entry 0 is selected before the listener is attached.
        spinnerStatus.setSelection(0);
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The tests run top to bottom. Because && binds tighter than ||, the second test
                // means entry 2 with awal, or entry 2 with tengah. Neither warning branch changes
                // any visibility, so the layout shown before stays shown while the spinner
                // displays the entry just refused.
                if (ViewUtils.spinnerTextEquals(spinnerStatus, status.get(2))
                        && shiftphase.equals("akhir"))
                {
                    layoutAwal.setVisibility(View.GONE);
                    layoutIstirahat.setVisibility(View.GONE);
                    layoutSelesai.setVisibility(View.VISIBLE);
                }
                else if (ViewUtils.spinnerTextEquals(spinnerStatus, status.get(2))
                        && shiftphase.equals("awal")
                        || ViewUtils.spinnerTextEquals(spinnerStatus, status.get(2))
                        && shiftphase.equals("tengah"))
                    ApiContainer.showAlertPlain(TimesP2H.this, "Warning",
                            "Input Data Istirahat Terlebih Dahulu!", com.calnovik.onepama.R.drawable.ic_info);
                else if (ViewUtils.spinnerTextEquals(spinnerStatus, status.get(1))
                        && shiftphase.equals("awal"))
                    ApiContainer.showAlertPlain(TimesP2H.this, "Warning",
                            "Input Data Awal Shift Terlebih Dahulu!", com.calnovik.onepama.R.drawable.ic_info);
                else if (ViewUtils.spinnerTextEquals(spinnerStatus, status.get(0)))
                {
                    // Entry 0 always ends here, because every earlier test needs entry 1 or entry
                    // 2.
                    layoutAwal.setVisibility(View.VISIBLE);
                    layoutIstirahat.setVisibility(View.GONE);
                    layoutSelesai.setVisibility(View.GONE);
                }
                else if (ViewUtils.spinnerTextEquals(spinnerStatus, status.get(1)))
                {
                    // Entry 1 ends here when shiftphase is tengah, akhir or any value other than
                    // awal, including the empty value it holds before any reply.
                    layoutAwal.setVisibility(View.GONE);
                    layoutIstirahat.setVisibility(View.VISIBLE);
                    layoutSelesai.setVisibility(View.GONE);
                }
                else
                {
                    // Only entry 2 arrives here, when shiftphase is none of awal, tengah and
                    // akhir. For example, after onFailure has emptied shiftphase, choosing entry 2
                    // shows layoutSelesai without a warning, as it also does before any read has
                    // finished.
                    layoutAwal.setVisibility(View.GONE);
                    layoutIstirahat.setVisibility(View.GONE);
                    layoutSelesai.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // Without tanggal the form shows today and no read is started, so the answers keep their
        // defaults and shiftphase stays empty until a date is picked.
        if (tanggal == null)
        {
            String dateNow = ViewUtils.formatNowString("dd-MMM-yyyy");
            edtTglAwal.setText(dateNow);
        }
        else
        {
            try
            {
                // reformatDate runs first, so if tanggal does not parse, the catch skips every
                // step below it: tgl stays today, the unit is not filled and no read starts.
                String date = ApiContainer.reformatDate
                        ("yyyyMMdd", "dd-MMM-yyyy", tanggal);
                edtTglAwal.setText(date);
                tgl = tanggal;
                edtUnit.setText(equipno);
                // readData runs after the shift spinner has its adapter and edtUnit holds equipno,
                // because both feed the read key.
                readData();
            }
            catch (Exception e) { }
        }

        // Created only here, after the first read. The picker below opens on this calendar, which
        // starts at the current time.
        myCalendar = Calendar.getInstance();
        datePick1 = findViewById(R.id.datePick1);
        datePick1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picked year, month and day are written into myCalendar, which keeps its time
                // of day. updateDate then rebuilds both date values and reloads. DatePicker and
                // Calendar both count months from 0, so monthOfYear passes through unchanged.
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        TimesP2H.this.updateDate();
                    }
                };

                // The dialog opens on the date last stored in myCalendar, so a second opening
                // starts on the day picked before.
                DatePickerDialog dpDialog=new DatePickerDialog(TimesP2H.this, R.style.DatePickerTheme,date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                dpDialog.show();
            }
        });

        LinearLayout lnrTombol = findViewById(R.id.lnr_tombol);

    }

    /**
     * Builds both date strings from myCalendar with Locale.US, so the month abbreviation in the
     * displayed form does not follow the device language. It then reloads the report for the new
     * day.
     */
    public void updateDate()
    {
        String dateFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        edtTglAwal.setText(sdf.format(myCalendar.getTime()));

        dateFormat = "yyyyMMdd";
        sdf = new SimpleDateFormat(dateFormat, Locale.US);
        // tgl is the value readData sends, so it must be assigned before readData is called below.
        tgl = sdf.format(myCalendar.getTime());

        tgl = sdf.format(myCalendar.getTime());
        // Each call starts a new request without cancelling one still in flight. Whichever reply
        // arrives last decides the buttons and shiftphase.
        readData();
    }

    @Override
    public void onClick(View view) {
        view.getId();

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity. The method still returns the superclass result for
        // every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every t and n button is made clickable first, so items locked by an earlier reply become
     * editable again. Any section the new reply does not bind stays editable.
     */
    public final void readData() {
        r_t1_wheel.setClickable(true);
        r_n1_wheel.setClickable(true);
        r_t1_dolly.setClickable(true);
        r_n1_dolly.setClickable(true);
        r_t1_brake.setClickable(true);
        r_n1_brake.setClickable(true);
        r_t1_steering.setClickable(true);
        r_n1_steering.setClickable(true);
        r_t1_power.setClickable(true);
        r_n1_power.setClickable(true);
        r_t1_engine.setClickable(true);
        r_n1_engine.setClickable(true);
        r_t1_electrics.setClickable(true);
        r_n1_electrics.setClickable(true);
        r_t1_instrument.setClickable(true);
        r_n1_instrument.setClickable(true);

        r_t2_kelengkapan.setClickable(true);
        r_n2_kelengkapan.setClickable(true);
        r_t3_tyre.setClickable(true);
        r_n3_tyre.setClickable(true);
        r_t4_traffic.setClickable(true);
        r_n4_traffic.setClickable(true);

        r_t5_work.setClickable(true);
        r_n5_work.setClickable(true);
        r_t5_undercarriages.setClickable(true);
        r_n5_undercarriages.setClickable(true);
        r_t5_wheel.setClickable(true);
        r_n5_wheel.setClickable(true);
        r_t5_suspension.setClickable(true);
        r_n5_suspension.setClickable(true);
        r_t5_dolly.setClickable(true);
        r_n5_dolly.setClickable(true);
        r_t5_swing.setClickable(true);
        r_n5_swing.setClickable(true);
        r_t5_engine.setClickable(true);
        r_n5_engine.setClickable(true);
        r_t5_electrics.setClickable(true);
        r_n5_electrics.setClickable(true);
        r_t5_cabin.setClickable(true);
        r_n5_cabin.setClickable(true);
        r_t5_apar.setClickable(true);
        r_n5_apar.setClickable(true);
        r_t5_fatigue.setClickable(true);
        r_n5_fatigue.setClickable(true);

        r_t6_brake.setClickable(true);
        r_n6_brake.setClickable(true);
        r_t6_steering.setClickable(true);
        r_n6_steering.setClickable(true);
        r_t6_power.setClickable(true);
        r_n6_power.setClickable(true);
        r_t6_swing.setClickable(true);
        r_n6_swing.setClickable(true);
        r_t6_engine.setClickable(true);
        r_n6_engine.setClickable(true);
        r_t6_cabin.setClickable(true);
        r_n6_cabin.setClickable(true);

        r_t7_hyd.setClickable(true);
        r_n7_hyd.setClickable(true);
        r_t7_instrument.setClickable(true);
        r_n7_instrument.setClickable(true);

        r_t8_wheel.setClickable(true);
        r_n8_wheel.setClickable(true);
        r_t8_brake.setClickable(true);
        r_n8_brake.setClickable(true);
        r_t8_steering.setClickable(true);
        r_n8_steering.setClickable(true);
        r_t8_power.setClickable(true);
        r_n8_power.setClickable(true);
        r_t8_swing.setClickable(true);
        r_n8_swing.setClickable(true);
        r_t8_engine.setClickable(true);
        r_n8_engine.setClickable(true);

        r_t9_hyd.setClickable(true);
        r_n9_hyd.setClickable(true);
        r_t9_engine.setClickable(true);
        r_n9_engine.setClickable(true);

        r_t10_work.setClickable(true);
        r_n10_work.setClickable(true);
        r_t10_brake.setClickable(true);
        r_n10_brake.setClickable(true);
        r_t10_steering.setClickable(true);
        r_n10_steering.setClickable(true);
        r_t10_fatigue.setClickable(true);
        r_n10_fatigue.setClickable(true);
        r_t10_instrument.setClickable(true);
        r_n10_instrument.setClickable(true);

        r_t11_work.setClickable(true);
        r_n11_work.setClickable(true);
        r_t11_swing.setClickable(true);
        r_n11_swing.setClickable(true);
        r_t11_engine.setClickable(true);
        r_n11_engine.setClickable(true);
        r_t11_electrics.setClickable(true);
        r_n11_electrics.setClickable(true);
        r_t11_cabin.setClickable(true);
        r_n11_cabin.setClickable(true);

        // The binders are inner classes of this activity. They are created before the request so
        // the callback can use them on this instance's buttons.
        TimesP2H.Item1To4Binder item1To4Binder = new TimesP2H.Item1To4Binder();
        TimesP2H.Item5To10Binder item5To10Binder = new TimesP2H.Item5To10Binder();
        TimesP2H.Item11Binder item11Binder = new TimesP2H.Item11Binder();

        // The query key is the user, the yyyyMMdd date in tgl, the selected shift and the unit
        // text. The spinner must already have an adapter, or getSelectedItem returns null and this
        // call throws. When the request fails, the answers and shiftphase return to their defaults.
        ApiContainer.createAuthService().GetTimesP2HCheckListTodayByNRPAsRemarksAzure(prefs.getString("token", ""), prefs.getString("username", ""), tgl, spnShift.getSelectedItem().toString(), edtUnit.getText().toString()).enqueue(new Callback<ClsTimesP2H>() {
            @Override
            public void onResponse(Call<ClsTimesP2H> call, Response<ClsTimesP2H> response) {
                // On Android, Retrofit runs these callbacks on the main thread, so the button and
                // text updates below happen on the UI thread.
                if(response.isSuccessful()) {
                    try {
                        clsTimesP2H=response.body();

                        // The reset comes before binding, so a section that this reply leaves
                        // unbound shows its default n answers instead of values left from an
                        // earlier reply.
                        r_n1_wheel.setChecked(true);
                        r_n1_dolly.setChecked(true);
                        r_n1_brake.setChecked(true);
                        r_n1_steering.setChecked(true);
                        r_n1_power.setChecked(true);
                        r_n1_engine.setChecked(true);
                        r_n1_electrics.setChecked(true);
                        r_n1_instrument.setChecked(true);
                        r_n2_kelengkapan.setChecked(true);
                        r_n3_tyre.setChecked(true);
                        r_n4_traffic.setChecked(true);
                        r_n5_work.setChecked(true);
                        r_n5_undercarriages.setChecked(true);
                        r_n5_wheel.setChecked(true);
                        r_n5_suspension.setChecked(true);
                        r_n5_dolly.setChecked(true);
                        r_n5_swing.setChecked(true);
                        r_n5_engine.setChecked(true);
                        r_n5_electrics.setChecked(true);
                        r_n5_cabin.setChecked(true);
                        r_n5_apar.setChecked(true);
                        r_n5_fatigue.setChecked(true);
                        r_n6_brake.setChecked(true);
                        r_n6_steering.setChecked(true);
                        r_n6_power.setChecked(true);
                        r_n6_swing.setChecked(true);
                        r_n6_engine.setChecked(true);
                        r_n6_cabin.setChecked(true);
                        r_n7_hyd.setChecked(true);
                        r_n7_instrument.setChecked(true);
                        r_n8_wheel.setChecked(true);
                        r_n8_brake.setChecked(true);
                        r_n8_steering.setChecked(true);
                        r_n8_power.setChecked(true);
                        r_n8_swing.setChecked(true);
                        r_n8_engine.setChecked(true);
                        r_n9_hyd.setChecked(true);
                        r_n9_engine.setChecked(true);
                        r_n10_work.setChecked(true);
                        r_n10_brake.setChecked(true);
                        r_n10_steering.setChecked(true);
                        r_n10_fatigue.setChecked(true);
                        r_n10_instrument.setChecked(true);
                        r_n11_work.setChecked(true);
                        r_n11_swing.setChecked(true);
                        r_n11_engine.setChecked(true);
                        r_n11_electrics.setChecked(true);
                        r_n11_cabin.setChecked(true);

                        try{
                            // item_4 gates sections 1 to 4 and the name and nrp fields. A null
                            // body throws on this first access into the inner catch, which skips
                            // all binders. The phase test below then runs with the null body.
                            if (clsTimesP2H.getItem_4() != null) {
                                nama.setText(clsTimesP2H.getNama());
                                nrp.setText(clsTimesP2H.getNrp());
                                item1To4Binder.bindItem1(clsTimesP2H);
                                item1To4Binder.bindItem2(clsTimesP2H);
                                item1To4Binder.bindItem3(clsTimesP2H);
                                item1To4Binder.bindItem4(clsTimesP2H);
                            }

                            // Sections 5 to 10 are bound unless item_5 is exactly "--", while
                            // section 11 is tested against a single "-". A null item_5 throws into
                            // the inner catch, so section 11 is skipped along with it.
                            if(!clsTimesP2H.getItem_5().equals("--")){
                                item5To10Binder.bindItem5(clsTimesP2H);
                                item5To10Binder.bindItem6(clsTimesP2H);
                                item5To10Binder.bindItem7(clsTimesP2H);
                                item5To10Binder.bindItem8(clsTimesP2H);
                                item5To10Binder.bindItem9(clsTimesP2H);
                                item5To10Binder.bindItem10(clsTimesP2H);
                            }

                            if(!clsTimesP2H.getItem_11().equals("-")){
                                item11Binder.bindItem11(clsTimesP2H);
                            }
                        }catch (Exception e){e.toString();}

                        // Phase example: a null body gives awal, a body whose item_5 is "--" gives
                        // tengah, and any other body gives akhir, even one whose item_11 is "-". A
                        // null item_5 throws into the outer catch instead, leaving shiftphase as
                        // it was.
                        if(clsTimesP2H==null)
                        {
                            shiftphase="awal";
                        }
                        else if(clsTimesP2H.getItem_5().equals("--"))
                        {
                            shiftphase="tengah";
                        }
                        else
                        {
                            shiftphase="akhir";
                        }
                    }
                    catch (Exception e) {
                        // The outer catch logs with the eer tag and leaves the form as the steps
                        // before it left it.
                        ViewUtils.logDebugException(e, "eer");
                    }
                }
                else
                {
                    // A non-success HTTP status falls back to the local table, while a network
                    // failure logs and resets the form to its defaults.
                    readDataLocal();
                }
            }

            @Override
            public void onFailure(Call<ClsTimesP2H> call, Throwable t) {
                // onFailure covers network errors and errors while processing the reply, not HTTP
                // error statuses. The clickable flags were already set true at the top of
                // readData, so after a failure every item is editable with its default answer. The
                // emptied shiftphase lets status entry 2 through without a warning.
                ViewUtils.logThrowable(t, "eer");
                shiftphase = "";
                r_n1_wheel.setChecked(true);
                r_n1_dolly.setChecked(true);
                r_n1_brake.setChecked(true);
                r_n1_steering.setChecked(true);
                r_n1_power.setChecked(true);
                r_n1_engine.setChecked(true);
                r_n1_electrics.setChecked(true);
                r_n1_instrument.setChecked(true);
                r_n2_kelengkapan.setChecked(true);
                r_n3_tyre.setChecked(true);
                r_n4_traffic.setChecked(true);
                r_n5_work.setChecked(true);
                r_n5_undercarriages.setChecked(true);
                r_n5_wheel.setChecked(true);
                r_n5_suspension.setChecked(true);
                r_n5_dolly.setChecked(true);
                r_n5_swing.setChecked(true);
                r_n5_engine.setChecked(true);
                r_n5_electrics.setChecked(true);
                r_n5_cabin.setChecked(true);
                r_n5_apar.setChecked(true);
                r_n5_fatigue.setChecked(true);
                r_n6_brake.setChecked(true);
                r_n6_steering.setChecked(true);
                r_n6_power.setChecked(true);
                r_n6_swing.setChecked(true);
                r_n6_engine.setChecked(true);
                r_n6_cabin.setChecked(true);
                r_n7_hyd.setChecked(true);
                r_n7_instrument.setChecked(true);
                r_n8_wheel.setChecked(true);
                r_n8_brake.setChecked(true);
                r_n8_steering.setChecked(true);
                r_n8_power.setChecked(true);
                r_n8_swing.setChecked(true);
                r_n8_engine.setChecked(true);
                r_n9_hyd.setChecked(true);
                r_n9_engine.setChecked(true);
                r_n10_work.setChecked(true);
                r_n10_brake.setChecked(true);
                r_n10_steering.setChecked(true);
                r_n10_fatigue.setChecked(true);
                r_n10_instrument.setChecked(true);
                r_n11_work.setChecked(true);
                r_n11_swing.setChecked(true);
                r_n11_engine.setChecked(true);
                r_n11_electrics.setChecked(true);
                r_n11_cabin.setChecked(true);
            }
        });
    }

    private void readDataLocal(){
        List<tbl_times_p2h> savedDataList;
        savedDataList = SugarRecord.listAll(tbl_times_p2h.class);

        if(savedDataList.size()>0){
            Log.e("readDataLocal: ", "" + savedDataList.get(0));
        }
    }

    /**
     * Opens a full-screen unit picker over rl_master. The unit list, the adapter and every
     * listener are built anew on each call. The window is stored on activity.popup2, so it can be
     * reached through the activity that the listeners receive.
     */
    public static void pickUnitPopUp2(TimesP2H activity)
    {
        // Reloads every unit row through Sugar, so units stored since the last opening appear.
        activity.user_list=SugarRecord.listAll(tbl_times_r_unit.class);

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the root's layout parameters, so the window's size
        // comes from the MATCH_PARENT values below.
        View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
        activity.popup2 = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        ImageView close = popupView.findViewById(R.id.close);
        close.setOnClickListener(new P2HDismissListener2(activity));

        ImageView search = popupView.findViewById(R.id.search);

        TextView judul = popupView.findViewById(R.id.txtTitle);
        judul.setText("Pilih Unit");

        EditText searchText = popupView.findViewById(R.id.searchText);
        ImageView check = popupView.findViewById(R.id.check);

        RecyclerView list = popupView.findViewById(R.id.rv_gl);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // The adapter gets the activity and the same user_list object stored on the activity. The
        // search watcher below is given that adapter.
        P2hUnitPickAdapter unitPickAdapter = new P2hUnitPickAdapter(activity, activity.user_list);
        list.setAdapter(unitPickAdapter);

        // The search icon's listener receives the title view and the search field together. The
        // close icon and the check icon get separate dismiss listeners, each built with the
        // activity.
        search.setOnClickListener(new P2HEditToggle(activity, judul, searchText));

        check.setOnClickListener(new DialogDismissClickListener(activity));

        searchText.addTextChangedListener(new P2hSearchWatcher(activity, unitPickAdapter));

        // Gravity.CENTER with zero offsets centres the full-screen window. rl_master only supplies
        // the window token the popup is attached to.
        activity.popup2.showAtLocation(activity.rl_master, Gravity.CENTER, 0, 0);
    }

    // Letters of the section 1 items marked in the t column
    public class Item1Encoder{
        /**
         * Walks the section 1 t buttons in a fixed order and appends one letter for each checked
         * button, in the order d, f, g, h, i, k, l, p. Only the first letter uses plain
         * concatenation; every later one goes through ViewUtils.concatTwo, even while the running
         * string is still empty. With only wheel checked the result is exactly "d", and with
         * nothing checked nothing is appended.
         */
        public String encodeItem1(){
            String item1="";

            if(r_t1_wheel.isChecked()){
                item1+="d";
            }
            else{
                item1+="";
            }

            if(r_t1_dolly.isChecked()){
                item1 = ViewUtils.concatTwo(item1, "f");
            }
            else{
                item1+="";
            }

            if(r_t1_brake.isChecked()){
                item1 = ViewUtils.concatTwo(item1, "g");
            }
            else{
                item1+="";
            }

            if(r_t1_steering.isChecked()){
                item1 = ViewUtils.concatTwo(item1, "h");
            }
            else{
                item1+="";
            }

            if(r_t1_power.isChecked()){
                item1 = ViewUtils.concatTwo(item1, "i");
            }
            else{
                item1+="";
            }

            if(r_t1_engine.isChecked()){
                item1 = ViewUtils.concatTwo(item1, "k");
            }
            else{
                item1+="";
            }

            if(r_t1_electrics.isChecked()){
                item1 = ViewUtils.concatTwo(item1, "l");
            }
            else{
                item1+="";
            }

            if(r_t1_instrument.isChecked()){
                item1 = ViewUtils.concatTwo(item1, "p");
            }
            else{
                item1+="";
            }

            return item1;
        }
    }

    // Restores the radio buttons of sections 1 to 4 from a stored report and locks them
    public class Item1To4Binder{
        /**
         * For each item, a letter found anywhere in item_1 checks the t button and clears the n
         * button; otherwise the reverse happens. Both buttons are made unclickable either way.
         * Example: if item_1 contains d and k and no other letter, wheel and engine show t and the
         * other six items show n. The letters must match those of encodeItem1, or a saved answer
         * would come back on the wrong item.
         */
        public void bindItem1(ClsTimesP2H result){
            if(result.getItem_1().contains("d")){
                r_t1_wheel.setChecked(true);
                r_n1_wheel.setChecked(false);

                r_t1_wheel.setClickable(false);
                r_n1_wheel.setClickable(false);
            }
            else{
                r_t1_wheel.setChecked(false);
                r_n1_wheel.setChecked(true);

                r_t1_wheel.setClickable(false);
                r_n1_wheel.setClickable(false);
            }

            if(result.getItem_1().contains("f")){
                r_t1_dolly.setChecked(true);
                r_n1_dolly.setChecked(false);

                r_t1_dolly.setClickable(false);
                r_n1_dolly.setClickable(false);
            }
            else{
                r_t1_dolly.setChecked(false);
                r_n1_dolly.setChecked(true);

                r_t1_dolly.setClickable(false);
                r_n1_dolly.setClickable(false);
            }

            if(result.getItem_1().contains("g")){
                r_t1_brake.setChecked(true);
                r_n1_brake.setChecked(false);

                r_t1_brake.setClickable(false);
                r_n1_brake.setClickable(false);
            }
            else{
                r_t1_brake.setChecked(false);
                r_n1_brake.setChecked(true);

                r_t1_brake.setClickable(false);
                r_n1_brake.setClickable(false);
            }

            if(result.getItem_1().contains("h")){
                r_t1_steering.setChecked(true);
                r_n1_steering.setChecked(false);

                r_t1_steering.setClickable(false);
                r_n1_steering.setClickable(false);
            }
            else{
                r_t1_steering.setChecked(false);
                r_n1_steering.setChecked(true);

                r_t1_steering.setClickable(false);
                r_n1_steering.setClickable(false);
            }

            if(result.getItem_1().contains("i")){
                r_t1_power.setChecked(true);
                r_n1_power.setChecked(false);

                r_t1_power.setClickable(false);
                r_n1_power.setClickable(false);
            }
            else{
                r_t1_power.setChecked(false);
                r_n1_power.setChecked(true);

                r_t1_power.setClickable(false);
                r_n1_power.setClickable(false);
            }

            if(result.getItem_1().contains("k")){
                r_t1_engine.setChecked(true);
                r_n1_engine.setChecked(false);

                r_t1_engine.setClickable(false);
                r_n1_engine.setClickable(false);
            }
            else{
                r_t1_engine.setChecked(false);
                r_n1_engine.setChecked(true);

                r_t1_engine.setClickable(false);
                r_n1_engine.setClickable(false);
            }

            if(result.getItem_1().contains("l")){
                r_t1_electrics.setChecked(true);
                r_n1_electrics.setChecked(false);

                r_t1_electrics.setClickable(false);
                r_n1_electrics.setClickable(false);
            }
            else{
                r_t1_electrics.setChecked(false);
                r_n1_electrics.setChecked(true);

                r_t1_electrics.setClickable(false);
                r_n1_electrics.setClickable(false);
            }

            if(result.getItem_1().contains("p")){
                r_t1_instrument.setChecked(true);
                r_n1_instrument.setChecked(false);

                r_t1_instrument.setClickable(false);
                r_n1_instrument.setClickable(false);
            }
            else{
                r_t1_instrument.setChecked(false);
                r_n1_instrument.setChecked(true);

                r_t1_instrument.setClickable(false);
                r_n1_instrument.setClickable(false);
            }
        }

        /**
         * Sections 2 to 4 each have a single item, stored by saveData as "x" when the t button is
         * checked and "-" otherwise. A fetched value containing x restores t, and any other value
         * restores n.
         */
        public void bindItem2(ClsTimesP2H result){
            if(result.getItem_2().contains("x")){
                r_t2_kelengkapan.setChecked(true);
                r_n2_kelengkapan.setChecked(false);

                r_t2_kelengkapan.setClickable(false);
                r_n2_kelengkapan.setClickable(false);
            }
            else{
                r_t2_kelengkapan.setChecked(false);
                r_n2_kelengkapan.setChecked(true);

                r_t2_kelengkapan.setClickable(false);
                r_n2_kelengkapan.setClickable(false);
            }
        }

        public void bindItem3(ClsTimesP2H result){
            if(result.getItem_3().contains("x")){
                r_t3_tyre.setChecked(true);
                r_n3_tyre.setChecked(false);

                r_t3_tyre.setClickable(false);
                r_n3_tyre.setClickable(false);
            }
            else{
                r_t3_tyre.setChecked(false);
                r_n3_tyre.setChecked(true);

                r_t3_tyre.setClickable(false);
                r_n3_tyre.setClickable(false);
            }
        }

        /**
         * Runs after the null check on item_4 in readData, so getItem_4 here is known to be
         * non-null, and it uses the same x test.
         */
        public void bindItem4(ClsTimesP2H result){
            if(result.getItem_4().contains("x")){
                r_t4_traffic.setChecked(true);
                r_n4_traffic.setChecked(false);

                r_t4_traffic.setClickable(false);
                r_n4_traffic.setClickable(false);
            }
            else{
                r_t4_traffic.setChecked(false);
                r_n4_traffic.setChecked(true);

                r_t4_traffic.setClickable(false);
                r_n4_traffic.setClickable(false);
            }
        }
    }

    // Letters of the section 5 to 10 items marked in the t column
    public class Item5To10Encoder{
        /**
         * Builds the section 5 string with the same scheme as encodeItem1, from eleven t buttons
         * in the order a, c, d, e, f, j, k, l, m, n, o. A component keeps its letter across
         * sections: wheel is d in sections 1, 5 and 8. A letter therefore names an item only
         * together with its section.
         */
        public String encodeItem5(){
            String item5="";

            if(r_t5_work.isChecked()){
                item5+="a";
            }
            else{
                item5+="";
            }

            if(r_t5_undercarriages.isChecked()){
                item5 = ViewUtils.concatTwo(item5,"c");
            }
            else{
                item5+="";
            }

            if(r_t5_wheel.isChecked()){
                item5 = ViewUtils.concatTwo(item5, "d");
            }
            else{
                item5+="";
            }

            if(r_t5_suspension.isChecked()){
                item5 = ViewUtils.concatTwo(item5, "e");
            }
            else{
                item5+="";
            }

            if(r_t5_dolly.isChecked()){
                item5 = ViewUtils.concatTwo(item5, "f");
            }
            else{
                item5+="";
            }

            if(r_t5_swing.isChecked()){
                item5 = ViewUtils.concatTwo(item5, "j");
            }
            else{
                item5+="";
            }

            if(r_t5_engine.isChecked()){
                item5 = ViewUtils.concatTwo(item5, "k");
            }
            else{
                item5+="";
            }

            if(r_t5_electrics.isChecked()){
                item5 = ViewUtils.concatTwo(item5, "l");
            }
            else{
                item5+="";
            }

            if(r_t5_cabin.isChecked()){
                item5 = ViewUtils.concatTwo(item5, "m");
            }
            else{
                item5+="";
            }

            if(r_t5_apar.isChecked()){
                item5 = ViewUtils.concatTwo(item5, "n");
            }
            else{
                item5+="";
            }

            if(r_t5_fatigue.isChecked()){
                item5 = ViewUtils.concatTwo(item5, "o");
            }
            else{
                item5+="";
            }

            return item5;
        }

        /**
         * Section 6 reuses the letters its six components carry in other sections, from brake g
         * through cabin m. No button here adds a or d.
         */
        public String encodeItem6(){
            String item6="";

            if(r_t6_brake.isChecked()){
                item6+="g";
            }
            else{
                item6+="";
            }

            if(r_t6_steering.isChecked()){
                item6 = ViewUtils.concatTwo(item6,"h");
            }
            else{
                item6+="";
            }

            if(r_t6_power.isChecked()){
                item6 = ViewUtils.concatTwo(item6, "i");
            }
            else{
                item6+="";
            }

            if(r_t6_swing.isChecked()){
                item6 = ViewUtils.concatTwo(item6, "j");
            }
            else{
                item6+="";
            }

            if(r_t6_engine.isChecked()){
                item6 = ViewUtils.concatTwo(item6, "k");
            }
            else{
                item6+="";
            }

            if(r_t6_cabin.isChecked()){
                item6 = ViewUtils.concatTwo(item6, "m");
            }
            else{
                item6+="";
            }

            return item6;
        }

        /**
         * r_t7_hyd adds b and r_t7_instrument adds p, so with both checked the string starts with
         * b.
         */
        public String encodeItem7(){
            String item7="";

            if(r_t7_hyd.isChecked()){
                item7+="b";
            }
            else{
                item7+="";
            }

            if(r_t7_instrument.isChecked()){
                item7 = ViewUtils.concatTwo(item7, "p");
            }
            else{
                item7+="";
            }

            return item7;
        }

        /**
         * Section 8 covers six components in the order wheel d, brake g, steering h, power i,
         * swing j and engine k.
         */
        public String encodeItem8(){
            String item8="";

            if(r_t8_wheel.isChecked()){
                item8+="d";
            }
            else{
                item8+="";
            }

            if(r_t8_brake.isChecked()){
                item8 = ViewUtils.concatTwo(item8,"g");
            }
            else{
                item8+="";
            }

            if(r_t8_steering.isChecked()){
                item8 = ViewUtils.concatTwo(item8, "h");
            }
            else{
                item8+="";
            }

            if(r_t8_power.isChecked()){
                item8 = ViewUtils.concatTwo(item8, "i");
            }
            else{
                item8+="";
            }

            if(r_t8_swing.isChecked()){
                item8 = ViewUtils.concatTwo(item8, "j");
            }
            else{
                item8+="";
            }

            if(r_t8_engine.isChecked()){
                item8 = ViewUtils.concatTwo(item8, "k");
            }
            else{
                item8+="";
            }

            return item8;
        }

        /**
         * Section 9 has two items, r_t9_hyd adding b and r_t9_engine adding k, the same letters
         * those names have in sections 7 and 5.
         */
        public String encodeItem9(){
            String item9="";

            if(r_t9_hyd.isChecked()){
                item9+="b";
            }
            else{
                item9+="";
            }

            if(r_t9_engine.isChecked()){
                item9 = ViewUtils.concatTwo(item9, "k");
            }
            else{
                item9+="";
            }

            return item9;
        }

        /**
         * Section 10 uses work a, brake g, steering h, fatigue o and instrument p, the letters
         * those components also carry in sections 1 and 5.
         */
        public String encodeItem10(){
            String item10="";

            if(r_t10_work.isChecked()){
                item10+="a";
            }
            else{
                item10+="";
            }

            if(r_t10_brake.isChecked()){
                item10 = ViewUtils.concatTwo(item10,"g");
            }
            else{
                item10+="";
            }

            if(r_t10_steering.isChecked()){
                item10 = ViewUtils.concatTwo(item10, "h");
            }
            else{
                item10+="";
            }

            if(r_t10_fatigue.isChecked()){
                item10 = ViewUtils.concatTwo(item10, "o");
            }
            else{
                item10+="";
            }

            if(r_t10_instrument.isChecked()){
                item10 = ViewUtils.concatTwo(item10, "p");
            }
            else{
                item10+="";
            }

            return item10;
        }
    }

    // Restores the radio buttons of sections 5 to 10 from a stored report and locks them
    public class Item5To10Binder{
        /**
         * Same rule as bindItem1 over eleven items. Because the test is contains, the letter order
         * does not matter, and other characters in the string are ignored unless they equal one of
         * the eleven letters.
         */
        public void bindItem5(ClsTimesP2H result){
            if(result.getItem_5().contains("a")){
                r_t5_work.setChecked(true);
                r_n5_work.setChecked(false);

                r_t5_work.setClickable(false);
                r_n5_work.setClickable(false);
            }
            else{
                r_t5_work.setChecked(false);
                r_n5_work.setChecked(true);

                r_t5_work.setClickable(false);
                r_n5_work.setClickable(false);
            }

            if(result.getItem_5().contains("c")){
                r_t5_undercarriages.setChecked(true);
                r_n5_undercarriages.setChecked(false);

                r_t5_undercarriages.setClickable(false);
                r_n5_undercarriages.setClickable(false);
            }
            else{
                r_t5_undercarriages.setChecked(false);
                r_n5_undercarriages.setChecked(true);

                r_t5_undercarriages.setClickable(false);
                r_n5_undercarriages.setClickable(false);
            }

            if(result.getItem_5().contains("d")){
                r_t5_wheel.setChecked(true);
                r_n5_wheel.setChecked(false);

                r_t5_wheel.setClickable(false);
                r_n5_wheel.setClickable(false);
            }
            else{
                r_t5_wheel.setChecked(false);
                r_n5_wheel.setChecked(true);

                r_t5_wheel.setClickable(false);
                r_n5_wheel.setClickable(false);
            }

            if(result.getItem_5().contains("e")){
                r_t5_suspension.setChecked(true);
                r_n5_suspension.setChecked(false);

                r_t5_suspension.setClickable(false);
                r_n5_suspension.setClickable(false);
            }
            else{
                r_t5_suspension.setChecked(false);
                r_n5_suspension.setChecked(true);

                r_t5_suspension.setClickable(false);
                r_n5_suspension.setClickable(false);
            }

            if(result.getItem_5().contains("f")){
                r_t5_dolly.setChecked(true);
                r_n5_dolly.setChecked(false);

                r_t5_dolly.setClickable(false);
                r_n5_dolly.setClickable(false);
            }
            else{
                r_t5_dolly.setChecked(false);
                r_n5_dolly.setChecked(true);

                r_t5_dolly.setClickable(false);
                r_n5_dolly.setClickable(false);
            }

            if(result.getItem_5().contains("j")){
                r_t5_swing.setChecked(true);
                r_n5_swing.setChecked(false);

                r_t5_swing.setClickable(false);
                r_n5_swing.setClickable(false);
            }
            else{
                r_t5_swing.setChecked(false);
                r_n5_swing.setChecked(true);

                r_t5_swing.setClickable(false);
                r_n5_swing.setClickable(false);
            }

            if(result.getItem_5().contains("k")){
                r_t5_engine.setChecked(true);
                r_n5_engine.setChecked(false);

                r_t5_engine.setClickable(false);
                r_n5_engine.setClickable(false);
            }
            else{
                r_t5_engine.setChecked(false);
                r_n5_engine.setChecked(true);

                r_t5_engine.setClickable(false);
                r_n5_engine.setClickable(false);
            }

            if(result.getItem_5().contains("l")){
                r_t5_electrics.setChecked(true);
                r_n5_electrics.setChecked(false);

                r_t5_electrics.setClickable(false);
                r_n5_electrics.setClickable(false);
            }
            else{
                r_t5_electrics.setChecked(false);
                r_n5_electrics.setChecked(true);

                r_t5_electrics.setClickable(false);
                r_n5_electrics.setClickable(false);
            }

            if(result.getItem_5().contains("m")){
                r_t5_cabin.setChecked(true);
                r_n5_cabin.setChecked(false);

                r_t5_cabin.setClickable(false);
                r_n5_cabin.setClickable(false);
            }
            else{
                r_t5_cabin.setChecked(false);
                r_n5_cabin.setChecked(true);

                r_t5_cabin.setClickable(false);
                r_n5_cabin.setClickable(false);
            }

            if(result.getItem_5().contains("n")){
                r_t5_apar.setChecked(true);
                r_n5_apar.setChecked(false);

                r_t5_apar.setClickable(false);
                r_n5_apar.setClickable(false);
            }
            else{
                r_t5_apar.setChecked(false);
                r_n5_apar.setChecked(true);

                r_t5_apar.setClickable(false);
                r_n5_apar.setClickable(false);
            }

            if(result.getItem_5().contains("o")){
                r_t5_fatigue.setChecked(true);
                r_n5_fatigue.setChecked(false);

                r_t5_fatigue.setClickable(false);
                r_n5_fatigue.setClickable(false);
            }
            else{
                r_t5_fatigue.setChecked(false);
                r_n5_fatigue.setChecked(true);

                r_t5_fatigue.setClickable(false);
                r_n5_fatigue.setClickable(false);
            }
        }

        /**
         * Applies the letters g, h, i, j, k and m to brake, steering, power, swing, engine and
         * cabin. Each letter found checks t and any letter missing checks n, and all twelve
         * buttons are locked.
         */
        public void bindItem6(ClsTimesP2H result){
            if(result.getItem_6().contains("g")){
                r_t6_brake.setChecked(true);
                r_n6_brake.setChecked(false);

                r_t6_brake.setClickable(false);
                r_n6_brake.setClickable(false);
            }
            else{
                r_t6_brake.setChecked(false);
                r_n6_brake.setChecked(true);

                r_t6_brake.setClickable(false);
                r_n6_brake.setClickable(false);
            }

            if(result.getItem_6().contains("h")){
                r_t6_steering.setChecked(true);
                r_n6_steering.setChecked(false);

                r_t6_steering.setClickable(false);
                r_n6_steering.setClickable(false);
            }
            else{
                r_t6_steering.setChecked(false);
                r_n6_steering.setChecked(true);

                r_t6_steering.setClickable(false);
                r_n6_steering.setClickable(false);
            }

            if(result.getItem_6().contains("i")){
                r_t6_power.setChecked(true);
                r_n6_power.setChecked(false);

                r_t6_power.setClickable(false);
                r_n6_power.setClickable(false);
            }
            else{
                r_t6_power.setChecked(false);
                r_n6_power.setChecked(true);

                r_t6_power.setClickable(false);
                r_n6_power.setClickable(false);
            }

            if(result.getItem_6().contains("j")){
                r_t6_swing.setChecked(true);
                r_n6_swing.setChecked(false);

                r_t6_swing.setClickable(false);
                r_n6_swing.setClickable(false);
            }
            else{
                r_t6_swing.setChecked(false);
                r_n6_swing.setChecked(true);

                r_t6_swing.setClickable(false);
                r_n6_swing.setClickable(false);
            }

            if(result.getItem_6().contains("k")){
                r_t6_engine.setChecked(true);
                r_n6_engine.setChecked(false);

                r_t6_engine.setClickable(false);
                r_n6_engine.setClickable(false);
            }
            else{
                r_t6_engine.setChecked(false);
                r_n6_engine.setChecked(true);

                r_t6_engine.setClickable(false);
                r_n6_engine.setClickable(false);
            }

            if(result.getItem_6().contains("m")){
                r_t6_cabin.setChecked(true);
                r_n6_cabin.setChecked(false);

                r_t6_cabin.setClickable(false);
                r_n6_cabin.setClickable(false);
            }
            else{
                r_t6_cabin.setChecked(false);
                r_n6_cabin.setChecked(true);

                r_t6_cabin.setClickable(false);
                r_n6_cabin.setClickable(false);
            }
        }

        /**
         * Checks t for r_t7_hyd on b and for r_t7_instrument on p, n otherwise, and locks the four
         * buttons.
         */
        public void bindItem7(ClsTimesP2H result){
            if(result.getItem_7().contains("b")){
                r_t7_hyd.setChecked(true);
                r_n7_hyd.setChecked(false);

                r_t7_hyd.setClickable(false);
                r_n7_hyd.setClickable(false);
            }
            else{
                r_t7_hyd.setChecked(false);
                r_n7_hyd.setChecked(true);

                r_t7_hyd.setClickable(false);
                r_n7_hyd.setClickable(false);
            }

            if(result.getItem_7().contains("p")){
                r_t7_instrument.setChecked(true);
                r_n7_instrument.setChecked(false);

                r_t7_instrument.setClickable(false);
                r_n7_instrument.setClickable(false);
            }
            else{
                r_t7_instrument.setChecked(false);
                r_n7_instrument.setChecked(true);

                r_t7_instrument.setClickable(false);
                r_n7_instrument.setClickable(false);
            }
        }

        /**
         * Mirrors encodeItem8 letter for letter, so a section 8 string saved and fetched back
         * restores the same six answers.
         */
        public void bindItem8(ClsTimesP2H result){
            if(result.getItem_8().contains("d")){
                r_t8_wheel.setChecked(true);
                r_n8_wheel.setChecked(false);

                r_t8_wheel.setClickable(false);
                r_n8_wheel.setClickable(false);
            }
            else{
                r_t8_wheel.setChecked(false);
                r_n8_wheel.setChecked(true);

                r_t8_wheel.setClickable(false);
                r_n8_wheel.setClickable(false);
            }

            if(result.getItem_8().contains("g")){
                r_t8_brake.setChecked(true);
                r_n8_brake.setChecked(false);

                r_t8_brake.setClickable(false);
                r_n8_brake.setClickable(false);
            }
            else{
                r_t8_brake.setChecked(false);
                r_n8_brake.setChecked(true);

                r_t8_brake.setClickable(false);
                r_n8_brake.setClickable(false);
            }

            if(result.getItem_8().contains("h")){
                r_t8_steering.setChecked(true);
                r_n8_steering.setChecked(false);

                r_t8_steering.setClickable(false);
                r_n8_steering.setClickable(false);
            }
            else{
                r_t8_steering.setChecked(false);
                r_n8_steering.setChecked(true);

                r_t8_steering.setClickable(false);
                r_n8_steering.setClickable(false);
            }

            if(result.getItem_8().contains("i")){
                r_t8_power.setChecked(true);
                r_n8_power.setChecked(false);

                r_t8_power.setClickable(false);
                r_n8_power.setClickable(false);
            }
            else{
                r_t8_power.setChecked(false);
                r_n8_power.setChecked(true);

                r_t8_power.setClickable(false);
                r_n8_power.setClickable(false);
            }

            if(result.getItem_8().contains("j")){
                r_t8_swing.setChecked(true);
                r_n8_swing.setChecked(false);

                r_t8_swing.setClickable(false);
                r_n8_swing.setClickable(false);
            }
            else{
                r_t8_swing.setChecked(false);
                r_n8_swing.setChecked(true);

                r_t8_swing.setClickable(false);
                r_n8_swing.setClickable(false);
            }

            if(result.getItem_8().contains("k")){
                r_t8_engine.setChecked(true);
                r_n8_engine.setChecked(false);

                r_t8_engine.setClickable(false);
                r_n8_engine.setClickable(false);
            }
            else{
                r_t8_engine.setChecked(false);
                r_n8_engine.setChecked(true);

                r_t8_engine.setClickable(false);
                r_n8_engine.setClickable(false);
            }
        }

        /**
         * Reads b for r_t9_hyd and k for r_t9_engine from item_9 and locks both pairs.
         */
        public void bindItem9(ClsTimesP2H result){
            if(result.getItem_9().contains("b")){
                r_t9_hyd.setChecked(true);
                r_n9_hyd.setChecked(false);

                r_t9_hyd.setClickable(false);
                r_n9_hyd.setClickable(false);
            }
            else{
                r_t9_hyd.setChecked(false);
                r_n9_hyd.setChecked(true);

                r_t9_hyd.setClickable(false);
                r_n9_hyd.setClickable(false);
            }

            if(result.getItem_9().contains("k")){
                r_t9_engine.setChecked(true);
                r_n9_engine.setChecked(false);

                r_t9_engine.setClickable(false);
                r_n9_engine.setClickable(false);
            }
            else{
                r_t9_engine.setChecked(false);
                r_n9_engine.setChecked(true);

                r_t9_engine.setClickable(false);
                r_n9_engine.setClickable(false);
            }
        }

        /**
         * Reads a, g, h, o and p from item_10 for work, brake, steering, fatigue and instrument,
         * and locks all ten buttons.
         */
        public void bindItem10(ClsTimesP2H result){
            if(result.getItem_10().contains("a")){
                r_t10_work.setChecked(true);
                r_n10_work.setChecked(false);

                r_t10_work.setClickable(false);
                r_n10_work.setClickable(false);
            }
            else{
                r_t10_work.setChecked(false);
                r_n10_work.setChecked(true);

                r_t10_work.setClickable(false);
                r_n10_work.setClickable(false);
            }

            if(result.getItem_10().contains("g")){
                r_t10_brake.setChecked(true);
                r_n10_brake.setChecked(false);

                r_t10_brake.setClickable(false);
                r_n10_brake.setClickable(false);
            }
            else{
                r_t10_brake.setChecked(false);
                r_n10_brake.setChecked(true);

                r_t10_brake.setClickable(false);
                r_n10_brake.setClickable(false);
            }

            if(result.getItem_10().contains("h")){
                r_t10_steering.setChecked(true);
                r_n10_steering.setChecked(false);

                r_t10_steering.setClickable(false);
                r_n10_steering.setClickable(false);
            }
            else{
                r_t10_steering.setChecked(false);
                r_n10_steering.setChecked(true);

                r_t10_steering.setClickable(false);
                r_n10_steering.setClickable(false);
            }

            if(result.getItem_10().contains("o")){
                r_t10_fatigue.setChecked(true);
                r_n10_fatigue.setChecked(false);

                r_t10_fatigue.setClickable(false);
                r_n10_fatigue.setClickable(false);
            }
            else{
                r_t10_fatigue.setChecked(false);
                r_n10_fatigue.setChecked(true);

                r_t10_fatigue.setClickable(false);
                r_n10_fatigue.setClickable(false);
            }

            if(result.getItem_10().contains("p")){
                r_t10_instrument.setChecked(true);
                r_n10_instrument.setChecked(false);

                r_t10_instrument.setClickable(false);
                r_n10_instrument.setClickable(false);
            }
            else{
                r_t10_instrument.setChecked(false);
                r_n10_instrument.setChecked(true);

                r_t10_instrument.setClickable(false);
                r_n10_instrument.setClickable(false);
            }
        }
    }

    // Letters of the section 11 items marked in the t column
    public class Item11Encoder{
        /**
         * Section 11 follows the same scheme with five buttons: work a, swing j, engine k,
         * electrics l and cabin m. With work and cabin checked, the first letter is a and m is
         * joined through concatTwo.
         */
        public String encodeItem11(){
            String item11="";

            if(r_t11_work.isChecked()){
                item11+="a";
            }
            else{
                item11+="";
            }

            if(r_t11_swing.isChecked()){
                item11 = ViewUtils.concatTwo(item11, "j");
            }
            else{
                item11+="";
            }

            if(r_t11_engine.isChecked()){
                item11 = ViewUtils.concatTwo(item11, "k");
            }
            else{
                item11+="";
            }

            if(r_t11_electrics.isChecked()){
                item11 = ViewUtils.concatTwo(item11, "l");
            }
            else{
                item11+="";
            }

            if(r_t11_cabin.isChecked()){
                item11 = ViewUtils.concatTwo(item11, "m");
            }
            else{
                item11+="";
            }

            return item11;
        }
    }

    // Restores the radio buttons of section 11 from a stored report and locks them
    public class Item11Binder{
        /**
         * Locks all ten section 11 buttons whichever way each is set. readData calls it only when
         * the fetched item_11 differs from a single "-".
         */
        public void bindItem11(ClsTimesP2H result){
            if(result.getItem_11().contains("a")){
                r_t11_work.setChecked(true);
                r_n11_work.setChecked(false);

                r_t11_work.setClickable(false);
                r_n11_work.setClickable(false);
            }
            else{
                r_t11_work.setChecked(false);
                r_n11_work.setChecked(true);

                r_t11_work.setClickable(false);
                r_n11_work.setClickable(false);
            }

            if(result.getItem_11().contains("j")){
                r_t11_swing.setChecked(true);
                r_n11_swing.setChecked(false);

                r_t11_swing.setClickable(false);
                r_n11_swing.setClickable(false);
            }
            else{
                r_t11_swing.setChecked(false);
                r_n11_swing.setChecked(true);

                r_t11_swing.setClickable(false);
                r_n11_swing.setClickable(false);
            }

            if(result.getItem_11().contains("k")){
                r_t11_engine.setChecked(true);
                r_n11_engine.setChecked(false);

                r_t11_engine.setClickable(false);
                r_n11_engine.setClickable(false);
            }
            else{
                r_t11_engine.setChecked(false);
                r_n11_engine.setChecked(true);

                r_t11_engine.setClickable(false);
                r_n11_engine.setClickable(false);
            }

            if(result.getItem_11().contains("l")){
                r_t11_electrics.setChecked(true);
                r_n11_electrics.setChecked(false);

                r_t11_electrics.setClickable(false);
                r_n11_electrics.setClickable(false);
            }
            else{
                r_t11_electrics.setChecked(false);
                r_n11_electrics.setChecked(true);

                r_t11_electrics.setClickable(false);
                r_n11_electrics.setClickable(false);
            }

            if(result.getItem_11().contains("m")){
                r_t11_cabin.setChecked(true);
                r_n11_cabin.setChecked(false);

                r_t11_cabin.setClickable(false);
                r_n11_cabin.setClickable(false);
            }
            else{
                r_t11_cabin.setChecked(false);
                r_n11_cabin.setChecked(true);

                r_t11_cabin.setClickable(false);
                r_n11_cabin.setClickable(false);
            }
        }
    }

    // Stores the report locally and sends it to the server
    public static void saveData(TimesP2H activity){
        // saveData is static, so the inner encoders are created through activity.new. Each one
        // reads the current checked state of that activity's t buttons when its method is called.
        TimesP2H.Item1Encoder Item1Encoder=activity.new Item1Encoder();
        TimesP2H.Item5To10Encoder Item5To10Encoder=activity.new Item5To10Encoder();
        TimesP2H.Item11Encoder Item11Encoder=activity.new Item11Encoder();

        // The local row gets its own random UUID, the yyyyMMdd tgl, three separate new Date()
        // values, the selected shift, the unit text, the stored username and name, the eleven
        // section strings and a final "-". Sections 2 to 4 are x or - from their single t buttons.
        tbl_times_p2h tbl_times_p2h = new tbl_times_p2h( UUID.randomUUID().toString(),
                activity.tgl, new Date(), new Date(), new Date(),
                activity.spnShift.getSelectedItem().toString(), activity.edtUnit.getText().toString(),
                activity.prefs.getString("username", ""), activity.prefs.getString("name", ""),
                Item1Encoder.encodeItem1(), (activity.r_t2_kelengkapan.isChecked())?"x":"-", (activity.r_t3_tyre.isChecked())?"x":"-", (activity.r_t4_traffic.isChecked())?"x":"-",
                Item5To10Encoder.encodeItem5(), Item5To10Encoder.encodeItem6(), Item5To10Encoder.encodeItem7(), Item5To10Encoder.encodeItem8(),
                Item5To10Encoder.encodeItem9(), Item5To10Encoder.encodeItem10(), Item11Encoder.encodeItem11(), "-");

        tbl_times_p2h.save();

        // save() has already written the row, so this listAll returns every stored report with the
        // new one included.
        activity.tbl_times_p2hList=SugarRecord.listAll(tbl_times_p2h.class);

        activity.tbl_times_p2hList.add(tbl_times_p2h);

        // The table is then cleared, the whole in-memory list is written back with saveInTx in one
        // transaction, and the table is reloaded into tbl_times_p2hList.
        SugarRecord.deleteAll(tbl_times_p2h.class);
        SugarRecord.saveInTx(activity.tbl_times_p2hList);

        activity.tbl_times_p2hList = SugarRecord.listAll(tbl_times_p2h.class);

        // The server copy is built field by field from the same sources, but its pid is a second
        // random UUID, so the local row and the sent report do not share an identifier.
        ClsTimesP2H clsTimesP2H = new ClsTimesP2H();
        clsTimesP2H.setPid(UUID.randomUUID().toString());
        clsTimesP2H.setTanggal(activity.tgl);
        clsTimesP2H.setCreated_at(new Date());
        clsTimesP2H.setUpdate_at(new Date());
        clsTimesP2H.setReporttime(new Date());
        clsTimesP2H.setOprShift(activity.spnShift.getSelectedItem().toString());
        clsTimesP2H.setEquipno(activity.edtUnit.getText().toString());
        clsTimesP2H.setNrp(activity.prefs.getString("username", ""));
        clsTimesP2H.setNama(activity.prefs.getString("name", ""));
        // The encoders run a second time here. They return the same strings as for the local row
        // as long as no button changed in between.
        clsTimesP2H.setItem_1(Item1Encoder.encodeItem1());
        clsTimesP2H.setItem_2((activity.r_t2_kelengkapan.isChecked())?"x":"-");
        clsTimesP2H.setItem_3((activity.r_t3_tyre.isChecked())?"x":"-");
        clsTimesP2H.setItem_4((activity.r_t4_traffic.isChecked())?"x":"-");
        clsTimesP2H.setItem_5(Item5To10Encoder.encodeItem5());
        clsTimesP2H.setItem_6(Item5To10Encoder.encodeItem6());
        clsTimesP2H.setItem_7(Item5To10Encoder.encodeItem7());
        clsTimesP2H.setItem_8(Item5To10Encoder.encodeItem8());
        clsTimesP2H.setItem_9(Item5To10Encoder.encodeItem9());
        clsTimesP2H.setItem_10(Item5To10Encoder.encodeItem10());
        clsTimesP2H.setItem_11(Item11Encoder.encodeItem11());

        // The progress dialog is shown before the request is queued, and the same instance is
        // handed to SaveReportCallback together with the activity.
        ProgressDialog pDialog = new ProgressDialog(activity);

        // The helper's result is cast to ProgressBar, and its indeterminate drawable is tinted
        // with SRC_IN, which keeps the drawable's shape and replaces its colour.
        ProgressBar progressBar = (ProgressBar) ViewUtils.showProgressDialogWithMessage
                (pDialog, "Loading...", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The stored token is passed as the first argument, as in readData, and everything after
        // the request is left to SaveReportCallback.
        ApiContainer.createAuthService().InsertP2H(activity.prefs.getString("token", ""), clsTimesP2H)
                .enqueue(new SaveReportCallback(activity, pDialog));
    }

    /**
     * Builds a LovelyStandardDialog with a horizontal button row and the primary colour. It only
     * asks for confirmation and leaves the next step to SaveConfirmListener.
     */
    void showDialogConfirmation(){
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog=new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);

        // The casts only change the static type of the one dialog object created above, so casting
        // back to LovelyStandardDialog cannot fail.
        com.yarolegovich.lovelydialog.AbsLovelyDialog dialogBuilder = dialog;

        dialogBuilder.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) dialogBuilder;

        messageDialog.setTitle("Confirmation");


        messageDialog.setMessage("Apakah anda yakin dengan data ini");
        messageDialog.setPositiveButton("Yes", new SaveConfirmListener(this));
        // No listener is passed for No, so no code of this class runs when it is pressed.
        messageDialog.setNegativeButton("No", null);
        messageDialog.show();
    }

    /**
     * Shows the given message in a dialog with the rejected colour and a single Ok button that has
     * no listener.
     */
    public void showDialogIfo(String message){
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog=new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);

        com.yarolegovich.lovelydialog.AbsLovelyDialog dialogBuilder = dialog;

        // The dialog is made non-cancelable, so it stays open until Ok is pressed.
        dialogBuilder.setCancelable(false);

        dialogBuilder.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);

        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) dialogBuilder;
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    @Override
    protected void onDestroy() {
        // An older instance destroyed after a newer one was created would otherwise clear the
        // newer instance's handle; the equality check prevents that.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }
}
