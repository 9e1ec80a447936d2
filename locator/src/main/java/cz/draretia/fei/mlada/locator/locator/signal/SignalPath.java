package cz.draretia.fei.mlada.locator.locator.signal;

/**
 * Signální dráha.
 *
 */
public class SignalPath {

    /**
     * Paths closer than 1e-9, in the same unit as the path, count as equal in equals.
     */
    public static final double PRECISION = 1e-9;
    /**
     * Shared constants. The path field is final, so these instances cannot change.
     */
    public static final SignalPath ZERO = new SignalPath(0.0);
    public static final SignalPath NaN = new SignalPath(Double.NaN);

    @Override
    public int hashCode() {
        // Paths within PRECISION are equal, so the hash cannot depend on the path.
        return 5;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SignalPath other = (SignalPath) obj;
        // A NaN path equals no other path.
        if (!(Math.abs(this.path - other.path) <= PRECISION)) {
            return false;
        }
        return true;
    }

    private final double path;

    public SignalPath(double path) {
        this.path = path;
    }

    public double getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "SignalPath{" + path + '}';
    }

}
