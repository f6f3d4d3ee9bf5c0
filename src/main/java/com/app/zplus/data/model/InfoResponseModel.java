package com.app.zplus.data.model;

import com.squareup.moshi.Json;

/**
 * The panel's account answer: a status on a refusal, or the server url and version with the
 * account's user_info.
 */
public class InfoResponseModel {

    @Json(name = "status")
    private String status;

    @Json(name = "url")
    private String url;

    @Json(name = "version")
    private String version;

    @Json(name = "user_info")
    private UserInfo userInfo;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {

        @Json(name = "status")
        private String status;

        /**
         * Seconds since the epoch, as text; null for a lifetime subscription.
         */
        @Json(name = "exp_date")
        private String expDate;

        public String getStatus() {
            return status;
        }

        public String getExpDate() {
            return expDate;
        }
    }
}
