// Stand-in for the VdoCipher player SDK's VdoPlayer, which no registry here serves:
// it decodes nothing and only shows the OTP and playback info it was initialised with.
package com.vdocipher.aegis.player;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VdoPlayer extends AppCompatTextView {

    public VdoPlayer(Context context) {
        super(context);
    }

    public VdoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK player, which loads and plays the protected video, this stub only shows the
     * OTP and playback info as text; nothing is fetched, decrypted or played.
     */
    public void initialize(VdoInitParams params) {
        if (params == null) {
            setText("No video");
            return;
        }
        setText("Video OTP: " + params.getOtp() + "\nPlayback info: " + params.getPlaybackInfo());
    }

    public static class VdoInitParams implements Parcelable {

        private final String otp;
        private final String playbackInfo;
        private final String preferredCaptionsLanguage;

        private VdoInitParams(String otp, String playbackInfo, String preferredCaptionsLanguage) {
            this.otp = otp;
            this.playbackInfo = playbackInfo;
            this.preferredCaptionsLanguage = preferredCaptionsLanguage;
        }

        public String getOtp() {
            return otp;
        }

        public String getPlaybackInfo() {
            return playbackInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(otp);
            dest.writeString(playbackInfo);
            dest.writeString(preferredCaptionsLanguage);
        }

        public static final Creator<VdoInitParams> CREATOR = new Creator<VdoInitParams>() {
            @Override
            public VdoInitParams createFromParcel(Parcel in) {
                return new VdoInitParams(in.readString(), in.readString(), in.readString());
            }

            @Override
            public VdoInitParams[] newArray(int size) {
                return new VdoInitParams[size];
            }
        };

        public static class Builder {
            private String otp;
            private String playbackInfo;
            private String preferredCaptionsLanguage;

            public Builder setOtp(String otp) {
                this.otp = otp;
                return this;
            }

            public Builder setPlaybackInfo(String playbackInfo) {
                this.playbackInfo = playbackInfo;
                return this;
            }

            public Builder setPreferredCaptionsLanguage(String language) {
                this.preferredCaptionsLanguage = language;
                return this;
            }

            public VdoInitParams build() {
                return new VdoInitParams(otp, playbackInfo, preferredCaptionsLanguage);
            }
        }
    }
}
