/*
 * Opens the document of a DocumentAdapter row when its preview button is clicked. A path ending in
 * ".pdf" goes to an app chooser as a PDF view intent. Any other path opens PreviewImage with a
 * "Preview" header and a URL built from the path plus a token query.
 */
package app.lsp.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.auth.account.SnackbarHelper;

import com.calnovik.onepama.PreviewImage;

import app.text.ViewUtils;

public class PreviewClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;

    public PreviewClickListener(DocumentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The path, lowercased, must end with ".pdf" for this branch to run.
        if (adapter.items.get(position).getPath().toLowerCase().endsWith(".pdf")) {
            Uri uri = Uri.parse(adapter.items.get(position).getPath());

            // Create the intent.
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            // Set the data and type.
            pdfIntent.setDataAndType(uri, "application/pdf");
            // Set flags
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            String title = "Open PDF using";
            // Create intent to show the chooser dialog
            Intent chooser = Intent.createChooser(pdfIntent, title);

            // When no installed app accepts the intent, a red snackbar is shown instead.
            try {
                adapter.context.startActivity(chooser);
            } catch (ActivityNotFoundException ex) {
                new SnackbarHelper(adapter.context, "Tidak ada aplikasi untuk membuka file pdf", "merah");
            }
        } else {
            Intent intent = new Intent(adapter.context, PreviewImage.class);
            // The builder holds "<path>?token=" and goes to ViewUtils.putSecureExtra with the
            // adapter's prefs; the extra is put under "urls".
            StringBuilder image_path = new StringBuilder().append(adapter.items.get(position).getPath()).append("?token=");
            // adapter.prefs is set in onBindViewHolder, so it exists once the clicked row has been
            // bound.
            ViewUtils.putSecureExtra(adapter.prefs, "token", image_path, intent, "urls");
            intent.putExtra("header", "Preview");
            adapter.context.startActivity(intent);
        }
    }
}
