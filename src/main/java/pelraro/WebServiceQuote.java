/*
 * A Swing window that asks a web service for empty-container locations near a zip code, requests
 * rate quotes for a chosen location and container options, and shows each returned quote as a
 * branch of a tree. The constructor reads a key file and builds the PelraRo object held in wsa,
 * which every later call uses for credentials and for parsing replies. Control then follows the
 * user: Closest Empty fills the location list, picking a real location enables Get Quote, Get
 * Quote fills parsedGetQuote and the tree, and clicking a quote node opens a WebServiceDispatch
 * window. Service errors and exceptions are shown as text on the Messages tab instead of being
 * thrown.
 */
package pelraro;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * One frame per run; main builds it on the event thread, and every handler below also runs there,
 * so handlers never overlap and can share the fields without locking.
 */
public class WebServiceQuote extends javax.swing.JFrame {
    /**
     * Built once in the constructor and shared by all handlers and by each WebServiceDispatch
     * window; setDOM replaces the document it parses, so every read of getParsedXmlVal or
     * getNodeSize sees the most recent reply only.
     */
    public PelraRo wsa;
    /**
     * Raw XML text of the last reply from either service call, overwritten by each button handler
     * before it is parsed.
     */
    public String xml = "";
    /**
     * Flat map for the latest quote reply: search values under plain keys such as "service", and
     * per-quote values under the field name plus the quote index, such as "quoteNbr0". Nothing
     * clears it; each successful quote overwrites only the keys it writes.
     */
    public HashMap parsedGetQuote = new HashMap();
    /**
     * Tree nodes added by the last successful Get Quote, kept so the next request can remove
     * exactly those nodes from the root before adding new ones.
     */
    private ArrayList quoteList = new ArrayList();
    /** Creates new form WebServiceQuote */
    public WebServiceQuote(String username, String password, String fp) {
        // The form is built first so that the catch block below has a frame to dispose of if the
        // key file cannot be used.
        initComponents();
        File f = new File(fp);
        // try-with-resources closes the FileReader, and the BufferedReader over it, whether
        // parsing succeeds or throws.
        try (FileReader fr = new FileReader(f)) {
            BufferedReader br = new BufferedReader(fr);
            // Only the first line is read, in the form "name=value:name=value"; for
            // "pub=ABC:priv=XYZ" keyTemp is {"pub=ABC", "priv=XYZ"}. An empty file makes readLine
            // return null, so split throws NullPointerException, which the RuntimeException catch
            // below handles.
            String[] keyTemp = br.readLine().split(":");
            // The text after the first "=" is the key; with "pub=ABC" publicKey[1] is "ABC". A
            // part with no "=" or a line with no ":" leaves the array too short and throws
            // ArrayIndexOutOfBoundsException, which the catch below turns into the same error.
            String[] publicKey = keyTemp[0].split("=");
            String[] privateKey = keyTemp[1].split("=");
            // The keys are handed on as plain strings; only PelraRo works with them after this.
            wsa = new PelraRo(username, password, publicKey[1], privateKey[1]);
        } catch (IOException | RuntimeException ex) {
            Logger.getLogger(WebServiceQuote.class.getName()).log(Level.SEVERE, null, ex);
            // The window is released before the exception leaves, so a failed constructor leaves
            // no half-built frame behind.
            dispose();
            // The cause is kept, and the path is put in the message, so the caller sees which file
            // failed and why.
            throw new IllegalArgumentException("Unreadable key file: " + fp, ex);
        }
    }
    
