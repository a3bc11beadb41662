/* Stand-in for the ad SDK's load error. */
package cn.sirius.nga.ad;

public class NGAdError {
    public final int code;
    public final String message;

    public NGAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
