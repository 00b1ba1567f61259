/*
 * Stand-in for the horoscope API the app reaches at https://horoscope.example/1.0/ (manage_api
 * HoroscopeApi): the daily horoscope of a sign for a date, a drawn tarot card and a fortune cookie,
 * each chosen from the seed data by the request, with the api_key the request carries.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class HoroscopeApi implements StandIns.Handler {
    private final JsonObject seed;
    private final Random random = new Random();

    HoroscopeApi(JsonObject seed) {
        this.seed = seed;
    }

    @Override
    public Object[] handle(StandIns.Req req) {
        if (req.p("api_key").isEmpty()) return error(401, "Invalid or missing api_key");
        Map<String, Object> data = new LinkedHashMap<>();
        switch (req.path) {
            case "get_daily_horoscope.php": {
                String sign = req.p("sign").toUpperCase();
                List<String> signs = strings(seed.getAsJsonArray("signs"));
                if (!signs.contains(sign)) return error(400, "Unknown sign: " + req.p("sign"));
                String date = req.p("date");
                if (date.isEmpty()) {
                    double zone = req.p("timezone").isEmpty() ? 0 : Double.parseDouble(req.p("timezone"));
                    date = LocalDate.now(ZoneOffset.ofTotalSeconds((int) (zone * 3600))).toString();
                }
                JsonObject pools = seed.getAsJsonObject("horoscope");
                Map<String, Object> prediction = new LinkedHashMap<>();
                for (String aspect : new String[] {"personal", "health", "profession", "emotions", "travel"}) {
                    prediction.put(aspect, pick(strings(pools.getAsJsonArray(aspect)), sign + date + aspect, 0));
                }
                List<String> luck = strings(pools.getAsJsonArray("luck")), lucky = new ArrayList<>();
                for (int i = 0; i < 3; i++) lucky.add(pick(luck, sign + date, i));
                prediction.put("luck", lucky);
                data.put("sign", sign);
                data.put("date", date);
                data.put("prediction", prediction);
                break;
            }
            case "get_daily_tarot.php": {
                JsonArray cards = seed.getAsJsonArray("tarot");
                for (Map.Entry<String, JsonElement> e : cards.get(random.nextInt(cards.size())).getAsJsonObject().entrySet()) {
                    data.put(e.getKey(), e.getValue().getAsString());
                }
                break;
            }
            case "get_fortune_cookie.php": {
                List<String> fortunes = strings(seed.getAsJsonArray("fortunes"));
                Map<String, Object> prediction = new LinkedHashMap<>();
                prediction.put("result", fortunes.get(random.nextInt(fortunes.size())));
                data.put("prediction", prediction);
                break;
            }
            default:
                return error(404, "No such API: " + req.path);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", true);
        body.put("data", data);
        return new Object[] {200, body};
    }

    /** The step-th entry after the one the key hashes to, so one key always gives one answer. */
    private static String pick(List<String> pool, String key, int step) {
        return pool.get(Math.floorMod(key.hashCode() + step, pool.size()));
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }

    private static Object[] error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", false);
        body.put("message", message);
        return new Object[] {status, body};
    }
}
