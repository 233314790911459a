/*
 * Shows a row's stored photo full screen in a popup with a zoomable PhotoView and a close control.
 * It builds the file path from the storage path and the row's image name, and inflates the same
 * window_photo layout that the picker dialog uses. It then loads the image with Glide and shows
 * the popup centred over the activity's lnrMaster view.
 */
package app.zenvodex.adapter;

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
import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkInputDetail;

import app.auth.account.DateFormatter;
import app.zenvodex.callbacks.PopupDismissListener;

import java.io.File;

public class PhotoPreviewClickListener implements View.OnClickListener {
    public final DckkDetailAdapter adapter;
    public final int position;

    public PhotoPreviewClickListener(DckkDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Rows without an image name do nothing, so no empty popup opens.
        if (TextUtils.isEmpty(adapter.details.get(position).getImage())) return;

        // The cast requires that the adapter was created with a DckkInputDetail, whose lnrMaster
        // view anchors the popup.
        final DckkInputDetail dckkInputDetail = (DckkInputDetail) adapter.context;
        // With an image name such as a.jpg, the path is the storage path, then a file separator,
        // then a.jpg.
        final String filePath = DateFormatter.getStoragePath() + File.separator +
                adapter.details.get(position).getImage();
        final LayoutInflater inflater = (LayoutInflater) dckkInputDetail.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because a PopupWindow holds it; the layout must contain the
        // close and img views.
        final View popupView = inflater.inflate(R.layout.window_photo, null);

        //instantiate popup window
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        ((ImageView) popupView.findViewById(R.id.close)).setOnClickListener(
                new PopupDismissListener(dckkInputDetail, popupWindow));
        // The placeholder image covers loading and failure alike; a thumbnail at 0.2 of full
        // size appears while the full image loads.
        com.bumptech.glide.Glide.with(dckkInputDetail).asBitmap()
                .load(Uri.fromFile(new File(filePath)))
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
                .error(R.drawable.ic_add_a_photo)
                .placeholder(R.drawable.ic_add_a_photo)
                .transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in))
                .thumbnail(0.2f)
                .into(((PhotoView) popupView.findViewById(R.id.img)));

        //display the popup window
        popupWindow.showAtLocation(dckkInputDetail.lnrMaster, Gravity.CENTER, 0, 0);
    }
}
