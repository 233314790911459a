/*
 * Shows an agreement text and whether the signed-in user has already accepted it. onCreate reads
 * the "opage" preferences and the title and paragraph extras, requests the user's profile through
 * getAboutMe for KesepakatanCallback, and then calls GetData. GetData asks getKesepakatanMTBU for
 * an existing agreement by token, username and title text. If a record comes back, the signed date
 * and name are shown and the agree button area is hidden; if not, placeholders and the button are
 * shown. The agree button is handled by KesepakatanSubmitListener, and refreshData lets outside
 * code reload the form.
 */
package com.calnovik.omas.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsEvviviaCovidResultOmas;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.omas.ui.KesepakatanCallback;
import app.omas.ui.KesepakatanSubmitListener;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormKesepakatanMtbu extends AppCompatActivity {



    public LinearLayout masterLayout, buttonLayout;



    public Button agreeButton;

    public TextView nameView, nrpView, divisionView, positionView, dateView, signedView, signatureNameView, titleView, paragraphView;

    public SharedPreferences sp;

    /**
     * Read from the "activity" extra with default 0; only the value 1 makes back navigation return
     * a result.
     */
    public int activityMode;

    public String getTeksDefault;

    public String defaultText, emptyText, placeholder;

    public String namadepan;
    public String vusername2;
    public String username;


    /**
     * Static entry point so code holding only an activity reference can reload the agreement.
     */
    public static void refreshData(FormKesepakatanMtbu activity){

        activity.GetData();

    }

    /**
     * titleView must already hold the title, because its text is the third request parameter;
     * onCreate sets it before calling this.
     */
    public final void GetData(){

        // The form stays hidden while loading and is shown again on any HTTP response; on a
        // network failure it stays hidden.
        masterLayout.setVisibility(View.GONE);

        ServiceMtbu.getClientMtbu().getKesepakatanMTBU(

                sp.getString("token",""),
                sp.getString("username", ""),
                titleView.getText().toString()

        ).enqueue(new Callback<ClsEvviviaCovidResultOmas>(){

            @Override

            public void onResponse(Call<ClsEvviviaCovidResultOmas> call, Response<ClsEvviviaCovidResultOmas> response){

                masterLayout.setVisibility(View.VISIBLE);

                // Only a successful response that carries data counts as signed; an error status
                // or missing data falls through to the unsigned placeholders.
                if (response.isSuccessful() && response.body().getData() != null){

                    Log.d("Covid", response.body().toString());

                    String textTanggal = GeneralSetting.changeFormat("","",response.body().getData().getCreatedDate());

                    // TextUtils.isEmpty also treats null as empty, so a missing date results in an
                    // empty label.
                    dateView.setText(!TextUtils.isEmpty(textTanggal) ? textTanggal : "");



                    signedView.setText("* Digitally Signed *");



                    if (ViewUtils.textEquals(signedView, "* Digitally Signed *")) {

                        String textNama = response.body().getData().getNama();

                        signatureNameView.setText(!TextUtils.isEmpty(textNama) ? textNama : "");

                    }



                    // The button area is hidden once a record exists, and onBackPressed reads this
                    // visibility later.
                    buttonLayout.setVisibility(View.GONE);

                } else {

                    dateView.setText("...................");

                    signedView.setText("");

                    signatureNameView.setText("............");

                    // Showing the button area lets the user submit the agreement.
                    buttonLayout.setVisibility(View.VISIBLE);

                }

            }



            @Override

            public void onFailure(Call<ClsEvviviaCovidResultOmas> call, Throwable t){

            }

        });

    }



    @Override

    public void onBackPressed(){

        if (activityMode == 1){

            Intent data = new Intent();

            // The result flag mirrors the button area: true while the agree buttons are visible,
            // false after a record was found.
            if (buttonLayout.getVisibility() == View.VISIBLE) {

                data.putExtra("success", true);

            } else {

                data.putExtra("success", false);

            }



            setResult(RESULT_OK, data);

            finish();

        } else finish();

    }



    @Override

    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evvivia_kesepakatan_mtbu);



        // The same "opage" preference file supplies the token, username and pid_user for both
        // requests.
        sp = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);




        activityMode = getIntent().getIntExtra("activity", 0);



        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null){

            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayShowHomeEnabled(true);



            // Any exception while reading the title extra leaves an empty title.
            try {

                actionBar.setTitle(getIntent().getStringExtra("title"));

            } catch(Exception x){

                actionBar.setTitle("");

            }

        }

        masterLayout = findViewById(R.id.lnr_master);

        buttonLayout = findViewById(R.id.lnr_button);

        agreeButton = findViewById(R.id.btn_agree);



        nameView = findViewById(R.id.tv_nama);

        nrpView = findViewById(R.id.tv_nrp);

        divisionView = findViewById(R.id.tv_divisi);

        positionView = findViewById(R.id.tv_jabatan);

        dateView = findViewById(R.id.tv_tanggal);

        signedView = findViewById(R.id.tv_digitally_signed);

        signatureNameView = findViewById(R.id.tv_namattd);

        titleView = findViewById(R.id.txt_title);

        paragraphView = findViewById(R.id.tv_paragraph1);

        // The texts are cleared first, so a failure while reading extras leaves blanks rather than
        // layout text.
        titleView.setText("");

        paragraphView.setText("");

        try{

            titleView.setText(getIntent().getStringExtra("title"));

            paragraphView.setText(getIntent().getStringExtra("paragraph"));

        } catch(Exception e){}

        username = sp.getString("username", "");

        agreeButton.setOnClickListener(new KesepakatanSubmitListener(this));



        masterLayout.setVisibility(View.GONE);

        // The profile request and GetData run side by side; neither waits for the other, so their
        // responses can arrive in either order.
        ServiceMtbu.getClientJiep().getAboutMe(sp.getString("token", ""), sp.getString("pid_user", "")).enqueue(new KesepakatanCallback(this));

        GetData();

    }



    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home){

            // Up navigation goes through onBackPressed, so the mode 1 result is also set from the
            // toolbar.
            onBackPressed();

        }



        return super.onOptionsItemSelected(item);

    }

}
