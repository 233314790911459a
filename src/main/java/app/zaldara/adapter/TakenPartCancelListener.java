package app.zaldara.adapter;

import android.view.View;

/**
 * A requested part's cancel button as TakenPartAdapter first sets it: the row is dropped from the list
 * shown (nothing is sent). TakenPartAdapter replaces it at once with TakenPartRemoveListener, so in the
 * app this one is never the button's listener.
 */
public class TakenPartCancelListener implements View.OnClickListener {
    public final TakenPartAdapter adapter;
    public final TakenPartAdapter.TakenPartViewHolder holder;

    public TakenPartCancelListener(TakenPartAdapter adapter, TakenPartAdapter.TakenPartViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= adapter.parts.size()) return;
        adapter.parts.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
