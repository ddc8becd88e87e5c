/*
 * Maps world coordinates to panel pixels with one scale for both axes, the largest that still fits
 * the area given to bereich, centred on the panel with y upwards; weltX and weltY invert this for
 * mouse positions. text records the world box of each string in rechteck, filling it with
 * hintergrund first when transparent is off.
 */
package xPanel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * Replacement for the xPanel library, written from this program's callers: draws with Java2D in
 * world coordinates (y upwards) that bereich fits into the panel, one scale for both axes.
 */
public class XBild {

    /**
     * A box in world coordinates: x1, y1 the top-left corner, x2, y2 the bottom-right one.
     */
    public static class Rechteck {
        public double x1, y1, x2, y2;
    }


    /**
     * The box of the last text drawn.
     */
    public final Rechteck rechteck = new Rechteck();

    private final JComponent panel;
    Graphics2D g;
    Color farbe = Color.black;
    Color hintergrund;
    private double bereichX1, bereichY1, bereichX2, bereichY2;
    private boolean transparent = true;


    XBild(JComponent panel) {
        this.panel = panel;
    }




    // Koordinaten
    public void bereich(double x1, double y1, double x2, double y2) {
        bereichX1 = x1;
        bereichY1 = y1;
        bereichX2 = x2;
        bereichY2 = y2;
    }

    private double maßstab() {
        // Pixels per world unit: the smaller of both axes, so the whole area stays visible.
        return Math.min(panel.getWidth()/Math.abs(bereichX2-bereichX1), panel.getHeight()/Math.abs(bereichY2-bereichY1));
    }

    private double pixelX(double x) {
        return panel.getWidth()/2.0 + (x-(bereichX1+bereichX2)/2)*maßstab();
    }

    private double pixelY(double y) {
        return panel.getHeight()/2.0 - (y-(bereichY1+bereichY2)/2)*maßstab();
    }

    double weltX(int px) {
        return (bereichX1+bereichX2)/2 + (px-panel.getWidth()/2.0)/maßstab();
    }

    double weltY(int py) {
        return (bereichY1+bereichY2)/2 - (py-panel.getHeight()/2.0)/maßstab();
    }

    public double randLinks() {
        return weltX(0);
    }

    public double randRechts() {
        return weltX(panel.getWidth());
    }

    public double randOben() {
        return weltY(0);
    }

    public double randUnten() {
        return weltY(panel.getHeight());
    }

    public double pixelBreite() {
        return 1/maßstab();
    }

    public double pixelHöhe() {
        return 1/maßstab();
    }




    // Stil
    public void farbe(Color farbe) {
        this.farbe = farbe;
        g.setColor(farbe);
    }

    public void farbe(int rot, int grün, int blau) {
        farbe(new Color(rot, grün, blau));
    }

    public void font(Font font) {
        g.setFont(font);
    }

    public void stil(int breite) {
        g.setStroke(new BasicStroke(breite));
    }

    public void transparent(boolean transparent) {
        this.transparent = transparent;
    }




    // Zeichnen
    public void linie(double x1, double y1, double x2, double y2) {
        g.draw(new Line2D.Double(pixelX(x1), pixelY(y1), pixelX(x2), pixelY(y2)));
    }

    public void rechteckVoll(double x1, double y1, double x2, double y2) {
        double px1 = pixelX(x1), py1 = pixelY(y1), px2 = pixelX(x2), py2 = pixelY(y2);
        g.fill(new Rectangle2D.Double(Math.min(px1, px2), Math.min(py1, py2), Math.abs(px2-px1), Math.abs(py2-py1)));
    }

    public void text(String s, double x, double y) {
        FontMetrics fm = g.getFontMetrics();
        rechteck.x1 = x;
        rechteck.y1 = y;
        rechteck.x2 = x + fm.stringWidth(s)/maßstab();
        rechteck.y2 = y - fm.getHeight()/maßstab();
        if (!transparent) {
            g.setColor(hintergrund);
            rechteckVoll(rechteck.x1, rechteck.y1, rechteck.x2, rechteck.y2);
            g.setColor(farbe);
        }
        g.drawString(s, (float) pixelX(x), (float) pixelY(y)+fm.getAscent());
    }

}
