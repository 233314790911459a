package com.calnovik.onepama.model;

/**
 * Notification messages.
 */
public class ClsNotification {
    /**
     * One notification message, shown as a highlight card; a card is sent back whole to mark it read.
     */
    public static class Data {
        public String message_from;
        public String message_header;
        public String message_date;
        public String click_action;
        public int read_status;

        public String getMessage_from() {
            return message_from;
        }

        public String getMessage_header() {
            return message_header;
        }

        public String getMessage_date() {
            return message_date;
        }

        public String getClick_action() {
            return click_action;
        }

        public int getRead_status() {
            return read_status;
        }
    }
}
