/*
 * Stand-in for the maker's rating library (ru.aeradeve.utils.rating), which is not available here:
 * a small working replacement that keeps a game's info in the app's private file.
 */
package ru.aeradeve.utils.rating.utils;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.Scanner;

public abstract class BaseRatingInfoGame {
	private final Context mContext;
	private final String mFileName;

	public BaseRatingInfoGame(Context pContext, String pFileName) {
		mContext = pContext;
		mFileName = pFileName;
	}

	/**
	 * Reads the private file through onLoad; with no file yet, onInitData sets the first values.
	 */
	public void load() {
		if (!mContext.getFileStreamPath(mFileName).exists()) {
			onInitData();
			return;
		}
		try (Scanner in = new Scanner(mContext.openFileInput(mFileName))) {
			onLoad(in);
		} catch (FileNotFoundException e) {
			onInitData();
		}
	}

	public void save() {
		try (PrintStream out = new PrintStream(mContext.openFileOutput(mFileName, Context.MODE_PRIVATE))) {
			onSave(out);
		} catch (FileNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	protected abstract void onInitData();

	public abstract int getGameId();

	protected abstract void onSave(PrintStream pOut);

	protected abstract void onLoad(Scanner pIn);
}
