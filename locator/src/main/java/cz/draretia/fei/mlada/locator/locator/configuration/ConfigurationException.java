/*
 * Unchecked, so the throws clauses that name it don't force callers to catch it.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

public class ConfigurationException extends RuntimeException {
    public ConfigurationException() { }

    public ConfigurationException(String msg) {
        super(msg);
    }
}
