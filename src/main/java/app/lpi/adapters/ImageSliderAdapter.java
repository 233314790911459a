package app.lpi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnovik.onepama.R;

import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;
import app.image.loader.decode.BitmapFormat;
import app.util.ApiContainer;
import app.auth.account.ClickCountListener;
import app.text.ViewUtils;
import app.slider.adapter.BaseSliderAdapter;

import java.util.List;

/**
 * Slider over URL strings; PDFs show a fixed PDF icon, while other files load the URL as an image.
 */
public class ImageSliderAdapter extends BaseSliderAdapter {
    public Context context;
    public List<String> urls;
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
    public BaseSliderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View layoutView = ViewUtils.inflateLayout(parent, R.layout.temp_item_slider, parent, false);
        return new ImageSliderAdapter.ImageSliderViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(BaseSliderAdapter.ViewHolder viewHolder, final int position) {
        ImageSliderAdapter.ImageSliderViewHolder holder = (ImageSliderAdapter.ImageSliderViewHolder) viewHolder;
        String fileExt = ApiContainer.fileExtensionOrEmpty(urls.get(position));
        // PDF pages are never rendered; the bundled picture stands in for them.
        if (fileExt.equals(".pdf")) {
            ImageLoader.with(context).request()
                    .loadResource(R.drawable.picture_pdf)
                    .format(BitmapFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_picture_error)
                    .into(holder.imgSlide);
        } else {
            ImageRequest request = ImageLoader.with(context).request();
            request.load(urls.get(position));
            request.format(BitmapFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_picture_error)
                    .into(holder.imgSlide);
        }

        // ClickCountListener wraps the handler, which dispatches to the primary or secondary click
        // callback.
        holder.imgSlide.setOnClickListener(new ClickCountListener(new ImageSliderClickListener(this, position)));
    }

    public class ImageSliderViewHolder extends BaseSliderAdapter.ViewHolder {

        public ImageView imgSlide;

        public ImageSliderViewHolder(View itemView) {
            super(itemView);

            this.imgSlide = itemView.findViewById(R.id.img);
        }
    }
}
