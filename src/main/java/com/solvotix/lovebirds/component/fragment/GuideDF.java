/*
 * Non-cancelable, full-screen, dimmed dialog that shows onboarding guide overlays inflated from
 * ViewStubs. Sex 0 first sees the sit-waiting guide; tapping it hides that guide and inflates the
 * sex guide, and tapping the sex guide closes the dialog. Any other sex sees the beauty guide,
 * which closes the dialog on tap. showGuide shows the dialog at most once for each sex value,
 * using a preference flag.
 */
package com.solvotix.lovebirds.component.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.R;

public class GuideDF extends BaseDF implements View.OnClickListener {

    /**
     * Keeps the first inflated guide so the click handler can hide it when the next guide replaces
     * it.
     */
    private View currentGuideView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_df, container, false);
        ViewStub vs_guide;
        if (User.get().getSex() == 0) {
            vs_guide = view.findViewById(R.id.vs_guide_sit_waiting);
        } else {
            vs_guide = view.findViewById(R.id.vs_guide_beauty);
        }

        // A ViewStub leaves the hierarchy once inflated, so findViewById returns null for a stub
        // that was already used; the null check skips inflating it again.
        if (vs_guide != null) {
            currentGuideView = vs_guide.inflate();
            currentGuideView.setOnClickListener(this);
        }
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Dims whatever lies behind the dialog to 80 percent so the guide overlay stands out.
        window.setDimAmount(0.8f);
        WindowUtil.setTranslucentStatusBar(window);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        setFullScreen();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_sex:
            case R.id.cl_beauty:
                dismiss();
                break;

            case R.id.cl_sit_waiting:
                // After the first tap this stub is gone, so later taps on the sit-waiting id find
                // null and do nothing.
                ViewStub vs_guide = getView().findViewById(R.id.vs_guide_sex);
                if (vs_guide != null) {
                    currentGuideView.setVisibility(View.GONE);
                    vs_guide.inflate().setOnClickListener(this);
                }
                break;

            default:
                break;
        }
    }

    public static void showGuide(FragmentManager fragmentManager) {
        // The key includes the sex, e.g. sex 0 gives "show_guide0", so each sex value is tracked
        // on its own. The default of true shows the guide the first time, and the flag is set to
        // false right after showing, so it appears only once.
        String key = "show_guide" + User.get().getSex();
        boolean show_guide = Preferences.getValue(key, true);
        if (!show_guide) {
            return;
        }

        GuideDF guideDF = new GuideDF();
        guideDF.show(fragmentManager);
        Preferences.setValue(key, false);
    }
}
