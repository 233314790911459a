/*
 * Models a response for one video item: a status flag, a remarks string and a Data payload pairing
 * the video's Content with a list of Comments. The Data and Comments types have the same shape as
 * those in ClsDetailUpdateNews but are separate classes, so an instance of one cannot be assigned
 * to the other and edits to one are not reflected in the other. Each comment nests further
 * comments in its replies list, forming a tree. Content adds a video file name and link, an icon
 * and three integer counters.
 */
package com.calnovik.onepama.model;

import java.util.List;

public class ClsDetailWatch {

    /**
     * Starts null, so getData returns null until setData runs or the field is assigned; remarks
     * and status stay readable either way.
     */
    public Data data;
    public String remarks;
    public boolean status;

    public Data getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created without an enclosing ClsDetailWatch instance.
     */
    public static class Data {

        /**
         * Each entry is a Comments whose replies list may hold more Comments, so the size of this
         * list alone does not give the total number of comments.
         */
        public List<Comments> comments;
        public Content content;

        public List<Comments> getComments() {
            return comments;
        }

        public Content getContent() {
            return content;
        }

        public void setComments(List<Comments> comments) {
            this.comments = comments;
        }

        public void setContent(Content content) {
            this.content = content;
        }

        /**
         * Refers to itself through replies, so the type puts no limit on nesting depth; code that
         * walks the tree must recurse or keep its own stack.
         */
        public static class Comments {

            public String comment;
            /**
             * Like and dislike counts are ints that start at 0, kept apart from the is_like and
             * is_dislike flags; nothing here keeps the counts and flags consistent.
             */
            public int count_dislike;
            public int count_like;
            public String created_date;
            public String distrik;
            public boolean is_dislike;
            public boolean is_like;
            public String nama;
            public String nrp;
            public String pid;
            /**
             * Names another comment's pid as text; this class does not check it against the
             * comment whose replies contain this one.
             */
            public String pid_parent;
            public String profile_picture;
            /**
             * May be null or empty; a traversal has to treat both as having no replies.
             */
            public List<Comments> replies;

            public String getComment() {
                return comment;
            }

            public int getCount_dislike() {
                return count_dislike;
            }

            public int getCount_like() {
                return count_like;
            }

            public String getCreated_date() {
                return created_date;
            }

            public String getDistrik() {
                return distrik;
            }

            public String getNama() {
                return nama;
            }

            public String getNrp() {
                return nrp;
            }

            public String getPid() {
                return pid;
            }

            public String getPid_parent() {
                return pid_parent;
            }

            public String getProfile_picture() {
                return profile_picture;
            }

            public List<Comments> getReplies() {
                return replies;
            }

            /**
             * The is-prefix getter convention doubles the prefix on fields already named is_...,
             * giving isIs_dislike and isIs_like.
             */
            public boolean isIs_dislike() {
                return is_dislike;
            }

            public boolean isIs_like() {
                return is_like;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCount_dislike(int count_dislike) {
                this.count_dislike = count_dislike;
            }

            public void setCount_like(int count_like) {
                this.count_like = count_like;
            }

            public void setCreated_date(String created_date) {
                this.created_date = created_date;
            }

            public void setDistrik(String distrik) {
                this.distrik = distrik;
            }

            public void setIs_dislike(boolean is_dislike) {
                this.is_dislike = is_dislike;
            }

            public void setIs_like(boolean is_like) {
                this.is_like = is_like;
            }

            public void setNama(String nama) {
                this.nama = nama;
            }

            public void setNrp(String nrp) {
                this.nrp = nrp;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setPid_parent(String pid_parent) {
                this.pid_parent = pid_parent;
            }

            public void setProfile_picture(String profile_picture) {
                this.profile_picture = profile_picture;
            }

            public void setReplies(List<Comments> replies) {
                this.replies = replies;
            }
        }

        /**
         * Static nested class for the video item itself, kept apart from its comments.
         */
        public static class Content {

            /**
             * Caption, file name and link are separate strings; this class neither requires one of
             * them to be set nor checks their contents.
             */
            public String caption_video;
            public String category;
            /**
             * Stored independently of the comments list in Data, so it is not recomputed when that
             * list changes and the two can differ; a count of 5 may sit beside a list of 2
             * entries.
             */
            public int comment_count;
            public String created_by;
            public String created_date;
            /**
             * Counters start at 0 and change only through setters or direct assignment; nothing in
             * this class increments them.
             */
            public int download_count;
            public String file_video;
            public String icon;
            public String judul;
            public String link_video;
            public String nama;
            public String pid;
            /**
             * Counters use int range and this class applies no bounds or sign check, so a negative
             * value set from outside is kept as given.
             */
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
    }
}
