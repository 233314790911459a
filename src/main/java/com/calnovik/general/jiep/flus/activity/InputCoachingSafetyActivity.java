/*
 * Runs a form for recording or viewing one coaching session. Launch extras supply the leader's
 * name, ids, a JSON record and a preview flag. Preview flag 1 locks the form and shows the stored
 * record. Otherwise, the camera area takes a photo; onActivityResult compresses it and uploadImage
 * posts it, keeping the server's filename in attachmentUrl. The search icon loads subordinates
 * through SubordinatListCallback, and showUserPopup lists entries in a full-screen popup.
 * submitData sends the theme, subordinate number, ids and attachmentUrl. Every request carries the
 * "token" read from preferences.
 */
package com.calnovik.general.jiep.flus.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.general.jiep.flus.model.ClsReturnFotoSafety;
import com.calnovik.general.jiep.flus.model.ClsTrackSafety;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.CameraPicker;
import app.auth.account.ImageCompressor;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.flus.adapter.CoachingListAdapter;
import app.flus.callback.DismissClickListener;
import app.flus.callback.EditToggleClickListener;
import app.flus.callback.InputCoachingSafetyCallback;
import app.flus.callback.SearchTextWatcher;
import app.flus.callback.SubordinatListCallback;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class InputCoachingSafetyActivity extends AppCompatActivity {
    public LinearLayout masterLayout, cameraLayout;
    public PopupWindow popupWindow;
    public EditText dateInput, glNameInput, themaInput, nrpInput, subordinatNameInput, positionInput;
    public ImageView searchIcon;
    public Button submitButton, previewButton;
    /**
     * imagePath starts empty and becomes the compressed photo path. uploadFolder is both given to
     * the compressor and joined onto the public Pictures directory when previewing. pickedPath is
     * the camera output path from CameraPicker. attachmentUrl holds either the record's stored
     * attachment or the filename returned by a successful upload, and is what gets submitted.
     */
    public String name, pidTarget, glNrp, imagePath = "", uploadFolder = "/1Nexa/Flush/", fileName, dataJson, attachmentUrl, pickedPath;
    /**
     * A value of 1 means read-only display of an existing record; any other value, including the
     * default 0 when the extra is absent, keeps the form editable.
     */
    public int previewMode;
    public ClsTrackSafety.Datum trackData;
    public SharedPreferences preferences;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 1 matches the code passed to takePhoto in the camera click handler; other
        // codes are ignored.
        switch (requestCode) {
            case 1: //camera
                // A cancelled capture leaves the previous imagePath, fileName and attachmentUrl
                // untouched.
                if (resultCode == RESULT_OK) {
                    imagePath = new ImageCompressor().compress(this, pickedPath, uploadFolder);
                    // Keeps only the last path segment, so a path ending in "/Flush/x.jpg" gives
                    // "x.jpg"; the preview handler uses it to rebuild the file location.
                    fileName = imagePath.substring(imagePath.lastIndexOf('/') + 1);
                    // The upload starts as soon as the photo is compressed, so attachmentUrl only
                    // changes once the server answers with a success status.
                    uploadImage();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_input_coaching_safety);
        // These preferences hold the "token" read by fetchData, submitData and uploadImage; a
        // missing token is sent as an empty string.
        preferences = getSharedPreferences("opage", MODE_PRIVATE);
        new SecurePreferences(InputCoachingSafetyActivity.this);

        name = getIntent().getStringExtra("name");
        pidTarget = getIntent().getStringExtra("pid");
        glNrp = getIntent().getStringExtra("nrp");
        previewMode = getIntent().getIntExtra("preview", 0);
        getIntent().getStringExtra("kategori");

        dataJson = getIntent().getStringExtra("data");
        // trackData is only dereferenced when previewMode is 1, so callers opening a preview must
        // pass the "data" extra.
        trackData = new Gson().fromJson(dataJson, ClsTrackSafety.Datum.class);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Coaching Counseling Safety Leadership");
        }

        dateInput = findViewById(R.id.edt_tanggal);
        glNameInput = findViewById(R.id.edt_nama_gl);
        themaInput = findViewById(R.id.edt_tema);
        nrpInput = findViewById(R.id.edt_nrp);
        subordinatNameInput = findViewById(R.id.edt_nama_subordinat);
        positionInput = findViewById(R.id.edt_jabatan);
        previewButton = findViewById(R.id.btn_preview);
        searchIcon = findViewById(R.id.iv_search);
        submitButton = findViewById(R.id.btn_submit);
        masterLayout = findViewById(R.id.ll_master);
        cameraLayout = findViewById(R.id.ll_camera);

        // The pattern gives a two-digit day, the default locale's short month name and a
        // four-digit year; the date is only displayed and is not part of the submitted map.
        String nowDate = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        glNameInput.setText(name);
        dateInput.setText(nowDate);

        // Preview hides capture, search and submit and disables only the theme field; the other
        // fields keep whatever state the layout gives them.
        if(previewMode == 1) {
            themaInput.setBackground(getResources().getDrawable(com.calnovik.onepama.R.drawable.bg_edt_disable));
            themaInput.setEnabled(false);
            cameraLayout.setVisibility(View.GONE);
            searchIcon.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);

            themaInput.setText(trackData.getTema());
            nrpInput.setText(trackData.getSubordinat_nrp());
            subordinatNameInput.setText(trackData.getSubordinat_nama());
            positionInput.setText(trackData.getSubordinat_jabatan());
            // The preview button appears only when the record carries an attachment, and
            // attachmentUrl then feeds the remote branch of the preview handler.
            if(trackData.getAttachment() != null){
                previewButton.setVisibility(View.VISIBLE);
                attachmentUrl = trackData.getAttachment();
            } else {
                previewButton.setVisibility(View.GONE);
            }
        }

        cameraLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CameraPicker cp = new CameraPicker();
                // The returned path is kept so onActivityResult can compress that same file after
                // the camera reports back with request code 1.
                pickedPath = cp.takePhoto(InputCoachingSafetyActivity.this, 1);
            }
        });

        //searchIcon & fetchData()
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData(InputCoachingSafetyActivity.this);
            }
        });

        //button Preview
        previewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // After a capture this session, the local compressed file is rebuilt from the
                // Pictures directory, uploadFolder and fileName and opened only if it exists.
                // Otherwise the stored attachmentUrl is opened.
                if (!TextUtils.isEmpty(pickedPath)) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + uploadFolder + fileName);
                    if (file.exists()) {
                        imagePath = file.getAbsolutePath();
                        Intent intent = new Intent(InputCoachingSafetyActivity.this, PreviewImage.class);
                        intent.putExtra("urls", "file://" + imagePath);
                        intent.putExtra("header", "Preview");
                        InputCoachingSafetyActivity.this.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(InputCoachingSafetyActivity.this, PreviewImage.class);
                    intent.putExtra("urls", attachmentUrl);
                    intent.putExtra("header", "Preview");
                    InputCoachingSafetyActivity.this.startActivity(intent);
                }
            }
        });

        //submitButton
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String e = "";
                // The theme is checked before the subordinate number, so only the first missing
                // field's message is shown; a photo is not required.
                if(TextUtils.isEmpty(themaInput.getText().toString())){
                    e = "Please enter Tema";
                } else if (TextUtils.isEmpty(nrpInput.getText().toString())){
                    e = "Please enter Nrp Subordinat belum Diisi";
                }
                if(!TextUtils.isEmpty(e)){
                    ApiContainer.showMessageDialog(InputCoachingSafetyActivity.this, e);
                } else{
                    // The request is sent only after the user accepts the confirmation dialog.
                    ApiContainer.showConfirmDialog(InputCoachingSafetyActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData(InputCoachingSafetyActivity.this);
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        if(menuItem.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Shows a progress dialog, then queues the subordinate-list request; SubordinatListCallback is
     * given the activity so it can act on this screen when the answer arrives.
     */
    public static void fetchData(final InputCoachingSafetyActivity activity) {
        ApiContainer.showTitledMainProgress(activity, activity.getResources().getString(R.string.please_wait), "Getting Data...");
        ApiClient.getFlusApi().getListSubordinatSl(activity.preferences.getString(("token"), "")).enqueue(new SubordinatListCallback(activity));
    }

    public static void submitData(final InputCoachingSafetyActivity activity) {
        ApiContainer.showTitledMainProgress(activity, activity.getResources().getString(R.string.please_wait), "Submit Data...");

        // pid_target and gl_nrp come from the launch extras. The attachment is null when no upload
        // has succeeded, since attachmentUrl is only set in preview mode or by uploadImage.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("pid_target", activity.pidTarget);
        stringStringHashMap.put("gl_nrp", activity.glNrp);

        stringStringHashMap.put("tema", activity.themaInput.getText().toString());
        stringStringHashMap.put("subordinat_nrp", activity.nrpInput.getText().toString());
        stringStringHashMap.put("attachment", activity.attachmentUrl);

        ApiClient.getFlusApi().postActivityAddSl(activity.preferences.getString(("token"), ""), stringStringHashMap).enqueue(new InputCoachingSafetyCallback(activity));
    }


    /**
     * Builds a full-screen popup for the given list and stores it in activity.popupWindow, where
     * other code holding the activity can reach it; DismissClickListener is given the activity for
     * the close icon.
     */
    public static void showUserPopup( final InputCoachingSafetyActivity activity, String title, List list){
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.temp_window_user, null);

        activity.popupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        ImageView closeButton = customView.findViewById(R.id.close);
        closeButton.setOnClickListener(new DismissClickListener(activity));

        ImageView IconSearch = customView.findViewById(R.id.search);
        EditText searchText = customView.findViewById(R.id.searchText);
        TextView txtTitle = customView.findViewById(R.id.txtTitle);
        txtTitle.setText(title);

        RecyclerView rvUser = customView.findViewById(R.id.recyclerUser);

        rvUser.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        final CoachingListAdapter donwloadedAdapter = new CoachingListAdapter(list, activity);
        rvUser.setAdapter(donwloadedAdapter);

        // The search icon is wired with the title and search box, and the watcher gets the adapter
        // so typed text can act on the shown list.
        IconSearch.setOnClickListener(new EditToggleClickListener(activity, txtTitle, searchText));
        searchText.addTextChangedListener(new SearchTextWatcher(activity, donwloadedAdapter));
        // The popup is anchored to masterLayout, centred with no offset.
        activity.popupWindow.showAtLocation(activity.masterLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the file at imagePath as one multipart part named "files" under its own file name,
     * with the stored token.
     */
    public void uploadImage() {
        ApiContainer.showMainProgress(this, "Upload Images....");
        File file = new File(imagePath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
        ApiClient.getUploadService().uploadCncSl(preferences.getString(("token"), ""), part).enqueue(new Callback<ClsReturnFotoSafety>() {
            @Override
            public void onResponse(Call<ClsReturnFotoSafety> call, Response<ClsReturnFotoSafety> response) {
                try {
                    // Any exception from dismissing the progress dialog is swallowed, so the
                    // response is still handled even if the dialog is missing.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignore) {
                }
                // On HTTP success with status true, the returned filename becomes attachmentUrl
                // and preview is enabled. Status false only shows the remark. An error or empty
                // body offers a retry that resends the same imagePath.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        ApiContainer.showInfoMessage2(InputCoachingSafetyActivity.this, response.body().getRemark());
                        attachmentUrl = response.body().getFilename();
                        previewButton.setVisibility(View.VISIBLE);
                    } else {
                        ApiContainer.showInfoMessage2(InputCoachingSafetyActivity.this, response.body().getRemark());
                    }
                } else {
                    ApiContainer.showRetryDialog(InputCoachingSafetyActivity.this, "Info", response.message(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            uploadImage();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFotoSafety> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ignore) {
                }
                // A network failure shows the throwable's message with the same retry that calls
                // uploadImage again.
                ApiContainer.showRetryDialog(InputCoachingSafetyActivity.this, "Info", t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        uploadImage();
                    }
                });
            }
        });

    }
}
