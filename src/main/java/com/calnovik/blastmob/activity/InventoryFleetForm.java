/*
 * Android screen that records a fleet inventory entry (district, transaction date, unit, EGI,
 * loader capacity and inventory figures) and sends it to the Blastmob service through Retrofit.
 * onCreate reads the intent extras, binds the views and fills them with defaults, or with the
 * passed ClsInventoryFleet when action is 2. The first tbl_blasting_data_emp row decides whether
 * units are loaded or the unit spinner, date picker and submit button are hidden. Choosing a unit
 * or a date calls loadProductionActual, whose response goes to InventoryFleetLoadCallback. Text
 * watchers keep actual inventory and percentage in step with the inputs, and the submit button
 * validates, confirms and then runs submitData. The public fields are the shared state read by the
 * static helpers and the external callbacks.
 */
package com.calnovik.blastmob.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;
import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsInventoryFleet;
import com.calnovik.blastmob.model.ClsUnit;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.blastmob.tbl_blasting_data_emp;
import com.wang.avi.AVLoadingIndicatorView;

import app.blasting.InventoryFleetLoadCallback;
import app.blasting.InventoryFleetSubmitCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views and state are public so that the static helpers here and the callbacks in app.blasting can
 * reach them through the form reference.
 */
public class InventoryFleetForm extends AppCompatActivity {
    public RelativeLayout pickLayout, unitLayout, inventoryLayout;
    public LinearLayout buttonLayout;
    public EditText districtEdit, dateEdit, unitEdit, egiEdit,
            loaderCapacityEdit, openInventoryEdit, inputInventoryEdit,
            productionActualEdit, actualInventoryEdit, inventoryPercentageEdit;
    public Spinner unitSpinner;
    public Button submitButton;
    public AVLoadingIndicatorView unitProgress, inventoryProgress;
    public ImageView unitReloadIcon, inventoryReloadIcon;
    /**
     * transDate always holds yyyyMMdd text; equipNo is set only by a spinner selection or, in
     * update mode, from the passed record, and submit is refused while it is empty.
     */
    public String header, distrik, transDate, equipNo, egi;
    /**
     * A value of 2 means update mode; any other value, including the default 0, creates a new
     * record.
     */
    public int action;
    public SecurePreferences preferences;
    public Calendar calendar;
    /**
     * In create mode this fresh object is filled at submit; in update mode onCreate replaces it
     * with the intent's record, so submitData edits that same instance.
     */
    public ClsInventoryFleet data = new ClsInventoryFleet();
    public List<ClsUnit> units = new ArrayList<>();
    public List<String> unitNames = new ArrayList<>();
    public ArrayAdapter<String> unitAdapter;
    /**
     * The list order decides which empty field is reported first, since validation stops at the
     * first hit.
     */
    public List<EditText> requiredFields = new ArrayList<>();
    /**
     * Counts spinner selections over the activity's life; it is never reset, including when units
     * are reloaded.
     */
    public int selectionCount;

    /**
     * Static entry point so the reload icon, or a callback holding only the form, can retry
     * loading units.
     */
    public static void reloadUnits(InventoryFleetForm form) {
        form.loadUnits();
    }

