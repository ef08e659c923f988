// Stand-in for a smart TV that speaks Roku's External Control Protocol (plain HTTP, port 8060).
// It answers device-info with a name of its own and prints each keypress and launch it gets;
// it controls no screen. Run by hand: java stubs/peers/standin/SmartTv.java
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.Closeable;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class SmartTv implements Closeable {
  public static final String NAME = "Stand-in Living Room TV";
  /** Each command received, as its path without the leading slash: "keypress/Up", "launch/12". */
  public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
  private final HttpServer server;

  public SmartTv(String host, int port) throws Exception {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public static void main(String[] args) throws Exception {
    String host = args.length > 0 ? args[0] : "127.0.0.1";
    new SmartTv(host, 8060);
    System.out.println("TV stand-in on " + host + ":8060");
  }

  private void handle(HttpExchange exchange) throws java.io.IOException {
    String path = exchange.getRequestURI().getPath().substring(1);
    String method = exchange.getRequestMethod();
    byte[] body = new byte[0];
    int status = 404;
    if (method.equals("GET") && path.equals("query/device-info")) {
      body = ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<device-info>\n"
          + "<model-name>Stand-in TV</model-name>\n<user-device-name>" + NAME
          + "</user-device-name>\n</device-info>\n").getBytes(StandardCharsets.UTF_8);
      status = 200;
    } else if (method.equals("POST") && (path.startsWith("keypress/") || path.startsWith("launch/"))) {
      System.out.println("[TV] " + path);
      received.add(path);
      status = 200;
    }
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
