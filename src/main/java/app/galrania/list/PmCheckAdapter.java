/*
 * Binds PM check records to list rows and offers a search through PmCheckFilter. Each row shows
 * CN, checker name, pitstop, ok and not-ok values, HM, remarks, entry and exit times and insert
 * date, plus an icon chosen by the not-ok value. Tapping a row hands the adapter and the bound
 * position to PmReviewClickListener. items is the shown list and allItems starts as the same list
 * object; getFilter passes this adapter to the filter.
 */
package app.galrania.list;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaPMCheck;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PmCheckAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ClsGalraniaPMCheck> items;
    /**
     * Not reassigned anywhere in this class.
     */
    public List<ClsGalraniaPMCheck> allItems;

    public PmCheckAdapter(@NonNull Context context, List<ClsGalraniaPMCheck> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }


    /** The search of the PM check list (cn, name, pitstop). */
    @Override
    public Filter getFilter() {
        // Returns a new filter object on each call.
        return new PmCheckFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, which differs from allItems once another list is assigned to
        // items.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PmCheckViewHolder vh = (PmCheckViewHolder) holder;
        vh.cnText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>CN : </b>").append(items.get(position).getCn()).toString()));
        vh.checkedByText.setText(Html.fromHtml(ViewUtils.newBuilder("Checked by ").append(items.get(position).getName()).toString()));
        vh.pitstopText.setText(items.get(position).getPitstop());
        vh.okText.setText(items.get(position).getOk());
        vh.hmText.setText(ViewUtils.newBuilder("HM : ").append(items.get(position).getHm()).toString());
        vh.notokText.setText(items.get(position).getNotok());
        vh.keteranganText.setText(items.get(position).getKeterangan());
        vh.startText.setText(items.get(position).getJam_masuk());
        vh.stopText.setText(items.get(position).getJam_keluar());
        // The insert date must be non-null, since toString() is called on it.
        vh.datetimeText.setText(Html.fromHtml(ViewUtils.newBuilder("<b>Tanggal : </b>").append(items.get(position).getInsert_date().toString()).toString()));
        // Only a not-ok value of exactly "0" counts as passing; any other value shows the error
        // icon.
        if (items.get(position).getNotok().equals("0")) {
            vh.logoImage.setBackgroundResource(R.drawable.temp_ic_check_circle_true);
        } else {
            vh.logoImage.setBackgroundResource(R.drawable.temp_ic_error);
        }
        // Replaces the previous listener with one that captures this bind's position.
        vh.layout.setOnClickListener(new PmReviewClickListener(this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_galrania_list_pm, parent, false);
        return new PmCheckViewHolder(view);
    }

    public class PmCheckViewHolder extends RecyclerView.ViewHolder {

        public TextView pitstopText;
        public TextView cnText;
        public TextView datetimeText;
        public TextView checkedByText;

        public RelativeLayout layout;
        public TextView startText;
        public TextView stopText;
        public ImageView logoImage;
        public TextView keteranganText;
        public TextView okText;
        public TextView notokText;
        public TextView hmText;

        public PmCheckViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            TextView pitstop = itemView.findViewById(R.id.tv_pitstop);
            this.pitstopText = pitstop;

            this.cnText = itemView.findViewById(R.id.tv_cn);
            this.datetimeText = itemView.findViewById(R.id.datetime_insert);
            this.checkedByText = itemView.findViewById(R.id.txt_checkedby);

            LinearLayout layoutPitstop = itemView.findViewById(R.id.lnr_body);

            this.startText = itemView.findViewById(R.id.txt_start);
            this.stopText = itemView.findViewById(R.id.txt_stop);

            // The icon is applied as this view's background in onBindViewHolder rather than as its
            // image.
            this.logoImage = itemView.findViewById(R.id.tx_logo);
            this.keteranganText = itemView.findViewById(R.id.tv_keterangan);

            this.okText = itemView.findViewById(R.id.txt_ok);
            this.notokText = itemView.findViewById(R.id.txt_notok);

            TextView pitstopText = itemView.findViewById(R.id.tv_pitstop);
            this.hmText = itemView.findViewById(R.id.tv_hm);

            this.layout = itemView.findViewById(R.id.rlt_master);


        }
    }
}
