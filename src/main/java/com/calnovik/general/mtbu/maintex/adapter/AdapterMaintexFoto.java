/*
 * Shows maintenance photo thumbnails, given a list of file names, with preview and delete actions
 * on each. A row first looks for the file in the PRM folder under the public Pictures directory
 * and shows it with Glide. If the file is missing, Picasso downloads it from the report server,
 * saves it there as a JPEG and then shows it. The row's view tag records the download that
 * currently owns the row, so late results for recycled rows are dropped. Deleting from the new
 * maintenance screen also edits that screen's photo list through its static instance.
 */
package com.calnovik.general.mtbu.maintex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.mtbu.maintex.activity.MaintexNewMaintenance;
import com.calnovik.onepama.R;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class AdapterMaintexFoto extends RecyclerView.Adapter<AdapterMaintexFoto.ViewHolder> {

    public Context context;
    public List<String> list;
    /**
     * Shared across all rows, so it holds the path of whichever photo was bound, saved or tapped
     * last.
     */
    public String PhotoPath;
    public String PhotoPathOri;
    /**
     * A `type_photo` of 1 shows the delete button at first. A `type_activity` of 2 hides it and
     * any other value shows it. A `type_activity` of 1 also removes the photo from the new
     * maintenance screen on delete.
     */
    public int type_photo, type_activity;

    public AdapterMaintexFoto(Context context, List<String> list, int type_photo,int type_activity) {
        this.list = list;
        this.context = context;
        this.type_photo = type_photo;
        this.type_activity = type_activity;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public AdapterMaintexFoto.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.temp_rv_prm_foto, parent, false);
        return new AdapterMaintexFoto.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterMaintexFoto.ViewHolder holder, final int position) {

        // This visibility is only provisional. The `type_activity` check later in this method sets
        // the final state.
        if(type_photo == 1){
            holder.rlt_hapus.setVisibility(View.VISIBLE);
        }else{
            holder.rlt_hapus.setVisibility(View.GONE);
        }

        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        // For a file name "a.jpg" this gives the public Pictures path, then the PRM folder, then
        // "a.jpg". The download step saves to the same place.
        final String photopath = builder
                .append(File.separator)
                .append("1Pama/PRM/").append(list.get(position)).toString();
        final File file = new File(photopath);

        if(file.exists()){
            PhotoPath = file.getAbsolutePath();
            // Clearing the tag makes any download still pending for a recycled row fail its
            // ownership check, so it cannot overwrite this local image.
            holder.itemView.setTag(null);
            // load the local file straight into the thumbnail
            com.bumptech.glide.Glide.with(context).load(file).into(holder.img_thumbnail);
        }else{
            // Download callback: onBitmapLoaded saves the bitmap as a JPEG at quality 50 under the same name
            // and then shows the saved file. onPrepareLoad shows the shimmer while loading, and the error
            // handler shows the broken-image icon.
            Target mTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    try {
                        Log.i("Targets", "Loaded");

                        File mediaStorage= new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).
                                getAbsolutePath() +
                                File.separator + "1Pama/PRM/");

                        if(!mediaStorage.exists()) {
                            mediaStorage.mkdirs();
                        }

                        // Create a media file name
                        File mediaFile = new File(mediaStorage, list.get(position));
                        // The bitmap is saved even if the row now belongs to another item. The
                        // next bind then finds the file locally.
                        FileOutputStream fos = new FileOutputStream(mediaFile);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        PhotoPath = mediaFile.getAbsolutePath();
                        // Updates the view only if this download still owns the row. Otherwise the
                        // row was rebound while the download ran.
                        if (holder.itemView.getTag() != this) return;

                        Picasso.with(context).load(mediaFile).into(holder.img_thumbnail, null);

                        holder.shmrf_foto.setVisibility(View.GONE);
                    } catch (Exception e) {
                        if (holder.itemView.getTag() != this) return;
                        holder.shmrf_foto.setVisibility(View.GONE);
                        holder.img_thumbnail.setImageResource(R.drawable.ic_broken_image);
                    }
                }

                @Override
                public void onPrepareLoad(Drawable drawableOrNull) {
                    holder.shmrf_foto.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    if (holder.itemView.getTag() != this) return;
                    holder.shmrf_foto.setVisibility(View.GONE);
                    holder.img_thumbnail.setImageResource(R.drawable.ic_broken_image);
                }
            };
            // Downloads use the same file name on the server under "UploadPRM/".
            String url = ServerConfig.reportUrl + "UploadPRM/" + list.get(position);
            // The tag is set before the load starts, because the callbacks compare against it. It
            // also keeps a reference to the download callback from the row view.
            holder.itemView.setTag(mTarget);
            Picasso.with(context).load(url).into(mTarget);
        }

        // This check runs last, so `type_activity` overrides the `type_photo` choice made above.
        if(type_activity == 2){
            holder.rlt_hapus.setVisibility(View.GONE);
        }else{
            holder.rlt_hapus.setVisibility(View.VISIBLE);
        }

        holder.rlt_hapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes two copies: the one in the app-specific Pictures folder, whose path goes
                // to `deleteFileReturn`, and the one in the public PRM folder. The public path is
                // built onto the builder that `deleteFileReturn` returns.
                StringBuilder deleteFile = ViewUtils.deleteFileReturn(context
                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+list.get(position));
                ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, deleteFile);
                ViewUtils.deleteFile(deleteFile
                        .append(File.separator).append("1Pama/PRM/").append(list.get(position)).toString());

                // Only for `type_activity` 1: removes the entry from the screen's own list,
                // redraws, and lets the screen update its empty-list state. The shared static
                // instance must be set at this point.
                if(type_activity == 1){
                    MaintexNewMaintenance.instance.list_foto.remove(position);
                    MaintexNewMaintenance.instance.adapterPRMFoto.notifyDataSetChanged();
                    MaintexNewMaintenance.instance.no_data_foto();
                }
            }
        });

        holder.rlt_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder pathBuilder = new StringBuilder();
                ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
                String photopath = pathBuilder
                        .append(File.separator)
                        .append("1Pama/PRM/")
                        .append(list.get(position)).toString();
                File file = new File(photopath);
                if(file.exists()) {
                    PhotoPath = file.getAbsolutePath();
                    Intent dispatch = new Intent(context, ImageViewBanner.class);
                    ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"),
                            PhotoPath, dispatch, "urls");
                    dispatch.putExtra("header","Preview");
                    context.startActivity(dispatch);
                }
            }
        });
    }

    /**
     * Holds the thumbnail, the row container, the delete button and the loading shimmer. The view
     * IDs resolve through the general module's R class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumbnail;
        public RelativeLayout rlt_master;
        public RelativeLayout rlt_hapus;
        public ShimmerFrameLayout shmrf_foto;

        public ViewHolder(View itemView) {
            super(itemView);
            img_thumbnail = itemView.findViewById(com.calnovik.onepama.general.R.id.img_thumbnail);
            rlt_master = itemView.findViewById(com.calnovik.onepama.general.R.id.rlt_master);
            rlt_hapus = itemView.findViewById(com.calnovik.onepama.general.R.id.rlt_hapus);
            shmrf_foto = itemView.findViewById(com.calnovik.onepama.general.R.id.shmrf_foto);
        }
    }
}
