/*
 * Button listener that reloads the substandard screen by calling its loadData.
 * SubstandardDeleteCallback attaches it to its success dialog.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormListSelisihSubstandard;

public class SubstandardRefreshListener implements View.OnClickListener {

    public final FormListSelisihSubstandard substandard;

    public SubstandardRefreshListener(FormListSelisihSubstandard substandard) {
        this.substandard = substandard;
    }

    @Override
    public void onClick(View view) {
        substandard.loadData();
    }
}
