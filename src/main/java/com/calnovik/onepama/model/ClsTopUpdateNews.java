/*
 * Holds a page of news items: a list of ListData records on top of ClsPage, where each ListData
 * bundles text fields, image and link strings, and three counters. Accessors do plain field reads
 * and writes, so values come back exactly as set, and the list is held by reference rather than
 * copied.
 */
package com.calnovik.onepama.model;

import java.io.Serializable;
import java.util.List;

public class ClsTopUpdateNews extends ClsPage {

    /**
     * Null until set; getListData hands back this same list object, so edits made through it
     * affect this instance.
     */
    public List<ListData> listData;

    public List<ListData> getListData() {
        return listData;
    }

    public void setListData(List<ListData> listData) {
        this.listData = listData;
    }

    /**
     * Static nested and Serializable, so items exist without an outer instance; all fields are
     * public and may be set directly instead of through the setters.
     */
    public static class ListData implements Serializable {
        /**
         * An int with no range check; it starts at 0.
         */
        public int flag;
        public String pid_content;
        public String created_date;
        public String created_by;
        public String judul;
        public String body;
        /**
         * body and body_plain are separate strings; setting one does not update the other, so they
         * can disagree.
         */
        public String body_plain;
        public String head;
        public String icon;
        public String news_link;
        public String news_link_value;
        public String category;
        public String caption_img;
        public String file_img;
        /**
         * The three counters are ints starting at 0; their setters accept any int, negatives
         * included, and nothing in this class increments them.
         */
        public int comment_count;
        public int view_count;
        public int download_count;
        public String nama;
        public String path_pdf;
        /**
         * Defaults to false; its getter uses the is-prefix form isCategory_view.
         */
        public boolean category_view;


        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getBody_plain() {
            return body_plain;
        }

        public void setBody_plain(String body_plain) {
            this.body_plain = body_plain;
        }

        public String getCaption_img() {
            return caption_img;
        }

        public void setCaption_img(String caption_img) {
            this.caption_img = caption_img;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }

        public int getDownload_count() {
            return download_count;
        }

        public void setDownload_count(int download_count) {
            this.download_count = download_count;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getFile_img() {
            return file_img;
        }

        public void setFile_img(String file_img) {
            this.file_img = file_img;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getJudul() {
            return judul;
        }

        public void setJudul(String judul) {
            this.judul = judul;
        }

        public String getNews_link() {
            return news_link;
        }

        public void setNews_link(String news_link) {
            this.news_link = news_link;
        }

        public String getNews_link_value() {
            return news_link_value;
        }

        public void setNews_link_value(String news_link_value) {
            this.news_link_value = news_link_value;
        }

        public String getPid_content() {
            return pid_content;
        }

        public void setPid_content(String pid_content) {
            this.pid_content = pid_content;
        }

        /**
         * Leaves strings null, the counters and flag at 0 and category_view false.
         */
        public ListData(){

        }

        public String getNama() {
            return nama;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public boolean isCategory_view() {
            return category_view;
        }

        public void setCategory_view(boolean category_view) {
            this.category_view = category_view;
        }

        public String getPath_pdf() {
            return path_pdf;
        }

        public void setPath_pdf(String path_pdf) {
            this.path_pdf = path_pdf;
        }
    }


}
