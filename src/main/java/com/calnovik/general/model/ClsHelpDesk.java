/*
 * Groups the types of one paged ticket response. ResponseHelpDesk carries the page fields, one
 * ClsProfile and a list of ClsTiketList. Each ClsTiketList pairs one ClsTiket with a list of
 * ClsTiketDetail entries. All four are non-static inner classes, so each instance needs an
 * enclosing ClsHelpDesk object, written as outer.new ClsTiket(), and keeps a hidden reference to
 * it. No type here computes, validates or copies anything.
 */
package com.calnovik.general.model;

import java.util.List;

/**
 * ClsHelpDesk declares no members of its own apart from the nested types. Its implicit default
 * constructor is what supplies the enclosing instance those types require.
 */
public class ClsHelpDesk {

    /**
     * The paging values are independent of each other. lastPage is not derived from currentPage,
     * pageSize or the size of listTicket, so the caller must set all of them consistently.
     */
    public class ResponseHelpDesk{
        public String remarks;
        /**
         * The field is spelled pofile, and getPofile and setPofile keep that spelling. Code that
         * matches members by name must use it as written.
         */
        public ClsProfile pofile;
        public boolean lastPage;
        /**
         * listDistrik, listKategori, listAssignee and listUsecase are single Strings, not
         * collections, so splitting any of them into items happens outside this class.
         */
        public String listDistrik;
        public String listKategori;
        public String listAssignee;
        public String listUsecase;
        /**
         * setListTicket stores the caller's list reference and getListTicket returns that same
         * object. A change made through either side is visible to both. The field is null until
         * set, so iterating it without a check can throw.
         */
        public List<ClsTiketList> listTicket;
        /**
         * pageSize and currentPage are ints that default to 0. Neither setter checks its range, so
         * negative values are accepted as given.
         */
        public int pageSize;
        public int currentPage;
        /**
         * status is a boolean that reads false until set. It is unrelated to the String status
         * field of ClsTiket.
         */
        public boolean status;

        /**
         * Although this constructor is written without parameters, Java passes the enclosing
         * ClsHelpDesk to it implicitly. It cannot be called from a static context unless an outer
         * instance is available.
         */
        public ResponseHelpDesk() {
        }

        public String getRemarks() {
            return remarks;
        }

