/*
 * Customizes the IM SDK's chatting page by overriding IMChattingPageUI hooks. It picks bubble
 * backgrounds per message sub type, builds a custom title bar, fixes the saved-image folder and
 * turns on rounded chat images. Several hooks just return 0 or false, and the bitmap hooks hand
 * back the base class result. No state is shared, so the SDK can query each hook on its own.
 */
package com.norleren.musicbank.ywim;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.norleren.musicbank.R;

public class ChattingUICustom extends IMChattingPageUI {

	public ChattingUICustom(Pointcut pointcut) {
		super(pointcut);
	}

    /**
	 * 背景，可自由设置
	 */
	@Override
    public int getMsgBackgroundResId(YWConversation conversation,
			YWMessage message, boolean isMe) {
		// Sub types 66 and 17 break out of the switch with this value, so they return -1 rather
		// than a drawable id.
		int result = -1;
        // Sub types 0 and 2 share the plain bubble, 1 uses the picture bubble and 8 the comment
        // bubble. Each has a right variant when isMe is true and a left one otherwise, so sub type
        // 1 from the other side yields demo_talk_pic_pop_l_bg; unlisted sub types defer to the
        // base class.
        switch (message.getSubType()) {
            case 0:
            case 2:
                return isMe ? R.drawable.demo_talk_pop_r_bg
                        : R.drawable.demo_talk_pop_l_bg;
            case 1:
                return isMe ? R.drawable.demo_talk_pic_pop_r_bg
                        : R.drawable.demo_talk_pic_pop_l_bg;
        	case 8:
                return isMe ? R.drawable.aliwx_comment_r_bg : R.drawable.aliwx_comment_l_bg;
        	case 66:
        	case 17:
        		// these sub types get no background
        		break;
        	default:
			result = super.getMsgBackgroundResId(conversation, message,
					isMe);
		}
		return result;
	}
	
	/**
	 * Both image hooks pass the bitmap to the base class, so left and right images get whatever
	 * processing it applies.
	 */
	@Override
	public Bitmap processBitmapOfLeftImageMsg(Bitmap bitmap) {
		return super.processBitmapOfLeftImageMsg(bitmap);
	}
	
	@Override
	public Bitmap processBitmapOfRightImageMsg(Bitmap bitmap) {
		return super.processBitmapOfRightImageMsg(bitmap);
	}

	/**
	 * 查看大图并点击保存后保存的路径
	 */
	@Override
	public String getImageSavePath(Fragment fragment,
			YWMessage ywMessage) {
		// Every message and fragment gets the same folder, the external storage root with
		// /savedimages appended; neither argument is read.
		return Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/savedimages";
	}

	@Override
	public int getChattingBackgroundResId() {
		return 0;
	}
	@Override
	public float getRoundRadiusDps() {
		return 12.6f;
	}

	@Override
	public boolean needRoundChattingImage() {
		return true;
	}
	@Override
	public boolean needHideFaceView() {
		return false;
	}

    @Override
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater, YWConversation ywConversation) {
        // Inflating against a throwaway RelativeLayout with attachToRoot false resolves the root
        // layout params without adding the view to any parent.
        View view = inflater.inflate(R.layout.layout_custom_title, new RelativeLayout(context), false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_chatting_title);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_chatting_back);
        // Only shop conversations get a title here, and their body is cast to the P2P type to
        // reach the contact; other types keep the layout's own text.
        if (ywConversation.getConversationType() == YWConversationType.SHOP) {
            YWP2PConversationBody ywConversationBody = (YWP2PConversationBody) ywConversation.getConversationBody();
            String contactShowName = ywConversationBody.getContact().getShowName();
            // A null or empty show name falls back to a fixed title string.
            tvTitle.setText(TextUtils.isEmpty(contactShowName) ? "学院派" : contactShowName);
        }
        // Back finishes the whole hosting activity, not just this fragment.
        ivBack.setOnClickListener(v -> fragment.getActivity().finish());
        return view;
    }

	@Override
	public boolean needHideVoiceView() {
		return false;
	}

	@Override
	public boolean isUseChattingCustomViewAdvice(Fragment fragment,
			Intent intent) {
		return true;
	}

	@Override
	public int getCustomChattingReplyBarHeight() {
		return 0;
	}

	@Override
	public int getCustomChattingInputEditTextHeight() {
		return 0;
	}

    @Override
    public boolean needHideChattingReplyBar() {
        return false;
    }
    
    @Override
    public int getCustomRightTextColorId() {
    	return 0;
    }
    
    @Override
    public int getCustomLeftTextColorId() {
    	return 0;
    }

    @Override
    public int getCustomRightLinkTextColorId() {
        return 0;
    }

    @Override
    public int getCustomLeftLinkTextColorId() {
        return 0;
    }

    @Override
    public int getFaceViewBgResId() {
        return 0;
    }

    @Override
    public int getExpandViewCheckedBgResId() {
        return 0;
    }

    @Override
    public int getExpandViewUnCheckedBgResId() {
        return 0;
    }

    @Override
    public int getSendButtonBgId() {
        return 0;
    }

    @Override
    public int getVoiceViewBgResId() {
        return 0;
    }

    @Override
    public int getKeyboardViewBgResId() {
        return 0;
    }
}
