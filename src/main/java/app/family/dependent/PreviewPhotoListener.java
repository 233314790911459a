package app.family.dependent;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;

import java.io.File;

public class PreviewPhotoListener implements View.OnClickListener {
    public final PhotoAdapter owner;
    public final int position;

    public PreviewPhotoListener(PhotoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        StringBuilder sb = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, sb);
        File file = new File(sb.append(File.separator).append("1Portal/HR/").append(owner.photos.get(position)).toString());
        // The file exists only after it has been saved locally, so a tap before that has no
        // effect.
        if (file.exists()) {
            owner.imagePath = file.getAbsolutePath();

            Intent intent = new Intent(owner.context, ImageViewBanner.class);
            ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), owner.imagePath, intent, "urls");
            intent.putExtra("header", "Preview");
            owner.context.startActivity(intent);
        }
    }
}
