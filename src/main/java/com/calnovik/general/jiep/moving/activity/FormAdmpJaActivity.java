/*
 * An Android form screen that loads reference data for the signed-in user, collects a plan through
 * pickers, free-text screens and an evidence upload, then submits it. onCreate binds the views and
 * calls loadDataRef, whose callback fills the employee labels and builds the picker item lists.
 * The pickers store dash-joined selection strings in valueProgram or valueCompetency.
 * onActivityResult receives edited text for request codes 100 to 102 and, for 103, copies,
 * size-checks and uploads the chosen file at once. The submit button validates the fields, asks
 * for confirmation, copies them into submitAdmpJA and hands off to submitForm.
 */
package com.calnovik.general.jiep.moving.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.BottomListDialog;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.FilePicker;
import app.auth.account.MessageDialogHelper;
import app.coaching.form.AdmpJaToggleSpinnerListener;
import app.coaching.form.AdmpJaUploadCallback;
import app.data.remote.api.ApiClient;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.model.CLsSubmitAdmpJA;
import com.calnovik.general.jiep.moving.model.ClsReferenceAdmpJa;
import com.calnovik.general.jiep.moving.model.ClsReferenceAdmpJa.Competency;
import com.calnovik.general.jiep.moving.model.ClsReferenceAdmpJa.Employee;
import com.calnovik.general.jiep.moving.model.ClsReferenceAdmpJa.ProgramAdmp;
import com.calnovik.general.jiep.moving.model.ClsResultPelatihan;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsBottomList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Fields are public and shared between the view callbacks, the network callbacks and
 * onActivityResult; they hold the selections until submit copies them into the payload.
 */
public class FormAdmpJaActivity extends AppCompatActivity {
    public RelativeLayout startDateLayout, finishDateLayout, programLayout, competencyLayout, insertFileLayout;
    public EditText edtAdmpName, edtStartDate, edtFinishDate, edtShortDesc, edtTarget, edtResult;
    public Button btnReject, btnSubmit;
    public TextView txtNrp, txtName, txtPosition, txtDept, txtDiv, txtDistrict, txtProgram, txtCompetency, txtFile;
    public CustomSpinner spInfo;
    /**
     * Picker rows built by loadDataRef; each successful load appends to these lists and never
     * clears them.
     */
    public List<ClsBottomList> listCompetencyAdmpJa = new ArrayList<>();
    public List<ClsBottomList> listProgramAdmpJa = new ArrayList<>();
    public List<Competency> dtAdmpCompetency = new ArrayList<>();
    public List<ProgramAdmp> dtProgramAdmp = new ArrayList<>();
    /**
     * Starts as an empty Employee so the field is set before the reference response arrives;
     * loadDataRef then replaces it with the server's employee.
     */
    public Employee dtEmployee = new ClsReferenceAdmpJa().new Employee();
    /**
     * A single payload object; each confirmed submit overwrites its fields before sending, and a
     * retry resends the same object.
     */
    public CLsSubmitAdmpJA submitAdmpJA = new CLsSubmitAdmpJA();

    /**
     * valueProgram and valueCompetency hold the dash-joined value of the picked row, which is
     * split again on submit; filePath is the cache copy of the picked evidence file.
     */
    public String UploadfileName, valueProgram, valueCompetency, filePath;
    public MessageDialogHelper loadMessage;
    public SecurePreferences prefs;

    /**
     * Start and finish calendars; they give each date picker its initial date, and dateMulai also
     * gives the finish picker its minimum date.
     */
    public Calendar dateMulai, dateFinsh;

    /**
     * monthEnd is taken as a 1-based month, since the start-date callback subtracts one before
     * writing it to Calendar.MONTH.
     */
    public int yearEnd, monthEnd, dayEnd;


