/*
 * Lists bottom-sheet options in a RecyclerView, where each row shows an icon, a check mark and a
 * text. The icon comes from a URL through Glide when one is set, and otherwise from a drawable
 * code. The check mark shows only on the row whose position equals selectedIndex. A click on a row
 * goes to a BottomOptionClickListener, which gets this adapter, the row position and the holder.
 * The owning dialog, the option list and the selection listener sit in public fields so that
 * listener can read them.
 */
package app.adapter4;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.options.BottomOptionDialog;
import bottomsheet.options.OptionSelectListener;
import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsBottomOption;

import java.util.List;

public class BottomOptionAdapter extends RecyclerView.Adapter {

    public BottomOptionDialog owner;
    public OptionSelectListener selectionListener;
    public Context context;
    public List<ClsBottomOption> options;
    /**
     * The constructor never sets this, so it stays null and no row is checked until a caller
     * assigns a position.
     */
    public Integer selectedIndex;

    public BottomOptionAdapter(
        BottomOptionDialog owner,
        Context context,
        List<ClsBottomOption> options,
        OptionSelectListener selectionListener
    ) {
        this.context = context;
        this.options = options;
        this.selectionListener = selectionListener;
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(
        @NonNull
        RecyclerView.ViewHolder holder,
        final int position
    ) {
        OptionViewHolder viewHolder = (OptionViewHolder) holder;

        int adapterPosition = viewHolder.getAdapterPosition();

        // A non-empty icon URL wins over any drawable code. Glide loads it center-cropped, the
        // request goes through ViewUtils.loadDrawableInto with bg_circle2, and the image is
        // circle-cropped into the icon view.
        if (!TextUtils.isEmpty(options.get(adapterPosition).getUrlIcon())) {
            viewHolder.icon.setVisibility(View.VISIBLE);

            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(options.get(adapterPosition).getUrlIcon())
                    .centerCrop();
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.loadDrawableInto(context, R.drawable.bg_circle2, null, request))
                    .circleCrop())
                    .into(viewHolder.icon);
        } else if (options.get(adapterPosition).getDrawableIcon() != null) {
            // Drawable code 0 shows the built-in ic_check_line icon and 1 hides the icon. Any
            // other value is used directly as a drawable resource id.
            if (options.get(adapterPosition).getDrawableIcon() == 0) {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.icon.setImageResource(R.drawable.ic_check_line);
            } else if (options.get(adapterPosition).getDrawableIcon() == 1) {
                viewHolder.icon.setVisibility(View.GONE);
            } else {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.icon.setImageResource(options.get(adapterPosition).getDrawableIcon());
            }
        } else {
            // With neither a URL nor a drawable code, the icon is hidden so a recycled row does
            // not keep the previous option's image.
            viewHolder.icon.setVisibility(View.GONE);
        }

        // Both outcomes set visibility explicitly because holders are reused. Otherwise a row
        // could keep a check mark from an earlier bind.
        if(selectedIndex!=null) {
            if (selectedIndex == position) {
                viewHolder.check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.check.setVisibility(View.GONE);
            }
        }else{
            viewHolder.check.setVisibility(View.GONE);
        }

        viewHolder.text.setText(options.get(adapterPosition).getText());

        // A new listener is attached on every bind so it always carries this row's current
        // position and holder.
        viewHolder.container.setOnClickListener(new BottomOptionClickListener(this, adapterPosition, viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull
        ViewGroup parent,
        int viewType
    ) {
        // Rows come from rv_bottom_option, and the holder looks up lnr_menu, img_icon, img_check
        // and tv_text in it.
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_bottom_option, parent, false);
        return new OptionViewHolder(itemView);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public ImageView check;
        public TextView text;
        public LinearLayout container;

        public OptionViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lnr_menu);
            icon = itemView.findViewById(R.id.img_icon);
            check = itemView.findViewById(R.id.img_check);
            text = itemView.findViewById(R.id.tv_text);
        }
    }
}
