/*
 * Shows evidence thumbnails with per-row delete and preview, caching each image in a shared public
 * pictures subfolder. Binding looks for a cached file named after the path's last segment. If it
 * is found it is drawn with Glide; if not, Picasso downloads it into an EvidenceSaveTarget that
 * saves the file and then shows it. PhotoDeleteListener removes the row and its files, and
 * EvidencePreviewListener opens the cached file. currentPath is written by binding, the save
 * target and the preview listener, so it reflects only the latest of these.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.onepama.general.R;

import app.callbacks.ServerConfig;
import com.squareup.picasso.Picasso;
import app.text.ViewUtils;

import java.io.File;
import java.util.List;

public class EvidencePhotoAdapter extends RecyclerView.Adapter {
    /**
     * Server-relative paths; PhotoDeleteListener's position indexes this same order.
     */
    public List<String> paths;
    public String currentPath;

    public Context context;

    public EvidencePhotoAdapter(Context _context, List<String> _paths) {
        paths = _paths;
        context = _context;
    }
    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EvidenceViewHolder _holder = (EvidenceViewHolder) holder;

        // Cancel a download still pending for the row this holder showed before.
        Object previousTarget = _holder.thumbnail.getTag();
        if (previousTarget instanceof EvidenceSaveTarget) {
            Picasso.with(context).cancelRequest((EvidenceSaveTarget) previousTarget);
            _holder.thumbnail.setTag(null);
        }

        // Takes the text after the last '/', e.g. "evidence/b2/photo2.jpg" gives "photo2.jpg"; a
        // path without '/' is used whole.
        String fileName = paths.get(position).substring(paths.get(position).lastIndexOf('/') + 1);
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        // Must stay the same folder that EvidenceSaveTarget writes to and that the delete and
        // preview listeners use.
        String path = builder
                .append(File.separator).append("1Contoso/SuratTugas/")
                .append(fileName).toString();

        File existingImage = new File(path);

        if (existingImage.exists()) {
            currentPath = existingImage.getAbsolutePath();
            // request builder: set the cached file as model, then load it into the thumbnail
            com.bumptech.glide.Glide.with(context).load(existingImage).into(_holder.thumbnail);
        } else {
            EvidenceSaveTarget st = new EvidenceSaveTarget(this, fileName, _holder);

            Picasso.with(context)
                    .load(ServerConfig.ApiUrls.evidenceUrl + paths.get(position))
                    .into(st);

            // The tag holds the target strongly, since Picasso keeps Targets only weakly, and lets
            // a later bind of this holder cancel it.
            _holder.thumbnail.setTag(st);
        }

        // Position is captured at bind time. After a delete, notifyDataSetChanged rebinds the
        // rows, so the remaining listeners get their new positions.
        _holder.deleteLayout.setOnClickListener(new PhotoDeleteListener(this, fileName, position));
        _holder.masterLayout.setOnClickListener(new EvidencePreviewListener(this, fileName));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvidenceViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_deklarasi_foto, parent, false));
    }

    public class EvidenceViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout masterLayout;
        public RelativeLayout deleteLayout;
        public ShimmerFrameLayout shimmerLayout;

        public EvidenceViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.img_thumbnail);
            masterLayout = itemView.findViewById(R.id.rlt_master);
            deleteLayout = itemView.findViewById(R.id.rlt_hapus);
            shimmerLayout = itemView.findViewById(R.id.shmrf_foto);
        }
    }
}
