// Stand-in for AndroidImagePopup's ImagePopup (com.github.chathuralakmal:AndroidImagePopup, served only by JitPack):
// shows one image, loaded from a URL with Glide, in a dialog over a tinted background, with an optional close
// icon and optionally closed by a tap on the image. Only the members the app calls.
package com.ceylonlabs.imageviewpopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePopup extends ImageView {

    private final Context popupContext;
    private int backgroundColor = Color.WHITE;
    private boolean fullScreen;
    private boolean hideCloseIcon;
    private boolean imageOnClickClose;
    private String imageUrl;
    private Dialog dialog;

    public ImagePopup(Context context) {
        super(context);
        this.popupContext = context;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setHideCloseIcon(boolean hideCloseIcon) {
        this.hideCloseIcon = hideCloseIcon;
    }

    public void setImageOnClickClose(boolean imageOnClickClose) {
        this.imageOnClickClose = imageOnClickClose;
    }

    /** Sets the image to show from its URL; the popup appears with viewPopup(). */
    public void initiatePopupWithGlide(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** Opens the popup with the image set by initiatePopupWithGlide. */
    public void viewPopup() {
        dialog = new Dialog(popupContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(popupContext);
        root.setBackgroundColor(backgroundColor);

        ImageView image = new ImageView(popupContext);
        image.setAdjustViewBounds(true);
        image.setScaleType(ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (imageOnClickClose) {
            image.setOnClickListener(v -> dialog.dismiss());
        }

        if (!hideCloseIcon) {
            ImageView close = new ImageView(popupContext);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setContentDescription("Close");
            int size = Math.round(48 * popupContext.getResources().getDisplayMetrics().density);
            root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            close.setOnClickListener(v -> dialog.dismiss());
        }

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (fullScreen) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        Glide.with(popupContext).load(imageUrl).into(image);
        dialog.show();
    }
}
