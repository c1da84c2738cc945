/*
 * Serializable holder pairing a package id and name with a PackageInfo object kept in the field
 * named version; setters store what they are given, with no checks.
 */
package org.syvarel.hybridx.update.model;

import java.io.Serializable;

public class PackageInfo2 implements Serializable {

    private long packageId;
    private String name;

    private PackageInfo version;

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public String getName() {
        return name;
    }

    public long getPackageId() {
        return packageId;
    }

    public PackageInfo getVersion() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(PackageInfo version) {
        this.version = version;
    }
}
