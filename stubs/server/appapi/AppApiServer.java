// Stand-in for the app's HTTP backend ("appApi"), which can't be had here: a small server on the JDK's
// HttpServer with its state in memory, seeded at start from seed.json beside this file. It answers only the
// endpoints the app calls, always with HTTP 200 and a JSON body whose numeric "status" is 1 or 0.
package appapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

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
            case "aboutus":
                return text("about");
            case "contactus": {
                JsonObject data = new JsonObject();
                data.add("phone", db.getAsJsonObject("texts").get("phone"));
                return ok(data);
            }
            case "cars_brands":
                return list(db.getAsJsonArray("brands"), "id", "name");
            case "cars_list": {
                JsonObject brand = find(db.getAsJsonArray("brands"), "id", p.get("brand"));
                return brand == null ? message(0, "الماركة غير موجودة") : list(brand.getAsJsonArray("models"), "id", "name");
            }
            case "servies_list":
                return list(db.getAsJsonArray("categories"), "id", "name");
            case "search_by_provider":
                return searchProviders(p.get("text"));
            case "search_by_service":
                return searchServices(p);
            case "provider_branches_id": {
                JsonObject provider = find(providers(), "provider_id", p.get("pid"));
                return provider == null ? message(0, "مقدم الخدمة غير موجود") : list(provider.getAsJsonArray("branches"), "branche_id", "name");
            }
            case "offers_by_location2":
                return offers(p.get("city_id"));
            case "customer_addresses":
                return addresses(p);
            case "customer_address_add":
            case "customer_address_edit":
                return saveAddress(p, name.endsWith("edit"));
            case "customer_address_delete":
                return deleteAddress(p);
            case "customer_order_add":
                return addOrder(p);
            case "customer_orders":
                return orders(p);
            case "customer_order_cancel":
                return cancelOrder(p);
            case "customer_evaluation_add":
                return evaluate(p);
            case "customer_complaints_add":
                return complain(p);
            case "provider_evaluations_show":
                return providerEvaluations(p.get("provider_id"));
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

    // Providers whose names are like '%text%', where "%" stands for any run of characters.
    private static JsonObject searchProviders(String text) {
        if (text == null) return message(0, "اكتب كلمة البحث");
        JsonArray data = new JsonArray();
        for (JsonElement provider : providers()) {
            if (like(provider.getAsJsonObject().get("provider_name").getAsString(), text)) data.add(provider(provider.getAsJsonObject()));
        }
        return ok(data);
    }

    // One provider's cars (provider_id), or the cars matching every filter sent non-empty: category, year,
    // brand, model and a provider name.
    private static JsonObject searchServices(Map<String, String> p) {
        JsonArray data = new JsonArray();
        for (JsonElement item : providers()) {
            JsonObject provider = item.getAsJsonObject();
            if (!matches(provider, "provider_id", p.get("provider_id")) || !isEmpty(p.get("provider")) && !like(provider.get("provider_name").getAsString(), p.get("provider"))) continue;
            for (JsonElement service : provider.getAsJsonArray("services")) {
                JsonObject car = service.getAsJsonObject();
                if (matches(car, "category_id", p.get("category")) && matches(car, "car_year", p.get("year"))
                        && matches(car, "car_brand_id", p.get("brand")) && matches(car, "car_id", p.get("model"))) {
                    data.add(service(provider, car));
                }
            }
        }
        return ok(data);
    }

    // Every offer, or those of the providers in the given town.
    private static JsonObject offers(String cityId) {
        JsonArray data = new JsonArray();
        for (JsonElement item : db.getAsJsonArray("offers")) {
            JsonObject offer = item.getAsJsonObject().deepCopy();
            JsonObject[] owner = owner(offer.get("provider_service_id").getAsString());
            if (!matches(owner[0], "provider_city_id", cityId)) continue;
            JsonObject car = service(owner[0], owner[1]);
            offer.add("provider", car.get("provider"));
            offer.add("service_info", car);
            data.add(offer);
        }
        return ok(data);
    }

    private static JsonObject addresses(Map<String, String> p) {
        JsonObject customer = customer(p);
        if (customer == null) return message(0, "الحساب غير موجود");
        JsonArray data = new JsonArray();
        for (JsonElement address : addressList()) {
            if (mine(address, customer)) data.add(address);
        }
        return ok(data);
    }

    // Adds an address, or changes one of the customer's own; a default address makes the others not default.
    private static JsonObject saveAddress(Map<String, String> p, boolean edit) {
        JsonObject customer = customer(p);
        if (customer == null) return message(0, "الحساب غير موجود");
        JsonObject address = edit ? own(addressList(), "address_id", p.get("address_id"), customer) : new JsonObject();
        if (address == null) return message(0, "العنوان غير موجود");
        JsonObject town = find(db.getAsJsonArray("towns"), "id", p.get("city_id"));
        if (town == null || find(town.getAsJsonArray("districts"), "id", p.get("district_id")) == null) return message(0, "اختر المدينة والحي");
        if (isEmpty(p.get("phone")) || isEmpty(p.get("address"))) return message(0, "أدخل رقم الجوال وحدد العنوان على الخريطة");
        if ("1".equals(p.get("is_default"))) {
            for (JsonElement other : addressList()) {
                if (mine(other, customer)) other.getAsJsonObject().addProperty("is_default", "0");
            }
        }
        for (String field : new String[]{"phone", "city_id", "district_id", "lattitude", "longitiude", "address"}) {
            address.addProperty(field, p.get(field));
        }
        address.addProperty("is_default", "1".equals(p.get("is_default")) ? "1" : "0");
        if (edit) return message(1, "تم تعديل العنوان");
        address.addProperty("address_id", nextId(addressList(), "address_id"));
        address.add("customer_id", customer.get("id"));
        addressList().add(address);
        return message(1, "تم إضافة العنوان");
    }

    private static JsonObject deleteAddress(Map<String, String> p) {
        JsonObject customer = customer(p);
        JsonObject address = customer == null ? null : own(addressList(), "address_id", p.get("address_id"), customer);
        if (address == null) return message(0, "العنوان غير موجود");
        addressList().remove(address);
        return message(1, "تم مسح العنوان");
    }

    // A new order waits for the provider (status "2"); the address must be the customer's and the offer the car's.
    private static JsonObject addOrder(Map<String, String> p) {
        JsonObject customer = customer(p);
        JsonObject[] owner = owner(p.get("provider_service_id"));
        if (customer == null || owner == null) return message(0, "الخدمة غير موجودة");
        if (own(addressList(), "address_id", p.get("client_address_id"), customer) == null) return message(0, "اختر عنوانا من عناوينك");
        if (isEmpty(p.get("order_date")) || p.get("quantity") == null || !p.get("quantity").matches("[1-9][0-9]*")) {
            return message(0, "أدخل التاريخ وعدد الأيام");
        }
        JsonObject offer = find(db.getAsJsonArray("offers"), "offer_id", p.get("offer_id"));
        if (!isEmpty(p.get("offer_id")) && (offer == null || !offer.get("provider_service_id").equals(owner[1].get("provider_service_id")))) {
            return message(0, "العرض غير موجود");
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", nextId(orderList(), "order_id"));
        order.add("customer_id", customer.get("id"));
        for (String field : new String[]{"provider_service_id", "client_address_id", "order_date", "quantity"}) {
            order.addProperty(field, p.get(field));
        }
        order.addProperty("offer_id", offer == null ? "" : p.get("offer_id"));
        order.addProperty("in_home", "1".equals(p.get("in_home")) ? "1" : "0");
        order.addProperty("status", "2");
        order.addProperty("evaluation", "0");
        orderList().add(order);
        return message(1, "تم إرسال طلبك بنجاح");
    }

    // The customer's orders, all or those in one status; "data" is a list even when the token is unknown.
    private static JsonObject orders(Map<String, String> p) {
        JsonObject customer = customer(p);
        JsonArray data = new JsonArray();
        for (JsonElement item : orderList()) {
            JsonObject order = item.getAsJsonObject();
            if (customer != null && mine(order, customer) && matches(order, "status", p.get("status"))) {
                data.add(order(order));
            }
        }
        JsonObject answer = ok(data);
        answer.addProperty("status", customer == null ? 0 : 1);
        return answer;
    }

    // Only a pending order can be cancelled; it then stands with the rejected ones.
    private static JsonObject cancelOrder(Map<String, String> p) {
        JsonObject customer = customer(p);
        JsonObject order = customer == null ? null : own(orderList(), "order_id", p.get("order_id"), customer);
        if (order == null || !"2".equals(order.get("status").getAsString()) || isEmpty(p.get("comment"))) {
            return message(0, "لا يمكن إلغاء هذا الطلب");
        }
        order.addProperty("status", "4");
        order.addProperty("cancel_comment", p.get("comment"));
        return message(1, "تم إلغاء الطلب");
    }

    // A finished order is rated once, from 0 to 5 stars, for the provider who served it.
    private static JsonObject evaluate(Map<String, String> p) {
        JsonObject customer = customer(p);
        JsonObject order = customer == null ? null : own(orderList(), "order_id", p.get("order_id"), customer);
        if (order == null || !"3".equals(order.get("status").getAsString()) || !"0".equals(order.get("evaluation").getAsString())
                || !owner(order.get("provider_service_id").getAsString())[0].get("provider_id").getAsString().equals(p.get("provider_id"))
                || p.get("evaluation") == null || !p.get("evaluation").matches("[0-4](\\.[0-9]+)?|5(\\.0+)?")) {
            return message(0, "لا يمكن تقييم هذا الطلب");
        }
        JsonObject evaluation = new JsonObject();
        evaluation.add("order_id", order.get("order_id"));
        evaluation.addProperty("provider_id", p.get("provider_id"));
        evaluation.add("customer_id", customer.get("id"));
        evaluation.addProperty("evaluation", p.get("evaluation"));
        evaluation.addProperty("comment", p.getOrDefault("comment", ""));
        evaluation.addProperty("created", LocalDate.now().toString());
        db.getAsJsonArray("evaluations").add(evaluation);
        order.addProperty("evaluation", "1");
        return message(1, "تم إضافة التقييم");
    }

    private static JsonObject complain(Map<String, String> p) {
        JsonObject customer = customer(p);
        if (customer == null || find(providers(), "provider_id", p.get("provider_id")) == null || isEmpty(p.get("complaint"))) {
            return message(0, "لم يتم إرسال الشكوى");
        }
        JsonObject complaint = new JsonObject();
        complaint.add("customer_id", customer.get("id"));
        complaint.addProperty("provider_id", p.get("provider_id"));
        complaint.addProperty("complaint", p.get("complaint"));
        db.getAsJsonArray("complaints").add(complaint);
        return message(1, "تم إرسال الشكوى");
    }

    private static JsonObject providerEvaluations(String providerId) {
        if (find(providers(), "provider_id", providerId) == null) return message(0, "مقدم الخدمة غير موجود");
        JsonArray data = new JsonArray();
        for (JsonElement evaluation : db.getAsJsonArray("evaluations")) {
            if (matches(evaluation.getAsJsonObject(), "provider_id", providerId)) data.add(evaluation(evaluation.getAsJsonObject()));
        }
        return ok(data);
    }

    // A provider as the app reads it: town and district names, and its rating (sum, count and average stars).
    private static JsonObject provider(JsonObject provider) {
        JsonObject view = provider.deepCopy();
        view.remove("branches");
        view.remove("services");
        JsonObject town = find(db.getAsJsonArray("towns"), "id", provider.get("provider_city_id").getAsString());
        view.add("provider_city_name", town.get("name"));
        view.add("provider_district_name", find(town.getAsJsonArray("districts"), "id", provider.get("provider_district_id").getAsString()).get("name"));
        double sum = 0;
        int count = 0;
        for (JsonElement evaluation : db.getAsJsonArray("evaluations")) {
            if (evaluation.getAsJsonObject().get("provider_id").equals(provider.get("provider_id"))) {
                sum += evaluation.getAsJsonObject().get("evaluation").getAsDouble();
                count++;
            }
        }
        view.addProperty("provider_rate", String.valueOf(sum));
        view.addProperty("provider_total_rate", String.valueOf(count));
        view.addProperty("provider_sum_rate", String.valueOf(count == 0 ? 0 : sum / count));
        view.addProperty("provider_token", "");
        view.addProperty("provider_photo", "");
        return view;
    }

    // A provider's car as the app reads it: the names of its category, brand, model and branch, its offers
    // and its provider.
    private static JsonObject service(JsonObject provider, JsonObject service) {
        JsonObject view = service.deepCopy();
        JsonObject brand = find(db.getAsJsonArray("brands"), "id", service.get("car_brand_id").getAsString());
        JsonObject branch = find(provider.getAsJsonArray("branches"), "branche_id", service.get("branche_id").getAsString());
        view.add("category_name", find(db.getAsJsonArray("categories"), "id", service.get("category_id").getAsString()).get("name"));
        view.add("car_brand_name", brand.get("name"));
        view.add("car_name", find(brand.getAsJsonArray("models"), "id", service.get("car_id").getAsString()).get("name"));
        view.add("branche_name", branch.get("name"));
        view.add("branche_address", branch.get("address"));
        view.addProperty("car_image", "");
        JsonArray offers = new JsonArray();
        for (JsonElement offer : db.getAsJsonArray("offers")) {
            if (offer.getAsJsonObject().get("provider_service_id").equals(service.get("provider_service_id"))) offers.add(offer);
        }
        view.add("offers_list", offers);
        JsonObject owner = provider(provider);
        owner.add("id", provider.get("provider_id"));
        view.add("provider", owner);
        return view;
    }

    // An order as the app reads it: its car, the day and delivery prices, the offer's percentages ("0" without
    // one), its provider and, once rated, the evaluation.
    private static JsonObject order(JsonObject order) {
        JsonObject view = order.deepCopy();
        JsonObject[] owner = owner(order.get("provider_service_id").getAsString());
        JsonObject car = service(owner[0], owner[1]);
        for (String key : new String[]{"car_name", "car_brand_name", "branche_name", "price"}) view.add(key, car.get(key));
        view.add("price_home", "1".equals(order.get("in_home").getAsString()) ? car.get("in_home_price") : new JsonPrimitive("0"));
        view.add("provider_id", owner[0].get("provider_id"));
        view.add("provider_name", owner[0].get("provider_name"));
        JsonObject offer = find(db.getAsJsonArray("offers"), "offer_id", order.get("offer_id").getAsString());
        JsonObject offerData = new JsonObject();
        offerData.addProperty("discount_price", offer == null ? "0" : offer.get("discount_price").getAsString());
        offerData.addProperty("delivery_price", offer == null ? "0" : offer.get("delivery_price").getAsString());
        view.add("offer_data", offerData);
        view.add("provider_info", car.get("provider"));
        JsonObject evaluation = find(db.getAsJsonArray("evaluations"), "order_id", order.get("order_id").getAsString());
        if (evaluation != null) view.add("evaluations_info", evaluation(evaluation));
        return view;
    }

    // An evaluation as shown: who wrote it, a word for its stars, its date and note.
    private static JsonObject evaluation(JsonObject evaluation) {
        String[] grades = {"سيئ", "ضعيف", "مقبول", "جيد", "جيد جدا", "ممتاز"};
        JsonObject view = new JsonObject();
        view.add("client_name", find(customers(), "id", evaluation.get("customer_id").getAsString()).get("customer_name"));
        view.addProperty("evaluation_name", grades[(int) Math.round(evaluation.get("evaluation").getAsDouble())]);
        view.add("created", evaluation.get("created"));
        view.add("comment", evaluation.get("comment"));
        return view;
    }

    // The provider and the car with this service id, or null.
    private static JsonObject[] owner(String serviceId) {
        for (JsonElement provider : providers()) {
            JsonObject service = find(provider.getAsJsonObject().getAsJsonArray("services"), "provider_service_id", serviceId);
            if (service != null) return new JsonObject[]{provider.getAsJsonObject(), service};
        }
        return null;
    }

    // The item with this id if it belongs to the customer.
    private static JsonObject own(JsonArray items, String key, String id, JsonObject customer) {
        JsonObject item = find(items, key, id);
        return item != null && mine(item, customer) ? item : null;
    }

    private static boolean mine(JsonElement item, JsonObject customer) {
        return item.getAsJsonObject().get("customer_id").equals(customer.get("id"));
    }

    // An empty filter lets every item through.
    private static boolean matches(JsonObject item, String key, String value) {
        return isEmpty(value) || item.get(key).getAsString().equals(value);
    }

    private static boolean like(String value, String text) {
        StringBuilder regex = new StringBuilder(".*");
        for (String part : text.split("%", -1)) regex.append(Pattern.quote(part)).append(".*");
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
    }

    private static String nextId(JsonArray items, String key) {
        int last = 0;
        for (JsonElement item : items) last = Math.max(last, item.getAsJsonObject().get(key).getAsInt());
        return String.valueOf(last + 1);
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

    private static JsonArray providers() {
        return db.getAsJsonArray("providers");
    }

    private static JsonArray addressList() {
        return db.getAsJsonArray("addresses");
    }

    private static JsonArray orderList() {
        return db.getAsJsonArray("orders");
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
