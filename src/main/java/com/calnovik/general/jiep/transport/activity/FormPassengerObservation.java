/*
 * Collects a yes/no answer for each observation item passed in the intent and submits them
 * together with the id_update value. Every item's result_int is reset to 0 at start, which the
 * submit check treats as unanswered. ObservationAdapter is given the same list, so the check and
 * the request both read result_int from the list objects the adapter was given. Submission shows a
 * progress message and hands the response to PassengerObservationCallback.
 */
package com.calnovik.general.jiep.transport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsCheckinTransport;
import com.calnovik.general.jiep.transport.model.ClsObs_item;
import com.calnovik.general.jiep.transport.model.ClsPostSubmitObservation;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.transport.adapter.ObservationAdapter;
import app.transport.callback.PassengerObservationCallback;
import app.auth.account.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class FormPassengerObservation extends AppCompatActivity {
    public RecyclerView obsList;
    public Button submitButton;

    public String idUpdate;
    public List<ClsCheckinTransport> checkinData = new ArrayList<>();
    public List<ClsObs_item> obsItems = new ArrayList<>();
    public ObservationAdapter obsAdapter;
    public SecurePreferences prefs;

    /**
     * Set in onCreate and cleared in onDestroy, so other classes can reach the live form.
     */
    public static FormPassengerObservation instance;

    /**
     * The empty override ignores the system back button, so this screen cannot be left that way.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points at this form, so a newer form's reference
        // survives an older one's destruction.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_passenger_observation);

        prefs = new SecurePreferences(this);

        instance = this;

        // getParcelableArrayListExtra returns null when the extra is missing, and obs_item is
        // dereferenced just below, so callers must pass it.
        checkinData = getIntent().getParcelableArrayListExtra("data");
        obsItems = getIntent().getParcelableArrayListExtra("obs_item");
        idUpdate = getIntent().getStringExtra("id_update");

        obsList = findViewById(R.id.rv_data);
        submitButton = findViewById(R.id.btn_submit);

        obsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        obsList.setHasFixedSize(true);
        // Caches as many off-screen row views as there are items, so a row scrolled out of view is
        // reused without being rebound.
        obsList.setItemViewCacheSize(obsItems.size());
        // Clearing every answer to 0 means each item must be answered on this screen even if the
        // passed items already carried a result.
        for (int i = 0; i < obsItems.size(); i++) {
            obsItems.get(i).setResult_int(0); // DEFAULT STATE
        }
        obsAdapter = new ObservationAdapter(this, obsItems);
        obsList.setAdapter(obsAdapter);
        obsAdapter.notifyDataSetChanged();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //CEK ITEMS DULU
                boolean complete = true;
                // The loop stops at the first unanswered item, so only one dialog appears: with
                // items 1 and 3 unanswered, only item 1 is named. An empty list skips the loop and
                // is submitted as is.
                for (int i = 0; i < obsItems.size(); i++) {
                    if (obsItems.get(i).getResult_int() == 0) {
                        complete = false;
                        ApiContainer.showTitledDialog(FormPassengerObservation.this
                                , "Cek Item Observation"
                                , new StringBuilder("Silahkan Pilih YA atau TIDAK pada Item \n'")
                                        .append(obsItems.get(i).getItems())
                                        .append("' \nterlebih dahulu")
                                        .toString()
                        );
                        break;
                    }
                }

                if (complete) {
                    ClsPostSubmitObservation submitObsData = new ClsPostSubmitObservation();
                    submitObsData.setId_update(idUpdate);
                    submitObsData.setObs_item(obsItems);


                    //SUBMIT
                    DateFormatter.showProgressMessage(FormPassengerObservation.this, "Submit Data...");
                    String token = prefs.getString("token");
                    ApiContainer.createTransmanService().submitObservation(token, submitObsData)
                            .enqueue(new PassengerObservationCallback(FormPassengerObservation.this));
                }
            }
        });


        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Form Passenger Observation");
        }
    }
}
