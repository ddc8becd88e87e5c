/*
 * Models one node of a routing graph: a neighbour set typed as a string of letters, a derived
 * neighbour list, a routing table of Verbindung entries, and a stack of earlier tables.
 * verbindungenNeu pushes the current table onto the stack and starts an empty one, which
 * addVerbindung then fills. addVerbindung keeps one entry per target, the one with the fewest
 * hops. pop restores earlier tables and drops entries whose gateway is no longer a neighbour.
 * zeichnen lays out the current table, and optionally the top stacked table, near the router's
 * position, and records both rectangles so that mausAufRouter can hit-test them.
 */
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

import xPanel.XBild;

public class Router {

    /**
     * Marker and name colour for the current table; the alt colours below give the greyed look of
     * the stacked table.
     */
    public final static Color mittelblau = new Color(100,100,255);
    public final static Color altMarkiert = new Color(200,200,255);
    public final static Color altHintergrund = new Color(240,240,240);
    public final static Color altText = new Color(140,140,140);
    public final static Color altRand = new Color(140,140,140);


    public final int nummer;
    public final String name;
    private double x, y;
    /**
     * Corners of the hit areas written by zeichnen, with 1 and 2 for the old table and 3 and 4 for
     * the current one; they stay 0.0 until the first draw.
     */
    private double mausx1, mausx2, mausx3, mausx4, mausy1, mausy2, mausy3, mausy4;
    /**
     * Neighbour letters as typed; an upper or lower case letter stands for the router at index
     * letter minus 'A' or 'a'. The case is kept, so getNachbarn0List(true) can pick out the
     * uppercase ones.
     */
    private String nachbarn0String;
    private ArrayList<Integer> nachbarn;
    private ArrayList<Verbindung> verbindungen;
    /**
     * Set by verbindungenNeu to the table that was just pushed.
     */
    private ArrayList<Verbindung> verbindungenAlt;
    /**
     * Index 0 holds the most recently stored table.
     */
    private ArrayList<ArrayList<Verbindung>> stack;


    public Router(int nummer) {
        this.nummer = nummer;
        nachbarn0String = "";

        // Index 0 gives "A" and 2 gives "C"; indices above 25 fall outside the letters.
        name = Character.toString((char)(65+nummer));

        nachbarn = new ArrayList<Integer>();
        verbindungen = new ArrayList<Verbindung>();

        stack = new ArrayList<ArrayList<Verbindung>>();
    }




    // Nachbarn aus String
    public ArrayList<Integer> getNachbarn0List(boolean nurGroßbuchstaben) {
        // With nurGroßbuchstaben true, only uppercase letters count. Otherwise each letter is
        // uppercased first, so "bD" yields [1, 3] instead of [3]. Other characters are skipped,
        // and duplicates are kept.
        ArrayList<Integer> listNachbarn0 = new ArrayList<Integer>();

        for (int n=0; n<nachbarn0String.length(); n++) {
            char c = nachbarn0String.charAt(n);
            if (!nurGroßbuchstaben) {
                c = Character.toUpperCase(c);
            }
            if ('A'<=c && c<='Z') {
                listNachbarn0.add(c-65);
            }
        }
        return listNachbarn0;
    }

    public String getNachbarn0String() {
        return nachbarn0String;
    }

    public void setNachbarn0(String stringNachbarn) {
        nachbarn0String = stringNachbarn;
    }

    public void addNachbar0Groß(int n) {
        // Appends 'A'+n, so n=2 adds 'C'; there is no duplicate check.
        nachbarn0String += (char)(65+n);
    }

    public void addNachbar0Klein(int n) {
        // Lowercase variant: n=2 adds 'c'.
        nachbarn0String += (char)(97+n);
    }

    public void removeNachbar0(int n) {
        // Compares case-insensitively against 'a'+n, so for n=2 both 'c' and 'C' are removed,
        // every occurrence.
        char c = (char) (97+n);
        int k = 0;
        while (k<nachbarn0String.length()) {
            if (Character.toLowerCase(nachbarn0String.charAt(k)) == c) {
                // k is not advanced after a removal because the next character has shifted into
                // position k.
                nachbarn0String = nachbarn0String.substring(0,k)+nachbarn0String.substring(k+1);
            } else {
                k++;
            }
        }
    }




    // Nachbarn
    public void clearNachbarn() {
        nachbarn.clear();
    }

    public void addNachbar(int n) {
        // Keeps the list free of duplicates.
        if (!nachbarn.contains(n)) {
            nachbarn.add(n);
        }
    }

