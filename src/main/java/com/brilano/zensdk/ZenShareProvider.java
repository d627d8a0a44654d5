package com.brilano.zensdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves, read-only, the file that ZenSDK.share attaches as content://<package>/<name>: the file
 * of that name in the app's files folder.
 */
public class ZenShareProvider extends ContentProvider {
	@Override
	public boolean onCreate() {
		// Nothing to set up; each file is opened per request.
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Only the name is taken, so a path cannot leave the files folder.
		File file = new File(getContext().getFilesDir(), new File(uri.getLastPathSegment()).getName());
		// A missing file throws FileNotFoundException. The mode is not consulted: the descriptor
		// is always read-only.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is reported. query, insert, delete and update do nothing.
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
