/*
 * Runs a coaching entry form. On creation it wires the views and, using the stored token, fetches
 * reference data: the employee profile, the ADMP programs and the competencies. Each list becomes
 * bottom-sheet choices whose values pack several fields joined with "&". The Ya/Tidak spinner
 * picks between the planned-program path (position 0) and the free competency path (position 1),
 * and the row adder, the validators and submitForm all branch on that position. A picked evidence
 * file comes back through onActivityResult with code 1 and is uploaded, while codes 2, 3, 5 and 6
 * write edited text into the detail row at indextemp. submitForm assembles the header, the details
 * and the evidence, and sendCoaching posts them, leaving the reply to SubmitCallback.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.model.ClsReferenceAdmpCoaching;
import com.calnovik.general.jiep.moving.model.ClsResultPelatihan;
import com.calnovik.general.jiep.moving.model.ClsSubmitAdmpCoaching;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomList;

import app.coaching.adapter.CoachingAdapter;
import app.coaching.form.AdmpCoachingToggleSpinnerListener;
import app.coaching.form.AdmpCoachingUploadCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.BottomListDialog;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.FilePicker;
import app.auth.account.MessageDialogHelper;
import app.data.remote.api.ApiClient;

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

/**
 * Fields are public so that helpers built with this activity can read and change form state;
 * SubmitCallback, for example, dismisses loadingDialog through its reference to the form.
 */
public class FormAdmpCoachingActivity extends AppCompatActivity {

    public SecurePreferences pref;
    public Calendar calendar;
    public TextView txtnrp;
    public TextView txtname;
    public TextView txtjabatan;
    public TextView txdept;
    public TextView txtdiv;
    public TextView txtdistrik;
    public CustomSpinner sp_informasi;
    public TextView tv_nama_program_admp;
    public EditText edt_kompetensi_admp;
    public TextView tv_kode_pengembangan;
    public TextView tv_nama_kompetensi;
    public RelativeLayout rLayoutAdmp, rLayoutKompetensi, rLayoutDocument, dateMulai;
    public TextView edtDocument;
    public EditText edtDateMulai;
    public RecyclerView recyclerView;
    public Button btnNewRisalah;
    public EditText edtHasil;
    public Button btnSubmit;
    public Button btnReject;
    /**
     * Replaced by each network call, so it always points at the dialog of the latest request;
     * SubmitCallback dismisses whatever this holds.
     */
    public MessageDialogHelper loadingDialog;
    /**
     * Filled by loadReference and appended to, never cleared; both stay empty until the reference
     * call succeeds, so the pickers open with no items before then.
     */
    public List<ClsBottomList>kompetensiBottomList = new ArrayList<>();
    public List<ClsBottomList>admpBottomList = new ArrayList<>();
    /**
     * Starts as an empty instance rather than null, so submitForm can read it even if the
     * reference call has not yet replaced it.
     */
    public ClsReferenceAdmpCoaching.Employee employee = new ClsReferenceAdmpCoaching().new Employee();
    public List<ClsReferenceAdmpCoaching.Competency> competency = new ArrayList<>();
    public List<ClsReferenceAdmpCoaching.ProgramAdmp> programAdmp = new ArrayList<>();
    /**
     * Holds the "&"-joined value of the last chosen competency, or null until one is chosen;
     * addDetail and submitForm split it and read indexes 1 to 3.
     */
    public String itemKompetensiActive;
    public String competencyValue;
    /**
     * Holds the "&"-joined value of the last chosen program, or null until one is chosen; split
     * for indexes 0, 1 and 4.
     */
    public String itemAdmpActive;
    public String name,path;
    public String uploadFileName;
    public int tempint1,tempint2,tempint3;
    /**
     * Rebuilt by addDetail and null until the first row is added, so the editor results for codes
     * 2 to 6 need at least one row to exist.
     */
    public CoachingAdapter adapter;
    /**
     * Must hold the index of the row whose editor was launched; onActivityResult writes the
     * returned text into that row.
     */
    public int indextemp;
    /**
     * Backing list shared by the adapter and the submit payload, so edits made to rows go straight
     * into what is sent.
     */
    public List<ClsSubmitAdmpCoaching.Detail> details = new ArrayList<>();

