/*
 * Feeds a list of file URLs to an auto image slider, with one page per URL. Glide loads each page
 * as a bitmap, and a fixed PDF picture stands in for PDF files. Each page also gets a click
 * listener that receives this adapter and the page index. That listener, ImageSliderClickListener,
 * reads urls and mode back from this adapter.
 */
package app.lpi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnovik.onepama.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.smarteist.autoimageslider.SliderViewAdapter;

import app.util.ApiContainer;
import app.auth.account.ClickCountListener;
import app.text.ViewUtils;

import java.util.List;

public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageSliderViewHolder> {
    public Context context;
    public List<String> urls;
    /**
     * Passed on to the click listener, which uses it as the watermark text of the full-screen
     * viewer.
     */
    public String mode;

    public ImageSliderAdapter(Context context, List<String> urls, String mode) {
        this.context = context;
        this.urls = urls;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return this.urls.size();
    }

    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View layoutView = ViewUtils.inflateLayout(parent, R.layout.temp_item_slider, parent, false);
        return new ImageSliderAdapter.ImageSliderViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ImageSliderViewHolder holder, final int position) {
        String fileExt = ApiContainer.fileExtensionOrEmpty(urls.get(position));
        // This match is exact, so a ".PDF" file fails it and its URL goes straight to Glide; the
        // click listener, by contrast, ignores case.
        if (fileExt.equals(".pdf")) {
            Glide.with(context).asBitmap()
                    .load(R.drawable.picture_pdf)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_picture_error)
                    .into(holder.imgSlide);
        } else {
            Glide.with(context).asBitmap()
                    .load(urls.get(position))
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_picture_error)
                    .into(holder.imgSlide);
        }

        // The position captured here is the index the wrapped listener later reads from urls, so
        // urls must still hold that index when the page is clicked.
        holder.imgSlide.setOnClickListener(new ClickCountListener(new ImageSliderClickListener(this, position)));
    }

    public class ImageSliderViewHolder extends SliderViewAdapter.ViewHolder {

        public ImageView imgSlide;

        public ImageSliderViewHolder(View itemView) {
            super(itemView);

            this.imgSlide = itemView.findViewById(R.id.img);
        }
    }
}
