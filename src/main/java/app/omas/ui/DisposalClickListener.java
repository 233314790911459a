/*
 * Click handler for one row of DisposalAdapter. It reports the row's getGlnrp and getGlnama values
 * to the shared FTWAssignLRCSByDate instance, tagged according to the adapter's title.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCSByDate;
import com.calnovik.omas.model.ClsMapingGLDisposalOmas;

public class DisposalClickListener implements View.OnClickListener {

    public final DisposalAdapter adapter;
    public final ClsMapingGLDisposalOmas item;

    public DisposalClickListener(DisposalAdapter adapter, ClsMapingGLDisposalOmas item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Titles "1" and "2" are passed through as they are; any other title, an empty one
        // included, is sent as "3".
        if (adapter.title.equals("1"))
        {
            FTWAssignLRCSByDate.instance.onGlPicked(this.item.getGlnrp(), this.item.getGlnama(), "1");
        } else if (this.adapter.title.equals("2"))
        {
            FTWAssignLRCSByDate.instance.onGlPicked(this.item.getGlnrp(), this.item.getGlnama(), "2");
        }
        else
        {
            FTWAssignLRCSByDate.instance.onGlPicked(this.item.getGlnrp(), this.item.getGlnama(), "3");
        }
    }
}
