/*
 * Shows the shift, nrp and nama passed in the intent and lets the user pick a loader or a disposal
 * from full-screen popups. onCreate reads the intent extras, fills the header views, loads every
 * locally stored tbl_times_r_unit row into unitList and, if there is at least one, opens the
 * loader popup at once. Tapping the mapping row opens the loader popup when mode is 1 and a
 * disposal popup otherwise; onCreate sets mode to 0. Both popups inflate the same
 * temp_daftar_ganti_gl layout and store themselves in the shared popupWindow field, so the inline
 * handlers in showPopUp act on whichever popup was created last.
 */
package com.calnovik.general.mtbu.times.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import com.orm.SugarRecord;
import app.SessionChecker;
import app.ui.list.DetailTimeAdapter;
import app.ui.list.GlDisposalFleetAdapter;
import app.times.adapter.TableUnitAdapter;
import app.times.listener.MyTimesheetClickListener;
import app.times.listener.MyTimesheetDismissListener;
import app.times.listener.MyTimesheetEditToggle;
import app.times.listener.UnitSearchWatcher;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimesInputMyTimesheetNew extends AppCompatActivity {

    /**
     * pickMappingLayout opens a popup when tapped; rootLayout is the anchor that every popup is
     * shown over.
     */
    public RelativeLayout pickMappingLayout, rootLayout;

    /**
     * Holds the most recently created popup. Each showPopUp call or disposal tap overwrites it,
     * and dismiss calls reach only that latest instance.
     */
    public PopupWindow popupWindow;

    public SessionChecker session;
    public String nama;
    public String header ;
    public String nrp;
    public String shift;
    public String loader;
    /**
     * Chooses which popup the mapping row opens: 1 gives the loader list, and any other value
     * gives the disposal list. onCreate sets it to 0, and it holds Java's default of 0 before
     * that.
     */
    public int mode;

    public RadioButton no_masalah;

    public TextView shiftText,districtText,kodeUnitText;
    public DetailTimeAdapter detailTimeAdapter;
    /**
     * Filled in onCreate with every stored tbl_times_r_unit row and passed to TableUnitAdapter
     * each time the loader popup is built.
     */
    public List<tbl_times_r_unit> unitList=new ArrayList<>();

    /**
     * This runs in the constructor, so ViewUtils is initialised before onCreate and before
     * any view exists.
     */
    public TimesInputMyTimesheetNew() {
        ViewUtils.initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_times_input_my_timesheet);

        SharedPreferences myData = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        final ActionBar abr = getSupportActionBar();
        if (null != abr) {
            abr.setDisplayHomeAsUpEnabled(true);
            abr.setDisplayShowHomeEnabled(true);
            abr.setTitle(header);
        }

        Intent receivedcvT = getIntent();
            // getStringExtra returns null for an absent key. These values are only displayed or
            // logged, so a missing extra leaves its view empty.
            header = receivedcvT.getStringExtra("header");
            nrp = receivedcvT.getStringExtra("nrp");
            nama = receivedcvT.getStringExtra("nama");
            shift = receivedcvT.getStringExtra("shift");
            String systemDate = DateFormatter.format(new Date(), "yyyy-MM-dd kk:mm");
            String nullDate = DateFormatter.format(new Date(), "2099-12-31 00:00");

            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, 0);
            String getTodayDate = DateFormatter.format(c.getTime(), "yyyy/MM/dd");
            String pid = receivedcvT.getStringExtra("pid");
            String siteKode = receivedcvT.getStringExtra("dstrct_code");
            loader = receivedcvT.getStringExtra("cn_loader");
            String kodeTrash = receivedcvT.getStringExtra("gl_fleet_nrp");
            String namaTrash = receivedcvT.getStringExtra("gl_fleet_nama");
            String startDate = receivedcvT.getStringExtra("startdate");
            String endDate = receivedcvT.getStringExtra("enddate");
            int status = receivedcvT.getIntExtra("status",0);

            Calendar calendar = Calendar.getInstance();

            RadioGroup radioGroup = findViewById(R.id.masalah);
            RadioButton yes_masalah = findViewById(R.id.yes_masalah);
            no_masalah = findViewById(R.id.no_masalah);

            // This block runs after header has been read from the intent, so the title it sets is
            // the header extra.
            final ActionBar ab = getSupportActionBar();
            if (null != ab) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowHomeEnabled(true);
                ab.setTitle(header);
            }
            rootLayout = findViewById(R.id.rlt_master);
            final RelativeLayout rlt_pick_startdate = findViewById(R.id.pickStartDate);
            final RelativeLayout rlt_pick_enddate = findViewById(R.id.pickEndDate);
            shiftText = findViewById(R.id.shift);
            districtText = findViewById(R.id.district);
            kodeUnitText = findViewById(R.id.kode_unit);
            EditText nama_gl = findViewById(R.id.nama_gl);
            EditText start_date = findViewById(R.id.start_date);
            EditText end_date = findViewById(R.id.end_date);
            final Button cancel = findViewById(R.id.btn_cancel);
            final Button submit = findViewById(R.id.btn_submit);
            pickMappingLayout = findViewById(R.id.pickMapping);
            final Button try_again = findViewById(R.id.btn_try_again2);

            // TextView.setText(null) shows empty text, so a missing shift, nrp or nama extra gives
            // a blank view rather than an error.
            shiftText.setText(shift);
            districtText.setText(nrp);
            kodeUnitText.setText(nama);

        // Each tap builds a new popup rather than reusing an old one, so the search text and
        // filtering start fresh every time.
        pickMappingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 1) {
                    showPopUp();
                } else {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    assert inflater != null;
                    View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);

                    popupWindow = new PopupWindow(
                            popupView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );

                    ImageView close = popupView.findViewById(R.id.close);
                    close.setOnClickListener(new MyTimesheetDismissListener(TimesInputMyTimesheetNew.this));

                    ImageView search = popupView.findViewById(R.id.search);
                    EditText searchText = popupView.findViewById(R.id.searchText);
                    ImageView check = popupView.findViewById(R.id.check);
                    TextView txtTitle = popupView.findViewById(R.id.txtTitle);

                    txtTitle.setText("Pilih Disposal");
                    RecyclerView gl_recyclerview = popupView.findViewById(R.id.rv_gl);
                    gl_recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

                    // This one adapter instance backs the list and is also handed to
                    // UnitSearchWatcher, so search text typed into the field filters the rows
                    // shown here.
                    final GlDisposalFleetAdapter adapter = new GlDisposalFleetAdapter(TimesInputMyTimesheetNew.this, null, null);
                    gl_recyclerview.setAdapter(adapter);
                    search.setOnClickListener(new MyTimesheetEditToggle(TimesInputMyTimesheetNew.this,txtTitle,searchText));
                    check.setOnClickListener(new MyTimesheetClickListener(TimesInputMyTimesheetNew.this));

                    searchText.addTextChangedListener(new UnitSearchWatcher(TimesInputMyTimesheetNew.this,adapter));
                    // The popup is shown centred over rootLayout at MATCH_PARENT size, so it
                    // covers the whole activity.
                    popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
                }

            }

        });

        // The no-problem option starts selected, so the radio group already has a choice before
        // the user touches it.
        no_masalah.setChecked(true);

        session = new SessionChecker(TimesInputMyTimesheetNew.this);
        session.checkSessionExpired();

        ViewUtils.appendLogDebug(new StringBuilder().append(loader).append(" "), shift, "glparameter");
        mode=0;
        // Reads every row of the local table. unitList must be assigned before showPopUp because
        // the loader popup builds its adapter from it. An empty table leaves the screen without a
        // popup, while one or more rows open the loader list straight away.
        unitList = SugarRecord.listAll(tbl_times_r_unit.class);

        if(unitList.size()>0 ){
                showPopUp();
            }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow just finishes this activity and returns to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh loader popup on every call. The title is set to Pilih Loader, the list shows
     * unitList through a TableUnitAdapter, and typing in the hidden search field filters that
     * adapter. The new popup replaces popupWindow before any handler can run, so close and check
     * dismiss this instance.
     */
    public final void showPopUp() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        View popupDefectLayout = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);

        popupWindow = new PopupWindow(
                popupDefectLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT

        );

        ImageView search = popupDefectLayout.findViewById(R.id.search);
        EditText searchText = popupDefectLayout.findViewById(R.id.searchText);
        ImageView check = popupDefectLayout.findViewById(R.id.check);
        ImageView close = popupDefectLayout.findViewById(R.id.close);

        TextView txtTitle = popupDefectLayout.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih Loader");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        RecyclerView gl_recyclerview = popupDefectLayout.findViewById(R.id.rv_gl);
        gl_recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        final TableUnitAdapter adapter = new TableUnitAdapter(TimesInputMyTimesheetNew.this, unitList);
        gl_recyclerview.setAdapter(adapter);

        // The search field starts hidden behind the title. The first tap swaps them, and later
        // taps repeat the same swap.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTitle.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);
                popupWindow.setFocusable(true); // lets the search field receive keyboard input
                popupWindow.update();

            }

        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailTimeAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });

        // onTextChanged receives the whole current text, not just the changed part, so each filter
        // pass sees the full query.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable edt) {

            }
        });

        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

}
