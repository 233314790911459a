/*
 * Click handler that passes the substandard record captured at bind time to a
 * SubstandardSelectListener. Because it holds the record object and not a position, a later filter
 * does not change which record is reported.
 */
package app.fpt.adapter;

import android.view.View;

import com.calnovik.general.mtbu.fpt.model.ClsVwFrontSubstandard;

public class SubstandardClickListener implements View.OnClickListener {

    public final ClsVwFrontSubstandard substandard;
    public final SubstandardListAdapter.SubstandardSelectListener callback;

    public SubstandardClickListener(SubstandardListAdapter adapter, SubstandardListAdapter.SubstandardSelectListener callback,
                             ClsVwFrontSubstandard substandard) {

        this.callback = callback;
        this.substandard = substandard;
    }

    @Override
    public void onClick(View v) {

        // callback must be set; with a null callback this throws NullPointerException.
        callback.onSubstandardSelected(substandard);

    }

}
