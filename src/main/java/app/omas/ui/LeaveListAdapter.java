/*
 * Shows leave requests in a RecyclerView and supports search through LeaveFilter. Both
 * constructors point items and allItems at the same list; the filter later replaces items while
 * allItems keeps the full set, and both counting and binding read items. Each bind fills the
 * employee line, position and department, type code, a date range with an inclusive day count, and
 * a red or green status badge. It then attaches click listeners to the row and to its inner
 * layout.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.omas.model.ClsHrgaMobileOmas;
import com.calnovik.onepama.omas.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * The list currently shown; LeaveFilter.publishResults replaces it, so positions always refer
     * to the filtered list.
     */
    public List<ClsHrgaMobileOmas> items;
    public OnItemClickListener listener;
    public String title;
    /**
     * Full list that LeaveFilter searches; the filter only reads it and never assigns it.
     */
    public List<ClsHrgaMobileOmas> allItems;
    /**
     * Holds the row view most recently inflated by onCreateViewHolder; each call overwrites it.
     */
    public View rootView;

    /**
     * The listener stored here is handed to a HrgaMobileClickListener for every bound row.
     */
    public interface OnItemClickListener {
        void onItemClick(ClsHrgaMobileOmas composeArticles);
    }

    public LeaveListAdapter(Context context, List<ClsHrgaMobileOmas> items, String title, OnItemClickListener listener) {
        ViewUtils.createDates();

        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
        this.title = title;
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards, so the adapter is served by a single
        // filter instance.
        if (filter == null) filter = new LeaveFilter(this);
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LeaveViewHolder view = (LeaveViewHolder) holder;

        view.nameText.setText(items.get(position).getNrp() + " - " + items.get(position).getNama());
        view.positionText.setText(items.get(position).getJabatan() + " ( " + items.get(position).getDepartemen() + " ) ");
        view.codeText.setText(items.get(position).getKode());
        // Stays 0 when either date fails to parse, so the label then reads 0.
        Integer n = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date1 = formatter.parse(items.get(position).getAkhir());
            Date date2 = formatter.parse(items.get(position).getAwal());
            // Each timestamp is divided by the milliseconds in a day to give a whole day number,
            // and adding one counts both ends; an end two days after the start gives 3.
            n = (int) ((date1.getTime() / 86400000) - (int) (date2.getTime() / 86400000)) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The display dates use their own parse pattern, separate from the formatter above; the
        // day count goes in parentheses after the range.
        view.durationText.setText(DateFormatter.convertDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy", items.get(position).getAwal()) + " - " + DateFormatter.convertDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy", items.get(position).getAkhir()) + " ( " + n.toString() + " Hari )");
        view.codeText.setText(items.get(position).getKode());

        // The red badge with status2 text shows when either approval is missing or equals "false".
        // The two null checks come first, so the equals calls further down never see null. Only
        // when both approvals are set and neither is "false" does the green badge show.
        if (items.get(position).getPersetujuan() == null) {
            view.redIndicator.setVisibility(View.VISIBLE);
            view.greenIndicator.setVisibility(View.GONE);
            view.status2Layout.setVisibility(View.VISIBLE);
            view.statusLayout.setVisibility(View.GONE);
            view.status2Text.setText(items.get(position).getStatus_doc());

        } else if (items.get(position).getPersetujuan_hr() == null) {
            view.redIndicator.setVisibility(View.VISIBLE);
            view.greenIndicator.setVisibility(View.GONE);
            view.status2Layout.setVisibility(View.VISIBLE);
            view.statusLayout.setVisibility(View.GONE);
            view.status2Text.setText(items.get(position).getStatus_doc());

        } else if (items.get(position).getPersetujuan().equals("false")) {
            view.redIndicator.setVisibility(View.VISIBLE);
            view.greenIndicator.setVisibility(View.GONE);
            view.status2Layout.setVisibility(View.VISIBLE);
            view.statusLayout.setVisibility(View.GONE);
            view.status2Text.setText(items.get(position).getStatus_doc());

        } else if (items.get(position).getPersetujuan_hr().equals("false")) {
            view.redIndicator.setVisibility(View.VISIBLE);
            view.greenIndicator.setVisibility(View.GONE);
            view.status2Layout.setVisibility(View.VISIBLE);
            view.statusLayout.setVisibility(View.GONE);
            view.status2Text.setText(items.get(position).getStatus_doc());

        } else {
            view.redIndicator.setVisibility(View.GONE);
            view.greenIndicator.setVisibility(View.VISIBLE);
            view.statusLayout.setVisibility(View.VISIBLE);
            view.status2Layout.setVisibility(View.GONE);
            view.statusText.setText(items.get(position).getStatus_doc());
        }
        ClsHrgaMobileOmas rows = items.get(position);
        // A fresh listener is attached on every bind and captures this row's item, so a recycled
        // view does not keep the previous row's item.
        view.itemView.setOnClickListener(new HrgaMobileClickListener(this, listener, rows));

        // Captures the bind-time position rather than the item, so it indexes into whatever items
        // list the adapter holds.
        view.layout.setOnClickListener(new HrgaIzinItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_permohonan_izin, parent, false);
        return new LeaveViewHolder(rootView);
    }

    /**
     * Looks up every child view once, when the holder is created; binds only change text and
     * visibility.
     */
    public class LeaveViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView nameText;
        public TextView positionText;
        public TextView codeText;
        public TextView durationText;
        public RelativeLayout statusLayout;
        public RelativeLayout status2Layout;
        public View greenIndicator;
        public View redIndicator;
        public TextView statusText;
        public TextView status2Text;

        public LeaveViewHolder(View itemView) {
            super(itemView);
            Context c = itemView.getContext();

            layout = itemView.findViewById(R.id.lnr);
            nameText = itemView.findViewById(R.id.txt_nama);
            positionText = itemView.findViewById(R.id.txt_jabatan);
            codeText = itemView.findViewById(R.id.txt_kategori_ijin);
            durationText = itemView.findViewById(R.id.txt_durasi);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            statusLayout = itemView.findViewById(R.id.lnr_status);
            status2Layout = itemView.findViewById(R.id.lnr_status2);
            statusText = itemView.findViewById(R.id.tv_status);
            status2Text = itemView.findViewById(R.id.tv_status2);

        }
    }

    /**
     * Shorter constructor: listener and title stay null, so rows bound through it pass a null
     * listener on.
     */
    public LeaveListAdapter(Context context, List<ClsHrgaMobileOmas> items) {
        ViewUtils.createDates();

        this.context = context;
        this.items = items;
        this.allItems = items;

    }


}
