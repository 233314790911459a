/*
 * Lets the user pick a date and, when the filter button is pressed, asks the server for order
 * details on that date. onCreate wires the views, fills the date field with today in yyyy-MM-dd
 * and fills the district field from stored preferences. Nothing is fetched until the filter button
 * is pressed. loadOrderDetail then shows a loading dialog and the progress panel, hides the list
 * and empty panels, and sends the stored token and the date text. The call is enqueued with a
 * ReportTorritiaDetailCallback that is given this activity. The view fields are public because the
 * static loader reaches them through the activity reference.
 */
package com.calnovik.syvoro.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.syvoro.api.ServiceSyvoro;
import com.calnovik.syvoro.model.ClsListPakcdDetail;

import app.auth.account.DateFormatter;
import app.syvoro.adapter.TorritiaDetailAdapter;
import app.torritia.callback.ReportTorritiaDetailCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.util.Calendar;

import retrofit2.Call;

/**
 * Screen that lists torritia order details for one date; the date field is the only filter sent to
 * the server, the district field is only filled in for display.
 */
public class ReportTorritiaOrderDetailActivity extends AppCompatActivity {

    public Button filterButton;
    public EditText districtInput,dateInput;
    public RecyclerView dataRecycler;
    public RelativeLayout datePickLayout,progressLayout,noDataLayout;
    public TorritiaDetailAdapter adapter;

    public String district;
    /**
     * Holds the last picked date. It starts at the current time, so the picker first opens on
     * today and later reopens on the previous choice.
     */
    public Calendar calendar;
    public SecurePreferences securePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.syvoro.R.layout.activity_report_torritia_order_detail);

        ActionBar actionBar = this.getSupportActionBar();
        String title = "Report order detail";
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,title);
        }

        // Must be created before the district read below and before loadOrderDetail reads the
        // token from it.
        securePrefs = new SecurePreferences(this);

        district = securePrefs.getString("district");
        calendar = Calendar.getInstance();

        districtInput = findViewById(com.calnovik.onepama.syvoro.R.id.edt_distrik);
        dateInput = findViewById(com.calnovik.onepama.syvoro.R.id.edt_tgl);
        datePickLayout = findViewById(com.calnovik.onepama.syvoro.R.id.rlt_pick_tgl);

        RelativeLayout contentLayout = findViewById(com.calnovik.onepama.syvoro.R.id.rlt_content);
        filterButton = findViewById(com.calnovik.onepama.syvoro.R.id.btn_filter);
        dataRecycler = findViewById(com.calnovik.onepama.syvoro.R.id.rcv_data);
        noDataLayout = findViewById(com.calnovik.onepama.syvoro.R.id.rlt_no_data);
        progressLayout = findViewById(com.calnovik.onepama.syvoro.R.id.rlt_progres_list);

        districtInput.setText(district);

        dataRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        dataRecycler.setHasFixedSize(true);
        ViewUtils.applyItemAnimator(dataRecycler);

        datePickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is seeded from the shared calendar fields, so it opens on whatever
                // was last set.
                new DatePickerDialog(ReportTorritiaOrderDetailActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR,year);
                        // DatePicker and Calendar both count months from zero, so the value is
                        // passed through unchanged. For example, the third month arrives as 2 and
                        // is formatted as 03 by the pattern on the next line.
                        calendar.set(Calendar.MONTH,month);
                        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        // The date field is written only as yyyy-MM-dd text, and that exact text
                        // is what loadOrderDetail sends to the server.
                        String dateChoose = ApiContainer.formatDate(calendar.getTime(),"yyyy-MM-dd");
                        dateInput.setText(dateChoose);

                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOrderDetail(ReportTorritiaOrderDetailActivity.this);
            }
        });
        // Gives the field a value at start, so pressing filter without picking a date sends
        // today's date.
        String dateChoose = ApiContainer.formatDate(Calendar.getInstance().getTime(),"yyyy-MM-dd");
        dateInput.setText(dateChoose);
    }

    /**
     * Static and given the activity explicitly, so it works only through the public fields set up
     * in onCreate; it must not run before onCreate has assigned them.
     */
    public static void loadOrderDetail(ReportTorritiaOrderDetailActivity context){

        //Memanggil alert message loading
        DateFormatter.showLoading(context,context.getResources().getString(R.string.please_wait),context.getResources().getString(R.string.LOADING));
        //etetublaktoviewvisible sebelum ngeload
        context.progressLayout.setVisibility(View.VISIBLE);
        // The list and empty panels are hidden before the request, so stale rows or an old empty
        // message are not shown while the result is pending.
        context.noDataLayout.setVisibility(View.GONE);
        context.dataRecycler.setVisibility(View.GONE);

        String token = context.securePrefs.getString("token");
        // The text is sent as is, with no check here, so an edited or empty field goes to the
        // server unchanged.
        String date = context.dateInput.getText().toString();

        Call<ClsListPakcdDetail> loadDetailData = ServiceSyvoro.getClientSyvoro().getListDetailSyvoro(token,date);
        // Runs asynchronously and returns at once; the result is delivered to the callback, which
        // is constructed with this activity.
        loadDetailData.enqueue(new ReportTorritiaDetailCallback(context));
    }
}
