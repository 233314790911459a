/*
 * Presents a menu of monitoring screens, each card opening its own activity with a "header" extra,
 * and fills a spinner with a server list fetched through Retrofit. loadServers runs at the end of
 * onCreate, after the prefs and spinner it uses are assigned. Its callback appends each returned
 * name and code to two index-aligned lists and binds the names to the spinner. The server card
 * maps the spinner position back into the code list, so it relies on that callback having filled
 * it. The token and district come from the private "opage" preferences, and a failed request
 * offers a retry through RetryClickListener.
 */
package com.calnovik.general;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ClsMenuTermo;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.api.ApiClient;

import app.RetryClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityKiTermo extends AppCompatActivity {

    /**
     * Private "opage" preferences. The token and district are read from it for the request and for
     * the phpip card's visibility.
     */
    public SharedPreferences prefs;

    /**
     * Filled in step with serverCodes in response order, so index i of each list belongs to the
     * same server. Both lists are only appended to here and never cleared.
     */
    public List<String> serverNames = new ArrayList<String>();
    public List<String> serverCodes = new ArrayList<String>();
    /**
     * Its positions line up with the two lists because its adapter is built on serverNames.
     */
    public Spinner serverSpinner;

    public View serverCard;
    public View historyCard;
    public View networkCard;
    public View phpipCard;
    public View logtroubleCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_ki_termo);
        Intent intent = getIntent();
        intent.getStringExtra("header");
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        serverSpinner = findViewById( R.id.spinnermenu );

        serverCard = findViewById(R.id.rlt_server);

        serverCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code list means no load has succeeded yet or the response was empty, so
                // an info dialog is shown instead of opening the dashboard.
                if (serverCodes.size() > 0) {
                    int id = serverSpinner.getSelectedItemPosition();
                    // The spinner position indexes the code list. With servers returned as A then
                    // B, picking the second entry sends B's code as the servercode extra.
                    String code = serverCodes.get(id).toString();
                    Intent i = new Intent(MainActivityKiTermo.this, DashboardServer.class);
                    i.putExtra("header", "Dashboard");
                    i.putExtra("servercode", code);
                    startActivity(i);
                } else {
                    showDialogIfo("Belum ada datacentre yang anda pilih");
                }
            }
        });


        historyCard = findViewById(R.id.rlt_history);
        historyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivityKiTermo.this,TermoHistoryServer.class);
                i.putExtra("header","History Abnormal Condition");
                startActivity(i);
            }
        });


        networkCard = findViewById(R.id.rlt_network);
        networkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivityKiTermo.this,TermoNetwork.class);
                i.putExtra("header","Network Monitoring");
                startActivity(i);
            }
        });


        phpipCard = findViewById(R.id.rlt_phpip);
        // Only a stored district equal to KIDE makes this card visible here. Otherwise it keeps
        // the visibility the layout gives it, and a missing district reads as the empty default.
        if (prefs.getString("district","").equals("KIDE")) {
            phpipCard.setVisibility(View.VISIBLE);
        }
        phpipCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivityKiTermo.this,termo_phpip.class);
                i.putExtra("header","List IP Devices");
                startActivity(i);
            }
        });


        logtroubleCard = findViewById(R.id.rlt_logtrouble);
        logtroubleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivityKiTermo.this,TermoLogtrouble.class);
                i.putExtra("header","Log trouble");
                startActivity(i);
            }
        });

        // Enables the up arrow that onOptionsItemSelected handles.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("IT Monitoring Application");
        }
        loadServers();
    }

    /**
     * Static entry point that runs loadServers on the given activity.
     */
    public static void reloadServers(MainActivityKiTermo m){
        m.loadServers();
    }
    /**
     * Requests the server list for the stored district, using the stored token; either defaults to
     * an empty string when absent. The call is enqueued, so results arrive later in the callbacks.
     * Any exception thrown while building or enqueuing it is caught, and no dialog is shown.
     */
    public final void loadServers(){
        Context zCon = this;
        try {
            HashMap<String, String> zparam = new HashMap<>();
            zparam.put("district", prefs.getString("district", ""));

            Call<List<ClsMenuTermo>> call = ApiClient.getService().getTermoMenu(prefs.getString("token", ""), zparam);
            call.enqueue(new Callback<List<ClsMenuTermo>>() {
                @Override
                public void onResponse(Call<List<ClsMenuTermo>> call, Response<List<ClsMenuTermo>> response) {
                    List<ClsMenuTermo> res = response.body();
                    // A non-empty list feeds the spinner. An empty one leaves both lists untouched
                    // and shows an info dialog instead.
                    if (res.size() > 0) {
                        for (int xx = 0; xx < res.size(); xx++) {
                            serverNames.add(res.get(xx).getServer_name());
                            serverCodes.add(res.get(xx).getServer_code());
                        }

                        // The adapter is backed by serverNames itself, so spinner positions follow
                        // the same order used for serverCodes.
                        ArrayAdapter adapter = new ArrayAdapter(
                                MainActivityKiTermo.this,
                                android.R.layout.simple_spinner_item,
                                serverNames);
                        adapter.setDropDownViewResource(
                                android.R.layout.simple_spinner_dropdown_item);
                        serverSpinner.setAdapter(adapter);

                    } else {
                        showDialogIfo("Belum ada datacentre yang didaftarkan di aplikasi, Beberapa fitur mungkin tidak bisa digunakan");
                    }

                }

                @Override
                public void onFailure(Call<List<ClsMenuTermo>> call, Throwable t) {

                    // zCon holds this activity for the dialog. Try Again hands the activity to
                    // RetryClickListener, and Cancel only closes the dialog.
                    new LovelyStandardDialog(zCon, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.rejected)
                            .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                            .setTitle("Failled connecting server")
                            .setMessage("Please check your internet connection!")
                            .setPositiveButton("Try Again", new RetryClickListener(MainActivityKiTermo.this))
                            .setNegativeButton("Cancel", null)
                            .show();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows pMsg in an info dialog. It serves both the empty-list case and the no-selection case.
     */
    public  void showDialogIfo(String pMsg){
        new LovelyStandardDialog(MainActivityKiTermo.this
                , LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(pMsg)
                .setPositiveButton("", null)
                .show();
    }
}
