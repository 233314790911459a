/*
 * Opens an evidence row by its type. Images go to PreviewImage, pdf files go to WebviewMaster
 * through the docs viewer URL, and any other type is shown in an AnswerDialog with the raw URL.
 * For images the local copy under the Pictures directory plus adapter.folderPath is used when it
 * exists, with the remote URL from the adapter's list as the fallback. Both intents carry a
 * "header" title and a "urls" extra.
 */
package app.reporting.adapter;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.WebviewMaster;

import app.auth.account.AnswerDialog;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;

import java.io.File;

public class EvidenceOpenListener implements View.OnClickListener {
    public final EvidenceAdapter adapter;
    public final String extension;
    public final String fileName;
    public final int position;

    public EvidenceOpenListener(EvidenceAdapter adapter, String extension, String fileName, int position) {
        this.adapter = adapter;
        this.extension = extension;
        this.fileName = fileName;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png")) {
            StringBuilder path = new StringBuilder(); ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, path);
            path.append(adapter.folderPath);
            path.append(fileName);
            String filePath = path.toString();
            File file = new File(filePath);

            Intent intent = new Intent(adapter.context, PreviewImage.class);
            intent.putExtra("header", fileName);
            if (file.exists()) {
                adapter.filePath = file.getAbsolutePath();
                ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"), adapter.filePath, intent, "urls");
            } else {
                intent.putExtra("urls", adapter.urls.get(position));
            }

            adapter.context.startActivity(intent);
        } else if (extension.equals("pdf")) {
            Intent intent = new Intent(adapter.context, WebviewMaster.class);
            // The pdf's remote URL is appended to ApiUrls.docsViewerUrl, so the web view loads the
            // document through that viewer.
            ViewUtils.appendToIntentExtra(new StringBuilder().append(ApiUrls.docsViewerUrl), adapter.urls.get(position), intent, "urls");
            intent.putExtra("header", "Preview");
            adapter.context.startActivity(intent);
        } else {
            // Types other than image and pdf get no preview screen; the dialog receives the URL
            // from the adapter's list as given.
            AnswerDialog answerDialog = new AnswerDialog();
            answerDialog.show(adapter.context, adapter.urls.get(position));
        }
    }
}
