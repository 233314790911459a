/*
 * Runs a screen for ordering a meal for the day after today: it shows the employee, a cascade of
 * building, floor and room spinners, and session and menu spinners, then sends one order. onCreate
 * starts several independent authenticated requests (order-time check, last order, employee data,
 * menu list), and their callbacks work on this activity's public fields. The static populate
 * methods rebuild each spinner from the cached messes and menus lists, filtered by the parent
 * spinner's current selection, so the parent must be populated first. Submitting checks the
 * spinners and orderStatus, then confirms and posts a ClsMess built from the current fields and
 * selections.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.core.common.feature.mess.callback.EmployeeDataCallback;
import app.mess.callback.EmptyTorriTiaListener;
import app.mess.callback.MealSpinnerListener;
import app.mess.callback.PerilakuAdapter;
import app.mess.callback.OrderTorriTiaCallback;
import app.mess.callback.OrderTimeCallback;
import app.mess.callback.TorriTiaSpinnerListener;
import app.core.common.feature.mess.callback.RoomListCallback;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessExOrderTorriTia extends AppCompatActivity {

    /**
     * district, nrp and nama are not assigned in this class; the order and the history screen read
     * whatever values they hold when used.
     */
    public String  district, nrp,nama, selectedGedung, selectedLantai, selectedKamar;
    public Spinner gedungSpinner, lantaiSpinner, kamarSpinner, menuSpinner, sesiSpinner;
    public TextView submitView,namaView,jabatanView;
    public ProgressDialog loadingDialog;
    public ArrayAdapter<String> adapter;
    /**
     * messes caches the room list that the building, floor and room spinners are filtered from;
     * menus caches the latest getMenuList response that the session and menu spinners are filtered
     * from.
     */
    public List<ClsMess> messes = new ArrayList<>(),menus = new ArrayList<>();
    /**
     * Order date in yyyyMMdd form; it is sent both as the menu-list query date and as the order's
     * tanggal.
     */
    public String tanggal = "";
    public SharedPreferences preferences;

    public TextView dateView;
    public LinearLayout historyLayout;
    public Calendar calendar;
    public RelativeLayout datePickLayout;

    /**
     * The submit handler blocks only on "cuti" and "lewat"; this default and any other value go
     * straight to the confirmation dialog.
     */
    public String orderStatus = "boleh";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_excellent_order_torritia);

        SecurePreferences pref = new SecurePreferences(this);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Order TorriTia");
        }

        // Start empty so the index lookups in populateLantai and populateKamar find no earlier
        // choice until one is stored.
        selectedGedung = "";
        selectedLantai = "";
        selectedKamar = "";

        historyLayout = findViewById(R.id.lnr_history);

        namaView = findViewById(R.id.txt_nama);
        jabatanView = findViewById(R.id.txt_jabatan);

        gedungSpinner = findViewById(R.id.spn_gedung);
        lantaiSpinner = findViewById(R.id.spn_lantai);
        kamarSpinner = findViewById(R.id.spn_kamar);
        sesiSpinner = findViewById(R.id.spn_sesi_makan);
        menuSpinner = findViewById(R.id.spn_menu);

        submitView = findViewById(R.id.tv_submit);
        dateView = findViewById(R.id.txt_tanggal);

        Date current = new Date();
        String todayDate = DateFormatter.format(current, "dd-MMM-yyyy");
        calendar = Calendar.getInstance();

        // The order date is tomorrow: adding one DATE rolls over month and year ends, so the last
        // day of a month becomes the first of the next, shown as dd-MMM-yyyy and stored as
        // yyyyMMdd.
        Date nowWithHour = new Date();
        Calendar tomorrowCalendar = Calendar.getInstance();
        tomorrowCalendar.setTime(nowWithHour);
        tomorrowCalendar.add(Calendar.DATE, 1);
        Date nowDate = tomorrowCalendar.getTime();

        String tomorrows = DateFormatter.format(nowDate, "dd-MMM-yyyy");
        String todayWithoutHour = DateFormatter.format(nowDate, "yyyyMMdd");
        tanggal = todayWithoutHour;
        dateView.setText(tomorrows);

        // OrderTimeCallback receives the activity itself, so the response handling can reach its
        // state after onCreate returns.
        ApiContainer.createAuthService().readCanOrder(preferences.getString("token", ""))
                .enqueue(new OrderTimeCallback(MessExOrderTorriTia.this));

        // Requests the menu list for tanggal, which was set just above, so sessions load for
        // tomorrow.
        loadSesi();

        calendar = Calendar.getInstance();
        datePickLayout = findViewById(R.id.datePick1);
        // The picker layout starts hidden, so this listener only runs if something makes the
        // layout visible.
        datePickLayout.setVisibility(View.GONE);

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(MessExOrderTorriTia.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Updates the shared calendar, so reopening the picker starts on the last
                        // picked date.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DATE, dayOfMonth);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        dateView.setText(sdf.format(calendar.getTime()));
                        loadSesi();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
            }
        });

        // The last-order, employee-data and menu requests run in parallel, and their callbacks may
        // finish in any order.
        ApiContainer.createAuthService()
            .getDataLastOrder(preferences.getString("token",""))
            .enqueue(new OrderTorriTiaCallback(this));

        ApiContainer.createAuthService()
                .getDataKaryawan(preferences.getString("token", ""))
                .enqueue(new EmployeeDataCallback(this));

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "-PILIH-" is the placeholder each cascade spinner puts at index 0, so it still
                // being selected means no building, floor or room has been chosen.
                if (gedungSpinner.getSelectedItem().toString().equals("-PILIH-") ||
                    lantaiSpinner.getSelectedItem().toString().equals("-PILIH-") ||
                    kamarSpinner.getSelectedItem().toString().equals("-PILIH-")){
                    ApiContainer.showAlert(MessExOrderTorriTia.this, "Info", "Pastikan anda memilih Gedung, Lantai, & Kamar!", com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    // Order rules come from orderStatus: "cuti" and "lewat" show a blocking alert,
                    // and every other value, including "boleh", asks for confirmation.
                    if (orderStatus.equals("cuti")){
                        ApiContainer.showAlert(MessExOrderTorriTia.this, "Info", "Anda sedang dalam posisi cuti, tidak bisa order!", com.calnovik.onepama.R.drawable.ic_info);
                    } else if (orderStatus.equals("lewat")){
                        ApiContainer.showAlert(MessExOrderTorriTia.this, "Info", "Maksimal order jam 22:00!", com.calnovik.onepama.R.drawable.ic_info);
                    } else if (orderStatus.equals("boleh")){
                        showConfirmDialog("Apakah anda yakin ingin memesan menu ini?");
                    } else {
                        showConfirmDialog("Apakah anda yakin ingin memesan menu ini?");
                    }
                }
            }
        });

        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MessExOrderTorriTia.this, MessExReviewOrderHistoryPerNrp.class);
                // Passes the current nrp, which may still be null if the employee data has not
                // arrived yet.
                intent.putExtra("nrp", nrp);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the action-bar Up button is handled; it closes the activity, and the superclass
        // still gets the item.
        switch(item.getItemId()) {
            case android.R.id.home:
                MessExOrderTorriTia.this.finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the order only when the user taps Yes, so the spinner selections are read at that
     * moment rather than when the dialog opens.
     */
    public void showConfirmDialog(String message) {
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage(message)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClsMess mess = new ClsMess();
                        mess.setDistrict(district);
                        mess.setTanggal(tanggal);
                        // The canteen is a fixed literal for this screen, not taken from any
                        // selection.
                        mess.setKantin("TANIA");
                        mess.setNrp(nrp);
                        mess.setNama(nama);
                        // Jabatan is read back from the label, so it carries whatever text the
                        // employee-data response put there.
                        mess.setJabatan(jabatanView.getText().toString());
                        mess.setGedung(gedungSpinner.getSelectedItem().toString());
                        mess.setLantai(lantaiSpinner.getSelectedItem().toString());
                        mess.setKamar(kamarSpinner.getSelectedItem().toString());
                        mess.setSesi(sesiSpinner.getSelectedItem().toString());
                        mess.setMenu(menuSpinner.getSelectedItem().toString());
                        // Marks the order as placed through this screen's spinners rather than
                        // entered by hand.
                        mess.setIsmanual(false);

                        // A local dialog separate from the loadingDialog field; it is handed to
                        // PerilakuAdapter together with the activity for handling the order
                        // response.
                        final ProgressDialog loadingDialog = new ProgressDialog(MessExOrderTorriTia.this);
                        loadingDialog.setMessage("Loading...");
                        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        loadingDialog.show();
                        ProgressBar progressBar = loadingDialog.findViewById(android.R.id.progress);
                        // Tints the indeterminate spinner of the dialog that is already showing;
                        // findViewById only works after show() has built the dialog's views.
                        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                        ApiContainer.createAuthService()
                                .OrderTorriTia(preferences.getString("token",""), mess)
                                .enqueue(new PerilakuAdapter(MessExOrderTorriTia.this, loadingDialog));
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Non-cancelable info dialog whose Ok button has no action, so it only closes the dialog.
     */
    public void showDialogIfo(String message) {
        new LovelyStandardDialog(MessExOrderTorriTia.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setCancelable(false)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * Fetches the menu list for tanggal and fills the session spinner with distinct session names,
     * skipping "All". A failed call or non-success response leaves the spinner and menus as they
     * were.
     */
    public final void loadSesi() {
        ApiContainer.createAuthService().getMenuList(preferences.getString("token", ""), tanggal).enqueue(new Callback<List<ClsMess>>() {
            @Override
            public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
                if (response.isSuccessful()){
                    // menus is replaced before parsing, so populateMenu later filters this new
                    // list.
                    menus = response.body();
                    try {
                        ArrayList<String> PTList = new ArrayList<>();
                        // An empty list leaves the previous adapter in place, so old sessions stay
                        // visible.
                        if (menus.size() > 0) {
                            for (ClsMess dep : menus) {
                                // contains keeps first-seen order while dropping duplicates:
                                // sessions [Pagi, Siang, Pagi, All] give [Pagi, Siang].
                                if (!PTList.contains(dep.getSesi()) && !dep.getSesi().equals("All")) {
                                    PTList.add(dep.getSesi());
                                }
                            }
                            adapter = new ArrayAdapter<String>(MessExOrderTorriTia.this, R.layout.temp_item_spinner3, PTList);
                            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            sesiSpinner.setAdapter(adapter);
                            // A Spinner reports its first selection after layout, so the menu
                            // spinner is filled for the first session without a tap and refilled
                            // on every later change.
                            sesiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    populateMenu(MessExOrderTorriTia.this);
                                }
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.d("error", String.valueOf(e.getMessage()));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsMess>> call, Throwable t) {

            }
        });
    }

    /**
     * Shows a loading dialog stored in the loadingDialog field, then requests the room list; the
     * field lets RoomListCallback reach this dialog through the activity it is given.
     */
    public static void loadGedung(MessExOrderTorriTia messOrderExcellent) {
        ProgressDialog loadingDialog = messOrderExcellent.loadingDialog = new ProgressDialog(messOrderExcellent);
        messOrderExcellent.loadingDialog.setMessage("Loading....");
        messOrderExcellent.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        messOrderExcellent.loadingDialog.show();
        ProgressBar v = loadingDialog.findViewById(android.R.id.progress);
        v.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService()
                .getRoomList(messOrderExcellent.preferences.getString("token", ""))
                .enqueue(new RoomListCallback(messOrderExcellent));

    }

    /**
     * Rebuilds the floor spinner from messes, keeping distinct floors of the selected building,
     * after the "-PILIH-" placeholder and skipping "All". Rooms (A,1), (A,1), (A,2), (B,3) with
     * building A selected give [-PILIH-, 1, 2].
     */
    public static void populateLantai(MessExOrderTorriTia messOrderExcellent) {
        try {
            ArrayList<String> PTList = new ArrayList<>();
            PTList.add("-PILIH-");
            // With no cached rooms the floor spinner keeps its old adapter and listener.
            if (messOrderExcellent.messes.size() > 0) {
                for (ClsMess dep : messOrderExcellent.messes) {
                    if (
                        !PTList.contains(dep.getLantai())
                                && !dep.getLantai().equals("All")
                                && dep.getGedung().equals(messOrderExcellent.gedungSpinner.getSelectedItem().toString())
                    ) {
                        PTList.add(dep.getLantai());
                    }
                }

                // The shared adapter field is overwritten by each populate method, so it only
                // points at the adapter built last.
                messOrderExcellent.adapter = new ArrayAdapter<String>(messOrderExcellent, R.layout.temp_item_spinner3, PTList);
                messOrderExcellent.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                messOrderExcellent.lantaiSpinner.setAdapter(messOrderExcellent.adapter);

                try {
                    // Restores a remembered floor; when selectedLantai is not in the list indexOf
                    // gives -1, and any exception from setSelection is swallowed so the listener
                    // below is still attached.
                    int selectedIndex = PTList.indexOf(messOrderExcellent.selectedLantai);
                    messOrderExcellent.lantaiSpinner.setSelection(selectedIndex);
                } catch (Exception e) {
                }

                // TorriTiaSpinnerListener handles later floor changes; it is attached after the
                // selection is restored.
                messOrderExcellent.lantaiSpinner.setOnItemSelectedListener(new TorriTiaSpinnerListener(messOrderExcellent));
            }

        } catch (Exception e) {
            Log.d("error", String.valueOf(e.getMessage()));
        }

    }

    /**
     * Rebuilds the room spinner from messes, keeping distinct rooms that match both the selected
     * building and floor. Rooms (A,1,101), (A,1,102), (A,2,201) with A and 1 selected give
     * [-PILIH-, 101, 102].
     */
    public static void populateKamar(MessExOrderTorriTia messOrderExcellent) {
        try {
            ArrayList<String> PTList = new ArrayList<>();
            PTList.add("-PILIH-");
            if (messOrderExcellent.messes.size() > 0) {
                for (ClsMess clsMess : messOrderExcellent.messes) {
                    // The building and floor spinners must have adapters here; if getSelectedItem
                    // returns null the outer catch logs the exception and the room spinner is left
                    // unchanged.
                    if (!PTList.contains(clsMess.getKamar()) && !clsMess.getKamar().equals("All") && clsMess.getGedung().equals(messOrderExcellent.gedungSpinner.getSelectedItem().toString()) && clsMess.getLantai().equals(messOrderExcellent.lantaiSpinner.getSelectedItem().toString())) {
                        PTList.add(clsMess.getKamar());
                    }
                }

                messOrderExcellent.adapter = new ArrayAdapter<String>(messOrderExcellent, R.layout.temp_item_spinner3, PTList);
                messOrderExcellent.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                messOrderExcellent.kamarSpinner.setAdapter(messOrderExcellent.adapter);

                try {
                    // Restores the remembered room the same way as the floor, with a missing value
                    // giving index -1 and exceptions ignored.
                    int selectedIndex = PTList.indexOf(messOrderExcellent.selectedKamar);
                    messOrderExcellent.kamarSpinner.setSelection(selectedIndex);
                } catch (Exception e) {
                }

                messOrderExcellent.kamarSpinner.setOnItemSelectedListener(new EmptyTorriTiaListener(messOrderExcellent));
            }

        } catch (Exception e) {
            Log.d("error", String.valueOf(e.getMessage()));
        }

    }

    /**
     * Rebuilds the menu spinner with the distinct menus of the selected session, skipping "All".
     * Unlike the room cascade there is no "-PILIH-" placeholder, so the first matching menu is
     * preselected and submit does not check it.
     */
    public static void populateMenu(MessExOrderTorriTia messAc) {
        try {
            ArrayList<String> PTList = new ArrayList<>();
            if (messAc.menus.size() > 0) {
                for (ClsMess clsMess : messAc.menus) {
                    // Menus whose session differs from the spinner's current text are dropped, so
                    // session names must match exactly, including case.
                    if (!PTList.contains(clsMess.getMenu()) && !clsMess.getMenu().equals("All") && clsMess.getSesi().equals(messAc.sesiSpinner.getSelectedItem().toString())) {
                        PTList.add(clsMess.getMenu());
                    }
                }

                messAc.adapter = new ArrayAdapter<String>(messAc, R.layout.temp_item_spinner3, PTList);
                messAc.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                messAc.menuSpinner.setAdapter(messAc.adapter);

                // A new MealSpinnerListener is attached each time the session changes, replacing
                // the previous one.
                messAc.menuSpinner.setOnItemSelectedListener(new MealSpinnerListener(messAc));
            }

        } catch (Exception e) {
            Log.d("error", String.valueOf(e.getMessage()));
        }

    }

}
