/*
 * Shows and submits a carpooling order form. onCreate binds the fields, fills the date and start
 * time from the current time, and wires the date and time pickers and the employee-pick screen. It
 * then shows the progress layout and starts a request-order fetch, handing this activity to
 * OrderRequestCallback. The next button checks the fields in a fixed order and compares start and
 * finish times before calling submitData. submitData posts a ClsSubmitOrder built from the field
 * text, and the retry dialog calls it again through retry. The static instance field gives other
 * code the live form.
 */
package com.calnovik.general.jiep.cps.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import com.calnovik.general.jiep.cps.model.ClsRequest;
import com.calnovik.general.jiep.cps.model.ClsSubmitOrder;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.DateFormatter;
import app.util.ApiContainer;
import app.order.callback.OrderRequestCallback;
import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class Order extends AppCompatActivity implements View.OnClickListener {
    public Button nextButton;
    public String header;
    public RadioGroup typeGroup;
    public EditText nrp,name,dept,orderDate,startTime,finishTime,passengerCount,pickupLocation,destination,activities;
    /**
     * Holds the most recently created Order, assigned in onCreate and cleared when that Order is
     * destroyed. Code outside this class can
     * reach the live form through it.
     */
    public static Order instance = null;
    /**
     * Stores the id of the view this listener was attached to as the order type. The next button
     * treats 0 as no type chosen, and submitData sends the stored id unchanged.
     */
    @Override
    public void onClick(View v) {
        orderType = v.getId();
    }

    /**
     * Used by both retry dialogs in submitData. It resubmits whatever the fields hold at that
     * moment and skips the next button's checks.
     */
    public static void retry(Order activity) {
        activity.submitData();
    }

    /**
     * 0 means no type selected. It is reset to 0 after a successful submit, together with
     * typeGroup.clearCheck().
     */
    public int orderType = 0;
    public RelativeLayout employeePickLayout,startTimePickLayout,datePickLayout,endTimePickLayout;
    /**
     * Captured once in onCreate. Both time pickers always open at this time, not at a previously
     * picked value.
     */
    public int hour, minute;
    /**
     * Shared with the date picker callback, which writes the chosen year, month and day into it.
     * Reopening the picker therefore starts from the last picked date.
     */
    public Calendar calendar;

    public LinearLayout contentLayout, failedLayout,progressLayout;
    public SharedPreferences preferences;
    public List<ClsRequest.Order> orders;
    /**
     * A SessionChecker, used only to run checkSessionExpired during onCreate.
     */
    public SessionChecker progressDialog;

    public Order() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setTitle("Carpooling System");

        // Every request in this class reads "token" from this preferences file, using an empty
        // string when the key is absent.
        preferences = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);
        progressDialog = new SessionChecker(this);
        progressDialog.checkSessionExpired();
        // Assigned after the session check. onDestroy clears it only if it still points at this
        // instance.
        instance = this;

        // The "header" intent extra becomes the action bar title. It is applied only when the
        // activity has an action bar.
        header = getIntent().getStringExtra("header");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true, header);
        }

        nrp = findViewById(R.id.edt_nrp);
        name = findViewById(R.id.edt_nama);
        dept = findViewById(R.id.edt_dept);
        orderDate = findViewById(R.id.edt_tgl);
        startTime = findViewById(R.id.edt_jam);
        finishTime = findViewById(R.id.edt_selesai);
        passengerCount = findViewById(R.id.edt_jml_penumpang);
        pickupLocation = findViewById(R.id.edt_lokasi);
        destination = findViewById(R.id.edt_tujuan);
        activities = findViewById(R.id.edt_kegiatan);
        employeePickLayout = findViewById(R.id.rlt_dataPick);
        startTimePickLayout = findViewById(R.id.rlt_timePick);
        datePickLayout = findViewById(R.id.rlt_datePick);
        endTimePickLayout = findViewById(R.id.rlt_timeEndPick);
        contentLayout = findViewById(R.id.lnr_content);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        LinearLayout noDataLayout = findViewById(R.id.lnr_no_data);
        typeGroup = findViewById(R.id.radio_group);

        nextButton = findViewById(R.id.btn_next);
        // The checks run top to bottom and only the first empty field is reported. The order type
        // is checked before the activities field, and nrp, name and dept are not checked at all.
        nextButton.setOnClickListener(v -> {
            if (ViewUtils.isTextEmpty(orderDate)){
                ApiContainer.showAlertPlain(Order.this,"Info","Tanggal harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else if (ViewUtils.isTextEmpty(startTime)){
                ApiContainer.showAlertPlain(Order.this,"Info","Jam start harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else if (ViewUtils.isTextEmpty(finishTime)){
                ApiContainer.showAlertPlain(Order.this,"Info","Estimasi selesai harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else if (ViewUtils.isTextEmpty(passengerCount)){
                ApiContainer.showAlertPlain(Order.this,"Info","Jumlah penumpang harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else if (ViewUtils.isTextEmpty(pickupLocation)){
                ApiContainer.showAlertPlain(Order.this,"Info","Lokasi jemput harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else if (ViewUtils.isTextEmpty(destination)){
                ApiContainer.showAlertPlain(Order.this,"Info","Tujuan harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else if (orderType == 0){
                ApiContainer.showAlertPlain(Order.this,"Info","Anda belum memilih type order!",com.calnovik.onepama.R.drawable.ic_info);
            }else if (ViewUtils.isTextEmpty(activities)){
                ApiContainer.showAlertPlain(Order.this,"Info","Kegiatan harus diisi!",com.calnovik.onepama.R.drawable.ic_info);
            }else {
                // Start and finish time are compared as zero-padded HH:mm text
                if (startTime.getText().toString().substring(0,5).compareTo(finishTime.getText().toString().substring(0,5)) > 0){
                    // Example: start "18:00" against finish "07:45" compares greater than zero, so
                    // this alert shows. "09:30" against "17:00", or two equal times, go on to
                    // submitData.
                    ApiContainer.showAlertPlain(Order.this,"Info","Estimasi selesai lebih kecil dari jam start!",com.calnovik.onepama.R.drawable.ic_info);
                }else {
                    // Reached only when every field is filled and the start time is not after the
                    // finish time.
                    submitData();
                }
            }
        });


        // Only opens PickEmployee. Nothing in this class reads a result back from it.
        employeePickLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Order.this,PickEmployee.class);
            startActivity(intent);
        });

        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // The chosen date is written into the shared calendar and then shown in orderDate as
        // yyyy-MM-dd, US locale.
        datePickLayout.setOnClickListener(v -> {
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            DatePickerDialog dialog = new DatePickerDialog(Order.this, R.style.DatePickerTheme, (view, year, month, day) -> {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                ViewUtils.setFormattedDate(calendar, dateFormatter, orderDate);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            ViewUtils.setMinDateAndShow((long) 1000, dialog.getDatePicker(), dialog);
        });

        startTimePickLayout.setOnClickListener(v -> {
            // The last argument true opens the picker in 24-hour mode. That keeps HH in the 00–23
            // range that the text comparison expects.
            TimePickerDialog mTimePicker = new TimePickerDialog(Order.this,R.style.TimePickerTheme,new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    // %02d pads both parts to two digits, so 7:05 becomes "07:05". The time check
                    // on the next button compares the HH:mm text and relies on this padding.
                    startTime.setText(String.format("%02d:%02d", selectedHour, selectedMinute));
                }
            }, hour, minute, true);
            mTimePicker.show();
        });
        endTimePickLayout.setOnClickListener(v -> {
            TimePickerDialog mTimePicker = new TimePickerDialog(Order.this,R.style.TimePickerTheme,new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    // Uses the same two-digit padding as the start time, so the two strings
                    // compare correctly character by character.
                    finishTime.setText(String.format("%02d:%02d", selectedHour, selectedMinute));
                }
            }, hour, minute, true);
            mTimePicker.show();
        });

        // Characters 0–9 are the yyyy-MM-dd part and 11–15 the HH:mm part. The start time is
        // therefore prefilled in the same five-character form the pickers write, while the finish
        // time is left for the user to pick.
        String currentDateTimeString = ApiContainer.formatNow("yyyy-MM-dd HH:mm:ss");
        orderDate.setText(currentDateTimeString.substring(0,10));
        startTime.setText(currentDateTimeString.substring(11,16));

        // Until the request-order fetch is handled by its callback, only the progress layout is
        // visible.
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        ApiContainer.createTransmanService().getRequestOrder(preferences.getString("token", ""))
                .enqueue(new OrderRequestCallback(Order.this));
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer Order's reference if that Order was created before this
        // one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home closes the form and the create item opens TasklistCps. Both paths still return the
        // superclass result.
        if (itemId == android.R.id.home) {
            this.finish();
        } else if (itemId == R.id.create) {
            startActivity(new Intent(Order.this,TasklistCps.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the payload from the current text of every field. passengerCount must hold an integer
     * string, because Integer.parseInt throws on anything else, and the next button only checks
     * that it is non-empty.
     */
    public final void submitData() {
        // The progress dialog shown here is dismissed through ApiContainer.loadingDialog in both
        // onResponse and onFailure.
        ApiContainer.showMainProgress(Order.this,"Submit data..");
        ClsSubmitOrder clsSubmitOrder = new ClsSubmitOrder();
        clsSubmitOrder.setNama(name.getText().toString());
        clsSubmitOrder.setNrp(nrp.getText().toString());
        clsSubmitOrder.setDept(dept.getText().toString());
        clsSubmitOrder.setOrder_date(orderDate.getText().toString());
        clsSubmitOrder.setOrder_start_time(startTime.getText().toString());
        clsSubmitOrder.setEst_finish_time(finishTime.getText().toString());
        clsSubmitOrder.setTotal_passenger(Integer.parseInt(passengerCount.getText().toString()));
        clsSubmitOrder.setPickup_locations(pickupLocation.getText().toString());
        clsSubmitOrder.setDestination(destination.getText().toString());
        clsSubmitOrder.setOrder_type(orderType);
        clsSubmitOrder.setActivities(activities.getText().toString());
        clsSubmitOrder.setSubmitDate(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));

        Call<ReturnValue> call = ApiContainer
                .createTransmanService()
                .submitOrder(preferences.getString("token", ""), clsSubmitOrder);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    // Any exception from the dismiss is swallowed, so the response is still
                    // handled.
                    ApiContainer.loadingDialog.dismiss();
                }catch (Exception ignored){

                }
                // When response.isSuccessful() is false, the retry dialog is shown instead of a snackbar.
                if (response.isSuccessful()) {
                    // On status true, the server remarks show in a green snackbar and every field,
                    // the type and the radio group are cleared. Date and start time are not
                    // prefilled again, so the next order needs them picked.
                    if (response.body().isStatus()) {
                        new SnackbarHelper(Order.this, response.body().getRemarks(), "hijau");
                        nrp.setText("");
                        name.setText("");
                        dept.setText("");
                        orderDate.setText("");
                        startTime.setText("");
                        finishTime.setText("");
                        passengerCount.setText("");
                        pickupLocation.setText("");
                        destination.setText("");
                        activities.setText("");
                        orderType = 0;
                        typeGroup.clearCheck();
                    } else {
                        // On status false, the remarks show in red and the form keeps its contents
                        // for editing.
                        new SnackbarHelper(Order.this, response.body().getRemarks(), "merah");
                    }
                } else {
                    // A non-2xx response offers a retry that resends the unchanged form.
                    ApiContainer.showRetryDialog(Order.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retry(Order.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable c) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                }catch (Exception ignored){

                }
                // A network failure gets the same retry dialog as a non-2xx response.
                ApiContainer.showRetryDialog(Order.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retry(Order.this);
                    }
                });
            }
        });
    }


}
