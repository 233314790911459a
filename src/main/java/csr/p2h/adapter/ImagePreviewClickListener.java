/*
 * Opens a full-screen preview of the photo attached to an inspection detail row when its thumbnail
 * is tapped. The click reads the row's image path from the adapter's item and joins it to the app
 * home directory. Glide loads that file into a zoomable photo view inside a popup window. The
 * popup is centred over the detail activity's master layout, and its close icon dismisses it
 * through a separate listener.
 */
package csr.p2h.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.github.chrisbanes.photoview.PhotoView;
import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;
import com.calnovik.onepama.general.R;

import app.p2h.inspection.listener.PopupDismissListener;
import app.util.DateFormatter;

import java.io.File;

public class ImagePreviewClickListener implements View.OnClickListener {

    public final InspectionDetailAdapter adapter;
    public final int position;

    public ImagePreviewClickListener(InspectionDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // A row with no stored image path opens nothing, so a tap on the empty add-photo icon is
        // ignored.
        if (!TextUtils.isEmpty(adapter.items.get(position).getIMAGE_PATH())) {
            // The adapter's context must be the detail activity: the cast depends on it, and its
            // master layout anchors the popup.
            P2HInputDetail act = (P2HInputDetail) adapter.context;
            String fileUrl = DateFormatter.getHomeDir() + File.separator + adapter.items.get(position).getIMAGE_PATH();
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.window_image_preview, null);
            PopupWindow popWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView close = layout.findViewById(R.id.close);
            close.setOnClickListener(new PopupDismissListener(act, popWindow));
            PhotoView photo = layout.findViewById(R.id.img);
            com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> imageRequest = com.bumptech.glide.Glide.with(act).asBitmap();
            imageRequest = imageRequest.load(Uri.fromFile(new File(fileUrl)));
            imageRequest = imageRequest.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
            // The add-photo icon shows while the file loads and also replaces it if the load
            // fails.
            imageRequest = imageRequest.placeholder(R.drawable.temp_ic_add_photo);
            imageRequest = imageRequest.error(R.drawable.temp_ic_add_photo);
            imageRequest = imageRequest.transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.temp_fade_in));
            // A 0.2 thumbnail first shows the image decoded at a fifth of its size while the
            // full-size decode completes.
            imageRequest = imageRequest.thumbnail(0.2f);
            imageRequest.into(photo);
            popWindow.showAtLocation(act.masterLayout, Gravity.CENTER, 0, 0);
        }
    }
}
