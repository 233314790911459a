/*
 * Shows a grid of task photos named in paths. Binding a row looks for the photo in the shared
 * pictures subfolder and loads it with Glide when it is there. Otherwise an ImageTarget downloads
 * it from the server's upload folder, saves it to that subfolder and displays it. Each row also
 * gets a DeletePhotoListener and a PreviewPhotoListener tied to its position, and these read and
 * write the adapter's paths, context, taskMode and currentPath. The list reference is stored, not
 * copied, so whoever changes it must notify the adapter.
 */
package app.lorvarel.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ServerConfig;
import com.squareup.picasso.Picasso;
import app.text.ViewUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.onepama.road_maintenance.R;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

    /**
     * Absolute path of the file most recently shown or previewed. It is written by binds, by
     * ImageTarget and by PreviewPhotoListener, so it reflects the last such event rather than any
     * particular row.
     */
    public String currentPath;
    public List<String> paths;
    public Context context;
    /**
     * 1 shows each row's delete control; any other value hides it.
     */
    public int showDelete;
    /**
     * Passed to DeletePhotoListener, which uses it to pick the screen whose list it edits.
     */
    public int taskMode;

    public PhotoAdapter(Context context, List<String> photos, int showDelete, int taskMode) {
        this.paths = photos;
        this.context = context;
        this.showDelete = showDelete;
        this.taskMode = taskMode;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;

        if (showDelete == 1)
            photoHolder.deleteLayout.setVisibility(View.VISIBLE);
        else
            photoHolder.deleteLayout.setVisibility(View.GONE);

        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

        // For example, the name "p1.jpg" gives the public Pictures folder plus /1Pama/PRM/p1.jpg,
        // the same place ImageTarget saves to and PreviewPhotoListener looks in.
        String myPath = pathBuilder.append(File.separator).append("1Pama/PRM/").append(paths.get(position)).toString();

        // show the local copy when present, otherwise download it from the server
        File file = new File(myPath);
        if (file.exists()) {

            currentPath = file.getAbsolutePath();

            com.bumptech.glide.Glide.with(context).load(file).into(photoHolder.photo);

        } else {
            ImageTarget target = new ImageTarget(PhotoAdapter.this, position, photoHolder);
            Picasso.with(context)
                    .load(ServerConfig.ApiUrls.fileBaseUrl + "UploadPRM/" + paths.get(position))
                    .into(target);

            // Picasso keeps only a weak reference to a Target, so storing it as the view's tag
            // keeps it alive until the download completes.
            photoHolder.photo.setTag(target);
        }


        // Positions are captured at bind time; both screens notify the whole data set after a
        // removal, so every row is rebound with its new position.
        photoHolder.deleteLayout.setOnClickListener(new DeletePhotoListener(this, position));

        photoHolder.masterLayout.setOnClickListener(new PreviewPhotoListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_prm_foto, parent, false);
        return new PhotoViewHolder(view);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView photo;
        public RelativeLayout masterLayout, deleteLayout;
        public ShimmerFrameLayout shimmerFrame;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.img_thumbnail);
            masterLayout = itemView.findViewById(R.id.rlt_master);
            deleteLayout = itemView.findViewById(R.id.rlt_hapus);
            shimmerFrame = itemView.findViewById(R.id.shmrf_foto);
        }
    }

}
