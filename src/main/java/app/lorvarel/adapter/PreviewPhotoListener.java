package app.lorvarel.adapter;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.text.ViewUtils;
import com.calnovik.onepama.PreviewImage;

import java.io.File;

public class PreviewPhotoListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    public final int position;

    public PreviewPhotoListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        String myPath = pathBuilder
                .append(File.separator).append("1Pama/PRM/").append(adapter.paths.get(position)).toString();

        File file = new File(myPath);
        if (file.exists()) {
            // Updated just before use, so the extra below carries this row's file and not an
            // earlier one.
            adapter.currentPath = file.getAbsolutePath();

            Intent intent = new Intent(adapter.context, PreviewImage.class);
            ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), adapter.currentPath, intent, "urls");
            intent.putExtra("header", "Preview");
            adapter.context.startActivity(intent);
        }
    }
}
