/*
 * Creates an EmojiWatcher for the EditText at construction and keeps it in the inherited field c.
 */
package widget;

import android.widget.EditText;

import com.google.android.gms.internal.firebase_auth_api.eb;

import emoji.EmojiWatcher;

/** Emoji support of one EditText. */
public class EditorView extends eb {
    public EditorView(EditText editText) {
        this.c = new EmojiWatcher(editText);
    }
}
