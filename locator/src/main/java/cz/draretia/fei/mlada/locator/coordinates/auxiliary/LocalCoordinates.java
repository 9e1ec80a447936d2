/*
 * Declares a public class with no fields, constructors or methods.
 */
package cz.draretia.fei.mlada.locator.coordinates.auxiliary;

public class LocalCoordinates {

}
