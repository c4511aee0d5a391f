package app.db.model;

/**
 * Holds one stock-transfer order: depot (OU id), item, variant, quantity, warehouse, carrier,
 * transport and freight details, and its send state: ord_status ("F" not sent, "P" or "A"), the
 * order number or error message the server returned, and the retry count.
 */
public class OrderTran {

    private int id;
    private int ouid;
    private String item;
    private String variant;
    private float qty;
    private String wareHouse;
    private String carrierCode;
    private String frtMethod;
    private String trukType;
    private String transMode;
    private String rakeLoadType;
    private String salePurpose;
    private String ordStatus;
    private String ordNumber;
    private String errormsg;
    private String favStatus;
    private int retryCount;
    private String crDt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOuid() {
        return ouid;
    }

    public int getOuId() {
        return ouid;
    }

    public int getDepotCode() {
        return ouid;
    }

    public void setOuid(int ouid) {
        this.ouid = ouid;
    }

    public void setDepotCode(int depotCode) {
        this.ouid = depotCode;
    }

    public String getItem() {
        return item;
    }

    public String getItemCode() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setItemCode(String itemCode) {
        this.item = itemCode;
    }

    public String getVariant() {
        return variant;
    }

    public String getVariantCode() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setVariantCode(String variantCode) {
        this.variant = variantCode;
    }

    public float getQty() {
        return qty;
    }

    public float getQuantity() {
        return qty;
    }

    public void setQty(float qty) {
        this.qty = qty;
    }

    public void setQuantity(float quantity) {
        this.qty = quantity;
    }

    public String getWareHouse() {
        return wareHouse;
    }

    public String getWarehouse() {
        return wareHouse;
    }

    public String getWarehouseCode() {
        return wareHouse;
    }

    public void setWareHouse(String wareHouse) {
        this.wareHouse = wareHouse;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.wareHouse = warehouseCode;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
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

    public String getTrukType() {
        return trukType;
    }

    public String getTruckType() {
        return trukType;
    }

    public void setTrukType(String trukType) {
        this.trukType = trukType;
    }

    public void setTruckType(String truckType) {
        this.trukType = truckType;
    }

    public String getTransMode() {
        return transMode;
    }

    public String getTransportMode() {
        return transMode;
    }

    public void setTransMode(String transMode) {
        this.transMode = transMode;
    }

    public void setTransportMode(String transportMode) {
        this.transMode = transportMode;
    }

    public String getRakeLoadType() {
        return rakeLoadType;
    }

    public void setRakeLoadType(String rakeLoadType) {
        this.rakeLoadType = rakeLoadType;
    }

    public String getSalePurpose() {
        return salePurpose;
    }

    public void setSalePurpose(String salePurpose) {
        this.salePurpose = salePurpose;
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

    public void setSyncFlag(String syncFlag) {
        this.ordStatus = syncFlag;
    }

    public String getOrdNumber() {
        return ordNumber;
    }

    public void setOrdNumber(String ordNumber) {
        this.ordNumber = ordNumber;
    }

    public void setOrderNo(String orderNo) {
        this.ordNumber = orderNo;
    }

    public void setPreviousGcn(String previousGcn) {
        this.ordNumber = previousGcn;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public void setMessage(String message) {
        this.errormsg = message;
    }

    public void setResponse(String response) {
        this.errormsg = response;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.errormsg = referenceNumber;
    }

    public String getFavStatus() {
        return favStatus;
    }

    public void setFavStatus(String favStatus) {
        this.favStatus = favStatus;
    }

    public void setRemarks(String remarks) {
        this.favStatus = remarks;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSerialNumber(int serialNumber) {
        this.retryCount = serialNumber;
    }

    public String getCrDt() {
        return crDt;
    }

    public void setCrDt(String crDt) {
        this.crDt = crDt;
    }

    public void setOrderDate(String orderDate) {
        this.crDt = orderDate;
    }
}
