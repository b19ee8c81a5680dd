/*
 * Answers HTTP on the loopback address from in-memory state, so tests can set up players, games,
 * events and products and then read back what the app sent. serve handles each exchange: /game
 * pages and icons are produced directly. For every other path, serve merges the query string and
 * JSON body into one object, logs "METHOD path", settles ended events, and calls answer only when
 * the method matches the POSTS set; otherwise the reply is 404. All state is guarded by the
 * instance lock, except offline, which is volatile and checked first; reset swaps in fresh
 * collections but keeps the same port and url.
 */
package stub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/*
 * Stands in for the game backend: an HTTP server on the loopback address (port 0) whose answers
 * are computed from in-memory state. Every answer is {status, message, serverTime, data} with HTTP
 * 200; a refusal has status false. Paths (ApiService names, under /api/ unless noted):
 *   /app/server: data.maintenance.  version: data {versionString, major, minor, fixes}.
 *   /system/system: data.blingRanking.  /system/announcement: data.announcements [{files}].
 *   join: data = the player (User keys); a number verified on another device -> data.differentDevice.
 *   check_mobile_number: issues a 6-digit PIN (pinFor).  verify_pincode: data {playerExist, player,
 *   differentDevice}.  update_player: data.player, number verified and nickname set.
 *   games: data.games.  leaderboard: data {scores, numberOfPlay}.  daily_top_ten: data {isYesterday,
 *   scores}.  ranking: data {dayRanking, overallRanking, yesterdayRanking} ({rank, score} or null).
 *   multiplayer_leaderboard: data.games, each with scores ranked by event prizes (coins).
 *   single_play: data {numberOfPlay, subscribed, billed, isUnlimitedGame, isAllowToPlay}.
 *   single_key / key: data.scoreKey, one use, required by save_score / save_multiplayer_score.
 *   save_score: data.info {score, ranking, dayRanking, isLandedOnTopScore, isOverallRanking, isTodayRanking}.
 *   schedule_event: data.event.  join_multiplayer: data {event, multiplayer.key, playerHighestScore,
 *   numberOfUsers}.  battle_play: data {playerCoins, subscribed, billed, isAllowToJoin}, one coin a play.
 *   save_multiplayer_score: data {multiplayerScore, player, hasAvailableToken, isEventActive}.
 *   event_result: data.data {listOfWinners, listOfLosers, topPlayers} once the event has ended.
 *   marketplace: data = [{name, products}].  redeem: data.player, points taken.  referral: a known code.
 *   /system/promos: data.promos.  /system/raffle_entry: data {player, promo, raffleEntry}, bling taken.
 * A path set unreachable (setUnreachable) closes the connection unanswered, as a lost network does.
 * Games point at /game/<id>.html (a page that calls NGAGE.gameOver(score)) and /game/<id>.png.
 * With no letsplay.server setting, ShadowApiClient points the app at GameServer.shared().
 */
public class GameServer {

    public static class Player {
        public int id, coins;
        public String nickname, referralCode, deviceId, uuid, mobileNumber, token;
        public boolean verified, hasReferral;
    }

    public static class Game {
        public int id;
        public String name, orientation;
    }

    public static class Event {
        public int id, gameId, coins;
        public long startDate, endDate;
        boolean settled;
    }

    public static class Product {
        public int id, marketId, points;
        public String categoryName, name, description, productCode;
    }

    public static class Promo {
        public int id, bling;
        public String title, file;
    }

    static class Score {
        int playerId, gameId, score;
        LocalDate day;
    }

    private static final Set<String> POSTS = new HashSet<>(Arrays.asList("join", "check_mobile_number", "verify_pincode",
            "update_player", "single_play", "save_score", "referral", "join_multiplayer", "redeem", "battle_play",
            "save_multiplayer_score", "raffle_entry"));

    private static GameServer shared;

    private final HttpServer http;
    private final String url;
    private final Random random = new Random();

    private int nextId;
    private boolean maintenance, subscribed, billed;
    private volatile boolean offline;
    private String version;
    private int freePlays;
    private List<Integer> blingRanking;
    private List<Player> players;
    private List<Game> games;
    private List<Event> events;
    private List<Product> products;
    private List<Promo> promos;
    private List<List<String>> announcements;
    private List<Score> scores;
    private List<String> requests;
    private Map<String, String> pins, pinDevices, keys;
    private Set<String> verifiedNumbers, unreachable;
    private Map<String, Integer> plays, entries, prizes;
    private Map<Integer, Set<Integer>> joined;
    private Map<Integer, Map<Integer, Integer>> eventScores;

