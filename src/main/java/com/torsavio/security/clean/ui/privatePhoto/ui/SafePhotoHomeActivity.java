/*
 * Keeps private photos as files in a folder under the app's internal files directory and lists
 * them newest first in a three-column grid. Adding asks for storage permission where the runtime
 * check applies, opens the image picker, turns the returned Uri into a path and moves that file
 * into the vault, recording its old path in the safe_photo preferences. Restoring reads that path
 * back, moves the file out and clears the record. After either move the media scanner is told
 * about the outside path, and loadPhotos rereads the folder.
 */
package com.torsavio.security.clean.ui.privatePhoto.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Private photos: the photos the user has moved into the app's private storage. Adding a picked
 * image moves it out of the shared gallery into the vault; restoring one moves it back where it
 * came from (or to Pictures when that is not known).
 */
public class SafePhotoHomeActivity extends ToolBarActivity {
    public static final String TAG = SafePhotoHomeActivity.class.getSimpleName();
    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult.
     */
    public static final int REQUEST_PICK = 1;
    public static final int REQUEST_STORAGE = 2;

    public Toolbar mToolbar;
    public RecyclerView mRecyclerView;
    public TextView mEmptyView;
    public View mAddButton;
    public PhotoAdapter adapter;
    /**
     * Vault files as last read from disk by loadPhotos; these are the adapter's rows.
     */
    public final List<File> photos = new ArrayList<>();
    /** Vault file name to the path it was moved from. */
    public SharedPreferences origins;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_safe_photo_home);
        mToolbar = findViewById(R.id.toolbar);
        setupToolbar(mToolbar, getString(R.string.str_cd_safe_photo));
        mRecyclerView = findViewById(R.id.recyclerView);
        mEmptyView = findViewById(R.id.tv_empty);
        mAddButton = findViewById(R.id.btn_add_photo);
        // Private preferences keyed by vault file name, so a restore finds the old path by the
        // name the file got in the vault.
        origins = getSharedPreferences("safe_photo", Context.MODE_PRIVATE);
        adapter = new PhotoAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
        mAddButton.setOnClickListener(v -> onAddClick());
        loadPhotos();
    }

    public final File getVaultDir() {
        File dir = new File(getFilesDir(), "safe_photo");
        // mkdirs runs on every access, so the folder exists before it is listed or written to; its
        // result is not checked.
        dir.mkdirs();
        return dir;
    }

    /** Newest first. */
    public final void loadPhotos() {
        photos.clear();
        // listFiles gives null if the folder can't be read, which here just leaves the list empty.
        File[] files = getVaultDir().listFiles();
        if (files != null) {
            photos.addAll(Arrays.asList(files));
        }
        // Sorted by modification time, largest first. moveFile keeps the source's time when it
        // copies, and a rename keeps it too, so a photo sorts by when it was last changed, not
        // when it was added.
        Collections.sort(photos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        adapter.notifyDataSetChanged();
        mEmptyView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void onAddClick() {
        // Moving files out of the shared storage needs the storage permission first.
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Both read and write access are requested; pickPhoto runs only once the answer
            // arrives in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        pickPhoto();
    }

    public final void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            // Without an app that handles ACTION_PICK, the add ends with a toast instead of a
            // crash.
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.safe_photo_add_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the last result is checked, which is WRITE_EXTERNAL_STORAGE as the second
        // permission requested. A denial leaves the picker closed.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
            pickPhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a result without a Uri are ignored.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = resolvePath(data.getData());
        // A path that can't be found and a move that fails both show the same toast.
        if (path == null || !addPhoto(new File(path))) {
            Toast.makeText(this, R.string.safe_photo_add_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** The file behind a picked image: a file Uri's path, or the gallery's DATA column. */
    public final String resolvePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // A file Uri already carries the path; any other Uri goes to the content resolver.
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor and accepts a null one. Any query error, such as a
        // Uri without the DATA column, ends in null.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // not a gallery image
        }
        return null;
    }

    /** Moves the image into the vault and out of the gallery. */
    public final boolean addPhoto(File source) {
        // Only a regular file can be moved; a missing path returns false.
        if (!source.isFile()) {
            return false;
        }
        // A name already used in the vault gets a number prefix, so an earlier photo is never
        // replaced.
        File target = freeName(getVaultDir(), source.getName());
        if (!moveFile(source, target)) {
            return false;
        }
        // The origin is written only after the move succeeds, under the vault name the file
        // actually got.
        origins.edit().putString(target.getName(), source.getAbsolutePath()).apply();
        // Scanning the old path drops it from the gallery.
        MediaScannerConnection.scanFile(this, new String[]{source.getAbsolutePath()}, null, null);
        // Rereading the folder puts the new photo in its sorted place.
        loadPhotos();
        return true;
    }

    /** Moves a vault photo back where it came from and into the gallery. */
    public final boolean restorePhoto(File photo) {
        // Photos without a recorded origin go to the public Pictures folder under their vault
        // name.
        String original = origins.getString(photo.getName(), null);
        File target = original != null ? new File(original)
                : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photo.getName());
        File dir = target.getParentFile();
        dir.mkdirs();
        // The free name is chosen at the destination, so a file now sitting at the old path is
        // kept. For example, with a.jpg taken, the photo comes back as 1_a.jpg.
        target = freeName(dir, target.getName());
        if (!moveFile(photo, target)) {
            Toast.makeText(this, R.string.safe_photo_restore_failed, Toast.LENGTH_SHORT).show();
            return false;
        }
        // The record is removed only after a successful move, so a failed restore keeps it for the
        // next try.
        origins.edit().remove(photo.getName()).apply();
        MediaScannerConnection.scanFile(this, new String[]{target.getAbsolutePath()}, null, null);
        loadPhotos();
        return true;
    }

    /** name in dir, or "1_name", "2_name" ... when that is taken. */
    public static File freeName(File dir, String name) {
        File file = new File(dir, name);
        // Tries the bare name first, then 1_, 2_ and so on; with a.jpg and 1_a.jpg present it
        // returns 2_a.jpg.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, i + "_" + name);
        }
        return file;
    }

    /** Renames, or copies and deletes across file systems; a failed copy leaves the source. */
    public static boolean moveFile(File from, File to) {
        // renameTo fails across file systems, such as between internal storage and shared storage,
        // and that is when the copy below runs.
        if (from.renameTo(to)) {
            return true;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Deletes the partial copy so that a failed copy leaves only the source.
            to.delete();
            return false;
        }
        // Keeps the source's time on the copy so the newest-first order in loadPhotos still
        // reflects the photo. The method's result is whether the source could then be deleted.
        to.setLastModified(from.lastModified());
        return from.delete();
    }

    public final void onPhotoClick(final File photo) {
        // Tapping a photo only offers a restore; nothing changes unless the user confirms.
        new AlertDialog.Builder(this)
                .setTitle(R.string.safe_photo_restore_title)
                .setMessage(R.string.safe_photo_restore_message)
                .setPositiveButton(R.string.safe_photo_restore, (dialog, which) -> restorePhoto(photo))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_photo);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_safe_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final File photo = photos.get(position);
            // Glide loads the vault file straight from its path into the cell.
            Glide.with(holder.image).load(photo).into(holder.image);
            holder.itemView.setOnClickListener(v -> onPhotoClick(photo));
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
