/* Stand-in for the ad SDK's banner: a plain green placeholder view, shown once attached; destroy detaches it. */
package cn.sirius.nga.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NGExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    private final View mView;
    private ExpressAdInteractionListener mListener;

    NGExpressAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(0xFF2E9E44);
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mListener != null) {
                    mListener.onAdShow(v, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public View getExpressAdView() {
        return mView;
    }

    public void destroy() {
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
