/*
 * Lets a border be built up by appending geodetic coordinates one at a time.
 */
package cz.draretia.fei.mlada.displej.rozhrani;

import cz.draretia.fei.mlada.displej.convertor.GeodeticCoord;

public interface IHranice {
    void addGeodeticCoord(GeodeticCoord gc);
}
