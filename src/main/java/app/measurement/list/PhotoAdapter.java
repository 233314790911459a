/*
 * Shows photo thumbnails from file names, each resolved under a Measurement/PPM folder in the
 * public pictures directory, and gives every row a delete control. Glide loads a file that exists
 * into the thumbnail, and a missing file clears any earlier load. The delete control hands this
 * adapter and the row position to PhotoDeleteClickListener, which removes the file and the list
 * entry.
 */
package app.measurement.list;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.onepama.R;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter{
    public List<String> photoPaths;
    public Context context;

    public PhotoAdapter(Context context, List<String> photoPaths, int size) {
        this.photoPaths = photoPaths;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;

        // Made visible on every bind, so every thumbnail shows its delete control.
        viewHolder.deleteLayout.setVisibility(View.VISIBLE);

        // The path is the public pictures directory from ViewUtils.appendPublicStoragePath, a
        // separator, "Measurement/PPM/" and the entry; for example, the entry "a.jpg" gives a path
        // ending in "/Measurement/PPM/a.jpg". PhotoDeleteClickListener builds the same path to
        // delete the file.
        StringBuilder path = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, path);
        String PHOTO_ABSOLUTE_URI = path.append(File.separator).append("Measurement/PPM/")
                                        .append(photoPaths.get(position)).toString();
        File imgThumb = new File(PHOTO_ABSOLUTE_URI);

        // A missing file clears the thumbnail and skips loading.
        if (imgThumb.exists()) {
            imgThumb.getAbsolutePath();
            // loads the photo file into the thumbnail
            com.bumptech.glide.Glide.with(context).load(imgThumb).into(viewHolder.thumbnail);
        } else {
            // Clearing Glide's request on the view keeps an earlier load, started for another
            // file, from landing in this thumbnail after the rebind.
            com.bumptech.glide.Glide.with(context).clear(viewHolder.thumbnail);
            viewHolder.thumbnail.setImageDrawable(null);
        }

        photoPaths.size();

        // The captured position indexes photoPaths; a deletion rebinds every row, so the listeners
        // get the shifted positions.
        viewHolder.deleteLayout.setOnClickListener(new PhotoDeleteClickListener(this, position));
    }

    /**
     * Holds the thumbnail and the delete area, looked up once for each inflated row.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public RelativeLayout deleteLayout;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.img_thumbnail);
            RelativeLayout masterLayout = itemView.findViewById(R.id.rlt_master);
            deleteLayout = itemView.findViewById(R.id.rlt_hapus);

            ShimmerFrameLayout container = itemView.findViewById(R.id.shmrf_foto);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewUtils.inflateLayout(parent, R.layout.rv_measurement_foto, parent, false);
        return new PhotoAdapter.PhotoViewHolder(view);

    }

}
