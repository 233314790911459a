package com.calnovik.general.jiep.cnm.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnc_daily;
import com.calnovik.onepama.table.general.tbl_cnc_monthly;
import com.calnovik.onepama.table.general.tbl_cnc_overspeed;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.SessionChecker;
import cnm.callbacks.FormResponseCallback;
import cnm.callbacks.FormSpinnerListener;
import app.auth.account.DateFormatter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that onCreate can register the activity itself on the photo
 * area, the photo preview, the cancel icon and the buttons; all of those clicks arrive in onClick
 * and are told apart by view id.
 */
public class CNCForm extends AppCompatActivity implements View.OnClickListener {


    /**
     * Row containers for the optional fields. updateFormVisibility first hides most of them and
     * then shows the ones that belong to the current kind and flagDaily, so a reload never leaves
     * rows from an earlier kind showing.
     */
    public LinearLayout pointMorLayout, atrLayout, speedLayout, locationLayout, pointLayout, fpiLayout, estActLayout, pointDisciplineLayout, pointMachLayout, pointProductivityLayout, pointSafetyLayout, pointVersaLayout,
            speedAvgLayout, cycleSpeedLayout, ritasiActualLayout, speedActualLayout, loaderLayout, cycleFleetLayout, cycleTimeActLayout, estFleetLayout, payloadActualLayout, lstFleetLayout, loadingTimeLayout, materialLayout, cnLayout, deptCodeLayout;
    public RelativeLayout dateSpinnerLayout;
    /**
     * Form state shared by loadRecord, save, submitData and the photo methods. kind picks the
     * table in every method, and pid ties the form to its rows; an empty pid makes save create a
     * new UUID and a new row. photoFileName holds only the file name inside Pictures/1Pama, while
     * previewPath holds the full local path that is used for the upload and the preview.
     */
    public String photoFileName, recommendationDate, nrp, employeeName, modifiedDate, modifiedBy, selectedRecommendationDate, flagDaily, temaCnm, kualitasGl, permasalahan, solusiKomitmen, filePhoto, previewPath, modifiedDatePrefix, currentDate, periode, kind, district, pid, deptCode, locationName, cnUnit, material, glSuperiorNrp, glSuperiorName, loader;
    /**
     * Copied from the loaded row for display. For cnc and cncmtd, save writes fpiAvg and achAtr
     * back. The cncmtd loader and hauler values are only shown: save does not write them, so an
     * updated row keeps whatever it already stored for them.
     */
    public float fpiAvg, achAtr, cycleTime, cycleSpeed, cycleSpeedFleet, estAct, loadingTime, estFleet, lstFleet, payload, haulerSpeed, draratixAct;
    /**
     * Filled by submitData, just before sending, with every row of the current pid from the table
     * that matches kind. Only one of the three lists is used for a given kind.
     */
    public List<tbl_cnc_monthly> monthlyRecords = new ArrayList<>();
    public List<tbl_cnc_daily> dailyRecords = new ArrayList<>();
    public List<tbl_cnc_overspeed> overspeedRecords = new ArrayList<>();
    /**
     * Three index-aligned lists that onCreate builds when status is 1, newest modifieddate first,
     * so position i in each list refers to the same row. modifiedDateLabels feeds the spinner and
     * keeps only the yyyy-MM-dd part of each stored timestamp, while modifiedDates keeps the full
     * value needed for an exact match.
     */
    public List<String> modifiedDateLabels = new ArrayList<>();
    public List<String> modifiedDates = new ArrayList<>();
    public List<String> recommendationDates = new ArrayList<>();
    public EditText problemInput, solutionInput;
    public Spinner dateSpinner;
    /**
     * SugarRecord id of the loaded row. When pid is set, save passes it to findById so that the
     * existing row is updated in place instead of a new one being inserted.
     */
    public long rowId;
    public float pointMor, pointDailyReport, pointDiscipline, pointMachAppl, pointProductivity, pointSafety, pointVersa;
    public double overspeed, speedAvg;
    /**
     * status comes from the intent: 1 lists the saved versions in the spinner, and any other value
     * loads the single row whose status equals it. flag and isRecommendation are copied from the
     * row and written back unchanged by save. hasNewEntry is set to 1 by loadRecord and read by
     * onCreateOptionsMenu.
     */
    public int status, flag, isRecommendation, hasNewEntry;
    public CheckBox cbA, cbB, cbC, cbD, cbE, cbF, cbG, cbH, cbI, cbJ, cbK, cbL, cbM, cbN, cbOther;
    public Button uploadButton, tryAgainButton, saveDraftButton;
    public ProgressDialog progressDialog;
    public ImageView photoView, cancelFotoButton, statusImage;
    public TextView nrpLabel, nameLabel, recommendationLabel, fpiAvgLabel, cycleFleetLabel, speedAvgLabel, speedLabel,
            cycleTimeActLabel, dateLabel, loadingTimeLabel, estFleetLabel, locationLabel, atrLabel, pointProductivityLabel, pointMorLabel, pointDailyReportLabel, pointDisciplineLabel, pointMachApplLabel, lstFleetLabel, materialLabel, payloadActualLabel, cnLabel, ritasiActualLabel, speedActualLabel, loaderLabel, fpiActLabel, deptLabel;
    public TextView photoNameLabel, estActTitle, payloadTitle, fpiAvgTitle, cycleSpeedLabel, monthLabel;
    public TextView pointSafetyLabel, pointVersaLabel;
    public LinearLayout buttonLayout, preFotoLayout, ambilFotoLayout, pointV2Layout, recommendationDateLayout;
    public ArrayAdapter<String> dateAdapter; // Declare dateAdapter at the class level
    //ShimmerFrameLayout
    public ShimmerFrameLayout photoShimmer;
    /**
     * Absolute path of the empty file that createImageFile makes for the camera to write into.
     * onActivityResult reads it after the camera returns, so createImageFile must have run first.
     */
    public String capturedPath;
    /**
     * Codes currently ticked, in the order they were ticked; buildSelections joins them into
     * temaCnm. Adding appends even if the code is already present, and removing drops only the
     * first match.
     */
    public ArrayList<String> selectedTema;
    /**
     * Same bookkeeping as selectedTema for the J to N boxes; buildSelections joins it into
     * kualitasGl.
     */
    public ArrayList<String> selectedKualitas;
    public SessionChecker sessionHelper;
    /**
     * Private preferences named opage. The request token is read from the key token, and an empty
     * string is sent when it is missing.
     */
    public SharedPreferences prefs;


    /**
     * Static entry point to showDialogInfo for code that holds a CNCForm reference.
     */
    public static void showInfo(CNCForm activity, String message) {
        activity.showDialogInfo(message);
    }


    /**
     * Ticks the J to N boxes named in a comma-separated stored value and appends every token to
     * selectedKualitas. For example, "J,L" checks cbJ and cbL and yields the list [J, L]. stored
     * must not be null. An empty string splits into one empty token, which is appended and later
     * joins back to an empty kualitasGl.
     */
    public final void applyKualitas(String stored) {

        String[] valArray = stored.split(",");

        for (int x = 0; x <= valArray.length - 1; x++) {

            if (valArray[x].equals("J")) {

                cbJ.setChecked(true);

            } else if (valArray[x].equals("K")) {

                cbK.setChecked(true);

            } else if (valArray[x].equals("L")) {

                cbL.setChecked(true);

            } else if (valArray[x].equals("M")) {

                cbM.setChecked(true);

            } else if (valArray[x].equals("N")) {

                cbN.setChecked(true);

            }
            // Appended even when the token matches no box, so buildSelections rebuilds the stored
            // value token for token.
            selectedKualitas.add(valArray[x]);
        }
    }

    public final void applyTema(String stored) {

        String[] valArray = stored.split(",");

        for (int x = 0; x <= valArray.length - 1; x++) {

            if (valArray[x].equals("A")) {

                cbA.setChecked(true);

            } else if (valArray[x].equals("B")) {

                cbB.setChecked(true);

            } else if (valArray[x].equals("C")) {

                cbC.setChecked(true);

            } else if (valArray[x].equals("D")) {

                cbD.setChecked(true);

            } else if (valArray[x].equals("E")) {

                cbE.setChecked(true);

            } else if (valArray[x].equals("F")) {

                cbF.setChecked(true);

            } else if (valArray[x].equals("G")) {

                cbG.setChecked(true);

            } else if (valArray[x].equals("H")) {

                cbH.setChecked(true);

            } else if (valArray[x].equals("I")) {

                cbI.setChecked(true);

            } else if (valArray[x].equals("Other")) {

                cbOther.setChecked(true);

            }
            // Every token goes into the list whether or not a box matched it, in the same way as
            // applyKualitas.
            selectedTema.add(valArray[x]);
        }
    }

