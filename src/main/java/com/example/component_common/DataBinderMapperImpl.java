/*
 * Turns a layout resource id plus the inflated root's tag into the matching generated binding
 * object for this module's seven layouts. A layout id is first narrowed to a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP, and the root's tag is then checked against the exact string
 * layout/name_0 for that layout before the concrete binding class is built. getLayoutId runs the
 * other way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * property id into its name through InnerBrLookup. Every table is static and filled once in a
 * static initializer, so no setup call is needed before a lookup.
 */
package com.example.component_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.component_common.databinding.DialogfragmentSingleButtonBindingImpl;
import com.example.component_common.databinding.DialogfragmentTwoButtonBindingImpl;
import com.example.component_common.databinding.GiftBoardBindingImpl;
import com.example.component_common.databinding.GiftWinningBindingImpl;
import com.example.component_common.databinding.GiftdataAdapterBindingImpl;
import com.example.component_common.databinding.GiftdataFragmentBindingImpl;
import com.example.component_common.databinding.WebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSINGLEBUTTON = 1;

  private static final int LAYOUT_DIALOGFRAGMENTTWOBUTTON = 2;

  private static final int LAYOUT_GIFTBOARD = 3;

  private static final int LAYOUT_GIFTWINNING = 4;

  private static final int LAYOUT_GIFTDATAADAPTER = 5;

  private static final int LAYOUT_GIFTDATAFRAGMENT = 6;

  private static final int LAYOUT_WEBACTIVITY = 7;

  /**
   * Maps R.layout ids to the local codes above; the initial capacity of 7 matches the seven
   * entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_single_button, LAYOUT_DIALOGFRAGMENTSINGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_two_button, LAYOUT_DIALOGFRAGMENTTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_board, LAYOUT_GIFTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_winning, LAYOUT_GIFTWINNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.giftdata_adapter, LAYOUT_GIFTDATAADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.giftdata_fragment, LAYOUT_GIFTDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity, LAYOUT_WEBACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.gift_board yields 3 and reaches the GiftBoardBindingImpl case, while a
    // layout id from another module yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag can't be matched to a layout variant, so it fails with a
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTSINGLEBUTTON: {
          // The tag must match exactly; calling equals on the literal also gives false for a tag
          // that isn't a String, which leads to the IllegalArgumentException below quoting the tag
          // received.
          if("layout/dialogfragment_single_button_0".equals(tag)) {
            return new DialogfragmentSingleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_single_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTTWOBUTTON: {
          if("layout/dialogfragment_two_button_0".equals(tag)) {
            return new DialogfragmentTwoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTBOARD: {
          if("layout/gift_board_0".equals(tag)) {
            return new GiftBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_board is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTWINNING: {
          if("layout/gift_winning_0".equals(tag)) {
            return new GiftWinningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_winning is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTDATAADAPTER: {
          if("layout/giftdata_adapter_0".equals(tag)) {
            return new GiftdataAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for giftdata_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTDATAFRAGMENT: {
          if("layout/giftdata_fragment_0".equals(tag)) {
            return new GiftdataFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for giftdata_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBACTIVITY: {
          if("layout/web_activity_0".equals(tag)) {
            return new WebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id is not one of this module's layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; a null tag throws, and otherwise every path ends by
      // returning null, so no binding is built from a view array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same no-match value SparseIntArray uses, so callers
    // test a single value; for example, layout/gift_winning_0 returns R.layout.gift_winning.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 1 gives click while 5 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the data binding library's base adapters mapper as this mapper's one dependency; a
    // new list and a new mapper instance are made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names only for ids 0, 1 and 2, so any other id maps to null; as a nested class, its
   * table is built on first access to sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "scene");
    }
  }

  /**
   * Tag-to-resource table for the same seven layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the
   * exact tag strings getDataBinder checks, so a layout added to one table must be added to the
   * other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialogfragment_single_button_0", com.example.component_common.R.layout.dialogfragment_single_button);
      sKeys.put("layout/dialogfragment_two_button_0", com.example.component_common.R.layout.dialogfragment_two_button);
      sKeys.put("layout/gift_board_0", com.example.component_common.R.layout.gift_board);
      sKeys.put("layout/gift_winning_0", com.example.component_common.R.layout.gift_winning);
      sKeys.put("layout/giftdata_adapter_0", com.example.component_common.R.layout.giftdata_adapter);
      sKeys.put("layout/giftdata_fragment_0", com.example.component_common.R.layout.giftdata_fragment);
      sKeys.put("layout/web_activity_0", com.example.component_common.R.layout.web_activity);
    }
  }
}
