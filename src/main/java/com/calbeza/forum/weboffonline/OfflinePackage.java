/*
 * Plain data holder for one package entry of the server's answer, read by OfflineStore.update. A
 * null or empty host or url makes update skip the entry, and a null version is treated as empty.
 */
package com.calbeza.forum.weboffonline;

/**
 * An offline package of web pages as the server lists it: the zip at url holds the files of the
 * pages of host (paths inside the zip are the paths on the site), in the given version.
 */
public class OfflinePackage {
    private String host;
    private String version;
    private String url;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
