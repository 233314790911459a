/*
 * Renders performance-indicator rows in a RecyclerView as either a full table row or a single
 * merged line, chosen per row by row_type. Full rows fill eight columns from HTML, shade header
 * rows, and show or hide the baseline, spare, checkbox and approval area from the constructor
 * flags and each row's values. Tapping the checkbox flips an approval code between "A" and "R", on
 * the PM field when approverRole is "PM" and on the OM field otherwise. The change goes first into
 * the rows list shared with the caller and then into the stored tbl_perf_indicator record with the
 * same pid.
 */
package app.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.tbl_perf_indicator;

import app.text.ViewUtils;

import java.util.List;

/**
 * Key Performance Adapter Mid Year
 *
 * @see com.calnovik.general.jiep.kpi_online.activity.KeyPerformanceActivity - Act - List of Data Performance Indicator
 */
public class KeyPerformanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Each row's row_type must be non-null, since getItemViewType and onBindViewHolder call string
     * methods on it.
     */
    public List<tbl_perf_indicator> rows;
    /**
     * "PM" shows the approval area and makes taps drive apr_pm; any other value hides the area and
     * makes taps drive apr_om.
     */
    public String approverRole;
    /**
     * Fixed for the adapter's life: showBaseline and showSpare toggle those two columns on every
     * full row, and enableCheck sets whether the checkbox can be tapped.
     */
    public boolean showBaseline, showSpare, enableCheck;

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int MAIN_ROW = 1;
    private static final int MERGED_ROWS = 2;

    public KeyPerformanceAdapter(Context context, List<tbl_perf_indicator> rows, String approverRole, boolean showBaseline, boolean showSpare, boolean enableCheck) {
        this.context = context;
        this.rows = rows;
        this.approverRole = approverRole;
        this.showBaseline = showBaseline;
        this.showSpare = showSpare;
        this.enableCheck = enableCheck;
    }

    @Override
    public int getItemViewType(int position) {

        // Only "M", in any letter case, selects the merged layout; every other code, including
        // "H", uses the full row layout.
        if (rows.get(position).getRow_type().equalsIgnoreCase("M")){
            return MERGED_ROWS;
        }
        return MAIN_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType){
            case MAIN_ROW:
                View mainView = ViewUtils.inflateLayout(viewGroup, R.layout.item_key_performance, viewGroup, false);
                return new KeyPerformanceHolder(mainView);
            case MERGED_ROWS:
                View mergedView = ViewUtils.inflateLayout(viewGroup, R.layout.item_key_performance_merge, viewGroup, false);
                return new MergedRowHolder(mergedView);
            default:
                // Reached only for a code other than the two above, and getItemViewType returns
                // only those two.
                throw new RuntimeException(ViewUtils.concatIntBetween("No match for ", viewType, "."));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The holder type follows the view type, so each branch reads only the views its own
        // layout has.
        if (holder instanceof KeyPerformanceHolder){
            KeyPerformanceHolder mainHolder = (KeyPerformanceHolder) holder;

            final tbl_perf_indicator items = rows.get(position);
            // FROM_HTML_MODE_LEGACY needs API 24; older devices use the one-argument fromHtml,
            // which gives the same parsing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                mainHolder.sizeText.setText(Html.fromHtml(items.getUkuran(), Html.FROM_HTML_MODE_LEGACY));
                mainHolder.unitText.setText(Html.fromHtml(items.getUnit(), Html.FROM_HTML_MODE_LEGACY));
                mainHolder.weightText.setText(Html.fromHtml(items.getBobot(), Html.FROM_HTML_MODE_LEGACY));
                mainHolder.baselineText.setText(Html.fromHtml(items.getBaseline(), Html.FROM_HTML_MODE_LEGACY));
                mainHolder.semester2Text.setText(Html.fromHtml(items.getSemester_2(), Html.FROM_HTML_MODE_LEGACY));
                mainHolder.yearEndText.setText(Html.fromHtml(items.getAkhir_tahun(), Html.FROM_HTML_MODE_LEGACY));
                mainHolder.formulaText.setText(Html.fromHtml(items.getAchievement_formula(), Html.FROM_HTML_MODE_LEGACY));
                mainHolder.spareText.setText(Html.fromHtml(items.getSpare(), Html.FROM_HTML_MODE_LEGACY));
            }else {

                mainHolder.sizeText.setText(Html.fromHtml(items.getUkuran()));
                mainHolder.unitText.setText(Html.fromHtml(items.getUnit()));
                mainHolder.weightText.setText(Html.fromHtml(items.getBobot()));
                mainHolder.baselineText.setText(Html.fromHtml(items.getBaseline()));
                mainHolder.semester2Text.setText(Html.fromHtml(items.getSemester_2()));
                mainHolder.yearEndText.setText(Html.fromHtml(items.getAkhir_tahun()));
                mainHolder.formulaText.setText(Html.fromHtml(items.getAchievement_formula()));
                mainHolder.spareText.setText(Html.fromHtml(items.getSpare()));
            }

            // Unlike the "M" test this match is case-sensitive, so only "H" gets the header
            // colour. Every colour and visibility below is set in both branches because holders
            // are recycled and would otherwise keep the previous row's look.
            if (items.getRow_type().equals("H")){
                mainHolder.sizeText.setBackgroundColor(Color.parseColor("#e8ecf2"));
                mainHolder.unitText.setBackgroundColor(Color.parseColor("#e8ecf2"));
                mainHolder.weightText.setBackgroundColor(Color.parseColor("#e8ecf2"));
                mainHolder.baselineText.setBackgroundColor(Color.parseColor("#e8ecf2"));
                mainHolder.semester2Text.setBackgroundColor(Color.parseColor("#e8ecf2"));
                mainHolder.yearEndText.setBackgroundColor(Color.parseColor("#e8ecf2"));
                mainHolder.formulaText.setBackgroundColor(Color.parseColor("#e8ecf2"));
                mainHolder.spareText.setBackgroundColor(Color.parseColor("#e8ecf2"));
                mainHolder.unitText.setBackgroundColor(Color.parseColor("#e8ecf2"));
                mainHolder.approveLayout.setBackgroundColor(Color.parseColor("#e8ecf2"));
            }else{
                mainHolder.sizeText.setBackgroundColor(Color.parseColor("#ffffff"));
                mainHolder.unitText.setBackgroundColor(Color.parseColor("#ffffff"));
                mainHolder.weightText.setBackgroundColor(Color.parseColor("#ffffff"));
                mainHolder.baselineText.setBackgroundColor(Color.parseColor("#ffffff"));
                mainHolder.semester2Text.setBackgroundColor(Color.parseColor("#ffffff"));
                mainHolder.yearEndText.setBackgroundColor(Color.parseColor("#ffffff"));
                mainHolder.formulaText.setBackgroundColor(Color.parseColor("#ffffff"));
                mainHolder.spareText.setBackgroundColor(Color.parseColor("#ffffff"));
                mainHolder.unitText.setBackgroundColor(Color.parseColor("#ffffff"));
                mainHolder.approveLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            // Applied on every bind, so all full rows share the same enabled state.
            mainHolder.checkBox.setEnabled(enableCheck);

            if (showBaseline) {
                mainHolder.baselineText.setVisibility(View.VISIBLE);
            } else {
                mainHolder.baselineText.setVisibility(View.GONE);
            }

            if (showSpare) {
                mainHolder.spareText.setVisibility(View.VISIBLE);
            } else {
                mainHolder.spareText.setVisibility(View.GONE);
            }

            // Only is_check 1 shows the checkbox; 0 or any other value hides it.
            if (items.getIs_check() == 1) {
                mainHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                mainHolder.checkBox.setVisibility(View.GONE);
            }

            // For "PM" the box starts checked only when apr_pm is "A"; any other code leaves it
            // unchecked.
            if (approverRole.equals("PM")) {
                mainHolder.approveLayout.setVisibility(View.VISIBLE);
                if (items.getApr_pm().equals("A")) {
                    mainHolder.checkBox.setChecked(true);
                } else {
                    mainHolder.checkBox.setChecked(false);
                }
            } else {
                mainHolder.approveLayout.setVisibility(View.GONE);
            }

            // A new listener replaces the previous one on each bind, so a recycled view acts on
            // the row it now shows.
            mainHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new code comes from the bound row's current field: "A" becomes "R", and
                    // anything else, such as "R" or an empty string, becomes "A". For example a PM
                    // tap on a row whose apr_pm is "A" writes "R" to the list row and then to the
                    // stored record.
                    String stts;
                    if (approverRole.equals("PM")) {
                        if (items.getApr_pm().equals("A")) {
                            stts = "R";
                            rows.get(position).setApr_pm("R");
                        } else {
                            stts = "A";
                            rows.get(position).setApr_pm("A");
                        }
                    } else {
                        if (items.getApr_om().equals("A")) {
                            stts = "R";
                            rows.get(position).setApr_om("R");
                        } else {
                            stts = "A";
                            rows.get(position).setApr_om("A");
                        }
                    }

                    // Store the new approval status on the saved record with the same pid
                    // Matches the stored record by pid; with no match only the in-memory row
                    // changes.
                    List list = com.orm.query.Select.from(tbl_perf_indicator.class).where("pid = ?", new String[]{items.getPid()}).list();
                    // Only the first matching record is updated and saved, and stts carries the
                    // same code already written to the list row so both agree.
                    if (list.size() > 0) {
                        tbl_perf_indicator saved = (tbl_perf_indicator) list.get(0);
                        if (approverRole.equals("PM")) {
                            saved.setApr_pm(stts);
                        } else {
                            saved.setApr_om(stts);
                        }
                        saved.save();
                    }
                }
            });
        }else if (holder instanceof MergedRowHolder){
            // Merged rows show only the getUkuran value, parsed as HTML the same way as in full
            // rows.
            MergedRowHolder mmh = (MergedRowHolder) holder;

            final tbl_perf_indicator items = rows.get(position);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                mmh.mergedText.setText(Html.fromHtml(items.getUkuran(), Html.FROM_HTML_MODE_LEGACY));

            }else {
                mmh.mergedText.setText(Html.fromHtml(items.getUkuran()));
            }
        }

    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Holds the ten views of item_key_performance, looked up once per inflated view.
     */
    public class KeyPerformanceHolder extends RecyclerView.ViewHolder {

        public TextView sizeText, unitText, weightText, baselineText, semester2Text, yearEndText, formulaText, spareText;
        public CheckBox checkBox;
        public RelativeLayout approveLayout;

        public KeyPerformanceHolder(View itemView) {
            super(itemView);

            sizeText = itemView.findViewById(R.id.ukuran);
            unitText = itemView.findViewById(R.id.unit);
            weightText = itemView.findViewById(R.id.bobot);
            baselineText = itemView.findViewById(R.id.baseline);
            semester2Text = itemView.findViewById(R.id.semester);
            yearEndText = itemView.findViewById(R.id.akhir_tahun);
            formulaText = itemView.findViewById(R.id.achievement_formula);
            spareText = itemView.findViewById(R.id.spare);
            checkBox = itemView.findViewById(R.id.chk);
            approveLayout = itemView.findViewById(R.id.approve);
        }
    }

    /**
     * Holds the single text view of the merged layout.
     */
    public class MergedRowHolder extends RecyclerView.ViewHolder {

        public TextView mergedText;

        public MergedRowHolder(View itemView) {
            super(itemView);

            mergedText = itemView.findViewById(butterknife.R.id.text);
        }
    }
}
