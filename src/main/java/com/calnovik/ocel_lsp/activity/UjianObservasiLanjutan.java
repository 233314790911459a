/*
 * Shows one follow-up observation assessment for the proposal id passed in the launching intent.
 * The user either submits answers with a recording file or, under profile 2, agrees or disagrees
 * with the result. onCreate reads the token and the integer lsp_profile from SecurePreferences,
 * binds views, picks which layout parts are visible by profile and starts loadData, which fills
 * the header texts and hands the question list to PertanyaanAdapter. Submitting needs a file
 * picked first: onActivityResult renames and caches it, uploadFile sends it, and only a successful
 * upload fills the recording field that the send button checks. buildSubmission then reads answers
 * back from the recycler's child views and pairs them by index with the loaded questions, so data
 * must already be loaded.
 */
package com.calnovik.ocel_lsp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lsp.adapter.PertanyaanAdapter;
import app.assessment.callbacks.ObservasiLanjutanSubmitCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_fria_09;
import com.calnovik.ocel_lsp.model.ClsGet_fria_09_pertanyaan;
import com.calnovik.ocel_lsp.model.ClsPost_feedbackasesi_fria01;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria_07;
import com.calnovik.ocel_lsp.model.ClsPost_submit_fria_09_pertanyaan;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.ocel_lsp.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;

