/*
 * Collects a coaching-program form, uploads one evidence file, and posts the filled form with its
 * detail rows to the server. onCreate binds the views and starts loadReferenceData, which fills
 * the employee labels and the pick lists that the topic dialog and the detail rows draw on. The
 * spinner position picks the path: position 0 ("Ya") takes a topic from the loaded list and
 * prefills one detail row, and position 1 ("Tidak") takes a typed topic. The same position decides
 * which detail fields Submit demands and how buildAndSubmit fills the header. Rows live in the
 * shared details list, which setDetailField updates by position; postCoachingProgram sends the
 * payload, and the retry listeners call it again with the same object.
 */
package com.calnovik.general.jiep.moving.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.model.ClsReferenceCoachingProgram;
import com.calnovik.general.jiep.moving.model.ClsSubmitCoachingProgram;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomList;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.coaching.form.CoachingProgram2UploadCallback;
import app.coaching.form.CoachingModeSpinnerListener;
import app.coaching.adapter.CoachingProgressAdapter;
import app.auth.account.BottomListDialog;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.FilePicker;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormCoachingProgram2Activity extends AppCompatActivity {

    public RelativeLayout dateMulai,rlTopik,rlFile;
    public Calendar calendar;
    public EditText edtTanggalMulai,edtTopik,edtCatatanSebelumnya,edtTambahan;
    public TextView txtNrp,txtName,txtDept,txtDiv,txtJabatan,txtDistrik,tvFile,tvTopik;
    public CustomSpinner spCoach;
    public CoachingProgressAdapter adapter;
    public RecyclerView rvCoach;
    public Button btnSubmit,btnNew;
    /**
     * Holds the chosen topic's encoded "pid&note" value from the topic dialog.
     */
    public String topikValue;
    public LinearLayout llTambahan;
    public SecurePreferences prefs;
    /**
     * Path of the cache copy of the picked evidence file; it is set before the size check, so it
     * also holds an oversized file that was rejected.
     */
    public String evidencePath;
    /**
     * fileName names the cache copy as timestamp_random.ext; uploadName is the "moving"+UUID name
     * sent with the upload part.
     */
    public String fileName,uploadName;
    public MessageDialogHelper loadingDialog;
    /**
     * Display mode passed to every CoachingProgressAdapter built here; the add-row handler raises
     * it to 2 in spinner position 0, and this class itself never sets it back to 1.
     */
    public int mode = 1;
    /**
     * Pick-list entries built from the reference response; each list is appended to on every
     * successful load and is not cleared first.
     */
    public List<ClsBottomList> topikItems = new ArrayList<>();
    public List<ClsBottomList> themeItems = new ArrayList<>();
    public List<ClsBottomList> keywordItems = new ArrayList<>();
    public List<ClsBottomList> competencyItems = new ArrayList<>();
    public List<ClsBottomList> performanceItems = new ArrayList<>();

    /**
     * Starts as an empty Employee and is replaced by the server's employee in loadReferenceData;
     * buildAndSubmit copies its fields into the submission header.
     */
    public ClsReferenceCoachingProgram.Employee employee = new ClsReferenceCoachingProgram().new Employee();
    /**
     * Rows shown in rv_coach and sent as the submission's detail; Submit validates them and
     * buildAndSubmit attaches this list to the payload.
     */
    public List<ClsSubmitCoachingProgram.Detail> details = new ArrayList<>();
    public List<ClsReferenceCoachingProgram.RegulerCoachingProgram> regulerPrograms = new ArrayList<>();
    /**
     * Detail rows of earlier programs; the topic dialog copies the row whose program pid matches
     * the chosen topic into a fresh detail.
     */
    public List<ClsReferenceCoachingProgram.reguler_coaching_program_detail> regulerDetails = new ArrayList<>();
    public List<ClsReferenceCoachingProgram.Competency> competencies = new ArrayList<>();
    public List<ClsReferenceCoachingProgram.Keyword> keywords = new ArrayList<>();
    /**
     * Options handed to each CoachingProgressAdapter built in this class.
     */
    public List<String> hibHigOptions = new ArrayList<>();
    public List<String> performanceTargets = new ArrayList<>();
    public List<ClsReferenceCoachingProgram.Theme> themes = new ArrayList<>();

    /**
     * Static entry used by the retry listeners to resend a payload that is already built, without
     * reading the form again.
     */
    public static void submitProgram(FormCoachingProgram2Activity activity, ClsSubmitCoachingProgram program) {
        activity.postCoachingProgram(program);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 103 || resultCode != RESULT_OK) {
            return;
        }

        Uri uri = data.getData();

        // The extension comes from the picked Uri and is reused in the cache file name.
        String ext = ApiContainer.getFileExtension(FormCoachingProgram2Activity.this, uri);
        String timestamp = DateFormatter.formatNow("yyyyMMddHHmmss");
        String random = ApiContainer.randomDigits(8);
        // Gives a name such as <14-digit timestamp to the second>_<8 random digits>.pdf for a
        // picked PDF.
        fileName = timestamp + "_" + random + "." + ext;
        ContentUriCopier copier = new ContentUriCopier();
        // The content Uri is copied into the app cache first, so the size check and the upload
        // both work on a plain File path.
        String cachedPath = copier.copyUriToCache(this, uri, fileName);
        evidencePath = cachedPath;

        // Sizes the cached copy in bytes, so the 2 MB limit is checked without rounding.
        long fileSizeInBytes = new File(cachedPath).length();

        // The limit is 2 × 1024 × 1024 = 2,097,152 bytes; a file of exactly that size passes,
        // while one byte more shows the error and nothing is uploaded.
        if (fileSizeInBytes > 2L * 1024 * 1024) {
            ApiContainer.showErrorDialog(FormCoachingProgram2Activity.this, "Maximal File 2Mb");
            return;
        }

        String file = evidencePath;
        // A non-cancellable spinner blocks the screen while the upload runs; it is handed to the
        // upload callback together with this activity.
        ProgressDialog pd = new ProgressDialog(FormCoachingProgram2Activity.this);

        pd.setMessage("Uploading file...");
        pd.setCancelable(false);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();

        ProgressBar progressBar = pd.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The stored token goes in as the bearer argument of the upload call.
        String bearerToken = prefs.getString("token");

        // Generate unique filename
        uploadName = "moving" + UUID.randomUUID().toString() + ApiContainer.fileExtensionOrEmpty(file);

        // Build file part
        File fileToUpload = new File(file);
        // The cached file is sent as the body of the part under the multipart/form-data type.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), fileToUpload);

        ArrayList<MultipartBody.Part> multipartTemp = new ArrayList<>();
        // The list holds exactly one part, named "files", carrying uploadName instead of the cache
        // name; a "CSR" text part is sent alongside it.
        multipartTemp.add(MultipartBody.Part.createFormData("files", uploadName, requestBody));

        // Create request body for "CSR" text
        RequestBody csrPart = RequestBody.create(
                MediaType.parse("text/plain"), "CSR");

        // Make API call
        ApiContainer.createFileService().uploadMultiple(bearerToken, csrPart, multipartTemp)
                .enqueue(new CoachingProgram2UploadCallback(this, pd));
    }

    /**
     * Binds every view, starts the reference load, sets up the two-option spinner and attaches the
     * handlers for date, file, submit, topic and add-row; nothing is submitted from here directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_coaching_program2);
        // Preferences must exist before loadReferenceData runs, since that method reads the token
        // from them.
        prefs = new SecurePreferences(this);
        String token  =  prefs.getString("token");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Coaching Program");
        }

        // One Calendar is kept for the whole screen, so the date picker reopens on the last chosen
        // date.
        calendar = Calendar.getInstance();

        txtNrp = findViewById(R.id.txtnrp);
        txtName = findViewById(R.id.txtname);
        txtJabatan = findViewById(R.id.txtjabatan);
        txtDept = findViewById(R.id.txdept);
        txtDiv = findViewById(R.id.txtdiv);
        txtDistrik = findViewById(R.id.txt_distrik);
        tvFile = findViewById(R.id.tv_file);
        tvTopik = findViewById(R.id.tv_topik);
        spCoach = findViewById(R.id.sp_coach);

        edtTopik = findViewById(R.id.edt_topik);
        edtTanggalMulai = findViewById(R.id.edt_tanggal_mulai);
        edtCatatanSebelumnya = findViewById(R.id.edt_catatan_sebelumnya);
        edtTambahan = findViewById(R.id.edt_tambahan);
        llTambahan = findViewById(R.id.ll_tambahan);

        dateMulai = findViewById(R.id.date_mulai);
        rlTopik = findViewById(R.id.rl_topik);
        rvCoach = findViewById(R.id.rv_coach);
        rlFile = findViewById(R.id.rl_file);
        btnSubmit = findViewById(R.id.btn_submit);
        Button btnReject = findViewById(R.id.btn_reject);
        btnNew = findViewById(R.id.btn_new);

        RecyclerView.LayoutManager  layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCoach.setLayoutManager(layoutManager);

        // Starts the reference request only after the views are bound, because its callback writes
        // into the text views and lists found above.
        loadReferenceData();

        // Position 0 is "Ya" and position 1 is "Tidak"; the rest of the class branches on these
        // positions, so reordering this list changes every such check.
        List<String> coach = new ArrayList<>();
        coach.add("Ya");
        coach.add("Tidak");
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                R.layout.temp_item_spinner3, coach);

// Spinner dropdown list layout
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        spCoach.setAdapter(spinnerAdapter);

        spCoach.setOnClickListener(new CoachingModeSpinnerListener(this));

        dateMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locale.US keeps the formatted date in ASCII digits as yyyy-MM-dd, the text later
                // sent as the coaching date.
                final SimpleDateFormat dF = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                DatePickerDialog datePickerDialog;

// Create DatePickerDialog with Calendar's current date
                datePickerDialog = new DatePickerDialog(
                        FormCoachingProgram2Activity.this,
                        R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Only year, month and day are set; the month is zero-based as
                                // DatePicker reports it, which matches Calendar.MONTH.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                // Format the date and set it to EditText
                                ViewUtils.setFormattedDate(calendar, dF, edtTanggalMulai);
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );

                // A fresh Calendar for the current moment is given to the helper as the upper
                // bound, together with the dialog.
                Calendar maxDate = Calendar.getInstance();
                ViewUtils.setMaxDateAndShow(maxDate, datePickerDialog.getDatePicker(), datePickerDialog);
            }
        });

        rlFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FilePicker filePicker = new FilePicker(
                        "mengakses media penyimpanan eksternal untuk mengambil file Upload Evidence"
                );
                // Request code 103 is the one onActivityResult accepts; any MIME type may be
                // picked, and the size is checked only after the copy.
                filePicker.pickFile(FormCoachingProgram2Activity.this, 103, "*/*");

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Evidence text and start date are always required; the topic check depends on the
                // spinner, needing a typed topic for "Tidak" and a picked topic for "Ya".
                boolean validate = false;

                boolean condition1 = ViewUtils.isTextEmpty(tvFile);
                boolean condition2 = ViewUtils.isEditTextEmpty(edtTanggalMulai);

                // OPTION: selected item is "Tidak"
                if (spCoach.getSelectedItemPosition() == 1) {
                    boolean condition3 = ViewUtils.isEditTextEmpty(edtTopik);
                    validate = !condition1 && !condition2 && !condition3;
                } else {
                    // OPTION: selected item is "Ya"
                    boolean condition3NotE = ViewUtils.isTextEmpty(tvTopik);
                    validate = !condition1 && !condition2 && !condition3NotE;
                }

                if (validate){
                    boolean validateDetail = true;
                    // Row checks also follow the spinner: "Tidak" needs the planning fields on
                    // every row and "Ya" needs the realization fields. Only null counts as
                    // missing, so a field set to an empty string passes.
                    if (spCoach.getSelectedItemPosition() == 1){
                        for (int i = 0; i < details.size(); i++){
                            if(details.get(i).getDue_date() == null || details.get(i).getCoaching_theme() == null || details.get(i).getTarget_unit() == null ||
                                    details.get(i).getTarget_number() == null || details.get(i).getCoaching_objectives() == null ||
                                    details.get(i).getCoaching_keyword() == null || details.get(i).getPerformance_target() == null){
                                validateDetail = false;
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < details.size(); i++){
                            if(details.get(i).getRealization_number() == null || details.get(i).getRealization_unit() == null ||
                                    details.get(i).getProblem_identification() == null || details.get(i).getCorrective_action() == null){
                                validateDetail = false;
                                break;
                            }
                        }
                    }

                    if (validateDetail){
                        // An empty list passes both loops, so the zero-row case is caught here,
                        // after them; with all form fields filled and zero rows, the no-detail
                        // message shows instead of the generic one.
                        if (details.size() == 0){
                            ApiContainer.showErrorDialog(FormCoachingProgram2Activity.this, "Anda Belum menambakan detail Coaching");
                        } else {
                            // Nothing is sent until the confirm button is pressed; buildAndSubmit
                            // reads the form again at that moment.
                            ApiContainer.showProblemBanner(
                                    FormCoachingProgram2Activity.this,
                                    "Konfirmasi",
                                    "Apakah anda yakin akan melakukan submit data?",
                                    "Ya",
                                    "Tidak",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            buildAndSubmit(FormCoachingProgram2Activity.this);
                                        }
                                    }
                            );

                        }
                    } else {
                        ApiContainer.showErrorDialog(FormCoachingProgram2Activity.this, "Pastikan Form Terisi semua");
                    }
                }else {
                    ApiContainer.showErrorDialog(FormCoachingProgram2Activity.this, "Pastikan Form Terisi semua");
                }

            }
        });

        rlTopik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BottomListDialog dialog = new BottomListDialog(FormCoachingProgram2Activity.this);
                dialog.title = "Pilih Topik";
                dialog.showSearch = true;
                dialog.items = topikItems;
                dialog.listener = new BottomListDialog.BottomListListener() {
                            @Override
                            public void onItemSelect(ClsBottomList item) {
                                tvTopik.setText(item.getHeader());
                                topikValue = item.getValue();

                                // The value was built in loadReferenceData as "pid&note". If the
                                // note itself contains "&", only the text before that "&" is used.
                                // If the value has no "&" at all, parts[1] throws.
                                String[] parts = topikValue.split("&", -1);
                                String pid = parts[0];
                                String catatan = parts[1];

                                //Isi Catatan sebelumnya dari pilih topik sebelumnya
                                edtCatatanSebelumnya.setText(catatan);

                                // Choosing a topic replaces every row, including any added with
                                // the add-row button, with one row prefilled from the earlier
                                // program.
                                details.clear();

                                ClsSubmitCoachingProgram.Detail detail = new ClsSubmitCoachingProgram().new Detail();

                                // Matches the pid exactly. All matches write into the single
                                // detail object, so the
                                // last matching row wins. With no match, an empty row is added.
                                for (int i = 0; i < regulerDetails.size(); i++) {
                                    if(pid.equals(regulerDetails.get(i).getpID_COACHING_PROGRAM())){
                                        detail.setPid_coaching_program_before(regulerDetails.get(i).getpID_COACHING_PROGRAM());
                                        detail.setPid_deskripsi_coaching_before(regulerDetails.get(i).getpID_DESKRIPSI_COACHING());
                                        detail.setPerformance_target(regulerDetails.get(i).getpERFORMANCE_TARGET());
                                        detail.setPid_coaching_theme(regulerDetails.get(i).getPid_coaching_theme());
                                        detail.setCoaching_theme(regulerDetails.get(i).getCoaching_theme());
                                        detail.setCoaching_objectives(regulerDetails.get(i).getcOACHING_OBJECTIVES());
                                        detail.setPid_coaching_keyword(regulerDetails.get(i).getPid_coaching_keyword());
                                        detail.setCoaching_keyword(regulerDetails.get(i).getCoaching_keyword());
                                        detail.setPid_competency(regulerDetails.get(i).getpID_COMPETENCY());
                                        detail.setCompetency(regulerDetails.get(i).getcOMPETENCY());
                                        detail.setTarget_number(regulerDetails.get(i).getTarget_number());
                                        detail.setTarget_unit(regulerDetails.get(i).getTarget_unit());
                                    }
                                }

                                // The row is added even when no pid matched, leaving the user one
                                // blank row to fill.
                                details.add(detail);

                                // A new adapter is built over the details list with form type 1,
                                // whatever the spinner position.
                                adapter = new CoachingProgressAdapter(FormCoachingProgram2Activity.this, details, mode, hibHigOptions, 1);
                                rvCoach.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                rvCoach.setVisibility(View.VISIBLE);
                                // The extra-notes section becomes visible only once a topic has
                                // been chosen.
                                llTambahan.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onList(List<ClsBottomList> items) {

                            }
                        };
                dialog.openList();
            }
        });

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row may be added only after a topic exists for the current spinner position:
                // picked in position 0, typed in position 1.
                if((spCoach.getSelectedItemPosition() == 0 && !ViewUtils.isTextEmpty(tvTopik)) || (spCoach.getSelectedItemPosition() == 1 && !ViewUtils.isEditTextEmpty(edtTopik))){
                    FormCoachingProgram2Activity activity = FormCoachingProgram2Activity.this;
                    // Form type is 2 for "Ya" and 1 for "Tidak"; mode is also raised to 2 for "Ya"
                    // and keeps its earlier value otherwise.
                    int formType = activity.spCoach.getSelectedItemPosition() == 0
                            ? 2
                            : 1;
                    if (activity.spCoach.getSelectedItemPosition() == 0) {
                        activity.mode = 2;
                    }

                    ClsSubmitCoachingProgram.Detail detail = new ClsSubmitCoachingProgram().new Detail();
                    // New rows start with hig_or_hib set to "HIB" and their other fields unset, so
                    // they fail the Submit row check until those fields are filled.
                    detail.setHig_or_hib("HIB");
                    activity.details.add(detail);

                    // The adapter is rebuilt over the whole list on each add rather than being
                    // told of a single insert.
                    activity.adapter = new CoachingProgressAdapter(
                            activity,
                            activity.details,
                            activity.mode,
                            activity.hibHigOptions,
                            formType);
                    activity.rvCoach.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();

                    activity.rvCoach.setVisibility(View.VISIBLE);
                }else{
                    ApiContainer.showErrorDialog(FormCoachingProgram2Activity.this, "Pastikan anda memilih tema dan topik terlebih dahulu");
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow closes the form; the event is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes one text field of the row at pos. Field codes 1 to 7 map to objectives, target
     * number, target unit, realization number, realization unit, corrective action and problem
     * identification. Any other code changes nothing, and a pos outside details throws
     * IndexOutOfBoundsException from List.get.
     */
    public void setDetailField(int pos, int field, String value) {
        switch (field) {
            case 1:
                details.get(pos).setCoaching_objectives(value);
                break;
            case 2:
                details.get(pos).setTarget_number(value);
                break;
            case 3:
                details.get(pos).setTarget_unit(value);
                break;
            case 4:
                details.get(pos).setRealization_number(value);
                break;
            case 5:
                details.get(pos).setRealization_unit(value);
                break;
            case 6:
                details.get(pos).setCorrective_action(value);
                break;
            case 7:
                details.get(pos).setProblem_identification(value);
                break;
        }
    }

    /**
     * Fetches the reference data with the stored token behind a loading message, and every outcome
     * dismisses that message first. An unsuccessful response, a null body or a network failure
     * offers a retry that calls this method again. A body with status false shows its remarks and
     * stops without filling anything.
     */
    public final void loadReferenceData() {
        loadingDialog = new MessageDialogHelper(FormCoachingProgram2Activity.this);
        loadingDialog.showMessage("Loading", "Getting Data Reference..");
        ApiClient.getInstance()
                .getReferenceCoachingProgram(prefs.getString("token"))
                .enqueue(new Callback<ClsReferenceCoachingProgram>() {
                    @Override
                    public void onResponse(Call<ClsReferenceCoachingProgram> call, Response<ClsReferenceCoachingProgram> response) {
                        loadingDialog.dismiss();
                        ClsReferenceCoachingProgram body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            ApiContainer.showLostDialog(FormCoachingProgram2Activity.this, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    loadReferenceData();
                                }
                            });
                            return;
                        }
                        if (!body.isStatus()) {
                            ApiContainer.showErrorDialog(FormCoachingProgram2Activity.this, body.getRemarks());
                            return;
                        }

                        // Each field is replaced by the server's list object, dropping earlier
                        // contents; a null list in the body makes the loop over it below throw.
                        employee = body.getEmployee();
                        regulerPrograms = body.getReguler_coaching_program();
                        regulerDetails = body.getReguler_coaching_program_detail();
                        competencies = body.getCompetency();
                        keywords = body.getKeyword();
                        hibHigOptions = body.getHib_hig();
                        themes = body.getTheme();
                        performanceTargets = body.getPerformance_target();

                        txtNrp.setText(employee.getnRP());
                        txtName.setText(employee.getnAME());
                        txtDept.setText(employee.getdEPT_DESC());
                        txtDiv.setText(employee.getdIV_CODE());
                        txtJabatan.setText(employee.getpOS_TITLE());
                        txtDistrik.setText(employee.getdSTRCT_CODE());

                        // Topic entries show the topic title; their value joins the program pid
                        // and its extra note.
                        for (ClsReferenceCoachingProgram.RegulerCoachingProgram item : regulerPrograms) {
                            ClsBottomList bottomList = new ClsBottomList();
                            bottomList.setHeader(item.gettOPIK_TEMA_COACHING());
                            // Encodes "pid&note", which the topic selection later splits on "&".
                            bottomList.setValue(item.getpID_COACHING_PROGRAM()+"&"+item.getCATATA_TAMBAHAN());
                            topikItems.add(bottomList);
                        }
                        // Theme, keyword and competency entries use the same "pid&name" value
                        // layout; performance targets are plain strings used as both header and
                        // value.
                        for(ClsReferenceCoachingProgram.Theme item : themes){
                            ClsBottomList bottomList = new ClsBottomList();
                            bottomList.setHeader(item.getCoaching_theme());
                            bottomList.setValue(item.getPid_coaching_theme()+"&"+item.getCoaching_theme());
                            themeItems.add(bottomList);
                        }
                        for(ClsReferenceCoachingProgram.Keyword item : keywords){
                            ClsBottomList bottomList = new ClsBottomList();
                            bottomList.setHeader(item.getCoaching_keyword());
                            bottomList.setValue(item.getPid_coaching_keyword()+"&"+item.getCoaching_keyword());
                            keywordItems.add(bottomList);
                        }
                        for(ClsReferenceCoachingProgram.Competency item : competencies){
                            ClsBottomList bottomList = new ClsBottomList();
                            bottomList.setHeader(item.getcODE_DESC_KOMPETENSI());
                            bottomList.setValue(item.getpID()+"&"+item.getcODE_DESC_KOMPETENSI());
                            competencyItems.add(bottomList);
                        }
                        for(String item : performanceTargets){
                            ClsBottomList bottomList = new ClsBottomList();
                            bottomList.setHeader(item);
                            bottomList.setValue(item);
                            performanceItems.add(bottomList);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsReferenceCoachingProgram> call, Throwable t) {
                        loadingDialog.dismiss();
                        ApiContainer.showLostDialog(FormCoachingProgram2Activity.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                loadingDialog.dismiss();
                                loadReferenceData();
                            }
                        });
                    }
                });
    }

    /**
     * Builds the submission from the current form. Employee fields from the reference load go into
     * the header, and the spinner position then selects the topic source and the this-year flag.
     * Position 0 sets the flag true with the picked topic; position 1 sets it false with the typed
     * topic. Date and extra notes come from the same fields either way. The details list and the
     * evidence text from tvFile go in as they are.
     */
    public static void buildAndSubmit(FormCoachingProgram2Activity activity) {
        ClsSubmitCoachingProgram.Header header = new ClsSubmitCoachingProgram().new Header();
        ClsSubmitCoachingProgram submitData = new ClsSubmitCoachingProgram();

        header.setdSTRCT_CODE(activity.employee.getdSTRCT_CODE());
        header.setnRP(activity.employee.getnRP());
        header.setnAMA(activity.employee.getnAME());
        header.setpOSITION_ID(activity.employee.getpOSITION_ID());
        header.setpOSITION_TITLE(activity.employee.getpOS_TITLE());
        header.setdEPT_CODE(activity.employee.getdEPT_CODE());
        header.setdEPT_DESC(activity.employee.getdEPT_DESC());
        header.setdIV_CODE(activity.employee.getdIV_CODE());
        header.setdIV_DESC(activity.employee.getdIV_DESC());

        if (activity.spCoach.getSelectedItemPosition() == 0) {
            header.setiS_CHOACING_THIS_YEAR(true);
            header.settOPIK_TEMA_COACHING(activity.tvTopik.getText().toString());
            header.settANGGAL_COACHING(activity.edtTanggalMulai.getText().toString());
            header.setcATATA_TAMBAHAN(activity.edtTambahan.getText().toString());
        } else {
            header.setiS_CHOACING_THIS_YEAR(false);
            header.settOPIK_TEMA_COACHING(activity.edtTopik.getText().toString());
            header.settANGGAL_COACHING(activity.edtTanggalMulai.getText().toString());
            header.setcATATA_TAMBAHAN(activity.edtTambahan.getText().toString());
        }

        submitData.setHeader(header);
        submitData.setDetail(activity.details);
        submitData.setEvidence(activity.tvFile.getText().toString());

        activity.postCoachingProgram(submitData);
    }

    /**
     * Shows a fresh loading message and sends the payload with the stored token. SubmitCallback
     * receives both this activity and the payload, which the retry listeners read back to resend
     * the same payload.
     */
    public final void postCoachingProgram(ClsSubmitCoachingProgram programRealization) {
        loadingDialog = new MessageDialogHelper(FormCoachingProgram2Activity.this);
        loadingDialog.showMessage("Loading", "Submit Coaching Program");
        ApiClient.getInstance()
                .submitCoachingProgram(prefs.getString("token"), programRealization)
                .enqueue(new SubmitCallback(this, programRealization));
    }
}
