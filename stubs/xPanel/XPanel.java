package xPanel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Replacement for the xPanel library, written from this program's callers: a panel that draws
 * through an XBild in world coordinates and hands mouse events on to maus.
 */
public abstract class XPanel extends JPanel {

    private final XBild bild;
    private boolean gestartet;


    public XPanel() {
        bild = new XBild(this);
        MouseAdapter adapter = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                mausWeitergeben(evt.getButton() == MouseEvent.BUTTON3 ? 2147483642 : 2147483643, evt);
            }
            @Override
            public void mouseDragged(MouseEvent evt) {
                mausWeitergeben(2147483640, evt);
            }
            @Override
            public void mouseReleased(MouseEvent evt) {
                mausWeitergeben(evt.getButton() == MouseEvent.BUTTON3 ? 2147483644 : 2147483645, evt);
            }
        };
        addMouseListener(adapter);
        addMouseMotionListener(adapter);
    }


    public abstract void start(XBild b);

    public abstract void zeichnen(XBild b);

    public abstract void maus(int taste, double x, double y, MouseEvent evt, XBild b);


    private void mausWeitergeben(int taste, MouseEvent evt) {
        maus(taste, bild.weltX(evt.getX()), bild.weltY(evt.getY()), evt, bild);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        bild.g = (Graphics2D) g;
        // start runs once; the colour it leaves set is the background.
        if (!gestartet) {
            gestartet = true;
            start(bild);
            bild.hintergrund = bild.farbe;
        }
        g.setColor(bild.hintergrund);
        g.fillRect(0, 0, getWidth(), getHeight());
        bild.farbe(Color.black);
        bild.transparent(true);
        bild.stil(1);
        zeichnen(bild);
    }

}
