package demo;

/**
 * The signed-in player's id and token; both hold the SDK's session id after sign-in and are cleared when the account
 * switches.
 */
public class DeviceIdUtil {
    /**
     * Both fields are null until sign-in and become null again after an account switch.
     */
    public static String playerId;
    public static String token;
}
