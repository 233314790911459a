package app.feature.maintenance.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.omp.activity.ActAction;
import com.calnovik.omp.activity.FUIAction;
import com.calnovik.omp.activity.ImagePreview;
import com.calnovik.omp.activity.ReadyRFU;
import com.calnovik.onepama.omp.R;

import java.io.File;
import java.util.List;

import app.callbacks.ServerConfig;
import app.text.ViewUtils;

/**
 * The photo strip of the OMP action screens (ActAction "actv_action", FUIAction "fui_action",
 * ReadyRFU "jsa_action"): each entry is a file name under Pictures/1Pama/OMP or a name already on
 * the file server; a tap opens ImagePreview, the cross removes the photo from the screen's list.
 */
public class MbaListAdapter extends RecyclerView.Adapter<MbaListAdapter.PhotoViewHolder> {

    public final Context context;
    public final List<String> photoPaths;
    public final String source;

    public MbaListAdapter(Context context, List<String> photoPaths, String source) {
        this.context = context;
        this.photoPaths = photoPaths;
        this.source = source;
    }

    /** The local copy of a photo when it exists, else its address on the file server. */
    public String location(int position) {
        String name = photoPaths.get(position);
        File file = new File(ActAction.getImagePath(), name.substring(name.lastIndexOf('/') + 1));
        if (file.exists()) return file.getAbsolutePath();
        return name.startsWith("http") ? name : ServerConfig.fileBaseUrl + "UploadFile/Maintenance/" + name;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_foto_omp, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        Glide.with(context).load(location(position)).into(holder.thumbnail);
        holder.master.setOnClickListener(v -> {
            Intent preview = new Intent(context, ImagePreview.class);
            preview.putExtra("header", photoPaths.get(holder.getAdapterPosition()));
            preview.putExtra("urls", location(holder.getAdapterPosition()));
            context.startActivity(preview);
        });
        holder.delete.setOnClickListener(v -> {
            photoPaths.remove(holder.getAdapterPosition());
            notifyDataSetChanged();
            if ("actv_action".equals(source) && context instanceof ActAction) ((ActAction) context).no_data_foto();
            else if ("fui_action".equals(source) && context instanceof FUIAction) ((FUIAction) context).no_data_foto();
            else if ("jsa_action".equals(source) && context instanceof ReadyRFU) ((ReadyRFU) context).no_data_foto();
        });
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout master;
        public final ImageView thumbnail, delete;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            master = itemView.findViewById(R.id.rlt_master);
            thumbnail = itemView.findViewById(R.id.img_thumbnail);
            delete = itemView.findViewById(R.id.img_hapus);
        }
    }
}
