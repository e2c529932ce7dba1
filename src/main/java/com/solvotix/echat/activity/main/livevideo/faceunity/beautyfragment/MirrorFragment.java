/*
 * Presents on and off controls for mirroring and forwards the choice to a MirrorVM scoped to this
 * fragment. The layout's click variable is bound to this fragment, so both controls land in
 * onClick, which tells them apart by view id.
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

import com.solvotix.beauty.R;
import com.solvotix.beauty.databinding.MirrorLayoutBinding;
import com.solvotix.echat.activity.main.livevideo.faceunity.vm.MirrorVM;

public class MirrorFragment extends Fragment implements View.OnClickListener {

    private MirrorVM mirrorVM;
    private MirrorLayoutBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained through ViewModelProviders.of(this), so the same MirrorVM instance survives
        // configuration changes of this fragment.
        mirrorVM = ViewModelProviders.of(this).get(MirrorVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.mirror_layout,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any click can happen, since the layout's click handlers call through
        // this reference.
        mBinding.setClick(this);
        mirrorVM.getLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){

                }else {

                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Views with any other id fall through both branches and change nothing.
        int id = v.getId();

        if(id == R.id.ll_beauty_mirror_open){
            mirrorVM.switchMirror(true);
        }else if (id == R.id.ll_beauty_mirror_close){
            mirrorVM.switchMirror(false);
        }

    }


}
