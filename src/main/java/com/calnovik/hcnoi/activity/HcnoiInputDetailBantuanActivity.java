/*
 * Collects one receipt line for an assistance form and sends it to the server. onCreate reads the
 * form number, family status and claim flag from the launching intent, binds the views, then
 * starts two requests that fill the patient and category spinners. Their selection listeners store
 * the relation code, category code and plafon amount in fields that the save step reads later. The
 * chosen category also decides whether the nominal is locked to the plafon, left free, or blocked
 * by a dialog that reloads both lists. Saving validates the inputs in a fixed order, asks for
 * confirmation, builds a ClsBantuanDetail, enqueues it and closes the screen, and every request
 * sends the "token" value from SecurePreferences.
 */
package com.calnovik.hcnoi.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.bantuan.HospitalListCallback;
import app.bantuan.SaveBantuanDetailCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.hcnoi.api.ServiceHcnoi;
import com.calnovik.hcnoi.model.ClsBantuanDetail;
import com.calnovik.hcnoi.model.ClsFamily;
import com.calnovik.hcnoi.model.ClsJenisBantuan;
import com.calnovik.onepama.hcnoi.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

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

public class HcnoiInputDetailBantuanActivity extends AppCompatActivity implements View.OnClickListener {

    //region Variable

    public String screenTitle,compactDate, jenisBantuanKode,keluargaStatus,claimFlag,noForm,relasi, isoDate,plafonAmount;
    /**
     * Backing list for the patient spinner; it is cleared and refilled on every family load in the
     * same order as the response, so a spinner position also indexes the response list.
     */
    public List<String> familyNameList =  ViewUtils.emptyList();
    public List<String> pendingItems = new ArrayList();

    public Spinner pasienSpinner, kategoriSpinner;
    public MessageDialogHelper progressDialogHelper;
    /**
     * Holds the last date picked and seeds the date picker, so reopening the picker starts on the
     * previous choice.
     */
    public Calendar calendar;

    public EditText noFormEdit, relasiEdit, tanggalEdit, diagnosaEdit, nominalEdit, klinikEdit, lokasiEdit;

    public RelativeLayout tglLayout, masterLayout, pickRsLayout;
    public LinearLayout progressLayout;

    public SecurePreferences prefs;
    public ArrayAdapter<String> familyArrayAdapter, jenisArrayAdapter;
    public Button saveButton;
    public Button cancelButton;

    //endregion

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat.installActivity gives this activity access to the code and resources of the
        // installed feature module; layouts and ids below come from both this module's R and
        // com.calnovik.onepama.R.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hcnoi_input_detail_bantuan);
        prefs = new SecurePreferences(this);

        screenTitle = "Tambah kwitansi";
        // getStringExtra returns null for a missing extra; keluargaStatus and claimFlag are read
        // later only when the MAR category is selected.
        noForm = getIntent().getStringExtra("noform");
        keluargaStatus = getIntent().getStringExtra("keluarga");
        claimFlag = getIntent().getStringExtra("claim");

        DateFormatter.format(new Date(), "yyyyMMdd");
        //Calendar
        calendar = Calendar.getInstance();

