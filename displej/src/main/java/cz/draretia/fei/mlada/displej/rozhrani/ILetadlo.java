/*
 * A paintable aircraft with position, ID, identity and altitude, which can be updated from another
 * record.
 */
package cz.draretia.fei.mlada.displej.rozhrani;

public interface ILetadlo extends IPaintable {
    public double getLat();
    public double getLon();
    public int getID();
    public void aktualizace(ILetadlo origin);
    String getIdent();
    int getVyska();
}
