/*
 * Unchecked exception for locator errors, so callers need not declare it.
 */
package cz.draretia.fei.mlada.locator.locator;

public class LocatorException extends RuntimeException {
    public LocatorException() {
    }
    
    public LocatorException(String msg) {
        super(msg);
    }
}
