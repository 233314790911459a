/*
 * Builds the screen where an applicant uploads requirement documents and submits an assessment
 * request. loadSyarat fetches two requirement lists into syaratDasar and syaratLain and shows them
 * through adapters. Picking a file returns through onActivityResult, which copies it under a
 * generated name and calls uploadFile; a successful upload writes that name into the item chosen
 * by listType and syaratIndex. The submit button checks both lists and the chosen assessment model
 * before calling submitPermohonan, directly or after the remote-assessment dialog. Other code
 * reaches the activity through the static instance and must set listType, syaratIndex and syaratId
 * before launching the picker.
 */
package com.calnovik.ocel_lsp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.lsp.adapter.BasicRequirementAdapter;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_syarat_welnezaReturn;
import com.calnovik.ocel_lsp.model.ClsSyaratKompetensi;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.ocel_lsp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state is held in public fields so that code outside the activity, reached through
 * instance, can read and set them.
 */
public class PermohonanWelnezaLanjut extends AppCompatActivity {
    public SecurePreferences prefs;
    /**
     * token is read from SecurePreferences in onCreate and sent with the list and submit calls;
     * header becomes the action bar title; pidUsulan identifies the request for every server call.
     */
    public String token, header, pidUsulan;
    /**
     * Comes from the launching intent and is 0 when the extra is absent; it is passed unchanged to
     * the submit call.
     */
    public int tujuanAsesmen;

    /**
     * Points at the live activity so outside code can reach its fields; onDestroy clears it only
     * when it still refers to the activity being destroyed.
     */
    public static PermohonanWelnezaLanjut instance;

    /**
     * Both lists are replaced wholesale by loadSyarat; the submit checks and uploadFile read them
     * by index, so they must not be reordered between picking a file and the upload reply.
     */
    public List<ClsSyaratKompetensi> syaratDasar = new ArrayList<>(),
            syaratLain = new ArrayList<>();
    /**
     * Adapters exist only after a load that returned items for that list; uploadFile calls
     * notifyDataSetChanged on the one matching listType.
     */
    public BasicRequirementAdapter adapterDasar, adapterLain;
    public RecyclerView rvPersyaratanDasar, rvPersyaratanLain;

    public RelativeLayout layoutLoading, layoutGagal, layoutNoDataDasar, layoutNoDataLain;
    public NestedScrollView scrollContent;
    public TextView tvTanggal, tvInfoPersyaratan;
    public AppCompatButton btnSubmit;
    public CheckBox chkPersyaratan;

    public RadioButton rbJarakJauh, rbTatapMuka;

    public Button btnTryAgain;
    public Dialog dialog;

    /**
     * 1 means remote assessment and 2 means face-to-face; it is set by the submit button just
     * before submitting.
     */
    public int asesmenModel;
    /**
     * Mirrors the checkbox; it decides whether the second list must be complete and is also sent
     * to the server on submit.
     */
    public Boolean persyaratanLainChecked;

