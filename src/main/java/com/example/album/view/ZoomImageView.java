/*
 * Shows an image through a matrix and lets the user pinch-zoom, drag, fling and double-tap to zoom
 * it. Every touch event goes to a ScaleGestureDetector and a GestureDetector, and their callbacks
 * change the shared mMatrix, then push it with setImageMatrix. Animated moves (fling, snap-back
 * after a pinch, double-tap zoom) run in AutoAnimRunnable, which reposts itself each frame while
 * any of its scrollers is running. initImage runs on the first global layout after attach, and
 * again after a new image is set, and it fills in the view size and base scales that every gesture
 * clamps against. Inside a ViewPager, the parent is told not to intercept touches while the image
 * overflows the view.
 */
package com.example.album.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

public class ZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Multiplier applied to the initial fit scale to get mMaxScaleRatio.
     */
    private static final int MAX_SCALE = 3;

    /**
     * The one matrix that gestures and animation frames post into; a change shows only after
     * setImageMatrix is called.
     */
    private Matrix mMatrix;
    /**
     * True once initImage has fitted the current image; each setImage* override clears it so the
     * next global layout fits again.
     */
    private boolean mOnce;

    /**
     * Pinch zoom is clamped between mInitScaleRatio and mMaxScaleRatio, both set in initImage.
     */
    private float mMaxScaleRatio;
    private float mInitScaleRatio;

    /**
     * Offset and size of the image at the initial fit, in view pixels; used as the reference for
     * choosing zoom pivots.
     */
    private float mInitTranslateX, mInitTranslateY;
    private float mInitBitmapWidth, mInitBitmapHeight;

    /**
     * Set by onScale and onScroll and read by calculationZoomPoint; STATUS_ZOOM_OUT is used when
     * the scale factor is at least 1 (enlarging) and STATUS_ZOOM_IN when it is below 1.
     */
    private int mCurrentStatus;
    public static final int STATUS_ZOOM_OUT = 2;
    public static final int STATUS_ZOOM_IN = 3;
    public static final int STATUS_MOVE = 4;

    private ScaleGestureDetector mScaleGestureDetector;
    private PointF mScaleCenterPoint;

    private GestureDetector mGestureDetector;

    /**
     * View size captured in initImage; both are zero until the first layout fit.
     */
    private int mWidth;
    private int mHeight;

    private AutoAnimRunnable mAutoAnimRunnable;

    private OnClickListener mOnClickListener;
    private OnLongClickListener mOnLongClickListener;

    /**
     * Over-scroll slack in pixels allowed at the end of a fling; 30dp, e.g. 60 px at density 2.0.
     */
    private int MAX_FLING_OVER_SCROLL;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        MAX_FLING_OVER_SCROLL = ZoomImageView.dp2px(context, 30);
        // 设置图片显示的模式
        setScaleType(ImageView.ScaleType.MATRIX);

        mMatrix = new Matrix();
        mScaleCenterPoint = new PointF();

        mAutoAnimRunnable = new AutoAnimRunnable();

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                RectF rectF = getCurrentScaleRectF();
                // 图片超出控件时，禁止父控件拦截事件
                requestInterceptTouchEvent(rectF);
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent event2, float distanceX, float distanceY) {
                // 拖动时停止正在进行的动画
                if (mAutoAnimRunnable.isWorking) {
                    mAutoAnimRunnable.stop();
                }
                // e2.getPointerCount()拿到激活的焦点的数量
                if (event2.getPointerCount() == 1 && !mAutoAnimRunnable.isWorking) {
                    RectF rectF = getCurrentScaleRectF();
                    // 图片超出控件时，禁止父控件拦截事件
                    requestInterceptTouchEvent(rectF);
                    mCurrentStatus = STATUS_MOVE;
                    // 拖动距离限制在图片边界内
                    checkBorder(-distanceX, -distanceY);
                    setImageMatrix(mMatrix);
                    return true;
                }
                return super.onScroll(e1, event2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings are ignored while an animation, such as the snap-back after a pinch, is
                // still running.
                if (mAutoAnimRunnable.isWorking) {
                    return false;
                }
                // 快速滑动过程中，禁止两指触摸
                if (e2.getPointerCount() > 1) {
                    return false;
                }
                RectF rectF = getCurrentScaleRectF();
                // An axis keeps its velocity only when the image overflows both edges on that
                // axis; a zeroed velocity makes withFling pin that axis's range to 0, so it does
                // not move.
                if (!(rectF.left < 0 && rectF.right > mWidth)) {
                    velocityX = 0;
                }
                if (!(rectF.top < 0 && rectF.bottom > mHeight)) {
                    velocityY = 0;
                }
                mAutoAnimRunnable.withFling(velocityX, velocityY);
                mAutoAnimRunnable.start();
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 动画进行中，忽略双击
                if (mAutoAnimRunnable.isWorking) {
                    return true;
                }
                mAutoAnimRunnable.stop();

                float x = e.getX();
                float y = e.getY();

                // 以双击位置作为缩放中心点
                mAutoAnimRunnable.setScaleCenterPointF(new PointF(x, y));

                // 已放大则还原到初始缩放，否则放大到最大值
                float currentScale = getCurrentScale();
                // A small tolerance for float error: any scale a hair above the initial one counts
                // as zoomed in and animates back.
                if (currentScale > mInitScaleRatio + 0.000001F) {
                    // setScaleCenterPointF must come before withScale, because the enlarging
                    // branch of withScale reads that point to clamp it.
                    mAutoAnimRunnable.withScale(currentScale, mInitScaleRatio);
                } else {
                    mAutoAnimRunnable.withScale(mInitScaleRatio, mMaxScaleRatio);
                }
                mAutoAnimRunnable.start();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(ZoomImageView.this);
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick(ZoomImageView.this);
                }
            }
        });

        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // 本次操作 缩放的倍数，需要去做缩放的累积
                float onceScaledRatio = detector.getScaleFactor();
                if (onceScaledRatio >= 1) {
                    // 放大状态
                    mCurrentStatus = STATUS_ZOOM_OUT;
                } else {
                    // 缩小状态
                    mCurrentStatus = STATUS_ZOOM_IN;
                }

                float currentScale = getCurrentScale();

                // 放大或者缩小的时候，设置缩放倍数的界限
                if ((mCurrentStatus == STATUS_ZOOM_OUT && currentScale < mMaxScaleRatio) ||
                        (mCurrentStatus == STATUS_ZOOM_IN && currentScale > mInitScaleRatio)) {
                    // 超过界限后，再修正
                    // 超过最大缩放比例
                    if (currentScale * onceScaledRatio > mMaxScaleRatio) {
                        // Clamp so the result lands exactly on the limit, e.g. current 2.8, max
                        // 3.0, factor 1.2 gives 3.36, so the factor becomes 3.0 / 2.8 ≈ 1.071.
                        onceScaledRatio = mMaxScaleRatio / currentScale;
                    } else if (currentScale * onceScaledRatio < mInitScaleRatio) {
                        // 低于初始缩放比例
                        onceScaledRatio = mInitScaleRatio / currentScale;
                    }

                    // 缩放过程中再计算缩放中心点，因为缩放过程中，mMatrix的值变化了。所以中心点会跟着变化
                    mScaleCenterPoint = calculationZoomPoint(detector.getFocusX(), detector.getFocusY());

                    mMatrix.postScale(onceScaledRatio, onceScaledRatio, mScaleCenterPoint.x, mScaleCenterPoint.y);

                    setImageMatrix(mMatrix);
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // After the fingers lift, animate the image back to centred or flush with the view
                // edges.
                doTranslateReset();

                super.onScaleEnd(detector);
            }
        });
    }

    /**
     * Acts only when the parent is a ViewPager and the image is wider or taller than the view
     * (sizes truncated to int); it never turns interception back on.
     */
    private void requestInterceptTouchEvent(RectF rectF) {
        // 对于惯常处理touch事件的控件
        // 避免发生事件冲突
        if (((int) rectF.width() > mWidth || (int) rectF.height() > mHeight)
                && getParent() instanceof ViewPager) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Both detectors see every event, scale first, and returning true keeps the whole gesture
     * coming to this view; clicks come only from the gesture callbacks, not from the View's
     * default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent 时间要传递给GestureDetector，来经行判定动作
        mScaleGestureDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 双指缩放结束后，做缩放平移的复位动作
     */
    private void doTranslateReset() {
        // tx and ty hold how far the image is off its rest position. E.g. view width 1080, image
        // width 540 at left 100: the centred left is 270, so tx = -170, and withTranslate(+170)
        // moves it there. An overflowing image with left 50 gives tx = 50, so it moves 50 left to
        // sit flush. Values are truncated to whole pixels.
        int tx = 0, ty = 0;
        RectF imgRect = getCurrentScaleRectF();

        if (imgRect.width() <= mWidth) {
            // 当前缩放图片，宽度小于控件的宽度
            if (!isImageCenterWidth(imgRect)) {
                tx = -(int) ((mWidth - imgRect.width()) / 2f - imgRect.left);
            }
        } else {
            // 图片边缘离开控件边缘时，挪回到边缘
            if (imgRect.left > 0) {
                tx = (int) imgRect.left;
            } else if (imgRect.right < mWidth) {
                tx = (int) (imgRect.right - mWidth);
            }
        }
        if (imgRect.height() <= mHeight) {
            if (!isImageCenterHeight(imgRect)) {
                ty = -(int) ((mHeight - imgRect.height()) / 2f - imgRect.top);
            }
        } else {
            if (imgRect.top > 0) {
                ty = (int) imgRect.top;
            } else if (imgRect.bottom < mHeight) {
                ty = (int) (imgRect.bottom - mHeight);
            }
        }

        if (tx != 0 || ty != 0) {
            // 缩放后复位动画
            if (!mAutoAnimRunnable.mFlingScroller.isFinished()) {
                mAutoAnimRunnable.mFlingScroller.abortAnimation();
            }
            // Negated because tx and ty are the current offset from rest, and the move must undo
            // it.
            mAutoAnimRunnable.withTranslate(-tx, -ty);
            mAutoAnimRunnable.start();
        }
    }

    /**
     * 在y轴是否居中
     */
    private boolean isImageCenterHeight(RectF rect) {
        // Counts as centred when the rounded top is within 1 px of the centred position.
        return Math.abs(Math.round(rect.top) - (mHeight - rect.height()) / 2f) < 1;
    }

    private boolean isImageCenterWidth(RectF rect) {
        return Math.abs(Math.round(rect.left) - (mWidth - rect.width()) / 2f) < 1;
    }

    /**
     * 根据当前图片的relative为主的坐标系，和scaleGestureDetector的坐标系
     * 计算缩放的中心点位置
     */
    private PointF calculationZoomPoint(float scaleCenterX, float scaleCenterY) {
        // When shrinking, the pivot comes from calculationZoomInPoint. When enlarging, an axis
        // where the image is smaller than the view pivots on the view centre, so it stays centred.
        // Otherwise the pinch focus is kept.
        PointF result = new PointF(scaleCenterX, scaleCenterY);
        RectF rectF = getCurrentScaleRectF();

        // 处理缩小
        if (mCurrentStatus == STATUS_ZOOM_IN) {
            result.set(calculationZoomInPoint());
        } else if (mCurrentStatus == STATUS_ZOOM_OUT) {
            // 处理放大；
            // 当前图片的宽度小于控件的宽度，缩放点在控件的中心点
            // 当前图片的高度小于控件的高度，缩放点在控件的高度中心点
            if (rectF.width() < mWidth) {
                // Integer division, so an odd width such as 1081 gives 540.
                result.x = mWidth / 2;
            }
            if (rectF.height() < mHeight) {
                result.y = mHeight / 2;
            }
        }
        return result;
    }

    /**
     * 效果，缩放中心点固定在之前的起点. 放大倍数/放大倍数-1 *x - 图片左边缘 = 关键点
     */
    private PointF calculationZoomInPoint() {
        // Finds the pivot p that scaling back to the initial scale would leave fixed, with the
        // left edge landing on mInitTranslateX: p + (left − p) / radio = initTx solves to the
        // formula below. E.g. initTx 0, radio 2, left −300 gives p = 300, and scaling by 0.5 about
        // 300 maps −300 to 0. radio − 1 must not be zero; callers reach here only when the current
        // scale is above the initial one.
        PointF pointF = new PointF();
        // 当前缩放相对初始缩放的倍数
        float radio = getCurrentScale() / mInitScaleRatio;
        RectF rectF = getCurrentScaleRectF();

        pointF.x = (mInitTranslateX * radio - rectF.left) / (radio - 1);
        pointF.y = (mInitTranslateY * radio - rectF.top) / (radio - 1);
        return pointF;
    }


    /**
     * 计算放大时候，动画的中心点
     */
    private PointF calculationZoomOutPoint(float pointX, float pointY) {
        // If three times the current width is still narrower than the view, the pivot is the view
        // centre. Otherwise the tap x is clamped to [1.5·initTx, mWidth − 1.5·initTx]; both branch
        // bounds reduce to this because mWidth = 2·initTx + initBitmapWidth. E.g. view 1080,
        // fitted width 600 gives initTx 240 and the band [360, 720], so a tap at 100 pivots at
        // 360. With initTx 0 the tap is used as is.
        PointF retPoint = new PointF();

        RectF currentRectF = getCurrentScaleRectF();

        // 当前宽度的3倍
        float zoomOutWidth = currentRectF.width() * 3;
        // 宽度小于控件的宽度，中心点的x下标为控件的中心
        if (zoomOutWidth < mWidth) {
            retPoint.x = mWidth / 2;
        } else {
            float maxXPos = mInitTranslateX + mInitBitmapWidth;
            // 下面的运算，是缩放中心点下标，往控件中需要
            /**
             /----initTranslate----/---initBitmapWidth---/----initTranslate----/
             */
            if (pointX < (mInitTranslateX + mInitTranslateX / 2)) {
                // 在图中心坐标小于这个数的时候，缩放中心点设置为这个数（左侧边界）
                retPoint.x = mInitTranslateX + mInitTranslateX / 2;
            } else if (pointX > maxXPos - mInitTranslateX / 2) {
                // 已经越过了最大坐标
                retPoint.x = mWidth - mInitTranslateX - mInitTranslateX / 2;
            } else {
                // 当前x下标位于 有效点范围内，就按这个下标展示位置
                retPoint.x = pointX;
            }
        }

        // 高度小于控件的高度，中心点的y下标为控件的中心
        float zoomOutHeight = currentRectF.height() * 3;
        if (zoomOutHeight < mHeight) {
            retPoint.y = mHeight / 2;
        } else {
            // 还存在滑动空间时
            float maxYPos = mInitTranslateY + mInitBitmapHeight;
            // 下面的运算，是缩放中心点下标，往控件中需要
            /**
             /----initTranslate----/---initBitmapHeight---/----initTranslate----/
             */
            if (pointY < (mInitTranslateY + mInitTranslateY / 2)) {
                // 在图中心坐标小于这个数的时候，缩放中心点设置为这个数（上侧边界）
                retPoint.y = mInitTranslateY + mInitTranslateY / 2;
            } else if (pointY > maxYPos - mInitTranslateY / 2) {
                // 已经越过了最大坐标
                retPoint.y = mHeight - mInitTranslateY - mInitTranslateY / 2;
            } else {
                // 当前y下标位于 有效点范围内，就按这个下标展示位置
                retPoint.y = pointY;
            }
        }
        return retPoint;
    }

    /**
     * 在滑动过程中，把平移距离限制在图片边界内
     */
    private void checkBorder(float distanceX, float distanceY) {
        // Nothing moves when the image fits in both directions. On an axis that overflows, the
        // distance is cut so no edge comes inside the view, e.g. left −20 and distanceX +50
        // becomes 20, landing left at 0. On an axis that fits, the distance is zeroed.
        RectF rectF = getCurrentScaleRectF();

        if (rectF.width() <= mWidth && rectF.height() <= mHeight) {
            return;
        }

        if (rectF.width() > mWidth) {
            if (rectF.left + distanceX > 0) {
                distanceX = -rectF.left;
            }
            if (rectF.right + distanceX < mWidth) {
                distanceX = mWidth - rectF.right;
            }
        } else {
            distanceX = 0;
        }

        if (rectF.height() > mHeight) {
            if (rectF.top + distanceY > 0) {
                distanceY = -rectF.top;
            }
            if (rectF.bottom + distanceY < mHeight) {
                distanceY = mHeight - rectF.bottom;
            }
        } else {
            distanceY = 0;
        }
        if (distanceX != 0 || distanceY != 0) {
            mMatrix.postTranslate(distanceX, distanceY);
        }
    }

    /**
     * 获取当前放大的图片的Rect
     */
    private RectF getCurrentScaleRectF() {
        // Maps the drawable's intrinsic bounds through the matrix; with no drawable the rect stays
        // empty, so every fit check treats the image as fitting.
        RectF rectF = new RectF();
        Matrix matrix = mMatrix;
        Drawable d = getDrawable();
        if (d != null) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    private float getCurrentScale() {
        // Only MSCALE_X is read; every postScale here uses equal x and y factors and the rest are
        // translations, so it equals the overall scale.
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored here instead of being passed to super; it fires from
        // onSingleTapConfirmed, which waits out the double-tap timeout.
        mOnClickListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // View add到window窗口时，开启observers监听
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // View移除时，移除监听
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Later layouts, e.g. after a resize, do not refit until a setImage* call clears mOnce.
        if (!mOnce) {
            initImage();
            mOnce = true;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mOnce = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mOnce = false;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mOnce = false;
    }

    private void initImage() {
        // Reset discards any zoom and pan from the previous image.
        mMatrix.reset();

        mWidth = getWidth();
        mHeight = getHeight();

        Drawable drawable = getDrawable();

        // With no drawable the matrix stays at identity; a later setImage* call clears mOnce so
        // the image is fitted on the next layout.
        if (drawable == null) {
            return;
        }

        int initDrawableWidth = drawable.getIntrinsicWidth();
        int initDrawableHeight = drawable.getIntrinsicHeight();

        // If exactly one side overflows, that side is fitted; if both are smaller or both larger,
        // the smaller ratio is used so the whole image fits. Other cases, such as width equal to
        // the view and height smaller, keep 1.0. E.g. view 1080×1920 and image 2160×1440 takes the
        // width branch: 0.5.
        float initScale = 1.0f;

        // 宽度小于控件、高度大于控件时，按高度缩放
        if (initDrawableWidth <= mWidth && initDrawableHeight > mHeight) {
            initScale = 1.0f * mHeight / initDrawableHeight;
        }

        // 宽度大于控件、高度小于控件时，按宽度缩放
        if (initDrawableWidth > mWidth && initDrawableHeight <= mHeight) {
            initScale = 1.0f * mWidth / initDrawableWidth;
        }

        // 宽高都小于或都大于控件时，取较小的缩放比例
        if ((initDrawableWidth < mWidth && initDrawableHeight < mHeight) ||
                (initDrawableWidth > mWidth && initDrawableHeight > mHeight)) {
            initScale = Math.min(1.0f * mWidth / initDrawableWidth, 1.0f * mHeight / initDrawableHeight);
        }

        // 计算出来的图片居中坐标
        float dx = (mWidth - initDrawableWidth * initScale) / 2;
        float dy = (mHeight - initDrawableHeight * initScale) / 2;

        mInitScaleRatio = initScale;
        // E.g. an initial scale of 0.5 gives a maximum of 1.5.
        mMaxScaleRatio = MAX_SCALE * mInitScaleRatio;

        mInitTranslateX = dx;
        mInitTranslateY = dy;

        // Scale before translate, so the offset stays in view pixels and is not scaled.
        mMatrix.postScale(mInitScaleRatio, mInitScaleRatio);
        mMatrix.postTranslate(dx, dy);

        mInitBitmapWidth = mInitScaleRatio * initDrawableWidth;
        mInitBitmapHeight = mInitScaleRatio * initDrawableHeight;

        setImageMatrix(mMatrix);
    }

    /**
     * Drives the scale, fling and snap-back animations on the shared matrix. Fling and snap-back
     * apply the change since the previous frame; scale converts its absolute target into a
     * relative step. isWorking stays true until a frame finds every scroller finished.
     */
    private class AutoAnimRunnable implements Runnable {

        private boolean isWorking;

        // 使用Scroller 做缩放动画
        private Scroller mScroller;
        private OverScroller mFlingScroller;
        private OverScroller mTranslateScroller;
        private PointF mScaleCenterPointF;
        int mLastTranslateX;
        int mLastTranslateY;

        int mLastFlingX;
        int mLastFlingY;

        public AutoAnimRunnable() {
            Context context = getContext();
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            // The scale scroller's x coordinate carries the scale times 10,000,000.
            mScroller = new Scroller(context, decelerateInterpolator);
            mFlingScroller = new OverScroller(context, decelerateInterpolator);
            mTranslateScroller = new OverScroller(context, decelerateInterpolator);
        }

        public void setScaleCenterPointF(PointF pointF) {
            mScaleCenterPointF = pointF;
        }

        /**
         * Shrinking always pivots on calculationZoomInPoint and ignores the tap; enlarging clamps
         * the stored tap point. Scale values must stay below about 214 to fit in an int after the
         * multiply; e.g. 0.5 to 1.5 starts at 5,000,000 with a delta of 10,000,000.
         */
        public void withScale(float from, float to) {
            if (from > to) {
                mScaleCenterPointF = calculationZoomInPoint();
            } else {
                mScaleCenterPointF = calculationZoomOutPoint(mScaleCenterPointF.x, mScaleCenterPointF.y);
            }

            // 缩放值乘以1E7后以int保存，保留精度
            mScroller.startScroll(
                    (int) (from * 10000000), 0,
                    (int) ((to - from) * 10000000),
                    0);
        }

        /**
         * Last positions are reset so the first frame's delta is measured from 0.
         */
        public void withTranslate(int x, int y) {
            mLastTranslateX = 0;
            mLastTranslateY = 0;
            mTranslateScroller.startScroll(0, 0, x, y);
        }

        /**
         * 设置fling的数据，min/max 限定最多滑动到图片边缘
         *
         * @param velocityX 横向速度
         * @param velocityY 纵向速度
         */
        public void withFling(float velocityX, float velocityY) {
            // Only differences between frames are used, so the origin is arbitrary. For positive
            // velocity the range runs from 0 up to the distance to the edge, e.g. left −400 gives
            // [0, 400]. For negative velocity it starts at Integer.MAX_VALUE and may fall by the
            // distance, e.g. right − width = 300 gives [MAX − 300, MAX].
            RectF rectF = getCurrentScaleRectF();

            // 负方向滑动时，以int最大值作为起始坐标
            mLastFlingX = velocityX < 0 ? Integer.MAX_VALUE : 0;
            // 滑动到图片边缘需要的距离
            int maxX = velocityX > 0 ? (int) Math.abs(rectF.left) : (int) (rectF.right - mWidth);
            maxX = velocityX < 0 ? (Integer.MAX_VALUE - maxX) : maxX;

            int minX = velocityX < 0 ? maxX : 0;
            int scrollMaxX = velocityX < 0 ? Integer.MAX_VALUE : maxX;
            // 剩余可以移动的距离
            int overX = velocityX < 0 ? Integer.MAX_VALUE - minX : maxX;


            mLastFlingY = velocityY < 0 ? Integer.MAX_VALUE : 0;
            int maxY = velocityY > 0 ? (int) Math.abs(rectF.top) : (int) (rectF.bottom - mHeight);
            maxY = velocityY < 0 ? (Integer.MAX_VALUE - maxY) : maxY;

            int minY = velocityY < 0 ? maxY : 0;
            int scrollMaxY = velocityY < 0 ? Integer.MAX_VALUE : maxY;
            int overY = velocityY < 0 ? (Integer.MAX_VALUE - minY) : maxY;

            // A zero velocity pins that axis to 0, even though maxX or maxY was computed from the
            // negative branch.
            if (velocityX == 0) {
                minX = scrollMaxX = 0;
            }
            if (velocityY == 0) {
                minY = scrollMaxY = 0;
            }

            // flingX方向上的overScroll
            int overX1 = Math.abs(overX) < MAX_FLING_OVER_SCROLL * 2 ? 0 : MAX_FLING_OVER_SCROLL;

            // flingY方向上的overScroll
            int overY1 = Math.abs(overY) < MAX_FLING_OVER_SCROLL * 2 ? 0 : MAX_FLING_OVER_SCROLL;

            // OverScroller may run past the range by the slack and then spring back into it.
            mFlingScroller.fling(mLastFlingX, mLastFlingY, (int) velocityX, (int) velocityY, minX, scrollMaxX, minY, scrollMaxY, overX1, overY1);

        }

        /**
         * Removing the pending callback means no queued frame runs after the scrollers are
         * aborted.
         */
        public void stop() {
            mScroller.abortAnimation();
            mFlingScroller.abortAnimation();
            mTranslateScroller.abortAnimation();
            ZoomImageView.this.removeCallbacks(this);
            isWorking = false;
        }

        /**
         * Posts the first frame; if no scroller was set up, that frame finds all finished and
         * clears isWorking.
         */
        void start() {
            isWorking = true;
            ZoomImageView.this.post(this);
        }

        @Override
        public void run() {
            // All three scrollers can be active at once, and each applies its own step in the same
            // frame.
            boolean isFinish = true;

            // 翻动时候，Fling开启
            if (mFlingScroller.computeScrollOffset()) {
                int x = mFlingScroller.getCurrX() - mLastFlingX;
                int y = mFlingScroller.getCurrY() - mLastFlingY;

                // 记录本次位置
                mLastFlingX = mFlingScroller.getCurrX();
                mLastFlingY = mFlingScroller.getCurrY();

                mMatrix.postTranslate(x, y);

                isFinish = false;
            }

            // 复位动画
            if (mTranslateScroller.computeScrollOffset()) {
                int x = mTranslateScroller.getCurrX() - mLastTranslateX;
                int y = mTranslateScroller.getCurrY() - mLastTranslateY;

                // 记录本次位置
                mLastTranslateX = mTranslateScroller.getCurrX();
                mLastTranslateY = mTranslateScroller.getCurrY();

                mMatrix.postTranslate(x, y);

                isFinish = false;
            }

            // mScroller 的当前值是目标缩放比例，除以当前缩放得到本帧需要的相对缩放
            if (mScroller.computeScrollOffset()) {
                // Dividing the absolute target by the current scale gives the step for this frame,
                // e.g. target 1.2 at 1.0 gives 1.2, then target 1.3 at 1.2 gives about 1.083.
                float scale = mScroller.getCurrX() / 10000000f;

                // 解决多次缩放的时候，缩放累加的问题
                scale = scale / getCurrentScale();

                mMatrix.postScale(scale, scale, mScaleCenterPointF.x, mScaleCenterPointF.y);

                isFinish = false;
            }

            // Repost until every scroller reports finished; only then is isWorking cleared.
            if (!isFinish) {
                setImageMatrix(mMatrix);
                ZoomImageView.this.post(this);
            } else {
                isWorking = false;
            }
        }
    }

    /**
     * Truncates, e.g. 30dp at density 2.75 is 82.5, which gives 82.
     */
    public static int dp2px(Context context, int dp) {
        //使用TypedValue 方式
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
