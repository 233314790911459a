package app.mapping.adapter2;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;

import java.io.File;

public class PhotoPreviewListener implements View.OnClickListener {
    public final PrmPhotoAdapter owner;
    public final int position;

    public PhotoPreviewListener(PrmPhotoAdapter photoAdapter, int position) {
        this.owner = photoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final StringBuilder imgUri = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, imgUri);
        // This path must stay the same as the directory used by PhotoSaveTarget and
        // PhotoDeleteListener, or the preview finds no file.
        imgUri.append(File.separator).append("1App/PRM/").append(owner.photoNames.get(position));
        final File imgFile = new File(imgUri.toString());
        if (imgFile.exists()) {
            owner.lastSavedPath = imgFile.getAbsolutePath();
            final Context context = owner.context;
            Intent intent = new Intent(context, ImageViewBanner.class);
            ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), owner.lastSavedPath, intent, "urls");
            intent.putExtra("header", "Preview");
            owner.context.startActivity(intent);
        }
    }
}
