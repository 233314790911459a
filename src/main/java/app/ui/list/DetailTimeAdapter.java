/*
 * Lists ClsMapingGLDisposal rows, each holding a nested horizontal RecyclerView filled by a
 * DetailTimeItemAdapter. The Filter narrows the outer rows by a case-insensitive substring match
 * on fleet, replacing displayedItems while allItems stays the source list. Every row's nested list
 * is built from the same detailItems list rather than from the row's own item. The context passed
 * in is shared with the nested adapters and their layout managers.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class DetailTimeAdapter extends RecyclerView.Adapter implements Filterable
{
    /**
     * Starts as the same list object as allItems; after a non-empty filter it is a new ArrayList,
     * and after an empty one it points back at allItems.
     */
    public List<ClsMapingGLDisposal> displayedItems;
    public List<ClsMapingGLDisposal> allItems;
    /**
     * Handed unchanged to every row's nested adapter; the row position does not select any part of
     * it.
     */
    public List<ClsMapingGLDisposal> detailItems;
    public Context context;

    public DetailTimeAdapter(Context context, List<ClsMapingGLDisposal> list, List<ClsMapingGLDisposal> itemList)
    {
        this.context = context;
        this.displayedItems = this.allItems = list;
        this.detailItems = itemList;
    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            public FilterResults performFiltering(CharSequence charSequence)
            {
                String term = charSequence.toString();

                // An empty term returns allItems itself. Filtering builds a local result that
                // publishResults assigns to displayedItems on the main thread.
                List<ClsMapingGLDisposal> result;
                if (term.isEmpty())
                {
                    result = allItems;
                }
                else
                {
                    ArrayList<ClsMapingGLDisposal> newList = new ArrayList<>();

                    // Example: term "ab" keeps fleets "AB-12" and "xab", since both sides are
                    // lower-cased; a row whose fleet is null would throw here.
                    for (ClsMapingGLDisposal clsMapingGLActivity : allItems)
                    {
                        if (clsMapingGLActivity.getFleet().toLowerCase().contains(term.toLowerCase()))
                            newList.add(clsMapingGLActivity);
                    }

                    result = newList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // The cast is to ArrayList, so allItems must itself be an ArrayList for an empty
                // term to publish without a ClassCastException.
                displayedItems = (ArrayList<ClsMapingGLDisposal>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount()
    {
        // Needs a non-null list from the constructor; no check is made.
        return this.displayedItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View rowView = ViewUtils.inflateLayout(parent, R.layout.rv_fatiguecheck, parent, false);
        return new DetailTimeViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        DetailTimeViewHolder item = (DetailTimeViewHolder) holder;

        // A new nested adapter is made on every bind, replacing whatever a recycled holder held.
        item.detailAdapter = new DetailTimeItemAdapter(context, this.detailItems);
        item.detailRecycler.setAdapter(item.detailAdapter);
    }

    public class DetailTimeViewHolder extends RecyclerView.ViewHolder
    {
        public DetailTimeItemAdapter detailAdapter;
        public RecyclerView detailRecycler;

        public DetailTimeViewHolder(View itemView)
        {
            super(itemView);

            Context context = itemView.getContext();

            detailRecycler = itemView.findViewById(R.id.rv_detail_time);
            // With nested scrolling off, the inner horizontal list does not take part in the outer
            // list's scrolling; setHasFixedSize tells RecyclerView that adapter changes do not
            // alter its own size.
            detailRecycler.setNestedScrollingEnabled(false);
            detailRecycler.setHasFixedSize(true);

            // Built with the adapter's context field.
            LinearLayoutManager layoutManager = new LinearLayoutManager(DetailTimeAdapter.this.context, LinearLayoutManager.HORIZONTAL, false);
            detailRecycler.setLayoutManager(layoutManager);
        }
    }
}
