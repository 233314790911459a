/*
 * Shows the detail screen for one online meeting and manages check-in, the attendee list and an
 * attendance photo. getData runs on every resume. It fetches the meeting, the logged-in employee
 * and the server flags, fills the header views, and uses the attendance and creator flags to
 * decide which lists, panels and buttons appear. Users who have checked in, or who created the
 * meeting, get page 1 of the check-in list from loadData. The scroll listener then requests
 * further pages of 10 until the server reports the last page. A camera or gallery image returns
 * through onActivityResult, is shrunk into public Pictures storage by compressAndSavePhoto, and is
 * sent as multipart form data by uploadPhoto.
 */
package com.calnovik.general.jiep.presensi_mobile.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.general.jiep.presensi_mobile.model.ClsDetailMeeting;
import com.calnovik.general.jiep.presensi_mobile.model.ClsGetEmployee;
import com.calnovik.general.jiep.presensi_mobile.model.ClsPreviewMeeting;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.CameraPicker;
import app.auth.account.DateFormatter;
import app.auth.account.GalleryHelper;
import app.auth.account.SnackbarHelper;
import app.callbacks.ServerConfig;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.SessionChecker;
import app.util.ApiContainer;
import app.documents.UriFileCopier;
import app.family.dialog.PhotoSourceSheet;
import app.meeting.adapter.AbsenAdapter;
import app.meeting.dialog.MeetingCodeDialog;
import app.meeting.dialog.PreviewLoadCallback;
import app.meeting.dialog.PreviewRetryListener;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Activity that owns every view and all meeting state. Retrofit's enqueue delivers callbacks on
 * the Android main thread, and those callbacks write directly into these fields and views.
 */
public class PreviewMeetingOnline extends AppCompatActivity {

    /**
     * Holds the session values read throughout: "token" for every request, "username" for the
     * editor check and the upload, and "pid_user" for the report URLs.
     */
    public SecurePreferences securePrefs;

    /**
     * Page of the check-in list last requested. loadData resets it to 1, and the scroll listener
     * adds 1 before each further request.
     */
    public int page = 1;
    /**
     * loading blocks another page request while one is in flight. lastPage is taken from the
     * server in loadData and stops the scroll listener from asking for more.
     */
    public boolean loading = false, lastPage = false;
    public NestedScrollView scrollView;

    /**
     * Passed unchanged to the external presence screen as its "header" extra.
     */
    public String header;

    public RelativeLayout masterLayout, loadingMasterLayout, errorMasterLayout, noDataLayout, warningLayout, photoLayout;
    public RelativeLayout loadingDataLayout, errorDataLayout;

    public Button retryButton, retryDataButton, absenPamaButton, absenExternalButton, rundownButton, meeButton, momButton;

    public CustomSwipeToRefresh swipeRefresh;
    public EditText searchEdit;
    /**
     * Code-entry dialog used for check-in when the user's position is not valid. A new one is
     * created on each such click, and submitPresence dismisses it after a successful check-in.
     */
    public MeetingCodeDialog absenDialog;
    /**
     * searchQuery starts null and is sent with every list request. After the search box is used it
     * holds "" or the typed text. pidMeeting and pidDetail come from the launching intent and
     * identify the meeting in all requests.
     */
    public String searchQuery, pidDetail, pidMeeting;
    public LinearLayout locationLayout, linkLayout, codeLayout, pickPhotoLayout, prePhotoLayout;
    public TextView titleText, descriptionText, locationText, dateText, timeText, codeText, pamaCountText, externalCountText, presenceTitleText,
            presenceStatusText, totalCountText, categoryText, agendaText, reviewerText, linkText, photoNameText;

    /**
     * Request codes that onActivityResult matches to tell a camera result from a gallery result.
     */
    public int requestCamera = 101;
    public int requestGallery = 102;
    /**
     * isAbsen is 1 when the server says this user has checked in, and isMom is the server's MOM
     * flag. Both are set in getData and together decide the MOM button, the history menu and
     * whether the list loads.
     */
    public int isAbsen = 0, isMom = 0;

    public ImageView copyLinkIcon, photoImage, cancelPhotoIcon;
    /**
     * capturedPhotoPath is the source image, either the camera output or a gallery copy.
     * savedPhotoPath is the compressed copy in public Pictures. photoName is that copy's file
     * name, or the server photo's name, and is reused to rebuild the upload path. photoUrl is the
     * photo already stored on the server.
     */
    public String capturedPhotoPath, savedPhotoPath, photoName, photoUrl, typeCode;
    public PhotoSourceSheet bottomSheet;
    public RecyclerView absenList;

    /**
     * absenItems mirrors what loadData put into the adapter's own list. emptyAbsenItems is the
     * list that submitPresence sends.
     */
    public List<ClsAbsen> absenItems = new ArrayList<>();
    public List<ClsAbsen> emptyAbsenItems = new ArrayList<>();
    public AbsenAdapter absenAdapter;

    /**
     * Created at the end of onCreate only to run the session expiry check.
     */
    public SessionChecker locationHelper;
    /**
     * Both are replaced on every successful getData response and read by the click handlers. They
     * hold meeting data only after such a response has arrived.
     */
    public ClsGetEmployee employee;
    public ClsDetailMeeting detailMeeting;

