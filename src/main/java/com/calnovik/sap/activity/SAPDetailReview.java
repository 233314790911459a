/*
 * Shows a read-only detail screen for one record, identified by the "ticketID" intent extra and
 * titled with the "header" extra, with description, repair and approval sections, before and after
 * image sliders, and a comment list with a comment box. onCreate binds the views, wires the
 * collapsible section headers, the send button and the retry button, then calls loadDetail, which
 * fetches the record with the stored token and fills the views from the response. dataLayout,
 * progressLayout and failedLayout work as a three-way state switch, and exactly one of them is
 * visible once a request settles. listKomentar is shared with the comment adapter, so every reload
 * refills that same list in place.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.sap.adapter.ImageSliderAdapter;
import app.main.sap.adapter.CommentAdapter;
import app.sap.callback.CommentLoadCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are assigned in onCreate and read later by loadDetail and by the click listeners, so
 * onCreate must finish binding before any of them run.
 */
public class SAPDetailReview extends AppCompatActivity {

    /**
     * Rows and sections whose visibility loadDetail changes for each response, depending on
     * status, record type and which fields are filled.
     */
    public LinearLayout failedLayout, progressLayout, overdueLayout, remarkLayout,
            pelakuLayout, assignmentLayout, picPerbaikanLayout, dueDateLayout , hazardLayout ,
            persetujuanLayout, perbaikanLayout, persetujuanPicLayout, picDeptLayout,picLayout;
    /**
     * Pairs of a clickable header and the content it expands or collapses; noKomentarLayout is the
     * placeholder shown when there are no comments.
     */
    public LinearLayout deskripsiHeader, deskripsiContent,
            perbaikanHeader, perbaikanContent,
            persetujuanHeader, persetujuanContent,
            komentarHeader, komentarContent,
            persetujuanPicHeader, persetujuanPicContent,noKomentarLayout;
    /**
     * Each flag starts true; a click while it is true calls ViewUtils.expand and sets it false,
     * and a click while it is false collapses and sets it true. So the first click on a header
     * expands its content and the second collapses it.
     */
    public boolean deskripsiExpanded = true,
            komentarExpanded = true,
            persetujuanExpanded = true,
            perbaikanExpanded = true,
            persetujuanPicExpanded = true;

    public ImageView expandIcon, perbaikanArrow, arrowPersetujuan,picArrow,komentarArrow;
    /**
     * Loaded once and shared by all five arrow icons: rotateBackward runs when a section expands
     * and rotateForward when it collapses.
     */
    public Animation rotateForward, rotateBackward;
    /**
     * Holds "token", sent with every request, and "sap_nrp", attached to each new comment.
     */
    public SecurePreferences prefs;
    /**
     * Both come from intent extras in onCreate; ticketID is sent with each request and also shown
     * as the ID text, and it is null if the extra is absent.
     */
    public String header, ticketID;
    public TextView ticketIdText, statusText, dueDateText,
            districtText, pembuatText, createdText, picText, picDeptText, jenisText,
            lokasiText, keteranganLokasiText, gpsText, deskripsiText, kategoriText, hazardText,
            perbaikanLangsungText, deskripsiSelesaiText, remarkAtasanText, pelakuText,
            assignmentText, assignmentPosisiText, picPerbaikanText, picPerbaikanPosisiText, namaPersetujuanPicText,
            overdueText, tglSelesaiText,approvalPicText,
            tglDisetujuiText, namaPersetujuanText, tglDisetujuiPicText,
            posisiText, posisiPicText, komentarCountText, pelakuLabel,komentarLabel;

    public ImageView sendButton;
    public ImageSliderAdapter beforeAdapter, afterAdapter;
    public CommentAdapter komentarAdapter;
    /**
     * The activity owns this list and hands it to CommentAdapter; loadDetail clears and refills
     * this same instance before notifyDataSetChanged, so assigning a new list to the field would
     * leave the adapter showing the old one.
     */
    public List<ClsSAPKomentar> listKomentar = new ArrayList<>();
    public SliderView beforeSlider, afterSlider;
    public Button reloadData;
    public View dataLayout;
    public SpinKitView prgsBarKomentar;
    public EditText et_komentar;
    public RecyclerView recyclerView;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat.installActivity must come after super.attachBaseContext, because it works on
        // the attached context; it lets this activity use code and resources from installed
        // on-demand feature modules.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.activity_sap_detail_review);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        ticketID = getIntent().getStringExtra("ticketID");

        failedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        dataLayout = findViewById(R.id.list_data);
        perbaikanLayout = findViewById(R.id.layoutPerbaikan);
        persetujuanLayout = findViewById(R.id.layoutPersetujuan);
        LinearLayout statusDetailLayout = findViewById(R.id.lnr_status_detail_ticket);
        dueDateLayout = findViewById(R.id.lnr_due_date);
        LinearLayout districtLayout = findViewById(R.id.lnr_district);
        LinearLayout pembuatLayout = findViewById(R.id.lnr_nama_pembuatan_temuan);
        LinearLayout tanggalLayout = findViewById(R.id.lnr_tanggal_temuan);
        LinearLayout lokasiLayout = findViewById(R.id.lnr_lokasi_temuan);
        LinearLayout keteranganLayout = findViewById(R.id.lnr_keterangan_lokasi);
        LinearLayout gpsLayout = findViewById(R.id.lnr_koordinat_gps);
        LinearLayout deskripsiLayout = findViewById(R.id.lnr_deskripsi_temuan);
        LinearLayout kategoriLayout = findViewById(R.id.lnr_kategori_temuan);
        hazardLayout = findViewById(R.id.lnr_hazard_code);
        picDeptLayout = findViewById(R.id.lnr_pic_departemen);
        LinearLayout fotoLayout = findViewById(R.id.lnr_foto_temuan);
        pelakuLayout = findViewById(R.id.lnr_pelaku);
        remarkLayout = findViewById(R.id.lnr_remark_atasan);
        overdueLayout = findViewById(R.id.lnr_overdue);
        assignmentLayout = findViewById(R.id.lnr_assignment);
        picPerbaikanLayout = findViewById(R.id.lnr_pic_perbaikan);
        picLayout = findViewById(R.id.lnr_pic);
        deskripsiHeader = findViewById(R.id.expand_deskripsi);
        deskripsiContent = findViewById(R.id.layout_deskripsi);
        perbaikanHeader = findViewById(R.id.expand_perbaikan);
        perbaikanContent = findViewById(R.id.layout_perbaikan);
        persetujuanHeader = findViewById(R.id.expand_persetujuan);
        persetujuanContent = findViewById(R.id.layout_persetujuan);
        komentarHeader = findViewById(R.id.expand_komentar);
        komentarContent = findViewById(R.id.layout_komentar);

        perbaikanArrow = findViewById(R.id.IvExpandPerbaikan);
        arrowPersetujuan = findViewById(R.id.IvExpandPersetujuan);
        komentarArrow = findViewById(R.id.IvExpandKomentar);
        picArrow = findViewById(R.id.IvExpandPersetujuanPIC);

        persetujuanPicLayout = findViewById(R.id.layoutPersetujuanPIC);
        persetujuanPicHeader = findViewById(R.id.expand_persetujuanPIC);
        persetujuanPicContent = findViewById(R.id.layout_persetujuanPIC);

        noKomentarLayout = findViewById(R.id.lnr_no_data_komentar);
        TextView messageNoData = findViewById(R.id.message_no_data);
        ticketIdText = findViewById(R.id.tv_id_ticket);
        statusText = findViewById(R.id.tv_status_ticket);
        dueDateText = findViewById(R.id.tv_due_date_ticket);
        districtText = findViewById(R.id.tv_district_ticket);
        pembuatText = findViewById(R.id.tv_nama_pembuat_ticket);
        createdText = findViewById(R.id.tv_waktu_ticket_dibuat);
        lokasiText = findViewById(R.id.tv_lokasi_temuan);
        keteranganLokasiText = findViewById(R.id.tv_keterangan_lokasi);
        gpsText = findViewById(R.id.tv_koordinat_gps);
        deskripsiText = findViewById(R.id.tv_deskripsi_temuan);
        kategoriText = findViewById(R.id.tv_kategori_temuan);
        hazardText = findViewById(R.id.tv_hazard_code);
        picDeptText = findViewById(R.id.tv_pic_departemen);

