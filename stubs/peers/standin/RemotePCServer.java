// Stand-in for the PC program the app talks to (RemotePCServer.exe, not part of this project).
// It listens on UDP and TCP, answers PING with PONG (a line on TCP) and prints each command it
// gets; it does nothing with them. Run by hand: java stubs/peers/standin/RemotePCServer.java
package standin;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class RemotePCServer implements Closeable {
  /** Every command received, PINGs left out, in arrival order. */
  public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
  private final DatagramSocket udp;
  private final ServerSocket tcp;
  private final Thread tcpThread;

  public RemotePCServer(String host, int port) throws Exception {
    InetAddress address = InetAddress.getByName(host);
    udp = new DatagramSocket(new InetSocketAddress(address, port));
    tcp = new ServerSocket();
    tcp.setReuseAddress(true);
    tcp.bind(new InetSocketAddress(address, port));
    daemon(this::serveUdp);
    tcpThread = daemon(this::serveTcp);
  }

  public static void main(String[] args) throws Exception {
    String host = args.length > 0 ? args[0] : "127.0.0.1";
    new RemotePCServer(host, 8888);
    System.out.println("RemotePCServer stand-in on " + host + ":8888 (UDP and TCP)");
    Thread.currentThread().join();
  }

  private void serveUdp() {
    byte[] buf = new byte[2048];
    while (!udp.isClosed()) {
      try {
        DatagramPacket packet = new DatagramPacket(buf, buf.length);
        udp.receive(packet);
        String cmd = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
        if (cmd.equals("PING")) {
          byte[] pong = "PONG".getBytes(StandardCharsets.UTF_8);
          udp.send(new DatagramPacket(pong, pong.length, packet.getSocketAddress()));
        } else {
          record("UDP", cmd);
        }
      } catch (Exception e) {
        // closed, or one bad packet: the loop condition decides
      }
    }
  }

  private void serveTcp() {
    while (!tcp.isClosed()) {
      try {
        Socket client = tcp.accept();
        daemon(() -> serveClient(client));
      } catch (Exception e) {
        // closed: the loop ends
      }
    }
  }

  private void serveClient(Socket client) {
    try (Socket s = client;
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8)) {
      String line;
      while ((line = in.readLine()) != null) {
        if (line.trim().equals("PING")) {
          out.write("PONG\n");
          out.flush();
        } else {
          record("TCP", line.trim());
        }
      }
    } catch (Exception e) {
      // the client went away
    }
  }

  private void record(String transport, String cmd) {
    System.out.println("[" + transport + "] " + cmd);
    received.add(cmd);
  }

  private static Thread daemon(Runnable body) {
    Thread t = new Thread(body);
    t.setDaemon(true);
    t.start();
    return t;
  }

  @Override
  public void close() {
    udp.close();
    try {
      tcp.close();
      // The port is freed only once the thread blocked in accept() has left it.
      tcpThread.join(2000);
    } catch (Exception e) {
      // already closed
    }
  }
}
