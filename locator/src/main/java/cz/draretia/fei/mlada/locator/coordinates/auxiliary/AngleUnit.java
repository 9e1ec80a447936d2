/*
 * Lists the units, degrees or radians, used when converting or formatting angle values.
 */
package cz.draretia.fei.mlada.locator.coordinates.auxiliary;

public enum AngleUnit {
    DEG, RADIAN
}
