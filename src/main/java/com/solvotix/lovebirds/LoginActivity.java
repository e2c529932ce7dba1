/*
 * Runs the sign-in flow inside the activity's content view. onCreate registers an observer on
 * RegisterVM's skip flag, and skip either opens MainActivity and closes this activity or puts a
 * fragment up. The login screen replaces whatever is showing, while the phone, gender and nickname
 * screens are added over it. A fresh start shows the splash first, unless the intent asks for the
 * login screen.
 */
package com.solvotix.lovebirds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.component.fragment.GenderSelectionFragment;
import com.solvotix.lovebirds.component.fragment.InputNickNameFragment;
import com.solvotix.lovebirds.component.fragment.LoginFragment;
import com.solvotix.lovebirds.component.fragment.LoginPhoneFragment;
import com.solvotix.lovebirds.component.fragment.SplashFragment;
import com.solvotix.lovebirds.component.vm.RegisterVM;

/**
 * Launcher: starts with the splash, then opens the screen that RegisterVM's skip flag names.
 */
public class LoginActivity extends MobileActivity {

    /**
     * Intent extra key; getIntent writes it and onCreate reads it.
     */
    private static final String EXTRA_TO_LOGIN = "to_login";

    /**
     * @param toLogin true (after logout) skips the splash and shows the login screen at once
     */
    public static Intent getIntent(Context context, boolean toLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_TO_LOGIN, toLogin);
        // These flags clear the task, so back from the login screen cannot return to screens left
        // over from before; NEW_TASK also lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowUtil.setTranslucentStatusBar(getWindow());
        WindowUtil.setStatusBarFontToBlack(getWindow());
        super.onCreate(savedInstanceState);
        RegisterVM registerVM = ViewModelProviders.of(this).get(RegisterVM.class);
        // The observer is registered on every create, so screen changes keep working after the
        // activity is recreated.
        registerVM.getSkipFlag().observe(this, this::skip);
        if (savedInstanceState != null) {
            // On restore the fragment manager brings the fragments back by itself, so adding the
            // splash again would stack a second one.
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_TO_LOGIN, false)) {
            // This goes through the view model so it reaches skip like any other screen change.
            registerVM.skip(RegisterVM.LOGIN_FRAGMENT);
        } else {
            addFragment(android.R.id.content, new SplashFragment());
        }
    }

    private void skip(Integer flag) {
        // The flag is unboxed here, so it must not be null.
        switch (flag) {
            case RegisterVM.MAIN_ACTIVITY:
                startActivity(new Intent(this, MainActivity.class));
                // The activity is finished so that back from MainActivity does not return to
                // sign-in.
                finish();
                break;
            case RegisterVM.LOGIN_FRAGMENT:
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, new LoginFragment(), LoginFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
                break;
            case RegisterVM.PHONE_LOGIN_FRAGMENT:
                push(new LoginPhoneFragment());
                break;
            case RegisterVM.GENDER_SELECTION_FRAGMENT:
                push(new GenderSelectionFragment());
                break;
            case RegisterVM.INPUT_NICKNAME_FRAGMENT:
                push(new InputNickNameFragment());
                break;
            // Unknown flags are ignored.
            default:
                break;
        }
    }

    /**
     * Screens 3 to 5 go on the back stack: their back buttons pop it.
     */
    private void push(Fragment fragment) {
        // add, unlike replace, keeps the screen below alive, and the class name tag lets the
        // screen be found again.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
