/*
 * RecyclerView adapter that renders five-column table rows from one of four report lists. The
 * first non-null list, checked in the order achievement, YTD, MTD and per-COA, decides how the
 * columns are filled. The row count is the itemCount given to the constructor, not a list size.
 * Rows alternate between white and the layout's own background, which RowHolder records once per
 * holder.
 */
package h.x.f.report;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.executive_report.model.ClsAchEwgp;
import com.calnovik.executive_report.model.ClsConsoleMtd;
import com.calnovik.executive_report.model.ClsConsolePerCoa;
import com.calnovik.executive_report.model.ClsConsoleYtd;
import com.calnovik.onepama.executive_report.R;

import java.util.List;

public class ReportTableAdapter extends RecyclerView.Adapter {
    public List<ClsConsolePerCoa.ConsolePerCoa> perCoaList;
    public List<ClsAchEwgp.AchEwgp> achEwgpList;
    public List<ClsConsoleYtd.ConsoleYtd> ytdList;
    public List<ClsConsoleMtd.ConsoleMTD> mtdList;
    /**
     * Must not exceed the size of the list being shown: itemCount 5 with a 4-item list makes
     * get(4) throw IndexOutOfBoundsException when row 4 is bound.
     */
    public int itemCount = 0;

    public ReportTableAdapter(List<ClsConsolePerCoa.ConsolePerCoa> perCoaList, List<ClsAchEwgp.AchEwgp> ach, List<ClsConsoleYtd.ConsoleYtd> ytdList, List<ClsConsoleMtd.ConsoleMTD> mtdList, int itemCount) {
        this.perCoaList = perCoaList;
        this.achEwgpList = ach;
        this.ytdList = ytdList;
        this.mtdList = mtdList;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RowHolder instances.
        RowHolder rowHolder = (RowHolder) holder;
        // Odd rows get a white background, and even rows get back the holder's original
        // background, so a recycled holder always matches its current row.
        if (position % 2 == 1) {
            rowHolder.parent.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        } else {
            rowHolder.parent.setBackgroundDrawable(rowHolder.defaultBackground);
        }
        // Only one list is ever rendered: with achEwgpList null and ytdList set, YTD columns are
        // used even if mtdList and perCoaList are also set.
        if (achEwgpList != null) {
            rowHolder.col1.setText(achEwgpList.get(position).getCoa());
            // "%,.2f" adds grouping and two decimals in the default locale, e.g. 1234567.891
            // becomes "1,234,567.89" with English separators.
            rowHolder.col2.setText(String.format("%,.2f", achEwgpList.get(position).getPlan()));
            rowHolder.col3.setText(String.format("%,.2f", achEwgpList.get(position).getActual()));
            rowHolder.col4.setText(String.format("%,.2f", achEwgpList.get(position).getOl()));
            // The achievement value goes to ViewUtils.formatAppendShow with pattern "%.1f" and
            // suffix "%", writing into col5; the other lists use "%,.2f" for their percentage
            // columns.
            ViewUtils.formatAppendShow("%.1f", new Object[]{achEwgpList.get(position).getAchievement()}, new StringBuilder(), "%", rowHolder.col5);
            rowHolder.col5.setTextColor(Color.parseColor("#FFB400"));
        } else {
            if (ytdList != null) {
                rowHolder.col1.setText(ytdList.get(position).getCoa());
                rowHolder.col2.setText(String.format("%,.2f", ytdList.get(position).getYtd_now()));
                rowHolder.col3.setText(String.format("%,.2f", ytdList.get(position).getYtd_past()));
                ViewUtils.formatAppendShow("%,.2f", new Object[]{ytdList.get(position).getDev_now()}, new StringBuilder(), "%", rowHolder.col4);
                rowHolder.col4.setTextColor(Color.parseColor("#FFB400"));
                ViewUtils.formatAppendShow("%,.2f", new Object[]{ytdList.get(position).getDev_past()}, new StringBuilder(), "%", rowHolder.col5);
                rowHolder.col5.setTextColor(Color.parseColor("#FFB400"));
            } else {
                if (mtdList != null) {
                    rowHolder.col1.setText(mtdList.get(position).getCoa());
                    rowHolder.col2.setText(String.format("%,.2f", mtdList.get(position).getMtd_now()));
                    rowHolder.col3.setText(String.format("%,.2f", mtdList.get(position).getMtd_past()));
                    // Unlike the other percentage columns, MTD dev_now is joined to "%" by string
                    // concatenation, so it shows the value's default string form without rounding
                    // or grouping.
                    rowHolder.col4.setText(mtdList.get(position).getDev_now() + "%");
                    rowHolder.col4.setTextColor(Color.parseColor("#FFB400"));
                    ViewUtils.formatAppendShow("%,.2f", new Object[]{mtdList.get(position).getDev_past()}, new StringBuilder(), "%", rowHolder.col5);
                    rowHolder.col5.setTextColor(Color.parseColor("#FFB400"));
                } else {
                    // When all four lists are null, no column text is set and the row keeps
                    // whatever text it already had.
                    if (perCoaList != null) {
                        rowHolder.col1.setText(perCoaList.get(position).getCoa());
                        rowHolder.col2.setText(String.format("%,.2f", perCoaList.get(position).getPlan()));
                        rowHolder.col3.setText(String.format("%,.2f", perCoaList.get(position).getActual()));
                        rowHolder.col4.setText(String.format("%,.2f", perCoaList.get(position).getYtd()));
                        ViewUtils.formatAppendShow("%,.2f", new Object[]{perCoaList.get(position).getDev()}, new StringBuilder(), "%", rowHolder.col5);
                        rowHolder.col5.setTextColor(Color.parseColor("#FFB400"));
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_table, parent, false);
        return new RowHolder(v);
    }

    /**
     * Holds one row's five column views and its lnr_parent layout.
     */
    public class RowHolder extends RecyclerView.ViewHolder {
        public TextView col1, col2, col3, col4, col5;
        public LinearLayout parent;
        private Drawable defaultBackground;

        public RowHolder(View view) {
            super(view);
            col1 = view.findViewById(R.id.txv_col_1);
            col2 = view.findViewById(R.id.txv_col_2);
            col3 = view.findViewById(R.id.txv_col_3);
            col4 = view.findViewById(R.id.txv_col_4);
            col5 = view.findViewById(R.id.txv_col_5);
            parent = (LinearLayout) view.findViewById(R.id.lnr_parent);
            // Captured once when the holder is built, before any bind replaces it with white, so
            // even rows can restore the layout's own background after recycling.
            defaultBackground = parent.getBackground();
        }
    }
}
