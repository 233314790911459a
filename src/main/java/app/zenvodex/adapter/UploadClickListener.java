/*
 * Sends a row's stored photo to the activity's doUpload, passing the full file path built from the
 * storage path and the image name.
 */
package app.zenvodex.adapter;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.onepama.brcb.dckk.activity.DckkInputDetail;

import app.auth.account.DateFormatter;

import java.io.File;

public class UploadClickListener implements View.OnClickListener {
    public final DckkDetailAdapter adapter;
    public final int position;

    public UploadClickListener(DckkDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Skipped when the row has no image name; the adapter shows this control only for rows
        // whose upload flag is 99.
        if (!TextUtils.isEmpty(adapter.details.get(position).getImage())) {
            ((DckkInputDetail) adapter.context).doUpload(DateFormatter.getStoragePath()
                    + File.separator + adapter.details.get(position).getImage());
        }
    }
}
