/*
 * Shows a paged notification list with a loading or retry footer, an optional selection mode with
 * checkboxes, attachment links and delete taps. As in the news adapter, the footer is a blank
 * ClsNotification.Data appended to the same list while isLoadingAdded is true, and getItemViewType
 * treats only the last position as LOADING. Each notification row is styled from its read_status,
 * shows a round letter avatar or, in selection mode, a checkbox bound to the item's selected flag.
 * It also shows the attachment's file name and, for jpg, jpeg or png attachments, a preview image.
 * Row taps, delete taps and retry taps are passed to three separately set listeners.
 */
package com.calnovik.onepama.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.model.ClsNotification;

import app.util.ApiContainer;
import app.auth.account.AnswerDialog;

import java.util.List;

public class AdapterNotification extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ClsNotification.Data> listData;
    public AdapterItemClickListener itemClickListener;
    public AdapterRetryListener retryListener;
    /**
     * Called with the row's item when its delete icon is tapped; it must be set through
     * setDeleteNotification before that, because the tap calls it without a null check.
     */
    public AdapterDeleteListener deleteNotification;

    public static final int TYPE_ITEM = 1;
    public static final int LOADING = 2;

    public boolean isLoadingAdded = false;
    public boolean retryPageLoad = false;
    /**
     * Selection mode flag turned on by setCheckbox and off by unsetCheckbox; each bind reads it to
     * choose between the avatar and the checkbox.
     */
    public boolean is_checkbox = false;
    /**
     * Material palette used to pick the avatar background color.
     */
    public ColorGenerator generator = ColorGenerator.MATERIAL;

    public String errorMsg;
    /**
     * Set to the same list object as listData, so it always shows the same contents and changes.
     */
    public List<ClsNotification.Data> listt;

    /**
     * Receives the item whose delete icon was tapped, passed as Object.
     */
    public interface AdapterDeleteListener {
        void onItemClick(Object item);
    }

    public AdapterNotification(Context context, List<ClsNotification.Data> list){
        this.context = context;
        this.listData = list;
        // Both fields point at the caller's list, so adding or removing items through either name
        // changes the other and the caller's list.
        this.listt = list;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void add(ClsNotification.Data r) {
        listData.add(r);
        notifyItemInserted(listData.size() - 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addAll(List<ClsNotification.Data> results) {
        for (ClsNotification.Data r : results) {
            add(r);
        }
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The placeholder carries no data; it is only drawn through LoadingViewHolder while
        // isLoadingAdded is true.
        add(new ClsNotification.Data());
    }

    /**
     * Removes whatever item is last, so it expects addLoadingFooter to have run first; on an empty
     * list get(-1) throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = listData.size() - 1;
        ClsNotification.Data r = listData.get(position);
        if (r != null) {
            listData.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Example: with four entries and isLoadingAdded true, position 3 is the footer and
        // positions 0 to 2 are notifications.
        return (i == listData.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_ITEM:
                View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_notification, parent, false);
                holder = new ItemViewHolder(vi);
                break;
            case LOADING:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_retry, parent, false);
                holder = new LoadingViewHolder(v2);
                break;
            default:
                // Only the two constants above are produced by getItemViewType, so any other view
                // type stops here with an exception.
                throw new RuntimeException("No match for " + viewType + ".");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                // Kept in a local so the checkbox listener below updates this exact object, not
                // whatever sits at the position when it fires.
                ClsNotification.Data notification = listData.get(position);

                ((ItemViewHolder) holder).tv_title.setText(ApiContainer.valueOrNotAvailable(listData.get(position).getMessage_from(),"") + " · "
                        + ApiContainer.nullToBlank(listData.get(position).getMessage_header()));
                // The avatar letter is the first character of the value
                // ApiContainer.valueOrNotAvailable returns for the sender, with "?" given as the
                // fallback.
                String s = ApiContainer.valueOrNotAvailable(listData.get(position).getMessage_from(),"?").substring(0,1);
                // A new random color is picked on every bind, so the same notification can get a
                // different avatar color each time it is rebound.
                int color = generator.getRandomColor();

                // round avatar showing the sender's first letter
                TextDrawable sd = TextDrawable.builder()
                        .beginConfig()
                        .useFont(Typeface.create("sans-serif", Typeface.NORMAL))
                        .endConfig()
                        .buildRound(s, color);
                viewHolder.img_bg.setImageDrawable(sd);

                viewHolder.tv_body.setText(Html.fromHtml(ApiContainer.nullToBlank(listData.get(position).getMessage_body())));
                viewHolder.tv_time.setText(Html.fromHtml(ApiContainer.nullToBlank(listData.get(position).getMessage_date())));

                // Both branches hide the checkbox; the selection-mode block below decides whether
                // it shows. The background set here is replaced later in this bind by the
                // read-status styling near the end.
                if (listData.get(position).getRead_status() == 0){
                    viewHolder.lnr_master.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_blue_bright));
                    viewHolder.checkBox.setVisibility(View.GONE);
                } else {
                    viewHolder.lnr_master.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                    viewHolder.checkBox.setVisibility(View.GONE);
                }
                if (is_checkbox) {
                    viewHolder.img_bg.setVisibility(View.GONE);
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    // The old listener is removed before setChecked so that restoring state on a
                    // recycled row does not fire the previous row's listener and change that
                    // item's selected flag.
                    viewHolder.checkBox.setOnCheckedChangeListener(null);
                    viewHolder.checkBox.setChecked(notification.isSelected());
                    viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            notification.setSelected(isChecked);
                            // Every row is rebound after a single checkbox change.
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    viewHolder.img_bg.setVisibility(View.VISIBLE);
                    viewHolder.checkBox.setVisibility(View.GONE);
                    // Outside selection mode the checkbox is cleared only on screen; the items'
                    // selected flags are left as they are.
                    viewHolder.checkBox.setOnCheckedChangeListener(null);
                    viewHolder.checkBox.setChecked(false);
                }
                String url = "";
                String name = "";
                String uri = "";
                if (!TextUtils.isEmpty(listData.get(position).getAttachment())) {
                    url = listData.get(position).getAttachment();
                    // file name after the last '/', then its extension after the last '.'
                    name = url.substring(url.lastIndexOf('/') + 1);
                    // Example: for an attachment "docs/photo.JPG", name is "photo.JPG" and uri is
                    // "JPG". With no '/', the whole string becomes the name, and with no '.', the
                    // whole name becomes the extension.
                    uri = name.substring(name.lastIndexOf('.') + 1);
                }

                if (!TextUtils.isEmpty(url)) {
                    viewHolder.tv_url.setText(name);
                    viewHolder.tv_url.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_url.setVisibility(View.GONE);
                }
                // The listener is attached even when the link is hidden, and it checks the
                // attachment again before opening AnswerDialog with it.
                viewHolder.tv_url.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(listData.get(position).getAttachment())){
                            AnswerDialog answer = new AnswerDialog();
                            answer.show(context,listData.get(position).getAttachment());
                        }
                    }
                });
                String vv = uri;
                // The extension is lowercased, so "JPG" and "Png" also get a preview; any other
                // extension hides the preview image.
                if (!TextUtils.isEmpty(url) && (vv.toLowerCase().equals("jpg") || vv.toLowerCase().equals("jpeg") || vv.toLowerCase().equals("png"))){
                    viewHolder.img_info.setVisibility(View.VISIBLE);
                    Glide.with(context).load(url)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(viewHolder.img_info);
                } else {
                    viewHolder.img_info.setVisibility(View.GONE);
                }

                // The row click reports the item first and then, for an unread item, restyles the
                // row at once. read_status is not changed here, so a later rebind styles the row
                // from the data again.
                viewHolder.lnr_master.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(listData.get(position));
                        }
                        if (listData.get(position).getRead_status() == 0){
                            Log.d("onClick: ", String.valueOf(listData));
                            viewHolder.lnr_master.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                            viewHolder.tv_title.setTypeface(ResourcesCompat.getFont(context, R.font.airbnb_cereal_book));
                            viewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.text2));
                        }
                    }
                });

                // Uses the delete listener set through setDeleteNotification and passes this row's
                // item.
                viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteNotification.onItemClick(listData.get(position));
                    }
                });

                // This final styling pass sets the background, title font and title color from
                // read_status: unread rows get the kuning2 background and medium font, read rows a
                // transparent background and the book font.
                if (listData.get(position).getRead_status() == 0){
                    Log.d("onClick: ", String.valueOf(listData));
                    viewHolder.lnr_master.setBackgroundColor(ContextCompat.getColor(context, R.color.kuning2));
                    viewHolder.tv_title.setTypeface(ResourcesCompat.getFont(context, R.font.airbnb_cereal_medium));
                    viewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.text1));
                } else {
                    viewHolder.lnr_master.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                    viewHolder.tv_title.setTypeface(ResourcesCompat.getFont(context, R.font.airbnb_cereal_book));
                    viewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.text2));
                }
                break;
            case LOADING:
                LoadingViewHolder viewHolder1 = (LoadingViewHolder) holder;
                // The footer's look depends only on retryPageLoad, so showRetry has to rebind the
                // footer for a change to appear.
                if (retryPageLoad) {
                    viewHolder1.mErrorLayout.setVisibility(View.VISIBLE);
                    viewHolder1.mProgressBar.setVisibility(View.GONE);
                    viewHolder1.mErrorTxt.setText(errorMsg != null ?
                            errorMsg :
                            context.getResources().getString(R.string.failed_desc));
                } else {
                    viewHolder1.mErrorLayout.setVisibility(View.GONE);
                    viewHolder1.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Turns on selection mode and rebinds every row so each swaps its avatar for a checkbox.
     */
    public void setCheckbox(){
        Log.e("onClickSelectAll", "yes");
        is_checkbox = true;
        notifyDataSetChanged();
    }

    /**
     * Turns off selection mode and rebinds every row so the avatars return and the checkboxes are
     * hidden and unchecked.
     */
    public void unsetCheckbox(){
        Log.e("onClickSelectAll", "yes");
        is_checkbox = false;
        notifyDataSetChanged();
    }

    public void showRetry(boolean show, @Nullable String errorMsg) {
        retryPageLoad = show;
        // The last position is the footer only while one is added. The rebind runs on a later
        // layout pass, so the errorMsg assigned below still reaches it.
        notifyItemChanged(listData.size() - 1);

        // Passing null leaves the previous message in place rather than clearing it.
        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnr_master;
        public TextView tv_title;
        public TextView tv_body;
        public TextView tv_time;
        public TextView tv_url;
        public ImageView img_info;
        public ImageView img_bg;
        public ImageView img_delete;
        public CheckBox checkBox;
        public CheckBox checkBoxAll;
        public ImageView img_favorite;


        public ItemViewHolder(View itemView) {
            super(itemView);
            lnr_master = itemView.findViewById(R.id.lnr_master);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_body = itemView.findViewById(R.id.tv_body);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_url = itemView.findViewById(R.id.tv_url);
            img_info = itemView.findViewById(R.id.img_info);
            img_bg = itemView.findViewById(R.id.img_bg);
            // Sets the preview view's bounds to zero until the next layout pass measures it.
            img_info.layout(0,0,0,0);
            img_delete = itemView.findViewById(R.id.img_delete);
            checkBox = itemView.findViewById(R.id.id_checkbox);
            checkBoxAll = itemView.findViewById(R.id.id_checkboxAll);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView mProgressBar;
        public ImageButton mRetryBtn;
        public TextView mErrorTxt;
        public LinearLayout mErrorLayout;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // The error layout and the retry button do the same thing: switch the footer back to
            // the spinner, then ask the listener to load again.
            mErrorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);

                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
            mRetryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);

                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }



    public void setItemListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRetryListener(AdapterRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setDeleteNotification(AdapterDeleteListener deleteNotification){
        this.deleteNotification = deleteNotification;
    }
}
