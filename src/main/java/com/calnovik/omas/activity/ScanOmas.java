/*
 * Form for returning a device ("Jam OPA"), prefilled with today's date and the NRP and name from
 * secure preferences. Submit opens OmasBarcodeV3SP with those three field values as extras. On
 * every resume, loadReturnStatus asks the server for the return record of the NRP in the field. It
 * writes a sentence built from that record into statusText. A static instance field points at the
 * live screen until it is destroyed.
 */
package com.calnovik.omas.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsOPAPengembalian;
import com.calnovik.omas.model.ClsVaksin;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanOmas extends AppCompatActivity {
    public SecurePreferences securePreferences;
    public EditText nrpEdit, namaEdit, tanggalEdit;
    public TextView submitButton, statusText;
    public SharedPreferences preferences;
    public ClsVaksin vaccineData;

    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this screen.
     */
    public static ScanOmas instance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_scan_barcode_omas);
        securePreferences = new SecurePreferences(this);
        // The token for loadReturnStatus comes from these "opage" preferences, while the NRP and
        // name shown come from SecurePreferences.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // CONFIG ACTION BAR
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Form Pengembalian Jam OPA");
        }
        instance = this;
        nrpEdit = findViewById(R.id.edt_nrp);
        namaEdit = findViewById(R.id.edt_nama);
        tanggalEdit = findViewById(R.id.edt_tanggal);
        submitButton = findViewById(R.id.tv_submit);
        statusText = findViewById(R.id.txt_teks);

        // The date is formatted as day, short month name and four-digit year before it fills the
        // date field.
        String date = GeneralSetting.formatDate(new Date(), "dd-MMM-yyyy");
        tanggalEdit.setText(date);
        nrpEdit.setText(securePreferences.getString("nrp"));
        namaEdit.setText(securePreferences.getString("name"));

        Calendar myCalendar = Calendar.getInstance();

        // The extras carry the fields' text at click time, so edits to the prefilled values are
        // passed on.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScanOmas.this, OmasBarcodeV3SP.class);
                intent.putExtra("nrp", nrpEdit.getText().toString());
                intent.putExtra("nama", namaEdit.getText().toString());
                intent.putExtra("tanggal", tanggalEdit.getText().toString());
                startActivity(intent);
            }
        });    }

    /**
     * Looks up the return record for the NRP currently in the field and rewrites statusText from
     * it. A failed call, a non-2xx reply or a null body leaves the old text unchanged.
     */
    public void loadReturnStatus(){
        ServiceMtbu.getClientMtbu().GetListPengembalianOPAMtbuByNrp(preferences.getString("token","")
                , nrpEdit.getText().toString())
                .enqueue(new Callback<ClsOPAPengembalian>() {
                    @Override
                    public void onResponse(Call<ClsOPAPengembalian> call, Response<ClsOPAPengembalian> response) {
                        if (response.isSuccessful()) {
                            ClsOPAPengembalian data = response.body();
                            if (data!=null){
                                // Starts from the not-yet-normalised text, which stays when
                                // getStatus is null or false.
                                String status = "Belum dinormalkan team IT";
                                String date = "";
                                if(data.getStatus()!=null && data.getStatus()){
                                    status = "Sudah dinormalkan team IT";
                                }
                                // Any failure while formatting, such as a value the formatter
                                // cannot handle, is swallowed and leaves date empty. Month names
                                // follow the device's default locale.
                                try {
                                    SimpleDateFormat newDFs = new SimpleDateFormat("dd MMM yyyy HH:mm");
                                    date = newDFs.format(data.getTanggal_mengembalikan());
                                }catch (Exception e){

                                }
                                // Produces "Jam diterima oleh: <keterangan> pada <date>,
                                // <status>". With an empty date the text reads "... pada , Belum
                                // dinormalkan team IT", and a null keterangan is appended as the
                                // text null.
                                StringBuilder message = new StringBuilder("Jam diterima oleh: ")
                                        .append(data.getKeterangan()).append(" pada ").append(date).append(", ");
                                message.append(status);
                                statusText.setText(message.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsOPAPengembalian> call, Throwable t) {

                    }
                });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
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
        // Refreshes the status each time the screen returns, for example after coming back from
        // the barcode screen.
        loadReturnStatus();
    }
    /**
     * Shows a modal info dialog with the given text and cancelling turned off; its Ok button has
     * no listener.
     */
    public void showDialogIfo(String content){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(content);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer screen's reference when an older screen is destroyed
        // after the newer one was created.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
