/*
 * Runs the screen for changing a meal menu. On create it builds the form, sets the date to
 * tomorrow, and requests the meal-session list, which is delivered to SesiSpinnerCallback. The
 * user can pick another date through a date picker. The chosen date is kept as dateParam, and the
 * static loadMenuByDate sends it, with the stored token, to the menu-list request handled by
 * TahuProblemAdapter. The Show button asks for confirmation and hands the activity to
 * RubahMenuConfirmListener on Yes. Each callback receives this activity itself, so it reaches the
 * views, adapters, prefs and dates through the public fields.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.mess.callback.TahuProblemAdapter;
import app.mess.callback.RubahMenuConfirmListener;
import app.mess.callback.SesiSpinnerCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessExRubahMenu extends AppCompatActivity {

    public Button btnShow;

    public TextView sesiText;
    public Spinner sesiSpinner;
    public EditText menuAwalInput;
    public EditText menuBaruInput;
    public Spinner menuSpinner;

    public Calendar calendar;
    public TextView tanggalText;
    public RelativeLayout datePickLayout;
    public SessionChecker dataLoader;
    public SharedPreferences prefs;
    List<String> lstSesimkanString  = new ArrayList<>();
    List<String> lstMasterSesimkanString  = new ArrayList<>();
    List<String> lstHeaderString  = new ArrayList<>();
    List<String> lstTanggalString  = new ArrayList<>();
    List<String> lstMealString  = new ArrayList<>();
    List<String> lstGedung  = new ArrayList<>();
    public ArrayAdapter<String> sesiAdapter;
    public ArrayAdapter<String> menuAdapter;
    /**
     * Taken from the "sesi" intent extra, so it is null when the caller did not supply one.
     */
    public String sesi;

    /**
     * The selected date as eight digits (year, two-digit month, day), the value loadMenuByDate
     * sends. It starts as tomorrow and is replaced by updateDate after each pick.
     */
    public String dateParam;
    /**
     * Set only in onCreate, because updateDate writes the new label straight to tanggalText and
     * leaves this field at tomorrow's text.
     */
    public String dateDisplay;

    public List<ClsMess> menuList = new ArrayList<>();
    public List<ClsMess> menuListAlt = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mess_excellent_rubah_menu);
        if (getSupportActionBar() != null) {
            ViewUtils.configureActionBarWithTitle(getSupportActionBar(),
                    true, true, "Rubah Menu TorriTia");
        }

        calendar = Calendar.getInstance();
        Context ctx = getApplicationContext();
        prefs = ctx.getSharedPreferences("opage", MODE_PRIVATE);

        String headertxt = this.getIntent().getStringExtra("header");
        String tanggaltxt=this.getIntent().getStringExtra("tanggal");
        sesi = this.getIntent().getStringExtra("sesi");
        String gedung = this.getIntent().getStringExtra("gedung");
        String lantai = this.getIntent().getStringExtra("lantai");

        RelativeLayout layFailedProgress = findViewById(R.id.failled_connect);
        RelativeLayout prgsMaster = findViewById(R.id.prgs_master);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        btnShow = findViewById(R.id.btn_tampilkan);

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        sesiText = findViewById(R.id.txt_sesi_makan);

        sesiSpinner = findViewById(R.id.spn_sesi_makan);

        menuAwalInput = findViewById(R.id.edt_menu_awal);
        menuBaruInput = findViewById(R.id.edt_menu_baru);

        // AllCaps turns typed letters into capitals as they are entered, so the new menu name is
        // always uppercase.
        menuBaruInput.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        menuSpinner = findViewById(R.id.spn_menu);

        sesiText.setText("");

        tanggalText = findViewById(R.id.txt_tanggal);
        calendar = Calendar.getInstance();

        // Calendar.add normalises overflow, so adding one day to the last day of a month rolls
        // into day 1 of the next month.
        Date currentDate = new Date();
        Calendar tomorrowCalendar = Calendar.getInstance();
        tomorrowCalendar.setTime(currentDate);
        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);
        Date tomorrowDate = tomorrowCalendar.getTime();

        // Both strings come from the same tomorrow instant, so the label and the query parameter
        // agree until the user picks a date.
        dateDisplay = DateFormatter.format(tomorrowDate, "dd-MMM-yyy");
        dateParam = DateFormatter.format(tomorrowDate, "yyyyMMdd");

        tanggalText.setText(dateDisplay);

        // Load available sesi for spinner
        sesiSpinner.setAdapter(null);
        sesiText.setText("");

        // A missing token falls back to the empty string, and the request is still sent with it.
        String token = prefs.getString("token", "");
        ApiContainer.createAuthService().getsesimakan(token).enqueue(new SesiSpinnerCallback(this));

        calendar = Calendar.getInstance();
        datePickLayout = findViewById(R.id.datePick1);
        datePickLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                DatePickerDialog datePicker = new DatePickerDialog(MessExRubahMenu.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker and Calendar both number months from zero, so monthOfYear is
                        // stored unchanged before the labels are rebuilt.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateDate();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePicker.show();
            }
        });

        final EditText searchInput = findViewById(R.id.edt_search);

        // The session check runs after the session request has been queued, so that request is not
        // held back by it.
        dataLoader = new SessionChecker(MessExRubahMenu.this);
        dataLoader.checkSessionExpired();

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The change itself is started only through the Yes listener. No has no listener
                // attached.
                com.yarolegovich.lovelydialog.LovelyStandardDialog ks = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MessExRubahMenu.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                ks.setTopColorRes(R.color.colorPrimary);
                ks.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                ks.setTitle("Confirmation");
                ks.setMessage("Apakah anda yakin ingin merubah data ini?");
                ks.setPositiveButton("Yes", new RubahMenuConfirmListener(MessExRubahMenu.this));
                ks.setNegativeButton("No", null);
                ks.show();
            }
        });
    }

    // Requests the menu list for the currently selected date
    public static void loadMenuByDate(MessExRubahMenu menu) {

        // Reads prefs and dateParam from the activity, so it must only be called after onCreate
        // has set them.
        String token = menu.prefs.getString("token", "");

        // The call runs asynchronously, and TahuProblemAdapter receives the activity so it can
        // work with the response on the screen.
        ApiContainer.createAuthService().getMenuList(token, menu.dateParam)
                .enqueue(new TahuProblemAdapter(menu));

    }

    /**
     * Formats the calendar twice with Locale.US, so the month abbreviation stays English whatever
     * the device locale. It updates tanggalText and dateParam, but not dateDisplay.
     */
    private void updateDate( ) {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        tanggalText.setText(sdf.format(calendar.getTime())); //dd-MMM-yyyy

        myFormat = "yyyyMMdd";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateParam = sdf.format(calendar.getTime()); //yyyyMMdd
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow closes this screen and returns to the previous one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a red-topped Info dialog with a single Ok button. It is public, so code holding this
     * activity can report a message.
     */
    public void showDialogIfo(String value_text )
    {
        final String pesan = value_text;
        // Declared with the abstract dialog type, which is why the title, message, button and show
        // calls below cast back to LovelyStandardDialog.
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MessExRubahMenu.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        // The message can only be dismissed with Ok.
        baseDialog.setCancelable(false);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setTitle("Info");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setMessage(pesan);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setPositiveButton("Ok", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).show();

    }
}
