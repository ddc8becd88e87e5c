/*
 * Opens the program's window through Main.main and drives it on the Swing event thread. It finds
 * buttons, the text field, the table and the RoutingPanel by walking the component tree, then
 * clicks, types and sends mouse events. Router state is read through reflection on private fields.
 * Each window test runs its steps inside imFenster, and schließen disposes the window that
 * imFenster found. Drawing is checked by painting the panel into an image and counting pixels of
 * one exact colour, and the last three tests call Router directly with no window.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Test;

/**
 * Drives the window that Main.main opens, as a user does, and checks the rules in Router that the
 * program rests on.
 */
public class MainTest {

    /**
     * A test body that may throw checked exceptions, so imFenster can run it inside the Runnable
     * that invokeAndWait takes.
     */
    private interface Ablauf {
        void run() throws Exception;
    }

    /**
     * Set by imFenster to the open Main frame; it stays null in the Router-only tests, so
     * schließen then has nothing to dispose.
     */
    private Main main;


    @After
    public void schließen() throws Exception {
        if (main != null) {
            SwingUtilities.invokeAndWait(main::dispose);
        }
    }

    /**
     * Main.main runs on the test thread, while the frame search and the test steps run together in
     * one invokeAndWait, so no other event is handled between them. Checked exceptions are wrapped
     * in RuntimeException, which invokeAndWait reports as InvocationTargetException, so the test
     * still fails.
     */
    private void imFenster(Ablauf ablauf) throws Exception {
        Main.main(new String[0]);
        SwingUtilities.invokeAndWait(() -> {
            for (Frame f : Frame.getFrames()) {
                // Frames from earlier tests are still listed by Frame.getFrames, but after dispose
                // they are no longer displayable, so only the new window matches.
                if (f instanceof Main && f.isDisplayable()) {
                    main = (Main) f;
                }
            }
            try {
                ablauf.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }




    // Fenster
    private <T extends Component> T finde(Class<T> klasse, String text) {
        // Breadth-first search from the content pane that returns the first match in that order;
        // with text null, that is the first component of the class. A text given for a class that
        // is not a button would throw ClassCastException at the cast.
        List<Component> offen = new ArrayList<>(List.of(main.getContentPane()));
        while (!offen.isEmpty()) {
            Component c = offen.remove(0);
            // The text of a button without its html tags, e.g. "vorherige Tabelle".
            if (klasse.isInstance(c) && (text == null || ((AbstractButton) c).getText().replaceAll("(<[^>]*>)+", " ").trim().equals(text))) {
                return klasse.cast(c);
            }
            if (c instanceof Container) {
                offen.addAll(Arrays.asList(((Container) c).getComponents()));
            }
        }
        // Nothing found throws AssertionError, so a missing control fails the test instead of
        // returning null.
        throw new AssertionError("nicht gefunden: " + text);
    }

    private AbstractButton knopf(String text) {
        return finde(AbstractButton.class, text);
    }

    private void klick(String text) {
        // doClick(0) presses and releases with no visible pause, so the button's action has run by
        // the time this returns.
        knopf(text).doClick(0);
    }

    private void neu(String eingabe) {
        // Takes the first text field in the search order as the input for a new network;
        // postActionEvent fires its action listeners as Enter would.
        JTextField feld = finde(JTextField.class, null);
        feld.setText(eingabe);
        feld.postActionEvent();
    }

    private TableModel tabelle() {
        return finde(JTable.class, null).getModel();
    }

    private Router router(int n) throws Exception {
        // Reads Main's private field router; n is the router index, with 0 for A.
        return ((Router[]) wert(main, Main.class, "router"))[n];
    }

    private static Object wert(Object o, Class<?> klasse, String name) throws Exception {
        // getDeclaredField sees only fields declared in klasse itself, so klasse must be the
        // declaring class, not a subclass.
        Field f = klasse.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @SuppressWarnings("unchecked")
    private static List<String> verbindungen(Router r) throws Exception {
        List<String> zeilen = new ArrayList<>();
        for (Verbindung v : (List<Verbindung>) wert(r, Router.class, "verbindungen")) {
            // Each route becomes its target letter, gateway letter and hop count, with index 0 as
            // A; for example ziel 2, gateway 1 and hops 2 give "C B 2".
            zeilen.add((char) (65+v.ziel) + " " + (char) (65+v.gateway) + " " + v.hops);
        }
        // Sorted so the asserts do not depend on the order of the list.
        zeilen.sort(null);
        return zeilen;
    }




    // Zeichnung
    private BufferedImage zeichnung() {
        RoutingPanel panel = finde(RoutingPanel.class, null);
        // Paints the panel into an image of its current size; the panel must already have a
        // nonzero size, since BufferedImage rejects a zero width or height.
        BufferedImage bild = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        panel.paint(bild.getGraphics());
        return bild;
    }

    private static int pixel(BufferedImage bild, Color farbe) {
        int anzahl = 0;
        for (int x = 0; x < bild.getWidth(); x++) {
            for (int y = 0; y < bild.getHeight(); y++) {
                // Compares exact RGB values, so edges drawn in a blended shade are not counted.
                if (bild.getRGB(x, y) == farbe.getRGB()) {
                    anzahl++;
                }
            }
        }
        return anzahl;
    }

    /**
     * Sends a mouse event to the panel at router r, dx pixels to the right; the area -1.4..1.4
     * is fitted into the middle of the panel.
     */
    private void maus(int id, int taste, int modifier, Router r, int dx) {
        RoutingPanel panel = finde(RoutingPanel.class, null);
        // Uses the same fit as the drawing: 2.8 world units across the smaller side, centred, with
        // y upwards. For example, a 560 by 400 panel gives 400/2.8 ≈ 142.9 pixels per unit, so a
        // router at (0, 1) lands at x 280 and y 200 − 143 = 57.
        double maßstab = Math.min(panel.getWidth(), panel.getHeight())/2.8;
        int x = (int) Math.round(panel.getWidth()/2.0 + r.getX()*maßstab) + dx;
        int y = (int) Math.round(panel.getHeight()/2.0 - r.getY()*maßstab);
        // Pressed and dragged events carry the button's down mask; a release carries none, because
        // the button is already up.
        int maske = taste == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
        if (id == MouseEvent.MOUSE_RELEASED) {
            maske = 0;
        }
        // dispatchEvent hands the event straight to the panel's listeners without going through
        // the system event queue.
        panel.dispatchEvent(new MouseEvent(panel, id, 0, maske | modifier, x, y, 1, false, taste));
    }

    private void rechtsZiehen(Router von, Router nach, int modifier) {
        // Presses at von, then drags and releases at nach with the right button; a modifier such
        // as CTRL_DOWN_MASK goes on all three events.
        maus(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3, modifier, von, 0);
        maus(MouseEvent.MOUSE_DRAGGED, MouseEvent.BUTTON3, modifier, nach, 0);
        maus(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3, modifier, nach, 0);
    }




    // Bedienung
    @Test
    public void startZeigtFensterUndNurDasFeld() throws Exception {
        imFenster(() -> {
            assertEquals("Routing Simulation", main.getTitle());
            // Before any network exists, all of these buttons are expected to be disabled.
            for (String text : new String[] {"neu", "step", "zurück", "reset", "+", "-"}) {
                assertFalse(text, knopf(text).isEnabled());
            }
            assertTrue(knopf("nur A-Z").isEnabled());
            assertTrue(knopf("vorherige Tabelle").isEnabled());
            assertTrue(knopf("nicht rückwärts").isShowing());
            // The checkbox must sit vertically between step and zurück.
            int y = knopf("nicht rückwärts").getY();
            assertTrue(knopf("step").getY() < y && y < knopf("zurück").getY());
            assertEquals(0, tabelle().getRowCount());
            JTextField feld = finde(JTextField.class, null);
            for (String eingabe : new String[] {"5", "x", " "}) {
                feld.setText(eingabe);
                // Sends a key release carrying the first character of the text; neu is expected to
                // be enabled only for "5", not for a letter or a space.
                feld.dispatchEvent(new KeyEvent(feld, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, eingabe.charAt(0)));
                assertEquals(eingabe, eingabe.equals("5"), knopf("neu").isEnabled());
            }
            // A click on the panel before a network exists does nothing.
            RoutingPanel panel = finde(RoutingPanel.class, null);
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON3));
        });
    }

    @Test
    public void neuBautRouterMitTopologie() throws Exception {
        imFenster(() -> {
            // Each case pairs an input with the neighbour column expected for rows A, B, C and so
            // on, joined by spaces; "3" alone expects three empty entries.
            String[][] fälle = {{"5o", "B C D E a"}, {"5o.", "B C D e a"}, {"5o..", "B C d E a"}, {"6q", "B C D E A a"}, {"3", "  "}};
            for (String[] fall : fälle) {
                neu(fall[0]);
                List<String> spalte = new ArrayList<>();
                for (int n = 0; n < tabelle().getRowCount(); n++) {
                    assertEquals(Character.toString((char) (65+n)), tabelle().getValueAt(n, 0));
                    spalte.add((String) tabelle().getValueAt(n, 1));
                }
                assertEquals(fall[0], fall[1], String.join(" ", spalte));
            }
            neu("5o");
            // Router C of "5o" is expected to lie on the unit circle.
            assertEquals(1, Math.hypot(router(2).getX(), router(2).getY()), 1e-9);
            assertEquals(List.of(1, 4), router(0).getNachbarn());
            Object vorher = wert(main, Main.class, "router");
            // These inputs are expected to be refused, so the router array stays the very same
            // object.
            for (String eingabe : new String[] {"", "0", "11", "08", "x"}) {
                neu(eingabe);
                assertSame(eingabe, vorher, wert(main, Main.class, "router"));
            }
        });
    }

    @Test
    public void nachbartabelleBautVerbindungenBeidseitig() throws Exception {
        imFenster(() -> {
            neu("3");
            // Spaces around the entry are dropped, and a lower-case c still links A and C in both
            // directions. After "nur A-Z" the routers drop that lower-case link, while the table
            // text keeps it.
            tabelle().setValueAt(" Bc ", 0, 1);
            assertEquals("Bc", tabelle().getValueAt(0, 1));
            assertEquals(List.of(1, 2), router(0).getNachbarn());
            assertEquals(List.of(0), router(2).getNachbarn());
            klick("nur A-Z");
            assertEquals(List.of(1), router(0).getNachbarn());
            assertEquals(List.of(), router(2).getNachbarn());
            assertEquals("Bc", tabelle().getValueAt(0, 1));
        });
    }

    @Test
    public void zielWirdInAllenTabellenMarkiert() throws Exception {
        imFenster(() -> {
            neu("3o");
            int ohne = pixel(zeichnung(), Router.mittelblau);
            // Marking B as the target in column 2 adds mittelblau pixels. Marking C then clears
            // B's mark, and clearing C brings back the first count.
            tabelle().setValueAt(true, 1, 2);
            assertTrue(pixel(zeichnung(), Router.mittelblau) > ohne);
            tabelle().setValueAt(true, 2, 2);
            assertEquals(false, tabelle().getValueAt(1, 2));
            assertEquals(true, tabelle().getValueAt(2, 2));
            tabelle().setValueAt(false, 2, 2);
            assertEquals(ohne, pixel(zeichnung(), Router.mittelblau));
        });
    }

    @Test
    public void stepLerntVonDenNachbarn() throws Exception {
        imFenster(() -> {
            neu("6o");
            klick("step");
            // With "6o", A's first step learns routes two hops away through B and F; the second
            // step adds D, three hops away through B.
            assertEquals(List.of("C B 2", "E F 2"), verbindungen(router(0)));
            klick("step");
            assertEquals(List.of("C B 2", "D B 3", "E F 2"), verbindungen(router(0)));
            assertTrue(knopf("zurück").isEnabled());
        });
    }

    @Test
    public void nichtRückwärtsBietetKeineRouteÜberDenEmpfänger() throws Exception {
        imFenster(() -> {
            neu("3");
            tabelle().setValueAt("B", 0, 1);
            tabelle().setValueAt("c", 1, 1);
            // With only A–B and the lower-case B–c set, one step gives A a route to C via B.
            klick("step");
            assertEquals(List.of("C B 2"), verbindungen(router(0)));
            // The link B-C fails; A still offers C via B back to B.
            klick("nur A-Z");
            klick("step");
            assertEquals(List.of("C A 3"), verbindungen(router(1)));
            klick("zurück");
            assertTrue(knopf("nicht rückwärts").isSelected());
            // With nicht rückwärts back on, B learns no route to C at all.
            klick("step");
            assertEquals(List.of(), verbindungen(router(1)));
            // "zurück" shows again the flag that was in force.
            knopf("nicht rückwärts").setSelected(false);
            klick("step");
            klick("step");
            klick("zurück");
            assertFalse(knopf("nicht rückwärts").isSelected());
            klick("step");
            klick("zurück");
            assertFalse(knopf("nicht rückwärts").isSelected());
        });
    }

    @Test
    public void zurückNimmtEinenSchrittZurück() throws Exception {
        imFenster(() -> {
            neu("6o");
            klick("step");
            klick("step");
            klick("zurück");
            assertEquals(List.of("C B 2", "E F 2"), verbindungen(router(0)));
            assertTrue(knopf("zurück").isEnabled());
            klick("zurück");
            assertEquals(List.of(), verbindungen(router(0)));
            assertFalse(knopf("zurück").isEnabled());
        });
    }

    @Test
    public void resetLeertTabellenAlsEineStufe() throws Exception {
        imFenster(() -> {
            neu("6o");
            klick("step");
            // Editing the links empties the history, but the tables stay.
            tabelle().setValueAt("B", 0, 1);
            assertFalse(knopf("zurück").isEnabled());
            // reset counts as one step in the history, so zurück brings the earlier tables back.
            klick("reset");
            for (int n = 0; n < 6; n++) {
                assertEquals(List.of(), verbindungen(router(n)));
            }
            assertTrue(knopf("zurück").isEnabled());
            klick("zurück");
            assertEquals(List.of("C B 2", "E F 2"), verbindungen(router(0)));
        });
    }

    @Test
    public void plusUndMinusÄndernDieSchrift() throws Exception {
        imFenster(() -> {
            neu("3o");
            int weiß = pixel(zeichnung(), Color.white);
            // The count of white pixels is expected to rise after + and to fall below the starting
            // count after two presses of -.
            klick("+");
            assertTrue(pixel(zeichnung(), Color.white) > weiß);
            klick("-");
            klick("-");
            assertTrue(pixel(zeichnung(), Color.white) < weiß);
        });
    }

    @Test
    public void vorherigeTabelleWirdDaneben() throws Exception {
        imFenster(() -> {
            neu("3o");
            klick("step");
            // altHintergrund pixels are expected only once the previous table is switched on.
            assertEquals(0, pixel(zeichnung(), Router.altHintergrund));
            klick("vorherige Tabelle");
            assertTrue(pixel(zeichnung(), Router.altHintergrund) > 0);
        });
    }

    @Test
    public void mausVerschiebtRouterUndSetztVerbindungen() throws Exception {
        imFenster(() -> {
            neu("5o");
            // Paints once first, so the drawing's setup has run before any mouse position is
            // converted.
            zeichnung();
            Router a = router(0);
            double x = a.getX();
            maus(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 0, a, 0);
            maus(MouseEvent.MOUSE_DRAGGED, MouseEvent.BUTTON1, 0, a, -30);
            maus(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, 0, a, -30);
            assertTrue(a.getX() < x);
            // A drag straight to the left keeps A's y at 0.
            assertEquals(0, a.getY(), 1e-9);
            zeichnung();

            // A right drag from C to A adds A to C's entry, and the reverse drag removes it again,
            // so a plain right drag toggles the link. With CTRL held, the drag is expected to add
            // c in lower case to A's entry.
            rechtsZiehen(router(2), a, 0);
            assertEquals("DA", tabelle().getValueAt(2, 1));
            assertTrue(a.getNachbarn().contains(2));
            zeichnung();
            rechtsZiehen(a, router(2), 0);
            assertEquals("D", tabelle().getValueAt(2, 1));
            assertFalse(a.getNachbarn().contains(2));
            zeichnung();
            rechtsZiehen(a, router(2), InputEvent.CTRL_DOWN_MASK);
            assertEquals("Bc", tabelle().getValueAt(0, 1));
        });
    }




    // Regeln in Router
    @Test
    public void routenRegeln() throws Exception {
        Router r = new Router(0);
        r.addNachbar(1);
        // Routes to the router itself and to its own neighbour 1 are expected to be ignored. For
        // D, an equal hop count keeps the first gateway B, while a lower count of 3 replaces it
        // with C.
        r.addVerbindung(0, 1, 2);
        r.addVerbindung(1, 1, 2);
        assertEquals(List.of(), verbindungen(r));
        r.addVerbindung(3, 1, 4);
        r.addVerbindung(3, 2, 4);
        assertEquals(List.of("D B 4"), verbindungen(r));
        r.addVerbindung(3, 2, 3);
        assertEquals(List.of("D C 3"), verbindungen(r));
    }

    @Test
    public void nachbarbuchstaben() {
        Router r = new Router(0);
        // Here b and C stand for routers 1 and 2. getNachbarn0List(true) keeps only the upper-case
        // letter, while false keeps every letter including the repeat. removeNachbar0 removes
        // every occurrence, and the dash stays in the string.
        r.setNachbarn0("bC-b");
        assertEquals(List.of(2), r.getNachbarn0List(true));
        assertEquals(List.of(1, 2, 1), r.getNachbarn0List(false));
        r.removeNachbar0(1);
        assertEquals("C-", r.getNachbarn0String());
        r.removeNachbar0(2);
        assertEquals("-", r.getNachbarn0String());
    }

    @Test
    public void popEntferntAusgefalleneGateways() throws Exception {
        Router r = new Router(0);
        assertFalse(r.pop());
        r.addNachbar(1);
        r.addNachbar(2);
        r.addVerbindung(3, 1, 2);
        r.addVerbindung(4, 2, 2);
        r.verbindungenNeu();
        // Once the neighbours shrink to C alone, pop is expected to drop the route via B and keep
        // E via C.
        r.clearNachbarn();
        r.addNachbar(2);
        assertFalse(r.pop());
        assertEquals(List.of("E C 2"), verbindungen(r));
    }

}
