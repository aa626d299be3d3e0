/*
 * Pairs a fragment's who string with the request code of its launch.
 */
package fragments;

public class LaunchRecord {
    public String who;
    public int requestCode;

    public LaunchRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
