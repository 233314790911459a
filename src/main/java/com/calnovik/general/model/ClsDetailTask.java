/*
 * Carries one task or notification entry as public fields: a long run of text values plus two
 * ints, user_action and flag_loading. Each accessor only reads or writes its matching field, so
 * values stay exactly as supplied. The Strings start null and the ints start at 0. Date-like
 * values such as date_inserted, date_action and loading_datetime are text here, so this class does
 * no parsing or time-zone handling, and no method derives one field from another.
 */
package com.calnovik.general.model;

public class ClsDetailTask  {
    /**
     * All these Strings come from one declaration. Their order in the list has no effect on
     * behaviour, but each one needs its own getter and setter below with the name spelled the same
     * way.
     */
    public String
            user_by,
            id,
            subject,
            status_doc,
            user_notes,
            app_id,
            notif_type,
            notif_key,
            notif_status,
            date_inserted,
            date_action,
            user_action_desc, extra_field1, extra_field2, extra_field3, loading_datetime, loading_remark, text_header, text_date, text_sub_header, text_body, text_main_view, icon_picture
            ;

    /**
     * user_action is an int, while user_action_desc is a separate String. The class does not
     * derive one from the other, so a caller that changes the number must also set the text to
     * keep them matching.
     */
    public int user_action;
    /**
     * A new object reads 0 here, which cannot be told apart from an explicit setFlag_loading(0).
     * Changing this value does not clear or fill loading_datetime or loading_remark.
     */
    public int flag_loading;

    public String getUser_by() {
        return user_by;
    }

    public void setUser_by(String user_by) {
        this.user_by = user_by;
    }

    /**
     * The id is text, so comparing or sorting ids is character-based: "10" sorts before "9", and
     * "007" does not equal "7".
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getStatus_doc() {
        return status_doc;
    }

    /**
     * status_doc and notif_status are separate fields; updating one leaves the other as it was.
     */
    public void setStatus_doc(String status_doc) {
        this.status_doc = status_doc;
    }

    public String getUser_notes() {
        return user_notes;
    }

    public void setUser_notes(String user_notes) {
        this.user_notes = user_notes;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getNotif_type() {
        return notif_type;
    }

    public void setNotif_type(String notif_type) {
        this.notif_type = notif_type;
    }

    public String getNotif_key() {
        return notif_key;
    }

    public void setNotif_key(String notif_key) {
        this.notif_key = notif_key;
    }

    public String getNotif_status() {
        return notif_status;
    }

    public void setNotif_status(String notif_status) {
        this.notif_status = notif_status;
    }

    public String getDate_inserted() {
        return date_inserted;
    }

    public void setDate_inserted(String date_inserted) {
        this.date_inserted = date_inserted;
    }

    public String getDate_action() {
        return date_action;
    }

    public void setDate_action(String date_action) {
        this.date_action = date_action;
    }

    public String getUser_action_desc() {
        return user_action_desc;
    }

    public void setUser_action_desc(String user_action_desc) {
        this.user_action_desc = user_action_desc;
    }

    /**
     * The three extra_field slots are generic text with no meaning given in this class; each is
     * independent and starts null.
     */
    public String getExtra_field1() {
        return extra_field1;
    }

    public void setExtra_field1(String extra_field1) {
        this.extra_field1 = extra_field1;
    }

    public String getExtra_field2() {
        return extra_field2;
    }

    public void setExtra_field2(String extra_field2) {
        this.extra_field2 = extra_field2;
    }

    public String getExtra_field3() {
        return extra_field3;
    }

    public void setExtra_field3(String extra_field3) {
        this.extra_field3 = extra_field3;
    }

    public String getLoading_datetime() {
        return loading_datetime;
    }

    public void setLoading_datetime(String loading_datetime) {
        this.loading_datetime = loading_datetime;
    }

    public String getLoading_remark() {
        return loading_remark;
    }

    public void setLoading_remark(String loading_remark) {
        this.loading_remark = loading_remark;
    }

    public String getText_header() {
        return text_header;
    }

    /**
     * The display-style texts from text_header through text_main_view, and icon_picture, are
     * stored apart from subject and user_notes. No method builds them from those fields, so each
     * must be set on its own.
     */
    public void setText_header(String text_header) {
        this.text_header = text_header;
    }

    public String getText_date() {
        return text_date;
    }

    public void setText_date(String text_date) {
        this.text_date = text_date;
    }

    public String getText_sub_header() {
        return text_sub_header;
    }

    public void setText_sub_header(String text_sub_header) {
        this.text_sub_header = text_sub_header;
    }

    public String getText_body() {
        return text_body;
    }

    public void setText_body(String text_body) {
        this.text_body = text_body;
    }

    public String getText_main_view() {
        return text_main_view;
    }

    public void setText_main_view(String text_main_view) {
        this.text_main_view = text_main_view;
    }

    public String getIcon_picture() {
        return icon_picture;
    }

    public void setIcon_picture(String icon_picture) {
        this.icon_picture = icon_picture;
    }

    public int getUser_action() {
        return user_action;
    }

    public void setUser_action(int user_action) {
        this.user_action = user_action;
    }

    public int getFlag_loading() {
        return flag_loading;
    }

    public void setFlag_loading(int flag_loading) {
        this.flag_loading = flag_loading;
    }
}
