/*
 * Opens a tapped slider image in a full-screen popup; the secondary click does nothing.
 */
package app.sap.adapter;

import android.graphics.Color;
import android.view.View;

import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.api.ServiceSAP;

import com.ceylonlabs.imageviewpopup.ImagePopup;
import app.text.ViewUtils;
import app.caroline.listener.ViewClickListener;

public class SliderImageClickListener implements ViewClickListener {

    public final ImageSliderAdapter host;
    public final tbl_sap_image image;

    public SliderImageClickListener(ImageSliderAdapter host, tbl_sap_image image) {
        this.host = host;
        this.image = image;
    }

    @Override
    public void onPrimaryClick(View v) {

        // The popup is built only when ViewUtils.imagePathEquals returns false for this image.
        if (!ViewUtils.imagePathEquals(image, "")) {
            ImagePopup dialog = new ImagePopup(host.context);
            dialog.setBackgroundColor(Color.parseColor(""));
            dialog.setFullScreen(true);
            // With the close icon hidden, tapping the image is what closes the popup.
            dialog.setHideCloseIcon(true);
            dialog.setImageOnClickClose(true);
            // The URL is ServiceSAP.urlFoto, then the image's PATH_IMAGE, then a token query
            // parameter read from the adapter's preferences; Glide loads it into the popup.
            dialog.initiatePopupWithGlide(ServiceSAP.urlFoto + image.getPATH_IMAGE() + "?token=" + host.preferences.getString("token"));
            dialog.viewPopup();
        }
    }

    @Override
    public void onSecondaryClick(View v) {
        // Empty implementation
    }
}
