/*
 * Maps layout resource ids and layout tag strings to data-binding classes for 41 layouts for the
 * androidx data binding library, and names 14 numeric property ids. A static table first turns a
 * large R.layout id into a small local number from 1 to 41. A switch on that number then checks
 * the root view's tag against the one string expected for that layout and builds the matching
 * binding from the given component and view. getLayoutId runs the other way, from tag string back
 * to R.layout id, through a hash map in a lazily loaded nested class; convertBrIdToString turns a
 * property id into its name through another such class. All tables are filled in static
 * initializers and only read afterwards, so the methods need no call order.
 */
package com.solvotix.lovebirds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.lovebirds.databinding.AdapterBlackmenuFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.AdapterRelationFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.AuthorFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.BlackListFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.CountryAdapterBindingImpl;
import com.solvotix.lovebirds.databinding.DialogCountrySelectionBindingImpl;
import com.solvotix.lovebirds.databinding.EditHeadAdapterBindingImpl;
import com.solvotix.lovebirds.databinding.EditHeadFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.EditNicknameFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.EditProfileFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.FollowFemaleAdapterBindingImpl;
import com.solvotix.lovebirds.databinding.FollowFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.FollowMaleAdapterBindingImpl;
import com.solvotix.lovebirds.databinding.FragmentSettingBindingImpl;
import com.solvotix.lovebirds.databinding.GenderSelectionFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.HomeFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.InputNicknameFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.LoginFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.LoginPhoneFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.MainFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.MeFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.PermissionDfBindingImpl;
import com.solvotix.lovebirds.databinding.RechargeDfBindingImpl;
import com.solvotix.lovebirds.databinding.RechargeFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.RechargeMoneyAdapterBindingImpl;
import com.solvotix.lovebirds.databinding.RecommendFemaleAdapterBindingImpl;
import com.solvotix.lovebirds.databinding.RecommendFemaleFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.RecommendMaleAdapterBindingImpl;
import com.solvotix.lovebirds.databinding.RecommendMaleFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.RelationChildFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.RelationFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.ReportAdapterBindingImpl;
import com.solvotix.lovebirds.databinding.ReportFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.SecondAdapterBindingImpl;
import com.solvotix.lovebirds.databinding.SecondFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.SetRemarkFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.SitWaitIntroduceDfBindingImpl;
import com.solvotix.lovebirds.databinding.ThirdAdapterBindingImpl;
import com.solvotix.lovebirds.databinding.ThirdFragmentBindingImpl;
import com.solvotix.lovebirds.databinding.UploadCoverDfBindingImpl;
import com.solvotix.lovebirds.databinding.UserCenterFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every method reads only static tables, so all instances behave
 * alike. Adding a layout means changing five places together: an import, a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 41 with no gaps or repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout it does
   * not hold. Two constants with the same value would give duplicate case labels, which does not
   * compile.
   */
  private static final int LAYOUT_ADAPTERBLACKMENUFRAGMENT = 1;

  private static final int LAYOUT_ADAPTERRELATIONFRAGMENT = 2;

  private static final int LAYOUT_AUTHORFRAGMENT = 3;

  private static final int LAYOUT_BLACKLISTFRAGMENT = 4;

  private static final int LAYOUT_COUNTRYADAPTER = 5;

  private static final int LAYOUT_DIALOGCOUNTRYSELECTION = 6;

  private static final int LAYOUT_EDITHEADADAPTER = 7;

  private static final int LAYOUT_EDITHEADFRAGMENT = 8;

  private static final int LAYOUT_EDITNICKNAMEFRAGMENT = 9;

  private static final int LAYOUT_EDITPROFILEFRAGMENT = 10;

  private static final int LAYOUT_FOLLOWFEMALEADAPTER = 11;

  private static final int LAYOUT_FOLLOWFRAGMENT = 12;

  private static final int LAYOUT_FOLLOWMALEADAPTER = 13;

  private static final int LAYOUT_FRAGMENTSETTING = 14;

  private static final int LAYOUT_GENDERSELECTIONFRAGMENT = 15;

  private static final int LAYOUT_HOMEFRAGMENT = 16;

  private static final int LAYOUT_INPUTNICKNAMEFRAGMENT = 17;

  private static final int LAYOUT_LOGINFRAGMENT = 18;

  private static final int LAYOUT_LOGINPHONEFRAGMENT = 19;

  private static final int LAYOUT_MAINFRAGMENT = 20;

  private static final int LAYOUT_MEFRAGMENT = 21;

  private static final int LAYOUT_PERMISSIONDF = 22;

  private static final int LAYOUT_RECHARGEDF = 23;

  private static final int LAYOUT_RECHARGEFRAGMENT = 24;

  private static final int LAYOUT_RECHARGEMONEYADAPTER = 25;

  private static final int LAYOUT_RECOMMENDFEMALEADAPTER = 26;

  private static final int LAYOUT_RECOMMENDFEMALEFRAGMENT = 27;

  private static final int LAYOUT_RECOMMENDMALEADAPTER = 28;

  private static final int LAYOUT_RECOMMENDMALEFRAGMENT = 29;

  private static final int LAYOUT_RELATIONCHILDFRAGMENT = 30;

  private static final int LAYOUT_RELATIONFRAGMENT = 31;

  private static final int LAYOUT_REPORTADAPTER = 32;

  private static final int LAYOUT_REPORTFRAGMENT = 33;

  private static final int LAYOUT_SECONDADAPTER = 34;

  private static final int LAYOUT_SECONDFRAGMENT = 35;

  private static final int LAYOUT_SETREMARKFRAGMENT = 36;

  private static final int LAYOUT_SITWAITINTRODUCEDF = 37;

  private static final int LAYOUT_THIRDADAPTER = 38;

  private static final int LAYOUT_THIRDFRAGMENT = 39;

  private static final int LAYOUT_UPLOADCOVERDF = 40;

  private static final int LAYOUT_USERCENTERFRAGMENT = 41;

  /**
   * Sized for the 41 entries put below, so the array does not grow during static setup. Keys are
   * R.layout resource ids, whose values are large and sparse; values are the small local numbers
   * above, which the switch uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each resource id should be put only once. SparseIntArray keeps only the last value for a
    // key, so a second put of the same id would send that layout to the other switch case without
    // any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_blackmenu_fragment, LAYOUT_ADAPTERBLACKMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_relation_fragment, LAYOUT_ADAPTERRELATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.author_fragment, LAYOUT_AUTHORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.black_list_fragment, LAYOUT_BLACKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_adapter, LAYOUT_COUNTRYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_country_selection, LAYOUT_DIALOGCOUNTRYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_head_adapter, LAYOUT_EDITHEADADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_head_fragment, LAYOUT_EDITHEADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_nickname_fragment, LAYOUT_EDITNICKNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_fragment, LAYOUT_EDITPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_female_adapter, LAYOUT_FOLLOWFEMALEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_fragment, LAYOUT_FOLLOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_male_adapter, LAYOUT_FOLLOWMALEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gender_selection_fragment, LAYOUT_GENDERSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_nickname_fragment, LAYOUT_INPUTNICKNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_phone_fragment, LAYOUT_LOGINPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_fragment, LAYOUT_MEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_df, LAYOUT_PERMISSIONDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_df, LAYOUT_RECHARGEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_fragment, LAYOUT_RECHARGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_money_adapter, LAYOUT_RECHARGEMONEYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_female_adapter, LAYOUT_RECOMMENDFEMALEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_female_fragment, LAYOUT_RECOMMENDFEMALEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_male_adapter, LAYOUT_RECOMMENDMALEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_male_fragment, LAYOUT_RECOMMENDMALEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relation_child_fragment, LAYOUT_RELATIONCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relation_fragment, LAYOUT_RELATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_adapter, LAYOUT_REPORTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_fragment, LAYOUT_REPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.second_adapter, LAYOUT_SECONDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.second_fragment, LAYOUT_SECONDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_remark_fragment, LAYOUT_SETREMARKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sit_wait_introduce_df, LAYOUT_SITWAITINTRODUCEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_adapter, LAYOUT_THIRDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_fragment, LAYOUT_THIRDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_cover_df, LAYOUT_UPLOADCOVERDF);
    // With this entry the table holds 41 keys, the same count as the switch cases in getDataBinder
    // and the entries in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_center_fragment, LAYOUT_USERCENTERFRAGMENT);
  }

  /**
   * Builds the binding for a single-root layout. For example, with layoutId R.layout.home_fragment
   * the lookup yields 16. If the view's tag equals "layout/home_fragment_0", a
   * HomeFragmentBindingImpl is returned. If the tag is "layout/me_fragment_0" instead, the call
   * throws IllegalArgumentException quoting that tag. A layoutId not in the table returns null
   * without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, the default of SparseIntArray.get, and the
    // next check treats 0 as not held here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. For every other id, control skips to the final
    // null, which tells the caller that this mapper has no binding for that layout.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be held here, so views of other layouts
      // may carry no tag at all.
      final Object tag = view.getTag();
      // This check runs before the switch. So a known layout whose root has no tag fails here with
      // a RuntimeException, not with the per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. Every value the table can return, 1 to 41, has a case, and
      // each case either returns or throws, so the final return is reached only for ids the table
      // lacks.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERBLACKMENUFRAGMENT: {
          // The expected string is on the left of equals. A tag of another type, such as an
          // Integer, therefore just fails the match and falls to the throw, where string
          // concatenation prints it via toString.
          if ("layout/adapter_blackmenu_fragment_0".equals(tag)) {
            return new AdapterBlackmenuFragmentBindingImpl(component, view);
          }
          // Reached when the root carries a tag string other than the one for this layout. The
          // message includes the received tag, which shows which tag the view actually had.
          throw new IllegalArgumentException("The tag for adapter_blackmenu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRELATIONFRAGMENT: {
          if ("layout/adapter_relation_fragment_0".equals(tag)) {
            return new AdapterRelationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_relation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHORFRAGMENT: {
          if ("layout/author_fragment_0".equals(tag)) {
            return new AuthorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for author_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BLACKLISTFRAGMENT: {
          if ("layout/black_list_fragment_0".equals(tag)) {
            return new BlackListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for black_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYADAPTER: {
          if ("layout/country_adapter_0".equals(tag)) {
            return new CountryAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTRYSELECTION: {
          if ("layout/dialog_country_selection_0".equals(tag)) {
            return new DialogCountrySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_country_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITHEADADAPTER: {
          if ("layout/edit_head_adapter_0".equals(tag)) {
            return new EditHeadAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_head_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITHEADFRAGMENT: {
          if ("layout/edit_head_fragment_0".equals(tag)) {
            return new EditHeadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_head_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITNICKNAMEFRAGMENT: {
          if ("layout/edit_nickname_fragment_0".equals(tag)) {
            return new EditNicknameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_nickname_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILEFRAGMENT: {
          if ("layout/edit_profile_fragment_0".equals(tag)) {
            return new EditProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWFEMALEADAPTER: {
          if ("layout/follow_female_adapter_0".equals(tag)) {
            return new FollowFemaleAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_female_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWFRAGMENT: {
          if ("layout/follow_fragment_0".equals(tag)) {
            return new FollowFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWMALEADAPTER: {
          if ("layout/follow_male_adapter_0".equals(tag)) {
            return new FollowMaleAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_male_adapter is invalid. Received: " + tag);
        }
        // This layout name starts with fragment_ while most others end with it. The tag string
        // follows the layout resource name, not the constant name.
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_GENDERSELECTIONFRAGMENT: {
          if ("layout/gender_selection_fragment_0".equals(tag)) {
            return new GenderSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gender_selection_fragment is invalid. Received: " + tag);
        }
        // This case is the path of the home_fragment example above: local number 16, tag
        // "layout/home_fragment_0", result HomeFragmentBindingImpl.
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTNICKNAMEFRAGMENT: {
          if ("layout/input_nickname_fragment_0".equals(tag)) {
            return new InputNicknameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_nickname_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPHONEFRAGMENT: {
          if ("layout/login_phone_fragment_0".equals(tag)) {
            return new LoginPhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFRAGMENT: {
          if ("layout/me_fragment_0".equals(tag)) {
            return new MeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONDF: {
          if ("layout/permission_df_0".equals(tag)) {
            return new PermissionDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_df is invalid. Received: " + tag);
        }
        case  LAYOUT_RECHARGEDF: {
          if ("layout/recharge_df_0".equals(tag)) {
            return new RechargeDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recharge_df is invalid. Received: " + tag);
        }
        case  LAYOUT_RECHARGEFRAGMENT: {
          if ("layout/recharge_fragment_0".equals(tag)) {
            return new RechargeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recharge_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECHARGEMONEYADAPTER: {
          if ("layout/recharge_money_adapter_0".equals(tag)) {
            return new RechargeMoneyAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recharge_money_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFEMALEADAPTER: {
          if ("layout/recommend_female_adapter_0".equals(tag)) {
            return new RecommendFemaleAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_female_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFEMALEFRAGMENT: {
          if ("layout/recommend_female_fragment_0".equals(tag)) {
            return new RecommendFemaleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_female_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDMALEADAPTER: {
          if ("layout/recommend_male_adapter_0".equals(tag)) {
            return new RecommendMaleAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_male_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDMALEFRAGMENT: {
          if ("layout/recommend_male_fragment_0".equals(tag)) {
            return new RecommendMaleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_male_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATIONCHILDFRAGMENT: {
          if ("layout/relation_child_fragment_0".equals(tag)) {
            return new RelationChildFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for relation_child_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATIONFRAGMENT: {
          if ("layout/relation_fragment_0".equals(tag)) {
            return new RelationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for relation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTADAPTER: {
          if ("layout/report_adapter_0".equals(tag)) {
            return new ReportAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTFRAGMENT: {
          if ("layout/report_fragment_0".equals(tag)) {
            return new ReportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SECONDADAPTER: {
          if ("layout/second_adapter_0".equals(tag)) {
            return new SecondAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for second_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SECONDFRAGMENT: {
          if ("layout/second_fragment_0".equals(tag)) {
            return new SecondFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for second_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETREMARKFRAGMENT: {
          if ("layout/set_remark_fragment_0".equals(tag)) {
            return new SetRemarkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_remark_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SITWAITINTRODUCEDF: {
          if ("layout/sit_wait_introduce_df_0".equals(tag)) {
            return new SitWaitIntroduceDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sit_wait_introduce_df is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDADAPTER: {
          if ("layout/third_adapter_0".equals(tag)) {
            return new ThirdAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDFRAGMENT: {
          if ("layout/third_fragment_0".equals(tag)) {
            return new ThirdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADCOVERDF: {
          if ("layout/upload_cover_df_0".equals(tag)) {
            return new UploadCoverDfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_cover_df is invalid. Received: " + tag);
        }
        // Last case. Like every case, its tag string must equal the key for the same layout in
        // InnerLayoutIdLookup, or getLayoutId and this method would disagree about that layout.
        case  LAYOUT_USERCENTERFRAGMENT: {
          if ("layout/user_center_fragment_0".equals(tag)) {
            return new UserCenterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_center_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every numbered case either returns or throws.
    return null;
  }

  /**
   * Multi-root overload. It returns null for a null or empty array and for any layout missing from
   * the table. For a known layout it only checks that the first root has a tag and throws
   * RuntimeException if not; every path ends in that throw or in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException before the layout check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This is the same lookup as in the single-view overload: a result of 0 skips the tag check
    // entirely.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other roots in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a root tag string back into its R.layout id.
   * For example, "layout/home_fragment_0" gives R.layout.home_fragment, while
   * "layout/home_fragment_1" or any other string not in the map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null right away. The map holds no null key, so the lookup would also end in 0;
    // this just skips it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 41-entry map is
    // built only when a tag is first looked up. The JVM's class-initialization lock means
    // concurrent first callers all see the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric property id into its name. For example, 7 gives "user" and 0 gives "_all". Any
   * id outside 0 to 13 gives null, which SparseArray.get returns for a missing key; the first call
   * also triggers InnerBrLookup's initializer.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of four new mapper instances on each call and keeps no reference to them, so
   * repeated calls return distinct objects. The list order is the order of the adds below, and the
   * capacity of 4 matches their count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper from the androidx data binding library comes first. The other three
    // are written with fully qualified names because they share the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotix.message.DataBinderMapperImpl());
    result.add(new com.solvotix.onetonechat.DataBinderMapperImpl());
    result.add(new com.example.component_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for property names. Because it is a separate class, its table is built on the
   * first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the dense ids 0 to 13, each mapped to one property name string.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to "_all" and the rest follow in order. SparseArray.put replaces any earlier
      // value for the same key, so a repeated id would keep only the later name.
      sKeys.put(0, "_all");
      sKeys.put(1, "isOpen");
      sKeys.put(2, "click");
      sKeys.put(3, "scene");
      sKeys.put(4, "haveData");
      sKeys.put(5, "me");
      sKeys.put(6, "unreadCount");
      sKeys.put(7, "user");
      sKeys.put(8, "tabId");
      sKeys.put(9, "bindInfo");
      sKeys.put(10, "userInfo");
      sKeys.put(11, "datalist");
      sKeys.put(12, "sex");
      sKeys.put(13, "male");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId. It is kept separate so the map is built
   * only when that method first runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 41 rounds up to a 64-slot table with a resize threshold of 48, so the 41 puts
     * below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is exactly the string that the matching switch case in getDataBinder compares
      // against. Changing one without the other makes getLayoutId return an id whose root view
      // getDataBinder then rejects with IllegalArgumentException.
      sKeys.put("layout/adapter_blackmenu_fragment_0", R.layout.adapter_blackmenu_fragment);
      sKeys.put("layout/adapter_relation_fragment_0", R.layout.adapter_relation_fragment);
      sKeys.put("layout/author_fragment_0", R.layout.author_fragment);
      sKeys.put("layout/black_list_fragment_0", R.layout.black_list_fragment);
      sKeys.put("layout/country_adapter_0", R.layout.country_adapter);
      sKeys.put("layout/dialog_country_selection_0", R.layout.dialog_country_selection);
      sKeys.put("layout/edit_head_adapter_0", R.layout.edit_head_adapter);
      sKeys.put("layout/edit_head_fragment_0", R.layout.edit_head_fragment);
      sKeys.put("layout/edit_nickname_fragment_0", R.layout.edit_nickname_fragment);
      sKeys.put("layout/edit_profile_fragment_0", R.layout.edit_profile_fragment);
      sKeys.put("layout/follow_female_adapter_0", R.layout.follow_female_adapter);
      sKeys.put("layout/follow_fragment_0", R.layout.follow_fragment);
      sKeys.put("layout/follow_male_adapter_0", R.layout.follow_male_adapter);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/gender_selection_fragment_0", R.layout.gender_selection_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/input_nickname_fragment_0", R.layout.input_nickname_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/login_phone_fragment_0", R.layout.login_phone_fragment);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/me_fragment_0", R.layout.me_fragment);
      sKeys.put("layout/permission_df_0", R.layout.permission_df);
      sKeys.put("layout/recharge_df_0", R.layout.recharge_df);
      sKeys.put("layout/recharge_fragment_0", R.layout.recharge_fragment);
      sKeys.put("layout/recharge_money_adapter_0", R.layout.recharge_money_adapter);
      sKeys.put("layout/recommend_female_adapter_0", R.layout.recommend_female_adapter);
      sKeys.put("layout/recommend_female_fragment_0", R.layout.recommend_female_fragment);
      sKeys.put("layout/recommend_male_adapter_0", R.layout.recommend_male_adapter);
      sKeys.put("layout/recommend_male_fragment_0", R.layout.recommend_male_fragment);
      sKeys.put("layout/relation_child_fragment_0", R.layout.relation_child_fragment);
      sKeys.put("layout/relation_fragment_0", R.layout.relation_fragment);
      sKeys.put("layout/report_adapter_0", R.layout.report_adapter);
      sKeys.put("layout/report_fragment_0", R.layout.report_fragment);
      sKeys.put("layout/second_adapter_0", R.layout.second_adapter);
      sKeys.put("layout/second_fragment_0", R.layout.second_fragment);
      sKeys.put("layout/set_remark_fragment_0", R.layout.set_remark_fragment);
      sKeys.put("layout/sit_wait_introduce_df_0", R.layout.sit_wait_introduce_df);
      sKeys.put("layout/third_adapter_0", R.layout.third_adapter);
      sKeys.put("layout/third_fragment_0", R.layout.third_fragment);
      sKeys.put("layout/upload_cover_df_0", R.layout.upload_cover_df);
      sKeys.put("layout/user_center_fragment_0", R.layout.user_center_fragment);
    }
  }
}
