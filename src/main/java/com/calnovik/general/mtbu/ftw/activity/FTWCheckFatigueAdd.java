/*
 * An Android screen for manually adding a unit to a fatigue check: it reads the group leader's NRP
 * and name from the launching intent and collects shift, fleet, disposal, unit and operator NRP
 * and name. onCreate works out the working date, binds the views, fills the shift spinner and
 * starts a tool lookup by serial. Submitting goes from the button through showConfirmDialog to
 * submit. submit copies the view values into a ClsFTWCheckFatigue, posts it with the stored token,
 * and reports the outcome through one of two dialogs. Only the success dialog closes the screen,
 * when its Ok button is pressed.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.tcal.adapter.FilterableEmptyAdapter;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWCheckFatigueAdd extends AppCompatActivity {

    public RelativeLayout failled_connect;
    public RelativeLayout prgs_master;
    public RelativeLayout rlt_master;
    public RecyclerView rv_section;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout tabWO;
    public View v_wo;
    public RelativeLayout tabGL;
    public View v_gl;
    public TextView txtfrontelevasi;
    public TextView txtcorrection;
    public TextView txtstandarddeviation;
    public TextView txtaverage;
    public TextView txtjenistools;
    public TextView txtbrand;
    public TextView txtsn;
    public TextView txtcodetools;
    public TextView txtnrp;
    public TextView txtnama;
    public TextView txtdisp_elevasi,txtdisposal,txtdumpingan,txtfleet,txthdqty,txtjarak,txtnowo,txtplanproduksi;
    public Spinner spn_shift;
    public EditText edtnrpoperator;
    public EditText edtnamaoperator;
    public EditText edtfleet;
    public EditText edtunit;
    public EditText edtdisposal;
    public Button btn_submit;

    /**
     * Set once in onCreate: each holds an hour-of-day parsed with the same "HH" pattern, so the
     * three can be compared with each other directly.
     */
    public Date dateawal,dateakhir,datenow;

    /**
     * now holds the working date as yyyyMMdd and is sent as tanggal; header and pid come from the
     * intent, but header is then replaced with a fixed title in onCreate.
     */
    public String nrpgl,namagl,header,now,fleet,disposal,district,pid,sn;

    public ArrayAdapter<String> dataAdapterkodebahaya;


    public FilterableEmptyAdapter adapter;
    public SharedPreferences pref;
    public Calendar myCalendar;
    public SessionChecker getToken;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_check_fatigue_add);

        // Both server calls read the auth token from this "opage" preference file under the key
        // "token", and fall back to an empty string when it is missing.
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");

        nrpgl = getIntent().getStringExtra("nrpgl");
        namagl = getIntent().getStringExtra("namagl");
        // Parsing only an hour puts every value on the same base day, so the comparison below
        // depends on the hour alone and not on the real date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        try {
            dateawal = simpleDateFormat.parse("00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dateakhir = simpleDateFormat.parse("06");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        String nowz = formatter.format(new Date());

        try {
            datenow=simpleDateFormat.parse(nowz);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Early morning hours still count as the previous day
        if(!dateawal.after(datenow) && dateakhir.after(datenow)){
            // Hours 00 through 05 meet the test: at 03 the start hour 00 is not after 03 and the
            // end hour 06 is after it, so now becomes yesterday's date. At exactly 06 the end hour
            // is no longer after the current hour, so today's date is used.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            now = DateFormatter.format(cal.getTime(), "yyyyMMdd");
        }else{
            Date today = new Date();
            now = DateFormatter.format(today, "yyyyMMdd");
        }

        no_data = findViewById(R.id.no_data);

        // Runs before the views are bound, so the action bar already shows the up arrow that
        // onOptionsItemSelected handles.
        setupActionBar();
        header="Form Create PKH";
        failled_connect =  findViewById(R.id.failled_connect);
        prgs_master =  findViewById(R.id.prgs_master);
        txtjenistools = findViewById(R.id.txtjenistools) ;
        txtbrand = findViewById(R.id.txtbrand) ;
        txtsn = findViewById(R.id.txtsn) ;
        txtcodetools = findViewById(R.id.txtcodetools) ;
        txtstandarddeviation = findViewById(R.id.txtstandarddeviation) ;
        txtcorrection = findViewById(R.id.txtcorrection) ;
        txtaverage = findViewById(R.id.txtaverage) ;

        txtnrp = findViewById(R.id.txtnrp) ;
        txtnama = findViewById(R.id.txtnama) ;

        spn_shift = findViewById(R.id.spn_shift);
        edtnrpoperator = findViewById(R.id.edtnrpoperator);
        edtnamaoperator = findViewById(R.id.edtnamaoperator);
        edtfleet = findViewById(R.id.edtfleet);
        edtunit = findViewById(R.id.edtunit);
        edtdisposal = findViewById(R.id.edtdisposal);

        btn_submit =  findViewById(R.id.btn_submit);
        myCalendar = Calendar.getInstance();
        // The session check runs before the click listener is set and before getDetail sends its
        // request.
        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog opens only when checkValidate returns true, and that method
                // currently always returns true.
                if(checkValidate()) {
                    showConfirmDialog("Tambahkan unit?");
                }
            }
        });

        // The request is asynchronous, so onCreate carries on setting the leader's NRP and name
        // and the shift list while it is in flight.
        getDetail();

        DateFormatter.format(new Date(), "dd-MMM-yyyy");
        txtnrp.setText(nrpgl);
        txtnama.setText(namagl);

        List<String> shift_list = new ArrayList<String>();
        shift_list.add("S01");
        shift_list.add("S02");
        shift_list.add("S03");
        shift_list.add("S06");
        shift_list.add("S07");

        // The adapter is built from the five shift codes in the order they were added; the spinner
        // shows the first one until the user picks another, so submit always finds a selected
        // item.
        dataAdapterkodebahaya = new ArrayAdapter<String>(this,
                R.layout.temp_item_spinner3, shift_list);
        // Drop down layout style
        dataAdapterkodebahaya
                .setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        // attaching data adapter to spinner
        spn_shift.setAdapter(dataAdapterkodebahaya);




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow turned on in setupActionBar; the event is still passed to
        // the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setupActionBar() {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Tambahkan Unit Manual");
        }

    }

    public RelativeLayout no_data;

    private void getDetail() {
        // Uses the token from preferences and the sn field as the serial number.
        Call<ClsTcalListAlat> call = ApiContainer.createAuthService().getToolBySerial(pref.getString("token",""),sn);
        Log.d("", pref.getString("token","") + " . " + pref.getString("nrp",""));
        call.enqueue(new Callback<ClsTcalListAlat>() {
            @Override
            public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
                if (response.isSuccessful()){
                    ClsTcalListAlat frthm = response.body();
                }
            }

            @Override
            public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
                // On a network failure the connection-error layout is shown and the progress
                // layout is hidden, so the user does not see a spinner that never stops.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });

    }

    private void submit() {
        ClsFTWCheckFatigue clstmpuvckm = new ClsFTWCheckFatigue();
            // Every value is read from the views when submit runs, so whatever is on screen when
            // Yes is pressed is what gets sent.
            clstmpuvckm.setTanggal(now);
            clstmpuvckm.setGlnrp(txtnrp.getText().toString());
            clstmpuvckm.setGlnama(txtnama.getText().toString());
            clstmpuvckm.setShift(spn_shift.getSelectedItem().toString());
            clstmpuvckm.setFleet(edtfleet.getText().toString());
            clstmpuvckm.setDisposal(edtdisposal.getText().toString());
            clstmpuvckm.setUnit(edtunit.getText().toString());
            clstmpuvckm.setOprnrp(edtnrpoperator.getText().toString());
            clstmpuvckm.setOprnama(edtnamaoperator.getText().toString());


        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // The progress bar is looked up after show() because the dialog builds its views when it
        // is shown; its indeterminate drawable is then tinted with the given colour.
        ProgressBar pb = dialog.findViewById(android.R.id.progress);
        Drawable drawable = pb.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        Call<ReturnValue> call = ApiContainer.createAuthService().doAddCheckFatigue(pref.getString("token",""),clstmpuvckm);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // The progress dialog is dismissed first in both callbacks, so the result dialog
                // is never covered by it.
                dialog.dismiss();
                if (response.isSuccessful()){
                    ReturnValue listz = response.body();
                   // A successful HTTP response can still be rejected: when status is false, the
                   // server's remarks are shown and the form stays open for another try.
                   if(listz.isStatus()){
                       showDialogIfoSuccess("Data unit berhasil ditambahkan!");
                    }else{
                       showDialogIfo(listz.getRemarks());
                   }
                }else{
                    // A non-success HTTP code and a network failure lead to the same generic
                    // message.
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dialog.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

            }
        });



    }


    /**
     * Shows the given text as a long toast on this activity.
     */
    public void callToask(String s) {
        Toast.makeText(FTWCheckFatigueAdd.this, s, Toast.LENGTH_LONG).show();
    }

    private boolean checkValidate() {
        return true;
    }

    /**
     * Pressing Yes calls submit, and each Yes sends one request; No has no listener and only
     * closes the dialog.
     */
    public void showConfirmDialog(String msg){
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);


        dialog.setTitle("Confirmation");
        dialog.setMessage(msg);

        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        dialog.setNegativeButton("No", null);

        dialog.show();
    }

    /**
     * The dialog cannot be cancelled, so the user has to press Ok, which only dismisses it and
     * leaves the form and its entries in place.
     */
    public void showDialogIfo(String msg){
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);


        dialog.setTitle("Info");
        dialog.setMessage(msg);

        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Used only after the server accepts the record; pressing Ok finishes the activity and returns
     * to the previous screen.
     */
    public void showDialogIfoSuccess(String msg){
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);


        dialog.setTitle("Info");
        dialog.setMessage(msg);

        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
        dialog.show();
    }

    /**
     * Formats myCalendar's time as dd-MMM-yyyy, using US locale month abbreviations.
     */
    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        sdf.format(myCalendar.getTime());
    }
}
