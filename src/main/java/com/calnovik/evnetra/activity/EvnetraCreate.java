/*
 * Collects one inspection form and stores and submits it. The instructor and group-leader fields
 * are prefilled from the launching intent, the inspection date comes from a date picker, and the
 * activity list is loaded from the local table ordered by NOURUT and shown through
 * AktivitasAdapter. On a confirmed submit, saveData writes detail rows and one header row locally
 * with sync status 0. Then every unsynced header row and every unsynced detail row are sent in two
 * separate requests, each with its own progress dialog. saveData reads the answers from the static
 * AktivitasAdapter.sharedItems, not from activities, and writes rows for a given transId only
 * once.
 */
package com.calnovik.evnetra.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import evnetra.adapter.AktivitasAdapter;
import app.module.evnetra.callback.SaveDetailCallback;
import app.module.evnetra.callback.SaveTransCallback;

import com.orm.SugarRecord;
import com.calnovik.evnetra.api.ServiceEvnetra;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.evnetra.R;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listaktivitas;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans_detail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class EvnetraCreate extends AppCompatActivity {

    /**
     * Static reference set in onCreate to the most recently created screen; it is also handed to
     * SecurePreferences and to AktivitasAdapter.
     */
    public static EvnetraCreate instance = null;
    public RelativeLayout pickGlLayout;
    public EditText nrpInstrukturInput, nrpGlInput, namaGlInput, posisiGlInput, inspectionDateInput;
    public Button submitButton;
    public RecyclerView planRecycler;
    /**
     * Random UUID made once per onCreate; it becomes the PID of the header row and the PID_TRANS
     * of every detail row, linking them.
     */
    public String transId;
    /**
     * Running sum of NILAI over all activities; saveData clears it before summing.
     */
    public int totalScore = 0;
    /**
     * Holds the last picked date and seeds the picker's starting date, so reopening the picker
     * starts at the previous choice (today at first).
     */
    public Calendar calendar;
    public RelativeLayout pickInspectionDateLayout;
    public AktivitasAdapter adapter;
    public SecurePreferences securePreferences;
    /**
     * Filled from the local activity table in onCreate and given to the adapter; saveData does not
     * read it.
     */
    public List<tbl_t_evnetra_listaktivitas> activities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evnetra_create);

        instance = this;
        getSupportActionBar().setTitle("Input OJI PDCA");

        securePreferences = new SecurePreferences(instance);

        pickGlLayout = findViewById(R.id.pick_nrp_gl);
        pickInspectionDateLayout = findViewById(R.id.pick_inspection_date);

        nrpInstrukturInput = findViewById(R.id.edt_nrp_instruktur);
        submitButton = findViewById(R.id.btn_submit);
        nrpGlInput = findViewById(R.id.edt_nrp_gl);
        namaGlInput = findViewById(R.id.edt_nama_gl);
        posisiGlInput = findViewById(R.id.edt_posisi_gl);
        planRecycler = findViewById(R.id.rv_list_data_plan);
        inspectionDateInput = findViewById(R.id.edt_inspection_date);

        calendar = Calendar.getInstance();

        // The lowercase "nrp" extra is the instructor's NRP, while the uppercase "NRP", "NAMA" and
        // "JABATAN" extras fill the group-leader fields.
        nrpInstrukturInput.setText(getIntent().getStringExtra("nrp"));
        nrpGlInput.setText(getIntent().getStringExtra("NRP"));
        namaGlInput.setText(getIntent().getStringExtra("NAMA"));
        posisiGlInput.setText(getIntent().getStringExtra("JABATAN"));

        pickInspectionDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(EvnetraCreate.this,
                        com.calnovik.onepama.R.style.DatePickerTheme2,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // The picker's month is zero-based, the same as Calendar.MONTH, so
                                // it is passed straight through.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                // The yyyy-MM-dd text written here is stored unchanged in the
                                // header's TANGGAL by saveData.
                                ViewUtils.setDateText(calendar, "yyyy-MM-dd", inspectionDateInput);
                            }


                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                ViewUtils.setBackgroundAndShow(datePickerDialog, android.R.color.transparent);
            }
        });


        // The list screen is started with startActivity, not for a result, so no selection is
        // returned to this screen through this call.
        pickGlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EvnetraCreate.this, EvnetraGlList.class);
                i.putExtra("header", "Group Leader");
                startActivity(i);
            }
        });

        // Generated after the listeners are set, but before any of them can run, so saveData
        // always sees a value.
        transId = UUID.randomUUID().toString();

        planRecycler.setHasFixedSize(true);
        planRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The rows come back sorted by NOURUT, which fixes the order in which the activities are
        // displayed.
        activities = SugarRecord.findWithQuery(tbl_t_evnetra_listaktivitas.class, "SELECT * FROM TBLTEVNETRALISTAKTIVITAS ORDER BY NOURUT");

        // The adapter gets the static instance as its context.
        adapter = new AktivitasAdapter(instance, activities);
        planRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // matches("") is true only for an empty string, so a value of spaces passes. Only
                // the group-leader NRP and the date are checked here.
                if (nrpGlInput.getText().toString().matches("")
                        || inspectionDateInput.getText().toString().matches("")) {
                    showDialogIfo("Mohon Lengkapi Isian Form ");
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(EvnetraCreate.this);
                builder.setTitle("INFORMATION");
                builder.setMessage("Apakah ada yakin sudah mengisi setiap item PDCA? ");
                builder.setNeutralButton("CANCEL", null);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // saveData runs before the unsynced queries below, so the rows it just
                        // wrote are part of what gets sent.
                        saveData(EvnetraCreate.this);

                        // Selects every header row still at sync status 0, which includes rows
                        // left over from earlier submits, not only this transId.
                        List<tbl_t_evnetra_trans> transList = SugarRecord.find(tbl_t_evnetra_trans.class, "SYNCSTATUS = ?", new String[]{"0"});
                        // The dialog cannot be cancelled by the user and is handed to
                        // SaveTransCallback along with the request.
                        ProgressDialog transProgress = new ProgressDialog(EvnetraCreate.this);
                        transProgress.setMessage("Submitting data...");
                        transProgress.setCancelable(false);
                        transProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        // The spinner is recoloured only after show(), because the dialog's
                        // progress view exists once it is shown.
                        transProgress.show();
                        ((ProgressBar) transProgress.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                        // The request is enqueued asynchronously with the stored token. It runs
                        // alongside the detail request below, with no ordering between the two.
                        ServiceEvnetra.getClientEvnetra().evnetra_save_trans(securePreferences.getString("token"), transList)
                                .enqueue(new SaveTransCallback(EvnetraCreate.this, transProgress));

                        // Every detail row still at sync status 0 is selected, regardless of which
                        // header it belongs to.
                        List<tbl_t_evnetra_trans_detail> detailList = SugarRecord.find(tbl_t_evnetra_trans_detail.class, "SYNCSTATUS = ?", new String[]{"0"});
                        ProgressDialog detailProgress = new ProgressDialog(EvnetraCreate.this);
                        detailProgress.setMessage("Submitting data...");
                        detailProgress.setCancelable(false);
                        detailProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        detailProgress.show();
                        ((ProgressBar) detailProgress.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                        // A second, independent dialog and callback track the detail upload, so
                        // two spinners can be on screen at once.
                        ServiceEvnetra.getClientEvnetra().evnetra_save_trans_detail(securePreferences.getString("token"), detailList)
                                .enqueue(new SaveDetailCallback(EvnetraCreate.this, detailProgress));
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });

    }

    // Stores one detail row per activity, then the transaction header row.
    public static void saveData(EvnetraCreate instance) {
        // Rows for this transaction id are stored only once; later submits resend the stored rows.
        if (!SugarRecord.find(tbl_t_evnetra_trans.class, "PID = ?", new String[]{instance.transId}).isEmpty()) {
            return;
        }
        // The field outlives a call, so it is zeroed before the loop sums NILAI again.
        instance.totalScore = 0;
        // One detail row per shared item, each with a fresh PID and with PID_TRANS pointing at
        // this screen's transId.
        for (int i = 0; i < AktivitasAdapter.sharedItems.size(); i++) {
            instance.totalScore += AktivitasAdapter.sharedItems.get(i).getNILAI();

            tbl_t_evnetra_trans_detail detail = new tbl_t_evnetra_trans_detail();
            detail.setPID(UUID.randomUUID().toString());
            detail.setPID_TRANS(instance.transId);
            detail.setAKTIVITAS(AktivitasAdapter.sharedItems.get(i).getAKTIVITAS());
            detail.setKATEGORI(AktivitasAdapter.sharedItems.get(i).getKATEGORI());
            detail.setKETERANGAN(AktivitasAdapter.sharedItems.get(i).getKETERANGAN());
            detail.setOK(AktivitasAdapter.sharedItems.get(i).getHASIL_OK());
            detail.setTEKNIS(AktivitasAdapter.sharedItems.get(i).getHASIL_TEKNIS());
            detail.setPERTANYAAN(AktivitasAdapter.sharedItems.get(i).getPERTANYAAN());
            detail.setPDCA(AktivitasAdapter.sharedItems.get(i).getPDCA());
            detail.setNOURUT(AktivitasAdapter.sharedItems.get(i).getNOURUT());
            // Status 0 is what the submit queries look for, so this row is included in the next
            // upload.
            detail.setSYNC_STATUS(0);
            detail.save();


        }

        // Insert timestamp with seconds, unlike the date-only TANGGAL.
        String strDate = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        tbl_t_evnetra_trans trans = new tbl_t_evnetra_trans();
        trans.setPID(instance.transId);
        trans.setNAMA_GL(instance.namaGlInput.getText().toString());
        trans.setNRP_GL(instance.nrpGlInput.getText().toString());
        trans.setDATETIME_INSERT(strDate);
        // The observer NRP comes from the intent extra, not from the editable instructor field, so
        // edits to that field are not stored.
        trans.setNRP_OBSERVER(instance.getIntent().getStringExtra("nrp"));
        trans.setPOSISI_GL(instance.posisiGlInput.getText().toString());
        trans.setTANGGAL(instance.inspectionDateInput.getText().toString());
        // Average NILAI scaled by 100 with integer division. For example, a total of 2 over 3
        // items gives 200 / 3 = 66.
        trans.setNILAI(instance.totalScore * 100 / AktivitasAdapter.sharedItems.size());
        // The header is saved after all details; the early-return check at the top looks for this
        // header row.
        trans.save();


    }

    /**
     * Shows a message with a single Ok button whose null listener just closes the dialog; used for
     * the form validation message.
     */
    public void showDialogIfo(String txt) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(txt);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }
}
