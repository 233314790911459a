/*
 * Shows one breakdown job order received in the intent and sends a request to move it to another
 * technician. onCreate hides the content behind a progress view and requests technician data for
 * the stored district, handing this activity to PengalihanCallback for the reply. The transfer
 * button stores the job id and current technician NRP on the activity, then opens a full-screen
 * popup that lists the technicians and has a search box. submitTransfer sends pidJobTask and
 * assigneeNrp to the server, and the two banner methods show the outcome. The static instance
 * field lets outside code reach the live screen.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARABreakdownList;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;

import app.util.ApiContainer;
import app.zaldara.listeners.DismissPopupClickListener;
import app.zaldara.listeners.FilterTextWatcher;
import app.zaldara.listeners.PengalihanCallback;
import app.zaldara.listeners.PengalihanSubmitCallback;
import app.zaldara.listeners.ToggleViewClickListener;
import app.zaldara.adapter.TechnicianAssignAdapter;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.zaldara.listeners.OpenAssignTechnicianListener;

import java.util.ArrayList;
import java.util.List;

public class PengalihanAssigmentActivity extends AppCompatActivity {

    /**
     * Form fields that fillForm fills from the breakdown. They are public, so any class given this
     * activity can reach them.
     */
    public EditText executorPosition, executorName, executorNrp, breakdownLocation, complaint;
    public EditText breakdownUnit, district, reporterPosition, reporterName, reporterNrp;
    public RelativeLayout headerLayout, progressLayout;
    public ScrollView contentScroll;
    /**
     * Opened on the "opage" preferences file and supplies the token and district used by the
     * requests.
     */
    public SharedPreferences prefs;
    public ClsZALDARABreakdownList breakdown;
    public PopupWindow operatorPopup;
    public Button transferButton;
    /**
     * technicianNrpp and pidJobTask are copied from the breakdown when the transfer button is
     * pressed. assigneeNrp is never set in this class, yet submitTransfer sends it with
     * pidJobTask.
     */
    public String technicianNrpp, token, pidJobTask, assigneeNrp;
    /**
     * Starts empty. The popup adapter is built from whatever this list holds at the moment of the
     * click.
     */
    public List<tbl_zaldara_tecnician> technicians = new ArrayList<>();
    public boolean busy = false;

    /**
     * Holds the most recently created instance, so outside code can reach the live screen. It is
     * cleared when that instance is destroyed.
     */
    public static PengalihanAssigmentActivity instance;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat.installActivity runs after super.attachBaseContext, so this activity can use
        // code and resources from dynamically installed split modules.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengalihan_assigment);
        this.setTitle("Pengalihan Job Order");
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        token = prefs.getString("token", "");
        // Set before the request below is queued, so the static reference is in place before any
        // reply can arrive.
        instance = this;
        transferButton = findViewById(R.id.btn_alihkan);
        executorPosition = findViewById(R.id.edit_posisi_pelaksana);
        executorName = findViewById(R.id.edit_name_pelaksana);
        executorNrp = findViewById(R.id.edit_nrp_pelaksana);
        breakdownLocation = findViewById(R.id.edit_breakdown_location);
        complaint = findViewById(R.id.edit_keluhan);
        breakdownUnit = findViewById(R.id.edit_unit_breakdown);
        district = findViewById(R.id.edit_district);
        reporterPosition = findViewById(R.id.edit_posisi);
        reporterName = findViewById(R.id.edit_name);
        reporterNrp = findViewById(R.id.edit_nrp);
        headerLayout = findViewById(R.id.header);
        progressLayout = findViewById(R.id.prgs_master);
        contentScroll = findViewById(R.id.content);
        // Read before the request is made. fillForm and the transfer click both use it, and
        // fillForm closes the screen when it is null.
        breakdown = (ClsZALDARABreakdownList) getIntent().getSerializableExtra("assign_job_list");

        // Nothing in this class shows the content again or hides the progress layout, so that is
        // left to the code that handles the technician reply.
        contentScroll.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Sends the stored token and district, each an empty string when missing. The call is
        // enqueued asynchronously, and the reply goes to PengalihanCallback together with this
        // activity.
        ApiContainer.getZaldaraApi().getTechnicianData(prefs.getString("token", ""), prefs.getString("district", "")).enqueue(new PengalihanCallback(this));

        transferButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The breakdown must be non-null here. Its job id is stored in pidJobTask, which
                // submitTransfer later reads.
                String nrpNeedRemoved = breakdown.technician_nrpp;
                String pid = breakdown.pid_job_task;
                technicianNrpp = nrpNeedRemoved;
                pidJobTask = pid;

                // A list size is never negative, so this block never runs.
                if (technicians.size() < 0) {
                    technicians = SugarRecord.listAll(tbl_zaldara_tecnician.class);
                    tbl_zaldara_tecnician removeObj = null;
                    for (tbl_zaldara_tecnician technician : technicians) {
                        if (technician.employee_id.equals(nrpNeedRemoved)) {
                            removeObj = technician;
                            break;
                        }
                    }
                    if (removeObj != null) technicians.remove(removeObj);
                }

                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the view becomes the content of a
                // PopupWindow rather than part of this activity's layout.
                View customView = layoutInflater.inflate(R.layout.zaldara_daftar_operator, null);
                // MATCH_PARENT in both directions makes the popup cover the screen. It is kept in
                // the public operatorPopup field, and each click replaces the previous popup
                // object.
                operatorPopup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView closeBtn = customView.findViewById(R.id.close);
                closeBtn.setOnClickListener(new DismissPopupClickListener(PengalihanAssigmentActivity.this));
                ImageView searchView = customView.findViewById(R.id.search);
                LinearLayout searchLayout = customView.findViewById(R.id.ll_search);
                // The search box id comes from the com.calnovik.onepama R class, not from the
                // general R class used for the other views.
                EditText searchText = customView.findViewById(com.calnovik.onepama.R.id.edt_search);
                TextView titleView = customView.findViewById(R.id.txtTitle);
                RelativeLayout layoutNoData = customView.findViewById(R.id.no_data);
                titleView.setText("Data Technician");
                RecyclerView recyclerView = customView.findViewById(R.id.rv_operator_zaldara);
                LinearLayoutManager layoutManager = new LinearLayoutManager(PengalihanAssigmentActivity.this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                TechnicianAssignAdapter adapter = new TechnicianAssignAdapter(PengalihanAssigmentActivity.this, technicians, pid, 3);
                recyclerView.setAdapter(adapter);
                // Picks the list or the no-data view only once, from the adapter's list size when
                // the popup is built. Later filtering does not re-run this check here.
                if (adapter.technicians.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                }
                // The search icon toggles between the title and the search bar, and typing in the
                // search box filters this adapter.
                searchView.setOnClickListener(new ToggleViewClickListener(PengalihanAssigmentActivity.this, titleView, searchLayout, searchView));
                searchText.addTextChangedListener(new FilterTextWatcher(PengalihanAssigmentActivity.this, adapter));
                // headerLayout only provides the window to attach to. With Gravity.CENTER and zero
                // offsets, the full-size popup sits centered on the screen.
                operatorPopup.showAtLocation(headerLayout, Gravity.CENTER, 0, 0);
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Cleared only while the static field still points at this instance, so a newer instance
        // is not lost. Example: A is created, then B is created (instance = B), then A is
        // destroyed, and instance stays B.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Copies ten breakdown values into the form: the reporter's name, NRP and position, the
     * district, the executor's name, NRP and position, the unit, the complaint and the location.
     * If no breakdown came with the intent, it shows a short toast and finishes the activity
     * instead.
     */
    public static void fillForm(PengalihanAssigmentActivity activity) {
        if (activity.breakdown != null) {
            activity.reporterName.setText(activity.breakdown.nama_pelapor);
            activity.reporterNrp.setText(activity.breakdown.nrp_pelapor);
            activity.reporterPosition.setText(activity.breakdown.jabatan_pelapor);
            activity.district.setText(activity.breakdown.dstrct_code);
            activity.executorName.setText(activity.breakdown.pelaksana);
            activity.executorNrp.setText(activity.breakdown.technician_nrpp);
            activity.executorPosition.setText(activity.breakdown.jabatan_pelaksana);
            activity.breakdownUnit.setText(activity.breakdown.breakdown_unit);
            activity.complaint.setText(activity.breakdown.keluhan);
            activity.breakdownLocation.setText(activity.breakdown.breakdown_locations);
        } else {
            Toast.makeText(activity, "Data belum tersedia.", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    /**
     * Shows a spinner dialog, then sends the move request with the stored token, pidJobTask and
     * assigneeNrp. pidJobTask stays null until the transfer button has been pressed. The dialog
     * goes to PengalihanSubmitCallback along with the activity, and nothing here dismisses it.
     */
    public static void submitTransfer(PengalihanAssigmentActivity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Sending request ...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The progress bar can be found only after show(), because ProgressDialog builds its views
        // when it is first shown. The bar is tinted with a fixed color through SRC_IN.
        ProgressBar spinner = progressDialog.findViewById(android.R.id.progress);
        spinner.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiContainer.getZaldaraApi().syncMoveJob(activity.token, activity.pidJobTask, activity.assigneeNrp)
                .enqueue(new PengalihanSubmitCallback(activity, progressDialog));
    }

    /**
     * Static and needs only a Context, so it can be called without an instance. It shows a
     * "Failed" title, the given message and a Cancel button that has no listener of its own.
     */
    public static void showFailureBanner(Context mContext, String message){
        LovelyStandardDialog mDialog = new LovelyStandardDialog(mContext, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        mDialog.setTopColorRes(R.color.rejected);
        mDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        mDialog.setTitle("Failed");
        mDialog.setMessage(message);
        mDialog.setNegativeButton("Cancel", null);
        mDialog.show();

    }

    /**
     * The transfer's confirmation: OK opens the assignment list again in place of this screen
     * (OpenAssignTechnicianListener).
     */
    public void showSuccessBanner(Context mContext, String message){
        LovelyStandardDialog mDialog = new LovelyStandardDialog(mContext, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        mDialog.setTopColorRes(R.color.colorPrimary);
        mDialog.setButtonsColorRes(R.color.colorPrimary);
        mDialog.setIcon(R.drawable.temp_ic_true_saving);
        mDialog.setTitle("Success");
        mDialog.setMessage(message);
        // Not cancelable, so a back press or an outside tap does not close it. OK is the only way
        // forward.
        mDialog.setCancelable(false);
        mDialog.setPositiveButton("OK", new OpenAssignTechnicianListener(this));
        mDialog.show();
    }
}
