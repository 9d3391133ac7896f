/*
 * Pairs the paging counters with the list of rows for that page, all set and read through plain
 * accessors.
 */
package com.torlevex.musen.android.bean;

import java.util.List;

/**
 * One page of a student's test records.
 */
public class BodySideInfoSuperBean {

    private int page; //当前页
    private int total; //总页数
    private int records; //总条数
    /**
     * Null until setRows is called; getRows returns the stored list itself, so changes made to it
     * show here.
     */
    private List<BodySideInfoBean> rows;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public List<BodySideInfoBean> getRows() {
        return rows;
    }

    public void setRows(List<BodySideInfoBean> rows) {
        this.rows = rows;
    }
}
