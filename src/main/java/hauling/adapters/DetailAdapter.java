/*
 * Binds a list of DraratixRecord objects into rows of the item_hauling_detail layout for a
 * RecyclerView. onCreateViewHolder inflates a row and wraps it in DetailViewHolder, which looks up
 * the five text views once per row. onBindViewHolder then fills those views from the record at the
 * given position. The list is kept by reference, so getItemCount and binding read whatever it
 * holds when they are called.
 */
package hauling.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import app.nexthaul.remote.model.DraratixRecord;

public class DetailAdapter extends RecyclerView.Adapter {
    public List<DraratixRecord> items;

    /**
     * The context argument is accepted but not stored; only the list is kept.
     */
    public DetailAdapter(Context context, List<DraratixRecord> items) {
        this.items = items;
    }

    /**
     * Holds the row's text views so that rebinding a recycled row does not repeat the findViewById
     * lookups.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tonnage;
        public TextView source;
        public TextView product;
        public TextView destination;
        public TextView date;

        public DetailViewHolder(View view) {
            super(view);
            tonnage = view.findViewById(R.id.tTonase);
            source = view.findViewById(R.id.tSource);
            product = view.findViewById(R.id.tProduct);
            destination = view.findViewById(R.id.tDestination);
            date = view.findViewById(R.id.tTanggal);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_hauling_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        viewHolder.tonnage.setText(items.get(position).tonnage);
        // The source is not set directly: a builder seeded with "Source : " is handed, with the
        // record's source and the target view, to ViewUtils.appendToTextView.
        StringBuilder sourceBuilder = ViewUtils.newBuilder("Source : ");
        ViewUtils.appendToTextView(sourceBuilder, items.get(position).source, viewHolder.source);
        viewHolder.product.setText(items.get(position).product);
        viewHolder.destination.setText(items.get(position).destination);
        // The date builder holds the record's date followed by one space, and the record's time
        // goes through the same helper into the date view.
        StringBuilder dateBuilder = new StringBuilder().append(items.get(position).date).append(" ");
        ViewUtils.appendToTextView(dateBuilder, items.get(position).time, viewHolder.date);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
