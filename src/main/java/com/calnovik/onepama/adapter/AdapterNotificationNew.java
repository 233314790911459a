/*
 * Shows a paged list of notification messages, with a footer row at the end that shows either a
 * spinner while the next page loads or an error with a retry button. Each row shows the sender's
 * initial in a colored circle, a title, an HTML body and date, an optional attachment name and
 * image preview, and flag and pin marks, all styled by read state and selection. Rows live in
 * listData, which add and addAll append to. addLoadingFooter and removeLoadingFooter put a blank
 * entry at the end or take it off and flip isLoadingAdded, and getItemViewType combines the two to
 * treat the last slot as the footer. Taps go to itemClickListener, selection toggles to
 * itemCheckListener and retries to retryListener; each is set by its setter and skipped while
 * null.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.model.ClsNotificationNew;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ApiContainer;
import app.auth.account.AnswerDialog;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.List;

public class AdapterNotificationNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public AdapterItemClickListener itemClickListener;
    /**
     * Told about the item after its selected flag is toggled, whether by long-press, by tapping
     * the initial or by tapping the check mark.
     */
    public AdapterItemClickListener itemCheckListener;
    public AdapterRetryListener retryListener;

    /**
     * View type of the footer row; getItemViewType returns it only for the last position, and only
     * while isLoadingAdded is true.
     */
    public static final int LOADING = 2;
    public static final int TYPE_ITEM = 1;

    /**
     * True while the last entry of listData is the blank footer added by addLoadingFooter.
     */
    public boolean isLoadingAdded = false;
    /**
     * When true, the footer binds its error layout instead of the spinner; it is set through
     * showRetry.
     */
    public boolean retryPageLoad = false;

    /**
     * Footer error text; while it is null, the failed_desc string is shown instead.
     */
    public String errorMsg;
    public List<ClsNotificationNew.Data> listData;

    public AdapterNotificationNew(Context context, List<ClsNotificationNew.Data> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any view type other than TYPE_ITEM or LOADING throws, so getItemViewType must return
        // only these two.
        switch (viewType) {
            case TYPE_ITEM:
                View view = inflater.inflate(R.layout.rv_notification_new, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
            case LOADING:
                View viewLoading = inflater.inflate(R.layout.rv_retry, parent, false);
                viewHolder = new LoadingViewHolder(viewLoading);
                break;
            default:
                throw new RuntimeException("No match for " + viewType + ".");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder mViewHolder = (ItemViewHolder) holder;

            // A null or empty sender shows as "N/A" before the separator.
            mViewHolder.tv_title.setText(ApiContainer.valueOrNotAvailable(listData.get(position).getMessage_from(), "") + " · " + ApiContainer.nullToBlank(listData.get(position).getMessage_header()));
            // "?" stands in for a null or empty sender, so substring(0,1) always has a character.
            mViewHolder.tv_initial.setText(ApiContainer.valueOrNotAvailable(listData.get(position).getMessage_from(), "?").substring(0,1));
            // ColorGenerator picks the circle color from the initial, so rows whose senders share
            // an initial get the same color.
            mViewHolder.cv_initial.setCircleBackgroundColor(ColorGenerator.DEFAULT.getColor(ApiContainer.valueOrNotAvailable(listData.get(position).getMessage_from(), "?").substring(0,1)));
            // Body and date are parsed as HTML, so markup in them is rendered rather than shown as
            // text.
            mViewHolder.tv_body.setText(Html.fromHtml(ApiContainer.nullToBlank(listData.get(position).getMessage_body())));
            mViewHolder.tv_time.setText(Html.fromHtml(ApiContainer.nullToBlank(listData.get(position).getMessage_date())));

            String attachment = "";
            String filename = "";
            String extension = "";
            if(!TextUtils.isEmpty(listData.get(position).getAttachment())) {
                attachment = listData.get(position).getAttachment();
                // file name after the last '/', extension after the last '.'
                filename = attachment.substring(attachment.lastIndexOf('/') + 1);
                // With no '.', lastIndexOf gives -1 and the extension is the whole file name. For
                // example, "docs/report.PNG" gives the file name "report.PNG" and the extension
                // "PNG".
                extension = filename.substring(filename.lastIndexOf('.') + 1);
            }
            // The link is hidden when there is no attachment, so a recycled row does not keep a
            // previous row's file name.
            if(!TextUtils.isEmpty(attachment)) {
                mViewHolder.tv_url.setText(filename);
                mViewHolder.tv_url.setVisibility(View.VISIBLE);
            }else{
                mViewHolder.tv_url.setVisibility(View.GONE);
            }
            // The attachment is read again at click time and passed to AnswerDialog.download only
            // if it is non-empty.
            mViewHolder.tv_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!TextUtils.isEmpty(listData.get(position).getAttachment())) {
                        AnswerDialog answerDialog = new AnswerDialog();
                        answerDialog.download(context, listData.get(position).getAttachment());
                    }
                }
            });

            String ext = extension;
            // Only jpg, jpeg and png get a Glide preview, compared case-insensitively, so "PNG"
            // from the example above qualifies.
            if (!TextUtils.isEmpty(attachment) && (ext.toLowerCase().equals("jpg") || ext.toLowerCase().equals("jpeg") || ext.toLowerCase().equals("png"))) {
                mViewHolder.img_info.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(attachment)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mViewHolder.img_info);
            }else{
                mViewHolder.img_info.setVisibility(View.GONE);
            }

            // A selected row hides the initial circle, shows the check mark and uses the biru6
            // background. Otherwise an unread row (read_status 0) gets the kuning2 background and
            // a read row is transparent.
            if(listData.get(position).getSelected() == 1){
                mViewHolder.rlt_initial.setVisibility(View.GONE);
                mViewHolder.img_check.setVisibility(View.VISIBLE);
                mViewHolder.lnr_master.setBackgroundColor(context.getResources().getColor(R.color.biru6));
            }else{
                mViewHolder.rlt_initial.setVisibility(View.VISIBLE);
                mViewHolder.img_check.setVisibility(View.GONE);
                if(listData.get(position).getRead_status() == 0) {
                    mViewHolder.lnr_master.setBackgroundColor(context.getResources().getColor(R.color.kuning2));
                }else{
                    mViewHolder.lnr_master.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                }
            }

            // The title is set by read state alone, whatever the selection: medium font and text1
            // color when unread, book font and text2 color when read.
            if(listData.get(position).getRead_status() == 0) {
                mViewHolder.tv_title.setTypeface(ResourcesCompat.getFont(context,R.font.airbnb_cereal_medium));
                mViewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.text1));
            }else{
                mViewHolder.tv_title.setTypeface(ResourcesCompat.getFont(context,R.font.airbnb_cereal_book));
                mViewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.text2));
            }

            // Flag and pin marks show only when their status is exactly 1.
            mViewHolder.img_flag.setVisibility(listData.get(position).getFlag_status() == 1 ? View.VISIBLE : View.GONE);
            mViewHolder.img_pin.setVisibility(listData.get(position).getPin_status() == 1 ? View.VISIBLE : View.GONE);

            // A tap first hands the item to itemClickListener. Then, if the row was unread, only
            // this row's views are restyled as read; read_status itself is not changed here.
            mViewHolder.lnr_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(listData.get(position));
                    }
                    if(listData.get(position).getRead_status() == 0) {
                        mViewHolder.lnr_master.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                        mViewHolder.tv_title.setTypeface(ResourcesCompat.getFont(context,R.font.airbnb_cereal_book));
                        mViewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.text2));
                    }
                }
            });

            // Long-press flips selected between 0 and 1 and rebinds every row so the check marks
            // and backgrounds update. Only then is the item reported to itemCheckListener.
            mViewHolder.lnr_master.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(listData.get(position).getSelected() == 1){
                        listData.get(position).setSelected(0);
                    }else{
                        listData.get(position).setSelected(1);
                    }

                    AdapterNotificationNew.this.notifyDataSetChanged();

                    if (itemCheckListener != null) {
                        itemCheckListener.onItemClick(listData.get(position));
                    }
                    // Returning true consumes the long-press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });

            // Tapping the initial toggles selection exactly as a long-press does, without the
            // click listener running.
            mViewHolder.tv_initial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listData.get(position).getSelected() == 1){
                        listData.get(position).setSelected(0);
                    }else{
                        listData.get(position).setSelected(1);
                    }

                    AdapterNotificationNew.this.notifyDataSetChanged();

                    if (itemCheckListener != null) {
                        itemCheckListener.onItemClick(listData.get(position));
                    }
                }
            });

            // Tapping the check mark, which only a selected row shows, flips selected back to 0
            // the same way.
            mViewHolder.img_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listData.get(position).getSelected() == 1){
                        listData.get(position).setSelected(0);
                    }else{
                        listData.get(position).setSelected(1);
                    }

                    AdapterNotificationNew.this.notifyDataSetChanged();

                    if (itemCheckListener != null) {
                        itemCheckListener.onItemClick(listData.get(position));
                    }
                }
            });

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder mLoadingViewHolder = (LoadingViewHolder) holder;
            // retryPageLoad chooses between the error layout with its message and the spinner.
            if (retryPageLoad) {
                mLoadingViewHolder.mErrorLayout.setVisibility(View.VISIBLE);
                mLoadingViewHolder.mProgressBar.setVisibility(View.GONE);
                mLoadingViewHolder.mErrorTxt.setText(errorMsg != null ?
                        errorMsg :
                        context.getResources().getString(R.string.failed_desc));
            } else {
                mLoadingViewHolder.mErrorLayout.setVisibility(View.GONE);
                mLoadingViewHolder.mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the blank footer entry while one is present.
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 11 entries and isLoadingAdded true, position 10 is the footer and
        // positions 0 to 9 are messages.
        return (position == listData.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
    }

    public void setItemListener(AdapterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setCheckListener(AdapterItemClickListener listener) {
        this.itemCheckListener = listener;
    }

    public void setRetryListener(AdapterRetryListener listener) {
        this.retryListener = listener;
    }

    /*
     * ViewHolder
     * */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title, tv_initial, tv_body, tv_time, tv_url;
        public LinearLayout lnr_master;
        public RelativeLayout rlt_initial;
        public ImageView img_info, img_check, img_flag, img_pin;
        public CircleImageView cv_initial;
        public ItemViewHolder(View v) {
            super(v);
            lnr_master = v.findViewById(R.id.lnr_master);
            rlt_initial = v.findViewById(R.id.rlt_initial);
            tv_initial = v.findViewById(R.id.tv_initial);
            tv_title = v.findViewById(R.id.tv_title);
            tv_body = v.findViewById(R.id.tv_body);
            tv_time = v.findViewById(R.id.tv_time);
            tv_url = v.findViewById(R.id.tv_url);
            img_info = v.findViewById(R.id.img_info);
            img_check = v.findViewById(R.id.img_check);
            img_flag = v.findViewById(R.id.img_flag);
            img_pin = v.findViewById(R.id.img_pin);
            cv_initial = v.findViewById(R.id.cv_initial);
            img_info.layout(0,0,0,0);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView mProgressBar;
        public ImageButton mRetryBtn;
        public TextView mErrorTxt;
        public LinearLayout mErrorLayout;

        /**
         * The error layout and the retry button run the same retry: the footer is switched back to
         * the spinner before retryListener.onRetry is called.
         */
        public LoadingViewHolder(View itemView) {
            super(itemView);
            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            mErrorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);
                    if (retryListener != null) retryListener.onRetry();
                }
            });

            mRetryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRetry(false, null);
                    if (retryListener != null) retryListener.onRetry();
                }
            });
        }
    }

    /*
     Helpers -------------------------------------------------------------------------------------------------------------------
    _________________________________________________________________________________________________
     */
    public void add(ClsNotificationNew.Data data) {
        listData.add(data);
        // The new item now sits at size() - 1.
        notifyItemInserted(listData.size() - 1);
    }

    /**
     * Items are added one at a time, so each one gets its own notifyItemInserted call.
     */
    public void addAll(List<ClsNotificationNew.Data> data) {
        for (ClsNotificationNew.Data item : data) {
            add(item);
        }
    }

    /**
     * The flag is set before the blank entry is added, so the new last position already reports
     * LOADING when it binds.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new ClsNotificationNew.Data());
    }

    /**
     * Expects a non-empty list whose last entry is the footer. The flag is cleared first, so the
     * new last item binds as TYPE_ITEM.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = listData.size() - 1;
        ClsNotificationNew.Data item = listData.get(position);

        if (item != null) {
            listData.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Rebinding the last position redraws the footer in its new state. A null errorMsg keeps the
     * previous message.
     */
    public void showRetry(boolean show, @Nullable String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(listData.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }
}
