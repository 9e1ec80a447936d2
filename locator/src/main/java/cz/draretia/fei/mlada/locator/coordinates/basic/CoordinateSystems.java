/*
 * Lists the coordinate systems the locator distinguishes: radar-centred, geodesic, geocentric,
 * stereographic and system frames.
 */
package cz.draretia.fei.mlada.locator.coordinates.basic;

/**
 * Enumerace jednotlivých systémů souřadnic
 */

public enum CoordinateSystems {
    RADAR_SLANT,
    RADAR_SPHERICAL,
    GEODESIC,
    GEOCENTRIC,
    SYSTEM_STEREOGRAPHIC,
    RADAR_CARTESIAN,
    SYSTEM_CARTESIAN,
    RADAR_OBSERVATION,
    GEOCENTRIC_RADAR,
    GEOCENTRIC_SYSTEM;
}
