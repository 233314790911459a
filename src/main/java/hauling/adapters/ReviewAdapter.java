/*
 * Shows a list of HaulingItem objects as rows of item_hauling_review in a RecyclerView, each with
 * truck name, shift, company, tonnage and draratix value. ReviewViewHolder finds the views once
 * per inflated row. onBindViewHolder fills them and attaches a DetailItemClickListener to the row
 * container. That listener reads the adapter's public items and context when a row is tapped, so
 * the adapter is the state shared between the list and the detail screen.
 */
package hauling.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import app.nexthaul.remote.model.HaulingItem;

public class ReviewAdapter extends RecyclerView.Adapter {
    public List<HaulingItem> items;
    /**
     * Kept so DetailItemClickListener can build and start its intent; ReviewFetchCallback passes
     * the application context here.
     */
    public Context context;

    public ReviewAdapter(Context context, List<HaulingItem> items) {
        this.items = items;
        this.context = context;
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        public TextView truckName;
        public TextView shift;
        public TextView company;
        public TextView tonnage;
        public TextView draratix;
        public RelativeLayout container;

        public ReviewViewHolder(View view) {
            super(view);
            truckName = view.findViewById((R.id.tTruckName));
            shift = view.findViewById((R.id.tShift));
            company = view.findViewById((R.id.tCompany));
            tonnage = view.findViewById((R.id.tTonase));
            draratix = view.findViewById((R.id.tDraratix));
            container = view.findViewById(R.id.parentLayout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_hauling_review, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
        viewHolder.truckName.setText(items.get(position).truckName);
        // The shift text is composed like DetailAdapter's source: a builder seeded with "Shift : "
        // goes with the value and view to ViewUtils.appendToTextView.
        StringBuilder shiftBuilder = ViewUtils.newBuilder("Shift : ");
        ViewUtils.appendToTextView(shiftBuilder, items.get(position).shift, viewHolder.shift);
        viewHolder.company.setText(items.get(position).company);
        viewHolder.tonnage.setText(items.get(position).tonnage);
        viewHolder.draratix.setText(items.get(position).draratix);
        // A new listener is set on every bind because rows are recycled; it captures the bound
        // position, so a reused row opens the item it currently shows.
        viewHolder.container.setOnClickListener(new DetailItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
