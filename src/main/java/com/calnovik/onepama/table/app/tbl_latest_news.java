/*
 * Sugar ORM row model for a news entry with the same columns as tbl_all_update_news except
 * distrik, exposed as public fields and getter/setter pairs. It is Serializable so a row can be
 * carried in an Intent or Bundle.
 */
package com.calnovik.onepama.table.app;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * As a separate SugarRecord class it gets its own table, so rows here are stored apart from
 * tbl_all_update_news.
 */
public class tbl_latest_news extends SugarRecord implements Serializable {

    /**
     * Every non-counter value, created_date included, is a String, so ordering by it compares
     * text.
     */
    public String pid,head, nama, category, body, body_plain, icon, created_date,
                    created_by, news_link, news_link_value, file_img, caption_img, judul,
                    path_pdf;
    /**
     * The counters and flag read 0 until set.
     */
    public int comment_count, download_count, read_count, flag;

    /**
     * Sugar uses this no-argument constructor when it rebuilds rows from the database.
     */
    public tbl_latest_news() {
    }


    /**
     * Getters return the raw field, so an unset String reads as null.
     */
    public String getBody() {
        return body;
    }

    public String getBody_plain() {
        return body_plain;
    }

    public String getCaption_img() {
        return caption_img;
    }

    public String getCategory() {
        return category;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public int getDownload_count() {
        return download_count;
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

    public String getNews_link() {
        return news_link;
    }

    public String getNews_link_value() {
        return news_link_value;
    }

    public String getPath_pdf() {
        return path_pdf;
    }

    public String getPid() {
        return pid;
    }

    public int getRead_count() {
        return read_count;
    }

    /**
     * Setters store values as given; nothing is written to the database until save is called on
     * the row.
     */
    public void setBody(String body) {
        this.body = body;
    }

    public void setBody_plain(String body_plain) {
        this.body_plain = body_plain;
    }

    public void setCaption_img(String caption_img) {
        this.caption_img = caption_img;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDownload_count(int download_count) {
        this.download_count = download_count;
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

    public void setNews_link(String news_link) {
        this.news_link = news_link;
    }

    public void setNews_link_value(String news_link_value) {
        this.news_link_value = news_link_value;
    }

    public void setPath_pdf(String path_pdf) {
        this.path_pdf = path_pdf;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }
}
