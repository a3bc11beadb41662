/* Stand-in for the ad SDK's ad request: the code id, image size, orientation and mediation settings it is given. */
package cn.sirius.nga.config;

public class AdPlacement {
    private final Builder mBuilder;

    private AdPlacement(Builder builder) {
        mBuilder = builder;
    }

    public String getCodeId() {
        return mBuilder.mCodeId;
    }

    @Override
    public String toString() {
        return "codeId=" + mBuilder.mCodeId + " size=" + mBuilder.mWidth + "x" + mBuilder.mHeight
                + " orientation=" + mBuilder.mOrientation + " mediation=" + mBuilder.mMediation;
    }

    public static class Builder {
        private String mCodeId;
        private int mWidth;
        private int mHeight;
        private int mOrientation;
        private NGMediationAdPlacement mMediation;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mOrientation = orientation;
            return this;
        }

        public Builder setMediationAdPlacement(NGMediationAdPlacement mediation) {
            mMediation = mediation;
            return this;
        }

        public AdPlacement build() {
            return new AdPlacement(this);
        }
    }
}
