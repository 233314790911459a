package app.auth.account;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A dialog that shows one image by its address over a tinted background, optionally full screen, with a
 * close mark in its corner unless hidden.
 */
public class ImagePreviewDialog extends Dialog {
    public int backgroundColor;
    public boolean fullScreen, hideCloseIcon;
    public String imageUrl;

    public ImagePreviewDialog(Context context) {
        super(context);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setHideCloseIcon(boolean hideCloseIcon) {
        this.hideCloseIcon = hideCloseIcon;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void show() {
        if (!getWindow().hasFeature(Window.FEATURE_NO_TITLE)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(backgroundColor);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (!hideCloseIcon) {
            TextView close = new TextView(getContext());
            close.setText("X");
            close.setTextSize(20);
            close.setPadding(24, 24, 24, 24);
            close.setTextColor(0xFFFFFFFF);
            close.setOnClickListener(v -> dismiss());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
        if (fullScreen && getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Glide.with(getContext()).load(imageUrl).into(image);
        super.show();
    }
}
