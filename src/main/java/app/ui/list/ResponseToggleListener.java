/*
 * Copies a fatigue row's response check box into its model item. The box has already toggled when
 * onClick runs, so checking sets response to true and unchecking sets it to false for the item at
 * the captured position.
 */
package app.ui.list;

import android.view.View;

public class ResponseToggleListener implements View.OnClickListener {
    public final FatigueAdapter adapter;
    public final FatigueAdapter.FatigueViewHolder holder;
    public final int position;

    public ResponseToggleListener(FatigueAdapter adapter, FatigueAdapter.FatigueViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.responseCheckBox.isChecked()) {


            adapter.items.get(position).setResponse(true);


        } else {


            adapter.items.get(position).setResponse(false);


        }
    }
}
