// Part of the stand-in for the company's order server (see OrderServer): builds the rpt* reports
// and the Others page as HTML from the seed data and what the app has posted.
package stubs;

import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class Reports {

    private final OrderServer server;

    Reports(OrderServer server) {
        this.server = server;
    }

    String run(String name, String token, JSONObject body) throws JSONException {
        switch (name) {
            case "rptSalesColletionsPivot":
                return salesCollections(body.optString("User").trim(), body.optString("OnDate").trim());
            case "rptDepotStock":
                return depotStock(body.optString("User").trim(), body.optString("OnDate").trim());
            case "rptCustOS":
                return customerOutstanding(token);
            case "rptPendingOrderDepot":
                return pending("PlaceDepotOrder", "Pending Orders (Depot)", token);
            case "rptPendingOrder":
                return pending("PlaceFactoryOrder_New", "Pending Orders", token);
            case "rptStkTranPending":
                return pending("PlaceStockTransferOrder", "Stock Transfers Pending", token);
            case "rptdtWiseRcptInv":
            case "rptDCRChkLst":
            case "rptOrdersBookedChkLst":
            case "rptChequeBouncing":
                return ranged(name, body.optString("EmpCode").trim(), body.optString("FromDate").trim(),
                        body.optString("ToDate").trim(), body.optString("CustCode").trim());
            default:
                return null;
        }
    }

    private String salesCollections(String user, String onDate) {
        String bad = refuse(user, onDate, onDate);
        if (bad != null) return bad;
        String monthStart = onDate.substring(0, 8) + "01";
        List<String[]> rows = new ArrayList<>();
        double[] total = new double[4];
        for (JSONObject c : server.customersOf(user)) {
            String cust = c.optString("CustNo");
            double[] v = {sum(cust, "INV", onDate, onDate, false), sum(cust, "INV", monthStart, onDate, false),
                    sum(cust, "RCPT", onDate, onDate, false), sum(cust, "RCPT", monthStart, onDate, false)};
            for (int i = 0; i < 4; i++) total[i] += v[i];
            rows.add(new String[]{cust + " " + c.optString("CustName"), money(v[0]), money(v[1]), money(v[2]), money(v[3])});
        }
        rows.add(new String[]{"Total", money(total[0]), money(total[1]), money(total[2]), money(total[3])});
        return page("Sales and Collection", "On " + onDate + " for " + user,
                new String[]{"Customer", "Sales (day)", "Sales (month)", "Collection (day)", "Collection (month)"}, rows);
    }

    private String depotStock(String user, String onDate) {
        String bad = refuse(user, onDate, onDate);
        if (bad != null) return bad;
        List<String[]> rows = new ArrayList<>();
        List<String> ous = ous(user);
        for (JSONObject s : server.rows("stock")) {
            String ou = s.optString("OU");
            if (!ous.contains(ou)) continue;
            double booked = 0;
            for (JSONObject o : server.records.get("PlaceDepotOrder"))
                if (o.optString("OU").equals(ou) && o.optString("Item").equals(s.optString("Item"))
                        && o.optString("Status").equals("OPEN") && o.optString("Booked").compareTo(onDate) <= 0)
                    booked += o.optDouble("Quantity");
            rows.add(new String[]{depotName(ou), s.optString("Item"), money(s.optDouble("Qty")), money(booked),
                    money(s.optDouble("Qty") - booked)});
        }
        return page("Depot Stock", "On " + onDate + " for " + user,
                new String[]{"Depot", "Item", "Stock", "Booked", "Available"}, rows);
    }

    private String customerOutstanding(String user) {
        String bad = refuse(user, null, null);
        if (bad != null) return bad;
        List<String[]> rows = new ArrayList<>();
        for (JSONObject c : server.customersOf(user)) {
            double[] os = outstanding(c.optString("CustNo"));
            rows.add(new String[]{c.optString("CustNo") + " " + c.optString("CustName"), money(os[0]), money(os[1]),
                    money(os[2]), money(os[3]), money(os[4])});
        }
        return page("Customer Outstanding (Bucket wise)", "As on " + LocalDate.now() + " for " + user,
                new String[]{"Customer", "0-30 days", "31-60 days", "61-90 days", "Over 90 days", "Total"}, rows);
    }

    private String pending(String endpoint, String title, String user) {
        String bad = refuse(user, null, null);
        if (bad != null) return bad;
        List<String[]> rows = new ArrayList<>();
        for (JSONObject o : server.records.get(endpoint))
            if (o.optString("User").equals(user) && o.optString("Status").equals("OPEN")) rows.add(orderRow(o));
        return page(title, "For " + user, new String[]{"Order No", "Date", "Depot", "Customer", "Item", "Variant", "Qty"}, rows);
    }

    private String ranged(String name, String user, String from, String to, String custCode) {
        String bad = refuse(user, from, to);
        if (bad != null) return bad;
        String note = "From " + from + " to " + to + " for " + user;
        List<String[]> rows = new ArrayList<>();
        if (name.equals("rptDCRChkLst")) {
            for (JSONObject d : server.records.get("PlaceDCRNew1"))
                if (d.optString("User").equals(user) && within(d.optString("Booked"), from, to))
                    rows.add(new String[]{d.optString("OrderNo"), d.optString("Booked"), d.optString("CustType"),
                            d.optString("Cust").isEmpty() ? d.optString("CustName") : d.optString("Cust"),
                            d.optString("Remarks"), d.optString("isCritical")});
            return page("DCR Checklist", note, new String[]{"DCR No", "Date", "Customer Type", "Customer", "Remarks", "Critical"}, rows);
        }
        if (name.equals("rptOrdersBookedChkLst")) {
            for (JSONObject o : server.orders())
                if (o.optString("User").equals(user) && within(o.optString("Booked"), from, to)) {
                    String[] row = orderRow(o);
                    rows.add(new String[]{row[0], row[1], row[2], row[3], row[4], row[5], row[6], o.optString("Status")});
                }
            return page("Orders Booked Checklist", note,
                    new String[]{"Order No", "Date", "Depot", "Customer", "Item", "Variant", "Qty", "Status"}, rows);
        }
        List<JSONObject> customers = server.customersOf(user);
        if (!custCode.isEmpty()) {
            JSONObject c = server.find("customers", "CustNo", custCode);
            if (c == null) return message("Customer " + custCode + " is not known.");
            customers = List.of(c);
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : customers)
            for (JSONObject e : entries(c.optString("CustNo")))
                if (within(e.optString("Date"), from, to)
                        && (name.equals("rptdtWiseRcptInv") || e.optBoolean("Bounced"))) found.add(e);
        found.sort(Comparator.comparing(e -> e.optString("Date")));
        for (JSONObject e : found)
            rows.add(new String[]{e.optString("Date"), e.optString("CustNo"), e.optString("Type").equals("INV") ? "Invoice" : "Receipt",
                    e.optString("DocNo"), money(e.optDouble("Amount"))});
        if (name.equals("rptChequeBouncing"))
            return page("Cheque Bouncing", note, new String[]{"Date", "Customer", "Type", "Cheque No", "Amount"}, rows);
        return page("Invoices and Receipts - Datewise", note + (custCode.isEmpty() ? "" : ", customer " + custCode),
                new String[]{"Date", "Customer", "Type", "Doc No", "Amount"}, rows);
    }

    String others(String user) {
        JSONObject account = server.find("users", "User", user);
        if (account == null) return message("Unknown user " + user + ".");
        int openOrders = 0;
        for (JSONObject o : server.orders())
            if (o.optString("User").equals(user) && o.optString("Status").equals("OPEN")) openOrders++;
        List<String> depots = new ArrayList<>();
        for (String ou : ous(user)) depots.add(depotName(ou));
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Depots", String.join(", ", depots)});
        rows.add(new String[]{"Customers", Integer.toString(server.customersOf(user).size())});
        rows.add(new String[]{"Open order requests", Integer.toString(server.openOrderRequests(user).size())});
        rows.add(new String[]{"Open orders", Integer.toString(openOrders)});
        return page("Welcome " + account.optString("Name"), "Employee " + user, new String[]{"Summary", ""}, rows);
    }

    // [0-30, 31-60, 61-90, over 90 days, total]: receipts that did not bounce settle the oldest invoices
    double[] outstanding(String cust) {
        double paid = sum(cust, "RCPT", "", "9999", false);
        double[] os = new double[5];
        List<JSONObject> invoices = new ArrayList<>();
        for (JSONObject e : entries(cust)) if (e.optString("Type").equals("INV")) invoices.add(e);
        invoices.sort(Comparator.comparing(e -> e.optString("Date")));
        for (JSONObject inv : invoices) {
            double settled = Math.min(paid, inv.optDouble("Amount"));
            paid -= settled;
            long age = ChronoUnit.DAYS.between(LocalDate.parse(inv.optString("Date")), LocalDate.now());
            int bucket = age <= 30 ? 0 : age <= 60 ? 1 : age <= 90 ? 2 : 3;
            os[bucket] += inv.optDouble("Amount") - settled;
            os[4] += inv.optDouble("Amount") - settled;
        }
        return os;
    }

    // the customer's ledger: seeded invoices and receipts, and the payments sent with adhoc requests
    private List<JSONObject> entries(String cust) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : server.rows("ledger")) if (e.optString("CustNo").equals(cust)) list.add(e);
        for (JSONObject a : server.records.get("PlaceADHOCRequest")) {
            double amount = OrderServer.number(a.optString("Pay_Amt"));
            if (!a.optString("Cust").equals(cust) || !(amount > 0)) continue;
            try {
                list.add(new JSONObject().put("CustNo", cust).put("Date", a.optString("Booked")).put("Type", "RCPT")
                        .put("DocNo", a.optString("Chq_DD_No")).put("Amount", amount).put("Bounced", false));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }

    private double sum(String cust, String type, String from, String to, boolean bounced) {
        double total = 0;
        for (JSONObject e : entries(cust))
            if (e.optString("Type").equals(type) && e.optBoolean("Bounced") == bounced && within(e.optString("Date"), from, to))
                total += e.optDouble("Amount");
        return total;
    }

    private String[] orderRow(JSONObject o) {
        return new String[]{o.optString("OrderNo"), o.optString("Booked"), o.optString("OU").isEmpty() ? "" : depotName(o.optString("OU")),
                o.optString("Cust"), o.optString("Item"), o.optString("Var"), money(o.optDouble("Quantity"))};
    }

    private List<String> ous(String user) {
        List<String> list = new ArrayList<>();
        JSONObject account = server.find("users", "User", user);
        for (int i = 0; account != null && i < account.optJSONArray("OUs").length(); i++)
            list.add(account.optJSONArray("OUs").optString(i));
        return list;
    }

    private String depotName(String ou) {
        JSONObject o = server.find("ous", "OU_ID", ou);
        return o == null ? ou : o.optString("OU_NAME");
    }

    // an error page when the user is unknown or the dates are not yyyy-MM-dd in order
    private String refuse(String user, String from, String to) {
        if (server.find("users", "User", user) == null) return message("Unknown user " + user + ".");
        if (from == null) return null;
        if (!from.matches("\\d{4}-\\d{2}-\\d{2}") || !to.matches("\\d{4}-\\d{2}-\\d{2}"))
            return message("Dates must be given as yyyy-MM-dd.");
        return from.compareTo(to) > 0 ? message("From date is after to date.") : null;
    }

    private static boolean within(String date, String from, String to) {
        return date.compareTo(from) >= 0 && date.compareTo(to) <= 0;
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    // no line breaks (the app joins reply lines) and no '#' or '%' (the report WebView takes it as data)
    private static String page(String title, String note, String[] head, List<String[]> rows) {
        StringBuilder sb = new StringBuilder("<html><body><h3>").append(esc(title)).append("</h3><p>").append(esc(note)).append("</p>");
        if (rows.isEmpty()) return sb.append("<p>No records.</p></body></html>").toString();
        sb.append("<table border=\"1\" cellpadding=\"4\"><tr>");
        for (String h : head) sb.append("<th>").append(esc(h)).append("</th>");
        sb.append("</tr>");
        for (String[] row : rows) {
            sb.append("<tr>");
            for (String cell : row) sb.append("<td>").append(esc(cell)).append("</td>");
            sb.append("</tr>");
        }
        return sb.append("</table></body></html>").toString();
    }

    private static String message(String text) {
        return "<html><body><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("%", "&percnt;").replace("#", "&num;").replace("\\", "/").replaceAll("[\r\n]+", " ");
    }
}