        perbaikanLangsungText = findViewById(R.id.tv_perbaikan_langsung);
        tglSelesaiText = findViewById(R.id.tv_tgl_selesai);
        deskripsiSelesaiText = findViewById(R.id.tv_deskripsi_temuan_selesai);
        assignmentText = findViewById(R.id.tv_assignment);
        picPerbaikanText = findViewById(R.id.tv_pic_perbaikan);
        overdueText = findViewById(R.id.tv_overdue);
        tglDisetujuiText = findViewById(R.id.tv_tgl_disetujui);
        namaPersetujuanText = findViewById(R.id.tv_nama_persetujuan);
        posisiText = findViewById(R.id.tv_posisi);
        assignmentPosisiText = findViewById(R.id.tv_assignment_posisi);
        picPerbaikanPosisiText = findViewById(R.id.tv_pic_perbaikan_posisi);
        komentarCountText = findViewById(R.id.tv_komentar);

        jenisText = findViewById(R.id.tv_jenis_temuan);
        pelakuText = findViewById(R.id.tv_pelaku);
        remarkAtasanText = findViewById(R.id.tv_remark_atasan);

        namaPersetujuanPicText = findViewById(R.id.tv_nama_persetujuanPIC);
        tglDisetujuiPicText = findViewById(R.id.tv_tgl_disetujuiPIC);
        posisiPicText = findViewById(R.id.tv_posisiPIC);
        pelakuLabel = findViewById(R.id.txt_pelaku);
        approvalPicText = findViewById(R.id.tv_pic_approval);
        picText = findViewById(R.id.tv_pic);
        komentarLabel = findViewById(R.id.txt_komentar);

        expandIcon = findViewById(R.id.IvExpand);
        recyclerView = findViewById(R.id.rvkomentar);
        reloadData = findViewById(R.id.btn_try_again);

        et_komentar = findViewById(R.id.et_komentar);
        sendButton = findViewById(R.id.btn_send);
        prgsBarKomentar = findViewById(R.id.prgs_bar_komentar);

        beforeSlider = findViewById(R.id.image_slider_before);
        afterSlider = findViewById(R.id.image_slider_after);

