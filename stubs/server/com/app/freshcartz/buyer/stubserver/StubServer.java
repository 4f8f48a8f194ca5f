/*
 * Stand-in for the marketplace REST API, an outside server that the app calls through
 * data/network/APIInterface.kt (base URL Constants.BASEURL), and for the Google directions web
 * service (/maps/api/directions/json). It listens on 127.0.0.1, keeps its state in memory, seeded
 * from stubs/server/seed.json, and answers JSON in the shapes the app's Gson models read.
 * Tests: new StubServer().start() gives "http://127.0.0.1:PORT/" (for -Dfreshcartz.main_url), state() the
 * data it holds; main(port) runs it alone.
 */
package com.app.freshcartz.buyer.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    interface Handler { Object handle(Req r) throws Exception; }

    /** Thrown by a handler to answer at once, e.g. with "log in again". */
    static class Answer extends RuntimeException {
        final JsonObject body;
        Answer(JsonObject body) { super(null, null, false, false); this.body = body; }
    }

    /** One request: its form fields, query, headers, path values and the user its token names. */
    class Req {
        HttpExchange x;
        Map<String, List<String>> f = new HashMap<>();
        List<String> p = new ArrayList<>();
        JsonObject user;
        byte[] raw;

        String f(String k) { List<String> v = f.get(k); return v == null || v.isEmpty() ? "" : v.get(0); }
        List<String> all(String k) { return f.getOrDefault(k, new ArrayList<>()); }
        String p(int i) { return p.get(i); }
        String h(String k) { String v = x.getRequestHeaders().getFirst(k); return v == null ? "" : v; }
        int page() { try { return Math.max(1, Integer.parseInt(f("page"))); } catch (Exception e) { return 1; } }
        JsonObject need() {
            if (user == null) throw new Answer(msg(Stat.LOGIN_AGAIN, "Please log in to continue"));
            return user;
        }
    }

    static class Stat { static final int OK = 1, FAIL = 0, LOGIN_AGAIN = -1, MAINTENANCE = -2; }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject db;
    final Map<String, Handler> routes = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, JsonObject> carts = new HashMap<>();
    HttpServer http;
    String base;
    int seq = 1000;

    public StubServer() {
        db = JsonParser.parseString(readSeed()).getAsJsonObject();
        for (String k : new String[]{"orders", "cancel_requests", "return_requests", "messages", "threads", "notifications", "contacts", "data_requests"})
            if (!db.has(k)) db.add(k, new JsonArray());
        routes();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer();
        System.out.println(s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, "http://127.0.0.1:PORT/". */
    public String start() throws IOException { return start(0); }

    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return base;
    }

    public void stop() { if (http != null) http.stop(0); }

    /** The server's state, for tests to assert on. */
    public JsonObject state() { return db; }

    public String baseUrl() { return base; }

    static String readSeed() {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        try {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            File f = new File("stubs/server/seed.json");
            if (!f.exists()) {
                File classes = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                f = new File(classes.getParentFile().getParentFile(), "stubs/server/seed.json");
            }
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/seed.json not found", e);
        }
    }

    // ---- HTTP ----

    void serve(HttpExchange x) throws IOException {
        Object out;
        int code = 200;
        try {
            Req r = new Req();
            r.x = x;
            r.raw = x.getRequestBody().readAllBytes();
            String q = x.getRequestURI().getRawQuery();
            if (q != null) parseForm(q, r.f);
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) parseMultipart(r, type);
            else if (r.raw.length > 0) parseForm(new String(r.raw, StandardCharsets.UTF_8), r.f);
            String path = x.getRequestURI().toString().replaceFirst("^[a-z]+://[^/]+", "").replaceFirst("[?#].*", "").replaceAll("/+", "/");
            if (path.startsWith("/app-api/1.0/")) path = path.substring("/app-api/1.0/".length());
            else path = path.substring(1);
            synchronized (this) { out = dispatch(path, r); }
            if (out == null) { code = 404; out = msg(Stat.FAIL, "No such endpoint: " + path); }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = msg(Stat.FAIL, String.valueOf(e));
        }
        byte[] b;
        if (out instanceof String) {
            String s = (String) out;
            if (s.startsWith("redirect:")) {
                x.getResponseHeaders().set("Location", s.substring(9));
                x.sendResponseHeaders(302, -1);
                x.close();
                return;
            }
            b = s.getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            b = gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        x.sendResponseHeaders(code, b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    Object dispatch(String path, Req r) throws Exception {
        String[] seg = path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] pat = e.getKey().split("/");
            if (pat.length != seg.length) continue;
            r.p.clear();
            boolean match = true;
            for (int i = 0; i < pat.length && match; i++) {
                if (pat[i].equals("*")) r.p.add(URLDecoder.decode(seg[i], "UTF-8"));
                else match = pat[i].equals(seg[i]);
            }
            if (!match) continue;
            String token = r.h("X-TOKEN");
            if (token.isEmpty()) token = r.f("_token");
            if (sessions.containsKey(token)) r.user = userById(sessions.get(token));
            if (db.getAsJsonObject("config").get("maintenance").getAsBoolean() && !path.startsWith("maps/") && !path.equals("maintenance"))
                return msg(Stat.MAINTENANCE, "The site is under maintenance, please come back later");
            try {
                return e.getValue().handle(r);
            } catch (Answer a) {
                return a.body;
            }
        }
        return null;
    }

    static void parseForm(String s, Map<String, List<String>> into) throws IOException {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
            into.computeIfAbsent(k, n -> new ArrayList<>()).add(v);
        }
    }

    /** Text parts become fields; a file part is kept by its field name as "file:<name>:<size>". */
    static void parseMultipart(Req r, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String value = part.substring(sep + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String v = file.find() ? "file:" + file.group(1) + ":" + value.length() : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            r.f.computeIfAbsent(name.group(1), n -> new ArrayList<>()).add(v);
        }
    }

    // ---- JSON and state helpers ----

    JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1]));
        return j;
    }

    JsonObject msg(int status, String msg) { return o("status", status, "msg", msg); }

    JsonElement tree(Object v) { return v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v); }

    JsonObject ok(String msg, Object data) { JsonObject j = msg(Stat.OK, msg); j.add("data", tree(data)); return j; }

    JsonObject fail(String msg) { return msg(Stat.FAIL, msg); }

    JsonObject paged(String msg, JsonArray list, int page, JsonObject into) {
        JsonArray slice = new JsonArray();
        int size = (int) num(s(db.getAsJsonObject("config"), "page_size"));  // the marketplace's page size setting
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) slice.add(list.get(i));
        if (into != null) into.add(into.has("list") ? "list" : "products", slice);
        JsonObject j = ok(msg, into == null ? slice : into);
        j.addProperty("page", page);
        j.addProperty("pageCount", (list.size() + size - 1) / size);
        j.addProperty("total_records", list.size());
        return j;
    }

    static String s(JsonObject j, String k) { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : ""; }

    static double d(JsonObject j, String k) { return j.has(k) && !j.get(k).isJsonNull() && !s(j, k).isEmpty() ? j.get(k).getAsDouble() : 0; }

    static double num(String v) { try { return Double.parseDouble(v); } catch (Exception e) { return 0; } }

    JsonArray arr(String k) { return db.getAsJsonArray(k); }

    JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    JsonObject findOr(JsonArray a, String key, String value, String what) {
        JsonObject j = find(a, key, value);
        if (j == null) throw new Answer(fail(what + " not found"));
        return j;
    }

    String next() { return String.valueOf(++seq); }

    String url(String path) { return base + path; }

    static String today(int plusDays, String fmt) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, plusDays);
        return new SimpleDateFormat(fmt, Locale.US).format(c.getTime());
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()); }

    JsonObject userById(String id) { return find(arr("users"), "user_id", id); }

    JsonObject currency(Req r) {
        JsonObject c = find(arr("currencies"), "currency_id", r.h("X-CURRENCY-ID"));
        return c != null ? c : find(arr("currencies"), "currency_id", s(db.getAsJsonObject("config"), "default_currency"));
    }

    String money(Req r, double v) {
        JsonObject c = currency(r);
        return s(c, "currency_symbol_left") + String.format(Locale.US, "%.2f", v * d(c, "currency_value")) + s(c, "currency_symbol_right");
    }

    String langCode(Req r) {
        JsonObject l = find(arr("languages"), "language_id", r.h("X-APP-LANG-ID"));
        return l == null ? "en" : s(l, "language_code");
    }

    String label(Req r, String key) {
        JsonObject l = db.getAsJsonObject("labels").getAsJsonObject(langCode(r));
        return l != null && l.has(key) ? s(l, key) : s(db.getAsJsonObject("labels").getAsJsonObject("en"), key);
    }

    /** A notification of a type the notification screen routes by (BUYER_ORDER, TXN, MESSAGE...). */
    void notify(JsonObject user, String type, String recordId, String subRecordId, String text) {
        arr("notifications").add(o("notification_id", next(), "user_id", s(user, "user_id"), "unotification_type", type,
                "unotification_record_id", recordId, "unotification_sub_record_id", subRecordId, "unotification_body", text,
                "unotification_is_read", 0, "unotification_date", now()));
    }

    String unread(Req r) {
        if (r.user == null) return "0";
        int n = 0;
        for (JsonElement e : arr("notifications")) {
            JsonObject j = e.getAsJsonObject();
            if (s(j, "user_id").equals(s(r.user, "user_id")) && j.get("unotification_is_read").getAsInt() == 0) n++;
        }
        return String.valueOf(n);
    }

    // ---- catalogue helpers ----

    JsonObject product(String selprodId) { return find(arr("products"), "selprod_id", selprodId); }

    JsonObject shop(String id) { return find(arr("shops"), "shop_id", id); }

    static double price(JsonObject p) { return p.has("special_price") ? d(p, "special_price") : d(p, "price"); }

    JsonArray options(JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr("products")) {
            JsonObject q = e.getAsJsonObject();
            if (s(q, "product_id").equals(s(p, "product_id")) && s(q, "shop_id").equals(s(p, "shop_id")))
                a.add(o("key", q.get("selprod_id").getAsInt(), "value", s(q, "option")));
        }
        return a;
    }

    boolean favorite(Req r, String selprodId) {
        if (r.user == null || !r.user.has("wishlist")) return false;
        for (JsonElement e : r.user.getAsJsonArray("wishlist")) if (e.getAsString().equals(selprodId)) return true;
        return false;
    }

    int cartQty(Req r, String selprodId) {
        JsonObject c = cart(r, false);
        if (c == null) return 0;
        for (JsonElement e : c.getAsJsonArray("items"))
            if (s(e.getAsJsonObject(), "selprod_id").equals(selprodId)) return e.getAsJsonObject().get("quantity").getAsInt();
        return 0;
    }

    /** A product in the form every product list of the app reads. */
    JsonObject item(Req r, JsonObject p) {
        JsonObject shop = shop(s(p, "shop_id"));
        JsonObject brand = find(arr("brands"), "brand_id", s(p, "brand_id"));
        JsonObject cat = find(arr("categories"), "prodcat_id", s(p, "prodcat_id"));
        boolean special = p.has("special_price");
        int qty = cartQty(r, s(p, "selprod_id"));
        return o("selprod_id", s(p, "selprod_id"), "product_id", s(p, "product_id"), "product_name", s(p, "product_name"),
                "product_image", url("images/product/" + s(p, "product_id") + ".png"), "product_model", s(p, "model"),
                "product_price", money(r, price(p)), "old_price", special ? money(r, d(p, "price")) : "",
                "discounted_price", special ? Math.round(100 * (1 - price(p) / d(p, "price"))) + "% OFF" : "",
                "special_price_found", special ? "1" : "0", "selprod_stock", s(p, "stock"), "product_available_qty", p.get("stock").getAsInt(),
                "selprod_min_order_qty", s(p, "min_qty"), "product_veg_status", s(p, "veg"), "is_favorite", favorite(r, s(p, "selprod_id")) ? "1" : "0",
                "cartItemQty", qty > 0 ? String.valueOf(qty) : null, "brand_id", s(p, "brand_id"), "brand_name", brand == null ? "" : s(brand, "brand_name"),
                "prodcat_id", s(p, "prodcat_id"), "prodcat_name", cat == null ? "" : s(cat, "prodcat_name"), "shop_id", s(p, "shop_id"),
                "shop_name", s(shop, "shop_name"), "user_name", s(shop, "user_name"), "user_id", s(shop, "shop_user_id"),
                "product_user_id", s(shop, "shop_user_id"), "product_rating", d(p, "rating"), "prod_rating", s(p, "rating"),
                "optionvalue_name", s(p, "option"), "options", options(p));
    }

    /** Products filtered by the form fields the list endpoints share, sorted by sortBy. */
    JsonArray productList(Req r, String shopId, String catId, String brandId, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        List<String> brands = r.all("brand[]"), cats = r.all("prodcat[]");
        double min = num(r.f("price-min-range")), max = num(r.f("price-max-range"));
        for (JsonElement e : arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!shopId.isEmpty() && !s(p, "shop_id").equals(shopId)) continue;
            if (!catId.isEmpty() && !inCategory(s(p, "prodcat_id"), catId)) continue;
            if (!brandId.isEmpty() && !s(p, "brand_id").equals(brandId)) continue;
            if (!keyword.isEmpty() && !s(p, "product_name").toLowerCase().contains(keyword.toLowerCase())) continue;
            if (!brands.isEmpty() && !brands.contains(s(p, "brand_id"))) continue;
            if (!cats.isEmpty() && cats.stream().noneMatch(c -> inCategory(s(p, "prodcat_id"), c))) continue;
            double rate = d(currency(r), "currency_value");
            if (min > 0 && price(p) * rate < min || max > 0 && price(p) * rate > max) continue;
            out.add(p);
        }
        String sort = r.f("sortBy");
        if (sort.contains("price_asc") || sort.equals("price_low_to_high")) out.sort((a, b) -> Double.compare(price(a), price(b)));
        else if (sort.contains("price_desc") || sort.equals("price_high_to_low")) out.sort((a, b) -> Double.compare(price(b), price(a)));
        else if (sort.contains("rating")) out.sort((a, b) -> Double.compare(d(b, "rating"), d(a, "rating")));
        else if (sort.contains("name")) out.sort((a, b) -> s(a, "product_name").compareTo(s(b, "product_name")));
        JsonArray a = new JsonArray();
        for (JsonObject p : out) a.add(item(r, p));
        return a;
    }

    boolean inCategory(String catId, String ancestor) {
        for (JsonObject c = find(arr("categories"), "prodcat_id", catId); c != null; c = find(arr("categories"), "prodcat_id", s(c, "prodcat_parent")))
            if (s(c, "prodcat_id").equals(ancestor)) return true;
        return false;
    }

    JsonObject listPage(Req r, JsonArray list, String msg) {
        JsonObject data = o("notification_count", unread(r));
        data.add("products", new JsonArray());
        JsonObject j = paged(msg, list, r.page(), data);
        j.addProperty("page", String.valueOf(r.page()));
        j.addProperty("total_records", String.valueOf(list.size()));
        return j;
    }

    // ---- routes ----

    void routes() {
        // start and home
        routes.put("mobile-app-api/getConfigurations", this::configuration);
        routes.put("guest-user/app-version", r -> ok("", db.get("version")));
        routes.put("labels/download-file/*/*/*/*", this::labels);
        routes.put("mobile-app-api/languages", r -> o("status", 1, "msg", "", "languages", arr("languages")));
        routes.put("mobile-app-api/currencies", r -> o("status", 1, "msg", "", "currencies", arr("currencies")));
        routes.put("home/index", this::home);
        routes.put("home/set-language/*", this::setLanguage);
        routes.put("banner/url/*", r -> bannerCount(r, "clicks"));
        routes.put("banner/update-impression/*", r -> bannerCount(r, "impressions"));
        routes.put("geo-location/set-up-user-location", this::setLocation);
        routes.put("testimonials/search", this::testimonials);
        routes.put("mobile-app-api/set-user-push-notification-token/*/*", this::deviceToken);
        routes.put("mobile-app-api/set-user-push-notificationtoken", this::deviceTokenLogin);
        routes.put("mobile-app-api/notifications", this::notifications);
        routes.put("mobile-app-api/mark-notification-read/*", this::readNotification);
        routes.put("notifications/mark-all-notification-read", this::readAllNotifications);
        routes.put("maps/api/directions/json", this::directions);
        routes.put("maintenance", r -> page(s(db.getAsJsonObject("config"), "site_name") + " is under maintenance", "We will be back soon."));
        routes.put("cms/*", r -> {   // a page by its name; an unknown one is not found (404)
            JsonObject cms = db.getAsJsonObject("cms").getAsJsonObject(r.p(0));
            return cms == null ? null : page(s(cms, "title"), s(cms, "content"));
        });
        // sign-in, registration, password
        routes.put("guest-user/login", this::login);
        routes.put("guest-user/register", this::register);
        routes.put("guest-user/logout", this::logout);
        routes.put("guest-user/validate-otp", this::validateSignupOtp);
        routes.put("guest-user/resend-otp/*/1", this::resendSignupOtp);
        routes.put("guest-user/resend-verification", this::resendVerification);
        routes.put("guest-user/forgot-password", this::forgotPassword);
        routes.put("guest-user/reset-password-setup", this::resetPassword);
        routes.put("guest-user/update-email", this::socialEmail);
        routes.put("google-login", r -> social(r, "google", r.f("code")));
        routes.put("facebook-login", r -> social(r, "facebook", r.f("accessToken")));
        routes.put("apple-login/index", r -> social(r, "apple", r.f("id_token")));
        routes.put("whatsapp-notification/send-otp", this::sendOtp);
        routes.put("mobile-app-api/update-phone", this::updatePhone);
        // cart, coupons, checkout
        routes.put("cart/listing", this::cartListing);
        routes.put("cart/add", this::cartAdd);
        routes.put("cart/update", this::cartUpdate);
        routes.put("cart/remove", this::cartRemove);
        routes.put("cart/apply-promo-code", this::applyCoupon);
        routes.put("cart/remove-promo-code", this::removeCoupon);
        routes.put("checkout/get-coupon-form", this::validCoupons);
        routes.put("checkout/shipping-summary", this::shippingSummary);
        routes.put("checkout/set-up-address-selection", this::setAddresses);
        routes.put("checkout/set-up-shipping-method", this::setShipping);
        routes.put("checkout/get-shop-delivery-dates-and-slots/*/*", r -> slots(r, r.p(0)));
        routes.put("products/show-shop-delivery-dates-and-slots/*", r -> slots(r, r.p(0)));
        routes.put("checkout/payment-summary", this::paymentSummary);
        routes.put("checkout/wallet-selection", this::walletSelection);
        routes.put("checkout/use-reward-points", this::useRewards);
        routes.put("checkout/remove-reward-points", this::removeRewards);
        routes.put("checkout/payment-tab/*/*", this::paymentTab);
        routes.put("checkout/confirm-order", this::confirmOrder);
        routes.put("confirm-pay/charge/*", this::confirmCharge);
        routes.put("order-payment/payment-summary", this::partialSummary);
        routes.put("order-payment/confirm-order", this::partialConfirm);
        routes.put("mobile-app-api/send_to_web", r -> "redirect:" + (r.f("payment_url").isEmpty() ? url("app-api/1.0/pay/" + r.f("order_id")) : r.f("payment_url")));
        routes.put("pay/*", this::payPage);
        routes.put("custom/payment-success/*", this::paymentSuccess);
        routes.put("custom/payment-cancel/*", r -> page("Payment cancelled", "Order " + r.p(0) + " was not paid."));
        routes.put("custom/payment-failed/*", r -> page("Payment failed", "Order " + r.p(0) + " was not paid."));
        catalogueRoutes();
        orderRoutes();
        accountRoutes();
    }

    String page(String title, String text) { return "<html><body><h1>" + title + "</h1><p>" + text + "</p></body></html>"; }

    // ---- start and home ----

    Object configuration(Req r) {
        JsonObject c = db.getAsJsonObject("config").deepCopy();
        JsonObject cur = currency(r);
        JsonObject lang = find(arr("languages"), "language_id", r.h("X-APP-LANG-ID"));
        if (lang == null) lang = find(arr("languages"), "language_id", s(c, "default_language"));
        JsonObject country = find(arr("countries"), "iso", s(c, "country_iso_code"));
        c.add("currency", cur);
        c.addProperty("language", lang.get("language_id").getAsInt());
        c.addProperty("language_code", s(lang, "language_code"));
        c.addProperty("currency_symbol_left", s(cur, "currency_symbol_left"));
        c.addProperty("currency_symbol_right", s(cur, "currency_symbol_right"));
        c.addProperty("country_id", s(country, "id"));
        c.addProperty("country_name", s(country, "name"));
        c.addProperty("app_session_id", r.h("X-APP-SESSION-ID"));
        for (String k : new String[]{"faq", "privacy_policy", "terms_conditions"})
            c.getAsJsonObject("cms_pages").addProperty(k, url(s(c.getAsJsonObject("cms_pages"), k)));
        if (!r.f("lat").isEmpty()) db.add("last_location", o("lat", r.f("lat"), "lng", r.f("lng"), "address", r.f("address")));
        return ok("", c);
    }

    Object labels(Req r) {
        JsonObject all = db.getAsJsonObject("labels");
        JsonObject l = all.getAsJsonObject(r.p(1));
        if (l == null) {
            JsonObject lang = find(arr("languages"), "language_id", r.p(0));
            l = all.getAsJsonObject(lang == null ? "en" : s(lang, "language_code"));
        }
        if (l == null) return fail("No labels for language " + r.p(1));
        return ok("", o("labels", l, "timestamp", s(db, "labels_timestamp")));
    }

    JsonObject rec(Object... kv) {
        JsonObject j = new JsonObject();
        for (String k : ("banner_url banner_image_url banner_type banner_record_id brand_id banner_id brand_image brand_logo_updated_on brand_name category_image "
                + "ctr_display_order prodcat_active prodcat_code prodcat_icon_image_updated_on prodcat_id prodcat_name prodcat_parent prodrootcat_code shop_rating "
                + "record_id record_title shopRating shop_city shop_country_name shop_featured shop_id shop_logo_updated_on shop_logo shop_name shop_state_name "
                + "shop_updated_on shop_user_id testimonial_id testimonial_image_updated_on testimonial_text testimonial_user_name user_image selprod_id is_favorite "
                + "user_name product_image old_price selprod_stock product_veg_status product_price product_name selprod_min_order_qty discounted_price product_id "
                + "special_price_found").split(" ")) j.addProperty(k, "");
        j.addProperty("banner_url_type", 0);
        j.add("options", new JsonArray());
        JsonObject v = o(kv);
        for (String k : v.keySet()) j.add(k, v.get(k));
        return j;
    }

    JsonObject collection(String id, String name, int type, String layout, JsonArray records) {
        return o("collection_id", id, "collection_name", name, "collection_type", type, "collection_layout_type", layout,
                "collection_app_layout_type", Integer.parseInt(layout), "collection_data_type", String.valueOf(type),
                "collection_primary_records", String.valueOf(records.size()), "records", records);
    }

    Object home(Req r) {
        JsonArray banners = new JsonArray(), cats = new JsonArray(), prods = new JsonArray(), shops = new JsonArray(), brands = new JsonArray(), tests = new JsonArray();
        for (JsonElement e : arr("banners")) {
            JsonObject b = e.getAsJsonObject();
            banners.add(rec("banner_id", s(b, "banner_id"), "record_title", s(b, "banner_title"), "banner_url", s(b, "banner_url"), "banner_type", s(b, "banner_type"),
                    "banner_url_type", b.get("banner_url_type").getAsInt(), "banner_record_id", s(b, "banner_record_id"), "banner_image_url", url("images/banner/" + s(b, "banner_id") + ".png")));
        }
        for (JsonElement e : arr("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "prodcat_parent").equals("0"))
                cats.add(rec("prodcat_id", s(c, "prodcat_id"), "prodcat_name", s(c, "prodcat_name"), "prodcat_parent", "0", "prodcat_active", "1", "record_id", s(c, "prodcat_id"),
                        "record_title", s(c, "prodcat_name"), "category_image", url("images/category/" + s(c, "prodcat_id") + ".png")));
        }
        List<String> seen = new ArrayList<>();
        for (JsonElement e : arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if (seen.contains(s(p, "product_id") + "/" + s(p, "shop_id"))) continue;
            seen.add(s(p, "product_id") + "/" + s(p, "shop_id"));
            JsonObject it = item(r, p);
            JsonObject rc = rec("record_id", s(p, "selprod_id"), "record_title", s(p, "product_name"));
            for (String k : it.keySet()) rc.add(k, it.get(k));
            prods.add(rc);
        }
        for (JsonElement e : arr("shops")) {
            JsonObject s = e.getAsJsonObject();
            shops.add(rec("shop_id", s(s, "shop_id"), "shop_name", s(s, "shop_name"), "shop_user_id", s(s, "shop_user_id"), "shop_rating", s(s, "shop_rating"),
                    "shopRating", s(s, "shop_rating"), "shop_city", s(s, "shop_city"), "shop_state_name", s(s, "shop_state_name"), "shop_country_name", s(s, "shop_country_name"),
                    "shop_featured", "1", "record_id", s(s, "shop_id"), "record_title", s(s, "shop_name"), "shop_logo", url("images/shop/" + s(s, "shop_id") + ".png")));
        }
        for (JsonElement e : arr("brands")) {
            JsonObject b = e.getAsJsonObject();
            brands.add(rec("brand_id", s(b, "brand_id"), "brand_name", s(b, "brand_name"), "record_id", s(b, "brand_id"), "record_title", s(b, "brand_name"),
                    "brand_image", url("images/brand/" + s(b, "brand_id") + ".png")));
        }
        for (JsonElement e : arr("testimonials")) {
            JsonObject t = e.getAsJsonObject();
            tests.add(rec("testimonial_id", s(t, "testimonial_id"), "testimonial_text", s(t, "testimonial_text"), "testimonial_user_name", s(t, "testimonial_user_name"),
                    "record_id", s(t, "testimonial_id"), "record_title", s(t, "testimonial_title"), "user_image", url("images/user/t" + s(t, "testimonial_id") + ".png")));
        }
        JsonArray cols = new JsonArray();
        cols.add(collection("1", "Offers", 5, "12", banners));
        cols.add(collection("2", "Shop by category", 2, "1", cats));
        cols.add(collection("3", "Fresh picks", 1, "1", prods));
        cols.add(collection("4", "Top stores", 3, "1", shops));
        cols.add(collection("5", "Popular brands", 4, "1", brands));
        cols.add(collection("6", "What our customers say", 6, "1", tests));
        JsonObject totals = totals(r, cart(r, false));
        JsonObject data = o("dashboard", new JsonArray(), "pending_reviews", pendingReviews(r), "collections", cols,
                "cart_total_items", items(totals), "cart_net_amount", money(r, d(totals, "net")), "notification_count", unread(r),
                "shopsAvailable", shopsNear(r) ? "1" : "0");
        return ok("", data);
    }

    /** Whether a shop lies within the radius of the location last set (any shop when none is set). */
    boolean shopsNear(Req r) {
        JsonObject loc = r.user != null && r.user.has("location") ? r.user.getAsJsonObject("location") : db.getAsJsonObject("last_location");
        if (loc == null || s(loc, "lat").isEmpty()) return arr("shops").size() > 0;
        double radius = num(s(loc, "radius")) > 0 ? num(s(loc, "radius")) : num(s(db.getAsJsonObject("config"), "radius"));
        for (JsonElement e : arr("shops")) {
            JsonObject sh = e.getAsJsonObject();
            if (distance(new double[]{num(s(loc, "lat")), num(s(loc, "lng"))}, new double[]{d(sh, "shop_latitude"), d(sh, "shop_longitude")}) <= radius * 1000) return true;
        }
        return false;
    }

    JsonArray pendingReviews(Req r) {
        JsonArray a = new JsonArray();
        if (r.user == null) return a;
        for (JsonObject ord : userOrders(r))
            for (JsonElement se : ord.getAsJsonArray("shops")) {
                JsonObject so = se.getAsJsonObject();
                if (!s(so, "status").equals("4")) continue;
                for (JsonElement ie : so.getAsJsonArray("items")) {
                    JsonObject it = ie.getAsJsonObject();
                    if (it.has("reviewed")) continue;
                    a.add(o("invoice_number", s(it, "op_invoice_number"), "order_id", s(ord, "order_id"), "shop_id", s(so, "shop_id"), "delivery_date", s(so, "delivered_on"),
                            "items_count", String.valueOf(so.getAsJsonArray("items").size()), "total_price", money(r, d(it, "total")), "selprod_title", s(it, "product_name"),
                            "selprod_image", url("images/product/" + s(it, "product_id") + ".png"), "op_id", s(it, "op_id"), "isReview", false));
                }
            }
        return a;
    }

    Object setLanguage(Req r) {
        JsonObject lang = findOr(arr("languages"), "language_id", r.p(0), "Language");
        if (r.user != null) r.user.addProperty("user_language_id", r.p(0));
        return msg(Stat.OK, "Language changed to " + s(lang, "language_name"));
    }

    Object bannerCount(Req r, String what) {
        JsonObject b = findOr(arr("banners"), "banner_id", r.p(0), "Banner");
        b.addProperty(what, b.has(what) ? b.get(what).getAsInt() + 1 : 1);
        return msg(Stat.OK, "");
    }

    Object setLocation(Req r) {
        JsonObject loc = o("lat", r.f("lat"), "lng", r.f("lng"), "address", r.f("address"), "radius", r.f("radius"));
        if (r.user != null) r.user.add("location", loc);
        db.add("last_location", loc);
        return msg(Stat.OK, "Location updated");
    }

    Object testimonials(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr("testimonials")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("testimonial_active", 1);
            t.addProperty("testimonial_deleted", 0);
            t.addProperty("testimonial_identifier", s(t, "testimonial_title"));
            t.addProperty("testimonial_added_on", "2024-01-01");
            t.addProperty("testimonial_image_updated_on", "");
            t.addProperty("user_image", url("images/user/t" + s(t, "testimonial_id") + ".png"));
            list.add(t);
        }
        JsonObject data = o("list", new JsonArray());
        JsonObject j = paged("", list, r.page(), data);
        data.addProperty("page", r.page());
        data.addProperty("pageCount", j.get("pageCount").getAsInt());
        data.addProperty("total_records", String.valueOf(list.size()));
        return j;
    }

    Object deviceToken(Req r) {
        db.add("device_token", o("token", r.p(0), "device_type", r.p(1), "user_id", r.user == null ? "" : s(r.user, "user_id")));
        if (r.user != null) r.user.addProperty("device_token", r.p(0));
        return msg(Stat.OK, "Token saved");
    }

    Object deviceTokenLogin(Req r) {
        JsonObject u = r.user != null ? r.user : checkPassword(r.f("username"), r.f("password"));
        if (u == null) return fail("Invalid username or password");
        u.addProperty("device_token", r.f("firebaseTokenId"));
        db.add("device_token", o("token", r.f("firebaseTokenId"), "device_type", "1", "user_id", s(u, "user_id")));
        return ok("Token saved", loginData(u, r.h("X-TOKEN")));
    }

    Object notifications(Req r) {
        r.need();
        if (r.f("send_notifications_count").equals("1")) return ok("", o("notification_count", unread(r)));
        JsonArray list = new JsonArray();
        for (int i = arr("notifications").size() - 1; i >= 0; i--) {
            JsonObject n = arr("notifications").get(i).getAsJsonObject();
            if (s(n, "user_id").equals(s(r.user, "user_id"))) list.add(n);
        }
        return paged("", list, r.page(), null);
    }

    Object readNotification(Req r) {
        JsonObject n = findOr(arr("notifications"), "notification_id", r.p(0), "Notification");
        n.addProperty("unotification_is_read", 1);
        return ok("", o("notification_count", unread(r)));
    }

    Object readAllNotifications(Req r) {
        r.need();
        for (JsonElement e : arr("notifications"))
            if (s(e.getAsJsonObject(), "user_id").equals(s(r.user, "user_id"))) e.getAsJsonObject().addProperty("unotification_is_read", 1);
        return ok("All notifications marked read", o("notification_count", unread(r)));
    }

    /** A route of a few points on the straight line from origin to destination, in Google's format. */
    Object directions(Req r) {
        // Any key or mode parameter is ignored here. The Google Directions service turns away a
        // request that lacks a valid key with REQUEST_DENIED, and it honours the mode it is given.
        // Origin and destination are read only as "lat,lng"; text that is not a number reads as 0.
        // Google also accepts place names and addresses and geocodes them.
        String[] a = r.f("origin").split(","), b = r.f("destination").split(",");
        if (a.length < 2 || b.length < 2) return o("status", "INVALID_REQUEST", "routes", new JsonArray());
        double la = num(a[0]), lo = num(a[1]), lb = num(b[0]), lob = num(b[1]);
        int n = 5;
        double[][] pts = new double[n + 1][];
        // The route is the straight line between the two points, cut into five equal parts of
        // latitude and longitude. Google instead follows the road network and returns as many
        // steps as the route needs.
        for (int i = 0; i <= n; i++) pts[i] = new double[]{la + (lb - la) * i / n, lo + (lob - lo) * i / n};
        double meters = 0;
        JsonArray steps = new JsonArray();
        for (int i = 0; i < n; i++) {
            double m = distance(pts[i], pts[i + 1]);
            meters += m;
            // Steps carry no html_instructions, unlike Google's, and travel_mode is always
            // DRIVING. Duration assumes a steady 8 m/s: the value is metres / 8 seconds and the
            // text is metres / 480 minutes, at least 1. For example, 4800 m gives 600 s and "10
            // mins". Google estimates durations from roads and traffic.
            steps.add(o("start_location", o("lat", pts[i][0], "lng", pts[i][1]), "end_location", o("lat", pts[i + 1][0], "lng", pts[i + 1][1]),
                    "distance", o("value", Math.round(m), "text", String.format(Locale.US, "%.1f km", m / 1000)),
                    "duration", o("value", Math.round(m / 8), "text", Math.max(1, Math.round(m / 480)) + " mins"),
                    "polyline", o("points", polyline(new double[][]{pts[i], pts[i + 1]})), "travel_mode", "DRIVING"));
        }
        JsonObject leg = o("start_location", o("lat", la, "lng", lo), "end_location", o("lat", lb, "lng", lob), "start_address", r.f("origin"), "end_address", r.f("destination"),
                "distance", o("value", Math.round(meters), "text", String.format(Locale.US, "%.1f km", meters / 1000)),
                "duration", o("value", Math.round(meters / 8), "text", Math.max(1, Math.round(meters / 480)) + " mins"), "steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        // The summary is always "Straight line", where Google names the main roads of the route.
        JsonObject route = o("summary", "Straight line", "legs", legs, "overview_polyline", o("points", polyline(pts)),
                "bounds", o("northeast", o("lat", Math.max(la, lb), "lng", Math.max(lo, lob)), "southwest", o("lat", Math.min(la, lb), "lng", Math.min(lo, lob))));
        JsonArray routes = new JsonArray();
        routes.add(route);
        // geocoded_waypoints is always empty here, while Google returns one entry for the origin,
        // one for each waypoint and one for the destination.
        return o("status", "OK", "routes", routes, "geocoded_waypoints", new JsonArray());
    }

    static double distance(double[] a, double[] b) {
        double r = 6371000, p1 = Math.toRadians(a[0]), p2 = Math.toRadians(b[0]), dp = p2 - p1, dl = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static String polyline(double[][] pts) {
        StringBuilder sb = new StringBuilder();
        long plat = 0, plng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - plat, sb);
            encode(lng - plng, sb);
            plat = lat;
            plng = lng;
        }
        return sb.toString();
    }

    static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
        sb.append((char) (v + 63));
    }

    // ---- sign-in, registration, password ----

    JsonObject checkPassword(String username, String password) {
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            boolean name = username.equalsIgnoreCase(s(u, "credential_email")) || username.equalsIgnoreCase(s(u, "credential_username"))
                    || username.equals(s(u, "user_phone")) || username.equals(s(u, "user_dial_code") + s(u, "user_phone"));
            if (name && password.equals(s(u, "password"))) return u;
        }
        return null;
    }

    JsonObject loginData(JsonObject u, String token) {
        JsonObject country = find(arr("countries"), "id", s(u, "user_country_id"));
        JsonObject state = stateById(s(u, "user_state_id"));
        return o("user_id", s(u, "user_id"), "user_name", s(u, "user_name"), "credential_email", s(u, "credential_email"), "credential_username", s(u, "credential_username"),
                "user_phone", s(u, "user_phone"), "user_dob", s(u, "user_dob"), "user_image", u.has("user_image") ? s(u, "user_image") : "", "user_is_buyer", "1",
                "user_profile_info", "", "token", token, "user_country_id", s(u, "user_country_id"), "user_state_id", s(u, "user_state_id"),
                "user_country", country == null ? "" : s(country, "name"), "user_state", state == null ? "" : s(state, "name"), "user_city", s(u, "user_city"),
                "user_type", "1", "user_language_id", s(u, "user_language_id"), "is_email_phone_available", !s(u, "credential_email").isEmpty() && !s(u, "user_phone").isEmpty());
    }

    JsonObject stateById(String id) {
        for (JsonElement c : arr("countries")) {
            JsonObject st = find(c.getAsJsonObject().getAsJsonArray("states"), "id", id);
            if (st != null) return st;
        }
        return null;
    }

    /** Opens a session for the user; the guest cart named by temp_cart_user_id joins the user's cart. */
    JsonObject session(Req r, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s(u, "user_id"));
        JsonObject guest = carts.remove("g:" + r.f("temp_cart_user_id"));
        if (guest != null) {
            r.user = u;
            JsonObject mine = cart(r, true);
            for (JsonElement e : guest.getAsJsonArray("items")) addItem(mine, e.getAsJsonObject());
        }
        if (!r.f("firebaseTokenId").isEmpty()) u.addProperty("device_token", r.f("firebaseTokenId"));
        return ok("Login successful", loginData(u, token));
    }

    JsonObject error(String code, String text, JsonObject data) {
        JsonObject j = msg(Stat.FAIL, text);
        j.addProperty("errorcode", code);
        j.add("error", o("error_detail", o("description", text)));
        j.add("data", data);
        return j;
    }

    Object login(Req r) {
        JsonObject u = checkPassword(r.f("username"), r.f("password"));
        if (u == null) return fail("Invalid username or password");
        if (!u.get("verified").getAsBoolean()) {
            String otp = String.valueOf(1000 + Math.abs(s(u, "user_id").hashCode()) % 9000);
            u.addProperty("otp", otp);
            return error("E000002", "Your account is not verified, enter the code sent to your phone", o("user_id", s(u, "user_id"), "credential_email", s(u, "credential_email")));
        }
        if (u.has("email_verified") && !u.get("email_verified").getAsBoolean())
            return error("E000008", "Your e-mail is not verified", o("user_id", s(u, "user_id"), "credential_email", s(u, "credential_email")));
        return session(r, u);
    }

    Object register(Req r) {
        String email = r.f("user_email"), phone = r.f("user_phone");
        boolean withPhone = r.f("signUpWithPhone").equals("1");
        if (r.f("user_name").isEmpty() || (withPhone ? phone.isEmpty() : email.isEmpty())) return fail("Please fill in all required fields");
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!email.isEmpty() && email.equalsIgnoreCase(s(u, "credential_email"))) return fail("This e-mail is already registered");
            if (!phone.isEmpty() && phone.equals(s(u, "user_phone"))) return fail("This phone number is already registered");
            if (!r.f("user_username").isEmpty() && r.f("user_username").equalsIgnoreCase(s(u, "credential_username"))) return fail("This username is taken");
        }
        JsonObject u = o("user_id", next(), "user_name", r.f("user_name"), "credential_username", r.f("user_username").isEmpty() ? (withPhone ? phone : email) : r.f("user_username"),
                "credential_email", email, "password", withPhone && r.f("user_password").isEmpty() ? "" : r.f("user_password"), "user_phone", phone,
                "user_dial_code", r.f("user_phone_dcode").split("-")[0], "user_country_iso", r.f("user_country_iso"), "user_dob", "", "user_country_id", "", "user_state_id", "",
                "user_city", "", "user_company", "", "user_language_id", s(db.getAsJsonObject("config"), "default_language"), "verified", !withPhone, "wallet", 0.0,
                "reward_points", 0, "newsletter", r.f("user_newsletter_signup"), "addresses", new JsonArray());
        u.addProperty("otp", String.valueOf(1000 + Math.abs(s(u, "user_id").hashCode()) % 9000));
        arr("users").add(u);
        return ok(withPhone ? "Registered, enter the code sent to your phone" : "Registered, you can now log in",
                o("user_id", s(u, "user_id"), "user_name", s(u, "user_name"), "credential_email", email, "user_image", "", "user_is_buyer", "1", "user_profile_info", "",
                        "user_dob", "", "is_verification_required", withPhone ? "1" : "0"));
    }

    Object logout(Req r) {
        sessions.remove(r.h("X-TOKEN"));
        return msg(Stat.OK, "Logged out");
    }

    Object validateSignupOtp(Req r) {
        JsonObject u = r.f("user_id").isEmpty() ? r.user : userById(r.f("user_id"));
        if (u == null) return fail("User not found");
        if (!r.f("upv_otp").equals(s(u, "otp"))) return fail("Invalid code");
        u.addProperty("verified", true);
        u.remove("otp");
        return msg(Stat.OK, "Code verified");
    }

    Object resendSignupOtp(Req r) {
        JsonObject u = findOr(arr("users"), "user_id", r.p(0), "User");
        u.addProperty("otp", String.valueOf(1000 + (int) (Math.random() * 9000)));
        return msg(Stat.OK, "A new code has been sent");
    }

    Object resendVerification(Req r) {
        for (JsonElement e : arr("users"))
            if (r.f("user").equalsIgnoreCase(s(e.getAsJsonObject(), "credential_email")) || r.f("user").equals(s(e.getAsJsonObject(), "credential_username"))) {
                e.getAsJsonObject().addProperty("email_verification_token", UUID.randomUUID().toString());
                return msg(Stat.OK, "Verification e-mail sent to " + s(e.getAsJsonObject(), "credential_email"));
            }
        return fail("User not found");
    }

    Object forgotPassword(Req r) {
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            boolean match = r.f("withPhone").equals("1") ? r.f("user_phone").equals(s(u, "user_phone")) : r.f("user_email").equalsIgnoreCase(s(u, "credential_email"));
            if (match) {
                String token = String.valueOf(1000 + (int) (Math.random() * 9000));
                u.addProperty("reset_token", token);
                u.addProperty("otp", String.valueOf(1000 + (int) (Math.random() * 9000)));
                return ok("A reset code has been sent", o("user_id", s(u, "user_id"), "token", token));
            }
        }
        return fail("No account matches these details");
    }

    Object resetPassword(Req r) {
        JsonObject u = userById(r.f("user_id"));
        if (u == null || !r.f("token").equals(s(u, "reset_token"))) return fail("Invalid or expired code");
        if (r.f("new_pwd").isEmpty() || !r.f("new_pwd").equals(r.f("confirm_pwd"))) return fail("Passwords do not match");
        u.addProperty("password", r.f("new_pwd"));
        u.remove("reset_token");
        return msg(Stat.OK, "Password changed, please log in");
    }

    /** Google, Facebook and Apple sign-in: the credential names the account; an unknown one registers. */
    Object social(Req r, String provider, String credential) {
        if (credential.isEmpty()) return fail("Missing " + provider + " credential");
        JsonObject u = find(arr("users"), provider + "_id", credential);
        if (u == null) {
            u = o("user_id", next(), "user_name", provider.substring(0, 1).toUpperCase() + provider.substring(1) + " user", "credential_username", provider + "_" + seq,
                    "credential_email", "", "password", "", "user_phone", "", "user_dial_code", "", "user_country_iso", "", "user_dob", "", "user_country_id", "",
                    "user_state_id", "", "user_city", "", "user_company", "", "user_language_id", s(db.getAsJsonObject("config"), "default_language"), "verified", true,
                    "wallet", 0.0, "reward_points", 0, "addresses", new JsonArray(), provider + "_id", credential);
            arr("users").add(u);
        }
        return session(r, u);
    }

    Object socialEmail(Req r) {
        JsonObject u = r.need();
        if (r.f("new_email").isEmpty() || !r.f("new_email").equals(r.f("conf_new_email"))) return error("E000001", "E-mails do not match", null);
        u.addProperty("credential_email", r.f("new_email"));
        return msg(Stat.OK, "E-mail updated");
    }

    Object sendOtp(Req r) {
        JsonObject u = find(arr("users"), "user_phone", r.f("otp_phone"));
        if (u == null && r.user == null) return fail("No account with this phone number");
        (u != null ? u : r.user).addProperty("otp", String.valueOf(1000 + (int) (Math.random() * 9000)));
        return msg(Stat.OK, "Code sent to " + r.f("otp_phone"));
    }

    Object updatePhone(Req r) {
        JsonObject u = r.need();
        u.addProperty("pending_phone", r.f("user_phone"));
        u.addProperty("otp", String.valueOf(1000 + (int) (Math.random() * 9000)));
        return msg(Stat.OK, "Code sent to " + r.f("user_phone"));
    }

    // ---- cart ----

    /** The cart of the logged-in user, or of the guest named by temp_cart_user_id (a new one if asked). */
    JsonObject cart(Req r, boolean create) {
        String key = r.user != null ? "u:" + s(r.user, "user_id") : "g:" + r.f("temp_cart_user_id");
        if (r.user == null && r.f("temp_cart_user_id").isEmpty()) {
            if (!create) return null;
            key = "g:" + UUID.randomUUID().toString().substring(0, 12);
        }
        JsonObject c = carts.get(key);
        if (c == null && create) {
            c = o("id", key.substring(2), "items", new JsonArray(), "coupon", "", "wallet", false, "reward_points", 0, "shipping", new JsonObject());
            carts.put(key, c);
        }
        return c;
    }

    /** The cart of a user, for tests. */
    public JsonObject cartOf(String userId) { return carts.get("u:" + userId); }

    void addItem(JsonObject cart, JsonObject item) {
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            if (s(it, "key").equals(s(item, "key"))) {
                it.addProperty("quantity", it.get("quantity").getAsInt() + item.get("quantity").getAsInt());
                return;
            }
        }
        cart.getAsJsonArray("items").add(item);
    }

    /** Sub-totals per shop, shipping, coupon, rewards and wallet, all in the base currency. */
    JsonObject totals(Req r, JsonObject cart) {
        JsonObject t = o("count", "0 Items", "sub", 0.0, "shipping", 0.0, "discount", 0.0, "rewards", 0.0, "net", 0.0, "wallet", 0.0, "payable", 0.0);
        if (cart == null) return t;
        Map<String, Double> shopSub = new LinkedHashMap<>();
        int count = 0;
        double sub = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = product(s(it, "selprod_id"));
            int q = it.get("quantity").getAsInt();
            double line = q * unitPrice(p, q) + addonsPrice(it);
            shopSub.merge(s(p, "shop_id"), line, Double::sum);
            sub += line;
            count += q;
        }
        double ship = 0;
        for (Map.Entry<String, Double> e : shopSub.entrySet()) ship += shipping(cart, e.getKey(), e.getValue());
        double discount = 0;
        JsonObject coupon = find(arr("coupons"), "coupon_code", s(cart, "coupon"));
        if (coupon != null && sub >= d(coupon, "min_order"))
            discount = Math.min(coupon.get("percent").getAsBoolean() ? sub * d(coupon, "value") / 100 : d(coupon, "value"), d(coupon, "max"));
        double rewards = cart.get("reward_points").getAsInt() / 100.0;
        double net = Math.max(0, Math.round((sub + ship - discount - rewards) * 100) / 100.0);
        double wallet = cart.get("wallet").getAsBoolean() && r.user != null ? Math.min(d(r.user, "wallet"), net) : 0;
        t = o("count", count + (count == 1 ? " Item" : " Items"), "sub", sub, "shipping", ship, "discount", discount, "rewards", rewards, "net", net, "wallet", wallet, "payable", net - wallet);
        t.add("shops", gson.toJsonTree(shopSub));
        return t;
    }

    double unitPrice(JsonObject p, int qty) {
        double price = price(p);
        if (p.has("volume_discounts"))
            for (JsonElement e : p.getAsJsonArray("volume_discounts"))
                if (qty >= e.getAsJsonObject().get("qty").getAsInt()) price = price(p) * (1 - d(e.getAsJsonObject(), "percent") / 100);
        return price;
    }

    double addonsPrice(JsonObject it) {
        double a = 0;
        if (it.has("addons")) for (JsonElement e : it.getAsJsonArray("addons")) a += d(e.getAsJsonObject(), "price") * d(e.getAsJsonObject(), "quantity");
        return a;
    }

    double shipping(JsonObject cart, String shopId, double sub) {
        JsonObject shop = shop(shopId);
        JsonObject sel = cart.getAsJsonObject("shipping").getAsJsonObject(shopId);
        if (sel != null && s(sel, "self_pickup").equals("1")) return 0;
        return sub >= d(shop, "free_shipping_amount") ? 0 : d(shop, "delivery_charges");
    }

    JsonObject cartCounts(Req r, JsonObject cart, String msg) {
        JsonObject t = totals(r, cart);
        return ok(msg, o("temp_cart_user_id", r.user == null && cart != null ? s(cart, "id") : "", "cart_total_items", items(t), "cart_net_amount", money(r, d(t, "net"))));
    }

    /** The cart's item count as the app shows it on its badge ("3 Items"). */
    static String items(JsonObject t) { return t.get("count").getAsString(); }

    Object cartListing(Req r) {
        JsonObject cart = cart(r, false);
        JsonObject t = totals(r, cart);
        Map<String, JsonObject> byShop = new LinkedHashMap<>();
        if (cart != null)
            for (JsonElement e : cart.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject p = product(s(it, "selprod_id"));
                JsonObject shop = shop(s(p, "shop_id"));
                JsonObject group = byShop.computeIfAbsent(s(p, "shop_id"), k -> o("products", new JsonArray(), "count", 0, "sum", 0.0));
                int q = it.get("quantity").getAsInt();
                double total = q * unitPrice(p, q) + addonsPrice(it);
                JsonObject row = item(r, p);
                row.addProperty("product_key", s(it, "key"));
                row.addProperty("quantity", String.valueOf(q));
                row.addProperty("total", money(r, total));
                row.addProperty("selprod_user_id", s(shop, "shop_user_id"));
                row.addProperty("product_price", money(r, unitPrice(p, q)));
                group.getAsJsonArray("products").add(row);
                group.addProperty("count", group.get("count").getAsInt() + q);
                group.addProperty("sum", d(group, "sum") + total);
            }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonObject> e : byShop.entrySet()) {
            JsonObject shop = shop(e.getKey());
            JsonObject g = e.getValue();
            items.add(o("products", g.get("products"),
                    "shipping_detail", o("delivery_boy_delivery_charges", money(r, d(shop, "delivery_charges")), "delivery_zone_range", "20 km",
                            "free_shipping_amount", money(r, d(shop, "free_shipping_amount")), "seller_shipping", "1",
                            "shop_delivery_charges", money(r, shipping(cart, e.getKey(), d(g, "sum")))),
                    "shop_detail", o("items_count", s(g, "count"), "items_total_price", money(r, d(g, "sum")), "shop_country", s(shop, "shop_country_name"),
                            "shop_id", e.getKey(), "shop_latitude", s(shop, "shop_latitude"), "shop_longitude", s(shop, "shop_longitude"), "shop_name", s(shop, "shop_name"),
                            "shop_phone", s(shop, "shop_phone"), "shop_state", s(shop, "shop_state_name"), "shop_user_id", s(shop, "shop_user_id"))));
        }
        JsonObject j = msg(Stat.OK, items.size() == 0 ? "Your cart is empty" : "");
        j.add("body", o("cart_items", items, "cart_net_amount", money(r, d(t, "net")), "cart_total_items", items(t), "notification_count", unread(r)));
        return j;
    }

    Object cartAdd(Req r) {
        JsonObject p = product(r.f("selprod_id"));
        if (p == null) return fail("Product not found");
        int q = (int) num(r.f("quantity"));
        if (q < 1) q = 1;
        JsonObject cart = cart(r, true);
        int have = cartQty(r, s(p, "selprod_id"));
        if (r.user == null && r.f("temp_cart_user_id").isEmpty()) have = 0;
        if (have + q > p.get("stock").getAsInt()) return fail(label(r, "buyerapp_no_more_stock_available"));
        if (have + q < p.get("min_qty").getAsInt()) q = p.get("min_qty").getAsInt() - have;
        JsonObject item = o("key", "SP_" + s(p, "selprod_id"), "selprod_id", s(p, "selprod_id"), "quantity", q);
        JsonArray addons = new JsonArray();
        if (p.has("addons"))
            for (JsonElement e : p.getAsJsonArray("addons")) {
                String id = s(e.getAsJsonObject(), "selprod_id");
                if (r.f.containsKey("addons[" + id + "]"))
                    addons.add(o("selprod_id", id, "price", d(e.getAsJsonObject(), "price"), "quantity", Math.max(1, (int) num(r.f("addons[" + id + "]"))),
                            "name", s(product(id), "product_name")));
            }
        if (addons.size() > 0) {
            item.add("addons", addons);
            StringBuilder k = new StringBuilder(s(item, "key"));
            for (JsonElement a : addons) k.append("_").append(s(a.getAsJsonObject(), "selprod_id"));
            item.addProperty("key", k.toString());
        }
        addItem(cart, item);
        return cartCounts(r, cart, "Product added to cart");
    }

    /** A cart line by its key, or by the selprod_id the app's quantity updates send as key. */
    JsonObject cartItem(JsonObject cart, String key) {
        if (cart != null) for (JsonElement e : cart.getAsJsonArray("items")) if (s(e.getAsJsonObject(), "key").equals(key) || s(e.getAsJsonObject(), "selprod_id").equals(key)) return e.getAsJsonObject();
        throw new Answer(fail("This item is no longer in your cart"));
    }

    Object cartUpdate(Req r) {
        JsonObject cart = cart(r, false);
        JsonObject it = cartItem(cart, r.f("key"));
        JsonObject p = product(s(it, "selprod_id"));
        int q = (int) num(r.f("quantity"));
        if (q > p.get("stock").getAsInt()) return fail(label(r, "buyerapp_no_more_stock_available"));
        if (q < 1) cart.getAsJsonArray("items").remove(it);
        else it.addProperty("quantity", Math.max(q, p.get("min_qty").getAsInt()));
        return cartCounts(r, cart, "Cart updated");
    }

    Object cartRemove(Req r) {
        JsonObject cart = cart(r, false);
        if (r.f("key").equals("all")) { if (cart != null) cart.add("items", new JsonArray()); }
        else cart.getAsJsonArray("items").remove(cartItem(cart, r.f("key")));
        return msg(Stat.OK, "Removed from cart");
    }

    Object applyCoupon(Req r) {
        JsonObject cart = cart(r, false);
        JsonObject c = find(arr("coupons"), "coupon_code", r.f("coupon_code").toUpperCase());
        if (c == null) return fail("Invalid coupon code");
        if (cart == null || cart.getAsJsonArray("items").size() == 0) return fail("Your cart is empty");
        if (s(c, "end").compareTo(today(0, "yyyy-MM-dd")) < 0) return fail("This coupon has expired");
        if (totals(r, cart).get("sub").getAsDouble() < d(c, "min_order")) return fail("The order total must be at least " + money(r, d(c, "min_order")) + " for this coupon");
        cart.addProperty("coupon", s(c, "coupon_code"));
        return msg(Stat.OK, "Coupon " + s(c, "coupon_code") + " applied");
    }

    Object removeCoupon(Req r) {
        JsonObject cart = cart(r, false);
        if (cart != null) cart.addProperty("coupon", "");
        return msg(Stat.OK, "Coupon removed");
    }

    Object validCoupons(Req r) {
        JsonObject cart = cart(r, false);
        double sub = totals(r, cart).get("sub").getAsDouble();
        JsonArray a = new JsonArray();
        for (JsonElement e : arr("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (sub >= d(c, "min_order") && s(c, "end").compareTo(today(0, "yyyy-MM-dd")) >= 0)
                a.add(o("coupon_code", s(c, "coupon_code"), "coupon_description", s(c, "coupon_description")));
        }
        return ok("", a);
    }

    // ---- checkout ----

    JsonObject address(JsonObject user, String id) {
        for (JsonElement e : user.getAsJsonArray("addresses")) if (s(e.getAsJsonObject(), "ua_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject country = find(arr("countries"), "id", s(a, "ua_country_id"));
        JsonObject state = stateById(s(a, "ua_state_id"));
        JsonObject city = null;
        if (state != null) city = find(state.getAsJsonArray("cities"), "id", s(a, "ua_city_id"));
        v.addProperty("country_name", country == null ? "" : s(country, "name"));
        v.addProperty("country_code", country == null ? "" : s(country, "iso"));
        v.addProperty("state_name", state == null ? "" : s(state, "name"));
        v.addProperty("state_code", state == null ? "" : s(state, "name").substring(0, 2).toUpperCase());
        v.addProperty("city_name", city == null ? s(a, "ua_city") : s(city, "name"));
        v.addProperty("ua_country_phone_code", s(a, "ua_dial_code"));
        v.addProperty("ua_user_id", 0);
        v.addProperty("ua_deleted", 0);
        return v;
    }

    Object shippingSummary(Req r) {
        r.need();
        JsonObject cart = cart(r, false);
        if (cart == null || cart.getAsJsonArray("items").size() == 0) return fail("Your cart is empty");
        JsonObject t = totals(r, cart);
        JsonArray items = new JsonArray();
        for (String shopId : t.getAsJsonObject("shops").keySet()) {
            JsonObject shop = shop(shopId);
            JsonObject sel = cart.getAsJsonObject("shipping").getAsJsonObject(shopId);
            items.add(o("shop_id", shopId, "shop_name", s(shop, "shop_name"), "shop_user_id", s(shop, "shop_user_id"), "shop_logo", url("images/shop/" + shopId + ".png"),
                    "shop_country", s(shop, "shop_country_name"), "shop_state", s(shop, "shop_state_name"), "is_self_pickup_enabled", s(shop, "self_pickup"),
                    "is_cod_available", s(shop, "cod"), "shop_owner_min_cod_limit", s(shop, "min_cod"),
                    "self_pickup", sel == null ? "0" : s(sel, "self_pickup"), "slot_date", sel == null ? "" : s(sel, "delivery_date"),
                    "slot_time", sel == null ? "" : s(sel, "delivery_slot"), "pickup_or_delivery_date", sel == null ? "" : s(sel, "delivery_date"),
                    "selected_slot", sel == null ? "" : s(sel, "delivery_slot"), "isChecked", "", "isDateselected", true, "dayIndex", 0, "timeIndex", 0));
        }
        boolean cod = true;
        for (JsonElement e : items) cod &= s(e.getAsJsonObject(), "is_cod_available").equals("1");
        return ok("", o("items_list", items, "order_net_amount", money(r, d(t, "net")), "isCODActive", cod ? "1" : "0",
                "cart_total_items", items(t), "cart_net_amount", money(r, d(t, "net"))));
    }

    Object setAddresses(Req r) {
        JsonObject u = r.need();
        JsonObject cart = cart(r, true);
        if (address(u, r.f("shipping_address_id")) == null) return fail("Please choose a delivery address");
        cart.addProperty("shipping_address_id", r.f("shipping_address_id"));
        cart.addProperty("billing_address_id", r.f("isShippingSameAsBilling").equals("1") || r.f("billing_address_id").isEmpty()
                ? r.f("shipping_address_id") : r.f("billing_address_id"));
        return msg(Stat.OK, "Address saved");
    }

    /** shop_data is a JSON array of {shop_id, delivery_slot, self_pickup, delivery_date}. */
    Object setShipping(Req r) {
        JsonObject u = r.need();
        JsonObject cart = cart(r, true);
        JsonElement data = JsonParser.parseString(r.f("shop_data").isEmpty() ? "[]" : r.f("shop_data"));
        JsonArray list = data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        if (data.isJsonObject()) list.add(data);
        for (JsonElement e : list) {
            JsonObject sel = e.getAsJsonObject();
            cart.getAsJsonObject("shipping").add(s(sel, "shop_id"), o("self_pickup", s(sel, "self_pickup"), "delivery_slot", s(sel, "delivery_slot"), "delivery_date", s(sel, "delivery_date")));
        }
        JsonObject t = totals(r, cart);
        JsonArray ship = new JsonArray(), bill = new JsonArray();
        String def = "";
        for (JsonElement e : u.getAsJsonArray("addresses")) if (s(e.getAsJsonObject(), "ua_is_default").equals("1")) def = s(e.getAsJsonObject(), "ua_id");
        JsonObject sa = address(u, cart.has("shipping_address_id") ? s(cart, "shipping_address_id") : def), ba = address(u, cart.has("billing_address_id") ? s(cart, "billing_address_id") : def);
        if (sa != null) ship.add(addressView(sa));
        if (ba != null) bill.add(addressView(ba));
        return ok("Shipping saved", o("shipping_address", ship, "billing_address", bill, "order_net_amount", money(r, d(t, "net")), "cart_total_items", items(t)));
    }

    Object slots(Req r, String shopId) {
        JsonObject shop = shop(shopId);
        if (shop == null) return o("status", 0, "msg", "Shop not found", "data", new JsonArray());
        JsonArray days = new JsonArray();
        for (int i = 0; i < 5; i++) {
            JsonArray slots = new JsonArray();
            for (JsonElement s : shop.getAsJsonArray("slots")) slots.add(o("slot", s.getAsString(), "is_selected", "0"));
            days.add(o("date", today(i, "dd MMM"), "day", today(i, "EEE"), "slot_date", today(i, "yyyy-MM-dd"), "is_selected", i == 0 ? "1" : "0", "slots", slots));
        }
        return ok("", days);
    }

    JsonArray payMethods(String selected) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr("payment_methods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("isSelected", s(m, "pmethod_id").equals(selected));
            a.add(m);
        }
        return a;
    }

    JsonArray summaryLines(Req r, JsonObject t, String coupon) {
        JsonArray a = new JsonArray();
        a.add(o("key", "Sub total", "value", money(r, d(t, "sub"))));
        a.add(o("key", "Delivery charges", "value", money(r, d(t, "shipping"))));
        if (d(t, "discount") > 0) a.add(o("key", "Coupon " + coupon, "value", "-" + money(r, d(t, "discount"))));
        if (d(t, "rewards") > 0) a.add(o("key", "Reward points", "value", "-" + money(r, d(t, "rewards"))));
        if (d(t, "wallet") > 0) a.add(o("key", "Paid from wallet", "value", "-" + money(r, d(t, "wallet"))));
        a.add(o("key", "Net payable", "value", money(r, d(t, "payable"))));
        return a;
    }

    /** The pending order of the cart, made (or refreshed) from the cart's items. */
    JsonObject pendingOrder(Req r, JsonObject cart) {
        JsonObject u = r.need();
        if (cart == null || cart.getAsJsonArray("items").size() == 0) throw new Answer(fail("Your cart is empty"));
        JsonObject t = totals(r, cart);
        JsonObject ord = s(cart, "order_id").isEmpty() ? null : find(arr("orders"), "order_id", s(cart, "order_id"));
        if (ord == null) {
            ord = o("order_id", "O" + next(), "user_id", s(u, "user_id"), "status", "1", "paid", false, "date", now());
            arr("orders").add(ord);
            cart.addProperty("order_id", s(ord, "order_id"));
        }
        JsonArray shops = new JsonArray();
        for (String shopId : t.getAsJsonObject("shops").keySet()) {
            JsonArray items = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject p = product(s(it, "selprod_id"));
                if (!s(p, "shop_id").equals(shopId)) continue;
                int q = it.get("quantity").getAsInt();
                double unit = unitPrice(p, q);
                items.add(o("op_id", next(), "op_invoice_number", s(ord, "order_id") + "-S" + shopId + "-" + seq, "selprod_id", s(p, "selprod_id"), "product_id", s(p, "product_id"),
                        "product_name", s(p, "product_name"), "option", s(p, "option"), "quantity", q, "unit", unit, "total", unit * q + addonsPrice(it), "status", "1",
                        "volume_discount", (price(p) - unitPrice(p, q)) * q));
            }
            JsonObject sel = cart.getAsJsonObject("shipping").getAsJsonObject(shopId);
            shops.add(o("shop_id", shopId, "status", "1", "items", items, "shipping", shipping(cart, shopId, t.getAsJsonObject("shops").get(shopId).getAsDouble()),
                    "subtotal", t.getAsJsonObject("shops").get(shopId).getAsDouble(), "slot", sel == null ? null : sel, "history", new JsonArray()));
        }
        ord.add("shops", shops);
        ord.add("totals", t);
        ord.addProperty("coupon", s(cart, "coupon"));
        String def = "";
        for (JsonElement e : u.getAsJsonArray("addresses")) if (s(e.getAsJsonObject(), "ua_is_default").equals("1")) def = s(e.getAsJsonObject(), "ua_id");
        JsonObject sa = address(u, cart.has("shipping_address_id") ? s(cart, "shipping_address_id") : def), ba = address(u, cart.has("billing_address_id") ? s(cart, "billing_address_id") : def);
        ord.add("shipping_address", sa == null ? null : addressView(sa));
        ord.add("billing_address", ba == null ? null : addressView(ba));
        return ord;
    }

    Object paymentSummary(Req r) {
        JsonObject cart = cart(r, false);
        JsonObject ord = pendingOrder(r, cart);
        JsonObject t = ord.getAsJsonObject("totals");
        return ok("", o("order_id", s(ord, "order_id"), "cart_summary", summaryLines(r, t, s(cart, "coupon")), "is_wallet_available", d(r.user, "wallet") > 0 ? 1 : 0,
                "order_net_amount", money(r, d(t, "net")), "orderNetAmountUnformatted", fmt(d(t, "payable")), "payment_methods", payMethods(s(cart, "pmethod_id")),
                "wallet_credits", money(r, d(r.user, "wallet")), "is_wallet_selected", cart.get("wallet").getAsBoolean(), "amount_payable", money(r, d(t, "payable")),
                "sufficient_balance_in_wallet", d(r.user, "wallet") >= d(t, "net") ? "1" : "0", "are_reward_points_available", r.user.get("reward_points").getAsInt() > 0,
                "available_reward_points", String.valueOf(r.user.get("reward_points").getAsInt()), "used_reward_points", String.valueOf(cart.get("reward_points").getAsInt()),
                "applied_coupon_code", s(cart, "coupon"), "cart_total_items", items(t), "maintain_cart_on_payment_cancel", "1", "maintain_cart_on_payment_failure", "1"));
    }

    static String fmt(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v); }

    Object walletSelection(Req r) {
        r.need();
        cart(r, true).addProperty("wallet", r.f("payFromWallet").equals("1"));
        return msg(Stat.OK, r.f("payFromWallet").equals("1") ? "Wallet will be used" : "Wallet will not be used");
    }

    Object useRewards(Req r) {
        JsonObject u = r.need();
        int points = (int) num(r.f("redeem_rewards"));
        if (points <= 0 || points > u.get("reward_points").getAsInt()) return fail("You don't have enough reward points");
        JsonObject cart = cart(r, true);
        JsonObject t = totals(r, cart);
        if (points / 100.0 > d(t, "sub") + d(t, "shipping") - d(t, "discount")) return fail("You can't use more points than the order total");
        cart.addProperty("reward_points", points);
        return msg(Stat.OK, points + " reward points applied");
    }

    Object removeRewards(Req r) {
        r.need();
        cart(r, true).addProperty("reward_points", 0);
        return msg(Stat.OK, "Reward points removed");
    }

    Object paymentTab(Req r) {
        r.need();
        JsonObject m = find(arr("payment_methods"), "pmethod_id", r.p(1));
        if (m == null) return fail("Please choose a payment method");
        JsonObject ord = findOr(arr("orders"), "order_id", r.p(0), "Order");
        if (s(m, "pmethod_code").equals("CashOnDelivery"))
            for (JsonElement e : ord.getAsJsonArray("shops"))
                if (!s(shop(s(e.getAsJsonObject(), "shop_id")), "cod").equals("1")) return fail("Cash on delivery is not available for " + s(shop(s(e.getAsJsonObject(), "shop_id")), "shop_name"));
        JsonObject cart = cart(r, false);
        if (cart != null) cart.addProperty("pmethod_id", r.p(1));
        return msg(Stat.OK, "");
    }

    /** Takes the order: wallet and points are charged now, the rest by the payment page. */
    Object confirmOrder(Req r) {
        JsonObject u = r.need();
        JsonObject ord = findOr(arr("orders"), "order_id", r.f("order_id"), "Order");
        JsonObject t = ord.getAsJsonObject("totals");
        JsonObject m = find(arr("payment_methods"), "pmethod_id", r.f("pmethod_id"));
        if (m == null && d(t, "payable") > 0) return fail("Please choose a payment method");
        ord.addProperty("pmethod_id", m == null ? "" : s(m, "pmethod_id"));
        ord.addProperty("pmethod_name", m == null ? "Wallet" : s(m, "pmethod_name"));
        String ttkn = UUID.randomUUID().toString().substring(0, 8);
        ord.addProperty("ttkn", ttkn);
        boolean direct = m == null || s(m, "pmethod_code").equals("CashOnDelivery");
        if (direct) {
            ord.addProperty("paid", m == null);
            place(ord);
        }
        String pay = direct ? url("custom/payment-success/" + s(ord, "order_id")) : url("app-api/1.0/pay/" + s(ord, "order_id"));
        return ok("Order placed", o("order_id", s(ord, "order_id"), "payment_url", pay, "sendToWeb", "1", "ttkn", ttkn));
    }

    Object confirmCharge(Req r) {
        r.need();
        JsonObject ord = findOr(arr("orders"), "order_id", r.p(0), "Order");
        if (d(ord.getAsJsonObject("totals"), "payable") > 0) return fail("The order has an amount to pay");
        ord.addProperty("pmethod_name", "Wallet");
        ord.addProperty("paid", true);
        place(ord);
        return ok("Order placed", o("order_id", s(ord, "order_id"), "payment_url", url("custom/payment-success/" + s(ord, "order_id")), "sendToWeb", "0", "ttkn", ""));
    }

    /** The order becomes placed: stock, wallet and points are taken, the cart empties, a notification is sent. */
    void place(JsonObject ord) {
        if (!s(ord, "status").equals("1") || ord.has("placed")) return;
        JsonObject u = userById(s(ord, "user_id"));
        JsonObject t = ord.getAsJsonObject("totals");
        ord.addProperty("placed", true);
        ord.addProperty("status", "2");
        ord.addProperty("date", now());
        for (JsonElement se : ord.getAsJsonArray("shops")) {
            JsonObject so = se.getAsJsonObject();
            so.addProperty("status", "2");
            so.getAsJsonArray("history").add(o("status_id", 1, "status_name", "Payment pending", "status_date", now(), "status_comments", "Order received"));
            so.getAsJsonArray("history").add(o("status_id", 2, "status_name", "In process", "status_date", now(), "status_comments", "The shop is preparing your order"));
            for (JsonElement ie : so.getAsJsonArray("items")) {
                JsonObject it = ie.getAsJsonObject();
                it.addProperty("status", "2");
                JsonObject p = product(s(it, "selprod_id"));
                p.addProperty("stock", Math.max(0, p.get("stock").getAsInt() - it.get("quantity").getAsInt()));
            }
        }
        if (d(t, "wallet") > 0) {
            u.addProperty("wallet", d(u, "wallet") - d(t, "wallet"));
            transaction(u, -d(t, "wallet"), "Paid for order " + s(ord, "order_id"));
        }
        if (d(t, "rewards") > 0) {
            u.addProperty("reward_points", u.get("reward_points").getAsInt() - (int) Math.round(d(t, "rewards") * 100));
            rewardEntry(u, -(int) Math.round(d(t, "rewards") * 100), "Used on order " + s(ord, "order_id"));
        }
        JsonObject cart = carts.get("u:" + s(u, "user_id"));
        if (cart != null) carts.remove("u:" + s(u, "user_id"));
        notify(u, "BUYER_ORDER", s(ord, "order_id"), s(ord.getAsJsonArray("shops").get(0).getAsJsonObject(), "shop_id"), "Your order " + s(ord, "order_id") + " has been placed");
    }

    void transaction(JsonObject u, double amount, String comment) {
        if (!u.has("transactions")) u.add("transactions", new JsonArray());
        u.getAsJsonArray("transactions").add(o("utxn_id", Integer.parseInt(next()), "amount", amount, "utxn_comments", comment, "utxn_date", now(), "utxn_status", "1"));
        notify(u, "TXN", String.valueOf(seq), "", comment + ": " + (amount < 0 ? "-" : "") + String.format(Locale.US, "%.2f", Math.abs(amount)));
    }

    void rewardEntry(JsonObject u, int points, String comment) {
        if (!u.has("rewards")) u.add("rewards", new JsonArray());
        u.getAsJsonArray("rewards").add(o("urp_id", Integer.parseInt(next()), "urp_points", points, "urp_comments", comment, "urp_date_added", now()));
    }

    Object payPage(Req r) {
        JsonObject ord = findOr(arr("orders"), "order_id", r.p(0), "Order");
        String amount = money(r, d(ord.getAsJsonObject("totals"), "payable"));
        return page("Pay " + amount, "Order " + s(ord, "order_id") + " <a href=\"" + url("custom/payment-success/" + s(ord, "order_id")) + "\">Pay now</a> "
                + "<a href=\"" + url("custom/payment-cancel/" + s(ord, "order_id")) + "\">Cancel</a>");
    }

    Object paymentSuccess(Req r) {
        JsonObject ord = findOr(arr("orders"), "order_id", r.p(0), "Order");
        if (ord.has("recharge")) {
            if (!ord.get("paid").getAsBoolean()) {
                JsonObject u = userById(s(ord, "user_id"));
                u.addProperty("wallet", d(u, "wallet") + d(ord, "recharge"));
                transaction(u, d(ord, "recharge"), "Wallet recharge " + s(ord, "order_id"));
                ord.addProperty("paid", true);
            }
        } else if (ord.has("partial")) {
            ord.addProperty("paid", true);
            ord.remove("partial");
        } else {
            JsonObject m = find(arr("payment_methods"), "pmethod_id", s(ord, "pmethod_id"));
            ord.addProperty("paid", m == null || !s(m, "pmethod_code").equals("CashOnDelivery"));
            place(ord);
        }
        return page("Payment successful", "Payment for " + s(ord, "order_id") + " received.");
    }

    List<JsonObject> userOrders(Req r) {
        List<JsonObject> a = new ArrayList<>();
        for (JsonElement e : arr("orders")) {
            JsonObject ord = e.getAsJsonObject();
            if (s(ord, "user_id").equals(s(r.user, "user_id")) && ord.has("placed")) a.add(0, ord);
        }
        return a;
    }

    Object partialSummary(Req r) {
        JsonObject u = r.need();
        JsonObject ord = findOr(arr("orders"), "order_id", r.f("order_id"), "Order");
        double due = ord.get("paid").getAsBoolean() ? 0 : d(ord.getAsJsonObject("totals"), "payable");
        boolean wallet = r.f("is_wallet_selected").equals("1");
        double fromWallet = wallet ? Math.min(d(u, "wallet"), due) : 0;
        JsonArray lines = new JsonArray();
        lines.add(o("key", "Order total", "value", money(r, d(ord.getAsJsonObject("totals"), "net"))));
        lines.add(o("key", "Amount due", "value", money(r, due)));
        if (fromWallet > 0) lines.add(o("key", "Paid from wallet", "value", "-" + money(r, fromWallet)));
        return ok("", o("cart_summary", lines, "is_wallet_available", d(u, "wallet") > 0 ? "1" : "0", "order_id", s(ord, "order_id"), "shop_id", r.f("shop_id"),
                "order_net_amount", money(r, due), "payment_methods", payMethods(""), "wallet_credits", money(r, d(u, "wallet")), "is_wallet_selected", wallet,
                "amount_payable", money(r, due - fromWallet), "sufficient_balance_in_wallet", d(u, "wallet") >= due ? "1" : "0", "are_reward_points_available", false,
                "available_reward_points", "0", "used_reward_points", "0", "applied_coupon_code", "", "cart_total_items", items(ord.getAsJsonObject("totals")),
                "maintain_cart_on_payment_cancel", "1", "maintain_cart_on_payment_failure", "1"));
    }

    Object partialConfirm(Req r) {
        JsonObject u = r.need();
        JsonObject ord = findOr(arr("orders"), "order_id", r.f("order_id"), "Order");
        if (ord.get("paid").getAsBoolean()) return fail("This order is already paid");
        JsonObject t = ord.getAsJsonObject("totals");
        if (r.f("is_wallet").equals("1")) {
            double w = Math.min(d(u, "wallet"), d(t, "payable"));
            u.addProperty("wallet", d(u, "wallet") - w);
            transaction(u, -w, "Paid for order " + s(ord, "order_id"));
            t.addProperty("payable", d(t, "payable") - w);
            t.addProperty("wallet", d(t, "wallet") + w);
        }
        ord.addProperty("partial", true);
        if (d(t, "payable") <= 0) {
            ord.addProperty("paid", true);
            return ok("Order paid", o("order_id", s(ord, "order_id"), "payment_url", url("custom/payment-success/" + s(ord, "order_id")), "sendToWeb", "0", "ttkn", ""));
        }
        return ok("", o("order_id", s(ord, "order_id"), "payment_url", url("app-api/1.0/pay/" + s(ord, "order_id")), "sendToWeb", "1", "ttkn", UUID.randomUUID().toString().substring(0, 8)));
    }

    // ---- catalogue: categories, brands, search, product detail, shops ----

    void catalogueRoutes() {
        routes.put("category/index", this::categories);
        routes.put("category/view/*", this::categoryProducts);
        routes.put("brands/index", this::brands);
        routes.put("brands/view/*", r -> listPage(r, productList(r, "", "", r.p(0), ""), ""));
        routes.put("products/search", r -> listPage(r, productList(r, "", "", "", r.f("keyword")), ""));
        routes.put("shops/get-autosuggest-products", this::suggest);
        routes.put("products/view/*", this::productDetail);
        routes.put("products/get-option-detail", this::optionPrice);
        routes.put("products/filters", this::filters);
        routes.put("mobile-app-api/product_reviews/*", this::productReviews);
        routes.put("shops/search", this::findShops);
        routes.put("shops/view/*", this::shopDetail);
        routes.put("shops/products/*", r -> listPage(r, productList(r, r.p(0), "", "", r.f("keyword")), ""));
        routes.put("reviews/search-for-shop", this::shopReviews);
        routes.put("reviews/mark-helpful", this::markHelpful);
        routes.put("shops/set-up-send-message", this::messageShop);
    }

    JsonObject categoryItem(JsonObject c) {
        JsonArray children = new JsonArray();
        for (JsonElement e : arr("categories"))
            if (s(e.getAsJsonObject(), "prodcat_parent").equals(s(c, "prodcat_id"))) children.add(categoryItem(e.getAsJsonObject()));
        return o("prodcat_id", s(c, "prodcat_id"), "prodcat_name", s(c, "prodcat_name"), "prodcat_description", s(c, "prodcat_description"),
                "prodcat_parent", s(c, "prodcat_parent"), "prodcat_image", url("images/category/" + s(c, "prodcat_id") + ".png"),
                "is_last_child", children.size() == 0, "child_list", children, "children", children, "isSelected", false);
    }

    JsonArray categoryTree(String parent) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr("categories"))
            if (s(e.getAsJsonObject(), "prodcat_parent").equals(parent.isEmpty() ? "0" : parent)) a.add(categoryItem(e.getAsJsonObject()));
        return a;
    }

    Object categories(Req r) {
        JsonArray cats = categoryTree(r.f("parent_category_id"));
        JsonObject data = o("categories", new JsonArray(), "products", new JsonArray(), "notification_count", unread(r));
        JsonObject j = paged("", cats, r.page(), null);
        data.add("categories", j.get("data"));
        j.add("data", data);
        j.addProperty("total_records", String.valueOf(cats.size()));
        return j;
    }

    Object categoryProducts(Req r) {
        if (find(arr("categories"), "prodcat_id", r.p(0)) == null) return fail("Category not found");
        String cat = r.f("category_id").isEmpty() || r.f("category_id").equals("0") ? r.p(0) : r.f("category_id");
        JsonObject j = listPage(r, productList(r, "", cat, "", ""), "");
        j.getAsJsonObject("data").add("categories", categoryTree(r.p(0)));
        return j;
    }

    Object brands(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr("brands")) {
            JsonObject b = e.getAsJsonObject();
            a.add(o("brand_id", b.get("brand_id").getAsInt(), "brand_name", s(b, "brand_name"), "brand_image", url("images/brand/" + s(b, "brand_id") + ".png")));
        }
        return ok("", o("brands", a, "notification_count", unread(r)));
    }

    Object suggest(Req r) {
        JsonArray a = new JsonArray();
        if (!r.f("keyword").trim().isEmpty())
            for (JsonElement e : productList(r, "", "", "", r.f("keyword").trim())) {
                JsonObject p = e.getAsJsonObject();
                a.add(o("selprod_id", s(p, "selprod_id"), "product_id", s(p, "product_id"), "product_name", s(p, "product_name"), "product_image", s(p, "product_image"),
                        "optionvalue_name", s(p, "optionvalue_name"), "prodcat_name", s(p, "prodcat_name"), "shop_name", s(p, "shop_name"),
                        "product_veg_status", s(p, "product_veg_status"), "product_price", s(p, "product_price"), "product_available_qty", s(p, "selprod_stock")));
            }
        return ok(a.size() == 0 ? "No products found" : "", o("products", a, "notification_count", unread(r)));
    }

    JsonObject review(JsonObject v) {
        JsonObject j = v.deepCopy();
        JsonObject p = product(s(v, "spreview_selprod_id"));
        j.addProperty("spreview_postedby_user_id", s(v, "user_id"));
        j.addProperty("countUsersMarked", String.valueOf(num(s(v, "helpful")) + num(s(v, "notHelpful"))).replace(".0", ""));
        j.addProperty("usersMarked", "");
        j.addProperty("shop_rating", s(v, "prod_rating"));
        j.addProperty("product_name", p == null ? "" : s(p, "product_name"));
        j.addProperty("selprod_title", p == null ? "" : s(p, "product_name"));
        j.addProperty("spreview_seller_user_id", s(shop(s(v, "shop_id")), "shop_user_id"));
        return j;
    }

    JsonArray reviewsOf(String key, String value) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr("product_reviews")) if (s(e.getAsJsonObject(), key).equals(value)) a.add(review(e.getAsJsonObject()));
        return a;
    }

    Object productDetail(Req r) {
        JsonObject p = product(r.p(0));
        if (p == null) return fail("Product not found");
        JsonObject shop = shop(s(p, "shop_id"));
        JsonObject prod = item(r, p);
        JsonArray images = new JsonArray();
        images.add(o("product_image", s(prod, "product_image")));
        JsonArray reviews = reviewsOf("spreview_selprod_id", s(p, "selprod_id"));
        prod.add("product_images", images);
        prod.addProperty("product_description", s(p, "description"));
        prod.addProperty("product_youtube_video", "");
        prod.addProperty("product_review_count", String.valueOf(reviews.size()));
        prod.addProperty("free_shipping", d(shop, "free_shipping_amount") > 0 ? "Free delivery on orders above " + money(r, d(shop, "free_shipping_amount")) : "");
        prod.addProperty("shop_logo", url("images/shop/" + s(shop, "shop_id") + ".png"));
        prod.addProperty("shop_address_identifier", s(shop, "shop_city") + ", " + s(shop, "shop_state_name"));
        prod.addProperty("product_url", url("products/view/" + s(p, "selprod_id")));
        JsonArray similar = new JsonArray(), others = new JsonArray(), recent = new JsonArray(), together = new JsonArray(), volume = new JsonArray();
        for (JsonElement e : arr("products")) {
            JsonObject q = e.getAsJsonObject();
            if (q == p) continue;
            if (s(q, "product_id").equals(s(p, "product_id")) && !s(q, "shop_id").equals(s(p, "shop_id"))) {
                JsonObject os = item(r, q);
                JsonObject qs = shop(s(q, "shop_id"));
                os.addProperty("shop_city", s(qs, "shop_city"));
                os.addProperty("shop_state_name", s(qs, "shop_state_name"));
                os.addProperty("shop_rating", s(qs, "shop_rating"));
                others.add(os);
            } else if (s(q, "prodcat_id").equals(s(p, "prodcat_id")) && !s(q, "product_id").equals(s(p, "product_id"))) similar.add(item(r, q));
        }
        for (String id : r.all("recently_viewed_products[]")) {
            JsonObject q = product(id);
            if (q != null && q != p) recent.add(item(r, q));
        }
        if (p.has("addons"))
            for (JsonElement e : p.getAsJsonArray("addons")) {
                JsonObject q = product(s(e.getAsJsonObject(), "selprod_id"));
                JsonObject a = item(r, q);
                double bundle = d(e.getAsJsonObject(), "price");
                a.addProperty("selprod_title", s(q, "product_name") + " " + s(q, "option"));
                a.addProperty("product_price", money(r, price(q)));
                a.addProperty("old_price", money(r, bundle));
                a.addProperty("theprice", money(r, bundle));
                a.addProperty("discounted_price", bundle < price(q) ? Math.round(100 * (1 - bundle / price(q))) + "% OFF" : "");
                a.addProperty("isSelected", false);
                together.add(a);
            }
        if (p.has("volume_discounts"))
            for (JsonElement e : p.getAsJsonArray("volume_discounts")) {
                JsonObject v = e.getAsJsonObject();
                volume.add(o("label", "Buy " + s(v, "qty") + " or more: " + s(v, "percent") + "% off", "qty", s(v, "qty"), "percent", s(v, "percent"),
                        "old_price", money(r, price(p)), "new_price", money(r, price(p) * (1 - d(v, "percent") / 100))));
            }
        JsonArray slots = ((JsonObject) slots(r, s(p, "shop_id"))).getAsJsonArray("data");
        return ok("", o("product", prod, "reviews", reviews, "similar_products", similar, "recently_reviewed", recent, "other_sellers", others,
                "buy_together", together, "volumeDiscountRows", volume, "shop_availabilities", slots, "notification_count", unread(r)));
    }

    Object optionPrice(Req r) {
        JsonObject p = product(r.f("selprodId"));
        if (p == null) return fail("Product not found");
        JsonObject it = item(r, p);
        return ok("", o("product_price", s(it, "product_price"), "old_price", s(it, "old_price"), "discounted_price", s(it, "discounted_price"),
                "special_price_found", Integer.parseInt(s(it, "special_price_found")), "selprod_stock", s(p, "stock")));
    }

    Object filters(Req r) {
        List<JsonObject> ps = new ArrayList<>();
        for (JsonElement e : arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!r.f("shop_id").isEmpty() && !s(p, "shop_id").equals(r.f("shop_id"))) continue;
            if (!r.f("brand_id").isEmpty() && !s(p, "brand_id").equals(r.f("brand_id"))) continue;
            if (!r.f("category").isEmpty() && !inCategory(s(p, "prodcat_id"), r.f("category"))) continue;
            if (!r.f("keyword").isEmpty() && !s(p, "product_name").toLowerCase().contains(r.f("keyword").toLowerCase())) continue;
            ps.add(p);
        }
        JsonArray brands = new JsonArray(), cats = new JsonArray();
        List<String> seenB = new ArrayList<>(), seenC = new ArrayList<>();
        double min = Double.MAX_VALUE, max = 0, rate = d(currency(r), "currency_value");
        for (JsonObject p : ps) {
            min = Math.min(min, price(p) * rate);
            max = Math.max(max, price(p) * rate);
            if (!seenB.contains(s(p, "brand_id"))) {
                seenB.add(s(p, "brand_id"));
                JsonObject b = find(arr("brands"), "brand_id", s(p, "brand_id"));
                brands.add(o("brand_id", s(b, "brand_id"), "brand_name", s(b, "brand_name"), "isSelected", false));
            }
            JsonObject c = find(arr("categories"), "prodcat_id", s(p, "prodcat_id"));
            JsonObject root = c;
            while (!s(root, "prodcat_parent").equals("0")) root = find(arr("categories"), "prodcat_id", s(root, "prodcat_parent"));
            if (!seenC.contains(s(root, "prodcat_id"))) { seenC.add(s(root, "prodcat_id")); cats.add(categoryItem(root)); }
        }
        if (ps.isEmpty()) min = 0;
        JsonArray prices = new JsonArray();
        prices.add(o("key", "min", "value", String.format(Locale.US, "%.2f", Math.floor(min))));
        prices.add(o("key", "max", "value", String.format(Locale.US, "%.2f", Math.ceil(max))));
        JsonArray sorts = new JsonArray();
        for (String[] so : new String[][]{{"price_asc", "Price: low to high"}, {"price_desc", "Price: high to low"}, {"rating", "Rating"}, {"name", "Name"}})
            sorts.add(o("key", so[0], "value", so[1], "isSelected", false));
        return ok("", o("categories", cats, "brands", brands, "prices", prices, "sort_options", sorts, "type", r.f("shop_id").isEmpty() ? "1" : "2"));
    }

    Object productReviews(Req r) {
        JsonObject p = product(r.p(0));
        if (p == null) return fail("Product not found");
        JsonObject j = paged("", reviewsOf("spreview_selprod_id", r.p(0)), r.page(), null);
        j.addProperty("page", String.valueOf(r.page()));
        j.addProperty("total_records", String.valueOf(j.get("total_records").getAsInt()));
        return j;
    }

    Object findShops(Req r) {
        double lat = num(r.f("latitude")), lng = num(r.f("longitude")), radius = num(r.f("radius"));
        JsonArray shops = new JsonArray(), cities = new JsonArray();
        for (JsonElement e : arr("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (radius > 0 && (lat != 0 || lng != 0) && distance(new double[]{lat, lng}, new double[]{d(s, "shop_latitude"), d(s, "shop_longitude")}) > radius * 1000) continue;
            if (!r.f("keyword").isEmpty() && !s(s, "shop_name").toLowerCase().contains(r.f("keyword").toLowerCase())) continue;
            boolean fav = r.user != null && r.user.has("favorite_shops") && r.user.getAsJsonArray("favorite_shops").contains(s.get("shop_id"));
            shops.add(o("shop_id", s(s, "shop_id"), "shop_name", s(s, "shop_name"), "shop_logo", url("images/shop/" + s(s, "shop_id") + ".png"),
                    "shop_rating", s(s, "shop_rating"), "shop_is_favorite", fav ? "1" : "0"));
            cities.add(o("city_id", s(s, "shop_id"), "shop_id", s(s, "shop_id"), "shop_city_name", s(s, "shop_city"), "state_name", s(s, "shop_state_name"),
                    "country_name", s(s, "shop_country_name"), "shop_latitude", s(s, "shop_latitude"), "shop_longitude", s(s, "shop_longitude"),
                    "city_latitude", s(s, "shop_latitude"), "city_longitude", s(s, "shop_longitude")));
        }
        JsonObject data = o("shops", new JsonArray(), "cities", cities, "notification_count", unread(r));
        JsonObject j = paged("", shops, r.page(), null);
        data.add("shops", j.get("data"));
        j.add("data", data);
        j.addProperty("page", String.valueOf(r.page()));
        j.addProperty("total_records", String.valueOf(shops.size()));
        return j;
    }

    Object shopDetail(Req r) {
        JsonObject s = shop(r.p(0));
        if (s == null) return fail("Shop not found");
        boolean fav = r.user != null && r.user.has("favorite_shops") && r.user.getAsJsonArray("favorite_shops").contains(s.get("shop_id"));
        JsonObject shop = s.deepCopy();
        for (String k : new String[]{"slots", "delivery_charges", "free_shipping_amount"}) shop.remove(k);
        shop.addProperty("is_favorite", fav ? "1" : "0");
        shop.addProperty("shop_logo", url("images/shop/" + s(s, "shop_id") + ".png"));
        shop.addProperty("shop_background_image", url("images/shop/" + s(s, "shop_id") + "-bg.png"));
        shop.addProperty("shop_updated_on", s(s, "shop_created_on"));
        JsonObject policy = o("shop_additional_info", s(s, "shop_additional_info"), "shop_delivery_policy", s(s, "shop_delivery_policy"),
                "shop_payment_policy", s(s, "shop_payment_policy"), "shop_refund_policy", s(s, "shop_refund_policy"), "shop_seller_info", s(s, "shop_seller_info"));
        JsonArray banners = new JsonArray();
        banners.add(o("banner_id", "s" + s(s, "shop_id"), "banner_image", url("images/banner/shop" + s(s, "shop_id") + ".png"), "banner_target", "_self", "banner_type", 1, "banner_url", ""));
        return ok("", o("shop", shop, "policy", policy, "shop_banners", banners, "notification_count", unread(r)));
    }

    Object shopReviews(Req r) {
        JsonArray list = reviewsOf("shop_id", r.f("shop_id"));
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : list) sorted.add(e.getAsJsonObject());
        if (r.f("order_by").contains("rating")) sorted.sort((a, b) -> Double.compare(d(b, "prod_rating"), d(a, "prod_rating")));
        else if (r.f("order_by").contains("helpful")) sorted.sort((a, b) -> Double.compare(d(b, "helpful"), d(a, "helpful")));
        else sorted.sort((a, b) -> s(b, "spreview_posted_on").compareTo(s(a, "spreview_posted_on")));
        JsonArray out = new JsonArray();
        for (JsonObject v : sorted) {
            v.addProperty("spreview_id", v.get("spreview_id").getAsInt());
            v.addProperty("selprod_id", v.get("spreview_selprod_id").getAsInt());
            v.addProperty("countUsersMarked", (int) num(s(v, "countUsersMarked")));
            v.addProperty("spreview_postedby_user_id", (int) num(s(v, "spreview_postedby_user_id")));
            v.addProperty("spreview_seller_user_id", (int) num(s(v, "spreview_seller_user_id")));
            out.add(v);
        }
        return paged("", out, r.page(), null);
    }

    Object markHelpful(Req r) {
        JsonObject u = r.need();
        JsonObject v = findOr(arr("product_reviews"), "spreview_id", r.f("reviewId"), "Review");
        if (!v.has("marked_by")) v.add("marked_by", new JsonObject());
        JsonObject marked = v.getAsJsonObject("marked_by");
        String before = s(marked, s(u, "user_id"));
        if (before.equals("1")) v.addProperty("helpful", String.valueOf((int) num(s(v, "helpful")) - 1));
        if (before.equals("0")) v.addProperty("notHelpful", String.valueOf((int) num(s(v, "notHelpful")) - 1));
        boolean helpful = r.f("isHelpful").equals("1");
        v.addProperty(helpful ? "helpful" : "notHelpful", String.valueOf((int) num(s(v, helpful ? "helpful" : "notHelpful")) + 1));
        marked.addProperty(s(u, "user_id"), helpful ? "1" : "0");
        return msg(Stat.OK, "Thanks for your feedback");
    }

    Object messageShop(Req r) {
        JsonObject u = r.need();
        JsonObject shop = shop(r.f("shop_id"));
        if (shop == null) return fail("Shop not found");
        if (r.f("message_text").trim().isEmpty()) return fail("Please write a message");
        JsonObject t = o("thread_id", next(), "thread_shop_id", s(shop, "shop_id"), "thread_subject", r.f("thread_subject"), "thread_type", "1",
                "thread_start_date", now(), "user_id", s(u, "user_id"));
        arr("threads").add(t);
        addMessage(t, u, r.f("message_text"));
        return msg(Stat.OK, "Your message has been sent to " + s(shop, "shop_name"));
    }

    void addMessage(JsonObject thread, JsonObject from, String text) {
        JsonObject shop = shop(s(thread, "thread_shop_id"));
        boolean buyer = from != null;
        arr("messages").add(o("message_id", Integer.parseInt(next()), "thread_id", Integer.parseInt(s(thread, "thread_id")), "message_text", text, "message_date", now(),
                "message_from_user_id", buyer ? (int) num(s(from, "user_id")) : (int) num(s(shop, "shop_user_id")),
                "message_from_name", buyer ? s(from, "user_name") : s(shop, "user_name"), "message_from_username", buyer ? s(from, "credential_username") : s(shop, "shop_name"),
                "message_from_email", buyer ? s(from, "credential_email") : s(shop, "email"),
                "message_to_user_id", buyer ? (int) num(s(shop, "shop_user_id")) : (int) num(s(thread, "user_id")),
                "message_to_name", buyer ? s(shop, "user_name") : "", "message_to_username", buyer ? s(shop, "shop_name") : "", "message_to_email", buyer ? s(shop, "email") : "",
                "message_is_unread", buyer ? 0 : 1, "thread_shop_id", (int) num(s(shop, "shop_id")), "thread_subject", s(thread, "thread_subject"),
                "thread_type", (int) num(s(thread, "thread_type"))));
    }

    // ---- orders, tracking, cancellations, returns, reviews ----

    void orderRoutes() {
        routes.put("dashboard/buyer/order-search-listing", this::orders);
        routes.put("dashboard/buyer/view-order/*/*", this::orderDetail);
        routes.put("dashboard/buyer/view-order/*", this::orderDetail);
        routes.put("mobile-app-api/get-order-history", this::orderTracking);
        routes.put("dashboard/buyer/add-items-to-cart/*/*", this::reorder);
        routes.put("dashboard/buyer/setup-order-feedback", this::orderFeedback);
        routes.put("mobile-app-api/buyer_order_cancellation_reasons", r -> reasons("cancel_reasons"));
        routes.put("dashboard/buyer/setup-order-cancel-request", this::cancelOrder);
        routes.put("dashboard/buyer/setup-product-cancel-request", this::cancelProduct);
        routes.put("dashboard/buyer/order-cancellation-request-search", this::cancelRequests);
        routes.put("dashboard/cancellation-requests/get-details/*", this::cancelRequestDetail);
        routes.put("dashboard/buyer/order-return-request-search", this::returnRequests);
        routes.put("buyer/order-return-request-search", this::returnRequests);
        routes.put("mobile-app-api/get_order_return_request_paramters/*", this::returnParams);
        routes.put("dashboard/buyer/setup-order-return-request", this::returnRequest);
        routes.put("dashboard/buyer/view-order-return-request/*", this::returnRequestDetail);
        routes.put("dashboard/buyer/withdraw-order-return-request/*", this::withdrawReturn);
        routes.put("dashboard/account/order-return-request-message-search", this::returnMessages);
        routes.put("dashboard/buyer/set-up-return-order-request-message", this::returnReply);
    }

    static final String[] STATUS = {"", "Payment pending", "In process", "Shipped", "Delivered", "Cancelled", "Return requested", "Refunded"};

    /** Moves a shop's part of an order to a status (what the seller does), for tests and the seed. */
    public synchronized void setOrderStatus(String orderId, String shopId, int status) {
        JsonObject so = subOrder(find(arr("orders"), "order_id", orderId), shopId);
        so.addProperty("status", String.valueOf(status));
        if (status == 4) so.addProperty("delivered_on", now());
        for (JsonElement ie : so.getAsJsonArray("items")) ie.getAsJsonObject().addProperty("status", String.valueOf(status));
        so.getAsJsonArray("history").add(o("status_id", status, "status_name", STATUS[status], "status_date", now(), "status_comments", ""));
        notify(userById(s(find(arr("orders"), "order_id", orderId), "user_id")), "BUYER_ORDER_STATUS", orderId, shopId, "Order " + orderId + ": " + STATUS[status]);
    }

    JsonObject subOrder(JsonObject ord, String shopId) {
        if (ord == null) throw new Answer(fail("Order not found"));
        for (JsonElement e : ord.getAsJsonArray("shops")) if (s(e.getAsJsonObject(), "shop_id").equals(shopId)) return e.getAsJsonObject();
        throw new Answer(fail("Order not found"));
    }

    JsonObject myOrder(Req r, String orderId) {
        JsonObject ord = find(arr("orders"), "order_id", orderId);
        if (ord == null || !s(ord, "user_id").equals(s(r.need(), "user_id"))) throw new Answer(fail("Order not found"));
        return ord;
    }

    /** The order line with this op_id, with its order and shop part. */
    JsonObject[] line(Req r, String opId) {
        for (JsonObject ord : userOrders(r))
            for (JsonElement se : ord.getAsJsonArray("shops"))
                for (JsonElement ie : se.getAsJsonObject().getAsJsonArray("items"))
                    if (s(ie.getAsJsonObject(), "op_id").equals(opId)) return new JsonObject[]{ord, se.getAsJsonObject(), ie.getAsJsonObject()};
        throw new Answer(fail("Order item not found"));
    }

    Object orders(Req r) {
        r.need();
        JsonArray rows = new JsonArray();
        String kw = r.f("keyword").toLowerCase();
        for (JsonObject ord : userOrders(r))
            for (JsonElement se : ord.getAsJsonArray("shops")) {
                JsonObject so = se.getAsJsonObject();
                if (!r.f("status").isEmpty() && !r.f("status").equals("0") && !r.f("status").equals(s(so, "status"))) continue;
                String date = s(ord, "date").substring(0, 10);
                if (!r.f("date_from").isEmpty() && date.compareTo(r.f("date_from")) < 0 || !r.f("date_to").isEmpty() && date.compareTo(r.f("date_to")) > 0) continue;
                boolean hit = kw.isEmpty() || s(ord, "order_id").toLowerCase().contains(kw);
                int count = 0;
                for (JsonElement ie : so.getAsJsonArray("items")) {
                    count += ie.getAsJsonObject().get("quantity").getAsInt();
                    hit |= s(ie.getAsJsonObject(), "product_name").toLowerCase().contains(kw);
                }
                if (!hit) continue;
                rows.add(o("order_id", s(ord, "order_id"), "formatted_order_id", "#" + s(ord, "order_id") + "-S" + s(so, "shop_id"), "order_user_id", s(ord, "user_id"),
                        "order_date_added", s(ord, "date"), "items_count", String.valueOf(count), "order_net_amount", money(r, subTotal(ord, so)),
                        "orderstatus_name", STATUS[Integer.parseInt(s(so, "status"))], "pmethod_name", s(ord, "pmethod_name"), "shop_id", s(so, "shop_id")));
            }
        JsonObject data = o("order_status_list", arr("order_statuses"), "orders", new JsonArray());
        JsonObject j = paged("", rows, r.page(), null);
        data.add("orders", j.get("data"));
        j.add("data", data);
        j.addProperty("page", String.valueOf(r.page()));
        j.addProperty("total_records", String.valueOf(rows.size()));
        return j;
    }

    /** A shop's share of the order: its items and shipping, less its share of the order's discounts. */
    double subTotal(JsonObject ord, JsonObject so) {
        JsonObject t = ord.getAsJsonObject("totals");
        double share = d(t, "sub") > 0 ? d(so, "subtotal") / d(t, "sub") : 0;
        return d(so, "subtotal") + d(so, "shipping") - (d(t, "discount") + d(t, "rewards")) * share;
    }

    JsonObject orderAddress(JsonObject a, String orderId, String type) {
        if (a == null) return null;
        return o("oua_name", s(a, "ua_name"), "oua_address1", s(a, "ua_address1"), "oua_address2", s(a, "ua_address2"), "oua_city", s(a, "city_name"),
                "oua_state", s(a, "state_name"), "oua_country", s(a, "country_name"), "oua_country_code", s(a, "country_code"), "oua_zip", s(a, "ua_zip"),
                "oua_phone", s(a, "ua_dial_code") + " " + s(a, "ua_phone"), "oua_latitude", s(a, "ua_latitude"), "oua_longitude", s(a, "ua_longitude"),
                "oua_order_id", orderId, "oua_type", type);
    }

    /** One shop's part of an order, or with no shop id (view-order/{order}/, or no number as the thank-you screen sends) every part of it. */
    Object orderDetail(Req r) {
        JsonObject ord = myOrder(r, r.p(0));
        List<JsonObject> parts = new ArrayList<>();
        if (r.p.size() > 1 && r.p(1).matches("\\d+")) parts.add(subOrder(ord, r.p(1)));
        else for (JsonElement e : ord.getAsJsonArray("shops")) parts.add(e.getAsJsonObject());
        JsonArray items = new JsonArray();
        int all = 0;
        double sub = 0, ship = 0, net = 0;
        for (JsonObject so : parts) {
            JsonObject shop = shop(s(so, "shop_id"));
            int status = Integer.parseInt(s(so, "status"));
            JsonArray products = new JsonArray();
            int count = 0;
            for (JsonElement ie : so.getAsJsonArray("items")) {
                JsonObject it = ie.getAsJsonObject();
                JsonObject p = product(s(it, "selprod_id"));
                JsonObject brand = find(arr("brands"), "brand_id", s(p, "brand_id"));
                int st = Integer.parseInt(s(it, "status"));
                count += it.get("quantity").getAsInt();
                products.add(o("op_id", s(it, "op_id"), "op_invoice_number", s(it, "op_invoice_number"), "op_selprod_id", s(it, "selprod_id"), "product_name", s(it, "product_name"),
                        "product_image", url("images/product/" + s(it, "product_id") + ".png"), "brand_name", brand == null ? "" : s(brand, "brand_name"),
                        "product_options", s(it, "option"), "product_qty", s(it, "quantity"), "op_min_order_qty", s(p, "min_qty"), "unit_price", money(r, d(it, "unit")),
                        "total", money(r, d(it, "total")), "shipping_charges", money(r, 0), "tax_charges", money(r, 0), "reward_point_discount", money(r, 0),
                        "volume_discount", money(r, d(it, "volume_discount")), "op_status", STATUS[st], "op_amendment_type", "",
                        "can_return_order", st == 4 && !it.has("return_request"), "can_submit_review", st == 4 && !it.has("reviewed"),
                        "can_cancel_product", (st == 1 || st == 2) && !it.has("cancel_request")));
        }
        JsonObject details = o("shop_id", s(so, "shop_id"), "name", s(shop, "shop_name"), "shop_logo", url("images/shop/" + s(so, "shop_id") + ".png"),
                "country_name", s(shop, "shop_country_name"), "state_name", s(shop, "shop_state_name"), "op_shop_owner_name", s(shop, "user_name"),
                "op_shop_owner_email", s(shop, "email"), "op_shop_owner_phone", s(shop, "shop_phone"), "order_date", s(ord, "date"), "order_items", String.valueOf(count),
                "order_total", money(r, subTotal(ord, so)), "status", STATUS[status], "shop_order_id", s(ord, "order_id") + "-S" + s(so, "shop_id"),
                "show_payment_option", ord.get("paid").getAsBoolean() ? "false" : "true", "amendements_in_progress", "0",
                "can_cancel_order", (status == 1 || status == 2) && !so.has("cancel_request"), "payment_history_available", ord.get("paid").getAsBoolean());
        items.add(o("products", products, "shop_details", details));
        all += count;
        sub += d(so, "subtotal");
        ship += d(so, "shipping");
        net += subTotal(ord, so);
        }
        JsonArray summary = new JsonArray();
        summary.add(o("key", "Sub total", "value", money(r, sub)));
        summary.add(o("key", "Delivery charges", "value", money(r, ship)));
        if (sub + ship - net > 0.001)
            summary.add(o("key", "Discount", "value", "-" + money(r, sub + ship - net)));
        summary.add(o("key", "Order total", "value", money(r, net)));
        return ok("", o("order_detail", o("order_id", s(ord, "order_id"), "order_date_added", s(ord, "date"), "order_total", money(r, net),
                        "order_total_items", String.valueOf(all), "shop_name", parts.size() == 1 ? s(shop(s(parts.get(0), "shop_id")), "shop_name") : ""),
                "order_items", items, "cart_summary", summary, "order_net_amount", money(r, net), "opReturnRequestOnOpMinQty", "0",
                "shipping_address", orderAddress(ord.has("shipping_address") && !ord.get("shipping_address").isJsonNull() ? ord.getAsJsonObject("shipping_address") : null, s(ord, "order_id"), "2"),
                "billing_address", orderAddress(ord.has("billing_address") && !ord.get("billing_address").isJsonNull() ? ord.getAsJsonObject("billing_address") : null, s(ord, "order_id"), "1")));
    }

    Object orderTracking(Req r) {
        JsonObject ord = myOrder(r, r.f("order_id"));
        JsonObject so = subOrder(ord, r.f("shop_id"));
        JsonObject shop = shop(s(so, "shop_id"));
        JsonObject a = ord.has("shipping_address") && !ord.get("shipping_address").isJsonNull() ? ord.getAsJsonObject("shipping_address") : new JsonObject();
        JsonArray history = new JsonArray();
        for (JsonElement e : so.getAsJsonArray("history")) history.add(e);
        JsonObject dr = so.has("driver") ? so.getAsJsonObject("driver") : o("user_id", "0");  // the sub-order's driver, none until one is given
        return ok("", o("order_current_status", STATUS[Integer.parseInt(s(so, "status"))], "order_status_history", history,
                "locations", o("source", o("latitude", s(shop, "shop_latitude"), "longitude", s(shop, "shop_longitude")),
                        "destination", o("latitude", s(a, "ua_latitude"), "longitude", s(a, "ua_longitude"))),
                "user_details", o("user_id", s(dr, "user_id"), "user_name", s(dr, "user_name"), "user_type", "4", "is_user_seller", "0", "user_phone", s(dr, "user_phone"),
                        "user_image", url("images/user/" + s(dr, "user_id") + ".png"))));
    }

    Object reorder(Req r) {
        JsonObject so = subOrder(myOrder(r, r.p(0)), r.p(1));
        JsonObject cart = cart(r, true);
        int added = 0;
        for (JsonElement ie : so.getAsJsonArray("items")) {
            JsonObject it = ie.getAsJsonObject();
            JsonObject p = product(s(it, "selprod_id"));
            int q = Math.min(it.get("quantity").getAsInt(), p.get("stock").getAsInt() - cartQty(r, s(p, "selprod_id")));
            if (q <= 0) continue;
            addItem(cart, o("key", "SP_" + s(p, "selprod_id"), "selprod_id", s(p, "selprod_id"), "quantity", q));
            added++;
        }
        return added == 0 ? fail("These products are out of stock") : msg(Stat.OK, "The order's items were added to your cart");
    }

    Object orderFeedback(Req r) {
        JsonObject u = r.need();
        JsonObject[] l = line(r, r.f("op_id"));
        if (l[2].has("reviewed")) return o("status", 0, "msg", "You have already reviewed this product");
        if (r.f("spreview_title").trim().isEmpty()) return o("status", 0, "msg", "Please add a title");
        double sum = 0;
        int n = 0;
        for (int i = 1; i <= 4; i++) for (String v : r.all("review_rating[" + i + "]")) { sum += num(v); n++; }
        JsonObject rv = o("spreview_id", next(), "spreview_selprod_id", s(l[2], "selprod_id"), "shop_id", s(l[1], "shop_id"), "user_id", s(u, "user_id"),
                "user_name", s(u, "user_name"), "prod_rating", String.valueOf(n == 0 ? 0 : Math.round(sum / n)), "spreview_title", r.f("spreview_title"),
                "spreview_description", r.f("spreview_description"), "spreview_posted_on", today(0, "yyyy-MM-dd"), "helpful", "0", "notHelpful", "0");
        arr("product_reviews").add(rv);
        l[2].addProperty("reviewed", s(rv, "spreview_id"));
        return o("status", 1, "msg", "Thanks for your review");
    }

    Object reasons(String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(key)) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            j.addProperty("selected", false);
            j.addProperty("editTextVal", "");
            a.add(j);
        }
        return ok("", a);
    }

    JsonObject cancelRequest(Req r, JsonObject ord, JsonObject so, JsonObject item) {
        JsonObject reason = find(arr("cancel_reasons"), "key", r.f("ocrequest_ocreason_id"));
        if (reason == null) throw new Answer(fail("Please choose a reason"));
        if (r.f("ocrequest_message").trim().isEmpty()) throw new Answer(fail("Please write a comment"));
        int st = Integer.parseInt(s(item == null ? so : item, "status"));
        if (st != 1 && st != 2) throw new Answer(fail("This order can no longer be cancelled"));
        JsonObject req = o("id", Integer.parseInt(next()), "user_id", s(ord, "user_id"), "order_id", s(ord, "order_id"), "shop_id", s(so, "shop_id"),
                "op_id", item == null ? "" : s(item, "op_id"), "reason", s(reason, "value"), "message", r.f("ocrequest_message"), "date", now(), "status", 0);
        arr("cancel_requests").add(req);
        notify(userById(s(ord, "user_id")), "ORDER_CANCELLATION_REQUEST", s(ord, "order_id"), s(so, "shop_id"), "Your cancellation request for order " + s(ord, "order_id") + " was received");
        if (item == null) so.addProperty("cancel_request", req.get("id").getAsInt());
        for (JsonElement ie : so.getAsJsonArray("items"))
            if (item == null || ie == item) ie.getAsJsonObject().addProperty("cancel_request", req.get("id").getAsInt());
        return req;
    }

    Object cancelOrder(Req r) {
        JsonObject ord = myOrder(r, r.f("order_id"));
        JsonObject so = subOrder(ord, r.f("shop_id"));
        if (so.has("cancel_request")) return fail("A cancellation request for this order already exists");
        cancelRequest(r, ord, so, null);
        return msg(Stat.OK, "Your cancellation request has been sent");
    }

    Object cancelProduct(Req r) {
        JsonObject[] l = line(r, r.f("op_id"));
        if (l[2].has("cancel_request")) return fail("A cancellation request for this product already exists");
        cancelRequest(r, l[0], l[1], l[2]);
        return msg(Stat.OK, "Your cancellation request has been sent");
    }

    static final String[] REQUEST_STATUS = {"Pending", "Approved", "Declined", "Withdrawn"};

    Object cancelRequests(Req r) {
        JsonObject u = r.need();
        JsonArray rows = new JsonArray();
        for (int i = arr("cancel_requests").size() - 1; i >= 0; i--) {
            JsonObject q = arr("cancel_requests").get(i).getAsJsonObject();
            if (!s(q, "user_id").equals(s(u, "user_id"))) continue;
            if (!r.f("ocrequest_status").isEmpty() && !r.f("ocrequest_status").equals("-1") && !r.f("ocrequest_status").equals(s(q, "status"))) continue;
            JsonObject so = subOrder(find(arr("orders"), "order_id", s(q, "order_id")), s(q, "shop_id"));
            JsonObject first = so.getAsJsonArray("items").get(0).getAsJsonObject();
            for (JsonElement ie : so.getAsJsonArray("items")) if (s(ie.getAsJsonObject(), "op_id").equals(s(q, "op_id"))) first = ie.getAsJsonObject();
            if (!r.f("op_invoice_number").isEmpty() && !s(first, "op_invoice_number").contains(r.f("op_invoice_number")) && !s(q, "order_id").contains(r.f("op_invoice_number"))) continue;
            rows.add(o("ocrequest_id", q.get("id").getAsInt(), "ocrequest_date", s(q, "date"), "ocrequest_message", s(q, "message"), "ocreason_title", s(q, "reason"),
                    "ocrequest_status", REQUEST_STATUS[q.get("status").getAsInt()], "ocrequest_status_id", q.get("status").getAsInt(), "op_invoice_number", s(first, "op_invoice_number"),
                    "order_id", s(q, "order_id"), "order_date", s(find(arr("orders"), "order_id", s(q, "order_id")), "date"), "product_name", s(first, "product_name"),
                    "shop_name", s(shop(s(q, "shop_id")), "shop_name"), "product_image", url("images/product/" + s(first, "product_id") + ".png")));
        }
        return paged("", rows, r.page(), null);
    }

    Object cancelRequestDetail(Req r) {
        JsonObject u = r.need();
        JsonObject q = findOr(arr("cancel_requests"), "id", r.p(0), "Request");
        JsonObject ord = find(arr("orders"), "order_id", s(q, "order_id"));
        JsonObject so = subOrder(ord, s(q, "shop_id"));
        JsonArray items = new JsonArray();
        double amount = 0;
        for (JsonElement ie : so.getAsJsonArray("items")) {
            JsonObject it = ie.getAsJsonObject();
            if (!s(q, "op_id").isEmpty() && !s(it, "op_id").equals(s(q, "op_id"))) continue;
            JsonObject brand = find(arr("brands"), "brand_id", s(product(s(it, "selprod_id")), "brand_id"));
            items.add(o("product_name", s(it, "product_name"), "product_options", s(it, "option"), "brand_name", brand == null ? "" : s(brand, "brand_name"),
                    "product_image", url("images/product/" + s(it, "product_id") + ".png")));
            amount += d(it, "total");
        }
        return ok("", o("request_detail", o("order_id", s(q, "order_id"), "buyer_name", s(u, "user_name"), "request_reason", s(q, "reason"), "user_comment", s(q, "message"),
                "request_status", REQUEST_STATUS[q.get("status").getAsInt()], "admin_comment", "", "refund_amount", money(r, amount)), "request_items", items));
    }

    Object returnParams(Req r) {
        JsonObject[] l = line(r, r.p(0));
        if (!s(l[2], "status").equals("4")) return o("status", 0, "msg", "Only delivered products can be returned", "max_qty", 0, "reasons", new JsonArray(), "type", 1);
        JsonArray reasons = ((JsonObject) reasons("return_reasons")).getAsJsonArray("data");
        return o("status", 1, "msg", "", "max_qty", l[2].get("quantity").getAsInt(), "reasons", reasons, "type", 1);
    }

    Object returnRequest(Req r) {
        JsonObject u = r.need();
        JsonObject[] l = line(r, r.f("op_id"));
        if (!s(l[2], "status").equals("4")) return fail("Only delivered products can be returned");
        if (l[2].has("return_request")) return fail("A return request for this product already exists");
        JsonObject reason = find(arr("return_reasons"), "key", r.f("orrequest_returnreason_id"));
        if (reason == null) return fail("Please choose a reason");
        int qty = (int) num(r.f("orrequest_qty"));
        if (qty < 1 || qty > l[2].get("quantity").getAsInt()) return fail("Please enter a quantity between 1 and " + s(l[2], "quantity"));
        JsonObject q = o("id", next(), "user_id", s(u, "user_id"), "order_id", s(l[0], "order_id"), "shop_id", s(l[1], "shop_id"), "op_id", s(l[2], "op_id"),
                "qty", qty, "reason", s(reason, "value"), "date", now(), "status", 0, "amount", d(l[2], "unit") * qty, "messages", new JsonArray());
        arr("return_requests").add(q);
        notify(u, "BUYER_RETURN_REQUEST", s(q, "id"), "", "Your return request for " + s(l[2], "product_name") + " was received");
        l[2].addProperty("return_request", s(q, "id"));
        if (!r.f("orrmsg_msg").trim().isEmpty())
            q.getAsJsonArray("messages").add(o("orrmsg_id", next(), "orrmsg_msg", r.f("orrmsg_msg"), "orrmsg_date", now(), "orrmsg_from_user_id", s(u, "user_id"), "msg_user_name", s(u, "user_name")));
        return msg(Stat.OK, "Your return request has been sent");
    }

    JsonObject myReturn(Req r, String id) {
        JsonObject q = find(arr("return_requests"), "id", id);
        if (q == null || !s(q, "user_id").equals(s(r.need(), "user_id"))) throw new Answer(fail("Request not found"));
        return q;
    }

    Object returnRequests(Req r) {
        JsonObject u = r.need();
        JsonArray rows = new JsonArray();
        String status = r.f("ocrequest_status") + r.f("orrequest_status");
        for (int i = arr("return_requests").size() - 1; i >= 0; i--) {
            JsonObject q = arr("return_requests").get(i).getAsJsonObject();
            if (!s(q, "user_id").equals(s(u, "user_id"))) continue;
            if (!status.isEmpty() && !status.equals("-1") && !status.equals(s(q, "status"))) continue;
            JsonObject it = line(r, s(q, "op_id"))[2];
            if (!r.f("keyword").isEmpty() && !s(it, "product_name").toLowerCase().contains(r.f("keyword").toLowerCase()) && !s(q, "order_id").contains(r.f("keyword"))) continue;
            rows.add(o("orrequest_id", Integer.parseInt(s(q, "id")), "order_id", s(q, "order_id"), "order_date_added", s(find(arr("orders"), "order_id", s(q, "order_id")), "date"),
                    "orreason_title", s(q, "reason"), "product_name", s(it, "product_name"), "product_image", url("images/product/" + s(it, "product_id") + ".png"),
                    "return_request_status", REQUEST_STATUS[q.get("status").getAsInt()], "return_requested_date", s(q, "date")));
        }
        return paged("", rows, r.page(), null);
    }

    Object returnRequestDetail(Req r) {
        JsonObject q = myReturn(r, r.p(0));
        JsonObject it = line(r, s(q, "op_id"))[2];
        JsonObject p = product(s(it, "selprod_id"));
        JsonObject shop = shop(s(q, "shop_id"));
        JsonObject brand = find(arr("brands"), "brand_id", s(p, "brand_id"));
        return ok("", o("return_request_detail", o("id", s(q, "id"), "order_id", s(q, "order_id"), "product_name", s(it, "product_name"), "product_model", s(p, "model"),
                        "product_options", s(it, "option"), "product_sku", s(p, "model"), "brand", brand == null ? "" : s(brand, "brand_name"), "return_qty", s(q, "qty"),
                        "request_amount", money(r, d(q, "amount")), "request_date", s(q, "date"), "request_reason", s(q, "reason"), "request_type", "Refund",
                        "request_status", REQUEST_STATUS[q.get("status").getAsInt()], "canWithdrawRequest", q.get("status").getAsInt() == 0),
                "vendor_return_address", o("name", s(shop, "shop_name"), "address_line_1", "1 Market Street", "address_line_2", "", "city", s(shop, "shop_city"),
                        "state", s(shop, "shop_state_name"), "country", s(shop, "shop_country_name"), "zip", "62701", "phone", s(shop, "shop_phone"))));
    }

    Object withdrawReturn(Req r) {
        JsonObject q = myReturn(r, r.p(0));
        if (q.get("status").getAsInt() != 0) return fail("This request can no longer be withdrawn");
        q.addProperty("status", 3);
        line(r, s(q, "op_id"))[2].remove("return_request");
        return msg(Stat.OK, "Your return request has been withdrawn");
    }

    Object returnMessages(Req r) {
        JsonObject q = myReturn(r, r.f("orrequest_id"));
        JsonObject shop = shop(s(q, "shop_id"));
        JsonArray list = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("admin_name", "");
            m.addProperty("orrmsg_from_admin_id", "0");
            m.addProperty("op_selprod_user_id", s(shop, "shop_user_id"));
            m.addProperty("orrequest_status", REQUEST_STATUS[q.get("status").getAsInt()]);
            m.addProperty("shop_identifier", s(shop, "shop_name"));
            list.add(m);
        }
        JsonObject data = o("canWithdrawRequest", q.get("status").getAsInt() == 0, "messages", new JsonArray());
        JsonObject j = paged("", list, r.page(), null);
        data.add("messages", j.get("data"));
        j.add("data", data);
        j.addProperty("page", String.valueOf(r.page()));
        j.addProperty("total_records", String.valueOf(list.size()));
        return j;
    }

    Object returnReply(Req r) {
        JsonObject u = r.need();
        JsonObject q = myReturn(r, r.f("orrmsg_orrequest_id"));
        if (r.f("orrmsg_msg").trim().isEmpty()) return fail("Please write a message");
        q.getAsJsonArray("messages").add(o("orrmsg_id", next(), "orrmsg_msg", r.f("orrmsg_msg"), "orrmsg_date", now(), "orrmsg_from_user_id", s(u, "user_id"), "msg_user_name", s(u, "user_name")));
        return msg(Stat.OK, "Message sent");
    }

    // ---- account: profile, addresses, places, wallet, rewards, messages, wishlists, requests ----

    void accountRoutes() {
        routes.put("dashboard/account/profile-info-form", this::profile);
        routes.put("dashboard/account/update-profile-info", this::updateProfile);
        routes.put("dashboard/account/upload-profile-image", this::uploadImage);
        routes.put("dashboard/account/remove-profile-image", r -> { r.need().addProperty("user_image", ""); return msg(Stat.OK, "Profile picture removed"); });
        routes.put("dashboard/account/update-email", this::changeEmail);
        routes.put("dashboard/account/update-password", this::changePassword);
        routes.put("dashboard/account/get-otp/*", this::phoneOtp);
        routes.put("dashboard/account/validate-otp/*", this::validatePhoneOtp);
        routes.put("dashboard/account/resend-otp", r -> { r.need().addProperty("otp", String.valueOf(1000 + (int) (Math.random() * 9000))); return msg(Stat.OK, "A new code has been sent"); });
        routes.put("dashboard/account/search-addresses", this::addresses);
        routes.put("dashboard/addresses/set-up-address", this::saveAddress);
        routes.put("dashboard/addresses/set-default", this::defaultAddress);
        routes.put("dashboard/addresses/delete-record", this::deleteAddress);
        routes.put("mobile-app-api/countries", this::countries);
        routes.put("mobile-app-api/get_states/*", this::states);
        routes.put("mobile-app-api/get-cities/*", this::cities);
        routes.put("dashboard/account/credit-search", this::wallet);
        routes.put("dashboard/account/set-up-wallet-recharge", this::recharge);
        routes.put("dashboard/account/bank-info-form", r -> ok("", bank(r.need())));
        routes.put("dashboard/account/update-bank-info", this::updateBank);
        routes.put("dashboard/account/setup-request-withdrawal", this::withdraw);
        routes.put("dashboard/buyer/reward-points-search", this::rewards);
        routes.put("dashboard/buyer/search-offers", this::offers);
        routes.put("dashboard/account/message-search", this::threads);
        routes.put("dashboard/account/thread-message-search", this::threadMessages);
        routes.put("dashboard/account/send-message", this::sendMessage);
        routes.put("dashboard/account/wish-list-search", this::wishlists);
        routes.put("dashboard/account/search-favourite-list-items", this::wishlistItems);
        routes.put("dashboard/account/delete-wish-list", this::deleteWishlist);
        routes.put("dashboard/account/add-remove-wish-list-product/*", this::toggleWish);
        routes.put("dashboard/account/favorite-shop-search", this::favoriteShops);
        routes.put("dashboard/account/toggle-shop-favorite", this::toggleShop);
        routes.put("dashboard/account/send-truncate-request", r -> request(r, "truncate", "Your request to remove your data has been sent"));
        routes.put("dashboard/account/setup-request-data", r -> request(r, "data", "Your data request has been sent"));
        routes.put("custom/contact-submit", this::contact);
    }

    Object profile(Req r) {
        JsonObject u = r.need();
        JsonObject country = find(arr("countries"), "id", s(u, "user_country_id"));
        JsonObject state = stateById(s(u, "user_state_id"));
        return o("status", "1", "msg", "", "data", o("user_id", s(u, "user_id"), "user_name", s(u, "user_name"), "credential_email", s(u, "credential_email"),
                "credential_username", s(u, "credential_username"), "user_phone", s(u, "user_phone"), "user_dial_code", s(u, "user_dial_code"),
                "user_country_iso", s(u, "user_country_iso"), "user_dob", s(u, "user_dob"), "user_country_id", s(u, "user_country_id"),
                "user_country_name", country == null ? "" : s(country, "name"), "user_state_id", s(u, "user_state_id"), "user_state_name", state == null ? "" : s(state, "name"),
                "user_city", s(u, "user_city"), "user_company", s(u, "user_company"), "can_send_sms", s(db.getAsJsonObject("config"), "can_send_sms").equals("true"),
                "user_image", s(u, "user_image"), "is_image_available", !s(u, "user_image").isEmpty(), "user_language_id", s(u, "user_language_id"),
                "referral_tracking_url", url("guest-user/register?referral=" + s(u, "credential_username")),
                "is_email_phone_available", !s(u, "credential_email").isEmpty() && !s(u, "user_phone").isEmpty()));
    }

    Object updateProfile(Req r) {
        JsonObject u = r.need();
        if (r.f("user_name").trim().isEmpty()) return fail("Please enter your name");
        u.addProperty("user_name", r.f("user_name"));
        if (!r.f("user_phone").isEmpty()) u.addProperty("user_phone", r.f("user_phone"));
        u.addProperty("user_country_id", r.f("user_country_id"));
        u.addProperty("user_state_id", r.f("user_state_id"));
        u.addProperty("user_city", r.f("user_city"));
        u.addProperty("user_dob", r.f("user_dob"));
        return msg(Stat.OK, "Profile updated");
    }

    Object uploadImage(Req r) {
        JsonObject u = r.need();
        String file = "";
        for (List<String> v : r.f.values()) for (String s : v) if (s.startsWith("file:")) file = s;
        if (file.isEmpty()) return o("status", 0, "msg", "Please choose an image", "image", "");
        u.addProperty("user_image", url("images/user/" + s(u, "user_id") + "-" + next() + ".png"));
        return o("status", 1, "msg", "Profile picture updated", "image", s(u, "user_image"));
    }

    Object changeEmail(Req r) {
        JsonObject u = r.need();
        if (!r.f("current_password").equals(s(u, "password"))) return fail("Your current password is wrong");
        if (r.f("new_email").isEmpty() || !r.f("new_email").equals(r.f("conf_new_email"))) return fail("E-mails do not match");
        for (JsonElement e : arr("users"))
            if (e != u && r.f("new_email").equalsIgnoreCase(s(e.getAsJsonObject(), "credential_email"))) return fail("This e-mail is already registered");
        u.addProperty("credential_email", r.f("new_email"));
        return msg(Stat.OK, "E-mail changed");
    }

    Object changePassword(Req r) {
        JsonObject u = r.need();
        if (!r.f("current_password").equals(s(u, "password"))) return fail("Your current password is wrong");
        if (r.f("new_password").length() < 6) return fail("The new password must have at least 6 characters");
        if (!r.f("new_password").equals(r.f("conf_new_password"))) return fail("Passwords do not match");
        u.addProperty("password", r.f("new_password"));
        return msg(Stat.OK, "Password changed");
    }

    /** Status 0 sends a code to the current phone; status 1 to the new number given. */
    Object phoneOtp(Req r) {
        JsonObject u = r.need();
        if (r.p(0).equals("1")) {
            if (r.f("user_phone").isEmpty()) return fail("Please enter a phone number");
            JsonObject other = find(arr("users"), "user_phone", r.f("user_phone"));
            if (other != null && other != u) return fail("This phone number is already registered");
            u.add("pending_phone", o("user_phone", r.f("user_phone"), "user_dial_code", r.f("user_phone_dcode").split("-")[0], "user_country_iso", r.f("user_country_iso")));
        }
        u.addProperty("otp", String.valueOf(1000 + (int) (Math.random() * 9000)));
        return msg(Stat.OK, "A code has been sent");
    }

    Object validatePhoneOtp(Req r) {
        JsonObject u = r.need();
        if (!r.f("upv_otp").equals(s(u, "otp"))) return fail("Invalid code");
        u.remove("otp");
        if (u.has("pending_phone") && u.get("pending_phone").isJsonObject()) {
            JsonObject p = u.getAsJsonObject("pending_phone");
            for (String k : p.keySet()) u.add(k, p.get(k));
            u.remove("pending_phone");
            return msg(Stat.OK, "Phone number changed");
        }
        return msg(Stat.OK, "Code verified");
    }

    Object addresses(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : r.need().getAsJsonArray("addresses")) a.add(addressView(e.getAsJsonObject()));
        return ok("", a);
    }

    Object saveAddress(Req r) {
        JsonObject u = r.need();
        for (String k : new String[]{"ua_name", "ua_address1", "ua_country_id", "ua_state_id", "ua_phone"})
            if (r.f(k).trim().isEmpty()) return fail("Please fill in " + k.substring(3).replace("address1", "the address"));
        JsonObject a = r.f("ua_id").isEmpty() || r.f("ua_id").equals("0") ? null : address(u, r.f("ua_id"));
        if (a == null) {
            a = o("ua_id", Integer.parseInt(next()), "ua_is_default", u.getAsJsonArray("addresses").size() == 0 ? 1 : 0);
            u.getAsJsonArray("addresses").add(a);
        }
        for (String k : new String[]{"ua_identifier", "ua_name", "ua_zip", "ua_address1", "ua_address2", "ua_phone", "ua_dial_code", "ua_phone_country_iso_code", "ua_latitude", "ua_longitude"})
            a.addProperty(k, r.f(k));
        a.addProperty("ua_country_id", (int) num(r.f("ua_country_id")));
        a.addProperty("ua_state_id", (int) num(r.f("ua_state_id")));
        a.addProperty("ua_city_id", (int) num(r.f("ua_city_id")));
        return msg(Stat.OK, "Address saved");
    }

    Object defaultAddress(Req r) {
        JsonObject u = r.need();
        if (address(u, r.f("id")) == null) return fail("Address not found");
        for (JsonElement e : u.getAsJsonArray("addresses")) e.getAsJsonObject().addProperty("ua_is_default", s(e.getAsJsonObject(), "ua_id").equals(r.f("id")) ? 1 : 0);
        return msg(Stat.OK, "Default address set");
    }

    Object deleteAddress(Req r) {
        JsonObject u = r.need();
        JsonObject a = address(u, r.f("id"));
        if (a == null) return fail("Address not found");
        u.getAsJsonArray("addresses").remove(a);
        if (s(a, "ua_is_default").equals("1") && u.getAsJsonArray("addresses").size() > 0)
            u.getAsJsonArray("addresses").get(0).getAsJsonObject().addProperty("ua_is_default", 1);
        return msg(Stat.OK, "Address deleted");
    }

    Object countries(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr("countries")) a.add(o("id", e.getAsJsonObject().get("id").getAsInt(), "name", s(e.getAsJsonObject(), "name")));
        return ok("", a);
    }

    Object states(Req r) {
        JsonObject c = findOr(arr("countries"), "id", r.p(0), "Country");
        JsonArray a = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("states")) a.add(o("id", e.getAsJsonObject().get("id").getAsInt(), "name", s(e.getAsJsonObject(), "name")));
        return ok("", a);
    }

    Object cities(Req r) {
        JsonObject st = stateById(r.p(0));
        if (st == null) return fail("State not found");
        return ok("", st.getAsJsonArray("cities"));
    }

    Object wallet(Req r) {
        JsonObject u = r.need();
        JsonArray rows = new JsonArray();
        JsonArray all = u.has("transactions") ? u.getAsJsonArray("transactions") : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject t = all.get(i).getAsJsonObject();
            boolean credit = d(t, "amount") >= 0;
            if (r.f("debit_credit_type").equals("1") && !credit || r.f("debit_credit_type").equals("2") && credit) continue;
            if (!r.f("keyword").isEmpty() && !s(t, "utxn_comments").toLowerCase().contains(r.f("keyword").toLowerCase())) continue;
            rows.add(o("utxn_id", t.get("utxn_id").getAsInt(), "formatted_utxn_id", "TN-" + s(t, "utxn_id"), "utxn_amount", money(r, Math.abs(d(t, "amount"))),
                    "utxn_credit", credit ? money(r, d(t, "amount")) : money(r, 0), "utxn_debit", credit ? money(r, 0) : money(r, -d(t, "amount")),
                    "utxn_comments", s(t, "utxn_comments"), "utxn_date", s(t, "utxn_date"), "utxn_status", "Completed", "utxn_type", credit ? "Credit" : "Debit"));
        }
        JsonArray types = new JsonArray();
        types.add(o("key", "0", "value", "All"));
        types.add(o("key", "1", "value", "Credit"));
        types.add(o("key", "2", "value", "Debit"));
        JsonObject data = o("transactions", new JsonArray(), "transaction_types", types, "walletBalance", money(r, d(u, "wallet")));
        JsonObject j = paged("", rows, r.page(), null);
        data.add("transactions", j.get("data"));
        j.add("data", data);
        return j;
    }

    Object recharge(Req r) {
        JsonObject u = r.need();
        double amount = num(r.f("amount"));
        if (amount <= 0) return fail("Please enter an amount");
        JsonObject ord = o("order_id", "W" + next(), "user_id", s(u, "user_id"), "recharge", amount / d(currency(r), "currency_value"), "paid", false, "date", now(),
                "ttkn", UUID.randomUUID().toString().substring(0, 8));
        ord.add("totals", o("payable", d(ord, "recharge")));
        arr("orders").add(ord);
        return ok("", o("order_id", s(ord, "order_id"), "temp_token", s(ord, "ttkn")));
    }

    JsonObject bank(JsonObject u) {
        JsonObject b = u.has("bank") ? u.getAsJsonObject("bank") : new JsonObject();
        JsonObject j = new JsonObject();
        for (String k : new String[]{"ub_bank_name", "ub_account_holder_name", "ub_account_number", "ub_ifsc_swift_code", "ub_bank_address"}) j.addProperty(k, s(b, k));
        return j;
    }

    Object updateBank(Req r) {
        JsonObject u = r.need();
        for (String k : new String[]{"ub_bank_name", "ub_account_holder_name", "ub_account_number", "ub_ifsc_swift_code"})
            if (r.f(k).trim().isEmpty()) return fail("Please fill in all bank details");
        JsonObject b = new JsonObject();
        for (String k : new String[]{"ub_bank_name", "ub_account_holder_name", "ub_account_number", "ub_ifsc_swift_code", "ub_bank_address"}) b.addProperty(k, r.f(k));
        u.add("bank", b);
        return msg(Stat.OK, "Bank details saved");
    }

    Object withdraw(Req r) {
        JsonObject u = r.need();
        double amount = num(r.f("withdrawal_amount")) / d(currency(r), "currency_value");
        if (amount <= 0) return fail("Please enter an amount");
        if (amount > d(u, "wallet")) return fail("The amount is more than your wallet balance");
        if (r.f("ub_account_number").trim().isEmpty()) return fail("Please fill in your bank details");
        u.addProperty("wallet", d(u, "wallet") - amount);
        transaction(u, -amount, "Withdrawal to " + r.f("ub_bank_name") + " " + r.f("ub_account_number") + (r.f("withdrawal_comments").isEmpty() ? "" : ": " + r.f("withdrawal_comments")));
        return msg(Stat.OK, "Your withdrawal request has been sent");
    }

    Object rewards(Req r) {
        JsonObject u = r.need();
        JsonArray rows = new JsonArray();
        JsonArray all = u.has("rewards") ? u.getAsJsonArray("rewards") : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            rows.add(o("urp_id", p.get("urp_id").getAsInt(), "urp_user_id", (int) num(s(u, "user_id")), "urp_points", p.get("urp_points").getAsInt(),
                    "urp_comments", s(p, "urp_comments"), "urp_date_added", s(p, "urp_date_added"), "urp_date_expiry", "", "urp_used", 0, "urp_used_order_id", "",
                    "urp_referral_user_id", 0, "credential_username", s(u, "credential_username")));
        }
        JsonObject data = o("reward_points", new JsonArray(), "total_reward_points", u.get("reward_points").getAsInt());
        JsonObject j = r.f("page").isEmpty() ? ok("", rows) : paged("", rows, r.page(), null);  // asked for no page: the whole history
        data.add("reward_points", j.get("data"));
        j.add("data", data);
        return j;
    }

    Object offers(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr("coupons")) {
            JsonObject c = e.getAsJsonObject();
            boolean pct = c.get("percent").getAsBoolean();
            a.add(o("coupon_id", s(c, "coupon_id"), "coupon_identifier", s(c, "coupon_code"), "coupon_code", s(c, "coupon_code"), "coupon_title", s(c, "coupon_title"),
                    "coupon_description", s(c, "coupon_description"), "coupon_type", "1", "coupon_discount_in_percent", pct ? "1" : "0",
                    "coupon_discount_value", pct ? String.format(Locale.US, "%.2f", d(c, "value")) : money(r, d(c, "value")), "coupon_max_discount_value", money(r, d(c, "max")),
                    "coupon_min_order_value", money(r, d(c, "min_order")), "coupon_start_date", "2024-01-01", "coupon_end_date", s(c, "end"), "coupon_active", "1",
                    "coupon_deleted", "0", "coupon_image", url("images/coupon/" + s(c, "coupon_id") + ".png"), "coupon_uses_count", "100", "coupon_uses_coustomer", "1",
                    "coupon_used_count", "0", "coupon_hold_count", "0", "user_coupon_used_count", "0", "coupon_valid_for", "", "couponlang_coupon_id", s(c, "coupon_id"),
                    "couponlang_lang_id", "1"));
        }
        return o("status", "1", "msg", "", "data", a);
    }

    Object threads(Req r) {
        JsonObject u = r.need();
        JsonArray rows = new JsonArray();
        for (int i = arr("threads").size() - 1; i >= 0; i--) {
            JsonObject t = arr("threads").get(i).getAsJsonObject();
            if (!s(t, "user_id").equals(s(u, "user_id"))) continue;
            JsonObject last = null;
            for (JsonElement e : arr("messages")) if (s(e.getAsJsonObject(), "thread_id").equals(s(t, "thread_id"))) last = e.getAsJsonObject();
            JsonObject row = last.deepCopy();
            for (String k : row.keySet().toArray(new String[0])) row.addProperty(k, s(row, k));
            row.addProperty("thread_start_date", s(t, "thread_start_date"));
            row.addProperty("thread_type", s(t, "thread_type"));
            row.addProperty("message_from_image", url("images/shop/" + s(t, "thread_shop_id") + ".png"));
            rows.add(row);
        }
        JsonObject j = r.f("page").isEmpty() ? ok("", rows) : paged("", rows, r.page(), null);  // asked for no page: every thread
        j.add("data", o("threads", j.get("data")));
        return j;
    }

    Object threadMessages(Req r) {
        JsonObject u = r.need();
        JsonObject t = find(arr("threads"), "thread_id", r.f("thread_id"));
        if (t == null || !s(t, "user_id").equals(s(u, "user_id"))) return fail("Conversation not found");
        JsonArray list = new JsonArray();
        for (JsonElement e : arr("messages"))
            if (s(e.getAsJsonObject(), "thread_id").equals(s(t, "thread_id"))) { e.getAsJsonObject().addProperty("message_is_unread", 0); list.add(e); }
        JsonObject j = paged("", list, r.page(), null);
        int lastId = list.size() == 0 ? 0 : list.get(list.size() - 1).getAsJsonObject().get("message_id").getAsInt();
        j.add("data", o("messages", j.get("data"), "message_id", lastId));
        return j;
    }

    Object sendMessage(Req r) {
        JsonObject u = r.need();
        JsonObject t = find(arr("threads"), "thread_id", r.f("message_thread_id"));
        if (t == null || !s(t, "user_id").equals(s(u, "user_id"))) return fail("Conversation not found");
        if (r.f("message_text").trim().isEmpty()) return fail("Please write a message");
        addMessage(t, u, r.f("message_text"));
        return msg(Stat.OK, "Message sent");
    }

    JsonArray wishlist(JsonObject u) {
        if (!u.has("wishlist")) u.add("wishlist", new JsonArray());
        return u.getAsJsonArray("wishlist");
    }

    /** The favourites grouped by shop when the configuration says so, otherwise one list. */
    Map<String, List<String>> wishGroups(JsonObject u) {
        boolean byShop = db.getAsJsonObject("config").get("group_favorite_products_by_shop").getAsBoolean();
        Map<String, List<String>> g = new LinkedHashMap<>();
        for (JsonElement e : wishlist(u)) {
            JsonObject p = product(e.getAsString());
            g.computeIfAbsent(byShop ? s(p, "shop_id") : "1", k -> new ArrayList<>()).add(e.getAsString());
        }
        return g;
    }

    Object wishlists(Req r) {
        JsonObject u = r.need();
        boolean byShop = db.getAsJsonObject("config").get("group_favorite_products_by_shop").getAsBoolean();
        JsonArray a = new JsonArray();
        for (Map.Entry<String, List<String>> e : wishGroups(u).entrySet())
            a.add(o("uwlist_id", e.getKey(), "uwlist_title", byShop ? s(shop(e.getKey()), "shop_name") : "My favourites", "total_products", String.valueOf(e.getValue().size()),
                    "uwlist_shop_logo", byShop ? url("images/shop/" + e.getKey() + ".png") : ""));
        JsonObject j = paged("", a, r.page(), null);
        j.addProperty("status", "1");
        j.addProperty("page", String.valueOf(r.page()));
        j.addProperty("total_records", String.valueOf(a.size()));
        return j;
    }

    Object wishlistItems(Req r) {
        JsonObject u = r.need();
        JsonArray list = new JsonArray();
        List<String> ids = new ArrayList<>();
        if (r.f("uwlist_id").isEmpty()) for (JsonElement e : wishlist(u)) ids.add(e.getAsString());
        for (String id : r.f("uwlist_id").isEmpty() ? ids : wishGroups(u).getOrDefault(r.f("uwlist_id"), new ArrayList<>())) {
            JsonObject it = item(r, product(id));
            it.addProperty("is_favorite", 1);
            list.add(it);
        }
        return listPage(r, list, "");
    }

    Object deleteWishlist(Req r) {
        JsonObject u = r.need();
        List<String> ids = wishGroups(u).get(r.f("uwlist_id"));
        if (ids == null) return fail("List not found");
        for (String id : ids) wishlist(u).remove(new JsonPrimitive(id));
        return msg(Stat.OK, "List deleted");
    }

    Object toggleWish(Req r) {
        JsonObject u = r.need();
        if (product(r.p(0)) == null) return fail("Product not found");
        com.google.gson.JsonPrimitive id = new JsonPrimitive(r.p(0));
        if (wishlist(u).remove(id)) return msg(Stat.OK, "Removed from your favourites");
        wishlist(u).add(id);
        return msg(Stat.OK, "Added to your favourites");
    }

    Object favoriteShops(Req r) {
        JsonObject u = r.need();
        JsonArray a = new JsonArray();
        if (u.has("favorite_shops"))
            for (JsonElement e : u.getAsJsonArray("favorite_shops")) {
                JsonObject s = shop(e.getAsString());
                int n = 0;
                for (JsonElement p : arr("products")) if (s(p.getAsJsonObject(), "shop_id").equals(s(s, "shop_id"))) n++;
                a.add(o("shop_id", s(s, "shop_id"), "shop_name", s(s, "shop_name"), "shop_owner_name", s(s, "user_name"), "shop_updated_on", s(s, "shop_created_on"),
                        "shop_logo", url("images/shop/" + s(s, "shop_id") + ".png"), "totalProducts", String.valueOf(n)));
            }
        return o("status", "1", "msg", "", "data", o("shops", a));
    }

    Object toggleShop(Req r) {
        JsonObject u = r.need();
        JsonObject s = shop(r.f("shop_id"));
        if (s == null) return fail("Shop not found");
        if (!u.has("favorite_shops")) u.add("favorite_shops", new JsonArray());
        if (u.getAsJsonArray("favorite_shops").remove(s.get("shop_id"))) return msg(Stat.OK, s(s, "shop_name") + " removed from your favourite shops");
        u.getAsJsonArray("favorite_shops").add(s.get("shop_id"));
        return msg(Stat.OK, s(s, "shop_name") + " added to your favourite shops");
    }

    Object request(Req r, String type, String done) {
        JsonObject u = r.need();
        if (type.equals("data") && r.f("ureq_purpose").trim().isEmpty()) return fail("Please tell us the purpose of your request");
        arr("data_requests").add(o("type", type, "user_id", s(u, "user_id"), "email", r.f("credential_email").isEmpty() ? s(u, "credential_email") : r.f("credential_email"),
                "user_name", r.f("user_name").isEmpty() ? s(u, "user_name") : r.f("user_name"), "purpose", r.f("ureq_purpose"), "date", now()));
        return msg(Stat.OK, done);
    }

    Object contact(Req r) {
        if (r.f("name").trim().isEmpty() || r.f("email").trim().isEmpty() || r.f("message").trim().isEmpty()) return fail("Please fill in all required fields");
        if (!r.f("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid e-mail");
        arr("contacts").add(o("name", r.f("name"), "email", r.f("email"), "phone", r.f("phone"), "message", r.f("message"), "date", now()));
        return msg(Stat.OK, "Thank you, we will get back to you soon");
    }
}