        // compactDate is fixed once here, so a screen left open past midnight still sends the day
        // it was opened on.
        compactDate = ViewUtils.formatNowDefault("yyyyMMdd");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(screenTitle);
        }

        //region Widget Control Handler
        pasienSpinner = findViewById(R.id.spn_pasien);
        kategoriSpinner = findViewById(R.id.spn_kategori);
        relasiEdit = findViewById(R.id.edt_relasi);
        diagnosaEdit = findViewById(R.id.edt_diagnosa);
        nominalEdit = findViewById(R.id.edt_nominal);
        klinikEdit = findViewById(R.id.edt_klinik);
        noFormEdit = findViewById(R.id.edt_noform);
        tanggalEdit = findViewById(R.id.edt_tanggal);
        // The progress layout comes from the base module's resources, while the surrounding views
        // come from this module's layout.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.rlt_master);
        tglLayout = findViewById(R.id.rlt_tgl);
        RecyclerView itemRecycleView = findViewById(R.id.rv_deklarasi);
        lokasiEdit = findViewById(R.id.edt_lokasi);
        progressDialogHelper = new MessageDialogHelper( this);
        pickRsLayout = findViewById(R.id.pickNamaRs);
        //endregion

        noFormEdit.setText(noForm);

        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);
        // Both buttons share this activity's onClick, which tells them apart by view id.
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        ViewUtils.appendLogError(new StringBuilder().append("keluarga"), keluargaStatus, "keluarga :");

        //region Date Valuing
        tglLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date currently held in calendar; monthOfYear is
                // zero-based like Calendar.MONTH, so it is stored without adjustment.
                final DatePickerDialog mDatePickerDialog = new DatePickerDialog(HcnoiInputDetailBantuanActivity.this,com.calnovik.onepama.R.style.DatePickerTheme,new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {

                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US keeps the digits ASCII whatever the device locale; for
                        // example, day 5 of the first month shows as yyyy-01-05 in tanggalEdit and
                        // becomes yyyy0105 in isoDate.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDate(calendar,sdf,tanggalEdit);
                        isoDate = DateFormatter.convertFormat("yyyy-MM-dd", "yyyyMMdd",sdf.format(calendar.getTime()));

                }}, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

                // earliest selectable date is 100 days back
                Calendar minDate = (Calendar) calendar.clone();
                // Cloning keeps calendar itself unchanged; because calendar holds the last pick,
                // the bound is 100 days before that pick, not before today, so picking an early
                // date and reopening lets the user go a further 100 days back.
                minDate.add(Calendar.DAY_OF_YEAR, -100);
                DatePicker datePicker = mDatePickerDialog.getDatePicker();
                ViewUtils.setMinDateAndShowB(minDate, datePicker, mDatePickerDialog);
            }});
        //endregion

        loadFamilies();
        loadJenisBantuan();

        pickRsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The wait message is shown before the hospital request starts;
                // HospitalListCallback gets this activity so the response can be applied to it.
                progressDialogHelper.showMessage("Mohon Tunggu", "Mengambil data rumah sakit...");
                ServiceHcnoi.getClientHcnoi().GetRS(prefs.getString("token")).enqueue(new HospitalListCallback(HcnoiInputDetailBantuanActivity.this));
            }
        });


    }


     /**
      * Fetches family members, fills the patient spinner with their names, and keeps the response
      * list for the selection listener. The master layout is hidden while loading and shown again
      * after success, an HTTP error, or a network failure alike.
      */
     public void loadFamilies(){

         masterLayout.setVisibility(View.GONE);
         progressLayout.setVisibility(View.VISIBLE);
         ServiceHcnoi.getClientHcnoi().GetFamily(prefs.getString("token")).
                 enqueue(new Callback<List<ClsFamily>>() {
                     @Override
                     public void onResponse(Call<List<ClsFamily>> call, Response<List<ClsFamily>> response)  {
                         if (response.isSuccessful()){
                             // A null body or any exception while building the adapter is caught
                             // and logged, leaving the spinner as it was; the layouts are still
                             // restored afterwards.
                             try {
                                 final List<ClsFamily> items = response.body();
                                 familyNameList.clear();
                                 for(int a=0;a<items.size();a++){
                                     String familyName = items.get(a).getNama();
                                     familyNameList.add(familyName);
                                 }

                                 familyArrayAdapter= new ArrayAdapter<String>(HcnoiInputDetailBantuanActivity.this, com.calnovik.onepama.R.layout.item_spinner, familyNameList);
                                 familyArrayAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
                                 pasienSpinner.setAdapter(familyArrayAdapter);
                                 pasienSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                     @Override
                                     public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                         // Writes the relation code and description as
                                         // "code-description" into relasiEdit, but keeps only the
                                         // code in relasi for the saved record.
                                         relasiEdit.setText(items.get(position).getRelation()+"-"+items.get(position).getRelasi_desc());
                                         relasi = items.get(position).getRelation();

                                     }
                                     @Override
                                     public void onNothingSelected(AdapterView<?> parent) {

                                     }
                                 });

                             }catch(Exception e){
                                 ViewUtils.logExceptionWithPrefix(" ",e,"Error Jenis Bantuan :");
                             }
                             progressLayout.setVisibility(View.GONE);
                         }else{
                             progressLayout.setVisibility(View.GONE);
                         }
                         masterLayout.setVisibility(View.VISIBLE);
                     }

                     @Override
                     public void onFailure(Call<List<ClsFamily>> call, Throwable t) {
                         progressLayout.setVisibility(View.GONE);
                         masterLayout.setVisibility(View.VISIBLE);
                         // A network failure only shows a toast; the spinners keep whatever
                         // adapter they had before.
                         Toast.makeText(HcnoiInputDetailBantuanActivity.this, "Gagal mengambil data", Toast.LENGTH_LONG).show();
                     }
                 });
     }

    /**
     * Fetches categories and fills the category spinner with "kode-desc" labels. An empty list
     * sets no adapter, so jenisBantuanKode stays null and saving stops at the category message.
     */
    public void loadJenisBantuan(){
        masterLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ServiceHcnoi.getClientHcnoi().GetJenisBantuan(prefs.getString("token")).
                enqueue(new Callback<List<ClsJenisBantuan>>() {
                    @Override
                    public void onResponse(Call<List<ClsJenisBantuan>> call, Response<List<ClsJenisBantuan>> response)  {
                        if (response.isSuccessful()){
                            try {
                                final List<ClsJenisBantuan> items = response.body();
                                if(items.size()>0){

                                    ArrayList<String> dataList = new ArrayList<String>();
                                    for(ClsJenisBantuan item : items){
                                        dataList.add(item.getJnsbantu_kode()+"-"+item.getJnsbantu_desc());

                                    }
                                    jenisArrayAdapter= new ArrayAdapter<String>(HcnoiInputDetailBantuanActivity.this, com.calnovik.onepama.R.layout.item_spinner, dataList);
                                    jenisArrayAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

                                    kategoriSpinner.setAdapter(jenisArrayAdapter);
                                    kategoriSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                            // Android fires this for the initial selection when
                                            // the adapter is set, so the first category's code and
                                            // plafon are stored without any user action.
                                            jenisBantuanKode = items.get(position).getJnsbantu_kode();
                                            ViewUtils.appendLogError(ViewUtils.newBuilder("kategori"), jenisBantuanKode, "spn_kategori :");

                                            plafonAmount = items.get(position).getAmount();
                                            ViewUtils.appendLogError(ViewUtils.newBuilder("amount"), plafonAmount, "spn_kategori :");

                                            // Only a MAR code reaches the keluargaStatus and
                                            // claimFlag checks. In the first two branches,
                                            // confirming the dialog reloads both lists, which
                                            // replaces the adapters and moves both spinners back
                                            // to their first items.
                                            if (jenisBantuanKode.equals("MAR") && keluargaStatus.equals("S")) {
                                                ApiContainer.showSingleButtonDialog(HcnoiInputDetailBantuanActivity.this, "Informasi !", "Mohon Maaf pengajuan MAR hanya untuk Status Menikah","Yes", new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog confirmDialog) {
                                                        loadFamilies();
                                                        loadJenisBantuan();
                                                    }
                                                });
                                            } else if (jenisBantuanKode.equals("MAR") && keluargaStatus.equals("M") && claimFlag.equals("1")){
                                                ApiContainer.showSingleButtonDialog(HcnoiInputDetailBantuanActivity.this, "Informasi !", "Mohon Maaf anda sudah pernah pengajuan SUKA CITA","Yes", new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog confirmDialog) {
                                                        loadFamilies();
                                                        loadJenisBantuan();
                                                    }
                                                });
                                            } else if (jenisBantuanKode.equals("MAR")) {
                                                // For MAR the nominal is taken from the category
                                                // amount and locked; any other category clears and
                                                // unlocks it, so switching away from MAR discards
                                                // the prefilled amount.
                                                nominalEdit.setText(plafonAmount);
                                                nominalEdit.setEnabled(false);
                                            } else {
                                                nominalEdit.setText("");
                                                nominalEdit.setEnabled(true);
                                            }

                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }

                            }catch(Exception e){
                                ViewUtils.logExceptionWithPrefix(" ",e,"Error Jenis Bantuan :");
                            }
                            progressLayout.setVisibility(View.GONE);
                        }else{
                            progressLayout.setVisibility(View.GONE);
                        }
                        masterLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsJenisBantuan>> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(HcnoiInputDetailBantuanActivity.this, "Gagal mengambil data", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id){
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:

                // The checks run in order and only the first failing one sets the message and
                // focus; an empty message means every check passed.
                String message = "";
                if(jenisBantuanKode == null){
                    message = "Please input kategori";
                    kategoriSpinner.requestFocus();
                }else if(ViewUtils.isEmptyText(tanggalEdit)){
                    message = "Please input tanggal";
                    tanggalEdit.requestFocus();
                }else if(ViewUtils.isEmptyText(diagnosaEdit)){
                    message = "Please input diagnosa";
                    diagnosaEdit.requestFocus();
                }else if( jenisBantuanKode.equals("LEN") && ViewUtils.parseFloatText(nominalEdit)> Float.parseFloat(plafonAmount)){
                    message = "Input Nominal di bawah atau sama dengan plafon !";
                }else if(ViewUtils.isEmptyText(nominalEdit)){
                    message = "Please input nominal";
                    nominalEdit.requestFocus();
                }else if(ViewUtils.isEmptyText(klinikEdit)){
                    message = "Please input nama klinik";
                    klinikEdit.requestFocus();
                }

                if(!TextUtils.isEmpty(message)){
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    return;
                }

                ApiContainer.showProblemBanner(HcnoiInputDetailBantuanActivity.this,"Confirm", "Are you sure the data is correct?", "Yes","No", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        progressLayout.setVisibility(View.VISIBLE);
                        ClsBantuanDetail bantuan = new ClsBantuanDetail();
                        // Each confirmed save gets a fresh random UUID as its pid; bantu_desc is
                        // the category spinner's "kode-desc" label.
                        UUID uuid = UUID.randomUUID();
                        String randomUUIDString = uuid.toString();

                        bantuan.setPid(randomUUIDString);
                        bantuan.setBantuan_no_form(noFormEdit.getText().toString());
                        bantuan.setJnsbantu_kode(jenisBantuanKode);
                        bantuan.setBantu_desc(kategoriSpinner.getSelectedItem().toString());

                        // For LEN the amount is set only when it is within the plafon, otherwise
                        // an info dialog is shown; every other code sets it straight from the
                        // text.
                        if(jenisBantuanKode.equals("LEN")){
                            if(ViewUtils.parseFloatText(nominalEdit)>Float.parseFloat(plafonAmount)){
                                ApiContainer.showTitledDialog(HcnoiInputDetailBantuanActivity.this, "Info","Input Nominal Pengajuan Kacamata di Bawah atau Sama Dengan Plafon !");
                            } else {
                                bantuan.setNilai_bantuan(Float.parseFloat(nominalEdit.getText().toString()));
                            }
                        }else {
                            bantuan.setNilai_bantuan(Float.parseFloat(nominalEdit.getText().toString()));
                        }

                        bantuan.setBantuan_relasi(relasi);
                        // The description is built from the clinic, date, diagnosis, nominal and
                        // relation fields, each passed "_" as separator, in that order, followed
                        // by the selected patient name.
                        StringBuilder description = new StringBuilder();
                        ViewUtils.appendEditTextValue(klinikEdit,description,"_");
                        ViewUtils.appendEditTextValue(tanggalEdit,description,"_");
                        ViewUtils.appendEditTextValue(diagnosaEdit,description,"_");
                        ViewUtils.appendEditTextValue(nominalEdit,description,"_");
                        ViewUtils.appendEditTextValue(relasiEdit,description,"_");
                        description.append(pasienSpinner.getSelectedItem());
                        bantuan.setBantuan_keterangan(description.toString());

                        // Both start and end dates use compactDate, the day the screen was opened,
                        // rather than the date picked in tanggalEdit.
                        bantuan.setBantuan_tgl_awal(compactDate);
                        bantuan.setBantuan_tgl_akhir(compactDate);
                        ServiceHcnoi.getClientHcnoi().CreateDetailBantuan(prefs.getString("token"),bantuan).enqueue(new SaveBantuanDetailCallback(HcnoiInputDetailBantuanActivity.this));

                        // The activity finishes right after enqueuing, without waiting for the
                        // response; SaveBantuanDetailCallback holds the activity reference to
                        // handle the result.
                        HcnoiInputDetailBantuanActivity.this.finish();
                    }
                });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the screen; the item is still passed to super.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
