/*
 * Forwards each send-gift error from the OnError callback to the given GiftBoardDialogFragment.
 * Anything the fragment throws, including checked exceptions, is rethrown unchanged instead of
 * being wrapped.
 */
package com.solvotix.common.component.gift;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class GiftBoardDialogFragmentSendGiftErrorHandler implements OnError {
  private final GiftBoardDialogFragment fragment;
  public GiftBoardDialogFragmentSendGiftErrorHandler(GiftBoardDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onError(ErrorInfo info) {
    try {
      fragment.onSendGiftError(info);
    } catch (Throwable thrown) {
      // The throw here only satisfies the compiler, since rethrow throws before it can return.
      throw rethrow(thrown);
    }
  }

  // rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
