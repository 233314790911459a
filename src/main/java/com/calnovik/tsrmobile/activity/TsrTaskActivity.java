/*
 * Shows the task list for the nrp passed in the launching intent, as a single-column RecyclerView.
 * onCreate reads the intent extras, titles the action bar, binds the layouts and attaches a
 * TaskClickListener to the retry button. onResume calls loadTasks each time the screen comes to
 * the foreground. loadTasks builds an adapter over the shared tasks list, shows the progress
 * layout, empties the list and enqueues GetTasklist with the stored token. The reply goes to a
 * TaskListCallback that is given this activity, and refresh lets code holding the activity run the
 * load again.
 */
package com.calnovik.tsrmobile.activity;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.api.ServiceTSR;
import com.calnovik.tsrmobile.api.ServiceTSR.InterfaceTsr;
import com.calnovik.tsrmobile.models.ClsTaskList;

import app.tsr.callback.TaskClickListener;
import app.tsr.callback.TaskListCallback;
import app.mobile.tsr.adapter.TsrTaskAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TsrTaskActivity extends AppCompatActivity {
    public TsrTaskAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Every adapter built in loadTasks gets this same list object, and this class only clears it
     * and never reassigns it, so code that fills it changes what the adapter shows.
     */
    public List<ClsTaskList> tasks = new ArrayList<>();
    public SecurePreferences prefs;
    public String header;
    public String nrp;
    public RelativeLayout progressLayout, failedConnectLayout, relaxLayout;
    public Button tryAgainButton;

    public TsrTaskActivity() {
    }

    /**
     * Must run after onCreate, because it uses recyclerView, the three layouts and prefs, all
     * assigned there; calling it from onResume keeps that order.
     */
    public final void loadTasks(){
        adapter = new TsrTaskAdapter(TsrTaskActivity.this, tasks);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(TsrTaskActivity.this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            }
        });

        ViewUtils.applyItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        String menu = this.nrp;
        failedConnectLayout.setVisibility(View.GONE);
        relaxLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // The list is emptied and the adapter told before the request starts, so old rows never
        // show under the progress layout.
        tasks.clear();
        adapter.notifyDataSetChanged();
        InterfaceTsr getdata = ServiceTSR.getClientTsr();

        // The request is asynchronous. The token is read from the "token" key in SecurePreferences
        // and nrp is sent as the query value. The activity is passed to TaskListCallback so the
        // reply can reach its views and list.
        getdata.GetTasklist(prefs.getString("token"), menu).enqueue(new TaskListCallback(TsrTaskActivity.this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsr_task);

        header = getIntent().getStringExtra("header");
        nrp = getIntent().getStringExtra("nrp");
        String heading = header;
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            ViewUtils.configureActionBarWithTitle(actionbar, true,
                    true, heading);

        }

        prefs = new SecurePreferences(TsrTaskActivity.this);

        recyclerView = findViewById(R.id.rvDetailTask);
        progressLayout = findViewById(R.id.prgs_master);
        relaxLayout = findViewById(R.id.relax);
        failedConnectLayout = findViewById(R.id.failled_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new TaskClickListener(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched on first start and fetched again every time the user returns to this
        // screen.
        loadTasks();
    }

    /**
     * Lets code that holds only a TsrTaskActivity reference rerun loadTasks.
     */
    public static void refresh(TsrTaskActivity tsrTask) {
        tsrTask.loadTasks();
    }
}
