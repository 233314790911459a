/*
 * Shows photo thumbnails by file name. It prefers a copy under public Pictures at 1Acme/APDOL/;
 * otherwise it downloads the photo from the report server, and PhotoTarget saves it into that
 * folder before showing it. The type decides whether the delete button shows, and mode is passed
 * on to PhotoDeleteListener. Each bind builds a delete and a preview listener for the row's
 * position. Those listeners and PhotoTarget read and write the adapter's paths, context and
 * currentPath.
 */
package quanenia.ui;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.onepama.general.R;

import com.squareup.picasso.Picasso;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
    /**
     * Path of the most recently resolved local file; binding, previewing and downloading all
     * overwrite it, so it refers to whichever row set it last.
     */
    public String currentPath;
    public List<String> paths;
    public Context context;
    /**
     * Only 1 shows the delete button.
     */
    public int type;
    /**
     * Not read here; PhotoDeleteListener uses 1 or 2 to also drop the photo from the transaction
     * screen's list.
     */
    public int mode;

    public PhotoAdapter(Context context, List<String> paths, int type, int mode){
        this.paths = paths;
        this.context = context;
        this.type = type;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_quanenia_foto, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        if(type == 1){
            holder.deleteButton.setVisibility(View.VISIBLE);
        }else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        StringBuilder builder = new StringBuilder();
        // PhotoDeleteListener, PhotoPreviewListener and PhotoTarget build the same 1Acme/APDOL/
        // subfolder, so a change here must be made there too.
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        File imagePath=new File(builder
                .append(File.separator).append("1Acme/APDOL/").append(paths.get(position)).toString());
        if(imagePath.exists()){
                currentPath = imagePath.getAbsolutePath();
                Glide.with(context).asDrawable()
                        .load(imagePath)
                        .into(holder.thumbnail);
        }else{
            // Not stored locally yet: download it and let the target save it
            PhotoTarget target= new PhotoTarget(this, position, holder);
            Picasso.with(context)
                    .load(ApiUrls.reportUrl+"BRCB/"+paths.get(position))
                    .into(target);
        }
        holder.deleteButton.setOnClickListener(new PhotoDeleteListener(this, position));
        holder.container.setOnClickListener(new PhotoPreviewListener(this, position));
    }

   public class PhotoHolder extends RecyclerView.ViewHolder{

        public ImageView thumbnail;
        public RelativeLayout container, deleteButton;
        public ShimmerFrameLayout shimmer;

        public PhotoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_thumbnail);
            container =itemView.findViewById(R.id.rlt_master);
            deleteButton = itemView.findViewById(R.id.rlt_hapus);
            shimmer = itemView.findViewById(R.id.shmrf_foto);
        }
    }
}
