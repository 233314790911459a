/*
 * Loads the saved FSFI record for one QC number, lets the user edit its two currency amounts,
 * attach a spreadsheet or PDF, and submit the result. onCreate reads the intent extras, wires the
 * views and listeners, then calls getData. getData fills the amount fields, and their watchers
 * turn the text into raw digit strings. It also stores the same file name and path in both the
 * current and the initial fields. Picking a file runs onActivityResult, which copies the file into
 * the cache and uploads it. The submit button reaches submit only when both amounts are non-zero,
 * a file name is present, and the file name or path differs from the initial pair that getData
 * stored.
 */
package com.calnovik.new_points.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsInputFsfi;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.ui.callback.InputFsfiUploadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputFsfiActivity extends AppCompatActivity {
    public SecurePreferences preferences;
    /**
     * header becomes the action bar title, noQc is sent with both the load and the submit, and
     * namaTim is shown until getData replaces it with the server's team name.
     */
    public String header, noQc, namaTim;

    public MessageDialogHelper progressDialog;
    public LinearLayout progressLayout, failedLayout, masterLayout;
    public Button tryAgainButton;
    public TextView failedDescView, namaTimView, failedCodeView, noQcView, fileNameView;

    public LinearLayout pickFileLayout, preFileLayout;
    public ImageView cancelFileImage;
    /**
     * filePath and fileName are what submit sends. initialFilePath and initialFileName keep the
     * values from the last getData, so the submit check can tell whether the file has changed
     * since loading.
     */
    public String filePath, fileName, initialFileName, initialFilePath;
    /**
     * Path of the local cached copy made in onActivityResult. The cancel and reset buttons delete
     * that file; they do not touch the server copy.
     */
    public String selectedFilePath;

    public EditText netQualityIncomeEdit, manfaatPotensiEdit, projectDevelopmentEdit, projectEvaluationEdit, projectRunningEdit;
    /**
     * Each *Text field holds the formatted string the watcher last wrote into its EditText, and
     * the guard compares against it. Each *Value field holds the bare digits that submit parses
     * with Long.parseLong.
     */
    public String netQualityIncomeText, netQualityIncomeValue, manfaatPotensiText, manfaatPotensiValue;
    public Button submitButton, resetButton;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The layout and many view ids come from the com.calnovik.onepama.new_points R class.
        // SplitCompat.install lets this activity reach code and resources delivered as a Play
        // Feature Delivery split module.
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.new_points.R.layout.activity_input_fsfi);

        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        noQc = getIntent().getStringExtra("no_qc");
        namaTim = getIntent().getStringExtra("nama_tim");

        progressDialog = new MessageDialogHelper(InputFsfiActivity.this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedDescView = findViewById(R.id.tv_failed_desc);
        failedCodeView = findViewById(R.id.tv_failed_code);

        masterLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_master);
        noQcView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nomor_qc);
        namaTimView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_tim);
        pickFileLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_ambil_file_xls);
        preFileLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_pre_file_xls);
        fileNameView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_file_xls);
        cancelFileImage = findViewById(com.calnovik.onepama.new_points.R.id.img_cancel_file_xls);

        netQualityIncomeEdit = findViewById(com.calnovik.onepama.new_points.R.id.edt_net_quality_income);
        manfaatPotensiEdit = findViewById(com.calnovik.onepama.new_points.R.id.edt_manfaat_potensi);
        projectDevelopmentEdit = findViewById(com.calnovik.onepama.new_points.R.id.edt_project_development);
        projectEvaluationEdit = findViewById(com.calnovik.onepama.new_points.R.id.edt_project_evaluation);
        projectRunningEdit = findViewById(com.calnovik.onepama.new_points.R.id.edt_project_running);

        // Seeds the comparison strings with the fields' current text so the first real edit
        // differs from them and gets reformatted.
        netQualityIncomeText = netQualityIncomeEdit.getText().toString();
        manfaatPotensiText = manfaatPotensiEdit.getText().toString();

        // Show the amount formatted as currency while keeping the raw digits for submitting
        netQualityIncomeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher writes the field again through setText. This equality guard,
                // together with removing the listener first, stops that write from reformatting
                // endlessly. A call from getData's setText also passes this guard, which is how
                // loaded amounts fill netQualityIncomeValue without the user typing.
                if (!s.toString().equals(netQualityIncomeText)) {

                    netQualityIncomeEdit.removeTextChangedListener(this);

                    // Strips every 'R', 'p', '.' and space, so "Rp 12.3456" becomes "123456". What
                    // is left must be all digits for Long.parseLong to accept it.
                    String cleanString = s.toString().replaceAll("[Rp. ]", "");

                    if (!cleanString.isEmpty()) {
                        long currencyValue = Long.parseLong(cleanString);
                        netQualityIncomeText = ApiContainer.formatCurrency(currencyValue);
                        // Keeps the unformatted digits, so submit sends 123456 rather than the
                        // display string.
                        netQualityIncomeValue = cleanString;
                    } else {
                        netQualityIncomeText = "";
                        netQualityIncomeValue = "";
                    }

                    netQualityIncomeEdit.setText(netQualityIncomeText);
                    // setText puts the cursor at the start, so it is moved back to the end to let
                    // typing continue.
                    netQualityIncomeEdit.setSelection(netQualityIncomeText.length());
                    netQualityIncomeEdit.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Works the same as the Net Quality Income watcher, but keeps manfaatPotensiText and
        // manfaatPotensiValue for the second amount.
        manfaatPotensiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(manfaatPotensiText)) {

                    manfaatPotensiEdit.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[Rp. ]", "");

                    if (!cleanString.isEmpty()) {
                        long currencyValue = Long.parseLong(cleanString);
                        manfaatPotensiText = ApiContainer.formatCurrency(currencyValue);
                        manfaatPotensiValue = cleanString;
                    } else {
                        manfaatPotensiText = "";
                        manfaatPotensiValue = "";
                    }

                    manfaatPotensiEdit.setText(manfaatPotensiText);
                    manfaatPotensiEdit.setSelection(manfaatPotensiText.length());
                    manfaatPotensiEdit.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);
        resetButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_reset);

        // Retries the whole load after a failed getData.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        noQcView.setText(noQc);
        namaTimView.setText(namaTim);

        pickFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                String[] mimeTypes = {
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "application/vnd.ms-excel",
                        "application/pdf"
                };

                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, 100);
            }
        });

        // Drops the local copy and shows the picker again. Clearing fileName makes the submit
        // button ask for an upload, but filePath keeps its value.
        cancelFileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedFilePath != null) {
                    File fileToDelete = new File(selectedFilePath);
                    fileToDelete.delete();
                }

                pickFileLayout.setVisibility(View.VISIBLE);
                preFileLayout.setVisibility(View.GONE);
                fileNameView.setText("");
                fileName = "";
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: Net Quality Income, then Manfaat Potensi, then the file.
                // Only the first failing check shows a dialog. Clearing a field makes its watcher
                // set the Value to "", so the isEmpty test on the text catches that case.
                if (netQualityIncomeEdit.getText().toString().isEmpty() || netQualityIncomeValue.equals("0")) {
                    ApiContainer.showTitledDialog(InputFsfiActivity.this, "Info", "Mohon isi Net Quality Income !");
                } else if (manfaatPotensiEdit.getText().toString().isEmpty() || manfaatPotensiValue.equals("0")) {
                    ApiContainer.showTitledDialog(InputFsfiActivity.this, "Info", "Mohon isi Manfaat Potensi !");
                } else {
                    // An empty name means no file, so the user is asked to upload one. A name and
                    // path that still match initialFileName and initialFilePath (ignoring case)
                    // mean only the loaded file is present, so the user is asked to upload it
                    // again. Any change to either value lets submit run.
                    if (fileName != null && !fileName.isEmpty()) {
                        // The file loaded from the server has to be uploaded again before submitting
                        if (filePath.equalsIgnoreCase(initialFilePath) && fileName.equalsIgnoreCase(initialFileName)) {
                            ApiContainer.showTitledDialog(InputFsfiActivity.this, "Info", "Mohon Lakukan Reupload pada File !");
                        } else {
                            submit();
                        }
                    } else {
                        ApiContainer.showTitledDialog(InputFsfiActivity.this, "Info", "Mohon upload file !");
                    }
                }
            }
        });

        // Does what cancel does and also empties the five inputs. The two amount watchers then
        // reset their Value fields to "".
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedFilePath != null) {
                    File fileToDelete = new File(selectedFilePath);
                    fileToDelete.delete();
                }

                pickFileLayout.setVisibility(View.VISIBLE);
                preFileLayout.setVisibility(View.GONE);
                fileNameView.setText("");
                fileName = "";
                netQualityIncomeEdit.setText("");
                manfaatPotensiEdit.setText("");
                projectDevelopmentEdit.setText("");
                projectEvaluationEdit.setText("");
                projectRunningEdit.setText("");
            }
        });

        // Loads the record on start, and the form stays hidden until the response arrives.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows only the progress view, then fetches the record with the stored token. onResponse
     * handles four cases: status true fills and shows the form; status false shows the remarks
     * with code 500; an HTTP error shows the response code; a null body only hides the progress
     * view. onFailure shows code 522.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        // Restores the default failure text, because an earlier status-false response may have
        // replaced it with server remarks.
        failedDescView.setText(getResources().getString(R.string.failed_desc));

        Call<ClsInputFsfi.ClsInputFsfiR> submitData = ServiceNewPoints.getClientNewPoints().GetFSFI_detail(preferences.getString("token"), noQc);
        submitData.enqueue(new Callback<ClsInputFsfi.ClsInputFsfiR>() {
            @Override
            public void onResponse(@NonNull Call<ClsInputFsfi.ClsInputFsfiR> call, @NonNull Response<ClsInputFsfi.ClsInputFsfiR> response) {
                if (response.isSuccessful()) {
                    ClsInputFsfi.ClsInputFsfiR validateToken = response.body();
                    if (validateToken != null) {
                        if (validateToken.isStatus()) {
                            ClsInputFsfi data = validateToken.getData();

                            // The amount is turned into a string, stripped like the watcher's
                            // input, parsed and formatted. For example, 150000 becomes "150000"
                            // and then 150000 before formatting. The setText call fires the
                            // watcher, which stores "150000" in netQualityIncomeValue.
                            String rawValue = ApiContainer.nullToBlank(String.valueOf(data.getFSFI_NET_QUALITY_INCOME())).replaceAll("[Rp. ]", "");
                            long rpValue = Long.parseLong(rawValue);
                            netQualityIncomeEdit.setText(ApiContainer.formatCurrency(rpValue));

                            rawValue = ApiContainer.nullToBlank(String.valueOf(data.getFSFI_MANFAAT_POTENSI())).replaceAll("[Rp. ]", "");
                            rpValue = Long.parseLong(rawValue);
                            manfaatPotensiEdit.setText(ApiContainer.formatCurrency(rpValue));

                            namaTimView.setText(ApiContainer.nullToBlank(data.getNAMA_TIM_QC()));
                            fileNameView.setText(ApiContainer.nullToBlank(data.getFSFI_FILENAME()));

                            // The current and initial values start out equal, which is what the
                            // submit check uses to detect that no new file has been attached.
                            filePath = ApiContainer.nullToBlank(data.getDNS_FILEPATH());
                            initialFilePath = ApiContainer.nullToBlank(data.getDNS_FILEPATH());
                            fileName = ApiContainer.nullToBlank(data.getFSFI_FILENAME());
                            initialFileName = ApiContainer.nullToBlank(data.getFSFI_FILENAME());
                            fileNameView.setText(fileName);

                            // If the server has no file name, the picker is shown; otherwise the
                            // preview with its name and cancel icon is shown.
                            pickFileLayout.setVisibility(fileName.isEmpty() ? View.VISIBLE : View.GONE);
                            preFileLayout.setVisibility(fileName.isEmpty() ? View.GONE : View.VISIBLE);

                            masterLayout.setVisibility(View.VISIBLE);

                        } else {
                            new SnackbarHelper(InputFsfiActivity.this, validateToken.getRemarks(), "merah");
                            failedLayout.setVisibility(View.VISIBLE);
                            failedDescView.setText(ApiContainer.nullToBlank(validateToken.getRemarks()));
                            ApiContainer.setErrorCode(InputFsfiActivity.this, 500, failedCodeView);
                        }
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(InputFsfiActivity.this, response.code(), failedCodeView);
                }
                // Runs after every onResponse branch, so the spinner never stays visible once any
                // reply has arrived.
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<ClsInputFsfi.ClsInputFsfiR> call, @NonNull Throwable t) {
                masterLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(InputFsfiActivity.this, 522, failedCodeView);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results (code 100) that the user confirmed are handled.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Uri fileUri = data.getData();
            // The local fileName hides the field of the same name, so this method leaves the field
            // unchanged. The new name is a yyyyMMddHHmmss timestamp plus the extension matching
            // the picked MIME type, for example "<timestamp>.pdf" for application/pdf.
            String fileName = DateFormatter.formatNow("yyyyMMddHHmmss");
            ContentResolver contentResolver = getContentResolver();
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(fileUri));
            fileName = fileName + "." + extension;

            // Copy the picked file locally, then upload it together with the token
            ContentUriCopier copier = new ContentUriCopier();
            // The picked content URI is copied into the cache so OkHttp can send it as a File. The
            // path is kept so cancel and reset can delete the copy.
            selectedFilePath = copier.copyUriToCache(InputFsfiActivity.this, fileUri, fileName);
            progressDialog.showMessage("Mohon tunggu", "Memproses File...");

            File file = new File(selectedFilePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            // The file goes in a multipart part named "files", with the cached copy's timestamp
            // name.
            parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));

            RequestBody tokenBody = RequestBody.create(
                    MediaType.parse("text/plain"),
                    preferences.getString("token")
            );

            // The token goes as a plain-text part. The reply is handled by
            // InputFsfiUploadCallback, which is given this activity.
            ApiContainer.createFileService().UploadNewPoins(tokenBody, parts)
                    .enqueue(new InputFsfiUploadCallback(InputFsfiActivity.this));
        }
    }

    /**
     * Builds the body from noQc, the two parsed digit strings, and the current file name and path.
     * Both retry paths call submit again, which rebuilds this map from the fields as they are at
     * that moment.
     */
    public final void submit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("QC_NO", noQc);
        params.put("FSFI_NET_QUALITY_INCOME", Long.parseLong(netQualityIncomeValue));
        params.put("FSFI_MANFAAT_POTENSI", Long.parseLong(manfaatPotensiValue));
        params.put("FSFI_FILENAME", fileName);
        params.put("FSFI_FILEPATH", filePath);

        // The progress dialog opened here is reached through the static
        // DateFormatter.progressDialog, and both callbacks dismiss it.
        DateFormatter.showProgress(InputFsfiActivity.this, getResources().getString(R.string.please_wait), "Submit data...");
        retrofit2.Call<ClsReturnValue> submitData = sendFsfi(params);
        submitData.enqueue(new retrofit2.Callback<ClsReturnValue>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ClsReturnValue> call, @NonNull Response<ClsReturnValue> response) {
                if (response.isSuccessful()) {
                    ClsReturnValue validate = response.body();
                    if (validate != null) {
                        if (validate.isStatus()) {
                            // On success the confirm button closes this activity. A status-false
                            // reply only shows the remarks, so the form stays open for correction.
                            ApiContainer.showSuccessWithCallback(InputFsfiActivity.this, validate.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    finish();
                                }
                            });
                        } else {
                            new SnackbarHelper(InputFsfiActivity.this, validate.getRemarks(), "merah");
                        }
                    }
                } else {
                    ApiContainer.showRetryCallback(InputFsfiActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submit();
                        }
                    });
                }
                // Any exception while dismissing is discarded, so the dialogs already shown above
                // are still handled normally.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ClsReturnValue> call, @NonNull Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                ApiContainer.showRetryCallback(InputFsfiActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submit();
                    }
                });
            }
        });
    }

    /** The call that sends the figures: the first input's PostFsFiSite (RevisiFsfiActivity sends a revision). */
    public retrofit2.Call<ClsReturnValue> sendFsfi(HashMap<String, Object> params) {
        // Uses the same stored "token" preference as getData and the upload.
        return ServiceNewPoints.getClientNewPoints().PostFsFiSite(preferences.getString("token"), params);
    }
}
