/*
 * Exercises WebServiceQuote and WebServiceDispatch over SOAP. Before any test, an
 * IMSServiceStandIn is published on a free local port and the imsservice.wsdl property points at
 * its WSDL; after each test every window is disposed. Tests read the windows' private fields by
 * name through get, and each typing, click, selection or construction runs on the Swing event
 * thread through edt. The quote helper follows the order a user must take: Closest Empty fills the
 * yard list, a yard is chosen before Get Quote is enabled, and selecting a quote in the tree opens
 * the dispatch window.
 */
package pelraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.xml.ws.Endpoint;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.IMSServiceStandIn;

/** Drives the windows as a user does, against the stand-in IMS service published on a free port. */
public class WebServiceQuoteTest {

    /**
     * Shared by all tests and stopped once; IMSServiceStandIn keeps issued quote numbers in
     * memory, so they keep rising across tests.
     */
    private static Endpoint standIn;

    @BeforeClass
    public static void publishStandIn() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed before publishing so the
        // endpoint can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The data path is relative, so the tests must run from the folder that holds stubs.
        standIn = Endpoint.publish("http://localhost:" + port + "/service.php", new IMSServiceStandIn("stubs/ims-data.txt"));
        System.setProperty("imsservice.wsdl", "http://localhost:" + port + "/service.php?wsdl");
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    @After
    public void closeWindows() throws Exception {
        // Disposed windows still appear in Window.getWindows, which is why later checks filter on
        // isDisplayable.
        edt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
            return null;
        });
    }

    @Test
    public void closestEmptyListsYardsNearestFirstOrTheServiceMessage() throws Exception {
        WebServiceQuote quote = open("Demo#2026");
        type(quote, "txtZipCode", "90813");
        click(quote, "btnClosestEmpty");
        JComboBox<?> empties = get(quote, "cboEmpties");
        // The loop below skips item 0, so four items means three yards, each shown as a name
        // followed by miles in parentheses.
        assertEquals(4, empties.getItemCount());
        assertEquals("Pacific Empties Depot, Long Beach, CA", empties.getItemAt(1).toString().split(" \\(")[0]);
        double last = 0;
        for (int i = 1; i < empties.getItemCount(); i++) {
            // The greedy leading .* puts the group inside the last parentheses, so "Yard A, City,
            // ST (12.4)" gives 12.4; ascending order comes from IMSServiceStandIn sorting yards
            // nearest first.
            double miles = Double.parseDouble(empties.getItemAt(i).toString().replaceAll(".*\\((.*)\\)", "$1"));
            assertTrue(miles >= last);
            last = miles;
        }
        assertFalse(this.<AbstractButton>get(quote, "btnGetQuote").isEnabled());
        choose(quote, "cboEmpties", 2);
        assertTrue(this.<AbstractButton>get(quote, "btnGetQuote").isEnabled());

        // An unknown zip is answered with result error; the window switches to tab 2 and shows the
        // resultDesc text as sent.
        type(quote, "txtZipCode", "00000");
        click(quote, "btnClosestEmpty");
        assertEquals(2, this.<JTabbedPane>get(quote, "tabMain").getSelectedIndex());
        assertEquals("Unknown zip code: 00000", text(quote, "txtMsgData"));
    }

    @Test
    public void getQuoteShowsQuotesWithRequestedFeesAndReplacesEarlierQuotes() throws Exception {
        // Equipment index 4 shows as Refrigerated, and the $50.00 reefer fee appears with no
        // reefer box clicked: IMSServiceStandIn charges it only when reeferInd is Y, so the window
        // sends Y for this type.
        WebServiceQuote quote = quote("90813", 0, 4, true);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) quote.treeResults.getModel().getRoot();
        assertEquals(3, root.getChildCount());
        List<String> lines = lines(root.getChildAt(0));
        assertTrue(lines.contains("Type:  Refrigerated"));
        assertTrue(lines.contains("Haz Fees:  $75.00"));
        assertTrue(lines.contains("Reefer Fees:  $50.00"));
        assertTrue(lines.contains("Clean Truck Fees:  $35.00"));
        // A zero fee gets no line, unlike the fees charged above.
        assertFalse(lines.toString().contains("OW Fees"));
        // Quote numbers only increase, so no new quote node can match this text once quotes are
        // replaced.
        String first = root.getChildAt(0).toString();

        choose(quote, "cboEquipment", 0);
        click(quote, "chkHaz");
        edt(() -> {
            quote.treeResults.collapseRow(0);
            return null;
        });
        click(quote, "btnGetQuote");
        assertEquals(3, root.getChildCount());
        for (int i = 0; i < root.getChildCount(); i++) {
            assertNotEquals(first, root.getChildAt(i).toString());
            assertFalse(lines(root.getChildAt(i)).toString().contains("Haz Fees"));
        }
    }

    @Test
    public void selectingAQuoteOpensTheDispatchFormFilledFromTheQuoteAndTheService() throws Exception {
        // importExport index 1 is export here: the label reads Booking, and txtCutOff, txtERD and
        // txtOsPort are enabled, the fields IMSServiceStandIn requires for an X quote.
        WebServiceQuote quote = quote("90813", 1, 0, false);
        WebServiceDispatch dispatch = dispatch(quote, 0);
        assertEquals("Port of Long Beach, Long Beach, CA", this.<javax.swing.JLabel>get(dispatch, "lblPort").getText());
        assertEquals(3, this.<JComboBox<?>>get(dispatch, "cboBranch").getItemCount());
        assertEquals(5, this.<JComboBox<?>>get(dispatch, "cboShipLine").getItemCount());
        // The port combo holds members of the origin's location group, matched on the text before
        // the first comma of the port name.
        assertEquals("Pier T Terminal", this.<JComboBox<?>>get(dispatch, "cboPort").getItemAt(2));
        assertEquals("Booking:", this.<javax.swing.JLabel>get(dispatch, "lblBolBook").getText());
        for (String field : new String[] { "txtCutOff", "txtERD", "txtOsPort" }) {
            assertTrue(field, this.<JComponent>get(dispatch, field).isEnabled());
        }
        choose(dispatch, "cboPort", 2);
        assertEquals("1521 Pier T Ave", text(dispatch, "txtPortAddress1"));
        assertEquals("Long Beach", text(dispatch, "txtPortCity"));

        // opening the same quote again still finds the members of its empty-return yard
        dispatch = dispatch(quote, 0);
        assertEquals("ITS Carson Yard, Carson, CA", this.<javax.swing.JLabel>get(dispatch, "lblEmptyReturn").getText());
        assertEquals("ITS Carson Gate B", this.<JComboBox<?>>get(dispatch, "cboEmptyReturn").getItemAt(2));
    }

    @Test
    public void submitDispatchShowsTheDispatchNumbersOrTheServiceErrors() throws Exception {
        WebServiceDispatch dispatch = dispatch(quote("90813", 0, 0, false), 0);
        String[][] fields = { { "txtRefNum", "REF-1" }, { "txtVessel", "EVER GIVEN" }, { "txtVoyage", "V-118" }, { "txtETA", "2026-12-20" }, { "txtBOL", "BOL77" },
            { "txtRemarks", "Call ahead" }, { "txtContainerNbr", "MSCU1234567" }, { "txtWeight", "18000" }, { "txtCommod", "Furniture" } };
        for (String[] f : fields) type(dispatch, f[0], f[1]);
        choose(dispatch, "cboBranch", 1);
        choose(dispatch, "cboShipLine", 1);
        click(dispatch, "btnDispatch");
        assertEquals(4, this.<JTabbedPane>get(dispatch, "tabDispatch").getSelectedIndex());
        // (?s) lets .* cross line breaks; the confirmation number is the quote number, a dash and
        // the dispatch number.
        assertTrue(text(dispatch, "txtMsg"), text(dispatch, "txtMsg").matches("(?s)Dispatch submitted.*1 container.*Dispatch Number:  \\d+.*Confirmation Number:  \\d+-\\d+"));

        type(dispatch, "txtContainerNbr", "");
        click(dispatch, "btnDispatch");
        assertEquals("Error Description:  Dispatch refused\n\nError 1:  Container # is required\n\n", text(dispatch, "txtMsg"));
    }

    @Test
    public void aWrongPasswordShowsTheServiceRefusalAndABadKeyFileOpensNoWindow() throws Exception {
        WebServiceQuote quote = open("wrong");
        type(quote, "txtZipCode", "90813");
        click(quote, "btnClosestEmpty");
        assertEquals(2, this.<JTabbedPane>get(quote, "tabMain").getSelectedIndex());
        assertEquals("Invalid client key, user name or password", text(quote, "txtMsgData"));
        // Disposed now because the key-file loop expects no displayable window at all.
        quote.dispose();

        // a missing key file, and one whose first line is no key
        for (String keyFile : new String[] { "stubs/missing.key", "pom.xml" }) {
            // The constructor's IllegalArgumentException arrives wrapped in ExecutionException by
            // edt's FutureTask.
            ExecutionException e = assertThrows(ExecutionException.class, () -> edt(() -> new WebServiceQuote("demo", "Demo#2026", keyFile)));
            assertTrue(e.getCause() instanceof IllegalArgumentException);
            for (Window w : Window.getWindows()) assertFalse(keyFile, w.isDisplayable());
        }
    }

    private WebServiceQuote open(String password) throws Exception {
        return edt(() -> {
            WebServiceQuote quote = new WebServiceQuote("demo", password, "stubs/demo.key");
            quote.setVisible(true);
            return quote;
        });
    }

    /** Closest Empty for the zip, then Get Quote for the chosen yard, import or export, equipment and hazardous. */
    private WebServiceQuote quote(String zip, int importExport, int equipment, boolean haz) throws Exception {
        WebServiceQuote quote = open("Demo#2026");
        type(quote, "txtZipCode", zip);
        click(quote, "btnClosestEmpty");
        choose(quote, "cboEmpties", 2);
        choose(quote, "cboIX", importExport);
        choose(quote, "cboEquipment", equipment);
        if (haz) click(quote, "chkHaz");
        click(quote, "btnGetQuote");
        return quote;
    }

    private WebServiceDispatch dispatch(WebServiceQuote quote, int index) throws Exception {
        return edt(() -> {
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) quote.treeResults.getModel().getRoot();
            // The dispatch window must open within this same event-thread task to be found; if
            // several are displayable, the last in getWindows wins, and null comes back when none
            // opened.
            quote.treeResults.setSelectionPath(new TreePath(((DefaultMutableTreeNode) root.getChildAt(index)).getPath()));
            WebServiceDispatch opened = null;
            for (Window w : Window.getWindows()) {
                if (w instanceof WebServiceDispatch && w.isDisplayable()) opened = (WebServiceDispatch) w;
            }
            return opened;
        });
    }

    private static List<String> lines(javax.swing.tree.TreeNode node) {
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < node.getChildCount(); i++) lines.add(node.getChildAt(i).toString());
        return lines;
    }

    private void type(Object frame, String field, String value) throws Exception {
        edt(() -> {
            this.<JTextComponent>get(frame, field).setText(value);
            return null;
        });
    }

    private String text(Object frame, String field) throws Exception {
        return this.<JTextComponent>get(frame, field).getText();
    }

    private void click(Object frame, String button) throws Exception {
        edt(() -> {
            this.<AbstractButton>get(frame, button).doClick();
            return null;
        });
    }

    private void choose(Object frame, String combo, int index) throws Exception {
        edt(() -> {
            this.<JComboBox<?>>get(frame, combo).setSelectedIndex(index);
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T get(Object frame, String name) throws Exception {
        // getDeclaredField sees only fields declared on the window's own class, so renaming one
        // there breaks these tests.
        java.lang.reflect.Field field = frame.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(frame);
    }

    /**
     * invokeAndWait blocks until the task ends; an exception from action is held by the FutureTask
     * and rethrown by get as ExecutionException. It cannot be called from the event thread itself,
     * so calls to edt are never nested.
     */
    private static <T> T edt(Callable<T> action) throws Exception {
        FutureTask<T> task = new FutureTask<T>(action);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }
}
