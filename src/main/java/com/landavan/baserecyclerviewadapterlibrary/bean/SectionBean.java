/*
 * Wraps either a section header string or a data item of type T. The data constructor always sets
 * isHeader to false and header to null, while the header constructor leaves t null and takes
 * isHeader as given.
 */
package com.landavan.baserecyclerviewadapterlibrary.bean;

public abstract class SectionBean<T> {
    public boolean isHeader;
    public String header;
    public T t;

    public SectionBean(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionBean(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
