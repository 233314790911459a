/*
 * Click handler for one PrmFotoAdapter row that opens ImageViewBannerMelvarix on the locally saved
 * photo. It rebuilds the path that BitmapSaveTarget writes to. Only when that file exists does it
 * store the path in adapter.filePath and start the viewer; otherwise the click does nothing.
 */
package app.melvarix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.calnovik.melvarix.activity.ImageViewBannerMelvarix;

import java.io.File;

import app.text.ViewUtils;

final class ImagePreviewClickListener
        implements View.OnClickListener {
    private final PrmFotoAdapter adapter;
    private final int position;

    ImagePreviewClickListener(PrmFotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(
                Environment.DIRECTORY_PICTURES,
                builder
        );

        // The folder suffix and file name match BitmapSaveTarget, so a preview opens only after
        // the row's image has been saved.
        final String filePath = builder.append(File.separator)
                .append("1Pama/PRM/").append(adapter.fileNames.get(position))
                .toString();

        final File file = new File(filePath);
        if (file.exists()) {
            adapter.filePath = file.getAbsolutePath();
            final Context context = adapter.context;
            final Intent intent = new Intent(context,
                    ImageViewBannerMelvarix.class);
            ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"),
                    adapter.filePath, intent, "urls");
            intent.putExtra("header", "Preview");
            adapter.context.startActivity(intent);
        }
    }
}
