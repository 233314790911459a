package app.distro.adapter2;

import android.view.View;

/**
 * A new row's delete (in no file; written from ProposeFormAdapter): the row at its bound position leaves the form.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final ProposeFormAdapter adapter;
    public final int position;

    public DeleteClickListener(ProposeFormAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.formItems.remove(position);
        adapter.notifyDataSetChanged();
    }
}
