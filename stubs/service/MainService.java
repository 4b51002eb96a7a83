// Stand-in for the app's main server: answers /Main/GetServerParamShift?appSign=... with {"data": the params
// that params.properties keeps for that appSign}, or {"data": null}. From the project's root:
// java stubs/service/MainService.java <port>
package service;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Properties;

public class MainService {

    public static HttpServer start(int port) throws IOException {
        Properties params = new Properties();
        try (FileReader reader = new FileReader("stubs/service/params.properties")) {
            params.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Main/GetServerParamShift", exchange -> {
            String appSign = String.valueOf(exchange.getRequestURI().getQuery()).replaceFirst("^appSign=", "");
            byte[] body = ("{\"data\": " + params.getProperty(appSign, "null") + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("listening on " + start(Integer.parseInt(args[0])).getAddress());
    }
}
