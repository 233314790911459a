/*
 * Records "YA" as a checklist row's answer by sending the row's pid_item and pid_index_detail to
 * setJawabanAndDetail on the host activity.
 */
package app.srgs.checklist;

import android.view.View;

import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;

public class ItemYesClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;

    public ItemYesClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The adapter's context must be a FormPengisianIndexActivity, because the cast fails
     * otherwise.
     */
    @Override
    public void onClick(View view) {
        ((FormPengisianIndexActivity) adapter.context).setJawabanAndDetail(
                adapter.items.get(position).getpid_item(), "YA",
                adapter.items.get(position).getPid_index_detail());
    }
}
