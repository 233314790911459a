/*
 * Displays ClsBelnoTixList items as labelled text rows and supports text filtering.
 * onBindViewHolder, getItemCount and OpenAssignClickListener all read tlList. ReviewFilter
 * searches tlListFiltered and writes its result back into tlList. Each row gets an
 * OpenAssignClickListener on rowLayout, which starts BelnoTixAssignGL with that item's fields, and
 * a ReviewClickListener on itemView. Both constructors make tlList and tlListFiltered the same
 * list object.
 */
package belnotix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.belnotix.model.ClsBelnoTixList;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class BelnoTixReviewAdapter extends RecyclerView.Adapter implements Filterable {
    
    public Context context;
    /**
     * The list that rows are bound from and counted by. publishResults replaces it with each
     * filter result, so the visible rows and the positions used on click follow the latest filter.
     */
    public List<ClsBelnoTixList> tlList;
    /**
     * The list that ReviewFilter searches. Nothing in this adapter reassigns it after
     * construction, so it stays the list passed to the constructor.
     */
    public List<ClsBelnoTixList> tlListFiltered;
    public String keyword;
    public View currentView;
    public ReviewListener listener;

    public interface ReviewListener {
    }

    public BelnoTixReviewAdapter(Context context, List<ClsBelnoTixList> tlList) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.tlList = tlList;
        this.tlListFiltered = tlList;
    }

    public BelnoTixReviewAdapter(Context context, List<ClsBelnoTixList> tlList, ReviewListener listener) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.tlList = tlList;
        this.tlListFiltered = tlList;
        this.keyword = keyword;
        this.listener = listener;
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder {

        public TextView tlnameText, statusText, suhuText, fuelText, luxText;
        public LinearLayout rowLayout;

        /**
         * Looks up the five text views and the row layout once per holder.
         */
        public ReviewViewHolder(View view) {
            super(view);

            Context context = itemView.getContext();
            tlnameText = view.findViewById(R.id.txt_tlname);
            statusText = view.findViewById(R.id.txt_statusres);
            suhuText = view.findViewById(R.id.txt_suhu);
            fuelText = view.findViewById(R.id.txt_fuel);
            luxText = view.findViewById(R.id.txt_lux);
            rowLayout = view.findViewById(R.id.lnr_master);

        }
    }

    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // currentView keeps only the newest inflated row.
        currentView = ViewUtils.inflateLayout(viewGroup,
                R.layout.rv_tower_lamp_review, viewGroup, false);
        return new BelnoTixReviewAdapter.ReviewViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BelnoTixReviewAdapter.ReviewViewHolder viewHolder = (BelnoTixReviewAdapter.ReviewViewHolder) holder;

        // Each line is a fixed label with its own padding, followed by the item's value appended
        // to the builder and turned into a String before setText.
        viewHolder.tlnameText.setText(ViewUtils.newBuilder("Tl Nama    :").append(tlList.get(position).getTlname()).toString());
        viewHolder.suhuText.setText(ViewUtils.newBuilder("Suhu          :").append(tlList.get(position).getSuhu()).toString());
        viewHolder.luxText.setText(ViewUtils.newBuilder("Lux            :").append(tlList.get(position).getLux()).toString());
        viewHolder.fuelText.setText(ViewUtils.newBuilder("Fuel           :").append(tlList.get(position).getFuel()).toString());
        viewHolder.statusText.setText(ViewUtils.newBuilder("Status Res   :").append(tlList.get(position).getStatusres()).toString());

        // Only the position is stored here, and it is looked up in tlList when the row is clicked.
        // The ReviewClickListener below captures the item object itself.
        viewHolder.rowLayout.setOnClickListener(new OpenAssignClickListener(this, position));

        final ReviewClickListener reviewClickListener = new ReviewClickListener(this, listener, tlList.get(position));
        holder.itemView.setOnClickListener(reviewClickListener);
    }

    @Override
    public int getItemCount() {
        // The count comes from tlList because binding indexes tlList.
        return tlList.size();
    }


    @Override
    public Filter getFilter() {
        return new BelnoTixReviewAdapter.ReviewFilter(this);
    }

    public static class ReviewFilter extends Filter {

        public final BelnoTixReviewAdapter adapter;

        public ReviewFilter(BelnoTixReviewAdapter adapter){
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String filterPattern = constraint.toString();

            List<ClsBelnoTixList> result;
            // An empty pattern returns tlListFiltered, the constructor's full list, which
            // publishResults then puts back into tlList.
            if(filterPattern.isEmpty()){
                result = adapter.tlListFiltered;
            } else {
                List<ClsBelnoTixList> filteredList = new ArrayList<>();

                // In either branch an item is kept only when getTlname contains the pattern,
                // ignoring case, so getTlname must be non-null. For example, the pattern "tl"
                // keeps the name "BTL-3".
                for(ClsBelnoTixList review : adapter.tlListFiltered ){
                    if ((TextUtils.isEmpty(review.getTlid()))) {
                        if(review.getTlname().toLowerCase().contains(filterPattern.toLowerCase())){
                            filteredList.add(review);
                        }
                    }else {
                        if(review.getTlname().toLowerCase().contains(filterPattern.toLowerCase())){
                            filteredList.add(review);
                        }
                    }
                }
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The result goes into tlList, the list that binding reads, and notifyDataSetChanged
            // then rebinds every row.
            adapter.tlList = (ArrayList<ClsBelnoTixList>)results.values;
            adapter.notifyDataSetChanged();
        }
    }

}
