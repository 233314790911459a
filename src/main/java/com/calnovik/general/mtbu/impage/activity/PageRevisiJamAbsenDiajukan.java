/*
 * Shows a form for revising the clock-in and clock-out times of one attendance record, which is
 * identified by the "pid" intent extra. onCreate binds the views and requests that record with the
 * stored token through getAbsenbyNRP, handing the response to AbsenDiajukanCallback. It also wires
 * two time pickers that share one Calendar and write their result into the two time fields.
 * Pressing submit checks the reason field, then opens a confirmation dialog whose Yes button gets
 * an AbsenDiajukanSubmitClickListener. submitRevision reads the public fields of a given activity,
 * sends them with doJamAbsen and passes a progress dialog to AbsenDiajukanSubmitCallback.
 */
package com.calnovik.general.mtbu.impage.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calnovik.general.mtbu.impage.model.ClsPageATRList;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import app.SessionChecker;
import app.listeners.AbsenDiajukanCallback;
import app.listeners.AbsenDiajukanSubmitCallback;
import app.listeners.AbsenDiajukanSubmitClickListener;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class PageRevisiJamAbsenDiajukan extends AppCompatActivity {

    /**
     * Created in onCreate, which asks it to check for an expired session right after the form
     * views are bound.
     */
    public SessionChecker dataLoader;
    public RelativeLayout progressMaster;
    public RelativeLayout failedConnectLayout;

    public TextView brandText;
    public TextView brand2Text;
    public TextView toolCodeText;
    public TextView toolTypeText;
    public TextView serialNumberText;
    public ArrayAdapter<String> hazardCodeAdapter;

    public View timeInPicker;
    public View timeOutPicker;

    /**
     * Shared by both time pickers: each dialog opens at this calendar's current hour and minute,
     * and each pick overwrites them. So after choosing 07:30 as clock-in, the clock-out picker
     * also opens at 07:30.
     */
    public Calendar calendar;

    public EditText timeInInput;
    public EditText timeOutInput;
    public EditText revisionNoteInput;
    public Button submitButton;

    /**
     * Record id taken from the "pid" extra; it is sent both in the load request and in the
     * submitted revision.
     */
    public String pageId;

    /**
     * The private "opage" preferences; the "token" key is read for both API calls and defaults to
     * an empty string when absent.
     */
    public SharedPreferences opage;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_page_ganti_waktu_manual);

        opage = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Revisi Jam Absen");
        }

        String header = getIntent().getStringExtra("header");
        pageId = getIntent().getStringExtra("pid");
        String sn = getIntent().getStringExtra("sn");

        RelativeLayout noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressMaster = findViewById(R.id.prgs_master);

        toolTypeText = findViewById(R.id.txtjenistools);
        brandText = findViewById(R.id.txtbrand);
        brand2Text = findViewById(R.id.txtbrand2);
        serialNumberText = findViewById(R.id.txtsn);
        toolCodeText = findViewById(R.id.txtcodetools);
        TextView standardDeviationText = findViewById(R.id.txtstandarddeviation);

        timeInPicker = findViewById(R.id.datePick1);
        // Both picker views start hidden, so their click handlers below only run once the views
        // are shown.
        timeInPicker.setVisibility(View.GONE);

        timeOutPicker = findViewById(R.id.datePick2);
        timeOutPicker.setVisibility(View.GONE);

        calendar = Calendar.getInstance();

        timeInInput = findViewById(R.id.edtjammasuk);
        timeOutInput = findViewById(R.id.edtjampulang);

        revisionNoteInput = findViewById(R.id.edtKeteranganRevisi);

        TextView jamMasukOperator = findViewById(R.id.txtaverage);

        submitButton = findViewById(R.id.btn_submit);

        Calendar.getInstance();

        // Position 0 holds a prompt entry and positions 1 to 4 hold the codes, so a real selection
        // is any index above 0.
        List<String> hazardCode = new ArrayList<>();
        hazardCode.add("- Pilih Kode Bahaya -");
        hazardCode.add("AA");
        hazardCode.add("A");
        hazardCode.add("B");
        hazardCode.add("C");
        hazardCodeAdapter = new ArrayAdapter<>(
                this,
                R.layout.temp_item_spinner3,
                hazardCode
        );
        hazardCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        dataLoader = new SessionChecker(this);
        dataLoader.checkSessionExpired();

        //  Submit button deactivated
        submitButton.setVisibility(View.GONE);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The warning appears only when the reason is judged empty and at least one time
                // field holds text. For example, with both times and the reason blank the
                // condition is false and the confirmation dialog opens.
                if (ViewUtils.isTextEmpty(revisionNoteInput)
                        && (!ViewUtils.textEquals(timeInInput, "") || !ViewUtils.textEquals(timeOutInput, ""))
                   ) {
                    ApiContainer.showAlert(PageRevisiJamAbsenDiajukan.this,
                            "Warning",
                            "Kolom alasan wajib diisi!",
                            com.calnovik.onepama.R.drawable.ic_info);
                } else {
                   showDialogDataEntry();
                }
            }
        });

        // Loads the record for pageId with the stored token. Because the call is enqueued, its
        // result arrives asynchronously through AbsenDiajukanCallback, which is given this
        // activity.
        Call<ClsPageATRList> dataRequest = ApiContainer.createAuthService().getAbsenbyNRP(
                opage.getString("token", ""),
                pageId
        );

        StringBuilder builder = new StringBuilder();
        Log.d("", builder.append(opage.getString("nrp", "")).toString());

        dataRequest.enqueue(new AbsenDiajukanCallback(this));

        timeInPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog dialog =
                        new TimePickerDialog(PageRevisiJamAbsenDiajukan.this,
                                R.style.DatePickerTheme,
                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                        // The picked hour and minute go into the shared calendar
                                        // before formatting, so the date part stays whatever the
                                        // calendar already held. The text is then built with the
                                        // pattern HH:mm.
                                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                                        calendar.set(Calendar.MINUTE, minute);
                                        timeInInput.setText(
                                                ApiContainer.formatDate(calendar.getTime(), "HH:mm")
                                                        .toString()
                                        );
                                    }
                                },
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                DateFormat.is24HourFormat(PageRevisiJamAbsenDiajukan.this));
                dialog.show();
            }
        });

        timeOutPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog dialog =
                        new TimePickerDialog(PageRevisiJamAbsenDiajukan.this,
                                R.style.DatePickerTheme,
                                new TimePickerDialog.OnTimeSetListener() {


                                    @Override
                                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                        // Works like the clock-in handler but writes to
                                        // timeOutInput; it also moves the shared calendar, so it
                                        // changes where the clock-in picker opens next.
                                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                                        calendar.set(Calendar.MINUTE, minute);
                                        timeOutInput.setText(
                                                ApiContainer.formatDate(calendar.getTime(), "HH:mm")
                                                        .toString()
                                        );
                                    }
                                },
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                DateFormat.is24HourFormat(PageRevisiJamAbsenDiajukan.this));
                dialog.show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button closes this screen; the event is still passed to the superclass,
        // and that result is returned.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows a dialog that cannot be dismissed by cancelling, with the given message and a red
     * header; its Ok button has no listener attached.
     */
    public void showDialogIfo(String msg){
        // e(int): header color, b(int): icon, d: title view, e: message view
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                PageRevisiJamAbsenDiajukan.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL
        );
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Asks for confirmation before submitting. Only Yes carries a listener, which is built with
     * this activity; No has none.
     */
    void showDialogDataEntry(){
        String message = "Apakah anda yakin ingin mengajukan perubahan revisi absen ini?";
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                PageRevisiJamAbsenDiajukan.this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL
        );
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("Yes", new AbsenDiajukanSubmitClickListener(PageRevisiJamAbsenDiajukan.this));
        dialog.setNegativeButton("No", null);
        dialog.show();

    }

    /**
     * Builds the request body from the caller's pageId and the current text of its three inputs,
     * so the caller must have finished onCreate. It then shows a spinner dialog and passes it,
     * together with caller, to AbsenDiajukanSubmitCallback, which receives the doJamAbsen
     * response.
     */
    public static void submitRevision(PageRevisiJamAbsenDiajukan caller) {

        ClsPageATRList clsPageATRList = new ClsPageATRList();

        clsPageATRList.setPid(caller.pageId);
        // Both times are sent as whatever text the fields hold, without any parsing or check of
        // their order.
        clsPageATRList.setValid_in(caller.timeInInput.getText().toString());
        clsPageATRList.setValid_out(caller.timeOutInput.getText().toString());
        clsPageATRList.setKeterangan_revisi(caller.revisionNoteInput.getText().toString());

        ProgressDialog progress = new ProgressDialog(caller);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        // The bar is looked up only after show(), because the dialog's content view is created
        // when the dialog is first shown. Its indeterminate drawable is then tinted a fixed blue.
        ProgressBar bar = progress.findViewById(android.R.id.progress);
        Drawable drawable = bar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The request runs asynchronously, so this method returns while the progress dialog is
        // still showing.
        ApiContainer.createAuthService().doJamAbsen(
                caller.opage.getString("token", ""),
                clsPageATRList
        ).enqueue(new AbsenDiajukanSubmitCallback(caller, progress));

    }

}
