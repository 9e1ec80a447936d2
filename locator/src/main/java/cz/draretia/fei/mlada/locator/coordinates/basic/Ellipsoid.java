/*
 * Holds reference ellipsoids by semi-major axis and derived semi-minor axis, both in metres.
 */
package cz.draretia.fei.mlada.locator.coordinates.basic;

/**
 * Reference ellipsoids given by semi-major axis (m) and flattening.
 */
public enum Ellipsoid {

    WGS84(6378137.0, 1 / 298.257223563);

    private final double semiMajorAxis;
    private final double semiMinorAxis;

    Ellipsoid(double semiMajorAxis, double flattening) {
        this.semiMajorAxis = semiMajorAxis;
        // b = a(1 − f); for WGS84 this gives about 6356752.3 m.
        this.semiMinorAxis = semiMajorAxis * (1 - flattening);
    }

    public double getSemiMajorAxis() {
        return semiMajorAxis;
    }

    public double getSemiMinorAxis() {
        return semiMinorAxis;
    }
}
