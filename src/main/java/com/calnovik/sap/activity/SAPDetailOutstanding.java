/*
 * Shows the detail of one outstanding hazard-finding ticket and lets the user act on it. onCreate
 * binds the views, wires every listener, fills the category spinner from a local table, picks a
 * layout by the user's role, and then calls loadDetail. loadDetail fetches the ticket and comments
 * from ServiceSAP and fills the views; it also sets the hazard radio, which makes the radio
 * listener recompute the due date into the shared calendar. The submit, date-picker and radio
 * handlers all read and write that calendar. Users with group "1" submit the ticket directly,
 * while others go on to a transfer or assignment screen.
 */
package com.calnovik.sap.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.onepama.table.sap.tbl_sap_kategori_temuan;
import com.calnovik.onepama.table.sap.tbl_sap_kode_bahaya;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPDeskripsi;
import com.calnovik.sap.models.ClsSAPKomentar;
import com.calnovik.sap.models.ResponseSAPDetail;
import com.smarteist.autoimageslider.SliderView;

import app.util.ApiContainer;
import app.sap.callback.OutstandingDetailCallback;
import app.sap.callback.CommentCallback;
import app.sap.adapter.ImageSliderAdapter;
import app.main.sap.adapter.CommentAdapter;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the ticket's loaded values in fields so that asynchronous callbacks, switch listeners and
 * the submit handler can read the same state.
 */
public class SAPDetailOutstanding extends AppCompatActivity {

    //Inisialisasi variabel
    public SecurePreferences preferences;
    public MessageDialogHelper progressHelper;
    public Animation rotateForward, rotateBackward;
    public CommentAdapter commentAdapter;
    public ImageSliderAdapter imageSliderAdapter;
    /**
     * Holds the working due date. The hazard-code listener, the date picker and loadDetail write
     * to it, and the submit handler sends it as yyyy-MM-dd.
     */
    public Calendar calendar;

    public List<String> categoryList;
    /**
     * The adapter is built once on this list instance, so loadDetail refills it in place instead
     * of assigning a new list.
     */
    public List<ClsSAPKomentar> comments = new ArrayList<>();

    public ImageView sendButton, expandDescIcon, expandCommentIcon, expandActionIcon, dueDateIcon;
    public EditText commentInput;
    public RecyclerView commentList;
    public LinearLayout descLayout, commentLayout, actionLayout, failedLayout, loadingLayout, noCommentLayout, subordinateLayout, superiorLayout;
    public LinearLayout expandDescLayout, expandCommentLayout, expandActionLayout, perpetratorLayout;
    public Spinner categorySpinner;
    public View dataView;
    public Button submitButton, nextButton, retryButton;
    public SpinKitView commentProgress;
    public TextView findingType, ticketIdText, perpetratorText, hazardCodeText, dueDate, commentLabel;
    public TextView locationText, locationNote;
    public TextView gpsCoordinate, findingDescription, commentTitle, statusText, dueDateTicket;
    public TextView districtTicket, creatorName, createdTime, findingCategory, picDepartment;
    public RadioGroup hazardCodeGroup;
    public RadioButton radioAA, radioA, radioB, radioC, radioTransfer, radioAssign;
    public SwitchCompat takeTicketSwitch, reviseHazardSwitch, reviseCategorySwitch;
    public SliderView beforeImageSlider;

    /**
     * All three sections begin as expanded, so the first tap on each header collapses it.
     */
    public boolean descExpanded = true, commentExpanded = true, actionExpanded = true;
    /**
     * findingDate holds the finding date as "dd MMM yyyy"; loadDetail sets it, and the hazard-code
     * listener parses it back with that same pattern.
     */
    public String ticketId, header, findingDate;
    /**
     * Holds the hazard code loaded from the server, so switching revision off can put the radio
     * back to it.
     */
    public String hazardCode = "0";

    // Inisialisasi library pada base context
    @Override
    public void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(newBase);
        // Uses Play Core SplitCompat so this activity can reach code and resources from an
        // installed split module, such as the layouts in the onepama.sap R class.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_detail_outstanding);

