// Stand-in for the app's HTTP backend ("appApi"), which can't be had here: a small server on the JDK's
// HttpServer with its state in memory, seeded at start from seed.json beside this file. It answers only the
// endpoints the app calls, always with HTTP 200 and a JSON body whose numeric "status" is 1 or 0.
package appapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class AppApiServer {
    private static final String SEED = "stubs/server/appapi/seed.json";
    private static final SecureRandom random = new SecureRandom();
    private static HttpServer server;
    private static JsonObject db;
    private static Map<String, byte[]> uploads;

    // One argument: the base URL the app is given (api.base.url); run from the project's root.
    public static void main(String[] args) throws IOException {
        String baseUrl = args.length > 0 ? args[0] : "http://127.0.0.1:8731/appApi/";
        start(baseUrl);
        System.out.println("appApi stand-in on " + baseUrl);
    }

    // Serves the base URL's host, port and path, once per process; every call starts again from the seed.
    public static synchronized void start(String baseUrl) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(SEED), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        }
        uploads = new HashMap<>();
        if (server != null) return;
        URI uri = URI.create(baseUrl);
        String prefix = uri.getPath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(uri.getHost()), uri.getPort()), 0);
        server.createContext(prefix, exchange -> {
            Map<String, String> params = new HashMap<>();
            read(exchange.getRequestURI().getRawQuery(), params);
            read(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String name = exchange.getRequestURI().getPath().substring(prefix.length());
            String type = "application/json; charset=utf-8";
            byte[] body;
            synchronized (AppApiServer.class) {
                if (uploads.containsKey(name)) {
                    type = "image/jpeg";
                    body = uploads.get(name);
                } else {
                    String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + prefix;
                    body = answer(name, params, base).toString().getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    // Query strings and form bodies alike: the app sends some parameters one way and some the other.
    private static void read(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject answer(String name, Map<String, String> p, String base) {
        switch (name) {
            case "towns":
                return list(db.getAsJsonArray("towns"), "id", "name");
            case "districts": {
                JsonObject town = find(db.getAsJsonArray("towns"), "id", p.get("town"));
                return town == null ? message(0, "المدينة غير موجودة") : list(town.getAsJsonArray("districts"), "id", "name");
            }
            case "terms_conditions":
                return text("terms");
            case "customer_mobile_email_checker":
                return checkMobileAndEmail(p.get("mobile"), p.get("email"));
            case "customer_register":
                return register(p, base);
            case "customer_login":
                return login(p);
            case "customer_mobile_verification":
                return verifyMobile(p);
            case "customer_resend_mobile_verification":
                return customer(p) == null ? message(0, "الحساب غير موجود") : message(1, "تم إرسال كود التفعيل إلى رقم جوالك");
            case "customer_password_request":
                return requestPassword(p);
            case "customer_password_change":
                return changePassword(p);
            case "customer_edit":
                return edit(p, base);
            case "customer_photo_update":
                return updatePhoto(p, base);
            default:
                return message(0, "الخدمة غير موجودة");
        }
    }

    private static JsonObject checkMobileAndEmail(String mobile, String email) {
        boolean mobileTaken = find(customers(), "customer_phone_number", mobile) != null;
        boolean emailTaken = find(customers(), "email", email) != null;
        JsonObject data = new JsonObject();
        data.addProperty("mobile_check_status", mobileTaken ? 1 : 0);
        data.addProperty("email_check_status", emailTaken ? 1 : 0);
        data.addProperty("mobile", mobileTaken ? "رقم الجوال مسجل من قبل" : "");
        data.addProperty("email", emailTaken ? "البريد الإلكتروني مسجل من قبل" : "");
        data.addProperty("alert", mobileTaken || emailTaken ? "البيانات مسجلة من قبل" : "البيانات متاحة");
        return ok(data);
    }

    private static JsonObject register(Map<String, String> p, String base) {
        JsonObject errors = new JsonObject();
        for (String field : new String[]{"customer_name", "customer_phone_number", "email", "password"}) {
            if (isEmpty(p.get(field))) error(errors, field, "هذا الحقل مطلوب");
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", String.valueOf(customers().size() + 1));
        customer.addProperty("mobile_verification_status", "0");
        customer.addProperty("mobile_verification_code", digits(4));
        customer.addProperty("token", token());
        customer.addProperty("photo", "");
        customer.addProperty("photo2", "");
        customer.addProperty("address", "");
        if (!errors.entrySet().isEmpty() || !change(customer, p, base, errors)) return failure(errors);
        customers().add(customer);
        return ok(view(customer));
    }

    private static JsonObject login(Map<String, String> p) {
        JsonObject customer = find(customers(), "customer_phone_number", p.get("mobile"));
        if (customer == null || !customer.get("password").getAsString().equals(p.get("pass"))) {
            JsonObject answer = message(0, "رقم الجوال أو كلمة المرور غير صحيحة");
            JsonArray errors = new JsonArray();
            errors.add(answer.get("msg"));
            answer.add("error_check", errors);
            return answer;
        }
        customer.addProperty("onesignal_token", p.getOrDefault("onesignal_token", ""));
        return ok(view(customer));
    }

    private static JsonObject verifyMobile(Map<String, String> p) {
        JsonObject customer = customer(p);
        if (customer == null || !customer.get("mobile_verification_code").getAsString().equals(p.get("code"))) {
            return message(0, "كود التفعيل غير صحيح");
        }
        customer.addProperty("mobile_verification_status", "1");
        return message(1, "تم تفعيل رقم الجوال");
    }

    private static JsonObject requestPassword(Map<String, String> p) {
        JsonObject customer = find(customers(), "customer_phone_number", p.get("mobile"));
        if (customer == null) return message(0, "رقم الجوال غير مسجل");
        customer.addProperty("request_code", digits(4));
        JsonObject answer = message(1, "تم إرسال كود استعادة كلمة المرور إلى رقم جوالك");
        answer.add("request_code", customer.get("request_code"));
        return answer;
    }

    // The code is checked on the device; only a number that asked for a reset may set a new password.
    private static JsonObject changePassword(Map<String, String> p) {
        JsonObject customer = find(customers(), "customer_phone_number", p.get("mobile"));
        if (customer == null || !customer.has("request_code") || isEmpty(p.get("pass"))) {
            return message(0, "لم يتم طلب استعادة كلمة المرور");
        }
        customer.remove("request_code");
        customer.addProperty("password", p.get("pass"));
        return message(1, "تم تغيير كلمة المرور");
    }

    // Changes only the fields sent; "phone" is the social screen's name for the phone number.
    private static JsonObject edit(Map<String, String> p, String base) {
        JsonObject customer = customer(p);
        JsonObject errors = new JsonObject();
        if (customer == null) {
            error(errors, "token", "الحساب غير موجود");
            return failure(errors);
        }
        if (p.containsKey("phone")) p.put("customer_phone_number", p.get("phone"));
        return change(customer, p, base, errors) ? ok(view(customer)) : failure(errors);
    }

    private static JsonObject updatePhoto(Map<String, String> p, String base) {
        JsonObject customer = customer(p);
        if (customer == null || isEmpty(p.get("file"))) return message(0, "لم يتم تحديث الصورة");
        customer.addProperty("photo", upload(customer, p.get("file"), base));
        JsonObject image = new JsonObject();
        image.add("img_url", customer.get("photo"));
        JsonArray data = new JsonArray();
        data.add(image);
        return ok(data);
    }

    // Copies the sent account fields into the customer once the checks that register and edit share pass;
    // when one fails, the customer stays as it was.
    private static boolean change(JsonObject customer, Map<String, String> p, String base, JsonObject errors) {
        JsonObject phoneOwner = find(customers(), "customer_phone_number", p.get("customer_phone_number"));
        if (phoneOwner != null && !phoneOwner.get("id").equals(customer.get("id"))) {
            error(errors, "customer_phone_number", "رقم الجوال مسجل من قبل");
            error(errors, "service_provider_phone_number", "رقم الجوال مسجل من قبل");
        }
        JsonObject emailOwner = find(customers(), "email", p.get("email"));
        if (emailOwner != null && !emailOwner.get("id").equals(customer.get("id"))) {
            error(errors, "email", "البريد الإلكتروني مسجل من قبل");
        }
        if (p.containsKey("password") && !p.get("password").equals(p.get("re_password"))) {
            error(errors, "password", "كلمتا المرور غير متطابقتين");
        }
        if (!errors.entrySet().isEmpty()) return false;
        for (String field : new String[]{"customer_name", "customer_phone_number", "email", "password", "town_id", "district_id",
                "lattitude", "longitiude", "address", "googleplus", "facebook", "twitter", "instagram", "onesignal_token"}) {
            if (p.containsKey(field)) customer.addProperty(field, p.get(field));
        }
        if (!isEmpty(p.get("photo_base64"))) customer.addProperty("photo", upload(customer, p.get("photo_base64"), base));
        if (!isEmpty(p.get("photo2_base64"))) customer.addProperty("photo2", upload(customer, p.get("photo2_base64"), base));
        return true;
    }

    // Keeps a data-URI image and gives back the URL it is served at.
    private static String upload(JsonObject customer, String dataUri, String base) {
        String name = "uploads/c" + customer.get("id").getAsString() + "_" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, Base64.getMimeDecoder().decode(dataUri.substring(dataUri.indexOf(',') + 1)));
        return base + name;
    }

    private static JsonObject customer(Map<String, String> p) {
        return isEmpty(p.get("token")) ? null : find(customers(), "token", p.get("token"));
    }

    private static JsonArray customers() {
        return db.getAsJsonArray("customers");
    }

    // The account as the app reads it: without the password and the server's own marks.
    private static JsonObject view(JsonObject customer) {
        JsonObject view = customer.deepCopy();
        view.remove("password");
        view.remove("request_code");
        view.remove("onesignal_token");
        return view;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        if (value == null) return null;
        for (JsonElement item : items) {
            JsonElement field = item.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equalsIgnoreCase(value)) return item.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject list(JsonArray items, String... keys) {
        JsonArray data = new JsonArray();
        for (JsonElement item : items) {
            JsonObject row = new JsonObject();
            for (String key : keys) row.add(key, item.getAsJsonObject().get(key));
            data.add(row);
        }
        JsonObject answer = ok(data);
        answer.addProperty("data_count", data.size());
        return answer;
    }

    private static JsonObject text(String key) {
        return ok(db.getAsJsonObject("texts").get(key));
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject message(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject failure(JsonObject errors) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.add("error_check", errors);
        return answer;
    }

    private static void error(JsonObject errors, String field, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("msg", msg);
        errors.add(field, error);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String digits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) digits.append(random.nextInt(10));
        return digits.toString();
    }

    private static String token() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Integer.toHexString(random.nextInt(16)));
        return token.toString();
    }
}
