/*
 * Activity screen where the user picks a date and up to one GL per shift (three shifts), then
 * submits the assignment to the server. onCreate shows today's date, starts the GL list request
 * and wires the date picker, the three shift pickers and the submit button. A shift picker opens
 * showGlPopup over a copy of glOptions, and onGlPicked writes the chosen GL into that shift's
 * field and selectedGl slot. Submit runs validateFieldGl, then a confirmation dialog, then
 * submitAssignment, which sends apiDate and the three selectedGl values. State is shared through
 * public fields because the static methods and the helper listener and callback classes all
 * receive the activity instance.
 */
package com.calnovik.omas.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.omas.ui.AssignDateResponseCallback;
import app.omas.ui.DisposalAdapter;
import app.omas.ui.DisposalListCallback;
import app.omas.ui.FTWAssignClickListener;
import app.omas.ui.ResetDateClickListener;
import app.omas.ui.DisposalSearchWatcher;
import app.omas.ui.ToggleClickListener;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.omas.model.ClsMapingGLDisposalOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All fields are public, so the helper listener, adapter and callback classes that receive this
 * activity can read and write them directly.
 */
public class FTWAssignLRCSByDate extends AppCompatActivity {


    /**
     * Each GL field shows "number - name" for its shift, while the matching selectedGl field holds
     * only the number that is sent.
     */
    public EditText edt_gl1, edt_gl2,edt_gl3,edt_date;
    public RelativeLayout llt_date,llt_gl1, llt_gl2,llt_gl3;
    public Button btn_submit;
    public RelativeLayout rlt_master;

    public SharedPreferences opage;
    public PopupWindow pg;
    public Calendar myCalendar;
    /**
     * pathBefore is only filled from restored state in this class; submitAssignment turns it into
     * the evidence file name.
     */
    public String pathBefore;
    public String dateNow;
    public static FTWAssignLRCSByDate instance;
    public String captureMode;

    /**
     * apiDate always uses yyyyMMdd digits for the server, while tanggal and the date field are
     * display text whose format changes once a day is picked.
     */
    public String apiDate;
    public String tanggal;
    public FTWAssignLRCSByDate() {
    }

