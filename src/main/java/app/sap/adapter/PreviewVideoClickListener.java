/*
 * Click handler that opens the PreviewVideo screen for one tbl_sap_image entry. It uses the ticket
 * id as the header and builds the video address from the entry's stored path. The field named
 * activity holds the ImageAdapter and is read only for its context.
 */
package app.sap.adapter;

import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.PreviewVideo;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.api.ServiceSAP;

public class PreviewVideoClickListener implements View.OnClickListener {

    public final ImageAdapter activity;
    public final tbl_sap_image tblImage;

    public PreviewVideoClickListener(ImageAdapter activity, tbl_sap_image tblImage) {
        this.activity = activity;
        this.tblImage = tblImage;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PreviewVideo.class);
        intent.putExtra("header", ViewUtils.newBuilder("").append(tblImage.getID_TICKET()).toString());
        // The check is case-sensitive and needs a non-null path. A path starting with "http" goes
        // through ApiContainer.toHexString and is appended to ServiceSAP.urlFileUrl; any other
        // path is appended unchanged to ServiceSAP.urlVideo.
        if (tblImage.getPATH_IMAGE().startsWith("http")) {
            intent.putExtra("urls", ServiceSAP.urlFileUrl + ApiContainer.toHexString(tblImage.getPATH_IMAGE()));
        } else {
            intent.putExtra("urls", ServiceSAP.urlVideo + tblImage.getPATH_IMAGE());
        }
        activity.context.startActivity(intent);
    }
}
