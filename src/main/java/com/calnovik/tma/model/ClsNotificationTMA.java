/*
 * Holds one notification record as ten public string fields with getter and setter pairs. Each
 * getter except getNotificationid passes its field through ApiContainer.textOrEmpty before
 * returning it. Every setter stores the given value unchanged, so the raw field and the getter
 * result can differ.
 */
package com.calnovik.tma.model;

import app.util.ApiContainer;

public class ClsNotificationTMA {
    /**
     * These fields are public, so code that reads them directly skips the ApiContainer.textOrEmpty
     * step that the getters apply.
     */
    public String notificationid, title, message, data, receiver,
            sendtime, arrivedtime, readtime, clickedtime, deletedtime;

    public String getArrivedtime() {
        return ApiContainer.textOrEmpty(arrivedtime);

    }

    public void setArrivedtime(String arrivedtime) {
        this.arrivedtime = arrivedtime;
    }

    public String getClickedtime() {
        return ApiContainer.textOrEmpty(clickedtime);
    }

    public void setClickedtime(String clickedtime) {
        this.clickedtime = clickedtime;
    }

    public String getData() {
        return ApiContainer.textOrEmpty(data);
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDeletedtime() {
        return ApiContainer.textOrEmpty(deletedtime);
    }

    public void setDeletedtime(String deletedtime) {
        this.deletedtime = deletedtime;
    }

    public String getMessage() {
        return ApiContainer.textOrEmpty(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Unlike the other getters, this one returns the stored value as is, so a null identifier
     * reaches callers as null.
     */
    public String getNotificationid() {
        return notificationid;
    }

    public void setNotificationid(String notificationid) {
        this.notificationid = notificationid;
    }

    public String getReadtime() {
        return ApiContainer.textOrEmpty(readtime);
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public String getReceiver() {
        return ApiContainer.textOrEmpty(receiver);
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getSendtime() {
        return ApiContainer.textOrEmpty(sendtime);
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getTitle() {
        return ApiContainer.textOrEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
