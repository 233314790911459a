/*
 * Keeps the approval screen's checkedSyaratList in step with a requirement checkbox: checking adds
 * the row's item, unchecking removes it when present. It needs
 * SuratPerintahTugasPersetujuan.instance to be set when clicked.
 */
package app.lsp.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.calnovik.ocel_lsp.activity.SuratPerintahTugasPersetujuan;

public class SelectionClickListener implements View.OnClickListener {
    
    public final SyaratAdapter adapter;
    public final SyaratAdapter.SyaratViewHolder holder;
    
    public SelectionClickListener(SyaratAdapter adapter, SyaratAdapter.SyaratViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        // The clicked view must be a CheckBox; its checked state has already toggled when onClick
        // runs.
        CheckBox checkBox = (CheckBox) v;
        if (checkBox.isChecked()) {
            // Adding does no duplicate check.
            SuratPerintahTugasPersetujuan.instance.checkedSyaratList.add(adapter.items.get(holder.getAdapterPosition()));
        } else if (SuratPerintahTugasPersetujuan.instance.checkedSyaratList.contains(adapter.items.get(holder.getAdapterPosition()))) {
            SuratPerintahTugasPersetujuan.instance.checkedSyaratList.remove(adapter.items.get(holder.getAdapterPosition()));
        }
    }
}
