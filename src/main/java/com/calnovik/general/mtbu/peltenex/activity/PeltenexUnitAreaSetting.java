/*
 * Form that assigns a unit to a pit area. It registers a new unit, or, when the "tampil" extra is
 * present, it changes the area of the existing record whose id arrives as "pid". onCreate wires
 * the views and starts the pit and type requests, each handled by a callback that receives this
 * activity. The static helpers loadAreas and loadAreaPid read the current pit and area choices and
 * pass each response on in the same way. saveUnit and updateUnitArea build a ClsUnit from the
 * activity's public fields and send it while a progress dialog shows. area starts as "-", and
 * validateInput rejects it until it changes.
 */
package com.calnovik.general.mtbu.peltenex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.model.ClsUnit;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.auth.account.SnackbarHelper;
import app.peltenex.listener.AreaPidCallback;
import app.peltenex.listener.AreaSpinnerCallback;
import app.peltenex.listener.PitSpinnerCallback;
import app.peltenex.listener.TipeSpinnerCallback;
import app.peltenex.listener.UnitAreaSettingOtherClickListener;
import app.peltenex.listener.UnitAreaSettingSaveCallback;
import app.peltenex.listener.UnitAreaSettingUpdateCallback;
import app.peltenex.listener.UnitCheckCallback;
import app.peltenex.listener.UnitFilterCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.UUID;

import retrofit2.Call;

public class PeltenexUnitAreaSetting extends AppCompatActivity {
    public Spinner pitSpinner, areaSpinner;
    public ArrayAdapter<String>pitAdapter,typeAdapter,areaAdapter,unitAdapter;
    /**
     * Within this class, only the instance-state methods write and restore this field and
     * captureMode.
     */
    public String pathBefore;
    public String captureMode;
    /**
     * area holds the area id sent as pidarea; onCreate sets it to "-", which validateInput treats
     * as not chosen.
     */
    public String unitName,unitType,title,recordId,area;
    public Button submitButton;
    public SharedPreferences preferences;
    public Spinner typeSpinner;
    public AutoCompleteTextView unitInput;
    /**
     * Taken from the "tampil" extra: null means new-unit mode with an editable type and unit, and
     * any non-null value means edit mode.
     */
    public String displayMode;

