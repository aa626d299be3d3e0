/*
 * Tracks whether emoji handling is on for one EditText and has it processed again once the shared
 * registry has finished loading.
 */
package emoji;

import android.widget.EditText;

import compat.EmojiRegistry;

/** Keeps emoji processing of one EditText switched on or off. */
public class EmojiWatcher {
    public EditText editText;
    /**
     * Starts on; enabled and initCallback are changed by other classes, not by this one.
     */
    public boolean enabled = true;
    public LoadCallback initCallback;

    public EmojiWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Once the registry has loaded, the text is set again so that it is processed anew. */
    public static void refresh(EditText editText, int loadState) {
        if (loadState == EmojiRegistry.LOADED && editText != null) {
            // Setting the same Editable back fires the text watchers, which reprocesses the text
            // while leaving its content as it was.
            editText.setText(editText.getText());
        }
    }
}
