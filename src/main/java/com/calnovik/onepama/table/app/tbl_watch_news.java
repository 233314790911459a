/*
 * Describes one video news entry as a Sugar ORM record that can also be serialized through
 * java.io.Serializable. Public fields map to columns, and the getters and setters pass values
 * through unchanged, so the class holds no rules of its own. The three counters are primitive
 * ints, while every other field is a String, so dates and identifiers are stored and compared as
 * text.
 */
package com.calnovik.onepama.table.app;

import com.orm.SugarRecord;

import java.io.Serializable;

public class tbl_watch_news extends SugarRecord implements Serializable {
    public String caption_video;
    public String category;
    /**
     * comment_count, download_count and read_count start at 0 on a new object; no method here
     * increments them, so a caller changes a count by reading it, adding to it, setting it and
     * saving the record.
     */
    public int comment_count;
    public String created_by;
    public String created_date;
    /**
     * distrik is spelled as in the calvoto employee and location tables, while tbl_calvoto_asset
     * uses DISTRICT.
     */
    public String distrik;
    public int download_count;
    /**
     * file_video and link_video are separate String columns; neither is derived from the other.
     */
    public String file_video;
    public String icon;
    public String judul;
    public String link_video;
    public String nama;
    public String pid;
    public int read_count;

    public String getCaption_video() {
        return caption_video;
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

    public String getDistrik() {
        return distrik;
    }

    public int getDownload_count() {
        return download_count;
    }

    public String getFile_video() {
        return file_video;
    }

    public String getIcon() {
        return icon;
    }

    public String getJudul() {
        return judul;
    }

    public String getLink_video() {
        return link_video;
    }

    public String getNama() {
        return nama;
    }

    public String getPid() {
        return pid;
    }

    public int getRead_count() {
        return read_count;
    }
    public void setCaption_video(String caption_video) {
        this.caption_video = caption_video;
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

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDownload_count(int download_count) {
        this.download_count = download_count;
    }

    public void setFile_video(String file_video) {
        this.file_video = file_video;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setLink_video(String link_video) {
        this.link_video = link_video;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }
}
