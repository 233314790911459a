/*
 * Shows one ticket's details, fetched from the server, and lets the user record its repair:
 * completion date and time, description, shift, and "after" photos or a short video. The category,
 * location and PIC department spinners are filled from local Sugar tables before the ticket loads,
 * so the load can preselect entries by matching server text against those lists. Capture and
 * gallery flows share captureMode, pathBefore and pathAfter, which are set before another app is
 * launched and read again in onActivityResult. Each result is resized or compressed, uploaded by
 * doUpload and recorded as a tbl_sap_image row, and refreshImageSlider redraws the "after" slider
 * from those rows. Submit checks the inputs and sends them, with this ticket's image rows, to the
 * server.
 */
package com.calnovik.sap.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;

import com.iceteck.silicompressorr.SiliCompressor;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsResponse;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.onepama.table.sap.tbl_sap_kategori_temuan;
import com.calnovik.onepama.table.sap.tbl_sap_lokasi;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPDeskripsi;
import com.calnovik.sap.models.ResponseSAPDetail;
import com.smarteist.autoimageslider.SliderView;

import app.auth.account.MessageDialogHelper;
import app.auth.account.PermissionRequester;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.sap.adapter.ImageAdapter;
import app.sap.adapter.ImageSliderAdapter;
import app.sap.callback.DetailTaskWoCallback;
import com.smarteist.autoimageslider.IndicatorAnimations;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import static app.util.ApiContainer.collapseView;
import static app.util.ApiContainer.expandView;
import static app.auth.account.DateFormatter.getImageDirectory;
import static app.auth.account.DateFormatter.resize;
import static app.util.ApiContainer.createFileService;
import static app.util.ApiContainer.formatDate;
import static app.util.ApiContainer.formatNow;
import static app.util.ApiContainer.getFileNameFromPath;
import static app.util.ApiContainer.parseDate2;
import static app.util.ApiContainer.reformatDate2;
import static app.util.ApiContainer.showProblemBanner;
import static app.util.ApiContainer.showTitledDialog;

public class DetailTaskWO extends AppCompatActivity {
    /**
     * Only loadDetailTicket writes these. The submit handler also reads textWaktuDibuat back as
     * the finding time, so its text has to stay parseable.
     */
    public TextView textStatus, textDueDate, textDistrict, textNamaPembuat, textWaktuDibuat, textLokasiTemuan, textKeteranganLokasi, textKoordinatGps,
            textDeskripsiTemuan, textKategoriTemuan, textHazardCode, textPicDepartemen, textJenisTemuan, textPelaku, textRemarkAtasan, textIdTicket;
    /**
     * Submit validation parses the joined text of the date and time fields. The date that is sent
     * comes from calendarTanggal, while the time that is sent is the time field's text.
     */
    public EditText editTanggalSelesai, editWaktuSelesai, editDeskripsiPerbaikan;
    public Spinner spinnerKategoriTemuan, spinnerLokasi, spinnerPicDept;
    public SwitchCompat switchAlihkan;
    public RadioButton radioShift1, radioShift2;
    public LinearLayout expandDeskripsi, layoutDeskripsi, expandPerbaikan, layoutPerbaikan, expandTindakan, layoutTindakan,
            expandPerubahan, layoutPerubahan, linearPelaku, linearRemarkAtasan, linearPerubahan, linearPerbaikan;
    public RelativeLayout layoutPickTanggal, layoutPickWaktu;
    /**
     * Both calendars start at the moment the activity is created. The date picker changes only the
     * day fields of calendarTanggal, and the time picker changes only the hour and minute of
     * calendarWaktu.
     */
    public Calendar calendarTanggal, calendarWaktu;
    public Button buttonSubmit, buttonTryAgain;
    public ImageView ivExpandDeskripsi, ivExpandPerbaikan, ivExpandTindakan, ivExpandPerubahan;
    public SliderView sliderBefore, sliderAfter;
    public ImageSliderAdapter adapterBefore;
    public ImageAdapter adapterAfter;
    public Animation animationRotateForward, animationRotateBackward;
    public LinearLayout layoutConnectFailed, layoutProgress;
    public View layoutList;
    /**
     * One dialog is shared by image uploads, video compression and submit. doUpload's callbacks
     * and the compression task dismiss it.
     */
    public MessageDialogHelper loadingDialog;
    /**
     * Each flag set to true means the next click on its header expands the section. The header's
     * click handler flips the flag after animating the arrow.
     */
    public boolean expandedDeskripsi = true, expandedPerbaikan = true, expandedTindakan = true, expandedPerubahan = true;
    public SecurePreferences preferences;
    /**
     * captureMode is "before" or anything else, which means "after". It selects which path field
     * the file helpers and the result handler use. It and both paths are saved in
     * onSaveInstanceState, because the activity may be recreated while the camera app is in front.
     */
    public String captureMode, pathBefore, pathAfter, headerTitle, ticketId;
    /**
     * These lists back the spinner adapters, so a string's index here is its spinner position.
     * loadDetailTicket relies on this when it calls indexOf.
     */
    public List<String> listKategori = new ArrayList<>(), listLokasi = new ArrayList<>(), listPicDept = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity use the code and resources of a split module installed at runtime,
        // which the Play Core split install mechanism requires for each activity context.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_detail_task_wo);

