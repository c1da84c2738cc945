package org.syvarel.hybridx.update.model;

import java.io.Serializable;

/**
 * The downloadable package of a release: id (used in the download path), file name and size.
 */
public class PackageInfo implements Serializable {

    private long id;
    private String name;
    private long size;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