    //BEGIN LOCK_UNLOCK_CHECKBOX
    public void enableAllChecks() {

        // Re-enables all fifteen boxes and leaves their checked state alone. Both unlockForm and
        // the Add New menu item call it, and the overspeed paths then disable the tema boxes
        // again.
        cbA.setEnabled(true);
        cbB.setEnabled(true);
        cbC.setEnabled(true);
        cbD.setEnabled(true);
        cbE.setEnabled(true);
        cbF.setEnabled(true);
        cbG.setEnabled(true);
        cbH.setEnabled(true);
        cbI.setEnabled(true);
        cbJ.setEnabled(true);
        cbK.setEnabled(true);
        cbL.setEnabled(true);
        cbM.setEnabled(true);
        cbN.setEnabled(true);
        cbOther.setEnabled(true);

    }

    /**
     * Unchecks every box but leaves selectedTema and selectedKualitas untouched. setChecked does
     * not count as a click, so onCheckBoxClick is not called, and callers that need the lists in
     * step clear them separately.
     */
    public void clearAllChecks() {

        cbA.setChecked(false);
        cbB.setChecked(false);
        cbC.setChecked(false);
        cbD.setChecked(false);
        cbE.setChecked(false);
        cbF.setChecked(false);
        cbG.setChecked(false);
        cbH.setChecked(false);
        cbI.setChecked(false);
        cbJ.setChecked(false);
        cbK.setChecked(false);
        cbL.setChecked(false);
        cbM.setChecked(false);
        cbN.setChecked(false);
        cbOther.setChecked(false);

    }
    //END LOCK_UNLOCK_CHECKBOX

    public void buildSelections() {

        // Rebuilds both strings from scratch by joining the lists with commas and no trailing
        // comma. For example, [A, D, Other] becomes "A,D,Other", and an empty list gives "". Both
        // onClick branches call this before checkMandatory, which reads the result.
        temaCnm = "";
        kualitasGl = "";

        for (int y = 0; y <= selectedTema.size() - 1; y++) {

            temaCnm = temaCnm + selectedTema.get(y);

            if (y < selectedTema.size() - 1) {

                temaCnm = temaCnm + ",";

            }
        }
        for (int z = 0; z <= selectedKualitas.size() - 1; z++) {

            kualitasGl = kualitasGl + selectedKualitas.get(z);

            if (z < selectedKualitas.size() - 1) {

                kualitasGl = kualitasGl + ",";

            }
        }
    }

    /**
     * Returns the message for the first missing input, checked in the order problem text, solution
     * text, tema, kualitas, photo name. An empty string means every check passed. temaCnm and
     * kualitasGl are only current after buildSelections.
     */
    public final String checkMandatory() {

        if (TextUtils.isEmpty(problemInput.getText().toString())) return "Please enter Permasalahan yang dihadapi";
        else if (TextUtils.isEmpty(solutionInput.getText().toString())) return "Please enter Solusi & Komitmen";
        else if (TextUtils.isEmpty(temaCnm)) return "Please choose Tema CnM";
        else if (TextUtils.isEmpty(kualitasGl)) return "Please choose Kualitas GL Pembina";
        else if (TextUtils.isEmpty(photoFileName)) return "Please upload Foto Validasi";
        return "";

    }

