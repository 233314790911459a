package app.ticket;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.table.tsr.tsr_tbl_t_img;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;
import com.smarteist.autoimageslider.SliderViewAdapter;

import android.content.Context;

import java.util.List;

import app.tsr.callback.DialogDismissListener;
import app.tsr.callback.GalleryPickClickListener;
import app.tsr.callback.PhotoCameraClickListener;
import app.tsr.callback.PhotoCaptureClickListener;
import app.util.ApiContainer;

/**
 * The TSR image slider (create screen and ticket detail). A row of KATEGORI "new" is the add tile
 * that TsrCreateActivity.refreshSlider puts in: its PATH_IMAGE is a drawable id, and a tap on it
 * opens the photo source window (camera, video, gallery, close) for the tile's target (its
 * ID_TICKET, "analysis"); the video choice is hidden once an image is there, since a video takes
 * the only slot. Any other row is a ticket file, loaded from the TSR photo address by its name;
 * videos (.mp4) show the play frame over their picture.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageViewHolder> {
    public final Context context;
    public final List<tsr_tbl_t_img> images;

    public ImageSliderAdapter(Context context, List<tsr_tbl_t_img> images) {
        this.context = context;
        this.images = images;
    }

    public static class ImageViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;
        public LinearLayout videoFrame;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            videoFrame = view.findViewById(R.id.video_frame);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tsr_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        final tsr_tbl_t_img image = images.get(position);
        if ("new".equals(image.getKATEGORI())) {
            holder.videoFrame.setVisibility(View.GONE);
            holder.imageView.setImageResource(Integer.parseInt(image.getPATH_IMAGE()));
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhotoSources((TsrCreateActivity) context, image.getID_TICKET(), images.size() > 1);
                }
            });
        } else {
            Glide.with(context)
                    .load(ServiceTSR.urlFoto + ApiContainer.nullToBlank(image.getPATH_IMAGE()).replace(".mp4", ".jpg"))
                    .placeholder(R.drawable.picture_add)
                    .error(R.drawable.picture_error)
                    .into(holder.imageView);
            holder.videoFrame.setVisibility(ApiContainer.fileExtensionOrEmpty(image.getPATH_IMAGE()).equals(".mp4") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    /** The photo source window for the add tile; hasImage hides the video choice. */
    public static void showPhotoSources(TsrCreateActivity activity, String target, boolean hasImage) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.window_photo_tsr);
        dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(activity, dialog));
        dialog.findViewById(R.id.camera).setOnClickListener(new PhotoCameraClickListener(activity, target, dialog));
        dialog.findViewById(R.id.video).setOnClickListener(new PhotoCaptureClickListener(activity, target, dialog));
        dialog.findViewById(R.id.galery).setOnClickListener(new GalleryPickClickListener(activity, target, dialog));
        dialog.findViewById(R.id.layoutVideo).setVisibility(hasImage ? View.GONE : View.VISIBLE);
        dialog.show();
    }
}
