/*
 * Describes one news entry as a Sugar ORM record that can also be serialized as a whole through
 * java.io.Serializable. All state lives in public fields that Sugar maps to columns, and the
 * accessors add no logic, so writing a field directly or through its setter has the same effect.
 * Dates are kept as Strings, so sorting or comparing them depends on their text format rather than
 * on date arithmetic.
 */
package com.calnovik.onepama.table.app;

import com.orm.SugarRecord;

import java.io.Serializable;

public class tbl_news extends SugarRecord implements Serializable {
    /**
     * body and body_plain are separate columns; setting one never updates the other, so both have
     * to be set if they are meant to match.
     */
    public String body;

    public String getBody_plain() {
        return body_plain;
    }

    public void setBody_plain(String body_plain) {
        this.body_plain = body_plain;
    }

    public String body_plain;
    public String caption_img;
    public String category;
    public String created_by;
    public String created_date;
    public String file_img;
    /**
     * flag is a primitive int, so an entry built with the implicit no-argument constructor starts
     * at 0, never null.
     */
    public int flag;
    public String head;
    public String icon;
    public String judul;
    public String nama;
    public String pid;
    public String path_pdf;


    /**
     * news_link is a primitive boolean that starts false, and its getter takes the bean form
     * isNews_link; news_link_value holds the accompanying text exactly as given.
     */
    public boolean news_link;
    public String  news_link_value;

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



    public String getPath_pdf() {
        return path_pdf;
    }

    public void setPath_pdf(String path_pdf) {
        this.path_pdf = path_pdf;
    }

    public String getBody() {
        return body;
    }

    public String getCaption_img() {
        return caption_img;
    }

    public String getCategory() {
        return category;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getFile_img() {
        return file_img;
    }

    public int getFlag() {
        return flag;
    }

    public String getHead() {
        return head;
    }

    public String getIcon() {
        return icon;
    }

    public String getJudul() {
        return judul;
    }

    public String getNama() {
        return nama;
    }

    public String getPid() {
        return pid;
    }

      public void setBody(String body) {
        this.body = body;
    }

    public void setCaption_img(String caption_img) {
        this.caption_img = caption_img;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

}
