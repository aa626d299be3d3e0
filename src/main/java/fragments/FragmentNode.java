/*
 * Declares the callback that receives a launch's request code, result code and data.
 */
package fragments;

import android.content.Intent;

/** A fragment; the app writes what it does with a result. */
public abstract class FragmentNode {
    public abstract void onResult(int requestCode, int resultCode, Intent data);
}
