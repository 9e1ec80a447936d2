package cz.draretia.fei.mlada.displej.convertor;

/**
 * Trida LocalCoord uchovava souradnice v lokalnim systemu ENU (v metrech).
 */
public class LocalCoord {

    private final double x;
    private final double y;
    private final double z;

    public LocalCoord(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
