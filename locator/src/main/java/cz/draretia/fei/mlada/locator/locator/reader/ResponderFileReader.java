package cz.draretia.fei.mlada.locator.locator.reader;

import cz.draretia.fei.mlada.locator.jaxb.SimpleJaxbSerializer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

/**
 * Replays messages recorded in an XML file, pacing them by their timestamps.
 */
public final class ResponderFileReader implements ResponderReader {
    /**
     * Divides timestamps down to milliseconds for Thread.sleep, e.g. 5_250_000_000 / 1_000_000 =
     * 5250.
     */
    private static final long TIME_TO_MSEC = 1_000_000;
    private static final SimpleJaxbSerializer<Messages> SERIALIZER_MESSAGES =
            new SimpleJaxbSerializer<>(Messages.class);

    private static ResponderFileReader instance;
    private BufferedReader reader;
    private Messages listMessages;
    private boolean run;

    /**
     * Reads the whole file into memory, closes it and replaces the shared instance on every call.
     */
    public static Stream<ReaderMessage> stream(String path) throws ReaderException {
        instance = new ResponderFileReader(path);
        instance.close();
        return instance.listMessages.messages.stream();
    }

    /**
     * Opens the file as UTF-8 and reads its messages. A missing file becomes a ReaderException that
     * names the path; malformed XML closes the file and becomes a ReaderException too.
     */
    public ResponderFileReader(String file) throws ReaderException {
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            listMessages = SERIALIZER_MESSAGES.deserialize(reader);
        } catch (FileNotFoundException ex) {
            throw new ReaderException("File reader error: " + file);
        } catch (SimpleJaxbSerializer.XmlFormatException ex) {
            close();
            throw new ReaderException(ex.toString());
        }
    }

    @Override
    public void close() throws ReaderException {
        try {
            // stream() closes the file already, so a second close has nothing to do.
            if (reader != null) {
                reader.close();
            }
            reader = null;
        } catch (IOException ex) {
            throw new ReaderException(ex.toString());
        }
    }

    @Override
    public boolean isStop() { return !run; }

    @Override
    public void start() { run = true; }

    /**
     * Clears run, so the iterator's hasNext returns false at its next check.
     */
    @Override
    public void stop() { run = false; }

    @Override
    public Iterator<ReaderMessage> iterator() {
        // Replays the messages, sleeping between them by the difference of their timestamps
        return new Iterator<ReaderMessage>() {
            private final Iterator<ReaderMessage> zpravy = listMessages.messages.iterator();
            ReaderMessage m;
            private long timeOld;
            private long timeNew;

            {
                // Creating an iterator sets run again, even after stop().
                run = true;
            }

            @Override
            public boolean hasNext() { return zpravy.hasNext() && run; }

            @Override
            public ReaderMessage next() {
                m = zpravy.next();
                timeNew = m.getTimestamp() / TIME_TO_MSEC;
                try {
                    // Sleeps for the gap between consecutive timestamps, e.g. 5250 - 5000 = 250
                    // ms; before the first message, for its whole timestamp.
                    Thread.sleep(timeNew - timeOld);
                } catch (InterruptedException ex) {
                    // An interrupt is logged and the flag kept for the thread's owner; the message
                    // is still returned.
                    Logger.getLogger(ResponderFileReader.class.getName()).log(Level.SEVERE, null, ex);
                    Thread.currentThread().interrupt();
                }

                timeOld = timeNew;

                return m;
            }
        };
    }

}
