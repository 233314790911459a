/*
 * Lets the user add one trip destination to, or edit one entry of, the list held by
 * ZalveViaCreate.instance, and writes the result straight into that list. onCreate reads the
 * intent extras, binds the views, prefills the form when action is 2, and wires every listener.
 * The jobsite spinner drives loadWilayah, which can chain into loadPic, and each call fills a list
 * (wilayahList, picList) that a full-screen popup shows when its pick row is tapped. The two date
 * pickers check the chosen departure and return against every entry of the parent's list for
 * overlap, skipping the entry being edited. The add button checks required fields, asks for
 * confirmation, then updates or appends the entry and refreshes the parent before finishing.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.general.jiep.surat_tugas.model.ClsPic;
import com.calnovik.general.jiep.surat_tugas.model.ClsTujuanDinas;
import com.calnovik.general.jiep.surat_tugas.model.ClsWilayah;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.SessionChecker;
import app.zalvevia.adapter.DestinationAdapter;
import app.zalvevia.adapter.PicAdapter;
import app.zalvevia.listener.DialogEditClickListener;
import app.zalvevia.listener.DismissDialogClickListener;
import app.zalvevia.listener.FilterTextWatcher;
import app.zalvevia.listener.PopupEditClickListener;
import app.zalvevia.listener.SearchTextWatcher;
import app.zalvevia.listener.TambahStDismissListener;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import java.lang.reflect.Type;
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

/**
 * This is the add and edit screen for one business-trip destination. Action 2 edits the entry at
 * position in ZalveViaCreate's list, and any other value adds a new one. The instance is kept
 * statically for the adapters and listeners.
 */
public class TambahSt extends AppCompatActivity {
    /**
     * Assigned in onCreate right after setContentView, so it holds the most recently created
     * screen; nothing in this class clears it again.
     */
    public static TambahSt instance;

    /**
     * Anchor view for both list popups, which are shown centred on it.
     */
    public RelativeLayout masterLayout;

    public Spinner jobsiteSpinner;
    /**
     * The two date inputs show dd/MM/yyyy text; the dates are converted to yyyyMMdd only when read
     * back for the overlap checks and for saving.
     */
    public EditText tujuanInput, kotaBandaraInput, tglBerangkatInput, tglKembaliInput, picNrpInput, picNamaInput, keperluanInput;
    /**
     * Tap targets that open pickers or list popups; rltPickPicLayout wraps the PIC row and is
     * hidden while destinations reload.
     */
    public RelativeLayout pickTglBerangkatLayout, pickTglKembaliLayout, pickTujuanLayout, pickPicSiteLayout, rltPickPicLayout;
    /**
     * Each loading indicator is swapped for its reload image when the matching request fails or
     * returns an error.
     */
    public AVLoadingIndicatorView tujuanLoading, picLoading;
    public ImageView reloadTujuanImage, reloadPicImage;
    public LinearLayout picSiteLayout;
    public Button cancelButton, addButton;

    /**
     * Filled only from the "data" extra's JSON and read only by the departure picker to find the
     * last return date; it stays empty when the extra is absent.
     */
    public List<ClsTujuanDinas> tujuanDinasList = new ArrayList<>();

    public SharedPreferences prefs;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * The order fixes the indices 0, 1 and 2, and the spinner listener stores the selected index
     * directly as statusSite.
     */
    public List<String> pilihanList = new ArrayList<>();
    /**
     * Replaced by the response body's list on each successful load; the destination popup reads
     * this field when it is opened, so it always gets the latest list.
     */
    public List<ClsWilayah> wilayahList = new ArrayList<>();
    /**
     * Same pattern as wilayahList: replaced by loadPic on success and read by the PIC popup at tap
     * time.
     */
    public List<ClsPic> picList = new ArrayList<>();

    /**
     * action 2 means edit and any other value add; position is the index into ZalveViaCreate's
     * list that an edit writes to; statusSite is the spinner index.
     */
    public int action, position, statusSite;
    /**
     * The date extras arrive as yyyyMMdd strings; wilayah is saved into the entry as it stands
     * when the add button is confirmed.
     */
    public String tujuan, tglBerangkat, tglKembali, nrpPicSite, namaPicSite, keperluan, kotaBandara, currency, wilayah, statusSiteDesc, title, dataJson;
    /**
     * jobsiteEnabled is copied from the parent's isNegeri and, when false, locks the spinner on
     * "Tidak"; isJobsite is true only while spinner index 1 is selected.
     */
    public boolean jobsiteEnabled, isJobsite;

