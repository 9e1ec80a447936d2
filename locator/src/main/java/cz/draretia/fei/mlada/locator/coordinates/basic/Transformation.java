/*
 * Converts positions between the coordinate frames of a radar network on the WGS84 ellipsoid:
 * geodetic latitude/longitude/altitude, Earth-centred cartesian, each radar's local east-north-up
 * frame, a shared frame at a system-centre point, range/azimuth/elevation, a slant form and a
 * stereographic projection. Each conversion is a static function object, some of them wrapping a
 * public static method, that takes the point plus the geodetic position or positions fixing the
 * local frame. A local frame comes from R_Matrix (rotation) and T_Matrix (origin in Earth-centred
 * axes): local = R·(g − T), and g = Rᵀ·local + T going back. The curved-Earth steps use a sphere
 * whose radius is calculateRT at the reference latitude. Angles go straight into Math.sin/cos, so
 * they are handled as radians.
 */
package cz.draretia.fei.mlada.locator.coordinates.basic;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.AngleUnit;

import Jama.Matrix;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class Transformation {

    /* EARTH PARAMETERS */
    public static final double A = Ellipsoid.WGS84.getSemiMajorAxis();
    public static final double A2 = A*A;
    public static final double B = Ellipsoid.WGS84.getSemiMinorAxis();
    public static final double B2 = B*B;
    public static final double C2 = A2 - B2;
    public static final double C = Math.sqrt(C2);
    /**
     * E2 = (A² − B²)/A² is the first eccentricity squared; the radius and geodetic formulas use it
     * as E2, E*E or Math.pow(E, 2), which are the same value up to rounding.
     */
    public static final double E2 = C2 / A2;
    public static final double E = Math.sqrt(E2);
    
    /* UNIT CONVERSION */
    public static final double TO_RADIAN = 0.017453292519943295;
    /**
     * TO_RADIAN is π/180 and TO_DEG is 180/π; none of the conversions here apply them.
     */
    public static final double TO_DEG = 57.29577951308232;
    
    private Transformation() {}
    
    /**
     * Transforming a radar slant coordinates, to a radar spherical coordinates.
     */
    public static final BiFunction<RadarSlant, GeodesicCoordinates, RadarSpherical> radarSlantToSpherical = (source, position) -> {
        // The target is given as horizontal offsets x_r, y_r plus the value from getSlantRange,
        // which the formula uses as the target's height above the same sphere the radar sits on;
        // rt is that sphere's radius at the radar latitude and h is the radar altitude.
        final double x_r = source.getX();
        final double y_r = source.getY();
        final double H = source.getSlantRange();
        final double h = position.getAltitude();
        final double rt = calculateRT(position.getLatitude());

        // Transformation functions
        final double range = Math.sqrt(Math.pow(x_r, 2) + Math.pow(y_r, 2));
        final double azimuth = calculateAzimuth(x_r, y_r);
        // Law of cosines (rt + H)² = range² + (rt + h)² + 2·range·(rt + h)·sin(elevation), solved
        // for elevation; expanding the squares gives this numerator. Example: H = h leaves −range²
        // on top, so elevation = asin(−range/(2·(rt + h))) is slightly negative. A target at equal
        // height over a curved Earth lies below the local horizontal. A ratio outside [−1, 1]
        // gives NaN.
        final double elevation = Math.asin((2*rt*(H - h) + H*H - h*h - range*range) / (2*range*(rt + h)));
        
        return new RadarSpherical(range, azimuth, elevation);
    };
    
    /**
     * Transforming a radar spherical coordinates, to a radar slant range coordinates.
     */
    public static final BiFunction<RadarSpherical, GeodesicCoordinates, RadarSlant> radarSphericalToSlant = (source, position) -> {
        final double range = source.getDistance().getValue();
        final double azimuth = source.getAzimuth().doubleValue();
        final double elevation = source.getElevation().doubleValue();
        final double h = position.getAltitude();
        final double rt = calculateRT(position.getLatitude());

        // Transform functions
        final double x_r = range*Math.sin(azimuth);
        final double y_r = range*Math.cos(azimuth);
        // The same law of cosines solved for the target's distance from the sphere centre, minus
        // rt. Example: elevation 0 and h = 0 give H = √(range² + rt²) − rt, which is positive
        // because the surface drops away from a level line.
        final double H = (Math.sqrt(range*range + Math.pow((rt + h), 2) + 2*range*(rt + h) * Math.sin(elevation)) - rt);
        
        return new RadarSlant(x_r, y_r, H);
    };
    
    /**
     * Transforming a radar spherical coordinates, to a radar cartesian coordinates.
     */
    public static final Function<RadarSpherical, CartesianCoordinates> functionRadarSphericalToCartesian 
            = source -> sphericalToCartesian(source);
    /**
     * Elevation is measured up from the x-y plane, and range·cos(elevation) is the horizontal
     * length split between x and y by azimuth. Example: range 10, azimuth π/2, elevation 0 gives
     * about (10, 0, 0).
     */
    public static CartesianCoordinates sphericalToCartesian(RadarSpherical source) {
        final double range = source.getDistance().getValue();
        final double azimuth = source.getAzimuth().doubleValue();
        final double elevation = source.getElevation().doubleValue();
        
        final double x = range*Math.cos(elevation)*Math.sin(azimuth);
        final double y = range*Math.cos(elevation)*Math.cos(azimuth);
        final double z = range*Math.sin(elevation);
        
        return new CartesianCoordinates(x, y, z);
    }
    
    /**
     * Transforming a radar cartesian coordinates, to a radar spherical coordinates.
     */
    public static final Function<CartesianCoordinates, RadarSpherical> functionRadarCartesianToSpherical
            = source -> cartesianToSpherical(source);
    /**
     * Inverts sphericalToCartesian, taking azimuth from calculateAzimuth. At the origin range is
     * 0, and z/range is then 0/0 = NaN, so elevation is NaN.
     */
    public static RadarSpherical cartesianToSpherical(CartesianCoordinates source) {
        final double x_L = source.getX();
        final double y_L = source.getY();
        final double z_L = source.getZ();
        
        final double range = Math.sqrt(x_L*x_L + y_L*y_L + z_L*z_L);
        final double azimuth = calculateAzimuth(x_L, y_L);
        final double elevation = Math.asin(z_L / range);
        
        return new RadarSpherical(range, azimuth, elevation);
    }
    
    /**
     * Transforming a geocentric cartesian coordinates, to a radar cartesian coordinates.
     */
    public static final BiFunction<GeocentricCartesian, GeodesicCoordinates, CartesianCoordinates> geocentricToRadarCartesian
            = (source, radar) ->  {
        final double x_g = source.getX();
        final double y_g = source.getY();
        final double z_g = source.getZ();
        
        // Rotation and translation matrix
        final Matrix r2 = R_Matrix(radar);
        final Matrix t2 = T_Matrix(radar);
        final double[][] g = {{x_g},
                              {y_g},
                              {z_g}};

        // Subtracting T moves the origin to the radar site, then R turns the Earth-centred axes
        // into the site's east, north and up axes.
        final Matrix rotatedMinusShifted = r2.times(new Matrix(g).minus(t2));
        // The 3×1 result packs into a length-3 array in x, y, z order.
        final double[] result = rotatedMinusShifted.getColumnPackedCopy();
        
        return new CartesianCoordinates(result);
    };
    
    /**
     * Transforming a radar cartesian coordinates, to a geocentric cartesian coordinates.
     */
    public static final BiFunction<CartesianCoordinates, GeodesicCoordinates, GeocentricCartesian> radarCartesianToGeocentric
            = (source, position) -> {
        final double x = source.getX();
        final double y = source.getY();
        final double z = source.getZ();
        
        // Rotation and translation matrix
        final Matrix r2t = R_Matrix(position).transpose();
        final Matrix t2 = T_Matrix(position);
                
        final double[][] local  = {{x},
                                   {y},
                                   {z}};
        
        // R is orthonormal, so its transpose is its inverse; Rᵀ·local + T undoes
        // geocentricToRadarCartesian up to rounding.
        final Matrix rotatedAndShifted = r2t.times(new Matrix(local)).plus(t2);
        final double[] result = rotatedAndShifted.getColumnPackedCopy();
        return new GeocentricCartesian(result);
    };
    
    /**
     * Transforming a system cartesian coordinates, to a radar system cartesian coordinates.
     */
    public static final TriFunction<SystemCartesian, GeodesicCoordinates, GeodesicCoordinates, CartesianCoordinates> functionSystemToCartesian 
            = (source, gps_0, gps_i) -> systemToCartesian(source, gps_0, gps_i);
    /**
     * Composes systemToGeocentric (R1ᵀ·s + T1) with geocentricToRadarCartesian (R2·(g − T2)) into
     * one affine map, R2·R1ᵀ·s + R2·(T1 − T2), held by r21 and t21. Arguments run (point, system
     * centre, radar), the reverse of cartesianToSystem.
     */
    public static CartesianCoordinates systemToCartesian(SystemCartesian source, GeodesicCoordinates systemCentre, GeodesicCoordinates ith_radarPosition) {
        final double x = source.getX();
        final double y = source.getY();
        final double z = source.getZ();
        
        // Rotation matrix
        final Matrix r1 = R_Matrix(systemCentre);
        final Matrix r2 = R_Matrix(ith_radarPosition);
        final Matrix r21 = r2.times(r1.transpose());
        
        // Translation matrix
        final Matrix t1 = T_Matrix(systemCentre);
        final Matrix t2 = T_Matrix(ith_radarPosition);
        final Matrix t21 = r2.times(t1.minus(t2));
        
        final double[][] system = {{x},
                                   {y},
                                   {z}};
        
        final Matrix rotatedAndShifted = r21.times(new Matrix(system)).plus(t21);
        final double[] result = rotatedAndShifted.getColumnPackedCopy();
        return new CartesianCoordinates(result);
    }
    
    /**
     * Transforming a radar system cartesian coordinates, to a system cartesian coordinates.
     */
    public static final TriFunction<CartesianCoordinates, GeodesicCoordinates, GeodesicCoordinates, SystemCartesian> radarCartesianToSystem 
            = (source, ith_radarPosition, systemCentre) -> cartesianToSystem(source, ith_radarPosition, systemCentre);
    /**
     * Inverts systemToCartesian as s = r21ᵀ·(p − t21); this works because r21, a product of two
     * rotations, is orthonormal. The radar position comes before the system centre.
     */
    public static SystemCartesian cartesianToSystem(CartesianCoordinates source, GeodesicCoordinates ith_radarPosition, GeodesicCoordinates systemCentre) {
        final double x = source.getX();
        final double y = source.getY();
        final double z = source.getZ();
        
        // Rotation matrix
        final Matrix r1 = R_Matrix(systemCentre);
        final Matrix r2 = R_Matrix(ith_radarPosition);
        final Matrix r21 = r2.times(r1.transpose());
        final Matrix r21t = r21.transpose();
        
        // Translation matrix
        final Matrix t1 = T_Matrix(systemCentre);
        final Matrix t2 = T_Matrix(ith_radarPosition);
        final Matrix t21 = r2.times(t1.minus(t2));
        
        final double[][] radar = {{x},
                                  {y},
                                  {z}};
        
        final Matrix rotatedMinusShifted = r21t.times(new Matrix(radar).minus(t21));
        final double[] result = rotatedMinusShifted.getColumnPackedCopy();
        return new SystemCartesian(result);
    }
    
    /**
     * Transforming a system cartesian coordinates, to a system geocentric coordinates.
     */
    public static final BiFunction<SystemCartesian, GeodesicCoordinates, GeocentricCartesian> systemToGeocentric
            = (source, systemCentre) ->  {
        final double x = source.getX();
        final double y = source.getY();
        final double z = source.getZ();
        
        // Rotation and translation matrix
        final Matrix r1t = R_Matrix(systemCentre).transpose();
        final Matrix t1 = T_Matrix(systemCentre);
                
        final double[][] system  = {{x},
                                    {y},
                                    {z}};
        
        // The system frame is the east-north-up frame of the system centre, so this is
        // radarCartesianToGeocentric with the centre in place of the radar.
        final Matrix rotatedAndShifted = r1t.times(new Matrix(system)).plus(t1);
        final double[] result = rotatedAndShifted.getColumnPackedCopy();
        return new GeocentricCartesian(result);
    };
    
    /**
     * Transforming a geocentric cartesian coordinates, to a system cartesian coordinates.
     */
    public static final BiFunction<GeocentricCartesian, GeodesicCoordinates, SystemCartesian> geocentricToSystem
            = (source, systemCentre) -> {
        final double x = source.getX();
        final double y = source.getY();
        final double z = source.getZ();
        
        
        // Rotation and translation matrix
        final Matrix r1 = R_Matrix(systemCentre);
        final Matrix t1 = T_Matrix(systemCentre);
        final double[][] g = {{x},
                                    {y},
                                    {z}};
        
        final Matrix rotatedMinusShifted = r1.times(new Matrix(g).minus(t1));
        final double[] result = rotatedMinusShifted.getColumnPackedCopy();
        return new SystemCartesian(result);
    }; 
    
    /**
     * Transforming a system cartesian coordinates, to a system stereographic coordinates.
     */
    private static final BiFunction<SystemCartesian, GeodesicCoordinates, SystemStereographic> systemToStereographic
            = (source, systemCentre) -> {
        final double x = source.getX();
        final double y = source.getY();
        final double z = source.getZ();
        
        final double d2 = Math.pow(calculateD(x, y), 2);
        final double rt0 = calculateRT(systemCentre.getLatitude());
        final double h_xyz = systemCentre.getAltitude();
        // Height above a sphere of radius rt0 whose centre lies rt0 + centre altitude below the
        // system origin along −z. Example: the origin (0, 0, 0) gives h equal to the centre
        // altitude.
        final double h = Math.sqrt(d2 + Math.pow((z + h_xyz + rt0), 2)) - rt0;
        final double k = calculateK(systemCentre, h, z);

        // Projection scales the horizontal offsets by k, which itself depends on z and h.
        final double u = k * x;
        final double v = k * y;     
                
        return new SystemStereographic(u, v, h);
    };
    
    /**
     * Transforming a stereographic coordinates, to a system cartesian coordinates.
     */
    public static final BiFunction<SystemStereographic, GeodesicCoordinates, SystemCartesian> stereographicToSystem
            = (source, systemCentre) -> {
        final double u = source.getU();
        final double v = source.getV();
        final double h = source.getH();
        final double d2 = Math.pow(calculateD(u, v), 2);
        final double rt0 = calculateRT(systemCentre.getLatitude());
        
        final double huv = 0;
        // With huv at 0, (4·rt0² − d2)/(4·rt0² + d2) is the cosine of the central angle for a
        // stereographic radius √d2 on a sphere of radius rt0. Scaling by h + rt0 gives the height
        // from the sphere centre, and subtracting rt0 + centre altitude returns to the system
        // origin. Example: u = v = 0 gives z = h − centre altitude.
        final double z = (h + rt0) * ((Math.pow((2*rt0 + huv), 2) - d2) / (Math.pow((2*rt0 + huv), 2) + d2)) - (rt0 + systemCentre.getAltitude());
        // z has to be computed before k because k depends on it; dividing by k then reverses u =
        // k·x and v = k·y.
        final double k = calculateK(systemCentre, h, z);
        
        final double x = u / k;
        final double y = v / k;
        
        return new SystemCartesian(x, y, z);
    };
    
    /**
     * Transforming a geocentric cartesian coordinates, to a geodesic coordinates.
     */
    public static final Function<GeocentricCartesian, GeodesicCoordinates> geocentricToGeodesic
            = source -> {
        final double x = source.getX();
        final double y = source.getY();
        final double z = source.getZ();
        
        // Temporary variables
        double numerator, denominator;
        // Distance from the polar axis; together with z it fixes latitude through tan l = z·(N +
        // h)/(d·(N·(1 − e²) + h)).
        final double d_xy = calculateD(x, y);
        
        // L Angle
            numerator = z;
            denominator = d_xy * (1 - (A * Math.pow(E, 2))
                / Math.sqrt((Math.pow(d_xy, 2) + Math.pow(z, 2))));
        // First latitude estimate, made before h is known; atan keeps l within [−π/2, π/2].
        double l = Math.atan(numerator / denominator);
        
        // H Variable
            double n = calculateNormalEarthRadius(l);
        // Height along the ellipsoid normal, from the point's axis distance d = (N + h)·cos l.
        double h = (d_xy / Math.cos(l)) - n;
        
        // Iterative part
        double tempAngle = l >= 0 ? -0.1 : 0.1;
        // Stops as soon as l differs from its previous value by at most 1e-8 rad. The seed lies on the
        // other side of zero, at least 0.1 rad from l, which forces at least one pass.
        while (Math.abs(l - tempAngle) > Math.pow(10, -8)) {
            tempAngle = l;
            
            // L Angle
                numerator = z * (1 + (h / n));
                // The latitude equation divided through by N, with B²/A² = 1 − e². Each pass
                // refines l using the latest h, then recomputes N and h from the new l.
                denominator = d_xy * (Math.pow(B, 2) / Math.pow(A, 2)
                    + (h / n));
            l = Math.atan(numerator / denominator);
            
            // H Variable
            n = calculateNormalEarthRadius(l);
            h = (d_xy / Math.cos(l)) - n;
        }
        
        // G Angle
        double g = Math.atan2(y, x);
        // On the polar axis latitude is replaced by ±π/2 following the sign of z, or 0 when z is
        // also 0, since Math.signum(0) is 0.
        if ((x == y) && (x == 0)) {
            l = (Math.PI / 2) * Math.signum(z);
        }
        
        return new GeodesicCoordinates(l, g, h, AngleUnit.RADIAN);
    };
    
    /**
     * Transforming a geodesic coordinates, to a geocentric cartesian coordinates.
     */
    public static final Function<GeodesicCoordinates, GeocentricCartesian> functionGeodesicToGeocentric 
            = source -> geodesicToGeocentric(source);
    /**
     * Uses the prime-vertical radius N at latitude l; z takes N·(1 − e²) because the normal meets
     * the polar axis away from the centre. Example: l = g = h = 0 gives (A, 0, 0).
     */
    public static GeocentricCartesian geodesicToGeocentric(GeodesicCoordinates source) {
        final double l = source.getLatitude();
        final double g = source.getLongitude();
        final double h = source.getAltitude();
        
        final double n = calculateNormalEarthRadius(l);
        
        final double x = (n + h) * Math.cos(l) * Math.cos(g);
        final double y = (n + h) * Math.cos(l) * Math.sin(g);
        final double z = (n * (1 - Math.pow(E, 2)) + h) * Math.sin(l);
        
        return new GeocentricCartesian(x, y, z);
    }
    
    /**
     * Turns atan2's counter-clockwise angle from +x into an angle clockwise from +y. Results run
     * from −π/2 to 3π/2 and are not folded into [0, 2π), so (−1, 0) gives −π/2.
     */
    private static double calculateAzimuth(final double x, final double y) {
        final double zeroAzimuth = Math.PI / 2;
        return (zeroAzimuth - Math.atan2(y, x));
    }
    
    /**
     * Rows are the site's east, north and up unit vectors in Earth-centred axes, so R·v gives v's
     * east, north and up components. Because the rows are orthonormal, callers invert R with
     * transpose(); altitude plays no part.
     */
    private static Matrix R_Matrix(GeodesicCoordinates coordinates) {
        // Get lat and lon
        double l = coordinates.getLatitude();
        double g = coordinates.getLongitude();
        
        final double[][] r2 = {{    -Math.sin(g),             Math.cos(g),           0},
                               { -Math.sin(l)*Math.cos(g), -Math.sin(l)*Math.sin(g), Math.cos(l)},
                               {  Math.cos(l)*Math.cos(g),  Math.cos(l)*Math.sin(g), Math.sin(l)}};
        
        return new Matrix(r2);
    }
    
    /**
     * Earth-centred position of the site as a 3×1 column, using the same formula as
     * geodesicToGeocentric; it serves as the local frame's origin.
     */
    private static Matrix T_Matrix(GeodesicCoordinates coordinates) {
        // Get lat, lon and altitude
        double l = coordinates.getLatitude();
        double g = coordinates.getLongitude();
        double h = coordinates.getAltitude();
        
        final double n = calculateNormalEarthRadius(l);
        
        final double[][] t2 = {{(n + h) * Math.cos(l) * Math.cos(g)},
                               {(n + h) * Math.cos(l) * Math.sin(g)},
                               {(n*(1 - E2) + h) * Math.sin(l)}};
        
        return new Matrix(t2);
    }
    
    private static double calculateD(double x, double y) {
        return Math.sqrt(x*x + y*y);
    }
    
    /**
     * Stereographic scale shared by both directions; with huv at 0 it is 2·rt0/(2·rt0 + centre
     * altitude + Z + H). Example: at the system origin Z = 0 and H equals the centre altitude h0,
     * giving 2·rt0/(2·rt0 + 2·h0), just below 1.
     */
    private static double calculateK(GeodesicCoordinates metadata, double H, double Z) {
        final double rt0 = calculateRT(metadata.getLatitude());
        final double h_xy = metadata.getAltitude();
        final double huv = 0;
        
        return (2*rt0 + huv) / (2*rt0 + h_xy + Z + H);
    }
    
    /**
     * Meridian radius of curvature A(1 − e²)/(1 − e²·sin²L)^(3/2). It is smallest at the equator,
     * where it equals A(1 − e²), and grows toward the poles.
     */
    private static double calculateRT(double L) {
        double numerator = A*(1 - Math.pow(E, 2));
        double denominator = Math.pow(1 - Math.pow(E, 2)*Math.pow(Math.sin(L), 2), 3);
        denominator = Math.sqrt(denominator);
        
        return numerator / denominator;
    }
    
    /**
     * Prime-vertical radius A/√(1 − e²·sin²L): A at the equator and A/√(1 − e²) at the poles.
     */
    private static double calculateNormalEarthRadius(final double L) {
        final double denominator = 1 - (E*E * Math.pow(Math.sin(L), 2));
        return A / Math.sqrt(denominator);
    }
    
    /**
     * Three-argument counterpart of BiFunction, needed by the radar/system conversions because
     * they take both a radar and a system-centre position.
     */
    @FunctionalInterface
    interface TriFunction<A, B, C,  R> {
        
        R apply(A a, B b, C c);
        
        /**
         * The null check fails when the functions are composed rather than at the first apply.
         */
        default <V> TriFunction<A, B, C, V> andThen(Function<? super R, ? extends V> after) {
            Objects.requireNonNull(after);
            return (A a, B b, C c) -> after.apply(apply(a, b, c));
        }
    }

}
