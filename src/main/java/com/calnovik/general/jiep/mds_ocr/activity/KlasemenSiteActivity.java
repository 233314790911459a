/*
 * Collects the filter choices for a site ranking screen (PI, unit, period, EGI, level, week and
 * cluster) and passes them as Intent extras to DetailKlasemenSiteActivity. The unit and EGI
 * options come from two asynchronous MDS API calls, loadUnits and loadEgis, whose callbacks are
 * handed this activity. A PI change reloads both lists, and picking a unit reloads the EGI list,
 * because the EGI request is keyed by PI and the unit text. The level spinner rebuilds the week
 * spinner's choices, and the submit handler checks unit and EGI before it opens the detail screen.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import app.data.remote.api.ApiClient;
import app.mapping.listener.RankingUnitCallback;
import app.mapping.listener.RankingEgiCallback;
import app.auth.account.ListDialog;
import app.auth.account.SnackbarHelper;
import app.caroline.listener.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class KlasemenSiteActivity extends AppCompatActivity {
    /**
     * Source for the unit picker dialog. It is passed to ListDialog each time the picker is
     * tapped, so the dialog shows whatever the list holds at that moment.
     */
    public List<ClsItemGeneral> unitItems = new ArrayList<>();
    public List<ClsItemGeneral> egiItems = new ArrayList<>();
    public RelativeLayout unitLayout, unitPicker, egiLayout, egiPicker;
    public Button submitButton;
    public String header;
    public SecurePreferences prefs;
    public Spinner piSpinner, periodeSpinner, levelSpinner, weekSpinner, clusterSpinner;
    public EditText unitInput, egiInput;
    public ImageView unitReload, egiReload;
    public AVLoadingIndicatorView unitLoading, egiLoading;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity load code and resources from an on-demand Play feature module. It
        // runs after super.attachBaseContext so that a base context already exists.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_klasemen_site);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);

            actionbar.setTitle(header);
        }

        piSpinner = findViewById(R.id.spn_pi);

        unitLayout = findViewById(R.id.rlt_unit);
        unitInput = findViewById(R.id.edt_unit);
        unitLoading = findViewById(R.id.prgs_unit);
        unitReload = findViewById(R.id.img_reload_unit);
        unitPicker = findViewById(R.id.pick_unit);

        periodeSpinner = findViewById(R.id.spn_periode);

        egiInput = findViewById(R.id.edt_egi);
        egiLayout = findViewById(R.id.rlt_egi);
        egiLoading = findViewById(R.id.prgs_egi);
        egiReload = findViewById(R.id.img_reload_egi);
        egiPicker = findViewById(R.id.pick_egi);

        levelSpinner = findViewById(R.id.spn_level);

        weekSpinner = findViewById(R.id.spn_week);

        clusterSpinner = findViewById(R.id.spn_cluster);

        submitButton = findViewById(R.id.btn_submit);

        // Selecting a PI triggers both list loads. Android also reports the initial selection once
        // the spinner is laid out, and that is how the first unit and EGI requests get sent.
        String[] PI = {"Prodty", "Produksi"};
        piSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, PI));
        piSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadUnits(KlasemenSiteActivity.this);
                // The EGI request starts alongside the unit request and reads unitInput as it
                // stands. On the first load that text is empty, and after a PI change it is the
                // previously chosen unit.
                loadEgis(KlasemenSiteActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        unitPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built fresh from unitItems on every tap, so a reload that finished
                // since the last tap shows up.
                ListDialog listDialog = new ListDialog(KlasemenSiteActivity.this, unitItems);
                listDialog.selectListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog listDialog, ClsItemGeneral cls) {
                        String val = cls.getText();
                        unitInput.setText(val);
                        // The EGI list depends on the chosen unit, so a new unit sends a fresh EGI
                        // request. egiInput keeps its old text until the user picks again.
                        loadEgis(KlasemenSiteActivity.this);
                        listDialog.popupWindow.dismiss();
                    }
                };

                listDialog.show("Pilih Unit", null);
            }
        });

        unitReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadUnits(KlasemenSiteActivity.this);
            }
        });

        List<String> periodeItems = new ArrayList<>();
        Date prevMonth = getPreviousMonth();
        // Item 0 is the previous month and item 1 is the current month. The labels use the default
        // locale's month names, and the submit handler relies on this position order instead of
        // parsing the label.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM, yyyy");
        periodeItems.add(formatter.format(prevMonth));
        Date currentDate = new Date();
        periodeItems.add(formatter.format(currentDate));
        ArrayAdapter<String> adapterPeriode = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, periodeItems);
        adapterPeriode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodeSpinner.setAdapter(adapterPeriode);

        egiPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListDialog listDialog = new ListDialog(KlasemenSiteActivity.this, egiItems);
                listDialog.selectListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog listDialog, ClsItemGeneral cls) {
                        String val = cls.getText();
                        egiInput.setText(val);
                        listDialog.popupWindow.dismiss();
                    }
                };

                listDialog.show("Pilih EGI", null);
            }
        });

        egiReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadEgis(KlasemenSiteActivity.this);
            }
        });

        List<String> levelItems = new ArrayList<>();
        levelItems.add("Monthly");
        levelItems.add("Weekly");
        ArrayAdapter<String> adapterLevel = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, levelItems);
        adapterLevel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        levelSpinner.setAdapter(adapterLevel);
        // Every selection, the initial one included, replaces the week adapter, which resets the
        // week choice to All.
        levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                refreshWeeks(KlasemenSiteActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // This needs levelSpinner's adapter to be set above; without an adapter, getSelectedItem
        // returns null and the toString call would throw. At this point the first item, Monthly,
        // is selected, so the week list starts with only All.
        updateWeekSpinner();

        List<String> clusterItems = new ArrayList<>();
        clusterItems.add("All");
        clusterItems.add("Top");
        clusterItems.add("Bottom");
        ArrayAdapter<String> adapterCluster = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, clusterItems);
        adapterCluster.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        clusterSpinner.setAdapter(adapterCluster);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String periode, errorMsg = "";

                // Unit is checked before EGI, so when both are empty only the unit message is
                // shown.
                if (TextUtils.isEmpty(unitInput.getText().toString())) {
                    errorMsg = "Please choose Unit";
                } else if (TextUtils.isEmpty(egiInput.getText().toString())) {
                    errorMsg = "Please choose EGI";
                }

                if (!TextUtils.isEmpty(errorMsg)) {
                    new SnackbarHelper(KlasemenSiteActivity.this, errorMsg, "merah");
                    return;
                }

                // The period is recomputed from the position in yyyyMM form rather than read from
                // the label. For a January run, position 0 gives December of the previous year,
                // because Calendar.add rolls the year back.
                if (periodeSpinner.getSelectedItemPosition() == 0) {
                    periode = new SimpleDateFormat("yyyyMM").format(getPreviousMonth());
                } else {
                    periode = new SimpleDateFormat("yyyyMM").format(new Date());
                }

                Intent intent = new Intent(KlasemenSiteActivity.this, DetailKlasemenSiteActivity.class);
                intent.putExtra("header", "Klasemen Site");
                intent.putExtra("pi", piSpinner.getSelectedItem().toString());
                intent.putExtra("unit", unitInput.getText().toString());
                intent.putExtra("periode", periode);
                intent.putExtra("egi", egiInput.getText().toString());
                intent.putExtra("level", levelSpinner.getSelectedItem().toString());
                intent.putExtra("week", weekSpinner.getSelectedItem().toString());
                intent.putExtra("cluster", clusterSpinner.getSelectedItem().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes this screen, but the item is still passed to super and its result
        // is returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the first day of the previous month in the default time zone. The month is
     * subtracted first and the day is set after. From the 31st, add(MONTH, -1) lands on the last
     * day of the previous month, and set(DAY_OF_MONTH, 1) then moves to its first day.
     */
    public Date getPreviousMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * Called from the PI listener and from the reload icon. The token is read from the
     * SecurePreferences key token and the PI from the spinner's current item. RankingUnitCallback
     * handles the response asynchronously.
     */
    public static void loadUnits(KlasemenSiteActivity activity) {
        // show the loader while the unit list is fetched
        activity.unitLayout.setVisibility(View.VISIBLE);
        activity.unitLoading.setVisibility(View.VISIBLE);
        activity.unitReload.setVisibility(View.GONE);
        activity.unitPicker.setVisibility(View.GONE);

        String token = activity.prefs.getString("token");
        String pi = activity.piSpinner.getSelectedItem().toString();

        ApiClient.getMdsApi().getRankingUnit(token, pi).enqueue(new RankingUnitCallback(activity));
    }

    /**
     * Follows the same steps as loadUnits and also sends the unit text. An empty unitInput is sent
     * as an empty string, not left out.
     */
    public static void loadEgis(KlasemenSiteActivity activity) {
        // show the loader while the EGI list is fetched
        activity.egiLayout.setVisibility(View.VISIBLE);
        activity.egiLoading.setVisibility(View.VISIBLE);
        activity.egiReload.setVisibility(View.GONE);
        activity.egiPicker.setVisibility(View.GONE);

        String token = activity.prefs.getString("token");
        String pi = activity.piSpinner.getSelectedItem().toString();
        String unit = activity.unitInput.getText().toString();

        ApiClient.getMdsApi().getRankingEgi(token, pi, unit).enqueue(new RankingEgiCallback(activity));
    }

    public static void refreshWeeks(KlasemenSiteActivity activity) {
        activity.updateWeekSpinner();
    }

    /**
     * Monthly gets only All. Any other level, which here means only Weekly, gets All plus weeks 1
     * to 5. Each call sets a new adapter, so the earlier week selection is dropped.
     */
    public final void updateWeekSpinner() {
        List<String> weekItems = new ArrayList<>();
        if (levelSpinner.getSelectedItem().toString().equals("Monthly")) {
            weekItems.add("All");
        } else {
            weekItems.add("All");
            weekItems.add("1");
            weekItems.add("2");
            weekItems.add("3");
            weekItems.add("4");
            weekItems.add("5");
        }
        ArrayAdapter<String> adapterWeek = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, weekItems);
        adapterWeek.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weekSpinner.setAdapter(adapterWeek);
    }
}
