/*
 * Builds a tabbed Swing form that turns one chosen quote into a dispatch request and sends it
 * through IMSServicePort. The constructor receives a shared HashMap of parsed quote values and a
 * quote number. It finds that quote's index and fills read-only fields from keys ending in that
 * index. It also asks the service, through ws, for branches, shipping lines and location groups,
 * storing their details back into the same map. Flags in the map (ix, haz, type, container size)
 * decide which inputs are enabled or relabelled. On submit, generateDispatchXML serialises the
 * form, the reply is loaded into ws, and the outcome is written to the Message tab.
 */
package pelraro;

import com.alsavel.apps.imsservice.IMSServicePort;
import com.alsavel.apps.imsservice.IMSServiceService;

import java.util.HashMap;

/**
 * A JFrame whose state lives in its Swing components plus the data, index and ws fields. Each
 * service reply replaces the DOM that ws holds, so every reply is read fully before the next
 * service call is made.
 */
public class WebServiceDispatch extends javax.swing.JFrame {
    /**
     * Maps string keys to values, and this frame both reads and writes it. Per-quote values end in
     * a numeric suffix (quoteNbr0, originName0), and the lists loaded here use the same scheme
     * (portName0, branchName0). Flags such as ix, haz and type carry no suffix. The caller's map
     * is stored by reference, so keys added here are visible to whoever holds it.
     */
    private HashMap data;
    /**
     * Position of the chosen quote among the numOfQuotes entries. It is appended to key names to
     * read that quote's values, and it stays 0 when no quoteNbr key matches.
     */
    private int index;
    /**
     * Supplies the public key, username and encrypted password passed to every service call. Each
     * reply is handed to it through setDOM, and getParsedXmlVal and getNodeSize then read from it.
     */
    private PelraRo ws;    

    /** Creates new form WebServiceDispatch */
    public WebServiceDispatch(PelraRo wsa, HashMap parsedData, String quoteNbr) {
        // Must run first, because every component used below is created inside initComponents and
        // is null until then.
        initComponents();
        
        this.ws = wsa;
        // The map is kept, not copied; addBranches and addGroupMembers add keys to it a few lines
        // later.
        this.data = parsedData;

        // The branch and shipping-line lookups depend only on the credentials from ws, not on the
        // chosen quote, so they can run before index is known.
        addBranches();
        addShippingLines();
        // Linear search over suffixes 0 to numOfQuotes-1. numOfQuotes is parsed from its toString
        // text, so it must be a decimal integer, and each quoteNbr key in range must exist or
        // toString throws. If several entries match, the last one wins. Example: numOfQuotes 3
        // with quoteNbr1 equal to the argument leaves index at 1.
        for(int i = 0; i < Integer.valueOf(parsedData.get("numOfQuotes").toString()); i++) {
            if(parsedData.get("quoteNbr" + i).toString().equals(quoteNbr)) {
                this.index = i;
            }
        }
        // These labels must be filled before addGroupMembers runs, since it cuts the text of
        // lblPort and lblEmptyReturn at the first comma to name the location groups it queries.
        this.lblPort.setText(this.data.get("originName" + this.index).toString());
        this.lblCargoDelivery.setText(this.data.get("destName" + this.index).toString());
        this.lblEmptyReturn.setText(this.data.get("emptyName" + this.index).toString());
        this.txtType.setText(this.data.get("containerTypeDesc" + this.index).toString());
        // haz has no index suffix, so one hazard flag applies whichever quote was chosen. It is
        // also what generateDispatchXML later sends as hazyn through txtHaz.
        this.txtHaz.setText(this.data.get("haz").toString());
        this.txtQuoteNbr.setText(this.data.get("quoteNbr" + this.index).toString());
        this.txtBaseRate.setText(this.data.get("quoteAmt" + this.index).toString());
        this.txtAllInRate.setText(this.data.get("allInRate" + this.index).toString());
        
        // Issues two locGroupMembers calls (the port group and the empty-return group) and fills
        // the three location combo boxes. The label texts set just above drive both calls.
        addGroupMembers();
        // "20" adds one item and disables the box; because the model selects the first item added
        // to an empty list, "20" is preselected. "40/45" adds a placeholder and then 40 and 45, so
        // "<Select One>" stays selected until the user picks one. Any other value adds nothing and
        // leaves no selected item.
        if(this.data.get("containerSizeDesc" + this.index).equals("20")) {
            this.cboSize.addItem("20");
            this.cboSize.setEnabled(false);
        } else if(this.data.get("containerSizeDesc" + this.index).equals("40/45")) {
            this.cboSize.addItem("<Select One>");
            this.cboSize.addItem("40");
            this.cboSize.addItem("45");
        }

        // An ix of "X" relabels ETA to ETD and BOL to Booking. It enables the cut-off, OS port and
        // ERD inputs that initComponents disabled, and hides the In Bond asterisk.
        // generateDispatchXML reads these label texts back to decide which XML element receives
        // txtETA and txtBOL, so the labels also act as mode flags.
        if(this.data.get("ix").equals("X")) {
            this.lblEtaEtd.setText("ETD:");
            this.lblBolBook.setText("Booking:");
            this.lblCutOff.setEnabled(true);
            this.txtCutOff.setEnabled(true);
            this.lblCutOffMand.setEnabled(true);
            this.lblOsPort.setEnabled(true);
            this.txtOsPort.setEnabled(true);
            this.lblOsPortMand.setEnabled(true);
            this.lblErd.setEnabled(true);
            this.txtERD.setEnabled(true);
            this.lblErdMand.setEnabled(true);
            this.lblInBondMand.setVisible(false);
        }
                
        // A haz of "N" greys out the UN number, class and packaging group inputs, hides their
        // asterisks and hides lblAddInfo. Disabled fields still keep their text, so
        // generateDispatchXML sends whatever they hold, normally empty.
        if(this.data.get("haz").equals("N")) {
            this.lblAddInfo.setVisible(false);
            this.lblUnNum.setEnabled(false);
            this.txtUnNum.setEnabled(false);
            this.lblAstUnNum.setVisible(false);
            this.lblClass.setEnabled(false);
            this.txtClass.setEnabled(false);
            this.lblAstClass.setVisible(false);
            this.lblPackGroup.setEnabled(false);
            this.txtPackGroup.setEnabled(false);
            this.lblAstPackGroup.setVisible(false);
        }
        // Types RF and RH get a unit choice with a placeholder at index 0, which stays selected
        // and is sent as reefunit unless C or F is picked. Other types disable the temperature
        // inputs and leave cboTemp empty. generateDispatchXML detects this as a selected index of
        // -1 and sends an empty value.
        if(this.data.get("type").equals("RF") || this.data.get("type").equals("RH")) {
            this.cboTemp.addItem("<Select One>");
            this.cboTemp.addItem("C");
            this.cboTemp.addItem("F");
        } else {
            this.lblTemp.setEnabled(false);
            this.txtTemp.setEnabled(false);
            this.cboTemp.setEnabled(false);
            this.lblAstTemp.setVisible(false);
        }
        
        // Only type FL fills cboGauge. It has no placeholder, so O is selected as soon as it is
        // added. Other types leave it empty, which produces an empty ingauge element.
        if(!this.data.get("type").equals("FL")) {
            this.lblGauge.setEnabled(false);
            this.cboGauge.setEnabled(false);
            this.lblAstGauge.setVisible(false);
        } else {
            this.cboGauge.addItem("O");
            this.cboGauge.addItem("I");
        }
        
    }
    
