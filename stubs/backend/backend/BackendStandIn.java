// Stand-in for the vendor portal and the company ERP server that the app talks to;
// in-memory, seeded from seed.json; not the real back end.
//
// Every request is a form POST, every answer JSON. State lives in memory only and is never
// written back to seed.json. Run:  java -cp <gson jar>:<classes> backend.BackendStandIn [port] [seed]
package backend;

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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter YMD = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final Pattern ITEM_KEY = Pattern.compile("items\\[(\\d+)]\\[(\\w+)]");
    private static final int PAGE = 10;
    private static final String API = "/api/get/v1/";

    private final HttpServer server;
    private final ExecutorService pool;
    private final Seed db;                                            // guarded by this
    private final Map<String, String> tokensByDevice = new LinkedHashMap<>(); // guarded by this
    private int nextDocNo = 5000001;                                  // guarded by this

    private record Reply(int status, Object body) {}

    private BackendStandIn(HttpServer server, ExecutorService pool, Seed db) {
        this.server = server;
        this.pool = pool;
        this.db = db;
    }

    public static BackendStandIn start(int port, Path seedFile) {
        Seed db = Seed.load(seedFile);
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4);
            BackendStandIn s = new BackendStandIn(server, pool, db);
            server.createContext("/", s::handle);
            server.setExecutor(pool);
            server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot bind 127.0.0.1:" + port, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        BackendStandIn s = start(port, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Back-end stand-in listening on " + s.url());
        System.out.println("Sign in with (company / user / password):");
        for (Seed.User u : s.db.users) {
            System.out.println("  " + u.bukrs + " / " + u.uname + " / " + u.pass + "   " + u.name + " " + u.flags);
        }
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            URI uri = ex.getRequestURI(); // a request line "//api/..." parses as authority "api"
            String path = (uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() : "")
                    + uri.getPath();
            path = path.replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            synchronized (this) {
                reply = route(path, form);
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, obj("type", "error", "msg", "Stand-in failure: " + e));
        }
        byte[] bytes = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private Reply route(String path, Map<String, String> f) {
        switch (path) {
            case "/we_login": return ok(login(f));
            case "/we_forgotpass_mail": return ok(forgotPassword(f));
            case "/token_register.php": return ok(registerToken(f));
            default: break;
        }
        if (!path.startsWith(API)) return notFound();
        String name = path.substring(API.length());
        if (!List.of("job_orders", "job_orders/matnr", "cost_centers", "departments", "locations",
                "loc_batch_list", "andrd_material_list", "web_inventory", "consume_list",
                "save_consumption").contains(name)) {
            return notFound();
        }
        String key = p(f, "api_key");
        if (key.isEmpty() || db.users.stream().noneMatch(u -> u.api_key.equals(key))) {
            return new Reply(401, obj("type", "error", "status", "false", "msg", "Invalid api key"));
        }
        switch (name) {
            case "job_orders": return ok(jobOrders());
            case "job_orders/matnr": return ok(jobMaterials(f));
            case "cost_centers": return ok(codeList(db.cost_centers));
            case "departments": return ok(codeList(db.departments));
            case "locations": return ok(locations(f));
            case "loc_batch_list": return ok(batches(f));
            case "andrd_material_list": return ok(materialList(f));
            case "web_inventory": return ok(inventory(f));
            case "consume_list": return ok(consumeList(f));
            default: return ok(saveConsumption(f));
        }
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static Reply notFound() {
        return new Reply(404, obj("type", "error", "msg", "Not found"));
    }

    // ---- portal: sign-in, password mail, push token ----

    private Object login(Map<String, String> f) {
        Seed.User u = user(p(f, "bukrs"), p(f, "uname"));
        if (u == null || !u.pass.equals(f.getOrDefault("pass", ""))) {
            return obj("status", 0, "msg", "Invalid company code, user name or password");
        }
        Map<String, Object> reply = obj("status", 1, "msg", "Login successful", "name", u.name, "api_key", u.api_key,
                "bukrs", u.bukrs, "uname", u.uname, "cmp_domain", url());
        if (u.flags == null) return reply; // an account without the app's settings
        Map<String, Object> flags = new LinkedHashMap<>();
        for (String flag : List.of("CONENBJOB", "CONISSDEP", "CONCOST", "MOBCONSUM")) {
            flags.put(flag, Boolean.TRUE.equals(u.flags.get(flag)));
        }
        reply.put("consumption_stngs_arr", flags);
        return reply;
    }

    private Object forgotPassword(Map<String, String> f) {
        Seed.User u = user(p(f, "bukrs"), p(f, "uname"));
        if (u == null) {
            return obj("type", "error", "msg", "No user " + p(f, "uname") + " exists for company " + p(f, "bukrs"));
        }
        return obj("type", "success", "msg", "A password reset mail has been sent to " + u.email);
    }

    private Object registerToken(Map<String, String> f) {
        String token = p(f, "device_token");
        if (token.isEmpty()) return obj("status", false, "msg", "device_token missing");
        String device = p(f, "device_id");
        tokensByDevice.put(device, token);
        return obj("status", true, "msg", "Token registered", "device_id", device, "device_token", token,
                "tokens", tokensByDevice.size());
    }

    // ---- ERP: master data and job orders ----

    private Object jobOrders() {
        List<Object> rows = new ArrayList<>();
        for (Seed.Job j : db.job_orders) {
            Seed.JobMaterial first = j.materials.isEmpty() ? new Seed.JobMaterial() : j.materials.get(0);
            rows.add(obj("aufnr", j.aufnr, "matnr", first.matnr, "stlnr", "", "bukrs", j.bukrs, "stlal", "",
                    "objid", "", "idnrk", "", "bdmng", num(first.required), "enmng", num(first.consumed),
                    "matnr_per", "", "gip_type", "", "stats", "REL"));
        }
        return obj("type", "success", "data", rows);
    }

    private Object jobMaterials(Map<String, String> f) {
        Seed.Job j = job(p(f, "aufnr"));
        if (j == null) return obj("type", "error", "msg", "No such job order");
        List<Object> list = new ArrayList<>();
        for (Seed.JobMaterial jm : j.materials) {
            Seed.Material m = materialOrBlank(jm.matnr);
            BigDecimal pending = jm.required.subtract(jm.consumed).max(BigDecimal.ZERO);
            list.add(obj("matnr", jm.matnr, "mdesc", m.name, "description", m.description, "bunit", m.unit,
                    "untds", m.unit, "meins", m.unit, "b_unit", m.unit, "gamng", num(jm.required),
                    "enmng", num(jm.consumed), "consumed_qty", num(jm.consumed), "pending_qty", num(pending),
                    "gip_type", "", "matlk", "", "s_id", "", "s_qty", 0));
        }
        List<Object> base = new ArrayList<>();
        for (String code : j.base_materials) {
            Seed.Material m = materialOrBlank(code);
            base.add(obj("matnr", code, "mdesc", m.name, "description", m.description));
        }
        return obj("type", "success", "data", obj("matnr_list", list, "base_matnr", base));
    }

    private static Object codeList(List<Seed.Code> codes) {
        List<Object> inner = new ArrayList<>();
        for (Seed.Code c : codes) inner.add(obj("code", c.code, "desc", c.desc));
        return obj("type", "success", "data", List.of(inner));
    }

    // ---- ERP: stock ----

    private Object locations(Map<String, String> f) {
        String matnr = p(f, "matnr");
        List<String> seen = new ArrayList<>();
        List<Object> inner = new ArrayList<>();
        for (Seed.Stock s : inStock(s -> s.matnr.equalsIgnoreCase(matnr))) {
            if (seen.contains(s.location)) continue;
            seen.add(s.location);
            Seed.Code loc = code(db.locations, s.location);
            inner.add(obj("code", s.location, "desc", loc == null ? "" : loc.name));
        }
        return obj("type", "success", "data", List.of(inner));
    }

    private Object batches(Map<String, String> f) {
        String matnr = p(f, "matnr"), location = p(f, "location");
        List<Object> inner = new ArrayList<>();
        for (Seed.Stock s : inStock(s -> s.matnr.equalsIgnoreCase(matnr) && s.location.equalsIgnoreCase(location))) {
            inner.add(obj("batch", s.batch, "qty", num(s.qty)));
        }
        return obj("type", "success", "data", List.of(inner));
    }

    private Object materialList(Map<String, String> f) {
        String q = lower(p(f, "search_name"));
        List<Seed.Material> hits = new ArrayList<>();
        for (Seed.Material m : db.materials) {
            if (lower(m.matnr).contains(q) || lower(m.name).contains(q) || lower(m.description).contains(q)) hits.add(m);
        }
        List<Object> rows = new ArrayList<>();
        for (Seed.Material m : page(hits, f)) {
            List<Object> stock = new ArrayList<>();
            for (Seed.Stock s : inStock(s -> s.matnr.equals(m.matnr))) {
                stock.add(obj("batch", s.batch, "location", s.location, "stock", num(s.qty)));
            }
            rows.add(obj("matnr", m.matnr, "mdesc", m.name, "description", m.description, "bunit", m.unit,
                    "untds", m.unit, "msg", "", "stock_arr", stock));
        }
        return obj("status", "true", "msg", "", "data", rows);
    }

    private Object inventory(Map<String, String> f) {
        String q = lower(p(f, "search_text"));
        List<Seed.Stock> hits = inStock(s -> {
            Seed.Material m = materialOrBlank(s.matnr);
            Seed.Code loc = code(db.locations, s.location);
            return lower(s.matnr).contains(q) || lower(m.name).contains(q) || lower(s.location).contains(q)
                    || (loc != null && lower(loc.name).contains(q)) || lower(s.batch).contains(q);
        });
        BigDecimal totQty = BigDecimal.ZERO, totVal = BigDecimal.ZERO;
        for (Seed.Stock s : hits) {
            totQty = totQty.add(s.qty);
            totVal = totVal.add(s.qty.multiply(materialOrBlank(s.matnr).price));
        }
        List<Object> rows = new ArrayList<>();
        for (Seed.Stock s : page(hits, f)) {
            Seed.Material m = materialOrBlank(s.matnr);
            rows.add(obj("matnr", s.matnr, "mat_name", m.name, "mat_desc", m.description, "location", s.location,
                    "batch", s.batch, "total_qty", num(s.qty), "total_value", money(s.qty.multiply(m.price)),
                    "moving_average", money(m.price), "mvav", money(m.price), "unit_ds", m.unit, "grp_id", "",
                    "internal_name", "", "external_name", "", "group_txt", ""));
        }
        return obj("status", "success", "msg", "", "tot_qty", num(totQty), "tot_val", money(totVal), "data", rows);
    }

    // ---- ERP: consumption documents ----

    private Object consumeList(Map<String, String> f) {
        LocalDate from = date(p(f, "from")), to = date(p(f, "to"));
        List<Seed.Doc> docs = new ArrayList<>(db.documents);
        Collections.reverse(docs); // later bookings first among equal posting dates (sort is stable)
        docs.sort(Comparator.comparing((Seed.Doc d) -> d.budat).reversed());
        List<Object> rows = new ArrayList<>();
        for (Seed.Doc d : docs) {
            if ((from != null && d.budat.isBefore(from)) || (to != null && d.budat.isAfter(to))) continue;
            for (Seed.Item it : d.items) {
                Seed.Material m = materialOrBlank(it.matnr);
                Seed.Code dept = code(db.departments, it.dept);
                rows.add(obj("budat", d.budat.format(DMY), "doc_no", d.doc_no, "aufnr", d.aufnr, "matnr", it.matnr,
                        "matnr_desc", m.name, "qty", num(it.qty), "lgort", it.loc, "chorg", it.batch,
                        "creon", d.creon.format(YMD), "untds", m.unit, "unit_cd", m.unit, "kostcd", it.cost,
                        "dpccd", it.dept, "dep_desc", dept == null ? "" : dept.desc, "pending_qty", 0));
            }
        }
        return obj("type", "success", "data", page(rows, f));
    }

    private Object saveConsumption(Map<String, String> f) {
        List<Map<String, String>> requested;
        try {
            requested = requestedItems(f);
        } catch (RuntimeException e) { // JsonParseException, IllegalStateException: items_arr is not an array of objects
            return saveError("items_arr is not a JSON array of items");
        }
        if (requested.isEmpty()) return saveError("No items to save");
        String jobNo = p(f, "job_no");
        Seed.Job job = jobNo.isEmpty() ? null : job(jobNo);
        if (!jobNo.isEmpty() && job == null) return saveError("Job order " + jobNo + " does not exist");

        // Validate everything first; nothing is booked unless every item passes.
        Map<Seed.Stock, BigDecimal> takeFromRow = new LinkedHashMap<>(); // identity keys: one entry per stock row
        List<Seed.Item> items = new ArrayList<>();
        for (Map<String, String> r : requested) {
            String matnr = r.getOrDefault("matnr", ""), loc = r.getOrDefault("loc", ""), batch = r.getOrDefault("batch", "");
            Seed.Material m = material(matnr);
            if (m == null) return saveError("Material " + matnr + " does not exist");
            BigDecimal qty;
            try {
                qty = new BigDecimal(r.getOrDefault("qty", "").replace(',', '.'));
            } catch (NumberFormatException e) {
                return saveError("Invalid quantity '" + r.getOrDefault("qty", "") + "' for material " + m.matnr);
            }
            if (qty.signum() <= 0) return saveError("Quantity for material " + m.matnr + " must be greater than 0");
            Seed.Stock row = stockRow(m.matnr, loc, batch);
            if (row == null) {
                return saveError("Material " + m.matnr + " has no stock at location '" + loc + "', batch '" + batch + "'");
            }
            BigDecimal total = takeFromRow.merge(row, qty, BigDecimal::add);
            if (total.compareTo(row.qty) > 0) {
                return saveError("Not enough stock of material " + m.matnr + " at " + row.location + " batch "
                        + row.batch + ": available " + num(row.qty) + ", requested " + num(total));
            }
            Seed.Item it = new Seed.Item();
            it.matnr = m.matnr;
            it.loc = row.location;
            it.batch = row.batch;
            it.qty = qty;
            it.cost = r.getOrDefault("cost", "");
            it.dept = r.getOrDefault("dept", "");
            items.add(it);
        }

        // Book.
        takeFromRow.forEach((row, qty) -> row.qty = row.qty.subtract(qty));
        if (job != null) {
            for (Seed.Item it : items) {
                for (Seed.JobMaterial jm : job.materials) {
                    if (jm.matnr.equals(it.matnr)) jm.consumed = jm.consumed.add(it.qty);
                }
            }
        }
        Seed.Doc doc = new Seed.Doc();
        doc.doc_no = "CONS" + nextDocNo++;
        doc.aufnr = job == null ? "" : job.aufnr;
        doc.challan = p(f, "chalan");
        LocalDate posted = date(p(f, "post_date"));
        doc.creon = LocalDate.now();
        doc.budat = posted == null ? doc.creon : posted;
        doc.items = items;
        db.documents.add(doc);
        return obj("type", "success", "msg", "Consumption saved", "doc", "Document No : " + doc.doc_no);
    }

    private static Object saveError(String msg) {
        return obj("type", "error", "msg", msg, "doc", "");
    }

    /** Items from items[N][field] keys (in N order), then from the items_arr JSON string. */
    private static List<Map<String, String>> requestedItems(Map<String, String> f) {
        TreeMap<Integer, Map<String, String>> indexed = new TreeMap<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            Matcher mt = ITEM_KEY.matcher(e.getKey());
            if (mt.matches()) {
                indexed.computeIfAbsent(Integer.parseInt(mt.group(1)), k -> new LinkedHashMap<>())
                        .put(mt.group(2), e.getValue() == null ? "" : e.getValue().trim());
            }
        }
        List<Map<String, String>> items = new ArrayList<>(indexed.values());
        if (items.size() == 1 && items.get(0).getOrDefault("matnr", "").isEmpty()) {
            items.get(0).put("matnr", p(f, "material"));
        }
        String arr = p(f, "items_arr");
        if (!arr.isEmpty()) {
            for (JsonElement el : JsonParser.parseString(arr).getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                Map<String, String> item = new LinkedHashMap<>();
                for (String k : List.of("matnr", "batch", "loc", "qty", "cost", "dept")) {
                    JsonElement v = o.get(k);
                    item.put(k, v == null || v.isJsonNull() ? "" : v.getAsString().trim());
                }
                items.add(item);
            }
        }
        return items;
    }

    // ---- lookups and formatting ----

    private Seed.User user(String bukrs, String uname) {
        for (Seed.User u : db.users) {
            if (u.bukrs.equalsIgnoreCase(bukrs) && u.uname.equalsIgnoreCase(uname)) return u;
        }
        return null;
    }

    private Seed.Job job(String aufnr) {
        for (Seed.Job j : db.job_orders) if (j.aufnr.equalsIgnoreCase(aufnr)) return j;
        return null;
    }

    private Seed.Material material(String matnr) {
        for (Seed.Material m : db.materials) if (m.matnr.equalsIgnoreCase(matnr)) return m;
        return null;
    }

    private Seed.Material materialOrBlank(String matnr) {
        Seed.Material m = material(matnr);
        return m != null ? m : new Seed.Material();
    }

    private static Seed.Code code(List<Seed.Code> list, String code) {
        for (Seed.Code c : list) if (c.code.equalsIgnoreCase(code)) return c;
        return null;
    }

    private Seed.Stock stockRow(String matnr, String loc, String batch) {
        for (Seed.Stock s : db.stock) {
            if (s.matnr.equals(matnr) && s.location.equalsIgnoreCase(loc) && s.batch.equalsIgnoreCase(batch)) return s;
        }
        return null;
    }

    private List<Seed.Stock> inStock(Predicate<Seed.Stock> filter) {
        List<Seed.Stock> rows = new ArrayList<>();
        for (Seed.Stock s : db.stock) if (s.qty.signum() > 0 && filter.test(s)) rows.add(s);
        return rows;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int from;
        try {
            from = Math.max(0, Integer.parseInt(p(f, "index")));
        } catch (NumberFormatException e) {
            from = 0;
        }
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    /** A date given as dd-MM-yyyy or yyyy-MM-dd; null when blank or unreadable. */
    private static LocalDate date(String s) {
        for (DateTimeFormatter fmt : List.of(DMY, YMD)) {
            try {
                return LocalDate.parse(s, fmt);
            } catch (DateTimeParseException e) {
                // try the next format
            }
        }
        return null;
    }

    private static String p(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    /** "5", "2.5": no trailing zeros. */
    private static String num(BigDecimal n) {
        return n == null ? "0" : n.stripTrailingZeros().toPlainString();
    }

    private static String money(BigDecimal n) {
        return n.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A JSON object from key, value pairs; null values become "" so no listed field is ever missing. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }
}
