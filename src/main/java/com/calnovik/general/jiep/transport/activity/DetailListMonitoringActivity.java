/*
 * Shows one fuel-monitoring record passed in as JSON and lets the user act on it, either by
 * following it up or by opening the PICA input or resetting the odometer. onCreate decodes the
 * "detailData" extra into datum, fills read-only fields from it, and uses the "selectBtn" extra to
 * pick which set of buttons is visible. The follow-up and reset requests are static methods that
 * take the activity. They swap the form for progressLayout and send datum's sheet id and equipment
 * number with the "token" preference, and callback classes handle the replies. The photo for a
 * reset goes from onActivityResult to uploadImage, which compresses it and posts it as multipart.
 */
package com.calnovik.general.jiep.transport.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.model.ClsReturnPostFuelMonitoring;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;

import app.util.ApiContainer;
import app.transport.callback.KeyboardDismissListener;
import app.transport.callback.OdometerConfirmListener;
import app.transport.callback.OdometerSubmitCallback;
import app.transport.callback.MonitoringUploadCallback;
import app.transport.callback.MonitoringCallback;
import app.transport.callback.KeyboardDismissClickListener;
import app.transport.callback.DetailOptionsClickListener;
import app.auth.account.DateFormatter;
import app.auth.account.ContentUriCopier;
import app.auth.account.ImageCompressor;
import app.auth.account.PhotoSourceSheet;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class DetailListMonitoringActivity  extends AppCompatActivity {
    public Button followUpButton;
    public Button inputPicaButton;

    public Button resetKmButton;

    public EditText noLambungInput;

    public EditText unitTypeInput;

    public EditText supplierInput;

    public EditText odometerInput;

    public EditText districtInput;

    public EditText fuelRatioInput;

    public LinearLayout buttonSiteLayout;
    public LinearLayout masterLayout;
    public ClsReturnPostFuelMonitoring.Datum datum;
    public SharedPreferences preferences;
    public String detailData;
    public int selectedButton;
    public ProgressDialog progressDialog;
    public PopupWindow resetPopup;
    /**
     * Request codes checked in onActivityResult: 1 is the camera and 2 is the gallery.
     */
    public static int requestCamera = 1;
    public static int requestGallery = 2;
    public PhotoSourceSheet dialogHelper;
    /**
     * imagePath is the source photo that uploadImage compresses; resetEvidence is read by resetKm
     * and sent as "reset_evidence".
     */
    public String imagePath, resetEvidence;

    /**
     * Target folder handed to ImageCompressor.compress; uploadFilePath receives the path it
     * returns.
     */
    public String monitoringPath = "/Acme/Monitoring/";
    public String uploadFilePath;

    public LinearLayout progressLayout;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera branch does not assign imagePath, so it must already hold the capture path
        // from before the camera was started. Results other than RESULT_OK are ignored.
        if (requestCode == requestCamera && resultCode == RESULT_OK) {
            uploadImage();
        } else if (requestCode == requestGallery && resultCode == RESULT_OK) {
            // The gallery gives a content URI, not a file. It is copied into the cache under a
            // name built from the current time to the second, so uploadImage can open it with
            // File.
            Uri uri = data.getData();
            String originalFilename = DateFormatter.formatNow("yyyyMMddHHmmss") + ".jpg";

            ContentUriCopier copier = new ContentUriCopier();
            imagePath = copier.copyUriToCache(this, uri, originalFilename);

            uploadImage();
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_list_monitoring);
        // The same "opage" preferences supply the "token" for every request made from this
        // activity.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // 0 shows only the follow-up button and 1 shows only the site buttons (PICA and reset KM).
        // Any other value leaves the visibility set in the layout.
        selectedButton = getIntent().getIntExtra("selectBtn", 0);
        try {
            detailData = getIntent().getStringExtra("detailData");
            // A JSON parse failure is only printed, and the code below still reads datum.
            datum = new Gson().fromJson(detailData, ClsReturnPostFuelMonitoring.Datum.class);
        } catch (Exception e){
            e.printStackTrace();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Follow Up Devisiasi Fuel");
        }

        noLambungInput = findViewById(R.id.edt_no_lambung);
        unitTypeInput = findViewById(R.id.edt_jenis_unit);
        supplierInput = findViewById(R.id.edt_supplier);
        odometerInput = findViewById(R.id.edt_odometer);
        districtInput = findViewById(R.id.edt_distrik);
        fuelRatioInput = findViewById(R.id.edt_ful_ratio);
        followUpButton = findViewById(R.id.btn_follow_up);
        inputPicaButton = findViewById(R.id.btn_input_pica);
        resetKmButton = findViewById(R.id.btn_reset_km);
        buttonSiteLayout = findViewById(R.id.lnr_button_site);
        masterLayout = findViewById(R.id.ll_master);
        // Unlike the other views, this id comes from the com.calnovik.onepama R class.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);

        if (selectedButton == 0) {
            followUpButton.setVisibility(View.VISIBLE);
            buttonSiteLayout.setVisibility(View.GONE);
        } else if (selectedButton == 1) {
            followUpButton.setVisibility(View.GONE);
            buttonSiteLayout.setVisibility(View.VISIBLE);
        }

        noLambungInput.setText(ApiContainer.nullToBlank(datum.getEquipment_number()));
        unitTypeInput.setText(ApiContainer.nullToBlank(datum.getEquip_type()));
        supplierInput.setText(ApiContainer.nullToBlank(datum.getSupplier()));
        odometerInput.setText(ApiContainer.nullToBlank(String.valueOf(datum.getOdometer())));
        // Numbers pass through String.valueOf before the null-or-blank helpers are applied.
        // District and fuel ratio fall back to "-", while the other fields go through nullToBlank.
        fuelRatioInput.setText(ApiContainer.valueOrNotAvailable(String.valueOf(datum.getFuel_ratio()), "-"));
        districtInput.setText(ApiContainer.valueOrNotAvailable(datum.getDstrct_code(), "-"));

        followUpButton.setOnClickListener(followUpClickListner());
        inputPicaButton.setOnClickListener(inputPicaClickListener());
        resetKmButton.setOnClickListener(resetKmClickListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // After finishing, the event is still passed to super, and its result is returned.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private View.OnClickListener followUpClickListner(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiContainer.showConfirmWithCancel(DetailListMonitoringActivity.this, "Konfirmasi",
                        "Apakah Anda yakin untuk meproses data ini ?", "Ya", "Tidak",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // followUp runs only from the dialog's "Ya" button. The cancel
                                // action is null.
                                followUp(DetailListMonitoringActivity.this);
                            }
                        }, null);
            }
        };
    }

    private View.OnClickListener inputPicaClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                Intent intent = new Intent(DetailListMonitoringActivity.this, InputPicaActivity.class);
                // datum is serialised again so InputPicaActivity receives it in the same
                // "detailData" form this screen reads. This activity then finishes, so back
                // navigation does not return here.
                intent.putExtra("detailData", gson.toJson(datum));
                intent.putExtra("iputPica", 1);
                startActivity(intent);
                finish();
            }
        };
    }

    private View.OnClickListener resetKmClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetKmPopup(DetailListMonitoringActivity.this);

            }
        };
    }

    /**
     * Static so callback classes holding the activity can call it. It hides the form and the
     * follow-up button before the call, and any restoring of the views is left to
     * MonitoringCallback.
     */
    public static void followUp(DetailListMonitoringActivity activity){
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);
        activity.followUpButton.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("bulk_mat_usage_sht_id", activity.datum.getBulk_mat_usage_sht_id());
        params.put("equipment_number", activity.datum.getEquipment_number());

        ApiContainer.createTransmanService().followUpFuelMonitoring(
                activity.preferences.getString("token", ""), params)
                .enqueue(new MonitoringCallback(activity));
    }

    public static void showResetKmPopup(DetailListMonitoringActivity activity) {
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the popup's own MATCH_PARENT size below decides its
        // bounds.
        View popupView = inflater.inflate(R.layout.item_view_reset_km, null);
        activity.resetPopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        ImageView endTransitCloseButton = popupView.findViewById(R.id.close);
        ImageView endTransitCameraButton = popupView.findViewById(R.id.iv_camera);
        EditText endTransitNotesInput = popupView.findViewById(R.id.edt_problem);
        Button endTransitApproveButton = popupView.findViewById(R.id.btn_approve);
        Button endTransitRejectButton = popupView.findViewById(R.id.btn_reject);
        TextView title = popupView.findViewById(R.id.txtTitle);

        title.setText("Reset KM");

        // Focusable is needed so the notes EditText inside the popup can take keyboard input.
        activity.resetPopup.setFocusable(true);
        activity.resetPopup.update();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(endTransitNotesInput, InputMethodManager.SHOW_IMPLICIT);

        endTransitCloseButton.setOnClickListener(new KeyboardDismissClickListener(activity));
        endTransitCameraButton.setOnClickListener(new DetailOptionsClickListener(activity));
        endTransitRejectButton.setOnClickListener(new KeyboardDismissListener(activity));
        // The approve listener gets the notes field, which holds the text it reads. The close,
        // camera and reject buttons get only the activity.
        endTransitApproveButton.setOnClickListener(new OdometerConfirmListener(activity, endTransitNotesInput));
        // Centred over masterLayout, which only supplies the window token, so masterLayout must
        // already be attached when the reset button is tapped.
        activity.resetPopup.showAtLocation(activity.masterLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Same view swap as followUp. It also sends newOdometer and resetEvidence, and this class
     * never assigns resetEvidence, so the value set before the call is sent, or null. newOdometer
     * is also given to OdometerSubmitCallback for use when the reply arrives.
     */
    public static void resetKm(DetailListMonitoringActivity activity, Double newOdometer) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);
        activity.followUpButton.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("bulk_mat_usage_sht_id", activity.datum.getBulk_mat_usage_sht_id());
        params.put("equipment_number", activity.datum.getEquipment_number());
        params.put("new_odometer", newOdometer);
        params.put("reset_evidence", activity.resetEvidence);

        ApiContainer.createTransmanService().resetOdometer(
                activity.preferences.getString("token", ""), params)
                .enqueue(new OdometerSubmitCallback(activity, newOdometer));
    }

    public void uploadImage() {
        ImageCompressor dimageCompressor = new ImageCompressor();
        // The compressed copy, not imagePath, is the file that gets uploaded.
        uploadFilePath = dimageCompressor.compress(this, imagePath, monitoringPath);

        // Kept in a field rather than a local so code outside this method, such as the upload
        // callback, can reach it. It is not cancelable, so the user cannot dismiss it while the
        // request runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        final ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(
                android.R.id.progress);
        // Tints the spinner of the dialog that is already showing. findViewById only finds
        // android.R.id.progress after show() has built the dialog's views.
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        File file = new File(uploadFilePath);

        RequestBody filesBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> part = new ArrayList<MultipartBody.Part>();

        // Adds the file to part under the "files" field and returns the media type used for the
        // plain-text token part below.
        MediaType textType = ViewUtils.createFilePart(file, "files", filesBody, part, "text/plain");

        String formattedID = preferences.getString("token", "");
        RequestBody id = RequestBody.create(textType, formattedID);

        ApiClient.getUploadService().uploadFuelnm(id, part).enqueue(new MonitoringUploadCallback(this));
    }

}
