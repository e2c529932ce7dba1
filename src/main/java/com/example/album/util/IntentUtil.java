package com.example.album.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intents that hand a local media file to another app.
 */
public class IntentUtil {

    /**
     * ACTION_VIEW of the file as video/*, shared through the app's FileProvider ("<package>.album.provider").
     */
    public static Intent getVideoIntent(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".album.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "video/*");
        return intent;
    }
}