        public ClsProfile getPofile() {
            return pofile;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public String getListDistrik() {
            return listDistrik;
        }

        public String getListKategori() {
            return listKategori;
        }

        public String getListAssignee() {
            return listAssignee;
        }

        public String getListUsecase() {
            return listUsecase;
        }

        public List<ClsTiketList> getListTicket() {
            return listTicket;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public boolean isStatus() {
            return status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setPofile(ClsProfile pofile) {
            this.pofile = pofile;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setListDistrik(String listDistrik) {
            this.listDistrik = listDistrik;
        }

        public void setListKategori(String listKategori) {
            this.listKategori = listKategori;
        }

        public void setListAssignee(String listAssignee) {
            this.listAssignee = listAssignee;
        }

        public void setListUsecase(String listUsecase) {
            this.listUsecase = listUsecase;
        }

        public void setListTicket(List<ClsTiketList> listTicket) {
            this.listTicket = listTicket;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Holds one profile: profile_code is an int that defaults to 0, and the four String fields
     * default to null.
     */
    public class ClsProfile{
        public int profile_code;
        public String name;
        public String nrp;
        public String profile_group;
        public String profile;

        public ClsProfile() {

        }

        public int getProfile_code() {
            return profile_code;
        }

        public String getName() {
            return name;
        }

        public String getNrp() {
            return nrp;
        }

        public String getProfile_group() {
            return profile_group;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile_code(int profile_code) {
            this.profile_code = profile_code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setProfile_group(String profile_group) {
            this.profile_group = profile_group;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }
    }

    /**
     * Pairs one ticket with its history entries. The constructor creates neither, so both stay
     * null until set, and callers must check before reading them.
     */
    public class ClsTiketList{
        public ClsTiket tiket;
        /**
         * setHistory keeps the caller's list itself rather than a copy, so later changes to that
         * list show through getHistory.
         */
        public List<ClsTiketDetail> history;

        public ClsTiketList() {
        }

        public ClsTiket getTiket() {
            return tiket;
        }

        public List<ClsTiketDetail> getHistory() {
            return history;
        }

        public void setTiket(ClsTiket tiket) {
            this.tiket = tiket;
        }

        public void setHistory(List<ClsTiketDetail> history) {
            this.history = history;
        }
    }

    /**
     * Holds one ticket as twenty String fields plus the boolean expand. Every date, time and
     * duration is text, and nothing computes resolution_time or lead_time from the date fields, so
     * those values can disagree without any error.
     */
    public class ClsTiket{
        public String no_tiket;
        public String pid;
        public String issue_by_nrp;
        public String issue_by_nama;
        public String raised_issue_date;
        public String assignee;
        public String take_up_date;
        public String kategori_problem;
        public String resolution_time;
        public String closed_issue_date;
        /**
         * This status is free text with no allowed set of values enforced; setting it does not
         * touch closed_issue_date or any other field.
         */
        public String status;
        public String site;
        public String no_ext;
        public String problem;
        public String solution;
        public String no_hp;
        public String take_up_by;
        public String usecase;
        public String lead_time;
        public String take_up_date_eskalasi;
        /**
         * expand is the only non-String field of a ticket and defaults to false. No other member
         * here reads or changes it.
         */
        public boolean expand;
        public ClsTiket() {
        }

        public String getNo_tiket() {
            return no_tiket;
        }

        public String getPid() {
            return pid;
        }

        public String getIssue_by_nrp() {
            return issue_by_nrp;
        }

        public String getIssue_by_nama() {
            return issue_by_nama;
        }

        public String getRaised_issue_date() {
            return raised_issue_date;
        }

        public String getAssignee() {
            return assignee;
        }

        public String getTake_up_date() {
            return take_up_date;
        }

        public String getKategori_problem() {
            return kategori_problem;
        }

        public String getResolution_time() {
            return resolution_time;
        }

        public String getClosed_issue_date() {
            return closed_issue_date;
        }

        public String getStatus() {
            return status;
        }

        public String getSite() {
            return site;
        }

        public String getNo_ext() {
            return no_ext;
        }

        public String getProblem() {
            return problem;
        }

        public String getSolution() {
            return solution;
        }

        public String getNo_hp() {
            return no_hp;
        }

        public String getTake_up_by() {
            return take_up_by;
        }

        public String getUsecase() {
            return usecase;
        }

        public String getLead_time() {
            return lead_time;
        }

        public String getTake_up_date_eskalasi() {
            return take_up_date_eskalasi;
        }

        /**
         * The boolean getter uses the is prefix while the String getters use get, so name-based
         * access must expect isExpand, not getExpand.
         */
        public boolean isExpand() {
            return expand;
        }

        public void setNo_tiket(String no_tiket) {
            this.no_tiket = no_tiket;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setIssue_by_nrp(String issue_by_nrp) {
            this.issue_by_nrp = issue_by_nrp;
        }

        public void setIssue_by_nama(String issue_by_nama) {
            this.issue_by_nama = issue_by_nama;
        }

        public void setRaised_issue_date(String raised_issue_date) {
            this.raised_issue_date = raised_issue_date;
        }

        public void setAssignee(String assignee) {
            this.assignee = assignee;
        }

        public void setTake_up_date(String take_up_date) {
            this.take_up_date = take_up_date;
        }

        public void setKategori_problem(String kategori_problem) {
            this.kategori_problem = kategori_problem;
        }

        public void setResolution_time(String resolution_time) {
            this.resolution_time = resolution_time;
        }

        public void setClosed_issue_date(String closed_issue_date) {
            this.closed_issue_date = closed_issue_date;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setNo_ext(String no_ext) {
            this.no_ext = no_ext;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public void setNo_hp(String no_hp) {
            this.no_hp = no_hp;
        }

        public void setTake_up_by(String take_up_by) {
            this.take_up_by = take_up_by;
        }

        public void setUsecase(String usecase) {
            this.usecase = usecase;
        }

        public void setLead_time(String lead_time) {
            this.lead_time = lead_time;
        }

        public void setTake_up_date_eskalasi(String take_up_date_eskalasi) {
            this.take_up_date_eskalasi = take_up_date_eskalasi;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }

    /**
     * Holds one history entry as three Strings: header, sub_header and body. No field records a
     * position, so the order of entries comes only from their order in the history list.
     */
    public class ClsTiketDetail{
        public String body;
        public String header;
        public String sub_header;

        public ClsTiketDetail() {
        }

        public String getBody() {
            return body;
        }

        public String getHeader() {
            return header;
        }

        public String getSub_header() {
            return sub_header;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setSub_header(String sub_header) {
            this.sub_header = sub_header;
        }
    }
}
