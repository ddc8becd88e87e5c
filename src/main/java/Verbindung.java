/**
 * One routing table row: target index, neighbour to send through, hop count.
 */
public class Verbindung {

    public int ziel;
    public int gateway;
    public int hops;


    public Verbindung(int ziel, int gateway, int hops) {
        this.ziel = ziel;
        this.gateway = gateway;
        this.hops = hops;
    }

}
