/*
 * Click handler for the gallery choice of the attach dialog, opening the gallery through
 * ViewUtils.dismissAndCreate with request code 3.
 */
package app.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.CreateDeklarasiBukuObat;

import app.text.ViewUtils;

public class ImagePickClickListener implements View.OnClickListener {
    public final CreateDeklarasiBukuObat activity;
    public ImagePickClickListener(CreateDeklarasiBukuObat activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity's result handler sees request code 3 for this pick.
        ViewUtils.dismissAndCreate(this.activity.attachDialog).openGallery(this.activity, 3);
    }
}
