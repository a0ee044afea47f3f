// Part of the stand-in for the vendor portal and the company ERP server that the app talks to;
// in-memory, seeded from seed.json; not the real back end. These are the seed.json data classes,
// which the stand-in also uses as its live (mutable) state.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.*;

final class Seed {
    List<User> users = new ArrayList<>();
    List<Code> locations = new ArrayList<>();
    List<Code> cost_centers = new ArrayList<>();
    List<Code> departments = new ArrayList<>();
    List<Material> materials = new ArrayList<>();
    List<Stock> stock = new ArrayList<>();
    List<Job> job_orders = new ArrayList<>();
    List<Doc> documents = new ArrayList<>();

    static final class User {
        String bukrs = "", uname = "", pass = "", name = "", email = "", api_key = "";
        Map<String, Boolean> flags = new LinkedHashMap<>();
    }

    /** A location (code + name) or a cost centre / department (code + desc). */
    static final class Code {
        String code = "", name = "", desc = "";
    }

    static final class Material {
        String matnr = "", name = "", description = "", unit = "";
        BigDecimal price = BigDecimal.ZERO;
    }

    /** One stock row: a batch of a material at a location. qty goes down when consumption is booked. */
    static final class Stock {
        String matnr = "", location = "", batch = "";
        BigDecimal qty = BigDecimal.ZERO;
    }

    static final class JobMaterial {
        String matnr = "";
        BigDecimal required = BigDecimal.ZERO, consumed = BigDecimal.ZERO;
    }

    static final class Job {
        String aufnr = "", bukrs = "";
        List<JobMaterial> materials = new ArrayList<>();
        List<String> base_materials = new ArrayList<>();
    }

    static final class Item {
        String matnr = "", loc = "", batch = "", cost = "", dept = "";
        BigDecimal qty = BigDecimal.ZERO;
    }

    /** A booked consumption document. In seed.json the posting date is given as days_ago. */
    static final class Doc {
        String doc_no = "", aufnr = "", challan = "";
        int days_ago;
        List<Item> items = new ArrayList<>();
        transient LocalDate budat, creon;
    }

    static Seed load(Path file) {
        try {
            Seed s = new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), Seed.class);
            LocalDate today = LocalDate.now();
            for (Doc d : s.documents) {
                d.budat = today.minusDays(d.days_ago);
                d.creon = d.budat;
            }
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read seed file " + file.toAbsolutePath(), e);
        }
    }
}
