/*
 * Shows a photo fetched from the server for an identifier and a date, and lets the user change
 * either and fetch again. The identifier field starts with the stored username, and the date
 * starts at today, so one photo is requested as soon as the screen is created. The fields
 * tglintent and linkfoto tie the handlers together. The date picker writes the chosen day into
 * tglintent, the submit button sends the request with it, and the reply callback stores the image
 * URL in linkfoto. Tapping the image opens WebViewActivity with that stored URL.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ServerConfig;
import app.SessionChecker;
import app.util.ApiContainer;
import app.util.DateFormatter;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsFTWFoto;
import com.calnovik.onepama.general.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWMyFoto extends AppCompatActivity{

    public SessionChecker getToken;
    public SharedPreferences pref;
    public EditText edtnrp, edttglawal;
    public Button btn_submit;
    /**
     * linkfoto is the URL of the last photo loaded, read by the image click handler. tglintent is
     * the date in yyyyMMdd form sent with each request.
     */
    public String linkfoto, tglintent;
    public View datePick1;
    /**
     * Backs the date picker: its fields seed the dialog and receive the picked day.
     */
    public Calendar myCalendar;
    public ImageView imgFTW;
    public LinearLayout lnr_filter;

    /**
     * Reads the token, the current text of edtnrp and tglintent at call time, so edits take effect
     * on the next submit. The reply arrives later on the callback.
     */
    private void getFotoFTWByNrpTanggal(){
        ApiContainer.createAuthService().getFotoFTWByNrpTanggal(pref.getString("token",""), edtnrp.getText().toString(), tglintent)
                .enqueue(new Callback<ClsFTWFoto>() {
                    @Override
                    public void onResponse(Call<ClsFTWFoto> call, Response<ClsFTWFoto> response) {
                        // An unsuccessful response is ignored, and the image keeps whatever it
                        // showed before.
                        if (response.isSuccessful()) {

                            ClsFTWFoto srd = response.body();
                            // Any exception while building the URL or starting the load is
                            // printed, and the screen is left unchanged.
                            try {
                                // The URL is fileBaseUrl, then "ImageSAP/", then the returned file
                                // name. For a name "a.jpg" it ends in "ImageSAP/a.jpg".
                                linkfoto = ServerConfig.fileBaseUrl + "ImageSAP/" + srd.getFoto();
                                // Picasso shows the placeholder while loading and the error
                                // drawable if the load fails.
                                Picasso.with(FTWMyFoto.this).load(ServerConfig.fileBaseUrl + "ImageSAP/" + srd.getFoto())
                                        .error(R.drawable.temp_ic_error)
                                        .placeholder(R.drawable.temp_progress).into(imgFTW, null);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsFTWFoto> call, Throwable t) {
                    }
                });
    }

    /**
     * Writes the picked day in two forms: dd-MMM-yyyy for the field and yyyyMMdd for the request.
     * Locale.US keeps month abbreviations and digits independent of the device locale. Nothing is
     * fetched here; the user must press submit.
     */
    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttglawal.setText(sdf.format(myCalendar.getTime()));

        String sdfnew = "yyyyMMdd";
        SimpleDateFormat sdfsnew = new SimpleDateFormat(sdfnew, Locale.US);
        tglintent = sdfsnew.format(myCalendar.getTime());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ftw_my_foto);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        setupActionBar();

        datePick1 = findViewById(R.id.datePick1);
        edttglawal = findViewById(R.id.edttglawal);
        edtnrp = findViewById(R.id.edtnrp);
        edtnrp.setText(pref.getString("username", ""));

        btn_submit = findViewById(R.id.btn_submit);
        myCalendar = Calendar.getInstance();
        lnr_filter = findViewById(R.id.lnr_filter);
        // The filter layout is hidden from the start.
        lnr_filter.setVisibility(View.GONE);
        imgFTW = findViewById(R.id.imgFTW);

        imgFTW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any photo has loaded, linkfoto is still null and that null is passed as
                // the "urls" extra.
                Intent webintent = new Intent(getApplicationContext(), WebViewActivity.class);
                try {
                    webintent.putExtra("urls", linkfoto);
                    startActivity(webintent);
                } catch (Exception e){ }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFotoFTWByNrpTanggal();
            }
        });

        // Default to today's date
        String tglskrang, tglkemaren;
        // The same current instant is formatted for display and in yyyyMMdd for the request.
        // myCalendar was also set to now, so the picker first opens on today.
        tglskrang = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        tglkemaren = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        edttglawal.setText(tglskrang);
        tglintent = tglkemaren.toString();
        // Loads today's photo right away, without waiting for submit.
        getFotoFTWByNrpTanggal();

        DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker's monthOfYear is zero-based like Calendar.MONTH, so it is stored
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog opens on myCalendar's current date, so reopening it shows the last
                // pick.
                new DatePickerDialog(FTWMyFoto.this, R.style.DatePickerTheme, date1, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    @Override
    public void onResume() {
        // Nothing is reloaded on resume. The photo stays until submit is pressed.
        super.onResume();
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("FTW My Foto");
        }
    }

}
