/*
 * An activity form for recording a check-in: it fetches employees, locations, statuses and rooms
 * from a Retrofit service, fills two spinners that each start with a placeholder entry, and lets
 * the user pick a date and choose an employee from a popup list. onCreate binds the views and
 * listeners and calls loadData, and onResume calls loadData again, so the lists reload each time
 * the activity returns to the foreground, including right after creation. loadData switches
 * between three layouts: progress, content and failure. On submit, validateForm runs first, then a
 * confirmation dialog, then submitCheckin, which builds a field map, shows a loading dialog and
 * posts the map; the wrapper from dismissOnResult closes that dialog before
 * KarantinaInsertCallback receives the result.
 */
package com.calnovik.karvid.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import app.core.karvid.activity.EmployeeCloseListener;
import app.core.karvid.activity.EmployeeSearchListener;
import app.core.karvid.activity.EmployeeTextWatcher;
import app.core.karvid.activity.KarantinaInsertCallback;
import app.core.karvid.adapter.EmployeeAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.karvid.api.ServiceKarvid;
import com.calnovik.karvid.model.ClsEmployeeTangrat;
import com.calnovik.karvid.model.ClsGetKarvid;
import com.calnovik.karvid.model.ClsLokasiKarantina;
import com.calnovik.karvid.model.ClsStatusRapid;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.karvid.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KarvidCheckin extends AppCompatActivity {

    /**
     * This list and the next two are replaced by the lists in each successful loadData response;
     * they start empty until the first load finishes.
     */
    public List<ClsEmployeeTangrat> employees = new ArrayList<>();
    public List<ClsLokasiKarantina> locations = new ArrayList<>();
    public List<ClsStatusRapid> statuses = new ArrayList<>();
    /**
     * Stays null until the first successful load assigns the room list from the response.
     */
    public List<ClsLokasiKarantina> rooms;

    /**
     * Status spinner adapter, rebuilt on every successful load.
     */
    public ArrayAdapter<String> arrayAdapter;

    public EditText nrpField, nameField, companyField, districtField, departmentField,
            positionField, checkinDateField, roomNumberField;
    public Spinner locationSpinner, statusSpinner;
    public Button submitButton, cancelButton, tryAgainButton;

    public RelativeLayout pickDateLayout, pickNrpLayout;

    public SecurePreferences prefs;
    public String token;

    /**
     * Progress, content and failure layouts; each path in loadData leaves exactly one of them
     * visible.
     */
    public RelativeLayout pb, rlt, failledConnect;
    /**
     * Starts at the current time and then holds the last picked date, which seeds the next date
     * picker.
     */
    public Calendar myCalendar;

    /**
     * Employee popup; onBackPressed closes it first when it is showing.
     */
    public PopupWindow popupWindow_te;
    /**
     * Set in onCreate to the most recently created activity and cleared when that activity is
     * destroyed.
     */
    public static KarvidCheckin instance;

    /**
     * today is a yyyy-MM-dd string used as the default check-in date; validationMessage is set by
     * validateForm when a check fails and shown by the submit handler.
     */
    public String today, validationMessage;

    /**
     * Re-runs the full load, so the failure layout is hidden and the progress layout returns.
     */
    public static void retry(KarvidCheckin karvidCheckin){
        karvidCheckin.loadData();
    }
    /**
     * Reads every form value at call time, so it must run after validateForm has passed and the
     * spinners have adapters from a successful load.
     */
    public static void submitCheckin(KarvidCheckin karvidCheckin) {
        String login_nrp = karvidCheckin.prefs.getString("nrp");

        // A new random id is made for each submit, so submitting twice produces two records with
        // different pid values.
        String pid = UUID.randomUUID().toString();

        String nrp = karvidCheckin.nrpField.getText().toString();
        // Single quotes are stripped only from the name; for example, an entered name with one
        // apostrophe is sent with that apostrophe removed.
        String nama = karvidCheckin.nameField.getText().toString().replaceAll("[']", "");
        String perusahaan = karvidCheckin.companyField.getText().toString();
        String distrik = karvidCheckin.districtField.getText().toString();
        String departemen = karvidCheckin.departmentField.getText().toString();
        String jabatan = karvidCheckin.positionField.getText().toString();
        // The spinner items are location names from getNama_lokasi, so the value sent under
        // pid_lokasi is the displayed name text.
        String pid_lokasi = karvidCheckin.locationSpinner.getSelectedItem().toString();
        String status_checl = karvidCheckin.statusSpinner.getSelectedItem().toString();
        String checkin_date = karvidCheckin.checkinDateField.getText().toString();

        HashMap<String,String> fields = new HashMap<>();
        fields.put("pid",pid);
        fields.put("nrp",nrp);
        fields.put("nama",nama);
        // The phone entry is always the fixed masked text, never user input.
        fields.put("phone","****");
        fields.put("company",perusahaan);
        fields.put("distrik",distrik);
        fields.put("departemen",departemen);
        fields.put("jabatan",jabatan);
        fields.put("pid_lokasi",pid_lokasi);
        fields.put("status_checl",status_checl);
        fields.put("checkin_date",checkin_date);
        // Records the logged-in user's nrp from preferences, not the employee chosen in the form.
        fields.put("checkin_by",login_nrp);
        fields.put("keterangan","KARANTINA");

        Log.d("TAG", "insertData"+ UUID.randomUUID().toString());
        Log.d("TAG", "insertData"+ karvidCheckin.nrpField.getText().toString());
        Log.d("TAG", "insertData"+ karvidCheckin.nameField.getText().toString());
        Log.d("TAG", "insertData"+ "****");
        Log.d("TAG", "insertData"+ karvidCheckin.companyField.getText().toString());
        Log.d("TAG", "insertData"+ karvidCheckin.districtField.getText().toString());
        Log.d("TAG", "insertData"+ karvidCheckin.departmentField.getText().toString());
        Log.d("TAG", "insertData"+ karvidCheckin.positionField.getText().toString());
        Log.d("TAG", "insertData"+ karvidCheckin.locationSpinner.getSelectedItem().toString());
        Log.d("TAG", "insertData"+ karvidCheckin.statusSpinner.getSelectedItem().toString());
        Log.d("TAG", "insertData"+ karvidCheckin.checkinDateField.getText().toString());
        Log.d("TAG", "insertData"+ login_nrp);
        Log.d("TAG","insertData"+"KARANTINA");


        // The loading dialog must be shown before the call is queued, because the dismissOnResult
        // wrapper closes it once the call completes.
        DateFormatter.showLoading(karvidCheckin, "Loading.....");
        ServiceKarvid.InterfaceBrcb apiService = ServiceKarvid.getRetrofit();
        // Reads the token from preferences again rather than from the token field set in onCreate.
        apiService.InsertKarantinaNew(karvidCheckin.prefs.getString("token"), fields)
                .enqueue(dismissOnResult(new KarantinaInsertCallback(karvidCheckin)));
    }

    /**
     * Wraps a callback so the loading dialog closes only once the response or failure arrives.
     */
    private static <T> Callback<T> dismissOnResult(Callback<T> inner) {
        // Both paths dismiss before delegating, so the loading dialog closes even if the wrapped
        // callback throws.
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                dismissLoading();
                inner.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                dismissLoading();
                inner.onFailure(call, t);
            }
        };
    }

    private static void dismissLoading() {
        // Any exception from it is ignored, for example when no dialog was shown.
        try {
            // Closes whatever dialog the static DateFormatter.progressDialog field refers to.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * SplitCompat.installActivity must run after super.attachBaseContext so that this activity can
     * use code and resources from installed feature splits.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        SplitCompat.installActivity(this);
    }

    /**
     * Filters the employee list by the pid_user value from preferences and sends the token kept in
     * the token field.
     */
    public final void loadData() {
        failledConnect.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        rlt.setVisibility(View.GONE);

        ServiceKarvid.InterfaceBrcb apiService = ServiceKarvid.getRetrofit();
        Call<ClsGetKarvid> post = apiService.getNrpFilterKar(token, prefs.getString("pid_user"));
        post.enqueue(new Callback<ClsGetKarvid>() {
            @Override
            public void onResponse(Call<ClsGetKarvid> call, Response<ClsGetKarvid> response) {
                if(response.isSuccessful()) {
                    ClsGetKarvid ret = response.body();

                    employees=ret.getStr_emp();
                    locations=ret.getStr_lokasi();
                    statuses=ret.getStr_status();
                    rooms=ret.getStr_kamar();
                    pb.setVisibility(View.GONE);
                    rlt.setVisibility(View.VISIBLE);

                    List<String> listLokasi = new ArrayList<>();
                    // The placeholder sits at index 0, ahead of the real entries; for three
                    // locations the spinner has four items. validateForm compares against this
                    // exact text, so both strings must change together.
                    listLokasi.add("--Pilih Salah Satu--");
                    for (ClsLokasiKarantina lokasi : locations) {
                        listLokasi.add(lokasi.getNama_lokasi());
                    }

                    // The location adapter is kept only locally, unlike the status adapter, which
                    // is stored in arrayAdapter.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(KarvidCheckin.this, com.calnovik.onepama.R.layout.item_spinner, listLokasi);
                    adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
                    locationSpinner.setAdapter(adapter);

                    List<String> listStatus = new ArrayList<>();
                    listStatus.add("--Pilih Salah Satu--");
                    for (ClsStatusRapid x : statuses) {
                        listStatus.add(x.getKategori_rapid());
                    }

                    arrayAdapter = new ArrayAdapter<>(KarvidCheckin.this, com.calnovik.onepama.R.layout.item_spinner, listStatus);
                    arrayAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
                    statusSpinner.setAdapter(arrayAdapter);
                }
                else {
                    // A non-2xx response shows the failure layout and leaves the lists from any
                    // earlier load in place.
                    pb.setVisibility(View.GONE);
                    failledConnect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsGetKarvid> call, Throwable t) {
                // Network or conversion failures lead to the same failure layout as an
                // unsuccessful response.
                pb.setVisibility(View.GONE);
                failledConnect.setVisibility(View.VISIBLE);
            }
        });
    }




    @Override
    public void onBackPressed() {
        if (popupWindow_te != null && popupWindow_te.isShowing())
            popupWindow_te.dismiss();
        else
            super.onBackPressed();
    }

    /**
     * Views must be bound before loadData runs, because its callback changes their visibility and
     * fills the spinners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_karvid_checkin);

        prefs = new SecurePreferences(this);
        token = prefs.getString("token");
        String distrik = prefs.getString("distrik");

        setTitle("Form Checkin Karantina");

        Intent getIntentData = getIntent();
        String username = getIntentData.getStringExtra("header");

        // Formatted with the same yyyy-MM-dd pattern that updateCheckinDate uses, so default and
        // picked dates have one shape.
        today = DateFormatter.formatDate(new Date(), "yyyy-MM-dd");

        myCalendar = Calendar.getInstance();
        // The static reference points at the newest activity; onDestroy clears it only if it still
        // points here.
        instance = this;

        nrpField = findViewById(R.id.txt_nrp);
        nameField = findViewById(R.id.txt_nama);
        departmentField = findViewById(R.id.txt_departemen);
        districtField = findViewById(R.id.txt_distrik);
        positionField = findViewById(R.id.txt_jabatan);
        checkinDateField = findViewById(R.id.txt_tgl_ci);
        roomNumberField = findViewById(R.id.txt_nokamar);
        companyField = findViewById(R.id.txt_company);

        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);

        locationSpinner = findViewById(R.id.spn_lokasi);
        statusSpinner = findViewById(R.id.spn_status_ci);

        pickDateLayout = findViewById(R.id.pick_tgl_checkin);
        pickNrpLayout = findViewById(R.id.pick_nrp);

        pb = findViewById(R.id.prgs_master);
        failledConnect = findViewById(R.id.failled_connect);
        rlt = findViewById(R.id.rlt_master);
        LinearLayout lnr_no_data = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);

        checkinDateField.setText(today);

        // The picker's month is zero-based, like Calendar.MONTH, so it passes through unchanged;
        // picking March gives month 2, which formats as 03.
        DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);

            updateCheckinDate();
        };

        // The dialog opens on myCalendar's date, which is the current date until a pick updates
        // it.
        pickDateLayout.setOnClickListener(v -> new DatePickerDialog(
                KarvidCheckin.this,
                R.style.DatePickerTheme,
                date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH))
                .show());

        pickNrpLayout.setOnClickListener(v -> showEmployeePopup());

        // A failed check shows validationMessage; a passed check asks for confirmation, and only
        // the confirm button calls submitCheckin, with any exception shown in an error dialog.
        submitButton.setOnClickListener(v -> {
            Boolean returnValue = validateForm();
            if(returnValue){
                try {
                    ApiContainer.showProblemBanner(KarvidCheckin.this, "Confirm", "Apakah anda yakin menyimpan data Karantina ini ?",
                            "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    try {
                                        submitCheckin(KarvidCheckin.this);

                                    } catch (Exception e) {
                                        ApiContainer.showErrorDialog(KarvidCheckin.this, e.toString());
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception ce) {
                    ApiContainer.showErrorDialog(KarvidCheckin.this, ce.toString());
                }

            } else {
                ApiContainer.showErrorDialog(KarvidCheckin.this, validationMessage);
            }

        });

        cancelButton.setOnClickListener(v -> finish());

        tryAgainButton.setOnClickListener(v -> retry(KarvidCheckin.this));

        // onResume also calls loadData right after onCreate, so a fresh start queues two requests.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older activity's destruction from clearing a newer
        // activity's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void updateCheckinDate() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        EditText selectedDateView = checkinDateField;
        selectedDateView.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Checks run in order and the first failure sets the message; for example, with both nrp and
     * name empty, only the nrp message is reported.
     */
    private boolean validateForm() {
        boolean isValid;

        if (nrpField.getText().toString().isEmpty()) {
            validationMessage = "Pilih Nrp"; isValid = false;
        } else if (nameField.getText().toString().isEmpty()) {
            validationMessage = "Isikan Nama"; isValid = false;
        } else if (departmentField.getText().toString().isEmpty()) {
            validationMessage = "Isikan Departemen"; isValid = false;
        } else if (districtField.getText().toString().isEmpty()) {
            validationMessage = "Isikan Distrik"; isValid = false;
        } else if (positionField.getText().toString().isEmpty()) {
            validationMessage = "Isikan Jabatan"; isValid = false;
        } else if (companyField.getText().toString().isEmpty()) {
            validationMessage = "Isikan Perusahaan"; isValid = false;
        } else if (locationSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
            validationMessage = "Pilih salah satu Lokasi Karantina"; isValid = false;
        } else if (roomNumberField.getText().toString().isEmpty()) {
            validationMessage = "Isikan Nomor Kamar"; isValid = false;
        } else if (statusSpinner.getSelectedItem().equals("--Pilih Salah Satu--")) {
            validationMessage = "Pilih salah satu Status Karantina"; isValid = false;
        } else isValid = true;


        return isValid;
    }

    /**
     * Builds a new full-screen popup on every open, overwriting popupWindow_te, and lists the
     * employees field as it stands at that moment.
     */
    private void showEmployeePopup() {
        LayoutInflater inflaterNew = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;

        @SuppressLint("InflateParams")
        View popup_te = inflaterNew.inflate(R.layout.rv_data_emp_karvid, null);
        popupWindow_te = new PopupWindow(popup_te, width, height);

        ImageView btn_close = popup_te.findViewById(R.id.close);
        btn_close.setOnClickListener(new EmployeeCloseListener(KarvidCheckin.this));
        ImageView btn_search = popup_te.findViewById(R.id.search);
        EditText edt_search = popup_te.findViewById(R.id.searchText);
        TextView txt_title = popup_te.findViewById(R.id.txtTitle);
        txt_title.setText("List Karyawan");

        RecyclerView rv_gl = popup_te.findViewById(R.id.rv_gl);
        rv_gl.setLayoutManager(new LinearLayoutManager(KarvidCheckin.this, LinearLayoutManager.VERTICAL, false));
        final EmployeeAdapter adapter = new EmployeeAdapter(employees);
        rv_gl.setAdapter(adapter);

        btn_search.setOnClickListener(new EmployeeSearchListener(
                KarvidCheckin.this,
                txt_title,
                edt_search));
        // Typing in the search box is forwarded to the adapter through EmployeeTextWatcher as the
        // text changes.
        edt_search.addTextChangedListener(new EmployeeTextWatcher(KarvidCheckin.this, adapter));

        // Anchored to the content layout, which must be attached to a window for showAtLocation to
        // work.
        popupWindow_te.showAtLocation(rlt, Gravity.CENTER, 0, 0);
    }
}
