package app.db.model;

/**
 * Holds one row of the merged order history: the id of the record in its own table, its type
 * ("SO", "DO", "STO", "ADHOC", "DCR" or "CUSTOMERQUERY"), a description, the server's remarks,
 * the status ("A", "P" or "F") and the creation date the list is sorted by.
 */
public class HistoryItem {

    private int id;
    private int sourceType;
    private String orderType;
    private String description;
    private String remarks;
    private String status;
    private String createdDate;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
