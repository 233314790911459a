/*
 * Click handler for the camera choice of the attach dialog: it closes the dialog and starts a
 * photo capture with request code 113.
 */
package app.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.CreateDeklarasiBukuObat;

import app.auth.account.CameraPicker;

public class FilePickClickListener implements View.OnClickListener {

    public final CreateDeklarasiBukuObat activity;
    public FilePickClickListener(CreateDeklarasiBukuObat activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.attachDialog.dismiss();
        // The returned value is kept on the activity so it is still available when the capture
        // result arrives under request code 113.
        this.activity.photoUri = (new CameraPicker()).takePhoto(this.activity, 113);
    }
}
