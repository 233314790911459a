/*
 * Opens a district availability screen: it shows the stored district in a header, shows a progress
 * dialog, starts a background thread running KipoolProgressRunnable paired with a KipoolHandler,
 * and enqueues the getTransUse request, whose response goes to KipoolCallback. The request sends
 * the stored token and district. Both helpers receive this activity, whose dialog and text views
 * are public fields.
 */
package com.calnovik.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.KipoolProgressRunnable;
import app.ui.support.KipoolHandler;
import app.ui.support.KipoolCallback;

import java.util.HashMap;

public class KipoolAvailability extends AppCompatActivity {
    public ProgressDialog pDialog;
    public TextView DistrikName, jmlSarana, JmlDigunakan, TxtNoDriver, TxtBreakdown;
    public SharedPreferences opage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kipool_availability);
        opage = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Ki-pool Availability");
        }

        DistrikName = findViewById(butterknife.R.id.title);
        jmlSarana = findViewById(R.id.jmlSarana);
        JmlDigunakan = findViewById(R.id.jmlDigunakan);
        TxtNoDriver = findViewById(R.id.NoDriver);
        TxtBreakdown = findViewById(R.id.Breakdown);

        // With no stored district the header reads just "DISTRIK ".
        DistrikName.setText("DISTRIK " + opage.getString("district", "").toUpperCase());

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Load data....");
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCanceledOnTouchOutside(false);
        // The dialog is already showing before the thread starts and the request is enqueued, and
        // touching outside it does not dismiss it.
        pDialog.show();

        // Background work that reports back to this screen through the handler
        KipoolHandler handler = new KipoolHandler(this);
        Thread thread = new Thread(new KipoolProgressRunnable(this, handler));
        thread.start();

        HashMap<String, String> params = new HashMap<>();
        // The request's "distrik" parameter uses the same stored district as the header, so the
        // data matches the label shown.
        params.put("distrik",opage.getString("district",""));

        ApiClient.getService().getTransUse(opage.getString("token",""),params)
                .enqueue(new KipoolCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
