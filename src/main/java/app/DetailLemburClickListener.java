/*
 * Click listener that calls refresh() on the DetailLembur screen it was built with.
 */
package app;

import android.view.View;

import com.calnovik.general.DetailLembur;

public class DetailLemburClickListener implements View.OnClickListener {
    public final DetailLembur lembur;

    public DetailLemburClickListener(DetailLembur lembur) {
        this.lembur = lembur;
    }

    @Override
    public void onClick(View v) {
        lembur.refresh();
    }
}
