/*
 * Renders the IDP competency table, where each row shows a number, the competency name, its score
 * and a fill button. A row named "Technical Skill", compared ignoring case, hides the button, and
 * every other row shows it. Rows whose is_isi_idp is 1 are drawn green. Each holder keeps the
 * layout's original text colours and button background so that other rows can be restored. The
 * button opens the IDP form through IdpTahunanClickListener, which needs the context to be a
 * DetailIdpTahunanActivity.
 */
package app.subordinate.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.pertama_online.model.ClsDetailIdp;
import com.calnovik.onepama.general.R;

import java.util.List;

public class IdpTableAdapter extends RecyclerView.Adapter{

    public List<ClsDetailIdp.Datum> items;
    public Context context;

    public IdpTableAdapter(Context context, List<ClsDetailIdp.Datum> items) {
        this.items = items;
        this.context = context;


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IdpTableViewHolder viewHolder = (IdpTableViewHolder) holder;
        // Visibility is set in both branches because holders are reused. Since the comparison
        // ignores case, "technical skill" hides the button too.
        if (items.get(position).getKompetensi_non_teknikal_nama().equalsIgnoreCase("Technical Skill")) {
            viewHolder.isiButton.setVisibility(View.GONE);
        } else {
            viewHolder.isiButton.setVisibility(View.VISIBLE);
        }

        // Green is applied when the value is 1; otherwise the layout's own colours are put back,
        // since a recycled holder may still show green.
        if (items.get(position).getIs_isi_idp() == 1) {
            ViewUtils.setTextViewColor(context, R.color.colorGreen, viewHolder.noView);
            ViewUtils.setTextViewColor(context, R.color.colorGreen, viewHolder.expertView);
            ViewUtils.setTextViewColor(context, R.color.colorGreen, viewHolder.scoreView);
            viewHolder.isiButton.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));

        } else {
            viewHolder.noView.setTextColor(viewHolder.noColors);
            viewHolder.expertView.setTextColor(viewHolder.expertColors);
            viewHolder.scoreView.setTextColor(viewHolder.scoreColors);
            // newDrawable builds a separate drawable from the saved state, so buttons do not share
            // one drawable object. If the layout had no background, null is passed and the
            // background is cleared.
            viewHolder.isiButton.setBackground(viewHolder.defaultBackground != null
                    ? viewHolder.defaultBackground.newDrawable(context.getResources()) : null);
        }


        ViewUtils.setSumText(position, 1, viewHolder.noView);
        viewHolder.scoreView.setText(String.valueOf(items.get(position).getScore_eki()));
        viewHolder.expertView.setText(items.get(position).getKompetensi_non_teknikal_nama());
        // The click listener is rebuilt on each bind with this row's position.
        viewHolder.isiButton.setOnClickListener(new IdpTahunanClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_table_idp, parent, false);
        return new IdpTableViewHolder(view);
    }

    public class IdpTableViewHolder extends RecyclerView.ViewHolder {
        public TextView noView;
        public TextView expertView;
        public TextView scoreView;
        public Button isiButton;
        public ColorStateList noColors;
        public ColorStateList expertColors;
        public ColorStateList scoreColors;
        public Drawable.ConstantState defaultBackground;

        public IdpTableViewHolder(View itemView) {
            super(itemView);

            noView = itemView.findViewById(R.id.tv_no);
            expertView = itemView.findViewById(R.id.tv_expert);
            scoreView = itemView.findViewById(R.id.tv_score);
            isiButton = itemView.findViewById(R.id.btn_isi_idp);
            // Captured once at creation, before any bind can colour the views, so these hold the
            // layout's own colours for later restoring.
            noColors = noView.getTextColors();
            expertColors = expertView.getTextColors();
            scoreColors = scoreView.getTextColors();
            defaultBackground = isiButton.getBackground() != null
                    ? isiButton.getBackground().getConstantState() : null;
        }
    }


}
