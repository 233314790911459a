/*
 * Models a response for one news item: a status flag, a remarks string and a Data payload that
 * pairs the item's Content with its list of Comments. Comments nest: each comment carries its own
 * replies list of the same type, so a thread forms a tree that callers walk recursively. The
 * nested classes are static, so they can be created without an outer instance. Every field is
 * public and also has a getter and setter.
 */
package com.calnovik.onepama.model;

import java.util.List;

public class ClsDetailUpdateNews {

    /**
     * Starts null; getData returns null until setData is called or the field is assigned.
     */
    public Data data;
    /**
     * remarks and status sit beside data at the top level, so they stay readable even when data is
     * null.
     */
    public String remarks;
    /**
     * Primitive boolean, false until set.
     */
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
     * Static nested class, so it can be instantiated on its own without an enclosing
     * ClsDetailUpdateNews.
     */
    public static class Data {

        /**
         * A list of Comments, each of which may hold further Comments in its replies list.
         */
        public List<Comments> comments;
        /**
         * Describes the news item itself; null until set.
         */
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
         * Self-referencing type: replies is a List of Comments, so the type puts no limit on
         * nesting depth and code walking it must recurse or keep its own stack.
         */
        public static class Comments {

            public String comment;
            /**
             * Counts are ints defaulting to 0; is_like and is_dislike are separate booleans, and
             * nothing here stops both being true.
             */
            public int count_dislike;
            public int count_like;
            /**
             * Dates are kept as strings with no parsing or format check in this class.
             */
            public String created_date;
            public String distrik;
            public boolean is_dislike;
            public boolean is_like;
            public String nama;
            public String nrp;
            public String pid;
            /**
             * Holds the pid of another comment as text; this class does not check it against the
             * comment whose replies list contains this one.
             */
            public String pid_parent;
            public String profile_picture;
            /**
             * May be null as well as empty; a traversal has to treat both as having no replies.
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
         * Static nested class for the news body itself, kept apart from the comments.
         */
        public static class Content {

            /**
             * Body text, image and PDF path are all plain strings; this class neither requires any
             * of them nor validates their contents.
             */
            public String body_plain;
            public String caption_img;
            public String category;
            public String created_by;
            public String created_date;
            public String file_img;
            public String judul;
            public String nama;
            public String path_pdf;
            /**
             * The item's identifier as a string; Comments carries a field of the same name for
             * each comment.
             */
            public String pid;

            public String getBody_plain() {
                return body_plain;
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

            public String getJudul() {
                return judul;
            }

            public String getNama() {
                return nama;
            }

            public String getPath_pdf() {
                return path_pdf;
            }

            public String getPid() {
                return pid;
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

            public void setCreated_by(String created_by) {
                this.created_by = created_by;
            }

            public void setCreated_date(String created_date) {
                this.created_date = created_date;
            }

            public void setFile_img(String file_img) {
                this.file_img = file_img;
            }

            public void setJudul(String judul) {
                this.judul = judul;
            }

            public void setNama(String nama) {
                this.nama = nama;
            }

            public void setPath_pdf(String path_pdf) {
                this.path_pdf = path_pdf;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }
    }
}
