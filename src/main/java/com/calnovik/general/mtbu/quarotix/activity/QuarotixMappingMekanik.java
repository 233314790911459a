/*
 * Screen for assigning a work order to a mechanic. onCreate fills the header fields from intent
 * extras, then starts two requests: the mechanic list, handled by MekanikListCallback together
 * with a progress dialog, and the work-order header for pid, handled by MekanikWoHeaderCallback.
 * The add button opens a full-screen popup that lists `mechanics` in a MekanikAdapter, and its
 * close, check and search actions are handled by separate listener classes that receive this
 * activity. Save checks the fields and asks for confirmation; saveMapping builds a
 * ClsQuarotixWODetail from the on-screen values and posts it. The static instance and the public
 * fields give those helper classes access to this activity's state.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.dashboard.adapter.MekanikAdapter;
import app.quarotix.workorder.adapter.MekanikGlAdapter;
import app.quarotix.callback.MappingEditToggleListener;
import app.quarotix.callback.MappingFilterWatcher;
import app.quarotix.callback.MappingMekanikDismissListener;
import app.quarotix.callback.MappingResetListener;
import app.quarotix.callback.MekanikClickListener;
import app.quarotix.callback.MekanikListCallback;
import app.quarotix.callback.MekanikMappingCallback;
import app.quarotix.callback.MekanikWoHeaderCallback;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsAbsen;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWODetail;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class QuarotixMappingMekanik extends AppCompatActivity {
    public SharedPreferences prefs;
    public TextView  woNumberText,unitNumberText,locationText,statusText,woDescText ;
    public RelativeLayout masterLayout;
    public RecyclerView glList;
    public MekanikGlAdapter mekanikAdapter;
    public EditText mechanicSearchEdit,estimateEdit;
    public Button addButton,clearAllButton,saveButton;
    /**
     * "0" until the add button opens the popup and sets it to "1"; while it is "1", the back
     * button does nothing.
     */
    public String popupOpen;
    public String pendingText, extraValue;
    public List<ClsListMekanikQuarotix> mechanics;
    public String pid ,idShop,idUnit;
    public PopupWindow mechanicPopup;
    public SessionChecker helper;

    /**
     * Created in the constructor, so it is non-null even before onCreate runs.
     */
    public List<ClsListMekanikQuarotix> selectedMechanics;

    /**
     * Holds the most recently created activity; onCreate assigns it, and a later instance
     * overwrites it.
     */
    public static QuarotixMappingMekanik instance;

    public QuarotixMappingMekanik() {
        new ArrayList<>();
        new ClsAbsen();
        new ArrayList<>();
        new ClsAbsen();
        selectedMechanics = new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_maping_mekanik);
        instance = this;
        Calendar cldr = Calendar.getInstance();
        // Mode 0 is Context.MODE_PRIVATE, so this reads the same "opage" file used for the token
        // elsewhere.
        prefs = getApplicationContext().getSharedPreferences("opage", 0);
        ClsAbsen absen = (ClsAbsen) getIntent().getSerializableExtra("clsAbsen");
        pid = getIntent().getStringExtra("pid");
        getIntent().getStringExtra("wo_number");
        popupOpen = "0";

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Assign WO To Mechanic");
        }

        instance = this;
        new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mechanicSearchEdit = findViewById(R.id.edtlistmekanik);
        addButton = findViewById(R.id.btnadd);
        clearAllButton =  findViewById(R.id.btnhapusall);
        saveButton =  findViewById(R.id.btnsimpan);
        glList = findViewById(R.id.rv_gl);
        woNumberText = findViewById(R.id.txtwonumber);
        woDescText = findViewById(R.id.txtwodesc);
        unitNumberText = findViewById(R.id.txtunitnomor);
        locationText = findViewById(R.id.txtlokasiunit);
        statusText = findViewById(R.id.txtstatusunit);
        estimateEdit = findViewById(R.id.edtestimasi);
        masterLayout = findViewById(R.id.rlt_master);
        woNumberText.setText(getIntent().getStringExtra("wonumber"));
        woDescText.setText(getIntent().getStringExtra("wodesc"));
        unitNumberText.setText(getIntent().getStringExtra("unitnomor"));
        locationText.setText(getIntent().getStringExtra("lokasiunit"));
        statusText.setText(getIntent().getStringExtra("statusunit"));
        // getDoubleExtra falls back to 0, so a missing extra shows "0.0" and 2.5 shows "2.5"; the
        // field is therefore not empty unless the user clears it.
        String EstimasiDurasi = String.valueOf(getIntent().getDoubleExtra("estdurasi",0));
        estimateEdit.setText(EstimasiDurasi);



        // The mechanic field is disabled for typing, so this button is the only way in this
        // activity to empty it.
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mechanicSearchEdit.setText("");
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the estimate or the mechanic field is empty, only a warning is shown and no
                // request is sent.
                if (estimateEdit.getText().toString().equals("") || mechanicSearchEdit.getText().toString().equals("") || mechanicSearchEdit.getText().toString() == null){
                    ApiContainer.showAlertPlain(QuarotixMappingMekanik.this,"Warning","Pastikan semua kolom diisi!",com.calnovik.onepama.R.drawable.ic_info);
                }
                else {
                    LovelyStandardDialog messageDialogs = new LovelyStandardDialog(QuarotixMappingMekanik.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialogs.setTopColorRes(R.color.colorPrimary);
                    messageDialogs.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    messageDialogs.setTitle("Confirmation");
                    messageDialogs.setMessage("Apakah anda yakin ingin memapingkan Mekanik ini?");
                    // The Yes button is handled by MekanikClickListener, which receives this
                    // activity; No just closes the dialog.
                    messageDialogs.setPositiveButton("Yes", new MekanikClickListener(QuarotixMappingMekanik.this));
                    messageDialogs.setNegativeButton("No", null);
                    messageDialogs.show();
                }
            }
        });



        helper = new SessionChecker(this);
        helper.checkSessionExpired();
        // The dialog is passed to MekanikListCallback so it can be closed when the mechanic list
        // request finishes.
        ProgressDialog progressDialog = new ProgressDialog(QuarotixMappingMekanik.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Set custom color for the ProgressDialog indeterminate drawable
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // The progress bar is looked up after show(), when the dialog's content view exists, and
        // is then tinted with the app colour.
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        String token = prefs.getString("token", "");
        Call<List<ClsListMekanikQuarotix>> call = ApiContainer.createAuthService().getQuarotixMekanikList(token);
        call.enqueue(new MekanikListCallback(this,progressDialog));


        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupOpen = "1";
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View customView = null;
                customView = layoutInflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                // create the popup window
                int width = LinearLayout.LayoutParams.MATCH_PARENT;
                int height = LinearLayout.LayoutParams.MATCH_PARENT;


                // MATCH_PARENT in both directions makes the popup cover the whole screen, and it
                // is shown over masterLayout.
                mechanicPopup = new PopupWindow(customView, width, height);
                ImageView close = customView.findViewById(R.id.close);
                ImageView check = customView.findViewById(R.id.check);

                // Close goes to MappingResetListener and check goes to
                // MappingMekanikDismissListener; both receive this activity and can change its
                // fields.
                close.setOnClickListener(new MappingResetListener(QuarotixMappingMekanik.this));
                check.setOnClickListener(new MappingMekanikDismissListener(QuarotixMappingMekanik.this));


                ImageView search = customView.findViewById(R.id.search);
                EditText searchText = customView.findViewById(R.id.searchText);
                TextView txtTitle = customView.findViewById(R.id.txtTitle);

                txtTitle.setText("Pilih Mekanik");

                final RecyclerView rvMan = customView.findViewById(R.id.rv_gl);
                final LinearLayoutManager layoutManager2 = new LinearLayoutManager(QuarotixMappingMekanik.this, RecyclerView.VERTICAL, false);
                rvMan.setLayoutManager(layoutManager2);
                // adapter
                final MekanikAdapter masterAdapter = new MekanikAdapter(QuarotixMappingMekanik.this, mechanics);
                rvMan.setAdapter(masterAdapter);



                search.setOnClickListener(new MappingEditToggleListener(QuarotixMappingMekanik.this,txtTitle,searchText));
                // Typing in the popup's search box filters this popup's adapter through
                // MappingFilterWatcher.
                searchText.addTextChangedListener(new MappingFilterWatcher(QuarotixMappingMekanik.this, masterAdapter));
                mechanicPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);


            }
        });

        // The mechanic field cannot be typed into; its text is filled in by code, and saveMapping
        // reads it.
        mechanicSearchEdit.setEnabled(false);


        String token2 = prefs.getString("token","");
        // Loads the work-order header for the pid received in the intent; MekanikWoHeaderCallback
        // handles the result.
        Call<ClsQuarotixWOHeader> call2 = ApiContainer.createAuthService().GetDataHeader(token2,pid);
        Log.d("", prefs.getString("nrp",""));
        call2.enqueue(new MekanikWoHeaderCallback(this));



        // glList gets its layout manager and scroll settings here, but no adapter in this method.
        new MekanikAdapter(this, selectedMechanics);
        glList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        glList.setLayoutManager(layoutManager);
        glList.setNestedScrollingEnabled(false);





    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed while the popup is marked open, so the popup must be closed
        // through its own buttons.
        if (popupOpen.equals("1")) {
        }
        else {
            super.onBackPressed();
        }
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, taking the activity, so code holding a reference to the activity can start the save.
     */
    public static void saveMapping(QuarotixMappingMekanik mekanik){
        ClsQuarotixWODetail wo = new ClsQuarotixWODetail();
        wo.setPid(mekanik.pid);
        String fullString = mekanik.mechanicSearchEdit.getText().toString();
        // Drops the last character of the mechanic text before sending it as nrpmek, so a
        // 7-character text sends its first 6. Empty text would throw here, and the save button's
        // check keeps the text non-empty before the confirmation dialog appears.
        int lastCharIndex = fullString.length() - 1;
        String removedASCIIString = fullString.substring(0, lastCharIndex);
        wo.setNrpmek(removedASCIIString);
        wo.setWonumber(mekanik.woNumberText.getText().toString());
        wo.setLokasi(mekanik.locationText.getText().toString());
        wo.setStatus(mekanik.statusText.getText().toString());
        wo.setEstwoat(mekanik.estimateEdit.getText().toString());
        wo.setEquipno(mekanik.unitNumberText.getText().toString());



        // A new progress dialog is created for this request and handed to MekanikMappingCallback
        // along with the activity.
        ProgressDialog progressDialog = new ProgressDialog(mekanik);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Set custom color for the ProgressDialog indeterminate drawable
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        String token = mekanik.prefs.getString("token", "");
        ApiContainer.createAuthService().MappingMekanik(token,wo)
                .enqueue(new MekanikMappingCallback(mekanik,progressDialog));



    }

    /**
     * Shows a non-cancelable info dialog with the given message; Ok only closes it.
     */
    public void showDialogIfo(String message){
        LovelyStandardDialog messageDialogs = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialogs.setTopColorRes(R.color.rejected);
        messageDialogs.setCancelable(false);
        messageDialogs.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialogs.setTitle("Info");
        messageDialogs.setMessage(message);
        messageDialogs.setPositiveButton("Ok", null);
        messageDialogs.show();
    }


}
