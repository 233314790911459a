/*
 * Drives a form that creates or edits one blasting header with its item rows, picking lookup
 * values from local Sugar ORM tables and a single photo from the camera or gallery. onCreate reads
 * the intent extras: action 2 loads an existing header by its pid, and any other value starts a
 * new record under a fresh UUID. The IUP spinner reloads the vendor spinner, and the vendor
 * spinner reloads the item spinner, through parallel lists indexed by spinner position. Items
 * added by the add button collect in detailList, which the RecyclerView adapter shares. Save draft
 * writes the header and rows locally; submit uploads the photo, then submitData posts the header
 * and rows and replaces the local copies with the server's reply.
 */
package com.calnovik.blastmob.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.squareup.picasso.Picasso;
import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsSubmitBlasting;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.table.blastmob.tbl_blasting_blaster;
import com.calnovik.onepama.table.blastmob.tbl_blasting_data_emp;
import com.calnovik.onepama.table.blastmob.tbl_blasting_detail;
import com.calnovik.onepama.table.blastmob.tbl_blasting_gl;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;
import com.calnovik.onepama.table.blastmob.tbl_blasting_item;
import com.calnovik.onepama.table.blastmob.tbl_blasting_iup;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_pit;

import app.auth.account.DateFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.blasting.DeleteBlastingDetailClickListener;
import app.blasting.ExplosiveImageTarget;
import app.blasting.ExplosiveSpinnerListener;
import app.blasting.PhotoSourceDialog;
import app.blasting.ui.BlastingDetailAdapter;
import app.util.ApiContainer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.cachapa.expandablelayout.ExpandableLayout;

// Form for creating or editing a blasting explosive record. Lookup data
// (IUP / PIT / blaster / GL / vendor / item) comes from the local database;
// the record is either saved as a local draft or uploaded with its photo
// and submitted to the backend.
public class DetailBlastingExplosive extends AppCompatActivity {

    /**
     * Holds the live form from onCreate until onDestroy; onDestroy clears it only while it still
     * points at that activity, so a newer instance is not wiped by an older one being destroyed.
     */
    public static DetailBlastingExplosive instance;

    public String headerTitle;
    /**
     * Comes from the "header_pid" extra when editing; a new record overwrites it with a random
     * UUID. It links detail rows to the header and keys the local deletes after a successful
     * submit.
     */
    public String headerPid;
    /**
     * Set by the date picker as yyyyMMdd; fillHeader builds the stored trans date from dateField
     * instead.
     */
    public String transDate;
    /**
     * Read from the "action" extra, default 0. onCreate treats 2 as edit and any other value as a
     * new record. saveBlasting sets creation fields and refills the header only for 1, and refills
     * for 2 only when the header is editable.
     */
    public int action;

    public String district;
    /**
     * iupCode starts empty, so it is never null when loadVendors and loadItems bind it as a query
     * argument before any IUP is selected.
     */
    public String iupPid, iupCode = "", iupName;
    public String pitCode, pitDesc;
    public String blasterNrp, blasterName;
    public String glNrp, glName;

    /**
     * Supplies the "nrp" used for created_by and modified_by, and the "token" sent with both
     * upload and submit.
     */
    public SecurePreferences preferences;

    public LinearLayout blasterLayout, glLayout;
    public LinearLayout blasterNrpLayout, blasterNameLayout;
    public LinearLayout glNrpLayout, glNameLayout, buttonLayout;

    public RelativeLayout pickDateLayout;

    /**
     * locationIdField is derived by updateLocationId from the district, date and location order
     * fields and is not typed directly.
     */
    public EditText locationIdField, districtField, dateField, iupField, pitField, locationOrderField;
    public EditText blasterNrpField, blasterNameField, glNrpField, glNameField;
    /**
     * fillHeader parses depth as a double and hole count as an int; validateForm only checks that
     * they are non-empty before they are parsed.
     */
    public EditText depthField, holeCountField;
    public EditText variableCostField, unitField, qtyField;

    public TextView addItemLabel;
    public RecyclerView itemRecyclerView;

    public Button saveDraftButton, submitButton, addButton;

    public ImageView addItemIcon;

    public ExpandableLayout addItemExpandable;

    public Calendar calendar;

    /**
     * Rows loaded by setupSpinners; the parallel string lists below are what the spinners show and
     * read back.
     */
    public List<tbl_blasting_iup> iupList = new ArrayList<>();
    public List<tbl_blasting_location_pit> pitList = new ArrayList<>();
    public List<tbl_blasting_blaster> blasterList = new ArrayList<>();
    public List<tbl_blasting_gl> glList = new ArrayList<>();

    public ArrayAdapter<String> iupAdapter;
    public ArrayAdapter<String> pitAdapter;
    public ArrayAdapter<String> blasterAdapter;
    public ArrayAdapter<String> glAdapter;
    public ArrayAdapter<String> vendorAdapter;
    public ArrayAdapter<String> itemAdapter;

    public Spinner iupSpinner, pitSpinner, blasterSpinner, glSpinner;
    public Spinner vendorSpinner, itemSpinner;

    /**
     * Parallel lists: index i in each list of a group describes the same ORM row, so a spinner
     * position reads its code, name or pid directly.
     */
    public List<String> iupPidList = new ArrayList<>();
    public List<String> iupCodeList = new ArrayList<>();
    public List<String> iupNameList = new ArrayList<>();
    public List<String> pitCodeList = new ArrayList<>();
    public List<String> pitDescList = new ArrayList<>();
    public List<String> blasterNrpList = new ArrayList<>();
    public List<String> blasterNameList = new ArrayList<>();
    /**
     * Labels shown in the blaster spinner as "nrp - name"; edit mode rebuilds the same text to
     * find the saved blaster's position with indexOf.
     */
    public List<String> blasterLabelList = new ArrayList<>();

    public List<String> glNrpList = new ArrayList<>();
    public List<String> glNameList = new ArrayList<>();
    public List<String> glLabelList = new ArrayList<>();

    /**
     * Constructed over the same list object as detailList, so adding to detailList followed by
     * notifyDataSetChanged updates the list on screen.
     */
    public BlastingDetailAdapter detailAdapter;
    /**
     * Rows shown for this header. Edit mode loads rows not flagged 'D'; new rows get flag "I" and
     * issubmitted 2.
     */
    public List<tbl_blasting_detail> detailList = new ArrayList<>();
    /**
     * Removed rows kept apart from detailList; saveBlasting persists them with a draft and
     * submitData sends them along with the live rows.
     */
    public List<tbl_blasting_detail> deletedDetails = new ArrayList<>();

    public List<tbl_blasting_item> itemList = new ArrayList<>();

