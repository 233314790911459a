/*
 * Click handler for the PDF choice of the attach dialog: it closes the dialog and starts a file
 * picker for PDF files with request code 2.
 */
package app.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.CreateDeklarasiBukuObat;

import app.auth.account.FilePicker;

public class PdfPickClickListener implements View.OnClickListener {

    public final CreateDeklarasiBukuObat activity;

    public PdfPickClickListener(CreateDeklarasiBukuObat activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.attachDialog.dismiss();
        String appName = "mengakses media penyimpanan eksternal untuk mengambil File pdf Upload Evidence";
        String type = "application/pdf";
        // Request code 2 identifies the result in the activity, and the MIME type limits the
        // picker to PDFs.
        new FilePicker(appName).pickFile(this.activity, 2, type);
    }
}
