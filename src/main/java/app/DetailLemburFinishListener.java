/*
 * Click listener that calls finish() on the DetailLembur activity it was built with.
 */
package app;

import android.view.View;

import com.calnovik.general.DetailLembur;

public class DetailLemburFinishListener implements View.OnClickListener {
    public final DetailLembur lembur;

    public DetailLemburFinishListener(DetailLembur lembur) {
        this.lembur = lembur;
    }

    @Override
    public void onClick(View v) {
        lembur.finish();
    }
}