    // Set from outside before a file is picked: which list (0 = dasar, else lain), which item, and its id
    public int listType, syaratIndex;
    /**
     * uploadFileName is what gets written into the list item after a successful upload, so the
     * submit checks see that item as filled; filePath is the local copy that uploadFile sends.
     */
    public String syaratId, fileName, uploadFileName, filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permohonan_welneza_lanjut);

        // Set before any view work so outside code can reach this activity while the request is
        // still loading.
        instance = this;

        header = getIntent().getStringExtra("header");
        pidUsulan = getIntent().getStringExtra("pid_usulan");
        // The extra key is read exactly as spelled; a mismatch with the sender silently gives 0.
        tujuanAsesmen = getIntent().getIntExtra("tujuan_assesmen", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        prefs = new SecurePreferences(this);
        // Read once here; uploadFile reads the token again from preferences instead of using this
        // field.
        token = prefs.getString("token");

        rvPersyaratanDasar = findViewById(R.id.rv_persyaratan_dasar);
        rvPersyaratanLain = findViewById(R.id.rv_persyaratan_lain);

        layoutLoading = findViewById(R.id.prgs_master);
        layoutGagal = findViewById(R.id.failled_connect);
        layoutNoDataDasar = findViewById(R.id.no_data);
        layoutNoDataLain = findViewById(R.id.no_data_lain);
        scrollContent = findViewById(R.id.scrollView);
        tvTanggal = findViewById(R.id.tv_tanggal);
        btnSubmit = findViewById(R.id.btn_submit);

        rbJarakJauh = findViewById(R.id.rb_jarak_jauh);
        rbTatapMuka = findViewById(R.id.rb_tatap_muka);

        btnTryAgain = findViewById(R.id.btn_try_again);

        chkPersyaratan = findViewById(R.id.chk_persyaratan);
        tvInfoPersyaratan = findViewById(R.id.tv_info_persyaratan);

        // Applies the checkbox's initial layout state so the second list and the flag agree before
        // any click.
        if (chkPersyaratan.isChecked()) {
            rvPersyaratanLain.setVisibility(View.VISIBLE);
            persyaratanLainChecked = true;
        } else {
            rvPersyaratanLain.setVisibility(View.GONE);
            persyaratanLainChecked = false;
        }

        // Each click flips the second list and the info text in opposite directions and updates
        // the flag that submit reads.
        chkPersyaratan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chkPersyaratan.isChecked()) {
                    rvPersyaratanLain.setVisibility(View.VISIBLE);
                    tvInfoPersyaratan.setVisibility(View.GONE);
                    persyaratanLainChecked = true;
                } else {
                    rvPersyaratanLain.setVisibility(View.GONE);
                    tvInfoPersyaratan.setVisibility(View.VISIBLE);
                    persyaratanLainChecked = false;
                }
            }
        });


        LinearLayoutManager mLayoutManagerIndeks = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPersyaratanDasar.setLayoutManager(mLayoutManagerIndeks);
        rvPersyaratanDasar.setHasFixedSize(true);
        LinearLayoutManager mLayoutManagerLain = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPersyaratanLain.setLayoutManager(mLayoutManagerLain);
        rvPersyaratanLain.setHasFixedSize(true);

        // Builds the letter heading from the current day, month and year: the month number picks
        // an Indonesian month name, so month 03 gives Maret, and the text reads Jakarta, then the
        // day from DateFormatter, the month name and the four-digit year.
        String tanggal = DateFormatter.formatDate(new Date(), "dd");
        String tahun = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        StringBuilder tanggalSurat = new StringBuilder().append("Jakarta, ").append(tanggal).append(" ");
        String bulan = (String) DateFormat.format("MM", new Date());
        String tb;
        switch (bulan) {
            case "01":
                tb = "Januari";
                break;
            case "02":
                tb = "Februari";
                break;
            case "03":
                tb = "Maret";
                break;
            case "04":
                tb = "April";
                break;
            case "05":
                tb = "Mei";
                break;
            case "06":
                tb = "Juni";
                break;
            case "07":
                tb = "Juli";
                break;
            case "08":
                tb = "Agustus";
                break;
            case "09":
                tb = "September";
                break;
            case "10":
                tb = "Oktober";
                break;
            case "11":
                tb = "November";
                break;
            // Every month number not matched above lands here, which is how 12 becomes Desember.
            default:
                tb = "Desember";
                break;
        }

        tanggalSurat.append(tb).append(" ").append(tahun);
        tvTanggal.setText(tanggalSurat.toString());

        // Checks run in a fixed order: all basic items filled, then a model chosen, then the
        // second list if the checkbox is on; the first failing check shows its own error dialog
        // and stops.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isComplete = true;
                // An item counts as filled only when its path is non-null and non-empty; an empty
                // list leaves isComplete true.
                for (int i = 0; i < syaratDasar.size(); i++) {
                    if (syaratDasar.get(i).getFile_path() != null && !TextUtils.isEmpty(syaratDasar.get(i).getFile_path())) {
                        continue;
                    }
                    isComplete = false;
                    break;
                }
                if (isComplete) {
                    if (!rbJarakJauh.isChecked() && !rbTatapMuka.isChecked()) {
                        ApiContainer.showErrorDialog(PermohonanWelnezaLanjut.this, "Pilih Model Asesmen terlebih dahulu.");
                    } else {
                        // Remote assessment goes through a confirmation dialog before submitting,
                        // while face-to-face submits at once.
                        if (rbJarakJauh.isChecked()) {
                            asesmenModel = 1;
                            if (persyaratanLainChecked) {
                                if (isAllSyaratLainUploaded(PermohonanWelnezaLanjut.this)) {
                                    showJarakJauhDialog(asesmenModel);
                                } else {
                                    ApiContainer.showErrorDialog(PermohonanWelnezaLanjut.this, "Masih ada persyaratan lain yang belum Anda upload");
                                }
                            } else {
                                showJarakJauhDialog(asesmenModel);
                            }
                        } else {
                            asesmenModel = 2;
                            if (persyaratanLainChecked) {
                                if (isAllSyaratLainUploaded(PermohonanWelnezaLanjut.this)) {
                                    submitPermohonan(pidUsulan, asesmenModel, tujuanAsesmen);
                                } else {
                                    ApiContainer.showErrorDialog(PermohonanWelnezaLanjut.this, "Masih ada persyaratan lain yang belum Anda upload");
                                }
                            } else {
                                submitPermohonan(pidUsulan, asesmenModel, tujuanAsesmen);
                            }
                        }
                    }
                } else {
                    ApiContainer.showErrorDialog(PermohonanWelnezaLanjut.this, "Ada Dok. Evidence yang belum diisi.");
                }
            }
        });

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSyarat(pidUsulan);
            }
        });

        loadSyarat(pidUsulan);
    }

    /**
     * Returns true for an empty list; an item is treated as missing only when its path is null.
     */
    public static boolean isAllSyaratLainUploaded(PermohonanWelnezaLanjut activity) {
        boolean isComplete = true;

        for (int i = 0; i < activity.syaratLain.size(); i++) {
            if (activity.syaratLain.get(i).getFile_path() == null) {
                isComplete = false;
                break;
            }
        }

        return isComplete;
    }

    /**
     * Hides every content and status view and shows the loading view first, so a retry from the
     * failure view starts from the same state as the first load.
     */
    public void loadSyarat(String pid_usulan) {
        layoutGagal.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);
        rvPersyaratanDasar.setVisibility(View.GONE);
        rvPersyaratanLain.setVisibility(View.GONE);
        layoutNoDataDasar.setVisibility(View.GONE);
        layoutNoDataLain.setVisibility(View.GONE);
        scrollContent.setVisibility(View.GONE);

        ServiceLSP.getClientLSP().get_syarat_welneza(token, pid_usulan).enqueue(new Callback<ClsGet_syarat_welnezaReturn>() {
            @Override
            public void onResponse(Call<ClsGet_syarat_welnezaReturn> call, Response<ClsGet_syarat_welnezaReturn> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            // A positive count installs a fresh adapter over the returned list; a
                            // zero count still replaces the list field so later submit checks use
                            // the server's data, and shows the empty view.
                            if (response.body().getSyarat_dasar_count() > 0) {
                                syaratDasar = response.body().getSyarat_dasar();
                                adapterDasar = new BasicRequirementAdapter(PermohonanWelnezaLanjut.this, syaratDasar, 0, 0);
                                rvPersyaratanDasar.setAdapter(adapterDasar);
                                adapterDasar.notifyDataSetChanged();
                                layoutNoDataDasar.setVisibility(View.GONE);
                                rvPersyaratanDasar.setVisibility(View.VISIBLE);
                            } else {
                                syaratDasar = response.body().getSyarat_dasar();
                                layoutNoDataDasar.setVisibility(View.VISIBLE);
                                rvPersyaratanDasar.setVisibility(View.GONE);
                            }

                            // The second list follows the same pattern; its adapter is created
                            // with 1 where the first uses 0.
                            if (response.body().getSyarat_lain_count() > 0) {
                                syaratLain = response.body().getSyarat_lain();
                                adapterLain = new BasicRequirementAdapter(PermohonanWelnezaLanjut.this, syaratLain, 1, 0);
                                rvPersyaratanLain.setAdapter(adapterLain);
                                adapterLain.notifyDataSetChanged();
                                layoutNoDataLain.setVisibility(View.GONE);
                            } else {
                                syaratLain = response.body().getSyarat_lain();
                                layoutNoDataLain.setVisibility(View.VISIBLE);
                                rvPersyaratanLain.setVisibility(View.GONE);
                            }

                            // Only the fully successful path hides the loading view and reveals
                            // the scroll content.
                            layoutGagal.setVisibility(View.GONE);
                            layoutLoading.setVisibility(View.GONE);
                            scrollContent.setVisibility(View.VISIBLE);
                        } else {
                            // A false status, an empty body, an HTTP error and a network failure
                            // all end the same way: the failure view with its try-again button is
                            // shown and a snackbar explains, using the server's remarks only when
                            // a body came back.
                            layoutGagal.setVisibility(View.VISIBLE);
                            layoutLoading.setVisibility(View.GONE);
                            layoutNoDataDasar.setVisibility(View.GONE);
                            layoutNoDataLain.setVisibility(View.GONE);
                            scrollContent.setVisibility(View.GONE);

                            new SnackbarHelper(PermohonanWelnezaLanjut.this, response.body().getRemarks(), "merah");
                        }
                    } else {
                        layoutGagal.setVisibility(View.VISIBLE);
                        layoutLoading.setVisibility(View.GONE);
                        layoutNoDataDasar.setVisibility(View.GONE);
                        layoutNoDataLain.setVisibility(View.GONE);
                        scrollContent.setVisibility(View.GONE);

                        new SnackbarHelper(PermohonanWelnezaLanjut.this, "Gagal Get Syarat Welneza", "merah");
                    }
                } else {
                    layoutGagal.setVisibility(View.VISIBLE);
                    layoutLoading.setVisibility(View.GONE);
                    layoutNoDataDasar.setVisibility(View.GONE);
                    layoutNoDataLain.setVisibility(View.GONE);
                    scrollContent.setVisibility(View.GONE);

                    new SnackbarHelper(PermohonanWelnezaLanjut.this, "Gagal Get Syarat Welneza", "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsGet_syarat_welnezaReturn> call, Throwable t) {
                t.printStackTrace();
                layoutGagal.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.GONE);
                layoutNoDataDasar.setVisibility(View.GONE);
                layoutNoDataLain.setVisibility(View.GONE);
                scrollContent.setVisibility(View.GONE);

                new SnackbarHelper(PermohonanWelnezaLanjut.this, "Gagal Get Syarat Welneza", "merah");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // Only request code 1 with RESULT_OK is handled; a cancelled pick leaves the fields and
        // lists untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The picked document comes back as a URI in the result intent.
            Uri uri = resultData.getData();
            String displayName = null;
            // For content URIs the file name comes from the provider's display-name column; the
            // cursor is closed in finally even if reading fails.
            if (uri.getScheme().equals("content")) {
                Cursor cursor = PermohonanWelnezaLanjut.this.getContentResolver().query(uri, null, null, null, null);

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
            // Falls back to the last path segment of the URI, so a path ending in /docs/scan.pdf
            // gives scan.pdf.
            if (displayName == null) {
                displayName = uri.getPath();
                //Limpiar String
                int cut = displayName.lastIndexOf('/');
                if (cut != -1) {
                    displayName = displayName.substring(cut + 1);
                }
            }
            fileName = displayName;
            // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and the whole
            // name becomes the extension.
            String extensionFile = displayName.substring(displayName.lastIndexOf('.') + 1);

            // Names the upload from the user's nrp, the requirement id and the extension, so nrp
            // 12345, syaratId 7 and scan.pdf give 12345_7.pdf; a repeat upload for the same
            // requirement gets the same name.
            StringBuilder builder = new StringBuilder();
            builder.append(prefs.getString("nrp"));
            builder.append("_");
            builder.append(syaratId);
            builder.append(".");
            builder.append(extensionFile);
            uploadFileName = builder.toString();
            ContentUriCopier copier = new ContentUriCopier();
            // The returned local path is what uploadFile opens, so this must finish before the
            // upload starts.
            filePath = copier.copyUriToCache(PermohonanWelnezaLanjut.this, uri, uploadFileName);

            uploadFile();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against an older activity being destroyed after a newer one has set instance,
        // which would otherwise clear the newer reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen instead of relying on a declared parent activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void submitPermohonan(String pid_usulan, int model, int tujuan) {
        DateFormatter.showProgress(PermohonanWelnezaLanjut.this, "Mohon tunggu", "Memproses Submit...");

        // Sends the request id, chosen model, purpose and the second-list flag; the progress shown
        // above is closed through DateFormatter's static dialog on every reply.
        ServiceLSP.getClientLSP().SubmitPermohonanAsesi(token, pid_usulan, model, tujuan, persyaratanLainChecked).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            // FLAG_ACTIVITY_CLEAR_TOP brings an existing LSPActivity forward and
                            // finishes the activities above it, this one included.
                            Intent intent = new Intent(PermohonanWelnezaLanjut.this, LSPActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            new SnackbarHelper(PermohonanWelnezaLanjut.this, response.body().getRemarks(), "merah");
                        }
                    } else {
                        new SnackbarHelper(PermohonanWelnezaLanjut.this, "Submit Permohonan Asesi Gagal", "merah");
                    }
                } else {
                    new SnackbarHelper(PermohonanWelnezaLanjut.this, "Submit Permohonan Asesi Gagal", "merah");
                }

                // Closes the remote-assessment dialog if it is still open, since the submit may
                // have been started from it.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                // Dismissal errors are swallowed so a missing or already closed progress dialog
                // cannot break the reply handling.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                t.printStackTrace();
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }

                new SnackbarHelper(PermohonanWelnezaLanjut.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
            }
        });
    }

    /**
     * A new dialog replaces the dialog field each time, so submitPermohonan always closes the most
     * recently shown one.
     */
    public void showJarakJauhDialog(int model) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lsp_asesi_jarak_jauh);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        Button btnOk = dialog.findViewById(R.id.btn_ok);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits with the model passed in, then closes the dialog without waiting for the
                // server reply.
                submitPermohonan(pidUsulan, model, tujuanAsesmen);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sends the file at filePath as a multipart part named files, along with the token, syaratId
     * and the user's nrp; it depends on onActivityResult having set filePath, uploadFileName and
     * syaratId first.
     */
    public void uploadFile() {
        DateFormatter.showProgress(PermohonanWelnezaLanjut.this, "Mohon tunggu", "Memproses File...");
        /*Upload*/
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        String contentType = "text/plain";
        File fileUpload = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileUpload);
        parts.add(MultipartBody.Part.createFormData("files", fileUpload.getName(), requestFile));

        // Reads the token afresh from preferences and sends it as a plain-text body rather than
        // using the field.
        String token = prefs.getString("token");
        RequestBody bodyRequest = RequestBody.create(MediaType.parse(contentType), token);
        ServiceLSP.getClientFileLSP().UploadPersyaratan(bodyRequest, parts, syaratId, prefs.getString("nrp")).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue value = response.body();
                    if (value != null) {
                        if (value.isStatus()) {
                            // Marks the picked item as filled by storing uploadFileName in it,
                            // choosing the list with listType and the item with syaratIndex, then
                            // refreshes that list.
                            if (listType == 0) {
                                syaratDasar.get(syaratIndex).setFile_path(uploadFileName);
                                adapterDasar.notifyDataSetChanged();
                            } else {
                                syaratLain.get(syaratIndex).setFile_path(uploadFileName);
                                adapterLain.notifyDataSetChanged();
                            }

                            // Success is shown in a green-coded snackbar with the server's
                            // remarks; a false status shows the same remarks in red.
                            new SnackbarHelper(PermohonanWelnezaLanjut.this, value.getRemarks(), "hijau");
                        } else {
                            new SnackbarHelper(PermohonanWelnezaLanjut.this, value.getRemarks(), "merah");
                        }
                    } else {
                        new SnackbarHelper(PermohonanWelnezaLanjut.this, "Gagal Submit File", "merah");
                    }

                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                } else {
                    // The progress dialog is closed on every branch before any message is shown.
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                    new SnackbarHelper(PermohonanWelnezaLanjut.this, "Gagal Submit File", "merah");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {
                }

                // The retry prompt calls uploadFile again with the same filePath and selection
                // fields, so they must not change while the prompt is open.
                ApiContainer.showRetryPrompt(PermohonanWelnezaLanjut.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadFile();
                    }
                });
                new SnackbarHelper(PermohonanWelnezaLanjut.this, "Gagal Submit File", "merah");
            }
        });
    }
}
