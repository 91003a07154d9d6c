/*
 * Stand-in for the IMS SOAP service, which can't be reached from here.
 * It serves the operations of com.alsavel.apps.imsservice.IMSServicePort from the
 * data in stubs/ims-data.txt, at http://localhost:PORT/service.php (WSDL at ?wsdl).
 * Start: mvn -q test-compile exec:java@standin -Dexec.args="PORT"
 */
package standin;

import com.alsavel.apps.imsservice.IMSServicePort;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@WebService(endpointInterface = "com.alsavel.apps.imsservice.IMSServicePort", serviceName = "IMSServiceService", portName = "IMSServicePort", targetNamespace = "http://apps.freight-sample.example/service.php")
public class IMSServiceStandIn implements IMSServicePort {

    private static final double RADIUS_MILES = 60;
    private static final double BASE_RATE = 150, RATE_PER_MILE = 3.25, SIZE_40_45_FACTOR = 1.15;
    private static final double HAZ_FEE = 75, REEFER_FEE = 50, OVERWEIGHT_FEE = 100, FUEL_PCT = 22.5;
    private static final String[][] TYPES = { { "DV", "Dry Van" }, { "FL", "Flat Rack" }, { "HC", "High Cube" }, { "OT", "Open Top" }, { "RF", "Refrigerated" }, { "RH", "Reefer / High Cube" } };

    private final Map<String, List<String[]>> data = new HashMap<String, List<String[]>>();
    /** quote number issued -> { importExport, containerType, hazardousInd } */
    private final Map<String, String[]> quotes = new HashMap<String, String[]>();
    private int lastQuoteNbr = 100000;
    private int lastDispatchNbr = 500000;