        //Inisialisasi Shared Preference
        preferences = new SecurePreferences(this);
        progressHelper = new MessageDialogHelper(this);

        //Mengambil data dari activity sebelumnya
        header = getIntent().getStringExtra("header");
        // Both extras come from the launching screen. "header" becomes the toolbar title, and
        // "ticketID" is sent with every request here and passed on to the next screens.
        ticketId = getIntent().getStringExtra("ticketID");

        //Inisialisasi variable
        calendar = Calendar.getInstance();
        //Membuat daftar commentList
        commentList = findViewById(R.id.rvkomentar);

        /*==============================BIND VIEW==============================*/
        // Failed Layout
        failedLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        dataView = findViewById(R.id.list_data);

        //Linear Layout
        //Detail Ticket
        LinearLayout statusDetailLayout = findViewById(R.id.lnr_status_detail_ticket);
        LinearLayout dueDateLayout = findViewById(R.id.lnr_due_date);
        LinearLayout districtLayout = findViewById(R.id.lnr_district);
        LinearLayout creatorLayout = findViewById(R.id.lnr_nama_pembuatan_temuan);
        LinearLayout createdTimeLayout = findViewById(R.id.lnr_tanggal_temuan);
        LinearLayout locationLayout = findViewById(R.id.lnr_lokasi_temuan);
        LinearLayout locationNoteLayout = findViewById(R.id.lnr_keterangan_lokasi);
        LinearLayout gpsLayout = findViewById(R.id.lnr_koordinat_gps);
        LinearLayout descriptionLayout = findViewById(R.id.lnr_deskripsi_temuan);
        LinearLayout categoryLayout = findViewById(R.id.lnr_kategori_temuan);
        LinearLayout hazardCodeLayout = findViewById(R.id.lnr_hazard_code);
        LinearLayout picDeptLayout = findViewById(R.id.lnr_pic_departemen);
        LinearLayout photoLayout = findViewById(R.id.lnr_foto_temuan);
        subordinateLayout = findViewById(R.id.lnr_bawahan);
        superiorLayout = findViewById(R.id.lnr_atasan);
        RelativeLayout takeTicketLayout = findViewById(R.id.lnr_mengambil_ticket);
        LinearLayout reviseHazardLayout = findViewById(R.id.lnr_revisi_hazard_code);
        LinearLayout dueDateDescLayout = findViewById(R.id.lnr_due_date_deskripsi);

        //Kolom Aksi
        expandCommentLayout = findViewById(R.id.expand_komentar);
        commentLayout = findViewById(R.id.layout_komentar);
        noCommentLayout = findViewById(R.id.lnr_no_data_komentar);
        expandActionLayout = findViewById(R.id.expand_tindakan);
        actionLayout = findViewById(R.id.layout_tindakan);
        expandDescLayout = findViewById(R.id.expand_deskripsi);
        descLayout = findViewById(R.id.layout_deskripsi);
        LinearLayout expandApprovalLayout = findViewById(R.id.expand_persetujuan);
        LinearLayout approvalLayout = findViewById(R.id.layout_persetujuan);

        //Empty Data
        TextView messageNoDataView = findViewById(R.id.message_no_data);

        //TextView
        statusText = findViewById(R.id.tv_status_ticket);
        dueDateTicket = findViewById(R.id.tv_due_date_ticket);
        districtTicket = findViewById(R.id.tv_district_ticket);
        creatorName = findViewById(R.id.tv_nama_pembuat_ticket);
        createdTime = findViewById(R.id.tv_waktu_ticket_dibuat);
        locationText = findViewById(R.id.tv_lokasi_temuan);
        locationNote = findViewById(R.id.tv_keterangan_lokasi);
        gpsCoordinate = findViewById(R.id.tv_koordinat_gps);
        findingDescription = findViewById(R.id.tv_deskripsi_temuan);
        findingCategory = findViewById(R.id.tv_kategori_temuan);
        hazardCodeText = findViewById(R.id.tv_hazard_code);
        picDepartment = findViewById(R.id.tv_pic_departemen);

