/*
 * Shows read-only thumbnails for a list of declaration evidence paths, using a shared public
 * pictures subfolder as a local cache. On bind, a file named after the last path segment is looked
 * up there. If it is present it is drawn with Glide; otherwise Picasso downloads it into a
 * DeklarasiSaveTarget, which writes it to that folder and then shows it. A tap goes to
 * PhotoPreviewListener, which previews only files already on disk. The currentPath field is
 * written by the bind, the save target and the preview listener, so it holds whichever path was
 * set last.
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
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidencePath;
import com.calnovik.onepama.general.R;

import app.callbacks.ServerConfig;
import com.squareup.picasso.Picasso;
import app.text.ViewUtils;

import java.io.File;
import java.util.List;

public class DeklarasiPhotoAdapter extends RecyclerView.Adapter {
    public List<ClsDeklarasiEvidencePath> paths;
    /**
     * Last absolute file path set by a bind, a finished download or a preview tap; it is not tied
     * to any one row.
     */
    public String currentPath;

    public Context context;

    public DeklarasiPhotoAdapter(Context _context, List<ClsDeklarasiEvidencePath> _paths) {
        paths = _paths;
        context = _context;
    }
    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhotoViewHolder _holder = (PhotoViewHolder) holder;

        // The layout is shared with EvidencePhotoAdapter, which wires a delete button; rows here
        // cannot be deleted, so it is hidden on every bind.
        _holder.deleteLayout.setVisibility(View.GONE);

        // Cancel a download still pending for the row this holder showed before.
        Object previousTarget = _holder.thumbnail.getTag();
        if (previousTarget instanceof DeklarasiSaveTarget) {
            Picasso.with(context).cancelRequest((DeklarasiSaveTarget) previousTarget);
            _holder.thumbnail.setTag(null);
        }

        // Takes the text after the last '/', e.g. "evidence/a1/photo1.jpg" gives "photo1.jpg". A
        // path without '/' is used whole, since lastIndexOf returns -1 and the start index becomes
        // 0.
        String fileName = paths.get(position).getPATH().substring(paths.get(position).getPATH().lastIndexOf('/') + 1);
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        // This folder must match the one DeklarasiSaveTarget writes to and PhotoPreviewListener
        // reads, or cached files are never found.
        String path = builder
                .append(File.separator).append("1Contoso/SuratTugas/")
                .append(fileName).toString();

        File existingImage = new File(path);

        if(existingImage.exists()) {
            currentPath = existingImage.getAbsolutePath();
            // request builder: set the cached file as model, then load it into the thumbnail
            com.bumptech.glide.Glide.with(context).load(existingImage).into(_holder.thumbnail);
        } else {
            DeklarasiSaveTarget st = new DeklarasiSaveTarget(this, fileName, _holder);

            // The URL uses the full server path, but the cache key is only the file name, so two
            // server paths ending in the same name share one cached file.
            Picasso.with(context)
                    .load(ServerConfig.ApiUrls.evidenceUrl + paths.get(position).getPATH())
                    .into(st);

            // Picasso keeps only a weak reference to a Target, so the tag keeps it alive until it
            // finishes and lets the next bind of this holder cancel it.
            _holder.thumbnail.setTag(st);
        }

        // The preview is keyed by file name, not by position.
        _holder.masterLayout.setOnClickListener(new PhotoPreviewListener(this, fileName));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_deklarasi_foto, parent, false));
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout masterLayout;
        public RelativeLayout deleteLayout;
        public ShimmerFrameLayout shimmerLayout;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.img_thumbnail);
            masterLayout = itemView.findViewById(R.id.rlt_master);
            deleteLayout = itemView.findViewById(R.id.rlt_hapus);
            shimmerLayout = itemView.findViewById(R.id.shmrf_foto);
        }
    }
}