        // Animations are loaded with the application context so they are not tied to this
        // activity's theme; the same two instances are reused for every arrow.
        rotateForward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotateBackward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);

        // getSupportActionBar returns null when the theme has no action bar, hence the check; the
        // up arrow it enables is handled in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // Comments stack vertically; setHasFixedSize lets RecyclerView skip relayout of its own
        // size when the adapter's contents change.
        recyclerView.setLayoutManager(new LinearLayoutManager(SAPDetailReview.this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The adapter gets listKomentar itself, which loadDetail later fills; it starts empty, so
        // nothing is drawn until the first load succeeds.
        komentarAdapter = new CommentAdapter(SAPDetailReview.this,listKomentar);
        recyclerView.setAdapter(komentarAdapter);

        // Description section toggle; it drives expandIcon, the only arrow not named after its
        // section.
        deskripsiHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deskripsiExpanded) {
                    ViewUtils.expand(deskripsiContent);
                    expandIcon.startAnimation(rotateBackward);
                    deskripsiExpanded = false;
                } else {
                    ViewUtils.collapse(deskripsiContent);
                    expandIcon.startAnimation(rotateForward);
                    deskripsiExpanded = true;
                }
            }
        });

        // Same toggle for the repair section with its own flag and arrow, so each section opens
        // and closes on its own.
        perbaikanHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (perbaikanExpanded) {
                    ViewUtils.expand(perbaikanContent);
                    perbaikanArrow.startAnimation(rotateBackward);
                    perbaikanExpanded = false;
                } else {
                    ViewUtils.collapse(perbaikanContent);
                    perbaikanArrow.startAnimation(rotateForward);
                    perbaikanExpanded = true;
                }
            }
        });

        // Toggles only the PIC approval content; whether the whole persetujuanPicLayout shows at
        // all is decided by loadDetail from the response.
        persetujuanPicHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (persetujuanPicExpanded) {
                    ViewUtils.expand(persetujuanPicContent);
                    picArrow.startAnimation(rotateBackward);
                    persetujuanPicExpanded = false;
                } else {
                    ViewUtils.collapse(persetujuanPicContent);
                    picArrow.startAnimation(rotateForward);
                    persetujuanPicExpanded = true;
                }
            }
        });

        // Toggle for the supervisor approval content; loadDetail may hide the whole
        // persetujuanLayout, and then this header is not reachable.
        persetujuanHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (persetujuanExpanded) {
                    ViewUtils.expand(persetujuanContent);
                    arrowPersetujuan.startAnimation(rotateBackward);
                    persetujuanExpanded = false;
                } else {
                    ViewUtils.collapse(persetujuanContent);
                    arrowPersetujuan.startAnimation(rotateForward);
                    persetujuanExpanded = true;
                }
            }
        });

        // Toggle for the comment section; the list inside it is hidden or shown separately by
        // loadDetail and the send button.
        komentarHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (komentarExpanded) {
                    ViewUtils.expand(komentarContent);
                    komentarArrow.startAnimation(rotateBackward);
                    komentarExpanded = false;
                } else {
                    ViewUtils.collapse(komentarContent);
                    komentarArrow.startAnimation(rotateForward);
                    komentarExpanded = true;
                }
            }
        });

        // Retry simply reruns loadDetail, which first switches back to the progress view, so
        // repeated taps each start a new request.
        reloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty checks only for zero length: an empty box shows the info
                // dialog and sends nothing, while three spaces have length 3 and are sent.
                if (TextUtils.isEmpty(et_komentar.getText().toString())) {
                    ApiContainer.showTitledDialog(SAPDetailReview.this, "Info", "Mohon isi kolom komentar !");
                } else {


                    // While the comment request runs, the list and the empty placeholder are
                    // hidden and the spinner is shown; these views keep this state until other
                    // code changes them.
                    noKomentarLayout.setVisibility(View.GONE);
                    prgsBarKomentar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                    // The payload carries the record ID, the typed text and the NRP stored under
                    // "sap_nrp"; the text box is not cleared here.
                    ClsSAPKomentar clsSAPKomentar = new ClsSAPKomentar();
                    clsSAPKomentar.setID_TICKET(ticketID);
                    clsSAPKomentar.setDESKRIPSI(et_komentar.getText().toString());
                    clsSAPKomentar.setNRP(prefs.getString("sap_nrp"));

                    // The request is asynchronous; its result goes to CommentLoadCallback, which
                    // is handed this activity so it can reach the views and fields above.
                    ServiceSAP.getClientSAP().SubmitComment(
                            prefs.getString("token"),
                            clsSAPKomentar
                    ).enqueue(new CommentLoadCallback(SAPDetailReview.this));


                }
            }
        });

        // The first load runs last, after all views, adapters and listeners exist, because the
        // response handler touches nearly all of them.
        loadDetail();

    }

    /**
     * Resets the screen to its loading state, requests the record with the stored token and
     * ticketID, and on success fills every section and then shows dataLayout; any failure leaves
     * only failedLayout visible.
     */
    public final void loadDetail() {

        // Hide data and failure views before the request so a retry from the failure screen shows
        // only the spinner.
        dataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Retrofit's enqueue returns at once and, on Android, delivers onResponse or onFailure on
        // the main thread, so the view updates inside are allowed.
        ServiceSAP.getClientSAP().GetDetailTicket(prefs.getString("token"), ticketID).enqueue(new Callback<ResponseSAPDetail>() {
            @Override
            public void onResponse(Call<ResponseSAPDetail> call, Response<ResponseSAPDetail> response) {
                // no body: show the failure view
                if ( response.body() == null) {
                    // Retrofit gives a null body for a non-2xx HTTP code, so server errors arrive
                    // here rather than in onFailure.
                    dataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    return;
                }

                // A body whose status flag is false is treated like a missing body and shows the
                // failure view.
                if (response.body().isStatus()) {

                    // New lists on each load, so every successful load builds fresh slider
                    // adapters from only that response's images.
                    ArrayList<tbl_sap_image> beforeImages = new ArrayList<>();
                    ArrayList<tbl_sap_image> afterImages = new ArrayList<>();
                    // Description and repair blocks are read without null checks, so a successful
                    // status is assumed to include both; the two approval blocks may be null and
                    // are checked further down.
                    ClsSAPDeskripsi.Deskripsi deskripsi = response.body().getTicketDeskripsi().getDeskripsi();
                    ClsSAPPerbaikan.Perbaikan perbaikan = response.body().getTicketPerbaikan().getPerbaikan();
                    ClsSAPPersetujuan persetujuan = response.body().getPersetujuanAtasan();
                    ClsSAPPersetujuan persetujuanPIC = response.body().getPersetujuanPIC();

                    // If the response has no comment list, listKomentar is not cleared and keeps
                    // what an earlier load put there, and the count and list below reflect that.
                    if (response.body().getListComment() != null) {
                        listKomentar.clear();
                        listKomentar.addAll(response.body().getListComment());
                    }

                    if (response.body().getTicketDeskripsi().getListImageBefore() != null) {
                        beforeImages.clear();
                        beforeImages.addAll(response.body().getTicketDeskripsi().getListImageBefore());
                    }

                    if (response.body().getTicketPerbaikan().getListImageAfter() != null) {
                        afterImages.clear();
                        afterImages.addAll(response.body().getTicketPerbaikan().getListImageAfter());
                    }

                    // PIC layout is shown only while the ticket is on progress
                    if ( deskripsi.getSTATUS().equals("On Progress")) {
                        picLayout.setVisibility(View.VISIBLE);
                        // Shown as NRP then name joined by " - ", the same pattern used for every
                        // person field on this screen.
                        String strPIC = deskripsi.getNRP_PIC_PERBAIKAN() + " - " + deskripsi.getNAMA_PIC_PERBAIKAN();
                        picText.setText(strPIC);
                    } else {
                        picLayout.setVisibility(View.GONE);
                    }


                    jenisText.setText(deskripsi.getTEMUAN_JENIS());
                    // pelaku row only for tindakan aman / tindakan tidak aman
                    if ( deskripsi.getTEMUAN_JENIS().toLowerCase().equals("tindakan aman")) {
                        pelakuLayout.setVisibility(View.VISIBLE);
                        pelakuLabel.setText("PELAKU TINDAKAN AMAN");
                        pelakuText.setText(deskripsi.getTEMUAN_PELAKU_NRP() + " - " + deskripsi.getTEMUAN_PELAKU_NAME());
                    } else if ( deskripsi.getTEMUAN_JENIS().toLowerCase().equals("tindakan tidak aman")) {
                        pelakuLayout.setVisibility(View.VISIBLE);
                        pelakuLabel.setText("PELAKU TINDAKAN TIDAK AMAN");
                        pelakuText.setText(deskripsi.getTEMUAN_PELAKU_NRP() + " - " + deskripsi.getTEMUAN_PELAKU_NAME());
                    } else {
                        pelakuLayout.setVisibility(View.GONE);
                    }

                    // Same lowercased test: a safe action hides the hazard code, PIC department,
                    // overdue and due date rows, and every other type, an unsafe action included,
                    // shows them.
                    if ( deskripsi.getTEMUAN_JENIS().toLowerCase().equals("tindakan aman")) {
                        hazardLayout.setVisibility(View.GONE);
                        picDeptLayout.setVisibility(View.GONE);
                        overdueLayout.setVisibility(View.GONE);
                        dueDateLayout.setVisibility(View.GONE);
                    } else {
                        hazardLayout.setVisibility(View.VISIBLE);
                        picDeptLayout.setVisibility(View.VISIBLE);
                        overdueLayout.setVisibility(View.VISIBLE);
                        dueDateLayout.setVisibility(View.VISIBLE);
                    }

                    ticketIdText.setText(ticketID);
                    statusText.setText(deskripsi.getSTATUS());

                    // reformatDate2 takes the input pattern, the output pattern and the value; a
                    // timestamp with a 'T' separator becomes day, short month name and year, with
                    // the time dropped.
                    String duedate = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", deskripsi.getTEMUAN_DUE_DATE());
                    dueDateText.setText(duedate);

                    districtText.setText(deskripsi.getDSTRCT_CODE());

                    String pembuat = deskripsi.getNRP_PEMBUAT_TEMUAN() + " - " + deskripsi.getNAMA_PEMBUAT_TEMUAN();
                    pembuatText.setText(pembuat);

                    String created = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", deskripsi.getTEMUAN_TANGGAL());
                    // The date keeps only day, month and year, and the separate time field is
                    // appended after a space.
                    createdText.setText(created + " " + deskripsi.getTEMUAN_JAM());

                    lokasiText.setText(deskripsi.getLOKASI());
                    keteranganLokasiText.setText(deskripsi.getTEMUAN_KETERANGAN_LOKASI());
                    gpsText.setText(deskripsi.getTEMUAN_KOORDINAT_GPS());
                    deskripsiText.setText(deskripsi.getTEMUAN_DESKRIPSI());
                    kategoriText.setText(deskripsi.getTEMUAN_KATEGORI());
                    hazardText.setText(deskripsi.getTEMUAN_KODE_BAHAYA());
                    picDeptText.setText(deskripsi.getTEMUAN_PIC_DEPT());

                    perbaikanLangsungText.setText(perbaikan.getIS_PERBAIKAN_SENDIRI());

                    String tglPerbaikan = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", perbaikan.getPERBAIKAN_TANGGAL());
                    tglSelesaiText.setText(tglPerbaikan + " " + perbaikan.getPERBAIKAN_JAM());
                    deskripsiSelesaiText.setText(perbaikan.getPERBAIKAN_DESKRIPSI());

                    approvalPicText.setText(deskripsi.getNRP_APPROVAL() + " - " + deskripsi.getNAMA_APPROVAL());

                    // TextUtils.isEmpty is true for null and for "", so a missing assignment NRP
                    // hides the whole row instead of showing " - null".
                    if ( TextUtils.isEmpty(perbaikan.getNRP_ASSIGNMENT())) {
                        assignmentLayout.setVisibility(View.GONE);
                    } else {
                        assignmentLayout.setVisibility(View.VISIBLE);
                        assignmentText.setText(perbaikan.getNRP_ASSIGNMENT() + " - " + perbaikan.getNAMA_ASSIGNMENT());
                        assignmentPosisiText.setText(perbaikan.getPOSISI_ASSIGNMENT());
                    }

                    // Same rule for the repair PIC: the row and its position text show only when
                    // an NRP is present.
                    if (TextUtils.isEmpty(perbaikan.getNRP_PIC_PERBAIKAN())) {
                        picPerbaikanLayout.setVisibility(View.GONE);
                    } else {
                        picPerbaikanLayout.setVisibility(View.VISIBLE);
                        picPerbaikanText.setText(perbaikan.getNRP_PIC_PERBAIKAN() + " - " + perbaikan.getNAMA_PIC_PERBAIKAN());
                        picPerbaikanPosisiText.setText(perbaikan.getPOSISI_PIC_PERBAIKAN());
                    }

                    // String.valueOf turns the value into text before setText; passing an int
                    // straight to setText would treat it as a string resource ID.
                    overdueText.setText(String.valueOf(perbaikan.getTEMUAN_OVERDUE()));
                    // The count comes from listKomentar after the refill above, e.g. three
                    // comments give "KOMENTAR (3)".
                    komentarCountText.setText(new StringBuilder("KOMENTAR (").append(String.valueOf(listKomentar.size())).append(")").toString());

                    // The remark row shows only when there is remark text, by the same
                    // null-or-empty rule.
                    if (TextUtils.isEmpty(deskripsi.getREMARKS())) {
                        remarkLayout.setVisibility(View.GONE);
                    } else {
                        remarkLayout.setVisibility(View.VISIBLE);
                        remarkAtasanText.setText(deskripsi.getREMARKS());
                    }

                    // Visibility set here can be overridden by the status block below, which runs
                    // later and decides persetujuanLayout last.
                    if (persetujuan != null) {
                        persetujuanLayout.setVisibility(View.VISIBLE);

                        // Unlike the other dates, approval dates keep hours, minutes and seconds
                        // in the output pattern.
                        String tglDisetujui = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", persetujuan.getTGL_PERSETUJUAN());
                        tglDisetujuiText.setText(tglDisetujui);

                        namaPersetujuanText.setText(persetujuan.getNRP() + " - " + persetujuan.getNAME());
                        posisiText.setText(persetujuan.getPOSISI());
                    } else {
                        persetujuanLayout.setVisibility(View.GONE);
                    }

                    // PIC approval visibility depends only on this null check; the later status
                    // block never touches persetujuanPicLayout.
                    if (persetujuanPIC != null) {
                        persetujuanPicLayout.setVisibility(View.VISIBLE);

                        String tglDisetujui = ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm:ss", persetujuanPIC.getTGL_PERSETUJUAN());
                        tglDisetujuiPicText.setText(tglDisetujui);

                        namaPersetujuanPicText.setText(persetujuanPIC.getNRP() + " - " + persetujuanPIC.getNAME());
                        posisiPicText.setText(persetujuanPIC.getPOSISI());
                    } else {
                        persetujuanPicLayout.setVisibility(View.GONE);
                    }

                    // Fresh adapters replace the previous ones on each load, so a reload never
                    // mixes images from two responses.
                    beforeAdapter = new ImageSliderAdapter(SAPDetailReview.this, beforeImages);
                    beforeSlider.setSliderAdapter(beforeAdapter);

                    afterAdapter = new ImageSliderAdapter(SAPDetailReview.this, afterImages);
                    afterSlider.setSliderAdapter(afterAdapter);

                    // The page indicator appears only for two or more images; zero or one image
                    // hides it.
                    if (beforeImages.size() > 1) {
                        beforeSlider.setIndicatorVisibility(true);
                        beforeSlider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
                    } else {
                        beforeSlider.setIndicatorVisibility(false);
                    }

                    if (afterImages.size() > 1) {
                        afterSlider.setIndicatorVisibility(true);
                        afterSlider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorAnimations.WORM);
                    } else {
                        afterSlider.setIndicatorVisibility(false);
                    }

                    //kosong null komentar
                    if (listKomentar.size() == 0) {
                        // No comments: show the placeholder and hide the list, so an empty
                        // RecyclerView is never shown.
                        noKomentarLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {

                        noKomentarLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The adapter holds listKomentar itself, so notifying is enough to redraw
                        // it with the refilled contents.
                        komentarAdapter.notifyDataSetChanged();


                    }
                    //cek STATUS
                    String status = deskripsi.getSTATUS();
                    String jenis = deskripsi.getTEMUAN_JENIS();

                    // Status strings are compared exactly and case-sensitively. "Open" and "On
                    // Progress" hide repair and approval, "Close" shows repair only, and any
                    // unlisted status hides both. For example, "Complete" on a non-safe-action
                    // record with a supervisor approval shows both sections.
                    if (status.equals("Open")) {
                        perbaikanLayout.setVisibility(View.GONE);
                        persetujuanLayout.setVisibility(View.GONE);
                    } else if (status.equals("On Progress")) {
                        perbaikanLayout.setVisibility(View.GONE);
                        persetujuanLayout.setVisibility(View.GONE);
                    } else if (status.equals("Close")) {
                        perbaikanLayout.setVisibility(View.VISIBLE);
                        persetujuanLayout.setVisibility(View.GONE);
                    } else if (status.equals("Complete")) {
                        // This check is exact and case-sensitive, unlike the lowercased tests
                        // above, so only the upper-case "TINDAKAN AMAN" hides both sections here.
                        if (jenis.equals("TINDAKAN AMAN")) {
                            perbaikanLayout.setVisibility(View.GONE);
                            persetujuanLayout.setVisibility(View.GONE);
                        } else {
                            perbaikanLayout.setVisibility(View.VISIBLE);
                            persetujuanLayout.setVisibility(persetujuan != null ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        perbaikanLayout.setVisibility(View.GONE);
                        persetujuanLayout.setVisibility(View.GONE);
                    }

                    // The data view is revealed only after every field and section is set, so a
                    // half-filled screen is never shown.
                    dataLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);

                } else {

                    // Body present but status false: same three-way switch as a missing body.
                    dataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<ResponseSAPDetail> call, Throwable t) {

                // Network errors, and exceptions thrown while building or parsing the request, end
                // here with the failure view and its retry button.
                dataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes this activity; every item, home included, still passes to
        // super and returns its result.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

}
