/*
 * Shows one inspection: the header arrives as the serializable extra "header", its fields and
 * timestamps fill the text views at once, and then a detail request for the header's pid is sent
 * with the stored token. The response goes to ShowDetailCallback, which is given this activity and
 * so can reach its public views, deviations list, adapter and setRadioChecked. The seven radio
 * groups pass through resetGroup up front, and tapping a deviation row copies that deviation into
 * a form overlay that the close text hides again.
 */
package com.calnovik.plant_briderex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.ui.adapter.ProblemAdapter;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.plant_briderex.R;
import com.calnovik.plant_briderex.api.ServiceBriderex;
import com.calnovik.plant_briderex.model.ClsBriderexDeviation;
import com.calnovik.plant_briderex.model.ClsBriderexInspectionHeader;

import briderex.inspection.ShowDetailCallback;

import java.util.ArrayList;
import java.util.List;

public class ShowDetailActivity extends AppCompatActivity {

    public SecurePreferences preferences;

    /**
     * The click handler looks rows up in this list by the position the adapter reports, so this
     * list and the adapter's rows must stay in the same order.
     */
    public List<ClsBriderexDeviation> deviations = new ArrayList<>();

    public ClsBriderexInspectionHeader inspectionHeader;

    public TextView cnUnitText;
    public TextView hmUnitText;
    public TextView pitText;
    public TextView mechanicText;
    public TextView dateText;
    public TextView plantGlText;
    public TextView timerText;
    public TextView startRefuelingText;
    public TextView stopRefuelingText;
    public TextView startInspectionText;
    public TextView stopInspectionText;

    public TextView problemDescText;
    public TextView componentText;
    public TextView componentSectionText;
    public TextView subComponentText;
    public TextView symptomText;
    public TextView planRepairDateText;
    public TextView statusText;
    public TextView remarkText;
    public TextView closeEditorText;

    public RecyclerView deviationList;
    public ProblemAdapter deviationAdapter;

    public NestedScrollView scrollView;
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public RelativeLayout deviationForm;

    public RadioGroup rg_engine;
    public RadioGroup rg_grasetank;
    public RadioGroup rg_hydraulicoil;
    public RadioGroup rg_suspensionoil;
    public RadioGroup rg_transmissinoil;
    public RadioGroup rg_oilbrake;
    public RadioGroup rg_coolant;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        preferences = new SecurePreferences(this);
        // The caller must put a ClsBriderexInspectionHeader under "header"; without it this is
        // null and the first header read below throws.
        inspectionHeader = (ClsBriderexInspectionHeader) getIntent().getSerializableExtra("header");
        Button tryAgainBtn = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        scrollView = findViewById(R.id.nestedScrollView);
        rg_engine = findViewById(R.id.rg_engine);
        rg_grasetank = findViewById(R.id.rg_grasetank);
        rg_hydraulicoil = findViewById(R.id.rg_hydraulicoil);
        rg_suspensionoil = findViewById(R.id.rg_suspensionoil);
        rg_transmissinoil = findViewById(R.id.rg_transmissionoil);
        rg_oilbrake = findViewById(R.id.rg_oilbrake);
        rg_coolant = findViewById(R.id.rg_coolant);

        cnUnitText = findViewById(R.id.txv_cnunit);
        hmUnitText = findViewById(R.id.txv_hmunit);
        pitText = findViewById(R.id.txv_pit);
        mechanicText = findViewById(R.id.txv_mechanic);
        dateText = findViewById(R.id.txv_date);
        plantGlText = findViewById(R.id.txv_plangl);
        timerText = findViewById(R.id.txv_timer);
        startRefuelingText = findViewById(R.id.txv_start_refueling);
        stopRefuelingText = findViewById(R.id.txv_stop_refueling);
        startInspectionText = findViewById(R.id.txv_start_inspection);
        stopInspectionText = findViewById(R.id.txv_stop_inspection);
        startInspectionText = findViewById(R.id.txv_start_inspection);

        problemDescText = findViewById(R.id.txv_problemdescription);
        componentText = findViewById(R.id.txv_component);
        componentSectionText = findViewById(R.id.txv_componentsection);
        subComponentText = findViewById(R.id.txv_subcomponent);
        symptomText = findViewById(R.id.txv_symptom);
        planRepairDateText = findViewById(R.id.txv_dateplanrepair);
        statusText = findViewById(R.id.txv_status);
        remarkText = findViewById(R.id.txv_remark);
        closeEditorText = findViewById(R.id.txv_closeeditor);
        deviationList = findViewById(R.id.rv_list_datadeviation);
        deviationForm = findViewById(R.id.rlt_deviationform);
        // Closing only hides the form; its text views keep the last deviation's values until
        // another row is tapped.
        closeEditorText.setOnClickListener(v->{
            deviationForm.setVisibility(View.GONE);
        });

        // Every group goes through resetGroup before any value is set, so the groups only show
        // states chosen later through setRadioChecked.
        resetGroup(rg_coolant);
        resetGroup(rg_engine);
        resetGroup(rg_grasetank);
        resetGroup(rg_hydraulicoil);
        resetGroup(rg_oilbrake);
        resetGroup(rg_suspensionoil);
        resetGroup(rg_transmissinoil);