    /**
     * Seeds for the two pickers; picking a departure resets the return calendar to that same day,
     * so the return picker opens on it.
     */
    public Calendar tglBerangkatCalendar, tglKembaliCalendar;
    /**
     * Reused as scratch values by the overlap checks in both pickers; their starting value is
     * replaced before each comparison.
     */
    public Date tglBerangkatDate = new Date();
    public Date tglKembaliDate = new Date();
    public SessionChecker helper;
    /**
     * Counts spinner selection events. The first event leaves it at 1, so in edit mode the
     * prefilled fields survive the loads it triggers; every later selection raises it above 1 and
     * the loads clear the dependent fields.
     */
    public int statusChangeCount = 0;

    /**
     * A new window is created each time the matching pick row is tapped; as public fields they are
     * reachable from the listener classes that receive this activity.
     */
    public PopupWindow tujuanPopup, picPopup;

    /**
     * Shows a red-topped info dialog with a single Ok button that only closes it; every error
     * message on this screen goes through here.
     */
    public void RedDialog(String s) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        // The casts only re-type the same dialog object to reach its setters; no second dialog is
        // created.
        com.yarolegovich.lovelydialog.AbsLovelyDialog iconDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog;
        iconDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) iconDialog;
        messageDialog.setTitle("Info");
        messageDialog.setMessage(s);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Fetches the PIC choices for whatever destination text is currently in tujuanInput. While the
     * call runs only the loading indicator shows; on success picList is replaced and the pick row
     * appears, and on an HTTP error or network failure the reload image appears, whose click calls
     * this method again.
     */
    public void loadPic() {
        // In add mode, or after a real spinner change, the PIC fields belong to the previous
        // destination and are cleared; on the first event in edit mode the stored PIC is kept.
        if (action != 2 || statusChangeCount > 1) {
            picNrpInput.getText().clear();
            picNamaInput.getText().clear();
        }
        // loadWilayah hides this row, so it has to be shown again here before the PIC result
        // arrives.
        rltPickPicLayout.setVisibility(View.VISIBLE);
        picLoading.setVisibility(View.VISIBLE);
        reloadPicImage.setVisibility(View.GONE);
        pickPicSiteLayout.setVisibility(View.GONE);
        // The token comes from the "opage" preferences and falls back to an empty string when none
        // is stored; it is sent as it is.
        ApiClient.getService().getPIC(prefs.getString("token", ""), tujuanInput.getText().toString()).enqueue(new Callback<List<ClsPic>>() {
            @Override
            public void onResponse(Call<List<ClsPic>> call, Response<List<ClsPic>> response) {
                if (response.isSuccessful()) {
                    picList.clear();
                    // The response body's list replaces the field, so the clear above only empties
                    // the previous list object.
                    picList = response.body();
                    picLoading.setVisibility(View.GONE);
                    pickPicSiteLayout.setVisibility(View.VISIBLE);
                } else {
                    picLoading.setVisibility(View.GONE);
                    reloadPicImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPic>> call, Throwable t) {
                picLoading.setVisibility(View.GONE);
                reloadPicImage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reloads the destination choices for the current spinner state, passing both isJobsite and
     * jobsiteEnabled to getWilayah. The destination and PIC rows stay hidden until the call ends;
     * success shows the destination row, an HTTP error or failure shows the reload image. In
     * jobsite mode, with a non-empty result and a destination already in the field, it chains into
     * loadPic.
     */
    public void loadWilayah() {
        // Outside the first edit-mode event, a new spinner choice invalidates the destination,
        // airport city and PIC, so all four fields are emptied.
        if (action != 2 || statusChangeCount > 1) {
            tujuanInput.getText().clear();
            kotaBandaraInput.getText().clear();
            picNrpInput.getText().clear();
            picNamaInput.getText().clear();
        }
        tujuanLoading.setVisibility(View.VISIBLE);
        reloadTujuanImage.setVisibility(View.GONE);
        pickTujuanLayout.setVisibility(View.GONE);
        // Hidden until a destination is known; loadPic makes it visible again.
        rltPickPicLayout.setVisibility(View.GONE);

            ApiClient.getService().getWilayah(prefs.getString("token", ""), isJobsite, jobsiteEnabled).enqueue(new Callback<List<ClsWilayah>>() {
                @Override
                public void onResponse(Call<List<ClsWilayah>> call, Response<List<ClsWilayah>> response) {
                    if (response.isSuccessful()) {
                        wilayahList.clear();
                        // Clearing the old PIC list makes the PIC popup show its empty state until
                        // loadPic succeeds again.
                        picList.clear();
                        wilayahList = response.body();
                        // Normally only the first edit-mode load still has a destination here,
                        // because the other paths cleared it before the call. Example: editing a
                        // jobsite entry fires the spinner once, the count is 1, the fields are
                        // kept, and this branch reloads the PICs for the stored destination
                        // without clearing them.
                        if (wilayahList.size() > 0) {
                            if (isJobsite) {
                                if (!ViewUtils.isEditTextEmpty(tujuanInput)) {
                                    loadPic();
                                }
                            }
                        }
                        tujuanLoading.setVisibility(View.GONE);
                        pickTujuanLayout.setVisibility(View.VISIBLE);
                    } else {
                        tujuanLoading.setVisibility(View.GONE);
                        reloadTujuanImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<ClsWilayah>> call, Throwable t) {
                    tujuanLoading.setVisibility(View.GONE);
                    reloadTujuanImage.setVisibility(View.VISIBLE);
                }
            });

    }

    /**
     * Closes without saving anything and plays the slide-down exit animation; the menu's close
     * item also comes here.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Private preferences that supply the "token" read by both network calls.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        pilihanList.add("Pilih");
        pilihanList.add("Ya");
        pilihanList.add("Tidak");

        setContentView(R.layout.activity_tambah_st);
        instance = this;

        tglBerangkatCalendar = Calendar.getInstance();
        tglKembaliCalendar = Calendar.getInstance();

        // With no "action" extra the value is 0, so the screen opens in add mode; position
        // defaults to 0 as well.
        action = getIntent().getIntExtra("action", 0);
        position = getIntent().getIntExtra("position", 0);
        tujuan = getIntent().getStringExtra("tujuan");
        // The parent screen must already exist. ZalveViaCreate.instance is read directly, and
        // this screen writes its results back into that instance.
        jobsiteEnabled = ZalveViaCreate.instance.isNegeri;
        tglBerangkat = getIntent().getStringExtra("tgl_berangkat");
        tglKembali = getIntent().getStringExtra("tgl_kembali");
        nrpPicSite = getIntent().getStringExtra("nrp_pic_site");
        namaPicSite = getIntent().getStringExtra("nama_pic_site");
        keperluan = getIntent().getStringExtra("keperluan");
        kotaBandara = getIntent().getStringExtra("kota_bandara");
        statusSite = getIntent().getIntExtra("status_site", 0);
        statusSiteDesc = getIntent().getStringExtra("status_site_desc");
        currency = getIntent().getStringExtra("currency");
        dataJson = getIntent().getStringExtra("data");

        // Without the extra, tujuanDinasList stays empty and the departure picker keeps its
        // current calendar as its lower bound.
        if (dataJson != null) {
            // The TypeToken keeps the element type, which a plain class literal would lose to
            // erasure, so Gson builds ClsTujuanDinas objects and not generic maps.
            Type type = new com.google.gson.reflect.TypeToken<ArrayList<ClsTujuanDinas>>(){}.getType();
            tujuanDinasList = (new Gson()).fromJson(dataJson, type);
        }

        masterLayout = findViewById(R.id.rlt_master);

        jobsiteSpinner = findViewById(R.id.spn_site);
        tujuanInput = findViewById(R.id.edt_tujuan);
        kotaBandaraInput = findViewById(R.id.edt_wilayah);
        tglBerangkatInput = findViewById(R.id.edt_tgl_berangkat);
        tglKembaliInput = findViewById(R.id.edt_tgl_kembali);
        picNrpInput = findViewById(R.id.edt_pic_nrp);
        picNamaInput = findViewById(R.id.edt_pic_nama);
        keperluanInput = findViewById(R.id.edt_keperluan);
        pickTglBerangkatLayout = findViewById(R.id.pick_tgl_berangkat);
        pickTglKembaliLayout = findViewById(R.id.pick_tgl_kembali);
        pickTujuanLayout = findViewById(R.id.pick_tujuan);
        pickPicSiteLayout = findViewById(R.id.pick_pic_site);
        tujuanLoading = findViewById(R.id.prgs_tujuan);
        rltPickPicLayout = findViewById(R.id.rlt_pick_pic);
        picLoading = findViewById(R.id.prgs_pic_site);
        reloadTujuanImage = findViewById(R.id.img_reload_tujuan);
        reloadPicImage = findViewById(R.id.img_reload_pic_site);
        picSiteLayout = findViewById(R.id.lnr_pic_site);
        cancelButton = findViewById(R.id.btn_cancel);
        addButton = findViewById(R.id.btn_add);

        spinnerAdapter = new ArrayAdapter<String>(TambahSt.this, R.layout.temp_item_spinner, pilihanList);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        jobsiteSpinner.setAdapter(spinnerAdapter);

        if (action == 2) {
            title = "Update Tujuan Dinas";
            addButton.setText("Update");

            // Each part of the yyyyMMdd string is pulled out as an int. Calendar months start at
            // 0, hence the minus one below: an MM part of 03 becomes month index 2.
            int tahunBerangkat = ViewUtils.parseIntReformatted("yyyyMMdd", "yyyy", tglBerangkat);
            int bulanBerangkat = ViewUtils.parseIntReformatted("yyyyMMdd", "MM", tglBerangkat);
            int hariBerangkat = ViewUtils.parseIntReformatted("yyyyMMdd", "dd", tglBerangkat);

            tglBerangkatCalendar.set(Calendar.YEAR, tahunBerangkat);
            tglBerangkatCalendar.set(Calendar.MONTH, bulanBerangkat - 1);
            tglBerangkatCalendar.set(Calendar.DAY_OF_MONTH, hariBerangkat);

            int tahunKembali = ViewUtils.parseIntReformatted("yyyyMMdd", "yyyy", tglKembali);
            int bulanKembali = ViewUtils.parseIntReformatted("yyyyMMdd", "MM", tglKembali);
            int hariKembali = ViewUtils.parseIntReformatted("yyyyMMdd", "dd", tglKembali);

            tglKembaliCalendar.set(Calendar.YEAR, tahunKembali);
            tglKembaliCalendar.set(Calendar.MONTH, bulanKembali - 1);
            tglKembaliCalendar.set(Calendar.DAY_OF_MONTH, hariKembali);

            // statusSiteDesc has to equal one of the three choice strings exactly to be found in
            // the list.
            int posSite = pilihanList.indexOf(statusSiteDesc);
            jobsiteSpinner.setSelection(posSite);

            tujuanInput.setText(tujuan);
            kotaBandaraInput.setText(kotaBandara);
            // The inputs show dd/MM/yyyy; the add button converts this text back to yyyyMMdd when
            // saving.
            tglBerangkatInput.setText(DateFormatter.convert("yyyyMMdd", "dd/MM/yyyy", tglBerangkat));
            tglKembaliInput.setText(DateFormatter.convert("yyyyMMdd", "dd/MM/yyyy", tglKembali));
            picNrpInput.setText(nrpPicSite);
            picNamaInput.setText(namaPicSite);
            keperluanInput.setText(keperluan);
            this.currency = currency;
        } else {
            title = "Tambah Tujuan Dinas";
            addButton.setText("Add");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }

        // When jobsite trips are not allowed the spinner is forced to "Tidak" and locked, so every
        // load runs with isJobsite false.
        if (!jobsiteEnabled) {
            int pos = pilihanList.indexOf("Tidak");
            jobsiteSpinner.setSelection(pos);
            jobsiteSpinner.setEnabled(false);
        }

        jobsiteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // The selected text and its index are kept together; the index is what the
                // destination row checks to tell a real choice from the placeholder.
                statusSiteDesc = parent.getItemAtPosition(pos).toString();
                statusSite = pos;
                if (pos == 1) {
                    isJobsite = true;
                    picSiteLayout.setVisibility(View.VISIBLE);
                } else if (pos == 2 || pos == 0) {
                    isJobsite = false;
                    picSiteLayout.setVisibility(View.GONE);
                }
                statusChangeCount++;
                // Every selection, the placeholder included, reloads the destination list and,
                // depending on the counter, clears the dependent fields.
                loadWilayah();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs the shared session check once the form is wired; what it does on expiry is decided
        // inside SessionChecker.
        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        pickTglBerangkatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts at the current moment and is used only when earlier destinations were
                // passed in.
                final Calendar nextDay = Calendar.getInstance();
                // With earlier destinations, departure starts the day after the last return
                if (tujuanDinasList.size() > 0) {
                    // ViewUtils.getFromEnd with 1 is used as the last entry of tujuanDinasList.
                    // That list is the one passed in through the "data" extra, not
                    // ZalveViaCreate's live list.
                    String tglKembali = ((ClsTujuanDinas) ViewUtils.getFromEnd(tujuanDinasList, 1)).getTGL_KEMBALI();
                    // The last return date is stored as yyyyMMdd; one day is added to it so the
                    // new leg starts the day after.
                    Date dateTglKembali = ApiContainer.parseDate2(tglKembali, "yyyyMMdd");
                    nextDay.setTime(dateTglKembali);
                    nextDay.add(Calendar.DATE, 1);
                    // The departure calendar itself is replaced by the new object, so the later
                    // bounds and the date set below all work on that day.
                    tglBerangkatCalendar = nextDay;
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(TambahSt.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tglBerangkatCalendar.set(Calendar.YEAR, year);
                        tglBerangkatCalendar.set(Calendar.MONTH, month);
                        tglBerangkatCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String dateFormatTgl = "dd/MM/yyyy";
                        SimpleDateFormat sdformatTgl = new SimpleDateFormat(dateFormatTgl, Locale.US);
                        boolean sama = false;
                        String tujuan = "";

                        // The departure date may not fall inside another destination's range
                        for (int i = 0; i < ZalveViaCreate.instance.tujuanDinasList.size(); i++) {
                            String dateFormatTglBerangkatApi = "yyyyMMdd";
                            SimpleDateFormat sdformatTglBerangkat = new SimpleDateFormat(dateFormatTglBerangkatApi, Locale.US);
                            // Formatting to yyyyMMdd and parsing back drops the time of day, so
                            // the picked day compares at midnight, the same way the stored dates
                            // are parsed.
                            String stInputBerangkat = sdformatTglBerangkat.format(tglBerangkatCalendar.getTime());

                            Date dateTglBerangkat = new Date();
                            Date dateTglKembali = new Date();

                            // If a stored date cannot be parsed, the stack trace is printed and
                            // that entry is compared against the Date values created above
                            // instead.
                            try {
                                tglBerangkatDate = sdformatTglBerangkat.parse(stInputBerangkat);
                                dateTglBerangkat = sdformatTglBerangkat.parse(ZalveViaCreate.instance.tujuanDinasList.get(i).getTGL_BERANGKAT());
                                dateTglKembali = sdformatTglBerangkat.parse(ZalveViaCreate.instance.tujuanDinasList.get(i).getTGL_KEMBALI());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Both ends count as inside. Example: an entry from D3 to D5 blocks a
                            // departure on D3, D4 or D5, and allows D2 or D6.
                            if (tglBerangkatDate.getTime() >= dateTglBerangkat.getTime() && tglBerangkatDate.getTime() <= dateTglKembali.getTime()) {
                                // In add mode any hit blocks the date; in edit mode the entry at
                                // position is the one being changed, so only the others can block
                                // it.
                                if (action != 2) {
                                    sama = true;
                                    tujuan = ZalveViaCreate.instance.tujuanDinasList.get(i).getTUJUAN();
                                    break;
                                } else {
                                    if (position != i) {
                                        sama = true;
                                        tujuan = ZalveViaCreate.instance.tujuanDinasList.get(i).getTUJUAN();
                                        break;
                                    }
                                }
                            }
                        }

                        if (sama != true) {
                            // Only a date that passes the check is written into the input; on a
                            // clash the field keeps its old text, though the calendar already
                            // holds the rejected day.
                            ViewUtils.setFormattedDate(tglBerangkatCalendar, sdformatTgl, tglBerangkatInput);

                            // The day parts are read back from the input text, so the return
                            // calendar moves to exactly the departure day that is shown.
                            int thnBerangkat = Integer.valueOf(DateFormatter.convert("dd/MM/yyyy", "yyyy", tglBerangkatInput.getText().toString()));
                            int blnBerangkat = Integer.valueOf(DateFormatter.convert("dd/MM/yyyy", "MM", tglBerangkatInput.getText().toString()));
                            int hrBerangkat = Integer.valueOf(DateFormatter.convert("dd/MM/yyyy", "dd", tglBerangkatInput.getText().toString()));

                            tglKembaliCalendar.set(Calendar.YEAR, thnBerangkat);
                            tglKembaliCalendar.set(Calendar.MONTH, blnBerangkat - 1);
                            tglKembaliCalendar.set(Calendar.DAY_OF_MONTH, hrBerangkat);

                            // A return picked earlier may now lie before the new departure, so it
                            // is cleared and must be chosen again.
                            tglKembaliInput.getText().clear();
                        } else {
                            RedDialog("Tanggal berangkat tidak boleh beririsan dengan tanggal tujuan " + tujuan);
                        }
                    }
                }, tglBerangkatCalendar.get(Calendar.YEAR), tglBerangkatCalendar.get(Calendar.MONTH), tglBerangkatCalendar.get(Calendar.DAY_OF_MONTH));

                // The lower bound is the departure calendar: today, the stored departure when
                // editing, or the day after the last return.
                long now = tglBerangkatCalendar.getTimeInMillis();
                datePickerDialog.getDatePicker().setMinDate(now);
                // When destinations were passed in, the upper bound equals the lower one, so the
                // day after the last return is the only day that can be picked.
                if (tujuanDinasList.size() > 0) {
                    datePickerDialog.getDatePicker().setMaxDate(now);
                }
                datePickerDialog.show();
            }
        });

        pickTglKembaliLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The return check and its lower bound both rely on the departure, so a departure
                // has to be chosen first.
                if (!ViewUtils.isEditTextEmpty(tglBerangkatInput)) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(TambahSt.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            tglKembaliCalendar.set(Calendar.YEAR, year);
                            tglKembaliCalendar.set(Calendar.MONTH, month);
                            tglKembaliCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            String dateFormatTgl = "dd/MM/yyyy";
                            SimpleDateFormat sdformatTgl = new SimpleDateFormat(dateFormatTgl, Locale.US);
                            boolean sama = false;
                            String tujuan = "";

                            // The trip may neither end inside nor fully cover another destination's range
                            for (int i = 0; i < ZalveViaCreate.instance.tujuanDinasList.size(); i++) {
                                String dateFormatTglKembaliApi = "yyyyMMdd";
                                SimpleDateFormat sdformatTglKembali = new SimpleDateFormat(dateFormatTglKembaliApi, Locale.US);
                                String stInputKembali = sdformatTglKembali.format(tglKembaliCalendar.getTime());

                                Date dateTglBerangkat = new Date();
                                Date dateTglKembali = new Date();

                                try {
                                    tglKembaliDate = sdformatTglKembali.parse(stInputKembali);
                                    // The departure is taken from the visible text, so the check
                                    // uses the departure that was accepted and not a rejected pick
                                    // left in the calendar.
                                    String stInputBerangkat = DateFormatter.convert("dd/MM/yyyy", "yyyyMMdd", tglBerangkatInput.getText().toString());
                                    tglBerangkatDate = sdformatTglKembali.parse(stInputBerangkat);
                                    dateTglBerangkat = sdformatTglKembali.parse(ZalveViaCreate.instance.tujuanDinasList.get(i).getTGL_BERANGKAT());
                                    dateTglKembali = sdformatTglKembali.parse(ZalveViaCreate.instance.tujuanDinasList.get(i).getTGL_KEMBALI());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // The first test catches a return inside an entry, ends included;
                                // the second catches a trip that strictly spans one. Example:
                                // against an entry from D3 to D5, a trip from D2 to D4 fails the
                                // first test, one from D2 to D6 fails the second, and one from D1
                                // to D2 passes.
                                if ((tglKembaliDate.getTime() >= dateTglBerangkat.getTime() && tglKembaliDate.getTime() <= dateTglKembali.getTime())
                                        || (tglBerangkatDate.getTime() < dateTglBerangkat.getTime() && tglKembaliDate.getTime() > dateTglKembali.getTime())) {
                                    if (action != 2) {
                                        sama = true;
                                        tujuan = ZalveViaCreate.instance.tujuanDinasList.get(i).getTUJUAN();
                                        break;
                                    } else {
                                        if (position != i) {
                                            sama = true;
                                            tujuan = ZalveViaCreate.instance.tujuanDinasList.get(i).getTUJUAN();
                                            break;
                                        }
                                    }
                                }
                            }

                            if (sama != true) {
                                ViewUtils.setFormattedDate(tglKembaliCalendar, sdformatTgl, tglKembaliInput);
                            } else {
                                RedDialog("Tanggal kembali tidak boleh beririsan dengan tanggal tujuan " + tujuan);
                            }
                        }
                    }, tglKembaliCalendar.get(Calendar.YEAR), tglKembaliCalendar.get(Calendar.MONTH),
                            tglKembaliCalendar.get(Calendar.DAY_OF_MONTH));

                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    // The departure calendar is handed over with the picker; this call is the only
                    // place the return dialog is shown from.
                    ViewUtils.setMinDateAndShowB(tglBerangkatCalendar, datePicker, datePickerDialog);
                } else {
                    RedDialog("Please enter Tanggal Berangkat");
                }
            }
        });

        // Checks the required fields in a fixed order and reports only the first empty one; the
        // PIC number and name are required only in jobsite mode.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String emptyField = "";
                if (ViewUtils.isEditTextEmpty(tujuanInput)) {
                    emptyField = "Please enter Tujuan";
                } else if (ViewUtils.isEditTextEmpty(tglBerangkatInput)) {
                    emptyField = "Please enter Tanggal Berangkat";
                } else if (ViewUtils.isEditTextEmpty(tglKembaliInput)) {
                    emptyField = "Please enter Tanggal Kembali";
                } else if (ViewUtils.isEditTextEmpty(picNrpInput) && isJobsite) {
                    emptyField = "Please enter PIC NRP";
                } else if (ViewUtils.isEditTextEmpty(picNamaInput) && isJobsite) {
                    emptyField = "Please enter PIC Nama";
                } else if (ViewUtils.isEditTextEmpty(keperluanInput)) {
                    emptyField = "Please enter Keperluan";
                }

                // An empty message means every required field is filled, so the confirmation
                // dialog is shown.
                if (!TextUtils.isEmpty(emptyField)) {
                    RedDialog(emptyField);
                } else {
                    com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TambahSt.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    com.yarolegovich.lovelydialog.LovelyStandardDialog d = (com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog;
                    d.setButtonsColorRes(R.color.colorPrimary);
                    d.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    d.setTitle("Confirm");
                    d.setMessage("Are you sure the data is correct?");
                    d.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An edit overwrites the entry at position in place, then refreshes
                            // the adapter and has the parent recalculate its dates.
                            if (action == 2) {
                                ZalveViaCreate.instance.tujuanDinasList.get(position).setIS_JOBSITE(isJobsite);
                                ZalveViaCreate.instance.tujuanDinasList.get(position).setTUJUAN(tujuanInput.getText().toString());
                                ZalveViaCreate.instance.tujuanDinasList.get(position).setWILAYAH(wilayah);
                                ZalveViaCreate.instance.tujuanDinasList.get(position).setKOTA_BANDARA(kotaBandaraInput.getText().toString());
                                // The displayed dd/MM/yyyy text is converted back to the yyyyMMdd
                                // form that the overlap checks parse.
                                ZalveViaCreate.instance.tujuanDinasList.get(position).setTGL_BERANGKAT(DateFormatter.convert("dd/MM/yyyy", "yyyyMMdd", tglBerangkatInput.getText().toString()));
                                ZalveViaCreate.instance.tujuanDinasList.get(position).setTGL_KEMBALI(DateFormatter.convert("dd/MM/yyyy", "yyyyMMdd", tglKembaliInput.getText().toString()));
                                ZalveViaCreate.instance.tujuanDinasList.get(position).setPIC_NRP(picNrpInput.getText().toString());
                                ZalveViaCreate.instance.tujuanDinasList.get(position).setPIC_NAMA(picNamaInput.getText().toString());
                                ZalveViaCreate.instance.tujuanDinasList.get(position).setKEPERLUAN(keperluanInput.getText().toString());
                                ZalveViaCreate.instance.tujuanDinasList.get(position).setCURRENCY(currency);
                                ZalveViaCreate.instance.tujuanAdapter.notifyDataSetChanged();
                                ZalveViaCreate.instance.recalculateDates();
                                finish();
                            } else {
                                ClsTujuanDinas instStDinas = new ClsTujuanDinas();
                                instStDinas.setIS_JOBSITE(isJobsite);
                                instStDinas.setTUJUAN(tujuanInput.getText().toString());
                                instStDinas.setWILAYAH(wilayah);
                                instStDinas.setKOTA_BANDARA(kotaBandaraInput.getText().toString());
                                instStDinas.setTGL_BERANGKAT(DateFormatter.convert("dd/MM/yyyy", "yyyyMMdd", tglBerangkatInput.getText().toString()));
                                instStDinas.setTGL_KEMBALI(DateFormatter.convert("dd/MM/yyyy", "yyyyMMdd", tglKembaliInput.getText().toString()));
                                instStDinas.setPIC_NRP(picNrpInput.getText().toString());
                                instStDinas.setPIC_NAMA(picNamaInput.getText().toString());
                                instStDinas.setKEPERLUAN(keperluanInput.getText().toString());
                                instStDinas.setCURRENCY(currency);

                                // The display strings are kept for the parse below, which needs
                                // them in dd/MM/yyyy form.
                                String tglBerangkatStr = tglBerangkatInput.getText().toString();
                                String tglKembaliStr = tglKembaliInput.getText().toString();

                                // Appended at the end of the parent's list, so the next added leg
                                // takes the day after this return as its earliest departure.
                                ZalveViaCreate.instance.tujuanDinasList.add(instStDinas);
                                ZalveViaCreate.instance.tujuanAdapter.notifyDataSetChanged();
                                ZalveViaCreate.instance.updateEmptyState();

                                String dateFormatTglBerangkat = "dd/MM/yyyy";
                                SimpleDateFormat sdformatTglBerangkat = new SimpleDateFormat(dateFormatTglBerangkat, Locale.US);
                                Date dateTglBerangkat = new Date();
                                Date dateTglKembali = new Date();

                                // If either string fails to parse, the stack trace is printed and
                                // the Date created above is added to the parent in its place.
                                try {
                                    dateTglBerangkat = sdformatTglBerangkat.parse(tglBerangkatStr);
                                    dateTglKembali = sdformatTglBerangkat.parse(tglKembaliStr);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // Both dates are added in order, departure then return, before the
                                // parent redraws its date range.
                                ZalveViaCreate.instance.tanggalList.add(dateTglBerangkat);
                                ZalveViaCreate.instance.tanggalList.add(dateTglKembali);
                                ZalveViaCreate.instance.showDateRange();
                                finish();
                            }
                        }
                    });
                    // "No" only closes the dialog; the form and its values stay as they are.
                    d.setNegativeButton("No", null);
                    d.show();
                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
            }
        });

        // Retries the destination load after a failure; with the counter above 1 it also clears
        // the dependent fields again.
        reloadTujuanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadWilayah();
            }
        });

        reloadPicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPic();
            }
        });

        pickTujuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // statusSite 0 is the placeholder, so the destination list opens only after a real
                // spinner choice.
                if (statusSite != 0) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
                    tujuanPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    ImageView ivClose, ivSearch;
                    EditText edtSearch;
                    TextView txtTitle;
                    RecyclerView rvDaftar;
                    RelativeLayout noData;

                    ivClose = layout.findViewById(com.calnovik.onepama.R.id.close);
                    ivClose.setOnClickListener(new TambahStDismissListener(TambahSt.this));

                    ivSearch = layout.findViewById(com.calnovik.onepama.R.id.search);
                    edtSearch = layout.findViewById(com.calnovik.onepama.R.id.searchText);

                    txtTitle = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
                    noData = layout.findViewById(com.calnovik.onepama.R.id.no_data);
                    txtTitle.setText("Data Tujuan");

                    rvDaftar = layout.findViewById(com.calnovik.onepama.R.id.rv_gl);
                    rvDaftar.setLayoutManager(new LinearLayoutManager(TambahSt.this, LinearLayoutManager.VERTICAL, false));
                    // The adapter is built on the list object current at tap time; a later reload
                    // replaces the field but not the list this popup already shows.
                    final DestinationAdapter adapter = new DestinationAdapter(TambahSt.this, wilayahList, "surat_tugas");
                    rvDaftar.setAdapter(adapter);

                    // An empty list shows the no-data view in place of the list.
                    if (wilayahList.size() > 0) {
                        rvDaftar.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                    } else {
                        rvDaftar.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }

                    // The search icon and the text watcher both receive this activity, and the
                    // watcher also gets the adapter; the filtering itself happens in those
                    // classes.
                    ivSearch.setOnClickListener(new PopupEditClickListener(TambahSt.this, txtTitle, edtSearch));

                    edtSearch.addTextChangedListener(new SearchTextWatcher(TambahSt.this, adapter));

                    // The popup fills the screen and is centred on the master layout.
                    tujuanPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);

                } else {
                    RedDialog("Please choose Jobsite");
                }
            }
        });

        pickPicSiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PIC list was fetched for the destination text, so the popup opens only once
                // a destination is filled in.
                if (!ViewUtils.isEditTextEmpty(tujuanInput)) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
                    picPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    ImageView ivClose, ivSearch;
                    EditText edtSearch;
                    TextView txtTitle;
                    RecyclerView rvDaftar;
                    RelativeLayout noData;

                    ivClose = layout.findViewById(com.calnovik.onepama.R.id.close);
                    ivClose.setOnClickListener(new DismissDialogClickListener(TambahSt.this));

                    ivSearch = layout.findViewById(com.calnovik.onepama.R.id.search);
                    edtSearch = layout.findViewById(com.calnovik.onepama.R.id.searchText);

                    txtTitle = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
                    noData = layout.findViewById(com.calnovik.onepama.R.id.no_data);
                    txtTitle.setText("Data PIC Site");

                    rvDaftar = layout.findViewById(com.calnovik.onepama.R.id.rv_gl);
                    rvDaftar.setLayoutManager(new LinearLayoutManager(TambahSt.this, LinearLayoutManager.VERTICAL, false));
                    // Built on picList as it stands when tapped, which is empty if the last
                    // loadPic has not succeeded.
                    final PicAdapter adapter = new PicAdapter(TambahSt.this, picList, "surat_tugas");
                    rvDaftar.setAdapter(adapter);

                    if (picList.size() > 0) {
                        rvDaftar.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                    } else {
                        rvDaftar.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }

                    ivSearch.setOnClickListener(new DialogEditClickListener(TambahSt.this, txtTitle, edtSearch));

                    edtSearch.addTextChangedListener(new FilterTextWatcher(TambahSt.this, adapter));

                    picPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
                } else {
                    RedDialog("Please enter Tujuan");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu m)
    {
        // Adds the close item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.temp_close_more, m);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The close item behaves like the back key, finishing with the slide-down animation; the
        // call still falls through to the superclass afterwards.
        if (item.getItemId() == com.calnovik.onepama.R.id.close_more) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
