package cz.draretia.fei.mlada.locator.coordinates.auxiliary;

import java.util.Locale;

/**
 * Class Convertor - basic value converter.
 *
 */
public final class Convertor {

	/**
	 * Only static helpers, so no instances are created.
	 */
	private Convertor() {}

	public static final Double RAD2DEG = 180 /  Math.PI;   // degree = (180/PI) * rad
	public static final Double DEG2RAD = Math.PI / 180;     // rad = (PI/180) * degree
	public static final Double FEET = 0.3048;               // 1 ft = 0.3048 m

	/** Convert value from rad to deg.
	 *
	 * @param value - value in rad units to convert.
	 * @return value in deg units.
	 */
	public static double rad2deg(double value) { return value * RAD2DEG; }

	/** Convert value from deg to rad.
	 *
	 * @param value - value in deg units to convert.
	 * @return value in rad units.
	 */
	public static double deg2rad(double value) { return value * DEG2RAD; }

	/** Convert value as angle to rad.
	 *
	 * @param value - value in the given unit to convert.
	 * @param unit - {@link AngleUnit} of value.
	 * @return value in rad units.
	 */
	public static double toRad(double value, AngleUnit unit) {
		double ret = Double.NaN;
		switch (unit) {
		case DEG:
			ret = value * DEG2RAD;
			break;
		case RADIAN:
			ret = value;
			break;
		}
		return ret;
	}

	/** Parsing the value as string to rad.
	 *
	 * @param value - value in deg as String, units to convert.
	 * @return value as rad.
	 */
	public static double str2dd(String value) {
		// remove whiteSpace
		value = value.trim();

		// 47 20 12.51N
		if (value.matches("\\d{2} [0-5][0-9] [0-5][0-9].\\d{2,4}[NS]")) {
			// Hemisphere-letter form, e.g. 47 20 12.51N is about 47.3368 degrees, returned in
			// radians.
			return dd(value);
		}
		// 053 57 01.38E
		if (value.matches("[01]?[0-8][0-9] [0-5][0-9] [0-5][0-9].\\d{2,4}[EW]")) {
			return dd(value);
		}
		// 47 20 12.51, -53 57 01.38
		if (value.matches("(\\+|-)?(180|([01][0-7][0-9])|([0-9][0-9])|([0-9])) [0-5][0-9] [0-5][0-9](.\\d{2,4})?")) {
			// Signed form without a letter, e.g. -53 57 01.38 is -(53 + 57/60 + 1.38/3600), about
			// -53.9504 degrees.
			return dd_c(value);
		}
		// 47.129509379
		if (value.matches("(\\+|-)?(180|([01][0-7][0-9])|([0-9][0-9])|([0-9]))(.\\d{1,9})?")) {
			// Plain decimal degrees, converted to radians.
			return deg2rad(Double.valueOf(value));
		}
		// Any other text is rejected, and the exception carries the trimmed input.
		throw new NumberFormatException(value);
	}

	/** Parsing the length value as string to meters.
	 *
	 * @param value length with unit (ft or m) as String to convert.
	 * @return value in meters.
	 */
	public static double str2double(String value) {
		// format 657.5ft
		if (value.matches("(\\+|-)?\\d*.\\dft")) {
			// Only one digit after the decimal point is accepted. The two-letter ft suffix is
			// dropped, e.g. 657.5ft is 657.5 * 0.3048 = 200.406 m.
			return Double.valueOf(value.substring(0, value.length()-2)) * FEET;
		}
		// format 200.0m
		if (value.matches("(\\+|-)?\\d*.\\dm")) {
			// Drops the single m suffix, since the value is already in meters.
			return Double.valueOf(value.substring(0, value.length()-1));
		}
		throw new NumberFormatException(value);
	}

	/** Format latitude in rad to sexadecimal string.
	 * Example: 47 20 14.32N
	 *
	 * @param value latitude in rad to convert.
	 * @return formatted string.
	 */
	public static String dd2StrLat(Double value) {
		// Zero counts as S. The parts below come from the absolute value.
		char signumChar = value > 0 ? 'N' : 'S';
		// Parts are split from the total in hundredths of a second: 49.5 degrees gives 49 30 00.00,
		// 57.7 degrees 57 42 00.00 (not 57 41 60.00).
		long hs =     Math.round(rad2deg(Math.abs(value)) * 360000);
		int deg =     (int) (hs / 360000);
		int min =     (int) (hs / 6000 % 60);
		double sec =  hs % 6000 / 100.0;
		// formatting string
		return String.format(Locale.ENGLISH, "%02d %02d %05.2f%c", deg,min, sec, signumChar);
	}

