/*
 * Drives a form for recording the follow-up to a work order: it fills the screen from Intent
 * extras, lets the user attach up to three photos, uploads each photo as soon as it is chosen, and
 * finally submits the form fields together with the photo file names. When the action extra
 * contains "CLOSED", the saved record is fetched from the server instead, and tapping a photo
 * opens the stored image in a web view rather than a picker. Otherwise a photo tap sets
 * captureMode to "before", "before2" or "before3". openCamera or openGallery then starts a picker,
 * createImageFile records a target path in the matching pathBefore field, onActivityResult shrinks
 * the image and calls doUpload, and doUpload's callback shows the local file in the matching
 * ImageView. captureMode and the three pathBefore fields are the state shared across these calls
 * and across activity recreation, so each step reads the slot the previous step chose.
 */
package com.calnovik.omas.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.api.ServiceFile;
import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsFollowupNonOpa;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omas.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.text.ViewUtils;
import app.callbacks.ServerConfig;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.omas.ui.FollowupNonOpaCallback;
import app.omas.ui.FollowupResponseCallback;
import app.omas.ui.InputFollowupNonOpaClickListener;
import app.util.ApiContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public because the static helpers submitFollowup, openCamera and openGallery take the
 * activity as a parameter and read or write its fields directly.
 */
public class ActivityInputFollowupNonOpa extends AppCompatActivity {
    public RelativeLayout pickUserLayout;
    public EditText nrpEdit;
    /**
     * submitFollowup reads each of these with getSelectedItem().toString(), so every spinner needs
     * at least one item before submit; an empty spinner returns null there.
     */
    public Spinner methodSpinner,inspectionSpinner,causeSpinner,categorySpinner,followUpSpinner;
    public EditText hasilPemeriksaanEdit,catatanEdit,hmAkhirEdit,ftwDescEdit,namaEdit;
    public SharedPreferences sharedPrefs;
    public Button submitButton;
    /**
     * onCreate sets this to the newest instance, and nothing in this class clears it. After the
     * activity is destroyed it keeps pointing at that instance until another onCreate replaces it.
     */
    public static ActivityInputFollowupNonOpa activeInstance;
    /**
     * woNumber and intentWoNumber are both read from the wo_number extra. woNumber goes into the
     * submitted record, while intentWoNumber is used only for the CLOSED lookup. nrp mirrors the
     * nrp extra shown in nrpEdit.
     */
    public String action,woNumber,intentWoNumber,nrp;

