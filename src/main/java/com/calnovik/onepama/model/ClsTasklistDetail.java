/*
 * Holds one page of task-list entries: the class adds a list of Data records to whatever ClsPage
 * carries, and Data is a flat serializable record of strings and ints. Nothing here computes or
 * checks values, and each accessor is a direct read or write of a public field, so the fields and
 * the getters and setters are two equal ways in. Callers fill the list through setListData or the
 * field, then read each Data through its getters or fields.
 */
package com.calnovik.onepama.model;

import java.io.Serializable;
import java.util.List;

public class ClsTasklistDetail extends ClsPage {

    /**
     * Null until assigned; the getter returns this same reference, so a caller that changes the
     * returned list changes this object's contents.
     */
    public List<Data> listData;

    public List<Data> getListData() {
        return listData;
    }

    /**
     * Stores the caller's list by reference, not a copy, so later changes the caller makes to that
     * list show through getListData.
     */
    public void setListData(List<Data> listData) {
        this.listData = listData;
    }

    /**
     * Static nested, so a Data instance holds no hidden reference to an enclosing
     * ClsTasklistDetail and can be created, stored or serialized on its own. All fields are public
     * and mutable, so any code holding a Data can change it without going through a setter.
     */
    public static class Data implements Serializable {
        /**
         * Identifiers and timestamps are all kept as strings; no parsing or format check happens
         * in this class, so date_inserted, text_date and the like hold whatever text was assigned,
         * including null or empty.
         */
        public String  id;
        public String  app_id;
        public String  date_inserted;
        public String  notif_key;
        public String  notif_status;
        public String  notif_type;
        public String  subject;
        public String  subject_secondary;
        public String  text_header;
        public String  text_sub_header;
        public String  text_date;
        public String  distrik;
        public String  user_by;
        public String  user_notes;
        public String  status_doc;
        /**
         * An int code kept beside the string user_action_desc; the two are set independently, so
         * nothing here keeps them consistent. Unset, it is 0.
         */
        public int     user_action;
        public String  user_action_desc;
        /**
         * Stored as a String although it sits next to the int user_action; it is null until set.
         */
        public String     date_action;

        public String  icon_picture;
        public String  text_body;
        /**
         * selected and move_status are plain ints with setters, so they can change after the
         * record is built; both start at 0 and any int is accepted, with no range check.
         */
        public int     selected;
        public int     move_status;
        public String  class_name;
        public String  text_main_view;
        /**
         * code_approve, code_reject and code_revisi line up with v_cmt_approve, v_cmt_reject and
         * v_cmt_revisi further down; each of the six is an independent string and none is derived
         * from another.
         */
        public String  code_approve;
        public String  code_reject;
        public String  code_revisi;
        public String  visibility;
        public String  url_evidence;
        /**
         * Three spare string slots with no fixed meaning inside this class; they are stored and
         * returned as given.
         */
        public String  extra_field1;
        public String  extra_field2;
        public String  extra_field3;
        /**
         * flag_loading is an int that defaults to 0, while loading_datetime and loading_remark
         * beside it are strings that stay null until set.
         */
        public int     flag_loading;
        public String  loading_datetime;
        public String  loading_remark;
        public String  v_cmt_approve;
        public String  v_cmt_reject;
        public String  v_cmt_revisi;



        /**
         * With no other constructor declared, this leaves every String null and every int 0, so a
         * new record must be filled through setters or fields before its values mean anything.
         */
        public Data(){

        }

        /**
         * These accessors are direct field reads and writes with no validation, so null, empty or
         * negative values pass through unchanged.
         */
        public int getMove_status() {
            return move_status;
        }

