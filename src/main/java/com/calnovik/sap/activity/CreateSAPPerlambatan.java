package com.calnovik.sap.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;

import com.calnovik.sap.api.ServiceSAP;

import java.util.Collections;
import java.util.List;

import app.sap.callback.ActivityListCallback;
import app.sap.callback.BawahanCallback;
import app.sap.callback.PelakuValidationCallback;
import app.sap.callback.SubLokasiCallback;
import app.sap.callback.PerlambatanSubLokasiCallback;

/**
 * A SAP ticket raised from a road slowdown (WoiPerlambatanDataActivity's SHE action opens it through ModuleLauncher with
 * the extras jenis, lokasi, the road, and distrik, the slowdown's site): the form of CreateSAP, keeping the same ticket
 * on the phone for Pending Upload, with the road as its only location and the slowdown's district as the ticket's; its
 * lists and checks answer through ActivityListCallback (the activities), PerlambatanSubLokasiCallback (the sub-locations suggested
 * as typed), SubLokasiCallback (the road's sub-locations picked), BawahanCallback (the PIC among the caller's
 * subordinates) and PelakuValidationCallback (the unsafe act's person checked before the ticket is kept).
 */
public class CreateSAPPerlambatan extends CreateSAP {

    /** The form's fields under the names its callbacks use. */
    public Spinner spnJenisAktivitas;
    public AutoCompleteTextView atKeteranganLokasi;
    public View lnrPicNrp;
    public EditText etPicNrp;
    public List<String> items;
    public ArrayAdapter<String> suggestionAdapter;

    public String lokasi, distrik;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lokasi = getIntent().getStringExtra("lokasi");
        distrik = getIntent().getStringExtra("distrik");
        super.onCreate(savedInstanceState);
        spnJenisAktivitas = aktifitasSpinner;
        atKeteranganLokasi = subLokasiInput;
        lnrPicNrp = picNrpLayout;
        etPicNrp = etPic;
        items = subLokasiItems;
        suggestionAdapter = subLokasiAdapter;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle("Buat Tiket SAP Perlambatan");
        lokasiInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                lokasi == null ? Collections.<String>emptyList() : Collections.singletonList(lokasi)));
    }

    /** The slowdown's district, else the user's. */
    @Override
    public String district() {
        String site = getIntent().getStringExtra("distrik");
        return site == null || site.isEmpty() ? super.district() : site;
    }

    @Override
    public void loadAktifitas() {
        loadingDialog.show("Mohon tunggu", "Mengambil data aktifitas...");
        ServiceSAP.getClientSAP().GetJenisAktifitas(securePreferences.getString("token")).enqueue(new ActivityListCallback(this));
    }

    @Override
    public void loadSubLokasiSuggestions() {
        ServiceSAP.getClientSAP().GetDataSubLokasi(securePreferences.getString("token"), subLokasiQuery())
                .enqueue(new PerlambatanSubLokasiCallback(this));
    }

    @Override
    public void loadSubLokasiList() {
        if (selectedLokasi() == null) {
            super.loadSubLokasiList();
            return;
        }
        loadingDialog.show("Mohon tunggu", "Mengambil data sub lokasi...");
        ServiceSAP.getClientSAP().GetSubLokasi(securePreferences.getString("token"), subLokasiQuery())
                .enqueue(new SubLokasiCallback(this));
    }

    @Override
    public void loadBawahan() {
        loadingDialog.show("Mohon tunggu", "Mengambil data bawahan...");
        ServiceSAP.getClientSAP().GetInfoBawahan(securePreferences.getString("token"), securePreferences.getString("nrp"))
                .enqueue(new BawahanCallback(this));
    }

    @Override
    public void checkPelaku(String pelaku) {
        loadingDialog.show("Mohon tunggu", "Cek pelaku...");
        ServiceSAP.getClientSAP().CheckEmployee(securePreferences.getString("token"), pelaku)
                .enqueue(new PelakuValidationCallback(this));
    }

    /** The person of the unsafe act is registered: the ticket is kept (the form's checks were made on save). */
    public static void validateAndSubmit(CreateSAPPerlambatan activity) {
        activity.keepTicket();
    }
}
