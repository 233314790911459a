/*
 * Mirrors a row's checkbox into its ClsIzin by setting approval1stat to "1" when checked and "0"
 * when not. The row index is fixed when the listener is built, so each bind has to install a fresh
 * listener for the record that row now shows.
 */
package adapters;

import android.widget.CompoundButton;

public class ApprovalCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener{
    private final CheckInMultiAdapter adapter;
    private final CheckInMultiAdapter.CheckInMultiViewHolder holder;
    private final int position;

    // Konstruktor dengan parameter adapter
    public ApprovalCheckedListener(CheckInMultiAdapter adapter, CheckInMultiAdapter.CheckInMultiViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder =holder;
        this.position=position;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (this.holder.checkBox.isChecked()) {
            adapter.filteredList.get(position).setApproval1stat("1");
        }else{
            adapter.filteredList.get(position).setApproval1stat("0");
        }
    }
}
