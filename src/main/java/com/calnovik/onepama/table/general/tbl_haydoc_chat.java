/*
 * Sugar ORM record for one chat entry: pid, district, pid_tiket, sender, chat and waktu as
 * strings, plus two int columns. pid_tiket is only a string, so grouping entries under it depends
 * on callers querying by that value; there is no foreign key or check here.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_haydoc_chat extends SugarRecord {
    public String pid;
    public String district;
    public String pid_tiket;
    public String sender;
    public String chat;
    public String waktu;
    /**
     * Primitive ints default to 0, so a record whose chat_type or sync_flag was never set reads
     * back 0, the same as one explicitly set to 0.
     */
    public int chat_type;
    public int sync_flag;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPid_tiket() {
        return pid_tiket;
    }

    public void setPid_tiket(String pid_tiket) {
        this.pid_tiket = pid_tiket;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }
}