    /**
     * Shows a loading message, then enqueues the reference request with the stored token; every
     * outcome dismisses the message, and a transport failure or unsuccessful HTTP response offers
     * a dialog whose confirm calls this method again.
     */
    public final void loadDataRef() {
        loadMessage = new MessageDialogHelper(FormAdmpJaActivity.this);
        loadMessage.showMessage("Loading", "Getting Data Reference..");
        Call<ClsReferenceAdmpJa> call = ApiClient.getService().getReferenceAdmpJa(prefs.getString("token"));
        // now request is added into a queue
        call.enqueue(new Callback<ClsReferenceAdmpJa>() {
            @Override
            public void onResponse(Call<ClsReferenceAdmpJa> call, Response<ClsReferenceAdmpJa> response) {
                // Dismissed before any branch, so the loading message never stays up behind an
                // error or retry dialog.
                loadMessage.dismiss();
                ClsReferenceAdmpJa responseBody = response.body();
                if (response.isSuccessful() && responseBody != null) {

                    // A well-formed body can still report failure through its status flag; its
                    // remarks are then shown and no lists are built.
                    if (responseBody.isStatus()) {

                        dtAdmpCompetency = responseBody.getCompetency();
                        dtProgramAdmp = responseBody.getProgram_admp();
                        dtEmployee = responseBody.getEmployee();

                        //set employee
                        if (dtEmployee != null) {
                            txtNrp.setText(dtEmployee.getnRP());
                            txtName.setText(dtEmployee.getnAME());
                            txtDept.setText(dtEmployee.getdEPT_DESC());
                            txtDiv.setText(dtEmployee.getdIV_CODE());
                            txtPosition.setText(dtEmployee.getpOS_TITLE());
                            txtDistrict.setText(dtEmployee.getdSTRCT_CODE());
                        }
                        // The competency picker starts disabled, and a disabled view does not fire
                        // its click listener.
                        competencyLayout.setEnabled(false);
                        // Each competency value joins kODE_JENIS, kODE_KOMPETENSI and
                        // nAMA_KOMPETENSI with dashes, e.g. parts A, K1 and Lead give "A-K1-Lead";
                        // a dash inside any part would shift the positions later read by split.
                        for (Competency item : dtAdmpCompetency) {
                            ClsBottomList itemData = new ClsBottomList();
                            itemData.setHeader(item.getkODE_KOMPETENSI());
                            itemData.setSub_header(item.getcODE_DESC_KOMPETENSI());
                            itemData.setValue(item.getkODE_JENIS() + "-" + item.getkODE_KOMPETENSI() + "-" + item.getnAMA_KOMPETENSI());
                            listCompetencyAdmpJa.add(itemData);
                        }
                        // Each program value joins kODE_KOMPETENSI, nAMA_KOMPETENSI,
                        // kODE_PENGEMBANGAN and nAMA_PENGEMBANGAN, so index 0 of a split is the
                        // competency code and index 1 the competency name.
                        for (ProgramAdmp item : dtProgramAdmp) {
                            ClsBottomList itemData = new ClsBottomList();
                            itemData.setHeader(item.getkODE_PENGEMBANGAN());
                            itemData.setSub_header(item.getnAMA_PROGRAM());
                            itemData.setValue(item.getkODE_KOMPETENSI() + "-" + item.getnAMA_KOMPETENSI() + "-" + item.getkODE_PENGEMBANGAN() + "-" + item.getnAMA_PENGEMBANGAN());
                            listProgramAdmpJa.add(itemData);
                        }


                    } else {
                        ApiContainer.showErrorDialog(FormAdmpJaActivity.this, responseBody.getRemarks());
                    }
                } else {
                    // Only reached when no usable body came back, so the lists are still empty
                    // when the retry runs.
                    ApiContainer.showLostDialog(FormAdmpJaActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            loadDataRef();
                        }
                    });
                }


            }

            @Override
            public void onFailure(Call<ClsReferenceAdmpJa> call, Throwable t) {
                loadMessage.dismiss();
                ApiContainer.showLostDialog(FormAdmpJaActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        // loadDataRef creates a fresh loading helper itself, so this extra dismiss
                        // only affects the previous one.
                        loadMessage.dismiss();
                        loadDataRef();
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow simply closes the screen.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_admp_ja);
        // prefs must exist before loadDataRef runs, because the request reads the token from it.
        prefs = new SecurePreferences(this);
        String token = prefs.getString("token");
        // get action bar
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form ADMP JA");
        }

        // Both calendars start at the current date, which is where the pickers first open.
        dateMulai = Calendar.getInstance();
        dateFinsh = Calendar.getInstance();

        // set value user
        txtNrp = findViewById(R.id.txtnrp);
        txtName = findViewById(R.id.txtname);
        txtPosition = findViewById(R.id.txtjabatan);
        txtDept = findViewById(R.id.txdept);
        txtDiv = findViewById(R.id.txtdiv);
        txtDistrict = findViewById(R.id.txt_distrik);
        txtProgram = findViewById(R.id.tv_name_admp);
        TextView txtDevelopmentCode = findViewById(R.id.tv_kode_pengembang);
        txtCompetency = findViewById(R.id.tv_nama_kompetensi);
        spInfo = findViewById(R.id.sp_informasi);
        competencyLayout = findViewById(R.id.rl_kompetensi);
        startDateLayout = findViewById(R.id.date_mulai);
        finishDateLayout = findViewById(R.id.datePickAkhir);
        programLayout = findViewById(R.id.rl_program);

        edtAdmpName = findViewById(R.id.edt_name_admp);
        edtStartDate = findViewById(R.id.edt_tanggal_mulai);
        edtFinishDate = findViewById(R.id.edt_tanggal_akhir);
        edtShortDesc = findViewById(R.id.edt_deskripsi_singkat);
        edtTarget = findViewById(R.id.edt_target_harapan);
        edtResult = findViewById(R.id.edt_hasil_implementasi);
        txtFile = findViewById(R.id.edt_file);
        insertFileLayout = findViewById(R.id.rl_insert_file);
        btnReject = findViewById(R.id.btn_reject);
        btnSubmit = findViewById(R.id.btn_submit);
        // Called after every view is bound, so the asynchronous callback can safely write into the
        // labels.
        loadDataRef();

        // Submit branches on the selected position: position 0 uses a picked program, position 1 a
        // picked competency with a typed name.
        ArrayList<String> infoList = new ArrayList<String>();
        infoList.add("Ya");
        infoList.add("Tidak");
        ArrayAdapter<String> infoAdapter = new ArrayAdapter<String>(FormAdmpJaActivity.this, R.layout.temp_item_spinner3, infoList);
        infoAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        spInfo.setAdapter(infoAdapter);
        spInfo.setOnClickListener(new AdmpJaToggleSpinnerListener(this));

        // Opens at dateMulai; on pick it stores the start date, resets dateFinsh from yearEnd,
        // monthEnd and dayEnd, shows the start as yyyy-MM-dd and clears the finish text so a
        // finish date has to be chosen again after each new start.
        startDateLayout.setOnClickListener(view -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            DatePickerDialog dialog = new DatePickerDialog(FormAdmpJaActivity.this, R.style.DatePickerTheme, (datePicker, year, month, day_of_month) -> {
                dateMulai.set(Calendar.YEAR, year);
                dateMulai.set(Calendar.MONTH, month);
                dateMulai.set(Calendar.DAY_OF_MONTH, day_of_month);
                dateFinsh.set(Calendar.YEAR, yearEnd);
                dateFinsh.set(Calendar.MONTH, monthEnd - 1);
                dateFinsh.set(Calendar.DAY_OF_MONTH, dayEnd);
                ViewUtils.setFormattedDate(dateMulai, format, edtStartDate);
                edtFinishDate.getText().clear();
            }, dateMulai.get(Calendar.YEAR), dateMulai.get(Calendar.MONTH), dateMulai.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        });

        // The finish picker is only offered once a start date is shown; it opens at dateFinsh and
        // writes its pick back into dateFinsh and the finish field.
        finishDateLayout.setOnClickListener(view -> {
            if (!ViewUtils.isEditTextEmpty(edtStartDate)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DatePickerDialog dialog = new DatePickerDialog(FormAdmpJaActivity.this, R.style.DatePickerTheme, (datePicker, year, month, day_of_month) -> {
                    dateFinsh.set(Calendar.YEAR, year);
                    dateFinsh.set(Calendar.MONTH, month);
                    dateFinsh.set(Calendar.DAY_OF_MONTH, day_of_month);
                    ViewUtils.setFormattedDate(dateFinsh, format, edtFinishDate);
                }, dateFinsh.get(Calendar.YEAR), dateFinsh.get(Calendar.MONTH), dateFinsh.get(Calendar.DAY_OF_MONTH));
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(dateMulai.getTimeInMillis());
                DatePicker datePicker = dialog.getDatePicker();
                // the finish date may not be earlier than the start date
                ViewUtils.setMinDateAndShowB(dateMulai, datePicker, dialog);
            } else {
                ApiContainer.showErrorDialog(this, "Mohon pilih dahulu tanggal mulai pelatihan");
            }
        });

        // Choosing a program shows its name, keeps its full value, and fills txtCompetency with
        // the second dash part, e.g. "K1-Safety-D2-Basic" shows "Safety".
        programLayout.setOnClickListener(view -> {
            BottomListDialog bottomList = new BottomListDialog(FormAdmpJaActivity.this);
            bottomList.title = "Pilih Training";
            bottomList.showSearch = true;
            bottomList.items = listProgramAdmpJa;
            bottomList.listener = (new BottomListDialog.BottomListListener() {
                @Override
                public void onList(List<ClsBottomList> items) {
                }

                @Override
                public void onItemSelect(ClsBottomList item) {
                    txtProgram.setText(item.getSub_header());
                    valueProgram = item.getValue();
                    String[] dataProgram = valueProgram.split("-");
                    txtCompetency.setText(dataProgram[1]);
                }
            });
            bottomList.openList();

        });

        // Choosing a competency stores its value and shows its sub-header in the same
        // txtCompetency label the program picker writes to.
        competencyLayout.setOnClickListener(view -> {
            BottomListDialog bottomList = new BottomListDialog(FormAdmpJaActivity.this);
            bottomList.title = "Pilih Kompetensi";
            bottomList.showSearch = true;
            bottomList.items = listCompetencyAdmpJa;
            bottomList.listener = (new BottomListDialog.BottomListListener() {
                @Override
                public void onList(List<ClsBottomList> items) {
                }

                @Override
                public void onItemSelect(ClsBottomList item) {
                    valueCompetency = item.getValue();
                    txtCompetency.setText(item.getSub_header());
                }
            });
            bottomList.openList();

        });

        insertFileLayout.setOnClickListener(view -> {
            new FilePicker("mengakses media penyimpanan eksternal untuk mengambil file Upload Evidence").pickFile(this, 103, "*/*");
        });

        // The three free-text fields are edited in FreeTextActivity; request codes 100, 101 and
        // 102 map back to short description, result and target, and the current text goes out and
        // comes back under the "value" key.
        edtShortDesc.setOnClickListener(view -> {
            Intent myIntent = new Intent(FormAdmpJaActivity.this, FreeTextActivity.class);

            // Short description and result allow 30 to 500 characters; the target below allows 30
            // to 200.
            myIntent.putExtra("minInput", 30);
            myIntent.putExtra("maxInput", 500);
            ViewUtils.putEditTextExtra(edtShortDesc, myIntent, "value");

            startActivityForResult(myIntent, 100);
        });
        edtResult.setOnClickListener(view -> {
            Intent myIntent = new Intent(FormAdmpJaActivity.this, FreeTextActivity.class);
            myIntent.putExtra("minInput", 30);
            myIntent.putExtra("maxInput", 500);
            ViewUtils.putEditTextExtra(edtResult, myIntent, "value");
            startActivityForResult(myIntent, 101);
        });

        edtTarget.setOnClickListener(view -> {
            Intent myIntent = new Intent(FormAdmpJaActivity.this, FreeTextActivity.class);
            myIntent.putExtra("minInput", 30);
            myIntent.putExtra("maxInput", 200);
            ViewUtils.putEditTextExtra(edtTarget, myIntent, "value");
            startActivityForResult(myIntent, 102);
        });


        /**
         * Submit Form Button
         */
        btnSubmit.setOnClickListener(view -> {
            // Requires every text field and the file label to be non-empty; the two position
            // clauses read as implications, so position 0 also needs valueProgram and position 1
            // needs a name, competency text and valueCompetency, since && binds tighter than ||.
            boolean allTrue = false;
            if (!ViewUtils.isEditTextEmpty(edtTarget) &&
                    !ViewUtils.isTextEmpty(txtFile) &&
                    !ViewUtils.isEditTextEmpty(edtResult) &&
                    !ViewUtils.isEditTextEmpty(edtShortDesc) &&
                    !ViewUtils.isEditTextEmpty(edtStartDate) &&
                    !ViewUtils.isEditTextEmpty(edtFinishDate) &&
                    (spInfo.getSelectedItemPosition() != 0 || valueProgram != null) &&
                    (spInfo.getSelectedItemPosition() != 1 || !ViewUtils.isEditTextEmpty(edtAdmpName)
                            && !ViewUtils.isTextEmpty(txtCompetency) && valueCompetency != null)
            ) {
                allTrue = true;
            }
            if (allTrue) {
                // The payload is only filled and sent after the user confirms; cancelling leaves
                // everything unchanged.
                ApiContainer.showProblemBanner(this, "Konfirmasi", "Apakah anda yakin akan melakukan submit data?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog alertDialog) {
                        // Employee fields come from the reference response, not from the labels on
                        // screen.
                        submitAdmpJA.setdSTRCT_CODE(dtEmployee.getdSTRCT_CODE());
                        submitAdmpJA.setnRP(dtEmployee.getnRP());
                        submitAdmpJA.setnAMA(dtEmployee.getnAME());
                        submitAdmpJA.setpOSITION_ID(dtEmployee.getpOSITION_ID());
                        submitAdmpJA.setpOSITION_TITLE(dtEmployee.getpOS_TITLE());
                        submitAdmpJA.setdEPT_CODE(dtEmployee.getdEPT_CODE());
                        submitAdmpJA.setdEPT_DESC(dtEmployee.getdEPT_DESC());
                        submitAdmpJA.setdIV_CODE(dtEmployee.getdIV_CODE());
                        submitAdmpJA.setdIV_DESC(dtEmployee.getdIV_DESC());

                        submitAdmpJA.setiDENTITY_SUBMIT_DATE(ApiContainer.currentTimestamp());

                        // Given the program value layout, index 0 sends the program's
                        // kODE_KOMPETENSI and index 1 its nAMA_KOMPETENSI; both branches send the
                        // fixed development code "AD001" whatever row was picked.
                        if (spInfo.getSelectedItemPosition() == 0) {
                            // The validation requires a picked program here, so valueProgram is
                            // set.
                            String[] dataProgram = valueProgram.split("-");
                            submitAdmpJA.setiS_PLAN_ADMP(true);
                            submitAdmpJA.setaDMP_NAME(txtProgram.getText().toString());
                            submitAdmpJA.setkODE_PENGEMBANGAN("AD001");
                            submitAdmpJA.setkOMPETENSI_CODE(dataProgram[0]);
                            submitAdmpJA.setkOMPETENSI_NAME(dataProgram[1]);
                        } else {
                            // The validation requires a picked competency here, not only the
                            // txtCompetency text that the program picker also fills.
                            String[] dataCompetency = valueCompetency.split("-");
                            // With the competency value layout, index 0 is the kODE_JENIS part and
                            // index 1 the kODE_KOMPETENSI part of the picked row.
                            submitAdmpJA.setiS_PLAN_ADMP(false);
                            submitAdmpJA.setaDMP_NAME(edtAdmpName.getText().toString());
                            submitAdmpJA.setkODE_PENGEMBANGAN("AD001");
                            submitAdmpJA.setkOMPETENSI_CODE(dataCompetency[0]);
                            submitAdmpJA.setkOMPETENSI_NAME(dataCompetency[1]);
                        }
                        // Dates are sent exactly as displayed, in the yyyy-MM-dd format set by the
                        // pickers.
                        submitAdmpJA.setaDMP_JA_START_DATE(edtStartDate.getText().toString());
                        submitAdmpJA.setaDMP_JA_FINISH_DATE(edtFinishDate.getText().toString());
                        submitAdmpJA.setaDMP_JA_RESULT_DESCRIPTION(edtResult.getText().toString());
                        submitAdmpJA.setaDMP_JA_TARGET_DESCRIPTION(edtTarget.getText().toString());
                        submitAdmpJA.setaDMP_JA_SHORT_DESCRIPTION(edtShortDesc.getText().toString());

                        submitForm();
                    }
                });
            } else {
                // One message covers every missing field; nothing says which check failed.
                ApiContainer.showErrorDialog(FormAdmpJaActivity.this, "Pastikan Form Terisi semua");
            }
        });

        /**
         * Reject Form Button
         */
        btnReject.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Posts the current submitAdmpJA with the token; success shows the returned document number
     * and, on confirm, opens MovingActivity and closes this screen, while a reported failure shows
     * remarks and a transport or HTTP failure offers a retry of this same call.
     */
    public final void submitForm() {
        loadMessage = new MessageDialogHelper(FormAdmpJaActivity.this);
        loadMessage.showMessage("Loading", "Submit ADMP JA");
        Call<ClsResultPelatihan> call = ApiClient.getService().submitAdmpJa(prefs.getString("token"), this.submitAdmpJA);
        // now request is added into a queue
        call.enqueue(new Callback<ClsResultPelatihan>() {
            @Override
            public void onResponse(Call<ClsResultPelatihan> call, Response<ClsResultPelatihan> response) {
                loadMessage.dismiss();
                ClsResultPelatihan responseBody = response.body();
                if (response.isSuccessful() && responseBody != null) {

                    if (responseBody.isStatus()) {
                        ApiContainer.showMessageWithCallback(FormAdmpJaActivity.this, "Succses", responseBody.getNo_document(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                startActivity(new Intent(FormAdmpJaActivity.this, MovingActivity.class));
                                dialog.dismiss();
                                finish();
                            }
                        });

                    } else {
                        ApiContainer.showErrorDialog(FormAdmpJaActivity.this, responseBody.getRemarks());
                    }
                } else {
                    ApiContainer.showLostDialog(FormAdmpJaActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitForm();
                        }
                    });
                }


            }

            @Override
            public void onFailure(Call<ClsResultPelatihan> call, Throwable t) {
                loadMessage.dismiss();
                ApiContainer.showLostDialog(FormAdmpJaActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog SimpleAlertDialog) {
                        submitForm();
                    }
                });
            }
        });
    }

    /**
     * Only RESULT_OK results are handled; a cancelled text edit or file pick leaves the fields as
     * they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (imageReturnedIntent != null) {
                edtShortDesc.setText(imageReturnedIntent.getStringExtra("value"));
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (imageReturnedIntent != null) {
                edtResult.setText(imageReturnedIntent.getStringExtra("value"));
            }

        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            if (imageReturnedIntent != null) {
                edtTarget.setText(imageReturnedIntent.getStringExtra("value"));
            }

        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            Uri uri = imageReturnedIntent.getData();
            String mimeType = ApiContainer.getFileExtension(this, uri);
            // Builds a cache name of a yyyyMMddHHmmss timestamp, an underscore, eight random
            // digits, a dot and the extension from ApiContainer.getFileExtension, e.g.
            // "<stamp>_12345678.pdf".
            UploadfileName = DateFormatter.formatNow("yyyyMMddHHmmss") + "_" + ApiContainer.randomDigits(8) + "."
                    + mimeType;
            ContentUriCopier copier = new ContentUriCopier();
            // The content URI is copied into the cache under that name, and filePath is what both
            // the size check and the upload read.
            filePath = copier.copyUriToCache(this, uri, UploadfileName);
            // The file name is shown before the size check and cleared again when the file is
            // rejected, so the submit validation only passes for a file within the size limit.
            txtFile.setText(UploadfileName);
            // The size is read from the copied file at filePath.
            File file = new File(filePath);
            long fileSize = file.length();
            // The size is kept fractional, so anything above 2 MiB is refused.
            double fileSizeInMb = fileSize / 1024.0 / 1024.0;
            if (fileSizeInMb > 2) {
                ApiContainer.showErrorDialog(this, "Maximal File 2Mb");
                txtFile.setText("");
            } else {
                // Copies the field into a local of the same name for the upload steps.
                String filePath = this.filePath;
                // A non-cancelable spinner blocks the form during the upload and is passed to
                // AdmpJaUploadCallback along with the activity.
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Uploading file...");
                progressDialog.setCancelable(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                // Tints the dialog's indeterminate spinner drawable with the app colour.
                ProgressBar loading = progressDialog.findViewById(android.R.id.progress);
                Drawable drawable = loading.getIndeterminateDrawable();
                int colorCodeDark = Color.parseColor("#0065B3");
                drawable.setColorFilter(colorCodeDark, PorterDuff.Mode.SRC_IN);

                // The uploaded part gets its own name, "moving" plus a random UUID plus the
                // extension ApiContainer.fileExtensionOrEmpty returns, which differs from the
                // UploadfileName shown in txtFile.
                String unid = "moving" + UUID.randomUUID().toString() + ApiContainer.fileExtensionOrEmpty(filePath);
                File eviDence = new File(filePath);
                // The file goes in one multipart part named "files", next to a plain-text type
                // part holding "CSR".
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), eviDence);
                ArrayList<MultipartBody.Part> parts = new ArrayList<>();

                parts.add(MultipartBody.Part.createFormData("files", unid, reqFile));
                RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "CSR");
                // The upload starts as soon as a file is picked, independent of submit; its
                // response is handled by AdmpJaUploadCallback.
                ApiContainer.createFileService().uploadMultiple(prefs.getString("token"), type, parts)
                        .enqueue(new AdmpJaUploadCallback(this, progressDialog));
            }
        }
    }
}
