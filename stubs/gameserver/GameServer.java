// Stand-in for the game's PHP server (.../ws/*.php), which can't be had here: plain Java on the
// JDK's HTTP server, answering each endpoint the app calls from in-memory state seeded by
// stubs/gameserver/seed.txt. Replies are JSON and success is spelled "Sucess", as the app expects.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameServer {
    static class Player {
        String uid, name, email, address = "", contact = "", online = "0";
        int coin, diamond = 5, level = 1, que_level;
        Set<String> usedCodes = new HashSet<>();
    }

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Integer> promocodes = new HashMap<>();
    private final Map<String, JSONArray> questions = new HashMap<>();
    private final HttpServer server;

    /** Loads the seed file and starts serving on 127.0.0.1 at the given port (0: any free one). */
    public GameServer(String seedFile, int port) throws IOException, JSONException {
        for (String line : Files.readAllLines(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|");
            if (f[0].equals("player")) {
                Player p = add(f[1], f[2]);
                p.coin = Integer.parseInt(f[3]);
                p.diamond = Integer.parseInt(f[4]);
                p.level = Integer.parseInt(f[5]);
            } else if (f[0].equals("promo")) {
                promocodes.put(f[1], Integer.parseInt(f[2]));
            } else if (f[0].equals("q")) {
                if (!questions.containsKey(f[1])) {
                    questions.put(f[1], new JSONArray());
                }
                questions.get(f[1]).put(new JSONObject().put("que", f[2]).put("a", f[3]).put("b", f[4])
                        .put("c", f[5]).put("d", f[6]).put("ans", f[7]).put("coin", f[8]));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ws/", this::handle);
        server.start();
    }

    /** The base every app URL is built on: what Connection.IP takes through -Dkbc.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ws";
    }

    private Player add(String name, String email) {
        Player p = new Player();
        p.uid = String.valueOf(players.size() + 1);
        p.name = name;
        p.email = email;
        players.put(p.uid, p);
        return p;
    }

    private List<Player> byCoin() {
        List<Player> list = new ArrayList<>(players.values());
        list.sort((x, y) -> y.coin - x.coin);
        return list;
    }

    private static Map<String, String> params(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String endpoint = ex.getRequestURI().getPath().substring("/ws/".length());
        Map<String, String> in = params(ex.getRequestURI().getRawQuery());
        in.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JSONObject out;
        try {
            out = answer(endpoint, in);
        } catch (JSONException | RuntimeException e) {
            out = new JSONObject();
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JSONObject answer(String endpoint, Map<String, String> in) throws JSONException {
        JSONObject out = new JSONObject().put("status", "Fail");
        Player p = players.get(in.getOrDefault("uid", ""));
        switch (endpoint) {
            case "login.php": {
                String name = in.getOrDefault("name", ""), email = in.getOrDefault("email", "");
                if (name.isEmpty() || email.isEmpty()) {
                    return out;
                }
                Player known = null;
                for (Player each : players.values()) {
                    if (each.email.equalsIgnoreCase(email)) {
                        known = each;
                    }
                }
                Player user = known != null ? known : add(name, email);
                return out.put("status", "Sucess").put("uid", user.uid).put("name", user.name)
                        .put("u_f", known != null ? "1" : "0");
            }
            case "leader_bord.php": {
                JSONArray list = new JSONArray();
                for (Player each : byCoin().subList(0, Math.min(10, players.size()))) {
                    list.put(new JSONObject().put("player", each.name).put("coin", each.coin));
                }
                return out.put("status", "Sucess").put("playerlist", list);
            }
            case "question.php": {
                JSONArray list = questions.get(in.getOrDefault("level", ""));
                return list == null ? out : out.put("status", "Sucess").put("question", list);
            }
            case "promocode.php": {
                Integer gems = promocodes.get(in.getOrDefault("code", ""));
                if (p == null || gems == null) {
                    return out.put("msg", "Invalid promocode");
                }
                if (!p.usedCodes.add(in.get("code"))) {
                    return out.put("msg", "Promocode already used");
                }
                p.diamond += gems;
                return out.put("status", "Sucess").put("msg", gems + " gems added to your account");
            }
        }
        if (p == null) {
            return out;
        }
        switch (endpoint) {
            case "user_detail.php": {
                List<Player> ranked = byCoin();
                for (int i = 0; i < 3; i++) {
                    out.put("player" + (i + 1), i < ranked.size() ? ranked.get(i).name : "");
                }
                return out.put("status", "Sucess").put("coin", p.coin).put("diamond", p.diamond)
                        .put("player4", ranked.indexOf(p) + 1).put("level", p.level).put("que_level", p.que_level)
                        .put("address", p.address).put("contact", p.contact).put("email", p.email);
            }
            case "user_online.php":
                p.online = in.getOrDefault("status", "0");
                return out.put("status", "Sucess");
            case "playdetail.php":
                return out.put("status", "Sucess").put("coin", p.coin).put("diamond", p.diamond).put("level", p.level);
            case "gems.php": {
                int gems = Integer.parseInt(in.get("gems"));
                if (p.diamond < gems) {
                    return out;
                }
                p.diamond -= gems;
                return out.put("status", "Sucess").put("diamond", p.diamond);
            }
            case "add_diamond.php":
                p.diamond += Integer.parseInt(in.get("gems"));
                return out.put("status", "Sucess").put("diamond", p.diamond);
            case "edit_profile.php":
                p.contact = in.getOrDefault("mobile", "");
                p.address = in.getOrDefault("address", "");
                return out.put("status", "Sucess");
            case "update_level.php":
                p.level = Math.max(p.level, Integer.parseInt(in.get("level")));
                p.que_level = Integer.parseInt(in.get("que_level"));
                p.coin += Integer.parseInt(in.get("coin"));
                return out.put("status", "Sucess");
        }
        return out;
    }
}
