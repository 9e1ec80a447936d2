/*
 * Stand-in for the responder, a receiver's feed of Mode-S messages that is another program and
 * can't be had here. A TCP server on this machine: to each client that connects it sends the
 * lines of a messages file (one <Message ...>hex</Message> a line), one line per delay, and then
 * closes the connection.
 *
 * Start: java stubs/responder/Responder.java PORT FILE [DELAY_MS, default 1000]
 */

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Responder {

    public static void main(String[] args) throws IOException, InterruptedException {
        if (args.length < 2) {
            System.err.println("Usage: java stubs/responder/Responder.java PORT FILE [DELAY_MS]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path file = Path.of(args[1]);
        long delay = args.length > 2 ? Long.parseLong(args[2]) : 1000;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("Responder listening on " + server.getLocalSocketAddress());
            while (true) {
                try (Socket client = server.accept();
                     Writer out = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8)) {
                    System.out.println("Client " + client.getRemoteSocketAddress());
                    for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                        Thread.sleep(delay);
                        out.write(line);
                        out.write('\n');
                        out.flush();
                    }
                } catch (IOException ex) {
                    System.err.println(ex);
                }
            }
        }
    }
}
