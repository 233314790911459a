/*
 * Shows a work order passed in through intent extras and lets the user approve it with a remark.
 * Two Retrofit requests are queued on create, one for the mechanic list and one for the work-order
 * header, each using the token from the "opage" preferences. Their results are handled by callback
 * classes that receive this activity. The Approve and Save buttons both open the same confirmation
 * dialog, and its Yes button calls submitApproval, which posts the pid and remark. Opening the
 * mechanic picker with Add sets approvalState to "1", and from then on back presses are ignored.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import app.quarotix.callback.DismissClickListener;
import app.quarotix.callback.MechanicEditToggleListener;
import app.quarotix.callback.MechanicFilterWatcher;
import app.quarotix.callback.MechanicListCallback;
import app.quarotix.callback.WoApproveCallback;
import app.quarotix.callback.WoApproveResetClick;
import app.quarotix.callback.WoHeaderCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsAbsen;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

/**
 * Most fields are public, and the activity itself is handed to every callback and listener class,
 * so those classes may read or change these views and lists.
 */
public class QuarotixFormApproveWoMechanic extends AppCompatActivity {

    public TextView woNumberText;
    public TextView woDescText;
    public TextView unitNomorText;
    public TextView lokasiUnitText;
    public TextView statusUnitText;
    public Button approveButton, rejectButton;
    /**
     * requestPid comes from the "pid" extra and is used twice: for the header request and in the
     * approval payload.
     */
    public String requestPid, approvalState, extraValue, extraText;
    public RecyclerView mekanikRecyclerView;
    private List<ClsAbsen> signList = new ArrayList<>();
    private ClsAbsen aGanti = new ClsAbsen();
    /**
     * This file only reads this list, never assigns it; it is handed to a new picker adapter on
     * each Add click, so it holds whatever it refers to at that moment.
     */
    public List<ClsListMekanikQuarotix> mekanikOptions;
    public PopupWindow popupWindow;
    public RelativeLayout masterLayout;
    public Button addButton;
    public EditText mekanikEdit, estimasiEdit, approveRemarkEdit;
    public List<ClsListMekanikQuarotix> selectedMekanik = new ArrayList<>();
    public Button clearAllButton;
    public Button saveButton;
    public SessionChecker pageHelper;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_form_approve_wo_mechanic);

        Calendar calendar = Calendar.getInstance();
        // The "token" and "nrp" values below come from this store; a missing key yields an empty
        // string rather than null.
        preferences = getApplicationContext().getSharedPreferences("opage",Context.MODE_PRIVATE);

        ClsAbsen serializableExtra = (ClsAbsen) getIntent().getSerializableExtra("clsAbsen");
        requestPid = getIntent().getStringExtra("pid");
        String wonumber = getIntent().getStringExtra("wo_number");
        // Starts at "0" so the back button works until the picker has been opened.
        approvalState = "0";

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,  "Approve WO Mechanic") ;
        }

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mekanikEdit = findViewById(R.id.edtlistmekanik);
        addButton = findViewById(R.id.btnadd);
        clearAllButton = findViewById(R.id.btnhapusall);
        saveButton = findViewById(R.id.btnsimpan);
        mekanikRecyclerView = findViewById(R.id.rv_gl);
        woNumberText = findViewById(R.id.txtwonumber);
        woDescText = findViewById(R.id.txtwodesc);
        unitNomorText = findViewById(R.id.txtunitnomor);
        lokasiUnitText = findViewById(R.id.txtlokasiunit);
        statusUnitText = findViewById(R.id.txtstatusunit);
        estimasiEdit = findViewById(R.id.edtestimasi);
        masterLayout = findViewById(R.id.rlt_master);
        approveRemarkEdit = findViewById(R.id.edt_approve);

        // The header views are filled from extras straight away, before the header request below
        // has a chance to return.
        woNumberText.setText(getIntent().getStringExtra("wonumber"));
        woDescText.setText(getIntent().getStringExtra("wodesc"));
        unitNomorText.setText(getIntent().getStringExtra("unitnomor"));
        lokasiUnitText.setText(getIntent().getStringExtra("lokasiunit"));
        statusUnitText.setText(getIntent().getStringExtra("statusunit"));
        estimasiEdit.setText(getIntent().getStringExtra("estdurasi"));
        approveButton = findViewById(R.id.btn_Approve);
        rejectButton = findViewById(R.id.btn_reject);

        // A blank remark stops the approval with an info dialog; only a non-blank remark reaches
        // the confirmation and so the request.
        approveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean validation = true;
                if (ViewUtils.textEquals(approveRemarkEdit,"")) {
                    validation = false;
                    showDialogIfo("Silahkan Isi Keterangan Approve");
                }
                if (validation){
                    showConfirmDialog("Are you sure want to send this order ?");
                }
            }
        });

        // Reject only closes the screen; no request is sent.
        rejectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Only the mechanic text is cleared; the option lists and approvalState stay as they are.
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mekanikEdit.setText("");
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both the estimate and the mechanic text must be non-blank; the confirmation this
                // opens sends the same approval request as the Approve button.
                if (!ViewUtils.textEquals(estimasiEdit,"") && !ViewUtils.textEquals(mekanikEdit,"") && mekanikEdit.getText().toString() != null) {
                    showConfirmDialog("Apakah anda yakin ingin memapingkan Mekanik ini?");
                } else {
                    ApiContainer.showAlertPlain(QuarotixFormApproveWoMechanic.this,"Warning","Pastikan semua kolom diisi!", com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
        this.pageHelper = new SessionChecker(this);
        // The session is checked before any network request is queued below.
        this.pageHelper.checkSessionExpired();

        // This spinner is shown before the mechanic-list request and is handed to
        // MechanicListCallback together with the activity.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(progressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress bar is looked up only after show(), once the dialog's views exist, and is
        // then tinted with the app colour.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<List<ClsListMekanikQuarotix>> user = ApiContainer.createAuthService().getQuarotixMekanikList(preferences.getString("token",""));
        user.enqueue(new MechanicListCallback(this,progressDialog));

        // Each click builds a new full-screen popup and a new adapter over mekanikOptions. It also
        // wires close, search toggle, confirm and live filtering to helper classes that get the
        // activity. approvalState becomes "1" first, which blocks the back button.
        addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                approvalState = "1";
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);

                // Kept in a field so the listener classes given the activity can reach the popup
                // later.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ImageView) popupView.findViewById(R.id.close)).setOnClickListener(new WoApproveResetClick(QuarotixFormApproveWoMechanic.this));
                ImageView searchButton = popupView.findViewById(R.id.search);
                EditText searchText = popupView.findViewById(R.id.searchText);
                ImageView checkButton = popupView.findViewById(R.id.check);
                TextView textView = popupView.findViewById(R.id.txtTitle);
                textView.setText("Pilih Mekanik");
                RecyclerView recyclerView2 = popupView.findViewById(R.id.rv_gl);
                recyclerView2.setLayoutManager(new LinearLayoutManager(QuarotixFormApproveWoMechanic.this, LinearLayoutManager.VERTICAL, false));
                MekanikAdapter adapter = new MekanikAdapter(QuarotixFormApproveWoMechanic.this,mekanikOptions);
                recyclerView2.setAdapter(adapter);

                searchButton.setOnClickListener(new MechanicEditToggleListener(QuarotixFormApproveWoMechanic.this,textView,searchText));

                checkButton.setOnClickListener(new DismissClickListener(QuarotixFormApproveWoMechanic.this));

                // The filter watcher is bound to this click's adapter, so typing filters only the
                // list in the popup being shown.
                searchText.addTextChangedListener(new MechanicFilterWatcher(QuarotixFormApproveWoMechanic.this,adapter));
                popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });
        // The user cannot type into the mechanic field; it changes only from code, such as the
        // clear-all button.
        mekanikEdit.setEnabled(false);

        // Header request for the work order named by requestPid; its result goes to
        // WoHeaderCallback with the activity.
        final Call<ClsQuarotixWOHeader> user2 = ApiContainer.createAuthService().GetDataHeader(this.preferences.getString("token",""),this.requestPid);

        StringBuilder b = new StringBuilder();
        b.append(preferences.getString("nrp",""));
        // Logs the stored "nrp" value under an empty tag.
        Log.d("",b.toString());
        user2.enqueue(new WoHeaderCallback(this));

        new MekanikAdapter(this,selectedMekanik);
        // Vertical linear layout for the selected-mechanic list; nested scrolling is turned off so
        // the list scrolls with its parent.
        mekanikRecyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(mekanikRecyclerView, true, LinearLayoutManager.VERTICAL, false));
        mekanikRecyclerView.setNestedScrollingEnabled(false);
    }

    // Back is ignored once the mechanic picker has been opened
    @Override
    public void onBackPressed() {
        // Back is honoured only while approvalState is not "1"; nothing in this file sets it back
        // to "0" after Add.
        if (!approvalState.equals("1")) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home arrow finishes the screen, then the item still goes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Non-cancelable info dialog with only an Ok button, so the user must tap Ok to leave it.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setCancelable(false);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Ok", (View.OnClickListener) null);
        messageDialog.show();
    }

    /**
     * Static and given the activity, so it can be called from any class holding it. The payload
     * carries only the pid and the approval remark; the estimate and mechanic text are not sent.
     * The loader is shown before the request is queued and is passed with the activity to
     * WoApproveCallback.
     */
    public static void submitApproval(QuarotixFormApproveWoMechanic activity) {
        ClsQuarotixWOHeader getMasterPersentaseKeluar = new ClsQuarotixWOHeader();
        getMasterPersentaseKeluar.setPid(activity.requestPid);
        getMasterPersentaseKeluar.setApproveremark(activity.approveRemarkEdit.getText().toString());

        ProgressDialog dialogLoader = new ProgressDialog(activity);
        dialogLoader.setMessage("Loading...");
        dialogLoader.setProgressStyle(dialogLoader.STYLE_SPINNER);
        dialogLoader.show();
        ProgressBar progressBar = dialogLoader.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The token is sent as the first argument, and the payload as the second.
        ApiContainer.createAuthService().ApproveWoMechanic(activity.preferences.getString("token",""),getMasterPersentaseKeluar)
                .enqueue(new WoApproveCallback(activity, dialogLoader));
    }

    /**
     * Shared by the Approve and Save buttons: Yes always calls submitApproval, whatever message
     * was shown, and No only closes the dialog.
     */
    public void showConfirmDialog(String msg) {

        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.colorPrimary);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage(msg);
        messageDialog.setPositiveButton("Yes", new View.OnClickListener() {
            public void onClick(View v) {
                submitApproval(QuarotixFormApproveWoMechanic.this);
            }
        });
        messageDialog.setNegativeButton("No", (View.OnClickListener) null);
        messageDialog.show();
    }

}
