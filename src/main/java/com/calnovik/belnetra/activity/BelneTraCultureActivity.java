/*
 * Runs a form where the signed-in user assesses one operator's safety culture and sends the
 * answers to the server. onCreate reads the token and pid from SecurePreferences and starts two
 * Retrofit loads in getData: one fills the header, the other fills operatorList. While they run,
 * the progress, failure and content layouts are switched. The two spinners are filled by
 * setupSpinners, the operator field opens a popup built from operatorList, and the date field
 * opens a picker that writes through the shared calendar. Submit checks the fields in a fixed
 * order, then shows either an error dialog or a confirmation, and on Yes submitSafetyCulture turns
 * every answer into a string map and posts it.
 */
package com.calnovik.belnetra.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.belnetra.adapter.OperatorAdapter;
import app.belnetra.callback.CultureDismissListener;
import app.belnetra.callback.CultureEditListener;
import app.belnetra.callback.CultureSaveCallback;
import app.belnetra.callback.CultureSearchWatcher;
import app.belnetra.callback.ExitMenuClickListener;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.api.ServiceBelneTra;
import com.calnovik.belnetra.model.ClsGetDataEmploye;
import com.calnovik.belnetra.model.ClsGetDataOperator;
import com.calnovik.belnetra.model.ClsGetDataUmum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The static helpers receive the activity as a parameter and read and write its public fields
 * directly, so every widget reference here has to be bound before those helpers run.
 */
public class BelneTraCultureActivity extends AppCompatActivity {

    /**
     * Points to the live activity from onCreate on; onDestroy clears it only while it still refers
     * to that same activity, so a newer instance that has already replaced it keeps its reference.
     */
    public static BelneTraCultureActivity instance;

    /**
     * Null until the operator popup is first opened; each call to showOperatorPopup replaces it
     * with a new window, and onBackPressed checks it before falling back to the default back
     * action.
     */
    public PopupWindow operatorPopup;

    public TextView namaText,nrpText,distrikText;
    public RelativeLayout progressLayout,failedLayout,contentLayout, pickTanggalLayout,pickOprLayout;
    public LinearLayout otherInsidenLayout;
    public Button submitButton;

    /**
     * Today's date as a yyyy-MM-dd string; it becomes the initial text of the date field, so the
     * form can pass validation without the picker ever being opened.
     */
    public String  dateToday;

    public SecurePreferences prefs;
    public String token, pidUser;
    public EditText tanggalEdit,nrpOperatorEdit,namaOperatorEdit,otherEgiOperatorEdit,otherEgiLokasiEdit,otherPotensiEdit;
    public RadioGroup severityGroup, P5M_severityGroup, P2H_severityGroup, kondisi_severityGroup, operasi_severityGroup, jarak_severityGroup,
            rambu_severityGroup, kabin_severityGroup, lokasi_severityGroup, substandar_severityGroup, prosedur_severityGroup,
            SAP_severityGroup, pelanggaran_severityGroup,kritis_severityGroup, potensiGroup;
    public RadioButton yesRadio, P5M_yesRadio, P2H_yesRadio, kondisi_yesRadio,operasi_yesRadio,jarak_yesRadio,
            rambu_yesRadio, kabin_yesRadio, lokasi_yesRadio, substandar_yesRadio, prosedur_yesRadio,
            SAP_yesRadio, pelanggaran_yesRadio,kritis_yesRadio, otherRadio,trafficRadio,tailgatingRadio,longsorRadio,tergulingRadio,senggolanRadio,amblasRadio;


    public Spinner egiSpinner,lokasiKerjaSpinner;
    /**
     * Written by the spinner listeners: the literal "OTHER" when that entry is picked, otherwise
     * the entry's text, which includes the placeholder at position 0; null until a spinner first
     * reports a selection.
     */
    public String selectedEgi,selectedLokasi;

    /**
     * Starts empty and is replaced by the list from the general-data response; a popup opened
     * before that response arrives gets the empty list in its adapter.
     */
    public List<ClsGetDataOperator> operatorList = new ArrayList<>();

    public ClsGetDataUmum dataUmum;

    /**
     * Shared by the date picker's starting values and its result handler, so after one pick the
     * picker reopens on the last chosen date instead of today.
     */
    public Calendar calendar;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity load code and resources from dynamically delivered feature modules;
        // it has to run after super.attachBaseContext, because it needs the base context that call
        // attaches.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opr_survei_culture);
        setTitle("Penilaian Safety Culture Operator 2020");
        // Published before any request is started, so anything reached through instance during the
        // load already sees this activity.
        instance=this;

