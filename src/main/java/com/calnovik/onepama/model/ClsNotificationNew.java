package com.calnovik.onepama.model;

import java.util.List;

/**
 * One page of the notification inbox.
 */
public class ClsNotificationNew extends ClsPage {
    public List<Data> listData;

    public List<Data> getListData() {
        return listData;
    }

    /**
     * One inbox message. The int flags are 1 when set: selected (ticked in the list), read, flagged,
     * pinned; delete_status tells where a delete or restore moves it.
     */
    public static class Data {
        public String messege_id;
        public String message_from;
        public String message_header;
        public String message_body;
        public String message_date;
        public String attachment;
        public String click_action;
        public int selected;
        public int read_status;
        public int flag_status;
        public int pin_status;
        public int delete_status;

        public String getMessege_id() {
            return messege_id;
        }

        public String getMessage_from() {
            return message_from;
        }

        public String getMessage_header() {
            return message_header;
        }

        public String getMessage_body() {
            return message_body;
        }

        public String getMessage_date() {
            return message_date;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getClick_action() {
            return click_action;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public int getRead_status() {
            return read_status;
        }

        public void setRead_status(int read_status) {
            this.read_status = read_status;
        }

        public int getFlag_status() {
            return flag_status;
        }

        public void setFlag_status(int flag_status) {
            this.flag_status = flag_status;
        }

        public int getPin_status() {
            return pin_status;
        }

        public void setPin_status(int pin_status) {
            this.pin_status = pin_status;
        }

        public void setDelete_status(int delete_status) {
            this.delete_status = delete_status;
        }
    }
}
