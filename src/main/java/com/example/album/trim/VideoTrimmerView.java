/*
 * Lets the user choose a time range of a local video and cuts it into a new MP4 file.
 * initVideoByURI reads the duration, sets both seek bars to span it in milliseconds, starts the
 * VideoView and fills the frame strip from an IO thread. The seek bar listener keeps start at or
 * before end and shows both times. onFinishClick copies that range with MediaExtractor and
 * MediaMuxer on an IO thread and reports the file or the failure through the TrimVideoListener,
 * which must be set before the buttons are used. onDestroy drops pending background work.
 */
package com.example.album.trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.example.album.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Preview, frame strip and start/end sliders of a video. "Done" cuts the chosen range into a new
 * MP4 (samples copied, not re-encoded), then reports it through TrimVideoListener.
 */
public class VideoTrimmerView extends FrameLayout implements IVideoTrimmerView {
    /**
     * Eight frames fill the strip; each gets weight 1, so each takes an eighth of the width.
     */
    private static final int THUMB_COUNT = 8;

    private final VideoView mVideoView;
    private final LinearLayout mFramesLayout;
    private final SeekBar mSbStart;
    private final SeekBar mSbEnd;
    private final TextView mTvStart;
    private final TextView mTvEnd;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private TrimVideoListener mOnTrimVideoListener;
    private File mSourceFile;
    /**
     * Set through setRestoreState and used once by the next prepare of the video.
     */
    private boolean isFromRestore;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.video_trimmer_view, this);
        mVideoView = findViewById(R.id.video_loader);
        mFramesLayout = findViewById(R.id.video_frames_layout);
        mSbStart = findViewById(R.id.sb_trim_start);
        mSbEnd = findViewById(R.id.sb_trim_end);
        mTvStart = findViewById(R.id.tv_trim_start);
        mTvEnd = findViewById(R.id.tv_trim_end);
        // Both bars share the same maximum, the duration in ms, so their progress values are
        // directly comparable times.
        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The range never turns over: moving one end past the other pushes it along
                if (seekBar == mSbStart && progress > mSbEnd.getProgress()) {
                    // The nested setProgress calls this listener again for the other bar, where
                    // the check fails, so no loop follows. Example: dragging start to 5000 with
                    // end at 4000 sets end to 5000, and the nested call sees 5000 < 5000 false.
                    mSbEnd.setProgress(progress);
                } else if (seekBar == mSbEnd && progress < mSbStart.getProgress()) {
                    mSbStart.setProgress(progress);
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing either bar moves the preview to the range start.
                mVideoView.seekTo(mSbStart.getProgress());
            }
        };
        mSbStart.setOnSeekBarChangeListener(rangeListener);
        mSbEnd.setOnSeekBarChangeListener(rangeListener);
        mVideoView.setOnPreparedListener(mp -> {
            // Every prepare begins at the range start, not at 0.
            mVideoView.seekTo(mSbStart.getProgress());
            // Back from a pause the preview waits at the start of the range
            if (!isFromRestore) {
                mVideoView.start();
            }
            // Cleared so only the first prepare after a restore skips playback.
            isFromRestore = false;
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> mOnTrimVideoListener.onCancel());
        findViewById(R.id.tv_finish).setOnClickListener(v -> onFinishClick());
    }

    public void setOnTrimVideoListener(TrimVideoListener onTrimVideoListener) {
        mOnTrimVideoListener = onTrimVideoListener;
    }

    /**
     * Reads the duration, sets the range to the whole video, starts the preview and the frame strip.
     */
    public void initVideoByURI(Uri uri) {
        // The URI's path is used as a file path by the retriever, the frame loader and the
        // trimmer.
        mSourceFile = new File(uri.getPath());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration;
        try {
            retriever.setDataSource(mSourceFile.getPath());
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                // The checked IOException from release is only logged, so the duration already
                // read is kept.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A missing duration gives 0, so both bars span 0 to 0 and all frames are taken at time 0.
        int durationMs = duration == null ? 0 : Integer.parseInt(duration);
        mSbStart.setMax(durationMs);
        mSbEnd.setMax(durationMs);
        mSbStart.setProgress(0);
        mSbEnd.setProgress(durationMs);
        showRange();
        mVideoView.setVideoURI(uri);
        loadThumbs(durationMs, (bitmap, interval) -> {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
            // Width 0 with weight 1 makes the frames share the strip equally in the order they
            // arrive.
            mFramesLayout.addView(imageView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        });
    }

    /**
     * One frame every duration / THUMB_COUNT ms, delivered on the main thread with its time.
     */
    private void loadThumbs(int durationMs, SingleCallback<Bitmap, Integer> callback) {
        String path = mSourceFile.getPath();
        // Example: 10000 ms / 8 = 1250, giving frames at 0, 1250, up to 8750 ms. getFrameAtTime
        // wants microseconds, hence the factor 1000L.
        int interval = durationMs / THUMB_COUNT;
        mDisposables.add(Observable.<Bitmap>create(emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // Checking isDisposed lets onDestroy stop the loop between frames.
                for (int i = 0; i < THUMB_COUNT && !emitter.isDisposed(); i++) {
                    // The nearest sync frame is decoded rather than the exact time, so frames may
                    // sit slightly off the interval.
                    Bitmap frame = retriever.getFrameAtTime(i * interval * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // Frames that fail to decode are skipped, so the strip can hold fewer than
                    // eight.
                    if (frame != null) {
                        emitter.onNext(frame);
                    }
                }
            } finally {
                // The retriever is released even when a frame read throws; the error then goes to
                // the subscriber's logger.
                retriever.release();
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> callback.onSingleCallback(bitmap, interval), Throwable::printStackTrace));
    }

    private void showRange() {
        // Milliseconds are truncated to whole seconds, e.g. 61500 ms shows as 61 s.
        mTvStart.setText(DateUtil.secondToTime(mSbStart.getProgress() / 1000, false));
        mTvEnd.setText(DateUtil.secondToTime(mSbEnd.getProgress() / 1000, false));
    }

    private void onFinishClick() {
        // The bar values are read on the main thread before the work moves to the IO thread.
        final long startMs = mSbStart.getProgress();
        final long endMs = mSbEnd.getProgress();
        mVideoView.pause();
        mOnTrimVideoListener.onStartTrim();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String outPath = getContext().getExternalCacheDir() + "/video-cache-delete/trim_" + timeStamp + ".mp4";
        String srcPath = mSourceFile.getPath();
        // The ms range is passed as microseconds, the unit MediaExtractor uses.
        mDisposables.add(Observable.fromCallable(() -> trim(srcPath, outPath, startMs * 1000, endMs * 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> mOnTrimVideoListener.onFinishTrim(path, mSourceFile, startMs, endMs), e -> {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    mOnTrimVideoListener.onCancel();
                }));
    }

    /**
     * Copies the samples of every audio and video track from the sync frame at or before startUs up
     * to endUs into dst, with times moved to begin at 0. Returns dst.
     */
    private static String trim(String src, String dst, long startUs, long endUs) throws IOException {
        File dstFile = new File(dst);
        File parent = dstFile.getParentFile();
        // A missing output folder is created; if that fails, the IOException reaches the
        // subscriber's error path.
        if (!parent.exists() && !parent.mkdirs()) {
            throw new IOException("can't create " + parent);
        }
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each extractor track index to its muxer track, or -1 for tracks left out.
            int[] muxerTracks = new int[trackCount];
            // Starts at 1 MiB and grows to the largest declared maximum sample size, so any sample
            // fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                muxerTracks[i] = -1;
                // Only audio and video tracks are selected; the extractor never returns samples of
                // the others.
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    muxerTracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            // MediaMuxer needs every track added before start.
            muxer.start();
            // Seeking back to the previous sync sample lets video begin on a key frame, so the
            // output may start a little before startUs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Time of the first copied sample, subtracted so the output starts at 0. Example:
            // start 5 s with a sync sample at 4.8 s makes 4800000 us become 0.
            long firstUs = -1;
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                // Stops at end of data (negative size) or at the first sample later than endUs,
                // which ends every track at once.
                if (size < 0 || timeUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                int track = muxerTracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    // A sample stamped before the first one, e.g. interleaved audio, is clamped to
                    // 0 instead of a negative time.
                    info.set(0, size, Math.max(0, timeUs - firstUs), extractor.getSampleFlags());
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            // stop finishes the file. The finally block releases muxer and extractor even when a
            // step throws.
            muxer.stop();
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            extractor.release();
        }
        return dst;
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    /**
     * Set when the screen goes to the background: on return the preview is not restarted by itself.
     */
    public void setRestoreState(boolean fromRestore) {
        isFromRestore = fromRestore;
    }

    @Override
    public void onDestroy() {
        // clear disposes the frame loader and any pending trim, so neither reaches views or the
        // listener after destroy.
        mDisposables.clear();
        mVideoView.stopPlayback();
    }
}
