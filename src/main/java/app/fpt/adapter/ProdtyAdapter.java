/*
 * Shows ClsListSelisihProdty records in a RecyclerView. Each row gets the hour, loader,
 * productivity difference in minutes, problem difference and two reformatted timestamps, plus a
 * green or red indicator chosen from statusproblem. Search goes through ProdtyFilter, which reads
 * filteredItems and writes its result into items. So items is the list that is counted and bound,
 * while filteredItems stays the list captured by the constructor. Both constructors set up the
 * same state, and the extra string and listener arguments of the longer one are not stored.
 */
package app.fpt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.fpt.model.ClsListSelisihProdty;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class ProdtyAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsListSelisihProdty> items;
    public List<ClsListSelisihProdty> filteredItems;
    /**
     * Holds the most recently inflated row view and is overwritten on every onCreateViewHolder
     * call.
     */
    public View pendingView;


    /**
     * Declares no methods, so an empty anonymous implementation satisfies the constructor
     * parameter.
     */
    public interface ProdtyListener {

    }

    public ProdtyAdapter(Context context, List<ClsListSelisihProdty> modelList, String tes, ProdtyListener listener) {
        ViewUtils.createTwoDates();

        this.items = modelList;
        // Both fields start as one shared list, so the first search runs over the full data.
        this.filteredItems = items;

    }

    @Override
    public Filter getFilter() {
        return new ProdtyFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts items because that is the list ProdtyFilter replaces and onBindViewHolder reads.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProdtyViewHolder mHolder = (ProdtyViewHolder) holder;

        // Concatenating with "" turns the builder's content into the String handed to setText.
        mHolder.statusText.setText("" + ViewUtils.newBuilder("").append(items.get(position).getJam()));
        mHolder.namaText.setText(items.get(position).getLoader());
        // Both difference values are objects converted with toString(); for example, 15 shows as
        // "15 menit".
        mHolder.jmlWoText.setText(items.get(position).getSelisih_pdty().toString() + " menit");
        mHolder.wtText.setText(items.get(position).getSelisih_problem().toString());
        // Both timestamps share one try block. If the first reformat throws, the second is skipped
        // and both views keep the text from an earlier binding of the recycled holder.
        try {
            String created_problem = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "", items.get(position).getCreated_problem());
            mHolder.createdPdtyText.setText(created_problem);

            String created_pdty = ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "", items.get(position).getCreated_pdty());
            mHolder.createdProblemText.setText(created_pdty);
        }
        catch (Exception ex)
        {
            ex.toString();
        }

        // Only a case-insensitive exact match of "tercapai" gives the green indicator and flag
        // layout. Any other status, including one that merely contains that word, gives red and
        // the nc layout.
        if(items.get(position).getStatusproblem().toLowerCase().equals("tercapai")){
            // Each branch sets all four visibilities because a recycled holder may still show the
            // other state.
            mHolder.redIndicator.setVisibility(View.GONE);
            mHolder.greenIndicator.setVisibility(View.VISIBLE);
            mHolder.flagLayout.setVisibility(View.VISIBLE);
            mHolder.ncLayout.setVisibility(View.GONE);
        }
        else
        {
            mHolder.redIndicator.setVisibility(View.VISIBLE);
            mHolder.greenIndicator.setVisibility(View.GONE);
            mHolder.ncLayout.setVisibility(View.VISIBLE);
            mHolder.flagLayout.setVisibility(View.GONE);
        }


    }






    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        pendingView = ViewUtils.inflateLayout(parent, R.layout.rv_list_excon_selisih_prodty, parent, false);
        return new ProdtyViewHolder(pendingView);
    }

    /**
     * Same initialisation as the four-argument constructor, for callers that pass no listener.
     */
    public ProdtyAdapter(Context context, List<ClsListSelisihProdty> modelList) {
        ViewUtils.createTwoDates();

        this.items = modelList;
        this.filteredItems = items;

    }


    /**
     * Caches the row's views once per holder so that binding does not repeat the findViewById
     * lookups.
     */
    public class ProdtyViewHolder extends RecyclerView.ViewHolder {
        public TextView jmlWoText;
        public TextView namaText;
        public TextView statusText;
        public TextView wtText;
        public TextView createdProblemText;
        public TextView createdPdtyText;
        public View greenIndicator;
        public View redIndicator;
        public LinearLayout flagLayout;
        public LinearLayout ncLayout;


        public ProdtyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getContext();

            jmlWoText = itemView.findViewById(R.id.txt_jml_wo);
            namaText = itemView.findViewById(R.id.txt_nama);
            statusText = itemView.findViewById(R.id.tv_status2);
            wtText = itemView.findViewById(R.id.txt_wt);
            TextView ipText = itemView.findViewById(R.id.txt_ip);
            createdProblemText = itemView.findViewById(R.id.txt_c);
            createdPdtyText = itemView.findViewById(R.id.txt_p);

            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);

            flagLayout = itemView.findViewById(R.id.keteranganflagc);
            ncLayout = itemView.findViewById(R.id.keterangannc);


        }
    }
}
