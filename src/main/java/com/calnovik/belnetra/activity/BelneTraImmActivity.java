/*
 * Shows a form for recording an instructor meeting: onCreate reads the token and user id from
 * SecurePreferences, shows the loading layout and starts two asynchronous Retrofit requests whose
 * callbacks receive this activity. Theme radio buttons show or hide a free-text theme field, a
 * date picker writes into dateEdit, and a full-screen popup lists the entries of glDataList.
 * Submit checks the fields in a fixed order, then after confirmation submitData reads every form
 * view into a map and enqueues an insert request handled by SaveImmCallback. The static helpers
 * take the activity as a parameter and work on its public fields directly.
 */
package com.calnovik.belnetra.activity;

import app.text.ViewUtils;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.api.ServiceBelneTra;
import com.calnovik.belnetra.model.ClsGetDataGL;
import com.calnovik.belnetra.model.ClsGetDataUmum;

import androidx.appcompat.app.AlertDialog;

import app.belnetra.adapter.GlImmAdapter;
import app.belnetra.ui.callback.ClusterClickListener;
import app.belnetra.callback.DismissClickListener;
import app.belnetra.callback.EmployeeDataCallback;
import app.belnetra.callback.GeneralDataCallback;
import app.belnetra.callback.ImmFinishClickListener;
import app.belnetra.callback.SaveImmCallback;
import app.belnetra.callback.SearchTextWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class BelneTraImmActivity extends AppCompatActivity {

    /**
     * Read back by submitData: nrpText and employeeNameText become the instructor NRP and name in
     * the submitted map.
     */
    public TextView nrpText, employeeNameText, districtText;
    public EditText dateEdit;
    public RelativeLayout pickDateLayout, pickGlLayout;

    public ClsGetDataUmum generalData;
    /**
     * Assigned by showGlPopup each time the list opens, so this field always refers to the most
     * recently shown popup.
     */
    public PopupWindow popupWindow;

    /**
     * The two GL fields are required by the submit checks, and materialEdit is sent as materi_msm.
     */
    public EditText glNrpEdit,glNameEdit,materialEdit;

    /**
     * Today's date as yyyy-MM-dd, used only as the first text of dateEdit; submitData reads the
     * edit field, so a picked date replaces it.
     */
    public String currentDate;
    /**
     * Keeps the last picked date, so reopening the picker starts from that date instead of today.
     */
    public Calendar calendar;

    /**
     * Assigned in onCreate, so each new instance overwrites the previous reference.
     */
    public static BelneTraImmActivity currentActivity;
    /**
     * Loading, error and content states; showGlPopup also uses masterLayout as the anchor for its
     * popup.
     */
    public RelativeLayout progressLayout, failledConnectLayout, masterLayout;
    /**
     * getCheckedRadioButtonId returns -1 when no theme is chosen, which the submit checks treat as
     * missing.
     */
    public RadioGroup themeGroup;
    /**
     * Each button maps to a theme string in submitData; only otherRadio makes otherThemeLayout
     * visible.
     */
    public RadioButton
            safetyAspectRadio,
            safetyCultureRadio,
            mtoRadio,
            productivityRadio,
            morRadio,
            sopRadio,
            projectIssueRadio,
            otherRadio;

    public EditText otherThemeEdit;
    public Button submitButton;
    public LinearLayout otherThemeLayout;

    public String  pidUser, token;
    public SecurePreferences preferences;

    /**
     * Passed to GlImmAdapter when the popup opens; it starts empty, so the popup has no rows until
     * the list is filled.
     */
    public List<ClsGetDataGL> glDataList = new ArrayList<>();

    /**
     * SplitCompat.installActivity makes code and resources from installed dynamic feature modules
     * reachable by this activity, and it needs the base context that super.attachBaseContext has
     * just attached.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opr_survei_imm);
        setTitle("Form Instruktur Mitra Meeting (IMM)");

        // Set before the requests start so that code holding only the static reference reaches
        // this instance.
        currentActivity = this;
        calendar = Calendar.getInstance();
        currentDate = ViewUtils.formatNowDefault("yyyy-MM-dd");

        // token and pidUser are read once here and passed to the employee request.
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        String roleName = preferences.getString("");
        String empName = preferences.getString("name");
        pidUser = preferences.getString("pid_user");


        nrpText = findViewById(R.id.nrp);
        employeeNameText = findViewById(R.id.nama_karyawan);
        districtText = findViewById(R.id.distrik);
        pickGlLayout = findViewById(R.id.pick_gl_new);
        pickDateLayout = findViewById(R.id.pickTglRencana);

        dateEdit = findViewById(R.id.tgl_data);
        glNrpEdit = findViewById(R.id.nrp_gl);
        glNameEdit = findViewById(R.id.nama_gl);
        materialEdit = findViewById(R.id.materi);
        otherThemeEdit = findViewById(R.id.other_tema);
        submitButton = findViewById(R.id.btn_submit);
        Button cancelButton = findViewById(R.id.btn_cancel);
        progressLayout = findViewById(R.id.prgs_master);
        failledConnectLayout = findViewById(R.id.failled_connect);
        masterLayout = findViewById(R.id.rlt_master);
        otherThemeLayout = findViewById(R.id.lnr_other_aspek_tema);

        themeGroup = findViewById(R.id.rg_tema_sepakat);

        safetyAspectRadio = findViewById(R.id.rb_aspek_safety);
        safetyCultureRadio = findViewById(R.id.rb_safety_culture);
        mtoRadio = findViewById(R.id.rb_mto);
        productivityRadio = findViewById(R.id.rb_produktivitas);
        morRadio = findViewById(R.id.rb_mor);
        sopRadio = findViewById(R.id.rb_sop);
        projectIssueRadio = findViewById(R.id.rb_project_issue);
        otherRadio = findViewById(R.id.rb_other);

        // Show only the progress layout while the employee data loads; EmployeeDataCallback gets
        // this activity so it can update its views.
        failledConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        ServiceBelneTra.getRetrofit().getEmpBelneTra(token, pidUser).enqueue(new EmployeeDataCallback(this));

        // Both requests are in flight at once, and because enqueue is asynchronous their callbacks
        // can finish in either order.
        failledConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        ServiceBelneTra.getRetrofit().getDataAllBelneTra(preferences.getString("token"), preferences.getString("pid_user"))
                .enqueue(new GeneralDataCallback(this));

        // Each listener acts only when its button becomes checked (b true); the uncheck event of
        // the old button is ignored because the newly checked one handles the layout.
        safetyAspectRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    otherThemeLayout.setVisibility(View.GONE);
                }
            }
        });

        safetyCultureRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    otherThemeLayout.setVisibility(View.GONE);
                }
            }
        });

        mtoRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    otherThemeLayout.setVisibility(View.GONE);
                }
            }
        });

        productivityRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    otherThemeLayout.setVisibility(View.GONE);
                }
            }
        });

        morRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    otherThemeLayout.setVisibility(View.GONE);
                }
            }
        });

        sopRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    otherThemeLayout.setVisibility(View.GONE);
                }
            }
        });

        projectIssueRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    otherThemeLayout.setVisibility(View.GONE);
                }
            }
        });

        // Paired with the listeners above, after any selection the free-text field is visible
        // exactly while otherRadio is checked.
        otherRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    otherThemeLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //Date Widget
        dateEdit.setText(currentDate);
        // The picker opens at the date held in calendar; its month is zero-based like
        // Calendar.MONTH (March arrives as 2), so the value is passed through unchanged.
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(BelneTraImmActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Writing into the shared calendar is what lets the next opening of the
                        // picker start from this date.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Locale.US keeps the digits ASCII whatever the device locale is.
                        ViewUtils.setFormattedDate(calendar, new SimpleDateFormat("yyyy-MM-dd", Locale.US), dateEdit);
                    }
                },
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        pickGlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGlPopup(BelneTraImmActivity.this);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first failing check sets the message: GL NRP, GL name, material, a
                // chosen theme, and the other-theme text only when otherRadio is checked.
                String alertMessage = "";

                if (ViewUtils.isTextEmpty(glNrpEdit)){
                    alertMessage = "";
                } else if (ViewUtils.isTextEmpty(glNameEdit)){
                    alertMessage = "";
                } else if (ViewUtils.isTextEmpty(materialEdit) || ViewUtils.isTextEmpty(materialEdit)){
                    alertMessage = "";
                } else if (themeGroup.getCheckedRadioButtonId() == -1){
                    alertMessage = "";
                } else if (ViewUtils.isTextEmpty(otherThemeEdit) && otherRadio.isChecked()){
                    alertMessage = "";
                } else {
                    alertMessage = "";
                }

                // A non-empty message shows an info dialog and nothing is sent; otherwise a
                // confirmation dialog is shown and submitData runs only from its Yes button.
                if (!TextUtils.isEmpty(alertMessage)){
                    com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraImmActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    infoDialog.setTopColorRes(R.color.rejected);
                    infoDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    infoDialog.setTitle("Info");
                    infoDialog.setMessage(alertMessage);
                    infoDialog.setPositiveButton("", null);
                    infoDialog.show();
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(BelneTraImmActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setButtonsColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirm");
                    confirmDialog.setMessage("Apakah Data Yang Anda Input Sudah Sesuai?");
                    confirmDialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitData(BelneTraImmActivity.this);
                        }
                    });
                    confirmDialog.setNegativeButton("", null);
                    confirmDialog.show();
                }
            }
        });


    }


    /**
     * Shows a dialog with a smile image whose only button runs ImmFinishClickListener;
     * setCancelable(false) blocks back-press and outside-touch dismissal, so that button is the
     * only way to close it.
     */
    public static void showMessageDialog(BelneTraImmActivity activity, String myMessage){
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.ic_smile);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, com.calnovik.onepama.R.style.Theme_AppCompat_Light_Dialog);
        builder.setMessage(myMessage);
        ImmFinishClickListener finishListener = new ImmFinishClickListener(activity);
        // params is the same builder object, so these calls configure the dialog that
        // builder.create() shows.
        AlertDialog.Builder params = builder;
        params.setPositiveButton("", finishListener);
        params.setView(imageView);
        params.setCancelable(false);
        builder.create().show();

    }

    /**
     * Inflates the GL list into a full-screen PopupWindow and stores it in activity.popupWindow;
     * the close, search and text-change handlers all receive the activity, and the search watcher
     * also gets the same adapter as the list.
     */
    public static void showGlPopup(BelneTraImmActivity activity) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given, so the popup size comes only from the MATCH_PARENT values passed to
        // PopupWindow.
        View popupView = inflater.inflate(R.layout.temp_daftar_gl, null);

        activity.popupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        RecyclerView recyclerView = popupView.findViewById(R.id.rv_gl);
        ImageView clsBtn = popupView.findViewById(R.id.close);
        ImageView searchBtn = popupView.findViewById(R.id.search);
        EditText editSearch = popupView.findViewById(R.id.searchText);
        TextView textTitle = popupView.findViewById(R.id.txtTitle);
        textTitle.setText("Data GL ");

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter is built directly on activity.glDataList rather than on a separate list.
        GlImmAdapter adapter = new GlImmAdapter(activity.glDataList);
        recyclerView.setAdapter(adapter);

        // event section
        clsBtn.setOnClickListener(new DismissClickListener(activity));
        searchBtn.setOnClickListener(new ClusterClickListener(activity, textTitle, editSearch));
        editSearch.addTextChangedListener(new SearchTextWatcher(activity, adapter));

        // masterLayout supplies the window token; with CENTER and zero offsets the popup fills the
        // screen.
        activity.popupWindow.showAtLocation(activity.masterLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Collects the form values, shows a spinner dialog, builds the request map and enqueues the
     * insert; SaveImmCallback receives the activity and the dialog.
     */
    public static void submitData(BelneTraImmActivity activity) {

        // A new random UUID per call, so submitting twice sends two different codes.
        String code = UUID.randomUUID().toString();

        // Shadows the field of the same name and takes the date shown in the form.
        String currentDate = activity.dateEdit.getText().toString();
        // District comes from preferences, not from districtText.
        String district = activity.preferences.getString("district");
        String nrpEmp = activity.nrpText.getText().toString();
        String nameEmp = activity.employeeNameText.getText().toString();
        String nrpGl = activity.glNrpEdit.getText().toString();
        String nameGl = activity.glNameEdit.getText().toString();
        String contentMsm = activity.materialEdit.getText().toString();
        Calendar calendar = Calendar.getInstance();
        // Default-locale format at minute precision in the device time zone.
        String insert_date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());

        // Only one button in the group can be checked, so at most one branch matches; the other
        // option sends whatever text the user typed.
        String agreeTheme = "";
        if (activity.safetyAspectRadio.isChecked()) {
            agreeTheme = "Safety Di Lokasi Kerja";
        } else if (activity.safetyCultureRadio.isChecked()) {
            agreeTheme = "Safety Culture Tim";
        } else if (activity.mtoRadio.isChecked()) {
            agreeTheme = "";
        } else if (activity.productivityRadio.isChecked()) {
            agreeTheme = "Produktivitas";
        } else if (activity.morRadio.isChecked()) {
            agreeTheme = "";
        } else if (activity.sopRadio.isChecked()) {
            agreeTheme = "SOP yang Berlaku Di Site";
        } else if (activity.projectIssueRadio.isChecked()) {
            agreeTheme = "Project Issue";
        } else if (activity.otherRadio.isChecked()) {
            agreeTheme = activity.otherThemeEdit.getText().toString();
        } else {
            agreeTheme = "";
        }

        // The dialog is shown before findViewById because its view hierarchy exists only after
        // show().
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        // filterMapPut receives the spinner drawable and the generated code and returns the
        // HashMap that the form fields are added to.
        HashMap<String, String> map = ViewUtils.filterMapPut(progressBar.getIndeterminateDrawable(),
                Color.parseColor(""), PorterDuff.Mode.SRC_IN, "", code);

        map.put("tanggal", currentDate);
        map.put("distrik", district);
        map.put("nrp_instruktur", nrpEmp);
        map.put("nama_instruktur", nameEmp);
        map.put("", nrpGl);
        map.put("nama_gl", nameGl);
        map.put("materi_msm", contentMsm);
        map.put("", agreeTheme);
        map.put("insert_date", insert_date);

        // The stored token authorises the insert.
        ServiceBelneTra.getRetrofit().insertDataBelneTraImm(activity.preferences.getString("token"), map)
                .enqueue(new SaveImmCallback(activity, progressDialog));


    }

}
