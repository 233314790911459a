/*
 * Shows each attendance record as an editable revision form in a RecyclerView and sends a
 * completed form to the HRGA service. Binding fills each row from its record and from static
 * fields on RevisiAbsenHrgaActivity. The image and file picker methods write those fields before
 * opening a chooser, so typed values can be restored when rows are bound again. A successful
 * submission resets the fields to empty strings and index 0. The create button validates the
 * inputs and asks for confirmation, then RevisionSubmitListener builds the request and calls
 * submitRevision. The adapter-level selectedType is written by SpinnerSelectionListener and read
 * during validation, so the type spinner has to report a selection first.
 */
package app.talrevio.adapter;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.FilePicker;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.activity.RevisiAbsenHrgaActivity;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsAtrRevisiHrga;
import com.calnovik.onepama.aria.hrga.model.ClsAttendanceABHrga;
import com.calnovik.onepama.model.ReturnValue;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter works with a single view type, 1, and every row uses the RevisionViewHolder layout;
 * rows are backed directly by the list passed to the constructor.
 */
public class AttendanceRevisionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<ClsAttendanceABHrga> attendanceList;
    /**
     * Employee number that RevisionSubmitListener copies into both the nrp and the employee_id of
     * every revision it builds.
     */
    public final String nrp;
    /**
     * Labels offered by the type spinner in every row; the spinner adapter is built over this list
     * as given on each bind.
     */
    public List<String> typeOptions;
    /**
     * One value for the whole adapter, overwritten with the label text by whichever row's type
     * spinner reported a selection last; validateAndConfirm compares it with "revisi kehadiran".
     */
    public String selectedType;

    public AttendanceRevisionAdapter(Context context, List<ClsAttendanceABHrga> attendanceList, List<String> typeOptions, String nrp) {
        this.context = context;
        this.attendanceList = attendanceList;
        this.typeOptions = typeOptions;
        this.nrp = nrp;
    }

    /**
     * One-button message dialog with no retry, used for server remarks on a rejected save and for
     * the missing-evidence prompt in submitRevision.
     */
    public void showInfoDialog(String message) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

    /**
     * Every position reports type 1, which is the only type onCreateViewHolder inflates.
     */
    @Override
    public int getItemViewType(int position) {
        ClsAttendanceABHrga attendance = attendanceList.get(position);
        return 1;
    }

    /**
     * Inflates rv_revisi_absen_hrga without attaching it to the parent, since RecyclerView
     * attaches item views itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
                View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_revisi_absen_hrga, parent, false);
                return new RevisionViewHolder(itemView);
        }
        return null;
    }

    /**
     * Binds in a fixed order: header text, values restored from static fields, spinner adapters
     * and restored selections, click handlers, then the status-dependent layout. The status block
     * runs last, so for status "30" the record's stored values overwrite whatever was restored
     * just before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClsAttendanceABHrga attendance = attendanceList.get(position);
        if (holder.getItemViewType() == 1) {
            RevisionViewHolder revisionHolder = (RevisionViewHolder) holder;
            // Header text is built by appending the record values; an in time of "07:00" and an
            // empty out time give "In: 07:00 | Out:  | Work Code: " followed by the work code.
            revisionHolder.dateText.setText(ViewUtils.newBuilder("Date ").append(attendance.getTa_date()).toString());
            revisionHolder.infoText.setText(ViewUtils.newBuilder("In: ").append(attendance.getActual_trans_in()).append(" | Out: ").append(attendance.getActual_trans_out()).append(" | Work Code: ").append(attendance.getWork_code()).toString());

            // Load saved data from static fields
            if (RevisiAbsenHrgaActivity.uploadedFileName != null) {
                // The restored values are applied to every row that gets bound, not only to the
                // row whose picker saved them, because the static fields are not tied to a
                // position.
                revisionHolder.evidenceInput.setText(RevisiAbsenHrgaActivity.uploadedFileName);
            }
            // The picker methods store the actual-in text in savedTripStatus, the actual-out text
            // in savedDistrict and the reason in savedNrp, which is why each goes back into those
            // fields here.
            if (RevisiAbsenHrgaActivity.savedTripStatus != null) {
                revisionHolder.actualInInput.setText(RevisiAbsenHrgaActivity.savedTripStatus);
            }
            if (RevisiAbsenHrgaActivity.savedDistrict != null) {
                revisionHolder.actualOutInput.setText(RevisiAbsenHrgaActivity.savedDistrict);
            }
            if (RevisiAbsenHrgaActivity.savedNrp != null) {
                revisionHolder.reasonInput.setText(RevisiAbsenHrgaActivity.savedNrp);
            }

            // A fresh adapter and listener are set on every bind so a recycled holder never keeps
            // the previous row's record; the listener is attached before the restored selection
            // below, so selection changes reach SpinnerSelectionListener.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(revisionHolder.owner.context, R.layout.temp_item_spinner_hrga, revisionHolder.owner.typeOptions);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            revisionHolder.typeSpinner.setAdapter(dataAdapter);
            revisionHolder.typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(revisionHolder, attendance));

            // Shift choices are fixed: index 0 is "Shift 1" and index 1 is "Shift 2", and the
            // submitted value is the selected label text, not the index.
            List<String> trans = new ArrayList<>();
            trans.add("Shift 1");
            trans.add("Shift 2");
            ArrayAdapter<String> shiftAdapter = new ArrayAdapter<>(revisionHolder.owner.context, R.layout.temp_item_spinner_hrga, trans);
            shiftAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            revisionHolder.shiftSpinner.setAdapter(shiftAdapter);

            // Restore spinner selections
            revisionHolder.shiftSpinner.setSelection(RevisiAbsenHrgaActivity.revisiCount);
            // revisiCount holds the saved shift index and revisiLimit the saved type index,
            // exactly as the pickers store them; after a successful save both are 0, which selects
            // the first option of each spinner.
            revisionHolder.typeSpinner.setSelection(RevisiAbsenHrgaActivity.revisiLimit);

            // Both pickers save this row's current inputs first, because the chooser result is
            // delivered to the activity rather than to this holder.
            revisionHolder.uploadButton.setOnClickListener(v -> revisionHolder.pickEvidenceFile(position, v));
            revisionHolder.galleryButton.setOnClickListener(v -> revisionHolder.pickImage(position, v));

            // The record and position captured at bind time travel through the confirm dialog to
            // RevisionSubmitListener and on to any retry.
            revisionHolder.createButton.setOnClickListener(v -> revisionHolder.validateAndConfirm(attendance, position, v));

            // TYPE_NULL stops the soft keyboard from opening, so times reach these fields only
            // through the time picker listeners attached next.
            revisionHolder.actualInInput.setInputType(InputType.TYPE_NULL);
            revisionHolder.actualOutInput.setInputType(InputType.TYPE_NULL);
            revisionHolder.actualInInput.setOnClickListener(new InTimePickerListener(revisionHolder));
            revisionHolder.actualOutInput.setOnClickListener(new OutTimePickerListener(revisionHolder));

            // For status "30" (compared ignoring case) the row is read-only: the description and
            // reject text appear, the submit and picker buttons are hidden, the spinners are
            // disabled, and the fields show the record's values, with empty values shown as "" and
            // an empty description as "-".
            if(!TextUtils.isEmpty(attendance.getStatus_approval()) && attendance.getStatus_approval().equalsIgnoreCase("30")){
                revisionHolder.rejectText.setVisibility(View.VISIBLE);
                revisionHolder.descriptionInput.setVisibility(View.VISIBLE);
                revisionHolder.uploadButton.setVisibility(View.GONE);
                revisionHolder.createButton.setVisibility(View.GONE);
                revisionHolder.galleryButton.setVisibility(View.GONE);
                revisionHolder.shiftSpinner.setEnabled(false);
                revisionHolder.shiftSpinner.setActivated(false);

                revisionHolder.typeSpinner.setActivated(false);
                revisionHolder.typeSpinner.setEnabled(false);

                revisionHolder.descriptionInput.setText(TextUtils.isEmpty(attendance.getKeterangan()) ? "-" : attendance.getKeterangan());
                revisionHolder.evidenceInput.setText(TextUtils.isEmpty(attendance.getEvidence()) ? "" : attendance.getEvidence());
                revisionHolder.actualInInput.setText(TextUtils.isEmpty(attendance.getActual_trans_in()) ? "" : attendance.getActual_trans_in());
                revisionHolder.actualOutInput.setText(TextUtils.isEmpty(attendance.getActual_trans_out()) ? "" : attendance.getActual_trans_out());
                revisionHolder.reasonInput.setText(TextUtils.isEmpty(attendance.getReason()) ? "" : attendance.getReason());
            } else {
                // Holders are reused between positions, so this branch has to undo the hiding and
                // disabling a status "30" row may have left on the same holder.
                revisionHolder.rejectText.setVisibility(View.GONE);
                revisionHolder.descriptionInput.setVisibility(View.GONE);
                revisionHolder.uploadButton.setVisibility(View.VISIBLE);
                revisionHolder.createButton.setVisibility(View.VISIBLE);
                revisionHolder.galleryButton.setVisibility(View.VISIBLE);
                revisionHolder.shiftSpinner.setEnabled(true);
                revisionHolder.typeSpinner.setEnabled(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    /**
     * The retry button resubmits the same revision object, so the same pid_revisi is sent again
     * rather than a new one. It is used for HTTP errors, empty responses and network failures.
     */
    public void showRetryDialog(int position, ClsAtrRevisiHrga revision) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_dissatisfied);
        messageDialog.setTitle("Maaf ada kendala pada sistem.");
        messageDialog.setMessage("Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
        messageDialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Retry goes back through submitRevision, so the evidence check runs again and a new
            // progress dialog is shown for the repeated request.
            submitRevision(position, revision);
            }
        });
        messageDialog.setNegativeButton("Cancel", null);
        messageDialog.show();
    }

    /**
     * Sends a request only when the revision carries a non-empty evidence URL; otherwise it shows
     * the upload-evidence prompt and makes no call. The request is enqueued asynchronously through
     * Retrofit, and every callback path, as well as the catch block, dismisses the progress dialog
     * before showing any other dialog.
     */
    public void submitRevision(int position, ClsAtrRevisiHrga revision) {
        if (!TextUtils.isEmpty(revision.getUrl_evidence())) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
            ProgressDialog progressDialog = new ProgressDialog(context);
            ProgressBar progressBar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(progressDialog, "Save Revision....", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            try {
            // The token comes from the "opage" preferences; when none is stored, an empty string
            // is sent and the call still goes out.
            String token = sharedPreferences.getString("token", "");
            Call<ReturnValue> call = ServiceHrga.getClientHrga().CreateAtrRevisi_hrga(token, revision);
            call.enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Only a successful response whose body has status true counts as saved. A null
                // body dismisses the progress dialog and offers a retry.
                if (response.isSuccessful()) {
                    ReturnValue returnValue = response.body();
                    if (returnValue != null) {
                    if (returnValue.isStatus()) {
                        // Clearing the saved form state means later binds restore empty inputs and
                        // the first spinner options; loadRevisiPermissions is then called on the
                        // activity instance held in activeInstance before the success dialog is
                        // shown.
                        RevisiAbsenHrgaActivity.uploadedFileName = "";
                        RevisiAbsenHrgaActivity.savedTripStatus = "";
                        RevisiAbsenHrgaActivity.savedDistrict = "";
                        RevisiAbsenHrgaActivity.savedNrp = "";
                        RevisiAbsenHrgaActivity.revisiLimit = 0;
                        RevisiAbsenHrgaActivity.revisiCount = 0;
                        RevisiAbsenHrgaActivity.activeInstance.loadRevisiPermissions();
                        progressDialog.dismiss();
                        LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        messageDialog.setTopColorRes(R.color.approved);
                        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white_hrga);
                        messageDialog.setTitle("Info");
                        messageDialog.setMessage("Create Revision success!");
                        messageDialog.setPositiveButton("Ok", null);
                        messageDialog.show();
                    } else {
                        progressDialog.dismiss();
                        showInfoDialog(returnValue.getRemarks());
                        // Tidak ada retry jika ada error dari remarks
                    }
                    } else {
                        progressDialog.dismiss();
                        showRetryDialog(position, revision);
                    }
                } else {
                progressDialog.dismiss();
                showRetryDialog(position, revision);
                }
            }

            // Network or conversion failures lead to the same retry dialog, carrying the same
            // revision object.
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progressDialog.dismiss();
                showRetryDialog(position, revision);
            }
            });
            } catch (Exception e) {
            // An exception while creating or enqueuing the call only closes the progress dialog
            // and logs the message; the user sees no further dialog.
            progressDialog.dismiss();
            Log.d("guwe", e.getMessage());
            }
        } else {
            showInfoDialog("Upload evidence terlebih dahulu");
        }
    }

    /**
     * Inner class, so it can read the adapter's context directly; the top-level listener classes
     * reach the adapter's context, nrp, typeOptions, selectedType and submitRevision through
     * owner.
     */
    public class RevisionViewHolder extends RecyclerView.ViewHolder {
        final AttendanceRevisionAdapter owner;
        public TextView rejectText;
        public TextView dateText;
        public TextView infoText;
        public TextView actualInLabel;
        public TextView actualOutLabel;
        public Button createButton;
        public Spinner typeSpinner;
        public EditText actualInInput;
        public EditText actualOutInput;
        public EditText reasonInput;
        public Spinner shiftSpinner;
        public EditText evidenceInput;
        public Button uploadButton;
        public Button galleryButton;
        public EditText descriptionInput;

        public RevisionViewHolder(View view) {
            super(view);
            owner = AttendanceRevisionAdapter.this;
            dateText = view.findViewById(R.id.tanggal);
            infoText = view.findViewById(R.id.info);
            createButton = view.findViewById(R.id.btn_create);
            typeSpinner = view.findViewById(R.id.type_skl);
            typeSpinner.getBackground().setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

            actualInInput = view.findViewById(R.id.actual_in);
            actualOutInput = view.findViewById(R.id.actual_out);
            reasonInput = view.findViewById(R.id.reason);
            actualInLabel = view.findViewById(R.id.txt_actual_in);
            actualOutLabel = view.findViewById(R.id.txt_actual_out);
            evidenceInput = view.findViewById(R.id.edt_evidence);
            uploadButton = view.findViewById(R.id.btn_upload);
            shiftSpinner = view.findViewById(R.id.spn_shift);

            rejectText = view.findViewById(R.id.tvx_reject);
            descriptionInput = view.findViewById(R.id.edt_keterangan);

            shiftSpinner.getBackground().setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            galleryButton = view.findViewById(R.id.btn_galery);
        }

        /**
         * Checks run in order and stop at the first failure: actual in and actual out are required
         * only when selectedType equals "revisi kehadiran" ignoring case, while the reason is
         * always required. Example: with that type, an empty actual in and an empty reason, only
         * the actual-in toast is shown. selectedType is read whenever an actual field is empty, so
         * it must already be set. Passing every check opens a confirm dialog whose Yes builds and
         * submits the revision.
         */
        public void validateAndConfirm(ClsAttendanceABHrga attendance, int position, View view) {
            if (ViewUtils.isEmptyText(actualInInput) && selectedType.equalsIgnoreCase("revisi kehadiran")) {
                Toast.makeText(owner.context, "Please enter your actual in", Toast.LENGTH_SHORT).show();
            } else if (ViewUtils.isEmptyText(actualOutInput) && selectedType.equalsIgnoreCase("revisi kehadiran")) {
                Toast.makeText(owner.context, "Please enter your actual out", Toast.LENGTH_SHORT).show();
            } else if (ViewUtils.isEmptyText(reasonInput)) {
                Toast.makeText(owner.context, "Please enter your reason", Toast.LENGTH_SHORT).show();
            } else {
                LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.colorPrimary);
                messageDialog.setButtonsColorRes(R.color.colorPrimary);
                messageDialog.setIcon(R.drawable.ic_problem);
                messageDialog.setTitle("Confirm");
                messageDialog.setMessage("Are you sure the data is correct?");
                messageDialog.setPositiveButton("Yes", new RevisionSubmitListener(this, attendance, position));
                messageDialog.setNegativeButton("No", null);
                messageDialog.show();
            }
        }

        /**
         * Saves the row's typed values, spinner indices and position to the activity and clears
         * the uploaded file name, then opens the gallery with request code 101. On S_V2 and lower,
         * if READ_EXTERNAL_STORAGE has not been granted, it only requests that permission with
         * code 1 and does not open the gallery during this call.
         */
        public void pickImage(int position, View v) {
            RevisiAbsenHrgaActivity activity = RevisiAbsenHrgaActivity.activeInstance;
            String actualIn = actualInInput.getText().toString();
            String actualOut = actualOutInput.getText().toString();
            String reason = reasonInput.getText().toString();
            int shiftPosition = shiftSpinner.getSelectedItemPosition();
            int typePosition = typeSpinner.getSelectedItemPosition();

            RevisiAbsenHrgaActivity.uploadedFileName = ""; // Reset saat memilih file baru
            activity.selectedPosition = position;
            RevisiAbsenHrgaActivity.savedTripStatus = actualIn;
            RevisiAbsenHrgaActivity.savedDistrict = actualOut;
            RevisiAbsenHrgaActivity.savedNrp = reason;
            RevisiAbsenHrgaActivity.revisiCount = shiftPosition;
            RevisiAbsenHrgaActivity.revisiLimit = typePosition;

            // Above S_V2 the gallery is opened without checking any read permission.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                boolean hasReadPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (hasReadPermission) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(pickPhoto, 101);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            } else {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(pickPhoto, 101);
            }
        }

        /**
         * Saves state exactly as pickImage does, but opens a file chooser through FilePicker with
         * request code 102, so the activity can tell an evidence file result apart from a gallery
         * image.
         */
        public void pickEvidenceFile(int position, View v) {
            RevisiAbsenHrgaActivity activity = RevisiAbsenHrgaActivity.activeInstance;
            String actualIn = actualInInput.getText().toString();
            String actualOut = actualOutInput.getText().toString();
            String reason = reasonInput.getText().toString();
            int shiftPosition = shiftSpinner.getSelectedItemPosition();
            int typePosition = typeSpinner.getSelectedItemPosition();

            RevisiAbsenHrgaActivity.uploadedFileName = ""; // Reset saat memilih file baru
            activity.selectedPosition = position;
            RevisiAbsenHrgaActivity.savedTripStatus = actualIn;
            RevisiAbsenHrgaActivity.savedDistrict = actualOut;
            RevisiAbsenHrgaActivity.savedNrp = reason;
            RevisiAbsenHrgaActivity.revisiCount = shiftPosition;
            RevisiAbsenHrgaActivity.revisiLimit = typePosition;

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                boolean hasReadPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (hasReadPermission) {
                    new FilePicker("mengakses media penyimpanan eksternal untuk mengambil file Upload Evidence").pick(activity, 102);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            } else {
                new FilePicker("mengakses media penyimpanan eksternal untuk mengambil file Upload Evidence").pick(activity, 102);
            }
        }
    }
}
