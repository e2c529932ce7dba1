/*
 * Data-binding mapper for this module's eight layouts. A static table turns each R.layout id into
 * a local code from 1 to 8. getDataBinder checks that the root view's tag is exactly
 * "layout/<name>_0" and then builds the matching binding class. getLayoutId does the reverse
 * lookup from tag string to layout id. convertBrIdToString reads a small id-to-name table.
 * collectDependencies names two other mappers that the data binding library can consult for
 * layouts and ids this class doesn't know.
 */
package com.solvotix.beauty;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.beauty.databinding.AdjustImgtvBindingImpl;
import com.solvotix.beauty.databinding.AdjustSeekbarBindingImpl;
import com.solvotix.beauty.databinding.BeautyBoardLayoutBindingImpl;
import com.solvotix.beauty.databinding.BeautyfaceLayoutBindingImpl;
import com.solvotix.beauty.databinding.FilterLayoutBindingImpl;
import com.solvotix.beauty.databinding.MirrorLayoutBindingImpl;
import com.solvotix.beauty.databinding.TiepaperAdapterLayoutBindingImpl;
import com.solvotix.beauty.databinding.TiepaperLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ADJUSTIMGTV = 1;

  private static final int LAYOUT_ADJUSTSEEKBAR = 2;

  private static final int LAYOUT_BEAUTYBOARDLAYOUT = 3;

  private static final int LAYOUT_BEAUTYFACELAYOUT = 4;

  private static final int LAYOUT_FILTERLAYOUT = 5;

  private static final int LAYOUT_MIRRORLAYOUT = 6;

  private static final int LAYOUT_TIEPAPERADAPTERLAYOUT = 7;

  private static final int LAYOUT_TIEPAPERLAYOUT = 8;

  /**
   * Holds one entry per layout, keyed by R.layout id. It is filled once in the static block and
   * only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_imgtv, LAYOUT_ADJUSTIMGTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adjust_seekbar, LAYOUT_ADJUSTSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_board_layout, LAYOUT_BEAUTYBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beautyface_layout, LAYOUT_BEAUTYFACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_layout, LAYOUT_FILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mirror_layout, LAYOUT_MIRRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tiepaper_adapter_layout, LAYOUT_TIEPAPERADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tiepaper_layout, LAYOUT_TIEPAPERLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this gives 0, so the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag throws instead of returning null, so an untagged view is an
      // error rather than "not handled".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADJUSTIMGTV: {
          // Only this exact tag string is accepted, and any other tag throws. For example, a
          // filter_layout view tagged "layout/filter_layout_0" yields a FilterLayoutBindingImpl.
          if("layout/adjust_imgtv_0".equals(tag)) {
            return new AdjustImgtvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_imgtv is invalid. Received: " + tag);
        }
        case  LAYOUT_ADJUSTSEEKBAR: {
          if("layout/adjust_seekbar_0".equals(tag)) {
            return new AdjustSeekbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adjust_seekbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYBOARDLAYOUT: {
          if("layout/beauty_board_layout_0".equals(tag)) {
            return new BeautyBoardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_board_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYFACELAYOUT: {
          if("layout/beautyface_layout_0".equals(tag)) {
            return new BeautyfaceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beautyface_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERLAYOUT: {
          if("layout/filter_layout_0".equals(tag)) {
            return new FilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MIRRORLAYOUT: {
          if("layout/mirror_layout_0".equals(tag)) {
            return new MirrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mirror_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIEPAPERADAPTERLAYOUT: {
          if("layout/tiepaper_adapter_layout_0".equals(tag)) {
            return new TiepaperAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tiepaper_adapter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIEPAPERLAYOUT: {
          if("layout/tiepaper_layout_0".equals(tag)) {
            return new TiepaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tiepaper_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which is mapped to 0 before unboxing. This avoids a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table. For example, 4 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Order matters only as the list order handed back; both entries are new instances on every
    // call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.component_common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "scene");
      sKeys.put(3, "isOpen");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so a tag accepted
     * there resolves here to the same R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/adjust_imgtv_0", R.layout.adjust_imgtv);
      sKeys.put("layout/adjust_seekbar_0", R.layout.adjust_seekbar);
      sKeys.put("layout/beauty_board_layout_0", R.layout.beauty_board_layout);
      sKeys.put("layout/beautyface_layout_0", R.layout.beautyface_layout);
      sKeys.put("layout/filter_layout_0", R.layout.filter_layout);
      sKeys.put("layout/mirror_layout_0", R.layout.mirror_layout);
      sKeys.put("layout/tiepaper_adapter_layout_0", R.layout.tiepaper_adapter_layout);
      sKeys.put("layout/tiepaper_layout_0", R.layout.tiepaper_layout);
    }
  }
}
