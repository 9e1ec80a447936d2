/*
 * Holds a point as x, y and z in a Vector3D and supplies the Cartesian operations used on radar
 * data: conversion to and from RadarSpherical, conversion to geocentric and geodesic form through
 * Transformation given a geodesic position, Euclidean distance, rotations about the z and x axes,
 * and text output. Every constructor and factory ends in a constructor that builds a new Vector3D,
 * so spherical input is first turned into Cartesian form by RadarSpherical.toCartesian. Methods
 * return new instances rather than changing this one, and equality and hashing depend only on the
 * stored vector and the exact class.
 */
package cz.draretia.fei.mlada.locator.coordinates.basic;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;
import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Distance;
import cz.draretia.fei.mlada.locator.locator.LocatorException;

import java.util.Locale;
import java.util.Objects;

/**
 * <p>Description: Cartesian Coordinates Class
 **/
                
public class CartesianCoordinates extends Coordinates {
    /**
     * Shared origin point; no method of this class changes an existing instance, they return new
     * ones instead.
     */
    public static final CartesianCoordinates ZERO = new CartesianCoordinates(Vector3D.ZERO);
    private final Vector3D coordinates;

    public static CartesianCoordinates create(RadarSpherical spherical) {
        return spherical.toCartesian();
    }

    /**
     * RadarSpherical parses the range with Convertor.str2double and both angles with
     * Convertor.str2dd before the spherical-to-Cartesian conversion.
     */
    public static CartesianCoordinates create(String distance,String azimut,String elevation){
        RadarSpherical rs=new RadarSpherical(distance,azimut,elevation);
        return rs.toCartesian();
    }

    public static CartesianCoordinates create(Distance distance,Angle azimut,Angle elevation){
        RadarSpherical rs=new RadarSpherical(distance,azimut,elevation);
        return rs.toCartesian();
    }

    public static CartesianCoordinates create(double x, double y,double z){
        return new CartesianCoordinates(x,y,z);
    }

    /**
     * Rebuilds the vector from the three getters, so the copy does not share the source's Vector3D
     * object.
     */
    public CartesianCoordinates(CartesianCoordinates coordinates)  {
        super(CoordinateType.CARTESIAN);
        this.coordinates = new Vector3D(coordinates.getX(), coordinates.getY(),coordinates.getZ());
    }

    /**
     * Constructor of Cartesian Coordinates with block of three double parameters.
     * @param x the coordinate x
     * @param y the coordinate y
     * @param z the coordinate z
     */
    public CartesianCoordinates(double x, double y,double z)  {
        super(CoordinateType.CARTESIAN);
        this.coordinates = new Vector3D(x, y,z);
    }

    public CartesianCoordinates(Vector3D vector)  {
        super(CoordinateType.CARTESIAN);
        this.coordinates =new Vector3D(vector);
    }

    public CartesianCoordinates(double[] coordinates)  {
        super(CoordinateType.CARTESIAN);
        this.coordinates =new Vector3D(coordinates);
    }

    /**
     * Builds the unit direction vector for the given azimuth and elevation through buildVector.
     */
    public CartesianCoordinates(Angle azimuth,Angle elevation){
        this(buildVector(azimuth,elevation));
    }

    public CartesianCoordinates(RadarSpherical spherical){
        this(spherical.toCartesian());
    }

    /**
     * Scaled copy of u with each component multiplied by a; for example a = 2 and u = (1, 2, 3)
     * give (2, 4, 6).
     */
    public CartesianCoordinates(double a, CartesianCoordinates u) {
        this(multiplication(a,u));
    }


    /*
    * Konverze oběnýkoordnátů na vstupu
    * */
    public RadarSpherical toSpherical() {
        return Transformation.cartesianToSpherical(this) ;
    }

    public GeocentricCartesian toGeocentric(GeodesicCoordinates position) {
        // Needs the geodesic position that the radar-centred frame is attached to;
        // Transformation.radarCartesianToGeocentric does the work.
        return Transformation.radarCartesianToGeocentric.apply(this,position);
    }

    public GeodesicCoordinates toGeodesic(GeodesicCoordinates position) {
        // Runs the same conversion as toGeocentric, then GeocentricCartesian.toGeodesic, so both
        // methods take the same position.
        return Transformation.radarCartesianToGeocentric.apply(this,position).toGeodesic();
    }