    /**
     * Sends all rows with the current pid for the current kind, together with the stored token,
     * and marks them as sent on success. On a network failure or a non-success HTTP code it offers
     * a retry that calls this method again from scratch, so the rows are read again each time.
     */
    public void submitData() {

        ApiContainer.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");

        Call<ReturnValue> call;

        // kind must be one of the three known values; each one picks both the table that is read
        // and the API method that is called.
        if (kind.equals("cnc")) {

            // The pid is passed as a bound parameter, so every version row sharing that pid is
            // sent in one request.
            monthlyRecords = SugarRecord.findWithQuery(tbl_cnc_monthly.class, "select * from TBLCNCMONTHLY where pid = ?", String.valueOf(pid));
            call = ApiClient.getService().submitCncEnch(prefs.getString("token", ""), monthlyRecords);

        } else if (kind.equals("cncmtd")) {

            dailyRecords = SugarRecord.findWithQuery(tbl_cnc_daily.class, "select * from TBLCNCDAILY where pid = ?", String.valueOf(pid));
            call = ApiClient.getService().submitCncMtdEnch(prefs.getString("token", ""), dailyRecords);

        } else if (kind.equals("cncoverspeed")) {

            overspeedRecords = SugarRecord.findWithQuery(tbl_cnc_overspeed.class, "select * from tblcncoverspeed where pid = ?", String.valueOf(pid));
            call = ApiClient.getService().submitCncSpeed(prefs.getString("token", ""), overspeedRecords);

        } else {

            call = null;

        }

        // Retrofit delivers these callbacks on the main thread, which lets them show dialogs and
        // finish the activity directly.
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> request, Throwable t) {
                // The dismiss that follows runs inside a try so that a failing dismiss of the
                // shared progress dialog cannot stop the retry dialog flow.
                ApiContainer.showLostDialog(CNCForm.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        submitData();
                    }
                });
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception e) {
                    // ignored
                }
            }

            @Override
            public void onResponse(Call<ReturnValue> request, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue mBody = response.body();
                    // A successful HTTP response can still be rejected by the server; only a true
                    // status in the body marks the rows as sent.
                    if (mBody.isStatus()) {
                        if (kind.equals("cnc")) {
                            // Status 1 is the value loadRecord treats as sent: such rows open
                            // locked and show the ic_cloud_queue icon.
                            SugarRecord.executeQuery("UPDATE TBLCNCMONTHLY SET status = 1 where pid = ?", String.valueOf(pid));
                        } else if (kind.equals("cncmtd")) {
                            SugarRecord.executeQuery("UPDATE TBLCNCDAILY SET status = 1 where pid = ?", String.valueOf(pid));
                        } else if (kind.equals("cncoverspeed")) {
                            SugarRecord.executeQuery("UPDATE tblcncoverspeed SET status = 1 where pid = ?", String.valueOf(pid));
                        }
                        // The activity finishes only when the user confirms the success dialog,
                        // not as soon as the response arrives.
                        ApiContainer.showSuccessWithCallback(CNCForm.this, mBody.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                finish();
                            }
                        });
                    } else {
                        // A rejection shows the server's remarks and leaves the rows at their
                        // current status, so they can be sent again.
                        new SnackbarHelper(CNCForm.this, mBody.getRemarks(), "merah");
                    }
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {
                        // ignored
                    }
                } else {
                    // Non-success HTTP codes get the same retry dialog as a network failure.
                    ApiContainer.showLostDialog(CNCForm.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            submitData();
                        }
                    });
                    try {
                        ApiContainer.progressDialog.dismiss();
                    } catch (Exception e) {
                        // ignored
                    }
                }
            }
        });
    }

    /**
     * Handles the camera result: the full-size capture in app storage is resized and written again
     * into the public Pictures/1Pama folder, and that copy becomes the preview and upload file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 102 must match the request code that openCamera passes to startActivityForResult; a
        // cancelled capture returns a result other than RESULT_OK and is ignored.
        if (requestCode == 102 && resultCode == RESULT_OK) {

            StringBuilder folderPath = new StringBuilder();
            folderPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            // The target folder is Pictures/1Pama in shared external storage, which is also where
            // cancelFoto deletes from and where loadPhoto looks for existing files.
            String root2 = folderPath.append(File.separator).append("1Pama").toString();
            File destination = new File(root2);
            if (!destination.exists()) {
                destination.mkdir();

            }

            try {
                String imageFolderPath = capturedPath;
                File imagefile = new File(imageFolderPath);
                // The copy keeps the name of the captured file, so photoFileName names both the
                // app-storage original and the public copy, which is what lets cancelFoto delete
                // both.
                String destinationPath = destination.getAbsolutePath() + File.separator + imagefile.getName();

                File parent = new File(destinationPath).getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(destinationPath);
                    // The image is passed to DateFormatter.resize with a 640 by 480 bound and
                    // written as JPEG at quality 50 straight into the stream.
                    Bitmap resized = DateFormatter.resize(imagefile, 640, 480);
                    resized.compress(Bitmap.CompressFormat.JPEG, 50, fos);


                } finally {
                    // The stream is flushed and closed even when resizing or compressing throws,
                    // before the outer catch logs the error.
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }

                }

                File resizedFile = new File(destinationPath);
                previewPath = resizedFile.getAbsolutePath();
                preFotoLayout.setVisibility(View.VISIBLE);
                // Strips the public folder prefix from the path. For example, a path ending in
                // Pictures/1Pama/abc_123.jpg leaves abc_123.jpg, which is the name save stores and
                // the name that cancelFoto and loadPhoto later rebuild the path from.
                photoFileName = previewPath.replace(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "1Pama" + "/", "");
                photoNameLabel.setText(photoFileName);
                // The application context is used so the Glide request is not tied to this
                // activity's lifecycle.
                Glide.with(getApplicationContext()).load(resizedFile).into(photoView);

            } catch (Exception e) {
                // Any failure only logs the error, so photoFileName and previewPath keep their
                // earlier values.
                e.printStackTrace();
            }

        }
    }


    public void onCheckBoxClick(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        switch (view.getId()) {
            case R.id.cb_A:
                if (checked) {
                    this.selectedTema.add("A");
                    return;
                } else {
                    this.selectedTema.remove("A");
                    return;
                }
            case R.id.cb_B:
                if (checked) {
                    this.selectedTema.add("B");
                    return;
                } else {
                    this.selectedTema.remove("B");
                    return;
                }
            case R.id.cb_C:
                if (checked) {
                    this.selectedTema.add("C");
                    return;
                } else {
                    this.selectedTema.remove("C");
                    return;
                }
            case R.id.cb_D:
                if (checked) {
                    this.selectedTema.add("D");
                    return;
                } else {
                    this.selectedTema.remove("D");
                    return;
                }
            case R.id.cb_E:
                if (checked) {
                    this.selectedTema.add("E");
                    return;
                } else {
                    this.selectedTema.remove("E");
                    return;
                }
            case R.id.cb_F:
                if (checked) {
                    this.selectedTema.add("F");
                    return;
                } else {
                    this.selectedTema.remove("F");
                    return;
                }
            case R.id.cb_G:
                if (checked) {
                    this.selectedTema.add("G");
                    return;
                } else {
                    this.selectedTema.remove("G");
                    return;
                }
            case R.id.cb_H:
                if (checked) {
                    this.selectedTema.add("H");
                    return;
                } else {
                    this.selectedTema.remove("H");
                    return;
                }
            case R.id.cb_I:
                if (checked) {
                    this.selectedTema.add("I");
                    return;
                } else {
                    this.selectedTema.remove("I");
                    return;
                }
            case R.id.cb_J:
                if (checked) {
                    this.selectedKualitas.add("J");
                    return;
                } else {
                    this.selectedKualitas.remove("J");
                    return;
                }
            case R.id.cb_K:
                if (checked) {
                    this.selectedKualitas.add("K");
                    return;
                } else {
                    this.selectedKualitas.remove("K");
                    return;
                }
            case R.id.cb_L:
                if (checked) {
                    this.selectedKualitas.add("L");
                    return;
                } else {
                    this.selectedKualitas.remove("L");
                    return;
                }
            case R.id.cb_M:
                if (checked) {
                    this.selectedKualitas.add("M");
                    return;
                } else {
                    this.selectedKualitas.remove("M");
                    return;
                }
            case R.id.cb_N:
                if (checked) {
                    this.selectedKualitas.add("N");
                    return;
                } else {
                    this.selectedKualitas.remove("N");
                    return;
                }
            // Other belongs to the tema group even though it is listed after the kualitas boxes.
            case R.id.cb_Other:
                if (checked) {
                    this.selectedTema.add("Other");
                    return;
                } else {
                    this.selectedTema.remove("Other");
                    return;
                }
            default:
                return;
        }

    }



    @Override
    public void onClick(final View v) {

        switch (v.getId()) {

            case R.id.btn_save_draft:

                // The selections are rebuilt before validation so that checkMandatory sees the
                // current ticks and not values left over from loadRecord.
                buildSelections();
                String msg = checkMandatory();

                if (!TextUtils.isEmpty(msg)) {

                    showDialogInfo(msg);
                    return;
                }

                // Saving only starts from the Yes button; No closes the dialog and changes
                // nothing.
                final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure the data is correct?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // false means save writes the row locally and then finishes the activity
                        // without uploading.
                        save(CNCForm.this, false);
                    }
                });
                dialog.setNegativeButton("No", null);
                dialog.show();

                break;

            case R.id.btn_upload:

                buildSelections();
                msg = checkMandatory();

                if (!TextUtils.isEmpty(msg)) {

                    showDialogInfo(msg);
                    return;
                }

                // The upload needs a real local file at previewPath, which photoFileName alone
                // does not guarantee, for example after a stored name whose download has not
                // finished.
                if (TextUtils.isEmpty(previewPath)) {

                    showDialogInfo("Please upload Foto Validasi");
                    return;
                }

                final LovelyStandardDialog d = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                d.setTopColorRes(R.color.colorPrimary);
                d.setButtonsColorRes(R.color.colorPrimary);
                d.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                d.setTitle("Confirm");
                d.setMessage("Are you sure the data is correct?");
                d.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // true means save writes the row and then uploads the file at previewPath.
                        save(CNCForm.this, true);
                    }
                });
                d.setNegativeButton("No", null);
                d.show();

                break;

            case R.id.lnr_ambil_foto:

                // Up to S_V2, storage write permission is requested together with the camera; on
                // newer versions only the camera is requested. openCamera runs only when request
                // returns true.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {

                    PermissionRequester camera_file = new PermissionRequester(this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);

                    if (camera_file.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

                        openCamera();

                    }

                } else {

                    PermissionRequester camera = new PermissionRequester(this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);

                    if (camera.request(new String[]{Manifest.permission.CAMERA})) {

                        openCamera();

                    }
                }
                break;

            case R.id.cancelFoto:
                // Deletes the app-storage capture and the public 1Pama copy, which share the same
                // name, and then resets the photo area so a new picture can be taken.
                File localFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + photoFileName);
                localFile.delete();
                StringBuilder filename = new StringBuilder();
                filename.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());

                String real_path = filename.append(File.separator).append("1Pama/").append(photoFileName).toString();
                new File(real_path).delete();

                preFotoLayout.setVisibility(View.GONE);
                ambilFotoLayout.setVisibility(View.VISIBLE);
                // Clearing the name makes checkMandatory report the missing photo again.
                photoFileName = "";
                break;

            case R.id.hasilFoto:
                Intent intent = new Intent(this, ImageViewBanner.class);
                intent.putExtra("urls", "file://" + previewPath);
                intent.putExtra("header", "Preview");
                startActivity(intent);
                break;

            default:
                break;

        }
    }


    /**
     * Builds the form from the intent extras. With status 1 it fills the version spinner and
     * leaves loading to FormSpinnerListener; with any other status it loads the single row at
     * once. The session check runs last.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cncform);

        // Read here before anything else because save and submitData take the token from it.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("CNC Form");

        }

        // The lists are created before any loading because applyTema, applyKualitas and
        // onCheckBoxClick add to them.
        selectedTema = new ArrayList<>();
        selectedKualitas = new ArrayList<>();
        photoShimmer = findViewById(R.id.shmrf_foto);
        statusImage = findViewById(R.id.img_status);
        pointMorLayout = findViewById(R.id.lnr_point_mor);
        dateSpinnerLayout = findViewById(R.id.rlt_spnTanggal);
        atrLayout = findViewById(R.id.lnr_atr);
        speedLayout = findViewById(R.id.lnr_speed);
        locationLayout = findViewById(R.id.lnr_lokasi);
        pointLayout = findViewById(R.id.lnr_point);
        fpiLayout = findViewById(R.id.lnr_fpi);
        fpiActLabel = findViewById(R.id.fpi_act);
        estActLayout = findViewById(R.id.lnr_EST_act);
        cancelFotoButton = findViewById(R.id.cancelFoto);
        photoNameLabel = findViewById(R.id.nama_foto);
        pointMorLabel = findViewById(R.id.point_mor);
        pointDailyReportLabel = findViewById(R.id.point_daily_report);
        pointDisciplineLabel = findViewById(R.id.point_discipline);
        pointMachApplLabel = findViewById(R.id.point_mach_appl);
        pointProductivityLabel = findViewById(R.id.point_productivity);
        pointSafetyLabel = findViewById(R.id.point_safety);
        pointVersaLabel = findViewById(R.id.point_versa);
        speedLabel = findViewById(R.id.tv_speed);
        locationLabel = findViewById(R.id.tv_lokasi);
        dateLabel = findViewById(R.id.tanggal);
        recommendationLabel = findViewById(R.id.tgl_recomendation);
        recommendationDateLayout = findViewById(R.id.lnr_recommendation_date);
        nrpLabel = findViewById(R.id.nrp);
        nameLabel = findViewById(R.id.nama);
        fpiAvgLabel = findViewById(R.id.fpi_avg);
        atrLabel = findViewById(R.id.atr);
        problemInput = findViewById(R.id.edt_masalah);
        solutionInput = findViewById(R.id.edt_solusi);
        ambilFotoLayout = findViewById(R.id.lnr_ambil_foto);
        uploadButton = findViewById(R.id.btn_upload);
        RelativeLayout mainLayout = findViewById(R.id.rlt_body);
        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        RelativeLayout failledConnectLayout = findViewById(R.id.failled_connect);
        cbA = findViewById(R.id.cb_A);
        cbB = findViewById(R.id.cb_B);
        cbC = findViewById(R.id.cb_C);
        cbD = findViewById(R.id.cb_D);
        cbE = findViewById(R.id.cb_E);
        cbF = findViewById(R.id.cb_F);
        cbG = findViewById(R.id.cb_G);
        cbH = findViewById(R.id.cb_H);
        cbI = findViewById(R.id.cb_I);
        cbJ = findViewById(R.id.cb_J);
        cbK = findViewById(R.id.cb_K);
        cbL = findViewById(R.id.cb_L);
        cbM = findViewById(R.id.cb_M);
        cbN = findViewById(R.id.cb_N);
        cbOther = findViewById(R.id.cb_Other);
        photoView = findViewById(R.id.hasilFoto);
        LinearLayout bulanLayout = findViewById(R.id.lnr_bulan);
        monthLabel = findViewById(R.id.bulan);
        dateSpinner = findViewById(R.id.spnTanggal);
        buttonLayout = findViewById(R.id.lnr_button);
        preFotoLayout = findViewById(R.id.lnr_pre_foto);
        tryAgainButton = findViewById(R.id.btn_try_again);
        saveDraftButton = findViewById(R.id.btn_save_draft);
        RelativeLayout progressMasterLayout = findViewById(R.id.prgs_master);
        deptLabel = findViewById(R.id.tv_dept);
        pointV2Layout = findViewById(R.id.lnr_point_v2);
        cnLayout = findViewById(R.id.lnr_cn);
        materialLayout = findViewById(R.id.lnr_material);
        loadingTimeLayout = findViewById(R.id.lnr_loading_time);
        estFleetLayout = findViewById(R.id.lnr_est_fleet);
        lstFleetLayout = findViewById(R.id.lnr_lst_fleet);
        payloadActualLayout = findViewById(R.id.lnr_payload_actual);
        cnLabel = findViewById(R.id.tv_cn);
        materialLabel = findViewById(R.id.tv_material);
        loadingTimeLabel = findViewById(R.id.tv_loading_time);
        estFleetLabel = findViewById(R.id.tv_est_fleet);
        lstFleetLabel = findViewById(R.id.tv_lst_fleet);
        payloadActualLabel = findViewById(R.id.tv_payload_actual);
        estActTitle = findViewById(R.id.tv_tittle_est);
        payloadTitle = findViewById(R.id.tv_tittle_payload);
        fpiAvgTitle = findViewById(R.id.tv_tittle_fpi_avg);
        cycleFleetLabel = findViewById(R.id.tv_cycle_fleet);
        loaderLayout = findViewById(R.id.lnr_loader);
        speedActualLayout = findViewById(R.id.lnr_speed_actual);
        ritasiActualLayout = findViewById(R.id.lnr_ritasi_actual);
        cycleTimeActLayout = findViewById(R.id.lnr_cycle_time_act);
        cycleFleetLayout = findViewById(R.id.lnr_cycle_fleet);
        cycleTimeActLabel = findViewById(R.id.tv_cycle_time_act);
        loaderLabel = findViewById(R.id.tv_loader);
        speedActualLabel = findViewById(R.id.tv_speed_actual);
        ritasiActualLabel = findViewById(R.id.tv_ritasi_actual);
        cycleSpeedLayout = findViewById(R.id.lnr_cycle_speed);
        cycleSpeedLabel = findViewById(R.id.tv_cycle_speed);
        speedAvgLayout = findViewById(R.id.lnr_speed_avg);
        speedAvgLabel = findViewById(R.id.tv_speed_avg);
        pointDisciplineLayout = findViewById(R.id.lnr_point_dicipline);
        pointMachLayout = findViewById(R.id.lnr_point_mach);
        pointProductivityLayout = findViewById(R.id.lnr_point_productivity);
        pointSafetyLayout = findViewById(R.id.lnr_point_safety);
        pointVersaLayout = findViewById(R.id.lnr_point_versa);
        deptCodeLayout = findViewById(R.id.lnr_dept_code);

        // The photo preview starts hidden; loadPhoto or onActivityResult shows it once there is a
        // photo.
        preFotoLayout.setVisibility(View.GONE);

        ambilFotoLayout.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        photoView.setOnClickListener(this);
        tryAgainButton.setOnClickListener(this);
        saveDraftButton.setOnClickListener(this);
        cancelFotoButton.setOnClickListener(this);

        // kind and periode are used without null checks further down, so the caller must always
        // supply str_flag and periode.
        nrp = getIntent().getStringExtra("nrp");
        kind = getIntent().getStringExtra("str_flag");
        status = getIntent().getIntExtra("status", 0);
        periode = getIntent().getStringExtra("periode");
        selectedRecommendationDate = getIntent().getStringExtra("recommendation_date");
        flagDaily = getIntent().getStringExtra("flag_daily");

        // currentDate is both the shown date and the default modifiedDate written by save for a
        // new or edited row.
        currentDate = DateFormatter.now();
        dateLabel.setText(currentDate);
        modifiedDate = currentDate;
        // yyyy-MM prefix that loadRecord matches against stored modifieddate values to decide
        // whether anything was already modified this month.
        modifiedDatePrefix = DateFormatter.getCurrentDate("yyyy-MM");

        // Characters 4 and 5 of periode are read as the month number. For example, "07" gives
        // index 6, the seventh month name in the default locale. periode must be at least six
        // characters long with a valid month number there.
        String monthText = periode.substring(4, 6);
        monthLabel.setText(new DateFormatSymbols().getMonths()[Integer.parseInt(monthText) - 1]);

        // Status 1 lists every version of the record, sent or only saved, in a date spinner
        // instead of loading one row straight away.
        if (status == 1) {

            dateSpinnerLayout.setVisibility(View.VISIBLE);
            dateLabel.setVisibility(View.GONE);

            List<tbl_cnc_monthly> monthlyList = new ArrayList<>();
            List<tbl_cnc_daily> dailyList = new ArrayList<>();
            List<tbl_cnc_overspeed> overspeedList = new ArrayList<>();

            if (kind.equals("cnc")) {

                // The status is concatenated into the SQL, so with status 1 the filter reads
                // status in(1, 2) and matches both sent and locally saved rows for this periode.
                monthlyList = SugarRecord.findWithQuery(tbl_cnc_monthly.class, "select * from TBLCNCMONTHLY where nrp = ? and status in(" + status + ", 2) and periode like ? order by modifieddate desc", String.valueOf(nrp), periode + "%");

                // Populate modifiedDateLabels, modifiedDates and recommendationDates
                for (tbl_cnc_monthly monthly : monthlyList) {
                    // The label loop and the loop below walk the same list in the same order,
                    // which keeps the three lists index-aligned.
                    modifiedDateLabels.add(DateFormatter.format("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", monthly.getModified_date()));
                }
                for (tbl_cnc_monthly monthly : monthlyList) {
                    modifiedDates.add(monthly.getModified_date());
                    recommendationDates.add(monthly.getRecommendation_date());
                }

            } else if (kind.equals("cncmtd")) {

                dailyList = SugarRecord.findWithQuery(tbl_cnc_daily.class, "select * from TBLCNCDAILY where nrp = ? and status in(" + status + ", 2) and recommendationdate like ? and flagdaily = ? order by modifieddate desc", String.valueOf(nrp), selectedRecommendationDate + "%", String.valueOf(flagDaily));

                // Populate modifiedDateLabels, modifiedDates and recommendationDates
                for (tbl_cnc_daily daily : dailyList) {
                    modifiedDateLabels.add(DateFormatter.format("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", daily.getModified_date()));
                }
                for (tbl_cnc_daily daily : dailyList) {
                    modifiedDates.add(daily.getModified_date());
                    recommendationDates.add(daily.getRecommendation_date());
                }

            } else if (kind.equals("cncoverspeed")) {

                overspeedList = SugarRecord.findWithQuery(tbl_cnc_overspeed.class, "select * from tblcncoverspeed where nrp = ? and status in(" + status + ", 2) and recommendationdate like ? order by modifieddate desc", String.valueOf(nrp), periode + "%");

                // Populate modifiedDateLabels, modifiedDates and recommendationDates
                for (tbl_cnc_overspeed overspeed : overspeedList) {
                    modifiedDateLabels.add(DateFormatter.format("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", overspeed.getModified_date()));
                }
                for (tbl_cnc_overspeed overspeed : overspeedList) {
                    modifiedDates.add(overspeed.getModified_date());
                    recommendationDates.add(overspeed.getRecommendation_date());
                }

            }

            // Create adapter using modifiedDateLabels
            dateAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner, modifiedDateLabels);
            dateAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            dateSpinner.setAdapter(dateAdapter);
            // The listener gets the activity so that it can use the index-aligned lists and the
            // public fields.
            dateSpinner.setOnItemSelectedListener(new FormSpinnerListener(CNCForm.this));

        } else {

            dateSpinnerLayout.setVisibility(View.GONE);
            dateLabel.setVisibility(View.VISIBLE);
            // Any status other than 1 loads the one row with that status straight away, without a
            // spinner.
            loadRecord();

        }

        // session checker
        sessionHelper = new SessionChecker(this);
        // Runs after the layout and data are set up.
        sessionHelper.checkSessionExpired();

    }

    /**
     * Writes the form into the table for kind with status 2 and then either finishes or starts the
     * photo upload. Its result reaches the server callback, not the caller. It is static and reads
     * everything through the activity's public fields.
     */
    public static void save(CNCForm activity, boolean upload) {

        Call<ReturnValue> call = null;

        tbl_cnc_monthly m = new tbl_cnc_monthly();
        tbl_cnc_daily s = new tbl_cnc_daily();
        tbl_cnc_overspeed t = new tbl_cnc_overspeed();

        // A non-empty pid means a loaded row: all three tables are looked up by rowId and the one
        // matching kind is updated. An empty pid, as after Add New, keeps the fresh objects, so
        // save inserts a new row.
        if (!TextUtils.isEmpty(activity.pid)) {

            m = SugarRecord.findById(tbl_cnc_monthly.class, activity.rowId);
            s = SugarRecord.findById(tbl_cnc_daily.class, activity.rowId);
            t = SugarRecord.findById(tbl_cnc_overspeed.class, activity.rowId);

        } else {

            // The new pid is stored on the activity as well, so a later submitData finds the row
            // just inserted.
            activity.pid = UUID.randomUUID().toString();

        }

        // The three branches share most setters; only cnc and cncmtd store the point and FPI
        // values, and only cncoverspeed stores the location and speed.
        if (activity.kind.equals("cnc")) {

            m.setPid(activity.pid);
            m.setDistrik(activity.district);
            m.setNrp(activity.nrp);
            m.setNama(activity.employeeName);
            m.setPeriode(activity.periode);
            m.setFpi_avg(activity.fpiAvg);
            m.setAch_atr(activity.achAtr);
            m.setPoint_mor(activity.pointMor);
            m.setPoint_daily_report(activity.pointDailyReport);
            m.setPoint_discipline(activity.pointDiscipline);
            m.setPoint_mach_appl(activity.pointMachAppl);
            m.setPoint_productivity(activity.pointProductivity);
            m.setPoint_safety(activity.pointSafety);
            m.setPoint_versa(activity.pointVersa);
            m.setPermasalahan(activity.problemInput.getText().toString());
            m.setSolusi_komitmen(activity.solutionInput.getText().toString());
            m.setTema_cnm(activity.temaCnm);
            m.setKualitas_gl(activity.kualitasGl);
            m.setFile_photo(activity.photoFileName);
            m.setModified_date(activity.modifiedDate);
            m.setModified_by(activity.modifiedBy);
            m.setFlag(activity.flag);
            // Status 2 marks a locally saved row that is not yet confirmed by the server;
            // submitData raises it to 1 after a successful send.
            m.setStatus(2);
            m.setRecommendation_date(activity.recommendationDate);
            m.setIs_recommendation(activity.isRecommendation);
            m.setGl_superior_nrp(activity.glSuperiorNrp);
            m.setGl_superior_name(activity.glSuperiorName);
            m.save();

        } else if (activity.kind.equals("cncmtd")) {

            s.setPid(activity.pid);
            s.setDistrik(activity.district);
            s.setNrp(activity.nrp);
            s.setNama(activity.employeeName);
            s.setPeriode(activity.periode);
            s.setFpi_avg(activity.fpiAvg);
            s.setAch_atr(activity.achAtr);
            s.setPoint_mor(activity.pointMor);
            s.setPoint_daily_report(activity.pointDailyReport);
            s.setPoint_discipline(activity.pointDiscipline);
            s.setPoint_mach_appl(activity.pointMachAppl);
            s.setPoint_productivity(activity.pointProductivity);
            s.setPoint_safety(activity.pointSafety);
            s.setPoint_versa(activity.pointVersa);
            s.setPermasalahan(activity.problemInput.getText().toString());
            s.setSolusi_komitmen(activity.solutionInput.getText().toString());
            s.setTema_cnm(activity.temaCnm);
            s.setKualitas_gl(activity.kualitasGl);
            s.setFile_photo(activity.photoFileName);
            s.setModified_date(activity.modifiedDate);
            s.setModified_by(activity.modifiedBy);
            s.setFlag(activity.flag);
            s.setStatus(2);
            s.setRecommendation_date(activity.recommendationDate);
            s.setIs_recommendation(activity.isRecommendation);
            s.setGl_superior_nrp(activity.glSuperiorNrp);
            s.setGl_superior_name(activity.glSuperiorName);
            s.save();


        } else if (activity.kind.equals("cncoverspeed")) {

            t.setPid(activity.pid);
            t.setDistrik(activity.district);
            t.setNrp(activity.nrp);
            t.setNama(activity.employeeName);
            t.setPeriode(activity.periode);
            t.setLocation_name(activity.locationName);
            t.setSpeed(activity.overspeed);
            t.setPermasalahan(activity.problemInput.getText().toString());
            t.setSolusi_komitmen(activity.solutionInput.getText().toString());
            t.setTema_cnm(activity.temaCnm);
            t.setKualitas_gl(activity.kualitasGl);
            t.setFile_photo(activity.photoFileName);
            t.setModified_date(activity.modifiedDate);
            t.setModified_by(activity.modifiedBy);
            t.setFlag(activity.flag);
            t.setStatus(2);
            t.setRecommendation_date(activity.recommendationDate);
            t.setIs_recommendation(activity.isRecommendation);
            t.setGl_superior_nrp(activity.glSuperiorNrp);
            t.setGl_superior_name(activity.glSuperiorName);
            t.save();

        }

        // The progress dialog is shown before the request starts and cannot be cancelled by the
        // user while the upload runs.
        if (upload) {

            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("Loading ...");
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.show();
            // The spinner is looked up after show(), once the dialog has created its views, and is
            // then tinted with the parsed colour.
            ProgressBar progressBar = activity.progressDialog.findViewById(android.R.id.progress);
            String hexColor = "#0065B3";
            int color = Color.parseColor(hexColor);
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

            // previewPath must point to an existing local file; onClick checks that it is set
            // before an upload is started.
            File file = new File(activity.previewPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            ArrayList<MultipartBody.Part> mList = new ArrayList<>();
            mList.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));

            // The token goes as a plain-text multipart part next to the file part named files.
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), activity.prefs.getString("token", ""));

            if (activity.kind.equals("cnc")) {

                call = ApiClient.getUploadService().UploadCnc(token, mList);

            } else if (activity.kind.equals("cncmtd")) {

                call = ApiClient.getUploadService().UploadCncMtd(token, mList);

            } else if (activity.kind.equals("cncoverspeed")) {

                call = ApiClient.getUploadService().UploadCncSpeed(token, mList);

            }
            // kind must be one of the three known values here, since call is assigned only in
            // those branches. The response is handled by FormResponseCallback with this activity.
            call.enqueue(new FormResponseCallback(activity));
        } else {
            // A draft save closes the form straight away, without a confirmation.
            activity.finish();
        }

    }

    /**
     * Shows the Add New item only when loadRecord found no row modified in the current month;
     * updateFormVisibility calls invalidateOptionsMenu so this runs again after hasNewEntry
     * changes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cnc, menu);
        if (hasNewEntry == 1) {
            menu.findItem(R.id.addNew).setVisible(true);
        } else {
            menu.findItem(R.id.addNew).setVisible(false);
        }
        return true;
    }

    /**
     * Home closes the form. Add New resets it to an empty, editable entry for the same employee
     * and kind, and the result of super is returned for both.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.addNew) {
            // Code to handle the "Add New" menu item

            preFotoLayout.setVisibility(View.GONE);
            // The spinner is hidden and the plain date label shown, because the new entry is dated
            // currentDate.
            dateSpinner.setVisibility(View.GONE);
            dateLabel.setVisibility(View.VISIBLE);
            modifiedDate = currentDate;
            cancelFotoButton.setVisibility(View.VISIBLE);
            problemInput.setEnabled(true);
            solutionInput.setEnabled(true);
            ambilFotoLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            problemInput.getText().clear();
            solutionInput.getText().clear();
            temaCnm = "";
            kualitasGl = "";
            photoFileName = "";
            // Clearing pid is what makes the next save insert a new row with a fresh UUID instead
            // of overwriting the loaded one.
            pid = "";
            selectedTema.clear();
            selectedKualitas.clear();
            enableAllChecks();
            // Boxes are enabled first and then unchecked, so the overspeed block below starts from
            // a clean, editable state before locking the tema group again.
            clearAllChecks();
            // Overspeed forms keep their fixed tema D with the tema boxes locked.
            if (kind.equals("cncoverspeed")) {
                cbA.setEnabled(false);
                cbB.setEnabled(false);
                cbC.setEnabled(false);
                cbD.setEnabled(false);
                cbE.setEnabled(false);
                cbF.setEnabled(false);
                cbG.setEnabled(false);
                cbH.setEnabled(false);
                cbI.setEnabled(false);
                cbOther.setEnabled(false);
                cbD.setChecked(true);
                selectedTema.add("D");
            }
        }
        // The default handling still runs for both items.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the single row that fits kind, nrp, status and the date fields, copies it into the
     * public fields, then fills the view through updateFormVisibility. With status 1 it also
     * restores the texts, ticks and photo and locks or unlocks the form. Each get(0) needs at
     * least one matching row.
     */
    public void loadRecord() {

        statusImage.setVisibility(View.GONE);

        if (kind.equals("cnc")) {

            tbl_cnc_monthly cnc;

            // In the status 1 path the row is matched on the exact modifiedDate, so the caller
            // must first set modifiedDate to one of the stored values, such as an entry of
            // modifiedDates.
            if (status == 1) {

                cnc = SugarRecord.findWithQuery(tbl_cnc_monthly.class, "select * from TBLCNCMONTHLY where nrp = ? and modifieddate = ? and status in(" + status + ", 2)  and periode like ?", String.valueOf(nrp), String.valueOf(modifiedDate), periode + "%").get(0);

                // Counts this employee's rows for the periode whose modifieddate begins with the
                // current yyyy-MM; when there are none, Add New is offered. This has to run before
                // updateFormVisibility, which refreshes the menu.
                if (SugarRecord.findWithQuery(tbl_cnc_monthly.class, "select * from TBLCNCMONTHLY where modifieddate like ? and nrp = ? and status in(" + status + ", 2) and periode like ?", modifiedDatePrefix + "%", String.valueOf(nrp), periode + "%").size() < 1) {

                    hasNewEntry = 1;

                }

                statusImage.setVisibility(View.VISIBLE);

                // Status 2, a local save, shows the temp_ic_cloud_off icon; every other status
                // shows ic_cloud_queue.
                if (cnc.getStatus() == 2) {

                    statusImage.setImageResource(R.drawable.temp_ic_cloud_off);

                } else {

                    statusImage.setImageResource(R.drawable.ic_cloud_queue);

                }

                // Sent rows (status 1) are read-only; all other rows stay editable.
                if (cnc.getStatus() == 1) {

                    lockForm();

                } else {

                    unlockForm();

                }

            } else {

                // Here status is the intent value, so the filter reads status = that value, for
                // example status = 0.
                cnc = SugarRecord.findWithQuery(tbl_cnc_monthly.class, "select * from TBLCNCMONTHLY where nrp = ? and status = " + status + " and periode like ?", String.valueOf(nrp), periode + "%").get(0);
                clearAllChecks();

            }

            // The id and pid are copied so that a later save updates this same row.
            rowId = cnc.getId();
            pid = cnc.getPid();
            district = cnc.getDistrik();
            nrp = cnc.getNrp();
            employeeName = cnc.getNama();
            fpiAvg = cnc.getFpi_avg();
            pointMor = cnc.getPoint_mor();
            achAtr = cnc.getAch_atr();
            pointDailyReport = cnc.getPoint_daily_report();
            pointDiscipline = cnc.getPoint_discipline();
            pointMachAppl = cnc.getPoint_mach_appl();
            pointProductivity = cnc.getPoint_productivity();
            pointSafety = cnc.getPoint_safety();
            pointVersa = cnc.getPoint_versa();
            recommendationDate = cnc.getRecommendation_date();
            cnc.getStatus();
            modifiedBy = cnc.getModified_by();
            isRecommendation = cnc.getIs_recommendation();
            glSuperiorNrp = cnc.getGl_superior_nrp();
            glSuperiorName = cnc.getGl_superior_name();
            temaCnm = cnc.getTema_cnm();
            kualitasGl = cnc.getKualitas_gl();
            flag = cnc.getFlag();

            // The fields above must be set before this call, since it reads them to fill the
            // labels.
            updateFormVisibility();

            // Only the status 1 path restores the texts and ticks: the lists are cleared first so
            // that applyTema and applyKualitas rebuild them without duplicates.
            if (status == 1) {

                permasalahan = cnc.getPermasalahan();
                solusiKomitmen = cnc.getSolusi_komitmen();
                filePhoto = cnc.getFile_photo();

                clearAllChecks();
                selectedTema.clear();
                selectedKualitas.clear();
                applyTema(cnc.getTema_cnm());
                applyKualitas(cnc.getKualitas_gl());

                loadPhoto();

                problemInput.setText(permasalahan);
                solutionInput.setText(solusiKomitmen);

            }

        } else if (kind.equals("cncmtd")) {

            tbl_cnc_daily cnc;

            if (status == 1) {

                cnc = SugarRecord.findWithQuery(tbl_cnc_daily.class, "select * from TBLCNCDAILY where nrp = ? and modifieddate = ? and status in(" + status + ", 2) and recommendationdate = ?", String.valueOf(nrp), String.valueOf(modifiedDate), String.valueOf(selectedRecommendationDate)).get(0);

                if (SugarRecord.findWithQuery(tbl_cnc_daily.class, "select * from TBLCNCDAILY where modifieddate like ? and nrp = ? and status in(" + status + ", 2) and recommendationdate = ?", modifiedDatePrefix + "%", String.valueOf(nrp), String.valueOf(selectedRecommendationDate)).size() < 1) {

                    hasNewEntry = 1;

                }

                statusImage.setVisibility(View.VISIBLE);

                if (cnc.getStatus() == 2) {

                    statusImage.setImageResource(R.drawable.temp_ic_cloud_off);

                } else {

                    statusImage.setImageResource(R.drawable.ic_cloud_queue);

                }

                if (cnc.getStatus() == 1) {

                    lockForm();

                } else {

                    unlockForm();

                }

            } else {

                cnc = SugarRecord.findWithQuery(tbl_cnc_daily.class, "select * from TBLCNCDAILY where nrp = ? and status = " + status + " and recommendationdate = ?", String.valueOf(nrp), String.valueOf(selectedRecommendationDate)).get(0);
                clearAllChecks();

            }

            rowId = cnc.getId();
            pid = cnc.getPid();
            district = cnc.getDistrik();
            nrp = cnc.getNrp();
            employeeName = cnc.getNama();
            deptCode = cnc.getGl_dept_code();
            locationName = cnc.getLocation();
            flagDaily = cnc.getFlag_daily();

            // flagDaily is taken from the row, overwriting the intent value, and picks which group
            // of fields is read: Loader, Hauler or neither.
            if (flagDaily.equalsIgnoreCase("Loader")) {

                cnUnit = cnc.getCn_unit();
                material = cnc.getMaterial();
                loadingTime = cnc.getLoading_time();
                // The boxed fleet values fall back to 0 when null, so the float fields always
                // receive a number.
                estFleet = (cnc.getEst_fleet() == null) ? 0 : cnc.getEst_fleet();
                lstFleet = (cnc.getLst_fleet() == null) ? 0 : cnc.getLst_fleet();
                payload = cnc.getPayload();
                fpiAvg = cnc.getFpi_avg();

            } else if (flagDaily.equalsIgnoreCase("Hauler")) {

                cnUnit = cnc.getCn_unit();
                loader = cnc.getLoader();
                haulerSpeed = cnc.getSpeed();
                draratixAct = cnc.getDraratix_act();
                estFleet = (cnc.getEst_fleet() == null) ? 0 : cnc.getEst_fleet();
                lstFleet = (cnc.getLst_fleet() == null) ? 0 : cnc.getLst_fleet();
                payload = cnc.getPayload();
                cycleTime = cnc.getCycle_time();
                cycleSpeed = cnc.getCycle_speed();
                fpiAvg = cnc.getFpi_avg();
                estAct = cnc.getEst_act();
                cycleSpeedFleet = cnc.getCycle_speed_fleet() == null ? 0 : cnc.getCycle_speed_fleet();

            } else {

                fpiAvg = cnc.getFpi_avg();

            }

            recommendationDate = cnc.getRecommendation_date();
            cnc.getStatus();
            modifiedBy = cnc.getModified_by();
            isRecommendation = cnc.getIs_recommendation();
            glSuperiorNrp = cnc.getGl_superior_nrp();
            glSuperiorName = cnc.getGl_superior_name();
            temaCnm = cnc.getTema_cnm();
            kualitasGl = cnc.getKualitas_gl();
            flag = cnc.getFlag();

            updateFormVisibility();

            if (status == 1) {

                permasalahan = cnc.getPermasalahan();
                solusiKomitmen = cnc.getSolusi_komitmen();
                filePhoto = cnc.getFile_photo();

                clearAllChecks();
                selectedTema.clear();
                selectedKualitas.clear();
                applyTema(cnc.getTema_cnm());
                applyKualitas(cnc.getKualitas_gl());

                loadPhoto();

                problemInput.setText(permasalahan);
                solutionInput.setText(solusiKomitmen);

            }

        } else if (kind.equals("cncoverspeed")) {

            tbl_cnc_overspeed cnc;

            if (status == 1) {

                cnc = SugarRecord.findWithQuery(tbl_cnc_overspeed.class, "select * from tblcncoverspeed where nrp = ? and modifieddate = ? and status in(" + status + ", 2) and recommendationdate = ?", String.valueOf(nrp), String.valueOf(modifiedDate), String.valueOf(selectedRecommendationDate)).get(0);

                if (SugarRecord.findWithQuery(tbl_cnc_overspeed.class, "select * from tblcncoverspeed where modifieddate like ? and nrp = ? and status in(" + status + ", 2) and recommendationdate = ?", modifiedDatePrefix + "%", String.valueOf(nrp), String.valueOf(selectedRecommendationDate)).size() < 1) {

                    hasNewEntry = 1;

                }

                statusImage.setVisibility(View.VISIBLE);

                if (cnc.getStatus() == 2) {

                    statusImage.setImageResource(R.drawable.temp_ic_cloud_off);

                } else {

                    statusImage.setImageResource(R.drawable.ic_cloud_queue);

                }

                if (cnc.getStatus() == 1) {

                    lockForm();

                } else {

                    unlockForm();

                }

            } else {

                cnc = SugarRecord.findWithQuery(tbl_cnc_overspeed.class, "select * from tblcncoverspeed where nrp = ? and status = " + status + " and recommendationdate = ?", String.valueOf(nrp), String.valueOf(selectedRecommendationDate)).get(0);
                clearAllChecks();

            }

            // Overspeed rows always use tema D: the tema boxes are disabled after lockForm or
            // unlockForm has run, so they stay locked even on an editable draft, while J to N keep
            // the state set above.
            cbA.setEnabled(false);
            cbB.setEnabled(false);
            cbC.setEnabled(false);
            cbD.setEnabled(false);
            cbE.setEnabled(false);
            cbF.setEnabled(false);
            cbG.setEnabled(false);
            cbH.setEnabled(false);
            cbI.setEnabled(false);
            cbOther.setEnabled(false);

            // In the status 1 path, clearAllChecks and applyTema below replace this tick with the
            // stored tema value.
            cbD.setChecked(true);
            selectedTema.add("D");

            rowId = cnc.getId();
            pid = cnc.getPid();
            district = cnc.getDistrik();
            nrp = cnc.getNrp();
            employeeName = cnc.getNama();
            recommendationDate = cnc.getRecommendation_date();
            cnc.getStatus();
            modifiedBy = cnc.getModified_by();
            isRecommendation = cnc.getIs_recommendation();
            glSuperiorNrp = cnc.getGl_superior_nrp();
            glSuperiorName = cnc.getGl_superior_name();
            temaCnm = cnc.getTema_cnm();
            kualitasGl = cnc.getKualitas_gl();
            flag = cnc.getFlag();
            locationName = cnc.getLocation_name();
            overspeed = cnc.getSpeed();
            cnUnit = cnc.getCn_unit();
            speedAvg = cnc.getSpeed_avg();
            deptCode = cnc.getGl_dept_code();

            updateFormVisibility();

            if (status == 1) {

                permasalahan = cnc.getPermasalahan();
                solusiKomitmen = cnc.getSolusi_komitmen();
                filePhoto = cnc.getFile_photo();

                clearAllChecks();
                selectedTema.clear();
                selectedKualitas.clear();
                applyTema(cnc.getTema_cnm());
                applyKualitas(cnc.getKualitas_gl());

                loadPhoto();

                problemInput.setText(permasalahan);
                solutionInput.setText(solusiKomitmen);

            }

        }

    }

    /**
     * Makes the texts, checkboxes and buttons editable again. The preview is hidden here, and
     * loadRecord shows it again through loadPhoto when it restores a row.
     */
    public void unlockForm() {

        // The photo-taking area is left in whatever state it already had.
        preFotoLayout.setVisibility(View.GONE);
        cancelFotoButton.setVisibility(View.VISIBLE);
        problemInput.setEnabled(true);
        solutionInput.setEnabled(true);
        buttonLayout.setVisibility(View.VISIBLE);
        enableAllChecks();

    }

    /**
     * Disables every input, hides the photo actions and the save and upload buttons, and leaves a
     * sent record view-only.
     */
    public void lockForm() {

        problemInput.setEnabled(false);
        solutionInput.setEnabled(false);
        cancelFotoButton.setVisibility(View.GONE);
        ambilFotoLayout.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        cbA.setEnabled(false);
        cbB.setEnabled(false);
        cbC.setEnabled(false);
        cbD.setEnabled(false);
        cbE.setEnabled(false);
        cbF.setEnabled(false);
        cbG.setEnabled(false);
        cbH.setEnabled(false);
        cbI.setEnabled(false);
        cbJ.setEnabled(false);
        cbK.setEnabled(false);
        cbL.setEnabled(false);
        cbM.setEnabled(false);
        cbN.setEnabled(false);
        cbOther.setEnabled(false);

    }

    /**
     * Starts the system camera writing into a new file in app storage; the result arrives in
     * onActivityResult with code 102. Nothing happens when no camera app resolves the intent or
     * the file cannot be created.
     */
    public final void openCamera() {

        preFotoLayout.setVisibility(View.GONE);

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // resolveActivity returns null when no installed app can take pictures, and in that case
        // nothing starts.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {

                photoFile = createImageFile();

            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // A null file means createImageFile failed and the camera is not started.
            if (photoFile != null) {
                // The authority must match a FileProvider declared for the app; the camera app can
                // write to the file only through this content URI.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // 102 is the code that onActivityResult checks for.
                startActivityForResult(takePictureIntent, 102);

            }
        }


    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures folder, named from a
     * yyyyMMdd_HHmmss timestamp, an underscore and random digits added by createTempFile. It
     * records the path in capturedPath for onActivityResult.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random digits between prefix and suffix, so two captures in the same
        // second still get different names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        String currentPhotoPath = image.getAbsolutePath();
        // Stored on the activity because the camera result arrives later through a separate
        // callback.
        capturedPath = currentPhotoPath;
        return image;
    }


    /**
     * Shows the stored photo: it uses the local Pictures/1Pama copy when one exists, otherwise it
     * downloads filePhoto with Picasso, saves it there and shows it. previewPath is set only once
     * a local file exists.
     */
    public final void loadPhoto() {

        preFotoLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(filePhoto)) {

            // Everything after the last slash becomes the name, so a URL or a full path in
            // filePhoto both reduce to a plain file name.
            photoFileName = filePhoto.substring(filePhoto.lastIndexOf('/') + 1);
            photoNameLabel.setText(photoFileName);

            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            pathBuilder.append(File.separator);
            pathBuilder.append("1Pama/");
            pathBuilder.append(photoFileName);

            String path = pathBuilder.toString();

            File photo = new File(path);

            // A missing local copy triggers the download; an existing one is shown straight away
            // from disk.
            if (!photo.exists()) {

                // Saves the downloaded bitmap under photoFileName in the public folder, so the
                // next loadPhoto finds it locally, and only then sets previewPath so that an
                // upload has a real file.
                Target imageLoader = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        try {

                            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "1Pama/");

                            if (!directory.exists()) {

                                directory.mkdirs();

                            }

                            File file = new File(directory, photoFileName);
                            FileOutputStream outputStream = null;
                            outputStream = new FileOutputStream(file);
                            // Written as JPEG at quality 50, the same quality used for camera
                            // captures.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                            outputStream.flush();
                            outputStream.close();
                            previewPath = file.getAbsolutePath();
                            Picasso.with(getApplicationContext()).load(file).into(photoView, null);
                            photoShimmer.setVisibility(View.GONE);

                        } catch (Exception e) {

                            // Any failure while saving shows the broken-image drawable and stops
                            // the shimmer.
                            photoShimmer.setVisibility(View.GONE);
                            photoView.setImageResource(com.calnovik.onepama.R.drawable.ic_broken_image);

                        }
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                        photoShimmer.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {

                        photoShimmer.setVisibility(View.GONE);
                        photoView.setImageResource(com.calnovik.onepama.R.drawable.ic_broken_image);

                    }
                };

                // filePhoto is handed to Picasso as given, so it must be a location Picasso can
                // load.
                Picasso.with(this)
                        .load(filePhoto)
                        .into(imageLoader);

                // Picasso keeps only a weak reference to a Target, so the tag keeps this one alive
                // until the load ends.
                photoView.setTag(imageLoader);

            } else {

                // Use the found file
                previewPath = photo.getAbsolutePath();
                // The found file is shown as it is, and previewPath points to it for preview and
                // upload.
                Glide.with(getApplicationContext()).load(photo).into(photoView);

            }

        } else {

            // An empty stored name leaves photoFileName unchanged and shows a placeholder text and
            // image.
            photoNameLabel.setText("Tidak ada foto");
            photoView.setImageResource(com.calnovik.onepama.R.drawable.ic_broken_image);

        }
    }

    /**
     * Resets the optional rows and then fills and shows the ones for the current kind and, for
     * cncmtd, flagDaily. It also sets the recommendation date and refreshes the options menu. It
     * reads the public fields, so loadRecord calls it only after copying the row.
     */
    public final void updateFormVisibility() {

        // Everything optional is hidden first so that each branch below only has to show its own
        // rows.
        cnLayout.setVisibility(View.GONE);
        loaderLayout.setVisibility(View.GONE);
        speedActualLayout.setVisibility(View.GONE);
        ritasiActualLayout.setVisibility(View.GONE);
        estFleetLayout.setVisibility(View.GONE);
        lstFleetLayout.setVisibility(View.GONE);
        payloadActualLayout.setVisibility(View.GONE);
        cycleTimeActLayout.setVisibility(View.GONE);
        cycleFleetLayout.setVisibility(View.GONE);
        materialLayout.setVisibility(View.GONE);
        loadingTimeLayout.setVisibility(View.GONE);
        fpiLayout.setVisibility(View.GONE);
        pointV2Layout.setVisibility(View.GONE);
        speedAvgLayout.setVisibility(View.GONE);
        pointMorLayout.setVisibility(View.GONE);
        atrLayout.setVisibility(View.GONE);
        locationLayout.setVisibility(View.GONE);
        speedLayout.setVisibility(View.GONE);
        pointLayout.setVisibility(View.GONE);
        // Identity labels are filled for every kind.
        nrpLabel.setText(nrp);
        nameLabel.setText(employeeName);

        if (kind.equals("cnc")) {

            // ApiContainer.nullToBlank is applied to deptCode, which loadRecord does not set for
            // cnc rows.
            deptLabel.setText(ApiContainer.nullToBlank(deptCode));
            estActTitle.setText("EST Actual (menit)");
            payloadTitle.setText("Payload Actual (Ton)");
            fpiAvgTitle.setText("FPI AVG (by IPO)");
            locationLayout.setVisibility(View.GONE);
            speedLayout.setVisibility(View.GONE);
            setFloatText(fpiAvgLabel, fpiAvg);

            // kind is already cnc in this branch, so the else path is the one taken and the MOR
            // and ATR rows are shown.
            if (kind.equals("cncmtd")) {

                pointMorLayout.setVisibility(View.GONE);
                atrLayout.setVisibility(View.GONE);

            } else {

                pointMorLayout.setVisibility(View.VISIBLE);
                atrLayout.setVisibility(View.VISIBLE);
                pointMorLabel.setText(String.valueOf(pointMor));
                atrLabel.setText(String.valueOf(achAtr));
                pointMorLabel.setVisibility(View.VISIBLE);
                atrLabel.setVisibility(View.VISIBLE);

            }

            pointDailyReportLabel.setText(String.valueOf(pointDailyReport));
            pointDisciplineLabel.setText(String.valueOf(pointDiscipline));
            pointMachApplLabel.setText(String.valueOf(pointMachAppl));
            pointProductivityLabel.setText(String.valueOf(pointProductivity));
            pointSafetyLabel.setText(String.valueOf(pointSafety));
            pointVersaLabel.setText(String.valueOf(pointVersa));

            pointLayout.setVisibility(View.VISIBLE);
            fpiLayout.setVisibility(View.VISIBLE);
            pointLayout.setVisibility(View.VISIBLE);
            pointDisciplineLayout.setVisibility(View.VISIBLE);
            pointMachLayout.setVisibility(View.VISIBLE);
            pointProductivityLayout.setVisibility(View.VISIBLE);
            pointSafetyLayout.setVisibility(View.VISIBLE);
            pointVersaLayout.setVisibility(View.VISIBLE);
            // The department code row is hidden only here; the other branches leave it as it was.
            deptCodeLayout.setVisibility(View.GONE);


        } else if (kind.equals("cncmtd")) {

            deptLabel.setText(ApiContainer.nullToBlank(deptCode));
            locationLabel.setText(ApiContainer.nullToBlank(locationName));

            pointV2Layout.setVisibility(View.VISIBLE);

            // The asterisk versions of the titles are used only for Loader rows; the Hauler and
            // plain branches reset them to the forms without an asterisk.
            if (flagDaily.equalsIgnoreCase("Loader")) {

                cnLabel.setText(ApiContainer.nullToBlank(cnUnit));
                materialLabel.setText(ApiContainer.nullToBlank(material));
                loadingTimeLabel.setText(ApiContainer.nullToBlank(String.valueOf(loadingTime)));
                estFleetLabel.setText(ApiContainer.nullToBlank(String.valueOf(estFleet)));
                lstFleetLabel.setText(ApiContainer.nullToBlank(String.valueOf(lstFleet)));
                payloadActualLabel.setText(ApiContainer.nullToBlank(String.valueOf(payload)));
                estActTitle.setText("EST Actual (menit)*");
                payloadTitle.setText("Payload Actual (Ton)*");
                fpiAvgTitle.setText("FPI AVG (by IPO)*");
                setFloatText(fpiAvgLabel, fpiAvg);

                cnLayout.setVisibility(View.VISIBLE);
                materialLayout.setVisibility(View.VISIBLE);
                loadingTimeLayout.setVisibility(View.VISIBLE);
                estFleetLayout.setVisibility(View.VISIBLE);
                lstFleetLayout.setVisibility(View.VISIBLE);
                payloadActualLayout.setVisibility(View.VISIBLE);
                estActLayout.setVisibility(View.GONE);
                fpiLayout.setVisibility(View.VISIBLE);

            } else if (flagDaily.equalsIgnoreCase("Hauler")) {

                cnLabel.setText(ApiContainer.nullToBlank(cnUnit));
                loaderLabel.setText(ApiContainer.nullToBlank(loader));

                speedActualLabel.setText(ApiContainer.nullToBlank(String.valueOf(haulerSpeed)));
                ritasiActualLabel.setText(ApiContainer.nullToBlank(String.valueOf(draratixAct)));
                estFleetLabel.setText(ApiContainer.nullToBlank(String.valueOf(estFleet)));
                lstFleetLabel.setText(ApiContainer.nullToBlank(String.valueOf(lstFleet)));
                payloadActualLabel.setText(ApiContainer.nullToBlank(String.valueOf(payload)));

                cycleTimeActLabel.setText(ApiContainer.nullToBlank(String.valueOf(cycleTime)));
                cycleSpeedLabel.setText(ApiContainer.nullToBlank(String.valueOf(cycleSpeed)));
                cycleFleetLabel.setText(ApiContainer.nullToBlank(String.valueOf(cycleSpeedFleet)));
                fpiActLabel.setText(ApiContainer.nullToBlank(String.valueOf(estAct)));
                estActTitle.setText("EST Actual (menit)");
                payloadTitle.setText("Payload Actual (Ton)");
                fpiAvgTitle.setText("FPI AVG (by IPO)");
                setFloatText(fpiAvgLabel, fpiAvg);

                cnLayout.setVisibility(View.VISIBLE);
                loaderLayout.setVisibility(View.VISIBLE);
                speedActualLayout.setVisibility(View.VISIBLE);
                ritasiActualLayout.setVisibility(View.VISIBLE);
                estFleetLayout.setVisibility(View.VISIBLE);
                lstFleetLayout.setVisibility(View.VISIBLE);
                payloadActualLayout.setVisibility(View.VISIBLE);
                cycleTimeActLayout.setVisibility(View.VISIBLE);
                cycleFleetLayout.setVisibility(View.VISIBLE);
                cycleSpeedLayout.setVisibility(View.VISIBLE);
                estActLayout.setVisibility(View.VISIBLE);
                fpiLayout.setVisibility(View.VISIBLE);

            } else {

                // A cncmtd row that is neither Loader nor Hauler shows only the FPI average.
                setFloatText(fpiAvgLabel, fpiAvg);
                estActLayout.setVisibility(View.GONE);
                fpiLayout.setVisibility(View.VISIBLE);
                estActTitle.setText("EST Actual (menit)");
                payloadTitle.setText("Payload Actual (Ton)");
                fpiAvgTitle.setText("FPI AVG (by IPO)");
            }

        } else if (kind.equals("cncoverspeed")) {

            // Overspeed shows the unit, average speed, location and speed rows and hides the FPI
            // and point rows.
            deptLabel.setText(ApiContainer.nullToBlank(deptCode));
            pointV2Layout.setVisibility(View.VISIBLE);
            cnLabel.setText(ApiContainer.nullToBlank(cnUnit));
            speedAvgLabel.setText(ApiContainer.nullToBlank(String.valueOf(speedAvg)));
            estActTitle.setText("EST Actual (menit)");
            payloadTitle.setText("Payload Actual (Ton)");
            fpiAvgTitle.setText("FPI AVG (by IPO)");

            speedAvgLayout.setVisibility(View.VISIBLE);
            cnLayout.setVisibility(View.VISIBLE);
            fpiLayout.setVisibility(View.GONE);
            pointMorLayout.setVisibility(View.GONE);
            atrLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.VISIBLE);
            speedLayout.setVisibility(View.VISIBLE);
            pointLayout.setVisibility(View.GONE);

            locationLabel.setText(locationName);
            speedLabel.setText(String.valueOf(overspeed));

        }

        // The visible date is always the current date, whatever row was loaded.
        dateLabel.setText(currentDate);

        // The row is shown only when the loaded record has a recommendation date, which is passed
        // to DateFormatter.format together with the yyyyMMdd and yyyy-MM-dd patterns.
        if (!TextUtils.isEmpty(recommendationDate)) {

            recommendationDateLayout.setVisibility(View.VISIBLE);
            recommendationLabel.setText(DateFormatter.format("yyyyMMdd", "yyyy-MM-dd", recommendationDate));

        } else {

            recommendationDateLayout.setVisibility(View.GONE);

        }

        // Rebuilds the menu so that onCreateOptionsMenu picks up a hasNewEntry value set during
        // loadRecord.
        invalidateOptionsMenu();

    }

    /**
     * Shows msg in a dialog with an Info title and a single Ok button that has no action attached;
     * onClick uses it for validation messages.
     */
    public final void showDialogInfo(String msg) {

        final LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();


    }

    /**
     * Shows "N/A" only for a null value. The calls shown pass the primitive fpiAvg, which is boxed
     * and so never null, and they always print the number.
     */
    public final void setFloatText(TextView target, Float value) {

        if (value == null) {

            target.setText("N/A");

        } else {

            target.setText(String.valueOf(value));

        }
    }


}
