package cz.draretia.fei.mlada.locator.coordinates.auxiliary;

import java.util.Objects;

/**
 * Class Angle - storage all angles in radians (floating point angle). Abstraction over double primitive.
 *
 * Angle is compare with precision 1.0e-12.
 */
public class Angle extends Number implements Comparable<Angle> {

	/**
	 * Constants go through the normalizing constructor. PI and -PI lie inside [-PI; PI] and stay
	 * unchanged.
	 */
	public static final Angle ZERO = new Angle(0.0);
	public static final Angle NaN = new Angle(Double.NaN);
	public static final Angle POS90 = new Angle(Math.PI/2);
	public static final Angle NEG90 = new Angle(-Math.PI/2);
	public static final Angle POS180 = new Angle(Math.PI);
	public static final Angle NEG180 = new Angle(-Math.PI);
	private static final double DEGREES_TO_RADIANS = Math.PI / 180;
	private static final double RADIANS_TO_DEGREES = 180 / Math.PI;
	private static final long serialVersionUID = 5132934842748048336L;

	/** Angle value in radians */
	private final Double value;

	/**
	 * Creating angle from two doubles.
	 *
	 * @param x - X coordinates.
	 * @param y - Y coordinates.
	 * @return {@link Angle} with value [X,Y] in polar coordinates system.
	 */
	public static Angle fromXY(double x, double y) {
		// atan2 takes y first and returns a value in [-PI; PI], e.g. x = 0, y = 1 gives PI/2.
		double radians = Math.atan2(y, x);
		return new Angle(radians);
	}

	/**
	 * Creating angle from 3 integer degrees, minutes, seconds.
	 *
	 * @param degrees - degrees 0 to 180.
	 * @param minutes - minutes 0 to 59.
	 * @param seconds - seconds 0 to 59.
	 * @return {@link Angle} with value between -180 and 180 degrees.
	 */
	public static Angle fromDMS(int degrees, int minutes, int seconds) {
		// Minutes and seconds must be 0 to 59, otherwise IllegalArgumentException is thrown.
		if ( !(minutes >= 0 && minutes < 60) ) {
			throw new IllegalArgumentException("");
		}
		if ( !(seconds >= 0 && seconds < 60) ) {
			throw new IllegalArgumentException("");
		}
		// The sign of degrees applies to the whole sum, e.g. fromDMS(-10, 30, 0) is -(10 + 0.5) =
		// -10.5 degrees; zero degrees count as positive, so fromDMS(0, 30, 0) is 0.5 degrees.
		return fromDegrees((degrees < 0 ? -1 : 1) * ( Math.abs(degrees) + minutes / 60. + seconds / 3600. ));
	}

	/**
	 * Creating angle from a degrees.
	 *
	 * @param degrees - degrees [-180°; 180°].
	 * @return {@link Angle} with value between -180 and 180 degrees.
	 */
	public static Angle fromDegrees(double degrees) {
		// There is no range check here. The constructor wraps the value, e.g. 270 degrees becomes
		// -90.
		return new Angle(degrees * DEGREES_TO_RADIANS);
	}

	/** Copy constructor.
	 *
	 * @param angle {@link Angle} to copy.
	 */
	public Angle(Angle angle) {
		this.value = angle.value;
	}

	/** Constructor with normalize radian value.
	 *
	 * @param value in radians.
	 */
	public Angle(double value) {
		// Every new value is wrapped into [-PI; PI], e.g. 3*PI/2 becomes -PI/2.
		this.value = Angle.normalize(value, 0.0);
	}

	/** Parse {@link Angle} from String.
	 *
	 * @param str {@link String} to transform.
	 */
	public Angle(String str) {
		// str2dd already returns radians and throws NumberFormatException on text it does not
		// recognise.
		this.value = Angle.normalize(Convertor.str2dd(str), 0.0);

	}

	public int intValue() {
		return value.intValue();
	}
	public long longValue() {
		return value.longValue();
	}
	public float floatValue() {
		return value.floatValue();
	}

	/** Get value as radians.
	 *
	 * @return get angle as {@link Double} value.
	 */
	public double doubleValue() {
		return value;
	}

	/** Get degrees value with default format.
	 *
	 * @return get angle as {@link String} with format "%12.8f".
	 */
	public String toDegString() {
		return Convertor.dd2StrDeg(value.doubleValue());
	}

	/** Get degrees value with specify format.
	 *
	 * @param format - specify format of degrees.
	 * @return get angle in degrees formatted with the given format.
	 */
	public String toDegString(String format) {
		return Convertor.dd2StrDeg(format,value.doubleValue());
	}