    // Tests share one server per JVM, because the app builds its Retrofit clients only once.
    public static synchronized GameServer shared() throws IOException {
        if (shared == null) shared = start();
        return shared;
    }

    public static GameServer start() throws IOException {
        return new GameServer();
    }

    private GameServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    // Back to an empty backend: no players, games, events, market, promos or announcements.
    public synchronized void reset() {
        nextId = 0;
        maintenance = subscribed = billed = offline = false;
        version = "1.0.042";
        freePlays = 1;
        blingRanking = new ArrayList<>();
        players = new ArrayList<>();
        games = new ArrayList<>();
        events = new ArrayList<>();
        products = new ArrayList<>();
        promos = new ArrayList<>();
        announcements = new ArrayList<>();
        scores = new ArrayList<>();
        requests = new ArrayList<>();
        pins = new HashMap<>();
        pinDevices = new HashMap<>();
        verifiedNumbers = new HashSet<>();
        unreachable = new HashSet<>();
        keys = new HashMap<>();
        plays = new HashMap<>();
        entries = new HashMap<>();
        prizes = new HashMap<>();
        joined = new HashMap<>();
        eventScores = new HashMap<>();
    }

    public synchronized void setMaintenance(boolean on) { maintenance = on; }
    // Offline: every connection is closed unanswered, so the app's requests fail.
    public void setOffline(boolean on) { offline = on; }
    public synchronized void setVersion(String versionString) { version = versionString; }
    public synchronized void setSubscribed(boolean on) { subscribed = on; }
    public synchronized void setBilled(boolean on) { billed = on; }
    // A backend restarted since it handed out score keys holds none of them.
    public synchronized void expireKeys() { keys.clear(); }
    public synchronized void setFreePlays(int perDay) { freePlays = perDay; }
    public synchronized void setUnreachable(String... paths) { unreachable = new HashSet<>(Arrays.asList(paths)); }
    public synchronized void setBlingRanking(Integer... bling) { blingRanking = new ArrayList<>(Arrays.asList(bling)); }

    // The PIN issued for the number in place of the SMS, or null.
    public synchronized String pinFor(String mobileNumber) { return pins.get(mobileNumber); }

    // "GET /api/version" and so on, in arrival order.
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    public synchronized List<Player> players() { return new ArrayList<>(players); }

    public synchronized Player player(int id) {
        for (Player p : players) if (p.id == id) return p;
        return null;
    }

    public synchronized Player playerByNumber(String mobileNumber) {
        for (Player p : players) if (mobileNumber != null && mobileNumber.equals(p.mobileNumber)) return p;
        return null;
    }

    // A player whose number is already verified on the device with this uuid and deviceId.
    public synchronized Player addPlayer(String nickname, String mobileNumber, String uuid, String deviceId, int coins) {
        Player p = newPlayer(mobileNumber, uuid, deviceId);
        p.nickname = nickname;
        p.coins = coins;
        p.verified = true;
        return p;
    }

    public synchronized Game addGame(String name, String orientation) {
        Game g = new Game();
        g.id = ++nextId;
        g.name = name;
        g.orientation = orientation;
        games.add(g);
        return g;
    }

    public synchronized void addScore(int playerId, int gameId, int score, int daysAgo) {
        Score s = new Score();
        s.playerId = playerId;
        s.gameId = gameId;
        s.score = score;
        s.day = LocalDate.now().minusDays(daysAgo);
        scores.add(s);
    }

    public synchronized Event addEvent(int gameId, int coins, long startDate, long endDate) {
        Event e = new Event();
        e.id = ++nextId;
        e.gameId = gameId;
        e.coins = coins;
        e.startDate = startDate;
        e.endDate = endDate;
        events.add(e);
        return e;
    }

    // A player joined to the event with this best score.
    public synchronized void addEventScore(int eventId, int playerId, int score) {
        joined.computeIfAbsent(eventId, k -> new HashSet<>()).add(playerId);
        eventScores.computeIfAbsent(eventId, k -> new HashMap<>()).merge(playerId, score, Math::max);
    }

