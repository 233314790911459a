/*
 * Shows top tread records as a filterable list: the full list lives in treads, and the rows shown
 * come from filteredTreads, which starts as that same list and is replaced by TopTreadFilter's
 * results. Each bound row gets a location line, a detail line ending in the record's age in days,
 * and yes and no buttons whose listeners carry that row's record. The context field is assigned
 * from each view holder's item view, not by the constructor.
 */
package app.tca.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.calnovik.onepama.table.tca.tca_tbl_top_tread;
import com.calnovik.onepama.tca.R;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TopTreadAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<tca_tbl_top_tread> treads, filteredTreads;

    public TopTreadAdapter(Context context, List<tca_tbl_top_tread> treads) {
        this.treads = treads;
        filteredTreads = treads;
    }

    /**
     * Parses the created date with the pattern yyyy-MM-dd'T'HH:mm:ss and returns
     * ApiContainer.dateDiffInUnit's day count from that date to the current time as a decimal
     * string. The filter also calls it, once per record on each pass.
     */
    public String daysAgo(String date) {
        Date d = DateFormatter.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss");
        long days = ApiContainer.dateDiffInUnit(d, new Date(), TimeUnit.DAYS);
        return String.valueOf(days);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_tca_top_tread, parent, false);
        RecyclerView.ViewHolder viewHolder = new TopTreadAdapter.TopTreadViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopTreadAdapter.TopTreadViewHolder tyreHolder = (TopTreadAdapter.TopTreadViewHolder)holder;
        // Positions index filteredTreads, so after filtering a position refers to the filtered
        // list, not to treads.
        tca_tbl_top_tread treadItem = filteredTreads.get(position);
        tyreHolder.locationText.setText(ApiContainer.nullToBlank(treadItem.getCurrent_location()));
        // The detail line joins position, pattern id, tyre id, tread followed by " mm" and the age
        // followed by " hari", separated by "; ", with null text fields shown blank.
        tyreHolder.detailText.setText(
                ApiContainer.nullToBlank(treadItem.getPosition()) + "; " +
                        ApiContainer.nullToBlank(treadItem.getTyre_pattern_id()) + "; " +
                        ApiContainer.nullToBlank(treadItem.getTyre_id()) + "; " +
                        ApiContainer.nullToBlank(String.valueOf(treadItem.getCurrent_tread())) + " mm; " +
                        ApiContainer.nullToBlank(daysAgo(treadItem.getCreated_date())) +
                        " hari"
        );
        tyreHolder.yesButton.setOnClickListener(new TopTreadConfirmListener(TopTreadAdapter.this, treadItem));
        tyreHolder.noButton.setOnClickListener(new TopTreadRejectListener(TopTreadAdapter.this, treadItem));
    }

    @Override
    public int getItemCount() {
        return filteredTreads.size();
    }

    @Override
    public Filter getFilter() {
        return new TopTreadFilter(this);
    }

    public class TopTreadViewHolder extends RecyclerView.ViewHolder{
        public TextView locationText, detailText;
        public Button yesButton, noButton;
        public TopTreadViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            locationText = itemView.findViewById(R.id.tv_unit);
            detailText = itemView.findViewById(R.id.tv_desc);
            yesButton = itemView.findViewById(R.id.btn_yes);
            noButton = itemView.findViewById(R.id.btn_no);
        }
    }
}
