/*
 * Representation tag that every shown Coordinates subclass passes to its superclass constructor.
 */
package cz.draretia.fei.mlada.locator.coordinates.basic;

/**
 *
 * Description: Enumerace typu Soursonice
 *
 */
                
public enum CoordinateType {
    CARTESIAN,
    GEOCENTRIC,
    GEODESIC,
    SLANT,
    SPHERICAL,
    STEREOGERAPHIC
}