    /**
     * Vendor lists, rebuilt by loadVendors with a placeholder at index 0 whose code is "0".
     */
    public List<String> vendorCodeList = new ArrayList<>();
    public List<String> vendorNameList = new ArrayList<>();
    /**
     * Item lists, rebuilt by loadItems with a placeholder at index 0 (pid 0, empty strings, cost
     * 0.0).
     */
    public List<Integer> itemPidList = new ArrayList<>();
    public List<String> itemDescList = new ArrayList<>();
    public List<Integer> variableCostPidList = new ArrayList<>();
    public List<String> variableCostDescList = new ArrayList<>();
    public List<String> itemUnitList = new ArrayList<>();
    public List<Double> itemCostList = new ArrayList<>();

    /**
     * Replaced in onCreate: a fresh object for a new record, the stored row for an edit, and the
     * server's header after a successful submit.
     */
    public tbl_blasting_header header = new tbl_blasting_header();
    /**
     * The first stored employee row, or an empty object when the table is empty. Its position
     * decides whether the user picks a blaster or a GL.
     */
    public tbl_blasting_data_emp dataEmp = new tbl_blasting_data_emp();

    /**
     * Checked in insertion order by the add button, so the first empty field's hint becomes the
     * message.
     */
    public List<EditText> numericFields = new ArrayList<>();
    /**
     * Request codes that onActivityResult matches to tell a camera capture from a gallery pick.
     */
    public int requestCodeCamera = 1;
    public int requestCodeGallery = 2;

    public LinearLayout noDataLayout;

    public LinearLayout addItemLayout;

    public RelativeLayout iupLayout, pitLayout;

    public LinearLayout prePhotoLayout, takePhotoLayout;
    public TextView photoNameView;
    public ImageView photoView, cancelPhotoView;
    public PhotoSourceDialog photoSheet;
    public ShimmerFrameLayout photoShimmer;
    /**
     * Base name of the chosen photo. validateForm requires it, fillHeader stores it as photourl,
     * and uploadPhoto looks the file up by it in the public pictures subfolder.
     */
    public String photoFileName;
    /**
     * Absolute path of the compressed local copy. The preview opens it and the cancel icon deletes
     * it.
     */
    public String photoPath;
    /**
     * The header's stored photourl in edit mode, or "" when none; photoFileName is taken from its
     * last path segment.
     */
    public String photoUrl;
    /**
     * Path of the raw camera output in the app-specific pictures directory. createImageFile sets
     * it, a gallery import clears it, and the cancel icon deletes the file it names.
     */
    public String cameraPath;

    // Returns the first validation message for the header form, or "" when valid.
    public static String validateForm(DetailBlastingExplosive activity) {
        // Checks run in a fixed order and stop at the first failure: district, location order,
        // depth, hole count, photo, then items. With district filled but location order empty, the
        // result is "Please enter " plus that field's hint.
        final String message;
        if (TextUtils.isEmpty(activity.districtField.getText().toString())) {
            message = "Please enter " + activity.districtField.getHint();
        } else if (TextUtils.isEmpty(activity.locationOrderField.getText().toString())) {
            message = "Please enter " + activity.locationOrderField.getHint();
        } else if (TextUtils.isEmpty(activity.depthField.getText().toString())) {
            message = "Please enter " + activity.depthField.getHint();
        } else if (TextUtils.isEmpty(activity.holeCountField.getText().toString())) {
            message = "Please enter " + activity.holeCountField.getHint();
        } else {
            // The photo is checked before the items, so a form missing both reports only "Please
            // upload photo".
            message = TextUtils.isEmpty(activity.photoFileName) ? "Please upload photo"
                    : (activity.detailList.size() == 0 ? "Please add item" : "");
        }
        return message;
    }

    // Location id = district + yyMMdd of the date + location order padded to 5 digits.
    public void updateLocationId() {
        // The pattern pads to a minimum of five digits: order 7 becomes "00007", and an empty
        // field is read as "0" and gives "00000". Values longer than five digits are printed in
        // full, so 123456 stays "123456".
        DecimalFormat df = new DecimalFormat("00000");
        // Called from the date picker, from the location order watcher on every edit, and once
        // when a new record is set up. Order text that is not an integer makes Integer.valueOf
        // throw NumberFormatException.
        locationIdField.setText(MessageFormat.format("{0}{1}{2}", districtField.getText().toString(),
                DateFormatter.reformat("yyyy-MM-dd", "yyMMdd", dateField.getText().toString()),
                df.format(Integer.valueOf(TextUtils.isEmpty(locationOrderField.getText().toString()) ? "0" : locationOrderField.getText().toString()))));
    }

    /**
     * Copies the form into the shared header and sets total_cost to the sum of the rows'
     * item_qty_cost. Created fields are not touched here; saveBlasting sets them first for a new
     * record.
     */
    public void fillHeader() {
        double totalCost = 0;

        // Empty detailList leaves the total at 0. Rows with costs 10.0 and 2.5 give a total_cost
        // of 12.5.
        if (detailList.size() > 0) {
            for (tbl_blasting_detail detail : detailList) {
                totalCost = totalCost + detail.getItem_qty_cost();
            }
        }

        header.setLocation_id(locationIdField.getText().toString());
        header.setDstrct_code(districtField.getText().toString());
        // Stored as yyyyMMdd; onCreate converts it back to yyyy-MM-dd when editing.
        header.setTrans_date(DateFormatter.reformat("yyyy-MM-dd", "yyyyMMdd", dateField.getText().toString()));
        header.setMppitkode(pitCode);
        header.setMppitketerangan(pitDesc);
        header.setIup_code(iupCode);
        header.setIup_name(iupName);
        // These parse calls throw on empty text, which is why both save buttons run validateForm
        // before saveBlasting.
        header.setLocation_order(Integer.parseInt(locationOrderField.getText().toString()));
        header.setKedalaman_lubang(Double.parseDouble(depthField.getText().toString()));
        header.setJml_lubang(Integer.parseInt(holeCountField.getText().toString()));
        header.setBlaster_nrp(blasterNrp);
        header.setBlaster_name(blasterName);
        header.setBlaster_nrp_name(blasterNrp + " - " + blasterName);
        header.setGl_nrp(glNrp);
        header.setGl_name(glName);
        header.setGl_nrp_name(glNrp + " - " + glName);
        header.setPhotourl(photoFileName);
        header.setTotal_cost(totalCost);
        // issubmitted 2 matches the value the add button gives new rows, the same value submitData
        // uses to choose rows to send.
        header.setIssubmitted(2);
        header.setModified_date(DateFormatter.now());
        header.setModified_by(preferences.getString("nrp"));
        header.setIseditable(1);
    }

