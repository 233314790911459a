/*
 * Starts PreviewVideo for a ticket's video when its play button is tapped, with the ticket ID as
 * the header and one address in the "urls" extra.
 */
package app.sap.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.PreviewVideo;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.api.ServiceSAP;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class VideoClickListener implements View.OnClickListener {

    public final ImageSliderAdapter adapter;
    public final tbl_sap_image image;

    public VideoClickListener(ImageSliderAdapter adapter, tbl_sap_image image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        String header = ViewUtils.newBuilder("").append(image.getID_TICKET()).toString();

        Intent intent = new Intent(adapter.context, PreviewVideo.class);
        intent.putExtra("header", header);
        // A path starting with "http" is hex-encoded by ApiContainer.toHexString and appended to
        // ServiceSAP.urlFileUrl; any other path is appended unchanged to ServiceSAP.urlVideo.
        if (image.getPATH_IMAGE().startsWith("http")) {
            final String fileUrl = ServiceSAP.urlFileUrl + ApiContainer.toHexString(image.getPATH_IMAGE());
            intent.putExtra("urls", fileUrl);
        } else {
            final String video = ServiceSAP.urlVideo + image.getPATH_IMAGE();
            intent.putExtra("urls", video);
        }
        adapter.context.startActivity(intent);
    }
}