        deviationList.setHasFixedSize(true);
        deviationList.setNestedScrollingEnabled(false);
        deviationList.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        // position arrives as a string and is parsed to an int, so a non-numeric value throws
        // NumberFormatException; viewId is not used.
        deviationAdapter = new ProblemAdapter(deviations, (position,viewId)->{
            ClsBriderexDeviation data = deviations.get(Integer.parseInt(position));
            problemDescText.setText(data.getProblem_desc());
            componentText.setText(data.getComponent());
            componentSectionText.setText(data.getComponent_section());
            subComponentText.setText(data.getSub_component());
            symptomText.setText(data.getSymptom());
            // Only the first ten characters are kept, so plan_repair must be at least ten
            // characters long; unlike the header timestamps below, it is not checked for empty
            // first.
            planRepairDateText.setText(data.getPlan_repair().substring(0,10));
            // A true status is shown as Close and false as Open.
            statusText.setText(data.isStatus()?"Close":"Open");
            remarkText.setText(data.getRemark());
            deviationForm.setVisibility(View.VISIBLE);
        });
        deviationList.setAdapter(deviationAdapter);
        // The list is still empty here, so the adapter draws no rows until the list is filled.
        deviationAdapter.notifyDataSetChanged();

        getSupportActionBar().setTitle(inspectionHeader.getCn_unit());
        cnUnitText.setText(inspectionHeader.getCn_unit());
        // Concatenating with an empty string makes the argument a String, so setText shows it as
        // text; if getHm_unit returns an int, a bare int would go to the overload that takes a
        // resource id.
        hmUnitText.setText(""+inspectionHeader.getHm_unit());
        pitText.setText(inspectionHeader.getPit_location());
        // The mechanic shown is the signed-in user's name from preferences, not a value from the
        // header.
        mechanicText.setText(preferences.getString("name"));
        // Start_inspection is cut here only when it is not empty; a missing value leaves the date
        // blank.
        if(!TextUtils.isEmpty(inspectionHeader.getStart_inspection())){
            dateText.setText(inspectionHeader.getStart_inspection().substring(0,10));
        }
        plantGlText.setText(inspectionHeader.getPlant_gl_name());
        if(!TextUtils.isEmpty(inspectionHeader.getStart_inspection())){
            // Characters 0 to 9 and 11 to 18 are joined with a space, so whatever sits at index 10
            // is replaced: a value shaped like yyyy-MM-ddTHH:mm:ss.SSS shows as yyyy-MM-dd
            // HH:mm:ss. Each timestamp needs at least nineteen characters once it is non-empty.
            startInspectionText.setText(inspectionHeader.getStart_inspection().substring(0,10)+" "+inspectionHeader.getStart_inspection().substring(11,19));
        }
        if(!TextUtils.isEmpty(inspectionHeader.getStop_inspection())){
            stopInspectionText.setText(inspectionHeader.getStop_inspection().substring(0,10)+" "+inspectionHeader.getStop_inspection().substring(11,19));
        }
        if(!TextUtils.isEmpty(inspectionHeader.getStart_refueling())){
            startRefuelingText.setText(inspectionHeader.getStart_refueling().substring(0,10)+" "+inspectionHeader.getStart_refueling().substring(11,19));
        }
        if(!TextUtils.isEmpty(inspectionHeader.getStop_refueling())){
            stopRefuelingText.setText(inspectionHeader.getStop_refueling().substring(0,10)+" "+inspectionHeader.getStop_refueling().substring(11,19));
        }
        // The loading state is set before the request so only the progress layout is visible while
        // it runs; what replaces it is left to ShowDetailCallback.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        ServiceBriderex.getClientBriderex().getInspectionDetailById(preferences.getString("token"),inspectionHeader.getPid()).enqueue(new ShowDetailCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the call still falls through to super, whose result is
        // returned for every item.
        switch (item.getItemId())
        {
            case android.R.id.home :
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a stored status to a child of the group: 2 checks the first child, while 1 and 0 both
     * check the second, and any other value leaves the current check untouched. Status 0, 1 or 2
     * needs a group with at least two children.
     */
    public void setRadioChecked(RadioGroup radioGroup,int status){
        if(status==2)
        {
            radioGroup.check(radioGroup.getChildAt(0).getId());
        }
        else if(status==1){
            radioGroup.check(radioGroup.getChildAt(1).getId());
        } else if(status==0){
            radioGroup.check(radioGroup.getChildAt(1).getId());
        }
    }

    /**
     * The loop body is empty: the update step passes the group, the index, false and a step of 1
     * to ViewUtils.enableChildAndSum and uses its return as the next index, stopping once that
     * index reaches getChildCount. An empty group runs no step at all.
     */
    public final void resetGroup(RadioGroup radioGroup){
        for(int i=0;i<radioGroup.getChildCount();
                //disables each child of the group and returns the next index
                i = ViewUtils.enableChildAndSum(radioGroup,i,false,i,1)){}
    }
}
