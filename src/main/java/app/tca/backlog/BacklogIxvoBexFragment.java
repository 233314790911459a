/*
 * Records a tyre backlog in two stages. First, a header holding equipment number, site, position,
 * tyre hours and tyre ID is saved locally and posted. Then a detail holding inspection date,
 * component, temuan, wound sizes and a photo is posted. Local Sugar tables keep rows with sync
 * status 0 until the server accepts them, so populateBacklogForm can reopen pending work each time
 * the view is created. Camera photos are scaled down, recompressed into the public Pictures folder
 * and uploaded; a failed upload leaves one pending image row per tyre. Failed posts open a confirm
 * dialog whose type code (10, 20 or 30) routes the buttons back to the right submit method. All
 * state lives in public fields and in the static rootView and instance, which onCreateView must
 * set before any other method runs.
 */
package app.tca.backlog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.tca.tbl_t_tyre_info;
import com.calnovik.onepama.table.tca.tbl_vw_mobile_tyre_list;
import com.calnovik.onepama.table.tca.tca_tbl_image;
import com.calnovik.onepama.table.tca.tca_tbl_r_component;
import com.calnovik.onepama.table.tca.tca_tbl_r_kerusakan;
import com.calnovik.onepama.table.tca.tca_tbl_t_temp_backlog;
import com.calnovik.onepama.table.tca.tca_tbl_t_temp_backlog_detail;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexTasklist;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsParamTireBacklog;
import com.calnovik.tca.model.ClsParamTmpBacklog;
import com.calnovik.tca.model.ClsReturnTblKerusakan;
import com.calnovik.tca.model.ClsTblKerusakan;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;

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

public class BacklogIxvoBexFragment extends Fragment
{
  /**
   * Static and set in onCreateView. bindViews and the other lookups read views through it, so only
   * the most recently inflated layout can be reached.
   */
  public static View rootView;
  /**
   * Static and set in onCreateView. uploadPhoto uses it to reach an application context when
   * authToken has to be reloaded.
   */
  public static BacklogIxvoBexFragment instance;
  public RecyclerView backlogList;
  public ProgressBar backlogProgress;
  public RelativeLayout failedConnectLayout, noDataLayout, progressMasterLayout;
  public SecurePreferences prefs;
  public NestedScrollView scrollView;
  public Spinner tyreIdSpinner, componentSpinner, temuanSpinner;
  public TextView siteText, positionText, tyreHoursText, currentTreadText, turText, uploadPhotoText;
  public MultiAutoCompleteTextView equipNoInput;
  public EditText inspeksiDateInput, hmInput, axialInput, radialInput, depthInput, jenisLukaInput;
  public ProgressBar temuanProgress, componentProgress;
  public ImageView refreshTemuanButton, refreshComponentButton, uploadImage;
  public Button addBacklogButton, addNewDataButton, cancelButton, tryAgainButton;
  public CardView formCard;
  public LinearLayout formButtonsLayout;
  public RelativeLayout addPhotoLayout, inspeksiDateLayout, statusUploadLayout;
  
  /**
   * Read from the "token" preference in onCreateView and passed to every ServiceTCA call.
   * uploadPhoto reloads it when it is null or empty.
   */
  public String authToken;
  /**
   * A text/plain request body built once in onCreateView from the same "token" preference.
   * uploadPhoto sends this body as the token part, not the string field.
   */
  public RequestBody tokenBody;
  public int itemCount;
  
  /**
   * Recreated on every tap of the inspection date row. The date picker opens on its day, month and
   * year.
   */
  public Calendar inspeksiCalendar;
  /**
   * Set to today's date in yyyy-MM-dd by showBacklogForm and nulled by resetForm.
   */
  public String inspeksiDateValue;
  
  /**
   * Row from the local tyre view for the tyre picked in the spinner that loadTyreIdSpinner
   * installs. It stays set after the tyre is deselected.
   */
  public tbl_vw_mobile_tyre_list selectedTyre;
  /**
   * selectedTyreId is null while the spinner is on its placeholder. It is the key for every local
   * header, detail and image query, and for the deletes after a successful submit.
   */
  public String selectedTyreId, selectedComponent, selectedTemuan;
  /**
   * photoTempPath is the full-size camera file; photoPath is the scaled copy that is uploaded and
   * previewed. The detail form can only be submitted once photoPath is non-empty.
   */
  public String siteValue, equipNoValue, positionValue, componentCode, photoPath, photoTempPath;
  public int tyreHours;
  /**
   * Index 0 always holds the " - Pilih Tyre ID - " placeholder, so spinner position p maps
   * directly to tyreIdList.get(p).
   */
  public List<String> tyreIdList = new ArrayList();
  public ArrayAdapter<String> tyreIdAdapter;
  
  /**
   * Header sent by submitTmpBacklog. The add-backlog button reuses it while its tyre_id matches
   * selectedTyreId.
   */
  public ClsParamTmpBacklog tmpBacklogParam;
  /**
   * Detail sent by submitTireBacklog. It is built either from the form (confirm type 10) or from a
   * stored pending detail in populateBacklogForm, so a retry resends the same values.
   */
  public ClsParamTireBacklog tireBacklogParam;
  
  public BacklogIxvoBexFragment() {}
  
  /**
   * Builds the public Pictures path, a separator and "Fieldapp/TCA". The picked-image branch of
   * onActivityResult uses this; the camera branch builds the same path inline.
   */
  public static String getPhotoDirectory()
  {
    StringBuilder builder = new StringBuilder();
    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
    
    return ViewUtils.appendTwo(builder, File.separator, "Fieldapp/TCA");
  }
  
