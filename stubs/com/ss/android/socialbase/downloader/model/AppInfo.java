// Stand-in for the downloader's record of an app being downloaded, which the unnamed downloader
// files name AppInfo (its package was lost; it sits beside DownloadInfo because the app has its own
// unnamed.AppInfo): id, download id, package name, tag and channel, stored as JSON.
package com.ss.android.socialbase.downloader.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {
    public long id;
    public int downloadId;
    public String packageName;
    public String tag;
    public String channel;

    public long getId() {
        return id;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTag() {
        return tag;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("download_id", downloadId);
            json.putOpt("package_name", packageName);
            json.putOpt("tag", tag);
            json.putOpt("channel", channel);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static AppInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AppInfo info = new AppInfo();
        info.id = json.optLong("id");
        info.downloadId = json.optInt("download_id");
        info.packageName = json.optString("package_name", null);
        info.tag = json.optString("tag", null);
        info.channel = json.optString("channel", null);
        return info;
    }
}
