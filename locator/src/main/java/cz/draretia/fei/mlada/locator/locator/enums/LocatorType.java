/*
 * Holds three plain constants with no data, each naming one localization kind.
 */
package cz.draretia.fei.mlada.locator.locator.enums;

/**
 * Typ lokalizace.
 */

public enum LocatorType {
    ADSB,
    MTL,
    Locator;
}
