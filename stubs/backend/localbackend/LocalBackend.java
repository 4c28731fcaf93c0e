/*
 * Local stand-in of the wallet's backend server, used for runs and tests.
 *
 * One HTTP endpoint, POST /secure, on 127.0.0.1. Each request is the app's envelope
 * {"sk","iv","ct","requestId","service","api","version"}: sk and iv are RSA-OAEP (SHA-256, MGF1-SHA-1)
 * encryptions of a 32-byte AES key and a 16-byte IV under this server's key pair (generated at start);
 * api and ct are AES-GCM encryptions of the request path and JSON. The reply is {"ct": AES-GCM of the
 * reply JSON with the same key and IV}. All state (users, PINs, balances, transactions, complaints,
 * wallet-load orders) lives in memory and starts from seed.json next to this class.
 */
package localbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

public final class LocalBackend {
    static final String ARQC_PREFIX = "ACME.G20.PPI.";
    static final DateTimeFormatter TS_UTC = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC);
    // The app parses these with the device's default zone, so they are written in the local zone.
    static final DateTimeFormatter TS_LOCAL = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss").withZone(ZoneId.systemDefault());
    static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    static final class User {
        int id;
        JsonObject code;            // the joining-code entry of the seed
        String firstName, lastName, mobile, vpa, wallet, pin, created, updated, gwKey, gwSecret;
        BigDecimal balance;
        KeyPair keys;
    }

    static final class Txn {
        String id, custRef, type, status, resCode, resDesc, remarks, topUp;
        String payerName, payerVpa, payerAcc, payeeName, payeeVpa, payeeAcc, payeeIfsc;
        String compRef, compCode, compStatus, compFlag;
        int userId;
        BigDecimal amount;
        Instant time, compTime;
    }

    static final class Order {
        String id, currency, receipt, paymentId;
        int userId;
        BigDecimal amount, credited;
    }

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final KeyPair serverKeys = newKeyPair();
    private final int disputeWaitMinutes;
    private final BigDecimal loadChargePercent;
    private final Map<String, JsonObject> codes = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> merchants = new LinkedHashMap<>();
    private final Map<String, String> persons = new LinkedHashMap<>();
    private final Map<String, String> reasons = new LinkedHashMap<>();
    private final Map<String, Txn> txns = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextUserId = 1;
    private HttpServer server;

    private LocalBackend(JsonObject seed) {
        JsonObject settings = seed.getAsJsonObject("settings");
        disputeWaitMinutes = settings.get("disputeWaitMinutes").getAsInt();
        loadChargePercent = settings.get("loadChargePercent").getAsBigDecimal();
        for (JsonElement e : seed.getAsJsonArray("joiningCodes")) codes.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("merchants")) merchants.put(str(e.getAsJsonObject(), "vpa"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("persons")) persons.put(str(e.getAsJsonObject(), "vpa"), str(e.getAsJsonObject(), "name"));
        for (JsonElement e : seed.getAsJsonArray("complaintReasons")) reasons.put(str(e.getAsJsonObject(), "code"), str(e.getAsJsonObject(), "desc"));
        Instant now = Instant.now();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            // The next id is set from the seed entry before newUser takes it and counts up. Seeded
            // users therefore keep their ids, and the first registration continues after the last
            // seeded id, as long as the seed lists ids in ascending order.
            nextUserId = s.get("id").getAsInt();
            User u = newUser(codes.get(str(s, "joiningCode")), null);
            u.pin = str(s, "pin");
            u.balance = new BigDecimal(str(s, "balance"));
            u.vpa = str(s, "vpa");
            u.wallet = str(s, "walletAddress");
            u.created = u.updated = CREATED.format(now.minus(Duration.ofMinutes(s.get("createdMinutesAgo").getAsLong())));
            for (JsonElement te : s.getAsJsonArray("transactions")) {
                JsonObject st = te.getAsJsonObject();
                BigDecimal amount = new BigDecimal(str(st, "amount"));
                Instant time = now.minus(Duration.ofMinutes(st.get("minutesAgo").getAsLong()));
                Txn t;
                if (st.has("topUp")) {
                    t = creditTxn(u, str(st, "id"), "pay_seed" + digits(8), amount, charged(amount));
                } else {
                    t = debitTxn(u, str(st, "id"), merchants.get(str(st, "merchant")), amount, str(st, "remarks"));
                    if ("FAILURE".equals(str(st, "status"))) fail(t, str(st, "resCode"), str(st, "reason"));
                }
                // newTxn stamps the current time, so the seeded age is applied only after the
                // transaction is built.
                t.time = time;
            }
        }
    }

    // ---------------------------------------------------------------- public API

    public static LocalBackend start(int port) {
        try {
            LocalBackend b = new LocalBackend(loadSeed());
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            // Every path reaches handle, which answers 404 to anything other than POST /secure.
            b.server.createContext("/", b::handle);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String publicKey() {
        return Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded());
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        LocalBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Local wallet backend (POST /secure) listening on " + b.url());
        System.out.println("Server public key (X.509, Base64): " + b.publicKey());
        Thread.currentThread().join();
    }

    /** Current balance with two decimals, or null for an unknown user. */
    public synchronized String balance(int userId) {
        User u = users.get(userId);
        return u == null ? null : money(u.balance);
    }

    /** Base64 X.509 public key of the user (what the app stores as "pk"), or null. */
    public synchronized String userKey(int userId) {
        User u = users.get(userId);
        return u == null ? null : Base64.getEncoder().encodeToString(u.keys.getPublic().getEncoded());
    }

    /** The user's payment-gateway key secret, used to sign checkout confirmations. */
    public synchronized String razorpaySecret(int userId) {
        User u = users.get(userId);
        return u == null ? null : u.gwSecret;
    }

    /** The amount of a saved wallet-load order, or null when the order was never saved. */
    public synchronized String orderAmount(String orderId) {
        Order o = orders.get(orderId);
        return o == null ? null : money(o.amount);
    }

    public synchronized boolean hasPin(int userId) {
        User u = users.get(userId);
        return u != null && u.pin != null;
    }

    /** Whether the user's wallet PIN is the given one. */
    public synchronized boolean pinIs(int userId, String pin) {
        User u = users.get(userId);
        return u != null && pin.equals(u.pin);
    }

    /** The user's transaction ids, newest first. */
    public synchronized List<String> transactionIds(int userId) {
        List<String> ids = new ArrayList<>();
        for (Txn t : userTxns(userId)) ids.add(t.id);
        return ids;
    }

    /** The complaint reference of a transaction, or null when none was raised. */
    public synchronized String complaintRefNo(String txnId) {
        Txn t = txns.get(txnId);
        return t == null ? null : t.compRef;
    }

    /** Moves a transaction's time back by the given minutes (to make it old enough for a dispute). */
    public synchronized void ageTransaction(String txnId, int minutes) {
        Txn t = txns.get(txnId);
        if (t == null) throw new IllegalArgumentException("Unknown transaction " + txnId);
        t.time = t.time.minus(Duration.ofMinutes(minutes));
    }

    // ---------------------------------------------------------------- HTTP and envelope

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!"POST".equals(ex.getRequestMethod()) || !"/secure".equals(ex.getRequestURI().getPath())) {
                System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> 404");
                send(ex, 404, plainError("Only POST /secure is served"));
                return;
            }
            byte[] key, iv;
            String path, plain;
            try {
                JsonObject env = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                key = rsaDecrypt(serverKeys.getPrivate(), b64(str(env, "sk")));
                byte[] ivField = b64(str(env, "iv"));
                // A 16-byte iv field is taken as the raw IV. Any other length is treated as
                // RSA-encrypted and decrypted with the server key.
                iv = ivField.length == 16 ? ivField : rsaDecrypt(serverKeys.getPrivate(), ivField);
                path = new String(aes(Cipher.DECRYPT_MODE, key, iv, b64(str(env, "api"))), StandardCharsets.UTF_8);
                plain = new String(aes(Cipher.DECRYPT_MODE, key, iv, b64(str(env, "ct"))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                System.out.println("[backend] undecryptable request -> 400 (" + e + ")");
                send(ex, 400, plainError("Cannot decrypt request: " + e.getMessage()));
                return;
            }
            JsonObject reply;
            try {
                JsonObject req = JsonParser.parseString(plain).getAsJsonObject();
                // Routing runs under the same lock as the public synchronized queries, so tests
                // read a consistent state while requests are being served.
                synchronized (this) {
                    reply = route(path, req);
                }
            } catch (RuntimeException e) {
                // A request that decrypts but is malformed, or that makes a handler throw, still
                // gets an encrypted 200 reply with success false.
                reply = result(false, "SYS.ERROR.002", "Malformed request: " + e.getMessage());
            }
            System.out.println("[backend] " + path + " success=" + reply.get("success").getAsBoolean()
                    + " " + reply.get("message").getAsString());
            JsonObject out = new JsonObject();
            try {
                // The reply is encrypted with the request's own key and IV, so only that request's
                // sender can read it.
                byte[] enc = aes(Cipher.ENCRYPT_MODE, key, iv, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
                out.addProperty("ct", Base64.getEncoder().encodeToString(enc));
            } catch (GeneralSecurityException e) {
                send(ex, 500, plainError("Cannot encrypt reply: " + e.getMessage()));
                return;
            }
            send(ex, 200, out);
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject plainError(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    static byte[] rsaDecrypt(PrivateKey key, byte[] data) throws GeneralSecurityException {
        GeneralSecurityException first = null;
        // The app uses MGF1 with SHA-1; MGF1 with SHA-256 is accepted too.
        for (MGF1ParameterSpec mgf : new MGF1ParameterSpec[]{MGF1ParameterSpec.SHA1, MGF1ParameterSpec.SHA256}) {
            try {
                Cipher c = Cipher.getInstance("RSA/ECB/OAEPPadding");
                c.init(Cipher.DECRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1", mgf, PSource.PSpecified.DEFAULT));
                return c.doFinal(data);
            } catch (GeneralSecurityException e) {
                if (first == null) first = e;
            }
        }
        // Both MGF1 variants failed, so the first failure, the SHA-1 one, is reported.
        throw first;
    }

    static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");   // a fresh instance for every use
        c.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return c.doFinal(data);
    }

    static byte[] b64(String s) {
        if (s == null) throw new IllegalArgumentException("missing field");
        // The MIME decoder skips line breaks, so wrapped Base64 from the app still decodes.
        return Base64.getMimeDecoder().decode(s);
    }

    // ---------------------------------------------------------------- routing

    private JsonObject route(String path, JsonObject req) {
        switch (path) {
            case "/service/1.1/profile/joining-code-validation": return joiningCodeValidation(req);
            case "/service/1.1/profile/registration": return registration(req);
            case "/service/1.1/profile/set-wallet-pin": return setPin(req, "SETPIN");
            case "/service/1.1/profile/recovery-with-pin": return setPin(req, "RECOVERYWITHPIN");
            case "/service/1.1/profile/reset-pin-recovery": return setPin(req, "RESETRECOVERYPIN");
            case "/service/1.1/profile/who": return who(req);
            case "/service/1.1/txn/list": return list(req);
            case "/service/1.1/txn/validate-vpa": return validateVpa(req);
            case "/service/1.1/txn/pay": return pay(req);
            case "/service/1.1/txn/check-status": return checkStatus(req);
            case "/service/1.1/txn/complaint": return complaint(req);
            case "/service/1.1/txn/complaint-status": return complaintStatus(req);
            case "/service/1.0/txn/razorpay-order-id": return saveOrder(req);
            case "/service/1.0/txn/checkout-confirmation": return confirmCheckout(req);
            case "/service/1.0/txn/razorpay-check-status": return orderStatus(req);
            default: return result(false, "SYS.ERROR.001", "Unknown service");
        }
    }

    // ---------------------------------------------------------------- profile

    private JsonObject joiningCodeValidation(JsonObject req) {
        JsonObject code = matchCode(req);
        if (code == null) return result(false, "USER.ERROR.002", "Invalid joining code or date of birth");
        User u = userByCode(str(code, "code"));
        if (u != null && u.pin != null) {
            return result(false, "USER.ERROR.001", "This joining code is already registered; continue to restore your wallet on this device");
        }
        JsonObject r = result(true, "00", "Joining code verified");
        JsonObject j = new JsonObject();
        j.addProperty("joining-code", str(code, "code"));
        j.addProperty("validity", str(code, "validity"));
        j.addProperty("amount", str(code, "amount"));
        j.addProperty("first-name", str(code, "firstName"));
        j.addProperty("last-name", str(code, "lastName"));
        j.addProperty("mobile", str(code, "mobile"));
        r.add("joining-code-response", j);
        return r;
    }

    private JsonObject registration(JsonObject req) {
        JsonObject code = matchCode(req);
        if (code == null) return result(false, "USER.ERROR.002", "Invalid joining code or date of birth");
        User u = userByCode(str(code, "code"));
        String action;
        String message;
        if (u == null) {
            u = newUser(code, req.getAsJsonObject("payload"));
            action = "SET_PIN";
            message = "Registration successful";
        } else {
            u.keys = newKeyPair();   // a new device: the previous credential key is replaced
            u.updated = CREATED.format(Instant.now());
            action = u.pin == null ? "SET_PIN" : "RECLAIM_WITH_PIN";
            message = u.pin == null ? "Registration resumed; set your wallet PIN" : "Existing wallet found; enter your wallet PIN";
        }
        JsonObject r = result(true, "00", message);
        r.addProperty("user-key", Base64.getEncoder().encodeToString(u.keys.getPublic().getEncoded()));
        r.add("data", data(action, u));
        return r;
    }

    private JsonObject setPin(JsonObject req, String type) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        Map<String, String> f = arqc(u, str(req, "payload", "arqc"));
        if (f == null) return result(false, "USER.ERROR.006", "Invalid credential block");
        if (!String.valueOf(u.id).equals(f.get("2")) || !type.equals(f.get("3"))) {
            return result(false, "USER.ERROR.006", "Credential block does not match this request");
        }
        String action;
        String message;
        if (type.equals("SETPIN")) {
            if (u.pin != null) return result(false, "USER.ERROR.007", "Wallet PIN is already set");
            if (!isPin(f.get("6"))) return result(false, "USER.ERROR.008", "Wallet PIN must be 4 digits");
            u.pin = f.get("6");
            action = "PIN_SET";
            message = "Wallet PIN set successfully";
        } else if (type.equals("RECOVERYWITHPIN")) {
            if (u.pin == null) return result(false, "USER.ERROR.009", "Wallet PIN is not set");
            if (!u.pin.equals(f.get("5"))) return result(false, "USER.ERROR.004", "Incorrect wallet PIN");
            action = "PIN_VERIFIED";
            message = "Wallet restored on this device";
        } else {
            if (onlyDigits(f.get("7")).isEmpty() || !onlyDigits(f.get("7")).equals(onlyDigits(u.mobile))) {
                return result(false, "USER.ERROR.005", "Mobile number does not match");
            }
            if (!isPin(f.get("6"))) return result(false, "USER.ERROR.008", "Wallet PIN must be 4 digits");
            u.pin = f.get("6");
            action = "PIN_RESET";
            message = "Wallet PIN reset successfully";
        }
        u.updated = CREATED.format(Instant.now());
        JsonObject r = result(true, "00", message);
        r.add("data", data(action, u));
        return r;
    }

    private JsonObject who(JsonObject req) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        JsonObject r = result(true, "00", "Profile fetched");
        r.add("data", data(u.pin == null ? "SET_PIN" : "LOGIN", u));
        return r;
    }

    // ---------------------------------------------------------------- transactions

    private JsonObject list(JsonObject req) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        JsonArray arr = new JsonArray();
        for (Txn t : userTxns(u.id)) arr.add(txnListItem(t));
        JsonObject r = result(true, "00", arr.isEmpty() ? "No transactions yet" : "Transactions fetched");
        r.addProperty("ResDesc", arr.size() + " transaction(s)");
        r.addProperty("TimeStamp", TS_LOCAL.format(Instant.now()));
        JsonObject l = new JsonObject();
        l.add("TxnList", arr);
        r.add("txn-list-response", l);
        return r;
    }

    private JsonObject validateVpa(JsonObject req) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        String vpa = lower(str(req, "payload", "vpa"));
        JsonObject m = merchants.get(vpa);
        String personName = persons.get(vpa);
        // A registered user's name takes precedence over a seeded person with the same VPA.
        for (User other : users.values()) if (other.vpa.equalsIgnoreCase(vpa)) personName = name(other);
        if (m == null && personName == null) return result(false, "TXN.ERROR.002", "VPA " + vpa + " could not be verified");
        JsonObject v = new JsonObject();
        boolean merchant = m != null;
        String na = "NA";
        v.addProperty("AccType", merchant ? "CURRENT" : "WALLET");
        v.addProperty("Brand", merchant ? str(m, "name") : na);
        v.addProperty("Code", merchant ? str(m, "mcc") : "0000");
        v.addProperty("Franchise", merchant ? str(m, "name") : na);
        v.addProperty("IFSC", merchant ? str(m, "ifsc") : na);
        v.addProperty("IIN", merchant ? "508500" : na);
        v.addProperty("Legal", merchant ? str(m, "legal") : personName);
        v.addProperty("MerchantGenre", merchant ? "OFFLINE" : na);
        v.addProperty("MerchantType", merchant ? "SMALL" : na);
        v.addProperty("Mid", merchant ? str(m, "mid") : na);
        v.addProperty("OnBoardingType", merchant ? "BANK" : na);
        v.addProperty("OperationName", "VALIDATE");
        v.addProperty("Ownershiptype", merchant ? "PROPRIETARY" : "INDIVIDUAL");
        v.addProperty("Ptype", merchant ? "MERCHANT" : "PERSON");
        v.addProperty("Sid", merchant ? str(m, "mid") + "S01" : na);
        v.addProperty("SubCode", merchant ? str(m, "mcc") : "0000");
        v.addProperty("Tid", merchant ? str(m, "mid") + "T01" : na);
        v.addProperty("TxnId", "VAL" + hex(16));
        v.addProperty("TxnRefId", digits(12));
        v.addProperty("Type", merchant ? "ENTITY" : "PERSON");
        v.addProperty("VerifiedFlag", "Y");
        v.addProperty("VerifiedName", merchant ? str(m, "name") : personName);
        JsonObject r = result(true, "00", "VPA verified");
        r.add("Validate-response", v);
        return r;
    }

    private JsonObject pay(JsonObject req) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        String txnId = str(req, "txn-id");
        if (blank(txnId)) return result(false, "TXN.ERROR.005", "Missing transaction id");
        if (txns.containsKey(txnId)) return result(false, "TXN.ERROR.006", "Duplicate transaction id");
        JsonObject m = merchants.get(lower(str(req, "payload", "payee", "vpa")));
        if (m == null) return result(false, "TXN.ERROR.002", "Payee is not a known merchant");
        BigDecimal amount = amount(str(req, "payload", "amount"));
        if (amount == null || amount.signum() <= 0) return result(false, "TXN.ERROR.007", "Invalid amount");
        Map<String, String> f = arqc(u, str(req, "payload", "arqc"));
        if (f == null) return result(false, "USER.ERROR.006", "Invalid credential block");
        BigDecimal signed = amount(f.get("4"));
        if (!"PAY".equals(f.get("3")) || !String.valueOf(u.id).equals(f.get("2")) || !txnId.equals(f.get("0"))
                || signed == null || signed.compareTo(amount) != 0) {
            return result(false, "USER.ERROR.006", "Credential block does not match this payment");
        }
        if (u.pin == null) return result(false, "USER.ERROR.009", "Wallet PIN is not set");
        // The debit is recorded before the PIN and balance checks. A wrong PIN or a short balance
        // leaves a FAILURE entry in the list, and that transaction id is used up for later
        // retries.
        Txn t = debitTxn(u, txnId, m, amount, str(req, "payload", "remark"));
        if (!u.pin.equals(f.get("5"))) {
            fail(t, "55", "Incorrect wallet PIN");
            return result(false, "USER.ERROR.004", t.resDesc);
        }
        if (u.balance.compareTo(amount) < 0) {
            fail(t, "51", "Insufficient balance");
            return result(false, "TXN.ERROR.001", t.resDesc);
        }
        u.balance = u.balance.subtract(amount);
        JsonObject payee = new JsonObject();
        payee.addProperty("vpa", str(m, "vpa"));
        payee.addProperty("code", str(m, "mcc"));
        payee.addProperty("mid", str(m, "mid"));
        payee.addProperty("name", str(m, "name"));
        JsonObject d = new JsonObject();
        d.addProperty("amount", money(amount));
        d.addProperty("purpose", str(req, "payload", "purpose"));
        d.addProperty("initiation-mode", str(req, "payload", "initiation-mode"));
        d.add("payee", payee);
        d.addProperty("id", txnId);
        d.addProperty("ts", TS_UTC.format(t.time));
        d.addProperty("cust-ref-id", t.custRef);
        JsonObject r = result(true, "00", "Payment successful");
        r.add("txn", d);
        return r;
    }

    private JsonObject checkStatus(JsonObject req) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        Txn t = txnOf(u, str(req, "payload", "org-txn-id"));
        if (t == null) return result(false, "TXN.ERROR.003", "Transaction not found");
        JsonObject o = new JsonObject();
        o.addProperty("OrgTxnId", t.id);
        o.addProperty("OrgTxnRefId", t.custRef);
        o.addProperty("OrgCustRefId", t.custRef);
        o.addProperty("OrgTxnPayeeAddr", t.payeeVpa);
        o.addProperty("OrgTxnPayerAddr", t.payerVpa);
        o.addProperty("OrgTxnPayeeAccNo", t.payeeAcc);
        o.addProperty("OrgTxnPayerAccNo", t.payerAcc);
        o.addProperty("OrgTxnAmount", money(t.amount));
        o.addProperty("OrgTxnType", t.type);
        o.addProperty("OrgTxnStatus", t.status);
        o.addProperty("OrgResCode", t.resCode);
        o.addProperty("OrgResDesc", t.resDesc);
        o.addProperty("OrgTxnDesc", t.remarks);
        o.addProperty("OrgTxnRemarks", t.remarks);
        o.addProperty("OrgTxnTimeStamp", TS_UTC.format(t.time));
        o.addProperty("TimeStamp", TS_LOCAL.format(disputeOpensAt(t)));
        o.addProperty("ComplaintRefNo", t.compRef);
        o.addProperty("ComplaintCategory", t.compCode);
        o.addProperty("Dispute", disputeBlock(t) == null);
        o.addProperty("Message", t.compRef != null ? "Complaint " + t.compRef + " is " + t.compStatus
                : disputeBlock(t) == null ? "You can raise a dispute for this transaction" : disputeBlock(t));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : reasons.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("ComplaintCode", e.getKey());
            c.addProperty("ComplaintType", "DISPUTE");
            c.addProperty("ComplaintDesc", e.getValue());
            c.addProperty("ComplaintURCSDesc", e.getValue());
            list.add(c);
        }
        JsonObject arr = new JsonObject();
        arr.add("ComplaintDescList", list);
        o.add("ComplaintDescListArray", arr);
        o.addProperty("TxnTranModeType", "PPI");
        JsonObject r = result(true, "00", "Status fetched");
        r.add("check-status-response", o);
        return r;
    }

    private JsonObject complaint(JsonObject req) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        Txn t = txnOf(u, str(req, "payload", "org-txn-id"));
        if (t == null) return result(false, "TXN.ERROR.003", "Transaction not found");
        if (t.compRef != null) return result(false, "TXN.ERROR.008", "A complaint is already raised for this transaction: " + t.compRef);
        String block = disputeBlock(t);
        if (block != null) return result(false, "TXN.ERROR.004", block);
        BigDecimal amount = amount(str(req, "payload", "amount"));
        if (amount != null && amount.compareTo(t.amount) != 0) return result(false, "TXN.ERROR.007", "Amount does not match the transaction");
        String code = str(req, "payload", "complaint-code");
        // With no code given, the first complaint reason in seed order is used. An empty reason
        // list throws here, and handle answers SYS.ERROR.002.
        t.compCode = blank(code) ? reasons.keySet().iterator().next() : code;
        t.compFlag = blank(str(req, "payload", "complaint-flag")) ? "PBRB" : str(req, "payload", "complaint-flag");
        t.compRef = "CMP" + digits(9);
        t.compStatus = "PENDING";
        t.compTime = Instant.now();
        JsonObject r = result(true, "00", "Complaint raised successfully");
        r.add("raise-complaint-response", complaintData(t));
        return r;
    }

    private JsonObject complaintStatus(JsonObject req) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        Txn t = txnOf(u, str(req, "payload", "org-txn-id"));
        if (t == null) return result(false, "TXN.ERROR.003", "Transaction not found");
        if (t.compRef == null) return result(false, "TXN.ERROR.009", "No complaint raised for this transaction");
        JsonObject r = result(true, "00", "Complaint " + t.compRef + " is " + t.compStatus);
        r.add("raise-complaint-response", complaintData(t));
        return r;
    }

    private JsonObject complaintData(Txn t) {
        JsonObject c = new JsonObject();
        c.addProperty("CompRefNo", t.compRef);
        c.addProperty("ProcStatus", "RAISED");
        c.addProperty("ComplaintStatus", t.compStatus);
        c.addProperty("TimeStamp", TS_LOCAL.format(t.compTime));
        c.addProperty("AdjAmount", money(t.amount));
        c.addProperty("AdjCode", t.compCode);
        c.addProperty("AdjFlag", t.compFlag);
        c.addProperty("AdjRemarks", reasons.getOrDefault(t.compCode, "Other"));
        c.addProperty("AdjAccountNo", t.payerAcc);
        c.addProperty("AdjIFSC", t.payeeIfsc);
        c.addProperty("AdjRefNo", t.custRef);
        c.addProperty("OrgSettleRespCode", t.resCode);
        return c;
    }

    // ---------------------------------------------------------------- wallet load (payment gateway)

    private JsonObject saveOrder(JsonObject req) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        String id = str(req, "payload", "order-id");
        BigDecimal amount = amount(str(req, "payload", "amount"));
        if (blank(id)) return result(false, "LOAD.ERROR.001", "Missing order id");
        if (amount == null || amount.signum() <= 0) return result(false, "TXN.ERROR.007", "Invalid amount");
        Order old = orders.get(id);
        // The same user may save an uncredited order again, which replaces its amount, currency
        // and receipt.
        if (old != null && (old.userId != u.id || old.credited != null)) return result(false, "LOAD.ERROR.002", "Order id already used");
        Order o = new Order();
        o.id = id;
        o.userId = u.id;
        o.amount = amount;
        o.currency = str(req, "payload", "currency");
        o.receipt = str(req, "payload", "receipt");
        orders.put(id, o);
        return result(true, "00", "Order saved");
    }

    private JsonObject confirmCheckout(JsonObject req) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        Order o = orders.get(str(req, "payload", "order-id"));
        String paymentId = str(req, "payload", "payment-order-id");
        if (o == null || o.userId != u.id) return loadResult(false, "0002", "Unknown order", null);
        if (o.credited != null) return loadResult(false, "0003", "Order already credited", null);
        // The expected signature is the hex HMAC-SHA256 of "orderId|paymentId" under the user's
        // gateway secret. The given signature is lowercased and compared in constant time.
        String expected = hmacHex(u.gwSecret, o.id + "|" + paymentId);
        String given = str(req, "payload", "payment-signature");
        if (blank(paymentId) || given == null || !MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                given.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))) {
            return loadResult(false, "0001", "Payment signature verification failed", null);
        }
        BigDecimal amount = amount(str(req, "payload", "amount"));
        if (amount != null && amount.compareTo(o.amount) != 0) return loadResult(false, "0004", "Amount does not match the order", null);
        o.paymentId = paymentId;
        o.credited = charged(o.amount);
        u.balance = u.balance.add(o.credited);
        // The credit transaction reuses the order id as its transaction id.
        creditTxn(u, o.id, paymentId, o.amount, o.credited);
        return loadResult(true, "0000", "Wallet credited", o);
    }

    private JsonObject orderStatus(JsonObject req) {
        User u = user(req);
        if (u == null) return result(false, "USER.ERROR.003", "User not found");
        Order o = orders.get(str(req, "payload", "order-id"));
        if (o == null || o.userId != u.id) return loadResult(false, "0002", "Unknown order", null);
        if (o.credited == null) return loadResult(true, "0005", "Payment not received", null);
        return loadResult(true, "0000", "Payment received and wallet credited", o);
    }

    private JsonObject loadResult(boolean ok, String code, String reason, Order o) {
        JsonObject r = result(ok, ok ? "00" : "LOAD.ERROR." + code, reason);
        JsonObject s = new JsonObject();
        s.addProperty("original-txn-reps-code", code);
        s.addProperty("reason", reason);
        s.addProperty("original-amount", o == null ? null : money(o.amount));
        s.addProperty("calculated-amount", o == null ? null : money(o.credited));
        r.add("razorpay-check-status-resp", s);
        return r;
    }

    /** The amount credited for a load: the paid amount less the seeded charge percent. */
    private BigDecimal charged(BigDecimal paid) {
        // For example, if 1000.00 is paid at 2 percent, the charge is 20.00 and 980.00 is
        // credited. The charge is rounded half-up to paise before it is subtracted.
        BigDecimal charge = paid.multiply(loadChargePercent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        return paid.subtract(charge).setScale(2, RoundingMode.HALF_UP);
    }

    // ---------------------------------------------------------------- state helpers

    private User newUser(JsonObject code, JsonObject payload) {
        User u = new User();
        u.id = nextUserId++;
        u.code = code;
        u.firstName = firstNonBlank(str(code, "firstName"), payload == null ? null : str(payload, "first-name"));
        u.lastName = firstNonBlank(str(code, "lastName"), payload == null ? null : str(payload, "last-name"));
        u.mobile = firstNonBlank(str(code, "mobile"), payload == null ? null : str(payload, "mobile"));
        // The VPA is the first name with anything other than lowercase letters and digits removed,
        // followed by the id. For example, first name "Anna-Marie" with id 7 gives
        // "annamarie7@ppi".
        u.vpa = u.firstName.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "") + u.id + "@ppi";
        u.wallet = "PPW" + digits(12);
        u.balance = new BigDecimal(str(code, "amount")).setScale(2, RoundingMode.HALF_UP);
        u.created = u.updated = CREATED.format(Instant.now());
        u.keys = newKeyPair();
        u.gwKey = "rzp_test_" + alnum(14);
        u.gwSecret = alnum(24);
        users.put(u.id, u);
        return u;
    }

    private Txn debitTxn(User u, String id, JsonObject m, BigDecimal amount, String remarks) {
        Txn t = newTxn(u, id, "DEBIT", amount);
        t.payerName = name(u);
        t.payerVpa = u.vpa;
        t.payerAcc = u.wallet;
        t.payeeName = str(m, "name");
        t.payeeVpa = str(m, "vpa");
        t.payeeAcc = str(m, "mid");
        t.payeeIfsc = str(m, "ifsc");
        t.remarks = blank(remarks) ? "Payment to " + t.payeeName : remarks;
        return t;
    }

    private Txn creditTxn(User u, String id, String paymentId, BigDecimal paid, BigDecimal credited) {
        Txn t = newTxn(u, id, "CREDIT", credited);
        t.payerName = "Wallet load";
        t.payerVpa = paymentId;
        t.payerAcc = paymentId;
        t.payeeName = name(u);
        t.payeeVpa = u.vpa;
        t.payeeAcc = u.wallet;
        t.payeeIfsc = "PPIW0000001";
        t.topUp = money(paid);
        t.remarks = "Wallet load of " + money(paid) + " (charges " + money(paid.subtract(credited)) + ")";
        return t;
    }

    private Txn newTxn(User u, String id, String type, BigDecimal amount) {
        Txn t = new Txn();
        t.id = id;
        t.userId = u.id;
        t.type = type;
        t.amount = amount.setScale(2, RoundingMode.HALF_UP);
        t.status = "SUCCESS";
        t.resCode = "00";
        t.resDesc = "Transaction successful";
        t.custRef = digits(12);
        t.time = Instant.now();
        txns.put(id, t);
        return t;
    }

    private static void fail(Txn t, String code, String reason) {
        t.status = "FAILURE";
        t.resCode = code;
        t.resDesc = reason;
    }

    private Instant disputeOpensAt(Txn t) {
        return t.time.plus(Duration.ofMinutes(disputeWaitMinutes));
    }

    /** Why no dispute can be raised now, or null when one can. */
    private String disputeBlock(Txn t) {
        // The checks run in a fixed order, so a transaction that is both failed and too new
        // reports the failure first.
        if (t.compRef != null) return "A complaint is already raised for this transaction";
        if (t.topUp != null || !"DEBIT".equals(t.type)) return "Disputes are not available for wallet loads";
        if (!"SUCCESS".equals(t.status)) return "This payment failed and no money was debited";
        if (Instant.now().isBefore(disputeOpensAt(t))) {
            return "A dispute can be raised " + disputeWaitMinutes + " minutes after the payment, from "
                    + TS_LOCAL.format(disputeOpensAt(t));
        }
        return null;
    }

    private List<Txn> userTxns(int userId) {
        List<Txn> l = new ArrayList<>();
        for (Txn t : txns.values()) if (t.userId == userId) l.add(t);
        // Ordering is by time alone, so ageTransaction can move an entry further down the list.
        l.sort(Comparator.comparing((Txn t) -> t.time).reversed());
        return l;
    }

    private Txn txnOf(User u, String id) {
        Txn t = id == null ? null : txns.get(id);
        return t != null && t.userId == u.id ? t : null;
    }

    private JsonObject txnListItem(Txn t) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", t.status);
        o.addProperty("TxnType", t.type);
        o.addProperty("Amount", money(t.amount));
        o.addProperty("PayerName", t.payerName);
        o.addProperty("PayerVirAddr", t.payerVpa);
        o.addProperty("PayerAccountNo", t.payerAcc);
        o.addProperty("PayerMaskedAccountNo", mask(t.payerAcc));
        o.addProperty("PayerIFSC", "PPIW0000001");
        o.addProperty("PayerBankName", "Prepaid Wallet");
        o.addProperty("PayeeName", t.payeeName);
        o.addProperty("PayeeVirAddr", t.payeeVpa);
        o.addProperty("PayeeAccountNo", t.payeeAcc);
        o.addProperty("PayeeMaskedAccountNo", mask(t.payeeAcc));
        o.addProperty("PayeeIFSC", t.payeeIfsc);
        o.addProperty("PayeeBankName", t.topUp != null ? "Prepaid Wallet" : "Merchant account");
        o.addProperty("OnUsFlag", t.topUp != null ? "Y" : "N");
        o.addProperty("Txndatetime", TS_LOCAL.format(t.time));
        o.addProperty("TxnRefId", t.custRef);
        o.addProperty("CustRefId", t.custRef);
        o.addProperty("OrgTxnId", t.id);
        o.addProperty("ComplaintCategory", t.compCode == null ? "" : t.compCode);
        o.addProperty("Remarks", t.remarks);
        o.addProperty("TxnTranModeType", "PPI");
        o.addProperty("TopUp", t.topUp);
        return o;
    }

    private JsonObject data(String action, User u) {
        JsonObject d = new JsonObject();
        d.addProperty("ACTION", action);
        JsonObject j = new JsonObject();
        j.addProperty("id", u.id);
        j.addProperty("institute", 1);
        j.addProperty("name", name(u));
        j.addProperty("gender", str(u.code, "gender"));
        j.addProperty("mobile", u.mobile);
        j.addProperty("dob", str(u.code, "dob"));
        j.addProperty("joiningCode", str(u.code, "code"));
        j.addProperty("dovType", str(u.code, "dovType"));
        j.addProperty("dovNumber", str(u.code, "dovNumber"));
        j.addProperty("emailId", str(u.code, "emailId"));
        j.addProperty("nationality", str(u.code, "nationality"));
        j.addProperty("status", u.pin == null ? "PENDING_PIN" : "ACTIVE");
        j.addProperty("vpa", u.vpa);
        j.addProperty("walletAddress", u.wallet);
        j.addProperty("walletRef", 100000 + u.id);
        j.addProperty("paymentMode", "WALLET");
        j.addProperty("loadAmount", str(u.code, "amount"));
        j.addProperty("balance", money(u.balance));
        j.addProperty("created", u.created);
        j.addProperty("updated", u.updated == null ? u.created : u.updated);
        j.addProperty("key", u.gwKey);
        j.addProperty("secret", u.gwSecret);
        d.add("user", j);
        return d;
    }

    private JsonObject matchCode(JsonObject req) {
        String code = str(req, "payload", "joining-code");
        JsonObject c = code == null ? null : codes.get(code.trim().toUpperCase(Locale.ROOT));
        // The code is matched case-insensitively after trimming. The date of birth must equal the
        // seeded string exactly.
        return c != null && str(c, "dob").equals(str(req, "payload", "dob")) ? c : null;
    }

    private User userByCode(String code) {
        for (User u : users.values()) if (str(u.code, "code").equals(code)) return u;
        return null;
    }

    private User user(JsonObject req) {
        try {
            // A missing, non-numeric or unknown user id gives null, which each handler reports as
            // USER.ERROR.003.
            return users.get(Integer.parseInt(str(req, "user", "id").trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Decrypts and splits the credential block into its fields by index ("0".."7"); null if invalid. */
    private Map<String, String> arqc(User u, String b64) {
        try {
            String s = new String(rsaDecrypt(u.keys.getPrivate(), b64(b64)), StandardCharsets.UTF_8);
            if (!s.startsWith(ARQC_PREFIX)) return null;
            Map<String, String> f = new HashMap<>();
            int i = ARQC_PREFIX.length();
            // After the prefix, each field is a one-character index, a two-digit length and the
            // value. For example, "203157" gives index "2" mapped to "157". A bad length or a
            // short string throws, and the block counts as invalid.
            while (i < s.length()) {
                int len = Integer.parseInt(s.substring(i + 1, i + 3));
                f.put(s.substring(i, i + 1), s.substring(i + 3, i + 3 + len));
                i += 3 + len;
            }
            return f;
        } catch (Exception e) {
            return null;
        }
    }

    private JsonObject result(boolean ok, String rc, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", ok);
        r.addProperty("rc", rc);
        r.addProperty("message", message);
        return r;
    }

    // ---------------------------------------------------------------- small utilities

    private static JsonObject loadSeed() throws IOException {
        InputStream in = LocalBackend.class.getResourceAsStream("seed.json");
        Path file = Path.of("stubs/backend/localbackend/seed.json");   // when run from the project root
        if (in == null && Files.exists(file)) in = Files.newInputStream(file);
        if (in == null) throw new IOException("seed.json not found next to LocalBackend.class nor at " + file);
        try (InputStream s = in) {
            return JsonParser.parseString(new String(s.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            return g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmacHex(String secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The string at a nested path of a JSON object, or null when missing or JSON null. */
    static String str(JsonObject o, String... path) {
        JsonElement e = o;
        for (String p : path) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(p);
        }
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static BigDecimal amount(String s) {
        try {
            return s == null ? null : new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String name(User u) {
        return (u.firstName + " " + (u.lastName == null ? "" : u.lastName)).trim();
    }

    private static String mask(String acc) {
        // Only the last four characters stay visible. For example, "PPW123456789012" becomes
        // eleven X characters followed by "9012".
        return acc == null || acc.length() <= 4 ? acc : "X".repeat(acc.length() - 4) + acc.substring(acc.length() - 4);
    }

    private static boolean isPin(String s) {
        return s != null && s.matches("\\d{4}");
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String onlyDigits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String firstNonBlank(String a, String b) {
        return blank(a) ? b : a;
    }

    private String digits(int n) {
        // The first digit is drawn from 1 to 9, so the result never starts with a zero and keeps
        // its length if parsed as a number.
        StringBuilder sb = new StringBuilder().append(1 + random.nextInt(9));
        while (sb.length() < n) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private String hex(int n) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) sb.append("0123456789ABCDEF".charAt(random.nextInt(16)));
        return sb.toString();
    }

    private String alnum(int n) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }
}
