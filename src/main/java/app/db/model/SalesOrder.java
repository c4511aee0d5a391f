/*
 * A plain holder for one factory order and its send state, with no logic: each setter stores its
 * argument unchanged and each getter returns it, without range or null checks. A fresh object has
 * null strings, 0 for id and retryCount and 0.0 for itemQty. Compared with OrderRequest2 it drops
 * the supply fields and adds the promised date, customer name, linked request, priority and
 * send-state fields.
 */
package app.db.model;

/**
 * Holds one factory order: customer and ship-to, item, variant, quantity, transport and freight
 * details, the promised date, and its send state: ord_status ("F" not sent, "P" or "A"), the
 * order number or error message the server returned, and the retry count.
 */
public class SalesOrder {

    private int id;
    private String custCode;
    private String shipId;
    private String salePurpose;
    private String itemCode;
    private String variant;
    /**
     * itemQty is a float with about seven significant digits: 16777217 is stored as 16777216, and
     * 0.1 is kept only approximately.
     */
    private float itemQty;
    private String transMode;
    private String rakeLoadType;
    /**
     * trucktype is spelled in lower case here, so its accessors are getTrucktype and setTrucktype,
     * unlike getTruckType in OrderRequest2.
     */
    private String trucktype;
    /**
     * promisedDate is a string, so no date format is checked and any text is kept as given.
     */
    private String promisedDate;
    private String frtMethod;
    private String salesChannel;
    private String add1;
    private String add2;
    /**
     * ordRequest is a string; nothing in this class checks it against a request number.
     */
    private String ordRequest;
    private String custName;
    /**
     * status, ordNumber and message are set independently, so a message and an order number can
     * both be present at once; nothing here keeps them consistent.
     */
    private String status;
    private String ordNumber;
    private String message;
    private String favStatus;
    /**
     * retryCount has no bound here; incrementing it past Integer.MAX_VALUE wraps to a negative
     * number.
     */
    private int retryCount;
    /**
     * crDt is kept as a string, so sorting by it orders text rather than dates.
     */
    private String crDt;
    /**
     * priority is free text; no values are checked or ordered by this class.
     */
    private String priority;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getSalePurpose() {
        return salePurpose;
    }

    public void setSalePurpose(String salePurpose) {
        this.salePurpose = salePurpose;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public float getItemQty() {
        return itemQty;
    }

    public void setItemQty(float itemQty) {
        this.itemQty = itemQty;
    }

    public String getTransMode() {
        return transMode;
    }

    public void setTransMode(String transMode) {
        this.transMode = transMode;
    }

    public String getRakeLoadType() {
        return rakeLoadType;
    }

    public void setRakeLoadType(String rakeLoadType) {
        this.rakeLoadType = rakeLoadType;
    }

    public String getTrucktype() {
        return trucktype;
    }

    public void setTrucktype(String trucktype) {
        this.trucktype = trucktype;
    }

    public String getPromisedDate() {
        return promisedDate;
    }

    public void setPromisedDate(String promisedDate) {
        this.promisedDate = promisedDate;
    }

    public String getFrtMethod() {
        return frtMethod;
    }

    public void setFrtMethod(String frtMethod) {
        this.frtMethod = frtMethod;
    }

    public String getSalesChannel() {
        return salesChannel;
    }

    public void setSalesChannel(String salesChannel) {
        this.salesChannel = salesChannel;
    }

    public String getAdd1() {
        return add1;
    }

    public void setAdd1(String add1) {
        this.add1 = add1;
    }

    public String getAdd2() {
        return add2;
    }

    public void setAdd2(String add2) {
        this.add2 = add2;
    }

    public String getOrdRequest() {
        return ordRequest;
    }

    public void setOrdRequest(String ordRequest) {
        this.ordRequest = ordRequest;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrdNumber() {
        return ordNumber;
    }

    public void setOrdNumber(String ordNumber) {
        this.ordNumber = ordNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFavStatus() {
        return favStatus;
    }

    public void setFavStatus(String favStatus) {
        this.favStatus = favStatus;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Accepts any int, including a negative one, without checking.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getCrDt() {
        return crDt;
    }

    public void setCrDt(String crDt) {
        this.crDt = crDt;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
