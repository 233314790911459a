package app.zalvevia.adapter;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;

import app.text.ViewUtils;

import java.io.File;

public class EvidencePreviewListener implements View.OnClickListener {

    public final EvidencePhotoAdapter adapter;
    public final String fileName;

    public EvidencePreviewListener(EvidencePhotoAdapter _adapter, String _fileName) {
        adapter = _adapter;
        fileName = _fileName;
    }

    @Override
    public void onClick(View v) {
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        // Rebuilt from the file name using the same folder as the adapter and EvidenceSaveTarget.
        String path = builder.append(File.separator)
                .append("1Contoso/SuratTugas/").append(fileName).toString();

        File file = new File(path);
        if(file.exists()) {
            adapter.currentPath = file.getAbsolutePath();
            Intent intent = new Intent(adapter.context, ImageViewBanner.class);
            ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), adapter.currentPath, intent, "urls");
            intent.putExtra("header", "Preview");
            adapter.context.startActivity(intent);
        }
    }
}