    /**
     * Suppresses raw-type warnings from the untyped JComboBox models built below.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        tabMain = new javax.swing.JTabbedPane();
        panelSearch = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtZipCode = new javax.swing.JTextField();
        btnClosestEmpty = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        cboEmpties = new javax.swing.JComboBox();
        btnGetQuote = new javax.swing.JButton();
        cboContainerSize = new javax.swing.JComboBox();
        lblSize = new javax.swing.JLabel();
        cboEquipment = new javax.swing.JComboBox();
        lblEquipment = new javax.swing.JLabel();
        chkHaz = new javax.swing.JCheckBox();
        chkOverweight = new javax.swing.JCheckBox();
        cboIX = new javax.swing.JComboBox();
        lblIX = new javax.swing.JLabel();
        panelResults = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        lblServiceType = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lblDeliveryType = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lblHaz = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lblOverWeight = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        treeResults = new javax.swing.JTree();
        jLabel6 = new javax.swing.JLabel();
        panelMsg = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        txtMsgData = new javax.swing.JTextArea();
        lblMsg = new javax.swing.JLabel();

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // Closing this window ends the whole JVM, so any dispatch windows opened from the tree
        // close with it.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jLabel1.setText("Enter Zipcode");

        btnClosestEmpty.setText("Closest Empty");
        // Each listener only forwards to a private handler method, so the logic lives in the
        // handlers further down.
        btnClosestEmpty.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnClosestEmptyActionPerformed(evt);
            }
        });

        jLabel2.setText("Closest Empties");

        // Index 0 is always this placeholder; cboEmptiesActionPerformed treats index 0 as "no
        // location chosen", and the list stays disabled until a lookup succeeds.
        cboEmpties.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<choose location>" }));
        cboEmpties.setEnabled(false);
        cboEmpties.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cboEmptiesActionPerformed(evt);
            }
        });

        btnGetQuote.setText("Get Quote");
        // Starts disabled and is enabled only by cboEmptiesActionPerformed once a real location is
        // selected.
        btnGetQuote.setEnabled(false);
        btnGetQuote.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGetQuoteActionPerformed(evt);
            }
        });

        // The chosen text is passed unchanged as containerSize, so "40/45" goes to the service as
        // written.
        cboContainerSize.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "20", "40/45" }));

        lblSize.setText("Size");

        // Each entry must keep the form "CODE - description"; btnGetQuoteActionPerformed splits on
        // " - " and sends only the code, and it checks the codes "RH" and "RF" to set the reefer
        // flag.
        cboEquipment.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "DV - Dry Van Container", "FL - Flat Rack", "HC - High Cube Container", "OT - Open Top Container", "RF - Refrigerated", "RH - Reefer / High Cube" }));

        lblEquipment.setText("Equipment");

        chkHaz.setText("Hazardous");

        chkOverweight.setText("Overweight");

        // Order matters: btnGetQuoteActionPerformed maps index 0 to "I" and any other index to
        // "X".
        cboIX.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Import", "Export" }));

        lblIX.setText("Import/Export");

        javax.swing.GroupLayout panelSearchLayout = new javax.swing.GroupLayout(panelSearch);
        panelSearch.setLayout(panelSearchLayout);
        panelSearchLayout.setHorizontalGroup(
            panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelSearchLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnGetQuote, javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
                    .addGroup(panelSearchLayout.createSequentialGroup()
                        .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2)
                            .addComponent(lblIX)
                            .addComponent(lblSize)
                            .addComponent(lblEquipment)
                            .addComponent(chkHaz)
                            .addComponent(jLabel1))
                        .addGap(8, 8, 8)
                        .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(panelSearchLayout.createSequentialGroup()
                                .addComponent(txtZipCode, javax.swing.GroupLayout.PREFERRED_SIZE, 79, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 85, Short.MAX_VALUE)
                                .addComponent(btnClosestEmpty))
                            .addComponent(chkOverweight)
                            .addComponent(cboEquipment, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cboContainerSize, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cboIX, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cboEmpties, javax.swing.GroupLayout.PREFERRED_SIZE, 168, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        panelSearchLayout.setVerticalGroup(
            panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelSearchLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnClosestEmpty)
                    .addComponent(jLabel1)
                    .addComponent(txtZipCode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(cboEmpties, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cboIX, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblIX))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblSize)
                    .addComponent(cboContainerSize, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cboEquipment, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblEquipment))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(chkHaz)
                    .addComponent(chkOverweight))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 92, Short.MAX_VALUE)
                .addComponent(btnGetQuote)
                .addContainerGap())
        );

        // Tabs are added in a fixed order, Search 0, Results 1, Messages 2, and the handlers
        // switch tabs by these numbers, so reordering the addTab calls changes which tab they
        // show.
        tabMain.addTab("Search", panelSearch);

        jLabel3.setText("Service Type:");

        lblServiceType.setMinimumSize(new java.awt.Dimension(50, 14));
        lblServiceType.setPreferredSize(new java.awt.Dimension(80, 14));

        jLabel4.setText("Delivery Type:");

        lblDeliveryType.setMinimumSize(new java.awt.Dimension(50, 14));
        lblDeliveryType.setPreferredSize(new java.awt.Dimension(75, 14));

        jLabel5.setText("Hazardous:");

        lblHaz.setMaximumSize(new java.awt.Dimension(50, 14));
        lblHaz.setMinimumSize(new java.awt.Dimension(50, 14));
        lblHaz.setPreferredSize(new java.awt.Dimension(50, 14));

        jLabel7.setText("Overweight:");

        lblOverWeight.setMaximumSize(new java.awt.Dimension(50, 14));
        lblOverWeight.setMinimumSize(new java.awt.Dimension(50, 14));
        lblOverWeight.setPreferredSize(new java.awt.Dimension(50, 14));

        // The root text "Quotes" is what btnGetQuoteActionPerformed finds with getNextMatch;
        // renaming it breaks the search for the node that new quotes are attached under.
        javax.swing.tree.DefaultMutableTreeNode treeNode1 = new javax.swing.tree.DefaultMutableTreeNode("Quotes");
        treeResults.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        // Selection changes drive dispatch: treeResultsValueChanged opens a dispatch window when a
        // quote node is picked.
        treeResults.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
                treeResultsValueChanged(evt);
            }
        });
        // Putting the tree in a scroll pane lets long quote lists scroll instead of stretching the
        // Results tab.
        jScrollPane1.setViewportView(treeResults);

        jLabel6.setText("(Click on quote number to dispatch)");

        javax.swing.GroupLayout panelResultsLayout = new javax.swing.GroupLayout(panelResults);
        panelResults.setLayout(panelResultsLayout);
        panelResultsLayout.setHorizontalGroup(
            panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelResultsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
                    .addGroup(panelResultsLayout.createSequentialGroup()
                        .addGroup(panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(panelResultsLayout.createSequentialGroup()
                                .addComponent(jLabel3)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblServiceType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(panelResultsLayout.createSequentialGroup()
                                .addComponent(jLabel5)
                                .addGap(18, 18, 18)
                                .addComponent(lblHaz, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(panelResultsLayout.createSequentialGroup()
                                .addComponent(jLabel7)
                                .addGap(18, 18, 18)
                                .addComponent(lblOverWeight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(panelResultsLayout.createSequentialGroup()
                                .addComponent(jLabel4)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblDeliveryType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addComponent(jLabel6))
                .addContainerGap())
        );
        panelResultsLayout.setVerticalGroup(
            panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelResultsLayout.createSequentialGroup()
                .addGroup(panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel3)
                        .addComponent(lblServiceType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel4)
                        .addComponent(lblDeliveryType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel5)
                        .addComponent(lblHaz, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel7)
                        .addComponent(lblOverWeight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel6)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 7, Short.MAX_VALUE)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 232, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        tabMain.addTab("Results", panelResults);

        txtMsgData.setColumns(20);
        // Read-only with word wrap, because it only shows service error text and exception
        // messages.
        txtMsgData.setEditable(false);
        txtMsgData.setLineWrap(true);
        txtMsgData.setRows(3);
        txtMsgData.setWrapStyleWord(true);
        txtMsgData.setMaximumSize(new java.awt.Dimension(164, 58));
        txtMsgData.setMinimumSize(new java.awt.Dimension(164, 58));
        txtMsgData.setName("");
        jScrollPane3.setViewportView(txtMsgData);

        lblMsg.setText("Message:");

        javax.swing.GroupLayout panelMsgLayout = new javax.swing.GroupLayout(panelMsg);
        panelMsg.setLayout(panelMsgLayout);
        panelMsgLayout.setHorizontalGroup(
            panelMsgLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelMsgLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelMsgLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
                    .addComponent(lblMsg))
                .addContainerGap())
        );
        panelMsgLayout.setVerticalGroup(
            panelMsgLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelMsgLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblMsg)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, 118, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(160, Short.MAX_VALUE))
        );

        tabMain.addTab("Messages", panelMsg);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabMain, javax.swing.GroupLayout.PREFERRED_SIZE, 375, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabMain, javax.swing.GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE)
        );

        tabMain.getAccessibleContext().setAccessibleName("");

        // pack sizes the frame from the preferred sizes set in the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Asks the service for empty locations near the typed zip code and fills cboEmpties with them;
     * on a failed result or any exception the message tab shows why.
     */
    private void btnClosestEmptyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnClosestEmptyActionPerformed
        // Resetting to only the placeholder puts it back at index 0 before the new reply arrives,
        // which is the index cboEmptiesActionPerformed reads as "no location chosen".
        cboEmpties.removeAllItems();
        cboEmpties.addItem("<choose location>");
        ArrayList locName = new ArrayList();
        ArrayList miles = new ArrayList();
        ArrayList common = new ArrayList();
        // The request runs on the event thread, so the window does not repaint or react until the
        // service replies.
        xml = locEmpties(wsa.getPublicKey(), wsa.getUsername(), wsa.getEncryptedPW(), txtZipCode.getText());
        try {
            // setDOM must run before any getParsedXmlVal or getNodeSize call, since those read the
            // document it sets.
            wsa.setDOM(xml);
            // The service reports success with the text "ok"; any other result sends resultDesc to
            // the Messages tab instead.
            if (wsa.getParsedXmlVal("data", "result", 0).equals("ok")) {
                // Walks each index from 0 up to the count getNodeSize reports for the parsed
                // reply, reading the name and distance fields of each location.
                for (int s = 0; s < wsa.getNodeSize(); s++) {
                    locName.add(wsa.getParsedXmlVal("location", "locationname", s));
                    miles.add(wsa.getParsedXmlVal("location", "miles", s));
                    common.add(wsa.getParsedXmlVal("location", "commonInd", s));
                }
                for (int i=0;i<locName.size();i++) {
                    // Each item reads "name (miles)", for example "Yard A (12.3)";
                    // btnGetQuoteActionPerformed later splits this text on "(" to get back the
                    // name.
                    cboEmpties.addItem(locName.get(i) + " (" + miles.get(i) + ")");
                }
                // The list is enabled only after a successful reply, so no location can be chosen
                // before one exists.
                cboEmpties.setEnabled(true);
            } else {
                txtMsgData.setText(wsa.getParsedXmlVal("data", "resultDesc", 0));
                // Index 2 is the Messages tab, where the service's own description of the failure
                // is shown.
                tabMain.setSelectedIndex(2);
            }
        } catch (Exception e) {
            txtMsgData.setText("Exception:  " + e);
            tabMain.setSelectedIndex(2);
        }
    }//GEN-LAST:event_btnClosestEmptyActionPerformed

    /**
     * Get Quote is enabled only for real locations; the placeholder at index 0, or no selection at
     * -1, keeps it disabled.
     */
    private void cboEmptiesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cboEmptiesActionPerformed
        if (cboEmpties.getSelectedIndex() > 0) {
            btnGetQuote.setEnabled(true);
        } else {
            btnGetQuote.setEnabled(false);
        }
    }//GEN-LAST:event_cboEmptiesActionPerformed

    /**
     * Builds a quote request from the search tab, calls the service, stores the reply in
     * parsedGetQuote and shows each quote as a branch under the tree root.
     */
    private void btnGetQuoteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGetQuoteActionPerformed
        String ix;
        TreePath path;
        MutableTreeNode node;
        MutableTreeNode n;
        MutableTreeNode newNode;
        DefaultMutableTreeNode newQuote;
        // Clean up previous quote data
        if (quoteList.size() > 0) {
            for (int i=0;i<quoteList.size();i++) {
                DefaultTreeModel m = (DefaultTreeModel) treeResults.getModel();
                n = (MutableTreeNode) quoteList.get(i);
                m.removeNodeFromParent(n);
            }
            // Cleared after removal so the list only ever holds nodes that are still in the tree.
            quoteList.clear();
        }
        // The service gets one-letter flags: "I" for index 0 (Import) and "X" for any other, with
        // "Y" or "N" for the checkboxes below.
        if (cboIX.getSelectedIndex() == 0) {
            ix = "I";
        } else {
            ix = "X";
        }
        String haz;
        if (chkHaz.isSelected()) {
            haz = "Y";
        } else {
            haz = "N";
        }
        String ow;
        if (chkOverweight.isSelected()) {
            ow = "Y";
        } else {
            ow = "N";
        }
        // Recovers the location name from the combo text: "Yard A (12.3)" splits into {"Yard A ",
        // "12.3)"}, and emptyLoc[0] keeps the trailing space before the parenthesis.
        String emptyLoc[] = cboEmpties.getSelectedItem().toString().split("\\(");
        // "RF - Refrigerated" splits into {"RF", "Refrigerated"}; equip[0] is the equipment code
        // sent to the service.
        String equip[] = cboEquipment.getSelectedItem().toString().split(" - ");
        String reefer;
        // Reefer is not a separate checkbox; it is "Y" only when the equipment code is "RH" or
        // "RF".
        if (equip[0].equals("RH") || equip[0].equals("RF")) {
            reefer = "Y";
        } else {
            reefer = "N";
        }
        // Move type 1 and the texts "ALL", "D", "D" and "L" are fixed for every request; the
        // location name is passed as both p1 and p3, the zip code as p2, and client2 is empty.
        xml = getQuote(wsa.getPublicKey(), wsa.getUsername(), wsa.getEncryptedPW(), 1, "ALL", "D", "D", "L", ix, cboContainerSize.getSelectedItem().toString(), equip[0], emptyLoc[0], txtZipCode.getText(), emptyLoc[0], "", haz, reefer, ow);
        try {
            // The new reply replaces the parsed document, so the location-lookup reply can no
            // longer be read after this.
            wsa.setDOM(xml);
            if (wsa.getParsedXmlVal("data", "result", 0).equals("ok")) {
                tabMain.setSelectedIndex(1); // Display Results Tab
                // Save Parsed Data
                parsedGetQuote.put("mt", wsa.getParsedXmlVal("search", "mt", 0));
                parsedGetQuote.put("mode", wsa.getParsedXmlVal("search", "mode", 0));
                parsedGetQuote.put("service", wsa.getParsedXmlVal("search", "service", 0));
                parsedGetQuote.put("livedrop", wsa.getParsedXmlVal("search", "livedrop", 0));
                parsedGetQuote.put("loadedempty", wsa.getParsedXmlVal("search", "loadedempty", 0));
                parsedGetQuote.put("ix", wsa.getParsedXmlVal("search", "ix", 0));
                parsedGetQuote.put("type", wsa.getParsedXmlVal("search", "type", 0));
                parsedGetQuote.put("size", wsa.getParsedXmlVal("search", "size", 0));
                parsedGetQuote.put("p1", wsa.getParsedXmlVal("search", "p1", 0));
                parsedGetQuote.put("p2", wsa.getParsedXmlVal("search", "p2", 0));
                parsedGetQuote.put("p3", wsa.getParsedXmlVal("search", "p3", 0));
                parsedGetQuote.put("client2", wsa.getParsedXmlVal("search", "client2", 0));
                parsedGetQuote.put("haz", wsa.getParsedXmlVal("search", "haz", 0));
                parsedGetQuote.put("reef", wsa.getParsedXmlVal("search", "reef", 0));
                parsedGetQuote.put("ow", wsa.getParsedXmlVal("search", "ow", 0));
                // Display data
                lblServiceType.setText(parsedGetQuote.get("service").toString());
                lblDeliveryType.setText(parsedGetQuote.get("livedrop").toString());
                lblHaz.setText(parsedGetQuote.get("haz").toString());
                lblOverWeight.setText(parsedGetQuote.get("ow").toString());
                DefaultTreeModel model = (DefaultTreeModel) treeResults.getModel();
                // Prefix used to find the root row, whose text is "Quotes"; quote nodes begin with
                // "Quote #", so they never match it.
                String prefix = "Quotes";
                // Display data in JTree
                for (int s = 0; s < wsa.getNodeSize(); s++) {
                    // Stores the quote count next to the indexed keys; it is written on every
                    // pass, always with the same value.
                    parsedGetQuote.put("numOfQuotes", wsa.getNodeSize());
                    // getNextMatch searches visible rows from row 0 for text starting with the
                    // prefix, and the root is row 0, so the path ends at the root; each pass
                    // starts again from the root here.
                    path = treeResults.getNextMatch(prefix, 0, javax.swing.text.Position.Bias.Forward);
                    node = (MutableTreeNode) path.getLastPathComponent();
                    // Add quote result to parsed data
                    parsedGetQuote.put("uid" + s, wsa.getParsedXmlVal("quote", "uid", s));
                    parsedGetQuote.put("originId" + s, wsa.getParsedXmlVal("quote", "originId", s));
                    parsedGetQuote.put("originName" + s, wsa.getParsedXmlVal("quote", "originName", s));
                    parsedGetQuote.put("destId" + s, wsa.getParsedXmlVal("quote", "destId", s));
                    parsedGetQuote.put("destName" + s, wsa.getParsedXmlVal("quote", "destName", s));
                    parsedGetQuote.put("emptyId" + s, wsa.getParsedXmlVal("quote", "emptyId", s));
                    parsedGetQuote.put("emptyName" + s, wsa.getParsedXmlVal("quote", "emptyName", s));
                    parsedGetQuote.put("importExportInd" + s, wsa.getParsedXmlVal("quote", "importExportInd", s));
                    parsedGetQuote.put("containerSizeId" + s, wsa.getParsedXmlVal("quote", "containerSizeId", s));
                    parsedGetQuote.put("containerSizeDesc" + s, wsa.getParsedXmlVal("quote", "containerSizeDesc", s));
                    parsedGetQuote.put("containerTypeId" + s, wsa.getParsedXmlVal("quote", "containerTypeId", s));
                    parsedGetQuote.put("containerTypeDesc" + s, wsa.getParsedXmlVal("quote", "containerTypeDesc", s));
                    parsedGetQuote.put("mode" + s, wsa.getParsedXmlVal("quote", "mode", s));
                    parsedGetQuote.put("viaId" + s, wsa.getParsedXmlVal("quote", "viaId", s));
                    parsedGetQuote.put("viaDesc" + s, wsa.getParsedXmlVal("quote", "viaDesc", s));
                    parsedGetQuote.put("quoteNbr" + s, wsa.getParsedXmlVal("quote", "quoteNbr", s));
                    parsedGetQuote.put("hazardousFees" + s, wsa.getParsedXmlVal("quote", "hazardousFees", s));
                    parsedGetQuote.put("reeferFees" + s, wsa.getParsedXmlVal("quote", "reeferFees", s));
                    parsedGetQuote.put("overweightFees" + s, wsa.getParsedXmlVal("quote", "overweightFees", s));
                    parsedGetQuote.put("cleanTruckFees" + s, wsa.getParsedXmlVal("quote", "cleanTruckFees", s));
                    parsedGetQuote.put("quoteAmt" + s, wsa.getParsedXmlVal("quote", "quoteAmt", s));
                    parsedGetQuote.put("fuelPct" + s, wsa.getParsedXmlVal("quote", "fuelPct", s));
                    parsedGetQuote.put("fuelFees" + s, wsa.getParsedXmlVal("quote", "fuelFees", s));
                    parsedGetQuote.put("basePlusSpecial" + s, wsa.getParsedXmlVal("quote", "basePlusSpecial", s));
                    parsedGetQuote.put("allInRate" + s, wsa.getParsedXmlVal("quote", "allInRate", s));
                    parsedGetQuote.put("quote2Amt" + s, wsa.getParsedXmlVal("quote", "quote2Amt", s));
                    parsedGetQuote.put("fuel2Pct" + s, wsa.getParsedXmlVal("quote", "fuel2Pct", s));
                    parsedGetQuote.put("fuel2Fees" + s, wsa.getParsedXmlVal("quote", "fuel2Fees", s));
                    parsedGetQuote.put("base2PlusSpecial" + s, wsa.getParsedXmlVal("quote", "base2PlusSpecial", s));
                    parsedGetQuote.put("allIn2Rate" + s, wsa.getParsedXmlVal("quote", "allIn2Rate", s));
                    parsedGetQuote.put("effDate" + s, wsa.getParsedXmlVal("quote", "effDate", s));
                    parsedGetQuote.put("expDate" + s, wsa.getParsedXmlVal("quote", "expDate", s));
                    parsedGetQuote.put("createdBy" + s, wsa.getParsedXmlVal("quote", "createdBy", s));
                    parsedGetQuote.put("createdOn" + s, wsa.getParsedXmlVal("quote", "createdOn", s));
                    parsedGetQuote.put("requestedBy" + s, wsa.getParsedXmlVal("quote", "requestedBy", s));
                    parsedGetQuote.put("requestedByEmail" + s, wsa.getParsedXmlVal("quote", "requestedByEmail", s));
                    parsedGetQuote.put("requestedByPhone" + s, wsa.getParsedXmlVal("quote", "requestedByPhone", s));
                    parsedGetQuote.put("requestedByExt" + s, wsa.getParsedXmlVal("quote", "requestedByExt", s));
                    // Add new quotes
                    newQuote = new DefaultMutableTreeNode("Quote #" + parsedGetQuote.get("quoteNbr" + s));
                    // Remembered so the next Get Quote can remove this branch.
                    quoteList.add(newQuote);
                    // insertNodeInto appends at the end of the root's children and notifies the
                    // tree, so quotes appear in reply order.
                    model.insertNodeInto(newQuote, node, node.getChildCount());
                    // Expanding row 0 shows the root's children, so the new quote numbers are
                    // visible without a click.
                    treeResults.expandRow(0);
                    // Detail nodes below are added under the quote node; the next pass finds the
                    // root again through getNextMatch.
                    node = newQuote;
                    newNode = new DefaultMutableTreeNode("Empty Pickup:  " + parsedGetQuote.get("emptyName" + s));
                    model.insertNodeInto(newNode, node, node.getChildCount());
                    newNode = new DefaultMutableTreeNode("Cargo Pickup:  " + parsedGetQuote.get("destName" + s));
                    model.insertNodeInto(newNode, node, node.getChildCount());
                    newNode = new DefaultMutableTreeNode("Port/Ramp/CY:  " + parsedGetQuote.get("originName" + s));
                    model.insertNodeInto(newNode, node, node.getChildCount());
                    newNode = new DefaultMutableTreeNode("Mode:  " + parsedGetQuote.get("mode" + s));
                    model.insertNodeInto(newNode, node, node.getChildCount());
                    newNode = new DefaultMutableTreeNode("Size:  " + parsedGetQuote.get("containerSizeDesc" + s));
                    model.insertNodeInto(newNode, node, node.getChildCount());
                    newNode = new DefaultMutableTreeNode("Type:  " + parsedGetQuote.get("containerTypeDesc" + s));
                    model.insertNodeInto(newNode, node, node.getChildCount());
                    newNode = new DefaultMutableTreeNode("Quote:  $" + parsedGetQuote.get("quoteAmt" + s));
                    model.insertNodeInto(newNode, node, node.getChildCount());
                    // Fee lines appear only when the text is not exactly "0.00"; a reply giving
                    // "0" or "0.0" would still show a zero-fee line.
                    if (!parsedGetQuote.get("hazardousFees" + s).equals("0.00")) {
                        newNode = new DefaultMutableTreeNode("Haz Fees:  $" + parsedGetQuote.get("hazardousFees" + s));
                        model.insertNodeInto(newNode, node, node.getChildCount());
                    }
                    if (!parsedGetQuote.get("reeferFees" + s).equals("0.00")) {
                        newNode = new DefaultMutableTreeNode("Reefer Fees:  $" + parsedGetQuote.get("reeferFees" + s));
                        model.insertNodeInto(newNode, node, node.getChildCount());
                    }
                    if (!parsedGetQuote.get("overweightFees" + s).equals("0.00")) {
                        newNode = new DefaultMutableTreeNode("OW Fees:  $" + parsedGetQuote.get("overweightFees" + s));
                        model.insertNodeInto(newNode, node, node.getChildCount());
                    }
                    if (!parsedGetQuote.get("cleanTruckFees" + s).equals("0.00")) {
                        newNode = new DefaultMutableTreeNode("Clean Truck Fees:  $" + parsedGetQuote.get("cleanTruckFees" + s));
                        model.insertNodeInto(newNode, node, node.getChildCount());
                    }
                    // Fuel fees and the all-in rate are always shown, whatever their value.
                    newNode = new DefaultMutableTreeNode("Fuel Fees:  $" + parsedGetQuote.get("fuelFees" + s));
                    model.insertNodeInto(newNode, node, node.getChildCount());
                    newNode = new DefaultMutableTreeNode("All In Rate:  $" + parsedGetQuote.get("allInRate" + s));
                    model.insertNodeInto(newNode, node, node.getChildCount());
                }
            } else {
                // Same failure path as the location lookup: the service's description goes to the
                // Messages tab.
                txtMsgData.setText(wsa.getParsedXmlVal("data", "resultDesc", 0));
                tabMain.setSelectedIndex(2);
            }
        } catch (Exception e) {
            txtMsgData.setText("Exception:  " + e);
            tabMain.setSelectedIndex(2);
        }
    }//GEN-LAST:event_btnGetQuoteActionPerformed

    /**
     * Opens a dispatch window when a quote node is selected, then moves the selection to the root
     * so the same quote can be picked again.
     */
    private void treeResultsValueChanged(javax.swing.event.TreeSelectionEvent evt) {//GEN-FIRST:event_treeResultsValueChanged
        // The selection is cleared when a selected node is removed
        if (evt.getNewLeadSelectionPath() == null) {
            return;
        }
        String eventData = evt.getNewLeadSelectionPath().getLastPathComponent().toString();
        // Only labels containing "#" start a dispatch, which among the labels built here means the
        // "Quote #" nodes; the root and detail nodes do nothing unless their text holds a "#".
        if (eventData.contains("#")) {
            String[] temp = eventData.split("#");
            // The dispatch window gets the shared PelraRo, the whole quote map and the number text
            // after the "#".
            WebServiceDispatch disp = new WebServiceDispatch(wsa, parsedGetQuote, temp[1]);
            disp.setVisible(true);
            // Selecting row 0, the root, replaces the quote selection, so clicking the same quote
            // again fires a new event; the root text has no "#", so this event opens nothing.
            treeResults.setSelectionRow(0);
        }
    }//GEN-LAST:event_treeResultsValueChanged

    /**
     * Makes a new service object and port on every call and returns the reply as a raw XML string
     * for wsa.setDOM to parse.
     */
    private static String locEmpties(java.lang.String clientkey, java.lang.String username, java.lang.String password, java.lang.String dynLoc) {
        com.alsavel.apps.imsservice.IMSServiceService service = new com.alsavel.apps.imsservice.IMSServiceService();
        com.alsavel.apps.imsservice.IMSServicePort port = service.getIMSServicePort();
        return port.locEmpties(clientkey, username, password, dynLoc);
    }

    /**
     * Same pattern as locEmpties: a fresh service and port per call, with all eighteen values
     * passed straight through in this order, returning raw XML.
     */
    private static String getQuote(java.lang.String clientkey, java.lang.String username, java.lang.String password, int moveTypeId, java.lang.String mode, java.lang.String service, java.lang.String liveDropInd, java.lang.String loadedEmptyInd, java.lang.String importExport, java.lang.String containerSize, java.lang.String containerType, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String client2, java.lang.String hazardousInd, java.lang.String reeferInd, java.lang.String overweightInd) {
        com.alsavel.apps.imsservice.IMSServiceService service1 = new com.alsavel.apps.imsservice.IMSServiceService();
        com.alsavel.apps.imsservice.IMSServicePort port = service1.getIMSServicePort();
        return port.getQuote(clientkey, username, password, moveTypeId, mode, service, liveDropInd, loadedEmptyInd, importExport, containerSize, containerType, p1, p2, p3, client2, hazardousInd, reeferInd, overweightInd);
    }

    /**
    * @param args the command line arguments: user name, password and key file
    */
    public static void main(String args[]) {
        // The frame is built on the event thread; args must hold user name, password and key file
        // path in that order, and fewer than three throws ArrayIndexOutOfBoundsException inside
        // run.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A key file the constructor cannot use makes it throw IllegalArgumentException on
                // the event thread, so no window appears.
                new WebServiceQuote(args[0], args[1], args[2]).setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnClosestEmpty;
    private javax.swing.JButton btnGetQuote;
    private javax.swing.JComboBox cboContainerSize;
    private javax.swing.JComboBox cboEmpties;
    private javax.swing.JComboBox cboEquipment;
    private javax.swing.JComboBox cboIX;
    private javax.swing.JCheckBox chkHaz;
    private javax.swing.JCheckBox chkOverweight;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JLabel lblDeliveryType;
    private javax.swing.JLabel lblEquipment;
    private javax.swing.JLabel lblHaz;
    private javax.swing.JLabel lblIX;
    private javax.swing.JLabel lblMsg;
    private javax.swing.JLabel lblOverWeight;
    private javax.swing.JLabel lblServiceType;
    private javax.swing.JLabel lblSize;
    private javax.swing.JPanel panelMsg;
    private javax.swing.JPanel panelResults;
    private javax.swing.JPanel panelSearch;
    private javax.swing.JTabbedPane tabMain;
    /**
     * Unlike the other components, the tree is public, so code holding this frame can reach it
     * directly.
     */
    public javax.swing.JTree treeResults;
    private javax.swing.JTextArea txtMsgData;
    private javax.swing.JTextField txtZipCode;
    // End of variables declaration//GEN-END:variables

}
