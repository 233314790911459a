/*
 * Shows the EPP list screen as three tabs (outstanding, approval, closed) above one fragment
 * container. It reads the user's profile from the launching intent and uses its menu flags to set
 * the boolean each list fragment receives. Clicking a tab highlights it, dims the other two, and
 * replaces the fragment in R.id.fragment_frame with a fresh instance. The static instance field
 * and the public setCount methods let other code reach the live activity and write totals into the
 * tab labels.
 */
package com.calnovik.onepama.jiep.otms_evaluation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelProfile;

import app.zalvilio.evaluation.fragment.ApprovalFragment;
import app.zalvilio.evaluation.fragment.ClosedListFragment;
import app.zalvilio.evaluation.fragment.OutstandingListFragment;
import app.text.ViewUtils;

public class EPPListActivity extends AppCompatActivity {

    /**
     * Each tab has a clickable container, a title label, an underline view and a count label; the
     * show and hide helpers below recolor these as a group.
     */
    public RelativeLayout tab_outstanding,tab_approve,tab_close;
    public TextView txt_outstanding,txt_approve,txt_close;
    public View vw_outstanding,vw_approve,vw_close;
    public TextView txt_total_outs,txt_total_apprv,txt_total_close;
    /**
     * Set in onCreate to the latest created instance and cleared in onDestroy if it still points
     * at the instance being destroyed.
     */
    public static EPPListActivity instance;

    /**
     * Profile passed under the "data" extra; its menu flags decide the permission value handed to
     * the outstanding and approval fragments.
     */
    public modelProfile.profileDetail data;
    /**
     * Read when a tab is clicked, not when the listeners are created, so the click handlers use
     * whatever these hold at that moment.
     */
    public boolean isAllowApprove,isAllowOutstanding;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Lets this activity load code and resources from feature modules installed on demand
        // through Play Core split install.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_p_p_list);
        // Published before the views are found, so any code that reaches the activity through
        // instance while onCreate runs may see null view fields.
        instance = this;
        setupActionBar();
        // The extra must hold a serialized modelProfile.profileDetail, or the cast throws
        // ClassCastException.
        data = (modelProfile.profileDetail) getIntent().getSerializableExtra("data");
        if (data != null){
            isAllowApprove = data.isMENU_APPROVAL_EPP();
            isAllowOutstanding = data.isMENU_INPUT_EEP();
        }
        tab_outstanding = findViewById(R.id.tab_outstanding);
        tab_approve = findViewById(R.id.tab_approve);
        tab_close = findViewById(R.id.tab_close);

        txt_outstanding = findViewById(R.id.txt_outstanding);
        txt_approve = findViewById(R.id.txt_approve);
        txt_close = findViewById(R.id.txt_close);

        vw_outstanding = findViewById(R.id.vw_outstanding);
        vw_approve = findViewById(R.id.vw_approve);
        vw_close = findViewById(R.id.vw_close);

        txt_total_outs = findViewById(R.id.txt_total_outs);
        txt_total_apprv = findViewById(R.id.txt_total_apprv);
        txt_total_close = findViewById(R.id.txt_total_close);


        isAllowOutstanding = data.isMENU_INPUT_EPP();
        isAllowApprove = data.isMENU_APPROVAL_EPP();


        tab_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab click calls one show and two hides, so exactly one tab is highlighted
                // afterwards.
                showApprove();
                hideOutStanding();
                hideClose();

                loadFragment(new ApprovalFragment(),isAllowApprove);
            }
        });

        tab_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClose();
                hideOutStanding();
                hideApprove();

                // The closed list does not depend on a profile flag and always receives true.
                loadFragment(new ClosedListFragment(),true);
            }
        });

        tab_outstanding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOutStanding();
                hideApprove();
                hideClose();

                loadFragment(new OutstandingListFragment(),isAllowOutstanding);
            }
        });

        // These are the last assignments before any click can run, so the initial load below and
        // every later tab click use these values.
        isAllowApprove = data.isMENU_APPROVAL_EPP();
        isAllowOutstanding = data.isMENU_INPUT_EEP();

        // The outstanding list is loaded first; no show or hide helper runs here, so the starting
        // tab styling comes from the layout.
        loadFragment(new OutstandingListFragment(),isAllowOutstanding);
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points here, so destroying an older instance after
        // a newer one has started does not null out the newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void setupActionBar() {
        // Setup Action bar
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null){
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"EPP List");
        }
    }

    /**
     * Show helpers make the underline visible and tint the title and count in the tab's color:
     * green for outstanding, yellow for approval, red for closed. Hide helpers remove the
     * underline with GONE and reset both labels to text4.
     */
    private void showOutStanding(){
        vw_outstanding.setVisibility(View.VISIBLE);
        txt_outstanding.setTextColor(getResources().getColor(R.color.colorIconGreen));
        txt_total_outs.setTextColor(getResources().getColor(R.color.colorIconGreen));
    }

    private void hideOutStanding(){
        vw_outstanding.setVisibility(View.GONE);
        txt_outstanding.setTextColor(getResources().getColor(R.color.text4));
        txt_total_outs.setTextColor(getResources().getColor(R.color.text4));
    }

    private void showApprove(){
        vw_approve.setVisibility(View.VISIBLE);
        txt_approve.setTextColor(getResources().getColor(R.color.colorIconYellow));
        txt_total_apprv.setTextColor(getResources().getColor(R.color.colorIconYellow));
    }

    private void hideApprove(){
        vw_approve.setVisibility(View.GONE);
        txt_approve.setTextColor(getResources().getColor(R.color.text4));
        txt_total_apprv.setTextColor(getResources().getColor(R.color.text4));
    }

    private void showClose(){
        vw_close.setVisibility(View.VISIBLE);
        txt_close.setTextColor(getResources().getColor(R.color.colorIconRed));
        txt_total_close.setTextColor(getResources().getColor(R.color.colorIconRed));
    }

    private void hideClose(){
        vw_close.setVisibility(View.GONE);
        txt_close.setTextColor(getResources().getColor(R.color.text4));
        txt_total_close.setTextColor(getResources().getColor(R.color.text4));
    }

    /**
     * Wraps param in an arguments Bundle before the transaction, so the fragment can read it from
     * getArguments() once it is attached.
     */
    private void loadFragment(Fragment fragment,boolean param) {
        Bundle args = new Bundle();
        // The key is spelled "isALlow", and a receiving fragment must read exactly this key.
        args.putBoolean("isALlow",param);
        fragment.setArguments(args);

        // load fragment
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container and adds the new one; commit
        // schedules the change rather than applying it immediately.
        transaction.replace(R.id.fragment_frame, fragment);
        transaction.commit();
    }

    /**
     * Converts the count to text; for example, 7 shows as "7" in the outstanding tab's count
     * label.
     */
    public void setCountOutstanding(int count){
        txt_total_outs.setText(String.valueOf(count));
    }

    public void setCountApprove(int count){
        txt_total_apprv.setText(String.valueOf(count));
    }

    public void setCountClose(int count){
        txt_total_close.setText(String.valueOf(count));
    }
}
