/*
 * Shows a list of unit-standby previews, each with header texts, relative created and modified
 * times and an image pager. One extra row after the data can become a loading or retry footer.
 * getItemCount always adds one row beyond items, and getItemViewType returns 2 for that row only
 * while loadingFooterShown is set. addLoadingFooter appends a placeholder entry and turns the
 * footer on; showRetry switches the footer between spinner and error text and rebinds it. Tapping
 * the error area or the retry button calls showRetry(false, null), which brings the spinner back.
 */
package app.gartavex.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import com.google.android.material.tabs.TabLayout;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListDataPreview;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListImages;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVex;
import com.calnovik.general.jiep.sap.WrapContentViewPager;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DataPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ClsListDataPreview> items;
    public Context context;
    /**
     * Error text for the footer. It is kept across showRetry calls that pass null, and a default
     * message is shown while it is null.
     */
    public String failMessage;
    /**
     * True shows the footer's error layout, false its spinner.
     */
    public boolean retryShown = false;
    /**
     * Once set, getItemViewType can return 2 for the last row.
     */
    public boolean loadingFooterShown = false;

    public DataPreviewAdapter(Context context, List<ClsListDataPreview> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Appends an empty ClsListDataPreview, which moves the footer row one index further. Example:
     * with 5 items the extra row is at index 5; after this call items holds 6, and the footer sits
     * at index 6, the index that is notified.
     */
    public void addLoadingFooter(){
        loadingFooterShown = true;
        ClsListDataPreview dummy = new ClsListDataPreview();
        items.add(dummy);
        notifyItemInserted(items.size());
    }

    @Override
    public int getItemCount() {
        // One more than items, giving the extra row at index items.size().
        return items.size()+1;
    }

    // 2 = loading footer, 1 = preview item
    @Override
    public int getItemViewType(int position) {
        int count = items.size();
        // Positions 0 and 1 skip the footer test and are always type 1. Example: 4 items with the
        // footer shown give count 4, so position 4 is type 2 and positions 0 to 3 are type 1; with
        // the footer off, position 4 is type 1 too.
        if(position>1){
            if(position==count && loadingFooterShown ) {
                return 2;
            }else {
                return 1;
            }
        }
        return 1;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Picks the binding by holder class, which onCreateViewHolder chose from the view type.
        if(holder instanceof PreviewViewHolder){

            PreviewViewHolder vHolder = (PreviewViewHolder) holder;

            // The extra row at index items.size() is bound as a preview whenever type 1 is
            // returned for it. It has no entry in items, so nothing is bound for it.
            ClsListGartaVex item = position < items.size() ? (ClsListGartaVex) items.get(position).getUnit_standby() : null;

            if(item!=null){

                vHolder.cnUnit.setText(item.getText_header());
                vHolder.cnUnit2.setText(item.getCn_unit());
                vHolder.dstrctCode.setText(item.getDstrct_code());
                vHolder.dstrctCode2.setText(item.getDstrct_code());
                vHolder.countImage.setText("9");
                // The body is rendered as HTML, so its tags format the text instead of showing as
                // text.
                vHolder.remarks.setText(Html.fromHtml(item.getText_body()));
                // Both the parse pattern and the output use HH (24-hour).
                String cd = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","yyyy-MM-dd HH:mm:ss",item.getCreated_date());
                // The reformatted date is passed to ApiContainer.timeAgo, and the label is put in
                // front of what it returns.
                String createdDate = ApiContainer.timeAgo(cd);
                vHolder.createdDate.setText("DOKUMENTASI DIBUAT "+createdDate);
                String md = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","yyyy-MM-dd HH:mm:ss",item.getModified_date());
                String modifiedDate = ApiContainer.timeAgo(md);
                // The text is set even when the date is null; the check below then hides the view.
                vHolder.modifiedDate.setText("TERAKHIR DIUBAH "+modifiedDate);
                // Hidden only when there is no modified date, otherwise shown.
                if(item.getModified_date()==null){
                    vHolder.modifiedDate.setVisibility(View.GONE);
                } else {
                    vHolder.modifiedDate.setVisibility(View.VISIBLE);
                }


                List<ClsListImages> images = items.get(position).getList_image();
                // A new ImagePreviewAdapter is built on every bind, from this row's images and its
                // unit.
                ImagePreviewAdapter imagePreviewAdapter = new ImagePreviewAdapter(context,images,item);
                vHolder.pager.setAdapter(imagePreviewAdapter);
                // Keeps up to four pages on each side of the current one alive.
                vHolder.pager.setOffscreenPageLimit(4);
                // With two or more images, the indicator is shown and the icon row gets only 9 dp
                // side padding. With one image or none, the indicator is hidden and 12 dp top and
                // 5 dp bottom padding are added.
                if(images.size()>1){
                    vHolder.indicator.setVisibility(View.VISIBLE);
                    vHolder.indicator.a(vHolder.pager, false, false);
                    // Each dp value is converted to pixels for this context and truncated to int.
                    vHolder.iconLayout.setPadding((int)ApiContainer.dpToPx(context,9.0F), (int)ApiContainer.dpToPx(context,0.0F), (int)ApiContainer.dpToPx(context,9.0F),(int)ApiContainer.dpToPx(context,0.0F));
                }
                else{
                    vHolder.indicator.setVisibility(View.GONE);
                    vHolder.iconLayout.setPadding((int)ApiContainer.dpToPx(context,9.0F), (int)ApiContainer.dpToPx(context,12.0F), (int)ApiContainer.dpToPx(context,9.0F),(int)ApiContainer.dpToPx(context,5.0F));
                }
            }
        } else if(holder instanceof LoadMoreViewHolder){
            LoadMoreViewHolder vHolder = (LoadMoreViewHolder) holder;
            if(retryShown) {
                vHolder.errorLayout.setVisibility(View.VISIBLE);
                vHolder.progressBar.setVisibility(View.GONE);
                String txt = failMessage;
                // A null failMessage, as before any showRetry call that carries a message, falls
                // back to the fixed text.
                if(txt==null) txt = "Failed connectiong to server";
                vHolder.errorText.setText(txt);
            }
            else {
                vHolder.errorLayout.setVisibility(View.GONE);
                vHolder.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Log.d("VIEW TYPE",String.valueOf(viewType));
        // getItemViewType only returns 1 or 2; any other value throws.
        switch (viewType){

            case 1:
                View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mon_unit_standby_allimage_item, parent, false);
                return new PreviewViewHolder(layout);

            case 2:
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mon_unit_standby_loading, parent, false);
                return new LoadMoreViewHolder(layout);

            default:
                throw new RuntimeException("No match for " + viewType + ".");
        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public AVLoadingIndicatorView progressBar;
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = (AVLoadingIndicatorView) itemView.findViewById(R.id.loadmore_progress);
            retryButton = (ImageButton) itemView.findViewById(R.id.loadmore_retry);
            errorText = (TextView) itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);

            // Both the error area and the retry button only switch the footer back to the spinner,
            // keeping the last failMessage.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                }
            });
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                }
            });
        }
    }

    /**
     * Holds the views that onBindViewHolder fills for a preview row.
     */
    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        public WrapContentViewPager pager;
        public TabLayout indicator;
        public RelativeLayout iconLayout;
        public TextView dstrctCode, createdDate, dstrctCode2, countImage, remarks, modifiedDate, cnUnit,cnUnit2;

        public PreviewViewHolder(View itemView) {
            super(itemView);

            pager = (WrapContentViewPager) itemView.findViewById(R.id.pager_temuan);
            indicator = (TabLayout) itemView.findViewById(R.id.indicatorTemuan);
            LinearLayout masterLayout = (LinearLayout) itemView.findViewById(R.id.lnr_master);
            iconLayout = (RelativeLayout) itemView.findViewById(R.id.lnr_icon);
            LinearLayout picLayout = (LinearLayout) itemView.findViewById(R.id.lnr_pic);
            dstrctCode = (TextView) itemView.findViewById(R.id.tv_dstrct_code);
            dstrctCode2 = (TextView) itemView.findViewById(R.id.tv_dstrct_code_2);
            countImage  = (TextView) itemView.findViewById(R.id.tv_count_image);
            remarks = (TextView) itemView.findViewById(R.id.tv_remarks);
            createdDate = (TextView) itemView.findViewById(R.id.tv_created_date);
            modifiedDate  = (TextView) itemView.findViewById(R.id.tv_modified_date);
            cnUnit = (TextView) itemView.findViewById(R.id.tv_cn_unit);
            cnUnit2 = (TextView) itemView.findViewById(R.id.tv_cn_unit_2);
            CircleImageView avatarImage = (CircleImageView) itemView.findViewById(R.id.avatar_img);
            FrameLayout statusLayout = (FrameLayout) itemView.findViewById(R.id.layoutStatus);
            ImageView deptImg = (ImageView) itemView.findViewById(R.id.img_pic_dept);

        }
    }

    /**
     * Rebinds the row at index items.size(), which is the footer row once addLoadingFooter has
     * run. A null message leaves the previous failMessage in place.
     */
    public void showRetry(boolean show, String message) {
        retryShown = show;
        notifyItemChanged(items.size());
        if(message != null) failMessage = message;
    }
}