public class UjianObservasiLanjutan extends AppCompatActivity {
    public PertanyaanAdapter adapter;
    public Button kirimButton, tryAgainButton;
    /**
     * Points at the most recently created activity; onCreate sets it and nothing here clears it.
     */
    public static UjianObservasiLanjutan instance;
    public NestedScrollView scrollView;
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public TextView skemaText, nomorText, tukText, asesiNameText, asesorNameText, tanggalText, metodeText, kompetenText, kompetenTitle;
    public RecyclerView pertanyaanRecycler;
    public EditText uploadRekamanEdit;
    /**
     * pidUsulan and header come from the intent extras "pid_usulan" and "header"; header is also
     * the action bar title and part of the upload file name.
     */
    public String pidUsulan, header, token;
    public RadioButton kompetenRadio, belumKompetenRadio;
    /**
     * Last successful response from loadData; buildSubmission indexes its question list, so it is
     * null until the first load succeeds.
     */
    public ClsGet_fria_09 data;
    public RadioGroup radioGroup;
    public SecurePreferences preferences;
    /**
     * Parsed from the lsp_profile preference: 1 selects get_fria_03, 2 switches the screen to
     * review mode, and any value other than 1 fetches the asesi variant.
     */
    public int lspProfile;
    public LinearLayout uploadRekamanLayout, setujuLayout;
    public Button setujuButton, tidakSetujuButton;
    public RelativeLayout picFileUpload;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the file picker's result.
     */
    private static final int PICK_FILE_REQUEST = 1;
    /**
     * Set in onActivityResult: fileName is the picked file's display name, uploadName the renamed
     * target, filePath the cache copy that uploadFile sends.
     */
    public String uploadName, fileName, filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian_observasi_lanjutan);
        instance = this;
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");
        preferences.getString("lsp_profile");
        // Integer.valueOf throws NumberFormatException when the stored value is not a decimal
        // integer, so the screen needs a numeric lsp_profile before it can start.
        lspProfile = Integer.valueOf(preferences.getString("lsp_profile"));
        header = getIntent().getStringExtra("header");
        pidUsulan = getIntent().getStringExtra("pid_usulan");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        scrollView = findViewById(R.id.scrollView);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        skemaText = findViewById(R.id.tv_skema);
        nomorText = findViewById(R.id.tv_nomor);
        tukText = findViewById(R.id.tv_tuk);
        asesiNameText = findViewById(R.id.tv_nama_asesi);
        asesorNameText = findViewById(R.id.tv_nama_asesor);
        tanggalText = findViewById(R.id.tv_tanggal);
        metodeText = findViewById(R.id.tv_metode);
        kompetenText = findViewById(R.id.tv_kompeten);
        pertanyaanRecycler = findViewById(R.id.rv_pertanyaan);
        uploadRekamanEdit = findViewById(R.id.edt_upload_rekaman);
        kirimButton = findViewById(R.id.btn_kirim);
        tryAgainButton = findViewById(R.id.btn_try_again);
        setujuButton = findViewById(R.id.btn_setuju);
        tidakSetujuButton = findViewById(R.id.btn_tidak_setuju);
        kompetenRadio = findViewById(R.id.rb_kompeten);
        belumKompetenRadio = findViewById(R.id.rb_belum_kompeten);
        picFileUpload = findViewById(R.id.pic_file_upload);
        radioGroup = findViewById(R.id.radio_group);
        kompetenTitle = findViewById(R.id.tv_kompeten_title);
        uploadRekamanLayout = findViewById(R.id.lnr_upload_rekaman);
        setujuLayout = findViewById(R.id.lnr_btn_setuju);

        RecyclerView.LayoutManager llmManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        llmManager.setAutoMeasureEnabled(true);
        pertanyaanRecycler.setLayoutManager(llmManager);
        pertanyaanRecycler.setHasFixedSize(true);
        // Nested scrolling is off so the surrounding NestedScrollView scrolls the whole page,
        // questions included.
        pertanyaanRecycler.setNestedScrollingEnabled(false);
        // The 1 is the vertical orientation constant, giving a divider line between rows.
        pertanyaanRecycler.addItemDecoration(new DividerItemDecoration(pertanyaanRecycler.getContext(), 1));

        // Checks run in order: incomplete answers first, then a missing recording; only when both
        // pass is the progress dialog shown and the request sent. buildSubmission runs once for
        // the check and again for the request body, reading the same views both times.
        kirimButton.setOnClickListener(v -> {
            if (buildSubmission() == null) {
                ApiContainer.showErrorDialog(UjianObservasiLanjutan.this, "Sepertinya data belum terisi lengkap, Silahkan cek kembali.");
            } else if (uploadRekamanEdit.getText().toString().isEmpty()) {
                ApiContainer.showErrorDialog(UjianObservasiLanjutan.this, "File Upload Rekaman Belum dilampirkan, Silahkan cek kembali.");
            } else {
                DateFormatter.showProgress(UjianObservasiLanjutan.this, "Mohon tunggu", "Memproses Submit...");
                Call<ReturnValue> call = ServiceLSP.getClientLSP().post_submit_fria_03(token, buildSubmission());
                call.enqueue(new ObservasiLanjutanSubmitCallback(UjianObservasiLanjutan.this));
            }
        });

        // A retry after a failed load re-runs the full loadData, which hides the error layout and
        // shows progress again.
        tryAgainButton.setOnClickListener(v -> loadData());

        // Opens the system picker; the result arrives in onActivityResult with PICK_FILE_REQUEST.
        picFileUpload.setOnClickListener(v -> startActivityForResult(createGetContentIntent(UjianObservasiLanjutan.this), PICK_FILE_REQUEST));

        // Agree sends true and disagree sends false through the same feedback request.
        setujuButton.setOnClickListener(v -> submitFeedback(true));

        tidakSetujuButton.setOnClickListener(v -> submitFeedback(false));

        // Profile 2 only reviews the result and answers agree / disagree
        if (lspProfile == 2) {
            kompetenTitle.setText("Kesimpulan");
            radioGroup.setVisibility(View.GONE);
            kompetenText.setVisibility(View.VISIBLE);
            uploadRekamanLayout.setVisibility(View.GONE);
            setujuLayout.setVisibility(View.VISIBLE);
            kirimButton.setVisibility(View.GONE);
        } else {
            kompetenTitle.setText("Hasil Pertanyaan Lisan");
            radioGroup.setVisibility(View.VISIBLE);
            kompetenText.setVisibility(View.GONE);
            uploadRekamanLayout.setVisibility(View.VISIBLE);
            setujuLayout.setVisibility(View.GONE);
            kirimButton.setVisibility(View.VISIBLE);
        }

        // Starts the first load; later loads here come from the retry button.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow closes this screen; every item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadData() {
        // Shows only the progress layout until the response callback picks the final state.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        Call<ClsGet_fria_09> call;
        // Profile 1 uses get_fria_03; every other profile uses the asesi variant of the same
        // request, both keyed by token and pidUsulan.
        if (lspProfile == 1)
            call = ServiceLSP.getClientLSP().get_fria_03(token, pidUsulan);
        else
            call = ServiceLSP.getClientLSP().get_fria_03_asesi(token, pidUsulan);
        call.enqueue(new Callback<ClsGet_fria_09>() {
            @Override
            public void onResponse(Call<ClsGet_fria_09> call, Response<ClsGet_fria_09> response) {
                // Only a status true body shows the content. A status false body (with its
                // remarks), an HTTP error or empty body, and a network failure in onFailure all
                // end in the failed-connection layout with a red snackbar.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        data = response.body();
                        metodeText.setText(data.getHeader_info().getMetode_ujian());
                        asesiNameText.setText(data.getHeader_info().getNama_asesi());
                        asesorNameText.setText(data.getHeader_info().getNama_asesor());
                        nomorText.setText(data.getHeader_info().getSkema_welneza());
                        tanggalText.setText(data.getHeader_info().getAktual_welneza());
                        tukText.setText(data.getHeader_info().getTuk());
                        skemaText.setText(data.getHeader_info().getJudul_skema());
                        // The final result text is only set for profile 2, the only profile where
                        // kompetenText is visible.
                        if (lspProfile == 2)
                            kompetenText.setText(data.getHasil_akhir());
                        // The adapter also receives the profile and pidUsulan, and each reload
                        // replaces any previous adapter with a new one.
                        adapter = new PertanyaanAdapter(UjianObservasiLanjutan.this, data.getPertanyaan(), lspProfile, pidUsulan);
                        pertanyaanRecycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        new SnackbarHelper(UjianObservasiLanjutan.this,response.body().getRemarks(), "merah");
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    new SnackbarHelper(UjianObservasiLanjutan.this,"Gagal Get Data", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_fria_09> call, Throwable t) {
                t.printStackTrace();
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                new SnackbarHelper(UjianObservasiLanjutan.this,"Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    public ClsPost_submit_fria_07 buildSubmission() {
        // Starts valid and is cleared by any empty answer in the check below.
        boolean isValid = true;
        ClsPost_submit_fria_07 body = new ClsPost_submit_fria_07();
        body.setPid_usulan(pidUsulan);
        // Neither radio checked counts as not competent, the same as choosing belum kompeten.
        if (kompetenRadio.isChecked())
            body.setIs_kompeten(true);
        else
            body.setIs_kompeten(false);

        ArrayList<ClsPost_submit_fria_09_pertanyaan> jawab = new ArrayList<>();
        // Walks the row views currently attached to the recycler and pairs the i-th child with the
        // i-th loaded question, so rows must be laid out in list order. With no rows the answer
        // list is empty and the body passes validation.
        for (int i = 0; i < pertanyaanRecycler.getChildCount(); i++) {
            EditText tanggapanText = pertanyaanRecycler.getChildAt(i).findViewById(R.id.edt_tanggapan);
            Spinner rekomendasi = pertanyaanRecycler.getChildAt(i).findViewById(R.id.spn_rekomendasi);
            ClsPost_submit_fria_09_pertanyaan pertanyaan = new ClsPost_submit_fria_09_pertanyaan();
            pertanyaan.setId(data.getPertanyaan().get(i).getId());
            pertanyaan.setTanggapan(tanggapanText.getText().toString());
            // Case-insensitive: a spinner value of "BK" or "bk" marks the question not competent;
            // any other selection, such as "K", marks it competent.
            if (rekomendasi.getSelectedItem().toString().toLowerCase().equals("bk"))
                pertanyaan.setKompeten(false);
            else
                pertanyaan.setKompeten(true);
            jawab.add(pertanyaan);
        }
        body.setJawab(jawab);
        // One empty tanggapan among, say, three answers makes the whole submission null, which the
        // send button reports as incomplete data.
        for (int i = 0; i < jawab.size(); i++) {
            if (jawab.get(i).getTanggapan() == null || jawab.get(i).getTanggapan().length() < 1)
                isValid = false;
        }
        if (isValid)
            return body;
        else
            return null;
    }

    public static Intent createGetContentIntent(UjianObservasiLanjutan ujianObservasiLanjutan) {
        final String[] mimeTypes = {"*/*"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes[0]);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; the user can tap the picker again.
        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK) {
            Uri resultUri = data.getData();
            String uriString = resultUri.getScheme();
            String displayName = null;

            // For content URIs the name comes from the provider's DISPLAY_NAME column; the cursor
            // is closed in finally even if reading fails.
            if (uriString.equals("content")) {
                Cursor cursor = getContentResolver().query(resultUri, null, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // Fallback for non-content URIs or a missing name is the last path segment, so
            // "/storage/docs/clip.mp4" becomes "clip.mp4".
            if (displayName == null) {
                displayName = resultUri.getPath();
                int cut = displayName.lastIndexOf('/');
                if (cut != -1) {
                    displayName = displayName.substring(cut + 1);
                }
            }
            fileName = displayName;

            // Takes the text after the last dot: "clip.mp4" gives "mp4"; a name with no dot yields
            // the whole name because lastIndexOf returns -1.
            String extensionFile = displayName.substring(displayName.lastIndexOf('.') + 1);
            // Upload name: <nrp>_<pid_usulan>_<header>.<extension>
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(preferences.getString("nrp"));
            stringBuilder.append("_");
            stringBuilder.append(pidUsulan).append("_");
            stringBuilder.append(header).append(".").append(extensionFile);
            // Example: nrp 12345, pid_usulan 77, header Observasi and file clip.mp4 give
            // 12345_77_Observasi.mp4.
            uploadName = stringBuilder.toString();
            // The picked content is copied into the cache under uploadName, and the upload starts
            // right away with that copy.
            filePath = new ContentUriCopier().copyUriToCache(UjianObservasiLanjutan.this, resultUri, uploadName);
            uploadFile();
        }
    }

    /**
     * Needs filePath from onActivityResult. Sends the file as a multipart part named "files", with
     * the token as a text/plain part and pidUsulan and nrp as further arguments.
     */
    public void uploadFile() {
        DateFormatter.showProgress(UjianObservasiLanjutan.this, "Mohon tunggu", "Memproses File...");
        ArrayList<MultipartBody.Part> fileArray = new ArrayList<>();
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        fileArray.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
        Call<ReturnValue> call = ServiceLSP.getClientFileLSP().uploadbukti_fria03(body, fileArray, pidUsulan, preferences.getString("nrp"));
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            // Filling the recording field only on success is what lets the send
                            // button pass its upload check; a failed or rejected upload leaves it
                            // unchanged.
                            uploadRekamanEdit.setText(uploadName);
                            new SnackbarHelper(UjianObservasiLanjutan.this,response.body().getRemarks(), "hijau");
                        } else
                            new SnackbarHelper(UjianObservasiLanjutan.this,response.body().getRemarks(), "merah");
                    } else
                        new SnackbarHelper(UjianObservasiLanjutan.this,"Gagal Submit File", "merah");
                    // Any exception while dismissing the shared progress dialog is swallowed so
                    // the callback still finishes.
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    new SnackbarHelper(UjianObservasiLanjutan.this,"Gagal Submit File", "merah");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // The retry prompt calls uploadFile again with the same cached filePath, so the
                // user need not pick the file again.
                ApiContainer.showRetryPrompt(UjianObservasiLanjutan.this, v -> uploadFile());
                new SnackbarHelper(UjianObservasiLanjutan.this,"Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    /**
     * Used by profile 2's agree and disagree buttons. Sends pidUsulan with the choice and, on a
     * status true reply, shows a message whose confirm button closes the screen; other replies
     * show an error dialog and leave the screen open.
     */
    public void submitFeedback(boolean setuju) {
        ClsPost_feedbackasesi_fria01 body = new ClsPost_feedbackasesi_fria01();
        body.setPid_usulan(pidUsulan);
        body.setIs_setuju(setuju);
        DateFormatter.showProgress(UjianObservasiLanjutan.this, "Submit Data...");
        Call<ReturnValue> call = ServiceLSP.getClientLSP().post_feedbackasesi_fria03(token, body);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            ApiContainer.showMessageWithCallback(UjianObservasiLanjutan.this, "Submit Data Sukses", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog confirmDialog) {
                                    finish();
                                }
                            });
                        } else
                            ApiContainer.showErrorDialog(UjianObservasiLanjutan.this, response.body().getRemarks());
                    } else
                        ApiContainer.showErrorDialog(UjianObservasiLanjutan.this, "Gagal submit data");
                } else
                    ApiContainer.showErrorDialog(UjianObservasiLanjutan.this, "Gagal submit data");
                // Progress is dismissed after the result dialog is shown, in every response
                // branch; onFailure does the same after its error dialog.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                t.printStackTrace();
                ApiContainer.showErrorDialog(UjianObservasiLanjutan.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        });
    }
}
