/*
 * Reacts to clicks on a slider page by looking up that page's URL in the adapter. A primary click
 * shows a non-PDF file in a full-screen image viewer, watermarked with the adapter's mode. A
 * secondary click opens a PDF file in an external app. For any one URL, only one of the two
 * handlers does anything.
 */
package app.lpi.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.ApiContainer;
import app.auth.account.ImageViewerDialog;
import app.caroline.listener.ViewClickListener;

public class ImageSliderClickListener implements ViewClickListener {
    public final ImageSliderAdapter slider;
    public final int position;

    public ImageSliderClickListener(ImageSliderAdapter slider, int position) {
        this.slider = slider;
        this.position = position;
    }

    @Override
    public void onPrimaryClick(View view) {
        String fileExt = ApiContainer.fileExtensionOrEmpty(slider.urls.get(position));
        if (!fileExt.equalsIgnoreCase(".pdf")) {
            ImageViewerDialog imageViewerDialog = new ImageViewerDialog(slider.context);
            // #B3000000 is black with partial alpha, so the screen behind the dialog stays faintly
            // visible.
            imageViewerDialog.setBackgroundColor(Color.parseColor("#B3000000"));
            imageViewerDialog.setFullScreen(true);
            imageViewerDialog.setHideCloseIcon(true);
            imageViewerDialog.setImageOnClickClose(true);
            imageViewerDialog.setImageUrl(slider.urls.get(position));
            imageViewerDialog.setShowWatermark(true);
            imageViewerDialog.setWatermarkText(slider.mode);
            imageViewerDialog.open();
        }
    }

    @Override
    public void onSecondaryClick(View view) {
        String fileExt = ApiContainer.fileExtensionOrEmpty(slider.urls.get(position));
        // ".pdf" counts as a PDF in any case, e.g. ".PDF".
        if (fileExt.equalsIgnoreCase(".pdf")) {
            // The URL itself becomes the intent's data URI, typed as application/pdf, and the
            // receiving app is granted read access to it.
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(Uri.parse(slider.urls.get(position)), "application/pdf");
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                slider.context.startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(slider.context, "Aplikasi PDF tidak ditemukan", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
