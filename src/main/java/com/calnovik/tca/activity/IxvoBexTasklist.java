/*
 * Hosts a three-tab tasklist screen (Backlog, Pressure, Period End) in a ViewPager and runs the
 * dialog flow that attaches km and hm readings to a unit. While the activity is constructed, it
 * reads every tyre-info row with a non-empty unit number from the local Sugar database, and
 * onCreate reduces these rows to a distinct unit list. fetchUnitDetails sends the unit to the TCA
 * service with a UnitHmKmCallback, and onUnitChecked hands the returned limits to validateAndSave.
 * That method checks the typed readings and passes them to saveByMode, which uses the static
 * inputMode to fill the Pressure fragment's form or write period-end rows through the fragments'
 * static instances.
 */
package com.calnovik.tca.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tca.Tbl_m_period_endtyre;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.onepama.table.tca.tbl_t_tyre_info;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsCekUnitDT;
import com.calnovik.tca.model.ClsParamsUnitDT;

import app.ixvobex.listener.UnitHmKmCallback;
import app.ixvobex.listener.ShowHeaderDialogListener;
import app.ixvobex.listener.TasklistPageListener;
import app.ixvobex.listener.TasklistSaveClickListener;
import app.tca.adapter.IxvoBexPagerAdapter;
import app.tca.backlog.PressureIxvoBexFragment;
import app.tca.backlog.PeriodEndTyreFragment;
import app.tca.backlog.BacklogIxvoBexFragment;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class IxvoBexTasklist extends AppCompatActivity {

    /**
     * Selects what saveByMode does with accepted readings: 2 fills the Pressure form, 3 writes
     * period-end rows, and any other value, including the initial 1, saves nothing. It is static,
     * so every instance of this screen shares it.
     */
    public static int inputMode = 1;
    /**
     * Set to the current activity in onCreate, so the most recently created instance is the one
     * held here.
     */
    public static IxvoBexTasklist instance;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public IxvoBexPagerAdapter pagerAdapter;

    /**
     * Runs a synchronous database query while the activity object is constructed, before onCreate.
     * The SQL excludes rows whose unit number is empty.
     */
    public List<tbl_t_tyre_info> tyreInfos = SugarRecord.findWithQuery(tbl_t_tyre_info.class,"SELECT * FROM TBLTTYREINFO where UNITNUMBER != ''");
    /**
     * Distinct unit numbers from tyreInfos in first-seen order; onCreate rebuilds this list.
     */
    public List<String> unitNumbers= new ArrayList<>();
    public Dialog dialog;
    public FloatingActionButton addButton;
    public TextInputLayout unitLayout;
    public EditText kmInput,hmInput;
    public ProgressBar progressBar;
    public TextView emptyView;
    public TextInputLayout kmInputLayout, hmInputLayout;
    public SecurePreferences preferences;

    public MultiAutoCompleteTextView unitInput;
    /**
     * Record whether the user chose to enter km, hm, both or neither, and validateAndSave branches
     * on these four cases.
     */
    public boolean kmChecked ,hmChecked;
    /**
     * Reset button inside the custom action bar. It is static, so each onCreate rebinds it to the
     * newest activity's view.
     */
    public static TextView resetButton;

    // Clears focus and hides the keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    view.clearFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * Counts the rows flagged with updatedetailsaving = '1' in the table for the given page index
     * and hides the add button once more than one such row exists, so with zero or one row the
     * button is shown. Any index other than 2 or 3 leaves the button unchanged.
     */
    public void updateFabVisibility(int pos){

        if(pos==2){
            List<Tbl_m_tyre_pressure> listPressure = SugarRecord.findWithQuery(Tbl_m_tyre_pressure.class
                    ,"SELECT * FROM Tblmtyrepressure where updatedetailsaving ='1'");
            if(listPressure.size()>1){
                addButton.hide();
            }else {
                addButton.show();
            }
        }
        if(pos==3){
            List<Tbl_m_period_endtyre> listPressure = SugarRecord.findWithQuery(Tbl_m_period_endtyre.class
                    ,"SELECT * FROM TblMPeriodEndTyre where updatedetailsaving ='1'");
            if(listPressure.size()>1){
                addButton.hide();
            }else {
                addButton.show();
            }
        }
    }
    public BacklogIxvoBexFragment backlogFragment = new BacklogIxvoBexFragment();
    public PressureIxvoBexFragment pressureFragment = new PressureIxvoBexFragment();
    public PeriodEndTyreFragment periodEndFragment = new PeriodEndTyreFragment();

    /**
     * Handles only request code 9 with RESULT_OK and non-null data, making the Backlog fragment
     * rebind its views. The position extras default to 0, and the delayed runnable is posted only
     * when both position values are non-zero.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==9){
            if(resultCode==RESULT_OK){
                if(data!=null){
                    int position = data.getIntExtra("position",0);
                    int positionParent = data.getIntExtra("positionparent",0);
                    int positionScroll = data.getIntExtra("scrollviewY",0);
                    // Reached through the fragment's static instance, so the Backlog fragment must
                    // already have been created.
                    BacklogIxvoBexFragment.instance.bindViews();
                    if(position!=0 && positionParent!=0){
                        BacklogIxvoBexFragment.instance.backlogList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 100);
                    }
                }
            }
        }
    }

    /**
     * dialog, the input fields, their layouts, progressBar and emptyView are not assigned in this
     * class and must be set before validateAndSave or fetchUnitDetails run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_check_tasklist);
        instance = this;
        preferences = new SecurePreferences(this);
        unitNumbers = new ArrayList();

        // Deduplicates with a linear contains check per row, so the cost grows with the square of
        // the row count; for example, units A, B, A yield [A, B].
        for (int i=0;i<tyreInfos.size();i++){
            if (!unitNumbers.contains(tyreInfos.get(i).getUnit_number())){
                String unitNumber = tyreInfos.get(i).getUnit_number();
                unitNumbers.add(unitNumber);
            }
        }
        tabLayout = findViewById(R.id.tabsTyreInput);
        viewPager = findViewById(R.id.vp_tyreform);
        addButton = findViewById(R.id.fab_add_header);
        addButton.setOnClickListener(new ShowHeaderDialogListener(this));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_actionbar_tca_tyre_input_form);
        getSupportActionBar().setElevation(0.0F);
        // Must follow setCustomView, because before that call the action bar has no custom layout
        // holding action_reset.
        resetButton = getSupportActionBar().getCustomView().findViewById(R.id.action_reset);

        pagerAdapter = new IxvoBexPagerAdapter(getSupportFragmentManager(), this);
        pagerAdapter.addFragment(backlogFragment, "Backlog");
        pagerAdapter.addFragment(pressureFragment,"Pressure");
        pagerAdapter.addFragment(periodEndFragment, "Period End");
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three pages alive while the user switches tabs, so none of the
        // fragments is torn down and recreated.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new TasklistPageListener(this));

        tabLayout.setupWithViewPager(viewPager);
        // The add button starts hidden, and updateFabVisibility can show it again.
        addButton.hide();
        resetButton.setOnClickListener(new TasklistSaveClickListener(this));

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static entry point that forwards the server's unit check result to the given activity's
     * validateAndSave.
     */
    public static void onUnitChecked(IxvoBexTasklist tasklist, ClsCekUnitDT data) {
        tasklist.validateAndSave(data);
    }

    /**
     * Validates the typed readings against the server limits in data and saves only when they
     * pass. On failure it sets an error on the matching input layout and keeps the dialog open. A
     * checked field must hold an integer, because Integer.valueOf throws NumberFormatException
     * otherwise. Each save path dismisses the dialog, shows emptyView and hides progressBar,
     * reversing what fetchUnitDetails set.
     */
    public final void validateAndSave(ClsCekUnitDT data) {
        if (kmChecked || hmChecked) {
            if (kmChecked && hmChecked) {
                // Both fields get errors only when both readings are at or below the server
                // values. Example with km 1000, min hm 400 and max hm 600: typed km 900 and hm 300
                // mark both fields, while km 900 and hm 450 fall to the else branch and mark only
                // km.
                if ((Integer.valueOf(kmInput.getText().toString().trim()) <= data.getKm()) && (Integer.valueOf(hmInput.getText().toString().trim()) <= data.getMin_hm())) {
                    hmInputLayout.setError(ViewUtils.newBuilder("Hm <= ").append(String.valueOf(data.getMin_hm())).toString());
                    kmInputLayout.setError(ViewUtils.newBuilder("Km <= ").append(String.valueOf(data.getKm())).toString());
                } else {
                    // Checks run in the order km, hm above max, hm below min, so only the first
                    // failure is shown. With the limits above, km 1200 and hm 450 pass every check
                    // and are saved; an hm equal to min hm also passes on this path.
                    if (Integer.valueOf(kmInput.getText().toString().trim()) <= data.getKm()) {
                        kmInputLayout.setError(ViewUtils.newBuilder("Km <= ").append(String.valueOf(data.getKm())).toString());
                    } else if (Integer.valueOf(hmInput.getText().toString().trim()) > data.getMax_hm()) {
                        hmInputLayout.setError(ViewUtils.newBuilder("Max Hm: ").append(String.valueOf(data.getMax_hm())).toString());
                    } else if (Integer.valueOf(hmInput.getText().toString().trim()) < data.getMin_hm()) {
                        hmInputLayout.setError(ViewUtils.newBuilder("Min Hm: ").append(String.valueOf(data.getMin_hm())).toString());
                    } else {
                        String unitNumber = unitInput.getText().toString().trim();
                        String km = ViewUtils.trimText(kmInput);
                        String hm = ViewUtils.trimText(hmInput);
                        saveByMode(unitNumber, km, hm, inputMode);
                        dialog.dismiss();
                        emptyView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            } else {
                if (kmChecked) {
                    if (Integer.valueOf(kmInput.getText().toString().trim()) <= data.getKm()) {
                        kmInputLayout.setError(ViewUtils.newBuilder("Km <= ").append(String.valueOf(data.getKm())).toString());
                    } else {
                        String km = ViewUtils.trimText(kmInput);
                        String unitNumber = unitInput.getText().toString().trim();
                        // With only km checked, the server's min hm is saved as the hm value.
                        saveByMode(unitNumber, km, String.valueOf(data.getMin_hm()), inputMode);
                        dialog.dismiss();
                        emptyView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // An hm equal to min hm is rejected here, unlike on the both-checked path; for
                    // example, with min 400 a typed 400 shows "Hm <= 400".
                    if (Integer.valueOf(hmInput.getText().toString().trim()) <= data.getMin_hm()) {
                        hmInputLayout.setError(ViewUtils.newBuilder("Hm <= ").append(String.valueOf(data.getMin_hm())).toString());
                    } else if (Integer.valueOf(hmInput.getText().toString().trim()) > data.getMax_hm()) {
                        hmInputLayout.setError(ViewUtils.newBuilder("Max Hm: ").append(String.valueOf(data.getMax_hm())).toString());
                    } else if (Integer.valueOf(hmInput.getText().toString().trim()) < data.getMin_hm()) {
                        hmInputLayout.setError(ViewUtils.newBuilder("Min Hm: ").append(String.valueOf(data.getMin_hm())).toString());
                    } else {
                        String unitNumber = unitInput.getText().toString().trim();
                        String hm = ViewUtils.trimText(hmInput);
                        // With only hm checked, the server's km is saved as the km value.
                        saveByMode(unitNumber, String.valueOf(data.getKm()), hm, inputMode);
                        dialog.dismiss();
                        emptyView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // With neither field checked, the server's km and min hm are saved unchanged and the
            // inputs are not read.
            String unitNumber = unitInput.getText().toString().trim();
            saveByMode(unitNumber, String.valueOf(data.getKm()), String.valueOf(data.getMin_hm()), inputMode);
            dialog.dismiss();
            emptyView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 2 copies the values into the Pressure fragment's form fields without writing to the
     * database, mode 3 persists them, and other modes do nothing.
     */
    public void saveByMode(String unitNumber, String km, String hm, int mode) {
        if (mode == 2) {
            PressureIxvoBexFragment.instance.unitNumberInput.setText(unitNumber);
            PressureIxvoBexFragment.instance.hmInput.setText(hm);
            PressureIxvoBexFragment.instance.kmInput.setText(km);
        } else if (mode == 3) {
            savePeriodEnd(unitNumber, km, hm);
        }
    }

    /**
     * Creates and saves one period-end row for each tyre-info row of the unit, copying the tyre
     * identity fields and putting the same km and hm on every row. A unit with no tyres saves
     * nothing, but the list is still reloaded and the button hidden.
     */
    public void savePeriodEnd(String unitNumber, String km, String hm) {
        List<tbl_t_tyre_info> list = SugarRecord.find(tbl_t_tyre_info.class, "unitnumber=?", unitNumber);
        for (int x = 0; x < list.size(); x++) {
            Tbl_m_period_endtyre periodEnd = new Tbl_m_period_endtyre();
            periodEnd.setPid("");
            periodEnd.setSerial_number(list.get(x).getTyre_id());
            periodEnd.setUnit_number(unitNumber);
            // position_new is left unset when the tyre has no position.
            if (list.get(x).getPosition() != null && !list.get(x).getPosition().isEmpty()) {
                periodEnd.setPosition_new(list.get(x).getPosition());
            }
            // km and hm must parse as integers, because a non-numeric string throws
            // NumberFormatException before the row is saved.
            periodEnd.setKm(Integer.parseInt(km));
            periodEnd.setHm(Integer.parseInt(hm));
            periodEnd.setDstrct_code(list.get(x).getDstrct_code());
            periodEnd.setTyre_size_id(list.get(x).getTyre_size_id());
            periodEnd.setTyre_thread("");
            periodEnd.setTyre_pattern_id(list.get(x).getTyre_pattern_id());
            periodEnd.setTyre_specification_id(list.get(x).getTyre_specification_id());
            // Flags the row with 1, the value that updateFabVisibility counts in this table.
            periodEnd.setUpdate_detail_saving(1);
            periodEnd.setEgi(list.get(x).getCurrent_vehicle_type_id());
            periodEnd.save();
        }
        PeriodEndTyreFragment.instance.loadPeriodEndData();
        addButton.hide();

    }

    /**
     * Starts the unit check for the pressure section. It builds the request from the district and
     * unit number, shows the progress bar in place of emptyView and enqueues the call
     * asynchronously, with the token read from secure preferences.
     */
    public static void fetchUnitDetails(final IxvoBexTasklist context, String unitNo, String dstrct) {
        ClsParamsUnitDT data = new ClsParamsUnitDT();
        data.setDistrik(dstrct);
        data.setSection("pressure");
        data.setUnit_number(unitNo);

        String token = context.preferences.getString("token");
        Log.d("district", context.preferences.getString("district_tca"));
        context.progressBar.setVisibility(View.VISIBLE);
        context.emptyView.setVisibility(View.GONE);
        context.progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(com.calnovik.onepama.R.color.text1), PorterDuff.Mode.SRC_IN);
        // The callback receives the activity and unit number and runs after this method has
        // returned.
        ServiceTCA.getClientTCA().cekUnitDT(token, data).enqueue(new UnitHmKmCallback(context, unitNo));
    }
}
