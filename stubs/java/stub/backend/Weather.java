/*
 * Stand-in for the app's servers: the weather part (current weather and the 5-day / 3-hour
 * forecast, in the usual "weather" / "forecast" JSON). Values are computed for the data file's
 * place nearest to the requested coordinate, from its base temperature, daily range, humidity and
 * monthly rain, varied by date and hour in a fixed (repeatable) way.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.backend.BackendServer.*;

final class Weather {

    private Weather() {
    }

    /** The place named, else the one nearest to lat/lon. */
    static JsonObject place(BackendServer s, String name, double lat, double lon) {
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE;
        for (JsonElement e : arr(s.data, "places")) {
            JsonObject p = e.getAsJsonObject();
            if (!name.isEmpty() && name.equalsIgnoreCase(str(p, "name"))) return p;
            double d = Math.pow(num(p, "lat", 0) - lat, 2) + Math.pow(num(p, "lon", 0) - lon, 2);
            if (d < bestDist) {
                best = p;
                bestDist = d;
            }
        }
        if (best == null) throw new Reply.Error(500, "The data file lists no places");
        return best;
    }

    /**
     * Values are computed from the data file's nearest place rather than observed, and the request
     * is never checked for an appid key or a lang parameter, so this stub answers where
     * OpenWeatherMap refuses a missing key with 401, and its descriptions stay in English whatever
     * lang asks for.
     */
    static JsonObject current(BackendServer s, Req r) {
        JsonObject p = requested(s, r);
        long t = r.q("dt").matches("\\d+") ? Long.parseLong(r.q("dt")) : System.currentTimeMillis() / 1000;
        JsonObject o = sample(p, t, r.q("units"), false);
        o.add("coord", object("lon", num(p, "lon", 0), "lat", num(p, "lat", 0)));
        o.addProperty("base", "stations");
        o.addProperty("visibility", o.has("rain") ? 6000 : 10000);
        o.addProperty("timezone", (long) (num(p, "tz", 0) * 3600));
        o.addProperty("name", str(p, "name"));
        o.addProperty("cod", 200);
        return o;
    }

    /** 40 entries, every 3 hours from the next 3-hour mark (UTC) after now or "dt". */
    static JsonObject forecast(BackendServer s, Req r) {
        JsonObject p = requested(s, r);
        long from = r.q("dt").matches("\\d+") ? Long.parseLong(r.q("dt")) : System.currentTimeMillis() / 1000;
        long start = (from / 10800 + 1) * 10800;
        JsonArray list = new JsonArray();
        // The cnt query parameter is ignored: this stub always returns 40 entries, where
        // OpenWeatherMap's forecast returns only as many as cnt asks for.
        for (int i = 0; i < 40; i++) {
            JsonObject e = sample(p, start + i * 10800L, r.q("units"), true);
            e.addProperty("dt_txt", format("yyyy-MM-dd HH:mm:ss", (start + i * 10800L) * 1000));
            list.add(e);
        }
        JsonObject city = object("name", str(p, "name"), "country", str(p, "country"), "timezone", (long) (num(p, "tz", 0) * 3600));
        city.add("coord", object("lat", num(p, "lat", 0), "lon", num(p, "lon", 0)));
        JsonObject o = object("cod", "200", "message", 0, "cnt", list.size());
        o.add("list", list);
        o.add("city", city);
        return o;
    }

    private static JsonObject requested(BackendServer s, Req r) {
        try {
            return place(s, r.q("q"), Double.parseDouble(r.q("lat")), Double.parseDouble(r.q("lon")));
        } catch (NumberFormatException e) {
            if (!r.q("q").isEmpty()) return place(s, r.q("q"), 0, 0);
            throw new Reply.Error(400, "lat and lon are required");
        }
    }

    /** Weather at one time (epoch seconds) for a place, in the requested units. */
    private static JsonObject sample(JsonObject p, long t, String units, boolean forecast) {
        String name = str(p, "name");
        long local = (t + (long) (num(p, "tz", 0) * 3600)) * 1000;
        double hour = (local / 1000 % 86400) / 3600.0;
        String date = format("yyyy-MM-dd", local);
        int month = Integer.parseInt(format("MM", local));
        String slot = date + "#" + (int) (hour / 3);
        double base = num(p, "temp", 25);
        double temp = base + num(p, "range", 8) / 2 * Math.cos(2 * Math.PI * (hour - 14) / 24) + (noise(name, date) - 0.5) * 3;
        JsonArray rainByMonth = arr(p, "rain");
        double monthRain = rainByMonth.size() >= 12 ? rainByMonth.get(month - 1).getAsDouble() : 0;
        double pop = Math.min(0.85, monthRain / 450) * (hour >= 12 && hour < 21 ? 1.3 : 0.7);
        double u = noise(name, slot);
        boolean raining = u < pop;
        double rain = raining ? Math.round((0.3 + 6 * noise(name, slot + "r")) * 100) / 100.0 : 0;
        double humidity = Math.max(35, Math.min(100, num(p, "humidity", 75) + (base - temp) * 2.5 + (raining ? 8 : 0)));
        double clouds = raining ? 75 + 25 * noise(name, slot + "c")
                : Math.max(0, Math.min(100, humidity * 0.9 - 40 + 30 * noise(name, slot + "c")));
        Object[] w = raining ? (rain < 1 ? new Object[]{500, "Rain", "light rain", "10"}
                : rain < 4 ? new Object[]{501, "Rain", "moderate rain", "10"} : new Object[]{502, "Rain", "heavy intensity rain", "10"})
                : clouds < 12 ? new Object[]{800, "Clear", "clear sky", "01"}
                : clouds < 30 ? new Object[]{801, "Clouds", "few clouds", "02"}
                : clouds < 60 ? new Object[]{802, "Clouds", "scattered clouds", "03"}
                : clouds < 85 ? new Object[]{803, "Clouds", "broken clouds", "04"} : new Object[]{804, "Clouds", "overcast clouds", "04"};
        String dayNight = hour >= 6 && hour < 18 ? "d" : "n";
        JsonObject main = object("temp", unit(temp, units), "feels_like", unit(temp + (humidity - 60) * 0.05, units),
                "temp_min", unit(temp - 0.6 * noise(name, slot + "l"), units), "temp_max", unit(temp + 0.6 * noise(name, slot + "h"), units),
                "pressure", 1010 + Math.round(4 * noise(name, date + "p")) - (raining ? 3 : 0), "humidity", Math.round(humidity));
        JsonArray weather = new JsonArray();
        weather.add(object("id", w[0], "main", w[1], "description", w[2], "icon", w[3] + dayNight));
        double wind = 1 + 3 * noise(name, date + "w");
        JsonObject o = object("dt", t);
        o.add("main", main);
        o.add("weather", weather);
        o.add("clouds", object("all", Math.round(clouds)));
        o.add("wind", object("speed", Math.round(("imperial".equals(units) ? wind * 2.237 : wind) * 100) / 100.0,
                "deg", Math.round(360 * noise(name, date + "d"))));
        if (raining) o.add("rain", object(forecast ? "3h" : "1h", forecast ? rain : Math.round(rain / 3 * 100) / 100.0));
        if (forecast) {
            o.addProperty("pop", Math.round(Math.min(1, pop) * 100) / 100.0);
            o.add("sys", object("pod", dayNight));
        }
        return o;
    }

    /** Celsius for "metric", Fahrenheit for "imperial", else Kelvin; two decimals. */
    private static double unit(double celsius, String units) {
        double v = "metric".equals(units) ? celsius : "imperial".equals(units) ? celsius * 9 / 5 + 32 : celsius + 273.15;
        return Math.round(v * 100) / 100.0;
    }

    /** A fixed pseudo-random number in [0, 1) for a place and a key. */
    private static double noise(String place, String key) {
        long h = (place + "|" + key).hashCode() * 0x9E3779B97F4A7C15L;
        h ^= h >>> 29;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 32;
        return (h >>> 11) / (double) (1L << 53);
    }
}