    // Returns the first validation message, or an empty string when the selection is complete.
    public static String validateInput(PeltenexUnitAreaSetting s) {

        // Checks run in order and the first failure wins: area placeholder, then area id still
        // "-", then pit placeholder. With neither area nor pit chosen, only the area message comes
        // back. Both spinners must already hold items, because calling equals on a null selection
        // throws.
        if (s.areaSpinner.getSelectedItem().equals("- Pilih Area -")) {
            return "Mohon Pilih Area?";
        } else if (s.area.equals("-")) {
            return "Mohon Pilih area .?";

        } else if (s.pitSpinner.getSelectedItem().equals("- Pilih Pit -")){
            return "Mohon Pilih Pit?";
        }

        return "";
    }
    /**
     * Shows a success dialog that cannot be cancelled; its button finishes the activity and
     * returns to the screen that started it.
     */
    public void SuccesDialog(String deskripsi){
        LovelyStandardDialog dialog = new LovelyStandardDialog(PeltenexUnitAreaSetting.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setCancelable(false);
        dialog.setMessage(deskripsi);
        dialog.setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peltenex_unit_input);
        SecurePreferences sp = new SecurePreferences(this);
        LinearLayout lnrClose = findViewById(R.id.lnr_closed);
        LinearLayout lnrJudul = findViewById(R.id.lnr_judul_foto);
        LinearLayout lnrF = findViewById(R.id.lnr_foto);
        Intent intent = getIntent();
        // recordId is the existing record's pid, and updateUnitArea sends it as the key.
        recordId = intent.getStringExtra("pid");
        intent.getStringExtra("area");
        title = intent.getStringExtra("title");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The "title" extra is required here, because a missing one makes toString throw; the
            // list screen passes one.
            actionBar.setTitle(title.toString());
        }
        displayMode = "";
        area = "-";
        unitName = intent.getStringExtra("unit");
        unitType = intent.getStringExtra("tipe");
        displayMode = intent.getStringExtra("tampil");
        String photoPath = intent.getStringExtra("foto");
        String closingStatement = intent.getStringExtra("");
        preferences = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);

        pitSpinner = findViewById(R.id.spn_pit);
        areaSpinner = findViewById(R.id.spn_area);
        typeSpinner = findViewById(R.id.spn_type);
        unitInput = findViewById(R.id.edt_cn_unit);

        // Edit mode locks type and unit so that only pit and area can change, and the unit field
        // shows the passed "unit" extra.
        if (displayMode!=null){
            typeSpinner.setEnabled(false);
            unitInput.setEnabled(false);
            unitInput.setText(unitName);
        }else {
            typeSpinner.setEnabled(true);
            unitInput.setEnabled(true);
        }

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only edit mode validates locally and asks for confirmation. New mode sends the
                // typed unit text straight to the check request, and UnitCheckCallback handles the
                // response.
                if (displayMode != null) {
                    String error = validateInput(PeltenexUnitAreaSetting.this);
                    if (!TextUtils.isEmpty(error)) {
                        new SnackbarHelper(PeltenexUnitAreaSetting.this, error, "merah");
                    } else {
                        LovelyStandardDialog dialog = new LovelyStandardDialog(PeltenexUnitAreaSetting.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.colorPrimary);
                        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                        dialog.setTitle("Confirmation");
                        dialog.setMessage("Anda Yakin ingin melakukan update ?");
                        // The Yes button's listener receives this activity and carries out the
                        // confirmed update.
                        dialog.setPositiveButton("Yes", new UnitAreaSettingOtherClickListener(PeltenexUnitAreaSetting.this));
                        dialog.setNegativeButton("", null);
                        dialog.show();
                    }
                }else {
                    ApiContainer.createAuthService().CekUnitSPUsingUNASede(preferences.getString("token", ""),unitInput.getText().toString()).enqueue(new UnitCheckCallback(PeltenexUnitAreaSetting.this));
                }
            }
        });
        unitInput = findViewById(R.id.edt_cn_unit);
        // Suggestions appear once two characters have been typed.
        unitInput.setThreshold(2);
        unitInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup is sent only while the field has focus and is not empty, so text set
                // from code, such as the disabled field in edit mode, sends none.
                if (ViewUtils.isEmptyAutoComplete(unitInput) || !unitInput.hasFocus()) {

                } else {
                    // Each edit requests the units of the selected type and hands the typed text
                    // to UnitFilterCallback with the response. The type spinner must already have
                    // a selection here.
                    String unitName = unitInput.getText().toString();
                    ApiContainer.createAuthService().getunitbytypesp(preferences.getString("token", ""),typeSpinner.getSelectedItem().toString()).enqueue(new UnitFilterCallback(PeltenexUnitAreaSetting.this,unitName));
                }
            }
        });

        // The pit and type lists load in parallel, and both spinners stay empty until their
        // callbacks fill them.
        ApiContainer.createAuthService().getListPeltenexPitAzure(preferences.getString("token", "")).enqueue(new PitSpinnerCallback(PeltenexUnitAreaSetting.this));
        ApiContainer.createAuthService().readListPeltenexTipesp(preferences.getString("token", "")).enqueue(new TipeSpinnerCallback(PeltenexUnitAreaSetting.this));

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the two values under the same keys that onSaveInstanceState writes.
            pathBefore = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", captureMode);
    }
    /**
     * Requests the areas of the selected pit; a pit must be selected, or toString is called on
     * null.
     */
    public static void loadAreas(final PeltenexUnitAreaSetting s) {
        ApiContainer.createAuthService().ReadListPeltenexAreaPitspAzure(s.preferences.getString("token", ""),s.pitSpinner.getSelectedItem().toString()).enqueue(new AreaSpinnerCallback(s));
    }
    /**
     * Requests the id for the selected pit and area pair, and passes the response to
     * AreaPidCallback with this activity.
     */
    public static void loadAreaPid(final PeltenexUnitAreaSetting s) {
        ApiContainer.createAuthService().ReadGetPidAreaAzure(s.preferences.getString("token", ""),s.pitSpinner.getSelectedItem().toString(),s.areaSpinner.getSelectedItem().toString()).enqueue(new AreaPidCallback(s));
    }
    public static void saveUnit(final PeltenexUnitAreaSetting s) {
        // A new record gets a fresh random UUID as its pid, plus the chosen area id, the selected
        // type and the typed unit text.
        ClsUnit c = new ClsUnit();
        c.setPid(UUID.randomUUID().toString());
        c.setPidarea(s.area);
        c.setTipe(s.typeSpinner.getSelectedItem().toString());
        c.setUnit(s.unitInput.getText().toString());

        // After this method returns, only the callback holds a reference to this dialog.
        ProgressDialog progressDialog = new ProgressDialog(s);
        progressDialog.setMessage("Loading...");
        // mengatur gaya progress dialog
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // menampilkan progress dialog
        progressDialog.show();
        ProgressBar bar=progressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        final Call<ReturnValue> search = ApiContainer.createAuthService().InsertPeltenexAreaUnitAzure(s.preferences.getString("token", ""),c);
        // enqueue returns at once, and the result arrives later in the callback together with the
        // progress dialog.
        try {
            search.enqueue(new UnitAreaSettingUpdateCallback(s, progressDialog));
        } catch (Exception e) {
        }
    }
    /**
     * Sends only pid and pidarea, so the existing record named by recordId is moved to the chosen
     * area while type and unit stay unset in the body.
     */
    public static void updateUnitArea(final PeltenexUnitAreaSetting s) {
        ClsUnit c = new ClsUnit();
        c.setPid(s.recordId);
        c.setPidarea(s.area);

        ProgressDialog progressDialog = new ProgressDialog(s);
        progressDialog.setMessage("Loading...");
        // mengatur gaya progress dialog
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // menampilkan progress dialog
        progressDialog.show();
        ProgressBar bar=progressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        final Call<ReturnValue> search = ApiContainer.createAuthService().UpdatePeltenexAreaUnit(s.preferences.getString("token", ""),c);
        try {
            search.enqueue(new UnitAreaSettingSaveCallback(s, progressDialog));
        } catch (Exception e) {
        }
    }
    /**
     * Shows a message with a button that only closes the dialog; unlike SuccesDialog, the activity
     * stays open so the user can correct the input.
     */
    public void showDialogIfo(String deskripsi) {

        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        // setup your dialog style here
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(deskripsi);
        dialog.setPositiveButton("", null);
        dialog.show();
    }


}
