/*
 * A stand-in for the bank's API server, NOT the real one: a small in-memory bank for local runs and tests.
 * It listens on 127.0.0.1 only, is seeded from stubs/bank.json (a fresh copy on every start) and answers every
 * endpoint of the app's Retrofit interfaces (src/main/java/api/*.kt) from its state: POST JSON in, JSON out.
 *
 * Replies have the app's ResponseWrapperModel shape:
 *   {"Processed": {"Function": {"FunctionName": ..}, "Advisory": .., "Key": .., "Data": ..}, "SessionID": .., "CallID": ..}
 * A business refusal is HTTP 200 with {"Error": {"ErrorMessage", "ErrorElement", "ErrorNumber", "ErrorType": "E"}, ..};
 * the one exception is the duplicate-payment warning, HTTP 409 with ErrorType "W", because the app's payment callbacks
 * look for the "W" warning (and keep the request to resend it acknowledged) on their non-2xx branch. A body that is not
 * a JSON object is HTTP 400, an unknown path 404, another method 405, all with the same Error body.
 * v2/Payment/AddClientBeneficiaryPaymentBatch answers {"paymentResults": [...]} instead (MultipleBeneficiary* models).
 *
 * Run alone: java -cp <classes>:gson-2.10.1.jar bankstub.BankStub [port, default 8080]
 *            (seed file: -Dbankstub.data=path, default stubs/bank.json in the working directory)
 * In tests:  BankStub bank = BankStub.start(0); ... "http://127.0.0.1:" + bank.port() + "/" ...; bank.stop();
 */
package bankstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public final class BankStub {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Bank bank;
    private final Map<String, Function<JsonObject, Bank.Reply>> endpoints = new LinkedHashMap<>();

    private BankStub(HttpServer server, Bank bank) {
        this.server = server;
        this.bank = bank;
        endpoints.put("v1/Auth/VerifyMobileDevice", bank::verifyMobileDevice);
        endpoints.put("v1/Auth/RegisterAndActivateMobileDevice", bank::registerAndActivateMobileDevice);
        endpoints.put("v1/Auth/VerifyMobilePin", bank::verifyMobilePin);
        endpoints.put("v1/Auth/ChangeMobilePin", bank::changeMobilePin);
        endpoints.put("v1/Account/ListAccount", bank::listAccount);
        endpoints.put("v1/Account/GetAccount", bank::getAccount);
        endpoints.put("v1/Account/ChangeAccount", bank::changeAccount);
        endpoints.put("v1/Account/ListAccountTransaction", bank::listAccountTransaction);
        endpoints.put("v1/Account/ListAccountLimit", bank::listAccountLimit);
        endpoints.put("v1/Account/ChangeAccountLimit", bank::changeAccountLimit);
        endpoints.put("v1/Bank/ListBankDefaultBranch", bank::listBankDefaultBranch);
        endpoints.put("v1/Bank/ListBankBranch", bank::listBankBranch);
        endpoints.put("v1/Beneficiary/ListClientBeneficiary", bank::listClientBeneficiary);
        endpoints.put("v1/Client/GetClient", bank::getClient);
        endpoints.put("v1/Client/ChangeClient", bank::changeClient);
        endpoints.put("v1/Payment/AddClientTransfer", bank::addClientTransfer);
        endpoints.put("v2/Payment/AddClientBeneficiaryPayment", bank::addClientBeneficiaryPayment);
        endpoints.put("v2/Payment/AddClientOnceOffPayment", bank::addClientOnceOffPayment);
        endpoints.put("v2/Payment/AddClientBeneficiaryPaymentBatch", bank::addClientBeneficiaryPaymentBatch);
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in on 127.0.0.1:port (0 = a free port) with a fresh copy of the seed data. */
    public static BankStub start(int port) {
        Path data = Path.of(System.getProperty("bankstub.data", "stubs/bank.json"));
        try {
            Bank bank = new Bank(Files.readString(data));
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BankStub stub = new BankStub(server, bank);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException("Bank stand-in could not start (seed file " + data.toAbsolutePath() + ")", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BankStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Bank stand-in (not the real bank) listening on http://127.0.0.1:" + stub.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Function<JsonObject, Bank.Reply> endpoint = endpoints.get(path);
            JsonObject body;
            int status = 200;
            if (endpoint == null) {
                status = 404;
                body = error(new Bank.Refusal("NOT_FOUND", null, "No such endpoint: " + path), null);
            } else if (!exchange.getRequestMethod().equals("POST")) {
                status = 405;
                body = error(new Bank.Refusal("METHOD", null, "Only POST is answered."), null);
            } else {
                JsonObject request = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (request == null) {
                    status = 400;
                    body = error(new Bank.Refusal("MALFORMED", null, "The request body must be a JSON object."), null);
                } else {
                    try {
                        Bank.Reply reply;
                        synchronized (bank) {
                            reply = endpoint.apply(request);
                        }
                        body = reply.body() != null ? reply.body() : envelope(path.substring(path.lastIndexOf('/') + 1), reply);
                    } catch (Bank.Refusal refusal) {
                        status = refusal.httpStatus;
                        body = error(refusal, Bank.sessionId(request));
                    } catch (RuntimeException bug) {
                        status = 500;
                        body = error(new Bank.Refusal("STAND_IN", null, "Stand-in failure: " + bug), null);
                    }
                }
            }
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject envelope(String function, Bank.Reply reply) {
        JsonObject processed = Bank.obj("Function", Bank.obj("FunctionName", function), "Advisory", reply.advisory(),
                "Key", reply.key(), "Data", reply.data());
        return Bank.obj("Processed", processed, "SessionID", reply.sessionId(), "CallID", UUID.randomUUID().toString());
    }

    private static JsonObject error(Bank.Refusal refusal, String sessionId) {
        return Bank.obj("Error", refusal.json(), "SessionID", sessionId, "CallID", UUID.randomUUID().toString());
    }
}
