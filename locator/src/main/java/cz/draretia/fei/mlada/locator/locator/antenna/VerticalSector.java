/*
 * Vertical sector whose constructors reject bad angles with IllegalArgumentException before Sector
 * is built.
 */
package cz.draretia.fei.mlada.locator.locator.antenna;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;

public class VerticalSector extends Sector {

    /**
     * Only the 180° width limit is checked here; 180° gives edges at -90° and 90°.
     */
    public VerticalSector(Angle width, Range range) {
        super(kontrolaWidth(width), range);
    }

    /**
     * start must not be greater than end (a zero width is allowed) and both within [-90°, 90°],
     * else IllegalArgumentException.
     */
    public VerticalSector(Angle start, Angle end, Range range) {
        super(kontrolaAngle(start, end), end, range);
    }

    /**
     * Both edges shift by rotation and are rechecked: turning -30°..30° by 70° gives 40°..100°,
     * which throws.
     */
    public VerticalSector turn(Angle rotation) {
        return new VerticalSector(getStart().plus(rotation), getEnd().plus(rotation), getRange());
    }

    private static Angle kontrolaWidth(Angle width) {
        if (width.lessEqual(Angle.fromDegrees(180.0))) {
            return width;
        } else {
            throw new IllegalArgumentException();
        }
    }

    private static Angle kontrolaAngle(Angle start, Angle end) {
        if (start.lessEqual(end)
                && start.greaterEqual(Angle.fromDegrees(-90.0))
                && end.lessEqual(Angle.fromDegrees(90.0))) {
            return start;
        } else {
            throw new IllegalArgumentException();
        }
    }
}
