/*
 * Turns inflated layout views from this module into their typed binding classes. A static table
 * maps each layout resource id to a small local constant. getDataBinder switches on that constant
 * and checks the root view's tag string before it builds the binding. getLayoutId works the other
 * way, from tag string to resource id. A second table turns property ids back into names, and
 * collectDependencies lists the other mappers this one depends on.
 */
package com.solvotix.onetonechat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.databinding.ChatmsgBindingImpl;
import com.solvotix.onetonechat.databinding.EvaluateAdapterBindingImpl;
import com.solvotix.onetonechat.databinding.EvaluateFragmentBindingImpl;
import com.solvotix.onetonechat.databinding.FloatSitWaitingBindingImpl;
import com.solvotix.onetonechat.databinding.SitWaitingFragmentBindingImpl;
import com.solvotix.onetonechat.databinding.VideochatAskComunicationFragmentBindingImpl;
import com.solvotix.onetonechat.databinding.VideochatAskWaitingFragmentBindingImpl;
import com.solvotix.onetonechat.databinding.VideochatAskedComunicationFragmentBindingImpl;
import com.solvotix.onetonechat.databinding.VideochatAskedWaitingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 9. Zero stays free because SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder reads 0 as a layout this module does not know.
   */
  private static final int LAYOUT_CHATMSG = 1;

  private static final int LAYOUT_EVALUATEADAPTER = 2;

  private static final int LAYOUT_EVALUATEFRAGMENT = 3;

  private static final int LAYOUT_FLOATSITWAITING = 4;

  private static final int LAYOUT_SITWAITINGFRAGMENT = 5;

  private static final int LAYOUT_VIDEOCHATASKCOMUNICATIONFRAGMENT = 6;

  private static final int LAYOUT_VIDEOCHATASKEDCOMUNICATIONFRAGMENT = 8;

  private static final int LAYOUT_VIDEOCHATASKEDWAITINGFRAGMENT = 9;

  /**
   * The values follow the sorted layout names, so ask-waiting is 7 while the two asked layouts
   * take 8 and 9. Switch cases must use the names, not the order in which they are declared here.
   */
  private static final int LAYOUT_VIDEOCHATASKWAITINGFRAGMENT = 7;

  /**
   * Capacity 9 matches the nine layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatmsg, LAYOUT_CHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_adapter, LAYOUT_EVALUATEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_fragment, LAYOUT_EVALUATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_sit_waiting, LAYOUT_FLOATSITWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sit_waiting_fragment, LAYOUT_SITWAITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_ask_comunication_fragment, LAYOUT_VIDEOCHATASKCOMUNICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_ask_waiting_fragment, LAYOUT_VIDEOCHATASKWAITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_asked_comunication_fragment, LAYOUT_VIDEOCHATASKEDCOMUNICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videochat_asked_waiting_fragment, LAYOUT_VIDEOCHATASKEDWAITINGFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids give 0, so a layout from another module falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case below compares this tag with the exact tag string expected for its layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATMSG: {
          if ("layout/chatmsg_0".equals(tag)) {
            return new ChatmsgBindingImpl(component, view);
          }
          // Any other tag is rejected; e.g. the chatmsg layout id with the tag layout/chatmsg_1
          // throws here.
          throw new IllegalArgumentException("The tag for chatmsg is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATEADAPTER: {
          if ("layout/evaluate_adapter_0".equals(tag)) {
            return new EvaluateAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATEFRAGMENT: {
          if ("layout/evaluate_fragment_0".equals(tag)) {
            return new EvaluateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATSITWAITING: {
          if ("layout/float_sit_waiting_0".equals(tag)) {
            return new FloatSitWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_sit_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_SITWAITINGFRAGMENT: {
          if ("layout/sit_waiting_fragment_0".equals(tag)) {
            return new SitWaitingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sit_waiting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATASKCOMUNICATIONFRAGMENT: {
          if ("layout/videochat_ask_comunication_fragment_0".equals(tag)) {
            return new VideochatAskComunicationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_ask_comunication_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATASKWAITINGFRAGMENT: {
          if ("layout/videochat_ask_waiting_fragment_0".equals(tag)) {
            return new VideochatAskWaitingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_ask_waiting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATASKEDCOMUNICATIONFRAGMENT: {
          if ("layout/videochat_asked_comunication_fragment_0".equals(tag)) {
            return new VideochatAskedComunicationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_asked_comunication_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCHATASKEDWAITINGFRAGMENT: {
          if ("layout/videochat_asked_waiting_fragment_0".equals(tag)) {
            return new VideochatAskedWaitingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videochat_asked_waiting_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table, because each of the nine known
    // cases either returns or throws.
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
      // Only the first view's tag is examined, and a known layout with no tag on that view throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the check avoids unboxing null and returns 0
    // instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id with no entry in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotix.beauty.DataBinderMapperImpl());
    result.add(new com.solvotix.message.DataBinderMapperImpl());
    result.add(new com.example.component_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so the name table is built only when convertBrIdToString first touches
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isOpen");
      sKeys.put(2, "click");
      sKeys.put(3, "scene");
      sKeys.put(4, "haveData");
      sKeys.put(5, "me");
      sKeys.put(6, "unreadCount");
      sKeys.put(7, "user");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, and values are the matching layout
     * ids; e.g. getLayoutId("layout/chatmsg_0") returns R.layout.chatmsg. Like InnerBrLookup, the
     * map is built on first use.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/chatmsg_0", com.solvotix.onetonechat.R.layout.chatmsg);
      sKeys.put("layout/evaluate_adapter_0", com.solvotix.onetonechat.R.layout.evaluate_adapter);
      sKeys.put("layout/evaluate_fragment_0", com.solvotix.onetonechat.R.layout.evaluate_fragment);
      sKeys.put("layout/float_sit_waiting_0", com.solvotix.onetonechat.R.layout.float_sit_waiting);
      sKeys.put("layout/sit_waiting_fragment_0", com.solvotix.onetonechat.R.layout.sit_waiting_fragment);
      sKeys.put("layout/videochat_ask_comunication_fragment_0", com.solvotix.onetonechat.R.layout.videochat_ask_comunication_fragment);
      sKeys.put("layout/videochat_ask_waiting_fragment_0", com.solvotix.onetonechat.R.layout.videochat_ask_waiting_fragment);
      sKeys.put("layout/videochat_asked_comunication_fragment_0", com.solvotix.onetonechat.R.layout.videochat_asked_comunication_fragment);
      sKeys.put("layout/videochat_asked_waiting_fragment_0", com.solvotix.onetonechat.R.layout.videochat_asked_waiting_fragment);
    }
  }
}
