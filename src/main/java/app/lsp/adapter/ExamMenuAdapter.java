/*
 * Shows ClsGet_paketsoal packages as cards, each with a remote icon, the description and a
 * completion label. Only cards whose is_acessor_complete flag is false get an
 * ExamMenuClickListener, and that listener reads paketList, context and profileId directly from
 * this adapter's public fields. profileId is parsed from the lsp_profile entry in
 * SecurePreferences each time a holder is created, so it is set before any card can be bound or
 * tapped.
 */
package app.lsp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsGet_paketsoal;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class ExamMenuAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsGet_paketsoal> paketList;
    public SecurePreferences preferences;
    public int profileId;

    public ExamMenuAdapter(Context context, List<ClsGet_paketsoal> paketList) {
        this.paketList = paketList;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return paketList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ExamMenuViewHolder examMenuViewHolder = (ExamMenuViewHolder) viewHolder;
        // Glide loads the package's getIcon value. The request then goes through
        // ViewUtils.loadDrawableInto with the placeholder drawable, gets a cross-fade transition
        // and is started into the row's ImageView.
        com.bumptech.glide.RequestBuilder<Drawable> icons = com.bumptech.glide.Glide.with(context).load(paketList.get(i).getIcon());
        com.bumptech.glide.RequestBuilder placeholderIcons = (com.bumptech.glide.RequestBuilder) ViewUtils.loadDrawableInto(context, R.drawable.ic_placeholder_menu_home, null, icons);
        placeholderIcons.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        placeholderIcons.into(examMenuViewHolder.iconImage);
        examMenuViewHolder.titleText.setText(paketList.get(i).getDeskripsi());
        // A completed package shows "Complete" in the approved color and cannot be tapped; any
        // other package shows "Not Complete" in the rejected color.
        if(paketList.get(i).isIs_acessor_complete()){
            examMenuViewHolder.completeText.setText("Complete");
            ViewUtils.setTextViewColor(context, com.calnovik.onepama.R.color.approved, examMenuViewHolder.completeText);
            examMenuViewHolder.cardView.setOnClickListener(null);
            examMenuViewHolder.cardView.setClickable(false);
        }else{
            // Setting the listener below also makes the card clickable again, which undoes
            // setClickable(false) left by a completed row this holder showed earlier.
            examMenuViewHolder.completeText.setText("Not Complete");
            ViewUtils.setTextViewColor(context, com.calnovik.onepama.R.color.rejected, examMenuViewHolder.completeText);
            // Completed rows never receive a listener here; their listener is cleared above so a
            // recycled holder does not keep one from an earlier incomplete row.
            examMenuViewHolder.cardView.setOnClickListener(new ExamMenuClickListener(this, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_lsp_list_menu_ujian, viewGroup, false);

        // The preferences object and profileId are refreshed on every holder creation rather than
        // once per adapter; each refresh reads the same stored key.
        preferences = new SecurePreferences(context);

        preferences.getString("lsp_profile");
        // Parses the stored profile id; for example, "1" gives 1, which makes
        // ExamMenuClickListener choose the asesor class name. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException here.
        profileId = Integer.valueOf(preferences.getString("lsp_profile"));

        return new ExamMenuViewHolder(view);
    }

    public class ExamMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, completeText;
        public ImageView iconImage;
        public CardView cardView;

        public ExamMenuViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cv_menu);
            iconImage = view.findViewById(R.id.img_menu);
            titleText = view.findViewById(R.id.tv_title);
            completeText = view.findViewById(R.id.tv_complete);
        }
    }
}
