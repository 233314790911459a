/*
 * Renders the options of a BottomOptionDialog, each with an optional icon, a text and a check mark
 * on the selected row. A tap does not change the selection itself; it passes the dialog, the
 * option and its position to the BottomOptionListener. Selection is set from outside with
 * setSelected. Because that method does not refresh rows, the caller must notify the adapter
 * afterwards for the check mark to move.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsBottomOption;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.auth.account.BottomOptionDialog;
import app.caroline.listener.BottomOptionListener;
import app.text.ViewUtils;

import java.util.List;

public class AdapterBottomOption extends RecyclerView.Adapter<AdapterBottomOption.ViewHolder> {
    public Context context;
    public List<ClsBottomOption> listData;
    public BottomOptionListener listener;
    /**
     * Null means no option is checked; any other value is the position compared against in
     * onBindViewHolder.
     */
    public Integer selectedPosition=null;
    public BottomOptionDialog dialog;

    public AdapterBottomOption(BottomOptionDialog dialog, Context context, List<ClsBottomOption> listData, BottomOptionListener listener) {
        this.context = context;
        this.listData = listData;
        this.listener = listener;
        this.dialog = dialog;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnr_menu;
        public ImageView img_icon, img_check;
        public TextView tv_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lnr_menu = itemView.findViewById(R.id.lnr_menu);
            img_icon = itemView.findViewById(R.id.img_icon);
            img_check = itemView.findViewById(R.id.img_check);
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }

    @NonNull
    @Override
    public AdapterBottomOption.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_bottom_option, parent, false);
        return new AdapterBottomOption.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Only stores the position; rows already on screen keep their old check mark until the adapter
     * is notified.
     */
    public void setSelected(int position){
        selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterBottomOption.ViewHolder holder, final int position) {
        // Option data is read at i, the holder's adapter position, while the check mark and the
        // tap callback use the position argument.
        final int i = holder.getAdapterPosition();

        // A non-empty URL wins over the drawable code. It is loaded with Glide and circle-cropped,
        // with bg_circle2 handed to ViewUtils.loadDrawableInto.
        if (!TextUtils.isEmpty(listData.get(i).getUrlIcon())) {
            holder.img_icon.setVisibility(View.VISIBLE);
            RequestBuilder imageRequest = (RequestBuilder) Glide.with(context.getApplicationContext()).load(listData.get(i).getUrlIcon()).centerInside();
            ((RequestBuilder) ((RequestBuilder) ViewUtils.loadDrawableInto(context, R.drawable.bg_circle2, null, imageRequest))
                    .circleCrop()).into(holder.img_icon);

        } else if (listData.get(i).getDrawableIcon() != null) {
            // Drawable icon code 0 shows ic_check_line and 1 hides the icon; any other value is
            // set as the drawable resource.
            if(listData.get(i).getDrawableIcon()==0) {
                holder.img_icon.setVisibility(View.VISIBLE);
                holder.img_icon.setImageResource(R.drawable.ic_check_line);
            } else if(listData.get(i).getDrawableIcon()==1){
                holder.img_icon.setVisibility(View.GONE);
            } else {
                holder.img_icon.setVisibility(View.VISIBLE);
                holder.img_icon.setImageResource(listData.get(i).getDrawableIcon());
            }
        } else {
            holder.img_icon.setVisibility(View.GONE);
        }

        if(selectedPosition!=null){
            // selectedPosition is unboxed here, so the comparison is by value; with
            // selectedPosition 2, only the row bound at position 2 shows img_check.
            if(selectedPosition==position) {
                holder.img_check.setVisibility(View.VISIBLE);
            } else {
                holder.img_check.setVisibility(View.GONE);
            }
        } else {
            holder.img_check.setVisibility(View.GONE);
        }

        holder.tv_text.setText(listData.get(i).getText());

        holder.lnr_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is used without a null check, so the constructor must receive a
                // non-null one.
                listener.onOptionSelected(dialog, listData.get(i), position);
            }
        });
    }
}
