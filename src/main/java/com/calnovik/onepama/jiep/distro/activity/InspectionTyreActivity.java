/*
 * Shows a tyre inspection form of 25 numeric inputs, whose ids group them as bead, sidewall,
 * shoulder, tread and inner liner values, and passes them to and from the object held in
 * InspectionCreateActivity.instance. On creation the activity reads the header extra for its
 * action bar title, binds every input and pre-fills each one from the matching field of that
 * shared object through setText. Pressing the save button runs validasi, which stops at the first
 * input that fails its check and shows an info dialog. Only when all inputs pass does setData
 * parse each input back into the shared object and close the screen. Leaving through the up arrow
 * closes the screen without writing anything back.
 */
package com.calnovik.onepama.jiep.distro.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.text.ViewUtils;

public class InspectionTyreActivity extends AppCompatActivity {

    public SecurePreferences pref;
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data, lnr_master;
    public Button btn_try_again, btn_simpan;
    public TextView tv_failed_desc, tv_failed_code;
    /**
     * One input per inspection value. validasi, setData and setText each touch all 25 in the same
     * order. Adding a value therefore means adding it to the layout, to the binding block in
     * onCreate and to all three methods, or it will be skipped, left unsaved or left blank.
     */
    public EditText edt_spot_bead, edt_minor_bead, edt_mayor_a_bead, edt_separasi_bead, edt_minor_sidewall, edt_mayor_sidewall,
        edt_axial_sidewall, edt_radial_sidewall, edt_separasi_sidewall, edt_minor_shoulder, edt_mayor_shoulder, edt_axial_shoulder,
        edt_radial_shoulder, edt_separasi_shoulder, edt_minor_tread, edt_mayor_tread, edt_axial_tread, edt_radial_tread,
        edt_separasi_tread, edt_chunking_tread, edt_minor_inner_linner, edt_mayor_inner_linner, edt_axial_inner_linner,
        edt_radial_inner_linner, edt_separasi_inner_linner;

    /**
     * header becomes the action bar title and is null when the launching intent carries no extra
     * with that key.
     */
    public String header, district;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because otherwise they find
        // no views and return null.
        setContentView(R.layout.activity_inspection_tyre);

        pref = new SecurePreferences(this);
        // The extras are read before setupActionBar runs, since that method uses header as the
        // title.
        header = getIntent().getStringExtra("header");
        district = getIntent().getStringExtra("district");

        setupActionBar();

