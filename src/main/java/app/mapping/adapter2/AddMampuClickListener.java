package app.mapping.adapter2;

import android.widget.CompoundButton;

/**
 * The pick of a WosRemarkAdapter row (its check box, shown only for a WO waiting for validation): ticked marks
 * the row's validasi_status "1", unticked "0", as ApprovalCheckListener marks an approval row. The row's tap
 * (AddTahuClickListener) sends the validation of a ticked row.
 */
public class AddMampuClickListener implements CompoundButton.OnCheckedChangeListener {
    public final WosRemarkAdapter adapter;
    public final WosRemarkAdapter.RemarkHolder holder;
    public final int position;

    public AddMampuClickListener(WosRemarkAdapter adapter, WosRemarkAdapter.RemarkHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        adapter.items.get(position).setValidasi_status(holder.checkBox.isChecked() ? "1" : "0");
    }
}
