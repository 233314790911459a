/*
 * Handles a tap on a PIC area row's delete icon by passing that row's pid to the hosting
 * LPIPage2's DeletePicArea.
 */
package app.lpi.adapters;

import android.view.View;

import com.calnovik.onepama.jiep.lpi.activity.LPIPage2;

public class DeletePicAreaClickListener implements View.OnClickListener {
    public final PicAreaAdapter adapter;
    public final int position;

    public DeletePicAreaClickListener(PicAreaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * adapter.context must be an LPIPage2, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((LPIPage2) adapter.context).DeletePicArea(adapter.items.get(position).getPid());
    }
}