    /**
     * These request codes let onRequestPermissionsResult tell the two permission requests apart.
     */
    private static final int CAMERA_PERMISION = 1;
    private static final int GALERY_PERMISSION = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwfollowup_lrcs_by_date);

        new SecurePreferences(this);
        Context context = getApplicationContext();
        opage = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("header");
        getIntent().getStringExtra("notifKey");


        ActionBar action = getSupportActionBar();
        if (action != null) {
            ViewUtils.configureActionBarWithTitle(action, true, true, "Form Assign GL LRCS");
        }
        instance = this;
        edt_gl1 = findViewById(R.id.edt_gl_shift1);
        edt_gl2 = findViewById(R.id.edt_gl_shift2);
        edt_gl3 = findViewById(R.id.edt_gl_shift3);

        llt_gl1 = findViewById(R.id.pickGLshift1);
        llt_gl2 = findViewById(R.id.pickGLshift2);
        llt_gl3 = findViewById(R.id.pickGLshift3);
        btn_submit = findViewById(R.id.btn_submit);
        LinearLayout lnr_button = findViewById(R.id.lnr_button);
        rlt_master = findViewById(R.id.rlt_master);
        opage.getString("district", "");

        // myCalendar keeps the last picked day, so the picker reopens on it instead of on today.
        myCalendar = Calendar.getInstance();
        edt_date = findViewById(R.id.tgl);
        llt_date = findViewById(R.id.pickTgl);

        llt_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(FTWAssignLRCSByDate.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        // DatePicker months are zero-based like Calendar.MONTH, so the value is
                        // stored unchanged.
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updatePickedDate(myCalendar);
                    }

                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The field starts as yyyy-MM-dd text, and apiDate holds the same day as yyyyMMdd, so a
        // submit without picking a date sends today.
        tanggal = GeneralSetting.formatDate(new Date(), "yyyy-MM-dd");
        apiDate= GeneralSetting.formatDate(new Date(), "yyyyMMdd");
        edt_date.setText(tanggal);
        DateFormatter.showProgress(this, this.getResources().getString(R.string.please_wait), "Loading...");

        // Load the GL list shown in the shift pickers
        ServiceMtbu.getClientMtbu().getOCRGLDisposalAzure(opage.getString("token",""),"S06")
                .enqueue(new DisposalListCallback(FTWAssignLRCSByDate.this));

        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The confirmation dialog appears only when at least one shift field has text;
                // otherwise validateFieldGl has already shown its own message.
                if(validateFieldGl() !=false){
                    showDialogConfirm();
                }
            }
        });
        llt_gl1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The shift is passed as the string "1", "2" or "3", which onGlPicked uses to
                // choose the field.
                showGlPopup(FTWAssignLRCSByDate.this, "1");
            }
        });

        llt_gl2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showGlPopup(FTWAssignLRCSByDate.this, "2");
            }
        });

        llt_gl3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showGlPopup(FTWAssignLRCSByDate.this, "3");
            }
        });

    }

    /**
     * The check reads the visible text fields, not selectedGl1 to selectedGl3, and it fails only
     * when all three are empty.
     */
    private boolean validateFieldGl(){
        boolean isValidate =false;
        if ((ViewUtils.isTextEmpty(edt_gl1)) && (ViewUtils.isTextEmpty(edt_gl2)) &&(ViewUtils.isTextEmpty(edt_gl3))){
            showDialogIfo("Silakan pilih minimal 1 GL !");
        }else{
            isValidate = true;
        }
        return isValidate;
    }
    /**
     * The parameter is ignored and myCalendar is read instead; the only caller passes myCalendar,
     * so the result is the same. Locale.US keeps English month abbreviations whatever the device
     * locale is.
     */
    private void updatePickedDate(Calendar calendar) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        edt_date.setText(dateFormat.format(myCalendar.getTime()));
        apiDate=  new SimpleDateFormat("yyyyMMdd", Locale.US).format(myCalendar.getTime());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both cases only show a toast on denial; an empty grantResults array, as from a cancelled
        // request, also counts as denied.
        switch (requestCode) {
            case CAMERA_PERMISION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case GALERY_PERMISSION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            pathBefore = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
            selectedGl1 = savedInstanceState.getString("selectedGl1");
            selectedGl2 = savedInstanceState.getString("selectedGl2");
            selectedGl3 = savedInstanceState.getString("selectedGl3");
            // This runs after onCreate, so a saved apiDate replaces the today value set there, and
            // the default argument keeps the current value when the key is missing.
            apiDate = savedInstanceState.getString("apiDate", apiDate);

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onRestoreInstanceState.
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", captureMode);
        outState.putString("selectedGl1", selectedGl1);
        outState.putString("selectedGl2", selectedGl2);
        outState.putString("selectedGl3", selectedGl3);
        outState.putString("apiDate", apiDate);
    }

    /**
     * Only the Yes button leads to submitAssignment; No has no listener, so nothing is sent.
     */
    protected void showDialogConfirm() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage("Apakah anda yakin ingin menyimpan data ini ?");
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAssignment(FTWAssignLRCSByDate.this);
            }
        });

        dialog.setNegativeButton("No", null);
        dialog.show();
    }


    /**
     * Generic info dialog with a single Ok button; validateFieldGl uses it for its empty-selection
     * message.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog1.setTopColorRes(R.color.rejected);
        dialog1.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog1.setTitle("Info");
        dialog1.setMessage(msg);
        dialog1.setPositiveButton("Ok", null);
        dialog1.show();
    }


    /**
     * The pid comes from the launching intent's "pid" extra and the date from apiDate. Any shift
     * that was never picked or restored is sent as a null selectedGl value.
     */
    public static void submitAssignment(FTWAssignLRCSByDate ftwAssignLRCSByDate) {

        ClsLRCS cls = new ClsLRCS();
        cls.setPid(ftwAssignLRCSByDate.getIntent().getStringExtra("pid"));
        cls.setEvidence(ApiContainer.getFileNameFromPath(ftwAssignLRCSByDate.pathBefore));
        cls.setTanggal(ftwAssignLRCSByDate.apiDate);

        // The spinner dialog is handed to AssignDateResponseCallback together with the activity,
        // and nothing in this method dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(ftwAssignLRCSByDate);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress bar can only be found after show(), because the dialog builds its views at
        // that point.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ServiceMtbu.getClientMtbu().InsertGLLRCSTrans(ftwAssignLRCSByDate.opage.getString("token", ""), cls, ftwAssignLRCSByDate.selectedGl1, ftwAssignLRCSByDate.selectedGl2, ftwAssignLRCSByDate.selectedGl3)
                .enqueue(new AssignDateResponseCallback(ftwAssignLRCSByDate, progressDialog));

    }
     /**
      * These hold only GL numbers; onGlPicked writes them, and they are saved and restored across
      * recreation.
      */
     public String selectedGl1, selectedGl2,  selectedGl3;

     /**
      * showGlPopup copies this list every time it opens, so a popup opened while the list is still
      * empty shows no rows.
      */
     public List<ClsMapingGLDisposalOmas> glOptions = new ArrayList<>();

     public String dateBackup;

    /**
     * Each call inflates a new full-screen popup and stores it in activity.pg, replacing the
     * previous reference that onGlPicked later dismisses.
     */
    public static void showGlPopup(FTWAssignLRCSByDate activity, String shift) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl_omas, null);
        activity.pg = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView viewInstance = popupView.findViewById(R.id.close);
        viewInstance.setOnClickListener(new ResetDateClickListener(activity));
        ImageView search = popupView.findViewById(R.id.search);
        EditText srcText = popupView.findViewById(R.id.searchText);
        ImageView check = popupView.findViewById(R.id.check);
        TextView txtTitle = popupView.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih GL Shift " + shift);
        // The adapter gets its own list, so adding or removing rows there leaves glOptions
        // unchanged.
        List<ClsMapingGLDisposalOmas> dataDummy = new ArrayList<>();


        RecyclerView recycle = popupView.findViewById(R.id.rv_gl);
        recycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        for(ClsMapingGLDisposalOmas gl : activity.glOptions) {
            dataDummy.add(gl);
        }
        // The shift string is passed to the adapter so a picked row can be tied back to the shift
        // that opened the popup.
        DisposalAdapter dialogOlahAdapter = new DisposalAdapter(activity, dataDummy, shift);
        recycle.setAdapter(dialogOlahAdapter);
        srcText.addTextChangedListener(new DisposalSearchWatcher(activity, dialogOlahAdapter));
        search.setOnClickListener(new ToggleClickListener(activity, txtTitle, srcText));
        check.setOnClickListener(new FTWAssignClickListener(activity));

        // The popup is shown centered over rlt_master, which must already be bound by onCreate.
        activity.pg.showAtLocation(activity.rlt_master, Gravity.CENTER, 0, 0);
    }

    /**
     * Any shift other than "1" or "2" fills shift 3. For example, ("100", "Alpha", "2") sets the
     * second field to "100 - Alpha" and selectedGl2 to "100". pg must already have been set by
     * showGlPopup, because this method dismisses it.
     */
    public void onGlPicked(String glNumber, String glName, String shift){
        if(shift.equals("1")) {
            edt_gl1.setText(glNumber + " - " + glName);
            selectedGl1 = glNumber;
        } else if(shift.equals("2")) {
            edt_gl2.setText(glNumber + " - " + glName);
            selectedGl2 = glNumber;
        } else {
            edt_gl3.setText(glNumber + " - " + glName);
            selectedGl3 = glNumber;
        }
        this.pg.dismiss();
    }
}
