/*
 * Displays the backlog of one unit for a transaction id taken from the launching intent. onCreate
 * binds the header text views and the list, shows the progress layout while hiding the content and
 * failure layouts, then enqueues an authenticated backlog request whose callback receives this
 * activity. The view fields are public, so the callback holding the activity can reach them. The
 * up arrow closes the screen.
 */
package com.calnovik.general.baya.cheat.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.cheat.callback.BacklogCallback;

public class CheatBacklog extends AppCompatActivity {

    public SecurePreferences securePreferences;
    public TextView tvUnit, tvEGI, tvSite, tvTgl, tvBCLCount;
    public RecyclerView rvBacklog;
    public LinearLayout lnrPrgsMaster, lnrFailedConnect;
    public ConstraintLayout clMaster;
    public String transactionId;

    // Returns the digits of the text as a number, or 0 when it has none.
    public static int parseDigits(CheatBacklog backlog, String s) {
        // Every non-digit is stripped, so signs and separators vanish: "BCL: 1,204" becomes "1204"
        // and "-5" becomes 5. A digit run beyond int range makes parseInt throw.
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheat_backlog);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Chassis Backlog");
        }

        securePreferences = new SecurePreferences(this);
        // transactionId stays null when the intent lacks the extra, and it is passed to the
        // request as is.
        transactionId = getIntent().getStringExtra("transaction_id");

        tvUnit = findViewById(R.id.tv_cht_unit);
        tvEGI = findViewById(R.id.tv_cht_egi);
        tvSite = findViewById(R.id.tv_cht_site);
        tvTgl = findViewById(R.id.tv_cht_tgl);
        tvBCLCount = findViewById(R.id.tv_cht_bclcount);
        rvBacklog = findViewById(R.id.rv_cht_backlog);

        clMaster = findViewById(R.id.cl_master);
        lnrPrgsMaster = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);

        // Fixed size tells the list that its own dimensions do not depend on adapter contents.
        rvBacklog.setHasFixedSize(true);
        rvBacklog.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Until the callback answers, only the progress layout is visible.
        lnrFailedConnect.setVisibility(View.GONE);
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        clMaster.setVisibility(View.GONE);
        // The stored token authorizes the call. enqueue returns at once, so onCreate finishes
        // before any data arrives.
        ApiContainer.createCheatService().getBacklogUnit(securePreferences.getString("token"), transactionId).enqueue(new BacklogCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow arrives as android.R.id.home. Finishing returns to the previous
        // screen, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
