/*
 * Pairs a result code with the Intent that came back with it, both kept in public mutable fields.
 */
package activityresult;

import android.content.Intent;

public class ResultData {
    public int resultCode;
    public Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
