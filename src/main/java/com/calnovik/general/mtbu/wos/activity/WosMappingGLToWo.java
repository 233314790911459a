/*
 * Lets a user pick a WO from a popup list and confirm mapping it, for the shift, NRP and name
 * passed in the launching Intent. onCreate reads those extras and the token from the "opage"
 * preferences, then wires the picker, clear and submit controls. It then requests the pending list
 * with the saved token and pid_user and hands the reply to GlListCallback. The popup's adapter
 * reads woList, and the close, search, check, text-watch and submit handlers are separate classes
 * that each receive this activity, so the public fields here are the state they share.
 * pickerOpenFlag is "0" after onCreate and becomes "1" when the picker opens; while it is "1" the
 * back key is ignored.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import app.mapping.adapter2.WosKoordAdapter;
import app.wos.callback.CheckClickListener;
import app.wos.callback.GlListCallback;
import app.wos.callback.PopupCloseListener;
import app.wos.callback.SearchClickListener;
import app.wos.callback.SearchTextWatcher;
import app.wos.callback.WosMappingSubmitClickListener;

import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WosMappingGLToWo extends AppCompatActivity {

    /**
     * Layout roots: pickFrontLayout opens the WO picker, pickDeleteLayout clears the selection,
     * and masterLayout is the parent the popup is shown over.
     */
    public RelativeLayout pickFrontLayout, pickDeleteLayout,masterLayout;
    public Button submitButton;
    public EditText frontEdit, unitEdit;;
    public TextView statusText;
    public SharedPreferences prefs;
    public String shift;
    public String nrp;
    public String nama;
    public PopupWindow pickerPopup;
    /**
     * Selection lists that the delete control clears together with the two text fields; nothing in
     * this class adds to them.
     */
    public List<String> selectedFronts = new ArrayList<>();
    public List<String> selectedUnits = new ArrayList<>();
    /**
     * pickerOpenFlag holds "0" or "1" as a string and must be set before onBackPressed reads it,
     * which onCreate does.
     */
    public String pickerOpenFlag,textSearch;
    /** The WO picked (the front field's text when the mapping is confirmed), sent as the mapping's nowo. */
    public String eqClass;
    /**
     * Backing list handed to a new picker adapter each time the popup opens; being final, the same
     * list object is given to every adapter.
     */
    public final List<ClsWosListApprv> woList = new ArrayList<>();


    /**
     * Static handle to the latest created instance. It is overwritten in every onCreate and
     * cleared in onDestroy while it still points at the activity being destroyed.
     */
    public static WosMappingGLToWo instance;



    @Override
    public void onBackPressed() {
        // While the picker is flagged open the back press is swallowed: the empty branch skips
        // super.onBackPressed(), so the activity does not finish.
        if (pickerOpenFlag.equals("1")) {
        }else{
            super.onBackPressed();
        }
    };


    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_mapping_gl_nowo);
        instance = WosMappingGLToWo.this;
        // Set actionbar
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Intent tmp = getIntent();
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("WOS List GL Mapping");
        }

        String produksikode =  tmp.getStringExtra("produksikode");
        String token = prefs.getString("token", "");
        String tanggal = tmp.getStringExtra("tanggal");
        shift = tmp.getStringExtra("shift");
        String unit = tmp.getStringExtra("unit");
        nrp = tmp.getStringExtra("nrp");
        nama = tmp.getStringExtra("nama");
        String eqclass = tmp.getStringExtra("eqclass");
        produksikode = tmp.getStringExtra("produksikode");
        masterLayout =findViewById(R.id.rlt_master);

        // Starts closed so the back key works normally until the picker is opened.
        pickerOpenFlag = "0";

        List<String> frontOpts = new ArrayList<>();

        frontEdit = findViewById(R.id.edt_front);
        unitEdit = findViewById(R.id.edt_unit);

        pickFrontLayout = findViewById(R.id.pick_front);
        pickDeleteLayout = findViewById(R.id.pick_delete);
        submitButton = findViewById(R.id.btn_submit);
        Spinner spnProses= findViewById(R.id.spn_proses);
        Spinner spnAktivitas = findViewById(R.id.spn_aktivitas);

        EditText edt_lokasi= findViewById(R.id.edt_lokasi);
        statusText = findViewById(R.id.txt_status);
        // Header text joins NRP, name and shift, e.g. nrp "N1", nama "A" and shift "2" give "N1 -
        // A | 2"; a missing extra is null and prints as "null".
        String text = nrp + " - " + nama+" | "+ shift;
        statusText.setText(text);
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.US);

        // The front field is hidden, yet its text still decides whether submit may proceed and is
        // passed to the picker adapter.
        frontEdit.setVisibility(View.GONE);
        String formattedDate = df.format(c);

        pickFrontLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marks the picker open before building it, so back presses are ignored from here
                // on.
                pickerOpenFlag="1";
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                // Inflate the custom layout/view
                View customView = inflater.inflate(R.layout.temp_daftar_ganti_gl,null);



                // A new full-screen popup is built on every click and replaces the previous one in
                // pickerPopup, a public field that the listener classes given this activity can
                // read.
                pickerPopup = new PopupWindow(
                        customView,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );

                ImageView close = customView.findViewById(R.id.close);
                // Closing is delegated to a listener holding this activity rather than to a
                // reference to this popup.
                close.setOnClickListener(new PopupCloseListener(WosMappingGLToWo.this));

                ImageView search = customView.findViewById(R.id.search);
                EditText searchText = customView.findViewById(R.id.searchText);
                ImageView check = customView.findViewById(R.id.check);

                TextView txtTitle = customView.findViewById(R.id.txtTitle);
                txtTitle.setText("Pilih WO");


                RecyclerView recyclerView = customView.findViewById(R.id.rv_gl);

                LinearLayoutManager manager = new LinearLayoutManager(
                        WosMappingGLToWo.this,
                        LinearLayoutManager.VERTICAL,
                        false
                );
                recyclerView.setLayoutManager(manager);

                // Create the RecyclerView adapter object
                final WosKoordAdapter adapter = new WosKoordAdapter(WosMappingGLToWo.this, woList,frontEdit.getText().toString());
                // Attach the adapter to the recyclerview to populate items
                recyclerView.setAdapter(adapter);

                // The search icon gets the title and the search field; the text watcher gets this
                // popup's adapter, so typed text acts on the list shown now.
                search.setOnClickListener(new SearchClickListener(WosMappingGLToWo.this,txtTitle,searchText ));
                check.setOnClickListener(new CheckClickListener(WosMappingGLToWo.this));

                searchText.addTextChangedListener(new SearchTextWatcher(WosMappingGLToWo.this,adapter));

                // Shown centred over masterLayout with no offset; since it matches the parent in
                // both dimensions it covers the screen.
                pickerPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);



            }
        });

        // Clears both fields and both lists in one step so the text and the lists do not disagree.
        pickDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frontEdit.getText().clear();
                unitEdit.getText().clear();
                selectedFronts.clear();
                selectedUnits.clear();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty front text, meaning a picked WO, opens the confirmation; an
                // empty one shows a warning instead.
                if(!frontEdit.getText().toString().equals("")){
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(WosMappingGLToWo.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirmation");
                    dialog.setMessage("Apakah anda yakin ingin memapingkan WO ini?");
                    // Yes hands the mapping to WosMappingSubmitClickListener with this activity;
                    // No has no listener.
                    dialog.setPositiveButton("Yes", new WosMappingSubmitClickListener(WosMappingGLToWo.this));
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                } else {
                    ApiContainer.showAlertPlain(WosMappingGLToWo.this, "Warning", "Anda Belum Memilih WO !", R.drawable.ic_alert_outline);
                }
            }
        });

        // Requests the pending list for the intent's shift with the fixed arguments "0" and "All";
        // the token and pid_user default to empty strings when absent from preferences. The reply
        // arrives in GlListCallback after onCreate has returned.
        ApiContainer.createAuthService().getPendingScPSV(prefs.getString("token", ""),prefs.getString("pid_user",""),shift,"0","All").enqueue(new GlListCallback(WosMappingGLToWo.this));

    };

    @Override
    protected void onDestroy() {
        // Compared by identity, so a newer instance stored by a later onCreate keeps its handle
        // when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; every item still reaches the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows msg in a dialog that back or an outside tap cannot cancel; Ok has no listener.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();

    }
}
