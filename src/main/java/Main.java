/*
 * Builds and runs a Swing window for stepping a distance-vector style route exchange among at most
 * ten routers. The "neu" input creates a Router array with an optional preset topology, and the
 * table's editable neighbour column re-links it through aktualisiereNachbarn. Each "step" makes
 * every router hand its neighbours and its getVerbindungenAlt entries to each neighbour. Step and
 * reset push the gateway setting onto a Boolean stack, and "zurück" pops it in lockstep with each
 * Router's own pop. RoutingPanel receives the same array and draws it.
 */
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class Main extends JFrame {
    /**
     * Index equals each router's nummer, because the code uses router[nachbar] and r.nummer
     * interchangeably; the table model and routingPanel read whatever array is current.
     */
    private Router[] router;
    /**
     * Undo history of gateway settings, newest at index 0; one entry per step or reset, kept
     * alongside each router's own pop history.
     */
    private ArrayList<Boolean> stack = new ArrayList<>();
    /**
     * Gateway setting used by the most recent step; it is true after a reset or re-link, and it is
     * what the next step or reset pushes.
     */
    private boolean letzteGatewaykontrolle;
    /**
     * Row of the marked router, or -1 when none is marked.
     */
    private int markiert;
    
    /**
     * initComponents must run first because every component field is null until then; all action
     * buttons start disabled until "neu" builds a network.
     */
    public Main() {
        initComponents();
        setExtendedState(MAXIMIZED_BOTH);
        checkBoxGatewaykontrolle.setBackground(this.getBackground());
        nurGroßbuchstaben.setBackground(this.getBackground());
        checkBoxAlt.setBackground(this.getBackground());
        buttonStep.setEnabled(false);
        buttonNeu.setEnabled(false);
        buttonReset.setEnabled(false);
        buttonPlus.setEnabled(false);
        buttonMinus.setEnabled(false);
        buttonZurück.setEnabled(false);
        // An empty array keeps the loops and the table model working before any network exists.
        router = new Router[0];
        routingPanel.setRouter(router);
        // Replaces the placeholder DefaultTableModel from initComponents. The model reads the
        // router field at each call, so a new array from "neu" shows without installing a new
        // model.
        tabelleVerbindungen.setModel(new AbstractTableModel() {
            @Override
            public int getRowCount() {return router.length;}          
            @Override
            public int getColumnCount() {return 3;}    
            @Override
            public Object getValueAt(int row, int col) {
                if (row>=0 && row<router.length) {
                    Router r = router[row];
                    if (col==0)
                        return r.name;
                    if (col==1)
                        return r.getNachbarn0String();
                    // Column 2 is true only on the marked row, so at most one box appears checked.
                    if (col==2) 
                        return markiert==row;
                }
                return null;
            }
            @Override
            public void setValueAt(Object value, int row, int col) {
                if (row>=0 && row<router.length) {
                    Router r = router[row];
                    if (col==1) {
                        // Trimmed text becomes the router's neighbour string. The relinking that
                        // follows clears all undo history.
                        r.setNachbarn0(value.toString().trim());
                        aktualisiereNachbarn();
                    } else
                    if (col==2) {
                        // Checking a row moves the mark there and unchecking clears it. The full
                        // data-changed event repaints the other rows so a previously checked box
                        // clears.
                        if ((Boolean)value)
                            markiert=row;
                        else
                            markiert=-1;
                        routingPanel.setMarkiert(markiert);
                        ((AbstractTableModel)tabelleVerbindungen.getModel()).fireTableDataChanged();
                    }
                }
            }
            @Override
            public Class getColumnClass(int col) {
                // Boolean for column 2 makes JTable render that column as a checkbox.
                return col<2 ? String.class : Boolean.class;
            }
            @Override 
            public boolean isCellEditable(int row, int col) {
                // The name column is read-only; neighbours and mark can be edited.
                return col>0;
            }
        });
        // Removed again because setModel was called after initComponents had already dropped the
        // header.
        tabelleVerbindungen.setTableHeader(null);
        // Syncs the panel with the checkbox's initial state, since the listener fires only on
        // later clicks.
        routingPanel.setAlt(checkBoxAlt.isSelected());
    }
    
    /**
     * Rebuilds every link from the routers' neighbour strings and then discards all simulation
     * state and undo history, because earlier results no longer fit the new topology.
     */
    public void aktualisiereNachbarn() {
        // All links are cleared first because the loop below adds them to both ends; stale links
        // would otherwise survive.
        for (Router r : router)
            r.clearNachbarn();
        for (Router r : router) {
            // The "nur A-Z" checkbox state is handed to getNachbarn0List, so toggling it changes
            // which entries become links.
            for (int nachbar : r.getNachbarn0List(nurGroßbuchstaben.isSelected())) {
                // References past the last router and self-references are skipped. With N=3, an
                // entry of 5 is ignored, while 2 on router 0 links 0 and 2 both ways.
                if (nachbar<router.length && nachbar!=r.nummer) {
                    r.addNachbar(nachbar);
                    router[nachbar].addNachbar(r.nummer);
                }
            }
        }
        for (Router r : router) {
            r.clearStack();
            r.löscheAusgefalleneVerbindungen();
        }
        stack.clear();
        // A fresh network starts like a reset: the next step pushes true.
        letzteGatewaykontrolle = true;
        buttonZurück.setEnabled(false);
        routingPanel.setRouter(router);
        ((AbstractTableModel)tabelleVerbindungen.getModel()).fireTableDataChanged();
    }
    
    /**
     * GUI builder layout: a fixed 68-pixel control column on the left and routingPanel filling the
     * remaining width and height.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonNeu = new JButton();
        buttonStep = new JButton();
        feldAnzahl = new JTextField();
        buttonReset = new JButton();
        buttonZurück = new JButton();
        checkBoxGatewaykontrolle = new JCheckBox();
        nurGroßbuchstaben = new JCheckBox();
        buttonPlus = new JButton();
        buttonMinus = new JButton();
        jScrollPane1 = new JScrollPane();
        tabelleVerbindungen = new JTable();
        checkBoxAlt = new JCheckBox();
        // The panel gets a reference to this frame.
        routingPanel = new RoutingPanel(this);

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Routing Simulation");

        buttonNeu.setText("neu");
        buttonNeu.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonNeuActionPerformed(evt);
            }
        });

        buttonStep.setText("step");
        buttonStep.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonStepActionPerformed(evt);
            }
        });

        feldAnzahl.setFont(new Font("Monospaced", Font.PLAIN, 14));
        feldAnzahl.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                feldAnzahlActionPerformed(evt);
            }
        });
        feldAnzahl.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                feldAnzahlKeyReleased(evt);
            }
        });

        buttonReset.setText("reset");
        buttonReset.setMargin(new Insets(0, 0, 0, 0));
        buttonReset.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonResetActionPerformed(evt);
            }
        });

        buttonZurück.setText("zurück");
        buttonZurück.setMargin(new Insets(0, 0, 0, 0));
        buttonZurück.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonZurückActionPerformed(evt);
            }
        });

        checkBoxGatewaykontrolle.setFont(new Font("Tahoma", Font.PLAIN, 8));
        // HTML lets the short checkbox label wrap onto two lines.
        checkBoxGatewaykontrolle.setText("<html><p>nicht</p><p>rückwärts</p></html>");
        checkBoxGatewaykontrolle.setMargin(new Insets(2, 2, 0, 2));

        nurGroßbuchstaben.setFont(new Font("Tahoma", Font.PLAIN, 8));
        nurGroßbuchstaben.setText("nur A-Z");
        nurGroßbuchstaben.setMargin(new Insets(2, 2, 2, 0));
        nurGroßbuchstaben.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                nurGroßbuchstabenActionPerformed(evt);
            }
        });

        buttonPlus.setText("+");
        buttonPlus.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonPlusActionPerformed(evt);
            }
        });

        buttonMinus.setText("-");
        buttonMinus.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonMinusActionPerformed(evt);
            }
        });

        tabelleVerbindungen.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tabelleVerbindungen.setTableHeader(null);
        jScrollPane1.setViewportView(tabelleVerbindungen);

        checkBoxAlt.setFont(new Font("Tahoma", Font.PLAIN, 8));
        checkBoxAlt.setText("<html><p>vorherige</p><p>Tabelle</p></html>");
        checkBoxAlt.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkBoxAltActionPerformed(evt);
            }
        });

        GroupLayout routingPanelLayout = new GroupLayout(routingPanel);
        routingPanel.setLayout(routingPanelLayout);
        routingPanelLayout.setHorizontalGroup(
            routingPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 558, Short.MAX_VALUE)
        );
        routingPanelLayout.setVerticalGroup(
            routingPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                    .addComponent(jScrollPane1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
                                    .addComponent(feldAnzahl, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
                                    .addComponent(buttonNeu, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
                                )
                                .addComponent(buttonStep, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addComponent(nurGroßbuchstaben)
                            )
                            .addComponent(buttonPlus, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                            .addComponent(buttonMinus, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(checkBoxGatewaykontrolle)
                            )
                        )
                        .addComponent(checkBoxAlt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(buttonZurück, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .addComponent(buttonReset, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                    )
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(routingPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(feldAnzahl, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(buttonNeu, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(nurGroßbuchstaben)
                    .addGap(22, 22, 22)
                    .addComponent(buttonStep, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(checkBoxGatewaykontrolle)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(buttonZurück, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(buttonReset, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addGap(24, 24, 24)
                    .addComponent(buttonPlus, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(buttonMinus, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(checkBoxAlt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(167, Short.MAX_VALUE)
                )
                .addComponent(routingPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Packs to preferred sizes; the constructor then maximizes the window.
        pack();
    }//GEN-END:initComponents

    private void feldAnzahlActionPerformed(ActionEvent evt) {//GEN-FIRST:event_feldAnzahlActionPerformed
        // Pressing Enter in the field acts like the "neu" button; the event is not used, so null
        // is passed.
        buttonNeuActionPerformed(null);
    }//GEN-LAST:event_feldAnzahlActionPerformed

    /**
     * Reads the leading digits as the router count N, which must be 1 to 10, and treats the rest
     * of the text as an optional topology code. Input such as "12" or "0" is ignored without any
     * change.
     */
    private void buttonNeuActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonNeuActionPerformed
        try {
            String text = feldAnzahl.getText().trim();
            // Selects the whole field so the next typing replaces the old entry.
            feldAnzahl.setSelectionStart(0);
            feldAnzahl.setSelectionEnd(feldAnzahl.getText().length());
            if (text.length()>0 && Character.isDigit(text.charAt(0))) {
                int idx=1;
                while (idx<text.length() && Character.isDigit(text.charAt(idx)))
                    idx++;
                // Integer.decode treats a leading 0 as octal, so "010" gives 8, and "09" throws
                // NumberFormatException, which the catch below swallows.
                int N=Integer.decode(text.substring(0, idx));
                if (N>=1 && N<=10) {
                    router = new Router[N];
                    for (int n=0; n<N; n++) {
                        router[n] = new Router(n);
                        // Routers sit evenly on a unit circle; with N=4 the angles are 0, π/2, π
                        // and 3π/2.
                        router[n].setPolarkoordinaten(1, 2*Math.PI*n/N);
                    }
                    text=text.substring(idx);
                    if (text.length()>0) {
                        // "o" builds a ring: 0→1→…→N-1 via addNachbar0Groß, closed by N-1→0 via
                        // addNachbar0Klein. For N=3 that is 0→1, 1→2 (Groß) and 2→0 (Klein).
                        if (text.equalsIgnoreCase("o") && N>=2) {
                            for (int n=0; n<N-1; n++)
                                router[n].addNachbar0Groß(n+1);
                            router[N-1].addNachbar0Klein(0);
                        } else
                        if (text.equalsIgnoreCase("o.") && N>=3) {
                            for (int n=0; n<N-2; n++)
                                router[n].addNachbar0Groß(n+1);
                            router[N-2].addNachbar0Klein(N-1);
                            router[N-1].addNachbar0Klein(0);
                        } else
                        if (text.equalsIgnoreCase("o..") && N>=3) {
                            for (int n=0; n<N-3; n++)
                                router[n].addNachbar0Groß(n+1);
                            router[N-3].addNachbar0Klein(N-2);
                            router[N-2].addNachbar0Groß(N-1);
                            router[N-1].addNachbar0Klein(0);
                        } else
                        if (text.equalsIgnoreCase("q") && N>=4) {
                            for (int n=0; n<N-2; n++) {
                                router[n].addNachbar0Groß(n+1);
                                router[n].setPolarkoordinatenDx(0.8, Math.PI*(2.0*n/(N-1)), 0.3);
                            }
                            router[N-2].addNachbar0Groß(0);
                            router[N-2].setPolarkoordinatenDx(0.8, Math.PI*(2.0*(N-2)/(N-1)), 0.3);
                            router[N-1].addNachbar0Klein(0);
                            router[N-1].setPosition(1.1, 0);
                        }
                    }
                    feldAnzahl.requestFocus();
                    buttonStep.setEnabled(true);
                    buttonReset.setEnabled(true);
                    buttonPlus.setEnabled(true);
                    buttonMinus.setEnabled(true);
                    buttonZurück.setEnabled(false);
                    markiert=-1;
                    routingPanel.setMarkiert(markiert);
                    // Turns the neighbour strings set above into links and resets the table and
                    // panel.
                    aktualisiereNachbarn();
                }
            }
        } catch (NumberFormatException e) {
            // invalid number: input is ignored
        }
    }//GEN-LAST:event_buttonNeuActionPerformed

    /**
     * One exchange round. For each router r and each neighbour n, n gets an entry through r with 2
     * hops for every neighbour of r, and an entry hops+1 for every one of r's getVerbindungenAlt
     * entries. In a chain 0-1-2, router 0 gets an entry to 2 through 1 with 2 hops.
     */
    private void buttonStepActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonStepActionPerformed
        boolean gatewaykontrolle=checkBoxGatewaykontrolle.isSelected();
        // All routers run verbindungenNeu before any addVerbindung, so a round never mixes in
        // entries added during the same round.
        for (Router r : router)
            r.verbindungenNeu();
        for (Router r : router)
            for (int n : r.getNachbarn()) {
                for (int nn : r.getNachbarn())
                    router[n].addVerbindung(nn, r.nummer, 2);
                for (Verbindung v : r.getVerbindungenAlt())
                    if ( !gatewaykontrolle || v.gateway!=n ) 
                        router[n].addVerbindung(v.ziel, r.nummer, v.hops+1);
            }
        // Saves the setting of the previous step so "zurück" can put the checkbox back to it.
        stack.add(0, letzteGatewaykontrolle);
        letzteGatewaykontrolle = gatewaykontrolle;
        buttonZurück.setEnabled(true);
        routingPanel.repaint();
    }//GEN-LAST:event_buttonStepActionPerformed

    /**
     * Enables "neu" only while the trimmed text starts with a digit.
     */
    private void feldAnzahlKeyReleased(KeyEvent evt) {//GEN-FIRST:event_feldAnzahlKeyReleased
        try {
            buttonNeu.setEnabled(Character.isDigit(feldAnzahl.getText().trim().charAt(0)));
        } catch (NumberFormatException | StringIndexOutOfBoundsException ex) {
            buttonNeu.setEnabled(false);
        }
    }//GEN-LAST:event_feldAnzahlKeyReleased

    /**
     * Restarts the exchange for every router but keeps the topology, and the reset can itself be
     * undone.
     */
    private void buttonResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonResetActionPerformed
        for (Router r : router) {
            r.verbindungenNeu();
            r.löscheAusgefalleneVerbindungen();
        }
        // Reset pushes like a step, so one "zurück" reverses it.
        stack.add(0, letzteGatewaykontrolle);
        letzteGatewaykontrolle = true;
        buttonZurück.setEnabled(true);
        routingPanel.repaint();
    }//GEN-LAST:event_buttonResetActionPerformed

    /**
     * Undoes one step or reset. The checkbox gets back the setting used for the state being
     * returned to, and each router pops its own history.
     */
    private void buttonZurückActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonZurückActionPerformed
        boolean nichtleer = stack.size()>0;
        if (nichtleer) {
            checkBoxGatewaykontrolle.setSelected(stack.remove(0));
            if (stack.size()>0) 
                letzteGatewaykontrolle = checkBoxGatewaykontrolle.isSelected();
            else
                letzteGatewaykontrolle = true;
        }
        // Routers pop even when the Boolean stack was empty. The button stays enabled only if the
        // stack had an entry and every pop returned true.
        for (Router r : router)
            nichtleer &= r.pop();
        buttonZurück.setEnabled(nichtleer);
        routingPanel.repaint();
    }//GEN-LAST:event_buttonZurückActionPerformed

    /**
     * Changing the filter rebuilds the links and drops all simulation state.
     */
    private void nurGroßbuchstabenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_nurGroßbuchstabenActionPerformed
        aktualisiereNachbarn();
    }//GEN-LAST:event_nurGroßbuchstabenActionPerformed

    /**
     * Forwards to routingPanel.größer and is enabled only once a network exists.
     */
    private void buttonPlusActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonPlusActionPerformed
        routingPanel.größer();
    }//GEN-LAST:event_buttonPlusActionPerformed

    /**
     * Forwards to routingPanel.kleiner, like the plus button.
     */
    private void buttonMinusActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonMinusActionPerformed
        routingPanel.kleiner();
    }//GEN-LAST:event_buttonMinusActionPerformed

    /**
     * Hands the "vorherige Tabelle" checkbox state to the panel.
     */
    private void checkBoxAltActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkBoxAltActionPerformed
        routingPanel.setAlt(checkBoxAlt.isSelected());  
    }//GEN-LAST:event_checkBoxAltActionPerformed

    /**
     * Uses the Nimbus look and feel when it is installed; otherwise the default stays, and a
     * failure to set it is only logged.
     */
    public static void main(String[] args) {
        try {
            for (LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The frame is built and shown on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new Main().setVisible(true);
            }
        });
    }
    /**
     * Components created in initComponents, so they are null until it runs.
     */
    private JButton buttonMinus;
    private JButton buttonNeu;
    private JButton buttonPlus;
    private JButton buttonReset;
    private JButton buttonStep;
    private JButton buttonZurück;
    private JCheckBox checkBoxAlt;
    private JCheckBox checkBoxGatewaykontrolle;
    private JTextField feldAnzahl;
    private JScrollPane jScrollPane1;
    private JCheckBox nurGroßbuchstaben;
    private RoutingPanel routingPanel;
    private JTable tabelleVerbindungen;

}
