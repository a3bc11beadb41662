/* Stand-in for the ad SDK's mediation settings. */
package cn.sirius.nga.config;

public class NGMediationAdPlacement {
    private final String mSettings;

    private NGMediationAdPlacement(String settings) {
        mSettings = settings;
    }

    @Override
    public String toString() {
        return mSettings;
    }

    public static class Builder {
        private boolean mMuted;
        private float mVolume = 1f;
        private boolean mBidNotify;

        public Builder setMuted(boolean muted) {
            mMuted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            mVolume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            mBidNotify = bidNotify;
            return this;
        }

        public NGMediationAdPlacement build() {
            return new NGMediationAdPlacement("muted=" + mMuted + " volume=" + mVolume + " bidNotify=" + mBidNotify);
        }
    }
}
