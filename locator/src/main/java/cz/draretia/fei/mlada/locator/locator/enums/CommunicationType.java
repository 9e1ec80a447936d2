/*
 * Names four communication kinds as plain constants with no data.
 */
package cz.draretia.fei.mlada.locator.locator.enums;

public enum CommunicationType {
    FILES,
    FILE,
    SERVER,
    UNKNOWN;
}
