/*
 * Holds one news item as a Sugar ORM record that can also go through Java serialization, since it
 * implements Serializable. The fields cover the item's text in body and body_plain, an image name
 * with caption_img, a PDF path and an icon. An optional link is flagged by news_link, with its
 * target in news_link_value. Access is through plain getters and setters with no checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field then makes previously serialized copies fail to deserialize.
 */
public class tbl_news_cpmd extends SugarRecord implements Serializable {
    public String pid;
    public String head;
    public String judul;
    public String file_img;
    public String path_pdf;
    public String body;
    public String body_plain;
    public String caption_img;
    public String created_by;
    public String nama;
    public String created_date;
    public String icon;
    /**
     * news_link is a boolean, so it defaults to false and its getter is named isNews_link. Setting
     * it to false does not clear news_link_value.
     */
    public boolean news_link;
    public String news_link_value;
    /**
     * flag is an int that defaults to 0; the meaning of other values is decided where it is
     * written.
     */
    public int flag;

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

    public String getPath_pdf() {
        return path_pdf;
    }

    public void setPath_pdf(String path_pdf) {
        this.path_pdf = path_pdf;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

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

    /**
     * The parameter is named caption, but it writes the caption_img field and column.
     */
    public void setCaption_img(String caption) {
        this.caption_img = caption;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
