/*
 * Defines the data types for one API's payloads as nested classes of a single holder, with
 * Response as the root that gathers most of the others. Response keeps lists of ClsActivity,
 * ClsAttachment, ClsBanner, ClsCriticalKnowledge, ClsListSubject, ClsSubCKM and ClsVideo, and
 * single ClsDetailKnowledge, ClsHeaderCKM and ClsProfile objects, plus strings and a boolean
 * status. ClsListSubject in turn nests a ClsTitleSubject and a list of ClsDetailSubject.
 * ResponseWriteLogAkses and ClsItemAdapter stand apart from Response. No call order is required,
 * but the fields are public, so reading one directly skips the ApiContainer.valueOrEmpty call that
 * some getters make.
 */
package com.calnovik.general.model;

import com.calnovik.onepama.table.general.tbl_garlefen_divisi;

import app.util.ApiContainer;

import java.util.List;

/**
 * Holds the model types for one API's payloads as inner classes. None of them is static, so each
 * instance needs an enclosing ClsGarlefen, as in new ClsGarlefen().new Response(). Making one static
 * changes how it must be created everywhere.
 */
public class ClsGarlefen {
    /**
     * A flat row of four strings: icon, key, text and value. Each getter returns its field as
     * stored and each setter stores its argument unchanged, so a null that is set stays null when
     * it is read back.
     */
    public class ClsItemAdapter {
        public String icon;
        public String key;
        public String text;
        public String value;

        public String getIcon() {
            return icon;
        }

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Root payload type. Until a field is assigned, every reference field here is null and status
     * is false, so a caller must null-check a list before iterating it or a nested object before
     * reading from it.
     */
    public class Response {
        /**
         * The only list in Response whose element type is not one of the inner classes of this
         * file.
         */
        public List<tbl_garlefen_divisi> divisi;
        /**
         * Has a getter but no setter in this class, so it can only be filled by assigning the
         * public field.
         */
        public String textDescription;
        public List<ClsActivity> activity;
        public List<ClsAttachment> attachment;
        public List<ClsBanner> banner;
        /**
         * A single image string kept beside the banner list. Each ClsBanner also carries its own
         * URL_BANNER_IMAGE, and getBannerIMG returns this one as stored.
         */
        public String bannerIMG;
        public List<ClsCriticalKnowledge> criticalKM;
        public ClsDetailKnowledge detailKnowledge;
        public String err;
        public ClsHeaderCKM headerCKM;
        public List<ClsListSubject> listSubject;
        public String pass;
        /**
         * playlist, listVideo and popular all hold ClsVideo, so a change to ClsVideo's fields
         * affects all three lists at once.
         */
        public List<ClsVideo> playlist;
        public List<ClsVideo> listVideo;
        public List<ClsVideo> popular;
        public ClsProfile profile;
        public String remark;
        /**
         * A primitive boolean, so an absent value reads as false and cannot be told apart from an
         * explicit false.
         */
        public boolean status;
        public List<ClsSubCKM> subCKM;
        public String urlWebview;
        public String user;

        /**
         * Returns the stored list reference itself, so any change a caller makes to the list is
         * visible through this Response.
         */
        public List<tbl_garlefen_divisi> getDivisi() {
            return divisi;
        }