    /**
     * Names the file by the current second, such as yyyyMMddHHmmss.jpg, so two captures within one
     * second share a name. The path is kept in cameraPath for onActivityResult.
     */
    public final File createImageFile() throws IOException {

        String fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());

        File photoStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File file = new File(photoStorageDir, fileName + ".jpg");

        cameraPath = file.getAbsolutePath();

        return file;

    }

    // konfigurasi spinner

    public void setupSpinners() {
        // The IUP, PIT and blaster lists are replaced rather than cleared, so a repeated call does
        // not duplicate their entries.
        iupPidList = new ArrayList<>();
        iupCodeList = new ArrayList<>();
        iupNameList = new ArrayList<>();
        pitCodeList = new ArrayList<>();
        pitDescList = new ArrayList<>();
        blasterNrpList = new ArrayList<>();
        blasterNameList = new ArrayList<>();
        blasterLabelList = new ArrayList<>();

        // Loads every row; the order of iupList becomes the spinner order that all three parallel
        // lists follow.
        iupList = SugarRecord.listAll(tbl_blasting_iup.class);

        for (tbl_blasting_iup iup : iupList) {
            iupPidList.add(iup.getIup_pid());
            iupCodeList.add(iup.getIup_code());
            iupNameList.add(iup.getIup_name());
        }

        iupAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, iupNameList);
        iupAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

        iupSpinner.setAdapter(iupAdapter);

        // Android calls onItemSelected for the initial position once a non-empty adapter is set,
        // so the first IUP is applied without user action. With no IUP rows, no callback comes and
        // iupCode keeps its previous value.
        iupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                iupPid = iupPidList.get(position);
                iupCode = iupCodeList.get(position);
                iupName = iupNameList.get(position);

                // Vendors are filtered by iupCode, so each IUP change reloads the vendor spinner,
                // which in turn resets the item spinner.
                iupField.setText(TextUtils.isEmpty(iupName) ? "" : iupName);

                loadVendors();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // PIT selection only copies code and description into fields; nothing downstream is
        // reloaded.
        pitList = SugarRecord.listAll(tbl_blasting_location_pit.class);

        for (tbl_blasting_location_pit pit : pitList) {
            pitCodeList.add(pit.getMPPITKODE());
            pitDescList.add(pit.getMPPITKETERANGAN());
        }

        pitAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, pitDescList);
        pitAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

        pitSpinner.setAdapter(pitAdapter);

        pitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pitCode = pitCodeList.get(position);
                pitDesc = pitDescList.get(position);

                pitField.setText(TextUtils.isEmpty(pitDesc) ? "" : pitDesc);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A user whose position is "GL" fills in the header as GL and picks a blaster from a
        // spinner. Any other position picks a GL instead, with the user's own identity going to
        // the blaster fields in onCreate.
        if (dataEmp.getPosition().equals("GL")) {
            blasterList = SugarRecord.listAll(tbl_blasting_blaster.class);

            for (tbl_blasting_blaster blaster : blasterList) {
                blasterNrpList.add(blaster.getNRP());
                blasterNameList.add(blaster.getNAME());
                blasterLabelList.add(blaster.getNRP() + " - " + blaster.getNAME());
            }

            blasterAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, blasterLabelList);
            blasterAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

            blasterSpinner.setAdapter(blasterAdapter);

            blasterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    blasterNrp = blasterNrpList.get(position);
                    blasterName = blasterNameList.get(position);

                    blasterNrpField.setText(TextUtils.isEmpty(blasterNrp) ? "" : blasterNrp);
                    blasterNameField.setText(TextUtils.isEmpty(blasterName) ? "" : blasterName);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            glList = SugarRecord.listAll(tbl_blasting_gl.class);

            for (tbl_blasting_gl gl : glList) {
                glNrpList.add(gl.getNRP());
                glNameList.add(gl.getNAME());
                glLabelList.add(gl.getNRP() + " - " + gl.getNAME());
            }

            glAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, glLabelList);
            glAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

            glSpinner.setAdapter(glAdapter);

            glSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    glNrp = glNrpList.get(position);
                    glName = glNameList.get(position);

                    glNrpField.setText(TextUtils.isEmpty(glNrp) ? "" : glNrp);
                    glNameField.setText(TextUtils.isEmpty(glName) ? "" : glName);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    public void loadVendors() {
        // The lists are replaced on each call, because the IUP selection and the add-item toggle
        // can both reload the vendors.
        vendorCodeList = new ArrayList<>();
        vendorNameList = new ArrayList<>();

        // Index 0 is a placeholder with code "0". The listener treats position 0 as no vendor, and
        // the add button rejects it.
        vendorCodeList.add("0");
        vendorNameList.add("--Pilih Vendor--");

        // Grouping by vendorcode yields one row per vendor for the current iupCode, which gives
        // one spinner entry per vendor.
        itemList = SugarRecord.findWithQuery(tbl_blasting_item.class,
                "select * from tblblastingitem where iupcode = ? group by vendorcode", iupCode);

        for (tbl_blasting_item item : itemList) {
            vendorCodeList.add(item.getVendor_code());
            vendorNameList.add(item.getVendor_name());
        }

        vendorAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, vendorNameList);
        vendorAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

        vendorSpinner.setAdapter(vendorAdapter);

        vendorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 clears vendorCode and vendorName to "". loadItems then queries with
                // an empty vendor code, which returns only rows whose vendorcode is empty, so the
                // item spinner normally holds just its placeholder.
                if (position > 0) {
                    vendorCode = vendorCodeList.get(position);
                    vendorName = vendorNameList.get(position);
                } else {
                    vendorCode = "";
                    vendorName = "";
                }

                // Runs for the initial position as well, and again after the add button resets the
                // vendor spinner to 0.
                loadItems(iupCode, vendorCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Vendor and item values of the current selection, copied by the add button into each new
     * detail row.
     */
    public String vendorCode = "";

    
    public String vendorName;

    
    /**
     * Unit cost of the selected item; the add button multiplies it by the quantity. For example,
     * qty 3 at cost 1500.0 gives item_qty_cost 4500.0.
     */
    public double itemCost;

    
    public String itemUnit;

    
    public int itemPid;

    
    public String itemDesc;

    
    public String variableCostDesc;

    
    public int variableCostPid;

    public void loadItems(String iupCode, String vendorCode) {
        // Six parallel lists are rebuilt together so that one spinner position reads pid,
        // description, variable cost, unit and cost from the same row.
        itemPidList = new ArrayList<>();
        itemDescList = new ArrayList<>();
        variableCostPidList = new ArrayList<>();
        variableCostDescList = new ArrayList<>();
        itemUnitList = new ArrayList<>();
        itemCostList = new ArrayList<>();

        // The placeholder occupies index 0 in all six lists, keeping the item rows aligned with
        // itemDescList's spinner positions.
        itemPidList.add(0);
        itemDescList.add("--Pilih Item--");
        variableCostPidList.add(0);
        variableCostDescList.add("");
        itemUnitList.add("");
        itemCostList.add(0.0d);

        // Filters by both codes; vendorCode "" from the vendor placeholder matches only rows with
        // an empty vendorcode.
        itemList = SugarRecord.findWithQuery(tbl_blasting_item.class,
                "select * from tblblastingitem where iupcode = ? and vendorcode = ?", iupCode, vendorCode);

        for (tbl_blasting_item item : itemList) {
            itemPidList.add(item.getItem_pid());
            itemDescList.add(item.getItem_desc());
            variableCostPidList.add(item.getVariable_cost_pid());
            variableCostDescList.add(item.getVariable_cost_desc());
            itemUnitList.add(item.getItem_unit());
            itemCostList.add(item.getItem_cost());
        }

        itemAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner, itemDescList);
        itemAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

        itemSpinner.setAdapter(itemAdapter);

        // The listener is re-attached on every reload, together with the new adapter.
        itemSpinner.setOnItemSelectedListener(new ExplosiveSpinnerListener(this));

    }


    public void uploadPhoto() {
        // Action 2 shows "Update data...", anything else "Submit data..."; the progress dialog is
        // a shared static on DateFormatter that later callbacks dismiss.
        String startMsg = action == 2 ? "Update data..." : "Submit data...";

        DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), startMsg);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        // Reads the compressed copy from the public pictures subfolder by photoFileName, the same
        // place onActivityResult writes it.
        File originalFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + "1Pama/Blasting/" + photoFileName);

        // Sent as form part "files" under the file's own name, with the token as a separate
        // text/plain body.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), originalFile);
        parts.add(MultipartBody.Part.createFormData("files", originalFile.getName(), fileBody));

        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));

        // Asynchronous: on status true the chain continues in submitData, which dismisses the
        // progress dialog itself. Every other outcome dismisses it here.
        ServiceBlastmob.getClientBlastmobFile().UploadBlasting(tokenBody, parts)
                .enqueue(new Callback<ClsReturnFoto>() {
                    @Override
                    public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                        ClsReturnFoto data = response.body();

                        // A null body counts as failure even when the HTTP status is successful,
                        // and goes to the retry dialog.
                        if (response.isSuccessful() && data != null) {
                            if (data.isStatus()) {
                                submitData();
                            } else {
                                // A rejected upload shows the server's remarks and stops without
                                // submitting or offering a retry.
                                new SnackbarHelper(DetailBlastingExplosive.this, data.getRemarks(), "merah");

                                try {
                                    DateFormatter.progressDialog.dismiss();
                                } catch (Exception e) {

                                }
                            }

                        } else {
                            // Any exception from dismissing the shared progress dialog is
                            // swallowed so that the retry dialog still appears.
                            try {
                                DateFormatter.progressDialog.dismiss();
                            } catch (Exception e) {

                            }
                            // Confirming the dialog reruns the whole upload, showing the progress
                            // dialog again.
                            ApiContainer.showLostDialog(DetailBlastingExplosive.this, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    uploadPhoto();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                        // A transport failure is handled like a bad response: dismiss the
                        // progress, then offer a retry.
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) {

                        }
                        ApiContainer.showLostDialog(DetailBlastingExplosive.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                uploadPhoto();
                            }
                        });
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The camera wrote its output to cameraPath through EXTRA_OUTPUT, so the intent carries no
        // data here and the result code alone is checked.
        if (requestCode == requestCodeCamera && resultCode == Activity.RESULT_OK) {

            // mkdir creates only the last level; the parent check below uses mkdirs to build any
            // missing levels.
            File targetDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "1Pama/Blasting");

            if (!targetDir.exists()) {
                targetDir.mkdir();
            }

            try {
                final File sourceFile = new File(cameraPath);

                FileOutputStream fos = null;
                // The copy keeps the camera file's timestamp name, so photoFileName comes out as
                // yyyyMMddHHmmss.jpg.
                String generatedFilePath = targetDir.getAbsolutePath() + File.separator + sourceFile.getName();
                File generatedFile = new File(generatedFilePath);
                if (!generatedFile.getParentFile().exists())
                    generatedFile.getParentFile().mkdirs();
                try {
                    fos = new FileOutputStream(generatedFilePath);
                    // Decoded through DateFormatter.decodeScaledBitmap with 640 and 480 before
                    // compressing; a null bitmap throws here and falls to the catch.
                    Bitmap bmp = DateFormatter.decodeScaledBitmap(sourceFile, 640, 480);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                // photoFileName is the part after the last '/', which is the name validateForm
                // checks and uploadPhoto uses.
                photoPath = new File(generatedFilePath).getAbsolutePath();

                photoFileName = photoPath.substring(photoPath.lastIndexOf('/') + 1);

                takePhotoLayout.setVisibility(View.GONE);
                prePhotoLayout.setVisibility(View.VISIBLE);

                photoNameView.setText(photoFileName);

                Glide.with(DetailBlastingExplosive.this).load("file://" + photoPath).into(photoView);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == requestCodeGallery && resultCode == Activity.RESULT_OK && intent != null) {

            // Resolves the picked URI to a filesystem path through the MediaStore DATA column. A
            // null cursor or a missing column throws and lands in the outer catch.
            try {
                Uri uri = intent.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                String imagePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                File targetDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "1Pama/Blasting/");

                if (!targetDir.exists()) {
                    targetDir.mkdir();
                }

                FileOutputStream fos = null;
                // The copy first takes the gallery file's own name and is then renamed below to a
                // timestamp name, so gallery and camera photos share one naming scheme.
                String generatedFilePath = targetDir.getAbsolutePath() + File.separator + new File(imagePath).getName();
                File generatedFile = new File(generatedFilePath);
                if (!generatedFile.getParentFile().exists())
                    generatedFile.getParentFile().mkdirs();
                try {
                    fos = new FileOutputStream(generatedFilePath);
                    Bitmap bmp = DateFormatter.decodeScaledBitmap(new File(imagePath), 640, 480);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                File oldFile = new File(generatedFilePath);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                String currentDateandTime = sdf.format(new Date());

                File sourceLocation = new File(oldFile.getAbsolutePath());

                File targetLocation = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "1Pama/Blasting/" + currentDateandTime + ".jpg");

                // The rename result gates the UI update. photoPath is assigned the target path
                // before the check, while photoFileName and the views change only when the rename
                // succeeded.
                boolean renamed = sourceLocation.renameTo(targetLocation);

                photoPath = targetLocation.getAbsolutePath();

                // Clearing cameraPath stops the cancel icon from deleting a camera file left from
                // an earlier capture.
                cameraPath = "";

                if (renamed) {
                    photoFileName = photoPath.substring(photoPath.lastIndexOf('/') + 1);

                    takePhotoLayout.setVisibility(View.GONE);
                    prePhotoLayout.setVisibility(View.VISIBLE);

                    photoNameView.setText(photoFileName);

                    Glide.with(DetailBlastingExplosive.this).load("file://" + photoPath).into(photoView);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_blasting_explosive);

        preferences = new SecurePreferences(this);

        // Extras read: "header" for the title, "header_pid" for the row to edit, "distrik" for a
        // new record's district, and "action" (default 0).
        headerTitle = getIntent().getStringExtra("header");
        headerPid = getIntent().getStringExtra("header_pid");
        district = getIntent().getStringExtra("distrik");
        action = getIntent().getIntExtra("action", 0);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // Published before any listener can fire, so code reaching the form through the static
        // sees this instance.
        instance = this;

        pickDateLayout = findViewById(R.id.pick_tgl);

        addItemLayout = findViewById(R.id.lnr_tambah_item);
        noDataLayout = findViewById(R.id.no_data_item);

        blasterLayout = findViewById(R.id.lnr_blaster);
        glLayout = findViewById(R.id.lnr_gl);
        blasterNrpLayout = findViewById(R.id.lnr_nrp_blaster);
        blasterNameLayout = findViewById(R.id.lnr_nama_blaster);
        glNrpLayout = findViewById(R.id.lnr_nrp_gl);
        glNameLayout = findViewById(R.id.lnr_nama_gl);
        buttonLayout = findViewById(R.id.lnr_button);

        locationIdField = findViewById(R.id.edt_location_id);
        districtField = findViewById(R.id.edt_distrik);
        dateField = findViewById(R.id.edt_tgl);
        iupField = findViewById(R.id.edt_iup);
        pitField = findViewById(R.id.edt_pit);
        locationOrderField = findViewById(R.id.edt_urutan_lokasi);
        blasterNrpField = findViewById(R.id.edt_nrp_blaster);
        blasterNameField = findViewById(R.id.edt_nama_blaster);
        glNrpField = findViewById(R.id.edt_nrp_gl);
        glNameField = findViewById(R.id.edt_nama_gl);

        depthField = findViewById(R.id.edt_kedalaman_lubang);
        holeCountField = findViewById(R.id.edt_jml_lubang);

        variableCostField = findViewById(R.id.edt_variable_cost);
        unitField = findViewById(R.id.edt_unit);
        qtyField = findViewById(R.id.edt_qty);

        addItemLabel = findViewById(R.id.tv_tambah_item);

        itemRecyclerView = findViewById(R.id.rv_item);

        addButton = findViewById(R.id.btn_add);
        saveDraftButton = findViewById(R.id.btn_save_draft);
        submitButton = findViewById(R.id.btn_submit);

        addItemIcon = findViewById(R.id.img_add_item);

        addItemExpandable = findViewById(R.id.exp_add_item);

        iupLayout = findViewById(R.id.rlt_iup);
        pitLayout = findViewById(R.id.rlt_pit);
        RelativeLayout blasterSpinnerLayout = findViewById(R.id.rlt_blaster);
        RelativeLayout glSpinnerLayout = findViewById(R.id.rlt_gl);

        iupSpinner = findViewById(R.id.spn_iup);
        pitSpinner = findViewById(R.id.spn_pit);
        blasterSpinner = findViewById(R.id.spn_blaster);
        glSpinner = findViewById(R.id.spn_gl);

        vendorSpinner = findViewById(R.id.spn_vendor);
        itemSpinner = findViewById(R.id.spn_item);

        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        photoNameView = findViewById(R.id.tv_nama_photo);
        photoView = findViewById(R.id.img_photo);
        cancelPhotoView = findViewById(R.id.img_cancel_photo);
        photoShimmer = findViewById(R.id.shmrf_foto);

        // Nested scrolling is turned off so the list scrolls with the surrounding form instead of
        // on its own.
        itemRecyclerView.setHasFixedSize(true);

        itemRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        itemRecyclerView.setLayoutManager(llm);

        calendar = Calendar.getInstance();

        // The picker opens on the calendar's current value, which starts at now and then keeps the
        // last picked date.
        pickDateLayout.setOnClickListener(s -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(DetailBlastingExplosive.this, com.calnovik.onepama.R.style.DatePickerTheme2, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // dateField holds yyyy-MM-dd, the format fillHeader and updateLocationId
                    // reformat from.
                    dateField.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));

                    transDate = DateFormatter.format(calendar.getTime(), "yyyyMMdd");

                    updateLocationId();
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            datePickerDialog.show();
        });

        // Reset here so a new record starts from an empty header; the edit branch replaces it with
        // the stored row.
        header = new tbl_blasting_header();

        // Uses the first employee row when the table has any, otherwise an empty object.
        dataEmp = SugarRecord.listAll(tbl_blasting_data_emp.class).size() > 0 ? SugarRecord.listAll(tbl_blasting_data_emp.class).get(0) : new tbl_blasting_data_emp();

        if (action == 2) {
            // get(0) throws IndexOutOfBoundsException if no header has this pid.
            header = SugarRecord.findWithQuery(tbl_blasting_header.class,
                    "select * from tblblastingheader where bheaderpid = ?", headerPid).get(0);

            locationIdField.setText(header.getLocation_id());
            districtField.setText(header.getDstrct_code());
            dateField.setText(DateFormatter.reformat("yyyyMMdd", "yyyy-MM-dd", header.getTrans_date()));
            iupField.setText(header.getIup_name());

            // Set directly so loadVendors filters correctly even if the IUP spinner is not shown
            // (non-editable) or has no match.
            iupCode = header.getIup_code();

            pitField.setText(header.getMppitketerangan());
            locationOrderField.setText(String.valueOf(header.getLocation_order()));
            depthField.setText(String.valueOf(header.getKedalaman_lubang()));
            holeCountField.setText(String.valueOf(header.getJml_lubang()));
            blasterNrpField.setText(header.getBlaster_nrp());
            blasterNameField.setText(header.getBlaster_name());
            blasterNrp = header.getBlaster_nrp();
            blasterName = header.getBlaster_name();
            glNrpField.setText(header.getGl_nrp());
            glNameField.setText(header.getGl_name());
            glNrp = header.getGl_nrp();
            glName = header.getGl_name();

            header.getTrans_date();

            // Editable headers get live spinners and enabled inputs; the else branch shows
            // everything read-only. The selections below are applied after setupSpinners, so the
            // spinner callbacks overwrite the IUP and PIT fields from the lists at the matched
            // positions.
            if (header.getIseditable() == 1) {
                setupSpinners();

                // Matches by display name; a saved name missing from the list yields -1 from
                // indexOf.
                int iupPosition = iupNameList.indexOf(header.getIup_name());
                iupSpinner.setSelection(iupPosition);

                int pitPosition = pitDescList.indexOf(header.getMppitketerangan());
                pitSpinner.setSelection(pitPosition);

                iupLayout.setVisibility(View.VISIBLE);
                pitLayout.setVisibility(View.VISIBLE);

                // Same swap as for a new record: a GL user sees the GL as fixed text and picks the
                // blaster, anyone else sees the blaster as fixed text and picks the GL.
                if (dataEmp.getPosition().equals("GL")) {
                    glLayout.setVisibility(View.GONE);
                    glNrpLayout.setVisibility(View.VISIBLE);
                    glNameLayout.setVisibility(View.VISIBLE);

                    blasterLayout.setVisibility(View.VISIBLE);
                    blasterNrpLayout.setVisibility(View.GONE);
                    blasterNameLayout.setVisibility(View.GONE);

                    int blasterPosition = blasterLabelList.indexOf(header.getBlaster_nrp() + " - " + header.getBlaster_name());
                    blasterSpinner.setSelection(blasterPosition);
                } else {
                    glLayout.setVisibility(View.VISIBLE);
                    glNrpLayout.setVisibility(View.GONE);
                    glNameLayout.setVisibility(View.GONE);

                    blasterLayout.setVisibility(View.GONE);
                    blasterNrpLayout.setVisibility(View.VISIBLE);
                    blasterNameLayout.setVisibility(View.VISIBLE);

                    int GlPosition = glLabelList.indexOf(header.getGl_nrp() + " - " + header.getGl_name());
                    glSpinner.setSelection(GlPosition);

                }

                // The text fields give way to the spinners, and date, location order, depth and
                // hole count become editable.
                iupField.setVisibility(View.GONE);
                pitField.setVisibility(View.GONE);

                dateField.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                pickDateLayout.setVisibility(View.VISIBLE);

                locationOrderField.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                locationOrderField.setEnabled(true);

                depthField.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                depthField.setEnabled(true);

                holeCountField.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt);
                holeCountField.setEnabled(true);

                // Without a stored photo the capture prompt shows; with one, the preview shows
                // with its cancel icon.
                if (TextUtils.isEmpty(header.getPhotourl())) {
                    takePhotoLayout.setVisibility(View.VISIBLE);
                    prePhotoLayout.setVisibility(View.GONE);
                } else {
                    takePhotoLayout.setVisibility(View.GONE);
                    prePhotoLayout.setVisibility(View.VISIBLE);
                    cancelPhotoView.setVisibility(View.VISIBLE);
                }
            } else {
                // Read-only mode: spinners hidden, plain fields shown, inputs disabled, and the
                // photo visible without a cancel icon.
                iupLayout.setVisibility(View.GONE);
                pitLayout.setVisibility(View.GONE);
                blasterLayout.setVisibility(View.GONE);
                glLayout.setVisibility(View.GONE);

                iupField.setVisibility(View.VISIBLE);
                pitField.setVisibility(View.VISIBLE);

                blasterNrpLayout.setVisibility(View.VISIBLE);
                blasterNameLayout.setVisibility(View.VISIBLE);

                glNrpLayout.setVisibility(View.VISIBLE);
                glNameLayout.setVisibility(View.VISIBLE);

                dateField.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                pickDateLayout.setVisibility(View.GONE);

                locationOrderField.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                locationOrderField.setEnabled(false);

                depthField.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                depthField.setEnabled(false);

                holeCountField.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
                holeCountField.setEnabled(false);

                takePhotoLayout.setVisibility(View.GONE);
                prePhotoLayout.setVisibility(View.VISIBLE);
                cancelPhotoView.setVisibility(View.GONE);
            }

            // A missing photourl becomes "" so the substring below cannot meet null.
            photoUrl = TextUtils.isEmpty(header.getPhotourl()) ? "" : header.getPhotourl();

            // Keeps the last path segment: "a/b/x.jpg" gives "x.jpg", and a value without '/' is
            // kept whole because lastIndexOf returns -1.
            photoFileName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
            photoNameView.setText(photoFileName);

            File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + "1Pama/Blasting/" + photoFileName);

            // The raw camera file under the same name is remembered in cameraPath when present, so
            // cancelling the photo deletes it too.
            File camFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + photoFileName);

            cameraPath = camFile.exists() ? camFile.getAbsolutePath() : "";

            // Show the local copy when present, otherwise load the photo from its url.
            if (photoFile.exists()) {
                photoPath = photoFile.getAbsolutePath();
                Glide.with(this).load(photoFile).into(photoView);
            } else {
                // Picasso keeps only a weak reference to a Target, so storing it as the view's tag
                // keeps it alive until the load finishes.
                ExplosiveImageTarget imageTarget = new ExplosiveImageTarget(this);
                Picasso.with(this).load(photoUrl).into(imageTarget);
                photoView.setTag(imageTarget);
            }

            // Rows flagged 'D' are left out of the visible list; submitData queries them
            // separately so they still reach the server.
            List<tbl_blasting_detail> dbDetail = SugarRecord.findWithQuery(tbl_blasting_detail.class,
                    "select * from tblblastingdetail where bheaderpid = ? and ( flagtrans <> 'D' or flagtrans isnull )",
                    String.valueOf(header.getBheader_pid()));

            // Assigned before the adapter is built so that the adapter and detailList share one
            // list.
            detailList = dbDetail;

            // Adding items and the save and submit buttons exist only for editable headers.
            if (header.getIseditable() == 1) {
                addItemLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
            } else {
                addItemLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
            }

            detailAdapter = new BlastingDetailAdapter(this, detailList, 1);
            itemRecyclerView.setAdapter(detailAdapter);

            detailAdapter.notifyDataSetChanged();

            updateListVisibility(detailList.size());

            submitButton.setText("Update");

        } else {
            // New record: district from the extra, today's date, location order "1", and a fresh
            // UUID as headerPid.
            districtField.setText(district);

            dateField.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));

            DateFormatter.format(calendar.getTime(), "yyyyMMdd");

            locationOrderField.setText("1");

            headerPid = UUID.randomUUID().toString();

            // Runs after district, date and order are filled, so the first location id is
            // complete.
            updateLocationId();

            setupSpinners();

            // The user's own nrp and name go into the fixed GL or blaster fields, and the other
            // role is picked from its spinner.
            if (dataEmp.getPosition().equals("GL")) {
                glNrpField.setText(dataEmp.getNrp());
                glNameField.setText(dataEmp.getName());
                glNrp = dataEmp.getNrp();
                glName = dataEmp.getName();

                glLayout.setVisibility(View.GONE);
                glNrpLayout.setVisibility(View.VISIBLE);
                glNameLayout.setVisibility(View.VISIBLE);

                blasterLayout.setVisibility(View.VISIBLE);
                blasterNrpLayout.setVisibility(View.GONE);
                blasterNameLayout.setVisibility(View.GONE);
            } else {
                blasterNrpField.setText(dataEmp.getNrp());
                blasterNameField.setText(dataEmp.getName());
                blasterNrp = dataEmp.getNrp();
                blasterName = dataEmp.getName();

                glLayout.setVisibility(View.VISIBLE);
                glNrpLayout.setVisibility(View.GONE);
                glNameLayout.setVisibility(View.GONE);

                blasterLayout.setVisibility(View.GONE);
                blasterNrpLayout.setVisibility(View.VISIBLE);
                blasterNameLayout.setVisibility(View.VISIBLE);
            }

            // Same adapter wiring as in edit mode, over the initially empty detailList.
            detailAdapter = new BlastingDetailAdapter(this, detailList, 1);
            itemRecyclerView.setAdapter(detailAdapter);

            detailAdapter.notifyDataSetChanged();

            updateListVisibility(detailList.size());

            submitButton.setText("Submit");
        }

        // Toggles the add-item panel. Collapsing clears the quantity; expanding reloads the
        // vendors for the current iupCode, which also resets the item spinner.
        addItemLayout.setOnClickListener(s -> {

            if (addItemExpandable.isExpanded()) {
                addItemExpandable.collapse();

                addItemLabel.setText("Add Item");

                qtyField.getText().clear();
            } else {
                addItemExpandable.setExpanded(true, true);

                addItemLabel.setText("Cancel");

                loadVendors();
            }
        });

        addItemExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // Rotates the add icon in step with the panel, from 0 degrees when closed to 45
                // when open; half-expanded gives 22.5.
                addItemIcon.setRotation(expansionFraction * 45);
            }
        });

        // Only afterTextChanged acts, recomputing the location id after every edit of the order
        // field.
        locationOrderField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLocationId();
            }
        });

        // The order of these adds sets which hint is reported when more than one field is empty.
        numericFields.add(variableCostField);
        numericFields.add(unitField);
        numericFields.add(qtyField);

        addButton.setOnClickListener(s -> {
            // Position 0 in either spinner is the placeholder, so it counts as nothing selected.
            if (vendorSpinner.getSelectedItemPosition() == 0) {
                new SnackbarHelper(this, "Please select vendor", "merah");
            } else if (itemSpinner.getSelectedItemPosition() == 0) {
                new SnackbarHelper(this, "Please select Item", "merah");
            } else {
                // The loop stops at the first empty field, so the counter ends at 0 or 1 and only
                // one message appears.
                int sizeEmptyNumericFields = 0;

                if (numericFields.size() > 0) {
                    for (int i = 0; i < numericFields.size(); i++) {
                        if (TextUtils.isEmpty(numericFields.get(i).getText().toString())) {
                            String text = "Please enter " + numericFields.get(i).getHint();

                            new SnackbarHelper(this, text, "merah");

                            sizeEmptyNumericFields++;
                            break;
                        }
                    }
                }

                if (sizeEmptyNumericFields <= 0) {
                    tbl_blasting_detail detail = new tbl_blasting_detail();

                    // Each row gets its own UUID and is linked to the header through headerPid,
                    // which a new record already holds from onCreate.
                    detail.setBdetail_pid(UUID.randomUUID().toString());
                    detail.setBheader_pid(headerPid);
                    detail.setDstrct_code(districtField.getText().toString());
                    detail.setVendor_code(vendorCode);
                    detail.setVendor_name(vendorName);
                    detail.setItem_pid(itemPid);
                    detail.setItem_desc(itemDesc);
                    detail.setVariable_cost_pid(variableCostPid);
                    detail.setVariable_cost_desc(variableCostDesc);
                    detail.setItem_unit(itemUnit);
                    detail.setItem_cost(itemCost);
                    detail.setItem_qty(Double.parseDouble(qtyField.getText().toString()));
                    // Quantity times the selected item's cost, the value fillHeader later sums
                    // into total_cost.
                    detail.setItem_qty_cost(Double.parseDouble(qtyField.getText().toString()) * itemCost);

                    // issubmitted 2 makes submitData include the row; flag "I" marks it as newly
                    // inserted.
                    detail.setIssubmitted(2);
                    detail.setCreated_date(DateFormatter.now());
                    detail.setCreated_by(preferences.getString("nrp"));
                    detail.setModified_date(DateFormatter.now());
                    detail.setModified_by(preferences.getString("nrp"));
                    detail.setIseditable(1);
                    detail.setFlag_trans("I");

                    // The adapter shares this list, so notifyDataSetChanged is enough to show the
                    // new row.
                    detailList.add(detail);

                    detailAdapter.notifyDataSetChanged();

                    updateListVisibility(detailList.size());

                    // Resetting the vendor spinner to its placeholder triggers its listener, which
                    // reloads the item spinner to just its placeholder for the next entry.
                    vendorSpinner.setSelection(0);
                    qtyField.getText().clear();
                }
            }
        });

        saveDraftButton.setOnClickListener(s -> {
            // Validation runs before the confirmation dialog, so no dialog appears while the form
            // is incomplete.
            String error = validateForm(this);

            if (!TextUtils.isEmpty(error)) {
                new SnackbarHelper(this, error, "merah");
            } else {
                // saveBlasting(0) runs only after the user confirms; it stores locally and closes
                // the screen.
                ApiContainer.showConfirmation(DetailBlastingExplosive.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        saveBlasting(0);
                    }
                });
            }
        });

        submitButton.setOnClickListener(s -> {
            // Same checks as the draft button; the confirmed path calls saveBlasting(1), which
            // fills the header and starts the upload chain.
            String error = validateForm(this);

            if (!TextUtils.isEmpty(error)) {
                new SnackbarHelper(this, error, "merah");
            } else {
                ApiContainer.showConfirmation(DetailBlastingExplosive.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        saveBlasting(1);
                    }
                });

            }
        });

        // Deletes both the raw camera file and the compressed copy when their paths are set, then
        // shows the capture prompt again.
        cancelPhotoView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cameraPath)) {
                new File(cameraPath).delete();
            }

            if (!TextUtils.isEmpty(photoPath)) {
                new File(photoPath).delete();
            }

            takePhotoLayout.setVisibility(View.VISIBLE);
            prePhotoLayout.setVisibility(View.GONE);

            photoNameView.setText("");

            // Emptying photoFileName makes validateForm ask for a photo before the next save or
            // submit.
            photoFileName = "";
        });

        prePhotoLayout.setOnClickListener(v -> {
            // The preview opens only when there is a local file; a photo loaded from its url alone
            // leaves photoPath unset.
            if (!TextUtils.isEmpty(photoPath)) {

                Intent intPreview = new Intent(DetailBlastingExplosive.this, PreviewImage.class);

                intPreview.putExtra("urls", "file://" + photoPath);
                intPreview.putExtra("header", photoNameView.getText().toString());

                startActivity(intPreview);

            }
        });

        takePhotoLayout.setOnClickListener(v -> {

            // The bottom sheet offers camera or gallery; the capture flow reaches openCamera, and
            // results come back through onActivityResult.
            photoSheet = new PhotoSourceDialog();
            photoSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

            photoSheet.setArguments(new Bundle());

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form without saving; the call then falls through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void openCamera() {
        // Nothing happens when no app can handle the capture intent.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            File photoFile = null;
            try {
                // An IOException while creating the file is rethrown unchecked, which would crash
                // the activity.
                photoFile = createImageFile();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }

            // The authority has to match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(this,
                    "com.calnovik.onepama.fileprovider", photoFile);

            // With EXTRA_OUTPUT the camera writes the full image to the file, and onActivityResult
            // reads it back through cameraPath.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, requestCodeCamera);
        }
    }


    public void submitData() {
        // Relies on saveBlasting having filled the header, since uploadPhoto calls this only after
        // a successful upload.
        ClsSubmitBlasting data = new ClsSubmitBlasting();

        data.setDstrct_code(districtField.getText().toString());
        data.setHeader(header);

        List<tbl_blasting_detail> temp = new ArrayList<>();

        // Rows stored with flag 'D' for this header are added, along with in-memory deletions, so
        // the server sees the removals.
        List<tbl_blasting_detail> dbDetails = SugarRecord.findWithQuery(tbl_blasting_detail.class,
                "select * from tblblastingdetail where bheaderpid = ? and flagtrans = 'D'", headerPid);

        // Only rows with issubmitted 2 are sent; rows carrying any other value from the database
        // are left out.
        for (tbl_blasting_detail detail : detailList) {
            if (detail.getIssubmitted() == 2) {
                temp.add(detail);
            }
        }

        temp.addAll(deletedDetails);
        temp.addAll(dbDetails);

        data.setDetail(temp);

        // Asynchronous. The progress dialog is dismissed after every onResponse branch and in
        // onFailure.
        ServiceBlastmob.getClientBlastmob().SubmitBlasting(preferences.getString("token"), data).enqueue(new Callback<ClsSubmitBlasting>() {
            @Override
            public void onResponse(Call<ClsSubmitBlasting> call, Response<ClsSubmitBlasting> response) {
                ClsSubmitBlasting retVal = response.body();

                if (response.isSuccessful() && retVal != null) {
                    if (retVal.isStatus()) {
                        // A non-empty header_pid list in a successful reply is reported with the
                        // server's remarks in a "merah" snackbar, and the local data stays as it
                        // was.
                        if (retVal.getHeader_pid().size() > 0) {
                            new SnackbarHelper(DetailBlastingExplosive.this, retVal.getRemarks(), "merah");
                        } else {
                            // Local header and detail rows for this pid are deleted before the
                            // server's versions are saved, so the server copy replaces them.
                            SugarRecord.executeQuery("delete from tblblastingheader where bheaderpid = ?", headerPid);
                            SugarRecord.executeQuery("delete from tblblastingdetail where bheaderpid = ?", headerPid);

                            // The header and details from the reply become the new local rows and
                            // the form's current state.
                            header = retVal.getHeader();
                            header.save();

                            detailList = retVal.getDetail();
                            SugarRecord.saveInTx(detailList);

                            new SnackbarHelper(DetailBlastingExplosive.this, retVal.getRemarks(), "hijau");

                            // The screen closes one second later, giving the snackbar time to
                            // show.
                            new DelayedActivityFinisher(DetailBlastingExplosive.this, 1000);
                        }
                    } else {
                        new SnackbarHelper(DetailBlastingExplosive.this, retVal.getRemarks(), "merah");
                    }
                } else {
                    // A failed HTTP status or a null body offers a retry that reruns only
                    // submitData, since the photo is already uploaded.
                    ApiContainer.showLostDialog(DetailBlastingExplosive.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            submitData();
                        }
                    });
                }

                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<ClsSubmitBlasting> call, Throwable throwable) {
                // A transport failure also dismisses the progress and offers a retry of
                // submitData.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {

                }

                ApiContainer.showLostDialog(DetailBlastingExplosive.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        submitData();
                    }
                });
            }
        });

    }

    // flag 1 uploads the photo and submits, any other value saves a local draft.
    public void saveBlasting(int flag) {

        // A new record gets its pid and creation stamp before fillHeader. An editable edit is
        // refilled, and a non-editable one keeps the header as loaded.
        if (action == 1) {
            header.setBheader_pid(headerPid);
            header.setCreated_date(DateFormatter.now());
            header.setCreated_by(preferences.getString("nrp"));

            fillHeader();
        } else if (action == 2) {
            if (header.getIseditable() == 1) {
                fillHeader();
            }
        }

        // Flag 1 leaves saving to the server path, which starts with the photo upload.
        if (flag == 1) {
            uploadPhoto();
        } else {

            // The draft keeps the issubmitted value 2 set by fillHeader, so the header is still
            // eligible for a later submit.
            header.save();

            // Deleted rows are saved before the live ones, each group in one transaction.
            SugarRecord.saveInTx(deletedDetails);
            SugarRecord.saveInTx(detailList);

            new SnackbarHelper(DetailBlastingExplosive.this, "Save draft success", "hijau");
            // Closes the form one second after the success snackbar.
            new DelayedActivityFinisher(this, 1000);
        }
    }

    /** Asks before an item row is removed; the confirm runs DeleteBlastingDetailClickListener. */
    public void showDialogConfirmationDeleteItem(String detailId, int position) {
        ApiContainer.showConfirmation(this, new DeleteBlastingDetailClickListener(this, detailId, position));
    }

    public void updateListVisibility(int sizeList) {
        // Shows the list when it has rows and the empty placeholder otherwise; it is called after
        // each change to detailList here.
        if (sizeList > 0) {
            itemRecyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            itemRecyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }


}
