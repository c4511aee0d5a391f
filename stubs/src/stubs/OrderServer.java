// Stands in for the company's order server, which can't be had here: a small working replacement
// on the JDK's HttpServer that serves every call the app makes, on localhost, from its own seed
// data (stubs/data/seed.json). It checks logins, stores and numbers what is posted, filters
// searches, and builds reports (Reports) from its data.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderServer {

    static final String SERVICE = "/EMCExternalService/Service1.svc/";
    static final String OTHERS = "/EMCExternalService/others.html";

    // sync list -> seed section and the keys the app reads from each row
    private static final Map<String, String[]> SYNC = new HashMap<>();
    static final String REQUEST_KEYS = "Req_no,Cust_Code,Ship_id,Sale_purpose,Item_Code,Variant,Req_qty,Trans_Mode,"
            + "Rake_load_type,Trucktype,Freight_method,Sales_chn,SupplyPointType,Supplypoint,Supplywarehouse,Add1,Add2";

    static {
        String[][] table = {
                {"CustomerSync", "customers", "CustNo,CustName,SalesChnl,DfltShipID,FreightMethod"},
                {"ShipIdSync", "shipIds", "Addr1,Addr2,Addr3,City,CustNo,CustNo_ShipId,ShipId"},
                {"ItemSync", "items", "ItemCode"},
                {"VariantSync", "variants", "ItemCode,Variant"},
                {"SupplyPointSync", "supplyPoints", "OU,SupplyPoint"},
                {"CarrierCodeSync", "carriers", "OU,CarrierCode"},
                {"WareHouseSync", "warehouses", "OU,WareHouseCode"},
                {"ServiceItemSync", "serviceItems", "OU,ServiceItemCode"},
                {"SalePurposeSync", "salePurposes", "SalePurposeCode,SalePurposeText"},
                {"RakeLoadTypeSync", "rakeLoadTypes", "Text"},
                {"OrdReqCancelReasonSync", "cancelReasons", "ReasonText"},
                {"TruckTypeSync", "truckTypes", "Text,Value"},
                {"TransModeSync", "transModes", "Text,Value"},
                {"FrttMethodSync", "freightMethods", "Text,Value"},
                {"NEWDCR_CustTypeObjSync", "customerTypes", "Text"}};
        for (String[] row : table) SYNC.put(row[0], new String[]{row[1], row[2]});
    }

    // posted record -> order-number prefix and the body keys of customer, ship id, item, variant,
    // quantity, OU and user ("" where the body has none)
    private static final Map<String, String[]> ORDER_KEYS = Map.of(
            "PlaceFactoryOrder_New", new String[]{"SO", "CustCode", "ShipId", "ItemCode", "Variant", "ItemQty", "", ""},
            "PlaceDepotOrder", new String[]{"DO", "cust_code", "Ship_Id", "item_Code", "variant", "qty", "Ou_Id", "User"},
            "PlaceStockTransferOrder", new String[]{"ST", "", "", "Item", "Variant", "Qty", "ouid", "user"},
            "PlaceADHOCRequest", new String[]{"AR", "cust_Code", "", "Item", "", "Qty", "", "Emp_Code"},
            "PlaceDCRNew1", new String[]{"DCR", "CustCode", "", "", "", "", "", "Emp_Code"},
            "SaveGrievance", new String[]{"CQ", "CustCode", "", "", "", "", "", ""});

    private static final Set<String> POSTS = Set.of("ShipIDSearch", "CustomerSearch", "PlaceFactoryOrder_New",
            "PlaceDepotOrder", "PlaceStockTransferOrder", "PlaceADHOCRequest", "PlaceDCRNew1", "SaveGrievance",
            "ShortCloseDepotOrder", "CancelOrderRequest", "CaptureGPSData", "rptSalesColletionsPivot",
            "rptDepotStock", "rptdtWiseRcptInv", "rptDCRChkLst", "rptOrdersBookedChkLst", "rptChequeBouncing");

    final JSONObject seed;
    final Map<String, List<JSONObject>> records = new HashMap<>();
    final List<JSONObject> gps = new ArrayList<>();
    final Map<String, String> devices = new HashMap<>();
    /** Minutes this server's clock runs ahead of the machine's (0: they agree). */
    public int clockAheadMinutes;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "order-server");
        thread.setDaemon(true);
        return thread;
    });
    private final Reports reports = new Reports(this);

    private OrderServer(JSONObject seed) throws IOException {
        this.seed = seed;
        for (String endpoint : ORDER_KEYS.keySet()) records.put(endpoint, new ArrayList<>());
        for (JSONObject order : rows("depotOrders")) keep("PlaceDepotOrder", order);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on a free localhost port with the seed file stubs/data/seed.json. */
    public static OrderServer start() throws IOException {
        return start(Paths.get("stubs/data/seed.json"));
    }

    public static OrderServer start(Path seedFile) throws IOException {
        try {
            return new OrderServer(new JSONObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("Bad seed file " + seedFile, e);
        }
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public String serviceUrl() {
        return baseUrl() + SERVICE;
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    /** Sets the JVM properties that point the app's addresses at this server. */
    public void pointAppHere() {
        System.setProperty("emc.serviceUrl", serviceUrl());
        System.setProperty("emc.shipIdSearchUrl", serviceUrl() + "ShipIDSearch");
        System.setProperty("emc.customerSearchUrl", serviceUrl() + "CustomerSearch");
        System.setProperty("emc.depotOrderUrl", serviceUrl() + "PlaceDepotOrder");
        System.setProperty("emc.othersUrl", baseUrl() + OTHERS + "?User=");
    }

    /** What it holds for a posting endpoint (e.g. "PlaceDepotOrder"): the bodies with OrderNo, User, Booked, Status. */
    public synchronized List<JSONObject> records(String endpoint) {
        return new ArrayList<>(records.getOrDefault(endpoint, List.of()));
    }

    /** The GPS points stored: Lat, Lng, Time, Accuracy, EmpCode, Uuid. */
    public synchronized List<JSONObject> gpsPoints() {
        return new ArrayList<>(gps);
    }

    /** The user's order requests still open. */
    public synchronized List<JSONObject> openOrderRequests(String user) {
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject r : rows("orderRequests"))
            if (r.optString("User").equals(user) && r.optString("Status").equals("OPEN")) open.add(r);
        return open;
    }

    public static void main(String[] args) throws IOException {
        OrderServer server = start();
        System.out.println("Order server stand-in at " + server.serviceUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean post = ex.getRequestMethod().equals("POST");
        int status = 200;
        String reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                if (path.equals(OTHERS)) {
                    reply = reports.others(query(ex.getRequestURI().getRawQuery(), "User"));
                } else if (path.startsWith(SERVICE)) {
                    // segments are split before they are decoded, so an encoded "/" stays inside its segment
                    String[] seg = ex.getRequestURI().getRawPath().substring(SERVICE.length()).split("/", -1);
                    for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                    if (POSTS.contains(seg[0]) != post) {
                        status = 405;
                        reply = "Method not allowed";
                    } else {
                        reply = call(seg, post ? new JSONObject(body) : null);
                    }
                } else {
                    reply = null;
                }
            }
            if (reply == null) {
                status = 404;
                reply = "Not found";
            }
        } catch (JSONException e) {
            status = 400;
            reply = "Bad request: " + e.getMessage();
        } catch (RuntimeException e) {
            status = 500;
            reply = "Server error: " + e;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        String type = reply.startsWith("[") ? "application/json" : reply.startsWith("<") ? "text/html" : "text/plain";
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private String call(String[] seg, JSONObject body) throws JSONException {
        String name = seg[0];
        String last = seg.length > 1 ? seg[seg.length - 1] : "";
        if (SYNC.containsKey(name)) return project(rows(SYNC.get(name)[0]), SYNC.get(name)[1]).toString();
        if (ORDER_KEYS.containsKey(name)) return place(name, body);
        if (name.startsWith("rpt")) return reports.run(name, last, body);
        switch (name) {
            case "LoginCheck":
                return login(seg);
            case "CD":
                return customerDetails(last);
            case "FetchDepotInfo":
                return depots(last).toString();
            case "FetchOrderRequest":
                return project(openOrderRequests(last), REQUEST_KEYS).toString();
            case "NTPOSearch":
                return pendingPos(last).toString();
            case "ShipIDSearch":
                return shipIdSearch(body).toString();
            case "CustomerSearch":
                return customerSearch(body).toString();
            case "ShortCloseDepotOrder":
                return shortClose(body);
            case "CancelOrderRequest":
                return cancelRequest(body);
            case "CaptureGPSData":
                return captureGps(body);
            default:
                return null;
        }
    }

    // LoginCheck//<user>/<device>/<PASSWORD>
    private String login(String[] seg) throws JSONException {
        int n = seg.length;
        String user = n >= 4 ? seg[n - 3].trim() : "";
        String device = n >= 4 ? seg[n - 2] : "";
        String password = n >= 4 ? seg[n - 1] : "";
        JSONObject account = find("users", "User", user);
        boolean allowed = account != null && account.optString("Password").equals(password);
        if (allowed) devices.put(device, user);
        JSONObject reply = new JSONObject();
        reply.put("Version", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + clockAheadMinutes * 60000L)));
        reply.put("Allowed", allowed ? "TRUE" : "FALSE");
        return new JSONArray().put(reply).toString();
    }

    private String customerDetails(String custNo) {
        JSONObject c = find("customers", "CustNo", custNo);
        if (c == null) return "Customer " + custNo + " not found.";
        double[] os = reports.outstanding(custNo);
        int open = 0;
        for (JSONObject r : orders()) if (r.optString("Cust").equals(custNo) && r.optString("Status").equals("OPEN")) open++;
        return c.optString("CustNo") + " - " + c.optString("CustName") + ", " + c.optString("SalesChnl") + ", "
                + c.optString("City") + ". Default ship id " + c.optString("DfltShipID") + ". Credit limit "
                + Reports.money(c.optDouble("CreditLimit", 0)) + ", outstanding " + Reports.money(os[4])
                + ", open orders " + open + ".";
    }

    private JSONArray depots(String user) throws JSONException {
        JSONObject account = find("users", "User", user);
        JSONArray out = new JSONArray();
        JSONArray ous = account == null ? new JSONArray() : account.getJSONArray("OUs");
        for (int i = 0; i < ous.length(); i++) out.put(new JSONObject(find("ous", "OU_ID", ous.getString(i)), new String[]{"OU_ID", "OU_NAME"}));
        return out;
    }

    private JSONArray pendingPos(String custNo) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject po : rows("pendingPOs")) {
            if (!po.optString("CustNo").equals(custNo) || po.optDouble("Rem_qty") <= 0) continue;
            JSONObject o = new JSONObject();
            for (String key : new String[]{"Pono", "PoDate", "Item", "Variant"}) o.put(key, po.optString(key));
            for (String key : new String[]{"Appr_qty", "Rem_qty", "Price"}) o.put(key, Reports.money(po.optDouble(key)));
            out.put(o);
        }
        return out;
    }

    private JSONArray shipIdSearch(JSONObject body) throws JSONException {
        String search = body.optString("Search").toLowerCase(Locale.ROOT);
        JSONArray out = new JSONArray();
        for (JSONObject s : rows("shipIds")) {
            if (!s.optString("CustNo").equals(body.optString("Customer"))) continue;
            String addr = String.join(", ", s.optString("Addr1"), s.optString("Addr2"), s.optString("Addr3"), s.optString("City"))
                    .replace(", , ", ", ");
            if (!(s.optString("ShipId") + " " + addr).toLowerCase(Locale.ROOT).contains(search)) continue;
            out.put(new JSONObject().put("ShipId", s.optString("ShipId")).put("Addr", addr));
        }
        return out;
    }

    private JSONArray customerSearch(JSONObject body) {
        String search = body.optString("Search").toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : rows("customers"))
            if ((c.optString("CustNo") + " " + c.optString("CustName")).toLowerCase(Locale.ROOT).contains(search)) found.add(c);
        return project(found, SYNC.get("CustomerSync")[1]);
    }

    // stores a posted order, request, DCR or complaint and answers in the form its callback reads
    private String place(String endpoint, JSONObject body) throws JSONException {
        JSONObject r = normalise(endpoint, body);
        String refusal = refusal(endpoint, r);
        boolean order = endpoint.equals("PlaceFactoryOrder_New") || endpoint.equals("PlaceDepotOrder")
                || endpoint.equals("PlaceStockTransferOrder");
        if (refusal != null) {
            return order ? refusal : "Not saved: " + refusal;
        }
        String no = ORDER_KEYS.get(endpoint)[0] + (1001 + records.get(endpoint).size());
        r.put("OrderNo", no).put("Booked", LocalDate.now().toString()).put("Status", "OPEN");
        keep(endpoint, r);
        JSONObject request = find("orderRequests", "Req_no", r.optString("OrderRequest"));
        if (request != null && request.optString("Status").equals("OPEN") && request.optString("Cust_Code").equals(r.optString("Cust")))
            request.put("Status", "BOOKED");
        for (JSONObject po : rows("pendingPOs"))
            if (po.optString("Pono").equals(r.optString("Add1")) && po.optString("CustNo").equals(r.optString("Cust")))
                po.put("Rem_qty", Math.max(0, po.optDouble("Rem_qty") - r.optDouble("Quantity")));
        String what = Reports.money(r.optDouble("Quantity")) + " " + r.optString("Item") + " " + r.optString("Var");
        switch (endpoint) {
            case "PlaceFactoryOrder_New":
            case "PlaceDepotOrder":
                return no + "~$~Order placed for " + r.optString("Cust") + ": " + what + ".";
            case "PlaceStockTransferOrder":
                return no + "~$~Stock transfer placed to " + r.optString("WareHouse") + ": " + what + ".";
            case "PlaceADHOCRequest":
                return "Adhoc request " + no + " saved.";
            case "PlaceDCRNew1":
                return "DCR " + no + " saved.";
            default:
                return "Complaint " + no + " registered.";
        }
    }

    // adds the common fields Cust, Ship, Item, Var, Quantity, OU and User read by checks and reports
    private JSONObject normalise(String endpoint, JSONObject r) throws JSONException {
        String[] k = ORDER_KEYS.get(endpoint);
        r.put("Cust", r.optString(k[1]).trim()).put("Ship", r.optString(k[2]).trim()).put("Item", r.optString(k[3]).trim())
                .put("Var", r.optString(k[4]).trim()).put("OU", r.optString(k[6]).trim());
        r.put("Quantity", k[5].isEmpty() ? 0 : number(r.optString(k[5])));
        String user = k[7].isEmpty() ? devices.get(r.optString("Uuid")) : r.optString(k[7]);
        return r.put("User", user == null ? "" : user.trim());
    }

    private void keep(String endpoint, JSONObject r) {
        try {
            if (!r.has("Cust")) r = normalise(endpoint, r);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        records.get(endpoint).add(r);
    }

    private String refusal(String endpoint, JSONObject r) {
        String[] k = ORDER_KEYS.get(endpoint);
        String cust = r.optString("Cust");
        boolean visit = endpoint.equals("PlaceDCRNew1") || endpoint.equals("SaveGrievance");
        String type = r.optString(endpoint.equals("SaveGrievance") ? "DealerType" : "CustType").trim();
        if (visit && type.isEmpty()) return "Customer type is required.";
        boolean needsCustomer = !k[1].isEmpty() && (!visit || type.equalsIgnoreCase("DEALER"));
        if (needsCustomer && cust.isEmpty()) return "Customer code is required.";
        if (needsCustomer && find("customers", "CustNo", cust) == null) return "Unknown customer " + cust + ".";
        if (endpoint.equals("PlaceDCRNew1") && !needsCustomer && r.optString("CustName").trim().isEmpty())
            return "Customer name is required.";
        if (endpoint.equals("SaveGrievance") && r.optString("Reamarks").trim().isEmpty()) return "Remarks are required.";
        if (!k[2].isEmpty() && !shipIdOf(cust, r.optString("Ship")))
            return "Ship id " + r.optString("Ship") + " is not a ship id of customer " + cust + ".";
        if (!k[3].isEmpty() && find("items", "ItemCode", r.optString("Item")) == null)
            return "Unknown item " + r.optString("Item") + ".";
        if (!k[5].isEmpty() && !(r.optDouble("Quantity") > 0)) return "Quantity must be more than zero.";
        if (endpoint.equals("PlaceStockTransferOrder")) {
            if (find("ous", "OU_ID", r.optString("OU")) == null) return "Unknown depot " + r.optString("OU") + ".";
            if (!inOu("warehouses", "WareHouseCode", r.optString("WareHouse"), r.optString("OU")))
                return "Warehouse " + r.optString("WareHouse") + " is not in depot " + r.optString("OU") + ".";
        }
        return null;
    }

    private String shortClose(JSONObject body) throws JSONException {
        String no = body.optString("OrderNo").trim();
        String ou = body.optString("OU").trim();
        if (no.isEmpty()) return "Order No is required.";
        for (JSONObject r : records.get("PlaceDepotOrder")) {
            if (!r.optString("OrderNo").equalsIgnoreCase(no) || !r.optString("OU").equals(ou)) continue;
            if (!r.optString("Status").equals("OPEN")) return "Order " + no + " is already short closed.";
            r.put("Status", "CLOSED").put("ClosedBy", body.optString("EmpCode"));
            return "Order " + no + " short closed.";
        }
        return "Order " + no + " not found in depot " + ou + ".";
    }

    private String cancelRequest(JSONObject body) throws JSONException {
        String no = body.optString("ReqNo").trim();
        String reason = body.optString("Reason").trim();
        JSONObject request = find("orderRequests", "Req_no", no);
        if (request == null || !request.optString("User").equals(body.optString("EmpCode").trim()))
            return "Order request " + no + " not found.";
        if (!request.optString("Status").equals("OPEN")) return "Order request " + no + " is not open.";
        if (find("cancelReasons", "ReasonText", reason) == null) return "Unknown cancel reason " + reason + ".";
        request.put("Status", "CANCELLED").put("CancelReason", reason);
        return "OK";
    }

    // GPSData is "lat,lng,time,accuracy#" repeated
    private String captureGps(JSONObject body) throws JSONException {
        if (body.optString("EmpCode").trim().isEmpty()) return "EmpCode is required.";
        List<JSONObject> points = new ArrayList<>();
        for (String p : body.optString("GPSData").split("#")) {
            if (p.trim().isEmpty()) continue;
            String[] f = p.split(",");
            if (f.length != 4 || Double.isNaN(number(f[0])) || Double.isNaN(number(f[1]))) return "Bad GPS point: " + p;
            points.add(new JSONObject().put("Lat", number(f[0])).put("Lng", number(f[1])).put("Time", f[2])
                    .put("Accuracy", f[3]).put("EmpCode", body.optString("EmpCode")).put("Uuid", body.optString("Uuid")));
        }
        if (points.isEmpty()) return "No GPS points received.";
        gps.addAll(points);
        return points.size() + " points inserted.";
    }

    // --- helpers over the seed data ---

    List<JSONObject> rows(String section) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = seed.optJSONArray(section);
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.optJSONObject(i));
        return list;
    }

    JSONObject find(String section, String key, String value) {
        for (JSONObject row : rows(section)) if (row.optString(key).equals(value)) return row;
        return null;
    }

    // the factory, depot and stock-transfer orders it holds
    List<JSONObject> orders() {
        List<JSONObject> list = new ArrayList<>(records.get("PlaceFactoryOrder_New"));
        list.addAll(records.get("PlaceDepotOrder"));
        list.addAll(records.get("PlaceStockTransferOrder"));
        return list;
    }

    List<JSONObject> customersOf(String user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : rows("customers")) if (c.optString("Emp").equals(user)) list.add(c);
        return list;
    }

    private boolean shipIdOf(String cust, String shipId) {
        for (JSONObject s : rows("shipIds")) if (s.optString("CustNo").equals(cust) && s.optString("ShipId").equals(shipId)) return true;
        return false;
    }

    private boolean inOu(String section, String key, String value, String ou) {
        for (JSONObject row : rows(section)) if (row.optString(key).equals(value) && row.optString("OU").equals(ou)) return true;
        return false;
    }

    private static JSONArray project(List<JSONObject> list, String keys) {
        JSONArray out = new JSONArray();
        for (JSONObject row : list) {
            try {
                out.put(new JSONObject(row, keys.split(",")));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    // quantities come as "%.2f" text in the phone's locale, so a decimal comma is read too
    static double number(String text) {
        try {
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String query(String raw, String name) {
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name)) return URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
