/*
 * Describes one file on disk as a parcelable record of path, type code, name, size, modification
 * time, MIME type and extension, filled through setters or rebuilt from a Parcel. openFile derives
 * the MIME type from the extension via the static mimeTypes table and hands the file to whichever
 * app handles ACTION_VIEW, while deleteFile removes it from disk. The Parcel constructor and
 * writeToParcel must keep the same field order, or records passed between components come back
 * with fields swapped.
 */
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

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public class BaseLargeFile implements Parcelable {

  public String path = "";
  /**
   * Default type code is 4, the last entry of fileTypes.
   */
  public int fileType = 4;
  public String fileName = "";
  public String mimeType = "";
  public String extension = "";
  public long fileSize;
  public long modifiedTime;

  /**
   * Required by Parcelable so Android can rebuild records and arrays of records from a Parcel.
   */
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
   * Only regular files are removed; a missing path or a directory leaves the disk untouched, and
   * the boolean from delete is not passed back to the caller.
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

  /**
   * Stores the resolved MIME type into mimeType as a side effect, so the field reflects the last
   * open rather than what was parcelled in.
   */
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
    // Only the launch is guarded: if no app handles the data and type, the error is logged and
    // nothing is shown.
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
   * The five type codes 0 to 4; the static and Companion getters both return this list.
   */
  public static final List<Integer> fileTypes = CollectionsKt.listOf(new Integer[] { 0, 1, 2, 3, 4 });

  // File extension to MIME type used when opening a file
  public static final Map<String, String> mimeTypes = MapsKt.mapOf(TuplesKt.to("3gp", "video/3gpp"), TuplesKt.to("asf", "video/x-ms-asf"), TuplesKt.to("avi", "video/x-msvideo"), TuplesKt.to("bmp", "image/bmp"), TuplesKt.to("conf", "text/plain"), TuplesKt.to("doc", "application/msword"), TuplesKt.to("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"), TuplesKt.to("xls", "application/vnd.ms-excel"), TuplesKt.to("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), TuplesKt.to("gif", "image/gif"), TuplesKt.to("htm", "text/html"), TuplesKt.to("html", "text/html"), TuplesKt.to("jpeg", "image/jpeg"), TuplesKt.to("jpg", "image/jpeg"), TuplesKt.to("log", "text/plain"), TuplesKt.to("m3u", "audio/x-mpegurl"), TuplesKt.to("m4a", "audio/mp4a-latm"), TuplesKt.to("m4b", "audio/mp4a-latm"), TuplesKt.to("m4p", "audio/mp4a-latm"), TuplesKt.to("m4u", "video/vnd.mpegurl"), TuplesKt.to("m4v", "video/x-m4v"), TuplesKt.to("mov", "video/quicktime"), TuplesKt.to("mp2", "audio/x-mpeg"), TuplesKt.to("mp3", "audio/x-mpeg"), TuplesKt.to("mp4", "video/mp4"), TuplesKt.to("mpe", "video/mpeg"), TuplesKt.to("mpeg", "video/mpeg"), TuplesKt.to("mpg", "video/mpeg"), TuplesKt.to("mpg4", "video/mp4"), TuplesKt.to("mpga", "audio/mpeg"), TuplesKt.to("ogg", "audio/ogg"), TuplesKt.to("pdf", "application/pdf"), TuplesKt.to("png", "image/png"), TuplesKt.to("pps", "application/vnd.ms-powerpoint"), TuplesKt.to("ppt", "application/vnd.ms-powerpoint"), TuplesKt.to("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"), TuplesKt.to("prop", "text/plain"), TuplesKt.to("rc", "text/plain"), TuplesKt.to("rmvb", "audio/x-pn-realaudio"), TuplesKt.to("rtf", "application/rtf"), TuplesKt.to("tar", "application/x-tar"), TuplesKt.to("tgz", "application/x-compressed"), TuplesKt.to("txt", "text/plain"), TuplesKt.to("wav", "audio/x-wav"), TuplesKt.to("wma", "audio/x-ms-wma"), TuplesKt.to("wmv", "audio/x-ms-wmv"), TuplesKt.to("wps", "application/vnd.ms-works"), TuplesKt.to("xml", "text/plain"), TuplesKt.to("zip", "application/x-zip-compressed"));

  public static final class Companion {
    public Companion() {
    }

    public final List<Integer> getFileTypes() {
      return BaseLargeFile.getFileTypes();
    }

    public Companion(Object marker) {
      this();
    }
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them: path, fileType, fileName,
   * fileSize, modifiedTime, mimeType, extension.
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
