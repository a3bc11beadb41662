/* Stand-in for the LayaAir engine core: holds the device-id object that the host app hands to it. */
package layaair.game.conch;

public class LayaConch5 {
    public Object m_pDevID;
}
