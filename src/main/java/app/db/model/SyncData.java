package app.db.model;

/**
 * Holds one sync job: its id (the list type, 1 to 17), its name, the URL it downloads from
 * (column MethodName), the HTTP verb (column MethodType), its parameter, the last sync message
 * (column LastSync) and its status ("A" or "P").
 */
public class SyncData {

    private int id;
    private String name;
    private String url;
    private String method;
    private String params;
    private String lastSync;
    private String status;
    private String authType;

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getLastSync() {
        return lastSync;
    }

    public void setLastSync(String lastSync) {
        this.lastSync = lastSync;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }
}
