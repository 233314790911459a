/*
 * RecyclerView adapter for ListItem entries whose list can end in a loading row. While loading is
 * true, the last position gets the LOAD_MORE type and is bound as a progress row; every other
 * position is an equipment row. The adapter never adds that trailing entry itself; it treats
 * whatever sits last as the loader, and removeLoadingItem clears the flag and drops that last
 * entry. Both items and loading are public, so callers change them and must notify the adapter.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.general.R;

import app.model.ListItem;
import app.text.ViewUtils;

import java.util.List;

/**
 * custom loadmore Recycler Adapter
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ListItem> items;

    /**
     * The two view types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int LOAD_MORE = 0;
    private static final int EQUIP_ITEM = 1;

    /**
     * Read on every getItemViewType call, so changing it affects only rows laid out afterwards.
     */
    public boolean loading = false;

    public LoadMoreAdapter(Context mContext, List<ListItem> items) {
        this.items = items;
    }

    /**
     * Needs a non-empty list, since with no items get(-1) throws. With 11 items it removes index
     * 10 and notifies removal there; a null last entry is left in place, though loading is still
     * cleared.
     */
    public void removeLoadingItem() {
        loading = false;
        int posisi = items.size() - 1;
        ListItem data = items.get(posisi);
        if (data != null) {
            items.remove(posisi);
            notifyItemRemoved(posisi);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With loading true and 11 items, position 10 is LOAD_MORE and 0 to 9 are EQUIP_ITEM; with
        // loading false every position is EQUIP_ITEM.
        return (loading && position == items.size() - 1) ? LOAD_MORE : EQUIP_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UnitHolder) {
            UnitHolder uHolder = (UnitHolder) holder;
            ListItem items1 = items.get(position);
            // Equipment positions must hold non-null entries; a null one throws here.
            if (items1 == null) {
                throw new NullPointerException();
            }
            uHolder.unitText.setText(null);
        } else if (holder instanceof LoadMoreHolder) {
            LoadMoreHolder moreHolder = (LoadMoreHolder) holder;
            // Each bind resets the row to the progress state with the error layout hidden, since a
            // recycled holder may carry an earlier state.
            moreHolder.errorLayout.setVisibility(View.GONE);
            moreHolder.progress.setVisibility(View.VISIBLE);
        }
    }

    public class UnitHolder extends RecyclerView.ViewHolder {
        public TextView unitText;

        public UnitHolder(View itemView) {
            super(itemView);
            unitText = itemView.findViewById(R.id.tv_unit);
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {

        public SpinKitView progress;
        public LinearLayout errorLayout;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            progress = itemView.findViewById(com.calnovik.onepama.R.id.loadmore_progress);
            ImageButton retry = itemView.findViewById(com.calnovik.onepama.R.id.loadmore_retry);
            TextView errorTxt = itemView.findViewById(com.calnovik.onepama.R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(com.calnovik.onepama.R.id.loadmore_errorlayout);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A type other than the two constants leaves viewHolder null; getItemViewType only returns
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case LOAD_MORE:
                View vLoadmore = ViewUtils.inflateLayout(parent, com.calnovik.onepama.R.layout.rv_retry, parent, false);
                viewHolder = new LoadMoreHolder(vLoadmore);
                break;
            case EQUIP_ITEM:
                View vView = ViewUtils.inflateLayout(parent, R.layout.rv_bmob_equipment, parent, false);
                viewHolder = new UnitHolder(vView);
                break;
            default:
                break;
        }
        return viewHolder;
    }
}
