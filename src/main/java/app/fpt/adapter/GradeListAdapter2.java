/*
 * RecyclerView adapter that lists grade records as rows from rv_list_grade. Each row shows the
 * work-order number, road segment, average grade, line length and work-order start and stop times,
 * plus a red or green indicator for over-grade rows. originalGradeList holds the full list given
 * at construction and gradeList holds what is displayed. GradeFilter searches the full list by
 * road segment off the UI thread, and publishResults swaps in the result and redraws. Tapping a
 * row hands this adapter and the position to GradeDetailClickListener.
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
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class GradeListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Rows currently displayed. This starts as the same list object as originalGradeList and is
     * replaced by every filter result.
     */
    public List<ClsListGrade> gradeList;
    /**
     * Full list given at construction. Every filter pass searches this list, so clearing the query
     * brings back all rows.
     */
    public List<ClsListGrade> originalGradeList;
    /**
     * Stored for holders of this adapter; the code in this class does not read it.
     */
    public Context context;
    /**
     * Set to the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    public View rowView;

    public GradeListAdapter2(Context context, List<ClsListGrade> gradeList, String s, GradeClickCallback callback) {

        ViewUtils.createTwoDates();
        this.context = context;
        // Both lists point at the caller's list object, so until a filter runs, any change the
        // caller makes to that list is what the adapter shows.
        this.gradeList = gradeList;
        this.originalGradeList = gradeList;

    }

    public GradeListAdapter2(Context context, List<ClsListGrade> gradeList) {

        ViewUtils.createTwoDates();
        this.context = context;
        this.gradeList = gradeList;
        this.originalGradeList = gradeList;

    }

    @Override
    public Filter getFilter() {
        // A new filter is returned on every call, and it holds no state apart from this adapter.
        return new GradeFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering only matching rows are laid out.
        return gradeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final GradeViewHolder holder = (GradeViewHolder) viewHolder;

        // getIsovergrade must not be null. The text "1" gives the red indicator and red average
        // text; any other value gives green and black.
        if (gradeList.get(position).getIsovergrade().equals("1")) {
            holder.indicatorGreen.setVisibility(View.GONE);
            holder.indicatorRed.setVisibility(View.VISIBLE);
            holder.avgGradeText.setTextColor(Color.RED);
        } else {
            holder.indicatorGreen.setVisibility(View.VISIBLE);
            holder.indicatorRed.setVisibility(View.GONE);
            holder.avgGradeText.setTextColor(Color.BLACK);
        }

        // Every visibility is set again on each bind because holders are recycled, and a row bound
        // earlier could otherwise leave views hidden or shown.
        holder.woStartDot.setVisibility(View.VISIBLE);
        holder.labelWoStart.setVisibility(View.VISIBLE);
        holder.woStartText.setVisibility(View.VISIBLE);
        holder.ketNcLayout.setVisibility(View.GONE);

        try{
            // Converts yyyy-MM-dd'T'HH:mm:ss into dd-MMM-yyyy HH:mm. The GL check sits inside the
            // same try, so an exception from either one replaces the start text with a dash.
            String wostart = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd-MMM-yyyy HH:mm",gradeList.get(position).getWostart());
            holder.woStartText.setText(wostart);
            // The GL name is hidden only when the field holds the literal text "null"; a Java null
            // throws and lands in the catch below.
            if(!gradeList.get(position).getGl().equals("null"))
            {
                // The GL layout is hidden at the start of each bind and made visible here.
                holder.ketNcLayout.setVisibility(View.VISIBLE);
                holder.glText.setText("NAMA GL : " + gradeList.get(position).getGl());
            }
        }
        catch(Exception ex){
            holder.woStartText.setText("-");
        }

        holder.woStopDot.setVisibility(View.VISIBLE);
        holder.labelWoStop.setVisibility(View.VISIBLE);
        holder.woStopText.setVisibility(View.VISIBLE);

        try{
            // Same conversion for the stop time. The GL check is repeated here, so the GL line
            // still appears when only the start time failed to convert.
            String wostop = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd-MMM-yyyy HH:mm",gradeList.get(position).getWostop());
            holder.woStopText.setText(wostop);
            if(!gradeList.get(position).getGl().equals("null"))
            {
                holder.ketNcLayout.setVisibility(View.VISIBLE);
                holder.glText.setText("NAMA GL : " + gradeList.get(position).getGl());
            }
        }
        catch(Exception ex){
            holder.woStopText.setText("-");
        }


        holder.lineLengthDot.setVisibility(View.VISIBLE);
        holder.labelLineLength.setVisibility(View.VISIBLE);
        holder.lineLengthText.setVisibility(View.VISIBLE);

        // This list hides the date and segment views of the shared layout and shows the work
        // order, road segment and average grade.
        holder.detailLayout.setVisibility(View.VISIBLE);
        holder.gradeText.setVisibility(View.VISIBLE);
        holder.roadNameText.setVisibility(View.VISIBLE);
        holder.avgGradeText.setVisibility(View.VISIBLE);
        holder.segmentText.setVisibility(View.GONE);

        holder.labelGrade.setVisibility(View.VISIBLE);
        // The shared layout's grade label is reused for the work-order number, which matches
        // gradeText being filled from getNowo below.
        holder.labelGrade.setText("No WO");
        holder.labelRoadName.setVisibility(View.VISIBLE);
        holder.labelRoadName.setText("Segment Jalan");
        holder.labelAvgGrade.setVisibility(View.VISIBLE);
        holder.labelSegment.setVisibility(View.GONE);

        holder.gradeDot.setVisibility(View.VISIBLE);

        holder.dateDot.setVisibility(View.GONE);
        holder.roadNameDot.setVisibility(View.VISIBLE);
        holder.avgGradeDot.setVisibility(View.VISIBLE);
        holder.segmentDot.setVisibility(View.GONE);

        holder.lineLengthText.setText(gradeList.get(position).getLinelength());
        holder.gradeText.setText(gradeList.get(position).getNowo());
        holder.roadNameText.setText(gradeList.get(position).getSegmentjalan());
        // avgGradeText keeps the colour chosen earlier by the over-grade check.
        holder.avgGradeText.setText(gradeList.get(position).getAvggrade());

        // A new listener is created on each bind and captures the position as it was at bind time.
        holder.masterLayout.setOnClickListener(new GradeDetailClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates rv_list_grade, so the adapter has a single row layout.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_grade, parent, false);
        return new GradeViewHolder(rowView);
    }

    /**
     * Looks up the views of rv_list_grade once, so each bind can set them without searching the
     * view tree again.
     */
    public class GradeViewHolder extends RecyclerView.ViewHolder {

        public TextView
                glText,
                labelGrade,
                labelLineLength, labelSegment, labelRoadName, labelAvgGrade,
                labelWoStart,labelWoStop,
                lineLengthText, segmentText, gradeText, roadNameText, avgGradeText,woStartText,woStopText,
                dateDot, lineLengthDot, roadNameDot, segmentDot, gradeDot, avgGradeDot,woStartDot,woStopDot;

        public View
                indicatorGreen, indicatorRed;

        public LinearLayout
                masterLayout, detailLayout, ketNcLayout;

        public GradeViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            this.ketNcLayout = itemView.findViewById(R.id.keterangannc);
            this.glText = itemView.findViewById(R.id.txt_gl);
            this.indicatorGreen = itemView.findViewById(R.id.v_indicatorhijau);
            this.indicatorRed = itemView.findViewById(R.id.v_indicatormerah);
            this.labelWoStart = itemView.findViewById(R.id.ftxt_wostart);
            this.woStartText = itemView.findViewById(R.id.txt_wostart);
            this.woStartDot = itemView.findViewById(R.id.titikwostart);
            this.labelWoStop = itemView.findViewById(R.id.ftxt_wostop);
            this.woStopText = itemView.findViewById(R.id.txt_wostop);
            this.woStopDot = itemView.findViewById(R.id.titikwostop);
            this.labelGrade = itemView.findViewById(R.id.ftxt_grade);
            this.labelLineLength = itemView.findViewById(R.id.ftxt_linelength);
            this.lineLengthText = itemView.findViewById(R.id.txt_linelength);
            this.lineLengthDot = itemView.findViewById(R.id.titiklinelength);
            this.dateDot = itemView.findViewById(R.id.titiktanggal);
            this.roadNameDot = itemView.findViewById(R.id.titiknamajalan);
            this.segmentDot = itemView.findViewById(R.id.titiksegmentjalan);
            this.avgGradeDot = itemView.findViewById(R.id.titikavggrade);
            this.gradeDot = itemView.findViewById(R.id.titikgrade);
            TextView timeDot = itemView.findViewById(R.id.titiktime);
            TextView dateText = itemView.findViewById(R.id.txt_tanggal);
            this.segmentText = itemView.findViewById(R.id.txt_segmentjalan);
            this.gradeText = itemView.findViewById(R.id.txt_grade);
            TextView timeText = itemView.findViewById(R.id.txt_time);
            this.roadNameText = itemView.findViewById(R.id.txt_namajalan);
            this.avgGradeText = itemView.findViewById(R.id.txt_avggrade);
            this.labelRoadName = itemView.findViewById(R.id.ftxt_namajalan);
            this.labelAvgGrade = itemView.findViewById(R.id.ftxt_avggrade);
            this.labelSegment = itemView.findViewById(R.id.ftxt_segmentjalan);
            TextView labelDate = itemView.findViewById(R.id.ftxt_tanggal);
            this.masterLayout = itemView.findViewById(R.id.rv_master);
            this.detailLayout = itemView.findViewById(R.id.lnr_detail);
            this.ketNcLayout = itemView.findViewById(R.id.keterangannc);
        }

    }

    /**
     * Always filters from the adapter's full list, so each query starts from all rows and not from
     * the previous result.
     */
    public class GradeFilter extends Filter {

        private final GradeListAdapter2 adapter;

        public GradeFilter(GradeListAdapter2 adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // constraint must not be null. An empty query returns the full list object itself
            // rather than a copy.
            String charString = constraint.toString();

            // The adapter's list is replaced only in publishResults.
            List<ClsListGrade> result;
            if (charString.isEmpty()) {
                result = adapter.originalGradeList;
            } else {
                ArrayList<ClsListGrade> filteredList = new ArrayList<>();
                for (ClsListGrade row : adapter.originalGradeList) {
                    // Both branches match on getSegmentjalan without regard to case; the road-name
                    // check only decides which branch runs. For example, "km" keeps a row whose
                    // segment is "KM 12". getSegmentjalan must not be null.
                    if (TextUtils.isEmpty(row.getNamajalan())) {
                        if(row.getSegmentjalan().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    } else {
                        if (row.getSegmentjalan().toLowerCase().contains(charString.toLowerCase())
                                || row.getSegmentjalan().toLowerCase().contains(charString.toLowerCase())) {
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
            // ArrayList or this cast fails.
            adapter.gradeList = (ArrayList<ClsListGrade>) filterResults.values;
            adapter.notifyDataSetChanged();
        }

    }

    /** What a row's owner is told of a picked grade (FPTGradeDaily's list hands one that does nothing with it). */
    public interface GradeClickCallback {
        void onItemClick(ClsListGrade grade);
    }
}
