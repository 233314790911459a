/*
 * Opens the tapped photo in ImageViewBanner with a Preview header, but only when its copy under
 * public Pictures at 1Acme/APDOL/ exists; otherwise the tap does nothing.
 */
package quanenia.ui;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;

import app.text.ViewUtils;

import java.io.File;

public class PhotoPreviewListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    public final int position;

    public PhotoPreviewListener(PhotoAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        File imagePath=new File(builder
                .append(File.separator).append("1Acme/APDOL/").append(adapter.paths.get(position)).toString());
        if(imagePath.exists()){
            adapter.currentPath = imagePath.getAbsolutePath();
            Intent i = new Intent(adapter.context, ImageViewBanner.class);
            ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), adapter.currentPath, i, "urls");
            i.putExtra("header","Preview");
            adapter.context.startActivity(i);
        }
    }
}
