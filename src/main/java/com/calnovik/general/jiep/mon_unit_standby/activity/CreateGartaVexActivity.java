/*
 * Runs the form that creates or edits one unit-standby header. It shows unit, district, EGI, HM
 * and insert date from the launching intent and lets the user attach a photo to each of eighteen
 * slots. A slot's picker button records its key in pendingArgs. The camera or gallery result is
 * then recompressed as a JPEG into a Pictures subfolder, previewed, and sent by uploadFile, which
 * keeps the returned file name in that slot's File field. submitData merges those names with the
 * stored image values passed in edit mode, posts the header, and on success opens
 * CheckListGartaVexActivity with the returned detail list and closes this screen. The isEdit extra
 * equal to "1" switches extras reading, preview taps and image-name selection into edit mode.
 */
package com.calnovik.general.jiep.mon_unit_standby.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsCheckListUnitStandby;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVex;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsResSubmitHeaderGartaVex;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.data.remote.api.ApiClient;
import app.standby.callback.ImageClearListener;
import app.standby.callback.PhotoSourceDialog;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CreateGartaVexActivity extends AppCompatActivity {

    /**
     * Points at the latest instance once onCreate has run; it is public and static and is not
     * reset anywhere in this class.
     */
    public static CreateGartaVexActivity instance;
    /**
     * Three string families, one per slot: the Arg fields hold stored image values read from the
     * intent in edit mode only, the File fields hold the names returned by successful uploads, and
     * pendingArgs names the slot the current pick belongs to. photoPath carries the camera output
     * path from createImageFile to onActivityResult. The left-side slot's stored value is named
     * kiriArg, while its upload name is tampakSampingKiriFile.
     */
    public String cnUnit, districtCode, egi, headerId, pidHeaderArg, insertDate, insertDateArg,
            isEdit, headerTitle, hmDashboardArg, lokasiUnitStandby1Arg, lokasiUnitStandby2Arg,
            tampakDepanArg, tampakBelakangArg, tampakSampingKananArg, kiriArg, areaEngineArg,
            areaTransmisiArg, areaKabinArg, areaBatteryArg, attachment1Arg, attachment2Arg, ucTyrePos1Arg,
            ucTyrePos2Arg, ucTyrePos3Arg, ucTyrePos4Arg, bucketVesselArg, pendingArgs, photoPath,
            hmDashboardFile, lokasiUnitStandby1File, lokasiUnitStandby2File, tampakDepanFile,
            tampakBelakangFile, tampakSampingKananFile, tampakSampingKiriFile, areaEngineFile, areaTransmisiFile,
            areaKabinFile, areaBatteryFile, attachment1File, attachment2File, ucTyrePos1File,
            ucTyrePos2File, ucTyrePos3File, ucTyrePos4File, bucketVesselFile;
    /**
     * Read from the hm extra with a default of 0, shown in hmField, and sent unchanged both in the
     * submit payload and to the next screen.
     */
    public int hm;
    /**
     * Assigned from the submit response and forwarded as the list_detail extra to the checklist
     * screen.
     */
    public List<ClsCheckListUnitStandby> checkListDetails;
    /**
     * Display fields filled from the intent in onCreate; submitData sends the underlying
     * variables, so text typed into these fields is not what gets submitted.
     */
    public EditText insertDateField, districtField, egiField, hmField, unitField;
    /**
     * submitButton starts submission, and each other button opens the photo source dialog for its
     * own slot through bindPickerButton.
     */
    public Button submitButton, hmDashboardButton, lokasiUnitStandby1Button, lokasiUnitStandby2Button, tampakDepanButton,
            tampakBelakangButton, tampakSampingKananButton, tampakSampingKiriButton, areaEngineButton, areaTransmisiButton,
            areaKabinButton, areaBatteryButton, attachment1Button, attachment2Button, ucTyrePos1Button, ucTyrePos2Button,
            ucTyrePos3Button, ucTyrePos4Button, bucketVesselButton;
    /**
     * Per-slot image views, filled by Glide from the stored URL in onCreate or from the new local
     * file after a pick.
     */
    public ImageView hmDashboardPhoto, lokasiUnitStandby1Photo, lokasiUnitStandby2Photo, tampakDepanPhoto,
            tampakBelakangPhoto, tampakSampingKananPhoto, tampakSampingKiriPhoto, areaEnginePhoto, areaTransmisiPhoto,
            areaKabinPhoto, areaBatteryPhoto, attachment1Photo, attachment2Photo, ucTyrePos1Photo,
            ucTyrePos2Photo, ucTyrePos3Photo, ucTyrePos4Photo, bucketVesselPhoto;
    /**
     * Per-slot delete icons; one becomes visible when its slot has a stored value at start-up or
     * after a new photo is shown.
     */
    public ImageView hmDashboardDeleteIcon, lokasiUnitStandby1DeleteIcon, lokasiUnitStandby2DeleteIcon, tampakDepanDeleteIcon,
            tampakBelakangDeleteIcon, tampakSampingKananDeleteIcon, tampakSampingKiriDeleteIcon, areaEngineDeleteIcon, areaTransmisiDeleteIcon,
            areaKabinDeleteIcon, areaBatteryDeleteIcon, attachment1DeleteIcon, attachment2DeleteIcon, ucTyrePos1DeleteIcon,
            ucTyrePos2DeleteIcon, ucTyrePos3DeleteIcon, ucTyrePos4DeleteIcon, bucketVesselDeleteIcon;
    /**
     * Per-slot preview containers; a tap opens the full-screen viewer through the listener from
     * setPreviewClickListener, and a pick makes the container visible.
     */
    public LinearLayout hmDashboardPreLayout, lokasiUnitStandby1PreLayout, lokasiUnitStandby2PreLayout, tampakDepanPreLayout,
            tampakBelakangPreLayout, tampakSampingKananPreLayout, tampakSampingKiriPreLayout, areaEnginePreLayout, areaTransmisiPreLayout,
            areaKabinPreLayout, areaBatteryPreLayout, attachment1PreLayout, attachment2PreLayout, ucTyrePos1PreLayout,
            ucTyrePos2PreLayout, ucTyrePos3PreLayout, ucTyrePos4PreLayout, bucketVesselPreLayout;
    /**
     * Replaced by a new PhotoSourceDialog on every picker tap.
     */
    public PhotoSourceDialog bottomSheet;
    /**
     * Request codes that let onActivityResult tell camera results (1) from gallery results (2);
     * openCamera passes cameraRequestCode.
     */
    public int cameraRequestCode = 1, galleryRequestCode = 2;
    /**
     * Source of the auth token sent with the header submit and with each photo upload.
     */
    public SecurePreferences securePreferences;

    // No field is validated yet, so this is always empty
    public String emptyText() {
        StringBuilder retEmptyText = new StringBuilder();

        return retEmptyText.toString();
    }

    /**
     * Builds a ClsListGartaVex from the intent values and the per-slot image names, posts it, and
     * moves to the checklist screen on success. The retry dialogs can call it again, and each run
     * rebuilds the payload from the fields as they are at that moment.
     */
    public void submitData() {
        ClsListGartaVex checkListSubmit = new ClsListGartaVex();

        // Opens the shared progress dialog; every callback path below closes it again through
        // ApiContainer.loadingDialog.
        ApiContainer.showMainProgress(CreateGartaVexActivity.this, "Please wait...");

        // Get the data to submit
        if (isEdit.equals("1")) {
            // The header id is set only when editing, so a create request carries no pid_header.
            checkListSubmit.setPid_header(pidHeaderArg); //GET ID
        }
        // These values come from the intent extras read in onCreate, not from the EditText
        // contents.
        checkListSubmit.setDstrct_code(districtCode);
        checkListSubmit.setCn_unit(cnUnit);
        checkListSubmit.setEgi(egi);
        checkListSubmit.setHm(hm);
        checkListSubmit.setInsert_date(insertDate);

        // Prefer the uploaded file name; when editing without a new upload, send the last 18 characters of the stored image
        if (TextUtils.isEmpty(hmDashboardFile)) {
            // Example cases: in create mode a slot with no successful upload sends its File value,
            // which is null or empty. In edit mode the stored Arg value is used when present, and
            // the File value is sent otherwise.
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(hmDashboardArg)) {
                    // Worked example: a stored value 60 characters long gives startIndex 42 and
                    // endIndex 60, keeping characters 42 to 59. The stored value must be at least
                    // 18 characters long; a shorter one makes startIndex negative and substring
                    // throws. Names this class builds from yyyyMMddHHmmss plus .jpg are 14 + 4 =
                    // 18 characters.
                    int lengthImage = hmDashboardArg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_hm_dashboard(hmDashboardArg.substring(startIndex, endIndex));
                } else {
                    // Edit mode with neither a new upload nor a stored value sends the File
                    // field's null or empty value.
                    checkListSubmit.setImg_hm_dashboard(hmDashboardFile);
                }
            } else {
                // Create mode never looks at the Arg fields, which stay null there anyway.
                checkListSubmit.setImg_hm_dashboard(hmDashboardFile);
            }
        } else {
            checkListSubmit.setImg_hm_dashboard(hmDashboardFile);
        }
        if (TextUtils.isEmpty(lokasiUnitStandby1File)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(lokasiUnitStandby1Arg)) {
                    int lengthImage = lokasiUnitStandby1Arg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_lokasi_unit_standby_1(lokasiUnitStandby1Arg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_lokasi_unit_standby_1(lokasiUnitStandby1File);
                }
            } else {
                checkListSubmit.setImg_lokasi_unit_standby_1(lokasiUnitStandby1File);
            }
        } else {
            checkListSubmit.setImg_lokasi_unit_standby_1(lokasiUnitStandby1File);
        }
        if (TextUtils.isEmpty(lokasiUnitStandby2File)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(lokasiUnitStandby2Arg)) {
                    int lengthImage = lokasiUnitStandby2Arg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_lokasi_unit_standby_2(lokasiUnitStandby2Arg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_lokasi_unit_standby_2(lokasiUnitStandby2File);
                }
            } else {
                checkListSubmit.setImg_lokasi_unit_standby_2(lokasiUnitStandby2File);
            }
        } else {
            checkListSubmit.setImg_lokasi_unit_standby_2(lokasiUnitStandby2File);
        }
        if (TextUtils.isEmpty(tampakDepanFile)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(tampakDepanArg)) {
                    int lengthImage = tampakDepanArg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_depan(tampakDepanArg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_depan(tampakDepanFile);
                }
            } else {
                checkListSubmit.setImg_depan(tampakDepanFile);
            }
        } else {
            checkListSubmit.setImg_depan(tampakDepanFile);
        }
        if (TextUtils.isEmpty(tampakBelakangFile)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(tampakBelakangArg)) {
                    int lengthImage = tampakBelakangArg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_belakang(tampakBelakangArg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_belakang(tampakBelakangFile);
                }
            } else {
                checkListSubmit.setImg_belakang(tampakBelakangFile);
            }
        } else {
            checkListSubmit.setImg_belakang(tampakBelakangFile);
        }
        if (TextUtils.isEmpty(tampakSampingKananFile)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(tampakSampingKananArg)) {
                    int lengthImage = tampakSampingKananArg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_kanan(tampakSampingKananArg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_kanan(tampakSampingKananFile);
                }
            } else {
                checkListSubmit.setImg_kanan(tampakSampingKananFile);
            }
        } else {
            checkListSubmit.setImg_kanan(tampakSampingKananFile);
        }
        // The left-side slot uses kiriArg as its stored value; every other slot uses the Arg field
        // named after it.
        if (TextUtils.isEmpty(tampakSampingKiriFile)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(kiriArg)) {
                    int lengthImage = kiriArg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_kiri(kiriArg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_kiri(tampakSampingKiriFile);
                }
            } else {
                checkListSubmit.setImg_kiri(tampakSampingKiriFile);
            }
        } else {
            checkListSubmit.setImg_kiri(tampakSampingKiriFile);
        }

        if (TextUtils.isEmpty(areaEngineFile)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(areaEngineArg)) {
                    int lengthImage = areaEngineArg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_area_engine(areaEngineArg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_area_engine(areaEngineFile);
                }
            } else {
                checkListSubmit.setImg_area_engine(areaEngineFile);
            }
        } else {
            checkListSubmit.setImg_area_engine(areaEngineFile);
        }
        if (TextUtils.isEmpty(areaTransmisiFile)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(areaTransmisiArg)) {
                    int lengthImage = areaTransmisiArg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_area_transmisi(areaTransmisiArg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_area_transmisi(areaTransmisiFile);
                }
            } else {
                checkListSubmit.setImg_area_transmisi(areaTransmisiFile);
            }
        } else {
            checkListSubmit.setImg_area_transmisi(areaTransmisiFile);
        }
        if (TextUtils.isEmpty(areaKabinFile)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(areaKabinArg)) {
                    int lengthImage = areaKabinArg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_area_kabin(areaKabinArg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_area_kabin(areaKabinFile);
                }
            } else {
                checkListSubmit.setImg_area_kabin(areaKabinFile);
            }
        } else {
            checkListSubmit.setImg_area_kabin(areaKabinFile);
        }
        if (TextUtils.isEmpty(areaBatteryFile)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(areaBatteryArg)) {
                    int lengthImage = areaBatteryArg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_area_battery(areaBatteryArg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_area_battery(areaBatteryFile);
                }
            } else {
                checkListSubmit.setImg_area_battery(areaBatteryFile);
            }
        } else {
            checkListSubmit.setImg_area_battery(areaBatteryFile);
        }

        if (TextUtils.isEmpty(attachment1File)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(attachment1Arg)) {
                    int lengthImage = attachment1Arg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_attachment_1(attachment1Arg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_attachment_1(attachment1File);
                }
            } else {
                checkListSubmit.setImg_attachment_1(attachment1File);
            }
        } else {
            checkListSubmit.setImg_attachment_1(attachment1File);
        }
        if (TextUtils.isEmpty(attachment2File)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(attachment2Arg)) {
                    int lengthImage = attachment2Arg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_attachment_2(attachment2Arg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_attachment_2(attachment2File);
                }
            } else {
                checkListSubmit.setImg_attachment_2(attachment2File);
            }
        } else {
            checkListSubmit.setImg_attachment_2(attachment2File);
        }

        if (TextUtils.isEmpty(ucTyrePos1File)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(ucTyrePos1Arg)) {
                    int lengthImage = ucTyrePos1Arg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_uc_tyre_pos_1(ucTyrePos1Arg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_uc_tyre_pos_1(ucTyrePos1File);
                }
            } else {
                checkListSubmit.setImg_uc_tyre_pos_1(ucTyrePos1File);
            }
        } else {
            checkListSubmit.setImg_uc_tyre_pos_1(ucTyrePos1File);
        }
        if (TextUtils.isEmpty(ucTyrePos2File)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(ucTyrePos2Arg)) {
                    int lengthImage = ucTyrePos2Arg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_uc_tyre_pos_2(ucTyrePos2Arg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_uc_tyre_pos_2(ucTyrePos2File);
                }
            } else {
                checkListSubmit.setImg_uc_tyre_pos_2(ucTyrePos2File);
            }
        } else {
            checkListSubmit.setImg_uc_tyre_pos_2(ucTyrePos2File);
        }
        if (TextUtils.isEmpty(ucTyrePos3File)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(ucTyrePos3Arg)) {
                    int lengthImage = ucTyrePos3Arg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_uc_tyre_pos_3(ucTyrePos3Arg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_uc_tyre_pos_3(ucTyrePos3File);
                }
            } else {
                checkListSubmit.setImg_uc_tyre_pos_3(ucTyrePos3File);
            }
        } else {
            checkListSubmit.setImg_uc_tyre_pos_3(ucTyrePos3File);
        }
        if (TextUtils.isEmpty(ucTyrePos4File)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(ucTyrePos4Arg)) {
                    int lengthImage = ucTyrePos4Arg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_uc_tyre_pos_4(ucTyrePos4Arg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_uc_tyre_pos_4(ucTyrePos4File);
                }
            } else {
                checkListSubmit.setImg_uc_tyre_pos_4(ucTyrePos4File);
            }
        } else {
            checkListSubmit.setImg_uc_tyre_pos_4(ucTyrePos4File);
        }

        if (TextUtils.isEmpty(bucketVesselFile)) {
            if (isEdit.equals("1")) {
                if (!TextUtils.isEmpty(bucketVesselArg)) {
                    int lengthImage = bucketVesselArg.length();
                    int startIndex = lengthImage - 18;
                    int endIndex = lengthImage;
                    checkListSubmit.setImg_bucket_vessel(bucketVesselArg.substring(startIndex, endIndex));
                } else {
                    checkListSubmit.setImg_bucket_vessel(bucketVesselFile);
                }
            } else {
                checkListSubmit.setImg_bucket_vessel(bucketVesselFile);
            }
        } else {
            checkListSubmit.setImg_bucket_vessel(bucketVesselFile);
        }

        // The token from SecurePreferences goes as the first argument. Retrofit's enqueue runs the
        // call off the main thread and delivers onResponse or onFailure on the Android main
        // thread, where the UI work below happens.
        ApiClient.getApi().submitUnitStandbyHeader(securePreferences.getString("token"), checkListSubmit)
                .enqueue(new Callback<ClsResSubmitHeaderGartaVex>() {
                    @Override
                    public void onResponse(Call<ClsResSubmitHeaderGartaVex> call, final Response<ClsResSubmitHeaderGartaVex> response) {
                        // isSuccessful covers HTTP status 200 to 299; any other status skips the
                        // body and offers a retry.
                        if (response.isSuccessful()) {
                            try {
                                // Closed before the status check so it is shut on both the
                                // navigation and snackbar paths; the empty catch absorbs any
                                // exception from the shared loadingDialog field, for example when
                                // it is null.
                                ApiContainer.loadingDialog.dismiss();
                            } catch (Exception e) {
                            }
                            // A false status keeps the user on this form and shows getRemarks in a
                            // snackbar, so the same payload can be confirmed again.
                            if (response.body().getStatus()) {
                                // GET RESPONSE
                                checkListDetails = new ArrayList<>();
                                // The fresh ArrayList above is replaced at once by the server's
                                // list. get(0) needs at least one detail, and that detail's
                                // pid_header becomes headerId for the next screen.
                                checkListDetails = response.body().getList_detail();
                                headerId = checkListDetails.get(0).pid_header;
                                // JUMP TO CHECK LIST DETAIL
                                Intent intent = new Intent(CreateGartaVexActivity.this, CheckListGartaVexActivity.class);
                                // The next screen gets the header id from the response, the same
                                // unit, district, EGI and HM values that were posted, and the
                                // whole detail list.
                                intent.putExtra("header", "CHECK LIST DOKUMENTASI");
                                Log.e("HEADER_ID", headerId);
                                intent.putExtra("pid_header", headerId);
                                intent.putExtra("cn_unit", cnUnit);
                                intent.putExtra("dstrct_code", districtCode);
                                intent.putExtra("egi", egi);
                                intent.putExtra("hm", hm);
                                // The cast requires the runtime list to be an ArrayList whose
                                // items are Parcelable; otherwise it fails with a
                                // ClassCastException.
                                intent.putParcelableArrayListExtra("list_detail", (ArrayList<? extends Parcelable>) checkListDetails);
                                startActivity(intent);
                                // finish takes this form off the back stack, so Back from the
                                // checklist screen does not return to it.
                                finish();
                            } else {
                                new SnackbarHelper(CreateGartaVexActivity.this, response.body().getRemarks(), "merah");
                            }
                        } else {
                            // Any status outside 2xx opens the retry dialog, and its button calls
                            // submitData again, which shows the progress dialog and rebuilds the
                            // payload.
                            ApiContainer.showRetryDialog(CreateGartaVexActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    submitData();
                                }
                            });
                        }
                        // Second dismissal for the non-successful branch, which skipped the first;
                        // on the success path it repeats the earlier call, and the empty catch
                        // absorbs any exception.
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsResSubmitHeaderGartaVex> call, Throwable t) {
                        // t.getMessage() may be null for some throwables, so it goes through String.valueOf.
                        Log.d("ERROR SAVE", String.valueOf(t.getMessage()));
                        // The progress dialog is closed before the retry dialog opens.
                        try {
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // Network errors and errors while building the request or reading the
                        // response arrive here, and the retry repeats the whole submitData call.
                        ApiContainer.showRetryDialog(CreateGartaVexActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitData();
                            }
                        });
                    }
                });
    }

    /**
     * Returns a File object only; the file itself is not created here. The name is the string
     * ViewUtils.formatCurrentDate gives for the yyyyMMddHHmmss pattern joined with .jpg, inside
     * the directory returned by getExternalFilesDir for Pictures.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US));
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir, ViewUtils.concatTwo(timeStamp, ".jpg"));
        // photoPath is the hand-off to onActivityResult. It must be set before the capture intent
        // starts, because the camera branch reads the full-size image back from this path.
        photoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Handles both picker results. Each branch writes a JPEG copy at quality 50 into a Pictures
     * subfolder and dispatches on pendingArgs to that slot's show method, which previews and
     * uploads the copy. A non-OK result, an unknown request code or a gallery result without data
     * is ignored, and an exception inside a branch is printed while the slot stays unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image data is not taken from the intent here, because the capture intent was given
        // EXTRA_OUTPUT and the camera wrote the image to photoPath.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {

            // Folder in the public Pictures directory for the compressed photos
            StringBuilder folderBuilder = new StringBuilder();
            // The folder is whatever ViewUtils.appendPublicStoragePath appends for the Pictures
            // directory, followed by a fixed subfolder.
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, folderBuilder);
            String folder = folderBuilder
                    .append(File.separator)
                    .append("1Pama/UnitStandby").toString();
            File sendFolder = new File(folder);
            // mkdir creates only the last folder level and its result is ignored; the mkdirs call
            // on the destination's parent below creates any missing levels.
            if (!sendFolder.exists())
                new File(sendFolder.toString()).mkdir();

            try {
                // Source is the full-size capture at photoPath, set by createImageFile when
                // openCamera launched the camera.
                File fimage = new File(photoPath);

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheDir = getCacheDir().getPath()
                        + File.separator + "images";
                Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;

                File file = fimage;
                // The compressed copy keeps the capture's file name, so this branch needs no
                // rename, unlike the gallery branch.
                String mDestinationFilename = sendFolder.getAbsolutePath() + File.separator + file.getName();

                File dstFile = new File(mDestinationFilename);
                File parent = dstFile.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                FileOutputStream out = null;
                try {
                    // Opening the stream creates or truncates the destination file before decoding
                    // starts.
                    out = new FileOutputStream(mDestinationFilename);

                    // The source file and the arguments 640 and 480 go to
                    // DateFormatter.decodeScaledBitmap, and the bitmap it returns is what gets
                    // compressed.
                    Bitmap scaledBitmap = DateFormatter.decodeScaledBitmap(file,
                            640,
                            480);

                    // JPEG quality 50 on Bitmap.compress's 0 to 100 scale; the written file is
                    // what gets previewed and uploaded.
                    scaledBitmap.compress(compressFormat, 50, out);
                } finally {
                    // The finally block flushes and closes the stream even when decoding or
                    // compressing throws; that exception then reaches the outer catch with the
                    // stream released.
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                // From here on the slot refers to the compressed copy, not the original capture.
                fimage = new File(mDestinationFilename);

                // Dispatch on the key that bindPickerButton stored for the tapped button; each key
                // picks that slot's preview layout, image view and delete icon.
                if (pendingArgs == "ARGS_HM_DASHBOARD") {
                    showCameraPhoto(fimage.getAbsolutePath(), hmDashboardPreLayout, hmDashboardPhoto, hmDashboardDeleteIcon);
                } else if (pendingArgs == "ARGS_LOKASI_UNIT_STANDBY_1") {
                    showCameraPhoto(fimage.getAbsolutePath(), lokasiUnitStandby1PreLayout, lokasiUnitStandby1Photo, lokasiUnitStandby1DeleteIcon);
                } else if (pendingArgs == "ARGS_LOKASI_UNIT_STANDBY_2") {
                    showCameraPhoto(fimage.getAbsolutePath(), lokasiUnitStandby2PreLayout, lokasiUnitStandby2Photo, lokasiUnitStandby2DeleteIcon);
                } else if (pendingArgs == "ARGS_TAMPAK_DEPAN") {
                    showCameraPhoto(fimage.getAbsolutePath(), tampakDepanPreLayout, tampakDepanPhoto, tampakDepanDeleteIcon);
                } else if (pendingArgs == "ARGS_TAMPAK_BELAKANG") {
                    showCameraPhoto(fimage.getAbsolutePath(), tampakBelakangPreLayout, tampakBelakangPhoto, tampakBelakangDeleteIcon);
                } else if (pendingArgs == "ARGS_TAMPAK_SAMPING_KANAN") {
                    showCameraPhoto(fimage.getAbsolutePath(), tampakSampingKananPreLayout, tampakSampingKananPhoto, tampakSampingKananDeleteIcon);
                } else if (pendingArgs == "ARGS_TAMPAK_SAMPING_KIRI") {
                    showCameraPhoto(fimage.getAbsolutePath(), tampakSampingKiriPreLayout, tampakSampingKiriPhoto, tampakSampingKiriDeleteIcon);
                } else if (pendingArgs == "ARGS_AREA_ENGINE") {
                    showCameraPhoto(fimage.getAbsolutePath(), areaEnginePreLayout, areaEnginePhoto, areaEngineDeleteIcon);
                } else if (pendingArgs == "ARGS_AREA_TRANSMISI") {
                    showCameraPhoto(fimage.getAbsolutePath(), areaTransmisiPreLayout, areaTransmisiPhoto, areaTransmisiDeleteIcon);
                } else if (pendingArgs == "ARGS_AREA_KABIN") {
                    showCameraPhoto(fimage.getAbsolutePath(), areaKabinPreLayout, areaKabinPhoto, areaKabinDeleteIcon);
                } else if (pendingArgs == "ARGS_AREA_BATTERY") {
                    showCameraPhoto(fimage.getAbsolutePath(), areaBatteryPreLayout, areaBatteryPhoto, areaBatteryDeleteIcon);
                } else if (pendingArgs == "ARGS_ATTACHMENT_1") {
                    showCameraPhoto(fimage.getAbsolutePath(), attachment1PreLayout, attachment1Photo, attachment1DeleteIcon);
                } else if (pendingArgs == "ARGS_ATTACHMENT_2") {
                    showCameraPhoto(fimage.getAbsolutePath(), attachment2PreLayout, attachment2Photo, attachment2DeleteIcon);
                } else if (pendingArgs == "ARGS_UC_TYRE_POS_1") {
                    showCameraPhoto(fimage.getAbsolutePath(), ucTyrePos1PreLayout, ucTyrePos1Photo, ucTyrePos1DeleteIcon);
                } else if (pendingArgs == "ARGS_UC_TYRE_POS_2") {
                    showCameraPhoto(fimage.getAbsolutePath(), ucTyrePos2PreLayout, ucTyrePos2Photo, ucTyrePos2DeleteIcon);
                } else if (pendingArgs == "ARGS_UC_TYRE_POS_3") {
                    showCameraPhoto(fimage.getAbsolutePath(), ucTyrePos3PreLayout, ucTyrePos3Photo, ucTyrePos3DeleteIcon);
                } else if (pendingArgs == "ARGS_UC_TYRE_POS_4") {
                    showCameraPhoto(fimage.getAbsolutePath(), ucTyrePos4PreLayout, ucTyrePos4Photo, ucTyrePos4DeleteIcon);
                } else if (pendingArgs == "ARGS_BUCKET_VESSEL") {
                    showCameraPhoto(fimage.getAbsolutePath(), bucketVesselPreLayout, bucketVesselPhoto, bucketVesselDeleteIcon);
                } else {
                    // A result whose key matches no slot is only logged: no preview and no upload.
                    Log.d("PATH : ", "CAMERA NO ARGUMENTS FOUND");
                }

            } catch (Exception ex) {
                // Printing and swallowing the exception leaves the slot's preview and File field
                // as they were.
                ex.printStackTrace();
            }

        } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // getData returns the content Uri of the chosen image.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Asks the content resolver for the MediaStore DATA column, which holds a
                // file-system path. A null cursor throws on the first use below, and the outer
                // catch then skips the slot.
                Cursor cursor = getContentResolver()
                        .query(selectedImage, filePathColumn, null, null, null);
                String filePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    filePath = cursor.getString(columnIndex);
                } finally {
                    // Closing in finally releases the cursor even when reading the column throws.
                    cursor.close();
                }

                // Built here with Environment.getExternalStoragePublicDirectory. uploadFile later
                // looks the file up again under the path from ViewUtils.appendPublicStoragePath,
                // the same subfolder and the bare name.
                String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath()
                        + File.separator
                        + "1Pama/UnitStandby";
                File sendFolder = new File(folder);
                if (!sendFolder.exists())
                    new File(sendFolder.toString()).mkdir();

                // The gallery file at the queried path is only read; the compressed output goes to
                // a separate file.
                File fGaleryImage = new File(filePath);

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheDir = getCacheDir().getPath()
                        + File.separator + "images";
                Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;

                File file = fGaleryImage;
                // The compressed copy is first written under the source's file name, then renamed
                // to a timestamped name below.
                String mDestinationFilename = sendFolder.getAbsolutePath() + File.separator + file.getName();

                File dstFile = new File(mDestinationFilename);
                File parent = dstFile.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(mDestinationFilename);

                    Bitmap scaledBitmap = DateFormatter.decodeScaledBitmap(file,
                            640,
                            480);

                    // Same decode arguments and quality 50 as the camera branch.
                    scaledBitmap.compress(compressFormat, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }

                // Timestamp with one-second resolution; the resulting name is 14 digits plus .jpg.
                String timeStampGalery = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());

                // Rename the compressed copy to a timestamped name
                File localFile = new File(new File(mDestinationFilename).getAbsolutePath());
                // newPath sits in the same folder as the compressed copy, so renameTo changes only
                // the file name.
                String newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath()
                        + File.separator
                        + "1Pama/UnitStandby/"
                        + timeStampGalery
                        + ".jpg";
                File fGaleryUpload = new File(newPath);
                // renameTo returns false instead of throwing when it fails; showGalleryPhoto
                // receives that flag and does nothing for the slot when it is false.
                Boolean success = localFile.renameTo(fGaleryUpload);

                // Same slot dispatch as the camera branch, except that each slot also receives the
                // rename result and the renamed path.
                if (pendingArgs == "ARGS_HM_DASHBOARD") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), hmDashboardPreLayout, hmDashboardPhoto, hmDashboardDeleteIcon);
                } else if (pendingArgs == "ARGS_LOKASI_UNIT_STANDBY_1") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), lokasiUnitStandby1PreLayout, lokasiUnitStandby1Photo, lokasiUnitStandby1DeleteIcon);
                } else if (pendingArgs == "ARGS_LOKASI_UNIT_STANDBY_2") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), lokasiUnitStandby2PreLayout, lokasiUnitStandby2Photo, lokasiUnitStandby2DeleteIcon);
                } else if (pendingArgs == "ARGS_TAMPAK_DEPAN") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), tampakDepanPreLayout, tampakDepanPhoto, tampakDepanDeleteIcon);
                } else if (pendingArgs == "ARGS_TAMPAK_BELAKANG") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), tampakBelakangPreLayout, tampakBelakangPhoto, tampakBelakangDeleteIcon);
                } else if (pendingArgs == "ARGS_TAMPAK_SAMPING_KANAN") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), tampakSampingKananPreLayout, tampakSampingKananPhoto, tampakSampingKananDeleteIcon);
                } else if (pendingArgs == "ARGS_TAMPAK_SAMPING_KIRI") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), tampakSampingKiriPreLayout, tampakSampingKiriPhoto, tampakSampingKiriDeleteIcon);
                } else if (pendingArgs == "ARGS_AREA_ENGINE") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), areaEnginePreLayout, areaEnginePhoto, areaEngineDeleteIcon);
                } else if (pendingArgs == "ARGS_AREA_TRANSMISI") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), areaTransmisiPreLayout, areaTransmisiPhoto, areaTransmisiDeleteIcon);
                } else if (pendingArgs == "ARGS_AREA_KABIN") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), areaKabinPreLayout, areaKabinPhoto, areaKabinDeleteIcon);
                } else if (pendingArgs == "ARGS_AREA_BATTERY") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), areaBatteryPreLayout, areaBatteryPhoto, areaBatteryDeleteIcon);
                } else if (pendingArgs == "ARGS_ATTACHMENT_1") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), attachment1PreLayout, attachment1Photo, attachment1DeleteIcon);
                } else if (pendingArgs == "ARGS_ATTACHMENT_2") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), attachment2PreLayout, attachment2Photo, attachment2DeleteIcon);
                } else if (pendingArgs == "ARGS_UC_TYRE_POS_1") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), ucTyrePos1PreLayout, ucTyrePos1Photo, ucTyrePos1DeleteIcon);
                } else if (pendingArgs == "ARGS_UC_TYRE_POS_2") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), ucTyrePos2PreLayout, ucTyrePos2Photo, ucTyrePos2DeleteIcon);
                } else if (pendingArgs == "ARGS_UC_TYRE_POS_3") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), ucTyrePos3PreLayout, ucTyrePos3Photo, ucTyrePos3DeleteIcon);
                } else if (pendingArgs == "ARGS_UC_TYRE_POS_4") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), ucTyrePos4PreLayout, ucTyrePos4Photo, ucTyrePos4DeleteIcon);
                } else if (pendingArgs == "ARGS_BUCKET_VESSEL") {
                    showGalleryPhoto(success, fGaleryUpload.getAbsolutePath(), bucketVesselPreLayout, bucketVesselPhoto, bucketVesselDeleteIcon);
                } else {
                    // A key that matches no slot is only logged.
                    Log.d("PATH : ", "GALERY NO ARGUMENTS FOUND");
                }

            } catch (Exception ex) {
                // Errors from the query, compression or rename land here and leave the slot
                // unchanged.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mon_unit_standby_create);

        // Opened before anything reads the token; submitData and uploadFile both send
        // getString("token") from this object.
        securePreferences = new SecurePreferences(this);

        // GET VALUE FROM INTENT
        headerTitle = getIntent().getStringExtra("header");
        // Unit, district and EGI come straight from the intent; they are displayed and later
        // submitted without change.
        cnUnit = getIntent().getStringExtra("cn_unit");
        districtCode = getIntent().getStringExtra("dstrct_code");
        egi = getIntent().getStringExtra("egi");
        // The isEdit extra has to be present, because it is dereferenced with equals below. "1"
        // means edit mode, and any other value means create.
        isEdit = getIntent().getStringExtra("isEdit");
        Log.d("isEditParam", isEdit);
        Date c = Calendar.getInstance().getTime();
        // The yyyy-MM-dd pattern gives a 10-character date: a 4-digit year, a 2-digit month and a
        // 2-digit day joined by dashes. It is used only for new records.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Edit mode only: the header id, the original insert date and one stored image value per
        // slot. In create mode all of these fields stay null.
        if (isEdit.equals("1")) {
            insertDateArg = getIntent().getStringExtra("insert_date");
            pidHeaderArg = getIntent().getStringExtra("pid_header"); //GET HEADER ID
            hmDashboardArg = getIntent().getStringExtra("img_hm_dashboard");
            lokasiUnitStandby1Arg = getIntent().getStringExtra("img_lokasi_unit_standby_1");
            lokasiUnitStandby2Arg = getIntent().getStringExtra("img_lokasi_unit_standby_2");
            tampakDepanArg = getIntent().getStringExtra("img_depan");
            tampakBelakangArg = getIntent().getStringExtra("img_belakang");
            tampakSampingKananArg = getIntent().getStringExtra("img_kanan");
            kiriArg = getIntent().getStringExtra("img_kiri");
            areaEngineArg = getIntent().getStringExtra("img_area_engine");
            areaTransmisiArg = getIntent().getStringExtra("img_area_transmisi");
            areaKabinArg = getIntent().getStringExtra("img_area_kabin");
            areaBatteryArg = getIntent().getStringExtra("img_area_battery");
            attachment1Arg = getIntent().getStringExtra("img_attachment_1");
            attachment2Arg = getIntent().getStringExtra("img_attachment_2");
            ucTyrePos1Arg = getIntent().getStringExtra("img_uc_tyre_pos_1");
            ucTyrePos2Arg = getIntent().getStringExtra("img_uc_tyre_pos_2");
            ucTyrePos3Arg = getIntent().getStringExtra("img_uc_tyre_pos_3");
            ucTyrePos4Arg = getIntent().getStringExtra("img_uc_tyre_pos_4");
            bucketVesselArg = getIntent().getStringExtra("img_bucket_vessel");
        }
        // Edit keeps the record's original insert_date, and create uses today's date from the
        // device clock.
        insertDate = isEdit.equals("1") ? insertDateArg : df.format(c);
        insertDateField = findViewById(R.id.edt_insert_date);
        insertDateField.setText(insertDate);
        // hm falls back to 0 when the extra is absent, in both modes.
        hm = getIntent().getIntExtra("hm", 0);
        //SET HEADER TITLE
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Published only after the extras have been read.
        instance = this;
        districtField = findViewById(R.id.edt_distrik);
        districtField.setText(districtCode);
        egiField = findViewById(R.id.edt_egi);
        egiField.setText(egi);
        hmField = findViewById(R.id.edt_hm);
        // Integer.toString turns hm into display text, for example 0 when the extra was absent.
        hmField.setText(Integer.toString(hm));
        unitField = findViewById(R.id.edt_unit);
        unitField.setText(cnUnit);

        final LinearLayout layoutButton = findViewById(R.id.lnr_button);
        submitButton = findViewById(R.id.btn_submit);
        hmDashboardButton = findViewById(R.id.btn_hm_dashboard);
        lokasiUnitStandby1Button = findViewById(R.id.btn_lokasi_unit_standby_1);
        lokasiUnitStandby2Button = findViewById(R.id.btn_lokasi_unit_standby_2);
        tampakDepanButton = findViewById(R.id.btn_tampak_depan);
        tampakBelakangButton = findViewById(R.id.btn_tampak_belakang);
        tampakSampingKananButton = findViewById(R.id.btn_tampak_samping_kanan);
        tampakSampingKiriButton = findViewById(R.id.btn_tampak_samping_kiri);
        areaEngineButton = findViewById(R.id.btn_area_engine);
        areaTransmisiButton = findViewById(R.id.btn_area_transmisi);
        areaKabinButton = findViewById(R.id.btn_area_kabin);
        areaBatteryButton = findViewById(R.id.btn_area_battery);
        attachment1Button = findViewById(R.id.btn_attachment_1);
        attachment2Button = findViewById(R.id.btn_attachment_2);
        ucTyrePos1Button = findViewById(R.id.btn_uc_tyre_pos_1);
        ucTyrePos2Button = findViewById(R.id.btn_uc_tyre_pos_2);
        ucTyrePos3Button = findViewById(R.id.btn_uc_tyre_pos_3);
        ucTyrePos4Button = findViewById(R.id.btn_uc_tyre_pos_4);
        bucketVesselButton = findViewById(R.id.btn_bucket_vessel);

        hmDashboardDeleteIcon = findViewById(R.id.delete_hm_dashboard);
        lokasiUnitStandby1DeleteIcon = findViewById(R.id.delete_lokasi_unit_standby_1);
        lokasiUnitStandby2DeleteIcon = findViewById(R.id.delete_lokasi_unit_standby_2);
        tampakDepanDeleteIcon = findViewById(R.id.delete_tampak_depan);
        tampakBelakangDeleteIcon = findViewById(R.id.delete_tampak_belakang);
        tampakSampingKananDeleteIcon = findViewById(R.id.delete_tampak_samping_kanan);
        tampakSampingKiriDeleteIcon = findViewById(R.id.delete_tampak_samping_kiri);
        areaEngineDeleteIcon = findViewById(R.id.delete_area_engine);
        areaTransmisiDeleteIcon = findViewById(R.id.delete_area_transmisi);
        areaKabinDeleteIcon = findViewById(R.id.delete_area_kabin);
        areaBatteryDeleteIcon = findViewById(R.id.delete_area_battery);
        attachment1DeleteIcon = findViewById(R.id.delete_attachment_1);
        attachment2DeleteIcon = findViewById(R.id.delete_attachment_2);
        ucTyrePos1DeleteIcon = findViewById(R.id.delete_uc_tyre_pos_1);
        ucTyrePos2DeleteIcon = findViewById(R.id.delete_uc_tyre_pos_2);
        ucTyrePos3DeleteIcon = findViewById(R.id.delete_uc_tyre_pos_3);
        ucTyrePos4DeleteIcon = findViewById(R.id.delete_uc_tyre_pos_4);
        bucketVesselDeleteIcon = findViewById(R.id.delete_bucket_vessel);

        hmDashboardPreLayout = findViewById(R.id.lnr_pre_photo_hm_dashboard);
        lokasiUnitStandby1PreLayout = findViewById(R.id.lnr_pre_photo_lokasi_unit_standby_1);
        lokasiUnitStandby2PreLayout = findViewById(R.id.lnr_pre_photo_lokasi_unit_standby_2);
        tampakDepanPreLayout = findViewById(R.id.lnr_pre_photo_tampak_depan);
        tampakBelakangPreLayout = findViewById(R.id.lnr_pre_photo_tampak_belakang);
        tampakSampingKananPreLayout = findViewById(R.id.lnr_pre_photo_tampak_samping_kanan);
        tampakSampingKiriPreLayout = findViewById(R.id.lnr_pre_photo_tampak_samping_kiri);
        areaEnginePreLayout = findViewById(R.id.lnr_pre_photo_area_engine);
        areaTransmisiPreLayout = findViewById(R.id.lnr_pre_photo_area_transmisi);
        areaKabinPreLayout = findViewById(R.id.lnr_pre_photo_area_kabin);
        areaBatteryPreLayout = findViewById(R.id.lnr_pre_photo_area_battery);
        attachment1PreLayout = findViewById(R.id.lnr_pre_photo_attachment_1);
        attachment2PreLayout = findViewById(R.id.lnr_pre_photo_attachment_2);
        ucTyrePos1PreLayout = findViewById(R.id.lnr_pre_photo_uc_tyre_pos_1);
        ucTyrePos2PreLayout = findViewById(R.id.lnr_pre_photo_uc_tyre_pos_2);
        ucTyrePos3PreLayout = findViewById(R.id.lnr_pre_photo_uc_tyre_pos_3);
        ucTyrePos4PreLayout = findViewById(R.id.lnr_pre_photo_uc_tyre_pos_4);
        bucketVesselPreLayout = findViewById(R.id.lnr_pre_photo_bucket_vessel);

        final LinearLayout checkHmDashboard = findViewById(R.id.lnr_ambil_photo_hm_dashboard);
        final LinearLayout checkLokasiUnitStandby1 = findViewById(R.id.lnr_ambil_photo_lokasi_unit_standby_1);
        final LinearLayout checkLokasiUnitStandby2 = findViewById(R.id.lnr_ambil_photo_lokasi_unit_standby_2);
        final LinearLayout checkTampakDepan = findViewById(R.id.lnr_ambil_photo_tampak_depan);
        final LinearLayout checkTampakBelakang = findViewById(R.id.lnr_ambil_photo_tampak_belakang);
        final LinearLayout checkTampakSampingKanan = findViewById(R.id.lnr_ambil_photo_tampak_samping_kanan);
        final LinearLayout checkTampakSampingKiri = findViewById(R.id.lnr_ambil_photo_tampak_samping_kiri);
        final LinearLayout checkAreaEngine = findViewById(R.id.lnr_ambil_photo_area_engine);
        final LinearLayout checkAreaTransmisi = findViewById(R.id.lnr_ambil_photo_area_transmisi);
        final LinearLayout checkAreaKabin = findViewById(R.id.lnr_ambil_photo_area_kabin);
        final LinearLayout checkAreaBattery = findViewById(R.id.lnr_ambil_photo_area_battery);
        final LinearLayout checkAttachment1 = findViewById(R.id.lnr_ambil_photo_attachment_1);
        final LinearLayout checkAttachment2 = findViewById(R.id.lnr_ambil_photo_attachment_2);
        final LinearLayout checkUcTyrePos1 = findViewById(R.id.lnr_ambil_photo_uc_tyre_pos_1);
        final LinearLayout checkUcTyrePos2 = findViewById(R.id.lnr_ambil_photo_uc_tyre_pos_2);
        final LinearLayout checkUcTyrePos3 = findViewById(R.id.lnr_ambil_photo_uc_tyre_pos_3);
        final LinearLayout checkUcTyrePos4 = findViewById(R.id.lnr_ambil_photo_uc_tyre_pos_4);
        final LinearLayout checkBucketVessel = findViewById(R.id.lnr_ambil_photo_bucket_vessel);

        hmDashboardPhoto = (ImageView) findViewById(R.id.img_photo_hm_dashboard);
        lokasiUnitStandby1Photo = findViewById(R.id.img_photo_lokasi_unit_standby_1);
        lokasiUnitStandby2Photo = findViewById(R.id.img_photo_lokasi_unit_standby_2);
        tampakDepanPhoto = findViewById(R.id.img_photo_tampak_depan);
        tampakBelakangPhoto = findViewById(R.id.img_photo_tampak_belakang);
        tampakSampingKananPhoto = findViewById(R.id.img_photo_tampak_samping_kanan);
        tampakSampingKiriPhoto = findViewById(R.id.img_photo_tampak_samping_kiri);
        areaEnginePhoto = findViewById(R.id.img_photo_area_engine);
        areaTransmisiPhoto = findViewById(R.id.img_photo_area_transmisi);
        areaKabinPhoto = findViewById(R.id.img_photo_area_kabin);
        areaBatteryPhoto = findViewById(R.id.img_photo_area_battery);
        attachment1Photo = findViewById(R.id.img_photo_attachment_1);
        attachment2Photo = findViewById(R.id.img_photo_attachment_2);
        ucTyrePos1Photo = findViewById(R.id.img_photo_uc_tyre_pos_1);
        ucTyrePos2Photo = findViewById(R.id.img_photo_uc_tyre_pos_2);
        ucTyrePos3Photo = findViewById(R.id.img_photo_uc_tyre_pos_3);
        ucTyrePos4Photo = findViewById(R.id.img_photo_uc_tyre_pos_4);
        bucketVesselPhoto = findViewById(R.id.img_photo_bucket_vessel);

        ShimmerFrameLayout shmrfFotoHmDashboard = findViewById(R.id.shmrf_foto_hm_dashboard);
        ShimmerFrameLayout shmrfFotoLokasiUnitStandby1 = findViewById(R.id.shmrf_foto_lokasi_unit_standby_1);
        ShimmerFrameLayout shmrfFotoLokasiUnitStandby2 = findViewById(R.id.shmrf_foto_lokasi_unit_standby_2);
        ShimmerFrameLayout shmrfFotoTampakDepan = findViewById(R.id.shmrf_foto_tampak_depan);
        ShimmerFrameLayout shmrfFotoTampakBelakang = findViewById(R.id.shmrf_foto_tampak_belakang);
        ShimmerFrameLayout shmrfFotoTampakSampingKanan = findViewById(R.id.shmrf_foto_tampak_samping_kanan);
        ShimmerFrameLayout shmrfFotoTampakSampingKiri = findViewById(R.id.shmrf_foto_tampak_samping_kiri);
        ShimmerFrameLayout shmrfFotoAreaEngine = findViewById(R.id.shmrf_foto_area_engine);
        ShimmerFrameLayout shmrfFotoAreaTransmisi = findViewById(R.id.shmrf_foto_area_transmisi);
        ShimmerFrameLayout shmrfFotoAreaKabin = findViewById(R.id.shmrf_foto_area_kabin);
        ShimmerFrameLayout shmrfFotoAreaBattery = findViewById(R.id.shmrf_foto_area_battery);
        ShimmerFrameLayout shmrfFotoAttachment1 = findViewById(R.id.shmrf_foto_attachment_1);
        ShimmerFrameLayout shmrfFotoAttachment2 = findViewById(R.id.shmrf_foto_attachment_2);
        ShimmerFrameLayout shmrfFotoUcTyrePos1 = findViewById(R.id.shmrf_foto_uc_tyre_pos_1);
        ShimmerFrameLayout shmrfFotoUcTyrePos2 = findViewById(R.id.shmrf_foto_uc_tyre_pos_2);
        ShimmerFrameLayout shmrfFotoUcTyrePos3 = findViewById(R.id.shmrf_foto_uc_tyre_pos_3);
        ShimmerFrameLayout shmrfFotoUcTyrePos4 = findViewById(R.id.shmrf_foto_uc_tyre_pos_4);
        ShimmerFrameLayout shmrfFotoBucketVessel = findViewById(R.id.shmrf_foto_bucket_vessel);

        // ACTION SUBMIT BUTTON
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // emptyText currently returns an empty string, so every tap reaches the
                // confirmation dialog. A non-empty result would show that text in a snackbar and
                // skip submission.
                if (!TextUtils.isEmpty(emptyText())) {
                    // Empty Edit Text Found
                    new SnackbarHelper(CreateGartaVexActivity.this, emptyText(), "merah");

                } else {
                    // All Passed Go Submit
                    ApiContainer.showConfirmDialog(CreateGartaVexActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // submitData runs only after the user confirms in ApiContainer's
                            // dialog.
                            submitData();
                        }
                    });

                }
            }
        });

        //LOAD IMAGES
        loadImage(hmDashboardArg, hmDashboardPhoto);
        // Glide loads each slot's stored value into its image view; in create mode every Arg is
        // null, so these calls receive null.
        loadImage(lokasiUnitStandby1Arg, lokasiUnitStandby1Photo);
        loadImage(lokasiUnitStandby2Arg, lokasiUnitStandby2Photo);
        loadImage(tampakDepanArg, tampakDepanPhoto);
        loadImage(tampakBelakangArg, tampakBelakangPhoto);
        loadImage(tampakSampingKananArg, tampakSampingKananPhoto);
        loadImage(kiriArg, tampakSampingKiriPhoto);
        loadImage(areaEngineArg, areaEnginePhoto);
        loadImage(areaTransmisiArg, areaTransmisiPhoto);
        loadImage(areaKabinArg, areaKabinPhoto);
        loadImage(areaBatteryArg, areaBatteryPhoto);
        loadImage(attachment1Arg, attachment1Photo);
        loadImage(attachment2Arg, attachment2Photo);
        loadImage(ucTyrePos1Arg, ucTyrePos1Photo);
        loadImage(ucTyrePos2Arg, ucTyrePos2Photo);
        loadImage(ucTyrePos3Arg, ucTyrePos3Photo);
        loadImage(ucTyrePos4Arg, ucTyrePos4Photo);
        loadImage(bucketVesselArg, bucketVesselPhoto);
        // Every delete icon gets its click handler in both modes, but only slots with a stored
        // value become visible here. remoteFileButton is null for each slot.
        bindDeleteIcon("hm_dashboard", hmDashboardDeleteIcon, null, hmDashboardArg, hmDashboardPhoto);
        bindDeleteIcon("lokasi_unit_standby_1", lokasiUnitStandby1DeleteIcon, null, lokasiUnitStandby1Arg, lokasiUnitStandby1Photo);
        bindDeleteIcon("lokasi_unit_standby_2", lokasiUnitStandby2DeleteIcon, null, lokasiUnitStandby2Arg, lokasiUnitStandby2Photo);
        bindDeleteIcon("tampak_depan", tampakDepanDeleteIcon, null, tampakDepanArg, tampakDepanPhoto);
        bindDeleteIcon("tampak_belakang", tampakBelakangDeleteIcon, null, tampakBelakangArg, tampakBelakangPhoto);
        bindDeleteIcon("tampak_samping_kanan", tampakSampingKananDeleteIcon, null, tampakSampingKananArg, tampakSampingKananPhoto);
        bindDeleteIcon("tampak_samping_kiri", tampakSampingKiriDeleteIcon, null, kiriArg, tampakSampingKiriPhoto);
        bindDeleteIcon("area_engine", areaEngineDeleteIcon, null, areaEngineArg, areaEnginePhoto);
        bindDeleteIcon("area_transmisi", areaTransmisiDeleteIcon, null, areaTransmisiArg, areaTransmisiPhoto);
        bindDeleteIcon("area_kabin", areaKabinDeleteIcon, null, areaKabinArg, areaKabinPhoto);
        bindDeleteIcon("area_battery", areaBatteryDeleteIcon, null, areaBatteryArg, areaBatteryPhoto);
        bindDeleteIcon("attachment_1", attachment1DeleteIcon, null, attachment1Arg, attachment1Photo);
        bindDeleteIcon("attachment_2", attachment2DeleteIcon, null, attachment2Arg, attachment2Photo);
        bindDeleteIcon("uc_tyre_pos_1", ucTyrePos1DeleteIcon, null, ucTyrePos1Arg, ucTyrePos1Photo);
        bindDeleteIcon("uc_tyre_pos_2", ucTyrePos2DeleteIcon, null, ucTyrePos2Arg, ucTyrePos2Photo);
        bindDeleteIcon("uc_tyre_pos_3", ucTyrePos3DeleteIcon, null, ucTyrePos3Arg, ucTyrePos3Photo);
        bindDeleteIcon("uc_tyre_pos_4", ucTyrePos4DeleteIcon, null, ucTyrePos4Arg, ucTyrePos4Photo);
        bindDeleteIcon("bucket_vessel", bucketVesselDeleteIcon, null, bucketVesselArg, bucketVesselPhoto);

        // These first bindings pass a null localPhoto, so a tap opens the viewer only in edit mode
        // with a stored URL. showCameraPhoto and showGalleryPhoto later replace the listener with
        // one bound to the new local file.
        setPreviewClickListener(hmDashboardPreLayout, hmDashboardArg, "HM DASHBOARD", null);
        setPreviewClickListener(lokasiUnitStandby1PreLayout, lokasiUnitStandby1Arg, "LOKASI UNIT STANDBY 1", null);
        setPreviewClickListener(lokasiUnitStandby2PreLayout, lokasiUnitStandby2Arg, "LOKASI UNIT STANDBY 2", null);
        setPreviewClickListener(tampakDepanPreLayout, tampakDepanArg, "TAMPAK DEPAN", null);
        setPreviewClickListener(tampakBelakangPreLayout, tampakBelakangArg, "TAMPAK BELAKANG", null);
        setPreviewClickListener(tampakSampingKananPreLayout, tampakSampingKananArg, "TAMPAK SAMPING KANAN", null);
        setPreviewClickListener(tampakSampingKiriPreLayout, kiriArg, "TAMPAK SAMPING KIRI", null);
        setPreviewClickListener(areaEnginePreLayout, areaEngineArg, "AREA ENGINE", null);
        setPreviewClickListener(areaTransmisiPreLayout, areaTransmisiArg, "AREA TRANSMISI", null);
        setPreviewClickListener(areaBatteryPreLayout, areaBatteryArg, "AREA BATERY", null);
        setPreviewClickListener(areaKabinPreLayout, areaKabinArg, "AREA KABIN", null);
        setPreviewClickListener(attachment1PreLayout, attachment1Arg, "ATTACHMENT 1", null);
        setPreviewClickListener(attachment2PreLayout, attachment2Arg, "ATTACHMENT 2", null);
        setPreviewClickListener(ucTyrePos1PreLayout, ucTyrePos1Arg, "UC TYRE POS 1", null);
        setPreviewClickListener(ucTyrePos2PreLayout, ucTyrePos2Arg, "UC TYRE POS 2", null);
        setPreviewClickListener(ucTyrePos3PreLayout, ucTyrePos3Arg, "UC TYRE POS 3", null);
        setPreviewClickListener(ucTyrePos4PreLayout, ucTyrePos4Arg, "UC TYRE POS 4", null);
        setPreviewClickListener(bucketVesselPreLayout, bucketVesselArg, "BUCKET VESSEL", null);

        //ACTION PICKER BUTTON
        bindPickerButton(hmDashboardButton, "ARGS_HM_DASHBOARD");
        // Each button stores its own key in pendingArgs when tapped; these strings are the keys
        // that the dispatch chains in onActivityResult and uploadFile compare against.
        bindPickerButton(lokasiUnitStandby1Button, "ARGS_LOKASI_UNIT_STANDBY_1");
        bindPickerButton(lokasiUnitStandby2Button, "ARGS_LOKASI_UNIT_STANDBY_2");
        bindPickerButton(tampakDepanButton, "ARGS_TAMPAK_DEPAN");
        bindPickerButton(tampakBelakangButton, "ARGS_TAMPAK_BELAKANG");
        bindPickerButton(tampakSampingKananButton, "ARGS_TAMPAK_SAMPING_KANAN");
        bindPickerButton(tampakSampingKiriButton, "ARGS_TAMPAK_SAMPING_KIRI");
        bindPickerButton(areaEngineButton, "ARGS_AREA_ENGINE");
        bindPickerButton(areaTransmisiButton, "ARGS_AREA_TRANSMISI");
        bindPickerButton(areaKabinButton, "ARGS_AREA_KABIN");
        bindPickerButton(areaBatteryButton, "ARGS_AREA_BATTERY");
        bindPickerButton(attachment1Button, "ARGS_ATTACHMENT_1");
        bindPickerButton(attachment2Button, "ARGS_ATTACHMENT_2");
        bindPickerButton(ucTyrePos1Button, "ARGS_UC_TYRE_POS_1");
        bindPickerButton(ucTyrePos2Button, "ARGS_UC_TYRE_POS_2");
        bindPickerButton(ucTyrePos3Button, "ARGS_UC_TYRE_POS_3");
        bindPickerButton(ucTyrePos4Button, "ARGS_UC_TYRE_POS_4");
        bindPickerButton(bucketVesselButton, "ARGS_BUCKET_VESSEL");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/Home closes the form without submitting anything.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openCamera() {
        // Launches the camera app with a FileProvider Uri as the output target. A tap ends without
        // any visible result when no activity handles ACTION_IMAGE_CAPTURE or when createImageFile
        // throws.
        Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        Uri photoURI = null;
        if (cInt.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // Also sets photoPath, which onActivityResult reads; an IOException leaves
                // photoFile null, and the launch is skipped.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider needs this authority to match a provider declared in the manifest,
                // and throws IllegalArgumentException otherwise. The content Uri lets the camera
                // app write into this app's files directory.
                photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                // With EXTRA_OUTPUT the camera saves the full image at photoPath instead of
                // returning a small bitmap in the result intent.
                cInt.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // cameraRequestCode (1) routes the result to the camera branch of
                // onActivityResult.
                startActivityForResult(cInt, cameraRequestCode);
            }
        }
    }

    /**
     * Opens a full-screen viewer when the preview is tapped. It shows localPhoto when one is set.
     * Otherwise, when editing, it shows the stored URL only if that URL is non-empty.
     */
    public void setPreviewClickListener(final LinearLayout view, final String url, final String header, final String localPhoto) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with the binding from onCreate in edit mode, localPhoto is null, so a
                // slot with a stored URL opens the viewer with that URL and the slot label. In
                // create mode the same binding ignores taps.
                if (isEdit.equals("1") && TextUtils.isEmpty(localPhoto)) {
                    if (url != null && !url.equals("")) {
                        Intent intent = new Intent(CreateGartaVexActivity.this, ImageViewBanner.class);
                        intent.putExtra("urls", url);
                        intent.putExtra("header", header);
                        startActivity(intent);
                    }
                } else if (!TextUtils.isEmpty(localPhoto)) {
                    Intent intent = new Intent(CreateGartaVexActivity.this, ImageViewBanner.class);
                    ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), localPhoto, intent, "urls");
                    // The header extra is the local path itself here, because showCameraPhoto and
                    // showGalleryPhoto pass a null header.
                    intent.putExtra("header", localPhoto);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Attaches an ImageClearListener built from this activity, remoteFileButton, the icon, the
     * photo view and the slot tag; every call in onCreate passes null for remoteFileButton.
     */
    public void bindDeleteIcon(final String tag, final ImageView imageView, final String remoteFileButton, final String url, final ImageView photoView) {
        imageView.setOnClickListener(new ImageClearListener(this, remoteFileButton, imageView, photoView, tag));
        // Visible only when a stored value exists; otherwise the icon keeps the visibility set in
        // the layout until a new photo is shown.
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires one slot's button so that a tap records the slot and opens a fresh photo source
     * dialog.
     */
    public void bindPickerButton(final Button button, final String path) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the dialog opens, so the later result is routed to this slot. Tapping
                // another slot's button before the result arrives overwrites it.
                pendingArgs = path;
                bottomSheet = new PhotoSourceDialog();
                bottomSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

                // An empty Bundle: the dialog receives no slot information, and the slot lives
                // only in pendingArgs.
                Bundle args = new Bundle();

                bottomSheet.setArguments(args);
            }
        });
    }

    /**
     * Glide decodes the value as a bitmap and sets it into the view asynchronously; the request is
     * tied to this activity's lifecycle through with(this).
     */
    public void loadImage(String url, ImageView view) {
        com.bumptech.glide.Glide.with(this).asBitmap().load(url).into(view);
    }

    /**
     * Uploads one compressed photo and, on success, stores the returned file name for the slot
     * named in pendingArgs. That is read when the request is sent, not when the response arrives.
     */
    public void uploadFile(String imagePath, String src) {
        // Upload Image to Server
        String photoFile;
        final String pendingArgs = this.pendingArgs;
        // A spinner dialog for this upload only; each outcome below dismisses it.
        final ProgressDialog progress = new ProgressDialog(CreateGartaVexActivity.this);
        progress.setMessage("Uploading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        // Looked up after show(), once the dialog's views exist, and used to tint the
        // indeterminate spinner.
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Camera callers pass a full path. Gallery callers pass only the file name, which is
        // joined here with the Pictures path from ViewUtils.appendPublicStoragePath and the fixed
        // subfolder.
        if (src == "GALERY") {
            StringBuilder pathBuilder = new StringBuilder();
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
            photoFile = pathBuilder
                    .append(File.separator)
                    .append("1Pama/UnitStandby/")
                    .append(imagePath)
                    .toString();
        } else {
            photoFile = imagePath;
        }
        // A file that does not exist skips the network call and goes straight to the error dialog
        // below.
        File file = new File(photoFile);
        if (file.exists()) {
            // The whole file becomes the request body, labelled multipart/form-data.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // MultipartBody.Part is used to send also the actual file name
            ArrayList<MultipartBody.Part> partArrayList = new ArrayList<>();
            // ViewUtils.createFilePart receives the file, the part name files, the body and the
            // list that is sent below, along with text/plain, and returns the media type used for
            // the token part.
            MediaType descriptionType = ViewUtils.createFilePart(file, "files", requestFile, partArrayList, "text/plain");
            // add another part within the multipart request
            RequestBody description
                    = RequestBody.create(descriptionType, securePreferences.getString("token"));

            // The token travels as a separate description part next to the file parts.
            ApiClient.getUploadService().UploadUnitStandby(description, partArrayList).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    // Three checks in order: HTTP success, a non-null body, then isStatus. Any
                    // failure shows the same error dialog and leaves the slot's File field as it
                    // was.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                // The name is stored under the slot that was pending when this
                                // upload started.
                                if (pendingArgs == "ARGS_HM_DASHBOARD") {
                                    // A later successful upload for the same slot overwrites this
                                    // name; submitData sends whichever name is stored when it
                                    // runs.
                                    hmDashboardFile = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_LOKASI_UNIT_STANDBY_1") {
                                    lokasiUnitStandby1File = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_LOKASI_UNIT_STANDBY_2") {
                                    lokasiUnitStandby2File = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_TAMPAK_DEPAN") {
                                    tampakDepanFile = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_TAMPAK_BELAKANG") {
                                    tampakBelakangFile = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_TAMPAK_SAMPING_KANAN") {
                                    tampakSampingKananFile = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_TAMPAK_SAMPING_KIRI") {
                                    // The left-side slot's name lands in tampakSampingKiriFile,
                                    // which submitData reads before falling back to kiriArg.
                                    tampakSampingKiriFile = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_AREA_ENGINE") {
                                    areaEngineFile = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_AREA_TRANSMISI") {
                                    areaTransmisiFile = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_AREA_KABIN") {
                                    areaKabinFile = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_AREA_BATTERY") {
                                    areaBatteryFile = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_ATTACHMENT_1") {
                                    attachment1File = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_ATTACHMENT_2") {
                                    attachment2File = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_UC_TYRE_POS_1") {
                                    ucTyrePos1File = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_UC_TYRE_POS_2") {
                                    ucTyrePos2File = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_UC_TYRE_POS_3") {
                                    ucTyrePos3File = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_UC_TYRE_POS_4") {
                                    ucTyrePos4File = response.body().getFilename();
                                } else if (pendingArgs == "ARGS_BUCKET_VESSEL") {
                                    bucketVesselFile = response.body().getFilename();
                                } else {
                                    Log.d("PATH : ", "UPDLOAD NO ARGUMENTS FOUND");
                                }

                                // Confirmation dialog for a successful upload; its OK button is
                                // given no listener.
                                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(CreateGartaVexActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                                dialog.setTopColorRes(R.color.colorPrimary);
                                dialog.setButtonsColorRes(R.color.colorPrimary);
                                dialog.setIcon(R.drawable.temp_ic_true_saving);
                                dialog.setTitle("Confirmation");
                                dialog.setMessage("Upload Foto Sukses.");
                                dialog.setPositiveButton("OK", null);
                                dialog.show();
                            } else {
                                // A false isStatus keeps whatever File value the slot already had,
                                // possibly from an earlier upload.
                                showErrorDialog(CreateGartaVexActivity.this, "Gagal Upload Photo.");
                            }
                        } else {
                            Log.d("ERROR LOG UPLOAD : ", "response.body() IS NULL");
                            showErrorDialog(CreateGartaVexActivity.this, "Gagal Upload Photo.");
                        }
                    } else {
                        Log.d("ERROR LOG UPLOAD : ", "response.isSuccessful() NOT SUCCESFULLY");
                        showErrorDialog(CreateGartaVexActivity.this, "Gagal Upload Photo.");
                    }
                    // Reached after every branch of onResponse, so the spinner closes whatever the
                    // outcome.
                    progress.dismiss();
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    // Network failure: the stack trace and message are logged and the error dialog
                    // is shown. The slot's File field is untouched, so submitData falls back as if
                    // nothing had been uploaded.
                    t.printStackTrace();
                    Log.d("ERROR LOG UPLOAD : ", String.valueOf(t.getMessage()));
                    showErrorDialog(CreateGartaVexActivity.this, "Gagal Upload Photo.");
                    progress.dismiss();
                }
            });
        } else {
            // Logs the path that was looked for; in the gallery case imagePath is only the bare
            // name.
            Log.d("ERROR LOG UPLOAD : ", "file.exists() NOT EXIST");
            Log.d("ERROR photoPath : ", imagePath);
            showErrorDialog(CreateGartaVexActivity.this, "Gagal Upload Photo.");
            progress.dismiss();
        }
    }

    /**
     * Camera path: starts the upload first, then shows the preview, photo and delete icon without
     * waiting, so the preview appears even when uploadFile later reports a failure.
     */
    public void showCameraPhoto(String path, LinearLayout checkID, ImageView photoID, ImageView deleteIconID) {
        uploadFile(path, "CAMERA");
        checkID.setVisibility(View.VISIBLE);
        // Replaces the stored-URL listener from onCreate with one that opens this local file.
        setPreviewClickListener(checkID, null, null, path);
        photoID.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(this)
                .load("file://" + path)
                .into(photoID);
        deleteIconID.setVisibility(View.VISIBLE);
    }

    /**
     * Gallery path: acts only when the rename succeeded; on false no preview appears and no upload
     * starts.
     */
    public void showGalleryPhoto(Boolean success, String path, LinearLayout checkID, ImageView photoID, ImageView deleteIconID) {
        // photoPath is cleared for every gallery result, whatever success is.
        photoPath = "";
        if (success) {
            String filename = path;
            // Example: for the path /a/b/x.jpg, lastIndexOf('/') is 4, begin is 5 and name is
            // x.jpg; uploadFile rebuilds the full path from that name.
            int begin = filename.lastIndexOf('/') + 1;
            String name = filename.substring(begin);
            uploadFile(name, "GALERY");
            checkID.setVisibility(View.VISIBLE);
            setPreviewClickListener(checkID, null, null, path);
            photoID.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this)
                    .load("file://" + path)
                    .into(photoID);
            deleteIconID.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, so it accepts any Context, and the upload callbacks pass this activity. Only the
     * message varies between calls, and the Cancel button is given no listener.
     */
    public static void showErrorDialog(Context context, String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failed");
        dialog.setMessage(message);
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }
}
