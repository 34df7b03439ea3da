package com.ry.ranyeslive;

import com.ry.ranyeslive.constants.Constant;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Another user in a live room: a socket.io client of its own (the app's library, used directly), joined to the
 * room as the app joins, keeping every event the chat server sends it. Also posts to the stand-in as the app does,
 * to read what the server then reports.
 */
final class ChatPeer {
    private static final String[] EVENTS = {"initEvent", "joinRoomEvent", "offlineEvent", "discussEvent",
            "lectureEvent", "openLiveRoomEvent", "givingGiftEvent"};

    /** "event payload", in order of arrival */
    final List<String> received = new CopyOnWriteArrayList<>();
    private final Socket socket;

    /** joins the room as type (Teacher / Vip / Guest) and waits for the room's history (initEvent) */
    ChatPeer(String type, String userId, String roomId) throws Exception {
        // a connection of its own: IO.socket would otherwise share the app's connection to the same server
        IO.Options own = new IO.Options();
        own.forceNew = true;
        socket = IO.socket("http://chat.example:9092", own);
        for (final String event : EVENTS) {
            socket.on(event, args -> received.add(event + " " + args[0]));
        }
        socket.connect();
        emit("joinRoomEvent", "type", type, "userId", userId, "roomId", roomId);
        awaitEvent("initEvent", "");
    }

    void emit(String event, Object... keyValues) throws Exception {
        JSONObject data = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put((String) keyValues[i], keyValues[i + 1]);
        }
        socket.emit(event, data);
    }

    /** waits (the app's main looper running) for an event whose payload contains the text; answers the payload */
    String awaitEvent(final String event, final String text) throws Exception {
        final String[] found = {null};
        Ui.waitUntil(event + " with " + text, () -> {
            for (String r : received) {
                if (r.startsWith(event + " ") && r.contains(text)) {
                    found[0] = r.substring(event.length() + 1);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** how many events of the kind have come whose payload contains the text */
    int count(String event, String text) {
        int n = 0;
        for (String r : received) {
            if (r.startsWith(event + " ") && r.contains(text)) {
                n++;
            }
        }
        return n;
    }

    void leave() {
        socket.disconnect();
        socket.close();
    }

    /** posts form fields to an endpoint of the stand-in (https://service.example/api/...) and answers the JSON */
    static JSONObject post(String endpoint, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.HEADER_URL + endpoint).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        return new JSONObject(new String(get(c), "UTF-8"));
    }

    /** the bytes the stand-in serves for a URL (an uploaded file), or null when it has none */
    static byte[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return c.getResponseCode() == 200 ? get(c) : null;
    }

    private static byte[] get(HttpURLConnection c) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toByteArray();
    }
}
