/*
 * Loads every photo album once on an IO thread when the model is built, and keeps them together
 * with the current album and the selected photos. The current album is one PhotoAlbum object that
 * setAlbum overwrites, so its item list stays the same instance the grid adapter holds; each
 * change is posted to the LiveData. A selection is kept both as a flag on each PhotoItem and in a
 * list matched by path, and setSelectedPhoto brings the flags back in line after a load.
 */
package com.example.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.album.entity.PhotoAlbum;
import com.example.album.entity.PhotoItem;
import com.example.album.util.AlbumUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the loaded photo albums, the current album and the selected photos. Loading starts as soon
 * as the model is built; id -1 is the all-photos album.
 */
public class PhotoListViewModel extends AndroidViewModel {
    /**
     * -1 picks the combined album. An id restored before the load finishes decides which album
     * handleAlbumInfo shows.
     */
    private int mCurrentAlbumId = -1;
    private ArrayList<PhotoAlbum> mAlbumList = new ArrayList<>();

    private MutableLiveData<PhotoAlbum> mCurrentAlbum;
    private MutableLiveData<ArrayList<PhotoItem>> mSelectedPhotoItems;
    private Disposable mDisposable;

    public PhotoListViewModel(@NonNull Application application) {
        super(application);
        mCurrentAlbum = new MutableLiveData<>();
        // Non-null starting values, so both value getters never return null. The placeholder album
        // has no name, which the screen treats as not loaded yet.
        mCurrentAlbum.setValue(new PhotoAlbum());

        mSelectedPhotoItems = new MutableLiveData<>();
        mSelectedPhotoItems.setValue(new ArrayList<>());

        // Loads on an IO thread and delivers on the main thread. Errors are only logged, which
        // leaves the nameless placeholder in place.
        mDisposable = Observable.fromCallable(() -> AlbumUtil.getAllAlbum(getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAlbumInfo, Throwable::printStackTrace);
    }

    public void setCurrentAlbum(PhotoAlbum album) {
        PhotoAlbum current = getCurrentAlbumValue();
        current.setAlbum(album);
        mCurrentAlbumId = album.getId();
        mCurrentAlbum.postValue(current);
    }

    private void handleAlbumInfo(List<PhotoAlbum> albumList) {
        // An empty result keeps the placeholder, so the screen keeps waiting.
        if (albumList.isEmpty()) {
            return;
        }
        PhotoAlbum currentAlbum = getCurrentAlbumValue();
        mAlbumList.addAll(albumList);
        for (PhotoAlbum album : albumList) {
            // If no album has the id, the placeholder stays unnamed and the screen ignores it.
            if (album.getId() == mCurrentAlbumId) {
                currentAlbum.setAlbum(album);
                break;
            }
        }

        setSelectedPhoto(currentAlbum);
        mCurrentAlbum.postValue(currentAlbum);
    }

    /**
     * Re-marks photos selected earlier (matched by path).
     */
    private void setSelectedPhoto(PhotoAlbum currentAlbum) {
        ArrayList<PhotoItem> selectedPhotoList = getSelectedPhotoListValue();
        for (PhotoItem photoItem : currentAlbum.getPhotoList()) {
            // contains uses PhotoItem.equals, which compares paths only, so items restored from a
            // parcel match freshly loaded ones.
            if (selectedPhotoList.contains(photoItem)) {
                photoItem.setSelected(true);
            }
        }
    }

    public void handleSelectPhotoItem(int position) {
        PhotoItem photoItem = getPhotoItem(position);
        ArrayList<PhotoItem> selectedPhotoList = getSelectedPhotoListValue();
        // The flag flips first and the list follows. A picked item is appended; an unpicked one is
        // removed if it is in the list.
        photoItem.setSelected(!photoItem.isSelected());
        boolean isSelected = photoItem.isSelected();
        if (selectedPhotoList.contains(photoItem) && !isSelected) {
            selectedPhotoList.remove(photoItem);
        } else if (isSelected) {
            selectedPhotoList.add(photoItem);
        }
        // postValue delivers later on the main thread, where the screen rebuilds the confirm
        // title.
        getSelectedPhotoList().postValue(selectedPhotoList);
    }

    @NonNull
    public PhotoAlbum getCurrentAlbumValue() {
        return mCurrentAlbum.getValue();
    }

    public MutableLiveData<PhotoAlbum> getCurrentAlbum() {
        return mCurrentAlbum;
    }

    public ArrayList<PhotoItem> getSelectedPhotoListValue() {
        return mSelectedPhotoItems.getValue();
    }

    public MutableLiveData<ArrayList<PhotoItem>> getSelectedPhotoList() {
        return mSelectedPhotoItems;
    }

    public void setCurrentAlbumId(int currentAlbumId) {
        this.mCurrentAlbumId = currentAlbumId;
    }

    public int getCurrentAlbumId() {
        return mCurrentAlbumId;
    }

    public ArrayList<PhotoAlbum> getAlbumList() {
        return mAlbumList;
    }

    public ArrayList<PhotoItem> getPhotoList() {
        return getCurrentAlbumValue().getPhotoList();
    }

    public PhotoItem getPhotoItem(int position) {
        return getPhotoList().get(position);
    }

    @Override
    protected void onCleared() {
        // Stops a load still running, so handleAlbumInfo is not called after the screen is gone.
        Util.dispose(mDisposable);
    }
}
