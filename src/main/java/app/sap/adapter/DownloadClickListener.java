package app.sap.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsHrDocument;

import app.util.ApiContainer;

import java.io.File;

/**
 * A high-risk document's download button (DocumentAdapter): a copy already in the Downloads folder
 * opens in a viewer app; otherwise the document's address on the file server (urlFileUrl with the
 * hex-encoded path, as the SAP video and file links build it) is handed to the viewer.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;

    public DownloadClickListener(DocumentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClsHrDocument document = adapter.documents.get(position);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), document.getNama_file());
        if (file.exists()) {
            DocumentAdapter.openFile(adapter, file);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceSAP.urlFileUrl + ApiContainer.toHexString(document.getLink_path())));
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ApiContainer.showTitledDialog(adapter.context, "Info", "Tidak ada aplikasi untuk membuka dokumen ini");
        }
    }
}