  /**
   * Uploads one image file with the token part. The caller must set photoPath first, because both
   * failure paths store and bind photoPath rather than the file argument. Success hides the upload
   * status row and drops the tyre's pending image row. Failure keeps or creates exactly one
   * pending row and binds the status icon to that path.
   */
  public void uploadPhoto(File file)
  {
    final ProgressDialog pd1 = new ProgressDialog(getActivity());
    pd1.setMessage("Uploading....");
    pd1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    pd1.show();
    // Made non-cancelable so the dialog stays up until one of the callbacks dismisses it.
    pd1.setCancelable(false);
    
    // Looked up only after show(), once the dialog has created its content. The spinner tint is
    // then applied to that progress view.
    ProgressBar progressBar1 = pd1.findViewById(android.R.id.progress);
    progressBar1.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
    // The token is reloaded from preferences through the static instance when the field was never
    // filled or was cleared.
    if (this.authToken == null || this.authToken.isEmpty())
    {
      this.prefs = new SecurePreferences(instance.getActivity().getApplicationContext());
      this.authToken = this.prefs.getString("token");
    } 
    // Wraps the raw file bytes. The file is the scaled JPEG written by onActivityResult, not the
    // camera original.
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    
    List<MultipartBody.Part> fileToUpload = new ArrayList<>();
    // One part under the form name "files". The server sees the scaled copy's own name, which is
    // the timestamped createTempFile name.
    fileToUpload.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
    
    ApiContainer.createFileService().UploadTCA(this.tokenBody, fileToUpload).enqueue(new Callback<ReturnValue>()
        {
          @Override
          public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
          {
            // An error status or a missing body is handled like a failed upload.
            if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
              // Success requires three things: a 2xx response, a non-null body and a true status.
              // Any of them missing takes the failure branch below.
              pd1.dismiss();
              BacklogIxvoBexFragment.this.statusUploadLayout.setVisibility(View.GONE);
              BacklogIxvoBexFragment.showSuccessDialog(BacklogIxvoBexFragment.this.getActivity(), "Upload Foto Berhasil");
              BacklogIxvoBexFragment.this.uploadPhotoText.setText(file.getName());
              
              // A pending image row for this tyre, left by an earlier failed upload, is no longer
              // needed once an upload succeeds. Only the first match is deleted.
              List<tca_tbl_image> checkImg = SugarRecord.find(tca_tbl_image.class, "tyreid = ? and sycncstatus = ?",
                    BacklogIxvoBexFragment.this.selectedTyreId, "0");
              if (checkImg.size() > 0) {
                checkImg.get(0).delete();
              }
            }
            else
            {
              pd1.dismiss();
              BacklogIxvoBexFragment.showFailedDialog(BacklogIxvoBexFragment.this.getActivity(), "Upload Foto Gagal");
              // Failure keeps the file name on screen and shows the status row, so the user can
              // see which photo is still pending.
              BacklogIxvoBexFragment.this.backlogProgress.setVisibility(View.GONE);
              BacklogIxvoBexFragment.this.statusUploadLayout.setVisibility(View.VISIBLE);
              BacklogIxvoBexFragment.this.uploadPhotoText.setText(file.getName());
              
              // The size check stops repeated failures from inserting duplicates. If a row already
              // exists it is left as is, so its stored image stays the earlier path.
              List<tca_tbl_image> checkImg = SugarRecord.find(tca_tbl_image.class, "tyreid = ? and sycncstatus = ?", BacklogIxvoBexFragment.this.selectedTyreId, "0");
              if(checkImg.size() == 0){
                tca_tbl_image addImg = new tca_tbl_image();
                addImg.setTyre_id(BacklogIxvoBexFragment.this.selectedTyreId);
                addImg.setImage(BacklogIxvoBexFragment.this.photoPath);
                addImg.setSycnc_status(0);
                addImg.save();
              }
              // photoPath is copied into a local first, so the listener keeps this path even if a
              // later photo changes the field.
              String path = BacklogIxvoBexFragment.this.photoPath;
              BacklogIxvoBexFragment.this.uploadImage.setOnClickListener(new FileOpenClickListener(BacklogIxvoBexFragment.this, path));

            }
          }
          
          // Network errors and exceptions land here. The UI and the pending-image bookkeeping
          // match the unsuccessful-response branch.
          public void onFailure(Call<ReturnValue> call, Throwable t)
          {
            t.printStackTrace();
            pd1.dismiss();
            BacklogIxvoBexFragment.showFailedDialog(BacklogIxvoBexFragment.this.getActivity(), "Upload Foto Gagal");
            BacklogIxvoBexFragment.this.backlogProgress.setVisibility(View.GONE);
            BacklogIxvoBexFragment.this.statusUploadLayout.setVisibility(View.VISIBLE);
            BacklogIxvoBexFragment.this.uploadPhotoText.setText(file.getName());
            
            List<tca_tbl_image> checkImg = SugarRecord.find(tca_tbl_image.class, "tyreid = ? and sycncstatus = ?", BacklogIxvoBexFragment.this.selectedTyreId, "0");
            if(checkImg.size() == 0){
              tca_tbl_image addImg = new tca_tbl_image();
              addImg.setTyre_id(BacklogIxvoBexFragment.this.selectedTyreId);
              addImg.setImage(BacklogIxvoBexFragment.this.photoPath);
              addImg.setSycnc_status(0);
              addImg.save();
            }
            String path = BacklogIxvoBexFragment.this.photoPath;
            BacklogIxvoBexFragment.this.uploadImage.setOnClickListener(new FileOpenClickListener(BacklogIxvoBexFragment.this, path));
          }
        });
  }
  
  /**
   * Runs at the end of onCreateView. It first requires synced tyre and kerusakan reference data,
   * and only warns when either is missing. Otherwise it either reopens pending local work for one
   * tyre, with the identification fields locked, or sets up a fresh equipment autocomplete and
   * component spinner.
   */
  public final void populateBacklogForm()
  {
    // Sugar returns a long; it is cast to int only for the zero test.
    long countTyre = SugarRecord.count(tbl_vw_mobile_tyre_list.class);
    if ((int)countTyre == 0)
    {
      DateFormatter.showIconAlert(getActivity(), "Warning", "Data tyre belum tersedia. Silahkan sync terlebih dahulu.",
        R.drawable.ic_warning);
    }
    else
    {
      // With an empty kerusakan table, the temuan spinner would only ever show its placeholder.
      // The form stays unset until a sync.
      long countComponent = SugarRecord.count(tca_tbl_r_kerusakan.class);
      if ((int)countComponent == 0)
      {
        DateFormatter.showIconAlert(getActivity(), "Warning", "Data kerusakan belum tersedia. Silahkan sync terlebih dahulu.",
          R.drawable.ic_warning);
      }
      else
      {
        long countTempKerusakan = SugarRecord.count(tca_tbl_r_kerusakan.class);
        if ((int)countTempKerusakan == 0)
        {
          DateFormatter.showIconAlert(getActivity(), "Warning", "Data kerusakan belum tersedia. Silahkan sync terlebih dahulu",
            R.drawable.ic_warning);
        }
        else
        {
          boolean dataTempAvail = true;
          
          // Pending work is any header or detail row whose sync status is 0.
          List<tca_tbl_t_temp_backlog> checkTempBacklog = SugarRecord.find(tca_tbl_t_temp_backlog.class,
            "sycncstatus = ?", "0");
          List<tca_tbl_t_temp_backlog_detail> checkTempBacklogDetail = SugarRecord.find(
            tca_tbl_t_temp_backlog_detail.class, "sycncstatus = ?", "0");
          
          // Either an unsynced header or an unsynced detail counts as pending work. When no header
          // is unsynced, the resume branch below uses the header saved for the detail's tyre.
          if ((checkTempBacklog.size() > 0) || (checkTempBacklogDetail.size() > 0)) {
            dataTempAvail = true;
          } else {
            dataTempAvail = false;
          }
          if (dataTempAvail)
          {
            // An unsynced header is preferred. Otherwise the header saved for the first pending
            // detail's tyre is used, even though that header may already be marked synced.
            List<tca_tbl_t_temp_backlog> tempBacklog = SugarRecord.find(tca_tbl_t_temp_backlog.class,
              "sycncstatus = ?", "0");
            if (tempBacklog.isEmpty()) {
              tempBacklog = SugarRecord.find(tca_tbl_t_temp_backlog.class, "tyreid = ?",
                checkTempBacklogDetail.get(0).tyre_id);
            }
            // A header row must exist for the chosen tyre; get(0) throws on an empty list. The
            // first match is taken when there are several.
            final tca_tbl_t_temp_backlog selectedTempBacklog = tempBacklog
              .get(0);
            this.selectedTyreId = selectedTempBacklog.tyre_id;
            
            // Only the chosen tyre's pending details decide whether the detail form is restored.
            List<tca_tbl_t_temp_backlog_detail> tempBacklogDetail = SugarRecord.find(
              tca_tbl_t_temp_backlog_detail.class, "tyreid = ? and sycncstatus = ?",
              this.selectedTyreId, "0");
            
            // The tyre must still be in the local tyre view, since get(0) throws otherwise. The
            // row supplies current tread and TUR, which the header does not store.
            tbl_vw_mobile_tyre_list tyreList = SugarRecord.findWithQuery(
              tbl_vw_mobile_tyre_list.class,
              "SELECT * FROM tblvwmobiletyrelist WHERE tyreid = ?",
              selectedTempBacklog.tyre_id).get(0);
            // The resumed header's identity is shown read-only, so the detail stays tied to the
            // tyre that was already posted.
            this.equipNoInput.setEnabled(false);
            this.siteText.setEnabled(false);
            this.positionText.setEnabled(false);
            this.tyreHoursText.setEnabled(false);
            this.currentTreadText.setEnabled(false);
            this.turText.setEnabled(false);
            
            this.equipNoInput.setText(selectedTempBacklog.equip_no);
            this.siteText.setText(selectedTempBacklog.site_id);
            this.positionText.setText(selectedTempBacklog.position);
            this.tyreHoursText.setText(String.valueOf(selectedTempBacklog.tyre_life_hours));
            this.currentTreadText.setText(String.valueOf(tyreList.getCurrent_Tread()));
            this.turText.setText(String.valueOf(tyreList.getTUR()));
            
            // Read back from the field just filled with the header's equipment number. The rebuilt
            // tyre spinner then lists the tyres on that unit in currentposition order.
            String equipNo = this.equipNoInput.getText().toString().trim();
             
            List<tbl_vw_mobile_tyre_list> listTyre = SugarRecord.findWithQuery(tbl_vw_mobile_tyre_list.class,
              "SELECT * FROM tblvwmobiletyrelist where currentlocation = ? order by currentposition", equipNo);

            // Rebuilt with the placeholder at index 0, matching the layout that loadTyreIdSpinner
            // produces.
            this.tyreIdList = new ArrayList<>();
            this.tyreIdList.add(" - Pilih Tyre ID - ");
            for (int t = 0; t < listTyre.size(); t++) {
              this.tyreIdList.add(listTyre.get(t).getTyre_ID());
            }
            this.tyreIdAdapter = new ArrayAdapter(getActivity(),
              com.calnovik.onepama.R.layout.item_spinner4, this.tyreIdList);
            this.tyreIdAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.tyreIdSpinner.setAdapter(this.tyreIdAdapter);
            
            // indexOf runs over the list including the placeholder, so the result is directly a
            // spinner position. For example, the second tyre on the unit is position 2.
            int spinnerPosition = this.tyreIdList.indexOf(selectedTempBacklog.getTyre_id());
            this.tyreIdSpinner.setSelection(spinnerPosition);
            // The listener is attached after the initial selection has been set.
            this.tyreIdSpinner.setOnItemSelectedListener(new TyreIdSelectedListener(this));
            // A pending detail means the header was posted and the detail was not. The form
            // reopens with the stored values so the user can resend it.
            if (tempBacklogDetail.size() > 0)
            {
              this.formCard.setVisibility(View.VISIBLE);
              // Detail fields come from the stored row. District, equipment number, position,
              // serial number, tread, pressure, life hours and life distance are refreshed from
              // the current tyre view row.
              this.tireBacklogParam = new ClsParamTireBacklog();
              this.tireBacklogParam.setTyre_id(tempBacklogDetail.get(0).tyre_id);
              this.tireBacklogParam.setDate_inspeksi((tempBacklogDetail
                .get(0)).date_inspeksi);
              this.tireBacklogParam
                .setDate_last_event((tempBacklogDetail
                .get(0)).date_last_event);
              this.tireBacklogParam.setHm_inspeksi((tempBacklogDetail
                .get(0)).hm_inspeksi);
              this.tireBacklogParam.setComponent((tempBacklogDetail
                .get(0)).component);
              this.tireBacklogParam.setTemuan((tempBacklogDetail
                .get(0)).temuan);
              this.tireBacklogParam.setAxial_luka((tempBacklogDetail
                .get(0)).axial_luka);
              this.tireBacklogParam.setRadial_luka((tempBacklogDetail
                .get(0)).radial_luka);
              this.tireBacklogParam.setDepth_luka((tempBacklogDetail
                .get(0)).depth_luka);
              this.tireBacklogParam.setPhotoFileName((tempBacklogDetail
                .get(0)).photoFileName);
              this.tireBacklogParam
                .setPhotoLocation(tempBacklogDetail.get(0).photoLocation);
              this.tireBacklogParam.setDistrict(tyreList.getSite_id());
              this.tireBacklogParam.setEquip_no(tyreList.getCurrent_location());
              this.tireBacklogParam.setPosition(tyreList.getCurrent_Position());
              this.tireBacklogParam.setTyre_serial_number(tyreList.getTyre_Serial_Number());
              this.tireBacklogParam.setCurrent_tread(tyreList.getCurrent_Tread());
              this.tireBacklogParam.setLast_pressure(tyreList.getLast_Pressure());
              this.tireBacklogParam.setTyre_life_hours(tyreList.getTyre_Life_Hours());
              this.tireBacklogParam.setTyre_life_distance(tyreList.getTyre_Life_Distance());
              
              // The stored wound measurements are shown read-only. Validation of the add-data
              // button still reads these fields.
              this.axialInput.setEnabled(false);
              this.radialInput.setEnabled(false);
              this.depthInput.setEnabled(false);
              this.inspeksiDateInput.setText(this.tireBacklogParam.date_inspeksi);
              this.axialInput.setText(String.valueOf(this.tireBacklogParam.axial_luka));
              this.radialInput.setText(String.valueOf(this.tireBacklogParam.radial_luka));
              this.depthInput.setText(String.valueOf(this.tireBacklogParam.depth_luka));
              this.jenisLukaInput.setText(this.tireBacklogParam.jenis_luka);
              this.uploadPhotoText.setText(this.tireBacklogParam.photoFileName);
              
              // Each single-item adapter puts the stored value at position 0, so the spinner shows
              // exactly what will be resent.
              List<String> componentList = new ArrayList<>();
              componentList.add(this.tireBacklogParam.component);
              ArrayAdapter<String> componentAdapter = new ArrayAdapter<>(getActivity(),
                com.calnovik.onepama.R.layout.item_spinner4, componentList);
              componentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
              this.componentSpinner.setAdapter(componentAdapter);
              this.componentSpinner.setSelection(0);
              
              List<String> temuanList = new ArrayList<>();
              temuanList.add(this.tireBacklogParam.temuan);
              ArrayAdapter<String> temuanAdapter = new ArrayAdapter<>(getActivity(),
                com.calnovik.onepama.R.layout.item_spinner4, temuanList);
              temuanAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
              this.temuanSpinner.setAdapter(temuanAdapter);
              this.temuanSpinner.setSelection(0);
              
              // A pending image row means this tyre's photo upload failed earlier. The status row
              // is shown and the icon is bound to the saved image path.
              List<tca_tbl_image> checkImg = SugarRecord.find(tca_tbl_image.class, "tyreid = ? and sycncstatus = ?", this.selectedTyreId, "0");
              if(checkImg.size() > 0){
                this.statusUploadLayout.setVisibility(View.VISIBLE);
                String path = checkImg.get(0).getImage();
                this.uploadImage.setOnClickListener(new FileOpenClickListener(this, path));
              }
            }
            else
            {
              // The header is pending but no detail is, so only the component spinner is prepared.
              // The tyre fields stay locked.
              loadComponentSpinner();
            }
          }
          else
          {
            // Nothing is pending, so the user starts from equipment number selection.
            loadTyreIdSpinner();
            loadComponentSpinner();
          }
        }
      }
    }
  }
  
  /**
   * Stores the equipment autocomplete and re-fetches the list, progress and scroll views from
   * rootView. rootView must already be inflated when this runs.
   */
  public void bindViews()
  {
    EditText etKmInput = rootView.findViewById(R.id.etKmInput_bck);
    EditText etDistanceHM = rootView.findViewById(R.id.etDistanceHM_bck);
    this.equipNoInput = rootView.findViewById(R.id.multiAutoCompleteTextView);
    EditText etNoUnit = rootView.findViewById(R.id.etNoUnit_bck);
    
    RadioButton radioYesKm = rootView.findViewById(R.id.radio_yes_km);
    RadioButton radioNoKm = rootView.findViewById(R.id.radio_no_km);
    RadioButton radioYesHm = rootView.findViewById(R.id.radio_yes_hm);
    RadioButton radioNoHm = rootView.findViewById(R.id.radio_no_hm);
    this.backlogList = rootView.findViewById(R.id.rec_backlog);
    this.backlogProgress = rootView.findViewById(R.id.progress_bar_backlog);
    this.scrollView = rootView.findViewById(R.id.scrollview_backlog);
  }
  
  /**
   * Starts the camera only when an app can handle the capture intent. The app gives it a
   * FileProvider URI to a new temp JPEG in its own external Pictures directory. The temp path is
   * kept in photoTempPath for onActivityResult. Request code 102 is the one that
   * onActivityResult's camera branch checks.
   */
  public void dispatchTakePictureIntent()
  {
    Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
    // When no activity resolves the intent, nothing happens and no message is shown.
    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null)
    {
      File photoFile = null;
      try
      {
        SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        // The yyyyMMdd_HHmmss stamp is 15 characters, which meets createTempFile's three-character
        // minimum for the prefix. createTempFile also adds a unique suffix.
        String imageFileName = timeStamp.format(new Date());
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        photoFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        this.photoTempPath = photoFile.getAbsolutePath();
      }
      catch (IOException ex)
      {
        // When the temp file cannot be created, photoFile stays null and the camera is not
        // launched.
        ex.printStackTrace();
      }
      if (photoFile != null)
      {
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws.
        Uri photoURI = FileProvider.getUriForFile(getActivity(),
          "com.calnovik.onepama.fileprovider", photoFile);
        // "output" is the extra the capture intent reads for its destination, so the full-size
        // photo is written to photoFile.
        takePictureIntent.putExtra("output", photoURI);
        startActivityForResult(takePictureIntent, 102);
      }
    }
  }
  
  /**
   * Posts tireBacklogParam. Success shows a message, fully resets the form and deletes the tyre's
   * local header and detail rows. Every failure, whether HTTP, empty body, false status or
   * network, opens a type 30 confirm dialog whose positive button calls this method again.
   */
  public void submitTireBacklog()
  {
    final ProgressDialog pd = new ProgressDialog(getActivity());
    // The helper shows the dialog and returns the view with the progress id, which is then tinted.
    ProgressBar progressBar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(pd, "Processing....", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
    progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
    
    ServiceTCA.getClientTCA().postTireBacklog(this.authToken, this.tireBacklogParam).enqueue(new Callback<ReturnValue>()
        {
          public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
          {
            if (response.isSuccessful()) {
              if (response.body() != null)
              {
                if (response.body().isStatus())
                {
                  BacklogIxvoBexFragment.showSuccessDialog(BacklogIxvoBexFragment.this.getActivity(), "Add Backlog Sukses");
                  // The reset leaves selectedTyreId alone, so the deletes below still key off the
                  // submitted tyre.
                  BacklogIxvoBexFragment.this.resetForm(true);
                  
                  List<tca_tbl_t_temp_backlog> selectedTempBacklog = SugarRecord.find(tca_tbl_t_temp_backlog.class, "tyreid = ?",
                    BacklogIxvoBexFragment.this.selectedTyreId);
                  // Only the first header and first detail for the tyre are deleted; get(0) throws
                  // if none exists. In the type 10 path, the detail row is saved in the same click
                  // handler that enqueues this call. Retrofit delivers callbacks on the main
                  // thread, so the row already exists when this callback runs.
                  selectedTempBacklog.get(0).delete();
                  
                  List<tca_tbl_t_temp_backlog_detail> selectedDetailTempBacklog = SugarRecord.find(
                    tca_tbl_t_temp_backlog_detail.class, "tyreid = ?", BacklogIxvoBexFragment.this.selectedTyreId);
                  selectedDetailTempBacklog.get(0).delete();
                }
                else
                {
                  BacklogIxvoBexFragment
                    .this.showConfirmDialog(BacklogIxvoBexFragment.this.getActivity(),
                      "Add backlog gagal. Pilih Simpan untuk melanjutkan atau coba lagi!.", 30);
                }
              }
              else {
                BacklogIxvoBexFragment
                  .this.showConfirmDialog(BacklogIxvoBexFragment.this.getActivity(),
                    "Add backlog gagal. Pilih Simpan untuk melanjutkan atau coba lagi!.", 30);
              }
            } else {
              BacklogIxvoBexFragment.this.showConfirmDialog(BacklogIxvoBexFragment.this.getActivity(),
                  "Add backlog gagal. Pilih Simpan untuk melanjutkan atau coba lagi!.", 30);
            }
            // Dismissed on every response branch after the dialogs have been raised.
            pd.dismiss();
          }
          
          public void onFailure(Call<ReturnValue> call, Throwable t)
          {
            t.printStackTrace();
            BacklogIxvoBexFragment.this.showConfirmDialog(BacklogIxvoBexFragment.this.getActivity(),
              "Add backlog gagal. Pilih Simpan untuk melanjutkan atau coba lagi!.", 30);
            pd.dismiss();
          }
        });
  }
  
  /**
   * Posts tmpBacklogParam. Success opens the detail form and marks the tyre's first local header
   * as synced, so populateBacklogForm stops treating it as an unsynced header. Failure opens a
   * type 20 confirm dialog: the positive button retries, and the negative Simpan button opens the
   * detail form while the header stays unsynced.
   */
  public void submitTmpBacklog()
  {
    final ProgressDialog pd = new ProgressDialog(getActivity());
    ProgressBar progressBar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(pd, "Processing....", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
    
    progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
    
    ServiceTCA.getClientTCA().postTmpBacklog(this.authToken, this.tmpBacklogParam).enqueue(new Callback<ReturnValue>()
        {
          public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
          {
            if (response.isSuccessful()) {
              if (response.body() != null)
              {
                if (response.body().isStatus())
                {
                  // The form is opened before the local row is updated. Both happen inside the
                  // same callback.
                  BacklogIxvoBexFragment.showBacklogForm(BacklogIxvoBexFragment.this);
                  BacklogIxvoBexFragment.showSuccessDialog(BacklogIxvoBexFragment.this.getActivity(), "Add Backlog Sukses");
                  
                  // The first header row for the tyre gets sync status 1. get(0) requires a saved
                  // row, which the add-backlog button always writes before it first posts.
                  List<tca_tbl_t_temp_backlog> selectedTempBacklog = SugarRecord.find(tca_tbl_t_temp_backlog.class, "tyreid = ?", BacklogIxvoBexFragment.this.selectedTyreId);
                  selectedTempBacklog.get(0).sycnc_status = 1;
                  selectedTempBacklog.get(0).save();
                }
                else
                {
                  BacklogIxvoBexFragment
                    .this.showConfirmDialog(BacklogIxvoBexFragment.this.getActivity(),
                      "Add backlog gagal. Pilih Simpan untuk melanjutkan atau coba lagi!.", 20);
                }
              }
              else {
                BacklogIxvoBexFragment
                  .this.showConfirmDialog(BacklogIxvoBexFragment.this.getActivity(),
                    "Add backlog gagal. Pilih Simpan melanjutkan atau coba lagi!.", 20);
              }
            } else {
              BacklogIxvoBexFragment.this.showConfirmDialog(BacklogIxvoBexFragment.this.getActivity(),
                  "Add backlog gagal. Pilih Simpan untuk melanjutkan atau coba lagi!.", 20);
            }
            // Dismissed after whichever branch ran.
            pd.dismiss();
          }
          
          public void onFailure(Call<ReturnValue> call, Throwable t)
          {
            t.printStackTrace();
            BacklogIxvoBexFragment.this.showConfirmDialog(BacklogIxvoBexFragment.this.getActivity(),
              "Add backlog gagal. Add backlog gagal. Pilih Simpan untuk melanjutkan atau coba lagi!.", 20);
            
            pd.dismiss();
          }
        });
  }
  
  /**
   * Fills the component spinner from every local component, with a placeholder at position 0.
   * Selecting position p uses listComponent.get(p) as the name and componentList.get(p - 1) for
   * the kerusakan lookup. Both are the same component, because the placeholder shifts the display
   * list by one. Called by resetForm and populateBacklogForm, so each reset rebuilds it.
   */
  public final void loadComponentSpinner()
  {
    final List<tca_tbl_r_component> componentList = SugarRecord.listAll(tca_tbl_r_component.class);
    // listOfOne starts the list with the placeholder, and the list is added to afterwards.
    final List<String> listComponent = ViewUtils.listOfOne(" - Pilih Component - ");
    for (int i = 0; i < componentList.size(); i++) {
      listComponent.add(componentList.get(i).getNm_Component());
    }
    ArrayAdapter<String> components = new ArrayAdapter(getActivity(),
      com.calnovik.onepama.R.layout.item_spinner4, listComponent);
    components.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.componentSpinner.setAdapter(components);
    this.componentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
          public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
          {
            if (position != 0)
            {
              BacklogIxvoBexFragment.this.selectedComponent = listComponent.get(position);
              
              // For example, position 2 shows the second component and loads the kerusakan rows of
              // componentList.get(1).
              BacklogIxvoBexFragment.loadKerusakanSpinner(BacklogIxvoBexFragment.this, (componentList
                .get(position - 1)).getNm_Component());
              // For "acc" or "rim", in any letter case, the wound sizes are forced to 0 and
              // locked. Validation then passes without the user typing them.
              if ((BacklogIxvoBexFragment.this.selectedComponent.equalsIgnoreCase("acc")) || (BacklogIxvoBexFragment.this.selectedComponent.equalsIgnoreCase("rim")))
              {
                BacklogIxvoBexFragment.this.axialInput.setText(String.valueOf(0));
                BacklogIxvoBexFragment.this.radialInput.setText(String.valueOf(0));
                BacklogIxvoBexFragment.this.depthInput.setText(String.valueOf(0));
                
                BacklogIxvoBexFragment.this.axialInput.setEnabled(false);
                BacklogIxvoBexFragment.this.radialInput.setEnabled(false);
                BacklogIxvoBexFragment.this.depthInput.setEnabled(false);
              }
              else
              {
                // Any other component clears and unlocks the fields, so values from an earlier acc
                // or rim choice are not kept.
                BacklogIxvoBexFragment.this.axialInput.getText().clear();
                BacklogIxvoBexFragment.this.radialInput.getText().clear();
                BacklogIxvoBexFragment.this.depthInput.getText().clear();
                
                BacklogIxvoBexFragment.this.axialInput.setEnabled(true);
                BacklogIxvoBexFragment.this.radialInput.setEnabled(true);
                BacklogIxvoBexFragment.this.depthInput.setEnabled(true);
              }
            }
            else
            {
              // Back on the placeholder, the component is cleared and the temuan spinner gets only
              // its own placeholder.
              BacklogIxvoBexFragment.this.selectedComponent = null;
              BacklogIxvoBexFragment.loadKerusakanSpinner(BacklogIxvoBexFragment.this, "");
            }
          }
          
          public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    // The spinner starts on the placeholder.
    this.componentSpinner.setSelection(0);
  }
  
  /**
   * Offers the unit numbers from the tasklist activity's tyreInfos, which must already be loaded
   * on its static instance. Duplicates are removed in first-seen order. Picking a unit rebuilds
   * the tyre spinner for that unit, and picking a tyre fills the read-only tyre fields.
   */
  public void loadTyreIdSpinner()
  {
    List<tbl_t_tyre_info> tyresInfo = IxvoBexTasklist.instance.tyreInfos;
    
    final List<String> unitList = new ArrayList<>();
    for (int i = 0; i < tyresInfo.size(); i++) {
      // The contains check keeps one entry per unit number while preserving the original order.
      if (!unitList.contains(tyresInfo.get(i).getUnit_number())) {
        unitList.add(tyresInfo.get(i).getUnit_number());
      }
    }
    ArrayAdapter equipNoAdapter = new ArrayAdapter(getActivity(),
      android.R.layout.simple_dropdown_item_1line, unitList);
    this.equipNoInput.setAdapter(equipNoAdapter);
    // Suggestions appear from the first typed character.
    this.equipNoInput.setThreshold(1);
    this.equipNoInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
    this.equipNoInput.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
          public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
          {
            // strip the ", " separator appended by the comma tokenizer
            int equipNo = BacklogIxvoBexFragment.this.equipNoInput.getText().toString().length();
            int equipNoLen = equipNo - 2;
  
            BacklogIxvoBexFragment.this.equipNoInput.setText(BacklogIxvoBexFragment.this.equipNoInput.getText().toString().trim().substring(0,equipNoLen));
            // The cursor goes to the end of the cleaned text.
            BacklogIxvoBexFragment.this.equipNoInput.setSelection(equipNoLen);
  
            String setEquipNo = BacklogIxvoBexFragment.this.equipNoInput.getText().toString().trim();
            
            // Tyres on the chosen unit are ordered by currentposition, so the spinner follows the
            // unit's position order.
            List<tbl_vw_mobile_tyre_list> listTyre = SugarRecord.findWithQuery(tbl_vw_mobile_tyre_list.class,
              "SELECT * FROM tblvwmobiletyrelist where currentlocation = ? order by currentposition", setEquipNo);
            
            BacklogIxvoBexFragment.this.tyreIdList = new ArrayList<>();
            BacklogIxvoBexFragment.this.tyreIdList.add(" - Pilih Tyre ID - ");
            for (int t = 0; t < listTyre.size(); t++) {
              BacklogIxvoBexFragment.this.tyreIdList.add(listTyre.get(t).getTyre_ID());
            }
            BacklogIxvoBexFragment.this.tyreIdAdapter = new ArrayAdapter(getActivity(),
              com.calnovik.onepama.R.layout.item_spinner4, BacklogIxvoBexFragment.this.tyreIdList);
            BacklogIxvoBexFragment.this.tyreIdAdapter
              .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            BacklogIxvoBexFragment.this.tyreIdSpinner.setAdapter(BacklogIxvoBexFragment.this.tyreIdAdapter);
            // A fresh listener is attached for each unit pick.
            BacklogIxvoBexFragment.this.tyreIdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
              {
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
                {
                  if (position != 0)
                  {
                    // Trimmed before use, because the ID becomes the key for the local queries and
                    // the header.
                    BacklogIxvoBexFragment.this.selectedTyreId = BacklogIxvoBexFragment.this.tyreIdList.get(position).trim();
                    // The ID must exist in the local tyre view, since get(0) throws otherwise.
                    BacklogIxvoBexFragment.this.selectedTyre = SugarRecord.findWithQuery(
                      tbl_vw_mobile_tyre_list.class,
                      "SELECT * FROM tblvwmobiletyrelist WHERE tyreid = ?",
                      BacklogIxvoBexFragment.this.selectedTyreId).get(0);
                    BacklogIxvoBexFragment.this.siteText.setText(BacklogIxvoBexFragment.this.selectedTyre.getSite_id());
                    
                    BacklogIxvoBexFragment.this.positionText.setText(BacklogIxvoBexFragment.this.selectedTyre.getCurrent_Position());
                    BacklogIxvoBexFragment.this.tyreHoursText.setText(String.valueOf(BacklogIxvoBexFragment.this.selectedTyre
                        .getTyre_Life_Hours()));
                    BacklogIxvoBexFragment.this.currentTreadText.setText(String.valueOf(BacklogIxvoBexFragment.this.selectedTyre
                        .getCurrent_Tread()));
                    BacklogIxvoBexFragment.this.turText.setText(String.valueOf(BacklogIxvoBexFragment.this.selectedTyre
                        .getTUR()));
                  }
                  else
                  {
                    // Position 0 clears the tyre and its displayed fields. The add-backlog button
                    // then refuses to build a header.
                    BacklogIxvoBexFragment.this.selectedTyreId = null;
                    BacklogIxvoBexFragment.this.siteText.setText("");
                    BacklogIxvoBexFragment.this.positionText.setText("");
                    BacklogIxvoBexFragment.this.tyreHoursText.setText("");
                    BacklogIxvoBexFragment.this.currentTreadText.setText("");
                    BacklogIxvoBexFragment.this.turText.setText("");
                  }
                  // Runs for every selection, including position 0. It clears the detail inputs
                  // and photo state but keeps the form buttons as they are.
                  BacklogIxvoBexFragment.this.resetForm(false);
                }
                
                public void onNothingSelected(AdapterView<?> adapterView) {}
              });
            // A new unit always starts with no tyre chosen.
            BacklogIxvoBexFragment.this.tyreIdSpinner.setSelection(0);
          }
        });
  }
  
  /**
   * Handles two results. For 102 (the camera), the temp photo is scaled and recompressed into the
   * public Fieldapp/TCA folder and uploaded. For 101, an image URI is resolved to a file path,
   * copied the same way, renamed to a timestamp and stored as photoPath without uploading. A
   * cancelled 102 leaves photoPath unchanged; a cancelled 101 clears it.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    FileOutputStream output = null;
    if (requestCode == 102)
    {
      Activity act = getActivity();
      if (resultCode == Activity.RESULT_OK)
      {
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        
        String path = ViewUtils.appendTwo(builder, File.separator, "Fieldapp/TCA");
        
        File dir = new File(path);
        if (!dir.exists()) {
          // mkdir creates only the last folder and fails if "Fieldapp" is missing. The mkdirs on
          // the file's parent below creates both levels in that case.
          dir.mkdir();
        }
        try
        {
          // photoTempPath must still hold the camera file. A null path throws inside this try,
          // which shows the failure dialog instead of uploading.
          File f = new File(this.photoTempPath);
          String mFileName = f.getName();
          String mTempFolder = getActivity().getCacheDir().getPath() + File.separator + "images";
          
          // The copy keeps the temp file's name, so the uploaded name matches the camera file.
          String mFilePath = dir.getAbsolutePath() + File.separator + mFileName;
          File mDir = new File(mFilePath);
          File mParrent = mDir.getParentFile();
          if (!mParrent.exists()) {
            mParrent.mkdirs();
          }
          try
          {
            // The finally block flushes and closes the stream even if decoding or compressing
            // throws. The exception still reaches the outer catch.
            output = new FileOutputStream(mFilePath);
            // Decoded through the helper with the bounds 640 and 480, so the upload is small
            // whatever the camera resolution.
            Bitmap mBitmapConvert = DateFormatter.decodeScaledBitmap(
              f, 640, 480);
            // JPEG quality 50 on the 0 to 100 scale.
            mBitmapConvert.compress(Bitmap.CompressFormat.JPEG, 50, output);
          }
          finally
          {
            if (output != null)
            {
              output.flush();
              output.close();
            }
          }
          
          File f2 = new File(mFilePath);
          // photoPath is set before uploadPhoto runs, because the failure handling inside
          // uploadPhoto stores and binds photoPath.
          this.photoPath = f2.getAbsolutePath();
          uploadPhoto(f2);
        }
        catch (Exception e)
        {
          e.printStackTrace();
          // Any failure while copying or starting the upload shows the dialog. photoPath may keep
          // its previous value.
          showFailedDialog(getActivity(), "Upload Foto Gagal");
        }
      }
    }
    if (requestCode == 101)
    {
      Activity act = getActivity();
      if (resultCode == Activity.RESULT_OK)
      {
        if (data != null)
        {
          try
          {
            Uri uri = data.getData();
            
            // The media "_data" column is queried to get a filesystem path for the returned URI.
            String[] filePath = {"_data"};
            ContentResolver contentResolver = getActivity().getContentResolver();
            Cursor cursor = contentResolver.query(uri, filePath, null, null, null);
            String path;
            try
            {
              // The path comes from the first row of the query result.
              cursor.moveToFirst();
              int coulmIndx = cursor.getColumnIndex(filePath[0]);
              path = cursor.getString(coulmIndx);
            }
            finally
            {
              // Closed in a finally block so that a failed read does not leak the cursor.
              cursor.close();
            }
            
            String pathDest = getPhotoDirectory();
            File fDest = new File(pathDest);
            if (!fDest.exists()) {
              fDest.mkdir();
            }
            File f = new File(path);
            String mFileName = f.getName();
            String mTempFolder = getActivity().getCacheDir().getPath() + File.separator + "images";
            
            // The copy goes into the same Fieldapp/TCA folder under the source file's name.
            String mFilePath = fDest.getAbsolutePath() + File.separator + mFileName;
            File mDir = new File(mFilePath);
            File mParrent = mDir.getParentFile();
            if (!mParrent.exists()) {
              mParrent.mkdirs();
            }
            try
            {
              // The same scale and compress steps as the camera branch. The stream is closed in
              // finally before the rename.
              output = new FileOutputStream(mFilePath);
              Bitmap mBitmapConvert = DateFormatter.decodeScaledBitmap(f, 640, 480);
              mBitmapConvert.compress(Bitmap.CompressFormat.JPEG, 50, output);
            }
            finally
            {
              if (output != null)
              {
                output.flush();
                output.close();
              }
            }
            
            SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
            String imageFileName =  timeStamp.format(new Date());
            
            File file = new File(mFilePath);
            File from = new File(file.getAbsolutePath());
            // The copy is renamed within the folder to the current yyyyMMdd_HHmmss stamp plus
            // ".jpg".
            File to = new File(getPhotoDirectory() + File.separator, imageFileName + ".jpg");
            Boolean sukses = from.renameTo(to);
            
            // Set to the rename target whether or not renameTo succeeded.
            this.photoPath = to.getAbsolutePath();
            if(sukses){
              this.photoPath.replace(getPhotoDirectory() + "/", "");
            }
          }
          catch (Exception e)
          {
            // Failures here are only printed; no dialog is shown and photoPath keeps its previous
            // value.
            e.printStackTrace();
          }
        }
      }
      else if (resultCode == Activity.RESULT_CANCELED)
      {
        // Clearing photoPath makes the add-data validation ask for a photo again.
        this.photoPath = null;
      }
    }
  }
  
  /**
   * Inflates the layout, publishes rootView and instance, binds every view field and reads the
   * token, then wires the listeners. populateBacklogForm runs last because it uses the fields
   * bound above.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.fragment_backlogtyrechecking, container, false);
    instance = this;
    this.prefs = new SecurePreferences(getActivity().getApplicationContext());
    this.scrollView = rootView.findViewById(R.id.scrollview_backlog);
    this.backlogList = rootView.findViewById(R.id.rec_backlog);
    this.backlogProgress = rootView.findViewById(R.id.progress_bar_backlog);
    this.failedConnectLayout = rootView.findViewById(R.id.failled_connect);
    this.noDataLayout = rootView.findViewById(R.id.no_data);
    this.progressMasterLayout = rootView.findViewById(R.id.prgs_master);
    this.tyreIdSpinner = rootView.findViewById(R.id.spn_tyre_id);
    this.componentSpinner = rootView.findViewById(R.id.spn_tyre_component);
    this.temuanSpinner = rootView.findViewById(R.id.spn_temuan_kerusakan);
    this.siteText = rootView.findViewById(R.id.tv_site);
    this.positionText = rootView.findViewById(R.id.tv_position);
    this.tyreHoursText = rootView.findViewById(R.id.tv_tyre_hours);
    this.currentTreadText = rootView.findViewById(R.id.tv_curr_tread);
    this.turText = rootView.findViewById(R.id.tv_tur);
    this.uploadPhotoText = rootView.findViewById(R.id.tv_upload_photo);
    this.inspeksiDateInput = rootView.findViewById(R.id.edt_inspeksi_date);
    this.hmInput = rootView.findViewById(R.id.edt_inspeksi_hm_tyre);
    this.axialInput = rootView.findViewById(R.id.edt_axial);
    this.radialInput = rootView.findViewById(R.id.edt_radial);
    this.depthInput = rootView.findViewById(R.id.edt_depth);
    this.jenisLukaInput = rootView.findViewById(R.id.edt_jenis_luka);
    this.temuanProgress = rootView.findViewById(R.id.progress_bar_temuan_kerusakan);
    this.componentProgress = rootView.findViewById(R.id.progress_bar_tyre_component);
    this.refreshTemuanButton = rootView.findViewById(R.id.btn_refresh_temuan_kerusakan);
    this.refreshComponentButton = rootView.findViewById(R.id.btn_refresh_tyre_component);
    this.addBacklogButton = rootView.findViewById(R.id.btn_add_backlog);
    this.addNewDataButton = rootView.findViewById(R.id.btn_add_new_data);
    this.cancelButton = rootView.findViewById(R.id.btn_cancel);
    this.tryAgainButton = rootView.findViewById(R.id.btn_try_again);
    this.formCard = rootView.findViewById(R.id.cv_form_backlog);
    this.formButtonsLayout = rootView.findViewById(R.id.lnr_btn_form_backlog);
    this.addPhotoLayout = rootView.findViewById(R.id.rlt_add_photo);
    this.inspeksiDateLayout = rootView.findViewById(R.id.rlt_inspeksi_date);
    this.statusUploadLayout = rootView.findViewById(R.id.status_upload);
    uploadImage = rootView.findViewById(R.id.image_upload);
    bindViews();
    
    this.authToken = this.prefs.getString("token");
    // Built once here. uploadPhoto sends this part with every upload, even when it has reloaded
    // authToken itself.
    this.tokenBody = RequestBody.create(MediaType.parse("text/plain"), this.prefs.getString("token"));
    // The tint is applied only when the progress bar has an indeterminate drawable.
    if (this.backlogProgress.getIndeterminateDrawable() != null) {
      this.backlogProgress.getIndeterminateDrawable()
        .setColorFilter(getResources().getColor(com.calnovik.onepama.R.color.text1), PorterDuff.Mode.SRC_IN);
    }
    this.addPhotoLayout.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View view)
          {
            // S_V2 is API level 32. Up to 32, camera and write-external-storage permissions are
            // requested; from 33 only camera. The capture intent starts only when request returns
            // true.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
            {
              PermissionRequester pmRequest = new PermissionRequester(BacklogIxvoBexFragment.this.getContext(), com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
              if (pmRequest.request(new String[] { "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" })) {
                BacklogIxvoBexFragment.this.dispatchTakePictureIntent();
              }
            }else{
              PermissionRequester pmRequest = new PermissionRequester(BacklogIxvoBexFragment.this.getContext(), com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
              if (pmRequest.request(new String[] { "android.permission.CAMERA" }))
              {
                BacklogIxvoBexFragment.this.dispatchTakePictureIntent();
              }
            }
          }
        });
    // Hides the failure, empty and form views and shows the master progress. It then fetches the
    // tyre list for the "district_tca" preference, and TyreListCallback handles the result.
    this.tryAgainButton.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View view)
          {
            String district = BacklogIxvoBexFragment.this.prefs.getString("district_tca");
            BacklogIxvoBexFragment.this.failedConnectLayout.setVisibility(View.GONE);
            BacklogIxvoBexFragment.this.noDataLayout.setVisibility(View.GONE);
            BacklogIxvoBexFragment.this.progressMasterLayout.setVisibility(View.VISIBLE);
            BacklogIxvoBexFragment.this.scrollView.setVisibility(View.GONE);
            
            ServiceTCA.getClientTCA().getTyreList(BacklogIxvoBexFragment.this.authToken, district).enqueue(new TyreListCallback(BacklogIxvoBexFragment.this));
          }
        });
    this.inspeksiDateLayout.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View view)
          {
            // Each field is set to its own current value, so the picker opens on today's date.
            // DateSetListener receives the chosen date.
            BacklogIxvoBexFragment.this.inspeksiCalendar = Calendar.getInstance();
            BacklogIxvoBexFragment.this.inspeksiCalendar.set(Calendar.YEAR, BacklogIxvoBexFragment.this.inspeksiCalendar.get(Calendar.YEAR));
            BacklogIxvoBexFragment.this.inspeksiCalendar.set(Calendar.MONTH, BacklogIxvoBexFragment.this.inspeksiCalendar.get(Calendar.MONTH));
            BacklogIxvoBexFragment.this.inspeksiCalendar.set(Calendar.DAY_OF_MONTH, BacklogIxvoBexFragment.this.inspeksiCalendar.get(Calendar.DAY_OF_MONTH));
            
            new DatePickerDialog(BacklogIxvoBexFragment.this.getActivity(), com.calnovik.onepama.R.style.DatePickerTheme,
              new DateSetListener(BacklogIxvoBexFragment.this), BacklogIxvoBexFragment.this.inspeksiCalendar
              .get(Calendar.YEAR), BacklogIxvoBexFragment.this.inspeksiCalendar.get(Calendar.MONTH), BacklogIxvoBexFragment.this.inspeksiCalendar
              .get(Calendar.DAY_OF_MONTH)).show();
          }
        });
    this.uploadPhotoText.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View view)
          {
            // A preview opens only when a photo path exists; the intent's header extra is
            // "Preview".
            if (BacklogIxvoBexFragment.this.photoPath != null)
            {
              Intent intent = new Intent(BacklogIxvoBexFragment.this.getActivity(), PreviewImage.class);
              ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), BacklogIxvoBexFragment.this.photoPath, intent, "urls");
              intent.putExtra("header", "Preview");
              BacklogIxvoBexFragment.this.getActivity().startActivity(intent);
            }
          }
        });
    this.addBacklogButton.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View view)
          {
            // tmpBacklogParam is rebuilt whenever the selected tyre differs from the one it holds.
            // Later presses for the same tyre resend the same header, because resetForm never clears it.
            if (BacklogIxvoBexFragment.this.tmpBacklogParam == null
                || !TextUtils.equals(BacklogIxvoBexFragment.this.tmpBacklogParam.tyre_id, BacklogIxvoBexFragment.this.selectedTyreId)) {
              // A header needs a chosen tyre; otherwise only an error dialog appears.
              if (BacklogIxvoBexFragment.this.selectedTyreId != null)
              {
                BacklogIxvoBexFragment.this.siteValue = 
                  BacklogIxvoBexFragment.this.siteText.getText().toString().trim();
                BacklogIxvoBexFragment.this.equipNoValue = 
                  BacklogIxvoBexFragment.this.equipNoInput.getText().toString().trim();
                BacklogIxvoBexFragment.this.positionValue = 
                  BacklogIxvoBexFragment.this.positionText.getText().toString().trim();
                // tyreHoursText holds the tyre's life hours as digits, written when the tyre was
                // picked or a header was resumed, so parseInt reads them back.
                BacklogIxvoBexFragment.this.tyreHours = Integer.parseInt(
                  BacklogIxvoBexFragment.this.tyreHoursText.getText().toString().trim());
                
                BacklogIxvoBexFragment.this.tmpBacklogParam = new ClsParamTmpBacklog();
                BacklogIxvoBexFragment.this.tmpBacklogParam.setEquip_no(BacklogIxvoBexFragment.this.equipNoValue);
                BacklogIxvoBexFragment.this.tmpBacklogParam.setSite_id(BacklogIxvoBexFragment.this.siteValue);
                BacklogIxvoBexFragment.this.tmpBacklogParam.setPosition(BacklogIxvoBexFragment.this.positionValue);
                BacklogIxvoBexFragment.this.tmpBacklogParam.setTyre_life_hours(BacklogIxvoBexFragment.this.tyreHours);
                
                BacklogIxvoBexFragment.this.tmpBacklogParam.setTyre_id(BacklogIxvoBexFragment.this.selectedTyreId);
                
                // The header is saved locally with sync status 0 before it is posted. A failed
                // post therefore leaves it for populateBacklogForm to reopen.
                tca_tbl_t_temp_backlog saveTempBacklog = new tca_tbl_t_temp_backlog();
                saveTempBacklog.equip_no = BacklogIxvoBexFragment.this.tmpBacklogParam.equip_no;
                saveTempBacklog.site_id = BacklogIxvoBexFragment.this.tmpBacklogParam.site_id;
                saveTempBacklog.position = BacklogIxvoBexFragment.this.tmpBacklogParam.position;
                saveTempBacklog.tyre_life_hours = BacklogIxvoBexFragment.this.tmpBacklogParam.getTyre_life_hours();
                saveTempBacklog.tyre_id = BacklogIxvoBexFragment.this.tmpBacklogParam.tyre_id;
                saveTempBacklog.sycnc_status = 0;
                saveTempBacklog.save();
                BacklogIxvoBexFragment.this.submitTmpBacklog();
              }
              else
              {
                BacklogIxvoBexFragment.showErrorDialog(BacklogIxvoBexFragment.this.getActivity(), "Pilih Tyre ID terlebih dahulu.");
              }
            }
            else {
              // Same tyre as the current header: it is posted again without saving a second local
              // row.
              BacklogIxvoBexFragment.this.submitTmpBacklog();
            }
          }
        });
    this.addNewDataButton.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            // Checks run in a fixed order: date, component, temuan, axial, radial, depth, photo.
            // Only the first failure is reported. A spinner position below 1 means its placeholder
            // is still selected.
            boolean saveBacklogData = false;
            if (ViewUtils.isEmptyTextD(BacklogIxvoBexFragment.this.inspeksiDateInput)) {
              BacklogIxvoBexFragment.showErrorDialog(BacklogIxvoBexFragment.this.getActivity(), "Inspeksi Data Kosong.");
            } else if (BacklogIxvoBexFragment.this.componentSpinner.getSelectedItemPosition() < 1) {
              BacklogIxvoBexFragment.showErrorDialog(BacklogIxvoBexFragment.this.getActivity(), "Tyre Componenet belum dipilih.");
            } else if (BacklogIxvoBexFragment.this.temuanSpinner.getSelectedItemPosition() < 1) {
              BacklogIxvoBexFragment.showErrorDialog(BacklogIxvoBexFragment.this.getActivity(), "Temuan Kerusakan belum dipilih.");
            } else if (ViewUtils.isEmptyTextD(BacklogIxvoBexFragment.this.axialInput)) {
              BacklogIxvoBexFragment.showErrorDialog(BacklogIxvoBexFragment.this.getActivity(), "Axial Kosong.");
            } else if (ViewUtils.isEmptyTextD(BacklogIxvoBexFragment.this.radialInput)) {
              BacklogIxvoBexFragment.showErrorDialog(BacklogIxvoBexFragment.this.getActivity(), "Radial Kosong.");
            } else if (ViewUtils.isEmptyTextD(BacklogIxvoBexFragment.this.depthInput)) {
              BacklogIxvoBexFragment.showErrorDialog(BacklogIxvoBexFragment.this.getActivity(), "Depth Kosong.");
            } else if ((BacklogIxvoBexFragment.this.photoPath == null) || (TextUtils.isEmpty(BacklogIxvoBexFragment.this.photoPath))) {
              BacklogIxvoBexFragment.showErrorDialog(BacklogIxvoBexFragment.this.getActivity(), "Upload Foto Kosong.");
            } else {
              saveBacklogData = true;
            }
            if (saveBacklogData) {
              // Type 10 gives the Cancel and Ok labels. Its positive button builds and submits the
              // detail.
              BacklogIxvoBexFragment.this.showConfirmDialog(BacklogIxvoBexFragment.this.getActivity(),
                "Apakah anda yakin untuk submit Backlog ini?", 10);
            }
          }
        });
    this.refreshComponentButton.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View view)
          {
            // The progress bar replaces the refresh icon while ComponentListCallback waits for the
            // component list.
            BacklogIxvoBexFragment.this.componentProgress.setVisibility(View.VISIBLE);
            BacklogIxvoBexFragment.this.refreshComponentButton.setVisibility(View.INVISIBLE);
            if (BacklogIxvoBexFragment.this.componentProgress.getIndeterminateDrawable() != null) {
              BacklogIxvoBexFragment.this.componentProgress.getIndeterminateDrawable()
                .setColorFilter(BacklogIxvoBexFragment.this.getResources().getColor(
                com.calnovik.onepama.R.color.text1), PorterDuff.Mode.SRC_IN);
            }
            ServiceTCA.getClientTCA().getTyreComponent(BacklogIxvoBexFragment.this.authToken).enqueue(new ComponentListCallback(BacklogIxvoBexFragment.this));
          }
        });
    this.refreshTemuanButton.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            // Fetches temuan for the current componentCode and shows progress in place of the
            // refresh icon.
            BacklogIxvoBexFragment.this.loadTemuanKerusakan(BacklogIxvoBexFragment.this.componentCode);
          }
        });
    this.cancelButton.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            // Hides the form and resets with goToHome true, which re-enables the add-backlog
            // button.
            BacklogIxvoBexFragment.this.formCard.setVisibility(View.GONE);
            BacklogIxvoBexFragment.this.resetForm(true);
          }
        });
    this.depthInput.addTextChangedListener(new TextWatcher()
        {
          public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
          
          public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
          
          public void afterTextChanged(Editable editable)
          {
            // Empty text is skipped, so clearing the field leaves jenisLukaInput as it was.
            if (editable.toString().length() > 0) {
              // Depth 1 to 7 clears jenis luka, 8 to 12 sets "X", and above 12 sets "XX". For
              // example, 10 gives "X" and 13 gives "XX". A depth of 0 matches no branch and
              // changes nothing.
              if ((ViewUtils.parseIntText(BacklogIxvoBexFragment.this.depthInput) > 0) && (ViewUtils.parseIntValueOf(BacklogIxvoBexFragment.this.depthInput) < 8))
              {
                BacklogIxvoBexFragment.this.jenisLukaInput.setText("");
              } else if ((ViewUtils.parseIntText(BacklogIxvoBexFragment.this.depthInput) >= 8) && (ViewUtils.parseIntValueOf(BacklogIxvoBexFragment.this.depthInput) <= 12))
              {
                BacklogIxvoBexFragment.this.jenisLukaInput.setText("X");
              } else if (ViewUtils.parseIntText(BacklogIxvoBexFragment.this.depthInput) > 12)
              {
                BacklogIxvoBexFragment.this.jenisLukaInput.setText("XX");
              }
            }
          }
        });
    // Runs after every field and listener is set, because it fills and locks those views.
    populateBacklogForm();
    return rootView;
  }
  
  /**
   * Only delegates to the superclass; the form is rebuilt in onCreateView, not here.
   */
  public void onResume()
  {
    super.onResume();
  }
  
  /**
   * A confirmation-styled message with one OK button that just closes it.
   */
  public static void showSuccessDialog(Context context, String message)
  {
    LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
    messageDialog.setTopColorRes(com.calnovik.onepama.R.color.colorPrimary);
    messageDialog.setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary);
    messageDialog.setIcon(R.drawable.ic_true_saving);
    messageDialog.setTitle("Confirmation");
    messageDialog.setMessage(message);
    messageDialog.setPositiveButton("OK", null);
    messageDialog.show();
  }
  
  /**
   * Fills the temuan spinner with the local kerusakan rows whose Nmcomponent matches the name,
   * below a placeholder. An empty or null name gives only the placeholder. ListSpinnerListener
   * receives the same list, placeholder included.
   */
  public static void loadKerusakanSpinner(BacklogIxvoBexFragment instance, String nmComponent)
  {
    final List<String> listKerusakan = ViewUtils.listOfOne(" - Pilih Kerusakan - ");
    final List<tca_tbl_r_kerusakan> kerusakanList;
    if (!TextUtils.isEmpty(nmComponent))
    {
      kerusakanList = SugarRecord.find(tca_tbl_r_kerusakan.class, "Nmcomponent = ?", nmComponent);
      for (int i = 0; i < kerusakanList.size(); i++) {
        listKerusakan.add(kerusakanList.get(i).getNm_Kerusakan());
      }
    }
    ArrayAdapter<String> kerusakan = new ArrayAdapter(instance.getActivity(),
      com.calnovik.onepama.R.layout.item_spinner4, listKerusakan);
    kerusakan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    instance.temuanSpinner.setAdapter(kerusakan);
    instance.temuanSpinner.setOnItemSelectedListener(new ListSpinnerListener(instance, listKerusakan));
  }
  
  /**
   * Fetches temuan for a component from the server and shows progress in place of the refresh
   * icon. A true status with a positive count fills the spinner and hides both views. A zero count
   * leaves only the placeholder and shows refresh again. Every failure path also shows refresh
   * again.
   */
  public void loadTemuanKerusakan(String componentCode)
  {
    this.temuanProgress.setVisibility(View.VISIBLE);
    this.refreshTemuanButton.setVisibility(View.INVISIBLE);
    if (this.temuanProgress.getIndeterminateDrawable() != null) {
      this.temuanProgress.getIndeterminateDrawable()
        .setColorFilter(getResources().getColor(com.calnovik.onepama.R.color.text1), PorterDuff.Mode.SRC_IN);
    }
    ServiceTCA.getClientTCA().getTemuanKerusakan(this.authToken, componentCode).enqueue(new Callback<ClsReturnTblKerusakan>()
        {
          public void onResponse(Call<ClsReturnTblKerusakan> call, Response<ClsReturnTblKerusakan> response)
          {
            if (response.isSuccessful()) {
              if (response.body() != null) {
                if (response.body().isStatus())
                {
                  // getCount decides the branch; the names come from getData.
                  if (response.body().getCount() > 0)
                  {
                    List<ClsTblKerusakan> kerusakanList = response.body().getData();
                    // The placeholder at index 0 lets position p map directly to
                    // listKerusakan.get(p).
                    final List<String> listKerusakan = ViewUtils.listOfOne(" - Pilih Kerusakan - ");
                    for (int i = 0; i < kerusakanList.size(); i++) {
                      listKerusakan.add(kerusakanList.get(i).getNm_Kerusakan());
                    }
                    ArrayAdapter<String> kerusakan = new ArrayAdapter(BacklogIxvoBexFragment.this.getActivity(),
                      com.calnovik.onepama.R.layout.item_spinner4, listKerusakan);
                    kerusakan
                      .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    BacklogIxvoBexFragment.this.temuanSpinner.setAdapter(kerusakan);
                    BacklogIxvoBexFragment.this.temuanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                      {
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
                        {
                          if (position != 0) {
                            BacklogIxvoBexFragment.this.selectedTemuan = listKerusakan.get(position);
                          } else {
                            BacklogIxvoBexFragment.this.selectedTemuan = null;
                          }
                        }
                        
                        public void onNothingSelected(AdapterView<?> adapterView) {}
                      });
                    // After a successful load, both the progress bar and the refresh icon stay
                    // hidden.
                    BacklogIxvoBexFragment.this.temuanProgress.setVisibility(View.INVISIBLE);
                    
                    BacklogIxvoBexFragment.this.refreshTemuanButton.setVisibility(View.INVISIBLE);
                  }
                  else
                  {
                    // No temuan for the component: the spinner shows only its placeholder and
                    // refresh stays available.
                    List<String> kerusakanList = ViewUtils.listOfOne(" - Pilih Kerusakan - ");
                    final List<String> listKerusakan = kerusakanList;
                    
                    ArrayAdapter<String> kerusakan = new ArrayAdapter(BacklogIxvoBexFragment.this.getActivity(),
                      com.calnovik.onepama.R.layout.item_spinner4, kerusakanList);
                    kerusakan
                      .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    BacklogIxvoBexFragment.this.temuanSpinner.setAdapter(kerusakan);
                    BacklogIxvoBexFragment.this.temuanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                      {
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
                        {
                          if (position != 0) {
                            BacklogIxvoBexFragment.this.selectedTemuan = listKerusakan.get(position - 1);
                          } else {
                            BacklogIxvoBexFragment.this.selectedTemuan = null;
                          }
                        }
                        
                        public void onNothingSelected(AdapterView<?> adapterView) {}
                      });
                    BacklogIxvoBexFragment.this.temuanProgress.setVisibility(View.INVISIBLE);
                    
                    BacklogIxvoBexFragment.this.refreshTemuanButton.setVisibility(View.VISIBLE);
                  }
                }
                else
                {
                  // A false status, an empty body, a non-2xx response and a network failure all
                  // restore the refresh icon the same way.
                  BacklogIxvoBexFragment.this.temuanProgress.setVisibility(View.INVISIBLE);
                  BacklogIxvoBexFragment.this.refreshTemuanButton.setVisibility(View.VISIBLE);
                }
              }
              else
              {
                BacklogIxvoBexFragment.this.temuanProgress.setVisibility(View.INVISIBLE);
                BacklogIxvoBexFragment.this.refreshTemuanButton.setVisibility(View.VISIBLE);
              }
            }
            else
            {
              BacklogIxvoBexFragment.this.temuanProgress.setVisibility(View.INVISIBLE);
              BacklogIxvoBexFragment.this.refreshTemuanButton.setVisibility(View.VISIBLE);
            }
          }
          
          public void onFailure(Call<ClsReturnTblKerusakan> call, Throwable t)
          {
            t.printStackTrace();
            BacklogIxvoBexFragment.this.temuanProgress.setVisibility(View.INVISIBLE);
            BacklogIxvoBexFragment.this.refreshTemuanButton.setVisibility(View.VISIBLE);
          }
        });
  }
  
  /**
   * Opens the detail form after a header is posted or skipped via Simpan. It disables the
   * add-backlog button so another header cannot be sent while the detail is open; resetForm(true)
   * enables it again. The inspection date defaults to today in yyyy-MM-dd.
   */
  public static void showBacklogForm(BacklogIxvoBexFragment instance)
  {
    instance.formCard.setVisibility(View.VISIBLE);
    
    instance.addBacklogButton.setEnabled(false);
    
    instance.formButtonsLayout.setVisibility(View.VISIBLE);
    
    Date currentDate = Calendar.getInstance().getTime();
    instance.inspeksiDateValue = ViewUtils.formatDate("yyyy-MM-dd", 
      currentDate);
    
    instance.inspeksiDateInput.setText(instance.inspeksiDateValue);
  }
  
  /**
   * Type 10 confirms a detail submit with Cancel and Ok. Types 20 and 30 follow failed header and
   * detail posts with Simpan and Coba lagi. Negative does something only for 20, where it opens
   * the detail form. Positive retries submitTireBacklog for 30 or submitTmpBacklog for 20; any
   * other type builds the detail from the form and submits it.
   */
  public void showConfirmDialog(Context context, String msg, final int type)
  {
    String labelCancel = "Cancel";
    String labelOk = "Ok";
    if (type != 10)
    {
      labelCancel = "Simpan";
      labelOk = "Coba lagi";
    }
    LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
    messageDialog.setTopColorRes(com.calnovik.onepama.R.color.colorPrimary);
    messageDialog.setButtonsColorRes(com.calnovik.onepama.R.color.colorPrimary);
    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_info);
    messageDialog.setTitle("Confirmation");
    messageDialog.setMessage(msg);
    messageDialog.setNegativeButton(labelCancel, new View.OnClickListener()
        {
          public void onClick(View view)
          {
            if (type == 20) {
              BacklogIxvoBexFragment.showBacklogForm(BacklogIxvoBexFragment.this);
            }
          }
        });
    messageDialog.setPositiveButton(labelOk, new View.OnClickListener()
        {
          public void onClick(View v)
          {
            if (type == 30)
            {
              BacklogIxvoBexFragment.this.submitTireBacklog();
            }
            else if (type == 20)
            {
              BacklogIxvoBexFragment.this.submitTmpBacklog();
            }
            else
            {
              // The tyre must still exist in the local tyre view, since get(0) throws otherwise.
              // It supplies the date of last event and the tyre fields sent with the detail.
              tbl_vw_mobile_tyre_list selectedTyre = SugarRecord.findWithQuery(
                tbl_vw_mobile_tyre_list.class,
                "SELECT * FROM tblvwmobiletyrelist WHERE tyreid = ?",
                BacklogIxvoBexFragment.this.selectedTyreId).get(0);
              
              BacklogIxvoBexFragment.this.tireBacklogParam = new ClsParamTireBacklog();
              BacklogIxvoBexFragment.this.tireBacklogParam.setTyre_id(BacklogIxvoBexFragment.this.selectedTyreId);
              BacklogIxvoBexFragment.this.tireBacklogParam.setDate_inspeksi(BacklogIxvoBexFragment.this.inspeksiDateInput.getText().toString());
              
              // The tyre's last event date is converted from day/month/year to year-month-day.
              BacklogIxvoBexFragment.this.tireBacklogParam
                .setDate_last_event(DateFormatter.convertDateFormat(
                "dd/MM/yyyy", "yyyy-MM-dd", selectedTyre
                .getDate_Last_Event()));
              
              // hm_inspeksi is read from the displayed tyre life hours, not from hmInput.
              BacklogIxvoBexFragment.this.tireBacklogParam.setHm_inspeksi(Integer.parseInt(BacklogIxvoBexFragment.this.tyreHoursText
                .getText().toString()));
              BacklogIxvoBexFragment.this.tireBacklogParam.setComponent(BacklogIxvoBexFragment.this.selectedComponent);
              BacklogIxvoBexFragment.this.tireBacklogParam.setTemuan(BacklogIxvoBexFragment.this.selectedTemuan);
              
              BacklogIxvoBexFragment.this.tireBacklogParam.setAxial_luka(Integer.parseInt(BacklogIxvoBexFragment.this.axialInput
                .getText().toString()));
              BacklogIxvoBexFragment.this.tireBacklogParam.setRadial_luka(Integer.parseInt(BacklogIxvoBexFragment.this.radialInput
                .getText().toString()));
              BacklogIxvoBexFragment.this.tireBacklogParam.setDepth_luka(Integer.parseInt(BacklogIxvoBexFragment.this.depthInput
                .getText().toString()));
              // uploadPhotoText holds the uploaded file name, because uploadPhoto writes it on
              // success and on failure. The photo location is that name under the file base URL
              // and "UploadTCA/".
              BacklogIxvoBexFragment.this.tireBacklogParam.setPhotoFileName(BacklogIxvoBexFragment.this.uploadPhotoText
                .getText().toString());
              BacklogIxvoBexFragment.this.tireBacklogParam
                .setPhotoLocation(ServerConfig.fileBaseUrl + "UploadTCA/" + BacklogIxvoBexFragment.this.uploadPhotoText
                .getText().toString());
              
              BacklogIxvoBexFragment.this.tireBacklogParam.setDistrict(selectedTyre.getSite_id());
              BacklogIxvoBexFragment.this.tireBacklogParam.setEquip_no(selectedTyre.getCurrent_location());
              BacklogIxvoBexFragment.this.tireBacklogParam.setPosition(selectedTyre.getCurrent_Position());
              BacklogIxvoBexFragment.this.tireBacklogParam.setTyre_serial_number(selectedTyre.getTyre_Serial_Number());
              BacklogIxvoBexFragment.this.tireBacklogParam.setCurrent_tread(selectedTyre.getCurrent_Tread());
              BacklogIxvoBexFragment.this.tireBacklogParam.setLast_pressure(selectedTyre.getLast_Pressure());
              BacklogIxvoBexFragment.this.tireBacklogParam.setTyre_life_hours(selectedTyre.getTyre_Life_Hours());
              BacklogIxvoBexFragment.this.tireBacklogParam.setTyre_life_distance(selectedTyre.getTyre_Life_Distance());
              
              // The post is only enqueued here. Its callback runs on the main thread after this
              // handler returns, so the detail row saved below exists before the success path
              // deletes it.
              BacklogIxvoBexFragment.this.submitTireBacklog();
              
              // Stored locally so that a failed post can be reopened by populateBacklogForm and
              // resent unchanged.
              tca_tbl_t_temp_backlog_detail saveTempDetailBacklog = new tca_tbl_t_temp_backlog_detail();
              saveTempDetailBacklog.tyre_id = BacklogIxvoBexFragment.this.tireBacklogParam.tyre_id;
              saveTempDetailBacklog.date_inspeksi = BacklogIxvoBexFragment.this.tireBacklogParam.date_inspeksi;
              saveTempDetailBacklog.date_last_event = BacklogIxvoBexFragment.this.tireBacklogParam.date_last_event;
              saveTempDetailBacklog.hm_inspeksi = BacklogIxvoBexFragment.this.tireBacklogParam.hm_inspeksi;
              saveTempDetailBacklog.component = BacklogIxvoBexFragment.this.tireBacklogParam.component;
              saveTempDetailBacklog.temuan = BacklogIxvoBexFragment.this.tireBacklogParam.temuan;
              saveTempDetailBacklog.axial_luka = BacklogIxvoBexFragment.this.tireBacklogParam.axial_luka;
              saveTempDetailBacklog.radial_luka = BacklogIxvoBexFragment.this.tireBacklogParam.radial_luka;
              saveTempDetailBacklog.depth_luka = BacklogIxvoBexFragment.this.tireBacklogParam.depth_luka;
              saveTempDetailBacklog.photoFileName = BacklogIxvoBexFragment.this.tireBacklogParam.photoFileName;
              saveTempDetailBacklog.photoLocation = BacklogIxvoBexFragment.this.tireBacklogParam.photoLocation;
              saveTempDetailBacklog.save();
            }
          }
        });
    messageDialog.show();
  }
  
  /**
   * A failure-styled message with one Cancel button that just closes it.
   */
  public static void showFailedDialog(Context context, String message)
  {
    LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
    messageDialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
    messageDialog.setTitle("Failed");
    messageDialog.setMessage(message);
    messageDialog.setNegativeButton("Cancel", null);
    messageDialog.show();
  }
  
  /**
   * Clears the detail inputs and photo state and rebuilds the component spinner. Tyre selection,
   * tmpBacklogParam and tireBacklogParam are left untouched. With goToHome true it also hides the
   * form buttons and re-enables add-backlog, returning to the header step.
   */
  public void resetForm(boolean goToHome)
  {
    this.formCard.setVisibility(View.GONE);
    loadComponentSpinner();
    this.inspeksiDateValue = null;
    this.inspeksiDateInput.getText().clear();
    this.hmInput.getText().clear();
    this.axialInput.getText().clear();
    this.radialInput.getText().clear();
    this.depthInput.getText().clear();
    this.jenisLukaInput.getText().clear();
    this.uploadPhotoText.setText("No Photo");
    this.photoPath = null;
    this.photoTempPath = null;
    if (goToHome)
    {
      this.formButtonsLayout.setVisibility(View.GONE);
      this.addBacklogButton.setEnabled(true);
    }
  }
  
  /**
   * Built exactly like showFailedDialog. Validation and missing-tyre messages use it.
   */
  public static void showErrorDialog(Context context, String message)
  {
    LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
    messageDialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
    messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
    messageDialog.setTitle("Failed");
    messageDialog.setMessage(message);
    messageDialog.setNegativeButton("Cancel", null);
    messageDialog.show();
  }
}