        commentTitle = findViewById(R.id.tv_komentar);
        findingType = findViewById(R.id.tv_jenis_temuan);
        commentLabel = findViewById(R.id.txt_komentar);
        ticketIdText = findViewById(R.id.tv_id_ticket);
        dueDate = findViewById(R.id.due_date);

        //Switch
        takeTicketSwitch = findViewById(R.id.switch_ambil_tiket_sap);
        reviseHazardSwitch = findViewById(R.id.switch_revisi_kode_hazard_tiket_sap);
        reviseCategorySwitch = findViewById(R.id.switch_revisi_kategori_temuan_tiket_sap);
        hazardCodeGroup = findViewById(R.id.rg_revisi_hazard_code_tiket_sap);
        RadioGroup actionGroup = findViewById(R.id.rg_tindakan_detail_sap);
        radioAA = findViewById(R.id.rb_AA);
        radioA = findViewById(R.id.rb_A);
        radioB = findViewById(R.id.rb_B);
        radioC = findViewById(R.id.rb_C);
        radioTransfer = findViewById(R.id.rb_alihkan_tiket);
        radioAssign = findViewById(R.id.rb_assign_tiket);
        categorySpinner = findViewById(R.id.spn_revisi_kategori_temuan);

        //Image View
        expandDescIcon = findViewById(R.id.IvExpand);
        expandCommentIcon = findViewById(R.id.IvExpandKomentar);
        expandActionIcon = findViewById(R.id.IvExpandTindakan);
        ImageView expandApprovalIcon = findViewById(R.id.IvExpandPersetujuan);
        dueDateIcon = findViewById(R.id.iv_due_date);

        perpetratorLayout = findViewById(R.id.lnr_pelaku);
        perpetratorText = findViewById(R.id.tv_pelaku);
        submitButton = findViewById(R.id.btn_submit_ticket_sap);
        nextButton = findViewById(R.id.btn_next_ticket_sap);
        retryButton = findViewById(R.id.btn_try_again);
        commentProgress=findViewById(R.id.prgs_bar_komentar);
        commentInput=findViewById(R.id.et_komentar);
        sendButton = findViewById(R.id.btn_send);
        beforeImageSlider = findViewById(R.id.image_slider_before);

