/*
 * Shows task history entries in a RecyclerView that loads in pages: real rows, plus an optional
 * trailing footer row that shows either a spinner or a retry message. The caller appends pages
 * with addAll, wraps each fetch in addLoadingFooter and removeLoadingFooter, and calls showRetry
 * when a fetch fails. The isLoadingAdded flag makes getItemViewType treat the last list entry as
 * the footer. Taps on the footer reset it to the spinner and go to AdapterRetryListener, while row
 * taps pass the row's Data object to AdapterItemClickListener.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.model.ClsTasklistDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class AdapterTasklistHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public Context context;
	/**
	 * Holds the real entries and, while a page is loading, an empty placeholder Data at the end
	 * that stands for the footer; getItemCount counts the placeholder too.
	 */
	public List<ClsTasklistDetail.Data> listData;
	public AdapterItemClickListener itemClickListener;

	/**
	 * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
	 */
	public static final int TYPE_ITEM = 1;
	public static final int LOADING = 2;

	/**
	 * True while the last list entry is the footer placeholder; getItemViewType depends on it.
	 */
	public boolean isLoadingAdded = false;
	/**
	 * When true, the footer binds its error layout instead of the spinner; it is changed through
	 * showRetry.
	 */
	public boolean retryPageLoad = false;

	public AdapterRetryListener retryListener;
	/**
	 * Last non-null message given to showRetry; while it is null, the footer falls back to the
	 * failed_desc string.
	 */
	public String errorMsg;


	public AdapterTasklistHistory(Context context, List<ClsTasklistDetail.Data> listData) {
		this.context = context;
		this.listData = listData;
	}

	public void add(ClsTasklistDetail.Data data) {
		listData.add(data);
		// Reports the new item's index, which is the last one after the add: with 3 items the
		// new one sits at 2 and position 2 is reported.
		notifyItemInserted(listData.size() - 1);
	}

	/**
	 * Each model is added separately, so each gets its own insert notification; an empty list
	 * changes nothing.
	 */
	public void addAll(List<ClsTasklistDetail.Data> models) {
		for(ClsTasklistDetail.Data model : models) {
			add(model);
		}
	}

	/**
	 * Call this after the page's items are added, so the placeholder ends up last, where
	 * getItemViewType looks for it.
	 */
	public void addLoadingFooter() {
		isLoadingAdded = true;
		add(new ClsTasklistDetail.Data());
	}

	/**
	 * Needs a non-empty list, because with none the index is -1 and get throws
	 * IndexOutOfBoundsException. It removes whatever entry is last, so it must run before the next
	 * page is appended; the null check skips only a null last entry.
	 */
	public void removeLoadingFooter() {
		isLoadingAdded = false;

		int position = listData.size() - 1;
		ClsTasklistDetail.Data result = listData.get(position);

		if (result != null) {
			listData.remove(position);
			notifyItemRemoved(position);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {

		public RelativeLayout rlt_master;
		public TextView tv_header, tv_sub_header, tv_body, tv_status;
		public CircleImageView cv_profile;
		public ImageView img_icon;

		public ItemViewHolder(View itemView) {
			super(itemView);

			this.rlt_master = itemView.findViewById(R.id.rlt_master);
			this.tv_header = itemView.findViewById(R.id.tv_header);
			this.tv_sub_header = itemView.findViewById(R.id.tv_sub_header);
			this.tv_body = itemView.findViewById(R.id.tv_body);
			this.tv_status = itemView.findViewById(R.id.tv_status);
			this.cv_profile = itemView.findViewById(R.id.cv_profile);
			this.img_icon = itemView.findViewById(R.id.img_icon);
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

			// The error area and the retry button act the same way: they first switch the footer
			// back to the spinner, then ask the listener to fetch again.
			mErrorLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showRetry(false, null);
					if(retryListener != null) {
						retryListener.onRetry();
					}
				}
			});

			mRetryBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showRetry(false, null);
					if(retryListener != null) {
						retryListener.onRetry();
					}
				}
			});

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		switch (viewType) {
			case TYPE_ITEM:
				View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_tasklist_history, parent, false);

				RecyclerView.ViewHolder vh = new ItemViewHolder(itemView);

				return vh;

			case LOADING:
				View loadingView = ViewUtils.inflateLayout(parent, R.layout.rv_retry, parent, false);

				return new LoadingViewHolder(loadingView);

			default:
				// Reached only if getItemViewType returns a value other than TYPE_ITEM or LOADING.
				throw new RuntimeException(ViewUtils.concatIntBetween("No match for ", viewType, "."));

		}

	}

	@Override
	public int getItemCount() {
		return listData.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Example: 10 entries plus the placeholder give size 11, so position 10 is LOADING and
		// positions 0 to 9 are TYPE_ITEM; with isLoadingAdded false, every position is TYPE_ITEM.
		return (position == listData.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		if (holder instanceof ItemViewHolder) {

			ItemViewHolder itemHolder = (ItemViewHolder) holder;

			itemHolder.tv_header.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getText_header(), "")));
			// The date and the sub-header text are joined with " - " before the HTML is parsed, so
			// markup from either part applies.
			itemHolder.tv_sub_header.setText(Html.fromHtml(ApiContainer.valueOrNotAvailable(listData.get(position).getText_date(), "") + " - " + ApiContainer.valueOrNotAvailable(listData.get(position).getText_sub_header(), "")));

			String bodyText = ApiContainer.valueOrNotAvailable(listData.get(position).getText_body(), "");

			Spanned result = null;
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
				result = Html.fromHtml(bodyText, Html.FROM_HTML_MODE_LEGACY);
			} else {
				result = Html.fromHtml(bodyText);
			}

			itemHolder.tv_body.setText(result);
			itemHolder.tv_body.setLinkTextColor(context.getResources().getColor(R.color.colorPrimary));
			itemHolder.tv_body.setMovementMethod(LinkMovementMethod.getInstance());

			// A non-empty picture URL shows the round image loaded by Glide; otherwise the plain
			// icon is shown. Both visibilities are set on every bind because a recycled holder
			// keeps the previous row's state.
			if(!TextUtils.isEmpty(listData.get(position).getIcon_picture())) {
				itemHolder.cv_profile.setVisibility(View.VISIBLE);
				itemHolder.img_icon.setVisibility(View.GONE);

				AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
				Glide.with(context)
						.load(ApiContainer.nullToBlank(listData.get(position).getIcon_picture()))
						.placeholder(R.color.white)
						.error(R.drawable.bg_circle_crash2)
						.centerCrop()
						.into(itemHolder.cv_profile);
			} else {
				itemHolder.cv_profile.setVisibility(View.GONE);
				itemHolder.img_icon.setVisibility(View.VISIBLE);
			}

			itemHolder.tv_status.setText(ApiContainer.valueOrNotAvailable(listData.get(position).getUser_action_desc(), ""));

			// User actions 1 and 3 get their own text color and background; every other value
			// falls to the kuning style.
			switch (listData.get(position).getUser_action()) {
				case 1:
					ViewUtils.setTextViewColor(context, R.color.hijau, itemHolder.tv_status);
					itemHolder.tv_status.setBackgroundResource(R.drawable.bg_status_hijau);
					break;
				case 3:
					ViewUtils.setTextViewColor(context, R.color.merah, itemHolder.tv_status);
					itemHolder.tv_status.setBackgroundResource(R.drawable.bg_status_merah);
					break;
				default:
					ViewUtils.setTextViewColor(context, R.color.kuning, itemHolder.tv_status);
					itemHolder.tv_status.setBackgroundResource(R.drawable.bg_status_kuning);
					break;
			}

			// A new listener is attached on each bind, and it looks up the entry by the position
			// captured when the row was bound.
			itemHolder.rlt_master.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(itemClickListener != null) {
						itemClickListener.onItemClick(listData.get(position));
					}
				}
			});

		} else if(holder instanceof LoadingViewHolder) {

			LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;

			// The footer's state is read only at bind time, so a change to retryPageLoad shows up
			// only after the last row is rebound.
			if(retryPageLoad) {
				loadingHolder.mErrorLayout.setVisibility(View.VISIBLE);
				loadingHolder.mProgressBar.setVisibility(View.GONE);

				loadingHolder.mErrorTxt.setText(errorMsg != null ?
						errorMsg :
						context.getResources().getString(R.string.failed_desc));

			} else {
				loadingHolder.mErrorLayout.setVisibility(View.GONE);
				loadingHolder.mProgressBar.setVisibility(View.VISIBLE);
			}

		}

	}

	public void setItemListener(AdapterItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setRetryListener(AdapterRetryListener retryListener) {
		this.retryListener = retryListener;
	}

	/**
	 * Rebinds the last row, which is the footer while isLoadingAdded is true. A null errorMsg
	 * keeps the earlier message, so the footer's click handlers calling showRetry(false, null) do
	 * not erase the text used on the next failure.
	 */
	public void showRetry(boolean show, String errorMsg) {

		retryPageLoad = show;
		notifyItemChanged(listData.size() - 1);

		if(errorMsg != null) {
			this.errorMsg = errorMsg;
		}

	}

}