    // The category is a market: products of one category share its id.
    public synchronized Product addProduct(String category, String name, String description, int points) {
        Product p = new Product();
        p.id = ++nextId;
        p.marketId = p.id;
        for (Product o : products) if (o.categoryName.equals(category)) p.marketId = o.marketId;
        p.categoryName = category;
        p.name = name;
        p.description = description;
        p.points = points;
        p.productCode = "P" + p.id;
        products.add(p);
        return p;
    }

    public synchronized Promo addPromo(String title, int bling, String file) {
        Promo p = new Promo();
        p.id = ++nextId;
        p.title = title;
        p.bling = bling;
        p.file = file;
        promos.add(p);
        return p;
    }

    public synchronized void addAnnouncement(String... files) {
        announcements.add(Arrays.asList(files));
    }

    private void serve(HttpExchange ex) throws IOException {
        if (offline) {
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath();
        synchronized (this) {
            if (unreachable.contains(path)) {
                requests.add(ex.getRequestMethod() + " " + path);
                ex.close();
                return;
            }
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        Object answer = null;
        if (path.matches("/game/\\d+\\.html")) {
            bytes = gamePage().getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.matches("/game/\\d+\\.png")) {
            bytes = icon(Integer.parseInt(path.replaceAll("\\D", "")));
            type = "image/png";
        } else {
            JsonObject in = new JsonObject();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                in.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            JsonElement body = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            if (body.isJsonObject()) for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) in.add(e.getKey(), e.getValue());
            synchronized (this) {
                requests.add(ex.getRequestMethod() + " " + path);
                settleEndedEvents();
                // The requests that carry a body are POST, the others GET.
                if (POSTS.contains(path.substring(path.lastIndexOf('/') + 1)) == ex.getRequestMethod().equals("POST")) answer = answer(path, in);
            }
            bytes = new GsonBuilder().serializeNulls().create().toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(answer == null && type.startsWith("application") ? 404 : 200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Map<String, Object> answer(String path, JsonObject in) {
        long now = System.currentTimeMillis();
        Player me = in.has("token") ? byToken(str(in, "token")) : null;
        switch (path) {
            case "/app/server":
                return ok(obj("maintenance", maintenance));
            case "/api/version": {
                String[] parts = version.split("\\.");
                return ok(obj("versionString", version, "major", Integer.parseInt(parts[0]),
                        "minor", Integer.parseInt(parts[1]), "fixes", Integer.parseInt(parts[2])));
            }
            case "/system/system":
                return ok(obj("blingRanking", blingRanking));
            case "/system/announcement": {
                List<Object> list = new ArrayList<>();
                for (List<String> files : announcements) list.add(obj("files", files));
                return ok(obj("announcements", list));
            }
            case "/api/join":
                return join(in);
            case "/api/check_mobile_number": {
                String number = str(in, "mobileNumber");
                if (number == null || !number.matches("\\d{11}")) return fail("Invalid mobile number.");
                pins.put(number, String.format("%06d", random.nextInt(1000000)));
                pinDevices.put(number, str(in, "uuid"));
                return ok(obj("mobileNumber", number));
            }
            case "/api/verify_pincode": {
                String number = str(in, "mobileNumber");
                String pin = pins.get(number);
                if (pin == null || !pin.equals(str(in, "pincode"))) return fail("Invalid PIN code.");
                pins.remove(number);
                verifiedNumbers.add(number);
                Player owner = verifiedOwner(number);
                return ok(obj("playerExist", owner != null, "player", owner == null ? null : user(owner),
                        "differentDevice", owner != null && !same(owner.uuid, pinDevices.get(number))));
            }
            case "/api/update_player":
                return updatePlayer(in);
            case "/api/games":
                return ok(obj("games", gameList(false, null)));
            case "/api/leaderboard": {
                int gameId = num(in, "gameId");
                return ok(obj("scores", top(gameId, null, me == null ? 0 : me.id),
                        "numberOfPlay", me == null ? 0 : plays.getOrDefault(me.id + "@" + LocalDate.now(), 0)));
            }
            case "/api/daily_top_ten": {
                boolean yesterday = in.has("isYesterday") && in.get("isYesterday").getAsBoolean();
                LocalDate day = LocalDate.now().minusDays(yesterday ? 1 : 0);
                return ok(obj("isYesterday", yesterday, "scores", top(num(in, "gameId"), day, num(in, "playerId"))));
            }
            case "/api/ranking": {
                int gameId = num(in, "gameId"), playerId = num(in, "playerId");
                return ok(obj("dayRanking", rank(gameId, LocalDate.now(), playerId),
                        "overallRanking", rank(gameId, null, playerId),
                        "yesterdayRanking", rank(gameId, LocalDate.now().minusDays(1), playerId)));
            }
            case "/api/multiplayer_leaderboard":
                return ok(obj("games", gameList(true, me)));
            case "/api/single_play": {
                Player p = in.has("playerId") ? player(num(in, "playerId")) : playerByNumber(str(in, "mobileNumber"));
                if (p == null) return fail("Unknown player.");
                String key = p.id + "@" + LocalDate.now();
                int numberOfPlay = plays.getOrDefault(key, 0) + 1;
                boolean allowed = subscribed && billed || numberOfPlay <= freePlays;
                if (allowed) plays.put(key, numberOfPlay);
                return ok(obj("numberOfPlay", numberOfPlay, "subscribed", subscribed, "billed", billed,
                        "isUnlimitedGame", subscribed && billed, "isAllowToPlay", allowed));
            }
            case "/api/single_key":
                if (me == null) return fail("Unknown player.");
                return ok(obj("scoreKey", newKey("single " + me.id)));
            case "/api/save_score":
                if (me == null || !("single " + me.id).equals(keys.remove(str(in, "scoreKey")))) return fail("Invalid score key.");
                return saveScore(me, num(in, "gameId"), num(in, "score"));
            case "/api/schedule_event": {
                Event next = null;
                for (Event e : events) if (e.endDate > now && (next == null || e.startDate < next.startDate)) next = e;
                return next == null ? fail("No event scheduled.") : ok(obj("event", event(next)));
            }
            case "/api/join_multiplayer": {
                Event e = eventById(num(in, "eventId"));
                if (me == null || e == null || now < e.startDate || now >= e.endDate) return fail("The event is not running.");
                joined.computeIfAbsent(e.id, k -> new HashSet<>()).add(me.id);
                return ok(obj("event", event(e), "multiplayer", obj("key", newKey("event " + e.id + " " + me.id)),
                        "playerHighestScore", eventScores.getOrDefault(e.id, new HashMap<>()).getOrDefault(me.id, 0),
                        "numberOfUsers", joined.get(e.id).size()));
            }
            case "/api/battle_play": {
                Event e = null;
                for (Event o : events) if (now >= o.startDate && now < o.endDate && joined.getOrDefault(o.id, new HashSet<>()).contains(me == null ? 0 : me.id)) e = o;
                if (e == null) return fail("You have not joined a running event.");
                boolean allowed = subscribed && billed || me.coins >= 1;
                if (allowed && !(subscribed && billed)) me.coins--;
                return ok(obj("playerCoins", me.coins, "subscribed", subscribed, "billed", billed, "isAllowToJoin", allowed));
            }
            case "/api/key": {
                int eventId = num(in, "eventId");
                if (me == null || !joined.getOrDefault(eventId, new HashSet<>()).contains(me.id)) return fail("You have not joined this event.");
                return ok(obj("scoreKey", newKey("event " + eventId + " " + me.id)));
            }
            case "/api/save_multiplayer_score": {
                Event e = eventById(num(in, "eventId"));
                if (me == null || e == null || !("event " + e.id + " " + me.id).equals(keys.remove(str(in, "scoreKey")))) return fail("Invalid score key.");
                int score = num(in, "score");
                eventScores.computeIfAbsent(e.id, k -> new HashMap<>()).merge(me.id, score, Math::max);
                return ok(obj("multiplayerScore", obj("score", score), "player", user(me),
                        "hasAvailableToken", subscribed && billed || me.coins >= 1, "isEventActive", now < e.endDate));
            }
            case "/api/event_result":
                return eventResult(eventById(num(in, "eventId")), now);
            case "/api/marketplace": {
                Map<Integer, Object> markets = new LinkedHashMap<>();
                Map<Integer, List<Object>> items = new HashMap<>();
                for (Product p : products) {
                    List<Object> list = items.computeIfAbsent(p.marketId, k -> new ArrayList<>());
                    markets.computeIfAbsent(p.marketId, k -> obj("name", p.categoryName, "products", list));
                    list.add(obj("_id", p.id, "marketId", p.marketId, "categoryId", p.marketId,
                            "categoryName", p.categoryName, "name", p.name, "description", p.description, "points", p.points, "productCode", p.productCode));
                }
                return ok(new ArrayList<>(markets.values()));
            }
            case "/api/redeem": {
                int itemId = in.has("itemId") ? num(in, "itemId") : num(in, "productId");
                Product item = null;
                for (Product p : products) if (p.id == itemId) item = p;
                if (me == null || item == null) return fail("Unknown item.");
                if (me.coins < item.points) return fail("Not enough bling to redeem " + item.name + ".");
                me.coins -= item.points;
                Map<String, Object> r = ok(obj("player", user(me)));
                r.put("message", "You have redeemed " + item.name + ".");
                return r;
            }
            case "/api/referral": {
                Player owner = null;
                for (Player p : players) if (p != me && p.referralCode.equals(str(in, "referralCode"))) owner = p;
                if (me == null || owner == null) return fail("Invalid referral code.");
                if (me.hasReferral) return fail("You have already entered a referral code.");
                me.hasReferral = true;
                Map<String, Object> r = ok(obj("player", user(me)));
                r.put("message", "Referral code of " + owner.nickname + " accepted.");
                return r;
            }
            case "/system/promos": {
                Player p = playerByNumber(str(in, "mobileNumber"));
                List<Object> list = new ArrayList<>();
                for (Promo promo : promos) list.add(promo(promo, p));
                return ok(obj("promos", list));
            }
            case "/system/raffle_entry": {
                Player p = playerByNumber(str(in, "mobileNumber"));
                Promo promo = null;
                for (Promo o : promos) if (o.id == num(in, "promoId")) promo = o;
                int quantity = num(in, "quantity");
                if (p == null || promo == null || quantity < 1) return fail("Invalid giveaway entry.");
                if (p.coins < promo.bling * quantity) return fail("Not enough bling for " + quantity + " " + promo.title + " entries.");
                p.coins -= promo.bling * quantity;
                int total = entries.merge(promo.id + " " + p.id, quantity, Integer::sum);
                return ok(obj("player", user(p), "promo", promo(promo, p), "raffleEntry", obj("promoId", promo.id, "playerId", p.id, "quantity", total)));
            }
        }
        return null;
    }

    // A new device (isNew) gets a new player named after its placeholder number; a known number is
    // refused when it is verified on another device.
    private Map<String, Object> join(JsonObject in) {
        String number = str(in, "mobileNumber"), uuid = str(in, "uuid"), deviceId = str(in, "deviceId");
        if (in.has("isNew") && in.get("isNew").getAsBoolean()) {
            Player p = newPlayer(number, uuid, deviceId);
            p.nickname = "player-" + number;
            return ok(user(p));
        }
        Player p = playerByNumber(number);
        if (p == null) return fail("Unknown player.");
        if (p.verified && !same(p.uuid, uuid) && !same(p.deviceId, deviceId)) {
            Map<String, Object> r = fail("This number is in use on another device.");
            r.put("data", obj("differentDevice", true));
            return r;
        }
        p.uuid = uuid;
        p.deviceId = deviceId;
        return ok(user(p));
    }

    // Ties a PIN-verified number to this device's player, or moves the number's player here when
    // a different device is allowed.
    private Map<String, Object> updatePlayer(JsonObject in) {
        String number = str(in, "mobileNumber"), uuid = str(in, "uuid"), deviceId = str(in, "deviceId"), nickname = str(in, "nickname");
        if (!verifiedNumbers.contains(number)) return fail("The mobile number is not verified.");
        Player p = verifiedOwner(number);
        if (p != null && !same(p.uuid, uuid) && !(in.has("allowDifferentDevice") && in.get("allowDifferentDevice").getAsBoolean()))
            return fail("This number is in use on another device.");
        if (p == null) {
            for (Player o : players) if (!o.verified && (same(o.uuid, uuid) || same(o.deviceId, deviceId))) p = o;
            if (p == null) return fail("Unknown player.");
            p.mobileNumber = number;
            p.verified = true;
        }
        p.uuid = uuid;
        p.deviceId = deviceId;
        if (nickname != null && !nickname.isEmpty()) p.nickname = nickname;
        return ok(obj("player", user(p)));
    }

    private Map<String, Object> saveScore(Player me, int gameId, int score) {
        Map<String, Object> overall = rank(gameId, null, me.id), today = rank(gameId, LocalDate.now(), me.id);
        addScore(me.id, gameId, score, 0);
        Map<String, Object> newOverall = rank(gameId, null, me.id), newToday = rank(gameId, LocalDate.now(), me.id);
        List<int[]> board = board(gameId, null);
        return ok(obj("info", obj("score", score, "ranking", newOverall.get("rank"), "dayRanking", newToday.get("rank"),
                "isLandedOnTopScore", score >= board.get(0)[1],
                "isOverallRanking", overall == null || score > (int) overall.get("score"),
                "isTodayRanking", today == null || score > (int) today.get("score"))));
    }

    private Map<String, Object> eventResult(Event e, long now) {
        if (e == null) return fail("Unknown event.");
        Map<String, Object> result = obj();
        Map<Integer, Integer> best = eventScores.getOrDefault(e.id, new HashMap<>());
        if (now >= e.endDate && !best.isEmpty()) {
            int top = Collections.max(best.values());
            List<Object> winners = new ArrayList<>(), losers = new ArrayList<>(), topPlayers = new ArrayList<>();
            List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(best.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            for (Map.Entry<Integer, Integer> entry : ranked) {
                Player p = player(entry.getKey());
                Map<String, Object> row = obj("player", obj("_id", p.id, "nickname", p.nickname, "coins", p.coins,
                        "prizeCoins", entry.getValue() == top ? e.coins / Collections.frequency(best.values(), top) : 0), "score", entry.getValue());
                (entry.getValue() == top ? winners : losers).add(row);
                if (topPlayers.size() < 10) topPlayers.add(row);
            }
            result = obj("listOfWinners", winners, "listOfLosers", losers, "topPlayers", topPlayers);
        }
        return ok(obj("data", result));
    }

    // An ended event pays its prize once, shared by the players with its top score.
    private void settleEndedEvents() {
        for (Event e : events) {
            Map<Integer, Integer> best = eventScores.get(e.id);
            if (e.settled || System.currentTimeMillis() < e.endDate) continue;
            e.settled = true;
            if (best == null || best.isEmpty()) continue;
            int top = Collections.max(best.values());
            int share = e.coins / Collections.frequency(best.values(), top);
            for (Map.Entry<Integer, Integer> entry : best.entrySet()) {
                if (entry.getValue() != top) continue;
                player(entry.getKey()).coins += share;
                prizes.merge(e.gameId + " " + entry.getKey(), share, Integer::sum);
            }
        }
    }

    private Player newPlayer(String number, String uuid, String deviceId) {
        Player p = new Player();
        p.id = ++nextId;
        p.mobileNumber = number;
        p.uuid = uuid;
        p.deviceId = deviceId;
        p.token = UUID.randomUUID().toString();
        String code;
        do {
            StringBuilder chars = new StringBuilder();
            while (chars.length() < 6) chars.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            code = chars.toString();
        } while (isReferralCodeTaken(code));
        p.referralCode = code;
        players.add(p);
        return p;
    }

    private boolean isReferralCodeTaken(String code) {
        for (Player p : players) if (code.equals(p.referralCode)) return true;
        return false;
    }

    private Player byToken(String token) {
        for (Player p : players) if (p.token.equals(token)) return p;
        return null;
    }

    private Player verifiedOwner(String number) {
        for (Player p : players) if (p.verified && p.mobileNumber.equals(number)) return p;
        return null;
    }

    private Event eventById(int id) {
        for (Event e : events) if (e.id == id) return e;
        return null;
    }

    private String newKey(String owner) {
        String key = UUID.randomUUID().toString();
        keys.put(key, owner);
        return key;
    }

    // Best score per player, highest first; day null means all days.
    private List<int[]> board(int gameId, LocalDate day) {
        Map<Integer, Integer> best = new HashMap<>();
        for (Score s : scores) if (s.gameId == gameId && (day == null || day.equals(s.day))) best.merge(s.playerId, s.score, Math::max);
        List<int[]> board = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : best.entrySet()) board.add(new int[]{e.getKey(), e.getValue()});
        board.sort((a, b) -> b[1] - a[1]);
        return board;
    }

    // Equal scores share a rank.
    private Map<String, Object> rank(int gameId, LocalDate day, int playerId) {
        List<int[]> board = board(gameId, day);
        for (int[] row : board) {
            if (row[0] != playerId) continue;
            int rank = 1;
            for (int[] other : board) if (other[1] > row[1]) rank++;
            return obj("rank", rank, "score", row[1]);
        }
        return null;
    }

    private List<Object> top(int gameId, LocalDate day, int currentPlayerId) {
        List<Object> list = new ArrayList<>();
        for (int[] row : board(gameId, day)) {
            if (list.size() == 10) break;
            Player p = player(row[0]);
            list.add(obj("_id", list.size() + 1, "playerId", p.id, "nickname", p.nickname, "gameId", gameId, "score", row[1],
                    "coins", p.coins, "ranking", rank(gameId, day, p.id).get("rank"), "mobileNumber", p.mobileNumber,
                    "isCurrentUser", p.id == currentPlayerId));
        }
        return list;
    }

    // For the multiplayer leaderboard each game carries its ranking by event prizes won.
    private List<Object> gameList(boolean withPrizes, Player me) {
        List<Object> list = new ArrayList<>();
        for (Game g : games) {
            Map<String, Object> game = game(g);
            if (withPrizes) {
                List<int[]> won = new ArrayList<>();
                for (Map.Entry<String, Integer> e : prizes.entrySet())
                    if (e.getKey().startsWith(g.id + " ")) won.add(new int[]{Integer.parseInt(e.getKey().split(" ")[1]), e.getValue()});
                won.sort((a, b) -> b[1] - a[1]);
                List<Object> rows = new ArrayList<>();
                for (int[] row : won.subList(0, Math.min(10, won.size()))) {
                    Player p = player(row[0]);
                    rows.add(obj("_id", rows.size() + 1, "playerId", p.id, "nickname", p.nickname, "gameId", g.id,
                            "coins", row[1], "ranking", rows.size() + 1, "isCurrentUser", p == me));
                }
                game.put("scores", rows);
            }
            list.add(game);
        }
        return list;
    }

    // The JSON keys are the app's model field names.
    private Map<String, Object> user(Player p) {
        return obj("_id", p.id, "nickname", p.nickname, "referralCode", p.referralCode, "deviceId", p.deviceId,
                "mobileNumber", p.mobileNumber, "token", p.token, "coins", p.coins, "uuid", p.uuid,
                "subscribe", subscribed, "billed", billed, "hasReferral", p.hasReferral, "verified", p.verified);
    }

    private Map<String, Object> game(Game g) {
        return obj("_id", g.id, "name", g.name, "url", url + "/game/" + g.id + ".html",
                "image", url + "/game/" + g.id + ".png", "orientation", g.orientation);
    }

    private Map<String, Object> event(Event e) {
        long now = System.currentTimeMillis();
        boolean active = now >= e.startDate && now < e.endDate;
        Game game = null;
        for (Game g : games) if (g.id == e.gameId) game = g;
        return obj("_id", e.id, "coins", e.coins, "startDate", e.startDate, "endDate", e.endDate,
                "remainingTime", (active ? e.endDate : e.startDate) - now, "active", active, "game", game == null ? null : game(game));
    }

    private Map<String, Object> promo(Promo promo, Player p) {
        return obj("_id", promo.id, "title", promo.title, "bling", promo.bling,
                "raffleEntryCount", p == null ? 0 : entries.getOrDefault(promo.id + " " + p.id, 0),
                "files", Collections.singletonList(promo.file));
    }

    private static Map<String, Object> ok(Object data) {
        return obj("status", true, "message", "OK", "serverTime", System.currentTimeMillis(), "data", data);
    }

    private static Map<String, Object> fail(String message) {
        return obj("status", false, "message", message, "serverTime", System.currentTimeMillis(), "data", null);
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    private static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : null;
    }

    private static int num(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsInt() : 0;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    // A one-button game: the score is the number of taps, sent through the app's NGAGE bridge.
    private static String gamePage() {
        return "<!DOCTYPE html><html><body><p id=\"taps\">0</p>"
                + "<button onclick=\"document.getElementById('taps').textContent = ++taps\">Tap</button>"
                + "<button onclick=\"NGAGE.gameOver(taps)\">Done</button><script>var taps = 0;</script></body></html>";
    }

    private static byte[] icon(int id) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, Color.HSBtoRGB(id * 0.17f, 0.6f, 0.9f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
