/*
 * Removes the step at the position captured when the row was bound from the adapter's langkahs
 * list, then redraws the whole list.
 */
package app.adapter2;

import android.view.View;

public class LangkahRemoveListener implements View.OnClickListener {
    public final LangkahAdapter adapter;
    public final int position;

    public LangkahRemoveListener(LangkahAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.langkahs.remove(position);
        adapter.notifyDataSetChanged();
    }
}
