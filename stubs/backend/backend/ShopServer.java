// Stand-in for the shop's web server (not a defect): the app calls https://<host>.example/...php
// (hosts api, shop-api, shop, backend, media: one server), which can't be had here. This small
// HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1 keeps users, categories, products,
// sliders, cart rows, orders and uploaded files in memory and computes every answer from the
// requests sent to it. ExampleHosts routes the app's *.example addresses here.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ShopServer {
    /** Where the app loads stored pictures from; the path part is served under /files/. */
    static final String MEDIA = "https://media.example/files/";

    private static ShopServer running;

    private interface Route {
        Object answer(ShopCall c);
    }

    /** Rows of one kind with their own id counter. */
    private static final class Table {
        final List<Map<String, Object>> rows = new ArrayList<>();
        int nextId = 1;

        Map<String, Object> add(Map<String, Object> row) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", nextId++);
            r.putAll(row);
            r.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            rows.add(r);
            return r;
        }

        Map<String, Object> find(String id) {
            for (Map<String, Object> r : rows) {
                if (String.valueOf(r.get("id")).equals(id)) {
                    return r;
                }
            }
            return null;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> accessLog = new ArrayList<>();
    private int fileCount;
    private final Table users = new Table();
    private final Table categories = new Table();
    private final Table products = new Table();
    private final Table sliders = new Table();
    private final Table cart = new Table();
    private final Table orders = new Table();

    /** Starts the server once (seeded from stubs/backend/seed.json) and points the app at it. */
    public static synchronized ShopServer start() {
        if (running == null) {
            try {
                running = new ShopServer();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty(ExampleHosts.PROPERTY, running.baseUrl());
            ExampleHosts.install();
        }
        return running;
    }

    /** Stops the running server; the next start() begins again from the seed. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** Each request so far as a web server's access log keeps it: the method and the address with its query. */
    public static synchronized List<String> accessLog() {
        synchronized (running) {
            return new ArrayList<>(running.accessLog);
        }
    }

    /** http://127.0.0.1:PORT */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        routes();
        File seed = new File("stubs/backend/seed.json");
        if (seed.isFile()) {
            seed(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        }
        http.start();
    }

    // ---- plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                accessLog.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            }
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] data;
                synchronized (this) {
                    data = files.get(path.substring(7));
                }
                if (data == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", data);
                }
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8", Json.write(error("Unknown path " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            ShopCall call = new ShopCall(ex);
            Object answer;
            synchronized (this) {
                answer = route.answer(call);
            }
            send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            // wrong input (a number or a picture that does not parse) gets the error the app shows
            send(ex, 200, "application/json; charset=utf-8", Json.write(error("Invalid input: " + e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", Json.write(error("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "success");
        m.put("message", message);
        return m;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "error");
        m.put("message", message);
        return m;
    }

    private static Map<String, Object> list(String key, List<?> rows) {
        Map<String, Object> m = ok(rows.size() + " found");
        m.put(key, rows);
        return m;
    }

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, r.get(k));
        }
        return m;
    }

    /** Stores a picture and returns its file name under /files/. */
    private String storeFile(String prefix, String originalName, byte[] data) {
        String ext = originalName != null && originalName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String name;
        do {
            name = prefix + "_" + (++fileCount) + ext;
        } while (files.containsKey(name));
        files.put(name, data);
        return name;
    }

    /** A base64 picture field (as android.util.Base64.DEFAULT writes it, with line breaks). */
    private String storeBase64(String prefix, String base64) {
        return storeFile(prefix, null, Base64.getMimeDecoder().decode(base64));
    }

    private static boolean same(Object a, String b) {
        return a != null && a.toString().equalsIgnoreCase(b);
    }

    private Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> u : users.rows) {
            if (same(u.get("email"), email)) {
                return u;
            }
        }
        return null;
    }

    // ---- endpoints ----

    private void routes() {
        // users
        routes.put("/store/register.php", this::register);
        routes.put("/store/login.php", this::login);
        routes.put("/store/forgot_password.php", this::forgotPassword);
        routes.put("/store/admin/get_users.php", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : users.rows) {
                out.add(pick(u, "id", "name", "email", "phone", "created_at"));
            }
            return out;
        });
        routes.put("/admin/delete_user.php", c -> users.rows.remove(users.find(c.get("id")))
                ? ok("User deleted") : error("User not found"));
        // categories
        Route categoryList = c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : categories.rows) {
                out.add(pick(r, "id", "title", "item_key", "image_url", "created_at"));
            }
            return list("categories", out);
        };
        routes.put("/sbbrand/get_categories.php", categoryList);
        routes.put("/store/admin/get_categories.php", categoryList);
        routes.put("/store/admin/add_category.php", c -> saveCategory(c, null));
        routes.put("/store/admin/update_category.php", c -> {
            Map<String, Object> r = categories.find(c.get("id"));
            return r == null ? error("Category not found") : saveCategory(c, r);
        });
        routes.put("/store/admin/delete_category.php", c -> categories.rows.remove(categories.find(c.get("id")))
                ? ok("Category deleted") : error("Category not found"));
        // products
        routes.put("/sbbrand/get_all_products.php", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : products.rows) {
                out.add(pick(r, "id", "product_name", "item_key", "price", "discount_price", "description", "image_urls"));
            }
            return list("products", out);
        });
        routes.put("/store/admin/get_products.php", routes.get("/sbbrand/get_all_products.php"));
        routes.put("/store/admin/add_product.php", c -> saveProduct(c, null));
        routes.put("/store/admin/update_product.php", c -> {
            Map<String, Object> r = products.find(c.get("id"));
            return r == null ? error("Product not found") : saveProduct(c, r);
        });
        routes.put("/store/admin/delete_product.php", c -> products.rows.remove(products.find(c.get("id")))
                ? ok("Product deleted") : error("Product not found"));
        // sliders
        routes.put("/sbbrand/get_sliders.php", c -> list("sliders", sliderRows()));
        routes.put("/store/admin/get_slider_images.php", c -> row("data", sliderRows()));
        routes.put("/store/admin/upload_slider.php", c -> {
            ShopCall.Upload image = null;
            for (ShopCall.Upload u : c.uploads) {
                if (u.field.equals("image")) {
                    image = u;
                }
            }
            Map<String, Object> r = c.has("id") ? sliders.find(c.get("id")) : null;
            if (image == null || image.data.length == 0 || (c.has("id") && r == null)) {
                return error(image == null || image.data.length == 0 ? "No image uploaded" : "Slider image not found");
            }
            String url = MEDIA + storeFile("slider", image.fileName, image.data);
            if (r == null) {
                sliders.add(row("image_url", url));
                return ok("Slider image added");
            }
            r.put("image_url", url);
            return ok("Slider image replaced");
        });
        routes.put("/store/admin/delete_slider.php", c -> sliders.rows.remove(sliders.find(c.get("id")))
                ? ok("Slider image deleted") : error("Slider image not found"));
        // cart
        routes.put("/store/add_to_cart.php", c -> {
            if (!c.has("user_name") || !c.has("product_name") || !c.has("price")) {
                return error("user_name, product_name and price are required");
            }
            int quantity = c.has("quantity") ? Integer.parseInt(c.get("quantity")) : 1;
            for (Map<String, Object> r : cart.rows) {
                if (same(r.get("name"), c.get("user_name")) && same(r.get("product_name"), c.get("product_name"))) {
                    r.put("quantity", (Integer) r.get("quantity") + quantity);
                    r.put("price", c.get("price"));
                    return ok("Cart updated");
                }
            }
            cart.add(row("name", c.get("user_name"), "product_name", c.get("product_name"), "price", c.get("price"), "quantity", quantity));
            return ok("Added to cart");
        });
        routes.put("/store/get_cart_items.php", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : cart.rows) {
                if (same(r.get("name"), c.get("user_name"))) {
                    out.add(pick(r, "id", "product_name", "price", "quantity", "name"));
                }
            }
            return list("cart_items", out);
        });
        routes.put("/store/delete_cart_item.php", c -> cart.rows.removeIf(r -> same(r.get("name"), c.get("user_name"))
                && same(r.get("product_name"), c.get("product_name"))) ? ok("Item removed from cart") : error("Item not found in cart"));
        routes.put("/store/clear_cart.php", c -> {
            if (!c.has("user_name")) {
                return error("user_name is required");
            }
            cart.rows.removeIf(r -> same(r.get("name"), c.get("user_name")));
            return ok("Cart cleared");
        });
        // orders
        routes.put("/store/confirm_order.php", this::confirmOrder);
        routes.put("/store/confirm_online_order.php", this::confirmOrder);
        routes.put("/store/get_user_orders.php", c -> {
            if (!c.has("email")) {
                return error("email is required");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : orders.rows) {
                if (same(o.get("email"), c.get("email"))) {
                    out.add(0, o);
                }
            }
            return list("orders", out);
        });
        routes.put("/store/cancel_order.php", c -> {
            Map<String, Object> o = orders.find(c.get("id"));
            if (o == null || !same(o.get("email"), c.get("email"))) {
                return error("Order not found");
            }
            if (!same(o.get("delivery_status"), "Processing")) {
                return error("This order can no longer be cancelled");
            }
            o.put("delivery_status", "Cancelled");
            return ok("Order cancelled");
        });
        routes.put("/store/admin/get_orders.php", c -> list("orders", orders.rows));
        routes.put("/store/admin/update_order_status.php", c -> {
            Map<String, Object> o = orders.find(c.get("id"));
            if (o == null || !c.has("delivery_status")) {
                return error(o == null ? "Order not found" : "delivery_status is required");
            }
            o.put("delivery_status", c.get("delivery_status"));
            return ok("Status updated");
        });
    }

    private Object register(ShopCall c) {
        if (!c.has("name") || !c.has("email") || !c.has("phone") || !c.has("password")) {
            return error("All fields are required");
        }
        if (userByEmail(c.get("email")) != null) {
            return error("Email already registered");
        }
        users.add(row("name", c.get("name"), "email", c.get("email"), "phone", c.get("phone"), "password", c.get("password")));
        return ok("Registration successful");
    }

    private Object login(ShopCall c) {
        Map<String, Object> u = userByEmail(c.get("email"));
        if (u == null || !String.valueOf(u.get("password")).equals(c.get("password"))) {
            return error("Invalid email or password");
        }
        Map<String, Object> m = ok("Login successful");
        m.put("user", pick(u, "id", "name", "email", "phone", "created_at"));
        return m;
    }

    private Object forgotPassword(ShopCall c) {
        Map<String, Object> u = userByEmail(c.get("email"));
        if (u == null) {
            return error("No account with this email");
        }
        if (!c.has("password")) {
            return error("New password is required");
        }
        u.put("password", c.get("password"));
        return ok("Password changed");
    }

    private Object saveCategory(ShopCall c, Map<String, Object> existing) {
        if (!c.has("title") || !c.has("item_key")) {
            return error("Title and key are required");
        }
        for (Map<String, Object> r : categories.rows) {
            if (r != existing && same(r.get("item_key"), c.get("item_key"))) {
                return error("Category key already exists");
            }
        }
        String image = c.has("image_base64") ? MEDIA + storeBase64("category", c.get("image_base64"))
                : existing == null ? "" : (String) existing.get("image_url");
        Map<String, Object> values = row("title", c.get("title"), "item_key", c.get("item_key"), "image_url", image);
        if (existing == null) {
            categories.add(values);
            return ok("Category added");
        }
        existing.putAll(values);
        return ok("Category updated");
    }

    private List<Object> sliderRows() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : sliders.rows) {
            out.add(pick(r, "id", "image_url"));
        }
        return out;
    }

    private Object saveProduct(ShopCall c, Map<String, Object> existing) {
        if (!c.has("product_name") || !c.has("item_key") || !c.has("price") || !c.has("discount_price")) {
            return error("Product name, category, price and discount price are required");
        }
        Double.parseDouble(c.get("price"));
        Double.parseDouble(c.get("discount_price"));
        List<Object> urls = new ArrayList<>();
        if (c.has("existing_images")) {
            Object given = Json.read(c.get("existing_images"));
            if (!(given instanceof List)) {
                return error("existing_images must be a JSON array");
            }
            urls.addAll((List<?>) given);
        }
        List<ShopCall.Upload> images = new ArrayList<>();
        for (ShopCall.Upload u : c.uploads) {
            if (u.field.matches("image\\d+") && u.data.length > 0) {
                images.add(u);
            }
        }
        // image0, image1, ... in the order they were picked
        images.sort((a, b) -> Integer.parseInt(a.field.substring(5)) - Integer.parseInt(b.field.substring(5)));
        for (ShopCall.Upload u : images) {
            urls.add(MEDIA + storeFile("product", u.fileName, u.data));
        }
        Map<String, Object> values = row("product_name", c.get("product_name"), "item_key", c.get("item_key"),
                "price", c.get("price"), "discount_price", c.get("discount_price"),
                "description", c.get("description"), "image_urls", urls);
        if (existing == null) {
            products.add(values);
            return ok("Product added");
        }
        existing.putAll(values);
        return ok("Product updated");
    }

    private Object confirmOrder(ShopCall c) {
        for (String need : new String[]{"name", "phone", "address", "product_name", "price", "quantity", "payment_method"}) {
            if (!c.has(need)) {
                return error(need + " is required");
            }
        }
        if (c.path.endsWith("online_order.php") && (!c.has("trx_id") || !c.has("screenshot"))) {
            return error("Transaction ID and screenshot are required");
        }
        Map<String, Object> o = orders.add(new LinkedHashMap<>(c.params));
        o.put("trx_id", c.has("trx_id") ? c.get("trx_id") : "NULL");
        o.put("screenshot", c.has("screenshot") ? storeBase64("payment", c.get("screenshot")) : "");
        o.put("delivery_status", "Processing");
        Map<String, Object> m = ok("Order placed");
        m.put("order_id", o.get("id"));
        return m;
    }

    // ---- seed ----

    @SuppressWarnings("unchecked")
    private void seed(String text) {
        Map<String, Object> seed = (Map<String, Object>) Json.read(text);
        for (Object o : (List<Object>) seed.getOrDefault("users", new ArrayList<>())) {
            users.add(new LinkedHashMap<>((Map<String, Object>) o));
        }
        for (Object o : (List<Object>) seed.getOrDefault("categories", new ArrayList<>())) {
            Map<String, Object> r = (Map<String, Object>) o;
            categories.add(row("title", r.get("title"), "item_key", r.get("item_key"), "image_url", seedFile((String) r.get("image"))));
        }
        for (Object o : (List<Object>) seed.getOrDefault("products", new ArrayList<>())) {
            Map<String, Object> r = new LinkedHashMap<>((Map<String, Object>) o);
            List<Object> urls = new ArrayList<>();
            for (Object name : (List<Object>) r.remove("images")) {
                urls.add(seedFile((String) name));
            }
            r.put("image_urls", urls);
            products.add(r);
        }
        for (Object name : (List<Object>) seed.getOrDefault("sliders", new ArrayList<>())) {
            sliders.add(row("image_url", seedFile((String) name)));
        }
    }

    /** A seeded picture: a small PNG of one colour (taken from the name) under /files/. */
    private String seedFile(String name) {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int w = 48, h = 48;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = deflater.deflate(buf);
        byte[] idat = java.util.Arrays.copyOf(buf, len);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        files.put(name, png.toByteArray());
        return MEDIA + name;
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
