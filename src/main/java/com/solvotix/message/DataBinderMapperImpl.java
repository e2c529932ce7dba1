/*
 * Maps inflated layouts of the message module to their generated binding classes for the
 * data-binding runtime. A layout resource id is first turned into a private code from 1 to 15
 * through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag must then equal the expected
 * "layout/<name>_0" string before the matching binding is built. getLayoutId works in the reverse
 * direction, from tag to resource id, convertBrIdToString turns variable ids into names, and
 * collectDependencies returns the mappers of other libraries. The static tables are filled once
 * when their classes load and are only read afterwards.
 */
package com.solvotix.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvotix.message.databinding.ChatListAdapterBindingImpl;
import com.solvotix.message.databinding.ChatListFragmentBindingImpl;
import com.solvotix.message.databinding.ChatListOtherItemBindingImpl;
import com.solvotix.message.databinding.ChatMessageFragmentBindingImpl;
import com.solvotix.message.databinding.ChatMessageLeftGiftBindingImpl;
import com.solvotix.message.databinding.ChatMessageLeftPicBindingImpl;
import com.solvotix.message.databinding.ChatMessageLeftTextBindingImpl;
import com.solvotix.message.databinding.ChatMessageRightGiftBindingImpl;
import com.solvotix.message.databinding.ChatMessageRightPicBindingImpl;
import com.solvotix.message.databinding.ChatMessageRightTextBindingImpl;
import com.solvotix.message.databinding.SystemMessageAdvBindingImpl;
import com.solvotix.message.databinding.SystemMessageNotifyBindingImpl;
import com.solvotix.message.databinding.SystemMessagePicBindingImpl;
import com.solvotix.message.databinding.SystemMsgDesBindingImpl;
import com.solvotix.message.databinding.SystemMsgFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * that the layout is not handled here.
   */
  private static final int LAYOUT_CHATLISTADAPTER = 1;

  private static final int LAYOUT_CHATLISTFRAGMENT = 2;

  private static final int LAYOUT_CHATLISTOTHERITEM = 3;

  private static final int LAYOUT_CHATMESSAGEFRAGMENT = 4;

  private static final int LAYOUT_CHATMESSAGELEFTGIFT = 5;

  private static final int LAYOUT_CHATMESSAGELEFTPIC = 6;

  private static final int LAYOUT_CHATMESSAGELEFTTEXT = 7;

  private static final int LAYOUT_CHATMESSAGERIGHTGIFT = 8;

  private static final int LAYOUT_CHATMESSAGERIGHTPIC = 9;

  private static final int LAYOUT_CHATMESSAGERIGHTTEXT = 10;

  private static final int LAYOUT_SYSTEMMESSAGEADV = 11;

  private static final int LAYOUT_SYSTEMMESSAGENOTIFY = 12;

  private static final int LAYOUT_SYSTEMMESSAGEPIC = 13;

  private static final int LAYOUT_SYSTEMMSGDES = 14;

  private static final int LAYOUT_SYSTEMMSGFRAGMENT = 15;

  /**
   * The initial capacity of 15 matches the fifteen entries put below, so the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_adapter, LAYOUT_CHATLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_fragment, LAYOUT_CHATLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_other_item, LAYOUT_CHATLISTOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_fragment, LAYOUT_CHATMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_left_gift, LAYOUT_CHATMESSAGELEFTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_left_pic, LAYOUT_CHATMESSAGELEFTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_left_text, LAYOUT_CHATMESSAGELEFTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_right_gift, LAYOUT_CHATMESSAGERIGHTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_right_pic, LAYOUT_CHATMESSAGERIGHTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message_right_text, LAYOUT_CHATMESSAGERIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_message_adv, LAYOUT_SYSTEMMESSAGEADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_message_notify, LAYOUT_SYSTEMMESSAGENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_message_pic, LAYOUT_SYSTEMMESSAGEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_msg_des, LAYOUT_SYSTEMMSGDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_msg_fragment, LAYOUT_SYSTEMMSGFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the static block yields 0 here, and the method falls through to
    // return null, signalling that the layout is not handled by this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only marker used to confirm which layout the root came from, so a missing
      // tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.chat_message_left_pic gives code 6, the root tag must equal
      // "layout/chat_message_left_pic_0", and a ChatMessageLeftPicBindingImpl wrapping that view
      // is returned.
      switch(localizedLayoutId) {
        case  LAYOUT_CHATLISTADAPTER: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison.
          if("layout/chat_list_adapter_0".equals(tag)) {
            return new ChatListAdapterBindingImpl(component, view);
          }
          // A known layout whose root carries any other tag, such as the tag of a different
          // layout, ends here with an exception that quotes the received tag instead of returning
          // null.
          throw new IllegalArgumentException("The tag for chat_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLISTFRAGMENT: {
          if("layout/chat_list_fragment_0".equals(tag)) {
            return new ChatListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLISTOTHERITEM: {
          if("layout/chat_list_other_item_0".equals(tag)) {
            return new ChatListOtherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGEFRAGMENT: {
          if("layout/chat_message_fragment_0".equals(tag)) {
            return new ChatMessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGELEFTGIFT: {
          if("layout/chat_message_left_gift_0".equals(tag)) {
            return new ChatMessageLeftGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_left_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGELEFTPIC: {
          if("layout/chat_message_left_pic_0".equals(tag)) {
            return new ChatMessageLeftPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_left_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGELEFTTEXT: {
          if("layout/chat_message_left_text_0".equals(tag)) {
            return new ChatMessageLeftTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_left_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGERIGHTGIFT: {
          if("layout/chat_message_right_gift_0".equals(tag)) {
            return new ChatMessageRightGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_right_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGERIGHTPIC: {
          if("layout/chat_message_right_pic_0".equals(tag)) {
            return new ChatMessageRightPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_right_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGERIGHTTEXT: {
          if("layout/chat_message_right_text_0".equals(tag)) {
            return new ChatMessageRightTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message_right_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMESSAGEADV: {
          if("layout/system_message_adv_0".equals(tag)) {
            return new SystemMessageAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_message_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMESSAGENOTIFY: {
          if("layout/system_message_notify_0".equals(tag)) {
            return new SystemMessageNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_message_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMESSAGEPIC: {
          if("layout/system_message_pic_0".equals(tag)) {
            return new SystemMessagePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_message_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMSGDES: {
          if("layout/system_msg_des_0".equals(tag)) {
            return new SystemMsgDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_msg_des is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMSGFRAGMENT: {
          if("layout/system_msg_fragment_0".equals(tag)) {
            return new SystemMsgFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_msg_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
      // the method still ends at the final return null, since no case here builds a binding from
      // several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/system_msg_des_0" returns the system_msg_des resource id, while an unlisted
    // tag finds no entry and 0 is returned without unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry, since SparseArray.get yields null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers added below, which the data-binding runtime can consult for
    // layouts and variable ids this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.component_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the id-to-name table is built on the first use of convertBrIdToString rather
   * than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 7 are registered with the names of the same-numbered BR constants, and any other
     * id is absent.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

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

  /**
   * Holder for the tag-to-resource table read by getLayoutId; like the table above, it is built on
   * first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key is the exact tag string that getDataBinder compares against for the same layout,
      // so renaming a layout means changing both places.
      sKeys.put("layout/chat_list_adapter_0", com.solvotix.lovebirds.R.layout.chat_list_adapter);
      sKeys.put("layout/chat_list_fragment_0", com.solvotix.lovebirds.R.layout.chat_list_fragment);
      sKeys.put("layout/chat_list_other_item_0", com.solvotix.lovebirds.R.layout.chat_list_other_item);
      sKeys.put("layout/chat_message_fragment_0", com.solvotix.lovebirds.R.layout.chat_message_fragment);
      sKeys.put("layout/chat_message_left_gift_0", com.solvotix.lovebirds.R.layout.chat_message_left_gift);
      sKeys.put("layout/chat_message_left_pic_0", com.solvotix.lovebirds.R.layout.chat_message_left_pic);
      sKeys.put("layout/chat_message_left_text_0", com.solvotix.lovebirds.R.layout.chat_message_left_text);
      sKeys.put("layout/chat_message_right_gift_0", com.solvotix.lovebirds.R.layout.chat_message_right_gift);
      sKeys.put("layout/chat_message_right_pic_0", com.solvotix.lovebirds.R.layout.chat_message_right_pic);
      sKeys.put("layout/chat_message_right_text_0", com.solvotix.lovebirds.R.layout.chat_message_right_text);
      sKeys.put("layout/system_message_adv_0", com.solvotix.lovebirds.R.layout.system_message_adv);
      sKeys.put("layout/system_message_notify_0", com.solvotix.lovebirds.R.layout.system_message_notify);
      sKeys.put("layout/system_message_pic_0", com.solvotix.lovebirds.R.layout.system_message_pic);
      sKeys.put("layout/system_msg_des_0", com.solvotix.lovebirds.R.layout.system_msg_des);
      sKeys.put("layout/system_msg_fragment_0", com.solvotix.lovebirds.R.layout.system_msg_fragment);
    }
  }
}
