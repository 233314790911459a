/*
 * Shows an approval form for one tool, identified by the serial number passed in the intent, and
 * lets the user confirm sending that approval to the authenticated API. onCreate binds the views,
 * builds a spinner adapter, runs the session check, and then calls getDetail and GetData.
 * getDetail queues a lookup of the tool by serial and attaches the submit button's confirmation
 * dialog, whose Yes button goes to a listener object that is given this screen. fetchToolData
 * shows a progress dialog and queues the approval call, passing the result to a callback class
 * that receives both the screen and that dialog. reloadData and fetchToolData are static and take
 * the screen as a parameter, so code holding only a reference to the screen can start them.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.SessionChecker;
import app.tcal.callback.WelnezaFetchToolListener;
import app.tcal.callback.ApproveWelnezaResponseCallback;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcalApproveWelneza extends AppCompatActivity {

    public SessionChecker sessionHelper;
    public RelativeLayout loadingLayout, failedConnectLayout;
    /**
     * serialNumber comes from the "sn" intent extra and keys the lookup in getDetail.
     * inspectionDate is set in onCreate and parsed by GetData.
     */
    public String serialNumber, inspectionDate;
    public Button submitButton;
    public LinearLayout masterLayout;
    public SharedPreferences prefs;
    public ArrayAdapter<String> spinnerAdapter;
    public RecyclerView sectionList;
    public TextView serialText, dateText;
    /**
     * Read in getDetail's success handler: true hides the submit button, false shows it.
     */
    public Boolean approved;

    // Reloads the form data of the given screen.
    public static void reloadData(TcalApproveWelneza welneza) {
        welneza.GetData();
    }

    // Sends the approval for the serial number shown on the given screen.
    public static void fetchToolData(TcalApproveWelneza welneza) {
        // Only the serial currently shown on screen is set on the request object, so the approval
        // targets whatever serialText holds at tap time.
        ClsTcalListAlat tool    = new ClsTcalListAlat();
        tool.setSn(welneza.serialText.getText().toString());

        // The dialog is passed to the response callback along with the screen. This method never
        // dismisses it.
        ProgressDialog processDialog = new ProgressDialog(welneza);
        processDialog.setMessage("Loading...");
        processDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        processDialog.show();
        // The built-in progress bar is looked up after show(), because the dialog's views exist
        // only once it is displayed. Its spinner is then tinted.
        ProgressBar spinner = processDialog.findViewById(android.R.id.progress);
        spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().approveCertification(welneza.prefs.getString("token", ""), tool)
                .enqueue(new ApproveWelnezaResponseCallback(welneza, processDialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_approve_welneza);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String idp = getIntent().getStringExtra("header");
        String pid = getIntent().getStringExtra("pid");
        serialNumber = getIntent().getStringExtra("sn");
        // A fixed string in dd-MMM-yyyy form. It is displayed in dateText and later parsed by
        // GetData, so it must keep that pattern.
        inspectionDate = "18-Dec-2019";
        RelativeLayout noDataLayout         = findViewById(R.id.no_data);



        ActionBar ab = getSupportActionBar();
        if (ab != null)
            ViewUtils.configureActionBarWithTitle(ab, true, true , "Form Approve Welneza");
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        TextView txtjenis = findViewById(R.id.txtjenistools);
        TextView txtbrand = findViewById(R.id.txtbrand);
        serialText = findViewById(R.id.txtsn);
        dateText = findViewById(R.id.txttanggals);
        dateText.setText(inspectionDate);

        TextView txtcode = findViewById(R.id.txtcodetools);
        dateText = findViewById(R.id.txttanggals);


        sectionList = findViewById(R.id.rv_section);
        LinearLayoutManager ll = ViewUtils.configureLinearLayoutManager(sectionList, true, LinearLayout.VERTICAL, false);
        sectionList.setLayoutManager(ll);
        sectionList.setNestedScrollingEnabled(false);

        submitButton = findViewById(R.id.btn_submit);

        EditText edtpengendalian                =findViewById(R.id.edtpengendalian);

        masterLayout                =findViewById(R.id.lnr_master);
        EditText edtShift1          =findViewById(R.id.edtShift1);
        EditText edtShift2          =findViewById(R.id.edtShift2);
        EditText edtShift3          =findViewById(R.id.edtShift3);
        EditText edtStandardReading     = findViewById(R.id.edtstandardreading);
        EditText edtInstrumentReading1     = findViewById(R.id.edtinstrumentreading1);
        EditText edtInstrumentReading2     = findViewById(R.id.edtinstrumentreading2);
        EditText edtInstrumentReading3     = findViewById(R.id.edtinstrumentreading3);



        // The adapter rows are a prompt entry followed by four codes, using custom item and
        // dropdown layouts.
        ArrayList<String> riskList = ViewUtils.listOfFive("- Pilih Kode Bahaya -", "AA", "A", "B", "C");

        this.spinnerAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, riskList);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);



        // The session check runs before either network request below is queued.
        sessionHelper = new SessionChecker(this);
        sessionHelper.checkSessionExpired();

        // getDetail has to run for submit to do anything, since it is where the submit click
        // listener is attached.
        getDetail();

        GetData();
    }
    public final void GetData() {
        // Hides the form and the section list and shows the loading panel before working with the
        // date.
        masterLayout.setVisibility(View.GONE);
        sectionList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        Date date = null;
        String code = "";
        try {
            // The pattern has no locale, so it uses the device default. Month abbreviations in
            // inspectionDate must match that locale, or the ParseException branch is taken.
            date = new SimpleDateFormat("dd-MMM-yyyy").parse(inspectionDate);
            code = new SimpleDateFormat("dd-MMM-yyyy").format(date);
        } catch (ParseException e) {
            e.printStackTrace();

        }
    }

    public final void getDetail() {
        // Looks up the tool by the serial from the intent, sending the stored auth string with the
        // request.
        Call<ClsTcalListAlat> call = ApiContainer.createAuthService().getToolBySerial(prefs.getString("token", ""), serialNumber);

        Log.d("", prefs.getString("nrp", ""));
        call.enqueue(new Callback<ClsTcalListAlat>() {
            @Override
            public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
                if (response.isSuccessful()){
                    ClsTcalListAlat toolRes = response.body();
                    try {
                        // The check sits inside a catch-all, so if it throws, the submit button
                        // keeps its current visibility.
                        if (approved){
                            submitButton.setVisibility(View.GONE);
                        } else {
                            submitButton.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception ex){

                    }

                }
            }

            @Override
            public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
                // A connection failure swaps the loading panel for the retry panel.
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });

        // The listener is attached right away, not when the lookup returns, so submit can be
        // tapped while the lookup is still pending.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // Tapping Yes hands control to WelnezaFetchToolListener, built around this
                    // screen. No has no listener attached.
                    WelnezaFetchToolListener fillingCallback = new WelnezaFetchToolListener(TcalApproveWelneza.this);
                    LovelyStandardDialog md = new LovelyStandardDialog(TcalApproveWelneza.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    md.setTopColorRes(R.color.colorPrimary);
                    md.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    md.setTitle("Confirmation");
                    md.setMessage("Apakah anda yakin ingin mengapprove welneza alat ini?");
                    md.setPositiveButton("Yes", fillingCallback);
                    md.setNegativeButton("No",null);
                    md.show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows a message in a dialog that back or outside touches cannot close; only its Ok button
     * closes it.
     */
    public void showDialogIfo(String msdInif){
        LovelyStandardDialog skippedSubmission = new LovelyStandardDialog(TcalApproveWelneza.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        skippedSubmission.setTopColorRes(R.color.rejected);
        skippedSubmission.setCancelable(false);
        skippedSubmission.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        skippedSubmission.setTitle("Info");
        skippedSubmission.setMessage(msdInif);
        skippedSubmission.setPositiveButton("Ok", null);
        skippedSubmission.show();
    }
}
