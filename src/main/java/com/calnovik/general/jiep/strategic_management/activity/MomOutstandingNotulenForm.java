/*
 * Shows one minutes-of-meeting follow-up record passed in the launching intent and lets the user
 * record an action date, a progress or comment text, and one evidence item (a camera or gallery
 * photo, or a PDF), then send a workflow action. Each action button validates and confirms, then
 * calls performAction. performAction finds the next status in workflowList from the current status
 * and an action code and writes the form values into the shared detail object. It then either
 * calls Submit directly or queues the evidence file and calls uploadPhotos, which uploads in
 * batches and calls Submit once the queue is empty. The evidence fields evidenceName, photoPath,
 * photoLocalPath and filePath are shared by the picker results, the cancel buttons and the upload
 * path.
 */
package com.calnovik.general.jiep.strategic_management.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.core.common.feature.mom.adapter.MomDetailAdapter;
import app.core.common.feature.mom.callback.DetailCallback;
import app.core.common.feature.mom.callback.WorkflowCallback;
import app.documents.ImageSaver;
import app.documents.UriFileCopier;
import app.util.ApiContainer;
import app.auth.account.CameraPicker;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.ContentUriCopier;
import app.auth.account.FilePicker;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.data.remote.api.ApiClient;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetailHistory;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetailNotulen;
import com.calnovik.general.jiep.strategic_management.model.ClsMomWorkflow;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomOutstandingNotulenForm extends AppCompatActivity
{
    /**
     * minDateCalendar is the earliest date the action-date picker allows. pickedDateCalendar is
     * updated on every pick, so reopening the dialog starts on the last chosen date.
     */
    public Calendar minDateCalendar, pickedDateCalendar;
    public LinearLayout  progressLayout, failedConnectLayout;
    public RelativeLayout masterLayout, pickActionDateLayout;
    public LinearLayout takePhotoLayout, prePhotoLayout, fileLayout, actionDateLayout, actionProgressLayout, historyHeaderLayout;
    public ImageView photoImage, cancelPhotoImage, cancelFileImage, arrowDownImage;
    public EditText momNoInput, momDescInput, issuedDateInput, issuedByInput, momDecisionInput,
            picNrpInput, actionDateInput, actionProgressInput, fileNameInput,
            picNrp2Input, picNrp3Input, meetingTypeInput;
    public ExpandableLayout historyExpandable;
    public Button saveButton, closeButton, rejectButton, completeButton, takeUpButton;
    public String header;
    public SecurePreferences securePrefs;
    public RecyclerView detailRecyclerView;
    public MomDetailAdapter detailAdapter;
    /**
     * Replaced in onCreate by the "data" intent extra. performAction changes this same object and
     * Submit sends it, so every edit made before submitting reaches the server.
     */
    public ClsMomDetailNotulen detail = new ClsMomDetailNotulen();
    /**
     * File names waiting to be uploaded. uploadPhotos sends at most the first five per request,
     * removes them on success and appends any names the server reports as failed, so those are
     * retried.
     */
    public List<String> pendingPhotos = new ArrayList<>();
    /**
     * photoPath is the raw photo from the camera or the gallery copy, and photoLocalPath is its
     * compressed copy. filePath is the cached PDF copy; when it is non-null, uploadPhotos sends
     * that one file instead. evidenceName is both the MOM_PICTURE value and the upload key.
     */
    public String momDetailPid, photoPath, photoLocalPath, filePath, evidenceName, storageDir = "/1Pama/StrategicManagement/";
    /**
     * Request codes for the camera and gallery results. The PDF picker uses the literal 103 in
     * both the launch and onActivityResult, so the two must be changed together.
     */
    public int requestCameraPhoto = 101, requestGalleryPhoto = 102, momStatus;
    public PhotoSourceSheet photoSourceDialog;
    public List<ClsMomWorkflow> workflowList;
    public TextView photoNameText, actionProgressText;
    /**
     * Filled in onCreate with the action date and progress inputs. Every button except take-up
     * checks them in order and reports only the first empty one.
     */
    public List<EditText> requiredFields = new ArrayList<>();
    public View noDataView;
    public List<ClsMomDetailHistory> historyList;

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow enabled in onCreate closes the form. The call still falls through to super
        // for every item.
        if (item.getItemId()==android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch needs no Uri because photoPath was set when the camera was launched
        // from the photo-source sheet. It only has to compress and display the photo.
        if (requestCode==requestCameraPhoto && resultCode== RESULT_OK)
        {
            showPickedPhoto();
        }
        else if (requestCode==requestGalleryPhoto && resultCode==RESULT_OK)
        {
            // A gallery Uri is copied to a file named after the current time in yyyyMMddHHmmss
            // form plus ".jpg", which gives 14 digits and the extension. That copy becomes
            // photoPath before the shared display step runs.
            Uri imageUri = data.getData();
            String photoName = DateFormatter.formatNow("yyyyMMddHHmmss") + ".jpg";

            UriFileCopier imageTask = new UriFileCopier();
            this.photoPath = imageTask.copyUriToFile(this, imageUri, photoName);
            showPickedPhoto();
        }
        else if (requestCode==103 && resultCode==RESULT_OK)
        {
            // A picked PDF hides both photo panes and shows the file pane. The camera or photo
            // preview and the PDF are therefore never shown together.
            takePhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.GONE);
            fileLayout.setVisibility(View.VISIBLE);


            final Uri imageUri = data.getData();
            String extension = ApiContainer.getFileExtension(this, imageUri);
            // Names the copy as timestamp, underscore, eight random characters, then the real
            // extension, for example "<14 digits>_<8 chars>.pdf". The random part keeps two picks
            // within one second from getting the same name.
            this.evidenceName = DateFormatter.formatNow("yyyyMMddHHmmss")+"_"+DateFormatter.randomString(8)+ "." + extension;
            // Setting filePath switches uploadPhotos into single-file mode until the file cancel
            // button clears it.
            this.filePath = new ContentUriCopier().copyUriToCache(this, imageUri, this.evidenceName);
            fileNameInput.setText(this.evidenceName);
        }
    }

    public final void showPickedPhoto()
    {
        // Compresses photoPath into storageDir. The returned path is kept as photoLocalPath for
        // the preview and for deletion on cancel.
        ImageSaver imageTask = new ImageSaver();
        this.photoLocalPath = imageTask.compressAndSaveImage(this, this.photoPath, this.storageDir);
        // Takes the text after the last '/', so ".../StrategicManagement/x.jpg" gives "x.jpg".
        // uploadPhotos rebuilds the full path from the public Pictures directory plus storageDir
        // plus this name, so the upload finds the file only if it was saved there.
        this.evidenceName = this.photoLocalPath.substring(this.photoLocalPath.lastIndexOf('/') + 1);

        takePhotoLayout.setVisibility(View.GONE);
        prePhotoLayout.setVisibility(View.VISIBLE);
        photoNameText.setText(this.evidenceName);
        photoImage.setTag(null);
        Glide.with(this)
                .load("file://" + this.photoLocalPath)
                .into(photoImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mom_outstanding_form);

        // The intent supplies the title, the record key used for the history request, the current
        // workflow status (0 if absent) and the record itself.
        this.securePrefs = new SecurePreferences(this);
        this.header = getIntent().getStringExtra("header");
        this.momDetailPid = getIntent().getStringExtra("mom_detail_pid");
        this.momStatus = getIntent().getIntExtra("mom_status",0);
        this.detail = (ClsMomDetailNotulen) getIntent().getSerializableExtra("data");


        String headerStr = header;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerStr);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.rlt_master);
        pickActionDateLayout = findViewById(R.id.pick_action_date);
        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        LinearLayout buttonLayout = findViewById(R.id.lnr_button);
        actionDateLayout = findViewById(R.id.lnr_action_date);
        actionProgressLayout = findViewById(R.id.lnr_action_progress);
        LinearLayout historyLayout = findViewById(R.id.lnr_history);
        fileLayout = findViewById(R.id.ll_ambil_file);
        cancelFileImage = findViewById(R.id.img_cancel_file);
        fileNameInput = findViewById(R.id.nama_file);
        historyHeaderLayout = findViewById(R.id.lnr_header_history);
        momNoInput = findViewById(R.id.edt_mom_no);
        momDescInput = findViewById(R.id.edt_mom_desc);
        issuedDateInput = findViewById(R.id.edt_issued_date);
        issuedByInput = findViewById(R.id.edt_issued_by_nrp);
        momDecisionInput = findViewById(R.id.edt_mom_decision);
        picNrpInput = findViewById(R.id.edt_pic_nrp);
        actionDateInput = findViewById(R.id.edt_action_date);
        actionProgressInput = findViewById(R.id.edt_action_progress);
        picNrp2Input = findViewById(R.id.edt_pic_nrp_2);
        picNrp3Input = findViewById(R.id.edt_pic_nrp_3);
        meetingTypeInput = findViewById(R.id.edt_meeting_type);
        photoNameText = findViewById(R.id.tv_nama_photo);
        actionProgressText = findViewById(R.id.tv_action_progress);
        photoImage = findViewById(R.id.img_photo);
        cancelPhotoImage = findViewById(R.id.img_cancel_photo);
        arrowDownImage = findViewById(R.id.img_arrow_down);
        ShimmerFrameLayout shimmerFoto = findViewById(R.id.shmrf_foto);
        takeUpButton = findViewById(R.id.btn_takeup);
        saveButton = findViewById(R.id.btn_save);
        closeButton = findViewById(R.id.btn_close);
        rejectButton = findViewById(R.id.btn_reject);
        completeButton = findViewById(R.id.btn_complete);
        noDataView = findViewById(R.id.v_no_data_detail);
        historyExpandable = findViewById(R.id.exp_history);
        detailRecyclerView = findViewById(R.id.rv_detail);
        detailRecyclerView.setHasFixedSize(true);

        detailRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager detailLayoutManager = new LinearLayoutManager(
                detailRecyclerView.getContext(),
                RecyclerView.VERTICAL,
                false);

        detailRecyclerView.setLayoutManager(detailLayoutManager);

        SessionChecker session = new SessionChecker(this);
        // The session check runs before the two requests at the end of this method are started.
        session.checkSessionExpired();

        // The earliest selectable action date is three days before ApiContainer.currentDateTime().
        // For example, if that date is the 10th, the picker starts at the 7th.
        minDateCalendar = Calendar.getInstance();
        minDateCalendar.setTime(ApiContainer.currentDateTime());
        minDateCalendar.add(Calendar.DAY_OF_MONTH, -3);

        pickedDateCalendar = Calendar.getInstance();
        // Today's date is the default, written in "dd MMMM yyyy". performAction parses this same
        // format back into "yyyy-MM-dd", so the two patterns must stay in step.
        actionDateInput.setText(DateFormatter.formatNow("dd MMMM yyyy"));
        pickActionDateLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog opens on pickedDateCalendar. The listener writes the chosen day back
                // to that calendar and to the input in the same display format that performAction
                // expects.
                DatePickerDialog dialog = new DatePickerDialog(MomOutstandingNotulenForm.this, R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                    {
                        pickedDateCalendar.set(Calendar.YEAR, year);
                        pickedDateCalendar.set(Calendar.MONTH, month);
                        pickedDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        actionDateInput.setText(new SimpleDateFormat("dd MMMM yyyy").format(pickedDateCalendar.getTime()));
                    }
                }, pickedDateCalendar.get(Calendar.YEAR), pickedDateCalendar.get(Calendar.MONTH), pickedDateCalendar.get(Calendar.DAY_OF_MONTH));

                DatePicker pickedDatePicker = dialog.getDatePicker();
                pickedDatePicker.setMinDate(minDateCalendar.getTimeInMillis());
                DatePicker datePicker = dialog.getDatePicker();
                // The upper bound is the current time minus one second. Today can be picked but
                // later days cannot, and the lower bound set just above allows three days back.
                datePicker.setMaxDate(System.currentTimeMillis() - 1000);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });

        // Opens a sheet with three choices: camera, gallery and PDF. Each choice dismisses the
        // sheet first, and each result comes back through onActivityResult with its own request
        // code.
        takePhotoLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                photoSourceDialog = new PhotoSourceSheet(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        photoSourceDialog.dismiss();
                        // photoPath is stored here, before the camera returns, because the
                        // RESULT_OK branch for requestCameraPhoto reads it.
                        photoPath = new CameraPicker().takePhoto(MomOutstandingNotulenForm.this, requestCameraPhoto);
                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        photoSourceDialog.dismiss();
                        GalleryHelper imageCaptureTask = new GalleryHelper();
                        imageCaptureTask.openGallery(MomOutstandingNotulenForm.this, requestGalleryPhoto);
                    }
                },
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                photoSourceDialog.dismiss();
                                FilePicker filePickTask = new FilePicker("mengakses media penyimpanan eksternal untuk mengambil File pdf Upload Evidence");
                                filePickTask.pickFile(MomOutstandingNotulenForm.this, 103, "application/pdf");
                            }
                        });
                photoSourceDialog.show(getSupportFragmentManager(), photoSourceDialog.getTag());
            }
        });

        // Deletes both the raw and the compressed photo files and clears evidenceName. A later
        // performAction then treats the record as having no new evidence.
        cancelPhotoImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!TextUtils.isEmpty(photoPath))
                {
                    File file = new File(photoPath);
                    file.delete();
                    photoPath = null;
                }
                if (!TextUtils.isEmpty(photoLocalPath))
                {
                    File tempFile = new File(photoLocalPath);
                    tempFile.delete();
                }
                takePhotoLayout.setVisibility(View.VISIBLE);
                prePhotoLayout.setVisibility(View.GONE);
                photoNameText.setText("");
                evidenceName = "";
            }
        });

        // Clears filePath so the next upload goes back to photo mode. Clearing evidenceName means
        // no evidence is sent.
        cancelFileImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                takePhotoLayout.setVisibility(View.VISIBLE);
                fileLayout.setVisibility(View.GONE);
                evidenceName = "";
                filePath = null;
            }
        });

        prePhotoLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the full-screen viewer only when a compressed local photo exists, using
                // the shown file name as its title.
                if (!TextUtils.isEmpty(photoLocalPath))
                {
                    Intent intent = new Intent(MomOutstandingNotulenForm.this, ImageViewBanner.class);
                    intent.putExtra("urls", "file://" + photoLocalPath);
                    intent.putExtra("header", photoNameText.getText().toString());
                    startActivity(intent);
                }
            }
        });

        takeUpButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Take-up skips the required-field check and goes straight to confirmation with
                // action code 1.
                ApiContainer.showConfirmDialog(MomOutstandingNotulenForm.this,new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        performAction(1,"takeup");
                    }
                });
            }
        });

        requiredFields.add(actionDateInput);
        requiredFields.add(actionProgressInput);


        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Stops at the first empty required field. For example, a filled date with empty
                // progress shows "Please enter " followed by the progress input's hint, and no
                // dialog opens.
                boolean hasEmpty = false;
                List<EditText> requiredFields = MomOutstandingNotulenForm.this.requiredFields;
                if (requiredFields.size() > 0) {
                    for (int i = 0; i < requiredFields.size(); i++) {
                        if (requiredFields.get(i).getText().toString().isEmpty()) {
                            hasEmpty = true;
                            SnackbarHelper toast = new SnackbarHelper(MomOutstandingNotulenForm.this, new StringBuilder("Please enter ").append(requiredFields.get(i).getHint()).toString(), "merah");
                            break;
                        }
                    }
                }

                if (!hasEmpty)
                {
                     ApiContainer.showConfirmDialog(MomOutstandingNotulenForm.this,new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            performAction(0,"save");
                        }
                    });
                }
            }
        });



        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same validation as save. A confirmed close uses action code 1 with type "close",
                // which needs evidence to be sent.
                boolean hasEmpty = false;
                List<EditText> requiredFields = MomOutstandingNotulenForm.this.requiredFields;
                if (requiredFields.size() > 0) {
                    for (int i = 0; i < requiredFields.size(); i++) {
                        if (requiredFields.get(i).getText().toString().isEmpty()) {
                            hasEmpty = true;
                            SnackbarHelper toast = new SnackbarHelper(MomOutstandingNotulenForm.this, new StringBuilder("Please enter ").append(requiredFields.get(i).getHint()).toString(), "merah");
                            break;
                        }
                    }
                }

                if (!hasEmpty)
                {
                    ApiContainer.showConfirmDialog(MomOutstandingNotulenForm.this,new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            performAction(1,"close");
                        }
                    });
                }
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                boolean hasEmpty = false;
                List<EditText> requiredFields = MomOutstandingNotulenForm.this.requiredFields;
                if (requiredFields.size() > 0) {
                    for (int i = 0; i < requiredFields.size(); i++) {
                        if (requiredFields.get(i).getText().toString().isEmpty()) {
                            hasEmpty = true;
                            SnackbarHelper toast = new SnackbarHelper(MomOutstandingNotulenForm.this, new StringBuilder("Please enter ").append(requiredFields.get(i).getHint()).toString(), "merah");
                            break;
                        }
                    }
                }

                if (!hasEmpty)
                {
                    ApiContainer.showConfirmDialog(MomOutstandingNotulenForm.this,new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The reject action code depends on the issuer flag: 0 when IS_ISSUER
                            // is 1, otherwise 2. This selects a different workflow row for the
                            // same button.
                            if (detail.getIS_ISSUER()==1)
                            {
                                performAction(0,"reject");
                            }
                            else
                            {
                                performAction(2,"reject");
                            }
                        }
                    });
                }
            }
        });



        completeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                boolean hasEmpty = false;
                List<EditText> requiredFields = MomOutstandingNotulenForm.this.requiredFields;
                if (requiredFields.size() > 0) {
                    for (int i = 0; i < requiredFields.size(); i++) {
                        if (requiredFields.get(i).getText().toString().isEmpty()) {
                            hasEmpty = true;
                            SnackbarHelper toast = new SnackbarHelper(MomOutstandingNotulenForm.this, new StringBuilder("Please enter ").append(requiredFields.get(i).getHint()).toString(), "merah");
                            break;
                        }
                    }
                }

                if (!hasEmpty)
                {
                    ApiContainer.showConfirmDialog(MomOutstandingNotulenForm.this,new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Complete likewise sends action code 1 for the issuer and 4 for
                            // everyone else.
                            if (detail.getIS_ISSUER()==1)
                            {
                                performAction(1,"complete");
                            }
                            else
                            {
                                performAction(4,"complete");
                            }
                        }
                    });
                }
            }
        });

        historyExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener()
        {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state)
            {
                // Turns the arrow with the expansion: a fraction of 0 gives 0 degrees, 0.5 gives
                // 90 and fully expanded gives 180.
                arrowDownImage.setRotation(expansionFraction * 180);
            }
        });

        historyHeaderLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Toggles only when history rows exist. historyList must already be set when the
                // header is tapped, because it is read here without a null check.
                if (historyList.size() > 0)
                {
                    if (historyExpandable.isExpanded())
                    {
                        historyExpandable.collapse();
                    }
                    else
                    {
                        historyExpandable.setExpanded(true, true);
                    }
                }
            }
        });

        // For statuses 1, 98 and 99 the action date, progress and evidence inputs are hidden.
        // Every other status shows them.
        if (momStatus == 1 || momStatus == 98 || momStatus == 99)
        {
            actionDateLayout.setVisibility(View.GONE);
            actionProgressLayout.setVisibility(View.GONE);
            takePhotoLayout.setVisibility(View.GONE);
        }
        else
        {
            actionDateLayout.setVisibility(View.VISIBLE);
            actionProgressLayout.setVisibility(View.VISIBLE);
            takePhotoLayout.setVisibility(View.VISIBLE);
        }

        // The progress input is labelled "Comment" whenever the complete button is offered, and
        // "Progress" otherwise.
        if (detail.getIS_COMPLETE_BUTTON() == 1)
        {
            actionProgressText.setText("Comment");
        }
        else
        {
            actionProgressText.setText("Progress");
        }

        // Each button is shown only when its flag on the record equals exactly 1. Any other value
        // hides it.
        takeUpButton.setVisibility(detail.getIS_TAKEUP_BUTTON() == 1 ? View.VISIBLE : View.GONE);
        saveButton.setVisibility(detail.getIS_SAVE_BUTTON() == 1 ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(detail.getIS_CLOSE_BUTTON() == 1 ? View.VISIBLE : View.GONE);
        completeButton.setVisibility(detail.getIS_COMPLETE_BUTTON() == 1 ? View.VISIBLE : View.GONE);
        rejectButton.setVisibility(detail.getIS_REJECT_BUTTON() == 1 ? View.VISIBLE : View.GONE);

        momNoInput.setText(ApiContainer.emptyToBlank(detail.getMOM_NO()));
        momDescInput.setText(ApiContainer.emptyToBlank(detail.getMOM_DESC()));
        // The issued date arrives as "yyyy-MM-dd" and is shown as "dd MMMM yyyy". The person
        // fields are shown as "NRP - name", with emptyToBlank applied to each part first.
        issuedDateInput.setText(DateFormatter.format("yyyy-MM-dd","dd MMMM yyyy",ApiContainer.emptyToBlank(detail.getISSUED_DATE())));
        issuedByInput.setText(ApiContainer.emptyToBlank(detail.getISSUED_NRP())+" - "+ApiContainer.emptyToBlank(detail.getISSUED_NAME()));
        momDecisionInput.setText(ApiContainer.emptyToBlank(detail.getMOM_DECISION()));
        picNrpInput.setText(ApiContainer.emptyToBlank(detail.getPIC_NRP())+" - "+ApiContainer.emptyToBlank(detail.getPIC_NAME()));
        picNrp2Input.setText(ApiContainer.emptyToBlank(detail.getPIC_NRP_2())+" - "+ApiContainer.emptyToBlank(detail.getPIC_NAME_2()));
        picNrp3Input.setText(ApiContainer.emptyToBlank(detail.getPIC_NRP_3())+" - "+ApiContainer.emptyToBlank(detail.getPIC_NAME_3()));
        meetingTypeInput.setText(ApiContainer.emptyToBlank(detail.getTYPE_DESC()));

        // Starts in the loading state, with both the content and the failed-connection layouts
        // hidden. Both requests below are handed this activity through their callbacks.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);


        // Get History
        ApiClient.getApiService().GetMOMDetailHistory(securePrefs.getString("token"), momDetailPid)
                .enqueue(new DetailCallback(this));


        // Get Workflow
        ApiClient.getApiService().GetMasterMOMOutstanding(securePrefs.getString("token"))
                .enqueue(new WorkflowCallback(this));

    }

    public void performAction(int action, String actionType)
    {
        // If no workflow row matches, the record is sent with status 0 and an empty description.
        int nextStatus = 0;
        String nextStatusDesc = "";
        // Takes the first row whose current status equals momStatus and whose action equals the
        // code passed in. For example, with momStatus 2 and action 1, the row (2, 1, n) sets the
        // next status to n.
        for (int i = 0; i < workflowList.size() ; i++)
        {
            if (workflowList.get(i).getCURRENT_STATUS() == momStatus &&
                    workflowList.get(i).getACTION() == action)
            {
                nextStatus = workflowList.get(i).getNEXT_STATUS();
                nextStatusDesc = workflowList.get(i).getNEXT_STATUS_DESC();
                break;
            }
        }

        detail.setMOM_STATUS(nextStatus);
        detail.setMOM_STATUS_DESC(nextStatusDesc);
        if (actionType.equals("takeup"))
        {
            // Take-up keeps the record's existing picture: "dir/sub/p.jpg" becomes evidenceName
            // "p.jpg". That name is re-sent without a new upload, because the take-up path below
            // goes straight to Submit.
            String momPicture = detail.getMOM_PICTURE();
            if (!TextUtils.isEmpty(momPicture))
            {
                this.evidenceName = momPicture.substring(momPicture.lastIndexOf('/') + 1);
                photoNameText.setText(this.evidenceName);
            }
        }
        // evidenceName is null if nothing was ever picked, or empty after a cancel. Either value
        // is copied onto the record.
        detail.setMOM_PICTURE(evidenceName);
        // Converts the shown date back to "yyyy-MM-dd" for the server. An edited input in another
        // format relies on DateFormatter's handling.
        detail.setACTION_DATE(DateFormatter.format("dd MMMM yyyy","yyyy-MM-dd",actionDateInput.getText().toString()));
        detail.setACTION_PROGRESS(actionProgressInput.getText().toString());

        // Sets the outstanding person. Complete clears it. Close hands it to the issuer, but only
        // when evidence exists. Every other type assigns it to the first PIC.
        if (actionType.equals("complete"))
        {
           detail.setOUTSTANDING_NRP(null);
           detail.setOUTSTANDING_NAME(null);
        }
        else
        {
            if (actionType.equals("close"))
            {
                if (!TextUtils.isEmpty(evidenceName))
                {
                    detail.setOUTSTANDING_NRP(detail.getISSUED_NRP());
                    detail.setOUTSTANDING_NAME(detail.getISSUED_NAME());
                }
                else
                {
                    SnackbarHelper toast = new SnackbarHelper(MomOutstandingNotulenForm.this, "Please Upload Evidence", "merah");
                }
            }
            else
            {
                detail.setOUTSTANDING_NRP(detail.getPIC_NRP());
                detail.setOUTSTANDING_NAME(detail.getPIC_NAME());
            }
        }

        // Routing: a non-close action without evidence submits at once. With evidence, take-up
        // submits at once and other types upload first, and the upload ends in Submit.
        if (!actionType.equals("close"))
        {
            if (TextUtils.isEmpty(evidenceName))
            {
                Submit();
            }
            else
            {
                if (!actionType.equals("takeup"))
                {
                    // The contains check keeps a retried action from queuing the same file twice.
                    if (!pendingPhotos.contains(evidenceName))
                        pendingPhotos.add(evidenceName);
                    uploadPhotos();
                }
                else
                {
                    Submit();
                }
            }
        }
        else
        {
            // A close without evidence sends nothing; the only feedback is the warning shown
            // above.
            if (!TextUtils.isEmpty(evidenceName))
            {
                if (!pendingPhotos.contains(evidenceName))
                    pendingPhotos.add(evidenceName);
                uploadPhotos();
            }
        }
    }

    public final void uploadPhotos()
    {
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");

        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        // The batch size is the smaller of the queue length and five. With seven queued names,
        // this call sends the first five.
        int notUploaded = pendingPhotos.size() < 5 ? pendingPhotos.size() : 5;

        if (filePath == null)
        {
            // Photo mode rebuilds each path from the public Pictures directory, storageDir and the
            // queued name. A name whose file no longer exists is skipped, and it is still removed
            // on success.
            for (int i = 0; i < notUploaded; i++) {
                String path = new StringBuilder()
                        .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
                        .append(storageDir)
                        .append(pendingPhotos.get(i))
                        .toString();

                File file = new File(path);
                if (file.exists()) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    files.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
                }
            }
        }
        else
        {
            // File mode sends only the cached PDF, named evidenceName. The queued names are
            // ignored when building the parts.
            File file = new File(this.filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            files.add(MultipartBody.Part.createFormData("files", evidenceName, requestFile));
        }


        // The token travels as a plain-text part next to the file parts in the same multipart
        // request.
        RequestBody requestToken = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadMom(requestToken, files);
        call.enqueue(new Callback<ClsReturnFoto>()
        {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response)
            {
                try
                {
                    // The dismiss call is wrapped because loadingDialog may not exist. Any
                    // exception is ignored so that the response is still handled.
                    ApiContainer.loadingDialog.dismiss();
                }
                catch (Exception ignored)
                {

                }
                if (response.isSuccessful())
                {
                    ClsReturnFoto results = response.body();
                    if (results.isStatus())
                    {
                        // Removes exactly the batch that was sent, then re-queues names the server
                        // reports as failed. With seven queued and one failure, 7 - 5 + 1 = 3
                        // remain and another call follows.
                        if (pendingPhotos.size() < 5)
                        {
                            pendingPhotos.subList(0, pendingPhotos.size()).clear();
                        }
                        else
                        {
                            pendingPhotos.subList(0,5).clear();
                        }

                        if (results.getFailed_filename().size()>0)
                        {
                            pendingPhotos.addAll(results.getFailed_filename());
                        }

                        // Submit runs only when the queue is empty, so the record is never sent
                        // before all its files are accepted.
                        if (pendingPhotos.size() <= 0)
                        {
                            Submit();
                        }
                        else
                        {
                            uploadPhotos();
                        }
                    }
                    else
                    {
                        // A negative status shows the server's remarks and stops. The queue is
                        // left unchanged and Submit is not called.
                        SnackbarHelper toast = new SnackbarHelper(MomOutstandingNotulenForm.this, results.getRemarks(), "merah");
                    }
                }
                else
                {
                    // An unsuccessful HTTP response offers a retry that re-runs this method on the
                    // same queue.
                    ApiContainer.showRetryDialog(MomOutstandingNotulenForm.this,new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            uploadPhotos();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t)
            {
                try
                {
                    ApiContainer.loadingDialog.dismiss();
                }
                catch (Exception ignored)
                {

                }
                // A network failure offers the same retry, so the queue is again left as it was.
                ApiContainer.showRetryDialog(MomOutstandingNotulenForm.this,new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        uploadPhotos();
                    }
                });
            }
        });
    }

    public final void Submit()
    {
        ApiContainer.showMainProgress(this, "Submitting data...");

        ClsMomDetailNotulen sendObj = new ClsMomDetailNotulen();


        // The freshly built object is replaced at once by detail itself. The request therefore
        // carries every change made by performAction.
        sendObj = detail;

        Call<ReturnValue> call = ApiClient.getApiService().SubmitFollowUpMOMOutstandingNotulen(securePrefs.getString("token"),sendObj);
        call.enqueue(new Callback<ReturnValue>()
        {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
            {
                try
                {
                    ApiContainer.loadingDialog.dismiss();
                }
                catch (Exception ignored)
                {

                }
                if (response.isSuccessful())
                {
                    ReturnValue results = response.body();
                    if (results.isStatus())
                    {
                        // On a positive status, the server's remarks are shown and this activity
                        // with 1000 is passed to DelayedActivityFinisher. Both helpers are
                        // constructed only for their effect.
                        SnackbarHelper toast = new SnackbarHelper(MomOutstandingNotulenForm.this, results.getRemarks(), "hijau");
                        DelayedActivityFinisher successHelper = new DelayedActivityFinisher(MomOutstandingNotulenForm.this,1000);
                    }
                    else
                    {
                        // A negative status shows the remarks and leaves the form open, so the
                        // user can change it and try again.
                        SnackbarHelper toast = new SnackbarHelper(MomOutstandingNotulenForm.this, results.getRemarks(), "merah");
                    }
                }
                else
                {
                    // An HTTP error or network failure offers a retry that resends the same detail
                    // object unchanged.
                    ApiContainer.showRetryDialog(MomOutstandingNotulenForm.this,new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Submit();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t)
            {
                try
                {
                    ApiContainer.loadingDialog.dismiss();
                }
                catch (Exception ignored)
                {

                }
                ApiContainer.showRetryDialog(MomOutstandingNotulenForm.this,new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Submit();
                    }
                });
            }
        });
    }
}
