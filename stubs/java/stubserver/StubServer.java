// Stands in for the app's server: BloodPressDoctorService over HTTP on 127.0.0.1 (binary
// protocol, as THttpClient posts it), seeded from stubs/seed.json, with the pictures it keeps
// served back at /files/<name>. Run from the project root:
//   mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.args=9090
package stubserver;

import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class StubServer {

    private final HttpServer http;
    private final Handler handler;

    private StubServer(HttpServer http, Handler handler) {
        this.http = http;
        this.handler = handler;
    }

    /** starts the server on the port (0: a free one) */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            String seed = new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8);
            Handler handler = new Handler("http://127.0.0.1:" + http.getAddress().getPort(), new JSONObject(seed));
            TProcessor processor = new BloodPressDoctorService.Processor<>(handler);
            http.createContext("/BloodPressDoctor", ex -> {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    TProtocol protocol = new TBinaryProtocol(new TIOStreamTransport(ex.getRequestBody(), out));
                    processor.process(protocol, protocol);
                } catch (TException e) {
                    throw new IOException(e);
                }
                reply(ex, out.toByteArray());
            });
            http.createContext("/files/", ex -> reply(ex, handler.files.get(ex.getRequestURI().getPath().substring(7))));
            http.start();
            return new StubServer(http, handler);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) ex.getResponseBody().write(body);
        ex.close();
    }

    /** the RPC url to put in the system property doctor.host.url */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/BloodPressDoctor";
    }

    public void stop() {
        http.stop(0);
    }

    /** the last identifying code "sent" to the phone */
    public String identifyingCode(String phone) {
        return handler.codes.get(phone);
    }

    /** the last new password "sent" to the phone by getPasswordByPhoneNumber */
    public String sentPassword(String phone) {
        return handler.passwords.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 9090).url());
        Thread.currentThread().join();
    }
}