    /**
     * Copies every field into data and posts it; all numeric fields must already parse, which the
     * submit button ensures by requiring them non-empty first.
     */
    public static void submitData(InventoryFleetForm form) {
        DateFormatter.showProgress(form, form.getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");

        form.data.setDstrct_code(form.districtEdit.getText().toString());
        // The field shows yyyy-MM-dd while the service record stores yyyyMMdd.
        form.data.setTrans_date(DateFormatter.convertDate("yyyy-MM-dd", "yyyyMMdd", form.dateEdit.getText().toString()));
        form.data.setEquipno(form.equipNo);
        form.data.setEgi(form.egiEdit.getText().toString());
        form.data.setLoader_capacity(Double.parseDouble(form.loaderCapacityEdit.getText().toString()));
        form.data.setOpen_inventory(Double.parseDouble(form.openInventoryEdit.getText().toString()));
        form.data.setInput_inventory(Double.parseDouble(form.inputInventoryEdit.getText().toString()));
        form.data.setProd_actual(Double.parseDouble(form.productionActualEdit.getText().toString()));
        form.data.setActual_inventory(Double.parseDouble(form.actualInventoryEdit.getText().toString()));
        form.data.setInventory_perecentage(Double.parseDouble(form.inventoryPercentageEdit.getText().toString()));
        // Fleet percentage is never computed on this screen and is always sent as 0.00.
        form.data.setFleet_percentage(0.00);

        // Creation stamps are written only for new records, so an update keeps the original
        // creator and creation time.
        if (form.action != 2) {
            form.data.setCreated_date(DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss"));
            form.data.setCreated_by(form.preferences.getString("nrp"));
        }

        form.data.setModified_date(DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss"));
        form.data.setModified_by(form.preferences.getString("nrp"));
        form.data.setIs_deleted(0);

        // The stored token goes with the request; the submit callback receives the form to handle
        // the response.
        ServiceBlastmob.getClientBlastmob().SubmitInventoryByFleet(form.preferences.getString("token"), form.data).enqueue(new InventoryFleetSubmitCallback(form));
    }

    /**
     * Attaches a watcher that recomputes actual inventory and inventory percentage whenever the
     * given input changes, reading all four inputs each time rather than only the edited one.
     */
    public final void bindAutoCalculation(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                //start calculation percentage
                //set actual inventory formula (Open inventory - produc_actual + Inventory_input)
                double inputInventory, loaderCapacity, openInventory, productionActual;
                try {
                    // An empty field counts as 0 so the result updates while the user is still
                    // filling the form.
                    inputInventory = Double.parseDouble(TextUtils.isEmpty(inputInventoryEdit.getText().toString()) ? "0" : inputInventoryEdit.getText().toString());
                    loaderCapacity = Double.parseDouble(TextUtils.isEmpty(loaderCapacityEdit.getText().toString()) ? "0" : loaderCapacityEdit.getText().toString());
                    openInventory = Double.parseDouble(TextUtils.isEmpty(openInventoryEdit.getText().toString()) ? "0" : openInventoryEdit.getText().toString());
                    productionActual = Double.parseDouble(TextUtils.isEmpty(productionActualEdit.getText().toString()) ? "0" : productionActualEdit.getText().toString());
                } catch (NumberFormatException e) {
                    // Partial text that is not yet a number is left until it is complete.
                    return;
                }
                // Example: open 100, production 30, input 20 gives 100 - 30 + 20 = 90.
                double actualInventory = openInventory - productionActual + inputInventory;

                // Locale.ENGLISH forces a dot decimal separator, which Double.parseDouble in
                // submitData needs; a comma from another locale would not parse.
                actualInventoryEdit.setText(String.format(Locale.ENGLISH, "%.2f", actualInventory));

                //set inventory percentage ((Actual inventory / Loader capacity) * 100)
                double inventoryPercentage;

                // A negative actual inventory shows 0 percent instead of a negative share; e.g.
                // open 10, production 30, input 0 gives -20 and 0.00.
                if (actualInventory < 0) {
                    inventoryPercentage = 0;
                } else {
                    // Example: actual 90 with loader capacity 60 gives 90 / 60 * 100 = 150.00.
                    inventoryPercentage = (actualInventory / loaderCapacity) * 100;
                }

                // Loader capacity 0 gives Infinity (90 / 0) or NaN (0 / 0); both are shown as
                // 0.00.
                if (Double.isInfinite(inventoryPercentage) || Double.isNaN(inventoryPercentage)) {
                    inventoryPercentage = 0.00;
                    inventoryPercentageEdit.setText(String.format(Locale.ENGLISH, "%.2f", inventoryPercentage));
                } else {
                    inventoryPercentageEdit.setText(String.format(Locale.ENGLISH, "%.2f", inventoryPercentage));
                }

                //end calculation percentage
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_fleet_form);

        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        distrik = getIntent().getStringExtra("distrik");
        // Missing extra defaults to 0, i.e. create mode.
        action = getIntent().getIntExtra("action", 0);

        if (action == 2) {
            // The record must have been put in the intent as a Serializable under "data".
            data = (ClsInventoryFleet) getIntent().getSerializableExtra("data");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        pickLayout = findViewById(R.id.pick_tgl);
        RelativeLayout unitRow = findViewById(R.id.rlt_cn_unit);
        unitLayout = findViewById(R.id.rlt_get_cn_unit);
        inventoryLayout = findViewById(R.id.rlt_get_open_inventory);
        buttonLayout = findViewById(R.id.lnr_button);
        districtEdit = findViewById(R.id.edt_distrik);
        dateEdit = findViewById(R.id.edt_tgl);
        unitEdit = findViewById(R.id.edt_cn_unit);
        egiEdit = findViewById(R.id.edt_egi);
        loaderCapacityEdit = findViewById(R.id.edt_loader_capacity);
        openInventoryEdit = findViewById(R.id.edt_open_inventory);
        inputInventoryEdit = findViewById(R.id.edt_input_inventory);
        productionActualEdit = findViewById(R.id.edt_production_actual);
        actualInventoryEdit = findViewById(R.id.edt_actual_inventory);
        inventoryPercentageEdit = findViewById(R.id.edt_inventory_percentage);
        unitSpinner = findViewById(R.id.spn_cn_unit);
        submitButton = findViewById(R.id.btn_submit);
        unitProgress = findViewById(R.id.prgs_cn_unit);
        inventoryProgress = findViewById(R.id.prgs_open_inventory);
        unitReloadIcon = findViewById(R.id.img_rld_cn_unit);
        inventoryReloadIcon = findViewById(R.id.img_rld_open_inventory);

        // The same button both creates and updates; only its label differs.
        submitButton.setText(action == 2 ? "Update" : "Submit");

        // District defaults to empty text when the "distrik" extra is null or empty.
        final String[] district = {""};

        if (!TextUtils.isEmpty(distrik))
            district[0] = distrik;

        districtEdit.setText(district[0]);

        // Shared with the date picker: it starts at today and keeps the last picked date, so the
        // dialog reopens on it.
        calendar = Calendar.getInstance();

        // New records default to today, in both the display format and the yyyyMMdd form.
        if (action != 2) {
            dateEdit.setText(DateFormatter.formatNow("yyyy-MM-dd"));
            transDate = DateFormatter.formatNow("yyyyMMdd");
        }

        pickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date updates the calendar, both date forms, and then refetches
                // production for the new date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(InventoryFleetForm.this,
                        com.calnovik.onepama.R.style.DatePickerTheme2,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                dateEdit.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime()));
                                transDate = DateFormatter.formatDate(calendar.getTime(), "yyyyMMdd");
                                // Runs with the current equipNo, which may still be empty if no
                                // unit has been selected.
                                loadProductionActual(InventoryFleetForm.this);
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                // Clears the dialog window's background so only the themed picker shows.
                datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
            }
        });

        // Only these four inputs drive the calculation; the two computed fields have no watcher,
        // so writing to them causes no loop.
        bindAutoCalculation(inputInventoryEdit);
        bindAutoCalculation(loaderCapacityEdit);
        bindAutoCalculation(openInventoryEdit);
        bindAutoCalculation(productionActualEdit);

        // The unit field is not listed here; the unit is checked separately through equipNo.
        requiredFields.add(districtEdit);
        requiredFields.add(dateEdit);
        requiredFields.add(egiEdit);
        requiredFields.add(loaderCapacityEdit);
        requiredFields.add(openInventoryEdit);
        requiredFields.add(inputInventoryEdit);
        requiredFields.add(productionActualEdit);
        requiredFields.add(actualInventoryEdit);
        requiredFields.add(inventoryPercentageEdit);

        //action update
        if (action == 2) {
            // Setting the four watched inputs triggers the auto calculation after each one, so the
            // stored actual inventory and percentage are written last and overwrite those
            // intermediate results.
            districtEdit.setText(data.getDstrct_code());
            dateEdit.setText(DateFormatter.convertDate("yyyyMMdd", "yyyy-MM-dd", data.getTrans_date()));
            transDate = data.getTrans_date();
            unitEdit.setText(data.getEquipno());
            egiEdit.setText(data.getEgi());
            equipNo = data.getEquipno();
            data.getEgi();
            loaderCapacityEdit.setText(String.valueOf(data.getLoader_capacity()));
            openInventoryEdit.setText(String.valueOf(data.getOpen_inventory()));
            inputInventoryEdit.setText(String.valueOf(data.getInput_inventory()));
            productionActualEdit.setText(String.valueOf(data.getProd_actual()));
            actualInventoryEdit.setText(String.valueOf(data.getActual_inventory()));
            inventoryPercentageEdit.setText(String.valueOf(data.getInventory_perecentage()));
        }

        // Every row is loaded but only the first one's flag is consulted.
        List<tbl_blasting_data_emp> blastingDataEmp = SugarRecord.listAll(tbl_blasting_data_emp.class);

        if (blastingDataEmp.size() > 0) {
            // Flag 1 enables editing: units are fetched and the buttons shown. Otherwise, or with
            // no rows, the spinner, date picker and buttons are hidden and the plain unit field is
            // shown.
            if (blastingDataEmp.get(0).getIs_blasting_inventory() == 1) {
                loadUnits();
                buttonLayout.setVisibility(View.VISIBLE);
            } else {
                buttonLayout.setVisibility(View.GONE);
                unitSpinner.setVisibility(View.GONE);
                pickLayout.setVisibility(View.GONE);
                unitEdit.setVisibility(View.VISIBLE);
            }
        } else {
            buttonLayout.setVisibility(View.GONE);
            unitSpinner.setVisibility(View.GONE);
            pickLayout.setVisibility(View.GONE);
            unitEdit.setVisibility(View.VISIBLE);
        }

        unitReloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadUnits(InventoryFleetForm.this);
            }
        });

        inventoryReloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries fetching production for the current date and unit.
                loadProductionActual(InventoryFleetForm.this);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit is checked before the other fields; its message uses the unit field's
                // tag as the label.
                if (TextUtils.isEmpty(equipNo)) {
                    String msg = "Please choose " + unitEdit.getTag();
                    new SnackbarHelper(InventoryFleetForm.this, msg, "merah");
                } else {
                    boolean isEmpty = false;

                    // Stops at the first empty field, so only one message is shown per tap.
                    if (requiredFields.size() > 0) {
                        for (int i=0; i < requiredFields.size(); i++) {
                            if (TextUtils.isEmpty(requiredFields.get(i).getText().toString())) {
                                isEmpty = true;
                                String msg = "Please enter " + requiredFields.get(i).getTag();
                                new SnackbarHelper(InventoryFleetForm.this, msg, "merah");
                                break;
                            }
                        }
                    }

                    if (!isEmpty) {
                        // Nothing is sent until the user accepts the confirmation dialog.
                        ApiContainer.showConfirmation(InventoryFleetForm.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                submitData(InventoryFleetForm.this);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the inventory progress, hides the retry icon and clears open inventory and production;
     * clearing fires the watchers, so the computed fields drop to values based on zeros until the
     * callback fills them.
     */
    public static void loadProductionActual(InventoryFleetForm form) {
        form.inventoryLayout.setVisibility(View.VISIBLE);
        form.inventoryProgress.setVisibility(View.VISIBLE);
        form.inventoryReloadIcon.setVisibility(View.GONE);
        form.openInventoryEdit.getText().clear();
        form.productionActualEdit.getText().clear();

        Calendar c = Calendar.getInstance();
        DateFormat parserSDF = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        Date d = null;

        try {
            // transDate is expected in yyyyMMdd, the same form set by onCreate, the date picker
            // and update mode.
            d = parserSDF.parse(form.transDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // production is requested for the day before the selected date
        c.setTime(d);
        // Calendar.add rolls over month and year, so the first day of a month becomes the last day
        // of the previous month.
        c.add(Calendar.DATE, -1);

        // Sends district, the previous day in yyyyMMdd and the selected unit; the form is handed
        // to the callback for the result.
        ServiceBlastmob.getClientBlastmob().GetProductionActual(form.preferences.getString("token"),
                form.distrik,
                DateFormatter.formatDate(c.getTime(), "yyyyMMdd"),
                form.equipNo).enqueue(new InventoryFleetLoadCallback(form));
    }

    /**
     * Fetches the district's units, rebuilds the spinner and, in update mode, preselects the
     * stored unit.
     */
    public final void loadUnits() {
        unitLayout.setVisibility(View.VISIBLE);
        unitProgress.setVisibility(View.VISIBLE);
        unitReloadIcon.setVisibility(View.GONE);
        ServiceBlastmob.getClientBlastmob().GetUnit(preferences.getString("token"), distrik).enqueue(new Callback<ClsUnit.getData>() {
            @Override
            public void onResponse(Call<ClsUnit.getData> call, Response<ClsUnit.getData> response) {
                unitProgress.setVisibility(View.GONE);

                ClsUnit.getData body = response.body();

                if (response.isSuccessful() && body != null) {
                    if (body.isStatus()) {
                        unitLayout.setVisibility(View.GONE);
                        // Both lists are emptied before a reload; units is then replaced by the
                        // list from the response.
                        unitNames.clear();
                        units.clear();
                        units = body.getUnit();
                        // EGI is cleared so a value from the previous unit does not remain; a
                        // selection refills it.
                        egiEdit.getText().clear();

                        // With an empty unit list the spinner keeps any earlier adapter and
                        // listener.
                        if (units.size() > 0) {
                            for (ClsUnit unit : units) {
                                unitNames.add(unit.getUnitEqNum());
                            }

                            unitAdapter = new ArrayAdapter<>(
                                    InventoryFleetForm.this, com.calnovik.onepama.R.layout.item_spinner, unitNames);
                            unitAdapter.setDropDownViewResource(
                                    com.calnovik.onepama.R.layout.spinner_dropdown_item);
                            unitSpinner.setAdapter(unitAdapter);
                            unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Selection copies the unit number and EGI; an empty EGI from
                                    // the service is shown as empty text.
                                    equipNo = units.get(position).getUnitEqNum();
                                    egi = units.get(position).getUnitEgi();
                                    egiEdit.setText(TextUtils.isEmpty(units.get(position).getUnitEgi()) ? "" : units.get(position).getUnitEgi());

                                    // in update mode the first (programmatic) selection does not reload
                                    if (selectionCount > 0 || action != 2)
                                        loadProductionActual(InventoryFleetForm.this);

                                    selectionCount++;
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) { }
                            });
                        }

                        // Selects the position of the stored unit number within the rebuilt names
                        // list.
                        if (action == 2)
                            unitSpinner.setSelection(unitNames.indexOf(data.getEquipno()));
                    } else {
                        // The service answered with a false status: its remarks are shown and the
                        // retry icon appears.
                        new SnackbarHelper(InventoryFleetForm.this, body.getRemarks(), "merah");
                        unitReloadIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    // HTTP error or empty body: only the retry icon is shown, and the progress
                    // indicator is already hidden.
                    unitReloadIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsUnit.getData> call, Throwable t) {
                // Network or conversion failure hides the progress indicator and offers a retry.
                unitReloadIcon.setVisibility(View.VISIBLE);
                unitProgress.setVisibility(View.GONE);
            }
        });
    }
}
