package cz.draretia.fei.mlada.locator.locator.antenna;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;

/**
 * Horizontal and vertical direction of antenna rotation. The direction is
 * defined by two parameters: horizontal angle and vertical angle.
 *
 * @see {@link Angle}.
 */
public class Direction2D {

    private final Angle horizontalDirection;
    private final Angle verticalDirection;

    public Direction2D(Angle horizontalDirection, Angle verticalDirection) {
        this.horizontalDirection = horizontalDirection;
        this.verticalDirection = verticalDirection;
    }

    /**
     * Horizontal-only direction. Vertical is the Angle.NaN constant, which Beam.rotation
     * recognises by identity to keep the vertical sector as is.
     */
    public Direction2D(Angle direction) {
        this(direction, Angle.NaN);
    }

    public Angle getHorizontalAngle() {
        return horizontalDirection;
    }

    public Angle getVerticalAngle() {
        return verticalDirection;
    }

    public String toString(String format) {
        return super.toString();
    }

    @Override
    public String toString() {
        return "Direction{"
                + " horizontal=" + horizontalDirection
                + " vertical= " + verticalDirection
                + '}';
    }
}
