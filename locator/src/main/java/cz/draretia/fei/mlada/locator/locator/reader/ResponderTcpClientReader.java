/*
 * Connects to a TCP server and turns its text into a lazy stream of ReaderMessage, one XML
 * document per line. stream(address, port) drops any earlier connection, opens a socket and stores
 * a reader over its input. The iterator, isStop, close and stop all share that reader. A null
 * reader means stopped, and the iterator sets it to null at end of input or on a read or parse
 * error.
 */
package cz.draretia.fei.mlada.locator.locator.reader;

import cz.draretia.fei.mlada.locator.jaxb.SimpleJaxbSerializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class ResponderTcpClientReader implements ResponderReader {
    private static final SimpleJaxbSerializer<ReaderMessage> SERIALIZER =
            new SimpleJaxbSerializer<>(ReaderMessage.class);

    private BufferedReader reader;

    /**
     * No connection is made here; until stream(address, port) succeeds, the reader is null and any
     * iteration ends at once.
     */
    public ResponderTcpClientReader() throws ReaderException {}

    public final Stream<ReaderMessage> stream(String address, int port) throws ReaderException {
        try {
            // A connection still open is closed, and the reader cleared first, so a failed
            // connect leaves isStop() true.
            close();

            InetAddress inetAddress = InetAddress.getByName(address);
            Socket clientSocket = new Socket(inetAddress, port);
            reader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream(),
                    StandardCharsets.UTF_8));
        } catch (UnknownHostException ex) {
            // UnknownHostException is a subclass of IOException, so its catch has to come first.
            throw new ReaderException("ResponderTcpClientReader: UnknownHostException.");
        } catch (IOException ex) {
            throw new ReaderException("ResponderTcpClientReader: IOException: " + ex.getMessage());
        }
        return stream();
    }

    @Override
    public final void close() throws ReaderException {
        try {
            // Nothing to close once the reader is closed or dropped after an error.
            if (reader != null) {
                reader.close();
            }
            reader = null;
        } catch (IOException ex) {
            throw new ReaderException(ex.toString());
        }
    }

    @Override
    public Iterator<ReaderMessage> iterator() {
        return new Iterator<ReaderMessage>() {

            // The next line, read ahead by hasNext.
            private String xml;

            /**
             * Reads the next line ahead; at the end of the server's stream (readLine gives null) or
             * on a read error the reader is dropped and the stream ends.
             */
            @Override
            public boolean hasNext() {
                try {
                    // A line is read only when none is buffered, so calling hasNext several times
                    // keeps the same line.
                    if (xml == null && reader != null && (xml = reader.readLine()) == null) {
                        reader = null;
                    }
                } catch (IOException ex) {
                    reader = null;
                }
                return reader != null;
            }

            @Override
            public ReaderMessage next() {
                if (hasNext()) {
                    try {
                        // Each line must hold one complete message document.
                        ReaderMessage msg = SERIALIZER.deserialize(new StringReader(xml));
                        xml = null;
                        return msg;
                    } catch (SimpleJaxbSerializer.XmlFormatException ex) {
                        reader = null;
                        // A malformed line drops the reader; the exception reaches whoever
                        // consumes the stream, and later hasNext calls return false.
                        throw new NoSuchElementException();
                    }
                } else {
                    reader = null;
                    throw new NoSuchElementException();
                }
            }
        };
    }

    @Override
    public Spliterator<ReaderMessage> spliterator() {
        // The size is unknown because lines keep arriving until the server closes the stream.
        return Spliterators.spliteratorUnknownSize(iterator(), Spliterator.IMMUTABLE);
    }

    /**
     * Each call makes a new iterator over the same shared reader, so two streams from one object
     * take lines from each other.
     */
    public Stream<ReaderMessage> stream() {
        return StreamSupport.stream(spliterator(), false);
    }

    @Override
    public boolean isStop() {
        // True before the first connection, after close or stop, at end of input and after any
        // read or parse error.
        return reader == null;
    }

    @Override
    public void start() {}

    @Override
    public void stop() throws ReaderException {
        try {
            // Stopping closes the connection and start does nothing, so a new stream(address,
            // port) call is needed to read again.
            close();
        } catch (ReaderException ex) {
            throw new ReaderException(ex.toString());
        }
    }
}
