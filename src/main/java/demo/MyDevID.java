package demo;

import android.content.Context;

/**
 * The device-id object that initEngine hands to the engine through LayaConch5.m_pDevID.
 */
public class MyDevID {
    /**
     * The context is not kept, so the object holds no state.
     */
    public MyDevID(Context context) {
    }
}
