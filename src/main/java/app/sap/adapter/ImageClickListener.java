/*
 * Handles taps on a slider picture. A primary tap opens the picture full screen in an ImagePopup:
 * Before and After pictures come from the phone's image folder, any other from the SAP photo URL
 * with the token kept in the adapter's preferences. A secondary tap on a picture whose ticket ID
 * is "after" opens the photo window for adding a picture by camera, gallery or video. Its
 * listeners go to SAPDetailPerbaikan when the adapter's mode is 1 and to DetailTaskWO otherwise.
 */
package app.sap.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.activity.DetailTaskWO;
import com.calnovik.sap.activity.SAPDetailPerbaikan;
import com.calnovik.sap.api.ServiceSAP;

import app.auth.account.DateFormatter;
import app.caroline.listener.ViewClickListener;
import app.sap.callback.CameraPerbaikanListener;
import app.sap.callback.CameraTaskListener;
import app.sap.callback.CloseDetailPerbaikanListener;
import app.sap.callback.CloseDetailTaskListener;
import app.sap.callback.GalleryPerbaikanListener;
import app.sap.callback.GalleryTaskListener;
import app.sap.callback.VideoPerbaikanListener;
import app.sap.callback.VideoTaskListener;
import com.ceylonlabs.imageviewpopup.ImagePopup;
import app.text.ViewUtils;
import com.orm.SugarRecord;

import java.io.File;
import java.util.List;

public class ImageClickListener implements ViewClickListener {

    public final ImageAdapter adapter;
    public final tbl_sap_image image;

    public ImageClickListener(ImageAdapter adapter, tbl_sap_image image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onPrimaryClick(View v) {
        // Nothing happens on a primary tap when this check fails.
        if (!ViewUtils.imagePathEquals(image, "")) {
            ImagePopup dialog = new ImagePopup(adapter.context);
            dialog.setBackgroundColor(Color.parseColor(""));
            dialog.setFullScreen(true);
            dialog.setHideCloseIcon(true);
            dialog.setImageOnClickClose(true);

            if (image.getKATEGORI().equals("Before") || image.getKATEGORI().equals("After")) {
                dialog.initiatePopupWithGlide(DateFormatter.getImageDirectory() + File.separator + image.getPATH_IMAGE());
            } else {
                // The token comes from adapter.preferences, which ImageAdapter sets during its
                // bind, and is appended as a query parameter.
                final String url = ServiceSAP.urlFoto + image.getPATH_IMAGE() + "?token=" +
                        adapter.preferences.getString("token");
                dialog.initiatePopupWithGlide(url);
            }

            dialog.viewPopup();
        }
    }

    @Override
    public void onSecondaryClick(View v) {
        // Only pictures with this ticket ID react; any other value makes the secondary tap do
        // nothing.
        if (image.getID_TICKET().equals("after")) {
            if (adapter.mode == 1) {
                // With mode 1 the adapter's context must be a SAPDetailPerbaikan; any other
                // activity makes this cast throw ClassCastException.
                SAPDetailPerbaikan activity = (SAPDetailPerbaikan) adapter.context;
                String ticketId = image.getID_TICKET();
                // Inside this branch the ticket ID is "after", so kategori always comes out as
                // "After".
                String kategori = !ticketId.equals("before") ? "After" : "Before";
                // Finds the stored pictures of the activity's own ticket in that category; the
                // query uses activity.ticketId, while the listeners below get the picture's ticket
                // ID.
                List<tbl_sap_image> list = SugarRecord.find(tbl_sap_image.class, "IDTICKET = ? AND KATEGORI = ?", activity.ticketId, kategori);
                Dialog dialog = new Dialog(activity);
                // The dialog can't be dismissed by back or an outside touch, so its close button
                // is the way out.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_sap);
                ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new CloseDetailPerbaikanListener(activity, dialog));
                dialog.findViewById(R.id.camera).setOnClickListener(new CameraPerbaikanListener(activity, ticketId, dialog));
                dialog.findViewById(R.id.galery).setOnClickListener(new GalleryPerbaikanListener(activity, ticketId, dialog));
                dialog.findViewById(R.id.video).setOnClickListener(new VideoPerbaikanListener(activity, ticketId, dialog));
                ((LinearLayout) dialog.findViewById(R.id.layoutVideo)).setVisibility(list.size() == 1 ? View.GONE : View.VISIBLE);
                dialog.show();
            } else {
                // Any mode other than 1 needs a DetailTaskWO context and uses the task versions of
                // the same listeners.
                DetailTaskWO activity = (DetailTaskWO) adapter.context;
                String ticketId = image.getID_TICKET();
                String kategori = !ticketId.equals("before") ? "After" : "Before";
                List<tbl_sap_image> list = SugarRecord.find(tbl_sap_image.class, "IDTICKET = ? AND KATEGORI = ?", activity.ticketId, kategori);
                Dialog dialog = new Dialog(activity);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.window_photo_sap);
                ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new CloseDetailTaskListener(activity, dialog));
                dialog.findViewById(R.id.camera).setOnClickListener(new CameraTaskListener(activity, ticketId, dialog));
                dialog.findViewById(R.id.galery).setOnClickListener(new GalleryTaskListener(activity, ticketId, dialog));
                dialog.findViewById(R.id.video).setOnClickListener(new VideoTaskListener(activity, ticketId, dialog));
                ((LinearLayout) dialog.findViewById(R.id.layoutVideo)).setVisibility(list.size() == 1 ? View.GONE : View.VISIBLE);
                dialog.show();
            }
        }
    }
}
