/*
 * A File that also carries a selection flag, starting false, so a list of files can mark which are
 * chosen.
 */
package com.dc.tc101_ancel.mvp.model;

import androidx.annotation.NonNull;

import java.io.File;

public class MyFile extends File {
    private boolean isSelect;
    public MyFile(@NonNull String pathname) {
        super(pathname);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
