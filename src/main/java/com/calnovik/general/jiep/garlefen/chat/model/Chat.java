package com.calnovik.general.jiep.garlefen.chat.model;

/**
 * One garleFen chat message as kept under "messages/&lt;conversation&gt;/&lt;message&gt;" in the
 * realtime database: text, time (milliseconds, as text), sender and receiver (NRP and name), the
 * chat category, whether the receiver has read it and whether it was deleted. child and ref name
 * the conversation node and the message node; chatNode is the conversation a chat-list row stands
 * for, countChat its number of messages; selected marks a row picked for deletion on screen.
 */
public class Chat {
    public String text;
    public String timestamp;
    public String senderId;
    public String senderName;
    public String receiverid;
    public String receiverName;
    public String category;
    public boolean read;
    public boolean deleted;
    public boolean selected;
    public String ref;
    public String child;
    public String chatNode;
    public int countChat;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiverid() {
        return receiverid;
    }

    public void setReceiverid(String receiverid) {
        this.receiverid = receiverid;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getChatNode() {
        return chatNode;
    }

    public void setChatNode(String chatNode) {
        this.chatNode = chatNode;
    }

    public int getCountChat() {
        return countChat;
    }
}
