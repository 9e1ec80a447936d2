/*
 * Immutable 3D point stored in homogeneous form (wx, wy, wz, w); the getters divide by w, so (2,
 * 4, 6, 2) reads as (1, 2, 3). The three-number and array constructors set w to 1, while NaN uses
 * w = 0, so its getters return NaN. equals and hashCode compare the divided values, which makes
 * scaled copies equal.
 */
package cz.draretia.fei.mlada.locator.coordinates.basic;

public class Vector3D {
    
    public static final Vector3D ZERO = new Vector3D(0, 0, 0, 1);
    public static final Vector3D NaN = new Vector3D(Double.NaN, Double.NaN, Double.NaN, 0);
    
    private final double wx, wy, wz, w;
    
    public Vector3D(double wx, double wy, double wz, double w) {
        this.wx = wx;
        this.wy = wy;
        this.wz = wz;
        this.w = w;
    }
    
    public Vector3D(double x, double y, double z) {
        this(x, y, z, 1);
    }
    
    public Vector3D(final Vector3D vector) {
        this(vector.wx, vector.wy, vector.wz, vector.w);
    }
    
    /**
     * Exactly three entries are accepted; any other length throws IllegalArgumentException with no
     * message.
     */
    public Vector3D(final double[] coordinates) {
        if (coordinates.length != 3) {
            throw new IllegalArgumentException();
        }
        this.wx = coordinates[0];
        this.wy = coordinates[1];
        this.wz = coordinates[2];
        this.w = 1;
    }
    
    /**
     * Returns the stored components without dividing by w, so it matches getX/getY/getZ only when
     * w is 1.
     */
    public double[] toArray() {
        return new double[]{wx, wy, wz};
    }
    
    /**
     * With w = 0 a nonzero component gives ±Infinity and a zero component gives NaN.
     */
    public double getX() {
        return wx / w;
    }
    
    public double getY() {
        return wy / w;
    }
    
    public double getZ() {
        return wz / w;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Each coordinate's 64 bits are folded into an int by XORing the high and low halves, then
        // combined with multiplier 41 starting from seed 3.
        hash = 41 * hash + (int) (Double.doubleToLongBits(getX()) ^ (Double.doubleToLongBits(getX()) >>> 32));
        hash = 41 * hash + (int) (Double.doubleToLongBits(getY()) ^ (Double.doubleToLongBits(getY()) >>> 32));
        hash = 41 * hash + (int) (Double.doubleToLongBits(getZ()) ^ (Double.doubleToLongBits(getZ()) >>> 32));
        return hash;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Vector3D other = (Vector3D) obj;
        // Bit-pattern comparison of the points (x, y, z), whatever w scales them by: NaN equals
        // NaN, and 0.0 differs from −0.0. hashCode uses the same three values.
        if (Double.doubleToLongBits(this.getX()) != Double.doubleToLongBits(other.getX())) {
            return false;
        }
        if (Double.doubleToLongBits(this.getY()) != Double.doubleToLongBits(other.getY())) {
            return false;
        }
        if (Double.doubleToLongBits(this.getZ()) != Double.doubleToLongBits(other.getZ())) {
            return false;
        }
        return true;
    }
}
