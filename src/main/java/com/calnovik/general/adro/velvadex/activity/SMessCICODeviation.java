/*
 * Shows a screen where the user picks a date and any mix of three category checkboxes, then asks
 * the API service for deviation records that match. onCreate binds the views and sets up the date
 * picker. The swipe-to-refresh gesture, the try-again button and the filter button all call the
 * static applyFilter. applyFilter checks the inputs, builds the filter code, switches the layouts
 * to the loading state and queues the request with a DeviationCallback built on this activity. The
 * options menu shows or hides the filter panel.
 */
package com.calnovik.general.adro.velvadex.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.velvadex.adapter.CicoAdapter;
import app.velvadex.callback.DeviationCallback;
import app.util.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.Calendar;

public class SMessCICODeviation extends AppCompatActivity{
  public Calendar myCalendar;
  public LinearLayout filterLayout;
  public LinearLayout masterLayout;
  public RelativeLayout failedConnectLayout;
  public RelativeLayout progressLayout;
  public Button tryAgainButton;
  public Button filterButton;
  public RelativeLayout relaxLayout;
  public RecyclerView itemList;
  public CustomSwipeToRefresh swipeRefresh;
    public RelativeLayout datePickLayout;
  public EditText dateEdit;
  public CheckBox operatorCheck;
  public CheckBox mechanicCheck;
  public CheckBox nonomCheck;
  public SharedPreferences prefs;
  public String title;
  public String operatorValue = "";
  public String nonomValue = "";
  public String mechanicValue = "";
  public CicoAdapter adapter;

  /**
   * Shows an info dialog with a single Ok button. applyFilter uses it both when the date is
   * missing and when no category is checked.
   */
  public void showDialogIfo(String msg){
      com.yarolegovich.lovelydialog.LovelyStandardDialog alert = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
      alert.setTopColorRes(R.color.rejected);
      alert.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
      alert.setTitle("Info");
      alert.setMessage(msg);
      alert.setPositiveButton("Ok", null);
      alert.show();
  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smess_cico_deviation);
        title = "Deviasi Mess Controll";
        // applyFilter reads the API token from these preferences under the key "token". If no
        // token is stored, an empty string is sent instead.
        prefs = getApplication().getSharedPreferences("opage", Context.MODE_PRIVATE);
        new SecurePreferences(this);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if(ab != null){
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(title);
        }

         // Starts at the current date, so the date field is filled in at once and the picker first
         // opens on today.
         myCalendar = Calendar.getInstance();

        tryAgainButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        relaxLayout = findViewById(R.id.relax);
        itemList = findViewById(R.id.rvItem);
        swipeRefresh = findViewById(R.id.srl);
        datePickLayout = findViewById(R.id.datePick);
        dateEdit = findViewById(R.id.edt_tanggal);
        filterButton = findViewById(R.id.btn_filter);
        operatorCheck = findViewById(R.id.cb_operator);
        mechanicCheck = findViewById(R.id.cb_mechanic);
        nonomCheck = findViewById(R.id.cb_nonom);
        filterLayout = findViewById(R.id.lnr_filter);

        // Because the field is filled here, applyFilter's empty-date check passes even if the user
        // never opens the picker.
        ViewUtils.setDateText(myCalendar, "yyyy-MM-dd", dateEdit);
        datePickLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The picker opens on the values held in myCalendar, so after a pick it reopens on
                // the last chosen date.
                new DatePickerDialog(SMessCICODeviation.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker and Calendar both count months from zero, so monthOfYear is
                        // stored as is. Choosing the third month gives 2, which the yyyy-MM-dd
                        // pattern prints as 03.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DATE, dayOfMonth);
                        ViewUtils.setDateText(myCalendar, "yyyy-MM-dd", dateEdit);
                    }

                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(){
                // The spinner is stopped right away; while the request runs, progressLayout shows
                // the loading state instead.
                swipeRefresh.setRefreshing(false);
                applyFilter(SMessCICODeviation.this);
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                applyFilter(SMessCICODeviation.this);
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                applyFilter(SMessCICODeviation.this);
            }
        });
    }

    /**
     * It is static and takes the activity as an argument, so every caller passes
     * SMessCICODeviation.this. The date must be non-empty. Each checked box then adds one letter,
     * always in the order O, M, N. For example, checking operator and non-nom gives "ON", and
     * checking all three gives "OMN". It also saves each letter in the matching field, overwriting
     * the old value.
     */
    public static void applyFilter(SMessCICODeviation deviation){
        String err = "";
        if(ViewUtils.isEditTextEmpty(deviation.dateEdit)){
            err+="Please input Tanggal";
        }

        // err stays empty only when the date field has text; otherwise its message goes to the
        // dialog in the else branch.
        if(err.equalsIgnoreCase("")){
            if(deviation.operatorCheck.isChecked())
                deviation.operatorValue = "O";
            else
                deviation.operatorValue = "";
            if(deviation.mechanicCheck.isChecked())
                deviation.mechanicValue = "M";
            else
                deviation.mechanicValue = "";
            if(deviation.nonomCheck.isChecked())
                deviation.nonomValue = "N";
            else
                deviation.nonomValue = "";
                // filter codes: O = operator, M = mechanic, N = non-nom
                String filter = String.format("%s%s%s", deviation.operatorValue, deviation.mechanicValue, deviation.nonomValue);
                // An empty filter string means none of the three checkboxes is checked, so no
                // request is sent.
                if(TextUtils.isEmpty(filter)){
                    deviation.showDialogIfo("Please chose Operator/Mechanic/NoNom");
                } else{
                    // Sets up the loading state before the request: the progress layout is shown,
                    // and the relax, failed-connection and master layouts are hidden. Handling the
                    // response is left to DeviationCallback, which gets this activity.
                    deviation.itemList.setVisibility(View.VISIBLE);
                    deviation.relaxLayout.setVisibility(View.GONE);
                    deviation.progressLayout.setVisibility(View.VISIBLE);
                    deviation.failedConnectLayout.setVisibility(View.GONE);
                    deviation.masterLayout.setVisibility(View.GONE);
                    // The request sends the token, the date text as shown in the field
                    // (yyyy-MM-dd) and the filter letters.
                    ApiClient
                            .createService()
                            .getMessDeviasi(deviation.prefs.getString("token", ""), deviation.dateEdit.getText().toString(), filter)
                            .enqueue(new DeviationCallback(deviation));
                }
        } else{
            deviation.showDialogIfo(err);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.zain_menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Any item other than the up arrow shows the filter panel if it is hidden and hides it if
        // it is showing.
        int id = item.getItemId();
        if(id == android.R.id.home){
            finish();
        } else if(filterLayout.getVisibility() == View.GONE){
            filterLayout.setVisibility(View.VISIBLE);
        } else{
            filterLayout.setVisibility(View.GONE);
        }
        // The super call runs for every item, including after finish() for the up arrow.
        return super.onOptionsItemSelected(item);
    }
}