    /**
     * Creates every widget, lays out five tabs in the order Header, Location, Containers,
     * Additional Info, Message, and sizes the frame with pack. Only fixed text and defaults are
     * set here; all items that depend on data are added by the constructor after this returns.
     */
    private void initComponents() {

        jScrollPane2 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        tabDispatch = new javax.swing.JTabbedPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lblEtaEtd = new javax.swing.JLabel();
        lblBolBook = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        cboBranch = new javax.swing.JComboBox();
        cboShipLine = new javax.swing.JComboBox();
        txtRefNum = new javax.swing.JTextField();
        txtVessel = new javax.swing.JTextField();
        txtVoyage = new javax.swing.JTextField();
        txtETA = new javax.swing.JTextField();
        txtBOL = new javax.swing.JTextField();
        cboBond = new javax.swing.JComboBox();
        jLabel9 = new javax.swing.JLabel();
        jScrollPane4 = new javax.swing.JScrollPane();
        txtRemarks = new javax.swing.JTextArea();
        lblErd = new javax.swing.JLabel();
        txtERD = new javax.swing.JTextField();
        lblAsterick15 = new javax.swing.JLabel();
        lblAsterick16 = new javax.swing.JLabel();
        lblAsterick17 = new javax.swing.JLabel();
        lblAsterick18 = new javax.swing.JLabel();
        lblCutOff = new javax.swing.JLabel();
        txtCutOff = new javax.swing.JTextField();
        lblOsPort = new javax.swing.JLabel();
        txtOsPort = new javax.swing.JTextField();
        lblAsterick19 = new javax.swing.JLabel();
        lblAsterick20 = new javax.swing.JLabel();
        lblAsterick21 = new javax.swing.JLabel();
        lblAsterick22 = new javax.swing.JLabel();
        lblInBondMand = new javax.swing.JLabel();
        lblCutOffMand = new javax.swing.JLabel();
        lblErdMand = new javax.swing.JLabel();
        lblOsPortMand = new javax.swing.JLabel();
        tabLocation = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        cboPort = new javax.swing.JComboBox();
        jLabel11 = new javax.swing.JLabel();
        cboCargoDelivery = new javax.swing.JComboBox();
        jLabel12 = new javax.swing.JLabel();
        cboEmptyReturn = new javax.swing.JComboBox();
        lblPort = new javax.swing.JLabel();
        lblCargoDelivery = new javax.swing.JLabel();
        lblEmptyReturn = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        txtPortCity = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        txtPortAddress1 = new javax.swing.JTextField();
        jLabel29 = new javax.swing.JLabel();
        txtCargoAddress1 = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        txtCargoAddress2 = new javax.swing.JTextField();
        jLabel31 = new javax.swing.JLabel();
        txtCargoCity = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        txtEmptyAddress1 = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        txtEmptyAddress2 = new javax.swing.JTextField();
        jLabel35 = new javax.swing.JLabel();
        txtEmptyCity = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        txtPortState = new javax.swing.JTextField();
        txtCargoState = new javax.swing.JTextField();
        txtEmptyState = new javax.swing.JTextField();
        txtPortAddress2 = new javax.swing.JTextField();
        tabContainer = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        txtContainerNbr = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        txtType = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        txtWeight = new javax.swing.JTextField();
        cboWeight = new javax.swing.JComboBox();
        jLabel17 = new javax.swing.JLabel();
        txtCommod = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        txtSeal = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        txtRamp = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        txtPier = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        txtQuoteNbr = new javax.swing.JTextField();
        jLabel23 = new javax.swing.JLabel();
        txtBaseRate = new javax.swing.JTextField();
        jLabel24 = new javax.swing.JLabel();
        txtAllInRate = new javax.swing.JTextField();
        txtHaz = new javax.swing.JTextField();
        btnDispatch = new javax.swing.JButton();
        lblAsterick6 = new javax.swing.JLabel();
        lblAsterick7 = new javax.swing.JLabel();
        lblAsterick8 = new javax.swing.JLabel();
        lblAsterick9 = new javax.swing.JLabel();
        lblAsterick10 = new javax.swing.JLabel();
        lblAsterick11 = new javax.swing.JLabel();
        lblAsterick12 = new javax.swing.JLabel();
        lblAsterick13 = new javax.swing.JLabel();
        lblAsterick14 = new javax.swing.JLabel();
        cboSize = new javax.swing.JComboBox();
        tabAddInfo = new javax.swing.JPanel();
        lblAddInfo = new javax.swing.JLabel();
        lblUnNum = new javax.swing.JLabel();
        lblClass = new javax.swing.JLabel();
        lblPackGroup = new javax.swing.JLabel();
        txtPackGroup = new javax.swing.JTextField();
        txtClass = new javax.swing.JTextField();
        txtUnNum = new javax.swing.JTextField();
        lblAstUnNum = new javax.swing.JLabel();
        lblAstClass = new javax.swing.JLabel();
        lblAstPackGroup = new javax.swing.JLabel();
        lblTemp = new javax.swing.JLabel();
        txtTemp = new javax.swing.JTextField();
        cboTemp = new javax.swing.JComboBox();
        lblAstTemp = new javax.swing.JLabel();
        lblGauge = new javax.swing.JLabel();
        cboGauge = new javax.swing.JComboBox();
        lblAstGauge = new javax.swing.JLabel();
        tabMsg = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        txtMsg = new javax.swing.JTextArea();
        jLabel6 = new javax.swing.JLabel();

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane2.setViewportView(jTextArea1);

        // Closing the window disposes this frame rather than exiting the JVM, so the caller that
        // opened it keeps running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The tab pane will not shrink below 478x336. The frame layout at the end of this method
        // fixes it at 480x372.
        tabDispatch.setMinimumSize(new java.awt.Dimension(478, 336));

        jScrollPane1.setPreferredSize(new java.awt.Dimension(453, 532));

        // The Header panel's 530-pixel preferred height is taller than the 372 pixels the frame
        // gives the whole tab pane, so jScrollPane1 supplies vertical scrolling.
        jPanel1.setPreferredSize(new java.awt.Dimension(451, 530));

        jLabel1.setText("File (Client) Ref #:");

        jLabel2.setText("Dispatching Branch:");

        jLabel3.setText("Shipping Line:");

        jLabel4.setText("Vessel:");

        jLabel5.setText("Voyage:");

        lblEtaEtd.setText("ETA:");

        lblBolBook.setText("BOL:");

        jLabel8.setText("In Bond:");

        // Each list combo starts with one placeholder at index 0. addBranches and addShippingLines
        // append after it, so index 0 means nothing was chosen, and the placeholder text is what
        // gets sent if it stays selected.
        cboBranch.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<Select Branch>" }));

        cboShipLine.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<Select Shipping Line>" }));

        // N is first, so it is the in-bond value selected by default and sent unless changed.
        cboBond.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "N", "Y" }));

        jLabel9.setText("Remarks:");

        txtRemarks.setColumns(20);
        // Three visible rows in a scroll pane; the layout below gives remarks a 65-pixel height
        // and a 300-pixel width.
        txtRemarks.setRows(3);
        jScrollPane4.setViewportView(txtRemarks);

        lblErd.setText("ERD:");

        // Red bold asterisks mark required inputs on the Header tab. They are only visual and hold
        // no state that other code reads.
        lblAsterick15.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick15.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick15.setText("*");

        lblAsterick16.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick16.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick16.setText("*");

        lblAsterick17.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick17.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick17.setText("*");

        lblAsterick18.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick18.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick18.setText("*");

        lblCutOff.setText("Cut Off:");

        lblOsPort.setText("OSPORT:");

        lblAsterick19.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick19.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick19.setText("*");

        lblAsterick20.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick20.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick20.setText("*");

        lblAsterick21.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick21.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick21.setText("*");

        lblAsterick22.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick22.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick22.setText("*");

        // These four asterisks belong to inputs whose need depends on ix. The constructor enables
        // the cut-off, ERD and OS port markers and hides the In Bond marker when ix is "X".
        lblInBondMand.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblInBondMand.setForeground(new java.awt.Color(255, 0, 51));
        lblInBondMand.setText("*");

        lblCutOffMand.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblCutOffMand.setForeground(new java.awt.Color(255, 0, 51));
        lblCutOffMand.setText("*");

        lblErdMand.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblErdMand.setForeground(new java.awt.Color(255, 0, 51));
        lblErdMand.setText("*");

        lblOsPortMand.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblOsPortMand.setForeground(new java.awt.Color(255, 0, 51));
        lblOsPortMand.setText("*");

        // Horizontally: a column of labels, a 20-pixel gap, then a column where each input is
        // followed by its asterisk. Widths are fixed at 250 for the two combos, 300 for remarks
        // and about 100 for text fields, with an 18-pixel minimum right margin that can stretch.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel8))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lblBolBook))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lblErd))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel1))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel2))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel3))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel4))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel5))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(lblEtaEtd))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(lblCutOff))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel9))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(lblOsPort)))
                        .addGap(20, 20, 20)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(txtOsPort, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblOsPortMand))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jScrollPane4, javax.swing.GroupLayout.PREFERRED_SIZE, 300, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblAsterick19))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(txtRefNum, javax.swing.GroupLayout.PREFERRED_SIZE, 101, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblAsterick15))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(cboBranch, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblAsterick16))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(cboShipLine, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblAsterick17))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(txtVessel, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblAsterick18))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(txtVoyage, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblAsterick20))
                            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(txtERD, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(lblErdMand))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(txtETA, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(lblAsterick21)))
                            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(txtCutOff)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(lblCutOffMand))
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(cboBond, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(lblInBondMand))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(txtBOL, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(lblAsterick22)))))))
                .addContainerGap(18, Short.MAX_VALUE))
        );
        // Vertically the first six rows are separated by 11-pixel gaps, with each label pushed 3
        // pixels down so it lines up with the taller input beside it. Later rows align on baseline
        // with unrelated-gap spacing. Remarks gets 65 pixels and at least 111 pixels of slack
        // below.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(jLabel1))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtRefNum, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAsterick15)))
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(jLabel2))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(cboBranch, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAsterick16)))
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(jLabel3))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(cboShipLine, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAsterick17)))
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(jLabel4))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtVessel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAsterick18)))
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(jLabel5))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtVoyage, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAsterick20)))
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(lblEtaEtd))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtETA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAsterick21)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblErd)
                    .addComponent(txtERD, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblErdMand))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblCutOff)
                    .addComponent(lblCutOffMand)
                    .addComponent(txtCutOff, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblBolBook)
                    .addComponent(txtBOL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblAsterick22))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(cboBond, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblInBondMand))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblOsPort)
                    .addComponent(txtOsPort, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblOsPortMand))
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lblAsterick19)
                    .addComponent(jScrollPane4, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addContainerGap(111, Short.MAX_VALUE))
        );

        // ERD, cut-off and OS port start disabled along with their asterisks. Only the
        // constructor's ix "X" branch turns them on, so for other quotes these inputs cannot be
        // typed into and are sent as empty elements.
        lblErd.setEnabled(false);
        txtERD.setEnabled(false);
        lblCutOff.setEnabled(false);
        txtCutOff.setEnabled(false);
        lblOsPort.setEnabled(false);
        txtOsPort.setEnabled(false);
        lblCutOffMand.setEnabled(false);
        lblErdMand.setEnabled(false);
        lblOsPortMand.setEnabled(false);

        jScrollPane1.setViewportView(jPanel1);

        // Tab index 0.
        tabDispatch.addTab("Header", jScrollPane1);

        // The Location tab uses the org.netbeans.lib.awtextra AbsoluteLayout. Each component gets
        // fixed x and y and an optional width; -1 keeps the preferred size.
        tabLocation.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel10.setText("Port/Ramp/Cy:");
        tabLocation.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, -1, -1));

        // Choosing a port fires cboPortActionPerformed, which copies that location's stored
        // address into the read-only fields at y 62 and 88.
        cboPort.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<Please Select One>" }));
        cboPort.setMaximumSize(new java.awt.Dimension(127, 20));
        cboPort.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cboPortActionPerformed(evt);
            }
        });
        tabLocation.add(cboPort, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 36, 180, -1));

        jLabel11.setText("Cargo Delivery:");
        tabLocation.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 119, -1, -1));

        // Its handler skips index 0 (the placeholder) and index 1 (the TBA entry added by
        // addGroupMembers).
        cboCargoDelivery.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<Please Select One>" }));
        cboCargoDelivery.setMaximumSize(new java.awt.Dimension(127, 20));
        cboCargoDelivery.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cboCargoDeliveryActionPerformed(evt);
            }
        });
        tabLocation.add(cboCargoDelivery, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 144, 180, -1));

        jLabel12.setText("Empty Return:");
        tabLocation.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 227, -1, -1));

        // Same placeholder-first scheme as the port combo; cboEmptyReturnActionPerformed maps the
        // selection back to stored keys.
        cboEmptyReturn.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<Please Select One>" }));
        cboEmptyReturn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cboEmptyReturnActionPerformed(evt);
            }
        });
        tabLocation.add(cboEmptyReturn, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 252, 180, -1));

        // The three name labels show the quote's origin, destination and empty-return names set by
        // the constructor. They are sized to 180 by 14 so they stay within the space before the
        // right-hand column.
        lblPort.setMaximumSize(new java.awt.Dimension(180, 14));
        lblPort.setMinimumSize(new java.awt.Dimension(180, 14));
        lblPort.setPreferredSize(new java.awt.Dimension(180, 14));
        tabLocation.add(lblPort, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 11, 177, -1));

        lblCargoDelivery.setMaximumSize(new java.awt.Dimension(180, 14));
        lblCargoDelivery.setMinimumSize(new java.awt.Dimension(180, 14));
        lblCargoDelivery.setPreferredSize(new java.awt.Dimension(180, 14));
        tabLocation.add(lblCargoDelivery, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 119, -1, -1));

        lblEmptyReturn.setMaximumSize(new java.awt.Dimension(180, 14));
        lblEmptyReturn.setMinimumSize(new java.awt.Dimension(180, 14));
        lblEmptyReturn.setPreferredSize(new java.awt.Dimension(180, 14));
        tabLocation.add(lblEmptyReturn, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 227, -1, -1));

        jLabel25.setText("Address 1:");
        tabLocation.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, -1, -1));

        jLabel26.setText("Address 2:");
        tabLocation.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(204, 65, -1, -1));

        jLabel27.setText("City:");
        tabLocation.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 91, -1, -1));

        // The address, city and state fields are display-only. The combo handlers fill them, and
        // generateDispatchXML copies them into the locations section.
        txtPortCity.setEditable(false);
        tabLocation.add(txtPortCity, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 88, 120, -1));

        jLabel28.setText("State:");
        tabLocation.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(204, 91, -1, -1));

        txtPortAddress1.setEditable(false);
        tabLocation.add(txtPortAddress1, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 62, 120, -1));

        jLabel29.setText("Address 1:");
        tabLocation.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 173, -1, -1));

        txtCargoAddress1.setEditable(false);
        tabLocation.add(txtCargoAddress1, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 170, 120, -1));

        jLabel30.setText("Address 2:");
        tabLocation.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(204, 173, -1, -1));

        txtCargoAddress2.setEditable(false);
        tabLocation.add(txtCargoAddress2, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 170, 120, -1));

        jLabel31.setText("State:");
        tabLocation.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(204, 199, -1, -1));

        txtCargoCity.setEditable(false);
        tabLocation.add(txtCargoCity, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 196, 120, -1));

        jLabel32.setText("City:");
        tabLocation.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 199, -1, -1));

        jLabel33.setText("Address 1:");
        tabLocation.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 286, -1, -1));

        txtEmptyAddress1.setEditable(false);
        tabLocation.add(txtEmptyAddress1, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 283, 120, -1));

        jLabel34.setText("Address 2:");
        tabLocation.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(204, 286, -1, -1));

        txtEmptyAddress2.setEditable(false);
        tabLocation.add(txtEmptyAddress2, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 283, 120, -1));

        jLabel35.setText("State:");
        tabLocation.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(204, 312, -1, -1));

        txtEmptyCity.setEditable(false);
        tabLocation.add(txtEmptyCity, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 309, 120, -1));

        jLabel36.setText("City:");
        tabLocation.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 312, -1, -1));

        // State fields are 60 pixels wide, half the 120 used for city and address, and share the x
        // 260 column with Address 2.
        txtPortState.setEditable(false);
        tabLocation.add(txtPortState, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 88, 60, -1));

        txtCargoState.setEditable(false);
        tabLocation.add(txtCargoState, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 196, 60, -1));

        txtEmptyState.setEditable(false);
        tabLocation.add(txtEmptyState, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 309, 60, -1));

        txtPortAddress2.setEditable(false);
        tabLocation.add(txtPortAddress2, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 62, 120, -1));

        // Tab index 1.
        tabDispatch.addTab("Location", tabLocation);

        // The Containers tab mixes read-only copies of the chosen quote (type, haz, quote number,
        // rates) with values the user types (container number, weight, commodity, seal, ramp and
        // pier LFD).
        tabContainer.setPreferredSize(new java.awt.Dimension(539, 335));

        jLabel13.setText("Container #:");

        txtContainerNbr.setPreferredSize(new java.awt.Dimension(65, 20));

        jLabel14.setText("Size:");

        jLabel15.setText("Type:");

        // Filled from containerTypeDesc for the chosen index and sent as the container type.
        txtType.setEditable(false);
        txtType.setPreferredSize(new java.awt.Dimension(65, 20));

        jLabel16.setText("Weight:");

        txtWeight.setPreferredSize(new java.awt.Dimension(65, 20));

        // LBS is first, so it is the default weight unit written to weightunit.
        cboWeight.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "LBS", "KG" }));

        jLabel17.setText("Commodity:");

        txtCommod.setPreferredSize(new java.awt.Dimension(65, 20));

        jLabel18.setText("Seal:");

        txtSeal.setPreferredSize(new java.awt.Dimension(65, 20));

        jLabel19.setText("Ramp LFD:");

        txtRamp.setPreferredSize(new java.awt.Dimension(65, 20));

        jLabel20.setText("Pier LFD:");

        txtPier.setPreferredSize(new java.awt.Dimension(65, 20));

        jLabel21.setText("Haz:");

        jLabel22.setText("Quote #:");

        // Quote number, base rate, all-in rate and haz are not editable, so the XML carries the
        // chosen quote's values as the constructor set them.
        txtQuoteNbr.setEditable(false);
        txtQuoteNbr.setPreferredSize(new java.awt.Dimension(65, 20));

        jLabel23.setText("Base Rate:");

        txtBaseRate.setEditable(false);

        jLabel24.setText("All In Rate:");

        txtAllInRate.setEditable(false);

        txtHaz.setEditable(false);

        // The only control that starts a submission; it sits at the bottom of the Containers tab.
        btnDispatch.setText("Submit Dispatch");
        btnDispatch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDispatchActionPerformed(evt);
            }
        });

        // Red markers for the Containers inputs, placed in the gaps between the two label/field
        // column pairs by the layout below.
        lblAsterick6.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick6.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick6.setText("*");

        lblAsterick7.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick7.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick7.setText("*");

        lblAsterick8.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick8.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick8.setText("*");

        lblAsterick9.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick9.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick9.setText("*");

        lblAsterick10.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick10.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick10.setText("*");

        lblAsterick11.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick11.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick11.setText("*");

        lblAsterick12.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick12.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick12.setText("*");

        lblAsterick13.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick13.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick13.setText("*");

        lblAsterick14.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAsterick14.setForeground(new java.awt.Color(255, 0, 51));
        lblAsterick14.setText("*");

        // Horizontally: a 10-pixel margin, the left labels and 76-pixel fields, the
        // asterisk-and-label column, a 10-pixel gap, then the right fields and their trailing
        // asterisks. A fixed 337-pixel gap closes the row, and the button is aligned under the
        // left labels.
        javax.swing.GroupLayout tabContainerLayout = new javax.swing.GroupLayout(tabContainer);
        tabContainer.setLayout(tabContainerLayout);
        tabContainerLayout.setHorizontalGroup(
            tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tabContainerLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel13)
                            .addComponent(jLabel15)
                            .addComponent(jLabel17)
                            .addComponent(jLabel19)
                            .addComponent(jLabel21)
                            .addComponent(jLabel23))
                        .addGap(9, 9, 9)
                        .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txtContainerNbr, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtType, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCommod, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtRamp, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtHaz, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtBaseRate, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(tabContainerLayout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(lblAsterick6)
                                .addGap(23, 23, 23)
                                .addComponent(jLabel14))
                            .addGroup(tabContainerLayout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(lblAsterick8)
                                .addGap(23, 23, 23)
                                .addComponent(jLabel16))
                            .addGroup(tabContainerLayout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(lblAsterick10)
                                .addGap(23, 23, 23)
                                .addComponent(jLabel18))
                            .addGroup(tabContainerLayout.createSequentialGroup()
                                .addGap(36, 36, 36)
                                .addComponent(jLabel20))
                            .addGroup(tabContainerLayout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(lblAsterick11)
                                .addGap(23, 23, 23)
                                .addComponent(jLabel22))
                            .addGroup(tabContainerLayout.createSequentialGroup()
                                .addGap(4, 4, 4)
                                .addComponent(lblAsterick14)
                                .addGap(23, 23, 23)
                                .addComponent(jLabel24)))
                        .addGap(10, 10, 10)
                        .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cboSize, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(tabContainerLayout.createSequentialGroup()
                                .addComponent(txtWeight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cboWeight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(txtSeal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtPier, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(tabContainerLayout.createSequentialGroup()
                                .addComponent(txtQuoteNbr, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblAsterick12))
                            .addGroup(tabContainerLayout.createSequentialGroup()
                                .addComponent(txtAllInRate, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblAsterick13)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lblAsterick9)
                            .addComponent(lblAsterick7)))
                    .addComponent(btnDispatch))
                .addGap(337, 337, 337))
        );
        // Vertically, six rows are spaced 9 pixels apart, each with small per-component offsets so
        // labels, fields and asterisks line up. A 104-pixel gap then separates the last row from
        // the submit button.
        tabContainerLayout.setVerticalGroup(
            tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tabContainerLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(jLabel13))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(txtContainerNbr, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(lblAsterick6))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(jLabel14))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(cboSize, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblAsterick7))))
                .addGap(9, 9, 9)
                .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(jLabel15))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(txtType, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(lblAsterick8))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(jLabel16))
                    .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtWeight, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cboWeight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAsterick9)))
                .addGap(9, 9, 9)
                .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(jLabel17))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(txtCommod, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(lblAsterick10))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(jLabel18))
                    .addComponent(txtSeal, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(jLabel19))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(txtRamp, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(jLabel20))
                    .addComponent(txtPier, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(jLabel21))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(txtHaz, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(lblAsterick11))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(jLabel22))
                    .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtQuoteNbr, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAsterick12)))
                .addGap(9, 9, 9)
                .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(jLabel23))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(txtBaseRate, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(lblAsterick14))
                    .addGroup(tabContainerLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(jLabel24))
                    .addGroup(tabContainerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtAllInRate, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblAsterick13)))
                .addGap(104, 104, 104)
                .addComponent(btnDispatch))
        );

        // Tab index 2.
        tabDispatch.addTab("Containers", tabContainer);

        // A fixed message; the constructor hides it when haz is "N".
        lblAddInfo.setText("No additional information is needed");

        lblUnNum.setText("UN Number:");

        lblClass.setText("Class:");

        lblPackGroup.setText("Packaging Group:");

        // Asterisks for the hazard fields; they are hidden together with their inputs when haz is
        // "N".
        lblAstUnNum.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAstUnNum.setForeground(new java.awt.Color(255, 0, 51));
        lblAstUnNum.setText("*");

        lblAstClass.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAstClass.setForeground(new java.awt.Color(255, 0, 51));
        lblAstClass.setText("*");

        lblAstPackGroup.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAstPackGroup.setForeground(new java.awt.Color(255, 0, 51));
        lblAstPackGroup.setText("*");

        // Temperature value plus unit combo; both are enabled only for RF and RH types.
        lblTemp.setText("Temp:");

        lblAstTemp.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAstTemp.setForeground(new java.awt.Color(255, 0, 51));
        lblAstTemp.setText("*");

        lblGauge.setText("In Gauge?:");

        lblAstGauge.setFont(new java.awt.Font("Tahoma", 1, 14));
        lblAstGauge.setForeground(new java.awt.Color(255, 0, 51));
        lblAstGauge.setText("*");

        // Labels in one column, inputs in the next after an unrelated gap, then the asterisks
        // trailing on the right. UN number and class can stretch past 148 pixels, while packaging
        // group stays at 148.
        javax.swing.GroupLayout tabAddInfoLayout = new javax.swing.GroupLayout(tabAddInfo);
        tabAddInfo.setLayout(tabAddInfoLayout);
        tabAddInfoLayout.setHorizontalGroup(
            tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tabAddInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lblAddInfo)
                    .addGroup(tabAddInfoLayout.createSequentialGroup()
                        .addGroup(tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lblPackGroup)
                            .addComponent(lblClass)
                            .addComponent(lblUnNum)
                            .addComponent(lblTemp)
                            .addComponent(lblGauge))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txtUnNum, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                            .addComponent(txtClass, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                            .addComponent(txtPackGroup, javax.swing.GroupLayout.PREFERRED_SIZE, 148, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(tabAddInfoLayout.createSequentialGroup()
                                .addComponent(txtTemp, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cboTemp, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED))
                            .addGroup(tabAddInfoLayout.createSequentialGroup()
                                .addComponent(cboGauge, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblAstGauge)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(lblAstClass)
                                .addComponent(lblAstUnNum))
                            .addComponent(lblAstPackGroup, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(lblAstTemp, javax.swing.GroupLayout.Alignment.TRAILING))))
                .addContainerGap(214, Short.MAX_VALUE))
        );
        // Vertically lblAddInfo comes first, then the five label/input rows aligned on baseline
        // and separated by unrelated gaps, with at least 164 pixels of slack at the bottom.
        tabAddInfoLayout.setVerticalGroup(
            tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tabAddInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblAddInfo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblUnNum)
                    .addComponent(txtUnNum, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblAstUnNum))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblClass)
                    .addComponent(txtClass, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblAstClass))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblPackGroup)
                    .addComponent(txtPackGroup, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblAstPackGroup))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblTemp)
                    .addComponent(txtTemp, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblAstTemp)
                    .addComponent(cboTemp, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(tabAddInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblGauge)
                    .addComponent(cboGauge, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblAstGauge))
                .addContainerGap(164, Short.MAX_VALUE))
        );

        // Tab index 3.
        tabDispatch.addTab("Additional Info", tabAddInfo);

        // Read-only and word-wrapped. btnDispatchActionPerformed writes submission results here,
        // and addGroupMembers writes lookup failure text here.
        txtMsg.setColumns(20);
        txtMsg.setEditable(false);
        txtMsg.setLineWrap(true);
        txtMsg.setRows(3);
        txtMsg.setWrapStyleWord(true);
        jScrollPane3.setViewportView(txtMsg);

        jLabel6.setText("Message");

        javax.swing.GroupLayout tabMsgLayout = new javax.swing.GroupLayout(tabMsg);
        tabMsg.setLayout(tabMsgLayout);
        // The message area fills the width with a 455-pixel minimum, and its label sits above it.
        tabMsgLayout.setHorizontalGroup(
            tabMsgLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tabMsgLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tabMsgLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 455, Short.MAX_VALUE)
                    .addComponent(jLabel6))
                .addContainerGap())
        );
        tabMsgLayout.setVerticalGroup(
            tabMsgLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tabMsgLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel6)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, 237, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(76, Short.MAX_VALUE))
        );

        // Tab index 4. btnDispatchActionPerformed jumps to this index after a submission, so
        // inserting a tab before it would send that jump to the wrong tab.
        tabDispatch.addTab("Message", tabMsg);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The whole tab pane is fixed at 480 by 372 pixels inside the content pane, with flexible
        // space to the right and below.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tabDispatch, javax.swing.GroupLayout.PREFERRED_SIZE, 480, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tabDispatch, javax.swing.GroupLayout.PREFERRED_SIZE, 372, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the frame from the preferred sizes above, so it must follow all layout setup.
        pack();
    }
    
    /**
     * Runs validation, builds the request, submits it, then reports the outcome on the Message
     * tab. It reuses ws, so the reply replaces any DOM left by the constructor's lookups.
     */
    private void btnDispatchActionPerformed(java.awt.event.ActionEvent evt) {
        // Everything below runs only when validateData returns true.
        if(validateData()) {
            // The request is printed to standard output before it is sent.
            String gXML = generateDispatchXML(); System.out.println(gXML);
            // The reply is wrapped in one outer xml element before loading into ws. All values
            // read below come from this reply.
            String results = "<xml>" + submitDispatchXML(ws.getPublicKey(), ws.getUsername(), ws.getEncryptedPW(), gXML) + "</xml>";
            ws.setDOM(results);
            
            String msg = "";
            // A result of "ok" builds a four-part message separated by blank lines. Example:
            // requestnbr 1, dispnbr 500 and confnbr 77 give "Dispatch submitted.", "1
            // container(s).", "Dispatch Number:  500" and "Confirmation Number:  77".
            if(ws.getParsedXmlVal("data", "result", 0).equals("ok")) {              
                msg = "Dispatch submitted.\n\n";
                msg += ws.getParsedXmlVal("dispatch", "requestnbr", 0) + " container(s).\n\n";
                msg += "Dispatch Number:  " + ws.getParsedXmlVal("dispatch", "dispnbr", 0) + "\n\n";
                msg += "Confirmation Number:  " + ws.getParsedXmlVal("dispatch", "confnbr", 0);
            } else {
                // On any other result, resultDesc is shown first, then one line per error for as
                // many entries as getNodeSize reports; i+1 makes the numbering start at "Error 1".
                msg += "Error Description:  " + ws.getParsedXmlVal("data", "resultDesc", 0) + "\n\n";
                for(int i = 0; i < ws.getNodeSize(); i++) {
                    msg += "Error " + (i+1) + ":  " + ws.getParsedXmlVal("errors", "error", i) + "\n\n";
                }                
            }
            // Replaces all earlier text, including any lookup failure written by addGroupMembers.
            this.txtMsg.setText(msg);           
            // The raw wrapped reply is also printed to standard output.
            System.out.println(results);
            // Index 4 is the Message tab, the fifth tab added in initComponents.
            this.tabDispatch.setSelectedIndex(4);
        }
    }

    /**
     * Index 0 is the placeholder and does nothing. Index k reads keys with suffix k-1, because
     * addGroupMembers stored the first location under suffix 0 and added it as item 1. Example:
     * choosing item 3 shows emptyAddressOne2, emptyCity2 and emptyState2.
     */
    private void cboEmptyReturnActionPerformed(java.awt.event.ActionEvent evt) {
        if(this.cboEmptyReturn.getSelectedIndex() > 0) {
            this.txtEmptyAddress1.setText(this.data.get("emptyAddressOne" + (this.cboEmptyReturn.getSelectedIndex() - 1)).toString());
            this.txtEmptyCity.setText(this.data.get("emptyCity" + (this.cboEmptyReturn.getSelectedIndex() - 1)).toString());
            this.txtEmptyState.setText(this.data.get("emptyState" + (this.cboEmptyReturn.getSelectedIndex() - 1)).toString());
        }
    }

    /**
     * Item 0 is the placeholder and item 1 is TBA, stored as cargoName0 with no address keys, so
     * only items 2 and up are looked up. Those read suffix k-1 like the other two handlers.
     */
    private void cboCargoDeliveryActionPerformed(java.awt.event.ActionEvent evt) {
        if(this.cboCargoDelivery.getSelectedIndex() > 1) {
            this.txtCargoAddress1.setText(this.data.get("cargoAddressOne" + (this.cboCargoDelivery.getSelectedIndex() - 1)).toString());
            this.txtCargoCity.setText(this.data.get("cargoCity" + (this.cboCargoDelivery.getSelectedIndex() - 1)).toString());
            this.txtCargoState.setText(this.data.get("cargoState" + (this.cboCargoDelivery.getSelectedIndex() - 1)).toString());
        }
    }

    /**
     * Same mapping as the empty-return handler: item k shows portAddressOne, portCity and
     * portState with suffix k-1. Address 2 is not set here.
     */
    private void cboPortActionPerformed(java.awt.event.ActionEvent evt) {
        if(this.cboPort.getSelectedIndex() > 0) {
            this.txtPortAddress1.setText(this.data.get("portAddressOne" + (this.cboPort.getSelectedIndex() - 1)).toString());
            this.txtPortCity.setText(this.data.get("portCity" + (this.cboPort.getSelectedIndex() - 1)).toString());
            this.txtPortState.setText(this.data.get("portState" + (this.cboPort.getSelectedIndex() - 1)).toString());
        }
    }
    
    /**
     * Asks the service for shipping lines with the ws credentials. On "ok", each shippinglinename
     * is appended after the placeholder. On any other result only the placeholder remains and no
     * message is shown. Names go only into the combo, not into data, and the selected text is sent
     * unchanged as shippingline.
     */
    private void addShippingLines() {
        String slXML = loadShippingLines(ws.getPublicKey(), ws.getUsername(), ws.getEncryptedPW(), "");
        // The loop below must read this reply before any later setDOM call replaces it.
        ws.setDOM(slXML);
        
        if(ws.getParsedXmlVal("data", "result", 0).equals("ok")) {
            for(int i = 0; i < ws.getNodeSize(); i++) {
                this.cboShipLine.addItem(ws.getParsedXmlVal("shippingline", "shippinglinename", i));
            }
        }
    }

    /**
     * Loads branches and stores each one's fields in data under suffixes 0 to n-1. It appends each
     * name after the placeholder, so combo item i+1 shows branchName i. Only the name is read back
     * in this class, as combo text; the other keys are written here only.
     */
    private void addBranches() {
        String bXML = loadBranchList(ws.getPublicKey(), ws.getUsername(), ws.getEncryptedPW());
        ws.setDOM(bXML);

        if(ws.getParsedXmlVal("data", "result", 0).equals("ok")) {
            // The resultDesc text is stored as branchSize, while the loop bound comes from
            // getNodeSize on the same reply.
            this.data.put("branchSize", ws.getParsedXmlVal("data", "resultDesc", 0));
            for(int i = 0; i < ws.getNodeSize(); i++) {
                this.data.put("branchName" + i, ws.getParsedXmlVal("branch", "branchname", i));
                this.data.put("addressOne" + i, ws.getParsedXmlVal("branch", "address1", i));
                this.data.put("addressTwo" + i, ws.getParsedXmlVal("branch", "address2", i));
                this.data.put("city" + i, ws.getParsedXmlVal("branch", "city", i));
                this.data.put("state" + i, ws.getParsedXmlVal("branch", "state", i));
                this.data.put("zipcode" + i, ws.getParsedXmlVal("branch", "zipcode", i));
                this.data.put("country" + i, ws.getParsedXmlVal("branch", "country", i));
                this.data.put("telephone" + i, ws.getParsedXmlVal("branch", "telephone", i));
                this.data.put("fax" + i, ws.getParsedXmlVal("branch", "fax", i));
                this.data.put("email" + i, ws.getParsedXmlVal("branch", "email", i));
                this.data.put("webPage" + i, ws.getParsedXmlVal("branch", "webpage", i));

                // The combo text is read back from data, so the item and the stored branchName
                // value are identical.
                this.cboBranch.addItem(this.data.get("branchName" + i).toString());
            }
        }
    }
    
    /**
     * Fills the port, cargo-delivery and empty-return combos in that order. The port and
     * empty-return lists come from locGroupMembers, each queried with the text before the first
     * comma of its label. Details are stored in data under suffixes from 0, matching combo index
     * minus one. The two queries share ws, so each reply is fully read before the next is loaded.
     */
    private void addGroupMembers() {
         // Chooses the cargo-delivery source: true adds a single TBA entry, false queries client
         // locations from the service.
         boolean imsLocOnly = true;
        
        // split(",") on text without a comma returns the whole text as element 0, and on empty
        // text returns one empty element, so locSplit[0] always exists. Example: "Alpha, TX"
        // yields "Alpha".
        String gmXML; String[] locSplit = this.lblPort.getText().split(",");

        //IMS Port Group Members
        gmXML = locGroupMembers(ws.getPublicKey(), ws.getUsername(), ws.getEncryptedPW(), locSplit[0]);
        // Holds the port group reply until the empty-return query replaces it below.
        ws.setDOM(gmXML);
        
        if(ws.getParsedXmlVal("data", "result", 0).equals("ok")) {
            // resultDesc is stored as portSize; the loop bound comes from getNodeSize instead.
            this.data.put("portSize", ws.getParsedXmlVal("data", "resultDesc", 0));
            for(int i = 0; i < ws.getNodeSize(); i++) {
                // Keeps only the text before the first comma of each location name, the same cut
                // that produced the group name from lblPort.
                String[] locNameTemp = ws.getParsedXmlVal("location", "locationname", i).split(",");
                this.data.put("portName" + i, locNameTemp[0]);
                this.data.put("portAddressOne" + i, ws.getParsedXmlVal("location", "address1", i));
                this.data.put("portCity" + i, ws.getParsedXmlVal("location", "city", i));
                this.data.put("portState" + i, ws.getParsedXmlVal("location", "state", i));

                // Items are added in key order, so combo item i+1 maps to suffix i;
                // cboPortActionPerformed depends on this.
                this.cboPort.addItem(this.data.get("portName" + i).toString());
            }            
        } else {
            // On failure the service description goes to the Message tab. A failed empty-return
            // lookup below would overwrite it.
            this.txtMsg.setText(ws.getParsedXmlVal("data", "resultDesc", 0));
        }
        
        //Client Locations
        if(imsLocOnly) {
            // TBA is stored as cargoName0 and becomes item 1 after the placeholder. No address
            // keys are written for it, which is why its handler starts at item 2.
            this.data.put("cargoName0", "TBA");
            this.cboCargoDelivery.addItem("TBA");
        } else {
            gmXML = loadClientLocations(ws.getPublicKey(), ws.getUsername(), ws.getEncryptedPW(), this.lblCargoDelivery.getText(), "");
            ws.setDOM(gmXML);
            
            this.data.put("cargoName0", "TBA");
            this.cboCargoDelivery.addItem("TBA");
            if(ws.getParsedXmlVal("data", "result", 0).equals("ok")) {
                this.data.put("cargoSize", ws.getParsedXmlVal("data", "resultDesc", 0));
                for(int i = 1; i < ws.getNodeSize(); i++) {
                    this.data.put("cargoName" + i, ws.getParsedXmlVal("clientlocation", "clientlocationname", i));
                    this.data.put("cargoAddressOne" + i, ws.getParsedXmlVal("clientlocation", "address1", i));
                    this.data.put("cargoAddressOne" + i, ws.getParsedXmlVal("clientlocation", "address2", i));
                    this.data.put("cargoCity" + i, ws.getParsedXmlVal("clientlocation", "city", i));
                    this.data.put("cargoState" + i, ws.getParsedXmlVal("clientlocation", "state", i));

                    this.cboCargoDelivery.addItem(this.data.get("cargoName" + i).toString());
                }            
            } else {
                locSplit = this.lblCargoDelivery.getText().split(",");

                gmXML = loadClientLocations(ws.getPublicKey(), ws.getUsername(), ws.getEncryptedPW(), locSplit[0], "");
                ws.setDOM(gmXML);
                
                if(ws.getParsedXmlVal("data", "result", 0).equals("ok")) {
                    this.data.put("cargoSize", ws.getParsedXmlVal("data", "resultDesc", 0));
                    for(int i = 0; i < ws.getNodeSize(); i++) {
                        this.data.put("cargoName" + i, ws.getParsedXmlVal("clientlocation", "clientlocationname", i));
                        this.data.put("cargoAddressOne" + i, ws.getParsedXmlVal("clientlocation", "address1", i));
                        this.data.put("cargoAddressOne" + i, ws.getParsedXmlVal("clientlocation", "address2", i));
                        this.data.put("cargoCity" + i, ws.getParsedXmlVal("clientlocation", "city", i));
                        this.data.put("cargoState" + i, ws.getParsedXmlVal("clientlocation", "state", i));

                        this.cboCargoDelivery.addItem(this.data.get("cargoName" + i).toString());
                    }            
                }
            }
        }
        
        //Empty Return Group Members
        locSplit = this.lblEmptyReturn.getText().split(",");

        // A second locGroupMembers call reuses locSplit with the empty-return label. Loading it
        // replaces the port reply in ws, which is why the port loop had to finish first.
        gmXML = locGroupMembers(ws.getPublicKey(), ws.getUsername(), ws.getEncryptedPW(), locSplit[0]);
        ws.setDOM(gmXML);
        
        if(ws.getParsedXmlVal("data", "result", 0).equals("ok")) {
            this.data.put("emptySize", ws.getParsedXmlVal("data", "resultDesc", 0));
            for(int i = 0; i < ws.getNodeSize(); i++) {
                String[] locNameTemp = ws.getParsedXmlVal("location", "locationname", i).split(",");
                // Stored under emptyReturnName, which is separate from emptyName (the quote's own
                // empty-return name read by the constructor), so both survive in the shared map.
                this.data.put("emptyReturnName" + i, locNameTemp[0]);
                this.data.put("emptyAddressOne" + i, ws.getParsedXmlVal("location", "address1", i));
                this.data.put("emptyCity" + i, ws.getParsedXmlVal("location", "city", i));
                this.data.put("emptyState" + i, ws.getParsedXmlVal("location", "state", i));

                this.cboEmptyReturn.addItem(this.data.get("emptyReturnName" + i).toString());
            }            
        } else {
            // A failure here replaces any port failure text already in the Message tab.
            this.txtMsg.setText(ws.getParsedXmlVal("data", "resultDesc", 0));
        }
 
    }
    
    
    
    /**
     * btnDispatchActionPerformed checks this result before building and sending. retValue starts
     * true and nothing between its declaration and the return changes it.
     */
    public boolean validateData() {
        boolean retValue = true;
        
        return retValue;
    }

    /**
     * Serialises the form into one request string. It has a header, three locations (p1 port, p2
     * cargo delivery, p3 empty return) and one container. Every form or map value passes through
     * addCData, while fixed blank elements are written with no content. Combo values are sent as
     * displayed text, so an unchanged placeholder such as "<Select Branch>" is sent literally.
     */
    public String generateDispatchXML() {
        String gXml = "<xml>";  
        gXml += "<dispatch>";    
        // The version value is fixed at 1.
        gXml += "<version>" + addCData("1") + "</version>";
        gXml += "<header>";
        gXml += "<quotenbr>"; gXml += addCData(this.txtQuoteNbr.getText()); gXml += "</quotenbr>";
        // ix is read from the map again here, not inferred from the relabelled Header fields.
        gXml += "<ix>"; gXml += addCData(this.data.get("ix").toString()); gXml += "</ix>";
        gXml += "<client2>";  gXml += "</client2>"; //blank
        // cboBranch always has a selected item, because its placeholder exists from initComponents
        // onward.
        gXml += "<dispatchbranch>"; gXml += addCData(this.cboBranch.getSelectedItem().toString()); gXml += "</dispatchbranch>";
        gXml += "<clientref>"; gXml += addCData(this.txtRefNum.getText()); gXml += "</clientref>";
        gXml += "<shippingline>"; gXml += addCData(this.cboShipLine.getSelectedItem().toString()); gXml += "</shippingline>";
        gXml += "<vessel>"; gXml += addCData(this.txtVessel.getText()); gXml += "</vessel>";
        gXml += "<voyage>"; gXml += addCData(this.txtVoyage.getText()); gXml += "</voyage>";
        // Both eta and etd are always written, and the label text chosen in the constructor
        // decides which one gets txtETA. Example: with ix "X" the label reads "ETD:", so eta holds
        // an empty CDATA section and etd carries the typed value.
        gXml += "<eta>"; gXml += addCData((this.lblEtaEtd.getText().equals("ETA:")) ? this.txtETA.getText() : ""); gXml += "</eta>";
        gXml += "<etd>"; gXml += addCData((this.lblEtaEtd.getText().equals("ETD:")) ? this.txtETA.getText() : ""); gXml += "</etd>";
        gXml += "<cutoff>"; gXml += addCData(this.txtCutOff.getText()); gXml += "</cutoff>";
        gXml += "<erd>"; gXml += addCData(this.txtERD.getText()); gXml += "</erd>";
        // Same routing for txtBOL: "BOL:" fills bol and leaves booking empty, and "Booking:" does
        // the reverse.
        gXml += "<bol>"; gXml += addCData((this.lblBolBook.getText().equals("BOL:")) ? this.txtBOL.getText() : ""); gXml += "</bol>";
        gXml += "<booking>"; gXml += addCData((this.lblBolBook.getText().equals("Booking:")) ? this.txtBOL.getText() : ""); gXml += "</booking>";
        // Sent as N or Y straight from cboBond.
        gXml += "<inbond>"; gXml += addCData(this.cboBond.getSelectedItem().toString()); gXml += "</inbond>";
        gXml += "<osport>"; gXml += addCData(this.txtOsPort.getText()); gXml += "</osport>";
        gXml += "<remarks>"; gXml += addCData(this.txtRemarks.getText()); gXml += "</remarks>";
        gXml += "</header>";
        
        gXml += "<locations>";
        gXml += "<p1>";
        // Each location is typed IMS and repeats the combo text both as its name and as the
        // clientloc name.
        gXml += "<type>"; gXml += addCData("IMS"); gXml += "</type>";
        gXml += "<name>"; gXml += addCData(this.cboPort.getSelectedItem().toString()); gXml += "</name>";
        gXml += "<clientloc>";
        gXml += "<name>"; gXml += addCData(this.cboPort.getSelectedItem().toString()); gXml += "</name>";
        gXml += "<address1>"; gXml += addCData(this.txtPortAddress1.getText()); gXml += "</address1>";
        gXml += "<address2>"; gXml += addCData(this.txtPortAddress2.getText()); gXml += "</address2>";
        // City and state are joined with ", ". If no port was chosen, both fields are empty and
        // the element holds just ", ".
        gXml += "<citystate>"; gXml += addCData(this.txtPortCity.getText() + ", " + this.txtPortState.getText()); gXml += "</citystate>";
        gXml += "</clientloc>";
        // The contact elements are written with no CDATA and no content.
        gXml += "<clientcontact>"; //blank
        gXml += "<firstname>";
        gXml += "</firstname>";
        gXml += "<lastname>";
        gXml += "</lastname>";
        gXml += "<phone>";
        gXml += "</phone>";
        gXml += "<phoneext>";
        gXml += "</phoneext>";
        gXml += "<fax>";
        gXml += "</fax>";
        gXml += "<cell>";
        gXml += "</cell>";
        gXml += "<email>";
        gXml += "</email>";
        gXml += "</clientcontact>";
        gXml += "</p1>";
        
        gXml += "<p2>";
        gXml += "<type>"; gXml += addCData("IMS"); gXml += "</type>";
        // With TBA or the placeholder selected, the cargo address fields were never filled, so
        // they go out empty.
        gXml += "<name>"; gXml += addCData(this.cboCargoDelivery.getSelectedItem().toString()); gXml += "</name>";
        gXml += "<clientloc>";
        gXml += "<name>"; gXml += addCData(this.cboCargoDelivery.getSelectedItem().toString()); gXml += "</name>";
        gXml += "<address1>"; gXml += addCData(this.txtCargoAddress1.getText()); gXml += "</address1>";
        gXml += "<address2>"; gXml += addCData(this.txtCargoAddress2.getText()); gXml += "</address2>";
        gXml += "<citystate>"; gXml += addCData(this.txtCargoCity.getText() + ", " + this.txtCargoState.getText()); gXml += "</citystate>";
        gXml += "</clientloc>";
        gXml += "<clientcontact>"; //blank
        gXml += "<firstname>";
        gXml += "</firstname>";
        gXml += "<lastname>";
        gXml += "</lastname>";
        gXml += "<phone>";
        gXml += "</phone>";
        gXml += "<phoneext>";
        gXml += "</phoneext>";
        gXml += "<fax>";
        gXml += "</fax>";
        gXml += "<cell>";
        gXml += "</cell>";
        gXml += "<email>";
        gXml += "</email>";
        gXml += "</clientcontact>";
        gXml += "</p2>";
        
        gXml += "<p3>";
        gXml += "<type>"; gXml += addCData("IMS"); gXml += "</type>";
        // Filled from the empty-return combo and the fields set by cboEmptyReturnActionPerformed.
        gXml += "<name>"; gXml += addCData(this.cboEmptyReturn.getSelectedItem().toString()); gXml += "</name>";
        gXml += "<clientloc>";
        gXml += "<name>"; gXml += addCData(this.cboEmptyReturn.getSelectedItem().toString()); gXml += "</name>";
        gXml += "<address1>"; gXml += addCData(this.txtEmptyAddress1.getText()); gXml += "</address1>";
        gXml += "<address2>"; gXml += addCData(this.txtEmptyAddress2.getText()); gXml += "</address2>";
        gXml += "<citystate>"; gXml += addCData(this.txtEmptyCity.getText() + ", " + this.txtEmptyState.getText()); gXml += "</citystate>";
        gXml += "</clientloc>";
        gXml += "<clientcontact>"; //blank
        gXml += "<firstname>";
        gXml += "</firstname>";
        gXml += "<lastname>";
        gXml += "</lastname>";
        gXml += "<phone>";
        gXml += "</phone>";
        gXml += "<phoneext>";
        gXml += "</phoneext>";
        gXml += "<fax>";
        gXml += "</fax>";
        gXml += "<cell>";
        gXml += "</cell>";
        gXml += "<email>";
        gXml += "</email>";
        gXml += "</clientcontact>";
        gXml += "</p3>";
        gXml += "</locations>";
        
        gXml += "<containers>";
        gXml += "<container>";
        gXml += "<containernbr>"; gXml += addCData(this.txtContainerNbr.getText()); gXml += "</containernbr>";
        // cboSize must have a selected item here. For "40/45" quotes, "<Select One>" is sent
        // unless the user picked 40 or 45.
        gXml += "<size>"; gXml += addCData(this.cboSize.getSelectedItem().toString()); gXml += "</size>";
        gXml += "<type>"; gXml += addCData(this.txtType.getText()); gXml += "</type>";
        // A selected index below 0 means the combo is empty (types other than FL), so an empty
        // string is sent instead of calling toString on a null item.
        gXml += "<ingauge>"; gXml += addCData((this.cboGauge.getSelectedIndex() < 0) ? "" : this.cboGauge.getSelectedItem().toString()); gXml += "</ingauge>";
        gXml += "<reeftemp>"; gXml += addCData(this.txtTemp.getText()); gXml += "</reeftemp>";
        // Same guard for cboTemp, which is empty for types other than RF and RH.
        gXml += "<reefunit>"; gXml += addCData((this.cboTemp.getSelectedIndex() < 0) ? "" : this.cboTemp.getSelectedItem().toString()); gXml += "</reefunit>"; 
        gXml += "<weight>"; gXml += addCData(this.txtWeight.getText()); gXml += "</weight>";
        gXml += "<weightunit>"; gXml += addCData(this.cboWeight.getSelectedItem().toString()); gXml += "</weightunit>";
        gXml += "<commodity>"; gXml += addCData(this.txtCommod.getText()); gXml += "</commodity>";
        gXml += "<piececount>";  gXml += "</piececount>"; //blank  
        gXml += "<packagingtype>";  gXml += "</packagingtype>"; //blank
        gXml += "<seal>"; gXml += addCData(this.txtSeal.getText()); gXml += "</seal>";
        gXml += "<pickupnbr>"; gXml += "</pickupnbr>"; //blank
        gXml += "<ramplfd>"; gXml += addCData(this.txtRamp.getText()); gXml += "</ramplfd>";
        gXml += "<pierlfd>"; gXml += addCData(this.txtPier.getText()); gXml += "</pierlfd>";
        // txtHaz holds the map's unsuffixed haz value, so hazyn matches the flag the constructor
        // used to enable the hazard inputs.
        gXml += "<hazyn>"; gXml += addCData(this.txtHaz.getText()); gXml += "</hazyn>";
        gXml += "<hazunnumber>"; gXml += addCData(this.txtUnNum.getText()); gXml += "</hazunnumber>";
        gXml += "<hazclass>"; gXml += addCData(this.txtClass.getText()); gXml += "</hazclass>";
        gXml += "<hazpackaginggroup>"; gXml += addCData(this.txtPackGroup.getText()); gXml += "</hazpackaginggroup>";
        gXml += "<quotenbr>"; gXml += addCData(this.txtQuoteNbr.getText()); gXml += "</quotenbr>";
        // The fees come from the map with the chosen index suffix, so the caller's map must carry
        // fuelFees, hazardousFees, overweightFees, reeferFees and cleanTruckFees for that index. A
        // missing key makes toString throw NullPointerException.
        gXml += "<quotebaserate>"; gXml += addCData(this.data.get("quoteAmt" + this.index).toString()); gXml += "</quotebaserate>";
        gXml += "<quotefuel>"; gXml += addCData(this.data.get("fuelFees" + this.index).toString()); gXml += "</quotefuel>";
        gXml += "<quotehaz>"; gXml += addCData(this.data.get("hazardousFees" + this.index).toString()); gXml += "</quotehaz>";
        gXml += "<quoteow>"; gXml += addCData(this.data.get("overweightFees" + this.index).toString()); gXml += "</quoteow>";
        gXml += "<quotereef>"; gXml += addCData(this.data.get("reeferFees" + this.index).toString()); gXml += "</quotereef>";
        gXml += "<quotecleantruck>"; gXml += addCData(this.data.get("cleanTruckFees" + this.index).toString()); gXml += "</quotecleantruck>";
        // The all-in rate comes from its read-only field, which holds the map's allInRate value
        // for the same index.
        gXml += "<quoteallinrate>"; gXml += addCData(this.txtAllInRate.getText()); gXml += "</quoteallinrate>";
        gXml += "</container>";  
        gXml += "</containers>";
        gXml += "</dispatch>";   
        // Closes the single outer xml element that wraps the whole request.
        gXml += "</xml>"; 

        return gXml;
    }

    /**
     * Wraps a value in a CDATA section so characters such as < and & pass through without
     * escaping.
     */
    private String addCData(String value) {
        // a literal "]]>" in the value would end the section early, so split it across two sections
        String safe = (value == null) ? null : value.replace("]]>", "]]]]><![CDATA[>");
        // Example: "a]]>b" becomes "<![CDATA[a]]]]><![CDATA[>b]]>", which an XML parser reads back
        // as "a]]>b". For a null value the concatenation produces the text "null" inside the
        // section.
        return "<![CDATA["+safe+"]]>";
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="imsService connection">
    
    private static String locGroupMembers(java.lang.String clientkey, java.lang.String username, java.lang.String password, java.lang.String locationGroupName) {
        // Each helper in this region builds a new IMSServiceService, gets a port from it and
        // forwards the credentials and arguments unchanged, returning the reply string as is.
        // Nothing is kept between calls, so every lookup repeats this setup. addGroupMembers calls
        // this one twice with a group name cut from a label.
        IMSServiceService service = new IMSServiceService();
        IMSServicePort port = service.getIMSServicePort();
        return port.locGroupMembers(clientkey, username, password, locationGroupName);
    }

    /**
     * Same pattern, taking both a service-location name and a client-location name as filters.
     */
    private static String loadClientLocations(java.lang.String clientkey, java.lang.String username, java.lang.String password, java.lang.String serviceLocationName, java.lang.String clientLocationName) {
        IMSServiceService service = new IMSServiceService();
        IMSServicePort port = service.getIMSServicePort();
        return port.loadClientLocations(clientkey, username, password, serviceLocationName, clientLocationName);
    }

    /**
     * Same pattern; addShippingLines is its caller and passes the ws credentials.
     */
    private static String loadShippingLines(java.lang.String clientkey, java.lang.String username, java.lang.String password, java.lang.String shippingLine) {
        IMSServiceService service = new IMSServiceService();
        IMSServicePort port = service.getIMSServicePort();
        return port.loadShippingLines(clientkey, username, password, shippingLine);
    }

    /**
     * Sends the full request built by generateDispatchXML. The caller wraps the returned string in
     * an outer xml element before loading it into ws.
     */
    private static String submitDispatchXML(java.lang.String clientkey, java.lang.String username, java.lang.String password, java.lang.String xmlString) {
        IMSServiceService service = new IMSServiceService();
        IMSServicePort port = service.getIMSServicePort();
        return port.submitDispatchXML(clientkey, username, password, xmlString);
    }

    /**
     * Same pattern with no filter argument; addBranches loads its reply into ws.
     */
    private static String loadBranchList(java.lang.String clientkey, java.lang.String username, java.lang.String password) {
        IMSServiceService service = new IMSServiceService();
        IMSServicePort port = service.getIMSServicePort();
        return port.loadBranchList(clientkey, username, password);
    }
    
    // </editor-fold>

    private javax.swing.JButton btnDispatch;
    /**
     * Holds N or Y, sent as inbond.
     */
    private javax.swing.JComboBox cboBond;
    /**
     * Placeholder at index 0 followed by branch names, so index i+1 matches the branchName i key.
     */
    private javax.swing.JComboBox cboBranch;
    /**
     * Placeholder, then TBA; its handler ignores both.
     */
    private javax.swing.JComboBox cboCargoDelivery;
    /**
     * Placeholder, then empty-return group members at suffix index minus one.
     */
    private javax.swing.JComboBox cboEmptyReturn;
    private javax.swing.JComboBox cboGauge;
    /**
     * Placeholder, then port group members at suffix index minus one.
     */
    private javax.swing.JComboBox cboPort;
    /**
     * Placeholder, then shipping line names, which are kept only here and not in data.
     */
    private javax.swing.JComboBox cboShipLine;
    /**
     * Holds "20", or a placeholder with 40 and 45, depending on containerSizeDesc.
     */
    private javax.swing.JComboBox cboSize;
    /**
     * Placeholder with C and F only for RF and RH types; otherwise empty.
     */
    private javax.swing.JComboBox cboTemp;
    /**
     * LBS or KG, sent as weightunit.
     */
    private javax.swing.JComboBox cboWeight;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JLabel lblAddInfo;
    private javax.swing.JLabel lblAstClass;
    private javax.swing.JLabel lblAstGauge;
    private javax.swing.JLabel lblAstPackGroup;
    private javax.swing.JLabel lblAstTemp;
    private javax.swing.JLabel lblAstUnNum;
    private javax.swing.JLabel lblAsterick10;
    private javax.swing.JLabel lblAsterick11;
    private javax.swing.JLabel lblAsterick12;
    private javax.swing.JLabel lblAsterick13;
    private javax.swing.JLabel lblAsterick14;
    private javax.swing.JLabel lblAsterick15;
    private javax.swing.JLabel lblAsterick16;
    private javax.swing.JLabel lblAsterick17;
    private javax.swing.JLabel lblAsterick18;
    private javax.swing.JLabel lblAsterick19;
    private javax.swing.JLabel lblAsterick20;
    private javax.swing.JLabel lblAsterick21;
    private javax.swing.JLabel lblAsterick22;
    private javax.swing.JLabel lblAsterick6;
    private javax.swing.JLabel lblAsterick7;
    private javax.swing.JLabel lblAsterick8;
    private javax.swing.JLabel lblAsterick9;
    /**
     * Its text, "BOL:" or "Booking:", decides which XML element receives txtBOL.
     */
    private javax.swing.JLabel lblBolBook;
    /**
     * Shows the quote's destination name.
     */
    private javax.swing.JLabel lblCargoDelivery;
    private javax.swing.JLabel lblClass;
    private javax.swing.JLabel lblCutOff;
    private javax.swing.JLabel lblCutOffMand;
    /**
     * Shows the quote's empty-return name; its text before the first comma names the empty-return
     * group queried.
     */
    private javax.swing.JLabel lblEmptyReturn;
    private javax.swing.JLabel lblErd;
    private javax.swing.JLabel lblErdMand;
    /**
     * Its text, "ETA:" or "ETD:", decides which XML element receives txtETA.
     */
    private javax.swing.JLabel lblEtaEtd;
    private javax.swing.JLabel lblGauge;
    private javax.swing.JLabel lblInBondMand;
    private javax.swing.JLabel lblOsPort;
    private javax.swing.JLabel lblOsPortMand;
    private javax.swing.JLabel lblPackGroup;
    /**
     * Shows the quote's origin name; its text before the first comma names the port group queried.
     */
    private javax.swing.JLabel lblPort;
    private javax.swing.JLabel lblTemp;
    private javax.swing.JLabel lblUnNum;
    private javax.swing.JPanel tabAddInfo;
    private javax.swing.JPanel tabContainer;
    /**
     * Tabs 0 to 4 in the order added; index 4 is selected after a submission.
     */
    private javax.swing.JTabbedPane tabDispatch;
    private javax.swing.JPanel tabLocation;
    private javax.swing.JPanel tabMsg;
    private javax.swing.JTextField txtAllInRate;
    /**
     * Holds either a BOL or a booking value, depending on lblBolBook.
     */
    private javax.swing.JTextField txtBOL;
    private javax.swing.JTextField txtBaseRate;
    private javax.swing.JTextField txtCargoAddress1;
    private javax.swing.JTextField txtCargoAddress2;
    private javax.swing.JTextField txtCargoCity;
    private javax.swing.JTextField txtCargoState;
    private javax.swing.JTextField txtClass;
    private javax.swing.JTextField txtCommod;
    private javax.swing.JTextField txtContainerNbr;
    private javax.swing.JTextField txtCutOff;
    private javax.swing.JTextField txtERD;
    /**
     * Holds either an ETA or an ETD value, depending on lblEtaEtd.
     */
    private javax.swing.JTextField txtETA;
    private javax.swing.JTextField txtEmptyAddress1;
    private javax.swing.JTextField txtEmptyAddress2;
    private javax.swing.JTextField txtEmptyCity;
    private javax.swing.JTextField txtEmptyState;
    /**
     * Holds the unsuffixed haz flag from the map.
     */
    private javax.swing.JTextField txtHaz;
    /**
     * Receives the submission report and lookup failure text.
     */
    private javax.swing.JTextArea txtMsg;
    private javax.swing.JTextField txtOsPort;
    private javax.swing.JTextField txtPackGroup;
    private javax.swing.JTextField txtPier;
    private javax.swing.JTextField txtPortAddress1;
    private javax.swing.JTextField txtPortAddress2;
    private javax.swing.JTextField txtPortCity;
    private javax.swing.JTextField txtPortState;
    /**
     * Holds quoteNbr for the chosen index and is written to both the header and the container.
     */
    private javax.swing.JTextField txtQuoteNbr;
    private javax.swing.JTextField txtRamp;
    private javax.swing.JTextField txtRefNum;
    private javax.swing.JTextArea txtRemarks;
    private javax.swing.JTextField txtSeal;
    private javax.swing.JTextField txtTemp;
    private javax.swing.JTextField txtType;
    private javax.swing.JTextField txtUnNum;
    private javax.swing.JTextField txtVessel;
    private javax.swing.JTextField txtVoyage;
    private javax.swing.JTextField txtWeight;
    
}
