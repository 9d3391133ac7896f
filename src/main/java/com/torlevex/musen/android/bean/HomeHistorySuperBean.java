/*
 * A Serializable page of records with paging counters and rows; serializing it also needs the row
 * objects to be serializable.
 */
package com.torlevex.musen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of test records: page number, total pages, record count and rows.
 */
public class HomeHistorySuperBean implements Serializable {

    /**
     * Fixed, so the serialized form stays readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
    private int page; //当前页
    /**
     * An Integer, unlike page and records, so it can be null; unboxing an unset total into an int
     * throws.
     */
    private Integer total; //总页数
    private int records; //总条数
    private List<HomeHistoryBean> rows;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public List<HomeHistoryBean> getRows() {
        return rows;
    }

    public void setRows(List<HomeHistoryBean> rows) {
        this.rows = rows;
    }
}
