/*
 * Android screen that assigns a wearable OPA device code to the person whose nrp and nama arrive
 * in the launching intent, for a start-to-end date range. Each onResume requests the registered
 * device list with the stored token, and DeviceIdCallback handles the reply. glList feeds a
 * full-screen picker popup whose close, search, check and text-change handlers are separate
 * listener classes that each receive this activity. The two date pickers keep matching display
 * text and yyyyMMdd codes in shared fields. fetchAssignment sends nrp, targetCode and both date
 * codes. The static instance is set in onCreate and cleared in onDestroy only while it still
 * points at this object.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fleet.AssignOpaClickListener;
import app.fleet.AssignOpaSubmitCallback;
import app.fleet.CheckClickListener;
import app.fleet.DeviceIdCallback;
import app.fleet.PopupCloseListener;
import app.fleet.SearchClickListener;
import app.fleet.SearchTextWatcher;
import app.fpt.adapter.DeviceAdapter;
import app.text.ViewUtils;
import app.times.listener.TimesSummaryFragment;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormAssignOPA extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy only when it still refers to this object, so a
     * newer screen created before an older one is destroyed keeps its reference.
     */
    public static FormAssignOPA instance;
    public String nrp;
    public String nama;
    /**
     * Holds "0" from onCreate onward and becomes "1" when the code popup opens; onBackPressed
     * compares against it, so it must be set before any back press.
     */
    public String popupOpenFlag;

    public EditText kodeEdit;
    public EditText startEdit;
    public EditText stopEdit;
    public EditText nrpAsalEdit;

    public RelativeLayout kodePickerLayout;
    public RelativeLayout masterLayout;
    public RelativeLayout startPickerLayout;
    public RelativeLayout stopPickerLayout;

    public Button submitButton;

    /**
     * Shared by both date dialogs: it keeps the last chosen date, and each new dialog opens on
     * whatever date it holds.
     */
    public Calendar calendar;

    /**
     * Both date codes are yyyyMMdd strings (four-digit year, two-digit month, two-digit day)
     * passed to fetchAssignment, while the edit fields show the same day as dd-MMM-yyyy.
     */
    public String startDateCode;
    public String endDateCode;
    /**
     * Sent as the target device code in the assignment request.
     */
    public String targetCode;

    /**
     * Each time the popup opens, this same list object is handed to a new DeviceAdapter, so
     * anything added to it shows in later popups.
     */
    public List<ClsDeviceIDRegistered> glList = new ArrayList<>();

    /**
     * Replaced by a new PopupWindow on every tap of the code picker; kept in a field so the
     * outside listeners can reach the current popup through the activity.
     */
    public PopupWindow glPopup;

    public SharedPreferences preferences;

    public FormAssignOPA() {
        // Created and not kept
        new ArrayList<>();
        new TimesSummaryFragment();
    }

    /**
     * Builds a one-button info dialog in the rejected color; the Ok button is given no listener.
     */
    public void RedDialog(String msg){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FormAssignOPA.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Static and taking the activity as an argument, so code holding only an activity reference
     * can start the submit; it reads the token (empty when none is stored), nrp, targetCode and
     * both date codes straight from the activity's fields, and hands the activity and the
     * still-showing progress dialog to AssignOpaSubmitCallback.
     */
    public static void fetchAssignment(final FormAssignOPA activity) {
        ProgressDialog pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();

        // Looked up after show() because a ProgressDialog builds its views only when shown;
        // earlier the lookup finds no view.
        ProgressBar spinner = pDialog.findViewById(android.R.id.progress);
        spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService()
                .assignWearableOpa(activity.preferences.getString("token", ""), activity.nrp, activity.targetCode, activity.startDateCode, activity.endDateCode)
                .enqueue(new AssignOpaSubmitCallback(activity, pDialog));
    }

    @Override
    public void onBackPressed(){
        // While the popup is open the back press is swallowed, so the popup has to be left through
        // its own close button.
        if(!popupOpenFlag.equals("1")){
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Private "opage" preferences; both requests on this screen read the "token" entry from
        // it.
        preferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        setContentView(R.layout.activity_form_assign_opa);
        instance = this;
        getIntent();
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null){
            ViewUtils.configureActionBarWithTitle(mActionBar, true, true, "Form Ganti Change Agent OPA");
        }
        masterLayout = findViewById(R.id.rlt_master);
        nrp = getIntent().getStringExtra("nrp");
        nama = getIntent().getStringExtra("nama");
        submitButton = findViewById(R.id.btn_submit);

        kodeEdit = findViewById(R.id.edt_kode);

        kodePickerLayout = findViewById(R.id.pick_kode);
        startPickerLayout = findViewById(R.id.pickWaktuStart);
        stopPickerLayout = findViewById(R.id.pickWaktuStop);
        startEdit = findViewById(R.id.edt_start);
        stopEdit = findViewById(R.id.edt_stop);
        nrpAsalEdit = findViewById(R.id.edt_nrpasal);
        // String concatenation turns a missing extra into the text "null", so a missing nama shows
        // as "nrp - null".
        nrpAsalEdit.setText(nrp +" - "+ nama);

        Calendar c = Calendar.getInstance();
        Date currTime = new Date();
        Calendar addDay = Calendar.getInstance();

        // The default end is 60 days after today; adding to DAY_OF_YEAR rolls into the next year
        // when needed, so a start 10 days before year end gives an end 50 days into the next year.
        addDay.add(Calendar.DAY_OF_YEAR, 60);
        Date afterAddingTen = addDay.getTime();

        // Initialised before any listener can fire, since calling equals on a null flag in
        // onBackPressed would throw.
        popupOpenFlag = "0";

        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        startEdit.setText(displayFormat.format(currTime));

        SimpleDateFormat submitFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String currentDateSubmit = submitFormat.format(currTime);
        // The default start is today, in the same yyyyMMdd form the picker produces.
        startDateCode = currentDateSubmit;

        SimpleDateFormat displayFormat2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        stopEdit.setText(displayFormat2.format(afterAddingTen));

        SimpleDateFormat submitFormat2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        endDateCode = submitFormat2.format(afterAddingTen);

        // Starts at the current time, so the first dialog of either picker opens on today.
        calendar = Calendar.getInstance();

        startPickerLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                final DatePickerDialog dialog = new DatePickerDialog(FormAssignOPA.this, R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // Choosing a start moves the end too: the start fields are filled,
                                // then the calendar is pushed 60 days ahead to fill the end
                                // fields.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                SimpleDateFormat startDisplayFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                startEdit.setText(startDisplayFormat.format(calendar.getTime()));
                                startDateCode = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                                calendar.add(Calendar.DAY_OF_MONTH, 60);
                                SimpleDateFormat endDisplayFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                stopEdit.setText(endDisplayFormat.format(calendar.getTime()));
                                endDateCode = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                                // Undoes the 60-day shift so the calendar again holds the chosen
                                // start; without it the next dialog would open 60 days later than
                                // picked.
                                calendar.add(Calendar.DAY_OF_MONTH, -60);
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // c holds the current moment, and adding zero days leaves it unchanged before it
                // is passed along with the picker and dialog.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, 0);
                ViewUtils.setMinDateAndShowB(c, dialog.getDatePicker(), dialog);
            }
        });

        stopPickerLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                final DatePickerDialog dialog = new DatePickerDialog(FormAssignOPA.this, R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Only the end is changed here, and the shared calendar is left on
                                // the chosen end, so a start dialog opened afterwards begins on
                                // that end date.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                SimpleDateFormat endDisplayFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                stopEdit.setText(endDisplayFormat.format(calendar.getTime()));
                                endDateCode = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                Calendar c = Calendar.getInstance();
                ViewUtils.setMinDateAndShowB(c, dialog.getDatePicker(), dialog);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The confirmation is shown only when the code, start and stop fields all hold
                // text; if any one is empty, a plain info alert appears instead.
                if(ViewUtils.textEquals(kodeEdit, "") || ViewUtils.textEquals(startEdit, "") || ViewUtils.textEquals(stopEdit, "")){
                    ApiContainer.showAlertPlain(FormAssignOPA.this, "Info", "Pastikan semua kolom diisi!", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FormAssignOPA.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog1.setTopColorRes(R.color.colorPrimary);
                    dialog1.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog1.setTitle("Confirmation");
                    dialog1.setMessage("Apakah anda yakin ingin men-submit data ini?");
                    // Yes hands control to AssignOpaClickListener with this activity; No passes no
                    // listener.
                    dialog1.setPositiveButton("Yes", new AssignOpaClickListener(FormAssignOPA.this));
                    dialog1.setNegativeButton("No", null);
                    dialog1.show();
                }
            }
        });

        kodePickerLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Raised before the popup is built, so back presses are blocked as soon as the
                // picker is tapped.
                popupOpenFlag = "1";
                final ImageView closeButton, searchButton, checkButton;
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent; the popup is then sized MATCH_PARENT both ways to
                // cover the screen.
                final View customView = layoutInflater.inflate(R.layout.temp_daftar_ganti_gl, null);

                int width = LinearLayout.LayoutParams.MATCH_PARENT;
                int height = LinearLayout.LayoutParams.MATCH_PARENT;
                glPopup = new PopupWindow(customView, width, height);

                closeButton = customView.findViewById(R.id.close);

                closeButton.setOnClickListener(new PopupCloseListener(FormAssignOPA.this));

                searchButton = customView.findViewById(R.id.search);
                final EditText searchText = customView.findViewById(R.id.searchText);
                checkButton = customView.findViewById(R.id.check);
                final TextView popupTitle = customView.findViewById(R.id.txtTitle);
                popupTitle.setText("Pilih");
                RecyclerView glRecyclerView = customView.findViewById(R.id.rv_gl);

                glRecyclerView.setLayoutManager(new LinearLayoutManager(FormAssignOPA.this, LinearLayoutManager.VERTICAL, false));
                // The same adapter goes to SearchTextWatcher below, so the watcher works on the
                // list this popup displays.
                final DeviceAdapter customAdapter = new DeviceAdapter(FormAssignOPA.this, glList);
                glRecyclerView.setAdapter(customAdapter);

                // The search listener receives the popup title and search field so it can act on
                // this popup's own views.
                searchButton.setOnClickListener(new SearchClickListener(FormAssignOPA.this, popupTitle, searchText));

                checkButton.setOnClickListener(new CheckClickListener(FormAssignOPA.this));

                searchText.addTextChangedListener(new SearchTextWatcher(FormAssignOPA.this, customAdapter));

                // Shown centred, anchored on the root layout found in onCreate.
                glPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == android.R.id.home){
            // Home finishes the screen, but the event is still passed to the superclass, whose
            // result is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();

        // Runs on every resume, including the first after onCreate and each return to the screen,
        // so the device list is requested again each time with a new spinner dialog.
        ProgressDialog pDialog = new ProgressDialog(FormAssignOPA.this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();

        ProgressBar spinner = pDialog.findViewById(android.R.id.progress);
        spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // DeviceIdCallback is given the activity and the spinner dialog.
        ApiContainer.createAuthService()
                .GetUserOPAWearable(preferences.getString("token", ""))
                .enqueue(new DeviceIdCallback(FormAssignOPA.this, pDialog));
    }

    @Override
    public void onDestroy(){
        // Clearing only a matching reference stops an old screen being destroyed from wiping out a
        // newer one's instance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