    /**
     * Set to 1 before opening the local photo preview so that the next onResume skips getData
     * once. onResume resets it to 0 on every call.
     */
    public int skipResume;

    /**
     * Static reference to the most recently created instance, assigned at the start of onCreate.
     */
    public static PreviewMeetingOnline instance;
    /**
     * Meeting key from the latest detail, passed to the external presence screen as
     * "meeting_code".
     */
    public String meetingKey;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera, capturedPhotoPath already holds the path that pickImage stored, so
        // compression can start directly. Any result other than RESULT_OK is ignored for both
        // request codes.
        if (requestCode == requestCamera && resultCode == Activity.RESULT_OK) {

            //  Proses kompresi
            compressAndSavePhoto();
        } else if (requestCode == requestGallery && resultCode == Activity.RESULT_OK) {

            //  Prosedur tampilkan gambar ke layout
            Uri selectedImageUri = null;
            // data can be null, which leaves the Uri null when it is passed to the copier.
            if (data != null) {
                selectedImageUri = data.getData();
            }
            // The gallery image is copied to a new file named from the "yyyyMMddHHmmss" pattern
            // plus ".jpg". That copy becomes capturedPhotoPath, so compressAndSavePhoto always
            // works on a local file whichever source was used.
            String fileName = ViewUtils.appendConverted("yyyyMMddHHmmss", new StringBuilder(), ".jpg");
            UriFileCopier fileCopier = new UriFileCopier();
            capturedPhotoPath = fileCopier.copyUriToFile(this, selectedImageUri, fileName);

            compressAndSavePhoto();
        }
    }

    /**
     * Shrinks capturedPhotoPath into Pictures/1Pama/PresensiMobile under the same file name, shows
     * it in the photo panel, then uploads it. Any failure, such as a null source path or an
     * unreadable file, is printed and shown to the user, and in that case neither the panel nor the upload is
     * reached.
     */
    public final void compressAndSavePhoto() {
        // Destination folder under the shared Pictures directory. mkdir creates only the last
        // level; the parent check below calls mkdirs on the same folder, which also creates
        // missing intermediate directories.
        File createFolder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/PresensiMobile");

        if (!createFolder.exists()) {
            createFolder.mkdir();
        }

        try {
            // A null capturedPhotoPath makes this File constructor throw, which lands in the outer
            // catch and skips the panel and the upload.
            File origFile = new File(capturedPhotoPath);
            Bitmap.CompressFormat destBM = Bitmap.CompressFormat.JPEG;
            String jpegName = getCacheDir().getPath() + File.separator + "images";
            Bitmap.CompressFormat imgFormat = Bitmap.CompressFormat.JPEG;
            // The output keeps the source file name. A source named "IMG_1.jpg" becomes
            // ".../Pictures/1Pama/PresensiMobile/IMG_1.jpg", and a later image with the same name
            // overwrites it.
            String destPath = createFolder.getAbsolutePath() + File.separator + origFile.getName();

            FileOutputStream out = null;

            File file = new File(destPath);
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            try {
                out = new FileOutputStream(destPath);
                // The bitmap comes from resizeBitmap with 640 and 480 as its arguments and is
                // written as JPEG at quality 50.
                DateFormatter.resizeBitmap(origFile, 640, 480).compress(imgFormat, 50, out);

            } finally {
                // The finally block flushes and closes the stream even when resizing or
                // compressing throws, so the file is released before the outer catch runs.
                if (out != null) {
                    out.flush();
                    out.close();
                }
            }

            String absolutePath = new File(destPath).getAbsolutePath();
            savedPhotoPath = absolutePath;
            // The name is everything after the last '/', for example "IMG_1.jpg". uploadPhoto
            // rebuilds the full path from this value.
            photoName = absolutePath.substring(absolutePath.lastIndexOf('/') + 1);

            // Switches the panel from the pick prompt to the preview, then loads the compressed
            // file into the image with a cross-fade.
            pickPhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.VISIBLE);

            photoNameText.setText(photoName);
            RequestBuilder<Drawable> glide = Glide.with(PreviewMeetingOnline.this)
                    .load("file://" + savedPhotoPath);
            glide.transition(DrawableTransitionOptions.withCrossFade());
            glide.into(photoImage);

            // The upload starts only after the file is written and shown. Any exception earlier in
            // the try block skips it.
            uploadPhoto();
        } catch (Exception e) {
            e.printStackTrace();
            new SnackbarHelper(PreviewMeetingOnline.this, "Gagal memproses photo", "merah");
        }
    }

    /**
     * Shows a titled progress dialog, then sends the compressed photo as the "files" part,
     * together with the session token, pidDetail and the username as text parts. It reads
     * photoName, so it must run after compressAndSavePhoto has set it.
     */
    public final void uploadPhoto() {
        String namaPrgs = getResources().getString(R.string.please_wait);
        String title = "Upload photo...";
        ApiContainer.showTitledMainProgress(PreviewMeetingOnline.this, namaPrgs, title);

        final ArrayList<MultipartBody.Part> part = new ArrayList<>();

        StringBuilder pathBuilder = new StringBuilder();
        // Rebuilds the folder path that compressAndSavePhoto wrote to and appends photoName. The
        // file uploaded is therefore the compressed copy, not the original capture.
        ViewUtils.appendPublicStoragePathWith(Environment.DIRECTORY_PICTURES, pathBuilder, "/1Pama/PresensiMobile/");
        String res1 = pathBuilder.append(photoName).toString();
        File photo = new File(res1);
        RequestBody photoFile = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
        // Adds the photo to the part list and returns the text media type
        MediaType textPlain = ViewUtils.createFilePart(photo, "files", photoFile, part, "text/plain");

        // The token part uses the media type returned by the helper, while the other two text
        // parts parse "text/plain" directly.
        RequestBody token = RequestBody.create(textPlain, securePrefs.getString("token"));

        RequestBody pid_detail = RequestBody.create(MediaType.parse("text/plain"), pidDetail);
        RequestBody nrp_logged = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("username"));

        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadMeeting(token, part, pid_detail, nrp_logged);
        call.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, retrofit2.Response<ClsReturnFoto> response) {
                try {
                    // Dismissal is wrapped so that a missing or already closed dialog cannot stop
                    // the response handling.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                // A successful response with a null body produces no message at all.
                if (response.isSuccessful()) {

                    ClsReturnFoto rv = response.body();

                    if (rv != null) {
                        if (rv.isStatus()) {
                            // Even with a true status, a non-empty failed_filename list means at
                            // least one file was rejected. The remarks are then shown with "merah"
                            // instead of "hijau".
                            if (rv.getFailed_filename().size() > 0){
                                new SnackbarHelper(PreviewMeetingOnline.this, rv.getRemarks(), "merah");
                            }else {
                                new SnackbarHelper(PreviewMeetingOnline.this, rv.getRemarks(), "hijau");
                            }
                        } else {
                            new SnackbarHelper(PreviewMeetingOnline.this, rv.getRemarks(), "merah");
                        }
                    }

                } else {
                    // Non-2xx responses and network failures both offer a retry, which repeats the
                    // whole upload with the current photoName.
                    ApiContainer.showRetryDialog(PreviewMeetingOnline.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryUpload(PreviewMeetingOnline.this);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }

                ApiContainer.showRetryDialog(PreviewMeetingOnline.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryUpload(PreviewMeetingOnline.this);
                    }
                });
            }
        });
    }

    /**
     * Static entry point that reruns uploadPhoto on the given activity. Both retry dialogs in
     * uploadPhoto use it.
     */
    public static void retryUpload(PreviewMeetingOnline online) {
        online.uploadPhoto();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_meeting_online);

        // Publishes this activity through the static field before any view is set up.
        instance = this;

        securePrefs = new SecurePreferences(this);
        // Both ids are read once here and sent with every detail, list, upload and navigation
        // request on this screen.
        pidMeeting = getIntent().getStringExtra("pid_meeting");
        pidDetail = getIntent().getStringExtra("pid_detail");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            // The title becomes "Detail " followed by the list screen's title, and is set only
            // when that screen's static instance exists.
            if (MeetingOnline.instance != null)
                ViewUtils.appendToActionBar(ViewUtils.newBuilder("Detail "), MeetingOnline.instance.title, actionBar);
        }

        swipeRefresh = findViewById(R.id.swipeRefresh);
        masterLayout = findViewById(R.id.rlt_master);
        loadingMasterLayout = findViewById(R.id.prgs_master);
        loadingDataLayout = findViewById(R.id.prgs_data);
        errorMasterLayout = findViewById(R.id.failled_connect);
        errorDataLayout = findViewById(R.id.failled_connect_data);
        retryButton = findViewById(R.id.btn_try_again);
        retryDataButton = findViewById(R.id.btn_try_again_data);
        momButton = findViewById(R.id.btn_mom);
        noDataLayout = findViewById(R.id.no_data);
        warningLayout = findViewById(R.id.rlt_peringatan_presensi);
        searchEdit = findViewById(R.id.edt_search);
        copyLinkIcon = findViewById(R.id.img_copy_link);
        titleText = findViewById(R.id.tv_judul_acara);
        descriptionText = findViewById(R.id.tv_deskripsi_acara);
        locationText = findViewById(R.id.tv_lokasi_acara);
        dateText = findViewById(R.id.tv_tgl);
        timeText = findViewById(R.id.tv_waktu);
        locationLayout = findViewById(R.id.lnr_lokasi);
        linkLayout = findViewById(R.id.lnr_link_ms_teams);
        codeLayout = findViewById(R.id.lnr_kode_absen);
        codeText = findViewById(R.id.tv_code_absen);
        pamaCountText = findViewById(R.id.tv_peserta_pama);
        externalCountText = findViewById(R.id.tv_peserta_external);
        presenceStatusText = findViewById(R.id.tv_status_presnsi);
        categoryText = findViewById(R.id.tv_kategori);
        agendaText = findViewById(R.id.tv_agenda);
        reviewerText = findViewById(R.id.tv_reviewer);
        linkText = findViewById(R.id.tv_link_ms_teams);
        totalCountText = findViewById(R.id.tv_peserta_total);
        presenceTitleText = findViewById(R.id.tv_judul_presensi);

        absenList = findViewById(R.id.rv_member_absen);
        absenPamaButton = findViewById(R.id.btn_absen_pama);
        absenExternalButton = findViewById(R.id.btn_absen_external);
        rundownButton = findViewById(R.id.btn_rundown);
        meeButton = findViewById(R.id.btn_mee);
        photoLayout = findViewById(R.id.rlt_photo);
        pickPhotoLayout = findViewById(R.id.lnr_ambil_photo);
        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        LinearLayout scrollLayout = findViewById(R.id.lnr_btn_smi);
        photoImage = findViewById(R.id.img_photo);
        cancelPhotoIcon = findViewById(R.id.img_cancel_photo);
        photoNameText = findViewById(R.id.tv_nama_photo);
        scrollView = findViewById(R.id.nestedScrollView);

        //  Setel sub judul
        if (MeetingOnline.instance != null)
            presenceTitleText.setText(MessageFormat.format("Presensi {0}", MeetingOnline.instance.title.replace("Presensi ", "")));
        else
            presenceTitleText.setText("Presensi");

        //  Inisiasi dialog
        absenDialog = new MeetingCodeDialog(this);

        // Rows are laid out vertically by the manager below, with the default item animations.
        absenList.setHasFixedSize(true);
        absenList.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager absenManager = new LinearLayoutManager(PreviewMeetingOnline.this, LinearLayoutManager.VERTICAL, false);
        absenList.setLayoutManager(absenManager);

        // The adapter's accessLevel is overwritten with the creator flag on every getData
        // response. It then drives the meeting code, the list loading, the history menu and the
        // external screen's is_creator extra.
        absenAdapter = new AbsenAdapter(PreviewMeetingOnline.this);
        absenAdapter.retryListener = new PreviewRetryListener(this);
        absenList.setAdapter(absenAdapter);
        // The list sits inside the NestedScrollView, so paging is triggered by the outer view's
        // scroll position rather than by the RecyclerView.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!loading && !lastPage) {
                    if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
                        // The bottom counts as reached when scrollY is at least the last child's
                        // height minus the visible height, and only while scrolling down. For
                        // example, content 2000 px tall in an 800 px viewport triggers at scrollY
                        // 1200.
                        if (scrollY >= (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) && scrollY > oldScrollY) {
                            // loading is set before the request so that further scroll events
                            // cannot send duplicate requests for the same page.
                            loading = true;
                            page += 1;
                            // Same list request as loadData, but with the next page number, page
                            // size 10 and the current searchQuery. PreviewLoadCallback handles the
                            // response.
                            ApiClient.getService().getListUserCheckIn(securePrefs.getString("token"), pidMeeting, pidDetail, page, 10, searchQuery).enqueue(new PreviewLoadCallback(PreviewMeetingOnline.this));
                        }
                    }
                }
            }
        });

        // retryButton reloads the whole detail through getData, while retryDataButton below
        // reloads only the attendee list.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewMeetingOnline.refreshData(PreviewMeetingOnline.this);
            }
        });

        retryDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Search runs only on the keyboard's search action. An empty box is sent as "", which
        // removes the filter.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchQuery = ViewUtils.isEditTextEmpty(searchEdit) ? "" : searchEdit.getText().toString();
                    loadData();
                    // After a search is submitted, focus leaves the box and the soft keyboard is
                    // hidden so the reloaded list is visible.
                    searchEdit.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads the unfiltered list at once. Typing other text waits
                // for the search action.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchQuery = "";
                    loadData();
                }
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        // Pull-to-refresh reloads the detail, and getData stops the spinner in both of its
        // callbacks.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(PreviewMeetingOnline.this);
            }
        });

        //  Aksi button absen pama
        absenPamaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps after a check-in do nothing, because getData sets isAbsen to 1 and also
                // disables the button.
                if (isAbsen == 0) {

                    // When is_valid_position is 1, the user goes to AbsenOnline with the employee
                    // data and the meeting position and radius. Any other value falls back to
                    // entering the meeting code in a new dialog.
                    if (detailMeeting.getIs_valid_position() == 1) {
                        Intent absenIntent = new Intent(PreviewMeetingOnline.this, AbsenOnline.class);
                        absenIntent.putExtra("pid_meeting", pidMeeting);
                        absenIntent.putExtra("pid_detail", pidDetail);
                        absenIntent.putExtra("nrp", employee.getNrp());
                        absenIntent.putExtra("name", employee.getName());
                        absenIntent.putExtra("dstrct_code", employee.getDstrct_code());
                        absenIntent.putExtra("div_code", employee.getDiv_code());
                        absenIntent.putExtra("pos_title", employee.getPos_title());
                        absenIntent.putExtra("meeting_position", detailMeeting.getMeeting_position());
                        absenIntent.putExtra("meeting_radius", detailMeeting.getMeeting_radius());
                        startActivity(absenIntent);
                    } else {

                        //  Proses tampilkan dialog absen
                        absenDialog = new MeetingCodeDialog(PreviewMeetingOnline.this);
                        absenDialog.show();
                    }
                }
            }
        });

        //  Aksi button absen external
        absenExternalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The external screen receives is_creator from the adapter's accessLevel, which
                // getData copied from the detail.
                Intent externalIntent = new Intent(PreviewMeetingOnline.this, PresensiExternal.class);
                externalIntent.putExtra("header", header);
                externalIntent.putExtra("pid_meeting", pidMeeting);
                externalIntent.putExtra("pid_detail", pidDetail);
                externalIntent.putExtra("is_creator", absenAdapter.accessLevel);
                externalIntent.putExtra("meeting_code", meetingKey);
                startActivity(externalIntent);
            }
        });

        //  Klik button rundown
        rundownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the rundown report URL from ServerConfig.reportUrl with user, token and
                // pid_meeting query keys. The stored pid_user and token and the pidMeeting field
                // fill them in through the helper calls, and the finished URL goes into the "urls"
                // extra.
                Intent rundownIntent = new Intent(PreviewMeetingOnline.this, WebViewActivity.class);
                StringBuilder sb = ViewUtils.putExtraReturnBuilder(rundownIntent, "header", "View Rundown");
                sb.append(ServerConfig.reportUrl);
                sb.append("DashboardMeeting/ViewRundown?user=");
                ViewUtils.appendSecureValue(securePrefs, "pid_user", sb, "&token=");
                ViewUtils.appendSecureValue(securePrefs, "token", sb, "&pid_meeting=");
                ViewUtils.appendToIntentExtra(sb, pidMeeting, rundownIntent, "urls");
                startActivity(rundownIntent);
            }
        });

        //  Klik button Meeting Effectiveness Evaluation
        meeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The evaluation screen receives only a fixed header and pidDetail.
                Intent intent = new Intent(PreviewMeetingOnline.this, Mee.class);
                intent.putExtra("header", "Meeting Effectiveness Evaluation");
                intent.putExtra("pid_detail", pidDetail);
                startActivity(intent);
            }
        });

        //  Klik button MOM
        momButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole current detail is sent to the MOM list as Gson JSON along with
                // typeCode, so it reflects the last getData response.
                Intent intent = new Intent(PreviewMeetingOnline.this, MomListActivity.class);
                Gson gson = new Gson();
                intent.putExtra("header", "MOM");
                intent.putExtra("type_code", typeCode);
                intent.putExtra("detail_meeting", gson.toJson(detailMeeting));
                startActivity(intent);
            }
        });

        //  Klik link ms teams
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the meeting link with whichever app handles ACTION_VIEW. getData hides
                // this layout when the link is empty.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(detailMeeting.getLink()));
                startActivity(i);
            }
        });

        //  Tap lama link
        linkLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long press and the copy icon both copy the displayed link text, not the raw
                // link from the detail.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(PreviewMeetingOnline.this.CLIPBOARD_SERVICE);
                clipboard.setText(linkText.getText());
                Toast.makeText(PreviewMeetingOnline.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        //  Klik copy icon
        copyLinkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(PreviewMeetingOnline.this.CLIPBOARD_SERVICE);
                clipboard.setText(linkText.getText());
                Toast.makeText(PreviewMeetingOnline.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        //  Tambah photo presensi
        pickPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet is created on each tap, with type_activity 8 placed in its
                // arguments.
                bottomSheet = new PhotoSourceSheet();
                bottomSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                Bundle photoBundle = new Bundle();
                photoBundle.putInt("type_activity", 8);
                bottomSheet.setArguments(photoBundle);
            }
        });

        //  Cancel photo
        cancelPhotoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the source file and the compressed copy when their paths are set, then
                // returns the panel to the pick state. Nothing is sent to the server here.
                if (!TextUtils.isEmpty(capturedPhotoPath))
                    new File(capturedPhotoPath).delete();

                if (!TextUtils.isEmpty(savedPhotoPath))
                    new File(savedPhotoPath).delete();

                pickPhotoLayout.setVisibility(View.VISIBLE);
                prePhotoLayout.setVisibility(View.GONE);
                photoNameText.setText("");
                photoName = "";
            }
        });

        //  Pratinjau photo
        prePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local compressed copy is previewed first. Otherwise, if a photo name exists,
                // the server photoUrl is shown, with the name text as the header in both cases.
                if (!TextUtils.isEmpty(savedPhotoPath)) {
                    // Only the local preview sets skipResume. Returning from it therefore does not
                    // rerun getData, which would rebuild the photo panel from server data.
                    skipResume = 1;

                    Intent photo = new Intent(PreviewMeetingOnline.this, ImageViewBanner.class);
                    ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), savedPhotoPath, photo, "urls");
                    ViewUtils.putTextExtra(photoNameText, photo, "header");
                    startActivity(photo);
                } else if (!TextUtils.isEmpty(photoName)) {
                    Intent photo = new Intent(PreviewMeetingOnline.this, ImageViewBanner.class);
                    photo.putExtra("urls", photoUrl);
                    ViewUtils.putTextExtra(photoNameText, photo, "header");
                    startActivity(photo);
                }
            }
        });

        // The session expiry check runs only after all views and listeners are in place.
        locationHelper = new SessionChecker(this);
        locationHelper.checkSessionExpired();
    }

    /**
     * Static wrapper around getData, used by the retry button, pull-to-refresh and the check-in
     * success dialog.
     */
    public static void refreshData(PreviewMeetingOnline prev) {
        prev.getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.menu_history, menu);

        // The history item shows only for users who have checked in or whose accessLevel is 1.
        // getData calls invalidateOptionsMenu after setting both values, so this check is rerun on
        // each response.
        menu.findItem(com.calnovik.onepama.R.id.history).setVisible(isAbsen == 1 || absenAdapter.accessLevel == 1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen, and the history item opens the attendance recap page.
        if (id == android.R.id.home) {
            finish();
        } else if (id == com.calnovik.onepama.R.id.history) {
            // The recap URL is built the same way as the rundown URL but on the RekapPresensi
            // path, and is passed in the "urls" extra.
            Intent historyIntent = new Intent(PreviewMeetingOnline.this, WebViewActivity.class);
            historyIntent.putExtra("header", "Rekap Presensi");
            StringBuilder sb = new StringBuilder();
            sb.append(ServerConfig.reportUrl);
            sb.append("DashboardMeeting/RekapPresensi?user=");
            ViewUtils.appendSecureValue(securePrefs, "pid_user", sb, "&token=");
            ViewUtils.appendSecureValue(securePrefs, "token", sb, "&pid_meeting=");
            ViewUtils.appendToIntentExtra(sb, pidMeeting, historyIntent, "urls");
            startActivity(historyIntent);
        }

        // The super result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first getData happens here. Any later
        // return to the screen reloads the detail unless skipResume was set.
        if (skipResume != 1) getData();
        skipResume = 0;
    }

    //  Ambil data
    public final void getData() {
        // Hides the content and the error view and shows the loading view until the detail
        // response arrives.
        loadingMasterLayout.setVisibility(View.VISIBLE);
        errorMasterLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        ApiClient.getService().GetMeetingDetailNew(securePrefs.getString("token"), pidMeeting, pidDetail).enqueue(new Callback<ClsPreviewMeeting>() {
            @Override
            public void onResponse(Call<ClsPreviewMeeting> call, retrofit2.Response<ClsPreviewMeeting> response) {
                if (response.isSuccessful()) {

                    ClsPreviewMeeting rv = response.body();
                    // If the body is null, these freshly constructed objects are used for the rest
                    // of the method in place of server data.
                    detailMeeting = new ClsDetailMeeting();
                    employee = new ClsGetEmployee();

                    if (rv != null) {
                        detailMeeting = rv.getDetail();
                        employee = rv.getData_emp();
                        typeCode = rv.getType_code();
                        isMom = rv.getIs_mom();
                    }

                    // accessLevel stores the creator flag, and notifyDataSetChanged lets the
                    // adapter redraw rows with the new value.
                    absenAdapter.accessLevel = detailMeeting.getIs_creator();
                    absenAdapter.notifyDataSetChanged();

                    isAbsen = detailMeeting.getIs_absen();
                    // The key is kept for the external presence screen and is also shown in the
                    // code row for creators below.
                    meetingKey = detailMeeting.getMeeting_key();

                    //  Masukkan data ke komponen
                    titleText.setText(detailMeeting.getMeeting_title());
                    // Optional texts such as the description and the location are shown only when
                    // non-empty. Otherwise their views are hidden so that no blank rows remain.
                    if (!TextUtils.isEmpty(detailMeeting.getMeeting_desc())) {
                        descriptionText.setText(detailMeeting.getMeeting_desc());
                        descriptionText.setVisibility(View.VISIBLE);
                    } else {
                        descriptionText.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailMeeting.getMeeting_location())) {
                        locationLayout.setVisibility(View.VISIBLE);
                        locationText.setText(detailMeeting.getMeeting_location());
                    } else {
                        locationLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailMeeting.getMeeting_kategori())) {
                        categoryText.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(detailMeeting.getMeeting_sub_kategori()))
                            categoryText.setText(MessageFormat.format("Kategori: {0}  |  Sub Kategori: {1}", detailMeeting.getMeeting_kategori(), detailMeeting.getMeeting_sub_kategori()));
                        else
                            categoryText.setText(MessageFormat.format("Kategori: {0}", detailMeeting.getMeeting_kategori()));

                        // The photo panel and the Evaluation button only exist for the "strategic"
                        // and "smi sme" categories, compared without regard to case. getNrp_editor
                        // is compared with TextUtils.equals, so a null editor value is allowed.
                        if (detailMeeting.getMeeting_kategori().equalsIgnoreCase("strategic") || detailMeeting.getMeeting_kategori().equalsIgnoreCase("smi sme")) {
                            // Within those categories, the panel appears for attendees, creators
                            // and the matching editor. Only creators and the editor get the cancel
                            // icon, plus the pick prompt when no photo exists yet. Everyone else
                            // sees only the stored photo.
                            if (detailMeeting.getIs_absen() == 1 || detailMeeting.getIs_creator() == 1 || TextUtils.equals(detailMeeting.getNrp_editor(), securePrefs.getString("username"))) {
                                photoLayout.setVisibility(View.VISIBLE);

                                if (detailMeeting.getIs_creator() == 1 || TextUtils.equals(detailMeeting.getNrp_editor(), securePrefs.getString("username"))) {
                                    if (TextUtils.isEmpty(detailMeeting.getPhotourl())) {
                                        pickPhotoLayout.setVisibility(View.VISIBLE);
                                        prePhotoLayout.setVisibility(View.GONE);
                                    } else {
                                        pickPhotoLayout.setVisibility(View.GONE);
                                        prePhotoLayout.setVisibility(View.VISIBLE);
                                    }
                                    cancelPhotoIcon.setVisibility(View.VISIBLE);
                                } else {
                                    cancelPhotoIcon.setVisibility(View.GONE);
                                    pickPhotoLayout.setVisibility(View.GONE);
                                    prePhotoLayout.setVisibility(View.VISIBLE);
                                }

                                // A stored server photo sets photoUrl and photoName, shows the
                                // name and loads the image from the URL.
                                if (!TextUtils.isEmpty(detailMeeting.getPhotourl())) {
                                    photoUrl = detailMeeting.getPhotourl();
                                    photoName = ViewUtils.substringAfterLast(photoUrl, '/', 1);
                                    photoNameText.setText(photoName);

                                    RequestBuilder<Drawable> glide = Glide.with(PreviewMeetingOnline.this).load(detailMeeting.getPhotourl());
                                    glide.transition(DrawableTransitionOptions.withCrossFade());
                                    glide.into(photoImage);
                                }
                            } else {
                                photoLayout.setVisibility(View.GONE);
                            }

                            // In these categories, the evaluation button shows only to users who
                            // have checked in.
                            meeButton.setVisibility(detailMeeting.getIs_absen() == 1 ? View.VISIBLE : View.GONE);
                        } else {
                            photoLayout.setVisibility(View.GONE);
                            meeButton.setVisibility(View.GONE);
                        }
                    } else {
                        categoryText.setVisibility(View.GONE);
                        photoLayout.setVisibility(View.GONE);
                        meeButton.setVisibility(View.GONE);
                    }

                    // The MOM button needs both a check-in and the server's MOM flag set to 1.
                    momButton.setVisibility(isAbsen == 1 && isMom == 1 ? View.VISIBLE : View.GONE);
                    if (!TextUtils.isEmpty(detailMeeting.getMeeting_agenda())) {
                        agendaText.setVisibility(View.VISIBLE);
                        // Each comma gets a following space, so an agenda of "A,B" is shown as
                        // "Agenda: A, B".
                        agendaText.setText(MessageFormat.format("Agenda: {0}", detailMeeting.getMeeting_agenda().replace(",", ", ")));
                    } else {
                        agendaText.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailMeeting.getReviewer_nrp())) {
                        reviewerText.setVisibility(View.VISIBLE);
                        reviewerText.setText(MessageFormat.format("Reviewer: {0} - {1}", detailMeeting.getReviewer_nrp(), detailMeeting.getReviewer_name()));
                    } else {
                        reviewerText.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailMeeting.getLink())) {
                        linkLayout.setVisibility(View.VISIBLE);
                        // The link is wrapped in <u> tags and parsed as HTML so that it appears
                        // underlined.
                        linkText.setText(Html.fromHtml(ViewUtils.newBuilder("<u>").append(detailMeeting.getLink()).append("</u>").toString()));
                    } else {
                        linkLayout.setVisibility(View.GONE);
                    }
                    dateText.setText(detailMeeting.getMeeting_date());
                    // The time line joins start, end and timezone, so a start of "08:00", an end
                    // of "10:00" and zone Z show as "08:00  -  10:00 Z".
                    timeText.setText(MessageFormat.format("{0}  -  {1} {2}", detailMeeting.getMeeting_start(), detailMeeting.getMeeting_end(), detailMeeting.getTimezone()));

                    // A checked-in user gets a disabled button with background25 and status text
                    // in the hijau colour. Otherwise the button is enabled with background24 and
                    // the text uses merah.
                    if (isAbsen == 1) {
                        absenPamaButton.setEnabled(false);
                        absenPamaButton.setBackgroundResource(R.drawable.background25);
                        presenceStatusText.setText("Anda sudah melakukan presensi");
                        presenceStatusText.setTextColor(getResources().getColor(R.color.hijau));
                    } else {
                        absenPamaButton.setEnabled(true);
                        absenPamaButton.setBackgroundResource(com.calnovik.onepama.R.drawable.background24);
                        presenceStatusText.setText("Anda belum melakukan presensi");
                        presenceStatusText.setTextColor(getResources().getColor(R.color.merah));
                    }

                    // Rebuilds the options menu now that isAbsen and accessLevel are known.
                    invalidateOptionsMenu();

                    // The meeting code row is shown only when accessLevel is 1.
                    if (absenAdapter.accessLevel == 1) {
                        codeLayout.setVisibility(View.VISIBLE);
                        codeText.setText(detailMeeting.getMeeting_key());
                    } else {
                        codeLayout.setVisibility(View.GONE);
                    }
                    pamaCountText.setText(String.valueOf(detailMeeting.getPeserta_pama()));
                    externalCountText.setText(String.valueOf(detailMeeting.getPeserta_non_pama()));

                    // The total is the sum of both counts, so 12 pama and 3 non-pama participants
                    // show 15.
                    int totalCount = detailMeeting.getPeserta_pama() + detailMeeting.getPeserta_non_pama();
                    totalCountText.setText(String.valueOf(totalCount));

                    // The attendee list loads only for users who checked in or created the
                    // meeting. Everyone else gets the warning and a hidden list.
                    if (isAbsen == 1 || absenAdapter.accessLevel == 1) {
                        warningLayout.setVisibility(View.GONE);
                        loadData();
                    } else {
                        warningLayout.setVisibility(View.VISIBLE);
                        absenList.setVisibility(View.GONE);
                    }

                    // The content becomes visible only after every field above has been set.
                    loadingMasterLayout.setVisibility(View.GONE);
                    masterLayout.setVisibility(View.VISIBLE);

                } else {

                    // On a non-2xx response the content stays hidden and the full-screen retry
                    // view appears.
                    loadingMasterLayout.setVisibility(View.GONE);
                    errorMasterLayout.setVisibility(View.VISIBLE);
                }

                // The pull-to-refresh spinner stops in every outcome.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsPreviewMeeting> call, Throwable t) {
                loadingMasterLayout.setVisibility(View.GONE);
                errorMasterLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Reloads the attendee list from page 1 with the current searchQuery, replacing whatever the
     * adapter held. Its own loading, error and no-data views are separate from those of getData.
     */
    public void loadData() {
        // loading and page are set before the request so that the scroll listener waits, and later
        // pages count up again from 1.
        loading = true;
        page = 1;

        loadingDataLayout.setVisibility(View.VISIBLE);
        errorDataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        absenList.setVisibility(View.GONE);

        //  Panggil data absen
        ApiClient.getService().getListUserCheckIn(securePrefs.getString("token"), pidMeeting, pidDetail, page, 10, searchQuery).enqueue(new Callback<ClsPreviewMeeting>() {
            @Override
            public void onResponse(Call<ClsPreviewMeeting> call, retrofit2.Response<ClsPreviewMeeting> response) {
                loading = false;
                loadingDataLayout.setVisibility(View.GONE);

                // Retrofit gives a null body for a non-2xx response, so such responses fall to the
                // error layout just like a false status.
                ClsPreviewMeeting rv = response.body();

                if (rv != null) {

                    if (rv.isStatus()) {

                        // An empty first page shows the no-data layout and leaves lastPage
                        // unchanged.
                        if (rv.getAbsen().size() > 0) {

                            absenList.setVisibility(View.VISIBLE);

                            lastPage = rv.isLastPage();
                            // The first page replaces both lists instead of appending to them, so
                            // a new search or reload starts from scratch.
                            absenItems.clear();
                            absenItems.addAll(rv.getAbsen());
                            absenAdapter.absenList.clear();
                            absenAdapter.absenList.addAll(absenItems);
                            // The footer shows while more pages remain, is always hidden for a
                            // single item, and on a last page with several items shows only if the
                            // list can still scroll both up and down. For example, 10 items with
                            // lastPage false keep it, while 4 items on the last page keep it only
                            // if both scroll checks return true.
                            absenAdapter.showFooter = !lastPage;
                            absenAdapter.notifyDataSetChanged();

                            if (absenItems.size() == 1) {
                                absenAdapter.showFooter = false;
                                absenAdapter.notifyDataSetChanged();
                            }

                            if (lastPage && absenItems.size() != 1) {
                                absenAdapter.showFooter = absenList.canScrollVertically(1) && absenList.canScrollVertically(-1);
                                absenAdapter.notifyDataSetChanged();
                            }

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        errorDataLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    errorDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsPreviewMeeting> call, Throwable t) {
                // A network failure clears loading and shows the list's own retry view, leaving
                // the detail content in place.
                loading = false;
                loadingDataLayout.setVisibility(View.GONE);
                errorDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the check-in request with the token and emptyAbsenItems while a spinner dialog is
     * shown.
     */
    public void submitPresence() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The dialog builds its views in show(), so the progress bar can be looked up and tinted
        // only afterwards.
        ProgressBar bar = progressDialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Call<ReturnValue> call = ApiClient.getService().CheckInMeeting(securePrefs.getString("token"), emptyAbsenItems);
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue rv = response.body();

                    if (rv != null) {
                        if (rv.isStatus()) {
                            // On success the code dialog is closed if it is still open, and the
                            // detail reloads once the user confirms the message.
                            if (absenDialog.isShowing()) {
                                absenDialog.dismiss();
                            }

                            ApiContainer.showMessageWithCallback(PreviewMeetingOnline.this, "Info", rv.getRemarks(),
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            PreviewMeetingOnline.refreshData(PreviewMeetingOnline.this);
                                        }
                                    });
                        } else {
                            // A false status shows the server's remarks without reloading
                            // anything.
                            ApiContainer.showTitledDialog(PreviewMeetingOnline.this, "Info", rv.getRemarks());
                        }
                    }
                } else {
                    // Non-2xx responses and network failures offer onRetryClicked, which sends the
                    // same request again.
                    ApiContainer.showLostDialog(PreviewMeetingOnline.this, PreviewMeetingOnline.this::onRetryClicked);
                }

                // The spinner is dismissed on every response path, including a null body.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ApiContainer.showLostDialog(PreviewMeetingOnline.this, PreviewMeetingOnline.this::onRetryClicked);

                progressDialog.dismiss();
            }
        });
    }

    /**
     * typeActivity 1 starts the camera and keeps the returned path for onActivityResult. Value 2
     * opens the gallery, whose path is set later from the copied file. Any other value does
     * nothing.
     */
    public void pickImage(int typeActivity) {
        if (typeActivity == 1) {
            //  Pilih photo dari kamera
            capturedPhotoPath = new CameraPicker().takePicture(this, requestCamera, null);
        } else if (typeActivity == 2) {
            //  Pilih photo dari galeri
            GalleryHelper galleryHelper = new GalleryHelper();
            galleryHelper.openGallery(this, requestGallery);
        }
    }

    /**
     * Retry handler for the lost-connection dialog. It ignores its dialog argument and reruns
     * submitPresence.
     */
    public void onRetryClicked(SweetAlertDialog dialog) {
        submitPresence();
    }
}
