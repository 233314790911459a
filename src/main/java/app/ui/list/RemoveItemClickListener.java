/*
 * Removes one entry from the CreateEvent singleton's detail list by its captured index, redraws
 * that list's adapter and updates its empty state.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.CreateEvent;

/**
 * Click listener for removing item from the RecyclerView.
 */
public class RemoveItemClickListener implements View.OnClickListener {
    public final int position;

    public RemoveItemClickListener(AdapterOwner detailEventHeader, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CreateEvent header = CreateEvent.instance;
        // The index is fixed when the listener is created and must still be valid in detailList at
        // click time.
        header.detailList.remove(position);
        header.detailAdapter.notifyDataSetChanged();
        header.toggleEmptyState();
    }
}
