/*
 * Lists ClsTasklistRedirect.Data entries in a RecyclerView; each row shows a code and a
 * description as plain text, and a footer row supports loading in pages. Pages arrive through
 * addAll, and a fetch in progress is marked with addLoadingFooter until removeLoadingFooter.
 * showRetry switches the footer between spinner and error text. Footer taps reset the footer and
 * call AdapterRetryListener, while row taps hand the row's Data to AdapterItemClickListener.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.R;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.model.ClsTasklistRedirect;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class AdapterTasklistRedirect extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public Context context;
	/**
	 * Besides the real entries, it holds one empty placeholder Data at the end while
	 * isLoadingAdded is true; that placeholder is the footer row.
	 */
	public List<ClsTasklistRedirect.Data> listData;
	public AdapterItemClickListener itemClickListener;

	public static final int TYPE_ITEM = 1;
	public static final int LOADING = 2;

	/**
	 * getItemViewType reads this flag to decide whether the last position is the footer.
	 */
	public boolean isLoadingAdded = false;
	/**
	 * Chooses between the error layout and the spinner when the footer binds.
	 */
	public boolean retryPageLoad = false;

	public AdapterRetryListener retryListener;
	/**
	 * Kept across calls to showRetry that pass null; used instead of failed_desc when set.
	 */
	public String errorMsg;


	public AdapterTasklistRedirect(Context context, List<ClsTasklistRedirect.Data> listData) {
		this.context = context;
		this.listData = listData;
	}

	public void add(ClsTasklistRedirect.Data data) {
		listData.add(data);
		// Reports the new item's real index, one less than the size after adding. For example, with 5
		// items the new one is at 4 and position 4 is notified.
		notifyItemInserted(listData.size() - 1);
	}

	public void addAll(List<ClsTasklistRedirect.Data> models) {
		for(ClsTasklistRedirect.Data model : models) {
			add(model);
		}
	}

	/**
	 * Must follow the page's items so the placeholder sits last, where getItemViewType expects the
	 * footer.
	 */
	public void addLoadingFooter() {
		isLoadingAdded = true;
		add(new ClsTasklistRedirect.Data());
	}

	/**
	 * Throws IndexOutOfBoundsException on an empty list, since it reads index size()-1. It removes
	 * the last entry whatever it is, so call it before appending the next page.
	 */
	public void removeLoadingFooter() {
		isLoadingAdded = false;

		int position = listData.size() - 1;
		ClsTasklistRedirect.Data result = listData.get(position);

		if (result != null) {
			listData.remove(position);
			notifyItemRemoved(position);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {

		public LinearLayout lnr_master;
		public TextView tv_header, tv_sub_header;


		public ItemViewHolder(View itemView) {
			super(itemView);

			this.lnr_master = itemView.findViewById(R.id.lnr_master);
			this.tv_header = itemView.findViewById(R.id.tv_header);
			this.tv_sub_header = itemView.findViewById(R.id.tv_sub_header);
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

			// Hides the error and shows the spinner before asking for a retry, so the footer
			// reflects the new attempt; a missing listener only resets the view.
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
				View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_tasklist_redirect, parent, false);

				RecyclerView.ViewHolder vh = new ItemViewHolder(itemView);

				return vh;

			case LOADING:
				View loadingView = ViewUtils.inflateLayout(parent, R.layout.rv_retry, parent, false);

				return new LoadingViewHolder(loadingView);

			default:
				// Only a view type other than the two constants gets here.
				throw new RuntimeException(ViewUtils.concatIntBetween("No match for ", viewType, "."));

		}

	}

	@Override
	public int getItemCount() {
		return listData.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with 5 entries plus the placeholder, the size is 6 and only position 5 returns
		// LOADING, and only while isLoadingAdded is set.
		return (position == listData.size() - 1 && isLoadingAdded) ? LOADING : TYPE_ITEM;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		if (holder instanceof ItemViewHolder) {

			ItemViewHolder itemHolder = (ItemViewHolder) holder;

			// Unlike the history rows, these fields are shown as plain text with no HTML parsing.
			itemHolder.tv_header.setText(ApiContainer.valueOrNotAvailable(listData.get(position).getPosisi_kode(), ""));
			itemHolder.tv_sub_header.setText(ApiContainer.valueOrNotAvailable(listData.get(position).getPosisi_desc(), ""));

			// The listener is replaced on each bind and uses the position captured at bind time.
			itemHolder.lnr_master.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(itemClickListener != null) {
						itemClickListener.onItemClick(listData.get(position));
					}
				}
			});

		} else if(holder instanceof LoadingViewHolder) {

			LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;

			// The visibility of both views is set in each branch because a recycled footer holder
			// keeps whichever state it was last given.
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
	 * Notifies the last row so the footer rebinds with the new retryPageLoad value; a null message
	 * leaves the earlier errorMsg in place.
	 */
	public void showRetry(boolean show, String errorMsg) {

		retryPageLoad = show;
		notifyItemChanged(listData.size() - 1);

		if(errorMsg != null) {
			this.errorMsg = errorMsg;
		}

	}

}