        //Memuat Animasi
        rotateForward = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate_forward);
        rotateBackward = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate_backward);

        /*==============================AKTIFKAN TOOLBAR==============================*/
        //Aktifkan Toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        /*==============================KONFIGURASI COMMENT LIST==============================*/
        commentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The RecyclerView's own size does not depend on its contents, so a change to the adapter
        // does not force a relayout of the list.
        commentList.setHasFixedSize(true);
        commentAdapter = new CommentAdapter(this,comments);
        commentList.setAdapter(commentAdapter);

        /*==============================TOMBOL AKSI==============================*/
        expandDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (descExpanded){
                    ApiContainer.collapseView(descLayout);
                    expandDescIcon.startAnimation(rotateBackward);
                    descExpanded = false;
                }else{
                    ApiContainer.expandView(descLayout);
                    expandDescIcon.startAnimation(rotateForward);
                    descExpanded = true;
                }
            }
        });
        expandCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentExpanded){
                    ApiContainer.collapseView(commentLayout);
                    expandCommentIcon.startAnimation(rotateBackward);
                    commentExpanded = false;
                }else{
                    ApiContainer.expandView(commentLayout);
                    expandCommentIcon.startAnimation(rotateForward);
                    commentExpanded = true;
                }
            }
        });
        expandActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionExpanded){
                    ApiContainer.collapseView(actionLayout);
                    expandActionIcon.startAnimation(rotateBackward);
                    actionExpanded = false;
                }else{
                    ApiContainer.expandView(actionLayout);
                    expandActionIcon.startAnimation(rotateForward);
                    actionExpanded = true;
                }
            }
        });
        // Turning revision off first restores the server's hazard code, which drops any edit the
        // user made. Checking that radio fires the group listener, so the due date is recomputed
        // as well. Every child of the group is then enabled or disabled to match the switch, which
        // assumes the group holds only RadioButtons.
        reviseHazardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    selectHazardCode(hazardCode);
                }
                for (int i = 0; i < hazardCodeGroup.getChildCount(); i++){
                    RadioButton radioButton = (RadioButton) hazardCodeGroup.getChildAt(i);
                    radioButton.setEnabled(b);
                }
            }
        });
        // The category spinner can only be changed while its revision switch is on.
        reviseCategorySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                categorySpinner.setEnabled(b);
            }
        });
        // Submitting is allowed only while the take-ticket switch is on. This listener keeps the
        // button in step after the initial state is set in the role check.
        takeTicketSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                submitButton.setEnabled(b);
            }
        });
        // Computes the due date as the finding date plus the day count stored in the local
        // tbl_sap_kode_bahaya row for the chosen code. For example, if row B holds 7, a finding on
        // day 10 of a month gets day 17, and month or year rollover is handled by Calendar.add.
        // Only code C shows the date-picker icon, so only a C due date can be adjusted by hand. An
        // id matching no radio, such as -1 after the check is cleared, only hides the icon and
        // keeps the old text.
        hazardCodeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                Date tanggal = ApiContainer.parseDate2(findingDate, "dd MMM yyyy");
                if((id == R.id.rb_AA)){
                    dueDateIcon.setVisibility(View.GONE);
                    //Mencari Due Date
                    tbl_sap_kode_bahaya kodeBahaya = com.orm.query.Select.from(tbl_sap_kode_bahaya.class).where("KODEBAHAYA = ?", new String[]{"AA"}).first();
                    int day = kodeBahaya.getJUMLAH_HARI();
                    // This overwrites the shared calendar, so a date picked earlier by hand is
                    // lost when the code changes.
                    calendar.setTime(tanggal);
                    calendar.add(Calendar.DAY_OF_MONTH, day);
                    String dateString = ApiContainer.formatDate(calendar.getTime(), "dd MMMM yyyy");
                    dueDate.setText(dateString);
                } else if((id == R.id.rb_A)){
                    dueDateIcon.setVisibility(View.GONE);
                    //Mencari Due Date
                    tbl_sap_kode_bahaya kodeBahaya = com.orm.query.Select.from(tbl_sap_kode_bahaya.class).where("KODEBAHAYA = ?", new String[]{"A"}).first();
                    int day = kodeBahaya.getJUMLAH_HARI();
                    calendar.setTime(tanggal);
                    calendar.add(Calendar.DAY_OF_MONTH, day);
                    String dateString = ApiContainer.formatDate(calendar.getTime(), "dd MMMM yyyy");
                    dueDate.setText(dateString);
                } else if((id == R.id.rb_B)){
                    dueDateIcon.setVisibility(View.GONE);
                    //Mencari Due Date
                    tbl_sap_kode_bahaya kodeBahaya = com.orm.query.Select.from(tbl_sap_kode_bahaya.class).where("KODEBAHAYA = ?", new String[]{"B"}).first();
                    int day = kodeBahaya.getJUMLAH_HARI();
                    calendar.setTime(tanggal);
                    calendar.add(Calendar.DAY_OF_MONTH, day);
                    String dateString = ApiContainer.formatDate(calendar.getTime(), "dd MMMM yyyy");
                    dueDate.setText(dateString);
                } else if((id == R.id.rb_C)){
                    dueDateIcon.setVisibility(View.VISIBLE);
                    //Mencari Due Date
                    tbl_sap_kode_bahaya kodeBahaya = com.orm.query.Select.from(tbl_sap_kode_bahaya.class).where("KODEBAHAYA = ?", new String[]{"C"}).first();
                    int day = kodeBahaya.getJUMLAH_HARI();
                    calendar.setTime(tanggal);
                    calendar.add(Calendar.DAY_OF_MONTH, day);
                    String dateString = ApiContainer.formatDate(calendar.getTime(), "dd MMMM yyyy");
                    dueDate.setText(dateString);
                } else {
                    dueDateIcon.setVisibility(View.GONE);
                }
            }
        });
        // The picker opens on the calendar's current date. Only year, month and day are replaced,
        // so the time fields stay as they were. DatePicker and Calendar both count months from
        // zero, so i1 is passed on unchanged.
        dueDateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(SAPDetailOutstanding.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        calendar.set(Calendar.YEAR, i);
                        calendar.set(Calendar.MONTH, i1);
                        calendar.set(Calendar.DAY_OF_MONTH, i2);
                        String dateString = ApiContainer.formatDate(calendar.getTime(), "dd MMMM yyyy");
                        dueDate.setText(dateString);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // Runs the whole load again from the loading state.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDetail();
            }
        });
        // After the user confirms, sends the ticket's current choices: the first checked code
        // among AA, A, B and C, or an empty string if none is checked; the selected category text;
        // the calendar date; and the user's NRP. The token from preferences authorises the call,
        // and OutstandingDetailCallback receives the response.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Konfirmasi Data
                ApiContainer.showProblemBanner(SAPDetailOutstanding.this,"Konfirmasi", "Apakah anda yakin?", "YA", "TIDAK", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // Show Progress Submit
                        progressHelper.showMessage("Mohon tunggu", "Submit ticket...");
                        HashMap<String, Object> param = new HashMap<>();

                        param.put("sID_TICKET", ticketId);
                        param.put("sTEMUAN_KODE_BAHAYA", radioAA.isChecked() ? "AA" : radioA.isChecked() ? "A" : radioB.isChecked() ? "B" : radioC.isChecked() ? "C" : "");
                        param.put("sTEMUAN_KATEGORI", categorySpinner.getSelectedItem().toString());
                        param.put("sTEMUAN_DUE_DATE", ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));
                        param.put("sMODIFIED_BY", preferences.getString("sap_nrp"));

                        ServiceSAP.getClientSAP().SubmitAssignmentUser(preferences.getString("token"), param)
                                .enqueue(new OutstandingDetailCallback(SAPDetailOutstanding.this));
                    }
                });
            }
        });
        // Goes to the transfer screen or the assignment screen, depending on which action radio is
        // checked, and passes the ticket id and the displayed PIC department. Assignment also
        // passes the displayed hazard code and district. finish() takes this screen off the back
        // stack, so Back does not return to it. If no action is chosen, a dialog asks the user to
        // pick one.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioTransfer.isChecked()) {
                    Intent intent = new Intent(SAPDetailOutstanding.this, PengalihanTicket.class);
                    intent.putExtra("header",  "Pengalihan PIC Departemen");
                    intent.putExtra("ticketID", ticketId);
                    intent.putExtra("picDept", picDepartment.getText().toString());
                    startActivity(intent);
                    finish();
                } else if (radioAssign.isChecked()) {
                    Intent intent = new Intent(SAPDetailOutstanding.this, AssignmentTicket.class);
                    intent.putExtra("header",  "Assignment Ticket");
                    intent.putExtra("ticketID", ticketId);
                    intent.putExtra("hazardCode", hazardCodeText.getText().toString());
                    intent.putExtra("picDept", picDepartment.getText().toString());
                    intent.putExtra("distrik", districtTicket.getText().toString());
                    startActivity(intent);
                    finish();
                } else ApiContainer.showTitledDialog(SAPDetailOutstanding.this, "Info", "Mohon pilih tindakan !");
            }
        });

        //Pengecekan mengenai jabatan
        if (preferences.getString("sap_gp").equals("1")){
            subordinateLayout.setVisibility(View.VISIBLE);
            superiorLayout.setVisibility(View.GONE);

            submitButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);

            submitButton.setEnabled(takeTicketSwitch.isChecked());
        } else {
            subordinateLayout.setVisibility(View.GONE);
            superiorLayout.setVisibility(View.VISIBLE);

            submitButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        }

        /*==============================KOLOM KOMENTAR==============================*/
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentInput.getText().toString().isEmpty()){
                    ApiContainer.showTitledDialog(SAPDetailOutstanding.this, "Info", "Mohon isi kolom komentar !");
                } else {
                    noCommentLayout.setVisibility(View.GONE);
                    commentProgress.setVisibility(View.VISIBLE);
                    commentList.setVisibility(View.GONE);
                    ClsSAPKomentar komentar = new ClsSAPKomentar();

                    komentar.setID_TICKET(ticketId);
                    komentar.setDESKRIPSI(commentInput.getText().toString());
                    komentar.setNRP(preferences.getString("sap_nrp"));

                    ServiceSAP.getClientSAP().SubmitComment(preferences.getString("token"), komentar)
                            .enqueue(new CommentCallback(SAPDetailOutstanding.this));
                }
            }
        });

        //Menonaktifkan Hazard Code
        for (int i = 0; i < hazardCodeGroup.getChildCount(); i++){
            RadioButton radioButton = (RadioButton) hazardCodeGroup.getChildAt(i);
            radioButton.setEnabled(false);
        }

        //Menampilkan Kategori Temuan
        categoryList = new ArrayList<>();
        List<tbl_sap_kategori_temuan> kategoriTemuan = com.orm.SugarRecord.listAll(tbl_sap_kategori_temuan.class);
        for (int i = 0; i < kategoriTemuan.size(); i++) {
            categoryList.add(kategoriTemuan.get(i).getKATEGORI_TEMUAN());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categoryList);
        categorySpinner.setAdapter(adapter);
        categorySpinner.setEnabled(false);

        //Load Page
        loadDetail();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home in the action bar closes the screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //Request Detail Ticket SAP Rest API
    public final void loadDetail(){
        dataView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        Call<ResponseSAPDetail> detailCall = ServiceSAP.getClientSAP().GetDetailTicket(preferences.getString("token"), ticketId);
        detailCall.enqueue(new Callback<ResponseSAPDetail>() {
            @Override
            public void onResponse(Call<ResponseSAPDetail> call, Response<ResponseSAPDetail> response) {
                if (response.body() == null) {
                    dataView.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                } else if (response.body().isStatus()){
                    ArrayList<tbl_sap_image> beforeImages = new ArrayList<>();
                    ArrayList<tbl_sap_image> afterImages = new ArrayList<>();

                    // The description block is read without a null check, so a true status is
                    // expected to come with ticket details.
                    ClsSAPDeskripsi.Deskripsi deskripsiTicket = response.body().getTicketDeskripsi().getDeskripsi();
                    // A null comment list leaves the comments from an earlier load in place. A
                    // non-null list, even an empty one, replaces them.
                    if (response.body().getListComment() != null){
                        comments.clear();
                        comments.addAll(response.body().getListComment());
                    }
                    // Each image list is copied only when present, so a missing list gives an
                    // empty slider instead of an exception in addAll.
                    if (response.body().getTicketDeskripsi().getListImageBefore() != null) {
                        beforeImages.clear();
                        beforeImages.addAll(response.body().getTicketDeskripsi().getListImageBefore());
                    }
                    if (response.body().getTicketPerbaikan().getListImageAfter() != null){
                        afterImages.clear();
                        afterImages.addAll(response.body().getTicketPerbaikan().getListImageAfter());
                    }

                    //Menambahkan Nilai Ke Mapping View
                    findingType.setText(deskripsiTicket.getTEMUAN_JENIS());
                    // The perpetrator row appears only for the two action finding types, compared
                    // in lower case so that the server's capitalisation does not matter.
                    if (deskripsiTicket.getTEMUAN_JENIS().toLowerCase().equals("tindakan aman") || deskripsiTicket.getTEMUAN_JENIS().toLowerCase().equals("tindakan tidak aman")) {
                        perpetratorLayout.setVisibility(View.VISIBLE);
                        perpetratorText.setText(deskripsiTicket.getTEMUAN_PELAKU_NRP() + " - " + deskripsiTicket.getTEMUAN_PELAKU_NAME());
                    } else perpetratorLayout.setVisibility(View.GONE);
                    ticketIdText.setText(ticketId);
                    statusText.setText(deskripsiTicket.getSTATUS());
                    // reformatDate2 converts the server's yyyy-MM-dd'T'HH:mm:ss timestamps to "dd
                    // MMM yyyy" for display.
                    dueDateTicket.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", deskripsiTicket.getTEMUAN_DUE_DATE()));
                    districtTicket.setText(deskripsiTicket.getDSTRCT_CODE());
                    creatorName.setText(deskripsiTicket.getNRP_PEMBUAT_TEMUAN() + " - " + deskripsiTicket.getNAMA_PEMBUAT_TEMUAN());
                    createdTime.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", deskripsiTicket.getTEMUAN_TANGGAL()) + " " + deskripsiTicket.getTEMUAN_JAM());
                    locationText.setText(deskripsiTicket.getLOKASI());
                    locationNote.setText(deskripsiTicket.getTEMUAN_KETERANGAN_LOKASI());
                    gpsCoordinate.setText(deskripsiTicket.getTEMUAN_KOORDINAT_GPS());
                    findingDescription.setText(deskripsiTicket.getTEMUAN_DESKRIPSI());
                    findingCategory.setText(deskripsiTicket.getTEMUAN_KATEGORI());
                    hazardCodeText.setText(deskripsiTicket.getTEMUAN_KODE_BAHAYA());
                    picDepartment.setText(deskripsiTicket.getTEMUAN_PIC_DEPT());
                    // Uses the count after the refill above, so the title matches the list shown.
                    commentTitle.setText("KOMENTAR (" + comments.size() + ")");
                    // This must be set before selectHazardCode below, because checking a radio
                    // runs the group listener, which parses findingDate to compute the due date.
                    findingDate = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", deskripsiTicket.getTEMUAN_TANGGAL());

                    //Data Image
                    imageSliderAdapter = new ImageSliderAdapter(SAPDetailOutstanding.this, beforeImages);
                    beforeImageSlider.setSliderAdapter(imageSliderAdapter);
                    // Indicator dots are shown only when there is more than one image to swipe
                    // through.
                    if (beforeImages.size() > 1){
                        beforeImageSlider.setIndicatorVisibility(true);
                        beforeImageSlider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
                    } else beforeImageSlider.setIndicatorVisibility(false);

                    if (comments.size() == 0){
                        noCommentLayout.setVisibility(View.VISIBLE);
                        commentList.setVisibility(View.GONE);
                    } else {
                        noCommentLayout.setVisibility(View.GONE);
                        commentList.setVisibility(View.VISIBLE);
                        // The adapter is notified only in the non-empty case. With no comments,
                        // the list is hidden and the empty-state view is shown instead.
                        commentAdapter.notifyDataSetChanged();
                    }

                    // Saved before the radio is set, so the revision switch can restore exactly
                    // this code later.
                    hazardCode = deskripsiTicket.getTEMUAN_KODE_BAHAYA();
                    selectHazardCode(deskripsiTicket.getTEMUAN_KODE_BAHAYA());
                    // indexOf gives -1 when the server's category is not in the local table.
                    categorySpinner.setSelection(categoryList.indexOf(deskripsiTicket.getTEMUAN_KATEGORI()));

                    // This runs after selectHazardCode and overwrites the computed date text with
                    // the server's due date. The calendar is set to that same date, so it matches
                    // what is shown.
                    dueDate.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", deskripsiTicket.getTEMUAN_DUE_DATE()));
                    // If the server date cannot be parsed, the calendar keeps the date the
                    // hazard-code listener computed, while the label still shows the server's
                    // text.
                    Date serverDueDate = ApiContainer.parseDate2(deskripsiTicket.getTEMUAN_DUE_DATE(), "yyyy-MM-dd'T'HH:mm:ss");
                    if (serverDueDate != null) calendar.setTime(serverDueDate);

                    //Menampilkan komponen ke layar
                    dataView.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                }else{
                    dataView.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<ResponseSAPDetail> call, Throwable t) {
                // Any transport failure, such as no connection or a parse error, takes the same
                // path to the failed view as a bad response.
                dataView.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    //Memilih Tombol Kode Bahaya
    public void selectHazardCode(String code){
        if (code.equals("AA")) {
            radioAA.setChecked(true);
        } else if (code.equals("A")) {
            radioA.setChecked(true);
        } else if (code.equals("B")) {
            radioB.setChecked(true);
        } else if (code.equals("C")) {
            radioC.setChecked(true);
        } else {
            radioAA.setChecked(false);
            radioA.setChecked(false);
            radioB.setChecked(false);
            radioC.setChecked(false);
        }
    }
}