        public String getTextDescription() {
            return textDescription;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns remark as stored, without valueOrEmpty, so a remark that was never set comes
         * back as null.
         */
        public String getRemark() {
            return remark;
        }

        public void setUser(String user) {
            this.user = user;
        }

        /**
         * Unlike most getters in Response, this passes the field through ApiContainer.valueOrEmpty
         * instead of returning it raw. getPass and getUrlWebview do the same, while reading the
         * public user field directly skips that call.
         */
        public String getUser() {
            return ApiContainer.valueOrEmpty(user);
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        /**
         * Wrapped in valueOrEmpty like getUser. setPass above stores the argument unchanged, so
         * the stored field and this getter's result can differ.
         */
        public String getPass() {
            return ApiContainer.valueOrEmpty(pass);
        }

        public void setErr(String err) {
            this.err = err;
        }

        /**
         * Returns err raw, unlike getUser and getPass, so null checks are still needed here.
         */
        public String getErr() {
            return err;
        }

        public void setListVideo(List<ClsVideo> listVideo) {
            this.listVideo = listVideo;
        }

        public List<ClsVideo> getListVideo() {
            return listVideo;
        }

        public void setAttachment(List<ClsAttachment> attachment) {
            this.attachment = attachment;
        }

        public List<ClsAttachment> getAttachment() {
            return attachment;
        }

        public void setDetailKnowledge(ClsDetailKnowledge detailKnowledge) {
            this.detailKnowledge = detailKnowledge;
        }

        public ClsDetailKnowledge getDetailKnowledge() {
            return detailKnowledge;
        }

        public void setListSubject(List<ClsListSubject> listSubject) {
            this.listSubject = listSubject;
        }

        public List<ClsListSubject> getListSubject() {
            return listSubject;
        }

        /**
         * The third and last Response getter that goes through valueOrEmpty. Every other getter in
         * Response returns its field as stored.
         */
        public String getUrlWebview() {
            return ApiContainer.valueOrEmpty(urlWebview);
        }

        public void setUrlWebview(String urlWebview) {
            this.urlWebview = urlWebview;
        }

        public void setProfile(ClsProfile profile) {
            this.profile = profile;
        }

        public ClsProfile getProfile() {
            return profile;
        }

        public void setPlaylist(List<ClsVideo> playlist) {
            this.playlist = playlist;
        }

        public void setPopular(List<ClsVideo> popular) {
            this.popular = popular;
        }

        public List<ClsVideo> getPlaylist() {
            return playlist;
        }

        public List<ClsVideo> getPopular() {
            return popular;
        }

        public void setSubCKM(List<ClsSubCKM> subCKM) {
            this.subCKM = subCKM;
        }

        public List<ClsSubCKM> getSubCKM() {
            return subCKM;
        }

        public void setHeaderCKM(ClsHeaderCKM headerCKM) {
            this.headerCKM = headerCKM;
        }

        public ClsHeaderCKM getHeaderCKM() {
            return headerCKM;
        }

        public void setCriticalKM(List<ClsCriticalKnowledge> criticalKM) {
            this.criticalKM = criticalKM;
        }

        public List<ClsCriticalKnowledge> getCriticalKM() {
            return criticalKM;
        }

        public void setActivity(List<ClsActivity> activity) {
            this.activity = activity;
        }

        public List<ClsActivity> getActivity() {
            return activity;
        }

        /**
         * Stores the caller's list reference rather than a copy, so later changes to that list
         * also show up in this Response. The other list setters behave the same way.
         */
        public void setDivisi(List<tbl_garlefen_divisi> divisi) {
            this.divisi = divisi;
        }

        public void setBanner(List<ClsBanner> banner) {
            this.banner = banner;
        }

        public void setBannerIMG(String bannerIMG) {
            this.bannerIMG = bannerIMG;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsBanner> getBanner() {
            return banner;
        }

        public String getBannerIMG() {
            return bannerIMG;
        }

        /**
         * Uses the is- prefix because status is a primitive boolean. ResponseWriteLogAkses follows
         * the same pattern.
         */
        public boolean isStatus() {
            return status;
        }
    }

    /**
     * A separate, smaller result type that shares no instances with Response. All of its getters
     * return fields as stored, without valueOrEmpty. Its text field is named remarks, while
     * Response uses remark, so code that handles both types must use each name exactly.
     */
    public class ResponseWriteLogAkses{
        public String err;
        public String pid_log_login;
        public String remarks;
        /**
         * A primitive boolean that defaults to false, so an unset status reads as a negative
         * result.
         */
        public boolean status;

        public String getErr() {
            return err;
        }

        public String getPid_log_login() {
            return pid_log_login;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setErr(String err) {
            this.err = err;
        }

        public void setPid_log_login(String pid_log_login) {
            this.pid_log_login = pid_log_login;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Held as a single object in Response.profile. Its four int fields (CK, POIN, SBJ, SCK)
     * default to 0 when never set, so a missing number and a real 0 look the same. Its six String
     * fields default to null and are returned unwrapped.
     */
    public class ClsProfile {
        public int CK;
        public String DIV_CODE;
        public String DIV_DESC;
        public String NAME;
        public String NRP;
        public int POIN;
        public int SBJ;
        public int SCK;
        public String TIER;
        public String TIER_CODE;

        public int getCK() {
            return CK;
        }

        public String getDIV_CODE() {
            return DIV_CODE;
        }

        public String getDIV_DESC() {
            return DIV_DESC;
        }

        public String getNAME() {
            return NAME;
        }

        public String getNRP() {
            return NRP;
        }

        public int getPOIN() {
            return POIN;
        }

        public int getSBJ() {
            return SBJ;
        }

        public int getSCK() {
            return SCK;
        }

        public String getTIER() {
            return TIER;
        }

        public String getTIER_CODE() {
            return TIER_CODE;
        }

        public void setCK(int CK) {
            this.CK = CK;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public void setDIV_DESC(String DIV_DESC) {
            this.DIV_DESC = DIV_DESC;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setPOIN(int POIN) {
            this.POIN = POIN;
        }

        public void setSBJ(int SBJ) {
            this.SBJ = SBJ;
        }

        public void setSCK(int SCK) {
            this.SCK = SCK;
        }

        public void setTIER(String TIER) {
            this.TIER = TIER;
        }

        public void setTIER_CODE(String TIER_CODE) {
            this.TIER_CODE = TIER_CODE;
        }
    }

    /**
     * Element type of Response.playlist, listVideo and popular. All four fields are strings
     * returned as stored. url_video is lowercase, unlike the other three, and its accessors
     * getUrl_video and setUrl_video keep that exact spelling.
     */
    public class ClsVideo {
        public String DIV_CODE;
        public String PID_ATTACHMENT;
        public String PID_MY_KNOWLEDGE;
        public String url_video;

        public String getDIV_CODE() {
            return DIV_CODE;
        }

        public String getPID_ATTACHMENT() {
            return PID_ATTACHMENT;
        }

        public String getPID_MY_KNOWLEDGE() {
            return PID_MY_KNOWLEDGE;
        }

        public String getUrl_video() {
            return url_video;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public void setPID_ATTACHMENT(String PID_ATTACHMENT) {
            this.PID_ATTACHMENT = PID_ATTACHMENT;
        }

        public void setPID_MY_KNOWLEDGE(String PID_MY_KNOWLEDGE) {
            this.PID_MY_KNOWLEDGE = PID_MY_KNOWLEDGE;
        }

        public void setUrl_video(String url_video) {
            this.url_video = url_video;
        }
    }

    /**
     * Pairs one ClsTitleSubject heading with a list of ClsDetailSubject rows. Response.listSubject
     * holds a list of these, which gives a two-level structure of title, then details. Both fields
     * start null, so title and listDetail each need their own null check.
     */
    public class ClsListSubject {
        public List<ClsDetailSubject> listDetail;
        public ClsTitleSubject title;

        public List<ClsDetailSubject> getListDetail() {
            return listDetail;
        }

        public ClsTitleSubject getTitle() {
            return title;
        }

        public void setListDetail(List<ClsDetailSubject> listDetail) {
            this.listDetail = listDetail;
        }

        public void setTitle(ClsTitleSubject title) {
            this.title = title;
        }
    }

    /**
     * A row listed under a ClsListSubject. VIEWERS is its only int and defaults to 0. Every other
     * field is a String and is returned as stored.
     */
    public class ClsDetailSubject {
        /**
         * Capitalised unlike the other fields. It is also a single String here, while
         * Response.attachment is a list of ClsAttachment.
         */
        public String Attachment;
        public String LEVEL_OF_KNOWLEDGE;
        /**
         * The same field name, PID_MY_KNOWLEDGE, also appears in ClsVideo, ClsAttachment and
         * ClsDetailKnowledge.
         */
        public String PID_MY_KNOWLEDGE;
        public String PID_SUBJECT;
        public String PID_SUB_CRITICAL_KNOWLEDGE;
        public String TITLE;
        public String TYPE_OF_CONTENT;
        public int VIEWERS;

        public String getAttachment() {
            return Attachment;
        }

        public String getLEVEL_OF_KNOWLEDGE() {
            return LEVEL_OF_KNOWLEDGE;
        }

        public String getPID_MY_KNOWLEDGE() {
            return PID_MY_KNOWLEDGE;
        }

        public String getPID_SUBJECT() {
            return PID_SUBJECT;
        }

        public String getPID_SUB_CRITICAL_KNOWLEDGE() {
            return PID_SUB_CRITICAL_KNOWLEDGE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getTYPE_OF_CONTENT() {
            return TYPE_OF_CONTENT;
        }

        public int getVIEWERS() {
            return VIEWERS;
        }

        public void setAttachment(String attachment) {
            // Assigns without this because the parameter is spelled attachment and the field
            // Attachment. Renaming the parameter to Attachment would turn this into a
            // self-assignment and leave the field unchanged.
            Attachment = attachment;
        }

        public void setLEVEL_OF_KNOWLEDGE(String LEVEL_OF_KNOWLEDGE) {
            this.LEVEL_OF_KNOWLEDGE = LEVEL_OF_KNOWLEDGE;
        }

        public void setPID_MY_KNOWLEDGE(String PID_MY_KNOWLEDGE) {
            this.PID_MY_KNOWLEDGE = PID_MY_KNOWLEDGE;
        }

        public void setPID_SUBJECT(String PID_SUBJECT) {
            this.PID_SUBJECT = PID_SUBJECT;
        }

        public void setPID_SUB_CRITICAL_KNOWLEDGE(String PID_SUB_CRITICAL_KNOWLEDGE) {
            this.PID_SUB_CRITICAL_KNOWLEDGE = PID_SUB_CRITICAL_KNOWLEDGE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public void setTYPE_OF_CONTENT(String TYPE_OF_CONTENT) {
            this.TYPE_OF_CONTENT = TYPE_OF_CONTENT;
        }

        public void setVIEWERS(int VIEWERS) {
            this.VIEWERS = VIEWERS;
        }
    }

    /**
     * The heading of a ClsListSubject. The rows beneath it, ClsDetailSubject, also carry a
     * PID_SUBJECT field.
     */
    public class ClsTitleSubject {
        public String CRITICAL_KNOWLEDGE;
        public String DIV_CODE;
        public String PID_SUBJECT;
        public String SUBJECT;

        public String getCRITICAL_KNOWLEDGE() {
            return CRITICAL_KNOWLEDGE;
        }

        public String getDIV_CODE() {
            return DIV_CODE;
        }

        public String getPID_SUBJECT() {
            return PID_SUBJECT;
        }

        public String getSUBJECT() {
            return SUBJECT;
        }

        public void setCRITICAL_KNOWLEDGE(String CRITICAL_KNOWLEDGE) {
            this.CRITICAL_KNOWLEDGE = CRITICAL_KNOWLEDGE;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public void setPID_SUBJECT(String PID_SUBJECT) {
            this.PID_SUBJECT = PID_SUBJECT;
        }

        public void setSUBJECT(String SUBJECT) {
            this.SUBJECT = SUBJECT;
        }
    }

    /**
     * Element type of Response.attachment. DOCUMENT_DURATION is a String, so a caller must parse
     * it before doing any arithmetic with it. All four getters return fields as stored.
     */
    public class ClsAttachment {
        public String DOCUMENT_DURATION;
        public String PATH_DOCUMENT;
        public String PID_ATTACHMENT;
        public String PID_MY_KNOWLEDGE;

        public String getDOCUMENT_DURATION() {
            return DOCUMENT_DURATION;
        }

        public String getPATH_DOCUMENT() {
            return PATH_DOCUMENT;
        }

        public String getPID_ATTACHMENT() {
            return PID_ATTACHMENT;
        }

        public String getPID_MY_KNOWLEDGE() {
            return PID_MY_KNOWLEDGE;
        }

        public void setDOCUMENT_DURATION(String DOCUMENT_DURATION) {
            this.DOCUMENT_DURATION = DOCUMENT_DURATION;
        }

        public void setPATH_DOCUMENT(String PATH_DOCUMENT) {
            this.PATH_DOCUMENT = PATH_DOCUMENT;
        }

        public void setPID_ATTACHMENT(String PID_ATTACHMENT) {
            this.PID_ATTACHMENT = PID_ATTACHMENT;
        }

        public void setPID_MY_KNOWLEDGE(String PID_MY_KNOWLEDGE) {
            this.PID_MY_KNOWLEDGE = PID_MY_KNOWLEDGE;
        }
    }

    /**
     * Held as a single object in Response.detailKnowledge. Every one of its fifteen getters passes
     * its field through ApiContainer.valueOrEmpty, while its setters store values unchanged. Code
     * that reads the public fields directly gets the raw stored value instead of the getter's
     * result.
     */
    public class ClsDetailKnowledge {
        /**
         * Kept as a String. No date parsing or formatting happens in this class.
         */
        public String CREATED_DATE;
        public String CRITICAL_KNOWLEDGE;
        public String DIV_CODE_DESC_INITCAP;
        public String EXPLICIT_ANALYSIS;
        public String EXPLICIT_CASE;
        public String EXPLICIT_DECISION;
        public String EXPLICIT_RESULT;
        public String LEVEL_OF_KNOWLEDGE;
        public String NAME;
        public String PID_MY_KNOWLEDGE;
        public String SUBJECT;
        public String SUB_CRITICAL_KNOWLEDGE;
        public String TACIT_ARTICLE;
        public String TITLE;
        public String TYPE_OF_CONTENT;

        public String getCREATED_DATE() {
            return ApiContainer.valueOrEmpty(CREATED_DATE);
        }

        public String getCRITICAL_KNOWLEDGE() {
            return ApiContainer.valueOrEmpty(CRITICAL_KNOWLEDGE);
        }

        public String getDIV_CODE_DESC_INITCAP() {
            return ApiContainer.valueOrEmpty(DIV_CODE_DESC_INITCAP);
        }

        public String getEXPLICIT_ANALYSIS() {
            return ApiContainer.valueOrEmpty(EXPLICIT_ANALYSIS);
        }

        public String getEXPLICIT_CASE() {
            return ApiContainer.valueOrEmpty(EXPLICIT_CASE);
        }

        public String getEXPLICIT_DECISION() {
            return ApiContainer.valueOrEmpty(EXPLICIT_DECISION);
        }

        public String getEXPLICIT_RESULT() {
            return ApiContainer.valueOrEmpty(EXPLICIT_RESULT);
        }

        public String getLEVEL_OF_KNOWLEDGE() {
            return ApiContainer.valueOrEmpty(LEVEL_OF_KNOWLEDGE);
        }

        public String getNAME() {
            return ApiContainer.valueOrEmpty(NAME);
        }

        public String getPID_MY_KNOWLEDGE() {
            return ApiContainer.valueOrEmpty(PID_MY_KNOWLEDGE);
        }

        public String getSUBJECT() {
            return ApiContainer.valueOrEmpty(SUBJECT);
        }

        public String getSUB_CRITICAL_KNOWLEDGE() {
            return ApiContainer.valueOrEmpty(SUB_CRITICAL_KNOWLEDGE);
        }

        public String getTACIT_ARTICLE() {
            return ApiContainer.valueOrEmpty(TACIT_ARTICLE);
        }

        public String getTITLE() {
            return ApiContainer.valueOrEmpty(TITLE);
        }

        public String getTYPE_OF_CONTENT() {
            return ApiContainer.valueOrEmpty(TYPE_OF_CONTENT);
        }

        public void setCREATED_DATE(String CREATED_DATE) {
            this.CREATED_DATE = CREATED_DATE;
        }

        public void setCRITICAL_KNOWLEDGE(String CRITICAL_KNOWLEDGE) {
            this.CRITICAL_KNOWLEDGE = CRITICAL_KNOWLEDGE;
        }

        public void setDIV_CODE_DESC_INITCAP(String DIV_CODE_DESC_INITCAP) {
            this.DIV_CODE_DESC_INITCAP = DIV_CODE_DESC_INITCAP;
        }

        public void setEXPLICIT_ANALYSIS(String EXPLICIT_ANALYSIS) {
            this.EXPLICIT_ANALYSIS = EXPLICIT_ANALYSIS;
        }

        public void setEXPLICIT_CASE(String EXPLICIT_CASE) {
            this.EXPLICIT_CASE = EXPLICIT_CASE;
        }

        public void setEXPLICIT_DECISION(String EXPLICIT_DECISION) {
            this.EXPLICIT_DECISION = EXPLICIT_DECISION;
        }

        public void setEXPLICIT_RESULT(String EXPLICIT_RESULT) {
            this.EXPLICIT_RESULT = EXPLICIT_RESULT;
        }

        public void setLEVEL_OF_KNOWLEDGE(String LEVEL_OF_KNOWLEDGE) {
            this.LEVEL_OF_KNOWLEDGE = LEVEL_OF_KNOWLEDGE;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setPID_MY_KNOWLEDGE(String PID_MY_KNOWLEDGE) {
            this.PID_MY_KNOWLEDGE = PID_MY_KNOWLEDGE;
        }

        public void setSUBJECT(String SUBJECT) {
            this.SUBJECT = SUBJECT;
        }

        public void setSUB_CRITICAL_KNOWLEDGE(String SUB_CRITICAL_KNOWLEDGE) {
            this.SUB_CRITICAL_KNOWLEDGE = SUB_CRITICAL_KNOWLEDGE;
        }

        public void setTACIT_ARTICLE(String TACIT_ARTICLE) {
            this.TACIT_ARTICLE = TACIT_ARTICLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public void setTYPE_OF_CONTENT(String TYPE_OF_CONTENT) {
            this.TYPE_OF_CONTENT = TYPE_OF_CONTENT;
        }
    }

    /**
     * Element type of Response.subCKM. It carries both PID_CRITICAL_KNOWLEDGE, a name also used in
     * ClsHeaderCKM and ClsCriticalKnowledge, and PID_SUB_CRITICAL_KNOWLEDGE, a name also used in
     * ClsDetailSubject.
     */
    public class ClsSubCKM {
        public String DESKRIPSI;
        public String ICON;
        public String PID_CRITICAL_KNOWLEDGE;
        public String PID_SUB_CRITICAL_KNOWLEDGE;
        public String SUB_CRITICAL_KNOWLEDGE;

        public String getDESKRIPSI() {
            return DESKRIPSI;
        }

        public String getICON() {
            return ICON;
        }

        public String getPID_CRITICAL_KNOWLEDGE() {
            return PID_CRITICAL_KNOWLEDGE;
        }

        public String getPID_SUB_CRITICAL_KNOWLEDGE() {
            return PID_SUB_CRITICAL_KNOWLEDGE;
        }

        public String getSUB_CRITICAL_KNOWLEDGE() {
            return SUB_CRITICAL_KNOWLEDGE;
        }

        public void setDESKRIPSI(String DESKRIPSI) {
            this.DESKRIPSI = DESKRIPSI;
        }

        public void setICON(String ICON) {
            this.ICON = ICON;
        }

        public void setPID_CRITICAL_KNOWLEDGE(String PID_CRITICAL_KNOWLEDGE) {
            this.PID_CRITICAL_KNOWLEDGE = PID_CRITICAL_KNOWLEDGE;
        }

        public void setPID_SUB_CRITICAL_KNOWLEDGE(String PID_SUB_CRITICAL_KNOWLEDGE) {
            this.PID_SUB_CRITICAL_KNOWLEDGE = PID_SUB_CRITICAL_KNOWLEDGE;
        }

        public void setSUB_CRITICAL_KNOWLEDGE(String SUB_CRITICAL_KNOWLEDGE) {
            this.SUB_CRITICAL_KNOWLEDGE = SUB_CRITICAL_KNOWLEDGE;
        }
    }

    /**
     * Held as a single object in Response.headerCKM. Jml_Sbj and Jml_Sck are its only int fields,
     * and both read 0 until they are set.
     */
    public class ClsHeaderCKM {
        public String CRITICAL_KNOWLEDGE;
        public String DESKRIPSI;
        public String DIV_ALIAS;
        public String ICON;
        public int Jml_Sbj;
        public int Jml_Sck;
        public String PID_CRITICAL_KNOWLEDGE;

        public String getCRITICAL_KNOWLEDGE() {
            return CRITICAL_KNOWLEDGE;
        }

        public String getDESKRIPSI() {
            return DESKRIPSI;
        }

        public String getDIV_ALIAS() {
            return DIV_ALIAS;
        }

        public String getICON() {
            return ICON;
        }

        public int getJml_Sbj() {
            return Jml_Sbj;
        }

        public int getJml_Sck() {
            return Jml_Sck;
        }

        public String getPID_CRITICAL_KNOWLEDGE() {
            return PID_CRITICAL_KNOWLEDGE;
        }

        public void setCRITICAL_KNOWLEDGE(String CRITICAL_KNOWLEDGE) {
            this.CRITICAL_KNOWLEDGE = CRITICAL_KNOWLEDGE;
        }

        public void setDESKRIPSI(String DESKRIPSI) {
            this.DESKRIPSI = DESKRIPSI;
        }

        public void setDIV_ALIAS(String DIV_ALIAS) {
            this.DIV_ALIAS = DIV_ALIAS;
        }

        public void setICON(String ICON) {
            this.ICON = ICON;
        }

        /**
         * Assigns without this because the parameter is lowercase jml_Sbj while the field is
         * Jml_Sbj. Giving the parameter the field's exact name would make this a self-assignment.
         * setJml_Sck below depends on the same difference.
         */
        public void setJml_Sbj(int jml_Sbj) {
            Jml_Sbj = jml_Sbj;
        }

        public void setJml_Sck(int jml_Sck) {
            Jml_Sck = jml_Sck;
        }

        public void setPID_CRITICAL_KNOWLEDGE(String PID_CRITICAL_KNOWLEDGE) {
            this.PID_CRITICAL_KNOWLEDGE = PID_CRITICAL_KNOWLEDGE;
        }
    }

    /**
     * Element type of Response.criticalKM. It has five String fields, and each getter returns its
     * field as stored.
     */
    public class ClsCriticalKnowledge {
        public String CRITICAL_KNOWLEDGE;
        public String DIV_CODE;
        public String ICON;
        public String PID_CRITICAL_KNOWLEDGE;
        public String PID_DIVISION;

        public String getCRITICAL_KNOWLEDGE() {
            return CRITICAL_KNOWLEDGE;
        }

        public String getDIV_CODE() {
            return DIV_CODE;
        }

        public String getICON() {
            return ICON;
        }

        public String getPID_CRITICAL_KNOWLEDGE() {
            return PID_CRITICAL_KNOWLEDGE;
        }

        public String getPID_DIVISION() {
            return PID_DIVISION;
        }

        public void setCRITICAL_KNOWLEDGE(String CRITICAL_KNOWLEDGE) {
            this.CRITICAL_KNOWLEDGE = CRITICAL_KNOWLEDGE;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public void setICON(String ICON) {
            this.ICON = ICON;
        }

        public void setPID_CRITICAL_KNOWLEDGE(String PID_CRITICAL_KNOWLEDGE) {
            this.PID_CRITICAL_KNOWLEDGE = PID_CRITICAL_KNOWLEDGE;
        }

        public void setPID_DIVISION(String PID_DIVISION) {
            this.PID_DIVISION = PID_DIVISION;
        }
    }

    /**
     * Element type of Response.activity. Unlike ClsDetailKnowledge.getCREATED_DATE,
     * getCREATED_DATE here does not go through valueOrEmpty, so it returns whatever was stored,
     * null included.
     */
    public class ClsActivity {
        public String ACTIVITY_DESC;
        public String CREATED_DATE;
        public String NRP;

        public String getACTIVITY_DESC() {
            return ACTIVITY_DESC;
        }

        public String getCREATED_DATE() {
            return CREATED_DATE;
        }

        public String getNRP() {
            return NRP;
        }

        public void setACTIVITY_DESC(String ACTIVITY_DESC) {
            this.ACTIVITY_DESC = ACTIVITY_DESC;
        }

        public void setCREATED_DATE(String CREATED_DATE) {
            this.CREATED_DATE = CREATED_DATE;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }
    }

    /**
     * Element type of Response.banner. Each banner keeps its own URL_BANNER_IMAGE, separate from
     * the single Response.bannerIMG string.
     */
    public class ClsBanner {
        public String DESCRIPTION;
        public String TITLE;
        public String URL_BANNER_IMAGE;

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getURL_BANNER_IMAGE() {
            return URL_BANNER_IMAGE;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public void setURL_BANNER_IMAGE(String URL_BANNER_IMAGE) {
            this.URL_BANNER_IMAGE = URL_BANNER_IMAGE;
        }
    }
}