    /**
     * Shows a loading dialog, requests the reference with the token and, on success, fills the
     * profile views and builds both picker lists. On failure or a bad reply it offers a retry that
     * calls this method again, which shows a fresh dialog.
     */
    public final void loadReference() {
        loadingDialog = new MessageDialogHelper(this);
        loadingDialog.showMessage("Loading", "Getting Data Reference..");

        Call<ClsReferenceAdmpCoaching> call = ApiClient.getService().getReferenceAdmpCoaching(pref.getString("token"));
        call.enqueue(new Callback<ClsReferenceAdmpCoaching>() {
            @Override
            public void onFailure(Call<ClsReferenceAdmpCoaching> call, Throwable t) {

                loadingDialog.dismiss();

                ApiContainer.showLostDialog(FormAdmpCoachingActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        loadingDialog.dismiss();
                        loadReference();
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsReferenceAdmpCoaching> call, Response<ClsReferenceAdmpCoaching> response) {

                loadingDialog.dismiss();

                ClsReferenceAdmpCoaching resultAdmp = response.body();
                // A 2xx code alone is not enough: an empty body would leave resultAdmp null, so
                // both conditions must hold before isStatus is read.
                if (response.isSuccessful() && (resultAdmp != null)) {
                    if (resultAdmp.isStatus()) {

                        // These overwrite the defaults set at field declaration; submitForm later
                        // reads employee for the header.
                        competency = resultAdmp.getCompetency();
                        programAdmp = resultAdmp.getProgram_admp();
                        employee = resultAdmp.getEmployee();

                        txtnrp.setText(ApiContainer.valueOrNotAvailable(employee.getnRP(), ""));
                        txtname.setText(ApiContainer.valueOrNotAvailable(employee.getnAME(), ""));
                        txdept.setText(ApiContainer.valueOrNotAvailable(employee.getdEPT_DESC(), ""));
                        txtdiv.setText(ApiContainer.valueOrNotAvailable(employee.getdIV_CODE(), ""));
                        txtjabatan.setText(ApiContainer.valueOrNotAvailable(employee.getpOS_TITLE(), ""));
                        txtdistrik.setText(employee.getdSTRCT_CODE());

                        // The spinner starts at position 0 (Ya), the program path, so the
                        // competency picker starts disabled.
                        rLayoutKompetensi.setEnabled(false);

                        // Each list value packs the reference fields joined by "&"
                        for (ClsReferenceAdmpCoaching.ProgramAdmp programAdmp : programAdmp){

                            ClsBottomList bottomList = new ClsBottomList();
                            bottomList.setHeader(programAdmp.getkODE_PENGEMBANGAN());
                            bottomList.setSub_header(programAdmp.getnAMA_PROGRAM());
                            // Index map for this value: 0 competency code, 1 competency name, 2
                            // development code, 3 development name, 4 pID. The program picker
                            // reads 1, addDetail reads 4 and submitForm reads 0 and 1. The indexes
                            // stay correct only while no field contains "&".
                            String value = programAdmp.getkODE_KOMPETENSI()+"&"+programAdmp.getnAMA_KOMPETENSI()+"&"+
                                    programAdmp.getkODE_PENGEMBANGAN()+"&"+programAdmp.getnAMA_PENGEMBANGAN()+"&"+programAdmp.getpID();
                            bottomList.setValue(value);

                            admpBottomList.add(bottomList);
                        }

                        for (ClsReferenceAdmpCoaching.Competency competency : competency){

                            ClsBottomList list = new ClsBottomList();
                            list.setHeader(competency.getkODE_KOMPETENSI());
                            list.setSub_header(competency.getcODE_DESC_KOMPETENSI());
                            // Index map for this value: 0 type code, 1 competency code, 2
                            // competency name, 3 pID, 4 description. addDetail reads 3 and
                            // submitForm reads 1 and 2.
                            String value = competency.getkODE_JENIS()+"&"+competency.getkODE_KOMPETENSI()+"&"+
                                    competency.getnAMA_KOMPETENSI()+"&"+competency.getpID()+"&"+competency.getcODE_DESC_KOMPETENSI();
                            list.setValue(value);

                            kompetensiBottomList.add(list);
                        }
                    } else {
                        // A well-formed reply with a false status is shown as an error with the
                        // server remarks and offers no retry.
                        ApiContainer.showErrorDialog(FormAdmpCoachingActivity.this, resultAdmp.getRemarks());
                    }
                } else {
                    // Reached on a non-2xx code or an empty body; the retry reloads from scratch.
                    ApiContainer.showLostDialog(FormAdmpCoachingActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            loadReference();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 comes from the document picker opened by rLayoutDocument.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String extension = ApiContainer.getFileExtension(this, uri);
            String date = DateFormatter.formatNow("yyyyMMddHHmmss");
            String random = ApiContainer.randomDigits(8);

            // The cache name is a 14-digit timestamp, an underscore, 8 random digits, a dot and
            // the extension, such as "<timestamp>_12345678.pdf", so repeated picks do not
            // overwrite each other's copies.
            name = date + "_" + random + "." + extension;
            ContentUriCopier copier = new ContentUriCopier();
            // The content Uri is copied into the cache so that it can be sized and sent as a plain
            // File.
            path = copier.copyUriToCache(this, uri, name);
            File fileUpload = new File(path);
            long fileSizeInBytes = fileUpload.length();
            // The size is kept fractional, so anything above 2 MiB is refused.
            double fileSizeInMB = fileSizeInBytes / 1024.0 / 1024.0;

            // Worked numbers: 2,097,152 bytes gives exactly 2.0 and passes because the test is
            // strict, while 3,000,000 bytes gives about 2.86 and is refused before any upload
            // starts.
            if (fileSizeInMB > 2) {
                ApiContainer.showErrorDialog(FormAdmpCoachingActivity.this, "Maximal File 2Mb");
            } else {
                ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage("Uploading file...");
                pd.setCancelable(false);
                pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pd.show();

                // Tints the dialog's built-in spinner; this relies on the dialog having been
                // shown, because the view only exists after show().
                ProgressBar progressBar = pd.findViewById(android.R.id.progress);
                progressBar.getIndeterminateDrawable().setColorFilter(
                        Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                // The server-side name differs from the cache name: "moving", a random UUID, then
                // the extension taken from the cached path. It is kept in a field because the
                // upload callback is handed this activity.
                uploadFileName = "moving" + UUID.randomUUID().toString() + ApiContainer.fileExtensionOrEmpty(path);
                File file = new File(path);


                RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                List<MultipartBody.Part> uploadFiles = new ArrayList<>();
                // The file goes in the multipart field "files", and the next line adds a text part
                // "CSR" as the key argument.
                uploadFiles.add(MultipartBody.Part.createFormData("files", uploadFileName, description));
                RequestBody key = RequestBody.create(MediaType.parse("text/plain"), "CSR");


                // The upload runs asynchronously and its result is handled in
                // AdmpCoachingUploadCallback; this method does not fill edtDocument itself.
                ApiContainer.createFileService().uploadMultiple(pref.getString("token"), key, uploadFiles)
                        .enqueue(new AdmpCoachingUploadCallback(this,pd));
            }

        } else if (requestCode == 2 && resultCode == RESULT_OK){

            // Each editor returns its text in the "value" extra. For example, code 2 with
            // indextemp 1 sets the performance target of the second row.
            String value = data.getStringExtra("value");
            details.get(indextemp).setpERFOMANCE_TARGET(value);

            // Only the changed row is rebound, which keeps the other rows' on-screen state.
            adapter.notifyItemChanged(indextemp);

        }else if (requestCode == 3 && resultCode == RESULT_OK){

            // Codes 3, 5 and 6 follow the same pattern for coaching objectives, activity plan and
            // activity target.
            String value = data.getStringExtra("value");
            details.get(indextemp).setcOACHING_OBJECTIVES(value);

            adapter.notifyItemChanged(indextemp);

        }else if (requestCode == 5 && resultCode == RESULT_OK){

            String value = data.getStringExtra("value");
            details.get(indextemp).setaCTIVITY_PLAN(value);

            adapter.notifyItemChanged(indextemp);

        }else if (requestCode == 6 && resultCode == RESULT_OK){

            String value = data.getStringExtra("value");
            details.get(indextemp).setaCTIVITY_TARGET(value);

            adapter.notifyItemChanged(indextemp);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_admp_coaching);
        // Must be created before loadReference runs, because that method reads the token from it.
        pref = new SecurePreferences(this);
        String token = pref.getString("token");

        String menu = "Form ADMP Coaching";
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(menu);
        }

        // Holds the last chosen start date; the date picker opens on it and writes back into it.
        calendar = Calendar.getInstance();
        Calendar.getInstance();

        txtnrp = findViewById(R.id.txtnrp);
        txtname = findViewById(R.id.txtname);
        txtjabatan = findViewById(R.id.txtjabatan);
        txdept = findViewById(R.id.txdept);
        txtdiv = findViewById(R.id.txtdiv);
        txtdistrik = findViewById(R.id.txt_distrik);
        sp_informasi = findViewById(R.id.sp_informasi);
        tv_nama_program_admp = findViewById(R.id.tv_name_admp);
        edt_kompetensi_admp = findViewById(R.id.edt_name_admp);
        tv_kode_pengembangan = findViewById(R.id.tv_kode_pengembang);
        tv_nama_kompetensi = findViewById(R.id.tv_nama_kompetensi);
        rLayoutAdmp = findViewById(R.id.rl_program);
        rLayoutKompetensi = findViewById(R.id.rl_kompetensi);
        rLayoutDocument = findViewById(R.id.rl_file);
        dateMulai = findViewById(R.id.date_mulai);
        edtDocument = findViewById(R.id.edt_file);
        edtDateMulai = findViewById(R.id.edt_tanggal_mulai);
        recyclerView = findViewById(R.id.rv_risalah);
        btnNewRisalah = findViewById(R.id.btn_new);
        edtHasil = findViewById(R.id.edt_hasil_implementasi);
        btnSubmit = findViewById(R.id.btn_submit);
        btnReject = findViewById(R.id.btn_reject);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Called only after every view has been found, because the reply writes into the profile
        // text views.
        loadReference();

        // Order matters: position 0 ("Ya") is the program path and position 1 ("Tidak") is the
        // competency path, as tested in addDetail, submitForm and both button handlers.
        List<String> items = new ArrayList<>();
        items.add("Ya");
        items.add("Tidak");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        sp_informasi.setAdapter(adapter);

        sp_informasi.setOnClickListener(new AdmpCoachingToggleSpinnerListener(this));

        dateMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String myFormat = "yyyy-MM-dd";
                // Locale.US keeps ASCII digits whatever the device language is, so the server
                // always gets yyyy-MM-dd.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);

                DatePickerDialog dpViewer = new DatePickerDialog(FormAdmpCoachingActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based like Calendar.MONTH, so it is stored as given.
                        // The formatter then prints it one-based with two digits, so month index 2
                        // appears as "03".
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        edtDateMulai.setText(sdf.format(calendar.getTime()));
                    }
                }, mYear, mMonth, calendar.get(Calendar.DAY_OF_MONTH));

                Calendar now = Calendar.getInstance();

                // Capping the picker at the current moment stops a future start date from being
                // chosen.
                dpViewer.getDatePicker().setMaxDate(now.getTimeInMillis());
                dpViewer.show();
            }
        });

        rLayoutAdmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomListDialog dialog = new BottomListDialog(FormAdmpCoachingActivity.this);
                dialog.title = "Pilih Training";
                dialog.showSearch = true;
                // The dialog uses the list built by loadReference and is empty if the reference
                // has not arrived.
                dialog.items = admpBottomList;
                dialog.listener = new BottomListDialog.BottomListListener() {
                    @Override
                    public void onList(List<ClsBottomList> items) {

                    }

                    @Override
                    public void onItemSelect(ClsBottomList clsBottomList) {
                        tv_nama_program_admp.setText(clsBottomList.getSub_header());

                        itemAdmpActive = clsBottomList.getValue();

                        // Index 1 of a program value is the competency name, so choosing a program
                        // also fills the competency label.
                        String[] itemSplit = itemAdmpActive.split("&");
                        tv_nama_kompetensi.setText(itemSplit[1]);
                    }
                };
                dialog.openList();
            }
        });

        rLayoutKompetensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BottomListDialog dialog = new BottomListDialog(FormAdmpCoachingActivity.this);
                dialog.title = "Pilih Kompetensi";
                dialog.showSearch = true;
                dialog.items = kompetensiBottomList;
                dialog.listener = new BottomListDialog.BottomListListener() {
                    @Override
                    public void onList(List<ClsBottomList> items) {

                    }

                    @Override
                    public void onItemSelect(ClsBottomList clsBottomList) {
                        // Stores the whole packed value for later splitting, while the label shows
                        // the competency description.
                        itemKompetensiActive = clsBottomList.getValue();
                        tv_nama_kompetensi.setText(clsBottomList.getSub_header());
                    }
                };
                dialog.openList();
            }
        });

        rLayoutDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "mengakses media penyimpanan eksternal untuk mengambil file Upload Evidence";
                FilePicker filePicker = new FilePicker(title);
                filePicker.pickFile(FormAdmpCoachingActivity.this, 1, "*/*");
            }
        });

        btnNewRisalah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A row needs a selection on the current path, because addDetail splits the stored
                // value for that path.
                if (sp_informasi.getSelectedItemPosition() == 0){

                    if (tv_nama_program_admp.getText().toString().isEmpty()){
                        ApiContainer.showErrorDialog(FormAdmpCoachingActivity.this, "Pilih dahulu Program ADMP");
                    } else {
                        addDetail();
                    }

                } else {

                    if (tv_nama_kompetensi.getText().toString().isEmpty()){
                        ApiContainer.showErrorDialog(FormAdmpCoachingActivity.this, "Isi Dahulu nama Kompetensi");
                    } else {
                        addDetail();
                    }

                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel becomes true when any required field is blank. risalahCancel stays true
                // only while every detail row has a due date, and an empty list leaves it true.
                boolean cancel = false;
                boolean risalahCancel = true;

                if (edtDocument.getText().toString().isEmpty()
                        || edtDateMulai.getText().toString().isEmpty())
                    cancel = true;

                if (sp_informasi.getSelectedItemPosition() == 0){
                    if (tv_nama_program_admp.getText().toString().isEmpty()){
                        cancel = true;
                    }
                } else {
                    if (edt_kompetensi_admp.getText().toString().isEmpty()){
                        cancel = true;
                    } else if (tv_nama_kompetensi.getText().toString().isEmpty()){
                        cancel = true;
                    }
                }

                // Stops at the first row whose due date is null.
                for (int index = 0; index < details.size(); index++){

                    if (details.get(index).getdUE_DATE() == null) {
                        risalahCancel = false;
                        break;
                    }
                }

                // Submission needs both all fields filled and all rows dated, and then asks for
                // confirmation first.
                if (!cancel && risalahCancel) {

                    ApiContainer.showProblemBanner(FormAdmpCoachingActivity.this, "Konfirmasi", "Apakah anda yakin akan melakukan submit data?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {

                            submitForm();
                        }
                    });
                }else {
                    ApiContainer.showErrorDialog(FormAdmpCoachingActivity.this, "Pastikan Form Terisi semua");
                }

            }
        });

    btnReject.setOnClickListener(new View.OnClickListener()

    {
        @Override
        public void onClick (View v){
        // Closes the form without saving or sending anything.
        finish();

    }
    });

}


    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // There is only one case, so the missing break has no effect; the superclass call
            // still runs for every item.
            case android.R.id.home : finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds an empty detail row tied to the selected competency's pID: index 4 of a program value
     * or index 3 of a competency value. Both indexes hold the pID.
     */
    public void addDetail(){

        ClsSubmitAdmpCoaching coaching = new ClsSubmitAdmpCoaching();
        ClsSubmitAdmpCoaching.Detail detail = coaching.new Detail();

        if (sp_informasi.getSelectedItemPosition() == 0){

            String[] itemAdmpSplit = itemAdmpActive.split("&");
            detail.setpID_COMPETENCY(itemAdmpSplit[4]);

        } else {
            String[] itemKompetensiSplit = itemKompetensiActive.split("&");
            detail.setpID_COMPETENCY(itemKompetensiSplit[3]);
        }
        details.add(detail);
        // A new adapter is created on each add and stored in the field, so onActivityResult always
        // notifies the adapter that is currently shown.
        adapter = new CoachingAdapter(this, details);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the payload from the employee reference, the path-specific competency fields, the
     * start date, the optional result text, the shared detail list and the evidence text, then
     * sends it.
     */
    public void submitForm(){

        ClsSubmitAdmpCoaching submitCoaching = new ClsSubmitAdmpCoaching();
        ClsSubmitAdmpCoaching.Header header = submitCoaching.new Header();

        header.setdSTRCT_CODE(employee.getdSTRCT_CODE());
        header.setnRP(employee.getnRP());
        header.setnAMA(employee.getnAME());
        header.setpOSITION_ID(employee.getpOSITION_ID());
        header.setpOSITION_TITLE(employee.getpOS_TITLE());
        header.setdEPT_CODE(employee.getdEPT_CODE());
        header.setdEPT_DESC(employee.getdEPT_DESC());
        header.setdIV_CODE(employee.getdIV_CODE());
        header.setdIV_DESC(employee.getdIV_DESC());

        if (sp_informasi.getSelectedItemPosition() == 0){
            String[] itemAdmpSplit = itemAdmpActive.split("&");
            header.setiS_PLAN_ADMP(true);
            header.setaDMP_NAME(tv_nama_program_admp.getText().toString());
            // The development code is the same constant on both paths and is not taken from the
            // selected item.
            header.setkODE_PENGEMBANGAN("AD002");
            // Program value indexes 0 and 1 are the competency code and name.
            header.setkOMPETENSI_CODE(itemAdmpSplit[0]);
            header.setkOMPETENSI_NAME(itemAdmpSplit[1]);
        } else {
            String[] itemKompetensiSplit = itemKompetensiActive.split("&");
            header.setiS_PLAN_ADMP(false);
            header.setaDMP_NAME(edt_kompetensi_admp.getText().toString());
            header.setkODE_PENGEMBANGAN("AD002");
            // Competency value indexes 1 and 2 are the code and name; index 0 there is the type
            // code.
            header.setkOMPETENSI_CODE(itemKompetensiSplit[1]);
            header.setkOMPETENSI_NAME(itemKompetensiSplit[2]);
        }

        header.setcOACHING_DATE(edtDateMulai.getText().toString());
        // A blank result text is sent as the given default of "".
        header.setcOACHING_DESC_ADDITIONAL(ApiContainer.valueOrDefault(edtHasil.getText().toString(),""));

        submitCoaching.setHeader(header);
        // The same list object the adapter displays, so edits from the row editors are included.
        submitCoaching.setDetail(details);
        submitCoaching.setEvidence(edtDocument.getText().toString());

        sendCoaching(submitCoaching);
    }

    /**
     * Posts the payload and leaves the reply to SubmitCallback. The new loading dialog is stored
     * in the field that the callback dismisses, and the payload is handed over so that a retry
     * resends it unchanged.
     */
    public final void sendCoaching(ClsSubmitAdmpCoaching coaching) {
        loadingDialog = new MessageDialogHelper(this);
        loadingDialog.showMessage("Loading", "Submit ADMP Coaching");

        Call<ClsResultPelatihan> call = ApiClient.getService().submitAdmpCoaching(pref.getString("token"),coaching);
        call.enqueue(new SubmitCallback(this,coaching));
    }


}