    public ArrayList<Integer> getNachbarn() {
        // Returns the internal list itself, so changes made by callers affect this router.
        return nachbarn;
    }




    // Verbindungen
    public void verbindungenNeu() {
        // The current table is pushed before it is replaced, so the stack top and verbindungenAlt
        // both refer to the previous table.
        push();
        verbindungenAlt = verbindungen;
        verbindungen = new ArrayList<Verbindung>();
    }

    public void addVerbindung(int ziel, int gateway, int hops) {
        // The router itself and its direct neighbours get no entry; neighbours appear in their own
        // section of the drawing.
        if (ziel != nummer && !nachbarn.contains(ziel)) {
            for (Verbindung v : verbindungen) {
                if (v.ziel == ziel) {
                    // Only a strictly shorter route replaces an existing entry; on equal hops the
                    // first entry stays. The return right after the change ends the loop before
                    // the iterator sees the modified list.
                    if (hops<v.hops) {
                        verbindungen.remove(v);
                        verbindungen.add(new Verbindung(ziel, gateway, hops));
                    }
                    return;
                }
            }
            verbindungen.add(new Verbindung(ziel, gateway, hops));
        }
    }

    public ArrayList<Verbindung> getVerbindungenAlt() {
        return verbindungenAlt;
    }

    public void löscheAusgefalleneVerbindungen() {
        // Entries are collected first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException.
        ArrayList<Verbindung> remove = new ArrayList<Verbindung>();
        for (Verbindung v : verbindungen) {
            if (!nachbarn.contains(v.gateway)) {
                remove.add(v);
            }
        }
        verbindungen.removeAll(remove);
    }


    // Stack
    public void clearStack() {
        stack.clear();
    }

    private void push() {
        // Inserted at index 0, so the newest table sits at the front.
        stack.add(0, verbindungen);
    }

    public boolean pop() {
        if (stack.size() == 0) {
            return false;
        }
        // Restores the most recent stored table and prunes entries whose gateway is no longer a
        // neighbour. The result tells whether more tables remain, so a caller can repeat until it
        // gets false.
        verbindungen = stack.remove(0);
        löscheAusgefalleneVerbindungen();
        return stack.size()>0;
    }




