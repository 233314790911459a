/*
 * Binds a list of photo file names to thumbnail rows in a RecyclerView. Each bind first looks for
 * the file in a fixed PRM subfolder of public Pictures and shows it with Glide if it is there.
 * Otherwise it requests the image from the report server's UploadPRM path through Picasso into a
 * PhotoSaveTarget. The mode value decides whether the delete control appears. The action value is
 * kept for listeners that hold this adapter, such as DeletePhotoClickListener, which uses it to
 * pick the screen to update.
 */
package app.mapping.adapter2;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.onepama.general.R;

import com.squareup.picasso.Picasso;
import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import java.io.File;
import java.util.List;

public class PrmPhotoAdapter extends RecyclerView.Adapter<PrmPhotoAdapter.PhotoViewHolder> {

    /**
     * This is the list passed to the constructor, not a copy, so listeners that index it by
     * position see the same entries.
     */
    public List<String> photoNames;
    /**
     * Holds the absolute path of the most recent local file found during a bind. Each bind that
     * finds a file overwrites it, so it follows bind order and does not point to any particular
     * row.
     */
    public String lastSavedPath;
    public Context context;
    /**
     * A value of 1 shows the delete control on every row; any other value hides it.
     */
    public int mode;
    public int action;

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ShimmerFrameLayout shimmerView;
        public RelativeLayout masterLayout, deleteLayout;

        public PhotoViewHolder(View v) {
            super(v);

            thumbnail = v.findViewById(R.id.img_thumbnail);
            masterLayout = v.findViewById(R.id.rlt_master);
            deleteLayout = v.findViewById(R.id.rlt_hapus);
            shimmerView = v.findViewById(R.id.shmrf_foto);
        }
    }

    public PrmPhotoAdapter(Context context, List<String> photoAids, int mode, int action) {
        photoNames = photoAids;
        this.context = context;
        this.mode = mode;
        this.action = action;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = ViewUtils.inflateLayout(parent, R.layout.temp_rv_prm_foto, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        PhotoViewHolder viewHolder = holder;



        if (mode == 1) {
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteLayout.setVisibility(View.GONE);
        }

        // The path is rebuilt on each bind from the public Pictures directory, the fixed PRM
        // subfolder and this row's file name. DeletePhotoClickListener removes the file at this
        // same path.
        StringBuilder path = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, path);
        path.append(File.separator)
                .append("1Acme/PRM/")
                .append(photoNames.get(position));

        File chkFile = new File(path.toString());
        if (chkFile.exists()) {
            lastSavedPath = chkFile.getAbsolutePath();
            com.bumptech.glide.Glide.with(context).load(chkFile).into(holder.thumbnail);
        } else {

            PhotoSaveTarget target = new PhotoSaveTarget(this, position, viewHolder);

            // The URL is ServerConfig.reportUrl directly followed by UploadPRM/ and the file name,
            // so any separator before UploadPRM has to come from reportUrl itself.
            Picasso.with(context).load(ServerConfig.reportUrl + "UploadPRM/" + photoNames.get(position)).into(target);

        }

        // Views are recycled, so new listeners are attached on every bind, and each one captures
        // this bind's position.
        viewHolder.deleteLayout.setOnClickListener(new PhotoDeleteListener(this, position));

        viewHolder.masterLayout.setOnClickListener(new PhotoPreviewListener(this, position));

    }

    @Override
    public int getItemCount() {
        return photoNames.size();
    }
}
