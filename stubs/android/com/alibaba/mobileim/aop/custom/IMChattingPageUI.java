// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the chatting page's UI customisation hooks, all with neutral defaults
// (0 / false / null: "use the SDK's own"). StandInChattingActivity calls isUseChattingCustomViewAdvice,
// getCustomTitleView and getChattingBackgroundResId; the other hooks exist for the app to override.
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMChattingPageUI
{
    public IMChattingPageUI(Pointcut pointcut)
    {
    }

    public int getMsgBackgroundResId(YWConversation conversation, YWMessage message, boolean isMe)
    {
        return 0;
    }

    public Bitmap processBitmapOfLeftImageMsg(Bitmap bitmap)
    {
        return bitmap;
    }

    public Bitmap processBitmapOfRightImageMsg(Bitmap bitmap)
    {
        return bitmap;
    }

    public String getImageSavePath(Fragment fragment, YWMessage message)
    {
        return null;
    }

    public int getChattingBackgroundResId()
    {
        return 0;
    }

    public float getRoundRadiusDps()
    {
        return 0f;
    }

    public boolean needRoundChattingImage()
    {
        return false;
    }

    public boolean needHideFaceView()
    {
        return false;
    }

    /** A view replacing the chat screen's title bar, or null for the default one. */
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater,
            YWConversation conversation)
    {
        return null;
    }

    public boolean needHideVoiceView()
    {
        return false;
    }

    /** Whether the custom views of this advice (e.g. the title) are used. */
    public boolean isUseChattingCustomViewAdvice(Fragment fragment, Intent intent)
    {
        return false;
    }

    public int getCustomChattingReplyBarHeight()
    {
        return 0;
    }

    public int getCustomChattingInputEditTextHeight()
    {
        return 0;
    }

    public boolean needHideChattingReplyBar()
    {
        return false;
    }

    public int getCustomRightTextColorId()
    {
        return 0;
    }

    public int getCustomLeftTextColorId()
    {
        return 0;
    }

    public int getCustomRightLinkTextColorId()
    {
        return 0;
    }

    public int getCustomLeftLinkTextColorId()
    {
        return 0;
    }

    public int getFaceViewBgResId()
    {
        return 0;
    }

    public int getExpandViewCheckedBgResId()
    {
        return 0;
    }

    public int getExpandViewUnCheckedBgResId()
    {
        return 0;
    }

    public int getSendButtonBgId()
    {
        return 0;
    }

    public int getVoiceViewBgResId()
    {
        return 0;
    }

    public int getKeyboardViewBgResId()
    {
        return 0;
    }
}
