/*
 * Shows the drill holes for one blast code, lets the user search them by hole id and add holes
 * through a dialog, and uploads locally changed holes to the server. The unit comes as a
 * parcelable from the launching intent. GetData picks the data source: rows already cached in the
 * local Sugar table for that blast code, or a server fetch when none exist or processMode is 1.
 * Fetched rows are saved locally with sync flag "1" and then re-read. bindHoles turns table rows
 * into hole objects and installs a fresh adapter each time. Rows with sync flag '0' are what
 * syncSheets uploads, and a successful upload ends in a dialog whose button reloads through
 * GetData.
 */
package com.calnovik.general.adro.blast.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jalvafen.adapter.HoleAdapter;
import jalvafen.aksesoris.ui.ChargeHoleDialog;
import app.util.ApiClient;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.blast.model.ClsJalvafenChargingSheet;
import com.calnovik.general.adro.blast.model.ClsJalvafenHole;
import com.calnovik.general.adro.blast.model.ClsJalvafenUnit;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_t_jalvafen_chargingsheet;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener for the four buttons and passes itself to the adapter and
 * the add dialog. View fields are bound in onCreate, and unit is set in GetData.
 */
public class JalvafenChargingSheet extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout masterLayout, buttonLayout;
    public RelativeLayout loadingLayout, failedLayout, relaxLayout;

    public RecyclerView recyclerView;

    public TextView unitText, blastcodeText, jenisText;
    public EditText searchField;
    public Button cancelButton, saveButton, addButton, tryAgainButton;
    /**
     * Action bar title, read from the "header" intent extra.
     */
    public String header;

    public SharedPreferences preferences;

    /**
     * Rebuilt from scratch on every search text change, then handed to bindHoles.
     */
    public List<tbl_t_jalvafen_chargingsheet> filteredSheets;
    public CustomSwipeToRefresh swipeRefresh;
    /**
     * Holds the last server response body and is only assigned on a fetch; the list shown on
     * screen is always built from table rows instead.
     */
    public List<ClsJalvafenHole> holes;
    /**
     * Read from the "isProses" extra with default 0. The value 1 hides the button bar and makes
     * GetData fetch from the server even when cached rows exist.
     */
    public int processMode;
    /**
     * Every query, upload and new hole is keyed on this unit's blast code, so GetData must run
     * before any handler that reads it.
     */
    public ClsJalvafenUnit unit;

    /**
     * Shown when an upload fails or returns a non-2xx response. Its Try Again button retries the
     * upload rather than reloading the list.
     */
    public void ErrorDialog() {
        final LovelyStandardDialog messageDialog = new LovelyStandardDialog(JalvafenChargingSheet.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Failled connecting server");
        messageDialog.setMessage("Please check your internet connection!");
        messageDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-queries the unsynced rows at click time instead of reusing the failed list,
                // so rows saved in the meantime are included.
                List<tbl_t_jalvafen_chargingsheet> sheets = SugarRecord.find(tbl_t_jalvafen_chargingsheet.class, "BLASTCODE=? AND SYNCFLAG='0'", unit.getBlastcode());
                syncSheets(sheets);
            }
        });
        messageDialog.setNegativeButton("Cancel", null);
        messageDialog.show();
    }

    public void GetData() {
        searchField.setText("");
        // Re-read from the intent on every call, so refreshes and retries keep showing the same
        // unit.
        unit = getIntent().getParcelableExtra("");
        unitText.setText(unit.getUnit() + " / " + unit.getNrp_opt());
        jenisText.setText(unit.getJenis_unit());
        blastcodeText.setText(unit.getBlastcode());

        // Puts the screen into the loading state. Exactly one of the loading, failed, relax or
        // master views is meant to end up visible once data arrives.
        recyclerView.setVisibility(View.VISIBLE);
        relaxLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // Use the locally stored holes unless in process mode; otherwise fetch from the server and cache them
        List<tbl_t_jalvafen_chargingsheet> sheets = SugarRecord.find(tbl_t_jalvafen_chargingsheet.class, "BLASTCODE=?", unit.getBlastcode());
        // For example, with 5 cached rows and processMode 0, the list binds from the cache with no
        // network call. With processMode 1, the server is asked again even though those rows
        // exist.
        if (sheets.size() != 0 && processMode != 1) {
            bindHoles(sheets);
            loadingLayout.setVisibility(View.GONE);
            masterLayout.setVisibility(View.VISIBLE);

        } else {
            // The token and district come from the "opage" preferences and default to empty
            // strings when missing.
            ApiClient.createService()
                    .getHole(preferences.getString("token", ""), preferences.getString("district", ""), unit.getBlastcode())
                    .enqueue(new Callback<List<ClsJalvafenHole>>() {
                        @Override
                        public void onFailure(Call<List<ClsJalvafenHole>> call, Throwable t) {
                            // A network failure switches to the failed layout, whose try-again
                            // button calls GetData again.
                            loadingLayout.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.VISIBLE);

                            recyclerView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(Call<List<ClsJalvafenHole>> call, Response<List<ClsJalvafenHole>> response) {
                            if (response.isSuccessful()) {
                                holes = response.body();
                                // An empty server list shows the relax layout instead of the
                                // master view, and nothing is written to the table.
                                if (holes.size() > 0) {
                                    for (ClsJalvafenHole hole : holes) {
                                        tbl_t_jalvafen_chargingsheet sheet = new tbl_t_jalvafen_chargingsheet();
                                        sheet.setPid(hole.getPid());
                                        sheet.setNrp(hole.getDistrict());
                                        sheet.setHole_id(hole.getHole_id());
                                        sheet.setBlastcode(hole.getBlastcode());
                                        // Numeric values are stored as strings and parsed back in
                                        // bindHoles, so a depth of 12.5 is saved as "12.5" and
                                        // read back as 12.5. Depth, isian and stemming must be
                                        // non-null here for toString to work.
                                        sheet.setDepth(hole.getDepth().toString());
                                        sheet.setIsian(hole.getIsian().toString());
                                        sheet.setStemming(hole.getStemming().toString());
                                        sheet.setKondisi(hole.getKondisi());
                                        sheet.setJenis(hole.getJenis());
                                        // Flag "1" marks the row as already on the server, so the
                                        // save button's query for '0' rows skips it.
                                        sheet.setSync_flag("1");
                                        sheet.save();
                                    }
                                    // Re-reads the table rather than binding the response, so both
                                    // load paths build the list the same way, including the stored
                                    // sync flag.
                                    List<tbl_t_jalvafen_chargingsheet> holeList = SugarRecord.find(tbl_t_jalvafen_chargingsheet.class, "BLASTCODE=?", unit.getBlastcode());
                                    bindHoles(holeList);
                                    loadingLayout.setVisibility(View.GONE);
                                    masterLayout.setVisibility(View.VISIBLE);
                                } else {
                                    relaxLayout.setVisibility(View.VISIBLE);
                                    loadingLayout.setVisibility(View.GONE);
                                    masterLayout.setVisibility(View.GONE);
                                }

                            } else {
                                loadingLayout.setVisibility(View.GONE);
                                failedLayout.setVisibility(View.VISIBLE);

                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    /**
     * Converts table rows into hole objects for the adapter. It is called by both load paths and
     * by the search watcher with a filtered subset.
     */
    public void bindHoles(List<tbl_t_jalvafen_chargingsheet> sheets) {
        ArrayList<ClsJalvafenHole> holeList = new ArrayList<>();
        for (tbl_t_jalvafen_chargingsheet sheet : sheets) {
            ClsJalvafenHole clsSheet = new ClsJalvafenHole();
            clsSheet.setPid(sheet.getPid());
            clsSheet.setHole_id(sheet.getHole_id());
            clsSheet.setBlastcode(sheet.getBlastcode());
            // Each stored numeric string must parse as a double, otherwise Double.parseDouble
            // throws NumberFormatException and binding stops.
            clsSheet.setDepth(Double.parseDouble(sheet.getDepth()));
            clsSheet.setIsian(Double.parseDouble(sheet.getIsian()));
            clsSheet.setStemming(Double.parseDouble(sheet.getStemming()));
            clsSheet.setKondisi(sheet.getKondisi());
            clsSheet.setJenis(sheet.getJenis());
            clsSheet.setSync_flag(sheet.getSync_flag());
            holeList.add(clsSheet);
        }

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(JalvafenChargingSheet.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // A new adapter is created on every call and receives processMode, so the row views can
        // behave differently in process mode.
        RecyclerView.Adapter<HoleAdapter.HoleViewHolder> holeAdapter = new HoleAdapter(this, JalvafenChargingSheet.this, holeList, processMode);
        recyclerView.setAdapter(holeAdapter);
        holeAdapter.notifyDataSetChanged();

        // Ends in the master view whoever the caller is, so a search also leaves the loading view
        // hidden.
        loadingLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each table row to the upload model, keeping depth, isian and stemming as doubles, and
     * posts the whole batch in one request under the stored token.
     */
    public void syncSheets(List<tbl_t_jalvafen_chargingsheet> sheets) {
        ArrayList<ClsJalvafenChargingSheet> submittedSheets = new ArrayList<>();
        for (tbl_t_jalvafen_chargingsheet sheet : sheets) {
            ClsJalvafenChargingSheet clsSheet = new ClsJalvafenChargingSheet();
            clsSheet.setNrp(sheet.getNrp());
            clsSheet.setDistrict(sheet.getDistrict());
            clsSheet.setId_unit(sheet.getId_unit());
            clsSheet.setHole_id(sheet.getHole_id());
            clsSheet.setBlastcode(sheet.getBlastcode());
            clsSheet.setDepth(Double.parseDouble(sheet.getDepth()));
            clsSheet.setIsian(Double.parseDouble(sheet.getIsian()));
            clsSheet.setKondisi(sheet.getKondisi());
            clsSheet.setJenis(sheet.getJenis());
            clsSheet.setStemming(Double.parseDouble(sheet.getStemming()));
            submittedSheets.add(clsSheet);
        }
        // The spinner dialog blocks the screen until one of the callbacks below dismisses it.
        final ProgressDialog dialog = new ProgressDialog(JalvafenChargingSheet.this);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        ProgressBar pb = dialog.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);
        ApiClient
                .createService()
                .insertCharging(preferences.getString("token", ""), submittedSheets)
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        // On transport failure, the retry dialog opens and the spinner is closed.
                        ErrorDialog();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        if (response.isSuccessful()) {
                            ReturnValue returnValue = response.body();
                            // An HTTP success can still carry a false status. The server's remarks
                            // are then shown in the red info dialog, and nothing is changed
                            // locally.
                            if (returnValue.isStatus()) {
                                // mark this blast's rows as synced
                                SugarRecord.executeQuery("UPDATE TBLTAIBLASTCHARGINGSHEET SET SYNCFLAG='1' WHERE BLASTCODE=?", unit.getBlastcode());
                                // The dialog's button calls GetData, so the list reloads after a
                                // successful upload.
                                showDialog(returnValue.getRemarks());
                            } else {
                                LovelyStandardDialog infoDialog = new LovelyStandardDialog(JalvafenChargingSheet.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                                infoDialog.setTopColorRes(R.color.rejected);
                                infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                                infoDialog.setTitle("Info");
                                infoDialog.setMessage(returnValue.getRemarks());
                                infoDialog.setPositiveButton("", null);
                                infoDialog.show();
                            }
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            ErrorDialog();
                        }
                    }
                });
    }

    /**
     * The add, save and cancel buttons share this handler. The try-again button is also registered
     * here, but onCreate then gives it its own listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Opens the blast screen without finishing this activity, so back navigation
                // returns here.
                Intent intent = new Intent(JalvafenChargingSheet.this, BlastBoom.class);
                intent.putExtra("header", "Ai-Blast");
                startActivity(intent);
                break;
            case R.id.btn_save:
                // Only rows with sync flag '0' are uploaded. Rows fetched from the server are
                // saved with "1" and never show up here.
                final List<tbl_t_jalvafen_chargingsheet> sheets = SugarRecord.find(tbl_t_jalvafen_chargingsheet.class, "BLASTCODE=? AND SYNCFLAG='0'", unit.getBlastcode());
                // The upload starts only after the user confirms. With nothing pending, the user
                // just gets an info dialog whose button reloads the list.
                if (sheets.size() > 0) {
                    final LovelyStandardDialog messageDialog = new LovelyStandardDialog(JalvafenChargingSheet.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog.setTopColorRes(R.color.colorPrimary);
                    messageDialog.setButtonsColorRes(R.color.colorPrimary);
                    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    messageDialog.setTitle("Confirm");
                    messageDialog.setMessage("Are you sure sync data ?");
                    messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            syncSheets(sheets);
                        }
                    });
                    messageDialog.setNegativeButton("", null);

                    messageDialog.show();
                } else {
                    showDialog("Semua data sudah tersinkronisasi");
                }
                break;
            case R.id.btn_add: // aksi yang akan dilakukan jika tombol di klik
                // The new hole carries this unit's blast code and district, with empty text fields
                // and zero numbers, as the starting values for the dialog to edit.
                ClsJalvafenHole hole = new ClsJalvafenHole();
                hole.setBlastcode(unit.getBlastcode());
                hole.setDistrict(unit.getDistrict());
                hole.setHole_id("");
                hole.setJenis("");
                hole.setKondisi("");
                hole.setStemming(Double.valueOf(0));
                hole.setDepth(Double.valueOf(0));
                hole.setIsian(Double.valueOf(0));
                Dialog dialog = new ChargeHoleDialog(JalvafenChargingSheet.this, this, hole);
                dialog.show();
                // The dialog is made non-cancelable right after showing, so it can only be closed
                // through its own controls.
                dialog.setCancelable(false);
                break;
            case R.id.btn_try_again:
                GetData();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvafen_charging_sheet);

        // Holds the token and district that every server call reads.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        processMode = getIntent().getIntExtra("isProses", 0);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        relaxLayout = findViewById(R.id.relax);
        tryAgainButton = findViewById(R.id.btn_try_again);

        masterLayout = findViewById(R.id.lnr_master);
        buttonLayout = findViewById(R.id.lnr_button);

        swipeRefresh = findViewById(R.id.srl);

        searchField = findViewById(R.id.edt_cari);

        cancelButton = findViewById(R.id.btn_cancel);
        saveButton = findViewById(R.id.btn_save);
        addButton = findViewById(R.id.btn_add);

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        tryAgainButton.setOnClickListener(this);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetData();
            }
        });

        // Four colors for the pull-to-refresh spinner.
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once because GetData shows its own loading layout while it
                // works.
                swipeRefresh.setRefreshing(false);
                GetData();
            }
        });

        recyclerView = findViewById(R.id.rvItem);

        unitText = findViewById(R.id.unit);
        blastcodeText = findViewById(R.id.blastcode);
        jenisText = findViewById(R.id.jenis);

        searchField = findViewById(R.id.edt_cari);

        // Process mode hides the cancel, save and add buttons, so rows cannot be added or uploaded
        // from that mode.
        if (processMode == 1) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }

        // GetData runs before the watcher is attached, so unit is already set when the filter
        // first reads it, and the setText call inside GetData cannot trigger the filter on this
        // first load.
        GetData();

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The filter reads the table again on every keystroke rather than filtering the
                // list currently shown.
                filteredSheets = new ArrayList<>();

                List<tbl_t_jalvafen_chargingsheet> sheets = SugarRecord.find(tbl_t_jalvafen_chargingsheet.class, "BLASTCODE=?", unit.getBlastcode());

                for (tbl_t_jalvafen_chargingsheet item : sheets) {
                    // The match is a case-insensitive substring match on hole id. For example,
                    // typing "a1" matches "BA12", and empty text matches every row because
                    // contains("") is true.
                    if (item.getHole_id().toUpperCase().contains(searchField.getText().toString().toUpperCase())) {
                        filteredSheets.add(item);
                    }
                }

                bindHoles(filteredSheets);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar's up arrow closes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Green info dialog used for upload results and the nothing-to-sync notice. Its button reloads
     * the list through GetData.
     */
    public void showDialog(String msg) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(JalvafenChargingSheet.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });
        messageDialog.show();
    }
}
