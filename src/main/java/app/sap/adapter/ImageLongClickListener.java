package app.sap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.api.ServiceSAP;
import com.ceylonlabs.imageviewpopup.ImagePopup;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.io.File;

/**
 * A long press on a ticket picture (ImageAdapter's pages of the phone's own pictures, ImageSliderAdapter's pages of a
 * ticket's pictures) shows it full screen: a Before / After picture from the phone's image folder, any other from the
 * SAP photo service with the saved token. Both adapters hand it their context and the preferences of their bind.
 */
public class ImageLongClickListener implements View.OnLongClickListener {

    public final Context context;
    public final SecurePreferences preferences;
    public final tbl_sap_image image;

    public ImageLongClickListener(Context context, SecurePreferences preferences, tbl_sap_image image) {
        this.context = context;
        this.preferences = preferences;
        this.image = image;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!ViewUtils.imagePathEquals(image, "")) {
            ImagePopup dialog = new ImagePopup(context);
            dialog.setBackgroundColor(Color.parseColor(""));
            dialog.setFullScreen(true);
            dialog.setHideCloseIcon(true);
            dialog.setImageOnClickClose(true);
            if (image.getKATEGORI().equals("Before") || image.getKATEGORI().equals("After")) {
                dialog.initiatePopupWithGlide(DateFormatter.getImageDirectory() + File.separator + image.getPATH_IMAGE());
            } else {
                final String url = ServiceSAP.urlFoto + image.getPATH_IMAGE() + "?token=" +
                        preferences.getString("token");
                dialog.initiatePopupWithGlide(url);
            }
            dialog.viewPopup();
        }
        return false;
    }
}
