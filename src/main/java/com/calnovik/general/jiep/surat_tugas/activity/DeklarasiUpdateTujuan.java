/*
 * Edits one destination entry of a travel declaration and saves it to the server. onCreate takes
 * the entry and its list position from the launching intent, fills the form, and wires the jobsite
 * spinner, the two date pickers, the destination and PIC pickers and the update button. Each
 * spinner choice calls loadDestinations, which for a jobsite with a filled destination chains into
 * loadPicSites; each loader swaps between a progress indicator, a picker and a reload icon. Date
 * choices are checked against the other entries in Deklarasi.instance.tujuanList. submitData
 * writes the form into the entry, posts it and, on success, replaces that list element.
 * Deklarasi.instance is read in onCreate, in both date checks and after a successful save.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.zalvevia.adapter.DestinationAdapter;
import app.zalvevia.adapter.PicAdapter;
import app.zalvevia.listener.DeklarasiFilterWatcher;
import app.zalvevia.listener.DismissTujuanClickListener;
import app.zalvevia.listener.ToggleTujuanClickListener;
import app.zalvevia.listener.TujuanDismissListener;
import app.zalvevia.listener.TujuanEditToggleListener;
import app.zalvevia.listener.TujuanFilterWatcher;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiTujuan;
import com.calnovik.general.jiep.surat_tugas.model.ClsPic;
import com.calnovik.general.jiep.surat_tugas.model.ClsWilayah;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeklarasiUpdateTujuan extends AppCompatActivity {
    /**
     * Static handle to the running screen, set in onCreate. onDestroy clears it only while it
     * still points to this object, so destroying an older screen after a newer one has started
     * leaves the newer reference in place.
     */
    public static DeklarasiUpdateTujuan instance;
    /**
     * Preferences file "opage"; its "token" entry is sent with every API call, as an empty string
     * when absent.
     */
    public SharedPreferences prefs;
    public String title;
    public EditText tujuanInput,
                    wilayahInput,
                    departureDateInput,
                    returnDateInput,
                    picNrpInput,
                    picNameInput,
                    purposeInput;
    public RelativeLayout departureDatePicker,
                          returnDatePicker,
                          destinationPicker,
                          picSitePicker;
    public AVLoadingIndicatorView destinationLoader, picLoader;
    public ImageView destinationReload, picReload;
    /**
     * Dates the two pickers open on. departureCalendar is also the earliest date the return picker
     * allows, and accepting a departure date moves returnCalendar to the same day.
     */
    public Calendar departureCalendar, returnCalendar;
    public Button cancelButton, updateButton;
    public LinearLayout picSiteLayout;
    public RelativeLayout masterLayout, picLayout;
    public Spinner siteSpinner;
    public String selectedJobsite, region;
    /**
     * Spinner entries in fixed order: index 0 "Pilih", 1 "Ya", 2 "Tidak". The selection listener,
     * jobsiteChoice and the destination picker's guard all depend on these indexes.
     */
    public List<String> spinnerOptions = new ArrayList<>();
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * isJobsite is set only by the spinner listener. It feeds the destination query, the PIC
     * checks in validation and the saved entry. isTujuanAreaZero is true when the executor's
     * TUJUAN_AREA is "0", the only case in which the spinner stays editable.
     */
    public boolean isJobsite, isTujuanAreaZero;
    /**
     * Spinner index of the current answer. 0 means nothing chosen and makes the destination picker
     * refuse to open.
     */
    public int jobsiteChoice;
    public PopupWindow destinationPopup, picPopup;
    public SessionChecker helper;
    /**
     * The loaders replace these references with each successful response body. A popup therefore
     * shows whichever list is current when it is opened.
     */
    public List<ClsWilayah> destinations = new ArrayList<>();
    public List<ClsPic> picList = new ArrayList<>();
    /**
     * The entry being edited. onCreate replaces it with the intent extra "data", and submitData
     * updates it in place before sending it.
     */
    public ClsDeklarasiTujuan declaration = new ClsDeklarasiTujuan();
    /**
     * Scratch values for the overlap checks. Each is parsed from a yyyyMMdd string, so both sides
     * of a comparison sit at the start of their day and the time of day never decides the result.
     */
    public Date departureDate = new Date(),
                returnDate = new Date();
    /**
     * changeCount counts spinner selection callbacks and decides when the loaders clear prefilled
     * fields. listPosition is the entry's index in Deklarasi's list; it is skipped in overlap
     * checks and overwritten after a save.
     */
    public int  changeCount = 0, listPosition;

    /**
     * Shown when a save request fails or returns a non-2xx status. "Try Again" calls submitData
     * again, which re-reads the whole form before posting.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle(R.string.failed_connect);
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * Fetches the PIC list for the destination text in tujuanInput and switches the PIC area to
     * its loader until the request ends.
     */
    public void loadPicSites() {
        // Once changeCount is past 1, the stored PIC is cleared before reloading. At 1, the count
        // after the spinner's first callback, the PIC values loaded from the entry are kept.
        if (changeCount > 1) {
            picNrpInput.getText().clear();
            picNameInput.getText().clear();
        }
        // loadDestinations hides picLayout, so it has to be made visible again here.
        picLayout.setVisibility(View.VISIBLE);
        picLoader.setVisibility(View.VISIBLE);
        picReload.setVisibility(View.GONE);
        picSitePicker.setVisibility(View.GONE);
        // The destination name is the query key, so this has to run after tujuanInput holds a
        // value. Both callers, the destination response handler and the picker guard, check for
        // that.
        retrofit2.Call<List<ClsPic>> call = ApiClient.getApi().getPIC(prefs.getString("token", ""), tujuanInput.getText().toString());
        call.enqueue(new Callback<List<ClsPic>>() {
            @Override
            public void onResponse(Call<List<ClsPic>> call, Response<List<ClsPic>> response) {
                if(response.isSuccessful()) {
                    picList.clear();
                    // The field is pointed at the response list rather than filled from it. A
                    // PicAdapter built from an earlier popup keeps the earlier list.
                    picList = response.body();
                    picLoader.setVisibility(View.GONE);
                    picSitePicker.setVisibility(View.VISIBLE);
                } else {
                    // A non-2xx status and a network failure end the same way: the loader is
                    // hidden and the reload icon is shown, whose click calls loadPicSites again.
                    picLoader.setVisibility(View.GONE);
                    picReload.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPic>> call, Throwable t) {
                picLoader.setVisibility(View.GONE);
                picReload.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches destinations for the current jobsite answer and area flag. The PIC area stays hidden
     * unless the response handler starts a PIC load.
     */
    public void loadDestinations() {
        // From the second spinner callback on, the destination, region text and PIC fields are
        // emptied, because the new jobsite answer changes which destinations the query returns.
        if (changeCount > 1) {
            tujuanInput.getText().clear();
            wilayahInput.getText().clear();
            picNrpInput.getText().clear();
            picNameInput.getText().clear();
        }
        destinationLoader.setVisibility(View.VISIBLE);
        destinationReload.setVisibility(View.GONE);
        destinationPicker.setVisibility(View.GONE);
        picLayout.setVisibility(View.GONE);
        // isJobsite comes from the spinner and isTujuanAreaZero from the executor's TUJUAN_AREA.
        // Both are sent as query parameters.
        retrofit2.Call<List<ClsWilayah>> call = ApiClient.getApi().getWilayah(prefs.getString("token", ""), isJobsite, isTujuanAreaZero);
        call.enqueue(new Callback<List<ClsWilayah>>() {
            @Override
            public void onResponse(Call<List<ClsWilayah>> call, Response<List<ClsWilayah>> response) {
                if (response.isSuccessful()) {
                    destinations.clear();
                    picList.clear();
                    destinations = response.body();
                    // For a jobsite whose destination field already has text, such as the one
                    // loaded from the entry, the PIC list is fetched at once, so the PIC picker is
                    // ready without choosing the destination again. This happens only when the
                    // destination result is non-empty.
                    if (destinations.size() > 0) {
                        if (isJobsite) {
                            if (!TextUtils.isEmpty(tujuanInput.getText().toString())) {
                                loadPicSites();
                            }
                        }
                    }
                    // The picker is shown even for an empty result; its popup then shows the
                    // no-data layout instead of the list.
                    destinationLoader.setVisibility(View.GONE);
                    destinationPicker.setVisibility(View.VISIBLE);
                } else {
                    // On a non-2xx status the reload icon takes the picker's place, and its click
                    // repeats loadDestinations with the current flags.
                    destinationLoader.setVisibility(View.GONE);
                    destinationReload.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsWilayah>> call, Throwable t) {
                destinationLoader.setVisibility(View.GONE);
                destinationReload.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Closes with a slide-down exit animation. The Close menu item leads here, and the cancel
     * button ends the same way.
     */
    @Override
    public void onBackPressed() {
        this.finish();
        overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the Close item is handled. The superclass still receives every item, so the Up
        // button and other default handling keep working.
        if (id == com.calnovik.onepama.R.id.close_more) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are opened before any request, because every loader and the save read the
        // token from them.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Added before the adapter is built, and in this order, so that indexOf and the listener's
        // index tests line up with the displayed rows.
        spinnerOptions.add("Pilih");
        spinnerOptions.add("Ya");
        spinnerOptions.add("Tidak");

        setContentView(R.layout.activity_deklarasi_update_tujuan);
        // Published after setContentView, so code that reaches the screen through instance finds
        // the layout inflated.
        instance = this;

        departureCalendar       = Calendar.getInstance();
        returnCalendar          = Calendar.getInstance();
        // The launching screen must supply a ClsDeklarasiTujuan under "data". "position" defaults
        // to 0 when absent.
        declaration             = (ClsDeklarasiTujuan) getIntent().getSerializableExtra("data");
        listPosition            = getIntent().getIntExtra("position", 0);
        title                   = "Update Tujuan";

        // The executor's TUJUAN_AREA decides whether the jobsite answer may change. Only the exact
        // string "0" makes isTujuanAreaZero true.
        if (Deklarasi.instance.pelaksana.getTUJUAN_AREA().equals("0")) {
            isTujuanAreaZero = true;
        } else {
            isTujuanAreaZero = false;
        }

        masterLayout            = findViewById(R.id.rlt_master);
        siteSpinner             = findViewById(R.id.spn_site);
        tujuanInput             = findViewById(R.id.edt_tujuan);
        wilayahInput            = findViewById(R.id.edt_wilayah);
        departureDateInput      = findViewById(R.id.edt_tgl_berangkat);
        returnDateInput         = findViewById(R.id.edt_tgl_kembali);
        picNrpInput             = findViewById(R.id.edt_pic_nrp);
        picNameInput            = findViewById(R.id.edt_pic_nama);
        purposeInput            = findViewById(R.id.edt_keperluan);
        departureDatePicker     = findViewById(R.id.pick_tgl_berangkat);
        returnDatePicker        = findViewById(R.id.pick_tgl_kembali);
        destinationPicker       = findViewById(R.id.pick_tujuan);
        picSitePicker           = findViewById(R.id.pick_pic_site);
        destinationLoader       = findViewById(R.id.prgs_tujuan);
        picLayout               = findViewById(R.id.rlt_pick_pic);
        picLoader               = findViewById(R.id.prgs_pic_site);
        destinationReload       = findViewById(R.id.img_reload_tujuan);
        picReload               = findViewById(R.id.img_reload_pic_site);
        picSiteLayout           = findViewById(R.id.lnr_pic_site);
        cancelButton            = findViewById(R.id.btn_cancel);
        updateButton            = findViewById(R.id.btn_update);
        spinnerAdapter          = new ArrayAdapter<>(this, R.layout.temp_item_spinner, spinnerOptions);

        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        siteSpinner.setAdapter(spinnerAdapter);

        // The stored jobsite flag picks the initial answer: true gives index 1 ("Ya"), false gives
        // index 2 ("Tidak"). "Pilih" is never preselected.
        if (declaration.isIS_JOBSITE()) {
            jobsiteChoice = 1;
            selectedJobsite = "Ya";
        } else {
            jobsiteChoice = 2;
            selectedJobsite = "Tidak";
        }

        // Entry dates are stored as yyyyMMdd strings. DateFormatter extracts each part as text,
        // and Integer.valueOf turns a part such as "03" into 3.
        int departureYear     = Integer.valueOf(DateFormatter.formatDate("yyyyMMdd", "yyyy", declaration.getTGL_BERANGKAT())),
            departureMonth    = Integer.valueOf(DateFormatter.formatDate("yyyyMMdd", "MM", declaration.getTGL_BERANGKAT())),
            departureDay      = Integer.valueOf(DateFormatter.formatDate("yyyyMMdd", "dd", declaration.getTGL_BERANGKAT())),
            returnYear        = Integer.valueOf(DateFormatter.formatDate("yyyyMMdd", "yyyy", declaration.getTGL_KEMBALI())),
            returnMonth       = Integer.valueOf(DateFormatter.formatDate("yyyyMMdd", "MM", declaration.getTGL_KEMBALI())),
            returnDay         = Integer.valueOf(DateFormatter.formatDate("yyyyMMdd", "dd", declaration.getTGL_KEMBALI()));

        departureCalendar.set(Calendar.YEAR, departureYear);
        // Calendar months start at 0, so a stored month part "03" becomes 3 and is set as 2,
        // March. The same shift happens for the return date below.
        departureCalendar.set(Calendar.MONTH, departureMonth - 1);
        departureCalendar.set(Calendar.DAY_OF_MONTH, departureDay);

        returnCalendar.set(Calendar.YEAR, returnYear);
        returnCalendar.set(Calendar.MONTH, returnMonth - 1);
        returnCalendar.set(Calendar.DAY_OF_MONTH, returnDay);

        // indexOf gives 1 for "Ya" and 2 for "Tidak", matching jobsiteChoice.
        int getSelected = spinnerOptions.indexOf(selectedJobsite);

        siteSpinner.setSelection(getSelected);
        tujuanInput.setText(declaration.getTUJUAN());
        wilayahInput.setText(declaration.getWILAYAH());
        // region is what submitData saves as WILAYAH. The visible wilayahInput text is saved
        // separately as KOTA_BANDARA.
        region = declaration.getWILAYAH();
        // Dates are shown as yyyy-MM-dd. The pickers write this form, and submitData converts it
        // back to yyyyMMdd.
        departureDateInput.setText(DateFormatter.formatDate("yyyyMMdd", "yyyy-MM-dd", declaration.getTGL_BERANGKAT()));
        returnDateInput.setText(DateFormatter.formatDate("yyyyMMdd", "yyyy-MM-dd", declaration.getTGL_KEMBALI()));
        picNrpInput.setText(declaration.getPIC_NRP());
        picNameInput.setText(declaration.getPIC_NAMA());
        purposeInput.setText(declaration.getKEPERLUAN());

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(title);
        }

        // Outside area "0" the answer is forced to "Tidak", overriding the selection made from the
        // entry, and the spinner is locked.
        if (!isTujuanAreaZero) {
            int selection = spinnerOptions.indexOf("Tidak");

            siteSpinner.setSelection(selection);
            siteSpinner.setEnabled(false);
        }

        // Attached after the initial setSelection calls. The spinner then reports its selection
        // once the layout is done, which runs loadDestinations for the prefilled answer with
        // changeCount at 1.
        siteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedJobsite = adapterView.getItemAtPosition(i).toString();

                // jobsiteChoice mirrors the spinner index. Index 0 ("Pilih") is handled like
                // "Tidak" for visibility and the query, but it blocks the destination picker.
                jobsiteChoice = i;
                if (i == 1) {
                    isJobsite = true;
                    picSiteLayout.setVisibility(LinearLayout.VISIBLE);
                } else if (i == 2) {
                    isJobsite = false;
                    picSiteLayout.setVisibility(LinearLayout.GONE);
                } else if (i == 0) {
                    isJobsite = false;
                    picSiteLayout.setVisibility(LinearLayout.GONE);
                }
                // The count is raised before loadDestinations so the clearing checks see it. The
                // first callback makes it 1 and keeps the loaded values; the next makes it 2 and
                // clears them.
                changeCount += 1;
                loadDestinations();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // Runs after the views are wired; what it does with an expired session lies in
        // SessionChecker.
        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        departureDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on departureCalendar, which holds the loaded entry date or the
                // last accepted choice.
                DatePickerDialog datePickerDialog = new DatePickerDialog(DeklarasiUpdateTujuan.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        departureCalendar.set(Calendar.YEAR, year);
                        departureCalendar.set(Calendar.MONTH, month);
                        departureCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // dateFormat produces the displayed text. checkFormat is rebuilt per entry
                        // and reduces every date to a whole day for comparison.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US),
                                         checkFormat;
                        Date startDate, endDate;
                        boolean isOverlap = false;
                        String overlapTujuan = "";

                        // The new departure date may not fall inside another destination's date range
                        for (int i = 0; i < Deklarasi.instance.tujuanList.size(); i++) {
                            startDate = new Date();
                            endDate = new Date();
                            checkFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                            String date = checkFormat.format(departureCalendar.getTime());

                            try {
                                // The picked day is parsed back from its yyyyMMdd text so it
                                // carries no time of day and compares cleanly with the other
                                // entries' dates.
                                departureDate     = checkFormat.parse(date);
                                startDate         = checkFormat.parse(Deklarasi.instance.tujuanList.get(i).getTGL_BERANGKAT());
                                endDate           = checkFormat.parse(Deklarasi.instance.tujuanList.get(i).getTGL_KEMBALI());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // The range is inclusive at both ends. For another entry running from
                            // the 10th to the 12th, picking the 10th, 11th or 12th overlaps, while
                            // the 9th or 13th passes. The entry at listPosition is skipped because
                            // it is the one being edited, and its old dates would otherwise block
                            // it.
                            if ((departureDate.getTime() >= startDate.getTime()) && (departureDate.getTime() <= endDate.getTime())) {
                                if (listPosition != i) {
                                    isOverlap = true;
                                    overlapTujuan = Deklarasi.instance.tujuanList.get(i).getTUJUAN();
                                    break;
                                }
                            }
                        }

                        // Only an accepted date reaches the field. The loop stops at the first
                        // clashing entry, so the snackbar names only that one.
                        if (!isOverlap) {
                            departureDateInput.setText(dateFormat.format(departureCalendar.getTime()));

                            // returnCalendar is moved to the new departure day, and the return
                            // field is emptied. After any departure change the return date has to
                            // be picked again, and the return picker opens on the departure day.
                            int rYear   = Integer.valueOf(DateFormatter.formatDate("yyyy-MM-dd", "yyyy", departureDateInput.getText().toString())),
                                rMonth  = Integer.valueOf(DateFormatter.formatDate("yyyy-MM-dd", "MM", departureDateInput.getText().toString())),
                                rDate   = Integer.valueOf(DateFormatter.formatDate("yyyy-MM-dd", "dd", departureDateInput.getText().toString()));

                            returnCalendar.set(Calendar.YEAR, rYear);
                            returnCalendar.set(Calendar.MONTH, rMonth - 1);
                            returnCalendar.set(Calendar.DAY_OF_MONTH, rDate);
                            returnDateInput.getText().clear();
                        } else {
                            // On overlap, the field keeps its old text and departureCalendar is
                            // moved back to it, so the next dialog opens on the accepted date.
                            try {
                                departureCalendar.setTime(dateFormat.parse(departureDateInput.getText().toString()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Red snackbar naming the first destination whose range contains the
                            // picked day.
                            new SnackbarHelper(DeklarasiUpdateTujuan.this, "Tanggal berangkat tidak boleh beririsan dengan tanggal tujuan " + overlapTujuan, "merah");
                        }
                    }
                }, departureCalendar.get(Calendar.YEAR), departureCalendar.get(Calendar.MONTH), departureCalendar.get(Calendar.DAY_OF_MONTH));
                // Past dates cannot be picked
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
                datePickerDialog.show();
            }
        });

        returnDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A return date can be picked only once a departure date is present, because the
                // picker's minimum and the enclosure check both use it.
                if (!TextUtils.isEmpty(departureDateInput.getText().toString())) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(DeklarasiUpdateTujuan.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            returnCalendar.set(Calendar.YEAR, year);
                            returnCalendar.set(Calendar.MONTH, month);
                            returnCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US),
                                             checkFormat;

                            Date startDate, endDate;
                            boolean isOverlap = false;
                            String overlapTujuan = "";

                            // The trip may neither end inside nor fully enclose another destination's date range
                            for (int i = 0; i < Deklarasi.instance.tujuanList.size(); i++) {
                                startDate = new Date();
                                endDate = new Date();
                                checkFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                                // The picked return day is reduced to a whole day, the same as the
                                // other entries' dates.
                                String date = checkFormat.format(returnCalendar.getTime());

                                try {
                                    returnDate = checkFormat.parse(date);
                                    // Departure comes from the displayed yyyy-MM-dd text,
                                    // converted to yyyyMMdd so it parses with the same format as
                                    // the other dates.
                                    departureDate = checkFormat.parse(DateFormatter.formatDate("yyyy-MM-dd", "yyyyMMdd", departureDateInput.getText().toString()));
                                    startDate = checkFormat.parse(Deklarasi.instance.tujuanList.get(i).getTGL_BERANGKAT());
                                    endDate = checkFormat.parse(Deklarasi.instance.tujuanList.get(i).getTGL_KEMBALI());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // && binds tighter than ||, so a clash is either a return day
                                // inside another entry's inclusive range or a trip that strictly
                                // encloses that range. With the other entry running from the 10th
                                // to the 12th and departure on the 8th, returning on the 11th hits
                                // the first test, the 14th hits the second, and the 9th passes
                                // both.
                                if ((returnDate.getTime() >= startDate.getTime()) && (returnDate.getTime() <= endDate.getTime())
                                        || (departureDate.getTime() < startDate.getTime()) && (returnDate.getTime() > endDate.getTime())) {
                                    if (listPosition != i) {
                                        isOverlap = true;
                                        overlapTujuan = Deklarasi.instance.tujuanList.get(i).getTUJUAN();
                                        break;
                                    }
                                }
                            }
                            if (!isOverlap) {
                                // Only an accepted date is written. On a clash the field keeps its
                                // previous text.
                                returnDateInput.setText(dateFormat.format(returnCalendar.getTime()));
                            } else {
                                // Red snackbar naming the first destination that clashes with the
                                // picked return day.
                                new SnackbarHelper(DeklarasiUpdateTujuan.this, "Tanggal kembali tidak boleh beririsan dengan tanggal tujuan " + overlapTujuan, "merah");
                            }
                        }
                    }, returnCalendar.get(Calendar.YEAR), returnCalendar.get(Calendar.MONTH), returnCalendar.get(Calendar.DAY_OF_MONTH));

                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    // Return date cannot be before the departure date
                    datePicker.setMinDate(departureCalendar.getTimeInMillis());
                    datePickerDialog.show();
                } else {
                    new SnackbarHelper(DeklarasiUpdateTujuan.this, "Please enter Tanggal Berangkat", "merah");
                }
            }
        });

        // Validates the form, asks for confirmation, and only then calls submitData.
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "";
                // The checks run in this order and only the first missing field is reported, so
                // several gaps are reported one per tap.
                if (TextUtils.isEmpty(tujuanInput.getText().toString())) {
                    message = "Please enter Tujuan";
                } else if (TextUtils.isEmpty(departureDateInput.getText().toString())) {
                    message = "Please enter Tanggal Berangkat";
                } else if (TextUtils.isEmpty(returnDateInput.getText().toString())) {
                    message = "Please enter Tanggal Kembali";
                } else if (TextUtils.isEmpty(picNrpInput.getText().toString()) && isJobsite) {
                    message = "Please enter PIC NRP";
                } else if (TextUtils.isEmpty(picNameInput.getText().toString()) && isJobsite) {
                    message = "Please enter PIC Nama";
                } else if (TextUtils.isEmpty(purposeInput.getText().toString())) {
                    message = "Please enter Keperluan";
                }

                if (!TextUtils.isEmpty(message)) {
                    new SnackbarHelper(DeklarasiUpdateTujuan.this, message, "merah");
                } else {
                    // Nothing is sent until "Yes" is tapped; "No" just closes the dialog and
                    // leaves the form as it is.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(DeklarasiUpdateTujuan.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure the data is correct?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeklarasiUpdateTujuan.this.finish();
                overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
            }
        });

        // The reload icons repeat the failed load with the current form values and flags.
        destinationReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDestinations();
            }
        });

        picReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPicSites();
            }
        });

        // Builds a full-screen destination list over the form each time it is opened, from
        // whatever destinations holds at that moment.
        destinationPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refused while the answer is "Pilih", index 0.
                if (jobsiteChoice != 0) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout                   = inflater.inflate(com.calnovik.onepama.R.layout.daftar_gl,null);
                    // The popup is kept in a field, and the close listener is constructed with
                    // this activity rather than with the popup.
                    destinationPopup              = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ImageView closeButton         = layout.findViewById(com.calnovik.onepama.R.id.close);
                    ImageView searchToggle        = layout.findViewById(com.calnovik.onepama.R.id.search);
                    EditText searchInput          = layout.findViewById(com.calnovik.onepama.R.id.searchText);
                    TextView titleView            = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
                    RelativeLayout noDataLayout   = layout.findViewById(com.calnovik.onepama.R.id.no_data);

                    titleView.setText("Data Tujuan");

                    closeButton.setOnClickListener(new DismissTujuanClickListener(DeklarasiUpdateTujuan.this));
                    RecyclerView recyclerView       = layout.findViewById(com.calnovik.onepama.R.id.rv_gl);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(DeklarasiUpdateTujuan.this, LinearLayoutManager.VERTICAL, false);

                    recyclerView.setLayoutManager(layoutManager);
                    // The adapter gets the activity, the current list and the "deklarasi" mode
                    // string.
                    DestinationAdapter adapter = new DestinationAdapter(DeklarasiUpdateTujuan.this, destinations, "deklarasi");
                    recyclerView.setAdapter(adapter);

                    // An empty list, including one left empty after a failed load, shows the
                    // no-data layout in place of the list.
                    if (destinations.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    searchToggle.setOnClickListener(new ToggleTujuanClickListener(DeklarasiUpdateTujuan.this, titleView, searchInput));
                    // The filter watcher is tied to this popup's adapter, so typing filters only
                    // the list shown in this popup.
                    searchInput.addTextChangedListener(new TujuanFilterWatcher(DeklarasiUpdateTujuan.this, adapter));
                    destinationPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
                } else {
                    new SnackbarHelper(DeklarasiUpdateTujuan.this, "Please choose Jobsite", "merah");
                }
            }
        });

        // Same popup layout as the destination list, filled from picList and with its own close,
        // toggle and filter listeners.
        picSitePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires destination text, the key the PIC list was loaded for.
                if (!TextUtils.isEmpty(tujuanInput.getText().toString())) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout                   = inflater.inflate(com.calnovik.onepama.R.layout.daftar_gl,null);
                    picPopup                      = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ImageView closeButton         = layout.findViewById(com.calnovik.onepama.R.id.close);
                    ImageView searchToggle        = layout.findViewById(com.calnovik.onepama.R.id.search);
                    EditText searchInput          = layout.findViewById(com.calnovik.onepama.R.id.searchText);
                    TextView titleView            = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
                    RelativeLayout noDataLayout   = layout.findViewById(com.calnovik.onepama.R.id.no_data);

                    titleView.setText("Data PIC Site");

                    closeButton.setOnClickListener(new TujuanDismissListener(DeklarasiUpdateTujuan.this));
                    RecyclerView recyclerView       = layout.findViewById(com.calnovik.onepama.R.id.rv_gl);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(DeklarasiUpdateTujuan.this, LinearLayoutManager.VERTICAL, false);

                    recyclerView.setLayoutManager(layoutManager);
                    PicAdapter adapter = new PicAdapter(DeklarasiUpdateTujuan.this, picList, "deklarasi");
                    recyclerView.setAdapter(adapter);

                    if (picList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    searchToggle.setOnClickListener(new TujuanEditToggleListener(DeklarasiUpdateTujuan.this, titleView, searchInput));
                    searchInput.addTextChangedListener(new DeklarasiFilterWatcher(DeklarasiUpdateTujuan.this, adapter));
                    picPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
                } else {
                    new SnackbarHelper(DeklarasiUpdateTujuan.this, "Please enter Tujuan", "merah");
                }
            }
        });
    }

    /**
     * Copies the form into the entry, posts it, and on success replaces the element at
     * listPosition in Deklarasi's list.
     */
    public void submitData() {
        // Taken from the spinner state, not from the entry as loaded.
        declaration.setIS_JOBSITE(isJobsite);
        declaration.setTUJUAN(tujuanInput.getText().toString());
        // region holds the value loaded in onCreate unless other code reassigns the public field.
        declaration.setWILAYAH(region);
        // Display dates are turned back into the yyyyMMdd form the entry was loaded in.
        declaration.setTGL_BERANGKAT(DateFormatter.formatDate("yyyy-MM-dd", "yyyyMMdd", departureDateInput.getText().toString()));
        declaration.setTGL_KEMBALI(DateFormatter.formatDate("yyyy-MM-dd", "yyyyMMdd", returnDateInput.getText().toString()));
        declaration.setKEPERLUAN(purposeInput.getText().toString());
        declaration.setPIC_NRP(picNrpInput.getText().toString());
        declaration.setPIC_NAMA(picNameInput.getText().toString());
        declaration.setKOTA_BANDARA(wilayahInput.getText().toString());

        // Shown before the request starts, and dismissed in every branch of both callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Looked up after show(), once the dialog's content view exists, so the spinner can be
        // tinted.
        ProgressBar pb = progressDialog.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The whole entry object is sent as the body with the stored token.
        retrofit2.Call<ReturnValue> call = ApiClient.getApi().saveTujuan(prefs.getString("token", ""), declaration);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue ret = response.body();
                    // A 2xx response still carries its own success flag. Only a true status
                    // updates Deklarasi's list; a false one shows the server's remarks in red and
                    // keeps the form open.
                    if (ret.isStatus()) {
                        // The shared list element is replaced by this entry object, and the
                        // adapter is told to redraw before GetData runs.
                        Deklarasi.instance.tujuanList.set(listPosition, declaration);
                        Deklarasi.instance.tujuanAdapter.notifyDataSetChanged();
                        Deklarasi.instance.GetData();
                        new SnackbarHelper(DeklarasiUpdateTujuan.this, ret.getRemarks(), "hijau");
                        // The screen is closed through DelayedActivityFinisher with 1000 as its
                        // argument, after the success snackbar has been posted.
                        new DelayedActivityFinisher(DeklarasiUpdateTujuan.this, 1000);
                    } else {
                        new SnackbarHelper(DeklarasiUpdateTujuan.this, ret.getRemarks(), "merah");
                    }
                    progressDialog.dismiss();
                } else {

                    // A non-2xx status offers a retry through ErrorDialog, which posts the whole
                    // form again.
                    ErrorDialog();

                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // A network failure is handled the same way as a non-2xx status.
                ErrorDialog();
                progressDialog.dismiss();
            }
        });
    }
}
