package com.calnovik.onepama;

import app.core.ui.dialog.confirm.ConfirmDialog;

public class FailureRetryListener implements ConfirmDialog.DialogClickListener {
    public final LikeCallback likeCallback;

    public FailureRetryListener(LikeCallback likeCallback) {
        this.likeCallback = likeCallback;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        likeCallback.news.likeComment(likeCallback.commentPid, likeCallback.isLike, likeCallback.isDislike);
    }
}
