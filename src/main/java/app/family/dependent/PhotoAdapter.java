/*
 * Feeds a RecyclerView of photo thumbnails from a list of file names. On each bind it looks for
 * the name in a fixed subfolder of the public Pictures directory and loads that file with Glide.
 * If the file is absent, it fetches the name from the server's HerRegistrasi folder with Picasso
 * into a PhotoLoadTarget. Every item also gets delete and preview listeners that carry this
 * adapter and the item position.
 */
package app.family.dependent;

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

public class PhotoAdapter extends RecyclerView.Adapter {
    public List<String> photos;
    /**
     * Set to the absolute path of whichever bound item last existed on disk. Each such bind
     * overwrites it, so it follows the last row drawn.
     */
    public String imagePath;

    public Context context;

    public PhotoAdapter(Context context, List<String> photos, int nrpPasangan) {
        this.photos = photos;
        this.context = context;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout masterLayout, deleteLayout;
        public ShimmerFrameLayout shimmerLayout;

        public PhotoViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.img_thumbnail);
            masterLayout = v.findViewById(R.id.rlt_master);
            deleteLayout = v.findViewById(R.id.rlt_hapus);
            shimmerLayout = v.findViewById(R.id.shmrf_foto);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        photoViewHolder.deleteLayout.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        // The path is whatever appendPublicStoragePath put in the builder, then a separator, the
        // fixed subfolder and the file name.
        String path = builder.append(File.separator).append("1Acme/HR/").append(photos.get(position)).toString();

        File file = new File(path);
        if (file.exists()) {
            imagePath = file.getAbsolutePath();
            // load the locally stored photo into the thumbnail
            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(context).asDrawable().load(file);
            requestBuilder.into(photoViewHolder.thumbnail);
        } else {
            PhotoLoadTarget target = new PhotoLoadTarget(this, position, photoViewHolder);
            Picasso.with(context).load(ServerConfig.fileBaseUrl + "HerRegistrasi/" + photos.get(position)).into(target);
            // Picasso keeps only weak references to Target objects, so storing the target as the
            // view's tag keeps it alive until the image arrives.
            photoViewHolder.thumbnail.setTag(target);
        }

        // Listeners are rebuilt on every bind so the position they carry matches the row this
        // recycled holder now shows.
        photoViewHolder.deleteLayout.setOnClickListener(new DeletePhotoListener(this, position));
        photoViewHolder.masterLayout.setOnClickListener(new PreviewPhotoListener(this, position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.temp_rv_prm_foto, viewGroup, false);
        return new PhotoViewHolder(v);
    }

}
