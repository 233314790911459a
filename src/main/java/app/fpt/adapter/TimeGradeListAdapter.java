/*
 * RecyclerView adapter listing grade records with time, grade, road segment and line length. It
 * uses the same rv_list_grade layout as GradeListAdapter2 but shows a different set of fields.
 * gradeList is what is shown and originalGradeList is the full list given at construction.
 * TimeGradeFilter builds a list of rows whose time contains the typed text, and publishResults
 * swaps that list in. Every row's tap goes to LorvaRelClickListener, which does not depend on
 * which row was tapped.
 */
package app.fpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeGradeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Rows currently shown. This starts as the same list object as originalGradeList and is
     * replaced by each filter result.
     */
    public List<ClsListGrade> gradeList;
    /**
     * Full list given at construction, which every filter pass searches.
     */
    public List<ClsListGrade> originalGradeList;
    /**
     * LorvaRelClickListener reads this to launch its module.
     */
    public Context context;
    /**
     * Set to the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    public View rowView;

    public TimeGradeListAdapter(Context context, List<ClsListGrade> gradeList, String s, TimeGradeClickCallback callback) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.gradeList = gradeList;
        // Both lists share the caller's list object until a filter runs.
        this.originalGradeList = gradeList;
    }

    public TimeGradeListAdapter(Context context, List<ClsListGrade> gradeList) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.gradeList = gradeList;
        this.originalGradeList = gradeList;
    }

    @Override
    public Filter getFilter() {
        return new TimeGradeFilter(this);
    }

    @Override
    public int getItemCount() {
        return gradeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimeGradeViewHolder holder = (TimeGradeViewHolder)viewHolder;

        // An isovergrade value of "1" turns the grade text red and shows the red indicator; any
        // other value gives green and black. A null value throws here.
        if (gradeList.get(position).getIsovergrade().equals("1")) {
            holder.indicatorGreen.setVisibility(View.GONE);
            holder.indicatorRed.setVisibility(View.VISIBLE);
            holder.gradeText.setTextColor(Color.RED);
        } else {
            holder.indicatorGreen.setVisibility(View.VISIBLE);
            holder.indicatorRed.setVisibility(View.GONE);
            holder.gradeText.setTextColor(Color.BLACK);
        }

        // All visibilities are reset on each bind because holders are recycled. This list hides
        // the date and segment views and shows the time row instead.
        holder.lineLengthDot.setVisibility(View.VISIBLE);
        holder.labelLineLength.setVisibility(View.VISIBLE);
        holder.lineLengthText.setVisibility(View.VISIBLE);

        holder.dateText.setVisibility(View.GONE);
        holder.roadNameText.setVisibility(View.VISIBLE);
        holder.gradeText.setVisibility(View.VISIBLE);
        holder.segmentText.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.VISIBLE);

        holder.labelDate.setVisibility(View.GONE);
        holder.labelRoadName.setVisibility(View.VISIBLE);
        holder.labelRoadName.setText("Segment Jalan");
        holder.labelGrade.setVisibility(View.VISIBLE);
        holder.labelSegment.setVisibility(View.GONE);
        holder.labelTime.setVisibility(View.VISIBLE);

        holder.dateDot.setVisibility(View.GONE);
        holder.roadNameDot.setVisibility(View.VISIBLE);
        holder.gradeDot.setVisibility(View.VISIBLE);
        holder.segmentDot.setVisibility(View.GONE);

        holder.timeDot.setVisibility(View.VISIBLE);


        holder.lineLengthText.setText(gradeList.get(position).getLinelength());
        holder.dateText.setText(gradeList.get(position).getTanggal());
        holder.roadNameText.setText(gradeList.get(position).getSegmentjalan());

        holder.gradeText.setText(gradeList.get(position).getGrade());

        // Any exception while reading or setting the time is caught and ignored, and the view
        // keeps whatever text the recycled holder had before.
        try {
            holder.timeText.setText(gradeList.get(position).getTime());
        }
        catch(Exception ignored) {}

        // The listener takes only the adapter, so every row launches the same target.
        holder.masterLayout.setOnClickListener(new LorvaRelClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates rv_list_grade, so the adapter has a single row layout.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_grade, parent, false);
        return new TimeGradeViewHolder(rowView);
    }

    /**
     * Looks up the rv_list_grade views once. This list binds neither the GL field nor the
     * average-grade field of the shared layout.
     */
    public class TimeGradeViewHolder extends RecyclerView.ViewHolder {

        public TextView
                labelDate, labelTime, labelGrade,
                labelLineLength, labelSegment, labelRoadName,
                dateText, lineLengthText, segmentText, gradeText, timeText, roadNameText,
                dateDot, lineLengthDot, roadNameDot, segmentDot, timeDot, gradeDot;

        public View
                indicatorGreen, indicatorRed;

        public LinearLayout
                masterLayout;

        public TimeGradeViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            this.indicatorGreen = itemView.findViewById(R.id.v_indicatorhijau);
            this.indicatorRed = itemView.findViewById(R.id.v_indicatormerah);
            this.labelLineLength = itemView.findViewById(R.id.ftxt_linelength);
            this.lineLengthText = itemView.findViewById(R.id.txt_linelength);
            this.lineLengthDot = itemView.findViewById(R.id.titiklinelength);
            this.dateDot = itemView.findViewById(R.id.titiktanggal);
            this.roadNameDot = itemView.findViewById(R.id.titiknamajalan);
            this.segmentDot = itemView.findViewById(R.id.titiksegmentjalan);
            this.gradeDot = itemView.findViewById(R.id.titikgrade);
            this.timeDot = itemView.findViewById(R.id.titiktime);
            TextView avgGradeDot = itemView.findViewById(R.id.titikavggrade);
            this.dateText = itemView.findViewById(R.id.txt_tanggal);
            this.segmentText = itemView.findViewById(R.id.txt_segmentjalan);
            this.gradeText = itemView.findViewById(R.id.txt_grade);
            this.timeText = itemView.findViewById(R.id.txt_time);
            this.roadNameText = itemView.findViewById(R.id.txt_namajalan);
            TextView avgGradeText = itemView.findViewById(R.id.txt_avggrade);

            this.masterLayout = itemView.findViewById(R.id.rv_master);
            LinearLayout detailLayout = itemView.findViewById(R.id.lnr_detail);
            LinearLayout ketNcLayout = itemView.findViewById(R.id.keterangannc);
            this.labelRoadName = itemView.findViewById(R.id.ftxt_namajalan);
            this.labelGrade = itemView.findViewById(R.id.ftxt_grade);
            this.labelSegment = itemView.findViewById(R.id.ftxt_segmentjalan);
            this.labelDate = itemView.findViewById(R.id.ftxt_tanggal);
            this.labelTime = itemView.findViewById(R.id.ftxt_time);
        }

    }

    /**
     * Always filters from the adapter's full list, so each query starts from all rows.
     */
    public class TimeGradeFilter extends Filter {

        private final TimeGradeListAdapter adapter;

        public TimeGradeFilter(TimeGradeListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            // constraint must not be null. An empty query returns the full list object itself.
            String charString = constraint.toString();
            List<ClsListGrade> result;

            if (charString.isEmpty()) {
                result = adapter.originalGradeList;
            } else {

                ArrayList<ClsListGrade> filteredList = new ArrayList<>();
                for (ClsListGrade row : adapter.originalGradeList) {

                    // Both branches match on getTime without regard to case; the road-name check
                    // only decides which branch runs. For example, "08" keeps a row whose time is
                    // "08:30". getTime must not be null for any row.
                    if (TextUtils.isEmpty(row.getNamajalan())) {
                        if(row.getTime().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    } else {
                        if (row.getTime().toLowerCase().contains(charString.toLowerCase())
                                || row.getTime().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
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
        public void publishResults(CharSequence constraint, FilterResults filterResults) {

            // An empty query returns originalGradeList unchanged, so that list must be an
            // ArrayList for this cast to succeed.
            adapter.gradeList = (ArrayList<ClsListGrade>) filterResults.values;
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * The four-argument constructor accepts this type; it declares no methods.
     */
    public interface TimeGradeClickCallback {
    }
}
