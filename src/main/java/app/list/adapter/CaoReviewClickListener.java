/*
 * Opens the CAO form in edit mode for one entry and also sets a review flag. The form activity is
 * started from the adapter's context.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianCAOActivity;
import com.calnovik.general.model.ClsCAO;

public class CaoReviewClickListener implements View.OnClickListener {

    public final CaoListAdapter adapter;
    public final ClsCAO cao;

    public CaoReviewClickListener(CaoListAdapter adapter, ClsCAO cao) {
        this.adapter = adapter;
        this.cao = cao;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, PengisianCAOActivity.class);
        intent.putExtra("mode", "edit");
        intent.putExtra("pid", cao.getPID());
        // This boolean extra is the only difference from a plain edit launch; its mode and pid
        // extras are identical.
        intent.putExtra("review", true);
        this.adapter.context.startActivity(intent);
    }
}
