/*
 * Unchecked exception for channel configuration that cannot be turned into locator data.
 */
package cz.draretia.fei.mlada.locator.locator.controller;

public class LocatorControllerException extends RuntimeException {

    public LocatorControllerException() {
    }


    public LocatorControllerException(String message) {
        super(message);
    }

}
