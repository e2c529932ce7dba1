/*
 * Shows albums in a bottom-sheet dialog and leaves the album data, the adapter and click handling
 * to a subclass. onCreate works out the row height and the height cap. onCreateDialog gets the
 * adapter from the subclass, gives it the selected index and click callback, and scrolls to that
 * row. onStart then caps the sheet when the list would be taller than the cap. Subclasses fill
 * mAlbumList and mSelectPosition in their own onCreate after calling super, which runs before
 * onCreateDialog.
 */
package com.example.album;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.decoration.RecycleViewDivider;
import com.example.album.entity.Album;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public abstract class AlbumListDF<T extends Album> extends BottomSheetDialogFragment {
    protected ArrayList<T> mAlbumList = new ArrayList<>();
    protected int mSelectPosition;
    private int mItemHeight;
    private int mPeekHeightMax;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
        float density = getResources().getDisplayMetrics().density;
        // Fixed 80dp row height in pixels, e.g. 240 at density 3, used only to estimate the total
        // list height.
        mItemHeight = (int) (80 * density);
        // The cap is 90% of the screen height, dividing first, e.g. 2340 / 10 * 9 = 2106.
        mPeekHeightMax = getScreenHeight() / 10 * 9;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.album_list_df, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        AlbumListAdapter<T> adapter = getAdapter();
        adapter.setSelectPosition(mSelectPosition);
        adapter.setOnItemClickListener(this::onItemClick);

        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(mSelectPosition);

        dialog.setContentView(view);
        return dialog;
    }

    public abstract void onItemClick(ViewGroup parent, View view, T album, int position);

    public abstract AlbumListAdapter<T> getAdapter();

    @Override
    public void onStart() {
        super.onStart();
        // The estimated list height fits under the cap, e.g. 8 rows * 240 = 1920 <= 2106, so the
        // sheet keeps its default size.
        if (mAlbumList.size() * mItemHeight <= mPeekHeightMax) {
            return;
        }

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout sheetView = (FrameLayout) dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (sheetView != null) {
            ViewGroup.LayoutParams layoutParams = sheetView.getLayoutParams();
            layoutParams.height = mPeekHeightMax;
            sheetView.setLayoutParams(layoutParams);

            // A selection past the first row was already scrolled to in onCreateDialog, so the
            // sheet opens at its full capped height rather than its peek height.
            if (mSelectPosition > 0) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetView);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    private int getScreenHeight() {
        // Up to API 17 the metrics height is used, and later versions use the real display size;
        // with no activity this returns 0, which makes the cap 0.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getResources().getDisplayMetrics().heightPixels;
        } else {
            FragmentActivity activity = getActivity();
            if (activity == null) return 0;
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
            return point.y;
        }
    }
}