    // Zeichnen
    public void zeichnen(XBild b, double em, double ex, Font fontPlain, Font fontBold, int markiert, boolean alt) {

        // One row per neighbour, one for the separator and one per route, but at least six: 2
        // neighbours and 1 route still give 6 rows.
        int zeilen = Math.max(nachbarn.size()+1+verbindungen.size(), 6);
        // With alt the block starts 9 em left of the router so that both tables fit side by side;
        // otherwise it starts 6.5 em left.
        double x0 = x-(alt ? 9 : 6.5)*em;
        // Centres the block vertically on the router's y, with about one extra row for the name.
        double y0 = y+(zeilen+1.2)/2*ex;

        b.transparent(false);
        b.font(fontBold);
        b.farbe(mittelblau);
        b.text(name, x0, y0);
        b.transparent(true);

        double breite = 11*em;
        double höhe = zeilen*ex;
        // The border rectangle is offset by 1.01 times b.pixelBreite() / b.pixelHöhe(), just over
        // one pixel, behind the table.
        double dx = 1.01*b.pixelBreite();
        double dy = 1.01*b.pixelHöhe();
        b.font(fontPlain);
        // Highlight bars are shifted by a fifth of a row so that they line up with the text.
        double dmy = ex/5;

        if (alt) {
            double xAlt = x0;
            double yAlt = y0-1.2*ex;

            // The stack top is the previous table; its box is at least as tall as the current one.
            if (stack.size()>0) {
                xAlt += 2*dx;
                ArrayList<Verbindung> verbindungenAlt = stack.get(0);
                int zeilenAlt = Math.max(nachbarn.size()+1+verbindungenAlt.size(), zeilen);
                double höheAlt = zeilenAlt*ex;

                b.farbe(altRand);
                b.rechteckVoll(xAlt+dx, yAlt-dy, xAlt+breite+dx, yAlt-höheAlt-dy);
                b.farbe(altHintergrund);
                mausx1 = xAlt;
                mausy2 = yAlt;
                // The assignments inside the call record the box corners for mausAufRouter.
                b.rechteckVoll(xAlt, yAlt, mausx2=xAlt+breite, mausy1=yAlt-höheAlt);
                b.farbe(altText);

                for (int nachbar : nachbarn) {
                    if (nachbar == markiert) {
                        b.farbe(altMarkiert);
                        b.rechteckVoll(xAlt, yAlt-dmy, xAlt+em, yAlt-ex-dmy);
                        b.farbe(Color.white);
                    } else {
                        b.farbe(altText);
                    }
                    b.text(Character.toString((char) (65+nachbar)), xAlt, yAlt);
                    yAlt -= ex;
                }
                // The separator line sits a quarter row below the last neighbour.
                yAlt -= ex/4;
                b.farbe(altText);
                b.linie(xAlt, yAlt, xAlt+7*em, yAlt);
                for (Verbindung v : verbindungenAlt) {
                    String s = (char)(65+v.ziel)+" " +(char)(65+v.gateway)+" "+v.hops;
                    if (v.ziel == markiert) {
                        b.farbe(altMarkiert);
                        // The bar is one em per character, so "B C 2" gets a bar 5 em wide.
                        b.rechteckVoll(xAlt, yAlt-dmy, xAlt+em*s.length(), yAlt-ex-dmy);
                        b.farbe(Color.white);
                    } else {
                        b.farbe(altText);
                    }
                    b.text(s, xAlt, yAlt);
                    yAlt -= ex;
                }
            } else { // leeres Feld
                b.farbe(altRand);
                b.rechteckVoll(xAlt+dx, yAlt-dy, xAlt+breite+dx, yAlt-höhe-dy);
                b.farbe(altHintergrund);
                mausx1 = xAlt;
                mausy2 = yAlt;
                b.rechteckVoll(xAlt, yAlt, mausx2=xAlt+breite, mausy1=yAlt-höhe);
            }
        } else { // vertauschte Außenkanten: kein Mausbereich für die alte Tabelle
            mausx1 = b.randRechts();
            mausx2 = b.randLinks();
            mausy1 = b.randOben();
            mausy2 = b.randUnten();
        }

        // With alt the current table sits 7 em right of x0, beside the old one; otherwise it sits
        // 1.5 em right.
        double xAktuell = x0 + (alt ? 7 : 1.5)*em;
        double yAktuell = alt ? y0 : y0-em;
        b.farbe(altRand);
        b.rechteckVoll(xAktuell+dx, yAktuell-dy, xAktuell+breite+dx, yAktuell-höhe-dy);
        b.farbe(Color.white);
        mausx3 = xAktuell;
        mausy4 = yAktuell;
        b.rechteckVoll(xAktuell, yAktuell, mausx4=xAktuell+breite, mausy3=yAktuell-höhe);
        b.farbe(Color.black);
        // Text is inset by two pixels so that it does not touch the box edge.
        xAktuell += 2*dx;

        for (int nachbar : nachbarn) {
            if (nachbar == markiert) {
                b.farbe(mittelblau);
                b.rechteckVoll(xAktuell, yAktuell-dmy, xAktuell+em, yAktuell-ex-dmy);
                b.farbe(Color.white);
            } else {
                b.farbe(Color.black);
            }
            b.text(Character.toString((char) (65+nachbar)), xAktuell, yAktuell);
            yAktuell -= ex;
        }
        yAktuell -= ex/4;
        b.farbe(Color.black);
        b.linie(xAktuell, yAktuell, xAktuell+7*em, yAktuell);

        for (Verbindung v : verbindungen) {
            String s = (char)(65+v.ziel)+" " +(char)(65+v.gateway)+" "+v.hops;
            if (v.ziel == markiert) {
                b.farbe(mittelblau);
                b.rechteckVoll(xAktuell, yAktuell-dmy, xAktuell+em*s.length(), yAktuell-ex-dmy);
                b.farbe(Color.white);
            } else {
                b.farbe(Color.black);
            }
            b.text(s, xAktuell, yAktuell);
            yAktuell -= ex;
        }
    }

    /**
     * A point counts as a hit if it lies inside either recorded rectangle; mausy1 and mausy3 hold
     * the lower y values.
     */
    public boolean mausAufRouter(double x, double y) {
        return (mausx1<=x && mausy1<=y && mausx2>=x && mausy2>=y)
                || (mausx3<=x && mausy3<=y && mausx4>=x && mausy4>=y);
    }


    // Geometrie
    public void setPosition(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void setPolarkoordinaten(double r, double phi) {
        // Polar position around the origin: r=1 and phi=0 give (1, 0).
        x = Math.cos(phi)*r;
        y = Math.sin(phi)*r;
    }

    public void setPolarkoordinatenDx(double r, double phi, double dx) {
        // Same as setPolarkoordinaten, with the x coordinate shifted left by dx.
        x = Math.cos(phi)*r-dx;
        y = Math.sin(phi)*r;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

}
