/*
 * Feeds a swipeable slider with one page per tbl_sap_image; each page loads a picture with Glide,
 * shows a play overlay for .mp4 entries and wires tap and long-tap handlers. Paths starting with
 * http load a .jpg with the same file name from urlFotoUrl through ImageRequest, which is also
 * given the original path hex-encoded. Other paths load from urlFoto with the saved token appended
 * as a query parameter.
 */
package app.sap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.api.ServiceSAP;

import app.auth.account.ClickCountListener;
import app.main.common.ui.ImageRequest;
import app.util.ApiContainer;

import java.util.List;

public class ImageSliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter {

    public final Context context;
    public final List<tbl_sap_image> images;
    /**
     * Rebuilt on every bind, read for the token on the non-http branch and handed to the
     * long-click listener.
     */
    public SecurePreferences preferences;

    public ImageSliderAdapter(Context context, List<tbl_sap_image> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sap_image_create, parent, false);
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        preferences = new SecurePreferences(context);
        com.bumptech.glide.load.model.GlideUrl glideUrl = null;
        tbl_sap_image model = images.get(position);
        if (ApiContainer.nullToBlank(model.getPATH_IMAGE()).startsWith("http")) {
            // Only the extension is swapped, so "clip.mp4" requests "clip.jpg" while the original
            // path still goes to ImageRequest.
            String fileName = ApiContainer.getFileNameFromPath(model.getPATH_IMAGE()).replace(".mp4", ".jpg");
            glideUrl = new ImageRequest(ServiceSAP.urlFotoUrl + fileName, "u",
                    ApiContainer.toHexString(model.getPATH_IMAGE()));
        } else {
            glideUrl = new com.bumptech.glide.load.model.GlideUrl(ServiceSAP.urlFoto + model.getPATH_IMAGE() + "?token=" + preferences.getString("token"));
        }
        // The page is loaded as a bitmap from the URL above, ARGB_8888, white while loading, the
        // error picture on failure, faded in, then shown in the image view.
        com.bumptech.glide.Glide.with(context).asBitmap()
                .load(glideUrl)
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888)
                .placeholder(com.calnovik.onepama.R.color.white)
                .error(R.drawable.picture_error)
                .transition(com.bumptech.glide.GenericTransitionOptions.with(R.anim.fade_in))
                .listener(new ImageLoadListener(this))
                .into(viewHolder.imageView);
        // The extension is compared with its dot, so only a path ending in ".mp4" shows the video
        // frame and play icon. Every other page hides the frame, which is needed because recycled
        // holders keep their last visibility.
        if (ApiContainer.fileExtensionOrEmpty(model.getPATH_IMAGE()).equals(".mp4")) {
            viewHolder.videoFrame.setVisibility(View.VISIBLE);
            viewHolder.playbackIcon.setOnClickListener((new VideoClickListener(this, model)));
        } else {
            viewHolder.videoFrame.setVisibility(View.GONE);
        }
        // Taps on the picture go to a ClickCountListener that is given the
        // SliderImageClickListener for this model.
        viewHolder.imageView.setOnClickListener(new ClickCountListener(new SliderImageClickListener(this, model)));
        viewHolder.imageView.setOnLongClickListener(new ImageLongClickListener(context, preferences, model));
    }

    @Override
    public int getCount() {
        // A null list gives an empty slider instead of a NullPointerException.
        return images != null ? images.size() : 0;
    }

    /**
     * Holds the views onBindViewHolder fills: the picture, and the video frame with its play icon.
     */
    public static class ImageViewHolder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        public ImageView imageView, playbackIcon;
        public LinearLayout videoFrame;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            videoFrame = view.findViewById(R.id.video_frame);
            playbackIcon = view.findViewById(R.id.playback);
            ImageView remove = view.findViewById(R.id.remove);
            ImageView reupload = view.findViewById(R.id.reupload);
        }
    }
}
