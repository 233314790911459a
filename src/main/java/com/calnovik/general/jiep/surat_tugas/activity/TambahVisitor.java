/*
 * Collects one visitor's details in a form and adds them to the shared visitor list held by
 * ZalveViaCreate.instance. The form is pre-filled from intent extras when they are present.
 * Picking an ID card image goes through onActivityResult, which turns the picked content into a
 * local file path. uploadKtp then sends that file and stores the server-returned path in ktpPath,
 * and showUploadError can resend the same file. On Add, validateForm returns the first
 * missing-field message, or an empty string when nothing is missing; only in that case is a
 * visitor built, with its dd/MM/yyyy dates converted to yyyyMMdd, before the activity finishes.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.surat_tugas.model.ClsReturnKTPVisitor;
import com.calnovik.general.jiep.surat_tugas.model.ClsVisitorSt;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.zalvevia.listener.VisitorDateListener;
import app.zalvevia.listener.VisitorEndDateListener;
import app.zalvevia.listener.VisitorStartDateListener;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that creates a visitor entry, or edits one when it is opened with a visitor's values as
 * extras, and hands the result back through ZalveViaCreate.instance.visitorList rather than
 * through an activity result.
 */
public class TambahVisitor extends AppCompatActivity {
    /**
     * Text inputs of the form; every date field here holds text in dd/MM/yyyy form, which is
     * converted to yyyyMMdd when the visitor is built.
     */
    public EditText editNama, editJabatan, editPerusahaan, editNoHp, editNoKtp, editTanggalBerangkat, editTanggalKembali,
            editTiketBerangkat, editTujuanBerangkat, editTujuanKembali, editTiketKembali, editTglLahir;
    public RadioButton radioPria, radioWanita;
    public CheckBox checkTransport, checkMess;
    public RelativeLayout layoutTanggalBerangkat, layoutTanggalKembali,
            layoutTiketBerangkat, layoutTiketKembali,layoutTglLahir;
    public Spinner spinnerJamBerangkat, spinnerJamKembali;
    public Button buttonUploadKtp, buttonCancel, buttonAdd;
    /**
     * calendarBerangkat only seeds the opening date of the birth, departure and return pickers.
     * calendarKembali is rewritten by showDatePicker, so each ticket picker opens on the ticket
     * date chosen last.
     */
    public Calendar calendarBerangkat, calendarKembali;
    public TextView ktpPathResult;
    public LinearLayout layoutKtpPath;
    /**
     * Limits applied to both ticket-date pickers in showDatePicker; this class only reads them.
     */
    public long minDateMillis, maxDateMillis;
    public SecurePreferences securePrefs;

    /**
     * employeeNrp comes from the "nrp" extra and prefixes upload file names. ktpLocalPath and
     * uploadFileName keep the last picked file so Retry can resend it. ktpPath is the server path
     * saved on the visitor. The Jam and JamId strings hold the current spinner choices.
     */
    public String employeeNrp, uploadFileName, ktpLocalPath, ktpPath, tiketBerangkatJam, tiketKembaliJam, tiketBerangkatJamId, tiketKembaliJamId;
    /**
     * Parallel lists from the "jam" and "jam_desc" extras: the description shown at spinner
     * position i belongs to the id at the same index i.
     */
    public List<String> jamIds, jamDescriptions;
    public ArrayAdapter adapterBerangkat, adapterKembali;

