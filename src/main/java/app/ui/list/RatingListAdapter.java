/*
 * Lists rating rows in a RecyclerView, one card per ClsPromListRating. onCreateViewHolder inflates
 * rv_prom_list_rating into a RatingViewHolder that caches the card's text views, two indicators
 * and two status layouts. onBindViewHolder copies the row's string fields into those text views
 * and compares the production plan with the actual to choose a status. It then attaches a
 * RatingClickListener for the row. Rows appear in the order the list holds them; nothing here
 * filters or sorts them.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsPromListRating;
import com.calnovik.onepama.general.R;

import java.util.List;

public class RatingListAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero, so a null list shows as empty rather than
     * failing.
     */
    public List<ClsPromListRating> ratings;
    /**
     * Holds the most recently inflated card and is overwritten each time a holder is created.
     */
    public View rootView;

    public RatingListAdapter(android.content.Context context, List<ClsPromListRating> ratings) {
        this.ratings = ratings;
    }

    @Override
    public int getItemCount() {
        return this.ratings != null ? this.ratings.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.rootView = ViewUtils.inflateLayout(parent, R.layout.rv_prom_list_rating, parent, false);
        RatingViewHolder holder = new RatingViewHolder(this.rootView);
        return holder;
    }

    /**
     * Values are read from the list by position on every bind, so the list order decides which
     * card shows which rating.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((RatingViewHolder) holder).nrpGlText.setText(ratings.get(position).getNrpgl());
        ((RatingViewHolder) holder).namaGlText.setText(ratings.get(position).getNamagl());
        ((RatingViewHolder) holder).rankText.setText(ratings.get(position).getRank());
        ((RatingViewHolder) holder).indexFollowupText.setText(ratings.get(position).getIndexfollowup());
        ((RatingViewHolder) holder).indexResponsText.setText(ratings.get(position).getIndexrespons());
        ((RatingViewHolder) holder).indexEffortText.setText(ratings.get(position).getIndexeffort());
        ((RatingViewHolder) holder).sensitivityText.setText(ratings.get(position).getSensitivityindex());
        ((RatingViewHolder) holder).planPc2000Text.setText(ratings.get(position).getPlanpc2000());
        ((RatingViewHolder) holder).actPc2000Text.setText(ratings.get(position).getActpc2000());
        ((RatingViewHolder) holder).prctgPc2000Text.setText(ratings.get(position).getPrctgpc2000());

        ((RatingViewHolder) holder).planPc1250Text.setText(ratings.get(position).getPlanpc1250());
        ((RatingViewHolder) holder).actPc1250Text.setText(ratings.get(position).getActpc1250());
        ((RatingViewHolder) holder).prctgPc1250Text.setText(ratings.get(position).getPrctgpc1250());

        ((RatingViewHolder) holder).planPc800Text.setText(ratings.get(position).getPlanpc800());
        ((RatingViewHolder) holder).actPc800Text.setText(ratings.get(position).getActpc800());
        ((RatingViewHolder) holder).prctgPc800Text.setText(ratings.get(position).getPrctgpc800());

        ((RatingViewHolder) holder).planText.setText(ratings.get(position).getProdplan());
        ((RatingViewHolder) holder).prodActText.setText(ratings.get(position).getProdact());
        ((RatingViewHolder) holder).prctgPdtyText.setText(ratings.get(position).getPrctgpdty());
        ((RatingViewHolder) holder).rankBefText.setText(ratings.get(position).getRankbef());

        // prodplan and prodact are parsed as floats, so non-numeric text throws
        // NumberFormatException and null throws NullPointerException, which stops the bind. A plan
        // below the actual, such as 10 against 12.5, shows green with "Achiev". A plan above the
        // actual shows red with "Not Achiev". Equal values show red but leave statusText with
        // whatever text the holder already had. Each branch sets both indicators and both layouts
        // because recycled holders keep the previous row's state.
        if(Float.parseFloat(ratings.get(position).getProdplan()) < Float.parseFloat(ratings.get(position).getProdact())){
            ((RatingViewHolder) holder).greenIndicator.setVisibility(View.VISIBLE);
            ((RatingViewHolder) holder).redIndicator.setVisibility(View.GONE);
            ((RatingViewHolder) holder).statusLayout.setVisibility(View.VISIBLE);
            ((RatingViewHolder) holder).statusLayout2.setVisibility(View.GONE);
            ((RatingViewHolder) holder).statusText.setText("Achiev");

        }else if(Float.parseFloat(ratings.get(position).getProdplan()) > Float.parseFloat(ratings.get(position).getProdact())) {
            ((RatingViewHolder) holder).greenIndicator.setVisibility(View.GONE);
            ((RatingViewHolder) holder).redIndicator.setVisibility(View.VISIBLE);
            ((RatingViewHolder) holder).statusLayout.setVisibility(View.GONE);
            ((RatingViewHolder) holder).statusLayout2.setVisibility(View.VISIBLE);
            ((RatingViewHolder) holder).statusText.setText("Not Achiev");

        }else {
            ((RatingViewHolder) holder).greenIndicator.setVisibility(View.GONE);
            ((RatingViewHolder) holder).redIndicator.setVisibility(View.VISIBLE);
            ((RatingViewHolder) holder).statusLayout.setVisibility(View.GONE);
            ((RatingViewHolder) holder).statusLayout2.setVisibility(View.VISIBLE);
        }


        ClsPromListRating rating = ratings.get(position);
        // The callback argument is null here, and the row's rating object is captured instead of
        // its position.
        holder.itemView.setOnClickListener(new RatingClickListener(this, null, rating));
    }
    public interface ItemCallback {
    }
    /**
     * Caches the card views at construction. findViewById returns null for an id missing from the
     * layout, and that null field then fails when binding sets it.
     */
    public class RatingViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpGlText, namaGlText, statusText;
        public TextView rankText, indexFollowupText, indexResponsText, indexEffortText, sensitivityText, rankBefText;
        public TextView planPc2000Text, actPc2000Text, prctgPc2000Text;
        public TextView planPc1250Text, actPc1250Text, prctgPc1250Text;
        public TextView planPc800Text, actPc800Text, prctgPc800Text;
        public TextView planText, prodActText, prctgPdtyText;
        public View greenIndicator, redIndicator;
        public RelativeLayout statusLayout, statusLayout2;

        public RatingViewHolder(@NonNull View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            // The statusText field, the one binding writes, is taken from tv_status.
            statusText = (TextView) itemView.findViewById(R.id.tv_status);

            planText = (TextView) itemView.findViewById(R.id.etPlan);
            prodActText = (TextView) itemView.findViewById(R.id.etP);
            prctgPdtyText = (TextView) itemView.findViewById(R.id.etPr);

            indexFollowupText = (TextView) itemView.findViewById(R.id.etF);
            indexResponsText = (TextView) itemView.findViewById(R.id.etR);
            indexEffortText = (TextView) itemView.findViewById(R.id.etE);
            sensitivityText = (TextView) itemView.findViewById(R.id.etSI);

            planPc2000Text = (TextView) itemView.findViewById(R.id.etPl2000);
            actPc2000Text = (TextView) itemView.findViewById(R.id.etA2000);
            prctgPc2000Text = (TextView) itemView.findViewById(R.id.etP2000);

            planPc1250Text = (TextView) itemView.findViewById(R.id.etPl1250);
            actPc1250Text = (TextView) itemView.findViewById(R.id.etA1250);
            prctgPc1250Text = (TextView) itemView.findViewById(R.id.etP1250_);

            planPc800Text = (TextView) itemView.findViewById(R.id.etPl800);
            actPc800Text = (TextView) itemView.findViewById(R.id.etA800);
            prctgPc800Text = (TextView) itemView.findViewById(R.id.etP800);

            namaGlText = (TextView)itemView.findViewById(R.id.txt_namagl);
            nrpGlText = (TextView)itemView.findViewById(R.id.txt_nrp);

            // This local has the same name as the field but shadows it, so the field keeps the
            // tv_status view set above.
            TextView statusText = (TextView) itemView.findViewById(R.id.txt_status);

            rankText = (TextView)itemView.findViewById(R.id.tv_rank);
            TextView rankStatusText = (TextView)itemView.findViewById(R.id.tv_rankstat);
            rankBefText = (TextView)itemView.findViewById(R.id.tv_rankbeff);

            // The indicators are plain Views whose visibility alone shows the status.
            greenIndicator = (View) itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = (View) itemView.findViewById(R.id.v_indicatormerah);

            statusLayout= (RelativeLayout) itemView.findViewById(R.id.lnr_status);
            statusLayout2= (RelativeLayout) itemView.findViewById(R.id.lnr_status2);
        }
    }
}
