package app.lsp.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

/**
 * A requirement row's file icon (BasicRequirementAdapter, shown when a file was uploaded), as
 * EvidencePreviewListener opens a document: a PDF (is_pdf 1) goes to an external viewer, a picture
 * to the in-app image preview with the caller's token.
 */
public class BasicRequirementFileListener implements View.OnClickListener {
    public final BasicRequirementAdapter adapter;
    public final int position;

    public BasicRequirementFileListener(BasicRequirementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String path = adapter.items.get(position).getFile_path();
        if (adapter.items.get(position).getIs_pdf() == 1) {
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(Uri.parse(path), "application/pdf");
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                adapter.context.startActivity(Intent.createChooser(pdfIntent, "Open PDF using"));
            } catch (ActivityNotFoundException ex) {
                new SnackbarHelper(adapter.context, "Tidak ada aplikasi untuk membuka file pdf", "merah");
            }
        } else {
            Intent intent = new Intent(adapter.context, PreviewImage.class);
            StringBuilder imagePath = new StringBuilder().append(path).append("?token=");
            ViewUtils.putSecureExtra(new SecurePreferences(adapter.context), "token", imagePath, intent, "urls");
            intent.putExtra("header", "Preview");
            adapter.context.startActivity(intent);
        }
    }
}
