/*
 * Item-click handler for the unit autocomplete field in the header dialog. It trims the field's
 * text after a suggestion is picked.
 */
package app.ixvobex.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tca.activity.IxvoBexTasklist;

public class UnitItemClickListener implements AdapterView.OnItemClickListener {
    private final IxvoBexTasklist tasklist;

    public UnitItemClickListener(IxvoBexTasklist tasklist) {
        this.tasklist = tasklist;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Drop the ", " separator the comma tokenizer appends after the chosen unit
        int inlengt = tasklist.unitInput.getText().toString().length() - 2;
        // For example, picking "U12" leaves "U12, ", five characters, so inlengt is 3. The field
        // becomes "U12" and the cursor moves to its end.
        tasklist.unitInput.setText(tasklist.unitInput.getText().toString().trim().substring(0, inlengt));
        tasklist.unitInput.setSelection(inlengt);
    }
}
