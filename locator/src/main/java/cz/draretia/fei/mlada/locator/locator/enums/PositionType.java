package cz.draretia.fei.mlada.locator.locator.enums;

/**
 * Typ polohy ve vztažném systému, ve kterým je uložena.
 */

public enum PositionType {
    GEODESIC,
    CARTESIAN,
    /**
     * NONE is a third value besides the two systems, so a switch over this type must handle it
     * too.
     */
    NONE;
}
