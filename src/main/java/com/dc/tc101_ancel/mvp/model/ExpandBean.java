/*
 * Pairs a date string with a list of MyFile entries. The list is kept by reference, not copied, so
 * changes the caller makes to it show through getFileList.
 */
package com.dc.tc101_ancel.mvp.model;

import java.util.List;

public class ExpandBean {
    private String date;
    private List<MyFile> fileList;

    public ExpandBean(String date, List<MyFile> list) {
        this.date = date;
        this.fileList = list;
    }

    public String getDate() {
        return date;
    }

    public List<MyFile> getFileList() {
        return fileList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFileList(List<MyFile> fileList) {
        this.fileList = fileList;
    }
}