    public IMSServiceStandIn(String dataFile) throws java.io.IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                String[] f = line.split("\\|", -1);
                data.computeIfAbsent(f[0], k -> new ArrayList<String[]>()).add(f);
            }
        }
    }

    public static void main(String args[]) throws Exception {
        String port = args.length > 0 ? args[0] : "8085";
        Endpoint.publish("http://localhost:" + port + "/service.php", new IMSServiceStandIn(args.length > 1 ? args[1] : "stubs/ims-data.txt"));
        System.out.println("IMS stand-in at http://localhost:" + port + "/service.php?wsdl");
    }

    public String locEmpties(String clientkey, String username, String password, String dynLoc) {
        if (!allowed(clientkey, username, password)) return refusal("Invalid client key, user name or password");
        String[] zip = zip(dynLoc);
        if (zip == null) return refusal("Unknown zip code: " + dynLoc);
        List<String[]> yards = within(rows("yard"), zip);
        if (yards.isEmpty()) return refusal("No empty yard within " + (int) RADIUS_MILES + " miles of " + zip[1]);
        StringBuilder items = new StringBuilder();
        for (String[] y : yards) {
            items.append("<location>").append(el("locationname", y[1])).append(el("miles", String.format(Locale.US, "%.1f", miles(zip, y))))
                .append(el("commonInd", y[4])).append("</location>");
        }
        return ok(yards.size(), items);
    }

    public synchronized String getQuote(String clientkey, String username, String password, int moveTypeId, String mode, String service, String liveDropInd, String loadedEmptyInd, String importExport, String containerSize, String containerType, String p1, String p2, String p3, String client2, String hazardousInd, String reeferInd, String overweightInd) {
        if (!allowed(clientkey, username, password)) return refusal("Invalid client key, user name or password");
        String[] zip = zip(p2);
        if (zip == null) return refusal("Unknown zip code: " + p2);
        String[] yard = yard(p3);
        if (yard == null) return refusal("Unknown empty location: " + p3);
        List<String[]> origins = within(rows("origin"), zip);
        if (origins.isEmpty()) return refusal("No port or ramp within " + (int) RADIUS_MILES + " miles of " + zip[1]);
        String typeDesc = containerType;
        for (String[] t : TYPES) {
            if (t[0].equals(containerType)) typeDesc = t[1];
        }
        StringBuilder items = new StringBuilder("<search>");
        String[] search = { "mt", "" + moveTypeId, "mode", mode, "service", service, "livedrop", liveDropInd, "loadedempty", loadedEmptyInd, "ix", importExport, "type", containerType, "size", containerSize,
            "p1", p1, "p2", p2, "p3", p3, "client2", client2, "haz", hazardousInd, "reef", reeferInd, "ow", overweightInd };
        for (int i = 0; i < search.length; i += 2) items.append(el(search[i], search[i + 1]));
        items.append("</search>");
        String today = LocalDate.now().toString();
        String[] account = rows("account").get(0);
        for (String[] o : origins) {
            String quoteNbr = "" + (++lastQuoteNbr);
            quotes.put(quoteNbr, new String[] { importExport, containerType, hazardousInd });
            double base = cents((BASE_RATE + RATE_PER_MILE * (miles(o, zip) + miles(zip, yard))) * ("20".equals(containerSize) ? 1 : SIZE_40_45_FACTOR));
            double haz = "Y".equals(hazardousInd) ? HAZ_FEE : 0, reef = "Y".equals(reeferInd) ? REEFER_FEE : 0, ow = "Y".equals(overweightInd) ? OVERWEIGHT_FEE : 0;
            double special = base + haz + reef + ow + Double.parseDouble(o[5]), fuel = cents(base * FUEL_PCT / 100);
            String[] quote = { "uid", quoteNbr, "originId", "" + (rows("origin").indexOf(o) + 1), "originName", o[2], "destId", zip[1], "destName", zip[1] + ", " + zip[2] + ", " + zip[3],
                "emptyId", "" + (rows("yard").indexOf(yard) + 1), "emptyName", yard[1], "importExportInd", importExport, "containerSizeId", "20".equals(containerSize) ? "1" : "2",
                "containerSizeDesc", containerSize, "containerTypeId", containerType, "containerTypeDesc", typeDesc, "mode", o[1], "viaId", "0", "viaDesc", "Direct", "quoteNbr", quoteNbr,
                "hazardousFees", money(haz), "reeferFees", money(reef), "overweightFees", money(ow), "cleanTruckFees", o[5], "quoteAmt", money(base), "fuelPct", "" + FUEL_PCT,
                "fuelFees", money(fuel), "basePlusSpecial", money(special), "allInRate", money(special + fuel), "quote2Amt", money(0), "fuel2Pct", "0.0", "fuel2Fees", money(0),
                "base2PlusSpecial", money(0), "allIn2Rate", money(0), "effDate", today, "expDate", LocalDate.now().plusDays(30).toString(), "createdBy", username, "createdOn", today,
                "requestedBy", username, "requestedByEmail", account[5], "requestedByPhone", account[6], "requestedByExt", account[7] };
            items.append("<quote>");
            for (int i = 0; i < quote.length; i += 2) items.append(el(quote[i], quote[i + 1]));
            items.append("</quote>");
        }
        return ok(origins.size(), items);
    }

    public String loadBranchList(String clientkey, String username, String password) {
        if (!allowed(clientkey, username, password)) return refusal("Invalid client key, user name or password");
        String[] tags = { "branchname", "address1", "address2", "city", "state", "zipcode", "country", "telephone", "fax", "email", "webpage" };
        return list("branch", rows("branch"), tags, 1, "No branches");
    }

    public String loadShippingLines(String clientkey, String username, String password, String shippingLine) {
        if (!allowed(clientkey, username, password)) return refusal("Invalid client key, user name or password");
        List<String[]> found = new ArrayList<String[]>();
        for (String[] s : rows("shippingline")) {
            if (s[1].toLowerCase().contains(shippingLine.trim().toLowerCase())) found.add(s);
        }
        return list("shippingline", found, new String[] { "shippinglinename" }, 1, "No shipping line matches " + shippingLine);
    }

    public String locGroupMembers(String clientkey, String username, String password, String locationGroupName) {
        if (!allowed(clientkey, username, password)) return refusal("Invalid client key, user name or password");
        List<String[]> found = new ArrayList<String[]>();
        for (String[] m : rows("member")) {
            if (m[1].equalsIgnoreCase(groupName(locationGroupName))) found.add(m);
        }
        return list("location", found, new String[] { "locationname", "address1", "city", "state" }, 2, "No members for location group " + locationGroupName);
    }

    public String loadClientLocations(String clientkey, String username, String password, String serviceLocationName, String clientLocationName) {
        if (!allowed(clientkey, username, password)) return refusal("Invalid client key, user name or password");
        List<String[]> found = new ArrayList<String[]>();
        for (String[] c : rows("clientlocation")) {
            if (c[1].equalsIgnoreCase(groupName(serviceLocationName)) && c[2].toLowerCase().contains(clientLocationName.trim().toLowerCase())) found.add(c);
        }
        return list("clientlocation", found, new String[] { "clientlocationname", "address1", "address2", "city", "state" }, 2, "No client locations for " + serviceLocationName);
    }

    public synchronized String submitDispatchXML(String clientkey, String username, String password, String xmlString) {
        if (!allowed(clientkey, username, password)) return dispatchRefusal("Not authorized", java.util.Arrays.asList("Invalid client key, user name or password"));
        Element dispatch;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            dispatch = (Element) factory.newDocumentBuilder().parse(new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8))).getElementsByTagName("dispatch").item(0);
        } catch (Exception e) {
            return dispatchRefusal("Dispatch XML could not be read", java.util.Arrays.asList(e.getMessage()));
        }
        if (dispatch == null) return dispatchRefusal("Dispatch XML could not be read", java.util.Arrays.asList("No dispatch element"));
        List<String> errors = new ArrayList<String>();
        Element header = child(dispatch, "header");
        String[] quote = quotes.get(text(header, "quotenbr"));
        if (quote == null) {
            errors.add("Quote # " + text(header, "quotenbr") + " was not issued by this service");
            return dispatchRefusal("Dispatch refused", errors);
        }
        boolean export = "X".equals(quote[0]);
        String[] headerFields = { "clientref", "File (Client) Ref #", "dispatchbranch", "Dispatching Branch", "shippingline", "Shipping Line", "vessel", "Vessel", "voyage", "Voyage",
            export ? "etd" : "eta", export ? "ETD" : "ETA", export ? "booking" : "bol", export ? "Booking" : "BOL", "remarks", "Remarks" };
        required(header, headerFields, errors);
        required(header, export ? new String[] { "cutoff", "Cut Off", "erd", "ERD", "osport", "OSPORT" } : new String[] { "inbond", "In Bond" }, errors);
        NodeList containers = dispatch.getElementsByTagName("container");
        for (int i = 0; i < containers.getLength(); i++) {
            Element c = (Element) containers.item(i);
            required(c, new String[] { "containernbr", "Container #", "size", "Size", "type", "Type", "weight", "Weight", "commodity", "Commodity", "hazyn", "Haz",
                "quotenbr", "Quote #", "quotebaserate", "Base Rate", "quoteallinrate", "All In Rate" }, errors);
            if ("Y".equals(quote[2])) required(c, new String[] { "hazunnumber", "UN Number", "hazclass", "Class", "hazpackaginggroup", "Packaging Group" }, errors);
            if ("RF".equals(quote[1]) || "RH".equals(quote[1])) required(c, new String[] { "reeftemp", "Temp", "reefunit", "Temp unit" }, errors);
            if ("FL".equals(quote[1])) required(c, new String[] { "ingauge", "In Gauge?" }, errors);
        }
        if (containers.getLength() == 0) errors.add("No container");
        if (!errors.isEmpty()) return dispatchRefusal("Dispatch refused", errors);
        String dispNbr = "" + (++lastDispatchNbr);
        return "<data>" + el("result", "ok") + el("resultDesc", "Dispatch accepted") + "</data><dispatch>" + el("requestnbr", "" + containers.getLength())
            + el("dispnbr", dispNbr) + el("confnbr", text(header, "quotenbr") + "-" + dispNbr) + "</dispatch>";
    }

    /** The password is sent as PelraRo encodes it: each character plus a character of the private key, as numbers followed by '|'. */
    private boolean allowed(String clientkey, String username, String password) {
        String[] account = rows("account").get(0);
        String key = account[2], decoded = "";
        if (!account[1].equals(clientkey) || !account[3].equals(username) || password == null || password.isEmpty()) return false;
        String[] codes = password.split("\\|");
        for (int i = 0; i < codes.length; i++) {
            int k = (i % key.length()) - 1;
            try {
                decoded += (char) (Integer.parseInt(codes[i]) - key.charAt(k < 0 ? key.length() + k : k));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return password.endsWith("|") && decoded.equals(account[4]);
    }

    private void required(Element parent, String[] fields, List<String> errors) {
        for (int i = 0; i < fields.length; i += 2) {
            String value = text(parent, fields[i]);
            if (value.isEmpty() || (value.startsWith("<") && value.endsWith(">"))) errors.add(fields[i + 1] + " is required");
        }
    }

    private static Element child(Element parent, String tag) {
        return (Element) parent.getElementsByTagName(tag).item(0);
    }

    private static String text(Element parent, String tag) {
        Element e = child(parent, tag);
        return e == null ? "" : e.getTextContent().trim();
    }

    private List<String[]> rows(String kind) {
        return data.getOrDefault(kind, new ArrayList<String[]>());
    }

    private String[] zip(String code) {
        for (String[] z : rows("zip")) {
            if (z[1].equals(code.trim())) return z;
        }
        return null;
    }

    /** Name given as "Group Name, City, ST" or cut at '(': the group name is the text before the first comma. */
    private static String groupName(String name) {
        return name.split(",")[0].trim();
    }

    private String[] yard(String name) {
        for (String[] y : rows("yard")) {
            if (groupName(y[1]).equalsIgnoreCase(groupName(name))) return y;
        }
        return null;
    }

    /** Yards or origins within the radius of the zip, nearest first. */
    private static List<String[]> within(List<String[]> places, String[] zip) {
        List<String[]> near = new ArrayList<String[]>();
        for (String[] p : places) {
            if (miles(zip, p) <= RADIUS_MILES) near.add(p);
        }
        near.sort(Comparator.comparingDouble(p -> miles(zip, p)));
        return near;
    }

    /** Great-circle miles between two records: a zip's latitude and longitude are its last two fields, a yard's or origin's the two before the last. */
    private static double miles(String[] a, String[] b) {
        double[] pa = latLon(a), pb = latLon(b);
        double dLat = Math.toRadians(pb[0] - pa[0]), dLon = Math.toRadians(pb[1] - pa[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(pa[0])) * Math.cos(Math.toRadians(pb[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(h));
    }

    private static double[] latLon(String[] r) {
        int at = "zip".equals(r[0]) ? r.length - 2 : r.length - 3;
        return new double[] { Double.parseDouble(r[at]), Double.parseDouble(r[at + 1]) };
    }

    private String list(String item, List<String[]> found, String[] tags, int first, String none) {
        if (found.isEmpty()) return refusal(none);
        StringBuilder items = new StringBuilder();
        for (String[] r : found) {
            items.append("<").append(item).append(">");
            for (int i = 0; i < tags.length; i++) items.append(el(tags[i], r[first + i]));
            items.append("</").append(item).append(">");
        }
        return ok(found.size(), items);
    }

    private static String ok(int count, CharSequence items) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><data>" + el("result", "ok") + el("resultDesc", "" + count) + items + "</data>";
    }

    private static String refusal(String why) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><data>" + el("result", "error") + el("resultDesc", why) + "</data>";
    }

    private static String dispatchRefusal(String why, List<String> errors) {
        StringBuilder answer = new StringBuilder("<data>" + el("result", "error") + el("resultDesc", why) + "</data>");
        for (String e : errors) answer.append("<errors>").append(el("error", e)).append("</errors>");
        return answer.toString();
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static String el(String tag, String value) {
        return "<" + tag + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + tag + ">";
    }
}
