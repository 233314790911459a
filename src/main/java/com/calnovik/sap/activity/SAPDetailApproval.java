/*
 * Shows one ticket fetched by its id and lets the user approve or reject it, optionally revising
 * its hazard code. onCreate reads the "header", "ticketID" and "mode" extras, binds the views,
 * wires the listeners, sets the approval labels for the mode and then calls loadDetail. loadDetail
 * switches between progress, error and data panels and fills the views from the server reply. The
 * submit button checks the chosen decision and remark, asks for confirmation, and then calls
 * submitApproval. submitApproval and retry are static but read this activity's public fields, so
 * those fields must be bound before either runs; the reply goes to ApprovalDetailCallback.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPDeskripsi;
import com.calnovik.sap.models.ClsSAPKomentar;
import com.calnovik.sap.models.ClsSAPPerbaikan;
import com.calnovik.sap.models.ClsSAPPersetujuan;
import com.calnovik.sap.models.ResponseSAPDetail;
import com.smarteist.autoimageslider.SliderView;

import app.util.ApiContainer;
import app.main.sap.adapter.CommentAdapter;
import app.sap.adapter.ImageSliderAdapter;
import app.sap.callback.ApprovalDetailCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class SAPDetailApproval extends AppCompatActivity {

    /**
     * Every one of these is filled from the server reply in loadDetail, except approvalTitleText,
     * which onCreate sets from mode.
     */
    public TextView ticketIdText, statusText, dueDateText, districtText, creatorText,
            createdTimeText, locationText, locationNoteText, gpsText, descriptionText,
            categoryText, hazardText, departmentPicText, directRepairText, repairDateText,
            repairDescriptionText, assignmentText, repairPicText, assignmentPositionText,
            repairPicPositionText, commentCountText, approvalNameText, approvalDateText,
            approvalPositionText, approvalTitleText, typeText, perpetratorText, overdueText,finalSanctionText,tpfLeaderText;

    /**
     * Arrow icons that the section toggle listeners rotate with rotateForwardAnim or
     * rotateBackwardAnim.
     */
    public ImageView repairExpandIcon, commentExpandIcon, expandIcon, picExpandIcon;

    /**
     * errorLayout, progressLayout and dataView form a three-state display: loadDetail leaves
     * exactly one of them visible at the end of each path it takes.
     */
    public LinearLayout errorLayout, progressLayout, descriptionLayout, repairLayout,
            commentLayout, expandDescription, expandRepair, expandComment, noCommentLayout,
            picApprovalLayout, expandPicApproval, picApprovalContent, revisionHazardLayout,
            perpetratorLayout,finalSanctionLayout,tpfLeaderLayout;

    public RecyclerView commentList;
    public Button submitButton, tryAgainButton;
    public EditText remarksInput;
    /**
     * The four hazard radios are pre-checked from the loaded hazard code and read again by
     * submitApproval; the two decision radios choose the status that is sent.
     */
    public RadioButton radioAA, radioA, radioB, radioC, radioApproved, radioReject;
    public SwitchCompat revisionSwitch;
    /**
     * Read from the "ticketID" extra and sent with both the detail request and the submit request.
     */
    public String ticketId;
    public String headerTitle;
    /**
     * Comes from the "mode" extra and defaults to 1 when it is absent. It chooses the approval
     * labels, whether the hazard revision section is shown and the confirmation text, and it is
     * also sent to the server.
     */
    public int mode;

    /**
     * Each flag starts true and is flipped on every click of its header. While a flag is true, the
     * next click calls DateFormatter.expandView on its section; while it is false, the next click
     * calls collapseView.
     */
    public boolean descriptionExpanded = true, commentExpanded = true,
            repairExpanded = true, picExpanded = true;
    /**
     * Loaded once in onCreate and shared by all four section icons.
     */
    public Animation rotateForwardAnim, rotateBackwardAnim;
    /**
     * Supplies "token" for both requests and "sap_nrp" as the modifier id in submitApproval.
     */
    public SecurePreferences preferences;
    /**
     * Shown by submitApproval before the request is sent.
     */
    public MessageDialogHelper loadingDialog;
    public View dataView;
    /**
     * Replaced with new adapters on every successful load, so the sliders always show the latest
     * reply's images.
     */
    public ImageSliderAdapter adapterBefore, adapterAfter;
    public SliderView sliderBefore, sliderAfter;

    @Override
    public void attachBaseContext(Context newBase) {
        // super must run first so the base context exists before the Play Core
        // SplitCompat.installActivity call, which lets this activity use code and resources from
        // split modules installed on demand.
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Hides data and error and shows progress, then sends the request asynchronously. On Android,
     * Retrofit delivers the callbacks on the main thread, so they can touch views directly. Every
     * callback path hides the progress layout and shows either the data or the error layout.
     */
    public final void loadDetail() {
        dataView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The stored token is the first argument and the ticket id the second.
        ServiceSAP.getClientSAP()
                .GetDetailTicket(preferences.getString("token"), ticketId)
                .enqueue(new Callback<ResponseSAPDetail>() {
                    @Override
                    public void onFailure(Call<ResponseSAPDetail> call, Throwable t) {
                        // Network or conversion failure: the error layout is shown, and its
                        // try-again button calls loadDetail again through retry.
                        dataView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<ResponseSAPDetail> call, Response<ResponseSAPDetail> response) {
                        // Retrofit's body() is null for non-2xx replies and for empty bodies. Both
                        // cases get the same error panel as a network failure.
                        if (response.body() == null) {
                            dataView.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            return;
                        }

                        // A reply that parses but has a false status flag also ends on the error
                        // panel (the else branch at the end).
                        if (response.body().isStatus()) {
                            // The lists are created fresh for each reply, so a retry never adds
                            // items from an earlier load; the clear calls below run on lists that
                            // are already empty.
                            ArrayList<ClsSAPKomentar> comments = new ArrayList<>();
                            ArrayList<tbl_sap_image> beforeImages = new ArrayList<>();
                            ArrayList<tbl_sap_image> afterImages = new ArrayList<>();

                            // The code expects the description and repair sections to be present
                            // whenever the status is true, because it reads them without a null
                            // check. The PIC approval may be absent and is checked at the approval
                            // block.
                            ClsSAPDeskripsi.Deskripsi description = response.body().getTicketDeskripsi().getDeskripsi();
                            ClsSAPPerbaikan.Perbaikan repair = response.body().getTicketPerbaikan().getPerbaikan();
                            ClsSAPPersetujuan approval = response.body().getPersetujuanPIC();

                            // A null list leaves its fresh list empty. That gives a count of 0 and
                            // the no-comment layout, or a slider with no images.
                            if (response.body().getListComment() != null) {
                                comments.clear();
                                comments.addAll(response.body().getListComment());
                            }

                            if (response.body().getTicketDeskripsi().getListImageBefore() != null) {
                                beforeImages.clear();
                                beforeImages.addAll(response.body().getTicketDeskripsi().getListImageBefore());
                            }

                            if (response.body().getTicketPerbaikan().getListImageAfter() != null) {
                                afterImages.clear();
                                afterImages.addAll(response.body().getTicketPerbaikan().getListImageAfter());
                            }

                            typeText.setText(description.getTEMUAN_JENIS());

                            typeText.setText(description.getTEMUAN_JENIS());
                            // The finding type is lowercased before the comparison, so "Tindakan
                            // Tidak Aman" matches as well. Only these two types show the
                            // perpetrator row, formatted as NRP, " - ", name.
                            if (description.getTEMUAN_JENIS().toLowerCase().equals("tindakan aman") || description.getTEMUAN_JENIS().toLowerCase().equals("tindakan tidak aman")) {
                                perpetratorLayout.setVisibility(View.VISIBLE);
                                perpetratorText.setText(description.getTEMUAN_PELAKU_NRP() + " - " + description.getTEMUAN_PELAKU_NAME());
                            } else {
                                perpetratorLayout.setVisibility(View.GONE);
                            }

                            ticketIdText.setText(ticketId);
                            statusText.setText(description.getSTATUS());
                            // reformatDate2 parses with the first pattern (date and time, no zone)
                            // and prints with the second, which gives day, short month name and
                            // year. For the created time, the separate TEMUAN_JAM value is
                            // appended after a space.
                            dueDateText.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", description.getTEMUAN_DUE_DATE()));
                            districtText.setText(description.getDSTRCT_CODE());
                            creatorText.setText(description.getNRP_PEMBUAT_TEMUAN() + " - " + description.getNAMA_PEMBUAT_TEMUAN());
                            createdTimeText.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", description.getTEMUAN_TANGGAL()) + " " + description.getTEMUAN_JAM());
                            locationText.setText(description.getLOKASI());
                            locationNoteText.setText(description.getTEMUAN_KETERANGAN_LOKASI());
                            gpsText.setText(description.getTEMUAN_KOORDINAT_GPS());
                            descriptionText.setText(description.getTEMUAN_DESKRIPSI());
                            categoryText.setText(description.getTEMUAN_KATEGORI());
                            hazardText.setText(description.getTEMUAN_KODE_BAHAYA());
                            departmentPicText.setText(description.getTEMUAN_PIC_DEPT());
                            directRepairText.setText(repair.getIS_PERBAIKAN_SENDIRI());
                            repairDateText.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", repair.getPERBAIKAN_TANGGAL()) + " " + repair.getPERBAIKAN_JAM());
                            repairDescriptionText.setText(repair.getPERBAIKAN_DESKRIPSI());
                            assignmentText.setText(repair.getNRP_ASSIGNMENT() + " - " + repair.getNAMA_ASSIGNMENT());
                            assignmentPositionText.setText(repair.getPOSISI_ASSIGNMENT());
                            repairPicText.setText(repair.getNRP_PIC_PERBAIKAN() + " - " + repair.getNAMA_PIC_PERBAIKAN());
                            repairPicPositionText.setText(repair.getPOSISI_PIC_PERBAIKAN());
                            // String.valueOf makes sure setText receives text. If the getter
                            // returns an int, passing it directly would select the overload that
                            // looks up a string resource id.
                            overdueText.setText(String.valueOf(repair.getTEMUAN_OVERDUE()));

                            // Builds the header from the comment count; for example, three
                            // comments give "KOMENTAR (3)".
                            commentCountText.setText(new StringBuilder("KOMENTAR (")
                                    .append(String.valueOf(comments.size()))
                                    .append(")").toString());
                            // TextUtils.isEmpty is true for both null and "", so a missing final
                            // sanction hides its row. The TPF leader row below follows the same
                            // rule.
                            if (TextUtils.isEmpty(description.getFINAL_SANKSI())){
                                finalSanctionLayout.setVisibility(View.GONE);
                            }else {
                                finalSanctionLayout.setVisibility(View.VISIBLE);
                                finalSanctionText.setText(description.getFINAL_SANKSI());
                            }
                            if (TextUtils.isEmpty(description.getKETUA_TPF())){
                                tpfLeaderLayout.setVisibility(View.GONE);
                            }else {
                                tpfLeaderLayout.setVisibility(View.VISIBLE);
                                tpfLeaderText.setText(description.getKETUA_TPF());
                            }

                            // Both sliders get an adapter even when their list is empty, so images
                            // from a previous load are replaced.
                            adapterBefore = new ImageSliderAdapter(SAPDetailApproval.this, beforeImages);
                            sliderBefore.setSliderAdapter(adapterBefore);

                            adapterAfter = new ImageSliderAdapter(SAPDetailApproval.this, afterImages);
                            sliderAfter.setSliderAdapter(adapterAfter);

                            // Pre-checks the radio for the current hazard code. The match is exact
                            // and case-sensitive, and any other value leaves the radios as they
                            // were. submitApproval reads these radios whether or not the revision
                            // switch is on, so an unrevised ticket sends back its loaded code.
                            if (description.getTEMUAN_KODE_BAHAYA().equals("AA")) {
                                radioAA.setChecked(true);
                            } else if (description.getTEMUAN_KODE_BAHAYA().equals("A")) {
                                radioA.setChecked(true);
                            } else if (description.getTEMUAN_KODE_BAHAYA().equals("B")) {
                                radioB.setChecked(true);
                            } else if (description.getTEMUAN_KODE_BAHAYA().equals("C")) {
                                radioC.setChecked(true);
                            }

                            // Page indicators are only shown when there is more than one image
                            if (beforeImages.size() > 1) {
                                sliderBefore.setIndicatorVisibility(true);
                                sliderBefore.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
                            } else {
                                sliderBefore.setIndicatorVisibility(false);
                            }

                            if (afterImages.size() > 1) {
                                sliderAfter.setIndicatorVisibility(true);
                                sliderAfter.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
                            } else {
                                sliderAfter.setIndicatorVisibility(false);
                            }

                            // With no comments, the empty-state layout replaces the list.
                            if (comments.size() == 0) {
                                noCommentLayout.setVisibility(View.VISIBLE);
                                commentList.setVisibility(View.GONE);
                            } else {
                                noCommentLayout.setVisibility(View.GONE);
                                commentList.setVisibility(View.VISIBLE);

                                // Set on every load that has comments. setHasFixedSize tells
                                // RecyclerView that adapter changes do not change the view's own
                                // size.
                                commentList.setLayoutManager(new LinearLayoutManager(SAPDetailApproval.this));
                                commentList.setHasFixedSize(true);

                                CommentAdapter adapter = new CommentAdapter(SAPDetailApproval.this, comments);
                                commentList.setAdapter(adapter);
                            }

                            // The PIC approval block appears only when the reply contains an
                            // approval. Its date keeps the time, using the pattern with hours,
                            // minutes and seconds.
                            if (approval != null) {
                                picApprovalLayout.setVisibility(View.VISIBLE);
                                approvalDateText.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", approval.getTGL_PERSETUJUAN()));
                                approvalNameText.setText(approval.getNRP() + " - " + approval.getNAME());
                                approvalPositionText.setText(approval.getPOSISI());
                            } else {
                                picApprovalLayout.setVisibility(View.GONE);
                            }

                            // Reached only after every view is filled, so the user never sees a
                            // half-filled panel.
                            dataView.setVisibility(View.VISIBLE);
                            errorLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                        } else {
                            dataView.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.activity_sap_detail_approval);

        preferences = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);
        // The "header" extra becomes the action bar title; see the ActionBar setup further down.
        headerTitle = getIntent().getStringExtra("header");
        ticketId = getIntent().getStringExtra("ticketID");
        // 1 is used when the caller passes no "mode".
        mode = getIntent().getIntExtra("mode",1);

        errorLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        dataView = findViewById(R.id.list_data);
        LinearLayout statusLayout = findViewById(R.id.lnr_status_detail_ticket);
        LinearLayout dueDateLayout = findViewById(R.id.lnr_due_date);
        LinearLayout districtLayout = findViewById(R.id.lnr_district);
        LinearLayout creatorLayout = findViewById(R.id.lnr_nama_pembuatan_temuan);
        LinearLayout createdTimeLayout = findViewById(R.id.lnr_tanggal_temuan);
        LinearLayout locationLayout = findViewById(R.id.lnr_lokasi_temuan);
        LinearLayout locationNoteLayout = findViewById(R.id.lnr_keterangan_lokasi);
        LinearLayout gpsLayout = findViewById(R.id.lnr_koordinat_gps);
        LinearLayout descItemLayout = findViewById(R.id.lnr_deskripsi_temuan);
        LinearLayout categoryLayout = findViewById(R.id.lnr_kategori_temuan);
        LinearLayout hazardLayout = findViewById(R.id.lnr_hazard_code);
        LinearLayout picDeptLayout = findViewById(R.id.lnr_pic_departemen);
        LinearLayout beforeLayout = findViewById(R.id.lnr_foto_temuan);
        revisionHazardLayout = findViewById(R.id.lnr_revisi_hazard_code);
        LinearLayout revisionDueDateLayout = findViewById(R.id.lnr_due_date_deskripsi);
        expandDescription = findViewById(R.id.expand_deskripsi);
        descriptionLayout = findViewById(R.id.layout_deskripsi);
        expandRepair = findViewById(R.id.expand_perbaikan);
        repairLayout = findViewById(R.id.layout_perbaikan);
        LinearLayout expandPersetujuan = findViewById(R.id.expand_persetujuan);
        LinearLayout approvalLayout = findViewById(R.id.layout_persetujuan);
        expandComment = findViewById(R.id.expand_komentar);
        commentLayout = findViewById(R.id.layout_komentar);
        repairExpandIcon = findViewById(R.id.IvExpandPerbaikan);
        ImageView approvalExpandIcon = findViewById(R.id.IvExpandPersetujuan);
        commentExpandIcon = findViewById(R.id.IvExpandKomentar);
        noCommentLayout = findViewById(R.id.lnr_no_data_komentar);
        TextView noCommentText = findViewById(R.id.message_no_data);
        ticketIdText = findViewById(R.id.tv_id_ticket);
        statusText = findViewById(R.id.tv_status_ticket);
        dueDateText = findViewById(R.id.tv_due_date_ticket);
        districtText = findViewById(R.id.tv_district_ticket);
        creatorText = findViewById(R.id.tv_nama_pembuat_ticket);
        createdTimeText = findViewById(R.id.tv_waktu_ticket_dibuat);
        locationText = findViewById(R.id.tv_lokasi_temuan);
        locationNoteText = findViewById(R.id.tv_keterangan_lokasi);
        gpsText = findViewById(R.id.tv_koordinat_gps);
        descriptionText = findViewById(R.id.tv_deskripsi_temuan);
        categoryText = findViewById(R.id.tv_kategori_temuan);
        hazardText = findViewById(R.id.tv_hazard_code);
        departmentPicText = findViewById(R.id.tv_pic_departemen);
        directRepairText = findViewById(R.id.tv_perbaikan_langsung);
        repairDateText = findViewById(R.id.tv_tgl_selesai);
        repairDescriptionText = findViewById(R.id.tv_deskripsi_temuan_selesai);
        assignmentText = findViewById(R.id.tv_assignment);
        repairPicText = findViewById(R.id.tv_pic_perbaikan);
        assignmentPositionText = findViewById(R.id.tv_assignment_posisi);
        repairPicPositionText = findViewById(R.id.tv_pic_perbaikan_posisi);
        commentCountText = findViewById(R.id.tv_komentar);
        typeText = findViewById(R.id.tv_jenis_temuan);
        overdueText = findViewById(R.id.tv_overdue);
        perpetratorLayout = findViewById(R.id.lnr_pelaku);
        perpetratorText = findViewById(R.id.tv_pelaku);
        TextView dueDateRevisionText = findViewById(R.id.due_date);
        RadioGroup revisionRadioGroup = findViewById(R.id.rg_revisi_hazard_code_tiket_sap);
        RadioGroup actionRadioGroup = findViewById(R.id.rg_tindakan_detail_sap);
        radioAA = findViewById(R.id.rb_AA);
        radioA = findViewById(R.id.rb_A);
        radioB = findViewById(R.id.rb_B);
        radioC = findViewById(R.id.rb_C);
        RadioButton reassignRadio = findViewById(R.id.rb_alihkan_tiket);
        RadioButton assignRadio = findViewById(R.id.rb_assign_tiket);
        remarksInput = findViewById(R.id.edt_remarks);
        RadioGroup approvalRadioGroup = findViewById(R.id.rg_persetujuan);
        radioApproved = findViewById(R.id.rb_approved);
        radioReject = findViewById(R.id.rb_reject);
        Spinner spinnerRevisi = findViewById(R.id.spn_revisi_kategori_temuan);
        ImageView noCommentIcon = findViewById(R.id.icon_no_data);
        expandIcon = findViewById(R.id.IvExpand);
        commentList = findViewById(R.id.rvkomentar);
        submitButton = findViewById(R.id.btn_submit_ticket_sap);
        tryAgainButton = findViewById(R.id.btn_try_again);
        picExpandIcon = findViewById(R.id.IvExpandPersetujuanPIC);
        picApprovalLayout = findViewById(R.id.layoutPersetujuanPIC);
        expandPicApproval = findViewById(R.id.expand_persetujuanPIC);
        picApprovalContent = findViewById(R.id.layout_persetujuanPIC);
        approvalNameText = findViewById(R.id.tv_nama_persetujuanPIC);
        approvalDateText = findViewById(R.id.tv_tgl_disetujuiPIC);
        approvalPositionText = findViewById(R.id.tv_posisiPIC);
        approvalTitleText = findViewById(R.id.tv_persetujuan);
        sliderBefore = findViewById(R.id.image_slider_before);
        sliderAfter = findViewById(R.id.image_slider_after);
        // Both rotations come from the application context so they can be reused across clicks.
        rotateForwardAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotateBackwardAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);
        revisionSwitch = findViewById(R.id.switch_revisi_hazard_code);
        finalSanctionLayout = findViewById(R.id.lnr_final_sanksi);
        tpfLeaderLayout = findViewById(R.id.lnr_ketua_tpf);
        finalSanctionText = findViewById(R.id.tv_final_sanksi);
        tpfLeaderText = findViewById(R.id.tv_ketua_tpf);
        // The up arrow shown here is handled in onOptionsItemSelected, which finishes the
        // activity.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }
        // The hazard code radios can only be changed while revision is switched on
        revisionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs only when the switch changes, so the radios keep whatever enabled state the
                // layout gives them until the first toggle.
                if (isChecked){
                    radioAA.setEnabled(true);
                    radioA.setEnabled(true);
                    radioB.setEnabled(true);
                    radioC.setEnabled(true);
                }else {
                    radioAA.setEnabled(false);
                    radioA.setEnabled(false);
                    radioB.setEnabled(false);
                    radioC.setEnabled(false);
                }
            }
        });
        // The hazard revision section appears only in mode 1; in other modes the radios stay
        // hidden but are still read when submitting.
        if (mode==1){
            revisionHazardLayout.setVisibility(View.VISIBLE);
        }else {
            revisionHazardLayout.setVisibility(View.GONE);
        }
        // This toggle and the three after it follow one pattern: check the flag, expand or
        // collapse the section, rotate its icon the matching way, then flip the flag. Note that
        // the description toggle rotates expandIcon rather than a section-specific icon.
        expandDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (descriptionExpanded) {
                    DateFormatter.expandView(descriptionLayout);
                    expandIcon.startAnimation(rotateBackwardAnim);
                    descriptionExpanded = false;
                } else {
                    DateFormatter.collapseView(descriptionLayout);
                    expandIcon.startAnimation(rotateForwardAnim);
                    descriptionExpanded = true;
                }
            }
        });

        expandRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (repairExpanded) {
                    DateFormatter.expandView(repairLayout);
                    repairExpandIcon.startAnimation(rotateBackwardAnim);
                    repairExpanded = false;
                } else {
                    DateFormatter.collapseView(repairLayout);
                    repairExpandIcon.startAnimation(rotateForwardAnim);
                    repairExpanded = true;
                }
            }
        });

        expandPicApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picExpanded) {
                    DateFormatter.expandView(picApprovalContent);
                    picExpandIcon.startAnimation(rotateBackwardAnim);
                    picExpanded = false;
                } else {
                    DateFormatter.collapseView(picApprovalContent);
                    picExpandIcon.startAnimation(rotateForwardAnim);
                    picExpanded = true;
                }
            }
        });

        expandComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentExpanded) {
                    DateFormatter.expandView(commentLayout);
                    commentExpandIcon.startAnimation(rotateBackwardAnim);
                    commentExpanded = false;
                } else {
                    DateFormatter.collapseView(commentLayout);
                    commentExpandIcon.startAnimation(rotateForwardAnim);
                    commentExpanded = true;
                }
            }
        });

        // Calls loadDetail again, which resets the panels to the progress state.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(SAPDetailApproval.this);
            }
        });

        // Approve goes straight to confirmation. Reject first requires a remark. If neither radio
        // is checked, an info dialog asks the user to choose.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioApproved.isChecked()) {
                    // Modes other than 1 and 3 warn that the user may become the repair PIC
                    String msg = "Apakah anda yakin ?";
                    if (mode == 1) {
                        msg = "Apakah anda yakin ?";
                    } else if (mode == 3) {
                        msg = "Apakah anda yakin ?";
                    } else {
                        msg = "Dengan ini anda akan menjadi PIC perbaikan jika ticket ditolak atasan. Lanjutkan ?";
                    }

                    // The helper receives the title, the message, the two button labels and the
                    // listener from which submitApproval is called with "Approved".
                    ApiContainer.showProblemBanner(SAPDetailApproval.this,
                            "Konfirmasi",
                            msg,
                            "YA",
                            "TIDAK",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    submitApproval(SAPDetailApproval.this, "Approved");
                                }
                            });

                } else if (radioReject.isChecked()) {
                    // The remark is not trimmed, so text made only of spaces passes this check.
                    if (TextUtils.isEmpty(remarksInput.getText().toString())) {
                        ApiContainer.showTitledDialog(SAPDetailApproval.this, "Info", "Remark harus diisi !");
                    } else {
                        // The message is chosen as in the approve branch: modes 1 and 3 get the
                        // plain question, and every other mode warns that the user becomes the
                        // repair PIC and must do the repair.
                        String msg = "Apakah anda yakin ?";
                        if (mode == 1) {
                            msg = "Apakah anda yakin ?";
                        } else if (mode == 3) {
                            msg = "Apakah anda yakin ?";
                        } else {
                            msg = "Dengan ini anda akan menjadi PIC perbaikan dan harus melakukan perbaikan. Lanjutkan ?";
                        }

                        ApiContainer.showProblemBanner(SAPDetailApproval.this,
                                "Konfirmasi",
                                msg,
                                "YA",
                                "TIDAK",
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        submitApproval(SAPDetailApproval.this, "Rejected");
                                    }
                                });
                    }
                } else {
                    ApiContainer.showTitledDialog(SAPDetailApproval.this, "Info", "Mohon pilih persetujuan !");
                }

            }
        });

        // Relabels the decision radios per mode. Any mode other than 1, 2 or 3 keeps the texts
        // from the layout.
        if (mode == 1) {
            approvalTitleText.setText("PERSETUJUAN ATASAN");
            radioApproved.setText("Approve");
            radioReject.setText("Reject");
        } else if (mode == 2) {
            approvalTitleText.setText("ANDA SETUJU DENGAN PERBAIKAN YANG DILAKUKAN ?");
            radioApproved.setText("Ya");
            radioReject.setText("Tidak");
        } else if (mode == 3) {
            approvalTitleText.setText("PERSETUJUAN KETUA TPF");
            radioApproved.setText("Approve");
            radioReject.setText("Reject");
        }
        // Called last, because the reply callbacks write to fields that are bound above.
        loadDetail();
    }

    public static void retry(SAPDetailApproval approval) {
        // Static entry point that simply calls the instance method loadDetail on the given
        // activity.
        approval.loadDetail();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the event is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the decision for this ticket with the given status ("Approved" or "Rejected"). The
     * loading message is shown first, and ApprovalDetailCallback receives the activity and handles
     * the reply.
     */
    public static void submitApproval(SAPDetailApproval approval, String status) {
        // The dialog appears before the request is built, so it stays up while the request is in
        // flight.
        approval.loadingDialog.showMessage("Mohon tunggu", "Submit ticket...");

        // Hazard code taken from the selected revision radio, empty when none is checked
        String code = "";

        // Checked in the order AA, A, B, C. The first checked radio wins, and no checked radio
        // leaves the code empty.
        if (approval.radioAA.isChecked()) {
            code = "AA";
        } else if (approval.radioA.isChecked()) {
            code = "A";
        } else if (approval.radioB.isChecked()) {
            code = "B";
        } else if (approval.radioC.isChecked()) {
            code = "C";
        }

        // The remark is always sent and may be empty for an approval. mode goes in as a boxed
        // Integer next to the string values, and sMODIFIED_BY comes from the stored "sap_nrp".
        HashMap<String, Object> params = new HashMap<>();
        params.put("sID_TICKET", approval.ticketId);
        params.put("sSTATUS_", status);
        params.put("sKETERANGAN", approval.remarksInput.getText().toString());
        params.put("sMODIFIED_BY", approval.preferences.getString("sap_nrp"));
        params.put("mode", approval.mode);
        params.put("sTEMUAN_KODE_BAHAYA", code);

        // The callback is given the activity itself so it can reach its fields, such as
        // loadingDialog, when the reply arrives.
        ServiceSAP.getClientSAP()
                .SubmitApprovalExtraNew(approval.preferences.getString("token"), params)
                .enqueue(new ApprovalDetailCallback(approval));
    }
}
