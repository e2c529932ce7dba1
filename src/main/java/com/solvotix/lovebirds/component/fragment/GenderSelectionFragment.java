/*
 * Registration step for choosing sex and birthday, both stored in the activity-scoped RegisterVM
 * so later steps read the same values. Each choice enables Next only when the other value is
 * already present, so the order of the two choices does not matter. The birthday picker caps the
 * date at 18 years before today. Next only asks the VM to move to the nickname step.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.vm.RegisterVM;
import com.solvotix.lovebirds.databinding.GenderSelectionFragmentBinding;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * 性别/生日 选择
 */
public class GenderSelectionFragment extends BaseFragment implements View.OnClickListener {

    private GenderSelectionFragmentBinding mBinding;

    private RegisterVM mRegisterVM;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, not this fragment, so InputNickNameFragment and the other steps
        // share the same sex, birthday and nickname.
        mRegisterVM = ViewModelProviders.of(requireActivity()).get(RegisterVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.gender_selection_fragment, container, false);
        mBinding.setClick(this);
        // The tip string carries HTML markup, which is rendered through Html.fromHtml rather than
        // shown as raw text.
        mBinding.tvGenderTip.setText(Html.fromHtml(getString(R.string.gender_tip)));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        addTopPadding(view, BarUtils.getStatusBarHeight());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_male:
                // The VM value and the binding flag differ: male stores sex 1 with flag 1, and
                // female stores sex 0 with flag 2.
                mRegisterVM.setSex(1);
                mBinding.setMale(1);
                // Next is only ever enabled here, never disabled, and only once a birthday is
                // already stored.
                if (!TextUtils.isEmpty(mRegisterVM.getBirthday())) {
                    mBinding.btNext.setEnabled(true);
                }
                break;

            case R.id.tv_female:
                mRegisterVM.setSex(0);
                mBinding.setMale(2);
                if (!TextUtils.isEmpty(mRegisterVM.getBirthday())) {
                    mBinding.btNext.setEnabled(true);
                }
                break;

            case R.id.tv_birthday:
                DatePickerDialog datePickerDialog = new DatePickerDialog();
                datePickerDialog.setOnDateSetListener((view, year, monthOfYear, dayOfMonth) -> {
                    // monthOfYear is zero-based, hence the +1. For example, 5 March 2000 arrives
                    // as 2000, 2, 5 and is formatted as "2000-3-5", with no zero padding.
                    String birthday = String.format(Locale.getDefault(), "%d-%d-%d", year,
                            monthOfYear + 1, dayOfMonth);
                    mRegisterVM.setBirthday(birthday);
                    mBinding.tvBirthday.setText(birthday);
                    // A sex of -1 is what this check treats as not yet chosen, so picking a date
                    // first leaves Next disabled until a sex is tapped.
                    if (mRegisterVM.getSex() != -1) {
                        mBinding.btNext.setEnabled(true);
                    }
                });
                Calendar now = Calendar.getInstance();
                // The latest selectable date is today's month and day, 18 years back. A user must
                // pick a date on or before that day.
                now.set(now.get(Calendar.YEAR) - 18, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setMaxDate(now);
                datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
                datePickerDialog.show(getChildFragmentManager(), "");
                break;

            case R.id.iv_back:
                // Pops the activity's back stack, which returns to the previous registration step.
                requireActivity().getSupportFragmentManager().popBackStack();
                break;

            case R.id.bt_next:
                onNext();
                break;
            default:
                break;
        }
    }

    private void onNext() {
        // No checks here; this relies on Next being enabled only after both sex and birthday are
        // set.
        mRegisterVM.skip(RegisterVM.INPUT_NICKNAME_FRAGMENT);
    }
}
