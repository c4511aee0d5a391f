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
    private float itemQty;
    private String transMode;
    private String rakeLoadType;
    private String trucktype;
    private String promisedDate;
    private String frtMethod;
    private String salesChnl;
    private String add1;
    private String add2;
    private String ordRequest;
    private String custName;
    private String ordStatus;
    private String ordNumber;
    private String errorMsg;
    private String favStatus;
    private int retryCount;
    private String crDt;
    private String priority;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.id = orderId;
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

    public float getQuantity() {
        return itemQty;
    }

    public void setItemQty(float itemQty) {
        this.itemQty = itemQty;
    }

    public void setQuantity(float quantity) {
        this.itemQty = quantity;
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

    public String getTruckType() {
        return trucktype;
    }

    public void setTrucktype(String trucktype) {
        this.trucktype = trucktype;
    }

    public void setTruckType(String truckType) {
        this.trucktype = truckType;
    }

    public String getPromisedDate() {
        return promisedDate;
    }

    public void setPromisedDate(String promisedDate) {
        this.promisedDate = promisedDate;
    }

    public void setDateTime(String dateTime) {
        this.promisedDate = dateTime;
    }

    public String getFrtMethod() {
        return frtMethod;
    }

    public String getFreightMethod() {
        return frtMethod;
    }

    public void setFrtMethod(String frtMethod) {
        this.frtMethod = frtMethod;
    }

    public void setFreightMethod(String freightMethod) {
        this.frtMethod = freightMethod;
    }

    public String getSalesChnl() {
        return salesChnl;
    }

    public String getSalesChannel() {
        return salesChnl;
    }

    public void setSalesChnl(String salesChnl) {
        this.salesChnl = salesChnl;
    }

    public void setSalesChannel(String salesChannel) {
        this.salesChnl = salesChannel;
    }

    public String getAdd1() {
        return add1;
    }

    public String getAddr1() {
        return add1;
    }

    public String getAddress1() {
        return add1;
    }

    public void setAdd1(String add1) {
        this.add1 = add1;
    }

    public void setAddr1(String addr1) {
        this.add1 = addr1;
    }

    public String getAdd2() {
        return add2;
    }

    public String getAddr2() {
        return add2;
    }

    public String getAddress2() {
        return add2;
    }

    public void setAdd2(String add2) {
        this.add2 = add2;
    }

    public void setAddr2(String addr2) {
        this.add2 = addr2;
    }

    public String getOrdRequest() {
        return ordRequest;
    }

    public String getOrderReqId() {
        return ordRequest;
    }

    public String getOrderRequest() {
        return ordRequest;
    }

    public void setOrdRequest(String ordRequest) {
        this.ordRequest = ordRequest;
    }

    public void setOrderReqId(String orderReqId) {
        this.ordRequest = orderReqId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getOrdStatus() {
        return ordStatus;
    }

    public void setOrdStatus(String ordStatus) {
        this.ordStatus = ordStatus;
    }

    public void setStatus(String status) {
        this.ordStatus = status;
    }

    public String getOrdNumber() {
        return ordNumber;
    }

    public void setOrdNumber(String ordNumber) {
        this.ordNumber = ordNumber;
    }

    public void setResponseCode(String responseCode) {
        this.ordNumber = responseCode;
    }

    public void setExtra1(String extra1) {
        this.ordNumber = extra1;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setMessage(String message) {
        this.errorMsg = message;
    }

    public void setRemarks(String remarks) {
        this.errorMsg = remarks;
    }

    public void setResponseMessage(String responseMessage) {
        this.errorMsg = responseMessage;
    }

    public void setExtra2(String extra2) {
        this.errorMsg = extra2;
    }

    public String getFavStatus() {
        return favStatus;
    }

    public void setFavStatus(String favStatus) {
        this.favStatus = favStatus;
    }

    public void setExtra3(String extra3) {
        this.favStatus = extra3;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSyncFlag(int syncFlag) {
        this.retryCount = syncFlag;
    }

    public String getCrDt() {
        return crDt;
    }

    public void setCrDt(String crDt) {
        this.crDt = crDt;
    }

    public void setCreatedAt(String createdAt) {
        this.crDt = createdAt;
    }

    public String getPriority() {
        return priority;
    }

    public String getOrderPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
