/*
 * Lists ClsQuavatraListDetail records as numbered rows that show a formatted time point and the
 * point number. It filters them by a case-insensitive substring match on either raw field.
 * allItems is the source for every filter pass, while filteredList is what getItemCount and
 * onBindViewHolder read. The anonymous Filter publishes a new list on the main thread, and each
 * bound row gets a TopBuzerClickListener holding its record.
 */
package h.x.i.q6.quavatra.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListDetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class TopBuzerAdapter
        extends RecyclerView.Adapter
        implements Filterable {

    public TopBuzerListener listener;
    public List<ClsQuavatraListDetail> allItems;
    public List<ClsQuavatraListDetail> filteredList;
    public View view;

    public TopBuzerAdapter(List<ClsQuavatraListDetail> list, TopBuzerListener listener) {
        // Both fields start as the same list object.
        this.filteredList = list;
        this.allItems = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this call throw.
        return this.filteredList.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only the last inflated row view is kept, and onBindViewHolder attaches its listener to
        // the view of the holder being bound.
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_quavatra_top_buzer, viewGroup, false);
        return new TopBuzerViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids and view types both equal the position, so a holder is reused only for the same
        // position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TopBuzerViewHolder holder = (TopBuzerViewHolder) viewHolder;
        // The row number comes from the position i through ViewUtils.setSumText, so it follows the
        // filtered order.
        ViewUtils.setSumText(i, 1, holder.number);
        // This parses and prints with the 24-hour HH pattern.
        holder.timePoint.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd MMM yy HH:mm:ss",filteredList.get(i).getTimePoint()));
        holder.pointNo.setText(filteredList.get(i).getPointNo());


        ClsQuavatraListDetail detailItem = filteredList.get(i);

        holder.itemView.setOnClickListener(new TopBuzerClickListener(this, listener, detailItem));

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsQuavatraListDetail> resultList;

                // An empty constraint restores the full list.
                if (charString.isEmpty()) {

                    resultList = allItems;
                } else {

                    ArrayList<ClsQuavatraListDetail> filteredList2 = new ArrayList<>();


                    for (ClsQuavatraListDetail item : allItems) {

                        // The filter checks the time point and point number shown in the rows.
                        if (!TextUtils.isEmpty(item.getTimePoint()) && !TextUtils.isEmpty(item.getPointNo())) {

                            if (item.getTimePoint().toLowerCase().contains(charString.toLowerCase()) ||
                                    item.getPointNo().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList2.add(item);
                            }
                        } else {

                            // isEmpty guards each field before it is lowercased, so a null field
                            // is never dereferenced. For example, a record with an empty point
                            // number and a time point ending "T08:00:00" still matches "t08"
                            // through the time point alone.
                            if ((!TextUtils.isEmpty(item.getTimePoint()) && item.getTimePoint().toLowerCase().contains(charString.toLowerCase())) ||
                                    (!TextUtils.isEmpty(item.getPointNo()) && item.getPointNo().toLowerCase().contains(charString.toLowerCase()))) {
                                filteredList2.add(item);
                            }
                        }
                    }
                    resultList = filteredList2;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast expects the published value to be an ArrayList.
                filteredList = (ArrayList<ClsQuavatraListDetail>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface TopBuzerListener {
        /**
         * The click listener in this package stores this listener but never calls onClick.
         */
        void onClick(ClsQuavatraListDetail section);
    }

    public class TopBuzerViewHolder
            extends RecyclerView.ViewHolder {

        /**
         * number shows the row number, timePoint the formatted time point, and pointNo the raw
         * point number.
         */
        public TextView number, timePoint, pointNo;

        public TopBuzerViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getContext();

            timePoint = itemView.findViewById(R.id.txt_time_point);
            number = itemView.findViewById(R.id.txt_nomor);
            pointNo = itemView.findViewById(R.id.txt_point_no);
        }
    }
}
