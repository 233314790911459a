/*
 * Click handler for one bottom-sheet option. It copies the option's text into the causing-failure
 * field of the activity held by the adapter's selection listener, then dismisses that listener's
 * bottom sheet.
 */
package app.adapter4;

import android.view.View;

import bottomsheet.options.BottomOptionDialog;
import app.callback.WoEllipseOptionListener;
import com.calnovik.onepama.model.ClsBottomOption;

public class BottomOptionClickListener implements View.OnClickListener {

    public final BottomOptionAdapter adapter;
    public final int position;
    public final BottomOptionAdapter.OptionViewHolder viewHolder;

    public BottomOptionClickListener(BottomOptionAdapter adapter, int position, BottomOptionAdapter.OptionViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The adapter's selection listener must be a WoEllipseOptionListener, or this cast throws
        // ClassCastException.
        WoEllipseOptionListener optionListener = (WoEllipseOptionListener) adapter.selectionListener;
        BottomOptionDialog owner = adapter.owner;
        // The option is looked up by the position captured when the row was bound.
        ClsBottomOption clsBottomOption = adapter.options.get(position);
        viewHolder.getAdapterPosition();

        // Show the chosen option on the host screen and close the dialog
        optionListener.activity.edt_causing_failure.setText(clsBottomOption.getText());
        optionListener.bottomSheet.dismiss();
    }
}
