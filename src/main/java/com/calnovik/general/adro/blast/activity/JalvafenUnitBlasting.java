/*
 * Lists the units already recorded for a blastcode and offers a form to add one with unit,
 * operator, capacity and type. The form is offered unless the blastcode's after-validation flag
 * equals 1. onCreate reads the extras, wires the views and listeners, calls GetData to fill the
 * header texts and fetch the list, and then, when the form is shown, requests the object list
 * through submitGetObjectFirst. Typing in the operator field calls submitGetOperator, whose result
 * goes to OperatorListCallback. Saving validates the fields, asks for confirmation, then calls the
 * static submitUnit. submitUnit reads the public view fields of the instance it is given and posts
 * a new unit while a progress dialog is handed to UnitBlastingSubmitCallback.
 */
package com.calnovik.general.adro.blast.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jalvafen.adapter.JalvafenUnitAdapter;
import jalvafen.aksesoris.ui.OperatorListCallback;
import jalvafen.aksesoris.ui.UnitBlastingSubmitCallback;
import jalvafen.aksesoris.ui.UnitObjectCallback;
import app.util.ApiClient;
import app.text.ViewUtils;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.adro.blast.model.ClsJalvafenBlastcode;
import com.calnovik.general.adro.blast.model.ClsJalvafenObject;
import com.calnovik.general.adro.blast.model.ClsJalvafenUnit;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JalvafenUnitBlasting extends AppCompatActivity implements View.OnClickListener {
    public TextView nrpText, districtText, lokasiText, blastcodeText;
    public RecyclerView itemList;
    public LinearLayout masterLayout, bodyLayout;
    public RelativeLayout relaxLayout, loadingLayout, failedLayout;
    public CustomSwipeToRefresh swipeRefresh;

    public Spinner unitSpinner;
    public EditText capacityEdit;
    public AutoCompleteTextView operatorInput;
    public RadioGroup jenisGroup;
    public Button cancelButton, saveButton, retryButton;

    public ArrayAdapter<String> operatorAdapter;

    public SharedPreferences prefs;
    /**
     * jenisUnit stays null until a type radio button is checked. Save validation rejects it while
     * it is empty.
     */
    public String header, jenisUnit;
    public ClsJalvafenBlastcode blastcode;
    public List<String> operatorNames = new ArrayList<>();
    public List<ClsJalvafenObject> objects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvafen_unit_blasting);

        prefs = getApplicationContext()
                .getSharedPreferences("opage", MODE_PRIVATE);

        header = getIntent().getStringExtra("header");
        // Must be non-null: onCreate reads its validation flag, and GetData passes the same flag
        // to the list adapter.
        blastcode = getIntent().getParcelableExtra("clsBlastcode");

        ActionBar actBar = getSupportActionBar();
        if (actBar != null) {
            actBar.setDisplayHomeAsUpEnabled(true);
            actBar.setDisplayShowHomeEnabled(true);

            actBar.setTitle(header);
        }

        nrpText = findViewById(R.id.nrp);
        districtText = findViewById(R.id.distrik);
        lokasiText = findViewById(R.id.lokasi);
        blastcodeText = findViewById(R.id.blastcode);

        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        relaxLayout = findViewById(R.id.relax);
        cancelButton = findViewById(R.id.btn_cancel);
        saveButton = findViewById(R.id.btn_save);
        retryButton = findViewById(R.id.btn_try_again);
        masterLayout = findViewById(R.id.lnr_master);
        bodyLayout = findViewById(R.id.lnr_body);
        swipeRefresh = findViewById(R.id.srl);

        unitSpinner = findViewById(R.id.spn_unit);
        capacityEdit = findViewById(R.id.edt_kapasitas);
        operatorInput = findViewById(R.id.at_operator);
        jenisGroup = findViewById(R.id.rgJenis);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });


        // The refresh spinner cycles through these four theme colors.
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ends the swipe animation immediately, because GetData swaps in its own loading
                // layout.
                swipeRefresh.setRefreshing(false);
                GetData();
            }
        });

        itemList = findViewById(R.id.rvItem);

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        // The suggestion dropdown appears only after at least two characters have been typed.
        operatorInput.setThreshold(2);
        operatorInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writing the chosen suggestion back with setText fires the TextWatcher below, so
                // another operator lookup can follow while the field still has focus.
                String value = parent.getItemAtPosition(position).toString();

                if (!TextUtils.isEmpty(value)) {
                    operatorInput.setText(value);
                }
            }
        });

        operatorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves text in the field sends a lookup for the shown district
                // and the typed text. The focus check keeps programmatic changes, made while the
                // field is not focused, from sending requests.
                if (!ViewUtils.isEmptyAutoComplete(operatorInput)) {
                    if (operatorInput.hasFocus()) {
                        submitGetOperator(
                                districtText.getText().toString(),
                                operatorInput.getText().toString());
                    }
                }
            }
        });

        jenisGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to the type string sent on save. Any other id leaves
                // jenisUnit unchanged.
                switch (checkedId) {
                    case R.id.rd_Anfo: {
                        jenisUnit = "Anfo";
                        break;
                    }
                    case R.id.rd_Emulsi: {
                        jenisUnit = "Emulsi";
                        break;
                    }
                }
            }
        });

        // GetData fills districtText before any typing can happen, so operator lookups never read
        // an unfilled district.
        GetData();

        // A flag equal to 1 hides the entry form, leaving only the list. Any other value shows the
        // form and preloads objects for the stored district with "-" as the operator argument.
        if (blastcode.getValidasi_after().equals(1)) {
            bodyLayout.setVisibility(View.GONE);
        } else {
            bodyLayout.setVisibility(View.VISIBLE);
            submitGetObjectFirst(
                    prefs.getString("district", ""),
                    "-"
            );
        }
    }

    /**
     * Refreshes the header texts from preferences and from the "blastcode" and "lokasi" string
     * extras, which are separate from the parcelable. It then clears the operator and capacity
     * inputs and fetches the unit list. The request reads blastcodeText, so the header texts must
     * be set first.
     */
    public void GetData() {
        nrpText.setText(prefs.getString("username", ""));
        districtText.setText(prefs.getString("district", ""));
        blastcodeText.setText(getIntent().getStringExtra("blastcode"));
        lokasiText.setText(getIntent().getStringExtra("lokasi"));

        operatorInput.setText("");
        capacityEdit.setText("");

        // Resets to the loading state: the list container stays visible while the empty, failed
        // and master layouts are hidden.
        itemList.setVisibility(View.VISIBLE);
        relaxLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        Call<List<ClsJalvafenUnit>> call
                = ApiClient.createService()
                .getListUnit(
                        prefs.getString("token", ""),
                        prefs.getString("district", ""),
                        blastcodeText.getText().toString()
                );
        call.enqueue(new Callback<List<ClsJalvafenUnit>>() {
            @Override
            public void onResponse(Call<List<ClsJalvafenUnit>> call, Response<List<ClsJalvafenUnit>> response) {
                if (response.isSuccessful()) {
                    List<ClsJalvafenUnit> items = response.body();

                    // A non-empty list shows masterLayout with the rows. An empty list shows
                    // relaxLayout instead.
                    if (items.size() > 0) {
                        LinearLayoutManager layoutManager
                                = ViewUtils.configureLinearLayoutManager(
                                itemList,
                                true,
                                LinearLayoutManager.VERTICAL,
                                false);

                        itemList.setLayoutManager(layoutManager);

                        // The adapter receives this activity twice, once as a context and once as
                        // a second argument, and also the same after-validation flag that controls
                        // the form.
                        JalvafenUnitAdapter adapter = new JalvafenUnitAdapter(
                                JalvafenUnitBlasting.this,
                                JalvafenUnitBlasting.this,
                                items,
                                blastcode.getValidasi_after());
                        itemList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        loadingLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);

                        loadingLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.VISIBLE);
                    } else {
                        relaxLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        masterLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx status and onFailure end the same way: the list is hidden and the
                    // failed layout with its retry button appears.
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    itemList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsJalvafenUnit>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                itemList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Uses the same getObject endpoint as submitGetOperator. The only difference is the callback:
     * UnitObjectCallback here, OperatorListCallback there.
     */
    public void submitGetObjectFirst(String district, String operator) {
        Call<List<ClsJalvafenObject>> call
                = ApiClient.createService().getObject(
                prefs.getString("token", ""),
                district,
                operator
        );
        call.enqueue(new UnitObjectCallback(this));
    }

    /**
     * Static and given the activity explicitly, so dialog click listeners can pass the outer
     * instance. All values are read from the views at call time, so a retry from ErrorDialog sends
     * whatever the form holds then.
     */
    public static void submitUnit(final JalvafenUnitBlasting o) {
        ClsJalvafenUnit unit = new ClsJalvafenUnit();
        unit.setNrp(o.nrpText.getText().toString());
        unit.setDistrict(o.districtText.getText().toString());
        unit.setBlastcode(o.blastcodeText.getText().toString());
        // The save handler has already checked that the spinner is not empty before this call.
        unit.setUnit(o.unitSpinner.getSelectedItem().toString());
        // When the operator text contains a dash, only the first element returned by
        // ViewUtils.splitText is sent as the operator number. Otherwise the whole text is sent.
        if (o.operatorInput.getText().toString().contains("-")) {
            unit.setNrp_opt(ViewUtils.splitText(o.operatorInput, "")[0]);
        } else {
            unit.setNrp_opt(o.operatorInput.getText().toString());
        }
        unit.setJenis_unit(o.jenisUnit);
        // The one capacity value is sent in both the kapasitas and sisa fields.
        unit.setKapasitas(o.capacityEdit.getText().toString());
        unit.setSisa(o.capacityEdit.getText().toString());

        // The dialog is shown before the request starts and is passed to
        // UnitBlastingSubmitCallback with the activity.
        ProgressDialog progdial = new ProgressDialog(o);
        progdial.setMessage("Loading....");
        progdial.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progdial.show();
        ProgressBar progress = progdial
                .findViewById(android.R.id.progress);

        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor(""),
                PorterDuff.Mode.SRC_IN);

        ApiClient.createService().insertJalvafenUnit(
                o.prefs.getString("token", ""),
                unit
        ).enqueue(new UnitBlastingSubmitCallback(o, progdial));
    }

    /**
     * npik is the text currently typed in the operator field. Each keystroke that passes the
     * TextWatcher checks sends a separate request.
     */
    public void submitGetOperator(String district, String npik) {
        Call<List<ClsJalvafenObject>> call
                = ApiClient.createService().getObject(
                prefs.getString("token", ""),
                district,
                npik
        );
        call.enqueue(new OperatorListCallback(this));
    }

    /**
     * Try Again resubmits the current form values through submitUnit. Cancel is registered with no
     * listener.
     */
    public void ErrorDialog() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Failled connecting server")
                .setMessage("Please check your internet connection!")
                .setPositiveButton("Try Again",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitUnit(JalvafenUnitBlasting.this);
                            }
                        }
                ).setNegativeButton("Cancel", null);

        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // A single handler serves the cancel, save and retry buttons, dispatched by view id.
        switch (view.getId()) {
            case R.id.btn_cancel: {
                // Opens BlastBoom with the "Ai-Blast" header without calling finish, so this
                // screen stays in the back stack beneath it.
                Intent intBlastBoom = new Intent(this, BlastBoom.class);
                intBlastBoom.putExtra("header", "Ai-Blast");
                startActivity(intBlastBoom);
                break;
            }
            case R.id.btn_save: {
                String msg = "";
                // The checks run in order and only the first failure is reported. For example,
                // with both unit and operator empty, the message is "Please enter Unit".
                if (ViewUtils.isSpinnerEmpty(unitSpinner)) {
                    msg = "Please enter Unit";
                } else if (ViewUtils.isEmptyAutoComplete(operatorInput)) {
                    msg = "Please enter Operator";
                } else if (ViewUtils.isTextEmpty(blastcodeText)) {
                    msg = "Please enter Blastcode";
                } else if (ViewUtils.isEditTextEmpty(capacityEdit)) {
                    msg = "Please enter Kapasitas";
                } else if (TextUtils.isEmpty(jenisUnit)) {
                    msg = "Please enter Jenis";
                }

                // show the first validation message, otherwise ask for confirmation
                if (!TextUtils.isEmpty(msg)) {
                    showDialogIfo(msg);
                } else
                {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.colorPrimary)
                            .setButtonsColorRes(R.color.colorPrimary)
                            .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
                            .setTitle("Confirm")
                            .setMessage("Are you sure the data is correct?")
                            .setPositiveButton("Yes",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The unit is submitted only after the user confirms
                                            // with Yes.
                                            submitUnit(JalvafenUnitBlasting.this);
                                        }
                                    }
                            ).setNegativeButton("", null);
                    dialog.show();
                }
                break;
            }
            case R.id.btn_try_again: {
                // Reloads the header texts and the unit list, clearing the operator and capacity
                // inputs.
                GetData();
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow closes this screen instead of starting a new one.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a single validation message in an info dialog styled with the same color and icon as
     * the connection error dialog.
     */
    public void showDialogIfo(String message) {
        LovelyStandardDialog dialog
                = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Info")
                .setMessage(message)
                .setPositiveButton("", null);

        dialog.show();
    }
}
