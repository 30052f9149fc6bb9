// Stand-in for HttpModel's check types (fairy.easy:httpmodel, not served).
package fairy.easy.httpmodel.resource;

public enum HttpType {
    /** The device's own network. */
    NET("本机网络"),
    /** Resolving the address's host. */
    DNS("DNS解析"),
    /** Fetching the address. */
    HTTP("HTTP请求");

    private final String name;

    HttpType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
