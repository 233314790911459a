/*
 * Shows today's depart and return seat data for the user behind the stored token. It binds the
 * text views and a layout, then queues two requests, one for the depart seat and one for the
 * return seat, each with a callback that receives this activity. The view fields are public and
 * are assigned before either request is queued, so they are already set whenever a callback runs.
 * A session check runs last. Pull-to-refresh is wired only to clear its own indicator, so the
 * screen's data comes only from the two startup requests.
 */
package com.calnovik.general.mtbu.bis.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.transport.callback2.MyBookTodayCallback;
import app.transport.callback2.MyBookTodayDetailCallback;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.general.R;

public class TransportMyBookToday extends AppCompatActivity {
    public TextView nameText;
    public TextView departText;
    public TextView returnText;
    public TextView departSeatText;
    public TextView returnSeatText;
    public LinearLayout availableLayout;
    /**
     * Private preferences file "opage"; its "token" entry authenticates both requests in onCreate.
     */
    public SharedPreferences preferences;

    public CustomSwipeToRefresh swipeRefresh;

    public SessionChecker dataLoader;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_my_ticket_today);


        //configure action bar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ViewUtils.configureActionBarWithTitle(ab, true, true, "My Ticket Today");
        }

        nameText = findViewById(R.id.txt_nama);
        departSeatText = findViewById(R.id.txt_seat_berangkat);
        returnSeatText = findViewById(R.id.txt_seat_pulang);
        departText = findViewById(R.id.txt_berangkat);
        returnText = findViewById(R.id.txt_pulang);
        availableLayout = findViewById(R.id.lnr_ada);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // Cycles the refresh indicator through these four colors while it spins.
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only stops the spinning indicator; nothing is requested again, so the data stays
                // as it was when onCreate loaded it.
                swipeRefresh.setRefreshing(false);
            }
        });

        // Application context is used so the preferences lookup does not hold this activity; a
        // missing token is read as an empty string.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // The two requests are independent and asynchronous, so nothing here fixes the order in
        // which their callbacks run.
        ApiContainer.createAuthService().getDepartSeatToday(preferences.getString("token", ""))
                .enqueue(new MyBookTodayCallback(TransportMyBookToday.this));

        ApiContainer.createAuthService().getReturnSeatToday(preferences.getString("token", ""))
                .enqueue(new MyBookTodayDetailCallback(TransportMyBookToday.this));


        // Runs after both requests are queued, so they are already in flight whatever the session
        // check decides.
        dataLoader = new SessionChecker(this);
        dataLoader.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemID = item.getItemId();

        // The up arrow closes the screen like back does; the call still falls through to super.
        if (itemID == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
