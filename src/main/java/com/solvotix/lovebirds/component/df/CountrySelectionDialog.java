/*
 * Shows a centred dialog listing countries and saves the one the user picks. The view model loads
 * the list, and the adapter displays it. Tapping a row marks it as the only selected country, and
 * clicking the confirm control writes it to the User store before closing. The observer is
 * registered before loading starts. Each time data arrives, the list is redrawn and scrolled to
 * the user's saved country.
 */
package com.solvotix.lovebirds.component.df;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseDF;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.adapter.CountryAdapter;
import com.solvotix.lovebirds.component.vm.CountryVM;
import com.solvotix.lovebirds.databinding.DialogCountrySelectionBinding;
import com.solvotix.lovebirds.entity.Country;

import java.util.List;

public class CountrySelectionDialog extends BaseDF implements View.OnClickListener {
    private DialogCountrySelectionBinding dialogCountrySelectionBinding;
    private CountryAdapter countryAdapter;
    private CountryVM countryVM;
    /**
     * Stays null until a row is tapped, so closing without a tap leaves the saved country
     * unchanged.
     */
    private Country selectedCountry;//当前选中的国家

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this dialog, so the view model and its list last as long as the dialog does.
        countryVM = ViewModelProviders.of(this).get(CountryVM.class);
        // The adapter is built from the list value available at this point; later deliveries only
        // call notifyDataSetChanged on it.
        countryAdapter = new CountryAdapter(countryVM.getLiveData().getValue());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogCountrySelectionBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_country_selection, container, false);
        dialogCountrySelectionBinding.rvCountryselectionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        return dialogCountrySelectionBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the adapter is attached, because RecyclerView rejects a stable-id change
        // once the adapter has observers.
        countryAdapter.setHasStableIds(true);
        countryAdapter.setOnItemClickListener((parent, view1, data, position) -> {
            // Clears every row's flag first so that only one country stays selected; tapping row 2
            // after row 5 leaves only row 2 marked.
            for (int i = 0; i < countryVM.getLiveData().getValue().size(); i++) {
                countryVM.getLiveData().getValue().get(i).setSelected(false);
            }
            selectedCountry = countryVM.getLiveData().getValue().get(position);
            selectedCountry.setSelected(true);
            // Redraws the whole list because both the old row and the new row changed.
            countryAdapter.notifyDataSetChanged();
        });
         dialogCountrySelectionBinding.rvCountryselectionList.setAdapter(countryAdapter);
        dialogCountrySelectionBinding.setClick(this);
        countryVM.getLiveData().observe(this, countries -> {
            countryAdapter.notifyDataSetChanged();
            // Scrolls to the row whose id matches the saved id; if several match, the last one
            // wins, and if none match, nothing scrolls.
            int user_country_id = User.get().getSelectedCountryId();
            for (int i = 0; i < countries.size(); i++) {
                if (user_country_id == countries.get(i).getCountryId()) {
                    dialogCountrySelectionBinding.rvCountryselectionList.scrollToPosition(i);
                }
            }
        });
        // Starts loading after the observer is registered, so the result reaches it.
        countryVM.getCountryList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is three quarters of the screen width and 53% of its height; on a 1080x1920
        // screen that is 810 by 1017, because 1017.6 is truncated.
        Integer width = ScreenUtils.getScreenWidth() * 3 / 4;
        Integer height = (int) (ScreenUtils.getScreenHeight() * 0.53);
        setWindowAttr(Gravity.CENTER, width, height);
    }

    @Override
    public void onClick(View v) {
        // Any bound click commits the current selection, if there is one, and always closes the
        // dialog.
        if (selectedCountry != null) {
            User.get().setSelectedCountryId(selectedCountry.getCountryId());
            User.get().setSelectedCountryName(selectedCountry.getCountryName());
        }
        dismiss();
    }
    

}
