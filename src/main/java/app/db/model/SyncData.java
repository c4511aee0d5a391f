package app.db.model;

/**
 * Holds one sync job: its id (the list type, 1 to 17), its name, the URL it downloads from
 * (column MethodName), the HTTP verb (column MethodType), its parameter, the last sync message
 * (column LastSync) and its status ("A" or "P").
 */
public class SyncData {

    private int id;
    private String syncName;
    private String methodName;
    private String methodType;
    private String parameter;
    private String lastSync;
    private String status;
    private String authType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return id;
    }

    public String getSyncName() {
        return syncName;
    }

    public void setSyncName(String syncName) {
        this.syncName = syncName;
    }

    public String getName() {
        return syncName;
    }

    public void setName(String name) {
        this.syncName = name;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getEndpoint() {
        return methodName;
    }

    public void setUrl(String url) {
        this.methodName = url;
    }

    public String getMethodType() {
        return methodType;
    }

    public void setMethodType(String methodType) {
        this.methodType = methodType;
    }

    public void setMethod(String method) {
        this.methodType = method;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setParams(String params) {
        this.parameter = params;
    }

    public String getLastSync() {
        return lastSync;
    }

    public void setLastSync(String lastSync) {
        this.lastSync = lastSync;
    }

    public void setMessage(String message) {
        this.lastSync = message;
    }

    public void setSyncMessage(String syncMessage) {
        this.lastSync = syncMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSyncStatus(String syncStatus) {
        this.status = syncStatus;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }
}
