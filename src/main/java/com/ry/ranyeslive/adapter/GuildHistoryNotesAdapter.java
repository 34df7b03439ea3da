/*
 * Subclass of LiveNoteAdapter that adds nothing; its constructor hands the context to the parent.
 */
package com.ry.ranyeslive.adapter;

import android.content.Context;

/**
 * 公会主页的历史笔记列表，与直播间笔记是同一份queryNote数据，沿用LiveNoteAdapter
 */
public class GuildHistoryNotesAdapter extends LiveNoteAdapter {

    public GuildHistoryNotesAdapter(Context context) {
        super(context);
    }
}
