/*
 * Shows a searchable list of ClsListGrade records in a RecyclerView. Each row shows a colour
 * indicator and the avggrade, presentaseog, linelength and namajalan values. items is the list
 * shown and allItems the full list; both begin as the constructor's list. GradeFilter searches
 * allItems by namajalan off the UI thread, and publishResults swaps items and redraws. Each row's
 * container opens GradeDailyClickListener with the row index.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class GradeListAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * Read by getItemCount, onBindViewHolder and GradeDailyClickListener. The filter replaces it,
     * so a position refers to this list as last published.
     */
    public List<ClsListGrade> items;
    /**
     * Keeps the unfiltered list, so every search, and an empty query, starts from all records.
     */
    public List<ClsListGrade> allItems;
    /**
     * Overwritten by each onCreateViewHolder call with the newest inflated row.
     */
    public View rootView;

    /**
     * Both constructors call ViewUtils.createTwoDates and share one list reference between items
     * and allItems.
     */
    public GradeListAdapter(Context context, List<ClsListGrade> items, String tanggal, Callback listener) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    public GradeListAdapter(Context context, List<ClsListGrade> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new GradeFilter(this);
    }

    public class GradeFilter extends Filter{
        public final GradeListAdapter adapter;
        public GradeFilter(GradeListAdapter adapter){
            super();
            this.adapter=adapter;
        }
        /**
         * An empty query hands back allItems itself. Otherwise, records whose namajalan contains
         * the query, ignoring case, are collected into a new list, so "raya" keeps "RAYA-2".
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsListGrade> resultList;
            if(charString.isEmpty()) {
                resultList = allItems;
            } else {
                List<ClsListGrade> filteredList = new ArrayList<>();
                for(ClsListGrade item : allItems){
                    // An empty or null name goes into this branch and never matches a non-empty
                    // query.
                    if(TextUtils.isEmpty(item.getNamajalan())) {
                        if(item.getNamajalan() != null && item.getNamajalan().toLowerCase().contains(charString.toLowerCase())){
                            filteredList.add(item);
                        }
                    } else {
                        if(item.getNamajalan().toLowerCase().contains(charString.toLowerCase()) ||
                                item.getNamajalan().toLowerCase().contains(charString.toLowerCase())){

                            filteredList.add(item);

                        }

                    }
                }
                resultList = filteredList;

            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread. notifyDataSetChanged makes RecyclerView re-read getItemCount
            // and rebind every visible row from the swapped list.
            adapter.items = (ArrayList<ClsListGrade>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    public interface Callback{
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GradeViewHolder gradeViewHolder = (GradeViewHolder) holder;

        // Exactly one of the three indicators is left visible: "merah" shows red, "hijau" shows
        // green, and any other value, such as "kuning" or an unknown string, shows yellow. All
        // three are set on every bind because a recycled holder keeps the visibility of the row it
        // showed before.
        if (items.get(position).getWarna().equals("merah"))
        {
            gradeViewHolder.indicatorGreen.setVisibility(View.GONE);
            gradeViewHolder.indicatorYellow.setVisibility(View.GONE);
            gradeViewHolder.indicatorRed.setVisibility(View.VISIBLE);
        } else if (items.get(position).getWarna().equals("hijau"))
        {
            gradeViewHolder.indicatorGreen.setVisibility(View.VISIBLE);
            gradeViewHolder.indicatorRed.setVisibility(View.GONE);
            gradeViewHolder.indicatorYellow.setVisibility(View.GONE);
        }
        else
        {
            gradeViewHolder.indicatorYellow.setVisibility(View.VISIBLE);
            gradeViewHolder.indicatorGreen.setVisibility(View.GONE);
            gradeViewHolder.indicatorRed.setVisibility(View.GONE);
        }

        // Only the exact string "1" colours avggrade red. Anything else, such as "0" or "true",
        // resets it to black, which a recycled red row needs.
        if (items.get(position).getIsovergrade().equals("1"))
        {
            gradeViewHolder.avgGrade.setTextColor(Color.RED);
        }else
        {
            gradeViewHolder.avgGrade.setTextColor(Color.BLACK);
        }


        // These labels, dots and values are set visible, and the label text is set, on every bind.
        // The row therefore shows them whatever visibility the inflated layout gives them.
        gradeViewHolder.labelGrade.setVisibility(View.VISIBLE);
        gradeViewHolder.labelGrade.setText("% Over Grade");
        gradeViewHolder.grade.setVisibility(View.VISIBLE);
        gradeViewHolder.dotGrade.setVisibility(View.VISIBLE);

        gradeViewHolder.dotLineLength.setVisibility(View.VISIBLE);
        gradeViewHolder.labelLineLength.setVisibility(View.VISIBLE);
        gradeViewHolder.lineLength.setVisibility(View.VISIBLE);

        gradeViewHolder.avgGrade.setVisibility(View.VISIBLE);
        gradeViewHolder.namaJalan.setVisibility(View.VISIBLE);
        gradeViewHolder.labelAvgGrade.setVisibility(View.VISIBLE);
        gradeViewHolder.labelNamaJalan.setVisibility(View.VISIBLE);
        gradeViewHolder.dotAvgGrade.setVisibility(View.VISIBLE);
        gradeViewHolder.dotNamaJalan.setVisibility(View.VISIBLE);

        // The four values are passed to setText as the model returns them, with no unit or
        // formatting added.
        gradeViewHolder.lineLength.setText(items.get(position).getLinelength());
        gradeViewHolder.namaJalan.setText(items.get(position).getNamajalan());
        gradeViewHolder.avgGrade.setText(items.get(position).getAvggrade());
        gradeViewHolder.grade.setText(items.get(position).getPresentaseog());

        // The listener gets this adapter and the bind-time position, and looks the row up again
        // when clicked.
        gradeViewHolder.master.setOnClickListener(new GradeDailyClickListener(GradeListAdapter.this,position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        rootView = ViewUtils.inflateLayout(parent,R.layout.rv_list_grade,parent,false);
        RecyclerView.ViewHolder holder = new GradeViewHolder(rootView);
        return holder;
    }



    /**
     * Holds the row's views, looked up once so each bind only sets visibility, colour and text.
     */
    public class GradeViewHolder extends RecyclerView.ViewHolder{
        public View indicatorGreen,indicatorRed,indicatorYellow;
        public TextView dotLineLength,dotAvgGrade,dotNamaJalan,dotGrade;
        public TextView labelLineLength,labelNamaJalan,labelAvgGrade,labelGrade;
        public TextView lineLength,grade,avgGrade,namaJalan;
        public LinearLayout master;

        public GradeViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            // The three indicators are plain Views, and only their visibility signals the colour.
            indicatorGreen = itemView.findViewById(R.id.v_indicatorhijau);
            indicatorRed = itemView.findViewById(R.id.v_indicatormerah);
            indicatorYellow=itemView.findViewById(R.id.v_indicatorkuning);

            labelLineLength = itemView.findViewById(R.id.ftxt_linelength);
            lineLength = itemView.findViewById(R.id.txt_linelength);
            dotLineLength = itemView.findViewById(R.id.titiklinelength);
            TextView dotTanggal = itemView.findViewById(R.id.titiktanggal);
            TextView tanggal = itemView.findViewById(R.id.titiktanggal);
            dotNamaJalan = itemView.findViewById(R.id.titiknamajalan);
            TextView dotSegmentJalan = itemView.findViewById(R.id.titiksegmentjalan);
            dotAvgGrade = itemView.findViewById(R.id.titikavggrade);
            dotGrade = itemView.findViewById(R.id.titikgrade);
            labelGrade = itemView.findViewById(R.id.ftxt_grade);
            grade = itemView.findViewById(R.id.txt_grade);
            TextView dotTime=itemView.findViewById(R.id.titiktime);

            namaJalan = itemView.findViewById(R.id.txt_namajalan);
            avgGrade = itemView.findViewById(R.id.txt_avggrade);
            labelNamaJalan = itemView.findViewById(R.id.ftxt_namajalan);
            labelAvgGrade = itemView.findViewById(R.id.ftxt_avggrade);

            // master is the row container clicked to open the daily screen.
            master = itemView.findViewById(R.id.rv_master);
        }

    }

}