        // The calendars must exist before the picker listeners and loadDetailTicket read them.
        calendarTanggal = Calendar.getInstance();
        calendarWaktu = Calendar.getInstance();
        preferences = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);

        // "ticketID" keys every server call and every local image query. "header" only sets the
        // action bar title.
        headerTitle = getIntent().getStringExtra("header");
        ticketId = getIntent().getStringExtra("ticketID");

        layoutConnectFailed = findViewById(R.id.failled_connect);
        layoutList = findViewById(R.id.list_data);
        layoutProgress = findViewById(R.id.prgs_master);

        linearPerubahan = findViewById(R.id.lnr_perubahan);
        linearPerbaikan = findViewById(R.id.lnr_perbaikan);

        expandDeskripsi = findViewById(R.id.expand_deskripsi);
        layoutDeskripsi = findViewById(R.id.layout_deskripsi);

        expandPerbaikan = findViewById(R.id.expand_perbaikan);
        layoutPerbaikan = findViewById(R.id.layout_perbaikan);
        ivExpandPerbaikan = findViewById(R.id.IvExpandPerbaikan);

        ivExpandDeskripsi = findViewById(R.id.IvExpand);

        expandTindakan = findViewById(R.id.expand_tindakan);
        layoutTindakan = findViewById(R.id.layout_tindakan);

        expandPerubahan = findViewById(R.id.expand_perubahan);
        layoutPerubahan = findViewById(R.id.layout_perubahan);

        ivExpandTindakan = findViewById(R.id.IvExpandTindakan);
        ivExpandPerubahan = findViewById(R.id.IvExpandPerubahan);

        linearRemarkAtasan = findViewById(R.id.lnr_remark_atasan);
        linearPelaku = findViewById(R.id.lnr_pelaku);

        spinnerKategoriTemuan = findViewById(R.id.spn_kategori_temuan);
        spinnerLokasi = findViewById(R.id.spn_lokasi);
        spinnerPicDept = findViewById(R.id.spn_dprt_pic_perbaikan);

        switchAlihkan = findViewById(R.id.switch_alihkan);

        radioShift1 = findViewById(R.id.rb_shif1);
        radioShift2 = findViewById(R.id.rb_shift2);

        textStatus = findViewById(R.id.tv_status_ticket);
        textDueDate = findViewById(R.id.tv_due_date_ticket);
        textDistrict = findViewById(R.id.tv_district_ticket);
        textNamaPembuat = findViewById(R.id.tv_nama_pembuat_ticket);
        textWaktuDibuat = findViewById(R.id.tv_waktu_ticket_dibuat);
        textLokasiTemuan = findViewById(R.id.tv_lokasi_temuan);
        textKeteranganLokasi = findViewById(R.id.tv_keterangan_lokasi);
        textKoordinatGps = findViewById(R.id.tv_koordinat_gps);
        textDeskripsiTemuan = findViewById(R.id.tv_deskripsi_temuan);
        textKategoriTemuan = findViewById(R.id.tv_kategori_temuan);
        textHazardCode = findViewById(R.id.tv_hazard_code);
        textPicDepartemen = findViewById(R.id.tv_pic_departemen);
        textJenisTemuan = findViewById(R.id.tv_jenis_temuan);
        textPelaku = findViewById(R.id.tv_pelaku);
        textRemarkAtasan = findViewById(R.id.tv_remark_atasan);
        textIdTicket = findViewById(R.id.tv_id_ticket);

        layoutPickTanggal = findViewById(R.id.pickTglSelesai);
        layoutPickWaktu = findViewById(R.id.pickWktSelesai);
        editTanggalSelesai = findViewById(R.id.tgl_selesai);
        editWaktuSelesai = findViewById(R.id.wkt_selesai);
        editDeskripsiPerbaikan = findViewById(R.id.deskripsi_tindakan_perbaikan);

        buttonSubmit = findViewById(R.id.btn_submit_ticket_sap);
        buttonTryAgain = findViewById(R.id.btn_try_again);

        sliderBefore = findViewById(R.id.image_slider_before);
        sliderAfter = findViewById(R.id.image_slider_after);

        animationRotateForward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        animationRotateBackward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        layoutPickTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at the calendar's current value, which is the creation date or
                // the date picked last.
                int year = calendarTanggal.get(Calendar.YEAR), month = calendarTanggal.get(Calendar.MONTH), day = calendarTanggal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                        // Only year, month and day are set, so the calendar keeps the time of day
                        // it had when the activity was created.
                        calendarTanggal.set(Calendar.YEAR, selectedYear);
                        calendarTanggal.set(Calendar.MONTH, selectedMonth);
                        calendarTanggal.set(Calendar.DAY_OF_MONTH, selectedDay);
                        String stringDate = formatDate(calendarTanggal.getTime(), "dd MMMM yyyy");
                        editTanggalSelesai.setText(stringDate);
                    }
                };
                DatePickerDialog dialog = new DatePickerDialog(DetailTaskWO.this, com.calnovik.onepama.R.style.DatePickerTheme, listener, year, month, day);
                dialog.show();
            }
        });

        layoutPickWaktu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hour = calendarWaktu.get(Calendar.HOUR_OF_DAY), minute = calendarWaktu.get(Calendar.MINUTE);
                TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        calendarWaktu.set(Calendar.HOUR_OF_DAY, selectedHour);
                        calendarWaktu.set(Calendar.MINUTE, selectedMinute);
                        // The text is always 24-hour, whatever style the dialog shows. Picking
                        // 2:05 PM writes "14:05".
                        editWaktuSelesai.setText(new SimpleDateFormat("HH:mm").format(calendarWaktu.getTime()));
                    }
                };
                // The dialog uses a 12- or 24-hour clock according to the device setting.
                TimePickerDialog dialog = new TimePickerDialog(DetailTaskWO.this, com.calnovik.onepama.R.style.DatePickerTheme, listener, hour, minute, DateFormat.is24HourFormat(DetailTaskWO.this));
                dialog.show();
            }
        });

        expandDeskripsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each collapsible section works the same way: expand or collapse the body, rotate
                // the arrow, and flip the flag. The three blocks below repeat this for their own
                // section.
                if (expandedDeskripsi) {
                    expandView(layoutDeskripsi);
                    ivExpandDeskripsi.startAnimation(animationRotateBackward);
                    expandedDeskripsi = false;
                } else {
                    collapseView(layoutDeskripsi);
                    ivExpandDeskripsi.startAnimation(animationRotateForward);
                    expandedDeskripsi = true;
                }
            }
        });

        expandPerbaikan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandedPerbaikan) {
                    expandView(layoutPerbaikan);
                    ivExpandPerbaikan.startAnimation(animationRotateBackward);
                    expandedPerbaikan = false;
                } else {
                    collapseView(layoutPerbaikan);
                    ivExpandPerbaikan.startAnimation(animationRotateForward);
                    expandedPerbaikan = true;
                }
            }
        });

        expandTindakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandedTindakan) {
                    expandView(layoutTindakan);
                    ivExpandTindakan.startAnimation(animationRotateBackward);
                    expandedTindakan = false;
                } else {
                    collapseView(layoutTindakan);
                    ivExpandTindakan.startAnimation(animationRotateForward);
                    expandedTindakan = true;
                }
            }
        });

        expandPerubahan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandedPerubahan) {
                    expandView(layoutPerubahan);
                    ivExpandPerubahan.startAnimation(animationRotateBackward);
                    expandedPerubahan = false;
                } else {
                    collapseView(layoutPerubahan);
                    ivExpandPerubahan.startAnimation(animationRotateForward);
                    expandedPerubahan = true;
                }
            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All checks run only after the user confirms, and they stop at the first failure,
                // in this order: date not before the finding, not in the future, description
                // present, at least one "after" image stored, every spinner has a selection.
                showProblemBanner(DetailTaskWO.this, "Konfirmasi", "Apakah anda yakin?", "YA", "TIDAK", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        // Counts every stored "after" row for the ticket, whether or not it
                        // uploaded, because doUpload saves a row on every outcome.
                        int imageCount = (int) SugarRecord.count(tbl_sap_image.class, "IDTICKET = ? AND KATEGORI = ?", new String[]{ticketId, "After"});
                        // loadDetailTicket builds this text as the reformatted date plus
                        // TEMUAN_JAM. Parsing it with seconds therefore needs TEMUAN_JAM to look
                        // like "08:15:00".
                        Date temuanDate = parseDate2(textWaktuDibuat.getText().toString(), "dd MMM yyyy HH:mm:ss");
                        // Joins the two fields with a space. A time of "14:05" parses to 14:05:00
                        // because the pattern has no seconds.
                        String perbaikanString = editTanggalSelesai.getText().toString() + " " + editWaktuSelesai.getText().toString();
                        Date perbaikanDate = parseDate2(perbaikanString, "dd MMM yyyy HH:mm");
                        // The current time is formatted and parsed with the same pattern as the
                        // finding time before the comparison.
                        Date currentDate = parseDate2(formatNow("dd MMM yyyy HH:mm:ss"), "dd MMM yyyy HH:mm:ss");

                        // before() is strict, so a repair at exactly the finding time is accepted.
                        // For example, a finding at 08:15:00 and a repair at 08:15 on the same day
                        // passes.
                        if (perbaikanDate.before(temuanDate)) {
                            showTitledDialog(DetailTaskWO.this, "Info", "Tanggal Perbaikan harus lebih besar atau sama dengan Tanggal Temuan !");
                        } else if (perbaikanDate.after(currentDate)) {
                            showTitledDialog(DetailTaskWO.this, "Info", "Tanggal Perbaikan tidak boleh lebih dari tanggal sekarang !");
                        } else if (TextUtils.isEmpty(editDeskripsiPerbaikan.getText().toString())) {
                            showTitledDialog(DetailTaskWO.this, "Info", "Mohon isi deskripsi perbaikan temuan !");
                        } else if (imageCount == 0) {
                            showTitledDialog(DetailTaskWO.this, "Info", "Mohon upload foto perbaikan !");
                        } else if (spinnerPicDept.getSelectedItem() == null || spinnerLokasi.getSelectedItem() == null || spinnerKategoriTemuan.getSelectedItem() == null) {
                            showTitledDialog(DetailTaskWO.this, "Info", "Data master belum tersedia !");
                        } else {
                            // "Yes" is sent only when the second shift radio is checked. onCreate
                            // checks the first one by default.
                            String shift2 = "No";
                            if (radioShift2.isChecked())
                                shift2 = "Yes";
                            // Selects this ticket's stored image rows whose SUBMIT is 0.
                            // saveImageRecord always writes SUBMIT as 0.
                            List<tbl_sap_image> listPostImage = SugarRecord.find(tbl_sap_image.class, "SUBMIT = ? AND IDTICKET = ?", "0", ticketId);
                            // TEMUAN_LOKASI_ID carries the location description text, because the
                            // location spinner holds getDESKRIPSI values. TEMUAN_PIC_DEPT carries
                            // the "code - desc" string.
                            HashMap<String, Object> mapData = new HashMap<>();
                            mapData.put("image", listPostImage);
                            mapData.put("ID_TICKET", ticketId);
                            mapData.put("TEMUAN_PIC_DEPT", spinnerPicDept.getSelectedItem().toString());
                            mapData.put("TEMUAN_LOKASI_ID", spinnerLokasi.getSelectedItem().toString());
                            mapData.put("KATEGORI_TEMUAN", spinnerKategoriTemuan.getSelectedItem().toString());
                            // The date is taken from calendarTanggal, not from the edit text, and
                            // is reformatted as yyyy-MM-dd.
                            mapData.put("PERBAIKAN_TANGGAL", formatDate(calendarTanggal.getTime(), "yyyy-MM-dd"));
                            mapData.put("PERBAIKAN_JAM", editWaktuSelesai.getText().toString());
                            mapData.put("IS_SHIFT2", shift2);
                            mapData.put("PERBAIKAN_DESKRIPSI", editDeskripsiPerbaikan.getText().toString());
                            // The user id comes from secure preferences under "sap_nrp", the same
                            // key saveImageRecord uses.
                            mapData.put("MODIFIED_BY", preferences.getString("sap_nrp"));
                            loadingDialog.showMessage("Mohon tunggu", "Submit ticket...");
                            // The token is sent with the call, and the reply goes to
                            // DetailTaskWoCallback, which holds this activity.
                            ServiceSAP.getClientSAP().SubmitPerbaikanWO(preferences.getString("token"), mapData).enqueue(new DetailTaskWoCallback(DetailTaskWO.this));
                        }
                    }
                });
            }
        });

        // Shown only after a failed load. It repeats the whole load.
        buttonTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDetailTicket();
            }
        });

        switchAlihkan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the repair sections are hidden and the PIC department spinner is
                // unlocked so another department can be chosen. When unchecked, the sections
                // return and the spinner is locked again. The lock set at the end of onCreate
                // matches the unchecked state.
                if (isChecked) {
                    linearPerubahan.setVisibility(View.GONE);
                    linearPerbaikan.setVisibility(View.GONE);
                    spinnerPicDept.setEnabled(true);
                } else {
                    linearPerubahan.setVisibility(View.VISIBLE);
                    linearPerbaikan.setVisibility(View.VISIBLE);
                    spinnerPicDept.setEnabled(false);
                }
            }
        });

        // The master lists are filled before loadDetailTicket runs, so its indexOf lookups find
        // positions. If a table is empty, its spinner has no selection, and submit stops at the
        // master data check.
        List<tbl_sap_kategori_temuan> listLokasiTemuan = SugarRecord.listAll(tbl_sap_kategori_temuan.class);
        for (tbl_sap_kategori_temuan lk : listLokasiTemuan) {
            listKategori.add(lk.getKATEGORI_TEMUAN());
        }

        ArrayAdapter adapterTemuan = new ArrayAdapter<>(DetailTaskWO.this, android.R.layout.simple_spinner_dropdown_item, listKategori);
        spinnerKategoriTemuan.setAdapter(adapterTemuan);

        List<tbl_sap_lokasi> listDataLokasi = SugarRecord.listAll(tbl_sap_lokasi.class);
        for (tbl_sap_lokasi ds : listDataLokasi) {
            listLokasi.add(ds.getDESKRIPSI());
        }

        ArrayAdapter adapterLokasi = new ArrayAdapter<>(DetailTaskWO.this, android.R.layout.simple_spinner_dropdown_item, listLokasi);
        spinnerLokasi.setAdapter(adapterLokasi);

        List<tbl_sap_pic_dep> listPicDept = SugarRecord.listAll(tbl_sap_pic_dep.class);
        for (tbl_sap_pic_dep pd : listPicDept) {
            // Entries are "code - desc", which is the same form as the string built from
            // preferences below. That lets indexOf find the user's own department.
            DetailTaskWO.this.listPicDept.add(pd.getDEPT_CODE() + " - " + pd.getDEPT_DESC());
        }

        ArrayAdapter adapterPicDept = new ArrayAdapter<>(DetailTaskWO.this, android.R.layout.simple_spinner_dropdown_item, DetailTaskWO.this.listPicDept);
        spinnerPicDept.setAdapter(adapterPicDept);

        String picDept = preferences.getString("sap_dept_code") + " - " + preferences.getString("sap_dept_desc");

        // indexOf gives -1 when the user's department is not in the local table.
        spinnerPicDept.setSelection(this.listPicDept.indexOf(picDept));
        spinnerPicDept.setEnabled(false);
        radioShift1.setChecked(true);
        // Runs last, after the spinners and the default shift are set up.
        loadDetailTicket();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity, and the item still falls through to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows only the progress view and then requests the ticket. A null body, a false status and a
     * network failure all end on the retry view. Success fills the screen and shows the list.
     */
    public final void loadDetailTicket() {
        layoutList.setVisibility(View.GONE);
        layoutConnectFailed.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.VISIBLE);
        Call<ResponseSAPDetail> client = ServiceSAP.getClientSAP().GetDetailTicket(preferences.getString("token"), ticketId);
        client.enqueue(new Callback<ResponseSAPDetail>() {
            @Override
            public void onResponse(Call<ResponseSAPDetail> call, Response<ResponseSAPDetail> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        ArrayList listComment = new ArrayList<>();
                        ArrayList<tbl_sap_image> listBefore = new ArrayList<>();
                        ArrayList listAfter = new ArrayList<>();
                        ClsSAPDeskripsi.Deskripsi deskripsi = response.body().getTicketDeskripsi().getDeskripsi();

                        if (response.body().getListComment() != null) {
                            listComment.clear();
                            listComment.addAll(response.body().getListComment());
                        }
                        if (response.body().getTicketDeskripsi().getListImageBefore() != null) {
                            listBefore.clear();
                            listBefore.addAll(response.body().getTicketDeskripsi().getListImageBefore());
                        }
                        if (response.body().getTicketPerbaikan().getListImageAfter() != null) {
                            listAfter.clear();
                            listAfter.addAll(response.body().getTicketPerbaikan().getListImageAfter());
                        }

                        // Preselects the spinners by exact text match against the local lists.
                        // Text missing from a list gives position -1.
                        spinnerLokasi.setSelection(listLokasi.indexOf(deskripsi.getLOKASI()));
                        spinnerKategoriTemuan.setSelection(listKategori.indexOf(deskripsi.getTEMUAN_KATEGORI()));
                        textJenisTemuan.setText(deskripsi.getTEMUAN_JENIS());

                        // The actor row is shown only for those two finding types, and both
                        // comparisons ignore case, so "Tindakan Aman" matches.
                        if (deskripsi.getTEMUAN_JENIS().equalsIgnoreCase("tindakan aman") || deskripsi.getTEMUAN_JENIS().toLowerCase().equals("tindakan tidak aman")) {
                            linearPelaku.setVisibility(View.VISIBLE);
                            textPelaku.setText(MessageFormat.format("{0} - {1}", deskripsi.getTEMUAN_PELAKU_NRP(), deskripsi.getTEMUAN_PELAKU_NAME()));
                        } else {
                            linearPelaku.setVisibility(View.GONE);
                        }

                        textIdTicket.setText(ticketId);
                        // Each load resets the completion fields from the calendars, so a retry
                        // shows the date and time picked last.
                        editTanggalSelesai.setText(new SimpleDateFormat("dd MMM yyyy").format(calendarTanggal.getTime()));
                        editWaktuSelesai.setText(new SimpleDateFormat("HH:mm").format(calendarWaktu.getTime()));

                        textStatus.setText(deskripsi.getSTATUS());
                        // The due date is converted from the server's timestamp form to "dd MMM
                        // yyyy", and its time part is dropped.
                        textDueDate.setText(reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", deskripsi.getTEMUAN_DUE_DATE()));
                        textDistrict.setText(deskripsi.getDSTRCT_CODE());
                        textNamaPembuat.setText(MessageFormat.format("{0} - {1}", deskripsi.getNRP_PEMBUAT_TEMUAN(), deskripsi.getNAMA_PEMBUAT_TEMUAN()));
                        // This text is read back by the submit handler's finding time check.
                        textWaktuDibuat.setText(MessageFormat.format("{0} {1}", reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", deskripsi.getTEMUAN_TANGGAL()), deskripsi.getTEMUAN_JAM()));
                        textLokasiTemuan.setText(deskripsi.getLOKASI());
                        textKeteranganLokasi.setText(deskripsi.getTEMUAN_KETERANGAN_LOKASI());
                        textKoordinatGps.setText(deskripsi.getTEMUAN_KOORDINAT_GPS());
                        textDeskripsiTemuan.setText(deskripsi.getTEMUAN_DESKRIPSI());
                        textKategoriTemuan.setText(deskripsi.getTEMUAN_KATEGORI());
                        textHazardCode.setText(deskripsi.getTEMUAN_KODE_BAHAYA());
                        textPicDepartemen.setText(deskripsi.getTEMUAN_PIC_DEPT());

                        // TextUtils.isEmpty is true for null as well as empty text, so a missing
                        // remark hides the row.
                        if (TextUtils.isEmpty(deskripsi.getREMARKS())) {
                            linearRemarkAtasan.setVisibility(View.GONE);
                        } else {
                            linearRemarkAtasan.setVisibility(View.VISIBLE);
                            textRemarkAtasan.setText(deskripsi.getREMARKS());
                        }

                        // The "before" slider uses the server's image list, and its indicator
                        // appears only for two or more images.
                        adapterBefore = new ImageSliderAdapter(DetailTaskWO.this, listBefore);
                        sliderBefore.setSliderAdapter(adapterBefore);
                        if (listBefore.size() > 1) {
                            sliderBefore.setIndicatorVisibility(true);
                            sliderBefore.setIndicatorAnimation(IndicatorAnimations.WORM);
                        } else {
                            sliderBefore.setIndicatorVisibility(false);
                        }

                        // The "after" slider is built from locally stored rows, not from the
                        // server's list.
                        refreshImageSlider(DetailTaskWO.this);

                        layoutList.setVisibility(View.VISIBLE);
                        layoutConnectFailed.setVisibility(View.GONE);
                        layoutProgress.setVisibility(View.GONE);
                    } else {
                        layoutList.setVisibility(View.GONE);
                        layoutConnectFailed.setVisibility(View.VISIBLE);
                        layoutProgress.setVisibility(View.GONE);
                    }
                } else {
                    layoutList.setVisibility(View.GONE);
                    layoutConnectFailed.setVisibility(View.VISIBLE);
                    layoutProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPDetail> call, Throwable t) {
                layoutList.setVisibility(View.GONE);
                layoutConnectFailed.setVisibility(View.VISIBLE);
                layoutProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds the "after" adapter from scratch on each call. It is called after a load and after
     * every upload outcome, so the slider follows the local table.
     */
    public static void refreshImageSlider(DetailTaskWO activity) {
        ArrayList<tbl_sap_image> list = new ArrayList<>();
        List<tbl_sap_image> listFind = SugarRecord.find(tbl_sap_image.class, "IDTICKET = ? AND KATEGORI = ?", activity.ticketId, "After");
        tbl_sap_image imageNew;

        // The "add picture" placeholder is shown until two images are stored, or after one video
        if (listFind.size() == 0) {
            // This placeholder row is never saved. Its path holds a drawable resource id as text,
            // and its category is "new".
            imageNew = new tbl_sap_image();
            imageNew.setID_TICKET("after");
            imageNew.setPATH_IMAGE(String.valueOf(R.drawable.picture_add));
            imageNew.setKATEGORI("new");
            list.clear();
            list.add(imageNew);
            activity.adapterAfter = new ImageAdapter(activity, list, 2);
            activity.sliderAfter.setSliderAdapter(activity.adapterAfter);
        } else if (listFind.size() == 1) {
            imageNew = new tbl_sap_image();
            imageNew.setID_TICKET("after");
            imageNew.setPATH_IMAGE(String.valueOf(R.drawable.picture_add));
            imageNew.setKATEGORI("new");
            list.clear();
            list.addAll(listFind);
            // With one stored JPEG the list has two entries (image and placeholder), so the
            // indicator shows. With one stored ".mp4" the list has one entry, so the indicator
            // hides.
            if (!listFind.get(0).getPATH_IMAGE().contains(".mp4")) {
                list.add(imageNew);
            }
            activity.adapterAfter = new ImageAdapter(activity, list, 2);
            activity.sliderAfter.setSliderAdapter(activity.adapterAfter);
        } else {
            list.clear();
            list.addAll(listFind);
            activity.adapterAfter = new ImageAdapter(activity, list, 2);
            activity.sliderAfter.setSliderAdapter(activity.adapterAfter);
        }

        // The indicator is shown only when the slider has more than one page.
        if (list.size() > 1) {
            activity.sliderAfter.setIndicatorVisibility(true);
            activity.sliderAfter.setIndicatorAnimation(IndicatorAnimations.WORM);
        } else {
            activity.sliderAfter.setIndicatorVisibility(false);
        }
    }

    /**
     * Makes a unique empty JPEG file in the app's external pictures directory and records its path
     * for the current capture mode. createTempFile adds random characters between the timestamp
     * prefix and the suffix, so two captures in the same second still get different names.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "SAP_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // captureMode must be set before this call. Both dispatch methods set it first.
        if (captureMode.equals("before"))
            pathBefore = image.getAbsolutePath();
        else
            pathAfter = image.getAbsolutePath();

        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty result arrays are skipped, and anything else is passed to PermissionRequester.
        if (permissions.length != 0 && grantResults.length != 0) {
            PermissionRequester requester = new PermissionRequester(DetailTaskWO.this);
            requester.handlePermissionsResult(permissions, grantResults);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the capture state saved below, so a result that arrives after recreation
        // still finds its file path and mode.
        pathBefore = savedInstanceState.getString("PathBefore");
        pathAfter = savedInstanceState.getString("PathAfter");
        captureMode = savedInstanceState.getString("modeCapture");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys onRestoreInstanceState reads.
        outState.putString("PathBefore", pathBefore);
        outState.putString("PathAfter", pathAfter);
        outState.putString("modeCapture", captureMode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File photo;
        // A gallery result needs data, because the picked URI is inside it.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            try {
                Uri uriImage = data.getData();
                // Resolves the picked URI to a file path through the DATA column. query may return
                // null, and then the exception is caught below and the user is told.
                String projection[] = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uriImage, projection, null, null, null);
                String filePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    filePath = cursor.getString(columnIndex);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // mkdir creates only the last directory level.
                File f = new File(getImageDirectory());
                if (!f.exists()) {
                    f.mkdir();
                }

                File gallery = new File(filePath);
                // createImageFile points the mode's path field at this copy, and the compressed
                // file's path replaces it further down.
                photo = createImageFile();

                // Copy the picked image into the newly created capture file
                if (gallery.exists()) {
                    FileChannel src = new FileInputStream(gallery).getChannel();
                    FileChannel dst = new FileOutputStream(photo).getChannel();

                    // Copies the whole source, from position 0 for src.size() bytes, into the new
                    // file.
                    if (dst != null && src != null) {
                        dst.transferFrom(src, 0, src.size());
                    }

                    if (src != null) {
                        src.close();
                    }
                    if (dst != null) {
                        dst.close();
                    }
                }

                final Bitmap.CompressFormat outFormat = Bitmap.CompressFormat.JPEG;
                final String outPath = getCacheDir().getPath() + File.separator + "tempori" + "." + outFormat;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

                String filename = photo.getName();

                // The output keeps the temporary file's name but goes into the image directory.
                String pathReal = f.getAbsolutePath() + File.separator + filename;
                File file = new File(pathReal);

                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                FileOutputStream fOut = null;

                try {
                    fOut = new FileOutputStream(pathReal);
                    // resize is called with 640 and 480, and the bitmap is written as JPEG at
                    // quality 50.
                    Bitmap bitmap = resize(photo, 640, 480);
                    bitmap.compress(format, 50, fOut);
                } finally {
                    if (fOut != null) {
                        fOut.flush();
                        fOut.close();
                    }
                }

                File fileResult = new File(pathReal);

                // The upload takes the compressed file, and captureMode decides which path field
                // holds it.
                if (captureMode.equals("before")) {
                    pathBefore = fileResult.getAbsolutePath();
                    doUpload(pathBefore);
                } else {
                    pathAfter = fileResult.getAbsolutePath();
                    doUpload(pathAfter);
                }

            } catch (Exception e) {
                e.printStackTrace();
                showTitledDialog(DetailTaskWO.this, "Info", "Gambar tidak dapat diproses. Silahkan pilih gambar lain.");
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
            pathAfter = null;
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            String path = getImageDirectory();
            File dir = new File(path);

            if (!dir.exists()) {
                dir.mkdir();
            }

            if (captureMode.equals("before")) {
                // pathBefore was set by createImageFile before the camera started. It is restored
                // from saved state if the activity was recreated.
                photo = new File(pathBefore);
                File fileResult = null;
                try {

                    final Bitmap.CompressFormat outFormat = Bitmap.CompressFormat.JPEG;
                    final String outPath = getCacheDir().getPath() + File.separator + "tempori" + "." + outFormat;
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    // The compressed copy is written into the image directory under the same name.
                    // The camera's original stays in the external pictures directory.
                    File file = new File(dir.getAbsolutePath() + File.separator + photo.getName());
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }

                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(file.getPath());
                        Bitmap bitmap = resize(photo, 640, 480);
                        bitmap.compress(format, 50, fOut);
                    } finally {
                        if (fOut != null) {
                            fOut.flush();
                            fOut.close();
                        }
                    }
                    // If an IOException occurs, fileResult stays null and nothing is uploaded.
                    fileResult = new File(file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (fileResult != null) {
                    pathBefore = fileResult.getAbsolutePath();
                    doUpload(pathBefore);
                }

            } else {
                // Same steps as the "before" branch, reading the camera file from pathAfter.
                photo = new File(pathAfter);
                File fileResult = null;
                try {

                    final Bitmap.CompressFormat outFormat = Bitmap.CompressFormat.JPEG;
                    String ori = "tempori";
                    final String outPath = getCacheDir().getPath() + File.separator + ori + "." + outFormat;
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    File file = new File(dir.getAbsolutePath() + File.separator + photo.getName());
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }

                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(file.getPath());
                        Bitmap bitmap = resize(photo, 640, 480);
                        bitmap.compress(format, 50, fOut);
                    } finally {
                        if (fOut != null) {
                            fOut.flush();
                            fOut.close();
                        }
                    }
                    fileResult = new File(file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (fileResult != null) {
                    pathAfter = fileResult.getAbsolutePath();
                    doUpload(pathAfter);
                }

            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
            pathAfter = null;
        } else if (requestCode == 103 && resultCode == RESULT_OK) {

            String path = getImageDirectory();
            File dir = new File(path);

            if (!dir.exists()) {
                dir.mkdir();
            }

            if (captureMode.equals("before")) {
                // Argument 0 is the recorded file and argument 1 is the output directory, matching
                // how doInBackground reads them.
                new CompressImageTask(DetailTaskWO.this).execute(pathBefore, dir.getPath());
            } else {
                new CompressImageTask(DetailTaskWO.this).execute(pathAfter, dir.getPath());
            }

        } else if (requestCode == 103 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
            pathAfter = null;
        }
    }

    /**
     * Sends one file as a multipart part named "files" together with the token as a plain text
     * part. Whatever the outcome, it saves an "after" row and refreshes the slider, so a failed
     * upload still keeps the image locally.
     */
    public final void doUpload(final String path) {
        loadingDialog.showMessage("Mohon tunggu", "Mengupload gambar...");
        File file = new File(path);
        // The file is streamed from disk when the request is sent, so it must still exist then.
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> fileUpload = new ArrayList<>();
        fileUpload.add(MultipartBody.Part.createFormData("files", file.getName(), reqFile));
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
        Call<ClsResponse> client = createFileService().PostImageSAPNew(token, fileUpload);
        client.enqueue(new Callback<ClsResponse>() {
            @Override
            public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
                // The loading dialog is dismissed in both callbacks before any result dialog
                // opens.
                loadingDialog.dismiss();
                // With a null body, the image is kept locally as not uploaded.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // The uploaded flag is 1 only when the server reports success. The row
                        // stores just the file name taken from pathAfter.
                        saveImageRecord(DetailTaskWO.this, "After", getFileNameFromPath(pathAfter), 1);
                        refreshImageSlider(DetailTaskWO.this);
                    } else {
                        saveImageRecord(DetailTaskWO.this, "After", getFileNameFromPath(pathAfter), 0);
                        refreshImageSlider(DetailTaskWO.this);
                        showTitledDialog(DetailTaskWO.this, "Info", "Upload gagal. Gambar akan tersimpan di lokal");
                    }
                } else {
                    // The HTTP status code is shown in the message when the body is null.
                    saveImageRecord(DetailTaskWO.this, "After", getFileNameFromPath(pathAfter), 0);
                    refreshImageSlider(DetailTaskWO.this);
                    showTitledDialog(DetailTaskWO.this, "Info", "Upload gagal. Gambar akan tersimpan di lokal\nError Code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponse> call, Throwable t) {
                // A network failure keeps the image locally, with the uploaded flag set to 0.
                saveImageRecord(DetailTaskWO.this, "After", getFileNameFromPath(pathAfter), 0);
                refreshImageSlider(DetailTaskWO.this);
                loadingDialog.dismiss();
                showTitledDialog(DetailTaskWO.this, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Gambar akan tersimpan di lokal");
            }
        });
    }

    /**
     * Saves one image row for this activity's ticket with a fresh random id. uploaded is stored as
     * given, 1 or 0. The creator and the modifier are both the "sap_nrp" preference.
     */
    public static void saveImageRecord(DetailTaskWO activity, String category, String pathImage, int uploaded) {
        // A random UUID makes each row's PID distinct, even when the same file is saved twice.
        String pid = UUID.randomUUID().toString();
        tbl_sap_image imageCameraRecord = new tbl_sap_image();
        imageCameraRecord.setPID(pid);
        imageCameraRecord.setID_TICKET(activity.ticketId);
        imageCameraRecord.setKATEGORI(category);
        imageCameraRecord.setPATH_IMAGE(pathImage);
        imageCameraRecord.setSUBMIT(0);
        imageCameraRecord.setUPLOADED(uploaded);
        imageCameraRecord.setCREATED_BY(activity.preferences.getString("sap_nrp"));
        imageCameraRecord.setMODIFIED_BY(activity.preferences.getString("sap_nrp"));
        imageCameraRecord.save();
    }

    /**
     * Starts the camera so it writes into a prepared file. The result comes back to
     * onActivityResult as request 102.
     */
    public static void dispatchImageCapture(DetailTaskWO activity, String mode) {

        // The mode must be set before createImageFile runs, because that method reads it to choose
        // the path field.
        activity.captureMode = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app can handle the intent, nothing happens and the user sees no message.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
            } catch (IOException ex) {
                // An IOException while making the file is rethrown unchecked and is not caught
                // here.
                throw new RuntimeException(ex);
            }

            // The camera app gets a content URI from FileProvider instead of a file path. The
            // authority string must match a provider declared for the app.
            Uri photoURI = FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(takePictureIntent, 102);
        }
    }

    /**
     * Works like createImageFile but uses the ".mp4" suffix, which refreshImageSlider looks for in
     * stored paths.
     */
    public final File createVideoFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "SAP_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File video = File.createTempFile(imageFileName, ".mp4", storageDir);

        if (captureMode.equals("before"))
            pathBefore = video.getAbsolutePath();
        else
            pathAfter = video.getAbsolutePath();

        return video;
    }

    /**
     * Starts video recording into a prepared ".mp4" file. The result returns as request 103 and is
     * compressed before upload.
     */
    public static void dispatchVideoCapture(DetailTaskWO activity, String mode) {

        activity.captureMode = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File videoFile = null;
            try {
                videoFile = activity.createVideoFile();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }

            Uri VideoURI = FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", videoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, VideoURI);
            // EXTRA_DURATION_LIMIT is given in seconds, so recording stops after 10 seconds.
            takePictureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            activity.startActivityForResult(takePictureIntent, 103);
        }
    }


    /**
     * An inner class, so it can read captureMode and call doUpload on the activity that launched
     * it.
     */
    public class CompressImageTask extends AsyncTask<String, Void, String> {

        public Context context;

        public CompressImageTask(Context context){
            this.context = context;
        }

        /**
         * Runs on the UI thread before the background work starts, so the dialog shows during
         * compression.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingDialog.showMessage("Mohon Tunggu", "Compressing...");
        }

        @Override
        public String doInBackground(String... strings) {

            String filePath = null;
            try {
                // Returns the compressed file's path. On URISyntaxException the result is null,
                // and onPostExecute then uploads nothing.
                filePath = SiliCompressor.with(context).compressVideo(strings[0], strings[1]);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;

        }

        @Override
        public void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            loadingDialog.dismiss();
            // A null path means compression failed, so the method stops and nothing is uploaded or
            // recorded.
            if (compressedFilePath == null) {
                return;
            }
            if (captureMode.equals("before")) {
                pathBefore = compressedFilePath;
                doUpload(pathBefore);
            } else {
                pathAfter = compressedFilePath;
                doUpload(pathAfter);
            }
        }
    }
}