	/** Add this and angle.
	 *
	 * @param a1 {@link Angle} to add.
	 * @return add operation of own value with a1 value.
	 */
	public Angle plus(Angle a1) {
		// The sum is wrapped again, e.g. 170 + 20 degrees gives -170 degrees.
		return new Angle(this.value.doubleValue() + a1.value.doubleValue());
	}

	/** Subtraction.
	 *
	 * @param a1 {@link Angle} to subtraction.
	 * @return subtraction operation of own value with a1 value.
	 */
	public Angle minus(Angle a1) {
		return new Angle(this.value.doubleValue() - a1.value.doubleValue());
	}

	/** Negation of value.
	 *
	 * @return {@link Angle} with opposite value.
	 */
	public Angle negative() {
		return new Angle(-this.value.doubleValue());
	}

	/** Multiplication value by number.
	 *
	 * @param k number to multiplication.
	 */
	public Angle multiple(double k) {
		return new Angle(k * this.value.doubleValue());
	}

	/** Division value by number.
	 *
	 * @param k number to division.
	 */
	public Angle divide(double k) {
		// Dividing by zero yields NaN, because normalize turns an infinite value into NaN.
		return new Angle(this.value.doubleValue() / k);
	}

	/** Compare two values
	 *
	 * @param a1 {@link Angle} to compare.
	 * @return -1 if this value is lesser, 1 if greater, otherwise 0.
	 */
	@Override
	public int compareTo(Angle a1) {
		// Compares exactly, without the 1.0e-12 tolerance that equals uses. A NaN value compares
		// as 0 against anything.
		Objects.requireNonNull(a1);
		if (this.value < a1.value) {
			return -1;
		}
		if (this.value > a1.value) {
			return 1;
		}
		return 0;
	}

	/** Compare two values
	 *
	 * @param a1 {@link Angle} to compare.
	 * @return {@code true} if this value is lesser as a1 value.
	 */
	public boolean less(Angle a1) {
		return this.value < a1.value;
	}

	/** Compare two values
	 *
	 * @param a1 {@link Angle} to compare.
	 * @return {@code true} if this value is greater as a1 value.
	 */
	public boolean greater(Angle a1) {
		return this.value > a1.value;
	}

	/** Compare two values
	 *
	 * @param a1 {@link Angle} to compare.
	 * @return {@code true} if this value is less and equals as a1 value.
	 */
	public boolean lessEqual(Angle a1) {
		return this.value <= a1.value;
	}

	/** Compare two values
	 *
	 * @param a1 {@link Angle} to compare.
	 * @return {@code true} if this value is greater and equals as normalized a1 value.
	 */
	public boolean greaterEqual(Angle a1) {
		// a1.value is already normalized, so this call returns it unchanged.
		return this.value >= Angle.normalize(a1.value, 0.0);
	}

	@Override
	public int hashCode() {
		// Angles within 1.0e-12 are equal, so the hash cannot depend on the value.
		return 3;
	}

	/** Test equals.
	 *
	 * @param obj to compare
	 * @return true if obj is equal this.
	 */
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
		final Angle other = (Angle) obj;
		// Angles within 1.0e-12 radians are equal. A NaN on either side makes the difference NaN,
		// so a NaN angle equals no other angle.
		if ( !(Math.abs(this.value.doubleValue() - other.value.doubleValue()) <= 1.0e-12)) {
			return false;
		}
		return true;
	}

	public String toString() { 
		return toString(AngleUnit.DEG);
	}
	
	public String toString(AngleUnit unit) {
		switch (unit) {
		case DEG:
			return Convertor.dd2StrDeg(this.value.doubleValue());
		case RADIAN:
			return Convertor.dd2StrRad(this.value.doubleValue(), "%6.5f");
		default:
			// Reached only for an AngleUnit constant that has no case here.
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Function for normalize angles in radians.
	 *
	 * @param angle in radians.
	 * @param center value 0.0 is default.
	 * @return normalised angle.
	 */
	public static double normalize(double angle, double center) {
		// Zero, NaN and values within [-PI; PI] are returned unchanged
		if (angle == 0.0 || Double.isNaN(angle) || (-Math.PI <= angle && angle <= Math.PI)) {
			return angle;
		}

		// Shifts by whole turns toward center, e.g. 4 rad with center 0 gives 4 - 2*PI = -2.283.
		double retValue = angle - 2* Math.PI * Math.floor( ( ( (angle + Math.PI) -  center) / (2* Math.PI) ));
		// A result at -PI is returned as +PI, so the range for center 0 is (-PI; PI]. For example,
		// 3*PI gives PI.
		return ( (retValue + Math.PI) <= 1.0e-16 ) ? Math.PI : retValue;
	}
}
