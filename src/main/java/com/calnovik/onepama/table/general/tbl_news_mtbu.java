/*
 * Holds a news item as a Sugar ORM record with fewer columns than tbl_news_cpmd. It has no
 * path_pdf, caption_img, icon or flag, and it uses a body_plan field where that class has
 * body_plain. It does not implement Serializable. A record can be built empty or all at once
 * through the eleven-argument constructor, and is then saved through SugarRecord.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_news_mtbu extends SugarRecord {
    public String pid;
    public String head;
    public String judul;
    public String file_img;
    public String body;
    public String body_plan;
    public String created_by;
    public String nama;
    public String created_date;
    /**
     * news_link defaults to false when the empty constructor is used, and changing it never
     * touches news_link_value.
     */
    public boolean news_link;
    public String news_link_value;

    /**
     * head is taken last, after news_link_value, rather than in its declared second place. The
     * eight arguments before news_link are all Strings, so swapping any two of them compiles and
     * stores text in the wrong columns.
     */
    public tbl_news_mtbu(String pid, String judul, String file_img, String body, String body_plan, String created_by, String nama, String created_date, boolean news_link, String news_link_value, String head) {
        this.pid = pid;
        this.judul = judul;
        this.file_img = file_img;
        this.body = body;
        this.body_plan = body_plan;
        this.created_by = created_by;
        this.nama = nama;
        this.created_date = created_date;
        this.news_link = news_link;
        this.news_link_value = news_link_value;
        this.head = head;
    }

    /**
     * Sugar ORM needs this empty constructor to load rows, because declaring the full constructor
     * removes Java's implicit default one.
     */
    public tbl_news_mtbu() {

    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody_plan() {
        return body_plan;
    }

    public void setBody_plan(String body_plan) {
        this.body_plan = body_plan;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public boolean isNews_link() {
        return news_link;
    }

    public void setNews_link(boolean news_link) {
        this.news_link = news_link;
    }

    public String getNews_link_value() {
        return news_link_value;
    }

    public void setNews_link_value(String news_link_value) {
        this.news_link_value = news_link_value;
    }
}
