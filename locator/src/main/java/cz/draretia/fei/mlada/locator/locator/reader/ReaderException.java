/*
 * Checked exception the readers throw when connecting, parsing or closing fails.
 */
package cz.draretia.fei.mlada.locator.locator.reader;

public class ReaderException extends Exception {

    public ReaderException() {
    }

    public ReaderException(String msg) {
        super(msg);
    }
}
