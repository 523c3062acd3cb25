/*
 * Carries the id and name of the bed to load. equals and hashCode use only the id, so two requests
 * for the same bed with different names are equal and hash alike. Example: new BedRequest(5, "A")
 * equals new BedRequest(5, "B").
 */
package com.brinebex.gardroid.mygarden.bed.detail;

public class BedRequest {
    private long bedId;
    private String bedName;

    public BedRequest(long bedId, String bedName) {
        this.bedId = bedId;
        this.bedName = bedName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BedRequest bedRequest = (BedRequest) obj;
        return this.bedId == bedRequest.bedId;
    }

    public long getBedId() {
        return this.bedId;
    }

    public String getBedName() {
        return this.bedName;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.bedId);
    }
}
