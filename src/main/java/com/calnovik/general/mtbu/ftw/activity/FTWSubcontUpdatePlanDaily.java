/*
 * Lets the user view and change the daily plan for one subcontractor company on a chosen date and
 * shift. Changing the date or the shift calls getList, which fetches that day's dashboard rows and
 * rebuilds the company spinner from them. Choosing a company copies its current plan into the
 * read-only "before" field. The update button asks for confirmation and checks that both plan
 * fields are filled before submit sends the date, company, shift, old plan and new plan. The
 * result dialog either clears the fields and reloads, or only clears them. The query date in
 * tanggalToTable, the fetched rows in iList and the two plan fields are shared by these steps.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.model.ClsFTWSubcontDashboard;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWSubcontUpdatePlanDaily extends AppCompatActivity{
    public ArrayAdapter<String> dataAdapterShift;
    public ArrayAdapter<String> dataAdapterW;
    public SharedPreferences pref;
    /**
     * now holds the displayed date (dd-MMM-yyyy); tanggalToTable holds the same day as yyyyMMdd,
     * which every request sends.
     */
    public String now, tanggalToTable;
    public SessionChecker getToken;
    public ProgressDialog progressDialog;
    public RelativeLayout no_data, no_data_foto, failled_connect, prgs_master;
    public Button btn_update;
    public EditText edt_plan_after;
    public TextView edt_plan_before;
    public RelativeLayout datePick1;
    public TextView txt_tanggal;
    public Calendar myCalendar;

    /**
     * Rows from the latest dashboard fetch; the company listener reads it when a selection
     * changes.
     */
    public List<ClsFTWSubcontDashboard> iList = new ArrayList<>();
    public Spinner spn_company, spn_shift;
    public String header;

    /**
     * Queries by the current tanggalToTable and the selected shift, so both must be set before it
     * runs; onCreate sets the date before the shift spinner gets its adapter.
     */
    private void getList() {
        ApiContainer.createAuthService().readDashboardByDate(pref.getString("token", ""),
                tanggalToTable, spn_shift.getSelectedItem().toString()).enqueue(new Callback<List<ClsFTWSubcontDashboard>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubcontDashboard>> call, Response<List<ClsFTWSubcontDashboard>> response) {
                if (response.isSuccessful()) {
                    // Replaces iList even on an empty body, so the company listener always reads
                    // the latest fetch.
                    iList = response.body();

                    try {
                        List<String> km1 = new ArrayList<String>();
                        // The "before" field is cleared first so a value from the previous date or
                        // shift never stays on screen.
                        edt_plan_before.setText("");
                        // With an empty result only the placeholder is listed.
                        if (iList != null) {

                            // The placeholder sits at position 0, so company i of the response
                            // appears at position i+1.
                            km1.add("- Pilih Company -");
                            for (ClsFTWSubcontDashboard dashboard : iList){
                                km1.add(dashboard.getCompany());
                            }

                            dataAdapterW = new ArrayAdapter<String>(FTWSubcontUpdatePlanDaily.this, R.layout.temp_item_spinner3, km1);
                            dataAdapterW.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            // A new adapter is set on every fetch, which drops the previous
                            // company selection.
                            spn_company.setAdapter(dataAdapterW);
                            spn_company.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // The selected company's plan is copied into the read-only
                                    // "before" field; the placeholder leaves it empty.
                                    edt_plan_before.setText("");
                                    for (ClsFTWSubcontDashboard dashboard : iList){
                                        String detail = dashboard.getCompany();
                                        // Company matching is delegated to
                                        // ViewUtils.spinnerEqualsReversed; a match puts that row's
                                        // plan count into the field.
                                        if (ViewUtils.spinnerEqualsReversed(spn_company, detail)){
                                            edt_plan_before.setText(dashboard.getJmlplan().toString());
                                        }
                                        else if(dashboard.getCompany().equals("- Pilih Company -")){
                                            edt_plan_before.setText("");
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        }

                    } catch (Exception ex) {
                        ViewUtils.logDebugException(ex, "error");
                    }
                }
            }

            // A connection failure gives no feedback and leaves the spinners and fields as they
            // were.
            @Override
            public void onFailure(Call<List<ClsFTWSubcontDashboard>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftw_subcont_plan_daily);
        // The header extra is stored in a field; the action bar title is fixed in setupActionBar.
        getIntent();

        // get shared pref akun
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        setupActionBar();

        no_data = findViewById(R.id.no_data);
        no_data_foto = findViewById(R.id.no_data_foto);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        List<String> km1 = new ArrayList<String>();

        edt_plan_before = findViewById(R.id.edt_plan_before);
        edt_plan_after = findViewById(R.id.edt_plan_after);
        btn_update = findViewById(R.id.btn_update);
        spn_company = findViewById(R.id.spn_company);
        spn_shift = findViewById(R.id.spn_shift);
        txt_tanggal = findViewById(R.id.txt_tanggal);
        // Both strings are built from the current time, so the screen opens on today until the
        // picker changes it.
        now = ViewUtils.formatNowString("dd-MMM-yyyy");
        tanggalToTable = ViewUtils.formatNowString("yyyyMMdd");
        txt_tanggal.setText(now);

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();

        // The shift choices are fixed to "1" and "2", and the selected label is sent as the shift
        // value.
        List<String> shift = new ArrayList<String>();
        shift.add("1");
        shift.add("2");

        dataAdapterShift = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, shift);
        dataAdapterShift.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_shift.setAdapter(dataAdapterShift);
        // Android reports the initial selection once the spinner is laid out, so this listener
        // also performs the first load for today.
        spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("Are you sure want to send this order ?");
            }
        });

        myCalendar = Calendar.getInstance();

        datePick1 = findViewById(R.id.datePick1);
        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on myCalendar's current values, so it reopens on the last
                // chosen date.
                new DatePickerDialog(FTWSubcontUpdatePlanDaily.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is
                        // stored without adjustment.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    public void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "Update Plan FTW Subcont");
        }
    }

    public void showConfirmDialog(String msg) {
        final AbsLovelyDialog<LovelyStandardDialog> dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        LovelyStandardDialog messageDialog = ((LovelyStandardDialog) dialog);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check on the "before" field also blocks sending while the placeholder is
                // selected, because that choice leaves the field empty.
                if (ViewUtils.textEquals(edt_plan_after, "") || ViewUtils.textViewEquals(edt_plan_before, "")){

                    ApiContainer.showAlertPlain(FTWSubcontUpdatePlanDaily.this, "Warning", "Pastikan kolom plan tidak kosong", com.calnovik.onepama.R.drawable.ic_info);
                }else{
                    submit();
                }
            }
        });
        messageDialog.setNegativeButton("No", null);
        messageDialog.show();
    }

    /**
     * The dialog is not cancelable, so the fields are cleared and the list reloaded only through
     * its Ok button.
     */
    public void showDialogIfo(String msg) {
        final AbsLovelyDialog<LovelyStandardDialog> dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        LovelyStandardDialog messageDialog = ((LovelyStandardDialog) dialog);
        messageDialog.setIcon(R.drawable.ic_smile);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_plan_after.setText("");
                edt_plan_before.setText("");
                // Reloading fetches the plan just saved, so the next selection shows the updated
                // "before" value.
                getList();
            }
        });
        messageDialog.show();
    }

    /**
     * Sends both plan values as integers; a field holding non-digits makes Integer.valueOf throw
     * before the request is queued.
     */
    private void submit() {
        // A local dialog rather than the shared field, dismissed in both callbacks before any
        // result dialog opens.
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        ProgressBar progressBar = loading.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().UpdatePlanFTWSubcont(pref.getString("token",""),
                tanggalToTable, spn_company.getSelectedItem().toString(), spn_shift.getSelectedItem().toString(), Integer.valueOf(edt_plan_before.getText().toString()), Integer.valueOf(edt_plan_after.getText().toString())).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                loading.dismiss();
                showDialogIfoFail("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                loading.dismiss();
                // A non-2xx response has a null body and gets the same message as a failed
                // connection.
                ReturnValue result = response.body();
                if (result == null) {
                    showDialogIfoFail("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                } else if (result.isStatus()) {
                    showDialogIfo(result.getRemarks());
                } else {
                    showDialogIfoFail(result.getRemarks());
                }
            }
        });
    }

    /**
     * Both formats use Locale.US, so the label shows English month abbreviations while the query
     * key stays purely numeric (yyyyMMdd).
     */
    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        txt_tanggal.setText(sdf.format(myCalendar.getTime()));

        String myFormat2 = "yyyyMMdd";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        tanggalToTable = sdf2.format(myCalendar.getTime());

        // A new date refetches with the currently selected shift.
        getList();
    }

    /**
     * Clears both plan fields without refetching, so the company spinner keeps its current list.
     */
    public void showDialogIfoFail(String msg) {
        final AbsLovelyDialog<LovelyStandardDialog> dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.red);
        dialog.setCancelable(false);
        LovelyStandardDialog messageDialog = ((LovelyStandardDialog) dialog);
        messageDialog.setIcon(R.drawable.ic_smile);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_plan_after.setText("");
                edt_plan_before.setText("");
            }
        });
        messageDialog.show();
    }

}
