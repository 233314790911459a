/*
 * Shows CP safety items in a RecyclerView. SafetyFilter searches them by scanning items and
 * publishing into filteredItems, and both binding and counting read filteredItems. The mode
 * string, fixed at construction, decides which listener each row's edit view gets:
 * CpSafetyEditClickListener when mode is "review", and CpSafetyViewClickListener otherwise.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsCPSafety;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class SafetyAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;

    public List<ClsCPSafety> items;
    public List<ClsCPSafety> filteredItems;

    /**
     * onBindViewHolder compares this with equals, so it must be non-null. Any value other than
     * "review" counts as the other mode.
     */
    public String mode;


    public SafetyAdapter(Context context, List<ClsCPSafety> items, String mode) {
        this.context = context;
        this.items = items;
        // Both fields start as the same list. An empty query puts items back into filteredItems.
        this.filteredItems = items;
        this.mode = mode;
    }

    @Override
    public Filter getFilter() {
        return new SafetyFilter(this);
    }

    public class SafetyViewHolder extends RecyclerView.ViewHolder {

        public TextView yearsText;
        public TextView itemDescText;
        public TextView itemIdText;
        public TextView permitText;
        public TextView scoreText;
        public TextView usedText;
        public TextView verificationText;

        public View editView;

        public SafetyViewHolder(View itemView) {
            super(itemView);

            itemIdText = itemView.findViewById(R.id.txtItemId);
            itemDescText = itemView.findViewById(R.id.txtItemDesc);
            permitText = itemView.findViewById(R.id.txtPerijinan);
            scoreText = itemView.findViewById(R.id.txtScore);
            usedText = itemView.findViewById(R.id.txtIsUse);
            verificationText = itemView.findViewById(R.id.txtVerifikasi);
            yearsText = itemView.findViewById(R.id.txtBlbThn);

            editView = itemView.findViewById(R.id.right_edit);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_cp_safety, parent, false);
        return new SafetyAdapter.SafetyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SafetyAdapter.SafetyViewHolder h = (SafetyAdapter.SafetyViewHolder) holder;
        // position indexes filteredItems, the same list whose size getItemCount returns.
        ClsCPSafety item = filteredItems.get(position);

        h.itemIdText.setText(item.getCP_ITEM_ID());
        // Year and month are joined by a slash, so values 3 and 5 show as "3/5".
        h.yearsText.setText(item.getYEARS() + "/" + item.getMONTHS());
        h.itemDescText.setText(item.getCP_ITEM_DESC());
        h.permitText.setText(item.getPERIJINAN_PEMERIKSAAN_BERKALA());
        h.scoreText.setText(item.getSCORE());
        // isUsed is the only shown field turned into text here, and SafetyFilter does not search
        // it.
        h.usedText.setText(item.isUsed()?"Yes":"No");
        h.verificationText.setText(item.getVERIFIKASI());

        // Both branches make the edit view visible, so mode changes only the listener. The
        // listener is replaced on each bind so a recycled holder acts on its current item.
        if (mode.equals("review")) {
            h.editView.setVisibility(View.VISIBLE);
            h.editView.setOnClickListener(new CpSafetyEditClickListener(this, item));
        }else {
            h.editView.setVisibility(View.VISIBLE);
            h.editView.setOnClickListener(new CpSafetyViewClickListener(this, item));
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

}
