/*
 * Screen for placing a manual meal order for the following day: the user picks building, floor and
 * room, a meal session and a menu, and types NRP, name and position in upper case. onCreate fires
 * requests for order permission, room data and employee data, handing this activity to callback
 * classes that write back into its public fields and spinners. Room spinners cascade through
 * messList, with populateLantai narrowing floors by building and populateKamar narrowing rooms by
 * building and floor. Session and menu spinners cascade through menuList, which loadMess fetches
 * for orderDate. Submitting checks the room choice and orderStatus, then confirms and posts one
 * ClsMess through OrderTorriTiaSubmitCallback.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.mess.callback.MealOrderCheckCallback;
import app.mess.callback.ManualMealCallback;
import app.mess.callback.ManualMealSpinnerListener;
import app.mess.callback.ManualMealEmptySpinnerListener;
import app.mess.callback.MessBuildingSpinnerCallback;
import app.mess.callback.OrderTorriTiaSubmitCallback;
import app.mess.callback.EmptyManualMealListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessExOrderTorriTiaManual extends AppCompatActivity {

    /**
     * Private "opage" preferences; the "token" entry is read fresh for every API call and defaults
     * to an empty string.
     */
    public SharedPreferences prefs;
    public Spinner gedungSpinner,lantaiSpinner,kamarSpinner,sesiSpinner,menuSpinner;
    public EditText nrpInput,namaInput,jabatanInput;
    public TextView submitText,dateLabel,namaText,jabatanText;
    public RelativeLayout datePickLayout;
    public LinearLayout historyLayout;

    public Calendar calendar;
    public ProgressDialog loadingDialog;

    /**
     * Rows for building, floor and room; the floor and room spinners are rebuilt from it by the
     * static populate methods.
     */
    public List<ClsMess> messList = new ArrayList<>();
    /**
     * Rows from the menu request, each with a session and a menu, feeding the session spinner and
     * populateMenu.
     */
    public List<ClsMess> menuList = new ArrayList<>();

    /**
     * Shared and overwritten by every spinner rebuild, so it holds only the adapter built most
     * recently, not a per-spinner adapter.
     */
    public ArrayAdapter<String> adapter;

    /**
     * orderDate is in yyyyMMdd form for the API, and orderStatus starts as "boleh", the value the
     * submit handler treats as allowed; district is sent unchanged with the order.
     */
    public String orderDate= "",district,orderStatus="boleh",savedText, tempText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_excellent_order_torritia_manual);

        SecurePreferences securePreferences = new SecurePreferences(this);

        // Read from the application context so every screen using "opage" sees the same token.
        prefs = this.getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        ActionBar getActionBar = getSupportActionBar();
        if (getActionBar != null){
            ViewUtils.configureActionBarWithTitle(
                    getActionBar,
                    true,
                    true,
                    "Order TorriTia");
        }
        historyLayout   = findViewById(R.id.lnr_history);
        namaText        = findViewById(R.id.txt_nama);
        jabatanText     = findViewById(R.id.txt_jabatan);
        gedungSpinner   = findViewById(R.id.spn_gedung);
        lantaiSpinner   = findViewById(R.id.spn_lantai);
        kamarSpinner    = findViewById(R.id.spn_kamar);

        nrpInput        = findViewById(R.id.edt_nrp);
        // AllCaps upper-cases typed and pasted text, so NRP, name and position reach the order
        // already in capitals.
        InputFilter filterUpperCase = new InputFilter.AllCaps();
        nrpInput.setFilters(new InputFilter[] {filterUpperCase});

        namaInput       = findViewById(R.id.edt_nama);
        filterUpperCase = new InputFilter.AllCaps();
        namaInput.setFilters(new InputFilter[] {filterUpperCase});

        jabatanInput    = findViewById(R.id.edt_jabatan);
        filterUpperCase = new InputFilter.AllCaps();
        jabatanInput.setFilters(new InputFilter[] {filterUpperCase});

        sesiSpinner     = findViewById(R.id.spn_sesi_makan);
        menuSpinner     = findViewById(R.id.spn_menu);
        submitText      = findViewById(R.id.tv_submit);
        dateLabel       = findViewById(R.id.txt_tanggal);

        Date today = new Date();
        String formattedCurrentDate = DateFormatter.format(today, "dd-MMM-yyyy");
        calendar = Calendar.getInstance();

        // Orders are placed for the following day
        Date currentDate = new Date();
        // Adding one day through Calendar rolls month and year, so an order made on 31-Dec-2023
        // gets orderDate 20240101 and a label of 01-Jan-2024.
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        cal.add(Calendar.DATE,1);
        Date tomorrow = cal.getTime();
        String formattedTomorrowDate = DateFormatter.format(tomorrow, "dd-MMM-yyyy");
        orderDate = DateFormatter.format(tomorrow, "yyyyMMdd");
        dateLabel.setText(formattedTomorrowDate);

        // The order-permission check runs asynchronously, so until its callback responds
        // orderStatus keeps its initial value.
        ApiContainer.createAuthService().readCanOrder(prefs.getString("token","")).enqueue(new MealOrderCheckCallback(this));

        // Called after orderDate is set because the menu request sends it; calling earlier would
        // send an empty date.
        loadMess();

        calendar = Calendar.getInstance();
        datePickLayout  =findViewById(R.id.datePick1);
        // The date picker is hidden, so in the shown code the order date stays fixed at tomorrow.
        datePickLayout.setVisibility(View.GONE);
        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // Updates only the shared calendar and the label; loadMess below still
                        // sends the orderDate field, which this listener does not change.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }

                    private void updateLabel() {
                        String myFormat = "dd-MMM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        dateLabel.setText(String.valueOf(sdf.format(calendar.getTime())));
                        loadMess();
                    }

                };
                // The dialog opens on whatever date calendar holds, so a second opening starts
                // from the previously picked date.
                new DatePickerDialog(MessExOrderTorriTiaManual.this, R.style.DatePickerTheme, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading....");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        // The progress view exists only after show() builds the dialog's layout, which is why
        // tinting comes after show().
        ProgressBar mProgressBar = loadingDialog.findViewById(android.R.id.progress);
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        // Room and employee requests run in parallel with the menu request; their callbacks
        // receive this activity and fill it in whenever each returns, in any order.
        ApiContainer.createAuthService()
                .getRoomList(prefs.getString("token", ""))
                .enqueue(new MessBuildingSpinnerCallback(this));

        ApiContainer.createAuthService().getDataKaryawan(prefs.getString("token","")).enqueue(new ManualMealCallback(this));

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any room spinner still on the "-PILIH-" placeholder blocks the order; session
                // and menu are not checked because populateMenu adds no placeholder.
                if (ViewUtils.spinnerTextEquals(gedungSpinner, "-PILIH-") ||
                        ViewUtils.spinnerTextEquals(lantaiSpinner, "-PILIH-") ||
                        ViewUtils.spinnerTextEquals(kamarSpinner, "-PILIH-")){
                    ApiContainer.showAlert(MessExOrderTorriTiaManual.this, "Info", "Pastikan anda memilih Gedung, Lantai, & Kamar!", com.calnovik.onepama.R.drawable.ic_info);
                }else {
                    // "cuti" and "lewat" each block with their own message, while "boleh" and
                    // every other value, including null-free unknown strings, reach the same
                    // confirmation.
                    if (orderStatus.equals("cuti")) {
                        ApiContainer.showAlert(MessExOrderTorriTiaManual.this, "Info", "Anda sedang dalam posisi cuti, tidak bisa order!", com.calnovik.onepama.R.drawable.ic_info);
                    } else if (orderStatus.equals("lewat")) {
                        ApiContainer.showAlert(MessExOrderTorriTiaManual.this, "Info", "Maksimal order jam 22:00!", com.calnovik.onepama.R.drawable.ic_info);
                    } else if (orderStatus.equals("boleh")) {
                        showConfirmDialog("Apakah anda yakin ingin memesan menu ini?");
                    } else {
                        showConfirmDialog("Apakah anda yakin ingin memesan menu ini?");
                    }
                }
            }
        });

        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MessExOrderTorriTiaManual.this, MessExReviewOrderManualHistoryPerNrp.class);
                // Passes the literal "manual" as the nrp extra instead of a typed NRP, so the
                // history screen receives the same value for every user.
                i.putExtra("nrp","manual");
                startActivity(i);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handles the action-bar up arrow by closing this screen, and still lets the superclass
        // see the item.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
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
     * Asks for confirmation and, on "Yes", snapshots the current field and spinner values into one
     * ClsMess and submits it; "No" attaches no action.
     */
    public void showConfirmDialog(String text){
        final LovelyStandardDialog dialog =new LovelyStandardDialog(MessExOrderTorriTiaManual.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary)
                .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                .setTitle("Confirmation")
                .setMessage(text)
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are read at the moment "Yes" is tapped, so edits made while the
                        // dialog is open are not lost.
                        ClsMess clsMess = new ClsMess();
                        clsMess.setDistrict(district);
                        clsMess.setTanggal(orderDate);
                        // Canteen is fixed to "TANIA" and the manual flag is set, marking this as
                        // an order typed on another's behalf.
                        clsMess.setKantin("TANIA");
                        clsMess.setNrp(nrpInput.getText().toString());
                        clsMess.setNama(namaInput.getText().toString());
                        clsMess.setJabatan(jabatanInput.getText().toString());
                        clsMess.setGedung(gedungSpinner.getSelectedItem().toString());
                        clsMess.setLantai(lantaiSpinner.getSelectedItem().toString());
                        clsMess.setKamar(kamarSpinner.getSelectedItem().toString());
                        clsMess.setSesi(sesiSpinner.getSelectedItem().toString());
                        clsMess.setMenu(menuSpinner.getSelectedItem().toString());
                        clsMess.setIsmanual(true);

                        // A fresh progress dialog per submit is handed to
                        // OrderTorriTiaSubmitCallback together with the activity, separate from
                        // the loadingDialog of onCreate.
                        ProgressDialog progressDialog = new ProgressDialog(MessExOrderTorriTiaManual.this);
                        progressDialog.setMessage("Loading...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.show();
                        ProgressBar mProgressBar = progressDialog.findViewById(android.R.id.progress);
                        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

                        ApiContainer.createAuthService()
                                .OrderTorriTia(prefs.getString("token", ""), clsMess)
                                .enqueue(new OrderTorriTiaSubmitCallback(MessExOrderTorriTiaManual.this, progressDialog));

                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Non-cancelable info dialog, so it closes only through its "Ok" button.
     */
    public void showDialogIfo(String dialogText){
        final LovelyStandardDialog dialog = new LovelyStandardDialog(MessExOrderTorriTiaManual.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected)
                .setCancelable(false)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(dialogText)
                .setPositiveButton("Ok", null).show();
    }

    /**
     * Rebuilds the floor spinner with "-PILIH-" first, then each distinct floor in messList for
     * the selected building, skipping "All". With rows (A,1,101), (A,1,102), (A,2,201) and
     * (B,3,301) and building A selected, the list becomes -PILIH-, 1, 2. An empty messList leaves
     * the spinner unchanged.
     */
    public static void populateLantai(final MessExOrderTorriTiaManual messExOrderTorriTiaManual){
        try {
            ArrayList<String> list = new ArrayList<>();
            list.add("-PILIH-");
            if(messExOrderTorriTiaManual.messList.size()>0){
                for(ClsMess item : messExOrderTorriTiaManual.messList){
                    // The duplicate check is a linear scan of the list, which keeps the first-seen
                    // order of floors.
                    if(list.contains(item.getLantai()))continue;
                    if(item.getLantai().equals("All"))continue;
                    if(item.getGedung().equals(messExOrderTorriTiaManual.gedungSpinner.getSelectedItem().toString())){
                        list.add(item.getLantai());
                    }
                }
                messExOrderTorriTiaManual.adapter = new ArrayAdapter<>(messExOrderTorriTiaManual, R.layout.temp_item_spinner3, list);
                messExOrderTorriTiaManual.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                messExOrderTorriTiaManual.lantaiSpinner.setAdapter(messExOrderTorriTiaManual.adapter);
                // Selecting a floor is handed to ManualMealSpinnerListener, which receives this
                // activity to continue the cascade.
                messExOrderTorriTiaManual.lantaiSpinner.setOnItemSelectedListener(new ManualMealSpinnerListener(messExOrderTorriTiaManual));
            }
        }catch (Exception e){
            ViewUtils.logDebugException(e, "error");
        }
    }

    /**
     * Same pattern as populateLantai one level down: a room is kept only when both its building
     * and floor match the current selections, so with building A and floor 1 the rows above give
     * -PILIH-, 101, 102.
     */
    public static void populateKamar(final MessExOrderTorriTiaManual messExOrderTorriTiaManual){
        try {
            ArrayList<String> list = new ArrayList<>();
            list.add("-PILIH-");
            if(messExOrderTorriTiaManual.messList.size()>0){
                for(ClsMess item : messExOrderTorriTiaManual.messList){
                    if(list.contains(item.getKamar()))continue;
                    if(item.getKamar().equals("All"))continue;
                    if(item.getGedung().equals(messExOrderTorriTiaManual.gedungSpinner.getSelectedItem().toString())
                        && item.getLantai().equals(messExOrderTorriTiaManual.lantaiSpinner.getSelectedItem().toString())){
                        list.add(item.getKamar());
                    }
                }
                messExOrderTorriTiaManual.adapter = new ArrayAdapter<>(messExOrderTorriTiaManual, R.layout.temp_item_spinner3, list);
                messExOrderTorriTiaManual.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                messExOrderTorriTiaManual.kamarSpinner.setAdapter(messExOrderTorriTiaManual.adapter);
                messExOrderTorriTiaManual.kamarSpinner.setOnItemSelectedListener(new ManualMealEmptySpinnerListener(messExOrderTorriTiaManual));
            }
        }catch (Exception e){
            ViewUtils.logDebugException(e, "error");
        }
    }

    /**
     * Rebuilds the menu spinner from menuList for the selected session with no placeholder, so the
     * first distinct menu is preselected and a session with no menus gives an empty spinner.
     */
    public static void populateMenu(final MessExOrderTorriTiaManual messExOrderTorriTiaManual){
        try {
            ArrayList<String> list = new ArrayList<>();
            if(messExOrderTorriTiaManual.menuList.size()>0){
                for(ClsMess item : messExOrderTorriTiaManual.menuList){
                    if(list.contains(item.getMenu()))continue;
                    if(item.getMenu().equals("All"))continue;
                    // Rows whose session differs from the selection are dropped; with rows (Pagi,
                    // Nasi), (Pagi, Soto), (Siang, Nasi), session Pagi gives Nasi, Soto.
                    if(item.getSesi().equals(messExOrderTorriTiaManual.sesiSpinner.getSelectedItem().toString())){
                        list.add(item.getMenu());
                    }
                }
                messExOrderTorriTiaManual.adapter = new ArrayAdapter<>(messExOrderTorriTiaManual, R.layout.temp_item_spinner3, list);
                messExOrderTorriTiaManual.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                messExOrderTorriTiaManual.menuSpinner.setAdapter(messExOrderTorriTiaManual.adapter);
                messExOrderTorriTiaManual.menuSpinner.setOnItemSelectedListener(new EmptyManualMealListener(messExOrderTorriTiaManual));
            }
        }catch (Exception e){
            ViewUtils.logDebugException(e, "error");
        }
    }

    /**
     * Fetches menus for orderDate and builds the session spinner from the distinct non-"All"
     * sessions; choosing a session triggers populateMenu, and the spinner's initial selection
     * normally fires that listener too, so the menu list follows.
     */
    public final void loadMess(){
        Call<List<ClsMess>> menuCall= ApiContainer.createAuthService().getMenuList(prefs.getString("token",""), orderDate);
        menuCall.enqueue(new Callback<List<ClsMess>>() {
            @Override
            public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
                // Unsuccessful responses and network failures are ignored, leaving both spinners
                // and menuList as they were.
                if (response.isSuccessful()){
                    // A null body makes menuList null; the size check then throws inside the try
                    // and is only logged.
                    menuList = response.body();
                    try {
                        ArrayList<String> list = new ArrayList<>();
                        if(menuList.size()>0){
                            for(ClsMess item : menuList){
                                if(list.contains(item.getSesi()))continue;
                                if(item.getSesi().equals("All"))continue;
                                list.add(item.getSesi());
                            }
                            adapter = new ArrayAdapter<>(MessExOrderTorriTiaManual.this, R.layout.temp_item_spinner3, list);
                            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            sesiSpinner.setAdapter(adapter);
                            // The listener is set on every successful load, replacing the earlier
                            // one, so only one session listener is ever active.
                            sesiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    populateMenu(MessExOrderTorriTiaManual.this);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        }
                    }catch (Exception e){
                        ViewUtils.logDebugException(e, "error");
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsMess>> call, Throwable t) {
            }
        });
    }

}
