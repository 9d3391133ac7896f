/*
 * Plain mutable carrier for EventBus messages, holding a numeric code, text and a few string and
 * int settings behind get and set pairs. Int fields start at 0 and strings at null until set.
 * AppointmentFragment reads only the code.
 */
package com.torlevex.musen.android.eventbus;

public class EventBusBean {

    /**
     * Event selector. AppointmentFragment reloads its list when this is 4 and ignores every other
     * value.
     */
    private int code;
    private String info;
    private String  leftgarde; //占比
    private String  rightgarde; //占比
    private String  editLenght; //最大长度
    private  int YY;



    /**
     * Kept as an int rather than a boolean; nothing here limits its range.
     */
    private int isshowdialog;

    public int getIsshowdialog() {
        return isshowdialog;
    }

    public void setIsshowdialog(int isshowdialog) {
        this.isshowdialog = isshowdialog;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLeftgarde() {
        return leftgarde;
    }

    public void setLeftgarde(String leftgarde) {
        this.leftgarde = leftgarde;
    }

    public String getRightgarde() {
        return rightgarde;
    }

    public void setRightgarde(String rightgarde) {
        this.rightgarde = rightgarde;
    }

    public String getEditLenght() {
        return editLenght;
    }

    public void setEditLenght(String editLenght) {
        this.editLenght = editLenght;
    }

    public int getYY() {
        return YY;
    }

    public void setYY(int YY) {
        this.YY = YY;
    }
}
