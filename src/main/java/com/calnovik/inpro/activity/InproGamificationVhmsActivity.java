/*
 * Lets the user pick an error code and loads gamification data for it from the Inpro web service.
 * setData fetches the error-code library, turns each entry into a "code-description" label and
 * binds the labels to errorSpinner. A failed or unsuccessful call shows the retry layout, whose
 * button calls setData again. The submit button takes the code part of the selected label and
 * sends it with the stored token to GetGamificationVhms, handing the response to
 * GamificationCallback.
 */
package com.calnovik.inpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inpro.adapter.GamificationAdapter;
import app.inpro.summary.GamificationCallback;
import app.text.ViewUtils;

import com.calnovik.inpro.api.ServiceInpro;
import com.calnovik.inpro.model.ClsErrorLibrary;
import com.calnovik.inpro.model.ClsGamification;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InproGamificationVhmsActivity extends AppCompatActivity {

    public RecyclerView draratixView;
    public LinearLayout failedConnectLayout, loadingLayout, noDataLayout;
    public SecurePreferences prefs;
    public List<ClsGamification> gamifications = new ArrayList<>();
    public List<ClsGamification> pendingGamifications = new ArrayList<>();
    public String header;
    public GamificationAdapter draratixAdapter;
    public Button tryAgainButton, submitButton;
    public ArrayAdapter<String> errorAdapter;

    public Spinner errorSpinner;

    /**
     * Parallel to errorLibrary: entry i is the label for errorLibrary entry i, and it is the list
     * the spinner adapter is built on.
     */
    public List<String> errorLabels = new ArrayList<>();
    public List<ClsErrorLibrary> errorLibrary = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_gamification_vhms);

        prefs = new SecurePreferences(this);

        Intent intent = getIntent();
        header = intent.getStringExtra("header");


        Calendar today = Calendar.getInstance();

        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        // Built on the empty gamifications list; this activity does not attach it to draratixView
        // itself.
        draratixAdapter = new GamificationAdapter(InproGamificationVhmsActivity.this, gamifications);
        draratixView = findViewById(R.id.rv_draratix);
        errorSpinner = findViewById(R.id.spn_error);

        draratixView.setHasFixedSize(true);
        draratixView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        draratixView.setNestedScrollingEnabled(false);

        submitButton = findViewById(R.id.btn_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Null until setData has bound a non-empty adapter, for example before the code
                // list arrives or after a failed load, so submit does nothing then.
                Object selectedError = errorSpinner.getSelectedItem();
                if (selectedError == null) {
                    return;
                }
                String selectErrorSpinner = selectedError.toString();

                // Shows the loading view; this listener does not hide it again, so that is left to
                // the callback.
                draratixView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

                // Labels are built as code + "-" + description, so the first part is the code:
                // "E01-Low oil" yields "E01". Only the text before the first hyphen is kept.
                String[] parts = selectErrorSpinner.split("-");
                String errorcode = parts[0];

                Call<List<ClsGamification>> call = ServiceInpro.getClientInpro().GetGamificationVhms(prefs.getString("token"), errorcode);

                call.enqueue(new GamificationCallback(InproGamificationVhmsActivity.this));

            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();
            }
        });

        // Starts the error-code load once the views and both listeners are set up.
        setData();

        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ac.setDisplayHomeAsUpEnabled(true);
            ac.setDisplayShowHomeEnabled(true);
            ac.setTitle(header);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home)
            this.finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Fetches the error-code library asynchronously; Retrofit on Android delivers the callback on
     * the main thread, so the views are updated directly inside it.
     */
    public void setData(){

        failedConnectLayout.setVisibility(View.GONE);
        draratixView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        Call<List<ClsErrorLibrary>> call = ServiceInpro.getClientInpro().getErrorCode(prefs.getString("token"));

        call.enqueue(new Callback<List<ClsErrorLibrary>>() {
            @Override
            public void onResponse(Call<List<ClsErrorLibrary>> call, Response<List<ClsErrorLibrary>> response) {

                if (response.isSuccessful()){
                    try {

                        // Both lists are refilled from the latest response on each load. A null
                        // body throws and is caught below.
                        errorLibrary.clear();
                        errorLibrary.addAll(response.body());
                        errorLabels.clear();

                        for (int a = 0; a<errorLibrary.size(); a++){

                            // The "code-description" shape built here is what submit later splits
                            // on.
                            errorLabels.add(errorLibrary.get(a).getError_code() + "-" + errorLibrary.get(a).getError_desc());

                        }


                        // A successful but empty response shows noDataLayout and leaves the
                        // spinner without a new adapter.
                        int errorLabel = errorLabels.size();
                        if (errorLabel > 0){
                            errorAdapter = new ArrayAdapter<String>(InproGamificationVhmsActivity.this,com.calnovik.onepama.R.layout.item_spinner, errorLabels);
                            errorAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
                            errorSpinner.setAdapter(errorAdapter);

                        }else {

                            noDataLayout.setVisibility(View.VISIBLE);

                        }

                    }catch (Exception e){

                        // The exception is only logged; apart from the loading view hidden next,
                        // the layouts stay as they were.
                        ViewUtils.logExceptionWithPrefix(" ", e, "Error Draratix :");

                    }

                    loadingLayout.setVisibility(View.GONE);

                }else {

                    // A response outside the 2xx range is handled like a network failure and shows
                    // the retry layout.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }



            }

            @Override
            public void onFailure(Call<List<ClsErrorLibrary>> call, Throwable t) {

                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

}
