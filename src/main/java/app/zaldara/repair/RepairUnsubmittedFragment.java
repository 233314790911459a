/*
 * Lists repair tasks stored locally that are waiting to be sent, and submits a chosen task to the
 * server. submitRepair builds the sync payload from the task and its stored replaced parts. It
 * then uploads the task's pending images one per call. UploadPhotoCallback deletes each uploaded
 * image row and calls submitRepair again, until no image rows remain and the payload itself is
 * sent. SubmitRepairCallback then calls moveRepairToSubmitted. That method turns the task into a
 * submitted record, deletes its local rows and refreshes both this list and
 * RepairSubmittedFragment's list. The static instance field lets that static method reach the
 * fragment.
 */
package app.zaldara.repair;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zaldara.adapter.RepairTaskListAdapter;
import app.zaldara.adapter.SubmittedRepairAdapter;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;
import com.orm.SugarRecord;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRetrun;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRepairDetail;
import com.calnovik.general.jiep.zaldara.model.ClsSyncRepair;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_zaldara_images;
import com.calnovik.onepama.table.general.tbl_zaldara_part_replace;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_submitted;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RepairUnsubmittedFragment extends Fragment {
    /**
     * Read in onCreateView. It supplies the token and, in moveRepairToSubmitted, the pid_user
     * written into submitted records.
     */
    public SecurePreferences prefs;
    /**
     * The raw token string that syncOfflineRepair sends with the repair payload.
     */
    public String token;
    public NestedScrollView contentView;
    /**
     * Payload cached across the repeated submitRepair calls for one task. It is rebuilt only when
     * it is null or pidJobTask points at another task.
     */
    public ClsSyncRepair syncRepair;
    public tbl_zaldara_repair_task repairTask;
    /**
     * Id of the task currently being submitted. It keys the image and part queries and the
     * deletions in moveRepairToSubmitted.
     */
    public String pidJobTask;
    public RecyclerView recyclerView;
    public RepairTaskListAdapter adapter;
    public RelativeLayout noDataView;
    /**
     * The same token wrapped as a text/plain request body, because the multipart image upload
     * needs it in that form.
     */
    public RequestBody tokenBody;
    /**
     * Set on every onCreateView, so it refers to the most recently created view of this fragment.
     */
    public static RepairUnsubmittedFragment instance;

    /**
     * Call this once per task and again after each image upload. The sync payload is built
     * while syncRepair is null or belongs to another task, so later calls for the same task
     * reuse it.
     */
    public void submitRepair(tbl_zaldara_repair_task repairTask) {
        // Example: task A has two image rows. Call 1 builds the payload and uploads image 1. The
        // callback deletes that row and calls again with A. This time syncRepair is non-null and
        // the id matches, so the payload is reused and image 2 is uploaded. Call 3 finds no image
        // rows and sends the payload.
        if (syncRepair == null || !TextUtils.equals(repairTask.pid_job_task, pidJobTask)) {
            this.pidJobTask = repairTask.pid_job_task;
            // Stored so UploadPhotoCallback can pass the same task back into this method.
            this.repairTask = repairTask;
            syncRepair = new ClsSyncRepair();
            syncRepair.task = repairTask;
            syncRepair.repaired_sparepart = new ArrayList<>();
            // Each replaced part stored for this task becomes one repair detail row in the
            // payload. If there are no parts, the payload carries an empty list rather than null.
            List<tbl_zaldara_part_replace> parts = SugarRecord.find(tbl_zaldara_part_replace.class, "pidjobtask = ?", pidJobTask);
            for (tbl_zaldara_part_replace part : parts) {
                ClsZaldaraRepairDetail repaired = new ClsZaldaraRepairDetail();
                repaired.damage_desc = part.damage_desc;
                repaired.damage_detail_id = part.damage_detail_id;
                // damage_id is a fixed value. jenis_kerusakan repeats damage_desc.
                repaired.damage_id = 3;
                repaired.jenis_kerusakan = part.damage_desc;
                repaired.path_after = part.path_after;
                repaired.path_before = part.path_before;
                repaired.pid_job_task = part.pid_job_task;
                repaired.pid_maintenance = part.pid_maintenance;
                repaired.qty = part.qty;
                repaired.sparepart_id = part.sparepart_id;
                syncRepair.repaired_sparepart.add(repaired);
            }
        }
        // Pending images are uploaded one at a time before the repair data is sent
        if (SugarRecord.find(tbl_zaldara_images.class, "pidjobtask = ?", repairTask.pid_job_task).size() > 0) {
            List<tbl_zaldara_images> files = SugarRecord.find(tbl_zaldara_images.class, "pidjobtask = ?", pidJobTask);
            if (files.size() > 0) {
                // Only the first image is sent. UploadPhotoCallback deletes files.get(0) on
                // success, so the same list order decides which row gets deleted.
                String path = files.get(0).getPath();
                ProgressDialog progressDialog = new ProgressDialog(getActivity());
                ProgressBar bar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(progressDialog, "Uploading....", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
                Drawable drawable = bar.getIndeterminateDrawable();
                // The returned File for the image path is what gets checked for existence and
                // uploaded. The color filter tints the spinner.
                File file = ViewUtils.setColorFilterAndFile(drawable, Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN, path);
                if (file.exists()) {
                    RequestBody requestFile = RequestBody.create(
                            MediaType.parse("multipart/form-data"), file);
                    // Sent under the part name "files", together with the token as a text part.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                    List<MultipartBody.Part> imgs = new ArrayList<>();
                    imgs.add(body);
                    Call<ReturnValue> call = ApiClient.getUploadService().UploadZaldaraImg(tokenBody, imgs);
                    call.enqueue(new UploadPhotoCallback(this, files, progressDialog));
                } else {
                    // A missing file stops the whole submission. The image row is kept, so a later
                    // submitRepair fails on the same file again.
                    showFailedDialog(getActivity(), "Gagal Upload Photo.");

                    progressDialog.dismiss();
                }
            }
        } else {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            ProgressBar bar = (ProgressBar) ViewUtils.showProgressDialogWithMessage(dialog, "Loading....", ProgressDialog.STYLE_SPINNER, android.R.id.progress);
            Drawable drawable = bar.getIndeterminateDrawable();
            drawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // Runs only once no image rows are left for the task. The cached payload is sent with
            // the plain token.
            Call<ClsZaldaraRetrun> call = ApiContainer.getZaldaraApi().syncOfflineRepair(token, syncRepair);
            call.enqueue(new SubmitRepairCallback(this, dialog));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Lets moveRepairToSubmitted and other classes find this fragment after the view is
        // created.
        instance = this;
        View view = inflater.inflate(R.layout.fragment_repair_unsubmitted, container, false);
        prefs = new SecurePreferences(getActivity());
        token = prefs.getString("token");
        tokenBody = RequestBody.create(
                MediaType.parse("text/plain"), prefs.getString("token"));
        noDataView = view.findViewById(R.id.no_data);
        contentView = view.findViewById(R.id.nested_content);
        recyclerView = view.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // The views must be looked up before setData runs, because setData toggles contentView and
        // noDataView.
        setData();
        return view;
    }

    public void setData() {
        // Both views are hidden first, so exactly one becomes visible depending on whether any
        // tasks are found.
        contentView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        // Loads every stored task whose result status is 2. These are the tasks this screen treats
        // as unsubmitted.
        List<tbl_zaldara_repair_task> repairTaskList = SugarRecord.find(tbl_zaldara_repair_task.class, "breakdownresutstatus = 2");
        if (repairTaskList.size() > 0) {
            contentView.setVisibility(View.VISIBLE);
            adapter = new RepairTaskListAdapter(getActivity(), repairTaskList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a failure dialog with the given message and a single "Cancel" button that has no
     * listener of its own. Callbacks use it for every failed upload or submit.
     */
    public void showFailedDialog(Context context, String message) {
        LovelyStandardDialog baseDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        baseDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        baseDialog.setTitle("Failed");
        baseDialog.setMessage(message);
        baseDialog.setPositiveButton("Cancel", null);
        baseDialog.show();
    }

    /**
     * Needs at least one task row matching fragment.pidJobTask; list.get(0) is taken without a
     * size check. It also needs RepairSubmittedFragment.instance to have been created.
     */
    public static void moveRepairToSubmitted(RepairUnsubmittedFragment fragment) {
        List<tbl_zaldara_repair_task> list = SugarRecord.find(tbl_zaldara_repair_task.class, "pidjobtask = ?", fragment.pidJobTask);
        tbl_zaldara_repair_task pendingRepair = list.get(0);

        tbl_zaldara_repair_submitted submitted = new tbl_zaldara_repair_submitted();
        submitted.pid_job_task = pendingRepair.pid_job_task;
        submitted.breakdown_id = pendingRepair.breakdown_id;
        submitted.unit = pendingRepair.unit;
        submitted.assets_number = pendingRepair.assets_number;
        submitted.location = pendingRepair.location;
        submitted.breakdown_date = pendingRepair.breakdown_date;
        submitted.keluhan = pendingRepair.keluhan;
        submitted.pid_user = fragment.prefs.getString("pid_user");
        // The submitted record is saved before the pending rows are deleted, so the task is never
        // missing from both tables.
        submitted.save();

        pendingRepair.delete();
        // Removes any other task rows with the same id, then all replaced-part rows for it.
        SugarRecord.deleteAll(tbl_zaldara_repair_task.class, "pidjobtask = ?", fragment.pidJobTask);
        SugarRecord.deleteAll(tbl_zaldara_part_replace.class, "pidjobtask = ?", fragment.pidJobTask);

        // Rebuilds this list, so the sent task disappears from it.
        fragment.setData();
        // Refresh the submitted list as well
        RepairSubmittedFragment submittedFragment = RepairSubmittedFragment.instance;
        submittedFragment.nestedScrollView.setVisibility(View.GONE);
        submittedFragment.noDataLayout.setVisibility(View.GONE);

        // Only submitted records for the pid_user in that fragment's preferences are listed there.
        List<tbl_zaldara_repair_submitted> repairTaskList = SugarRecord.find(tbl_zaldara_repair_submitted.class, "piduser = ?", submittedFragment.securePreferences.getString("pid_user"));
        if (repairTaskList.size() > 0) {
            submittedFragment.nestedScrollView.setVisibility(View.VISIBLE);
            submittedFragment.adapter = new SubmittedRepairAdapter(repairTaskList, submittedFragment.getActivity());
            submittedFragment.recyclerView.setAdapter(submittedFragment.adapter);
            submittedFragment.adapter.notifyDataSetChanged();
        } else {
            submittedFragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

}
