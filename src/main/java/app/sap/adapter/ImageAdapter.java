/*
 * Feeds a picture slider with ticket pictures. Each page loads a Before or After picture from the
 * phone's image folder, or a fixed add-picture drawable for any other category, and wires its taps
 * to ImageClickListener and ImageLongClickListener. ImageClickListener reads mode and the
 * preferences made during a bind through this adapter, so a page must have been bound before its
 * handlers run.
 */
package app.sap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.sap.tbl_sap_image;

import app.auth.account.ClickCountListener;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import java.io.File;
import java.util.List;

public class ImageAdapter extends SliderViewAdapter {

    public Context context;
    public List<tbl_sap_image> images;
    /**
     * Replaced by a new SecurePreferences on every bind; ImageClickListener reads the token from
     * it when it opens a picture that is neither Before nor After.
     */
    public SecurePreferences preferences;
    /**
     * Read by ImageClickListener: 1 means the context is a SAPDetailPerbaikan, any other value a
     * DetailTaskWO.
     */
    public int mode;

    public ImageAdapter(Context context, List<tbl_sap_image> images, int mode) {
        this.context = context;
        this.images = images;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return images != null ? images.size() : 0;
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        preferences = new SecurePreferences(context);
        tbl_sap_image image = images.get(position);

        // getKATEGORI must not return null here, since equals is called on it.
        if (image.getKATEGORI().equals("Before") || image.getKATEGORI().equals("After")) {
            // The stored path is relative to DateFormatter's image directory and is joined to it
            // with the platform separator.
            String path = DateFormatter.getImageDirectory() + File.separator + image.getPATH_IMAGE();
            Glide.with(context).asBitmap()
                    .load(new File(path))
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.color.white)
                    .transition(GenericTransitionOptions.with(com.calnovik.onepama.sap.R.anim.fade_in))
                    .into(imageHolder.imageView);
        } else {
            Glide.with(context).asBitmap()
                    .load(Integer.valueOf(com.calnovik.onepama.sap.R.drawable.picture_add))
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.color.white)
                    .transition(GenericTransitionOptions.with(com.calnovik.onepama.sap.R.anim.fade_in))
                    .into(imageHolder.imageView);
        }

        // The video frame and its play button are shown only when this check passes; otherwise the
        // frame is GONE and takes no space in the page.
        if (ViewUtils.imagePathEquals(image, "")) {
            imageHolder.videoFrame.setVisibility(View.VISIBLE);
            imageHolder.playbackView.setOnClickListener(new PreviewVideoClickListener(this, image));
        } else {
            imageHolder.videoFrame.setVisibility(View.GONE);
        }

        // Taps go through ClickCountListener to ImageClickListener, which has separate primary and
        // secondary handlers; the long press gets the preferences just created for this bind.
        imageHolder.imageView.setOnClickListener(new ClickCountListener(new ImageClickListener(this, image)));
        imageHolder.imageView.setOnLongClickListener(new ImageLongClickListener(context, preferences, image));
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ImageViewHolder(ViewUtils.inflateLayout(parent, com.calnovik.onepama.sap.R.layout.item_sap_image_create, parent, false));
    }

    public class ImageViewHolder extends SliderViewAdapter.ViewHolder {

        public ImageView imageView;
        public LinearLayout videoFrame;
        public ImageView playbackView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(com.calnovik.onepama.sap.R.id.img);
            videoFrame = itemView.findViewById(com.calnovik.onepama.sap.R.id.video_frame);
            playbackView = itemView.findViewById(com.calnovik.onepama.sap.R.id.playback);
            ImageView removeView = itemView.findViewById(com.calnovik.onepama.sap.R.id.remove);
            ImageView reuploadView = itemView.findViewById(com.calnovik.onepama.sap.R.id.reupload);
        }
    }
}
