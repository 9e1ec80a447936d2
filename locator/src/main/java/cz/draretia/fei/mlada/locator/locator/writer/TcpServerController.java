package cz.draretia.fei.mlada.locator.locator.writer;

import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import cz.draretia.fei.mlada.locator.locator.output.OutputMessage;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Class used to create a server, that can accept any number of clients. Each
 * message is sent as XML to all clients that are connected; clients that fail
 * to receive it are disconnected.
 *
 */
public class TcpServerController {

    private final ObservableList<Client> clients = FXCollections.observableArrayList();
    private ServerSocket serverSocket;
    private InetAddress addr;
    private String ip;
    private int port;
    private OutputFormat format;
    private Consumer<String> status;
    private XmlMapper xmlMapper;

    /**
     * Constructor used to create TCP server.
     * @param ip ip addres of server
     * @param port port of server
     * @param format format that is used o server
     * @throws UnknownHostException thrown when the IP address of the server
     * cannot be resolved
     */
    public TcpServerController(String ip, int port, OutputFormat format) throws UnknownHostException {
        this.ip = ip;
        this.port = port;
        // Accepts a host name or a literal address, and it is resolved here rather than in start.
        addr = InetAddress.getByName(ip);
        this.format = format;
        xmlMapper = new XmlMapper();
    }

    /**
     * Initiates serves according to user specification.
     * @throws IOException thrown when the server socket cannot be bound
     */
    public void start() throws IOException {
        createServerSocket();
        createListenerThread(); //listen to Async call on output trought TCP
    }

    private void createServerSocket() throws IOException {
        try {
            // The backlog is 50 pending connections, bound only to the resolved address. On
            // failure the error is logged and passed on, and no listener starts.
            serverSocket = new ServerSocket(port, 50, addr);
        } catch (IOException ex) {
            Logger.getLogger(TcpServerController.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }

    private void createListenerThread() {
        // accept blocks. Closing the server socket from stopServer makes it throw SocketException,
        // which ends the loop.
        Thread listener = new Thread(() -> {
            Socket socket;
            while (!serverSocket.isClosed()) {
                try {
                    socket = serverSocket.accept();
                    // The list is shared with sendMessage and stopServer on other threads.
                    synchronized (clients) {
                        clients.add(new Client(socket));
                    }
                } catch (SocketException ex) {
                    break;
                } catch (IOException ex) {
                    Logger.getLogger(TcpServerController.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
        // Daemon, so a waiting accept does not keep the JVM running.
        listener.setDaemon(true);
        listener.start();
    }

    public void sendMessage(OutputMessage message) throws IOException {
        // The message is serialized once for all clients, and a serialization failure is thrown
        // before any client is written.
        String xml = xmlMapper.writeValueAsString(message);
        synchronized (clients) {
            for (int i = 0; i < clients.size(); i++) {
                try {
                    clients.get(i).outputWriter.write(xml);
                    clients.get(i).outputWriter.write('\n');
                    clients.get(i).outputWriter.flush();
                } catch (IOException ex) {
                    clients.get(i).close();
                    // Step back after removal so the client that moved into slot i is not skipped.
                    clients.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Function closes the server and connections to all clients.
     * @throws IOException thrown when fails to close server
     */
    public void stopServer() throws IOException {
        // The server socket closes first so the listener stops accepting before clients are
        // closed.
        serverSocket.close();
        synchronized (clients) {
            clients.forEach((client) -> {
                client.close();
            });
            clients.clear();
        }
    }

    private class Client {

        public final Socket clientSocket;
        public final DataOutputStream outputStream;
        public final BufferedWriter outputWriter;

        public Client(Socket clientSocket) throws IOException {
            this.clientSocket = clientSocket;
            outputStream = new DataOutputStream(clientSocket.getOutputStream());
            outputWriter = new BufferedWriter(new OutputStreamWriter(clientSocket.getOutputStream(), StandardCharsets.UTF_8));
        }

        private void close() {
            try {
                // The writer closes first so its buffered text is flushed. Both streams wrap the
                // same socket output.
                outputWriter.close();
                outputStream.close();
                clientSocket.close();
            } catch (IOException ex) {
                Logger.getLogger(TcpServerController.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }

}
