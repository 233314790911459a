package app.ui.list;

import android.view.View;

/**
 * Keeps a row's response box on its item; once checked, the box is locked. Written from FatigueCheckSebelumAdapter as its
 * sisters KonsentrasiClickListener and NappingClickListener keep theirs; on FatigueCheckAdapter's rows it only keeps the
 * flag, as that adapter's GlKonsentrasiClickListener and VisualCheckClickListener do.
 */
public class ResponseClickListener implements View.OnClickListener {
    public final FatigueCheckSebelumAdapter adapter;
    public final FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder;
    public final FatigueCheckAdapter checkAdapter;
    public final FatigueCheckAdapter.FatigueCheckViewHolder checkHolder;
    public final int position;

    public ResponseClickListener(FatigueCheckSebelumAdapter adapter, FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.checkAdapter = null;
        this.checkHolder = null;
        this.position = position;
    }

    public ResponseClickListener(FatigueCheckAdapter adapter, FatigueCheckAdapter.FatigueCheckViewHolder holder, int position) {
        this.adapter = null;
        this.holder = null;
        this.checkAdapter = adapter;
        this.checkHolder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (checkAdapter != null) {
            checkAdapter.visibleItems.get(position).setResponse(checkHolder.responseCheck.isChecked());
            return;
        }
        holder.responseCheckBox.setEnabled(!holder.responseCheckBox.isChecked());
        adapter.items.get(position).setResponse(holder.responseCheckBox.isChecked());
    }
}