        lnr_prgs_master = findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = findViewById(R.id.lnr_failed_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        tv_failed_desc = findViewById(R.id.tv_failed_desc);
        tv_failed_code = findViewById(R.id.tv_failed_code);
        lnr_master = findViewById(R.id.lnr_master);

        // Every input is bound here before setText runs at the end of onCreate. setText
        // dereferences each of these fields, so a missing or misspelled id shows up as a null
        // field at that point.
        edt_spot_bead = findViewById(R.id.edt_spot_bead);
        edt_minor_bead = findViewById(R.id.edt_minor_bead);
        edt_mayor_a_bead = findViewById(R.id.edt_mayor_a_bead);
        edt_separasi_bead = findViewById(R.id.edt_separasi_bead);
        edt_minor_sidewall = findViewById(R.id.edt_minor_sidewall);
        edt_mayor_sidewall = findViewById(R.id.edt_mayor_sidewall);
        edt_axial_sidewall = findViewById(R.id.edt_axial_sidewall);
        edt_radial_sidewall = findViewById(R.id.edt_radial_sidewall);
        edt_separasi_sidewall = findViewById(R.id.edt_separasi_sidewall);
        edt_minor_shoulder = findViewById(R.id.edt_minor_shoulder);
        edt_mayor_shoulder = findViewById(R.id.edt_mayor_shoulder);
        edt_axial_shoulder = findViewById(R.id.edt_axial_shoulder);
        edt_radial_shoulder = findViewById(R.id.edt_radial_shoulder);
        edt_separasi_shoulder = findViewById(R.id.edt_separasi_shoulder);
        edt_minor_tread = findViewById(R.id.edt_minor_tread);
        edt_mayor_tread = findViewById(R.id.edt_mayor_tread);
        edt_axial_tread = findViewById(R.id.edt_axial_tread);
        edt_radial_tread = findViewById(R.id.edt_radial_tread);
        edt_separasi_tread = findViewById(R.id.edt_separasi_tread);
        edt_chunking_tread = findViewById(R.id.edt_chunking_tread);
        edt_minor_inner_linner = findViewById(R.id.edt_minor_inner_linner);
        edt_mayor_inner_linner = findViewById(R.id.edt_mayor_inner_linner);
        edt_axial_inner_linner = findViewById(R.id.edt_axial_inner_linner);
        edt_radial_inner_linner = findViewById(R.id.edt_radial_inner_linner);
        edt_separasi_inner_linner = findViewById(R.id.edt_separasi_inner_linner);

        btn_simpan = findViewById(R.id.btn_simpan);

        // The button only starts validation. Nothing is written to the shared object until every
        // input passes validasi.
        btn_simpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validasi();
            }
        });

        // Pre-filling runs last, after all inputs are bound. Because setData writes to the same
        // shared object that setText reads, reopening this screen shows the values saved the
        // previous time. InspectionCreateActivity.instance must already be set when this activity
        // starts, or the first field access throws a NullPointerException.
        setText();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen without calling setData, so any edits made here are
        // dropped and the shared object keeps its earlier values.
        if (id == android.R.id.home) {
            finish();
        }
        // Every item, home included, is still passed to the superclass, and its result is what
        // gets returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the inputs one at a time in a fixed order, from the bead values through the inner
     * liner values. The first input that fails gets a dialog naming it, and the remaining inputs
     * are not checked. For example, if Spot Bead is filled but Minor Bead is not, only the Minor
     * Bead dialog appears, setData is not reached and the screen stays open. The user fixes one
     * input per save press. setData runs only after all 25 checks pass.
     */
    private void validasi() {
        if (ViewUtils.isEmptyTextD(edt_spot_bead))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Spot Bead !");
        else if (ViewUtils.isEmptyTextD(edt_minor_bead))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Minor Bead !");
        else if (ViewUtils.isEmptyTextD(edt_mayor_a_bead))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Mayor a Bead !");
        else if (ViewUtils.isEmptyTextD(edt_separasi_bead))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Separasi Bead !");
        else if (ViewUtils.isEmptyTextD(edt_minor_sidewall))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Minor Sidewall !");
        else if (ViewUtils.isEmptyTextD(edt_mayor_sidewall))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Mayor Sidewall !");
        else if (ViewUtils.isEmptyTextD(edt_axial_sidewall))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Axial Sidewall !");
        else if (ViewUtils.isEmptyTextD(edt_radial_sidewall))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Radial Sidewall !");
        else if (ViewUtils.isEmptyTextD(edt_separasi_sidewall))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Separasi Sidewall !");
        else if (ViewUtils.isEmptyTextD(edt_minor_shoulder))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Minor Shoulder !");
        else if (ViewUtils.isEmptyTextD(edt_mayor_shoulder))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Mayor Shoulder !");
        else if (ViewUtils.isEmptyTextD(edt_axial_shoulder))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Axial Shoulder !");
        else if (ViewUtils.isEmptyTextD(edt_radial_shoulder))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Radial Shoulder !");
        else if (ViewUtils.isEmptyTextD(edt_separasi_shoulder))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Separasi Shoulder !");
        else if (ViewUtils.isEmptyTextD(edt_minor_tread))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Minor Tread !");
        else if (ViewUtils.isEmptyTextD(edt_mayor_tread))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Mayor Tread !");
        else if (ViewUtils.isEmptyTextD(edt_axial_tread))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Axial Tread !");
        else if (ViewUtils.isEmptyTextD(edt_radial_tread))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Radial Tread !");
        else if (ViewUtils.isEmptyTextD(edt_separasi_tread))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Separasi Tread !");
        else if (ViewUtils.isEmptyTextD(edt_chunking_tread))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Chunking Tread !");
        else if (ViewUtils.isEmptyTextD(edt_minor_inner_linner))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Minor Inner Linner !");
        else if (ViewUtils.isEmptyTextD(edt_mayor_inner_linner))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Mayor Inner Linner !");
        else if (ViewUtils.isEmptyTextD(edt_axial_inner_linner))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Axial Inner Linner !");
        else if (ViewUtils.isEmptyTextD(edt_radial_inner_linner))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Radial Inner Linner !");
        else if (ViewUtils.isEmptyTextD(edt_separasi_inner_linner))
            ApiContainer.showTitledDialog(this, "Info", "Mohon isi Separasi Inner Linner !");
        else
            setData();
    }

    /**
     * Copies each input into the field of the same name on InspectionCreateActivity.instance. The
     * method does no checks of its own; within this class it is reached only from validasi, after
     * every input has passed. The target fields are the same ones setText reads, so the mapping
     * here and there must stay matched name for name.
     */
    public void setData() {
        InspectionCreateActivity.instance.spot_bead = ViewUtils.parseIntText(edt_spot_bead);
        InspectionCreateActivity.instance.minor_bead = ViewUtils.parseIntText(edt_minor_bead);
        InspectionCreateActivity.instance.mayor_a_bead = ViewUtils.parseIntText(edt_mayor_a_bead);
        InspectionCreateActivity.instance.separasi_bead = ViewUtils.parseIntText(edt_separasi_bead);
        InspectionCreateActivity.instance.minor_sidewall = ViewUtils.parseIntText(edt_minor_sidewall);
        InspectionCreateActivity.instance.mayor_sidewall = ViewUtils.parseIntText(edt_mayor_sidewall);
        InspectionCreateActivity.instance.axial_sidewall = ViewUtils.parseIntText(edt_axial_sidewall);
        InspectionCreateActivity.instance.radial_sidewall = ViewUtils.parseIntText(edt_radial_sidewall);
        InspectionCreateActivity.instance.separasi_sidewall = ViewUtils.parseIntText(edt_separasi_sidewall);
        InspectionCreateActivity.instance.minor_shoulder = ViewUtils.parseIntText(edt_minor_shoulder);
        InspectionCreateActivity.instance.mayor_shoulder = ViewUtils.parseIntText(edt_mayor_shoulder);
        InspectionCreateActivity.instance.axial_shoulder = ViewUtils.parseIntText(edt_axial_shoulder);
        InspectionCreateActivity.instance.radial_shoulder = ViewUtils.parseIntText(edt_radial_shoulder);
        InspectionCreateActivity.instance.separasi_shoulder = ViewUtils.parseIntText(edt_separasi_shoulder);
        InspectionCreateActivity.instance.minor_tread = ViewUtils.parseIntText(edt_minor_tread);
        InspectionCreateActivity.instance.mayor_tread = ViewUtils.parseIntText(edt_mayor_tread);
        InspectionCreateActivity.instance.axial_tread = ViewUtils.parseIntText(edt_axial_tread);
        InspectionCreateActivity.instance.radial_tread = ViewUtils.parseIntText(edt_radial_tread);
        InspectionCreateActivity.instance.separasi_tread = ViewUtils.parseIntText(edt_separasi_tread);
        InspectionCreateActivity.instance.chunking_tread = ViewUtils.parseIntText(edt_chunking_tread);
        InspectionCreateActivity.instance.minor_inner_linner = ViewUtils.parseIntText(edt_minor_inner_linner);
        InspectionCreateActivity.instance.mayor_inner_linner = ViewUtils.parseIntText(edt_mayor_inner_linner);
        InspectionCreateActivity.instance.axial_inner_linner = ViewUtils.parseIntText(edt_axial_inner_linner);
        InspectionCreateActivity.instance.radial_inner_linner = ViewUtils.parseIntText(edt_radial_inner_linner);
        InspectionCreateActivity.instance.separasi_inner_linner = ViewUtils.parseIntText(edt_separasi_inner_linner);
        // The screen closes only after all 25 writes, so the shared object holds the full set by
        // the time the activity below comes back to the foreground.
        finish();
    }

    /**
     * Mirrors setData in the opposite direction: each stored value is written into its matching
     * input through ViewUtils.setIntText. The result is that the form opens with whatever values
     * the shared object already holds.
     */
    public void setText() {
        ViewUtils.setIntText(InspectionCreateActivity.instance.spot_bead, edt_spot_bead);
        ViewUtils.setIntText(InspectionCreateActivity.instance.minor_bead, edt_minor_bead);
        ViewUtils.setIntText(InspectionCreateActivity.instance.mayor_a_bead, edt_mayor_a_bead);
        ViewUtils.setIntText(InspectionCreateActivity.instance.separasi_bead, edt_separasi_bead);
        ViewUtils.setIntText(InspectionCreateActivity.instance.minor_sidewall, edt_minor_sidewall);
        ViewUtils.setIntText(InspectionCreateActivity.instance.mayor_sidewall, edt_mayor_sidewall);
        ViewUtils.setIntText(InspectionCreateActivity.instance.axial_sidewall, edt_axial_sidewall);
        ViewUtils.setIntText(InspectionCreateActivity.instance.radial_sidewall, edt_radial_sidewall);
        ViewUtils.setIntText(InspectionCreateActivity.instance.separasi_sidewall, edt_separasi_sidewall);
        ViewUtils.setIntText(InspectionCreateActivity.instance.minor_shoulder, edt_minor_shoulder);
        ViewUtils.setIntText(InspectionCreateActivity.instance.mayor_shoulder, edt_mayor_shoulder);
        ViewUtils.setIntText(InspectionCreateActivity.instance.axial_shoulder, edt_axial_shoulder);
        ViewUtils.setIntText(InspectionCreateActivity.instance.radial_shoulder, edt_radial_shoulder);
        ViewUtils.setIntText(InspectionCreateActivity.instance.separasi_shoulder, edt_separasi_shoulder);
        ViewUtils.setIntText(InspectionCreateActivity.instance.minor_tread, edt_minor_tread);
        ViewUtils.setIntText(InspectionCreateActivity.instance.mayor_tread, edt_mayor_tread);
        ViewUtils.setIntText(InspectionCreateActivity.instance.axial_tread, edt_axial_tread);
        ViewUtils.setIntText(InspectionCreateActivity.instance.radial_tread, edt_radial_tread);
        ViewUtils.setIntText(InspectionCreateActivity.instance.separasi_tread, edt_separasi_tread);
        ViewUtils.setIntText(InspectionCreateActivity.instance.chunking_tread, edt_chunking_tread);
        ViewUtils.setIntText(InspectionCreateActivity.instance.minor_inner_linner, edt_minor_inner_linner);
        ViewUtils.setIntText(InspectionCreateActivity.instance.mayor_inner_linner, edt_mayor_inner_linner);
        ViewUtils.setIntText(InspectionCreateActivity.instance.axial_inner_linner, edt_axial_inner_linner);
        ViewUtils.setIntText(InspectionCreateActivity.instance.radial_inner_linner, edt_radial_inner_linner);
        ViewUtils.setIntText(InspectionCreateActivity.instance.separasi_inner_linner, edt_separasi_inner_linner);
    }

    /**
     * Sets up the support action bar with the header as its title, if there is one.
     */
    public void setupActionBar() {
        // getSupportActionBar returns null when the activity's theme provides no action bar. In
        // that case no title or up button is set, and the home branch in onOptionsItemSelected is
        // never triggered.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enabling the up affordance is what makes the android.R.id.home item reach
            // onOptionsItemSelected, where it closes the screen.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }
    }
}
