/*
 * Holds one page of results: four int counters and a list of rows, each row being a Serializable
 * holder for one record's fields. Every member is a private field with a getter and setter pair.
 * Nothing is computed, checked or converted, so values stay exactly as set. Unset ints read 0 and
 * unset objects read null.
 */
package com.torlevex.musen.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg one is the only way to build it. Declaring a
 * constructor with parameters would remove that one unless a no-arg constructor is added as well.
 */
public class AppointmentBean {

    /**
     * These are plain ints, so 0 stands both for a value never set and for a real zero, and
     * callers cannot tell the two apart.
     */
    private int currentPageSize;
    private int page;
    private int records;
    private int total;
    /**
     * Null until setRows is called, so callers that loop over getRows must check for null first.
     */
    private List<RowsBean> rows;

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * There is no equals or hashCode override, so two rows with identical fields are still
     * unequal, and list lookups such as contains or remove go by identity.
     */
    public static class RowsBean implements Serializable{

        /**
         * A fixed serialVersionUID keeps earlier serialized rows readable after compatible field
         * changes. Changing this value makes those streams fail with InvalidClassException.
         */
        private static final long serialVersionUID = -9145383430535335451L;

        /**
         * arAge : string
         * arCreatetime : string
         * arIsdelete : 0
         * arIstice : 0
         * arJlname : string
         * arJluuid : string
         * arSteeringUuid : string
         * arStuname : string
         * arStusex : string
         * arStuuuid : string
         * arUpdatetime : string
         * arUuid : string
         * ar_yuliu3 : string
         */



        private String arSteeringName;  //康复师姓名
        private String arSteeringUuid;  //康复师的uuid

        private String arAge;  //学生年龄
        private String arCreatetime; //创建时间
        /**
         * These two are ints among mostly String fields, so an absent value reads 0 rather than
         * null.
         */
        private int arIsdelete; //是否删除
        private int arIstice; //是否设置体测
        private String arJlname;  //体测日志的名字
        private String arJluuid; //体测日志的uuid
        private String arStuname; //学生名字
        private String arStusex; //学生性别
        private String arUpdatetime; //修改的时间
        private String arUuid;  //预约的UUID
        private String arYuliu4;  //毕业时间
        private String arStuimage;
        private String birthDate;
        /**
         * The only other int record field here. Like the flags above, it reads 0 when never set.
         */
        private int grade;


        /**
         * These sit beside the record fields in every row. Each defaults to null or 0 when absent,
         * just like the others.
         */
        private String myId;
        private String arStuuuid; //学生的uuid
        private int pageSize;
        private int startIndex;
        /**
         * The underscore is kept in both the field and its accessors (getAr_yuliu3), unlike the
         * camel-case arYuliu4. Renaming one side without the other breaks the pair.
         */
        private String ar_yuliu3;

        public String getArYuliu4() {
            return arYuliu4;
        }

        public void setArYuliu4(String arYuliu4) {
            this.arYuliu4 = arYuliu4;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getArUpdatetime() {
            return arUpdatetime;
        }

        public void setArUpdatetime(String arUpdatetime) {
            this.arUpdatetime = arUpdatetime;
        }

        public String getArStuimage() {
            return arStuimage;
        }

        public void setArStuimage(String arStuimage) {
            this.arStuimage = arStuimage;
        }

        public String getArStusex() {
            return arStusex;
        }

        public void setArStusex(String arStusex) {
            this.arStusex = arStusex;
        }

        public String getArAge() {
            return arAge;
        }

        public void setArAge(String arAge) {
            this.arAge = arAge;
        }

        public String getArCreatetime() {
            return arCreatetime;
        }

        public void setArCreatetime(String arCreatetime) {
            this.arCreatetime = arCreatetime;
        }

        public int getArIsdelete() {
            return arIsdelete;
        }

        public void setArIsdelete(int arIsdelete) {
            this.arIsdelete = arIsdelete;
        }

        public int getArIstice() {
            return arIstice;
        }

        public void setArIstice(int arIstice) {
            this.arIstice = arIstice;
        }

        public String getArJlname() {
            return arJlname;
        }

        public void setArJlname(String arJlname) {
            this.arJlname = arJlname;
        }

        public String getArJluuid() {
            return arJluuid;
        }

        public void setArJluuid(String arJluuid) {
            this.arJluuid = arJluuid;
        }

        public String getArSteeringName() {
            return arSteeringName;
        }

        public void setArSteeringName(String arSteeringName) {
            this.arSteeringName = arSteeringName;
        }

        public String getArSteeringUuid() {
            return arSteeringUuid;
        }

        public void setArSteeringUuid(String arSteeringUuid) {
            this.arSteeringUuid = arSteeringUuid;
        }

        public String getArStuname() {
            return arStuname;
        }

        public void setArStuname(String arStuname) {
            this.arStuname = arStuname;
        }

        public String getArStuuuid() {
            return arStuuuid;
        }

        public void setArStuuuid(String arStuuuid) {
            this.arStuuuid = arStuuuid;
        }

        public String getArUuid() {
            return arUuid;
        }

        public void setArUuid(String arUuid) {
            this.arUuid = arUuid;
        }

        public String getMyId() {
            return myId;
        }

        public void setMyId(String myId) {
            this.myId = myId;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public String getAr_yuliu3() {
            return ar_yuliu3;
        }

        public void setAr_yuliu3(String ar_yuliu3) {
            this.ar_yuliu3 = ar_yuliu3;
        }
    }
}
