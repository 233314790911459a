/*
 * Runs the after-start pump checklist screen: 24 check boxes each pair with a collapsible layout
 * and a remarks field, where an unchecked box marks a deviation whose remark must be filled.
 * onCreate binds the views, collapses every layout, and copies the unit data and 24 Bfr results
 * from the launching intent into fields. onClick handles the check boxes and the submit button. A
 * box click expands or collapses its layout. Submit reads the boxes into the Aft fields, validates
 * remarks, builds remarksAft, and after a yes/no confirmation fills the shared p2hPompaModel and
 * sends it through ServiceAPI, with InputP2HPompaAfterCallback handling the reply.
 */
package com.calnovik.digitalpump.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.digitalpump.api.ServiceAPI;
import com.calnovik.digitalpump.model.ClsP2HPompa;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.MessageDialogHelper;
import app.pompa.callback.InputP2HPompaAfterCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Separate condition after pump running, logic in here is if any field of deviation, it will be wajib column if it's not fill on any deviation field
 */
public class InputP2HPompaAfterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Read only inside the confirmation lambda, for the "district" value sent with the model.
     */
    public SecurePreferences securePreferences;
    /**
     * Private "opage" preferences; onCreate reads the auth token from them once.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Each layout holds one item's remarks field. It starts collapsed, opens when its check box is
     * cleared, and closes again when the box is ticked.
     */
    public ExpandableLayout levelOliMesinLayout, levelAirRadiatorLayout, levelAirBateraiLayout, oliTransmisiLayout, levelSolarLayout, oliCompressorLayout, vbeltLayout,
            bautFlangeLayout, ampereControlPanelLayout, tekananPipaLayout, noiseVibrationLayout, temperaturBearingLayout, glandPackingLayout, kebocoranLayout,
            circuitBreakerLayout, boltNutLayout, throttleGasLayout, mufflerBoltLayout, airCleanerLayout, radiatorLayout, rubberCompressorLayout, rubberMesinLayout,
            guardFanLayout, rubberCouplingLayout;
    /**
     * Free-text remarks, one per checklist item. A field is only checked and read on submit when
     * its item's check box is unchecked. Text in a field whose box is ticked is ignored.
     */
    public EditText remarksLevelAirRadiator, remarksBautFlange, remarksAmpereControlPanel, remarksTekananPipa, remarksNoiseVibration, remarksTemperaturBearing,
            remarksGlandPacking, remarksKebocoran, remarksCircuitBreaker, remarksBoltNut, remarksThrottleGas, remarksMufflerBolt, remarksAirCleaner, remarksRadiator,
            remarksRubberCompressor, remarksRubberMesin, remarksGuardFan, remarksRubberCoupling, remarksVbelt, remarksOliCompressor, remarksLevelSolar,
            remarksOliTransmisi, remarksLevelAirBaterai, remarksLevelOliMesin;
    /**
     * Ticked means the item passed. Unchecked means a deviation, which makes the matching remarks
     * field required on submit.
     */
    public CheckBox levelOliMesinCheckBox, levelAirRadiatorCheckBox, levelAirBateraiCheckBox, oliTransmisiCheckBox, levelSolarCheckBox, oliCompressorCheckBox,
            rubberCouplingCheckBox, vbeltCheckBox, guardFanCheckBox, rubberMesinCheckBox, rubberCompressorCheckBox, radiatorCheckBox,
            airCleanerCheckBox, mufflerBoltCheckBox, throttleGasCheckBox, boltNutCheckBox, circuitBreakerCheckBox, kebocoranCheckBox, glandPackingCheckBox,
            temperaturBearingCheckBox, noiseVibrationCheckBox, tekananPipaCheckBox, ampereControlPanelCheckBox, bautFlangeCheckBox;
    /**
     * The Bfr and extra values come from the intent in onCreate. The Aft values are only set when
     * submit is pressed, so they stay null until then. blInputP2HPompa and blFromTimesheet are
     * read from the intent but are not used anywhere else in this class.
     */
    public Boolean levelOliMesinBfr, levelAirRadiatorBfr, levelAirBateraiBfr, oliTransmisiBfr, levelSolarBfr, levelOilBearingBfr, oliCompressorBfr,
            rubberCouplingBfr, vbeltBfr, guardFanBfr, rubberMesinBfr, rubberCompressorBfr, radiatorBfr, airCleanerBfr, mufflerBoltBfr,
            throttleGasBfr, boltNutBfr, circuitBreakerBfr, kebocoranBfr, levelOliMesinAft, levelAirRadiatorAft, levelAirBateraiAft, oliTransmisiAft, levelSolarAft, oliCompressorAft,
            rubberCouplingAft, vbeltAft, guardFanAft, rubberMesinAft, rubberCompressorAft, radiatorAft, airCleanerAft, mufflerBoltAft,
            throttleGasAft, boltNutAft, circuitBreakerAft, kebocoranAft, glandPackingAft, temperaturBearingAft, noiseVibrationAft, tekananPipaAft,
            ampereControlPanelAft, bautFlangeAft, blFromTimesheet, blInputP2HPompa, greasingBfr, tensionBfr, kondisiPontoonBfr, mainholePontoonBfr, kebersihanPontoonBfr;

    public Button submitButton;

    /**
     * remarksAft is rebuilt on every submit from the deviating items. remarksBfr and
     * strKategoriUser come unchanged from the intent.
     */
    public String remarksAft, remarksBfr, strKategoriUser;
    /**
     * All of these except token are intent extras and may be null if the caller did not put them.
     * shift must hold an integer string, because it is parsed when the model is filled.
     */
    public String cnUnit, tanggal, shiftGalrito, easting, northing, shift, token;

    /**
     * Shown just before the network call starts. Dismissing it is up to the code that handles the
     * response.
     */
    public MessageDialogHelper progressDialog;

    /**
     * Created once and reused across submit attempts. Each confirmation overwrites every field set
     * below before sending, so values from an earlier attempt do not carry over.
     */
    public final ClsP2HPompa p2hPompaModel = new ClsP2HPompa();

    /**
     * Binds the views, reads the launch data and registers listeners. The views must be bound
     * before the listeners are set, and onClick relies on every field assigned here being
     * non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_p2_h_pompa_after);

        // An empty string is stored as the token when none is saved. The request is still sent
        // with it later.
        sharedPreferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        securePreferences = new SecurePreferences(this);
        token = sharedPreferences.getString("token", "");

        // The action bar can be absent depending on the theme, so the title and up arrow are only
        // set when one exists. Up presses are handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.cek_setelah_pompa_start);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Each findViewById result is stored without a null check. A missing id in the layout
        // would only fail later, when the field is first used.
        submitButton = findViewById(R.id.btn_submit);
        levelOliMesinCheckBox = findViewById(R.id.cbLevelOliMesin);
        levelAirRadiatorCheckBox = findViewById(R.id.cbLevelAirRadiator);
        levelAirBateraiCheckBox = findViewById(R.id.cbLevelAirBaterai);
        oliTransmisiCheckBox = findViewById(R.id.cbOliTransmisi);
        levelSolarCheckBox = findViewById(R.id.cbLevelSolar);
        oliCompressorCheckBox = findViewById(R.id.cbOliCompressor);
        rubberCouplingCheckBox = findViewById(R.id.cbRubberCoupling);
        vbeltCheckBox = findViewById(R.id.cbVbelt);
        guardFanCheckBox = findViewById(R.id.cbGuardFan);
        rubberMesinCheckBox = findViewById(R.id.cbRubberMesin);
        rubberCompressorCheckBox = findViewById(R.id.cbRubberCompressor);
        radiatorCheckBox = findViewById(R.id.cbRadiator);
        airCleanerCheckBox = findViewById(R.id.cbAirCleaner);
        mufflerBoltCheckBox = findViewById(R.id.cbMufflerBolt);
        throttleGasCheckBox = findViewById(R.id.cbThrottleGas);
        boltNutCheckBox = findViewById(R.id.cbBoltNut);
        circuitBreakerCheckBox = findViewById(R.id.cbCircuitBreaker);
        kebocoranCheckBox = findViewById(R.id.cbKebocoran);
        glandPackingCheckBox = findViewById(R.id.cbGlandPacking);
        temperaturBearingCheckBox = findViewById(R.id.cbTemperaturBearing);
        noiseVibrationCheckBox = findViewById(R.id.cbNoiseVibration);
        tekananPipaCheckBox = findViewById(R.id.cbTekananPipa);
        ampereControlPanelCheckBox = findViewById(R.id.cbAmpereControlPanel);
        bautFlangeCheckBox = findViewById(R.id.cbBautFlange);

        progressDialog = new MessageDialogHelper(this);

        // Every item has a layout, a remarks field and a check box with matching ids. Adding an
        // item means wiring all three here and adding its branches in onClick.
        levelOliMesinLayout = findViewById(R.id.expnLevelOliMesin);
        levelAirRadiatorLayout = findViewById(R.id.expnLevelAirRadiator);
        levelAirBateraiLayout = findViewById(R.id.expnLevelAirBaterai);
        oliTransmisiLayout = findViewById(R.id.expnOliTransmisi);
        levelSolarLayout = findViewById(R.id.expnLevelSolar);
        oliCompressorLayout = findViewById(R.id.expnOliCompressor);
        rubberCouplingLayout = findViewById(R.id.expnRubberCoupling);
        vbeltLayout = findViewById(R.id.expnVbelt);
        guardFanLayout = findViewById(R.id.expnGuardFan);
        rubberMesinLayout = findViewById(R.id.expnRubberMesin);
        rubberCompressorLayout = findViewById(R.id.expnRubberCompressor);
        radiatorLayout = findViewById(R.id.expnRadiator);
        airCleanerLayout = findViewById(R.id.expnAirCleaner);
        mufflerBoltLayout = findViewById(R.id.expnMufflerBolt);
        throttleGasLayout = findViewById(R.id.expnThrottleGas);
        boltNutLayout = findViewById(R.id.expnBoltNut);
        circuitBreakerLayout = findViewById(R.id.expnCircuitBreaker);
        kebocoranLayout = findViewById(R.id.expnKebocoran);
        glandPackingLayout = findViewById(R.id.expnGlandPacking);
        temperaturBearingLayout = findViewById(R.id.expnTemperaturBearing);
        noiseVibrationLayout = findViewById(R.id.expnNoiseVibration);
        tekananPipaLayout = findViewById(R.id.expnTekananPipa);
        ampereControlPanelLayout = findViewById(R.id.expnAmpereControlPanel);
        bautFlangeLayout = findViewById(R.id.expnBautFlange);

        remarksLevelOliMesin = findViewById(R.id.edtRemarksLevelOliMesin);
        remarksLevelAirRadiator = findViewById(R.id.edtRemarksLevelAirRadiator);
        remarksLevelAirBaterai = findViewById(R.id.edtRemarksLevelAirBaterai);
        remarksOliTransmisi = findViewById(R.id.edtRemarksOliTransmisi);
        remarksLevelSolar = findViewById(R.id.edtRemarksLevelSolar);
        remarksOliCompressor = findViewById(R.id.edtRemarksOliCompressor);
        remarksRubberCoupling = findViewById(R.id.edtRemarksRubberCoupling);
        remarksVbelt = findViewById(R.id.edtRemarksVbelt);
        remarksGuardFan = findViewById(R.id.edtRemarksGuardFan);
        remarksRubberMesin = findViewById(R.id.edtRemarksRubberMesin);
        remarksRubberCompressor = findViewById(R.id.edtRemarksRubberCompressor);
        remarksRadiator = findViewById(R.id.edtRemarksRadiator);
        remarksAirCleaner = findViewById(R.id.edtRemarksAirCleaner);
        remarksMufflerBolt = findViewById(R.id.edtRemarksMufflerBolt);
        remarksThrottleGas = findViewById(R.id.edtRemarksThrottleGas);
        remarksBoltNut = findViewById(R.id.edtRemarksBoltNut);
        remarksCircuitBreaker = findViewById(R.id.edtRemarksCircuitBreaker);
        remarksKebocoran = findViewById(R.id.edtRemarksKebocoran);
        remarksGlandPacking = findViewById(R.id.edtRemarksGlandPacking);
        remarksTemperaturBearing = findViewById(R.id.edtRemarksTemperaturBearing);
        remarksNoiseVibration = findViewById(R.id.edtRemarksNoiseVibration);
        remarksTekananPipa = findViewById(R.id.edtRemarksTekananPipa);
        remarksAmpereControlPanel = findViewById(R.id.edtRemarksAmpereControlPanel);
        remarksBautFlange = findViewById(R.id.edtRemarksBautFlange);

        // All remarks sections start hidden whatever the check boxes' initial state in the layout.
        // They only change when the user clicks a box, which runs the toggle branches in onClick.
        levelOliMesinLayout.collapse();
        levelAirRadiatorLayout.collapse();
        levelAirBateraiLayout.collapse();
        oliTransmisiLayout.collapse();
        levelSolarLayout.collapse();
        oliCompressorLayout.collapse();
        rubberCouplingLayout.collapse();
        vbeltLayout.collapse();
        guardFanLayout.collapse();
        rubberMesinLayout.collapse();
        rubberCompressorLayout.collapse();
        radiatorLayout.collapse();
        airCleanerLayout.collapse();
        mufflerBoltLayout.collapse();
        throttleGasLayout.collapse();
        boltNutLayout.collapse();
        circuitBreakerLayout.collapse();
        kebocoranLayout.collapse();
        glandPackingLayout.collapse();
        temperaturBearingLayout.collapse();
        noiseVibrationLayout.collapse();
        tekananPipaLayout.collapse();
        ampereControlPanelLayout.collapse();
        bautFlangeLayout.collapse();

        // These identify the unit, date, shift and position for the record. They are passed
        // through unchanged to the model on confirmation.
        cnUnit = getIntent().getStringExtra("cnUnit");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        shiftGalrito = getIntent().getStringExtra("shiftGalrito");
        easting = getIntent().getStringExtra("easting");
        northing = getIntent().getStringExtra("northing");

        // Each Bfr result defaults to true (passed) when the caller did not include that key. A
        // missing key therefore records the item as OK rather than as a deviation.
        levelOliMesinBfr = getIntent().getBooleanExtra("level_oli_mesin_bfr", true);
        levelAirRadiatorBfr = getIntent().getBooleanExtra("level_air_radiator_bfr", true);
        levelAirBateraiBfr = getIntent().getBooleanExtra("level_air_baterai_bfr", true);
        oliTransmisiBfr = getIntent().getBooleanExtra("oli_transmisi_bfr", true);
        levelSolarBfr = getIntent().getBooleanExtra("level_solar_bfr", true);
        rubberCouplingBfr = getIntent().getBooleanExtra("rubber_coupling_bfr", true);
        oliCompressorBfr = getIntent().getBooleanExtra("oli_compressor_bfr", true);
        vbeltBfr = getIntent().getBooleanExtra("vbelt_bfr", true);
        guardFanBfr = getIntent().getBooleanExtra("guard_fan_bfr", true);
        rubberMesinBfr = getIntent().getBooleanExtra("rubber_mesin_bfr", true);
        rubberCompressorBfr = getIntent().getBooleanExtra("rubber_compressor_bfr", true);
        radiatorBfr = getIntent().getBooleanExtra("radiator_bfr", true);
        airCleanerBfr = getIntent().getBooleanExtra("air_cleaner_bfr", true);
        mufflerBoltBfr = getIntent().getBooleanExtra("muffler_bolt_bfr", true);
        throttleGasBfr = getIntent().getBooleanExtra("throttle_gas_bfr", true);
        boltNutBfr = getIntent().getBooleanExtra("bolt_nut_bfr", true);
        circuitBreakerBfr = getIntent().getBooleanExtra("circuit_breaker_bfr", true);
        kebocoranBfr = getIntent().getBooleanExtra("kebocoran_bfr", true);
        // These six earlier results use keys without the "_bfr" suffix. They have no check box on
        // this screen and are only forwarded to the model.
        greasingBfr = getIntent().getBooleanExtra("greasing", true);
        tensionBfr = getIntent().getBooleanExtra("tension", true);
        levelOilBearingBfr = getIntent().getBooleanExtra("level_oil_bearing", true);
        kondisiPontoonBfr = getIntent().getBooleanExtra("kondisi_pontoon", true);
        mainholePontoonBfr = getIntent().getBooleanExtra("mainhole_pontoon", true);
        kebersihanPontoonBfr = getIntent().getBooleanExtra("kebersihan_pontoon", true);
        strKategoriUser = getIntent().getStringExtra("strKategoriUser");
        // Forwarded as-is to the model. It is never edited or validated on this screen.
        remarksBfr = getIntent().getStringExtra("remarks_bfr");

        // Unlike the checklist results, these two flags default to false when absent.
        blInputP2HPompa = getIntent().getBooleanExtra("blInputP2HPompa", false);
        blFromTimesheet = getIntent().getBooleanExtra("blFromTimesheet", false);

        // Initialised so remarksAft is never null before the first submit.
        remarksAft = "";

        // One listener, this activity, receives clicks for the submit button and all 24 check
        // boxes. onClick tells them apart by view id.
        submitButton.setOnClickListener(this);
        levelOliMesinCheckBox.setOnClickListener(this);
        levelAirRadiatorCheckBox.setOnClickListener(this);
        levelAirBateraiCheckBox.setOnClickListener(this);
        oliTransmisiCheckBox.setOnClickListener(this);
        levelSolarCheckBox.setOnClickListener(this);
        oliCompressorCheckBox.setOnClickListener(this);
        rubberCouplingCheckBox.setOnClickListener(this);
        vbeltCheckBox.setOnClickListener(this);
        guardFanCheckBox.setOnClickListener(this);
        rubberMesinCheckBox.setOnClickListener(this);
        rubberCompressorCheckBox.setOnClickListener(this);
        radiatorCheckBox.setOnClickListener(this);
        airCleanerCheckBox.setOnClickListener(this);
        mufflerBoltCheckBox.setOnClickListener(this);
        throttleGasCheckBox.setOnClickListener(this);
        boltNutCheckBox.setOnClickListener(this);
        circuitBreakerCheckBox.setOnClickListener(this);
        kebocoranCheckBox.setOnClickListener(this);
        glandPackingCheckBox.setOnClickListener(this);
        temperaturBearingCheckBox.setOnClickListener(this);
        noiseVibrationCheckBox.setOnClickListener(this);
        tekananPipaCheckBox.setOnClickListener(this);
        ampereControlPanelCheckBox.setOnClickListener(this);
        bautFlangeCheckBox.setOnClickListener(this);

    }

    /**
     * Handles the submit button and every check box. The id checks are separate ifs, but each view
     * has one id, so exactly one branch runs for a recognised view and none for others.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_submit) {
            // The Aft fields are captured at press time. If the user changes a box while the
            // confirmation dialog is open, the values sent are still the ones read here.
            levelOliMesinAft = levelOliMesinCheckBox.isChecked();
            levelAirRadiatorAft = levelAirRadiatorCheckBox.isChecked();
            levelAirBateraiAft = levelAirBateraiCheckBox.isChecked();
            oliTransmisiAft = oliTransmisiCheckBox.isChecked();
            levelSolarAft = levelSolarCheckBox.isChecked();
            rubberCouplingAft = rubberCouplingCheckBox.isChecked();
            oliCompressorAft = oliCompressorCheckBox.isChecked();
            vbeltAft = vbeltCheckBox.isChecked();
            guardFanAft = guardFanCheckBox.isChecked();
            rubberMesinAft = rubberMesinCheckBox.isChecked();
            rubberCompressorAft = rubberCompressorCheckBox.isChecked();
            radiatorAft = radiatorCheckBox.isChecked();
            airCleanerAft = airCleanerCheckBox.isChecked();
            mufflerBoltAft = mufflerBoltCheckBox.isChecked();
            throttleGasAft = throttleGasCheckBox.isChecked();
            boltNutAft = boltNutCheckBox.isChecked();
            circuitBreakerAft = circuitBreakerCheckBox.isChecked();
            kebocoranAft = kebocoranCheckBox.isChecked();
            glandPackingAft = glandPackingCheckBox.isChecked();
            temperaturBearingAft = temperaturBearingCheckBox.isChecked();
            noiseVibrationAft = noiseVibrationCheckBox.isChecked();
            tekananPipaAft = tekananPipaCheckBox.isChecked();
            ampereControlPanelAft = ampereControlPanelCheckBox.isChecked();
            bautFlangeAft = bautFlangeCheckBox.isChecked();

            // Rebuild the remarks from scratch on every submit attempt
            remarksAft = "";
            // Each of the 24 checks below sets bError without returning early. This way one submit
            // marks every unchecked item with an empty remark, not just the first one. For
            // example, with vbelt and guard fan both unchecked, an empty vbelt remark and a filled
            // guard fan remark, vbelt gets the error, guard fan is appended, and the submit stops
            // at the error dialog.
            Boolean bError = false;
            // Only unchecked items are validated. A ticked item adds nothing to remarksAft, even
            // if its hidden remarks field holds text.
            if (!levelOliMesinCheckBox.isChecked()) {
                // TextUtils.isEmpty treats a null or zero-length text as empty. A remark of only
                // spaces still passes.
                if (TextUtils.isEmpty(remarksLevelOliMesin.getText())) {
                    // setError puts the is_required message on the field. The field stays inside
                    // its layout, which the check-box toggle expanded when the box was cleared.
                    remarksLevelOliMesin.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    // A fresh builder is used for each item. The text gathered so far is carried
                    // through the remarksAft argument, not through the builder.
                    StringBuilder remarksBuilder = new StringBuilder();
                    // The helper gets the text built so far, this activity for resolving the
                    // item's label resource, and " = " as the label separator.
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.level_oli_mesin, " = ");
                    // The returned string becomes the new remarksAft, which the next unchecked
                    // item passes back in. The remarks therefore accumulate in the order of these
                    // checks, with "#" given as the separator after the typed text.
                    remarksAft = ViewUtils.appendEditTextObject(remarksLevelOliMesin, remarksBuilder, "#");
                }
            }
            // Same pattern as above: required remark when unchecked, otherwise the label and text
            // are appended to remarksAft.
            if (!levelAirRadiatorCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksLevelAirRadiator.getText())) {
                    remarksLevelAirRadiator.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.level_air_radiator, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksLevelAirRadiator, remarksBuilder, "#");
                }
            }
            if (!levelAirBateraiCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksLevelAirBaterai.getText())) {
                    remarksLevelAirBaterai.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    // The label resource here is level_air_battery_cable_battery rather than a
                    // name matching the field. The label text used in remarksAft comes from the
                    // resource, not from the field name.
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.level_air_battery_cable_battery, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksLevelAirBaterai, remarksBuilder, "#");
                }
            }
            if (!oliTransmisiCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksOliTransmisi.getText())) {
                    remarksOliTransmisi.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.oli_transmisi, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksOliTransmisi, remarksBuilder, "#");
                }
            }
            if (!levelSolarCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksLevelSolar.getText())) {
                    remarksLevelSolar.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.level_solar, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksLevelSolar, remarksBuilder, "#");
                }
            }
            if (!rubberCouplingCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksRubberCoupling.getText())) {
                    remarksRubberCoupling.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    // This item is read after levelSolar in the order of these checks, although
                    // oliCompressor comes first in the view binding. That makes rubber coupling's
                    // remark come before oli compressor's in remarksAft.
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.rubber_coupling_mesin, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksRubberCoupling, remarksBuilder, "#");
                }
            }
            if (!oliCompressorCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksOliCompressor.getText())) {
                    remarksOliCompressor.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.cek_oli_compressor, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksOliCompressor, remarksBuilder, "#");
                }
            }
            if (!vbeltCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksVbelt.getText())) {
                    remarksVbelt.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.kekencangan_v_belt, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksVbelt, remarksBuilder, "#");
                }
            }
            if (!guardFanCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksGuardFan.getText())) {
                    remarksGuardFan.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.kondisi_guard_fan, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksGuardFan, remarksBuilder, "#");
                }
            }
            if (!rubberMesinCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksRubberMesin.getText())) {
                    remarksRubberMesin.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.rubber_mounting_mesin, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksRubberMesin, remarksBuilder, "#");
                }
            }
            if (!rubberCompressorCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksRubberCompressor.getText())) {
                    remarksRubberCompressor.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.rubber_mounting_compressor, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksRubberCompressor, remarksBuilder, "#");
                }
            }
            if (!radiatorCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksRadiator.getText())) {
                    remarksRadiator.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.radiator_hose_radiator, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksRadiator, remarksBuilder, "#");
                }
            }
            if (!airCleanerCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksAirCleaner.getText())) {
                    remarksAirCleaner.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.air_cleaner_bracket, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksAirCleaner, remarksBuilder, "#");
                }
            }
            if (!mufflerBoltCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksMufflerBolt.getText())) {
                    remarksMufflerBolt.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.muffler_bolt_mounting, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksMufflerBolt, remarksBuilder, "#");
                }
            }
            if (!throttleGasCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksThrottleGas.getText())) {
                    remarksThrottleGas.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.cek_adjustment_throttle_gas_engine, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksThrottleGas, remarksBuilder, "#");
                }
            }
            if (!boltNutCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksBoltNut.getText())) {
                    remarksBoltNut.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.kekencangan_bolt_nut, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksBoltNut, remarksBuilder, "#");
                }
            }
            if (!circuitBreakerCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksCircuitBreaker.getText())) {
                    remarksCircuitBreaker.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.main_circuit_breaker_cable, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksCircuitBreaker, remarksBuilder, "#");
                }
            }
            if (!kebocoranCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksKebocoran.getText())) {
                    remarksKebocoran.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.cek_kebocoran_solar_air, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksKebocoran, remarksBuilder, "#");
                }
            }
            // The last six items have no Bfr counterpart read from the intent. They appear only in
            // the Aft fields and in remarksAft.
            if (!glandPackingCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksGlandPacking.getText())) {
                    remarksGlandPacking.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.cek_gland_packing, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksGlandPacking, remarksBuilder, "#");
                }
            }
            if (!temperaturBearingCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksTemperaturBearing.getText())) {
                    remarksTemperaturBearing.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.cek_temperatur_bearing, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksTemperaturBearing, remarksBuilder, "#");
                }
            }
            if (!noiseVibrationCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksNoiseVibration.getText())) {
                    remarksNoiseVibration.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.noise_dan_vibrasi_yang_abnormal, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksNoiseVibration, remarksBuilder, "#");
                }
            }
            if (!tekananPipaCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksTekananPipa.getText())) {
                    remarksTekananPipa.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.cek_tekanan_pipa_in_out, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksTekananPipa, remarksBuilder, "#");
                }
            }
            if (!ampereControlPanelCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksAmpereControlPanel.getText())) {
                    remarksAmpereControlPanel.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.cek_ampere_kontrol_panel, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksAmpereControlPanel, remarksBuilder, "#");
                }
            }
            // Last item. After this block remarksAft holds every deviating item that has a remark,
            // and bError tells whether any remark was missing.
            if (!bautFlangeCheckBox.isChecked()) {
                if (TextUtils.isEmpty(remarksBautFlange.getText())) {
                    remarksBautFlange.setError(getString(R.string.is_required));
                    bError = true;
                } else {
                    StringBuilder remarksBuilder = new StringBuilder();
                    ViewUtils.appendActivityString(remarksBuilder, remarksAft, this, R.string.kekencangan_baut_flange_in_out, " = ");
                    remarksAft = ViewUtils.appendEditTextObject(remarksBautFlange, remarksBuilder, "#");
                }
            }

            // On any missing remark, only an informational dialog is shown. Nothing is sent, and
            // the errors stay on the fields until the next submit.
            if (bError) {
                ApiContainer.showTitledDialog(this, getString(R.string.oops), getString(R.string.deviasi_terisi));
            }

            // On success, nothing is saved until the user confirms. The lambda runs only if the
            // yes answer is chosen in the dialog.
            if (!bError) {
                ApiContainer.showYesNoDialog(this, getString(R.string.confirmation), getString(R.string.is_correct), dialog -> {
                    // The district is read from secure preferences when the user confirms, not
                    // when the screen opens.
                    p2hPompaModel.setDistrict(securePreferences.getString("district"));
                    p2hPompaModel.setCn_unit(cnUnit);
                    p2hPompaModel.setTanggal(tanggal);
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric shift
                    // extra. That exception is raised inside this dialog callback, before any
                    // request is made.
                    p2hPompaModel.setShift(Integer.parseInt(shift));
                    p2hPompaModel.setShift_galrito(shiftGalrito);
                    p2hPompaModel.setEasting(easting);
                    p2hPompaModel.setNorthing(northing);

                    // The 24 Bfr values are forwarded exactly as they came from the intent. Keys
                    // missing from the intent arrive here as true.
                    p2hPompaModel.setLevel_oli_mesin_bfr(levelOliMesinBfr);
                    p2hPompaModel.setLevel_air_radiator_bfr(levelAirRadiatorBfr);
                    p2hPompaModel.setLevel_air_baterai_bfr(levelAirBateraiBfr);
                    p2hPompaModel.setOli_transmisi_bfr(oliTransmisiBfr);
                    p2hPompaModel.setLevel_solar_bfr(levelSolarBfr);
                    p2hPompaModel.setRubber_coupling_bfr(rubberCouplingBfr);
                    p2hPompaModel.setOli_compressor_bfr(oliCompressorBfr);
                    p2hPompaModel.setVbelt_bfr(vbeltBfr);
                    p2hPompaModel.setGuard_fan_bfr(guardFanBfr);
                    p2hPompaModel.setRubber_mesin_bfr(rubberMesinBfr);
                    p2hPompaModel.setRubber_compressor_bfr(rubberCompressorBfr);
                    p2hPompaModel.setRadiator_bfr(radiatorBfr);
                    p2hPompaModel.setAir_cleaner_bfr(airCleanerBfr);
                    p2hPompaModel.setMuffler_bolt_bfr(mufflerBoltBfr);
                    p2hPompaModel.setThrottle_gas_bfr(throttleGasBfr);
                    p2hPompaModel.setBolt_nut_bfr(boltNutBfr);
                    p2hPompaModel.setCircuit_breaker_bfr(circuitBreakerBfr);
                    p2hPompaModel.setKebocoran_bfr(kebocoranBfr);
                    p2hPompaModel.setGreasing(greasingBfr);
                    p2hPompaModel.setTension(tensionBfr);
                    p2hPompaModel.setLevel_oil_bearing(levelOilBearingBfr);
                    p2hPompaModel.setKondisi_pontoon(kondisiPontoonBfr);
                    p2hPompaModel.setMainhole_pontoon(mainholePontoonBfr);
                    p2hPompaModel.setKebersihan_pontoon(kebersihanPontoonBfr);

                    // The Aft values set here are the ones captured when submit was pressed.
                    p2hPompaModel.setLevel_oli_mesin_aft(levelOliMesinAft);
                    p2hPompaModel.setLevel_air_radiator_aft(levelAirRadiatorAft);
                    p2hPompaModel.setLevel_air_baterai_aft(levelAirBateraiAft);
                    p2hPompaModel.setOli_transmisi_aft(oliTransmisiAft);
                    p2hPompaModel.setLevel_solar_aft(levelSolarAft);
                    p2hPompaModel.setRubber_coupling_aft(rubberCouplingAft);
                    p2hPompaModel.setOli_compressor_aft(oliCompressorAft);
                    p2hPompaModel.setVbelt_aft(vbeltAft);
                    p2hPompaModel.setGuard_fan_aft(guardFanAft);
                    p2hPompaModel.setRubber_mesin_aft(rubberMesinAft);
                    p2hPompaModel.setRubber_compressor_aft(rubberCompressorAft);
                    p2hPompaModel.setRadiator_aft(radiatorAft);
                    p2hPompaModel.setAir_cleaner_aft(airCleanerAft);
                    p2hPompaModel.setMuffler_bolt_aft(mufflerBoltAft);
                    p2hPompaModel.setThrottle_gas_aft(throttleGasAft);
                    p2hPompaModel.setBolt_nut_aft(boltNutAft);
                    p2hPompaModel.setCircuit_breaker_aft(circuitBreakerAft);
                    p2hPompaModel.setKebocoran_aft(kebocoranAft);
                    // The last six Aft items go to setters without the _aft suffix, matching their
                    // lack of Bfr counterparts.
                    p2hPompaModel.setGland_packing(glandPackingAft);
                    p2hPompaModel.setTemperatur_bearing(temperaturBearingAft);
                    p2hPompaModel.setNoise_vibration(noiseVibrationAft);
                    p2hPompaModel.setTekanan_pipa(tekananPipaAft);
                    p2hPompaModel.setAmpere_control_panel(ampereControlPanelAft);
                    p2hPompaModel.setBaut_flange(bautFlangeAft);

                    // remarksBfr may be null if the intent did not carry it. It is passed on
                    // as-is.
                    p2hPompaModel.setRemarks_bfr(remarksBfr);
                    // The rebuilt remarks string. It is empty when every item was ticked.
                    p2hPompaModel.setRemarks_aft(remarksAft);

                    // Shown right before the asynchronous call, so the wait message covers the
                    // whole request.
                    progressDialog.showMessage(getString(R.string.mohon_tunggu), getString(R.string.menyimpan_data));

                    // The call is queued asynchronously, so onClick returns straight away. The
                    // token read in onCreate authenticates the request, and
                    // InputP2HPompaAfterCallback receives this activity to act on the result.
                    ServiceAPI.getClient()
                            .CreateP2HPompa(token, p2hPompaModel)
                            .enqueue(new InputP2HPompaAfterCallback(InputP2HPompaAfterActivity.this));
                });
            }

        }
        // The box state has already changed by the time onClick runs, so isChecked gives the new
        // state. Ticking hides the remarks, clearing shows them with animation. Every branch below
        // follows this pattern.
        if(view.getId() == R.id.cbLevelOliMesin){
            if(levelOliMesinCheckBox.isChecked()){
                levelOliMesinLayout.collapse();
            }else{
                // The second argument animates the expansion. The collapse calls above use the
                // library's default, one-argument collapse.
                levelOliMesinLayout.setExpanded(true, true);
            }
        }
        // Same toggle as above, for the radiator water level item.
        if(view.getId() == R.id.cbLevelAirRadiator){
            if(levelAirRadiatorCheckBox.isChecked()){
                levelAirRadiatorLayout.collapse();
            }else{
                levelAirRadiatorLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbLevelAirBaterai){
            if(levelAirBateraiCheckBox.isChecked()){
                levelAirBateraiLayout.collapse();
            }else{
                levelAirBateraiLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbOliTransmisi){
            if(oliTransmisiCheckBox.isChecked()){
                oliTransmisiLayout.collapse();
            }else{
                oliTransmisiLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbLevelSolar){
            if(levelSolarCheckBox.isChecked()){
                levelSolarLayout.collapse();
            }else{
                levelSolarLayout.setExpanded(true, true);
            }
        }
        // Same toggle, for oli compressor. The remarks field in this layout must be filled on
        // submit whenever this box is unchecked.
        if(view.getId() == R.id.cbOliCompressor){
            if(oliCompressorCheckBox.isChecked()){
                oliCompressorLayout.collapse();
            }else{
                oliCompressorLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbRubberCoupling){
            if(rubberCouplingCheckBox.isChecked()){
                rubberCouplingLayout.collapse();
            }else{
                rubberCouplingLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbVbelt){
            if(vbeltCheckBox.isChecked()){
                vbeltLayout.collapse();
            }else{
                vbeltLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbGuardFan){
            if(guardFanCheckBox.isChecked()){
                guardFanLayout.collapse();
            }else{
                guardFanLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbRubberMesin){
            if(rubberMesinCheckBox.isChecked()){
                rubberMesinLayout.collapse();
            }else{
                rubberMesinLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbRubberCompressor){
            if(rubberCompressorCheckBox.isChecked()){
                rubberCompressorLayout.collapse();
            }else{
                rubberCompressorLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbRadiator){
            if(radiatorCheckBox.isChecked()){
                radiatorLayout.collapse();
            }else{
                radiatorLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbAirCleaner){
            if(airCleanerCheckBox.isChecked()){
                airCleanerLayout.collapse();
            }else{
                airCleanerLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbMufflerBolt){
            if(mufflerBoltCheckBox.isChecked()){
                mufflerBoltLayout.collapse();
            }else{
                mufflerBoltLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbThrottleGas){
            if(throttleGasCheckBox.isChecked()){
                throttleGasLayout.collapse();
            }else{
                throttleGasLayout.setExpanded(true, true);
            }
        }
        // Same toggle, for the bolt/nut item.
        if(view.getId() == R.id.cbBoltNut){
            if(boltNutCheckBox.isChecked()){
                boltNutLayout.collapse();
            }else{
                boltNutLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbCircuitBreaker){
            if(circuitBreakerCheckBox.isChecked()){
                circuitBreakerLayout.collapse();
            }else{
                circuitBreakerLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbKebocoran){
            if(kebocoranCheckBox.isChecked()){
                kebocoranLayout.collapse();
            }else{
                kebocoranLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbGlandPacking){
            if(glandPackingCheckBox.isChecked()){
                glandPackingLayout.collapse();
            }else{
                glandPackingLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbTemperaturBearing){
            if(temperaturBearingCheckBox.isChecked()){
                temperaturBearingLayout.collapse();
            }else{
                temperaturBearingLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbNoiseVibration){
            if(noiseVibrationCheckBox.isChecked()){
                noiseVibrationLayout.collapse();
            }else{
                noiseVibrationLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbTekananPipa){
            if(tekananPipaCheckBox.isChecked()){
                tekananPipaLayout.collapse();
            }else{
                tekananPipaLayout.setExpanded(true, true);
            }
        }
        if(view.getId() == R.id.cbAmpereControlPanel){
            if(ampereControlPanelCheckBox.isChecked()){
                ampereControlPanelLayout.collapse();
            }else{
                ampereControlPanelLayout.setExpanded(true, true);
            }
        }
        // Last toggle branch. The submit branch above validates the remarks for this layout.
        if(view.getId() == R.id.cbBautFlange){
            if(bautFlangeCheckBox.isChecked()){
                bautFlangeLayout.collapse();
            }else{
                bautFlangeLayout.setExpanded(true, true);
            }
        }
    }

    /**
     * Handles the action-bar up arrow enabled in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Finishing on home closes the screen without sending anything. Any remarks entered are
        // discarded.
        if (id == android.R.id.home) finish();

        // The superclass is still called after finish(), so other menu items get their default
        // handling and the return value comes from it.
        return(super.onOptionsItemSelected(item));
    }
}