    /**
     * Opens a ticket-date picker on calendarKembali's date and writes the chosen day into the
     * given field as dd/MM/yyyy. For example, day 5 with month index 2 gives "05/03" followed by
     * the four-digit year.
     */
    public void showDatePicker (final EditText field) {
        DatePickerDialog picker = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based like Calendar.MONTH, so it is stored without
                // adjustment; the calendar keeps this date for the next ticket picker.
                calendarKembali.set(Calendar.YEAR, year);
                calendarKembali.set(Calendar.MONTH, month);
                calendarKembali.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                field.setText(format.format(calendarKembali.getTime()));
            }
        }, calendarKembali.get(Calendar.YEAR), calendarKembali.get(Calendar.MONTH), calendarKembali.get(Calendar.DAY_OF_MONTH));

        // The picker only offers days between minDateMillis and maxDateMillis.
        picker.getDatePicker().setMinDate(minDateMillis);
        picker.getDatePicker().setMaxDate(maxDateMillis);
        picker.show();
    }

    /**
     * Red error dialog whose OK button only dismisses it; used when a ticket date is tapped before
     * both trip dates are filled.
     */
    public void showErrorDialog (String pesan) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Field Date");
        dialog.setMessage(pesan);
        dialog.setNegativeButton("OK", null);
        dialog.show();
    }

    /**
     * Handles the image chosen through request code 1 from the upload button. It gets a readable
     * file in one of two ways: when the URI path has no extension, the real path is looked up in
     * MediaStore; otherwise the content is copied into the cache dir. Either way it ends in
     * uploadKtp with attempt 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, so the fields from an earlier
        // upload stay as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // This File is used only for the closing log line; the upload uses the path resolved
            // below.
            File file = new File(uri.getPath());

            Log.d("fileKTPVisitor", uri.getPath() + " " + uri.getScheme());
            // When ApiContainer.fileExtension finds no extension, the URI cannot name the upload,
            // so the file path is looked up in MediaStore instead.
            if (ApiContainer.fileExtension(uri.getPath()).length() < 1) {
                // No extension in the URI: resolve the real file path through MediaStore
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                cursor.moveToFirst();

                // The first column of the picked row holds an id such as "image:42". Keeping the
                // part after the last colon gives "42"; with no colon, lastIndexOf returns -1 and
                // the whole string is kept.
                String docId = cursor.getString(0);
                docId = docId.substring(docId.lastIndexOf(":") + 1);
                cursor.close();

                // Looks up the row in the external images table whose _ID equals that id.
                cursor = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null, MediaStore.Images.Media._ID + " = ? ", new String[]{docId}, null);
                // With no matching image row the method returns without uploading, so ktpLocalPath
                // and uploadFileName keep their previous values.
                if (cursor == null || !cursor.moveToFirst()) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
                // The DATA column holds the image's filesystem path, which is what uploadKtp opens
                // as a File.
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                cursor.close();
                // The upload name is employeeNrp + "_visitor_" + (list size + 1) + the extension.
                // For example, nrp "123" with two visitors already listed and an extension of
                // ".jpg" gives "123_visitor_3.jpg".
                ktpLocalPath = path;

                // upload file
                uploadFileName = employeeNrp + "_visitor_" + String.valueOf(ZalveViaCreate.instance.visitorList.size()+1) + ApiContainer.fileExtension(ktpLocalPath);
                Log.d("fileKTPVisitor path", ktpLocalPath);
                uploadKtp(ktpLocalPath, uploadFileName, 1);
            } else {
                // The cache copy uses the same numbered name as the upload, built from the
                // extension of the URI path.
                String filename = employeeNrp + "_visitor_" + String.valueOf(ZalveViaCreate.instance.visitorList.size()+1) + ApiContainer.fileExtension(uri.getPath());
                // Copy the picked content into the cache dir
                String copiedPath = null;
                try {
                    // Failure to open the content is caught as FileNotFoundException by the outer
                    // catch, and copiedPath then stays null.
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    // A repeat pick while the list size is unchanged gets the same name, and
                    // FileOutputStream overwrites the earlier copy.
                    File file2 = new File(getCacheDir(), filename);
                    try {
                        OutputStream outputStream = new FileOutputStream(file2);
                        try {
                            try {
                                // Copies in 4096-byte chunks until read returns -1 at the end of
                                // the stream.
                                byte[] buffer = new byte[4096];
                                int count;
                                if (inputStream != null) {
                                    while ((count = inputStream.read(buffer)) != -1) {
                                        outputStream.write(buffer, 0, count);
                                    }
                                }
                                outputStream.flush();
                            } finally {
                                // Closing in finally releases the cache file even when a write
                                // throws; the exception then skips setting copiedPath.
                                outputStream.close();
                            }
                            // copiedPath is set only after the copy and the close both succeed.
                            // It stays null if opening a stream, copying or closing fails.
                            copiedPath = file2.getAbsolutePath();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } finally {
                        // The input stream is closed on every path after it is opened, and an
                        // error while closing is only logged.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // No copy means no upload, so the previous ktpLocalPath is left in place.
                if (copiedPath == null) {
                    return;
                }
                // From here on, Retry in showUploadError resends this cache copy.
                ktpLocalPath = copiedPath;
                // upload file
                uploadFileName = employeeNrp + "_visitor_" + String.valueOf(ZalveViaCreate.instance.visitorList.size()+1) + ApiContainer.fileExtension(ktpLocalPath);
                // The recomputed upload name matches filename, because the cache copy was given
                // that name.
                Log.d("fileKTPVisitor path", ktpLocalPath);
                uploadKtp(ktpLocalPath, uploadFileName, 1);
                Log.d("fileKTPVisitor", file.getAbsolutePath());
            }
        }
    }

    /**
     * Back closes the form without saving and plays the slide-down exit animation, the same as
     * Cancel.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }

    /**
     * Binds the views, reads the extras and wires the pickers and buttons. Pre-filling comes last,
     * so the spinner adapters exist before setSelection is called on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tambah_visitor);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Tambah Visitor");
        }

        editNama = findViewById(R.id.edt_nama);
        editJabatan = findViewById(R.id.edt_jabatan);
        editPerusahaan = findViewById(R.id.edt_perusahaan);
        editNoHp = findViewById(R.id.edt_no_hp);
        editNoKtp = findViewById(R.id.edt_no_ktp);
        editTanggalBerangkat = findViewById(R.id.edt_tanggal_berangkat);
        editTanggalKembali = findViewById(R.id.edt_tanggal_kembali);
        editTiketBerangkat = findViewById(R.id.edt_tiket_berangkat);
        editTujuanBerangkat = findViewById(R.id.edt_tujuan_berangkat);
        editTujuanKembali = findViewById(R.id.edt_tujuan_kembali);
        editTiketKembali = findViewById(R.id.edt_tiket_kembali);
        editTglLahir = findViewById(R.id.edt_tgl_lahir);
        RadioGroup radioJenisKelamin = findViewById(R.id.rg_jenis_kelamin);
        radioPria = findViewById(R.id.rb_pria);
        radioWanita = findViewById(R.id.rb_wanita);
        checkTransport = findViewById(R.id.cb_transport);
        checkMess = findViewById(R.id.cb_mess);
        layoutTanggalBerangkat = findViewById(R.id.pic_tanggal_berangkat);
        layoutTanggalKembali = findViewById(R.id.pic_tanggal_kembali);
        layoutTiketBerangkat = findViewById(R.id.pic_tiket_berangkat);
        layoutTiketKembali = findViewById(R.id.pic_tiket_kembali);
        layoutTglLahir = findViewById(R.id.pick_tgl_lahir);
        spinnerJamBerangkat = findViewById(R.id.spn_jam_berangkat);
        spinnerJamKembali = findViewById(R.id.spn_jam_kembali);
        buttonUploadKtp = findViewById(R.id.btn_upload_ktp);
        buttonCancel = findViewById(R.id.btn_cancel);
        buttonAdd = findViewById(R.id.btn_add);
        layoutKtpPath = findViewById(R.id.lnr_ktp_path);
        ktpPathResult = findViewById(R.id.tv_ktp_path_result);

        // The token for the upload request is read from these preferences.
        securePrefs = new SecurePreferences(this);
        employeeNrp = getIntent().getStringExtra("nrp");
        jamIds = (List<String>) getIntent().getStringArrayListExtra("jam");
        jamDescriptions = (List<String>) getIntent().getStringArrayListExtra("jam_desc");

        // Both calendars start at the current moment.
        calendarBerangkat = Calendar.getInstance();
        calendarKembali = Calendar.getInstance();

        // Both spinners show the same description list; only the selected index links a
        // description to its id.
        adapterBerangkat = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, jamDescriptions);
        adapterBerangkat.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spinnerJamBerangkat.setAdapter(adapterBerangkat);
        // Stores the description and the id at the chosen index. Spinner also reports its initial
        // selection, so these fields are set even when the user never changes the choice.
        spinnerJamBerangkat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                tiketBerangkatJam = jamDescriptions.get(i);
                tiketBerangkatJamId = jamIds.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        adapterKembali = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, jamDescriptions);
        adapterKembali.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spinnerJamKembali.setAdapter(adapterKembali);
        spinnerJamKembali.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                tiketKembaliJam = jamDescriptions.get(i);
                tiketKembaliJamId = jamIds.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Birth date picker that opens on calendarBerangkat's date; VisitorDateListener receives
        // the chosen date together with the target field.
        layoutTglLahir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(TambahVisitor.this, R.style.DatePickerTheme, new VisitorDateListener(TambahVisitor.this, editTglLahir), calendarBerangkat.get(Calendar.YEAR),
                        calendarBerangkat.get(Calendar.MONTH), calendarBerangkat.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        layoutTanggalBerangkat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             DatePickerDialog datePickerDialog = new DatePickerDialog(TambahVisitor.this, R.style.DatePickerTheme, new VisitorStartDateListener(TambahVisitor.this, editTanggalBerangkat), calendarBerangkat.get(Calendar.YEAR),
                        calendarBerangkat.get(Calendar.MONTH), calendarBerangkat.get(Calendar.DAY_OF_MONTH));
                // Setting the minimum one second before now blocks past days while keeping today
                // selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });

        layoutTanggalKembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The return-date picker also opens on calendarBerangkat's date, and
                // VisitorEndDateListener receives the chosen value.
                DatePickerDialog datePickerDialog = new DatePickerDialog(TambahVisitor.this, R.style.DatePickerTheme, new VisitorEndDateListener(TambahVisitor.this, editTanggalKembali), calendarBerangkat.get(Calendar.YEAR),
                        calendarBerangkat.get(Calendar.MONTH), calendarBerangkat.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });

        layoutTiketBerangkat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A ticket date can be picked only after both trip dates are filled. If the
                // departure date is empty the message names it, otherwise it names the return
                // date.
                if (editTanggalBerangkat.getText().toString().isEmpty() || editTanggalKembali.getText().toString().isEmpty()) {
                    if (editTanggalBerangkat.getText().toString().isEmpty()) {
                        showErrorDialog("Isikan tanggal berangkat terlebih dahulu");
                    } else {
                        showErrorDialog("Isikan tanggal kembali terlebih dahulu");
                    }
                } else {
                    showDatePicker(editTiketBerangkat);
                }
            }
        });

        layoutTiketKembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the departure ticket, applied before the return ticket date can be
                // picked.
                if (editTanggalBerangkat.getText().toString().isEmpty() || editTanggalKembali.getText().toString().isEmpty()) {
                    if (editTanggalBerangkat.getText().toString().isEmpty()) {
                        showErrorDialog("Isikan tanggal berangkat terlebih dahulu");
                    } else {
                        showErrorDialog("Isikan tanggal kembali terlebih dahulu");
                    }
                } else {
                    showDatePicker(editTiketKembali);
                }
            }
        });

        // Cancel leaves without adding anything to the visitor list.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
            }
        });

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty message from validateForm means every checked field is filled.
                if (TextUtils.isEmpty(validateForm())) {
                    ClsVisitorSt visitor = new ClsVisitorSt();
                    visitor.setNAMA(editNama.getText().toString());
                    // validateForm has already ensured one radio is checked, so any state other
                    // than Pria records WANITA.
                    if (radioPria.isChecked()) {
                        visitor.setJENIS_KELAMIN("PRIA");
                    } else {
                        visitor.setJENIS_KELAMIN("WANITA");
                    }
                    visitor.setJABATAN(editJabatan.getText().toString());
                    visitor.setPERUSAHAAN(editPerusahaan.getText().toString());
                    visitor.setHP(editNoHp.getText().toString());

                    if (checkMess.isChecked()) {
                        visitor.setIS_MESS(true);
                    } else {
                        visitor.setIS_MESS(false);
                    }

                    if (checkTransport.isChecked()) {
                        visitor.setIS_TRANSPORT(true);
                    } else {
                        visitor.setIS_TRANSPORT(false);
                    }

                    // Every date is converted from dd/MM/yyyy to yyyyMMdd; for example, day 05,
                    // month 03 of year Y becomes "Y0305".
                    visitor.setTGL_BERANGKAT(DateFormatter.convertDateFormat("dd/MM/yyyy", "yyyyMMdd", editTanggalBerangkat.getText().toString()));
                    visitor.setTGL_KEMBALI(DateFormatter.convertDateFormat("dd/MM/yyyy", "yyyyMMdd", editTanggalKembali.getText().toString()));
                    visitor.setKTP_NO(editNoKtp.getText().toString());
                    visitor.setTgl_lahir(DateFormatter.convertDateFormat("dd/MM/yyyy", "yyyyMMdd", editTglLahir.getText().toString()));
                    // ktpPath holds whatever the last successful upload or the "ktp_path" extra
                    // stored.
                    visitor.setKTP_PATH(ktpPath);
                    visitor.setTIKET_BRGKT_DATE(DateFormatter.convertDateFormat("dd/MM/yyyy", "yyyyMMdd", editTiketBerangkat.getText().toString()));
                    // The hour ids come from the spinner listeners, not from the visible text.
                    visitor.setTIKET_BRGKT_JAM_ID(tiketBerangkatJamId);
                    visitor.setTIKET_BRGKT_TUJUAN(editTujuanBerangkat.getText().toString());
                    visitor.setTIKET_KMBL_DATE(DateFormatter.convertDateFormat("dd/MM/yyyy", "yyyyMMdd", editTiketKembali.getText().toString()));
                    visitor.setTIKET_KMBL_JAM_ID(tiketKembaliJamId);
                    visitor.setTIKET_KMBL_TUJUAN(editTujuanKembali.getText().toString());
                    // The visitor is appended to ZalveViaCreate's shared list before the
                    // refresh. That list's size also numbers the next KTP upload file name.
                    ZalveViaCreate.instance.visitorList.add(visitor);
                    // The caller's screen is refreshed through its static instance before this
                    // activity closes; no result intent is returned.
                    ZalveViaCreate.instance.refreshVisitors();
                    finish();
                } else {
                    // validateForm reads only the views, so calling it again here gives the same
                    // message as the check above.
                    String message = validateForm();
                    LovelyStandardDialog dialog = new LovelyStandardDialog(TambahVisitor.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.rejected);
                    dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                    dialog.setTitle("Field Kosong");
                    dialog.setMessage(message);
                    dialog.setNegativeButton("OK", null);
                    dialog.show();
                }
            }
        });

        buttonUploadKtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a picker for any image type. If no app can handle the intent nothing
                // happens; request code 1 is the one onActivityResult handles.
                Intent chooseImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
                chooseImageIntent.setType("image/*");
                if (chooseImageIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(chooseImageIntent, 1);
                }
            }
        });

        layoutKtpPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the path row opens ImageViewBanner with a preview address that carries
                // ktpPath as its path query parameter.
                Intent intent = new Intent(TambahVisitor.this, ImageViewBanner.class);
                intent.putExtra("header", "Preview Gambar");
                intent.putExtra("urls", "https://api.example:27941/api/ServiceZalveVia/GetFotoKTPVisitor?path=" + ktpPath);
                startActivity(intent);
            }
        });

        // Pre-fill for editing: each non-empty extra fills its field, and missing or empty extras
        // leave the field blank.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("nama"))) {
            editNama.setText(getIntent().getStringExtra("nama"));
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("jenis_kelamin"))) {
            // The comparison ignores case, so "PRIA" and "Pria" both check Pria; any other
            // non-empty value checks Wanita.
            if (getIntent().getStringExtra("jenis_kelamin").toLowerCase().equals("pria")) {
                radioPria.setChecked(true);
            } else {
                radioWanita.setChecked(true);
            }
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("jabatan"))) {
            editJabatan.setText(getIntent().getStringExtra("jabatan"));
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("perusahaan"))) {
            editPerusahaan.setText(getIntent().getStringExtra("perusahaan"));
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("hp"))) {
            editNoHp.setText(getIntent().getStringExtra("hp"));
        }

        // These boolean extras default to false, so the checkboxes stay unchecked unless the extra
        // is true.
        if (getIntent().getBooleanExtra("is_transport", false)) {
            checkTransport.setChecked(true);
        }

        if (getIntent().getBooleanExtra("is_mess", false)) {
            checkMess.setChecked(true);
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("tgl_berangkat"))) {
            // Stored dates arrive as yyyyMMdd and are shown as dd/MM/yyyy, the reverse of the
            // conversion on Add.
            editTanggalBerangkat.setText(DateFormatter.convertDateFormat("yyyyMMdd", "dd/MM/yyyy", getIntent().getStringExtra("tgl_berangkat")));
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("tgl_kembali"))) {
            editTanggalKembali.setText(DateFormatter.convertDateFormat("yyyyMMdd", "dd/MM/yyyy", getIntent().getStringExtra("tgl_kembali")));
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("ktp_no"))) {
            editNoKtp.setText(getIntent().getStringExtra("ktp_no"));
        }

        // The stored path is put into ktpPath, uploadFileName and the label. A new upload that
        // succeeds replaces ktpPath.
        if (! TextUtils.isEmpty(getIntent().getStringExtra("ktp_path"))) {
            ktpPath = getIntent().getStringExtra("ktp_path");
            uploadFileName = getIntent().getStringExtra("ktp_path");
            ktpPathResult.setText(getIntent().getStringExtra("ktp_path"));
        }

        // The ticket dates are pre-filled directly and do not pass through showDatePicker, so
        // calendarKembali still holds the current date.
        if (! TextUtils.isEmpty(getIntent().getStringExtra("tiket_brgkt_date"))) {
            editTiketBerangkat.setText(DateFormatter.convertDateFormat("yyyyMMdd", "dd/MM/yyyy", getIntent().getStringExtra("tiket_brgkt_date")));
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("tiket_brgkt_jam_id"))) {
            // Selects the position of the stored id in jamIds; the spinner listener then sets both
            // the matching description and the id.
            spinnerJamBerangkat.setSelection(jamIds.indexOf(getIntent().getStringExtra("tiket_brgkt_jam_id")));
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("tiket_brgkt_tujuan"))) {
            editTujuanBerangkat.setText(getIntent().getStringExtra("tiket_brgkt_tujuan"));
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("tiket_kmbl_date"))) {
            editTiketKembali.setText(DateFormatter.convertDateFormat("yyyyMMdd", "dd/MM/yyyy", getIntent().getStringExtra("tiket_kmbl_date")));
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("tiket_kmbl_jam_id"))) {
            spinnerJamKembali.setSelection(jamIds.indexOf(getIntent().getStringExtra("tiket_kmbl_jam_id")));
        }

        if (! TextUtils.isEmpty(getIntent().getStringExtra("tiket_kmbl_tujuan"))) {
            editTujuanKembali.setText(getIntent().getStringExtra("tiket_kmbl_tujuan"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear in the action bar.
        getMenuInflater().inflate(R.menu.temp_close_more, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item is looked up in a different R class from the layout resources and behaves
        // like Back. The event is still passed on to super afterwards.
        if (item.getItemId() == com.calnovik.onepama.R.id.close_more) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a progress dialog and posts the file as a single multipart part named "files",
     * carrying uploadFileName. The call runs asynchronously; on success ktpPath is replaced, and
     * on any failure showUploadError offers Retry. attempt is passed through to showUploadError
     * unchanged.
     */
    public final void uploadKtp(final String ktpLocalPath, String uploadFileName, final int attempt) {

        // The progress dialog is dismissed in both callbacks through
        // ApiContainer.secondaryProgress, and any exception raised by the dismiss is swallowed.
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengupload dokumen...");

        final ArrayList<MultipartBody.Part> files = new ArrayList<>();

        File file = new File(ktpLocalPath);
        // The file is read from disk only when OkHttp writes the request body, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part multipartFile = MultipartBody.Part.createFormData("files", uploadFileName, requestFile);

        files.add(multipartFile);

        // The token is read from the "token" key of SecurePreferences.
        ApiClient.getService().uploadKtpVisitor(securePrefs.getString("token"), files)
                .enqueue(new Callback<ClsReturnKTPVisitor>() {
                    @Override
                    public void onFailure(Call<ClsReturnKTPVisitor> call, Throwable t) {
                        t.printStackTrace();
                        try {
                            ApiContainer.secondaryProgress.dismiss();
                        }catch (Exception e){

                        }
                        showUploadError("Upload File Gagal", attempt);
                    }

                    @Override
                    public void onResponse(Call<ClsReturnKTPVisitor> call, Response<ClsReturnKTPVisitor> response) {
                        // A null body, which Retrofit gives for error responses, is treated as a
                        // failed upload.
                        if (response.body() != null) {
                            Log.d("visitor", response.body().getPath());
                            if (response.body().isStatus()) {
                                // The full server path is kept in ktpPath for the visitor and the
                                // preview, while the label shows only its first 22 characters.
                                ktpPath = response.body().getPath();
                                ktpPathResult.setText(ktpPath.substring(0, 22));

                                // The success dialog cannot be dismissed by tapping outside it;
                                // only OK closes it.
                                LovelyStandardDialog dialog = new LovelyStandardDialog(TambahVisitor.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                                dialog.setTopColorRes(R.color.approved);
                                dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                                dialog.setTitle("Upload File");
                                dialog.setMessage("Upload File Success");
                                dialog.setPositiveButton("OK", null);
                                dialog.setCancelable(false);
                                dialog.show();

                            } else {
                                showUploadError("Upload File Gagal", attempt);
                            }
                        } else {
                            showUploadError("Upload File Gagal", attempt);
                        }

                        // Dismissed after either dialog is shown, so the progress dialog does not
                        // stay on screen on any response.
                        try {
                            ApiContainer.secondaryProgress.dismiss();
                        }catch (Exception e){

                        }
                    }
                });
    }

    /**
     * Checks the fields in a fixed order and returns only the first missing one. For example, a
     * filled Nama with no gender chosen returns "Field Jenis Kelamin belum dipilih.", and an empty
     * string means every checked field is filled.
     */
    public String validateForm () {
        String message = "";

        if (editNama.getText().toString().isEmpty()) {
            message = "Field Nama belum diisi.";
        } else if (! radioPria.isChecked() && ! radioWanita.isChecked()) {
            message = "Field Jenis Kelamin belum dipilih.";
        } else if (editJabatan.getText().toString().isEmpty()) {
            message = "Field Jabatan belum diisi.";
        } else if (editPerusahaan.getText().toString().isEmpty()) {
            message = "Field Perusahaan belum diisi.";
        } else if (editNoHp.getText().toString().isEmpty()) {
            message = "Field No.HP belum diisi.";
        } else if (editNoKtp.getText().toString().isEmpty()) {
            message = "Field No.KTP belum diisi.";
        } else if (editTanggalBerangkat.getText().toString().isEmpty()) {
            message = "Field Tgl Berangkat belum diisi.";
        } else if (editTanggalKembali.getText().toString().isEmpty()) {
            message = "Field Tgl Kembali belum diisi.";
        } else if (editTiketBerangkat.getText().toString().isEmpty()) {
            message = "Field Tiket Berangkat belum diisi.";
        } else if (editTujuanBerangkat.getText().toString().isEmpty()) {
            message = "Field Tujuan Tiket Berangkat belum diisi.";
        } else if (editTiketKembali.getText().toString().isEmpty()) {
            message = "Field Tiket Kembali belum diisi.";
        } else if (editTujuanKembali.getText().toString().isEmpty()) {
            message = "Field Tujuan Tiket Kembali belum diisi.";
        }

        return message;
    }

    /**
     * Upload failure dialog: Cancel only closes it. Retry calls uploadKtp with the activity's
     * current ktpLocalPath and uploadFileName fields rather than the arguments of the failed call;
     * these are the same unless another image was picked in the meantime.
     */
    public void showUploadError (String pesan, final int attempt) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Upload File");
        dialog.setMessage(pesan);
        dialog.setNegativeButton("Cancel", null);
        dialog.setPositiveButton("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadKtp(ktpLocalPath, uploadFileName, attempt);
            }
        });
        dialog.show();
    }

}
