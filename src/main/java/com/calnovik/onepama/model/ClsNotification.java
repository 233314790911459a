package com.calnovik.onepama.model;

/**
 * Notification messages.
 */
public class ClsNotification {
    /**
     * One notification message, shown as a highlight card or in the message list; a card is sent
     * back whole to mark it read. selected is the tick of the list's selection mode.
     */
    public static class Data {
        public String message_from;
        public String message_header;
        public String message_body;
        public String message_date;
        public String attachment;
        public boolean selected;
        public String click_action;
        public int read_status;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getClick_action() {
            return click_action;
        }

        public int getRead_status() {
            return read_status;
        }
    }
}