    /*
     * Standartní getry
     * */

    public double getX(){
       return coordinates.getX();
    }

    public double getY(){
        return coordinates.getY();
    }

    public double getZ(){
        return coordinates.getZ();
    }

    /*
    * Výpočet vzdálenosti do zadaných souřadnic
    * */
    public double distance(CartesianCoordinates target) {
        // Straight-line Euclidean distance; from (0, 0, 0) to (3, 4, 0) it is sqrt(9 + 16) = 5.
        double dx=getX()-target.getX();
        double dy=getY()-target.getY();
        double dz=getZ()-target.getZ();
        return Math.sqrt(dx*dx+dy*dy+dz*dz);
    }

    /*
    * Rotace kolem osy z o úhel fi
    * Rz(-fi)
    * */
    public CartesianCoordinates rotationZ(Angle fi) {
        // The angle is negated, so fi = pi/2 gives s = -1 and c = 0 and moves (1, 0, z) to (0, -1,
        // z); z is kept.
        double r=-fi.doubleValue();
        double s=Math.sin(r);
        double c=Math.cos(r);
        double x = this.getX() * c - this.getY()*s;
        double y = this.getX() * s + this.getY()*c;
        return new CartesianCoordinates(x, y, this.getZ());
    }

    /*
    * Rotace kolem osy x o úhel fi
    * Rx(fi)
    * */
    public CartesianCoordinates rotationX(Angle fi) {
        // The angle is used unnegated: fi = pi/2 gives s = 1 and c = 0 and moves (x, 1, 0) to (x,
        // 0, 1); x is kept.
        double r=fi.doubleValue();
        double s=Math.sin(r);
        double c=Math.cos(r);
        double y = this.getY() * c - this.getZ()*s;
        double z = this.getY() * s + this.getZ()*c;
        return new CartesianCoordinates(this.getX(), y, z);
    }

    /*
    * Rotace nejprve kolem osy z o uhel fi_z a pote kolem osy x o uhel fi_x
    * */
    public CartesianCoordinates rotationZX(Angle fi_z,Angle fi_x) throws LocatorException {
        // Compares with the Angle.NaN constant by reference. With both angles set, it rotates
        // about z, then about x, and that order matters because the rotations do not commute. When
        // only fi_x is Angle.NaN, it rotates about z alone. Whenever fi_z is Angle.NaN, it throws
        // LocatorException.
        if(fi_z!=Angle.NaN&&fi_x!=Angle.NaN)
            return this.rotationZ(fi_z).rotationX(fi_x);
        if(fi_z!=Angle.NaN)
            return this.rotationZ(fi_z);
        throw new LocatorException();
    }

    public static double distance(CartesianCoordinates p1,CartesianCoordinates p2) {
        // Static form that delegates to p1, so p1 must not be null.
        return p1.distance(p2);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // The hash depends only on the stored vector, which matches equals.
        hash = 67 * hash + Objects.hashCode(this.coordinates);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a SystemCartesian never equals a CartesianCoordinates
        // holding the same values.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CartesianCoordinates other = (CartesianCoordinates) obj;
        return Objects.equals(this.coordinates, other.coordinates);
    }

    public String toString(String format) {
        // format is placed once per axis and each copy should hold one specifier for one double;
        // Locale.ENGLISH keeps a dot as the decimal separator.
        return String.format(Locale.ENGLISH,"["+"x=" + format + ", y=" + format + ", z=" + format + ']', this.getX(), this.getY(), this.getZ());
    }

    @Override
    public String toString() {
        // Two decimals in a field of width five, so x = 1.234 prints as " 1.23".
        return toString("%5.2f");
    }

    /*
    * Privatni pomocne metody
    * */
    private static double[] buildVector(Angle azimuth,Angle elevation){
        // The elevation cosine scales the horizontal part so the result has length 1; azimuth 0
        // and elevation 0 give (1, 0, 0).
        double cosDelta = Math.cos(elevation.doubleValue());
        return new double[]{Math.cos(azimuth.doubleValue()) * cosDelta, Math.sin(azimuth.doubleValue()) * cosDelta, Math.sin(elevation.doubleValue())};
    }

    private static double[] multiplication(double a, CartesianCoordinates u){
     return new double[]{(a*u.getX()),(a*u.getY()),(a*u.getZ())};
    }

    @Override
    public double[] toArray() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
