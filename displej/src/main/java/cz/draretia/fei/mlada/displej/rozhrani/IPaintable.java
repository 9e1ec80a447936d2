/*
 * Objects that draw themselves through a PainterAdapter, in real coordinates, using its settings.
 */
package cz.draretia.fei.mlada.displej.rozhrani;

import cz.draretia.fei.mlada.displej.pomocne.PainterAdapter;

/**
 * Later binding
 */
public interface IPaintable {
    public void paint(PainterAdapter graphics);
}
