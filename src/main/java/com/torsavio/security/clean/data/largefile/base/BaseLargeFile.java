package com.torsavio.security.clean.data.largefile.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;
import java.util.Map;

import unnamed.es4;
import unnamed.ft4;
import unnamed.lv4;
import unnamed.rs4;

/**
 * Parcelable file record. writeToParcel and the Parcel constructor must use the same field order;
 * reordering either one corrupts every field read after it.
 */
public class BaseLargeFile implements Parcelable {

  public String path = "";
  /**
   * Defaults to 4, the last value in fileTypes.
   */
  public int fileType = 4;
  public String fileName = "";
  public String mimeType = "";
  public String extension = "";
  public long fileSize;
  public long modifiedTime;

  public static final Creator<BaseLargeFile> CREATOR = new Creator<BaseLargeFile>() {
    @Override
    public BaseLargeFile createFromParcel(Parcel in) {
      return new BaseLargeFile(in);
    }

    @Override
    public BaseLargeFile[] newArray(int size) {
      return new BaseLargeFile[size];
    }
  };

  public static final List getFileTypes() {
    return fileTypes;
  }

  /**
   * Only a regular file is removed. A missing path or a directory is left alone, and the result of
   * delete is ignored.
   */
  public final void deleteFile() {
    File file = new File(path);
    if (file.exists() && file.isFile()) {
      file.delete();
    }
  }

  public final String getFileName() {
    return fileName;
  }

  public final long getFileSize() {
    return fileSize;
  }

  public final long getModifiedTime() {
    return modifiedTime;
  }

  public final String getPath() {
    return path;
  }

  public final int getFileType() {
    return fileType;
  }

  public final void openFile(Context context) {
    if (mimeTypes.get(extension) == null) {
      mimeType = "*/*";
    } else {
      mimeType = mimeTypes.get(extension);
    }

    Uri data;
    if (Build.VERSION.SDK_INT >= 24) {
      data =
        FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
          new File(path));
    } else {
      data = Uri.fromFile(new File(path));
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);
    Log.d(TAG, "mimeType = " + mimeType + ", uri = " + data);
    intent.setDataAndType(data, mimeType);
    // If no app can view the type, startActivity throws; the error is logged and not rethrown.
    try {
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e(TAG, e.getLocalizedMessage());
    }
  }

  public final void setExtension(String name) {
    this.extension = name;
  }

  public final void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public final void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public final void setModifiedTime(long modifiedTime) {
    this.modifiedTime = modifiedTime;
  }

  public final void setPath(String path) {
    this.path = path;
  }

  public final void setFileType(int fileType) {
    this.fileType = fileType;
  }

  public static final String TAG = BaseLargeFile.class.getSimpleName();

  public static final Companion Companion = new Companion(null);

  /**
   * Valid fileType codes, 0 through 4.
   */
  public static final List<Integer> fileTypes = rs4.h(new Integer[] { 0, 1, 2, 3, 4 });

  // File extension to MIME type used when opening a file
  public static final Map<String, String> mimeTypes = ft4.c(es4.a("3gp", "video/3gpp"), es4.a("asf", "video/x-ms-asf"), es4.a("avi", "video/x-msvideo"), es4.a("bmp", "image/bmp"), es4.a("conf", "text/plain"), es4.a("doc", "application/msword"), es4.a("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"), es4.a("xls", "application/vnd.ms-excel"), es4.a("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), es4.a("gif", "image/gif"), es4.a("htm", "text/html"), es4.a("html", "text/html"), es4.a("jpeg", "image/jpeg"), es4.a("jpg", "image/jpeg"), es4.a("log", "text/plain"), es4.a("m3u", "audio/x-mpegurl"), es4.a("m4a", "audio/mp4a-latm"), es4.a("m4b", "audio/mp4a-latm"), es4.a("m4p", "audio/mp4a-latm"), es4.a("m4u", "video/vnd.mpegurl"), es4.a("m4v", "video/x-m4v"), es4.a("mov", "video/quicktime"), es4.a("mp2", "audio/x-mpeg"), es4.a("mp3", "audio/x-mpeg"), es4.a("mp4", "video/mp4"), es4.a("mpe", "video/mpeg"), es4.a("mpeg", "video/mpeg"), es4.a("mpg", "video/mpeg"), es4.a("mpg4", "video/mp4"), es4.a("mpga", "audio/mpeg"), es4.a("ogg", "audio/ogg"), es4.a("pdf", "application/pdf"), es4.a("png", "image/png"), es4.a("pps", "application/vnd.ms-powerpoint"), es4.a("ppt", "application/vnd.ms-powerpoint"), es4.a("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"), es4.a("prop", "text/plain"), es4.a("rc", "text/plain"), es4.a("rmvb", "audio/x-pn-realaudio"), es4.a("rtf", "application/rtf"), es4.a("tar", "application/x-tar"), es4.a("tgz", "application/x-compressed"), es4.a("txt", "text/plain"), es4.a("wav", "audio/x-wav"), es4.a("wma", "audio/x-ms-wma"), es4.a("wmv", "audio/x-ms-wmv"), es4.a("wps", "application/vnd.ms-works"), es4.a("xml", "text/plain"), es4.a("zip", "application/x-zip-compressed"));

  public static final class Companion {
    public Companion() {
    }

    public final List<Integer> getFileTypes() {
      return BaseLargeFile.getFileTypes();
    }

    public Companion(lv4 marker) {
      this();
    }
  }

  /**
   * Reads in the order writeToParcel writes: path, type, name, size, time, mimeType, extension.
   */
  public BaseLargeFile(Parcel in) {
    this();
    this.path = in.readString();
    this.fileType = in.readInt();
    this.fileName = in.readString();
    this.fileSize = in.readLong();
    this.modifiedTime = in.readLong();
    this.mimeType = in.readString();
    this.extension = in.readString();
  }

  public BaseLargeFile() {}

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.path);
    parcel.writeInt(this.fileType);
    parcel.writeString(this.fileName);
    parcel.writeLong(this.fileSize);
    parcel.writeLong(this.modifiedTime);
    parcel.writeString(this.mimeType);
    parcel.writeString(this.extension);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
