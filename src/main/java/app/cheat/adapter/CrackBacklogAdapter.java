/*
 * Lists crack backlog items as plain text rows showing spot, side, status and estimated time.
 * There is no filtering or click handling; rows are read from the given list by position.
 */
package app.cheat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.cheat.model.ClsCrackItem;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class CrackBacklogAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; this adapter makes no notify calls, so whoever changes the list must
     * refresh the view.
     */
    public List<ClsCrackItem> crackItems;

    public CrackBacklogAdapter(Context context, List<ClsCrackItem> crackItems) {
        this.crackItems = crackItems;
    }

    @Override
    public int getItemCount() {
        return crackItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrackBacklogHolder adapterHolder = (CrackBacklogHolder) holder;
        ClsCrackItem model = crackItems.get(position);

        // Every text is set on each bind, so a recycled row shows only the current item's values.
        adapterHolder.spotText.setText(model.getSpot());
        adapterHolder.sideText.setText(model.getSide());
        adapterHolder.statusText.setText(model.getStatus());
        adapterHolder.estTimeText.setText(model.getEst_time());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cheat_backlog, viewGroup, false);
        return new CrackBacklogHolder(view);
    }

    /**
     * Looks up the row's four text views once per inflated row.
     */
    public class CrackBacklogHolder extends RecyclerView.ViewHolder {
        public TextView spotText;
        public TextView sideText;
        public TextView statusText;
        public TextView estTimeText;

        public CrackBacklogHolder(View view) {
            super(view);
            spotText = view.findViewById(R.id.tv_cht_spot);
            sideText = view.findViewById(R.id.tv_cht_side);
            statusText = view.findViewById(R.id.tv_cht_bcl_status);
            estTimeText = view.findViewById(R.id.tv_cht_esttime);
        }
    }
}