        // Formatted once at creation, so a form left open past midnight keeps the earlier default
        // date.
        dateToday = ViewUtils.formatNowDefault("yyyy-MM-dd");

        prefs = new SecurePreferences(this);
        token = prefs.getString("token");
        prefs.getString("district");
        pidUser = prefs.getString("pid_user");
        prefs.getString("nrp");
        prefs.getString("name");

        calendar = Calendar.getInstance();


        namaText = findViewById(R.id.nama);
        nrpText = findViewById(R.id.nrp);
        distrikText = findViewById(R.id.distrik);

        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.rlt_master);
        submitButton = findViewById(R.id.btn_submit);
        Button tryAgain = findViewById(R.id.btn_try_again);
        tanggalEdit = findViewById(R.id.tgl_rencana);
        pickTanggalLayout = findViewById(R.id.pickTglRencana);
        pickOprLayout = findViewById(R.id.pick_opr);
        otherInsidenLayout = findViewById(R.id.lnr_other_insiden);
        nrpOperatorEdit = findViewById(R.id.nrp_operator);
        namaOperatorEdit = findViewById(R.id.nama_operator);
        egiSpinner =  findViewById(R.id.spn_egi_operator);
        lokasiKerjaSpinner =  findViewById(R.id.spn_lokasi_kerja);
        otherEgiOperatorEdit = findViewById(R.id.other_egi_operator);
        otherEgiLokasiEdit = findViewById(R.id.other_egi_lokasi);
        otherPotensiEdit = findViewById(R.id.other_egi_lokasi);


        severityGroup =  findViewById(R.id.rg_severity);
        P5M_severityGroup = findViewById(R.id.rg_P5M_severity);
        P2H_severityGroup = findViewById(R.id.rg_P2H_severity);
        kondisi_severityGroup = findViewById(R.id.rg_kondisi_severity);
        operasi_severityGroup = findViewById(R.id.rg_operasi_severity);
        jarak_severityGroup = findViewById(R.id.rg_jarak_severity);
        rambu_severityGroup = findViewById(R.id.rg_rambu_severity);
        kabin_severityGroup = findViewById(R.id.rg_kabin_severity);
        lokasi_severityGroup = findViewById(R.id.rg_lokasi_severity);
        substandar_severityGroup = findViewById(R.id.rg_substandar_severity);
        prosedur_severityGroup = findViewById(R.id.rg_prosedur_severity);
        SAP_severityGroup = findViewById(R.id.rg_SAP_severity);
        pelanggaran_severityGroup = findViewById(R.id.rg_pelanggaran_severity);
        kritis_severityGroup = findViewById(R.id.rg_kritis_severity);
        potensiGroup = findViewById(R.id.rg_potensi_inseden);
        yesRadio =  findViewById(R.id.rb_Ya);
        P5M_yesRadio = findViewById(R.id.rb_P5M_Ya);
        P2H_yesRadio = findViewById(R.id.rb_P2H_Ya);
        kondisi_yesRadio = findViewById(R.id.rb_kondisi_Ya);
        operasi_yesRadio = findViewById(R.id.rb_operasi_Ya);
        jarak_yesRadio = findViewById(R.id.rb_jarak_Ya);
        rambu_yesRadio = findViewById(R.id.rb_rambu_Ya);
        kabin_yesRadio = findViewById(R.id.rb_kabin_Ya);
        lokasi_yesRadio = findViewById(R.id.rb_lokasi_Ya);
        substandar_yesRadio = findViewById(R.id.rb_substandar_Ya);
        prosedur_yesRadio = findViewById(R.id.rb_prosedur_Ya);
        SAP_yesRadio = findViewById(R.id.rb_SAP_Ya);
        pelanggaran_yesRadio = findViewById(R.id.rb_pelanggaran_Ya);
        kritis_yesRadio = findViewById(R.id.rb_kritis_Ya);

        RadioButton noRadio = findViewById(R.id.rb_Tidak);
        RadioButton P5M_NoRadio = findViewById(R.id.rb_P5M_Tidak);
        RadioButton P2H_NoRadio = findViewById(R.id.rb_P2H_Tidak);
        RadioButton kondisi_NoRadio = findViewById(R.id.rb_kondisi_Tidak);
        RadioButton operasi_NoRadio = findViewById(R.id.rb_operasi_Tidak);
        RadioButton jarak_NoRadio = findViewById(R.id.rb_jarak_Tidak);
        RadioButton rambu_NoRadio = findViewById(R.id.rb_rambu_Tidak);
        RadioButton kabin_NoRadio = findViewById(R.id.rb_kabin_Tidak);
        RadioButton lokasi_NoRadio = findViewById(R.id.rb_lokasi_Tidak);
        RadioButton substandar_NoRadio = findViewById(R.id.rb_substandar_Tidak);
        RadioButton prosedur_NoRadio = findViewById(R.id.rb_prosedur_Tidak);
        RadioButton SAP_NoRadio = findViewById(R.id.rb_SAP_Tidak);
        RadioButton pelanggaran_NoRadio = findViewById(R.id.rb_pelanggaran_Tidak);
        RadioButton kritis_NoRadio = findViewById(R.id.rb_kritis_Tidak);


         trafficRadio = findViewById(R.id.rb_traffic);
         tailgatingRadio = findViewById(R.id.rb_tailgating);
         longsorRadio = findViewById(R.id.rb_longsor);
         tergulingRadio = findViewById(R.id.rb_terguling);
         senggolanRadio = findViewById(R.id.rb_senggolan);
         amblasRadio = findViewById(R.id.rb_amblas);
         otherRadio = findViewById(R.id.rb_other);

        // Each fixed incident choice hides the free-text section when it becomes checked; the
        // false event is ignored, because within the group unchecking one radio always means a
        // sibling became checked, and that sibling's listener sets the visibility.
        trafficRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    otherInsidenLayout.setVisibility(View.GONE);
                }
            }
        });

        tailgatingRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    otherInsidenLayout.setVisibility(View.GONE);
                }
            }
        });

        longsorRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    otherInsidenLayout.setVisibility(View.GONE);
                }
            }
        });

        tergulingRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    otherInsidenLayout.setVisibility(View.GONE);
                }
            }
        });

        senggolanRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    otherInsidenLayout.setVisibility(View.GONE);
                }
            }
        });

        amblasRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    otherInsidenLayout.setVisibility(View.GONE);
                }
            }
        });

        // This is the one choice that reveals the free-text incident section; its text is read at
        // submit time and required by the validation in the submit handler.
        otherRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    otherInsidenLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // getData only enqueues requests and returns at once, so the spinners are filled right
        // away while the progress layout is showing.
        getData();
        setupSpinners();


        pickOprLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOperatorPopup(BelneTraCultureActivity.this);
            }
        });
        // Retry restarts both requests and rebuilds both spinners; setting fresh adapters puts
        // each spinner back on its placeholder entry.
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(BelneTraCultureActivity.this);
                setupSpinners();
            }
        });


        tanggalEdit.setText(dateToday);

        // The picker is created anew on each tap; its listener only changes calendar and the date
        // field, so cancelling the picker leaves both as they were.
        pickTanggalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // DatePicker months are zero-based like Calendar.MONTH, so they are copied
                        // without adjustment: day 5 of the third month arrives as monthOfYear 2
                        // and is formatted as MM "03", giving "...-03-05".
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US keeps the digits ASCII whatever the device locale is, so the
                        // picked date matches the format of dateToday.
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyy-MM-dd", Locale.US);

                        ViewUtils.setFormattedDate(calendar,sdf,tanggalEdit);
                    }
                };

                new DatePickerDialog(BelneTraCultureActivity.this,
                        R.style.DatePickerTheme, dateSetListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and only the first failure is reported; for example, an
                // empty date together with an empty operator NRP shows just the date message, and
                // error stays empty when every check passes.
                String error = "";
                if (ViewUtils.isTextEmpty(tanggalEdit)) {
                    error = "Tanggal Belum Dipilih";
                } else if (ViewUtils.isTextEmpty(nrpOperatorEdit)) {
                    error = "Nrp Operator belum diisi";
                } else if (ViewUtils.isTextEmpty(namaOperatorEdit)) {
                    error = "Nama operator belum diisi";
                } else if (ViewUtils.isSpinnerEmpty(egiSpinner)) {
                    error = "Pilih salah satu egi";
                } else if (ViewUtils.isSpinnerEmpty(lokasiKerjaSpinner)) {
                    error = "Pilih lokasi kerja";
                } else if (severityGroup.getCheckedRadioButtonId() == -1 || P5M_severityGroup.getCheckedRadioButtonId() == -1
                || P2H_severityGroup.getCheckedRadioButtonId() == -1 || kondisi_severityGroup.getCheckedRadioButtonId() == -1
                || operasi_severityGroup.getCheckedRadioButtonId() == -1 || jarak_severityGroup.getCheckedRadioButtonId() == -1
                || rambu_severityGroup.getCheckedRadioButtonId() == -1 || kabin_severityGroup.getCheckedRadioButtonId() == -1
                || lokasi_severityGroup.getCheckedRadioButtonId() == -1 || substandar_severityGroup.getCheckedRadioButtonId() == -1
                || prosedur_severityGroup.getCheckedRadioButtonId() == -1 || SAP_severityGroup.getCheckedRadioButtonId() == -1
                || pelanggaran_severityGroup.getCheckedRadioButtonId() == -1 || kritis_severityGroup.getCheckedRadioButtonId() == -1
                || potensiGroup.getCheckedRadioButtonId() == -1 )
                {
                    // Reached when any of the fifteen radio groups returns -1 from
                    // getCheckedRadioButtonId, which means no button in that group is checked.
                    error = "Data belum lengkap, pilih salah satu !";
                } else if(ViewUtils.isTextEmpty(otherPotensiEdit) && otherRadio.isChecked()) {
                    // The incident free text is required only when the other-incident radio is
                    // checked, and this check runs only after every group, including potensiGroup,
                    // has a selection.
                    error = "Other materi harus diisi!";
                }
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog;
                // An error gives a dialog with a single Ok button; only the confirmation path can
                // reach submitSafetyCulture, and that happens only through its Yes button.
                if(!TextUtils.isEmpty(error)) {
                    dialog =new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraCultureActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    dialog.setTitle("Info");

                    dialog.setMessage(error);
                    dialog.setPositiveButton("Ok", null);
                    dialog.show();
                }else {
                    dialog =new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraCultureActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Apakah Data Yang Anda Input Sudah Sesuai?");

                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitSafetyCulture(BelneTraCultureActivity.this);
                        }
                    });

                    dialog.setNegativeButton("No", null);
                    dialog.show();

                }

            }
        });

    }


    /**
     * A static entry point that just restarts the same two loads on the given activity.
     */
    public static void reloadData(BelneTraCultureActivity context) {
        context.getData();
    }

    /**
     * Each call rebinds the three free-text fields and attaches new adapters with new listeners to
     * both spinners. Callers that need to keep the user's choices, as submitSafetyCulture does,
     * must save the selected positions first and restore them afterwards.
     */
    public void setupSpinners() {

         otherEgiOperatorEdit = findViewById(R.id.other_egi_operator);
         otherEgiLokasiEdit = findViewById(R.id.other_egi_lokasi);
         otherPotensiEdit = findViewById(R.id.other_potensi);
        ArrayList<String> egiArray;
        ArrayAdapter<String> egiAdapter;
        // Entry 0 is the placeholder and "OTHER" is added last; the listener below relies on that
        // exact text to show the free-text field.
        egiArray = ViewUtils.listOfFive("--Pilih Salah Satu--",
                "LOADER OB", "HAULER OB", "LOADER COAL", "HAULER COAL");
        ViewUtils.addFourStrings(egiArray, "DOZZER", "DRILLING","GRADER","UNIT GENERAL SUPPORT");
        egiArray.add("OTHER");
        egiAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, egiArray);
        egiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        egiSpinner.setAdapter(egiAdapter);

        egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // The choice is stored, not the free text: "OTHER" is kept as a marker, and
                // submitSafetyCulture later replaces it with what was typed into
                // otherEgiOperatorEdit.
                String selectedItem = parent.getItemAtPosition(position).toString();

                if (selectedItem == "OTHER")
                {
                    otherEgiOperatorEdit.setVisibility(View.VISIBLE);
                    selectedEgi = "OTHER";
                }
                else
                {
                    otherEgiOperatorEdit.setVisibility(View.GONE);
                    selectedEgi = selectedItem;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        ArrayList<String> lokasiArray;
        ArrayAdapter<String> lokasiAdapter;
        // Built in the same shape as the egi list, with the placeholder first and "OTHER" last, so
        // the same listener pattern applies.
        lokasiArray = new ArrayList<String>();
        lokasiArray.add("--Pilih Salah Satu--");
        lokasiArray.add("FRONT (OB / COAL)");
        lokasiArray.add("DISPOSAL");

        ViewUtils.addFourStrings(lokasiArray, "MINING ROAD", "DRILLING AREA","SUMP / POND","HAULING ROAD");
        lokasiArray.add("ROOM / STOCKPILE");
        lokasiArray.add("PIT STOP / CHANGE SHIFT");
        lokasiArray.add("OTHER");
        lokasiAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lokasiArray);
        lokasiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lokasiKerjaSpinner.setAdapter(lokasiAdapter);

        lokasiKerjaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // As with egi, "OTHER" reveals otherEgiLokasiEdit and is stored as a marker that
                // the submit step swaps for the typed location.
                String selectedItem = parent.getItemAtPosition(position).toString();

                if (selectedItem == "OTHER")
                {
                    otherEgiLokasiEdit.setVisibility(View.VISIBLE);
                    selectedLokasi = "OTHER";
                }
                else
                {
                    otherEgiLokasiEdit.setVisibility(View.GONE);
                    selectedLokasi = selectedItem;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

    }

    @Override
    public void onBackPressed() {

        // An open operator popup is closed first, so pressing back while choosing an operator
        // returns to the form rather than leaving the activity.
        if (operatorPopup!=null&&operatorPopup.isShowing()) operatorPopup.dismiss();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Shows the loading state and fires two independent requests: the employee header and the
     * operator/general data. Both drive the same three layouts, so whichever callback finishes
     * last decides what is shown. Once either call has failed, the failure layout stays shown even
     * if the other call succeeds.
     */
    public final void getData(){

       failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        ServiceBelneTra.getRetrofit().getEmpBelneTra(token,pidUser).enqueue(new Callback<List<ClsGetDataEmploye>>() {
            @Override
            public void onResponse(Call<List<ClsGetDataEmploye>> call, Response<List<ClsGetDataEmploye>> response) {
                if (response.isSuccessful() && !response.body().isEmpty()) {

                    List<ClsGetDataEmploye> object = response.body();

                    String nrp = object.get(0).getNrp();
                    String name = object.get(0).getName();
                    String distrik = object.get(0).getDSTRCT_CODE();

                    namaText.setText(name);
                    nrpText.setText(nrp);
                    distrikText.setText(distrik);


                    if (failedLayout.getVisibility() != View.VISIBLE) {
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                } else {

                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<List<ClsGetDataEmploye>> call, Throwable t) {
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }
        });

        // This repeats the state set above; neither callback can have run yet, because Retrofit
        // delivers its Android callbacks on the main thread, which is still busy running this
        // method.
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // The same token and pid keys are read again from preferences here instead of from the
        // fields; both hold the same values set in onCreate.
        ServiceBelneTra.getRetrofit().getDataAllBelneTra(prefs.getString("token"),
                prefs.getString("pid_user")).enqueue(new Callback<ClsGetDataUmum>() {
            @Override
            public void onResponse(Call<ClsGetDataUmum> call, Response<ClsGetDataUmum> response) {
                if(response.isSuccessful()) {

                    dataUmum = response.body();
                    // Only the field is replaced; an adapter created earlier by showOperatorPopup
                    // keeps the list it was given.
                    operatorList = dataUmum.getList_operator();
                    progressLayout.setVisibility(View.GONE);
                    if (failedLayout.getVisibility() != View.VISIBLE) {
                        contentLayout.setVisibility(View.VISIBLE);
                    }

                } else {

                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsGetDataUmum> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a full-screen popup listing operators from the list held at this moment. The search
     * field filters through the same adapter instance. The popup is stored in operatorPopup so back
     * press can dismiss it.
     */
    public static void showOperatorPopup(final BelneTraCultureActivity context) {

        // Inflated with no parent, because the PopupWindow supplies its own container and
        // MATCH_PARENT sizes it to cover the screen.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popUp = inflater.inflate(R.layout.temp_daftar_gl, null);

        context.operatorPopup = new PopupWindow(
                popUp,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        ImageView exit = popUp.findViewById(R.id.close);
        exit.setOnClickListener(new CultureDismissListener(context));

        final ImageView search = popUp.findViewById(R.id.search);
        final EditText searchText = popUp.findViewById(R.id.searchText);
        final TextView title = popUp.findViewById(R.id.txtTitle);
        title.setText("Data Operator");

        final RecyclerView rvEmp = popUp.findViewById(R.id.rv_gl);
        rvEmp.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter is built on the list held at this moment, and the search watcher receives
        // this same adapter, so filtering works on that list.
        final OperatorAdapter operatorAdapter = new OperatorAdapter(context.operatorList);
        rvEmp.setAdapter(operatorAdapter);

        search.setOnClickListener(new CultureEditListener(context,title,searchText));

        searchText.addTextChangedListener(new CultureSearchWatcher(context,operatorAdapter));

        // contentLayout serves only as the anchor that supplies the window token; Gravity.CENTER
        // with zero offsets centres the popup, which fills the screen anyway.
        context.operatorPopup.showAtLocation(context.contentLayout, Gravity.CENTER, 0, 0);

    }

    public static void submitSafetyCulture(BelneTraCultureActivity context) {

        // Runs setupSpinners again before reading the form. This rebinds the three "other" edit
        // fields, and otherPotensiEdit is taken from other_potensi here. It also sets fresh
        // adapters on both spinners, and the previous selections are restored afterwards.
        int egiPosition = context.egiSpinner.getSelectedItemPosition();
        int lokasiPosition = context.lokasiKerjaSpinner.getSelectedItemPosition();
        context.setupSpinners();
        context.egiSpinner.setSelection(egiPosition);
        context.lokasiKerjaSpinner.setSelection(lokasiPosition);

        // A new random id is generated on every call, so confirming twice sends two maps with
        // different pid values.
        String randomPid = UUID.randomUUID().toString();
        // The district sent to the server comes from preferences, not from the distrik text shown
        // in the header.
        String distrik_pid_user = context.prefs.getString("district");

        // The assessor's NRP and name are taken from the header text views, which the employee
        // request fills from the first element of its response.
        String nrpGL = context.nrpText.getText().toString();
        String namaGL = context.namaText.getText().toString();
        String tanggal = context.tanggalEdit.getText().toString();
        String nrp_operator = context.nrpOperatorEdit.getText().toString();
        String nama_operator = context.namaOperatorEdit.getText().toString();
        // A spinner set to "OTHER" sends what was typed instead: choosing OTHER and typing "CRANE"
        // puts "CRANE" under the egi key.
        String egi_operator = context.selectedEgi;
            if(egi_operator == "OTHER"){
                egi_operator = context.otherEgiOperatorEdit.getText().toString();
            }

        String loksi_operator = context.selectedLokasi;
            if(loksi_operator == "OTHER"){
                loksi_operator = context.otherEgiLokasiEdit.getText().toString();
            }

        String nilai_ftw = "Tidak";

        // Each yes/no question becomes "Ya" when its Ya button is checked and "Tidak" otherwise;
        // validation has already required a choice in every group, so "Tidak" here means the Tidak
        // button was picked.
        if(context.yesRadio.isChecked()){
            nilai_ftw = "Ya";
        }else {
            nilai_ftw = "Tidak";
        }

        String nilai_5M = "Tidak";

        if(context.P5M_yesRadio.isChecked()){
            nilai_5M = "Ya";
        }

        String nilai_2H = "Tidak";

        if(context.P2H_yesRadio.isChecked()){
            nilai_2H = "Ya";
        }
        String nilai_kondisi = "Tidak";

        if(context.kondisi_yesRadio.isChecked()){
            nilai_kondisi = "Ya";
        }

        String nilai_fatigue = "Tidak";

        if(context.operasi_yesRadio.isChecked()){
            nilai_fatigue = "Ya";
        }

        String nilai_jarak = "Tidak";

        if(context.jarak_yesRadio.isChecked()){
            nilai_jarak = "Ya";
        }

        String nilai_rambu = "Tidak";

        if(context.rambu_yesRadio.isChecked()){
            nilai_rambu = "Ya";
        }

        String nilai_kabin = "Tidak";

        if(context.kabin_yesRadio.isChecked()){
            nilai_kabin = "Ya";
        }

        String nilai_lokasi = "Tidak";

        if(context.lokasi_yesRadio.isChecked()){
            nilai_lokasi = "Ya";
        }

        String nilai_substandard = "Tidak";

        if(context.substandar_yesRadio.isChecked()){
            nilai_substandard = "Ya";
        }
        String nilai_prosedur = "Tidak";

        if(context.prosedur_yesRadio.isChecked()){
            nilai_prosedur = "Ya";
        }

        String nilai_SAP = "Tidak";

        if(context.SAP_yesRadio.isChecked()){
            nilai_SAP = "Ya";
        }

        String nilai_pelanggaran = "Tidak";

        if(context.pelanggaran_yesRadio.isChecked()){
            nilai_pelanggaran = "Ya";
        }

        String nilai_kritis = "Tidak";

        if(context.kritis_yesRadio.isChecked()){
            nilai_kritis = "Ya";
        }

        String potensi_insiden = "";

        // The first checked incident radio in this order sets the value that is sent; these fixed
        // strings are what reach the server, whatever text the radios show. The other choice sends
        // the typed text instead.
        if (context.trafficRadio.isChecked()){
            potensi_insiden = "Traffice";
        }else if (context.tailgatingRadio.isChecked()){
            potensi_insiden = "Tailgating";
        }else if (context.longsorRadio.isChecked()){
            potensi_insiden = "Longsor";
        }else if (context.tergulingRadio.isChecked()){
            potensi_insiden = "Terguling A2B";
        }else if (context.senggolanRadio.isChecked()){
            potensi_insiden = "Senggolan Antar Unit A2B";
        }else if (context.amblasRadio.isChecked()){
            potensi_insiden = "Amblas";
        }else if (context.otherRadio.isChecked()){
            potensi_insiden = context.otherPotensiEdit.getText().toString();
        }




        // The progress dialog is shown before the request is built and is handed to
        // CultureSaveCallback along with the activity, so the reply handling has access to it.
        ProgressDialog loading = new ProgressDialog(context);
        loading.setMessage("Loading....");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        // Looked up after show(), because ProgressDialog creates its inner views when it is first
        // shown.
        ProgressBar progressBar = loading.findViewById(android.R.id.progress);

        // Tints the loading spinner and starts the request map with the generated pid
        HashMap<String, String> map = ViewUtils.filterMapPut(progressBar.getIndeterminateDrawable(), Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN, "pid", randomPid);
        // The keys follow the server's names, not the field names: the operasi answer goes under
        // fatigue, prosedur under rekan_kerja, the lokasi radio under lokasi_kerja while the
        // spinner location goes under lokasi, and kritis under kondisi_kritis_nextshift.
        map.put("nrp_gl",nrpGL);
        map.put("nama_gl",namaGL);
        map.put("distrik",distrik_pid_user);
        map.put("tanggal",tanggal);
        map.put("nrp_operator",nrp_operator);
        map.put("nama_operator",nama_operator);
        map.put("egi",egi_operator);
        map.put("lokasi",loksi_operator);
        map.put("ftw",nilai_ftw);
        map.put("p_lima_m",nilai_5M);
        map.put("p_dua_h",nilai_2H);
        map.put("kondisi_kritis",nilai_kondisi);
        map.put("fatigue",nilai_fatigue);
        map.put("jaga_jarak",nilai_jarak);
        map.put("rambu",nilai_rambu);
        map.put("kabin",nilai_kabin);
        map.put("lokasi_kerja",nilai_lokasi);
        map.put("substandart",nilai_substandard);
        map.put("rekan_kerja",nilai_prosedur);
        map.put("sap",nilai_SAP);
        map.put("pelanggaran",nilai_pelanggaran);
        map.put("kondisi_kritis_nextshift",nilai_kritis);
        map.put("potensi_insiden",potensi_insiden);

        // The token is read from preferences again for the insert call, and the map travels as the
        // request's data; any result handling happens in CultureSaveCallback.
        ServiceBelneTra.getRetrofit().insertDataBelneTraSafetyCulture(context.prefs.getString("token"),map).enqueue(new CultureSaveCallback(context,loading));


    }

    /**
     * Shows a message with a smile image. Pressing OK returns to the menu (ExitMenuClickListener).
     */
    public static void showMessageDialog(BelneTraCultureActivity context, String message) {

        // The image is set as the dialog's custom view, so it appears below the message text in
        // the AlertDialog layout.
        ImageView smileImage = new ImageView(context);
        smileImage.setImageResource(R.drawable.ic_smile);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, com.calnovik.onepama.R.style.Theme_AppCompat_Light_Dialog);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new ExitMenuClickListener(context));
        builder.setView(smileImage);
        builder.create().show();

    }



}
