/*
 * Passes a detail row's stored photo to the detail activity's doUpload when the row's re-upload
 * banner is tapped, using the image path joined to the app home directory.
 */
package csr.p2h.adapter;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;

import app.util.DateFormatter;

import java.io.File;

public class UploadClickListener implements View.OnClickListener {

    public final InspectionDetailAdapter adapter;
    public final int position;

    public UploadClickListener(InspectionDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // With no stored image path, the tap uploads nothing.
        if (!TextUtils.isEmpty(adapter.items.get(position).getIMAGE_PATH())) {
            String filePath = DateFormatter.getHomeDir() + File.separator + adapter.items.get(position).getIMAGE_PATH();
            P2HInputDetail my = (P2HInputDetail) adapter.context;
            my.doUpload(filePath);
        }
    }
}
