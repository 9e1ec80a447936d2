package cz.draretia.fei.mlada.locator.locator.antenna;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;

public class HorizontalSector extends Sector {

    /**
     * Width must be at most 180°, or IllegalArgumentException. Sector splits it around zero: 60°
     * gives start -30°, end 30°.
     */
    public HorizontalSector(Angle width, Range range) {
        super(kontrolaWidth(width), range);
    }

    /**
     * start must not be greater than end (a zero width is allowed) and both within [-180°, 180°],
     * else IllegalArgumentException.
     */
    public HorizontalSector(Angle start, Angle end, Range range) {
        super(kontrolaAngle(start, end), end, range);
    }

    /**
     * The turned angles pass the same start/end check, so a result outside it throws
     * IllegalArgumentException.
     */
    public HorizontalSector turn(Angle rotation) {
        return new HorizontalSector(getStart().plus(rotation), getEnd().plus(rotation), getRange());
    }

    private static Angle kontrolaAngle(Angle start, Angle end) {
        if (start.lessEqual(end)
                && start.greaterEqual(Angle.fromDegrees(-180.0))
                && end.lessEqual(Angle.fromDegrees(180.0))) {
            return start;
        } else {
            throw new IllegalArgumentException();
        }
    }

    private static Angle kontrolaWidth(Angle width) {
        if (width.lessEqual(Angle.fromDegrees(180.0))) {
            return width;
        } else {
            throw new IllegalArgumentException();
        }
    }
}