        public void setMove_status(int move_status) {
            this.move_status = move_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getDate_inserted() {
            return date_inserted;
        }

        public void setDate_inserted(String date_inserted) {
            this.date_inserted = date_inserted;
        }

        public String getNotif_key() {
            return notif_key;
        }

        public void setNotif_key(String notif_key) {
            this.notif_key = notif_key;
        }

        public int getUser_action() {
            return user_action;
        }

        public void setUser_action(int user_action) {
            this.user_action = user_action;
        }

        public String getUser_action_desc() {
            return user_action_desc;
        }

        public void setUser_action_desc(String user_action_desc) {
            this.user_action_desc = user_action_desc;
        }

        public int getFlag_loading() {
            return flag_loading;
        }

        public void setFlag_loading(int flag_loading) {
            this.flag_loading = flag_loading;
        }

        public String getDate_action() {
            return date_action;
        }

        public void setDate_action(String date_action) {
            this.date_action = date_action;
        }


        public String getNotif_type() {
            return notif_type;
        }

        public void setNotif_type(String notif_type) {
            this.notif_type = notif_type;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getText_header() {
            return text_header;
        }

        public void setText_header(String text_header) {
            this.text_header = text_header;
        }

        public String getText_sub_header() {
            return text_sub_header;
        }

        public void setText_sub_header(String text_sub_header) {
            this.text_sub_header = text_sub_header;
        }

        public String getText_date() {
            return text_date;
        }

        public void setText_date(String text_date) {
            this.text_date = text_date;
        }

        public String getIcon_picture() {
            return icon_picture;
        }

        public void setIcon_picture(String icon_picture) {
            this.icon_picture = icon_picture;
        }

        /**
         * Returns the int exactly as stored; setSelected accepts any value, not only 0 and 1.
         */
        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }


        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getText_main_view() {
            return text_main_view;
        }

        public void setText_main_view(String text_main_view) {
            this.text_main_view = text_main_view;
        }

        public String getCode_approve() {
            return code_approve;
        }

        public void setCode_approve(String code_approve) {
            this.code_approve = code_approve;
        }

        public String getCode_reject() {
            return code_reject;
        }

        public void setCode_reject(String code_reject) {
            this.code_reject = code_reject;
        }

        public String getCode_revisi() {
            return code_revisi;
        }

        public void setCode_revisi(String code_revisi) {
            this.code_revisi = code_revisi;
        }

        public String getVisibility() {
            return visibility;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        public String getText_body() {
            return text_body;
        }

        public void setText_body(String text_body) {
            this.text_body = text_body;
        }

        public String getUser_notes() {
            return user_notes;
        }

        public void setUser_notes(String user_notes) {
            this.user_notes = user_notes;
        }

        public String getUrl_evidence() {
            return url_evidence;
        }

        public void setUrl_evidence(String url_evidence) {
            this.url_evidence = url_evidence;
        }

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

        public String getDistrik() {
            return distrik;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public String getUser_by() {
            return user_by;
        }

        public void setUser_by(String user_by) {
            this.user_by = user_by;
        }

        public String getLoading_remark() {
            return loading_remark;
        }

        public void setLoading_remark(String loading_remark) {
            this.loading_remark = loading_remark;
        }

        public String getLoading_datetime() {
            return loading_datetime;
        }

        public void setLoading_datetime(String loading_datetime) {
            this.loading_datetime = loading_datetime;
        }

        public String getNotif_status() {
            return notif_status;
        }

        public void setNotif_status(String notif_status) {
            this.notif_status = notif_status;
        }

        public String getV_cmt_approve() {
            return v_cmt_approve;
        }

        public void setV_cmt_approve(String v_cmt_approve) {
            this.v_cmt_approve = v_cmt_approve;
        }

        public String getV_cmt_reject() {
            return v_cmt_reject;
        }

        public void setV_cmt_reject(String v_cmt_reject) {
            this.v_cmt_reject = v_cmt_reject;
        }

        public String getV_cmt_revisi() {
            return v_cmt_revisi;
        }

        public void setV_cmt_revisi(String v_cmt_revisi) {
            this.v_cmt_revisi = v_cmt_revisi;
        }

        public String getSubject_secondary() {
            return subject_secondary;
        }

        public void setSubject_secondary(String subject_secondary) {
            this.subject_secondary = subject_secondary;
        }

        public String getStatus_doc() {
            return status_doc;
        }

        public void setStatus_doc(String status_doc) {
            this.status_doc = status_doc;
        }
    }


}
