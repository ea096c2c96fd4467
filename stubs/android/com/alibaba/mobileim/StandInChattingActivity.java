// Stand-in for the Alibaba mobile IM SDK's chat screen (not served): a plain screen built in code.
// Its fragment asks the IMChattingPageUI advice bound to CHATTING_FRAGMENT_UI_POINTCUT for the title
// view (getCustomTitleView) and the background, so the app's chat customisation runs; below it a
// note says that online chat is not available. Needs a manifest entry.
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;

import java.lang.reflect.Constructor;

/**
 * Shows a chat page built in code: on first creation only, the activity adds a ChattingFragment,
 * which reads user id, app key and target id from the launching Intent. The contact comes from the
 * app's profile callback via the kit found for that user and key, else is a PlainContact named by
 * its id. The fragment builds the IMChattingPageUI class bound to CHATTING_FRAGMENT_UI_POINTCUT
 * through its Pointcut constructor, given null. It uses that class's background when nonzero, and
 * its title view only when isUseChattingCustomViewAdvice is true. Otherwise the contact's name is
 * centred as the title, above a note filling the remaining height.
 */
public class StandInChattingActivity extends FragmentActivity
{
    static final String EXTRA_USER_ID = "ywim.user_id";
    static final String EXTRA_APP_KEY = "ywim.app_key";
    static final String EXTRA_TARGET_ID = "ywim.target_id";

    private static final String TAG = "StandInChatting";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ChattingFragment())
                    .commit();
        }
    }

    /** The chat page; the app's advice gets this fragment, as with the SDK's chatting fragment. */
    public static class ChattingFragment extends Fragment
    {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            Context context = inflater.getContext();
            Intent intent = getActivity().getIntent();
            String targetId = intent.getStringExtra(EXTRA_TARGET_ID);
            YWIMKit kit = YWAPI.findKit(intent.getStringExtra(EXTRA_USER_ID),
                    intent.getStringExtra(EXTRA_APP_KEY));
            IYWContact contact = kit == null ? null : kit.fetchContactInfo(targetId);
            if (contact == null)
            {
                contact = new PlainContact(targetId);
            }
            YWConversation conversation = new ServiceConversation(new YWP2PConversationBody(contact));

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            IMChattingPageUI ui = createPageUI();
            View title = null;
            if (ui != null)
            {
                if (ui.getChattingBackgroundResId() != 0)
                {
                    root.setBackgroundResource(ui.getChattingBackgroundResId());
                }
                if (ui.isUseChattingCustomViewAdvice(this, intent))
                {
                    title = ui.getCustomTitleView(this, context, inflater, conversation);
                }
            }
            if (title == null)
            {
                TextView plainTitle = new TextView(context);
                plainTitle.setText(contact.getShowName());
                plainTitle.setGravity(Gravity.CENTER);
                plainTitle.setTextSize(18);
                int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                plainTitle.setPadding(pad, pad, pad, pad);
                title = plainTitle;
            }
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView note = new TextView(context);
            note.setText("Online chat is not available in this build.");
            note.setGravity(Gravity.CENTER);
            root.addView(note, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            return root;
        }

        /** The IMChattingPageUI advice bound to the UI pointcut, made with its (Pointcut) constructor. */
        private static IMChattingPageUI createPageUI()
        {
            Class<?> advice = AdviceBinder.getAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT);
            if (advice == null)
            {
                return null;
            }
            if (!IMChattingPageUI.class.isAssignableFrom(advice))
            {
                Log.w(TAG, advice.getName() + " bound to CHATTING_FRAGMENT_UI_POINTCUT is no IMChattingPageUI");
                return null;
            }
            try
            {
                Constructor<?> constructor = advice.getDeclaredConstructor(Pointcut.class);
                constructor.setAccessible(true);
                return (IMChattingPageUI) constructor.newInstance((Object) null);
            }
            catch (ReflectiveOperationException e)
            {
                Log.w(TAG, "cannot create " + advice.getName(), e);
                return null;
            }
        }
    }

    /** The customer-service conversation shown by the page. */
    private static class ServiceConversation extends YWConversation
    {
        private final YWP2PConversationBody body;

        ServiceConversation(YWP2PConversationBody body)
        {
            this.body = body;
        }

        @Override
        public YWConversationType getConversationType()
        {
            return YWConversationType.SHOP;
        }

        @Override
        public Object getConversationBody()
        {
            return body;
        }
    }

    /** A contact known only by its id, used when the app's profile callback gives none. */
    private static class PlainContact implements IYWContact
    {
        private final String userId;

        PlainContact(String userId)
        {
            this.userId = userId;
        }

        @Override
        public String getAppKey()
        {
            return null;
        }

        @Override
        public String getAvatarPath()
        {
            return null;
        }

        @Override
        public String getShowName()
        {
            return userId;
        }

        @Override
        public String getUserId()
        {
            return userId;
        }
    }
}
