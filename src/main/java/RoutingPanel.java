/*
 * Swing panel that draws all routers and their links and turns mouse input into edits. Dragging on
 * a router's tables moves that router, and dragging from one router to another toggles a neighbour
 * letter in the neighbour string, after which main.aktualisiereNachbarn is called. setRouter,
 * setMarkiert and setAlt store display state and repaint. zeichnen measures em and ex from the
 * current font, draws the link lines, then draws each router's tables.
 */
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;

import xPanel.XBild;
import xPanel.XPanel;

public class RoutingPanel extends XPanel {


    private final Main main;
    private Router mausRouter;
    /**
     * The router that a link drag started from; while it is set, zeichnen draws a line from it to
     * the pointer.
     */
    private Router mausVerbindung;
    /**
     * Holding Control at the start of the drag makes the new neighbour letter lowercase.
     */
    private boolean mausKleinbuchstaben;
    private double mausx, mausy;

    private Router[] router;
    private int markiert;
    private double fontsize;
    private boolean alt;



    public RoutingPanel(Main main) {
        this.main = main;
        initComponents();

        fontsize = 16;
    }




    // Router
    public void setRouter(Router[] router) {
        this.router = router;
        repaint();
    }

    public void setMarkiert(int markiert) {
        this.markiert = markiert;
        repaint();
    }

    public void setAlt(boolean alt) {
        this.alt = alt;
        repaint();
    }

    public void größer() {
        // Grows by 20 percent per step while below 40, so 38 can still grow to 45.6.
        if (fontsize < 40) {
            fontsize *= 1.2;
            repaint();
        }
    }

    public void kleiner() {
        // Shrinks by the same factor while at least 10, so 10 becomes about 8.33.
        if (fontsize >= 10) {
            fontsize /= 1.2;
            repaint();
        }
    }


    @Override
    public void start(XBild b) {
        b.bereich(-1.4,-1.4,1.4,1.4);
        b.farbe(250,250,250);

        // Drag state is cleared whenever drawing starts over.
        mausVerbindung = null;
        mausRouter = null;
    }


    @Override
    public void zeichnen(XBild b) {
        Font fontBold = new Font(Font.MONOSPACED, Font.BOLD, (int) fontsize);
        Font fontPlain = new Font(Font.MONOSPACED, Font.PLAIN, (int) fontsize);
        b.font(fontPlain);
        // em and ex are read from b.rechteck right after a single "m" is drawn, which gives
        // character size in world units.
        b.text("m", b.randLinks(), b.randUnten());
        double em = Math.abs(b.rechteck.x1 - b.rechteck.x2);
        double ex = Math.abs(b.rechteck.y1 - b.rechteck.y2);

        if (router!=null) {

            // Verbindungen
            b.stil(3);
            for (Router r : router) {
                b.text(r.name , r.getX(), r.getY());
                for (int n : r.getNachbarn()) {
                    // Each link is drawn once, from the lower index; n>r.nummer skips the reverse
                    // direction.
                    if (n>r.nummer) {
                        b.linie(r.getX(), r.getY(), router[n].getX(), router[n].getY());
                    }
                }
            }

            if (mausVerbindung!=null) {
                b.linie(mausVerbindung.getX(), mausVerbindung.getY(), mausx, mausy);
            }


            // Router
            b.stil(1);
            for (Router r : router) {
                r.zeichnen(b, em, ex, fontPlain, fontBold, markiert, alt);
            }

        }
    }

    @Override
    public void maus(int taste, double x, double y, MouseEvent evt, XBild b) {

        if (taste == 2147483643) { // Router zum Verschieben greifen
            mausVerbindung = null;
            mausRouter = null;

            // The first router hit is taken and the search stops.
            for (Router r : router) {
                if (r.mausAufRouter(x,y)) {
                    mausRouter = r;
                    mausx = x;
                    mausy = y;
                    return;
                }
            }

        } else if (taste == 2147483642) { // Verbindung von einem Router aus beginnen
            mausVerbindung = null;
            mausRouter = null;

            // There is no early exit here, so the last router hit wins.
            for (Router r : router) {
                if (r.mausAufRouter(x,y)) {
                    mausVerbindung = r;
                    mausx = x;
                    mausy = y;
                    mausKleinbuchstaben = evt.isControlDown();
                }
            }

        } else if (taste == 2147483640) { // Ziehen
            if (mausRouter!=null) {
                // Moves the router by the pointer's movement since the last event.
                mausRouter.setPosition(mausRouter.getX()+x-mausx, mausRouter.getY()+y-mausy);
            }
            mausx = x;
            mausy = y;
            repaint();

        } else if (taste == 2147483645) { // Loslassen nach Verschieben
            mausVerbindung = null;
            mausRouter = null;

        } else if (taste == 2147483644) { // Verbindung setzen oder entfernen
            if (mausVerbindung!=null) {
                for (Router r : router) {
                    if (r.mausAufRouter(x,y)) {
                        // If either side lists the other, in either case, the pair counts as
                        // linked and the letter is removed from both. Otherwise a letter is added
                        // to the start router only.
                        if (r.getNachbarn0List(false).contains(mausVerbindung.nummer) || mausVerbindung.getNachbarn0List(false).contains(r.nummer)) {
                            r.removeNachbar0(mausVerbindung.nummer);
                            mausVerbindung.removeNachbar0(r.nummer);
                            main.aktualisiereNachbarn();
                        } else {
                            if (mausKleinbuchstaben) {
                                mausVerbindung.addNachbar0Klein(r.nummer);
                            } else {
                                mausVerbindung.addNachbar0Groß(r.nummer);
                            }
                            main.aktualisiereNachbarn();
                        }
                    }
                }
            }

            mausVerbindung = null;
            mausRouter = null;
        }
    }


    private void initComponents() {

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
    }

}
