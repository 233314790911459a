/*
 * Returns the clicked group to the screen that opened QICorrelationActivity. It reads the group
 * name and title at the stored position from the owner adapter's items, sets them as the activity
 * result with the activity's resultCode, then finishes the activity.
 */
package app.adapter2;

import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;

import com.calnovik.cdo.views.menu.registrasi.QICorrelationActivity;

public class CorrelationClickListener implements View.OnClickListener {

    public final CorrelationAdapter owner;
    public final int position;

    public CorrelationClickListener(CorrelationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a QICorrelationActivity, or this cast throws
        // ClassCastException.
        QICorrelationActivity activity = ((QICorrelationActivity) owner.context);
        String namaGroup = owner.items.get(position).getNamagroup();
        String judul = owner.items.get(position).getJudul();

        // return the chosen group to the calling screen
        Intent intent = ViewUtils.createTwoExtraIntent("namaTim", namaGroup, "judulTim", judul);
        activity.setResult(activity.resultCode, intent);
        activity.finish();
    }
}
