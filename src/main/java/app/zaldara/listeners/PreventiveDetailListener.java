package app.zaldara.listeners;

import android.content.Intent;

import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveDetail;
import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveDetailSparepart;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_header;

import app.auth.account.CameraPicker;
import app.zaldara.adapter.PreventiveDetailAdapter;
import lombok.RequiredArgsConstructor;

/**
 * The detail screen's answer to its checklist rows: a replaced sparepart opens
 * ZaldaraPreventiveDetailSparepart for the row (request code 77, whose result marks the row
 * matching); a photo opens the camera under the upload request code, the row's index and the
 * photo's path kept on the screen for the result.
 */
@RequiredArgsConstructor
public class PreventiveDetailListener implements PreventiveDetailAdapter.Listener {

    public final ZaldaraPreventiveDetail activity;

    @Override
    public void onReplaceSparepart(int position, tbl_zaldara_preventive_trans_header item) {
        Intent intent = new Intent(activity, ZaldaraPreventiveDetailSparepart.class);
        intent.putExtra("header", item.getHeader_id());
        intent.putExtra("pid_job_task", activity.pidJobTask);
        intent.putExtra("breakdown_id", activity.breakdownId);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 77);
    }

    @Override
    public void onTakePhoto(int position, tbl_zaldara_preventive_trans_header item) {
        activity.currentItemIndex = position;
        activity.pendingPhotoPath = new CameraPicker().openCamera(activity, activity.uploadRequestCode, item.getId_master_checklist());
    }
}
