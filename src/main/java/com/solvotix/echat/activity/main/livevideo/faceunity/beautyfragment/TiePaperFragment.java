/*
 * Shows a paged list of stickers supplied by TiePaperVM. A tap highlights the sticker and hands
 * its local file path to FUManager, downloading the file first when it is not yet stored. A single
 * observer receives every result, building the adapter on the first delivery and appending to
 * mData on later ones, and load-more requests feed that same observer.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.beautyfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.beauty.R;
import com.solvotix.beauty.databinding.TiepaperLayoutBinding;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.base.listener.OnLoadMoreListener;
import com.solvotix.common.component.util.FileDownLoadManager;
import com.solvotix.echat.activity.main.livevideo.faceunity.FUManager;
import com.solvotix.echat.activity.main.livevideo.faceunity.adapter.TiepapaerAdapter;
import com.solvotix.echat.activity.main.livevideo.faceunity.entity.TiePaperEntity;
import com.solvotix.echat.activity.main.livevideo.faceunity.vm.TiePaperVM;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TiePaperFragment extends Fragment {

    private TiePaperVM tiePaperVM;
    private TiepaperLayoutBinding mBinding;
    private TiepapaerAdapter adapter;
    private List<TiePaperEntity> mData;
    /**
     * The most recently tapped entry; a download that finishes is checked against it so that only
     * the latest choice is applied.
     */
    private TiePaperEntity mSelectedEntity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = new ArrayList<>();
        tiePaperVM = ViewModelProviders.of(this).get(TiePaperVM.class);
        // The fragment owns this observer, so LiveData delivers only once the fragment is at least
        // started, which comes after onCreateView has set mBinding.
        tiePaperVM.getLiveData().observe(this, new Observer<List<TiePaperEntity>>() {
            @Override
            public void onChanged(List<TiePaperEntity> tiePaperEntities) {

                if (adapter == null){
                    mData.addAll(tiePaperEntities);
                    adapter = new TiepapaerAdapter(mData);
                    mBinding.rvBeautyTiepaper.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener<TiePaperEntity>() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, TiePaperEntity tiePaperEntity, int pos) {
                            onItemSelect(pos);
                        }
                    });
                }else {
                    // Later deliveries are appended instead of replacing the list, so each
                    // load-more page extends the existing entries.
                    mData.addAll(tiePaperEntities);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The first load is requested after the observer is registered.
        tiePaperVM.initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.tiepaper_layout,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter outlives the view, so when the pager rebuilds this view it must be set on
        // the new RecyclerView; on the first creation it is still null and the observer sets it
        // instead.
        if (adapter != null){
            mBinding.rvBeautyTiepaper.setAdapter(adapter);
        }

        mBinding.rvBeautyTiepaper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                tiePaperVM.loadMore();
                return false;
            }
        });
    }

    private void onItemSelect(int pos) {
        // The flags are cleared and the tapped one is set before the path check below, so an entry
        // whose path is rejected still shows as selected while nothing is applied.
        for (TiePaperEntity tiePaperEntity : mData) {
            tiePaperEntity.setSlected(false);
        }

        if (pos < mData.size()){

            TiePaperEntity tiePaperEntity = mData.get(pos);
            mSelectedEntity = tiePaperEntity;
            mData.get(pos).setSlected(true);
            adapter.notifyDataSetChanged();

            File baseDir = Utils.getApp().getFilesDir();
            // Files are named by the entry's md5 value inside the app files directory, so a
            // sticker that is already downloaded is reused without a network call.
            String filePath = baseDir + File.separator + tiePaperEntity.getMd5();
            File file = new File(filePath);
            if (!isInsideDir(baseDir, file)){
                return;
            }
            if (file.exists()){
                FUManager.getInstance().setTiePaper(filePath);
            }else {
                FileDownLoadManager.downLoad(tiePaperEntity.getStickerUrl(), filePath, new FileDownLoadManager.OnDownLoadListener() {
                    @Override
                    public void onCompleted(String filePath) {
                        ToastUtils.showShort("下载完成");
                        // For example, tap A and its download starts, then tap B, which is already
                        // stored and is applied at once; when A finishes, A differs from
                        // mSelectedEntity, so B stays applied, although the toast still shows.
                        if (tiePaperEntity == mSelectedEntity){
                            FUManager.getInstance().setTiePaper(filePath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        }
    }

    /**
     * Compares canonical paths, so segments such as .. and symbolic links are resolved first. The
     * base path gets a trailing separator so that a sibling such as files2 does not count as
     * inside files. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

}
