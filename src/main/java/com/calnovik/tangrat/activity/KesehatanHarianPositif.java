/*
 * Shows a daily health form for an employee who has tested positive, checks that it is filled in,
 * and sends it through the ServiceTangrat API. onCreate binds the views, prefills the
 * positive-test date with today, and sends two background requests, one for employee data and one
 * for quarantine locations, each answered by a callback that is handed this activity. Ticking the
 * no-complaint box disables the other symptom boxes. The submit button gathers the ticked symptoms
 * and stops at the first empty field with a dialog. Otherwise it asks for confirmation, then
 * builds a ClsInsertSelf and posts it with the stored token.
 */
package com.calnovik.tangrat.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.assessment.EmployeeResponseCallback;
import app.assessment.KesehatanPositifCallback;
import app.assessment.SaveResultCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsInsertSelf;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KesehatanHarianPositif extends AppCompatActivity {

    /**
     * Form widgets are public fields, so code outside this activity, including the callbacks it
     * passes itself to, can read or change them.
     */
    public Spinner spinnerLokasi;
    public EditText editTglPositif, editKamar, editNadi, editSuhu, editOksigen, editKonsumsiObat, editSisaObat;
    public RelativeLayout failedConnectLayout, rltMaster, prgsMaster, layoutPickTanggal;
    public ArrayAdapter<String> adapter;
    public TextView tvNama, tvInfo;
    public LinearLayout lnrButton, lnrHistory;

    /**
     * Holds the date the picker opens on; each pick overwrites its year, month and day, so
     * reopening the picker starts on the last chosen date.
     */
    public Calendar calendar;
    /**
     * Labels of the ticked symptom boxes, rebuilt on every submit press and joined into one string
     * for the request.
     */
    public List<String> keluhanList = ViewUtils.emptyList();
    public CheckBox chkBatuk, chkFlu, chkRadang, chkSesak, chkTidak, chkRuam, chkDemam, chkNyeriOtot,
            chkDiare, chkSakitKepala, chkHilangBau, chkMual;

    /**
     * Supplies the "token", "pid_user" and "district" values sent with each API call.
     */
    public SecurePreferences securePreferences;
    /**
     * Today's date in yyyy-MM-dd, fixed when the screen is created and sent as the report date,
     * separate from the editable positive-test date.
     */
    public String tanggal;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kesehatan_harian_positif);

        tanggal = DateFormatter.formatDate(new Date(), "yyyy-MM-dd");
        securePreferences = new SecurePreferences(this);

        final ActionBar abars = getSupportActionBar();
        if (abars != null) {
            ViewUtils.configureActionBarWithTitle(abars, true, true, "Form Monitoring Kesehatan Karyawan");


        }


        editTglPositif = findViewById(R.id.tgl_positif);
        editKamar = findViewById(R.id.edt_kamar);
        editNadi = findViewById(R.id.edt_nadi);
        editSuhu = findViewById(R.id.edt_suhu);
        editOksigen = findViewById(R.id.edt_oksigen);
        editKonsumsiObat = findViewById(R.id.edt_konsumsi_obat);
        editSisaObat = findViewById(R.id.edt_sisa_obat);
        spinnerLokasi = findViewById(R.id.spn_lokasi);
        layoutPickTanggal = findViewById(R.id.pickTanggal);
        RecyclerView rvListKeluhan = findViewById(R.id.rv_list_keluhan);
        tvNama = findViewById(R.id.tv_nama);
        tvInfo = findViewById(R.id.tv_info);
        failedConnectLayout = findViewById(R.id.failled_connect);
        rltMaster = findViewById(R.id.rlt_master);
        prgsMaster = findViewById(R.id.prgs_master);
        lnrButton = findViewById(R.id.lnr_button);
        lnrHistory = findViewById(R.id.lnr_history);

        LinearLayout layoutRadiobutton = findViewById(R.id.ll_rd_12_lvl1);

        chkBatuk = findViewById(R.id.chk_batuk);
        chkFlu = findViewById(R.id.chk_flu);
        chkRadang = findViewById(R.id.chk_radang);
        chkSesak = findViewById(R.id.chk_sesak);
        chkTidak = findViewById(R.id.chk_tidak);
        chkRuam = findViewById(R.id.chk_ruam);
        chkDemam = findViewById(R.id.chk_demam);
        chkNyeriOtot = findViewById(R.id.chk_nyeri_otot);
        chkDiare = findViewById(R.id.chk_diare);
        chkSakitKepala = findViewById(R.id.chk_sakit_kepala);
        chkHilangBau = findViewById(R.id.chk_hilang_bau);
        chkMual = findViewById(R.id.chk_mual);

        EditText dateR = new EditText(KesehatanHarianPositif.this);
        TextView viewRV2 = new TextView(KesehatanHarianPositif.this);
        // Starts at the current date and time; only its date fields are changed later.
        calendar = Calendar.getInstance();

        // The positive-test field starts with today's date, so it passes the empty check unless
        // the user clears it.
        editTglPositif.setText(tanggal);


        // Opens a date picker whenever the date row is tapped; the chosen date replaces the
        // field's text.
        layoutPickTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final DatePickerDialog picker = new DatePickerDialog(KesehatanHarianPositif.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker and Calendar both count months from 0, so the value passes
                        // straight through: picking March gives 2, which the MM pattern prints as
                        // "03".
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US keeps the digits ASCII whatever the device locale is, so the
                        // text matches the yyyy-MM-dd form used for the report date.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDate(calendar, format, editTglPositif);
                    }
                },
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                picker.show();
            }
        });

        // "No complaint" disables all other complaint options
        chkTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only on user clicks. setEnabled leaves the checked state alone, so boxes
                // ticked before "no complaint" stay checked and are still gathered on submit.
                CheckBox cktidak = (CheckBox) v;

                if (cktidak.isChecked()){
                    chkBatuk.setEnabled(false);
                    chkFlu.setEnabled(false);
                    chkRadang.setEnabled(false);
                    chkSesak.setEnabled(false);
                    chkRuam.setEnabled(false);
                    chkDemam.setEnabled(false);
                    chkNyeriOtot.setEnabled(false);
                    chkDiare.setEnabled(false);
                    chkSakitKepala.setEnabled(false);
                    chkHilangBau.setEnabled(false);
                    chkMual.setEnabled(false);
                } else {
                    chkBatuk.setEnabled(true);
                    chkFlu.setEnabled(true);
                    chkRadang.setEnabled(true);
                    chkSesak.setEnabled(true);
                    chkRuam.setEnabled(true);
                    chkDemam.setEnabled(true);
                    chkNyeriOtot.setEnabled(true);
                    chkDiare.setEnabled(true);
                    chkSakitKepala.setEnabled(true);
                    chkHilangBau.setEnabled(true);
                    chkMual.setEnabled(true);
                }
            }
        });

        // Submit handler: gather symptoms, validate in a fixed order, then confirm and send.
        lnrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is a field reused across presses; clearing it stops a second press from
                // adding the same labels twice.
                keluhanList.clear();

                // These checks run in a fixed order, which sets the order of labels in the list.
                // With Batuk and Demam ticked, the list holds those two labels in that order, and
                // the join below gives "batuk-label, demam-label".
                if (chkBatuk.isChecked()) {
                    ViewUtils.addCheckBoxText(chkBatuk, keluhanList);
                }

                if (chkFlu.isChecked()) {
                    ViewUtils.addCheckBoxText(chkFlu, keluhanList);
                }

                if (chkRadang.isChecked()) {
                    ViewUtils.addCheckBoxText(chkRadang, keluhanList);
                }

                if (chkSesak.isChecked()) {
                    ViewUtils.addCheckBoxText(chkSesak, keluhanList);
                }

                // The no-complaint box is gathered like any symptom, so ticking it alone satisfies
                // the non-empty check below.
                if (chkTidak.isChecked()) {
                    ViewUtils.addCheckBoxText(chkTidak, keluhanList);
                }

                if (chkRuam.isChecked()) {
                    ViewUtils.addCheckBoxText(chkRuam, keluhanList);
                }

                if (chkDemam.isChecked()) {
                    ViewUtils.addCheckBoxText(chkDemam, keluhanList);
                }

                if (chkNyeriOtot.isChecked()) {
                    ViewUtils.addCheckBoxText(chkNyeriOtot, keluhanList);
                }

                if (chkDiare.isChecked()) {
                    ViewUtils.addCheckBoxText(chkDiare, keluhanList);
                }

                if (chkSakitKepala.isChecked()) {
                    ViewUtils.addCheckBoxText(chkSakitKepala, keluhanList);
                }

                if (chkHilangBau.isChecked()) {
                    ViewUtils.addCheckBoxText(chkHilangBau, keluhanList);
                }

                if (chkMual.isChecked()) {
                    ViewUtils.addCheckBoxText(chkMual, keluhanList);
                }

                // An empty message means the form is valid. The else-if chain keeps only the first
                // failure: date, location, room, symptoms, pulse, temperature, oxygen, medicines
                // taken, medicines left.
                String toastMessage = "";

                if (ViewUtils.isTextEmpty(editTglPositif)) {
                    toastMessage = "Harap mengisi tanggal awal positif AG / PCR ";
                } else if (ViewUtils.spinnerTextEquals(spinnerLokasi, "--Pilih Salah Satu--")) {
                    toastMessage = "Harap memilih lokasi karantina ";
                } else if (ViewUtils.isTextEmpty(editKamar)) {
                    toastMessage = "Harap mengisi nomor kamar ";
                } else if (keluhanList.size() == 0) {
                    toastMessage = "Harap menceklist keluhan anda saat ini";
                } else if (ViewUtils.isTextEmpty(editNadi)) {
                    toastMessage = "Harap mengisi hasil test denyut nadi ";
                } else if (ViewUtils.isTextEmpty(editSuhu)) {
                    toastMessage = "Harap mengisi hasil pemeriksaan suhu anda ";
                } else if (ViewUtils.isTextEmpty(editOksigen)) {
                    toastMessage = "Harap mengisi hasil saturasi oksigen anda ";
                } else if (ViewUtils.isTextEmpty(editKonsumsiObat)) {
                    toastMessage = "Harap mengisi obat apa saja yg dikonsumsi ";
                } else if (ViewUtils.isTextEmpty(editSisaObat)) {
                    toastMessage = "Harap mengisi sisa obat anda ";
                }

                // TextUtils.isEmpty is true for both null and "", so any message set above opens
                // the info dialog and nothing is sent.
                if (!TextUtils.isEmpty(toastMessage)) {

                    LovelyStandardDialog messageDialog = new LovelyStandardDialog(KesehatanHarianPositif.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.rejected);
                    messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    messageDialog.setTitle("Info");
                    messageDialog.setMessage(toastMessage);
                    messageDialog.setPositiveButton("Ok", null);
                    messageDialog.show();

                } else {

                    // Fields are read inside the confirm click, so the values sent are those on
                    // screen when the user presses Yes.
                    ApiContainer.showProblemBanner(KesehatanHarianPositif.this, "Confirm", "Are you sure the data is correct?", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog problemBanner) {

                            String tglPositif = editTglPositif.getText().toString();
                            // Sends the spinner's display text, not an index, and expects an item
                            // to be selected.
                            String lokasiKarantina = spinnerLokasi.getSelectedItem().toString();
                            String kamar = editKamar.getText().toString();
                            String nadi = editNadi.getText().toString();
                            String suhu = editSuhu.getText().toString();
                            String oksigen = editOksigen.getText().toString();
                            String sisaObat = editSisaObat.getText().toString();
                            String konsumsiObat = editKonsumsiObat.getText().toString();

                            // Ticked labels become one comma-and-space separated string; one
                            // ticked box gives just its label with no separator.
                            String keluhan = TextUtils.join(", ", keluhanList);

                            ClsInsertSelf dataKaryawan = new ClsInsertSelf();
                            dataKaryawan.setTanggal_positif(tglPositif);
                            // The report date comes from onCreate, not from the picker, so it
                            // stays the day the screen was opened.
                            dataKaryawan.setTanggal(tanggal);
                            dataKaryawan.setLokasi_karantina(lokasiKarantina);
                            dataKaryawan.setKamar(kamar);
                            dataKaryawan.setNadi(nadi);
                            dataKaryawan.setSuhu(suhu);
                            dataKaryawan.setOksigen(oksigen);
                            dataKaryawan.setSisa_obat(sisaObat);
                            dataKaryawan.setKonsumsi_obat(konsumsiObat);
                            dataKaryawan.setKeluhan(keluhan);

                            // Shown before the call, because enqueue returns at once and the reply
                            // comes later to the callback.
                            DateFormatter.showProgressDialog(KesehatanHarianPositif.this, "Loading..."); //SHOW PROGRESS DIALOG
                            // Runs in the background; SaveResultCallback receives the result and
                            // is given this activity.
                            ServiceTangrat.getRetrofit().insertSelfDeclare(securePreferences.getString("token"), dataKaryawan).enqueue(new SaveResultCallback(KesehatanHarianPositif.this));


                        }

                    });

                }

            }
        });

        // Opens TangratAssesment and passes the title it should show as the "header" extra.
        lnrHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentHealth = new Intent(KesehatanHarianPositif.this, TangratAssesment.class);
                intentHealth.putExtra("header", "Form Assesment Covid-19");
                startActivity(intentHealth);

            }
        });

        // Puts the screen in its loading state before the two requests are sent.
        failedConnectLayout.setVisibility(View.GONE); //HIDE FAIL CONNECTION LAYOUT
        prgsMaster.setVisibility(View.VISIBLE); //SHOW PROGRESSBAR
        rltMaster.setVisibility(View.GONE); //HIDE MASTER LAYOUT

        // Both requests are enqueued one after the other without waiting, so their replies may
        // arrive in either order; employee data is looked up by "pid_user" and locations by
        // "district".
        ServiceTangrat.getRetrofit().getEmployeeTangrat(securePreferences.getString("token"), securePreferences.getString("pid_user")).enqueue(new EmployeeResponseCallback(this));
        ServiceTangrat.getRetrofit().getLokasiKarantina(securePreferences.getString("token"), securePreferences.getString("district")).enqueue(new KesehatanPositifCallback(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow closes the screen. The switch has no break, but nothing follows
        // the case, so control always reaches the super call and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