	/** Format longitude in rad to sexadecimal string.
	 * Example: 053 56 21.01W
	 *
	 * @param value longitude in rad to convert.
	 * @return formatted string.
	 */
	public static String dd2StrLon(double value) {
		// Zero counts as W. The parts below come from the absolute value.
		char signumChar = value > 0 ? 'E' : 'W';
		long hs =       Math.round(rad2deg(Math.abs(value)) * 360000);
		int deg =       (int) (hs / 360000);
		int min =       (int) (hs / 6000 % 60);
		double sec =    hs % 6000 / 100.0;
		// formatting string
		return String.format(Locale.ENGLISH, "%03d %02d %05.2f%c", deg, min, sec, signumChar);
	}

	/** Format altitude to string.
	 *
	 * @param value altitude in meters to convert to string.
	 * @return formatted string.
	 */
	public static String dd2StrAltMeter(double value) { return String.format(Locale.ENGLISH, "%06.1f m", value); }

	/** Format altitude to ft.
	 *
	 * @param value altitude in meters to convert to string.
	 * @return formatted string.
	 */
	public static String dd2strAltFeet(double value) { return String.format(Locale.ENGLISH, "%06.1f ft", value/ FEET.doubleValue()); }

	/** Parsing the value as string to rad.
	 * For example: 47 20 14.32N
	 *
	 * @param value units as sexadecimal String to convert.
	 * @return value as rad.
	 */
	private static double dd(String value) {
		String[] items = value.split(" ", 3);
		trimItems(items);

		double deg = Integer.valueOf(items[0], 10);
		double min = Integer.valueOf(items[1], 10);

		// The last character is the hemisphere letter, and everything before it is the seconds.
		int indexLast = items[2].length() - 1;
		String secStr = items[2].substring(0, indexLast);
		double sec = Double.valueOf(secStr);

		char direct = items[2].charAt(indexLast);
		// W and S is Negative value
		int signum = ( direct == 'S' || direct == 'W' ) ? -1 : 1;
		// min is a double, so min / 60 keeps its fraction.
		return deg2rad(signum * (deg + min / 60 + sec / 3600));
	}

	/** Utility method to trim spaces from all input items in String array.
	 * @param items array.
	 */
	private static void trimItems(String[] items) {
		for(int i = 0; i < items.length; i++) { items[i] = items[i].trim(); }
	}

	/** Parsing the value as string to rad.
	 * For example -053 56 21.01
	 *
	 * @param value units as sexadecimal String to convert.
	 * @return value as rad.
	 */
	private static double dd_c(String value) {
		// The limit of 3 keeps everything after the second space in the seconds field.
		String[] items = value.split(" ", 3);
		trimItems(items);

		// negative sign
		char first = items[0].charAt(0);
		double signum = 1.0;
		// The sign is stripped before Integer.valueOf and applied to the whole sum, so -10 30 00
		// is -10.5 degrees, not -9.5.
		if (first == '+' || first == '-') {
			items[0] = items[0].substring(1);
			signum = (first == '-') ? -1 : 1;
		}
		int deg = Integer.valueOf(items[0], 10);
		int min = Integer.valueOf(items[1], 10);
		double sec = Double.valueOf(items[2]);

		return deg2rad(signum * (deg + min / 60.0 + sec / 3600));
	}

	/** Format value in rad as degrees with format "%12.8f".
	 *
	 * @param value angle in rad to convert.
	 * @return value in degrees as String.
	 */
	public static String dd2StrDeg(double value) {
		// Locale.ENGLISH keeps '.' as the decimal separator whatever the default locale is.
		return String.format(Locale.ENGLISH, "%12.8f", rad2deg(value));
	}

	/** Format value in rad as degrees with the given format.
	 *
	 * @param format string with value.
	 * @param value angle in rad to convert.
	 * @return value in degrees as String.
	 */
	public static String dd2StrDeg(String format, double value) {
		return String.format(Locale.ENGLISH, format, rad2deg(value));
	}

	/** Format value in rad to deg/min/sec string.
	 *
	 * @param value angle in rad to convert.
	 * @return formatted string.
	 */
	public static String dd2StrDegMinSec(double value) {
		// Zero and positive values get '+'. The parts come from the absolute value.
		char signumChar = value >= 0.0 ? '+' : '-';
		value = rad2deg(Math.abs(value));
		// Parts are truncated, e.g. 10.5 degrees gives 010°30'00.00".
		int deg =    (int) value;
		int min =    (int) (value * 60) % 60;
		double sec =  (value * 3600) % 60;
		return String.format(Locale.ENGLISH, "%c%03d\u00b0%02d'%05.2f\"", signumChar, deg, min, sec);
	}

	/** Format value in rad with the given format.
	 *
	 * @param value angle in rad to convert.
	 * @param format String to format.
	 * @return formatted string.
	 */
	public static String dd2StrRad(double value, String format) {
		return String.format(Locale.ENGLISH, format, value);
	}
}
