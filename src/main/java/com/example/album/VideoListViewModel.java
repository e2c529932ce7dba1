/*
 * Holds the state of a video picker screen. The constructor loads every album through VideoUtil on
 * an io thread and hands the list to handleAlbumInfo on the main thread. The current album is one
 * VideoAlbum instance inside LiveData, which is changed in place and posted again rather than
 * replaced. The selected videos live in one ArrayList that is handled the same way. Because Video
 * equality compares paths, setSelectedPhoto can mark freshly loaded items that match videos
 * selected earlier.
 */
package com.example.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.album.entity.Video;
import com.example.album.entity.VideoAlbum;
import com.example.album.util.VideoUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoListViewModel extends AndroidViewModel {
    /**
     * Stays -1 until an album is chosen; handleAlbumInfo copies the loaded album whose id equals
     * this value into the current album holder.
     */
    private int mCurrentAlbumId = -1;
    private ArrayList<VideoAlbum> mAlbumList = new ArrayList<>();

    private MutableLiveData<VideoAlbum> mCurrentAlbum;
    private MutableLiveData<ArrayList<Video>> mSelectedVideoItems;
    private Disposable mDisposable;

    public VideoListViewModel(@NonNull Application application) {
        super(application);
        mCurrentAlbum = new MutableLiveData<>();
        // Seeding both LiveData values here means getCurrentAlbumValue and
        // getSelectedVideoListValue return non-null objects before anything is posted.
        mCurrentAlbum.setValue(new VideoAlbum());

        mSelectedVideoItems = new MutableLiveData<>();
        mSelectedVideoItems.setValue(new ArrayList<>());

        final VideoListViewModel that = this;
        // A failed load shows the same no-video tip as an empty result does.
        mDisposable = Observable.fromCallable(() -> VideoUtil.getAllVideo(getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(that::handleAlbumInfo, throwable -> Util.showShortTip(getApplication(),
                        getApplication().getString(R.string.no_video_info)));
    }

    public void setCurrentAlbum(VideoAlbum album) {
        // Changes the existing holder and posts that same instance, so any code already holding
        // the value sees the change too.
        VideoAlbum current = getCurrentAlbumValue();
        current.setAlbum(album);
        mCurrentAlbumId = album.getId();
        mCurrentAlbum.postValue(current);
    }

    private void handleAlbumInfo(List<VideoAlbum> albumList) {
        // An empty result leaves mAlbumList and the current album untouched.
        if (albumList.isEmpty()) {
            Util.showShortTip(getApplication(), getApplication().getString(R.string.no_video_info));
            return;
        }
        VideoAlbum currentAlbum = getCurrentAlbumValue();
        mAlbumList.addAll(albumList);
        // If no loaded album has mCurrentAlbumId, setAlbum is never called, but the holder's
        // current videos still get their selection marks.
        for (VideoAlbum album : albumList) {
            if (album.getId() == mCurrentAlbumId) {
                currentAlbum.setAlbum(album);
                break;
            }
        }

        setSelectedPhoto(currentAlbum);
        mCurrentAlbum.postValue(currentAlbum);
    }

    private void setSelectedPhoto(VideoAlbum currentAlbum) {
        ArrayList<Video> photoList = currentAlbum.getPhotoList();
        ArrayList<Video> selectedVideoList = getSelectedVideoListValue();
        if (selectedVideoList.size() == 0) {
            return;
        }
        for (Video video : photoList) {
            // contains relies on Video.equals, which compares only paths, so a newly loaded Video
            // matches a selected one with the same path.
            if (selectedVideoList.contains(video)) {
                video.setSelected(true);
            }
        }
    }

    public void handleSelectPhotoItem(int position) {
        Video video = getVideoItem(position);
        ArrayList<Video> selectedVideoList = getSelectedVideoListValue();
        // The flag is toggled first and the shared list then follows it: deselecting removes the
        // entry with the same path, and selecting adds one.
        video.setSelected(!video.isSelected());
        boolean isSelected = video.isSelected();
        if (selectedVideoList.contains(video) && !isSelected) {
            selectedVideoList.remove(video);
        } else if (isSelected) {
            selectedVideoList.add(video);
        }
        // The same list instance is posted again, so observers are notified even though the
        // reference has not changed.
        getSelectedVideoList().postValue(selectedVideoList);
    }

    @NonNull
    public VideoAlbum getCurrentAlbumValue() {
        return mCurrentAlbum.getValue();
    }

    public MutableLiveData<VideoAlbum> getCurrentAlbum() {
        return mCurrentAlbum;
    }

    public ArrayList<Video> getSelectedVideoListValue() {
        return mSelectedVideoItems.getValue();
    }

    public MutableLiveData<ArrayList<Video>> getSelectedVideoList() {
        return mSelectedVideoItems;
    }

    public void setCurrentAlbumId(int currentAlbumId) {
        this.mCurrentAlbumId = currentAlbumId;
    }

    public int getCurrentAlbumId() {
        return mCurrentAlbumId;
    }

    public ArrayList<VideoAlbum> getAlbumList() {
        return mAlbumList;
    }

    public ArrayList<Video> getVideoList() {
        VideoAlbum album = getCurrentAlbumValue();
        return album.getPhotoList();
    }

    /**
     * position indexes the current album's video list; a position outside that list makes
     * ArrayList.get throw IndexOutOfBoundsException.
     */
    public Video getVideoItem(int position) {
        return getVideoList().get(position);
    }

    @Override
    protected void onCleared() {
        // Passes the album-load subscription to Util.dispose when the ViewModel is cleared.
        Util.dispose(mDisposable);
    }
}
