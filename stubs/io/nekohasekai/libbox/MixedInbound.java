/*
 * Stand-in for sing-box's mixed inbound (see Libbox.java): a SOCKS5 proxy on the config's listen
 * address and port that connects each request straight to its target; no outbound is used, so
 * nothing is tunnelled. Only CONNECT without authentication is served (what the app asks of it).
 */
package io.nekohasekai.libbox;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Serves SOCKS5 only. Sing-box's mixed inbound also takes HTTP proxy and SOCKS4 requests on the
 * same port, but here any first byte other than 5 closes the connection.
 */
final class MixedInbound {
    private final ServerSocket server;

    MixedInbound(String listen, int port) throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(listen, port));
        start(this::accept);
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                start(() -> serve(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            if (in.readUnsignedByte() != 5) return;
            in.skipBytes(in.readUnsignedByte());
            out.write(new byte[] {5, 0});
            int version = in.readUnsignedByte();
            int command = in.readUnsignedByte();
            in.readUnsignedByte();
            int type = in.readUnsignedByte();
            String host;
            if (type == 3) {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, "US-ASCII");
            } else {
                byte[] address = new byte[type == 4 ? 16 : 4];
                in.readFully(address);
                host = InetAddress.getByAddress(address).getHostAddress();
            }
            int port = in.readUnsignedShort();
            // Sing-box's mixed inbound serves UDP ASSOCIATE, but here it gets reply 7 (command not
            // supported), as does every command other than CONNECT.
            if (version != 5 || command != 1) {
                out.write(new byte[] {5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
                return;
            }
            try (Socket target = new Socket()) {
                try {
                    target.connect(new InetSocketAddress(host, port), 5000);
                } catch (IOException e) {
                    out.write(new byte[] {5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                    return;
                }
                out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                Thread back = start(() -> copy(target, c));
                copy(c, target);
                back.join();
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[64 * 1024];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) >= 0; ) out.write(buffer, 0, n);
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private static Thread start(Runnable body) {
        Thread thread = new Thread(body, "libbox-mixed");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
