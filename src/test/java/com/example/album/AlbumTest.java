/*
 * Robolectric tests that drive the album screens end to end. Each test seeds the shadow MediaStore
 * through addMedia, starts a screen, clicks its views and reads back the result the screen sets.
 * The waitFor helper bridges asynchronous loading by sleeping and advancing the main looper until
 * a condition holds. Native graphics mode lets real JPEG bytes be encoded and decoded. TestServer
 * is started once for the whole class.
 */
package com.example.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.album.entity.Crop;
import com.example.album.entity.PhotoItem;
import com.example.album.entity.Video;
import com.example.album.trim.VideoTrimmerActivity;
import com.solvotix.TestServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The album: photo pick and crop, photo browse, video pick/browse/play, video trim. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    /**
     * The Robolectric application context. Its content resolver backs addMedia, and its package
     * manager is given a fake video player.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs once, before the first test of the class.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Polls at most 500 times. Each round sleeps 10 ms of real time so background loaders can
     * finish, then runs main-looper tasks for 20 ms of fake time so their posted results land. If
     * the condition still fails after roughly 5 s of real time, the final assertTrue fails the
     * test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Encodes a blank ARGB bitmap of the given size as a quality-90 JPEG. It relies on native
     * graphics mode to give bytes that BitmapFactory can decode again.
     */
    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The DATE_TAKEN for the next added file, raised by one on each addMedia call. JUnit makes a
     * new instance per test, so within one test a.jpg gets 1000 and b.jpg gets 1001, and later
     * files sort as newer.
     */
    private long taken = 1000;

    /** Adds a file to the device's MediaStore as a camera app does (row, then bytes); returns its path. */
    private String addMedia(Uri table, String folder, String name, byte[] bytes, long durationMs) throws Exception {
        // Inserts the row first so the provider assigns a location, then writes the bytes through
        // the returned uri. It finally reads DATA back, because the pickers report files by that
        // on-disk path.
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, taken++);
        // Files in the same folder get the same bucket id, so they group into one album.
        values.put(MediaStore.MediaColumns.BUCKET_ID, folder.hashCode());
        // Only videos use this; images pass 0.
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        Uri uri = resolver.insert(table, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(bytes);
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /**
     * Waits until the adapter is set and both its item count and its laid-out child count equal
     * count, so every cell exists before a test clicks one.
     */
    private static RecyclerView grid(Activity activity, int count) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.photo_recycler_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count && grid.getChildCount() == count);
        return grid;
    }

    /**
     * Returns a view inside the cell at an adapter position, once that position's view holder is
     * bound.
     */
    private static View cell(RecyclerView grid, int position, int id) throws InterruptedException {
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Dialogs here are shown with their class name as tag, so the lookup waits for that tag to
     * appear.
     */
    private static DialogFragment dialog(FragmentActivity activity, Class<?> type) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /**
     * Presses confirm, requires RESULT_OK, and returns the picked photos from the result intent.
     */
    private static ArrayList<PhotoItem> confirm(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_id_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getParcelableArrayListExtra(PhotoListActivity.SELECT_PHOTO_LIST);
    }

    @Test
    public void photoPickerListsAlbumsAndReturnsTwoPickedPhotos() throws Exception {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String a = addMedia(images, "DCIM/Camera", "a.jpg", jpeg(40, 30), 0);
        String b = addMedia(images, "DCIM/Camera", "b.jpg", jpeg(40, 30), 0);
        // A third photo in another folder, so the all-photos grid shows 3 but the DCIM album shows
        // only 2.
        addMedia(images, "Pictures/Shots", "c.jpg", jpeg(40, 30), 0);
        PhotoListActivity activity = Robolectric.buildActivity(PhotoListActivity.class, PhotoListActivity.getIntent(context, 9)).setup().get();
        RecyclerView grid = grid(activity, 3);
        assertEquals(context.getString(R.string.all_photos), ((TextView) activity.findViewById(R.id.tv_album)).getText().toString());

        // Album sheet (MediaStore names buckets by top folder): switch to DCIM, the grid follows
        activity.findViewById(R.id.tv_album).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PhotoAlbumListDF") != null);
        RecyclerView albums = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PhotoAlbumListDF"))
                .getDialog().findViewById(R.id.recycler_view);
        // Waits for the album sheet's three rows to be laid out before scanning them by name.
        waitFor(() -> albums.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            View row = albums.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_album_name)).getText().toString().equals("DCIM")) row.performClick();
        }
        grid = grid(activity, 2);
        assertEquals("DCIM", ((TextView) activity.findViewById(R.id.tv_album)).getText().toString());

        // Newest first: one picked with the tick, one in the browser
        cell(grid, 0, R.id.iv_select).performClick();
        // Clicking the cell itself, rather than its tick, opens the browser at that photo, which
        // is a.jpg.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        DialogFragment browse = dialog(activity, PhotoBrowseDF.class);
        // Picks a.jpg from inside the browser.
        browse.getView().findViewById(R.id.imv_select).performClick();
        browse.dismiss();

        ArrayList<PhotoItem> picked = confirm(activity);
        // b.jpg was ticked first and a.jpg second, so the result lists b then a.
        assertEquals(Arrays.asList(b, a), Arrays.asList(picked.get(0).getPath(), picked.get(1).getPath()));
    }

    @Test
    public void photoPickerKeepsItsSelectionOnceAcrossARecreate() throws Exception {
        String a = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "a.jpg", jpeg(40, 30), 0);
        ActivityController<PhotoListActivity> screen = Robolectric.buildActivity(PhotoListActivity.class, PhotoListActivity.getIntent(context, 9)).setup();
        // Ticks the only photo before the recreate.
        cell(grid(screen.get(), 1), 0, R.id.iv_select).performClick();

        // A rotation: the saved selection meets the kept view model, and is not added twice
        screen.recreate();
        // Waits for the rebuilt grid, so the confirm reaches the new activity instance.
        grid(screen.get(), 1);
        ArrayList<PhotoItem> picked = confirm(screen.get());
        // Exactly one item; adding the saved selection to the retained one would give two.
        assertEquals(1, picked.size());
        assertEquals(a, picked.get(0).getPath());
    }

    @Test
    public void cropModeReturnsAFileOfTheAskedSize() throws Exception {
        // A 1000x800 source, so cropping to 360x640 changes both the aspect and the scale.
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "wide.jpg", jpeg(1000, 800), 0);
        // Crop mode asks for 360x640, and the assertions below check that the returned path is a
        // file of exactly that size.
        PhotoListActivity activity = Robolectric.buildActivity(PhotoListActivity.class, PhotoListActivity.getIntent(context, new Crop(360, 640))).setup().get();
        cell(grid(activity, 1), 0, R.id.iv_select).performClick();

        ArrayList<PhotoItem> picked = confirm(activity);
        assertEquals(1, picked.size());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the width and height from the header, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picked.get(0).getPath(), options);
        assertEquals(Arrays.asList(360, 640), Arrays.asList(options.outWidth, options.outHeight));
    }

    @Test
    public void videoPickerListsBrowsesPlaysAndReturnsOne() throws Exception {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // one.mp4 lasts 65000 ms and is older; two.mp4 lasts 3000 ms and is newer, so it comes
        // first.
        addMedia(videos, "Movies", "one.mp4", new byte[]{1}, 65000);
        String v2 = addMedia(videos, "Movies", "two.mp4", new byte[]{2}, 3000);
        ComponentName player = new ComponentName("org.player", "org.player.Play");
        // Registers a fake external player that accepts content video uris, so the play button's
        // view intent resolves to it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType("video/*");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(player, filter);

        // The last argument, 1, is the selection cap checked later in this test.
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, VideoListActivity.getIntent(context, null, 1)).setup().get();
        RecyclerView grid = grid(activity, 2);
        // Position 1 is one.mp4: 65000 ms is 65 s, which shows as 01:05.
        assertEquals("01:05", ((TextView) cell(grid, 1, R.id.tv_duration)).getText().toString());

        // Newest (two.mp4) first: open one.mp4, swipe back to two.mp4, pick and play it
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        DialogFragment browse = dialog(activity, VideoBrowseDF.class);
        ((ViewPager) browse.getView().findViewById(R.id.viewPager)).setCurrentItem(0);
        browse.getView().findViewById(R.id.imv_select).performClick();
        browse.getView().findViewById(R.id.iv_play).performClick();
        // The shadow records the started activity instead of launching it, so the test can inspect
        // the intent.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/*", play.getType());
        // The file is handed over as a content uri whose last segment is its file name, not as a
        // raw path.
        assertTrue(play.getData().toString().startsWith("content://com.norratia.lbvideochat.album.provider/") && play.getData().toString().endsWith("/" + new File(v2).getName()));
        browse.dismiss();
        // The cap of one holds in the grid too
        cell(grid, 1, R.id.iv_select).performClick();
        // Ticking one.mp4 while two.mp4 is already picked would exceed the cap, so a toast appears
        // and the selection stays at one.
        assertEquals(context.getString(R.string.max_select_video, 1), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.menu_id_confirm);
        ArrayList<Video> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra(VideoListActivity.SELECT_VIDEO_LIST);
        // Only two.mp4 comes back.
        assertEquals(Arrays.asList(v2), Arrays.asList(picked.get(0).getPath()));
    }

    @Test
    public void trimReturnsCoverAndVideo() throws Exception {
        // A small file in the public Movies folder is the trim source. Its bytes are reused below
        // as the track's sample data.
        File src = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4");
        src.getParentFile().mkdirs();
        byte[] samples = "frame-data".getBytes();
        Files.write(src.toPath(), samples);
        String path = src.getPath();
        // The metadata the trimmer reads: 3000 ms long, 640x360.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        // Gives the retriever a 64x36 frame at 501000 microseconds for this file's uri, so it has
        // a picture to return for the cover.
        ShadowMediaMetadataRetriever.addFrame(context, Uri.fromFile(src), 501_000, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        // One video/avc 640x360 track whose samples are the file's bytes, so the last assertion
        // can expect the output to hold exactly those bytes.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat("video/avc", 640, 360), samples);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoTrimmerActivity.call(host, path);
        // call starts the trimmer for a result. The test takes the captured intent and builds the
        // trimmer from it.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        VideoTrimmerActivity activity = Robolectric.buildActivity(VideoTrimmerActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_finish).performClick();
        // Finish completes asynchronously, so the test waits until a result intent is set.
        waitFor(() -> shadowOf(activity).getResultIntent() != null);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The cover extra must name a file that decodes as an image.
        assertTrue(BitmapFactory.decodeFile(result.getStringExtra("cover")) != null);
        assertArrayEquals(samples, Files.readAllBytes(new File(result.getStringExtra("videoPath")).toPath()));
    }
}
