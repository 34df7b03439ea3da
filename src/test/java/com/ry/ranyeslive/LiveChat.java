package com.ry.ranyeslive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ry.ranyeslive.activity.LiveRoomActivity;
import com.ry.ranyeslive.fragment.LiveDiscussFragment;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room screen in a test: entering it, and reading its chat page (the list of messages) as shown. Leave
 * ends the screen (SocketUtil.close) and the other users' sockets.
 */
final class LiveChat {
    ActivityController<LiveRoomActivity> controller;
    final List<ChatPeer> peers = new ArrayList<>();

    /** another user joining the room */
    ChatPeer peer(String type, String userId, String roomId) throws Exception {
        ChatPeer peer = new ChatPeer(type, userId, roomId);
        peers.add(peer);
        return peer;
    }

    /** builds the room screen for the intent and waits for its chat page */
    View open(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        Ui.waitUntil("the chat page", () -> discuss() != null);
        return discuss().getView();
    }

    /** enters a room by its name as the categories tab does for a course not over, the logged-in user's id with it */
    View enter(String roomName, String password) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class);
        intent.putExtra("roomname", roomName);
        intent.putExtra("roomuid", LoginSharedPreferencesUtil.getLoginID("save_user_id"));
        intent.putExtra("password", password);
        return open(intent);
    }

    /** pulls the chat page down to reload the room, and lets the reload's answers come */
    void refresh() throws Exception {
        discuss().onRefresh();
        final long until = System.currentTimeMillis() + 1500;
        Ui.waitUntil("the refresh", () -> System.currentTimeMillis() > until);
    }

    LiveRoomActivity room() {
        return controller.get();
    }

    void leave() {
        for (ChatPeer peer : peers) {
            peer.leave();
        }
        peers.clear();
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** the chat page's fragment */
    LiveDiscussFragment discuss() {
        for (Fragment f : room().getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveDiscussFragment && f.getView() != null) {
                return (LiveDiscussFragment) f;
            }
        }
        return null;
    }

    /** the texts of every row of the chat list, each row bound as the list binds it */
    static List<String> rows(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.mmrecyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            holder = holder != null ? holder : adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    /** the last row of the chat list, bound as the list binds it */
    static View lastRow(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.mmrecyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, adapter.getItemCount() - 1);
        return holder.itemView;
    }

    /** how many chat rows show the text */
    static int count(View page, String text) {
        int n = 0;
        for (String row : rows(page)) {
            n += row.contains(text) ? 1 : 0;
        }
        return n;
    }

    /** waits until the text shows in a row, lets the room run a while longer, and checks it shows in one row */
    static void showsOnce(final View page, final String text) throws Exception {
        Ui.waitUntil(text + " in the chat", () -> count(page, text) > 0);
        final long until = System.currentTimeMillis() + 700;
        Ui.waitUntil("a while", () -> System.currentTimeMillis() > until);
        assertEquals(text, 1, count(page, text));
    }

    /** the texts of the visible text views under a view (attached to a window or not), one a line */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
