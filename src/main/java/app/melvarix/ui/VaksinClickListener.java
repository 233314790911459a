/*
 * Click listener that ignores the clicked view and passes its stored MelvarixUploadVaksin to the
 * static MelvarixUploadVaksin.submitDocument on each click.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadVaksin;

public class VaksinClickListener implements View.OnClickListener {

    public final MelvarixUploadVaksin vaksin;

    public VaksinClickListener(MelvarixUploadVaksin vaksin) {
        this.vaksin = vaksin;
    }

    @Override
    public void onClick(View v) {
        MelvarixUploadVaksin.submitDocument(vaksin);
    }
}
