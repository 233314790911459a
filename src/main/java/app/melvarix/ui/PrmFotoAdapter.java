/*
 * RecyclerView adapter that shows one photo per file name, preferring a local copy and downloading
 * it otherwise. Each bind looks for the name in a fixed subfolder of the public Pictures
 * directory. An existing file is loaded with Glide. A missing one is fetched with Picasso from the
 * file server's UploadFPT folder into a BitmapSaveTarget. Every row also gets an
 * ImagePreviewClickListener built with this adapter and its position.
 */
package app.melvarix.ui;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.onepama.melvarix.R;

import java.io.File;
import java.util.List;

public class PrmFotoAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten on each bind that finds a local file, so it holds the path of whichever existing
     * photo was bound last.
     */
    public String filePath;
    public List<String> fileNames;
    public Context context;
    public int viewType;

    public PrmFotoAdapter(Context context, List<String> fileNames, final int viewType, int jumlahComment) {
        this.fileNames = fileNames;
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // fileNames must not be null. The adapter keeps the caller's list itself, so later changes
        // to it show only after a notify call.
        return fileNames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a PhotoViewHolder.
        PhotoViewHolder myViewHolder = (PhotoViewHolder) viewHolder;
 
        // Every branch, the default included, hides the delete layout, so viewType has no visible
        // effect in this method.
        switch (viewType) {
            case 0 :
                myViewHolder.deleteLayout.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                myViewHolder.deleteLayout.setVisibility(View.GONE);
                break;
            default:
                myViewHolder.deleteLayout.setVisibility(View.GONE);
        }
        
        StringBuilder path = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES,path);
        
        // For a name like a.jpg the path is the Pictures directory, a separator, the fixed
        // subfolder and then a.jpg.
        File file = new File(path.append(File.separator).append("1Pama/PRM/").append(fileNames.get(position)).toString());
        
        if(file.exists()){
            filePath = file.getAbsolutePath();
            // load the local file as the request's model and show it in the thumbnail
            com.bumptech.glide.Glide.with(context).load(file).into(myViewHolder.thumbnail);
        } else {
            // Downloads from UploadFPT on the file server; the target gets the position and holder
            // so it can fill this row when loading ends.
            // The download target (PrmFotoDownloadTarget, in no file) is BitmapSaveTarget, which saves the photo
            // there and shows it; ImageLoader is Picasso.
            BitmapSaveTarget saveOnExternalStorage = new BitmapSaveTarget(this, position, myViewHolder);

            com.squareup.picasso.Picasso.with(context).load(ServerConfig.fileBaseUrl + "UploadFPT/" + fileNames.get(position)).into(saveOnExternalStorage);
            // Picasso keeps only a weak reference to a Target, so storing it as the view's tag
            // keeps it alive until loading ends.
            myViewHolder.thumbnail.setTag(saveOnExternalStorage);
        }

        myViewHolder.masterLayout.setOnClickListener(new ImagePreviewClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.temp_rv_prm_foto_melvarix,parent,false);
        return new PhotoViewHolder(view);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout masterLayout;
        public RelativeLayout deleteLayout;
        public ShimmerFrameLayout shimmerFrame;

        public PhotoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_thumbnail);
            masterLayout = view.findViewById(R.id.rlt_master);
            deleteLayout = view.findViewById(R.id.rlt_hapus);
            shimmerFrame = view.findViewById(R.id.shmrf_foto);
        }
    }
}