    public ActivityInputFollowupNonOpa() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folloup_non_opa);
        // This private preference file supplies the token for the CLOSED lookup and for submit.
        // Photo uploads read their token from securePrefs instead, so the two token reads are
        // independent of each other.
        sharedPrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("Input Followup WO");
        // action is required: onCreate calls contains() on it, and so does every photo tap, so an
        // Intent without this extra ends in a NullPointerException.
        action=getIntent().getStringExtra("action");
        intentWoNumber=getIntent().getStringExtra("wo_number");

        activeInstance=ActivityInputFollowupNonOpa.this;
        pickUserLayout=findViewById(R.id.pickUser);
        nrpEdit=findViewById(R.id.edt_nrp);

        hintText1=findViewById(R.id.txt_hint);
        hintText2=findViewById(R.id.txt_hint1);
        hintText1.setVisibility(View.VISIBLE);
        hintText2.setVisibility(View.VISIBLE);
        // what the card scan (FtwNonOpaBarcodeFollowup) shows or hides
        formLayout=findViewById(R.id.lnr_form_followup);
        inputLayout=findViewById(R.id.lnr_input_followup);
        mismatchIcon=findViewById(R.id.img_scan_mismatch);
        mismatchText=findViewById(R.id.txt_scan_mismatch);

        methodSpinner=findViewById(R.id.spn_metode);
        inspectionSpinner=findViewById(R.id.spn_pemeriksa);
        causeSpinner=findViewById(R.id.spn_penyebab);
        categorySpinner=findViewById(R.id.Spn_tindakkategori);
        followUpSpinner=findViewById(R.id.Spn_tindaklanjut);

        hasilPemeriksaanEdit=findViewById(R.id.edt_Ket_detail);
        hmAkhirEdit=findViewById(R.id.edt_hm_akhir);

        ftwDescEdit=findViewById(R.id.edt_ket_ftw);
        // The description comes from the caller and cannot be edited on this screen.
        ftwDescEdit.setEnabled(false);
        ftwDescEdit.setText(getIntent().getStringExtra("desc"));
        // The final HM field is pre-filled from the minum_obat extra, and submitFollowup sends its
        // text as alasan_operator.
        hmAkhirEdit.setText(getIntent().getStringExtra("minum_obat"));

        namaEdit=findViewById(R.id.edt_nama);
        namaEdit.setText(getIntent().getStringExtra("nama"));
        nrpEdit.setText(getIntent().getStringExtra("nrp"));
        nrp=getIntent().getStringExtra("nrp");

        catatanEdit=findViewById(R.id.edt_keterangan);

        submitButton=findViewById(R.id.btn_submit);
        // Submit starts hidden, and nothing in this class makes it visible again.
        submitButton.setVisibility(View.GONE);

        photoView1=findViewById(R.id.imgBefore1);
        photoView2=findViewById(R.id.imgBefore2);
        photoView3=findViewById(R.id.imgBefore3);

        // doUpload reads the upload token from this store, so uploads depend on onCreate having
        // created it.
        securePrefs = new SecurePreferences(this);
        woNumber=getIntent().getStringExtra("wo_number");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation only forwards the Yes tap, as an
                // InputFollowupNonOpaClickListener built with this activity. No is given no
                // listener of its own.
                LovelyStandardDialog dialog2 = new LovelyStandardDialog(ActivityInputFollowupNonOpa.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog2.setTopColorRes(R.color.colorPrimary);
                dialog2.setIcon(R.drawable.ic_fatigue_omas);
                dialog2.setTitle("Confirmation");
                dialog2.setMessage("Apakah anda yakin ingin mensubmit data ini?");
                dialog2.setPositiveButton("Yes", new InputFollowupNonOpaClickListener(ActivityInputFollowupNonOpa.this));
                dialog2.setNegativeButton("No", null);
                dialog2.show();
            }
        });

        // Only a CLOSED action asks the server for the saved follow-up of this work order.
        // FollowupNonOpaCallback handles the reply and receives this activity.
        if (action.contains("CLOSED")){
            String wo_number=intentWoNumber;

            ServiceMtbu.getClientMtbu().getRDescFolNonOPA(sharedPrefs.getString("token",""),wo_number).enqueue(new FollowupNonOpaCallback(this));
        }

        pickUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the user area starts the card scan screen with no extras and no result
                // request.
                startActivity(new Intent(ActivityInputFollowupNonOpa.this, FtwNonOpaBarcodeFollowup.class));
            }
        });

        // Third photo slot, mode before3, submitted as img_cnc. In CLOSED mode it opens the stored
        // image in WebViewActivity_omas; otherwise it offers camera or gallery. photoView2
        // (before2, img_fu) and photoView1 (before, img_doc) follow the same pattern below.
        photoView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.contains("CLOSED")){
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity_omas.class);
                    try {
                        // The viewer URL is the file base URL, then ImageSAP/, then photoUrl3. Any
                        // exception while starting the viewer is ignored, so a failure leaves the
                        // user on this screen with no message.
                        intent.putExtra("urls",  ServerConfig.fileBaseUrl + "ImageSAP/"+photoUrl3);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    final Dialog dialog = new Dialog(ActivityInputFollowupNonOpa.this);
                    // The view returned by setupDialog is used as the close button and cast to
                    // ImageView, so it must be an ImageView.
                    View view = ViewUtils.setupDialog(dialog, false, R.layout.window_photo_omas, R.id.close);

                    ImageView close = (ImageView) view;
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    View v1 = dialog.findViewById(R.id.camera);
                    v1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v1) {
                            // Up to API 32 the camera path also asks for WRITE_EXTERNAL_STORAGE;
                            // from API 33 it asks only for CAMERA. The camera opens and the
                            // chooser closes only when request returns true; otherwise the dialog
                            // stays open for another try.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester requester = new PermissionRequester(ActivityInputFollowupNonOpa.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                final String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (requester.request(permission)) {
                                    final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                    ActivityInputFollowupNonOpa.openCamera(context, "before3");
                                    dialog.dismiss();
                                }
                            } else {
                                PermissionRequester requester = new PermissionRequester(ActivityInputFollowupNonOpa.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                                final String[] permission = new String[]{Manifest.permission.CAMERA};
                                if (requester.request(permission)) {
                                    final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                    ActivityInputFollowupNonOpa.openCamera(context, "before3");
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                    View v2 = dialog.findViewById(R.id.galery);
                    v2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // buka galery
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                // Up to API 32 the gallery is gated on read and write storage
                                // permissions. From API 33 the else branch opens the picker with
                                // no permission request at all.
                                PermissionRequester requester = new PermissionRequester(ActivityInputFollowupNonOpa.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                final String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (requester.request(permission)) {
                                    final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                    ActivityInputFollowupNonOpa.openGallery(context, "before3");
                                    dialog.dismiss();
                                }
                            } else {
                                final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                ActivityInputFollowupNonOpa.openGallery(context, "before3");
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });

        // Second photo slot, mode before2. The flow matches the third slot; the result lands in
        // pathBefore2 and photoView2 and is submitted as img_fu.
        photoView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.contains("CLOSED")){
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity_omas.class);
                    try {
                        intent.putExtra("urls",  ServerConfig.fileBaseUrl + "ImageSAP/"+photoUrl2);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    final Dialog dialog = new Dialog(ActivityInputFollowupNonOpa.this);
                    View view = ViewUtils.setupDialog(dialog, false, R.layout.window_photo_omas, R.id.close);

                    ImageView close = (ImageView) view;
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    View v1 = dialog.findViewById(R.id.camera);
                    v1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v1) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester requester = new PermissionRequester(ActivityInputFollowupNonOpa.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                final String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (requester.request(permission)) {
                                    final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                    ActivityInputFollowupNonOpa.openCamera(context, "before2");
                                    dialog.dismiss();
                                }
                            } else {
                                PermissionRequester requester = new PermissionRequester(ActivityInputFollowupNonOpa.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                                final String[] permission = new String[]{Manifest.permission.CAMERA};
                                if (requester.request(permission)) {
                                    final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                    ActivityInputFollowupNonOpa.openCamera(context, "before2");
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                    View v2 = dialog.findViewById(R.id.galery);
                    v2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // buka galery
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester requester = new PermissionRequester(ActivityInputFollowupNonOpa.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                final String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (requester.request(permission)) {
                                    final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                    ActivityInputFollowupNonOpa.openGallery(context, "before2");
                                    dialog.dismiss();
                                }
                            } else {
                                final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                ActivityInputFollowupNonOpa.openGallery(context, "before2");
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });

        // First photo slot, mode before. The result lands in pathBefore and photoView1 and is
        // submitted as img_doc.
        photoView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.contains("CLOSED")){
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity_omas.class);
                    try {
                        intent.putExtra("urls", ServerConfig.fileBaseUrl + "ImageSAP/"+photoUrl1);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    final Dialog dialog = new Dialog(ActivityInputFollowupNonOpa.this);
                    View view = ViewUtils.setupDialog(dialog, false, R.layout.window_photo_omas, R.id.close);

                    ImageView close = (ImageView) view;
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    View v1 = dialog.findViewById(R.id.camera);
                    v1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v1) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester requester = new PermissionRequester(ActivityInputFollowupNonOpa.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                final String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (requester.request(permission)) {
                                    final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                    ActivityInputFollowupNonOpa.openCamera(context, "before");
                                    dialog.dismiss();
                                }
                            } else {
                                PermissionRequester requester = new PermissionRequester(ActivityInputFollowupNonOpa.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
                                final String[] permission = new String[]{Manifest.permission.CAMERA};
                                if (requester.request(permission)) {
                                    final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                    ActivityInputFollowupNonOpa.openCamera(context, "before");
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                    View v2 = dialog.findViewById(R.id.galery);
                    v2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // buka galery
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                PermissionRequester requester = new PermissionRequester(ActivityInputFollowupNonOpa.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
                                final String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (requester.request(permission)) {
                                    final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                    ActivityInputFollowupNonOpa.openGallery(context, "before");
                                    dialog.dismiss();
                                }
                            } else {
                                final ActivityInputFollowupNonOpa context = ActivityInputFollowupNonOpa.this;
                                ActivityInputFollowupNonOpa.openGallery(context, "before");
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        // A link_foto extra pre-loads the first slot from the server, with Picasso showing the
        // add-photo drawable while loading and on error. This only changes the view: pathBefore
        // stays null, so submit passes null to getFileName for img_doc unless a new photo is
        // picked.
        if (getIntent().getStringExtra("link_foto")!=null){
            try {
                Picasso imgLoader = Picasso.with(this);
                RequestCreator request = imgLoader.load(ServerConfig.fileBaseUrl + "ImageSAP/" + getIntent().getStringExtra("link_foto"));
                request.placeholder(R.drawable.temp_ic_add_photo_omas);
                request.error(R.drawable.temp_ic_add_photo_omas);
                request.into(photoView1, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the request from the current form: five spinner selections, three text fields, the
     * work order number and the file names of the three compressed photos. The progress dialog is
     * shown first and handed to FollowupResponseCallback together with the activity, and this
     * method does not close it. A slot with no photo passes a null path to getFileName.
     */
    public static void submitFollowup(ActivityInputFollowupNonOpa context) {
        ClsFollowupNonOpa clsFollowupNonOpa = new ClsFollowupNonOpa();
        clsFollowupNonOpa.setCara_follow_up(context.methodSpinner.getSelectedItem().toString());
        clsFollowupNonOpa.setPemeriksaan_fitness(context.inspectionSpinner.getSelectedItem().toString());
        clsFollowupNonOpa.setWo_number(context.woNumber);
        clsFollowupNonOpa.setAlasan_tidur_kurang(context.causeSpinner.getSelectedItem().toString());
        clsFollowupNonOpa.setAlasan_operator(context.hmAkhirEdit.getText().toString());
        clsFollowupNonOpa.setKategori(context.categorySpinner.getSelectedItem().toString());
        clsFollowupNonOpa.setFollowup(context.followUpSpinner.getSelectedItem().toString());
        clsFollowupNonOpa.setHasil_pemeriksaan(context.hasilPemeriksaanEdit.getText().toString());
        clsFollowupNonOpa.setCatatan(context.catatanEdit.getText().toString());
        // Photo 3 maps to img_cnc, photo 2 to img_fu and photo 1 to img_doc. Each getFileName call
        // receives the compressed path that onActivityResult stored.
        clsFollowupNonOpa.setImg_cnc(GeneralFunctionOmas.getFileName(context.pathBefore3));
        clsFollowupNonOpa.setImg_fu(GeneralFunctionOmas.getFileName(context.pathBefore2));
        clsFollowupNonOpa.setImg_doc(GeneralFunctionOmas.getFileName(context.pathBefore));
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Loading..."); // Setting Message
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Progress Dialog Style Spinner
        progress.show(); // Display Progress Dialog
        // The spinner view can be found only after show(), because the dialog builds its layout
        // then. A lookup before show() would return null, and the tint call on the next line would
        // throw.
        ProgressBar v = progress.findViewById(android.R.id.progress);
        v.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        final FollowupResponseCallback submitted = new FollowupResponseCallback(context, progress);
        // The token comes from the opage preferences with an empty-string default, unlike
        // doUpload, which reads securePrefs.
        ServiceMtbu.getClientMtbu().SubmitFollowupWONonOpa(context.sharedPrefs.getString("token", ""), clsFollowupNonOpa).enqueue(submitted);

    }

    /**
     * Request code 101 marks a gallery pick in onActivityResult. captureMode is set before the
     * picker starts so the result lands in the right slot. onSaveInstanceState also saves it, so
     * it survives recreation of the activity while the picker is open.
     */
    public static void openGallery(ActivityInputFollowupNonOpa context, String mode) {
        context.captureMode = mode;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Request code 102 marks a camera capture. The camera writes the full-size image into the file
     * from createImageFile, whose path sits in the slot's pathBefore field; onActivityResult reads
     * that field, not the returned Intent. If no camera app resolves the intent or the file cannot
     * be created, the method returns without starting anything and without telling the user.
     */
    public static void openCamera(ActivityInputFollowupNonOpa context, String mode) {
        context.captureMode = mode;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = context.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app writes through this content URI rather than a raw file path. The
                // authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(context,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                context.startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    public ArrayAdapter<String> AdapterTindakKategori, AdapterMetode, AdapterPenyebab, AdapterPemeriksa,
            AdapterTindakLanjut, AdapterLain;
    /**
     * Holds before, before2 or before3, for slot 1, 2 or 3. It is null until the first photo tap
     * or a restore. Any other non-null value makes onActivityResult and doUpload skip their
     * slot-specific steps.
     */
    public String captureMode;
    public String photoUrl1;
    public TextView hintText1;
    public TextView hintText2;
    public View formLayout, inputLayout, mismatchIcon;
    public TextView mismatchText;
    public ImageView photoView1;
    /**
     * Each pathBefore field first holds the raw capture or copy made by createImageFile. Once
     * onActivityResult finishes it holds the compressed file in the image directory, and submit
     * sends only that file's name.
     */
    public String pathBefore;
    public String photoUrl2;
    public String photoUrl3;
    public ImageView photoView2,photoView3;
    public String pathBefore2;
    public String pathBefore3;
    public SecurePreferences securePrefs;

    /**
     * Restores the capture state, so a camera or gallery result that arrives after the activity
     * was recreated still finds its slot and the raw file path. Without it, captureMode would be
     * null when onActivityResult runs.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            pathBefore = savedInstanceState.getString("PathBefore");
            pathBefore2 = savedInstanceState.getString("PathBefore2");
            pathBefore3 = savedInstanceState.getString("PathBefore3");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstance) {
        super.onSaveInstanceState(savedInstance);
        savedInstance.putString("PathBefore", pathBefore);
        savedInstance.putString("PathBefore2", pathBefore2);
        savedInstance.putString("PathBefore3", pathBefore3);
        savedInstance.putString("modeCapture", captureMode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a gallery result, the content URI is resolved to a file path through the MediaStore
        // DATA column, the file is copied into a fresh temp file, and the copy is shrunk and
        // uploaded. Any exception in this branch is printed, and nothing is uploaded.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // If the provider returns no row or no DATA value, the calls that follow throw,
                // and the catch below ends this branch with no upload.
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                // mkdir creates only the last directory level. The outputParent.mkdirs() call
                // further down creates the full chain for the same directory.
                File imgPath = new File(GeneralSetting.getImagePath());
                if (!imgPath.exists()) {
                    imgPath.mkdir();
                }

                File filePath = new File(picturePath);
                // createImageFile also stores this copy's path in the current slot's pathBefore
                // field. The compressed path replaces it further down.
                File fileTarget = createImageFile();
                // When the picked path does not exist, nothing is copied and fileTarget stays an
                // empty file.
                if (filePath.exists()) {
                    FileChannel inChannel = new FileInputStream(filePath).getChannel();
                    FileChannel outChannel = new FileOutputStream(fileTarget).getChannel();

                    if (outChannel != null && inChannel != null)
                        outChannel.transferFrom(inChannel, 0, inChannel.size());

                    if (inChannel != null)
                        inChannel.close();
                    if (outChannel != null)
                        outChannel.close();
                }
                final Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                final String customOutputDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                // 50 is the midpoint of the 0 to 100 JPEG quality scale that Bitmap.compress
                // takes.
                final int quality = 50;
                final Bitmap.CompressFormat defaultOutputFormat = Bitmap.CompressFormat.JPEG;

                // The compressed file keeps the copy's name but goes into the image directory.
                // Afterwards both files exist: the raw copy under the app's pictures directory and
                // the compressed one under getImagePath().
                File outputFile = new File(imgPath.getAbsolutePath() + File.separator + fileTarget.getName());
                File outputParent = outputFile.getParentFile();
                if(!outputParent.exists()) {
                    outputParent.mkdirs();
                }

                Bitmap.CompressFormat actualOutputFormat = defaultOutputFormat;
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(outputFile.getAbsolutePath());
                    // The copy is decoded with a requested size of 640 by 480, then written to
                    // outputFile as JPEG at quality 50.
                    Bitmap bitmap = DateFormatter.decodeSampledBitmap(fileTarget,640,480);

                    bitmap.compress(actualOutputFormat, quality, fos);

                } finally {
                    // The stream is flushed and closed even if decoding or compressing throws; the
                    // exception still reaches the outer catch.
                    if(fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                File compressed = new File(outputFile.getAbsolutePath());

                // captureMode picks the slot: before goes to pathBefore, before2 to pathBefore2
                // and before3 to pathBefore3, each followed by an upload. Any other value leaves
                // the paths unchanged and uploads nothing.
                if (captureMode.equals("before")) {
                    pathBefore = compressed.getAbsolutePath();
                    doUpload(pathBefore);
                } else if (captureMode.equals("before2")) {
                    pathBefore2 = compressed.getAbsolutePath();
                    doUpload(pathBefore2);
                } else if (captureMode.equals("before3")) {
                    pathBefore3 = compressed.getAbsolutePath();
                    doUpload(pathBefore3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
            pathBefore2 = null;
            pathBefore3 = null;
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            File imgPath = new File(GeneralSetting.getImagePath());
            if (!imgPath.exists()) {
                imgPath.mkdir();
            }
            //Compress images.
            if (captureMode.equals("before")) {
                // pathBefore is the raw capture here. It is decoded at 640 by 480 and written as
                // JPEG at quality 50, under the same name, into the image directory. The field
                // then switches to that compressed file before upload. The before2 and before3
                // branches below repeat these steps for their own fields.
                File photoFile = new File(pathBefore);
                File compressed = null;
                try {
                    final Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                    final String customOutputDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                    final int quality = 50;
                    final Bitmap.CompressFormat defaultOutputFormat = Bitmap.CompressFormat.JPEG;

                    File outputFile = new File(imgPath.getAbsolutePath() + File.separator + photoFile.getName());
                    File outputParent = outputFile.getParentFile();
                    if(!outputParent.exists()) {
                        outputParent.mkdirs();
                    }

                    Bitmap.CompressFormat actualOutputFormat = defaultOutputFormat;
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(outputFile.getAbsolutePath());

                        Bitmap bitmap = DateFormatter.decodeSampledBitmap(photoFile, 640,480);
                        bitmap.compress(actualOutputFormat, quality, fos);

                    } finally {
                        if(fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }

                    compressed = new File(outputFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                pathBefore = compressed.getAbsolutePath();
                doUpload(pathBefore);
            } else if (captureMode.equals("before2")) {
                File photoFile = new File(pathBefore2);
                File compressed = null;
                try {
                    final Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                    final String customOutputDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                    final int quality = 50;
                    final Bitmap.CompressFormat defaultOutputFormat = Bitmap.CompressFormat.JPEG;

                    File outputFile = new File(imgPath.getAbsolutePath() + File.separator + photoFile.getName());
                    File outputParent = outputFile.getParentFile();
                    if(!outputParent.exists()) {
                        outputParent.mkdirs();
                    }

                    Bitmap.CompressFormat actualOutputFormat = defaultOutputFormat;
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(outputFile.getAbsolutePath());

                        Bitmap bitmap = DateFormatter.decodeSampledBitmap(photoFile, 640,480);
                        bitmap.compress(actualOutputFormat, quality, fos);

                    } finally {
                        if(fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }

                    compressed = new File(outputFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                pathBefore2 = compressed.getAbsolutePath();
                doUpload(pathBefore2);
            } else if (captureMode.equals("before3")) {
                File photoFile = new File(pathBefore3);
                File compressed = null;
                try {
                    final Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                    final String customOutputDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                    final int quality = 50;
                    final Bitmap.CompressFormat defaultOutputFormat = Bitmap.CompressFormat.JPEG;

                    File outputFile = new File(imgPath.getAbsolutePath() + File.separator + photoFile.getName());
                    File outputParent = outputFile.getParentFile();
                    if(!outputParent.exists()) {
                        outputParent.mkdirs();
                    }

                    Bitmap.CompressFormat actualOutputFormat = defaultOutputFormat;
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(outputFile.getAbsolutePath());

                        Bitmap bitmap = DateFormatter.decodeSampledBitmap(photoFile, 640,480);
                        bitmap.compress(actualOutputFormat, quality, fos);

                    } finally {
                        if(fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }

                    compressed = new File(outputFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                pathBefore3 = compressed.getAbsolutePath();
                doUpload(pathBefore3);
            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            // A cancelled capture clears every slot's path, just as a cancelled gallery pick does.
            // The empty temp file created for the capture stays on disk.
            pathBefore = null;
            pathBefore2 = null;
            pathBefore3 = null;
        }
    }

    /**
     * Uploads one compressed photo as a multipart part named files, with the securePrefs token as
     * a text part, and shows a progress dialog kept in ApiContainer.progressDialog until the call
     * ends. On success it shows the local file in the ImageView chosen by captureMode as it stands
     * when the response arrives. On any failure it shows an alert. The path field keeps the
     * compressed file in both cases.
     */
    public final void doUpload(String fileName) {
        ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(fileName);

        // The file body is sent with media type multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        final ArrayList<MultipartBody.Part> filePartList = new ArrayList<>();
        // Adds the file part to the list and returns the media type for the token body
        MediaType textType = ViewUtils.createFilePart(file, "files", requestBody, filePartList, "text/plain");
        RequestBody tokenBody = RequestBody.create(textType, securePrefs.getString("token"));
        Call<ReturnValueOmas> call = ServiceFile.getClientFile().PostImageSAPNew(tokenBody, filePartList);
        call.enqueue(new Callback<ReturnValueOmas>() {
            @Override
            public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
                try {
                    // Any exception from dismissing is ignored, so the result handling below still
                    // runs.
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // The response body may be null, for example on an HTTP error status. That case is
                // told as a failed upload.
                ReturnValueOmas status = response.body();

                if (status != null && status.isStatus()) {
                    if (captureMode.equals("before")) {
                        Picasso imgLoader = Picasso.with(ActivityInputFollowupNonOpa.this);
                        RequestCreator request = ViewUtils.buildRequest(ViewUtils.newBuilder("file://"), pathBefore, imgLoader, R.drawable.temp_ic_add_photo_omas, R.drawable.temp_ic_add_photo_omas);
                        request.into(photoView1, null);
                    } else if (captureMode.equals("before2")) {
                        Picasso imgLoader = Picasso.with(ActivityInputFollowupNonOpa.this);
                        RequestCreator request = ViewUtils.buildRequest(ViewUtils.newBuilder("file://"), pathBefore2, imgLoader, R.drawable.temp_ic_add_photo_omas, R.drawable.temp_ic_add_photo_omas);
                        request.into(photoView2, null);
                    } else if (captureMode.equals("before3")) {
                        Picasso imgLoader = Picasso.with(ActivityInputFollowupNonOpa.this);
                        RequestCreator request = ViewUtils.buildRequest(ViewUtils.newBuilder("file://"), pathBefore3, imgLoader, R.drawable.temp_ic_add_photo_omas, R.drawable.temp_ic_add_photo_omas);
                        request.into(photoView3, null);
                    }
                } else {
                    ApiContainer.showAlertQuiet(ActivityInputFollowupNonOpa.this, "Info", "Upload gagal. Silahkan coba lagi", com.calnovik.onepama.R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // A transport failure gets a different message from a reply whose status is false
                // or whose body is null.
                ApiContainer.showAlertQuiet(ActivityInputFollowupNonOpa.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }

    /**
     * Creates a new empty .jpg in the app's external pictures directory and records its absolute
     * path in the slot named by captureMode, so captureMode must be set first, as openCamera and
     * openGallery do. The file name starts with FOLLOWUP_FATIGUE_, a yyyyMMdd_HHmmss timestamp and
     * an underscore. createTempFile adds a generated part before .jpg, so two calls in the same
     * second still get distinct files. If getExternalFilesDir returns null, createTempFile uses
     * the system temp directory.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concat("FOLLOWUP_FATIGUE_", timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        if (captureMode.equals("before")) {
            pathBefore = imageFile.getAbsolutePath();
        } else if (captureMode.equals("before2")) {
            pathBefore2 = imageFile.getAbsolutePath();
        } else if (captureMode.equals("before3")) {
            pathBefore3 = imageFile.getAbsolutePath();
        }
        return imageFile;
    }

    public void showDialogIfo(String isi) {
        // Shows the given text in a dialog that cannot be cancelled and whose Ok listener has an
        // empty body.
        LovelyStandardDialog dialog2 = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog2.setTopColorRes(R.color.rejected);
        dialog2.setCancelable(false);
        dialog2.setIcon(R.drawable.temp_ic_sentiment_dissatisfied_omas);
        dialog2.setTitle("Info");
        dialog2.setMessage(isi);
        dialog2.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog2.show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes 1 and 2 are handled, and in both only the first grant result matters:
        // a refusal or an empty result array shows a short Permission Denied toast. Nothing here
        // reopens the camera or gallery after a grant.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
