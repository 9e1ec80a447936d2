/*
 * Tests the locator end to end on loopback TCP, with a feeder thread standing in for the responder
 * and the test's sockets acting as output clients. runLocator builds a config, starts the feeder,
 * constructs the controller, connects the clients, releases the feeder and then runs start until
 * the responder closes. The output each client received is then read and compared. The last test
 * expects construction to fail when no responder listens or when the output port is taken.
 */
package cz.draretia.fei.mlada.locator.locator;

import cz.draretia.fei.mlada.locator.locator.controller.LocatorController;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static cz.draretia.fei.mlada.locator.locator.LocatorTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The locator as a TCP client of a responder and a TCP server of its output, on loopback only.
 */
@Timeout(30)
class LocatorTcpTest {

    @TempDir
    Path dir;

    /**
     * Binds an ephemeral port and closes it at once, so the number is only likely to be free when
     * it is used later.
     */
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /**
     * Swaps the file references for TCP endpoints and replaces the literal ports 30005 and 30006
     * in the default config, with verbose "00" and no jamming.
     */
    private String tcpConfig(String type, int responder, int clients) throws Exception {
        return config(dir, type, "00", "")
                .replace("<FileRef idRef=\"messages\"/>", "<ServerRef idRef=\"responder\"/>")
                .replace("<FileRef idRef=\"output\"/>", "<CommRef idRef=\"clients\"/>")
                .replace("30005", "" + responder)
                .replace("30006", "" + clients);
    }

    /** Runs the locator against a test responder that sends the lines once the output clients are connected. */
    private List<List<String>> runLocator(String type, int clientCount, boolean dropSecond) throws Exception {
        // Bound before the controller exists, so the controller's constructor finds a listener to
        // connect to.
        ServerSocket responder = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int output = freePort();
        CountDownLatch clientsReady = new CountDownLatch(1);
        Thread feeder = new Thread(() -> {
            // Closing these resources at the end of the block flushes the three lines and ends the
            // connection, which is what lets lc.start return.
            try (responder; Socket s = responder.accept();
                 Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8)) {
                // Holds the messages back until the clients are connected, so no client misses a
                // line.
                clientsReady.await();
                out.write(message("Message", 0, 49.5, 16.0, 10000) + "\n");
                out.write(message("Message", 1, 49.0, 16.8, 11000) + "\n");
                out.write(message("Message", 2, 49.3, 15.6, 8000) + "\n");
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        feeder.start();
        // The constructor already connects to the responder and opens the output server, so the
        // clients below can connect to it.
        LocatorController lc = new LocatorController(write(dir, tcpConfig(type, responder.getLocalPort(), output)).toString());
        List<Socket> clients = new ArrayList<>();
        for (int i = 0; i < clientCount; i++) {
            clients.add(new Socket(InetAddress.getLoopbackAddress(), output));
        }
        if (dropSecond) {
            // Of three clients this closes the second and leaves two, so the locator must keep
            // writing after a client has gone.
            clients.remove(1).close();
        }
        // the server accepts its clients on its own thread
        Thread.sleep(500);
        clientsReady.countDown();
        // ends when the responder closes the connection
        lc.start();
        feeder.join();
        List<List<String>> received = new ArrayList<>();
        for (Socket c : clients) {
            // the locator leaves its output open: read what came, then stop at the timeout
            c.setSoTimeout(1000);
            List<String> lines = new ArrayList<>();
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            try {
                // Stops after three lines because the output stays open, so readLine would
                // otherwise block until the one-second timeout.
                for (String line; lines.size() < 3 && (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } finally {
                c.close();
            }
            received.add(lines);
        }
        return received;
    }

    @Test
    void adsbOverTcpReachesEveryClient() throws Exception {
        List<List<String>> received = runLocator("ADSB", 2, false);
        // The middle message is expected to give an empty element, and both clients must receive
        // the same three lines in order.
        List<String> expected = List.of("<OutputMessage longitude=\"16.0\" latitude=\"49.5\" altitude=\"10000.0\"/>",
                "<OutputMessage/>", "<OutputMessage longitude=\"15.6\" latitude=\"49.3\" altitude=\"8000.0\"/>");
        assertEquals(expected, received.get(0));
        assertEquals(expected, received.get(1));
    }

    @Test
    void locatorOverTcpGoesOnAfterAClientLeaves() throws Exception {
        List<List<String>> received = runLocator("Locator", 3, true);
        assertEquals(2, received.size());
        for (List<String> lines : received) {
            assertEquals(3, lines.size());
            assertTrue(lines.get(0).startsWith("<OutputMessage azimuth="), lines.get(0));
        }
    }

    @Test
    void missingResponderOrBusyOutputIsReported() throws Exception {
        // Nothing listens on this port, so construction fails and the message names the responder
        // reader.
        int port = freePort();
        Path config = write(dir, tcpConfig("ADSB", port, freePort()));
        LocatorException ex = assertThrows(LocatorException.class, () -> new LocatorController(config.toString()));
        assertTrue(ex.getMessage().contains("ResponderTcpClientReader"), ex.getMessage());

        // Holding busy open keeps its port taken, so the locator cannot bind its output server
        // there.
        try (ServerSocket responder = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             ServerSocket busy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Path taken = write(dir, tcpConfig("ADSB", responder.getLocalPort(), busy.getLocalPort()));
            LocatorException output = assertThrows(LocatorException.class, () -> new LocatorController(taken.toString()));
            assertTrue(output.getMessage().contains("TCP output"), output.getMessage());
        }
    }
}
