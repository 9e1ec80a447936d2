/*
 * Common contract for message sources: iterable over ReaderMessage, with start, stop, a stop check
 * and close.
 */
package cz.draretia.fei.mlada.locator.locator.reader;

public interface ResponderReader extends Iterable<ReaderMessage> {

    public void close() throws ReaderException;

    public boolean isStop();
    public void start() throws ReaderException;
    public void stop() throws ReaderException;

}
