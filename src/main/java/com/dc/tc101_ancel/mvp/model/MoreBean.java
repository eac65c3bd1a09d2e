package com.dc.tc101_ancel.mvp.model;

/**
 * One tool in the "more" strip: its label, its icon resource and whether it is selected.
 */
public class MoreBean {
    private final String name;
    private final int id;
    /**
     * The only mutable field: name and icon stay as constructed.
     */
    private boolean select;

    public MoreBean(String name, int id) {
        // A tool starts unselected.
        this(name, id, false);
    }

    public MoreBean(String name, int id, boolean select) {
        this.name = name;
        this.id = id;
        this.select = select;
    }

    public String name() {
        return name;
    }

    /** The icon's drawable resource. */
    public int id() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
