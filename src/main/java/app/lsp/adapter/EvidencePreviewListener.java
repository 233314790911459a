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
 * An evidence row's preview button, as PreviewClickListener opens a document: a PDF goes to an external
 * viewer, any other file to the in-app image preview with the caller's token.
 */
public class EvidencePreviewListener implements View.OnClickListener {
    public final EvidenceAdapter adapter;
    public final EvidenceAdapter.EvidenceViewHolder holder;

    public EvidencePreviewListener(EvidenceAdapter adapter, EvidenceAdapter.EvidenceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String path = adapter.items.get(holder.getAdapterPosition()).getPath();
        if (path.toLowerCase().endsWith(".pdf")) {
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
