/*
 * Shows thumbnails for a list of photo file names. Each is read from a fixed folder under the
 * public Pictures directory when the file is there, and otherwise downloaded with Picasso from the
 * server's UploadPRM path and saved there as JPEG. type_photo decides whether the delete button
 * shows. type_activity picks which activity photo list a delete removes from, reached through the
 * static instance fields of WoiCreateWOActivity or WoiActionDataActivity. Tapping a row opens
 * ImageViewBanner, but only once the file exists locally. PhotoPath is shared by all rows and
 * holds whichever path was set last.
 */
package com.calnovik.general.mtbu.woi.adapter;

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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.mtbu.woi.activity.WoiActionDataActivity;
import com.calnovik.general.mtbu.woi.activity.WoiCreateWOActivity;
import com.calnovik.onepama.R;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class AdapterWoiFoto extends RecyclerView.Adapter<AdapterWoiFoto.ViewHolder> {

    public Context context;
    /**
     * Entries are file names, used both as the local file name and as the last segment of the
     * download URL.
     */
    public List<String> list;
    /**
     * Only values 1 and 2 show the delete button.
     */
    public int type_photo;
    /**
     * 1 targets WoiCreateWOActivity.list_foto, 2 targets WoiActionDataActivity.list_foto and 3
     * targets WoiActionDataActivity.list_foto_cr; any other value makes delete remove no list
     * entry.
     */
    public int type_activity;
    public String PhotoPath, PhotoPathOri;

    public AdapterWoiFoto(Context context, List<String> list, int type_photo, int type_activity){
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
    public void onBindViewHolder(AdapterWoiFoto.ViewHolder holder, final int position) {
        if(type_photo == 1 || type_photo == 2){
            holder.rlt_hapus.setVisibility(View.VISIBLE);
        }
        else{
            holder.rlt_hapus.setVisibility(View.GONE);
        }
        // The local path is the public Pictures directory, a separator, the fixed subfolder, and
        // the name; for example, name "a.jpg" gives <Pictures>/<subfolder>/a.jpg.
        StringBuilder mediaStorageDir = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, mediaStorageDir);
        mediaStorageDir.append(File.separator).append("1Pama/PRM/").append(list.get(position));
        File mediaFile = new File(mediaStorageDir.toString());
        if (mediaFile.exists()){
            PhotoPath =  mediaFile.getAbsolutePath();
            // A local copy exists, so Glide shows it straight from disk and no download starts.
            Glide.with(context).load(mediaFile).into(holder.img_thumbnail);
        }
        else {
        // No local copy exists: this Target saves the downloaded bitmap first and then shows the
        // saved file.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    Log.i("Targets", "Loaded");
                    //Create the directories if they don't exist
                    File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), File.separator + "1Pama/PRM/");
                    if (!root.exists())
                        root.mkdirs();
                    File newsFile = new File(root, list.get(position));
                    FileOutputStream outputStream = new FileOutputStream(newsFile);
                    // JPEG at quality 50; an existing file with the same name is overwritten.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    PhotoPath =  newsFile.getAbsolutePath();
                    // The thumbnail is loaded from the saved file, so what is shown is the
                    // compressed copy.
                    Picasso.with(context).load(newsFile).into(holder.img_thumbnail, null);
                    holder.shmrf_foto.setVisibility(View.GONE);
                }catch (Exception e){
                    holder.shmrf_foto.setVisibility(View.GONE);
                    holder.img_thumbnail.setImageResource(R.drawable.ic_broken_image);}
            }
            @Override
            public void onPrepareLoad(Drawable drawable) {
                // The shimmer placeholder stays visible while the download is pending.
                holder.shmrf_foto.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                holder.shmrf_foto.setVisibility(View.GONE);
                holder.img_thumbnail.setImageResource(R.drawable.ic_broken_image);
            }
        };
        // Download URL is ApiUrls.fileBaseUrl + "UploadPRM/" + name.
        Picasso.with(context)
                .load(ApiUrls.fileBaseUrl+"UploadPRM/"+list.get(position))
                .into(target);

            // Picasso keeps only a weak reference to a Target, so holding it as the view's tag
            // keeps it alive until the callback runs.
            holder.img_thumbnail.setTag(target);
        }

            holder.rlt_hapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two paths go to the ViewUtils delete helpers: one under the app's own external
                // Pictures directory, and the public path built the same way as in binding.
                StringBuilder mediaStorageFOli = ViewUtils.deleteFileReturn(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + list.get(position));
                ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, mediaStorageFOli);
                ViewUtils.deleteFile(mediaStorageFOli.append(File.separator).append("1Pama/PRM/").append(list.get(position)).toString());
                // The position captured at bind time is removed from the chosen activity's list.
                // That activity's photo adapter is then fully redrawn and its empty-state check is
                // called.
                if (type_activity == 1) {
                    WoiCreateWOActivity.instance.list_foto.remove(position);
                    WoiCreateWOActivity.instance.adapterWoiFoto.notifyDataSetChanged();
                    WoiCreateWOActivity.instance.no_data_foto();
                } else if (type_activity == 2) {
                    WoiActionDataActivity.instance.list_foto.remove(position);
                    WoiActionDataActivity.instance.adapterWoiFoto.notifyDataSetChanged();
                    WoiActionDataActivity.instance.no_data_foto();
                } else if (type_activity == 3) {
                    WoiActionDataActivity.instance.list_foto_cr.remove(position);
                    WoiActionDataActivity.instance.adapterWoiFoto_cr.notifyDataSetChanged();
                    WoiActionDataActivity.instance.no_data_foto_cr();
                }
            }
        });
        holder.rlt_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is rebuilt at click time, so a file downloaded after this row was bound
                // is still found.
                StringBuilder mediaStorageDir = new StringBuilder();
                ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, mediaStorageDir);
                mediaStorageDir.append(File.separator).append("1Pama/PRM/").append(list.get(position));
                File mediaFile = new File(mediaStorageDir.toString());
                if (mediaFile.exists()){
                    PhotoPath =  mediaFile.getAbsolutePath();
                    Intent imageIntent = new Intent(context, ImageViewBanner.class);
                    ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), PhotoPath, imageIntent, "urls");
                    imageIntent.putExtra("header", "Preview");
                    context.startActivity(imageIntent);
                }
            }
        });
    }

    @Override
    public AdapterWoiFoto.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout comes from the general module's R, and must contain the four views the
        // holder looks up.
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.temp_rv_prm_foto, parent, false);
        return new AdapterWoiFoto.ViewHolder(view);
    }


    //This is used to cache every view contained in each row
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlt_master, rlt_hapus;
        public ImageView img_thumbnail;
        public ShimmerFrameLayout shmrf_foto;

        public ViewHolder(View view) {
            super(view);
            img_thumbnail = view.findViewById(com.calnovik.onepama.general.R.id.img_thumbnail);
            rlt_master = view.findViewById(com.calnovik.onepama.general.R.id.rlt_master);
            rlt_hapus = view.findViewById(com.calnovik.onepama.general.R.id.rlt_hapus);
            shmrf_foto = view.findViewById(com.calnovik.onepama.general.R.id.shmrf_foto);
        }
    }
}
