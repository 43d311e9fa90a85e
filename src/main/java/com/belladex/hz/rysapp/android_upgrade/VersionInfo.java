/*
 * Holds the version reply: a success flag plus a Data block with the version code, download url,
 * release text and update flag, all read through getters only.
 */
package com.belladex.hz.rysapp.android_upgrade;

/**
 * The version service's answer, as Gson reads it.
 */
public class VersionInfo {
    private boolean success;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Kept as text even though the installed versionCode is an int, so any comparison has to
         * parse it first.
         */
        private String versionCode;
        private String pathUrl;
        private String versionContent;
        // 1: the update is forced
        private int isUpdate;

        public String getVersionCode() {
            return versionCode;
        }

        public String getPathUrl() {
            return pathUrl;
        }

        public String getVersionContent() {
            return versionContent;
        }

        public int getIsUpdate() {
            return isUpdate;
        }
    }
}
