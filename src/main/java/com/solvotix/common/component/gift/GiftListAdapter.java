/*
 * Binds one gift cell. It shows the price with a diamond suffix, a scene-coloured name and the
 * picture loaded through ImageLoader with Glide placeholder, error and fallback images, and it
 * reflects the item's selected flag on the cell root. The item's flags pick which badges are
 * shown, and every badge is hidden again when its flag is off, because views are reused.
 */
package com.solvotix.common.component.gift;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.solvotix.common.component.base.adapter.BaseAdapter;
import com.solvotix.common.component.entity.GiftListItem;
import com.example.album.ImageLoader;
import com.example.component_common.R;
import com.example.component_common.databinding.GiftdataAdapterBinding;

import java.util.List;

public class GiftListAdapter extends BaseAdapter<GiftListItem, GiftdataAdapterBinding> {
    private int mScene;
    /**
     * Star badges for lottery types 1 to 11, in order. Type n uses entry n minus 1.
     */
    private static final int[] startDrawables = {
            R.drawable.gift_icon_sign1,
            R.drawable.gift_icon_sign2,
            R.drawable.gift_icon_sign3,
            R.drawable.gift_icon_sign4,
            R.drawable.gift_icon_sign5,
            R.drawable.gift_icon_sign6,
            R.drawable.gift_icon_sign7,
            R.drawable.gift_icon_sign8,
            R.drawable.gift_icon_sign9,
            R.drawable.gift_icon_sign10,
            R.drawable.gift_icon_sign11,
    };
    private static final int textColor = Color.parseColor("#333333");

    public GiftListAdapter(List<GiftListItem> data, int scene) {
        super(data, R.layout.giftdata_adapter);
        this.mScene = scene;
    }

    @Override
    protected void onBindViewHolder(@NonNull GiftdataAdapterBinding binding, GiftListItem item, int position) {
        binding.tvGiftPrice.setText(item.getEnergy_consume() + "钻石");
        // Scene 0 uses white names, and any other scene uses dark grey (#333333).
        binding.tvGiftName.setTextColor(mScene == 0 ? Color.WHITE : textColor);
        binding.tvGiftName.setText(item.getGiftname());
        RequestOptions requestOptions = new RequestOptions().
                placeholder(R.drawable.lw_icon_load).error(com.example.album.R.drawable.error).
                fallback(com.example.album.R.drawable.fallback);
        ImageLoader.load(item.getPic_url(), binding.ivGiftPic, requestOptions);
        binding.getRoot().setSelected(item.isSelect());
        // Only one prefix icon is shown. The group badge takes precedence over the continuous
        // badge, and the continuous badge's drawable depends on the scene.
        if (item.getIsGroupBlush() == 1) {
            //显示“连赠组”前缀图标，优先于连续礼物图标
            binding.ivGiftContinuous.setBackgroundResource(R.drawable.gift_icon_zublack);
            binding.ivGiftContinuous.setVisibility(View.VISIBLE);
        } else if (item.getIscontinuity() == 1) {
            //判断此条礼物是否为连续礼物（0表示非连续礼物，1表示连续礼物）,显示”连赠“ 图标
            binding.ivGiftContinuous.setBackgroundResource(mScene == 0 ? R.drawable.gift_icon_lianblack : R.drawable.gift_icon_lian_white);
            binding.ivGiftContinuous.setVisibility(View.VISIBLE);
        } else {
            //隐藏前缀图标
            binding.ivGiftContinuous.setVisibility(View.GONE);
        }
        // The star is shown only for lottery types 1 through 11. For example, type 3 shows
        // gift_icon_sign3, and type 0 or 12 hides the star.
        if (item.getLotterytype() > 0) {//显示后缀图标
            if (item.getLotterytype() > startDrawables.length) {
                binding.ivGiftStar.setVisibility(View.GONE);
            } else {
                binding.ivGiftStar.setImageResource(startDrawables[item.getLotterytype() - 1]);
                binding.ivGiftStar.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivGiftStar.setVisibility(View.GONE);
        }
        // The discount badge is shown when isLabel is 1 and is loaded with only a placeholder
        // option.
        if (item.getIsLabel() == 1) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.lw_icon_load);
            ImageLoader.load(item.getPic_url(), binding.ivGiftDiscount, options);
            binding.ivGiftDiscount.setVisibility(View.VISIBLE);
        } else {
            binding.ivGiftDiscount.setVisibility(View.GONE);
        }

        if (item.getIsnew() == 1) {
            binding.ivGiftNew.setVisibility(View.VISIBLE);
        } else {
            binding.ivGiftNew.setVisibility(View.GONE);
        }

        if (item.getGift_amount() > 0) {
            //限量数量大于0
            binding.ivGiftLimitcount.setVisibility(View.VISIBLE);
        } else {
            binding.ivGiftLimitcount.setVisibility(View.GONE);
        }
    }
}
